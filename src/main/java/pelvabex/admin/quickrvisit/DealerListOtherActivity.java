/*
 * Records an "other activity" entry, meaning an option picked from a spinner, a from and to date,
 * and remarks, and sends it to the server as JSON or stores it on the device for later. The
 * spinner is filled from DBHelperPro.getOtherActivityValues, and the dates come from two static
 * dialog fragments that write into the static fields tv_from_date, tv_to_date and date_from_min,
 * which they share with the activity. On submit the click handler validates the inputs, turns both
 * dates from dd/MMM/yyyy into yyyy-MM-dd and copies everything into instance fields. Those fields
 * are then read by SendNewDealerDetailsToserver when online, or by saveInLocal after the offline
 * dialog. When the activity starts online, checkOfflineData looks for stored records and offers to
 * post them one at a time through SendOthertActivityDetailsToserver, which deletes each record the
 * server accepts. The options menu navigates to other screens and finishes this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.OtherActivity;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DealerListOtherActivity extends AppCompatActivity

{
	/**
	 * Text of the last spinner row selected, empty until onItemSelected first fires. Validation
	 * rejects both empty and the "-Please Select-" placeholder.
	 */
	String option_selected = "";
	/**
	 * Both date fields hold the shown dd/MMM/yyyy text until submit, which overwrites them with
	 * the yyyy-MM-dd form. The background task and saveInLocal read these fields, so they must be
	 * filled by the submit click first.
	 */
	String from_date = "";
	String to_date = "";
	/**
	 * Remarks text captured on submit, sent or stored as typed.
	 */
	String remarks = "";
	ArrayAdapter<String> dataAdapter;
	Spinner spinner_for_option;
	EditText et_remarks;
	DBHelperPro dbHelperPro;
	TextView tv_error_submit;
	/**
	 * One progress dialog shared by both AsyncTasks: each onPreExecute replaces it and the
	 * matching onPostExecute dismisses it.
	 */
	ProgressDialog dialog;
	Button btn_submit_details;
	/**
	 * Filled only on a valid submit. The offline sync sends the ImeiNo saved with each stored
	 * record instead.
	 */
	String ImeiNo = "";
	GetIMEINumber getIMEINumber;
	APPURLS appurls = new APPURLS();
	DBHelper dbHelper = new DBHelper();
	/**
	 * Static so the static date-picker fragments can write the chosen dates; onCreate points them
	 * at the views of the newest instance.
	 */
	static TextView tv_from_date,tv_to_date;
	/**
	 * Milliseconds of the chosen from date, used as the minimum date of the to-date picker.
	 */
	static long date_from_min;
	/**
	 * Number of pending offline records seen by checkOfflineData; set to 0 when a sync does not
	 * post every record.
	 */
	int arraylist_size=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealervisit_other_option);
		tv_from_date =  (TextView)findViewById(R.id.tv_from_date);
		tv_to_date =  (TextView)findViewById(R.id.tv_to_date);
		// Reset here so a from date chosen in an earlier instance does not limit the to-date
		// picker of this one.
		date_from_min = 0;
		et_remarks = (EditText) findViewById(R.id.et_remarks);
		tv_error_submit = (TextView)findViewById(R.id.textView_error_submit);
		btn_submit_details = (Button) this.findViewById(R.id.btn_submit_details);
		
		// Starts the screen with the soft keyboard hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0)
		{
			finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Other Activity");
		actionBar.setHomeButtonEnabled(true);
		spinner_for_option = (Spinner) findViewById(R.id.spinner_for_option);

		List<String> master_list = new ArrayList<String>();
		DBHelper db = new DBHelper();

		dbHelperPro = new DBHelperPro();
		final ArrayList<String> array_otheractivity = dbHelperPro.getOtherActivityValues();

		// With stored options the placeholder goes in at index 0, so real values shift to
		// positions 1 to n and the spinner opens on the prompt.
		if (array_otheractivity.size() > 0)
		{
			array_otheractivity.add(0, "-Please Select-");
			dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, array_otheractivity)
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent)
				{
					// Greys position 0 so the placeholder reads as a hint, while every real option
					// is drawn black. A recycled row is recoloured each time, so it never keeps
					// the wrong colour.
					View view = super.getView(position, convertView, parent);
					TextView text = (TextView) view.findViewById(R.id.tv);
					if (position == 0)
					{
						text.setTextColor(Color.GRAY);
					}
					else
					{
						text.setTextColor(Color.BLACK);
					}
					return view;
				}
			};
			spinner_for_option.setAdapter(dataAdapter);
		}
		else
		{
			final String[] arr =
			{ "-Please Select-" };
			dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_row, arr)
			{
				@Override
				public View getView(int position, View convertView, ViewGroup parent)
				{
					View view = super.getView(position, convertView, parent);
					TextView text = (TextView) view.findViewById(R.id.tv);
					if (position == 0)
					{
						text.setTextColor(Color.GRAY);
					}
					else
					{
						text.setTextColor(Color.BLACK);
					}
					return view;
				}
			};
		}

		spinner_for_option.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
			{
				// Selecting the placeholder stores "-Please Select-", which the submit check
				// treats as no selection.
				option_selected = parentView.getItemAtPosition(position).toString();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView)
			{

			}

		});
		
		btn_submit_details.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				// The text views hold whatever the fragments wrote, in dd/MMM/yyyy, or stay empty
				// if no date was picked.
				from_date = tv_from_date.getText().toString();
				to_date = tv_to_date.getText().toString();
				
				remarks = et_remarks.getText().toString();
				
				if(!from_date.equals(""))
				{
					// Converted to yyyy-MM-dd before validation, because the order check below
					// compares the dates as strings.
					from_date = parseDateToddMMyyyy(from_date);
				}
				
				if(!to_date.equals(""))
				{
					to_date = parseDateToddMMyyyy(to_date);
				}
				
				
				
				// The checks run in order and only the first failing one sets its message, so the
				// user sees one error at a time.
				if (option_selected.length() == 0 || option_selected.equals("") || option_selected.equals("-Please Select-"))
				{
					tv_error_submit.setText("Please Select Option");
				}
				else if (from_date.length() == 0 || from_date.equals(""))
				{
					tv_error_submit.setText("Please Select From Date");
				}
				else if (to_date.length() == 0 || to_date.equals(""))
				{
					tv_error_submit.setText("Please Select To Date");
				}
				else if (to_date.compareTo(from_date)<0)
				{
					tv_error_submit.setText("Please Enter Valid Date");
				}
				else if (remarks.length() == 0 || remarks.equals(""))
				{
					tv_error_submit.setText("Please Enter Remarks");
				}
				else
				{

					// The IMEI is read only once every field is valid, and kept in ImeiNo for both
					// the post and the local save.
					getIMEINumber = new GetIMEINumber(DealerListOtherActivity.this);
					ImeiNo = getIMEINumber.getIMEIno();

					// With no connected network the user is asked whether to keep the entry for
					// later; otherwise it is posted at once.
					if (!isOnline())
					{
						ShowAlertToConfirmPostDealerVisitOffline();
					}
					else
					{
						new SendNewDealerDetailsToserver().execute();
					}
				}

			}
		});
		
		
		// Stored records are offered only when the activity starts with a network; a start without
		// one leaves them untouched.
		if (isOnline())
		{
			checkOfflineData();
		}
	}
	/**
	 * The dialog cannot be cancelled by tapping outside, so the user must choose: "Submit Later"
	 * saves through saveInLocal, and "Cancel" only closes it and keeps the form.
	 */
	private void ShowAlertToConfirmPostDealerVisitOffline()
	{

		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);

		// Setting Alert Dialog Title
		String msgprocess = "Network Not Available.";
		alertDialogB.setTitle(msgprocess);

		// Setting Alert Dialog Message
		String msg = "\n Your are in Offline Mode.\n Please connect to network.";
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.sync);

		alertDialogB.setCancelable(false);

		alertDialogB.setPositiveButton("Submit Later", new AlertDialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{

				saveInLocal();
			}

		});

		alertDialogB.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});

		// Showing Alert Message
		final AlertDialog alertDialog = alertDialogB.create();

		// showing the dialog
		alertDialog.show();

	}
	
	
	/**
	 * Stores the submitted values, with the dates already in yyyy-MM-dd, and the current time as
	 * the entry timestamp. The sync later removes each record by that timestamp. The method then
	 * opens DealerListDealerVisitInduActivity and finishes this one.
	 */
	public void saveInLocal()
	{
		dbHelperPro.addOfflineOtherActivity(ImeiNo, option_selected, from_date, to_date, remarks, getTimeNow());
		Intent intent = new Intent(this, DealerListDealerVisitInduActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * True only when an active network exists and reports itself connected; it says nothing about
	 * whether the server answers.
	 */
	protected boolean isOnline()
	{
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected())
		{
			return true;
		}

		return false;

	}
	/**
	 * To-date picker: it opens on today, and its minimum date is date_from_min, so it cannot go
	 * before a from date picked in this instance.
	 */
	public static class DatePickerFragment_ToDate extends DialogFragment implements DatePickerDialog.OnDateSetListener
	{

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			// Create a new instance of DatePickerDialog and return it

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			// date_from_min is static; onCreate resets it to 0 and it is set when a from date is
			// picked. Before that it holds 0, so the minimum is the epoch.
			dialog.getDatePicker().setMinDate(date_from_min);
			return dialog;

		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day)
		{
			Calendar cal = Calendar.getInstance();
			// Zeroing the calendar before set(year, month, day) makes the hour, minute and second
			// come from the epoch instead of the current clock, so every pick of a day gives the
			// same time value.
			cal.setTimeInMillis(0);
			cal.set(year, month, day);
			Date chosenDate = cal.getTime();
			// Written as dd/MMM/yyyy with the default locale; parseDateToddMMyyyy reads it back
			// with the same pattern and locale.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
			tv_to_date.setText(sdf.format(chosenDate).toString());

		}
	}
	
	/**
	 * From-date picker: it opens on today with no minimum date, and besides showing its choice it
	 * also sets the lower bound for the to-date picker.
	 */
	public static class DatePickerFragment_FromDate extends DialogFragment implements DatePickerDialog.OnDateSetListener
	{

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState)
		{
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);
			// Create a new instance of DatePickerDialog and return it

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, year, month, day);
			return dialog;

		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day)
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(0);
			cal.set(year, month, day);
			Date chosenDate = cal.getTime();
			// the "to" date may not be earlier than the chosen "from" date
			date_from_min = cal.getTimeInMillis();
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
			tv_from_date.setText(sdf.format(chosenDate).toString());
			
			// The copy happens when the to-date view has no text yet, so the first from date
			// picked also fills the to date.
			if(tv_to_date.equals("") || tv_to_date.length() ==0)
			{
				tv_to_date.setText(sdf.format(chosenDate).toString());
			}
		}
	}
	
	/**
	 * Both picker launchers use the same fragment tag "datePicker"; the View parameter gives them
	 * the shape of a click handler.
	 */
	public void showDatePickerDialog_FromDate(View v)
	{
		DialogFragment newFragment = new DatePickerFragment_FromDate();
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	public void showDatePickerDialog_ToDate(View v)
	{
		DialogFragment newFragment = new DatePickerFragment_ToDate();
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	
	
	/**
	 * Local time to the second, used as EntryTimeStamp both in live posts and in stored records.
	 */
	private String getTimeNow()
	{
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// get current date time with Date()
		Date date = new Date();
		return dateFormat.format(date);

	}
	
	/**
	 * Online post of the current form: it builds a JSON object from the activity fields, posts it
	 * with JSONPOST to appurls.postOtherActivityURL, and hands the reply to
	 * continueNewDealerUpload on the UI thread.
	 */
	private class SendNewDealerDetailsToserver extends AsyncTask<Void, String, String>
	{
		JSONObject otheractivity;
		String jsonStr = "";
		APPURLS appurls = new APPURLS();

		@Override
		protected void onPreExecute()
		{
			dialog = new ProgressDialog(DealerListOtherActivity.this);
			dialog.setMessage("Please Wait...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text)
		{

		}

		@Override
		protected String doInBackground(Void... arg0)
		{
			String result = "";
			try
			{

				// The fields read here were set by the submit click before execute, on the UI
				// thread.
				otheractivity = new JSONObject();
				try
				{
					otheractivity.put("ImeiNo", ImeiNo);
					otheractivity.put("ActivityType", option_selected);
					otheractivity.put("FromDate", from_date);
					otheractivity.put("ToDate", to_date);
					otheractivity.put("Remarks", remarks);
					otheractivity.put("EntryTimeStamp", getTimeNow());

				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			try
			{
				// If the request throws, jsonStr and result both stay "", and onPostExecute then
				// shows the connection message.
				JSONPOST jsonpost = new JSONPOST(appurls.postOtherActivityURL(), otheractivity.toString());
				jsonStr = jsonpost.postToServer();
				result = jsonStr.toString();
				System.out.println("Json received" + jsonStr);

			}
			catch (Exception e)
			{

				// onProgressUpdate is empty, so this message is only printed, never shown.
				publishProgress("Exception regi" + e);
				System.out.println("Exception regi" + e);
			}

			return result;

		}

		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			if (dialog.isShowing())
			{
				dialog.dismiss();
			}
			// This passes the field jsonStr, which is "" when the post threw. new JSONObject("")
			// throws, and the connection message is shown for that case.
			continueNewDealerUpload(jsonStr);
		}
		

	}
	
	/**
	 * Handles the live reply. When IsSuccess is true, a Message containing "Invalid User" is shown
	 * as text and any other message opens the success dialog that leaves the screen. When
	 * IsSuccess is false, the server's Message is shown.
	 */
	private void continueNewDealerUpload(String jsonStr)
	{
		try
		{

			System.out.println(">>>>>>>>>>>>>>" + jsonStr);
			// A null, empty or malformed response shows the connection message.
			if (jsonStr != null)
			{
				try
				{
					JSONObject jsonObj = new JSONObject(jsonStr);
					// getBoolean and getString throw JSONException when the key is missing, so a
					// reply without IsSuccess or Message also falls to the connection message.
					Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					

					if (isSuccess)
					{
						tv_error_submit.setText("");
						String MSG = jsonObj.getString("Message");
						if(MSG.contains("Invalid User"))
						{
							tv_error_submit.setText("Server Response: "+MSG);
						}
						else
						{
						
							showAlertBox();
						}

					}
					else
					{
						String msg = jsonObj.getString("Message");
						tv_error_submit.setText("Server Response: "+msg);
						
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					tv_error_submit.setText("Could not connect to server. Please try after some time.");
				}

			}
			else
			{
				tv_error_submit.setText("Could not connect to server. Please try after some time.");
			}

		}
		catch (Exception e)
		{
			tv_error_submit.setText("Could not connect to server. Please try after some time.");
		}

	}
	/**
	 * Offline sync: it loads every pending record, posts each one on its own, counts the accepted
	 * ones, and deletes each accepted record right away. The result compares that count with the
	 * number pending.
	 */
	private class SendOthertActivityDetailsToserver extends AsyncTask<Void, String, String>
	{
		JSONObject otheractivity;
		String jsonStr = "";
		APPURLS appurls = new APPURLS();
		/**
		 * size is the number of pending records and count the number the server accepted;
		 * onPostExecute compares the two.
		 */
		int size = 0;
		int count = 0;
		@Override
		protected void onPreExecute()
		{
			dialog = new ProgressDialog(DealerListOtherActivity.this);
			dialog.setMessage("Please Wait...");
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text)
		{
			

		}

		@Override
		protected String doInBackground(Void... arg) {

			try {
				

				// The database is read on the background thread here. The list is read once, so
				// records added during the sync are not included.
				final ArrayList<OtherActivity> arraylist = dbHelperPro.getPendingOtherActivity();
				if (arraylist.size() > 0) {

					size = arraylist.size();
					System.out.println("Json Size" + size);
				}

				JSONObject otheractivityoffline;
				try {
					// Records go one request per iteration. A failed post leaves jsonStr2 as "",
					// which continueNewDealerUploadoffline rejects, so that record is kept.
					for (int i = 0; i < arraylist.size(); i++) {
						System.out.println("Json Count in loop firat line"+ count);
						String jsonStr2 ="";
						 otheractivityoffline = new JSONObject(); // new object for every record
						otheractivityoffline.put("ImeiNo", arraylist.get(i).getImeiNo());
						otheractivityoffline.put("ActivityType", arraylist.get(i).getActivityType());
						// The stored dates are trimmed before sending.
						otheractivityoffline.put("FromDate", arraylist.get(i).getFromDate().trim());
						otheractivityoffline.put("ToDate", arraylist.get(i).getToDate().trim());
						otheractivityoffline.put("Remarks", arraylist.get(i).getRemarks());
						otheractivityoffline.put("EntryTimeStamp", arraylist.get(i).getEntryTimeStamps());
						System.out.println("Json Sended" + otheractivityoffline);
						
						try
						{
							JSONPOST jsonpost2 = new JSONPOST(appurls.postOtherActivityURL(), otheractivityoffline.toString());
							jsonStr2 = jsonpost2.postToServer();
							System.out.println("Json received" + jsonStr2);

						}
						catch (Exception e)
						{

							System.out.println("Exception regi" + e);
						}

						
						// A record counts only when continueNewDealerUploadoffline returns true.
						if (continueNewDealerUploadoffline(jsonStr2,size) == true)
						{
							count = count + 1;
							// Deleting each record right after it is accepted means a later
							// failure in the loop cannot send it a second time.
							dbHelperPro.removeOfflineOtherActivity(arraylist.get(i).getEntryTimeStamps());
							System.out.println("Json Count in loop" + count);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The count goes back as a String and onPostExecute parses it again.
			return Integer.toString(count);
			
		}
		
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			
			// Offline-sync count check: the result is the number of records the server accepted.
			int count = Integer.parseInt(result);
			System.out.println("Json count" + count);
			// Example: with 3 pending records and 2 accepted, count 2 differs from size 3, so the
			// toast shows and the refused record stays stored. The task is only started when
			// checkOfflineData found records, so size is then above 0.
			if (count == size)
			{

				if (dialog.isShowing())
				{
					dialog.dismiss();
				}
				// Each accepted row was removed as it was posted. On the else branch the refused
				// rows stay, so they are offered again the next time checkOfflineData finds them.
				dbHelperPro.updateOtherActivityTable();
				
				showAlertBox();
				
				
			}
			
			else
			{

				if (dialog.isShowing())
				{
					dialog.dismiss();
				}
				// Clears the pending count after a partial sync.
				arraylist_size = 0;

				Toast.makeText(getApplicationContext(), "Some Error Occurred. Please Try Later.", Toast.LENGTH_SHORT).show();

			}

		}
		
	}
	
	/**
	 * Returns true only when IsSuccess is true, Message contains "Other Activity is Posted
	 * Sucessfully", and OrderNum is above 0. Any JSON error leaves it false.
	 */
	private boolean continueNewDealerUploadoffline(String jsonStr,int size)
	{
		boolean flag = false;
		try
		{

			System.out.println(">>>>>>>>>>>>>>" + jsonStr);
			if (jsonStr != null)
			{
				try
				{
					JSONObject jsonObj = new JSONObject(jsonStr);
					Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					
					// getInt runs before IsSuccess is tested, so a reply without OrderNum throws
					// and counts as refused even when IsSuccess is true.
					int OrderNum = jsonObj.getInt("OrderNum");

					if (isSuccess)
					{
						// This runs from doInBackground, so the TextView is set on the UI thread.
						final String MSG = jsonObj.getString("Message");
						// "Invalid User" is shown on screen, but the success test just below still
						// decides the returned flag.
						if(MSG.contains("Invalid User"))
						{
							flag = false;
							runOnUiThread(new Runnable()
							{
								public void run()
								{
									tv_error_submit.setText("Server Response: "+MSG);
								}
							});
						}
						if (MSG.contains("Other Activity is Posted Sucessfully") && OrderNum>0)
						{
							flag = true;
						}
						else
						{
							System.out.println(">>>>>> MSG >>>>>>" + MSG);
							flag = false;
						}
					}
					else
					{
						flag = false;
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (Exception e)
		{

		}
		return flag;
	}
	/**
	 * Success dialog used by both the live post and the sync. It has an empty title and cannot be
	 * cancelled, and OK opens DealerListDealerVisitInduActivity and finishes this activity.
	 */
	public void showAlertBox()
	{
		// ---use the AlertDialog.Builder class---
		String msgprocess = "";
		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);

		// Setting Alert Dialog Title
		alertDialogB.setTitle(msgprocess);

		// Setting Alert Dialog Message
		String msg = "Other Activity Posted Successfully";
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.sync);

		alertDialogB.setCancelable(false);

		alertDialogB.setPositiveButton("OK", new AlertDialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{

				Intent intent = new Intent(getApplicationContext(), DealerListDealerVisitInduActivity.class);
				startActivity(intent);
				finish();

			}

		});

		// Showing Alert Message
		final AlertDialog alertDialog = alertDialogB.create();

		// showing the dialog
		alertDialog.show();

	}
	/**
	 * Asks whether to post the stored records now: OK starts the sync task, and NO only closes the
	 * dialog, leaving the records for a later start.
	 */
	public void showAlertBox2()
	{
		// ---use the AlertDialog.Builder class---
		String msgprocess = "Please confirm";
		AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);

		// Setting Alert Dialog Title
		alertDialogB.setTitle(msgprocess);

		// Setting Alert Dialog Message
		String msg = "Offline other activity found. Do you want to post now?";
		alertDialogB.setMessage(msg);

		alertDialogB.setIcon(R.drawable.sync);

		alertDialogB.setCancelable(false);

		alertDialogB.setPositiveButton("OK", new AlertDialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{

				new SendOthertActivityDetailsToserver().execute();

			}

		});

		alertDialogB.setNegativeButton("NO", new AlertDialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{

				
			}

		});

		// Showing Alert Message
		final AlertDialog alertDialog = alertDialogB.create();

		// showing the dialog
		alertDialog.show();

	}
	
	/**
	 * Reads dd/MMM/yyyy text and writes it as yyyy-MM-dd. On a ParseException it prints the trace
	 * and returns null.
	 */
	public String parseDateToddMMyyyy(String time)
	{
		String inputPattern = "dd/MMM/yyyy";
		String outputPattern = "yyyy-MM-dd";
		SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
		SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

		Date date = null;
		String str = null;

		try
		{
			date = inputFormat.parse(time);
			str = outputFormat.format(date);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * Counts the stored records still pending and, if there are any, asks the user to post them.
	 * Exceptions are only printed.
	 */
	public void checkOfflineData()
	{
		try
		{
			DBHelper db = new DBHelper();
			

			final ArrayList<OtherActivity> arraylist = dbHelperPro.getPendingOtherActivity();
			arraylist_size = arraylist.size();
			if (arraylist_size > 0)
			{
				showAlertBox2();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	/**
	 * Inflates the shared action menu and adds item 11, always shown, whose action view comes from
	 * MenuDivision and is titled with the logged-in user's name.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu)
	{

		getMenuInflater().inflate(R.menu.actionmenu, menu);

		DBHelper db = new DBHelper();

		MenuDivision menuDivision = new MenuDivision(this, 1);

		MenuItem subMenuItem = menu.add(Menu.NONE, 11, Menu.NONE, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision());
		subMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		// Returning true only the menu will be displayed
		return true;
	}
	
	/**
	 * Home and the dashboard item both open DashBoardActivity. Each navigation case starts its
	 * screen and finishes this one, so it does not stay behind on the back stack.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			Intent mainIntent = new Intent(DealerListOtherActivity.this, DashBoardActivity.class);
			DealerListOtherActivity.this.startActivity(mainIntent);
			finish();
		}

		else
		{
			switch (item.getItemId())
			{
			case R.id.action_dashboard:
				Intent mainIntent = new Intent(DealerListOtherActivity.this, DashBoardActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent);
				finish();
				break;

			case R.id.action_Outstanding:
				Intent mainIntent2 = new Intent(DealerListOtherActivity.this, DealerListActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent2);
				finish();
				break;

			case R.id.action_PlaceOrder:
				// Resets two static spinner positions on UrlList to 0 before opening the order
				// screen.
				UrlList.spinnerDepo = 0;
				UrlList.spinnerArea = 0;
				Intent mainIntent3 = new Intent(DealerListOtherActivity.this, DealerListOrderActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent3);
				finish();
				break;
			case R.id.action_Sync:
				Intent mainIntent4 = new Intent(DealerListOtherActivity.this, SyncActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent4);
				finish();
				break;

			case R.id.action_logout:
				Intent mainIntent5 = new Intent(DealerListOtherActivity.this, LoginActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent5);
				finish();
				break;

			case R.id.action_resetpin:

				// The reset-PIN dialog opens over this screen without finishing it, and the method
				// returns the superclass result.
				ResetPIN resetpin = new ResetPIN(this);
				resetpin.showResetAlertDialog();

				return super.onOptionsItemSelected(item);

			case R.id.action_Inventory:
				Intent mainIntent7 = new Intent(DealerListOtherActivity.this, InventoryActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent7);
				finish();
				break;

			case R.id.action_Collection:
				Intent mainIntent18 = new Intent(DealerListOtherActivity.this, DealerListCollectionActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent18);
				finish();
				break;

			case R.id.action_History:
				Intent mainIntent8 = new Intent(DealerListOtherActivity.this, DealerListHistoryActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent8);
				finish();
				break;

			case R.id.action_Visit:
				Intent mainIntent9 = new Intent(DealerListOtherActivity.this, DealerListDealerVisitInduActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent9);
				finish();
				break;

			case R.id.action_sailscollection:
				Intent mainIntent10 = new Intent(DealerListOtherActivity.this, SalesVsCollectionActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent10);
				finish();
				break;
			case R.id.action_orderfulfillment:
				Intent mainIntent12 = new Intent(DealerListOtherActivity.this, OrderFulfillmentTableActivity.class);
				DealerListOtherActivity.this.startActivity(mainIntent12);
				finish();
				break;
			case R.id.action_help:
				Intent intentHelp = new Intent(DealerListOtherActivity.this, CmsActivity.class);
				DealerListOtherActivity.this.startActivity(intentHelp);
				finish();
				break;
				

			case R.id.action_attendance:{
				Intent absentIntent = new Intent(DealerListOtherActivity.this, AttendanceMenuScreen.class);
				DealerListOtherActivity.this.startActivity(absentIntent);
				finish();
				break;}

			// Items not handled here go to the superclass.
			default:
				return super.onOptionsItemSelected(item);
			}
		}

		return true;
	}
}
