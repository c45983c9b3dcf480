/*
 * Shows a sales versus collection table filtered by zone and area, using DBHelper queries and the
 * static state shared through UrlList. onCreate fills the zone spinner. Each zone choice refills
 * the area spinner, and each area choice in the Industrial division reloads the list and the six
 * total fields through one of the reset list methods. Spinner positions saved in UrlList are
 * restored once, on the first pass, and then zeroed. The back key and the home button both read
 * the selected type of the first loaded row to decide whether to leave the screen or step back to
 * the zone-level view.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SalesList;
import pelvabex.admin.quickrvisit.utils.SalesvsCollectionListViewAdapterIndu;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class SalesCollectionTableActivityIndu extends ActionBarActivity {
	DBHelper dbHelper;
	TextView txtdivision;
	public Spinner spinnerZone, spinnerRegion, spinnerDepot, spinnerArea;
	ArrayList<String> array_Zone, array_Region, array_Depot, array_Area;
	ArrayAdapter zone_Adapter, region_Adapter, depot_Adapter, area_Adapter;
	/**
	 * Current filter values. An empty string means no choice, and a placeholder pick is stored as
	 * "", so the list and header logic test length() rather than the placeholder text.
	 */
	String zoneSelected = "", regionSelected = "", depotSelected = "",
			areaSelected = "";
	ListView listViewsalesCollection;
	/**
	 * Rows currently shown. It starts empty, so the back handlers, which read its size and first
	 * element, take the leave-screen branch before any data is loaded.
	 */
	ArrayList<SalesList> arraylist = new ArrayList<SalesList>();
	SalesvsCollectionListViewAdapterIndu listViewAdapter;
	/**
	 * The total views and txtNameToDisplay are only looked up inside the reset list methods, so
	 * they stay null until one of those methods has run.
	 */
	TextView txtNameToDisplay, tv_expand, ftdtotsale, ftdtotcoll;

	TextView totaltgtcoll;
	TextView totalcoll;
	TextView totaltgtsale;
	TextView totalsale;
	RelativeLayout layoutExpand;
	private View mChart;
	LinearLayout selector, lay1;
	// While true, the spinners restore the positions saved in UrlList
	Boolean firsttime = true;

	private String[] mMonth = new String[] { "Sale", "Collection" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_salescollection_indu);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0) {
			finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Sales Vs Collection".toString());
		actionBar.setHomeButtonEnabled(true);

		dbHelper = new DBHelper();

		txtdivision = (TextView) findViewById(R.id.txtdivision);

		spinnerZone = (Spinner) findViewById(R.id.spinnerZone);
		spinnerRegion = (Spinner) findViewById(R.id.spinnerRegion);
		spinnerDepot = (Spinner) findViewById(R.id.spinnerDepot);
		spinnerArea = (Spinner) findViewById(R.id.spinnerTerritory);

		listViewsalesCollection = (ListView) findViewById(R.id.listViewsalesCollection);
		layoutExpand = (RelativeLayout) findViewById(R.id.layoutExpand);
		tv_expand = (TextView) findViewById(R.id.tv_expand);

		lay1 = (LinearLayout) findViewById(R.id.lay1);
		selector = (LinearLayout) findViewById(R.id.selector);

		// Populate the zone spinner
		array_Zone = new ArrayList<String>();
		// The zone list may hold a placeholder entry containing "Select Zone"; the zone listener
		// maps that entry to an empty selection.
		array_Zone = dbHelper.getZoneForSalesVsCollectrion();
		zone_Adapter = new ArrayAdapter(this,
				R.layout.painter_meet_spinner_row, array_Zone);
		spinnerZone.setAdapter(zone_Adapter);

		// The division label appears only when getDivisionCount() is true. If choosenDivision
		// holds both letters, it shows "Decorative", because D is tested first.
		if (dbHelper.getDivisionCount()) {
			if (UrlList.choosenDivision.contains("D")) {
				txtdivision.setText("Decorative");
			} else if (UrlList.choosenDivision.contains("I")) {
				txtdivision.setText("Industrial");
			} else {
				txtdivision.setText("");
			}
		} else {
			txtdivision.setText("");
		}
		// With exactly two entries, index 1 is selected at once instead of index 0.
		if (array_Zone.size() == 2) {
			spinnerZone.setSelection(1);
		}
		txtdivision.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Flips choosenDivision, so anything without a D becomes D. It then clears the
				// saved zone position and restarts through SalesVsCollectionActivity rather than
				// reloading this screen in place.
				if (UrlList.choosenDivision.contains("D")) {
					UrlList.choosenDivision = "I";

				} else {
					UrlList.choosenDivision = "D";

				}
				UrlList.zoneSelectedSCP = 0;

				Intent mainIntent = new Intent(
						SalesCollectionTableActivityIndu.this,
						SalesVsCollectionActivity.class);
				SalesCollectionTableActivityIndu.this
						.startActivity(mainIntent);
				SalesCollectionTableActivityIndu.this.finish();

			}
		});

		spinnerZone.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				zoneSelected = array_Zone.get(position);
				// Picking the placeholder clears every lower level as well, not only the zone.
				if (zoneSelected.contains("Select Zone")) {
					zoneSelected = "";
					regionSelected = "";
					depotSelected = "";
					areaSelected = "";
				}
				// On the first pass, a pick at index 0 is replaced by the saved zone position.
				// setSelection makes this listener run again with that position. firsttime stays
				// true until the area listener clears it.
				if (position == 0 && firsttime) {
					spinnerZone.setSelection(UrlList.zoneSelectedSCP);
				}

				// A zone change reloads the area spinner directly, because areas are keyed by zone
				// alone.
				resetAreaSpinner();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spinnerRegion.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				// Reads from array_Region, which only resetRegionSpinner fills. A placeholder pick
				// clears depot and area, and the depot spinner is then rebuilt for the chosen
				// region.
				regionSelected = array_Region.get(position);
				if (regionSelected.contains("Select Region")) {
					regionSelected = "";
					depotSelected = "";
					areaSelected = "";
				}
				if (position == 0 && firsttime) {
					spinnerRegion.setSelection(UrlList.regionSelectedSCP);
				}

				resetDepotSpinner();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spinnerDepot.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				depotSelected = array_Depot.get(position);
				if (depotSelected.contains("Select Depot")) {
					depotSelected = "";
					areaSelected = "";
				}
				if (position == 0 && firsttime) {
					spinnerDepot.setSelection(UrlList.depotSelectedSCP);
				}

				// A depot change rebuilds the area spinner, but resetAreaSpinner still filters by
				// zoneSelected, so the depot does not narrow the areas.
				resetAreaSpinner();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		spinnerArea.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				System.out.println("---areaSelected....");
				areaSelected = array_Area.get(position);
				if (areaSelected.contains("Select Area")) {
					areaSelected = "";

				}
				// The area listener ends the first pass. After restoring the saved area position,
				// it clears firsttime and zeroes all four saved positions, so later selections are
				// not redirected. In Industrial mode, areaSelectedSCP was already zeroed in
				// onCreate, so this restore selects index 0.
				if (position == 0 && firsttime) {
					spinnerArea.setSelection(UrlList.areaSelectedSCP);
					firsttime = false;
					UrlList.zoneSelectedSCP = 0;
					UrlList.regionSelectedSCP = 0;
					UrlList.depotSelectedSCP = 0;
					UrlList.areaSelectedSCP = 0;
				}

				// Only the Industrial division loads rows here; for other divisions an area pick
				// changes no list. Example: an empty area loads the zone-level list through
				// resetListviewIndustrial, while area "A1" calls
				// resetListviewIndustrialAreaSpinner("A1", zoneSelected).
				if (UrlList.choosenDivision.contains("I")) {
					if (areaSelected.length() != 0) {
						resetListviewIndustrialAreaSpinner(areaSelected,
								zoneSelected);
					} else {
						resetListviewIndustrial();
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		// In Industrial mode, filtering uses only zone and area. The saved region, depot and area
		// positions are zeroed, and the region and depot spinners are disabled. This runs inside
		// onCreate, before the spinners deliver their first selection callbacks, so the area
		// restore sees zero.
		if (UrlList.choosenDivision.contains("I")) {

			UrlList.regionSelectedSCP = 0;
			UrlList.depotSelectedSCP = 0;
			UrlList.areaSelectedSCP = 0;
			spinnerRegion.setEnabled(false);
			spinnerDepot.setEnabled(false);
			spinnerArea.setEnabled(true);

		} else {
			spinnerRegion.setEnabled(true);
			spinnerDepot.setEnabled(true);
			spinnerArea.setEnabled(true);

		}
		System.out.println("---Received positions "
				+ UrlList.zoneSelectedSCP
				+ "  : "
				+ UrlList.regionSelectedSCP
				+ " : "
				+ UrlList.depotSelectedSCP
				+ " :  "
				+ UrlList.areaSelectedSCP);
	}

	/**
	 * Builds the region list for zoneSelected. Exactly two entries select index 1, and any other
	 * count selects index 0. The selection then drives the region listener.
	 */
	public void resetRegionSpinner() {

		array_Region = new ArrayList<String>();

		array_Region = dbHelper.getREgionForSalesVsCollectrion(zoneSelected);

		region_Adapter = new ArrayAdapter(this,
				R.layout.painter_meet_spinner_row, array_Region);
		spinnerRegion.setAdapter(region_Adapter);
		if (array_Region.size() == 2) {

			spinnerRegion.setSelection(1);
		} else {
			spinnerRegion.setSelection(0);
		}
	}

	public void resetDepotSpinner() {

		array_Depot = new ArrayList<String>();

		array_Depot = dbHelper.getDepotForSalesVsCollectrion(regionSelected);

		depot_Adapter = new ArrayAdapter(this,
				R.layout.painter_meet_spinner_row, array_Depot);
		spinnerDepot.setAdapter(depot_Adapter);
		if (array_Depot.size() == 2) {

			spinnerDepot.setSelection(1);
		} else {
			spinnerDepot.setSelection(0);
		}
	}

	/**
	 * No selection is set here, so after the new adapter the area spinner sits at index 0. The
	 * area listener then runs and reloads the list for the current zone.
	 */
	public void resetAreaSpinner() {
		System.out.println("--- @ resetAreaSpinner ----");
		array_Area = new ArrayList<String>();

		array_Area = dbHelper.getAreaForSalesVsCollectrionIndu(zoneSelected);

		area_Adapter = new ArrayAdapter(this,
				R.layout.painter_meet_spinner_row, array_Area);
		spinnerArea.setAdapter(area_Adapter);
	}

	/**
	 * Loads the zone-level Industrial rows and totals. The totals query gets empty region, depot
	 * and area arguments plus the division letter "I".
	 */
	public void resetListviewIndustrial() {
		System.out.println("--- @ resetListview for Industrial ----");
		arraylist = new ArrayList<SalesList>();

		arraylist = dbHelper
				.getSalesVsCollectrionIndustrial(zoneSelected);

		listViewAdapter = new SalesvsCollectionListViewAdapterIndu(
				SalesCollectionTableActivityIndu.this, arraylist,
				SalesCollectionTableActivityIndu.this);
		listViewAdapter.notifyDataSetChanged();
		listViewsalesCollection.setAdapter(listViewAdapter);
		listViewsalesCollection.invalidate();

		String[] totaldetails = dbHelper.getTotalListSalesVsCollectrion(
				zoneSelected, "", "", "", "I");
		txtNameToDisplay = (TextView) findViewById(R.id.txtNameToDisplay);
		totaltgtcoll = (TextView) findViewById(R.id.tgtcoll);
		totalcoll = (TextView) findViewById(R.id.coll);
		totaltgtsale = (TextView) findViewById(R.id.tgtsale);
		totalsale = (TextView) findViewById(R.id.sale);
		ftdtotsale = (TextView) findViewById(R.id.ftdtotsale);
		ftdtotcoll = (TextView) findViewById(R.id.ftdtotcoll);

		// totaldetails must hold at least six entries. Index 0 is the sale and 1 its target, 2 the
		// collection and 3 its target, and 4 and 5 fill the two ftd total views.
		totalsale.setText(totaldetails[0]);
		totaltgtsale.setText(totaldetails[1]);
		totalcoll.setText(totaldetails[2]);
		totaltgtcoll.setText(totaldetails[3]);
		ftdtotsale.setText(totaldetails[4]);
		ftdtotcoll.setText(totaldetails[5]);

		// Header trace: with no zone the label reads "Zone". With a zone in Industrial mode and no
		// region, it becomes "Region" and then "Name". A set region moves it on to "Depot", then
		// "Area" and "Name" as depot and area are also set.
		txtNameToDisplay.setText("Zone");
		if (zoneSelected.length() != 0) {
			txtNameToDisplay.setText("Region");
			
			if (UrlList.choosenDivision.contains("I")) {
				txtNameToDisplay.setText("Name");
			}
			
			if (regionSelected.length() != 0) {
				txtNameToDisplay.setText("Depot");
				if (depotSelected.length() != 0) {
					txtNameToDisplay.setText("Area");
					if (areaSelected.length() != 0) {
						txtNameToDisplay.setText("Name");
					}
				}
			}
		}
	}

	/**
	 * Follows the same steps as resetListviewIndustrial. Rows come from the two-argument
	 * getSalesVsCollectrionIndustrial(zoneName, firstName), totals come from the dealer totals
	 * query, and the header is fixed at "Area".
	 */
	public void resetListviewIndustrialArea(String firstName, String zoneName) {
		System.out
				.println("--- @ resetListview  Industrial  Area -->firstName--"
						+ firstName + "-->zoneName" + zoneName);
		arraylist = new ArrayList<SalesList>();

		arraylist = dbHelper.getSalesVsCollectrionIndustrial(zoneName,
				firstName);

		listViewAdapter = new SalesvsCollectionListViewAdapterIndu(
				SalesCollectionTableActivityIndu.this, arraylist,
				SalesCollectionTableActivityIndu.this);
		listViewAdapter.notifyDataSetChanged();
		listViewsalesCollection.setAdapter(listViewAdapter);
		listViewsalesCollection.invalidate();

		String[] totaldetails = dbHelper
				.getTotalListSalesVsCollectrionIndustrilDealer(zoneName,
						firstName);
		txtNameToDisplay = (TextView) findViewById(R.id.txtNameToDisplay);
		totaltgtcoll = (TextView) findViewById(R.id.tgtcoll);
		totalcoll = (TextView) findViewById(R.id.coll);
		totaltgtsale = (TextView) findViewById(R.id.tgtsale);
		totalsale = (TextView) findViewById(R.id.sale);
		ftdtotsale = (TextView) findViewById(R.id.ftdtotsale);
		ftdtotcoll = (TextView) findViewById(R.id.ftdtotcoll);

		totalsale.setText(totaldetails[0]);
		totaltgtsale.setText(totaldetails[1]);
		totalcoll.setText(totaldetails[2]);
		totaltgtcoll.setText(totaldetails[3]);
		ftdtotsale.setText(totaldetails[4]);
		ftdtotcoll.setText(totaldetails[5]);

		txtNameToDisplay.setText("Area");
	}

	/**
	 * Called by the area listener once an area is chosen. Rows and totals are both filtered by
	 * zone and area name, and the totals fill the same six fields in the same index order.
	 */
	public void resetListviewIndustrialAreaSpinner(String areaName,
			String zoneName) {
		System.out
				.println("--- @ resetListview  Industrial Area Spinner choosen AreaName--"
						+ areaName + "-->zoneName" + zoneName);
		arraylist = new ArrayList<SalesList>();

		arraylist = dbHelper.getSalesVsCollectrionIndustrialArea(zoneName,
				areaName);

		listViewAdapter = new SalesvsCollectionListViewAdapterIndu(
				SalesCollectionTableActivityIndu.this, arraylist,
				SalesCollectionTableActivityIndu.this);
		listViewAdapter.notifyDataSetChanged();
		listViewsalesCollection.setAdapter(listViewAdapter);
		listViewsalesCollection.invalidate();

		String[] totaldetails = dbHelper
				.getTotalListSalesVsCollectrionIndustrilArea(zoneName, areaName);
		txtNameToDisplay = (TextView) findViewById(R.id.txtNameToDisplay);
		totaltgtcoll = (TextView) findViewById(R.id.tgtcoll);
		totalcoll = (TextView) findViewById(R.id.coll);
		totaltgtsale = (TextView) findViewById(R.id.tgtsale);
		totalsale = (TextView) findViewById(R.id.sale);
		ftdtotsale = (TextView) findViewById(R.id.ftdtotsale);
		ftdtotcoll = (TextView) findViewById(R.id.ftdtotcoll);

		totalsale.setText(totaldetails[0]);
		totaltgtsale.setText(totaldetails[1]);
		totalcoll.setText(totaldetails[2]);
		totaltgtcoll.setText(totaldetails[3]);
		ftdtotsale.setText(totaldetails[4]);
		ftdtotcoll.setText(totaldetails[5]);

		txtNameToDisplay.setText("Area");
	}

	/**
	 * Adds one extra item, id 1, titled with the current user's name, whose action view comes from
	 * MenuDivision. Variables.user must be set, or getName() throws a NullPointerException.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		MenuDivision v = new MenuDivision(
				SalesCollectionTableActivityIndu.this, 7);
		MenuItem m = menu.add(0, 1, 0, Variables.user.getName());
		m.setActionView(v.getMenuItemDivision()).setShowAsAction(
				MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The home button repeats the onBackPressed decision branch by branch, so the two handlers
		// must be changed together.
		if (id == android.R.id.home) {
			if (arraylist.size() == 0) {
				System.out
						.println("onBackPressed reched here arraylist.size() is zero :: "
								+ arraylist.size());
				Intent mainIntent = new Intent(
						SalesCollectionTableActivityIndu.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else {
				System.out
						.println("onBackPressed reched here arraylist.size() not zero :: "
								+ arraylist.size());
				// Only the first row's selected type is read. Type 0 leaves the screen, type 4
				// moves the zone spinner back to index 0, and type 3 reloads the zone-level
				// Industrial list.
				if (arraylist.get(0).getSelectedType() == 0) {
					Intent mainIntent = new Intent(
							SalesCollectionTableActivityIndu.this,
							SalesVsCollectionActivity.class);
					startActivity(mainIntent);
					finish();
				} else if (arraylist.get(0).getSelectedType() == 4) {
					System.out.println("onBackPressed 4 reset spinnerZone");
					spinnerZone.setSelection(0);
				} else if (arraylist.get(0).getSelectedType() == 3) {
					System.out
							.println("onBackPressed 3 rese t Listview Industrial");
					resetListviewIndustrial();
				} else {
					System.out.println("Wait.... <----");
				}
			}
			return true;
		} else 
			if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					DashBoardActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					OutstandingActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_PlaceOrder) {

			// starting new intent
			UrlList.spinnerDepo = 0;
			// Together with the line above, this zeroes the shared depot and area spinner
			// positions before the order list opens.
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					DealerListOrderActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this, SyncActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this, LoginActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;
		} else if (id == R.id.action_resetpin) {
			// Reset PIN opens a dialog and stays on this screen. This branch has no return of its
			// own, so control reaches super.onOptionsItemSelected.
			ResetPIN resetpin = new ResetPIN(
					SalesCollectionTableActivityIndu.this);
			resetpin.showResetAlertDialog();

		} else if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					InventoryActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;
		} else if (id == R.id.action_Collection) {

			// starting new intent
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					DealerListCollectionActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_History) {

			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					DealerListHistoryActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_Visit) {

			// starting new intent
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					DealerListDealerVisitInduActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_sailscollection) {

			// starting new intent
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					SalesVsCollectionActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_orderfulfillment) {

			// starting new intent
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					OrderFulfillmentTableActivity.class);
			SalesCollectionTableActivityIndu.this.startActivity(mainIntent);
			SalesCollectionTableActivityIndu.this.finish();
			return true;

		} else if (id == R.id.action_attendance) {
			Intent k = new Intent(SalesCollectionTableActivityIndu.this,
					AttendanceMenuScreen.class);
			startActivity(k);
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * super is never called, so the back key closes the activity only through the branches below.
	 * Any other selected type leaves the screen and the list unchanged.
	 */
	@Override
	public void onBackPressed() {
		if (arraylist.size() != 0) {
			System.out.println(" onBackPressed Selected Type :: "
					+ arraylist.get(0).getSelectedType());
		}
		if (arraylist.size() == 0) {
			System.out
					.println("onBackPressed reched here arraylist.size() is zero :: "
							+ arraylist.size());
			Intent mainIntent = new Intent(
					SalesCollectionTableActivityIndu.this,
					SalesVsCollectionActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			System.out
					.println("onBackPressed reched here arraylist.size() not zero :: "
							+ arraylist.size());
			if (arraylist.get(0).getSelectedType() == 0) {
				Intent mainIntent = new Intent(
						SalesCollectionTableActivityIndu.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (arraylist.get(0).getSelectedType() == 4) {
				System.out.println("onBackPressed 4 reset spinnerZone");
				// Index 0 runs the zone listener again, which clears or changes zoneSelected and
				// rebuilds the area spinner.
				spinnerZone.setSelection(0);
			} else if (arraylist.get(0).getSelectedType() == 3) {
				System.out.println("onBackPressed 3 rese t Listview Industrial");
				resetListviewIndustrial();
			} else {
				System.out.println("Wait.... <----");
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@sales vs collection table");
		// Repeats the session check from onCreate, so returning to this screen after the session
		// is cleared closes it.
		if (UrlList.session == 0) {
			SalesCollectionTableActivityIndu.this.finish();
		}
	}

}
