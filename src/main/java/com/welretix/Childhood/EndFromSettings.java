/*
 * Shows the explanation card for one answered question as a window-sized activity. The card text
 * comes from the question's explain.txt asset, and a row shows the player's coin count. A share
 * button takes a screenshot of the question screen and opens the share panel. The "next" button
 * chooses whether to go to the index, the main screen or the following question. onCreate reads
 * the extras first: Class_No and question_id pick both the question-list entry and the asset
 * folder, so they must be set before any text is loaded.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;

import java.util.HashMap;
import java.util.Map;

public class EndFromSettings extends Activity{
	private LinearLayout layout;
	/**
	 * Class_No and question_id keep their default of 1 only when the intent carries no extras
	 * bundle.
	 */
	private int Class_No = 1;
	private int question_id = 1;
	private TextView end_title;
	private TextView end_alias;
	private TextView end_distribution;
	private TextView end_briefing;
	private LinearLayout my_money_linear;
	private TextView my_money;
	private String question_list_info = "";
	private String[] text_list;
	/**
	 * Only the value 1 shows the coin row. Without extras it stays 0, so the row is hidden.
	 */
	private int my_money_is_Visibility;
    Map<String, SHARE_MEDIA> mPlatformsMap = new HashMap<String, SHARE_MEDIA>();     
    /**
     * A single share controller, keyed "myshare", is used by both the listener registration and
     * the share button below.
     */
    UMSocialService mController = UMServiceFactory.getUMSocialService("myshare");
    SocializeListeners.SnsPostListener mShareListener =new SocializeListeners.SnsPostListener() {
    	@Override  
        public void onStart() {  
  
        } 
	
	
        // The share SDK reports the result as a status code. 200 shows the success toast, and any
        // other value shows the failure text with that code appended.
        @Override  
        public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {  
            String showText = "";
            if(stCode == 200){  
                showText = "分享成功";  
            }else{  
                showText = "分享失败 : error code : " + stCode;  
            }  
      Toast.makeText(EndFromSettings.this, showText, Toast.LENGTH_SHORT).show();  
        }  
    };
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end_dialog_from_settings);
		// Sets the window to full width and content height, so the card fills the screen width
		// without covering the full height.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		FontManager.changeFonts(FontManager.getContentView(this), this);
		//取出答案表中的题库索引号
		Bundle putvalues = this.getIntent().getExtras(); 
		if(putvalues != null){
			Class_No = putvalues.getInt("Class_No");
			question_id = putvalues.getInt("QuestionId");
			my_money_is_Visibility = putvalues.getInt("My_Money_Is_Visibility");
		}
		
		//提取问题库
		question_list_info = Common.question_list.get(question_id);
		
		//布局，监听
		layout = (LinearLayout)findViewById(R.id.end_layout2);
		// The card itself takes clicks and only shows a hint. Because of that, taps on the card
		// never reach onTouchEvent, which is what closes the activity.
		layout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Toast.makeText(EndFromSettings.this.getApplicationContext(), "提示：点击窗口外部关闭窗口！",
						Toast.LENGTH_SHORT).show();
			}
		});
		
		//将题目数据读入到数组中
		text_list = Common.getTextFromAssetsFile(this,Common.CATALOG[Class_No - 1]+ "/" + question_list_info + "/explain.txt")
				.split("\\\r\\\n");
		
		//分配组件给变量
		end_title = (TextView) findViewById(R.id.end_title);
		end_alias = (TextView) findViewById(R.id.end_alias);
		end_distribution = (TextView) findViewById(R.id.end_distribution);
		end_briefing = (TextView) findViewById(R.id.end_briefing);
		
		//在主屏幕中添加内容
		if(text_list.length >= 8){
			end_title.setText(text_list[4].substring(4, text_list[4].length()));
			end_alias.setText(text_list[5]);
			end_distribution.setText(text_list[6]);
			end_briefing.setText(Html.fromHtml(text_list[7]));
		}
		//我的金币
		my_money_linear = (LinearLayout)findViewById(R.id.my_money_linear);
		my_money = (TextView) findViewById(R.id.my_money);
		// The coin count is read from the stored "My_Money" setting each time the card is built.
		// The "+1" is part of the fixed label text.
		if(my_money_is_Visibility == 1){
			my_money_linear.setVisibility(LinearLayout.VISIBLE);
			my_money.setText("金币+1" + "      "+ "我的金币：" + Common.Read_Setting(this, "My_Money"));
		} else{
			my_money_linear.setVisibility(LinearLayout.GONE);
		}
		
		// The listener is registered once per onCreate, before any share can start, so the result
		// of every share from this screen raises a toast.
		mController.registerListener(mShareListener);
		Button fenxiang = (Button) findViewById(R.id.but_share);
		// Resets and screenshots the question activity through its static instance, so that
		// activity must still exist when this button is pressed. The image shared afterwards is
		// decoded from sdcard/myshare.png.
		fenxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QuestionActivity.instance.but_reset(v);
				ScreenShot.shoot(QuestionActivity.instance);// 调用截屏方法
			   
			    // 需要删除的平台
			    mController.getConfig().removePlatform( SHARE_MEDIA.GOOGLEPLUS, SHARE_MEDIA.GENERIC,
			    		SHARE_MEDIA.SMS,SHARE_MEDIA.EMAIL,SHARE_MEDIA.SINA, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, 
			    		SHARE_MEDIA.RENREN, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.TENCENT
			    		,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.FACEBOOK,SHARE_MEDIA.TWITTER,SHARE_MEDIA.LAIWANG
			    		,SHARE_MEDIA.LAIWANG_DYNAMIC,SHARE_MEDIA.YIXIN,SHARE_MEDIA.YIXIN_CIRCLE,SHARE_MEDIA.INSTAGRAM
			    		,SHARE_MEDIA.PINTEREST,SHARE_MEDIA.EVERNOTE,SHARE_MEDIA.POCKET,SHARE_MEDIA.LINKEDIN
			    		,SHARE_MEDIA.FOURSQUARE,SHARE_MEDIA.YNOTE);
	
			    // 设置添加平台
			    mController.getConfig().setPlatforms(  SHARE_MEDIA.SINA,  SHARE_MEDIA.WEIXIN_CIRCLE,  SHARE_MEDIA.GENERIC, SHARE_MEDIA.RENREN,SHARE_MEDIA.DOUBAN );
			    String sharetitle = "《你猜你猜》简单答题小游戏。猜猜看这个是什么。http://www.app-download.example/Childhood.apk?c=#mp.weixin.qq.com";
			    // Sets the plain text that goes with the share. The platform list set just above
			    // decides which targets the panel offers.
			    mController.setShareContent(sharetitle);
			    //建立分享的图片
			    UMImage localImage = new UMImage(EndFromSettings.this, BitmapFactory.decodeFile("sdcard/myshare.png"));
				mController.setShareMedia(localImage);
				
			    String appID = "YOUR_WEIXIN_APP_ID";
			    String appKey = "YOUR_WEIXIN_APP_KEY";
				
				// 支持微信朋友圈
				UMWXHandler wxCircleHandler = new UMWXHandler(EndFromSettings.this,appID,appKey);
				// Turning on setToCircle makes this handler target the circle (moments) feed
				// rather than one-to-one chat before it is added to the SDK.
				wxCircleHandler.setToCircle(true);
				wxCircleHandler.addToSocialSDK();
				
				// 朋友圈分享内容
				CircleShareContent circleMedia = new CircleShareContent();
				circleMedia.setTitle("你猜你猜");
				circleMedia.setShareImage(localImage);
				
				// Passes the circle content, with the same screenshot image, to the controller
				// after the plain image. Both are set before openShare displays the panel.
				mController.setShareMedia(circleMedia);				
				
				mController.openShare(EndFromSettings.this, false);  
			  
			}  
		});
	}
	
	//重写窗口聚焦方法
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
	}
	
	/**
	 * Any touch that reaches the activity closes it, which covers touches on the area outside the
	 * card.
	 */
	public boolean onTouchEvent(MotionEvent event){
		finish();
		return true;
	}
	
	public void but_Supplement(View v){
		Toast.makeText(getApplicationContext(), "补充敬请期待",
				Toast.LENGTH_SHORT).show();
	}
	//按钮触发，下一题
	public void but_next_question(View v){
		// The branches are checked in order, so the first match wins. For example, with Class_No 5
		// on the list's last question, the index opens with the back stack cleared, even when a
		// grade branch would also match.
		if (Class_No >= 5 && question_id == Common.question_list.size()){
			Intent intent = new Intent(); 
			intent.setClass(EndFromSettings.this,IndexActivity.class); 
			intent.putExtra("Class_No",Class_No);
			intent.putExtra("Current_Item", 1); 
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}else if(Common.question_grade == 1 && question_id == 20){
			Intent intent = new Intent(); 
			intent.setClass(EndFromSettings.this,IndexActivity.class); 
			intent.putExtra("Class_No",Class_No);
			intent.putExtra("Current_Item", 1); 
			startActivity(intent);
		}else if(Common.question_grade == 2 && question_id == 40){
			Intent intent = new Intent(); 
			intent.setClass(EndFromSettings.this,IndexActivity.class); 
			intent.putExtra("Class_No",Class_No);
			intent.putExtra("Current_Item", 2); 
			startActivity(intent);
		}else if(question_id == 50){
			Intent intent = new Intent();
			intent.setClass(EndFromSettings.this, MainActivity.class);
			startActivity(intent);
		}else{
			// In every other case the same class reopens at question_id + 1. CLEAR_TOP reuses any
			// QuestionActivity already in the stack, for example going from question 7 to question
			// 8.
			Intent intent = new Intent(); 
			intent.setClass(EndFromSettings.this,QuestionActivity.class); 
			intent.putExtra("Class_No", Class_No); 
			intent.putExtra("QuestionId", question_id + 1); 
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

}
