package pelvabex.admin.quickrvisit;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.MidNightSyncTime;

import java.util.Calendar;

/**
 * Launcher: puts the database in place, schedules the daily auto-sync alarm and opens the login
 * screen. Running it again is safe: the copy is skipped and the alarm is replaced.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DBHelper().copyDatabaseFile(this);
		scheduleAutoSync();
		Intent mainIntent = new Intent(SplashActivity.this, LoginActivity.class);
		SplashActivity.this.startActivity(mainIntent);
		SplashActivity.this.finish();
	}

	/**
	 * MyBroadcastReceiver runs AutoSyncActivity for an action containing "Normal alarm".
	 */
	private void scheduleAutoSync() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(new MidNightSyncTime().getMidNightSyncTime()));
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// An hour already past today starts tomorrow, so opening the app does not sync at once.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent = new Intent(this, MyBroadcastReceiver.class);
		intent.setAction("Normal alarm");
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pendingIntent);
	}
}
