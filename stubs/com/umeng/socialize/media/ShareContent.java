/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.media;

/** What the platform contents below have in common. */
public class ShareContent {
	public UMImage image;
	public String title;
	public String content;

	public void setShareImage(UMImage image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setShareContent(String content) {
		this.content = content;
	}
}
