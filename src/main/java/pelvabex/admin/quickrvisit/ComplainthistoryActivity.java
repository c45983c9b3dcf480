/*
 * Lists the history entries of the complaint whose number is in UrlList.ComplaintNO. onCreate
 * reads them once through DBHelper.getComplaintHistory and gives the list to
 * ComplaintHistListViewAdapter for the list view. The menu, the session check and the navigation
 * work the same way as on the complaint detail screen.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.ComplaintHis;
import pelvabex.admin.quickrvisit.utils.ComplaintHistListViewAdapter;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.util.ArrayList;

/**
 * Unlike the detail screen, it reads no columns itself; how each entry looks is left to the
 * adapter.
 */
public class ComplainthistoryActivity extends ActionBarActivity {
	TextView ComplaintNo, BusinessArea, ComplaintCreatedBy, ComplaintStatus,CustomerName,ComplaintType,ColorSpace,SiteVisited,VisitDate,
	 Nameofperson,VehicleNo,TypeofIssue,SKUCode,BatchNo,MFGDate,DeliveredQty,DamageQty,WetSampleSubmit,Surface,SurfacePreparation,
	 ApplicationTools,ApplicationDetails,ThinnerUsed,ThinnerName,DryingCond,Properties,ComplaintDetails,ComplaintCategory,
	 PumpRatio,NozzalSizeTripSize,QualityofAir;
	
	/**
	 * Bound once in onCreate; the adapter set there supplies all of its rows.
	 */
	public ListView complaintHistory_list;

	
	DBHelper dbHelper = new DBHelper();
	/**
	 * Holds the activity itself and is passed to the adapter as its context.
	 */
	Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complaint_history_view);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Complaint History");
		actionBar.setHomeButtonEnabled(true);

		

		complaintHistory_list = (ListView) findViewById(R.id.complaintHistory_list);

		// The empty list created here is replaced by the helper's result on the next statement.
		ArrayList<ComplaintHis> complaintHistData = new ArrayList<ComplaintHis>();

		// History loads only in onCreate, so entries added later appear only after the activity is
		// created again.
		complaintHistData = dbHelper.getComplaintHistory(UrlList.ComplaintNO);
		
		complaintHistory_list.setAdapter(new ComplaintHistListViewAdapter(context, complaintHistData));
		

		
	}

	/**
	 * Builds the same menu as the detail screen: the shared action menu plus item 1 titled with
	 * Variables.user's name, so Variables.user must be set before this runs.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		
		MenuDivision menuDivision = new MenuDivision(this, 12);
        int itemId = 1;

        int positionId = 0;
        int groupId = 0;
        menu.add(groupId, itemId, positionId,
                        Variables.user.getName()).setActionView(
                        menuDivision.getMenuItemDivision()).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	/* To check the existing session */
	@Override
	protected void onResume() {
		// Closes the screen on each resume while UrlList.session is 0.
		super.onResume();
		if (UrlList.session == 0) {
			finish();
		}
	}

	/**
	 * Navigation items start their screen and finish this one; home returns to the complaint
	 * update form.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					ComplaintupdateformActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_PlaceOrder) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					SyncActivity.class);
			startActivity(mainIntent);
			finish();
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(ComplainthistoryActivity.this,
					LoginActivity.class);
			startActivity(mainIntent);
			finish();
		} else {
			// Reset PIN shows its dialog without leaving, then falls through the inner chain to
			// the superclass call.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(ComplainthistoryActivity.this);
				resetpin.showResetAlertDialog();
			}
			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						InventoryActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_sailscollection) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_orderfulfillment) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				finish();
			} else if (id == R.id.action_attendance) {
				Intent mainIntent = new Intent(ComplainthistoryActivity.this,
						AttendanceMenuScreen.class);
				startActivity(mainIntent);
				finish();
			} else {
				// Ids not handled here go to ActionBarActivity's handler, and its result is
				// returned.
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}


}
