/*
 * Shows a sales-versus-collection table for a four-level hierarchy of zone, region, depot and
 * area, read through DBHelper and narrowed by four chained spinners. Choosing a zone rebuilds the
 * region spinner, whose selection rebuilds the depot spinner, and so on down to the area spinner,
 * whose selection reloads the list rows and the six totals. The chosen names live in the four
 * *Selected fields, where an empty string means no filter at that level. Saved spinner positions
 * in UrlList are applied once, on the first pass, to restore an earlier drill-down. In the
 * Industrial division only the zone filter is used, and back or home steps up one level using the
 * first row's selected type.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SalesList;
import pelvabex.admin.quickrvisit.utils.SalesvsCollectionListViewAdapter;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class SalesCollectionTableActivity extends ActionBarActivity {

    /**
     * Both panels are shown and hidden together by the click handler on layoutExpand.
     */
    LinearLayout lay1, selector;

    // Spinners and list view
    public Spinner spinnerZone, spinnerRegion, spinnerDepot, spinnerArea;
    ListView listViewsalesCollection;
    /**
     * Rebuilt on every table reload, and the activity passes itself to it as the third constructor
     * argument.
     */
    SalesvsCollectionListViewAdapter listViewAdapter;
    // ArrayAdapter
    ArrayAdapter zone_Adapter, region_Adapter, depot_Adapter, area_Adapter;
    // ArrayList for Spinner Adapter
    ArrayList<String> array_Zone, array_Region, array_Depot, array_Area;
    // Rows of the table
    ArrayList<SalesList> arraylist = new ArrayList<SalesList>();
    //TextView
    TextView totaltgtsale, totaltgtcoll;
    TextView totalsale, totalcoll;
    TextView txtNameToDisplay, txtdivision;
    RelativeLayout layoutExpand;
    TextView tv_expand;
    // DB Class
    DBHelper dbHelper;

    //TO Check default ZOne
    String zoneSelected = "", regionSelected = "", depotSelected = "", areaSelected = "";
    /**
     * Stays true until the area listener runs once. While it is true, a position-0 selection on
     * any spinner is replaced by the saved position from UrlList, so restoring happens only during
     * the first pass through the chain.
     */
    Boolean firsttime = true;
    //FTD
    TextView ftdtotsale, ftdtotcoll;

    private View mChart;
    private String[] mMonth = {"Sale", "Collection"};

    /**
     * Called when the activity is first created.
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks this table screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_salescollection);

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Sales Vs Collection");
        actionBar.setHomeButtonEnabled(true);
        // One helper instance serves every spinner, row and total query in this activity.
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

        // Shows or hides the filter panels together, and the label tells the user what the next
        // tap will do.
        layoutExpand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (lay1.getVisibility() == View.GONE) {
                    lay1.setVisibility(View.VISIBLE);
                    selector.setVisibility(View.VISIBLE);
                    tv_expand.setText("Click to Collapse");

                } else {
                    lay1.setVisibility(View.GONE);
                    selector.setVisibility(View.GONE);
                    tv_expand.setText("Click to Expand");


                }
            }
        });

        array_Zone = new ArrayList<String>();
        // The first allocation is replaced at once by the database list. This same list backs the
        // zone adapter and is read by index in the zone listener, so positions in the spinner and
        // in array_Zone always match.
        array_Zone = dbHelper.getZoneForSalesVsCollectrion();
        zone_Adapter = new ArrayAdapter(SalesCollectionTableActivity.this, R.layout.painter_meet_spinner_row, array_Zone);
        spinnerZone.setAdapter(zone_Adapter);


        // The division label appears only when getDivisionCount returns true. A code containing
        // "D" reads Decorative and one containing "I" reads Industrial; otherwise the label is
        // blank. "D" is tested first, so a code holding both letters shows Decorative.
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


        // With exactly two entries the second is preselected. For example, a list of "Select Zone"
        // and one zone opens directly on that zone.
        if (array_Zone.size() == 2) {
            spinnerZone.setSelection(1);
        }
        // Swaps the division code: any code containing "D" becomes "I", and anything else becomes
        // "D". The saved zone position is cleared, SalesVsCollectionActivity is started and this
        // screen finishes, so the table is rebuilt from that screen under the new division.
        txtdivision.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (UrlList.choosenDivision.contains("D")) {
                    UrlList.choosenDivision = "I";

                } else {
                    UrlList.choosenDivision = "D";
                }
                UrlList.zoneSelectedSCP = 0;
                Intent mainIntent = new Intent(SalesCollectionTableActivity.this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });
        spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // The chosen zone name becomes the zone filter. An entry containing "Select Zone"
                // clears it along with every lower filter, so no region, depot or area filter
                // survives once the zone is cleared.
                zoneSelected = array_Zone.get(position);
                if (zoneSelected.contains("Select Zone")) {
                    zoneSelected = "";
                    regionSelected = "";
                    depotSelected = "";
                    areaSelected = "";
                }

                // On the first pass, a position-0 selection is moved to the saved zone position,
                // and a different saved position makes the spinner report a new selection.
                // resetRegionSpinner still runs below with the current filter.
                if (position == 0) {
                    if (firsttime)
                        spinnerZone.setSelection(UrlList.zoneSelectedSCP);
                }

                // Rebuilding the region spinner carries the chain down: its new adapter and
                // selection lead to the region listener, then to the depot and area listeners, and
                // the area listener reloads the table.
                resetRegionSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // Same pattern one level down: an entry containing "Select Region" clears the
                // region, depot and area filters but keeps the zone.
                regionSelected = array_Region.get(position);
                if (regionSelected.contains("Select Region")) {
                    regionSelected = "";
                    depotSelected = "";
                    areaSelected = "";
                }

                // Applies the saved region position during the first pass only.
                if (position == 0) {
                    if (firsttime)
                        spinnerRegion.setSelection(UrlList.regionSelectedSCP);
                }

                resetDepotSpinner();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        spinnerDepot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // An entry containing "Select Depot" clears the depot and area filters; zone and
                // region stay as chosen.
                depotSelected = array_Depot.get(position);
                if (depotSelected.contains("Select Depot")) {
                    depotSelected = "";
                    areaSelected = "";
                }

                if (position == 0) {
                    if (firsttime)
                        spinnerDepot.setSelection(UrlList.depotSelectedSCP);
                }


                resetAreaSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // Last link of the chain, and the only spinner listener that reloads the table.
        spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                System.out.println("---areaSelected....");
                areaSelected = array_Area.get(position);
                if (areaSelected.contains("Select Area")) {
                    areaSelected = "";
                }

                // The first area selection ends the restore phase. It applies the saved area
                // position if the spinner sits at 0, then clears firsttime and zeroes all four
                // saved positions so they are not applied again.
                if (firsttime) {
                    if (position == 0) {
                        spinnerArea.setSelection(UrlList.areaSelectedSCP);
                    }
                    firsttime = false;
                    UrlList.zoneSelectedSCP = 0;
                    UrlList.regionSelectedSCP = 0;
                    UrlList.depotSelectedSCP = 0;
                    UrlList.areaSelectedSCP = 0;
                }

                // The division code picks the loader: a code containing "I" loads the zone-only
                // Industrial rows, and every other code loads the four-level rows.
                if (UrlList.choosenDivision.contains("I")) {
                    resetListviewIndustrial();
                } else {
                    resetListview();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        // In the Industrial division only the zone spinner stays usable. The lower saved positions
        // are zeroed so the restore phase selects nothing below the zone, which the Industrial
        // loader ignores anyway.
        if (UrlList.choosenDivision.contains("I")) {
            UrlList.regionSelectedSCP = 0;
            UrlList.depotSelectedSCP = 0;
            UrlList.areaSelectedSCP = 0;
            spinnerRegion.setEnabled(false);
            spinnerDepot.setEnabled(false);
            spinnerArea.setEnabled(false);
        } else {
            spinnerRegion.setEnabled(true);
            spinnerDepot.setEnabled(true);
            spinnerArea.setEnabled(true);
        }
        System.out.println("---Received positions " + UrlList.zoneSelectedSCP + "  : " + UrlList.regionSelectedSCP + " : " + UrlList.depotSelectedSCP + " :  " + UrlList.areaSelectedSCP);

    }

    /**
     * Reloads the region choices for the current zone filter and selects a default, which triggers
     * the region listener. With exactly two entries the second is chosen, otherwise the first. For
     * example, three entries leave position 0 selected, and on the first pass that is moved to the
     * saved region position.
     */
    public void resetRegionSpinner() {
        array_Region = new ArrayList<String>();
        array_Region = dbHelper.getREgionForSalesVsCollectrion(zoneSelected);
        region_Adapter = new ArrayAdapter(SalesCollectionTableActivity.this, R.layout.painter_meet_spinner_row, array_Region);
        spinnerRegion.setAdapter(region_Adapter);

        if (array_Region.size() == 2) {
            spinnerRegion.setSelection(1);
        } else {
            spinnerRegion.setSelection(0);
        }

    }

    /**
     * Works like resetRegionSpinner, for the depots under the current region filter. The adapter
     * is replaced each time, so array_Depot and the spinner always share the list that the depot
     * listener indexes with get(position).
     */
    public void resetDepotSpinner() {
        array_Depot = new ArrayList<String>();
        array_Depot = dbHelper.getDepotForSalesVsCollectrion(regionSelected);
        depot_Adapter = new ArrayAdapter(SalesCollectionTableActivity.this, R.layout.painter_meet_spinner_row, array_Depot);
        spinnerDepot.setAdapter(depot_Adapter);

        if (array_Depot.size() == 2) {
            spinnerDepot.setSelection(1);
        } else {
            spinnerDepot.setSelection(0);
        }


    }

    /**
     * Loads the areas for the current depot filter and selects a default. That selection reaches
     * the area listener, which reloads the table.
     */
    public void resetAreaSpinner() {
        array_Area = new ArrayList<String>();
        array_Area = dbHelper.getAreaForSalesVsCollectrion(depotSelected);
        area_Adapter = new ArrayAdapter(SalesCollectionTableActivity.this, R.layout.painter_meet_spinner_row, array_Area);
        spinnerArea.setAdapter(area_Adapter);

        if (array_Area.size() == 2) {
            spinnerArea.setSelection(1);
        } else {
            spinnerArea.setSelection(0);
        }


    }

    /**
     * Reloads the four-level table. The rows come from the four filters, and the totals come from
     * the same filters plus the current division code.
     */
    private void resetListview() {
        System.out.println("--- @ resetListview ----");
        arraylist = new ArrayList<SalesList>();
        arraylist = dbHelper.getSalesVsCollectrion(zoneSelected,
                regionSelected, depotSelected, areaSelected);
        listViewAdapter = new SalesvsCollectionListViewAdapter(SalesCollectionTableActivity.this, arraylist, this);
        listViewAdapter.notifyDataSetChanged();
        listViewsalesCollection.setAdapter(listViewAdapter);
        listViewsalesCollection.invalidate();

        String[] totaldetails = dbHelper
                .getTotalListSalesVsCollectrion(zoneSelected,
                        regionSelected, depotSelected, areaSelected, UrlList.choosenDivision);

        txtNameToDisplay = (TextView) findViewById(R.id.txtNameToDisplay);
        totaltgtcoll = (TextView) findViewById(R.id.tgtcoll);
        totalcoll = (TextView) findViewById(R.id.coll);
        totaltgtsale = (TextView) findViewById(R.id.tgtsale);
        totalsale = (TextView) findViewById(R.id.sale);
        ftdtotsale = (TextView) findViewById(R.id.ftdtotsale);
        ftdtotcoll = (TextView) findViewById(R.id.ftdtotcoll);

        // The totals array is read by fixed index: 0 sale, 1 sale target, 2 collection, 3
        // collection target, 4 FTD sale and 5 FTD collection. The helper must therefore return at
        // least six entries, or these reads throw an index exception.
        totalsale.setText(totaldetails[0]);
        totaltgtsale.setText(totaldetails[1]);
        totalcoll.setText(totaldetails[2]);
        totaltgtcoll.setText(totaldetails[3]);
        ftdtotsale.setText(totaldetails[4]);
        ftdtotcoll.setText(totaldetails[5]);

        // The header names the level the rows now show, one below the deepest filter set. No zone
        // gives "Zone", a zone gives "Region", zone and region give "Depot", adding a depot gives
        // "Area", and all four give "Name". For example, zone "North" with an empty region shows
        // "Region".
        txtNameToDisplay.setText("Zone");
        if (zoneSelected.length() != 0) {
            txtNameToDisplay.setText("Region");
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
     * Loads the Industrial table filtered by zone only. The totals query passes empty region,
     * depot and area filters and the fixed code "I", whatever the rest of the current division
     * string holds.
     */
    public void resetListviewIndustrial() {
        System.out.println("--- @ resetListview ----");
        arraylist = new ArrayList<SalesList>();
        arraylist = dbHelper.getSalesVsCollectrionIndustrial(zoneSelected);
        listViewAdapter = new SalesvsCollectionListViewAdapter(SalesCollectionTableActivity.this, arraylist, this);
        listViewAdapter.notifyDataSetChanged();
        listViewsalesCollection.setAdapter(listViewAdapter);
        listViewsalesCollection.invalidate();

        String[] totaldetails = dbHelper
                .getTotalListSalesVsCollectrion(zoneSelected,
                        "", "", "", "I");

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

        // With a zone chosen, Industrial rows are shown by name. The branch with "I" overrides
        // the lower levels because only the zone filters the rows for this division.
        txtNameToDisplay.setText("Zone");
        if (zoneSelected.length() != 0) {
            txtNameToDisplay.setText("Region");
            if (UrlList.choosenDivision.contains("I")) {
                txtNameToDisplay.setText("Name");
            } else if (regionSelected.length() != 0) {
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
     * Loads an Industrial table for the zone name and first name the caller passes, with totals
     * taken from the dealer-level query. It neither reads nor changes the four filter fields, and
     * it always labels the header "Area".
     */
    public void resetListviewIndustrialArea(String firstName, String zoneName) {
        System.out.println("--- @ resetListview ----");
        arraylist = new ArrayList<SalesList>();
        arraylist = dbHelper.getSalesVsCollectrionIndustrial(zoneName, firstName);
        listViewAdapter = new SalesvsCollectionListViewAdapter(SalesCollectionTableActivity.this, arraylist, this);
        listViewAdapter.notifyDataSetChanged();
        listViewsalesCollection.setAdapter(listViewAdapter);
        listViewsalesCollection.invalidate();

        String[] totaldetails = dbHelper
                .getTotalListSalesVsCollectrionIndustrilDealer(zoneName, firstName);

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

    /*Creating option menu*/

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        new DBHelper();
        MenuDivision menuDivision = new MenuDivision(this, 7);
        // Adds an always-visible action item with id 1, titled with the current user's name, whose
        // view comes from a MenuDivision built with this activity and the value 7.
        menu.add(0, 1, 0, Variables.user.getName())
                .setActionView(menuDivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent mainIntent;
        int id = item.getItemId();
        // Home follows the same level logic as onBackPressed.
        if (id == android.R.id.home) {
            // An empty table has no row to read a level from, so home leaves for
            // SalesVsCollectionActivity.
            if (arraylist.size() == 0) {
                mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else {
                // The first row's getSelectedType decides the step. 0 leaves the screen; 1, 2 and
                // 3 reset the zone, region or depot spinner to its first entry; 4 or any other
                // value resets the area spinner. When the selection changes, that spinner's
                // listener runs again, clears its level if the first entry holds the "Select"
                // text, and reloads the table through the chain.
                if (arraylist.get(0).getSelectedType() == 0) {
                    mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                    startActivity(mainIntent);
                    finish();
                } else if (arraylist.get(0).getSelectedType() == 1) {
                    spinnerZone.setSelection(0);
                } else if (arraylist.get(0).getSelectedType() == 2) {
                    spinnerRegion.setSelection(0);
                } else if (arraylist.get(0).getSelectedType() == 3) {
                    spinnerDepot.setSelection(0);
                } else if (arraylist.get(0).getSelectedType() == 4) {
                    spinnerArea.setSelection(0);
                } else {
                    spinnerArea.setSelection(0);
                }
            }
            return true;
        } else if (id == R.id.action_dashboard) {
            mainIntent = new Intent(this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Outstanding) {
            mainIntent = new Intent(this, OutstandingActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_PlaceOrder) {
            // Place Order first zeroes two static spinner positions in UrlList, then opens the
            // dealer order list.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            mainIntent = new Intent(this, DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Sync) {
            mainIntent = new Intent(this, SyncActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_logout) {
            mainIntent = new Intent(this, LoginActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_resetpin) {
            // Reset PIN shows a dialog over this screen without leaving it. The method then
            // returns the superclass result.
            ResetPIN resetpin = new ResetPIN(this);
            resetpin.showResetAlertDialog();

        } else if (id == R.id.action_Inventory) {
            mainIntent = new Intent(this, InventoryActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Collection) {
            mainIntent = new Intent(this, DealerListCollectionActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_History) {
            mainIntent = new Intent(this, DealerListHistoryActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_Visit) {
            mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_sailscollection) {
            mainIntent = new Intent(this, SalesVsCollectionActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_orderfulfillment) {
            mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        } else if (id == R.id.action_attendance) {
            mainIntent = new Intent(this, AttendanceMenuScreen.class);
            startActivity(mainIntent);
            finish();
            return true;

        }


        // Ids not handled above are passed to the superclass.
        return super.onOptionsItemSelected(item);


    }

    @Override
    public void onBackPressed() {
        Intent mainIntent;
        // Back uses the same rule as the home button. With no rows, or when the first row's
        // selected type is 0, it returns to SalesVsCollectionActivity; otherwise it resets one
        // spinner and stays on this screen.
        if (arraylist.size() == 0) {
            mainIntent = new Intent(this, SalesVsCollectionActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            if (arraylist.get(0).getSelectedType() == 0) {
                mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (arraylist.get(0).getSelectedType() == 1) {
                spinnerZone.setSelection(0);
            } else if (arraylist.get(0).getSelectedType() == 2) {
                spinnerRegion.setSelection(0);
            } else if (arraylist.get(0).getSelectedType() == 3) {
                spinnerDepot.setSelection(0);
            } else if (arraylist.get(0).getSelectedType() == 4) {
                spinnerArea.setSelection(0);
            } else {
                spinnerArea.setSelection(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume....@sales vs collection table");
        // Repeats the session check each time the activity comes to the foreground, and a session
        // of 0 closes the screen.
        if (UrlList.session == 0) {
            finish();
        }
    }

}
