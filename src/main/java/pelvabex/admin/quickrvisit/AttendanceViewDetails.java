/*
 * Shows stored attendance records in a list, filtered by a from/to date range picked through one
 * shared date picker dialog. Both calendar icons open the same dialog; the isForFromDate flag
 * tells the shared listener which end of the range the picked day belongs to. The listener checks
 * the day, stores it both as a Date for comparisons and as a "yyyy-MM-dd" string for the query,
 * shows a "dd-MMM-yyyy" label, then rebuilds the list from DBHelper. The screen closes whenever
 * UrlList.session is 0, and the action bar menu replaces it with other screens.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.Attendance;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.ListViewAttendanceAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AttendanceViewDetails extends ActionBarActivity{
	DBHelper dbHelper; 
	ListView listView;
	
	/**
	 * Replaced by a fresh list from DBHelper on every refresh, so it only ever holds the rows for
	 * the current range.
	 */
	ArrayList<Attendance> arraylist = new ArrayList<>();  
	ListViewAttendanceAdapter adapter;

	// for calandar view--
	private int year;
	private int month;
	private int day;
	private Calendar cal;
	TextView textviewdatefrom,textviewdateto;

	ImageView imageviewcalennderfrom,imageviewcalennderto;
	/**
	 * Kept as midnight-based Dates so the picker listener can compare the two ends; null means
	 * that end is not chosen or was rejected.
	 */
	Date fromdate,todate;

	/**
	 * Set by the icon click just before showDialog(0), so the shared date listener knows which end
	 * it is filling.
	 */
	boolean isForFromDate=true;
	
	/**
	 * Passed to the list adapter on every refresh; nothing in this class sets it to anything but
	 * false.
	 */
	boolean requiredaddress=false;
    /**
     * The "yyyy-MM-dd" forms sent to the database query; an empty string means that end of the
     * range is not set.
     */
    String strfromdate ="";
    String strtodate="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_attendance_details);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session==0) {
			finish();
			return;
		}
		// Display icon in the action bar
		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Attendance");
		actionBar.setHomeButtonEnabled(true);

		dbHelper = new DBHelper();
		
		// Today's year, month and day are captured once here and used as the picker's starting
		// date.
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);


		listView = (ListView) findViewById(R.id.listViewattendance);
		
		imageviewcalennderfrom = (ImageView)findViewById(R.id.imageviewcalennderfrom); 
		imageviewcalennderto= (ImageView)findViewById(R.id.imageviewcalennderto);

		textviewdatefrom = (TextView)findViewById(R.id.textviewdatefrom);
		textviewdateto = (TextView)findViewById(R.id.textviewdateto); 


		imageviewcalennderfrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isForFromDate=true;
				showDialog(0);
			}
		});
		// The to-date picker opens only after a from date is accepted, so a range is always built
		// from its start.
		imageviewcalennderto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fromdate!=null) {
					isForFromDate=false;
					showDialog(0);
				}
				
				
			}
		});
		
				
		 // Both range ends start empty, so the first load passes two empty strings to the query.
		 strfromdate ="";
		 strtodate="";
		
		resetListviewAttendance(requiredaddress);

	}


	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@AttendanceViewDetails");
		if (UrlList.session==0) {
			finish();
		}
		
	}


	/**
	 * Formats the current device time as 24-hour "HH:mm:ss" in the default time zone.
	 */
	private String getTimeForAttendanceNow()
	{
		java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("HH:mm:ss");
		java.util.Date date = new java.util.Date();
		return dateFormat.format(date);
	}


	/**
	 * Formats the current device date as "yyyy-MM-dd", the same form as the query strings.
	 */
	private String getDAteForAttendanceNow()
	{
		java.text.DateFormat dateFormat = new java.text.SimpleDateFormat("yyyy-MM-dd");
		java.util.Date date = new java.util.Date();
		return dateFormat.format(date);
	}


	/** Method to check whether a network connection is available **/
	protected boolean isOnline() {  
		// Returns true only when an active network exists and reports itself connected; no active
		// network gives false.
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
		NetworkInfo netInfo = cm.getActiveNetworkInfo();  
		if (netInfo != null && netInfo.isConnected()) {  
			return true; 
		}  
		return false; 
	} 




	/** Called when Backkey is pressed **/
	@Override
	public void onBackPressed(){
		super.onBackPressed();

		// Back opens the attendance menu screen and closes this one, instead of only returning to
		// the previous activity.
		Intent mainIntent = new Intent(AttendanceViewDetails.this, AttendanceMenuScreen.class);
		startActivity(mainIntent);
		finish();

	} 

	/*************** Actionbar overriding -- start *****************/
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();     


		MenuDivision menuDivision=new MenuDivision(AttendanceViewDetails.this, 1);// Set the parameter as 1 for done and 0 for normal
		// Adds an always-visible item titled with the logged-in user's name, shown through the
		// MenuDivision view, with an id offset from Menu.FIRST.
		menu.add(0, Menu.FIRST+10, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	/*************** Actionbar overriding -- end *****************/  

	/*************** Select action bar button -- start *****************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.

		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			Intent mainIntent1 = new Intent(this, DashBoardActivity.class);
			startActivity(mainIntent1);
			finish();
			break;
		case R.id.action_dashboard:
			Intent mainIntent = new Intent(this, DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
			break;

		case R.id.action_Outstanding:
			Intent mainIntent2 = new Intent(this, DealerListActivity.class);
			startActivity(mainIntent2);
			finish();
			return true;


		case R.id.action_PlaceOrder:
			// The depot and area spinner indices are reset to 0 before the order flow opens, so it
			// starts with the first entries.
			UrlList.spinnerDepo=0;
			UrlList.spinnerArea=0;
			Intent mainIntent3 = new Intent(this, DealerListOrderActivity.class);
			startActivity(mainIntent3);
			finish();
			break;

		case R.id.action_Sync:
			Intent mainIntent6 = new Intent(this, SyncActivity.class);
			startActivity(mainIntent6);
			finish();
			break;

		case R.id.action_logout:
			Intent mainIntent7 = new Intent(this, LoginActivity.class);
			startActivity(mainIntent7);
			finish();
			break;

		case R.id.action_resetpin:
			// The reset PIN dialog opens on top of this screen, which stays open; the result comes
			// from the superclass.
			ResetPIN resetpin=new ResetPIN(AttendanceViewDetails.this);
			resetpin.showResetAlertDialog();
			return super.onOptionsItemSelected(item);
		case R.id.action_Inventory:
			Intent mainIntent4 = new Intent(this, InventoryActivity.class);
			startActivity(mainIntent4);
			finish();
			break;

		case R.id.action_Collection:

			Intent mainIntent5 = new Intent(this, DealerListCollectionActivity.class);
			startActivity(mainIntent5);
			finish();
			break;

		case R.id.action_History:
			Intent mainIntent9 = new Intent(this, DealerListHistoryActivity.class);
			startActivity(mainIntent9);
			finish();
			break;

		case R.id.action_Visit:
			Intent mainIntent10 = new Intent(this, DealerListDealerVisitInduActivity.class);
			startActivity(mainIntent10);
			finish();
			break;
		case R.id.action_sailscollection:
			Intent mainIntent11 = new Intent(this,SalesVsCollectionActivity.class);
			startActivity(mainIntent11);
			finish();
			break;

		case R.id.action_orderfulfillment:
			Intent mainIntent12 = new Intent(this,OrderFulfillmentTableActivity.class);
			startActivity(mainIntent12);
			finish();
			break;
			
		case R.id.action_attendance:
			Intent mainIntent13 = new Intent(this,AttendanceMenuScreen.class);
			startActivity(mainIntent13);
			finish();
			break;
		case R.id.action_quotation:
			// Unlike the other menu targets, this one does not call finish(), so this screen stays
			// in the back stack.
			Intent mainIntent14 = new Intent(this,QuotationActivity.class);
			startActivity(mainIntent14);
			break;
		default: 
			return super.onOptionsItemSelected(item); 
			
		}
		return true;
	}
	/*************** Select action bar button -- end *****************/




	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id)
	{
		switch(id)
		{
		// Id 1 builds a non-cancelable alert with an empty message and an OK button that does
		// nothing.
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("")
			.setCancelable(false)
			.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

				}
			});

			AlertDialog alert = builder.create();
			return alert;
		}
		// Every other id, including the 0 used by both icons, gets the date picker. The Activity
		// caches one dialog per id, so later openings reuse it and keep the last picked day.
		return new DatePickerDialog(this, datePickerListener, year, month,day);
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {  

		public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
			// The time fields are zeroed to get midnight today, so a day is judged only by its
			// date and not by the time of the pick.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			Date today = c.getTime(); 

			c.getTimeInMillis();
			int year = selectedYear;
			int month = selectedMonth;
			int dayOfMonth = selectedDay;

			// The same calendar, still at midnight, is moved to the picked day, so dateSpecified
			// and today differ only by date.
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month);
			c.set(Calendar.DAY_OF_MONTH, dayOfMonth);

			Date dateSpecified = c.getTime();
			// A day after today clears the chosen end and puts its label back to "Select"; today
			// itself is accepted.
			if (dateSpecified.after(today)) {
				System.err.println("-------------Date specified [" + dateSpecified + "] is before today [" + today + "]");   
				if (isForFromDate) {
					fromdate=null;
					strfromdate ="";
					textviewdatefrom.setText("Select");
				}else{
					todate=null;
					strtodate="";
					textviewdateto.setText("Select");
				}

			}else{
				System.err.println("--Date specified [" + dateSpecified + "] is before today [" + today + "]");           			

				if (isForFromDate) {
					// fromdate is assigned before the check and cleared again if it fails, so a
					// rejected pick leaves no from date.
					fromdate=dateSpecified;

					if (todate!=null) {
						// The check allows equal days: with a to date already set, a from date on
						// the same day passes; only a day after the to date is rejected and reset.
						if (!fromdate.after(todate)) {
							fromdate=dateSpecified;
							strfromdate = getDateformatedTextListview(selectedDay, selectedMonth, selectedYear);
							textviewdatefrom.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear));

						}else{
							strfromdate ="";
							fromdate=null;
							textviewdatefrom.setText("Select");
						}
					}else{
						strfromdate = getDateformatedTextListview(selectedDay, selectedMonth, selectedYear);
						textviewdatefrom.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear));
					}

				}
				else{
					todate=dateSpecified;
					
					if (fromdate!=null ) {
						// Here the check allows equal days: a to date on the from date's day
						// passes, because only a day strictly before the from date is rejected.
						if (todate.before(fromdate)) {
							todate=null;
							strtodate ="";
							textviewdateto.setText("Select");
						}
						else{
							
							todate=dateSpecified;
							strtodate = getDateformatedTextListview(selectedDay, selectedMonth, selectedYear);
							textviewdateto.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear));
						}
					}else{
						
						todate=dateSpecified;
						strtodate = getDateformatedTextListview(selectedDay, selectedMonth, selectedYear);
						textviewdateto.setText(getDateformatedText(selectedDay, selectedMonth, selectedYear));
					}

				}      		 
			}      
			// The list is rebuilt after every pick, including rejected ones, so it always matches
			// the current strfromdate and strtodate.
			resetListviewAttendance(requiredaddress); 
		}  
	}; 

	
	private void resetListviewAttendance(boolean isrequredaddress){

		arraylist = new ArrayList<>();
		// The query gets the two range strings as they stand, empty ones included; the new adapter
		// is attached so the list shows these rows.
		arraylist =dbHelper.getAttendanceDEtails(strfromdate, strtodate);
		
		
		adapter = new ListViewAttendanceAdapter(this, AttendanceViewDetails.this, arraylist,isrequredaddress);
		adapter.notifyDataSetChanged(); 
		listView.setAdapter(adapter);




	}


	/*************** Set Date for fromDate AND TO  ***********************/
	private  String getDateformatedText(int day ,int month,int year)
	{
		// Create a calendar object and set year, month and day
        Calendar mycal = Calendar.getInstance();
        // The month is zero-based, as given by the DatePicker; day 5 and month 0 format as
        // "05-Jan-" followed by the year.
        mycal.set(year, month, day); 
     
     // Format the given date
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        String formattedDate = df.format(mycal.getTime());
		
		return formattedDate;		
	}
	
	private  String getDateformatedTextListview(int day ,int month,int year)
	{
		// Create a calendar object and set year, month and day
        Calendar mycal = Calendar.getInstance();
        mycal.set(year, month, day); 
     
     // Format the given date
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Gives the sortable "yyyy-MM-dd" form used by the query; month 0 becomes "01" here.
        String formattedDate = df.format(mycal.getTime());
		
		return formattedDate;		
	}

	/*************** Set Date for fromDate AND TO  ***********************/





}
