/*
 * Exercises the app's background sync paths with no screen in front. The alarm's broadcast is
 * handed straight to its receiver, and push messages are fed to the listener service with a
 * message extra. The pending-JSON service is created twice over stored payloads. Results are read
 * from table row counts, from notifications by id, and from what the stub server stored, with
 * extra settle rounds because these paths chain several background tasks.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;
import stubs.server.StubServer;

/** The daily alarm's auto-sync, push commands and notes, and the pending-JSON service. */
@RunWith(AppTestRunner.class)
public class AutoSyncTest {

	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static int count(String table) {
		// The argument is appended to "select count(*) from ", so callers may pass a table
		// followed by a where clause.
		return new DBHelperPro().getcountquery("select count(*) from " + table);
	}

	static Notification notice(int id) {
		return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
	}

	static String noticeText(int id) {
		// Returns null when no notification with that id was posted.
		return notice(id) == null ? null : shadowOf(notice(id)).getContentText().toString();
	}

	/** The broadcast that the alarm scheduled at the start sends, given to its receiver; waits for the sync's last notice. */
	static void alarmFires() throws Exception {
		// The alarm's pending intent is not sent; its saved intent is passed to onReceive
		// directly.
		PendingIntent alarm = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
		new MyBroadcastReceiver().onReceive(app(), shadowOf(alarm).getSavedIntent());
		// Up to 30 settle rounds, stopping early once notice 0 reads "Sync Successful."; on a sync
		// that never succeeds, all 30 run.
		for (int i = 0; i < 30 && !"Sync Successful.".equals(noticeText(0)); i++) {
			AppFlow.settle();
		}
	}

	static void push(String message) throws Exception {
		// startCommand(0, 1) starts the service with no flags and start id 1; five settle rounds
		// follow for the tasks the message starts.
		Robolectric.buildService(MyGcmListenerService.class, new Intent().putExtra("message", message)).create().startCommand(0, 1);
		for (int i = 0; i < 5; i++) {
			AppFlow.settle();
		}
	}

	@Test
	public void dailyAlarmSyncsTheMasterTablesFromTheServer() throws Exception {
		AppFlow.dashboard();
		alarmFires();
		assertEquals("Sync Successful.", noticeText(0));
		assertTrue(count("depotmaster") > 0);
		assertTrue(count("areamaster") > 0);
		assertTrue(count("dealer") > 0);
		assertTrue(count("midnytsync") > 0);
	}

	@Test
	public void alarmOfflineNotifiesAndTheNoticeOpensTheApp() throws Exception {
		AppFlow.register(AppFlow.MOBILE);
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new MyBroadcastReceiver().onReceive(app(), new Intent());
		alarmFires();
		// Offline, notice 0 must report that the network is not available, and tapping it must
		// open SplashActivity.
		assertEquals("Invoked Quikr Visit Auto Sync.Network Not Available", noticeText(0));
		assertEquals(SplashActivity.class.getName(), shadowOf(notice(0).contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void refusedAttendanceUploadEndsTheAutoSync() throws Exception {
		AppFlow.dashboard();
		// The inserted row has status 'C' and an empty idreceived, which marks it as not yet
		// acknowledged by the server.
		new VersionUpdateHandler().executegivenQuerry("insert into Attendance (datein, timein, dateout, timeout, latin, lngin, latout, lngout, status, idreceived)"
				+ " values ('2026-12-18', '09:00:00', '2026-12-18', '18:00:00', '28.63', '77.21', '28.63', '77.21', 'C', '')");
		String since = new DBHelper().getUpdateDate("depotmasterall", "-");
		StubServer.stop();
		try {
			alarmFires();
			// the uploads run on the serial executor: a task queued after them runs only once they end
			AsyncTask<Void, Void, String> after = new SendTransactionLogAsyncTask("", "", "").execute();
			AppFlow.settle();
			assertEquals(AsyncTask.Status.FINISHED, after.getStatus());
		} finally {
			// The server restarts in finally so that later tests find it up even if an assertion
			// above fails.
			StubServer.start();
		}
		// With the server down, the row must stay unacknowledged.
		assertEquals(1, count("Attendance where idreceived=''"));
		assertEquals(since, new DBHelper().getUpdateDate("depotmasterall", "-")); // nothing came, so the since-date stays
	}

	@Test
	public void pushCommandsWithAutoSyncOnReportTheVersionAndFillTheirTable() throws Exception {
		AppFlow.dashboard();
		// Turns auto-sync on and sets a stored version of 0.9; Variables.user is reloaded so the
		// in-memory user sees the change.
		new DBHelper().saveAuroStyncRequired(1);
		new VersionUpdateHandler().executegivenQuerry("update usershalimar set currentversion='0.9'");
		Variables.user = new DBHelper().getUser();
		push("VER:2.0");
		// The VER push must report 1.0 to the server and store it locally, not the pushed 2.0 or
		// the old 0.9.
		assertEquals("1.0", StubServer.registration(AppFlow.IMEI).get("version"));
		assertEquals("1.0", new DBHelper().getUser().getVersionapp());
		push("INV:stock");
		assertTrue(count("iteminventory") > 0);
		assertEquals("INV:stock", shadowOf(notice(1)).getContentText().toString());
		// The notice's intent opens a message screen showing the push text, and its close button
		// starts SyncActivity.
		Activity message = AppFlow.follow(shadowOf(notice(1).contentIntent).getSavedIntent());
		assertEquals("INV:stock", ((TextView) message.findViewById(R.id.textViewMessage)).getText().toString());
		assertEquals(SyncActivity.class.getName(), AppFlow.click(message, R.id.imgbothoutstanddetailsclose).getComponent().getClassName());
	}

	@Test
	public void notePushIsStoredAsADashboardNotification() throws Exception {
		AppFlow.dashboard();
		push("NOTE@@Meeting"); // a note without a body is dropped
		push("NOTE@@Meeting@@Bring reports");
		// Only the three-part note is stored, as one unread row with its title and message.
		assertEquals(1, count("DashboardNotification where title='Meeting' and message='Bring reports' and read=0"));
	}

	@Test
	public void pendingJsonServiceReplaysTheRowsOfSynchelper() throws Exception {
		AppFlow.dashboard();
		// The stored payload is tagged for table alldepot with depot D99; creating the service
		// replays it into depotmasterall.
		new DBHelper().saveJsonInLocal("{\"Entity\":[{\"0\":\"Z9\",\"1\":\"Zone 9\",\"6\":\"D99\",\"7\":\"Depot 99\",\"9\":\"D\"}]}", "alldepot", "D99", "", "D", true);
		Robolectric.buildService(SyncPendingJsonServiceManager.class).create();
		AppFlow.settle();
		new DBHelper().saveJsonInLocal("{\"Entity\":[{\"0\":\"Z8\",\"1\":\"Zone 8\",\"2\":null,\"6\":\"D98\",\"7\":\"Depot 98\",\"9\":\"D\"}]}", "alldepot", "D98", "", "D", true);
		Robolectric.buildService(SyncPendingJsonServiceManager.class).create();
		AppFlow.settle();
		assertEquals(1, count("depotmasterall where code='D99'"));
		assertEquals(1, count("depotmasterall where code='D98'")); // a null value keeps its record
		// Both replays must empty synchelper, leaving no payload to send again.
		assertEquals(0, count("synchelper"));
	}
}
