package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class DBHelper {

	/**
	 * Shared by the methods that assign it without a local declaration. Those that declare their
	 * own local database do not touch this field.
	 */
	public static SQLiteDatabase database;

	/**
	 * Removes invoices matching both depot and division. Errors are printed, not thrown.
	 */
	public void deleteInvoiceofDepot(String depot,String division) {
		SQLiteDatabase database = null;
		try {
			database = getWritableDatabase();
			database.delete("invoice",
					"depot =? AND division =?" ,
					new String[] { String.valueOf(depot), String.valueOf(division) });
			System.out.println(">>>>>>>>>>>>>>>>>deleted Invoice of Depot "+ depot + " division " + division);
			database.close();
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Invoice of Depot "+ depot + " division " + division +"Exception is :: " + e);
		} finally {
			safeCloseDataBase(database);
		}
	}
	
	/**
	 * Removes every invoice row.
	 */
	public void deleteInvoice() {
		SQLiteDatabase database = null;
		try {
			database = getWritableDatabase();
			database.delete("invoice",
					null,
					null);
			System.out.println(">>>>>>>>>>>>>>>>>deleted Invoice ");
			database.close();
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Invoice truncate Exception is :: " + e);
		} finally {
			safeCloseDataBase(database);
		}
	}	   

	/**
	 * Counts dealer check-ins whose checkin flag is '0'. Returns 0 when the query fails.
	 */
	public int getPendingDealerVisitDetails() {
		Cursor c = null;
		int records = 0;
		SQLiteDatabase database = getWritableDatabase();

		try {

			String selectQuery = "SELECT count(1) AS pendingDealerVisit FROM checkin WHERE checkin='0'";
			c = database.rawQuery(selectQuery, null);

			if (c.moveToFirst()) {
				records = c.getInt(0);
			}
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in getPendingDealerVisitDetails " + e);
			
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return records;

	}

	/**
	 * Builds one DealerVisitDetails per check-in with checkin='0'. The column indexes 0 to 21
	 * follow the SELECT order, so both must change together.
	 */
	public ArrayList<DealerVisitDetails> getPendingDealerVisitDetailsList() {
		Cursor allrows = null;
		ArrayList<DealerVisitDetails> arraylist = new ArrayList<DealerVisitDetails>();
		String querry ="SELECT checkin.id,checkin.dealercode,checkin.checkin, checkin.checkintime,"
							+"checkin.paintermeeting, checkin.feedback,checkin.painteractivity,checkin.visitid,"
							+"checkin.checkouttime,checkin.lat,checkin.lng, "
							+"checkin.persontomeet,checkin.qualityfeedback,checkin.reconissue, "
							+"checkin.balconfirm,checkin.marketmaterial,checkin.tintingmachine, "
							+"checkin.pendingdispute,checkin.Email,checkin.mobile,checkin.postingtime,  "
							+"checkin.attachment FROM checkin WHERE checkin.checkin='0'";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, null);

			if (allrows.moveToFirst()) {
				do {
					String id = allrows.getString(0);
					String  dealercode =  allrows.getString(1) ;
					String checkin =  allrows.getString(2) ;
					String checkintime =  allrows.getString(3) ;
					
					String paintermeeting = allrows.getString(4) ;
					String feedback = allrows.getString(5) ;
					String painteractivity  = allrows.getString(6) ;
					String visitid  = allrows.getString(7) ;
					String checkouttime  = allrows.getString(8) ;
					String lat  = allrows.getString(9) ;
					String lng  = allrows.getString(10) ;
					
					String persontomeet=allrows.getString(11);
					String qualityfeedback=allrows.getString(12);
					String reconissue=allrows.getString(13);
					String balconfirm=allrows.getString(14);
					String marketmaterial=allrows.getString(15);
					String tintingmachine=allrows.getString(16);
					String pendingdispute=allrows.getString(17);
					
					String email=allrows.getString(18);
					String mobile=allrows.getString(19);
					String postingtime=allrows.getString(20);
					String attachment=allrows.getString(21);

					DealerVisitDetails dealerVisitDetails = new DealerVisitDetails(id,dealercode,checkin,checkintime,paintermeeting,
							feedback,painteractivity,visitid,checkouttime,lat,lng,
							persontomeet,qualityfeedback,reconissue,balconfirm,marketmaterial,tintingmachine,pendingdispute,email,mobile,postingtime,attachment);
					arraylist.add(dealerVisitDetails);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getPendingDealerVisitDetailsList");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return arraylist;
	}

	public String getcheckinTime(String dealercode) {
		Cursor allrows = null;
		String checkintime ="";
		// Highest id first, so the most recently inserted check-in for the dealer wins. Returns ""
		// when the dealer has none.
		String querry ="SELECT checkin.checkintime from checkin WHERE dealercode=? ORDER BY id DESC LIMIT 1";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, new String[] { String.valueOf(dealercode) });

			if (allrows.moveToFirst()) {
					
					checkintime =  allrows.getString(0);

				} 
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getcheckinTime");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return checkintime;
	}

	/**
	 * Looks up the price for one material. The column depends on UrlList.stringOrderType.
	 */
	public String getDPRateActualFromItemMaster(String stringmat) {
		Cursor allrows = null;
		
		String dprate ="";
		String querry ="select dprate,contractprice from itemmaster where material=?";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, new String[] { String.valueOf(stringmat) });

			if (allrows.moveToFirst()) {
				
				// An order type containing "R" prices the item at dprate. Any other type uses
				// contractprice.
				if (UrlList.stringOrderType.contains("R")) {
					dprate =  allrows.getString(0);
					
				}
				else {
					dprate =  allrows.getString(1);
				}
				
				// A null or empty price becomes "0". When no item row matches, the method returns
				// "" instead.
				if(dprate==null||dprate.length()==0)
				{
					dprate="0";
				}
				} 
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getDPRateActualFromItemMaster");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return dprate;
	}

	/**
	 * Returns true only when at least one usershalimar row is flagged. The count is taken without
	 * moving the cursor.
	 */
	public Boolean isPINUpdateRequired() {
		SQLiteDatabase database = null;
		Cursor c = null;
		try {
			database = getWritableDatabase();
			// Any row whose sendtoserver is not '0' means the PIN still has to go to the server.
			String selectQuery = "SELECT sendtoserver FROM usershalimar WHERE sendtoserver!='0'";
			c = database.rawQuery(selectQuery, null);
			return c.getCount() != 0;
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : isPINUpdateRequired");
			// A failed query reads as "no update needed".
			return false;
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
	}

	/**
	 * Returns the new row id, -1 if insert rejects the row, or 0 if an exception is thrown.
	 */
	public long addnewDealerVisit(NewDealerVisit newDealerVisit) {

		long dealerid = 0;
		Cursor c = null;
		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {

			initialValues.put("name", newDealerVisit.getDealerName());
			initialValues.put("address", newDealerVisit.getAddress());
			initialValues.put("proprietorname", newDealerVisit.getProprietorsName());
			initialValues.put("phone", newDealerVisit.getContactNo());
			initialValues.put("email", newDealerVisit.getEmailAddress());
			initialValues.put("competition", newDealerVisit.getCompetDetails());
			initialValues.put("feedback", newDealerVisit.getFeedBack());
			initialValues.put("city","-");
			initialValues.put("state","-");
			// A value of "1" marks the row as pending. The pending count and the pending list
			// select only these rows.
			initialValues.put("sendtoserver","1");
			// Stored as "longitude,latitude", e.g. "77.59,12.97". The pending-list readers split
			// this on the comma and use parts 0 and 1, so the order and the single comma must
			// stay.
			initialValues.put("extra", newDealerVisit.getLongitude()+","+newDealerVisit.getLatitude());
			initialValues.put("turnover", newDealerVisit.getTurnOver());
			initialValues.put("expectedbiz", newDealerVisit.getExpectedBiz());
			initialValues.put("timestamp", newDealerVisit.getTimeStamp());
			// postingtimestamp starts equal to timestamp, so updateDealerVisit deletes the new row
			// on its next run.
			initialValues.put("postingtimestamp", newDealerVisit.getTimeStamp());
			initialValues.put("attachment", newDealerVisit.getAttachmentImage());
			dealerid = database.insert("newdealervisit", null, initialValues);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in addnewDealerVisit-- " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		
		return dealerid;
	}

	/**
	 * Always returns 0, whether or not rows were deleted.
	 */
	public int updateDealerVisit() {
		
		int dealerid = 0;
		Cursor c = null;
		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {

			// Deletes only rows whose postingtimestamp is non-empty. Rows still holding '' are
			// kept until updateNewDealer stamps them.
			database.delete("newdealervisit", "postingtimestamp <>''",null);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in updatenewDealerVisit-- " + e);
			
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		
		
		return dealerid;
	}

	/**
	 * Writes the given time into every row of newdealervisit that has no posting time yet.
	 */
	public int updateNewDealer(String time) {
		
			Cursor c = null;
			int pin=0;
			SQLiteDatabase database = getWritableDatabase();
			try {
				database = getWritableDatabase();
				String selectQuery = "update newdealervisit set postingtimestamp=? where postingtimestamp ='' ";
				c = database.rawQuery(selectQuery, new String[] { String.valueOf(time) });
				

				// the update runs when the cursor is counted
				if(c.getCount() != 0){
					pin=0;
				}else{
					pin=1;
					
				}
				
			} catch (Exception e) {
				System.out.println("Exception in DBHelper : isPINUpdateRequired");
			} finally {
				safeCloseCursor(c);
				safeCloseDataBase(database);
			}

			return pin;
			
		
		
	}

	/**
	 * Empties newdealervisit and returns the number of rows removed, or 0 if the delete throws.
	 */
	public int updatenewDealerVisit() {
		
		int dealerid = 0;
		Cursor c = null;
		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {

			dealerid = database.delete("newdealervisit", null,null);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in updatenewDealerVisit-- " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
			
		
		return dealerid;
	}

	/**
	 * Returns every new-dealer visit flagged sendtoserver='1'. The column indexes 0 to 13 follow
	 * the SELECT order.
	 */
	public ArrayList<NewDealerVisit> getPendingNewDealerVisitDetailsList() {
			
		Cursor allrows = null;
		ArrayList<NewDealerVisit> arraylist = new ArrayList<NewDealerVisit>();
		String querry ="SELECT newdealervisit.id,newdealervisit.name,newdealervisit.address, "
						+"newdealervisit.proprietorname,newdealervisit.phone,newdealervisit.email, "
						+"newdealervisit.competition,newdealervisit.feedback,newdealervisit.extra, "
						+"newdealervisit.turnover,newdealervisit.expectedbiz,newdealervisit.timestamp,newdealervisit.postingtimestamp, "
						+"newdealervisit.attachment FROM newdealervisit WHERE newdealervisit.sendtoserver='1'";
		
		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, null);

			if (allrows.moveToFirst()) {
				do {
					String id = allrows.getString(0);
					String  name =  allrows.getString(1) ;
					String address =  allrows.getString(2) ;
					
					String pname = allrows.getString(3) ;
					String phone = allrows.getString(4) ;
					String email  = allrows.getString(5) ;
					String competition  = allrows.getString(6) ;
					
					String feedback = allrows.getString(7) ;
					String extra  = allrows.getString(8) ;
					
					String turnover  = allrows.getString(9) ;
					String expectedbiz  = allrows.getString(10) ;
					String timestamp  = allrows.getString(11) ;
					String postingtimestamp  = allrows.getString(12) ;
					// extra holds "longitude,latitude"
					String[] extraArray = extra.split(",");
					
					String attachment  = allrows.getString(13) ;
	
					// The constructor takes longitude before latitude, in the same order the two
					// parts are stored in extra.
					NewDealerVisit dealerVisitDetails = new NewDealerVisit(id,name,feedback,competition,pname,address,extraArray[0],extraArray[1],email,phone,turnover,expectedbiz,timestamp,postingtimestamp,attachment);
					arraylist.add(dealerVisitDetails);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getPendingNewDealerVisitDetailsList" + e);
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return arraylist;
	}

	/**
	 * Returns the visit with the given id. The list is empty when no row has that id.
	 */
	public ArrayList<NewDealerVisit> getPendingNewDealerVisitDetailsList(long idgivrn) {

		Cursor allrows = null;
		ArrayList<NewDealerVisit> arraylist = new ArrayList<NewDealerVisit>();
		String querry ="SELECT newdealervisit.id,newdealervisit.name,newdealervisit.address, "
				+"newdealervisit.proprietorname,newdealervisit.phone,newdealervisit.email, "
				+"newdealervisit.competition,newdealervisit.feedback,newdealervisit.extra, "
				+"newdealervisit.turnover,newdealervisit.expectedbiz,newdealervisit.timestamp,newdealervisit.postingtimestamp,  "
				+"newdealervisit.attachment FROM newdealervisit WHERE newdealervisit.id='"+ idgivrn+"'";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, null);

			if (allrows.moveToFirst()) {
				do {
					String id = allrows.getString(0);
					String  name =  allrows.getString(1) ;
					String address =  allrows.getString(2) ;
					
					String pname = allrows.getString(3) ;
					String phone = allrows.getString(4) ;
					String email  = allrows.getString(5) ;
					String competition  = allrows.getString(6) ;
					
					String feedback = allrows.getString(7) ;
					String extra  = allrows.getString(8) ;
					// Same "longitude,latitude" split as in the list over all pending rows. Index
					// 0 goes to the constructor as longitude and index 1 as latitude, matching the
					// order addnewDealerVisit writes them.
					String[] extraArray = extra.split(",");
					
					String turnover  = allrows.getString(9) ;
					String expectedbiz  = allrows.getString(10) ;
					String timestamp  = allrows.getString(11) ;
					String postingtimestamp  = allrows.getString(12) ;

					String attachment  = allrows.getString(13) ;			
	
					NewDealerVisit dealerVisitDetails = new NewDealerVisit(id,name,feedback,competition,pname,address,extraArray[0],extraArray[1],email,phone,turnover,expectedbiz,timestamp,postingtimestamp,attachment);
					arraylist.add(dealerVisitDetails);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getPendingNewDealerVisitDetailsList" + e);
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return arraylist;
	}

	/**
	 * Counts new-dealer visits still flagged for sending.
	 */
	public int getPendingNewDealerVisitDetails() {
		Cursor c = null;
		int records = 0;
		SQLiteDatabase database = getWritableDatabase();
		try {

			String querry = "SELECT count(1) FROM newdealervisit WHERE newdealervisit.sendtoserver='1'";
			c = database.rawQuery(querry, null);

			if (c.moveToFirst()) {
				records = c.getInt(0);
			}
		} catch (Exception e) {
			System.out.println("Exception in getPendingNewDealerVisitDetails " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return records;
	}

	/**
	 * Adds an outstanding-email request flagged "1" for sending. Returns the row id, or 0 on an
	 * exception.
	 */
	public long addNewOutstandingEmail(String email, String depoCode, String dealercode,String datetimervd) {
		long emailid = 0;
		Cursor c = null;
		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {

			initialValues.put("emailid", email);
			initialValues.put("depot", depoCode);
			initialValues.put("dealercode", dealercode);
			initialValues.put("receivedtime", datetimervd);
			initialValues.put("sendtoserver","1");
			emailid = database.insert("outstandingemail", null, initialValues);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in addNewOutstandingEmail-- " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return emailid;
	}

	

	/**
	 * Reads one outstanding-email row by id.
	 */
	public ArrayList<OutstandingEmail> getPendingOutEmailDetailsList(long idgivrn) {
		Cursor allrows = null;
		ArrayList<OutstandingEmail> arraylist = new ArrayList<OutstandingEmail>();
		String querry ="SELECT id,emailid,depot,dealercode FROM outstandingemail WHERE id='"+ idgivrn+"'";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, null);

			if (allrows.moveToFirst()) {
				do {
					String id = allrows.getString(0);
					String  emailid =  allrows.getString(1) ;
					String depo =  allrows.getString(2) ;
					String dealercode = allrows.getString(3) ;
	
					// The constructor gets dealercode second and emailid fourth here.
					OutstandingEmail outstandingEmail = new OutstandingEmail(id, dealercode, depo, emailid);
					arraylist.add(outstandingEmail);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getPendingOutEmailDetailsList" + e);
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return arraylist;
	}

	/**
	 * Counts outstanding-email rows flagged '1'.
	 */
	public int getPendingOutEmailDetails() {
		Cursor c = null;
		int records = 0;
		SQLiteDatabase database = getWritableDatabase();

		try {

			String selectQuery = "SELECT count(1) AS pendingDealerVisit FROM  outstandingemail WHERE sendtoserver='1'";
			c = database.rawQuery(selectQuery, null);

			if (c.moveToFirst()) {
				records = c.getInt(0);
			}
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in getPendingOutEmailDetails " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return records;
	}

	/**
	 * Returns every outstanding-email row flagged '1'.
	 */
	public ArrayList<OutstandingEmail> getPendingOutEmailDetailsList() {
			
			Cursor allrows = null;
			ArrayList<OutstandingEmail> arraylist = new ArrayList<OutstandingEmail>();
			String querry ="SELECT id,emailid,depot,dealercode FROM outstandingemail WHERE sendtoserver='1'";
			
			try {
				database = getWritableDatabase();
				allrows = database.rawQuery(querry, null);
	
				if (allrows.moveToFirst()) {
					do {
						String id = allrows.getString(0);
						String  emailid =  allrows.getString(1) ;
						String depo =  allrows.getString(2) ;
						String dealercode = allrows.getString(3) ;
		
						// The constructor gets emailid second and dealercode fourth here.
						OutstandingEmail outstandingEmail = new OutstandingEmail(id, emailid, depo, dealercode);
						arraylist.add(outstandingEmail);
					} while (allrows.moveToNext());
				}
				allrows.close();
				database.close();
	
			} catch (Exception e) {
				System.out.println("Exception in DBHelper : getPendingOutEmailDetailsList" + e);
			} finally {
				safeCloseCursor(allrows);
				safeCloseDataBase(database);
			}
			return arraylist;
	}

	/**
	 * Empties outstandingemail and returns the number of rows removed.
	 */
	public int updateOutEmailEmpty() {
			
		int dealerid = 0;
		Cursor c = null;
		SQLiteDatabase database = getWritableDatabase();		

		try {

			dealerid = database.delete("outstandingemail",null,null);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in updateOutEmailEmpty-- " + e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		
		return dealerid;
	}

	/**
	 * Saves count into status of the autosync row marked extra='1'.
	 */
	public void saveAuroStyncRequired(int count) {
		SQLiteDatabase database = null;
		Boolean needupdate = true;
		String tbl = "autosync";
		Cursor c = null;
		try {
			database = getWritableDatabase();
			// The row flagged extra='1' holds the auto-sync setting. It is updated if present and
			// inserted otherwise, so repeated calls keep a single flagged row.
			String selectQuery = "select id from autosync where extra='1'";
			c = database.rawQuery(selectQuery, null);
			ContentValues initialValues = new ContentValues();
			
			{
				initialValues.put("extra", "1");
				initialValues.put("status", count);
				
				if (c.moveToFirst()) {
					String id = c.getString(0);
					database.update(tbl, initialValues,
							"id=" + id, null);
				} else {
					database.insert(tbl, null, initialValues);

				}
			}
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add " + tbl + " "
					+ e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
	}

	/**
	 * Returns the stored auto-sync status, creating a default of 1 when absent. Returns 0 if the
	 * query throws.
	 */
	public int getAuroStyncRequired() {
		Cursor allrows = null;
		int syncTime=0;
		
		String querry ="select status from autosync where extra='1'";

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, null);

			if (allrows.moveToFirst()) {
				System.out.println("allrows.moveToFirst()");
				syncTime =  allrows.getInt(0);
			} else {
				System.out.println("add");
				// With no setting stored yet, a row with status 1 is created and 1 is returned, so
				// later calls read it from the table.
				saveAuroStyncRequired(1);
				syncTime =  1;
			}
			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getautoSyncrepeat");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return syncTime;
	}

	/**
	 * Writes the last update date and the status text into autosync.
	 */
	public void updateautoSyncDEtails(String dateLastUpdate, String statusTime) {
		Cursor c = null;
		long update ;
		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			initialValues.put("dateupdated", dateLastUpdate);
			initialValues.put("status", statusTime);
			// Targets the row with id 1, not the extra='1' row that saveAuroStyncRequired and
			// getAuroStyncRequired use.
			update = database.update("autosync",
					initialValues, "id=1", null);
		} catch (Exception e) {
			System.out
			.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails "
					+ e);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		
		
	}
	
}
