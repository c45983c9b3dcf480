/*
 * Shows a dealer search screen that filters dealers by free text, depot and territory and reads
 * the rows through a DBHelper. At creation the depot and territory spinners are filled from
 * DBHelper, and choosing a depot reloads the territory spinner with that depot's areas. Typing,
 * spinner selections and reaching the end of the list all lead to newArraylistbasedSearch. That
 * method first asks DBHelper for a count and rebuilds the adapter only when the count or the
 * filters differ from what is shown. Spinner choices are also written into static UrlList fields
 * that other screens share, and menu items open other activities and finish this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CustomerActivity extends ActionBarActivity{

	ListView listView;
	EditText editsearch;

	DBHelper dbHelper;
	String[] name;
	String[] code;

	private ProgressDialog pDialog;
	Spinner spinnerTerrot,spinnerDep;
	ArrayList<String> array_depot;
	ArrayAdapter area_Adapter; 
	/**
	 * Rows currently shown in listView; newArraylistbasedSearch compares its size with the
	 * database count, so it has to be replaced together with the adapter.
	 */
	ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
	ListViewCustomerCollectionAdapter adapter;
	ArrayList<String> array_area;
	ArrayAdapter depot_Adapter;
	/**
	 * Gates scroll paging: typing and onResume set it false, and onScroll sets it true again only
	 * while the search box is empty.
	 */
	Boolean isSearch=true;
	Boolean isScroll=true;
	/**
	 * Paging state: Current is always 0 as the start, and limit grows as (lastItem + 1) * 25, so
	 * each load fetches every row up to the current page rather than just the new page.
	 */
	int  Current = 0, limit = 25,lastItem=0;

	/**
	 * The depot and area filters passed to DBHelper, both starting empty; the last* fields hold
	 * the filter of the most recently rebuilt list, so a repeat call with the same filter and an
	 * unchanged count leaves the list as it is.
	 */
	String depotSelected="",areaSelected="";
	String lastText="",lastDepot="",lastArea="";
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);

		// Keeps the soft keyboard hidden when the screen opens, even though the search field is on
		// it.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){
			finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Customer Search ");
		actionBar.setHomeButtonEnabled(true);


		spinnerTerrot = (Spinner) findViewById(R.id.spinner2);

		spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);

		array_depot = new ArrayList<String>();

		dbHelper = new DBHelper();

		// The depot listener looks up the depot code by spinner position in
		// UrlList.array_depot_noname, so that list must line up with these entries position for
		// position.
		array_depot = dbHelper.getdepotTableValues();

		depot_Adapter = new ArrayAdapter<String>(this,
				R.layout.painter_meet_spinner_row,array_depot);
		spinnerDep.setAdapter(depot_Adapter);

		array_area = new ArrayList<String>();

		// Starts with the full area list; ressetAreaSpinner replaces it once a depot is chosen.
		array_area = dbHelper.getareaTableValues();


		area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row,array_area);

		spinnerTerrot.setAdapter(area_Adapter);

		// Locate the ListView in activity_customer.xml
		listView = (ListView) findViewById(R.id.listView1);

		editsearch = (EditText) findViewById(R.id.myFilter);

		// Capture Text in EditText
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Typing turns scroll paging off until the box is cleared; Current and limit are
				// not reset here, so a search typed after paging keeps the larger limit.
				isSearch=false;
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				 newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
			
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});


		spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

				listView.setVisibility(View.VISIBLE);

				// The position and label go into static UrlList fields, which keep them after this
				// activity finishes.
				UrlList.spinnerArea=position;

				UrlList.spinnerAreaCode=spinnerTerrot.getSelectedItem().toString();
				UrlList.selectAreafromlist=1;

				// A new territory restarts paging at the first 25 rows.
				Current=0; limit=25;lastItem=0;
				areaSelected=spinnerTerrot.getSelectedItem().toString();
				
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});	

		spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				UrlList.spinnerDepo=position;


				UrlList.spinnerDepoCode=spinnerDep.getSelectedItem().toString();

				UrlList.selectdepofromlist=1;

				Current=0; limit=25;lastItem=0;
				// The filter uses the code at the same position in UrlList.array_depot_noname
				// rather than the spinner label, while the label goes to UrlList.spinnerDepoCode.
				depotSelected=UrlList.array_depot_noname.get(position);
				
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				 newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);

				// The territory spinner is reloaded only after the search, so that search still
				// uses the previously selected area.
				ressetAreaSpinner(UrlList.array_depot_noname.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});	
		
		editsearch.getText().toString().toLowerCase(Locale.getDefault());
		
		// Load the next page when the list is scrolled to its end
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Remembers whether the previous callback was already at the end, so reached is true
			// only once for each arrival at the bottom and not on every callback while the list
			// stays there.
			private boolean atEnd = false;
			private int mLastFirstVisibleItem;
			private boolean mIsScrollingUp;
	        @Override
	        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
	        	
	        	
	        }

	        @Override
	        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	        	// One past the last visible index; for example, first 10 with 8 visible gives 18,
	        	// which equals totalItemCount only when the last row is on screen.
	        	int   lastIteme=firstVisibleItem+visibleItemCount;
	        	boolean reached = lastIteme == totalItemCount && !atEnd;
	        	atEnd = lastIteme == totalItemCount;
	        
	        	if( editsearch.getText().length()==0){
	        		isSearch=true;
	        	}
	        	
	        	if (isSearch) {
	        		// True when the last row becomes visible. On the first scroll callback with 0
	        		// of 0 rows this also holds, so a page is loaded then too.
	        		if (reached) {

		        		System.out
								.println("Change on  "+ firstVisibleItem+"+"+visibleItemCount+"="+lastIteme+"=matches="+totalItemCount);


			        	// Example: after two end-of-list scrolls lastItem is 2, so rows 0 to 75
			        	// are requested.
			        	lastItem = lastItem + 1;
						Current = 0;
						limit = (lastItem + 1) * 25;
						
						String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
						 newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
		   
				}
	         	}
      	
        }
    });

	}
	/**
	 * Replaces the territory adapter with the areas that DBHelper returns for the given depot
	 * code, and drops the previous area list.
	 */
	private void ressetAreaSpinner(String depotcode) {
		array_area = new ArrayList<String>();	
		array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);

		area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row,array_area);

		area_Adapter.notifyDataSetChanged();
		spinnerTerrot.setAdapter(area_Adapter);
		spinnerTerrot.invalidate();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the action menu and then appends item id 1, titled with the user's name, with
		// MenuDivision supplying its action view; Variables.user must already be set.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		@SuppressWarnings("deprecation")
		MenuDivision menudivision = new MenuDivision(this, 12);

		MenuItem item = menu.add(0,1,0,Variables.user.getName());
		item.setActionView(menudivision.getMenuItemDivision());
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	@Override
	protected void onResume() {
		// Turning paging off on resume means that, if the search box still holds text, scrolling
		// does not load more rows until the box is emptied.
		isSearch=false;
		super.onResume();
		System.out.println("OnResume....@DealerListCollectionActivity");
		// Unlike onCreate, this does not return early; it only finishes the activity.
		if(UrlList.session==0){
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Each navigation item starts its target activity and finishes this one; ids that match
		// nothing are passed to the superclass.
		int id = item.getItemId();
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			this.finish();
		} else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			this.finish();
		}else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			this.finish();
		}
		else if (id == R.id.action_PlaceOrder) {
			// Place Order resets the shared spinner positions to the first entry before it opens
			// the order screen.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			this.finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(this,
					SyncActivity.class);
			startActivity(mainIntent);
			this.finish();

		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(this,
					LoginActivity.class);
			startActivity(mainIntent);
			finish();
		}

		else {
			// Reset PIN shows a dialog and stays on this screen; because none of the later
			// branches match its id, it ends in the final else and returns the superclass result
			// instead of true.
			if (id == R.id.action_resetpin) {
				ResetPIN restPIN = new ResetPIN(this);
				restPIN.showResetAlertDialog();
			}

			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(this,
						InventoryActivity.class);
				startActivity(mainIntent);
				this.finish();
			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				this.finish();
			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				this.finish();
			} else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				this.finish();
			} else if(id==R.id.action_sailscollection){
				Intent mainIntent = new Intent(this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				this.finish();
			} else if(id==R.id.action_orderfulfillment){
				Intent mainIntent = new Intent(this,
						OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				this.finish();
			}else if(id==R.id.action_attendance){
				Intent mainIntent = new Intent(this,
						AttendanceMenuScreen.class);
				startActivity(mainIntent);
				this.finish();
			}
			else {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}


	// Reloads the list when the filter changes or the number of matching dealers differs from the one shown
	private void newArraylistbasedSearch(String text,String depot, String area,int start,int end){
		int count=0;
		// Any depot or territory label containing the placeholder text becomes empty, so DBHelper
		// receives no filter for it.
		if (depot.contains("Select Depot.")) {
			depot = "";
		}
		
		if (area.contains("Select Territory.")) {
			area = "";
		}
		
		
		// Same arguments as the later getDealerListTable call; the count decides whether the rows
		// are fetched again.
		count=dbHelper.totalgetDealerListTable(text, depot, area, start, end);
		// With zero matches an empty list is shown without fetching rows, and the last* filter
		// fields keep their old values.
		if(count==0){
			arraylist = new ArrayList<DealerList>();
		
			adapter = new ListViewCustomerCollectionAdapter(this,this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// Aims at the start of the last block of 25; with arraylist always empty in this
			// branch, it is always 0.
			int showposition=arraylist.size()-25;
			if(showposition<0){
				showposition=0;
			}
			listView.setSelection(showposition);
			listView.invalidate();
		}else{
			// Example: the same text, depot and area with a count of 40 while 40 rows are shown
			// skips the rebuild; a different count or any changed filter refetches.
			if(count!=arraylist.size() || !text.equals(lastText) || !depot.equals(lastDepot) || !area.equals(lastArea)){
				lastText=text; lastDepot=depot; lastArea=area;
				arraylist = dbHelper.getDealerListTable(text, depot, area, start, end);
				adapter = new ListViewCustomerCollectionAdapter(this,this, arraylist);
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
				// Scrolls to the start of the newest block of 25; for example, 75 rows gives 50,
				// and fewer than 25 rows gives 0.
				int showposition=arraylist.size()-25;
				if(showposition<0){
					showposition=0;
				}
				listView.setSelection(showposition);
				listView.invalidate();
		}else{
			if(count==arraylist.size()){
				
			}
		}
		}
	}

	public void showDatePickerDialog(View v) {
		DialogFragment newFragment = new DatePickerFragment();
		newFragment.show(getSupportFragmentManager(), "datePicker");

	}

	/**
	 * Static, so the fragment can be recreated by the framework without an outer activity
	 * instance.
	 */
	public static class DatePickerFragment extends DialogFragment implements
	DatePickerDialog.OnDateSetListener {

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			// Calendar months are zero-based, matching what DatePickerDialog expects.
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {

		}
	}



	@Override
	public void onBackPressed() {
		// The superclass call finishes this activity, and the dashboard is then started on top.
		super.onBackPressed();
		Intent mainIntent = new Intent(this, DashBoardActivity.class);
		startActivity(mainIntent);
	}
	

}
