/*
 * Shows the sync log from DBHelper.getSyncDEtails in listViewSyncDetails through
 * ListViewDetailsSyncAdapter. The list is built in onResume rather than onCreate. The action menu
 * is the shared one from ComplainActivity, with screen value 10 passed to MenuDivision.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.ListViewDetailsSyncAdapter;
import pelvabex.admin.quickrvisit.utils.UrlList;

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
		return ComplainActivity.createMenu(this, menu, 10);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up only closes this screen, which openMenuItem starts without finishing the one beneath
		// it; every other item goes to openMenuItem.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		// The null home class is never used for Up, because Up is handled above; an unknown id
		// still returns false here.
		return ComplainActivity.openMenuItem(this, item.getItemId(), null) || super.onOptionsItemSelected(item);
	}
}
