package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes and reads sync state in local SQLite tables. Each method opens the database itself and
 * closes it in finally, so no connection is held between calls.
 */
public class DBHelper {

	/**
	 * Shared by getzoneName and getregionName. Both assign it, close it, and leave the closed
	 * handle in this field.
	 */
	public static SQLiteDatabase database = null;


	/**
	 * Upserts one area row. An existing match is updated when status is 1 and deleted otherwise.
	 * With no match, a row is inserted only when status is 1. Returns true in every path,
	 * including when an exception is caught.
	 */
	public Boolean addAreaMaster(String code, String name, String depotcode,
								 String areaid, int status, String division,String depotreq,String divisionreq) {
		SQLiteDatabase db = null;
		Boolean val = true;
		Cursor c = null;
		try {
			db = this.getWritableDatabase();


			// The match is a substring LIKE, so code "A1" also matches an existing "A10". Only the
			// first row returned is updated or deleted.
			String selectQuery = "select id,code from areamaster WHERE code like ?";
			c = db.rawQuery(selectQuery, new String[] { "%" + code + "%" });
			String id = "";
			if (c.moveToFirst()) { // if exist
				id = c.getString(0);

				ContentValues initialValues = new ContentValues();
				initialValues.put("code", code);
				initialValues.put("name", name);
				initialValues.put("depotcode", depotcode);
				initialValues.put("areaid", areaid);
				initialValues.put("division", division);
				// Each lookup opens and closes its own database while db is still open here. Zone
				// and region come from the depotmaster row keyed by depotreq and divisionreq, not
				// by depotcode and division.
				initialValues.put("zonename", getzoneName(depotreq, divisionreq));
				initialValues.put("regionname", getregionName(depotreq, divisionreq));
				if(status == 1)
					db.update("areamaster", initialValues, "id=" + id, null);
				else
					db.delete("areamaster", "id=" + id, null);
			} else {
				if (status == 1) {
					ContentValues initialValues = new ContentValues();
					initialValues.put("code", code);
					initialValues.put("name", name);
					initialValues.put("depotcode", depotcode);
					initialValues.put("areaid", areaid);
					initialValues.put("division", division);
					initialValues.put("zonename", getzoneName(depotreq, divisionreq));
					initialValues.put("regionname", getregionName(depotreq, divisionreq));
					val = true;


					db.insert("areamaster", null, initialValues);
				}

			}
		} catch (Exception ex) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in add areamaster "
							+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
		return val;
	}

	/**
	 * Returns the zonename of the first depotmaster row with the given code and division. Returns
	 * "" when there is no row or the query fails.
	 */
	private String getzoneName(String depotreq,String divisionreq){

		String zonename = "";
		Cursor allrows = null;
		System.out.printf("---Begin QQ Zone : ");
		try {
			database = this.getWritableDatabase();
			String qu = "SELECT zonename FROM depotmaster  WHERE code=? AND division=?";

			System.out.printf("QQ Zone : "+qu);
			allrows = database.rawQuery(qu, new String[] { String.valueOf(depotreq), String.valueOf(divisionreq) });


			if (allrows.moveToFirst()) {
				zonename = allrows.getString(0);
			}
			// Closed here and again in finally. The safeClose helpers are called on resources that
			// may already be closed.
			allrows.close();
			database.close();


		} catch (Exception e) {
			// an empty zone name is returned on failure
		}
		finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		System.out.printf("---End QQ Zone : ");
		return zonename;
	}

	/**
	 * Same lookup as getzoneName, but returns regionname. Returns "" when there is no row or the
	 * query fails.
	 */
	private String getregionName(String depotreq,String divisionreq){
		String regionName = "";
		Cursor allrows = null;
		System.out.printf("---Begin QQ REgion : ");
		String qu = "SELECT regionname FROM depotmaster  WHERE code=? AND division=?";

		System.out.printf("QQ REgion dd : "+qu);
		try {
			database = this.getWritableDatabase();
			System.out.printf("QQ REgion : "+qu);
			allrows = database.rawQuery(qu, new String[] { String.valueOf(depotreq), String.valueOf(divisionreq) });
			if (allrows.moveToFirst()) {
				regionName = allrows.getString(0);
			}
			allrows.close();
			database.close();


		} catch (Exception e) {
			// an empty region name is returned on failure
		}
		finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		System.out.printf("---end QQ REgion : ");
		return regionName;
	}

	/**
	 * Upserts the last sync date and time of a table, keyed by tablename only. The division
	 * argument is ignored. Instead the stored division is "-" for depotmaster, itemmaster and
	 * iteminventory, and "" for every other table.
	 */
	public Boolean addUpdateDetails(String tablename, String lastupdate,
			String lastupdatetime, String division) {

		SQLiteDatabase db = null;
		String divisionValue;
		// contains() is used, so any table name holding one of these words gets "-", e.g.
		// "itemmaster_old".
		if (tablename.contains("depotmaster")
				|| tablename.contains("itemmaster")
				|| tablename.contains("iteminventory")) {
			divisionValue = "-";
		} else {
			divisionValue = "";
		}
		Boolean val = true;
		Cursor c = null;
		try {
			db = this.getWritableDatabase();
			String selectQuery = "select id from updatedetails WHERE tablename=?";
			System.out.println("@ addUpdateDetailsdepot querry : "
					+ selectQuery);
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename) });
			String id = "";
			if (c.moveToFirst()) {
				id = c.getString(0);
				ContentValues initialValues = new ContentValues();
				initialValues.put("tablename", tablename);
				initialValues.put("lastupdate", lastupdate);
				initialValues.put("lastupdatetime", lastupdatetime);
				initialValues.put("division", divisionValue);
				// The id is read from this table's own row, so concatenating it into the where
				// clause adds no caller input.
				db.update("updatedetails", initialValues, "id=" + id, null);
			} else {

				ContentValues initialValues = new ContentValues();
				initialValues.put("tablename", tablename);
				initialValues.put("lastupdate", lastupdate);
				initialValues.put("lastupdatetime", lastupdatetime);
				initialValues.put("division", divisionValue);
				val = true;
				db.insert("updatedetails", null, initialValues);
			}
		} catch (Exception ex) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add updatedetails "
					+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
		return val;
	}

	// Update Details Depot wise

	public Boolean addUpdateDetailsdepot(String tablename, String lastupdate,
			String lastupdatetime, String depot,String division) {
		// These tables are tracked without a division. Forcing "-" here must match
		// getUpdateDateDipsp, or its lookup will miss the row.
		if (tablename.contains("depotmaster")
				|| tablename.contains("itemmaster")
				|| tablename.contains("iteminventory")) {
			division = "-";
		}
		SQLiteDatabase db = null;
		Boolean val = true;
		Cursor c = null;
		if (tablename.contains("orderhistory")
				|| tablename.contains("iteminventory")) {
			System.out.println("------------------> addUpdateDetailsdepot = "
					+ tablename + " : " + depot + "  : " + lastupdate + " "
					+ lastupdatetime);
		} else {
			System.out.println("addUpdateDetailsdepot = " + tablename + " : "
					+ depot + "  : " + lastupdate + " " + lastupdatetime);
		}

		try {
			db = this.getWritableDatabase();
			// The key is the triple tablename, depot and division. Each combination keeps its own
			// row.
			String selectQuery = "select id from updatedetailsdepot WHERE tablename=? AND depot=? AND division=?";

			System.out.println("@ addUpdateDetailsdepot querry : "
					+ selectQuery);

			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename), String.valueOf(depot),
					String.valueOf(division) });
			String id = "";
			if (c.moveToFirst()) {
				// if exist
				id = c.getString(0);

				ContentValues initialValues = new ContentValues();
				initialValues.put("tablename", tablename);
				initialValues.put("lastupdate", lastupdate);
				initialValues.put("lastupdatetime", lastupdatetime);
				initialValues.put("depot", depot);
				initialValues.put("division", division);

				int update = db.update("updatedetailsdepot", initialValues,
						"id=" + id, null);
				System.out.println("Updation updatedetails = " + update);
			} else {
				ContentValues initialValues = new ContentValues();
				initialValues.put("tablename", tablename);
				initialValues.put("lastupdate", lastupdate);
				initialValues.put("lastupdatetime", lastupdatetime);
				initialValues.put("depot", depot);
				initialValues.put("division", division);
				val = true;
				db.insert("updatedetailsdepot", null, initialValues);
			}
		} catch (Exception ex) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add updatedetails "
					+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
		return val;
	}

	/**
	 * Returns the last update of a table as "dd-MM-yyyy HH:mm", e.g. "05-03-2020 14:07:33" becomes
	 * "05-03-2020 14:07". With no row, the fixed default date is returned in the same form. If the
	 * stored text fails to parse, "" is returned.
	 */
	public String getUpdateDetails(String tablename, String division) {
		SQLiteDatabase db = null;

		Cursor c = null;
		String lastupdatedate = "";
		try {
			db = this.getWritableDatabase();
			// Only tablename is matched. The division argument is ignored.
			String selectQuery = "select lastupdate,lastupdatetime from updatedetails WHERE tablename=?";
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename) });
			if (c.moveToFirst()) {

				// The stored date and time columns must join into "dd-MM-yyyy HH:mm:ss" for the
				// parse below to succeed.
				String lastupdate = (c.getString(0) + " " + c.getString(1));
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

				Date date = null;
				try {
					date = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				String lastupdate = "02-02-2015 00:00:00";
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

				Date date = null;
				try {
					date = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception ex) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in getUpdateDetails "
							+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}

		return lastupdatedate;
	}

	/**
	 * Same lookup as getUpdateDetails, but it also filters on division. The result is reformatted
	 * to "yyyy-MM-dd HH:mm:ss" and URL-encoded. For example, "05-03-2020 14:07:33" becomes
	 * "2020-03-05+14%3A07%3A33".
	 */
	public String getUpdateDate(String tablename, String division) {
		SQLiteDatabase db = null;
		Boolean val = true;
		Cursor c = null;
		String lastupdatedate = "";
		String lastupdate = "";
		try {
			db = this.getWritableDatabase();
			// Division must equal the stored value exactly. Tables saved through addUpdateDetails
			// hold "-" or "", so a caller passing a real division name gets the default date for
			// them.
			String selectQuery = "select lastupdate,lastupdatetime from updatedetails WHERE tablename=? AND division=?";
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename), String.valueOf(division) });

			if (c.moveToFirst()) {

				lastupdate = (c.getString(0) + " " + c.getString(1));
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date date1 = null;
				try {
					date1 = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				lastupdate = "02-02-2015 00:00:00";
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date date1 = null;
				try {
					date1 = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception ex) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in getUpdateDetails "
							+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}

		System.out.println(">>>>>>>>>>>>>>>>> getUpdateDetails of " + tablename + " : " + lastupdate);
		// The single-argument encode uses the platform default charset. An unparseable date
		// encodes to "".
		return URLEncoder.encode(lastupdatedate);
	}

	// DIPSP Wise

	public String getUpdateDateDipsp(String tablename, String depot,
			String division) {
		SQLiteDatabase db = null;
		Cursor c = null;
		String lastupdatedate = "";
		if (tablename.contains("depotmaster")
				|| tablename.contains("itemmaster")
				|| tablename.contains("iteminventory")) {
			division = "-";
		}
		if (tablename.contains("orderhistory")
				|| tablename.contains("iteminventory")) {
			System.out.println("------------------> getUpdateDateDipsp = "
					+ tablename + " : " + depot + "   ");
		} else {
			System.out.println("getUpdateDateDipsp = " + tablename + " : "
					+ depot + "  ");
		}
		try {
			db = this.getWritableDatabase();
			String selectQuery = "select lastupdate,lastupdatetime from updatedetailsdepot WHERE tablename=?"
					+ " AND depot=?"
					+ " AND division=?";
			System.out.println(">>>>>>>>>>>>>>>>" + selectQuery);
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename), String.valueOf(depot),
					String.valueOf(division) });
			if (c.moveToFirst()) {

				String lastupdate = (c.getString(0) + " " + c.getString(1));
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

				Date date = null;
				try {
					date = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				String lastupdate = "02-02-2015 00:00:00";
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

				Date date = null;
				try {
					date = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception ex) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in getUpdateDetails "
							+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}

		return lastupdatedate;
	}

	/**
	 * Depot-wise, URL-encoded "yyyy-MM-dd HH:mm:ss" version. Unlike getUpdateDateDipsp, it does
	 * not replace division with "-", so callers must pass "-" themselves for depotmaster,
	 * itemmaster and iteminventory.
	 */
	public String getUpdateDate(String tablename, String depot,
			String division) {
		SQLiteDatabase db = null;
		Boolean val = true;
		Cursor c = null;
		String lastupdatedate = "";
		try {
			db = this.getWritableDatabase();
			String selectQuery = "select lastupdate,lastupdatetime from updatedetailsdepot WHERE tablename=?"
					+ " AND depot=?"
					+ " AND division=?";
			System.out.println(">>>>>>>>>>>>>>>>" + selectQuery);
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename), String.valueOf(depot),
					String.valueOf(division) });
			String lastupdate = "";
			if (c.moveToFirst()) {

				lastupdate = (c.getString(0) + " " + c.getString(1));
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date date1 = null;
				try {
					date1 = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				lastupdate = "02-02-2015 00:00:00";
				DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
				DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date date1 = null;
				try {
					date1 = inputFormat.parse(lastupdate);
					lastupdatedate = outputFormat.format(date1);
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception ex) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in getUpdateDetails "
							+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}

		return URLEncoder.encode(lastupdatedate);
	}


	/**
	 * Inserts one invoice row, but only when depot and division equal the requested depotreq and
	 * divisionreq. Any row that does not match is silently dropped. depotreq and divisionreq must
	 * not be null, or compareTo throws and the exception is only logged.
	 */
	public void addInvoice(String dealercode, String invdate,
						   String invamount, String outstandingamount, String invoicenumber,
						   String paydays, String paymentstatus, String depot,String zoneCode,
						   String zoneName,String regionCode,String regionName,String areaCode,
						   String division,String lastPaymentDate,String depotreq,String divisionreq,String salesperson) {
		SQLiteDatabase db = null;
		Cursor c = null;
		try {
			db = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();
			initialValues.put("dealercode", dealercode);
			initialValues.put("invoicedate", invdate);
			initialValues.put("invoiceamount", invamount);
			initialValues.put("outstandingamount", outstandingamount);
			initialValues.put("invoicenumber", invoicenumber);
			initialValues.put("paydays", paydays);
			initialValues.put("paymentstatus", paymentstatus);
			initialValues.put("depot", depot);
			initialValues.put("area", areaCode);
			initialValues.put("division", division);
			initialValues.put("lastpaymentday", lastPaymentDate);

			initialValues.put("zonecode", zoneCode);
			initialValues.put("regioncode", regionCode);
			initialValues.put("zone", zoneName);
			initialValues.put("region", regionName);
			initialValues.put("salesperson", salesperson);

			// A non-numeric paydays throws NumberFormatException. The catch below only logs it, so
			// nothing is inserted.
			int day = Integer.parseInt(paydays);
			String bid = "";
			// Buckets are 30-day ranges: 1 to 30 is "2", 31 to 60 is "3", up to 151 to 180 is "7",
			// and 181 or more is "8". Zero days is "9". A negative value matches no range and
			// stores "".
			if (1 <= day && day <= 30) {
				bid = "2";
			} else if (31 <= day && day <= 60) {
				bid = "3";
			} else if (61 <= day && day <= 90) {
				bid = "4";
			} else if (91 <= day && day <= 120) {
				bid = "5";
			} else if (121 <= day && day <= 150) {
				bid = "6";
			} else if (151 <= day && day <= 180) {
				bid = "7";
			} else if (181 <= day) {
				bid = "8";
			} else if (day == 0) {
				bid = "9";
			}

			initialValues.put("bucketnumber", bid);
			// compareTo requires an exact, case-sensitive match. For example, depot "D01" and
			// depotreq "d01" do not match.
			if (depotreq.compareTo(depot) == 0 && divisionreq.compareTo(division) == 0)
				db.insert("invoice", null, initialValues);
		} catch (Exception ex) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add invoice "
					+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
	}



}
