/*
 * Filters the locally downloaded complaints and shows them in listComplaints through
 * ComplaintListViewAdapter. onCreate wires the two date views to pickDate and fills the department
 * list for the current division. It links the zone, region, depot and territory spinners into a
 * chain with cascade, so each level is refilled from the one above. searchComplaints reads every
 * filter at the moment it runs and replaces the list adapter; it runs once at the end of onCreate
 * and again on each Search tap. The static pickDate is also used by both complaint form screens.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.ComplaintListViewAdapter;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MyDealerList;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Lists downloaded complaints (ComplaintSync) by date range, department, status, customer, zone,
 * region, depot, territory and whether they were entered by or assigned to this phone. Tapping a complaint number opens
 * ComplaintupdateformActivity.
 */
public class ComplaintupdateActivity extends ActionBarActivity {

	DBHelper dbHelper = new DBHelper();
	TextView tvFromDate, tvToDate;
	Spinner spinnerDepartment, spinnerZone, spinnerRegion, spinnerDepot, spinnerTerritory;
	AutoCompleteTextView autoCustomer;
	CheckBox checkMine, checkAssigned;
	ListView listComplaints;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_update);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Update Complaint");
		actionBar.setHomeButtonEnabled(true);

		tvFromDate = (TextView) findViewById(R.id.tv_from_date);
		tvToDate = (TextView) findViewById(R.id.tv_to_date);
		spinnerDepartment = (Spinner) findViewById(R.id.spinner_department);
		spinnerZone = (Spinner) findViewById(R.id.spinner_zone);
		spinnerRegion = (Spinner) findViewById(R.id.spinner_region);
		spinnerDepot = (Spinner) findViewById(R.id.spinner_depot);
		spinnerTerritory = (Spinner) findViewById(R.id.spinner_territory);
		autoCustomer = (AutoCompleteTextView) findViewById(R.id.auto_customer);
		checkMine = (CheckBox) findViewById(R.id.check_mine);
		checkAssigned = (CheckBox) findViewById(R.id.check_assigned);
		listComplaints = (ListView) findViewById(R.id.list_complaints);
		// tv_empty is shown in place of the list whenever a search returns no rows.
		listComplaints.setEmptyView(findViewById(R.id.tv_empty));

		View.OnClickListener dateClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickDate((TextView) v, "yyyy-MM-dd");
			}
		};
		tvFromDate.setOnClickListener(dateClick);
		tvToDate.setOnClickListener(dateClick);

		// Same division rule as the complaint form: a division containing "I" lists Industrial
		// departments, and any other lists Decorative.
		String businessArea = UrlList.choosenDivision.contains("I") ? "Industrial" : "Decorative";
		// Only the names row is used, since searchComplaints filters by the picked department
		// name.
		spinnerDepartment.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row,
				dbHelper.getComplaintType(businessArea).get(0)));
		// Zone → region → depot → territory: each pick lists the next level under it.
		fill(spinnerZone, "Zone", "");
		// Each call first fills the lower spinner unfiltered, so every level has entries before
		// any pick is made.
		cascade(spinnerZone, spinnerRegion, "Region");
		cascade(spinnerRegion, spinnerDepot, "Depot");
		cascade(spinnerDepot, spinnerTerritory, "Territory");

		// Suggests up to five matching dealer codes from the downloaded complaints.
		autoCustomer.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				ArrayList<String> codes = new ArrayList<String>();
				// Same per-change rebuild as the material codes on the complaint form, but matched
				// with getDealerCode.
				for (MyDealerList dealer : dbHelper.getDealerCode(s.toString())) {
					codes.add(dealer.objectName);
				}
				autoCustomer.setAdapter(new ArrayAdapter<String>(ComplaintupdateActivity.this,
						android.R.layout.simple_dropdown_item_1line, codes));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchComplaints();
			}
		});
		// Runs with every filter empty, so the list is filled as soon as the screen opens.
		searchComplaints();
	}

	/**
	 * Loads the entries of one level, named by mode, under the given parent; an empty parent gives
	 * the unfiltered list.
	 */
	private void fill(Spinner spinner, String mode, String parent) {
		spinner.setAdapter(new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row,
				dbHelper.getHeaderlistTableValues(mode, parent)));
	}

	/**
	 * Example: picking a zone at position 2 refills the region spinner with
	 * getHeaderlistTableValues("Region", that zone's name). Going back to position 0 passes "" and
	 * restores the unfiltered list.
	 */
	private void cascade(final Spinner from, final Spinner to, final String mode) {
		fill(to, mode, "");
		from.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				fill(to, mode, picked(from));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	/** The spinner's pick, or "" while it shows its prompt (position 0). */
	private static String picked(Spinner spinner) {
		return spinner.getSelectedItemPosition() > 0 ? spinner.getSelectedItem().toString() : "";
	}

	/**
	 * Arguments go in the order getComplaintSyncTable takes them, with the to-date before the
	 * from-date. Empty dates, status and customer are passed as empty strings, and the two
	 * checkboxes as "Yes" or "No".
	 */
	private void searchComplaints() {
		String status = ((TextView) findViewById(R.id.edit_status)).getText().toString().trim();
		listComplaints.setAdapter(new ComplaintListViewAdapter(this, dbHelper.getComplaintSyncTable(
				tvToDate.getText().toString(), tvFromDate.getText().toString(), picked(spinnerDepartment), status,
				autoCustomer.getText().toString().trim(), picked(spinnerZone), picked(spinnerRegion),
				picked(spinnerDepot), picked(spinnerTerritory),
				new GetIMEINumber(this).getIMEIno(), checkMine.isChecked() ? "Yes" : "No",
				checkAssigned.isChecked() ? "Yes" : "No")));
	}

	/**
	 * Shows a date picker starting today and writes the picked date into the view in the given
	 * pattern; "Clear" empties the view.
	 */
	public static void pickDate(final TextView textView, final String pattern) {
		// A new Calendar is made on each call, so the dialog always opens at today rather than at
		// the date last picked.
		final Calendar calendar = Calendar.getInstance();
		DatePickerDialog dialog = new DatePickerDialog(textView.getContext(), new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				// DatePicker months are zero-based like Calendar's, so they pass straight through;
				// month 2 and day 5 come out as 03 and 05 under "yyyy-MM-dd".
				calendar.set(year, month, day);
				textView.setText(new SimpleDateFormat(pattern).format(calendar.getTime()));
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Clear", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				textView.setText("");
			}
		});
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A session of 0 closes the screen every time it comes to the front.
		if (UrlList.session == 0) {
			finish();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		// Same menu and screen value 12 as the complaint form; Up leads to CmsActivity.
		return ComplainActivity.createMenu(this, menu, 12);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return ComplainActivity.openMenuItem(this, item.getItemId(), CmsActivity.class) || super.onOptionsItemSelected(item);
	}
}
