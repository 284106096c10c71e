/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UMSocialService {
	/** The status that listeners are told, as nothing is posted. */
	public static final int NOT_POSTED = -1;

	public final Config config = new Config();
	public final List<Object> media = new ArrayList<Object>();
	public final List<SnsPostListener> listeners = new ArrayList<SnsPostListener>();
	public String shareContent;
	public int shareOpened;
	public int commentOpened;

	public static class Config {
		public final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>();

		public void removePlatform(SHARE_MEDIA... removed) {
			platforms.removeAll(Arrays.asList(removed));
		}

		public void setPlatforms(SHARE_MEDIA... set) {
			platforms.clear();
			platforms.addAll(Arrays.asList(set));
		}
	}

	public Config getConfig() {
		return config;
	}

	public void setShareContent(String content) {
		shareContent = content;
	}

	public void setShareMedia(Object shareMedia) {
		media.add(shareMedia);
	}

	public void registerListener(SnsPostListener listener) {
		listeners.add(listener);
	}

	/**
	 * Unlike the SDK, this opens no share panel: each listener at once gets onStart, then
	 * onComplete with NOT_POSTED.
	 */
	public void openShare(Activity activity, boolean forceLogin) {
		shareOpened++;
		SHARE_MEDIA platform = config.platforms.isEmpty() ? null : config.platforms.get(0);
		for (SnsPostListener listener : listeners) {
			listener.onStart();
			listener.onComplete(platform, NOT_POSTED, new SocializeEntity());
		}
	}

	/**
	 * Only counts calls, whereas the SDK opens its comment screen.
	 */
	public void openComment(Activity activity, boolean showLoading) {
		commentOpened++;
	}
}
