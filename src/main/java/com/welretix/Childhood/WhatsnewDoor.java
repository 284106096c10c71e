/*
 * Shows the door layout and slides the left image one own width to the left and the right image
 * one width to the right. After the same DOOR_TIME, it starts the main menu and finishes itself,
 * so Back skips this page and the doors end their slide just as the menu appears.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Door page: the two halves open like a door, then the main menu opens.
 */
public class WhatsnewDoor extends Activity {
	private static final int DOOR_TIME = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android throws if a window feature is requested after setContentView, so this order is
		// required.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题栏
		setContentView(R.layout.whats_door);
		FontManager.changeFonts(FontManager.getContentView(this), this);
		findViewById(R.id.imageLeft).startAnimation(open(-1f));
		findViewById(R.id.imageRight).startAnimation(open(1f));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(WhatsnewDoor.this, MainActivity.class));
				finish();
			}
		}, DOOR_TIME);
	}

	// 向左(-1)或向右(1)移出一个自身宽度
	private Animation open(float toX) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, toX,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(DOOR_TIME);
		// Fill-after keeps the halves where the slide left them instead of snapping back.
		animation.setFillAfter(true);
		return animation;
	}
}
