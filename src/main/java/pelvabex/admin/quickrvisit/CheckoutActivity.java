/*
 * Shows the current dealer's order lines from the local database in a list, with a bottom banner
 * giving how many lines have a nonzero quantity and their total value. onCreate wires the buttons
 * and views, then setListviewItem loads the rows and calls changeBottomBanner, which also writes
 * each counted line back to the database. notifyDelete repeats that same load and recount. The
 * checkout button reads the count that the banner last wrote to decide whether to continue to
 * FinalizeOrderActivity. The add-more button, Up, back and most menu entries start another
 * activity and finish this one.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.ItemCheckoutViewAdapter;
import pelvabex.admin.quickrvisit.utils.ItemList;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CheckoutActivity extends ActionBarActivity {
    /**
     * Replaced by a fresh list on every reload, and the adapter is rebuilt around the new list at
     * the same time.
     */
    ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
    ItemCheckoutViewAdapter adapter;
    DBHelper dbHelper;

    Button checkoutbtn, addMoreItembtn;
    TextView totalamount, countertxt;

    ListView listViewItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_checkout_view);
        this.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        getIntent();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Checkout");

        actionBar.setHomeButtonEnabled(true);

        dbHelper = new DBHelper();
        listViewItem = (ListView) findViewById(R.id.listViewItemList);
        // ******************** Button Initilize id
        // *************************************************//
        checkoutbtn = (Button) findViewById(R.id.checkoutbtn);
        checkoutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the counter text that changeBottomBanner wrote. onCreate always fills it
                // before the user can click, and String.valueOf keeps it a plain integer that
                // parseInt accepts.
                int count = Integer.parseInt(countertxt.getText().toString());
                if (count != 0) {
                    Intent mainIntent = new Intent(CheckoutActivity.this,
                            FinalizeOrderActivity.class);

                    CheckoutActivity.this.startActivity(mainIntent);

                    CheckoutActivity.this.finish();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Please add to cart.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        addMoreItembtn = (Button) findViewById(R.id.addMoreItembtn);
        addMoreItembtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(CheckoutActivity.this,
                        PlaceOrderActivity.class);

                CheckoutActivity.this.startActivity(mainIntent);

                CheckoutActivity.this.finish();
            }
        });

        // ********************************Bottom Banner
        // *************************************************//
        totalamount = (TextView) findViewById(R.id.totalamount);
        countertxt = (TextView) findViewById(R.id.countertxt);

        // ******************************** Item list view
        // ***************************************************************************//
        setListviewItem();
    }

    private void setListviewItem() {
        // Only leading whitespace is stripped from the dealer code, so trailing spaces stay part
        // of the lookup key.
        arraylist = dbHelper.getAllOrderitemTableValues(UrlList.dealercode
                .replaceAll("^\\s+", ""));
        // The activity is passed twice, presumably as context and as the owner the adapter calls
        // back into. A new adapter replaces the old one instead of refreshing it.
        adapter = new ItemCheckoutViewAdapter(this, this, arraylist);
        adapter.notifyDataSetChanged();
        listViewItem.setAdapter(adapter);
        listViewItem.invalidate();

        // change the bottom banner
        changeBottomBanner(arraylist);

    }

    /**
     * Recomputes the banner from the given rows and writes each counted row back to the local
     * order table. It is called after every load, so the stored rows follow the quantities and
     * rates currently in the list.
     */
    public void changeBottomBanner(ArrayList<ItemList> list) {
        Double sum = 0.0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            ItemList wp = list.get(i);
            // Lines with quantity zero are left out of the count, the sum and the write-back.
            // Example: quantities 2, 0 and 3 at rates 50.5, 10 and 10 give count 2 and sum 2 ×
            // 50.5 + 3 × 10 = 131.0. A quantity or rate that is not numeric makes parseInt or
            // parseDouble throw, and the banner is then not updated.
            if (Integer.parseInt(wp.getEditqty().toString()) != 0) {
                count += 1;
                sum += Integer.parseInt(wp.getEditqty().toString())
                        * Double.parseDouble(wp.getDprate().toString());

                /*
                 * Update it to local DB
                 */
                String materialcode = wp.getMaterialcode().replaceAll("^\\s+",
                        "").toString();
                // The line value goes through the same currency formatter as the total, so 2 ×
                // 50.5 is stored as 101.00. Values of a thousand or more carry grouping commas.
                String basicprice = String.valueOf(getDecimalformatedText(Double.valueOf(Integer.parseInt(wp.getEditqty())
                                * Double.parseDouble(wp.getDprate()))));
                // The previous rate is stored as pprate and the current rate as psrate. Both are
                // trimmed only at the start, like the other fields.
                String pprate = wp.getDprateold().replaceAll("^\\s+", "");
                String psrate = wp.getDprate().replaceAll("^\\s+", "");
                String pqty = wp.getEditqty().replaceAll("^\\s+", "");
                // Tax and the other amount are always stored as "0", and the delivery number as an
                // empty string.
                String taxamount = "0";
                String farttamount = "0";
                String depotcode = UrlList.dealercode.replaceAll("^\\s+", "");
                String pgroupname = wp.getMaterialdesc().replaceAll("^\\s+",
                        "");
                // The stored code and group code take the item's market sector and unit of
                // measure.
                String qcode = wp.getMarketsector().replaceAll("^\\s+", "");
                String pgroupcode = wp.getUom().replaceAll("^\\s+", "");
                String packetsize = wp.getPacketsize().replaceAll("^\\s+", "");
                String mrp = wp.getMrp().replaceAll("^\\s+", "");
                String Outbound_Delivery_no = "";
                // Runs once per counted line every time the banner is recomputed, including after
                // a deletion. Whether this inserts a row or replaces one is decided inside
                // DBHelper.
                dbHelper.additemToorderitem(materialcode, basicprice, pprate,
                        psrate, pqty, taxamount, farttamount, depotcode,
                        pgroupname, qcode, pgroupcode, packetsize, mrp, Outbound_Delivery_no);

            }
        }
        // The total uses the same formatter with the currency prefix stripped, and the R.string.Rs
        // resource is put in front of it.
        totalamount.setText(getString(R.string.Rs)
                + getDecimalformatedText(sum));
        countertxt.setText(String.valueOf(count));
    }

    /**
     * Formats with the en-IN currency format, then removes the literal "Rs." and the symbol the
     * locale data produces.
     */
    private String getDecimalformatedText(Double amount) {
        Format format = NumberFormat.getCurrencyInstance(new Locale("en",
                "in"));
        String symbol = ((DecimalFormat) format).getDecimalFormatSymbols()
                .getCurrencySymbol();

        // Example: 1234.5 formats with the locale's prefix and grouping, and after both
        // replacements only 1,234.50 remains. If the locale data uses neither prefix, the number
        // comes back unchanged apart from the formatting.
        String moneyString = String.valueOf(format.format(amount)).replace(
                "Rs.", "").replace(symbol, "");
        return moneyString;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);

        new DBHelper();

        /** Custum Menu */
        MenuDivision menudivision = new MenuDivision(this, 3);

        // Menu item id 1 shows the logged-in user's name with MenuDivision's view as its action
        // view, and it is always shown in the action bar.
        menu.add(0, 1, Menu.NONE, Variables.user.getName())
                .setActionView(menudivision.getMenuItemDivision())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Respond to the action bar's Up/Home button
        if (id == android.R.id.home) {
            // Up goes back to PlaceOrderActivity, the same screen as the add-more button and the
            // back key.
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    PlaceOrderActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_dashboard) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    DashBoardActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_Outstanding) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    OutstandingActivity.class);
            CheckoutActivity.this.startActivity(mainIntent);
            CheckoutActivity.this.finish();
            return true;
        }
        // This entry also resets the depot and area spinner positions before the dealer list
        // opens.
        if (id == R.id.action_PlaceOrder) {
            // To Reset Filter for PlaceOrder Screen
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    DealerListOrderActivity.class);
            CheckoutActivity.this.startActivity(mainIntent);
            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_Sync) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    SyncActivity.class);
            CheckoutActivity.this.startActivity(mainIntent);
            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_logout) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    LoginActivity.class);
            CheckoutActivity.this.startActivity(mainIntent);
            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_resetpin) {
            // This branch has no return, so control runs on through the remaining id checks and
            // ends at the superclass call.
            ResetPIN resetpin = new ResetPIN(this);
            resetpin.showResetAlertDialog();
        }
        if (id == R.id.action_Inventory) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    InventoryActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_Collection) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    DealerListCollectionActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_History) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    DealerListHistoryActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_Visit) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    DealerListDealerVisitInduActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_sailscollection) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    SalesVsCollectionActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_orderfulfillment) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    OrderFulfillmentTableActivity.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        if (id == R.id.action_attendance) {
            Intent mainIntent = new Intent(CheckoutActivity.this,
                    AttendanceMenuScreen.class);

            CheckoutActivity.this.startActivity(mainIntent);

            CheckoutActivity.this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, and then PlaceOrderActivity is started and this
        // activity is finished explicitly.
        super.onBackPressed();
        Intent mainIntent = new Intent(CheckoutActivity.this,
                PlaceOrderActivity.class);

        CheckoutActivity.this.startActivity(mainIntent);

        CheckoutActivity.this.finish();
    }

    /**
     * Reloads the dealer's rows from the database, rebuilds the adapter and recomputes the banner,
     * the same steps as setListviewItem. It is public so that code holding this activity can
     * trigger a refresh after a row is removed.
     */
    public void notifyDelete() {
        arraylist = dbHelper.getAllOrderitemTableValues(UrlList.dealercode
                .replaceAll("^\\s+", ""));
        adapter = new ItemCheckoutViewAdapter(this, this, arraylist);
        adapter.notifyDataSetChanged();
        listViewItem.setAdapter(adapter);
        listViewItem.invalidate();

        // change the bottom banner
        changeBottomBanner(arraylist);
    }


}
