package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.ListViewDetailsSyncAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

/**
 * Sync log: one row per detailsofsync record, newest first. Up and Back return to the screen that
 * opened it.
 */
public class SyncDetailsSCreen extends ActionBarActivity {

	ListView listViewSyncDetails;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sync_details);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Sync Details");
		actionBar.setHomeButtonEnabled(true);

		listViewSyncDetails = (ListView) findViewById(R.id.listViewSyncDetails);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UrlList.session == 0) {
			finish();
		}
		// Reloaded on every return, so a sync that ran meanwhile shows up.
		listViewSyncDetails.setAdapter(new ListViewDetailsSyncAdapter(this, this, new DBHelper().getSyncDEtails()));
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionmenu, menu);

		MenuDivision menudivision = new MenuDivision(this, 10);
		menu.add(0, 1, Menu.NONE, Variables.user.getName())
				.setActionView(menudivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		Class<?> screen = null;
		if (id == android.R.id.home) {
			finish();
			return true;
		} else if (id == R.id.action_dashboard) {
			screen = DashBoardActivity.class;
		} else if (id == R.id.action_Outstanding) {
			screen = OutstandingActivity.class;
		} else if (id == R.id.action_PlaceOrder) {
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			screen = DealerListOrderActivity.class;
		} else if (id == R.id.action_Sync) {
			screen = SyncActivity.class;
		} else if (id == R.id.action_logout) {
			screen = LoginActivity.class;
		} else if (id == R.id.action_resetpin) {
			new ResetPIN(this).showResetAlertDialog();
			return true;
		} else if (id == R.id.action_Inventory) {
			screen = InventoryActivity.class;
		} else if (id == R.id.action_Collection) {
			screen = DealerListCollectionActivity.class;
		} else if (id == R.id.action_History) {
			screen = DealerListHistoryActivity.class;
		} else if (id == R.id.action_Visit) {
			screen = DealerListDealerVisitInduActivity.class;
		} else if (id == R.id.action_sailscollection) {
			screen = SalesVsCollectionActivity.class;
		} else if (id == R.id.action_orderfulfillment) {
			screen = OrderFulfillmentTableActivity.class;
		} else if (id == R.id.action_help) {
			screen = CmsActivity.class;
		} else if (id == R.id.action_attendance) {
			screen = AttendanceMenuScreen.class;
		} else if (id == R.id.action_quotation) {
			screen = QuotationActivity.class;
		}
		if (screen == null) {
			return super.onOptionsItemSelected(item);
		}
		startActivity(new Intent(this, screen));
		finish();
		return true;
	}
}
