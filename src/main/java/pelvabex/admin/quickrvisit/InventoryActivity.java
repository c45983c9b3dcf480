/*
 * Shows stock rows from a local database in two modes, a depot-wise list and a SKU-wise list, each
 * filled by a paged query whose row limit grows in steps of 25 as the user scrolls to the bottom.
 * The depot spinner, the market sector spinner and the filter box each reset the shared paging
 * fields (Current, lastItem, limit, marketposition) and call setListviewItem or
 * setListviewItemSku. Both loaders first ask for a count, then rebuild their adapter over a fresh
 * list kept in a static UrlList field and scroll to the newest 25 rows. The radio group switches
 * which list is visible, and choosing SKU runs LoadSkuDetails to load the first SKU page. Opening
 * the screen also writes one transaction log entry, sent at once when a network is connected and
 * stored offline when it is not.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.InventoryListViewAdapter;
import pelvabex.admin.quickrvisit.utils.InventoryListViewAdapterSku;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Inventory screen, reached only while UrlList.session is non-zero; its options menu and back key
 * lead to other screens and finish this one.
 */
public class InventoryActivity extends ActionBarActivity {

    ProgressDialog dialog;
    ListView listViewItem;
    ListView list_view_sku_wise;
    ArrayList<String> array_market_sector;
    ArrayAdapter market_sector_Adapter;
    Spinner spinnerMarketSector1;
    ImageView imageViewSearch;
    ImageView imageViewClear;
    TableRow tablerowmarketSelect;
    EditText myFilterItemList;
    RelativeLayout tablerowmarketSearch;
    Spinner spinnerDep;
    ArrayAdapter depot_Adapter;
    ArrayList<String> array_depot;
    ArrayList<String> array_depot_name;
    RadioGroup radio_group_search_by;
    RadioButton radio_btn_depot;
    RadioButton radio_btn_sku;
    LinearLayout layout_after_sku_selected;
    ListView list_view_sku;
    RelativeLayout relativeLayout2;
    InventoryListViewAdapterSku adaptersku;
    DBHelper dbHelper;
    InventoryListViewAdapter adapter;
    TextView statussync;

    /**
     * Offset passed as start to both loaders; every path in this class sets it to 0, so each load
     * fetches from the first row.
     */
    int Current = 0;
    /**
     * Number of bottom-of-list hits since the last reset; the row limit is derived from it as
     * (lastItem + 1) * 25.
     */
    int lastItem = 0;
    /**
     * Row limit passed as end to both loaders; 25 after any reset, then 50, 75 and so on as the
     * user pages.
     */
    int limit = 25;
    /**
     * Index into array_market_sector used for both queries; 0 is the first entry, which the
     * spinner draws in grey as a hint.
     */
    int marketposition = 0;
    /**
     * Cleared when the filter text changes and set again by onScroll once the filter box is empty;
     * while false, scrolling to the bottom loads nothing more.
     */
    Boolean isSearch = true;
    Boolean isScroll = false;
    /**
     * Lower-cased filter text passed to every query; the loaders take it again from the box after
     * each load.
     */
    String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        // Keeps the soft keyboard hidden when the screen opens, even though the filter box can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }

        getIntent();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Inventory");
        actionBar.setHomeButtonEnabled(true);

        dbHelper = new DBHelper();
        // Looks up the depot using UrlList.spinnerDepoCode as it stands before the depot spinner
        // below overwrites it.
        UrlList.DEpotcodeforItemstock = dbHelper.getdepotcodeandname(UrlList.spinnerDepoCode);
        // Fresh empty lists make the first count in each loader differ from the list size unless
        // the count is also 0, so the first load always fills the list.
        UrlList.arraylistMaterial = new ArrayList<>();
        UrlList.arraylistMaterialSku = new ArrayList<>();

        spinnerMarketSector1 = (Spinner) findViewById(R.id.spinnerMarketSector1);
        array_market_sector = new ArrayList<String>();
        array_market_sector = dbHelper.getMarketSectors();

        market_sector_Adapter = new ArrayAdapter(this, R.layout.spinner_row,
                array_market_sector) {
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(R.id.tv);
                // Row 0 is the hint entry and is drawn grey; every other row is black.
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        spinnerMarketSector1.setAdapter(market_sector_Adapter);

        listViewItem = (ListView) findViewById(R.id.listViewItemList);
        imageViewSearch = (ImageView) findViewById(R.id.imageViewSearch);
        imageViewClear = (ImageView) findViewById(R.id.imageViewClear);
        tablerowmarketSelect = (TableRow) findViewById(R.id.tablerowmarketSelect);
        tablerowmarketSearch = (RelativeLayout) findViewById(R.id.tablerowmarketSearch);
        myFilterItemList = (EditText) findViewById(R.id.myFilterItemList);
        spinnerDep = (Spinner) findViewById(R.id.spinnerdepotInven);
        radio_group_search_by = (RadioGroup) findViewById(R.id.radio_group_search_by);
        radio_btn_depot = (RadioButton) findViewById(R.id.radio_btn_depot);
        radio_btn_sku = (RadioButton) findViewById(R.id.radio_btn_sku);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.realive_layout_2);
        list_view_sku = (ListView) findViewById(R.id.list_view_sku_wise);
        layout_after_sku_selected = (LinearLayout) findViewById(R.id.layout_sku_selected);
        statussync = (TextView) findViewById(R.id.statussync);

        // Status 1 means the sync is running and 2 that it was aborted; 0 and any other value
        // leave the label empty.
        int status = dbHelper.isSyncProcessForTable("InvStock");
        if (status == 0)
            statussync.setText("");
        else if(status == 1)
            statussync.setText("Inventory Sync is in Progress...");
        else if(status ==2)
            statussync.setText("Inventory Sync is Aborted...");
        else
            statussync.setText("");

        // Both search rows stay hidden until the search icon or SKU mode shows them.
        tablerowmarketSelect.setVisibility(View.GONE);

        tablerowmarketSearch.setVisibility(View.GONE);

        array_depot = new ArrayList<String>();
        array_depot_name = new ArrayList<String>();
        dbHelper = new DBHelper();

        // Two lists from the same query, names for display and codes for lookup; onItemSelected
        // reads array_depot at the spinner position, so both must hold the same entries in the
        // same order.
        array_depot_name = dbHelper.getListOfDecorativeDepotsFromInventory(false);
        array_depot = dbHelper.getListOfDecorativeDepotsFromInventory(true);

        depot_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_row,
                array_depot_name) {

            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(R.id.tv);
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }

                return view;
            }
        };
        spinnerDep.setAdapter(depot_Adapter);

        spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Position 0 is the hint entry, so it stores an empty code, and that empty code is
                // what goes into the queries.
                if (position != 0)
                    UrlList.spinnerDepoCode = array_depot.get(position);
                else
                    UrlList.spinnerDepoCode = "";

                // A new depot starts paging again at the first 25 rows of the current sector and
                // filter.
                marketposition = 0;
                Current = 0;
                limit = 25;
                lastItem = 0;
                setListviewItem(marketposition, Current, limit);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        imageViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Acts as a toggle: it shows both search rows, or hides them and resets the sector
                // to 0 and clears the box, and those two resets reload the lists through their own
                // listeners.
                if (tablerowmarketSelect.getVisibility() == View.GONE) {

                    tablerowmarketSelect.setVisibility(View.VISIBLE);
                    tablerowmarketSearch.setVisibility(View.VISIBLE);


                } else {

                    tablerowmarketSelect.setVisibility(View.GONE);
                    tablerowmarketSearch.setVisibility(View.GONE);

                    marketposition = 0;
                    spinnerMarketSector1.setSelection(0);
                    myFilterItemList.setText("");


                }
            }
        });

        spinnerMarketSector1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // A new sector reloads both lists from their first 25 rows, including the one that
                // is hidden.
                marketposition = position;
                Current = 0;
                limit = 25;
                lastItem = 0;
                setListviewItem(marketposition, Current, limit);
                setListviewItemSku(marketposition, Current, limit);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        imageViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myFilterItemList.setText("");
            }
        });

        myFilterItemList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs after every edit, including the setText("") calls made elsewhere in this
                // class, so clearing the box also reloads.
                searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());
                // Turns off scroll paging for filtered results until the box is empty again.
                isSearch = false;
                Current = 0;
                limit = 25;
                lastItem = 0;
                // The depot list reloads only while it is shown; the SKU list reloads on every
                // change.
                if (listViewItem.getVisibility() == View.VISIBLE)
                    setListviewItem(marketposition, Current, limit);
                setListviewItemSku(marketposition, Current, limit);


            }
        });


        Current = 0;
        lastItem = 0;


        listViewItem.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembers whether the previous callback already had the last row visible, so reached
            // is true only on arriving at the bottom. For example, with 25 rows, 20 first visible
            // and 5 visible, lastIteme is 25; the first such callback loads more, and repeats
            // while resting there do not.
            private boolean atEnd = false;
            private int mLastFirstVisibleItem;
            private boolean mIsScrollingUp;

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int lastIteme = firstVisibleItem + visibleItemCount;
                boolean reached = lastIteme == totalItemCount && !atEnd;
                atEnd = lastIteme == totalItemCount;

                // An empty filter box turns paging back on, so clearing the filter and then
                // scrolling loads more rows.
                if (myFilterItemList.getText().length() == 0) {
                    isSearch = true;
                }

                if (isSearch)
                    if (UrlList.arraylistMaterial.size() != 0)
                        if (reached) {
                            System.out.println("Change on  " + firstVisibleItem + "+" + visibleItemCount + "=" + lastIteme + "=matches=" + totalItemCount);

                            // Each time the last row becomes visible, the list is reloaded from
                            // offset 0 with a limit grown by 25. For example, the first bottom
                            // hit gives lastItem 1 and limit 50, and the second gives 75. The whole
                            // prefix is fetched again rather than appended, so Current stays 0.
                            lastItem = lastItem + 1;
                            Current = 0;
                            limit = (lastItem + 1) * 25;
                            setListviewItem(marketposition, Current, limit);
                        }


            }
        });

        // Same bottom-of-list paging for the SKU list; it shares lastItem and limit with the depot
        // list, so hits in either list grow the same limit.
        list_view_sku.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean atEnd = false;
            private int mLastFirstVisibleItem;
            private boolean mIsScrollingUp;

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int lastIteme = firstVisibleItem + visibleItemCount;
                boolean reached = lastIteme == totalItemCount && !atEnd;
                atEnd = lastIteme == totalItemCount;

                if (myFilterItemList.getText().length() == 0) {
                    isSearch = true;
                }

                if (isSearch)
                    if (UrlList.arraylistMaterialSku.size() != 0)
                        if (reached) {
                            System.out.println("Change on  " + firstVisibleItem + "+" + visibleItemCount + "=" + lastIteme + "=matches=" + totalItemCount);

                            lastItem = lastItem + 1;
                            Current = 0;
                            limit = (lastItem + 1) * 25;
                            setListviewItemSku(marketposition, Current, limit);
                        }


            }
        });
        list_view_sku.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The extras come from the tapped row's text views, so they carry whatever text
                // the SKU adapter put in those views.
                String code = ((TextView) view.findViewById(R.id.materialcode)).getText().toString();
                String description = ((TextView) view.findViewById(R.id.materialdesc)).getText().toString();
                String packetsize = ((TextView) view.findViewById(R.id.packsize)).getText().toString();

                Intent intentnew = new Intent(getApplicationContext(), InventorySKUDisplayActivity.class);
                intentnew.putExtra("material_code", code);
                intentnew.putExtra("description", description);
                intentnew.putExtra("packetsize", packetsize);

                // With FLAG_ACTIVITY_CLEAR_TOP, an instance of the SKU display screen already in
                // the task is brought forward and the activities above it are closed.
                intentnew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                InventoryActivity.this.startActivity(intentnew);
            }
        });

        radio_group_search_by.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Depot mode shows the depot list and its depot row, and hides the SKU views and
                // both search rows.
                if (checkedId == R.id.radio_btn_depot) {
                    layout_after_sku_selected.setVisibility(View.GONE);
                    listViewItem.setVisibility(View.VISIBLE);
                    list_view_sku.setVisibility(View.INVISIBLE);
                    relativeLayout2.setVisibility(View.VISIBLE);
                    tablerowmarketSelect.setVisibility(View.GONE);
                    tablerowmarketSearch.setVisibility(View.GONE);
                }
                // In SKU mode the search rows are first hidden and then, by the visibility check,
                // shown, so they end up visible with the sector spinner.
                if (checkedId == R.id.radio_btn_sku) {
                    list_view_sku.setVisibility(View.VISIBLE);
                    listViewItem.setVisibility(View.INVISIBLE);
                    relativeLayout2.setVisibility(View.GONE);
                    spinnerMarketSector1.setAdapter(market_sector_Adapter);

                    tablerowmarketSelect.setVisibility(View.GONE);

                    tablerowmarketSearch.setVisibility(View.GONE);

                    if (tablerowmarketSelect.getVisibility() == View.GONE) {

                        tablerowmarketSelect.setVisibility(View.VISIBLE);
                        tablerowmarketSearch.setVisibility(View.VISIBLE);


                    } else {

                        tablerowmarketSelect.setVisibility(View.GONE);

                        tablerowmarketSelect.setVisibility(View.GONE);

                        tablerowmarketSearch.setVisibility(View.GONE);

                        marketposition = 0;
                        spinnerMarketSector1.setSelection(0);
                        myFilterItemList.setText("");


                    }
                    // Clearing the box fires afterTextChanged, which reloads the SKU list once
                    // before LoadSkuDetails reloads it again from the first page.
                    myFilterItemList.setText("");
                    skuRadioButtonClicked();


                }
            }
        });

        // Runs on every successful onCreate, so each opening of this screen adds one log entry.
        sendTransactionLog();

    }


    /**
     * Called when SKU mode is chosen; the paging reset and the first SKU load happen in
     * LoadSkuDetails.
     */
    public void skuRadioButtonClicked() {

        new LoadSkuDetails().execute();

    }


    /**
     * Builds one log entry from the module name, the value returned by GetIMEINumber and the
     * current time. It sends the entry through SendTransactionLogAsyncTask when isOnline is true,
     * and otherwise stores it through DBHelperPro.addOfflineTransactionLog, which takes its
     * arguments in a different order.
     */
    public void sendTransactionLog() {

        String module = "Inventory";
        GetIMEINumber getIMEINumber = new GetIMEINumber(this);
        String ImeiNo = getIMEINumber.getIMEIno();
        DBHelperPro dbHelperPro = new DBHelperPro();

        if (isOnline()) {
            new SendTransactionLogAsyncTask(module, ImeiNo, getTimeNowFormated()).execute();
        } else {

            dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());

        }


    }

    /**
     * Returns the current time with a 24-hour date-and-time pattern, using the device's default
     * time zone; a new formatter is built on each call.
     */
    private String getTimeNowFormated() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Same as getTimeNowFormated but with the time of day only.
     */
    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * True only when there is an active network and it reports connected; with no active network
     * getActiveNetworkInfo returns null and the result is false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);


        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * pos selects the market sector, and start and end are passed as offset and limit to both
     * database calls. The count decides what happens: 0 empties the list and shows a toast; a
     * count that differs from the loaded list size reloads the whole range; an equal count means
     * nothing new and shows an end-of-list toast. For example, if the list holds 50 rows and the
     * count for limit 75 is 60, the list is rebuilt with 60 rows; the next bottom hit that also
     * counts 60 only shows the toast.
     */
    private void setListviewItem(int pos, int start, int end) {
        int totalitems = dbHelper.getTotalitemsInventoryTableValues(array_market_sector.get(pos), searchText, UrlList.spinnerDepoCode, start, end);
        if (totalitems == 0) {
            System.out.println(">>empty db  : " + totalitems);
            Toast.makeText(getApplicationContext(), " No data found "
                    + totalitems, Toast.LENGTH_LONG).show();
            // The adapter is detached before the shared list is replaced, so the view never draws
            // from a list that is being swapped.
            listViewItem.setAdapter(null);
            UrlList.arraylistMaterial = new ArrayList<>();
            adapter = new InventoryListViewAdapter(this, this, UrlList.arraylistMaterial);

            adapter.notifyDataSetChanged();
            listViewItem.setAdapter(adapter);
            listViewItem.setSelection(0);
            listViewItem.invalidate();
            adapter.notifyDataSetChanged();
            // searchText is taken again from the filter box, so the next paging call keeps the
            // filter that is shown.
            searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());
        } else {
            if (totalitems != UrlList.arraylistMaterial.size()) {
                System.out.println(">>Size array : " + UrlList.arraylistMaterial.size());

                listViewItem.setAdapter(null);
                UrlList.arraylistMaterial = new ArrayList<>();

                UrlList.arraylistMaterial = dbHelper.getInventoryTableValues(array_market_sector.get(pos), searchText, UrlList.spinnerDepoCode, start, end);


                adapter = new InventoryListViewAdapter(this, this, UrlList.arraylistMaterial);

                adapter.notifyDataSetChanged();
                listViewItem.setAdapter(adapter);
                // Scrolls to the first of the last 25 rows, which are the rows this load added;
                // for example 75 rows gives position 50, and any list of 25 rows or fewer gives 0.
                int showposition = UrlList.arraylistMaterial.size() - 25;
                if (showposition <= 0)
                    showposition = 0;

                System.out.println("showposition : " + showposition);

                listViewItem.setSelection(showposition);
                listViewItem.invalidate();
                adapter.notifyDataSetChanged();
                // searchText is taken again from the filter box after every load, so a later
                // scroll reload queries with the filter that is shown.
                searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());

            } else {
                System.out.println(">>totalitems db  : " + totalitems);
                Toast.makeText(getApplicationContext(), " This is end of List. Showing "
                        + totalitems, Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Same three-way count check as setListviewItem, but for the SKU list through a new
     * DBHelperPro on each call and UrlList.arraylistMaterialSku.
     */
    private void setListviewItemSku(int pos, int start, int end) {
        DBHelperPro dbHelperPro = new DBHelperPro();
        int totalitems = dbHelperPro.getTotalitemsInventoryTableValuesSku(array_market_sector.get(pos), searchText, UrlList.spinnerDepoCode, start, end);
        if (totalitems == 0) {
            System.out.println("No data found in Sku");
            System.out.println(">>empty db in sku  : " + totalitems);
            Toast.makeText(getApplicationContext(), " No data found "
                    + totalitems, Toast.LENGTH_LONG).show();
            list_view_sku.setAdapter(null);
            UrlList.arraylistMaterialSku = new ArrayList<>();
            adaptersku = new InventoryListViewAdapterSku(this, this, UrlList.arraylistMaterialSku);

            adaptersku.notifyDataSetChanged();
            list_view_sku.setAdapter(adaptersku);
            list_view_sku.setSelection(0);
            list_view_sku.invalidate();
            adaptersku.notifyDataSetChanged();
            searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());
        } else {
            if (totalitems != UrlList.arraylistMaterialSku.size()) {
                System.out.println("Data found in SKU:" + totalitems);
                System.out.println("Data found in Sku");
                System.out.println(">>Size array in sku : " + UrlList.arraylistMaterialSku.size());

                list_view_sku.setAdapter(null);
                UrlList.arraylistMaterialSku = new ArrayList<>();

                UrlList.arraylistMaterialSku = dbHelperPro.getInventoryTableValuesSku(array_market_sector.get(pos), searchText, UrlList.spinnerDepoCode, start, end);


                adaptersku = new InventoryListViewAdapterSku(this, this, UrlList.arraylistMaterialSku);

                adaptersku.notifyDataSetChanged();
                list_view_sku.setAdapter(adaptersku);
                // Same positioning rule: the view opens on the newest 25 rows, or at row 0 for
                // short lists.
                int showposition = UrlList.arraylistMaterialSku.size() - 25;
                if (showposition <= 0)
                    showposition = 0;

                list_view_sku.setSelection(showposition);
                list_view_sku.invalidate();
                adaptersku.notifyDataSetChanged();
                searchText = myFilterItemList.getText().toString().toLowerCase(Locale.getDefault());

            } else {
                System.out.println(">>totalitems db  : " + totalitems);
                Toast.makeText(getApplicationContext(), " This is end of List. Showing "
                        + totalitems, Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Inflates the action menu and adds item id 1, always shown, titled with the user's name and
     * using the view from MenuDivision; Variables.user must be set before the menu is built.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        new DBHelper();
        MenuDivision menuDivision = new MenuDivision(this, 2);
        menu.add(0, 1, 0, Variables.user.getName())
                .setActionView(menuDivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);


        return true;
    }

    /**
     * Each matched item opens its screen and finishes this one; ids that match nothing fall
     * through to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bReturn = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Intent mainIntent = new Intent(this, DashBoardActivity.class);
            this.startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(this, DashBoardActivity.class);
            this.startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Outstanding) {

            Intent mainIntent = new Intent(this, OutstandingActivity.class);
            this.startActivity(mainIntent);
            finish();

        } else if (id == R.id.action_PlaceOrder) {
            // Placing an order resets the shared depot and area positions to 0 before the dealer
            // list opens.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(this, DealerListOrderActivity.class);
            this.startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(this, SyncActivity.class);
            this.startActivity(mainIntent);
            finish();
        } else if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(this, LoginActivity.class);
            this.startActivity(mainIntent);
            finish();
        } else {
            // Reset PIN shows its dialog and then still falls through to the default handling
            if (id == R.id.action_resetpin) {
                ResetPIN resetpin = new ResetPIN(this);
                resetpin.showResetAlertDialog();
            }

            if (id == R.id.action_Inventory) {
                // Choosing Inventory here opens a new copy of this screen and finishes the current
                // one, so all paging and filter state starts over.
                Intent mainIntent = new Intent(this, InventoryActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Collection) {
                Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_History) {
                Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_Visit) {
                Intent mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_sailscollection) {
                Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_orderfulfillment) {
                Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
                this.startActivity(mainIntent);
                finish();
            } else if (id == R.id.action_attendance) {
                Intent mainIntent = new Intent(this, AttendanceMenuScreen.class);
                this.startActivity(mainIntent);
                finish();
            } else {

                bReturn = super.onOptionsItemSelected(item);
            }
        }


        return bReturn;
    }

    /**
     * The superclass handles back first, which finishes this activity, and the dashboard is then
     * started.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent mainIntent = new Intent(this, DashBoardActivity.class);
        this.startActivity(mainIntent);
        finish();

    }

    /**
     * The paging reset runs on a worker thread and the SKU load runs in onPostExecute on the main
     * thread, so the database query itself is not done in the background.
     */
    public class LoadSkuDetails extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            list_view_sku.setVisibility(View.VISIBLE);
            listViewItem.setVisibility(View.INVISIBLE);
            spinnerMarketSector1.setAdapter(market_sector_Adapter);

            tablerowmarketSelect.setVisibility(View.GONE);

            tablerowmarketSearch.setVisibility(View.GONE);

            // The search rows are hidden just before this check, so they always end up visible
            // here.
            if (tablerowmarketSelect.getVisibility() == View.GONE) {

                tablerowmarketSelect.setVisibility(View.VISIBLE);
                tablerowmarketSearch.setVisibility(View.VISIBLE);


            } else {

                tablerowmarketSelect.setVisibility(View.GONE);
                tablerowmarketSearch.setVisibility(View.GONE);

                marketposition = 0;
                spinnerMarketSector1.setSelection(0);
            }
            relativeLayout2.setVisibility(View.GONE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // These fields are written on the worker thread; AsyncTask makes the writes visible to
            // onPostExecute, which passes them to setListviewItemSku.
            marketposition = 0;

            Current = 0;
            limit = 25;
            lastItem = 0;

            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            setListviewItemSku(marketposition, Current, limit);
        }

    }


}
