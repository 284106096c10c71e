/*
 * Shows the question grid for one category: it selects that category's question list, inflates
 * five pages that each hold ten numbered buttons plus an extra unlock page, and colours each
 * button from the answers saved on the device. onCreate reads the extras, picks the list, inflates
 * the pages, calls Replace_View and then add_PagerAdapter, whose page set depends on the saved
 * grade held in Common.question_grade. Replace_View, open_more and add_PagerAdapter all share that
 * grade and the inflated page views, so the pages must exist before any of them runs. onResume
 * repeats Replace_View so progress saved while another activity was in front appears, and
 * open_more raises the grade once a whole block of questions is passed.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IndexActivity extends Activity {
	// 题库保存信息
	private Common configData = new Common();
	// 读取主页传值
	private int Class_No = 1;
	// 测试题数量
	private int question_pass = 0,question_error = 0,question_unfinished = 0;
	/**
	 * Scratch reference reused by the loops in Replace_View and open_more for whichever numbered
	 * button they are currently updating.
	 */
	private Button is_pass;
	private TextView question_count;
	// 防止题目按钮短时间内重复点击
	long lastClick;
	/**
	 * Set by open_more: each stays true only while every button in 1–20 (is_more1) or 21–40
	 * (is_more2) carries tag 1.
	 */
	private Boolean is_more1=true,is_more2=true;
	//滚动视图
	private ViewPager mViewPager;
	private ImageView mPage0;
	private ImageView mPage1;
	private ImageView mPage2;
	private ImageView mPage3;
	private ImageView mPage4;
	/**
	 * Page views for buttons 1–10, 11–20, 21–30, 31–40 and 41–50, plus the extra page appended
	 * after the unlocked pages at grades 1 and 2.
	 */
	private View view1,view2,view3,view4,view5,whats_more;
	/**
	 * Block index passed in as Current_Item; onCreate doubles it to choose the starting page, and
	 * Bundle.getInt yields 0 when the extra is absent.
	 */
	private int current_item = 0;

	// 设置字体后移除自身
	Handler handler_typeface = new Handler();
	/**
	 * When run, applies the custom fonts to the whole content view once, then drops any pending
	 * post of itself and clears the field.
	 */
	Runnable runnable_typeface = new Runnable() {
		@Override
		public void run() {
			set_typeface();
			handler_typeface.removeCallbacks(IndexActivity.this.runnable_typeface);
			IndexActivity.this.runnable_typeface = null;
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去标题栏
		setContentView(R.layout.activity_index);

		/* 读取信息 */
		Bundle putvalues = this.getIntent().getExtras();
		if (putvalues != null) {
			// Class_No is 1-based and indexes CATALOG_china and CATALOG with Class_No - 1, so
			// category 1 uses entry 0.
			Class_No = putvalues.getInt("Class_No");
			current_item = putvalues.getInt("Current_Item");
			Log.d("Class_No", "Class_No|"+Class_No);
			TextView index_title = (TextView) findViewById(R.id.index_title);
			index_title.setText(Common.CATALOG_china[Class_No - 1]);
			// 对应的问题题号
			switch (Class_No) {
			// Points the shared Common.question_list at this category's list; its size later gives
			// the total used for the unanswered count. A Class_No outside 1–7 leaves whatever list
			// was set before.
			case 1:
				Common.question_list = Common.shucai_question;
				break;
			case 2:
				Common.question_list = Common.guoshi_question;
				break;
			case 3:
				Common.question_list = Common.dongwu_question;
				break;
			case 4:
				Common.question_list = Common.zonghe_question;
				break;
			case 5:
				Common.question_list = Common.haizhen_question;
				break;
			case 6:
				Common.question_list = Common.yazhouliyu_question;
				break;
			case 7:
				Common.question_list = Common.xiangliao_question;
				break;
			}
			
			question_count = (TextView)findViewById(R.id.question_count);
			/*
			 * *mViewPager
			 */
			mViewPager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
			mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
			mPage0 = (ImageView) findViewById(R.id.page0);
			mPage1 = (ImageView) findViewById(R.id.page1);
			mPage2 = (ImageView) findViewById(R.id.page2);
			mPage3 = (ImageView) findViewById(R.id.page3);
			mPage4 = (ImageView) findViewById(R.id.page4);
			LayoutInflater mLi = LayoutInflater.from(IndexActivity.this);
			// Inflated without a parent because the pager adapter adds and removes these views
			// itself.
			view1 = mLi.inflate(R.layout.whats1, null);
			view2 = mLi.inflate(R.layout.whats2, null);
			view3 = mLi.inflate(R.layout.whats3, null);
			view4 = mLi.inflate(R.layout.whats4, null);
			view5 = mLi.inflate(R.layout.whats5, null);
			whats_more = mLi.inflate(R.layout.whats_more, null);
			// Must come after the six inflations, since it looks up buttons inside view1 to view5.
			Replace_View();
			FontManager.changeFonts((ViewGroup) view1,IndexActivity.this);
			FontManager.changeFonts((ViewGroup) view2,IndexActivity.this);
			FontManager.changeFonts((ViewGroup) view3,IndexActivity.this);
			FontManager.changeFonts((ViewGroup) view4,IndexActivity.this);
			FontManager.changeFonts((ViewGroup) view5,IndexActivity.this);
			FontManager.changeFonts((ViewGroup) whats_more,IndexActivity.this);

			// 读取本机内存中保存的级别
			Common.ReadMy_Grade(IndexActivity.this, Common.CATALOG[Class_No - 1]);
			Log.d("Common.question_grade", "Common.question_grade|"+Common.question_grade);
			// Builds the pages from the grade that ReadMy_Grade has just stored in
			// Common.question_grade.
			add_PagerAdapter(Common.question_grade);
			Log.d("current_item", "current_item|"+current_item);
			// Overrides the page chosen inside add_PagerAdapter; each 20-question level spans two
			// pages, so Current_Item 1 lands on page 2 (view3). MainActivity sends no
			// Current_Item, so getInt gives 0 and the first page shows.
			mViewPager.setCurrentItem(current_item*2);
			FontManager.changeFonts(FontManager.getContentView(this), this);
		}
	}
	
	public void set_typeface(){
		ViewGroup root = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
		FontManager.changeFonts(root, this);
	}
	
	/**
	 * Re-reads this category's saved answers (question number to state), restyles the matching
	 * buttons, then recounts passed, failed and unanswered questions for question_count.
	 */
	public void Replace_View() {
		configData.Read_My_Save(IndexActivity.this,
				Common.CATALOG[Class_No - 1]);
		// 读取本机内存中保存的问题
		HashMap<Integer, Integer> config_ispass = configData.getMy_Save();
		// With nothing saved, resets buttons from 1 up to the list size to blue unanswered,
		// stopping at the first number beyond the unlocked range: grade 1 covers 1–20, grade 2
		// covers 1–40 and grade 3 covers 1–50.
		if (config_ispass == null || config_ispass.size() == 0) {
			for (int i = 1; i <= Common.question_list.size(); i++) {
				int id = getResources().getIdentifier("is_pass" + i, "id",
						Common.Package_name);
				if (Common.question_grade >= 1 && i <= 10) {
					is_pass = (Button) view1.findViewById(id);
				}else if(Common.question_grade >= 1 && i <= 20){
					is_pass = (Button) view2.findViewById(id);
				} else if (Common.question_grade >= 2 && i <= 30) {
					is_pass = (Button) view3.findViewById(id);
				} else if (Common.question_grade >= 2 && i <= 40) {
					is_pass = (Button) view4.findViewById(id);
				}else if (Common.question_grade >= 3 && i <= 50) {
					is_pass = (Button) view5.findViewById(id);
				}else{
					// Leaves the loop instead of skipping, since every higher number is locked as
					// well.
					break;
				}
				is_pass.setBackgroundDrawable(getResources().getDrawable(R.drawable.index_bj_blue));
				is_pass.setText("未答");
			}
			
		}
		// 问题背景
		question_pass=0;
		// Counters restart at zero on each call so repeated onResume refreshes do not add up.
		question_error=0;
		question_unfinished=0;
		int ii = 0;
		for (Map.Entry<Integer, Integer> info : config_ispass.entrySet()) {
			int key = info.getKey();
			int value = info.getValue();
			Log.d("info" + ii, "info|" + key + "," + value);
			int id = getResources().getIdentifier("is_pass" + key, "id",
					Common.Package_name);
			// Saved entries for still locked blocks are neither drawn nor counted.
			if(Common.question_grade ==1 && key>=21){
				continue;
			}
			if(Common.question_grade ==2 && key>=41){
				continue;
			}else if (key <= 10) {
				is_pass = (Button) view1.findViewById(id);
			}else if (key <= 20) {
				is_pass = (Button) view2.findViewById(id);
			} else if (key <= 30) {
				is_pass = (Button) view3.findViewById(id);
			} else if (key <= 40) {
				is_pass = (Button) view4.findViewById(id);
			} else if (key <= 50) {
				is_pass = (Button) view5.findViewById(id);
			}
			
			// Stored value 1 means passed and 2 failed; any other value is unanswered. The tag
			// keeps the state as text for open_more to read back.
			if (value == 1) {// 完成
				is_pass.setBackgroundDrawable(getResources().getDrawable( R.drawable.index_bj_green));
				is_pass.setText("通过");
				is_pass.setTag("1");
				question_pass++;
			} else if (value == 2) {// 失败
				is_pass.setBackgroundDrawable(getResources().getDrawable( R.drawable.index_bj_red));
				is_pass.setText("失败");
				is_pass.setTag("2");
				question_error++;
			} else {// 未答
				is_pass.setBackgroundDrawable(getResources().getDrawable(R.drawable.index_bj_blue));
				is_pass.setText("未答");
				is_pass.setTag("0");
			}
			ii++;
		}
		// Unanswered is derived, not counted: with a 50-question list, 5 passed and 2 failed give
		// 43, which includes questions in locked blocks.
		question_unfinished= Common.question_list.size()-question_pass-question_error;
		question_count.setText("完成"+question_pass+"题,失败"+question_error+"题,未答"+question_unfinished+"题");
	}

	public void startbutton(View v) {
		Intent intent = new Intent();
		intent.setClass(IndexActivity.this, WhatsnewDoor.class);
		startActivity(intent);
		finish();

	}

	// 打开题目
	public void open_question(View v) {
		// Ignores taps within 500 ms of the last accepted one, so a quick double tap opens the
		// question only once.
		if (System.currentTimeMillis() - lastClick > 500) {
			lastClick = System.currentTimeMillis();
			Intent intent = new Intent(this, QuestionActivity.class);
			Log.d("Class_No", "Class_No|"+Class_No);
			Log.d("QuestionId", "QuestionId|"+Integer.valueOf(v.getTag().toString()));
			// The tapped view's tag must parse as an integer; it is sent as QuestionId together
			// with Class_No.
			intent.putExtra("QuestionId", Integer.valueOf(v.getTag().toString()));
			intent.putExtra("Class_No", Class_No);
			startActivity(intent);
		}
	}
	
	/**
	 * Checks whether the current level's block is fully passed and, if so, raises the grade, saves
	 * it and rebuilds the pager.
	 */
	public void open_more(View v){
		is_more1 = true;
		is_more2 = true;
		// Reads the tags of buttons 1–40; a missing tag counts as 0, so an untouched button blocks
		// the unlock.
		for (int i = 1; i <= 40; i++) {
			int id = getResources().getIdentifier("is_pass" + i, "id",
					Common.Package_name);
			if (i <= 10) {
				is_pass = (Button) view1.findViewById(id);
			} else if (i <= 20) {
				is_pass = (Button) view2.findViewById(id);
			} else if (i <= 30) {
				is_pass = (Button) view3.findViewById(id);
			} else if (i <= 40) {
				is_pass = (Button) view4.findViewById(id);
			}
			Log.d("is_more_i", "i|"+i);
			Log.d("is_pass.getId()", "is_pass.getId()|"+is_pass.getId());
			Log.d("is_pass.getTag() ", "is_pass.getTag() |"+is_pass.getTag() );
			int tag = 0;
			if(is_pass.getTag()!=null){
				tag = Integer.valueOf(is_pass.getTag().toString());							
			}
			// One non-passed button in 1–20 clears is_more1 and one in 21–40 clears is_more2; for
			// example, 19 passes and one failure among 1–20 leave is_more1 false.
			if(i >= 1 && i <= 20){				
				if(tag != 1){
					is_more1 = false;
				}
			}else if(i >= 21 && i <= 40){
				if(tag != 1){
					is_more2 = false;
				} 
			}			
		}
		// At grade 1 only questions 1–20 decide; any other grade is judged on 21–40.
		if(Common.question_grade ==1 ){	
			if(is_more1){
				Common.question_grade=Common.question_grade+1;
				Common.Save_Grade(IndexActivity.this,Common.CATALOG[Class_No-1]);
				add_PagerAdapter(Common.question_grade);
			}else{
				Toast.makeText(getApplicationContext(), "请答完1-20题！", Toast.LENGTH_SHORT).show();
			}
			
		}else{
			// Example: at grade 2 with buttons 21–40 all passed, the grade becomes 3, is saved for
			// this category, and add_PagerAdapter then offers the fifth page.
			if(is_more2){
				Common.question_grade=Common.question_grade+1;
				Common.Save_Grade(IndexActivity.this,Common.CATALOG[Class_No-1]);
				add_PagerAdapter(Common.question_grade);
			}else{
				Toast.makeText(getApplicationContext(), "请答完20-40题！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Rebuilds the page list for a grade and installs a fresh adapter over it; the adapter reads
	 * this final local list for every count and page.
	 */
	public void add_PagerAdapter(int grade) {

		final ArrayList<View> views = new ArrayList<View>();
		Log.d("grade", "grade|"+grade);
		/*
		 * *mViewPager Start 1表示难度简单 2表示难度中等 3表示难度高
		 */
		if (Class_No <= 4) {
			// Categories 1–4 are levelled: grade 1 gives three pages, grade 2 five, grade 3 five
			// question pages without the unlock page, and dots 3 and 4 hide when only three pages
			// exist. A grade outside 1–3 leaves the list empty.
			switch (grade) {
			case 1: {
				views.add(view1);
				views.add(view2);
				views.add(whats_more);
				mPage3.setVisibility(View.GONE);
				mPage4.setVisibility(View.GONE);
				break;
			}
			case 2: {
				views.add(view1);
				views.add(view2);
				views.add(view3);
				views.add(view4);
				views.add(whats_more);
				mPage3.setVisibility(View.VISIBLE);
				mPage4.setVisibility(View.VISIBLE);
				break;
			}
			case 3: {
				views.add(view1);
				views.add(view2);
				views.add(view3);
				views.add(view4);
				views.add(view5);
				mPage3.setVisibility(View.VISIBLE);
				mPage4.setVisibility(View.VISIBLE);
				break;
			}
			}
		} else {
			// Categories above 4 have a single page, so every dot is hidden.
			views.add(view1);
			mPage0.setVisibility(View.GONE);
			mPage1.setVisibility(View.GONE);
			mPage2.setVisibility(View.GONE);
			mPage3.setVisibility(View.GONE);
			mPage4.setVisibility(View.GONE);
		}

		PagerAdapter mPagerAdapter = new PagerAdapter() {

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Pages are the views themselves, so identity comparison matches what
				// instantiateItem returns.
				return view == object;
			}

			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView(views.get(position));// 删除页卡
			}

			@Override
			public Object instantiateItem(View container, int position) { // 这个方法用来实例化页卡
				((ViewPager) container).addView(views.get(position));// 添加页卡
				return views.get(position);
			}

		};
		mViewPager.setAdapter(mPagerAdapter);
		// Jumps to the first page of the newest unlocked block: page 0, 2 or 4 for grades 1, 2 and
		// 3.
		if (Class_No <= 4) {
			switch (grade) {
			case 1:
				mViewPager.setCurrentItem(0);
				break;
			case 2:
				mViewPager.setCurrentItem(2);
				break;
			case 3:
				mViewPager.setCurrentItem(4);
				break;
			}
		} else {
			mViewPager.setCurrentItem(0);
		}
	}
	/*
	 * *mViewPager end
	 */

	/**
	 * 导航控制类
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Highlights the dot matching the selected page and resets the other four; positions
			// beyond 4 change nothing.
			switch (position) {
			case 0:
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				break;
			case 1:
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				break;
			case 2:
				
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				break;
			case 3:

				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				break;
			case 4:

				mPage4.setImageDrawable(getResources().getDrawable(
						R.drawable.page_now));
				mPage0.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage1.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage2.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				mPage3.setImageDrawable(getResources().getDrawable(
						R.drawable.page));
				break;
			}

		}
	}

	/**
	 * 返回主界面
	 * @param v
	 */
	public void but_main(View v){
		// Finishes this screen and brings MainActivity forward, CLEAR_TOP removing any activities
		// stacked above an existing instance.
		finish();
		Intent intent = new Intent();
		intent.setClass(IndexActivity.this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	/**
	 * 点击评论小红心
	 * @param v
	 */
	public void but_comment(View v){
		// Gets the Umeng social service registered under the comment descriptor and opens its
		// comment screen for this activity.
		UMSocialService controller = UMServiceFactory.getUMSocialService("com.umeng.comment");
		//第二个参数为boolean类型，是否显示加载界面,true表示显示
		controller.openComment(this,false);
	}
	
	// onResume和onPause方法中分别添加如下代码，调用统计接口。
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Also runs right after onCreate, so on first display the buttons are styled twice; later
		// calls pick up answers saved elsewhere.
		Replace_View();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
