/*
 * Records an industrial customer visit for the dealer chosen earlier, whose code and name are read
 * from the shared UrlList statics, and sends it to the server. onCreate builds and pre-fills the
 * form, starts location callbacks and wires the listeners. The submit button validates the fields,
 * then ShowAlertBox runs a location check, retrying in autoRefreshLatLngnew when needed, before
 * ShowAlertBoxAfterRefresh2 offers Proceed. Proceed builds the JSON payload into the JSON field
 * and saves it through DBHelper. If there is no network, dialog 3 offers to keep it for later;
 * otherwise SendNewDealerDetailsToserver posts it and dialog 1 shows the accumulated orderID
 * reply.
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
import android.graphics.Bitmap.CompressFormat;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation.getLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.JsonOrder;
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

public class IndustrialExistingDealerVisitActivity extends ActionBarActivity {
	/**
	 * Local store used to look up the dealer's cell number and email, and to save each built visit
	 * payload.
	 */
	DBHelper dbHelper;

	EditText edittext_customer_name, edittext_contact_person, edittext_cell_no, edittext_email_id,
			edittext_details_of_meet, edittext_other_project_type, edittext_client, edittext_consultant,
			edittext_contractor, edittext_usage_area, edittext_curent_supplier, edittext_brands_used,
			edittext_quantity_consumed, edittext_credit_terms, edittext_givereason, edittext_action_Plan;

	TextView errorsubmitorder, dealercode, dealername, sep;

	Spinner spinner_projectType;

	ImageView imageViewaddShare, imageViewaddRate, imageViewdate;
	LinearLayout layoutSharecon, layoutRatecon, lay_actionplan1, lay_actionplan2, lay_givereason;

	final Context context = this;
	/**
	 * Slot index most recently filled by the add-row methods; each new row's view ids are derived
	 * from it.
	 */
	int countShare = 0, countRate = 0;
	/**
	 * Occupancy flags for up to ten share rows. 1 means allShareEds at that index is on screen and
	 * is joined into the submission; the row's minus button sets it back to 0 so the slot can be
	 * reused.
	 */
	int[] isshare = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Same slot scheme as isshare, for the product-rate rows held in allRateEds.
	 */
	int[] israte = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	RadioButton radiobtnyes, radiobtnno;
	RadioGroup radiogroupinsspl;
	/**
	 * Empty means no project type is chosen, which blocks submit. "O" marks the Other entry, whose
	 * typed text is used in its place at submit.
	 */
	String stringprojectType = "";

	/**
	 * Today's date taken in onCreate; it seeds the next-visit DatePickerDialog.
	 */
	private Calendar cal;
	private int day;
	private int month;
	private int year;
	TextView textdeviverydate;

	GetCurrentLocation mListen;
	GetIMEINumber getIMEINumber;

	GPSTracker gps;
	Button submitorder;
	/**
	 * lat and lng stay null until the first location callback, then hold the latest fix as
	 * strings. JSON holds the last payload built by Proceed and is read by dialog 3 and by the
	 * upload task.
	 */
	String lat, lng, JSON = "";
	/**
	 * orderID starts empty and is only appended to by the upload task; dialog 1 shows it. dealerid
	 * is whatever industrialDealerVisit returned for the latest save, and it is passed back when
	 * the upload succeeds.
	 */
	String checkInTime = "", checkOutTime = "", orderID = "", dealerid;

	String allReceivedData;
	/**
	 * 50x50 thumbnail of the captured photo; it becomes the VisitingCard field, and stays null
	 * when no photo was taken.
	 */
	Bitmap newBitmap = null;
	/**
	 * MediaStore row created just before the camera is launched; onActivityResult reads it to find
	 * the saved picture.
	 */
	Uri imageUri = null;
	public static ImageView imageViewattachphoto;
	static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
	IndustrialExistingDealerVisitActivity IndustrialExistingDealerVisitActivity = null;

	/**
	 * EditTexts of the dynamic share and rate rows, indexed by the same slot numbers as isshare
	 * and israte.
	 */
	EditText[] allShareEds = new EditText[10];
	EditText[] allRateEds = new EditText[10];

	/**
	 * Null is invalid; otherwise the whole text must match Android's email pattern. Submit calls
	 * this only for non-empty text, so a blank email is accepted.
	 */
	public static final boolean isValidEmail(CharSequence target) {
		return target == null ? false : Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	/**
	 * Null is invalid; otherwise the whole text must match Android's phone pattern. Submit also
	 * applies a separate length check.
	 */
	public static final boolean isValidPhone(CharSequence target) {
		return target == null ? false : Patterns.PHONE.matcher(target).matches();
	}

	/**
	 * Looks up the MediaStore row behind imageUri and returns its _ID as a decimal string. It
	 * returns "0" when the cursor is empty or when any step throws, for example a null cursor
	 * failing at getColumnIndexOrThrow. The caller turns this id back into a content URI to decode
	 * the picture.
	 */
	public static String convertImageUriToFile(Uri imageUri, Activity activity) {
		Cursor cursor = null;
		int imageID = 0;

		try {
			/*********** Which columns values want to get *******/
			String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID,
					MediaStore.Images.Thumbnails._ID, MediaStore.Images.ImageColumns.ORIENTATION };

			// Query with no selection and no sort, so the first row of the single-row URI
			// is taken.
			cursor = activity.getContentResolver().query(imageUri, proj, // Which columns to
															// return
					null, // WHERE clause; which rows to return (all rows)
					null, // WHERE clause selection arguments (none)
					null); // Order-by clause (ascending by name)

			int file_ColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int columnIndexThumb = cursor.getColumnIndexOrThrow(MediaStore.Images.Thumbnails._ID);
			String Path = "";
			int size = cursor.getCount();

			/*************
			 * If size is 0, there are no images on the SD Card.
			 *****************/
			if (size != 0) {
				if (cursor.moveToFirst()) {
					imageID = cursor.getInt(columnIndex);
					// The thumbnail id and path go only into a local string; the returned value is
					// the image id alone.
					int thumbID = cursor.getInt(columnIndexThumb);
					Path = cursor.getString(file_ColumnIndex);

					String CapturedImageDetails = " CapturedImageDetails : \n\n" + " ImageID :" + imageID + "\n"
							+ " ThumbID :" + thumbID + "\n" + " Path :" + Path + "\n";
				}
			}
		} catch (Exception e) {
			System.out.println("Exception---convertImageUriToFile--" + e);
		}

		finally {
			if (cursor != null) {
				/*********** Close Cursor **************/
				cursor.close();
			}
		}

		// imageID is still 0 when no row was read.
		return "" + imageID;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_dealervisit_industrial);
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0) {
			this.finish();
			return;
		}
		getIMEINumber = new GetIMEINumber(this);
		mListen = new GetCurrentLocation(this);
		mListen.displayLocationSettingsRequest(getApplicationContext());
		// A null location re-opens the location settings request. A real fix writes lat and lng
		// both to the fields and to the UrlList statics, together with the provider name; later
		// checks treat a non-null provider as proof that a fix arrived.
		mListen.startGettingLocation(new getLocation() {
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
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Existing Customer");
		actionBar.setHomeButtonEnabled(true);
		cal = Calendar.getInstance();

		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);

		// Check-in is stamped when the screen opens; check-out is stamped later, when Proceed
		// builds the payload.
		checkInTime = getTimeNow();

		dbHelper = new DBHelper();

		submitorder = (Button) findViewById(R.id.submitorder);
		edittext_customer_name = (EditText) findViewById(R.id.edittext_customer_name);
		edittext_contact_person = (EditText) findViewById(R.id.edittext_contact_person);
		edittext_cell_no = (EditText) findViewById(R.id.edittext_cell_no);
		edittext_email_id = (EditText) findViewById(R.id.edittext_email_id);
		imageViewattachphoto = (ImageView) findViewById(R.id.imageViewattachphoto);
		edittext_details_of_meet = (EditText) findViewById(R.id.edittext_details_of_meet);
		spinner_projectType = (Spinner) findViewById(R.id.spinner_projectType);
		edittext_other_project_type = (EditText) findViewById(R.id.edittext_other_project_type);
		edittext_client = (EditText) findViewById(R.id.edittext_client);
		edittext_consultant = (EditText) findViewById(R.id.edittext_consultant);
		edittext_contractor = (EditText) findViewById(R.id.edittext_contractor);
		edittext_usage_area = (EditText) findViewById(R.id.edittext_usage_area);
		edittext_curent_supplier = (EditText) findViewById(R.id.edittext_curent_supplier);
		edittext_brands_used = (EditText) findViewById(R.id.edittext_brands_used);
		imageViewaddShare = (ImageView) findViewById(R.id.imageViewaddShare);
		layoutSharecon = (LinearLayout) findViewById(R.id.layoutSharecon);
		imageViewaddRate = (ImageView) findViewById(R.id.imageViewaddRate);
		layoutRatecon = (LinearLayout) findViewById(R.id.layoutRatecon);
		edittext_quantity_consumed = (EditText) findViewById(R.id.edittext_quantity_consumed);
		edittext_credit_terms = (EditText) findViewById(R.id.edittext_credit_terms);
		radiogroupinsspl = (RadioGroup) findViewById(R.id.radiogroupinsspl);
		radiobtnyes = (RadioButton) findViewById(R.id.radiobtnyes);
		radiobtnno = (RadioButton) findViewById(R.id.radiobtnno);

		edittext_givereason = (EditText) findViewById(R.id.edittext_givereason);
		lay_givereason = (LinearLayout) findViewById(R.id.lay_givereason);
		lay_actionplan1 = (LinearLayout) findViewById(R.id.lay_actionplan1);
		lay_actionplan2 = (LinearLayout) findViewById(R.id.lay_actionplan2);

		edittext_action_Plan = (EditText) findViewById(R.id.edittext_action_Plan);
		imageViewdate = (ImageView) findViewById(R.id.imageViewdate);
		textdeviverydate = (TextView) findViewById(R.id.textdeviverydate);
		errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);

		edittext_other_project_type.setVisibility(View.GONE);
		lay_givereason.setVisibility(View.GONE);

		// Leading whitespace is stripped from the dealer name and code by the ^\s+ regex; the
		// trimmed code is the key for the cell and email lookups.
		edittext_customer_name.setText(UrlList.dealerName.replaceAll("^\\s+", ""));
		edittext_cell_no.setText(dbHelper.getMobileNumberOfDealer(UrlList.dealercode.replaceAll("^\\s+", "")));
		edittext_email_id.setText(dbHelper.getEmailIdOfDealer(UrlList.dealercode.replaceAll("^\\s+", "")));

		// The customer name field is hidden, but its pre-filled value still passes the name check
		// and becomes DealerName in the payload.
		edittext_customer_name.setVisibility(View.GONE);
		dealercode = (TextView) findViewById(R.id.dealercode);
		dealercode.setText(UrlList.dealercode.replaceAll("^\\s+", ""));

		dealername = (TextView) findViewById(R.id.dealername);
		dealername.setText(UrlList.dealerName.replaceAll("^\\s+", ""));

		sep = (TextView) findViewById(R.id.sep);
		sep.setText("-");

		dealercode.setVisibility(View.VISIBLE);
		dealername.setVisibility(View.VISIBLE);
		sep.setVisibility(View.VISIBLE);

		imageViewaddShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AddtoSharePercentSupplierLayout();

			}
		});

		imageViewaddRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AddtoRateOfTheProductLayout();

			}
		});

		imageViewattachphoto.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dispatchTakePictureIntent();
			}

		});

		imageViewdate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens dialog id 4, the DatePickerDialog built in onCreateDialog. Managed dialogs
				// are created once and reused, so the picker starts at today's date only the first
				// time.
				showDialog(4);
			}
		});

		// Yes shows the action-plan and next-visit rows and hides the reason row. Any other
		// checked id does the reverse. This visibility is what submit and Proceed test to decide
		// which text to collect.
		radiogroupinsspl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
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

		// Index 0 is a placeholder, drawn grey by the adapter below; index 7 is Other, the only
		// entry that reveals the free-text field.
		List<String> categories = new ArrayList<String>();
		categories.add("Select Projects Type");
		categories.add("OEM");
		categories.add("Refinery project");
		categories.add("Power project");
		categories.add("Maintenanace");
		categories.add("Marine");
		categories.add("Misc Project");
		categories.add("Other");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, categories) {
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);

				TextView text = (TextView) v.findViewById(R.id.tv);
				if (position == 0) {
					text.setTextColor(Color.GRAY);
				} else {
					text.setTextColor(Color.BLACK);
				}
				return v;
			}
		};
		spinner_projectType.setAdapter(dataAdapter);
		spinner_projectType.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 resets to "no selection". Position 7 stores the "O" marker and shows
				// the free-text box. Any other position stores the label itself, e.g. position 5
				// stores "Marine".
				if (position == 0) {
					edittext_other_project_type.setVisibility(View.GONE);
					edittext_other_project_type.setText("");
					stringprojectType = "";
				} else if (position == 7) {
					edittext_other_project_type.setVisibility(View.VISIBLE);
					stringprojectType = "O";
				} else {
					edittext_other_project_type.setVisibility(View.GONE);
					edittext_other_project_type.setText("");
					stringprojectType = parent.getItemAtPosition(position).toString();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

		// Checks the form before any location or network work. Only the first failing rule is
		// shown in errorsubmitorder, and passing every rule opens the location confirmation.
		submitorder.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String message = "";
				allReceivedData = "";
				errorsubmitorder.setText("");
				String givereason = "";
				String sharepercentage = "", rateofproduct = "";
				// For the "O" marker the typed text is checked instead, leaving the marker in
				// place. If the Other box is empty, the project-type check below fails.
				String projectType = stringprojectType;
				if (stringprojectType.equals("O")) {
					projectType = edittext_other_project_type.getText().toString();
				}

				// Only the not-interested branch can set an error message, when no reason is
				// typed. The interested branch leaves message empty in every case.
				if (lay_givereason.getVisibility() == View.VISIBLE) {
					if (edittext_givereason.getText().toString().length() == 0) {
						message = "Enter Reason";
					}
					else {
						givereason = "Not Interested in Acmecoat \n Reason : "
								+ edittext_givereason.getText().toString();
					}
				} else {
					if (edittext_action_Plan.getText().toString().length() == 0) {
						message = "";
					} else if (textdeviverydate.getText().toString().length() == 0) {
						message = "";
					}
					else {
						givereason = "Interested in Acmecoat \n Action Plan : "
								+ edittext_action_Plan.getText().toString() + "\n Next Visit Date : "
								+ textdeviverydate.getText().toString();
					}
				}
				for (int i = 0; i < 10; i++) {
					if (isshare[i] == 1) {
						if (sharepercentage.length() == 0) {
							sharepercentage = allShareEds[i].getText().toString();
						} else {
							sharepercentage += " , " + allShareEds[i].getText().toString();
						}

					}
				}

				for (int i = 0; i < 10; i++) {
					if (israte[i] == 1) {
						if (rateofproduct.length() == 0) {
							rateofproduct = allRateEds[i].getText().toString();

						} else {
							rateofproduct += " , " + allRateEds[i].getText().toString();
						}

					}
				}

				getIMEINumber = new GetIMEINumber(IndustrialExistingDealerVisitActivity.this);
				getIMEINumber.getIMEIno();

				// Phone and email are optional, but if filled they must match their patterns. The
				// phone must also be 10 to 12 characters long, so "12345" is rejected even when
				// the pattern accepts it.
				if (edittext_customer_name.getText().toString().length() == 0) {
					errorsubmitorder.setText("Enter Customer Name");
				} else if (edittext_contact_person.getText().toString().length() == 0) {
					errorsubmitorder.setText("Enter Contact Name");
				} else if (edittext_cell_no.getText().toString().length() != 0
						&& !IndustrialExistingDealerVisitActivity.isValidPhone(edittext_cell_no.getText().toString())) {
					errorsubmitorder.setText("Enter Valid Phone Number");
				} else if (edittext_cell_no.getText().toString().length() != 0 && (10 > edittext_cell_no.getText().toString().length()
						|| edittext_cell_no.getText().toString().length() > 12)) {
					errorsubmitorder.setText("Enter Valid Phone Number");
				} else if (edittext_email_id.getText().toString().length() != 0
						&& !IndustrialExistingDealerVisitActivity.isValidEmail(edittext_email_id.getText().toString())) {
					errorsubmitorder.setText("Enter Valid Email Id");
				}

				else if (edittext_details_of_meet.getText().toString().length() == 0) {
					errorsubmitorder.setText("Enter Details of Meeting");

				}

				else if (projectType.length() == 0) {
					errorsubmitorder.setText("Please Select ProjectType");
				}

				else if (edittext_credit_terms.getText().toString().length() == 0) {
					errorsubmitorder.setText("Please Enter Credit Terms");

				} else if (message.length() != 0) {
					errorsubmitorder.setText(message);
				} else {
					ShowAlertBox();
				}
			}

		});

		// Starts with one empty rate row and one empty share row, each taking slot 0.
		AddtoRateOfTheProductLayout();
		AddtoSharePercentSupplierLayout();
	}

	/*** get current date of device ***/
	private String getToday() {
		String todays = "";
		try {

			DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
			// get current date time with Date()
			Date date = new Date();
			System.out.println(dateFormat.format(date));

			todays = dateFormat.format(date).toString();
		} catch (Exception e) {

			System.out.println("Exception at getToday() " + e);
		}
		System.out.println("retrun getToday() " + todays);
		return todays;
	}

	/*** get current time of device ***/
	private String getTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// get current date time with Date()
		Date date = new Date();
		return dateFormat.format(date);
	}

	@Override
	protected void onResume() {
		super.onResume();

		System.out.println("On resume...");
		if (UrlList.session == 0) {
			this.finish();
		}

		mListen.displayLocationSettingsRequest(getApplicationContext());
		mListen.startGettingLocation(new getLocation() {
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mListen.stopGettingLocation();
	}

	/**
	 * The response text is not used here; dialog 1 shows orderID, and its OK button returns to the
	 * dealer visit list.
	 */
	private void continueNewDealerUpload(String jsonStr) {
		showDialog(1);
	}

	// check if it is online
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 1:
			String msg = orderID;
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(msg).setCancelable(false).setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							Intent mainIntent = new Intent(IndustrialExistingDealerVisitActivity.this,
									DealerListDealerVisitInduActivity.class);
							startActivity(mainIntent);
							IndustrialExistingDealerVisitActivity.this.finish();

						}
					});
			dialog = builder.create();
			break;
		case 2:
			String msgFailed = "New Dealer Visit posting failed.\n Please retry after some time.";
			AlertDialog.Builder builderFailed = new AlertDialog.Builder(this);
			// The visit is already kept for a later upload, so OK leaves the form as dialog 1 does.
			builderFailed.setMessage(msgFailed).setCancelable(false).setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							startActivity(new Intent(IndustrialExistingDealerVisitActivity.this,
									DealerListDealerVisitInduActivity.class));
							IndustrialExistingDealerVisitActivity.this.finish();
						}
					});
			dialog = builderFailed.create();
			break;
		case 3:
			String msg1 = "Please Connect to Network...";
			AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			builder1.setMessage(msg1).setCancelable(false).setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					}).setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Saves the built payload with an empty id and the same flag value 1
							// that the online path uses before uploading, then goes back to the
							// dealer visit list.
							dealerid = dbHelper.industrialDealerVisit(JSON, "", 1);
							
							Intent mainIntent = new Intent(IndustrialExistingDealerVisitActivity.this,
									DealerListDealerVisitInduActivity.class);
							startActivity(mainIntent);
							IndustrialExistingDealerVisitActivity.this.finish();

						}
					});
			dialog = builder1.create();
			break;

		case 4:
			// Seeded with the year, month and day taken in onCreate.
			return new DatePickerDialog(this, datePickerListener, year, month, day);

		case 5:
			AlertDialog.Builder builder5 = new AlertDialog.Builder(this);
			builder5.setMessage("\n New Dealer Visit Details :\n" + allReceivedData).setCancelable(false)
					.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							allReceivedData = "";
							System.out.println("allReceivedData  " + allReceivedData);
							dialog.cancel();

						}
					}).setNegativeButton("Update", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							allReceivedData = "";
							dialog.cancel();
						}
					});
			dialog = builder5.create();
			break;

		default:
			String msgDefault = orderID;
			AlertDialog.Builder builderDefault = new AlertDialog.Builder(this);
			builderDefault.setMessage(msgDefault).setCancelable(false).setPositiveButton("OK.",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
						}
					});
			dialog = builderDefault.create();
			break;

		}
		return dialog;
	}

	/**
	 * Compares the picked date with today, both at midnight. A past date clears the next-visit
	 * text, so the interested branch then finds no date. Today or a later date is shown formatted.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			int year = selectedYear;
			int month = selectedMonth;
			int day = selectedDay;

			Calendar c = Calendar.getInstance();
			// Time fields are zeroed before both dates are read, so picking today compares equal
			// and is accepted rather than counted as before now.
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			Date today = c.getTime();
			long today1 = c.getTimeInMillis();

			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, day);
			Date dateSpecified = c.getTime();

			if (dateSpecified.before(today)) {

				System.err.println("-------------Date specified [" + dateSpecified + "] is before today [" + today + "]");
				textdeviverydate.setText("");
			} else {
				System.err.println("--Date specified [" + dateSpecified + "] is NOT before today [" + today + "]");
				textdeviverydate.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear));
			}
		}
	};

	/*** format given date to the format expected below ***/
	private String getDateformatedText(int day, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		return format.format(calendar.getTime());
	}

	/*** format given amount as Indian currency without the "Rs." symbol ***/
	private String getDecimalformatedText(Double amount) {
		Format decimalFormat = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
		return String.valueOf(decimalFormat.format(amount)).replace("Rs.", "");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {

				String imageId = convertImageUriToFile(imageUri, this);

				// Load the captured image into the preview
				new LoadImagesFromSDCard().execute("" + imageId);

			}

			else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(this, " Picture was not taken ", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, " Picture was not taken ", Toast.LENGTH_SHORT).show();
			}
		}

		switch (requestCode) {

		case 199:
			switch (resultCode) {
			case Activity.RESULT_OK: {
				Toast.makeText(getApplicationContext(), "Location Enabled.", Toast.LENGTH_SHORT).show();
				break;
			}
			case Activity.RESULT_CANCELED: {
				Toast.makeText(getApplicationContext(), "Please enable Location to proceed.", Toast.LENGTH_SHORT)
						.show();
			}
			default: {
				break;
			}
			}
		default: {
			break;
		}
		}
	}

	/**
	 * Compresses to PNG, a lossless format for which the quality argument is ignored, and
	 * Base64-encodes the bytes with DEFAULT flags, which insert line breaks. A null bitmap yields
	 * an empty string.
	 */
	public String BitMapToString(Bitmap bitmap) {
		String temp = "";
		if (bitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(CompressFormat.PNG, 10, baos);
			byte[] b = baos.toByteArray();
			temp = Base64.encodeToString(b, Base64.DEFAULT);
		}

		return temp;
	}

	/**
	 * Inserts an empty MediaStore image row titled with a timestamp and passes its URI as
	 * EXTRA_OUTPUT, so the camera app writes the full photo into that row; imageUri keeps the URI
	 * for onActivityResult.
	 */
	private void dispatchTakePictureIntent() {
		// define the file-name to save photo taken by Camera activity
		String fileName = "SFA";

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String mImageName = "SFA_" + timeStamp;

		fileName = mImageName;

		// create parameters for Intent with filename
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, fileName);
		values.put(MediaStore.Images.Media.DESCRIPTION, "Image capture by camera");
		// imageUri is the current activity attribute, define and save it for
		// later usage
		imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

		// create new Intent
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);

	}

	/**
	 * Decodes the captured image by id, shrinks it to 50x50 ignoring aspect ratio, and publishes
	 * the result both as newBitmap for upload and as mBitmap for the preview.
	 */
	public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {
		private ProgressDialog Dialog = new ProgressDialog(IndustrialExistingDealerVisitActivity.this);
		Bitmap mBitmap;

		protected void onPreExecute() {
			/****** NOTE: You can call UI Element here. *****/

			// Progress Dialog
			Dialog.setMessage(" Loading image from Sdcard..");
			Dialog.show();
		}

		// Call after onPreExecute method
		protected Void doInBackground(final String... args) {

			/*************
			 * Decode Image
			 ***************/
			try {
				Bitmap bitmap = null;
				// A failed id lookup arrives here as "0", which is appended to the external images
				// URI like any other id.
				Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + args[0]);
				InputStream imageStream = getContentResolver().openInputStream(uri);
				try {
					bitmap = BitmapFactory.decodeStream(imageStream);
				} finally {
					if (imageStream != null) {
						imageStream.close();
					}
				}

				if (bitmap != null) {
					newBitmap = Bitmap.createScaledBitmap(bitmap, 50, 50, true);
					// The full-size decode is recycled right after scaling, leaving only the
					// thumbnail in memory.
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

		@Override
		protected void onPostExecute(Void unused) {

			// NOTE: You can call UI Element here.

			// Close progress dialog
			Dialog.dismiss();

			// The preview is updated only when a thumbnail was produced.
			if (mBitmap != null) {
				// Set Image to ImageView
				imageViewattachphoto.setImageBitmap(mBitmap);
			}

		}

		@Override
		protected void onCancelled() {
			Dialog.dismiss();
		}

	}

	/**
	 * Fills the first free rate slot from 0 to 9. The row's EditText id is slot+300 and its minus
	 * button id is slot+400; the button maps its id back to the slot and frees it. With all ten
	 * slots in use nothing is added. Because freed slots are reused, screen order can differ from
	 * slot order: after removing slot 0 of two rows, the next row is appended at the bottom yet
	 * joins first.
	 */
	private void AddtoRateOfTheProductLayout() {
		for (int i = 0; i < 10; i++) {
			if (israte[i] == 0) {
				countRate = i;
				final LinearLayout parent = new LinearLayout(getApplicationContext());
				parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				parent.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llp.setMargins(10, 0, 10, 10);
				final EditText newShare = new EditText(getApplicationContext());
				newShare.setLayoutParams(llp);
				newShare.setWidth(800);
				newShare.setHeight(120);
				newShare.setTextColor(Color.parseColor("#0000FF"));
				newShare.setId(countRate + 300);
				newShare.setBackgroundResource(R.drawable.edittext_border_new_indust_visit);

				ImageView imageminusbtn = new ImageView(getApplicationContext());
				imageminusbtn.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
				imageminusbtn.setId(countRate + 400);
				imageminusbtn.setBackgroundResource(R.drawable.minusbutton);
				imageminusbtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						int id = v.getId();
						israte[id - 400] = 0;
						layoutRatecon.removeView(parent);

					}
				});

				allRateEds[i] = newShare;
				israte[i] = 1;
				parent.addView(newShare);
				parent.addView(imageminusbtn);

				layoutRatecon.addView(parent);
				break;
			}

		}

	}

	/**
	 * Same slot scheme as the rate rows, with ids slot+100 for the EditText and slot+200 for the
	 * minus button.
	 */
	private void AddtoSharePercentSupplierLayout() {
		for (int i = 0; i < 10; i++) {
			if (isshare[i] == 0) {
				countShare = i;
				final LinearLayout parent = new LinearLayout(getApplicationContext());
				parent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				parent.setOrientation(LinearLayout.HORIZONTAL);
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llp.setMargins(10, 0, 10, 10);
				final EditText newShare = new EditText(getApplicationContext());
				newShare.setLayoutParams(llp);
				newShare.setWidth(800);
				newShare.setHeight(120);
				newShare.setTextColor(Color.parseColor("#0000FF"));
				newShare.setId(countShare + 100);
				newShare.setBackgroundResource(R.drawable.edittext_border_new_indust_visit);

				ImageView imageminusbtn = new ImageView(getApplicationContext());
				imageminusbtn.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
				imageminusbtn.setId(countShare + 200);
				imageminusbtn.setBackgroundResource(R.drawable.minusbutton);
				imageminusbtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						int id = v.getId();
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

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu items for use in the action bar
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.actionmenu, menu);
		DBHelper database = new DBHelper();
		MenuDivision menuDivision = new MenuDivision(this, 6);
		menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle presses on the action bar items
		switch (item.getItemId()) {

		case android.R.id.home:
			mListen.stopGettingLocation();
			Intent mainIntent = new Intent(this, DashBoardActivity.class);
			startActivity(mainIntent);
			this.finish();

			return true;
		case R.id.action_dashboard:
			Intent intentDashboard = new Intent(this, DashBoardActivity.class);
			startActivity(intentDashboard);
			this.finish();
			return true;
		case R.id.action_Outstanding:
			Intent intentOutstanding = new Intent(this, OutstandingActivity.class);
			startActivity(intentOutstanding);
			this.finish();
			return true;
		case R.id.action_PlaceOrder:

			// Resets the shared depot and area spinner selections before opening the order dealer
			// list.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent intentplaceorder = new Intent(this, DealerListOrderActivity.class);
			startActivity(intentplaceorder);
			this.finish();
			return true;
		case R.id.action_Sync:
			Intent intentSync = new Intent(this, SyncActivity.class);
			startActivity(intentSync);
			this.finish();
			return true;
		case R.id.action_logout:
			Intent intentlogout = new Intent(this, LoginActivity.class);
			startActivity(intentlogout);
			this.finish();
			return true;
		case R.id.action_resetpin:
			ResetPIN resetpin = new ResetPIN(this);
			resetpin.showResetAlertDialog();
			return super.onOptionsItemSelected(item);
		case R.id.action_Inventory:
			Intent InventoryIntent = new Intent(this, InventoryActivity.class);
			startActivity(InventoryIntent);
			this.finish();
			return true;
		case R.id.action_Collection:
			Intent CollectionIntent = new Intent(this, DealerListCollectionActivity.class);
			startActivity(CollectionIntent);
			this.finish();
			return true;
		case R.id.action_History:
			Intent HistoryIntent = new Intent(this, DealerListHistoryActivity.class);
			startActivity(HistoryIntent);
			this.finish();
			return true;
		case R.id.action_Visit:
			Intent VisitIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
			startActivity(VisitIntent);
			this.finish();
			return true;
		case R.id.action_sailscollection:
			Intent SalesVsCollectionIntent = new Intent(this, SalesVsCollectionActivity.class);
			startActivity(SalesVsCollectionIntent);
			this.finish();
			return true;
		case R.id.action_orderfulfillment:
			Intent OrderFulfillmentTableIntent = new Intent(this, OrderFulfillmentTableActivity.class);
			startActivity(OrderFulfillmentTableIntent);
			this.finish();
			return true;
		case R.id.action_attendance:
			Intent AttendanceMenuIntent = new Intent(this, AttendanceMenuScreen.class);
			startActivity(AttendanceMenuIntent);
			this.finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainIntent = new Intent(this, DashBoardActivity.class);
		startActivity(mainIntent);
		this.finish();

		return;
	}

	/**
	 * Uploads the payload held in JSON. On a confirmed save it re-saves the record with flag 0,
	 * and it ends by showing dialog 1, or dialog 2 when the upload fails.
	 */
	private class SendNewDealerDetailsToserver extends AsyncTask<Void, String, Void> {
		String jsonStr = "";
		APPURLS appurls = new APPURLS();
		boolean uploadFailed = false;

		@Override
		protected void onPreExecute() {
			errorsubmitorder.setText("Connecting to server.");
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text) {
			// Update process
			errorsubmitorder.setText(text[0]);
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Reads the pending visits from the local store.
			ArrayList<JsonOrder> jsonStrPen = dbHelper.getPendingIndustrialDealerVisit();

			try {

				// The payload is passed to APPURLS to form the request URL; no entity is attached
				// to the POST.
				String urlok = appurls.getIndustrialDDealerVisit(JSON);
				System.out.println(">>>>>>>>>>>>>>" + urlok);
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);
				HttpResponse httpEntity = httpclient.execute(httpPost);

				jsonStr = EntityUtils.toString(httpEntity.getEntity());
				httpclient.getConnectionManager().shutdown();

				if (jsonStr != null) {
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						// A reply without IsSuccess throws JSONException, which is printed and
						// marks the upload as failed.
						Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
						if (isSuccess) {
							// A successful reply whose Message contains "Invalid User" is treated
							// as a failure: the message is shown and the local record is not
							// re-saved.
							if (jsonObj.getString("Message").contains("Invalid User")) {
								orderID += "\n Message= " + jsonObj.getString("Message");
							} else {
								orderID += "Visit Saved successfully. ";
								// Re-saves with flag 0, passing the id returned by the save made
								// just before the upload started.
								dealerid = dbHelper.industrialDealerVisit(JSON, dealerid, 0);
							}

						} else {
							orderID += "\n Message= " + jsonObj.getString("Message");
						}

					} catch (JSONException e) {
						e.printStackTrace();
						uploadFailed = true;
					}
				}

			} catch (Exception e) {
				// Network or parse errors are shown in errorsubmitorder, and the failure dialog
				// follows.
				publishProgress("Exception regi" + e);
				uploadFailed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (!uploadFailed) {
				errorsubmitorder.setText("Response received is :-" + jsonStr);
			}
			super.onPostExecute(result);

			if (uploadFailed) {
				showDialog(2);
			} else {
				continueNewDealerUpload(jsonStr);
			}
		}

	}

	@SuppressWarnings("static-access")
	public void ShowAlertBox() {

		final AlertDialog.Builder alertDialogB = new AlertDialog.Builder(IndustrialExistingDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg = "Location not detected.\nKindly Refresh.";

		alertDialogB.setMessage(msg);
		// Setting Icon to Dialog
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		// Setting alert dialog conditions

		alertDialogB.setCancelable(true);
		// Setting Positive "Refresh" Button
		alertDialogB.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int id) {
				mListen.displayLocationSettingsRequest(getApplicationContext());
				mListen.startGettingLocation(new getLocation() {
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
				// Checking lng without a null test relies on the callbacks always setting lat and
				// lng together, so a non-null lat means lng is non-null too.
				if (lat != null && lat.equals("0.0") && lng.equals("0.0") && UrlList.latlngS == null) {
					new autoRefreshLatLngnew().execute();

				} else if (lat != null && lat.length() == 0 && lng.length() == 0
						&& UrlList.latlngS == null) {
					new autoRefreshLatLngnew().execute();

				} else if (lat != null && lng != null) {
					dialog.cancel();
					// Reverse geocoding runs only when a network is connected; offline, a fixed
					// text is passed instead.
					if (isOnline()) {
						if (lat != null) {
							String add = getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

							ShowAlertBoxAfterRefresh2(add);

						} else {
							String add = "Cannot get address without Internet";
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
	 * Waits 10 seconds for the callbacks, registers the listener once, then makes up to 21 checks
	 * a second apart. Success means lat and lng are both not "0.0" and a provider is
	 * set. On success it shows the Proceed dialog; on failure it asks for mobile data or Wi-Fi.
	 */
	public class autoRefreshLatLngnew extends AsyncTask<Void, String, Void> {

		ProgressDialog progressDialog;
		final Integer val = 21;
		/**
		 * "0" means no fix was found; "1" means a fix was found. onPostExecute branches on this
		 * value.
		 */
		public String result = "0";

		/**
		 * Method invoked on the UI thread before the task is executed. This
		 * step is normally used to setup the task, for instance by showing a
		 * progress bar in the user interface.
		 */
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog = new ProgressDialog(IndustrialExistingDealerVisitActivity.this);
			progressDialog.setTitle("Please Wait");
			progressDialog.setMessage("Getting Location...");

			progressDialog.show();
		}

		/**
		 * Counts the loop passes, which are printed at the end.
		 */
		Integer count = 0;

		/**
		 * Override this method to perform a computation on a background thread.
		 * The specified parameters are the parameters passed to execute(Params.
		 * ..) by the caller of this task. This method can call
		 * publishProgress(Progress...) to publish updates on the UI thread.
		 */
		protected Void doInBackground(Void... params) {

			try {
				Thread.sleep(10000); // 10 sec Thread sleep for getting LatLng

			} catch (Exception e) {
				e.printStackTrace();
			}

			mListen.displayLocationSettingsRequest(getApplicationContext());
			mListen.startGettingLocation(new getLocation() {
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
			for (Integer k = 0; k <= 20; k++) {

				count++;
				try {
					Thread.sleep(1000); // a second for the listener to report
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (lat != null && lng != null && !lat.equals("0.0") && !lng.equals("0.0") && UrlList.latlngS != null) {
					// Setting k to 20 makes the k++ that follows end the loop; a fix found on the
					// third pass leaves count at 3.
					k = 20;
					result = "1";
				}
			}

			System.out.println("Countout" + count);

			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground(Params...). The specified
		 * result is the value returned by doInBackground(Params...).
		 */
		protected void onPostExecute(Void res) {
			super.onPostExecute(res);

			// A failed search shows ShowAlertBox2, whose Refresh button restarts the check from
			// ShowAlertBox.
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

	@SuppressWarnings("static-access")
	public void ShowAlertBox2(String msgReceived) {

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(IndustrialExistingDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg = msgReceived;

		alertDialogB.setMessage(msg);
		// Setting Icon to Dialog
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		// Setting alert dialog conditions

		alertDialogB.setCancelable(true);
		// Setting Positive "Refresh" Button
		alertDialogB.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int id) {

				ShowAlertBox();

			}
		});

		AlertDialog alertDialog = alertDialogB.create();
		alertDialog.show();

	}

	@SuppressWarnings("static-access")
	public void ShowAlertBoxAfterRefresh2(String add) {

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(IndustrialExistingDealerVisitActivity.this);
		// Setting Dialog Title
		String msgprocess = "Please Confirm";
		alertDialogB.setTitle(msgprocess);
		// Setting Dialog Message
		String msg1 = "Location detected.\nKindly Proceed.";

		alertDialogB.setMessage(msg1);

		// Setting Icon to Dialog
		alertDialogB.setIcon(R.drawable.actionbarlogo);
		// Setting alert dialog conditions

		alertDialogB.setCancelable(true);
		// Setting Negative "Proceed" Button
		alertDialogB.setNegativeButton("Proceed", new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, int id) {

				allReceivedData = "";
				errorsubmitorder.setText("");
				String givereason = "";
				String instSFA = "", action = "";
				String sharepercentage = "", rateofproduct = "";
				String projectType = stringprojectType;
				if (stringprojectType.equals("O")) {
					projectType = edittext_other_project_type.getText().toString();
				}

				// IntrstInShalimar becomes "No" when a reason is typed, and "Yes" only when both
				// an action plan and a next-visit date are present. Otherwise it and ActionPlan
				// stay empty.
				if (lay_givereason.getVisibility() == View.VISIBLE) {
					if (edittext_givereason.getText().toString().length() != 0) {
						instSFA = "No";
						action = edittext_givereason.getText().toString();
						givereason = "Not Interested in Acmecoat \n Reason : "
								+ edittext_givereason.getText().toString();
					}
				} else {
					if (edittext_action_Plan.getText().toString().length() != 0) {
						if (textdeviverydate.getText().toString().length() != 0) {
							instSFA = "Yes";
							givereason = "Interested in Acmecoat \n Action Plan : "
									+ edittext_action_Plan.getText().toString() + "\n Next Visit Date : "
									+ textdeviverydate.getText().toString();
							action = edittext_action_Plan.getText().toString();
						}
					}
				}
				// Joins the share rows in slot order with " , ". Slots 0 and 2 holding "40" and
				// "60" give "40 , 60", and an empty used row still adds an empty item.
				for (int i = 0; i < 10; i++) {
					if (isshare[i] == 1) {
						if (sharepercentage.length() == 0) {
							sharepercentage = allShareEds[i].getText().toString();
						} else {
							sharepercentage += " , " + allShareEds[i].getText().toString();
						}

					}
				}

				for (int i = 0; i < 10; i++) {
					if (israte[i] == 1) {
						if (rateofproduct.length() == 0) {
							rateofproduct = allRateEds[i].getText().toString();
						} else {
							rateofproduct += " , " + allRateEds[i].getText().toString();
						}

					}
				}

				getIMEINumber = new GetIMEINumber(IndustrialExistingDealerVisitActivity.this);
				getIMEINumber.getIMEIno();
				allReceivedData = "\nCustomer Name : " + edittext_customer_name.getText().toString() + "\nContact Name : "
						+ edittext_contact_person.getText().toString() + "\nCell No : "
						+ edittext_cell_no.getText().toString() + "\nEmail Id : "
						+ edittext_email_id.getText().toString() + "\nDetails of Meeting : "
						+ edittext_details_of_meet.getText().toString() + "\nProjectType : " + projectType
						+ "\nClient : " + edittext_client.getText().toString() + "\nConsultant : "
						+ edittext_consultant.getText().toString() + "\nContractor : "
						+ edittext_contractor.getText().toString() + "\nUsage Area : "
						+ edittext_usage_area.getText().toString() + "\nCurent Supplier : "
						+ edittext_curent_supplier.getText().toString() + "\nBrands Used : "
						+ edittext_brands_used.getText().toString() + "\nShare Percentage : " + sharepercentage
						+ "\nQuantity Consumed : " + edittext_quantity_consumed.getText().toString()
						+ "\nRate of Product : " + rateofproduct + "\nCredit Terms : "
						+ edittext_credit_terms.getText().toString() + "\n" + givereason;
				System.out.println("allReceivedDataxxxxxx  " + allReceivedData);

				// Check-out is stamped when the payload is built, not when the upload finishes.
				checkOutTime = getTimeNow();

				// Produces {"DealerIndusList":[{visit
				// fields}],"DealerIndusData":{"ImeiNo","VisitTimeStamp"}}. Each JSONException is
				// only printed, so a partially filled object is still serialized.
				JSONObject jsonMainobject = new JSONObject();
				JSONObject dealerIndusData = new JSONObject();
				JSONObject dealerIndusList = new JSONObject();
				JSONArray jsonArray = new JSONArray();

				try {
					dealerIndusList.put("DealerCode", UrlList.dealercode.replaceAll("^\\s+", ""));
					dealerIndusList.put("DealerName", edittext_customer_name.getText().toString());
					dealerIndusList.put("CheckInTime", checkInTime);
					dealerIndusList.put("CheckOutTime", checkOutTime);
					dealerIndusList.put("Latitude", lat);
					dealerIndusList.put("Longitude", lng);
					dealerIndusList.put("Location", "");
					dealerIndusList.put("BusinessCode", "I");
					dealerIndusList.put("Name", edittext_contact_person.getText().toString());
					dealerIndusList.put("EmailAddress", edittext_email_id.getText().toString());
					dealerIndusList.put("ContactNo", edittext_cell_no.getText().toString());
					// Base64 PNG of the 50x50 thumbnail, or an empty string when no photo was
					// taken.
					dealerIndusList.put("VisitingCard", BitMapToString(newBitmap));
					dealerIndusList.put("MeetingDetails", edittext_details_of_meet.getText().toString());
					// The location provider is appended after a backtick, e.g. "Marine`gps"; a
					// null provider is concatenated as the text "null".
					dealerIndusList.put("ProjectType", projectType + "`" + UrlList.latlngS);
					dealerIndusList.put("Client", edittext_client.getText().toString());
					dealerIndusList.put("Consultant", edittext_consultant.getText().toString());
					dealerIndusList.put("Contractor", edittext_contractor.getText().toString());
					dealerIndusList.put("AreaUsage", edittext_usage_area.getText().toString());
					dealerIndusList.put("CurrentSuplier", edittext_curent_supplier.getText().toString());
					dealerIndusList.put("BrandUsed", edittext_brands_used.getText().toString());
					dealerIndusList.put("PerShareEachSuplier", sharepercentage);
					dealerIndusList.put("QtyConsumed", edittext_quantity_consumed.getText().toString());
					dealerIndusList.put("ProductRate", rateofproduct);
					dealerIndusList.put("CreditTerms", edittext_credit_terms.getText().toString());
					dealerIndusList.put("IntrstInShalimar", instSFA);
					dealerIndusList.put("ActionPlan", action);
					dealerIndusList.put("NextVisitDate", textdeviverydate.getText().toString());

				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					jsonArray.put(dealerIndusList);
					jsonMainobject.put("DealerIndusList", jsonArray);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				try {
					dealerIndusData.put("ImeiNo", getIMEINumber.getIMEIno());
					dealerIndusData.put("VisitTimeStamp", getTimeNow());

				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					jsonMainobject.put("DealerIndusData", dealerIndusData);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				JSON = jsonMainobject.toString();

				System.out.println("DealerVisit JSON " + JSON);
				// Offline, dialog 3 lets the user keep the visit for later or stay on the form.
				// Online, the visit is saved locally with flag 1 before the upload starts, so a
				// failed upload still leaves the stored copy.
				if (!isOnline()) {
					errorsubmitorder.setText("Network Not Available.");
					showDialog(3);
				} else {
					dealerid = dbHelper.industrialDealerVisit(JSON, "", 1);

					errorsubmitorder.setText("");
					new SendNewDealerDetailsToserver().execute();
				}

			}
		});

		AlertDialog alertDialog = alertDialogB.create();
		alertDialog.show();

	}

	/**
	 * Returns the lines of the first Geocoder match, each followed by a newline. A null list, an
	 * empty list, which makes get(0) throw, or any geocoder error yields "Cannot get address."; an
	 * address with no lines yields an empty string.
	 */
	private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		String strAdd = "";
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
			if (addresses != null) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");

				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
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
}
