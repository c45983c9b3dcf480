package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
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
import pelvabex.admin.quickrvisit.utils.ListViewAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Locale;

public class DealerListActivity extends ActionBarActivity {
	ListView listView;

	ArrayList<DealerList> arraylist = new ArrayList<DealerList>();

	Spinner spinnerTerrot;

	ListViewAdapter adapter;

	EditText editsearch;
	ArrayAdapter depot_Adapter,area_Adapter;
	DBHelper dbHelper;
	ArrayList<String> array_depot, array_area;
	Spinner spinnerDep;

	Boolean isSearch = true;
	Boolean isScroll = true;

	int Current = 0;
	int limit = 25;

	int lastItem = 0;

	String depotSelected = "";
	String areaSelected = "";

	String shownQuery = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_dealer_list);
		     getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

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
		// Division "I" lists zones here, as the dealer queries compare zones for it.
		array_depot = UrlList.choosenDivision.contains("I") ? dbHelper.getzonelistTableValues() : dbHelper.getdepotTableValues();
		depot_Adapter = new ArrayAdapter<String>(this,
				R.layout.painter_meet_spinner_row, array_depot);
		spinnerDep.setAdapter(depot_Adapter);

		listView = (ListView) findViewById(R.id.listView1);
		editsearch = (EditText) findViewById(R.id.myFilter);

		editsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {

				// Typing turns off paging until the box is empty again. The search reuses the
				// current Current and limit, so matches are capped at the rows already paged in.
				isSearch = false;

				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());

				newArraylistbasedSearch(text, depotSelected, areaSelected,
						Current, limit);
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

		spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				listView.setVisibility(View.VISIBLE);

				UrlList.spinnerArea = position;
				UrlList.spinnerAreaCode = spinnerTerrot.getSelectedItem()
						.toString();
				UrlList.selectAreafromlist = 1;

				// A new territory restarts paging at the first page of 25.
				Current = 0;
				limit = 25;
				lastItem = 0;

				areaSelected = spinnerTerrot.getSelectedItem().toString();

				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());

				newArraylistbasedSearch(text, depotSelected, areaSelected,
						Current, limit);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				UrlList.spinnerDepo = position;
				UrlList.spinnerDepoCode = spinnerDep.getSelectedItem()
						.toString();

				UrlList.selectdepofromlist = 1;

				Current = 0;
				limit = 25;

				lastItem = 0;

				// The depot filter uses the code from UrlList.array_depot_noname at the same
				// position, not the spinner's display text. Both lists must keep the same order
				// and length. For division "I" the entry is the zone itself.
				depotSelected = UrlList.choosenDivision.contains("I") ? array_depot.get(position) : UrlList.array_depot_noname.get(position);

				String text = editsearch.getText().toString()
						.toLowerCase(Locale.getDefault());
				newArraylistbasedSearch(text, depotSelected, areaSelected,
						Current, limit);
				// The territory spinner is refilled for this depot. Setting its adapter can fire
				// its own onItemSelected, which runs the search again with the new area.
				ressetAreaSpinner(depotSelected);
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
				int lastIteme =firstVisibleItem + visibleItemCount;
				boolean reached = lastIteme == totalItemCount && !atEnd;
				atEnd = lastIteme == totalItemCount;
				
				
				// While the filter box holds text, bottom-of-list loading is off. It comes back
				// once the box is cleared.
				if (editsearch.getText().length() == 0) {
					isSearch = true;
				}
				// Reached the bottom: load another page of 25 dealers
				if (isSearch && reached) {
					System.out.println("Change on  " + firstVisibleItem
							+ "+" + visibleItemCount + "=" + lastIteme
							+ "=matches=" + totalItemCount);
					// Paging reloads from zero with a growing limit rather than appending rows.
					// After three bottom hits, limit is 100 and Current stays 0.
					lastItem = lastItem + 1;
					Current = 0;
					limit = (lastItem + 1) * 25;

					String text = editsearch.getText().toString()
							.toLowerCase(Locale.getDefault());

					newArraylistbasedSearch(text, depotSelected, areaSelected,
							Current, limit);
				}

			}

			public void onScrollStateChanged(AbsListView av, int state) {
			}

		});

	}

	/**
	 * Replaces the territory adapter with the areas stored for the given depot code.
	 */
	private void ressetAreaSpinner(String depotcode) {

		array_area = new ArrayList<String>();

		array_area = UrlList.choosenDivision.contains("I") ? dbHelper.getareaTableValuesbaedOnZone(depotcode) : dbHelper.getareaTableValuesbaedOnDepot(depotcode);

		area_Adapter = new ArrayAdapter<String>(this,R.layout.painter_meet_spinner_row, array_area);
		area_Adapter.notifyDataSetChanged();
		spinnerTerrot.setAdapter(area_Adapter);
		spinnerTerrot.invalidate();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.actionmenu, menu);

		new DBHelper();

		MenuDivision menuDivision = new MenuDivision(this, 1);

		// The user's name is added as an always-visible action item, with a custom view from
		// MenuDivision.
		menu.add(0, 1, 0, Variables.user.getName())
				.setActionView(menuDivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	protected void onResume() {
		super.onResume();
		isScroll=false;
		System.out.println("OnResume....@DealerListActivity");
		// The session can end while this screen is in the background, so it is checked again on
		// every return.
		if (UrlList.session == 0) {

			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(this, DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_dashboard) {

			Intent mainIntent = new Intent(this, DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}

		if (id == R.id.action_Outstanding) {

			Intent mainIntent = new Intent(this, DealerListActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		// Resets the shared spinner positions so that the order screen starts from the first depot
		// and area.
		if (id == R.id.action_PlaceOrder) {

			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(this, DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_Sync) {

			Intent mainIntent = new Intent(this, SyncActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_logout) {

			Intent mainIntent = new Intent(this, LoginActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		// There is no return here. After the dialog opens, the remaining checks are tried and the
		// method ends with the superclass call.
		if (id == R.id.action_resetpin) {

			ResetPIN pin = new ResetPIN(this);
			pin.showResetAlertDialog();
		}
		if (id == R.id.action_Inventory) {

			Intent mainIntent = new Intent(this, InventoryActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_Collection) {

			Intent mainIntent = new Intent(this,
					DealerListCollectionActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_History) {

			Intent mainIntent = new Intent(this,
					DealerListHistoryActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_Visit) {

			Intent mainIntent = new Intent(this,
					DealerListDealerVisitInduActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_sailscollection) {

			Intent mainIntent = new Intent(this,
					SalesVsCollectionActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_orderfulfillment) {

			Intent mainIntent = new Intent(this,
					OrderFulfillmentTableActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_help) {

			Intent mainIntent = new Intent(this, CmsActivity.class);
			startActivity(mainIntent);
			finish();
			return true;

		}
		if (id == R.id.action_attendance) {

			Intent mainIntent = new Intent(this, AttendanceMenuScreen.class);
			startActivity(mainIntent);
			finish();
			return true;

		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reloads the list for one search. The depot and area arguments arrive as spinner text. A
	 * value containing the placeholder text is sent as an empty string, so that filter is dropped.
	 * The list is rebuilt only when the match count differs from the number of rows now shown, or
	 * when the search text, depot or area differs from the query now shown.
	 */
	private void newArraylistbasedSearch(String text, String depot, String area,
			int start, int end) {
		
		if(depot.contains("Select Depot.")){
			depot="";
		}
		if(area.contains("Select Territory.")){
			area="";
		}

		int totalItems = dbHelper.totalgetDealerListTable(text, depot, area,
				start, end);
		String query = text + "\u0000" + depot + "\u0000" + area;
		if(totalItems==0){
			

			arraylist = new ArrayList<DealerList>();
			adapter = new ListViewAdapter(this, this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// The view jumps to 25 rows before the end, which is where the newly loaded page
			// begins. With 50 rows shown, it selects row 25. With fewer than 25 rows, it selects
			// row 0.
			int showposition=arraylist.size()-25;
			if(showposition<0)
				showposition=0;
			listView.setSelection(showposition);
			listView.invalidate();
			
		}else if (totalItems != arraylist.size() || !query.equals(shownQuery)) {

			shownQuery = query;
			arraylist = dbHelper.getDealerListTable(text, depot, area, start,
					end);
			adapter = new ListViewAdapter(this, this, arraylist);
			adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			int showposition=arraylist.size()-25;
			if(showposition<0)
				showposition=0;
			listView.setSelection(showposition);
			
			listView.invalidate();

		}
	}
	/**
	 * The superclass call finishes this activity. The dashboard is then started explicitly instead
	 * of returning to whatever screen came before.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainIntent = new Intent(this, DashBoardActivity.class);
		startActivity(mainIntent);
	}

}
