/*
 * Shows the purchase dialog and applies fonts through FontManager on create. It consumes every
 * touch and offers two handlers: one simply closes the dialog, the other credits coins to the
 * stored balance, then closes.
 */
package com.welretix.Childhood;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

public class Buy extends Activity {    
		private LinearLayout layout; 
        @Override  
        protected void onCreate(Bundle savedInstanceState) {  
            super.onCreate(savedInstanceState);
            setContentView(R.layout.buy_dialog);
            FontManager.changeFonts(FontManager.getContentView(this), this);
        } 
     @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true marks every touch on this activity as handled.
        return true;
    }
        
     public void exitbutton1(View v) {    
    		 finish();
    		
    	}	 
     public void exitbutton0(View v) {    
    		 // Reads the current "My_Money" int, adds 100 and writes it back, so a balance of 0
    		 // (also the default when unset) becomes 100.
    		 Common.Save_Setting(this, "My_Money", Common.Read_Setting(this, "My_Money") + 100);
    		 Toast.makeText(getApplicationContext(),"购买成功",            Toast.LENGTH_SHORT).show();
     		finish();
    		
    	}	   

    

    

}
