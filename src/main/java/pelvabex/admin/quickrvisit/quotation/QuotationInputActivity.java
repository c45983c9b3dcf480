/*
 * Collects a quotation enquiry over three pager pages (DETAILS, CART, SUBMIT), checks it, turns it
 * into JSON and posts it, or keeps it on the device when there is no network. Selecting a tab
 * looks up that page's input views by id across the whole window and keeps them in fields.
 * Selecting SUBMIT also attaches the Submit handler, which copies those views into string fields,
 * runs checkFinalSubmit, builds jsonMainobject with generateJSON from the fields, the UrlList
 * values and the DBHelperPro cart rows, and then starts SendNewDealerDetailsToserver or shows the
 * offline dialog. Location callbacks write each fix into lat and lng as well as UrlList, and the
 * submit path reads lat and lng to geocode an address. The background task stores the server reply
 * in the response field, which responseForQuotationItem parses on the main thread to clear the
 * cart and show the order number.
 */
package pelvabex.admin.quickrvisit.quotation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.CmsActivity;
import pelvabex.admin.quickrvisit.DashBoardActivity;
import pelvabex.admin.quickrvisit.DealerListActivity;
import pelvabex.admin.quickrvisit.DealerListCollectionActivity;
import pelvabex.admin.quickrvisit.DealerListDealerVisitInduActivity;
import pelvabex.admin.quickrvisit.DealerListHistoryActivity;
import pelvabex.admin.quickrvisit.DealerListOrderActivity;
import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.JSONPOST;
import pelvabex.admin.quickrvisit.LoginActivity;
import pelvabex.admin.quickrvisit.OrderFulfillmentTableActivity;
import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.ResetPIN;
import pelvabex.admin.quickrvisit.SalesVsCollectionActivity;
import pelvabex.admin.quickrvisit.SyncActivity;
import pelvabex.admin.quickrvisit.fragments.OneFragment;
import pelvabex.admin.quickrvisit.fragments.ThreeFragment;
import pelvabex.admin.quickrvisit.fragments.TwoFragment;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetCurrentLocation;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationInputActivity extends AppCompatActivity {
    String selectedDealer;
    Button btnSubmit;
    View rootview;
    int item;
    /**
     * Holds the fragment that PagerAdapterNew.getItem built for each page position, keyed 0 to 2.
     * destroyItem removes an entry, so getFragment returns null for a position that has no stored
     * fragment.
     */
    private final SparseArray<Fragment> mPageReferences = new SparseArray<>();
    /**
     * The thirteen strings from here to amount are copied from the page views when Submit is
     * pressed, then read by checkFinalSubmit and generateJSON. They start empty rather than null,
     * so the trim and length calls in checkFinalSubmit work even when the DETAILS views were never
     * found. In that case name keeps its earlier value, empty at first, and the check stops at
     * "Please fill Name".
     */
    String name = "";
    String address = "";
    String location = "";
    String email = "";
    String contact = "";
    String refenceNumber = "";
    String referenceDate = "";
    String contactPerson = "";
    String payment = "";
    String leadtime = "";
    String validity = "";
    String counter = "";
    String amount = "";
    /**
     * checkFinalSubmit sets this false on most failures of DETAILS fields and true when every
     * check passes. Failures of cart or SUBMIT-page fields leave it unchanged.
     */
    Boolean swipeTabOne = true;
    /**
     * The string "0.0" in either one means no fix yet, and Submit compares against it to choose
     * between geocoding the fix and asking for a new one. A fix whose latitude or longitude is
     * exactly zero therefore also reads as no fix.
     */
    String lat = "0.0", lng = "0.0";
    /**
     * checkFinalSubmit resets this to the generic text before it runs its checks. The checks for
     * lead time, validity, an empty mode, material supply and FOR set no text of their own, so
     * when they fail the generic message is shown.
     */
    String toastMesssage = "Please fill all mandatory data";
    String fragmode, fragdepot, fragmaterialsupplied, fragforvalue;
    /**
     * Address text from getCompleteAddressString, set only by a Submit press that has a fix. It is
     * null until then and keeps its last result on later presses without a fix.
     */
    String fragaddress;
    String orderID = "";
    /**
     * Number of days from today to the validity date, as a string. It is computed on a passing
     * Submit and sent as Validity.
     */
    String validityDate;
    GetCurrentLocation mListen;
    /**
     * generateJSON replaces both on each call. The background post or the offline save then reads
     * them, so they hold the payload of the latest passing Submit.
     */
    JSONArray jsonArray;
    JSONObject jsonMainobject;
    String dealerName;
    EditText etName;
    EditText etAddress;
    EditText etLocation;
    EditText etContactNo;
    EditText etEmailId;
    EditText etRefrenceNumber;
    TextView etReferenceDate;
    EditText etContactPerson;
    TextView tvcounter;
    TextView tvamount;
    EditText etPayment;
    EditText etLeadTime;
    TextView etValidity;
    /**
     * Written by doInBackground on a worker thread and read in onPostExecute on the main thread.
     * AsyncTask runs the two in that order, so the read sees the new reply.
     */
    String response;
    ArrayList<QuotationList> arraylistQuotationItems;
    DBHelperPro dbHelperPro;
    OneFragment oneFragment;
    QuotationBean quotationBean;
    private ProgressDialog pDialog;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    public ViewPager viewPager;
    /**
     * Request code matched in onActivityResult. Results that carry any other code are ignored
     * there.
     */
    static final int REQUEST_LOCATION = 199;

    public QuotationInputActivity() {
    }


    /**
     * Parses both strings with GetItemDate and returns the inclusive day count: a validity of
     * today gives 1 and tomorrow gives 2. If a string does not parse, GetItemDate yields the
     * current moment instead of midnight, so the difference gains a fraction of a day before
     * rounding.
     */
    public static long getDateDiffrence(String today, String entered) {
        Date datetoday = GetItemDate(today);
        Date dateEntered = GetItemDate(entered);
        long diff = dateEntered.getTime() - datetoday.getTime();
        // Counts whole days between the two dates and adds one, so both ends are included. For
        // example, 05-Mar-2024 to 07-Mar-2024 is a 2-day difference and returns 3. The division
        // is rounded, so an hour lost or gained at a daylight-saving change still counts whole
        // days. An entered date before today gives zero or a negative value.
        return (Math.round(diff / (1000.0 * 60 * 60 * 24)) + 1);
    }

    /**
     * Parses a "dd-MMM-yyyy" string, reading the month name in the default locale, so a parsed
     * result is midnight of that day in the default time zone. A string that does not parse leaves
     * the current date and time, and no error reaches the caller.
     */
    public static Date GetItemDate(String date) {
        Date datenow = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        try {
            datenow = dateFormat.parse(date);
        } catch (ParseException e) {
        }
        return datenow;
    }

    /**
     * Returns false for null. Otherwise it returns true only when the whole text fits
     * Patterns.EMAIL_ADDRESS, because matches() requires the full input to match.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Works like isValidEmail but with Patterns.PHONE: null gives false, and the whole text has to
     * match.
     */
    public static final boolean isValidPhone(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation_input);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        Intent intent = getIntent();
        // dealerName stays null if the extra is absent, and it is passed on to page 0 unchecked
        // through the fragment's arguments.
        if (intent != null) {
            dealerName = intent.getStringExtra("dealerName");
        }

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Selected and unselected text are both white, so only the orange background marks the
        // bar. The CART branch below sets the same colours again.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
        // The tabs are added by hand rather than taken from the adapter, so their order (DETAILS,
        // CART, SUBMIT) has to match positions 0, 1 and 2 in PagerAdapterNew.getItem.
        tabLayout.addTab(tabLayout.newTab().setText("DETAILS"));
        tabLayout.addTab(tabLayout.newTab().setText("CART"));
        tabLayout.addTab(tabLayout.newTab().setText("SUBMIT"));
        tabLayout.setEnabled(false);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        mListen = new GetCurrentLocation(QuotationInputActivity.this);
        mListen = new GetCurrentLocation(QuotationInputActivity.this);
        mListen.displayLocationSettingsRequest(getApplicationContext());
        (mListen).startGettingLocation(new GetCurrentLocation.getLocation() {
            public void onLocationChanged(final Location location) {
                double latitude;
                double longitude;
                if (location == null) {
                    mListen.displayLocationSettingsRequest(getApplicationContext());
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();

                    // The UrlList copies are static, so this fix outlives the activity. latlngS
                    // receives the provider name of the fix, such as "gps" or "network".
                    UrlList.lat = String.valueOf(latitude);
                    lat = String.valueOf(latitude);
                    UrlList.lng = String.valueOf(longitude);
                    lng = String.valueOf(longitude);
                    UrlList.latlngS = location.getProvider();

                }
            }
        });

        dbHelperPro = new DBHelperPro();
        //Creating our pager adapter
        final PagerAdapterNew adapter = new PagerAdapterNew(getSupportFragmentManager(), tabLayout.getTabCount());

        //Adding adapter to pager
        viewPager.setAdapter(adapter);

        //Keeping tabs in sync with swiped views
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Together with the page listener above, this keeps tabs and pages in step. A swipe
        // selects the tab, and this callback then calls setCurrentItem with the page already
        // shown, which changes nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabLayout.setBackgroundColor(getResources().getColor(R.color.orange_color));
                viewPager.setCurrentItem(tab.getPosition());
                rootview = viewPager.getRootView();

                // getRootView returns the window's top view, so these lookups search every page
                // the pager has attached at that moment, not only the page for this tab. Tab 0 is
                // already selected when it is added, before this listener exists, so this branch
                // runs only when the user comes back to DETAILS.
                if (tab.getPosition() == 0) {
                    int i = viewPager.getCurrentItem();
                    View viewP1 = viewPager.getRootView();
                    etName = (EditText) viewP1.findViewById(R.id.edittext_name_one);
                    etAddress = (EditText) viewP1.findViewById(R.id.edittext_address_one);
                    etLocation = (EditText) viewP1.findViewById(R.id.edittext_location_one);
                    etContactNo = (EditText) viewP1.findViewById(R.id.edittext_contact_no);
                    etEmailId = (EditText) viewP1.findViewById(R.id.edittext_email_id_one);
                    etRefrenceNumber = (EditText) viewP1.findViewById(R.id.edittext_enquiry_ref_one);
                    etContactPerson = (EditText) viewP1.findViewById(R.id.edittext_contact_person);
                    etReferenceDate = (TextView) viewP1.findViewById(R.id.tv_date_one);


                }
                // Selecting CART repeats the DETAILS lookups, which still find those views while
                // the neighbouring DETAILS page is attached. Moving DETAILS, then CART, then
                // SUBMIT therefore captures them before Submit.
                if (tab.getPosition() == 1) {
                    tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));

                    int i = viewPager.getCurrentItem();
                    View viewP1 = viewPager.getRootView();
                    etName = (EditText) viewP1.findViewById(R.id.edittext_name_one);
                    etAddress = (EditText) viewP1.findViewById(R.id.edittext_address_one);
                    etLocation = (EditText) viewP1.findViewById(R.id.edittext_location_one);
                    etContactNo = (EditText) viewP1.findViewById(R.id.edittext_contact_no);
                    etEmailId = (EditText) viewP1.findViewById(R.id.edittext_email_id_one);
                    etRefrenceNumber = (EditText) viewP1.findViewById(R.id.edittext_enquiry_ref_one);
                    etContactPerson = (EditText) viewP1.findViewById(R.id.edittext_contact_person);
                    etReferenceDate = (TextView) viewP1.findViewById(R.id.tv_date_one);

                } else if (tab.getPosition() == 2) {
                    // These lookups also search the whole window, so each view is found only if
                    // its page is attached at the moment SUBMIT is selected.
                    int i = viewPager.getCurrentItem();
                    View viewP1 = viewPager.getRootView();
                    tvcounter = (TextView) viewP1.findViewById(R.id.countertxt);
                    tvamount = (TextView) viewP1.findViewById(R.id.totalamount_frag_two);
                    etPayment = (EditText) viewP1.findViewById(R.id.edittext_payment_frag_three);
                    etLeadTime = (EditText) viewP1.findViewById(R.id.edittext_lead_time_frag_three);
                    etValidity = (TextView) viewP1.findViewById(R.id.tv_validity_frag_three);


                    // setOnClickListener replaces any earlier listener, so each SUBMIT selection
                    // leaves one handler, tied to the views found just before.
                    btnSubmit = (Button) findViewById(R.id.btn_submit_frag_three);
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only the DETAILS views are guarded here. If DETAILS was never
                            // captured, etName is null and the eight strings keep their last
                            // values, which are empty at first.
                            if (etName != null) {
                                name = etName.getText().toString().trim();
                                address = etAddress.getText().toString().trim();
                                location = etLocation.getText().toString().trim();
                                email = etEmailId.getText().toString().trim();
                                contact = etContactNo.getText().toString().trim();
                                refenceNumber = etRefrenceNumber.getText().toString().trim();
                                referenceDate = etReferenceDate.getText().toString();
                                contactPerson = etContactPerson.getText().toString().trim();


                            }
                            counter = tvcounter.getText().toString();
                            amount = tvamount.getText().toString();

                            payment = etPayment.getText().toString().trim();
                            leadtime = etLeadTime.getText().toString().trim();
                            validity = etValidity.getText().toString().trim();

                            // With a fix, the coordinates are turned into address text now, on the
                            // main thread. Without one, a new location request starts, but its
                            // result only arrives in a later callback, so this press carries on
                            // with fragaddress as it was.
                            if (!lat.equals("0.0") && !lng.equals("0.0")) {
                                fragaddress = getCompleteAddressString(Double.parseDouble(lat), Double.parseDouble(lng));

                            } else {

                                // Same handling as the location callback in onCreate.
                                mListen.startGettingLocation(new GetCurrentLocation.getLocation() {
                                    public void onLocationChanged(final Location location) {
                                        double latitude;
                                        double longitude;
                                        if (location == null) {
                                            mListen.displayLocationSettingsRequest(getApplicationContext());
                                        } else {
                                            latitude = location.getLatitude();
                                            longitude = location.getLongitude();

                                            UrlList.lat = String.valueOf(latitude);
                                            lat = String.valueOf(latitude);
                                            UrlList.lng = String.valueOf(longitude);
                                            lng = String.valueOf(longitude);
                                            UrlList.latlngS = location.getProvider();

                                        }
                                    }
                                });

                            }
                            // If the check fails, the toast shows the message that
                            // checkFinalSubmit chose, and nothing is built or sent.
                            Boolean val = checkFinalSubmit();

                            if (val == false) {
                                Toast.makeText(QuotationInputActivity.this.getApplicationContext(), toastMesssage, Toast.LENGTH_SHORT).show();
                            } else {

                                // Validity is sent as a day count from today, not as the chosen
                                // date. Today is passed in the "dd-MMM-yyyy" form that GetItemDate
                                // parses.
                                validityDate = String.valueOf(getDateDiffrence(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), validity));

                                // For any FOR value other than "Yes", UrlList.fragthreeforvalue is
                                // sent unchanged; for "No" it has already been checked against
                                // "Select Depot".
                                if (UrlList.fragthreeFOR != null) {
                                    if (UrlList.fragthreeFOR.equals("Yes")) {
                                        // Without a fix yet, the Location typed on DETAILS stands for the address.
                                        UrlList.fragthreeforvalue = fragaddress != null ? fragaddress : location;
                                    }
                                }
                                // The JSON is built before the network check, so the online post
                                // and the offline save carry the same payload.
                                generateJSON();
                                if (isOnline()) {
                                    new SendNewDealerDetailsToserver().execute();
                                } else {
                                    ShowAlertForOffline();
                                }

                            }


                        }
                    });
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Asks ConnectivityManager for the active network. No active network gives null and counts as
     * offline. The result reflects only the device's connection state, not whether the server
     * answers.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        // Adds an item with id 1, titled with the name from Variables.user, shown as the custom
        // view that MenuDivision builds and always placed in the action bar.
        MenuDivision menuDivision = new MenuDivision(this, 22);
        menu.add(Menu.NONE, 1, Menu.NONE, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    /**
     * Each navigation entry starts its screen and finishes this one, which drops the unsent input
     * held in this activity's fields and views. Home acts as Back, and Reset PIN opens its dialog
     * and still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_dashboard:
                Intent mainIntent = new Intent(this,
                        DashBoardActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_Outstanding:
                mainIntent = new Intent(this,
                        DealerListActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_PlaceOrder:
                mainIntent = new Intent(QuotationInputActivity.this,
                        DealerListOrderActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_Sync:
                mainIntent = new Intent(this,
                        SyncActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_logout:
                mainIntent = new Intent(this,
                        LoginActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_resetpin:
                ResetPIN resetpin = new ResetPIN(this);
                resetpin.showResetAlertDialog();
                return super.onOptionsItemSelected(item);
            case R.id.action_Inventory:
                mainIntent = new Intent(this,
                        InventoryActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_Collection:
                mainIntent = new Intent(this,
                        DealerListCollectionActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_History:
                mainIntent = new Intent(this,
                        DealerListHistoryActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;

            case R.id.action_Visit:
                mainIntent = new Intent(this,
                        DealerListDealerVisitInduActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_sailscollection:
                mainIntent = new Intent(this,
                        SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_orderfulfillment:
                mainIntent = new Intent(this,
                        OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;
            case R.id.action_help:

                mainIntent = new Intent(this,
                        CmsActivity.class);
                startActivity(mainIntent);
                this.finish();
                break;


            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }

    /**
     * Only defers to the superclass, so Back leaves the screen without storing the form.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // mListen is not set when onCreate ended early without a session.
        if (mListen != null) mListen.stopGettingLocation();
        super.onDestroy();
    }

    /**
     * Looks up the pager again before the superclass resume runs; as long as the layout is
     * unchanged, it finds the same view that onCreate found.
     */
    @Override
    protected void onResume() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        super.onResume();
    }

    /**
     * Checks run in a fixed order and the first failure wins, so each press shows one message: the
     * DETAILS fields first, then the cart count, then the SUBMIT-page terms and the UrlList
     * choices. For example, the email "a.b.com" is not empty but has no "@", so the method stops
     * there with "Please fill valid Email-id" and never looks at contact. The enquiry reference
     * number is not checked. The method returns true only when every branch is passed.
     */
    public boolean checkFinalSubmit() {
        Boolean status = true;

        toastMesssage = "Please fill all mandatory data";
        if (name.trim().length() == 0) {
            toastMesssage = "Please fill Name";
            status = false;
            swipeTabOne = false;
        } else if (address.trim().length() == 0) {
            toastMesssage = "Please fill Address";
            status = false;
            swipeTabOne = false;
        } else if (location.trim().length() == 0) {
            toastMesssage = "Please fill Location";
            status = false;
            swipeTabOne = false;
        } else if (email.trim().length() == 0) {
            toastMesssage = "Please fill valid Email-id";
            status = false;
            swipeTabOne = false;
        } else if (email != null && !email.contains("@")) {
            toastMesssage = "Please fill valid Email-id";
            status = false;
            swipeTabOne = false;
        } else if (isValidEmail(email) == false) {
            toastMesssage = "Please fill valid Email-id";
            status = false;
            swipeTabOne = false;
        } else if (contact.trim().length() == 0) {
            toastMesssage = "Please fill valid Contact Number";
            status = false;
            swipeTabOne = false;
        } else if (contact != null && contact.trim().length() < 10) {
            toastMesssage = "Please fill valid Contact Number";
            status = false;
            swipeTabOne = false;
        } else if (contact.contains(".")) {
            toastMesssage = "Please fill valid Contact Number";
            status = false;
        } else if (isValidPhone(contact) == false) {
            toastMesssage = "Please fill valid Contact Number";
            status = false;
            swipeTabOne = false;
        } else if (contactPerson.trim().length() == 0) {
            toastMesssage = "Please fill Contact Person Name";
            status = false;
            swipeTabOne = false;
        } else if (referenceDate.length() == 0) {
            toastMesssage = "Please fill Enquiry Date";
            status = false;
            swipeTabOne = false;
        } else if (counter.length() == 0) {
            toastMesssage = "Please add Items in Cart";
            status = false;

        } else if (payment.trim().length() == 0) {
            toastMesssage = "Please select Payment Term";
            status = false;
        } else if (leadtime.trim().length() == 0) {

            status = false;
        } else if (validity.length() == 0) {

            status = false;
        } else if (UrlList.fragthreemode.length() == 0) {
            status = false;
        } else if (UrlList.fragthreemode != null && UrlList.fragthreemode.equals("Select Mode")) {
            toastMesssage = "Please select Payment Mode";
            status = false;
        } else if (UrlList.fragthreematerialsupplied.length() == 0) {
            status = false;
        } else if (UrlList.fragthreeFOR.length() == 0) {
            status = false;
        } else if (UrlList.fragthreeFOR.equals("No") && (UrlList.fragthreeforvalue.equals("Select Depot"))) {
            toastMesssage = "Please select Depot";
            status = false;
        } else {

            swipeTabOne = true;
        }

        return status;
    }


    public void setMode(String value) {

        this.fragmode = value;

    }

    public void setDepot(String value) {

        this.fragdepot = value;

    }

    public void setForvalue(String value) {
        this.fragforvalue = value;
    }

    public void setMaterialsupplied(String value) {

        this.fragmaterialsupplied = value;

    }


    /**
     * Asks Geocoder for at most one address at the given point and joins its address lines, each
     * followed by a newline, so the text ends with "\n". An empty result list makes get(0) throw;
     * that exception, like an IOException from Geocoder, is caught and gives "Cannot get
     * address.". An address with no lines gives an empty string.
     */
    public String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
            } else {
                strAdd = "Cannot get address.";
            }
        } catch (Exception e) {
            strAdd = "Cannot get address.";
            e.printStackTrace();
        }
        return strAdd;
    }


    /**
     * Rebuilds the payload from scratch: one QuotEnquiryDetail entry for each cart row from
     * DBHelperPro, then a QuotCustomerInfo object made from the copied fields and the UrlList
     * choices. With an empty cart the loop never runs, so QuotEnquiryDetail is missing from the
     * payload rather than sent as an empty array. org.json drops a key whose value is null, so a
     * null UrlList choice is left out instead of being sent as null.
     */
    private void generateJSON() {


        final GetIMEINumber getIMEINumber = new GetIMEINumber(QuotationInputActivity.this);
        Double amount = Double.valueOf(0.0);
        jsonMainobject = new JSONObject();
        jsonArray = new JSONArray();
        arraylistQuotationItems = new ArrayList<QuotationList>();

        arraylistQuotationItems = dbHelperPro.getAllQuotationItems();
        try {

            JSONObject QuotEnquiryDetail;

            for (int i = 0; i < arraylistQuotationItems.size(); i++) {

                QuotationList wp = arraylistQuotationItems.get(i);
                QuotEnquiryDetail = new JSONObject();

                try {

                    QuotEnquiryDetail.put("MaterialCode", wp.getMaterialcode());
                    QuotEnquiryDetail.put("DPLPrice", wp.getDprateold());
                    QuotEnquiryDetail.put("EnqPrice", wp.getEnquiryPrice());
                    QuotEnquiryDetail.put("Quantity", wp.getEditqty());


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The row is appended even if one of the puts above failed, so a row can lack
                // fields. Each pass puts the same array under the same key, so after the loop the
                // key holds every row.
                jsonArray.put(QuotEnquiryDetail);
                jsonMainobject.put("QuotEnquiryDetail", jsonArray);


            }

            JSONObject QuotCustomerInfo;
            QuotCustomerInfo = new JSONObject();

            try {


                QuotCustomerInfo.put("ImeiNo", getIMEINumber.getIMEIno());
                QuotCustomerInfo.put("CustomerName", name);
                QuotCustomerInfo.put("CustomerAddress", address);
                QuotCustomerInfo.put("Location", location);
                QuotCustomerInfo.put("EmailAddress", email);
                QuotCustomerInfo.put("ContactNo", contact);
                QuotCustomerInfo.put("ContactPerson", contactPerson);
                QuotCustomerInfo.put("EnquiryRefNo", refenceNumber);
                QuotCustomerInfo.put("EnquiryDate", referenceDate);
                QuotCustomerInfo.put("PayTermDays", payment);
                QuotCustomerInfo.put("PaymentMode", UrlList.fragthreemode);
                QuotCustomerInfo.put("LeadTimeWeeks", leadtime);
                QuotCustomerInfo.put("FOR", UrlList.fragthreeFOR);
                QuotCustomerInfo.put("DestnLocation", UrlList.fragthreeforvalue);
                // Validity carries the day count from getDateDiffrence, not the date chosen on
                // SUBMIT.
                QuotCustomerInfo.put("Validity", validityDate);
                QuotCustomerInfo.put("SupplyMode", UrlList.fragthreematerialsupplied);
                // Local device time at the moment the JSON is built.
                QuotCustomerInfo.put("QuotationTimeStamp", getTimeNow());
                jsonMainobject.put("QuotCustomerInfo", QuotCustomerInfo);


            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Prints the whole payload to standard output, which Android sends to logcat.
            System.out.println("jsonString: " + jsonMainobject);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Formats the current moment in the device's default time zone, using a 24-hour clock with
     * seconds.
     */
    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Posts jsonMainobject on a worker thread and passes the reply to responseForQuotationItem on
     * the main thread. doInBackground returns null, so the reply reaches onPostExecute through the
     * response field rather than through its parameter.
     */
    private class SendNewDealerDetailsToserver extends AsyncTask<Void, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(QuotationInputActivity.this);
            pDialog.setMessage("Connecting to Server...");
            // Back can cancel the dialog, which only hides it; the post keeps running and its
            // reply is still handled.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        System.out.print("Quotation response" + response);
        responseForQuotationItem(response);
    }

        @Override
        protected String doInBackground(Void... voids) {

            APPURLS appurls = new APPURLS();
            // The payload is read here on the worker thread; the main thread built it in full
            // before execute was called.
            JSONPOST jsonpost = new JSONPOST(appurls.getQuotationURL(), jsonMainobject.toString());
            response = jsonpost.postToServer();
            return null;
        }
    }

    /**
     * A reply counts as posted only when IsSuccess is true and Message contains "Quotation Enquiry
     * Posted". In that case the local cart is cleared and the order number is shown. An "Invalid
     * User" message, a null or unreadable reply or any other exception closes the progress dialog
     * and shows a toast.
     */
    private void responseForQuotationItem(String responseStr) {

        try {
            if (responseStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(responseStr);
                    Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                    if (isSuccess) {

                        String MSG = jsonObj.getString("Message");

                        if (MSG.contains("Invalid User")) {

                            if (pDialog.isShowing()) pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Invalid User", Toast.LENGTH_SHORT).show();

                        } else if (MSG.contains("Quotation Enquiry Posted")) {

                            // If OrderNum is missing, a JSONException is thrown before the cart is
                            // cleared, so that reply ends as "Data posting failed" and the cart is
                            // kept.
                            orderID = jsonObj.getString("OrderNum");

                            dbHelperPro.deleteQuotationItem();
                            if (pDialog.isShowing()) pDialog.dismiss();
                            showAlert(orderID);


                        }
                    } else {

                        if (pDialog.isShowing()) pDialog.dismiss();
                        // The value is discarded, but if Message is absent the call throws, and
                        // the catch below shows the same toast.
                        jsonObj.getString("Message");
                        Toast.makeText(getApplicationContext(), "Data posting failed", Toast.LENGTH_SHORT).show();

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    if (pDialog.isShowing()) pDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Data posting failed", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (pDialog.isShowing()) pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Data posting failed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            if (pDialog.isShowing()) pDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Data posting failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers to keep the payload for later. Submit Later stores jsonMainobject as a string through
     * DBHelperPro, clears the cart, opens QuotationActivity and finishes this screen. Cancel only
     * closes the dialog and leaves the form as it was, ready for another try. The dialog cannot be
     * dismissed without pressing a button.
     */
    private void ShowAlertForOffline() {

        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(QuotationInputActivity.this);
        String msgprocess = "Network Not Available.";
        alertDialogB.setTitle(msgprocess);
        String msg = "\n Your are in Offline Mode.\n Please connect to network.";
        alertDialogB.setMessage(msg);
        alertDialogB.setIcon(R.drawable.sync);
        alertDialogB.setCancelable(false);
        alertDialogB.setPositiveButton("Submit Later",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dbHelperPro.saveQuotationItemOffline(jsonMainobject.toString());
                        dbHelperPro.deleteQuotationItem();
                        Intent intent = new Intent(QuotationInputActivity.this.getApplicationContext(), QuotationActivity.class);
                        startActivity(intent);
                        QuotationInputActivity.this.finish();
                        dialog.cancel();
                    }
                });
        alertDialogB.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogB.create();
        alertDialog.show();

    }

    /**
     * Shows the order number from the reply. The dialog cannot be dismissed without OK, which
     * clears the cart rows again, opens QuotationActivity and finishes this activity.
     */
    public void showAlert(final String msg) {
        final String orderid = msg;
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(QuotationInputActivity.this);
        String msgprocess = "Success";
        alertDialogB.setTitle(msgprocess);

        String message = "Quotation data posted succesfully on server. Quotation Id is\n" + orderid;
        alertDialogB.setMessage(message);
        alertDialogB.setIcon(R.drawable.sync);
        alertDialogB.setCancelable(false);
        alertDialogB.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dbHelperPro.deleteQuotationItem();
                        Intent intent = new Intent(QuotationInputActivity.this.getApplicationContext(), QuotationActivity.class);
                        startActivity(intent);
                        QuotationInputActivity.this.finish();
                        dialog.cancel();
                    }
                });


        AlertDialog alertDialog = alertDialogB.create();
        alertDialog.show();
    }

    /**
     * Only REQUEST_LOCATION is handled. RESULT_OK shows a confirmation toast. RESULT_CANCELED
     * shows a toast and calls displayLocationSettingsRequest again. Any other result code, and any
     * other request code, does nothing.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.d("onActivityResult()", Integer.toString(resultCode));

        switch (requestCode) {
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        // All required changes were successfully made
                        Toast.makeText(QuotationInputActivity.this.getApplicationContext(), "Location Enabled.", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        // The user was asked to change settings, but chose not to
                        Toast.makeText(QuotationInputActivity.this.getApplicationContext(), "Please enable Location to proceed.", Toast.LENGTH_SHORT).show();
                        mListen.displayLocationSettingsRequest(getApplicationContext());
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
        }
    }


    /**
     * Creates the fragment for each page position. FragmentStatePagerAdapter can destroy a distant
     * page and call getItem for it again later, which builds a new fragment and records it in
     * mPageReferences. A position other than 0, 1 or 2 gets null.
     */
    public class PagerAdapterNew extends FragmentStatePagerAdapter {

        int mNumOfTabs;

        public PagerAdapterNew(FragmentManager fm, int NumOfTabs) {
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int position) {


            Fragment fragment = null;
            switch (position) {
                case 0:

                    // These are declared in case 0 but are in scope for the whole switch. Their
                    // initialisers run only for position 0, and cases 1 and 2 assign them before
                    // use, so removing these declarations breaks those cases.
                    TwoFragment tab2 = null;
                    ThreeFragment tab3 = null;
                    Bundle bundle = new Bundle();
                    // Page 0 receives the dealer name from the launching intent under the key
                    // "dealerName", or null if the extra was absent.
                    bundle.putString("dealerName",dealerName);

                    fragment = new OneFragment();
                    fragment. setArguments(bundle);
                    mPageReferences.put(position, fragment);
                    break;
                case 1:
                    tab2 = new TwoFragment();
                    mPageReferences.put(position, tab2);
                    return tab2;
                case 2:
                    tab3 = new ThreeFragment();
                    mPageReferences.put(position, tab3);
                    return tab3;


            }
            return fragment;
        }

        /**
         * Lets the parent remove the page first, then drops the stored reference so getFragment no
         * longer returns that fragment for this position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            super.destroyItem(container, position, object);
            mPageReferences.remove(position);
        }

        /**
         * Returns null for a position that has no stored fragment.
         */
        public Fragment getFragment(int key) {
            return mPageReferences.get(key);
        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }
    }


}
