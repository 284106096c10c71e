/*
 * Robolectric tests for Common's text truncation and its asset-font helper.
 */
package com.welretix.Childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	@Test
	public void dealStringCutsLatinAndChineseTextToTheKeptLength() {
		// Latin text cut at 5 keeps four letters and then the suffix, while Chinese text cut at 6
		// keeps three characters, so a Chinese character weighs more than a Latin one in the kept
		// length.
		assertEquals("abcd...", Common.DealString("abcdefghij", 5, "..."));
		assertEquals("一二三..", Common.DealString("一二三四五六七八九十", 6, ".."));
		// Text that fits comes back unchanged, with no suffix added.
		assertEquals("abc", Common.DealString("abc", 5, "..."));
		assertEquals("一二三", Common.DealString("一二三", 4, ".."));
	}

	@Test
	public void applyFontSetsTheAssetFontOnNestedTextViewsAndSkipsAMissingOne() {
		Context context = RuntimeEnvironment.getApplication();
		LinearLayout root = new LinearLayout(context);
		LinearLayout inner = new LinearLayout(context);
		TextView text = new TextView(context);
		inner.addView(text);
		root.addView(inner);
		Typeface before = text.getTypeface();
		// A font path with no asset behind it leaves the typeface as it was, without throwing; the
		// TextView sits two levels deep, so the helper must recurse to reach it.
		Common.applyFont(context, root, "fonts/none.ttf");
		assertSame(before, text.getTypeface());
		Common.applyFont(context, root, "fonts/huakanghaibao.ttf");
		assertNotSame(before, text.getTypeface());
	}
}
