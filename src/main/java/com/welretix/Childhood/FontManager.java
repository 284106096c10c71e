/*
 * Walks a view tree depth first and gives every TextView the shared typeface Common.tf, descending
 * into nested ViewGroups; getContentView supplies the usual root, the activity's content frame.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets the app's font, Common.tf, on every TextView under a root view.
 */
public class FontManager {

	/**
	 * The act argument is only handed down the recursion.
	 */
	public static void changeFonts(ViewGroup root, Activity act) {
		for (int i = 0; i < root.getChildCount(); i++) {
			View v = root.getChildAt(i);
			if (v instanceof TextView) {
				((TextView) v).setTypeface(Common.tf);
			} else if (v instanceof ViewGroup) {
				changeFonts((ViewGroup) v, act);
			}
		}
	}

	// 取得Activity的内容根视图
	public static ViewGroup getContentView(Activity act) {
		return (ViewGroup) act.findViewById(android.R.id.content);
	}
}
