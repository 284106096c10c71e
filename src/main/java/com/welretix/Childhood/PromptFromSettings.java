/*
 * Shows a small window with up to three paid hints for one question. The catalog number and
 * question id come from the intent extras. onCreate reads the question's explain.txt from assets
 * and restores how many hints were already bought from the shared Common.My_Prompt map, which
 * holds one map per catalog inside Common.List_My_Prompt. Each press of the submit button checks
 * the coin balance, reveals the next hint, records the count and deducts coins through
 * Set_My_Money.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PromptFromSettings extends Activity {
	private int Class_No = 1;						// 此处录入的是几级目录，默认是1
	private int question_id = 1;				// 返回的是哪个问题的id，默认是1
	private Button Btn_submit;						// 购买按钮，提交购买
	private TextView my_money,prompt_text,prompt1,prompt2,prompt3;
	private String[] prompt_text_list;
	private LinearLayout  layout;					// 此处是最外层的layout，点击此区域后弹出关闭方式的提示
	private String prompt_list_info="";				//此处用来装录入的某一个问题的prompt信息
	public static final String ENCODING = "UTF-8";	//文件编码
	/**
	 * Step of the next hint to buy, 1 to 3, or 4 once all are shown; it also picks the price and
	 * the caption PROMPT_TEXT[prompt_number-1].
	 */
	private int prompt_number=1;					//提示点击的次数，从1次到2次到3次......
	

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prompt_from_settings);
		getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		/**
		 * 改变字体
		 */
		FontManager.changeFonts(FontManager.getContentView(this), this);
		/**
		 * 获取Bundle数据，这里获得的是分类的编号和问题的id
		 */
		Bundle putvalues=this.getIntent().getExtras();
		// Without extras both ids keep their default of 1.
		if(putvalues!=null)
		{
			// Class_No is 1-based: CATALOG[Class_No-1] names its asset folder and
			// List_My_Prompt.get(Class_No) its map.
			Class_No=putvalues.getInt("Class_No");
			question_id = putvalues.getInt("QuestionId");
		}	
		/**
		 * 从当前的分册下获取提示信息
		 */
		prompt_list_info = Common.question_list.get(question_id);
		
		/**
		 * 点击此区域，提示如何关闭此页面
		 */
		layout=(LinearLayout)findViewById(R.id.end_layout2);
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
			}
		});
		
		
		/**
		 * 把读出的该题的所有提示装入list
		 */
		prompt_text_list = Common.getTextFromAssetsFile(this,Common.CATALOG[Class_No-1]+
				"/"+prompt_list_info+"/explain.txt").
				split("\\\r\\\n");
		
		/**
		 * 获取控件地址
		 */
		prompt_text = (TextView)findViewById(R.id.prompt_text);
		prompt_text.setText(Common.PROMPT_TEXT[0]);
		prompt1 = (TextView)findViewById(R.id.prompt1);
		prompt2 = (TextView)findViewById(R.id.prompt2);
		prompt3 = (TextView)findViewById(R.id.prompt3);
		
		
		

		my_money = (TextView)findViewById(R.id.my_money);
		my_money.setText("当前金币："+Common.Read_Setting(PromptFromSettings.this, "My_Money"));
		Btn_submit=(Button)findViewById(R.id.Btn_submit);
		
		// The hints are indices 8 to 10 of explain.txt split on CRLF breaks, so the file needs at
		// least 11 lines.
		prompt1.setText(prompt_text_list[8]);
		prompt2.setText(prompt_text_list[9]);
		prompt3.setText(prompt_text_list[10]);
		/**
		 * 如果list为空，则制作一个list
		 * 1代表此problem的提示点击过一次，以此类推2、3
		 * 
		 */
		if(Common.List_My_Prompt.size()<=0)
		{
			// Creates CATALOG.length+1 maps so the 1-based Class_No can index them directly; with
			// 6 catalogs, 7 maps are made and slot 0 is never used.
			for(int i=1;i<=Common.CATALOG.length+1;i++)
			{
				// On this first pass Common.My_Prompt is not reassigned and keeps its current map;
				// submit later stores it under Class_No.
				Common.List_My_Prompt.add(new HashMap());
			}
		}
		else
		{
			// Points the shared My_Prompt at this catalog's map so the lookups and puts below use
			// it.
			Common.My_Prompt = Common.List_My_Prompt.get(Class_No);
		}
		/**
		 * 根据该题已购买的提示次数恢复显示状态
		 */
		if (Common.My_Prompt.containsKey(question_id)==false)
		{
			// Nothing bought yet: first caption, all three hints hidden.
			prompt_number = 1;
			prompt_text.setText(Common.PROMPT_TEXT[0]);
			prompt1.setVisibility(View.GONE);
			prompt2.setVisibility(View.GONE);
			prompt3.setVisibility(View.GONE);
		}
		else 
		{
			// A stored n means n hints are bought, so the next step is n+1 and hints beyond n stay
			// hidden; a stored 2 leaves prompt1 and prompt2 visible.
			if(Common.My_Prompt.get(question_id)==1)
			{
				prompt_number = 2;
				prompt_text.setText(Common.PROMPT_TEXT[1]);
				prompt2.setVisibility(View.GONE);
				prompt3.setVisibility(View.GONE);
			}
			else if(Common.My_Prompt.get(question_id)==2)
			{
				prompt_number = 3;
				prompt_text.setText(Common.PROMPT_TEXT[2]);
				prompt3.setVisibility(View.GONE);
			}
			else if(Common.My_Prompt.get(question_id)==3)
			{
				// All three bought, so the button is disabled and greyed.
				prompt_number = 4;
				prompt_text.setText(Common.PROMPT_TEXT[3]);
				Btn_submit.setEnabled(false);
				Btn_submit.setBackgroundDrawable(getResources().
						getDrawable(R.drawable.question_submit_grey));
			}
		}
		
		
	}
	
	
	/**
	 * 触摸屏幕，关闭此窗口
	 */
	
	 @Override
	    public boolean onTouchEvent(MotionEvent event) {
		 // Any touch the views do not consume closes the window; clicks on end_layout2 are taken
		 // by its listener and show the toast instead.
		 finish();
		 return true;
		 
	 }
	    
	    /**
		 * 返回本页面时刷新金币显示
		 */
		@Override
		public void onResume()
		{
		    super.onResume();
		    MobclickAgent.onResume(this);
		    // Refreshes the balance, which may have changed in Buy.
		    my_money.setText("当前金币："+Common.Read_Setting(PromptFromSettings.this, "My_Money"));
		}
	
		
	/**
	 * 去商店购买金币，需要注意这里必加500ms防狂点机制
	 */
	long lastClick;
	
	public void but_Buy(View v)
	{
		// Presses within 500 ms of the last accepted one are ignored; lastClick starts at 0, so
		// the first press always passes.
		if ((System.currentTimeMillis() - lastClick) > 500) 
		{
    		lastClick = System.currentTimeMillis();
    		Intent intent = new Intent();
			intent.setClass(PromptFromSettings.this,Buy.class);
			startActivity(intent);
    	}
	}
	
	public void but_prompt_submit(View v)
	{
		if(prompt_text_list.length<10)
		{
			return;
		}
		else 
		{
			// prompt_number 4 matches no case, so only the list write below runs.
			switch(prompt_number)
			{
				case 1:
					// The price is My_Money_Reduction_Count[prompt_number]; with a balance of 20
					// and a price of 30, only the toast shows and nothing changes.
					if(Common.Read_Setting(this, "My_Money") < Common.My_Money_Reduction_Count[prompt_number])
					{
						Toast.makeText(getApplicationContext(), "您的金币不够！", Toast.LENGTH_SHORT).show();
					}
					else 
					{
						prompt_number ++;
						prompt1.setVisibility(View.VISIBLE);
						// After the increment, step 1 becomes 2 and shows PROMPT_TEXT[1], the same
						// caption onCreate restores for a stored 1.
						prompt_text.setText(Common.PROMPT_TEXT[prompt_number-1]);
						//提示第二次的时候把第二次存到map
						Common.My_Prompt.put(question_id, 1);
						// The index equals the step before the increment, so the amount deducted
						// is the amount checked.
						Set_My_Money(Common.My_Money_Reduction_Count[1]);
					}
					
					break;
				case 2:
					if(Common.Read_Setting(this, "My_Money") < Common.My_Money_Reduction_Count[prompt_number])
					{
						Toast.makeText(getApplicationContext(), "您的金币不够！", Toast.LENGTH_SHORT).show();
					}
					else 
					{
						prompt_number ++;
						prompt2.setVisibility(View.VISIBLE);
						prompt_text.setText(Common.PROMPT_TEXT[prompt_number-1]);
						//提示第三次的时候把第三次存到map
						Common.My_Prompt.put(question_id, 2);
						Set_My_Money(Common.My_Money_Reduction_Count[2]);
					}
					break;
				case 3:
					if(Common.Read_Setting(this, "My_Money") < Common.My_Money_Reduction_Count[prompt_number])
					{
						Toast.makeText(getApplicationContext(), "您的金币不够！", Toast.LENGTH_SHORT).show();
					}
					else 
					{
						prompt_number ++;
						prompt3.setVisibility(View.VISIBLE);
						prompt_text.setText(Common.PROMPT_TEXT[prompt_number-1]);
						// Third purchase: no more hints, so the button is turned off.
						Btn_submit.setEnabled(false);
						Btn_submit.setBackgroundDrawable(getResources().
								getDrawable(R.drawable.question_submit_grey));
						//提示第四次的时候把第四次存到map
						Common.My_Prompt.put(question_id, 3);
						Set_My_Money(Common.My_Money_Reduction_Count[3]);
					}
					break;
			}
			//放到list_My_Prompt里
			Common.List_My_Prompt.set(Class_No,Common.My_Prompt);
		}
	}
	
	/**
	 * 金币变化
	 * 传入一个数字，从当前金币中减去此数字，然后保存
	 */
	public void Set_My_Money(int reduction)
	{
		// Reads, subtracts and saves the balance; callers check it first, then the label is
		// redrawn from the saved value.
		Common.Save_Setting(this, "My_Money", Common.Read_Setting(this, "My_Money")-reduction);
		my_money.setText("当前金币："+Common.Read_Setting(PromptFromSettings.this, "My_Money"));
	}
}
