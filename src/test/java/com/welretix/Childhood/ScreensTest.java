/*
 * Tests the main menu, the per-catalog boards, the supplement page and the door page. pass writes
 * passed results straight into a catalog's save. openBoard and follow move between screens by
 * reading the intent an activity just started and building the target from it, so extras travel as
 * they would in the app. The menu and the board reload saved state on resume, which the tests
 * trigger with pause().resume() after changing saves.
 */
package com.welretix.Childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void resetStatics() {
		// The grade is a static field on Common and would otherwise carry over from an earlier
		// test.
		Common.question_grade = 1;
	}

	/**
	 * Reads the save first so that other entries are kept, then marks from..to inclusive as 1.
	 */
	static void pass(int catalog, int from, int to) {
		Common save = new Common();
		save.Read_My_Save(RuntimeEnvironment.getApplication(), Common.CATALOG[catalog - 1]);
		for (int i = from; i <= to; i++) {
			save.addMy_Save(i, 1);
		}
		save.Write_My_Save(RuntimeEnvironment.getApplication(), Common.CATALOG[catalog - 1]);
	}

	/** Taps the main menu's button with this tag and opens the board it starts. */
	static ActivityController<IndexActivity> openBoard(MainActivity main, int tag) {
		// Menu buttons are located by their string tag, not by id.
		main.findViewById(android.R.id.content).findViewWithTag(String.valueOf(tag)).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(IndexActivity.class, started).setup();
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// Robolectric removes the intent it returns from its queue, so each started intent can be
		// read only once.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(expected, started).setup().get();
	}

	@Test
	public void mainMenuLocksTheLastTwoCategoriesUntilTheEarlierOnesArePassed() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		Button fifth = main.findViewById(R.id.question_type5);
		// Dim grey 0xff484c4e marks a locked category and 0xff115572 an open one; the typeface
		// check confirms the menu applied Common.tf.
		assertEquals(0xff484c4e, fifth.getCurrentTextColor());
		assertNotNull(Common.tf);
		assertSame(Common.tf, fifth.getTypeface());
		fifth.performClick();
		// Category 5 asks for the basic categories to be finished first, and category 6 asks for
		// the level before it.
		assertEquals("请完成前面的基本题目", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.question_type6).performClick();
		assertEquals("请完成上一级题目", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());

		// Passing questions 1 to 20 in catalogs 1 to 4 unlocks category 5 but not 6; the menu
		// recolours only after it is resumed.
		for (int catalog = 1; catalog <= 4; catalog++) {
			pass(catalog, 1, 20);
		}
		controller.pause().resume();
		assertEquals(0xff115572, fifth.getCurrentTextColor());
		assertEquals(0xff484c4e, ((Button) main.findViewById(R.id.question_type6)).getCurrentTextColor());
		IndexActivity board = openBoard(main, 5).get();
		assertEquals("海珍", ((TextView) board.findViewById(R.id.index_title)).getText().toString());
	}

	@Test
	public void boardPaintsSavedResultsAndCountsThem() {
		// Writes catalog guoshi directly: question 1 passed and question 2 failed.
		Common save = new Common();
		save.addMy_Save(1, 1);
		save.addMy_Save(2, 2);
		save.addMy_Save(25, 1);
		save.Write_My_Save(RuntimeEnvironment.getApplication(), "guoshi");
		IndexActivity board = openBoard(Robolectric.buildActivity(MainActivity.class).setup().get(), 2).get();
		assertEquals("果实模式", ((TextView) board.findViewById(R.id.index_title)).getText().toString());
		ViewPager pager = board.findViewById(R.id.whatsnew_viewpager);
		// At grade 1 the board has three pages.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("通过", ((Button) pager.findViewById(R.id.is_pass1)).getText().toString());
		assertEquals("失败", ((Button) pager.findViewById(R.id.is_pass2)).getText().toString());
		assertEquals("未答", ((Button) pager.findViewById(R.id.is_pass3)).getText().toString());
		// question 25 lies beyond grade 1, so it is neither shown nor counted
		assertEquals("完成1题,失败1题,未答48题", ((TextView) board.findViewById(R.id.question_count)).getText().toString());
	}

	@Test
	public void moreUnlocksTheNextGradeOnlyWhenTheFirstTwentyArePassed() {
		ActivityController<IndexActivity> controller = openBoard(Robolectric.buildActivity(MainActivity.class).setup().get(), 1);
		IndexActivity board = controller.get();
		ViewPager pager = board.findViewById(R.id.whatsnew_viewpager);
		// Below twenty passed questions, more only toasts. Nineteen is not enough either; at
		// twenty, the grade becomes 2, the pager grows to five pages and the grade is saved for
		// shucai.
		board.open_more(null);
		assertEquals("请答完1-20题！", ShadowToast.getTextOfLatestToast());
		assertEquals(3, pager.getAdapter().getCount());

		pass(1, 1, 19);
		controller.pause().resume();
		board.open_more(null);
		assertEquals(3, pager.getAdapter().getCount());
		pass(1, 20, 20);
		controller.pause().resume();
		board.open_more(null);
		assertEquals(2, Common.question_grade.intValue());
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(2, Common.ReadMy_Grade(board, "shucai"));
	}

	@Test
	public void aCategoryWithNoSavedGradeOpensAtGradeOne() {
		pass(1, 1, 20);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		IndexActivity vegetables = openBoard(main, 1).get();
		vegetables.open_more(null);
		vegetables.but_main(null);
		IndexActivity fruits = openBoard(main, 2).get();
		assertEquals(3, ((ViewPager) fruits.findViewById(R.id.whatsnew_viewpager)).getAdapter().getCount());
		assertEquals(1, Common.question_grade.intValue());
		assertEquals(2, Common.ReadMy_Grade(main, "shucai"));
	}

	@Test
	public void supplementPageOpensFromTheMenuAndGoesBack() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.open_Supplement(null);
		SupplementActivity supplement = follow(main, SupplementActivity.class);
		// All six images imge_1 to imge_6 must load a drawable.
		for (int i = 1; i <= 6; i++) {
			int id = supplement.getResources().getIdentifier("imge_" + i, "id", Common.Package_name);
			assertNotNull(((ImageView) supplement.findViewById(id)).getDrawable());
		}
		// but_main finishes the page and starts the main menu.
		supplement.but_main(null);
		assertTrue(supplement.isFinishing());
		follow(supplement, MainActivity.class);
	}

	@Test
	public void doorOpensFromTheBoardThenLeadsToTheMenu() {
		IndexActivity board = openBoard(Robolectric.buildActivity(MainActivity.class).setup().get(), 3).get();
		// startbutton finishes the board and opens the door page; two simulated seconds run the
		// door's delayed handoff to the menu.
		board.startbutton(null);
		assertTrue(board.isFinishing());
		WhatsnewDoor door = follow(board, WhatsnewDoor.class);
		assertNotNull(door.findViewById(R.id.imageLeft).getAnimation());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(door.isFinishing());
		follow(door, MainActivity.class);
	}

	@Test
	public void buyAndRelieveDialogsOpen() {
		// Both dialogs need only build without an error.
		assertNotNull(Robolectric.buildActivity(Buy.class).setup().get().findViewById(android.R.id.content));
		assertNotNull(Robolectric.buildActivity(Relieve.class).setup().get().findViewById(android.R.id.content));
	}
}
