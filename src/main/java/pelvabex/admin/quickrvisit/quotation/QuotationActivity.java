/*
 * Starts the quotation flow, where the user either starts a quotation for a new customer or picks
 * an existing dealer from a list filtered by depot, territory and search text. Both choices clear
 * stored quotation items through DBHelperPro and then open QuotationInputActivity, passing the
 * dealer name only for an existing dealer. Choosing a depot refills the territory spinner.
 * Territory or search-text changes query DBHelper with depotSelected, areaSelected and limit and
 * replace the RecyclerView adapter. The chosen depot code is also written to
 * UrlList.spinnerDepoCode, and the screen closes whenever UrlList.session is 0.
 */
package pelvabex.admin.quickrvisit.quotation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.CmsActivity;
import pelvabex.admin.quickrvisit.DashBoardActivity;
import pelvabex.admin.quickrvisit.DealerListActivity;
import pelvabex.admin.quickrvisit.DealerListCollectionActivity;
import pelvabex.admin.quickrvisit.DealerListDealerVisitInduActivity;
import pelvabex.admin.quickrvisit.DealerListHistoryActivity;
import pelvabex.admin.quickrvisit.DealerListOrderActivity;
import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.LoginActivity;
import pelvabex.admin.quickrvisit.OrderFulfillmentTableActivity;
import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.ResetPIN;
import pelvabex.admin.quickrvisit.SalesVsCollectionActivity;
import pelvabex.admin.quickrvisit.SyncActivity;
import pelvabex.admin.quickrvisit.quotation.adapter.DealerAdapter;
import pelvabex.admin.quickrvisit.quotation.adapter.RecyclerTouchListener;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;
import java.util.Locale;

public class QuotationActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    EditText editsearch;
    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    Button btnNewCustomer, btnExistingCustomer;
    LinearLayout layoutCustomerType, layoutDealerSearch;
    ArrayList<String> array_depot, array_area;
    Spinner spinnerTerrot, spinnerDep;
    ArrayAdapter depot_Adapter, area_Adapter;
    TextView textViewError, textViewNetwork;
    private ProgressDialog pDialog;
    DealerAdapter adapter;
    ListView listView;
    ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
    @NonNull
    Boolean isSearch = true, isScroll = true;
    /**
     * limit caps the dealer query; each spinner change sets it back to 25 and resets lastItem to
     * 0.
     */
    int Current = 0, limit = 25, lastItem = 0;
    /**
     * Filter values for the dealer query; a placeholder choice is stored as an empty string.
     */
    String depotSelected = "", areaSelected = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(" Quotation");
            actionBar.setHomeButtonEnabled(true);
        }
        setContentView(R.layout.activity_quotation_activity_main);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        layoutDealerSearch = (LinearLayout) findViewById(R.id.layout_dealer_search_quotation);
        layoutCustomerType = (LinearLayout) findViewById(R.id.layout_customer_type);
        btnExistingCustomer = (Button) findViewById(R.id.btn_existing_customer);
        btnNewCustomer = (Button) findViewById(R.id.btn_new_customer);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        dbHelperPro = new DBHelperPro();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Clicks index into arraylist, which newArraylistbasedSearch replaces together with the
        // adapter, so a position matches the rows currently shown.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DealerList dealerList = arraylist.get(position);
                // Clears quotation items left from earlier before the input screen opens. The
                // new-customer path below does the same but starts the screen without a dealerName
                // extra.
                dbHelperPro.deleteQuotationItem();
                Intent intent = new Intent(getApplicationContext(), QuotationInputActivity.class);
                intent.putExtra("dealerName",dealerList.getName());
                startActivity(intent);
            }
            @Override
            public void onLongItemClick(View view, int position) { }
        }));


        btnNewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbHelperPro.deleteQuotationItem();
                Intent intent = new Intent(getApplicationContext(), QuotationInputActivity.class);
                startActivity(intent);
            }
        });
        btnExistingCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the customer-type choice for the dealer search; onBackPressed reads this
                // visibility to decide where back leads.
                layoutCustomerType.setVisibility(View.GONE);
                layoutDealerSearch.setVisibility(View.VISIBLE);
            }
        });
        spinnerTerrot = (Spinner) findViewById(R.id.spinner2);
        spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
        dbHelper = new DBHelper();
        array_depot = new ArrayList<String>();
        // For divisions whose code contains "I", the choice comes from zones instead of depots;
        // ressetAreaSpinner makes the same test when filling territories.
        if (UrlList.choosenDivision.contains("I")) {
            array_depot = new ArrayList<String>();
            array_depot = dbHelper.getzonelistTableValues();
            depot_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_depot);
            spinnerDep.setAdapter(depot_Adapter);
            // An empty zone list triggers a local database reset. The sync message appears only if
            // textViewError refers to a view.
            if (array_depot.size() == 0) {
                dbHelper.resetLocalDBtoFixZoneRegionIssues();
                if (textViewError != null) {
                    textViewError.setVisibility(View.VISIBLE);
                    textViewError.setText("Please Sync Depot Master.");
                }
            }
        } else {
            array_depot = new ArrayList<String>();
            array_depot = dbHelper.getdepotTableValues();
            depot_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_depot);
            spinnerDep.setAdapter(depot_Adapter);
        }
        array_area = new ArrayList<String>();
        // Territories load only when at least one depot exists; otherwise the territory spinner
        // gets an empty adapter.
        if (array_depot.size() != 0) {
            array_area = dbHelper.getareaTableValues();
        }
        area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_area);
        spinnerTerrot.setAdapter(area_Adapter);
        editsearch = (EditText) findViewById(R.id.myFilter);

        editsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit queries again at once with the current depot, territory and limit.
                isSearch = false;
                newArraylistbasedSearch();
            }
        });
        spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                recyclerView.setVisibility(View.VISIBLE);
                // The position maps straight into array_area, which must be the list behind the
                // current adapter; ressetAreaSpinner replaces both together.
                areaSelected = array_area.get(position);
                limit = 25;
                lastItem = 0;
                // The placeholder becomes an empty territory, the same value used before any
                // territory is chosen.
                if (areaSelected.contains("Select Territory.")) {
                    areaSelected = "";
                }
                newArraylistbasedSearch();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                limit = 25;
                lastItem = 0;
                depotSelected = array_depot.get(position);
                // The placeholder becomes an empty depot code, and that empty value is also what
                // reaches UrlList.spinnerDepoCode.
                if (depotSelected.contains("Select Depot.")) {
                    depotSelected = "";
                }
                // Only the part before the first dash is kept as the code, so "D12-North" becomes
                // "D12"; entries without a dash stay whole.
                if (depotSelected.contains("-")) {
                    String beforedepotSelected = depotSelected.split("\\-")[0];
                    System.out.println("@ before - is  : " + beforedepotSelected);
                    depotSelected = beforedepotSelected;
                }
                // Static depot code that TwoFragment's item query reads.
                UrlList.spinnerDepoCode = depotSelected;
                // The territory list depends on the depot, so it is rebuilt after every depot
                // change.
                ressetAreaSpinner(depotSelected);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
        // Clears quotation items each time the screen is created, in addition to the clears before
        // each quotation starts.
        dbHelperPro.deleteQuotationItem();
    }
    /**
     * Refills territories for a depot or zone code. It chooses the zone or depot query by the same
     * division test as onCreate and installs a new adapter.
     */
    private void ressetAreaSpinner(String depotcode) {
        array_area = new ArrayList<String>();
        if (UrlList.choosenDivision.contains("I")) {
            array_area = dbHelper.getareaTableValuesbaedOnZone(depotcode);
        } else {
            array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
        }
        area_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_area);
        area_Adapter.notifyDataSetChanged();
        spinnerTerrot.setAdapter(area_Adapter);
        spinnerTerrot.invalidate();
    }
    /**
     * Queries dealers from offset 0 up to limit using the lower-cased search text and the current
     * depot and territory. It then replaces arraylist and the RecyclerView adapter.
     */
    private void newArraylistbasedSearch() {
        String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
        arraylist = dbHelper.getDealerListTable(text, depotSelected, areaSelected, 0, limit);
        adapter = new DealerAdapter(arraylist);
        recyclerView.setAdapter(adapter);
    }
    // CREATE OPTION MENU
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        // MenuDivision supplies the action view for the user-name item, which is added with id 1
        // and always shown in the action bar.
        MenuDivision menuDivision = new MenuDivision(this, 22);
        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    // HANDEL OPTION NEVIGATIONS
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Each navigation branch starts its target screen and finishes this one, so this screen
        // does not stay on the back stack.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(this, DealerListActivity.class);
            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_PlaceOrder) {
            Intent mainIntent = new Intent(this, DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(this, SyncActivity.class);
            startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(this, LoginActivity.class);
            startActivity(mainIntent);
            finish();
        } else {
            // After the reset dialog is shown, the id matches none of the following branches, so
            // this path ends by returning the superclass result.
            if (id == R.id.action_resetpin) {
                ResetPIN resetpin = new ResetPIN(this);
                resetpin.showResetAlertDialog();
            }
            if (id == R.id.action_Inventory) {
                Intent mainIntent = new Intent(this, InventoryActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Collection) {
                Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_History) {
                Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Visit) {
                Intent mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_sailscollection) {
                Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_orderfulfillment) {
                Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_help) {
                Intent mainIntent = new Intent(this, CmsActivity.class);
                startActivity(mainIntent);
                finish();
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the customer-type choice is showing, back goes to the dashboard. From the dealer
        // search it relaunches this activity, replacing the current instance and its search state.
        if (layoutCustomerType.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(this, DashBoardActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, QuotationActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume....@DAsh board");
        // The session is checked again on every resume, not only in onCreate.
        if (UrlList.session == 0) {
            finish();
        }
    }
}
