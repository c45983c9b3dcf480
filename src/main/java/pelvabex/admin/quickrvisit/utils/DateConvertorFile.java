/*
 * Formats the current time, or reformats a date string from one SimpleDateFormat pattern to
 * another, and also has three Android helpers that open a share chooser for text or an image and
 * report connectivity. Each converter parses with a source pattern and formats with a target
 * pattern. On a ParseException it prints the trace and returns a fallback: the input string, a
 * fixed default or null, depending on the method. The formatters use the device's default locale
 * and time zone, so MMM month names and E weekday names follow the device language, and MMM
 * parsing expects names in that language.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateConvertorFile{

	/**
	 * Today's date as MM/dd/yyyy; the returned value is the formatted string, whatever the parse
	 * afterwards does.
	 */
	public static String getCurrentDate() {
		DateFormat dateFormat1 = new SimpleDateFormat("MM/dd/yyyy");
		Date date1 = new Date();
		String currentDate = dateFormat1.format(date1);

		try {
			dateFormat1.parse(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
	 * Today's date as yyyy-MM-dd, the year-first form that sorts correctly as text.
	 */
	public static String getCurrentSQLLiteDate() {
		DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = new Date();
		String currentDate = dateFormat1.format(date1);

		try {
			dateFormat1.parse(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
	 * Today's date with a short month name, in the pattern MMM dd , yyyy, with its spaces around
	 * the comma.
	 */
	public static String getCurrentDateWithMonth() {
		DateFormat dateFormat1 = new SimpleDateFormat("MMM dd , yyyy");
		Date date1 = new Date();
		String currentDate = dateFormat1.format(date1);

		try {
			dateFormat1.parse(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
	 * Only the short month name, such as Aug under an English locale.
	 */
	public static String getCurrentMonth() {
		DateFormat dateFormat1 = new SimpleDateFormat("MMM");
		Date date1 = new Date();
		String currentDate = dateFormat1.format(date1);

		try {
			dateFormat1.parse(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
	 * Short weekday, short month, day and year, the same pattern convertFormat produces.
	 */
	public static String getCurrentDateWithMonthWeek() {
		DateFormat dateFormat1 = new SimpleDateFormat("E , MMM dd  yyyy");
		Date date1 = new Date();
		String currentDate = dateFormat1.format(date1);

		try {
			dateFormat1.parse(currentDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentDate;
	}

	/**
	 * Converts yyyy-MM-dd to dd-MMM-yyyy; a month field of 08 becomes Aug under an English locale.
	 * Input that fails to parse returns the fixed default string instead.
	 */
	public static String changeMMtoMMM(String date) {
		// 2015-08-01
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat target = new SimpleDateFormat("dd-MMM-yyyy");

		String newDate = "02-Feb-2015";
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * The reverse of changeMMtoMMM; unparsable input returns the fixed default rather than the
	 * input.
	 */
	public static String getSQLLiteDateFromPickerDagte(String date) {
		// 01-Jan-2015 2015-01-01
		SimpleDateFormat source = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd");

		String newDate = "2015-02-02";
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Same conversion as changeMMtoMMM, but unparsable input is returned unchanged.
	 */
	public static String changeSqlLiteDateTODatePIckerDt(String date) {
		// 2015-01-01 01-Jan-2015
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat target = new SimpleDateFormat("dd-MMM-yyyy");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Converts MM/dd/yyyy to dd-MMM-yyyy, returning the input unchanged on failure.
	 */
	public static String changeSqlDateTODatePIckerDt(String date) {
		// 08/13/2014 01-Jan-2015
		SimpleDateFormat source = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat target = new SimpleDateFormat("dd-MMM-yyyy");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Converts yyyy-MM-dd to MM/dd/yyyy, returning the input unchanged on failure.
	 */
	public static String changeLocalSqlLiteFormatTOMSSQlFormat(String date) {
		// 2015-01-01 08/01/2014
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat target = new SimpleDateFormat("MM/dd/yyyy");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	/**
	 * Converts MM/dd/yyyy to yyyy-MM-dd, returning the input unchanged on failure.
	 */
	public static String changeLocalSqlLiteFormat(String date) {
		// 10/01/2014 2014-10-01
		SimpleDateFormat source = new SimpleDateFormat("MM/dd/yyyy");
		SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Converts dd-MMM-yyyy to MM/dd/yyyy; returns null on failure, so callers must check for null.
	 */
	public static String changeDateFormat(String date) {
		System.out.println("inside change date format===>" + date);
		SimpleDateFormat source = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat target = new SimpleDateFormat("MM/dd/yyyy");

		String newDate = null;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Converts dd-MMM-yyyy to a numeric dd-MM-yyyy; returns null on failure.
	 */
	public static String changeDateFormatForGetDay(String date) {

		SimpleDateFormat source = new SimpleDateFormat("dd-MMM-yyyy");
		SimpleDateFormat target = new SimpleDateFormat("dd-MM-yyyy");

		String newDate = null;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;

	}

	/**
	 * Converts yyyy-MM-dd to the weekday form; returns null on failure.
	 */
	public static String convertFormat(String date) {
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat target = new SimpleDateFormat("E , MMM dd  yyyy");

		String newDate = null;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}

	/**
	 * Converts yyyy-MM-dd to MMM dd , yyyy; returns null on failure and also prints the parse
	 * message.
	 */
	public static String changeDateFormatNotification(String date) {
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat target = new SimpleDateFormat("MMM dd , yyyy");

		String newDate = null;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("error in time data===>" + e.getMessage());
		}
		return newDate;
	}

	// 2015-03-17 04:54:10
	public static String changeDateFormatGCMNotification(String date) {
		// The time fields must be present for the parse to succeed, but the target pattern keeps
		// only the month, day and year.
		SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		SimpleDateFormat target = new SimpleDateFormat("MMM dd , yyyy");

		String newDate = null;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("error in time data===>" + e.getMessage());
		}
		return newDate;
	}

	public static void shareTextUrl(String titleText, String extraText, Context _ctx) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		// When the task is reset, for example by relaunching the app from the launcher, the chosen
		// share activity is cleared from the task.
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(Intent.EXTRA_SUBJECT, titleText);
		share.putExtra(Intent.EXTRA_TEXT, extraText);


		_ctx.startActivity(Intent.createChooser(share, "Share link!"));
	}

	/**
	 * Always shares myImage.png from the root of external storage without checking that the file
	 * exists; titleText and extraText are not added to the intent.
	 */
	public static void shareImage(String titleText, String extraText, Context _ctx) {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);

			share.setType("image/*");
			String imagePath = Environment.getExternalStorageDirectory() + "/myImage.png";
			File imageFileToShare = new File(imagePath);
			Uri uri = Uri.fromFile(imageFileToShare);
			share.putExtra(Intent.EXTRA_STREAM, uri);


			_ctx.startActivity(Intent.createChooser(share, "Share Image!"));
	}
	/**
	 * Returns false when there is no active network, for example in airplane mode, and also when
	 * the active network is present but not yet connected.
	 */
	public static boolean isNetworkAvailable(Context _ctx) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) _ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	/**
	 * Pads single-digit day and month values, so input like 5/3/yyyy becomes 05/03/yyyy;
	 * unparsable input is returned unchanged.
	 */
	public static String changeDateFormatConv(String date) {
		SimpleDateFormat source = new SimpleDateFormat("d/M/yyyy");
		SimpleDateFormat target = new SimpleDateFormat("dd/MM/yyyy");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}


	/**
	 * Converts dd/MM/yyyy display text to the year-first form produced by getCurrentSQLLiteDate,
	 * returning the input unchanged on failure.
	 */
	public static String changeDsiplayToServer(String date) {
		SimpleDateFormat source = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat target = new SimpleDateFormat("yyyy-MM-dd");

		String newDate = date;
		try {
			newDate = target.format(source.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return newDate;
	}



}
