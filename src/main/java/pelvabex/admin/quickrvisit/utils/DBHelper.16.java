package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DBHelper {

	public static SQLiteDatabase database;

   /**
    * Returns two parallel lists, names at index 0 and ids at index 1, each starting with a
    * "-Select-"/"0" entry so a picker always has a default. On an exception the lists hold only
    * rows read before the failure.
    */
   public ArrayList<ArrayList<String>> getUserOwnerActionPersonList(String OwnerShipId) 
	{

		// Index 0 of each row is the id and index 1 the name; the loop below reads them in that
		// order.
		String query = "SELECT ExecutiveId,ExecutiveName FROM OwnerActionPerson WHERE Status = ? ";
		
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

			// The OwnerShipId argument is bound to the Status column, not to any ownership column.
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

   }
