/*
 * Checks the share, ask-a-friend and comment buttons against the share service, which here keeps
 * what it is handed and is shared per descriptor. Setup deletes the screenshot file and clears the
 * myshare service's media, so each test sees only what it produced. NATIVE graphics mode makes the
 * drawn screenshot a real, non-empty PNG.
 */
package com.welretix.Childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QZoneShareContent;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {
	/**
	 * This is the same relative path that ScreenShot writes to.
	 */
	private final File shot = new File("sdcard/myshare.png");
	private UMSocialService share;

	@Before
	public void setUp() {
		Common.question_grade = 1;
		shot.delete();
		share = UMServiceFactory.getUMSocialService("myshare");
		share.media.clear();
	}

	@Test
	public void resultPageSharesTheQuestionScreenAndShowsTheServiceResult() throws Exception {
		QuestionActivity question = QuestionTest.open(1);
		QuestionTest.choose(question, "番茄");
		QuestionTest.submit(question);
		EndFromSettings end = ScreensTest.follow(question, EndFromSettings.class);
		int opened = share.shareOpened;
		end.findViewById(R.id.but_share).performClick();
		// Sharing from the result page clears the question's answer box and writes the screenshot.
		assertEquals("", QuestionTest.formalName(question));
		assertTrue(shot.length() > 0);
		assertEquals(opened + 1, share.shareOpened);
		// The result page offers these five platforms in this order, and the toast reports
		// NOT_POSTED because nothing is posted.
		assertEquals(Arrays.asList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.GENERIC, SHARE_MEDIA.RENREN,
				SHARE_MEDIA.DOUBAN), share.getConfig().platforms);
		assertTrue(share.shareContent.startsWith("《你猜你猜》"));
		assertEquals("分享失败 : error code : " + UMSocialService.NOT_POSTED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void askingFriendsHandsTheScreenshotToQqAndWeChat() {
		QuestionTest.open(1).but_Friend_help(null);
		assertTrue(shot.length() > 0);
		assertEquals(Arrays.asList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN), share.getConfig().platforms);
		// The last media item added is the QZone content that carries the screenshot bitmap.
		QZoneShareContent qzone = (QZoneShareContent) share.media.get(share.media.size() - 1);
		assertEquals("求助，帮看看这个选什么", qzone.title);
		assertTrue(qzone.image.bitmap.getWidth() > 0);
	}

	@Test
	public void commentButtonsAskTheCommentServiceToOpen() {
		UMSocialService comments = UMServiceFactory.getUMSocialService("com.umeng.comment");
		// The comment service is shared across tests, so its counter is read first; the board and
		// the supplement page each open it once.
		int opened = comments.commentOpened;
		IndexActivity board = ScreensTest.openBoard(Robolectric.buildActivity(MainActivity.class).setup().get(), 1).get();
		board.but_comment(null);
		Robolectric.buildActivity(SupplementActivity.class).setup().get().but_comment(null);
		assertEquals(opened + 2, comments.commentOpened);
	}
}
