/*
 * Converts dp and sp sizes to whole pixels using the context's display metrics, and spells numbers
 * below a hundred in Chinese numerals from a fixed digit table.
 */
package com.welretix.Childhood;

import android.content.Context;

/**
 * Size conversions for views built in code, and question numbers in Chinese numerals.
 */
public class DisplayUtil {

	private static final String[] CHINA_DIGITS = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };

	public static int dip2px(Context context, float dipValue) {
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 3 dip at density
		// 1.5 gives 4.5 + 0.5 = 5.0, so 5, not 4.
		return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int sp2px(Context context, float spValue) {
		return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
	}

	/**
	 * Writes 1-99 in Chinese numerals: 1 一, 10 十, 12 十二, 20 二十, 50 五十.
	 */
	public static String numToChina(int num) {
		if (num < 10) {
			return CHINA_DIGITS[num];
		}
		// For 35: 35 / 10 = 3 gives 三, then 十, then 35 % 10 = 5 gives 五, so 三十五; from 10 to 19 the
		// leading digit is dropped, so 15 is 十五.
		return (num >= 20 ? CHINA_DIGITS[num / 10] : "") + "十" + (num % 10 == 0 ? "" : CHINA_DIGITS[num % 10]);
	}
}
