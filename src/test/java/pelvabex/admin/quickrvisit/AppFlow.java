package pelvabex.admin.quickrvisit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** Starts the program as the launcher does and follows the activities it starts, as the system would. */
public class AppFlow {

	/** Where the app's fixed database path lands on this host. */
	public static final File APP_DIR = new File("/data/data/pelvabex.admin.quickrvisit");

	/** The phone's IMEI, by which the server knows the user. */
	public static final String IMEI = "356938035643809";

	/** A full user and an HRMS-only user of the server's data (stubs/server/data/users.tsv). */
	public static final String MOBILE = "9876500001", HRMS_MOBILE = "9876500003";
	public static final String PIN = "1234";

	public static void clearAppData() {
		delete(APP_DIR);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** Launches the manifest's LAUNCHER activity and returns the last activity that came up. */
	public static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** The server up, this phone's IMEI readable, location granted. */
	public static void prepare() {
		StubServer.start();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	/** A new install registered as the server's user of that mobile number: the login screen. */
	public static Activity register(String mobile) throws Exception {
		clearAppData();
		prepare();
		Activity register = launch();
		type(register, R.id.editTextName, "Field User");
		type(register, R.id.editTextMobile, mobile);
		typePin(register, PIN, R.id.editTextPIN1r, R.id.editTextPIN2r, R.id.editTextPIN3r, R.id.editTextPIN4r);
		typePin(register, PIN, R.id.editTextPINR1, R.id.editTextPINR2, R.id.editTextPINR3, R.id.editTextPINR4);
		return follow(click(register, R.id.submitbtn));
	}

	/** Types the PIN on the login screen: the screen the app goes on to. */
	public static Activity login(Activity login, String pin) throws Exception {
		typePin(login, pin, R.id.editTextPIN1, R.id.editTextPIN2, R.id.editTextPIN3, R.id.editTextPIN4);
		return follow(click(login, R.id.loginbtn));
	}

	/** A new install of the full user, logged in: the Dashboard. */
	public static Activity dashboard() throws Exception {
		return login(register(MOBILE), PIN);
	}

	/**
	 * From the Dashboard's Sync tile: the first depot, the given tables ticked, Sync Selected, then
	 * Download in the size dialog. Returns the Sync screen.
	 */
	public static Activity sync(Activity dashboard, int... tableCheckBoxes) throws Exception {
		Activity sync = follow(click(dashboard, R.id.frame_data_sync));
		Spinner depot = (Spinner) sync.findViewById(R.id.spinnerDepot1);
		if (depot.getCount() > 1) {
			depot.setSelection(1);
			settle();
		}
		for (int id : tableCheckBoxes) {
			((CheckBox) sync.findViewById(id)).setChecked(true);
		}
		click(sync, R.id.buttonSyncSelected);
		AlertDialog size = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		size.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		return sync;
	}

	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	private static void typePin(Activity activity, String pin, int... boxes) {
		for (int i = 0; i < boxes.length; i++) {
			type(activity, boxes[i], pin.substring(i, i + 1));
		}
	}

	/** Clicks the view and lets the work it starts finish: the activity it asked to start, or null. */
	public static Intent click(Activity activity, int id) throws InterruptedException {
		activity.findViewById(id).performClick();
		settle();
		return next();
	}

	/** Starts the activity of the intent, then each activity started after it; returns the last one. */
	public static Activity follow(Intent intent) throws Exception {
		Activity current = null;
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			current = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			intent = next();
		}
		return current;
	}

	/** The next activity the app asked to start, or null. */
	public static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * Lets background tasks finish and runs what they posted to the main thread: returns once no
	 * AsyncTask runs or waits and the main looper is idle over a few rounds, or after two seconds.
	 */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0, quiet = 0; i < 100 && quiet < 3; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
			quiet = busy ? 0 : quiet + 1;
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The texts and hints of the visible text views of the screen, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
			if (shown != null && shown.length() > 0) {
				out.add(shown.toString());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/** Draws the activity's window into a PNG file. */
	public static void savePng(Activity activity, File file) throws IOException {
		View root = activity.getWindow().getDecorView();
		int width = root.getResources().getDisplayMetrics().widthPixels;
		int height = root.getResources().getDisplayMetrics().heightPixels;
		root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
