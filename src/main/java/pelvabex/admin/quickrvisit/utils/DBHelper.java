package pelvabex.admin.quickrvisit.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import pelvabex.admin.quickrvisit.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DBHelper {

	private static String DATABASE_FILE_PATH = "";
	private static String DATABASE_NAME="pelvabex_db_dummy.sqlite";
	/**
	 * One static handle is shared by every instance, and most methods below reassign and close it,
	 * so two overlapping calls can close each other's connection.
	 */
	public static SQLiteDatabase database = null;
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();
	
	String appPackage = "pelvabex.admin.quickrvisit";
	
	public DBHelper()
	{
		// The folder is fixed under the app's private data directory, and the static path is only
		// set once a DBHelper is built, so the open methods need an instance constructed first.
		DATABASE_FILE_PATH="/data/data/"+appPackage+"/PelvabexSFA";
	}
	public static void safeCloseDataBase(SQLiteDatabase database)
	{
	     if(database!=null){database.close();}   
	}
	public static void safeCloseCursor(Cursor cursor)
	{
	     if(cursor!=null){cursor.close();}  
	}

	
	  //  Find time diff in min from two times
	  public static int minutesDiff(Date earlierDate, Date laterDate)
	  {
	    if( earlierDate == null || laterDate == null ) return 0;
	    // Each time is floored to whole minutes before subtracting, so 10:00:59 to 10:01:00 gives
	    // 1, while 10:00:00 to 10:00:59 gives 0.
	    return (int)((laterDate.getTime()/60000) - (earlierDate.getTime()/60000));
	  }
	  
	// Find days diffbw two dates
	  public static int  DayssDiff(Date earlierDate, Date laterDate)
	  {
	    if( earlierDate == null || laterDate == null ) return 0;
	    // Days are counted on UTC midnight boundaries of the epoch millis, not local dates; 23:59
	    // UTC to 00:01 UTC the next day gives 1.
	    return (int)((laterDate.getTime()/1000/60/60/24) - (earlierDate.getTime()/1000/60/60/24));
	  }
	  
	  /**
	   * On a parse failure the current date and time is returned instead of null, so callers
	   * cannot tell a bad string from "now".
	   */
	  public static Date GetItemDate(String s,String formatString)
	  {
			 Date datenow   = new Date();
				DateFormat df = new SimpleDateFormat(formatString);
				try {
					datenow = df.parse(s);
				}
				catch (ParseException e) {}
			
			return datenow;
		}
	
	public SQLiteDatabase getReadableDatabase()
	{
		
		// Opens an existing file only; this throws if copyDatabaseFile has not put the database in
		// place.
		database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH+ File.separator+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);        
		return database;
	}
	public SQLiteDatabase getWritableDatabase()
	{
		
		database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);        
		return database;
	}
	public void copyDatabaseFile(Activity activity) {
		
	File df = new File(DATABASE_FILE_PATH);
	File dbfile  = new File(DATABASE_FILE_PATH + "/pelvabex_db_dummy.sqlite");
	System.out.println("Alex here is path : ----"+dbfile);
			try {
				if (!df.exists()) {
					try {
						df.mkdir();
					} catch (Exception e) {
						System.out.println("Exception in dbDirectory.mkdir : " + e);
					}
				} else {
					
					System.out.println(">>>>>>>>>>>>>pelvabex_db_dummy.sqlite db Directory exists");
				}
				if (!dbfile.exists()) {
					System.out.print("DB not exists");

					try {
						// An empty file is created before the copy, so if the raw resource copy
						// fails below, an empty file stays behind and later runs take the "exists"
						// branch instead of copying again.
						dbfile.createNewFile();

						InputStream dbInput = activity.getResources()
								.openRawResource(R.raw.pelvabex_db_dummy);
						OutputStream dbOutput = new FileOutputStream(dbfile);

						byte[] buffer = new byte[1];
						// read() returns -1 at end of stream, so the loop stops there; with a
						// one-byte buffer each read yields exactly one byte, so writing the whole
						// buffer never adds stale bytes.
						while (dbInput.read(buffer) > 0) {
							dbOutput.write(buffer);
						}
						dbOutput.flush();
						dbOutput.close();
						dbInput.close();
					} catch (Exception e) {
						
						System.out.println("Exception in db file creation : "
								+ e);
					}
				} else {
					System.out.print("DB  exists");
					// Only an already present database file goes through the version update; a
					// freshly copied file is assumed to match the bundled schema.
					VersionUpdateHandler verUpdate= new VersionUpdateHandler();
					verUpdate.updateExistingDataBase();
				}
				// Runs on both branches, so the install row is written after either a fresh copy
				// or an update; addInstalledDetails skips it when an "InstalledDate" row already
				// exists.
				addInstalledDetails("InstalledDate",getDateNow(),"00:00:00");
			} catch (Exception e) {
				System.out.println("Exception in copyDatabaseFile");
			}
	}
	
	public void updateForPriorityBasedSync() {
		
		try {
			System.out.println(">>>>>>>>>>>>>>>For PriorityBasedSync CREATE TABLE IF NOT exists syncstatus .. ");
			// CREATE TABLE IF NOT EXISTS makes this step safe to repeat on every start.
			database = getWritableDatabase();
			
			
			database.execSQL(" CREATE TABLE IF NOT exists syncstatus (  " 
		+"id INTEGER PRIMARY KEY AUTOINCREMENT, "
		+" name Text, "
		+"startDownload Text, "
		+"endDownload Text, "
		+"startSync Text, "
		+"endSync Text, "
		+"isBusy Text "
		+");");
		} catch (SQLException sqle) {
			System.out.println("SQLException : " + sqle);
		} catch (Exception e) {
			System.out.println("Exception ---> CREATE TABLE IF NOT exists syncstatus: " + e);
		} finally {
			safeCloseDataBase(database);
		}
	}
	
	public void updateForComplaintDataSync() {
		
		try {
			System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintSync .. ");
			database = getWritableDatabase();
		
			database.execSQL("   CREATE TABLE IF NOT exists ComplaintSync ( "
			+"  id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+"  ComplaintNumber TEXT, "
			+"  ComplaintDate TEXT, "
			+"  BusinessArea TEXT, "
			+"  DealerCode TEXT, "
			+"  ColorSpace TEXT, "
			+"  MessageMode TEXT, "
			+"  CompDepartTypeId TEXT, "
			+"  CompOwnerShipId TEXT, "
			+"  IssueType TEXT, "
			+"  SKU TEXT, "
			+"  BatchNo TEXT, "
			+"  MFDDate TEXT, "
			+"  TotalQtyDelived TEXT, "
			+"  DamagedQty TEXT, "
			+"  WetSample TEXT, "
			+"  VehicleNo TEXT, "
			+"  CompNature TEXT, "
			+"  SupportingInfo TEXT, "
			+"  SiteVisited  TEXT, "
			+"  VisitDate TEXT, "
			+"  VisitPerson TEXT, "
			+"  ReceivedBy TEXT, "
			+"  Surface TEXT, "
			+"  SurfacePrep TEXT, "
			+"  AppDetails TEXT, "
			+"  ThinnerUsed TEXT, "
			+"  PerThinner TEXT, "
			+"  AirCondition TEXT, "
			+"  AirQuality TEXT, "
			+"  CreatedBy TEXT, "
			+"  ForwardedTo TEXT, "
			+"  CompStatus TEXT, "
			+"  RedressalId TEXT, "
			+"  ImeiNoForwardTo TEXT, "
			+"  UploadImage TEXT, "
			+"  ImeiNoEnteredBy TEXT, "
			+"  InvestigationResbyQC TEXT, "
			+"  RootCause TEXT, "
			+"  RecomendQC TEXT, "
			+"  CorrectiveAction TEXT, "
			+"  PreventAction TEXT, "
			+"  DepartmentRes TEXT, "
			+"  Department TEXT, "
			+"  Category TEXT, "
			+"PumpRatio TEXT, "
			+"NozzleSize TEXT, "
			+"PaintType TEXT, "
			+"Properties TEXT); ");
		
			
		} catch (SQLException sqle) {
			System.out.println("SQLException : " + sqle);
		} catch (Exception e) {
			System.out.println("Exception CREATE TABLE IF NOT exists in db file creation ComplaintSync: " + e);
		} finally {
			safeCloseDataBase(database);
		}
		try {
			System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintHis .. ");
			database = getWritableDatabase();
			
			
			database.execSQL("CREATE TABLE IF NOT exists ComplaintHistory ( "
			+"   id INTEGER PRIMARY KEY AUTOINCREMENT, "
			+"   ComplaintId Text, "
			+" ComplaintNumber Text, "
			+" CompOwnerShipId Text, "
			+" CompCategory Text, "
			+" DepartmentId Text, "
			+" Department Text, "
			+" UpdateDate Text, "
			+" UpdatedBy Text, "
			+" IssueType Text, "
			+" ForwardTo Text, "
			+" CompJustified Text, "
			+" Compensation Text, "
			+" CompensationVal Text, "
			+" SiteVisitReq Text, "
			+" VisitDate Text, "
			+" PersonName Text, "
			+" QCVisitReport Text, "
			+" UpdateStatus Text, "
			+" Remarks Text, "
			+" CompStatus Text, "
			+" UploadImage Text) ");
		
			
		} catch (SQLException sqle) {
			System.out.println("SQLException ComplaintHis: " + sqle);
		} catch (Exception e) {
			System.out.println("Exception CREATE TABLE IF NOT exists in db file creation ComplaintHis: " + e);
		} finally {
			safeCloseDataBase(database);
		}
		// Records the "1.202" step in updatedetails; the row is inserted only once, since
		// addInstalledDetails skips an existing tablename.
		addInstalledDetails("1.202",getDateNow(),"00:00:00");
		
	}
	
	
	
	
	
	
	public void updateotherFilesForAttendanceChanges() {
		try {
			System.out.println(">>>>>>>>>>>>>>>db File exists");
			database = getWritableDatabase();
			    database.execSQL(" CREATE TABLE IF NOT exists Attendance (  " +
			    		"id\tINTEGER PRIMARY KEY AUTOINCREMENT, " +
			    		" datein TEXT,  " +
			    		" dateout TEXT,  " +
			    		" timein TEXT,  " +
			    		" timeout TEXT,  " +
			    		" latin TEXT,  " +
			    		" lngin TEXT,  " +
			    		" latout TEXT,  " +
			    		" lngout TEXT,  " +
			    		" status TEXT,  " +
			    		" idreceived TEXT,  " +
			    		" sourcein TEXT, " +
			                " sourceout TEXT, " +
			                " timestampcheckin TEXT " +
			    		" );");
			 
				} catch (SQLException sqle) {
					System.out.println("SQLException : " + sqle);
			} catch (Exception e) {
				System.out.println("Exception CREATE TABLE IF NOT exists in db file creation Attendance: " + e);
			} finally {
				safeCloseDataBase(database);
			}
		
			try {
				System.out.println(">>>>>>>>>>>>>>>add colums sourcein Attendance");
				database = getWritableDatabase();
				// These ALTERs bring in columns for Attendance tables created before they existed;
				// on a table that already has them SQLite raises a duplicate column SQLException,
				// which is deliberately ignored here.
				database.execSQL("ALTER TABLE Attendance ADD sourcein TEXT;");
			} catch (SQLException sqle) {

			} catch (Exception e) {
				System.out.println("Exceptionadd colums sourcein Attendance in db file creation : " + e);
			} finally {
				safeCloseDataBase(database);
			}
		try {
			System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
			database = getWritableDatabase();
			database.execSQL("ALTER TABLE Attendance ADD sourceout TEXT;");
		} catch (SQLException sqle) {

		} catch (Exception e) {
			System.out.println("Exceptionadd colums sourceout Attendance in db file creation : " + e);
		} finally {
			safeCloseDataBase(database);
		}
		try {
			System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
			database = getWritableDatabase();
			database.execSQL("ALTER TABLE Attendance ADD timestampcheckin TEXT;");
		} catch (SQLException sqle) {

		} catch (Exception e) {
			System.out.println("Exceptionadd colums timestampcheckin Attendance in db file creation : " + e);
		} finally {
			safeCloseDataBase(database);
		}
		
		// Marks the "1.192" step as applied, once, in updatedetails.
		addInstalledDetails("1.192",getDateNow(),"00:00:00");
			
}

	
	/**
	 * Inserts a row keyed by tablename only when none exists, so repeat calls never overwrite the
	 * first date. Always returns true, even when the insert fails or throws.
	 */
	public Boolean addInstalledDetails(String table,String lastupdate,String lastupdatetime) {
		SQLiteDatabase database = null;
		Boolean added = true;
		Cursor c = null;
		try {
			database = getWritableDatabase();
			String selectQuery = "select id from updatedetails WHERE tablename=?";
			c = database.rawQuery(selectQuery, new String[] { String.valueOf(table) });
			
			// insert only when no row exists for this table yet
			if (!c.moveToFirst())
			{
				ContentValues initialValues = new ContentValues();
				initialValues.put("tablename", table);
				initialValues.put("lastupdate", lastupdate);
				initialValues.put("lastupdatetime", lastupdatetime);
				added = true;
				database.insert("updatedetails", null, initialValues);
			}
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add updatedetails "+e);
		}finally
		{
		  safeCloseCursor(c);
          safeCloseDataBase(database);
		}
		return added;
	}
	private String getDateNow() {
		SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy");
		String format = s.format(new Date());
		return format;
	}
	
	public Boolean addUser(String name,String mobile,String pin) {
		SQLiteDatabase database = null;
		Boolean added = true;
		Cursor c = null;
		try {
			database = getWritableDatabase();
			ContentValues initialValues = new ContentValues();
			initialValues.put("username", name);
			initialValues.put("usermobile", mobile);
			initialValues.put("pin", pin);
			initialValues.put("sendtoserver", "0");
			// insert returns the new row id, or -1 on failure, so a positive id means the row was
			// stored.
			if(database.insert("usershalimar", null, initialValues)>0){
				added = true;
			}else{
			added = false;
			}
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in addUser "+e);
		}finally
		{
		  safeCloseCursor(c);
          safeCloseDataBase(database);
		}
		return added;
	}
	public boolean isUserExist() {
		SQLiteDatabase database = null;
		boolean added = false;
		Cursor c = null;
		try {
			database = getWritableDatabase();
			String selectQuery = "select userid,username,usermobile,pin from usershalimar";
			c = database.rawQuery(selectQuery, null);
			
			// Any row in usershalimar counts as a registered user; the columns read are not used.
			if(c.getCount()>0){
				added = true;
			}else
			{
				added = false;
			}
			
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getUser");
		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return added;
	}
	
	
	public String getlastUpdateDate() {
		SQLiteDatabase db = null;
		String lastupdateres="";
		Boolean added = true;
		Cursor c = null;
		try {
			db = getWritableDatabase();
			// lastupdate is stored as dd-MM-yyyy text, so MAX compares strings, and the highest
			// day of month wins, not the latest date; for example "31-01-2020" beats "01-02-2020".
			String countQuery = "SELECT MAX(lastupdate) FROM updatedetails";
			System.out.println(">>>>>>>>>>>>>>>>"+countQuery);
			c = db.rawQuery(countQuery, null);
			if(c.moveToFirst()){
				// Returns null when the table is empty, because MAX over no rows still yields one
				// row holding NULL; returns "" only on an exception.
				lastupdateres =c.getString(0);
				}
			
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in getUpdateDetails "+e);
		}finally{
		  safeCloseCursor(c);
		  safeCloseDataBase(db);
		}
		return lastupdateres;
	}
	
	/**
	 * Reads only the first row of usershalimar; on an empty table or an error an empty User is
	 * returned.
	 */
	public User getUser(){
		SQLiteDatabase db = null;
		Cursor c = null;
		User user = new User();
		try {
			db = getWritableDatabase();
			String selectQuery = "select userid,username,usermobile,pin,currentversion from usershalimar";

			c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()){
				user.setId(c.getString(0));
				user.setName(c.getString(1));
				user.setMobile(c.getString(2));
				user.setPin(c.getString(3));
				String version = c.getString(4);
				// The literal text "NULL" in currentversion means version 1.0; a real SQL NULL
				// makes contains() throw, which is caught, and leaves the version unset.
				if(version.contains("NULL")){
					user.setVersionapp("1.0");	
				}else{
					user.setVersionapp(version);	
				}
				
				c.moveToNext();
			}
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getUser");
		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
		return user;
		}

	/**
	 * Despite its name this only reads the first user, the same as getUser without the version,
	 * and deletes nothing.
	 */
	public User deleteUser(){
		SQLiteDatabase db = null;
		Cursor c = null;
		User user = new User();
		try {
			db = getWritableDatabase();
			String selectQuery = "select userid,username,usermobile,pin,currentversion from usershalimar";

			c = db.rawQuery(selectQuery, null);
			if (c.moveToFirst()){
				user.setId(c.getString(0));
				user.setName(c.getString(1));
				user.setMobile(c.getString(2));
				user.setPin(c.getString(3));
				c.getString(0);
				
				c.moveToNext();
			}
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getUser");
		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(db);
		}
		return user;
		}

	public ArrayList<String> getzonelistTableValues() {
		Cursor allrows = null;
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			database = getWritableDatabase();
			String q = "SELECT distinct zonename FROM depotmaster WHERE division=? ORDER BY zonename ASC ";
			System.out.println("querry : "+q);
			// Filters by the division picked earlier in UrlList; String.valueOf turns a null there
			// into the text "null", which matches no rows.
			allrows = database.rawQuery(q, new String[] { String.valueOf(UrlList.choosenDivision) });
			System.out.println("COUNT Zone : "+allrows.getCount());
			// The prompt text always sits at index 0, so the result is never empty, and real
			// values start at index 1.
			my_array.add("Select Zone.");
			if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(0);
					my_array.add(NAME);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getzonelistTableValues");

		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}
	
	public ArrayList<String> getHeaderlistTableValues(String mode,String searchTxt) {
		Cursor allrows = null;
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			database = getWritableDatabase();
			String q="";
			String[] args;
			// Any mode other than Zone, Region or Depot falls back to listing area codes for the
			// depot named in searchTxt; mode must not be null.
			if(mode.equals("Zone")){
				q = "SELECT distinct zonename FROM depotmaster WHERE division=? ORDER BY zonename ASC ";
				args = new String[] { String.valueOf(UrlList.choosenDivision) };
			}else if(mode.equals("Region")){
				q = "SELECT distinct regionname FROM depotmaster WHERE zonename=? AND division=? ORDER BY regionname ASC ";
				args = new String[] { String.valueOf(searchTxt), String.valueOf(UrlList.choosenDivision) };
			}else if(mode.equals("Depot")){
				// Depot names are sorted by regionname, which is the same for every row here, so
				// the list order is whatever SQLite returns.
				q = "SELECT distinct name FROM depotmaster WHERE regionname=? AND division=? ORDER BY regionname ASC ";
				args = new String[] { String.valueOf(searchTxt), String.valueOf(UrlList.choosenDivision) };
			}else{
				q = "SELECT areamaster.code FROM depotmaster INNER JOIN areamaster ON depotmaster.code = areamaster.depotcode WHERE depotmaster.name = ? AND depotmaster.division = ?  ORDER BY areamaster.code ASC ";
				args = new String[] { String.valueOf(searchTxt), String.valueOf(UrlList.choosenDivision) };
			}
			
			System.out.println("querry : "+q);
			allrows = database.rawQuery(q, args);
			System.out.println("COUNT : "+allrows.getCount());
			my_array.add("Select "+mode);
            if (allrows.moveToFirst()) {
				do {
					String NAME = allrows.getString(0);
					my_array.add(NAME);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getzonelistTableValues");

		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}

	public ArrayList<String> getareaTableValuesbaedOnZone(String zone) {
		Cursor allrows = null;
		ArrayList<String> my_array = new ArrayList<String>();
		try {
			database = getWritableDatabase();
			
			my_array.add("Select Territory.");
			// The division here is fixed to 'I' instead of the chosen division used by the other
			// lists.
			String q = "SELECT areamaster.code FROM areamaster WHERE  areamaster.zonename=? AND  areamaster.division='I'";
			System.out.println("Querry : "+q);
			allrows = database.rawQuery(q, new String[] { String.valueOf(zone) });
			if (allrows.moveToFirst()) {
				do {
					String CODE = allrows.getString(0);
					my_array.add(CODE);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getareaTableValuesbaedOnZone");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}

	public ArrayList<String> getdepotTableValuesForSync() {
		Cursor allrows = null;
		ArrayList<String> my_array = new ArrayList<String>();
		// Both shared lists are reset before the query, so after an exception they still hold only
		// what was added before it failed.
		UrlList.array_depot_noname=new ArrayList<String>();
		UrlList.array_depot_with_name=new ArrayList<String>();
		try {
			database = getWritableDatabase();
			String q = "SELECT id,code,name,division FROM depotmaster ORDER BY name ASC ";
			System.out.println("querry : "+q);
			allrows = database.rawQuery(q, null);
			System.out.println("COUNT : "+allrows.getCount());
			my_array.add("Select Depot.");
			// array_depot_noname holds the bare codes in the same order as my_array's labels, so
			// one index picks both the label and its code.
			UrlList.array_depot_noname.add("Select Depot.");
			if (allrows.moveToFirst()) {
				do {
					allrows.getString(0);
					String CODE = allrows.getString(1);
					String NAME = allrows.getString(2);
					String division = allrows.getString(3);
					my_array.add(CODE + "-" + NAME+" ("+division+")");
					UrlList.array_depot_noname.add(CODE);
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) {
			System.out.println("Exception in DBHelper : getdepotTableValues");

		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		// The shared label list is the same object that is returned, so changes made by the caller
		// show up in UrlList as well.
		UrlList.array_depot_with_name=my_array;
		return my_array;
	}


}
