/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.sso;

import android.content.Context;

import com.umeng.socialize.controller.UMServiceFactory;

public class UMQQSsoHandler {
	public final String appId;

	public UMQQSsoHandler(Context context, String appId, String appKey) {
		this.appId = appId;
	}

	public void addToSocialSDK() {
		UMServiceFactory.HANDLERS.add(this);
	}
}
