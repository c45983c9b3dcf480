/*
 * Robolectric tests for the complaint screens reached from the Help tile: registering, uploading,
 * updating, filtering, and viewing detail and history. synced() syncs depots first, then
 * territories, dealers and complaint data, and logs in again. Each test then walks from the
 * dashboard with open(), confirms dialogs with yes(), and checks the local pending counts in
 * DBHelper or the posts held by the stub server. updateForm() finds a complaint by number in the
 * update list, checks its row views and opens its form, and two of the tests rely on it.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import pelvabex.admin.quickrvisit.utils.Complaint;
import pelvabex.admin.quickrvisit.utils.ComplaintHis;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.StubServer;

/** Register and upload a complaint; list, update, detail and history. */
@RunWith(AppTestRunner.class)
public class ComplaintTest {

	/** Masters, complaints and ownerships synced, logged in again for the division: the Dashboard. */
	static Activity synced() throws Exception {
		Activity dash = AppFlow.dashboard();
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkcomplaintsync);
		return AppFlow.login(AppFlow.follow(new Intent(dash, LoginActivity.class)), AppFlow.PIN);
	}

	static Activity open(Activity from, int tile, int button) throws Exception {
		// Clicks a dashboard tile, follows it, clicks a button on that screen, and follows again,
		// so callers get the second screen.
		return AppFlow.follow(AppFlow.click(AppFlow.follow(AppFlow.click(from, tile)), button));
	}

	static void yes() throws Exception {
		// Accepts the most recently shown dialog, whatever opened it, then settles so the work
		// behind the button has run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void registeredComplaintReachesServerOnceFromTheHelpTile() throws Exception {
		Activity dash = synced();
		Activity customers = open(dash, R.id.frame_help, R.id.regComplaint);
		QuotationTest.select(customers, R.id.spinnerDepot1, 1);
		QuotationTest.select(customers, R.id.spinner2, 1);
		((ListView) customers.findViewById(R.id.listView1)).getChildAt(0).performClick();
		Activity form = AppFlow.follow(AppFlow.next());
		QuotationTest.select(form, R.id.spinner_department, 1);
		QuotationTest.select(form, R.id.spinner_issue_type, 1);
		AppFlow.click(form, R.id.btn_save);
		// The error view is looked up on the window's decor view, not through the activity's
		// findViewById.
		assertEquals("Please enter Complaint Details.", text(form.getWindow().getDecorView(), R.id.tv_error));
		AppFlow.type(form, R.id.edit_complaint_details, "Paint peeling in a week");
		AppFlow.click(form, R.id.btn_save);
		yes();
		// Saving stores the complaint locally as pending; it is not posted yet.
		assertEquals(1, new DBHelper().getPendingComplaintCount());

		int before = StubServer.stored("api/compregistration/complaint").size();
		// With a complaint pending, the Help tile offers an upload, and yes() accepts it.
		AppFlow.click(dash, R.id.frame_help);
		yes();
		List<Object> posted = StubServer.stored("api/compregistration/complaint");
		assertEquals(before + 1, posted.size());
		// The posted body wraps the complaint fields under "CompRegData". The unchecked casts
		// assume that JSON shape.
		Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) posted.get(before)).get("CompRegData");
		// The dealer code sent is the one left in UrlList.dealercode when the dealer row was
		// picked.
		assertEquals(UrlList.dealercode, data.get("DealerCode"));
		assertEquals("Paint peeling in a week", data.get("CompDetails"));
		assertEquals(0, new DBHelper().getPendingComplaintCount());
		// Once nothing is pending, a second tile click must post nothing, so the count stays at
		// one new post.
		AppFlow.click(dash, R.id.frame_help);
		assertEquals(before + 1, StubServer.stored("api/compregistration/complaint").size());
	}

	@Test
	public void updateShowsInTheHistoryAfterASync() throws Exception {
		Activity dash = synced();
		Activity form = updateForm(dash, "CMP-0901");
		QuotationTest.select(form, R.id.spinner_forward_to, 1);
		AppFlow.type(form, R.id.edit_update_status, "Shade re-checked");
		AppFlow.click(form, R.id.btn_save);
		// Confirming the update returns to the CMS screen, which the next line follows.
		yes();
		Activity cms = AppFlow.follow(AppFlow.next());
		AppFlow.click(cms, R.id.updateComplaint);
		// The Update button first offers to upload the pending update; after the upload the
		// pending update count drops to zero.
		yes();
		AppFlow.follow(AppFlow.next());
		assertEquals(0, new DBHelper().getPendingUpdateComplaintCount());

		// The update shows in the history only after complaint data is synced again from the
		// server.
		AppFlow.sync(dash, R.id.checkcomplaintsync);
		form = updateForm(dash, "CMP-0901");
		Activity history = AppFlow.follow(AppFlow.click(form, R.id.btn_history));
		ListView rows = (ListView) history.findViewById(R.id.complaintHistory_list);
		boolean found = false;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			// Scans every history row; any row whose update status matches is enough.
			found |= ((ComplaintHis) rows.getAdapter().getItem(i)).getUpdateStatus().equals("Shade re-checked");
		}
		assertTrue(found);
	}

	@Test
	public void detailAndHistoryOpenFromTheUpdateForm() throws Exception {
		Activity dash = synced();
		// updateForm() is called a second time below, because the test needs a fresh form for the
		// history button.
		Activity detail = AppFlow.follow(AppFlow.click(updateForm(dash, "CMP-0901"), R.id.btn_details));
		assertEquals("CMP-0901", text(detail.getWindow().getDecorView(), R.id.ComplaintNo));
		LinearLayout attachments = (LinearLayout) detail.findViewById(R.id.uploadImageLayout);
		// The last child of the attachments layout is expected to read "Download 1".
		assertEquals("Download 1", ((TextView) attachments.getChildAt(attachments.getChildCount() - 1)).getText().toString());

		Activity history = AppFlow.follow(AppFlow.click(updateForm(dash, "CMP-0901"), R.id.btn_history));
		for (Activity screen : new Activity[] {detail, history}) {
			// The same place-order menu item is checked on both the detail and the history screen.
			screen.onOptionsItemSelected(new RoboMenuItem(R.id.action_PlaceOrder));
			assertEquals(DealerListOrderActivity.class.getName(), AppFlow.next().getComponent().getClassName());
		}
		ListView rows = (ListView) history.findViewById(R.id.complaintHistory_list);
		View row = null;
		// Two passes feed each row's view back in as convertView, so the second pass checks that a
		// recycled row drops the previous row's attachment links.
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < rows.getAdapter().getCount(); i++) {
				row = rows.getAdapter().getView(i, row, rows);
				String links = ((ComplaintHis) rows.getAdapter().getItem(i)).getUploadImage().trim();
				// The number of attachment views must equal the number of '@'-separated links, or
				// 0 when the trimmed text is empty. Example: "a@b" gives 2 views.
				assertEquals(links.isEmpty() ? 0 : links.split("@").length, ((LinearLayout) row.findViewById(R.id.uploadImageLayout)).getChildCount());
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Test
	public void updateListNarrowsByZoneRegionDepotAndTerritory() throws Exception {
		Activity update = open(synced(), R.id.frame_help, R.id.updateComplaint);
		// Before any filter, the sorted list begins with the first three complaint numbers.
		assertTrue(numbers(update).startsWith("CMP-0901|CMP-0902|CMP-0903"));
		String[] picks = {"West", "Mumbai", "Thane Depot", "T1041"};
		int[] spinners = {R.id.spinner_zone, R.id.spinner_region, R.id.spinner_depot, R.id.spinner_territory};
		for (int i = 0; i < picks.length; i++) {
			Spinner spinner = (Spinner) update.findViewById(spinners[i]);
			if (i == 1) {
				// After the zone "West" is chosen, the region spinner holds exactly two entries.
				assertEquals(2, spinner.getCount());
			}
			// Each filter is chosen by its label, and position 0 is not accepted as a pick.
			int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(picks[i]);
			assertTrue(position > 0);
			QuotationTest.select(update, spinners[i], position);
			AppFlow.click(update, R.id.btn_search);
			// After each narrowing and search, only CMP-0902 remains, so every level must keep it
			// and drop the others.
			assertEquals("CMP-0902", numbers(update));
		}
	}

	static String numbers(Activity update) {
		ListView list = (ListView) update.findViewById(R.id.list_complaints);
		List<String> numbers = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			numbers.add(((Complaint) list.getAdapter().getItem(i)).getComplaintNo());
		}
		// Sorting makes the joined string independent of the adapter's order.
		Collections.sort(numbers);
		return android.text.TextUtils.join("|", numbers);
	}

	/** CMS → Update → the complaint's row (its views named for their values) → the update form. */
	static Activity updateForm(Activity dash, String number) throws Exception {
		Activity update = open(dash, R.id.frame_help, R.id.updateComplaint);
		ListView list = (ListView) update.findViewById(R.id.list_complaints);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Complaint complaint = (Complaint) list.getAdapter().getItem(i);
			if (complaint.getComplaintNo().equals(number)) {
				// A row view is built straight from the adapter with a null convertView, so the
				// test does not depend on which rows are on screen.
				View row = list.getAdapter().getView(i, null, list);
				// The customerCode view is expected to show the complaint code.
				assertEquals(complaint.getComplaintCode(), text(row, R.id.customerCode));
				assertEquals(complaint.getDepotCode(), text(row, R.id.depotCode));
				assertFalse(text(row, R.id.complaintDate).isEmpty());
				// The click goes to the complaint-number view inside the row, not to the row
				// itself.
				row.findViewById(R.id.complaintNo).performClick();
				AppFlow.settle();
				return AppFlow.follow(AppFlow.next());
			}
		}
		// Reached only when no listed complaint has the number.
		throw new AssertionError(number + " not listed");
	}
}
