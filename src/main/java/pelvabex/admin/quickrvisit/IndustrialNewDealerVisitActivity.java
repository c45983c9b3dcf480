/*
 * Runs a form for recording a visit to a new industrial customer, confirms a location fix, and
 * sends the visit to a server as JSON. Location callbacks write the lat and lng fields and static
 * UrlList values, which later steps read. Submit validates the form and opens ShowAlertBox. Its
 * Refresh either waits in autoRefreshLatLngnew or continues to ShowAlertBoxAfterRefresh2, whose
 * Proceed builds the JSON, stores it through DBHelper and posts it with
 * SendIndustrialDealerDetailsToserver. Numbered dialogs from onCreateDialog then report the
 * outcome. Share and rate rows use ten fixed slots, tracked by isshare and israte.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GPSTracker;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.ByteArrayOutputStream;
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

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndustrialNewDealerVisitActivity extends ActionBarActivity {

	/**
	 * Start values for the next-visit date picker, filled with today's date in onCreate; month is
	 * zero-based, as Calendar returns it.
	 */
	private int year;
	private int month;
	private int day;
	private Calendar cal;

	/**
	 * Request code sent with the camera intent; onActivityResult matches it before decoding the
	 * captured photo.
	 */
	static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
	final Context context = this;

	DBHelper dbHelper;

	/**
	 * Value returned by DBHelper.industrialDealerVisit when the visit JSON is stored; after a
	 * successful upload it is passed back into the same call.
	 */
	String dealerid;

	Button submitorder;
	EditText edittext_customer_name, edittext_contact_person, edittext_cell_no,
			edittext_email_id, edittext_details_of_meet,
			edittext_other_project_type, edittext_client, edittext_consultant,
			edittext_contractor, edittext_usage_area, edittext_curent_supplier,
			edittext_brands_used, edittext_quantity_consumed,
			edittext_credit_terms, edittext_givereason, edittext_action_Plan;
	/**
	 * errorsubmitorder shows validation messages and is reused for upload progress and the server
	 * reply.
	 */
	TextView errorsubmitorder, dealercode, dealername, sep, textdeviverydate;
	Spinner spinner_projectType;

	ImageView imageViewaddShare, imageViewaddRate, imageViewdate;
	LinearLayout layoutRatecon, layoutSharecon;
	LinearLayout lay_givereason, lay_actionplan1, lay_actionplan2;

	/**
	 * Index of the slot that the add methods filled last; it is used only to build that row's view
	 * ids.
	 */
	int countShare = 0, countRate = 0;
	/**
	 * One flag per share slot: 1 while a row occupies the slot, 0 when it is free. Ten slots cap
	 * the rows at ten, and once all are taken, a further add does nothing.
	 */
	int[] isshare = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Same slot scheme as isshare, for the rate rows.
	 */
	int[] israte = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	RadioGroup radiogroupinsspl;
	RadioButton radiobtnyes, radiobtnno;

	/**
	 * Project type set by the spinner listener: empty for the hint row, "O" for the Other row,
	 * otherwise the chosen item's text.
	 */
	String stringprojectType = "";

	/**
	 * Null gives false; otherwise the whole text must match the platform email pattern, not just
	 * contain an address.
	 */
	public static final boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * Null gives false; otherwise the whole text must match the platform phone pattern. Length is
	 * checked separately in the submit handler.
	 */
	public static final boolean isValidPhone(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.PHONE.matcher(target).matches();
		}
	}

	/**
	 * Plain-text summary of every field, rebuilt at Proceed; the submit handler and dialog 5 clear
	 * it again.
	 */
	String allReceivedData;

	// Image Capture
	public static ImageView imageViewattachphoto;
	/**
	 * 50 by 50 copy of the captured photo, set by LoadImagesFromSDCard. BitMapToString turns it
	 * into the VisitingCard value, or into an empty string while it is still null.
	 */
	Bitmap newBitmap = null;
	/**
	 * Content URI the camera writes into. It is saved in onSaveInstanceState and restored in
	 * onCreate, because onActivityResult needs it after the camera returns and the activity may
	 * have been recreated in between.
	 */
	Uri imageUri = null;

	IndustrialNewDealerVisitActivity industrialNewDealerVisitActivity = null;
	GetCurrentLocation mListen;
	GPSTracker gps;
	/**
	 * Latest fix as String.valueOf(double) text, so a zero coordinate reads "0.0". Both stay null
	 * until a callback delivers a non-null location.
	 */
	String lat, lng;
	
	// IMEI number
	GetIMEINumber getIMEINumber;

	/**
	 * Binds the form views, starts location updates, wires the listeners and finally adds one
	 * empty share row and one empty rate row.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_dealervisit_industrial);
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		// Keeps the soft keyboard hidden when the form first opens, so no field grabs input focus
		// with the keyboard up.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0) {
			finish();
			return;
		}
		
		// For getting the IMEI number
		 getIMEINumber=new GetIMEINumber(this);
		 
		mListen = new GetCurrentLocation(this);
		mListen.displayLocationSettingsRequest(getApplicationContext());
		// A null location only re-shows the location settings request. A real one updates both the
		// instance fields and the static UrlList copies, together with the provider name that is
		// later appended to ProjectType.
		mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
			@Override
			public void onLocationChanged(Location location) {
				if (location == null) {
					mListen.displayLocationSettingsRequest(getApplicationContext());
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

		// action bar
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("New Customer");
		actionBar.setHomeButtonEnabled(true);

		// checkInTime records when the form opened; checkOutTime is taken at Proceed, so the two
		// times span the visit.
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);
		checkInTime = getTimeNow();

		dbHelper = new DBHelper();

		submitorder = (Button) findViewById(R.id.submitorder);

		edittext_customer_name = (EditText) findViewById(R.id.edittext_customer_name);
		edittext_contact_person = (EditText) findViewById(R.id.edittext_contact_person);
		edittext_cell_no = (EditText) findViewById(R.id.edittext_cell_no);
		edittext_email_id = (EditText) findViewById(R.id.edittext_email_id);

		// Photo
		imageViewattachphoto = (ImageView) findViewById(R.id.imageViewattachphoto);
		// Details of meeting
		edittext_details_of_meet = (EditText) findViewById(R.id.edittext_details_of_meet);
		// projectType
		spinner_projectType = (Spinner) findViewById(R.id.spinner_projectType);
		// other selected ProjectType
		edittext_other_project_type = (EditText) findViewById(R.id.edittext_other_project_type);

		// Client
		edittext_client = (EditText) findViewById(R.id.edittext_client);
		// Consultant
		edittext_consultant = (EditText) findViewById(R.id.edittext_consultant);
		// Contractor
		edittext_contractor = (EditText) findViewById(R.id.edittext_contractor);
		// Usage Area
		edittext_usage_area = (EditText) findViewById(R.id.edittext_usage_area);
		// Current Supplier
		edittext_curent_supplier = (EditText) findViewById(R.id.edittext_curent_supplier);

		// Brands Used
		edittext_brands_used = (EditText) findViewById(R.id.edittext_brands_used);
		// Share percentage of each supplier
		imageViewaddShare = (ImageView) findViewById(R.id.imageViewaddShare);
		layoutSharecon = (LinearLayout) findViewById(R.id.layoutSharecon);
		// Rate Of The Product
		imageViewaddRate = (ImageView) findViewById(R.id.imageViewaddRate);
		layoutRatecon = (LinearLayout) findViewById(R.id.layoutRatecon);

		// Quantity Consumed
		edittext_quantity_consumed = (EditText) findViewById(R.id.edittext_quantity_consumed);

		// Credit Terms
		edittext_credit_terms = (EditText) findViewById(R.id.edittext_credit_terms);

		radiogroupinsspl = (RadioGroup) findViewById(R.id.radiogroupinsspl);
		radiobtnyes = (RadioButton) findViewById(R.id.radiobtnyes);
		radiobtnno = (RadioButton) findViewById(R.id.radiobtnno);

		// If "no" is selected the user gives a reason for not being
		// interested in the company
		// for "yes" the user fills in
		// 1.ActionPlan - user gives actionplan
		// 2.Next Visit Date - user gives Next Visit Date
		edittext_givereason = (EditText) findViewById(R.id.edittext_givereason);

		lay_givereason = (LinearLayout) findViewById(R.id.lay_givereason);
		lay_actionplan1 = (LinearLayout) findViewById(R.id.lay_actionplan1);
		lay_actionplan2 = (LinearLayout) findViewById(R.id.lay_actionplan2);

		// ActionPlan - user gives actionplan
		edittext_action_Plan = (EditText) findViewById(R.id.edittext_action_Plan);

		// Next Visit Date - user select Next Visit Date
		imageViewdate = (ImageView) findViewById(R.id.imageViewdate);
		textdeviverydate = (TextView) findViewById(R.id.textdeviverydate);

		// Display error
		errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);

		// The Other-type text box and the reason area start hidden; the spinner and radio
		// listeners below show them when needed.
		edittext_other_project_type.setVisibility(View.GONE);
		lay_givereason.setVisibility(View.GONE);

		edittext_customer_name.setVisibility(View.VISIBLE);
		// not in use
		dealercode = (TextView) findViewById(R.id.dealercode);
		dealercode.setText("");

		dealername = (TextView) findViewById(R.id.dealername);
		dealername.setText("");

		sep = (TextView) findViewById(R.id.sep);
		sep.setText("");

		dealercode.setVisibility(View.GONE);
		dealername.setVisibility(View.GONE);
		sep.setVisibility(View.GONE);

		// Each tap fills the first free share slot with a new row; with all ten slots in use, the
		// tap has no effect.
		imageViewaddShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AddtoSharePercentSupplierLayout();
			}
		});

		imageViewaddRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AddtoRateOfTheProductLayout();
			}
		});

		// attach photo
		imageViewattachphoto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dispatchTakePictureIntent();
			}
		});

		imageViewdate.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Dialog id 4 is the DatePickerDialog built in onCreateDialog, starting at the
				// date held in year, month and day.
				showDialog(4);
			}
		});

		radiogroupinsspl
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Yes shows both action-plan areas and hides the reason; any other checked
						// id shows the reason area instead. This visibility decides which branch
						// the submit checks and Proceed use.
						if (checkedId == R.id.radiobtnyes) {
							lay_actionplan1.setVisibility(View.VISIBLE);
							lay_actionplan2.setVisibility(View.VISIBLE);
							lay_givereason.setVisibility(View.GONE);
						} else {
							lay_actionplan1.setVisibility(View.GONE);
							lay_actionplan2.setVisibility(View.GONE);
							lay_givereason.setVisibility(View.VISIBLE);
						}
					}
				});

		// Spinner adding and functioning of spinner
		List<String> categories = new ArrayList<String>();

		categories.add("Select Projects Type");
		categories.add("OEM");
		categories.add("Refinery project");
		categories.add("Power project");
		categories.add("Maintenanace");
		categories.add("Marine");
		categories.add("Misc Project");
		categories.add("Other");

		// Row 0 is a hint, so it is drawn in gray and every real choice in black.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				R.layout.spinner_row, categories) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);
				if (position == 0) {
					tv.setTextColor(Color.GRAY);
				} else {
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}
		};

		spinner_projectType.setAdapter(dataAdapter);

		// adding OnItemSelectedListener to spinner
		spinner_projectType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Position 0 is the hint and clears the type. Position 7 is Other and
						// stores the marker "O", with the typed text read later. Any other
						// position stores its text; for example, position 2 stores "Refinery
						// project".
						if (position == 0) {
							edittext_other_project_type
									.setVisibility(View.GONE);
							edittext_other_project_type.setText("");
							stringprojectType = "";
						} else if (position == 7) {
							edittext_other_project_type
									.setVisibility(View.VISIBLE);
							stringprojectType = "O";
						} else {
							edittext_other_project_type
									.setVisibility(View.GONE);
							edittext_other_project_type.setText("");
							stringprojectType = parent.getItemAtPosition(
									position).toString();
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		// All validation
		submitorder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Checks the form in a fixed order and shows only the first failing message.
				// Nothing is sent from here; a passing form only opens the location confirmation.
				allReceivedData = "";
				errorsubmitorder.setText("");

				String sharepercentage = "";
				String rateofproduct = "";

				String message = "";

				// "O" is the marker for the "Other" choice, for which the typed text is used here.
				// If that text is empty, the project-type check below fails. The field keeps "O",
				// so a later pass reads the typed text as it is then.
				String projectType = stringprojectType;
				if (stringprojectType.equals("O")) {

					projectType = edittext_other_project_type.getText()
							.toString();

				}

				// message holds the one radio-dependent error, "Enter Reason", set when the reason
				// area is visible and its text is empty. It is tested last, after all the fixed
				// fields.
				if (lay_givereason.getVisibility() == View.VISIBLE) {

					if (edittext_givereason.getText().toString().length() == 0) {
						message = "Enter Reason";
					} else {

						message = "";

						String infoForRadioSlection = "Not Interested in Brightcoat \n Reason : "
								+ edittext_givereason.getText().toString();
					}
				} else {

					if (edittext_action_Plan.getText().toString().length() == 0) {
						message = "";
					} else if (textdeviverydate.getText().toString().length() == 0) {
						message = "";
					} else {

						message = "";

						String infoForRadioSlection = "Interested in Brightcoat \n Action Plan : "
								+ edittext_action_Plan.getText().toString()
								+ "\n Next Visit Date : "
								+ textdeviverydate.getText().toString();

					}

				}

				// Joins the text of the occupied share slots in slot order with " , ". For
				// example, slots 0 and 2 holding "40" and "60" give "40 , 60". Freed slots are
				// skipped even though their EditText is still referenced.
				for (int i = 0; i < 10; i++) {
					if (isshare[i] == 1) {
						if (sharepercentage.length() == 0) {
							sharepercentage = allShareEds[i].getText()
									.toString();
						} else {
							sharepercentage += " , "
									+ allShareEds[i].getText().toString();
						}
					}
				}

				for (int i = 0; i < 10; i++) {
					if (israte[i] == 1) {
						if (rateofproduct.length() == 0) {
							rateofproduct = allRateEds[i].getText().toString();
						} else {
							rateofproduct += " , "
									+ allRateEds[i].getText().toString();
						}
					}
				}

				getIMEINumber=new GetIMEINumber(IndustrialNewDealerVisitActivity.this);
				getIMEINumber.getIMEIno();
				
				// The first failing check sets the error text and ends the chain, so later fields
				// are not checked until the earlier ones pass.
				if (edittext_customer_name.getText().toString().length() == 0) {
					errorsubmitorder.setText("Enter Customer Name");
					
				} else if (edittext_contact_person.getText().toString()
						.length() == 0) {
					errorsubmitorder.setText("Enter Contact Name");
					
				} else if (edittext_cell_no.getText().toString().length() != 0 && !isValidPhone(edittext_cell_no.getText().toString())) {
					// An empty cell number skips both phone checks. A non-empty one must match the
					// phone pattern and, in the next branch, have 10 to 12 characters; for
					// example, 11 characters pass the length test and 9 fail it.
					errorsubmitorder.setText("Enter Valid Phone Number");
					
				}
				else if(edittext_cell_no.getText().toString().length()!=0
						&& !(10<=edittext_cell_no.getText().toString().length() && edittext_cell_no.getText().toString().length()<=12))
				{

					errorsubmitorder.setText("Enter Valid Phone Number");
				}
				
				
				else if (edittext_email_id.getText().toString().length() != 0
						&& !isValidEmail(edittext_email_id.getText().toString())) {
					errorsubmitorder.setText("Enter Valid Email Id");
					
				} else if (edittext_details_of_meet.getText().toString()
						.length() == 0) {
					errorsubmitorder.setText("Enter Details of Meeting");
					
				} else if (projectType.length() == 0) {
					// Fails for the hint row, and also for Other when nothing was typed.
					errorsubmitorder.setText("Please Select ProjectType");
					
				} else if (edittext_credit_terms.getText().toString().length() == 0) {
					errorsubmitorder.setText("Please Enter Credit Terms");
					
				} else if (message.length() != 0) {
					errorsubmitorder.setText(message);
					
				} else {

					// Every check passed, so the location confirmation starts here; nothing has
					// been stored or sent yet.
					ShowAlertBox();
				}
			}

		});

		// Gives each list one empty row to start with, in slots 0 of israte and isshare.
		AddtoRateOfTheProductLayout();
		AddtoSharePercentSupplierLayout();
	}

	/**
	 * First confirmation dialog: it asks for a refresh. Its Refresh button restarts location
	 * updates and then decides, from the lat and lng values present at that moment, whether to
	 * wait for a fix or go on to the Proceed dialog.
	 */
	public void ShowAlertBox() {

		String msgprocess = "";
		String msg = "";

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
		msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		msg = "Location not detected." + "\n" + "Kindly Refresh.";
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(true);
		alertDialogB.setPositiveButton(
				"Refresh",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						// The listener is restarted, but the checks below read lat and lng right
						// away, so they see whatever earlier callbacks stored.
						mListen.displayLocationSettingsRequest(getApplicationContext());
						mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
							@Override
							public void onLocationChanged(Location location) {
								if (location == null) {
									mListen.displayLocationSettingsRequest(getApplicationContext());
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

						// Both coordinates at "0.0" with no provider, both empty with no provider,
						// or a null lat on the final branch all lead to autoRefreshLatLngnew,
						// which polls for a fix.
						if (lat!=null && lat.equals("0.0") && lng.equals("0.0") && UrlList.latlngS == null) {
							new autoRefreshLatLngnew().execute();
						} else if (lat!=null && lat.length() == 0 && lng.length() == 0 && UrlList.latlngS == null) {
							new autoRefreshLatLngnew().execute();
						}else if (lat!=null && lng!=null) {
							dialog.cancel();

							if (isOnline()) {
								String add = "";
								// Reverse geocoding runs only when online and lat is not "0.0"; in
								// every case the next step is ShowAlertBoxAfterRefresh2.
								if (lat != null && !lat.equals("0.0")) {
									 add = getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));
								
									ShowAlertBoxAfterRefresh2(add);
								} else {
									add = "Cannot get address without Internet";									
									ShowAlertBoxAfterRefresh2(add);
								}
							} else {
								String add = "Cannot get address without Internet";
								ShowAlertBoxAfterRefresh2(add);
							}
						} else {
							new autoRefreshLatLngnew().execute();
						}
					}
				});

		AlertDialog alertDialog = alertDialogB.create();
		alertDialog.show();
	}

	/**
	 * Dialog used when polling found no fix. Its Refresh button starts over at ShowAlertBox, so
	 * the user can retry as often as needed.
	 */
	public void ShowAlertBox2(String msgReceived) {

		String msgprocess = "";
		String msg = "";

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
		msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		msg = msgReceived;
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(true);
		alertDialogB.setPositiveButton(
				"Refresh",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {

						ShowAlertBox();

					}
				});

		AlertDialog alertDialog = alertDialogB.create();
		alertDialog.show();
	}

	/**
	 * Final confirmation. Its Proceed button builds the summary and the JSON from the fields as
	 * they are at that moment, then stores and uploads the visit or, when offline, offers to keep
	 * it for later.
	 */
	public void ShowAlertBoxAfterRefresh2(String add) {

		String msgprocess = "";
		String msg = "";

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
		msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		msg = "Location detected.\nKindly Proceed.";
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.actionbarlogo);
		alertDialogB.setCancelable(true);
		alertDialogB.setNegativeButton("Proceed",
				new DialogInterface.OnClickListener() {

					// Proceed repeats the project-type and share/rate joins itself, instead of
					// reusing values from the submit handler, so any edits made since Submit are
					// included.
					public void onClick(DialogInterface dialog, int id) {

						allReceivedData = "";
						errorsubmitorder.setText("");

						String sharepercentage = "";
						String rateofproduct = "";
						String infoForRadioSlection = "";
						String instSFA = "";
						String action = "";

						String projectType = stringprojectType;
						if (stringprojectType.equals("O")) {

							projectType = edittext_other_project_type
									.getText().toString();

						}

						// instSFA is "No" when a reason is given, and "Yes" only when both an
						// action plan and a next-visit date are filled; otherwise it, action and
						// the summary line stay empty.
						if (lay_givereason.getVisibility() == View.VISIBLE) {

							if (edittext_givereason.getText().toString()
									.length() != 0) {
								instSFA = "No";
								action = edittext_givereason.getText()
										.toString();
								infoForRadioSlection = "Not Interested in Brightcoat \n Reason : "
										+ edittext_givereason.getText()
												.toString();
							}
						} else {

							if (edittext_action_Plan.getText().toString()
									.length() != 0) {
								if (textdeviverydate.getText().toString()
										.length() != 0) {

									instSFA = "Yes";
									infoForRadioSlection = "Interested in Brightcoat \n Action Plan : "
											+ edittext_action_Plan.getText()
													.toString()
											+ "\n Next Visit Date : "
											+ textdeviverydate.getText()
													.toString();

									action = edittext_action_Plan.getText()
											.toString();

								}

							}

						}

						for (int i = 0; i < 10; i++) {
							if (isshare[i] == 1) {
								if (sharepercentage.length() == 0) {
									sharepercentage = allShareEds[i].getText()
											.toString();
								} else {
									sharepercentage += " , "
											+ allShareEds[i].getText()
													.toString();
								}
							}
						}
						for (int i = 0; i < 10; i++) {
							if (israte[i] == 1) {
								if (rateofproduct.length() == 0) {
									rateofproduct = allRateEds[i].getText()
											.toString();
								} else {
									rateofproduct += " , "
											+ allRateEds[i].getText()
													.toString();
								}
							}
						}
						
						getIMEINumber=new GetIMEINumber(IndustrialNewDealerVisitActivity.this);
						getIMEINumber.getIMEIno();

						// The readable summary keeps the form's field order and ends with the
						// radio-dependent line; it is printed to standard output.
						allReceivedData = "\nCustomer Name : "
								+ edittext_customer_name.getText().toString()
								+ "\nContact Name : "
								+ edittext_contact_person.getText().toString()
								+ "\nCell No : "
								+ edittext_cell_no.getText().toString()
								+ "\nEmail Id : "
								+ edittext_email_id.getText().toString()
								+ "\nDetails of Meeting : "
								+ edittext_details_of_meet.getText().toString()
								+ "\nProjectType : " + projectType
								+ "\nClient : "
								+ edittext_client.getText().toString()
								+ "\nConsultant : "
								+ edittext_consultant.getText().toString()
								+ "\nContractor : "
								+ edittext_contractor.getText().toString()
								+ "\nUsage Area : "
								+ edittext_usage_area.getText().toString()
								+ "\nCurent Supplier : "
								+ edittext_curent_supplier.getText().toString()
								+ "\nBrands Used : "
								+ edittext_brands_used.getText().toString()
								+ "\nShare Percentage : " + sharepercentage
								+ "\nQuantity Consumed : "
								+ edittext_quantity_consumed.getText()
										.toString() + "\nRate of Product : "
								+ rateofproduct + "\nCredit Terms : "
								+ edittext_credit_terms.getText().toString()
								+ "\n" + infoForRadioSlection;

						System.out.println("allReceivedDataxxxxxx  "
								+ allReceivedData);
								
						// Check-out time is taken when Proceed is pressed, not when the upload
						// finishes.
						checkOutTime=getTimeNow();						

						// Shape of the result: {"DealerIndusList":[one visit object],
						// "DealerIndusData":{"ImeiNo", "VisitTimeStamp"}}. A JSONException in the
						// first block leaves DealerIndusList out, but the second block still runs.
						JSONObject jsonMainobject = new JSONObject();
						JSONObject dealerIndusData = new JSONObject();
						JSONObject dealerIndusList = new JSONObject();
						JSONArray jsonArray = new JSONArray();

						try {
							dealerIndusList.put("DealerCode", "");
							dealerIndusList.put("DealerName",
									edittext_customer_name.getText()
											.toString());
							dealerIndusList.put("CheckInTime", checkInTime);
							dealerIndusList.put("CheckOutTime", checkOutTime);
							dealerIndusList.put("Latitude", lat);							
							dealerIndusList.put("Longitude", lng);
							dealerIndusList.put("Location", "");
							dealerIndusList.put("BusinessCode", "I");
							dealerIndusList.put("Name", edittext_contact_person
									.getText().toString());
							dealerIndusList.put("EmailAddress", edittext_email_id
									.getText().toString());
							dealerIndusList.put("ContactNo", edittext_cell_no
									.getText().toString());
							
							dealerIndusList.put("VisitingCard",
									BitMapToString(newBitmap));

							dealerIndusList.put("MeetingDetails",
									edittext_details_of_meet.getText()
											.toString());
							// The value is the project type, a backtick, then the location
							// provider name, for example "Marine`" followed by the provider; if no
							// provider was ever reported, the text "null" follows the backtick.
							dealerIndusList.put("ProjectType",
									projectType +"`"+UrlList.latlngS);
							dealerIndusList.put("Client", edittext_client
									.getText().toString());
							dealerIndusList.put("Consultant",
									edittext_consultant.getText().toString());
							dealerIndusList.put("Contractor",
									edittext_contractor.getText().toString());
							dealerIndusList.put("AreaUsage", edittext_usage_area
									.getText().toString());
							dealerIndusList.put("CurrentSuplier",
									edittext_curent_supplier.getText().toString());
							dealerIndusList.put("BrandUsed", edittext_brands_used
									.getText().toString());
							dealerIndusList.put("PerShareEachSuplier",
									sharepercentage);
							dealerIndusList.put("QtyConsumed",
									edittext_quantity_consumed.getText()
											.toString());
							dealerIndusList.put("ProductRate", rateofproduct);
							dealerIndusList.put("CreditTerms",
									edittext_credit_terms.getText().toString());
							dealerIndusList.put("IntrstInShalimar", instSFA);
							dealerIndusList.put("ActionPlan", action);
							dealerIndusList.put("NextVisitDate", textdeviverydate
									.getText().toString());

							dealerIndusList.put("NextVisitDate", textdeviverydate
									.getText().toString());
							
							
							//adding dealerIndusList
							jsonArray.put(dealerIndusList);							
							jsonMainobject.put("DealerIndusList", jsonArray);
						

						} // try ends
						catch (JSONException e) {
							e.printStackTrace();
						}

						// adding dealerIndusData

						try {
							// VisitTimeStamp is a fresh getTimeNow reading, taken slightly after
							// CheckOutTime.
							dealerIndusData.put("ImeiNo", getIMEINumber.getIMEIno());
							dealerIndusData.put("VisitTimeStamp", getTimeNow());
							jsonMainobject.put("DealerIndusData", dealerIndusData);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						JSON = jsonMainobject.toString();
						System.out.println("DealerVisit JSON " + JSON);								
						
						// Offline shows dialog 3, which offers to store the visit; online stores
						// it at once and then starts the upload.
						if (!isOnline()) {
							errorsubmitorder.setText("Network Not Available.");
							showDialog(3);
						} else {
							// The visit is stored with flag 1 before the request, so it already
							// exists locally if the upload fails; a successful upload calls the
							// same method again with this returned id and flag 0.
							dealerid = dbHelper.industrialDealerVisit(JSON,"",1);
							errorsubmitorder.setText("");
							new SendIndustrialDealerDetailsToserver().execute();
						}

					}
				});

		AlertDialog alertDialog = alertDialogB.create();
		alertDialog.show();
	}

	/**
	 * Inserts an empty MediaStore image row titled with a timestamp and asks the camera to write
	 * into that row's URI; onActivityResult later reads the picture back from the same URI.
	 */
	private void dispatchTakePictureIntent() {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "SFA_" + timeStamp;
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, imageFileName);
		values.put(MediaStore.Images.Media.DESCRIPTION,
				"Image capture by camera");
		imageUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// capture new image
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	private void AddtoRateOfTheProductLayout() {

		// Scans for the first slot whose flag is 0, builds one row there and stops. For example,
		// after slot 0 is removed while slots 1 and 2 are used, the next add reuses slot 0.
		for (int i = 0; i < 10; i++) {
			if (israte[i] != 0) {

			} else {
				countRate = i;

				final LinearLayout parent = new LinearLayout(
						getApplicationContext());
				parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				parent.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				editTextLayoutParams.setMargins(10, 0, 10, 10);

				EditText newShare = new EditText(getApplicationContext());
				newShare.setLayoutParams(editTextLayoutParams);
				newShare.setWidth(800);
				newShare.setHeight(120);
				newShare.setTextColor(Color.parseColor("#0000FF"));
				// View ids encode the slot: the EditText gets slot plus 300, and the minus button
				// slot plus 400.
				newShare.setId(countRate + 300);
				newShare.setBackgroundResource(R.drawable.edittext_border_new_indust_visit);

				ImageView imageminusbtn = new ImageView(getApplicationContext());
				imageminusbtn.setLayoutParams(new LinearLayout.LayoutParams(
						120, 120));
				imageminusbtn.setId(countRate + 400);
				imageminusbtn.setBackgroundResource(R.drawable.minusbutton);
				imageminusbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Subtracting 400 from the button id gives back its slot, so only that
						// slot is freed and only its row is removed.
						israte[v.getId() - 400] = 0;
						layoutRatecon.removeView(parent);
					}
				});

				// The EditText reference stays in allRateEds after removal; the joins skip it
				// because israte is 0.
				allRateEds[i] = newShare;
				israte[i] = 1;

				parent.addView(newShare);
				parent.addView(imageminusbtn);

				layoutRatecon.addView(parent);

				break;
			}
		}
	}

	private void AddtoSharePercentSupplierLayout() {

		// Same first-free-slot scan as the rate rows, with EditText ids at slot plus 100 and
		// minus-button ids at slot plus 200.
		for (int i = 0; i < 10; i++) {
			if (isshare[i] != 0) {

			} else {
				countShare = i;

				final LinearLayout parent = new LinearLayout(
						getApplicationContext());
				parent.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				parent.setOrientation(LinearLayout.HORIZONTAL);

				LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				editTextLayoutParams.setMargins(10, 0, 10, 10);

				EditText newShare = new EditText(getApplicationContext());
				newShare.setLayoutParams(editTextLayoutParams);
				newShare.setWidth(800);
				newShare.setHeight(120);
				newShare.setTextColor(Color.parseColor("#0000FF"));
				newShare.setId(countShare + 100);
				newShare.setBackgroundResource(R.drawable.edittext_border_new_indust_visit);

				ImageView imageminusbtn = new ImageView(getApplicationContext());
				imageminusbtn.setLayoutParams(new LinearLayout.LayoutParams(
						120, 120));
				imageminusbtn.setId(countShare + 200);
				imageminusbtn.setBackgroundResource(R.drawable.minusbutton);
				imageminusbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int id = v.getId();
						// Subtracting 200 from the button id gives back the share slot to free.
						isshare[v.getId() - 200] = 0;
						layoutSharecon.removeView(parent);
					}
				});

				allShareEds[i] = newShare;
				isshare[i] = 1;

				parent.addView(newShare);
				parent.addView(imageminusbtn);

				layoutSharecon.addView(parent);

				break;
			}
		}
	}

	/**
	 * EditTexts by slot index, read by the joins in the submit handler and at Proceed only where
	 * the matching flag is 1.
	 */
	EditText[] allShareEds = new EditText[10];
	EditText[] allRateEds = new EditText[10];

	/**
	 * Inflates the shared action menu and adds an item with id 1, titled with the signed-in user's
	 * name, whose action view comes from MenuDivision.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionmenu, menu);

		new DBHelper();
		MenuDivision menuDivision = new MenuDivision(this, 6);

		MenuItem menuItem = menu.add(0, 1, 0, Variables.user.getName());
		menuItem.setActionView(menuDivision.getMenuItemDivision());
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	/**
	 * Each navigation item starts its screen and finishes this one, so the form's content is
	 * dropped.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Location updates are stopped here and also whenever this screen pauses.
		if (id == android.R.id.home) {
			mListen.stopGettingLocation();
			Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
					DashBoardActivity.class);

			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(
					IndustrialNewDealerVisitActivity.this, DashBoardActivity.class);

			startActivity(mainIntent);
			finish();

		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			finish();

		} else if (id == R.id.action_PlaceOrder) {
			// The place-order screen is opened with its static spinner positions reset to the
			// first entries.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();

		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
					SyncActivity.class);

			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
					LoginActivity.class);

			startActivity(mainIntent);
			finish();
		} else {
			// Reset PIN shows its dialog here. The inner chain below then matches none of its ids
			// and returns the superclass result for that item.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(IndustrialNewDealerVisitActivity.this);
				resetpin.showResetAlertDialog();
			}

			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						InventoryActivity.class);
				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_sailscollection) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						SalesVsCollectionActivity.class);

				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_orderfulfillment) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						OrderFulfillmentTableActivity.class);

				startActivity(mainIntent);
				finish();

			} else if (id == R.id.action_attendance) {
				Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
						AttendanceMenuScreen.class);

				startActivity(mainIntent);
				finish();

			} else {
				return super.onOptionsItemSelected(item);
			}
		}

		return true;
	}

	/**
	 * super.onBackPressed finishes this activity by default, and the dashboard is then started
	 * explicitly.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainIntent = new Intent(IndustrialNewDealerVisitActivity.this,
				DashBoardActivity.class);
		startActivity(mainIntent);
		finish();
	}

	private String getToday() {

		String todays = "";
		try {
			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			Date date = new Date();
			System.out.println(dateFormat.format(date));

			todays = dateFormat.format(date).toString();
		} catch (Exception e) {
			System.out.println("Exeption at getToday() " + e);
		}
		System.out.println("retrun getToday() " + todays);

		return todays;

	}
	
	/**
	 * Local date and time in the "yyyy-MM-dd HH:mm:ss" form; used for check-in, check-out and the
	 * visit timestamp.
	 */
	private String getTimeNow() {
		
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
		
	}

	/**
	 * True only when an active network exists and reports itself connected; being connected does
	 * not prove that the server can be reached.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Last JSON built at Proceed; the upload task and the Submit Later button of dialog 3 both
	 * read this field.
	 */
	String JSON = "";
	String checkInTime = "";
	String checkOutTime = "";

	/**
	 * Keeps the camera target URI so that a recreated activity can still load the photo.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	/**
	 * Location updates stop whenever the screen pauses; onResume starts them again.
	 */
	@Override
	protected void onPause() {
		mListen.stopGettingLocation();
		super.onPause();
	}

	/**
	 * A session value of 0 finishes the screen; otherwise location updates are requested again
	 * with the same callback logic as in onCreate.
	 */
	@Override
	protected void onResume() {

		super.onResume();
		System.out.println("On resume...");
		if (UrlList.session == 0) {
			finish();
		}

		mListen.displayLocationSettingsRequest(getApplicationContext());
		mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
			@Override
			public void onLocationChanged(Location location) {
				if (location == null) {
					mListen.displayLocationSettingsRequest(getApplicationContext());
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

	private void continueIndustrialDealerUpload(String jsonStr) {

		showDialog(1);
	}

	/**
	 * Text of dialog 1 and of the default dialog. Upload results are appended to it with +=, and
	 * nothing in this class resets it.
	 */
	String orderID = "";

	/**
	 * Managed dialogs: the Activity calls this once per id on the first showDialog and reuses the
	 * built dialog afterwards, so the message of dialog 1 is the orderID text at the time it is
	 * first shown.
	 */
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		switch (id) {
		case 1:
			builder.setMessage(orderID)
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent mainIntent = new Intent(
											IndustrialNewDealerVisitActivity.this,
											DealerListDealerVisitInduActivity.class);
									startActivity(mainIntent);
									finish();
								}
							});
			dialog = builder.create();
			break;
		case 2:
			// The visit is already kept for a later upload, so OK leaves the form as dialog 1 does.
			builder.setMessage(
					"New Dealer Visit posting failed.\n Please retry after some time.")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									startActivity(new Intent(
											IndustrialNewDealerVisitActivity.this,
											DealerListDealerVisitInduActivity.class));
									finish();
								}
							});
			dialog = builder.create();
			break;

		// OK only closes the dialog and keeps the form. Submit Later stores the current JSON field
		// with flag 1 and opens the visit list without uploading.
		case 3:
			builder.setMessage("Please Connect to Network...")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							})
					.setNegativeButton("Submit Later",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dealerid = dbHelper.industrialDealerVisit(
											JSON, "",1);
									Intent mainIntent = new Intent(
											IndustrialNewDealerVisitActivity.this,
											DealerListDealerVisitInduActivity.class);
									startActivity(mainIntent);
									finish();

								}
							});
			dialog = builder.create();
			break;

		case 4:
			dialog = new DatePickerDialog(this, datePickerListener, year,
					month, day);
			break;

		case 5:
			builder.setMessage("\n New Dealer Visit Details :\n"+ allReceivedData)
					.setCancelable(false)
					.setPositiveButton("Submit",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									allReceivedData = "";									
									System.out.println("allReceivedData  "+ allReceivedData);
									dialog.cancel();
								}
							})
					.setNegativeButton("Update", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							allReceivedData = "";
							dialog.cancel();
						}
					});
			dialog = builder.create();

			break;

		default:
			String msg = orderID;
			builder.setMessage(msg).setCancelable(false)
					.setPositiveButton("OK.", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			dialog = builder.create();
			break;
		}
		return dialog;
	}

	/**
	 * Compares the chosen day with today at midnight. A past day clears the date text, so the
	 * action-plan branch treats it as missing, while today or a later day is shown in dd-MMM-yyyy
	 * form.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, 00);
			c.set(Calendar.MINUTE, 00);
			c.set(Calendar.SECOND, 00);
			c.set(Calendar.MILLISECOND, 00);
			Date today = c.getTime();
			long todayMsecs = c.getTimeInMillis();
			int year = selectedYear;
			int month = selectedMonth;
			int day = selectedDay;
			// The time fields stay at 00:00:00, so choosing today gives a time equal to today and
			// passes the before test.
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, day);
			Date dateSpecified = c.getTime();
			if (dateSpecified.before(today)) {
				System.err.println("-------------Date specified ["
						+ dateSpecified + "] is before today [" + today + "]");
				textdeviverydate.setText("");
			} else {
				System.err.println("--Date specified [" + dateSpecified
						+ "] is NOT before today [" + today + "]");
				textdeviverydate.setText(getDateformatedText(selectedDay,
						selectedMonth, selectedYear));
			}

		}
	};

	/**
	 * Month is zero-based as the picker supplies it, so month 0 prints as Jan.
	 */
	private String getDateformatedText(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		return format.format(calendar.getTime());
	}

	/**
	 * Looks up the image row behind imageUri and returns its MediaStore _ID as text; with no rows
	 * it returns "0". The cursor is closed in finally even if a column lookup throws.
	 */
	public static String convertImageUriToFile(Uri imageUri, Activity activity) {

		Cursor cursor = null;
		int imageID = 0;

		try {

			/*********** Which columns values want to get *******/
			String[] proj = { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID, MediaStore.Images.Thumbnails._ID,
					MediaStore.Images.ImageColumns.ORIENTATION };

			cursor = activity.getContentResolver().query(imageUri, /* Which columns to return */
			proj, /* WHERE clause; which rows to return (all rows) */
			null, /* WHERE clause selection arguments (none) */
			null, /* Order-by clause (ascending by name) */
			null);

			// Get the column index of MediaStore.Images.Media._ID
			int columnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

			// Get the column index of MediaStore.Images.Media._ID
			int columnIndexThumb = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

			// Get the column index of MediaStore.Images.Media.DATA
			int file_ColumnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			// Number of matching rows
			int size = cursor.getCount();

			// If size is 0, there are no images on the SD Card.
			if (size != 0) {

				if (cursor.moveToFirst()) {

					/***** Get the Image ID stored in Media Store ********/
					imageID = cursor.getInt(columnIndex);

					/***** Get the Image Thumb ID stored in Media Store ********/
					int thumbID = cursor.getInt(columnIndexThumb);

					/***** Get the Image file path ********/
					String Path = cursor.getString(file_ColumnIndex);

					String alert = " CapturedImageDetails : \n\n" + " ImageID :"
							+ imageID + "\n" + " ThumbID :" + thumbID + "\n"
							+ " Path :" + Path + "\n";
				}
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return imageID + "";
	}

	/**
	 * Loads the picture by its MediaStore id on a background thread, scales it down to 50 by 50
	 * and shows it in the photo view, behind a progress dialog.
	 */
	public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {

		Bitmap mBitmap;
		private ProgressDialog Dialog = new ProgressDialog(
				IndustrialNewDealerVisitActivity.this);

		protected void onPreExecute() {
			// UI Element
			Dialog.setMessage(" Loading image from Sdcard..");
			Dialog.show();
		}

		// Call after onPreExecute method
		protected Void doInBackground(String... urls) {

			Bitmap bitmap = null;
			Uri uri = null;

			try {

				// The id is appended to the external images URI to rebuild a content URI for that
				// row.
				uri = Uri.withAppendedPath(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + urls[0]);

				/************ Decode an input stream into a bitmap. *********/
				InputStream in = getContentResolver().openInputStream(uri);
				try {
					bitmap = BitmapFactory.decodeStream(in);
				} finally {
					if (in != null) {
						in.close();
					}
				}

				/*********** Resize bitmap ********/
				if (bitmap != null) {

					// The scaled copy is written straight to the activity's newBitmap, which
					// Proceed later encodes. The full-size bitmap is recycled because only the
					// small copy is kept.
					newBitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
					bitmap.recycle();

					if (newBitmap != null) {
						mBitmap = newBitmap;
					}
				}
			} catch (IOException e) {
				// Error fetching image, try to recover

				cancel(true);
			}

			return null;
		}

		/**
		 * Reached after the IOException path calls cancel(true); only the progress dialog is
		 * closed, and the photo view is left unchanged.
		 */
		@Override
		protected void onCancelled() {
			Dialog.dismiss();
		}

		@Override
		protected void onPostExecute(Void unused) {

			// Close progress dialog
			Dialog.dismiss();

			if (mBitmap != null) {
				imageViewattachphoto.setImageBitmap(mBitmap);
			}

		}
	}

	/**
	 * -1 and 0 are RESULT_OK and RESULT_CANCELED. Only a captured image starts the loader; any
	 * other result only shows a toast, and newBitmap keeps its previous value.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Result code is RESULT_OK only if the user captures an Image
		/***** Matches the request code ******/
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			switch (resultCode) {
			case -1:
				String selectedImageId = convertImageUriToFile(imageUri,
						IndustrialNewDealerVisitActivity.this);
				new LoadImagesFromSDCard().execute("" + selectedImageId);

				break;
			case 0:
				Toast.makeText(this, " Picture was not taken ",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				Toast.makeText(this, " Picture was not taken ",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

		// A result with request code 199 only produces a toast: a confirmation for RESULT_OK and a
		// prompt to enable location for RESULT_CANCELED.
		switch (requestCode) {
		case 199:
			switch (resultCode) {
			case Activity.RESULT_OK:
				Toast.makeText(getApplicationContext(),
						"Location Enabled.", Toast.LENGTH_SHORT).show();
				break;
			case Activity.RESULT_CANCELED:
				Toast.makeText(getApplicationContext(),
						"Please enable Location to proceed.",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
			break;

		}

	}

	/**
	 * Encodes the bitmap as PNG and then as Base64. The quality argument has no effect for
	 * lossless PNG, and DEFAULT Base64 inserts line breaks. A null bitmap gives an empty string.
	 */
	public String BitMapToString(Bitmap bitmap) {
		String temp = "";
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
			byte[] b = baos.toByteArray();
			temp = Base64.encodeToString(b, Base64.DEFAULT);
		}

		return temp;
	}

	/**
	 * Posts the stored JSON, records the server's answer in orderID and, from onPostExecute, opens
	 * dialog 1 on a readable reply or dialog 2 on failure.
	 */
	private class SendIndustrialDealerDetailsToserver extends
			AsyncTask<Void, String, Void> {
		APPURLS appurls = new APPURLS();
		String jsonStr = "";
		boolean failed = false;

		protected void onPreExecute() {
			String msgPublish = "Connecting to server.";

			errorsubmitorder.setText(msgPublish);
			super.onPreExecute();
		}

		protected void onProgressUpdate(String... msg) {
			String msgPublish = msg[0];

			errorsubmitorder.setText(msgPublish);
		}

		@Override
		protected Void doInBackground(Void... params) {

			dbHelper.getPendingIndustralDealerVisitDetails();
			try {

				// The request URL is built from the JSON text by APPURLS, and the POST carries no
				// body of its own.
				String urlok = appurls.getIndustrialDDealerVisit(JSON);
				System.out.println(">>>>>>>>>>>>>>" + urlok);

				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);
				HttpResponse httpResponse = httpclient.execute(httpPost);
				jsonStr = EntityUtils.toString(httpResponse.getEntity());
				httpclient.getConnectionManager().shutdown();
				if (jsonStr != null) {

					try {
						JSONObject jsonObj = new JSONObject(jsonStr);

						final Boolean isSuccess = jsonObj
								.getBoolean("IsSuccess");

						// Success with a message containing "Invalid User" only appends that
						// message. Any other success appends the saved text and updates the stored
						// row with flag 0. IsSuccess false appends the server message.
						if (isSuccess == true) {
							if (jsonObj.getString("Message")
									.contains("Invalid User")) {
								orderID += "\n Message= "
										+ jsonObj.getString("Message");
							} else {
								orderID += "Visit Saved successfully. ";

								dealerid = dbHelper.industrialDealerVisit(JSON,
										dealerid, 0);

							}
						} else {
							orderID += "\n Message= "
									+ jsonObj.getString("Message");
						}

					} catch (JSONException e) {

						// A reply that is not JSON, or that lacks IsSuccess or Message, counts as
						// a failure and leads to dialog 2.
						failed = true;
						e.printStackTrace();
					}

				}

			} catch (final Exception e) {
				// Network or HTTP errors also set failed; their text is shown through
				// onProgressUpdate before dialog 2 opens.
				failed = true;
				publishProgress("Exception regi" + e);
				System.out.println("Exception regi" + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (failed) {
				showDialog(2);
				return;
			}
			// Shows the raw server reply.
			errorsubmitorder.setText("Response received is :-" + jsonStr);
			super.onPostExecute(result);
			// Opens dialog 1, whose text is orderID, after an upload that got a readable reply.
			continueIndustrialDealerUpload(jsonStr);

		}
	}

	private String getDecimalformatedText(Double fill) {
		Locale myLocale = new Locale("en", "in");
		Format decimalformated = NumberFormat.getCurrencyInstance(myLocale);
		String amt = String.valueOf(decimalformated.format(fill)).replace(
				"Rs.", "");
		return amt;
	}

	/**
	 * Joins all address lines of the first geocoder match, each followed by a newline. A null list
	 * gives "Cannot get address.", and an empty list throws in get(0), which the catch turns into
	 * the same text.
	 */
	public String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		String strAdd = "";
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE,
					LONGITUDE, 1);
			if (addresses != null) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");

				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(
							returnedAddress.getAddressLine(i)).append("\n");
				}
				strAdd = strReturnedAddress.toString();

			} else {
				strAdd = "Cannot get address.";
			}
		} catch (Exception e) {
			e.printStackTrace();
			strAdd = "Cannot get address.";
		}
		return strAdd;
	}

	/**
	 * Waits for a usable fix in the background while a progress dialog shows. result becomes "1"
	 * once lat, lng and provider are present and neither coordinate is "0.0"; otherwise it stays
	 * "0".
	 */
	public class autoRefreshLatLngnew extends AsyncTask<Void, String, Void> {
		ProgressDialog progressDialog;

		final Integer val = 21;
		public String result = "0";
		Integer count = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(
					IndustrialNewDealerVisitActivity.this);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Getting Location...");
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// An initial ten-second pause happens before polling starts.
				Thread.sleep(10000);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Integer k;
			mListen.displayLocationSettingsRequest(getApplicationContext());
			mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
				@Override
				public void onLocationChanged(Location location) {
					if (location == null) {
						mListen.displayLocationSettingsRequest(getApplicationContext());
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
			// Polls at most 21 times, one second apart, so the worst case is about 31 seconds
			// including the first pause. A good fix sets k to 20, so the increment pushes it past
			// the bound and the loop ends.
			for (k = 0; k <= 20; k += 1) {
				count++;
				try {
					Thread.sleep(1000); // a second for the listener to report
				} catch (Exception e) {
					e.printStackTrace();
				}
					
				if (lat!=null && lng!=null && !lat.equals("0.0") && !lng.equals("0.0") && UrlList.latlngS != null) {
					k = 20;
					result = "1";
				} 
			}
			System.out.println("Countout" + count);
			return null;
		}

		@Override
		protected void onPostExecute(Void res) {
			super.onPostExecute(res);

			// No fix leads to ShowAlertBox2, whose Refresh starts over; a fix leads to the Proceed
			// dialog.
			if (result.equals("0")) {
				progressDialog.dismiss();
				String add = "Please turn On your Mobile Data or Wi-Fi and try again";
				ShowAlertBox2(add);
			}

			if (result.equals("1")) {
				String add = "Cannot get address without Internet";
				ShowAlertBoxAfterRefresh2(add);
				progressDialog.dismiss();
			}
		}

	}
}
