/*
 * Drives order placement from the dealer list through the item, checkout and finalize screens to
 * api/orderbooking on the stub server. synced() syncs the masters, logs in again and captures the
 * stored count in before, and posted() slices past that count, so synced() must run first in any
 * test that reads posted(). items(), finalizeOne() and submit() are shared steps. Orders submitted
 * offline or refused by the server stay pending and are offered again from the Place Order tile.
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
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.StubServer;

/** Placing an order, refused submits, and pending orders posted later. */
@RunWith(AppTestRunner.class)
public class OrderTest {

	/** A logged-in user with depots, territories, dealers, items and stock synced: the Dashboard. */
	static Activity synced() throws Exception {
		Activity dash = AppFlow.dashboard();
		// The count is taken before any of this test's syncs or orders.
		before = StubServer.stored("api/orderbooking").size();
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkitem, R.id.checkinventory);
		// the division is read at login
		return AppFlow.login(AppFlow.follow(new Intent(dash, LoginActivity.class)), AppFlow.PIN);
	}

	/**
	 * Builds a fresh row through the adapter instead of reading a laid-out child, so clicks go
	 * through the adapter's listeners.
	 */
	static View row(Activity a, int list, int i) {
		ListView lv = (ListView) a.findViewById(list);
		return lv.getAdapter().getView(i, null, lv);
	}

	static void select(Activity a, int spinner, int position) throws Exception {
		((Spinner) a.findViewById(spinner)).setSelection(position);
		AppFlow.settle();
	}

	static void button(int which) throws Exception {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		AppFlow.settle();
	}

	static String message() {
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The dealer list's first depot and territory, then a tap on the dealer: the item screen. */
	static Activity items(Activity list, int dealer) throws Exception {
		select(list, R.id.spinnerDepot1, 1);
		select(list, R.id.spinner2, 1);
		row(list, R.id.listView1, dealer).performClick();
		AppFlow.settle();
		return AppFlow.follow(AppFlow.next());
	}

	/** One item added on the item screen, checked out: the finalize screen. */
	static Activity finalizeOne(Activity dash) throws Exception {
		Activity po = items(AppFlow.follow(AppFlow.click(dash, R.id.frame_place_order)), 0);
		row(po, R.id.listViewItemList, 0).findViewById(R.id.plusview).performClick();
		// The item screen's checkout opens the cart, and the cart's checkout opens the finalize
		// screen.
		return AppFlow.follow(AppFlow.click(AppFlow.follow(AppFlow.click(po, R.id.checkoutbtn)), R.id.checkoutbtn));
	}

	/** Payment term, shipping point and delivery date, then Submit Order. */
	static void submit(Activity fin) throws Exception {
		// Position 2 of the payment-term spinner is posted as "6-30 Days". A delivery date is
		// required; without one the submit is refused.
		select(fin, R.id.spinner, 2);
		select(fin, R.id.spinnerShippingPoint, 1);
		AppFlow.type(fin, R.id.textdeviverydate, "25-Dec-2030");
		AppFlow.click(fin, R.id.submitorder);
	}

	/** The orders the server has stored since the test began (the server lives as long as the JVM). */
	static int before;

	/**
	 * A subList view over this test's orders only; e.g. 4 stored before and 5 now gives one order.
	 */
	static List<Object> posted() {
		List<Object> all = StubServer.stored("api/orderbooking");
		return all.subList(before, all.size());
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> part(Object order, String key) {
		// Returns the nested map stored under that key of a posted order.
		return (Map<String, Object>) ((Map<String, Object>) order).get(key);
	}

	@Test
	public void placeOrder() throws Exception {
		Activity dash = synced();
		Activity list = AppFlow.follow(AppFlow.click(dash, R.id.frame_place_order));
		select(list, R.id.spinnerDepot1, 1);
		select(list, R.id.spinner2, 1);
		// The filter "gupta" leaves one dealer; clearing it restores the full list before the
		// first dealer is opened.
		AppFlow.type(list, R.id.myFilter, "gupta");
		AppFlow.settle();
		assertEquals(1, ((ListView) list.findViewById(R.id.listView1)).getCount());
		AppFlow.type(list, R.id.myFilter, "");
		AppFlow.settle();
		Activity po = items(list, 0);
		assertEquals("C10001", text(po, R.id.dealercodeplaceorder));
		AppFlow.type(po, R.id.myFilterItemList, "zzz");
		AppFlow.click(po, R.id.imageViewClearTextsearch);
		// A search with no hits raises this toast with a count of 0.
		assertEquals(" No data found 0", ShadowToast.getTextOfLatestToast());
		AppFlow.type(po, R.id.myFilterItemList, "");
		AppFlow.click(po, R.id.imageViewClearTextsearch);

		// M1001 twice with +, M1002 typed as 3, M1003 added and taken off again
		View r0 = row(po, R.id.listViewItemList, 0);
		r0.findViewById(R.id.plusview).performClick();
		r0.findViewById(R.id.plusview).performClick();
		row(po, R.id.listViewItemList, 1).findViewById(R.id.editqty).performClick();
		AlertDialog qty = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) qty.findViewById(R.id.editTextDialogUserInput)).setText("3");
		button(AlertDialog.BUTTON_POSITIVE);
		View r2 = row(po, R.id.listViewItemList, 2);
		r2.findViewById(R.id.plusview).performClick();
		r2.findViewById(R.id.minusview).performClick();
		// Two lines remain (M1001 ×2 and M1002 ×3). The total works out as 2 × 4000 + 3 × 860 =
		// 8000 + 2580 = 10,580.00.
		assertEquals("2", text(po, R.id.countertxt));
		assertTrue(text(po, R.id.totalamount), text(po, R.id.totalamount).endsWith("10,580.00"));


		// checkout: one more M1001, M1002 deleted, then M1002 added again as 1
		Activity co = AppFlow.follow(AppFlow.click(po, R.id.checkoutbtn));
		// On checkout, M1001 goes to 3 and M1002 is deleted. Once M1002 is added back as 1, the
		// total is 3 × 4000 + 860 = 12,860.
		row(co, R.id.listViewItemList, 0).findViewById(R.id.plusview).performClick();
		row(co, R.id.listViewItemList, 1).findViewById(R.id.imageViewdelete).performClick();
		AppFlow.settle();
		assertEquals("1", text(co, R.id.countertxt));
		po = AppFlow.follow(AppFlow.click(co, R.id.addMoreItembtn));
		row(po, R.id.listViewItemList, 1).findViewById(R.id.plusview).performClick();
		co = AppFlow.follow(AppFlow.click(po, R.id.checkoutbtn));
		Activity fin = AppFlow.follow(AppFlow.click(co, R.id.checkoutbtn));

		// The discount is first typed as 10, then switched to fixed and set to 60, so OrderAmount
		// is 12860 − 60 = 12800.
		AppFlow.type(fin, R.id.editTextDiscount, "10");
		AppFlow.type(fin, R.id.editTextspecialinstruction, "Deliver before noon");
		fin.findViewById(R.id.radiobtnfixed).performClick();
		AppFlow.type(fin, R.id.editTextDiscount, "60");

		// PDC with the bank picked from the bank list
		ActivityController<PDCDetailsOrder> pdcc = Robolectric.buildActivity(PDCDetailsOrder.class, AppFlow.click(fin, R.id.pdcentrytoorder)).setup();
		PDCDetailsOrder pdc = pdcc.get();
		AppFlow.type(pdc, R.id.txttamount, "5000");
		AppFlow.type(pdc, R.id.txttransationnum, "654321");
		AppFlow.type(pdc, R.id.txttdate, "30-Dec-2030 ");
		AppFlow.type(pdc, R.id.txtbankbranch, "Karol Bagh");
		Activity banks = AppFlow.follow(AppFlow.click(pdc, R.id.imageViewBankTextsearch));
		AppFlow.type(banks, R.id.editTextSearch, "hdfc");
		AppFlow.settle();
		row(banks, R.id.listviewbankSearch, 0).performClick();
		// Picking a bank closes the bank list. The PDC screen is then paused and resumed, as it
		// would be when the list closes over it, before its details are submitted.
		assertTrue(banks.isFinishing());
		pdcc.pause().resume();
		AppFlow.click(pdc, R.id.submitpdcDetails);
		assertTrue(pdc.isFinishing());

		submit(fin);
		// The success dialog reports the new order's numeric id.
		assertTrue(message(), message().matches("Order Id : \\d+"));
		List<Object> orders = posted();
		assertEquals(1, orders.size());
		Map<String, Object> head = part(orders.get(0), "OrderBooking");
		assertEquals("C10001", head.get("DealerCode"));
		assertEquals("25-Dec-2030", head.get("DeliveryDate"));
		assertEquals("6-30 Days", head.get("PaymentTerm"));
		assertEquals("Deliver before noon", head.get("SpecialInstruction"));
		assertEquals(12860.0, ((Number) head.get("TotalAmount")).doubleValue(), 0.001);
		assertEquals(12800.0, ((Number) head.get("OrderAmount")).doubleValue(), 0.001);
		assertEquals("[{MaterialCode=M1001, Amount=12000.0, DpRate=4000, Rate=4000, Quantity=3}, {MaterialCode=M1002, Amount=860.0, DpRate=860, Rate=860, Quantity=1}]",
				String.valueOf(((Map<?, ?>) orders.get(0)).get("OrderList")));
		Map<String, Object> cheque = part(orders.get(0), "PdcCollection");
		assertEquals("654321", cheque.get("TranNumber"));
		assertEquals("HDFC Bank", cheque.get("TranBank"));
		button(AlertDialog.BUTTON_POSITIVE);
		// OK on the success dialog returns to the Dashboard.
		assertEquals(DashBoardActivity.class.getName(), AppFlow.next().getComponent().getClassName());
	}

	@Test
	public void refusedSubmitPostsNothing() throws Exception {
		Activity dash = synced();
		Activity po = items(AppFlow.follow(AppFlow.click(dash, R.id.frame_place_order)), 0);
		// With an empty cart, checkout starts nothing and only shows a toast.
		assertNull(AppFlow.click(po, R.id.checkoutbtn));
		assertEquals("Please add to cart.", ShadowToast.getTextOfLatestToast());
		Activity fin = finalizeOne(dash);
		select(fin, R.id.spinner, 2);
		select(fin, R.id.spinnerShippingPoint, 1);
		// Submitting without a delivery date shows an inline error and posts nothing.
		AppFlow.click(fin, R.id.submitorder);
		assertEquals("Please Select Delivery Date", text(fin, R.id.errorsubmitorder));
		assertEquals(0, posted().size());
	}

	/** The Dashboard's Place Order tile offers the pending order; OK posts it. */
	static void postPending(Activity dash) throws Exception {
		// With a pending order, the tile starts nothing and asks first. After OK posts the order,
		// a second tap opens the order dealer list.
		assertNull(AppFlow.click(dash, R.id.frame_place_order));
		assertEquals("1 Order Pending for Submission. Post Now?", message());
		button(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, posted().size());
		assertEquals(DealerListOrderActivity.class.getName(), AppFlow.click(dash, R.id.frame_place_order).getComponent().getClassName());
	}

	@Test
	public void offlineOrderIsPostedLaterOnce() throws Exception {
		Activity dash = synced();
		Activity fin = finalizeOne(dash);
		ConnectivityManager cm = (ConnectivityManager) fin.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is saved so it can be restored after the submit fails for lack of a
		// connection.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		submit(fin);
		assertEquals("Please Connect to Network...", message());
		// The negative button leaves the order pending, and the activity started next is used as
		// the Dashboard for postPending.
		button(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, posted().size());
		shadowOf(cm).setActiveNetworkInfo(online);
		postPending(AppFlow.follow(AppFlow.next()));
	}

	@Test
	public void refusedOrderStaysPendingAndIsPostedLater() throws Exception {
		Activity dash = synced();
		Activity fin = finalizeOne(dash);
		// While the first dealer row is out of the server's table, the order is refused. The
		// finally block puts the row back so later tests see the full table.
		List<String[]> dealers = StubServer.table("dealers").rows;
		String[] dealer = dealers.remove(0);
		try {
			submit(fin);
			button(AlertDialog.BUTTON_POSITIVE);
			AppFlow.click(fin, R.id.submitorder); // a second try keeps one pending copy of the order
		} finally {
			dealers.add(0, dealer);
		}
		assertEquals("Order posting failed.\n Please retry after some time.", message());
		assertEquals(0, posted().size());
		postPending(AppFlow.follow(new Intent(dash, DashBoardActivity.class)));
		// no PDC entered for this order: its PDC fields go empty
		assertEquals("", part(posted().get(0), "PdcCollection").get("TranNumber"));
	}

	@Test
	public void industrialDealerListUsesZones() throws Exception {
		Activity list = AppFlow.follow(AppFlow.click(synced(), R.id.frame_place_order));
		// MenuDivision builds the division menu for the list; its second child switches the
		// division to "I".
		ViewGroup division = (ViewGroup) new MenuDivision(list, 3).getMenuItemDivision();
		division.getChildAt(1).performClick();
		assertEquals("I", UrlList.choosenDivision);
		list = AppFlow.follow(AppFlow.next());
		// In the industrial division, the depot spinner lists zones such as East, and the first
		// dealer becomes C20001.
		assertEquals("East", ((Spinner) list.findViewById(R.id.spinnerDepot1)).getItemAtPosition(1));
		Activity po = items(list, 0);
		assertEquals("C20001", text(po, R.id.dealercodeplaceorder));
	}

	@Test
	public void placeOrderMenuOpensTheOrderDealerList() throws Exception {
		Activity dash = AppFlow.dashboard();
		// Each of the three dealer lists must route its Place Order menu item to
		// DealerListOrderActivity; a failure message names the screen.
		for (Class<?> screen : new Class<?>[]{DealerListHistoryActivity.class, DealerListCollectionActivity.class, DealerListDealerActivity.class}) {
			Activity a = AppFlow.follow(new Intent(dash, screen));
			a.onOptionsItemSelected(new RoboMenuItem(R.id.action_PlaceOrder));
			assertEquals(screen.getName(), DealerListOrderActivity.class.getName(), AppFlow.next().getComponent().getClassName());
		}
	}
}
