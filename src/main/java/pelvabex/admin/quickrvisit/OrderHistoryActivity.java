/*
 * Shows the order history of the dealer currently held in the shared UrlList state, and lets the
 * user jump to the app's other screens from the action bar menu. onCreate reads the dealer code
 * and name from UrlList statics and fills the header views. It then loads the order rows from
 * DBHelper and binds them through OrderHistoryListViewAdapter. Menu choices start the target
 * activity and finish this one, while Home and Back both return to DealerListHistoryActivity.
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
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.OrderHistory;
import pelvabex.admin.quickrvisit.utils.OrderHistoryListViewAdapter;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

public class OrderHistoryActivity extends ActionBarActivity {
	/**
	 * Rows bound to the list; onCreate replaces the whole list with the database query result
	 * before the adapter is created.
	 */
	ArrayList<OrderHistory> arraylist = new ArrayList<OrderHistory>();
	ListView listViewItem;
	OrderHistoryListViewAdapter adapter;
	DBHelper dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_orderhistory);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Closes the screen when the shared session flag is 0.
		if (UrlList.session == 0)
		{
		finish();
		return;
		}

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Order History");
		actionBar.setHomeButtonEnabled(true);
		TextView dealercode = (TextView) findViewById(R.id.dealercode);
		TextView dealername = (TextView) findViewById(R.id.dealername);
		// Leading whitespace is stripped for display only, so "  D01" shows as "D01"; trailing
		// spaces are kept.
		dealercode.setText(UrlList.dealercode.replaceAll("^\\s+", ""));
		dealername.setText(UrlList.dealerName.replaceAll("^\\s+", ""));
		dbHelper = new DBHelper();
		// Stores the depot found for UrlList.spinnerDepoCode in the shared
		// UrlList.DEpotcodeforItemstock, then resets the shared material list to empty so no
		// entries from an earlier screen remain.
		UrlList.DEpotcodeforItemstock = dbHelper.getdepotcodeandname(UrlList.spinnerDepoCode);
		UrlList.arraylistMaterial = new ArrayList<>();
		listViewItem = (ListView) findViewById(R.id.listViewItemList);
		dbHelper = new DBHelper();
		
		
		

		// The query uses the untrimmed dealer code, not the trimmed text shown in the header.
		arraylist = dbHelper.getOrderHistoryTableValues(UrlList.dealercode);

		// Pass results to ListViewAdapter Class
		adapter = new OrderHistoryListViewAdapter(this, this, arraylist);
		// Binds the Adapter to the ListView
		listViewItem.setAdapter(adapter);

	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.actionmenu, menu);
    
    
    new DBHelper();
	// MenuDivision builds the custom view for the extra item; item id 1 carries the logged-in
	// user's name and is always shown in the action bar.
	int theme = 4;
	MenuDivision division = new MenuDivision(this, theme);
    menu.add(0, 1, 0, Variables.user.getName()).setActionView(division.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    
	return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean action = false;
		int id = item.getItemId();
		// Each navigation branch starts its target and then finishes this activity so it does not
		// stay on the back stack; REORDER_TO_FRONT on the Home path brings an existing history
		// list instance forward instead of stacking a new one.
		if (id == android.R.id.home) {
			Intent dintent = new Intent(OrderHistoryActivity.this, DealerListHistoryActivity.class);
			dintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(dintent);
			finish();
			action = true;
		}
		// Handle item selection

		else if (id == R.id.action_dashboard) {
			Intent dashboardintent = new Intent(OrderHistoryActivity.this, DashBoardActivity.class);
			startActivity(dashboardintent);
			finish();
			action = true;
		} else if (id == R.id.action_Outstanding) {
			Intent outintent = new Intent(OrderHistoryActivity.this, OutstandingActivity.class);
			startActivity(outintent);
			finish();
			action = true;
		} else if (id == R.id.action_PlaceOrder) {

			// Both spinner positions are reset to 0 so the order screen starts from its first
			// depot and area entries.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent intent = new Intent(OrderHistoryActivity.this, DealerListOrderActivity.class);
			startActivity(intent);
			finish();
			action = true;
		} else if (id == R.id.action_Sync) {
			Intent intent = new Intent(OrderHistoryActivity.this, SyncActivity.class);
			startActivity(intent);
			finish();
			action = true;
		} else if (id == R.id.action_logout) {
			Intent intent = new Intent(OrderHistoryActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
			action = true;
		} else {
			// Reset PIN only shows a dialog and keeps this screen open; it sets no flag, so
			// control falls through the next chain to the final else, and the return value comes
			// from super.onOptionsItemSelected.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(OrderHistoryActivity.this);
				resetpin.showResetAlertDialog();

			}

			if (id == R.id.action_Inventory) {
				Intent intent = new Intent(OrderHistoryActivity.this, InventoryActivity.class);
				startActivity(intent);
				finish();
				action = true;
			} else if (id == R.id.action_Collection) {
				Intent intent = new Intent(OrderHistoryActivity.this, DealerListCollectionActivity.class);
				startActivity(intent);
				finish();
				action = true;
			} else if (id == R.id.action_History) {
				Intent historyintent = new Intent(OrderHistoryActivity.this, DealerListHistoryActivity.class);
				startActivity(historyintent);
				finish();
				action = true;
			} else if (id == R.id.action_Visit) {
				Intent intent = new Intent(OrderHistoryActivity.this, DealerListDealerVisitInduActivity.class);
				startActivity(intent);
				finish();
				action = true;
			} else if (id == R.id.action_sailscollection) {
				Intent intent = new Intent(OrderHistoryActivity.this, SalesVsCollectionActivity.class);
				startActivity(intent);
				finish();
				action = true;
			} else if (id == R.id.action_orderfulfillment) {
				Intent intent = new Intent(OrderHistoryActivity.this, OrderFulfillmentTableActivity.class);
				startActivity(intent);
				finish();
				action = true;
			} else if (id == R.id.action_attendance) {
				Intent attendanceintent = new Intent(OrderHistoryActivity.this, AttendanceMenuScreen.class);
				startActivity(attendanceintent);
				finish();
				action = true;
			}

			else {

				// Ids not handled above, such as the user-name item with id 1, go to the default
				// handling.
				action = super.onOptionsItemSelected(item);
			}
		}
		return action;
	}
	
	@Override
	public void onBackPressed() {
		// The default back handling already finishes this activity; the history list is then
		// reopened and brought to the front, as with the Home button.
		super.onBackPressed();
		Intent dintent = new Intent(OrderHistoryActivity.this, DealerListHistoryActivity.class);
		dintent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(dintent);
		finish();

	}
}
