/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	GOOGLEPLUS, GENERIC, SMS, EMAIL, SINA, QZONE, QQ, RENREN, WEIXIN, WEIXIN_CIRCLE, TENCENT, DOUBAN, FACEBOOK, TWITTER,
	LAIWANG, LAIWANG_DYNAMIC, YIXIN, YIXIN_CIRCLE, INSTAGRAM, PINTEREST, EVERNOTE, POCKET, LINKEDIN, FOURSQUARE, YNOTE
}
