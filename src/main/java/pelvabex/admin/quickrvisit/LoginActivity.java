/*
 * Runs the PIN login screen, plus a few startup steps that come first. onCreate sends a user with
 * no stored account to registration; otherwise it copies the SQLite file into private storage,
 * loads the stored user into Variables.user and, when the disclaimer flag is set, fetches and
 * shows the disclaimer. The four one-digit PIN boxes move focus forward as they fill, and the
 * login button compares their digits with the stored PIN. The background tasks share the
 * activity's fields: DisclaimerAsyncTask sets verCode, which SendDiclaimerDetails later posts, and
 * UrlList.session records whether the user passed the PIN check.
 */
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
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state shared by onCreate, the dialogs and the inner AsyncTasks; appurls supplies the
 * server URLs that the tasks call.
 */
public class LoginActivity extends ActionBarActivity {
	EditText editTextPIN1, editTextPIN2, editTextPIN3, editTextPIN4;
	TextView textViewForgotPIN,textViewError;
	Button buttonLogin;
	APPURLS appurls=new APPURLS();
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	
	CommonUtilsActivity utilsActivity;
	/**
	 * Version string sent by SendVersion and written to the local record when the server answers
	 * with success.
	 */
	String versioncurrent="1.0";
	PackageInfo pInfo;
	
	
	/**
	 * Set by DisclaimerAsyncTask from the server reply; verCode is read later by
	 * SendDiclaimerDetails, so the disclaimer fetch must finish before the agreement is posted.
	 */
	String disclaimerText,verCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Login");
		actionBar.setHomeButtonEnabled(true);
		actionBar.hide();
		
		dbHelper=new DBHelper();
		dbHelperPro=new DBHelperPro();
		utilsActivity=new CommonUtilsActivity(this);
		
		
		// Without a registered user there is no PIN to check, so the screen hands off to
		// registration and returns before any view or listener is set up.
		if(!dbHelper.isUserExist())
		{
			Intent mainIntent = new Intent(LoginActivity.this,RegisterUserActivity.class);
			LoginActivity.this.startActivity(mainIntent);
			LoginActivity.this.finish();
			return;
		}
		
		
        
        //export sqlite to app private storage starts here
        try {    
            // Copies the database file into the app's files directory as QuikrVisitBackup.sqlite,
            // but only when that directory is writable and the source file exists; any failure is
            // printed and login carries on.
            File sd = getFilesDir();
            Environment.getDataDirectory();

            if (sd.canWrite()) {
                String currentDBPath = "/data/data/" + getPackageName() + "/PelvabexSFA/pelvabex_db_dummy.sqlite";
                String backupDBPath  = "QuikrVisitBackup.sqlite";
                File currentDB = new File(currentDBPath);
                File backupDB = new File(sd, backupDBPath);
                
                if (currentDB.exists()) {
                    @SuppressWarnings("resource")
					FileChannel src = new FileInputStream(currentDB).getChannel();
                    try {
                        @SuppressWarnings("resource")
                        FileChannel dst = new FileOutputStream(backupDB).getChannel();
                        try {
                            // Transfers the whole source channel from position 0, and the nested
                            // finally blocks close both channels even if the copy throws.
                            dst.transferFrom(src, 0, src.size());
                        } finally {
                            dst.close();
                        }
                    } finally {
                        src.close();
                    }
                }
            }
        } catch (Exception e) {

        	System.out.println("Exception in generating databse"+e);

        }
        //export sqlite to app private storage ends here
        
        
    	Variables.user=dbHelper.getUser();
    	
    	
    	// While the disclaimer flag is set, an online start fetches the disclaimer text and an
    	// offline start shows the exit dialog.
    	if(dbHelperPro.getDisclaimerStatus()){
    		if (isOnline()) {
    			new DisclaimerAsyncTask().execute();
    		}else{
    			CommonUtilsActivity.dialogForExit(LoginActivity.this,"You need internet connection, please turn on internet connection and then try again.");
    		}
    	}
		
		
    	
    	try {
			// pInfo supplies AppVerCode for the disclaimer post; if this lookup fails, pInfo stays
			// null and the error is only logged.
			pInfo = getApplicationContext().getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
		} catch (Exception e) {
			Log.d("Exception", e.toString());
		}
        
        // Resets the session marker so that nothing counts as logged in until the PIN matches.
        UrlList.session=0;
        
		editTextPIN1=(EditText)findViewById(R.id.editTextPIN1);
		editTextPIN2=(EditText)findViewById(R.id.editTextPIN2);
		editTextPIN3=(EditText)findViewById(R.id.editTextPIN3);
		editTextPIN4=(EditText)findViewById(R.id.editTextPIN4);
		
		textViewError=(TextView)findViewById(R.id.textViewError);
		textViewForgotPIN=(TextView)findViewById(R.id.textViewForgotPIN);
		buttonLogin=(Button)findViewById(R.id.loginbtn);
		// The forgot-PIN link starts out visible, and its click handler hides it so the SMS
		// request cannot be sent twice while one is running.
		textViewForgotPIN.setVisibility(View.VISIBLE);
		editTextPIN1.setFocusable(true);
		editTextPIN1.requestFocus();

		textViewForgotPIN.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			try{
				textViewForgotPIN.setVisibility(View.GONE);
				textViewError.setVisibility(View.VISIBLE);
				textViewError.setText("Please wait.");
				new PushSMS().execute();
			} catch (Exception e) {
					textViewError.setText("Please try after sometime.");
				}}
				});

		textViewError.setVisibility(View.GONE);
		editTextPIN1.setFocusable(true);
		// Each PIN box has both a key listener and a text watcher that move focus to the next box
		// once it holds one character, so the advance happens whichever way the digit arrives; the
		// fourth box hands focus to the login button.
		editTextPIN1.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP && editTextPIN1.getText().length()==1) {
					editTextPIN2.requestFocus();
				}
				return false;
			}
		});
		
		editTextPIN2.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP && editTextPIN2.getText().length()==1) {
					editTextPIN3.requestFocus();
				}
				return false;
			}
		});
		
		editTextPIN3.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP && editTextPIN3.getText().length()==1) {
					editTextPIN4.requestFocus();
				}
				return false;
			}
		});
		
		editTextPIN4.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				if (keyEvent.getAction() == KeyEvent.ACTION_UP && editTextPIN4.getText().length()==1) {
					buttonLogin.requestFocus();
				}
				return false;
			}
		});
		
		editTextPIN1.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (editTextPIN1.getText().length()==1) {
					editTextPIN2.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		
		editTextPIN2.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (editTextPIN2.getText().length()==1) {
					editTextPIN3.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		
		
		editTextPIN3.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (editTextPIN3.getText().length()==1) {
					editTextPIN4.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		
		editTextPIN4.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (editTextPIN4.getText().length()==1) {
					buttonLogin.requestFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
			
		});
		
		
		
		// The button joins the four boxes into one string and checks the boxes in order; the first
		// empty one shows the error, clears every box and returns focus to the first.
		buttonLogin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				String newcode=editTextPIN1.getText().toString()+editTextPIN2.getText().toString()+editTextPIN3.getText().toString()+editTextPIN4.getText().toString();
				if (editTextPIN1.getText().toString().length()==0) {
					textViewError.setVisibility(View.VISIBLE);
					resetEditText();
					editTextPIN1.requestFocus();
				} else if (editTextPIN2.getText().toString().length()==0) {
					textViewError.setVisibility(View.VISIBLE);
					resetEditText();
					editTextPIN1.requestFocus();
				}else if (editTextPIN3.getText().toString().length()==0) {
					textViewError.setVisibility(View.VISIBLE);
					resetEditText();
					editTextPIN1.requestFocus();
				}else if (editTextPIN4.getText().toString().length()==0) {
					textViewError.setVisibility(View.VISIBLE);
					resetEditText();
					editTextPIN1.requestFocus();
				}else{
					
					
					
					// Both sides are compared as integers, so entered digits "0123" and a stored
					// PIN "0123" both parse to 123 and match. A match clears the boxes, sets
					// session to 1 and opens the dashboard; a mismatch shows the error and clears
					// the boxes.
					int verify = Integer.parseInt(newcode);
					int code=Integer.parseInt(Variables.user.getPin().toString());
					if (code==verify) {
						resetEditText();
						textViewError.setVisibility(View.GONE);
						UrlList.session=1;
						startDashboard();
					}else{
						textViewError.setVisibility(View.VISIBLE);
						resetEditText();
						editTextPIN1.requestFocus();
					}
					
					
					
					
				}
			}});
		// Logs the Login event each time the screen is created, either to the server or to the
		// offline table.
		sendTransactionLog();
		
		
	}
	
	
	
	/**
	 * Shows the version code in bold above the disclaimer text. The dialog cannot be cancelled, so
	 * the user has to pick one of the two buttons.
	 */
	public void disclaimerAlert(String vercode,String disclaimer){
		 AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(LoginActivity.this);
		 alertDialog2.setTitle(Html.fromHtml("<font color='#A0522D'><b>Disclaimer</b></font><br>"));
		 alertDialog2.setCancelable(false);
		 String msg1 ="<font color='#191970'><b>"+vercode+"</b></font><br>";
		 alertDialog2.setMessage(Html.fromHtml(msg1+"\n"+disclaimer));
		 alertDialog2.setCancelable(false);
			alertDialog2.setPositiveButton("Agreed", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Agreeing needs a connection: when online it closes the dialog and posts the
					// acceptance, and when offline it shows the exit dialog instead.
					if (isOnline()) {
						dialog.cancel();
						new SendDiclaimerDetails().execute();
					}else{
						CommonUtilsActivity.dialogForExit(LoginActivity.this,"You need internet connection for registration, please turn on internet connection and then try again.");
					}
					
				}
			});
			alertDialog2.setNegativeButton("Disagreed", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(LoginActivity.this, "Disagreed", Toast.LENGTH_SHORT).show();
					// Disagreeing shows a toast and then kills the app's own process.
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
					dialog.cancel();
				}
			});
			// Showing Alert Message
			alertDialog2.show();
	 }
	
	
	/**
	 * Sends the log immediately when a network is available and otherwise stores it through
	 * DBHelperPro so that it can be sent later; both paths use the same IMEI, module name and
	 * timestamp format.
	 */
	public void  sendTransactionLog(){
		String module="Login";
		GetIMEINumber getIMEINumber = new GetIMEINumber(LoginActivity.this);
    	String ImeiNo = getIMEINumber.getIMEIno();
		DBHelperPro dbHelperPro=new DBHelperPro();
		
    	if(isOnline()){
    		new SendTransactionLogAsyncTask(module, ImeiNo,getTimeNowFormated()).execute();
		}else{
			dbHelperPro.addOfflineTransactionLog(ImeiNo, module,getTimeNowFormated());
		}
		
	}
	
	
	/**
	 * Builds a timestamp such as "2000-01-31 14:05:09" in the device's default time zone.
	 */
	private String getTimeNowFormated() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
   }
	
	
	
	private String getTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
   }
	
	
	private void resetEditText(){
		editTextPIN1.setText("");
		editTextPIN2.setText("");
		editTextPIN3.setText("");
		editTextPIN4.setText("");
	
	}
	
	
	/**
	 * Stores the division code in UrlList before the dashboard opens, then finishes this screen so
	 * that Back does not return to the PIN entry.
	 */
	private void startDashboard(){
		UrlList.choosenDivision=dbHelper.getDivisionCode();
		Intent mainIntent = new Intent(LoginActivity.this,DashBoardActivity.class);
		mainIntent.putExtra("dashboard", "1");
		LoginActivity.this.startActivity(mainIntent);
		LoginActivity.this.finish();
	}
	
	/**
	 * Counts the device as online only when an active network exists and reports itself connected.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Leaving by Back clears the session marker along with closing the screen.
	 */
	public void onBackPressed()
	   {
		super.onBackPressed();
		
		UrlList.session=0;
		finish();
		
	   }
	
	
	
	protected void onResume() {
	    super.onResume();
	    System.out.println("OnResume....@Login Activity");
	    
	}
	

    /**
     * Called only after the SMS request got a non-null response.
     */
    private void startWaitForSMS(){
		   
		   textViewError.setText("PIN has been sent to registered mobile number.");
	   }

	
	/**
	 * Requests an SMS carrying the stored PIN to the stored mobile number. Any exception leaves
	 * sent false, and onPostExecute then shows the forgot-PIN link again with a retry message.
	 */
	private class PushSMS extends AsyncTask<Void, Void, Void> {
		private boolean sent = false;

		private PushSMS() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
		     try {
						String url=appurls.getBULKSMS(Variables.user.getMobile().toString(),Variables.user.getPin().toString());
					    // The request counts as sent when makeServiceCall returns anything other
					    // than null.
					    sent = new ServiceHandler().makeServiceCall(url, 1) != null;

						
					
				} catch (Exception e) {
					System.out.println(">>>>>>>>>>>>>>>>>>Exception push sms");
				}
			 
		
			 
			 return null;
		 }

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (sent) {
				startWaitForSMS();
			} else {
				textViewForgotPIN.setVisibility(View.VISIBLE);
				textViewError.setText("Please try after sometime.");
			}
		}
	}
	
	
	
	/**
	 * Posts the user's acceptance of the disclaimer as JSON built from the IMEI, the employee
	 * code, the disclaimer's verCode and the app's version name. A progress dialog that cannot be
	 * cancelled blocks the screen until the reply arrives.
	 */
	private class SendDiclaimerDetails extends AsyncTask<Void, Void, String> {
		ProgressDialog dialog = new ProgressDialog(LoginActivity.this);
		String jsonStr="";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.setTitle("Please wait...");
			dialog.setCancelable(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			try {
				Variables.userHrmsDetails=dbHelperPro.checkUserId();
				GetIMEINumber getIMEINumber = new GetIMEINumber(LoginActivity.this);
				
				JSONObject user = new JSONObject();
				
				user.put("ImeiNo", getIMEINumber.getIMEIno());
				user.put("LoginName", Variables.userHrmsDetails.getEmpcode());
				user.put("VerCode", verCode);
				user.put("AppVerCode", pInfo.versionName);
				
				
			    Log.d("json",user.toString());
				APPURLS appurls=new APPURLS();
				JSONPOST jsonpost=new JSONPOST(appurls.postDisclaimerDetailsURL(),user.toString());
				// The reply is kept in the jsonStr field, and onPostExecute reads that field
				// rather than the value returned by doInBackground.
				jsonStr=jsonpost.postToServer();
				Log.d("jsonresponse",jsonStr);
			} catch (Exception e) {
				System.out.println("Exception DisclaimerDetails"+e);
				return jsonStr;
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Dismiss the progress dialog
			if (dialog.isShowing()){
				dialog.cancel();
			}

			if(jsonStr!=null){	
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String ordernum = jsonObj.getString("OrderNum");
					// A non-empty OrderNum sets the disclaimer status to "0", so later starts skip
					// the disclaimer; an empty OrderNum shows the retry-and-exit dialog, and a
					// reply without OrderNum is only printed.
					if (!(ordernum!=null && ordernum.equals(""))) {
						dbHelperPro.updateDisclaimerStatus("0");
					}else{
						CommonUtilsActivity.dialogForExit(LoginActivity.this,"Please try again after some time");
					}
					
				}
				catch (JSONException e){
					e.printStackTrace();
					}
			}else{
				CommonUtilsActivity.dialogForExit(LoginActivity.this,"Please try again after some time");
			}
		}
	}

		
	
	/**
	 * Fetches the current disclaimer. It returns "" when the call throws and null when the service
	 * returns null, and onPostExecute treats both the same way.
	 */
	public class DisclaimerAsyncTask extends AsyncTask<Void, Void, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(Void... arg0) {
			String jsonStr="";
			try {
				String url = appurls.getDisclaimerURL();
				// Making a request to url and getting response
			    jsonStr = new ServiceHandler().makeServiceCall(url, 1);
				
				if (jsonStr != null) {
					System.out.println("Response" + jsonStr);
				} else {
					System.out.println("Response: Couldn't get any data from the url");
				}

			} catch (Exception e) {
				System.out.println("Exception DisclaimerAsyncTask : " + e);
			}
			return jsonStr;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// With no reply, the user is sent to the exit dialog, because login cannot go on until
			// the disclaimer is handled.
			if(result == null || result.equals("")){
				CommonUtilsActivity.dialogForExit(LoginActivity.this,"Please try again after some time");
			}else{	
				try {
					JSONObject jsonObj = new JSONObject(result);
					String entity = jsonObj.getString("Message").trim();
					boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					// The dialog appears only when IsSuccess is true, Message contains "Success",
					// and the first Entity element has both a non-empty VerCode and a non-empty
					// Disclaimer; otherwise nothing is shown.
					if (isSuccess && entity.contains("Success")) {
						JSONArray array = jsonObj.getJSONArray("Entity");
						JSONObject jsonObject = array.getJSONObject(0);
						verCode = jsonObject.getString("VerCode");
						String disclaimer=jsonObject.getString("Disclaimer");
						disclaimerText=disclaimer;
						if (verCode != null && !verCode.equals("")
								&& disclaimer != null && !disclaimer.equals("")) {
							disclaimerAlert(verCode, disclaimer);
						}
					}
				}
				catch (JSONException e){
					e.printStackTrace();
					}
			}
		}
	}

	
	/************ version check starts *******************/
	private class SendVersion extends AsyncTask<Void, Void, Void> {

		/**
		 * Posts the IMEI and versioncurrent. A reply whose Message contains "Success" stores that
		 * version against the user locally, and onPostExecute opens the dashboard whatever the
		 * outcome.
		 */
		private SendVersion() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			
		     try {
		    	    GetIMEINumber getIMEINumber = new GetIMEINumber(LoginActivity.this);
					try {
						if(isOnline()){
							String urlok=appurls.sendVersion(getIMEINumber.getIMEIno(),versioncurrent);
							System.out.println(">>>>>>>>>>>>>>"+urlok);
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(urlok);
							HttpResponse httpEntity = httpclient.execute(httpPost);
							String jsonStr = EntityUtils.toString(httpEntity.getEntity());
							httpclient.getConnectionManager().shutdown();
							System.out.print("Response sendVersion :  "+ jsonStr);
							
							// A reply containing "Unsuccessful" is not parsed at all, which leaves
							// the local version unchanged.
							if(jsonStr!=null && !jsonStr.contains("Unsuccessful")){
								try {
									JSONObject jsonObj = new JSONObject(jsonStr);
									String entity = jsonObj.getString("Message");
									if(entity.contains("Success")){ 
										System.out.println(">>Received Success Update to local ");
										dbHelper.updateVersion(Variables.user.getId(),versioncurrent);
									}
								}
								catch (JSONException e){
									e.printStackTrace();
									}
							}
							
						}

					} catch (Exception e) {
						System.out.print("Exception in SyncMaster doInBackground: "+e);
					} 
			} catch (Exception e) {
					System.out.println(">>>>>>>>>>>>>>>>>>Exception send version");
				}	 
			return null;
		 }

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			startDashboard();
		}
	}
	
	//****** version check ends *****************
	
}
