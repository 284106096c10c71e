/*
 * Dialog screen opened during a penalty countdown. The player can pay 10 coins to clear the wait
 * held in the static Common.error_penalty_time, or just close it.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public class Relieve extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.relieve_dialog);
		FontManager.changeFonts(FontManager.getContentView(this), this);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	  return true;
	}
	
	public void exitbutton1(View v)
	{  finish();	
	}
	public void exitbutton0(View v)
	{  
		if (Common.error_penalty_time >= 1)
		{
		   if (Common.Read_Setting(this, "My_Money") >= 10)
		   {
		      Common.error_penalty_time = 0;
		      Common.Save_Setting(this, "My_Money", Common.Read_Setting(this, "My_Money") - 10);
		   }
		   else
		   {
			   Toast.makeText(getApplicationContext(), "您的金币不够！", Toast.LENGTH_SHORT).show();
		   }
		}
		finish();
	}
}
