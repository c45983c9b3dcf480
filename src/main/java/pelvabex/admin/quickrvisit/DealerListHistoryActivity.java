/*
 * Shows a searchable, paged list of dealers for the history screen, filtered by a depot spinner, a
 * territory spinner and a text box, with rows read from DBHelper and shown through
 * ListViewDealerHistoryAdapter. Each depot or territory change and each text edit rebuilds the
 * list through newArraylistbasedSearch, and depot and territory changes also reset paging to 25
 * rows. Choosing a depot stores its position and code in static UrlList fields and reloads the
 * territory spinner for that depot. Scrolling to the bottom raises the row limit by 25 and queries
 * again, but only while isSearch is true. The menu items start other screens and finish this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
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
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.ListViewDealerHistoryAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Locale;

public class DealerListHistoryActivity extends ActionBarActivity {

	ListView listView;
	EditText editsearch;
	/**
	 * Gates scroll paging: a text edit and onResume clear it, and onScroll sets it again once the
	 * search box is empty.
	 */
	Boolean isSearch = true;
	/**
	 * Offset passed to the dealer query; every path sets it to 0, so paging works by growing limit
	 * instead.
	 */
	int Current = 0;
	/**
	 * Number of rows requested: 25 after a depot or territory change, then 25 more per page loaded
	 * by scrolling.
	 */
	int limit = 25;
	/**
	 * Count of extra pages loaded by scrolling; limit is derived from it as (lastItem + 1) * 25.
	 */
	int lastItem = 0;
	ListViewDealerHistoryAdapter adapter;
	private ProgressDialog pDialog;
	/**
	 * Rows currently shown; newArraylistbasedSearch compares its size with the new query's size to
	 * decide whether to rebuild the list.
	 */
	ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
	ArrayAdapter<String> depot_Adapter;
	ArrayList<String> array_depot;
	DBHelper dbHelper;
	Spinner spinnerDep;
	Spinner spinnerTerrot;

	/**
	 * Holds the code from UrlList.array_depot_noname at the chosen position, not the spinner's
	 * text, and stays empty until a depot is chosen.
	 */
	String depotSelected = "";
	String areaSelected = "";
	ArrayAdapter<String> area_Adapter;
	ArrayList<String> array_area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_list);

		// Keeps the soft keyboard hidden when the screen opens, even though the search box is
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
		actionBar.setTitle(" Dealer List");
		actionBar.setHomeButtonEnabled(true);
		spinnerTerrot = (Spinner) findViewById(R.id.spinner2);

		spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
		array_depot = new ArrayList<String>();
		dbHelper = new DBHelper();
		// The depot listener indexes UrlList.array_depot_noname with the same position as this
		// list, so both lists must keep the same order.
		array_depot = dbHelper.getdepotTableValues();
		depot_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,
				array_depot);
		spinnerDep.setAdapter(depot_Adapter);

		// listview

		listView = (ListView) findViewById(R.id.listView1);

		// search
		editsearch = (EditText) findViewById(R.id.myFilter);
		editsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit turns off scroll paging until the box is emptied again.
				isSearch = false;
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());

				// Starting from an empty list makes the size check in newArraylistbasedSearch
				// rebuild whenever the query returns rows. Current and limit are not reset here,
				// so after two scroll pages the search still asks for 75 rows.
				arraylist = new ArrayList<DealerList>();
				newArraylistbasedSearch(text, depotSelected, areaSelected,
						Current, limit);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});

		spinnerTerrot
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {

						listView.setVisibility(View.VISIBLE);

						// Records the chosen territory's position and text, plus a flag of 1, in
						// shared static UrlList fields.
						UrlList.spinnerArea = position;
						UrlList.spinnerAreaCode = spinnerTerrot
								.getSelectedItem().toString();
						UrlList.selectAreafromlist = 1;
						// A new territory starts paging over at the first 25 rows.
						Current = 0;
						limit = 25;
						lastItem = 0;

						areaSelected = spinnerTerrot.getSelectedItem()
								.toString();
						String text = editsearch.getText().toString()
								.toLowerCase(Locale.getDefault());

						arraylist = new ArrayList<DealerList>();
						newArraylistbasedSearch(text, depotSelected,
								areaSelected, Current, limit);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {

					}

				});

		spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				// Records the depot position, its spinner text and a flag of 1 in shared static
				// UrlList fields, then resets paging as the territory listener does.
				UrlList.spinnerDepo = position;
				UrlList.spinnerDepoCode = spinnerDep.getSelectedItem()
						.toString();
				UrlList.selectdepofromlist = 1;
				Current = 0;
				limit = 25;
				lastItem = 0;
				// The filter uses the parallel code list rather than the displayed name, so the
				// position must be valid in UrlList.array_depot_noname.
				depotSelected = UrlList.array_depot_noname.get(position);
				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());

				arraylist = new ArrayList<DealerList>();
				newArraylistbasedSearch(text, depotSelected, areaSelected,
						Current, limit);

				// reload the territories of the chosen depot
				ressetAreaSpinner(UrlList.array_depot_noname.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

		// Capture Text in EditText
		String text = editsearch.getText().toString()
				.toLowerCase(Locale.getDefault());

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			// Remembers whether the previous callback already saw the bottom, so a page is
			// requested only when the bottom first comes into view, not on every callback while it
			// stays visible.
			private boolean atEnd = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, with 25 rows: first 0 and 10 visible gives 10, so the end is not
				// reached; first 15 and 10 visible gives 25, which equals the total and triggers a
				// load if atEnd was false.
				int lastIteme = firstVisibleItem + visibleItemCount;
				boolean reached = lastIteme == totalItemCount && !atEnd;
				atEnd = lastIteme == totalItemCount;

				// An empty search box re-enables paging.
				if (editsearch.getText().length() == 0) {
					isSearch = true;
				}

				// load the next page of 25 once the end of the list is visible
				if (isSearch == true) {
					if (reached) {
						System.out.println("Change on  " + firstVisibleItem
								+ "+" + visibleItemCount + "=" + lastIteme
								+ "=matches=" + totalItemCount);
						// Current stays 0 and limit grows instead, so the first trigger asks for
						// 50 rows, the second for 75, the third for 100.
						lastItem++;
						Current = 0;
						limit = (lastItem + 1) * 25;
						String text = editsearch.getText().toString()
								.toLowerCase(Locale.getDefault());

						// If the larger query returns the same number of rows as already shown,
						// newArraylistbasedSearch leaves the list as it is, but lastItem and limit
						// still grow.
						newArraylistbasedSearch(text, depotSelected,
								areaSelected, Current, limit);
					}
				}

			}
		});

	}

	/**
	 * Builds a new adapter from the territories DBHelper returns for the given depot code and puts
	 * it on the territory spinner.
	 */
	private void ressetAreaSpinner(String depotcode) {
		array_area = new ArrayList<String>();
		array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
		area_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,
				array_area);
		area_Adapter.notifyDataSetChanged();
		spinnerTerrot.setAdapter(area_Adapter);
		spinnerTerrot.invalidate();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		// Adds a menu item with id 1 labelled with the current user's name, using the view from
		// MenuDivision, and keeps it in the action bar.
		MenuDivision MenuDivision = new MenuDivision(this, 4);
		menu.add(0, 1, 0, Variables.user.getName())
				.setActionView(MenuDivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	protected void onResume() {
		// Paging stays off after returning to the screen until onScroll finds the search box
		// empty. With no session the screen closes.
		isSearch = false;
		super.onResume();
		System.out.println("OnResume....@DealerListHistoryActivity");
		if (UrlList.session == 0) {
			finish();
		}
	}

	/**
	 * Each recognised item starts its target activity, finishes this one and returns true. Reset
	 * PIN only shows a dialog, then falls through the later checks to the super call.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle action bar item clicks here.
		int id = item.getItemId();

		// for back arrow
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DashBoardActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}

		if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DashBoardActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					OutstandingActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		// Resets the stored spinner positions to 0 and then opens the Place Order dealer list.
		if (id == R.id.action_PlaceOrder) {
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;

			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DealerListOrderActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();

			return true;
		}
		if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					SyncActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					LoginActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_resetpin) {
			ResetPIN resetpin = new ResetPIN(DealerListHistoryActivity.this);
			resetpin.showResetAlertDialog();
		}
		if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					InventoryActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Collection) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DealerListCollectionActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		// Starts a fresh instance of this same screen, so instance fields such as paging and the
		// search text start over, while the static UrlList values remain.
		if (id == R.id.action_History) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DealerListHistoryActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Visit) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					DealerListDealerVisitInduActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_sailscollection) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					SalesVsCollectionActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_orderfulfillment) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					OrderFulfillmentTableActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}

		if (id == R.id.action_help) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					CmsActivity.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		}
		if (id == R.id.action_attendance) {
			Intent mainIntent = new Intent(DealerListHistoryActivity.this,
					AttendanceMenuScreen.class);
			DealerListHistoryActivity.this.startActivity(mainIntent);
			DealerListHistoryActivity.this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Runs the dealer history query for the search text, depot code and territory, and replaces
	 * the list's adapter only when the number of rows changes.
	 */
	private void newArraylistbasedSearch(String name, String t1_soName,
			String t1_teritory, int current, int limit) {
		// The spinners' prompt entries are turned into empty strings so they are passed to the
		// query as no value.
		if (t1_soName.contains("Select Depot.")) {
			t1_soName = "";
		}

		if (t1_teritory.contains("Select Territory.")) {
			t1_teritory = "";
		}
		// The query runs once here just to get the row count and runs again below to fetch the
		// rows.
		int totalItems = dbHelper.getDealerListTableForHistory(name, t1_soName,
				t1_teritory, current, limit).size();
		// No match gives an empty adapter, so the list clears.
		if (totalItems == 0) {

			arraylist = new ArrayList<DealerList>();
			adapter = new ListViewDealerHistoryAdapter(
					DealerListHistoryActivity.this,
					DealerListHistoryActivity.this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// Scrolls to the start of the last block of 25. For example, 75 rows gives position
			// 50, and 20 rows gives -5, which is clamped to 0.
			int showposition = arraylist.size() - 25;
			if (showposition < 0) {
				showposition = 0;
			}
			listView.setSelection(showposition);
			listView.invalidate();
		} else if (totalItems != arraylist.size()) {
			arraylist = dbHelper.getDealerListTableForHistory(name, t1_soName,
					t1_teritory, current, limit);
			adapter = new ListViewDealerHistoryAdapter(
					DealerListHistoryActivity.this,
					DealerListHistoryActivity.this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			int showposition = arraylist.size() - 25;
			if (showposition < 0) {
				showposition = 0;
			}
			listView.setSelection(showposition);
			listView.invalidate();
		} else if (totalItems == arraylist.size()) {

		}

	}

	@Override
	public void onBackPressed() {
		// The super call closes this screen, and the dashboard is then started in its place.
		super.onBackPressed();
		Intent mainIntent = new Intent(DealerListHistoryActivity.this,
				DashBoardActivity.class);
		DealerListHistoryActivity.this.startActivity(mainIntent);

	}
}
