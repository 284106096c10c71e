/*
 * Shows the category menu and keeps the later categories locked until earlier ones are fully
 * passed. Replace_View reads every category's saved answers, derives the unlock flags ispass_5 to
 * ispass_7 and restyles buttons 5 and 6; open_index consults those flags before opening
 * IndexActivity. Replace_View runs in onCreate and again on every onResume, so the locks follow
 * progress made in other screens.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 主界面
 */
public class MainActivity extends Activity {
	
	/**
	 * Unlock flags for categories 5, 6 and 7; they start true on each refresh and a failing check
	 * clears them.
	 */
	private Boolean ispass_5,ispass_6,ispass_7;
	public static MainActivity instance = null;
	
	private Button question_type5,question_type6,question_type7;
	
    // 题库保存信息
 	private Common configData = new Common();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); //去标题栏
		setContentView(R.layout.activity_main);
		
		question_type5 = (Button)findViewById(R.id.question_type5);
		question_type6 = (Button)findViewById(R.id.question_type6);
		
		Replace_View();
		
		// Loads the shared typeface into Common.tf before FontManager applies fonts to this
		// layout.
		Common.tf = Typeface.createFromAsset(getAssets(), "fonts/huakanghaibao.ttf");
		FontManager.changeFonts(FontManager.getContentView(this), this);
	}
	
	public void Replace_View(){
		
		ispass_5 = true;
		ispass_6 = true;
		ispass_7 = true;
		
		Log.d("Common.CATALOG.length", "Common.CATALOG.length|"+Common.CATALOG.length);
		// A category passes only if questions 1 up to its length are all saved with value 1; a
		// missing key or any other value ends the check at that key.
		for (int i = 1; i <= Common.CATALOG.length; i++) {
			configData.Read_My_Save(MainActivity.this,
					Common.CATALOG[i - 1]);
			// 读取本机内存中保存的问题
			HashMap<Integer, Integer> config_ispass = configData.getMy_Save();
			int length=0;
			Boolean ispass = true;
			// Categories 1–4 are checked on 20 questions, the others on 10.
			if(i<=4){
				length=20;
			}else{
				length = 10;
			}
			for(int key=1;key<=length;key++){
				if(config_ispass.get(key)==null){
					ispass=false;
					break;
				}else if(config_ispass.get(key) != 1){
					ispass=false;
					break;
				}
				Log.d(Common.CATALOG[i-1], "key|"+key+";value|"+config_ispass.get(key));
			}
			Log.d("i", "i|"+i+";ispass|"+ispass);
			// A failing category among 1–4 locks category 5, category 5 locks 6 and category 6
			// locks 7; the result for category 7 itself is not used.
			if(i<=4 && ispass == false){
				ispass_5 = false;
			}else if(i==5 && ispass == false){
				ispass_6 = false;
			}else if(i==6 && ispass == false){
				ispass_7 = false;
			}			
		}
		// Unlocked and locked buttons get different backgrounds and text colours.
		if(ispass_5){
			question_type5.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.main_btn));
			question_type5.setTextColor(Color.parseColor("#115572"));
		}else{
			question_type5.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.mian_but2));
			question_type5.setTextColor(Color.parseColor("#484c4e"));
		}
		if(ispass_6){
			question_type6.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.main_btn));
			question_type6.setTextColor(Color.parseColor("#115572"));
		}else{
			question_type6.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.mian_but2));
			question_type6.setTextColor(Color.parseColor("#484c4e"));
		}
		
	}
	
	public void open_Supplement(View v){	
		Intent intent = new Intent(this,SupplementActivity.class);
		startActivity(intent);
	}
	
	public void open_index(View v){	
		// The button's tag holds its 1-based category number, which becomes Class_No in
		// IndexActivity.
		int type_id = Integer.valueOf(v.getTag().toString());
		// Only categories 5–7 are gated, while 1–4 always open; for example, tapping 6 while
		// category 5 is not fully passed shows a toast and stays here.
		if(type_id >=5){
			if(type_id==5 && ispass_5 == false){
				Toast.makeText(getApplicationContext(), "请完成前面的基本题目", Toast.LENGTH_SHORT).show();
				return;
			}else if(type_id==6 && ispass_6 == false){
				Toast.makeText(getApplicationContext(), "请完成上一级题目", Toast.LENGTH_SHORT).show();
				return;
			}else if(type_id==7 && ispass_7 == false){
				Toast.makeText(getApplicationContext(), "请完成上一级题目", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Intent intent = new Intent(this,IndexActivity.class);
		intent.putExtra("Class_No", type_id);
		// No Current_Item extra is sent, so IndexActivity starts from block 0.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
		startActivity(intent);
	}
	
	public void btn_back(View v){
		finish();
	}
	
	// onResume和onPause方法中分别添加如下代码，调用统计接口。
	@Override
	public void onResume() {
	    super.onResume();
	    MobclickAgent.onResume(this);
	    Replace_View();
	}

	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPause(this);
	}
	
}
