/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
