/*
 * Shows six numbered asset images in views imge_1 to imge_6 and offers buttons back to the main
 * screen and to the SDK's comment page. It also reports resume and pause to the analytics SDK.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

public class SupplementActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 取消标题
		setContentView(R.layout.activity_supplement);	
		
		for (int i=1; i<=6; i++){
			// Each view id is looked up by name, so the layout must declare imge_1 through imge_6.
			int id = getResources().getIdentifier("imge_"+i, "id", 
					 Common.Package_name); 
			Bitmap image = Common.getImageFromAssetsFile(this, "qiuxueming/"+i+".jpg");	
			ImageView question_imge = (ImageView) findViewById(id);
			question_imge.setImageBitmap(image);
		}
		
		FontManager.changeFonts(FontManager.getContentView(this), this);
	}
	public void but_main(View v)
	{
		finish();
		Intent intent = new Intent();
		intent.setClass( this, MainActivity.class );
		// CLEAR_TOP closes the screens above an existing MainActivity in the task rather than
		// stacking a new one on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	public void but_comment(View v) {
		  UMSocialService controller = UMServiceFactory.getUMSocialService(
		  "com.umeng.comment");
		  controller.openComment(this, false);
		}
	
	  @Override
	  public void onResume() {
		    super.onResume();
		    MobclickAgent.onResume(this);
		  }

		  	@Override
		  	public void onPause() {
		 	    super.onPause();
		 	    MobclickAgent.onPause(this);
		 	}
}
