/*
 * Opens one SQLite file under the app's data directory and runs create, insert, query and update
 * statements on a VisitTrack table and a checkin table. Each method opens its own connection
 * through getReadableDatabase or getWritableDatabase, which also store it in the static database
 * field, and closes it in a finally block, so no connection stays open between calls.
 * createTablesHexSFA has to have run before the VisitTrack methods can find their table. Most
 * errors are printed and swallowed, so callers get 0, an empty list, a default string or false
 * rather than an exception.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import pelvabex.admin.quickrvisit.beans.TrackVisitBean;

import java.io.File;
import java.util.ArrayList;

public class DBHelperNext {

    /**
     * Static and empty until the first instance is built; every constructor writes the same value,
     * so later instances leave it unchanged.
     */
    private static String DATABASE_FILE_PATH = "";
    private static String DATABASE_NAME = "pelvabex_db_dummy.sqlite";
    /**
     * Holds whichever handle was opened last by either getter; the methods close it before
     * returning, so reading it between calls can give a closed handle.
     */
    public static SQLiteDatabase database;

    String appPackage = "pelvabex.admin.quickrvisit";
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();

    /**
     * The path is only set here. Static calls made before any instance exists get an empty
     * directory and open "/pelvabex_db_dummy.sqlite".
     */
    public DBHelperNext() {
        DATABASE_FILE_PATH = "/data/data/" + appPackage + "/PelvabexSFA";
    }

    /**
     * Tolerates null because the finally blocks run even when opening the database threw and the
     * local was never assigned.
     */
    public static void safeCloseDataBase(SQLiteDatabase database) {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Same null tolerance as above, for a cursor that was never created because the query failed
     * first.
     */
    public static void safeCloseCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public SQLiteDatabase getReadableDatabase() {
        // No create flag is passed, so the file must already exist; a missing file makes
        // openDatabase throw instead of creating an empty database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH
                + File.separator + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
        // Overwrites the shared static handle, so two helpers used at once end up sharing the most
        // recent one.
        database = db;
        return db;
    }

    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH
                + File.separator + DATABASE_NAME, null,
                SQLiteDatabase.OPEN_READWRITE);
        database = db;
        return db;
    }


    /**
     * IF NOT EXISTS makes repeated calls harmless; every column except id is TEXT, so timestamps
     * and sequence numbers are compared as strings unless a query casts them.
     */
    public void createTablesHexSFA()  {
        try{
            database =  this.getWritableDatabase();
            database
                    .execSQL("CREATE TABLE IF NOT exists VisitTrack (  id INTEGER PRIMARY KEY AUTOINCREMENT,  LoginName  TEXT, UserName  TEXT, DealerName  TEXT, Address  TEXT, Latitude  TEXT,"
                            + " Longitude  TEXT, VisitTimeStamp  TEXT, SeqNo  TEXT, IsLastVisit  TEXT, VisitType  TEXT, Division TEXT, DistTravel TEXT );");


        }catch (SQLException e){
            System.out.println("SQLException : " +e);
        }finally{
            // Runs even when execSQL threw, so the handle is closed on both paths.
            safeCloseDataBase(database);
        }

    }

    /**
     * Writes one sample row into the VisitTrack table created above and returns its row id.
     */
    public long insertVisitDetails() {
        // Stays 0 if an exception is thrown before insert; insert itself returns -1 when the row
        // cannot be written.
        long result = 0L;
        // Opened outside the try, so a failure to open reaches the caller as an exception rather
        // than a 0 result.
        database = this.getWritableDatabase();
        database.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put("UserName", "Demo User");
            cv.put("VisitTimeStamp", "2017-01-01");
            cv.put("SeqNo", "1");
            cv.put("Latitude", "28.5486471");
            cv.put("Longitude", "77.2524018");
            cv.put("Address", "ABCD");
            result = database.insert("VisitTrack", null, cv);

            System.out.println("values of HrmsMiscExpenses.-->" + cv);

            // Without this mark, endTransaction rolls the insert back; an exception thrown before
            // it therefore leaves the table unchanged.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Local", "miscList: " + e);
        } finally {
            // The transaction is ended before the close, which closing a handle with an open
            // transaction would otherwise skip.
            database.endTransaction();
            safeCloseDataBase(database);
        }
        return result;
    }


    /**
     * An empty empName returns each user's last-visit row for the date, with UserName in the first
     * field; otherwise it returns that user's visits for the date with DealerName in the first
     * field. With SeqNo values "10", "9" and "2", the numeric sort gives 10, 9, 2, where text
     * order would give 9, 2, 10.
     */
    public ArrayList<TrackVisitBean> getTrackVisit(String empName,String date){
        Cursor c = null;
        SQLiteDatabase db = null;
        ArrayList<TrackVisitBean> list=new ArrayList<TrackVisitBean>();
        TrackVisitBean bean;
        try {
            db =  getWritableDatabase();
            String selectQuery ="";
            String[] selectionArgs;
            // A null empName throws here; the catch below turns that into an empty list.
            if (empName.equals("")){
                selectQuery ="select UserName, VisitTimeStamp, SeqNo, Latitude, Longitude, Address,VisitType,DistTravel from VisitTrack where VisitTimeStamp=? and IsLastVisit='Y' ";
                selectionArgs = new String[]{date};

            }else{
                // SeqNo is TEXT, so it is cast to an integer for the sort.
                selectQuery ="select DealerName, VisitTimeStamp, SeqNo, Latitude, Longitude, Address,VisitType,DistTravel from VisitTrack where UserName=? and VisitTimeStamp=? order by CAST(SeqNo AS INTEGER) desc";
                selectionArgs = new String[]{empName, date};
            }
            Log.d("DY", "getTrackVisit: "+selectQuery);
            c = db.rawQuery(selectQuery, selectionArgs);
            if (c.moveToFirst()) {
                do {
                    // The first field joins the name with VisitType in parentheses, for example "X
                    // (Call)"; a NULL VisitType shows up as the text "null". The remaining
                    // arguments take columns 1 to 5 and then column 7, so column 6 is used only
                    // inside that label.
                    bean = new TrackVisitBean(c.getString(0) +" ("+c.getString(6)+")",c.getString(1),c.getString(2),c.getString(3),c.getString(4),c.getString(5),c.getString(7));
                    list.add(bean);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in getTrackVisit" + e);
        } finally {
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }

        return list;
    }

    /**
     * Returns each distinct UserName once, sorted ascending; if any rows have a NULL UserName, a
     * single null entry is included.
     */
    public ArrayList<String> getTrackVisitEmployees(){
        Cursor c = null;
        SQLiteDatabase db = null;
        ArrayList<String> list=new ArrayList<String>();
        try {
            db =  getWritableDatabase();
            String selectQuery ="";
            selectQuery ="select distinct(UserName) from VisitTrack order by UserName asc";

            c = db.rawQuery(selectQuery, null);
            Log.e("tag", "query for getTrackVisit" +selectQuery);
            if (c.moveToFirst()) {
                do {
                    list.add(c.getString(0));
                    Log.e("tag", "query for getTrackVisit" +c.getString(0) );
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in getTrackVisit" + e);
        } finally {
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }

        return list;
    }


    /**
     * Uses the same filter as the empty-name branch of getTrackVisit, reading six columns for the
     * given day.
     */
    public ArrayList<TrackVisitBean> getTrackVisitDefault(String Date){
        Cursor c = null;
        SQLiteDatabase db = null;
        ArrayList<TrackVisitBean> list=new ArrayList<TrackVisitBean>();
        try {
            db =  getWritableDatabase();
            String selectQuery ="";
            selectQuery ="select UserName, VisitTimeStamp, SeqNo, Latitude, Longitude, Address from VisitTrack where VisitTimeStamp=? and IsLastVisit='Y' ";

            c = db.rawQuery(selectQuery, new String[]{Date});
            Log.e("tag", "query for getTrackVisit" +selectQuery);
        } catch (Exception e) {
            System.out.println("Exception in getTrackVisit" + e);
        } finally {
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }

        return list;
    }


    /**
     * max() on a TEXT column compares strings, so it finds the latest day only when the stored
     * values use a year-first form such as yyyy-MM-dd.
     */
    public String getTrackVisitMaxDate(){
        Cursor c = null;
        SQLiteDatabase db = null;
        // Returned when the table is empty, when every VisitTimeStamp is NULL, or when the query
        // fails.
        String maxDate= "2015-02-02";
        try {
            db =  getWritableDatabase();
            String selectQuery ="";
            selectQuery ="select max(VisitTimeStamp) from VisitTrack";

            c = db.rawQuery(selectQuery, null);
            Log.e("tag", "query for getTrackVisit" +selectQuery);
            // An aggregate query without GROUP BY yields exactly one row, which holds NULL when
            // there are no rows to aggregate; the null check keeps the default in that case.
            if (c.moveToFirst()) {
                do {
                    if(c.getString(0)!=null)
                        maxDate=c.getString(0);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in getTrackVisit" + e);
        } finally {
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }

        return maxDate;
    }

    /**
     * Runs the UPDATE and returns true when at least one row changed.
     */
    public Boolean updateDealerDetails(String Date){
        Cursor c = null;
        SQLiteDatabase db = null;
        boolean result = false;
        try{
            db =  getWritableDatabase();
            // Only rows whose postingtime is the empty string match; rows holding NULL do not,
            // because NULL = '' is not true in SQL.
            String url="update checkin set postingtime=? where postingtime='' ";

            System.out.println("url update"+url);
            SQLiteStatement st = db.compileStatement(url);
            st.bindString(1, Date);
            // Gives the number of rows the UPDATE changed, which decides the boolean result below.
            int rows = st.executeUpdateDelete();
            st.close();
            if(rows!=0){
                result=true;
            }else{
                result=false;

            }
        }catch(Exception e){
            System.out.println("Exception in DBHelper : isPINUpdateRequired");
        }finally{
            safeCloseCursor(c);
            safeCloseDataBase(db);
        }
        return result;
    }

}
