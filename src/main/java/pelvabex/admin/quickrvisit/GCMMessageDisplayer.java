/*
 * Shows the last received push message, read from UrlList.GCMMessageReceived, on a portrait-only
 * screen and marks the session active. Tapping the close image opens SyncActivity and finishes
 * this screen.
 */
package pelvabex.admin.quickrvisit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

public class GCMMessageDisplayer extends Activity {

	TextView textViewMessage;
	ImageView imgbothoutstanddetailsclose;
	DBHelper dbHelper;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.activity_gcm_message);
		// A session value of 1 stops screens that check UrlList.session == 0, such as the dealer
		// order list, from finishing themselves.
		UrlList.session =1;
		dbHelper = new DBHelper();
		textViewMessage = (TextView)findViewById(R.id.textViewMessage);
		textViewMessage.setText(UrlList.GCMMessageReceived);
		imgbothoutstanddetailsclose=(ImageView)findViewById(R.id.imgbothoutstanddetailsclose);
		imgbothoutstanddetailsclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	        	// The flag is set again on close so the session is still marked active when
	        	// SyncActivity starts.
	        	UrlList.session =1;      	
	            Intent mainIntent = new Intent(GCMMessageDisplayer.this,SyncActivity.class);
	            GCMMessageDisplayer.this.startActivity(mainIntent);
	            GCMMessageDisplayer.this.finish();	
	        }
		});
		
		
	
	}	
	
	protected void onResume() 
	{		  
		super.onResume();
		System.out.println("OnResume....@SelectOrderTypePlaceOrder");
	}
	
}
