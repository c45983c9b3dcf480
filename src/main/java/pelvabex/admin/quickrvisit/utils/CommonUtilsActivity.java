package pelvabex.admin.quickrvisit.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds a Context only for isOnline; every other helper here is static and needs no instance.
 */
public class CommonUtilsActivity {
	Context context;

	public CommonUtilsActivity(Context context) {

		this.context = context;

	}

	// Method to invoke a dialog
	public static void showDialog(Activity activity, String msg) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
		alertbox.setTitle("Alert");
		// set the message to display
		alertbox.setMessage(msg);
		alertbox.setIcon(R.drawable.logo);
		// add an OK button to the alert box and set a click listener
		// to be invoked when the button is clicked
		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			// close the dialog when the button is clicked
			public void onClick(DialogInterface dialog, int arg1) {
				dialog.cancel();
			}
		});
		// show the alert box
		alertbox.show();
	}

	// Method to invoke a dialog that terminates the app when confirmed
	public static void dialogForExit(final Activity activity, String msg) {
		// Shows a dialog whose only way out is OK, which ends the whole process.
		AlertDialog.Builder alertbox = new AlertDialog.Builder(activity);
		alertbox.setTitle("Alert");
		// set the message to display
		alertbox.setMessage(msg);
		// Not cancelable, so back or an outside touch cannot dismiss it; the user must press OK.
		alertbox.setCancelable(false);
		alertbox.setIcon(R.drawable.logo);
		// add an OK button to the alert box and set a click listener
		// to be invoked when the button is clicked
		alertbox.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			// kill the process when the button is clicked
			public void onClick(DialogInterface dialog, int arg1) {
				// Ends the process at once; the calls after it are not expected to run.
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(1);
				dialog.cancel();
			}
		});
		// show the alert box
		alertbox.show();
	}

	// Method to invoke a Toast
	public static void Toast(Activity activity, String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}

	// Method for Validating Mail Address
	public static boolean isValidEmail(CharSequence target) {
		// A null input returns false rather than reaching the matcher. matches() requires the
		// whole text to be an address, not just to contain one.
		if (target == null) {
			return false;
		} else {

			return android.util.Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	// Method for Validating Mobile number
	public static boolean isValidPhone(CharSequence target) {
		// A null input returns false. As with email, the whole text must match the phone pattern.
		if (target == null) {
			return false;
		} else {
			return android.util.Patterns.PHONE.matcher(target).matches();
		}
	}

	// Converts a dd/MM/yyyy date to the server's yyyy-MM-dd format

	public static String serverDateFormat(String date) {

		// Example: "25/12/2015" becomes "2015-12-25". Locale.US keeps digits ASCII whatever the
		// device language.
		SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy",
				java.util.Locale.US);
		// Returned unchanged when the input cannot be parsed.
		String dateresponse = "2015-02-02";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	/**
	 * Server to display format, for example "2015-12-25" becomes "25/12/2015". The fixed string is
	 * returned when parsing fails.
	 */
	public static String servertoDisplayDateFormat(String date) {

		SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd",
				java.util.Locale.US);
		String dateresponse = "02-02-2015";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	/**
	 * Same conversion as servertoDisplayDateFormat, but returns an empty string when parsing
	 * fails.
	 */
	public static String AttendanceDateFormat(String date) {

		SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd",
				java.util.Locale.US);
		String dateresponse = "";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	/**
	 * Example: "2015-12-25 14:05:00.0" becomes "25/12/15", with a two-digit year. The fixed string
	 * is returned when parsing fails.
	 */
	public static String stringDateFormat(String date) {

		SimpleDateFormat myFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.S", java.util.Locale.US);
		String dateresponse = "2015-02-02";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yy",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	/**
	 * Example: "2015-12-25 14:05:00.0" becomes "14:05" in 24-hour time. Unparsable input gives
	 * "--:--".
	 */
	public static String dateToTimeFormat(String date) {

		SimpleDateFormat myFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.S", java.util.Locale.US);
		String dateresponse = "--:--";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	/**
	 * Day of month without padding, for example "2015-12-05 14:05:00.0" becomes "5". Unparsable
	 * input gives "-".
	 */
	public static String dateToDayFormat(String date) {

		SimpleDateFormat myFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.S", java.util.Locale.US);
		String dateresponse = "-";
		try {

			Date date1 = myFormat.parse(date);
			SimpleDateFormat timeFormat = new SimpleDateFormat("d",
					java.util.Locale.US);
			dateresponse = timeFormat.format(date1);

		} catch (ParseException e) {
			System.out.println("Exception" + e);
		}

		return dateresponse;

	}

	public static String getTimeNow() {
		// Uses the default locale and the device time zone, in 24-hour time.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	public static String getDateOnlyNow() {

		// Current date in the device time zone, with ASCII digits because of Locale.US.
		String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date());

		return date;
	}

	/**
	 * True only when an active network exists and reports itself connected.
	 */
	public boolean isOnline() {
		boolean value;
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			value = true;
		} else {
			value = false;
		}
		return value;

	}

}
