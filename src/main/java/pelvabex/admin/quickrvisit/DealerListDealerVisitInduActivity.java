/*
 * Shows a customer-visit screen that either hands off to DealerListDealerVisitDecoActivity when
 * the chosen division contains "D", or lets the user choose between registering a new customer and
 * browsing existing ones. The existing-customer list comes from the local DBHelper tables and is
 * filtered by a depot or zone spinner, a territory spinner that depends on it, and a search box. A
 * cap of 25 rows per page grows as the user scrolls to the end. The fields limit, lastItem,
 * depotSelected, areaSelected, isSearch and shownQuery are shared by the listeners and
 * newArraylistbasedSearch, and every reload goes through that method. Location updates from
 * GetCurrentLocation are written into the static UrlList fields, and each time the activity is
 * created it sends a transaction log or queues it offline.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.GPSTracker;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ListViewDealerDealerVisitAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DealerListDealerVisitInduActivity extends ActionBarActivity {

    ListView listView;
    ListViewDealerDealerVisitAdapter adapter;
    /**
     * Rows the list currently shows; newArraylistbasedSearch compares its size with the database
     * count to decide whether to rebuild the adapter.
     */
    ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
    EditText editsearch;
    TextView textViewError;
    String[] code;
    String[] name;
    TextView textViewNetwork;
    private ProgressDialog pDialog;
    String lat;
    String lng;
    GPSTracker gps;
    GetCurrentLocation mListen;
    Button btnTrack;
    /**
     * Enables paging on scroll: typing sets it to false, and the scroll listener sets it back to
     * true whenever the search box is empty.
     */
    Boolean isSearch = true;
    Boolean isScroll = true;
    /**
     * limit is the row cap passed to the database queries, and lastItem counts the end-of-list
     * hits that raised it, so limit always equals (lastItem + 1) * 25 after a scroll, for example
     * 75 after two hits; both spinners reset them to 25 and 0.
     */
    int Current = 0, limit = 25, lastItem = 0;
    /**
     * Filter values passed to the queries; a placeholder spinner entry is mapped to an empty
     * string here, and the depot value keeps only the text before the first "-".
     */
    String depotSelected = "", areaSelected = "";
    /**
     * Text, depot and territory joined into one key for the last rebuilt list; it is null until
     * the first rebuild, so the first non-empty result always rebuilds.
     */
    private String shownQuery = null;
    DBHelper dbHelper;
    Spinner spinnerDep, spinnerTerrot;
    ArrayAdapter area_Adapter, depot_Adapter;
    ArrayList<String> array_depot, array_area;

    RelativeLayout rl_main_layout;
    LinearLayout layExistinguser, choose_dealer_type;
    Button new_dealer, existing_dealer;

    boolean gpsenabled;
    LocationManager lm;


    LocationListener locationListener;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Request code that onActivityResult matches to show the location-settings toasts.
     */
    static final int REQUEST_LOCATION = 199;

    /**
     * Builds the chooser and list views, fills the depot or zone spinner from the local database,
     * wires the search, spinner and scroll listeners, starts location updates and sends the
     * transaction log, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_list_dealervisit);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        //action bar
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        actionBar.setTitle(" Customer Visit");


        actionBar.setHomeButtonEnabled(true);

        textViewError = (TextView) findViewById(R.id.textViewError);
        textViewError.setVisibility(View.GONE);

        layExistinguser = (LinearLayout) findViewById(R.id.layExistinguser);
        choose_dealer_type = (LinearLayout) findViewById(R.id.choose_dealer_type);
        rl_main_layout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        new_dealer = (Button) findViewById(R.id.new_dealer);
        existing_dealer = (Button) findViewById(R.id.existing_dealer);

        textViewNetwork = (TextView) findViewById(R.id.textViewNetwork);

        btnTrack = (Button) findViewById(R.id.btn_track);

        layExistinguser.setVisibility(View.GONE);
        choose_dealer_type.setVisibility(View.VISIBLE);


        if (UrlList.choosenDivision.equals("D")) {
            existing_dealer.setText("Existing Customer");
            new_dealer.setText("New Customer");
        } else {
            existing_dealer.setText("Existing Customer");
            new_dealer.setText("New Customer");
        }


        // Unlike the session check above, no return follows the finish here, so the rest of
        // onCreate still runs for this instance before it closes.
        if (UrlList.choosenDivision.contains("D")) {
            //navigate to deco order
            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DealerListDealerVisitDecoActivity.class);

            startActivity(mainIntent);
            finish();
        }

        // Reveals the existing-customer list and hides the new/existing chooser; the list is
        // already loaded at this point because the spinner listeners fire independently of this
        // button.
        existing_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layExistinguser.setVisibility(View.VISIBLE);
                choose_dealer_type.setVisibility(View.GONE);
            }
        });

        // Navigates only for divisions containing "I"; for any other division the tap leaves the
        // screen unchanged.
        new_dealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //go to dealer registration activity


                if (UrlList.choosenDivision.contains("I")) {
                    Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, IndustrialNewDealerVisitActivity.class);

                    startActivity(mainIntent);
                    finish();
                }
            }
        });


        // Opens the GPS tracking screen and finishes this one, so returning needs a fresh launch.
        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, GPSTrackActivity.class);

                startActivity(mainIntent);
                finish();
            }
        });


        spinnerTerrot = (Spinner) findViewById(R.id.spinner2);
        spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
        dbHelper = new DBHelper();
        array_depot = new ArrayList<String>();
        // Division "I" fills the first spinner from the zone table and other divisions use the
        // depot table; the same choice decides which territory query ressetAreaSpinner runs later.
        if (UrlList.choosenDivision.contains("I")) {
            array_depot = new ArrayList<String>();
            array_depot = dbHelper.getzonelistTableValues();

            depot_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_depot);
            spinnerDep.setAdapter(depot_Adapter);
            // An empty zone list triggers the local database reset and leaves a prompt to sync the
            // depot master visible above the list.
            if (array_depot.size() == 0) {
                dbHelper.resetLocalDBtoFixZoneRegionIssues();
                //reset pop up messasge
                textViewError.setVisibility(View.VISIBLE);
                textViewError.setText("Please Sync Depot Master.");
            }


        } else {
            array_depot = new ArrayList<String>();
            array_depot = dbHelper.getdepotTableValues();

            depot_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_depot);
            spinnerDep.setAdapter(depot_Adapter);

        }
        array_area = new ArrayList<String>();
        // Territories are read only when there is at least one depot or zone, so an empty first
        // spinner also leaves the territory spinner empty.
        if (array_depot.size() != 0) {
            array_area = dbHelper.getareaTableValues();
        }
        area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_area);
        spinnerTerrot.setAdapter(area_Adapter);


        listView = (ListView) findViewById(R.id.listView1);
        editsearch = (EditText) findViewById(R.id.myFilter);

        // Capture Text in EditText
        editsearch.addTextChangedListener(new TextWatcher() {

            // Turning isSearch off stops scroll paging while text is typed, so the cap stays where
            // it was, and the list is reloaded with the new text at once.
            @Override
            public void afterTextChanged(Editable arg0) {
                isSearch = false;
                newArraylistbasedSearch();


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


        // Selecting a territory makes the list visible again, restarts paging at 25 rows and
        // reloads the list.
        spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                listView.setVisibility(View.VISIBLE);
                // array_area is replaced by ressetAreaSpinner together with the adapter, so the
                // position here indexes the same list the spinner shows.
                areaSelected = array_area.get(position);
                limit = 25;
                lastItem = 0;
                // The placeholder entry becomes an empty string, the same value depotSelected gets
                // for its placeholder.
                if (areaSelected.contains("Select Territory.")) {
                    areaSelected = "";
                }
                newArraylistbasedSearch();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // Changing the depot or zone resets paging and repopulates the territory spinner; this
        // listener does not reload the dealer list itself.
        spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                limit = 25;
                lastItem = 0;
                depotSelected = array_depot.get(position);
                if (depotSelected.contains("Select Depot.")) {
                    depotSelected = "";
                }


                // Keeps only the part before the first hyphen, so an entry such as "D12-North" is
                // passed on as "D12".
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

        // Detects the moment the last row comes into view and raises the row cap, but only while
        // the search box is empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Whether the end was visible on the previous callback; comparing it with the current
            // state makes a reach count once, not once per scroll event.
            private boolean atEnd = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int lastIteme = firstVisibleItem + visibleItemCount;
                // With 25 rows, first visible 20 and 5 visible, lastIteme is 25 and reached is
                // true the first time only. An empty list also gives 0 == 0 here.
                boolean reached = lastIteme == totalItemCount && !atEnd;
                atEnd = lastIteme == totalItemCount;

                // Checked before the paging test, so clearing the search box re-enables paging on
                // the same scroll callback.
                if (editsearch.getText().length() == 0) {
                    isSearch = true;
                }


                // load the next page once the end of the list is reached
                if (isSearch) {
                    // This fires once each time the end becomes visible. Each time raises the cap
                    // by another 25, and a reload happens only when the count differs from the
                    // rows already shown.
                    if (reached) {
                        lastItem++;
                        // Starting from lastItem 0 and limit 25, the first end reach gives
                        // lastItem 1 and limit 50, the second gives 2 and 75.
                        limit = (lastItem + 1) * 25;
                        newArraylistbasedSearch();


                    }
                }
            }
        });


        // Asks the user to turn on location settings and then starts updates; the listener is
        // stopped in onPause and restarted in onResume.
        mListen = new GetCurrentLocation(DealerListDealerVisitInduActivity.this);
        mListen.displayLocationSettingsRequest(DealerListDealerVisitInduActivity.this);

        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {
                // A null location repeats the settings request instead of clearing the stored
                // coordinates, so the last known values stay in UrlList.
                if (location == null) {
                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    // Coordinates are stored as decimal strings both in the fields and in the
                    // static UrlList fields, and latlngS is set to "G" each time a real fix
                    // arrives.
                    UrlList.latlngS = "G";
                }
            }
        });

        sendTransactionLog();
    }

    /**
     * Records that the visit module was opened, tagged with the device IMEI from GetIMEINumber and
     * the current time.
     */
    public void sendTransactionLog() 		{
        String module = "Dealer Visit";
        GetIMEINumber getIMEINumber = new GetIMEINumber(DealerListDealerVisitInduActivity.this);
        String ImeiNo = getIMEINumber.getIMEIno();
        DBHelperPro dbHelperPro = new DBHelperPro();
        // With a connection the log is sent by an async task; without one it is written to the
        // offline log table through DBHelperPro instead.
        if (isOnline()) {
            new SendTransactionLogAsyncTask (module, ImeiNo, getTimeNowFormated()).execute();
        } else {
            dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
        }
    }

    /**
     * Formats the current moment as year-month-day hour:minute:second in 24-hour time, using the
     * device's default locale and time zone.
     */
    private String getTimeNowFormated() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network gives false.
     */
    protected boolean isOnline() {

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Opens the other-activity list without finishing this screen, so the back button returns
     * here.
     */
    public void OtherActivityClicked(View v) {
        Intent mainIntent2 = new Intent(DealerListDealerVisitInduActivity.this, DealerListOtherActivity.class);

        startActivity(mainIntent2);
    }

    /**
     * Replaces array_area and the territory adapter together so that the territory listener's
     * position lookups stay in step with what the spinner displays.
     */
    private void ressetAreaSpinner(String depotcode) {
        array_area = new ArrayList<String>();
        //based on selection of depot, populate area spinner
        if (UrlList.choosenDivision.contains("I")) {
            array_area = dbHelper.getareaTableValuesbaedOnZone(depotcode);
        } else {
            array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
        }

        // The new list from the zone-based or depot-based query becomes the spinner's data,
        // replacing any previous territories.
        area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_area);


        area_Adapter.notifyDataSetChanged();
        // attaching data adapter to spinner
        spinnerTerrot.setAdapter(area_Adapter);
        spinnerTerrot.invalidate();


    }

    /**
     * Builds a dialog that cannot be dismissed by tapping outside it, offered when GPS is on but
     * no fix has arrived.
     */
    public void ShowAlertBox() {
        String msgprocess = "";


        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(DealerListDealerVisitInduActivity.this);

        // Setting Dialog Title
        msgprocess = "Please Confirm";
        alertDialogB.setTitle(msgprocess);
        String msg = "GPS Enabled, But Location Not Available. Please Proceed or Refresh Location";
        // Setting Dialog Message
        alertDialogB.setMessage(msg);

        // Setting Icon to Dialog
        alertDialogB.setIcon(R.drawable.sync);

        // Setting Cancelable FALSE
        alertDialogB.setCancelable(false);

        // Setting Positive "Refresh Location" Button
        alertDialogB.setPositiveButton("Refresh Location",
                new DialogInterface.OnClickListener() {
                    // Restarts location updates with the same callback used in onCreate, storing
                    // the fix in UrlList or repeating the settings request when it is null.
                    public void onClick(DialogInterface dialog, int id) {

                        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (location == null) {
                                    mListen.displayLocationSettingsRequest(getApplicationContext());

                                } else {
                                    double latitude = location.getLatitude();
                                    double longitude = location.getLongitude();
                                    UrlList.lat = String.valueOf(latitude);
                                    lat = String.valueOf(latitude);
                                    UrlList.lng = String.valueOf(longitude);
                                    lng = String.valueOf(longitude);
                                    UrlList.latlngS = "G";
                                }
                            }
                        });
                    }
                });
        // Setting Negative "Proceed" Button
        alertDialogB.setNegativeButton("Proceed", new DialogInterface.OnClickListener() {
            // Also restarts location updates, and additionally re-enables both chooser buttons and
            // reports the location as received, letting the user continue without waiting for a
            // fix.
            public void onClick(DialogInterface dialog, int id) {


                mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location == null) {
                            mListen.displayLocationSettingsRequest(getApplicationContext());

                        } else {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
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
                textViewNetwork.setText("Location received...");
            }
        });

        // Showing Alert Dialog
        AlertDialog alertDialog = alertDialogB.create();


        alertDialog.show();
    }


    /**
     * Inflates the dashboard menu and appends an item with id 1 whose title is the user's name and
     * whose view comes from MenuDivision.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.action_dashboard_arihant, menu);
        DBHelper controller = new DBHelper();
        MenuDivision menuDivision = new MenuDivision(DealerListDealerVisitInduActivity.this, 6);


        // Needs Variables.user to be set before the menu is created.
        menu.add(Menu.NONE, 1, Menu.NONE, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    /**
     * Stops location updates while the screen is not in the foreground; onResume restarts them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mListen.stopGettingLocation();
    }

    /**
     * Turns paging off and restarts the location settings request and updates each time the screen
     * returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // isSearch becomes true again on the next scroll callback if the search box is empty.
        isSearch=false;
        System.out.println("On resume...");
        System.out.println("OnResume....@DealerListDealerVisitInduActivity");

        // With no session the activity finishes, but the location setup below still runs because
        // no return follows.
        if (UrlList.session == 0) {
            finish();
        }

        //alert user to turn on GPS
        mListen.displayLocationSettingsRequest(DealerListDealerVisitInduActivity.this);
        //GPS status check
        mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    mListen.displayLocationSettingsRequest(DealerListDealerVisitInduActivity.this);

                } else {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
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
     * Maps each menu id to a destination screen, finishing this one in most cases, and returns
     * whether the click was handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean handled = true;
        int id = item.getItemId();

        // Home stops location updates before opening the dashboard, unlike the dashboard menu item
        // below.
        if (id == android.R.id.home) {
            mListen.stopGettingLocation();
            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DashBoardActivity.class);

            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DashBoardActivity.class);

            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Outstanding) {

            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, OutstandingActivity.class);

            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_PlaceOrder) {
            //place order
            UrlList.spinnerDepo = 0;
            // Together with the line above, resets the shared depot and territory positions to 0
            // before the order list opens.
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DealerListOrderActivity.class);

            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Sync) {
            //sync
            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, SyncActivity.class);

            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_logout) {

            Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, LoginActivity.class);

            startActivity(mainIntent);
            finish();

        } else {
            // This check stands in its own if, so after the reset dialog opens the chain below
            // still runs; the reset id matches none of those branches, so it ends in the
            // superclass call whose result becomes the return value.
            if (id == R.id.action_resetpin) {

                ResetPIN resetpin = new ResetPIN(DealerListDealerVisitInduActivity.this);
                resetpin.showResetAlertDialog();
            }

            if (id == R.id.action_Inventory) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, InventoryActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Collection) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DealerListCollectionActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_History) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DealerListHistoryActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Visit) {


                // Restarts this same activity, which rebuilds the chooser and resets paging and
                // filters.
                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DealerListDealerVisitInduActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_sailscollection) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, SalesVsCollectionActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_orderfulfillment) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, OrderFulfillmentTableActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_help) {

                //tutorial
                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, CmsActivity.class);

                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_attendance) {

                Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, AttendanceMenuScreen.class);

                startActivity(mainIntent);
                finish();
            } else {
                // Ids not matched above go to the superclass, and its result replaces the default
                // true.
                handled = super.onOptionsItemSelected(item);
            }
        }


        return handled;
    }

    /**
     * Reloads the dealer list from the local database using the search text, the depot or zone
     * code, the territory and the current cap. The list is only rebuilt when the matching count
     * or the filters changed, which keeps repeated scroll callbacks from resetting the adapter.
     */
    private void newArraylistbasedSearch() {
        // The search text is lower-cased with the default locale before it is passed to both
        // queries.
        String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
        // Counts matches for the current text, filters and cap; the count is compared with the
        // shown list so repeated scroll calls at an unchanged cap do no rebuild.
        int totalItems = dbHelper.totalgetDealerListTable(text, depotSelected, areaSelected, 0, limit);
        // A newline separates the three parts, so different combinations of text, depot and
        // territory give different keys.
        String query = text + "\n" + depotSelected + "\n" + areaSelected;
        // A zero count shows an empty adapter and leaves shownQuery untouched, so the next
        // non-zero result always rebuilds because the list size is then 0.
        if (totalItems == 0) {
            arraylist = new ArrayList<DealerList>();
            adapter = new ListViewDealerDealerVisitAdapter(DealerListDealerVisitInduActivity.this, DealerListDealerVisitInduActivity.this, arraylist);
            adapter.notifyDataSetChanged();

            listView.setAdapter(adapter);
            // Scrolls to the first row of the newest page: 50 rows give position 25, 30 rows give
            // 5, and fewer than 25 give 0.
            int showposition = arraylist.size() - 25;
            if(showposition < 0) showposition = 0;
            listView.setSelection(showposition);
            listView.invalidate();

        } else if (totalItems != arraylist.size() || !query.equals(shownQuery)) {
            // Records the key of the filters this rebuild used, so a later call with the same
            // filters and count does nothing.
            shownQuery = query;
            arraylist = dbHelper.getDealerListTable(text, depotSelected, areaSelected, 0, limit);
            adapter = new ListViewDealerDealerVisitAdapter(DealerListDealerVisitInduActivity.this, DealerListDealerVisitInduActivity.this, arraylist);
            adapter.notifyDataSetChanged();

            listView.setAdapter(adapter);
            // Same positioning as the empty case, so after a cap rise from 25 to 50 the user lands
            // on row 25, where the new page starts.
            int showposition = arraylist.size() - 25;
            if(showposition < 0) showposition = 0;
            listView.setSelection(showposition);
            listView.invalidate();
        } else if (totalItems == arraylist.size()) {
        }
    }

    /**
     * The superclass call finishes this activity, and the dashboard is then started in its place.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();

        Intent mainIntent = new Intent(DealerListDealerVisitInduActivity.this, DashBoardActivity.class);

        startActivity(mainIntent);


    }



    /**
     * Logs every result code, and for the location request shows a toast when location was enabled
     * or the user declined; other codes and requests do nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));
        switch (requestCode) {
            // Result of the location settings request
            case REQUEST_LOCATION:
                // RESULT_OK and RESULT_CANCELED each show a toast; any other result code for this
                // request is ignored.
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        Toast.makeText(getApplicationContext(), "Location enabled.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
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
