/*
 * Robolectric tests that walk the app's collection, order-history and outstanding screens against
 * a stub server, and check what the server receives or the screen shows. synced() sets up every
 * test: it syncs the depots first, then territories, dealers, invoices and order history, and logs
 * in again. Collection tests store the server's post count in the shared static before, then read
 * only newer posts through posted() and collected(). Expected outstanding amounts are not fixed
 * numbers: sum() adds them up from the stub invoices table, so they follow whatever data the stub
 * holds.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.StubServer;

/** Order history, collection, outstanding with invoices, outstanding e-mail. */
@RunWith(AppTestRunner.class)
public class CollectionOutstandingTest {

	/** A logged-in user with depots, territories, dealers, invoices and order history synced: the Dashboard. */
	static Activity synced() throws Exception {
		// The dashboard must exist before anything is synced, and each sync call is started from
		// it.
		Activity dash = AppFlow.dashboard();
		// Depots get a sync of their own, ahead of the tables synced on the next line.
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkoutstaning, R.id.checkorderhistory);
		// the division is read at login
		return AppFlow.login(AppFlow.follow(new Intent(dash, LoginActivity.class)), AppFlow.PIN);
	}

	/**
	 * Fires the options item as if it were tapped, then follows the intent it started, so the
	 * caller gets the opened screen and not the intent.
	 */
	static Activity menu(Activity a, int item) throws Exception {
		a.onOptionsItemSelected(new RoboMenuItem(item));
		return AppFlow.follow(AppFlow.next());
	}

	/** The dealer list's first depot and the given territory position: the dealer rows. */
	static ListView dealers(Activity list, int territory) throws Exception {
		// Depot spinner position 1 is the first depot. For the territory spinner, position 0 lists
		// all territories, as the order-history test uses it.
		OrderTest.select(list, R.id.spinnerDepot1, 1);
		OrderTest.select(list, R.id.spinner2, territory);
		return (ListView) list.findViewById(R.id.listView1);
	}

	/**
	 * The settle step lets the click's posted work run, so that an intent has been started before
	 * next() reads it.
	 */
	static Activity tap(Activity a, int list, int i) throws Exception {
		OrderTest.row(a, list, i).performClick();
		AppFlow.settle();
		return AppFlow.follow(AppFlow.next());
	}

	static String text(Activity a, int id) {
		return OrderTest.text(a, id);
	}

	/** The sum of the server's open invoices whose column equals the value (null: all), as the screen shows it. */
	static double sum(String column, String value, double unit) {
		// The stub's rows are read fresh on each call, so the figure reflects invoices as they
		// stand when the assertion runs.
		List<String[]> rows = StubServer.table("invoices").rows;
		double total = 0;
		for (String[] r : rows) {
			// A null column counts every row. Otherwise the match is an exact, case-sensitive
			// String.equals on that cell.
			if (column == null || r[StubServer.table("invoices").col(column)].equals(value)) {
				total += Double.parseDouble(r[StubServer.table("invoices").col("outstandingamount")]);
			}
		}
		// Example: rows of 150000 and 50000 with unit 100000 give 2.0, the lakh figure the screen
		// shows; unit 1 keeps plain amounts.
		return total / unit;
	}

	/** An amount as the screen shows it, without the currency prefix. */
	static double shown(Activity a, int id) {
		// Drops the first three characters of the shown text and parses the rest. Text shorter
		// than three characters, or text that is not a number after them, throws.
		return Double.parseDouble(text(a, id).substring(3));
	}

	@Test
	public void orderHistoryOfAnIndustrialDealer() throws Exception {
		Activity list = menu(synced(), R.id.action_History);
		((ViewGroup) new MenuDivision(list, 4).getMenuItemDivision()).getChildAt(1).performClick();
		// The division switch restarts the screen, so the test continues on the newly started
		// list.
		list = AppFlow.follow(AppFlow.next());
		// the synced depot, all its territories
		ListView lv = dealers(list, 0);
		// Two dealers are expected for the synced depot across all its territories.
		assertEquals(2, lv.getCount());
		TextView name = (TextView) OrderTest.row(list, R.id.listView1, 0).findViewById(R.id.dealername);
		assertEquals("Ambattur Auto Components", name.getText().toString());
		assertEquals(Color.RED, name.getCurrentTextColor());
		Activity history = tap(list, R.id.listView1, 0);
		assertEquals(OrderHistoryActivity.class, history.getClass());
		android.view.View first = OrderTest.row(history, R.id.listViewItemList, 0);
		// Each order-history field is shown with a leading space, and the test compares the exact
		// text.
		assertEquals(" MO8004", ((TextView) first.findViewById(R.id.orderno)).getText().toString());
		assertEquals(" 21-Jan-25", ((TextView) first.findViewById(R.id.orderdate)).getText().toString());
		assertEquals(" SO6003", ((TextView) first.findViewById(R.id.invno)).getText().toString());
		assertEquals(" 23-Jan-25", ((TextView) first.findViewById(R.id.invdate)).getText().toString());

		// the older dealer list lists zones for division "I"
		Activity old = menu(AppFlow.follow(new Intent(list, AttendanceMenuScreen.class)), R.id.action_Outstanding);
		// On this list, position 1 of the first spinner holds a zone name ("East"), not a depot.
		assertEquals("East", ((Spinner) old.findViewById(R.id.spinnerDepot1)).getItemAtPosition(1));
		assertTrue(dealers(old, 1).getCount() > 0);
	}

	/** The Collection tile, first depot and territory, first dealer: the collection screen. */
	static Activity collection(Activity dash) throws Exception {
		Activity list = AppFlow.follow(AppFlow.click(dash, R.id.frame_collection));
		// Territory position 1 is the first real territory, not the all-territories entry.
		dealers(list, 1);
		return tap(list, R.id.listView1, 0);
	}

	/**
	 * Shared across tests because it is static: each collection test must set it after opening the
	 * form and before submitting, or posted() slices from a stale count left by an earlier test.
	 */
	static int before;

	static List<Object> posted() {
		// Posts from earlier tests stay in the stub, so only the tail past before belongs to the
		// current test.
		List<Object> all = StubServer.stored("api/orderpaycollection");
		return all.subList(before, all.size());
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> collected(int i) {
		// The body of post i wraps the collection fields under the "OrderPayCollection" key. The
		// unchecked casts assume that JSON shape.
		return (Map<String, Object>) ((Map<String, Object>) posted().get(i)).get("OrderPayCollection");
	}

	@Test
	public void collectionByCheque() throws Exception {
		Activity dash = synced();
		Activity col = collection(dash);
		before = StubServer.stored("api/orderpaycollection").size();
		AppFlow.click(col, R.id.submitorder);
		// Checks run in order. With nothing entered, the amount is reported first, before any
		// payment mode is chosen.
		assertEquals("Please enter Transaction Amount", text(col, R.id.errorsubmitorder));
		col.findViewById(R.id.radiocheque).performClick();
		AppFlow.type(col, R.id.txttamount, "5000");
		AppFlow.click(col, R.id.submitorder);
		assertEquals("Please enter Cheque Date", text(col, R.id.errorsubmitorder));
		// The date is typed with a trailing space exactly as given, and the submit accepts it.
		AppFlow.type(col, R.id.txttdate, "20-Dec-2026 ");
		Activity banks = AppFlow.follow(AppFlow.click(col, R.id.imageViewBankTextsearch));
		AppFlow.type(banks, R.id.editTextSearch, "axis");
		OrderTest.row(banks, R.id.listviewbankSearch, 0).performClick();
		// Picking a bank from the search list leaves its name in UrlList.bankselectedis, which the
		// test copies into the bank field.
		AppFlow.type(col, R.id.txtbank, UrlList.bankselectedis);
		AppFlow.type(col, R.id.txttransationnum, "12345");
		AppFlow.type(col, R.id.txtbankbranch, "Karol Bagh");
		AppFlow.click(col, R.id.submitorder);
		// A five-digit cheque number is rejected. The six-digit number typed next passes.
		assertEquals("Please enter valid Cheque Number", text(col, R.id.errorsubmitorder));
		AppFlow.type(col, R.id.txttransationnum, "123456");
		AppFlow.click(col, R.id.submitorder);
		// Confirms the submit dialog. The post happens only after this.
		OrderTest.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, posted().size());
		Map<String, Object> c = collected(0);
		assertEquals("C10001", c.get("DealerCode"));
		assertEquals("Cheque", c.get("PayMode"));
		// The amount is posted as the string "5000", not as a number.
		assertEquals("5000", c.get("TranAmount"));
		assertEquals("Axis Bank", c.get("TranBank"));
		assertEquals("123456", c.get("TranNumber"));
		assertTrue(OrderTest.message(), OrderTest.message().matches("\\nCollection Id : \\d+"));
		assertEquals("", text(collection(dash), R.id.txttbanknameselected)); // the next collection starts with no bank
	}

	@Test
	public void offlineCollectionIsKeptAndPostedOnce() throws Exception {
		Activity dash = synced();
		Activity col = collection(dash);
		before = StubServer.stored("api/orderpaycollection").size();
		AppFlow.type(col, R.id.txttamount, "2500");
		AppFlow.type(col, R.id.txttdate, "20-Dec-2026 ");
		Activity banks = AppFlow.follow(AppFlow.click(col, R.id.imageViewBankTextsearch));
		// The last row of the bank search is the one that takes a free-text bank name, typed into
		// otherEditTextBank and confirmed with imageviewok.
		OrderTest.row(banks, R.id.listviewbankSearch, ((ListView) banks.findViewById(R.id.listviewbankSearch)).getCount() - 1).performClick();
		AppFlow.type(banks, R.id.otherEditTextBank, "Co-op Bank");
		AppFlow.click(banks, R.id.imageviewok);
		AppFlow.type(col, R.id.txtbank, "Co-op Bank");
		// No payment mode is clicked in this test, and the alphanumeric transaction number passes
		// validation.
		AppFlow.type(col, R.id.txttransationnum, "UTR778899");
		AppFlow.type(col, R.id.txtbankbranch, "Main");
		ConnectivityManager cm = (ConnectivityManager) col.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Keeps the current network info so it can be put back after the offline step.
		NetworkInfo online = cm.getActiveNetworkInfo();
		// A null active network makes the submit take the not-connected path, which shows a
		// message instead of posting.
		shadowOf(cm).setActiveNetworkInfo(null);
		AppFlow.click(col, R.id.submitorder);
		assertEquals("Please Connect to Network... : ", OrderTest.message());
		// back online but the server is down: the retry fails and the collection is kept
		shadowOf(cm).setActiveNetworkInfo(online);
		// The server is stopped inside try/finally, so it is restarted even if the retry throws;
		// later tests need it running.
		StubServer.stop();
		try {
			OrderTest.button(AlertDialog.BUTTON_POSITIVE);
		} finally {
			StubServer.start();
		}
		assertEquals("Collection posting failed.\n Please retry after some time.", OrderTest.message());
		// The failed retry leaves the collection in the local database as one pending record.
		assertEquals(1, new DBHelper().getPendingCollectionDetails());
		dash = AppFlow.follow(new Intent(dash, DashBoardActivity.class));
		// While a collection is pending, the tile opens no screen and returns null. It offers to
		// post the pending record instead, and the next line accepts.
		assertNull(AppFlow.click(dash, R.id.frame_collection));
		OrderTest.button(AlertDialog.BUTTON_POSITIVE);
		// Exactly one post means the kept record went up once, even though it was submitted
		// offline and then retried.
		assertEquals(1, posted().size());
		assertEquals("UTR778899", collected(0).get("TranNumber"));
		// With nothing left pending, the same tile now opens the collection dealer list.
		assertEquals(DealerListCollectionActivity.class.getName(), AppFlow.click(dash, R.id.frame_collection).getComponent().getClassName());
	}

	@Test
	public void outstandingBucketsAndDrillDown() throws Exception {
		Activity dash = synced();
		// Checks only that the tile targets the outstanding screen. The screen is then built with
		// a controller, so the test can pause and resume it later.
		assertEquals(OutstandingActivity.class.getName(), AppFlow.click(dash, R.id.frame_outstanding).getComponent().getClassName());
		ActivityController<OutstandingActivity> oc = Robolectric.buildActivity(OutstandingActivity.class).setup();
		OutstandingActivity out = oc.get();
		AppFlow.settle();
		// both divisions, all zones: lakhs
		assertEquals(sum(null, null, 100000), shown(out, R.id.t34), 0.01);
		// The radio button narrows the total to invoices whose division column is "D".
		out.findViewById(R.id.radiobtndec).performClick();
		AppFlow.settle();
		assertEquals(sum("division", "D", 100000), shown(out, R.id.t34), 0.01);

		// the 31-60 days bucket: invoices by zone, then a zone's regions, and back
		Activity inv = AppFlow.follow(AppFlow.click(out, R.id.t10));
		assertEquals("Zone", text(inv, R.id.txtHeadNameSelected));
		Activity level2 = tap(inv, R.id.listViewInvoice, 0);
		assertEquals("Region", text(level2, R.id.txtHeadNameSelected));
		// Home steps back one level inside the same screen, so its header returns from Region to
		// Zone without a new activity.
		level2.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertEquals("Zone", text(level2, R.id.txtHeadNameSelected));

		// a dealer picked through the dealer icon
		Activity pick = AppFlow.follow(AppFlow.click(out, R.id.dealerSearchIcon));
		AppFlow.type(pick, R.id.txt_search, "gupta");
		AppFlow.settle();
		OrderTest.row(pick, R.id.list_view, 0).performClick();
		// The picker finishes itself once a dealer is chosen.
		assertTrue(pick.isFinishing());
		// Pausing and resuming the outstanding screen makes it pick up the dealer chosen in the
		// picker.
		oc.pause().resume();
		assertEquals("C10002-Gupta Hardware", text(out, R.id.dealerNameSelected));
		// For a single dealer the amount is compared with unit 1, in plain rupees, not lakhs.
		assertEquals(sum("dealercode", "C10002", 1), shown(out, R.id.t34), 0.01);

		assertEquals(OrderFulfillmentTableActivity.class.getName(), menuTarget(out, R.id.action_orderfulfillment));
	}

	static String menuTarget(Activity a, int item) {
		// Unlike menu(), only the started intent's class name is read; the target screen is not
		// created.
		a.onOptionsItemSelected(new RoboMenuItem(item));
		return AppFlow.next().getComponent().getClassName();
	}

	@Test
	public void dealerListOpensOutstandingOfTheDealer() throws Exception {
		Activity attendance = AppFlow.follow(new Intent(synced(), AttendanceMenuScreen.class));
		Activity list = menu(attendance, R.id.action_Outstanding);
		// Reached from the attendance screen's menu, the Outstanding item opens the dealer list,
		// not the outstanding screen itself.
		assertEquals(DealerListActivity.class, list.getClass());
		dealers(list, 1);
		Activity out = tap(list, R.id.listView1, 0);
		// Tapping a dealer opens the outstanding screen already set to that dealer, here C10001.
		assertEquals("C10001-Sharma Paints", text(out, R.id.dealerNameSelected));
		assertEquals(sum("dealercode", "C10001", 1), shown(out, R.id.t34), 0.01);
	}

	@Test
	public void outstandingMailUpload() throws Exception {
		Activity dash = synced();
		// Counts earlier invoice posts, so the check below sees only the one made here.
		int sent = StubServer.stored("api/invoice").size();
		// Queues one outstanding e-mail directly in the local database, as if the app had recorded
		// it.
		new DBHelper().addNewOutstandingEmail("accounts@dealer.example", "D101", "C10001", "2026-12-18 10:00:00");
		// With an e-mail pending, the outstanding tile opens nothing and offers an upload instead.
		assertNull(AppFlow.click(dash, R.id.frame_outstanding));
		OrderTest.button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(sent + 1, StubServer.stored("api/invoice").size());
		// The post is checked through its string form, which carries the fields as key=value
		// pairs.
		String mail = String.valueOf(StubServer.stored("api/invoice").get(sent));
		assertTrue(mail, mail.contains("CustomerCode=C10001") && mail.contains("MailId=accounts@dealer.example"));
		assertEquals("1 Records posted.", OrderTest.message());
	}
}
