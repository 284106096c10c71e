/*
 * Shows one puzzle question from assets, chosen by category and question number, and lets the
 * player build or pick an answer with generated buttons, then checks it. onCreate parses the
 * question's explain.txt into question text, type, letter set and accepted answers. It lays out
 * shuffled letter tiles for type 0 or option buttons for types 1 and 2. but_letter and but_item
 * write the current answer into formal_name, which but_submit compares with the accepted answers.
 * A correct answer updates the stored progress map and coins and opens the end screen; a wrong one
 * records the miss and starts a countdown in the static Common.error_penalty_time, shared with
 * Relieve and ticked by the handler's runnable.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class QuestionActivity extends Activity{

	private TextView question_test;
	private Button but_submit;
	private LinearLayout question_letter1;
	private LinearLayout question_letter2;
	private LinearLayout question_letter3;
	private TextView question_title;
	private ImageView question_imge;
	/**
	 * Option button currently highlighted in option mode; null when none is chosen, which but_item
	 * and but_reset rely on.
	 */
	private View last_item;
	/**
	 * Holds the answer being built, either the picked letters in tap order or the chosen option's
	 * text; but_submit reads it.
	 */
	private TextView formal_name;
	/**
	 * Set in onCreate so but_Friend_help can pass this screen to ScreenShot.shoot.
	 */
	public static QuestionActivity instance =null;
	private Common configData;
	
	/**
	 * Set to 1 once a correct answer earns coins and never reset, then passed to the end screen.
	 */
	private int my_money_is_Visibility; //My_Money 标志位
	
	/**
	 * Sets the penalty length in but_submit; it lives only as long as this screen instance, so
	 * reopening the question starts again at zero.
	 */
	private int error_number = 0;      //错误次数
	
	/**
	 * Category number starting at 1; Common.CATALOG is indexed with Class_No - 1.
	 */
	private int Class_No = 1;
	
	private int question_id = 1;
	
	private String question_list_info = "";
	
	/**
	 * Accepted answers from explain.txt, separated by '|'.
	 */
	private String question_answer_info = "";
	
	/**
	 * Characters to tile, or comma-separated options, depending on question_type.
	 */
	private String question_letter = "";

	/**
	 * Compared with Common.QUESTION_TYPE entries 0, 1 and 2; stays empty when explain.txt is empty
	 * or shorter than ten lines, and then no buttons are built.
	 */
	private String question_type = "";
	/**
	 * Time of the last accepted submit, used for the 500 ms debounce.
	 */
	long lastClick;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the platform rejects the window feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题
		setContentView(R.layout.activity_question);
		instance =this;	
		
		but_submit = (Button)findViewById(R.id.but_submit);
		question_letter1 = (LinearLayout)findViewById(R.id.question_letter1);
		question_letter2 = (LinearLayout)findViewById(R.id.question_letter2);
		question_letter3 = (LinearLayout)findViewById(R.id.question_letter3);
		formal_name = (TextView)findViewById(R.id.formal_name);
		Bundle putvalues = getIntent().getExtras(); // 接收值
		 // Without extras nothing is loaded, no buttons are built and the countdown tick is never
		 // started.
		 if (putvalues!=null){
			 Class_No = putvalues.getInt("Class_No");
			 question_id = putvalues.getInt("QuestionId");
			 Log.d("question_id", "question_id|" + question_id);
			 // The question number maps to the asset folder name used for both the image and
			 // explain.txt.
			 question_list_info = Common.question_list.get(question_id);
			 question_imge = (ImageView) findViewById(R.id.question_imge); 
			 question_title = (TextView)findViewById(R.id.question_title);
		     question_title.setText("第"+ DisplayUtil.numToChina(question_id)+ "题");
			 Bitmap image = Common.getImageFromAssetsFile(this, Common.CATALOG[Class_No -1]+"/"+question_list_info+"/"+question_list_info+".jpg");
			 question_imge.setImageBitmap(image);
			 
			 question_test = (TextView)findViewById(R.id.question_test);
			
			 String text_all = Common.getTextFromAssetsFile(this, Common.CATALOG[Class_No -1]+"/"+question_list_info+"/explain.txt"); 
			 Log.d("text_all.length()", "text_all.length()|" + text_all.length());
			 if (text_all.length()>=1){
				 final String[] text_list = text_all.split("\\\r\\\n");  
				 Log.d("text_list.length", "text_list.length|" + text_list.length);
				 if (text_list.length >=10){
					 question_test.setText(Html.fromHtml(text_list[0].substring(3,text_list[0].length())));
					 question_type = text_list[1].substring(3,text_list[1].length());
					 question_letter = text_list[2].substring(3,text_list[2].length());
					 question_answer_info = text_list[3].substring(3,text_list[3].length());
				 }
			 }

			 Log.d("question_type", "question_type|" + question_type);
			 if (Common.QUESTION_TYPE[0].equals(question_type))
			 { 
				 // Each character becomes one tile, so repeated letters give repeated tiles; the
				 // button id i is the position after shuffling.
				 char[] letter = question_letter.toCharArray();
				 LinkedList list = new LinkedList();
				 for (int i = 0; i < letter.length; i++){
					 list.add(letter[i]);
				 }
				 Collections.shuffle(list); 
			 for (int i = 0; i < list.size(); i++){
				 Button btnLesson = new Button(this);
				 btnLesson.setId(i);   
			 	
				 int wh = DisplayUtil.dip2px(this, 40);  
	             LayoutParams lp = new LayoutParams(wh,wh);
	             // No left margin on the first tile of each row; row two starts at index size/2,
	             // so 8 tiles split 0-3 and 4-7, and 7 tiles split 0-2 and 3-6.
	             if (i == 0 || i == list.size()/2) 
	             {
	            	 lp.setMargins(0, 0, 0, 0);
	             }
	             else
	             {
	            	 lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0); 
	             }
	             	btnLesson.setLayoutParams(lp);
	             	btnLesson.setGravity(Gravity.BOTTOM);	 	
				 
				 btnLesson.setText(list.get(i)+ "");          
				 btnLesson.setTextColor(Color.parseColor("#115572"));
				 btnLesson.getPaint().setFakeBoldText(true);
				 btnLesson.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 8));
		
				 // The tag holds the letter, anything other than "on", which but_letter reads as
				 // not picked.
				 btnLesson.setTag(list.get(i));
 
				 btnLesson.setOnClickListener(new View.OnClickListener() {  
					 	@Override
					 	public void onClick(View v) {        
					 	 Button b = (Button)v;
						 but_letter(b);	  
					 	}  
			 	});
				 btnLesson.setBackgroundDrawable(getResources().getDrawable(R.drawable.letter_bj2)); 
       
				 if ( i + 1 <= list.size()/2 )
				 {
					 question_letter1.addView(btnLesson);
				 }
				 else
				 {
					 question_letter2.addView(btnLesson);
				 }
				}
			 }
			 else if (Common.QUESTION_TYPE[1].equals(question_type) || Common.QUESTION_TYPE[2].equals(question_type))
			 {
				 // With line fixed at 6, rows take indices 0-1, 2-3 and 4 onward; row three is
				 // shown only when a fifth option exists, and it also takes any options beyond
				 // six.
				 int line = 6;
				 // Hidden in option mode; the highlighted button shows the choice instead.
				 formal_name.setVisibility(View.GONE);
				 String[] item= question_letter.split(",");
			     List list = Arrays.asList(item);
			     // Arrays.asList is backed by the array, so shuffle can reorder it in place.
			     Collections.shuffle(list);
				 for (int i = 0; i < list.size(); i++)
				 {
					 Button btnLesson = new Button(this);
					 btnLesson.setId(i);   
					 btnLesson.setGravity(Gravity.CENTER);
				     btnLesson.setText(list.get(i)+ "");          
				     btnLesson.setTextColor(Color.parseColor("#115572"));
				     btnLesson.getPaint().setFakeBoldText(true);
				     btnLesson.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.sp2px(this, 8));
				    
				     btnLesson.setTag(list.get(i));
	 
					 btnLesson.setOnClickListener(new View.OnClickListener() {  
					 	@Override
					 	public void onClick(View v) {        
					 	 Button b = (Button)v;
						 but_item(b);	  
					 	}  
				 	});

					 
 				     btnLesson.setBackgroundDrawable(getResources().getDrawable(R.drawable.item1));               				     
				     int wh = DisplayUtil.dip2px(this, 140);
					 int ht = DisplayUtil.dip2px(this, 40);
					 LayoutParams lp = new LayoutParams(wh, ht);
					 // Zero margin for the first button of each two-wide row.
					 if (i == 0 || i == 2 || i == 4)
					 {
						 lp.setMargins(0, 0, 0, 0);
					 }
					 else
					 {
						 lp.setMargins(DisplayUtil.dip2px(this, 10), 0, 0, 0);
					 }
					 btnLesson.setLayoutParams(lp);
				    if ( i + 1 <= line/3 ) 
				    {
					   question_letter1.addView(btnLesson);
				    }
				    else if (i + 1 <= line*2/3)
				    {
				    	question_letter2.addView(btnLesson);			    	
				    }
				    else
				    { 
				       question_letter3.setVisibility(View.VISIBLE);
				       question_letter3.addView(btnLesson);
				    }
				 }
			 }
	       // Posting the tick here resumes any penalty left in the shared counter from an earlier
	       // attempt; with none left, the first tick sets the submit button to its ready state and
	       // stops.
	       FontManager.changeFonts(FontManager.getContentView(this), this);	     
		   handler.post(runnable);
	  }
	}
	
	public void btn_back(View v)
	{   
		finish();
	}
	public void but_prompt(View v)
	{
		Intent intent = new Intent(this, PromptFromSettings.class);
		intent.putExtra("Class_No",Class_No);
		intent.putExtra("QuestionId",question_id);
		startActivity(intent);
	}
	/**
	 * Clears selections without rebuilding the buttons. Each generated button is found by the
	 * resource id named after its index, its tag set to "" so the next tap picks it again, and its
	 * background restored.
	 */
	public void but_reset(View v)
	{
		if (Common.QUESTION_TYPE[0].equals(question_type))
		{ 
			char[] letter = question_letter.toCharArray();
			int idIndex = 0;
			for (char c:letter){
				int id = getResources().getIdentifier(idIndex + "", "id", 
				Common.Package_name);
				Button btnLesson = (Button) findViewById(id);    
				btnLesson.setTag("");
				btnLesson.setBackgroundDrawable(getResources().getDrawable(R.drawable.letter_bj2));
				idIndex++;
			}
			formal_name.setText("");
			formal_name.setTextColor(Color.WHITE);
		}
		else if (Common.QUESTION_TYPE[1].equals(question_type) || Common.QUESTION_TYPE[2].equals(question_type))
		{
			String[] item= question_letter.split(",");
			List list = Arrays.asList(item);
			for (int i = 0; i < list.size(); i++)
			{
				int id = getResources().getIdentifier(i + "", "id", 
				Common.Package_name); 
				Button btnLesson = (Button) findViewById(id);    
				btnLesson.setTag("");   			
				btnLesson.setBackgroundDrawable(getResources().getDrawable(R.drawable.item1));
			}
			// Cleared so the next but_item tap highlights a button without restoring an old one.
			last_item = null;
			formal_name.setText("");
		}
	}
	/**
	 * Toggles one letter tile, using the tag "on" to mark it as picked.
	 */
	public void but_letter(Button v)
	{ 
		formal_name.setTextColor(Color.WHITE);
		if (v.getTag().equals("on"))
		{ 
		   String name = formal_name.getText().toString();
		   Log.d("name", "name|" + name);
		   Log.d("v.getText()", "v.getText()|" + v.getText().toString());
		   Log.d("lastIndexOf", "lastIndexOf|" + name.lastIndexOf(v.getText().toString()));
		   Log.d("name.length()", "name.length()|" + name.length());
		   Log.d("indexOf", "indexOf|" + name.indexOf(v.getText().toString()));
			 // Removes the tile's letter at its last occurrence in formal_name. For name "ABCA"
			 // and tile A, lastIndexOf is 3, so the final branch joins "ABC" and "" into "ABC".
			 // When the only occurrence is at 0, replaceFirst drops it.
			 if (name.lastIndexOf(v.getText().toString()) == 0)
			   {
				name = name.replaceFirst(v.getText().toString(), "");
			   }
			   else if (name.lastIndexOf(v.getText().toString()) == name.length())
			   {
				name = name.substring(0 , name.lastIndexOf(v.getText().toString()));
			   }
			   else
			   {
				name = name.substring(0, name.lastIndexOf(v.getText().toString()))+name.substring(name.lastIndexOf(v.getText().toString())+1,name.length());
			   }
			   v.setBackgroundDrawable(getResources().getDrawable(R.drawable.letter_bj2));
			   
			   // Tag goes back to the letter text so the tile reads as not picked.
			   v.setTag(v.getText());
			   formal_name.setText(name);
		}
		else
		{
			String name = "";
			// At most five letters; a sixth tap shows a toast and leaves the tile unpicked.
			if (formal_name.getText().length() >= 5)
			{
				Toast.makeText(getApplicationContext(), "已满", Toast.LENGTH_SHORT).show();
			}
			else
			{
				v.setTag("on");
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.letter_bj3));
				name = formal_name.getText() + v.getText().toString();
				formal_name.setText(name);
			}
		}
	}
	
	/**
	 * Single choice. Tapping the highlighted button again does nothing; a new one gets the
	 * selected background, its text becomes the answer, and the previous one is restored.
	 */
	public void but_item(Button v)
	{
		if ( last_item != v )
		{
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.item2));
			formal_name.setText(v.getText().toString());
			if ( last_item != null)
			{
				last_item.setBackgroundDrawable(getResources().getDrawable(R.drawable.item1));
			}
			last_item = v;
		}
	}
	
	public void but_submit(View v)
	{
		   // Taps within 500 ms of the last accepted one are ignored, so a double tap cannot
		   // submit twice.
		   if (System.currentTimeMillis() - lastClick <= 500)
			   return;
		     lastClick = System.currentTimeMillis();
		     // The tick sets this tag to "relieve" while a penalty runs; then the button opens the
		     // Relieve screen instead of checking the answer.
		     if (v.getTag() == "relieve")
		     {
		    	 Intent intent = new Intent();
				 intent.setClass( this, Relieve.class);
				 startActivity(intent);
		     }
		     else
		     {
		       if (formal_name.getText() == null)
			   {
				return;
			   }
			   String name = formal_name.getText().toString();
			   // An empty answer shows a toast and returns before any stored state changes.
			   if (name.equals("") || name == null)
			   {
				Toast.makeText(getApplicationContext(), "请选择答案", Toast.LENGTH_SHORT).show();
				return;
			   }
			      configData = new Common();
				  // Progress map for this category: question number to 1 for solved or 2 for
				  // answered wrong.
				  configData.Read_My_Save(this, Common.CATALOG[Class_No -1]);
				  HashMap<Integer,Integer> save_data = configData.getMy_Save();
				  Boolean error = true;
		    	  // Accepted answers are split on '|', escaped because split takes a regex; a
		    	  // match must be exact and is case-sensitive.
		    	  String[] answer_info= question_answer_info.split("\\|");
		    	  for (String info :answer_info)
		    	  {
		    		  Log.d("answer_info", "answer_info|" + info);
		    		  if (info.equals(name))
		    		  {
		    			 error = false;
		    			 Toast.makeText(getApplicationContext(), "恭喜您答对了！", Toast.LENGTH_SHORT).show();
		    			 // Coins of Common.My_Money_Reduction_Count[0] are added only when the
		    			 // question is not already stored as 1, so solving it again pays nothing.
		    			 if ((save_data.containsKey(question_id))&&(save_data.get(question_id) == 1))
		    			 {
		    			 }
		    			 else
		    			 {
		    				Common.Save_Setting(this, "My_Money", Common.Read_Setting(this, "My_Money") + Common.My_Money_Reduction_Count[0]);
		    				my_money_is_Visibility = 1;
		    			 }
		    			
		    			 // Records the question as solved and saves the map before opening the end
		    			 // screen.
		    			 configData.addMy_Save(question_id, 1);
		    			 configData.Write_My_Save(this, Common.CATALOG[Class_No -1]);
		    			 Intent intent = new Intent(this, EndFromSettings.class);
		    			 intent.putExtra("Class_No",Class_No);
		    			 intent.putExtra("QuestionId",question_id);
		    			 intent.putExtra("My_Money_Is_Visibility",my_money_is_Visibility);
		    			 startActivity(intent);
		    			 break;
		    		  }
		    	  }
		    	  if (error)
		    	  {
		    		  // A question already stored as solved keeps its 1; otherwise the miss is
		    		  // stored as 2.
		    		  if ((save_data.containsKey(question_id))&&(save_data.get(question_id) == 1))
		    		  {
		    		  }
		    		  else
		    		  {
		    		    configData.addMy_Save(question_id, 2);
		    		    configData.Write_My_Save(this, Common.CATALOG[Class_No -1]);
		    		  }
		    		  error_number += 1;
		    		  // Letter questions wait 10 s per miss up to the sixth (60 s), then 60 s;
		    		  // type 1 waits 20, 40 and 60 s, then 60 s; type 2 always waits 60 s. For
		    		  // example, the third letter miss waits 30 s.
		    		  if (Common.QUESTION_TYPE[0].equals(question_type))
		    		  {
		    			 if ( error_number <= 6 )
		    			 {
		    			  Error_wait(error_number*10);
		    			 }
		    			 else
		    			 {
		    			  Error_wait(60);
		    			 }
		    		  }
		    		  else if (Common.QUESTION_TYPE[1].equals(question_type))
		    		  {
		    			 if ( error_number <= 3 )
		    			 {
		    			  Error_wait(error_number*20);
		    			 }
		    			 else
		    			 {
		    			  Error_wait(60);
		    			 }
		    		  }
		    		  else if (Common.QUESTION_TYPE[2].equals(question_type))
		    		  {
		    			  Error_wait(60);
		    		  }
		    		  Toast.makeText(getApplicationContext(), "答题错误", Toast.LENGTH_SHORT).show();
		    	  }
		     }
	}
	/**
	 * Marks questions solved in bulk for the current category, 1-20 when Class_No is at most 4 and
	 * otherwise 1-10, then saves.
	 */
	public void but_setup1(View v)
	{
		configData = new Common();
		configData.Read_My_Save(this, Common.CATALOG[Class_No -1]);
		if (Class_No <= 4)
		{
		  for (int ii=1 ; ii<=20 ; ii++){
			  Log.d("ii", "ii|" + ii);
			configData.addMy_Save(ii, 1);
		  }
		}
		else
		{
		      for (int i=1 ; i<=10 ; i++){
			     configData.addMy_Save(i, 1);
		      }
		}
		configData.Write_My_Save(this, Common.CATALOG[Class_No -1]);
		Toast.makeText(getApplicationContext(), "设置成功阶段一", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Marks 21-40 solved when Class_No is at most 4; for other categories the map is read and
	 * written back unchanged.
	 */
	public void but_setup2(View v)
	{
		configData = new Common();
		configData.Read_My_Save(this, Common.CATALOG[Class_No -1]);
		if (Class_No <= 4 )
		{
		  for (int i=21 ; i<=40 ; i++){
			 configData.addMy_Save(i, 1);
		  }
		}
		configData.Write_My_Save(this, Common.CATALOG[Class_No -1]);
		Toast.makeText(getApplicationContext(), "设置成功阶段二", Toast.LENGTH_SHORT).show();
	}
	/**
	 * Starts a penalty of time seconds: stores it in the static counter shared with Relieve, turns
	 * the answer red and posts the tick.
	 */
	public void Error_wait(int time)
	{
		Common.error_penalty_time = time;
		formal_name.setTextColor(Color.RED);
		handler.post(runnable);
	}
	
	Handler handler = new Handler();
	/**
	 * Tick that runs once a second. It reschedules itself first, then either shows the remaining
	 * seconds with tag "relieve", or at zero or below restores the submit button and stops. The
	 * decrement follows the label, so a 30 s penalty shows 30 down to 1, resets on the next tick
	 * and leaves the counter at -1.
	 */
	Runnable runnable = new Runnable()
	{
	    @Override
	    public void run()
	    {
	    	handler.postDelayed(this, 1000);
	    	if (Common.error_penalty_time <= 0)
	    	{  
	    	  
	          formal_name.setTextColor(Color.WHITE); 
	    	  but_submit.setText("提交");
	    	  but_submit.setTag("submit");
	    	  but_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.question_btn));
	    	  // Also removes the postDelayed queued at the top of this same run, which ends the
	    	  // loop.
	    	  handler.removeCallbacks(runnable);
	    	  
	    	}
	    	else
	    	{
	    		but_submit.setTag("relieve");
	    		but_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.question_submit_grey));
	    		but_submit.setText("等待(" + Common.error_penalty_time +"s)");
	    	}
	    	Common.error_penalty_time--;
	    }
	};

	@Override
	public void onDestroy()
	{
		// A tick still posted would keep this screen alive and count down beside the next one's.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	public void but_Friend_help(View v) {
        final UMSocialService mController = UMServiceFactory.getUMSocialService("myshare");
          
        // Strips the listed platforms from the shared "myshare" controller's config, then offers
        // only QQ and WeChat.
        mController.getConfig().removePlatform( SHARE_MEDIA.GOOGLEPLUS, SHARE_MEDIA.GENERIC, SHARE_MEDIA.SMS, SHARE_MEDIA.EMAIL, 
        		SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.RENREN, SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,
        		SHARE_MEDIA.TENCENT, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.FACEBOOK, SHARE_MEDIA.TWITTER, SHARE_MEDIA.LAIWANG, SHARE_MEDIA.LAIWANG_DYNAMIC, 
        		SHARE_MEDIA.YIXIN, SHARE_MEDIA.YIXIN_CIRCLE, SHARE_MEDIA.INSTAGRAM, SHARE_MEDIA.PINTEREST, SHARE_MEDIA.EVERNOTE, SHARE_MEDIA.POCKET,
        		SHARE_MEDIA.LINKEDIN, SHARE_MEDIA.FOURSQUARE, SHARE_MEDIA.YNOTE);
        mController.getConfig().setPlatforms(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN);  
    	// Captures the screen, then loads sdcard/myshare.png as the image used by every share
    	// content below.
    	ScreenShot.shoot(QuestionActivity.instance); 
    	UMImage localImage = new UMImage(this, BitmapFactory.decodeFile("sdcard/myshare.png"));
        // The plain image and each platform's content object are handed to the controller in turn
        // before openShare shows the panel.
        mController.setShareMedia(localImage);

    	// 添加qq好友
        String appId = "YOUR_QQ_APP_ID";
        String appKey = "YOUR_QQ_APP_KEY";
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, appId, appKey);
        qqSsoHandler.addToSocialSDK();
        
        // 添加微信平台
        String appID = "YOUR_WEIXIN_APP_ID";
        String appSecret = "YOUR_WEIXIN_APP_SECRET";
        UMWXHandler wxHandler = new UMWXHandler(this,appID,appSecret);
        wxHandler.setTitle("帮我看看这个是什么？");//分享标题
        wxHandler.addToSocialSDK();
        
        // 增加微信朋友圈
        CircleShareContent wxCircleMedia = new CircleShareContent();
        wxCircleMedia.setShareImage(localImage);
        wxCircleMedia.setTitle("【你猜你猜】");
        mController.setShareMedia(wxCircleMedia);
        
        // 设置qq分享内容
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareImage(localImage);
        mController.setShareMedia(qqShareContent);
     
        // 设置qq空间分享内容
        QZoneShareContent qzone = new QZoneShareContent();
        qzone.setShareContent("你猜你猜");
        qzone.setTitle("求助，帮看看这个选什么");
        qzone.setShareImage(localImage);
        mController.setShareMedia(qzone);

        mController.openShare(this, false);

	}
}
