/*
 * Checks the attendance screen end to end: a logged-in user syncs depot and other-activity data,
 * and a simulated GPS fix is then measured against the office location. Tests cover the distance
 * text, time in and time out posted to the server, keeping an offline punch, refreshing the fix,
 * and the dated attendance list. Only latitude varies; longitude stays that of the office.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;
import stubs.server.StubServer;

/** Time in / time out against the office location, refresh, and the attendance list. */
@RunWith(AppTestRunner.class)
public class AttendanceTest {

	/** The office of the server's userlocn row is at 28.6315, 77.2167 with 500 m allowed. */
	static Activity attendanceAt(double lat) throws Exception {
		Activity dash = AppFlow.dashboard();
		// Two separate syncs are run, one per table checkbox, before the attendance tile is
		// opened.
		AppFlow.sync(dash, R.id.checkdepot);
		AppFlow.sync(dash, R.id.checkotheractivitysync);
		locate(lat, false);
		return AppFlow.follow(AppFlow.click(dash, R.id.frame_attendance));
	}

	static void locate(double lat, boolean lastKnownOnly) throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(77.2167);
		fix.setTime(System.currentTimeMillis());
		// The main looper's clock first moves on two seconds, running any delayed work due in that
		// time, and the fix is then stamped with the clock after that move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With lastKnownOnly the fix is only stored as the last known GPS location; otherwise
		// simulateLocation delivers it to registered listeners.
		if (lastKnownOnly) {
			shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		} else {
			shadowOf(manager).simulateLocation(fix);
		}
		AppFlow.settle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void timeInAndOutReachServerWithTheirDistances() throws Exception {
		Activity screen = attendanceAt(28.6325);
		int before = StubServer.stored("api/attendance").size();
		// One degree of latitude is about 111.2 km, so 28.6325 - 28.6315 = 0.001 degrees gives
		// about 111 m.
		assertEquals("You are 111 meter away.", text(screen, R.id.textView_show_distance));
		assertEquals("Time In", text(screen, R.id.enter_attendance_btn));
		AppFlow.click(screen, R.id.enter_attendance_btn);
		assertEquals("Time Out", text(screen, R.id.enter_attendance_btn));
		List<Object> punches = StubServer.stored("api/attendance");
		Map<String, Object> punch = (Map<String, Object>) punches.get(before);
		// The posted distance is unrounded, so only its leading "111." is checked.
		assertTrue(String.valueOf(punch.get("InValid")).startsWith("111."));
		assertEquals("gps,gps", punch.get("InSource"));

		Thread.sleep(1000); // the time out is stamped in a later second than the time in
		locate(28.6335, false);
		AppFlow.click(screen, R.id.enter_attendance_btn);
		assertEquals("Time In", text(screen, R.id.enter_attendance_btn));
		punches = StubServer.stored("api/attendance");
		// The time out updates the same server record as the time in, so the list grows by one in
		// total.
		assertEquals(before + 1, punches.size());
		punch = (Map<String, Object>) punches.get(before);
		// At 28.6335 the gap is 0.002 degrees, about 222 m.
		assertTrue(String.valueOf(punch.get("OutValid")).startsWith("222."));
		assertEquals("gps,gps", punch.get("OutSource"));
		// The part after the first ten characters must not be a lone space, so a check-out time
		// was filled in.
		assertNotEquals(" ", String.valueOf(punch.get("CheckOutTime")).substring(10));
	}

	@Test
	public void offlinePunchIsKeptAndPostedWithTheNextOnlinePunch() throws Exception {
		Activity screen = attendanceAt(28.6315);
		int before = StubServer.stored("api/attendance").size();
		ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = network.getActiveNetworkInfo();
		shadowOf(network).setActiveNetworkInfo(null);
		AppFlow.click(screen, R.id.enter_attendance_btn);
		// Offline, the punch asks for confirmation; after it, the button flips but nothing reaches
		// the server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
		assertEquals("Time Out", text(screen, R.id.enter_attendance_btn));
		assertEquals(before, StubServer.stored("api/attendance").size());

		shadowOf(network).setActiveNetworkInfo(online);
		locate(28.6316, false);
		AppFlow.click(screen, R.id.enter_attendance_btn);
		// The online time out also carries the offline time in, giving one new server record.
		assertEquals(before + 1, StubServer.stored("api/attendance").size());
	}

	@Test
	public void refreshMeasuresTheNewFixAgainstTheAllowance() throws Exception {
		Activity screen = attendanceAt(28.6315);
		assertEquals("You are 0 meter away.", text(screen, R.id.textView_show_distance));
		// The office address gets a trailing ';', which the expected text shows as a line break.
		new VersionUpdateHandler().executegivenQuerry("update userlocn set Officeadd='Regional Office;'");
		locate(28.6415, true);
		AppFlow.click(screen, R.id.image_refresh);
		// 28.6415 is 0.01 degrees north, about 1112 m, which is beyond the 500 m allowed.
		assertEquals("You are 1112 meter away.", text(screen, R.id.textView_show_distance));
		assertEquals("Your Office Address:\nRegional Office\n", text(screen, R.id.textView_address_show));
		assertEquals("(Allowed is 500 meter)", text(screen, R.id.tv_allowed_distance));
	}

	@Test
	public void listShowsPunchesAndRefusesAToDateBeforeTheFromDate() throws Exception {
		Activity screen = attendanceAt(28.6315);
		AppFlow.click(screen, R.id.enter_attendance_btn);
		Activity list = AppFlow.follow(AppFlow.click(screen, R.id.view_attendance_btn));
		assertEquals(1, ((ListView) list.findViewById(R.id.listViewattendance)).getAdapter().getCount());

		Calendar day = Calendar.getInstance();
		pick(list, R.id.imageviewcalennderfrom, day);
		day.add(Calendar.DAY_OF_MONTH, -1);
		pick(list, R.id.imageviewcalennderto, day);
		// A to-date one day before the from-date is refused: the label stays "Select" and the list
		// keeps its one row.
		assertEquals("Select", text(list, R.id.textviewdateto));
		assertEquals(1, ((ListView) list.findViewById(R.id.listViewattendance)).getAdapter().getCount());
	}

	static void pick(Activity activity, int icon, Calendar day) throws Exception {
		AppFlow.click(activity, icon);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
		// A second settle gives work started by the date callback its own round before the caller
		// asserts.
		AppFlow.settle();
	}
}
