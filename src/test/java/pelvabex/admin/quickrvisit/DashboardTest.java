/*
 * Robolectric tests of the dashboard: which menu each user type gets, where each tile and menu
 * item leads, the quit dialog, the division switch, dashboard notes, and how schema steps leave
 * existing rows alone. Most tests start from AppFlow.dashboard(); dashboard(Intent) restarts the
 * screen with extras. Two helpers reach into local state: sql() runs raw SQL through
 * VersionUpdateHandler to seed tables, and DBHelperPro seeds notes and counts rows. menu() builds
 * the options menu off screen, and opened() reduces a started intent to its class name, keeping
 * null as null when no screen was started.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;

/** The Dashboard of each user type, its tiles and menus, division switch, notifications, schema steps. */
@RunWith(AppTestRunner.class)
public class DashboardTest {

	static Activity dashboard(Intent intent) throws Exception {
		// Only the target class is set on the given intent, so its extras reach the dashboard.
		return AppFlow.follow(intent.setClass(RuntimeEnvironment.getApplication(), DashBoardActivity.class));
	}

	static Menu menu(Activity screen) {
		// A RoboMenu filled by onCreateOptionsMenu shows which items the screen would offer,
		// without an action bar.
		Menu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		return menu;
	}

	static String opened(Intent intent) {
		return intent == null ? null : intent.getComponent().getClassName();
	}

	static void sql(String statement) {
		// Runs the statement as raw SQL against the app database, for seeding rows or removing
		// schema step records.
		new VersionUpdateHandler().executegivenQuerry(statement);
	}

	@Test
	public void hrmsUserGetsTheHrmsMenuAndFullUserTheFullOne() throws Exception {
		// A user registered with the HRMS mobile gets the attendance item but no place-order item.
		// The plain dashboard user below does get place order.
		Activity hrms = AppFlow.login(AppFlow.register(AppFlow.HRMS_MOBILE), AppFlow.PIN);
		assertNull(menu(hrms).findItem(R.id.action_PlaceOrder));
		assertNotNull(menu(hrms).findItem(R.id.action_attendance));
		assertNotNull(menu(AppFlow.dashboard()).findItem(R.id.action_PlaceOrder));
	}

	@Test
	public void tilesOpenTheirScreens() throws Exception {
		Activity dash = AppFlow.dashboard();
		Object[][] tiles = {{R.id.frame_outstanding, OutstandingActivity.class}, {R.id.frame_place_order, DealerListOrderActivity.class},
				{R.id.frame_inventory, InventoryActivity.class}, {R.id.frame_collection, DealerListCollectionActivity.class},
				{R.id.frame_dealer_visit, DealerListDealerVisitDecoActivity.class}, {R.id.frame_data_sync, SyncActivity.class},
				{R.id.frame_help, CmsActivity.class}, {R.id.frame_sales_vs_collection, SalesVsCollectionActivity.class},
				{R.id.frame_collection_fullfil, OrderFulfillmentTableActivity.class}, {R.id.frame_attendance, AttendanceMenuScreen.class},
				{R.id.frame_data_quotation, QuotationActivity.class}};
		for (Object[] tile : tiles) {
			// Each tile is clicked on the same dashboard, and its started intent is compared by
			// class name.
			assertEquals(((Class<?>) tile[1]).getName(), opened(AppFlow.click(dash, (Integer) tile[0])));
		}
		Intent store = AppFlow.click(dash, R.id.frame_catalog);
		// Online, the catalog tile starts an intent whose data names the catalog package.
		assertTrue(store.getDataString().contains("id=com.shalimar.catalogbar"));
		shadowOf((ConnectivityManager) dash.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network the catalog tile starts nothing, and the toast below is shown.
		assertNull(AppFlow.click(dash, R.id.frame_catalog));
		assertEquals("Catalog application not found.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tileWhoseTableIsSyncingShowsTheStatusLine() throws Exception {
		Activity dash = AppFlow.dashboard();
		// A row with status 'P' for the InvStock table marks an inventory sync as in progress.
		sql("insert into detailsofsync (methode, tablesync, downloadstarted, status) values ('Manual', 'InvStock', '18-12-2026 10:00:00', 'P')");
		// While that sync is in progress, the inventory tile opens nothing and shows a status line
		// instead.
		assertNull(AppFlow.click(dash, R.id.frame_inventory));
		assertEquals("Inventory Sync is in Progress...", ((TextView) dash.findViewById(R.id.statussync)).getText().toString());
	}

	@Test
	public void menuItemsOpenTheirScreensAndBackAsksToQuit() throws Exception {
		Activity dash = AppFlow.dashboard();
		Object[][] items = {{R.id.action_dashboard, DashBoardActivity.class}, {R.id.action_Outstanding, OutstandingActivity.class},
				{R.id.action_PlaceOrder, DealerListOrderActivity.class}, {R.id.action_Sync, SyncActivity.class},
				{R.id.action_logout, LoginActivity.class}, {R.id.action_Inventory, InventoryActivity.class},
				{R.id.action_Collection, DealerListCollectionActivity.class}, {R.id.action_History, DealerListHistoryActivity.class},
				{R.id.action_Visit, DealerListDealerVisitInduActivity.class}, {R.id.action_sailscollection, SalesVsCollectionActivity.class},
				{R.id.action_orderfulfillment, OrderFulfillmentTableActivity.class}, {R.id.action_showsyncdetails, SyncDetailsSCreen.class},
				{R.id.action_help, CmsActivity.class}, {R.id.action_quotation, QuotationActivity.class},
				{R.id.action_attendance, AttendanceMenuScreen.class}, {R.id.action_notification, NotificationActivity.class}};
		// Each item is also tried on the notification screen, so both screens must map the same
		// ids to the same targets.
		Activity notes = AppFlow.follow(new Intent(dash, NotificationActivity.class));
		for (Object[] item : items) {
			shadowOf(dash).clickMenuItem((Integer) item[0]);
			assertEquals(((Class<?>) item[1]).getName(), opened(AppFlow.next()));
			// The notification and quotation items are checked only on the dashboard.
			if (item[0].equals(R.id.action_notification) || item[0].equals(R.id.action_quotation)) {
				continue;
			}
			shadowOf(notes).clickMenuItem((Integer) item[0]);
			assertEquals(((Class<?>) item[1]).getName(), opened(AppFlow.next()));
		}
		dash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(dash.getString(R.string.really_quit), shadowOf(quit).getMessage().toString());
		// Confirming the quit dialog resets UrlList.session to 0 and finishes the dashboard.
		quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
		assertEquals(0, UrlList.session);
		assertTrue(dash.isFinishing());
	}

	@Test
	public void divisionSwitchTogglesTheDivisionAndIndustrialVisitsOpenTheIndustrialList() throws Exception {
		Activity dash = AppFlow.dashboard();
		// One depot per division, so both divisions exist to switch between.
		sql("insert into depotmaster (code, name, division) values ('D01', 'Deco Depot', 'D'), ('I01', 'Indu Depot', 'I')");
		ViewGroup header = (ViewGroup) new MenuDivision(dash, 0).getMenuItemDivision();
		// The header's second child is the division label, and clicking it is the switch.
		TextView division = (TextView) header.getChildAt(1);
		assertEquals("Decorative", division.getText().toString());
		division.performClick();
		// The switch from Decorative to Industrial stores the single-letter code "I".
		assertEquals("I", UrlList.choosenDivision);
		assertEquals("Industrial", division.getText().toString());
		// Switching restarts the dashboard.
		assertEquals(DashBoardActivity.class.getName(), opened(AppFlow.next()));
		// In the industrial division the dealer-visit tile opens the industrial list.
		assertEquals(DealerListDealerVisitInduActivity.class.getName(), opened(AppFlow.click(dash, R.id.frame_dealer_visit)));
	}

	@Test
	public void unreadNotesAreShownMarkedReadAndListedNewestFirst() throws Exception {
		AppFlow.dashboard();
		new DBHelperPro().setDashboardMessage("Meeting", "Bring reports");
		new DBHelperPro().setDashboardMessage("Target", "Push the new range");
		// The "dashboard" extra set to "1" makes the screen show unread notes, starting with the
		// later one, "Target".
		Activity dash = dashboard(new Intent().putExtra("dashboard", "1"));
		AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(note).getMessage().toString().contains("Push the new range"));
		Menu menu = menu(dash);
		dash.onPrepareOptionsMenu(menu);
		// With unread notes, the notification item's icon is built from R.mipmap.noti.
		assertEquals(R.mipmap.noti, shadowOf(menu.findItem(R.id.action_notification).getIcon()).getCreatedFromResId());
		// The negative button marks the shown note read, and the earlier note is then shown in a
		// new dialog.
		note.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		AppFlow.settle();
		assertEquals("This message marked as Read.", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Bring reports"));
		RecyclerView list = (RecyclerView) AppFlow.follow(new Intent(dash, NotificationActivity.class)).findViewById(R.id.recyclerview_notification);
		assertEquals(2, list.getAdapter().getItemCount());
		// A RecyclerView creates no child rows until it is measured and laid out, so getChildAt(0)
		// would be null without these two calls.
		list.measure(0, 0);
		list.layout(0, 0, 1000, 2000);
		// The first row is the later note, so the list is newest first.
		assertEquals("Target", ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
	}

	@Test
	public void schemaStepsKeepTheRowsOfTablesThatAreUpToDate() throws Exception {
		AppFlow.dashboard();
		// Seeds one row in each of two tables that schema steps touch.
		sql("insert into Attendance (datein, timein, status) values ('2026-12-18', '09:00:00', 'P')");
		sql("insert into ComplaintHistory (ComplaintNumber) values ('CMP-1')");
		// Removing these records makes the dashboard run the two named schema steps again when it
		// starts.
		sql("delete from updatedetails where tablename in ('1.20update', '1.41up3')");
		dashboard(new Intent());
		// Each table still holds its single row, so running the steps kept existing rows.
		assertEquals(1, new DBHelperPro().getcountquery("select count(*) from Attendance"));
		assertEquals(1, new DBHelperPro().getcountquery("select count(*) from ComplaintHistory"));
	}
}
