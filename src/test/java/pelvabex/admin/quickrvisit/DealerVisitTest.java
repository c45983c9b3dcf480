/*
 * Drives the dealer-visit screens end to end against the stub server. visitor() brings a user to a
 * synced Dashboard with a GPS fix; the other helpers move through lists, answer dialogs and attach
 * a cropped photo. Stored posts outlive a single test, so visitor() records in the before map how
 * many posts each path already holds. sent() and posted() then return only what the current test
 * posted, which means visitor() has to run before either of them. online() switches connectivity
 * by swapping the shadowed active network, so work queued offline can be checked once it is posted
 * after going back online.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pelvabex.admin.quickrvisit.cropimage.CropImage;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class DealerVisitTest {

	/** Logged in, masters synced, working in the given division, with a GPS fix: the Dashboard. */
	static Activity visitor(String division) throws Exception {
		Activity dash = AppFlow.dashboard();
		// Depots sync in their own pass before the area, dealer and other-activity masters. The
		// sync screen left open by the second pass is closed with back.
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkarea, R.id.checkdealer, R.id.checkotheractivitysync).onBackPressed();
		dash = AppFlow.follow(AppFlow.next());
		// For division "I", the label reading Decorative is clicked and the Dashboard that click
		// started is followed; any other value keeps the Dashboard as synced.
		if (division.equals("I")) {
			InventoryTest.find(dash.getWindow().getDecorView(), "Decorative").performClick();
			dash = AppFlow.follow(AppFlow.next());
		}
		// These counts are the offsets sent() slices from. For example, 5 posts stored here and 6
		// later gives a one-item view holding the post at index 5.
		for (String path : new String[] {"api/dealervisit/postvisitsync", "api/dealerentry/dealerinfodata", "api/otheractivity/activitydata",
				"api/dealerindustrial"}) {
			before.put(path, StubServer.stored(path).size());
		}
		// The posted Latitude 28.65 and Longitude 77.19 asserted in the tests come from this fix,
		// stamped with the current time.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(28.65);
		fix.setLongitude(77.19);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) dash.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		return dash;
	}

	/**
	 * The network that was active on the first call to online(), kept so online(true) can restore
	 * it after online(false) cleared it; being static, it lasts for the whole JVM.
	 */
	static NetworkInfo network;
	/**
	 * Filled by visitor() only; calling sent() with a path missing here fails with a
	 * NullPointerException when the null count is unboxed.
	 */
	static final Map<String, Integer> before = new java.util.HashMap<String, Integer>();

	/** What this test posted to the server's path. */
	static List<Object> sent(String path) {
		// Returns a subList view over the server's stored list from this test's offset to the end.
		List<Object> all = StubServer.stored(path);
		return all.subList(before.get(path), all.size());
	}

	static void online(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is cached only on the first call, so a later online(false) can't
		// overwrite it with null.
		if (network == null) {
			network = cm.getActiveNetworkInfo();
		}
		shadowOf(cm).setActiveNetworkInfo(on ? network : null);
	}

	/** Clicks the visible view showing that text; returns the activity it started, if any. */
	static Activity clickText(Activity a, String text) throws Exception {
		List<View> found = new java.util.ArrayList<View>();
		// The cast works because found is created as an ArrayList. Only the first match gets
		// clicked, and an empty result throws IndexOutOfBoundsException.
		a.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
		AppFlow.settle();
		return AppFlow.follow(AppFlow.next());
	}

	/**
	 * Returns the most recent alert dialog, or null once ShadowAlertDialog.reset() has run and no
	 * dialog has appeared since.
	 */
	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		// String.valueOf turns a dialog with no message into the text "null" rather than throwing.
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	static void press(int button) throws Exception {
		dialog().getButton(button).performClick();
		AppFlow.settle();
	}

	static void pick(Activity a, int spinner, String prefix) throws Exception {
		Spinner s = (Spinner) a.findViewById(spinner);
		// Every item starting with the prefix is selected in turn, so the last match wins; if
		// nothing matches, the selection stays as it was.
		for (int i = 0; i < s.getCount(); i++) {
			if (s.getItemAtPosition(i).toString().startsWith(prefix)) {
				s.setSelection(i);
			}
		}
		AppFlow.settle();
	}

	/** The list's row of that dealer code. */
	static View row(Activity list, String code) {
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		// The shadow populates the list's child views first; without it getChildCount() would be 0
		// and every lookup would fail.
		shadowOf(lv).populateItems();
		for (int i = 0; i < lv.getChildCount(); i++) {
			if (((TextView) lv.getChildAt(i).findViewById(R.id.dealercode)).getText().toString().trim().equals(code)) {
				return lv.getChildAt(i);
			}
		}
		throw new AssertionError(code + " not listed");
	}

	/** Existing → Delhi depot, Karol Bagh: the row of that dealer. */
	static View existing(Activity list, String code) throws Exception {
		// Opens the existing-dealer view, then narrows the list by depot D101 and territory T1011
		// before searching it.
		AppFlow.click(list, R.id.existing_dealer);
		pick(list, R.id.spinnerDepot1, "D101");
		pick(list, R.id.spinner2, "T1011");
		return row(list, code);
	}

	/** The Deco list from the Dashboard tile, then the dealer's visit screen. */
	static Activity openDealer(Activity dash, String code) throws Exception {
		Activity list = AppFlow.follow(AppFlow.click(dash, R.id.frame_dealer_visit));
		existing(list, code).performClick();
		AppFlow.settle();
		return AppFlow.follow(AppFlow.next());
	}

	/** The location dialogs: Refresh, then Proceed. */
	static void confirmLocation() throws Exception {
		// The positive button is Refresh and the negative button is Proceed; the message in
		// between shows the fix was found.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Location detected.\nKindly Proceed.", message());
		press(AlertDialog.BUTTON_NEGATIVE);
	}

	static void checkIn(Activity visit) throws Exception {
		AppFlow.click(visit, R.id.checkincheckout);
		confirmLocation();
	}

	/** A 400×300 picture picked from the gallery, cropped by CropImage. */
	static void attachPhoto(Activity screen) throws Exception {
		// A 400×300 JPEG is written to the cache directory for the gallery result to point at.
		File jpg = new File(screen.getCacheDir(), "shop.jpg");
		FileOutputStream out = new FileOutputStream(jpg);
		Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		AppFlow.click(screen, R.id.iv_cam);
		// The camera icon opens a chooser dialog, and its Gallery entry starts an activity for
		// result.
		ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
		IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
		// Answering the gallery request with the file's URI makes the screen ask for a crop, which
		// is read as the next started activity for result.
		shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
		Intent cropRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
		// CropImage runs for real with that request, and its result code and intent are handed
		// back to the screen. The tests expect the 400×300 picture to arrive as 200×200.
		Activity crop = Robolectric.buildActivity(CropImage.class, cropRequest).setup().get();
		shadowOf(screen).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
		AppFlow.settle();
		// Drains every remaining started intent so that the next AppFlow.next() call sees only
		// what the test does afterwards.
		while (AppFlow.next() != null) {
		}
	}

	/**
	 * Reads entry index of this test's posts to the path, takes the list stored under key list,
	 * and returns its first element as a map; any other shape throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> posted(String path, String list, int index) {
		return (Map<String, Object>) ((List<Object>) ((Map<String, Object>) sent(path).get(index)).get(list)).get(0);
	}

	@Test
	public void checkInThenCheckOutPostsTheFormOnce() throws Exception {
		Activity visit = openDealer(visitor("D"), "C10001");
		checkIn(visit);
		// Leaving the visit after check-in returns to the dealer list, where the open visit must
		// show the dealer name in opaque red.
		visit.onBackPressed();
		AppFlow.settle();
		Activity list = AppFlow.follow(AppFlow.next());
		View open = existing(list, "C10001");
		assertEquals(0xFFFF0000, ((TextView) open.findViewById(R.id.dealername)).getCurrentTextColor());
		open.performClick();
		AppFlow.settle();
		visit = AppFlow.follow(AppFlow.next());
		AppFlow.type(visit, R.id.feedback, "Order of 20 L");
		AppFlow.type(visit, R.id.editTextpersontomeet, "Mr Sharma");
		visit.findViewById(R.id.radiobtnbalconfirmno).performClick();
		// The reset lets the later null check prove that the phone and email errors appear as
		// on-screen text, not as a dialog.
		ShadowAlertDialog.reset();
		// Five digits are rejected before any location dialog opens; the check-out is then retried
		// with a full ten-digit number.
		AppFlow.type(visit, R.id.edittext_mobile, "98100");
		AppFlow.click(visit, R.id.checkincheckout);
		assertTrue(AppFlow.texts(visit).contains("Enter Valid Phone Number"));
		AppFlow.type(visit, R.id.edittext_mobile, "9810000099");
		AppFlow.type(visit, R.id.edittext_email, "sharma@");
		AppFlow.click(visit, R.id.checkincheckout);
		assertTrue(AppFlow.texts(visit).contains("Enter Valid Email Id"));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		AppFlow.type(visit, R.id.edittext_email, "owner@sharma.example");
		attachPhoto(visit);
		AppFlow.click(visit, R.id.checkincheckout);
		confirmLocation();
		// This confirms the post, and the message that follows reports success.
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Dealer Visit posting done.", message());

		// Only one post reached the path, even though check-in and check-out each went through the
		// location dialogs.
		assertEquals(1, sent("api/dealervisit/postvisitsync").size());
		Map<String, Object> sent = posted("api/dealervisit/postvisitsync", "VisitList", 0);
		assertEquals("C10001|Order of 20 L|Mr Sharma|No|9810000099`ON|owner@sharma.example|28.65|77.19|None`gps",
				sent.get("DealerCode") + "|" + sent.get("Feedback") + "|" + sent.get("SOMetName") + "|" + sent.get("BalConfirm") + "|"
						+ sent.get("ContactNo") + "|" + sent.get("EmailAddress") + "|" + sent.get("Latitude") + "|" + sent.get("Longitude") + "|"
						+ sent.get("QualFeedback"));
		byte[] photo = Base64.decode((String) sent.get("Attachment"), Base64.DEFAULT);
		Bitmap cropped = BitmapFactory.decodeByteArray(photo, 0, photo.length);
		// The 400×300 source picture comes back from the crop as 200×200 in the Base64 Attachment.
		assertEquals("200x200", cropped.getWidth() + "x" + cropped.getHeight());
		press(AlertDialog.BUTTON_POSITIVE);
		list = AppFlow.follow(AppFlow.next());
		// After the post, the dealer name is no longer red in the list, which means the visit is
		// closed.
		assertTrue(((TextView) existing(list, "C10001").findViewById(R.id.dealername)).getCurrentTextColor() != 0xFFFF0000);
	}

	@Test
	public void offlineCheckOutIsPostedLaterFromTheDashboard() throws Exception {
		Activity dash = visitor("D");
		Activity visit = openDealer(dash, "C10002");
		checkIn(visit);
		// The connection drops after check-in, so the check-out is stored instead of posted; the
		// next assertion finds nothing sent.
		online(false);
		AppFlow.type(visit, R.id.feedback, "Will order next week");
		AppFlow.click(visit, R.id.checkincheckout);
		confirmLocation();
		press(AlertDialog.BUTTON_POSITIVE);
		AppFlow.follow(AppFlow.next());
		assertEquals(0, sent("api/dealervisit/postvisitsync").size());
		online(true);
		// Back online, tapping the Dashboard tile brings up a dialog, and its positive button
		// posts the stored check-out.
		AppFlow.click(dash, R.id.frame_dealer_visit);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Will order next week", posted("api/dealervisit/postvisitsync", "VisitList", 0).get("Feedback"));
	}

	@Test
	public void newDealersReachTheServerAsEnteredAndOnlyPostedOnesAreCleared() throws Exception {
		Activity dash = visitor("D");
		// The first dealer is entered while offline; the negative button answers the dialog that
		// follows that submit.
		online(false);
		fillNewDealer(AppFlow.follow(AppFlow.click(dash, R.id.frame_dealer_visit)), "Later Paints");
		press(AlertDialog.BUTTON_NEGATIVE);
		online(true);
		fillNewDealer(AppFlow.follow(AppFlow.next()), "Verma Colours");
		// Only the dealer entered online has been posted so far; the offline one is still held.
		assertEquals(1, sent("api/dealerentry/dealerinfodata").size());
		Map<String, Object> sent = posted("api/dealerentry/dealerinfodata", "DealerData", 0);
		// The trailing empty Attachment value shows that the photo deleted in fillNewDealer is not
		// sent.
		assertEquals("Verma Colours|12, MG Road, Delhi|R. Verma|9810000055`ON|verma@shop.example|Competitor 1|Good shop`gps|500000|20000|28.65|77.19|",
				sent.get("DealerName") + "|" + sent.get("Address") + "|" + sent.get("ProprietorsName") + "|" + sent.get("ContactNo") + "|"
						+ sent.get("EmailAddress") + "|" + sent.get("CompetDetails") + "|" + sent.get("FeedBack") + "|" + sent.get("TurnoverAmt") + "|"
						+ sent.get("ExceptedBizAmt") + "|" + sent.get("Latitude") + "|" + sent.get("Longitude") + "|" + sent.get("Attachment"));
		// The offline dealer goes out from the Dashboard tile's prompt as the test's second post,
		// at index 1.
		AppFlow.click(dash, R.id.frame_dealer_visit);
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Later Paints", posted("api/dealerentry/dealerinfodata", "DealerData", 1).get("DealerName"));
	}

	/** From the Deco list: New, the form filled (a photo attached, then deleted), Submit, location dialogs. */
	static Activity fillNewDealer(Activity list, String name) throws Exception {
		// Every call fills the same address, owner, phone, email and figures; only the dealer name
		// changes.
		Activity form = AppFlow.follow(AppFlow.click(list, R.id.new_dealer));
		AppFlow.type(form, R.id.edittext_name, name);
		AppFlow.type(form, R.id.edittext_address, "12, MG Road, Delhi");
		AppFlow.type(form, R.id.edittext_proprietors_name, "R. Verma");
		AppFlow.type(form, R.id.edittext_phone, "9810000055");
		AppFlow.type(form, R.id.edittext_email, "verma@shop.example");
		// This checkbox is the only competitor input on the form; the post is expected to carry
		// CompetDetails "Competitor 1".
		form.findViewById(R.id.checkBox1).performClick();
		AppFlow.type(form, R.id.edittext_feedback, "Good shop");
		AppFlow.type(form, R.id.edittext_turnover, "500000");
		AppFlow.type(form, R.id.edittext_expected, "20000");
		attachPhoto(form);
		// The photo is removed again, so the submit carries an empty Attachment.
		form.findViewById(R.id.iv_delete_image).performClick();
		AppFlow.click(form, R.id.submitorder);
		confirmLocation();
		return form;
	}

	@Test
	public void otherActivityIsPostedAndOfflineEntriesArePostedOnce() throws Exception {
		Activity dash = visitor("D");
		Activity list = AppFlow.follow(AppFlow.click(dash, R.id.frame_dealer_visit));
		// Both entries are made offline, so each is stored and nothing reaches the server yet.
		online(false);
		for (String remark : new String[] {"Dealer meet", "Site survey"}) {
			Activity other = clickText(list, "Other Activity");
			pick(other, R.id.spinner_for_option, "Market Survey");
			other.findViewById(R.id.tv_from_date).performClick();
			AppFlow.settle();
			DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// DatePicker months count from zero, so 2026, 0, 5 is posted as FromDate and ToDate
			// 2026-01-05.
			date.updateDate(2026, 0, 5);
			date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
			AppFlow.settle();
			AppFlow.type(other, R.id.et_remarks, remark);
			AppFlow.click(other, R.id.btn_submit_details);
			press(AlertDialog.BUTTON_POSITIVE);
			// Discards the activity started after the confirm, so the next loop pass starts from
			// the list again.
			AppFlow.next();
		}
		assertEquals(0, sent("api/otheractivity/activitydata").size());
		online(true);
		clickText(list, "Other Activity");
		assertEquals("Offline other activity found. Do you want to post now?", message());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Other Activity Posted Successfully", message());
		List<Object> sent = sent("api/otheractivity/activitydata");
		// Both stored entries are posted in the order they were made, so index 1 is the second
		// one, "Site survey".
		assertEquals(2, sent.size());
		assertEquals("Market Survey|2026-01-05|2026-01-05|Site survey", ((Map<?, ?>) sent.get(1)).get("ActivityType") + "|"
				+ ((Map<?, ?>) sent.get(1)).get("FromDate") + "|" + ((Map<?, ?>) sent.get(1)).get("ToDate") + "|" + ((Map<?, ?>) sent.get(1)).get("Remarks"));
		// Once the stored entries are posted, opening Other Activity must raise no offline prompt.
		ShadowAlertDialog.reset();
		clickText(list, "Other Activity");
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
		// one entry accepted, one refused: only the refused one is offered again
		new DBHelperPro().addOfflineOtherActivity(AppFlow.IMEI, "Meeting", "2026-01-06", "2026-01-06", "Depot meet", "2026-01-06 10:00:00");
		new DBHelperPro().addOfflineOtherActivity("000000000000000", "Meeting", "2026-01-06", "2026-01-06", "Other phone", "2026-01-06 11:00:00");
		// Both passes end with 3 stored posts. The first pass adds one; the second adds none, even
		// though the prompt is offered again.
		for (int i = 0; i < 2; i++) {
			clickText(list, "Other Activity");
			press(AlertDialog.BUTTON_POSITIVE);
			assertEquals(3, sent("api/otheractivity/activitydata").size());
		}
	}

	@Test
	public void trackShowsTheSyncedVisitsWithInfoWindows() throws Exception {
		Activity list = AppFlow.follow(AppFlow.click(visitor("D"), R.id.frame_dealer_visit));
		// The Place Order menu item on the dealer list starts DealerListOrderActivity.
		shadowOf(list).clickMenuItem(R.id.action_PlaceOrder);
		assertEquals(DealerListOrderActivity.class.getName(), AppFlow.next().getComponent().getClassName());
		Activity track = AppFlow.follow(AppFlow.click(list, R.id.btn_track));
		pick(track, R.id.spinnerName, "Amit Verma");
		ViewGroup map = (ViewGroup) ((android.support.v4.app.FragmentActivity) track).getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// The map is laid out at 800×800 so that an ACTION_UP at its centre (400, 400) counts as a
		// tap that opens an info window.
		map.layout(0, 0, 800, 800);
		map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 400, 0));
		List<String> window = AppFlow.texts(track);
		// The info window's texts include the visit's name and address and the distance travelled.
		assertTrue(window.toString(), window.contains("New Shop Prospect (New)"));
		assertTrue(window.toString(), window.contains("Patel Nagar, New Delhi\nDistance Travelled: 1.9"));
		shadowOf(track).clickMenuItem(R.id.action_PlaceOrder);
		assertEquals(DealerListOrderActivity.class.getName(), AppFlow.next().getComponent().getClassName());
	}
}
