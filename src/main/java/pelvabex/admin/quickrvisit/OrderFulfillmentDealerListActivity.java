/*
 * Shows the pending-order screen for order fulfilment. It has a portrait layout with area, depot,
 * region, zone and item-quantity labels, and a list whose paging counters grow each time the user
 * scrolls to its end. Both onCreate and onResume close the screen when UrlList.session is 0. The
 * action bar uses the app's shared menu; home and back share one exit path, and the order
 * fulfilment item just finishes this screen.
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
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.OrderFulfillDealerListViewAdapter;
import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class OrderFulfillmentDealerListActivity extends ActionBarActivity {
    /**
     * Header and quantity labels, looked up from activity_orderfullfillment_dealer in onCreate.
     */
    TextView textviewArea,textviewDepot,textviewRegion,textviewZone,textviewItemdetails,textviewOrdedqty,
            textviewBilledqty,textviewPendingqty,textviewItemdetailsDesc;

    ArrayList<Orderfulfill> arraylist ;
    OrderFulfillDealerListViewAdapter listViewAdapter;
    ListView listViewsalesCollection;
    /* Paging counters for the list */

    DBHelper dbHelper = new DBHelper();
    /**
     * Reset to 0 whenever the end of the list is reached.
     */
    int Current=0;
    /**
     * Counts how many times the end of the list has been reached; multiplied by 25 it gives limit.
     */
    int lastItem=0;
    /**
     * Starts at 25 and becomes lastItem times 25, so the first end-of-list event sets 25 again,
     * the second 50 and the third 75.
     */
    int limit=25;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so turning the device does not recreate the activity and reset the
        // counters.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_orderfullfillment_dealer);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            this.finish();
            return;
        }

        ActionBar actionBar=getSupportActionBar();
        // getSupportActionBar is used without a null check, so the theme must supply an action
        // bar.
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("Pending Order");
        actionBar.setHomeButtonEnabled(true);

        listViewsalesCollection = (ListView) findViewById(R.id.listViewsalesCollection);
        arraylist = new ArrayList<>();
        // Counters start from zero on every creation.
        Current=0;
        lastItem=0;
        textviewArea =  (TextView)findViewById(R.id.textviewArea);
        textviewDepot =  (TextView)findViewById(R.id.textviewDepot);
        textviewRegion =  (TextView)findViewById(R.id.textviewRegion);
        textviewZone =  (TextView)findViewById(R.id.textviewZone);
        textviewItemdetails =  (TextView)findViewById(R.id.textviewItemdetails);
        textviewOrdedqty =  (TextView)findViewById(R.id.textviewOrdedqty);
        textviewBilledqty =  (TextView)findViewById(R.id.textviewBilledqty);
        textviewPendingqty =  (TextView)findViewById(R.id.textviewPendingqty);

        textviewItemdetailsDesc =  (TextView)findViewById(R.id.textviewItemdetailsDesc);
        listViewsalesCollection.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            private boolean atEnd = false;

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem,
                                 int visibleItemCount,
                                 int totalItemCount) {

                // End-of-list test: the position just past the last visible row equals the item
                // count, e.g. rows from 15 with 10 visible gives 25 against 25 items. onScroll is
                // called repeatedly, so the counters rise only when the bottom becomes visible.
                // An empty list gives 0+0=0 and also matches.
                int lastIteme = firstVisibleItem + visibleItemCount;
                boolean end = lastIteme == totalItemCount;
                boolean reached = end && !atEnd;
                atEnd = end;
                if (reached) {
                    // Reached the end of the list: raise the limit by another page of 25

                    System.out.println(">>>>>>>>>> Scroll--> Change on  "+ firstVisibleItem + "+" + visibleItemCount + "=" + lastIteme + "=matches=" + totalItemCount);

                    lastItem=lastItem+1;
                    Current=0;

                    limit=lastItem*25;
                    System.out.println("Current  "+Current+"  limit="+limit);

                }
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);
        DBHelper dbHelper = new DBHelper();
        // For Display label and image for dashboard
        MenuDivision menuDivision = new MenuDivision(OrderFulfillmentDealerListActivity.this,8);

        // Adds the same user-name action as the other screens, with MenuDivision given 8.
        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean returnval;
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            System.out.println("Menu home pressed....OrderFulfillment Dealer Activity : ");
            // Home goes through onBackPressed, so the logo and the back key share one exit path.
            this.onBackPressed();
        }else if(id == R.id.action_dashboard)
        {
            Intent mainIntent = new Intent(this,DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
        }else if(id == R.id.action_Outstanding)
        {
            Intent mainIntent = new Intent(this,OutstandingActivity.class);
            startActivity(mainIntent);
            finish();
        }else if(id == R.id.action_PlaceOrder)
        {
            // Resets the shared depot and area spinner positions to 0 before the dealer list for
            // placing orders opens.
            UrlList.spinnerDepo = 0;
            UrlList.spinnerArea = 0;
            Intent mainIntent = new Intent(this,DealerListOrderActivity.class);
            startActivity(mainIntent);
            finish();
        }else if(id == R.id.action_Sync)
        {
            Intent mainIntent = new Intent(this,SyncActivity.class);
            startActivity(mainIntent);
            finish();
        }else if (id == R.id.action_logout)
        {
            Intent mainIntent = new Intent(this,LoginActivity.class);
            startActivity(mainIntent);
            finish();
        }else {

            // This is a separate if; after the dialog is shown, the chain below finds no match and
            // returns the superclass result.
            if (id == R.id.action_resetpin)
            {
                ResetPIN  resetpin = new ResetPIN( OrderFulfillmentDealerListActivity.this);
                resetpin.showResetAlertDialog();
            }
            if (id == R.id.action_Inventory)
            {
                Intent mainIntent = new Intent(this, InventoryActivity.class);
                startActivity(mainIntent);
                finish();
            }
            else if (id == R.id.action_Collection)
            {
                Intent mainIntent = new Intent(this, DealerListCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            }
            else if (id == R.id.action_History)
            {
                Intent mainIntent = new Intent(this, DealerListHistoryActivity.class);
                startActivity(mainIntent);
                finish();
            }else if (id == R.id.action_Visit)
            {
                Intent mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
                startActivity(mainIntent);
                finish();
            }
            else if (id == R.id.action_sailscollection)
            {
                Intent mainIntent = new Intent(this, SalesVsCollectionActivity.class);
                startActivity(mainIntent);
                finish();
            }
            else if (id == R.id.action_orderfulfillment)
            {
                // The user is already in this feature, so the item only closes this screen.
                System.out.println("Menu orderfulfillment pressed....OrderFulfillment Dealer Activity : ");
                finish();
            }

            else if (id == R.id.action_attendance)
            {
                Intent mainIntent = new Intent(this,AttendanceMenuScreen.class);
                startActivity(mainIntent);
                finish();

            }else {
                // Ids with no branch here, such as sync details and help, go to the superclass.
                returnval = super.onOptionsItemSelected(item);
                return returnval;
            }
        }


        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume....@Orderfullfillment");
        // The session is checked again on resume, so returning to this screen after the session
        // has ended closes it.
        if (UrlList.session == 0) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling already finishes the activity, so the finish call below has no
        // further effect.
        super.onBackPressed();
        System.out.println("onBack Button Pressed pressed....OrderFulfillment Dealer Activity : ");
        finish();
    }
}
