/*
 * Shows the outstanding-invoice drill-down for the zone, region, depot, area and ageing bucket
 * held in the static UrlList fields, one level at a time. onCreate fills the header from those
 * fields, loads the rows for the chosen division and labels the list columns from the level
 * carried by the first row. The home button walks one level back up: it clears the deeper UrlList
 * selections, reloads the rows for the parent level and refreshes the header. Back and the other
 * menu entries leave for other activities, finishing this one. The header, the row loading and
 * onOptionsItemSelected all read and write the same UrlList fields, so each step sees the
 * selections the one before it changed.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.InvoiceList;
import pelvabex.admin.quickrvisit.utils.InvoiceListViewAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class InvoiceActivity extends ActionBarActivity {

    /**
     * Header labels for the current selection; the 1-suffixed copies repeat zone and area, and
     * txtHeadNameSelected/txtHeadAmount caption the list columns.
     */
    TextView txtzone, txtzone1, txtregion, txtdepot, txtarea, txtarea1, txtbucket, txtdivisionsel,txtHeadNameSelected,
            txtHeadAmount;
    RelativeLayout layoutExpand;
    TableLayout decoHeader;
    TextView tv_expand;
    ListView listView;
    InvoiceListViewAdapter adapter;
    DBHelper dbHelper = new DBHelper();
    /**
     * Rows for the level on screen; every path reads the drill-down level from the first row's
     * getSelectedin(), so the level is only known while this list is non-empty.
     */
    ArrayList<InvoiceList> arraylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_new);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        actionBar.setTitle(" " + "Invoice Details");
        actionBar.setHomeButtonEnabled(true);

        txtzone = (TextView) findViewById(R.id.txtzone);
        txtzone1 = (TextView) findViewById(R.id.txtzone1);
        txtregion = (TextView) findViewById(R.id.txtregion);
        txtdepot = (TextView) findViewById(R.id.txtdepot);
        txtarea = (TextView) findViewById(R.id.txtarea);
        txtarea1 = (TextView) findViewById(R.id.txtarea1);
        txtbucket = (TextView) findViewById(R.id.txtbucket);
        txtdivisionsel = (TextView) findViewById(R.id.txtdivisionsel);

        txtHeadNameSelected = (TextView) findViewById(R.id.txtHeadNameSelected);
        txtHeadAmount = (TextView) findViewById(R.id.txtHeadAmount);

        layoutExpand = (RelativeLayout) findViewById(R.id.layoutExpand);
        tv_expand = (TextView) findViewById(R.id.tv_expand);
        decoHeader = (TableLayout) findViewById(R.id.headerDeco);

        // Must run after layoutExpand and decoHeader are looked up, because setDetails changes
        // their visibility and would throw on null views.
        setDetails();

        listView = (ListView) findViewById(R.id.listViewInvoice);

        arraylist = new ArrayList<>();

        // Division code sent to the query: "I" when the chosen division contains "I", otherwise
        // "D".
        String getDivision = "D";

        if(UrlList.choosenDivision.contains("I")){
            getDivision = "I";
        }

        // The result replaces the empty list made just above.
        arraylist = dbHelper.geInvoicePayValuesNew(UrlList.zoneSelectedOutstand,UrlList.regionSelectedOutstand,
                UrlList.depotSelectedOutstand,UrlList.areaSelectedOutstand,
                UrlList.bucketcode,getDivision);//Initial all the Total Invoices Data

        adapter = new InvoiceListViewAdapter(this,arraylist,InvoiceActivity.this);

        adapter.notifyDataSetChanged();

        listView.setAdapter(adapter);
        listView.invalidate();

        // An empty result passes 5, which matches no branch in setHeadText and so blanks both
        // column captions.
        if(arraylist.size() !=0) {
            setHeadText(arraylist.get(0).getSelectedin());
        }else{
            setHeadText(5);
        }

        // The expand bar toggles only the Deco header table and keeps its caption in step; for
        // Indu, setDetails hides the bar, so this is never reached.
        layoutExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (decoHeader.getVisibility() == View.GONE) {
                    decoHeader.setVisibility(View.VISIBLE);
                    tv_expand.setText("Click to Collapse");
                } else {
                    decoHeader.setVisibility(View.GONE);
                    tv_expand.setText("Click to Expand");
                }

            }
        });


    }

    /**
     * Maps a level (0 zone, 1 region, 2 depot, 3 area, 4 dealer) to the name and amount captions;
     * the first three levels show amounts in lakhs. Any other value leaves both captions empty.
     */
    private void setHeadText(int pos) {
        String textToDispaly ="";
        String textAmount="";
        if(pos == 0){
            textToDispaly = "Zone";
            textAmount = "Amount in Lakhs";
        }else if(pos == 1){
            textToDispaly = "Region";
            textAmount = "Amount in Lakhs";
        }else if(pos == 2){
            textToDispaly = "Depot";
            textAmount = "Amount in Lakhs";
        }else if(pos == 3){
            textToDispaly = "Area";
            textAmount = "Amount";
        }else if(pos == 4){
            textToDispaly = "Dealer";
            textAmount = "Amount";
        }

        txtHeadNameSelected.setText(textToDispaly);
        txtHeadAmount.setText(textAmount);
    }

    /**
     * Rebuilds the header from the current UrlList selections and is called again after every
     * change to them. Each selection must be non-null, because its length is read below.
     */
    private void setDetails() {
        txtzone.setText(UrlList.zoneSelectedOutstand);
        txtzone1.setText(UrlList.zoneSelectedOutstand);
        txtregion.setText(UrlList.regionSelectedOutstand);
        txtdepot.setText(dbHelper.getdepotcodeandname(UrlList.depotSelectedOutstand));
        txtarea.setText(UrlList.areaSelectedOutstand);
        txtarea1.setText(UrlList.areaSelectedOutstand);
        // Total for the bucket, taken over the full choosenDivision string rather than the
        // single-letter code used for the row queries.
        txtbucket.setText(UrlList.bucketdays + " : " +
                dbHelper.getTotalForselectedOutDays(UrlList.zoneSelectedOutstand,
                UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand,
                UrlList.areaSelectedOutstand, UrlList.bucketcode,UrlList.choosenDivision));

        TableLayout induHeader = (TableLayout)findViewById(R.id.headerIndu);
        // A division containing "D" shows the collapsible Deco header; any other division shows
        // the Indu header and hides the expand bar.
        if (UrlList.choosenDivision.contains("D")) {

            txtdivisionsel.setText("Deco" + ".");
            layoutExpand.setVisibility(View.VISIBLE);
            decoHeader.setVisibility(View.VISIBLE);
            induHeader.setVisibility(View.GONE);
        } else {
            txtdivisionsel.setText("Indu" + ".");
            layoutExpand.setVisibility(View.GONE);
            layoutExpand.setVisibility(View.GONE);
            decoHeader.setVisibility(View.GONE);
            induHeader.setVisibility(View.VISIBLE);
        }

        // The four checks run independently, so an empty upper level overrides lower values that
        // are still set: with zone "" and area "A1", the area labels still read "Select Area".
        if (UrlList.zoneSelectedOutstand.length() == 0) {
            txtzone.setText("Select Zone");
            txtzone1.setText("Select Zone");
            txtregion.setText("Select Region");
            txtdepot.setText("Select Depot");
            txtarea.setText("Select Area");
            txtarea1.setText("Select Area");

        }


        if (UrlList.regionSelectedOutstand.length() == 0) {
            txtregion.setText("Select Region");
            txtdepot.setText("Select Depot");
            txtarea.setText("Select Area");
            txtarea1.setText("Select Area");

        }


        if (UrlList.depotSelectedOutstand.length() == 0) {
            txtdepot.setText("Select Depot");
            txtarea.setText("Select Area");
            txtarea1.setText("Select Area");
        }


        if (UrlList.areaSelectedOutstand.length() == 0) {
            txtarea.setText("Select Area");
            txtarea1.setText("Select Area");
        }


    }
    /* Code for setting menu Start
     * */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);

        DBHelper dbHelper = new DBHelper();

        // The division chooser becomes the action view of an extra always-visible item with id 1,
        // titled with the user's name.
        MenuDivision menuDivision = new MenuDivision(InvoiceActivity.this,1);

        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // Home steps one drill-down level back instead of leaving the screen, unless the screen is
        // already at the top level.
        if (id == android.R.id.home) {

            setDetails();

            // With no rows the level cannot be read, so the screen falls back to
            // OutstandingActivity.
            if(arraylist.size() ==0){

                System.out.println("On android.R.id.home : arraylist.size()==0");

                Intent mainIntent = new Intent(InvoiceActivity.this, OutstandingActivity.class);
                InvoiceActivity.this.startActivity(mainIntent);
                InvoiceActivity.this.finish();

            }else {
                // Level of the rows on screen, 0 to 4 as in setHeadText.
                int getID = arraylist.get(0).getSelectedin();

                String getDivision = "D";

                if(UrlList.choosenDivision.contains("I")){
                    getDivision = "I";
                }

                System.out.println("OutStanding Page : " + getID);
                System.out.println("On android.R.id.home : getID==" + getID + " getDivision==" + getDivision);

                // At the top level there is nothing left to step back to, so control returns to
                // the outstanding summary.
                if (getID == 0) {
                    Intent mainIntent = new Intent(InvoiceActivity.this, OutstandingActivity.class);
                    InvoiceActivity.this.startActivity(mainIntent);
                    InvoiceActivity.this.finish();

                    // These statements still run after finish(); for the "I" division they clear
                    // the zone and area selections before the screen closes.
                    if(getDivision.equals("I")){
                        txtzone1.setText("Select Zone");
                        txtarea1.setText("Select Area");
                        UrlList.areaSelectedOutstand = "";
                        UrlList.zoneSelectedOutstand = "";
                        setDetails();
                    }

                }else if(getID == 3 && getDivision.equals("I")){

                    System.out.println("I vs 3 getID==" + getID + " getDivision==" + getDivision);

                    // The Indu division steps back from the area level straight to the zone level,
                    // clearing area and zone and querying level 0.
                    UrlList.areaSelectedOutstand = "";
                    UrlList.zoneSelectedOutstand = "";

                    txtarea1.setText("Select Area");
                    setDetails();

                    arraylist = new ArrayList<>();

                    getID = 0;

                    arraylist = dbHelper.geInvoicePayValuesBack(UrlList.zoneSelectedOutstand,
                            UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand,
                            UrlList.areaSelectedOutstand,UrlList.bucketcode,getDivision,getID);

                    adapter = new InvoiceListViewAdapter(this,arraylist,InvoiceActivity.this);

                    adapter.notifyDataSetChanged();

                    listView.setAdapter(adapter);
                    listView.invalidate();

                    if(arraylist.size() !=0) {
                        setHeadText(arraylist.get(0).getSelectedin());
                    }else{
                        setHeadText(5);
                    }

                }else {

                    arraylist = new ArrayList<>();

                    // Moving to the parent level clears that level's selection and every deeper
                    // one. From dealers (4) the new level is 3 and only area is cleared. From
                    // areas (3), level 2 clears depot and area. Level 1 also clears region. Level
                    // 0 clears zone as well.
                    getID--;

                    if (getID == 0) {

                        txtzone.setText("Select Zone");
                        txtregion.setText("Select Region");
                        txtdepot.setText("Select Depot");
                        txtarea.setText("Select Area");
                        UrlList.areaSelectedOutstand = "";
                        UrlList.depotSelectedOutstand = "";
                        UrlList.regionSelectedOutstand = "";
                        UrlList.zoneSelectedOutstand = "";

                        setDetails();
                    }

                    if (getID == 3) {

                        txtarea.setText("Select Area");
                        UrlList.areaSelectedOutstand = "";
                        setDetails();
                    }


                    if (getID == 2) {
                        txtdepot.setText("Select Depot");
                        txtarea.setText("Select Area");
                        UrlList.areaSelectedOutstand = "";
                        UrlList.depotSelectedOutstand = "";
                        setDetails();

                    }

                    if (getID == 1) {
                        txtregion.setText("Select Region");
                        txtdepot.setText("Select Depot");
                        txtarea.setText("Select Area");
                        UrlList.areaSelectedOutstand = "";
                        UrlList.depotSelectedOutstand = "";
                        UrlList.regionSelectedOutstand = "";
                        setDetails();

                    }

                    System.out.println("else--0vs 3 : getID==" + getID + " getDivision==" + getDivision + "  UrlList.zoneSelectedOutstand " +
                            UrlList.zoneSelectedOutstand);

                    // Queries the rows for the decremented level from the selections left after
                    // the clearing above.
                    arraylist = dbHelper.geInvoicePayValuesBack(UrlList.zoneSelectedOutstand,
                            UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand,UrlList.areaSelectedOutstand,UrlList.bucketcode,
                            getDivision,getID);

                    adapter = new InvoiceListViewAdapter(this, arraylist, InvoiceActivity.this);

                    adapter.notifyDataSetChanged();

                    listView.setAdapter(adapter);
                    listView.invalidate();

                    if(getID == 3){
                        UrlList.areaSelectedOutstand = "";
                    }

                    System.out.println("UrlList.areaSelectedOutstand " + UrlList.areaSelectedOutstand);

                    // The captions follow the level of the rows that came back, not the computed
                    // getID.
                    if(arraylist.size() !=0) {
                        setHeadText(arraylist.get(0).getSelectedin());
                    }else{
                        setHeadText(5);
                    }

                }
            }
            return true;
        }


        if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    DashBoardActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    OutstandingActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_PlaceOrder) {
            // Resets both spinner positions to 0 before the order screen opens.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    DealerListOrderActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }
        if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    SyncActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }
        if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    LoginActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }
        // Shows the reset dialog without returning, so the remaining id checks run and the result
        // comes from the superclass.
        if (id == R.id.action_resetpin) {
            ResetPIN resetpin = new ResetPIN(InvoiceActivity.this);
            resetpin.showResetAlertDialog();

        }
        if (id == R.id.action_Inventory) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    InventoryActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_Collection) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    DealerListCollectionActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_History) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    DealerListHistoryActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_Visit) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    DealerListDealerVisitInduActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }

        if (id == R.id.action_sailscollection) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    SalesVsCollectionActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }
        if (id == R.id.action_orderfulfillment) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    OrderFulfillmentTableActivity.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }
        if (id == R.id.action_attendance) {
            Intent mainIntent = new Intent(
                    InvoiceActivity.this,
                    AttendanceMenuScreen.class);
            InvoiceActivity.this.startActivity(mainIntent);
            InvoiceActivity.this.finish();
            return true;
        }


        return super.onOptionsItemSelected(item);

    }
    /* Code for setting menu End
    */
    @Override
    public void onBackPressed() {
        // Back leaves for OutstandingActivity whatever the drill-down level, unlike home, which
        // steps up one level.
        super.onBackPressed();
        Intent mainIntent = new Intent(InvoiceActivity.this, OutstandingActivity.class);
        InvoiceActivity.this.startActivity(mainIntent);
        InvoiceActivity.this.finish();

    }
}
