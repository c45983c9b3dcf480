/*
 * Shows the stock of one material, passed in by the launching Intent, split by depot, RDC or
 * plant. onCreate binds the views, fills the header from the Intent extras, registers two radio
 * listeners and then loads the depot rows. setListviewItem asks DBHelperPro for the rows of the
 * chosen location type, shows them through InventoryListViewAdapterSingleSku and adds up each
 * row's stock into the footer total. The materialcode field links onCreate, the location listener
 * and the loader. The options menu opens other screens and, for most entries, finishes this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.InventoryListViewAdapterSingleSku;
import pelvabex.admin.quickrvisit.utils.ItemListSingleSKU;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class InventorySKUDisplayActivity extends AppCompatActivity {

    ListView listViewItemList  ;
    /**
     * Replaced with a new adapter on every successful load, so it always matches the rows
     * currently listed.
     */
    InventoryListViewAdapterSingleSku adaptersku_selected;

    /**
     * The group that switches back to the multi-SKU search screen; any change in it leaves this
     * screen.
     */
    RadioGroup radio_group_search_by_sku_page;
    RadioButton depot_sku_page, sku_sku_page;

    /**
     * The group that picks depot, RDC or plant; its checked id decides the method number passed to
     * setListviewItem.
     */
    RadioGroup radio_group_item_selected;
    RadioButton depot_selected,rdc,plant;

    LinearLayout depot_layout,rdc_layout,plant_layout,layout_depot_sku,layout_total_footer;
    TextView tv_stock_total;

    DBHelperPro dbHelperPro;

    TextView single_materialcode,single_packetsize,single_materialdesc;

    /**
     * Set from the "material_code" extra in onCreate and passed to every load; it stays null when
     * the Intent has no extras.
     */
    String materialcode ;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventory_single_sku_selected);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0){finish();return;}

        android.content.Intent intent_session = getIntent();

        // ACTION BAR
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Inventory");
        actionBar.setHomeButtonEnabled(true);

        listViewItemList  = (ListView) findViewById(R.id.listViewItemList);

        radio_group_search_by_sku_page  = (RadioGroup)findViewById(R.id.radio_group_search_by_sku_page);
        depot_sku_page = (RadioButton)findViewById(R.id.radio_btn_depot_sku_page);
        sku_sku_page =(RadioButton)findViewById(R.id.radio_btn_sku_sku_page);

        radio_group_item_selected = (RadioGroup)findViewById(R.id.radio_group_sku_selected);
        depot_selected = (RadioButton)findViewById(R.id.radio_btn_depot_sku_selected);
        rdc = (RadioButton)findViewById(R.id.radio_btn_rdc_selected);
        plant = (RadioButton)findViewById(R.id.radio_btn_plant_selected);

        tv_stock_total =(TextView)findViewById(R.id.tv_stock_total);

        depot_layout = (LinearLayout)findViewById(R.id.layout_depot);
        rdc_layout = (LinearLayout)findViewById(R.id.layout_rdc);
        plant_layout = (LinearLayout)findViewById(R.id.layout_plant);


        single_materialcode = (TextView)findViewById(R.id.single_materialcode);
        single_packetsize = (TextView)findViewById(R.id.single_packsize);
        single_materialdesc = (TextView)findViewById(R.id.single_materialdesc);

        layout_total_footer = (LinearLayout)findViewById(R.id.layout_total_footer);

        layout_depot_sku = (LinearLayout)findViewById(R.id.layout_depot_sku);


        dbHelperPro = new DBHelperPro();



        // Header fields come from the extras "material_code", "description" and "packetsize"; a
        // missing extra makes getStringExtra return null, and setText then shows an empty field.
        if(getIntent() != null) {
            Intent intent1 = getIntent();
            if(intent1.getExtras() != null){
                materialcode = intent1.getStringExtra("material_code");
               String materialdesc = intent1.getStringExtra("description");
                String packetsize = intent1.getStringExtra("packetsize");


                single_materialcode.setText(materialcode);
                single_packetsize.setText(packetsize);
                single_materialdesc.setText(materialdesc);

                // The depot SKU layout is shown only for a non-empty pack size: null or "" hides
                // it with GONE, so it takes no space.
                if(packetsize != null && !packetsize.equals("")) {
                    layout_depot_sku.setVisibility(View.VISIBLE);
                }else{
                    layout_depot_sku.setVisibility(View.GONE);
                }

            }else{
                // With no extras, only a toast is shown; materialcode stays null and the load
                // below still runs with it.
                Toast.makeText(getApplicationContext(), "Some Error Occurred!", Toast.LENGTH_SHORT).show();

            }
        }


        radio_group_item_selected.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every change first shows the depot layout and loads depot rows (method 1), then
                // reloads with method 2 or 3 if RDC or plant was checked. Picking RDC therefore
                // queries depot and RDC one after the other, and the last load decides the list
                // and total.
                depot_layout.setVisibility(View.VISIBLE);
                rdc_layout.setVisibility(View.GONE);
                plant_layout.setVisibility(View.GONE);
                setListviewItem(materialcode,1);

                if(checkedId == R.id.radio_btn_rdc_selected){
                    depot_layout.setVisibility(View.GONE);
                    rdc_layout.setVisibility(View.VISIBLE);
                    plant_layout.setVisibility(View.GONE);
                    setListviewItem(materialcode,2);
                }
                if(checkedId == R.id.radio_btn_plant_selected){
                    depot_layout.setVisibility(View.GONE);
                    rdc_layout.setVisibility(View.GONE);
                    plant_layout.setVisibility(View.VISIBLE);
                    setListviewItem(materialcode,3);
                }

            }
        });



        // Loads the depot rows once on open. This call does not go through the location listener,
        // so it runs whatever button the layout starts with checked.
        setListviewItem(materialcode,1);


        // Any change in this group starts InventoryActivity without finishing this activity, so
        // Back returns here.
        radio_group_search_by_sku_page.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                Intent intentnew2 = new Intent(getApplicationContext(), InventoryActivity.class);
                startActivity(intentnew2);

            }
        });



    }


    /**
     * Fills the list and the footer total for one location type: 1 is depot, 2 is RDC and 3 is
     * plant. Any other value changes nothing on screen. An empty result clears the adapter, sets
     * tv_stock_total to 0 and shows a toast.
     */
    private void setListviewItem(String materialcode, int method) {



        // The count is fetched for every method, but only the depot branch reads it.
        int count = dbHelperPro.getcount(materialcode);

        // IF WE SELECT DEPOT OPTION
        if(method == 1) {

            // With a count of 0 the depot branch does nothing: the list, adapter and total stay as
            // they were.
            if(count > 0) {

                ArrayList<ItemListSingleSKU> arrayList = new ArrayList<>();

                // The empty list made on the line above is replaced here by the list returned from
                // the helper.
                arrayList = dbHelperPro.getValuesSelectedSku(materialcode,1);

                if(arrayList.size() > 0) {


                    adaptersku_selected = new InventoryListViewAdapterSingleSku(this, arrayList);
                    listViewItemList.setAdapter(adaptersku_selected);


                    int lv_stock_sum = 0;



                    // This is to calculate total
                    for (int i = 0; i < listViewItemList.getCount(); i++) {
                        // Passing null as both convertView and parent makes the adapter build a
                        // fresh row for each position, only to read its stock text. The cost
                        // therefore grows with the number of rows.
                        View view = listViewItemList.getAdapter().getView(i, null, null);
                        TextView myView = (TextView) view.findViewById(R.id.tv_lv_stock);

                        // The row text must be a plain integer: Integer.parseInt throws
                        // NumberFormatException on text such as "" or "12.5". Rows showing "12",
                        // "30" and "8" give a total of 50. The sum is an int, so a very large
                        // total wraps around.
                        lv_stock_sum += Integer.parseInt(myView.getText().toString());

                    }

                    String str_sum = Integer.toString(lv_stock_sum);
                    tv_stock_total.setText(str_sum);

                }else{

                    // Setting a null adapter empties the list shown.
                    listViewItemList.setAdapter(null);
                    tv_stock_total.setText("0");
                    Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();

                }


            }


        }

        // IF WE SELECTED RDC OPTION
        if(method == 2){


            ArrayList<ItemListSingleSKU> arrayList = new ArrayList<>();

            // Unlike the depot branch, RDC rows are fetched without first checking getcount.
            arrayList = dbHelperPro.getValuesSelectedSku(materialcode,2);

            if(arrayList.size()> 0) {

                adaptersku_selected = new InventoryListViewAdapterSingleSku(this, arrayList);
                listViewItemList.setAdapter(adaptersku_selected);

                int size = arrayList.size();

                int lv_stock_sum = 0;

                // This is to calculate total
                for (int i = 0; i < listViewItemList.getCount(); i++) {
                    // Same total as in the depot branch: each row is built with no recycled view
                    // and its tv_lv_stock text is parsed and added.
                    View view = listViewItemList.getAdapter().getView(i, null, null);
                    TextView myView = (TextView) view.findViewById(R.id.tv_lv_stock);

                    lv_stock_sum += Integer.parseInt(myView.getText().toString());

                }

                String str_sum = Integer.toString(lv_stock_sum);
                tv_stock_total.setText(str_sum);

            }else{
                listViewItemList.setAdapter(null);
                tv_stock_total.setText("0");
                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

            }

        }

        // IF WE SELECTED PLANT OPTION
        if(method == 3){

            ArrayList<ItemListSingleSKU> arrayList = new ArrayList<>();

            // Plant rows are fetched without a count check, as in the RDC branch.
            arrayList = dbHelperPro.getValuesSelectedSku(materialcode,3);

            if(arrayList.size()> 0) {

                adaptersku_selected = new InventoryListViewAdapterSingleSku(this, arrayList);
                listViewItemList.setAdapter(adaptersku_selected);

                int lv_stock_sum = 0;

                // This is to calculate total
                for (int i = 0; i < listViewItemList.getCount(); i++) {
                    // Sums the plant rows the same way; any row whose stock text is not an integer
                    // stops the load with NumberFormatException.
                    View view = listViewItemList.getAdapter().getView(i, null, null);
                    TextView myView = (TextView) view.findViewById(R.id.tv_lv_stock);

                    lv_stock_sum += Integer.parseInt(myView.getText().toString());

                }

                String str_sum = Integer.toString(lv_stock_sum);
                tv_stock_total.setText(str_sum);

            }else{
                listViewItemList.setAdapter(null);
                tv_stock_total.setText("0");
                Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

            }
        }


    }


    /**
     * Builds the menu from R.menu.actionmenu and adds one more item, id 1, whose title is the
     * logged-in user's name. It is always shown in the action bar, using the view from
     * MenuDivision. Variables.user must already be set, since its getName() is called here.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);

        DBHelper dbhelper = new DBHelper();

        MenuDivision menuDivision = new MenuDivision(this, 2);

        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        boolean handled = true;
        // Navigation entries start their screen and call finish(), so this activity is not kept on
        // the back stack. Home instead goes through onBackPressed.
        int id = item.getItemId();

//------------------------------------------------------------------------------------------------------
//      Action Bar Back Button
//------------------------------------------------------------------------------------------------------
        if (id == android.R.id.home) {
          // Home acts like the system Back key: it finishes this activity and returns to whatever
          // started it.
          onBackPressed();
        }

//------------------------------------------------------------------------------------------------------
//									Dashboard
//------------------------------------------------------------------------------------------------------
        else if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
        }
//------------------------------------------------------------------------------------------------------
//									Outstanding
//------------------------------------------------------------------------------------------------------
        else if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(this, OutstandingActivity.class);
            startActivity(mainIntent);
            finish();
        }
//------------------------------------------------------------------------------------------------------
//									Place Order
//------------------------------------------------------------------------------------------------------
        else if (id == R.id.action_PlaceOrder) {
            // UrlList.spinnerDepo and spinnerArea are static, so they keep their values across
            // activities; both go back to 0 before the order list opens.
            UrlList.spinnerDepo=0;
            UrlList.spinnerArea=0;
            Intent mainIntent = new Intent(this, DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();
        }
//------------------------------------------------------------------------------------------------------
//										Sync
//------------------------------------------------------------------------------------------------------
        else if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(this, SyncActivity.class);
            startActivity(mainIntent);
            finish();
        }
//------------------------------------------------------------------------------------------------------
//										Logout
//------------------------------------------------------------------------------------------------------
        else if (id == R.id.action_logout) {
            // Only this activity is finished here; nothing in this method changes UrlList.session.
            Intent mainIntent = new Intent(this, LoginActivity.class);
            startActivity(mainIntent);
            finish();
        }
        else {
            // Reset PIN only shows a dialog; the item still falls through to the default handling
            if (id == R.id.action_resetpin) {
                // Only the dialog is shown and this activity stays open. The id matches none of
                // the branches below, so the last else passes the item to the superclass.
                final ResetPIN resetpin = new ResetPIN(this);
                resetpin.showResetAlertDialog();
            }

//------------------------------------------------------------------------------------------------------
//										Inventory
//------------------------------------------------------------------------------------------------------
            if (id == R.id.action_Inventory) {
                // Opens the multi-SKU inventory screen in place of this one, unlike the radio
                // group in onCreate, which keeps this screen open beneath it.
                Intent mainIntent = new Intent(this, InventoryActivity.class);
                startActivity(mainIntent);
                finish();
            }
//------------------------------------------------------------------------------------------------------
//										Collection
//------------------------------------------------------------------------------------------------------
            else if (id == R.id.action_Collection) {
                Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            }


//------------------------------------------------------------------------------------------------------
//										History
//------------------------------------------------------------------------------------------------------
            else if (id == R.id.action_History) {
                Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);
                startActivity(mainIntent);
                finish();
            }

//------------------------------------------------------------------------------------------------------
//										Dealer Visit
//------------------------------------------------------------------------------------------------------

            else if (id == R.id.action_Visit) {
                Intent mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
                startActivity(mainIntent);
                finish();
            }

//------------------------------------------------------------------------------------------------------
//										Sales Collection
//------------------------------------------------------------------------------------------------------

            else if (id == R.id.action_sailscollection) {
                Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            }
//------------------------------------------------------------------------------------------------------
//										Order Fulfillment
//------------------------------------------------------------------------------------------------------

            else if (id == R.id.action_orderfulfillment) {
                Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                finish();
            }

//------------------------------------------------------------------------------------------------------
//										Atendance
//------------------------------------------------------------------------------------------------------

            else if (id == R.id.action_attendance) {
                // The attendance screen replaces this one, like the other menu entries.
                Intent mainIntent = new Intent(this, AttendanceMenuScreen.class);
                startActivity(mainIntent);
                finish();
            }
            else {
                // Ids not matched above, including the user-name item with id 1, go to the
                // superclass, whose result becomes the return value.
                handled = super.onOptionsItemSelected(item);
            }
        }


        // Stays true for every id handled above.
        return handled;
    }


    /**
     * Calls only the superclass, which finishes this activity; the home menu item relies on this.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Calls only the superclass: the list is not reloaded when the activity comes back to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
