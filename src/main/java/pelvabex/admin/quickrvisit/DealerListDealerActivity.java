/*
 * Shows a paged, searchable list of dealers from the local database, filtered by search text, a
 * depot spinner and a territory spinner. Each filter change, and each scroll to the bottom of the
 * list, calls newArraylistbasedSearch. That method counts the matches and rebuilds the adapter
 * only when the count or the query key has changed. Depot and territory choices are also written
 * to static fields in UrlList, where other screens can read them. On creation a transaction log
 * entry is either sent or stored offline, and the options menu opens other screens, most of them
 * finishing this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ListViewDealerAppAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DealerListDealerActivity extends ActionBarActivity {

	String[] code;
	String[] name;

	private ProgressDialog pDialog;
	Spinner spinnerDep, spinnerTerrot;
	ListView listView;
	EditText editsearch;
	ListViewDealerAppAdapter adapter;
	DBHelper dbHelper;
	ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
	ArrayList<String> array_depot, array_area;
	ArrayAdapter depot_Adapter, area_Adapter;
	/**
	 * Gates scroll-driven paging. Typing and onResume set it to false, and onScroll sets it back
	 * to true once the search box is empty, so pages load on scroll only while no search text is
	 * entered.
	 */
	Boolean isSearch = true;
	Boolean isScroll = true;
	/**
	 * Current is passed as the start of every query and stays 0, so each page load refetches from
	 * the first row. limit is the end bound, growing with lastItem: 0 gives 25, 1 gives 50, 2
	 * gives 75.
	 */
	int Current = 0;
	int limit = 25;
	int lastItem = 0;
	String depotSelected = "";
	String areaSelected = "";
	/**
	 * Key "text|depot|area" of the last query that was loaded into the list;
	 * newArraylistbasedSearch compares against it to decide whether to reload.
	 */
	String lastQuery = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_list);
		// Keeps the soft keyboard hidden when the screen opens, even though the search field is
		// present.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0) {
			finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Dealer List Dealer App");
		actionBar.setHomeButtonEnabled(true);
		spinnerTerrot = (Spinner) findViewById(R.id.spinner2);
		spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
		array_depot = new ArrayList();
		dbHelper = new DBHelper();
		array_depot = dbHelper.getdepotTableValues();
		depot_Adapter = new ArrayAdapter(this,
				R.layout.painter_meet_spinner_row, array_depot);
		spinnerDep.setAdapter(depot_Adapter);

		array_area = new ArrayList();
		array_area = dbHelper.getareaTableValues();
		area_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row, array_area);
		spinnerTerrot.setAdapter(area_Adapter);

		
		listView = (ListView) findViewById(R.id.listView1);
		// Locate the EditText
		editsearch = (EditText) findViewById(R.id.myFilter);
		// Capture Text in EditText
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Typing stops scroll paging. The search reuses the current Current and limit, so
				// it keeps the window size already reached by scrolling.
				isSearch = false;
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				newArraylistbasedSearch(text, depotSelected, areaSelected, Current, limit);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {
				
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
		});

		spinnerTerrot
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						listView.setVisibility(ListView.VISIBLE);
						UrlList.spinnerArea = position;
						UrlList.spinnerAreaCode = spinnerTerrot
								.getSelectedItem().toString();
						UrlList.selectAreafromlist = 1;
						// A new territory resets paging to the first 25 rows before searching.
						Current = 0;
						limit = 25;
						lastItem = 0;
						areaSelected = spinnerTerrot.getSelectedItem().toString();
						String text = editsearch.getText().toString()
								.toLowerCase(Locale.getDefault());
						newArraylistbasedSearch(text, depotSelected, areaSelected, Current, limit);
						
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {

					}

				});
		
		spinnerDep
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						UrlList.spinnerDepo = position;
						UrlList.spinnerDepoCode = spinnerDep
								.getSelectedItem().toString();
						UrlList.selectdepofromlist = 1;
						Current = 0;
						limit = 25;
						lastItem = 0;
						// The depot code comes from UrlList.array_depot_noname at the spinner
						// position, so that list must line up index for index with the spinner
						// entries. The visible text goes only to UrlList.spinnerDepoCode.
						depotSelected = UrlList.array_depot_noname.get(position);
						String text = editsearch.getText().toString()
								.toLowerCase(Locale.getDefault());
						newArraylistbasedSearch(text, depotSelected, areaSelected, Current, limit);
						// The search above runs with whatever territory was last selected. Only
						// afterwards is the territory spinner refilled with the territories of the
						// chosen depot.
						ressetAreaSpinner(UrlList.array_depot_noname.get(position));
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
						
					}

				});

		editsearch.getText().toString()
				.toLowerCase(Locale.getDefault());
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			private boolean atEnd = false;
			private int mLastFirstVisibleItem;
			private boolean mIsScrollingUp;

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// reached is true only on the first callback where the last visible row equals the
				// total count, and atEnd remembers that state. For example, with first 15, visible
				// 10 and total 25, reached becomes true; a repeat callback at the same spot gives
				// false, so resting at the bottom loads one page only.
				int lastIteme = (firstVisibleItem + visibleItemCount);
				boolean reached = lastIteme == totalItemCount && !atEnd;
				atEnd = lastIteme == totalItemCount;

				if(editsearch.getText().length()==0){
					isSearch =true;
				}	
				
				// Reached the end of the list: load the next page of 25
			    if (isSearch && reached) {
			    	   System.out.println("Change on  "+ firstVisibleItem+"+"+visibleItemCount+"="+lastIteme+"=matches="+totalItemCount);
						// Example: lastItem goes from 0 to 1 and limit becomes 50, so rows 0 to 50
						// are requested and the whole list is rebuilt with the larger window.
						lastItem = lastItem+1;
						Current = 0;
						limit=(lastItem+1)*25;
						String text = editsearch.getText().toString()
								.toLowerCase(Locale.getDefault());
						newArraylistbasedSearch(text, depotSelected, areaSelected, Current, limit);
			    }			    
			}

			public void onScrollStateChanged(AbsListView arg0, int arg1) {

			}
		});
		
		sendTransactionLog();
	}
	
	/**
	 * Records an entry tagged "Place Order" with the device IMEI and the current time. When a
	 * network is connected it is sent by SendTransactionLogAsyncTask; otherwise it is passed to
	 * DBHelperPro.addOfflineTransactionLog.
	 */
	public void sendTransactionLog(){
		//Transaction Log
		String module = "Place Order";
		GetIMEINumber getIMEINumber = new GetIMEINumber(DealerListDealerActivity.this);
		String ImeiNo = getIMEINumber.getIMEIno();

		DBHelperPro dbHelperPro = new DBHelperPro();

		if (isOnline()){
			new SendTransactionLogAsyncTask(module, ImeiNo, getTimeNowFormated()).execute();
		}else{
			dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
		}
	}

	private String getTimeNowFormated(){
		// Uses the default locale and time zone with a 24-hour clock, matching the text stored or
		// sent by sendTransactionLog.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// With no active network getActiveNetworkInfo gives null, so the result is false. It is
		// true only when a network is present and connected.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Replaces the territory spinner's adapter with the territories that dbHelper returns for the
	 * given depot code.
	 */
	private void ressetAreaSpinner(String depotcode){
		array_area = new ArrayList();
		array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
		area_Adapter = new ArrayAdapter(
				DealerListDealerActivity.this,
				R.layout.painter_meet_spinner_row, array_area);

		area_Adapter.notifyDataSetChanged();
		spinnerTerrot.setAdapter(area_Adapter);
		spinnerTerrot.invalidate();
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		MenuDivision menuDivision = new MenuDivision(this, 3);
		// Adds an always-visible item with id 1 whose action view comes from MenuDivision. It is
		// labelled with the user's name, so Variables.user must be set before the menu is built.
		menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	protected void onResume() {
		// Paging stays off after returning to the screen until onScroll sees an empty search box.
		isSearch =false;
		super.onResume();

		System.out.println("OnResume....@DealerListOrderActivity");
		// Nothing follows the finish call, so unlike onCreate no return is needed here.
		if (UrlList.session == 0) {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		int id = item.getItemId();

		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_PlaceOrder) {
			// Resets the stored spinner positions and opens the Place Order dealer list.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(this, SyncActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_logout) {
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
			finish();
		} else if (id == R.id.action_resetpin) {
			ResetPIN resetpin = new ResetPIN(DealerListDealerActivity.this);
			resetpin.showResetAlertDialog();
			// Reset PIN only shows a dialog and keeps this screen open; the superclass supplies
			// the return value.
			handled = super.onOptionsItemSelected(item);
		}else if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(this, InventoryActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_Collection) {
			Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_History) {
			Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);
			startActivity(mainIntent);
			finish();
		}
		else if (id == R.id.action_Visit) {
			Intent mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_sailscollection) {
			Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_orderfulfillment) {
			Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_help) {
			Intent mainIntent = new Intent(this, CmsActivity.class);
			startActivity(mainIntent);
			finish();
		}else if (id == R.id.action_attendance) {
			Intent mainIntent = new Intent(this, AttendanceMenuScreen.class);
			startActivity(mainIntent);
			finish();
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	/**
	 * Placeholder entries containing "Select Depot." or "Select Territory." are turned into empty
	 * strings, meaning no filter. The count for the same arguments then decides the outcome. Zero
	 * clears the list. A count different from the shown list size, or a changed query key, reloads
	 * rows start to end. Otherwise the list is left as it is.
	 */
	private void newArraylistbasedSearch(String text, String depot, String area,
			int start, int end) {
		int totalItems;

		if (depot.contains("Select Depot.")) {
			depot = "";
		}
		if (area.contains("Select Territory.")) {
			area = "";
		}

		totalItems = dbHelper.totalgetDealerListTable(text, depot, area, start, end);

		if (totalItems == 0) {
			arraylist = new ArrayList<DealerList>();

			adapter = new ListViewDealerAppAdapter(DealerListDealerActivity.this,
					DealerListDealerActivity.this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			int showposition = arraylist.size() - 25;
			if(showposition<0){
				showposition =0;
			}
			// Empty list, so the selection is always row 0. lastQuery is not updated here, but the
			// next non-empty count still reloads because it differs from the size 0.
			listView.setSelection(showposition);
			listView.invalidate();
		} else if (totalItems != arraylist.size()
				|| !(text + "|" + depot + "|" + area).equals(lastQuery)) {
			lastQuery = text + "|" + depot + "|" + area;

			arraylist = dbHelper.getDealerListTable(text, depot, area, start,
					end);

			adapter = new ListViewDealerAppAdapter(DealerListDealerActivity.this,
					DealerListDealerActivity.this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// Scrolls so the newest 25 rows show. For example, 50 rows select position 25, while
			// 10 rows give -15, clamped to 0.
			int showposition = arraylist.size() - 25;
			if(showposition<0){
				showposition =0;
			}
			listView.setSelection(showposition);
			listView.invalidate();
		} else if (totalItems == arraylist.size()) {

		}
	}
	
	
	@Override
    public void onBackPressed() {
        // The default back handling runs first, then the dashboard is started explicitly.
        super.onBackPressed();
        
     // Start Dashboard
     		Intent mainIntent = new Intent(DealerListDealerActivity.this,
     				DashBoardActivity.class);
     		startActivity(mainIntent);
    }
}
