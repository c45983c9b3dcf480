/*
 * Runs the customer-visit screen. It offers a choice between starting a new dealer visit and
 * picking an existing dealer, and keeps location updates running while it is in the foreground.
 * For existing dealers it fills a depot spinner from the local DBHelper tables, or a zone spinner
 * when the chosen division contains "I". It also fills a territory spinner and shows dealers
 * matching the search text, depot and territory. The fields depotSelected, areaSelected and limit
 * hold the current filter: every spinner pick or text edit updates them and then calls
 * newArraylistbasedSearch, which re-queries and rebinds the list. Location fixes are copied into
 * both this activity and the static UrlList fields, and most menu items open another screen and
 * finish this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.DealerVisitDeco;
import pelvabex.admin.quickrvisit.utils.ExistDealerVisitDecoAdapter;
import pelvabex.admin.quickrvisit.utils.GPSTracker;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Locale;

public class DealerListDealerVisitDecoActivity extends ActionBarActivity {

    private ProgressDialog pDialog;
    ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
    ListView listView;
    EditText editsearch;
    Spinner spinnerDep, spinnerTerrot;
    ArrayList<String> array_depot, array_area;
    String[] name, code;
    TextView textViewError;
    TextView textViewNetwork;
    DBHelper dbHelper;
    //GPSTrack
    GPSTracker gps;

    //new DealerVisit Follow up
    Button new_dealer, existing_dealer;
    /**
     * Two panels, only one shown at a time: choose_dealer_type is visible first, and pressing the
     * existing-dealer button swaps it for layExistinguser.
     */
    LinearLayout layExistinguser, choose_dealer_type;

    Boolean isSearch = true;

    ArrayAdapter depot_Adapter, area_Adapter;
    Boolean isScroll = true;
    int Current = 0;
    /**
     * Row cap passed to the dealer query, always with offset 0. Both spinner handlers set it back
     * to 25 before reloading.
     */
    int limit = 25;
    int lastItem = 0;


    /**
     * Depot filter for the dealer query. It is empty when the placeholder "Select Depot." is
     * picked. When the entry holds a hyphen, only the text before the first hyphen is kept, so
     * "D01-North" becomes "D01".
     */
    String depotSelected = "";
    /**
     * Territory filter for the dealer query. It is cleared to empty when the placeholder "Select
     * Territory." is picked.
     */
    String areaSelected = "";

    private GoogleApiClient mGoogleApiClient;
    boolean gpsenabled;
    /**
     * Latest fix as text, written only by the location callbacks; null until the first non-null
     * location arrives.
     */
    String lat;
    String lng;


    /**
     * Location helper whose updates are started in onCreate and onResume and stopped in onPause
     * and on the home button.
     */
    GetCurrentLocation mListen;
    LocationManager lm;
    LocationListener locationListener;
    private LocationRequest mLocationRequest;


    /**
     * Dealers from the most recent query, replaced whole on every search.
     */
    private ArrayList<DealerVisitDeco> arraylistnew;
    private ExistDealerVisitDecoAdapter adapter;

    /**
     * Wires the views, starts location updates and fills the spinners and dealer list once before
     * any tap. After that, the listeners drive every reload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_list_dealervisit);
        // Keeps the soft keyboard hidden when the window opens, so the search field does not raise
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            this.finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Customer Visit");
        actionBar.setHomeButtonEnabled(true);

        textViewError = (TextView) findViewById(R.id.textViewError);
        textViewError.setVisibility(View.GONE);

        layExistinguser = (LinearLayout) findViewById(R.id.layExistinguser);
        choose_dealer_type = (LinearLayout) findViewById(R.id.choose_dealer_type);
        new_dealer = (Button) findViewById(R.id.new_dealer);
        Button btnTrack = (Button) findViewById(R.id.btn_track);

        existing_dealer = (Button) findViewById(R.id.existing_dealer);
        textViewNetwork = (TextView) findViewById(R.id.textViewNetwork);


        // The screen opens on the new/existing choice; the dealer list panel stays hidden until
        // the existing-dealer button is pressed.
        layExistinguser.setVisibility(View.GONE);
        choose_dealer_type.setVisibility(View.VISIBLE);

        listView = (ListView) findViewById(R.id.listView1);
        editsearch = (EditText) findViewById(R.id.myFilter);
        listView.setVisibility(View.VISIBLE);
        spinnerTerrot = (Spinner) findViewById(R.id.spinner2);
        spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
        dbHelper = new DBHelper();
        arraylistnew = new ArrayList<>();

        mListen = new GetCurrentLocation(this);
        // Location settings are requested before updates start, so a device with location off is
        // prompted right away.
        mListen.displayLocationSettingsRequest(this);

        // A null fix asks for location settings again. A real fix is stored as decimal strings in
        // both the fields and UrlList, and UrlList.latlngS is set to "G".
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location loc) {
                if (loc == null) {
                    mListen.displayLocationSettingsRequest(DealerListDealerVisitDecoActivity.this);
                } else {
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    UrlList.latlngS = "G";

                }
            }
        });


        existing_dealer.setClickable(true);
        new_dealer.setClickable(true);

        // Shows the dealer panel and re-reads depot and territory lists from the database, so data
        // synced since onCreate appears in the spinners.
        existing_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                layExistinguser.setVisibility(View.VISIBLE);
                choose_dealer_type.setVisibility(View.GONE);

                array_depot = new ArrayList<>();
                // A division containing "I" uses the zone list in the depot spinner. An empty zone
                // list calls resetLocalDBtoFixZoneRegionIssues and shows a prompt to sync.
                if (UrlList.choosenDivision.contains("I")) {
                    array_depot = new ArrayList<String>();
                    array_depot = dbHelper.getzonelistTableValues();

                    depot_Adapter = new ArrayAdapter<String>(DealerListDealerVisitDecoActivity.this, R.layout.spinner_row, array_depot);
                    depot_Adapter = new ArrayAdapter<String>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_depot);

                    spinnerDep.setAdapter(depot_Adapter);
                    if (array_depot.size() == 0) {
                        dbHelper.resetLocalDBtoFixZoneRegionIssues();
                        textViewError.setVisibility(View.VISIBLE);
                        textViewError.setText("Please Sync Depot Master.");
                    }

                } else {
                    array_depot = new ArrayList<String>();
                    array_depot = dbHelper.getdepotTableValues();
                    depot_Adapter = new ArrayAdapter<String>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_depot);
                    spinnerDep.setAdapter(depot_Adapter);
                    // With exactly one depot it is preselected and trimmed at the first hyphen, so
                    // the query filters by it even before the spinner reports a selection.
                    if (array_depot.size() == 1) {
                        depotSelected = array_depot.get(0);

                        String beforedepotSelected = depotSelected.split("\\-")[0];
                        System.out.println("@ before - is  : " + beforedepotSelected);

                        depotSelected = beforedepotSelected;
                    }
                }
                array_area = new ArrayList<>();
                // Territories are loaded only when at least one depot or zone entry exists;
                // otherwise the territory spinner gets an empty list.
                if (array_depot.size() != 0) {
                    array_area = dbHelper.getareaTableValues();
                }

                area_Adapter = new ArrayAdapter<>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_area);
                spinnerTerrot.setAdapter(area_Adapter);
                // A single territory is preselected as the filter.
                if (array_area.size() == 1) {
                    areaSelected = array_area.get(0);
                }


                // Reloads the dealer list with whatever filters are now set.
                newArraylistbasedSearch();
            }
        });


        // Opens the new-dealer visit screen and finishes this one, so back does not return here.
        new_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, NewDealerVisitActivity.class);
                startActivity(mainIntent2);
                finish();
            }
        });

        // Opens the GPS tracking screen and finishes this one.
        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, GPSTrackActivity.class);
                startActivity(mainIntent2);
                finish();

            }
        });


        // Same spinner setup as the existing-dealer click, run once during onCreate so the
        // spinners and the dealer list are filled at start.
        array_depot = new ArrayList<String>();
        if (UrlList.choosenDivision.contains("I")) {
            array_depot = new ArrayList<>();
            array_depot = dbHelper.getzonelistTableValues();

            depot_Adapter = new ArrayAdapter<>(this, R.layout.spinner_row, array_depot);
            depot_Adapter = new ArrayAdapter<>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_depot);

            spinnerDep.setAdapter(depot_Adapter);
            if (array_depot.size() == 0) {
                dbHelper.resetLocalDBtoFixZoneRegionIssues();
                textViewError.setVisibility(View.VISIBLE);
                textViewError.setText("Please Sync Depot Master.");
            }

        } else {
            array_depot = new ArrayList<>();
            array_depot = dbHelper.getdepotTableValues();
            depot_Adapter = new ArrayAdapter<>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_depot);
            spinnerDep.setAdapter(depot_Adapter);
            if (array_depot.size() == 1) {
                depotSelected = array_depot.get(0);

                String beforedepotSelected = depotSelected.split("\\-")[0];
                System.out.println("@ before - is  : " + beforedepotSelected);

                depotSelected = beforedepotSelected;
            }
        }
        array_area = new ArrayList<>();
        if (array_depot.size() != 0) {
            array_area = dbHelper.getareaTableValues();
        }

        area_Adapter = new ArrayAdapter<>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_area);
        spinnerTerrot.setAdapter(area_Adapter);
        if (array_area.size() == 1) {
            areaSelected = array_area.get(0);
        }
        // First dealer query, using the preselected depot and territory if there was just one of
        // each.
        newArraylistbasedSearch();


        // Only afterTextChanged acts: every edit re-runs the full database query with the whole
        // current text.
        editsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                isSearch = false;

                newArraylistbasedSearch();
            }


        });

        // On a depot pick the row cap is reset and the entry is turned into a code: the
        // placeholder becomes empty and any hyphen suffix is dropped. The territory spinner is
        // then refilled, which also reloads the dealer list.
        spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                limit = 25;
                lastItem = 0;
                // position indexes array_depot, so array_depot must stay the same list that backs
                // depot_Adapter.
                depotSelected = array_depot.get(position);
                if (depotSelected.contains("Select Depot.")) {
                    depotSelected = "";
                }

                if (depotSelected.contains("-")) {
                    String beforedepotSelected = depotSelected.split("\\-")[0];
                    System.out.println("@ before - is  : " + beforedepotSelected);
                    depotSelected = beforedepotSelected;
                }


                ressetAreaSpinner(depotSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // On a territory pick the list is shown, the row cap reset and the placeholder turned into
        // an empty filter before the dealer list is reloaded.
        spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                listView.setVisibility(View.VISIBLE);
                // position indexes array_area, which ressetAreaSpinner replaces together with the
                // adapter so the two stay in step.
                areaSelected = array_area.get(position);
                limit = 25;
                lastItem = 0;
                if (areaSelected.contains("Select Territory.")) {
                    areaSelected = "";
                }

                newArraylistbasedSearch();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    /**
     * Replaces the territory list with the areas for the given depot code and attaches a new
     * adapter. A single area is preselected; otherwise areaSelected keeps its previous value until
     * the territory spinner reports a pick. It then reloads the dealer list.
     */
    private void ressetAreaSpinner(String depotcode) {
        array_area = new ArrayList<>();
        array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
        area_Adapter = new ArrayAdapter<>(DealerListDealerVisitDecoActivity.this, R.layout.painter_meet_spinner_row, array_area);
        area_Adapter.notifyDataSetChanged();
        if (array_area.size() == 1) {
            areaSelected = array_area.get(0);
        }
        spinnerTerrot.setAdapter(area_Adapter);
        newArraylistbasedSearch();
    }

    /**
     * Opens DealerListOtherActivity without finishing this screen, so back returns here.
     */
    public void OtherActivityClicked(View v) {
        Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DealerListOtherActivity.class);
        startActivity(mainIntent2);
    }

    /**
     * Inflates the shared action menu and adds item id 1 titled with the signed-in user's name. It
     * is always shown in the bar with the view from MenuDivision as its action view.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);

        DBHelper dbHelper = new DBHelper();

        MenuDivision menuDivision = new MenuDivision(this, 6);
        menu.add(Menu.NONE, 1, Menu.NONE, Variables.user.getName()).setActionView(
                menuDivision.getMenuItemDivision()).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    /**
     * Restarts location updates each time the screen returns, since onPause stops them. On first
     * launch updates are started in both onCreate and here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isSearch = false;
        System.out.println("On resume...");

        System.out.println("OnResume....@DealerListDealerVisitDecoActivity");
        if (UrlList.session == 0) {
            this.finish();
        }

        mListen.displayLocationSettingsRequest(this);
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location loc) {
                if (loc == null) {
                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    UrlList.latlngS = "G";
                }
            }
        });
    }

    /**
     * Stops location updates whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mListen.stopGettingLocation();
    }

    /**
     * Every navigation item starts its target screen, finishes this one and returns true. Reset
     * PIN only shows a dialog and falls through to the later checks, ending at the superclass
     * call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            // Location updates are stopped here as well as when the activity pauses.
            mListen.stopGettingLocation();
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DashBoardActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        }


        if (id == R.id.action_dashboard) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DashBoardActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;


        } else if (id == R.id.action_Outstanding) {


            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, OutstandingActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;

        } else if (id == R.id.action_PlaceOrder) {
            // The saved spinner positions are cleared before the order list is opened.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;


            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DealerListOrderActivity.class);
            startActivity(mainIntent2);
            this.finish();

            return true;
        } else if (id == R.id.action_Sync) {


            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, SyncActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_logout) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, LoginActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        }

        if (id == R.id.action_resetpin) {

            ResetPIN resetpin = new ResetPIN(this);

            resetpin.showResetAlertDialog();

        }


        if (id == R.id.action_Inventory) {

            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, InventoryActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;

        } else if (id == R.id.action_Collection) {


            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DealerListCollectionActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_History) {


            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DealerListHistoryActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_Visit) {


            // Starts a fresh copy of this same screen, which rebuilds the spinners and list from
            // the database.
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DealerListDealerVisitDecoActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_sailscollection) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, SalesVsCollectionActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_orderfulfillment) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, OrderFulfillmentTableActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_help) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, CmsActivity.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        } else if (id == R.id.action_attendance) {
            Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, AttendanceMenuScreen.class);
            startActivity(mainIntent2);
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Queries up to limit dealers from offset 0, using the search text lowercased in the default
     * locale and the trimmed depot and area filters. It then binds a newly built adapter to the
     * list.
     */
    private void newArraylistbasedSearch() {
        listView.setVisibility(View.VISIBLE);
        String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
        Log.d("DYdepot", "newArraylistbasedSearch: " + depotSelected);
        Log.d("DYarea", "newArraylistbasedSearch: " + areaSelected);
        arraylistnew = dbHelper.getDealerListDecoDealerVisit(text, depotSelected.trim(), areaSelected.trim(), 0, limit);
        Log.d("DYarraylistcount",": "+arraylistnew.size());

        adapter = new ExistDealerVisitDecoAdapter(getApplicationContext(), this, arraylistnew);
        // Binds the Adapter to the ListView
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);
    }

    /**
     * The superclass call finishes this activity, then the dashboard is opened in its place.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent mainIntent2 = new Intent(DealerListDealerVisitDecoActivity.this, DashBoardActivity.class);
        startActivity(mainIntent2);
    }

    /**
     * Only request code 199 is handled, with a toast for OK or cancelled; any other result or
     * request code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));

        switch (requestCode) {
            case 199:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // All required changes were successfully made

                        Toast.makeText(getApplicationContext(), "Location enabled.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        // The user was asked to change settings, but chose not to
                        Toast.makeText(getApplicationContext(), "Please enable Location to proceed.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }

}
