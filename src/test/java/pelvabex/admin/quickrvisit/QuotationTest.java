/*
 * Drives the quotation screens against the stub server, one for an existing customer and one for a
 * new customer. quotation() syncs the masters and logs in before it opens the quotation screen.
 * The other helpers pick spinner positions, switch tabs, fill the DETAILS and SUBMIT tabs, put one
 * unit in the cart and press submit. One test follows the existing customer from depot and dealer
 * choice through to the JSON the stub server stores. The other checks the order of refusal
 * messages, then submits with no network and expects the quotation in the offline table. The
 * helpers depend on tab order: fill and addFirstItem both end on the SUBMIT tab, so submit can be
 * called right after either.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.StubServer;

/** Quotation for an existing or a new customer, refused submits, offline. */
@RunWith(AppTestRunner.class)
public class QuotationTest {

	/**
	 * Depots are synced in a pass of their own before the area, dealer and item pass. The returned
	 * activity is the one reached by clicking the quotation frame on the dashboard shown after the
	 * second login.
	 */
	static Activity quotation() throws Exception {
		Activity dash = AppFlow.dashboard();
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkitem);
		// the division is read at login
		dash = AppFlow.login(AppFlow.follow(new Intent(dash, LoginActivity.class)), AppFlow.PIN);
		return AppFlow.follow(AppFlow.click(dash, R.id.frame_data_quotation));
	}

	/**
	 * Settles after setting the position, so that whatever the selection sets off has run before
	 * the caller reads the screen.
	 */
	static void select(Activity activity, int spinner, int position) throws Exception {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		AppFlow.settle();
	}

	/**
	 * In these tests position 1 is the DETAILS tab, which holds the address fields and the item
	 * list, and position 2 is the SUBMIT tab.
	 */
	static void tab(Activity input, int position) throws Exception {
		((TabLayout) input.findViewById(R.id.tabs)).getTabAt(position).select();
		AppFlow.settle();
	}

	/** DETAILS filled, one unit of the first item in the cart, SUBMIT tab shown. */
	static void fill(Activity input) throws Exception {
		// All the customer details are typed on the DETAILS tab before it moves on, so a later
		// submit finds them filled.
		tab(input, 1);
		AppFlow.type(input, R.id.edittext_address_one, "12 Mall Road");
		AppFlow.type(input, R.id.edittext_location_one, "Delhi");
		AppFlow.type(input, R.id.edittext_contact_no, "9876543210");
		AppFlow.type(input, R.id.edittext_email_id_one, "buyer@site.com");
		AppFlow.type(input, R.id.edittext_enquiry_ref_one, "ENQ-7");
		AppFlow.type(input, R.id.edittext_contact_person, "R Gupta");
		// Dates are typed as text in day, short month, year form instead of being picked from a
		// dialog.
		AppFlow.type(input, R.id.tv_date_one, "10-Dec-2026");
		tab(input, 2);
		AppFlow.type(input, R.id.edittext_payment_frag_three, "30");
		AppFlow.type(input, R.id.edittext_lead_time_frag_three, "2");
		// The validity date lies far ahead, so the day count the first test derives from it stays
		// positive.
		AppFlow.type(input, R.id.tv_validity_frag_three, "31-Dec-2030");
	}

	/**
	 * Goes back to DETAILS because the item list lives there, then returns to SUBMIT so submit can
	 * be called at once.
	 */
	static void addFirstItem(Activity input) throws Exception {
		tab(input, 1);
		ListView items = (ListView) input.findViewById(android.R.id.list);
		// Clicks the plus control of the first laid-out row, which puts one unit of that item in
		// the cart. The list must already show at least one row, or getChildAt(0) returns null.
		items.getChildAt(0).findViewById(R.id.plusview).performClick();
		tab(input, 2);
	}

	/**
	 * The result is the latest toast. If the submit itself shows no toast, the result is the text
	 * of an earlier toast.
	 */
	static String submit(Activity input) throws Exception {
		AppFlow.click(input, R.id.btn_submit_frag_three);
		return ShadowToast.getTextOfLatestToast();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void existingCustomerQuotationReachesServerWithItsDepotItems() throws Exception {
		Activity screen = quotation();
		AppFlow.click(screen, R.id.btn_existing_customer);
		// Picks position 1 of the depot spinner. The code the app keeps in UrlList is then checked
		// against the text before the first hyphen, so "A-B" must give "A".
		select(screen, R.id.spinnerDepot1, 1);
		String depot = ((Spinner) screen.findViewById(R.id.spinnerDepot1)).getSelectedItem().toString();
		assertEquals(depot.split("-")[0], UrlList.spinnerDepoCode);
		select(screen, R.id.spinner2, 1);
		RecyclerView dealers = (RecyclerView) screen.findViewById(R.id.recycler_view);
		// A filter that matches no dealer must leave the adapter empty. Clearing it again brings
		// the rows back, and the extra settle lets the list lay them out before child 0 is read.
		AppFlow.type(screen, R.id.myFilter, "no such dealer");
		assertEquals(0, dealers.getAdapter().getItemCount());
		AppFlow.type(screen, R.id.myFilter, "");
		AppFlow.settle();
		View row = dealers.getChildAt(0);
		String dealer = ((TextView) row.findViewById(R.id.dealername)).getText().toString();
		// The row is tapped with real touch events rather than performClick, and the screen this
		// opens is then taken from AppFlow.next().
		tap(dealers, row);
		Activity input = AppFlow.follow(AppFlow.next());
		// The customer name on the next screen must be filled with the dealer that was tapped.
		assertEquals(dealer, ((TextView) input.findViewById(R.id.edittext_name_one)).getText().toString());

		fill(input);
		// Retypes the email on DETAILS after fill has run, so the posted quotation carries the
		// edited value; addFirstItem then ends on SUBMIT again.
		tab(input, 1);
		AppFlow.type(input, R.id.edittext_email_id_one, "buyer@site.in");
		addFirstItem(input);
		select(input, R.id.spinner_mode_frag_three, 1);
		select(input, R.id.spinner_depot_frag_three, 1);
		// The stub server may already hold quotations, so only the one entry added after this
		// count is examined.
		int before = StubServer.stored("api/quotationenq/quotation").size();
		submit(input);
		List<Object> posted = StubServer.stored("api/quotationenq/quotation");
		assertEquals(before + 1, posted.size());
		Map<String, Object> quotation = (Map<String, Object>) posted.get(before);
		Map<String, Object> info = (Map<String, Object>) quotation.get("QuotCustomerInfo");
		assertEquals(dealer, info.get("CustomerName"));
		// No FOR option is picked in this test, so the posted value must be "No".
		assertEquals("No", info.get("FOR"));
		// Validity counts the days from today to the typed validity date, both days included. For
		// example, if today were 30-Dec-2030, ChronoUnit.DAYS.between gives 1, so "2" is expected.
		assertEquals(String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 12, 31)) + 1), info.get("Validity"));
		assertEquals(((Spinner) input.findViewById(R.id.spinner_depot_frag_three)).getSelectedItem(), info.get("DestnLocation"));
		// One plus click gives a quantity of "1" on the first detail line.
		assertEquals("1", ((Map<String, Object>) ((List<Object>) quotation.get("QuotEnquiryDetail")).get(0)).get("Quantity"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Quotation Id"));
		// After a successful post the local cart table must hold no items.
		assertEquals(0, new DBHelperPro().getAllQuotationItems().size());
	}

	@Test
	public void newCustomerSubmitIsRefusedUntilCompleteThenKeptOffline() throws Exception {
		Activity input = AppFlow.follow(AppFlow.click(quotation(), R.id.btn_new_customer));
		// The new-customer path opens with an empty name, so the test types one itself.
		assertEquals("", ((TextView) input.findViewById(R.id.edittext_name_one)).getText().toString());
		AppFlow.type(input, R.id.edittext_name_one, "New Site");
		fill(input);
		// The refusals come in a fixed order: items, then payment mode, then depot. Each check is
		// met just enough to reach the next.
		assertEquals("Please add Items in Cart", submit(input));
		addFirstItem(input);
		assertEquals("Please select Payment Mode", submit(input));
		select(input, R.id.spinner_mode_frag_three, 2);
		assertEquals("Please select Depot", submit(input));
		// Position 1 of the FOR spinner is chosen, and no depot is ever picked before the offline
		// submit below.
		select(input, R.id.spinner_for_frag_three, 1);

		ConnectivityManager network = (ConnectivityManager) input.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the app treat the device as offline, so the confirmed submit
		// is kept locally instead of posted.
		shadowOf(network).setActiveNetworkInfo(null);
		submit(input);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
		assertEquals(1, new DBHelperPro().getcountquery("select count(json) from QuotationItemOffline"));
		// without a location fix the destination is the Location typed on DETAILS
		assertEquals(1, new DBHelperPro().getcountquery("select count(json) from QuotationItemOffline where json like '%\"DestnLocation\":\"Delhi\"%'"));
	}

	/**
	 * Sends a touch-down and a touch-up at the same point, 50 ms apart, to the RecyclerView
	 * itself, so its own touch handling finds the row.
	 */
	static void tap(RecyclerView list, View row) {
		// getLeft and getTop are relative to the list, so one pixel in from the row's top-left
		// corner falls inside that row in list coordinates.
		float x = row.getLeft() + 1, y = row.getTop() + 1;
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
