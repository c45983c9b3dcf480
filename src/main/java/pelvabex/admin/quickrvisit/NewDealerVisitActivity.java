/*
 * Collects a new dealer visit form, makes sure a usable location reading exists, stores the visit
 * through DBHelper and posts it as JSON to the server, with an optional cropped photo sent as
 * Base64. The location listeners started in onCreate, onResume, the submit click and the refresh
 * paths all write the same lat and lng fields and the static UrlList.lat, UrlList.lng and
 * UrlList.latlngS. Submit validates the form, then ShowAlertBox checks the location and falls back
 * to the autoRefreshLatLngnew polling task. ShowAlertBoxAfterRefresh builds the NewDealerVisit and
 * either saves and uploads it or, when offline, offers Submit Later. SendNewDealerDetailsToserver
 * posts in the background, and continueNewDealerUpload turns the reply into one of the numbered
 * dialogs, while photo capture runs camera or gallery and then crop through request codes 1, 2 and
 * 3.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.cropimage.CropImage;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GPSTracker;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.NewDealerVisit;
import pelvabex.admin.quickrvisit.utils.TakePictureUtils;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in instance fields shared by the click handlers, the dialogs and both
 * AsyncTask inner classes; for example the upload task reads dealerid, and the refresh task writes
 * lat and lng from its background thread.
 */
public class NewDealerVisitActivity extends ActionBarActivity {
	EditText edittext_name, edittext_address,edittext_proprietors_name,edittext_phone,
	edittext_email,edittext_other_comp,edittext_feedback,edittext_turnover,
	edittext_expectedbiz;
	/**
	 * Snapshot of the form, taken on each submit click. ShowAlertBoxAfterRefresh builds the visit
	 * from these fields, not from the EditTexts, so text edited while the confirm dialogs are open
	 * is not included; competitorslist is filled by getCompetrorsDetails.
	 */
	String name = "", address = "",proprietors_name="",phone="",email="",competitorslist="",
			feedback="",turnover="",expectedbiz="";
	/**
	 * Row id returned by dbHelper.addnewDealerVisit; the upload task loads the pending visit with
	 * it and continueNewDealerUpload passes it to updateDealerVisit. It stays 0 until the first
	 * save.
	 */
	long dealerid=0;
	CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6;
	/**
	 * ORDERID keeps the order number from a confirmed reply, or "" after a failed one; MSG keeps
	 * the last Message the server sent.
	 */
	String ORDERID="",MSG="";	
	
	/**
	 * Coordinates as decimal strings, written by every location callback and by the refresh task;
	 * they are null until the first write, which the checks in ShowAlertBox test for.
	 */
	String lat,lng,source;
	DBHelper dbHelper;
	Button submitorder;
	LinearLayout layout_other_comp;
	TextView errorsubmitorder;
	GPSTracker gps;
	GetCurrentLocation mListen;
	GetIMEINumber getIMEINumber;
	ImageView ivUploadAttachment, ivDeleteImage;
	/**
	 * bitmapImage holds the last decoded crop shown in the preview; isAttachment turns true once a
	 * crop result is decoded.
	 */
	Bitmap bitmapImage;
	boolean isAttachment=false;
	/**
	 * Built when Proceed is pressed; the Submit Later button of dialog 3 stores this same object,
	 * so dialog 3 depends on Proceed having built it first.
	 */
	NewDealerVisit newDealerVisit;
	private String selectedImagePathBase64 = "";
	private String imageFileName = "";
	
   /**
    * Null gives false; otherwise the whole text must match the platform e-mail pattern, because
    * matches() tests the full input rather than a part of it.
    */
   public static final boolean isValidEmail(CharSequence target) {
		if (target == null) {
		return false;
		} else {
		return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
		}
   /**
    * Same shape as isValidEmail with Patterns.PHONE. The submit handler adds a 10 to 12 character
    * length check after this, so a five-digit string such as "12345" that matches here is still
    * rejected there.
    */
   public static final boolean isValidPhone(CharSequence target) {
		if (target == null) {
		return false;
		} else {
		return Patterns.PHONE.matcher(target).matches();
		}
		}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_dealervisit);
		// Keeps the soft keyboard closed when the form first opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){
    		finish();
    		return;
    	}

		// Created before any listener, since the upload task reads getIMEINumber for ImeiNo and
		// every location path uses mListen.
		getIMEINumber = new GetIMEINumber(this);
		mListen= new GetCurrentLocation(this);

		// Prompts for location settings before listening; a callback that delivers a null location
		// raises the same prompt again.
		mListen.displayLocationSettingsRequest(this);

		// A callback with a location writes the coordinates both to this activity and to the
		// static UrlList fields, plus the provider name in UrlList.latlngS, which the refresh
		// checks treat as the sign of a real reading.
		mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
			public void onLocationChanged(final Location location) {
				if (location == null) {
					mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
				} else {
					double latitude = location.getLatitude();
					double longitude = location.getLongitude();
					UrlList.lat = String.valueOf(latitude);
					lat = String.valueOf(latitude);
					UrlList.lng = String.valueOf(longitude);
					lng = String.valueOf(longitude);
					UrlList.latlngS = location.getProvider();
				}

			}
		});

			//Action Bar

			ActionBar actionBar = getSupportActionBar();
			// Home is enabled so onOptionsItemSelected receives android.R.id.home, which stops
			// location updates and returns to the dashboard.
			actionBar.setDisplayShowHomeEnabled(true);

			actionBar.setTitle(" Customer Visit");
			// show Back button on ToolBar

			actionBar.setHomeButtonEnabled(true); 

			//Action Bar End
			dbHelper = new DBHelper();
			submitorder= (Button) findViewById(R.id.submitorder);
			edittext_name=(EditText) findViewById(R.id.edittext_name);
			edittext_address=(EditText)findViewById(R.id.edittext_address);
			edittext_proprietors_name=(EditText)findViewById(R.id.edittext_proprietors_name);
			edittext_phone=(EditText)findViewById(R.id.edittext_phone);
			edittext_email=(EditText)findViewById(R.id.edittext_email);
			checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
			checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
			checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
			checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
			checkBox5 = (CheckBox) findViewById(R.id.checkBox5);
			checkBox6 = (CheckBox) findViewById(R.id.checkBox6);
			layout_other_comp=(LinearLayout) findViewById(R.id.layout_other_comp);
			edittext_other_comp= (EditText)findViewById(R.id.edittext_other_comp);
			edittext_feedback=(EditText) findViewById(R.id.edittext_feedback);
			edittext_turnover=(EditText) findViewById(R.id.edittext_turnover);
			edittext_expectedbiz=(EditText) findViewById(R.id.edittext_expected);
			errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);
			ivUploadAttachment=(ImageView) findViewById(R.id.iv_cam);
			ivDeleteImage=(ImageView) findViewById(R.id.iv_delete_image);
			// The other-competitor input stays hidden until checkBox6 is ticked.
			layout_other_comp.setVisibility(View.GONE);
			
			submitorder.setClickable(true);
			// Toggling checkBox6 shows or hides the free-text field and clears it in both cases,
			// so earlier text is not carried over when the field reopens.
			checkBox6.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	if (checkBox6.isChecked()) {
	            		layout_other_comp.setVisibility(View.VISIBLE);
	            		edittext_other_comp.setText("");
	            	}else{
	            		layout_other_comp.setVisibility(View.GONE);
	            		edittext_other_comp.setText("");
	            	}
	            }
	        });
			
			
			/**************************** Submit button - Start **********************************/
			submitorder.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	// Location updates are restarted on every submit so the confirm dialogs judge
	            	// the latest values the listener has written.
	            	mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);

	            	mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
	            		public void onLocationChanged(final Location location) {
	            			if (location == null) {
	            				mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
	            			} else {
	            				double latitude = location.getLatitude();
	            				double longitude = location.getLongitude();
	            				UrlList.lat = String.valueOf(latitude);
	            				lat = String.valueOf(latitude);
	            				UrlList.lng = String.valueOf(longitude);
	            				lng = String.valueOf(longitude);
	            				UrlList.latlngS = location.getProvider();
	            			}

	            		}
	            	});
	  		
	            	// The snapshot fields are cleared before re-reading; turnover and expectedbiz
	            	// are not cleared here but are overwritten just below.
	            	name = "";
	            	address = "";
	            	proprietors_name="";
	            	phone="";
	            	email="";
		  		competitorslist="";
		  		feedback="";
	            	errorsubmitorder.setText("");
	            	name = edittext_name.getText().toString();
	            	address = edittext_address.getText().toString();
	            	proprietors_name=edittext_proprietors_name.getText().toString();
	            	phone=edittext_phone.getText().toString();
	            	email=edittext_email.getText().toString();
	            	feedback=edittext_feedback.getText().toString();
	            	turnover=edittext_turnover.getText().toString();
	            	expectedbiz=edittext_expectedbiz.getText().toString();
	            	
	            	// Checks stop at the first failure and its message goes to errorsubmitorder,
	            	// in this order: name, address, proprietor, phone present, phone pattern,
	            	// phone length 10 to 12 characters, competitor details, feedback. Email,
	            	// turnover and expected business may be left empty. Example: "98765432101234"
	            	// matches the phone pattern but has 14 characters, so the final else shows
	            	// Enter Valid Phone Number.
	            	if (name.length() == 0) {
	            		errorsubmitorder.setText("Enter Customer Name");
					} else if (address.length() == 0) {
						errorsubmitorder.setText("Enter Address");
					} else if (proprietors_name.length()==0) {
						errorsubmitorder.setText("Enter Proprietors Name");
					} else if(phone.length()==0) {
						errorsubmitorder.setText("Enter Phone Number");
					}else if (!isValidPhone(phone)) {
						errorsubmitorder.setText("Enter Valid Phone Number");
					} else if (10 <=phone.length() &&  phone.length()<=12) {
					// getCompetrorsDetails both rebuilds competitorslist and returns true only
					// when Other is ticked with an empty text box; ticking no box at all passes.
					if (getCompetrorsDetails()) {
						errorsubmitorder.setText("Enter Competition details");
					} else if (feedback.length()==0) {
						errorsubmitorder.setText("Enter Feedback");
					}
					else {
						// With every field accepted, location is requested once more and
						// ShowAlertBox asks for confirmation; nothing is saved at this point.
						mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);

		            	mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
		            		public void onLocationChanged(final Location location) {
		            			if (location == null) {
		            				mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
		            			} else {
		            				double latitude = location.getLatitude();
		            				double longitude = location.getLongitude();
		            				UrlList.lat = String.valueOf(latitude);
		            				lat = String.valueOf(latitude);
		            				UrlList.lng = String.valueOf(longitude);
		            				lng = String.valueOf(longitude);
		            				UrlList.latlngS = location.getProvider();
		            			}

		            		}
		            	});
					ShowAlertBox();
					  }
					} else {
						errorsubmitorder.setText("Enter Valid Phone Number");
					}
	            }
	    });
			/**************************** Submit button - END **********************************/

	    	ivUploadAttachment.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				addPhotoDialog();
    			}
    		});
    		
    		ivDeleteImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
							// Removing the photo resets the preview and clears the Base64 string,
							// so the next save sends "" as Attachment.
							ivUploadAttachment.setImageResource(R.drawable.attachphoto);
							selectedImagePathBase64 = "";
					}
				});
		
	}
	/**
	 * First confirmation step. Submit stays unclickable from here until an upload reply, the OK of
	 * dialog 3 or Submit Later turns it back on. The dialog cannot be cancelled, so Refresh is the
	 * only way out of it.
	 */
	public void ShowAlertBox(){
	

		submitorder.setClickable(false);
		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(NewDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess="Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg = "Location not detected.\nKindly Refresh.";
		alertDialogB.setMessage(msg);
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(false);
		alertDialogB.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							/*********Start**** call autorefresh lat lng if no value obtains**********/
							mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
					    	mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
					    		public void onLocationChanged(final Location location) {
					    			if (location == null) {
					    				mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
					    			} else {
					    				double latitude = location.getLatitude();
					    				double longitude = location.getLongitude();
					    				UrlList.lat = String.valueOf(latitude);
					    				lat = String.valueOf(latitude);
					    				UrlList.lng = String.valueOf(longitude);
					    				lng = String.valueOf(longitude);
					    				UrlList.latlngS = location.getProvider();
					    			}

					    		}
					    	});
					    	// By Java precedence this reads (lat set and both coordinates "0.0")
					    	// OR provider null or empty. Example: lat "12.5", lng "77.1" with
					    	// latlngS "" still goes to the polling task, while the same
					    	// coordinates with latlngS "gps" fail the first two tests and reach
					    	// the proceed branch.
					    	if((lat!=null) && (lat.equals("0.0")) && (lng.equals("0.0"))||((UrlList.latlngS==null)|| (UrlList.latlngS.equals(""))))
					    	{
					    	
					    		new autoRefreshLatLngnew().execute();
					    	}
					    	else if((lat!=null) && (lat.length()==0) && (lng.length()==0)&& ((UrlList.latlngS==null)|| (UrlList.latlngS.equals(""))))
					    	{
					    	
					    		new autoRefreshLatLngnew().execute();
					    	}
					    	else if((lat!=null) && (lng!=null)){
					    		dialog.cancel();
								if(isOnline()){
							    	String add="";
									if(lat!=null)
									{
										add=getCompleteAddressString(Double.parseDouble(lat),Double.parseDouble(lng));
									}
									else
									{
										add="Cannot get address without Internet";
									}
								
									ShowAlertBoxAfterRefresh(add);
								}
								else
								{
									String add="Cannot get address without Internet";
									ShowAlertBoxAfterRefresh(add);
								}
					    	}
					    	else{
					    		new autoRefreshLatLngnew().execute();
					    	}

						/*********END**** call autorefresh lat lng if no value obtains**********/
						}
					});
			AlertDialog alertDialog = alertDialogB.create();
					// Showing Alert Message
			alertDialog.show();
	}
	
	/**
	 * Shows the polling failure text; its Refresh reopens ShowAlertBox, which runs the whole
	 * location check again.
	 */
	public void ShowAlertBox2(String msgReceived){
		

		
		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(NewDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess="Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg = msgReceived;
		alertDialogB.setMessage(msg);
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(false);
		alertDialogB.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							ShowAlertBox();
						}
					});
			AlertDialog alertDialog = alertDialogB.create();
					// Showing Alert Message
			alertDialog.show();
	}
	
	/**
	 * Final confirmation. Proceed packs the form snapshot into a NewDealerVisit with the visit
	 * time from getTimeNow and the photo as Base64. Online, the visit is stored locally first so
	 * the upload task can read it back by dealerid; offline, dialog 3 lets the user keep it for
	 * later.
	 */
	public void ShowAlertBoxAfterRefresh(String add){

	
		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(NewDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess="Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg1 ="Location detected.\nKindly Proceed.";
		alertDialogB.setMessage(msg1);
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(false);
					alertDialogB.setNegativeButton("Proceed",new DialogInterface.OnClickListener() {
						// The feedback is stored with a backtick and the provider name appended:
						// feedback "Good" with provider "gps" becomes "Good`gps".
						public void onClick(DialogInterface dialog, int which) {

							//---------------adding new dealer--------------------------------------
							 newDealerVisit= new NewDealerVisit("", name, phone, email, lat, lng,
									address, proprietors_name, competitorslist,
									feedback+"`"+UrlList.latlngS, turnover, expectedbiz,
									getTimeNow(),
                                    "",
									selectedImagePathBase64
							);
							
							// Offline, nothing is stored yet; dialog 3 either re-enables submit
							// through OK or stores newDealerVisit through Submit Later.
							if(!isOnline()){
					    		submitorder.setClickable(false);
					    	errorsubmitorder.setText("Network Not Available.");
								showDialog(3);
							}
							else
							{
								// The local insert has to happen before the task starts, because
								// doInBackground loads the visit back using this dealerid.
								DBHelper dbHelper= new DBHelper();
								dealerid=dbHelper.addnewDealerVisit(newDealerVisit);
								errorsubmitorder.setText("");
					
								submitorder.setClickable(false);
								 new SendNewDealerDetailsToserver().execute();
							}
							//---------------add new dealer end--------------------------------------
						}
					});
			AlertDialog alertDialog = alertDialogB.create();
					// Showing Alert Message
			alertDialog.show();
	}
	
	// ---------------------Getting full address from latlong
	private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		
		// Asks Geocoder for a single result and joins its address lines, each followed by a
		// newline. A null list, an empty list (get(0) throws and lands in the catch) or a failed
		// lookup all return "Cannot get address.".
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		String strAdd="";
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
			if (addresses != null) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");
				for (int i = 0; i < returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
				}
				strAdd = strReturnedAddress.toString();
				
			} else {
				strAdd="Cannot get address.";
			}
		} catch (Exception e) {
			e.printStackTrace();
			strAdd="Cannot get address.";
		}
		return strAdd;
	}
//-----------------Getting full address from latlong ends---------------------------------------------------------------
	
	private boolean getCompetrorsDetails() {
		// Joins the ticked boxes' own labels in box order with commas and no spaces; the Other box
		// adds the typed text instead of its label. Example: boxes 2 and 5 ticked with labels A
		// and B, plus Other with "C", gives "A,B,C". Returns true, meaning an error, only when
		// Other is ticked and its text is empty, and the list then still holds the other ticked
		// labels.
		boolean errorflag=false;
		// Reset first, because each check below appends to whatever the earlier boxes put here.
		competitorslist="";
		
		if (checkBox1.isChecked()) {
			competitorslist=checkBox1.getText().toString();
		} 
		if (checkBox2.isChecked()) {
			if(competitorslist.length()!=0){
				competitorslist=competitorslist+","+checkBox2.getText().toString();
			}else{
				competitorslist=checkBox2.getText().toString();
			}
		} 
		if (checkBox3.isChecked()) {
			if(competitorslist.length()!=0){
				competitorslist=competitorslist+","+checkBox3.getText().toString();
			}else{
				competitorslist=checkBox3.getText().toString();
			}
		}
		 if (checkBox4.isChecked()) {
			 if(competitorslist.length()!=0){
					competitorslist=competitorslist+","+checkBox4.getText().toString();
				}else{
					competitorslist=checkBox4.getText().toString();
				}
		} 
		 if (checkBox5.isChecked()) {
			 if(competitorslist.length()!=0){
					competitorslist=competitorslist+","+checkBox5.getText().toString();
				}else{
					competitorslist=checkBox5.getText().toString();
				}
		} 
		 if (checkBox6.isChecked()) {
			 
			 // Length is tested without trimming, so text made only of spaces counts as filled.
			 if((edittext_other_comp.getText().toString().length()!=0)){
				 if(competitorslist.length()!=0){
					 competitorslist=competitorslist+","+edittext_other_comp.getText().toString();
					}else{
						competitorslist=edittext_other_comp.getText().toString();
					}
			
			 }else{
			 errorflag=true;
			 }
		} 
		return errorflag;
	}

	/**** Default Action bar menu - Start ****/
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the shared action menu, then adds item id 1 showing the logged-in user's name
		// with a custom action view, so Variables.user has to be set or getName() throws.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		
		new DBHelper();
		MenuDivision menuDivision = new MenuDivision(this,6);
		menu.add(0, 1, 0, Variables.user.getName())
		.setActionView(menuDivision.getMenuItemDivision())
		.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each navigation entry starts its target activity, finishes this one and returns true, so
		// back does not lead to the half-filled form. Only the home entry stops location updates
		// itself; the others reach onPause as the activity finishes.
		int id = item.getItemId();
		if (id == android.R.id.home) {	
			mListen.stopGettingLocation();
			Intent mainIntent = new Intent(this, DashBoardActivity.class);

			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(this, DashBoardActivity.class);

			startActivity(mainIntent);

			finish();
		}else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(this, OutstandingActivity.class);

			startActivity(mainIntent);

			finish();
		}
		else if (id == R.id.action_PlaceOrder) {
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea=0;
			Intent mainIntent = new Intent(this, DealerListOrderActivity.class);

			startActivity(mainIntent);

			finish();
		}
		
		else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(this, SyncActivity.class);

			startActivity(mainIntent);

			finish();
		}
	
		else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(this, LoginActivity.class);

			startActivity(mainIntent);

			finish();
		}
		else if (id == R.id.action_resetpin) {
			// Reset PIN opens a dialog over this screen instead of navigating, so the activity
			// stays open and the super result is returned.
			ResetPIN resetpin=new ResetPIN(NewDealerVisitActivity.this);
			resetpin.showResetAlertDialog();
			return super.onOptionsItemSelected(item);
		}
		else if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(this, InventoryActivity.class);

			startActivity(mainIntent);

			finish();
		}
		else if (id == R.id.action_Collection) {
			Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);

			startActivity(mainIntent);

			finish();
		}else if (id == R.id.action_History) {
			Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);

			startActivity(mainIntent);

			finish();
		}else if (id == R.id.action_Visit) {{
			Intent mainIntent = new Intent(this, DealerListDealerVisitDecoActivity.class);

			startActivity(mainIntent);

			finish();
		}}else if (id == R.id.action_sailscollection) {{
			Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);

			startActivity(mainIntent);

			finish();
		}}else if (id == R.id.action_orderfulfillment) {{
			Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);

			startActivity(mainIntent);

			finish();
		}}else if (id == R.id.action_help) {{
			Intent mainIntent = new Intent(this, CmsActivity.class);
			startActivity(mainIntent);

			finish();
		}}
		else if (id == R.id.action_attendance) {{
			Intent mainIntent = new Intent(this, AttendanceMenuScreen.class);
			startActivity(mainIntent);

			finish();
		}}
		else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	@Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this activity; the dashboard is then started explicitly
        // so back leads there instead of to the screen that opened this one.
        super.onBackPressed();
        Intent mainIntent = new Intent(this, DashBoardActivity.class);
		startActivity(mainIntent);
		finish();
    }
	/**** Default Action bar menu - Ends ****/


	private String getDateformatedText(int day,int month,int year){
		// month is the zero-based Calendar value, so 0 renders as Jan and 11 as Dec; the
		// abbreviation follows the default locale because no locale is passed.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year,month,day);

		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		return format.format(calendar.getTime());

	}

	private String getDecimalformatedText(Double amount) {
		// Formats with Indian English currency rules, then removes only the exact text "Rs." from
		// the result.
		Format decimalFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
		return String.valueOf(decimalFormat.format(amount)).replace("Rs.", "");
	}

	private String getToday() {
		 // Slash-separated year, month and day for the current moment in the default time zone; on
		 // an exception it returns "".
		 String todays="";
		  try{
		   DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		   Date date = new Date();
		   
		   System.out.println(dateFormat.format(date));
		   todays=dateFormat.format(date).toString();
			 }catch (Exception e){
				 System.out.println("Exeption at getToday() "+e);
			 }

			 System.out.println("retrun getToday() "+todays);
		  return todays;
	  }
	private String getTimeNow() {
		 // 24-hour local time stamp in year-month-day order; the same method supplies the visit
		 // time in ShowAlertBoxAfterRefresh and the posting time in the upload task.
		 DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		   Date date = new Date();
		   return dateFormat.format(date);
	  }
	protected boolean isOnline() {
		// True only when an active network exists and reports itself connected; this does not
		// prove the server answers, so the upload path still handles an empty reply.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		
		return false;
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Stops updates whenever the screen leaves the foreground; onResume starts them again.
		mListen.stopGettingLocation();
	}
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("On resume...");
		
	// Unlike onCreate there is no return after finish(), so the location steps below still run
	// once.
	if(UrlList.session==0){
    		finish();
    	}
		mListen.displayLocationSettingsRequest(this);

		// Same callback as in onCreate, registered again because onPause stopped it.
		mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
			public void onLocationChanged(final Location location) {
				if (location == null) {
					mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
				} else {
					double latitude = location.getLatitude();
					double longitude = location.getLongitude();
					UrlList.lat = String.valueOf(latitude);
					lat = String.valueOf(latitude);
					UrlList.lng = String.valueOf(longitude);
					lng = String.valueOf(longitude);
					UrlList.latlngS = location.getProvider();
				}

			}
		});
	}
	/**
	 * Runs on the UI thread after the upload, and submit is re-enabled on every path. IsSuccess
	 * true with a non-empty OrderNum gives dialog 1; IsSuccess false, an empty OrderNum or a
	 * Message containing "Invalid User" gives dialog 2 and leaves the local row as it was. A
	 * missing key or non-JSON text such as "" throws JSONException and shows the connection
	 * message. Example: {"IsSuccess":true,"Message":"OK","OrderNum":"A17"} stores "A17" in ORDERID
	 * and opens dialog 1.
	 */
	private void continueNewDealerUpload(String jsonStr) {

		try {
			submitorder.setClickable(true);
			System.out.println(">>>>>>>>>>>>>>"+jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					if(isSuccess){
						submitorder.setClickable(true);
						errorsubmitorder.setText("");
						MSG = jsonObj.getString("Message");
						
						String orderID = jsonObj.getString("OrderNum");
						if(MSG.contains("Invalid User"))
							showDialog(2);
						else if(!orderID.equals("")){
							ORDERID=orderID; 
							// Only the posted record is removed, and only after the server confirms
							// it with an order number.
							dbHelper.updateDealerVisit(dealerid);
							// showDialog ids map to the cases in onCreateDialog.
							showDialog(1);
						}else{
							showDialog(2);
						}
					}else{
						submitorder.setClickable(true);
						jsonObj.getString("Message");
						ORDERID="";
						showDialog(2);
					}
									
				} catch (JSONException e) {
					e.printStackTrace();
					errorsubmitorder.setText("Could not connect to server. Please try after some time.");
				}
			}
			else{
				submitorder.setClickable(true);
				errorsubmitorder.setText("Could not connect to server. Please try after some time.");
			}

		} catch (Exception e) {

			submitorder.setClickable(true);
			errorsubmitorder.setText("Could not connect to server. Please try after some time.");
		}


	}
	
	/**
	 * Posts one payload shaped as {"DealerData":[visit
	 * objects],"DealerMain":{"ImeiNo","EntryTimeStamp"}}. The progress dialog cannot be cancelled;
	 * onPostExecute closes it and hands jsonStr to continueNewDealerUpload.
	 */
	private class SendNewDealerDetailsToserver extends AsyncTask<Void, String, Void> {
		ProgressDialog pDialog;
		String jsonStr="";
		APPURLS appurls = new APPURLS();
		JSONObject jsonMainobject;
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			pDialog = new ProgressDialog(NewDealerVisitActivity.this);
			pDialog.setMessage("Connecting to Server...");
			pDialog.setCancelable(false);
			pDialog.show();            
		}

		@Override
		protected void onProgressUpdate(final String... text) {
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// For Details
			String time=getTimeNow();
			 dbHelper.updateNewDealer(time);
			 // The loop adds one DealerData object per element of this list, so an empty list
			 // still posts an empty array.
			 ArrayList<NewDealerVisit> dealerVisitDetailsArrayList = dbHelper.getPendingNewDealerVisitDetailsList(dealerid);
			jsonMainobject = new JSONObject();
		
			JSONArray jsonArray = new JSONArray();

			publishProgress("Generating json");
			for(int i=0;i<dealerVisitDetailsArrayList.size();i++) {

				dealerVisitDetailsArrayList.get(i).getId();
				String DealerName=dealerVisitDetailsArrayList.get(i).getDealerName();
				String Address=dealerVisitDetailsArrayList.get(i).getAddress();
				String ProprietorsName=dealerVisitDetailsArrayList.get(i).getProprietorsName();
				String ContactNo=dealerVisitDetailsArrayList.get(i).getContactNo();
				String EmailAddress=dealerVisitDetailsArrayList.get(i).getEmailAddress();
				String CompetDetails=dealerVisitDetailsArrayList.get(i).getCompetDetails();
				String FeedBack=dealerVisitDetailsArrayList.get(i).getFeedBack();
				String Latitude=dealerVisitDetailsArrayList.get(i).getLatitude();
				String Longitude=dealerVisitDetailsArrayList.get(i).getLongitude();
				String Turnover=dealerVisitDetailsArrayList.get(i).getTurnOver();
				String ExpectedBiz=dealerVisitDetailsArrayList.get(i).getExpectedBiz();
				String visitime=dealerVisitDetailsArrayList.get(i).getTimeStamp();
				String attachment=dealerVisitDetailsArrayList.get(i).getAttachmentImage();
				publishProgress("DealerName"+DealerName);
				try {
					JSONObject visitlist = new JSONObject();

					try {
						visitlist.put("DealerName", DealerName);
						// ContactNo goes out with the suffix "`ON"; for example 9876543210 is sent
						// as "9876543210`ON".
						visitlist.put("ContactNo", ContactNo+"`ON");
						visitlist.put("EmailAddress", EmailAddress);
						visitlist.put("Latitude", Latitude);
						visitlist.put("Longitude", Longitude);
						visitlist.put("Address", Address);
						visitlist.put("ProprietorsName", ProprietorsName);
						visitlist.put("CompetDetails", CompetDetails);
						visitlist.put("FeedBack", FeedBack);
						visitlist.put("TurnoverAmt", Turnover);
						visitlist.put("ExceptedBizAmt", ExpectedBiz);
						visitlist.put("Attachment", attachment);
						// VisitTimeStamp is the time Proceed was pressed, while PostingTimeStamp
						// is the time this send began.
						visitlist.put("VisitTimeStamp", visitime);
						visitlist.put("PostingTimeStamp", time);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// A failed put is only logged, so the object is still added, lacking the keys
					// after the failing one.
					jsonArray.put(visitlist);

				}catch(Exception e){
					e.printStackTrace();
				}
			}


			// For Summary
			try
			{

				JSONObject VisitData = new JSONObject();
				try {

					VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
					VisitData.put("EntryTimeStamp", time);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				jsonMainobject.put("DealerData", jsonArray);
				jsonMainobject.put("DealerMain", VisitData);

				System.out.println("jsonString- New Dealer Visit : " + jsonMainobject);
			}
			catch(JSONException e){e.printStackTrace();}

			publishProgress("jsonString- New Dealer Visit : " + jsonMainobject.toString());
			try
			{
				// Any network failure leaves jsonStr as "", not null. continueNewDealerUpload then
				// fails to parse it and shows the same connection message that is set on the UI
				// thread below.
				jsonStr=new JSONPOST(appurls.getNewDEalwrVisitDEcoNew(), jsonMainobject.toString()).postToServer();
								
			}
			catch(Exception e)
			{
				publishProgress("Exception regi" + e );
				System.out.println("Exception regi" + e);
				// views may only be touched on the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						errorsubmitorder.setText("Could not connect to server. Please try after some time.");
					}
				});
			}
			
		
			// Nothing is returned; the reply reaches onPostExecute through the jsonStr field.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The progress dialog is closed first, then the reply is handled on the UI thread.
			if (pDialog.isShowing())
				pDialog.dismiss();
						
			continueNewDealerUpload(jsonStr);

		}
	}
	/**
	 * Polls for a location off the UI thread: a fixed 10 second wait, one GPSTracker reading into
	 * lat and lng, a fresh listener request, then up to val checks one second apart. result stays
	 * "0" unless a check sees non-zero coordinates together with a provider name, when it becomes
	 * "1".
	 */
	public class autoRefreshLatLngnew extends AsyncTask<Void, String, Void> {
		ProgressDialog progressDialog;
		/**
		 * val is 21 and the loop runs k from 0 to 20, so there are at most 21 one-second checks;
		 * with the first sleep, a search that finds nothing takes about 31 seconds.
		 */
		final Integer val=20+1;
		public String result="0";
		/**
		 * Counts the checks that ran; it is printed when the loop ends.
		 */
		Integer count=0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(NewDealerVisitActivity.this);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Getting Location...");
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				Thread.sleep(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// A reading of "0.0" from GPSTracker counts as no location in the loop below.
			GPSTracker gpsRefesh = new GPSTracker(NewDealerVisitActivity.this);

			lat = String.valueOf(gpsRefesh.getLatitude());
			lng = String.valueOf(gpsRefesh.getLongitude());

			mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this
			);

			mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
				public void onLocationChanged(final Location location) {
					if (location == null) {
						mListen.displayLocationSettingsRequest(NewDealerVisitActivity.this);
					} else {
						double latitude = location.getLatitude();
						double longitude = location.getLongitude();
						UrlList.lat = String.valueOf(latitude);
						lat = String.valueOf(latitude);
						UrlList.lng = String.valueOf(longitude);
						lng = String.valueOf(longitude);
						UrlList.latlngS = location.getProvider();
					}

				}
			});
			for(Integer k=0;k<=val-1;k++)
			{
				count=count+1;
				try {
					Thread.sleep(1000); // a second for the listener to report
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Example: a location seen on the fourth check sets k to 21, k++ makes it 22, the
				// test k <= 20 fails and count ends at 4.
				if(lat!=null && lng!=null && !lat.equals("0.0") && !lng.equals("0.0") && UrlList.latlngS!=null && !UrlList.latlngS.equals(""))
				{
					// a valid fix ends the loop
					k=val;
					result="1";
				}
			}
			System.out.println("Countout"+count);

			return null;
		}

		@Override
		protected void onPostExecute(Void res) {
			super.onPostExecute(res);
			// "0" leads to ShowAlertBox2 and another round through ShowAlertBox; "1" goes straight
			// to the final confirmation without an address lookup.
			if(result.equals("0"))
			{
				progressDialog.dismiss();
				String add ="Please turn On your Mobile Data or Wi-Fi and try again";
				ShowAlertBox2(add);
			}
			if(result.equals("1"))
			{
				String add ="Cannot get address without Internet";
				ShowAlertBoxAfterRefresh(add);
				progressDialog.dismiss();
			}
		}
	}
	/**
	 * Builds the managed dialogs opened by showDialog: 1 after a confirmed upload, 2 when the
	 * reply did not confirm one, 3 when offline at Proceed. The Activity keeps each dialog by id
	 * after it is first built, so these listeners read fields such as newDealerVisit at click
	 * time, not at build time. Dialogs 1 and 2 both lead to the visit list.
	 */
	@SuppressWarnings("deprecation")
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		String msg="\n ";
		Dialog dialog;
		switch (id) {
		case 1:
			builder = new AlertDialog.Builder(this);
			builder.setMessage("New Dealer Visit Submitted Successfully")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent mainIntent = new Intent(NewDealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
					startActivity(mainIntent);
					finish();
				}
			});
			dialog = builder.create();
			break;
		case 2:
			builder = new AlertDialog.Builder(this);
			builder.setMessage("New Dealer Visit Saved Successfully.")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent mainIntent = new Intent(NewDealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
					startActivity(mainIntent);
					finish();
				}
			});
			dialog = builder.create();
			break;
		case 3:
			builder = new AlertDialog.Builder(this);
			builder.setMessage("Please Connect to Network...")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// OK only re-enables submit so the user can try again once connected.
					submitorder.setClickable(true);
				}
			}).setNegativeButton("Submit Later",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					submitorder.setClickable(true);
					DBHelper dbHelper= new DBHelper();
					// Submit Later stores the visit locally without uploading it, then opens the
					// visit list.
					dealerid=dbHelper.addnewDealerVisit(newDealerVisit);
					Intent mainIntent = new Intent(NewDealerVisitActivity.this, DealerListDealerVisitDecoActivity.class);
					startActivity(mainIntent);
					finish();
				
				}
			});
			dialog = builder.create();
			break;
		// Any other id shows a near-blank message whose OK does nothing.
		default:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(msg)
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					
				}
			});
			dialog = builder.create();
			break;
		}

	
		return dialog;
	}
	
	
	 
	/**
	 * Shows a full-width sheet anchored to the bottom with a dimmed background; tapping outside
	 * closes it. Camera and Gallery each set a new time-based base name before leaving, and Cancel
	 * only closes.
	 */
	private void addPhotoDialog() {
        final Dialog mDialog = new Dialog(NewDealerVisitActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().getAttributes().dimAmount = 0.75F;
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Window features must be requested before setContentView, so this call stays above it.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow();
        mDialog.setContentView(R.layout.popup_profilepic);
        mDialog.show();

        TextView tvCamera = (TextView) mDialog.findViewById(R.id.tvCamera);
        TextView tvGallery = (TextView) mDialog.findViewById(R.id.tvGallery);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tvCancel);


        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // imageFileName holds the bare file name until the crop result arrives. The
                // camera, gallery and crop steps all build "<name>.jpg" in the "temp" external
                // files directory from it, so it must not be overwritten before request code 3
                // returns.
                imageFileName = "picture_" + System.currentTimeMillis();
                takePicture(NewDealerVisitActivity.this, imageFileName);
            }
        });


        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                imageFileName = "picture_" + System.currentTimeMillis();
                openGallery(this);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Request codes: 1 camera, 2 gallery, 3 crop, and 199, which is answered with a toast. Camera
     * and gallery both end by handing temp/<name>.jpg to the crop screen, and only the crop result
     * changes the attachment. For 1, 2 and 3, a result other than RESULT_OK is ignored and the
     * earlier photo stays.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    // The picked image is copied into the app's temp file so the crop screen
                    // receives a file path rather than a content URI.
                    inputStream = getContentResolver().openInputStream(intent.getData());
                    fileOutputStream = new FileOutputStream(new File(getExternalFilesDir("temp"), imageFileName + ".jpg"));
                    TakePictureUtils.copyStream(inputStream, fileOutputStream);
                    fileOutputStream.close();
                    assert inputStream != null;
                    inputStream.close();
                    startCropImage(NewDealerVisitActivity.this, imageFileName + ".jpg");
                } catch (Exception e) {
                    Log.d("DY", "onActivityResult: " + e);
                    Toast.makeText(NewDealerVisitActivity.this, "Error in picture", Toast.LENGTH_SHORT).show();
                } finally {
                    // The finally block closes both streams even when the copy or the crop launch
                    // throws; errors from closing are ignored.
                    try { if (inputStream != null) inputStream.close(); } catch (IOException e) { }
                    try { if (fileOutputStream != null) fileOutputStream.close(); } catch (IOException e) { }
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The camera has already written to the EXTRA_OUTPUT file chosen in takePicture,
                // so cropping can start from that file directly.
                startCropImage(NewDealerVisitActivity.this, imageFileName + ".jpg");
            }

        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String path = null;
                if (intent != null)
                    path = intent.getStringExtra("image-path");
                if (path != null) {

                    // The cropped file is decoded and re-encoded as JPEG at quality 100 before
                    // Base64 encoding.
                    bitmapImage = BitmapFactory.decodeFile(path);
                    ByteArrayOutputStream baos=new ByteArrayOutputStream();
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte [] byteArrayImage=baos.toByteArray();
                    // From here on the field holds the Base64 JPEG that is sent as "Attachment".
                    // If the pick, capture or crop does not complete, it keeps the earlier photo
                    // or "".
                    selectedImagePathBase64= Base64.encodeToString(byteArrayImage,Base64.DEFAULT);

                    ivUploadAttachment.setImageBitmap(bitmapImage);
                    Log.d("tag", "image path in conv fragment :" + selectedImagePathBase64);
                    UrlList.DocType = "jpg";
                    isAttachment = true;
                }
            }
        }else if (requestCode == 199) {
			// Result codes other than the two below show nothing.
			switch (resultCode) {
				case Activity.RESULT_OK: {
					// All required changes were successfully made
					Toast.makeText(NewDealerVisitActivity.this, "Location Enabled.", Toast.LENGTH_SHORT).show();

					break;
				}
				case Activity.RESULT_CANCELED: {
					// The user was asked to change settings, but chose not to
					Toast.makeText(NewDealerVisitActivity.this, "Please enable Location to proceed.", Toast.LENGTH_SHORT).show();

					break;
				}

			}
		}

    }


    private void openGallery(View.OnClickListener context) {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * Asks the camera app to write the full image to temp/<fileName>.jpg in the app's external
     * files directory; the result arrives as request code 1. With no camera app, the exception is
     * only logged and nothing else happens.
     */
    private void takePicture(Activity context, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            Uri mImageCaptureUri = Uri.fromFile(new File(context.getExternalFilesDir("temp"), fileName + ".jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.e("tag", "Exception in take Picture" + e);
        }
    }

    /**
     * Sends the temp file path to CropImage with a 1:1 aspect and a 200 by 200 output request; the
     * cropped file path comes back in the "image-path" extra under request code 3.
     */
    private void startCropImage(Activity context, String fileName) {
        Intent intent = new Intent(context, CropImage.class);
        intent.putExtra("image-path", new File(context.getExternalFilesDir("temp"), fileName).getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        startActivityForResult(intent, 3);

    }
	
}
