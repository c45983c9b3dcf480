/*
 * Covers the industrial division's customer visit, reusing DealerVisitTest's setup, dialog and
 * posting helpers. visitor("I") records the post count for POSTED, so posted() sees only this
 * test's posts. Listed and new customers are completed through the shared fill() and posted under
 * DealerIndusList. A customer entered offline is kept and posted later from the Dashboard tile.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;


@RunWith(AppTestRunner.class)
public class IndustrialVisitTest {

	/**
	 * This path is one of those whose count DealerVisitTest.visitor records, which is what makes
	 * DealerVisitTest.posted work here.
	 */
	static final String POSTED = "api/dealerindustrial";

	/** An industrial user's customer list, from the menu's Visit item. */
	static Activity customers(Activity dash) throws Exception {
		// For an industrial user, the menu's Visit item opens the customer list, which is then
		// followed.
		shadowOf(dash).clickMenuItem(R.id.action_Visit);
		return AppFlow.follow(AppFlow.next());
	}

	@Test
	public void listedCustomerIsVisitedOnItsOwnForm() throws Exception {
		Activity list = customers(DealerVisitTest.visitor("I"));
		AppFlow.click(list, R.id.existing_dealer);
		// Zone East and territory T2011 list two customers; the filter "bengal" narrows them to
		// one.
		DealerVisitTest.pick(list, R.id.spinnerDepot1, "East");
		DealerVisitTest.pick(list, R.id.spinner2, "T2011");
		assertEquals(2, ((ListView) list.findViewById(R.id.listView1)).getCount());
		AppFlow.type(list, R.id.myFilter, "bengal");
		AppFlow.settle();
		assertEquals(1, ((ListView) list.findViewById(R.id.listView1)).getCount());
		DealerVisitTest.row(list, "C20002").performClick();
		AppFlow.settle();
		Activity form = AppFlow.follow(AppFlow.next());
		assertEquals(IndustrialExistingDealerVisitActivity.class, form.getClass());
		// The existing customer's phone and email are already on the form before anything is
		// typed.
		assertTrue(AppFlow.texts(form).containsAll(java.util.Arrays.asList("9810000012", "bengal@dealer.example")));
		// An empty otherType makes fill pick Marine as the project type.
		fill(form, "");
		Map<String, Object> sent = DealerVisitTest.posted(POSTED, "DealerIndusList", 0);
		assertEquals("C20002|Bengal Steel Fabricators|Build Co", sent.get("DealerCode") + "|" + sent.get("DealerName") + "|" + sent.get("Contractor"));
	}

	@Test
	public void newCustomerPostsEveryFieldAndOfflineOnesArePostedLater() throws Exception {
		Activity dash = DealerVisitTest.visitor("I");
		Activity form = AppFlow.follow(AppFlow.click(customers(dash), R.id.new_dealer));
		AppFlow.type(form, R.id.edittext_customer_name, "Hooghly Docks");
		AppFlow.type(form, R.id.edittext_cell_no, "9830000001");
		AppFlow.type(form, R.id.edittext_email_id, "buyer@docks.example");
		// Clicking the add icon creates share rows, whose fields carry ids 100 and 101; they are
		// posted joined as "60 , 40".
		form.findViewById(R.id.imageViewaddShare).performClick();
		AppFlow.type(form, 100, "60");
		AppFlow.type(form, 101, "40");
		// Two clicks add rate rows. Only fields 300 and 302 are typed, and the post shows
		// ProductRate "210 , 230".
		form.findViewById(R.id.imageViewaddRate).performClick();
		form.findViewById(R.id.imageViewaddRate).performClick();
		AppFlow.type(form, 300, "210");
		AppFlow.type(form, 302, "230");
		form.findViewById(401).performClick();
		// The No radio button and the reason typed after it appear in the post as
		// IntrstInShalimar=No and ActionPlan.
		form.findViewById(R.id.radiobtnno).performClick();
		AppFlow.type(form, R.id.edittext_givereason, "Has a supplier");
		fill(form, "Shipyard");
		// A TreeMap sorts the keys so the map prints in a fixed order; the check-in time,
		// check-out time and VisitingCard entries are removed before comparing.
		Map<String, Object> sent = new TreeMap<String, Object>(DealerVisitTest.posted(POSTED, "DealerIndusList", 0));
		for (String key : new String[] {"CheckInTime", "CheckOutTime", "VisitingCard"}) {
			sent.remove(key);
		}
		// A new customer posts an empty DealerCode, and the "Other" project type posts the typed
		// text "Shipyard".
		assertEquals("{ActionPlan=Has a supplier, AreaUsage=Hull, BrandUsed=Brand X, BusinessCode=I, Client=Port Trust, "
				+ "Consultant=Marine Consult, ContactNo=9830000001, Contractor=Build Co, CreditTerms=30 days, CurrentSuplier=Old Paints, "
				+ "DealerCode=, DealerName=Hooghly Docks, EmailAddress=buyer@docks.example, IntrstInShalimar=No, Latitude=28.65, Location=, "
				+ "Longitude=77.19, MeetingDetails=Met purchase head, Name=S. Das, NextVisitDate=, PerShareEachSuplier=60 , 40, "
				+ "ProductRate=210 , 230, ProjectType=Shipyard`gps, QtyConsumed=500 L}", sent.toString());

		DealerVisitTest.online(false);
		form = AppFlow.follow(AppFlow.click(customers(dash), R.id.new_dealer));
		AppFlow.type(form, R.id.edittext_customer_name, "Kept Offline Ltd");
		fill(form, "");
		// The second customer is submitted offline, and the negative button answers the dialog
		// that follows; AppFlow.next() then discards the started activity.
		DealerVisitTest.press(AlertDialog.BUTTON_NEGATIVE);
		AppFlow.next();
		DealerVisitTest.online(true);
		AppFlow.click(dash, R.id.frame_dealer_visit);
		DealerVisitTest.press(AlertDialog.BUTTON_POSITIVE);
		List<Object> all = DealerVisitTest.sent(POSTED);
		// After going back online, the tile's prompt posts the held customer, which makes it the
		// second post at index 1.
		assertEquals(2, all.size());
		assertEquals("Kept Offline Ltd", DealerVisitTest.posted(POSTED, "DealerIndusList", 1).get("DealerName"));
	}

	/** The rest of the form (project type "Other" with that text, or Marine), Submit, location dialogs. */
	static void fill(Activity form, String otherType) throws Exception {
		AppFlow.type(form, R.id.edittext_contact_person, "S. Das");
		AppFlow.type(form, R.id.edittext_details_of_meet, "Met purchase head");
		// An empty otherType selects Marine; any other value selects Other and is typed into the
		// other-project field on the next line.
		DealerVisitTest.pick(form, R.id.spinner_projectType, otherType.isEmpty() ? "Marine" : "Other");
		AppFlow.type(form, R.id.edittext_other_project_type, otherType);
		AppFlow.type(form, R.id.edittext_client, "Port Trust");
		AppFlow.type(form, R.id.edittext_consultant, "Marine Consult");
		AppFlow.type(form, R.id.edittext_contractor, "Build Co");
		AppFlow.type(form, R.id.edittext_usage_area, "Hull");
		AppFlow.type(form, R.id.edittext_curent_supplier, "Old Paints");
		AppFlow.type(form, R.id.edittext_brands_used, "Brand X");
		AppFlow.type(form, R.id.edittext_quantity_consumed, "500 L");
		AppFlow.type(form, R.id.edittext_credit_terms, "30 days");
		AppFlow.click(form, R.id.submitorder);
		DealerVisitTest.confirmLocation();
	}
}
