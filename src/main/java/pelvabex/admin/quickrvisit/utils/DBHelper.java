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
import java.net.URLEncoder;
import java.util.Hashtable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import android.util.Log;

@SuppressWarnings("static-method")
public class DBHelper {

	private static String DATABASE_FILE_PATH = "";
	private static String DATABASE_NAME="pelvabex_db_dummy.sqlite";
	/**
	 * Each instance keeps its own handle, which most methods below reassign and close, so a task
	 * that runs beside the UI thread uses a DBHelper of its own.
	 */
	public SQLiteDatabase database = null;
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
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH+ File.separator+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
		database = db;
		return db;
	}
	public SQLiteDatabase getWritableDatabase()
	{
		
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
		database = db;
		return db;
	}
	public void copyDatabaseFile(Activity activity) {
		
	File df = new File(DATABASE_FILE_PATH);
	File dbfile  = new File(DATABASE_FILE_PATH + "/pelvabex_db_dummy.sqlite");
	System.out.println("Alex here is path : ----"+dbfile);
			try {
				if (!df.exists()) {
					try {
						df.mkdirs();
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





	public ArrayList<String> getdepotTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		// These static lists are replaced on every call, so other readers see only the most recent
		// depot load.
		UrlList.array_depot_noname = new  ArrayList<String>();
		UrlList.array_depot_with_name=new ArrayList<String>();

		Cursor allrows = null;
		String querry = null;

		try
		{
			database = this.getWritableDatabase();
			
			 querry = "SELECT id,code,name FROM depotmaster" 
					 +" WHERE division=?"				
					 +" ORDER BY name ASC " ; 
							  
     		System.out.println("querry : "+querry);
			 allrows  = database.rawQuery(querry, new String[]{String.valueOf(UrlList.choosenDivision)});
			System.out.println("COUNT Depot : "+allrows.getCount());
			// The "Select Depot." prompt is added only when more than one depot exists, so with a
			// single depot that depot is index 0 and no prompt has to be chosen.
			if(allrows.getCount()>1){
			
				// my_array and UrlList.array_depot_noname get the same prompt so that both lists
				// stay index-aligned, with codes in array_depot_noname matching "CODE-NAME"
				// entries in my_array.
				my_array.add("Select Depot.");
				
				 UrlList.array_depot_noname.add("Select Depot.");
				 
				
			}
			if  (allrows.moveToFirst()) {
				do {

					allrows .getString(0);
					String CODE = allrows .getString(1);
					String NAME = allrows .getString(2);
			
					my_array.add(CODE+"-"+NAME);
					UrlList.array_depot_noname.add(CODE);
					

				} while (allrows.moveToNext());


			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotTableValues");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		// This runs after the finally block as well, so on an exception the shared list still
		// becomes whatever rows were read before the failure.
		UrlList.array_depot_with_name =  my_array;
		return my_array;
	}
	
    
	public ArrayList<String> getdepotCodeTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
	
		
		try
		{
			database = this.getWritableDatabase();

		 allrows  = database.rawQuery("SELECT code FROM depotmaster"
				                                             			+ " ORDER BY "+ " name"+" ASC", null);
			// The prompt is added unconditionally here, unlike getdepotTableValues, so index 0 is
			// always the prompt.
			my_array.add("Select Depot.");
			if  (allrows.moveToFirst()) {
				do {

					
					String CODE = allrows .getString(0);
			
					my_array.add(CODE);
					
					

				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotCodeTableValues : "+e);
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		System.out.println("in DBHelper : return array depot "+my_array.size());
		return my_array;
	}
	
	public ArrayList<String> getdepotDivisonValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
	
		
		try
		{
			// The divisions are ordered by depot name, so the same division appears once for each
			// depot that has it.
			database = this.getWritableDatabase();

		 allrows  = database.rawQuery("SELECT division FROM depotmaster"
				                                             			+ " ORDER BY "+ " name"+" ASC", null);
			my_array.add("Select Depot division.");
			if  (allrows.moveToFirst()) {
				do {

					
					String CODE = allrows .getString(0);
			
					my_array.add(CODE);
					
					

				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotCodeTableValues : "+e);
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		System.out.println("in DBHelper : return array depot "+my_array.size());
		return my_array;
	}
	
	public ArrayList<String> getareaTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
		 		
		try
		{
			database = this.getWritableDatabase();
			
		 allrows  = database.rawQuery("SELECT code FROM areamaster"
     			                                            			+ " ORDER BY "+ " code"+" ASC", null);
		 System.out.println("COUNT Area : "+allrows.getCount());
			if(allrows.getCount()>1){
				my_array.add("Select Territory.");
			}
			if  (allrows.moveToFirst()) {
				do {

				
					String CODE = allrows .getString(0);
					
					my_array.add(CODE);
					
			
				} while (allrows.moveToNext());



			}
			allrows.close();
			database.close();
		}

		catch (Exception e) {
			System.out.println("Exception in DBHelper : getareaTableValues");
		}	finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}
	
	public ArrayList<String> getareaTableValuesbaedOnDepot(String DepotCode)
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
		 		
		try
		{
			database = this.getWritableDatabase();
			
			String query = "SELECT * FROM areamaster"
		  + " WHERE DepotCode like ?" + " ORDER BY "+ " code"+" ASC";
			
			System.out.println("Printed Query"+query);
			
		 // The depot code is wrapped in % wildcards, so any area whose DepotCode contains it as a
		 // substring matches, for example "12" also matches "112".
		 allrows  = database.rawQuery(query, new String[]{"%"+DepotCode+"%"});
		 
		 System.out.println("Printed Result of allrows"+allrows);
		 
			if(allrows.getCount()>1){
				my_array.add("Select Territory.");
			}
			if  (allrows.moveToFirst()) {
				do {
		
					allrows.getString(0);
					// Column 1 of SELECT * is used as the area code, so this depends on the
					// areamaster column order.
					String CODE = allrows .getString(1);
					allrows .getString(2);
					
					
					my_array.add(CODE);
					
			
				} while (allrows.moveToNext());



			}

		}

		catch (Exception e) {
			System.out.println("Printed Exception"+e);
			System.out.println("Exception in DBHelper : getareaTableValuesbaedOnDepot");
		}	finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}

	
	public ArrayList<DealerList> getDealerListTable(String SearchTxt,String depotcode,
	                          String areacode,int limitStart,int limitEnd)
	{
		ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
		Cursor allrows = null;
		
		String query="";
		
		// An empty depotcode skips the query, and the method returns an empty list.
		if (depotcode.length() != 0)
		{
			query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
					" dealer "+" ";
		
			 query=query+" WHERE (DealerName LIKE ?"+
                            " OR "+" DealerCode LIKE ?"+")";
			 // A division containing "I" matches the third argument against ZoneName instead of
			 // DepotCode, so for those divisions the depotcode parameter carries a zone name.
			 if(UrlList.choosenDivision.contains("I"))
				{
				 query=query+" AND ZoneName=?";
				 
				}else
				{
				 query=query+" AND DepotCode=?";
				}
			 query=query+" AND AreaCode=?";
			 
			 query=query+" AND (DealerParentCode='' or DealerParentCode is Null)";
			 
			 // The LIMIT is "offset,count" in SQLite, so limitEnd is a row count, not an end
			 // index: start 20 and end 10 return rows 21 to 30.
			 query=query+" LIMIT "+limitStart+","+limitEnd+" ";

			 System.out.println(" Database Query total ---> "+query);

			// The order of args must follow the placeholders: search text twice for name and code,
			// then depot or zone, then area.
			String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

			try
			{

				database = this.getWritableDatabase();
				allrows  = database.rawQuery(query,args);
				
			
				
				if(allrows.moveToFirst()) {
					do {

						String code = allrows.getString(0);
						
						String name=allrows.getString(1);
						
						String depot=allrows.getString(2);
						
						String territ=allrows.getString(3);
						String SOLogin=allrows.getString(4);
						
						int status=0;

						DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

					
						arraylist.add(wp);

					} while(allrows.moveToNext());
				}

			}catch (Exception e)
			{
				System.out.println("Exception in DBHelper"+" : getDealerListTable");
			}finally
			{
				allrows.close();
				database.close();
				safeCloseCursor(allrows);
				safeCloseDataBase(database);
			}

		}

		
	
		return arraylist;
		
	}
	
	public ArrayList<DealerList> getDealerListTableDEcoDEalerVisit(String SearchTxt,String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 query=query+" WHERE (DealerName LIKE ?"+
                     " OR "+" DealerCode LIKE ?"+")";
		 // This query has no LIMIT, so limitStart and limitEnd have no effect here.
		 if(UrlList.choosenDivision.contains("I"))
			{
			 query=query+" AND ZoneName=?";
			 
			}else
			{
			 query=query+" AND DepotCode=?";
			}
		 query=query+" AND AreaCode=?";

		 System.out.println(" Database Query total ---> "+query);

		String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);
					
					// Each dealer row triggers its own getCheckinDetails call while this cursor
					// stays open.
					int status=getCheckinDetails(code);
					
					System.out.println(" status--> "+status);

					DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}

			
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
	public ArrayList<DealerVisitDeco> getDealerListDecoDealerVisit(String SearchTxt,String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerVisitDeco> arraylist=new ArrayList<DealerVisitDeco>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 // Only the dealer name is searched here, so the argument array has three entries, not
		 // four.
		 query=query+" WHERE (DealerName LIKE ?"+")";
		 
		 query=query+" AND DepotCode=?";
		
		 query=query+" AND AreaCode=?";

		 System.out.println(" Database Query total ---> "+query);

		String[] args = {"%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);

					int status=getCheckinDetails(code);
					
					System.out.println(" status--> "+status);

					// The check-in status is stored as its string form, for example 1 becomes "1".
					DealerVisitDeco wp = new DealerVisitDeco(code,name,depot,territ,String.valueOf(status),SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}

			
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
	public int getHistoryDetails(String dealercode)
	{

		Cursor allrows = null;
		int arrayBuk=0;
		
		try
		{
			database = this.getWritableDatabase();
			 allrows  = database.rawQuery("SELECT dealercode FROM "
					                           +"orderhistory"
							                           + " WHERE dealercode = ?",new String[]{String.valueOf(dealercode)});
			
			// The result is 1 if the dealer has any orderhistory row and 0 if it has none or if
			// the query fails.
			if(allrows.getCount()>0){
				arrayBuk = 1;
			}
			
			allrows.close();
			database.close();

		}catch (Exception e) {
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

           
		return arrayBuk;
	}
	public ArrayList<DealerList> getDealerListTableForHistory(String SearchTxt,
			String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 query=query+" WHERE (DealerName LIKE ?"+
                   " OR "+" DealerCode LIKE ?"+")";
		 
		 // Depot and area use LIKE with wildcards on both sides, so an empty areacode matches
		 // every area.
		 query=query+" AND DepotCode like ?";
		 query=query+" AND AreaCode like ?";
		 
		 query=query+" LIMIT "+limitStart+","+limitEnd+" ";

		String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", "%"+depotcode+"%", "%"+areacode+"%"};
		
		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);

					int status=0;
					
					
					// The status is 1 if the dealer has order history and 0 otherwise.
					status=(getHistoryDetails(code)==0?0:1);

					DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{

			allrows.close();
			database.close();
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
public ArrayList<DealerList> geDealerListTableValuesByDepot(String DepotCode, int validationrequired,int start,int end)
	{
		ArrayList<DealerList> my_array=new ArrayList<DealerList>();
		Cursor allrows = null;

		try
		{

			database = this.getWritableDatabase();
			// A selection that still contains the "Select Depot." prompt lists dealers from all
			// depots.
			if(DepotCode.contains("Select Depot."))
			{
				 allrows  = database.rawQuery("SELECT DealerCode,DealerName,"
						 					+"DepotCode,AreaCode,SOLogin FROM "+"dealer "+"limit "+start+","+end,null);
				
			}else
			{
				 allrows  = database.rawQuery("SELECT DealerCode,DealerName,"
							 					+"DepotCode,AreaCode,SOLogin FROM "+"dealer "+
			                                     " WHERE DepotCode like ?"+" limit "+start+","+end,new String[]{"%"+DepotCode+"%"});
			}
			 if  (allrows.moveToFirst()) 
			 {
					do 
					{
						
						String code = allrows .getString(0);						

						String name = allrows .getString(1);						

						String depot = allrows .getString(2);	
						
						String territ = allrows .getString(3);		
						
						String SOLogin = allrows.getString(4);
						
						int status = 0;
						
						// Payment status is looked up only when validationrequired is 1, and any
						// other value gives status 0.
						if(validationrequired==1)
						{
							
							status = (getpaymetDetails(code)==0?0:1);
						}
						else
						{
							status = 0;
						}

						DealerList wp = new DealerList(code, name,depot,territ,status,SOLogin);

                      my_array.add(wp);


					} while (allrows.moveToNext());



				}
			 allrows.close();
				database.close();
			
		}catch (Exception e)
		{
			
			System.out.println("Exception in DBHelper"+" : geDealerListTableValuesByDepot");
			
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
			
		}	


		return my_array;

	}

public	Boolean addDepotMaster(String code, String name,
						String regionid,String depoid,
                          int status,String division,String zoneCode,String zoneName,
                          String 	regionCode,String regionName)
{

	System.out.println("@ addDepotMaster : "+code+"-"+name+"-"+regionName+"-"+zoneName);
	

	Boolean val=true;
	Cursor c = null;
	SQLiteDatabase database=null;

	String selectQuery = null;
	String id;
	try
	{
		database = this.getWritableDatabase();
		selectQuery =
				"select id,code,depoid,division from depotmaster where depotmaster.code=?" +
				" AND " +
				"depotmaster.division=?";

		c = database.rawQuery(selectQuery, new String[]{String.valueOf(code), String.valueOf(division)});
		// An existing depot is matched by the pair of code and division, so the same code in two
		// divisions gives separate rows.
		if (c.moveToFirst()) 
		{
			id=c.getString(0);

			ContentValues initialValues = new ContentValues();
			initialValues.put("code", code);
			initialValues.put("name", name);
			initialValues.put("regionid",regionid);
			initialValues.put("depoid",depoid);
			
			initialValues.put("division",division);
			initialValues.put("zonecode",zoneCode);
			
			initialValues.put("zonename",zoneName);
			initialValues.put("regioncode",regionCode);
			
			initialValues.put("regionname",regionName);
			
			// status 1 keeps the depot, any other status removes it
			if(status==1)
			{
			 int rowsUpdated = database.update("depotmaster", initialValues, "id=" + id, null);
			 System.out.println("updated row depotmaster = "+rowsUpdated);
			}
			else
			{
				int rowsDeleted = database.delete("depotmaster",		"id=" + id,null);
				System.out.println("Deleted row depotmaster = "+rowsDeleted);
			}

		} else 
		{
			// A status other than 1 for a depot that does not exist does nothing, so deleting a
			// missing depot is a no-op.
			if(status==1)
			{
				ContentValues newValues = new ContentValues();
				newValues.put("code", code);
				newValues.put("name", name);
				newValues.put("regionid",regionid);
				newValues.put("depoid",depoid);
				newValues.put("division",division);
				
				newValues.put("zonecode",zoneCode);
				
				newValues.put("zonename",zoneName);
				newValues.put("regioncode",regionCode);
				
				newValues.put("regionname",regionName);

				database.insert("depotmaster", null, newValues);
			}
		} 

		
		// This runs after every insert, update or delete, and also when nothing changed.
		checkDealerAreaZoneANdRegion(code,division);
	} catch (Exception e) 
	{

		System.out.println(">>>>>>>>>>>>>>>>>Exception in add depotmaster "+e);

	}
	finally
	{
		safeCloseCursor(c);
		safeCloseDataBase(database);
	}

	// Always true, so callers cannot detect a failed write from the return value.
	return val;
}

public	Boolean addDepotMasterAll(String code, String name,
		String regionid,String depoid,
      int status,String division,String zoneCode,String zoneName,
      String 	regionCode,String regionName)
{

	Boolean val=true;
	Cursor c = null;
	SQLiteDatabase database=null;

	String selectQuery = null;
	String id;
	try
	{
		database = this.getWritableDatabase();
		selectQuery =
				"select id,code,depoid,division from depotmasterall where depotmasterall.code=?" +
				" AND " +
				"depotmasterall.division=?";

		c = database.rawQuery(selectQuery, new String[]{String.valueOf(code), String.valueOf(division)});
		// This uses the same match and status rules as addDepotMaster but on depotmasterall, and
		// does not run the follow-up dealer, area, zone and region check.
		if (c.moveToFirst()) 
		{
			id=c.getString(0);

			ContentValues initialValues = new ContentValues();
			initialValues.put("code", code);
			initialValues.put("name", name);
			initialValues.put("regionid",regionid);
			initialValues.put("depoid",depoid);
			
			initialValues.put("division",division);
			initialValues.put("zonecode",zoneCode);
			
			initialValues.put("zonename",zoneName);
			initialValues.put("regioncode",regionCode);
			
			initialValues.put("regionname",regionName);
			
			if(status==1)
			{
			 int rowsUpdated = database.update("depotmasterall", initialValues, "id=" + id, null);
			 System.out.println("updated row depotmasterall = "+rowsUpdated);
			}
			else
			{
				int rowsDeleted = database.delete("depotmasterall",		"id=" + id,null);
				System.out.println("Deleted row depotmasterall = "+rowsDeleted);
			}

		} else 
		{
			if(status==1)
			{
				ContentValues newValues = new ContentValues();
				newValues.put("code", code);
				newValues.put("name", name);
				newValues.put("regionid",regionid);
				newValues.put("depoid",depoid);
				newValues.put("division",division);
				
				newValues.put("zonecode",zoneCode);
				
				newValues.put("zonename",zoneName);
				newValues.put("regioncode",regionCode);
				
				newValues.put("regionname",regionName);

				database.insert("depotmasterall", null, newValues);
			}
		} 
		
		
	} catch (Exception e) 
	{

		System.out.println(">>>>>>>>>>>>>>>>>Exception in add depotmasterall"+e);

	}
	finally
	{
		safeCloseCursor(c);
		safeCloseDataBase(database);
	}

	return val;
}




/*
 * Writes and reads sync state in local SQLite tables. Each method opens the database itself and
 * closes it in finally, so no connection is held between calls.
 */
	/*
	 * Shared by getzoneName and getregionName. Both assign it, close it, and leave the closed
	 * handle in this field.
	 */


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
	 * Same lookup as getUpdateDetails (by tablename only, the key addUpdateDetails writes). The result is reformatted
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
			String selectQuery = "select lastupdate,lastupdatetime from updatedetails WHERE tablename=?";
			c = db.rawQuery(selectQuery, new String[] { String.valueOf(tablename) });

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





/*
 * Reads and writes the local SQLite tables for dealers, items, inventory and order lines. Each
 * method opens the database and closes it before returning.
 */
    /*
     * Static, so every DBHelper and every call shares this one handle. Most readers assign it and
     * then close it in finally.
     */

    /**
     * Adds one inventory row for a material. Quantities are stored as given, no result is
     * returned, and a failed insert is only logged.
     */
    public void addItemInventory(String contractprice, String material, String depot, String rdc, String plant, String depotcode) {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put("material", material);
            initialValues.put("depot", depot);
            initialValues.put("rdc", rdc);
            initialValues.put("plant", plant);
            initialValues.put("depotcode", depotcode);
            initialValues.put("contractprice", contractprice);
            System.out.println("   inventory : " + material + " " + depot + " " + rdc + " " + plant + " " + depotcode);
            // insert returns -1 when the row is rejected, and that value is only printed.
            long idins = database.insert("iteminventory", null, initialValues);
            System.out.println(">>>>>>>>>>>>>>>>>one row added to iteminventory " + idins);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add iteminventory " + e);
        } finally {
            // The handle is closed whether or not the insert succeeded.
            safeCloseDataBase(database);
        }
    }

    public int adddealer(String dealername, String dealercode, String areacode, String depotcode, String sologin, String email, String mobile, String dealerParentCode, int status, String division, String depotreq, String divisionreq) {
        int rs = 0;

        SQLiteDatabase database = null;
        Cursor c = null;
        try {
            String id = "";
            ContentValues initialValues;
            database = this.getWritableDatabase();
            String selectQuery = "select id from dealer" + " WHERE DealerCode=?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
            // A dealer is identified by DealerCode. The id found here is the row that gets updated
            // or deleted.
            if (c.moveToFirst()) {
                // existing dealer: update it when active, otherwise delete it
                id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("DealerName", dealername);
                initialValues.put("DealerCode", dealercode);
                initialValues.put("AreaCode", areacode);
                initialValues.put("DepotCode", depotcode);
                initialValues.put("SOLogin", sologin);
                initialValues.put("Email", email);
                initialValues.put("mobile", mobile);
                initialValues.put("DealerParentCode", dealerParentCode);
                initialValues.put("division", division);
                // Zone and region are looked up from depotreq and divisionreq, not from the
                // depotcode stored in the row.
                initialValues.put("zonename", getzoneName(depotreq, divisionreq));
                initialValues.put("regionname", getregionName(depotreq, divisionreq));
                int updatedval;
                // Status 1 means active: the row is rewritten with the new values. Any other
                // status removes the dealer.
                if (status == 1) {
                    updatedval = database.update("dealer", initialValues, "id" + "=" + id, null);
                } else {
                    updatedval = database.delete("dealer", "id" + "=" + id, null);
                    System.out.println("Deleted row dealer = " + updatedval);
                }
                // The result is 1 only if a row was actually changed or deleted.
                if (updatedval > 0) {
                    rs = 1;
                } else {
                    rs = 0;
                }
            } else {
                // An inactive dealer that is not stored is neither inserted nor deleted, and the
                // method returns 0.
                if (status == 1) {
                    initialValues = new ContentValues();
                    initialValues.put("DealerName", dealername);
                    initialValues.put("DealerCode", dealercode);
                    initialValues.put("AreaCode", areacode);
                    initialValues.put("DepotCode", depotcode);
                    initialValues.put("SOLogin", sologin);
                    initialValues.put("Email", email);
                    initialValues.put("mobile", mobile);
                    initialValues.put("DealerParentCode", dealerParentCode);
                    initialValues.put("division", division);
                    initialValues.put("zonename", getzoneName(depotreq, divisionreq));
                    initialValues.put("regionname", getregionName(depotreq, divisionreq));
                    // insert returns -1 on failure, so only a positive row id counts as success.
                    long iIns = database.insert("dealer", null, initialValues);
                    if (iIns > 0) {
                        rs = 1;
                    } else {
                        rs = 0;
                    }
                }

            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add dealer " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        // Returns 1 on a successful write and 0 otherwise. Exceptions are only logged, so they
        // also give 0.
        return rs;
    }

    /**
     * Returns "code-name" for a depot code. The spinner prompt is returned as is, and an unknown
     * code gives "".
     */
    public String getdepotcodeandname(String spinnerDepoCode) {
        Cursor rs = null;
        String deponame = "";
        try {
            database = this.getWritableDatabase();
            // The spinner prompt is not a real code, so it is not looked up.
            if (spinnerDepoCode.contains("Select Depot.")) {
                deponame = "Select Depot.";
            } else {
                rs = database.rawQuery("SELECT name FROM depotmaster WHERE code=?", new String[]{spinnerDepoCode});
            }
            if (rs.moveToFirst()) {
                deponame = spinnerDepoCode + "-" + rs.getString(0);
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getdepotcodeandname  " + e);
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        return deponame;
    }

    /**
     * Builds spinner entries: the prompt first, then each distinct market sector in ascending
     * order.
     */
    public ArrayList<String> getMarketSectors() {
        Cursor rs = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery("SELECT DISTINCT marketsector FROM itemmaster Order By marketsector Asc ", null);
            // The item queries test for this exact prompt text with contains, so the wording must
            // stay the same in both places.
            my_array.add("Select Market Sector");
            if (rs.moveToFirst()) {
                do {
                    String NAME = rs.getString(0);
                    my_array.add(NAME);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMarketSectors" + e);
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        return my_array;
    }

    /**
     * Returns one page of items: current order lines first, then matching itemmaster rows, with
     * the stock figures for depotcode.
     */
    public ArrayList<ItemList> geItemListTableValues(String depotcode, String marketsector, String searchText, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // materials already in the order, so they are not listed twice
        Hashtable getOrderItem = new Hashtable();

        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector, orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem " +
                "LEFT JOIN iteminventory ON orderitem.material = iteminventory.material AND  iteminventory.depotcode = ? ";
        // Both placeholders take the depot code: the first feeds the CASE column and the second
        // limits the join. Because the depot test sits in ON, not WHERE, orders for materials with
        // no stock at this depot are still returned, with NULL quantities.
        String[] orderItemArgs = {String.valueOf(depotcode), String.valueOf(depotcode)};
        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery(queryOrderItem, orderItemArgs);
            if (rs.moveToFirst()) {
                do {
                    // Remembers each ordered material so the itemmaster pass can skip it.
                    getOrderItem.put(rs.getString(0), rs.getString(1));
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    // Blank or NULL numeric columns become "0", so ItemList never receives null
                    // for prices or quantities.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = rs.getString(6);
                    String mrp = "0";
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    // Catches values stored as the literal text "null", which the null and empty
                    // checks above let through.
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    // Same as above for packetsize: stored "null" text becomes "0" so it still
                    // reads as a number.
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant, itemmaster.contractprice," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material AND  iteminventory.depotcode = ? ";
        ArrayList<String> queryArgs = new ArrayList<String>();
        queryArgs.add(String.valueOf(depotcode));
        queryArgs.add(String.valueOf(depotcode));


        try {
            database = this.getWritableDatabase();
            // Arguments are appended in the same order as the "?" marks are added to the text. The
            // two depot codes already in queryArgs match the CASE and ON placeholders, which come
            // before any WHERE clause.
            if (searchText.trim().length() == 0) {
                // The prompt entry from getMarketSectors means no sector was chosen, so no sector
                // filter is added.
                if (!marketsector.contains("Select Market Sector")) {
                    query += " WHERE itemmaster.marketsector like  ? ";
                    queryArgs.add("%" + marketsector + "%");
                }
            } else {
                if (marketsector.contains("Select Market Sector")) {
                    query += " WHERE itemmaster.material like  ? OR itemmaster.description like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                } else {
                    // This clause is kept as written, and its three arguments follow the order of
                    // its placeholders.
                    query += " WHERE itemmaster.material like  ? OR itemmaster.description like  ? AND itemmaster.marketsector like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + marketsector + "%");
                }
            }
            // SQLite reads "LIMIT a,b" as skip a rows, then return up to b rows, so start is an
            // offset and end is a page size. For example, start 20 and end 20 gives result rows 21
            // to 40. Sorting depotcode descending puts rows that found inventory for this depot
            // ahead of rows where the join found none, because SQLite sorts NULL lowest.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;
            System.out.println("  Get querry 2 ItemMaster ---> " + query);
            rs = database.rawQuery(query, queryArgs.toArray(new String[0]));
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = rs.getString(6);
                    String rdcqty = rs.getString(7);
                    String plantqty = rs.getString(8);
                    String contractprice = rs.getString(9);

                    if (contractprice == null || contractprice.length() == 0) {
                        contractprice = "0";
                    }
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }


                    // Materials already read from orderitem are skipped, so each material appears
                    // once. Its order line, with the entered quantity, comes first in the list.
                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp;
                        // For order types containing "R", dprate fills both price slots of
                        // ItemList. Otherwise contractprice goes in the first slot, and a missing
                        // contractprice falls back to "0", not to dprate.
                        if (UrlList.stringOrderType.contains("R")) {
                            wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        } else {
                            wp = new ItemList(materialcode, contractprice, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        }


                        arraylist.add(wp);
                    }
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }

    /**
     * Like geItemListTableValues without the search or sector filters: order lines first, then one
     * page of itemmaster rows.
     */
    public ArrayList<ItemList> geItemListTableValuesNotSearch(String depotcode, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // materials already in the order, so they are not listed twice
        Hashtable getOrderItem = new Hashtable();

        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector, orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem " +
                "LEFT JOIN iteminventory ON orderitem.material = iteminventory.material ";
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery(queryOrderItem, new String[]{String.valueOf(depotcode)});
            if (rs.moveToFirst()) {
                do {
                    getOrderItem.put(rs.getString(0), rs.getString(1));
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    String editqty = rs.getString(6);
                    String mrp = "0";
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant, " +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material ";
        try {
            database = this.getWritableDatabase();
            // Same paging rule: skip start rows, then return at most end rows. Rows with no
            // inventory join sort last.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;
            rs = database.rawQuery(query, new String[]{String.valueOf(depotcode)});
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = rs.getString(6);
                    String rdcqty = rs.getString(7);
                    String plantqty = rs.getString(8);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }

                    // Order materials were listed first. This keeps the same material from
                    // appearing a second time with quantity "0".
                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        arraylist.add(wp);
                    }
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }


    /**
     * Returns one page of inventory rows filtered by depot code, and also by search text and
     * market sector when they are given.
     */
    public ArrayList<ItemList> getInventoryTableValues(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        String query = "";
        ArrayList<String> queryArgs = new ArrayList<String>();


        try {
            database = this.getWritableDatabase();

            // Every branch below ends its WHERE with the depotcode placeholder. That is why the
            // depot argument is added after all the others.
            if (depotcodeText.trim().length() != 0) {
                query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate, itemmaster.uom,itemmaster.packetsize, itemmaster.marketsector,itemmaster.mrp,iteminventory.depot, iteminventory.rdc,iteminventory.plant,iteminventory.depotcode " +
                        " FROM itemmaster LEFT JOIN iteminventory ON  itemmaster.material = iteminventory.material ";

                if (searchText.trim().length() == 0) {
                    if (marketsector.contains("Select Market Sector")) {
                        query += " WHERE iteminventory.depotcode like  ?";
                    } else {
                        // The sector argument is added here, and the depot argument is added last,
                        // after the branches.
                        query += " WHERE itemmaster.marketsector like  ?  AND iteminventory.depotcode like  ?";
                        queryArgs.add("%" + marketsector + "%");
                    }
                } else {
                    if (marketsector.contains("Select Market Sector")) {
                        // The parentheses keep the text search as one condition, so the depot
                        // filter applies to both LIKE tests.
                        query += " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  iteminventory.depotcode like  ?";
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + searchText + "%");
                    } else {
                        query += " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  itemmaster.marketsector like  ? AND  iteminventory.depotcode like  ?";
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + marketsector + "%");
                    }
                }
                // The depot code is matched with LIKE and wildcards on both sides. For example,
                // "12" also matches "112" and "120".
                queryArgs.add("%" + depotcodeText + "%");
                // The offset and count use the same LIMIT form as above. Here sorting is by the
                // depot quantity column.
                query += " ORDER BY iteminventory.depot DESC LIMIT " + start + "," + end;
            }
            rs = database.rawQuery(query, queryArgs.toArray(new String[0]));
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = "0";
                    // This is the only list that takes mrp from itemmaster. The other item lists
                    // always pass "0".
                    String mrp = rs.getString(6);
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);

                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }




	

	

	

	

	
	/////////////////////Function for Order items
	// Returns 1 when the dealer has an unpaid invoice, otherwise 0
public int getpaymetDetails(String dealercode) 
	{

		int paymentStatus=0;
		Cursor allrows=null;
		
		try{
			
			// Assigns the shared static field rather than a local, so another method running at
			// the same time can replace or close this connection.
			database = this.getWritableDatabase();

			String selectQuery = "SELECT paymentstatus FROM invoice WHERE  dealercode = ? AND paymentstatus = '0' ";
			allrows = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
			if(allrows.getCount()>0)
			{
				paymentStatus = 1;					
			}

			
			// The cursor and database are closed here and again in finally; the safeClose helpers
			// are called on objects that are already closed.
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return paymentStatus;
	}
	
	public void additemToorderitem(String jsonid,String orderid)
	{

		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			String selectQuery = "select id from orderitem WHERE jsonid like ?";
            // Matches any jsonid containing the argument, so a short id can hit a different
            // order's item; only the first match gets the new orderid.
            c = database.rawQuery(selectQuery, new String[]{"%"+jsonid+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
                         initialValues.put("orderid", orderid);
						 initialValues.put("jsonid", jsonid);
				// The id read back from the table is concatenated straight into the where clause
				// instead of being passed as an argument.
				database.update("orderitem", initialValues,"id=" + id, null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
	
	
	public void additemToorderitem(String material,String amount,String dprate,String rate, String quantity,String orderid,String finalized,String dealercode,String desc,String market,String uom, String packetsize, String mrp, String jsonid)
	{
		
		SQLiteDatabase database=null;
		Cursor c=null;
		
		try {
			database = this.getWritableDatabase();
			// Material is an exact match here, so each material keeps at most one order item: an
			// existing row is overwritten with all the new values and no second row is added.
			String selectQuery = "select id from orderitem WHERE material = ?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(material)});
            
	            if (c.moveToFirst()) 
	            {
						 String id=c.getString(0);
						 ContentValues initialValues = new ContentValues();
						 initialValues.put("material", material);
						 initialValues.put("dprate", rate);
						 initialValues.put("rate", dprate);
						 initialValues.put("quantity", quantity);
						 initialValues.put("finalized", finalized);
						 initialValues.put("orderid", orderid);
						 initialValues.put("marketsector", market);
						 initialValues.put("description", desc);
						 initialValues.put("uom", uom);
						 initialValues.put("packetsize", packetsize);
						 initialValues.put("mrp", mrp);
						 initialValues.put("jsonid", jsonid);
					   database.update("orderitem", initialValues,"id=" + id, null);
	            }
	            else
	            {
	                ContentValues initialValues = new ContentValues();
                    
						 initialValues.put("material", material);
						 initialValues.put("dprate", rate);
						 initialValues.put("rate", dprate);
						 initialValues.put("quantity", quantity);
						 initialValues.put("finalized", finalized);
						 initialValues.put("orderid", orderid);
						 initialValues.put("marketsector", market);
						 initialValues.put("description", desc);
						 initialValues.put("uom", uom);
						 initialValues.put("packetsize", packetsize);
						 initialValues.put("mrp", mrp);
						 initialValues.put("jsonid", jsonid);
			   database.insert("orderitem", null, initialValues);
	            }

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
	
     public ArrayList<ItemList> getAllOrderitemTableValues(String dealercode)
	{

		Cursor allrows=null;
		ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
		try{
			String id=null,materialcode ,materialdesc,editqty;
			database = this.getWritableDatabase();
			
			String selectQuery = "select id,material,description,rate,uom,marketsector,quantity, dprate,packetsize,mrp "
					       + "from orderitem WHERE finalized like '%0%'";
			allrows = database.rawQuery(selectQuery, null);
			// Depot, RDC and plant quantities are fixed at "0" for every item built here.
			String depotqty = "0", rdcqty = "0",plantqty="0",marketsectorn,packetsize,mrp,dprate,dprateold,uom="";
			if (allrows.moveToFirst()) {
				do {

					id = allrows.getString(0);
					
					materialcode = allrows.getString(1);
					
					materialdesc = allrows.getString(2);
					
					// The dprate column holds the line's price (ItemList dprate), the rate column its dprateold.
					dprate = allrows.getString(7);
					dprateold = allrows.getString(3);
					
					uom = allrows.getString(4);
					
					marketsectorn = allrows.getString(5);
					editqty = allrows.getString(6);
					packetsize = allrows.getString(8);
					mrp = allrows.getString(9);
					
					
					
					if(uom==null)
					{
						uom="";
					}
					if(packetsize==null || packetsize.length()==0)
					{
						packetsize = "0";
					}
					
					if(dprate==null || dprate.length()==0)
					{
						dprate = "0";
					}
					if(mrp==null || mrp.length()==0)
					{
						mrp = "0";
					}
					
					// Values stored as the text "null" are blanked the same way as real NULLs; any
					// value that merely contains "null" is blanked too.
					if(uom.contains("null"))
					{
						uom="";
					}
					if( packetsize.contains("null"))
					{
						packetsize="0";
					}
					
					ItemList wp = new ItemList(materialcode, dprate, dprateold, uom,
						materialdesc, editqty, depotqty, rdcqty, plantqty,marketsectorn,packetsize,mrp);
				
					arraylist.add(wp);

				} while (allrows.moveToNext());
				
				
				
			}

			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : geItemListTableValues");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		return arraylist;

	}

 	
 	public void removefromorderitem(String dealercode,String materialcode)
	{

		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();

			String selectQuery = "select id from orderitem WHERE material  like ?";
            // Contains-match on material, so removing "A1" can delete the item for "A10"; only the
            // first match is deleted.
            c = database.rawQuery(selectQuery, new String[]{"%"+materialcode+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
			 database.delete("orderitem", "id="+ id, null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
 	
 	
 	
 	
	public String addToOrderBook(String dealercode,String deleiverydate, String discounttype, String discountamount, String orderamount,String paymentetrm, String specialins, String totalamount,String finalised,String senttoserver, String serverresponse, String ordernumber, String orderdate,String jsonid)
	{

		long rowid=0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
            
            // The fragments are joined with no space before each "and", so the SQL text reads
            // "like ?and ..."; any edit to this string has to keep the four placeholders in the
            // same order as the four arguments below.
            String selectQuery = "select id from orderbook WHERE dealercode like ?"+
            "and totalamount like ?"+
		    "and finalised like ?"+
		    "and orderdate like ?";
		    // Every value is wrapped in % wildcards, so a row matches when its column merely
		    // contains the argument; an order for total 50 would match an existing row with total
		    // 150 or 500, and only the first match is updated.
		    c = database.rawQuery(selectQuery, new String[]{"%"+dealercode+"%", "%"+totalamount+"%",
		    		"%"+finalised+"%", "%"+orderdate+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 String id=c.getString(0);
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("jsonid", jsonid);
					 // Only the server-side fields and jsonid are written on a match; dealer,
					 // amounts and dates of the existing row are left as they were.
					 rowid = database.update("orderbook", initialValues,"id=" + id, null);
	            }
	            else
	            {
						 initialValues.put("dealercode", dealercode);
						 initialValues.put("deliverydate", deleiverydate);
						 initialValues.put("discounttype", discounttype);
						 initialValues.put("discountamount", discountamount);
						 initialValues.put("oerderamount", orderamount);
						 initialValues.put("paymentterm", paymentetrm);
						 initialValues.put("specialins", specialins);
						 initialValues.put("totalamount", totalamount);
						 initialValues.put("finalised", finalised);
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("orderdate", orderdate);
						 initialValues.put("jsonid", jsonid);
				rowid = database.insert("orderbook", null, initialValues);
	            }
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderbook "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// Holds the number of rows updated (0 or 1) when a match was found, or the new row id from
		// insert, which is -1 if the insert failed; the caller cannot tell the two cases apart
		// from the string alone.
		return String.valueOf(rowid);

	}
	
	public String addToOrderBook( String senttoserver, String serverresponse, String ordernumber,String jsonid)
	{

		long rowid=0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			String id;
            
            String selectQuery = "select id from orderbook WHERE jsonid like ?";
		    // A contains-match on jsonid: jsonid "1" also matches rows whose jsonid is "11" or
		    // "21", and only the first returned row is updated.
		    c = database.rawQuery(selectQuery, new String[]{"%"+jsonid+"%"});
            
	            if (c.moveToFirst()) 
	            {
	                
						 id=c.getString(0);
						
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("jsonid", jsonid);
					 rowid = database.update("orderbook", initialValues,"id=" + id, null);
	            }
			

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderbook "
					+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// Stays "0" when no orderbook row matches the jsonid, because this overload never inserts.
		return String.valueOf(rowid);

	}

	public int getPendingOrderDetails()
	{

        int totalOrder = 0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			// Counts orders still waiting for a server order number; a row whose ordernumber is
			// NULL rather than the empty string is not counted.
			String selectQuery = "SELECT count(1) AS totalOrder FROM orderbook WHERE ordernumber = ''";
            c = database.rawQuery(selectQuery, null);
            
	            if (c.moveToFirst()) 
	            {
					totalOrder	 = c.getInt(0);
	            }
			

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in get orderbook "
					+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return totalOrder;

	}
	
	// Stores an order JSON in the local DB as pending
		public String addOrderJsonToLocal(String json){

			long rowid=0;
			Cursor c=null;
			SQLiteDatabase database = this.getWritableDatabase();

			ContentValues initialValues = new ContentValues();

			try {

				initialValues.put("json", json);
				// "P" marks the JSON as pending; getPendingOrderDetailsJsons reads back only rows
				// with this status.
				initialValues.put("status", "P");

				// Inserting Row
				rowid = database.insert("jsonorder", null, initialValues);

			} catch (Exception e) {
				System.out.println(">>>>>>>>>>>>>>>>>Exception in add jsonorder "+ e);

			}finally{
				safeCloseCursor(c);
				safeCloseDataBase(database);
			}

			// The new row id from insert, or -1 if the insert failed; "0" only when an exception
			// was thrown before the insert returned.
			return String.valueOf(rowid);

		}
				
		public String updateJsonToLocal(String json,String jsonid){
			long rowid=0;
			Cursor c=null;
			SQLiteDatabase database = this.getWritableDatabase();

			try {

				// Removes the stored JSON and then every orderbook row tied to it; the method
				// deletes rather than updates despite its name.
				rowid = database.delete("jsonorder", "id="+ jsonid, null);
				rowid = database.delete("orderbook", "jsonid="+jsonid, null);

			} catch (Exception e) {
				System.out.println(">>>>>>>>>>>>>>>>>Exception in update jsonorder "+ e);

			}finally{
				safeCloseCursor(c);
				safeCloseDataBase(database);
			}

			// Holds only the count from the second delete, so a caller sees how many orderbook
			// rows went, not whether the jsonorder row was removed.
			return String.valueOf(rowid);

		}
	
		public ArrayList<JsonOrder> getPendingOrderDetailsJsons() 
		{
		   Cursor allrows=null; 
		   ArrayList<JsonOrder> arraylist = new ArrayList<JsonOrder>(); 
		   try{ 
			   database = this.getWritableDatabase();
			   String selectQuery = "SELECT id,json"+
					   " FROM jsonorder WHERE status = 'P'";
			   allrows = database.rawQuery(selectQuery, null); 
			   if (allrows.moveToFirst()) 
			   {
		       do { 
		    	   JsonOrder wp = new JsonOrder(allrows.getString(0), allrows.getString(1));
		    	   
			   arraylist.add(wp); 
			   } while (allrows.moveToNext()); }
			   allrows.close(); database.close(); } catch(Exception e)
			   {
			   System.out.println("Exception in DBHelper : getPendingOrderDetailsJsons");
			   }finally{
			   safeCloseCursor(allrows);
			   safeCloseDataBase(database);
			   }
			   
		    return arraylist; 
		 }

	public void removefromorderitemFinalizes(String material)
	{
		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();

			// Exact material match, unlike removefromorderitem, which uses a contains-match.
			String selectQuery = "select id from orderitem WHERE material = ?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(material)});
 
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
			 database.delete("orderitem", "id = '"+ id+"'", null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
	}

	public void deleteInventory(String depotcode) {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			// Deletes only one depot's inventory; deleteCompleteInventory clears every depot.
			database.delete("iteminventory", "depotcode = ?", new String[]{String.valueOf(depotcode)});
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate iteminventory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
	}

	public void deleteCompleteInventory() {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			database.delete("iteminventory", null, null);
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate iteminventory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
	}

	
	public String addOrderHistory(String dealercode,String orderno, String orderdate, String invno, String invdate, String invamt, String status, String areacode,String depotcode)
	{
		SQLiteDatabase database=null;
		String id="";
		ContentValues initialValues = new ContentValues();
		try {
			database = this.getWritableDatabase();
	
			initialValues.put("dealercode", dealercode);
			initialValues.put("orderno", orderno);
			initialValues.put("orderdate", orderdate);
			initialValues.put("invno", invno);
			initialValues.put("invdate", invdate);
			initialValues.put("invamt", invamt);
			initialValues.put("status", status);
			initialValues.put("areacode", areacode);
			initialValues.put("depotcode", depotcode);
			long rowid = database.insert("orderhistory", null, initialValues);
			id = String.valueOf(rowid);
			


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderhistory "
					+ e);

		}finally{
			safeCloseDataBase(database);
		}

		// An empty string means an exception was thrown; -1 means insert itself failed.
		return id;
	
		
		
	}

	public String addOrderMaterialHistory(String orderhistoryid,String material,String qty,String amt)
	{
		SQLiteDatabase database=null;
		String id="";
		ContentValues initialValues = new ContentValues();
		try {
			database = this.getWritableDatabase();
	
			initialValues.put("orderhistoryid", orderhistoryid);
			initialValues.put("material", material);
			initialValues.put("qty", qty);
			initialValues.put("amt", amt);
			
			long rowid = database.insert("ordermaterialhistory", null, initialValues);
			id = String.valueOf(rowid);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add ordermaterialhistory "
					+ e);

		}finally{
			safeCloseDataBase(database);
		}

		return id;
		
	}
	

	public ArrayList<OrderHistory> getOrderHistoryTableValues(String dealercode)
	{

		Cursor allrows=null;
		ArrayList<OrderHistory> arraylist = new ArrayList<OrderHistory>();
		try{
			
			database = this.getWritableDatabase();
			
			// Sorted on invdate as stored text, so the newest-first order is only correct when
			// dates are written in a sortable format.
			String selectQuery = "select id,dealercode,orderno,orderdate,invno,invdate,invamt,status from orderhistory WHERE dealercode=? ORDER BY invdate DESC";
			allrows = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
			
			if (allrows.moveToFirst()) {
				do {

					String	id = allrows.getString(0);
					String dealercodea = allrows.getString(1);
					String orderno = allrows.getString(2);
					String orderdate = allrows.getString(3);
					String invno = allrows.getString(4);
					String invdate = allrows.getString(5);
					String invamt = allrows.getString(6);
					String status = allrows.getString(7);
					
					// A NULL column makes contains throw; the catch then stops the loop and
					// returns only the rows read so far.
					if(orderno.contains("null"))
					{
						orderno="";
					}
					if(orderdate.contains("null"))
					{
						orderdate="";
					}
					if(invno.contains("null"))
					{
						invno="";
					}
					if(invdate.contains("null"))
					{
						invdate="";
					}
					if(invamt.contains("null"))
					{
						invamt="";
					}
					if(status.contains("null"))
					{
						status="";
					}
					
					OrderHistory wp = new OrderHistory(id,dealercodea,orderno,orderdate,invno,invdate,invamt,status);
					
					arraylist.add(wp);

				} while (allrows.moveToNext());
				
				
			}
			
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getOrderHistoryTableValues");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		return arraylist;

	}
	
	public ArrayList<String> getdealerlist(String depotname) {
		Cursor allrows=null;
		ArrayList<String> arraylist = new ArrayList<String>();
		
		
		// Contains-match on DepotCode, so a short depot name can return dealers of other depots.
		String query="SELECT DealerCode FROM dealer WHERE DepotCode LIKE ?";
		
	try{
			
			database = this.getWritableDatabase();
			
		
			
			allrows = database.rawQuery(query, new String[]{"%"+depotname+"%"});
			
			if (allrows.moveToFirst()) {
				
				do {

					String	dcode=allrows.getString(0);
					
					arraylist.add(dcode);

				} while (allrows.moveToNext());
				
				
			}
			
			
			
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getdealerlist");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
	
		return arraylist;
	}
	
	public void deleteOrderHistoryofArea(String areacode) {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			// Clears the history of one area, typically before fresh rows are added for it with
			// addOrderHistory.
			database.delete("orderhistory", "areacode = ?", new String[]{String.valueOf(areacode)});
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate orderHistory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
		
	}

	


/*
 * Local SQLite access for items, dealers, collections, check-ins and the user PIN. Every method
 * opens the database, closes it in finally, and on any exception logs and returns its default (0,
 * empty list or partly filled array), so callers cannot tell a failure from an empty result.
 */
    /*
     * Shared by all instances and reassigned on each call. Two calls running at once can close
     * each other's handle, because finally closes whatever this field holds at that moment.
     */

    /**
     * Counts item rows matching the filters. start and end are not used, so the count covers all
     * matches rather than one page.
     */
    public int getTotalitemsInventoryTableValues(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor allrows = null;
        int total = 0;
        String query = "";
        String[] args = null;
        try {
            database = getWritableDatabase();

            // When depotcodeText is blank the query stays "", which rawQuery rejects. The catch
            // then turns that into a count of 0.
            if (depotcodeText.trim().length() == 0) {
            } else {
                query = "SELECT count() FROM itemmaster LEFT JOIN iteminventory ON itemmaster.material  = iteminventory.material ";

                if (searchText.trim().length() == 0) {
                    // The market sector filter is dropped when the value still holds the spinner
                    // prompt "Select Market Sector".
                    if (marketsector.contains("Select Market Sector")) {
                        query = query + " WHERE iteminventory.depotcode like  ?";
                        // Wrapping in % turns LIKE into a substring match. Depot "12" also matches
                        // "112" and "120".
                        args = new String[]{"%" + depotcodeText + "%"};
                    } else {
                        query = query + " WHERE itemmaster.marketsector like  ? AND iteminventory.depotcode like  ?";
                        args = new String[]{"%" + marketsector + "%", "%" + depotcodeText + "%"};
                    }

                } else {
                    if (marketsector.contains("Select Market Sector")) {
                        // The parentheses keep the OR inside the search filter so the depot
                        // condition applies to both alternatives.
                        query = query + " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  iteminventory.depotcode like  ?";
                        args = new String[]{"%" + searchText + "%", "%" + searchText + "%", "%" + depotcodeText + "%"};
                    } else {
                        query = query + " WHERE (itemmaster.material like  ? OR itemmaster.description like  ?) AND  itemmaster.marketsector like  ? AND  iteminventory.depotcode like  ?";
                        args = new String[]{"%" + searchText + "%", "%" + searchText + "%", "%" + marketsector + "%", "%" + depotcodeText + "%"};
                    }
                }
            }
            // args must match the number of ? placeholders in query. The four branches above bind
            // 1 to 4 values.
            allrows = database.rawQuery(query, args);
            if (allrows.moveToFirst()) {
                total = allrows.getInt(0);
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getTotalitemsInventoryTableValues " + e);
        } finally {
            // After the explicit close in try, these calls close an already closed cursor and
            // database. That keeps cleanup in place when the try exits early with an exception.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return total;
    }

    /**
     * Counts the rows getDealerListTable returns for the same arguments, limit included.
     */
    public int totalgetDealerListTable(String SearchTxt, String depotcode, String areacode, int limitStart, int limitEnd) {
        Cursor allrows = null;
        int total = 0;
        String query = "SELECT count() FROM (SELECT DealerCode FROM dealer  ";

        query = query + " WHERE (DealerName LIKE ? OR DealerCode LIKE ?)";

        // When the chosen division contains "I", the depotcode argument is matched against
        // ZoneName instead of DepotCode. Callers must pass a zone name in that case.
        if (UrlList.choosenDivision.contains("I")) {
            query = query + " AND ZoneName=?";
        } else {
            query = query + " AND DepotCode=?";
        }

        query = query + " AND AreaCode=? AND (DealerParentCode='' or DealerParentCode is Null) LIMIT ?,?)";
        // Argument order follows the placeholders: the search term twice, then depot or zone, then
        // area, then the limit.
        String[] args = {"%" + SearchTxt + "%", "%" + SearchTxt + "%", String.valueOf(depotcode), String.valueOf(areacode), String.valueOf(limitStart), String.valueOf(limitEnd)};

        System.out.println(" Database Query total ---> " + query);
        try {
            database = getWritableDatabase();

            allrows = database.rawQuery(query, args);
            System.out.println(" Database Query count ---> " + allrows.getCount());

            if (allrows.moveToFirst()) {
                total = allrows.getInt(0);
            }

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : totalgetDealerListTable");
        } finally {
            // A failure in getWritableDatabase or rawQuery leaves allrows or database null. Then
            // these direct close calls throw a NullPointerException out of finally, and it is not
            // caught.
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return total;
    }

    /**
     * Runs two passes. The first collects items already in the order. The second lists item master
     * rows not in the order and returns the second query's row count, including rows skipped as
     * already ordered. The built list is not returned.
     */
    public int TotalgeItemListTableValues(String depotcode, String marketsector, String searchText, int start, int end) {
        Cursor allrows = null;
        int total = 0;
        // Order items are added first, then the master items not already present, so ordered items
        // come first in the list.
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // Keyed by material code so the second pass can skip items already in the order.
        Hashtable getOrderItem = new Hashtable();

        // The depotcode condition sits in the JOIN, not in WHERE, so order items with no inventory
        // at this depot stay in the result with null stock columns.
        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector," +
                " orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem LEFT JOIN iteminventory ON orderitem.material =  iteminventory.material AND  iteminventory.depotcode = ? ";
        String[] orderItemArgs = {String.valueOf(depotcode), String.valueOf(depotcode)};

        System.out.println(" queryOrderItem ---> " + queryOrderItem);

        try {
            database = getWritableDatabase();
            allrows = database.rawQuery(queryOrderItem, orderItemArgs);

            if (allrows.moveToFirst()) {
                do {
                    // A null material code makes Hashtable.put throw. That ends the first pass
                    // early through the catch.
                    getOrderItem.put(allrows.getString(0), allrows.getString(1));

                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    // SQL NULL and empty text both become "0", so later number parsing gets a
                    // value.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = allrows.getString(6);
                    String mrp = "0";
                    String depotqty = allrows.getString(7);
                    String rdcqty = allrows.getString(8);
                    String plantqty = allrows.getString(9);

                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }

                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    // uom may hold the literal text "null", and this clears it as well.
                    if (uom.contains("null")) {
                        uom = "";
                    }

                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);

                } while (allrows.moveToNext());
            }

            allrows.close();
            database.close();
        } catch (Exception e) {
            // getMessage() can be null, and then this logging call itself throws inside the catch.
            System.out.println("Exception in DBHelper : geItemListTableValues 1 " + e.getMessage().toString());
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }


        String query = "SELECT itemmaster.material,itemmaster.description, itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector," +
                " iteminventory.depot,iteminventory.rdc,iteminventory.plant,CASE WHEN iteminventory.depotcode = ? THEN  '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster LEFT JOIN iteminventory ON itemmaster.material =  iteminventory.material AND  iteminventory.depotcode = ? ";
        ArrayList<String> queryArgs = new ArrayList<String>();
        queryArgs.add(String.valueOf(depotcode));
        queryArgs.add(String.valueOf(depotcode));

        try {
            database = getWritableDatabase();
            // Blank search plus the prompt sector means no WHERE clause, so every item master row
            // is returned.
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                } else {
                    query = query + " WHERE itemmaster.marketsector like  ? ";
                    queryArgs.add("%" + marketsector + "%");
                }
            } else {
                if (marketsector.contains("Select Market Sector")) {
                    // No parentheses here. In the sector branch below, AND binds tighter than OR,
                    // so the sector filter applies only to the description match and not to the
                    // material match.
                    query = query + " WHERE itemmaster.material like  ? OR  itemmaster.description like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");

                } else {
                    query = query + " WHERE itemmaster.material like  ? OR  itemmaster.description like  ? " +
                            " AND itemmaster.marketsector like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + marketsector + "%");
                }
            }
            // Descending depotcode puts rows with matching inventory ahead of rows where the left
            // join found nothing, because NULL sorts lowest in SQLite.
            query = query + " ORDER BY iteminventory.depotcode DESC ";

            System.out.println(" Query ---> " + query);

            allrows = database.rawQuery(query, queryArgs.toArray(new String[0]));
            System.out.println(" Count  ---> " + allrows.getCount());
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = "";
                    if (allrows.getString(0) != null) {
                        materialcode = allrows.getString(0);
                    }
                    String materialdesc = "";
                    if (allrows.getString(1) != null) {
                        materialdesc = allrows.getString(1);
                    }
                    String dprate = allrows.getString(2);
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = "";
                    if (allrows.getString(5) != null) {
                        marketsectorn = allrows.getString(5);
                    }
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = allrows.getString(6);
                    String rdcqty = allrows.getString(7);
                    String plantqty = allrows.getString(8);

                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    // Unlike the first pass, an empty string is kept here and only null is
                    // replaced with "0".
                    if (packetsize == null) {
                        packetsize = "0";
                    }
                    if (depotqty == null) {
                        depotqty = "0";
                    }
                    if (rdcqty == null) {
                        rdcqty = "0";
                    }
                    if (plantqty == null) {
                        plantqty = "0";
                    }
                    if (uom == null) {
                        uom = "";
                    }

                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        arraylist.add(wp);
                    }
                } while (allrows.moveToNext());
            }
            // Counts all rows from the second query, including order items skipped above. For
            // example, 10 master matches with 3 already ordered gives 10, not 7.
            total = allrows.getCount();
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues 2 " + e.getMessage().toString());
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return total;
    }

    /**
     * Stores a collection entry and returns the new row id as text. It returns "-1" when insert
     * fails and "0" when an exception is thrown.
     */
    public String addToCollectionBook(String dealercode, String mode, String tamount, String tdate, String bank,
                                      String tnumber, String branch, String mcdatetime, String remark, String response) {
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();

        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("dealercode", dealercode);
            initialValues.put("mode", mode);
            initialValues.put("tamount", tamount);
            initialValues.put("tdate", tdate);
            initialValues.put("bank", bank);
            initialValues.put("tnumber", tnumber);
            initialValues.put("branch", branch);
            initialValues.put("mcdatetime", mcdatetime);
            initialValues.put("remark", remark);
            // The response argument is ignored. A new row always starts with an empty response,
            // which marks it as pending for the two queries below.
            initialValues.put("response", "");
            rowidd = database.insert("collection", null, initialValues);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add collection " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Counts collections whose response is still empty, meaning not yet sent.
     */
    public int getPendingCollectionDetails() {
        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        try {
            String selectQuery = "SELECT count(1) AS totalCollection FROM collection WHERE response = ''";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                records = c.getInt(0);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get getPendingCollectionDetails " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return records;
    }

    public ArrayList<CollectionItem> getPendingCollectionDetailsList() {
        Cursor allrows = null;
        ArrayList<CollectionItem> arraylist = new ArrayList<CollectionItem>();

        try {
            database = getWritableDatabase();
            // Column order here fixes the getString indexes below. response comes before remark.
            allrows = database.rawQuery("SELECT id,dealercode,mode,tamount,tdate,bank," +
                    " tnumber,branch,mcdatetime,response,remark FROM collection " +
                    " WHERE response = ''", null);

            if (allrows.moveToFirst()) {
                String id = "";
                String dealercode = "";
                String mode = "";
                String tamount = "";
                String tdate = "";
                String bank = "";
                String tnumber = "";
                String branch = "";
                String mcdatetime = "";
                String response = "";
                String remark = "";

                do {
                    id = allrows.getString(0);
                    dealercode = allrows.getString(1);
                    mode = allrows.getString(2);
                    tamount = allrows.getString(3);
                    tdate = allrows.getString(4);
                    bank = allrows.getString(5);
                    tnumber = allrows.getString(6);
                    branch = allrows.getString(7);
                    mcdatetime = allrows.getString(8);
                    response = allrows.getString(9);
                    remark = allrows.getString(10);

                    CollectionItem collectionItem = new CollectionItem(id, dealercode, mode, tamount, tdate, bank, tnumber, branch, mcdatetime, response, remark);
                    arraylist.add(collectionItem);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getPendingOrderDetailsJsons");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arraylist;
    }

    /**
     * Returns bank names containing searchText, sorted by name. "Other" is always appended last,
     * even to an empty list.
     */
    public ArrayList<String> getBankNames(String searchText) {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            // This check does not trim, so a search of spaces only still filters by spaces.
            if (searchText.length() == 0) {
                allrows = database.rawQuery("SELECT name FROM banknames order by name ", null);
            } else {
                allrows = database.rawQuery("SELECT name FROM banknames WHERE name like ? order by name", new String[]{"%" + searchText + "%"});
            }
            String NAME = "";
            if (allrows.moveToFirst()) {
                do {
                    NAME = allrows.getString(0);
                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }
            String NAME1 = "Other";
            my_array.add(NAME1);
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getBankNames" + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    public void removefromCollectionBook(String id) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            // The id is joined into the WHERE text without binding, so it must be a plain number.
            // Other input changes the meaning of the condition or fails.
            database.delete("collection", "id =" + id, null);
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromCollectionBook " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Opens a visit for the dealer with checkin set to "1". All other visit fields start empty and
     * are filled in at checkout.
     */
    public String addToDealerVisit(String dealercode, String checkintime, String lat, String lng) {
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();

        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("dealercode", dealercode);
            initialValues.put("checkin", "1");
            initialValues.put("checkintime", checkintime);
            initialValues.put("checkouttime", "");
            initialValues.put("paintermeeting", "");
            initialValues.put("feedback", "");
            initialValues.put("painteractivity", "");
            initialValues.put("visitid", "");
            initialValues.put("lat", lat);
            initialValues.put("lng", lng);

            initialValues.put("persontomeet", "");
            initialValues.put("qualityfeedback", "");
            initialValues.put("reconissue", "");
            initialValues.put("balconfirm", "");
            initialValues.put("marketmaterial", "");
            initialValues.put("tintingmachine", "");
            initialValues.put("pendingdispute", "");

            initialValues.put("Email", "");
            initialValues.put("mobile", "");
            initialValues.put("attachment", "");

            rowidd = database.insert("checkin", null, initialValues);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add DealerVisit " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Closes the visit row with the given id by setting checkin to "0" and visitid to "0", and
     * stores the checkout details. It returns the number of rows updated, so "0" means no row
     * matched.
     */
    public String updateDealerVisitMarkCheckoutDeco(String id, String paintermeeting, String feedback, String painteractivity
            , String checkouttime, String persontomeet, String qualityfeedback, String reconissue, String balconfirm
            , String marketmaterial, String tintingmachine, String pendingdispute, String Email, String mobile, String posttime, String attachment) {
        System.out.println(">>>>>>>>>>>>>>>>>@updateDealerVisitMarkCheckoutDeco for ID : " + id);
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();

        try {
            initialValues.put("checkin", "0");
            initialValues.put("checkouttime", checkouttime);
            initialValues.put("paintermeeting", paintermeeting);
            initialValues.put("feedback", feedback);
            initialValues.put("painteractivity", painteractivity);
            initialValues.put("visitid", "0");

            initialValues.put("persontomeet", persontomeet);
            initialValues.put("qualityfeedback", qualityfeedback);
            initialValues.put("reconissue", reconissue);
            initialValues.put("balconfirm", balconfirm);
            initialValues.put("marketmaterial", marketmaterial);
            initialValues.put("tintingmachine", tintingmachine);
            initialValues.put("pendingdispute", pendingdispute);
            initialValues.put("Email", Email);
            initialValues.put("mobile", mobile);
            initialValues.put("postingtime", posttime);
            initialValues.put("attachment", attachment);

            // The id is put into the WHERE text unbound, so it must be numeric.
            rowidd = database.update("checkin", initialValues, ("id=" + id), null);
            System.out.println(">>>>>>>>>>>>>>>>>@updateDealerVisitMarkCheckoutDeco ID : " + id);
        } catch (Exception e) {
            // The exception itself is not logged, only the row count.
            System.out.println("Updated rowidd " + rowidd);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Deletes every visit row for the dealer, both open and closed ones.
     */
    public void removefromDealerVisit(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "dealercode =?", new String[]{String.valueOf(dealercode)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Despite its parameter name, the value is matched against postingtime, so it deletes visits
     * posted at that exact time.
     */
    public void removeDealerVisit(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "postingtime =?", new String[]{String.valueOf(dealercode)});
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * The argument is ignored. This deletes every visit that has a non-empty posting time. Rows
     * with NULL postingtime stay, because NULL <> '' is not true.
     */
    public void removeDealerVisitData(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "postingtime <>''", null);
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    public void removefromDealerVisitbasedonId(String id) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "id =?", new String[]{String.valueOf(id)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Stores a new PIN and sets sendtoserver to "1" so it will be uploaded. Then it reloads the
     * cached user.
     */
    public void updatePin(String id, String pin) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        long l = 0;
        try {
            initialValues.put("pin", pin);
            initialValues.put("sendtoserver", "1");
            // id is joined into the WHERE text unbound and must be numeric.
            l = database.update("usershalimar", initialValues, ("userid=" + id), null);
            // getUser runs before finally closes this handle. If getUser opens and closes its own
            // handle on the same helper, this one may already be closed when finally runs.
            Variables.user = this.getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in uupdatePin " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Clears the sendtoserver flag once the server has the PIN.
     */
    public void updatedPinInServer(String id) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        long l = 0;

        try {
            initialValues.put("sendtoserver", "0");
            l = database.update("usershalimar", initialValues, ("userid=" + id), null);
            Variables.user = this.getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in uupdatePin " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Reads the PIN from the first user row. It returns "" when the table is empty or on error,
     * and the stored value may be null.
     */
    public String getPIN() {
        SQLiteDatabase database = null;
        Cursor c = null;
        String pin = "";
        try {
            database = getWritableDatabase();
            String selectQuery = "select pin from usershalimar";
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                pin = c.getString(0);
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getUser");
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);

        }
        return pin;
    }

    /**
     * Returns the id of the dealer's latest visit if it is still checked in (checkin contains
     * "1"). Otherwise, or when the dealer has no visits, it returns 0.
     */
    public int getCheckinDetails(String dealercode) {
        Cursor allrows = null;
        int arrayBuk = 0;
        int id = 0;
        try {
            database = getWritableDatabase();
            // LIMIT 1 with descending id makes the loop below run once, on the newest row only.
            allrows = database.rawQuery("SELECT id,checkin FROM checkin WHERE"
                    + "  dealercode = ?"
                    + "  ORDER BY id DESC LIMIT 1", new String[]{String.valueOf(dealercode)});

            if (allrows.getCount() == 0) {
                arrayBuk = 0;
            } else {
                if (allrows.moveToFirst()) {
                    do {
                        id = allrows.getInt(0);
                        // A NULL checkin value throws here, and the method returns 0 through the
                        // catch.
                        if (allrows.getString(1).contains("1")) {
                            arrayBuk = id;
                        } else {
                            arrayBuk = 0;
                        }
                        System.out.println("dealercode in DB : " + arrayBuk);
                    } while (allrows.moveToNext());
                }
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getCheckinDetails");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arrayBuk;
    }

    /**
     * Returns the four visit fields in slots 0 to 3. Slot 4 is never filled, and all slots stay
     * null when the dealer has no visit.
     */
    public String[] getCheckinDetailsData(String dealercode) {
        Cursor allrows = null;

        String[] arrayBuk = new String[5];
        try {
            database = getWritableDatabase();
            // No ORDER BY, so with several visits it is unspecified which row comes back first.
            allrows = database.rawQuery("SELECT paintermeeting,feedback,painteractivity,visitid FROM checkin"
                    + " WHERE dealercode = ?", new String[]{String.valueOf(dealercode)});

            // only the first matching row is read
            if (allrows.moveToFirst()) {
                String paintermeeting = allrows.getString(0);
                String feedback = allrows.getString(1);
                String painteractivity = allrows.getString(2);
                String visitid = allrows.getString(3);

                arrayBuk[0] = paintermeeting;
                arrayBuk[1] = feedback;
                arrayBuk[2] = painteractivity;
                arrayBuk[3] = visitid;
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getpaymetDetails");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arrayBuk;
    }



	/*
	 * Shared by the methods that assign it without a local declaration. Those that declare their
	 * own local database do not touch this field.
	 */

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
			initialValues.put("postingtimestamp", newDealerVisit.getPostingTimeStamp());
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

	// Deletes only the one visit that was posted.
	public int updateDealerVisit(long id) {
		SQLiteDatabase database = getWritableDatabase();
		int dealerid = 0;
		try {
			dealerid = database.delete("newdealervisit", "id=?", new String[] { String.valueOf(id) });
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in updateDealerVisit-- " + e);
		} finally {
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
			SQLiteDatabase database = null;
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
	
					NewDealerVisit dealerVisitDetails = new NewDealerVisit(id,name,phone,email,extraArray[1],extraArray[0],address,pname,competition,feedback,turnover,expectedbiz,timestamp,postingtimestamp,attachment);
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
					// Same "longitude,latitude" split as in the list over all pending rows.
					String[] extraArray = extra.split(",");
					
					String turnover  = allrows.getString(9) ;
					String expectedbiz  = allrows.getString(10) ;
					String timestamp  = allrows.getString(11) ;
					String postingtimestamp  = allrows.getString(12) ;

					String attachment  = allrows.getString(13) ;			
	
					NewDealerVisit dealerVisitDetails = new NewDealerVisit(id,name,phone,email,extraArray[1],extraArray[0],address,pname,competition,feedback,turnover,expectedbiz,timestamp,postingtimestamp,attachment);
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
	


/*
 * Wraps the local SQLite tables itemmaster and salesvscollection. Each method opens its own
 * writable handle and releases the cursor and handle in a finally block, so callers never hold a
 * connection between calls.
 */

	// Add item master
	public int addToItemMaster(String material, String marketSector,
			String description, String dpRate, String uom, String packetSize,
			String mrp, String contractprice, int status) {

		SQLiteDatabase database = null;
		Cursor c = null;
		int response = 0;
		try {
			System.out.println("Staus = " + status);
			System.out.println("ContractRate = " + contractprice);
			database = getWritableDatabase();
			String selectQuery = "SELECT id FROM itemmaster WHERE material=?";
			// String.valueOf turns a null material into the text "null", so the lookup then
			// matches a row stored under that literal text.
			c = database.rawQuery(selectQuery,
					new String[] { String.valueOf(material) });
			long i = 0;
			ContentValues initialValues;
			if (c.moveToFirst()) {
				String tempId = c.getString(0);
				initialValues = new ContentValues();
				initialValues.put("marketSector", marketSector);
				initialValues.put("description", description);
				initialValues.put("dpRate", dpRate);
				initialValues.put("uom", uom);
				initialValues.put("packetSize", packetSize);
				initialValues.put("mrp", mrp);
				initialValues.put("contractprice", contractprice);

				// When the material already exists, status 1 overwrites its fields and any other
				// status deletes the row. When it is absent, only status 1 inserts. Any other
				// status then changes nothing and the method returns 0.
				if (status == 1) {
					i = database.update("itemmaster", initialValues, "id="
							+ tempId, null);
				} else {
					i = database.delete("itemmaster", "id=" + tempId, null);
				}
			} else {
				initialValues = new ContentValues();

				initialValues.put("material", material);
				initialValues.put("marketSector", marketSector);
				initialValues.put("description", description);
				initialValues.put("dpRate", dpRate);
				initialValues.put("uom", uom);
				initialValues.put("packetSize", packetSize);
				initialValues.put("mrp", mrp);
				initialValues.put("contractprice", contractprice);

				if (status == 1) {
					i = database.insert("itemmaster", null, initialValues);
				}
			}
			// i holds the affected row count for update and delete, and the new row id for insert,
			// which is -1 on failure. In every case a positive value means something was written,
			// so the result is 1 or 0.
			if (i > 0)
				response = 1;
			else
				response = 0;
		} catch (Exception ex) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add itemmaster "
					+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return response;
	}

	public int addToSalesVsCollectrion(SalesList salesList, String depotcode,
			String division) {

		SQLiteDatabase database = null;
		Cursor c = null;
		long i = 0;
		try {
			database = getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put("ZoneCode", salesList.getZoneCode());
			initialValues.put("ZoneName ", salesList.getZoneName());

			initialValues.put("RegionCode", salesList.getRegionCode());
			initialValues.put("RegionName", salesList.getRegionName());

			initialValues.put("DepotCode", salesList.getDepotCode());
			initialValues.put("DepotName", salesList.getDepotName());

			initialValues.put("AreaCode", salesList.getAreaCode());

			initialValues.put("LoginName", salesList.getLoginName());
			initialValues.put("FirstName", salesList.getFirstName());

			initialValues.put("MonthPlan", salesList.getMonthPlan());
			initialValues.put("MTDSales", salesList.getmTDSales());
			initialValues.put("PerMonthArcmt", salesList.getPerMonthArcmt());
			initialValues.put("CollMonthPlan", salesList.getCollMonthPlan());
			initialValues.put("MTDColl", salesList.getmTDColl());
			initialValues.put("PerMonthArch", salesList.getPerMonthArch());
			initialValues.put("SaleFTD", salesList.getSaleFTD());
			initialValues.put("CollFTD", salesList.getCollFTD());

			initialValues.put("NetScore", salesList.getNetScore());
			initialValues.put("Ranking", salesList.getRanking());
			initialValues.put("RankZone", salesList.getRankZone());
			initialValues.put("RankRegion", salesList.getRankRegion());
			initialValues.put("RankDepot", salesList.getRankDepot());
			initialValues.put("RankArea", salesList.getRankArea());

			initialValues.put("division", salesList.getDivision());

			// A row is stored only when its own depot code and division equal the ones the caller
			// is loading. A mismatched row is logged and skipped, and the method returns 0 for it.
			if ((depotcode.compareTo(salesList.getDepotCode()) != 0)
					|| (division.compareTo(salesList.getDivision()) != 0)) {
				System.out
						.println(">>>>>>>>>>>>>>>>>received missmatch depotcode and division @ sales collection");
			} else {
				i = database.insert("salesvscollection", null, initialValues);
			}

		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// The result is 1 only when the insert produced a row id greater than zero.
		if (i > 0)
			return 1;
		else
			return 0;

	}

	public void deleteSalesVsCollectrion(String depot, String division) {

		SQLiteDatabase database = null;

		try {
			database = getWritableDatabase();
			// Removes only the rows of one depot within one division, leaving other depots' data
			// in place before a reload.
			database.delete("salesvscollection",
					"DepotCode=? AND division=?",
					new String[] { String.valueOf(depot),
							String.valueOf(division) });
			// The handle is closed here on success and passed to safeCloseDataBase again in
			// finally. Both paths must stay able to handle an already closed handle.
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	/**
	 * The division argument is used only in the log line. Every row of the table is deleted
	 * whatever division is passed.
	 */
	public void deleteAllSalesVsCollectrion(String division) {

		SQLiteDatabase database = null;

		try {
			System.out
					.println(">>>>>>>>>>>>>>>>Truncate all  SalesVsCollectrion "
							+ division);
			database = getWritableDatabase();
			database.execSQL("DELETE FROM salesvscollection");
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	public void deleteAllSalesVsCollectrion() {

		SQLiteDatabase database = null;

		try {
			database = getWritableDatabase();

			database.execSQL("DELETE FROM salesvscollection");
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	/**
	 * Builds a drill-down query whose level follows how many leading filters are non-empty. A
	 * filter counts only when every filter before it is non-empty. For example, zone "" with
	 * region "R1" still gives the zone level. An empty string selects nothing, and a null argument
	 * throws before the query runs.
	 */
	public ArrayList<SalesList> getSalesVsCollectrion(String zone,
			String region, String depot, String area) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone ... 4 area
		String querry1 = " SUM(MTDSales),SUM(MonthPlan), "
				+ "SUM(MTDColl), SUM(CollMonthPlan),SUM("
				+ "SaleFTD),SUM(CollFTD), ";

		String querryarea = " MTDSales,MonthPlan, MTDColl"
				+ ", CollMonthPlan,SaleFTD,CollFTD, ";

		// The division filter comes from the shared UrlList.choosenDivision value rather than from
		// a parameter.
		String division = String.valueOf(UrlList.choosenDivision);
		String endString = "salesvscollection.division=? ";

		String zoneCol = "group by ZoneName";
		String regionCol = "salesvscollection.ZoneName=?"
				+ " AND " + endString + " group by RegionName";
		String depotCol = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND " + endString + "  group by DepotName";
		String areaCol = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND  salesvscollection.DepotName=?"
				+ " AND " + endString + "  group by AreaCode";
		String userColt = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND  salesvscollection.DepotName=?"
				+ " AND  salesvscollection.AreaCode=?"
				+ " AND " + endString + "   group by FirstName";

		// Every query variant must return the same twelve columns in the same order, because the
		// reader below uses fixed indexes. Column 0 is the label, columns 1 to 6 are sales and
		// collection figures, column 7 is the rank, and columns 8 to 11 are zone, region, depot
		// and area.
		querry = "SELECT ZoneName," + querry1 + "RankZone,"
				+ "ZoneName,RegionName,DepotName,AreaCode"
				+ " FROM salesvscollection WHERE " + endString
				+ zoneCol;
		// Arguments follow the order of the ? placeholders, and division always comes last because
		// endString closes each WHERE clause.
		String[] args = new String[] { division };

		if ((zone.length() != 0)) {

			selectedType = 1;
			querry = "SELECT RegionName," + querry1 + "RankRegion,"
					+ "ZoneName,RegionName,DepotName,"
					+ "AreaCode FROM salesvscollection WHERE "
					+ regionCol;
			args = new String[] { zone, division };

			if (region.length() != 0) {
				selectedType = 2;
				querry = "SELECT DepotName," + querry1 + "RankDepot"
						+ ",ZoneName,RegionName,DepotName"
						+ ",AreaCode FROM salesvscollection"
						+ " WHERE " + depotCol;
				args = new String[] { zone, region, division };

				if (depot.length() != 0) {
					selectedType = 3;
					// At the salesman levels, plain columns are read instead of SUMs, so each
					// group shows one row's figures rather than a total.
					querry = "SELECT FirstName," + querryarea
							+ "Ranking,ZoneName,RegionName,"
							+ "DepotName,AreaCode FROM "
							+ "salesvscollection  WHERE " + areaCol;
					args = new String[] { zone, region, depot, division };

					if (area.length() != 0) {
						selectedType = 4;
						querry = "SELECT FirstName," + querryarea
								+ "Ranking,ZoneName,RegionName"
								+ ",DepotName,AreaCode FROM "
								+ "salesvscollection  WHERE " + userColt;
						args = new String[] { zone, region, depot, area,
								division };
					}
				}

			}

		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					// A value shown as missing becomes "-". This covers SQL NULL, an empty string,
					// or any text containing "NULL". Downstream code therefore receives a dash
					// rather than null.
					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// At the two salesman levels, the label carries the area code above the name
					// on a separate line. For example, "A12\nname".
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = aCode + "\n" + F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		// If the query fails, the exception is only logged, and the list holds whatever rows were
		// read before the failure, possibly none.
		return salesLists;
	}

	/**
	 * Industrial view: the division is fixed to 'I' in the SQL text instead of being bound. At the
	 * zone level args stays null because that query has no placeholders.
	 */
	public ArrayList<SalesList> getSalesVsCollectrionIndustrial(String zone) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone, 4 user
		String[] args = null;

		querry = "SELECT "
				+ "ZoneName"
				+ ",SUM("
				+ "MTDSales"
				+ "),SUM("
				+ "MonthPlan"
				+ "), SUM("
				+ "MTDColl"
				+ "), SUM("
				+ "CollMonthPlan"
				+ "),SUM("
				+ "SaleFTD"
				+ "),SUM("
				+ "CollFTD"
				+ "),"
				+ "RankZone"
				+ ","
				+ "ZoneName"
				+ ","
				+ "RegionName"
				+ ","
				+ "DepotName"
				+ ","
				+ "AreaCode"
				+ " FROM "
				+ "salesvscollection"
				+ " WHERE "
				+ "salesvscollection"
				+ "."
				+ "division"
				+ "='I' GROUP BY "
				+ "ZoneName";

		// A non-empty zone jumps straight to the per-salesman level (type 4), grouped by
		// FirstName. The figures are summed and the highest Ranking in each group is taken.
		if ((zone.length() != 0)) {

			selectedType = 4;
			querry = "SELECT "
					+ "FirstName"
					+ ",SUM("
					+ "MTDSales"
					+ "),SUM("
					+ "MonthPlan"
					+ "), SUM("
					+ "MTDColl"
					+ "),SUM("
					+ "CollMonthPlan"
					+ "),SUM("
					+ "SaleFTD"
					+ "),SUM("
					+ "CollFTD"
					+ "), MAX("
					+ "Ranking"
					+ "),"
					+ "ZoneName"
					+ ","
					+ "RegionName"
					+ ","
					+ "DepotName"
					+ ","
					+ "AreaCode"
					+ " FROM "
					+ "salesvscollection"
					+ "  WHERE "
					+ "salesvscollection"
					+ "."
					+ "ZoneName"
					+ "=? "
					+ " AND "
					+ "salesvscollection"
					+ ".division='I' GROUP BY FirstName";
			args = new String[] { zone };

		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// Only type 4 is set in this method, and here the label is the bare name,
					// without the area code used in the general view.
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return salesLists;
	}

	/**
	 * Per-salesman detail for the industrial division. A non-empty zone returns that person's rows
	 * grouped by AreaCode. An empty zone falls back to the zone totals and ignores FirstName.
	 */
	public ArrayList<SalesList> getSalesVsCollectrionIndustrial(
			String ZoneName, String FirstName) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone, 3 area
		String[] args = null;

		querry = "SELECT "
				+ "ZoneName"
				+ ",SUM("
				+ "MTDSales"
				+ "),SUM("
				+ "MonthPlan"
				+ "), SUM("
				+ "MTDColl"
				+ "), SUM("
				+ "CollMonthPlan"
				+ "),SUM("
				+ "SaleFTD"
				+ "),SUM("
				+ "CollFTD"
				+ "),"
				+ "RankZone"
				+ ","
				+ "ZoneName"
				+ ","
				+ "RegionName"
				+ ","
				+ "DepotName"
				+ ","
				+ "AreaCode"
				+ " FROM "
				+ "salesvscollection"
				+ " WHERE "
				+ "salesvscollection"
				+ "."
				+ "division"
				+ "='I' GROUP BY "
				+ "ZoneName";

		if ((ZoneName.length() != 0)) {

			selectedType = 3;
			querry = "SELECT "
					+ "FirstName,MTDSales,MonthPlan, "
					+ "MTDColl, CollMonthPlan,SaleFTD,"
					+ "CollFTD, Ranking,ZoneName,"
					+ "RegionName,DepotName,AreaCode FROM "
					+ "salesvscollection  WHERE "
					+ "salesvscollection.ZoneName=?"
					+ " " + " AND salesvscollection.FirstName"
					+ "=?" + " " + " AND salesvscollection"
					+ ".division='I' GROUP BY AreaCode";
			// String.valueOf turns a null FirstName into the text "null", so such a call matches
			// no ordinary name. A null ZoneName has already thrown at the length check.
			args = new String[] { ZoneName, String.valueOf(FirstName) };
		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// Only type 3 is set in this method, so the label is always the bare name.
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return salesLists;
	}



    /*
     * This is one shared static handle. Every query method below assigns it, closes it on success
     * and closes it again in finally, so two calls running at once can close each other's handle.
     */


    /**
     * With an empty ZoneName this returns one summed row per zone of division 'I', with
     * selectedType left at 0. With a non-empty ZoneName it returns one row per FirstName within
     * that zone and area, with selectedType 3. ZoneName must not be null, because length() is
     * called on it before the try block.
     */
    public ArrayList<SalesList> getSalesVsCollectrionIndustrialArea(String ZoneName, String area)
    {
        ArrayList<SalesList> salesLists                  = new ArrayList<SalesList>();

        SalesList salesList                              = null;
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        int selectedType                                   = 0;

        querry = "SELECT ZoneName,SUM(MTDSales),SUM(MonthPlan), SUM(MTDColl), SUM(CollMonthPlan),SUM(SaleFTD),SUM(CollFTD),RankZone," +
                        "ZoneName,RegionName,DepotName,AreaCode " +
                        "FROM salesvscollection " +
                        "WHERE salesvscollection.division='I' " +
                        "GROUP BY ZoneName";
        if(ZoneName.length() != 0)
        {
            selectedType                           = 3;
            // The column order must match the zone-level query above. The loop reads both result
            // sets by the same indexes 0 to 11, so the first column is the label whether it holds
            // a zone name or a FirstName.
            querry = "SELECT FirstName,MTDSales,MonthPlan, MTDColl, CollMonthPlan,SaleFTD,CollFTD, Ranking," +
                    "ZoneName,RegionName,DepotName,AreaCode " +
                    "FROM salesvscollection  " +
                    "WHERE salesvscollection.ZoneName=?" +
                    "  AND salesvscollection.AreaCode=?" +
                    "  AND salesvscollection.division='I' " +
                    "GROUP BY FirstName";
            // String.valueOf turns a null area into the text "null", which is then bound as a
            // literal value instead of SQL NULL.
            args = new String[] { ZoneName, String.valueOf(area) };
        }
        System.out.println(">---Querry total : " + querry);
        try
        {
            String name                                = "";
            String sale                                = "";
            String saleTarget                          = "";
            String coll                                = "";
            String collTarget                          = "";
            String ftdSale                             = "";
            String ftdColl                             = "";
            String allIndiaRank                        = "";
            String zoneName                            = "";
            String regionName                          = "";
            String depotName                           = "";
            String areaCode                            = "";



            database                                   = this.getWritableDatabase();
            // args stays null for the zone-level query, which has no placeholders. The two must
            // stay in step, because rawQuery needs exactly one argument per "?".
            allrows                                    = database.rawQuery(querry, args);
            // An empty result skips the loop, so the method returns an empty list and not a
            // placeholder row.
            if (allrows.moveToFirst())
            {
                do
                {
                    name                               = allrows.getString(0);
                    sale                               = allrows.getString(1);
                    saleTarget                         = allrows.getString(2);
                    coll                               = allrows.getString(3);
                    collTarget                         = allrows.getString(4);
                    ftdSale                            = allrows.getString(5);
                    ftdColl                            = allrows.getString(6);
                    allIndiaRank                       = allrows.getString(7);
                    zoneName                           = allrows.getString(8);
                    regionName                         = allrows.getString(9);
                    depotName                          = allrows.getString(10);
                    // Only the first eight values are replaced with "-". zoneName, regionName,
                    // depotName and areaCode are passed on unchanged and may be null.
                    areaCode                           = allrows.getString(11);

                    // Missing or "NULL" values are shown as "-"
                    if(name == null || name.contains("NULL") || name.length() == 0)
                    {
                        name                           = "-";
                    }
                    if(sale == null || sale.contains("NULL") || sale.length() == 0)
                    {
                        sale                           = "-";
                    }
                    if(saleTarget == null || saleTarget.contains("NULL") || saleTarget.length() == 0)
                    {
                        saleTarget                     = "-";
                    }
                    if(coll == null || coll.contains("NULL") || coll.length() == 0)
                    {
                        coll                           = "-";
                    }
                    if(collTarget == null || collTarget.contains("NULL") || collTarget.length() == 0)
                    {
                        collTarget                     = "-";
                    }
                    if(ftdSale == null || ftdSale.contains("NULL") || ftdSale.length() == 0)
                    {
                        ftdSale                        = "-";
                    }
                    if(ftdColl == null || ftdColl.contains("NULL") || ftdColl.length() == 0)
                    {
                        ftdColl                        = "-";
                    }
                    if(allIndiaRank == null || allIndiaRank.contains("NULL") || allIndiaRank.length() == 0)
                    {
                        allIndiaRank                   = "-";
                    }
                    if(selectedType == 3 ||selectedType == 4 )
                    {
                        // Both branches pass identical arguments. selectedType is the only value
                        // that tells the two row kinds apart downstream.
                        salesList                      = new SalesList("", name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank, selectedType,zoneName,regionName,depotName,areaCode);
                    }
                    else
                    {
                        salesList                      = new SalesList("", name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank, selectedType,zoneName,regionName,depotName,areaCode);
                    }
                    salesLists.add(salesList);
                }
                while (allrows.moveToNext());
            }
            // The cursor and the database are closed here on success and again in finally, so a
            // query that throws still releases them.
            allrows.close();
            database.close();
        }
        catch (Exception e)
        {
            // The exception is only logged. The caller gets the rows that were added before the
            // failure, possibly none, and cannot tell this apart from a short result.
            System.out.println("Exception in DBHelper : salesvscollection");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * The returned list always starts with the "Select Zone" entry, so real zones begin at index
     * 1. Division filtering is skipped whenever UrlList.choosenDivisionThrid contains "X", and
     * then zones from every division are listed.
     */
    public ArrayList<String> getZoneForSalesVsCollectrion()
    {
        ArrayList<String> salesLists    = new ArrayList<String>();
        Cursor allrows                  = null;
        String querry                   = "";
        String[] args                   = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "Select DISTINCT salesvscollection.ZoneName from salesvscollection WHERE salesvscollection.division=?  ORDER BY ZoneName ASC  ";
            args = new String[] { String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "Select DISTINCT salesvscollection.ZoneName from salesvscollection  ORDER BY ZoneName ASC  ";
        }
        try
        {
            database = this.getWritableDatabase();
            allrows = database.rawQuery(querry, args);
            // The placeholder is added before the query runs, so it is present even when the query
            // fails or returns no rows.
            salesLists.add("Select Zone");
            if (allrows.moveToFirst())
            {
                do
                {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                }
                while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ZoneName");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * The zoneSelected text is bound as the ZoneName value. Passing the "Select Zone" placeholder
     * or an empty string skips the query, and only "Select Region" is returned.
     */
    public ArrayList<String> getREgionForSalesVsCollectrion(String zoneSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.RegionName FROM salesvscollection WHERE salesvscollection.ZoneName=?  AND salesvscollection.division=? ORDER BY RegionName ASC";
            args = new String[] { zoneSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry                                       = "SELECT DISTINCT salesvscollection.RegionName FROM salesvscollection WHERE salesvscollection.ZoneName=?  ORDER BY RegionName ASC";
            args                                         = new String[] { zoneSelected };
        }
        System.out.println(">---Querry regionlist : " + querry);
        try
        {
            salesLists.add("Select Region");
            // This guard must match the placeholder text from getZoneForSalesVsCollectrion.
            // Because it uses contains, any zone whose name includes "Select Zone" would also be
            // skipped.
            if(!zoneSelected.contains("Select Zone") && zoneSelected.length() != 0)
            {
                database     = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection RegionName");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This follows the same pattern one level down: a region in, its depots out, with "Select
     * Depot" always at index 0.
     */
    public ArrayList<String> getDepotForSalesVsCollectrion(String regionSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.DepotName FROM salesvscollection WHERE salesvscollection.RegionName=?  AND salesvscollection.division=? ORDER BY DepotName ASC";
            args = new String[] { regionSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "SELECT DISTINCT salesvscollection.DepotName FROM salesvscollection WHERE salesvscollection.RegionName=?  ORDER BY DepotName ASC";
            args = new String[] { regionSelected };
        }
        System.out.println(">---Querry depotlist : " + querry);
        try
        {
            salesLists.add("Select Depot");
            // A null regionSelected throws here inside the try block. The exception is caught and
            // logged, and only the placeholder is returned.
            if(!regionSelected.contains("Select Region") && regionSelected.length() != 0)
            {
                database = this.getWritableDatabase();


                allrows = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection depot");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This returns the area codes under one depot, with "Select Area" always at index 0. The
     * division filter follows the same "X" rule as the other list methods.
     */
    public ArrayList<String> getAreaForSalesVsCollectrion(String depotSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.AreaCode FROM salesvscollection WHERE salesvscollection.DepotName=?  AND salesvscollection.division=? ORDER BY AreaCode ASC";
            args = new String[] { depotSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "SELECT DISTINCT salesvscollection.AreaCode FROM salesvscollection WHERE salesvscollection.DepotName=?  ORDER BY AreaCode ASC";
            args = new String[] { depotSelected };
        }
        System.out.println(">---Querry arealist : " + querry);
        try
        {
            salesLists.add("Select Area");
            if(!depotSelected.contains("Select Depot") && depotSelected.length() != 0)
            {
                database                                 = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ARea");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This returns the area codes of one zone in division 'I', ignoring UrlList. It pairs with
     * getSalesVsCollectrionIndustrialArea, which takes the same zone and one of these area codes.
     */
    public ArrayList<String> getAreaForSalesVsCollectrionIndu(String zoneSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";

        // The literal pieces are joined without spaces, so the text reads "…division='I'ORDER
        // BY…". Any edit to these fragments has to keep SQLite able to tokenize the result.
        querry = "SELECT DISTINCT salesvscollection.AreaCode " +
                "FROM salesvscollection " +
                "WHERE salesvscollection.ZoneName=?" +
                "  AND salesvscollection.division='I'" +
                "ORDER BY AreaCode ASC";

        System.out.println(">---Querry arealist : " + querry);
        try
        {
            salesLists.add("Select Area");
            if(!zoneSelected.contains("Select Zone") && zoneSelected.length() != 0)
            {
                database                                 = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, new String[] { zoneSelected });
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ARea");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }




    /**
     * This returns seven strings in a fixed order. Index 0 is MTD sales, 1 the month plan, 2 MTD
     * collection, 3 the collection month plan, 4 sale FTD, 5 collection FTD and 6 the rank column
     * of the deepest selected level. A level is only considered when every level above it is
     * non-empty. For example, zone "Z", region "" and depot "D" give the zone-level query with
     * RankZone, and the depot is ignored.
     */
    public String[] getTotalListSalesVsCollectrion(String zone, String region, String depot, String area,String choosenDivision)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry1                                   ="";
        String querry                                    ="";
        String[] args                                    = null;
        // Each non-empty level narrows the totals further; the deepest selected level decides the query
        if(choosenDivision.contains("X"))
        {
            querry1                                      = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
            // With no zone selected, this totals the whole table. The rank is reduced with Min()
            // because all rows are folded into one.
            querry                                       = querry1 + " Min(RankZone) FROM salesvscollection  ";
            if(zone.length() != 0 )
            {
                querry                                   = querry1 + " RankZone FROM salesvscollection WHERE salesvscollection.ZoneName=?";
                args                                     = new String[] { zone };
                if(region.length() != 0 )
                {
                    querry                               = querry1 + " RankRegion FROM salesvscollection WHERE  salesvscollection.ZoneName=? AND  salesvscollection.RegionName=?";
                    args                                 = new String[] { zone, region };
                    if(depot.length() != 0 )
                    {
                        querry                           = querry1 + " RankDepot FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=?";
                        args                             = new String[] { zone, region, depot };
                        if(area.length() != 0 )
                        {
                            querry                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),Ranking ";
                            querry                       += " Ranking FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND  salesvscollection.AreaCode=?";
                            args                         = new String[] { zone, region, depot, area };
                        }
                    }
                }
            }
        }
        else
        {
            querry1                                      = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
            querry                                       = querry1 + " Min(RankZone) FROM salesvscollection WHERE  salesvscollection.division=?";
            args                                         = new String[] { choosenDivision };
            if(zone.length() != 0 )
            {
                querry                                   = querry1 + " RankZone FROM salesvscollection WHERE salesvscollection.ZoneName=? AND salesvscollection.division=?";
                args                                     = new String[] { zone, choosenDivision };
                if(region.length() != 0 )
                {
                    querry                               = querry1 + " RankRegion FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND salesvscollection.division=?";
                    args                                 = new String[] { zone, region, choosenDivision };
                    if(depot.length() != 0 )
                    {
                        querry                           = querry1 + " RankDepot FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND salesvscollection.division=?";
                        args                             = new String[] { zone, region, depot, choosenDivision };
                        if(area.length() != 0 )
                        {
                            querry                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),Ranking ";
                            querry+=" Ranking FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND  salesvscollection.AreaCode=? AND salesvscollection.division=?";
                            args                         = new String[] { zone, region, depot, area, choosenDivision };
                        }
                    }
                }
            }

        }
        System.out.println(">---Querry total : " + querry);
        // The defaults are set before the query, so a failure anywhere leaves "0.0" or "0" in
        // every slot that had not been filled yet. Slots 0 to 3 default to "0.0" and slots 4 to 6
        // default to "0".
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            allrows                                      = database.rawQuery(querry, args);
            // An aggregate query without GROUP BY always returns one row, so this branch runs even
            // when no rows match the filter. In that case the sums come back as SQL NULL.
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                // This compares the text of the value against "null". The check is case-sensitive,
                // so it does not match the "NULL" spelling that the list method above tests for.
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            // The exception is only logged, so the caller always receives a seven-element array.
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }



    /**
     * This gives the totals for one FirstName within a zone of division 'I'. The index layout
     * matches getTotalListSalesVsCollectrion, with Min(RankZone) at index 6.
     */
    public String[] getTotalListSalesVsCollectrionIndustrilDealer(String zoneName,String firstName)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry                                    ="";
        querry                                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
        querry                                       += "Min(RankZone) ";
        querry                                       += "FROM salesvscollection  ";
        querry                                       += "WHERE salesvscollection.ZoneName=?";
        querry                                       += "  AND salesvscollection.FirstName=?" +
                                                        "  AND salesvscollection.division='I'";

        System.out.println(">---Querry total : " + querry);
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            // String.valueOf turns a null zoneName or firstName into the text "null", which then
            // simply matches no rows.
            allrows                                      = database.rawQuery(querry, new String[] { String.valueOf(zoneName), String.valueOf(firstName) });
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }



    /**
     * This gives the totals for one area code within a zone of division 'I', with the same
     * seven-slot layout and defaults as the other total methods.
     */
    public String[] getTotalListSalesVsCollectrionIndustrilArea(String zoneName,String areacode)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry                                    ="";
        querry                                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
        querry                                       += "Min(RankZone) ";
        querry                                       += "FROM salesvscollection  ";
        querry                                       += "WHERE salesvscollection.ZoneName=?";
        querry                                       += "  AND salesvscollection.AreaCode=?  " +
                                                        "AND salesvscollection.division='I'";

        System.out.println(">---Querry total : " + querry);
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            allrows                                      = database.rawQuery(querry, new String[] { String.valueOf(zoneName), String.valueOf(areacode) });
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This inserts one row into pendingorders. It returns 1 when SQLiteDatabase.insert gives a
     * positive row id and 0 otherwise, since insert reports failure as -1. The local database
     * variable shadows the static field, so the shared handle is not touched here.
     */
    public int addToOrderFullfill(Orderfulfill salesList)
    {
        SQLiteDatabase database                  = null;
        Cursor c                                 = null;
        long i                                   = 0;
        int response                             = 0;
        try
        {
            ContentValues customer               = null;
            database                             = this.getWritableDatabase();
            customer                             = new ContentValues();

            customer.put("ZoneCode", salesList.getZoneCode());
            // The key is used exactly as written, as the column name in the generated INSERT.
            customer.put("ZoneName ", salesList.getZoneName());
            customer.put("RegionCode", salesList.getRegionCode());
            customer.put("RegionName", salesList.getRegionName());
            customer.put("DepotCode", salesList.getDepotCode());
            customer.put("DepotName", salesList.getDepotName());
            customer.put("AreaCode", salesList.getAreaCode());
            customer.put("SOName", salesList.getSOName());
            customer.put("CustomerCode", salesList.getCustomerCode());
            customer.put("CustomerName", salesList.getCustomerName());
            customer.put("ItemCode", salesList.getItemCode());
            customer.put("ItemName", salesList.getItemName());
            customer.put("OrderQty", salesList.getOrderQty());
            customer.put("BilledQty", salesList.getBilledQty());
            customer.put("PendingQty", salesList.getPendingQty());
            customer.put("DepotQty", salesList.getDepotStock());
            customer.put("RDCQty", salesList.getRdcStock());
            customer.put("PlantQty", salesList.getFactStock());

            i=database.insert("pendingorders", null, customer);
            System.out.println("INSERT INTO pendingorders SET DepotCode = "+salesList.getDepotCode());
        }
        catch (Throwable e)
        {
            safeCloseCursor(c);
            safeCloseDataBase(database);
            throw e;
        }
        // A return of 0 means insert reported failure without throwing. Thrown errors never reach
        // this point.
        if (i > 0)
        {
            response                             = 1;
        }
        else
        {
            response                             = 0;
        }
        safeCloseCursor(c);
        safeCloseDataBase(database);
        return response;
    }






    /**
     * Builds one drill-down level of the pending-order report. Each returned row is one group,
     * captioned by its grouping column. A "Total" row from getSumOfPendingOrder comes last, but
     * only when at least one group was found. An empty list means no rows or a failed query.
     */
    public ArrayList<Orderfulfill> getOrderFullfillmentNewT(String zone, String region, String depot, String area, String marketSector, String searchText, boolean qty,
                                                            boolean loc, String div, int selection, String mkt, String prodctgr, String sku, String dealercode) {
        ArrayList<Orderfulfill> salesLists = new ArrayList<Orderfulfill>();
        Cursor allrows = null;
        String querry, querryArguments;
        String select = " SELECT Distinct ";
        String divisionseleted;
        Boolean islocSelected = false;
        int selectedType;

        String rightSelectStatement = "A.ZoneCode, A.ZoneName,"
                + "A.RegionCode, A.RegionName,  A.DepotCode,"
                + "A.DepotName, A.AreaCode, A.SOName, A.CustomerCode,"
                + "A.CustomerName,  A.ItemCode,A.ItemName, SUM(A.OrderQty),SUM(A.BilledQty),SUM(A.PendingQty), "
                + "SUM(A.OrderValue),SUM(A.BilledValue),SUM(A.PendingValue), "
                + "SUM(A.DepotQty) as DepotStock,  SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock ";

        // "WHERE 1 = 1" lets every later filter be appended as " AND ..." without checking whether
        // it is the first condition.
        querryArguments = rightSelectStatement + " FROM pendingorders as A  WHERE 1 = 1 ";
        // A division code containing "X" means all divisions, so no division filter is added.
        if (!div.contains("X")) {
            // Single quotes are doubled so the value stays inside the SQL string literal. For
            // example, O'Neil becomes O''Neil.
            querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''") + "' ";
        }

        System.out.println("Query Printed by Alex : " + querryArguments + " Division " + div);
        String aZone = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
        String aRegion = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
        String aDepo = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
        String aArea = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
        String aCommercial = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";
        String aSearch;
        // The search term is matched as a substring of either the item code or the item name,
        // because of the % on both sides.
        aSearch = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";


        String frontNameColumn;
        String querygroupby;


        // loc: drill down by division / zone / region / depot, otherwise by market sector / product / item / customer
        if (!loc) {
            selectedType = 7;
            islocSelected = false;
            frontNameColumn = "A.MarketSector,";
            querygroupby = " group by A.MarketSector ";
            divisionseleted = "";

            querry = select + frontNameColumn
                    + querryArguments;
            // Each deeper selection repeats the filters of every level above it. For example,
            // selection 9 keeps the sector, product group and item fixed and groups by customer.
            if (selection == 7) {
                selectedType = 8;
                frontNameColumn = "A.ProductGr,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' ";
                querygroupby = " group by A.ProductGr ";
            } else if (selection == 8) {
                selectedType = 9;
                frontNameColumn = "A.ItemCode,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' ";
                querygroupby = " group by A.ItemCode ";
            } else if (selection == 9) {
                frontNameColumn = "A.CustomerCode,";
                selectedType = 10;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' ";
                querygroupby = " group by A.CustomerCode ";

            } else if (selection == 10) {
                frontNameColumn = "A.OrderNumber,";
                selectedType = 11;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' "
                        + " AND  A.CustomerCode='" + String.valueOf(dealercode).replace("'", "''") + "' ";
                querygroupby = " group by A.OrderNumber ";
            }

            if (zone.length() != 0) {
                querry = querry + aZone;
                if (region.length() != 0) {
                    querry = querry + aZone
                            + aRegion;
                    if (depot.length() != 0) {
                        querry = querry + aZone
                                + aRegion
                                + aDepo;
                        if (area.length() != 0) {
                            querry = querry + aZone
                                    + aRegion
                                    + aDepo
                                    + aArea;
                        }
                    }
                }
            }
        } else {
            // In the location path each non-empty zone, region and depot moves one level deeper.
            // The grouping column is always the next level down.
            islocSelected = true;

            // With all divisions selected, rows are grouped by division. The single space keeps
            // the later concatenation valid.
            if (div.contains("X")) {
                divisionseleted = " ";
                querry = select + " A.division, " + querryArguments;
                querygroupby = " group by A.division ";
                selectedType = 0;
            } else {
                frontNameColumn = "A.ZoneName,";
                // This division condition is added after the market sector and search filters,
                // just before the GROUP BY.
                divisionseleted = " AND A.division='" + div.replace("'", "''") + "' ";
                querygroupby = " group by A.ZoneName ";
                querry = select + frontNameColumn
                        + querryArguments;
                selectedType = 1;

                if (zone.length() != 0) {

                    frontNameColumn = "A.RegionName,";
                    querry = select + frontNameColumn
                            + querryArguments
                            + aZone;
                    selectedType = 2;
                    querygroupby = " group by A.RegionName  ";


                    if (region.length() != 0) {
                        frontNameColumn = "A.DepotName,";
                        querry = select + frontNameColumn
                                + querryArguments
                                + aZone
                                + aRegion;
                        selectedType = 3;
                        querygroupby = " group by A.DepotName  ";


                        if (depot.length() != 0) {
                            frontNameColumn = "A.AreaCode,";
                            querry = select + frontNameColumn
                                    + querryArguments
                                    + aZone
                                    + aRegion
                                    + aDepo;
                            selectedType = 4;
                            querygroupby = " group by A.AreaCode  ";


                        }
                    }
                }
            }
        }
        // The market sector and search filters apply at every level in both paths.
        if (marketSector.length() != 0) {
            querry = querry + aCommercial;
        }
        if (searchText.length() != 0) {
            querry = querry + aSearch;
        }

        // The GROUP BY must come last, after every WHERE condition.
        querry = querry + divisionseleted + querygroupby;

        System.out.println("XX Querry : " + querry);

        // The static database field holds the last opened handle so the finally block can close it
        // even when an exception is thrown.
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {

                    // Column 0 is the grouping column placed first in the SELECT. Columns 1 to 12
                    // are the text fields. Columns 13 to 21 are the sums, in SELECT order.
                    String captionROw = allrows.getString(0);

                    String outZoneCode = allrows.getString(1);
                    String outZoneName = allrows.getString(2);
                    String outRegionCode = allrows.getString(3);
                    String outRegionName = allrows.getString(4);
                    String outDepotCode = allrows.getString(5);
                    String outDepotName = allrows.getString(6);
                    String outAreaCode = allrows.getString(7);
                    String outSOName = allrows.getString(8);
                    String outCustomerCode = allrows.getString(9);
                    String outCustomerName = allrows.getString(10);
                    String outIemCode = allrows.getString(11);
                    String outItemName = allrows.getString(12);

                    // Sums are shown with two decimals, for example 1234.5 becomes "1234.50". A
                    // NULL sum is read by getDouble as 0.0 and shows "0.00".
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    String outOrderQty = formatter.format(allrows.getDouble(13));
                    String outBillQty = formatter.format(allrows.getDouble(14));
                    String outPendingQty = formatter.format(allrows.getDouble(15));

                    String outOrderValue = formatter.format(allrows.getDouble(16));
                    String outBillValue = formatter.format(allrows.getDouble(17));
                    String outPendingValue = formatter.format(allrows.getDouble(18));


                    // Stock sums are read as raw strings, without the two-decimal formatting.
                    String outDepotQty = allrows.getString(19);
                    String outRDCQty = allrows.getString(20);
                    String outPlantQty = allrows.getString(21);


                    // An empty or NULL group key is shown as "-", so the row still has a caption.
                    if (captionROw == null || captionROw.contains("NULL") || captionROw.length() == 0) {
                        captionROw = "-";
                    }


                    if (outOrderQty.contains("NULL") || outOrderQty == null || outOrderQty.length() == 0) {
                        outOrderQty = "-";
                    }


                    if (outBillQty.contains("NULL") || outBillQty == null || outBillQty.length() == 0) {
                        outBillQty = "-";
                    }


                    if (outPendingQty.contains("NULL") || outPendingQty == null || outPendingQty.length() == 0) {
                        outPendingQty = "-";
                    }


                    if (outOrderValue.contains("NULL") || outOrderValue == null || outOrderValue.length() == 0) {
                        outOrderValue = "-";
                    }


                    if (outBillValue.contains("NULL") || outBillValue == null || outBillValue.length() == 0) {
                        outBillValue = "-";
                    }


                    if (outPendingValue.contains("NULL") || outPendingValue == null || outPendingValue.length() == 0) {
                        outPendingValue = "-";
                    }


                    Orderfulfill orderfulfill;

                    // qty decides whether the three figure slots hold quantities or values. Stock
                    // figures are passed either way.
                    if (qty) {
                        orderfulfill = new Orderfulfill(
                                outZoneCode,
                                outZoneName,
                                outRegionCode,
                                outRegionName,
                                outDepotCode,
                                outDepotName,
                                outAreaCode,
                                outSOName,
                                outCustomerCode,
                                outCustomerName,
                                outIemCode,
                                outItemName,
                                outOrderQty,
                                outBillQty,
                                outPendingQty,
                                captionROw,
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected
                        );
                    } else {
                        orderfulfill = new Orderfulfill(
                                outZoneCode,
                                outZoneName,
                                outRegionCode,
                                outRegionName,
                                outDepotCode,
                                outDepotName,
                                outAreaCode,
                                outSOName,
                                outCustomerCode,
                                outCustomerName,
                                outIemCode,
                                outItemName,
                                outOrderValue,
                                outBillValue,
                                outPendingValue,
                                captionROw,
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected
                        );

                    }

                    salesLists.add(orderfulfill);

                } while (allrows.moveToNext());

                // total row
                Orderfulfill orderfulfill = getSumOfPendingOrder(zone, region, depot, area, marketSector, searchText, qty, loc, div, selection, mkt, prodctgr, sku, dealercode);
                salesLists.add(orderfulfill);

            }
            allrows.close();
            db.close();
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : get orderfulfill");
        } finally {
            // The cursor and database may already be closed at this point. These helpers are
            // called unconditionally so that the error path also releases them.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Runs the same filters as getOrderFullfillmentNewT but without GROUP BY. The sums therefore
     * cover every matching row and form the "Total" line. The result is null if no row comes back
     * or the query fails.
     */
    private Orderfulfill getSumOfPendingOrder(String zone, String region, String depot, String area, String marketSector, String searchText, boolean qty, boolean loc, String div, int selection, String mkt, String prodctgr, String sku, String customer) {
        Cursor allrows = null;
        Orderfulfill orderfulfill = null;
        String querry, querryArguments;
        String select = " SELECT Distinct ";
        String divisionseleted;
        Boolean islocSelected = false;
        int selectedType;

        String selectColumnsNew = "A.ZoneCode, A.ZoneName,"
                + "A.RegionCode, A.RegionName,  A.DepotCode,"
                + "A.DepotName, A.AreaCode, A.SOName, A.CustomerCode,"
                + "A.CustomerName,  A.ItemCode,A.ItemName, SUM(A.OrderQty),SUM(A.BilledQty),SUM(A.PendingQty), "
                + "SUM(A.OrderValue),SUM(A.BilledValue),SUM(A.PendingValue), "
                + "SUM(A.DepotQty) as DepotStock,  SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock ";
        querryArguments = selectColumnsNew + " FROM pendingorders as A  WHERE 1 = 1 ";
        if (!div.contains("X")) {
            querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''") + "' ";
        }
        System.out.println("Query Printed by Alex : " + querryArguments + " Division " + div);
        String aZone = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
        String aRegion = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
        String aDepo = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
        String aArea = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
        String aCommercial = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";
        String aSearch;
        aSearch = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";
        String frontNameColumn;

        // same filters as getOrderFullfillmentNewT, without grouping, to get the totals
        if (!loc) {
            selectedType = 7;
            islocSelected = false;
            frontNameColumn = "A.MarketSector,";
            divisionseleted = "";
            querry = select + frontNameColumn
                    + querryArguments;
            if (selection == 7) {
                selectedType = 8;
                frontNameColumn = "A.ProductGr,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' ";
            } else if (selection == 8) {
                selectedType = 9;
                frontNameColumn = "A.ItemCode,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' ";
            } else if (selection == 9) {
                frontNameColumn = "A.CustomerCode,";
                selectedType = 10;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' ";

            } else if (selection == 10) {
                frontNameColumn = "A.OrderNumber,";
                selectedType = 11;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' "
                        + " AND  A.CustomerCode='" + String.valueOf(customer).replace("'", "''") + "' ";
            }
            if (zone.length() != 0) {
                querry = querry + aZone;
                if (region.length() != 0) {
                    querry = querry + aZone
                            + aRegion;
                    if (depot.length() != 0) {
                        querry = querry + aZone
                                + aRegion
                                + aDepo;
                        if (area.length() != 0) {
                            querry = querry + aZone
                                    + aRegion
                                    + aDepo
                                    + aArea;
                        }
                    }
                }
            }
        } else {
            islocSelected = true;
            if (div.contains("X")) {
                divisionseleted = " ";
                querry = select + " A.division, " + querryArguments;
                selectedType = 0;
            } else {
                frontNameColumn = "A.ZoneName,";
                divisionseleted = " AND A.division='" + div.replace("'", "''") + "' ";
                querry = select + frontNameColumn
                        + querryArguments;
                selectedType = 1;

                if (zone.length() != 0) {
                    frontNameColumn = "A.RegionName,";
                    querry = select + frontNameColumn
                            + querryArguments
                            + aZone;
                    selectedType = 2;


                    if (region.length() != 0) {
                        frontNameColumn = "A.DepotName,";
                        querry = select + frontNameColumn
                                + querryArguments
                                + aZone
                                + aRegion;
                        selectedType = 3;


                        if (depot.length() != 0) {
                            frontNameColumn = "A.AreaCode,";
                            querry = select + frontNameColumn
                                    + querryArguments
                                    + aZone
                                    + aRegion
                                    + aDepo;
                            selectedType = 4;


                        }
                    }
                }
            }
        }
        if (marketSector.length() != 0) {
            querry = querry + aCommercial;
        }
        if (searchText.length() != 0) {
            querry = querry + aSearch;
        }

        // With no GROUP BY, the aggregate query returns a single row.
        querry = querry + divisionseleted;

        System.out.println("XX Querry : " + querry);
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {
                    String captionROw = allrows.getString(0);
                    String outZoneCode = allrows.getString(1);
                    String outZoneName = allrows.getString(2);
                    String outRegionCode = allrows.getString(3);
                    String outRegionName = allrows.getString(4);
                    String outDepotCode = allrows.getString(5);
                    String outDepotName = allrows.getString(6);
                    String outAreaCode = allrows.getString(7);
                    String outSOName = allrows.getString(8);
                    String outCustomerCode = allrows.getString(9);
                    String outCustomerName = allrows.getString(10);
                    String outIemCode = allrows.getString(11);
                    String outItemName = allrows.getString(12);
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    String outOrderQty = formatter.format(allrows.getDouble(13));
                    String outBillQty = formatter.format(allrows.getDouble(14));
                    String outPendingQty = formatter.format(allrows.getDouble(15));
                    String outOrderValue = formatter.format(allrows.getDouble(16));
                    String outBillValue = formatter.format(allrows.getDouble(17));
                    String outPendingValue = formatter.format(allrows.getDouble(18));
                    String outDepotQty = allrows.getString(19);
                    String outRDCQty = allrows.getString(20);
                    String outPlantQty = allrows.getString(21);


                    if (captionROw == null || captionROw.contains("NULL") || captionROw.length() == 0) {
                        captionROw = "-";
                    }


                    if (outOrderQty.contains("NULL") || outOrderQty == null || outOrderQty.length() == 0) {
                        outOrderQty = "-";
                    }


                    if (outBillQty.contains("NULL") || outBillQty == null || outBillQty.length() == 0) {
                        outBillQty = "-";
                    }


                    if (outPendingQty.contains("NULL") || outPendingQty == null || outPendingQty.length() == 0) {
                        outPendingQty = "-";
                    }


                    if (outOrderValue.contains("NULL") || outOrderValue == null || outOrderValue.length() == 0) {
                        outOrderValue = "-";
                    }


                    if (outBillValue.contains("NULL") || outBillValue == null || outBillValue.length() == 0) {
                        outBillValue = "-";
                    }


                    if (outPendingValue.contains("NULL") || outPendingValue == null || outPendingValue.length() == 0) {
                        outPendingValue = "-";
                    }


                    // The text fields are left empty and the caption is fixed to "Total", so the
                    // caller can tell this row apart from the grouped rows.
                    if (qty) {
                        orderfulfill = new Orderfulfill(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                outOrderQty,
                                outBillQty,
                                outPendingQty,
                                "Total",
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected);
                    } else {
                        orderfulfill = new Orderfulfill(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                outOrderValue,
                                outBillValue,
                                outPendingValue,
                                "Total",
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            db.close();
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : get orderfulfill SUM");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        // If the loop ran more than once, the object from the last row is returned.
        return orderfulfill;
    }

    /**
     * Returns the distinct zone names, sorted, after a leading "Select Zone" placeholder. If the
     * query fails, the list holds only the placeholder.
     */
    public ArrayList<String> getZoneForOrderFulfillment(String div) {

        ArrayList<String> salesLists = new ArrayList<String>();

        Cursor allrows = null;
        String querry;

        querry = "Select DISTINCT ZoneName from pendingorders ";

        if (!div.contains("X")) {
            querry = querry + " WHERE division='" + div.replace("'", "''") + "' ";
        }

        querry = querry + "ORDER BY ZoneName ASC  ";

        System.out.println("Querry : " + querry);
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            // The placeholder goes in first, so it stays at index 0 ahead of every zone.
            salesLists.add("Select Zone");

            if (allrows.moveToFirst()) {
                do {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                } while (allrows.moveToNext());
            }

            allrows.close();
            db.close();
        } catch (Exception name) {

            System.out.println("Exception in DBHelper : pendingorders ZoneName");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Returns the regions of one zone, sorted, after a leading "Select Region" placeholder.
     */
    public ArrayList<String> getREgionForOrderFulfillment(String zoneSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry;

        querry = "SELECT DISTINCT pendingorders.RegionName FROM pendingorders WHERE pendingorders.ZoneName='" + String.valueOf(zoneSelected).replace("'", "''") + "'  ";
        if (!div.contains("X")) {
            querry = querry + " AND division='" + div.replace("'", "''") + "' ";
        }
        querry = querry + "ORDER BY RegionName ASC";
        System.out.println("> regionlist : " + querry);
        try {
            salesLists.add("Select Region");
            // When no real zone is chosen, the database is not queried and only the placeholder is
            // returned.
            if (zoneSelected.contains("Select Zone") || zoneSelected.length() == 0) {

            } else {
                final SQLiteDatabase db = getWritableDatabase();
                database = db;
                allrows = db.rawQuery(querry, null);
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                db.close();
            }
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : orderfulfillment RegionName");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }




    // For order fulfillment

    public ArrayList<String> getDepotForOrderFulfillment(String regionSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT pendingorders.DepotName FROM pendingorders WHERE pendingorders.RegionName=?  ";
        List<String> args = new ArrayList<String>();
        args.add(regionSelected);
        // A div containing "X" means all divisions, so no division clause or argument is added.
        // Otherwise the argument order must match the ? order: region first, then division.
        if (!div.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(div);
        }
        // The ORDER BY goes last so it follows the optional division clause. The leading spaces in
        // the base query keep the SQL tokens separated.
        querry = querry + "ORDER BY DepotName ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try {
            salesLists.add("Select Depot");
            if (regionSelected.contains("Select Region") || regionSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : pendingorders depot");
        } finally {
            // The finally block closes the cursor and database on the exception path too, where
            // the explicit close calls above are skipped.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;

    }

    /**
     * Same shape as the depot list, keyed by depot name: the "Select Area" prompt sits at index 0,
     * and a placeholder or empty depot yields only the prompt.
     */
    public ArrayList<String> getAreaForOrderFulfillment(String depotSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT pendingorders.AreaCode FROM pendingorders WHERE pendingorders.DepotName=?  ";
        List<String> args = new ArrayList<String>();
        args.add(depotSelected);
        if (!div.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(div);
        }
        querry = querry + "ORDER BY AreaCode ASC";
        System.out.println(">---Querry arealist : " + querry);
        try {
            salesLists.add("Select Area");
            if (depotSelected.contains("Select Depot") || depotSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : orderfulfillment ARea");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Takes the first matching dealer row. No row, a SQL NULL, an empty value, or any text
     * containing "NULL" or "null" all come back as "", so callers only need to test for empty.
     */
    public String getMobileNumberOfDealer(String dealercode) {
        String mobile = "";
        Cursor allrows = null;
        String querry = "SELECT dealer.mobile FROM dealer WHERE dealer.DealerCode=?";
        System.out.println(">---Querry  : " + querry);
        try {

            database = getWritableDatabase();
            allrows = database.rawQuery(querry, new String[]{String.valueOf(dealercode)});
            if (allrows.moveToFirst()) {
                mobile = allrows.getString(0);
            }
            if (mobile == null || mobile.contains("NULL") || mobile.length() == 0 || mobile.contains("null")) {
                mobile = "";
            }
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMobileNumberOfDealer ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return mobile;
    }

    /**
     * Same normalisation as the mobile lookup: a missing or null-like email returns "".
     */
    public String getEmailIdOfDealer(String dealercode) {
        String email = "";
        Cursor allrows = null;
        String querry = "SELECT dealer.Email FROM dealer WHERE dealer.DealerCode=?";
        System.out.println(">---Querry  : " + querry);
        try {

            database = getWritableDatabase();
            allrows = database.rawQuery(querry, new String[]{String.valueOf(dealercode)});
            if (allrows.moveToFirst()) {
                email = allrows.getString(0);
            }
            if (email == null || email.contains("NULL") || email.length() == 0 || email.contains("null")) {
                email = "";
            }
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getEmailIdOfDealer ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return email;
    }

    /**
     * Removes every pending order for the given depot code. Failures are only printed, so the
     * caller cannot tell whether rows were deleted.
     */
    public void deleteOrderFullfillment(String depotcode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.delete("pendingorders", "DepotCode=?", new String[]{String.valueOf(depotcode)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate pendingorders " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Stores the version for the given user id, then reloads Variables.user so the cached user
     * reflects the new value.
     */
    public void updateVersion(String id, String currentversion) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("currentversion", currentversion);
            long l = database.update("usershalimar", initialValues, "userid=?", new String[]{String.valueOf(id)});
            Variables.user = getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in updatecurrentversion " + e);
        }
        finally{
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }


    //####################### SPINNER SUPPORT FOR ENTITY CHOOSE ####################################

    public ArrayList<String> getMarketSectorsForOrderFullfill() {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            // The join keeps only market sectors of items that actually appear in pending orders.
            // Index 0 of the result is the prompt entry.
            allrows = database.rawQuery("SELECT DISTINCT itemmaster.marketsector FROM pendingorders,itemmaster WHERE pendingorders.itemcode=itemmaster.material ORDER BY itemmaster.marketsector ASC", null);
            System.out.println("COUNT getMarketSectors : " + allrows.getCount());
            my_array.add("Select Market Sector");
            if (allrows.moveToFirst()) {
                do {
                    String NAME = allrows.getString(0);
                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMarketSectors" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    /**
     * Element 0 is always the currently chosen dealer taken from UrlList, with leading whitespace
     * stripped, either its code or "city-name". The child dealers under shippingPoint follow
     * unsorted. With isforcode the list holds codes; otherwise it holds display labels, with the
     * SOLogin column used as the city part.
     */
    public List<String> getListShipToParty(String shippingPoint, boolean isforcode) {

        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery("SELECT DISTINCT dealer.DealerCode,dealer.DealerName,dealer.SOLogin FROM dealer WHERE dealer.DealerParentCode=?", new String[]{String.valueOf(shippingPoint)});
            System.out.println("COUNT getListShipToParty : " + allrows.getCount());
            if (isforcode) {
                my_array.add(UrlList.dealercode.replaceAll("^\\s+", ""));
            } else {
                my_array.add(UrlList.CityOfDealerOrder.replaceAll("^\\s+", "") + "-" + UrlList.dealerName.replaceAll("^\\s+", ""));
            }
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = allrows.getString(1);
                    String city = allrows.getString(2);

                    if (isforcode) {
                        my_array.add(code);
                    } else {
                        my_array.add(city + "-" + name);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getListShipToParty" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }


    /**
     * Index 0 is the "Select Shipping Point" prompt. The isforcode flag chooses between bare codes
     * and "code-name" labels, so both forms keep the same indexes for one query.
     */
    public List<String> getListShippingPoint(boolean isforcode) {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery("SELECT DISTINCT depotmasterall.code, depotmasterall.name FROM depotmasterall " +
                    " ORDER BY name ASC", null);
            System.out.println("COUNT getListShippingPoint : " + allrows.getCount());
            my_array.add("Select Shipping Point");
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = allrows.getString(1);
                    if (isforcode) {
                        my_array.add(code);
                    } else {
                        my_array.add(code + "-" + name);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getListShippingPoint" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    //####################### UPDATING DIVISION PRESENT IN depotmaster ########################

    public boolean getDivisionCount() {
        // The division table is rebuilt from depotmaster before counting. The result is true only
        // when more than one distinct division exists; zero rows or any error gives false.
        updateDivisionTable();
        boolean divisionRequired = false;
        Cursor allrows = null;
        try {
            database = getReadableDatabase();
            allrows = database.rawQuery("SELECT count(DISTINCT code) FROM division", null);
            if (allrows.moveToFirst()) {
                int divisions = allrows.getInt(0);
                if (divisions > 1) {
                    divisionRequired = true;
                } else {
                    divisionRequired = false;
                }
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return divisionRequired;

    }

    /**
     * Refreshes the division table, then returns the first row's code, or "" when there are no
     * divisions or the query fails. Row order is not specified, so with several divisions the
     * chosen code is not fixed.
     */
    public String getDivisionCode() {
        updateDivisionTable();
        String code = "";
        Cursor allrows = null;
        try {
            database = getReadableDatabase();
            allrows = database.rawQuery("SELECT code FROM division", null);
            if (allrows.moveToFirst()) {
                code = allrows.getString(0);
                System.out.println("Get Division  " + code);
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDivisionCount  " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        System.out.println("division is : " + code);
        return code;
    }

    /**
     * Clears the division table and refills it from the distinct depotmaster divisions. Code "D"
     * is named decorative and every other code industrial. A null division value throws inside the
     * loop and leaves the table only partly refilled.
     */
    public void updateDivisionTable() {

        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            database.delete("division", null, null);
            allrows = database.rawQuery("SELECT DISTINCT division FROM depotmaster", null);
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = "";
                    if (code.compareTo("D") == 0) {
                        name = "decorative";
                    } else {
                        name = "industrial";
                    }
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("code", code);
                    initialValues.put("name", name);
                    database.insert("division", null, initialValues);
                } while (allrows.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : updateDivisionTable x x x : " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
    }

    /**
     * Empties orderitem completely, with no filter.
     */
    public void removeOlderSelectedItems() {
        Cursor c = null;
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.delete("orderitem", null, null);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    //############################## REGION AND ZONE IN OUTSTANDING  ##########################

    public ArrayList<String> getzoneTableValues() {

        ArrayList<String> my_array = new ArrayList<String>();
        my_array.add("Select Zone.");
        my_array.add("East");
        my_array.add("West");
        my_array.add("South");
        my_array.add("North");
        return my_array;
    }

    /**
     * Fixed region list with the prompt at index 0.
     */
    public ArrayList<String> getRegionTableValues() {

        ArrayList<String> my_array = new ArrayList<String>();
        my_array.add("Select Region.");
        my_array.add("Region 1");
        my_array.add("Region 2");
        my_array.add("Region 3");
        my_array.add("Region 4");
        my_array.add("Region 5");
        my_array.add("Region 6");
        return my_array;
    }

    /**
     * The division filter follows UrlList.choosenDivisionThrid, but the bound value is
     * UrlList.choosenDivision. The "Select Zone" prompt is added only after the query succeeds.
     */
    public ArrayList<String> getZoneForOutstanding() {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "Select DISTINCT zone from invoice";
        List<String> args = new ArrayList<String>();
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " WHERE division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY zone ASC  ";
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery(querry, args.toArray(new String[0]));
            salesLists.add("Select Zone");
            if (allrows.moveToFirst()) {
                do {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getZoneForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }


    /**
     * Returns only the prompt when the zone is empty or still a "Select Zone" placeholder.
     */
    public ArrayList<String> getREgionForOutstanding(String zoneSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT invoice.region FROM invoice WHERE invoice.zone=?";
        List<String> args = new ArrayList<String>();
        args.add(zoneSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY region ASC  ";
        System.out.println(">---Querry regionlist : " + querry);
        try {
            salesLists.add("Select Region");
            if (zoneSelected.contains("Select Zone") || zoneSelected.length() == 0) {
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getREgionForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    public ArrayList<String> getDepotForOutstanding(String regionSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        // The LEFT JOIN keeps invoice depots missing from depotmaster. Only column 0
        // (invoice.depot) is returned, while sorting uses the joined name, so unmatched depots
        // sort with a NULL name.
        String querry = " SELECT DISTINCT invoice.depot,depotmaster.code,depotmaster.name  FROM invoice LEFT JOIN depotmaster ON invoice.depot = depotmaster.code  WHERE invoice.region=? ";
        List<String> args = new ArrayList<String>();
        args.add(regionSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND invoice.division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY depotmaster.name ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try {
            salesLists.add("Select Depot");
            if (regionSelected.contains("Select Region") || regionSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDepotForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;

    }

    /**
     * zoneSelected is not used in the query. Areas are chosen by depot and optional division only.
     */
    public ArrayList<String> getAreaForOutstanding(String zoneSelected, String depotSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String div = "WHERE invoice.depot=?";
        String querry = "SELECT DISTINCT invoice.area FROM invoice " + div;
        List<String> args = new ArrayList<String>();
        args.add(depotSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY area ASC  ";
        System.out.println(">---Querry arealist : " + querry);
        try {
            salesLists.add("Select Area");
            if (depotSelected.contains("Select Depot") || depotSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getAreaForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Returns ten bucket totals of outstanding amount, index i holding bucket number i+1 (bucket 1
     * to index 0, bucket 10 to index 9). Filters narrow from zone to region to depot to area, and
     * an empty string at any level drops that level and every deeper one. For example, an empty
     * region ignores the depot and area passed in.
     */
    public double[] geOutstandingDetails(String zone, String region, String depot, String area) {
        Cursor allrows = null;
        int slectedin = 0;

        // Exactly ten slots, so bucketnumber must lie in 1..10. A bucket of 0 or 11 throws
        // ArrayIndexOutOfBounds, the catch swallows it, and the caller gets the totals summed up
        // to that row.
        double arrayBuk[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            String querry = " SELECT invoiceamount,outstandingamount,bucketnumber FROM invoice";
            List<String> args = new ArrayList<String>();
            String zo, re, dep, ar;
            // A div containing "X" means no division filter. The zone clause must then open the
            // WHERE itself, while region, depot and area always use AND because they are only
            // appended after zone.
            if (!UrlList.choosenDivisionThrid.contains("X")) {
                querry = querry + " WHERE division=? ";
                args.add(String.valueOf(UrlList.choosenDivision));
                zo = " AND invoice.zone=? ";
                re = " AND invoice.region=? ";
                dep = " AND invoice.depot=? ";
                ar = " AND invoice.area=? ";
            } else {
                zo = " WHERE invoice.zone=? ";
                re = " AND invoice.region=? ";
                dep = " AND invoice.depot=? ";
                ar = " AND invoice.area=? ";
            }
            // Narrow the filter level by level; slectedin records the deepest level used
            if (zone.length() != 0) {
                slectedin = 1;
                querry = querry + zo;
                args.add(zone);
                if (region.length() != 0) {
                    slectedin = 2;
                    querry = querry + re;
                    args.add(region);
                    if (depot.length() != 0) {
                        querry = querry + dep;
                        args.add(depot);
                        slectedin = 3;
                        if (area.length() != 0) {
                            slectedin = 4;
                            querry = querry + ar;
                            args.add(area);
                        }

                    }
                }
            }
            System.out.println(" geOutstandingDetails Querry  : " + querry);
            allrows = database.rawQuery(querry, args.toArray(new String[0]));

            if (allrows.moveToFirst()) {
                do {
                    double outstand = allrows.getDouble(1);
                    int bucket = allrows.getInt(2);
                    // Up to region level (slectedin 0 to 2) amounts are scaled down by 100000, so
                    // an outstanding of 250000 adds 2.5. At depot or area level raw amounts are
                    // summed, so callers must read the units by filter depth.
                    if (slectedin == 0 || slectedin == 1 || slectedin == 2) {
                        // A zero amount adds zero either way. Only non-zero values take the scaled
                        // path.
                        if (outstand != 0) {
                            arrayBuk[bucket - 1] += (outstand / 100000);
                        } else {
                            arrayBuk[bucket - 1] += outstand;
                        }
                    } else {
                        arrayBuk[bucket - 1] += outstand;
                    }
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geOutstandingDetails : " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arrayBuk;
    }


/*
 * Query and update methods for invoices, dealers, outstanding amounts, depots and pending visits.
 */

    //-outstanding table starts
    ////-----Fetch From OustandingTable  -- from solid Invoice values
    public ArrayList<InvoiceList> geInvoicePayValuesNew(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String UserType){
        ArrayList<InvoiceList> salesLists = new ArrayList<>();
        InvoiceList wp;
        Cursor allrows = null;
        try {
            // slectedin records how deep the drill-down went: 0 zone list, 1 regions, 2 depots, 3
            // areas, 4 dealers. It decides the scaling of amounts below and is passed into each
            // InvoiceList.
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select ";
            String querryArguments = ",SUM(outstandingamount),zone,region,depot,area,salesperson FROM invoice ";
            querryArguments = querryArguments + " WHERE division=? AND bucketnumber =?";
            String division = String.valueOf(UrlList.choosenDivision);
            String bucket = String.valueOf(bucketNumber);
            String zoneSelector = " AND invoice.zone=? ";
            String regionSelector = "";
            String depotSelector = "";
            String areaSelector = " AND invoice.area=? ";
            String groupbytag = " group by  ";
            String groupbytagval  = " zone ";
            // The default with no zone selected groups the whole division and bucket by zone, with
            // only division and bucket as arguments. Column 0 of every variant is the grouping
            // column, so the reading loop can take the row name from index 0 at any level.
            String querry = querryForInvoiceFetch + groupbytagval+ querryArguments + groupbytag +groupbytagval;
            String[] querryArgs = {division, bucket};
            // Users of type "I" skip region and depot: a chosen zone goes straight to areas (level
            // 3), and a chosen area goes to dealers (level 4). regionSelector and depotSelector
            // stay empty here, so only zone and area placeholders exist.
            if(UserType.equals("I")) {
                // Zone Select -- load Areas
                if(selectedzone.length() != 0){
                    slectedin=3;
                    groupbytagval  = " area ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + depotSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Area select -- load Dealers
                    if(areaSelected.length() != 0){
                        slectedin=4;
                        groupbytagval  = " dealercode ";
                        querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector +areaSelector + groupbytag +groupbytagval;
                        querryArgs = new String[]{division, bucket, selectedzone, areaSelected};
                    }
                }
            } else {
                // For other user types the region and depot selectors are filled before the nested
                // checks, but they only enter the query string at the levels that use them. An
                // inner selection is ignored while any outer one is empty.
                regionSelector = " AND invoice.region=? ";
                depotSelector = " AND invoice.depot=? ";

                System.out.println(" At --> Show OutStanding Page  : Zone Length"+selectedzone.length()+"Region length"+regionSelected.length()+"Depot Length"+depotselected.length()+"Area Length"+areaSelected.length());
                // Zone Select -- load Region
                if(selectedzone.length() != 0){
                    slectedin=1;
                    groupbytagval  = " region ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Region Select -- load Depots
                    if(regionSelected.length() != 0){
                        slectedin=2;
                        groupbytagval  = " depot ";
                        querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + groupbytag +groupbytagval;
                        querryArgs = new String[]{division, bucket, selectedzone, regionSelected};
                        // Depot Select -- load Areas
                        if(depotselected.length() != 0){
                            slectedin=3;
                            groupbytagval  = " area ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector + groupbytag +groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected};
                            // Area select -- load Dealers
                            if(areaSelected.length() != 0){
                                slectedin=4;
                                groupbytagval  = " dealercode ";
                                querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector +areaSelector + groupbytag +groupbytagval;
                                querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected, areaSelected};
                            }
                        }
                    }
                }
            }
            System.out.println(" At --> slectedin  : "+slectedin);
            System.out.println(" At --> Show OutStanding Page  : "+slectedin);
            System.out.println(" Querry  : " + querry);
            // The placeholders in querry and the entries of querryArgs must match in count and
            // order: division, bucket, then zone, region, depot, area as far as the drill-down
            // reached. Adding a selector without its argument makes rawQuery throw, and the catch
            // then returns an empty list.
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                do {
                    String name = allrows.getString(0);
                    Double outstandingamount = allrows.getDouble(1);
                    String salesperson = allrows.getString(6);

                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    if (outstandingamount == null) {
                        outstandingamount = 0D;
                    }
                    // amounts on the zone, region and depot levels are scaled down by 100000
                    if (slectedin == 0 || slectedin == 1  || slectedin == 2) {
                        if (outstandingamount != 0) {
                            outstandingamount /= 100000;
                        }
                    }
                    // These statics are overwritten for every row, so after the loop they hold the
                    // zone, region, depot and area of the last row only.
                    UrlList.zoneSelectedOutstand = allrows.getString(2);
                    UrlList.regionSelectedOutstand = allrows.getString(3);
                    UrlList.depotSelectedOutstand = allrows.getString(4);
                    UrlList.areaSelectedOutstand  = allrows.getString(5);

                    wp = new InvoiceList(name, outstandingamount,slectedin,salesperson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            // The cursor and database are closed here and again in finally. The finally calls
            // cover the exception path, so the helpers are expected to accept an already closed
            // object.
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This works like geInvoicePayValuesNew but stops the drill-down at the level given by Step.
     * Each nested check runs only while Step differs from the level just built, so Step 2 yields
     * the depot list even when a depot and an area are still selected.
     */
    public ArrayList<InvoiceList> geInvoicePayValuesBack(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String UserType, int Step){
        ArrayList<InvoiceList> salesLists = new ArrayList<>();
        InvoiceList wp;
        Cursor allrows = null;
        try {
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select ";
            String querryArguments = ",SUM(outstandingamount),zone,region,depot,area,salesperson FROM invoice ";
            querryArguments = querryArguments + " WHERE division=? AND bucketnumber =?";
            String division = String.valueOf(UrlList.choosenDivision);
            String bucket = String.valueOf(bucketNumber);
            String zoneSelector = " AND invoice.zone=? ";
            String regionSelector = "";
            String depotSelector = "";
            String areaSelector = " AND invoice.area=? ";
            String groupbytag = " group by  ";
            String groupbytagval  = " zone ";
            String querry = querryForInvoiceFetch + groupbytagval+ querryArguments + groupbytag +groupbytagval;
            String[] querryArgs = {division, bucket};

            if(UserType.equals("I")) {
                // Zone Select -- load Areas
                if(selectedzone.length() != 0){
                    slectedin=3;
                    groupbytagval  = " area ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + depotSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Area select -- load Dealers
                    if(Step != slectedin){
                        if(areaSelected.length() != 0) {
                            slectedin = 4;
                            groupbytagval = " dealercode ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + areaSelector + groupbytag + groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, areaSelected};
                        }
                    }
                }
            } else {
                // Zone Select -- load Region
                if(selectedzone.length() != 0){
                    slectedin=1;
                    groupbytagval  = " region ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Region Select -- load Depots
                    if(Step != slectedin) {
                        if (regionSelected.length() != 0) {
                            // The region and depot selectors are assigned here, right before the
                            // query that needs them. They start empty, so a query built earlier
                            // never carries placeholders without arguments.
                            regionSelector = " AND invoice.region=? ";
                            slectedin = 2;
                            groupbytagval = " depot ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + groupbytag + groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected};
                            // Depot Select -- load Areas
                            if(Step != slectedin) {
                                if (depotselected.length() != 0) {
                                    regionSelector = " AND invoice.region=? ";
                                    depotSelector = " AND invoice.depot=? ";
                                    slectedin = 3;
                                    groupbytagval = " area ";
                                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + groupbytag + groupbytagval;
                                    querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected};
                                    // Area select -- load Dealers
                                    if(Step != slectedin) {
                                        if (areaSelected.length() != 0) {
                                            regionSelector = " AND invoice.region=? ";
                                            depotSelector = " AND invoice.depot=? ";
                                            slectedin = 4;
                                            groupbytagval = " dealercode ";
                                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + areaSelector + groupbytag + groupbytagval;
                                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected, areaSelected};
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            System.out.println(" Invoice Querry  : " + querry);
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                do {
                    String name = allrows.getString(0);
                    String salesperson = allrows.getString(6);
                    Double outstandingamount = allrows.getDouble(1);
                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    if (outstandingamount == null) {
                        outstandingamount = 0D;
                    }
                    if (slectedin == 0 || slectedin == 1 || slectedin == 2) {
                        if (outstandingamount != 0) {
                            outstandingamount /= 100000;
                        }
                    }
                    // The outstanding statics are updated only for levels deeper than the one each
                    // value belongs to, so moving back up leaves the outer selections as they
                    // were. The area value depends on Step rather than slectedin.
                    if(slectedin>1){
                        UrlList.zoneSelectedOutstand = allrows.getString(2);
                    }
                    if(slectedin>2){
                        UrlList.regionSelectedOutstand = allrows.getString(3);
                    }
                    if(slectedin>3){
                        UrlList.depotSelectedOutstand = allrows.getString(4);
                    }
                    if(Step>3){
                        UrlList.areaSelectedOutstand  = allrows.getString(5);
                    }
                    wp = new InvoiceList(name, outstandingamount,slectedin,salesperson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This returns true when updatedetails has no row for the table, and false when one exists. On
     * an exception it also returns false, the same answer as "row present".
     */
    public Boolean isVersionDBChangesRequired(String table) {
        String selectQuery;
        Boolean val=false;
        Cursor c = null;
        SQLiteDatabase database=null;
        try {
             database = getWritableDatabase();
             selectQuery = "select id from updatedetails WHERE tablename=?";
            System.out.println("selectQuery isVersionDBChangesRequired --" + selectQuery);
            c = database.rawQuery(selectQuery, new String[]{table});
            if (!c.moveToFirst()) {
                System.out.println(">>>>>>>>>>>>>>>>>isVersionDBChangesRequired yes-" + table);
                val= true;
            } else {
                System.out.println(">>>>>>>>>>>>>>>>>isVersionDBChangesRequired no-" + table);
                val= false;
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception isVersionDBChangesRequired "+e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return val;
    }




    /**
     * Each result is formatted as "code-name"; a null or empty code or name becomes an empty
     * string, giving entries like "-name". The search text is wrapped in % on both sides, so an
     * empty search matches every dealer.
     */
    public ArrayList<String> geOutstandingDealersList(String selectedzone, String regionSelected, String depotselected, String areaSelected, String textSearch) {
        ArrayList<String> salesLists = new ArrayList<>();
        String name ="";
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry  = "SELECT DISTINCT dealer.DealerCode,dealer.DealerName FROM  dealer ";
            querry = querry +"WHERE (dealer.DealerCode LIKE ? OR dealer.DealerName LIKE ? )";
            String searchPattern = "%" + textSearch + "%";
            ArrayList<String> querryArgs = new ArrayList<>();
            querryArgs.add(searchPattern);
            querryArgs.add(searchPattern);
            System.out.println(" geOutstandingDealersList Querry  : " + querry);
            // Filters are added only for non-empty selections, and each is paired with its
            // argument in the same order. A null selection is not equal to "" and would add a null
            // argument.
            if(!"".equals(selectedzone)) {querry = querry +" and zonename=?"; querryArgs.add(selectedzone);}
            if(!"".equals(regionSelected)) {querry = querry +" and regionname=?"; querryArgs.add(regionSelected);}
            if(!"".equals(depotselected)) {querry = querry +" and DepotCode=?"; querryArgs.add(depotselected);}
            if(!"".equals(areaSelected)) {querry = querry +" and AreaCode=?"; querryArgs.add(areaSelected);}

            allrows = database.rawQuery(querry + " ORDER BY dealercode ASC ", querryArgs.toArray(new String[0]));
            System.out.println(" geOutstandingDealersList Querry by Alex  Zone: " + selectedzone+" Region" +regionSelected+" Depot"+depotselected+" Area"+areaSelected+ querry);
            if (allrows.moveToFirst()) {
                do {
                     name = allrows.getString(0);
                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    String dealername = allrows.getString(1);
                    if (dealername == null || dealername.length() == 0) {
                        dealername = "";
                    }

                    salesLists.add(name+"-"+dealername);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This returns an empty string when no dealer matches. A dealer with a null name returns null.
     */
    public String getDealerNameFromDealerCode(String dealercode) {
        Cursor allrows = null;
        String DealerName = "";
        String query  = "SELECT DealerName FROM  dealer WHERE  DealerCode=?";
        System.out.println(query);
        try{
            database = getWritableDatabase();
            allrows = database.rawQuery(query, new String[]{dealercode});
            if (allrows.moveToFirst()) {
                DealerName = allrows.getString(0);
            }
        }
        catch(Exception e){System.out.println("Exception in DBHelper : getDealerListTable");}
        finally {
            // These calls run in finally even when getWritableDatabase or rawQuery threw first, so
            // allrows or database can still be null here.
            allrows.close();database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return DealerName;
    }

    /**
     * The result has one slot per bucket, with bucket n summed into index n-1. A bucket number
     * outside 1 to 10 throws, the catch logs it, and the totals built so far are returned. Only
     * outstandingamount is read; the other selected columns are not used.
     */
    public  double[] geOutstandingDetailsForDealerCode(String zone ,String region,String depot ,String area,String dealercode ){
        Cursor allrows = null;
        // All ten buckets start at zero, so a dealer with no invoices gets ten zeros back, not an
        // empty array.
        double arrayBuk[] = {0,0,0,0,0,0,0,0,0,0};

        try {
            database = getWritableDatabase();
            String querryForInvoiceFetch = " SELECT invoiceamount,outstandingamount,bucketnumber,depot,area FROM invoice";
            querryForInvoiceFetch = querryForInvoiceFetch +" WHERE    invoice.dealercode=? ";

            String querry = querryForInvoiceFetch;
            System.out.println(" geOutstandingDetails Querry  : " + querry);
            allrows = database.rawQuery(querry, new String[]{dealercode});
                if (allrows.moveToFirst()) {
                    do {
                        double  outstanding = allrows.getDouble(1);
                        int  bucknumber = allrows.getInt(2);
                        arrayBuk[bucknumber-1] = arrayBuk[bucknumber-1] +outstanding;

                         } while (allrows.moveToNext());
                }
            allrows.close();   database.close();
        } catch (Exception e) {System.out.println("Exception in DBHelper : geOutstandingDetails : " + e);     } finally {   safeCloseCursor(allrows); safeCloseDataBase(database);  }
        return arrayBuk;
    }




    /**
     * This returns the total as a formatted string, or an empty string when the query fails.
     * Filters nest the same way as the list queries: an inner selection counts only when every
     * outer one is set.
     */
    public String getTotalForselectedOutDays(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String division){
        String outstandingamount = "";
        Cursor allrows = null;
        try {
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select SUM(outstandingamount) FROM invoice ";
            querryForInvoiceFetch = querryForInvoiceFetch + " WHERE division=? AND bucketnumber =?";
            String divisionArg = String.valueOf(division);
            String bucket = String.valueOf(bucketNumber);

            String zoneSelector = "";
            String regionSelector = "";
            String depotSelector="";
            String areaSelector = "";

            if(selectedzone.length() != 0){zoneSelector = " AND invoice.zone=? ";}
            if(regionSelected.length() != 0){regionSelector = " AND invoice.region=? ";}
            if(depotselected.length() != 0){depotSelector = " AND invoice.depot=? ";}
            if(areaSelected.length() != 0){ areaSelector = " AND invoice.area=? ";}

            String querry = querryForInvoiceFetch;
            String[] querryArgs = {divisionArg, bucket};
            if(selectedzone.length() != 0 ){  slectedin=1;querry = querryForInvoiceFetch + zoneSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone};
                if(regionSelected.length() != 0){ slectedin=2;querry = querryForInvoiceFetch + zoneSelector + regionSelector ; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected};
                    if(depotselected.length() !=  0){ slectedin=3;querry = querryForInvoiceFetch + zoneSelector +regionSelector+ depotSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected, depotselected};
                        if(areaSelected.length() !=   0){ slectedin=4;querry = querryForInvoiceFetch + zoneSelector +regionSelector+ depotSelector + areaSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected, depotselected, areaSelected};}
                    }
                }
            }

            System.out.println(" getTotalForselectedOutDays Querry  : " + querry);
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                    // SUM over no rows gives SQL NULL, which getDouble reads as 0, so an empty
                    // match is formatted as "0".
                    Double outstandingamountTemp = allrows.getDouble(0);
                    if (outstandingamountTemp == null) {outstandingamountTemp = 0D;}
                    if(slectedin == 0 || slectedin == 1  || slectedin == 2){
                        if (outstandingamountTemp != 0) { outstandingamountTemp /= 100000; } }

                    outstandingamount = String.valueOf(getDecimalformatedText(outstandingamountTemp));
            }
            allrows.close();  database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return outstandingamount;
    }


    /**
     * "##.##" keeps at most two decimals and drops trailing zeros, so 12.5 becomes "12.5" and 12.0
     * becomes "12". The digit and decimal separator follow the default locale.
     */
    private String getDecimalformatedText(double Amount) {
        String decimalformatedamount;
        String pattern = "##.##";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalformatedamount = String.valueOf(decimalFormat.format(Amount));
        return decimalformatedamount;
    }



    ////-----Fetch From OustandingTable END///


    //Industrial Dealer Visit start
    public String industrialDealerVisit(String json, String id, int status){
        SQLiteDatabase database =null;
        long rowidd=0;
        try {
            database=getWritableDatabase();
            if(status == 1) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("json", json );
                initialValues.put("status", "P");
                rowidd = database.insert("jsoncheckin", null, initialValues);
            } else {
                rowidd = database.delete("jsoncheckin", "id=?", new String[]{id});
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in industrialDealerVisit "+e);
        } finally {
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }
    /**
     * Only rows still marked P are returned, each paired with its id so the caller can delete it
     * later through industrialDealerVisit.
     */
    public ArrayList<JsonOrder> getPendingIndustrialDealerVisit() {
        ArrayList<JsonOrder> salesLists = new ArrayList<>();
        JsonOrder wp;
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry = "SELECT id,json FROM jsoncheckin WHERE status = 'P'";
            allrows = database.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {
                    String id = allrows.getString(0);
                    String orderjson = allrows.getString(1);
                    wp = new JsonOrder(id, orderjson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch(Exception e){
            System.out.println("Exception in DBHelper : getPendingIndustrialDealerVisit");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    ///Industrial Dealer Visit END
    public ArrayList<String> getDepotForOutstandingdepotNHane(String regionSelected){
        ArrayList<String> salesLists = new ArrayList<>();
        Cursor allrows = null;
        // The LEFT JOIN keeps depots that have no row in depotmaster. For those, name (column 2)
        // is null and a null entry is added to the list.
        String querry  = " SELECT DISTINCT invoice.depot,depotmaster.code,depotmaster.name  FROM invoice LEFT JOIN depotmaster ON invoice.depot = depotmaster.code  WHERE invoice.region=? ";
        ArrayList<String> querryArgs = new ArrayList<>();
        querryArgs.add(regionSelected);
        // When choosenDivisionThrid contains "X" the division filter is left out and depots from
        // every division are listed. Otherwise the division argument is appended to match the
        // added placeholder.
        if(!UrlList.choosenDivisionThrid.contains("X")) {querry = querry +" AND invoice.division=? "; querryArgs.add(String.valueOf(UrlList.choosenDivision));}
        querry = querry + " ORDER BY depotmaster.name ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try{
            salesLists.add("Select Depot");
            if(regionSelected.contains("Select Region") || regionSelected.length() == 0) {

            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, querryArgs.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String depotname = allrows.getString(2);
                        salesLists.add(depotname);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch(Exception e){System.out.println("Exception in DBHelper : getDepotForOutstanding");}
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }




	/*
	 * This shared static handle is used by some methods, while others declare a local variable
	 * with the same name that hides it.
	 */

    /**
     * Counts jsoncheckin rows still in status 'P'. Returns 0 when the query fails.
     */
    public int getPendingIndustralDealerVisitDetails() {
        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = this.getWritableDatabase();
        try {

            String querry = "SELECT count(1) FROM jsoncheckin WHERE jsoncheckin.status='P'";
            c = database.rawQuery(querry, null);
            if (c.moveToFirst()) {
                records = c.getInt(0);
            }

            System.out.println(">>>>>>>>>>>>>>>>>get Pending Industral DealerVisit Details selected rows ... : " + records);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in getPendingIndustralDealerVisitDetails " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return records;
    }

    /**
     * Keeps at most one synchelper row per (tablename, depot, area, division) by deleting the
     * matching row first. With isinsert false the call only deletes. The returned value is 0 on
     * every path.
     */
    public int saveJsonInLocal(String json, String tablename, String depot, String area, String division, boolean isinsert) {
        SQLiteDatabase database = null;
        Cursor c = null;
        int response = 0;
        try {

            database = this.getWritableDatabase();
            ContentValues initialValues;
            String selectQuery = "SELECT id from synchelper WHERE  tablename=? AND depot=? AND area=? AND division=?";
            // String.valueOf turns a null argument into the text "null", so the lookup matches
            // that literal rather than SQL NULL.
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(tablename), String.valueOf(depot),
                    String.valueOf(area), String.valueOf(division)});
            // Only the first matching id is deleted. Any further duplicates for the same key stay
            // in the table.
            if (c.moveToFirst()) {
                String id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("tablename", tablename);
                initialValues.put("json",json);
                initialValues.put("depot", depot);
                initialValues.put("area", area);
                initialValues.put("division", division);
                int rowsUpdated = database.delete("synchelper", "id="+id,null);
                System.out.println("Deleted row synchelper = "+rowsUpdated);
            }

            // The insert runs after the delete, so the new json replaces the old one and is not
            // added beside it.
            if(isinsert){

                initialValues = new ContentValues();
                initialValues.put("tablename", tablename);
                initialValues.put("json",json);
                initialValues.put("depot", depot);
                initialValues.put("area", area);
                initialValues.put("division", division);
                database.insert("synchelper", null, initialValues);

            }

        } catch (Exception e) {
            response = 0;
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add dealer " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return response;

    }

    /**
     * Returns every synchelper row in query order; on an exception, the rows read so far are still
     * returned.
     */
    public ArrayList<SyncHelperDataHolder> getAllPeendingInventoryListFromSyncHelper() {

        Cursor allrows = null;
        ArrayList<SyncHelperDataHolder> arraylist = new ArrayList<SyncHelperDataHolder>();
        try {
            database = this.getWritableDatabase();
            // No WHERE clause, so every stored row counts as pending.
            String selectQuery="SELECT id,json,tablename,depot,area,division from synchelper ";
            System.out.println(">>>>>>>>>>>>>>>>>Querry  "+selectQuery);
            allrows = database.rawQuery(selectQuery, null);

            if (allrows.moveToFirst()) {
                do {
                    String id = allrows.getString(0);
                    String json = allrows.getString(1);
                    String tablename = allrows.getString(2);
                    String depot = allrows.getString(3);
                    String area = allrows.getString(4);
                    String division = allrows.getString(5);

                    SyncHelperDataHolder jsonList = new SyncHelperDataHolder(id,json,tablename,depot,area,division);

                    arraylist.add(jsonList);
                } while (allrows.moveToNext());

            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getAllPeendingInventoryListFromSyncHelper");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arraylist;

    }

    public void resetLocalDBtoFixZoneRegionIssues(){
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            // Empties the depot master and forgets its sync date, so the next depot sync downloads every zone and region again.
            database.delete("depotmaster", null, null);
            database.delete("updatedetails", "tablename=?", new String[]{"depotmaster"});
            database.delete("updatedetailsdepot", "tablename=?", new String[]{"depotmaster"});
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : resetLocalDBtoFixZoneRegionIssues " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Copies the zone and region names into both areamaster and dealer for one depot and division.
     */
    public void checkDealerAreaZoneANdRegion(String depotcode,String division) {
        Boolean bool = true;
        SQLiteDatabase database = null;
        Cursor c = null;
        long response = 0;
        try {

            database = this.getWritableDatabase();
            ContentValues initialValues;
            // Only the first areamaster row with this depot and division is updated.
            String selectQuery = "select id from areamaster WHERE depotcode=? AND division=?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(depotcode), String.valueOf(division)});
            if (c.moveToFirst()) {
                String id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("zonename", getzoneName(depotcode,division));
                initialValues.put("regionname", getregionName(depotcode,division));
                response = database.update("areamaster", initialValues, "id="+id, null);
            }
            System.out.println("Updation areamaster = "+response);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in update areamaster ZR " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        // A second try block is used, so a failure on areamaster does not stop the dealer update.
        // The database is opened again because the first finally closed it.
        try {
            response = 0;
            database = this.getWritableDatabase();
            ContentValues initialValues;
            String selectQuery = "select id from dealer WHERE DepotCode=? AND division=?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(depotcode), String.valueOf(division)});
            // As above, only the first dealer row found is updated.
            if (c.moveToFirst()) {
                String id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("zonename", getzoneName(depotcode,division));
                initialValues.put("regionname", getregionName(depotcode,division));
                response = database.update("dealer", initialValues, "id="+id, null);
            }
            System.out.println("Updation dealer = "+response);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in update dealer ZR " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

    }

    /**
     * Index 0 is always the "Select Depot" entry, so real depots start at index 1 and an empty
     * result still has size 1.
     */
    public ArrayList<String> getListOfDecorativeDepotsFromInventory(boolean isforcode) {

        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();

        try {
            database = this.getWritableDatabase();
            // The WHERE on depotmasterall.division drops inventory depots with no matching master
            // row, because their joined division is NULL.
            allrows = database.rawQuery(" SELECT DISTINCT iteminventory.depotcode, depotmasterall.name FROM  iteminventory  LEFT JOIN  depotmasterall On iteminventory.depotcode=depotmasterall.code WHERE depotmasterall.division='D' ORDER BY name ASC", null);

            System.out.println("COUNT getListShippingPoint : " + allrows.getCount());

            my_array.add("Select Depot");
            if (allrows.moveToFirst()) {
                do {

                    String code = allrows.getString(0);
                    String name = allrows.getString(1);

                    // With isforcode true, entries are bare codes. Otherwise they are "code-name",
                    // for example "D01-North".
                    if (isforcode) {
                        my_array.add(code);
                    } else {
                        my_array.add(code + "-" + name);
                    }
                } while (allrows.moveToNext());

            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getListShippingPoint" + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }


    /**
     * Completes the pending punch-in if one exists, otherwise inserts a new punch-in. Returns the
     * update count in the first case and the insert row id in the second, where insert gives -1 on
     * failure. Returns 0 on an exception.
     */
    public long addToAttendance(Attendance attendance) {
        SQLiteDatabase database = null;
        Cursor c = null;
        long rowId = 0;
        try {

            database = this.getWritableDatabase();
            ContentValues initialValues;

            // Only the first row with status 'P' is completed. The attendance status decides
            // whether that row stays pending.
            String selectQuery = "SELECT id FROM Attendance WHERE status='P'";
            c = database.rawQuery(selectQuery, null);

            // A pending punch-in gets completed with the punch-out data, otherwise a new punch-in is stored
            if (c.moveToFirst()) {
                String id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("dateout", attendance.getDateOut());
                initialValues.put("timeout",attendance.getTimeOut() );
                initialValues.put("latout", attendance.getLatOut());
                initialValues.put("lngout", attendance.getLngOut());
                initialValues.put("status", attendance.getStatus());
                initialValues.put("sourceout", attendance.getSourcceOut());
                initialValues.put("idreceived", attendance.getIdReceived());
                initialValues.put("OutAddress", attendance.getOutAddress());
                initialValues.put("OutValid", attendance.getOutValid());

                rowId = database.update("Attendance", initialValues, "id=" + id, null);
                System.out.println("Attendance updated : " + rowId);
            } else {

                initialValues = new ContentValues();
                initialValues.put("datein", attendance.getDateIn());
                initialValues.put("timein", attendance.getTimeIn());
                initialValues.put("latin", attendance.getLatIn());
                initialValues.put("lngin", attendance.getLngIn());
                initialValues.put("status", attendance.getStatus());
                initialValues.put("sourcein", attendance.getSourcceIn());
                initialValues.put("idreceived", attendance.getIdReceived());
                initialValues.put("timestampcheckin", attendance.getTimeStampCheckIn());
                initialValues.put("InAddress", attendance.getInAddress());
                initialValues.put("InValid", attendance.getInValid());


                rowId = database.insert("Attendance", null, initialValues);

                System.out.println("Attendance inserted : " + rowId);
            }

        } catch (Exception e) {
            rowId = 0;
            System.out.println(">>>>>>>>>>>>>>>>>Exception in addToAttendance " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return rowId;

    }

    /**
     * True when at least one Attendance row has status 'P'. False when none does, or when the
     * query fails.
     */
    public boolean isPendingPunch() {
        boolean bool = false;
        SQLiteDatabase database = null;
        Cursor c = null;
        try {


            database = this.getWritableDatabase();
            String selectQuery = "SELECT id,datein,timein,status FROM Attendance WHERE status='P'";
            Log.d("DY", "isPendingPunchquery: " + selectQuery);

            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                String id = c.getString(0);
                String date = c.getString(1);
                String time = c.getString(2);
                String status = c.getString(3);

                bool = true;
                Log.d("DY", "isPendingPunch: " + id);
                Log.d("DY", "isPendingPunch: " + date);
                Log.d("DY", "isPendingPunch: " + time);
                Log.d("DY", "isPendingPunch: " + status);
            }

        } catch (Exception e) {
            bool = false;
            System.out.println(">>>>>>>>>>>>>>>>>Exception in isPendingPunch " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return bool;

    }

    /**
     * Sets status 'D' on every Attendance row, not only the pending one. After this,
     * isPendingPunch returns false.
     */
    public boolean updatePunchStatus() {
        boolean bool = false;
        SQLiteDatabase database = null;

        try {

            database = this.getWritableDatabase();
            String query = "UPDATE Attendance SET status='D'";

            database.execSQL(query);
            bool = true;

            database.close();

        } catch (Exception e) {
            bool = false;
            System.out.println("Exception in updatePunchStatus  " + e);
        } finally {

            safeCloseDataBase(database);
        }

        return bool;

    }

    /**
     * Returns the datein of the pending punch. If there is no pending row, returns today's date.
     * If the pending row has an empty datein, or an exception occurs, returns "".
     */
    public String gettingInPunchTime() {

        String gettingInPunchTime = "";
        SQLiteDatabase database = null;
        Cursor c = null;
        try {

            database = this.getWritableDatabase();
            String selectQuery = "SELECT datein FROM Attendance WHERE status='P'";

            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                String date = c.getString(0);

                // A null datein throws here and ends in the catch block, so the result stays "".
                if (!date.equals("")) {
                    gettingInPunchTime = date;
                }



                Log.d("DY", "gettingInPunchTime: " + gettingInPunchTime);
            } else {

                gettingInPunchTime=CommonUtilsActivity.getDateOnlyNow();
                Log.d("DY", "gettingInPunchTime: " + gettingInPunchTime);
            }

        } catch (Exception e) {

            System.out.println("Exception in isPendingPunch " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return gettingInPunchTime;

    }


    /**
     * Lists attendance rows from the last 60 days, newest first. The optional from and to strings
     * narrow the range further. Empty strings mean no bound.
     */
    public ArrayList<Attendance> getAttendanceDEtails(String strfromdate, String strtodate) {

        Cursor allrows = null;
        ArrayList<Attendance> arraylist = new ArrayList<Attendance>();
        String[] args = null;

        String query = " SELECT id,datein,timein,dateout,timeout,"
                + " status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid "
                + " FROM Attendance "
                + " WHERE Attendance.datein  BETWEEN datetime('now', '-60 days') "
                + " AND datetime('now', 'localtime') ";

        // The to bound passes when either datein or dateout is on or before it. The to bound
        // alone, without a from bound, is ignored.
        if (strfromdate.length() != 0 && strtodate.length() != 0) {
            query = query + " AND( ( datein>= ?)   AND (datein<= ? OR dateout<= ?))";
            args = new String[]{strfromdate, strtodate, strtodate};
        } else if (strfromdate.length() != 0) {
            query = query + " AND ( datein>= ?) ";
            args = new String[]{strfromdate};
        } else {
            query = query + " ";
        }

        query = query + " ORDER BY datein DESC, timein DESC";
        System.out.println("query : " + query);
        try {
            database = this.getWritableDatabase();
            // Because of BETWEEN, a datein later than the current local time falls outside the
            // window.
            allrows = database.rawQuery(query, args);

            if (allrows.moveToFirst()) {
                do {
                    String id = allrows.getString(0);
                    String datein = allrows.getString(1);
                    String timein = allrows.getString(2);
                    String dateout = allrows.getString(3);
                    String timeout = allrows.getString(4);
                    String status = allrows.getString(5);
                    String latin = allrows.getString(6);
                    String lngin = allrows.getString(7);
                    String latout = allrows.getString(8);
                    String lngout = allrows.getString(9);
                    String idreceived = allrows.getString(10);
                    String sourcein = allrows.getString(11);
                    String sourceout = allrows.getString(12);
                    String timestampcheckin = allrows.getString(13);
                    String inAddress = allrows.getString(14);
                    String outAddress = allrows.getString(15);
                    String InValid = allrows.getString(16);
                    String OutValid = allrows.getString(17);

                    if (id == null || id.length() == 0) {
                        id = "";
                    }
                    if (datein == null || datein.length() == 0) {
                        datein = "";
                    }
                    if (timein == null || timein.length() == 0) {
                        timein = "";
                    }

                    if (dateout == null || dateout.length() == 0) {
                        dateout = "";
                    }
                    if (timeout == null || timeout.length() == 0) {
                        timeout = "";
                    }
                    if (status == null || status.length() == 0) {
                        status = "";
                    }
                    if (latin == null || latin.length() == 0) {
                        latin = "";
                    }
                    if (lngin == null || lngin.length() == 0) {
                        lngin = "";
                    }
                    if (latout == null || latout.length() == 0) {
                        latout = "";
                    }
                    if (lngout == null || lngout.length() == 0) {
                        lngout = "";
                    }
                    if (idreceived == null || idreceived.length() == 0) {
                        idreceived = "";
                    }
                    // Missing sources show as "-", and missing validity values default to "0.0".
                    if (sourcein == null || sourcein.length() == 0) {
                        sourcein = "-";
                    }
                    if (sourceout == null || sourceout.length() == 0) {
                        sourceout = "-";
                    }
                    if (InValid == null || InValid.length() == 0) {
                        InValid = "0.0";
                    }
                    if (OutValid == null || OutValid.length() == 0) {
                        OutValid = "0.0";
                    }
                    // Builds the check-in timestamp from its parts, for example "2020-01-05" and
                    // "09:30" give "2020-01-05 09:30".
                    if (timestampcheckin == null || timestampcheckin.length() == 0) {
                        timestampcheckin = datein + " " + timein;
                    }

                    // Rows with any zero coordinate are skipped
                    if (latin.equals("0.0") || lngin.equals("0.0")
                            || latout.equals("0.0") || lngout.equals("0.0")) {
                        System.out.println("Cased here:  Lat in " + latin + " Lng in " + lngin + " Lat out " + latout + " Lng out " + lngout);
                    }else {

                        // These are never null at this point, because every null was replaced by
                        // "" above.
                        if (latin!=null && lngin!=null && latout!=null &&lngout!=null) {
                            // A row with an empty check-in latitude or longitude is left out of
                            // the list. Empty check-out coordinates are still accepted, so an open
                            // punch can appear.
                            if (latin.length()!=0 && lngin.length()!=0) {
                                Attendance attendance = new Attendance(id, status, idreceived, datein,
                                        timein, latin, lngin, dateout, timeout, latout,
                                        lngout, sourcein, sourceout, timestampcheckin, inAddress, outAddress,InValid,OutValid);
                                arraylist.add(attendance);
                            }else {
                                System.out.println("Cased here length zero :  ");
                            }
                        }else {
                            System.out.println("Cased here null :  ");
                        }

                    }

                } while (allrows.moveToNext());

            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getAttendanceDEtails");
        } finally {
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arraylist;


    }


/*
 *  Here I have used only those variables which I need to store in SQLITE DB .
 * Rest are not used.
 */
    /*
     * Shared by every method in this class. Each method reassigns it from getWritableDatabase()
     * and closes it again before returning.
     */

    /**
     * Returns how many pending Attendance rows pass the coordinate filter below, not how many rows
     * are pending. If the query throws, it returns the count gathered before the failure, which is
     * 0 if nothing was read.
     */
    public  int getpendingAttendanceDEtails() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        // A row is pending only when idreceived is exactly the empty string. A NULL idreceived
        // does not compare equal to '' in SQLite, so such rows are never selected here.
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        // Newest first. The sort is on the stored text of datein and then timein, so it is
        // chronological only if those columns are stored in a sortable text format.
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

try{
        database = getWritableDatabase();

        cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {


                String id = cursor.getString(0);
                String datein = cursor.getString(1);
                String timein = cursor.getString(2);
                String dateout = cursor.getString(3);
                String timeout = cursor.getString(4);
                String status = cursor.getString(5);
                String latin =cursor.getString(6);
                String lngin =cursor.getString(7);
                String latout =cursor.getString(8);
                String lngout =cursor.getString(9);
                String idreceived=cursor.getString(10);
                String source_in =cursor.getString(11);
                String source_out =cursor.getString(12);
                String timeStampCheckIn =cursor.getString(13);
                String inAddress =cursor.getString(14);
                String outAddress =cursor.getString(15);
                String validIn =cursor.getString(16);
                String validOut =cursor.getString(17);

                // Each column is mapped from null to "" so the equals() calls in the coordinate
                // filter cannot throw on a NULL column.
                if (id == null || id.length() == 0)
                    id = "";
                if (datein == null || datein.length() == 0)
                    datein = "";
                if (timein == null || timein.length() == 0)
                    timein = "";

                if (dateout == null || dateout.length() == 0)
                    dateout = "";
                if (timeout == null || timeout.length() == 0)
                    timeout = "";

                if (status == null || status.length() == 0)
                    status = "";

                if (latin == null || latin.length() == 0)
                    latin = "";
                if (lngin == null || lngin.length() == 0)
                    lngin = "";

                if (latout == null || latout.length() == 0)
                    latout = "";
                if (lngout == null || lngout.length() == 0)
                    lngout = "";

                if (idreceived == null || idreceived.length() == 0)
                    idreceived = "";

                if (source_in == null || source_in.length() == 0)
                    source_in = "";

                if (source_out == null || source_out.length() == 0)
                    source_out = "";
                if (inAddress == null || inAddress.length() == 0)
                    inAddress = "";

                if (outAddress == null || outAddress.length() == 0)
                    outAddress = "";

                // A missing check-in validity value defaults to "0.0" rather than "".
                if (validIn == null || validIn.length() == 0)
                    validIn = "0.0";

                if (validOut == null || validOut.length() == 0)
                    validOut = "";

                // With no stored check-in timestamp, one is built from the date and time, for
                // example datein "D1" and timein "T1" give "D1 T1". If both are empty the result
                // is a single space.
                if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                    timeStampCheckIn = datein+" "+timein;

                  // A row is skipped when any of the four coordinates is exactly the text "0.0".
                  // This is a string comparison, so "0" or "0.00" still pass. Empty check-out
                  // coordinates also pass, which keeps check-ins that have no check-out yet.
                  if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                  {
                      if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                      {
                        // Only the check-in coordinates must be non-empty. A row that has a
                        // check-in but no check-out is kept.
                        if(latin.length()!=0 && lngin.length()!=0 )
                           {

                    Attendance attendanceInfo = new Attendance(id, status,
                            idreceived, datein, timein, latin, lngin, dateout,
                            timeout, latout, lngout, source_in, source_out,
                            timeStampCheckIn, inAddress, outAddress, validIn,
                            outAddress);
                    attendanceInfoList.add(attendanceInfo);
                    }else   System.out.println("Cased here length zero :  ");
                      }else   System.out.println("Cased here null :  ");

                  }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

            } while (cursor.moveToNext());
        }

    } catch (Exception ex) {
        // The exception is swallowed. Rows collected before the failure still count toward the
        // result.
        System.out
                .println("Exception in DBHelper : getAttendanceDEtails");
    }
    finally
    {
        database.close();
        safeCloseCursor(cursor);
        safeCloseDataBase(database);
    }
    return attendanceInfoList.size();
}

    /**
     * Same selection and coordinate filter as getAttendanceDEtailsForJson, but capped at the five
     * newest pending rows. updateAttendanceLimit marks rows using the same WHERE, ORDER BY and
     * LIMIT, so both queries must change together for the rows marked to match the rows returned.
     */
    public  ArrayList<Attendance> getAttendanceLimit() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        // LIMIT applies in SQL before the Java-side coordinate filter. The list can therefore hold
        // fewer than five entries even when more than five rows are pending.
        query += " ORDER BY datein DESC, timein DESC limit 5";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {


                    String id = cursor.getString(0);
                    String datein = cursor.getString(1);
                    String timein = cursor.getString(2);
                    String dateout = cursor.getString(3);
                    String timeout = cursor.getString(4);
                    String status = cursor.getString(5);
                    String latin =cursor.getString(6);
                    String lngin =cursor.getString(7);
                    String latout =cursor.getString(8);
                    String lngout =cursor.getString(9);
                    String idreceived=cursor.getString(10);
                    String source_in =cursor.getString(11);
                    String source_out =cursor.getString(12);
                    String timeStampCheckIn =cursor.getString(13);
                    String inAddress =cursor.getString(14);
                    String outAddress =cursor.getString(15);
                    String validIn =cursor.getString(16);
                    String validOut =cursor.getString(17);

                    if (id == null || id.length() == 0)
                        id = "";
                    if (datein == null || datein.length() == 0)
                        datein = "";
                    if (timein == null || timein.length() == 0)
                        timein = "";

                    if (dateout == null || dateout.length() == 0)
                        dateout = "";
                    if (timeout == null || timeout.length() == 0)
                        timeout = "";

                    if (status == null || status.length() == 0)
                        status = "";

                    if (latin == null || latin.length() == 0)
                        latin = "";
                    if (lngin == null || lngin.length() == 0)
                        lngin = "";

                    if (latout == null || latout.length() == 0)
                        latout = "";
                    if (lngout == null || lngout.length() == 0)
                        lngout = "";

                    if (idreceived == null || idreceived.length() == 0)
                        idreceived = "";

                    if (source_in == null || source_in.length() == 0)
                        source_in = "";

                    if (source_out == null || source_out.length() == 0)
                        source_out = "";
                    if (inAddress == null || inAddress.length() == 0)
                        inAddress = "";

                    if (outAddress == null || outAddress.length() == 0)
                        outAddress = "";

                    // Both validity values default to "0.0" when missing.
                    if (validIn == null || validIn.length() == 0)
                        validIn = "0.0";

                    if (validOut == null || validOut.length() == 0)
                        validOut = "0.0";

                    if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                        timeStampCheckIn = datein+" "+timein;

                    if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                    {
                        if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                        {
                            if(latin.length()!=0 && lngin.length()!=0 )
                            {


                                Attendance attendanceInfo = new Attendance(id, status,
                                        idreceived, datein, timein, latin, lngin, dateout,
                                        timeout, latout, lngout, source_in, source_out,
                                        timeStampCheckIn, inAddress, outAddress, validIn,
                                        validOut);
                                attendanceInfoList.add(attendanceInfo);
                            }else   System.out.println("Cased here length zero :  ");
                        }else   System.out.println("Cased here null :  ");

                    }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // The exception is swallowed and the caller receives whatever rows were built before
            // it.
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return attendanceInfoList;
    }

    /**
     * Returns every pending row that passes the coordinate filter, newest first, with no cap. An
     * empty table or no pending rows gives an empty list, not null.
     */
    public  ArrayList<Attendance> getAttendanceDEtailsForJson() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {


                    String id = cursor.getString(0);
                    String datein = cursor.getString(1);
                    String timein = cursor.getString(2);
                    String dateout = cursor.getString(3);
                    String timeout = cursor.getString(4);
                    String status = cursor.getString(5);
                    String latin =cursor.getString(6);
                    String lngin =cursor.getString(7);
                    String latout =cursor.getString(8);
                    String lngout =cursor.getString(9);
                    String idreceived=cursor.getString(10);
                    String source_in =cursor.getString(11);
                    String source_out =cursor.getString(12);
                    String timeStampCheckIn =cursor.getString(13);
                    String inAddress =cursor.getString(14);
                    String outAddress =cursor.getString(15);
                    String validIn =cursor.getString(16);
                    String validOut =cursor.getString(17);

                    if (id == null || id.length() == 0)
                        id = "";
                    if (datein == null || datein.length() == 0)
                        datein = "";
                    if (timein == null || timein.length() == 0)
                        timein = "";

                    if (dateout == null || dateout.length() == 0)
                        dateout = "";
                    if (timeout == null || timeout.length() == 0)
                        timeout = "";

                    if (status == null || status.length() == 0)
                        status = "";

                    if (latin == null || latin.length() == 0)
                        latin = "";
                    if (lngin == null || lngin.length() == 0)
                        lngin = "";

                    if (latout == null || latout.length() == 0)
                        latout = "";
                    if (lngout == null || lngout.length() == 0)
                        lngout = "";

                    if (idreceived == null || idreceived.length() == 0)
                        idreceived = "";

                    if (source_in == null || source_in.length() == 0)
                        source_in = "";

                    if (source_out == null || source_out.length() == 0)
                        source_out = "";
                    if (inAddress == null || inAddress.length() == 0)
                        inAddress = "";

                    if (outAddress == null || outAddress.length() == 0)
                        outAddress = "";

                    if (validIn == null || validIn.length() == 0)
                        validIn = "0.0";

                    if (validOut == null || validOut.length() == 0)
                        validOut = "0.0";

                    if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                        timeStampCheckIn = datein+" "+timein;

                    if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                    {
                        if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                        {
                            if(latin.length()!=0 && lngin.length()!=0 )
                            {


                                Attendance attendanceInfo = new Attendance(id, status,
                                        idreceived, datein, timein, latin, lngin, dateout,
                                        timeout, latout, lngout, source_in, source_out,
                                        timeStampCheckIn, inAddress, outAddress, validIn,
                                        validOut);
                                attendanceInfoList.add(attendanceInfo);
                            }else   System.out.println("Cased here length zero :  ");
                        }else   System.out.println("Cased here null :  ");

                    }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return attendanceInfoList;
    }

    /**
     * Marks every pending row as received. This query applies no coordinate filter, so rows that
     * the getter methods skipped are marked as well. Once idreceived is set to a non-empty value,
     * the row no longer matches idreceived='' and leaves the pending set.
     */
    public void updateAttendanceREcords(String datetimeresponse) {
        Cursor cursor = null;
        // Selects only enough columns to get each id. The other columns are read but not used
        // here.
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout  FROM Attendance WHERE idreceived='' ";
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            Log.d("AB update", "updateAttendanceREcords: ");

            if (cursor.moveToFirst()) {
                do {
                    Log.d("AB update", "updateAttendanceREcords: ");
                    String id = cursor.getString(0);
                    // mark the pending record as sent, tagged with the server response time
                    ContentValues updateAttendance = new ContentValues();
                    // The stored marker is "D-" followed by the response text, for example "D-R1"
                    // for the response "R1". Every row updated in one call gets the same marker.
                    updateAttendance.put("idreceived", "D-"+datetimeresponse);
                    // Updates one row at a time by id, so nos is normally 1. It is 0 if the row
                    // was removed between the select and the update.
                    int nos = database.update("Attendance",
                            updateAttendance, "id=" + id, null);
                    System.out.println("Attendance >>>>> idreceived updated in  "+nos+" Records");
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
    }

    /**
     * Marks at most the five newest pending rows. The WHERE, ORDER BY and LIMIT must stay
     * identical to getAttendanceLimit so that the marked rows are the ones that were returned.
     * Rows with equal datein and timein can sort in either order, so ties at the fifth place are
     * not guaranteed to match.
     */
    public void updateAttendanceLimit(String datetimeresponse) {
        Cursor cursor = null;
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        query += " ORDER BY datein DESC, "
                + "timein DESC limit 5";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            Log.d("AB update", "updateAttendanceREcords: ");

            if (cursor.moveToFirst()) {
                do {
                    Log.d("AB update", "updateAttendanceREcords: ");
                    String id = cursor.getString(0);
                    ContentValues updateAttendance = new ContentValues();
                    // Uses the same "D-" marker format as updateAttendanceREcords.
                    updateAttendance.put("idreceived", "D-"+datetimeresponse);
                    int nos = database.update("Attendance",
                            updateAttendance, "id=" + id, null);
                    System.out.println("Attendance >>>>> idreceived updated in  "+nos+" Records");
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
    }

/**
 * Inserts one ComplaintSync row built from the getters. Returns the new row id, -1 if SQLite
 * rejects the insert, or 0 if an exception occurs before the insert completes.
 */
public long addToComplaintSync(ComplaintSync complaintSync) {

    // This local variable hides the static field, so this method opens and closes its own handle
    // and leaves the shared one untouched.
    SQLiteDatabase database = null;
    long inserted = 0;
    // Never assigned a cursor. It is passed to safeCloseCursor as null.
    Cursor myCursor = null;
    try {
        database = getWritableDatabase();

    // Each key must match a column name in ComplaintSync. A key with no matching column makes the
    // insert fail.
    ContentValues initialValues = new ContentValues();
    initialValues.put("ComplaintNumber", complaintSync.getComplaintNumber());
    initialValues.put("ComplaintDate", complaintSync.getComplaintDate());
    initialValues.put("BusinessArea", complaintSync.getBusinessArea());
    initialValues.put("DealerCode", complaintSync.getDealerCode());
    initialValues.put("ColorSpace", complaintSync.getColorSpace());
    initialValues.put("MessageMode", complaintSync.getMessageMode());
    initialValues.put("CompDepartTypeId", complaintSync.getCompDepartTypeId());
    initialValues.put("CompOwnerShipId", complaintSync.getCompOwnerShipId());
    initialValues.put("IssueType", complaintSync.getIssueType());
    initialValues.put("SKU", complaintSync.getSKU());
    initialValues.put("BatchNo", complaintSync.getBatchNo());
    initialValues.put("MFDDate", complaintSync.getMFDDate());
    initialValues.put("TotalQtyDelived", complaintSync.getTotalQtyDelived());
    initialValues.put("DamagedQty", complaintSync.getDamagedQty());
    initialValues.put("WetSample", complaintSync.getWetSample());
    initialValues.put("VehicleNo", complaintSync.getVehicleNo());
    initialValues.put("CompNature", complaintSync.getCompNature());
    initialValues.put("SupportingInfo", complaintSync.getSupportingInfo());
    initialValues.put("SiteVisited", complaintSync.getSiteVisited());
    initialValues.put("VisitDate", complaintSync.getVisitDate());
    initialValues.put("VisitPerson", complaintSync.getVisitPerson());
    initialValues.put("ReceivedBy", complaintSync.getReceivedBy());
    initialValues.put("Surface", complaintSync.getSurface());
    initialValues.put("SurfacePrep", complaintSync.getSurfacePrep());
    initialValues.put("AppDetails", complaintSync.getAppDetails());
    initialValues.put("ThinnerUsed", complaintSync.getThinnerUsed());
    initialValues.put("PerThinner", complaintSync.getPerThinner());
    initialValues.put("AirCondition", complaintSync.getAirCondition());
    initialValues.put("AirQuality", complaintSync.getAirQuality());
    initialValues.put("CreatedBy", complaintSync.getCreatedBy());
    initialValues.put("ForwardedTo", complaintSync.getForwardedTo());
    initialValues.put("CompStatus", complaintSync.getCompStatus());
    initialValues.put("RedressalId", complaintSync.getRedressalId());
    initialValues.put("ImeiNoForwardTo", complaintSync.getImeiNoForwardTo());
    initialValues.put("UploadImage", complaintSync.getUploadImage());
    initialValues.put("ImeiNoEnteredBy", complaintSync.getImeiNoEnteredBy());
    initialValues.put("InvestigationResbyQC", complaintSync.getInvestigationResbyQC());
    initialValues.put("RootCause", complaintSync.getRootCause());
    initialValues.put("RecomendQC", complaintSync.getRecomendQC());
    initialValues.put("CorrectiveAction", complaintSync.getCorrectiveAction());
    initialValues.put("PreventAction", complaintSync.getPreventAction());
    initialValues.put("DepartmentRes", complaintSync.getDepartmentRes());
    initialValues.put("Department", complaintSync.getDepartment());
    initialValues.put("Category", complaintSync.getCategory());

    // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, so the catch
    // block does not see a rejected row.
    inserted = database.insert("ComplaintSync", null, initialValues);

    System.out.println("---ComplaintSync "+ " inserted : " + inserted);
}catch (Exception ex) {
        // The exception is printed and swallowed. The caller sees 0 as the result.
        System.out
                .println(">>>>>>>>>>>>>>>>>Exception in ComplaintSync " + ex);
    }
     finally
    {
        safeCloseCursor(myCursor);
        safeCloseDataBase(database);
    }
    return inserted;


}



/*
 * Each method opens the database with getWritableDatabase and closes it again in a finally block,
 * so no connection is held between calls.
 */
    /*
     * Static, so every instance shares it, and almost every method assigns it afresh. A call that
     * starts while another is still running reuses the same field.
     */

    public void addSyncStatus(String tableName, String isbusy) {
        // The table name is matched by name, not id, so whatever name is passed here must be the
        // same one passed when the download started.
        String query = "SELECT id FROM syncstatus WHERE name='" + tableName
                + "'";
        System.out.println("query : " + query);
        database = this.getWritableDatabase();
        Cursor allrows = null;
        try {
            // Any value containing "F" ends a download by stamping endDownload on the existing
            // row. Every other value, "T" included, starts one with a fresh row marked busy.
            if (isbusy.contains("F")) {
                try {
                    allrows = database.rawQuery(query, null);
                    // The F branch only updates a row that already exists. If no row matches
                    // tableName, nothing is written.
                    if (allrows.moveToFirst()) {
                        String id = allrows.getString(0);
                        ContentValues values = new ContentValues();
                        values.put("name", tableName);
                        values.put("isbusy", "F");
                        // This pattern gives 19 characters, with the fields ordered from year down
                        // to second, so the stored stamps sort correctly as plain text.
                        values.put("endDownload", getTime("yyyy-MM-dd HH:mm:ss"));
                        // updating row
                        database.update("syncstatus", values, "id="
                                + id, null);
                    } else {
                        allrows.close();
                        database.close();
                        safeCloseCursor(allrows);
                        safeCloseDataBase(database);
                    }
                } catch (Exception e) {
                    System.out.println("Exception in DBHelper : addSyncStatus"
                            + e);
                } finally {
                    allrows.close();
                    database.close();
                    safeCloseCursor(allrows);
                    safeCloseDataBase(database);
                }
            } else {

                try {
                    allrows = database.rawQuery(query, null);
                    if (allrows.moveToFirst()) {

                        // if same table id is there then delete it and add
                        database.execSQL("DELETE FROM syncstatus WHERE name='"
                                + tableName + "'");
                        ContentValues values = new ContentValues();
                        values.put("name", tableName);
                        values.put("isbusy", "T");
                        values.put("startDownload", getTime("yyyy-MM-dd HH:mm:ss"));
                        values.put("endDownload", "");
                        values.put("startSync", "");
                        values.put("endSync", "");
                        // Inserting Row
                        database.insert("syncstatus", null, values);
                    } else {

                        // add new sync status row
                        ContentValues values = new ContentValues();
                        values.put("name", tableName);
                        values.put("isbusy", "T");
                        values.put("startDownload", getTime("yyyy-MM-dd HH:mm:ss"));
                        values.put("endDownload", "");
                        values.put("startSync", "");
                        values.put("endSync", "");
                        // Inserting Row
                        database.insert("syncstatus", null, values);
                    }

                } catch (Exception e) {
                    System.out.println("Exception in DBHelper : addSyncStatus2" + e);
                }
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : addSyncStatus3" + e);
        } finally {
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

    }

    /**
     * SimpleDateFormat uses the device's default locale and time zone, so stamps from devices set
     * differently are not directly comparable.
     */
    private String getTime(String dateformat) {
        DateFormat dateFormat = new SimpleDateFormat(dateformat);
        Date date = new Date();
        return dateFormat.format(date);
    }

    // getting sync status
    public boolean getSyncStatus() {
        // Reports whether any table is still marked busy, that is, started but not yet ended by
        // addSyncStatus with "F".
        String query = " SELECT id FROM syncstatus WHERE isbusy='T'";
        System.out.println("query : " + query);
        boolean isSync = false;
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            allrows = database.rawQuery(query, null);
            if (allrows.moveToFirst()) {
                isSync = true;
            } else {
                isSync = false;
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getSyncStatus");
        } finally {
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return isSync;
    }

    // get Syncing Process name

    public String getSyncingProcessName() {
        // If several rows are busy, only the first one the cursor returns is reported. The result
        // is empty when none are busy.
        String query = " SELECT name FROM syncstatus WHERE isbusy='T'";
        System.out.println("query : " + query);
        String isSync = "";
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            allrows = database.rawQuery(query, null);
            if (allrows.moveToFirst()) {
                isSync = allrows.getString(0);
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getSyncStatus");
        } finally {
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return isSync;
    }

    // get Syncing Process Time

    public int getSyncingProcessTime() {
        String query = " SELECT startDownload FROM syncstatus WHERE isbusy='T'";
        System.out.println("query : " + query);
        int isSync = 0;
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            allrows = database.rawQuery(query, null);
            if (allrows.moveToFirst()) {
                String timebegin = allrows.getString(0);
                String timeNow = getTime("yyyy-MM-dd HH:mm:ss");
                int diff = minutesDiff(
                        GetItemDate(timebegin, "yyyy-MM-dd HH:mm:ss"),
                        GetItemDate(timeNow, "yyyy-MM-dd HH:mm:ss"));
                System.out.println("Time Difference : " + timebegin + " - "
                        + timeNow + " = " + diff);
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getSyncStatus");
        } finally {
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return isSync;
    }

    // clear SyncStatus
    public void deleteSyncStatus() {
        // Removes every sync row, so getSyncStatus returns false afterwards until addSyncStatus
        // starts a new one.
        database = this.getWritableDatabase();
        Cursor allrows = null;
        String query = "DELETE FROM syncstatus";
        try {
            database.execSQL(query);

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : deleteSyncStatus" + e);
        } finally {
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
    }

    /**
     * Index 0 holds the names and index 1 the matching ids. Position 0 in both is the
     * "-Select-"/"0" placeholder, so a picker position maps straight to an id. For example, two
     * rows give names [-Select-, A, B] and ids [0, idA, idB].
     */
    public ArrayList<ArrayList<String>> getQuickCode(String CamType) {
        String query = "SELECT listId,listName,listType FROM QuickCode WHERE listType = ? ";
        ArrayList<String> camNameList = new ArrayList<String>();
        ArrayList<String> camIDList = new ArrayList<String>();
        ArrayList<ArrayList<String>> getData = new ArrayList<ArrayList<String>>();
        Cursor fetchData =null;

        // The placeholder is added before the query runs, so even an empty result or a failed
        // query still returns the two one-entry lists.
        camNameList.add("-Select-");
        camIDList.add("0");
        getData.add(camNameList);
        getData.add(camIDList);
        try {

            database = this.getWritableDatabase();
            fetchData = database.rawQuery(query, new String[]{CamType});
            if (fetchData.moveToFirst()) {
                do {
                    String getListId = fetchData.getString(0);
                    String getListName = fetchData.getString(1);
                    camNameList.add(getListName);
                    camIDList.add(getListId);
                } while (fetchData.moveToNext());

                // The same two list objects are appended a second time, so a non-empty result has
                // four entries. Entries 2 and 3 are the same objects as 0 and 1. Callers should
                // read indexes 0 and 1.
                getData.add(camNameList);
                getData.add(camIDList);

            }
            fetchData.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : Customer Error");
        } finally {
            safeCloseCursor(fetchData);
            safeCloseDataBase(database);
        }
        return getData;
    }

    /**
     * The columns come back as Department then DepartmentId, so the name is read from column 0 and
     * the id from column 1, the reverse of getQuickCode. DISTINCT and the ORDER BY keep each
     * department once, sorted by name.
     */
    public ArrayList<ArrayList<String>> getComplaintType(String division) {
        String query = "SELECT DISTINCT Department,DepartmentId FROM Ownership"
                + " WHERE BusinessArea = ? " + " ORDER BY Department ASC";
        ArrayList<String> typeNameList = new ArrayList<String>();
        ArrayList<String> typeIDList = new ArrayList<String>();
        ArrayList<ArrayList<String>> getData = new ArrayList<ArrayList<String>>();
        Cursor fetchData = null;

        typeNameList.add("-Select-");
        typeIDList.add("0");

        getData.add(typeNameList);
        getData.add(typeIDList);

        try {

            database = this.getWritableDatabase();
            fetchData = database.rawQuery(query, new String[]{division});
            if (fetchData.moveToFirst()) {

                do {
                    String getDepartId = fetchData.getString(1);
                    String getDepartName = fetchData.getString(0);
                    typeNameList.add(getDepartName);
                    typeIDList.add(getDepartId);
                } while (fetchData.moveToNext());
                // As in getQuickCode, this appends the same list objects again, so readers must
                // use indexes 0 and 1.
                getData.add(typeNameList);
                getData.add(typeIDList);
            }
            fetchData.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : Customer Error");
        } finally {
            safeCloseCursor(fetchData);
            safeCloseDataBase(database);
        }
        return getData;
    }

    /**
     * Returns six parallel lists: issue type, ownership id, IsSKU, IsRedres, owner name and role.
     * Entry i in each list describes the same row. Entry 0 is a placeholder, and its role is "0"
     * while the other flags are empty.
     */
    public ArrayList<ArrayList<String>> getComplaintCate(String compType) {
        String query;
        // choosenDivision must be non-null. equals is called on it before the try block, so a null
        // here is not caught.
        String testDivis = UrlList.choosenDivision;
        Log.d("Division Dbhelper", testDivis);
        // map short division codes to the names stored in BusinessArea
        if(testDivis.equals("D") || testDivis.equals("Decorative")){
            testDivis = "Decorative";
        }else if(testDivis.equals("I") || testDivis.equals("Industrial")){
            testDivis = "Industrial";
        }
        // Both values are bound as parameters, so quotes in the department or division text cannot
        // change the SQL.
        query = "SELECT DISTINCT OwnerShipId,IssueType,IsSKU,IsRedres,name,IsRole FROM Ownership"
                + " WHERE Department = ? AND BusinessArea = ? ORDER BY IssueType ASC";

        System.out.println(" Query Ownership --> "+query);
        ArrayList<String> typList = new ArrayList<String>();
        ArrayList<String> idList = new ArrayList<String>();
        ArrayList<String> isSkuList = new ArrayList<String>();
        ArrayList<String> isRedrsList = new ArrayList<String>();
        ArrayList<String> ownerNameList = new ArrayList<String>();
        ArrayList<String> ownerRoleList = new ArrayList<String>();
        ArrayList<ArrayList<String>> getData = new ArrayList<ArrayList<String>>();
        typList.add("-Select-");
        idList.add("0");
        isSkuList.add("");
        isRedrsList.add("");
        ownerNameList.add("");
        ownerRoleList.add("0");
        getData.add(typList);
        getData.add(idList);
        getData.add(isSkuList);
        getData.add(isRedrsList);
        getData.add(ownerNameList);
        getData.add(ownerRoleList);
        Cursor fetchData= null;
        try {

            database = this.getWritableDatabase();
            fetchData = database.rawQuery(query, new String[]{compType, testDivis});
            if (fetchData.moveToFirst()) {

                do {
                    String getOwnerId = fetchData.getString(0);
                    String getIssueType = fetchData.getString(1);
                    String getSKU = fetchData.getString(2);
                    String getRedres = fetchData.getString(3);
                    String getName = fetchData.getString(4);
                    String getRole = fetchData.getString(5);
                    typList.add(getIssueType);
                    idList.add(getOwnerId);
                    isSkuList.add(getSKU);
                    isRedrsList.add(getRedres);
                    ownerNameList.add(getName);
                    ownerRoleList.add(getRole);
                } while (fetchData.moveToNext());
                // The six lists are appended a second time here, as in the other lookups. Only the
                // first six entries should be read.
                getData.add(typList);
                getData.add(idList);
                getData.add(isSkuList);
                getData.add(isRedrsList);
                getData.add(ownerNameList);
                getData.add(ownerRoleList);

            }
            fetchData.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : Customer Error");
        } finally {
            safeCloseCursor(fetchData);
            safeCloseDataBase(database);
        }
        return getData;
    }

    /**
     * Returns the row id from insert, which is -1 if SQLite rejects the row, or 0 if an exception
     * is thrown before the insert completes.
     */
    public long addComplaintData(String ImeiNo, String Division, String dealerName,
                                 String dealerCode, String receivedBy, String colorSpaceId, String messageMode,
                                 String siteVisited, String visitDate, String visitPerson, String compOwnerShip,
                                 String compOwnerShipType, String compCategoryId, String redssalForm, String
                                             compCategoryType, String issueType, String vehicleNo,
                                 String surface, String surfacePrep, String appDetails, String paintype,
                                 String thinnerUsed, String thinnerName, String weatherInfo, String miscProp, String sku, String batchNo, String mfdDate,
                                 String totalQtyDeliverd, String dmgdQty, String wetSample, String comRemarks,
                                 String supportInfo, String urlTxt) {
        long id = 0;
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ImeiNo", ImeiNo);
            values.put("Division", Division);
            values.put("DealerName", dealerName);
            values.put("DealerCode", dealerCode);
            values.put("ReceivedBy", receivedBy);
            values.put("ColorSpace", colorSpaceId);
            values.put("MessageMode", messageMode);
            values.put("SiteVisited", siteVisited);
            values.put("VisitDate", visitDate);
            values.put("VisitPerson", visitPerson);
            values.put("CompOwnerShipId", compOwnerShip);
            values.put("CompOwnerShipType", compOwnerShipType);
            values.put("CompCategoryId", compCategoryId);
            values.put("RedressalForm", redssalForm);
            values.put("CompCategoryType", compCategoryType);
            values.put("IssueType", issueType);
            values.put("VehicleNo", vehicleNo);
            values.put("Surface", surface);
            values.put("SurfacePrep", surfacePrep);
            values.put("AppDetails", appDetails);
            values.put("PaintType", paintype);
            values.put("ThinnerUsed", thinnerUsed);
            values.put("ThinnerName", thinnerName);
            values.put("WeatherInfo", weatherInfo);
            values.put("MiscellaneousProp", miscProp);
            values.put("SKU", sku);
            values.put("BatchNo", batchNo);
            values.put("MFDDate", mfdDate);
            values.put("TotalQtyDelived", totalQtyDeliverd);
            values.put("DamagedQty", dmgdQty);
            values.put("WetSample", wetSample);
            values.put("CompDetails", comRemarks);
            values.put("SupportingInfo", supportInfo);
            values.put("urlTxt", urlTxt);
            // "0" marks the complaint as stored locally and not yet sent.
            values.put("isSend", "0");
            // Inserting Row
            id = database.insert("Complaint", null, values);
            database.close();

        } catch (Exception e) {
            // Any failure is only printed, so callers must check the returned id to know whether
            // the row was saved.
            System.out.println("Exception in DBHelper : updateDivisionTable x x x : " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return id;
    }




    // delete complaint row by local id

    public void updateComplaintData(long Id, String ComplaintID) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor allrows = null;
        Long rowCount = 0L;
        String Compalint = Long.toString(Id);
        try {
            ContentValues values = new ContentValues();
            values.put("complaintId", ComplaintID);
            values.put("isSend", "1");
            int row = db.delete("Complaint", "Id=" + Compalint, null);
            rowCount = (long)row;
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(db);
        }
    }

    /**
     * This local variable hides the static field, so this method neither reads nor changes the
     * shared connection.
     */
    public long addToComplaintHistory(ComplaintHistory CompHist) {
        SQLiteDatabase database = null;
        long id = 0;
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ComplaintId", CompHist.getComplaintId());
            values.put("ComplaintNumber", CompHist.getComplaintNumber());
            values.put("DepartmentId", CompHist.getDepartmentId());
            values.put("Department", CompHist.getDepartment());
            values.put("UpdateDate", CompHist.getUpdateDate());
            values.put("UpdatedBy", CompHist.getUpdatedBy());
            values.put("IssueType", CompHist.getIssueType());
            values.put("ForwardTo", CompHist.getForwardTo());
            values.put("CompJustified", CompHist.getCompJustified());
            values.put("Compensation", CompHist.getCompensation());
            values.put("CompensationVal", CompHist.getCompensationVal());
            values.put("SiteVisitReq", CompHist.getSiteVisitReq());
            values.put("VisitDate", CompHist.getVisitDate());
            values.put("PersonName", CompHist.getPersonName());
            values.put("QCVisitReport", CompHist.getqCVisitReport());
            values.put("UpdateStatus", CompHist.getUpdateStatus());
            values.put("Remarks", CompHist.getRemarks());
            values.put("CompStatus", CompHist.getCompStatus());
            // Inserting Row
            id = database.insert("ComplaintHistory", null, values);
            System.out.println("---ComplaintSync  inserted : " + id);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in addToAttendance " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return id;
    }

    /**
     * Clears every ComplaintSync row. A failure is only printed, and the table may then be left as
     * it was.
     */
    public void deleteComplaintSync() {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();
            database.delete("ComplaintSync", null, null);
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate ComplaintSync " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }




    // last punch Status

    public String getLastPunch() {
        // Only the first row with status 'P' is used. The date and time are joined with no
        // separator, so the caller must know both field widths to split them again. The result is
        // empty when no such row exists.
        SQLiteDatabase db = null;
        Cursor c = null;
        String selectQuery = "SELECT id,datein,timein FROM Attendance WHERE status='P'";
        String i = "";
        try {
            db = this.getWritableDatabase();
            c = db.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                String id = c.getString(0);
                String datein = c.getString(1);
                String timein = c.getString(2);
                i = datein + timein;
                System.out.println("Attendance updated : " + i);
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in addToAttendance " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(db);
        }

        return i;
    }




   /**
    * Returns two parallel lists, names at index 0 and ids at index 1, each starting with a
    * "-Select-"/"0" entry so a picker always has a default. On an exception the lists hold only
    * rows read before the failure.
    */
   public ArrayList<ArrayList<String>> getUserOwnerActionPersonList(String OwnerShipId) 
	{

		// Index 0 of each row is the id and index 1 the name; the loop below reads them in that
		// order.
		String query = "SELECT ExecutiveId,ExecutiveName FROM OwnerActionPerson WHERE OwnerShipId = ? ";
		
		System.out.println(" Action Person -- "+query);
		
		ArrayList<String> listName = new ArrayList<String>();
		ArrayList<String> listId = new ArrayList<String>();

		ArrayList<ArrayList<String>> getData = new ArrayList<ArrayList<String>>();

		Cursor fetchData = null;
		listName.add("-Select-");
		listId.add("0");
		getData.add(listName);
		getData.add(listId);

		try {
			database = this.getWritableDatabase();

			fetchData = database.rawQuery(query, new String[] { String.valueOf(OwnerShipId) });
			if (fetchData.moveToFirst()) {
				do{
					
					String getListId = fetchData.getString(0);
					String getListName = fetchData.getString(1);

					listName.add(getListName);
					listId.add(getListId);
					
				}while (fetchData.moveToNext());
				
					// The "-Select-"/"0" placeholder pair is already in getData; when rows exist
					// the same two list objects are appended again, so callers reading only
					// indexes 0 and 1 see the full lists and the result has four entries.
					getData.add(listName);
					getData.add(listId);
				}

			fetchData.close();
			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelper : Customer Error");
		} finally {
			safeCloseCursor(fetchData);
			safeCloseDataBase(database);
		}
		return getData;

	}
   
   
   
 /**
  * All text arguments must be non-null because each is trimmed; an empty string means "no filter"
  * for that field. Any query failure is logged and returns the rows gathered so far.
  */
 public ArrayList<Complaint> getComplaintSyncTable( 
		 String toDate ,
		 String fromDate ,
		 String categoryType,
		 String complaintStat,
		 String customerCode ,
		 String zonename,String regionname,String depotNames,String AreaCode,
		 String ImeiNoEnteredBy,String isMyIMEI,String isMyAssign
		 
		 )
   {
		
		Cursor allrows = null;
		ArrayList<Complaint> arraylist = new ArrayList<Complaint>();

		
		try {
		
			database = this.getWritableDatabase();
			
				String query = "SELECT DISTINCT CSy.ComplaintNumber,d.DepotCode,dm.name,"
						+ "CSy.ComplaintDate,CSy.Department,CSy.Category,CSy.DealerCode,CSy.CompStatus,CSy.ComplaintDate,d.DealerName FROM ComplaintSync AS CSy"
						
						+" INNER JOIN dealer AS d ON CSy.DealerCode = d.DealerCode" 
						+" INNER JOIN depotmaster AS dm ON dm.code = d.DepotCode "
						
						+" WHERE 1=1 ";
			
				// values bound to the ? placeholders, in query order
				ArrayList<String> queryArgs = new ArrayList<String>();
			 
			 if(!(zonename.trim().equals("")))
			 {
				 query = query + " AND d.zonename = ? ";
				 queryArgs.add(zonename.trim());
			 }
			 
			 if(!(regionname.trim().equals("")))
			 {
				 query = query + " AND d.regionname = ? ";
				 queryArgs.add(regionname.trim());
			 }
			 if(!(depotNames.trim().equals("")))
			 {
				 query = query + " AND dm.name = ? ";
				 queryArgs.add(depotNames.trim());
			 }
			 
			 if(!(AreaCode.trim().equals("")))
			 {
				 query = query + " AND d.AreaCode = ? ";
				 queryArgs.add(AreaCode.trim());
			 }
			 
			 
			 	// With both dates given the filter is an inclusive range; with only one given it
			 	// becomes an exact-day match on that date.
			 	if(!(fromDate.trim().equals("")) && !(toDate.trim().equals("")))
				{
					
				// The opening parenthesis here is closed by the next appended clause, so both
				// lines must stay together.
				query = query + " AND (date(CSy.ComplaintDate) >= date(?)  ";
				queryArgs.add(fromDate.trim());
				query = query + " AND date(CSy.ComplaintDate) <= date(?)) ";
				queryArgs.add(toDate.trim());
				
				}
				else if(!(fromDate.trim().equals("")))
				{
				
				query = query + " AND date(CSy.ComplaintDate) = date(?) ";
				queryArgs.add(fromDate.trim());
				}
				else if(!(toDate.trim().equals("")))
				{
				query = query + " AND date(CSy.ComplaintDate) = date(?) ";
				queryArgs.add(toDate.trim());
				}
			 
			 
			    if(!(categoryType.trim().equals("")))
				{
					
					query = query + " AND CSy.Department = ? ";
					// Unlike the location filters, the stored argument is not trimmed, so
					// surrounding spaces make the comparison fail even though the emptiness test
					// ignored them.
					queryArgs.add(categoryType.toString());
				
				}
				if(!(customerCode.trim().equals("")))
				{
					query = query + " AND CSy.DealerCode = ? ";
					queryArgs.add(customerCode.toString());
						
				}
			
				
				if(!(complaintStat.trim().equals("")))
				{
					query = query + " AND CSy.CompStatus = ? ";
					queryArgs.add(complaintStat.toString());
						
				}
				
				
				if(isMyIMEI.trim().equals("Yes") ) 	
				{
					query = query + " AND CSy.ImeiNoEnteredBy = ? ";
					queryArgs.add(ImeiNoEnteredBy.toString().trim());
				}
				
				
				if(isMyAssign.trim().equals("Yes")) 	
				{
					query = query + " AND CSy.ImeiNoForwardTo = ? ";
					// The assignee filter compares ImeiNoForwardTo against the ImeiNoEnteredBy
					// argument; the same value serves for both Yes flags.
					queryArgs.add(ImeiNoEnteredBy.toString().trim());
				}
				
				
				     // Newest complaints come first, by row id rather than by date.
				     query = query + " ORDER BY CSy.id DESC ";
					System.out.println("Query Search "+query);
		
			   
			allrows = database.rawQuery(query, queryArgs.toArray(new String[0]));
			if (allrows.moveToFirst()) {
				do {

					String complaintNo   = "N/A";
					String depotCode     = "N/A"; 
					String depotName     = "N/A"; 
					String complaintDate = "N/A";
					String complaintType = "N/A"; 
					String issueType     = "N/A"; 
					String complaintCode = "N/A";
					String complaintStatus = "N/A"; 
					String insertDate = "N/A"; 
					String dealerName = "N/A"; 
					
				if(allrows.getString(0) != null)
				{
					complaintNo = allrows.getString(0).toString();
				}
				if(allrows.getString(1) != null)
				{
					depotCode = allrows.getString(1).toString() ; 
				}
				if(allrows.getString(2) != null)
				{
					depotName = allrows.getString(2).toString();
				}
				if(allrows.getString(3) != null)
				{
					complaintDate = allrows.getString(3).toString();
				}
				if(allrows.getString(4) != null)
				{
					complaintType =	allrows.getString(4).toString();
				}
				if(allrows.getString(5) != null)
				{
					issueType =	allrows.getString(5).toString();
				}
				if(allrows.getString(6) != null)
				{
					complaintCode =	allrows.getString(6).toString();
				}
				if(allrows.getString(7) != null)
				{
					complaintStatus =	allrows.getString(7).toString();
				}
				if(allrows.getString(8) != null)
				{
					insertDate =	allrows.getString(8).toString();
				}
				if(allrows.getString(9) != null)
				{
					dealerName =	allrows.getString(9).toString();
				}
				
				// The Complaint constructor takes the date before the depot name, while the cursor
				// gives depot name before date, so the argument order differs from the column
				// order.
				Complaint wp = new Complaint(
						
						complaintNo,
						depotCode , 
						complaintDate,
						depotName,
						complaintType,
						issueType , 
						complaintCode,
						complaintStatus ,
						insertDate ,
						dealerName

						);

						arraylist.add(wp);
				
				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
			}
			catch (Exception e) {
				System.out.println("Exception in DBHelper : geItemListTableValues");
			} finally {
				safeCloseCursor(allrows);
				safeCloseDataBase(database);
			}

	
		
		return arraylist;
	}



 
 /**
  * Always returns an empty string; the values read from the cursor are discarded.
  */
 private String  getDetailsComplaintForDealerCode(String dealerCode,int i) 
	{
	String getDetails = "";
	Cursor allrows = null;
	
	String query = "SELECT DealerName,DepotCode FROM  dealer WHERE DealerCode=?";
	System.out.println(" Database Query total ---> " + query);

	try {
	

		database = this.getWritableDatabase();

		allrows = database.rawQuery(query, new String[] { String.valueOf(dealerCode) });

		if (allrows.moveToFirst()) {
				allrows.getString(0);
				allrows.getString(1);
		}

	} catch (Exception e) {
		System.out.println("Exception in DBHelper : getDealerListTable");
	} finally {
		// If getWritableDatabase throws, allrows is still null here and this close throws from the
		// finally block.
		allrows.close();
		database.close();
		safeCloseCursor(allrows);
		safeCloseDataBase(database);
	}
	return getDetails;
	}
   

  /**
   * Inserts one midnytsync row stamped with today's yyyy-MM-dd date and returns the new row id, or
   * -1 when the insert fails. The table must exist first; see createMidNytSync.
   */
  public long addToMidNytSync(String syncfor,String status ,String aborttime)
 	{
 	       	SQLiteDatabase database = null;
 			Cursor c = null;
 			long i = 0;
 			ContentValues initialValues;

 		
 			try{
 				database = this.getWritableDatabase();
 				initialValues = new ContentValues();
 				initialValues.put("synctime", aborttime);
 				initialValues.put("dateupdated ","" + getDateNowFormated());
 				initialValues.put("syncfor", syncfor);
 				initialValues.put("status", status);
 				i = database.insert("midnytsync", null, initialValues);
 		
 				
 			} finally {
 				safeCloseCursor(c);
 				safeCloseDataBase(database);
 	        }
 			
 			return i;
 			
 			
 		} 
   
  
  /**
   * Returns synctime from the first matching row only, or 0 when there is no match.
   */
  public int getTimeFromMidNytSync(String syncfor)
  {

int synctime = 0;
String query = "";

SQLiteDatabase database = null;
Cursor allrows = null;

query = " SELECT synctime FROM midnytsync " +
" WHERE syncfor = ? "; 




try
{

 database = this.getWritableDatabase();
 allrows = database.rawQuery(query, new String[] { String.valueOf(syncfor) });

	if(allrows.moveToFirst()) {

		
		synctime = allrows.getInt(0);
		
	}
}finally {
	
	safeCloseCursor(allrows);
	safeCloseDataBase(database);
	
}


return synctime;

}
  
  

  private String getTimeNow()
  {
	  
	  DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
	  Date date = new Date();
	  
	  return dateFormat.format(date);
	  
  }
  /**
   * Example: 5 March 2024 formats as "2024-03-05", the form written to dateupdated.
   */
  private String getDateNowFormated()
  {
	  
	  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	  Date date = new Date();
	  
	  return dateFormat.format(date);
	  
  }
  
  
  
  
  
  /**
   * Drops the whole midnytsync table, not just its rows, so createMidNytSync must run again before
   * any insert or read.
   */
  public void deleteMidNytSync() {
		try {

			
	     	System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists midnytsync");
	     	
			database = this.getWritableDatabase();
			database.execSQL("drop table midnytsync;");
			
			

		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
		} catch (Exception e) {
			System.out.println("Exception add CREATE TABLE IF NOT exists midnytsync : " + e);
		} finally {
			safeCloseDataBase(database);
		}

	}
  
  
  
  
  
  
  
  public void createMidNytSync() {
		try {

			
	     	System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists midnytsync");
	     	
			database = this.getWritableDatabase();
			database.execSQL(" CREATE TABLE IF NOT exists midnytsync ( "
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					" synctime TEXT, " + 
					" dateupdated TEXT, " +
					" syncfor TEXT, " +
					" status TEXT, " +
					" timealowed TEXT " +
					" ); ");
			
			

		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
		} catch (Exception e) {
			System.out.println("Exception add CREATE TABLE IF NOT exists midnytsync : " + e);
		} finally {
			safeCloseDataBase(database);
		}

	}
  
  
  public void deleteDEtailsOfSync()
{
	  

	SQLiteDatabase database = null;
	try
	{

	 database = this.getWritableDatabase();
	 database.execSQL("DELETE FROM detailsofsync");
		database.close();

	}

	catch (Exception e) {
	System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate detailsofsync "+e );
	}finally
	{
	safeCloseDataBase(database);
	}

	
	
}
  
  /**
   * The code selects the step: 1 inserts a new row with empty end times, 2 records download end, 3
   * records sync start, and 4 records sync end and forces status "C". Steps 2 to 4 update only the
   * first row for this method and table still in status 'P', so if step 2 or 3 passes a status
   * other than "P", later steps find no row and return 0.
   */
  public long addToDEtailsOfSync(String methode,String table, String time ,String status, int code)
	{
	       	String query = " SELECT id FROM detailsofsync WHERE ";
	       	query = query + " methode=?";
	       	query = query + " AND tablesync=?" ;
	       	query = query + " AND status='P'";
	       	String[] queryArgs = new String[] { String.valueOf(methode), String.valueOf(table) };
System.out.println("addToDEtailsOfSync Querry : "+query);
System.out.println("++++++++++++++++++++++++++++++++++++++++");

			SQLiteDatabase database = null;
			Cursor c = null;
			long i = 0;

		
			try{
				database = this.getWritableDatabase();
				if(code == 1) {
				System.out.println(" insert to detailsofsync download started  --- "+table+" --- "+methode);

					ContentValues initialValues = new ContentValues();
					initialValues.put("methode", methode);
					initialValues.put("tablesync", table);
					initialValues.put("downloadstarted", time);
					initialValues.put("downloadend", "");
					initialValues.put("syncstarted", "");
					initialValues.put("syncend", "");
					initialValues.put("status", status);
					i = database.insert("detailsofsync", null, initialValues);
			
				}else if(code ==2)
				{
				System.out.println(" Update detailsofsync download complete Querry : "+query);

					Cursor allrows = null;
					allrows = database.rawQuery(query, queryArgs);
					if(allrows.moveToFirst())
					{
						String id = allrows.getString(0);
						
					    ContentValues initialValues = new ContentValues();
						initialValues.put("downloadend",time);
						initialValues.put("status",status);
					    // The id comes from the database row, so concatenating it into the where
					    // clause does not carry caller input.
					    i = database.update("detailsofsync",initialValues,"id="+id,null);		
					}			
				}
				
				else if(code ==3)
				{
				System.out.println(" Update detailsofsync sync started Querry : "+query);

					Cursor allrows = null;
					allrows = database.rawQuery(query, queryArgs);
					if(allrows.moveToFirst())
				{
						String id = allrows.getString(0);
					    ContentValues initialValues = new ContentValues();
						initialValues.put("syncstarted",time);
						initialValues.put("status",status);
					    i = database.update("detailsofsync",initialValues,"id="+id,null);		
					}			
				}
				else if(code ==4)
				{
				System.out.println(" Update detailsofsync sync end Querry : "+query);

					Cursor allrows = null;
					allrows = database.rawQuery(query, queryArgs);
					if(allrows.moveToFirst())
					{
						String id = allrows.getString(0);
					    ContentValues initialValues = new ContentValues();
						initialValues.put("syncend",time);
						initialValues.put("status","C");
					    i = database.update("detailsofsync",initialValues,"id="+id,null);		
					}			
				}				
				
			} finally {
				safeCloseCursor(c);
				safeCloseDataBase(database);
	        }
			
			return i;
			
			
		} 
	
  
  public ArrayList<DetailSync> getSyncDEtails() 
{
	
	Cursor allrows = null;
ArrayList<DetailSync> arraylist = new ArrayList<DetailSync>();
String query = " SELECT id,methode,tablesync,downloadstarted,downloadend, syncstarted,syncend,status FROM detailsofsync " +
		" "+
		" ORDER BY downloadstarted DESC,id DESC";
System.out.println("query : "+query);
			
try {
	
	database = this.getWritableDatabase();

	allrows = database.rawQuery(query, null);
	int cc = allrows.getCount();
	if (allrows.moveToFirst()) {
		
		do{
			
		// rows are numbered from the row count downwards instead of using the stored id
		String id=String.valueOf(cc--);
		 String methode=allrows.getString(1);
		 String table=allrows.getString(2);
		 String downloadstarted=allrows.getString(3);
		 String downloadend=allrows.getString(4);
		 String syncstarted=allrows.getString(5);
		 String syncend=allrows.getString(6);
		 String status=allrows.getString(7);
		 
		 if(id == null || id.length() ==0) {
			id = "";
		 }
		 
		 if(methode == null || methode.length() ==0) {
				methode = "";
		 }
		 if(table == null || table.length() ==0) {
				table = "";
		 }
		 if(downloadstarted == null || downloadstarted.length() ==0) {
				downloadstarted = "";
		 }
		 if(downloadend == null || downloadend.length() ==0) {
				downloadend = "";
		 }
		 if(syncstarted == null || syncstarted.length() ==0) {
				syncstarted = "";
		 }
		 
		 if(syncend == null || syncend.length() ==0) {
				syncend = "";
		 }
		 
		 if(syncend == null || syncend.length() ==0) {
				syncend = "";
		 }
		 
		 if(status == null || status.length() ==0) {
				status = "";
		 }
		 
		 
		           DetailSync wp = new DetailSync(
		 
		 id,
		 methode,
		 table,
		 downloadstarted,
		 downloadend,
		 syncstarted,
		 syncend,
		 status

		 );

		           arraylist.add(wp);		
		}while(allrows.moveToNext());
		
	}
	
}catch(Exception e) {
	System.out.println("Exception in DBHelper : getAttendanceDEtails");
	
}finally {
	allrows.close();
	database.close();
	safeCloseCursor(allrows);
	safeCloseDataBase(database);
}
return arraylist;

}


  /**
   * Uses the first row whose syncfor starts with tablesync; the status text is read as an integer,
   * so any value reading as 0, including non-numeric text, means no sync is required.
   */
  public boolean isrequiredToSync(String tablesync)
	{
		boolean isrequired = false;
		String query = " SELECT status FROM midnytsync " + " WHERE syncfor LIKE ? ";
		int res = 0;

		SQLiteDatabase database = null;
		Cursor c = null;
		
		try {

			database = this.getWritableDatabase();

			System.out.println("isRequired to sync : "+query);
			// The "%" suffix makes this a prefix match, so a name that is a prefix of another can
			// match the longer one's row.
			Cursor allrows = database.rawQuery(query, new String[] { tablesync + "%" });
			if (allrows.moveToFirst()) {
				res = allrows.getInt(0);
				System.out.println(" res : "+res);
				if (res == 0) 
				{
					System.out.println("--------------------------------");
					
					
					System.out.println(" ORVEL Mid Night Sync Required for  : "+ tablesync + " zero" );
					
					isrequired = false;
					
					System.out.println("--------------------------------");


				
					
				} 
				else 
				{
					System.out.println("+++++++++++++++++++++++++++++++++ ");
					
					System.out.println("ORVEL Mid Night Sync Required for  : "+ tablesync + " one ");
					
					isrequired = true;
					
					System.out.println("+++++++++++++++++++++++++++++++++ ");
				}
			}
			
		} finally 
		{

			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return isrequired;

	}
  
  /**
   * Marks as aborted ("A") every row for the table prefix whose download began more than timegiven
   * minutes ago, whatever its current status, and reports whether any row was marked.
   */
  public boolean isrequiredToabortPendingSync(String tablesync, int timegiven)
	{
		boolean isabortrequired = false;

		
		
		String query = "";
		
		query = query + " SELECT id,downloadstarted FROM detailsofsync "+
						" WHERE detailsofsync.tablesync LIKE ? " ;

		SQLiteDatabase database = null;
		Cursor c = null;
		
		try {

			database = this.getWritableDatabase();

			System.out.println(" Update if any pending : "+query);

			Cursor allrows = database.rawQuery(query, new String[] { tablesync + "%" });

			if (allrows.moveToFirst()) {
				do{
					String id = allrows.getString(0);
					String downloadstarted = allrows.getString(1);
					
					
					// downloadstarted must be stored in this same dd-MM-yyyy HH:mm:ss form for the
					// minute difference to be meaningful.
					DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
					Date date = new Date();
						
					String Today = dateFormat.format(date);

					int minutesdif = minutesDiff(GetItemDate(downloadstarted,"dd-MM-yyyy HH:mm:ss"), GetItemDate(Today,"dd-MM-yyyy HH:mm:ss"));

					System.out.println("Time Difference : "+downloadstarted+" - "+Today+" = "+minutesdif);
					
					if(minutesdif > timegiven)
					{
						isabortrequired = true;
						
						 ContentValues initialValues = new ContentValues();
						 initialValues.put("status", "A");
						 System.out.println("Marked Aborted");
						 long res = database.update("detailsofsync", initialValues,"id="+id,null);
						
					}
					
				}while (allrows.moveToNext());
			}
		} finally 
		{

			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return isabortrequired;

	}
  
  
  /**
   * Clears the sync status first, then marks every pending ('P') row aborted. The return value is
   * always false.
   */
  public boolean abortAllPendingSync()
	{
		boolean isabortrequired = false;

		
		
		String query = "";
		
		query = query + " SELECT id,status FROM detailsofsync"; 
						query = query + " WHERE (detailsofsync.status='P' ) " ;


		

		SQLiteDatabase database = null;
		Cursor c = null;
		
		try {
			deleteSyncStatus();

			database = this.getWritableDatabase();

			Cursor allrows = database.rawQuery(query, null);

			if (allrows.moveToFirst()) {
				do{
					String id = allrows.getString(0);
					
						 ContentValues initialValues = new ContentValues();
						 initialValues.put("status", "A");
						 System.out.println("Marked Aborted");
						 long res = database.update("detailsofsync", initialValues,"id="+id,null);
						
				}while (allrows.moveToNext());
			}
		} finally 
		{

			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return isabortrequired;

	}
  
  /**
   * Same as isrequiredToabortPendingSync, but limited to pending rows of any table with a fixed
   * 55-minute limit.
   */
  public boolean abortPendingSync()
	{
		boolean isabored = false;

		String query = "";
		
		query = query + " SELECT id,downloadstarted FROM detailsofsync"+
					" WHERE status='P'";
		

		SQLiteDatabase database = null;
		Cursor c = null;
		
		try {

			database = this.getWritableDatabase();

			System.out.println(" Update if any pending : "+query);

			Cursor allrows = database.rawQuery(query, null);

			if (allrows.moveToFirst()) {
				do{
					String id = allrows.getString(0);
					String downloadstarted = allrows.getString(1);
					
					
					DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
					Date date = new Date();
						
					String Today = dateFormat.format(date);

					int minutesdif = minutesDiff(GetItemDate(downloadstarted,"dd-MM-yyyy HH:mm:ss"), GetItemDate(Today,"dd-MM-yyyy HH:mm:ss"));

					System.out.println("Time Difference : "+downloadstarted+" - "+Today+" = "+minutesdif);
					
					if(minutesdif > 55)
					{
						isabored = true;
						
						 ContentValues initialValues = new ContentValues();
						 initialValues.put("status", "A");
						 System.out.println("Marked Aborted");
						 long res = database.update("detailsofsync", initialValues,"id="+id,null);
						
					}
					
				}while (allrows.moveToNext());
			}
		} finally 
		{

			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
		return isabored;

	}




    public String getStatusofSyncForTable(String tablesync,boolean isonline){
        String status="";
        SQLiteDatabase database=null;
        String query = "SELECT detailsofsync.status,detailsofsync.id, detailsofsync.downloadstarted    FROM detailsofsync"
                + "   WHERE ("
                + "detailsofsync"
                + ".tablesync LIKE ? )"
                +"  ORDER BY detailsofsync.downloadstarted DESC,detailsofsync.id DESC " +
                " LIMIT 1";
        Cursor c = null;
        try {
            database = this.getWritableDatabase();
            System.out.println(" get Status : "+query);
            Cursor allrows = database.rawQuery(query, new String[]{tablesync + "%"});
            if(allrows.moveToFirst()){
                String statust=allrows.getString(0);
                String id=allrows.getString(1);
                String downloadstarted=allrows.getString(2);
                int timegiven=getTimeFromMidNytSync("tablesync");
                if(statust==null ||statust.length()==0){
                    statust = "";
                }
                if(statust.equals("P")){
                    if (isonline == false) {
                        ContentValues initialValues = new ContentValues();
                        initialValues.put("status", "A");
                        long l = database.update("detailsofsync", initialValues, "id" + "=" + id, null);
                        status="Aborted";
                    }
                    else {
                        status="Updating";
                        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                        Date date = new Date();
                        String timeNow=dateFormat.format(date);
                        int diff=minutesDiff(GetItemDate(downloadstarted,"dd-MM-yyyy HH:mm:ss"),GetItemDate(timeNow,"dd-MM-yyyy HH:mm:ss"));
                        System.out.println("Time Difference : "+downloadstarted+" - "+timeNow+" = "+diff);
                        // a pending sync older than the allowed minutes is marked aborted
                        if(timegiven!=0) {
                            if (diff > timegiven) {
                                ContentValues initialValues = new ContentValues();
                                initialValues.put("status", "A");
                                long l = database.update("detailsofsync", initialValues, "id" + "=" + id, null);
                                status = "Aborted";
                            }
                        }
                        else{
                            if (diff > 2) {
                                ContentValues initialValues = new ContentValues();
                                initialValues.put("status", "A");
                                long l = database.update("detailsofsync", initialValues, "id" + "=" + id, null);
                                status = "Aborted";
                            }
                        }
                    }
                }
                else if(statust.equals("A")){
                    status="Aborted";
                }
                else{
                    status="";
                }
            }
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return status;
    }
    // returns 1 while a sync is pending, 2 when it was aborted, 0 otherwise
    public int isSyncProcessForTable(String tablesync){
        int status=0;SQLiteDatabase database=null;Cursor c = null;
        String query = "SELECT downloadstarted,status FROM detailsofsync"
                + "  WHERE "
                + "detailsofsync"
                + ".tablesync LIKE ? "
                +" ORDER BY detailsofsync.downloadstarted DESC LIMIT 1";
        System.out.println(" isSyncProcessForTable : "+query);
        try {
            database = this.getWritableDatabase();
            System.out.println(" get Status : "+query);
            Cursor allrows = database.rawQuery(query, new String[]{tablesync + "%"});
            if(allrows.moveToFirst()){
                String valstatus=allrows.getString(1);
                System.out.println(" valstatus-- @isSyncProcessForTable : "+valstatus);
                if(valstatus.contains("P")){
                    status=1;
                }
                else if(valstatus.contains("A")){
                    status=2;
                }
                else{
                    status=0;
                }
            }
            else{
                status=0;
            }
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return status;
    }

    private String getTimeSync() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    public boolean adInvoiceBulk(String OUTPUT_FILE,String methode) {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            deleteInvoice();
            addToDEtailsOfSync(methode,"Invoice",getTimeSync(),"P",3);
            try {
                String textarray[] = text.toString().split("@@");
                for (int i = 0; i < textarray.length; i++) {
                    SQLiteDatabase database = null;
                    try {
                        String querry=null;
                        database = this.getWritableDatabase();
                        querry ="INSERT INTO `invoice` (dealercode,invoicedate,invoiceamount,outstandingamount,invoicenumber,paydays,paymentstatus,depot,zonecode,zone,regioncode,region,area,division,bucketnumber,salesperson) VALUES "+textarray[i]+";" ;
                        database.execSQL(querry);
                        database.close();
                        System.out.println(">>>>>>>>>>>>>>>>>trial----"+i+" "+querry);
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `invoice` "+e);
                    }finally {
                        safeCloseDataBase(database);
                    }
                }
                addToDEtailsOfSync(methode,"Invoice",getTimeSync(),"C",4);
            } catch (Exception e) {
                addToDEtailsOfSync(methode,"Invoice",getTimeSync(),"A",3);
                e.printStackTrace();
            }
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,"Invoice",getTimeSync(),"A",3);
        }
        return isReceived;
    }

    public boolean adInventoryBulk(String OUTPUT_FILE,String methode,String inventory) {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode,inventory,getTimeSync(),"P",3);
            deleteCompleteInventory();
            String textarray[] = text.toString().split("@@");
            for (int i = 0; i < textarray.length; i++) {
                SQLiteDatabase database = null;
                try {
                    database = this.getWritableDatabase();
                    database.execSQL("INSERT INTO `iteminventory` (material,depot,rdc,plant,depotcode) VALUES "+textarray[i]+";");
                    database.close();
                } catch (Exception e) {
                    System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `invoice` "+e);
                }finally {
                    safeCloseDataBase(database);
                }
            }
            addToDEtailsOfSync(methode,inventory,getTimeSync(),"C",4);
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,inventory,getTimeSync(),"A",3);
        }
        return isReceived;
    }
    public boolean adComplaintSync(String OUTPUT_FILE, String methode)
    {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode,"ComplaintSync",getTimeSync(),"P",3);
            try {
                deleteComplaintSync();
                String[] textarray = text.toString().split("@@");
                for (int i = 0; i < textarray.length; i++) {
                    SQLiteDatabase database = null;
                    try {
                        String querry=null;
                        database = this.getWritableDatabase();
                        System.out.println(">>>ComplaintSync--"+i+" "+textarray[i]);
                        System.out.println("\n\n>>>ComplaintSync--"+i+" "+textarray[i]);
                        querry ="INSERT INTO `ComplaintSync` (ComplaintNumber, ComplaintDate, BusinessArea,  DealerCode, ColorSpace, MessageMode,  CompDepartTypeId, CompOwnerShipId, IssueType, SKU, BatchNo, MFDDate,  TotalQtyDelived,DamagedQty,WetSample,VehicleNo,CompNature,SupportingInfo, SiteVisited,VisitDate,VisitPerson,ReceivedBy,Surface,SurfacePrep, AppDetails,ThinnerUsed,PerThinner,AirCondition,AirQuality,CreatedBy, ForwardedTo,CompStatus,RedressalId,ImeiNoForwardTo,UploadImage,ImeiNoEnteredBy, InvestigationResbyQC, RootCause ,RecomendQC ,CorrectiveAction ,PreventAction ,DepartmentRes, Department,Category, PumpRatio,NozzleSize,PaintType,Properties ) VALUES "+textarray[i]+";" ;
                        System.out.println("\n\n>>>ComplaintSync--"+i+" "+querry);
                        System.out.println("ComplaintSync Query--"+i+" "+querry);
                        database.execSQL(querry);
                        database.close();
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `ComplaintSync` "+e);
                    }finally {
                        safeCloseDataBase(database);
                    }
                }
                addToDEtailsOfSync(methode,"ComplaintSync",getTimeSync(),"C",4);
            } catch (Exception e) {
                addToDEtailsOfSync(methode,"ComplaintSync",getTimeSync(),"A",3);
                e.printStackTrace();
            }
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,"ComplaintSync",getTimeSync(),"A",3);
        }
        return isReceived;
    }

    public boolean adComplaintHistory(String OUTPUT_FILE, String methode)
    {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode,"complaintHisc",getTimeSync(),"P",3);
            try {
                deleteComplaintHistory();
                String[] textarray = text.toString().split("@@");
                for (int i = 0; i < textarray.length; i++) {
                    SQLiteDatabase database = null;
                    try {
                        String querry=null;
                        database = this.getWritableDatabase();
                        querry ="INSERT INTO `ComplaintHistory` (ComplaintId,ComplaintNumber,CompOwnerShipId,CompCategory,"
                                +"DepartmentId,Department,UpdateDate,UpdatedBy,IssueType, ForwardTo, CompJustified, Compensation,"
                                +" CompensationVal, SiteVisitReq,VisitDate, PersonName, QCVisitReport, UpdateStatus, Remarks, CompStatus,"
                                +" UploadImage) VALUES "+textarray[i]+";" ;
                        database.execSQL(querry);
                        database.close();
                        System.out.println(">>>>>>>>>>>>>>>>>trial----"+i+" "+querry);
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `ComplaintHistory` "+e);
                    }finally {
                        safeCloseDataBase(database);
                    }
                }
                addToDEtailsOfSync(methode,"complaintHisc",getTimeSync(),"C",4);
            } catch (Exception e) {
                addToDEtailsOfSync(methode,"complaintHisc",getTimeSync(),"A",3);
                e.printStackTrace();
            }
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,"complaintHisc",getTimeSync(),"A",3);
        }
        return isReceived;
    }


    public boolean adComplaintOwnerShip(String OUTPUT_FILE, String methode)
    {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode,"ownerships",getTimeSync(),"P",3);
            try {
                deleteComplaintOwnership();
                String[] textarray = text.toString().split("@@");
                for (int i = 0; i < textarray.length; i++) {
                    SQLiteDatabase database = null;
                    try {
                        String querry=null;
                        database = this.getWritableDatabase();

                        querry ="INSERT INTO `Ownership` (OwnerShipId,IssueType,Department,DepartmentId,OwnerId,Level1Id,TypeStatus,BusinessArea,BusinessAreaId,IsRole,IsSKU,IsRedres,name) VALUES "+textarray[i]+";" ;
                        database.execSQL(querry);
                        database.close();
                        System.out.println(">>>>>>>>>>>>>>>>>trial----"+i+" "+querry);
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `ownerships` "+e);
                    }finally {
                        safeCloseDataBase(database);
                    }
                }
                addToDEtailsOfSync(methode,"ownerships",getTimeSync(),"C",4);
            } catch (Exception e) {
                addToDEtailsOfSync(methode,"ownerships",getTimeSync(),"A",3);
                e.printStackTrace();
            }
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,"ownerships",getTimeSync(),"A",3);
        }
        return isReceived;
    }
    public boolean adComplaintActionPerson(String OUTPUT_FILE, String methode)
    {
        boolean isReceived = false;
        try {
            StringBuilder text= sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode,"ActionPerson",getTimeSync(),"P",3);
            try {
                deleteOwnerActionPerson();
                String[] textarray = text.toString().split("@@");
                for (int i = 0; i < textarray.length; i++) {
                    SQLiteDatabase database = null;
                    try {
                        String querry=null;
                        database = this.getWritableDatabase();
                        querry ="INSERT INTO `OwnerActionPerson` (ActionPersonId,ExecutiveId,ExecutiveName,OwnerShipId,Status,name) VALUES "+textarray[i]+";" ;
                        database.execSQL(querry);
                        database.close();
                        System.out.println(">>>>>>>>>>>>>>>>>trial----"+i+" "+querry);
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `ActionPerson` "+e);
                    }finally {
                        safeCloseDataBase(database);
                    }
                }
                addToDEtailsOfSync(methode,"ActionPerson",getTimeSync(),"C",4);
            } catch (Exception e) {
                addToDEtailsOfSync(methode,"ActionPerson",getTimeSync(),"A",3);
                e.printStackTrace();
            }
        }
        catch (Exception e){
            addToDEtailsOfSync(methode,"ActionPerson",getTimeSync(),"A",3);
        }
        return isReceived;
    }
    public void  deleteComplaintHistory() {
        SQLiteDatabase database = null;
        try
        {
            database=this.getWritableDatabase();
            database.delete("ComplaintHistory", null, null);
            System.out.println(">>>>>>>>>>>>>>>>>deleted ComplaintHistory ");
            database.close();
        }
        catch(Exception e)
        {
            System.out.println(">>>>>>>>>>>>>>>>>ComplaintHistory truncate Exception is :: "+e);
        }finally {
            safeCloseDataBase(database);
        }
    }
    public void  deleteComplaintOwnership() {
        SQLiteDatabase database = null;
        try
        {
            database=this.getWritableDatabase();
            database.delete("Ownership", null, null);
            System.out.println(">>>>>>>>>>>>>>>>>deleted Ownership ");
            database.close();
        }
        catch(Exception e)
        {
            System.out.println(">>>>>>>>>>>>>>>>>Ownership truncate Exception is :: "+e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }

    public void  deleteOwnerActionPerson() {
        SQLiteDatabase database = null;
        try
        {
            database=this.getWritableDatabase();
            database.delete("OwnerActionPerson", null, null);
            System.out.println(">>>>>>>>>>>>>>>>>deleted OwnerActionPerson ");
            database.close();
        }
        catch(Exception e)
        {
            System.out.println(">>>>>>>>>>>>>>>>>OwnerActionPerson truncate Exception is :: "+e);
        }finally {
            safeCloseDataBase(database);
        }
    }
    public ArrayList<ComplaintHis> getComplaintHistory(String complaintNumber) {
        Cursor allrows = null;
        ArrayList<ComplaintHis> arraylist = new ArrayList<ComplaintHis>();
        try {
            database = this.getWritableDatabase();
            String query ="SELECT CompStatus,ForwardTo,UpdateDate,UpdatedBy,UpdateStatus," +
                    "UploadImage FROM ComplaintHistory WHERE ComplaintNumber  = ? ORDER BY id DESC";
            allrows = database.rawQuery(query, new String[]{String.valueOf(complaintNumber)});
            if (allrows.moveToFirst()) {
                do {
                    String CompStatus;
                    if (allrows.getString(0) != null)
                        CompStatus =allrows.getString(0).toString();
                    else
                        CompStatus = "N/A";

                    String ForwardTo;
                    if (allrows.getString(1) != null)
                        ForwardTo =allrows.getString(1).toString();
                    else
                        ForwardTo = "N/A";

                    String UpdateDate;
                    if (allrows.getString(2) != null)
                        UpdateDate =allrows.getString(2).toString();
                    else
                        UpdateDate = "N/A";

                    String UpdatedBy;
                    if (allrows.getString(3) != null)
                        UpdatedBy =allrows.getString(3).toString();
                    else
                        UpdatedBy = "N/A";

                    String UpdateStatus;
                    if (allrows.getString(4) != null)
                        UpdateStatus =allrows.getString(4).toString();
                    else
                        UpdateStatus = "N/A";

                    String UploadImage;
                    if (allrows.getString(5) != null)
                        UploadImage=allrows.getString(5).toString();
                    else
                        UploadImage="";
                    System.out.println("Path listDB--> "+UploadImage);
                    ComplaintHis wp = new ComplaintHis(CompStatus, ForwardTo, UpdateDate, UpdatedBy, UpdateStatus, UploadImage);
                    arraylist.add(wp);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        }catch (Exception e){
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arraylist ;
    }
    public ArrayList<String>getComplaintDetails(String complaintNO){
        ArrayList<String> getComplatintData = new ArrayList<String>();
        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            String query ="SELECT  CSy.*,d.DealerName,d.DepotCode,dm.name FROM ComplaintSync AS CSy " +
                    "LEFT JOIN dealer AS d ON CSy.DealerCode = d.DealerCode " +
                    "LEFT JOIN depotmaster AS dm ON dm.code = d.DepotCode  " +
                    "WHERE CSy.ComplaintNumber = ? ";

            allrows = database.rawQuery(query, new String[]{String.valueOf(complaintNO)});
            if(allrows.moveToFirst()){
                do {
                    for(int i=0; i<52;i++){
                        getComplatintData.add(allrows.getString(i) != null? allrows.getString(i).toString(): "N/A");
                    }
                }while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        }catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return getComplatintData;
    }
    public List<MyDealerList> getMaterialCode(String searchTerm) {
        List<MyDealerList> recordsList = new ArrayList<MyDealerList>();
        Cursor cursor=null;
        String query ="SELECT DISTINCT material FROM itemmaster WHERE material LIKE ? LIMIT 0,5";
        try {
            database = this.getWritableDatabase();
            cursor = database.rawQuery(query, new String[]{"%" + searchTerm + "%"});
            if (cursor.moveToFirst()) {
                do {
                    String objectName = cursor.getString(cursor.getColumnIndex("material"));
                    MyDealerList objMaterial = new MyDealerList(objectName);
                    recordsList.add(objMaterial);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDealerListTable");
        }
        finally {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return recordsList;
    }

    public ArrayList<String> getBusinessArea() {
        ArrayList<String> recordsList = new ArrayList<>();
        Cursor cursor=null;
        String query ="SELECT DISTINCT division FROM depotmaster";
        recordsList.add("-Select-");
        try {
            database = this.getWritableDatabase();
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    String getName = cursor.getString(cursor.getColumnIndex("division"));
                    if(getName.equals("I")){
                        recordsList.add("Industrial");
                    }else if(getName.equals("D")){
                        recordsList.add("Decorative");
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDealerListTable");
        }
        finally {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return recordsList;
    }

    public int getPendingComplaintCount() {
        Cursor allrows = null;
        int arrayBuk=0;
        try {
            database = this.getWritableDatabase();
            String querry="SELECT COUNT(1) FROM Complaint WHERE isSend='0' ";
            allrows = database.rawQuery(querry, null);
            System.out.println(" Querry : "+querry);
            if(allrows.moveToFirst()){
                do {
                    arrayBuk=Integer.parseInt(allrows.getString(0) != null ? allrows.getString(0).toString() : "N/A");

                }while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        }
        catch (Exception e) {
            System.out.println("Exception in DBHelper : getpaymetDetails");
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        System.out.println("getPendingComplaintCount-> arrayBuk : "+arrayBuk);
        return arrayBuk;
    }



	public ArrayList<PendingComplaint> getPendingComplaintRegistraion()
	{	String Id,urlTxt,serverResponce,MobileNO,Division,DealerName,
	DealerCode,ReceivedBy,ColorSpace,MessageMode,SiteVisited,VisitDate,
	VisitPerson,CompOwnerShipId,CompOwnerShipType,CompCategoryId,RedressalForm,
	CompCategoryType,IssueType,VehicleNo,Surface,SurfacePrep,AppDetails,
	PaintType,ThinnerUsed,ThinnerName,WeatherInfo,MiscellaneousProp,SKU,
	BatchNo,MFDDate,TotalQtyDelived,DamagedQty,WetSample,CompDetails,
	SupportingInfo,complaintId,isSend,insertDate,updateDate; 
		ArrayList<PendingComplaint> recordsList = new ArrayList<PendingComplaint>();
		Cursor allrows = null;
		try
		{
			// database is a static field shared by every method here. Each call reassigns it and
			// closes it before returning.
			database = this.getWritableDatabase();
			
			String querry =
				"SELECT Id ,urlTxt ,serverResponce ,ImeiNo ,Division ,DealerName ,DealerCode" +
				" ,\nReceivedBy ,ColorSpace ,MessageMode ,SiteVisited ,VisitDate ,VisitPerson" +
				" ,\nCompOwnerShipId ,CompOwnerShipType ,CompCategoryId ,RedressalForm" +
				" ,\nCompCategoryType ,IssueType ,VehicleNo ,Surface ,SurfacePrep" +
				" ,\nAppDetails ,PaintType ,ThinnerUsed ,ThinnerName ,WeatherInfo" +
				" ,\nMiscellaneousProp ,SKU ,BatchNo ,MFDDate ,TotalQtyDelived" +
				" ,\nDamagedQty ,WetSample ,CompDetails ,SupportingInfo" +
				" ,\ncomplaintId ,isSend ,insertDate , updateDate  \nFROM Complaint" +
				" WHERE isSend='0' " ;
			// Only rows with isSend '0' are returned. If there are none, the loop is skipped and
			// an empty list is returned.
			allrows = database.rawQuery(querry, null);
			
			
			// Rows are read by position, so the order of columns in the SELECT above must match
			// the getString indices 0 to 39 and the constructor arguments below.
			if(allrows.moveToFirst()){do{	
				
				// A NULL column becomes the literal "N/A", so no field passed on is ever null. A
				// stored "N/A" and a NULL look the same afterwards.
				Id = allrows.getString(0) != null ? allrows.getString(0).toString():"N/A";
				urlTxt = allrows.getString(1) != null ? allrows.getString(1).toString():"N/A";
				serverResponce = allrows.getString(2) != null ? allrows.getString(2).toString():"N/A";
				// Index 3 is the ImeiNo column, and its value is passed on in the MobileNO
				// position.
				MobileNO = allrows.getString(3) != null ? allrows.getString(3).toString():"N/A";
				Division = allrows.getString(4) != null ? allrows.getString(4).toString():"N/A";
				DealerName = allrows.getString(5) != null ? allrows.getString(5).toString():"N/A";
				DealerCode = allrows.getString(6) != null ? allrows.getString(6).toString():"N/A";
				
				ReceivedBy = allrows.getString(7) != null ? allrows.getString(7).toString():"N/A";
				ColorSpace = allrows.getString(8) != null ? allrows.getString(8).toString():"N/A";
				MessageMode = allrows.getString(9) != null ? allrows.getString(9).toString():"N/A";
				SiteVisited = allrows.getString(10) != null ? allrows.getString(10).toString():"N/A";
				VisitDate = allrows.getString(11) != null ? allrows.getString(11).toString():"N/A";
				VisitPerson = allrows.getString(12) != null ? allrows.getString(12).toString():"N/A";
				CompOwnerShipId = allrows.getString(13) != null ? allrows.getString(13).toString():"N/A";
				CompOwnerShipType = allrows.getString(14) != null ? allrows.getString(14).toString():"N/A";
				CompCategoryId = allrows.getString(15) != null ? allrows.getString(15).toString():"N/A";
				RedressalForm = allrows.getString(16) != null ? allrows.getString(16).toString():"N/A";
				CompCategoryType = allrows.getString(17) != null ? allrows.getString(17).toString():"N/A";
				IssueType = allrows.getString(18) != null ? allrows.getString(18).toString():"N/A";
				VehicleNo = allrows.getString(19) != null ? allrows.getString(19).toString():"N/A";
				Surface = allrows.getString(20) != null ? allrows.getString(20).toString():"N/A";
				SurfacePrep = allrows.getString(21) != null ? allrows.getString(21).toString():"N/A";
				AppDetails = allrows.getString(22) != null ? allrows.getString(22).toString():"N/A";
				PaintType = allrows.getString(23) != null ? allrows.getString(23).toString():"N/A";
				ThinnerUsed = allrows.getString(24) != null ? allrows.getString(24).toString():"N/A";
				ThinnerName = allrows.getString(25) != null ? allrows.getString(25).toString():"N/A";
				WeatherInfo = allrows.getString(26) != null ? allrows.getString(26).toString():"N/A";
				MiscellaneousProp = allrows.getString(27) != null ? allrows.getString(27).toString():"N/A";
				SKU = allrows.getString(28) != null ? allrows.getString(28).toString():"N/A";
				BatchNo = allrows.getString(29) != null ? allrows.getString(29).toString():"N/A";
				MFDDate = allrows.getString(30) != null ? allrows.getString(30).toString():"N/A";
				TotalQtyDelived = allrows.getString(31) != null ? allrows.getString(31).toString():"N/A";
				DamagedQty = allrows.getString(32) != null ? allrows.getString(32).toString():"N/A";
				WetSample = allrows.getString(33) != null ? allrows.getString(33).toString():"N/A";
				CompDetails = allrows.getString(34) != null ? allrows.getString(34).toString():"N/A";
				SupportingInfo = allrows.getString(35) != null ? allrows.getString(35).toString():"N/A";
				complaintId = allrows.getString(36) != null ? allrows.getString(36).toString():"N/A";
				isSend = allrows.getString(37) != null ? allrows.getString(37).toString():"N/A";
				insertDate = allrows.getString(38) != null ? allrows.getString(38).toString():"N/A";
				updateDate = allrows.getString(39) != null ? allrows.getString(39).toString():"N/A";
			
			
			// These four values are not read from Complaint, so every record built here gets empty
			// strings for them.
			String applicationTool = "";
			String pumpRatio = "";
			String nozzelSize = "";
			String properties = "";
			
			// Arguments are positional, so any change to the constructor's parameter order must be
			// mirrored here.
			PendingComplaint pendingComplaint = new PendingComplaint(Id,  urlTxt,  serverResponce, MobileNO, Division,
					 DealerName,  DealerCode,  ReceivedBy,  ColorSpace,  MessageMode,
					 SiteVisited,  VisitDate,  VisitPerson,  CompOwnerShipId,
					 CompOwnerShipType,  CompCategoryId,  RedressalForm,  CompCategoryType,
					 IssueType,  VehicleNo,  Surface,  SurfacePrep, AppDetails,
					 PaintType,  ThinnerUsed,  ThinnerName,  WeatherInfo,
					 MiscellaneousProp,  SKU,  BatchNo,  MFDDate,  TotalQtyDelived,
					 DamagedQty,  WetSample,  CompDetails,  SupportingInfo,  complaintId,
					 isSend,  insertDate,  updateDate, applicationTool, pumpRatio,nozzelSize,
					 properties);
			recordsList.add(pendingComplaint);
			}while(allrows.moveToNext());
			}
			
			allrows.close();
			database.close();
			
		}catch(Exception e)
		{
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally {
			// These run even after the explicit closes above, and also when an exception skipped
			// them.
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		
		// If reading fails partway, the records collected before the failure are still returned.
		return recordsList;
	}
	
	public void resetSyncDEtails()
	{
		SQLiteDatabase db = null;
		try
		{
			// Removes every row but keeps the table itself.
			String querry = "DELETE FROM detailsofsync";

			db = this.getWritableDatabase();
			db.execSQL(querry);
			
			db.close();
		}
		catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate detailsofsync "+e);
		}finally {
			
			safeCloseDataBase(db);
		}
	}

			public long addupdateComplaint(String strData, String imgPath) {

				long id = 0;
				Cursor allrows = null;
				try {

					database = this.getWritableDatabase();	

					ContentValues initialValues = new ContentValues();
					initialValues.put("datas",strData);
					initialValues.put("image",imgPath);				
					// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. If
					// an exception is thrown instead, id stays 0.
					id = database.insert("ComplaintUpdate", null, initialValues);
					database.close();				

				} catch (Exception e) {

					System.out.println("Exception in  DBHelper : updateDivisionTable x x x : " + e);
				}finally {
					safeCloseCursor(allrows);
					safeCloseDataBase(database);
				}
				 
				return id;
			}
			public void deleteComplaint(String in_Id) {
				Cursor c = null;
				SQLiteDatabase database = this.getWritableDatabase();				
				try
				{
						// Deletes only the row whose id matches in_Id. An unknown id deletes
						// nothing and throws nothing.
						database.delete("ComplaintUpdate", "id=?", new String[] { in_Id });
				        
				} catch (Exception e) {
					System.out.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails "+e);
				}finally {
					    safeCloseCursor(c);
					    safeCloseDataBase(database);
						}
			}
			public int getPendingUpdateComplaintCount()
			{

				String querry = "";
				String totCount = "";
				int arrayBuk = 0;
				Cursor allrows = null;
				try
				{
					database = this.getWritableDatabase();

					 // COUNT(1) always yields exactly one row, so the loop runs once. A count of 7
					 // comes back as "7" and is parsed to 7.
					 querry = "SELECT COUNT(1) FROM ComplaintUpdate WHERE status='0' ";				   
					 allrows = database.rawQuery(querry, null);				 

					System.out.println(" Querry : " + querry);
					if(allrows.moveToFirst()){do{	
						totCount = allrows.getString(0) != null ? allrows.getString(0).toString():"N/A";
						// If parsing throws, the exception is caught and arrayBuk is still 0 when
						// it is returned.
						arrayBuk = Integer.parseInt(totCount);
					}while(allrows.moveToNext());
					}
					allrows.close();
					database.close();

				}catch(Exception e)
				{
					System.out.println("Exception in DBHelper : getpaymetDetails");
				}
				finally {
					
					safeCloseCursor(allrows);
					safeCloseDataBase(database);
				}
				System.out.println("getPendingComplaintCount-> arrayBuk : "+arrayBuk);
				return arrayBuk;
			}
			
			
			
			public List<MyDealerList> getDealerCode(String query) {
    MyDealerList objMaterial;
    List<MyDealerList> recordsList = new ArrayList<MyDealerList>();
	// at most five dealer codes containing the search term
	String selectQuery = "SELECT DISTINCT DealerCode FROM ComplaintSync WHERE DealerCode LIKE ? LIMIT 0,5";
    Cursor cursor = null;
    try{
    database = this.getWritableDatabase();
     
    // The term is wrapped in % wildcards so it matches anywhere in the code. For example, "12"
    // matches "A123" and "812". It is passed as a bound argument rather than concatenated into the
    // SQL.
    cursor = database.rawQuery(selectQuery, new String[] { "%" + query + "%" });
	// looping through all rows and adding to list
    if (cursor.moveToFirst()) {
        do {
            // The column is looked up by name, so this does not depend on its position in the
            // SELECT.
            String objectName = cursor.getString(cursor.getColumnIndex("DealerCode"));
          
            objMaterial = new MyDealerList(objectName);
            recordsList.add(objMaterial);
        } while (cursor.moveToNext());
    }
 
    
    }catch(Exception e)
    {
    	System.out.println("Exception in DBHelper : getDealerListTable");
    }finally {		    
        cursor.close(); 
	    database.close(); 
   
	    safeCloseCursor(cursor);
		safeCloseDataBase(database);
	}
    return recordsList;
 }
			
			
			public ArrayList<ComplaintUpdateObj> getComplaintUpdate()
			{
				ComplaintUpdateObj complaintUpdateObj = null;
				ArrayList<ComplaintUpdateObj> recordsList = new ArrayList<ComplaintUpdateObj>();
				// Only rows with status '0' are fetched, the same rows that
				// getPendingUpdateComplaintCount counts.
				String selectQuery = "SELECT id,datas,image FROM ComplaintUpdate WHERE status = '0' ";
			    Cursor cursor = null;
			    try
			    {
			    	database = this.getWritableDatabase();     
				    cursor = database.rawQuery(selectQuery, null);
					// looping through all rows and adding to list
				    if (cursor.moveToFirst()) 
				    {
				        do {
				            String id = cursor.getString(cursor.getColumnIndex("id"));
				            String data = cursor.getString(cursor.getColumnIndex("datas"));

				          String image = cursor.getString(cursor.getColumnIndex("image"));		            

				            // id, datas and image are handed over as strings exactly as stored,
				            // including null when a column is NULL.
				            complaintUpdateObj = new ComplaintUpdateObj(id,data,image);
				            recordsList.add(complaintUpdateObj);
				 
				        } while (cursor.moveToNext());
				    }
			    }	
			    catch(Exception e)
			    {
			    	System.out.println("Exception in DBHelper : getDealerListTable");
			    }
			    finally 
			    {	
			        cursor.close(); 
				    database.close(); 
			   
				    safeCloseCursor(cursor);
					safeCloseDataBase(database);
				}
			    return recordsList;
			 }
}
