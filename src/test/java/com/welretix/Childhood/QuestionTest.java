/*
 * Drives the question screen, the hint, buy and relieve dialogs, the result page and the
 * next-question branches through Robolectric, checking what ends up in storage: saved results (1
 * correct, 2 wrong), coins under My_Money, bought hints and the penalty countdown. Helpers reach a
 * question the way a user does, tap letter or option buttons by text, and read results and coins
 * back from storage. Common keeps grade, penalty and hint state in static fields that survive
 * between tests, so resetStatics restores them before each test.
 */
package com.welretix.Childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

	@Before
	public void resetStatics() {
		Common.question_grade = 1;
		Common.error_penalty_time = 0;
		Common.List_My_Prompt.clear();
		Common.My_Prompt = new HashMap<Integer, Integer>();
	}

	/** Opens question n of the vegetables board by tapping its cell. */
	static QuestionActivity open(int n) {
		// A fresh main menu is built every time, and the board is reached through the menu button
		// tagged 1.
		IndexActivity board = ScreensTest.openBoard(Robolectric.buildActivity(MainActivity.class).setup().get(), 1).get();
		// Cells are found by their generated id name is_pass<n>; the tap goes to the label's
		// parent view, which is the cell.
		int cell = board.getResources().getIdentifier("is_pass" + n, "id", Common.Package_name);
		((View) board.findViewById(cell).getParent()).performClick();
		// follow checks that the board started QuestionActivity and builds it from that same
		// intent, so the question gets the extras the real tap sent.
		return ScreensTest.follow(board, QuestionActivity.class);
	}

	/**
	 * Gathers the children of the three answer rows in order, top row first; every child is cast
	 * to Button.
	 */
	static List<Button> buttons(QuestionActivity q) {
		List<Button> all = new ArrayList<Button>();
		for (int row : new int[] { R.id.question_letter1, R.id.question_letter2, R.id.question_letter3 }) {
			LinearLayout layout = q.findViewById(row);
			for (int i = 0; i < layout.getChildCount(); i++) {
				all.add((Button) layout.getChildAt(i));
			}
		}
		return all;
	}

	/** Taps the option that reads text, or else a free letter button for each of its characters. */
	static void choose(QuestionActivity q, String text) {
		// On an option question each button holds a whole answer, so a full-text match is tried
		// first and tapped once.
		for (Button b : buttons(q)) {
			if (b.getText().toString().equals(text)) {
				b.performClick();
				return;
			}
		}
		// Otherwise the answer is spelled one letter at a time; the tag "on" marks a letter
		// already moved into the answer, so a repeated character picks a different button the
		// second time.
		for (char c : text.toCharArray()) {
			for (Button b : buttons(q)) {
				if (b.getText().toString().equals(String.valueOf(c)) && !"on".equals(b.getTag())) {
					b.performClick();
					break;
				}
			}
		}
	}

	/** Taps the first button that is not the whole answer, which makes a wrong answer of every type. */
	static void chooseWrong(QuestionActivity q, String answer) {
		// On an option question this is another option; on a letter question it is a single
		// letter, which never equals an answer of two or more characters.
		for (Button b : buttons(q)) {
			if (!b.getText().toString().equals(answer)) {
				b.performClick();
				return;
			}
		}
	}

	static String formalName(QuestionActivity q) {
		return ((TextView) q.findViewById(R.id.formal_name)).getText().toString();
	}

	/** Submits once the guard against repeated taps, which reads the wall clock, has passed. */
	static void submit(QuestionActivity q) throws InterruptedException {
		// Sleeping 510 ms of real time lets the guard pass; idling Robolectric's looper would not
		// move the wall clock.
		Thread.sleep(510);
		q.findViewById(R.id.but_submit).performClick();
	}

	static int saved(int catalog, int question) {
		// A fresh Common instance reads the catalog's save, so the value comes from what was
		// written and not from the activity's memory; a question never answered has no entry and
		// counts as 0.
		Common save = new Common();
		save.Read_My_Save(RuntimeEnvironment.getApplication(), Common.CATALOG[catalog - 1]);
		Integer value = save.getMy_Save().get(question);
		return value == null ? 0 : value;
	}

	static int coins() {
		// With nothing saved, the tests expect 0 coins.
		return Common.Read_Setting(RuntimeEnvironment.getApplication(), "My_Money");
	}

	@Test
	public void everyQuestionOpensWithItsTextAndButtonsAndAcceptsItsFirstAnswer() throws Exception {
		// Sweeps every catalog and question; each catalog's board is set up first because
		// Common.question_list is read right after it and is indexed by question id.
		for (int catalog = 1; catalog <= Common.CATALOG.length; catalog++) {
			Intent board = new Intent().putExtra("Class_No", catalog);
			Robolectric.buildActivity(IndexActivity.class, board).setup();
			for (int id = 1; id <= Common.question_list.size(); id++) {
				String where = Common.CATALOG[catalog - 1] + "/" + Common.question_list.get(id);
				String[] lines = Common.getTextFromAssetsFile(RuntimeEnvironment.getApplication(), where + "/explain.txt").split("\r\n");
				assertEquals(where, 11, lines.length);
				QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class,
						new Intent().putExtra("Class_No", catalog).putExtra("QuestionId", id)).setup().get();
				assertFalse(where, ((TextView) q.findViewById(R.id.question_test)).getText().toString().isEmpty());
				assertNotNull(where, ((ImageView) q.findViewById(R.id.question_imge)).getDrawable());
				assertTrue(where, buttons(q).size() >= 2);
				choose(q, lines[3].substring(3).split("\\|")[0]);
				// Each question here is a new activity, and its first submit is accepted without
				// the wait that submit() adds.
				q.findViewById(R.id.but_submit).performClick();
				assertEquals(where, "恭喜您答对了！", ShadowToast.getTextOfLatestToast());
				assertEquals(where, 1, saved(catalog, id));
			}
		}
	}

	@Test
	public void openingAQuestionShowsItsNumberPictureTextAndShuffledLetters() throws Exception {
		QuestionActivity q = open(12);
		assertEquals("第十二题", ((TextView) q.findViewById(R.id.question_title)).getText().toString());
		q = open(1);
		assertEquals("第一题", ((TextView) q.findViewById(R.id.question_title)).getText().toString());
		assertEquals("图中是什么蔬菜？", ((TextView) q.findViewById(R.id.question_test)).getText().toString());
		assertNotNull(((ImageView) q.findViewById(R.id.question_imge)).getDrawable());
		StringBuilder letters = new StringBuilder();
		for (Button b : buttons(q)) {
			letters.append(b.getText());
		}
		// The answer 番茄 has two characters but eight letter buttons are shown; the order is
		// shuffled, so only the presence of both characters is checked.
		assertEquals(8, letters.length());
		assertTrue(letters.indexOf("番") >= 0 && letters.indexOf("茄") >= 0);
	}

	@Test
	public void lettersToggleIntoTheAnswerUpToFiveAndResetClearsThem() throws Exception {
		QuestionActivity q = open(1);
		List<Button> letters = buttons(q);
		// Five taps fill the answer box to its limit; a sixth is refused with a toast and leaves
		// the answer unchanged.
		for (int i = 0; i < 5; i++) {
			letters.get(i).performClick();
		}
		assertEquals(5, formalName(q).length());
		letters.get(5).performClick();
		assertEquals("已满", ShadowToast.getTextOfLatestToast());
		assertEquals(5, formalName(q).length());
		String third = letters.get(2).getText().toString();
		// Tapping a letter that is already in the answer takes it back out, so five characters
		// become four.
		letters.get(2).performClick();
		assertEquals(4, formalName(q).length());
		assertEquals(-1, formalName(q).indexOf(third));
		q.but_reset(null);
		assertEquals("", formalName(q));
		// Reset also clears the letter tags, so every letter can be chosen again.
		assertEquals("", letters.get(0).getTag());
	}

	@Test
	public void optionsAreChosenOneAtATimeAndResetClearsThem() throws Exception {
		QuestionActivity q = open(2);
		List<Button> options = buttons(q);
		// Question 2 is an option question with four whole-word buttons.
		assertEquals(4, options.size());
		options.get(0).performClick();
		// A second option replaces the first rather than being appended, so the answer box always
		// holds one option.
		options.get(1).performClick();
		assertEquals(options.get(1).getText().toString(), formalName(q));
		q.but_reset(null);
		assertEquals("", formalName(q));
		options.get(1).performClick();
		assertEquals(options.get(1).getText().toString(), formalName(q));
	}

	@Test
	public void submitChecksTheAnswerAndPaysACoinOnlyTheFirstTime() throws Exception {
		QuestionActivity q = open(2);
		submit(q);
		// With nothing chosen, submitting only asks for an answer.
		assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
		choose(q, "马铃薯");
		submit(q);
		assertEquals("恭喜您答对了！", ShadowToast.getTextOfLatestToast());
		// The first correct answer pays one coin, saves 1 for the question and opens the result
		// page with the coin-row flag set to 1.
		assertEquals(1, coins());
		assertEquals(1, saved(1, 2));
		Intent end = shadowOf(q).getNextStartedActivity();
		assertEquals(EndFromSettings.class.getName(), end.getComponent().getClassName());
		assertEquals(1, end.getIntExtra("My_Money_Is_Visibility", 0));

		// Solving the same question again pays nothing: the coins stay at 1 and the flag is 0.
		q = open(2);
		choose(q, "马铃薯");
		submit(q);
		assertEquals(1, coins());
		assertEquals(0, shadowOf(q).getNextStartedActivity().getIntExtra("My_Money_Is_Visibility", 0));
		// a wrong answer does not undo a question already solved
		chooseWrong(q, "马铃薯");
		submit(q);
		assertEquals("答题错误", ShadowToast.getTextOfLatestToast());
		assertEquals(1, saved(1, 2));
	}

	@Test
	public void aWrongAnswerIsSavedAndStartsACountdownOnTheSubmitButton() throws Exception {
		QuestionActivity q = open(3);
		// Question 3 is a true-or-false question whose answer is 错, so 对 is wrong.
		choose(q, "对");
		submit(q);
		assertEquals("答题错误", ShadowToast.getTextOfLatestToast());
		assertEquals(2, saved(1, 3));
		// The countdown runs on the main looper: one idle shows its first label, 60 s for this
		// question type, and after 61 simulated seconds the button reads 提交 again.
		shadowOf(Looper.getMainLooper()).idle();
		Button submit = q.findViewById(R.id.but_submit);
		assertEquals("等待(60s)", submit.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("提交", submit.getText().toString());
	}

	@Test
	public void penaltyGrowsWithEachWrongAnswerByQuestionType() throws Exception {
		// Each row holds a question number followed by the penalty expected after each wrong
		// answer in turn. Letter question 1 starts at 10 s and grows by 10, option question 2
		// grows by 20, and true-or-false question 3 goes straight to 60, with every type capped at
		// 60.
		int[][] expected = { { 1, 10, 20, 30, 40, 50, 60, 60 }, { 2, 20, 40, 60, 60 }, { 3, 60, 60 } };
		String[] answers = { "番茄", "马铃薯", "错" };
		for (int[] row : expected) {
			QuestionActivity q = open(row[0]);
			for (int i = 1; i < row.length; i++) {
				// The previous wrong choice is still in the answer box, so it is cleared before
				// choosing again.
				q.but_reset(null);
				chooseWrong(q, answers[row[0] - 1]);
				submit(q);
				assertEquals("error " + i + " of question " + row[0], row[i], Common.error_penalty_time.intValue());
				// Idling one second past the penalty lets the countdown end, since a submit during
				// a countdown opens the relieve dialog instead of checking the answer.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(row[i] + 1));
			}
		}
	}

	@Test
	public void submittingDuringTheCountdownOffersToEndItForTenCoins() throws Exception {
		QuestionActivity q = open(3);
		choose(q, "对");
		submit(q);
		shadowOf(Looper.getMainLooper()).idle();
		// A second submit while the countdown runs opens Relieve.
		submit(q);
		Relieve relieve = ScreensTest.follow(q, Relieve.class);
		// With no coins, paying only toasts, keeps the penalty and closes the dialog.
		relieve.exitbutton0(null);
		assertEquals("您的金币不够！", ShadowToast.getTextOfLatestToast());
		assertTrue(Common.error_penalty_time > 0);
		assertTrue(relieve.isFinishing());

		// With 12 coins, paying takes 10, sets the penalty to 0, and within two simulated seconds
		// the button label returns to 提交.
		Common.Save_Setting(q, "My_Money", 12);
		relieve = Robolectric.buildActivity(Relieve.class).setup().get();
		relieve.exitbutton0(null);
		assertEquals(0, Common.error_penalty_time.intValue());
		assertEquals(2, coins());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("提交", ((Button) q.findViewById(R.id.but_submit)).getText().toString());
	}

	@Test
	public void hintsCostTwoFourAndSixCoinsAndAreRememberedPerQuestion() throws Exception {
		QuestionActivity q = open(1);
		q.but_prompt(null);
		// This intent is kept and used below to reopen the hint page.
		Intent intent = shadowOf(q).getNextStartedActivity();
		PromptFromSettings prompt = Robolectric.buildActivity(PromptFromSettings.class, intent).setup().get();
		// Hints unlock one line each, at 2, 4 and then 6 coins: 11 becomes 9, then 5, the third is
		// refused at 5 without charging anything, and at 6 it leaves 0.
		prompt.but_prompt_submit(null);
		assertEquals("您的金币不够！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, prompt.findViewById(R.id.prompt1).getVisibility());

		Common.Save_Setting(q, "My_Money", 11);
		prompt.but_prompt_submit(null);
		assertEquals(9, coins());
		assertEquals(View.VISIBLE, prompt.findViewById(R.id.prompt1).getVisibility());
		// substring(4) skips a four-character label in front of the hint text.
		assertEquals("常和鸡蛋一起炒", ((TextView) prompt.findViewById(R.id.prompt2)).getText().toString().substring(4));
		prompt.but_prompt_submit(null);
		assertEquals(5, coins());
		prompt.but_prompt_submit(null);
		assertEquals("您的金币不够！", ShadowToast.getTextOfLatestToast());
		assertEquals(5, coins());
		Common.Save_Setting(q, "My_Money", 6);
		prompt.but_prompt_submit(null);
		assertEquals(0, coins());
		assertFalse(prompt.findViewById(R.id.Btn_submit).isEnabled());

		// Reopening the page shows the third level already bought; bought hints are kept per
		// question, so question 2 starts with none.
		prompt = Robolectric.buildActivity(PromptFromSettings.class, intent).setup().get();
		assertEquals(Common.PROMPT_TEXT[3], ((TextView) prompt.findViewById(R.id.prompt_text)).getText().toString());
		assertEquals(View.VISIBLE, prompt.findViewById(R.id.prompt3).getVisibility());
		prompt = Robolectric.buildActivity(PromptFromSettings.class, new Intent(intent).putExtra("QuestionId", 2)).setup().get();
		assertEquals(View.GONE, prompt.findViewById(R.id.prompt1).getVisibility());
	}

	@Test
	public void buyAddsAHundredCoinsAndCancelAddsNone() throws Exception {
		QuestionActivity q = open(1);
		q.but_prompt(null);
		PromptFromSettings prompt = ScreensTest.follow(q, PromptFromSettings.class);
		prompt.but_Buy(null);
		Buy buy = ScreensTest.follow(prompt, Buy.class);
		// exitbutton1 cancels and adds no coins; exitbutton0 adds 100 and toasts success; both
		// buttons close the dialog.
		buy.exitbutton1(null);
		assertTrue(buy.isFinishing());
		assertEquals(0, coins());
		buy = Robolectric.buildActivity(Buy.class).setup().get();
		buy.exitbutton0(null);
		assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
		assertEquals(100, coins());
		assertTrue(buy.isFinishing());
	}

	@Test
	public void resultPageShowsTheAnswerAndTheCoinRowWhenACoinWasWon() throws Exception {
		QuestionActivity q = open(1);
		choose(q, "番茄");
		submit(q);
		EndFromSettings end = ScreensTest.follow(q, EndFromSettings.class);
		assertEquals("番茄", ((TextView) end.findViewById(R.id.end_title)).getText().toString());
		assertEquals("别名：西红柿、洋柿子", ((TextView) end.findViewById(R.id.end_alias)).getText().toString());
		assertTrue(((TextView) end.findViewById(R.id.end_distribution)).getText().toString().startsWith("分布："));
		assertEquals("金币+1      我的金币：1", ((TextView) end.findViewById(R.id.my_money)).getText().toString());
		end.but_Supplement(null);
		assertEquals("补充敬请期待", ShadowToast.getTextOfLatestToast());
		// Built without the coin flag extra, the result page hides the coin row.
		end = Robolectric.buildActivity(EndFromSettings.class, new Intent().putExtra("Class_No", 1).putExtra("QuestionId", 1)).setup().get();
		assertEquals(View.GONE, end.findViewById(R.id.my_money_linear).getVisibility());
	}

	/**
	 * Sets up the catalog's board so question_list is loaded, forces the grade, then taps next on
	 * the result page of the given question and returns the intent it started.
	 */
	private static Intent next(int catalog, int question, int grade) {
		Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("Class_No", catalog)).setup();
		Common.question_grade = grade;
		EndFromSettings end = Robolectric.buildActivity(EndFromSettings.class,
				new Intent().putExtra("Class_No", catalog).putExtra("QuestionId", question)).setup().get();
		end.but_next_question(null);
		return shadowOf(end).getNextStartedActivity();
	}

	@Test
	public void nextQuestionFollowsItsBranches() throws Exception {
		// The last question of the current grade goes back to the board with CLEAR_TOP and
		// Current_Item equal to that grade; catalog 5 ends grade 1 at question 10, not 20. At
		// grade 3, question 50 leads to the main menu, and in any other case the next id in the
		// same catalog opens.
		Intent intent = next(5, 10, 1);
		assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("Current_Item", 0));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent = next(1, 20, 1);
		assertEquals(IndexActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("Current_Item", 0));
		intent = next(1, 40, 2);
		assertEquals(2, intent.getIntExtra("Current_Item", 0));
		intent = next(1, 50, 3);
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		intent = next(1, 20, 2);
		assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(21, intent.getIntExtra("QuestionId", 0));
		assertEquals(1, intent.getIntExtra("Class_No", 0));
	}

	@Test
	public void setupShortcutsSaveQuestionsAsPassed() throws Exception {
		QuestionActivity q = open(1);
		// setup1 saves every question of stage one as passed, setup2 those of stage two; in
		// catalog 1 the stages end at 20 and 40, and in catalog 5 stage one ends at 10.
		q.but_setup1(null);
		assertEquals("设置成功阶段一", ShadowToast.getTextOfLatestToast());
		assertEquals(1, saved(1, 20));
		assertEquals(0, saved(1, 21));
		q.but_setup2(null);
		assertEquals("设置成功阶段二", ShadowToast.getTextOfLatestToast());
		assertEquals(1, saved(1, 40));
		assertEquals(0, saved(1, 41));

		Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("Class_No", 5)).setup();
		q = Robolectric.buildActivity(QuestionActivity.class, new Intent().putExtra("Class_No", 5).putExtra("QuestionId", 1)).setup().get();
		q.but_setup1(null);
		assertEquals(1, saved(5, 10));
		assertEquals(0, saved(5, 11));
	}
}
