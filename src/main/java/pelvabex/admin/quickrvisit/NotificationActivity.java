/*
 * Lists the dashboard notes stored by the push-message service and offers the app's shared
 * action-bar navigation. onCreate reads every stored note once through DBHelperPro and hands the
 * list to a RecyclerView adapter with a vertical linear layout. Because the list is read only
 * once, notes that arrive while the screen is open appear only after it is recreated.
 * onCreateOptionsMenu adds the signed-in user's name as an always-shown action, and
 * onOptionsItemSelected maps each menu id to a target screen, usually closing this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.NotificationItem;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.adapter.NotificationRecyclerViewAdapter;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity{

    DBHelperPro dbHelperPro;
    /**
     * Holds the list returned by getAllDashboardMessage; the adapter receives this same reference.
     */
    ArrayList<NotificationItem> arrayListNotification;
    RecyclerView recyclerDashboardNotification;
    NotificationRecyclerViewAdapter viewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar can be absent under some themes, so its setup is guarded. Enabling home
        // makes a tap on the logo arrive as android.R.id.home in onOptionsItemSelected.
        ActionBar actionBar=getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Notification");
            actionBar.setHomeButtonEnabled(true);
        }


        // The layout must be set before findViewById runs, otherwise the recycler lookup returns
        // null.
        setContentView(R.layout.activity_notification);
        recyclerDashboardNotification = (RecyclerView) findViewById(R.id.recyclerview_notification);
        dbHelperPro = new DBHelperPro();
        arrayListNotification = new ArrayList<NotificationItem>();
        // Replaces the empty list created just above with the database result; the size print
        // shows how many notes were loaded.
        arrayListNotification = dbHelperPro.getAllDashboardMessage();
        System.out.print("Array size" +arrayListNotification.size());

        viewAdapter = new NotificationRecyclerViewAdapter(arrayListNotification);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        // A RecyclerView without a layout manager lays out no rows, so the manager is set
        // alongside the adapter.
        recyclerDashboardNotification.setLayoutManager(layoutManager);
        recyclerDashboardNotification.setItemAnimator(new DefaultItemAnimator());
        recyclerDashboardNotification.setAdapter(viewAdapter);

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.actionmenu, menu);

        // For Display label and image for dashboard
        MenuDivision menuDivision = new MenuDivision(NotificationActivity.this,0);

        // Item id 1 in group 0 carries the user's name and a custom view from MenuDivision.
        // Variables.user must already be set, or getName throws a NullPointerException.
        menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean returnval;
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home and Dashboard both open DashBoardActivity and finish this screen, so it does
            // not stay on the back stack.
            Intent mainIntent = new Intent(this,DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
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

            // This is a separate if, not part of the chain below it. After the reset-PIN dialog is
            // shown, the chain still runs, finds no match, and returns the superclass result for
            // that id.
            if (id == R.id.action_resetpin)
            {
                ResetPIN  resetpin = new ResetPIN(NotificationActivity.this);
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
                Intent mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
                startActivity(mainIntent);
                finish();
            }// For showing  Sync Details Screen............
            else if (id == R.id.action_showsyncdetails)
            {
                // Sync details and help open without finish, so pressing back returns here; the
                // other destinations replace this screen.
                Intent mainIntent = new Intent(this, SyncDetailsSCreen.class);
                startActivity(mainIntent);
            }
            else if (id == R.id.action_help)
            {
                Intent mainIntent = new Intent(this, CmsActivity.class);
                startActivity(mainIntent);
            }
            else if (id == R.id.action_attendance)
            {
                Intent mainIntent = new Intent(this,AttendanceMenuScreen.class);
                startActivity(mainIntent);
                finish();

            } else {
                // Ids with no branch go to the superclass, and its result is returned instead of
                // true.
                returnval = super.onOptionsItemSelected(item);
                return returnval;
            }

        }


        // Every handled id reports the selection as consumed.
        return true;
    }
}
