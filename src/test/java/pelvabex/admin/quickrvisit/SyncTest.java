/*
 * Tests the data sync screen against the stub server by ticking tables and checking local row
 * counts, status labels, dates and posted entries. rows counts a local table through DBHelper, and
 * answer presses a button on the latest alert and settles. done polls until the sync button is
 * enabled again, which marks the end of a pass. The tests cover selective and select-all sync,
 * cancelling, a pass with nothing to fetch, and losing the network mid-pass. They also cover
 * posting offline data, the auto sync switch, clearing data, and logging the opening of the screen
 * online or offline.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DetailSync;
import stubs.server.Data;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class SyncTest {

	static long rows(String table) {
		// Opens a fresh writable database for every count and closes it in finally, so a failed
		// query still releases it.
		SQLiteDatabase db = new DBHelper().getWritableDatabase();
		try {
			return DatabaseUtils.queryNumEntries(db, table);
		} finally {
			db.close();
		}
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean ticked(Activity a, int id) {
		return ((CheckBox) a.findViewById(id)).isChecked();
	}

	static void answer(int button) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		AppFlow.settle();
	}

	/** Waits until the pass has ended and the screen is unlocked. */
	static Activity done(Activity sync) throws Exception {
		// Stops after 30 settles even if the button is never enabled again, so a stuck pass fails
		// at a later assertion instead of hanging.
		for (int i = 0; i < 30 && !sync.findViewById(R.id.buttonSyncSelected).isEnabled(); i++) {
			AppFlow.settle();
		}
		return sync;
	}

	static Activity open(Activity dashboard) throws Exception {
		return AppFlow.follow(AppFlow.click(dashboard, R.id.frame_data_sync));
	}

	/**
	 * Stores exactly one pending other-activity record; the posting test then expects the screen
	 * to report one pending item.
	 */
	static void addOfflineOtherActivity() {
		new DBHelperPro().addOfflineOtherActivity(AppFlow.IMEI, "Meeting", "01-12-2026", "02-12-2026", "kept offline", "2026-12-01 10:00:00");
	}

	@Test
	public void syncSelectedFillsEveryTickedTable() throws Exception {
		Activity dash = AppFlow.dashboard();
		Activity first = open(dash);
		// Ticking areas while depots are ticked must leave areas unticked and show a dialog, which
		// is confirmed before depots are synced on their own.
		first.findViewById(R.id.checkarea).performClick();
		assertTrue(ticked(first, R.id.checkdepot));
		assertFalse(ticked(first, R.id.checkarea));
		answer(AlertDialog.BUTTON_POSITIVE);
		done(AppFlow.sync(dash, R.id.checkdepot));
		// The depot table must hold exactly as many rows as the stub server's depots table.
		assertEquals(StubServer.table("depots").rows.size(), rows("depotmaster"));

		Activity sync = done(AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkoutstaning, R.id.checkinventory,
				R.id.checkTotalSalesCollection, R.id.checkcollectionFulfillment, R.id.checkitem, R.id.checkcomplaintsync,
				R.id.checkotheractivitysync, R.id.checkpaintersync, R.id.checkhrms));
		// Each entry pairs a stub server table with the local table it fills. A third element is
		// the login name the server rows are filtered by.
		String[][] tables = {{"territories", "areamaster"}, {"dealers", "dealer"}, {"invoices", "invoice"}, {"stock", "iteminventory"},
				{"salescoll", "salesvscollection"}, {"teamvisit", "TeamVisitReport"}, {"pendingorders", "pendingorders"},
				{"items", "itemmaster"}, {"complaints", "ComplaintSync"}, {"complainthistory", "ComplaintHistory"},
				{"ownership", "Ownership"}, {"quickcode", "QuickCode"}, {"visittrack", "VisitTrack"},
				{"painter", "PainterRegistration"}, {"depotplan", "DepoWisePlan"}, {"actualmeet", "ActualMeet"},
				{"monthlist", "SlectedMonthPlan"}, {"hrmsleavetypes", "HrmsLeavesTypes"}, {"hrmsemp", "HrmsEmpMaster", "EMP1001"},
				{"hrmsleavehistory", "HrmsLeavesHistory", "EMP1001"}, {"hrmsholidays", "HrmsHolidaysList", "EMP1001"},
				{"hrmsapproval", "HrmsPendingApprovalLeaves", "EMP1001"}};
		for (String[] t : tables) { // the HRMS tables hold the user's own rows
			Data.Table server = StubServer.table(t[0]);
			assertEquals(t[1], t.length > 2 ? server.where("LoginName", t[2]).size() : server.rows.size(), rows(t[1]));
		}
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// The date labels start with today's date in dd-MM-yyyy form, and outstanding is unticked
		// again after the pass.
		assertTrue(text(sync, R.id.areadate).startsWith(today));
		assertTrue(text(sync, R.id.invoicedate).startsWith(today));
		assertEquals("Completed", text(sync, R.id.totalSalesCollectionstatus));
		assertFalse(ticked(sync, R.id.checkoutstaning));
	}

	@Test
	public void selectAllThenCancelDownloadsNothing() throws Exception {
		Activity dash = AppFlow.dashboard();
		done(AppFlow.sync(dash, R.id.checkdepot));
		Activity sync = open(dash);
		sync.findViewById(R.id.checkselectall).performClick();
		// Select all ticks every table, including dealers and other activity. Answering the
		// confirmation with the negative button must fetch nothing.
		assertTrue(ticked(sync, R.id.checkdealer) && ticked(sync, R.id.checkotheractivitysync));
		AppFlow.click(sync, R.id.buttonSyncSelected);
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, rows("dealer") + rows("QuickCode"));
		// The dealer date label still starts with 02-02-2015, because no dealer download took
		// place.
		assertTrue(text(sync, R.id.dealerdate).startsWith("02-02-2015"));
	}

	@Test
	public void secondSyncSendsStoredDateAndLogScreenListsDownloads() throws Exception {
		Activity dash = AppFlow.dashboard();
		// Complaints are synced twice, yet the log must list only one ComplaintSync download.
		done(AppFlow.sync(dash, R.id.checkcomplaintsync));
		Activity sync = done(AppFlow.sync(dash, R.id.checkcomplaintsync));
		Activity log = AppFlow.follow(AppFlow.click(sync, R.id.buttonDEtails));
		ListView list = (ListView) log.findViewById(R.id.listViewSyncDetails);
		int complaintDownloads = 0;
		for (int i = 0; i < list.getCount(); i++) {
			if (((DetailSync) list.getItemAtPosition(i)).getTable().equals("ComplaintSync")) {
				complaintDownloads++;
			}
		}
		assertEquals(1, complaintDownloads);
		// The first log row's id equals the row count; with 5 entries, for example, the first row
		// has id 5.
		assertEquals(String.valueOf(list.getCount()), ((DetailSync) list.getItemAtPosition(0)).getId());
		shadowOf(sync).clickMenuItem(R.id.action_showsyncdetails);
		assertEquals(SyncDetailsSCreen.class.getName(), AppFlow.next().getComponent().getClassName());
	}

	@Test
	public void pendingDownloadsShowUnderTheirOwnTables() throws Exception {
		Activity dash = AppFlow.dashboard();
		String now = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
		// Each table name is stored in the sync log with status "P". Opening the screen must then
		// show Updating on the matching label, taken in the order asserted below.
		for (String table : new String[]{"SalesCollection", "PendingOrders", "ownerships"}) {
			new DBHelper().addToDEtailsOfSync("Manual", table, now, "P", 1);
		}
		Activity sync = open(dash);
		assertEquals("Updating", text(sync, R.id.totalSalesCollectionstatus));
		assertEquals("Updating", text(sync, R.id.collectionFulfillmentstatus));
		assertEquals("Updating", text(sync, R.id.complaintownershipstatus));
	}

	@Test
	public void nothingToDownloadEndsOnlyThroughOk() throws Exception {
		Activity dash = AppFlow.dashboard();
		done(AppFlow.sync(dash, R.id.checkitem));
		Activity sync = open(dash);
		((CheckBox) sync.findViewById(R.id.checkitem)).setChecked(true);
		AppFlow.click(sync, R.id.buttonSyncSelected);
		AlertDialog none = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please try again later", shadowOf(none).getMessage().toString());
		none.onBackPressed();
		assertTrue(none.isShowing());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(sync.findViewById(R.id.buttonSyncSelected).isEnabled());
	}

	@Test
	public void connectionLostAfterTheSizeCheckKeepsDatesAndMonths() throws Exception {
		Activity dash = AppFlow.dashboard();
		// The painter sync fills the month plan, and the depot and complaint update dates are
		// saved before the failed pass.
		done(AppFlow.sync(dash, R.id.checkpaintersync));
		long months = rows("SlectedMonthPlan");
		String depot = new DBHelper().getUpdateDate("depotmaster", "-");
		String complaints = new DBHelper().getUpdateDate("complaintsync", "-");
		Activity sync = open(dash);
		for (int id : new int[]{R.id.checkdepot, R.id.checkcomplaintsync, R.id.checkpaintersync}) {
			((CheckBox) sync.findViewById(id)).setChecked(true);
		}
		AppFlow.click(sync, R.id.buttonSyncSelected);
		ConnectivityManager cm = (ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// The network is dropped after the sync click but before the confirmation is answered. It
		// is restored before the assertions, which expect row counts and update dates left
		// untouched.
		shadowOf(cm).setActiveNetworkInfo(null);
		answer(AlertDialog.BUTTON_POSITIVE);
		done(sync);
		shadowOf(cm).setActiveNetworkInfo(network);
		assertTrue(months > 0);
		assertEquals(months, rows("SlectedMonthPlan"));
		assertEquals(depot, new DBHelper().getUpdateDate("depotmaster", "-"));
		assertEquals(complaints, new DBHelper().getUpdateDate("complaintsync", "-"));
	}

	@Test
	public void postOfflineDataPostsWhatWasKeptOffline() throws Exception {
		Activity dash = AppFlow.dashboard();
		addOfflineOtherActivity();
		int before = StubServer.stored("api/otheractivity/activitydata").size();
		Activity sync = open(dash);
		// The status line reports the single record addOfflineOtherActivity stored.
		assertEquals("1 Offline Data Pending for Submission.", text(sync, R.id.postofflinedatadetails));
		((CheckBox) sync.findViewById(R.id.checkpostoffline)).setChecked(true);
		AppFlow.click(sync, R.id.buttonSyncSelected);
		answer(AlertDialog.BUTTON_POSITIVE);
		AppFlow.settle();
		// Posting ends with a dialog counting the posted activities. The server must gain one
		// entry and no local activity may stay pending.
		assertEquals("1 Other Activity Posted.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(before + 1, StubServer.stored("api/otheractivity/activitydata").size());
		assertEquals(0, new DBHelperPro().getcountPendingOtherActivity());
	}

	@Test
	public void autoSyncSwitchIsStored() throws Exception {
		Activity sync = open(AppFlow.dashboard());
		// The first click must show OFF and store 0, and the second must store 1, so the switch is
		// assumed to start ON.
		AppFlow.click(sync, R.id.txtAutoSync);
		assertEquals("OFF", text(sync, R.id.txtAutoSync));
		assertEquals(0, new DBHelper().getAuroStyncRequired());
		AppFlow.click(sync, R.id.txtAutoSync);
		assertEquals(1, new DBHelper().getAuroStyncRequired());
	}

	@Test
	public void clearDataAfterConfirming() throws Exception {
		Activity dash = AppFlow.dashboard();
		Activity sync = done(AppFlow.sync(dash, R.id.checkdepot));
		AppFlow.click(sync, R.id.button_clear_all_data);
		// All data is cleared before the offline record is added, so the second clear is checked
		// on offline data alone.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("All Master & Transactional Data Cleared.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows("depotmaster"));
		addOfflineOtherActivity();
		AppFlow.click(sync, R.id.button_clear_offline_data);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, new DBHelperPro().getcountPendingOtherActivity());
	}

	@Test
	public void openingLogsDataSyncOnlineOrKeepsTheLogOffline() throws Exception {
		Activity dash = AppFlow.dashboard();
		// Opening the screen online posts one log entry mentioning Data Sync. With the network
		// removed, opening it again must add one row to the local transactionlog instead.
		int before = StubServer.stored("api/transaction/logdata").size();
		open(dash);
		List<Object> logs = StubServer.stored("api/transaction/logdata");
		assertEquals(before + 1, logs.size());
		assertTrue(logs.get(before).toString().contains("Data Sync"));
		shadowOf((ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		long kept = rows("transactionlog");
		AppFlow.follow(new Intent(dash, SyncActivity.class));
		assertEquals(kept + 1, rows("transactionlog"));
	}
}
