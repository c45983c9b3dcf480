package pelvabex.admin.quickrvisit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.EncriptPIN;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.RandomString;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.UrlList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterUserActivity extends ActionBarActivity
{
	String disclaimerText; 
	/**
	 * Static handle to the live activity, set in onStart and cleared in onDestroy. instance()
	 * exposes it so code outside the activity can call mobileVerified; it is null before the first
	 * onStart and after the holder is destroyed.
	 */
	private static RegisterUserActivity inst;
	
	GetIMEINumber getIMEINumber;
	Button submitbtn;
	TextView errorSubmit;
	EditText editTextMoble;
	EditText editTextName;
	EditText editTextPIN1r;
	EditText editTextPIN2r;
	EditText editTextPIN3r;
	EditText editTextPIN4r;
	
	EditText editTextPINR1;
	EditText editTextPINR2;
	EditText editTextPINR3;
	EditText editTextPINR4;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	CommonUtilsActivity utilsActivity;
	private PackageInfo pInfo;
	/**
	 * Countdown length for the SMS wait: 90 * 1000 = 90000 ms, ticking every 1000 ms, so the
	 * screen counts down from about 90 seconds to 0.
	 */
	private final long startTime = 90 * 1000;
	private final long interval = 1 * 1000;
	/**
	 * Created only in startWaitForSMS; mobileVerified cancels it when the expected string arrives.
	 */
	private RegistrationCountDownTimer countDownTimer;
	/**
	 * Snapshot of the form taken on each submit click. The background registration task and
	 * continueRegistration read these values rather than the EditTexts, so later edits to the
	 * boxes do not affect a request already started.
	 */
	String mobile="";
	String name="";
	String pin1="";
	String pin2="";
	String pin3="";
	String pin4="";
	APPURLS appurls = new APPURLS();
	EncriptPIN encriptPIN = new EncriptPIN(); 
	/**
	 * Version code of the disclaimer text, set by DisclaimerAsyncTask and sent back by
	 * SendDiclaimerDetails when the user agrees.
	 */
	String verCode;
	/**
	 * Milliseconds elapsed in the current countdown, written on each tick and only logged.
	 */
	private long timeElapsed = 0;
	/**
	 * True from startWaitForSMS until the timer finishes or a matching SMS cancels it.
	 */
	private boolean timerHasStarted = false;
	
	/**
	 * Returns the activity registered in onStart, or null when none is live.
	 */
	public static RegisterUserActivity instance() 
	{
    	return inst;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registartion);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Registration");
		actionBar.setHomeButtonEnabled(true);
		// The action bar is configured and then hidden, so none of these settings are visible on
		// this screen.
		actionBar.hide();
		
	  	getIMEINumber = new GetIMEINumber(RegisterUserActivity.this);
		submitbtn = (Button)findViewById(R.id.submitbtn);
		errorSubmit = (TextView)findViewById(R.id.txtsubmitError);
		
		
		editTextPIN1r= (EditText)findViewById(R.id.editTextPIN1r);
		editTextPIN2r= (EditText)findViewById(R.id.editTextPIN2r);
		editTextPIN3r= (EditText)findViewById(R.id.editTextPIN3r);
		editTextPIN4r= (EditText)findViewById(R.id.editTextPIN4r);
		
		editTextPINR1= (EditText)findViewById(R.id.editTextPINR1);
		editTextPINR2= (EditText)findViewById(R.id.editTextPINR2);
		editTextPINR3= (EditText)findViewById(R.id.editTextPINR3);
		editTextPINR4= (EditText)findViewById(R.id.editTextPINR4);
		
		editTextName = (EditText)findViewById(R.id.editTextName);
		editTextMoble = (EditText)findViewById(R.id.editTextMobile);
		errorSubmit.setText("");
		
		dbHelper = new DBHelper();
		dbHelperPro = new DBHelperPro();
		dbHelperPro.alterUserShalimarTable();
		utilsActivity = new CommonUtilsActivity(this);
		// Package info for this app supplies the versionName sent with the disclaimer acceptance.
		// If the lookup fails, pInfo stays null and the failure is only logged.
		try {
	        pInfo = this.getApplicationContext().getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
	        }
	        
	        catch(Exception e)
	        {
	            Log.d("Exception", e.toString());
	        }
		
		
		// Enter moves focus from the name field to the mobile field, and so does a key release
		// once the name holds exactly 10 characters. Returning false leaves the event unconsumed,
		// so the EditText still handles the key itself.
		editTextName.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if (keyCode == KeyEvent.KEYCODE_ENTER)
				{
					editTextMoble.requestFocus();
				 }
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextName.getText().length()==10)
			    		{
		    			editTextMoble.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		// This is the same hand-off, from the mobile field to the first PIN box. It happens on
		// Enter, or on key release once ten characters are present.
		editTextMoble.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if (keyCode == KeyEvent.KEYCODE_ENTER)
				{
					editTextPIN1r.requestFocus();
				 }
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextMoble.getText().length()==10)
			    		{
		    			editTextPIN1r.requestFocus();
			    		}
		    	}
				return false;
			}
		});
		
		
		// The eight PIN boxes form a chain that ends at the submit button. Each hop happens on key
		// release once the current box holds one character, and returning false lets the character
		// still be inserted.
		editTextPIN1r.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPIN1r.getText().length()==1)
			    		{
		    			editTextPIN2r.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPIN2r.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPIN2r.getText().length()==1)
			    		{
		    			editTextPIN3r.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		
		editTextPIN3r.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPIN3r.getText().length()==1)
			    		{
		    			editTextPIN4r.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPIN4r.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPIN4r.getText().length()==1)
			    		{
		    			editTextPINR1.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPINR1.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPINR1.getText().length()==1)
			    		{
		    			editTextPINR2.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPINR2.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPINR2.getText().length()==1)
			    		{
		    			editTextPINR3.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPINR3.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPINR3.getText().length()==1)
			    		{
		    			editTextPINR4.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		editTextPINR4.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				if(e.getAction() == KeyEvent.ACTION_UP)
		    	{
		    		if(editTextPINR4.getText().length()==1)
			    		{
		    			submitbtn.requestFocus();
			    		}
		    	}
				
				return false;
			}
		});
		
		
		
		// Text watchers repeat the same focus chain on every text change, which also covers soft
		// keyboards that insert text without delivering key events. A box cleared back to empty
		// does not move focus.
		editTextPIN1r.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPIN1r.getText().length()==1)
	    		{
	    			editTextPIN2r.requestFocus();
	    		}
			}
        });
		
		
		editTextPIN2r.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPIN2r.getText().length()==1)
	    		{
	    			editTextPIN3r.requestFocus();
	    		}
			}
        });
		
		editTextPIN3r.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPIN3r.getText().length()==1)
	    		{
	    			editTextPIN4r.requestFocus();
	    		}
			}
        });
		
		
		editTextPIN4r.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPIN4r.getText().length()==1)
	    		{
	    			editTextPINR1.requestFocus();
	    		}
			}
        });
		
		editTextPINR1.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPINR1.getText().length()==1)
	    		{
	    			editTextPINR2.requestFocus();
	    		}
			}
        });
		
		editTextPINR2.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPINR2.getText().length()==1)
	    		{
	    			editTextPINR3.requestFocus();
	    		}
			}
        });
		
		editTextPINR3.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPINR3.getText().length()==1)
	    		{
	    			editTextPINR4.requestFocus();
	    		}
			}
        });
		
		editTextPINR4.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void afterTextChanged(Editable s) {
				}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
				}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				if(editTextPINR4.getText().length()==1)
	    		{
	    			submitbtn.requestFocus();
	    		}
			}
        });
		
		// Validation runs as an else-if chain, so only the first failing check is reported. The
		// form values are copied into fields first so the background task later sends exactly what
		// was submitted.
		submitbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				try
				{
				submitbtn.setVisibility(View.VISIBLE);
				name = editTextName.getText().toString();
				mobile = editTextMoble.getText().toString();
				pin1 = editTextPIN1r.getText().toString();
				pin2 = editTextPIN2r.getText().toString();
				pin3 = editTextPIN3r.getText().toString();
				pin4 = editTextPIN4r.getText().toString();
				
				String pinR1 = editTextPINR1.getText().toString();
				String pinR2 = editTextPINR2.getText().toString();
				String pinR3 = editTextPINR3.getText().toString();
				String pinR4 = editTextPINR4.getText().toString();
				
				
				if(name.length()==0)
				{
					errorSubmit.setText("Name field required.");
					editTextName.requestFocus();
				}
				else if(mobile.length()==0)
				{
					errorSubmit.setText("Mobile field required.");
					editTextMoble.requestFocus();
				}
				else if(!PhoneNumberUtils.isGlobalPhoneNumber(mobile))
				{
					editTextMoble.setText("");
					editTextMoble.requestFocus();
					errorSubmit.setText("Mobile number not valid.");
				}
				else if(pin1.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				else if(pin2.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
				
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				else if(pin3.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
					
				}
				else if(pin4.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				
				else if(pinR1.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
				
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				else if(pinR2.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				else if(pinR3.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
					
				}
				else if(pinR4.length()==0)
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					errorSubmit.setText("Pin number not valid.");
					editTextPIN1r.requestFocus();
				}
				else if(!pin1.contentEquals(pinR1))
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
				
					editTextPIN1r.requestFocus();
					errorSubmit.setText("Pin Mismatch");
				}
				else if(!pin2.contentEquals(pinR2))
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					editTextPIN1r.requestFocus();
					errorSubmit.setText("Pin Mismatch");
				}
				else if(!pin3.contentEquals(pinR3))
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					editTextPIN1r.requestFocus();
					errorSubmit.setText("Pin Mismatch");
				}
				else if(!pin4.contentEquals(pinR4))
				{
					editTextPIN1r.setText("");
					editTextPIN2r.setText("");
					editTextPIN3r.setText("");
					editTextPIN4r.setText("");
					
					editTextPINR1.setText("");
					editTextPINR2.setText("");
					editTextPINR3.setText("");
					editTextPINR4.setText("");
					
					editTextPIN1r.requestFocus();
					errorSubmit.setText("Pin Mismatch");
				}
			
				else
				{
					// Connectivity is tested only after every check passes. The registration is
					// then posted by SendDetailsToserver, and its reply is handled in
					// continueRegistration.
					if(isOnline())
					{
						errorSubmit.setText("Network Available.");
						try{
							
							  new SendDetailsToserver().execute();
						    }
						    catch(Exception e)
						    {
						    	System.out.println("Exception"+e);
								errorSubmit.setText("Please try after sometime.");
								submitbtn.setVisibility(View.VISIBLE);
						    }
					}
					else
					{
						errorSubmit.setText("Please connect to network.");
						submitbtn.setVisibility(View.VISIBLE);
					}
				}
				
				} 
				catch (Exception e) {
					errorSubmit.setText("Please try after sometime.");
					submitbtn.setVisibility(View.VISIBLE);
				}
			}
		});
		// The disclaimer is fetched only when a network is present at creation; when offline, no
		// disclaimer dialog appears.
		if(isOnline())
		{
			new DisclaimerAsyncTask().execute();
		}
	}

    /**
     * Shows the disclaimer with its version code in bold above it, both rendered from HTML; the
     * "\n" joining them is treated as whitespace by the HTML parser, so the <br> supplies the line
     * break. The dialog cannot be dismissed by back or by outside taps, so the user must choose a
     * button.
     */
    public void disclaimerAlert(String vercode, String disclaimer)
	{
		AlertDialog.Builder alertDialog2=null; 
	
		alertDialog2 = new AlertDialog.Builder(RegisterUserActivity.this);
	
		alertDialog2.setTitle(Html.fromHtml("<font color='#A0522D'><b>Disclaimer</b></font><br>"));
		alertDialog2.setCancelable(false);
		
		String msg1 ="<font color='#191970'><b>"+vercode+"</b></font><br>";
		alertDialog2.setMessage(Html.fromHtml(msg1+"\n"+disclaimer));
		
		alertDialog2.setCancelable(false);
		// Agreement needs a network. When online, the dialog closes and SendDiclaimerDetails posts
		// the acceptance; when offline, the exit dialog appears instead.
		alertDialog2.setPositiveButton("Agreed",  new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				
				if(isOnline())
				{
					dialog.cancel();	
					new SendDiclaimerDetails().execute();
				}
				else
				{
					CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "You need internet connection for registration, please turn on internet connection and then try again.");
				}
				
			}
		});
		// Disagreement ends the whole app process, not just this screen.
		alertDialog2.setNegativeButton("Disagreed",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				Toast.makeText(RegisterUserActivity.this, "Disagreed", Toast.LENGTH_SHORT).show();
				
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
				dialog.cancel();
				
			}
		});

		//Showing the alert dialog
		alertDialog2.show();
	}
    
    /**
     * True only when an active network exists and reports connected; a missing active network
     * counts as offline.
     */
    protected boolean isOnline() 
	{
        ConnectivityManager cm =
            (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        else {
            return false;
        }
	}
	
	/**
	 * Fetches the disclaimer JSON. doInBackground returns an empty string on any exception, and
	 * onPostExecute treats that like a null reply and shows the exit dialog.
	 */
	public class DisclaimerAsyncTask extends AsyncTask<Void,Void,String>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(Void... arg0) 
		{
			String jsonStr="";
			try
			{
			String url = appurls.getDisclaimerURL();
			ServiceHandler sh = new ServiceHandler();
			jsonStr = sh.makeServiceCall(url, 1);
			}
			catch(Exception e)
			{
				System.out.println("Exception DisclaimerAsyncTask : "+e);
			}
			return jsonStr;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if(result == null || result.equals(""))
			{
				CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
				
			}
			else
			{
				
				try {
						JSONObject jsonObj = new JSONObject(result);
						String entity = jsonObj.getString("Message").trim();
						boolean isSuccess = jsonObj.getBoolean("IsSuccess");
							// The dialog appears only when IsSuccess is true, Message contains
							// "Success", and the first Entity item has non-empty VerCode and
							// Disclaimer; if either value is empty, nothing is shown. Every other
							// failure leads to the exit dialog, including a missing key, an empty
							// Entity array, or bad JSON.
							if(isSuccess)
							{
								if(entity.contains("Success"))
								{
				   				    JSONArray peopele = jsonObj.getJSONArray("Entity");
				   				    JSONObject jsonObject = peopele.getJSONObject(0);
				   				    verCode = jsonObject.getString("VerCode");
				   				    String disclaimer = jsonObject.getString("Disclaimer");
				   				 
				   				    if(verCode!=null && !verCode.equals("") && disclaimer!=null && !disclaimer.equals(""))
				   				    {
				   					 disclaimerAlert(verCode,disclaimer);
				   				    }
								}
								else
								{
									CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
								}
							}
							else
							{
								CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
							}
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
				}
				
			}
		}
		
	}

	@Override
	public void onStart() 
	{
		super.onStart(); 
		// Registers this instance for instance() each time the activity starts.
		inst = this;
	}
	
	@Override
	protected void onDestroy()
	{
		// Cleared only if it still points here, so destroying an older instance does not drop a
		// newer one's registration.
		if (inst == this)
		{
			inst = null;
		}
		super.onDestroy();
	}
	
	
	/**
	 * Entry point for verification results. A status of 1 resubmits the registration at once.
	 * Otherwise the trimmed message must equal the current UrlList.waitString exactly; on a match,
	 * the countdown stops and the registration is sent again.
	 */
	public void mobileVerified(String smsMessage,int status)
	{
			System.out.println(" >>>>>>>>>>>>>>>> Received to Acme "+smsMessage);
			if(status==1)
			{
				new SendDetailsToserver().execute();
			}
			else if(smsMessage.trim().compareTo(UrlList.waitString)==0)
			{
				countDownTimer.cancel();
				errorSubmit.setText("");
				timerHasStarted = false;
				if(isOnline())
				{
					errorSubmit.setText("Network Available.");
					try{
						
						  // The wait string is replaced before sending, so a repeated delivery of
						  // the same SMS no longer matches and the registration is not posted
						  // twice.
						  UrlList.waitString ="Canceled";
						  new SendDetailsToserver().execute();
						
					    }
					    catch(Exception e)
					    {
					    	errorSubmit.setText("Could not connect to server. Please try after some time.");
							submitbtn.setVisibility(View.VISIBLE);
					    }
				}
				else
				{
					errorSubmit.setText("Please connect to network.");
					submitbtn.setVisibility(View.VISIBLE);
				}
			}
			
			
		}
	
	 /**
	  * Posts the registration as a URL built by APPURLS from the device IMEI, brand, model,
	  * mobile, name and encrypted PIN. The reply body is kept in jsonStr, which is set to null on
	  * any failure. That value is passed to continueRegistration on the UI thread.
	  */
	 private class SendDetailsToserver extends AsyncTask<Void, Void, Void> 
	    {
		 String jsonStr="";
		 
		@Override
		protected void onPreExecute()
		{
			errorSubmit.setText("Connecting to server.");
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try
			{
			
			String urlok = appurls.getREGISTRATION(getIMEINumber.getIMEIno(), getmobilemodel(), getmobilemodelnumber(), mobile, name, encriptPIN.getEncriptedPIN(pin1, pin2, pin3, pin4));
			
			System.out.println(">>>>>>>>>>>>>>Registration request prepared");
		    HttpClient httpclient = new DefaultHttpClient();
	        HttpPost httpPost = new HttpPost(urlok);
	        HttpResponse httpResponse;
		   
			httpResponse = httpclient.execute(httpPost);
			jsonStr = EntityUtils.toString(httpResponse.getEntity());
			httpclient.getConnectionManager().shutdown();
			}
			catch(Exception e)
			{ 
				System.out.println("Exception regi"+e);
				jsonStr = null;
			}
			
			return null;
		}
		
		
		 @Override
		protected void onPostExecute(Void result) {
			errorSubmit.setText("Waiting for response.");
			 super.onPostExecute(result);
			 
			 continueRegistration(jsonStr);
		}
	    }
	 
	/**
	 * Device model with spaces replaced by hyphens; for example, "A B 5" becomes "A-B-5".
	 */
	private String getmobilemodelnumber() 
	{
		String modelnumber = android.os.Build.MODEL.replace(" ", "-");
		return modelnumber;
	}

	
	/**
	 * Device brand with the same space-to-hyphen replacement as the model.
	 */
	private String getmobilemodel() 
	{
		String modelname = Build.BRAND.replace(" ", "-");
		return modelname;
	}

	

	/**
	 * Counts down the SMS wait and shows the remaining seconds. The constructor also sets "Please
	 * wait..." on the status line when the timer is created.
	 */
	public class RegistrationCountDownTimer extends CountDownTimer 
	{

		public RegistrationCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
			errorSubmit.setText("Please wait...");
			
		}

		/**
		 * Expiry without a matching SMS clears the mobile field, refocuses it, and reports the
		 * number as not verified.
		 */
		@Override
		public void onFinish() 
		{
			timerHasStarted = false;
			editTextMoble.setText("");
			editTextMoble.requestFocus();
			errorSubmit.setText("Mobile number not verified.");
			submitbtn.setVisibility(View.VISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) 
		{
			// With 90000 ms in total and 61000 ms left, elapsed is 29000 ms (29 s) and the status
			// shows 61.
			timeElapsed = startTime - millisUntilFinished;
			System.out.println(" >>>>>>>>>>>>>>>> " + String.valueOf(timeElapsed/1000));
			errorSubmit.setText("Waiting to receive SMS : " + String.valueOf(millisUntilFinished/1000));
		}
	}
	
	/**
	 * Starts a fresh timer on each call and marks the wait as running; it is called when PushSMS
	 * finishes.
	 */
	private void startWaitForSMS()
	{
		System.out.println(" >>>>>>>>>>>>>>>> " + String.valueOf(startTime/1000));
		countDownTimer = new RegistrationCountDownTimer(startTime, interval);
		countDownTimer.start();
		timerHasStarted = true;
	}
	
	/**
	 * Builds a one-time verification string from "SPL" plus RandomString output and stores it in
	 * UrlList.waitString. mobileVerified later compares incoming messages against this value.
	 */
	private String generateString()
	{
		RandomString randomString = new RandomString(10);
		String waitString = "SPL"+randomString.nextString();
		UrlList.waitString = waitString;
		System.out.println(" >> ..........Waiting String generated");
		return waitString;
	}
	
	/**
	 * Generates the wait string, asks the SMS endpoint from APPURLS to send it to the entered
	 * mobile number, and logs the reply.
	 */
	private class PushSMS extends AsyncTask<Void, Void, Void> 
    {
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}
		
		@Override
		protected Void doInBackground(Void... arg0) 
		{
			try
			{
				String stringtext = generateString();
				errorSubmit.setText("Network Available.");
                System.out.println(">>>>>>>>>>>>>>Sending verification SMS");     
                String url = appurls.getBULKSMS(mobile,stringtext);
        		ServiceHandler sh = new ServiceHandler();
        		String jsonStr = sh.makeServiceCall(url, 1);
        		
        		if (jsonStr != null) 
        		{
        			System.out.println(">>>>>>>>>>>>>>"+jsonStr);
        		} 
        		else 
        		{
        			System.out.println(">>>>>>>>>>>>>>>>>>Couldn't get any data from the url");
        		}
			}
			catch(Exception e)
			{ 
				System.out.println(">>>>>>>>>>>>>>>>>>Exception push sms : "+ e);
				errorSubmit.setText("Please try after sometime.");
			}
			
			return null;
		}
		
		
		 @Override
		protected void onPostExecute(Void result) 
		 {
			 super.onPostExecute(result);
			 // The countdown starts whether or not the SMS request succeeded.
			 startWaitForSMS();
		}
	 }
	/**
	 * Interprets the registration reply with substring tests on its trimmed Message, and the first
	 * match wins. "Invalid User" shows a notice to contact HR. "Unsuccessful" and any unrecognised
	 * message are shown as sent. "Success" or "Already Registered" saves the user from the first
	 * Entity item. The tests are case-sensitive, so "Unsuccessful" never matches the "Success"
	 * test.
	 */
	private void continueRegistration(String jsonStr)
	{
		
		try
		{
		
		System.out.println(">>>>>>>>>>>>>>"+jsonStr);
		
		// The raw reply is shown first and then replaced by one of the branches below; if the JSON
		// cannot be parsed, this raw text stays on screen.
		errorSubmit.setText(jsonStr);
		if (jsonStr!=null) 
		{
		    try 
		    {
    			JSONObject jsonObj = new JSONObject(jsonStr);
    			String entity = jsonObj.getString("Message").trim();
    				
    			if(entity.contains("Invalid User"))
    			{
    				String text = "Your mobile number is not updated, Please contact to HR.";
    				errorSubmit.setText(text);
    			}
    			else if(entity.contains("Unsuccessful"))
    			{
    				errorSubmit.setText(entity);
    			}
    			else if(entity.contains("Success")||entity.contains("Already Registered"))
    			{
    				JSONArray peopele = jsonObj.getJSONArray("Entity");
   				    JSONObject jsonObject = peopele.getJSONObject(0);
   				    String loginName = jsonObject.getString("LoginName");
   				    String userId = jsonObject.getString("UserId");
    				
   				    // The locally stored PIN is the four digits joined, so 1,2,3,4 gives "1234",
   				    // while the server request carried the value from getEncriptedPIN.
   				    saveUserToLocal(name,mobile,pin1+pin2+pin3+pin4,loginName,userId);
    			}
    			else
    			{
    				errorSubmit.setText(entity);
    			}
    				
    		} catch (JSONException e) {

    			e.printStackTrace();
    		}
		  
			submitbtn.setVisibility(View.VISIBLE);
    		
		} 
		else 
		{
			// A null reply means the POST in SendDetailsToserver threw.
			submitbtn.setVisibility(View.VISIBLE);
			errorSubmit.setText("Could not connect to server. Please try after some time.");
		}
		
		}
		catch(Exception e)
		{ 
			submitbtn.setVisibility(View.VISIBLE);
			errorSubmit.setText("Could not connect to server. Please try after some time.");
		}
	 
	}
	 
	 /**
	  * Inserts the user through a new DBHelperPro. On success it marks the disclaimer status,
	  * resets the wait string so late SMS messages no longer match, opens LoginActivity, and
	  * finishes so that back does not return here. On failure the form stays open for a retry.
	  */
	 private void saveUserToLocal(String username ,String usermobile ,String userpin,String loginname,String userid)
	 {
		 DBHelperPro dbHelperPro = new DBHelperPro();
		 Boolean res = dbHelperPro.addUserNew(username, usermobile, userpin, loginname, userid);
		 if(res)
		 {
			 // the first login records the disclaimer under the user's LoginName
			 dbHelperPro.updateDisclaimerStatus("1");
			 System.out.println(" >>>>>>>>>>>>>>>> User Inserted to local."+username);
			 UrlList.waitString = "Canceled";
			 Intent mainIntent = new Intent(this, LoginActivity.class);
			 startActivity(mainIntent);
	         finish();
		 }
		 else
		 {
		 
			errorSubmit.setText("Please Try Again.");
	        System.out.println(" >>>>>>>>>>>>>>>> some error in User Insertion.");
			
		 }
	 }
	 
	 @Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Resetting the wait string stops a pending SMS from matching after the user leaves.
		UrlList.waitString = "Canceled";
		finish();
	}
	 
	 /**
	  * Posts the disclaimer acceptance as JSON behind a non-cancelable progress dialog. The JSON
	  * holds the IMEI, an empty LoginName, the verCode from DisclaimerAsyncTask, and the app
	  * versionName.
	  */
	 private class SendDiclaimerDetails extends AsyncTask<Void, Void, String> 
	    {
			ProgressDialog dialog = new ProgressDialog(RegisterUserActivity.this);
			public SendDiclaimerDetails() {
			}
			
			String jsonStr="";
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				dialog.setTitle("Please wait...");
				dialog.setCancelable(false);				
				dialog.show();
			}

			@Override
			protected String doInBackground(Void... arg0) 
			{
				// Any failure here, including a null pInfo, leaves jsonStr as "". onPostExecute
				// cannot parse that and answers with the exit dialog.
				try 
				{
					JSONObject user = new JSONObject();
					user.put("ImeiNo", getIMEINumber.getIMEIno());
					user.put("LoginName", "");
					user.put("VerCode",verCode);
					user.put("AppVerCode",pInfo.versionName);
					
					Log.d("json", user.toString());
					
					APPURLS appurls = new APPURLS();
					JSONPOST jsonpost = new JSONPOST(appurls.postDisclaimerDetailsURL(),user.toString());
					
					jsonStr = jsonpost.postToServer();
					Log.d("jsonresponse", jsonStr);
				}
				catch (Exception e) 
				{
					System.out.println("Exception DisclaimerDetails"+e);
				}
				
				return jsonStr;
			}
			
			@Override
			protected void onPostExecute(String result) 
			{
				
				super.onPostExecute(result);
				if (dialog.isShowing()) 
				{
					dialog.cancel();
				}
				
				// The exit dialog appears only for an empty OrderNum, a missing key, or
				// unparseable JSON. A non-empty OrderNum just closes the progress dialog and
				// leaves the registration form open.
				if(jsonStr!=null)
				{
					try 
					{
					
						JSONObject jsonObj = new JSONObject(jsonStr);
						String ordernum = jsonObj.getString("OrderNum");
						
							if(ordernum!=null && ordernum.equals(""))
							{
								
								CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
								
							}
							
							
					} 
					catch (JSONException e)
					{
						e.printStackTrace();
						CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
					}
				}
				else
				{
					
					CommonUtilsActivity.dialogForExit(RegisterUserActivity.this, "Please try again after some time");
					
				}
				
				
				
			}
	    }

	
	
}
