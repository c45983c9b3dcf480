/*
 * Collects post-dated cheque details and exchanges them with other screens through the shared
 * array UrlList.details, using slots 0 to 5 for amount, cheque number, date, bank, branch and
 * remarks. onCreate reads the array, prefills the form when UrlList.isfirstpdc is false, and wires
 * up the controls. A bank is chosen in BankNamesActivity: the search icon saves the current
 * entries to the array first, and onResume reads the result from UrlList.bankselectedis. Submit
 * validates the form and writes the array back before closing, while Cancel and Back close without
 * writing.
 */
package pelvabex.admin.quickrvisit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PDCDetailsOrder extends ActionBarActivity{

	private int year;
	private int month;
	private int day;
	private Calendar cal;
	/**
	 * Working copies of the form values; they mirror UrlList.details slots 0 to 5 and are
	 * refreshed from the views before each save.
	 */
	String amount = "", bank = "", num = "", branch = "", date = "", remarks = "";
	TextView txttdate,txttbanknameselected;
	EditText txtbank;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_pdc_order_entry);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		 getIntent();
		 ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayUseLogoEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			actionBar.setTitle(" PDC Details");
			actionBar.setHomeButtonEnabled(true);
		 // UrlList.details must hold at least six entries, or these reads throw
		 // ArrayIndexOutOfBoundsException.
		 amount = UrlList.details[0];
		 num = UrlList.details[1];
		 date = UrlList.details[2];
		 bank = UrlList.details[3];
		 branch = UrlList.details[4];
		 remarks = UrlList.details[5];
		 
		 
		 
		cal = Calendar.getInstance();
		day = cal.get(Calendar.DAY_OF_MONTH);
		month = cal.get(Calendar.MONTH);
		year = cal.get(Calendar.YEAR);
		
		final EditText txttamount = (EditText) findViewById(R.id.txttamount);
		final EditText txttransationnum = (EditText) findViewById(R.id.txttransationnum);
		txttdate = (TextView) findViewById(R.id.txttdate);
		final ImageView imageviewcalennder = (ImageView) findViewById(R.id.imageviewcalennder);
		final Spinner spinnerbank = (Spinner) findViewById(R.id.spinnerbank);
		final TableRow tablerowother = (TableRow) findViewById(R.id.tablerowother);
		TextView txtbanktext = (TextView) findViewById(R.id.txtothertxt);
		txtbank = (EditText) findViewById(R.id.txtbank);
		txttbanknameselected = (TextView) findViewById(R.id.txttbanknameselected);
		final EditText txtbankbranch = (EditText) findViewById(R.id.txtbankbranch);
		final EditText txtremark = (EditText) findViewById(R.id.txtremark);
		final TextView errorsubmitorder = (TextView) findViewById(R.id.errorsubmitorder);
		Button submitorder = (Button) findViewById(R.id.submitpdcDetails);
		Button cancelpdcorder = (Button) findViewById(R.id.cancelpdcDetails);
		ImageView imageViewBankTextsearch = (ImageView)findViewById(R.id.imageViewBankTextsearch);
		
		tablerowother.setVisibility(View.GONE);

		ArrayList<String> stringArrayListDepo = new ArrayList<String>();
		ArrayList<String> stringArrayListBank = new ArrayList<String>();
		DBHelper dbHelper = new DBHelper();
		stringArrayListBank=dbHelper.getBankNames("");
		stringArrayListBank.add(0, "Select Bank");
		
		ArrayAdapter bank_arrayAdapter = new ArrayAdapter(this, R.layout.spinner_row, stringArrayListBank);
		
		spinnerbank.setAdapter(bank_arrayAdapter);
		
		// All fields start blank and are filled below only when this is not the first cheque
		// entry.
		txttamount.setText("");
		txtbank.setText("");
		txttbanknameselected.setText("");
		txttransationnum.setText("");
		txtbankbranch.setText("");
		txttdate.setText("");
		
		if (UrlList.isfirstpdc == false){
			tablerowother.setVisibility(View.GONE);
			txttamount.setText(amount);
			txttransationnum.setText(num);
			txtbank.setText(bank);
			txttbanknameselected.setText(bank);
			txttdate.setText(date);
			txtbankbranch.setText(branch);
			txtremark.setText(remarks);
			
			// Selects the spinner row matching the saved bank, or row 0 if the name is not listed.
			spinnerbank.setSelection(getIndex(spinnerbank,bank));
		}else {
			tablerowother.setVisibility(View.GONE);
		}
		
		
		
		// "Select Bank" counts as no choice and is cleared, and "Other" leaves the fields empty so
		// no real bank name is shown. In every case the editable bank box is hidden and the label
		// shows the name.
		if( bank.compareTo("Select Bank")!= 0)
		{
			txtbank.setText(bank);
			txttbanknameselected.setText(bank);
			txtbank.setVisibility(View.GONE);
			if( bank.compareTo("Other")== 0)
			{
				txtbank.setText("");
				txttbanknameselected.setText("");
			}
		}else
		{
			bank ="";
			txtbank.setText("");
			txttbanknameselected.setText("");
			txtbank.setVisibility(View.GONE);
		}
		
		imageViewBankTextsearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// Copies the current entries into UrlList.details before the bank list opens, into
				// the same slots that Submit fills.
				amount = txttamount.getText().toString();
				 bank = txtbank.getText().toString();
				 num = txttransationnum.getText().toString();
				 branch = txtbankbranch.getText().toString();
				 date = txttdate.getText().toString();
				 remarks = txtremark.getText().toString();
				 
				 errorsubmitorder.setText("");
				 	UrlList.details[0] = amount;
				 	UrlList.details[1] = num;
				 	UrlList.details[2] = date;
				 	UrlList.details[3] = bank;
				 	UrlList.details[4] = branch;
				 	UrlList.details[5] = remarks;
				 	
				 	// Marks the bank list as opened for a cheque and clears the earlier pick so a
				 	// stale name is not reused in onResume.
				 	UrlList.ispdc = true;
				 	UrlList.bankselectedis ="";
				 
				Intent intent = new Intent(PDCDetailsOrder.this, BankNamesActivity.class);
				startActivity(intent);
				
			}
		});
		
		imageviewcalennder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The picker always opens on today's date, not on the date already entered.
				Calendar c = Calendar.getInstance();
				DatePickerDialog dpd = new DatePickerDialog(PDCDetailsOrder.this,
				new DatePickerDialog.OnDateSetListener() {

				// The picker's month is zero-based, which is what Calendar.set expects in
				// getDateformatedText. A trailing space is appended here and stays part of the
				// stored date string.
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Display Selected date in TextView
					txttdate.setText(getDateformatedText(dayOfMonth,monthOfYear, year)+" ");
				}

				}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
				dpd.show();

				
			}
		});
		
		

		spinnerbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			 public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is not taken as a bank. Any other row copies its name into the hidden text
				// box and the label, except "Other", which clears both.
				if (position != 0) {
					
					bank = parent.getItemAtPosition(position).toString();
					
					if (bank.compareTo("Other") == 0) {


						txtbank.setText("");
						txttbanknameselected.setText("");
						tablerowother.setVisibility(View.VISIBLE);
						txtbank.setVisibility(View.VISIBLE);
						
					} else {
						UrlList.bankselectedis = bank;
						txtbank.setText(bank);
						txttbanknameselected.setText(bank);
						tablerowother.setVisibility(View.GONE);
						txtbank.setVisibility(View.GONE);
					}

				} else {
					// With row 0 selected, the fields are refreshed from the current bank value
					// only when it is empty or this is the first cheque; otherwise they keep their
					// text.
					if ( bank.length() == 0 || UrlList.isfirstpdc == true) {
						
						txttbanknameselected.setText(bank);
						txtbank.setText(bank);
						tablerowother.setVisibility(View.GONE);
					} else {
						tablerowother.setVisibility(View.GONE);
					}

				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		
		
		

		cancelpdcorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		// Submit Order here
		submitorder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				amount = txttamount.getText().toString();
				 bank = txtbank.getText().toString();
				 num = txttransationnum.getText().toString();
				 branch = txtbankbranch.getText().toString();
				 date = txttdate.getText().toString();
				 remarks = txtremark.getText().toString();
				 
				 
				// An empty remark is replaced by "None" before the checks below.
				if (remarks.length() == 0) {
					remarks = "None";
					errorsubmitorder.setText("");
				}
				// Checks run in order and only the first failure is shown. A 5-character number
				// such as "12345" fails while "123456" passes. Amount and date are not checked.
				if (num.length() == 0 || num.length() < 6)
					errorsubmitorder.setText("Please enter valid Cheque Number");
				else if (bank.length() == 0)
					errorsubmitorder.setText("Please enter Bank Name");
				else if (branch.length() == 0)
					errorsubmitorder.setText("Please enter Branch Name");
				else {
					errorsubmitorder.setText("");
					 	// Only a form that passes every check reaches the shared array here;
					 	// Cancel or a failed check writes nothing.
					 	UrlList.details[0] = amount;
					 	UrlList.details[1] = num;
					 	UrlList.details[2] = date;
					 	UrlList.details[3] = bank;
					 	UrlList.details[4] = branch;
					 	UrlList.details[5] = remarks;
					
					finish();
				}

			}
		});


}

	 
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate as well as after returning from BankNamesActivity. The bank shown
		// therefore always comes from UrlList.bankselectedis and replaces any bank prefilled from
		// UrlList.details.
		bank = UrlList.bankselectedis;
		System.out.println("->"+bank);
		if( bank.compareTo("Select Bank")!= 0)
		{
			txtbank.setText(bank);
			txttbanknameselected.setText(bank);
			txtbank.setVisibility(View.GONE);
			if( bank.compareTo("Other")== 0)
			{
				txtbank.setText("");
				txttbanknameselected.setText("");
			}
		}else
		{
			bank ="";
			txtbank.setText("");
			txttbanknameselected.setText("");
			txtbank.setVisibility(View.GONE);
		}
		
	}
	
	
	
	/**
	 * Formats with the default locale's month abbreviations; for example, day 5 with month index 0
	 * gives "05-Jan-" followed by the four-digit year.
	 */
	private String getDateformatedText(int dd, int mm, int yy) {
		  Calendar calendar = Calendar.getInstance();
		  calendar.set(yy, mm, dd);
		  SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		  return format.format(calendar.getTime());
		}

	/**
	 * Returns the first row whose text equals myString ignoring case, so "sbi" matches "SBI". It
	 * returns 0 when nothing matches, including when the spinner is empty.
	 */
	private int getIndex(Spinner spinner, String myString) {
		int index = 0;

		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * A second date listener that sets the time to midnight before applying the chosen year, month
	 * and day. It then writes the same formatted text, with a trailing space, as the inline picker
	 * listener.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

	// when dialog box is closed, below method will be called.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
		int selectedMonth, int selectedDay) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		java.util.Date currentDate = c.getTime();
		long curdatetime = c.getTimeInMillis();
		
		int year = selectedYear;
		int month = selectedMonth;
		int day = selectedDay;
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DAY_OF_MONTH, day);
		java.util.Date setDate = c.getTime();
	
		// set selected date into textview
		txttdate.setText(getDateformatedText(selectedDay,selectedMonth, selectedYear)+" ");
	
		}
	};
	
	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity; no details are written back.
		super.onBackPressed();
		finish();
	}
	

}
