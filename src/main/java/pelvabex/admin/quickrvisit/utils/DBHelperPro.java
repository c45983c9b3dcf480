package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import android.util.Log;
import pelvabex.admin.quickrvisit.beans.PainterBean;
import pelvabex.admin.quickrvisit.beans.ActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PendingActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.PendingDepoWiseMonthlyPlanBean;
import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.PendingPainterRegistrationBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import android.database.DatabaseUtils;
import pelvabex.admin.quickrvisit.quotation.QuotationList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;
import pelvabex.admin.quickrvisit.TeamVisitReportDetailsAdapter;

public class DBHelperPro {
    private static String DATABASE_FILE_PATH = "";
    public static SQLiteDatabase database;
    private static String DATABASE_NAME = "pelvabex_db_dummy.sqlite";
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();
    String appPackage = "pelvabex.admin.quickrvisit";

    public DBHelperPro() {
        DATABASE_FILE_PATH = "/data/data/" + appPackage + "/PelvabexSFA";
    }


    public static void safeCloseDataBase(SQLiteDatabase database) {
        if (database != null) {
            database.close();
        }
    }


    public static void safeCloseCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }


    public SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
        database = db;
        return db;
    }

    public SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        database = db;
        return db;
    }

    /**
     * Records sync progress: code 1 inserts a new "download started" row,
     * codes 2, 3 and 4 update the pending row for the given method and table.
     **/
    public long addToDEtailsOfSync(String methode, String table, String time, String status, int code) {
        Cursor allrows = null;
        String query = " SELECT id FROM detailsofsync WHERE  methode=? AND tablesync=? AND status='P'";
        String[] queryArgs = new String[]{String.valueOf(methode), String.valueOf(table)};

        SQLiteDatabase database = null;
        long i = 0;
        try {
            database = getWritableDatabase();
            if (code == 1) {
                System.out.println(" insert to detailsofsync download started  --- " + table + " --- " + methode);
                ContentValues initialValues = new ContentValues();
                initialValues.put("methode", methode);
                initialValues.put("tablesync", table);
                initialValues.put("downloadstarted", time);
                initialValues.put("downloadend", "");
                initialValues.put("syncstarted", "");
                initialValues.put("syncend", "");
                initialValues.put("status", status);
                i = database.insert("detailsofsync", null, initialValues);
            } else if (code == 2) {
                System.out.println(" Update detailsofsync download complete Querry : " + query);
                allrows = database.rawQuery(query, queryArgs);
                if (allrows.moveToFirst()) {
                    String id = allrows.getString(0);
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("downloadend", time);
                    initialValues.put("status", status);
                    i = database.update("detailsofsync", initialValues, "id=" + id, null);
                }
            } else if (code == 3) {
                System.out.println(" Update detailsofsync sync started Querry : " + query);
                allrows = database.rawQuery(query, queryArgs);
                if (allrows.moveToFirst()) {
                    String id = allrows.getString(0);
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("syncstarted", time);
                    initialValues.put("status", status);
                    i = database.update("detailsofsync", initialValues, "id=" + id, null);
                }
            } else if (code == 4) {
                System.out.println(" Update detailsofsync sync end Querry : " + query);
                allrows = database.rawQuery(query, queryArgs);
                if (allrows.moveToFirst()) {
                    String id = allrows.getString(0);
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("syncend", time);
                    initialValues.put("status", "C");
                    i = database.update("detailsofsync", initialValues, "id=" + id, null);
                }
            }
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);

        }
        return i;
    }

    /**
     * Deletes all rows of the given table.
     **/
    public void deleteAllgiventable(String table) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.execSQL("DELETE FROM " + " " + table);
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate  " + table);
        } finally {
            safeCloseDataBase(database);
        }
    }

    public void createTable(String tablename, String tableSchema) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            System.out.println("itemTempMaster  ===>DROP TABLE IF EXISTS " + tablename);
            System.out.println("itemTempMaster  ===>CREATE TABLE IF NOT EXISTS " + tableSchema);

            database.execSQL("DROP TABLE IF EXISTS " + tablename);
            database.execSQL("CREATE TABLE IF NOT EXISTS " + tableSchema);
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate  " + tableSchema);
        } finally {
            safeCloseDataBase(database);
        }
    }


    public void itemMasterUpdate() {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            StringBuffer deleteItemMaster = new StringBuffer(" DELETE FROM itemmaster");
            database.execSQL(deleteItemMaster.toString());

            StringBuffer insertItemMaster = new StringBuffer("INSERT INTO itemmaster (material,marketsector,description,dprate,uom,mrp,packetsize,contractprice,division,minprice,maxprice)");
            insertItemMaster.append("SELECT itemmasterTemp.material,itemmasterTemp.marketsector,itemmasterTemp.description,itemmasterTemp.dprate,itemmasterTemp.uom,itemmasterTemp.mrp,itemmasterTemp.packetsize,itemmasterTemp.contractprice,itemmasterTemp.division,itemmasterTemp.minprice,itemmasterTemp.maxprice FROM itemmasterTemp");
            database.execSQL(insertItemMaster.toString());
            database.execSQL("DROP TABLE IF EXISTS itemmasterTemp");
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate  ");
        } finally {
            safeCloseDataBase(database);
        }
    }


    private String getTimeSync() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    public boolean bulkInsert(String OUTPUT_FILE, String methode, String Module, String TableName, String parameters) {
        boolean isReceived = false;

        try {
                StringBuilder text = sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
                isReceived = true;
                deleteAllgiventable(TableName);
                addToDEtailsOfSync(methode, Module, getTimeSync(), "P", 3);

            try {
                String[] textarray = text.toString().split("@@");

                for (int i = 0; i < textarray.length; i++) {

                    SQLiteDatabase database = null;
                    try {
                        database = getWritableDatabase();
                        String querry = "INSERT INTO `" + TableName + "` " + parameters + " VALUES " + textarray[i] + ";";

                        database.execSQL(querry);
                        database.close();
                    } catch (Exception e) {
                        System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO " + TableName + " : " + e);
                    } finally {
                        safeCloseDataBase(database);
                    }

                }

                addToDEtailsOfSync(methode, Module, getTimeSync(), "C", 4);

            } catch (Exception e) {
                addToDEtailsOfSync(methode, Module, getTimeSync(), "A", 3);
                e.printStackTrace();
            }
        } catch (Exception e) {
            addToDEtailsOfSync(methode, Module, getTimeSync(), "A", 3);

        }


        return isReceived;
    }


    public boolean isFieldExist(String tableName, String fieldName) {
        boolean isExist = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor res = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
        if (res.moveToFirst()) {
            do {
                String currentColumn = res.getString(1);
                if (currentColumn.equals(fieldName)) {
                    isExist = true;
                }
            } while (res.moveToNext());
        }
        safeCloseCursor(res);
        safeCloseDataBase(db);
        return isExist;
    }


    public void updateShalimarVersion(String updateVersion) {
        SQLiteDatabase database = null;
        try {

            database = getWritableDatabase();

            if (!isFieldExist("usershalimar", "supportversion")) {
                String altersupportversion = "ALTER TABLE usershalimar ADD supportversion TEXT;";
                database.execSQL(altersupportversion);
            }


            database.execSQL("UPDATE usershalimar SET supportversion = ? ", new Object[]{String.valueOf(updateVersion)});

            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate  ");
        } finally {
            safeCloseDataBase(database);
        }
    }


    public boolean verifyShalimarVersions(String currentVersion) {
        Cursor c = null;
        SQLiteDatabase database = null;
        String supversion = "1.0";
        boolean isUpdate ;
        try {
            database = getWritableDatabase();

            try {
                String selectQuery = "SELECT " + "supportversion" + " FROM usershalimar";
                c = database.rawQuery(selectQuery, null);
                System.out.println("Version Return Query by Jordan:-->" + selectQuery);

                if (c.moveToFirst()) {
                    String version = c.getString(0);
                    if (version != null && !version.equals("")) {
                        supversion = version;
                    }

                    c.moveToNext();
                }

                if (Double.parseDouble(supversion) > Double.parseDouble(currentVersion)) {
                    isUpdate = true;
                } else {
                    isUpdate = false;
                }
            } catch (Exception e) {
                isUpdate = false;

                System.out.println("Exception in DBHelperPro : sup version" + e);

            } finally {
                safeCloseCursor(c);
                safeCloseDataBase(database);

            }
        } catch (Exception e) {
            isUpdate = false;
            System.out.println("Exception in verifyShalimarVersion" + e);

        } finally {
            safeCloseDataBase(database);
        }
        System.out.println("Version Return by Jordan:-->" + isUpdate);

        return isUpdate;
    }

    public String verifyShalimarVersion(String versioncurrent) {
        String supversioncurrent = versioncurrent;

        SQLiteDatabase database = null;
        try {

            database = getWritableDatabase();

            if (!isFieldExist("usershalimar", "supportversion")) {
                String altersupportversion = "ALTER TABLE usershalimar ADD supportversion TEXT;";
                database.execSQL(altersupportversion);

                database.execSQL("UPDATE usershalimar SET supportversion = ? ", new Object[]{String.valueOf(versioncurrent)});
            } else {
                Cursor c = null;

                try {

                    String selectQuery = "select supportversion from usershalimar";
                    c = database.rawQuery(selectQuery, null);

                    if (c.moveToFirst()) {
                        String version = c.getString(0);
                        if (version != null && !version.equals("")) {
                            supversioncurrent = c.getString(0);
                        }
                        c.moveToNext();
                    }
                } catch (Exception e) {
                    System.out.println("Exception in DBHelperPro 1 : sup version" + e);

                } finally {
                    safeCloseCursor(c);
                    safeCloseDataBase(database);
                }
                // Keep the stored version only when it is newer than the current one
                if (Float.parseFloat(versioncurrent) < Float.parseFloat(supversioncurrent)) {

                } else {
                    supversioncurrent = versioncurrent;
                }
            }

            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in verifyShalimarVersion  ");
        } finally {
            safeCloseDataBase(database);
        }

        System.out.println("supversioncurrent in DBHelper added by Jordan : " + supversioncurrent);
        return supversioncurrent;
    }


    public void updateAttendanceTable() {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            if (!isFieldExist("Attendance", "InAddress")) {
                String sql = "ALTER TABLE Attendance ADD InAddress TEXT;";
                database.execSQL(sql);
            }
            if (!isFieldExist("Attendance", "OutAddress")) {
                String sql = "ALTER TABLE Attendance ADD OutAddress TEXT;";
                database.execSQL(sql);
            }

            if (!isFieldExist("Attendance", "InValid")) {
                String sql = "ALTER TABLE Attendance ADD InValid TEXT;";
                database.execSQL(sql);
            }

            if (!isFieldExist("Attendance", "OutValid")) {
                String sql = "ALTER TABLE Attendance ADD OutValid TEXT;";
                database.execSQL(sql);
            }
        } catch (SQLException e) {

        } catch (Exception e) {
            System.out.println("Exception updateAttendanceTable : " + e);

        } finally {
            safeCloseDataBase(database);
        }
    }




    public int getcountPendingOtherActivity() {
        int records = 0;
        String selectQuery = "";

        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();

        try {

            selectQuery = "SELECT count(1) AS ActivityType FROM otheractivityoffline";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                records = c.getInt(0);

            }

        } catch (Exception e) {
            records = 0;
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return records;
    }


    public void createOtherActivityTable() {
        try {

            database = getWritableDatabase();

            String createTable_PaymentDetail = "" + " CREATE TABLE IF NOT exists otheractivity (" + "  id INTEGER PRIMARY KEY AUTOINCREMENT," + "  activityid TEXT," + "  activitytype TEXT," + "  moduletype TEXT," + "  division TEXT" + "  );";


            database.execSQL(createTable_PaymentDetail);
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation otheractivity: " + e);
        } catch (Exception e) {
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation otheractivity: " + e);
        } finally {
            safeCloseDataBase(database);
        }

        try {

            database = getWritableDatabase();

            String createTable_PaymentDetail = "" + " CREATE TABLE IF NOT exists otheractivityoffline (" + "  id INTEGER PRIMARY KEY AUTOINCREMENT," + "  ImeiNo TEXT," + "  ActivityType TEXT," + "  FromDate TEXT," + "  ToDate TEXT," + "  Remarks TEXT," + "  EntryTimeStamp TEXT" + "  );";


            database.execSQL(createTable_PaymentDetail);
            System.out.println(">>>>>>>>>>>>>>>Added Otheractivityoffline ");
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists Otheractivityoffline: " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }


    public long addOfflineOtherActivity(String ImeiNo, String ActivityType, String FromDate, String ToDate, String Remarks, String EntryTimeStamp) {
        long i = 0;
        try {

            DBHelperPro.database = getWritableDatabase();

            String createTable_PaymentDetail = "" + " CREATE TABLE IF NOT exists otheractivityoffline (" + "  id INTEGER PRIMARY KEY AUTOINCREMENT," + "  ImeiNo TEXT," + "  ActivityType TEXT," + "  FromDate TEXT," + "  ToDate TEXT," + "  Remarks TEXT," + "  EntryTimeStamp TEXT" + "  );";
            DBHelperPro.database.execSQL(createTable_PaymentDetail);


        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation otheractivityoffline: " + e);
        } catch (Exception e) {
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation otheractivityoffline: " + e);

        } finally {
            safeCloseDataBase(DBHelperPro.database);
        }

        SQLiteDatabase database = null;
        Cursor c = null;
        try {
            database = getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put("ImeiNo", ImeiNo);
            initialValues.put("ActivityType", ActivityType);
            initialValues.put("FromDate", FromDate);
            initialValues.put("ToDate", ToDate);
            initialValues.put("Remarks", Remarks);
            initialValues.put("EntryTimeStamp", EntryTimeStamp);

            i = database.insert("otheractivityoffline", null, initialValues);
            System.out.println("--otheractivityoffline  inserted : " + i);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in otheractivityoffline " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);

        }
        return i;
    }


    public boolean adOtherActivityBulk(String OUTPUT_FILE, String methode, String inventory) {
        boolean isReceived = false;

        try {
            StringBuilder text = sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;


            addToDEtailsOfSync(methode, inventory, getTimeSync(), "P", 3);


            String[] textarray = text.toString().split("@@");

            // Clear the table once so that every received row is kept
            deleteAllgiventable("otheractivity");

            for (String aTextarray : textarray) {
                SQLiteDatabase database = null;
                try {
                    database = getWritableDatabase();
                    database.execSQL("INSERT INTO `otheractivity` (activityid,activitytype,moduletype,division) VALUES " + aTextarray + ";");
                    database.close();
                } catch (Exception e) {
                    System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO OtherActivity" + e);
                } finally {
                    safeCloseDataBase(database);
                }

            }
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "C", 4);


        } catch (Exception e) {

            addToDEtailsOfSync(methode, inventory, getTimeSync(), "A", 3);
        }

        return isReceived;
    }


    public ArrayList<String> getOtherActivityValues() {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {

            database = getWritableDatabase();
            String querry = "SELECT listName FROM QuickCode WHERE listType='AT'";
            allrows = database.rawQuery(querry, null);
                if (allrows.moveToFirst()) {
                    do {
                        String Otheractivityoption = allrows.getString(0);
                        my_array.add(Otheractivityoption);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getOtherActivityValues");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;

    }

    public ArrayList<OtherActivity> getPendingOtherActivity() {
        String selectQuery = "";
        Cursor c = null;

        SQLiteDatabase database = getWritableDatabase();
        OtherActivity otherActivitylist;
        ArrayList<OtherActivity> arraylist = new ArrayList<>();

        try {
            selectQuery = "SELECT * FROM otheractivityoffline";
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    String ImeiNo = c.getString(1);
                    String ActivityType = c.getString(2);
                    String FromDate = c.getString(3);
                    String ToDate = c.getString(4);
                    String Remarks = c.getString(5);
                    String EntryTimeStamps = c.getString(6);



                    if (ImeiNo == null || ImeiNo.length() == 0)
                        ImeiNo = "";
                    if (ActivityType == null || ActivityType.length() == 0)
                        ActivityType = "";
                    if (FromDate == null || FromDate.length() == 0)
                        FromDate = "";
                    if (ToDate == null || ToDate.length() == 0)
                        ToDate = "";
                    if (Remarks == null || Remarks.length() == 0)
                        Remarks = "";
                    if (EntryTimeStamps == null || EntryTimeStamps.length() == 0)
                        EntryTimeStamps = "";

                    otherActivitylist = new OtherActivity(ImeiNo, ActivityType, FromDate, ToDate, Remarks, EntryTimeStamps);

                    arraylist.add(otherActivitylist);
                } while (c.moveToNext());
            }

        } catch (Exception e) {



            System.out.println(">>>>>>>>>>>>>>>>>Exception in getPendingOtherActivity " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return arraylist;
    }


    /**
     * Deletes the one pending other activity stored with this entry time stamp, once the server
     * has accepted it.
     */
    public void removeOfflineOtherActivity(String EntryTimeStamp) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.execSQL("DELETE FROM otheractivityoffline WHERE id = (SELECT id FROM otheractivityoffline WHERE EntryTimeStamp=? LIMIT 1)", new Object[]{EntryTimeStamp});
        } catch (Exception e) {
            System.out.println("Exception deleting offline otheractivity: " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    public void updateOtherActivityTable() {
        try {

            String query = " DELETE from otheractivityoffline";

            Cursor c = null;
            System.out.println("query : " + query);

            try {
                database = getWritableDatabase();

                // The delete runs when the cursor is first moved
                c = database.rawQuery(query, null);
                if (c.moveToFirst()) {
                    System.out.println("Deleted");
                }
            } catch (SQLException e) {
                System.out.println("SQLException : " + e);
            } catch (Exception e) {
                System.out.println("Exception deleting offline otheractivity: " + e);

            } finally{
                safeCloseCursor(c);
                safeCloseDataBase(database);
            }

        } catch (Exception e) {

        }
    }




    public long addOfflineTransactionLog(String ImeiNo, String TranModule, String TransactionTime) {
        long i = 0;
        try {
            database = getWritableDatabase();
            database.execSQL(" CREATE TABLE IF NOT exists transactionlog (  id INTEGER PRIMARY KEY AUTOINCREMENT,  ImeiNo Text, TranModuleName Text, TransactionTime Text );");
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation transactionlog: " + e);
        } catch (Exception e2) {
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation  transactionlog: " + e2);
        } catch (Throwable t) {
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseDataBase(database);
        Cursor cursor = null;
        SQLiteDatabase db2 = null;
        try {
            db2 = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ImeiNo", ImeiNo);
            contentValues.put("TranModuleName", TranModule);
            contentValues.put("TransactionTime", TransactionTime);
            i = db2.insert("transactionlog", null, contentValues);
            System.out.println("offlinetransactionlog  inserted : " + i);
        } catch (Exception e3) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in transactionlog " + e3);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        safeCloseCursor(cursor);
        safeCloseDataBase(db2);
        return i;
    }

    public int getcountPendingTransactionLog() {
        int numberofOfitems = 0;
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        try {
            cursor = db2.rawQuery(("SELECT count(1) AS TranModuleName FROM transactionlog "), null);
            if (cursor.moveToFirst()) {
                numberofOfitems = cursor.getInt(0);
            }
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Exception e) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        return numberofOfitems;
    }

    public ArrayList<TransactionLog> getPendingTransactionLog() {
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        ArrayList<TransactionLog> arraylist = new ArrayList<>();
        try {
            cursor = db2.rawQuery("SELECT * FROM transactionlog", null);
            if (cursor.moveToFirst()) {
                do {
                    String ImeiNo = cursor.getString(1);
                    String TranModuleName = cursor.getString(2);
                    String TransactionTime = cursor.getString(3);
                    if (ImeiNo == null || ImeiNo.length() == 0) {
                        ImeiNo = "";
                    }
                    if (TranModuleName == null || TranModuleName.length() == 0) {
                        TranModuleName = "";
                    }
                    if (TransactionTime == null || TransactionTime.length() == 0) {
                        TransactionTime = "";
                    }
                    arraylist.add(new TransactionLog(ImeiNo, TranModuleName, TransactionTime));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get getpendingTransactionLog " + e);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        safeCloseCursor(cursor);
        safeCloseDataBase(db2);
        return arraylist;
    }

    public void deleteTransactionLog() {
        try {
            database = getWritableDatabase();
            database.execSQL("DELETE FROM transactionlog");
            database.close();
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
        } catch (Exception e2) {
            System.out.println("Exception deleting offline transactionlog: " + e2);
        } catch (Throwable t) {
            try {
                safeCloseDataBase(database);
            } catch (Exception e3) {
                // closing errors are ignored
            }
            throw t;
        }
        try {
            safeCloseDataBase(database);
        } catch (Exception e4) {
            // closing errors are ignored
        }
    }

    public boolean adUserLinkedLocationBulk(String OUTPUT_FILE, String methode, String inventory) {
        boolean isReceived = false;
        try {
            StringBuilder text = this.sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "P", 3);
            String[] textarray = text.toString().split("@@");
            for (int i = 0; i < textarray.length; i++) {
                SQLiteDatabase db2 = null;
                try {
                    db2 = getWritableDatabase();
                    db2.execSQL("DELETE from userlocn");
                    db2.execSQL("INSERT INTO `userlocn` (Officelat,Officelng,Officeadd,Distallowed) VALUES " + textarray[i] + ";");
                    db2.close();
                } catch (Exception e) {
                    System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `adUserLinkedLocationBulk` " + e);
                } finally {
                    safeCloseDataBase(db2);
                }
            }
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "C", 4);
        } catch (Exception e2) {
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "A", 3);
        }
        return isReceived;
    }

    public ArrayList<UserLinkedLocation> getUserLinkedLocationValues() {
        ArrayList<UserLinkedLocation> userlinkdetails = new ArrayList<>();
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry = ("SELECT * FROM userlocn");
            System.out.println("query : " + querry);
            allrows = database.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                String lat = allrows.getString(1);
                String lng = allrows.getString(2);
                String add = allrows.getString(3);
                String dist = allrows.getString(4);
                if (dist == null) {
                    dist = "0";
                }
                UserLinkedLocation userLinkedLocation = new UserLinkedLocation(lat, lng, add, dist);
                userlinkdetails.add(userLinkedLocation);
            }
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelperpro : getUserLinkedLocationValues");
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return userlinkdetails;
    }

    public void alterTable() {
        SQLiteDatabase db2 = null;
        try {
            db2 = getWritableDatabase();
            if (!isFieldExist("depotmaster", "rdcname")) {
                db2.execSQL("ALTER TABLE depotmaster ADD rdcname TEXT;");
            }
            if (!isFieldExist("depotmaster", "plantname")) {
                db2.execSQL("ALTER TABLE depotmaster ADD plantname TEXT;");
            }
            if (!isFieldExist("depotmasterall", "rdcname")) {
                db2.execSQL("ALTER TABLE depotmasterall ADD rdcname TEXT;");
            }
            if (!isFieldExist("depotmasterall", "plantname")) {
                db2.execSQL("ALTER TABLE depotmasterall ADD plantname TEXT;");
            }
            if (!isFieldExist("QuickCode", "division")) {
                db2.execSQL("ALTER TABLE QuickCode ADD division TEXT;");
            }
            if (!isFieldExist("ItemMaster", "minprice")) {
                db2.execSQL("ALTER TABLE ItemMaster ADD minprice TEXT;");
            }
            if (!isFieldExist("ItemMaster", "maxprice")) {
                db2.execSQL("ALTER TABLE ItemMaster ADD maxprice TEXT;");
            }
            if (!isFieldExist("PainterRegistration", "Category")) {
                db2.execSQL("ALTER TABLE PainterRegistration ADD Category TEXT;");
            }
            if (!isFieldExist("newdealervisit", "timestamp")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD timestamp TEXT;");
            }
            if (!isFieldExist("checkin", "postingtime")) {
                db2.execSQL("ALTER TABLE checkin ADD postingtime TEXT;");
            }
            if (!isFieldExist("newdealervisit", "postingtimestamp")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD postingtimestamp TEXT;");
            }
            if (!isFieldExist("newdealervisit", "attachment")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD attachment TEXT;");
            }
            if (!isFieldExist("checkin", "attachment")) {
                db2.execSQL("ALTER TABLE checkin ADD attachment TEXT;");
                return;
            }
            safeCloseDataBase(db2);
        } catch (Exception e) {
            System.out.println("Exception Alter Table: " + e);
            return;
        } finally {
            safeCloseDataBase(db2);
        }
    }

    public int getTotalitemsInventoryTableValuesSku(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor getvalues = null;
        int total = 0;
        try {
            database = getWritableDatabase();
            // Counts what getInventoryTableValuesSku lists, so a full list ends the paging.
            String query = "SELECT count(Distinct INV.material) FROM iteminventory As INV LEFT JOIN ItemMaster As IM ON INV.material =  IM .material";
            ArrayList<String> args = new ArrayList<>();
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                    query = query + " WHERE IM.marketsector like '%%'";
                } else {
                    query = query + "  WHERE IM.marketsector like '%' || ? || '%'";
                    args.add(marketsector);
                }
            } else if (marketsector.contains("Select Market Sector")) {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%')AND IM.marketsector like  '%%'";
                args.add(searchText);
                args.add(searchText);
            } else {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%') AND IM.marketsector like  '%' || ? || '%'";
                args.add(searchText);
                args.add(searchText);
                args.add(marketsector);
            }
            String query2 = query + " AND (? = '' OR INV.depotcode = ?)";
            args.add(depotcodeText);
            args.add(depotcodeText);
            System.out.println("--iteminventory get total--" + query2);
            getvalues = database.rawQuery(query2, args.toArray(new String[0]));
            if (getvalues.moveToFirst()) {
                total = getvalues.getInt(0);
            }
            getvalues.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getTotalitemsInventoryTableValuesSKu" + e);
        } catch (Throwable t) {
            safeCloseCursor(getvalues);
            safeCloseDataBase(database);
            System.out.println("total" + total);
            throw t;
        }
        safeCloseCursor(getvalues);
        safeCloseDataBase(database);
        System.out.println("total" + total);
        return total;
    }

    public ArrayList<ItemListSKU> getInventoryTableValuesSku(String marketsector, String searchText, String depotcodeText, int start, int end) {
        ArrayList<ItemListSKU> arraylist = new ArrayList<>();
        Cursor allrows = null;
        String query = "";
        try {
            database = getWritableDatabase();
            query = "SELECT Distinct INV.material, IM.description, IM.dprate, IM.uom, IM.packetsize, IM.marketsector, IM.mrp FROM iteminventory As INV LEFT JOIN ItemMaster As IM ON INV.material =  IM .material";
            System.out.println("Query=" + query);
            ArrayList<String> args = new ArrayList<>();
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                    query = query + " WHERE IM.marketsector like '%%'";
                } else {
                    query = query + "  WHERE IM.marketsector like '%' || ? || '%'";
                    args.add(marketsector);
                }
            } else if (marketsector.contains("Select Market Sector")) {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%')AND IM.marketsector like  '%%'";
                args.add(searchText);
                args.add(searchText);
            } else {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%') AND IM.marketsector like  '%' || ? || '%'";
                args.add(searchText);
                args.add(searchText);
                args.add(marketsector);
            }
            query = query + " AND (? = '' OR INV.depotcode = ?)";
            args.add(depotcodeText);
            args.add(depotcodeText);
            String query2 = query + " ORDER BY INV.material DESC LIMIT " + start + "," + end;
            System.out.println("--sku--" + query2);
            allrows = database.rawQuery(query2, args.toArray(new String[0]));
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String mrp = allrows.getString(6);
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    arraylist.add(new ItemListSKU(materialcode, materialdesc, dprate, uom, packetsize, marketsectorn, mrp));
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return arraylist;
    }

    public int getcount(String materialcode) {
        int numberofOfitems = 0;
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        try {
            cursor = db2.rawQuery((" Select count(1) FROM (Select 1 FROM iteminventory As INV LEFT JOIN  depotmaster As DM ON INV.depotcode=  DM.code Where  INV.material = ? Group by INV.depotcode,DM.name)"), new String[]{materialcode});
            if (cursor.moveToFirst()) {
                numberofOfitems = cursor.getInt(0);
            }
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Exception e) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        return numberofOfitems;
    }

    // method: 1 = stock per depot, 2 = stock per RDC, 3 = stock per plant
    public ArrayList<ItemListSingleSKU> getValuesSelectedSku(String materialcode2, int method) {
        ArrayList<ItemListSingleSKU> arraylist = new ArrayList<>();
        Cursor allrows = null;
        if (method == 1) {
            try {
                database = getWritableDatabase();
                String query = " Select INV.depotcode,DM.name, Sum(INV.depot) FROM iteminventory As INV LEFT JOIN  depotmasterall As DM ON INV.depotcode=  DM.code Where  INV.material = ? Group by INV.depotcode,DM.name Order By Name Asc";
                System.out.println("Query=" + query);
                allrows = database.rawQuery(query, new String[]{materialcode2});
                if (allrows.moveToFirst()) {
                    do {
                        String depotcode = allrows.getString(0);
                        String name = allrows.getString(1);
                        String sum = allrows.getString(2);
                        if (depotcode == null) {
                            depotcode = "0";
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (sum == null) {
                            sum = "";
                        }
                        arraylist.add(new ItemListSingleSKU(depotcode, (depotcode + "-" + name), sum));
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            } catch (Exception e) {
                System.out.println("Exception in DBHelperpro : getValues");
            } catch (Throwable t) {
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
                throw t;
            }
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        if (method == 2) {
            try {
                database = getWritableDatabase();
                String query2 = "Select distinct DM.rdcname,CAST(INV.rdc as int) as rdc  FROM iteminventory As INV LEFT JOIN depotmasterall As DM ON INV.depotcode= DM.code Where  INV.material = ?";
                System.out.println("Query=" + query2);
                allrows = database.rawQuery(query2, new String[]{materialcode2});
                if (allrows.moveToFirst()) {
                    do {
                        String depotcode2 = "default";
                        String addresscode = allrows.getString(0);
                        String name2 = allrows.getString(1);
                        if (addresscode == null) {
                            addresscode = "";
                        }
                        if (name2 == null) {
                            name2 = "";
                        }
                        arraylist.add(new ItemListSingleSKU(depotcode2, addresscode, name2));
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            } catch (Exception e2) {
                System.out.println("Exception in DBHelperpro : getValues" + e2);
            } catch (Throwable t) {
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
                throw t;
            }
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        if (method != 3) {
            return arraylist;
        }
        try {
            database = getWritableDatabase();
            String query3 = "Select distinct DM.plantname,  CAST(INV.plant as int) as plant FROM iteminventory As INV LEFT JOIN depotmasterall As DM ON INV.depotcode= DM.code Where  INV.material = ?";
            System.out.println("Query=" + query3);
            allrows = database.rawQuery(query3, new String[]{materialcode2});
            if (allrows.moveToFirst()) {
                do {
                    String addresscode2 = allrows.getString(0);
                    String name3 = allrows.getString(1);
                    String depotcode3 = "default";
                    if (addresscode2 == null) {
                        addresscode2 = "";
                    }
                    if (name3 == null) {
                        name3 = "";
                    }
                    arraylist.add(new ItemListSingleSKU(depotcode3, addresscode2, name3));
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e3) {
            System.out.println("Exception in DBHelperpro : getValues" + e3);
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return arraylist;
    }


/*
 * Builds and runs aggregate SQL over the pendingorders table to produce order fulfillment rows,
 * and creates several local tables if they are missing. The report method assembles a SELECT from
 * filter fragments, picks one grouping column and a numeric type code from the loc flag, the
 * division, the filled location levels and the selection value, then maps each cursor row into an
 * OrderfulfillSKU. Both methods assign the shared static database field before use and close it
 * before returning.
 */
/*
 * Has no constructor or instance state of its own, so getWritableDatabase, safeCloseCursor and
 * safeCloseDataBase are reached only through whatever this class is combined with.
 */
	// SQLite database instance.


	/**
	 * Returns one row per group with summed order, billed and pending figures plus stock. div,
	 * marketSector, searchText and searchText2 must be non-null because contains or length is
	 * called on them; when loc is true, zone, region, depot and area must be non-null too. On any
	 * failure the list holds only the rows read before it.
	 */
	public ArrayList<OrderfulfillSKU> getOrderFullfillmentNewTSKUwise(
			String zone, String region, String depot, String area,
			String marketSector, String searchText, String searchText2,
			boolean qty, boolean loc, String div, int selection,
			String mkt, String prodctgr, String sku, String dealercode, String OrderNumber) {

		ArrayList<OrderfulfillSKU> list = new ArrayList<OrderfulfillSKU>();
		Cursor cursor = null;

		String query = "";

		// Drill level code stored in every result row: 0 to 6 when loc is true, 5 or 11 to 13 when
		// it is false.
		int type = 0;

		String select = " SELECT Distinct ";

		// The WHERE 1 = 1 lets every later filter start with AND, whatever combination is
		// appended.
		String querryArguments =
				" A.CustomerCode,A.CustomerName,A.ItemCode,A.ItemName,SUM(A.OrderQty) as SumOrderQty,SUM(A.BilledQty) as SumBilledQty,SUM(A.PendingQty) as SumPendingQty, SUM(A.OrderValue) as SumOrderValue,SUM(A.BilledValue) as SumBilledValue,SUM(A.PendingValue) as SumPendingValue, SUM(A.DepotQty) as DepotStock, SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock,A.DepotCode,A.DepotName " +
						" FROM pendingorders as A " +
						" WHERE 1 = 1 ";

		// Values are put into SQL literals, so single quotes are doubled.
		if (!div.contains("X")) {
			querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''")
					+ "' ";
		}

		System.out.println("Query Printed by Sam : " + querryArguments + " Division " + div);

		boolean islocSelected = false;


		// Built before knowing which ones are needed; String.valueOf turns a null into the text
		// null, so a fragment only matters once a length check below lets it be appended.
		String zoneSelector = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
		String regionSelector = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
		String depotSelector = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
		String areaSelector = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
		String marketSelector = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";

		// The two LIKE filters are swapped in their inputs: searchText2 matches customers and
		// searchText matches items, with a percent sign on both sides for a substring match.
		String searchTextSelector_customer = " AND  (A.CustomerCode LIKE '%" + String.valueOf(searchText2).replace("'", "''") + "%' OR A.CustomerName LIKE  '%" + String.valueOf(searchText2).replace("'", "''") + "%')";
		String searchTextSelector_item = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";
		String divisionseleted = "";
		String group;
		// Without loc the rows are grouped per customer and the first column is aliased
		// Description; the location filters below nest, so region is only considered once zone is
		// non-empty, and so on down to area.
		if (!loc) {
			islocSelected = false;
			type = 5;
			String customer = "A.CustomerCode as Description,";
			group = " group by A.CustomerCode ";

			query = select + customer + querryArguments;

			{
				if (zone != null && zone.length() != 0) {
					// add zone name
					query = query + zoneSelector;
					if (region != null && region.length() != 0) {
						query = query + zoneSelector + regionSelector;
						if (depot != null && depot.length() != 0) {
							query = query + zoneSelector + regionSelector
									+ depotSelector;
							if (area != null && area.length() != 0) {
								query = query + zoneSelector + regionSelector
										+ depotSelector + areaSelector;
							}
						}
					}
				}
				// Selections 6, 7 and 8 rebuild the query from scratch, so the location filters
				// appended just above do not reach the final SQL in these cases; 6 groups one
				// dealer's orders and 7 groups the items of one dealer order.
				if(selection == 6)
				{
					type = 11;
					customer = "A.OrderNumber as Description,";
					group = " group by A.OrderNumber ";

					query = select + customer + querryArguments + " AND  A.CustomerCode='"
							+ String.valueOf(dealercode).replace("'", "''") + "'";
				}

				if(selection == 7)
				{
					type = 12;
					customer = "A.ItemCode as Description,";
					group = " group by A.ItemCode  ";

					query = select + customer + querryArguments + " AND  A.CustomerCode='"
							+ String.valueOf(dealercode).replace("'", "''") + "' AND  A.OrderNumber='"
							+ String.valueOf(OrderNumber).replace("'", "''") + "'";
				}

				// Groups all pending rows per item, with only the division, market sector and
				// search filters still applied.
				if(selection == 8)
				{
					type = 13;
					customer = "A.ItemCode as Description,";
					group = " group by A.ItemCode  ";

					query = select + customer + querryArguments;

				}




			}
		}
		else{
			islocSelected = true;
			// A division value containing X means all divisions, so the rows are grouped per
			// division with no location level (type 0).
			if (div.contains("X")) {
				String zonename = " A.division, ";
				type = 0;
				group = " group by A.division ";
				query = select + zonename + querryArguments;
				divisionseleted = " ";
			} else {
				divisionseleted = " AND A.division='"+ div.replace("'", "''") + "' ";
				type = 1;
				String zonename = "A.ZoneName,";
				group = " group by A.ZoneName ";
				query = select + zonename + querryArguments;

				// Each filled level moves the grouping one step down. For example, div D1, zone N
				// and region empty gives type 2, a group by RegionName and the zone filter alone.
				if (zone.length() != 0) {
					// add zone name
					type = 2;
					String regionname = "A.RegionName,";
					group = " group by A.RegionName  ";
					query = select + regionname + querryArguments
							+ zoneSelector;
					if (region.length() != 0) {
						type = 3;
						String depotname = "A.DepotName,";
						group = " group by A.DepotName  ";
						query = select + depotname + querryArguments
								+ zoneSelector + regionSelector;
						if (depot.length() != 0) {
							type = 4;
							String areaname = "A.AreaCode,";
							group = " group by A.AreaCode  ";
							query = select + areaname + querryArguments
									+ zoneSelector + regionSelector
									+ depotSelector;
							if (area.length() != 0) {
								type = 5;
								String customer = "A.CustomerCode,";
								group = " group by A.CustomerCode ";

								query = select + customer + querryArguments
										+ zoneSelector + regionSelector
										+ depotSelector + areaSelector;

								// Only reachable when all four location levels are filled; it then
								// splits one dealer's rows by order number.
								if(selection == 5)
								{
									type = 6;
									customer = "A.OrderNumber,";
									group = " group by A.OrderNumber ";

									query = select + customer + querryArguments
											+ zoneSelector + regionSelector
											+ depotSelector + areaSelector
											+ " AND  A.CustomerCode='"+ String.valueOf(dealercode).replace("'", "''") + "' ";
								}
							}
						}
					}
				}
			}

		}

		// These optional filters are appended after the branch, so they apply at every drill
		// level.
		if (marketSector.length() != 0) {
			query = query + marketSelector;
		}
		if (searchText.length() != 0) {
			query = query + searchTextSelector_item;
		}
		if (searchText2.length() != 0) {
			query = query + searchTextSelector_customer;
		}
		// divisionseleted is empty unless the loc branch set it; group was set on every path, so
		// it is always assigned here.
		query = query + divisionseleted + group ;


		System.out.println("XXX Querry : " + query);
		try {

			database = getWritableDatabase();

			// The grouping column is always the first selected column, which is why the reads
			// below go by position: index 0 is the group key, 1 to 4 are customer and item, 5 to
			// 10 are the six sums, and 11 to 13 are the stock sums.
			cursor = database.rawQuery(query, null);

			if (cursor.moveToFirst()) {
				do {

					String Description = cursor.getString(0);
					String CustomerCode = cursor.getString(1);

					String CustomerName = cursor.getString(2);
					String ItemCode = cursor.getString(3);
					String ItemName = cursor.getString(4);
					// Two decimal places with at least one integer digit, so 1234.567 becomes
					// 1234.57 and 0 becomes 0.00, with a dot whatever the locale, as the totals parse
					// them back.
					NumberFormat df = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
					String OrderQty = df.format(cursor.getDouble(5));
					String BilledQty = df.format(cursor.getDouble(6));
					String PendingQty = df.format(cursor.getDouble(7));
					String OrderValue = df.format(cursor.getDouble(8));
					String BilledValue = df.format(cursor.getDouble(9));
					String PendingValue = df.format(cursor.getDouble(10));
					String depotstock = cursor.getString(11);
					String RDCStock = cursor.getString(12);
					String plantStock = cursor.getString(13);

					// Any formatted figure that contains NULL or is empty is replaced by a dash
					// for display.
					if (OrderQty.contains("NULL")
							|| OrderQty == null || OrderQty.length() == 0)
						OrderQty = "-";

					if (BilledQty.contains("NULL")
							|| BilledQty == null || BilledQty.length() == 0)
						BilledQty = "-";

					if (PendingQty.contains("NULL")
							|| PendingQty == null || PendingQty.length() == 0)
						PendingQty = "-";

					if (OrderValue.contains("NULL")
							|| OrderValue == null || OrderValue.length() == 0)
						OrderValue = "-";

					if (BilledValue.contains("NULL")
							|| BilledValue == null || BilledValue.length() == 0)
						BilledValue = "-";

					if (PendingValue.contains("NULL")
							|| PendingValue == null || PendingValue.length() == 0)
						PendingValue = "-";

					OrderfulfillSKU offMaster;

					// The qty flag decides whether the three figure slots carry quantities or
					// values; the stock columns are passed the same way either way.
					if(qty)
						offMaster = new OrderfulfillSKU(Description,CustomerCode,CustomerName,ItemCode,ItemName,OrderQty,BilledQty,
								PendingQty,depotstock,RDCStock,plantStock,type,islocSelected);
					else
						offMaster = new OrderfulfillSKU(Description,CustomerCode,CustomerName,ItemCode,ItemName,OrderValue,BilledValue,
								PendingValue,depotstock,RDCStock,plantStock,type,islocSelected);

					list.add(offMaster);

				} while (cursor.moveToNext());

			}
			cursor.close();

			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelperpro : get orderfulfillSKUWise");
		} finally {
			// Runs on success and on failure, so the cursor and the handle are released even when
			// rawQuery or a column read throws.
			safeCloseCursor(cursor);
			safeCloseDataBase(database);

		}

			return list;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so calling this on each start leaves existing tables and
	 * their data untouched. All five run in one try block, so a failure stops the remaining tables
	 * from being created.
	 */
	public void createQuickCode() {

		try {

			System.out
					.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists QuickCode .. ");
			database = getWritableDatabase();
			// SQLite does not enforce lengths such as int(5) or varchar(30); they only give the
			// column its type affinity.
			String CREATE_QUICK_CODE = " CREATE TABLE IF NOT exists "
					+ "QuickCode"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  listId  int(5), listName varchar(30), listType  varchar(20) );";
			database.execSQL(CREATE_QUICK_CODE);


			String CREATE_DASHBOARDNOTIFICATION = " CREATE TABLE IF NOT exists "
					+ "DashboardNotification"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  title varchar(250), message varchar(250), dateTime  varchar(20), read TEXT(5) );";
			database.execSQL(CREATE_DASHBOARDNOTIFICATION);

			String CREATE_QUOTATONITEM = " CREATE TABLE IF NOT exists "
					+ "QuotationItem"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  material TEXT, dprate TEXT, rate TEXT, quantity TEXT, finalized TEXT, orderid TEXT, dealercode TEXT, marketsector TEXT, description TEXT, uom TEXT, packetsize TEXT, mrp TEXT, jsonid TEXT );";
			database.execSQL(CREATE_QUOTATONITEM);


			String CREATE_QUOTATONITEMOFF = " CREATE TABLE IF NOT exists "
					+ "QuotationItemOffline"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  json TEXT, status TEXT );";
			database.execSQL(CREATE_QUOTATONITEMOFF);

			// Every figure column in this table is TEXT, so any numeric reading or ordering has to
			// convert the values.
			String CREATE_TEAMVISITREPORT = " CREATE TABLE IF NOT exists "
					+ "TeamVisitReport"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " ZoneCode TEXT, "
					+ " ZoneName TEXT, "
					+ " RegionCode TEXT, "
					+ " RegionName TEXT, "
					+ " DepotCode TEXT, "
					+ " DepotName TEXT, "
					+ " AreaCode TEXT, "
					+ " LoginName TEXT, "
					+ " FirstName  TEXT, "
					+ " ExtDealerCount  TEXT, "
					+ " NewDealerCount  TEXT, "
					+ " SalesTrgt  TEXT, "
					+ " SalesActual  TEXT, "
					+ " SalesAchmnt  TEXT, "
					+ " CollTrgt  TEXT, "
					+ " CollActual  TEXT, "
					+ " CollAchmnt  TEXT, "
					+ " DueAmt  TEXT, "
					+ " OverDueAmt TEXT, "
					+ " Division  TEXT "
					+ " );";

			database.execSQL(CREATE_TEAMVISITREPORT);


			String CREATE_TARGETMEET = " CREATE TABLE IF NOT exists "
					+ "TargetMeet"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " ZoneCode TEXT, "
					+ " ZoneName TEXT, "
					+ " RegionCode TEXT, "
					+ " RegionName TEXT, "
					+ " DepotCode TEXT, "
					+ " DepotName TEXT, "
					+ " AreaCode TEXT, "
					+ " FinancialYear TEXT, "
					+ " Year TEXT, "
					+ " January  TEXT, "
					+ " February  TEXT, "
					+ " March  TEXT, "
					+ " April  TEXT, "
					+ " May  TEXT, "
					+ " June  TEXT, "
					+ " July  TEXT, "
					+ " August  TEXT, "
					+ " September  TEXT, "
					+ " October TEXT, "
					+ " November  TEXT, "
					+ " December  TEXT "
					+ " );";

			database.execSQL(CREATE_TARGETMEET);


		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
		} catch (Exception e) {
			System.out.println("Exception ---> CREATE TABLE IF NOT exists QuickCode: " + e);
		} finally {

			// Closes the shared handle whether the creation steps all succeeded or one threw.
			safeCloseDataBase(database);
		}
	}




	public int clearOfflineData(String type) {
		SQLiteDatabase database = null;
		int doneType = 0;
		int returnValue = 0;
		try {
			database = getWritableDatabase();
			// Type "1" clears the master tables and resets their update details, then goes on with type "2"
			if (type.equals("1")) {
				/**Master Records*/
				try {
					database.execSQL("DELETE FROM depotmaster");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("depotmaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("depotmaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM depotmasterall");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("depotmasterall","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("depotmasterall","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM areamaster");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("areamaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("areamaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM dealer");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("dealermaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("dealermaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM invoice");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("invoicemaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("invoicemaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM iteminventory");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("iteminventory","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("iteminventory","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM salesvscollection");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("salesvscollection","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("salesvscollection","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM pendingorders");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("orderfulfillmentnew","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("orderfulfillmentnew","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("itemmaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("itemmaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintSync");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("complaintsync","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("complaintsync","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintHistory");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("complainthistory","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("complainthistory","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM otheractivity");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("otheractivity","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("otheractivity","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM userlocn");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("userlocn","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("userlocn","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM PainterRegistration");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("PainterReg","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("PainterReg","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ActualMeet");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("ActualMeet","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("ActualMeet","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWisePlan");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("DepoWisePlan","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("DepoWisePlan","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWiseTargetTable");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("DepoWiseTargetTable","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("DepoWiseTargetTable","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM QuickCode");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("QuickCode","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("QuickCode","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				doneType = 1;
				type = "2";
			}
			if (type.equals("2")) {
				doneType = 2;
				try {
					database.execSQL("DELETE FROM orderbook WHERE ordernumber = ''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM collection WHERE response = ''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM checkin WHERE checkin='0'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM newdealervisit WHERE sendtoserver='1'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM outstandingemail WHERE sendtoserver='1'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM jsoncheckin WHERE status='P'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM otheractivityoffline");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM jsonorder WHERE status = 'P'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM Attendance WHERE idreceived=''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintUpdate WHERE status='0'");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM Complaint WHERE isSend='0'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM PainterRegistration WHERE IsSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWisePlan WHERE isSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ActualMeet WHERE isSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in Clearing Offline Data" + e);
		}finally {
			safeCloseDataBase(database);
		}
		return doneType;
	}


	public boolean adQuickSyncBulk(String OUTPUT_FILE,String methode,String inventory){
		StringBuilder text=null;
		boolean isReceived=false;

		try {
			text=sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
			isReceived=true;
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"P",3);
			String textarray[]=text.toString().split("@@");
			deleteAllgiventable("QuickCode");
			deleteAllgiventable("otheractivity");
			for (int i=0;i<textarray.length;i++){
				SQLiteDatabase database = null;
				try {
					database = getWritableDatabase();
					database.execSQL("INSERT INTO `QuickCode` (listId,listName,listType,division) VALUES "+textarray[i]+";");

					database.execSQL("INSERT INTO `otheractivity` (activityid,activitytype,moduletype,division) VALUES "+textarray[i]+";");

					database.close();

				} catch (Exception e) {
					System.out.println("Exception" + e);
					System.out.println("Exception INSERT INTO QuickCode" + e);
				} finally {
					safeCloseDataBase(database);
				}
			}
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"C",4);
		}catch(Exception e){
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"A",3);
		}
		return isReceived;
	}
	public void updateDepoWisePlan(String isSync,
						   String meetID) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			System.out.println("actMeetID-====>"+meetID);
			System.out.println("update actual meet sheet===>DepoWisePlanMeetID=" + meetID);
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSync);
			int update = database.update("DepoWisePlan", initialValues,
					"MeetID=?", new String[]{String.valueOf(meetID)});

			System.out.println("Updation DepoWisePlan = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in DepoWisePlan ActualMeet "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}
	public void updateActualMeetSheet(String isSync,
							String meetID,
							String imagURL,String SOName) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			System.out.println("actMeetID-====>"+meetID);
			System.out.println("update actual meet sheet===>ActualMeetActualMeetID=" + meetID);
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSync);
			initialValues.put("ImageURL", imagURL);
			initialValues.put("SOName", SOName);
			int update = database.update("ActualMeet", initialValues,
					"ActualMeetID=?", new String[]{String.valueOf(meetID)});

			System.out.println("Updation updatedetails = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in Update ActualMeet "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}

	public void updatePainterRegistrationLOG(String isSYnc, String painterID,
								 String imgURL) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSYnc);
			initialValues.put("ImageURL", imgURL);
			int update = database.update("PainterRegistration", initialValues,
					"PainterID=?", new String[]{String.valueOf(painterID)});

			System.out.println("Updation updatedetails = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}
	public void syncPainterRegistrationDetails(ArrayList<PainterBean> painterList, ArrayList<String> painterListValues) {
		System.out.println("inside material inquiry item entry --===>"+painterList.size());
		SQLiteDatabase database = getWritableDatabase();
		database.beginTransaction();
		try {
			for (int i = 0; i < painterList.size(); i++) {
				ContentValues cv = new ContentValues();
				cv.put("PainterID", painterList.get(i).getPainterID());
				cv.put("RegistrationDt", painterList.get(i).getRegDT());
				cv.put("Division", painterList.get(i).getDivision());
				cv.put("ZoneID", painterList.get(i).getZoneID());
				cv.put("RegionID", painterList.get(i).getRegionID());
				cv.put("DepoID", painterList.get(i).getDepoID());
				cv.put("TerritoryID", painterList.get(i).getTerrID());
				cv.put("ZoneName", painterList.get(i).getZoneName());
				cv.put("RegionName", painterList.get(i).getRegionName());
				cv.put("DepoName", painterList.get(i).getDepoName());
				cv.put("TerritoryName", painterList.get(i).getTerrName());
				cv.put("PainterName", painterList.get(i).getPainterName());
				cv.put("PainterMobile", painterList.get(i).getPainterMobile());
				cv.put("PainterDOB", painterList.get(i).getPainterDOB());
				cv.put("CreatedBy", painterList.get(i).getCreatedBy());
				cv.put("CreatedByID", painterList.get(i).getCreatedByID());
				cv.put("DepoCode", painterList.get(i).getDepoCode());
				cv.put("IsSync", painterList.get(i).getIsSync());
				cv.put("IsDelete", painterList.get(i).getIsDelete());
				cv.put("IsUpdate", painterList.get(i).getIsUpdate());
				cv.put("IsSend", painterList.get(i).getIsSend());
				cv.put("Imei", painterList.get(i).isImEI());
				cv.put("ImageURL", painterList.get(i).getImageURl());
				if (painterListValues.contains(painterList.get(i).getPainterID())) {
					database.update("PainterRegistration", cv,
							"PainterID=?", new String[]{String.valueOf(painterList.get(i).getPainterID())});
				} else {
					database.insert("PainterRegistration", null, cv);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			safeCloseDataBase(database);
		}

		Log.d("TAG1", "SAved......................");


	}
	public ArrayList<String> isPainterExistUsingPainterID() {

		ArrayList<String> meetIDLiswt = new ArrayList<String>();
		Cursor allrows = null;
		SQLiteDatabase database = null;
		try {

			String query = "select PainterID from PainterRegistration ;";

			database = getWritableDatabase();

			allrows = database.rawQuery(query, null);

			int totrows = allrows.getCount();
			if (allrows.moveToFirst()) {

				do {
					meetIDLiswt.add(allrows.getString(0));
				} while (allrows.moveToNext());

			}

			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : getDealerPlanStatus"
							+ e.getMessage());
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return meetIDLiswt;

	}
	public ArrayList<String> isDepoMonthWiseIDExist() {
		Cursor allrows = null;

		ArrayList<String> meetIDDtls = new ArrayList<String>();
		SQLiteDatabase database = null;
		try {

			String query = "select MeetID from DepoWisePlan ;";

			database = getWritableDatabase();

			allrows = database.rawQuery(query, null);

			int totrows = allrows.getCount();
			if (allrows.moveToFirst()) {

				do {
					meetIDDtls.add(allrows.getString(0));
				} while (allrows.moveToNext());

			}

			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : getDealerPlanStatus"
							+ e.getMessage());
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return meetIDDtls;

	}


/*
 * Moves meet plan and actual meet records between bean lists and two local SQLite tables,
 * DepoWisePlan and ActualMeet. The two sync methods write a whole list of beans inside one
 * transaction. For each bean they choose update or insert by checking its ID against a list of IDs
 * the caller says are already stored, and isActualMeetSheetDataExist builds that list for
 * ActualMeet. The two getPending methods read back the rows whose IsSync column holds the text
 * 'true' and wrap each row in a pending bean, putting "N/A" in place of NULL text columns. Every
 * method gets its handle from getWritableDatabase and passes it to safeCloseDataBase when it is
 * done.
 */
    /*
     * Static handle shared across instances. Only the two getPending methods assign it. The other
     * methods declare a local variable with the same name that hides this field, so they never
     * touch it.
     */

    /**
     * Writes each MonthWiseBean as one DepoWisePlan row. meetIDDtls must hold the MeetID values
     * already in the table. A bean whose getMeetPlanID is in that list updates the matching rows;
     * any other bean is inserted as a new row. If the list leaves out IDs that are stored, an
     * insert is attempted for those beans instead of an update. An empty bean list commits an
     * empty transaction.
     */
    public void syncMonthlyWisePlan(ArrayList<MonthWiseBean>monthWiseBeanArrayList,ArrayList<String>meetIDDtls) {

        System.out.println("Arun Inside Query to check sync Data===>" + monthWiseBeanArrayList.size());
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<MonthWiseBean> monthWiseBeans = new ArrayList<MonthWiseBean>();
        MonthWiseBean monthlyBean;
        monthWiseBeans.clear();
        // All writes in the batch share one transaction, so they are committed or rolled back
        // together rather than each committing on its own.
        database.beginTransaction();
        try {


            for (int i = 0; i < monthWiseBeanArrayList.size(); i++) {

                // A fresh ContentValues is built on every pass, so no column value from the
                // previous bean can leak into this row.
                ContentValues initialValues = new ContentValues();
                monthlyBean = monthWiseBeanArrayList.get(i);

                initialValues.put("MeetID", monthlyBean.getMeetPlanID());
                initialValues.put("TerritoryID", monthlyBean.getTerritoryID());
                initialValues.put("PlanType", monthlyBean.getPlanType());
                initialValues.put("Division", monthlyBean.getDivision());
                initialValues.put("ZoneID", monthlyBean.getZoneID());
                initialValues.put("RegionID", monthlyBean.getRegionID());
                initialValues.put("DepoID", monthlyBean.getDepoID());
                initialValues.put("ZoneName", monthlyBean.getZoneName());
                initialValues.put("RegionName", monthlyBean.getRegionName());
                initialValues.put("DepoName", monthlyBean.getDepoName());
                initialValues.put("TerritoryName", monthlyBean.getTerritoryName());
                initialValues.put("DealerName", monthlyBean.getDealerName());
                initialValues.put("DealerCode", monthlyBean.getDealerCode());
                System.out.println("monthlyBean.getPlanDate()====>"+monthlyBean.getPlanDate());

                initialValues.put("IsUpdate", monthlyBean.getIsUpdate());
                initialValues.put("PlanDate", monthlyBean.getPlanDate());
                initialValues.put("PlanParticipentCount", monthlyBean.getPlanCount());
                initialValues.put("PlanBudget", monthlyBean.getPlanBudget());
                initialValues.put("PlanMonth", monthlyBean.getPlanMonth());
                initialValues.put("PlanYear", monthlyBean.getPlanYear());
                initialValues.put("CreateDate", monthlyBean.getCreateDate());
                initialValues.put("CreatedBy", monthlyBean.getCreatedBy());
                initialValues.put("TotalPlanMeeting", monthlyBean.getPlanCount());
                initialValues.put("TotalPlanBudget", monthlyBean.getTotalPlanBudget());
                initialValues.put("TotalPlanParticipent", monthlyBean.getPlanParticipentCount());
                initialValues.put("ActualDate", monthlyBean.getActualDate());
                initialValues.put("ActualBudget", monthlyBean.getActualBudget());
                initialValues.put("ActualParticipent", monthlyBean.getActualParticipent());
                initialValues.put("IsSync", monthlyBean.getIsSync());
                // IsDelete and IsSend are always written as the text "false", whatever the bean
                // holds. Re-syncing an existing plan therefore resets both flags on the updated
                // row.
                initialValues.put("IsDelete", "false");
                initialValues.put("IsActive", monthlyBean.getIsActive());
                initialValues.put("IsSend", "false");
                initialValues.put("Imei", monthlyBean.getImei());
                initialValues.put("DepoCode", monthlyBean.getDepoCode());
                initialValues.put("planDay", monthlyBean.getPlanDay());
                initialValues.put("actMonth", monthlyBean.getActualMonth());
                initialValues.put("actDay", monthlyBean.getActualDay());
                initialValues.put("actYear", monthlyBean.getActualYear());
                initialValues.put("planStlOfExp", monthlyBean.getPlanStlOfExpenses());
                initialValues.put("actStlOfExp", monthlyBean.getActExpense());
                System.out.println("plan Date===>"+monthlyBean.getPlanDate());
                System.out.println("Dealer Type Code in DBHelper====>"+monthlyBean.getDealerType());
                // Existing plans are updated, new ones inserted
                if (meetIDDtls.contains(monthlyBean.getMeetPlanID())) {

                    // The update matches every row whose MeetID equals the bean's ID and
                    // overwrites all the columns listed above.
                    database.update("DepoWisePlan", initialValues, "MeetID=?",
                            new String[]{String.valueOf(monthlyBean.getMeetPlanID())});

                } else {
                    database.insert("DepoWisePlan", null, initialValues);

                }
            }
            // Reached only if no bean threw. Any exception skips this call, so endTransaction
            // rolls back every write in the batch.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the transaction is always ended, on both the success and
            // exception paths, before the handle goes to safeCloseDataBase.
            database.endTransaction();
            safeCloseDataBase(database);


        }


        // Logged whether the batch was committed or rolled back, because the catch block above
        // does not return.
        Log.d("TAG1", "SAved......................");
    }

//    Actual Meet Sheet Dtls ----------------->>>>>>>>>>>>>>>>>>

    public void syncActualMeetDetails(ArrayList<ActualMeetSheetBean> actualMeetBeanList, ArrayList<String> arrList) {

        // Same upsert pattern as the plan sync, applied to ActualMeet and keyed by ActualMeetID.
        // arrList should come from isActualMeetSheetDataExist. Unlike the plan sync, IsDelete and
        // IsSend are copied from the bean instead of being forced to "false".
        System.out.println("inside material inquiry item entry --===>" + actualMeetBeanList.size());
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<MonthWiseBean> monthWiseBeans = new ArrayList<MonthWiseBean>();
        ActualMeetSheetBean actualMeetBean;
        monthWiseBeans.clear();
        // One transaction covers the whole list, so a failure on any bean undoes the rows already
        // written in this call.
        database.beginTransaction();
        try {

            for (int i = 0; i < actualMeetBeanList.size(); i++) {

                ContentValues initialValues = new ContentValues();
                actualMeetBean = actualMeetBeanList.get(i);

                initialValues.put("ActualMeetID", actualMeetBean.getActualMeetID());
                initialValues.put("PainterID", actualMeetBean.getPainterID());
                initialValues.put("PainterName", actualMeetBean.getPainterName());
                initialValues.put("ZoneID", actualMeetBean.getZoneId());
                initialValues.put("Division", actualMeetBean.getDivision());
                initialValues.put("DepoCode", actualMeetBean.getDepoCode());
                initialValues.put("RegionID", actualMeetBean.getRegionId());
                initialValues.put("DepoID", actualMeetBean.getDepoId());
                initialValues.put("TerritoryID", actualMeetBean.getTerrId());
                initialValues.put("ZoneName", actualMeetBean.getZoneName());
                initialValues.put("RegionName", actualMeetBean.getRegionName());
                initialValues.put("DepoName", actualMeetBean.getDepoName());
                initialValues.put("TerritoryName", actualMeetBean.getTerrName());
                initialValues.put("DealerName", actualMeetBean.getDealerName());
                initialValues.put("DealerCode", actualMeetBean.getDealerCode());
                initialValues.put("PlanDate", actualMeetBean.getPlandate());
                initialValues.put("ActualDate", actualMeetBean.getActualDate());

                // Split the yyyy-MM-dd actual date into its parts; malformed dates are skipped
                try {
                    String ActualDate = actualMeetBean.getActualDate();
                    // A value with three dash-separated parts yields year, month and day in that
                    // order, kept as text with any leading zeros. Anything after the second dash,
                    // such as a time, stays in the day part. A null date or fewer than three parts
                    // throws before any of the three puts, and the exception is swallowed. The row
                    // is still written, just without actMonth, actDay and actYear.
                    String[] arr = ActualDate.split("-");

                    String __year = arr[0];
                    String __MM = arr[1];
                    String __Day = arr[2];
                    initialValues.put("actMonth", __MM);
                    initialValues.put("actDay", __Day);
                    initialValues.put("actYear", __year);
                } catch (Exception e) {
                }

                initialValues.put("ProdIntro", actualMeetBean.getProdIntro());
                initialValues.put("FeedBack", actualMeetBean.getFeedBack());
                initialValues.put("ProdDemo", actualMeetBean.getProdDemo());
                initialValues.put("Proposal", actualMeetBean.getPooposal());
                initialValues.put("ActMeetExpense", actualMeetBean.getActualMeetExpense());
                initialValues.put("ImageDetails", actualMeetBean.getImageDetails());
                initialValues.put("ImageDetailsBase64", actualMeetBean.getImageBase64());
                initialValues.put("IsSync", actualMeetBean.getIsSync());
                initialValues.put("IsDelete", actualMeetBean.getIsDelete());
                initialValues.put("IsUpdate", actualMeetBean.getIsUpdate());
                initialValues.put("IsSend", actualMeetBean.getIsSend());
                initialValues.put("Imei", actualMeetBean.getImEI());
                initialValues.put("planStlOfExp", actualMeetBean.getPlanStlOfExp());
                initialValues.put("actStlOfExp", actualMeetBean.getActStlOfExp());
                initialValues.put("ImageURL", actualMeetBean.getImageURL());
                initialValues.put("SOName", actualMeetBean.getSoName());
                // arrList.contains compares by equals, so IDs must match the stored text exactly
                // for the row to be updated rather than inserted.
                if (arrList.contains(actualMeetBean.getActualMeetID())) {

                    database.update("ActualMeet", initialValues, "ActualMeetID=?",
                            new String[]{String.valueOf(actualMeetBean.getActualMeetID())});

                } else {
                    database.insert("ActualMeet", null, initialValues);

                }
            }
            // Marks the batch for commit only after every bean has been written without an
            // exception.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The finally block still runs before this return, so the transaction is ended and,
            // being unmarked, rolled back.
            return;
        } finally {
            database.endTransaction();
            safeCloseDataBase(database);


        }

    }

    //    Actual Meet Sheet Dtls ----------------->>>>>>>>>>>>>>>>>>     Syncing (Actual Meet Sheet Tab)
    public ArrayList<String> isActualMeetSheetDataExist() {

        Cursor allrows = null;
        ArrayList<String> meetIDDtls = new ArrayList<>();

        SQLiteDatabase database = null;

        try {

            // Reads only the ID column of every ActualMeet row with no filter, so synced and
            // unsynced rows alike are counted as existing.
            String query = "select ActualMeetID from ActualMeet ;";

            database = getWritableDatabase();
            allrows = database.rawQuery(query, null);
            allrows.getCount();

            // moveToFirst returns false on an empty table. That leaves the list empty, which makes
            // syncActualMeetDetails insert every bean.
            if (allrows.moveToFirst()) {

                do {
                    // Column 0 of this query is ActualMeetID, despite the variable name.
                    String painterID = allrows.getString(0);
                    meetIDDtls.add(painterID);

                } while (allrows.moveToNext());


            }

            // These closes run only on success. The finally block also hands the cursor and
            // database to the safeClose helpers, which covers the exception path where these lines
            // are skipped.
            allrows.close();
            database.close();
        } catch (Exception e) {

            System.out.println("Exception in DBHelper : getDealerPlanStatus" + e.getMessage());
            // Returns whatever IDs were gathered before the failure, so a caller may receive a
            // partial list.
            return meetIDDtls;
        } finally {

            DBHelperPro.safeCloseCursor(allrows);
            DBHelperPro.safeCloseDataBase(database);
        }

        return meetIDDtls;
    }

    //    Monthly Dtls ----------------->>>>>>>>>>>>>>>>>>
    public ArrayList<PendingDepoWiseMonthlyPlanBean> getPendingDepoWisePlanRecords() {

        ArrayList<PendingDepoWiseMonthlyPlanBean> recordsList = new ArrayList<PendingDepoWiseMonthlyPlanBean>();

        PendingDepoWiseMonthlyPlanBean pendingComplaint;
        Cursor allrows = null;

        try {

            // Assigns the shared static field, not a local variable.
            database = getWritableDatabase();
            // SQLite column names are case-insensitive, so isSync here names the IsSync column,
            // and only rows holding the exact text 'true' are returned. The order of columns in
            // this select fixes the index used by every getX call below.
            allrows = database.rawQuery("SELECT MeetID, DealerCode, PlanDate,PlanBudget,PlanParticipentCount,planStlOfExp,\n" +
                    "DepoCode,TerritoryID,PlanType,Imei,IsUpdate,IsDelete,IsSync,IsActive,Division,\n" +
                    "ActualDate,ActualBudget,ActualParticipent\n" +
                    ",ZoneID, RegionID,TotalPlanMeeting,TotalPlanBudget,TotalPlanParticipent" +
                    " " +
                    "FROM DepoWisePlan  WHERE isSync='true'", null);

            if (allrows.moveToFirst()) {
                do {


                    // A NULL text column becomes "N/A". For example, a row with no DealerCode
                    // gives DealerCode "N/A". getString is called twice for each column, once for
                    // the null check and once for the value.
                    String MeetID = allrows.getString(0) != null ? allrows.getString(0) : "N/A";
                    String DealerCode = allrows.getString(1) != null ? allrows.getString(1) : "N/A";

                    String PlanDate = allrows.getString(2) != null ? allrows.getString(2) : "N/A";
                    // Numeric columns are read with getDouble or getInt, which return 0 for NULL
                    // on the SQLite cursor. An empty PlanBudget therefore reads as 0.0 rather than
                    // "N/A".
                    double PlanBudget = allrows.getDouble(3);
                    // This column is read as text without the "N/A" default, so a NULL count
                    // reaches the bean as null.
                    String PlanParticepant = allrows.getString(4);
                    String plnStlofExp = allrows.getString(5) != null ? allrows.getString(5) : "N/A";

                    String depoCode = allrows.getString(6) != null ? allrows.getString(6) : "N/A";
                    String territoryId = allrows.getString(7) != null ? allrows.getString(7) : "N/A";
                    String planType = allrows.getString(8) != null ? allrows.getString(8) : "N/A";

                    String iMei = allrows.getString(9) != null ? allrows.getString(9) : "N/A";
                    // The four flag columns are passed through as they are, so a NULL flag reaches
                    // the bean as null. isSync is always 'true' because of the WHERE clause.
                    String isUpdate = allrows.getString(10);
                    String isDelete = allrows.getString(11);
                    String isSync = allrows.getString(12);
                    String isActive = allrows.getString(13);
                    String division = allrows.getString(14) != null ? allrows.getString(14) : "N/A";
                    String actualDate = allrows.getString(15) != null ? allrows.getString(15) : "N/A";
                    double actualBudget = allrows.getDouble(16);
                    int actualParticepant = allrows.getInt(17);

                    String zoneId = allrows.getString(18) != null ? allrows.getString(18) : "N/A";
                    String regionId = allrows.getString(19) != null ? allrows.getString(19) : "N/A";
                    int TotalPlanMeeting = allrows.getInt(20);
                    double totalPlanBudget = allrows.getDouble(21);
                    int totalPlanParticepent = allrows.getInt(22);

                    // The argument order must match the PendingDepoWiseMonthlyPlanBean constructor
                    // exactly. Many neighbouring parameters share the String type, so swapping two
                    // would still compile but put values in the wrong fields.
                    pendingComplaint = new PendingDepoWiseMonthlyPlanBean(MeetID, DealerCode, PlanDate, PlanBudget,
                            PlanParticepant, plnStlofExp, depoCode, territoryId, planType, iMei, isUpdate, isDelete, isSync,
                            isActive, division, actualDate, actualBudget, actualParticepant, zoneId, regionId, TotalPlanMeeting,
                            totalPlanBudget, totalPlanParticepent);


                    // add the object into list array.
                    recordsList.add(pendingComplaint);

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();


        } catch (Exception e) {

            System.out.println("Exception in DBHelper : getpaymetDetails");
            // Returns the beans built before the failure. The printed message does not include the
            // exception.
            return recordsList;
        } finally {

            DBHelperPro.safeCloseCursor(allrows);
            DBHelperPro.safeCloseDataBase(database);
        }

        return recordsList;
    }

    //    Actual Meet ----------------->>>>>>>>>>>>>>>>>>
    public ArrayList<PendingActualMeetSheetBean> getPendingActualMeetSheetRecords() {

        ArrayList<PendingActualMeetSheetBean> recordsList = new ArrayList<PendingActualMeetSheetBean>();

        PendingActualMeetSheetBean pendingComplaint;
        Cursor allrows = null;

        try {

            // Assigns the shared static field, replacing whatever handle the plan query left
            // there.
            database = getWritableDatabase();
            // Unlike the plan query, every column here, including ActMeetExpense, is read as text,
            // so each one gets the "N/A" default. ImageDetailsBase64 is loaded in full for every
            // pending row.
            allrows = database.rawQuery("SELECT ActualMeetID, PainterID, ProdIntro, ProdDemo, FeedBack, Proposal, ImageDetails,\n" +
                    "ActMeetExpense,TerritoryID,Division,ZoneID, RegionID,DepoCode,DealerCode,PlanDate," +
                    "\nActualDate,Imei,IsSync,ImageDetailsBase64" +
                    " " +
                    "FROM ActualMeet  WHERE isSync='true'", null);

            if (allrows.moveToFirst()) {
                do {

                    String actualMeetID = allrows.getString(0) != null ? allrows.getString(0) : "N/A";
                    String painterID = allrows.getString(1) != null ? allrows.getString(1) : "N/A";

                    String prodIntro = allrows.getString(2) != null ? allrows.getString(2) : "N/A";
                    String prodDemo = allrows.getString(3) != null ? allrows.getString(3) : "N/A";
                    String feedBack = allrows.getString(4) != null ? allrows.getString(4) : "N/A";

                    String pooposal = allrows.getString(5) != null ? allrows.getString(5) : "N/A";
                    String imageDetails = allrows.getString(6) != null ? allrows.getString(6) : "N/A";
                    String actualMeetExpense = allrows.getString(7) != null ? allrows.getString(7) : "N/A";

                    String terrId = allrows.getString(8) != null ? allrows.getString(8) : "N/A";
                    String division = allrows.getString(9) != null ? allrows.getString(9) : "N/A";
                    String zoneId = allrows.getString(10) != null ? allrows.getString(10) : "N/A";

                    String regionId = allrows.getString(11) != null ? allrows.getString(11) : "N/A";
                    String depoCode = allrows.getString(12) != null ? allrows.getString(12) : "N/A";
                    String dealerCode = allrows.getString(13) != null ? allrows.getString(13) : "N/A";

                    String plandate = allrows.getString(14) != null ? allrows.getString(14) : "N/A";
                    String actualDate = allrows.getString(15) != null ? allrows.getString(15) : "N/A";
                    String imEI = allrows.getString(16) != null ? allrows.getString(16) : "N/A";
                    // The WHERE clause only admits rows whose isSync is 'true', so the "N/A"
                    // branch never applies to this column.
                    String isSync = allrows.getString(17) != null ? allrows.getString(17) : "N/A";
                    String imageBase64 = allrows.getString(18) != null ? allrows.getString(18) : "N/A";

                    // The argument order must match the PendingActualMeetSheetBean constructor.
                    // All nineteen arguments are Strings, so a swap would compile but put values
                    // in the wrong fields.
                    pendingComplaint = new PendingActualMeetSheetBean(actualMeetID, painterID, prodIntro, prodDemo, feedBack,
                            pooposal, imageDetails, actualMeetExpense, terrId, division, zoneId, regionId, depoCode, dealerCode,
                            plandate, actualDate, imEI, isSync, imageBase64);


                    // add the object into list array.
                    recordsList.add(pendingComplaint);

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();


        } catch (Exception e) {

            System.out.println("Exception in DBHelper : getpaymetDetails");
            // As with the plan query, the beans built before the exception are returned, and the
            // finally block still hands the cursor and database to the safeClose helpers.
            return recordsList;
        } finally {

            DBHelperPro.safeCloseCursor(allrows);
            DBHelperPro.safeCloseDataBase(database);
        }

        return recordsList;
    }




    public ArrayList<PendingPainterRegistrationBean> getPendingPaintersRegistrationRecords() {

        ArrayList<PendingPainterRegistrationBean> recordsList = new ArrayList<>();

        Cursor allrows = null;
        try {
            database = this.getWritableDatabase();
            String selectQuery = "SELECT PainterID, RegistrationDt, Division, ZoneID,RegionID, DepoID,TerritoryID,ZoneName,RegionName,DepoName,TerritoryName,PainterName,PainterMobile,PainterDOB,CreatedBy,CreatedByID,IsSync,IsDelete,IsUpdate,Imei,DepoCode,ImageBase64,Category FROM PainterRegistration WHERE isSync='true'";

            allrows = database.rawQuery(selectQuery,null);

            System.out.println(">>>>>>>>>>>>>> my name is Alex"+allrows );

            if (allrows.moveToFirst()){
                do {

                    String PainterID = "N/A";
                    if (allrows.getString(0) != null){
                        PainterID = allrows.getString(0);
                    }
                    String RegistrationDt = "N/A";
                    if (allrows.getString(1) != null){
                        RegistrationDt = allrows.getString(1);
                    }
                    String Division = "N/A";
                    if (allrows.getString(2) != null){
                        Division = allrows.getString(2);
                    }
                    String ZoneID = "N/A";
                    if (allrows.getString(3) != null){
                        ZoneID = allrows.getString(3);
                    }
                    String RegionID = "N/A";
                    if (allrows.getString(4) != null){
                        RegionID = allrows.getString(4);
                    }
                    String DepoID = "N/A";
                    if (allrows.getString(5) != null){
                        DepoID = allrows.getString(5);
                    }
                    String TerritoryID = "N/A";
                    if (allrows.getString(6) != null){
                        TerritoryID = allrows.getString(6);
                    }
                    String ZoneName = "N/A";
                    if (allrows.getString(7) != null){
                        ZoneName = allrows.getString(7);
                    }
                    String RegionName = "N/A";
                    if (allrows.getString(8) != null){
                        RegionName = allrows.getString(8);
                    }
                    String DepoName = "N/A";
                    if (allrows.getString(9) != null){
                        DepoName = allrows.getString(9);
                    }
                    String TerritoryName = "N/A";
                    if (allrows.getString(10) != null){
                        TerritoryName = allrows.getString(10);
                    }
                    String PainterName = "N/A";
                    if (allrows.getString(11) != null){
                        PainterName = allrows.getString(11);
                    }
                    String PainterMobile = "N/A";
                    if (allrows.getString(12) != null){
                        PainterMobile = allrows.getString(12);
                    }
                    String PainterDOB = "N/A";
                    if (allrows.getString(13) != null){
                        PainterDOB = allrows.getString(13);
                    }
                    String CreatedBy = "N/A";
                    if (allrows.getString(14) != null){
                        CreatedBy = allrows.getString(14);
                    }
                    String CreatedByID = "N/A";
                    if (allrows.getString(15) != null){
                        CreatedByID = allrows.getString(15);
                    }
                    String IsSync = allrows.getString(16);
                    String IsDelete = allrows.getString(17);
                    String IsUpdate = allrows.getString(18);
                    String Imei = "N/A";
                    if (allrows.getString(19) != null){
                        Imei = allrows.getString(19);
                    }
                    String DepoCode = "N/A";
                    if (allrows.getString(20) != null){
                        DepoCode = allrows.getString(20);
                    }
                    String ImageBase64 = "N/A";
                    if (allrows.getString(21) != null){
                        ImageBase64 = allrows.getString(21);
                    }
                    String Category = "N/A";
                    if (allrows.getString(22) != null){
                        Category = allrows.getString(22);
                    }

                    PendingPainterRegistrationBean pendingPaintersRegistration = new PendingPainterRegistrationBean(PainterID, RegistrationDt, Division, ZoneID,RegionID,DepoID,TerritoryID,ZoneName,RegionName,DepoName,TerritoryName,PainterName,PainterMobile,PainterDOB,CreatedBy,CreatedByID,IsSync,IsDelete,IsUpdate,Imei,DepoCode,ImageBase64,Category);
                    recordsList.add(pendingPaintersRegistration);

                } while (allrows.moveToNext());
            }

            allrows.close();
            database.close();

        }catch (Exception ex){
            System.out.println("Exception in DBHelper : getpaymetDetails");
        }finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return recordsList;
    }

    public int getPendingPaintersRegistrationDetails() {

        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            String selectQuery = "SELECT count(1) AS totalRecord FROM PainterRegistration WHERE IsSync='true'";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst())
                records = c.getInt(0);

            System.out.println(">>>>>>>>>>>>>>>>>orderitem selected rows ... : " + records);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get PainterRegistration " + e);
        }finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return records;

    }

    public int getPendingDepotWisePlanDetails() {

        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            String selectQuery = "SELECT count(1) AS totalRecord FROM DepoWisePlan WHERE IsSync='true'";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst())
                records = c.getInt(0);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get DepoWisePlan " + e);
        }finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return records;

    }

    public int getPendingActualMeetSheetDetails() {

        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = this.getWritableDatabase();

        try {
            String selectQuery = "SELECT count(1) AS totalRecord FROM ActualMeet WHERE IsSync='true'";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst())
                records = c.getInt(0);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get ActualMeet " + e);
        }finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return records;

    }

    public void delteTargetWise(){
        SQLiteDatabase database = this.getWritableDatabase();
        try{
            long deletedRows = database.delete("DepoWiseTargetTable",null,null);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            safeCloseDataBase(database);
        }

    }

    public void insertTargetWiseData(ArrayList<TargetBean> targetBeanArrayList){
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<MonthWiseBean> updateList = new ArrayList<>();
        updateList.clear();
        database.beginTransaction();
        try {

            for(int i = 0; i < targetBeanArrayList.size(); i++){
                ContentValues initialValues = new ContentValues();
                initialValues.put("DepoCode",targetBeanArrayList.get(i).getDepoCode());
                initialValues.put("DepoName",targetBeanArrayList.get(i).getDepoName());
                initialValues.put("Qtr1",targetBeanArrayList.get(i).getQtrOne());
                initialValues.put("Qtr2",targetBeanArrayList.get(i).getQtrTwo());
                initialValues.put("Qtr3",targetBeanArrayList.get(i).getQtrThree());
                initialValues.put("Qtr4",targetBeanArrayList.get(i).getQtrFour());

                database.insert("DepoWiseTargetTable",null,initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            database.endTransaction();
            safeCloseDataBase(database);
        }
    }

    public void insertMonthListData(ArrayList<MonthListBean> monthListBeanArrayList){
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<MonthListBean> updateList = new ArrayList<>();
        updateList.clear();
        database.beginTransaction();
        try {

            for(int i = 0; i < monthListBeanArrayList.size(); i++){
                ContentValues initialValues = new ContentValues();
                initialValues.put("Month",monthListBeanArrayList.get(i).getMonthName());

                database.insert("SlectedMonthPlan",null,initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            database.endTransaction();
            safeCloseDataBase(database);
        }
    }

    public void insertModeOfSttlementData(ArrayList<ModeOfSettleMentBean> modeOfSttleMentBeanArrayList){
        SQLiteDatabase database = this.getWritableDatabase();
        ArrayList<ModeOfSettleMentBean> updateList = new ArrayList<>();
        updateList.clear();
        database.beginTransaction();
        try {

            for(int i = 0; i < modeOfSttleMentBeanArrayList.size(); i++){
                ContentValues initialValues = new ContentValues();
                initialValues.put("ExpenseType",modeOfSttleMentBeanArrayList.get(i).getExpenseType());

                database.insert("ModeOfSettlement",null,initialValues);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            database.endTransaction();
            safeCloseDataBase(database);
        }
    }

    public void deleteModeOfSettlement() {
        SQLiteDatabase database = null;

        try {
            database = this.getWritableDatabase();
            String deleteQuery = "DELETE FROM ModeOfSettlement";
            database.execSQL(deleteQuery);
            database.close();

        } catch (Exception e) {
        }finally{
            safeCloseDataBase(database);
        }
    }

    public void deleteMonthListData() {
        SQLiteDatabase database = null;

        try {
            database = this.getWritableDatabase();
            String deleteQuery = "DELETE FROM SlectedMonthPlan";
            database.execSQL(deleteQuery);
            database.close();

        } catch (Exception e) {
        }finally{
            safeCloseDataBase(database);
        }
    }

    public void getUserShalimar() {
        SQLiteDatabase database = null;

        Cursor c = null;
        String selectQuery = null;

        try {
            database = this.getWritableDatabase();
            selectQuery = "select username,usermobile from usershalimar";

            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                Variables.username = (c.getString(0));
                Variables.usermobile = (c.getString(1));

            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getUserShalimar");
        }finally{
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    public void createAppVersion(){

        try{
            System.out.println(">>>>>>>>>>>>>>>db File exists");
            database = this.getWritableDatabase();

            String selectQuery1 = " CREATE TABLE IF NOT exists appversion"
                    + " (  id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "  AppName TEXT,  CurrVer TEXT,  SuppVer TEXT  );";
            database.execSQL(selectQuery1);

        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
        }catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists appversion: " + e);
        }finally{
            safeCloseDataBase(database);
        }

    }

    public void insertAppVersion(String appname, String currentversion, String supportversion, String tablename){
        SQLiteDatabase database = null;
        Cursor c = null;
        try {
            database = this.getWritableDatabase();

            ContentValues initialValues = new ContentValues();
            initialValues.put("AppName", appname);
            initialValues.put("CurrVer", currentversion);
            initialValues.put("SuppVer", supportversion);
            long i = database.insert(tablename, null, initialValues);
            System.out.println("Version table inserted : " + i);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in insertAppVersion " + e);

        }finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);

        }
    }

    /**
     * This function is used to update the SuppVer field in appversion table
     */
    public void updateAppVersion( String supportversion) {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();

            String updateQuery = "update appversion set SuppVer = ? where AppName='catalog'";
            database.execSQL(updateQuery, new Object[]{supportversion});
            Log.d("Done", "appversion updated"+supportversion);
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in updateAppVersion" + e);
        }finally{
            safeCloseDataBase(database);
        }
    }

    public boolean compareVersions(String versioncurrent) {
        int value = 1;
        String supportversion = "1.0.0";
        SQLiteDatabase database = null;
        boolean finalResult = false;
        Cursor c = null;

        try {
            database = this.getWritableDatabase();
            String selectQuery = "";
            if (!isFieldExist("appversion", "SuppVer")) {
                String altertable = "ALTER TABLE appversion ADD SuppVer TEXT;";
                database.execSQL(altertable);
                String updatequery = "UPDATE appversion SET SuppVer = ? ";
                database.execSQL(updatequery, new Object[]{versioncurrent});
                Log.d("Done", "appversion table updated");

            } else {
                try {
                    selectQuery = "select SuppVer from appversion where AppName='catalog' ";
                    c = database.rawQuery(selectQuery, null);

                    if (c.moveToFirst()) {
                        supportversion = c.getString(0);

                        if (supportversion == null || supportversion.equals("")) {
                            supportversion = versioncurrent;
                        }
                        System.out.println("supportversion in DBHelperpro appversion : " + supportversion);
                    }
                    Version supportVer = new Version(supportversion);
                    Version currentVer = new Version(versioncurrent);
                    int value2 = supportVer.compareTo(currentVer);

                    if (value2 == value) {
                        finalResult = true;
                    }
                    System.out.println("value" + supportversion);
                    System.out.println("value1" + versioncurrent);
                    System.out.println("value2" + value2);

                } catch (Exception e) {
                    System.out.println("Exception in DBHelperpro :supportversion" + e);
                }
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in compareVersions" + e);
        }finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return finalResult;
    }

    public boolean adInventoryBulkPro(String OUTPUT_FILE, String url, String methode, String tableName) {
        System.out.println("+++++++++++++inside ad inventory bulk pro===1>"+OUTPUT_FILE);
        System.out.println("+++++++++++++inside ad inventory bulk pro===2>"+url);
        System.out.println("+++++++++++++inside ad inventory bulk pro===3>"+methode);
        System.out.println("+++++++++++++inside ad inventory bulk pro===4>"+tableName);
        boolean isReceived = false;
        try {
            StringBuilder text = sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            System.out.println("+++++++++++++text=====>"+text);
            isReceived = true;

            if (tableName.equalsIgnoreCase("PainterRegistration")){
                deletePainterDetails("PainterRegistration");
            }else if (tableName.equalsIgnoreCase("ActualMeet")){
                deletePainterDetails("ActualMeet");
            }else {
                deletePainterDetails("DepoWisePlan");
            }

            addToDEtailsOfSync(methode, "Painter", getTimeSync(), "P", 3);

            // Rows arrive as SQL value tuples separated by "@@"
            String[] textarray = text.toString().split("@@");
            System.out.println("textarray size===>"+textarray.length);

            for (int i = 0; i < textarray.length; i++) {
                SQLiteDatabase database = null;
                try {

                    System.out.println("textarray["+i+"]====>"+textarray[i]);

                    database = this.getWritableDatabase();

                    if (tableName.equalsIgnoreCase("PainterRegistration")){
                        String InsertDcPrice = "INSERT INTO `PainterRegistration` (PainterID,RegistrationDt,Division,ZoneID,RegionID,DepoID,TerritoryID,ZoneName,RegionName,DepoName,TerritoryName,PainterName,PainterMobile,PainterDOB,CreatedBy,CreatedByID,IsSync,IsDelete,IsUpdate,IsSend,Imei,DepoCode,ImageBase64,ImageURL,Category) VALUES " + textarray[i] + ";";
                        database.execSQL(InsertDcPrice);

                    }else if (tableName.equalsIgnoreCase("ActualMeet")){
                        String InsertDcPrice = "INSERT INTO `ActualMeet` (ActualMeetID,PainterID,PainterName,Division,ZoneID,RegionID,DepoID,TerritoryID,ZoneName,RegionName,DepoName,TerritoryName,DealerName,DealerCode,PlanDate,ActualDate,ProdIntro,FeedBack,ProdDemo,Proposal,ActMeetExpense,ImageDetails,ImageDetailsBase64,IsSync,IsDelete,IsUpdate,IsSend,Imei,DepoCode,planMonth,planDay,planYear,actMonth,actDay,actYear,planStlOfExp,actStlOfExp,ImageURL,SOName) VALUES " + textarray[i] + ";";
                        database.execSQL(InsertDcPrice);
                    }else {
                        String InsertDcPrice = "INSERT INTO `DepoWisePlan` (MeetID,TerritoryID,PlanType,Division,ZoneID,RegionID,DepoID,ZoneName,RegionName,DepoName,TerritoryName,DealerName,DealerCode,PlanDate,PlanParticipentCount,PlanBudget,PlanMonth,PlanYear,CreateDate,CreatedBy,TotalPlanMeeting,TotalPlanBudget,TotalPlanParticipent,ActualDate,ActualBudget,ActualParticipent,IsSync,IsUpdate,IsDelete,IsActive,IsSend,Imei,DepoCode,planDay,actMonth,actDay,actYear,planStlOfExp,actStlOfExp) VALUES " + textarray[i] + ";";
                        database.execSQL(InsertDcPrice);
                    }
                    database.close();
                } catch (Exception e) {
                    System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `PainterRegistration` " + e.getMessage());
                } finally {
                    safeCloseDataBase(database);
                }
            }

            addToDEtailsOfSync(methode, "Painter", getTimeSync(), "C", 4);

        } catch (Exception e) {
            addToDEtailsOfSync(methode, "Painter", getTimeSync(), "A", 3);
        }

        return isReceived;
    }

    public void deletePainterDetails(String tbleName) {
        try {
            String query = " DELETE from " + tbleName;
            System.out.println("query : " + query);
            Cursor cursor = null;
            try {
                database = this.getWritableDatabase();
                cursor = database.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    System.out.println("Deleted");
                }
            } catch (SQLException e) {
                System.out.println("SQLException : " + e);
            } catch (Exception e) {
                System.out.println("Exception deleting offline PainterRegistration: " + e);
            } finally {
                safeCloseCursor(cursor);
                safeCloseDataBase(database);
            }
        } catch (Exception ex) {
        }
    }


/*
 * Reads and writes a local SQLite store for three jobs: dashboard notifications with a read flag,
 * the draft quotation kept in the QuotationItem table, and lookup lists of items, dealers and
 * depots used to build that quotation. Each method opens a handle through getWritableDatabase,
 * runs one or more raw queries or ContentValues writes, and releases the cursor and handle in
 * finally, so nothing stays open after a call. Failures are caught and printed, and callers then
 * get a default value or a partly filled list instead of an exception. Lines saved by
 * addQuotationItem are read back by getAllQuotationItems, and getItemListForQuotation puts them
 * first and leaves them out of its item pages.
 */
    /*
     * Static, so every instance shares one slot. Most methods assign it before use and close it in
     * finally, while getcountquery, addQuotationItem, removeQuotationItem and deleteQuotationItem
     * declare a local of the same name that hides this field.
     */


    /**
     * Returns a three-element list with the id at index 0, the title at 1 and the message at 2,
     * for the newest notification still flagged read=0. Rows flagged 2 by markReadLater are left
     * out. With no such row, or on failure, the result is "", "" and "No message found".
     */
    public ArrayList<String> getUnreadDashboardMessage() {

        ArrayList<String> array = new ArrayList<>();
        String unreadmessage = "No message found";
        String unreadtitle = "";
        String id = "";
        Cursor c = null;

        try {
            // Ordering by id descending makes the first row the most recently inserted
            // notification, and only that row is read.
            String selectQuery = "select id,title,message,datetime from DashboardNotification where read=0 order by id desc";
            database = this.getWritableDatabase();
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                id = c.getString(0);
                String title = c.getString(1);
                String message = c.getString(2);

                // A null or empty title or message keeps its default, so a row with only a title
                // still reports "No message found" as its message.
                if (title != null && !title.equals(""))
                    unreadtitle = title;
                if (message != null && !message.equals(""))
                    unreadmessage = message;

                System.out.println("DashboardNotification :" + unreadmessage);
            }
        }
        catch (Exception e) {
            System.out.println("Exception in DBHelperpro DashboardNotification" + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        // The list is filled after finally, so callers always get exactly three entries, even when
        // the query throws.
        array.add(0, id);
        array.add(1, unreadtitle);
        array.add(2, unreadmessage);
        return array;

    }

    /**
     * Inserts a new notification flagged unread (read=0) and stamped with the current day from
     * getDateTimeNow. It is then what getUnreadDashboardMessage returns until a newer one arrives
     * or it is marked.
     */
    public void setDashboardMessage(String title, String msg){
        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put("title", title);
            initialValues.put("message", msg);
            initialValues.put("dateTime", getDateTimeNow());
            initialValues.put("read", "0");

            database = this.getWritableDatabase();
            // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
            // written; the value is only printed.
            long i = database.insert("DashboardNotification", null, initialValues);
            System.out.println("DashboardNotification inserted : " + i);

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }


    /**
     * Runs any query whose first column of the first row holds a number, such as a SELECT
     * COUNT(*), and returns that value as an int. With no rows, or on any exception, it returns 0.
     */
    public int getcountquery(String query){
        int records = 0 ;
        Cursor c = null ;
        SQLiteDatabase database = null;

        try {

            database = this.getWritableDatabase();
            Log.d("querycount", query);
            c = database.rawQuery(query, null);


            if (c.moveToFirst()) {
                records = c.getInt(0);

            }
        }
        catch (Exception e) {
            System.out.print("Exception" + e);
            records = 0 ;
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        System.out.print("getcountquery" + records);
        return records;

    }
    /**
     * Produces only the date, as a two-digit day, a two-digit month and a four-digit year joined
     * by hyphens, with no time part, taken from the default-zone Calendar. This is the string
     * setDashboardMessage stores in dateTime.
     */
    public String getDateTimeNow(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(c.getTime());
    }

    /**
     * Sets the flag to 1 for one notification, normally using the id string from index 0 of
     * getUnreadDashboardMessage. The id goes into the WHERE clause as written, so it has to be a
     * numeric row id for the update to match.
     */
    public void markRead(String id){
        try {
            String query = "update DashboardNotification set read=1 where id="+id;
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification inserted");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }

    }
    /**
     * Sets the flag to 2 instead of 1. This takes the notification out of the read=0 query in
     * getUnreadDashboardMessage but keeps it in getAllDashboardMessage.
     */
    public void markReadLater(String id){
        try {
            String query = "update DashboardNotification set read=2 where id="+id;
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification marked ReadLater");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }
    /**
     * Returns up to 100 notifications, newest first, whatever their read flag, each as a
     * NotificationItem of title, message and date.
     */
    public ArrayList<NotificationItem> getAllDashboardMessage() {

        ArrayList<NotificationItem> array = new ArrayList<>();
        String unreadmessage = "";
        String unreadtitle = "";
        String date = "";
        Cursor c = null;

        try {
            String selectQuery = "select title,message,dateTime from DashboardNotification order by id desc limit 100";
            database = this.getWritableDatabase();
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {

                do {
                    String title = c.getString(0);
                    String message = c.getString(1);
                    String dateTime = c.getString(2);

                    // Empty values keep the previous row's value
                    if (title != null && !title.equals(""))
                        unreadtitle = title;
                    if (message != null && !message.equals(""))
                        unreadmessage = message;
                    if (dateTime != null && !dateTime.equals(""))
                        date = dateTime;

                    // Until a row supplies a value the fields stay "", so an empty title on the
                    // newest row gives the first item an empty title. A later row with an empty
                    // message shows the message of the row before it.
                    NotificationItem notificationItem = new NotificationItem(unreadtitle, unreadmessage, date);
                    array.add(notificationItem);

                } while (c.moveToNext());
                System.out.print("array" + array.size());


            }

        }
        catch (Exception e) {
            System.out.println("Exception in DBHelperpro DashboardNotification" + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return array;

    }
    /**
     * Sets every notification to 1, including those flagged 2 by markReadLater.
     */
    public void markAllDashBoardMeassageRead(){
        try {
            String query = "update DashboardNotification set read=1";
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification marked read all");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }

    }

    /**
     * Builds one page of the item picker in two passes. The first pass takes every line already in
     * QuotationItem. The second takes itemmaster rows for the chosen depot that match the sector
     * and search filters and are not already in the quotation. The first pass has no filter or
     * paging, so every call, later pages included, starts with all current quotation lines.
     */
    public ArrayList<QuotationList> getItemListForQuotation(String depotcode, String marketsector, String searchText, int start, int end){

        Cursor allrows = null;

        ArrayList<QuotationList> arraylist = new ArrayList<>();

        // Maps material code to description for the quotation lines and serves only as a
        // membership test in the second pass.
        Hashtable getOrderItem = new Hashtable();
        /** Items already added to the quotation **/
        String queryOrderItem = "SELECT QuotationItem.material,QuotationItem.description," +
                "QuotationItem.dprate,QuotationItem.uom,QuotationItem.packetsize,QuotationItem.marketsector," +
                " QuotationItem.quantity,itemmaster.mrp,itemmaster.mrp,itemmaster.mrp, QuotationItem.rate AS stockstatus,  itemmaster.maxprice FROM QuotationItem " +
                "LEFT JOIN itemmaster ON QuotationItem.material = itemmaster.material ";

        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);

        try {

            database = this.getWritableDatabase();

            allrows = database.rawQuery(queryOrderItem, null);
            if (allrows.moveToFirst()) {
                do {
                    // Hashtable rejects null keys and values. A quotation line with a null
                    // material or description therefore throws here, and the catch ends the first
                    // pass, keeping only the lines added before it.
                    getOrderItem.put(allrows.getString(0), allrows.getString(1));//Put Order Details in the hashtable.
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";

                    String editqty = allrows.getString(6);
                    String mrp= "0";
                    // In this query columns 7, 8 and 9 all come from itemmaster.mrp and column 10
                    // is QuotationItem.rate. So depotqty, rdcqty and plantqty carry mrp, and
                    // enquiryprice carries the line's saved rate. Materials with no itemmaster row
                    // get null here, which becomes "0" below.
                    String depotqty = allrows.getString(7);
                    String rdcqty = allrows.getString(8);
                    String plantqty = allrows.getString(9);
                    String enquiryprice = allrows.getString(10);
                    String maxprice = allrows.getString(11);


                    if ((depotqty == null) || (depotqty.length() == 0))
                        depotqty = "0";
                    if ((rdcqty == null) || (rdcqty.length() == 0))
                        rdcqty = "0";
                    if ((plantqty == null) || (plantqty.length() == 0))
                        plantqty = "0";
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";
                    // The text "null" stored as a value counts as missing too: it clears uom and
                    // resets packetsize to "0".
                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";

                    // The saved rate in enquiryprice is passed as both the thirteenth and the
                    // fifteenth argument, and the mrp argument is always "0".
                    QuotationList wp = new QuotationList(materialcode,dprate, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);

                    arraylist.add(wp);//Current quotation records
                } while (allrows.moveToNext());

            }
            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        // The depot test sits in the LEFT JOIN's ON clause, not in WHERE. Items with no inventory
        // at this depot therefore still appear, with null depot, rdc and plant quantities that are
        // later turned into "0". sqlEscapeString wraps each value in quotes and doubles any single
        // quote inside it.
        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate," +
                "itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                " itemmaster.contractprice,"

                + "CASE WHEN iteminventory.depotcode = " + DatabaseUtils.sqlEscapeString(String.valueOf(depotcode)) + " THEN '1'" +
                " ELSE '0' END AS stockstatus, itemmaster.minprice as enquiryprice, itemmaster.maxprice as maxprice FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material AND  iteminventory.depotcode = " + DatabaseUtils.sqlEscapeString(String.valueOf(depotcode)) + " ";


        try {

            database = this.getWritableDatabase();


            // "Select Market Sector" is the placeholder meaning no sector filter. Blank search and
            // placeholder: no WHERE. Blank search and a sector: sector LIKE only. Search text and
            // placeholder: material OR description LIKE. Search text and a sector: both tests,
            // with the OR in brackets so the sector test covers either match. For example, "pipe"
            // with sector "Civil" gives WHERE (material LIKE '%pipe%' OR description LIKE
            // '%pipe%') AND marketsector LIKE '%Civil%'.
            if (searchText.trim().length() == 0) {
                if (!(marketsector.contains("Select Market Sector"))) {
                    query += " WHERE itemmaster.marketsector like  " + DatabaseUtils.sqlEscapeString("%" + marketsector + "%") + " ";

                }
            } else {
                if (marketsector.contains("Select Market Sector")) {

                    query += " WHERE itemmaster.material like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + " OR itemmaster.description like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%");
                } else {
                    query += " WHERE (itemmaster.material like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + " OR itemmaster.description like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + ") AND itemmaster.marketsector like  " + DatabaseUtils.sqlEscapeString("%" + marketsector + "%");
                }
            }
            // SQLite reads LIMIT a,b as offset a and count b, so end is a page size, not an end
            // index: start 40 and end 20 return the 41st to 60th rows. Sorting depotcode
            // descending puts items stocked at the depot ahead of those the join did not match,
            // because SQLite sorts NULL lowest.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;


            System.out.println("  Get querry 2 ItemMaster ---> " + query);
            allrows = database.rawQuery(query, null);
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    // Items from itemmaster start with quantity "0" because none has been entered
                    // yet.
                    String editqty = "0";
                    String mrp= "0";
                    String depotqty = allrows.getString(6);
                    String rdcqty = allrows.getString(7);
                    String plantqty = allrows.getString(8);

                    String contractprice = allrows.getString(9);
                    // Column 10, stockstatus, is skipped. Columns 11 and 12 are the minprice and
                    // maxprice aliases.
                    String enquiryprice = allrows.getString(11);
                    String maxprice = allrows.getString(12);

                    if ((contractprice == null) || (contractprice.length() == 0))
                        contractprice = "0";
                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";
                    if ((depotqty == null) || (depotqty.length() == 0))
                        depotqty = "0";
                    if ((rdcqty == null) || (rdcqty.length() == 0))
                        rdcqty = "0";
                    if ((plantqty == null) || (plantqty.length() == 0))
                        plantqty = "0";
                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";

                    QuotationList wp;
                    // The filtering happens here, not in SQL, so a page can hold fewer than end
                    // new items when some of its rows are already in the quotation.
                    if (!getOrderItem.containsKey(materialcode)) { //Except items already in the quotation
                        // An order type containing "R" puts dprate in the second constructor
                        // argument. Any other type puts contractprice there, which is "0" when
                        // itemmaster has none.
                        if (UrlList.stringOrderType.contains("R"))
                            wp = new QuotationList(materialcode,dprate, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);
                        else
                             wp = new QuotationList(materialcode,contractprice, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);

                        arraylist.add(wp);
                    }

                } while (allrows.moveToNext());

            }

            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arraylist;

    }

    /**
     * Returns matching top-level dealers as "code-name" strings, such as "D100-Name". A blank
     * depotcode skips the query and returns an empty list.
     */
    public  ArrayList<String> getDealerListForQuotation(String SearchTxt ,String depotcode, String areacode, int limitStart, int limitEnd ) {
        Cursor allrows = null;
        ArrayList<String> arraylist = new ArrayList<String>();

        if (depotcode.length() != 0) {

            String query = "SELECT DealerCode,DealerName FROM  dealer  ";
            // SearchTxt is matched as a substring of either the name or the code, so an empty
            // SearchTxt matches every dealer in the area.
            query += " WHERE (DealerName LIKE " + DatabaseUtils.sqlEscapeString("%" + SearchTxt + "%") + " OR DealerCode LIKE " + DatabaseUtils.sqlEscapeString("%" + SearchTxt + "%") + ")";

            // When choosenDivision contains "I", depotcode is compared with ZoneName instead of
            // DepotCode, so callers in that division pass a zone name in this parameter.
            if ((UrlList.choosenDivision.contains("I"))) {
                query += " AND ZoneName=" + DatabaseUtils.sqlEscapeString(depotcode);

            } else {
                query += " AND DepotCode=" + DatabaseUtils.sqlEscapeString(depotcode);

            }

            query += " AND AreaCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(areacode));

            // Dealers with any parent code are left out. Both the empty string and NULL count as
            // having no parent.
            query += " AND (DealerParentCode='' or DealerParentCode is Null)";
            System.out.println(" Database Query total ---> " + query);
            try {
                database = this.getWritableDatabase();
                allrows = database.rawQuery(query, null);
                if (allrows.moveToFirst()) {
                    do {
                        String code=allrows.getString(0);
                        String name=allrows.getString(1);
                        arraylist.add(code+"-"+name);
                    } while (allrows.moveToNext());
                }

            } catch (Exception e) {
                System.out.println("Exception in DBHelper : getDealerListTable");
            }
            finally {
                allrows.close();
                database.close();
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
            }
        }
        return arraylist;
    }

    /**
     * Returns a list headed by the placeholder "Select Depot", followed by every distinct depot,
     * RDC and plant name in depotmaster in ascending order.
     */
    public ArrayList<String> getDepotRDCPlantlistTableValues() {

        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();

        try {
            database = this.getWritableDatabase();

            // UNION removes duplicates across all three selects, so a name used as both a depot
            // and a plant appears once. '-' marks an empty RDC or plant slot and is left out. The
            // final ORDER BY sorts the combined result through the first select's column name.
            String querry = "SELECT distinct name  FROM depotmaster " +
                    "union " +
                    "SELECT distinct rdcname FROM depotmaster " +
                    "where rdcname<>'-' " +
                    "union " +
                    "SELECT distinct plantname FROM depotmaster " +
                    "where plantname<>'-' " +
                    "order by  name ASC";

            System.out.println("querry : " + querry);
            allrows = database.rawQuery(querry, null);
            System.out.println("COUNT : " + allrows.getCount());
            // The placeholder is added only after the query has run, so if rawQuery throws the
            // list comes back empty.
            my_array.add("Select Depot");
            if (allrows.moveToFirst()) {
                do {
                    String NAME = allrows.getString(0);

                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }

            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getzonelistTableValues" + e);
        }

        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    /**
     * Saves one quotation line keyed by its exact material code. An existing row is updated in
     * place, otherwise a new row is inserted, so calling it again for the same material changes
     * its values without adding a second row.
     */
    public void addQuotationItem( String material, String amount,
                            String dprate, String rate, String quantity, String orderid, String finalized, String dealercode,
                                  String desc, String market,String uom,String packetsize, String mrp,String jsonid ) {

        Cursor c = null;
        SQLiteDatabase database = null;
        String id = "";
        try {

            database = this.getWritableDatabase();

            String selectQuery = "select id from QuotationItem WHERE material = " + DatabaseUtils.sqlEscapeString(String.valueOf(material));

            c = database.rawQuery(selectQuery, null);
            // If several rows share the material, only the first one returned is updated.
            if (c.moveToFirst()) {
                id = c.getString(0);

                ContentValues initialValues = new ContentValues();

                initialValues.put("material", material);
                initialValues.put("dprate", dprate);
                initialValues.put("rate", rate);
                initialValues.put("quantity", quantity);
                initialValues.put("finalized", finalized);
                initialValues.put("orderid", orderid);

                initialValues.put("marketsector", market);
                initialValues.put("description", desc);
                initialValues.put("uom", uom);
                initialValues.put("packetsize", packetsize);
                initialValues.put("mrp", mrp);
                initialValues.put("jsonid", jsonid);

                database.update("QuotationItem", initialValues, "id" + "=" + id, null);


            } else {

                ContentValues initialValues = new ContentValues();

                initialValues.put("material", material);
                initialValues.put("dprate", dprate);
                initialValues.put("rate", rate);
                initialValues.put("quantity", quantity);
                initialValues.put("finalized", finalized);
                initialValues.put("orderid", orderid);

                initialValues.put("marketsector", market);
                initialValues.put("description", desc);
                initialValues.put("uom", uom);
                initialValues.put("packetsize", packetsize);
                initialValues.put("mrp", mrp);

                initialValues.put("jsonid", jsonid);


                database.insert("QuotationItem", null, initialValues);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add QuotationItem "  + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Deletes a single quotation line whose material is materialcode.
     */
    public void removeQuotationItem(String dealercode,String materialcode)
    {
        Cursor c = null;
        SQLiteDatabase database = null;
        String id= "";
        try {

            database = this.getWritableDatabase();

            // The material is matched as addQuotationItem stores it. Only the first matching row
            // is deleted per call.
            String selectQuery ="select id from QuotationItem WHERE material = ?";

            c = database.rawQuery(selectQuery, new String[]{materialcode});
            if (c.moveToFirst()) {
                id = c.getString(0);

                database.delete("QuotationItem", "id" + "=" + id, null);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem " +e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

    }

    /**
     * Empties the whole QuotationItem table, leaving no lines for getAllQuotationItems or for the
     * first pass of getItemListForQuotation.
     */
    public void deleteQuotationItem()
    {
        SQLiteDatabase database = null;
        try {

            database = this.getWritableDatabase();

            database.execSQL("delete from QuotationItem");

            database.close();

            System.out.print("deleted from QuotationItem");

        } catch (Exception e) {
            System.out.println("Exception in delete QuotationItem " +e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Returns every saved quotation line as a QuotationList, with the stock quantities fixed at
     * "0" because QuotationItem holds none.
     */
    public ArrayList<QuotationList> getAllQuotationItems() {

        Cursor allrows = null;

        ArrayList<QuotationList> arraylist = new ArrayList<>();

        try {

            database = this.getWritableDatabase();

            // material is selected twice, so the fields read from position 1 onward line up.
            // Position 3 is rate, read into dprate, and position 7 is the stored dprate, read into
            // dprateold.
            String selectQuery = "select material,material,description,rate,uom,marketsector,quantity, dprate,packetsize,mrp from QuotationItem";
            allrows = database.rawQuery(selectQuery, null);
            if (allrows.moveToFirst()) {
                do {
                    allrows.getString(0);
                    String materialcode = (allrows.getString(1));
                    String materialdesc = (allrows.getString(2));
                    String dprate = (allrows.getString(3));
                    String uom = (allrows.getString(4));
                    String marketsectorn = (allrows.getString(5));
                    String editqty = (allrows.getString(6));
                    String dprateold= (allrows.getString(7));
                    String depotqty = "0";
                    String rdcqty = "0";
                    String plantqty = "0";
                    String packetsize = (allrows.getString(8));
                    String mrp = (allrows.getString(9));
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";

                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";

                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    if ((mrp == null) || (mrp.length() == 0))
                        mrp = "0";

                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";


                    // The stored dprate goes into the second and third arguments and the line's
                    // rate into the twelfth and thirteenth. The last two arguments get "0".
                    QuotationList wp = new QuotationList(materialcode,dprateold, dprateold, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,dprate,dprate, (rdcqty), (rdcqty));

                    arraylist.add(wp);//Current quotation records
                } while (allrows.moveToNext());

            }
            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in getAllQuotationItems " +e);
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arraylist;

    }


/*
 * Keeps a local SQLite store for an Android app: offline quotation JSON queued for later sending,
 * the quotation cart joined with item master data, a single local user row, and a set of HR and
 * conveyance tables. Every method opens a handle through getWritableDatabase, does its work, and
 * closes it in a finally block, so no connection is held between calls. Failures are caught,
 * printed to standard output and turned into a neutral return value rather than thrown. Offline
 * quotations move through saveQuotationItemOffline, getpendingQuotationItem and
 * removeOfflineQuotation in that order, and alterUserShalimarTable must run before addUserNew or
 * checkUserId touch the added columns.
 */
/*
 * Holds no per-instance state, so any instance gives the same results; all persistence goes
 * through the handle each method opens itself.
 */
    /*
     * Shared by every instance because it is static; getpendingQuotationItem, showCart and
     * createTablesForHRMS each overwrite it with their own handle, so it holds the handle from
     * whichever of them ran last.
     */

    /**
     * Queues one quotation as raw JSON with status "0", the value getpendingQuotationItem filters
     * on, so a newly saved row is pending until it is removed.
     */
    public String saveQuotationItemOffline(String json) {
        SQLiteDatabase sqLiteDatabase = null;
        // Stays 0 when getWritableDatabase or insert throws, which lets callers tell a caught
        // exception ("0") apart from a failed insert that returns -1 without throwing.
        long insert = 0;
        try {
            sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("json", json);
            // Stored as the text "0" to match the literal '0' in the pending query; another value
            // here would hide the row from getpendingQuotationItem.
            contentValues.put("status", "0");
            // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
            // written.
            insert = sqLiteDatabase.insert("QuotationItemOffline", null, contentValues);
            System.out.print("Offline Inserted");
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in QuotationItemOffline " + e);
        } finally {
            // Runs on both success and failure paths, so the handle is released even when the
            // insert throws.
            safeCloseDataBase(sqLiteDatabase);
        }
        // The row id as text, for example "-1" for a rejected insert or "0" after a caught
        // exception.
        return String.valueOf(insert);
    }

    /**
     * Collects every queued offline quotation whose status is still '0', pairing each row's id
     * with its JSON so the id can later be handed to removeOfflineQuotation.
     */
    public ArrayList<JsonOrderQuotation> getpendingQuotationItem() {
        ArrayList<JsonOrderQuotation> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {

            // Assigned to the static field, so a concurrent call to another method using that
            // field replaces this handle.
            database = getWritableDatabase();


            // Column order matters: index 0 is id and index 1 is json in the constructor call
            // below.
            cursor = database.rawQuery("SELECT id,json FROM QuotationItemOffline WHERE status = '0'", null);



            // moveToFirst is false for an empty result, so no rows yields an empty list rather
            // than null.
            if (cursor.moveToFirst()) {
                do {
                    // Both values are read as strings, so the integer id arrives as its text form,
                    // which matches the String parameter of removeOfflineQuotation.
                    JsonOrderQuotation jsonOrderQuotation = new JsonOrderQuotation(cursor.getString(0),cursor.getString(1));
                    arrayList.add(jsonOrderQuotation);
                } while (cursor.moveToNext());
            }

            // Closed here on the normal path; the finally block calls the safe-close helpers too,
            // so the exception path also releases the cursor and handle.
            cursor.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DbhelperPro : getpendingQuotationItem" + e);
        } finally {
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        // Never null; on an exception it holds whatever rows were read before the failure.
        return arrayList;
    }

    /**
     * Deletes the queued quotation with the given id, using a bound argument so the id is never
     * spliced into the SQL text.
     */
    public String removeOfflineQuotation(String id) {

        SQLiteDatabase sqLiteDatabase = null;
        long insert = 0;

        try {
            sqLiteDatabase = getWritableDatabase();
            // delete returns the number of rows removed: 1 when the id matched, 0 when it did not;
            // that count is what the method returns.
            insert = sqLiteDatabase.delete("QuotationItemOffline", "id=?", new String[]{id});

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removeOfflineQuotation " + e);
        } finally {
            safeCloseDataBase(sqLiteDatabase);
        }
        // "0" covers both a missing id and a caught exception, so callers cannot tell them apart
        // from this value.
        return String.valueOf(insert);
    }

    /**
     * Builds the cart view by reading every QuotationItem row, joined to itemmaster on material,
     * and turning each into a QuotationList with empty or null fields replaced by defaults.
     */
    public ArrayList<QuotationList> showCart() {
        ArrayList<QuotationList> arrayList = new ArrayList<>();

        Cursor cursor = null;
        String material = null;
        String description = null;
        String dprate = null;
        String uom = null;
        String packetsize = null;
        String marketsectorn = null;
        String quantity = null, editqty = null;
        // Reset to "0" on every row below, so every QuotationList built here carries "0" as mrp.
        String mrp = "0";
        String depotqty = null;
        String rdcqty = null;
        String plantqty = null;
        String maxprice = null;
        String stockstatus = null, enquiryprice = null;

        Hashtable<String, String> itemname = new Hashtable<String, String>();

        // LEFT JOIN keeps cart items that have no itemmaster entry; for those, columns 7 to 9 and
        // 11 come back NULL. Columns 7, 8 and 9 all select itemmaster.mrp, and column 10 is
        // QuotationItem.rate under the alias stockstatus.
        String queryOrderItem = "SELECT QuotationItem.material,QuotationItem.description,"
                + "QuotationItem.dprate,QuotationItem.uom,QuotationItem.packetsize,"
                + "QuotationItem.marketsector, QuotationItem.quantity,itemmaster.mrp,"
                + "itemmaster.mrp,itemmaster.mrp, QuotationItem.rate AS stockstatus, "
                + " itemmaster.maxprice FROM QuotationItem LEFT JOIN itemmaster ON QuotationItem.material = itemmaster.material ";

        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);
        try {
            database = getWritableDatabase();

            // Reads by column index, so any change to the SELECT order shifts every value below.
            cursor = database.rawQuery(queryOrderItem, null);
            if (cursor.moveToFirst()) {
                do {

                    itemname.put(cursor.getString(0), cursor.getString(1));

                    material = cursor.getString(0);
                    description = cursor.getString(1);
                    dprate = cursor.getString(2);
                    // A NULL or empty dprate becomes "0"; for example a cart row with no rate
                    // gives dprate "0" in both places it is passed.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }

                    uom = cursor.getString(3);
                    packetsize = cursor.getString(4);
                    marketsectorn = cursor.getString(5);
                    // packetsize is made non-null here, which the contains check further down
                    // depends on; without this a NULL packetsize would throw there.
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    quantity = cursor.getString(6);
                    mrp = "0";
                    // These three read the same itemmaster.mrp value, so for a given row they are
                    // always equal before defaulting.
                    depotqty = cursor.getString(7);
                    rdcqty = cursor.getString(8);
                    plantqty = cursor.getString(9);
                    stockstatus = cursor.getString(10);
                    // maxprice has no default below, so an item missing from itemmaster passes
                    // null into QuotationList.
                    maxprice = cursor.getString(11);

                    // NULL values from an unmatched LEFT JOIN end up as "0" through these checks.
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    // Turns a NULL uom into "" before the contains call below, which would
                    // otherwise throw on null.
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    // Also clears a uom holding the text "null" or containing it; for example uom
                    // "null" becomes "".
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    // Catches the text "null", which passes the earlier empty check: packetsize
                    // "null" is non-empty, so it stays, then this line turns it into "0".
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }

                    editqty = quantity;
                    // The QuotationItem.rate value read as stockstatus becomes enquiryprice, which
                    // is passed in two argument positions.
                    enquiryprice = stockstatus;
                    // Arguments are positional: dprate fills two slots and enquiryprice two, so
                    // reordering these or the constructor's parameters silently shifts fields.
                    QuotationList wp = new QuotationList(material,
                            dprate, dprate,
                            uom, description, editqty, depotqty,
                            rdcqty, plantqty,
                            marketsectorn, packetsize,
                            mrp, enquiryprice, maxprice, enquiryprice);

                    arrayList.add(wp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            // Also runs when the loop throws, releasing the cursor and handle; the list returned
            // then holds only the rows read so far.
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return arrayList;
    }

    /**
     * Writes one user row with sendtoserver fixed at "0" and reports success as a Boolean; it
     * depends on the empcode and isuser columns that alterUserShalimarTable adds.
     */
    public Boolean addUserNew(String username, String usermobile, String pin, String empcode, String isuser) {

        // Never assigned, so the safe-close call on it below receives null.
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;


        boolean insert;


        // stays false when opening the database or building the values fails
        insert = false;

        try {
            sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put("username", username);
            contentValues.put("usermobile", usermobile);
            contentValues.put("pin", pin);
            contentValues.put("sendtoserver", "0");
            contentValues.put("empcode", empcode);
            contentValues.put("isuser", isuser);

            // insert gives -1 when the row is rejected, so the comparison maps a failure to false
            // and any positive row id to true.
            insert = sqLiteDatabase.insert("usershalimar", null, contentValues) > 0;



        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in addUser " + e);
        } finally {
            // Closes the handle whether the insert succeeded or threw.
            safeCloseCursor(cursor);
            safeCloseDataBase(sqLiteDatabase);
        }
        return Boolean.valueOf(insert);
    }

    /**
     * Reads isuser and empcode from the first usershalimar row into a UserHrmsDetails; with no
     * rows or an exception it returns the object just as its constructor left it, never null.
     */
    public UserHrmsDetails checkUserId() {

        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        UserHrmsDetails user = new UserHrmsDetails();

        try {
            sqLiteDatabase = getWritableDatabase();


            // No WHERE or ORDER BY, so when several users exist the row chosen is whichever SQLite
            // returns first.
            String selectQuery = "select isuser,empcode from usershalimar";

            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            // Only the first row is consulted; later rows are ignored.
            if (cursor.moveToFirst()) {
                if (cursor.getString(0) == null) {
                    user.setIsuser("1");
                    user.setEmpcode("");
                } else {
                    // Index 0 is isuser and index 1 is empcode, following the SELECT order.
                    user.setIsuser(cursor.getString(0));
                    user.setEmpcode(cursor.getString(1));
                }


            }


        } catch (Exception e) {
            System.out.println("Exception in checkUserId " + e);
        } finally {
            // Releases the cursor and handle on both paths before the object is returned.
            safeCloseCursor(cursor);
            safeCloseDataBase(sqLiteDatabase);
        }


        return user;
    }

    /**
     * Adds the empcode, isuser and isdisclaimer columns to usershalimar when they are absent, so
     * it can be called on every start without error; it must run before addUserNew or checkUserId
     * use those columns.
     */
    public void alterUserShalimarTable() {

        SQLiteDatabase sqLiteDatabase = null;

        try {


            System.out.println(" Alter alterUserShalimarTable");


            sqLiteDatabase = getWritableDatabase();

            // Checked through isFieldExist before each ALTER, because adding a column that already
            // exists raises an SQL error and would abort the remaining steps.
            if (!isFieldExist("usershalimar", "empcode")) {

                String ADD_COLUMN = "ALTER TABLE usershalimar ADD empcode TEXT;";
                // Each column is added in its own statement; if one throws, the columns after it
                // are skipped until the next call.
                sqLiteDatabase.execSQL(ADD_COLUMN);

            }


            if (!isFieldExist("usershalimar", "isuser")) {
                String ADD_COLUMN = "ALTER TABLE usershalimar ADD isuser TEXT;";
                sqLiteDatabase.execSQL(ADD_COLUMN);
            }


            if (!isFieldExist("usershalimar", "isdisclaimer")) {
                String ADD_COLUMN = "ALTER TABLE usershalimar ADD isdisclaimer TEXT;";
                sqLiteDatabase.execSQL(ADD_COLUMN);
            }

        } catch (Exception e) {
            // A failure leaves the table partly upgraded; the next call retries only the columns
            // still missing.
            System.out.println("Exception alterUserShalimarTable: " + e);
        } finally {

            safeCloseDataBase(sqLiteDatabase);

        }
    }

    /**
     * Creates the HR and conveyance tables when they do not already exist, so it is safe to call
     * repeatedly; because IF NOT EXISTS skips tables already present, columns added to these
     * statements later never reach an existing install.
     */
    public void createTablesForHRMS() {
        // Statements run one after another without a transaction, so an error stops the remaining
        // tables while those already created stay.
        try {
            System.out.println(">>>>>>>>>>>>>>>CREATE HRMS TABLE IF NOT exists ");

            // Stored in the static field, like the other table-reading methods, and closed through
            // it in the finally block.
            database = getWritableDatabase();


            //employee details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsEmpMaster (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  UserName  TEXT," +
                    " LoginName  TEXT," +
                    " Gender  TEXT," +
                    " MaritalStatus  TEXT," +
                    " Designation  TEXT," +
                    " Department  TEXT," +
                    " SubDepartment  TEXT," +
                    " Location  TEXT," +
                    " DateOfBirth  TEXT," +
                    " DateofJoining  TEXT," +
                    " ProbationPeriod  TEXT," +
                    " NoticePeriod  TEXT," +
                    " NoticePeriodProbation  TEXT," +
                    " BalPL  TEXT," +
                    " BalCLSL  TEXT," +
                    " BalML  TEXT," +
                    " BalSepPL  TEXT," +
                    " BalSepCLSL  TEXT," +
                    " TakenPL  TEXT," +
                    " TakenCL  TEXT," +
                    " TakenML  TEXT," +
                    " TakenSepPL  TEXT," +
                    " TakenSepCLSL  TEXT );"
            );

            // leave history details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLeavesHistory (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " FromDate  TEXT," +
                    " Todate  TEXT," +
                    " Days  TEXT," +
                    " ReasonForLeave  TEXT," +
                    " AddressDuringLeave  TEXT," +
                    " RMUserId  TEXT," +
                    " RMName  TEXT," +
                    " RMAppStatus  TEXT," +
                    " RMAppDate  TEXT," +
                    " RMRemarks  TEXT," +
                    " MobileNo  TEXT," +
                    " RequestNo  TEXT," +
                    " IsSL  TEXT," +
                    " CancelStatus  TEXT," +
                    " CancelComment  TEXT," +
                    " CancelDate  TEXT," +
                    " ApplyDate  TEXT );");

            //leave setting details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLeavesTypes (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " YearUpdate  TEXT," +
                    " MinDay  TEXT," +
                    " MaxDay  TEXT," +
                    " PriorDay  TEXT," +
                    " AdonLeaveType  TEXT," +
                    " ApplyTimes  TEXT," +
                    " CarryForwardDate  TEXT," +
                    " Encashment  TEXT," +
                    " HalfYear  TEXT," +
                    " SpecialLeave  TEXT," +
                    " LeaveCode  TEXT );");

            //holiday details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsHolidaysList (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " HolidayName  TEXT," +
                    " HolidayDate  TEXT," +
                    " HolidayYear  TEXT," +
                    " HolidayType  TEXT );");

            // leave pending details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsPendingApprovalLeaves (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " FromDate  TEXT," +
                    " Todate  TEXT," +
                    " Days  TEXT," +
                    " ReasonForLeave  TEXT," +
                    " AddressDuringLeave  TEXT," +
                    " RMUserId  TEXT," +
                    " RMName  TEXT," +
                    " RMAppStatus  TEXT," +
                    " RMAppDate  TEXT," +
                    " RMRemarks  TEXT," +
                    " MobileNo  TEXT," +
                    " RequestNo  TEXT," +
                    " IsSL  TEXT," +
                    " CancelStatus  TEXT," +
                    " CancelComment  TEXT," +
                    " CancelDate  TEXT," +
                    " ApplyDate  TEXT," +
                    " EmployeeName  TEXT," +
                    " Department  TEXT," +
                    " SubDepartment  TEXT," +
                    " Location  TEXT );");


            // local conveyance details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLocalConveyance (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  TravelDate  TEXT," +
                    " City  TEXT," +
                    " PlaceFrom  TEXT," +
                    " PlaceTo  TEXT," +
                    " CustomerName  TEXT," +
                    " ArrangedBy  TEXT," +
                    " Mode  TEXT," +
                    " VisitType  TEXT," +
                    " Distance  TEXT," +
                    " RatePerKM  TEXT," +
                    " Amount  TEXT," +
                    " VehicleNo  TEXT," +
                    " SupportDoc  TEXT," +
                    " DocType  TEXT," +
                    " DocumentPath  TEXT," +
                    " Remarks  TEXT," +
                    " IsManual  TEXT );");


            //misc expenses details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsMiscExpenses (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  Particular  TEXT," +
                    " Amount  TEXT," +
                    " SupportDoc  TEXT," +
                    " DocType  TEXT," +
                    " DocumentPath  TEXT," +
                    " Remarks  TEXT," +
                    " IsManual  TEXT );");

            // conveyance user details
            database.execSQL(" CREATE TABLE IF NOT exists ConvUserDetails (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " Grade  TEXT," +
                    " Department  TEXT," +
                    " RMId  TEXT," +
                    " RMName  TEXT," +
                    " PayableAdminId  TEXT," +
                    " PayableAdmin  TEXT );");

            //pending conveyance for manager
            database.execSQL(" CREATE TABLE IF NOT exists ConvPendingApproval (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  EmpCode  TEXT," +
                    " EmpName  TEXT," +
                    " CompName  TEXT," +
                    " PayableEmpCode  TEXT," +
                    " PayableEmpName  TEXT," +
                    " FillingDate  TEXT," +
                    " LocalConvTotal  TEXT," +
                    " MiscTotal  TEXT," +
                    " TotalAmount  TEXT," +
                    " Level1Id  TEXT," +
                    " Level1Status  TEXT," +
                    " Level1Date  TEXT," +
                    " Level1Rem  TEXT," +
                    " Level1AppAmt  TEXT," +
                    " Level2AppAmt  TEXT," +
                    " Level3AppAmt  TEXT," +
                    " ReqNo  TEXT ," +
                    " GradeName  TEXT," +
                    " PlantId  TEXT," +
                    " ISUpdated  TEXT," +
                    " Level4Id  TEXT," +
                    " Level4Status  TEXT," +
                    " Level4Date  TEXT," +
                    " Level4Rem  TEXT," +
                    " EligibilityLimit  TEXT," +
                    " MonthID  TEXT," +
                    " YearId  TEXT," +
                    " CancelStatus TEXT," +
                    " CancelledBy TEXT," +
                    " CancelRemarks TEXT," +
                    " CancelledOn TEXT," +
                    " PolicyCheck TEXT," +
                    " ConveyanceId TEXT );");


            //conveyance application base detail for employee
            database.execSQL(" CREATE TABLE IF NOT exists PendingConveyanceForm (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " EmpCode  TEXT," +
                    " EmpName  TEXT," +
                    " FillingDate  TEXT," +
                    " LocalConvTotal  TEXT," +
                    " MiscTotal  TEXT," +
                    " TotalAmount  TEXT," +
                    " Level1Id  TEXT," +
                    " Level1Status  TEXT," +
                    " Level1Date  TEXT," +
                    " Level1Rem  TEXT," +
                    " Level2Id  TEXT," +
                    " Level2Status  TEXT," +
                    " Level2Date  TEXT," +
                    " Level2Rem  TEXT," +
                    " Level3Id  TEXT," +
                    " Level3Status  TEXT," +
                    " Level3Date  TEXT," +
                    " Level3Rem  TEXT," +
                    " Level1AppAmt  TEXT," +
                    " Level2AppAmt  TEXT," +
                    " Level3AppAmt  TEXT," +
                    " Reqno  TEXT," +
                    " GradeName  TEXT," +
                    " PlantId  TEXT," +
                    " ISUpdated  TEXT," +
                    " Level4Id  TEXT," +
                    " Level4Status TEXT," +
                    " Level4Date TEXT," +
                    " Level4Rem TEXT," +
                    " EligibilityLimit TEXT," +
                    " MonthID TEXT," +
                    " YearId TEXT," +
                    " CancelStatus TEXT," +
                    " CancelledBy TEXT," +
                    " CancelRemarks TEXT," +
                    " CancelledOn TEXT," +
                    " Policycheck  TEXT );");

            //conveyance pending detail from web
            database.execSQL("CREATE TABLE IF NOT exists PendingConveyanceDetailsFromWeb (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");

            // misc details from web
            database.execSQL(" CREATE TABLE IF NOT exists PendingMiscDetailsFromWeb (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");


            //claim summary for employee
            database.execSQL(" CREATE TABLE IF NOT exists MyClaimConvDetails (" +
                            "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "  ConveyanceId  TEXT," +
                            " EmpCode  TEXT," +
                            " EmpName  TEXT," +
                            " FillingDate  TEXT," +
                            " LocalConvTotal  TEXT," +
                            " MiscTotal  TEXT," +
                            " SBU  TEXT," +
                            " TotalAmount  TEXT," +
                            " Level1Id  TEXT," +
                            " Level1Status  TEXT," +
                            " Level1Date  TEXT," +
                            " Level1Rem  TEXT," +
                            " Level3AppAmt  TEXT," +
                            " Reqno  TEXT," +
                            " GradeName  TEXT," +
                            " Level4Id  TEXT," +
                            " Level4Status TEXT," +
                            " Level4Date TEXT," +
                            " Level4Rem TEXT," +
                            " EligibilityLimit TEXT," +
                            " MonthID TEXT," +
                            " YearId TEXT," +
                            " CancelStatus TEXT," +
                            " Policycheck  TEXT );");


            //claimed local conveyance details
            database.execSQL("CREATE TABLE IF NOT exists MyClaimConveyance (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");



            //claimed misc expenses
            database.execSQL(" CREATE TABLE IF NOT exists MyClaimMisc (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");

            //misc details for approver
            database.execSQL(" CREATE TABLE IF NOT exists PendingApprovalMisc (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");


            //local conveyance details for approver
            database.execSQL("CREATE TABLE IF NOT exists PendingApprovalConv (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");


            //local conveyance  rate details
            database.execSQL(" CREATE TABLE IF NOT exists ConvDistanceRate (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  EligibleKM  TEXT," +
                    " Upcountry  TEXT," +
                    " TaxiElig TEXT," +
                    " RatePerKm  TEXT," +
                    " ArrangedBy  TEXT," +
                    " Vehicle   TEXT," +
                    " ClassType  TEXT," +
                    " LimitKm  TEXT );");

        } catch (SQLException e) {
            // Listed before the general catch because android.database.SQLException is a
            // RuntimeException and would otherwise be caught by the Exception clause below.
            System.out.println("SQLException : " + e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists HRMS: " + e);
        } finally {
            // Runs after any of the catches, so the handle opened above is released even when
            // table creation stops partway.
            safeCloseDataBase(database);
        }
    }


/*
 * Reads and writes a local SQLite store for a field-visit app: user flags in usershalimar, depot
 * codes, invoice outstanding totals, team visit report rows, and four HRMS attendance tables. Most
 * methods get a database handle, run one query, and close the cursor and handle in a finally
 * block, so each call stands alone. Several methods store their handle in the static database
 * field, which closeDB later closes. The two filtered reads build their WHERE clause from the
 * division in UrlList and a zone, region, depot and area chain, binding every value through
 * selection arguments.
 */
    /*
     * Shared by every instance and reassigned by several methods, so closeDB only reaches the
     * handle stored by the most recent of them.
     */


    /*
     * Updates the employee code and user flag in the userdetails (usershalimar) table.
     */
    public void upadteUserShalimarDetails(String empcode, String isuser) {
        Cursor c = null;
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            String qry = "update usershalimar set empcode=?,isuser=?";
            System.out.println("query" + qry);

            c = db.rawQuery(qry, new String[]{empcode, isuser});
            if (c.moveToNext())
                System.out.println("database updated");
        } catch (Exception e) {
            System.out.println("Exception in upadteUserShalimarDetails " + e);
        } finally {
            // Runs on both success and failure, so the handle and cursor are released even when
            // rawQuery throws.
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless, as existing tables and their rows are kept.
     * Pending and Archive share one column set, History lacks the department, location and role
     * columns, and Calender holds shift and punch data per office date.
     */
    public void createHRMSAttendanceTables() {
        try {
            System.out.println(">>>>>>>>>>>>>>>CREATE HRMS TABLE IF NOT exists ");
            database = getWritableDatabase();
            database.execSQL(" CREATE TABLE IF NOT exists HrmsAttendanceHistory (  id INTEGER PRIMARY KEY AUTOINCREMENT,  UserName  TEXT, LoginName  TEXT, ReqDate  TEXT, FromDate  TEXT, ToDate  TEXT, Place  TEXT, TimeIn  TEXT, TimeOut  TEXT, Purpose  TEXT, ContactNo  TEXT, RmId  TEXT, RmDate  TEXT, RmRemarks  TEXT, HODStatus  TEXT, HODId  TEXT, HODDate  TEXT, HODRemarks  TEXT, HOD2IsApproved  TEXT, HOD2Appdate  TEXT, HOD2Remarks  TEXT, HOD2Id  TEXT, IsCancel  TEXT, CancelRemark  TEXT, CancelBy  TEXT, CancelDate  TEXT, ReqNo  TEXT, RegularizationType  TEXT, ContactName  TEXT, HRId  TEXT, HRStatus  TEXT, HRAppDate  TEXT, HRRemarks  TEXT, SecondHalf  TEXT, FirstHalf  TEXT );");
            database.execSQL(" CREATE TABLE IF NOT exists HrmsAttendancePending (  id INTEGER PRIMARY KEY AUTOINCREMENT,  UserName  TEXT, LoginName  TEXT, DeptName  TEXT, SubDeptName  TEXT, Location  TEXT, RoleLevel  TEXT, ReqDate  TEXT, FromDate  TEXT, ToDate  TEXT, Place  TEXT, TimeIn  TEXT, TimeOut  TEXT, Purpose  TEXT, ContactNo  TEXT, RmId  TEXT, RmDate  TEXT, RmRemarks  TEXT, HODStatus  TEXT, HODId  TEXT, HODDate  TEXT, HODRemarks  TEXT, HOD2IsApproved  TEXT, HOD2Appdate  TEXT, HOD2Remarks  TEXT, HOD2Id  TEXT, IsCancel  TEXT, CancelRemark  TEXT, CancelBy  TEXT, CancelDate  TEXT, ReqNo  TEXT, RegularizationType  TEXT, ContactName  TEXT, HRId  TEXT, HRStatus  TEXT, HRAppDate  TEXT, HRRemarks  TEXT, SecondHalf  TEXT, FirstHalf  TEXT );");
            database.execSQL(" CREATE TABLE IF NOT exists HrmsAttendanceCalender (  id INTEGER PRIMARY KEY AUTOINCREMENT,  UserName  TEXT, LoginName  TEXT, ShiftCode  TEXT, ShiftName  TEXT, StartTime  TEXT, EndTime  TEXT, IsFlexi  TEXT, StartBreak  TEXT, EndBreak  TEXT, WeeklyOFF  TEXT, MendtStart  TEXT, MendtEnd  TEXT, DateOffice  TEXT, PunchInTime  TEXT, PunchOutTime  TEXT, AttStatus  TEXT, MyStatus  TEXT, HolidaysDate  TEXT, WeekDay  TEXT );");
            database.execSQL(" CREATE TABLE IF NOT exists HrmsAttendanceArchive (  id INTEGER PRIMARY KEY AUTOINCREMENT,  UserName  TEXT, LoginName  TEXT, DeptName  TEXT, SubDeptName  TEXT, Location  TEXT, RoleLevel  TEXT, ReqDate  TEXT, FromDate  TEXT, ToDate  TEXT, Place  TEXT, TimeIn  TEXT, TimeOut  TEXT, Purpose  TEXT, ContactNo  TEXT, RmId  TEXT, RmDate  TEXT, RmRemarks  TEXT, HODStatus  TEXT, HODId  TEXT, HODDate  TEXT, HODRemarks  TEXT, HOD2IsApproved  TEXT, HOD2Appdate  TEXT, HOD2Remarks  TEXT, HOD2Id  TEXT, IsCancel  TEXT, CancelRemark  TEXT, CancelBy  TEXT, CancelDate  TEXT, ReqNo  TEXT, RegularizationType  TEXT, ContactName  TEXT, HRId  TEXT, HRStatus  TEXT, HRAppDate  TEXT, HRRemarks  TEXT, SecondHalf  TEXT, FirstHalf  TEXT );");

        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists HRMS: " + e);

        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Closes only the handle last stored in the static field, which may come from any method that
     * assigns it.
     */
    public void closeDB() {

        safeCloseDataBase(database);

    }

    /****************************************
     * Function : updates a new Disclaimer status to usershalimar table.
     * Table : usershalimar
     * Columns : isdisclaimer
     **************************************/
    public void updateDisclaimerStatus(String value) {
        try {
            String query = "update usershalimar set isdisclaimer=?";
            database = getWritableDatabase();
            Log.d("markRead", query);
            database.execSQL(query, new Object[]{value});
            System.out.println("Dashboard Notification marked ReadLater");
        } catch (Exception e) {
            System.out.print("Exception" + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Function : get desclaimer status
     *****/
    public boolean getDisclaimerStatus() {
        Cursor allrows = null;
        boolean disclaimerStatus = false;

        try {
            database = getWritableDatabase();
            String qry = "select isdisclaimer from usershalimar";
            allrows = database.rawQuery(qry, null);

            if (allrows.moveToFirst()) {
                String sal = allrows.getString(0);
                if (sal != null && sal.equals("1")) {
                    disclaimerStatus = true;
                }

            }
            // Closing here and again in the finally block means the safe-close helpers may receive
            // objects that are already closed.
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception Dbhelperpro:getDisclaimerStatus " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return disclaimerStatus;

    }

    /**
     * Returns the placeholder text itself when the name contains "Select Depot.", the code of the
     * first depotmaster row with that exact name, or "" when no row matches or a null name throws.
     */
    public String getdepotcode(String Deponame) {

        String depocode = "";
        Cursor allrows = null;

        try {
            database = getWritableDatabase();
            if (Deponame.contains("Select Depot.")) {
                depocode = "Select Depot.";
            } else {
                String query1 = "SELECT code FROM depotmaster WHERE name=?";
                allrows = database.rawQuery(query1, new String[]{Deponame});
                System.out.println("query depot : " + query1);
                if (allrows.moveToFirst()) {
                    depocode = allrows.getString(0);
                }

                allrows.close();
            }
            database.close();
        } catch (Exception e) {
            System.out.println("DBHelpepro getdepotcode" + e);

        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return depocode;

    }

    /**
     * Returns ten totals, one per invoice bucket, each the sum of outstandingamount in lakhs. For
     * example, a bucket 3 invoice with 250000 outstanding adds 2.5 to index 2. Any exception
     * leaves the totals gathered up to that point.
     */
    public float[] getOutstandingDetails(String zone, String region, String depot, String area) {
        Cursor allrows = null;
        float[] arrayBuk = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        String querryArguments, zoneSelsction, regionSelsction;
        String depotSelsction, areaSelsction;
        ArrayList<String> selectionArgs = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            querryArguments = " SELECT invoiceamount,outstandingamount,bucketnumber FROM invoice";
            // When the third division choice contains "X", no division filter is added, so the
            // zone condition must open the WHERE clause itself. Otherwise the division clause
            // opens it and zone follows with AND.
            if (UrlList.choosenDivisionThrid.contains("X")) {
                zoneSelsction = " WHERE invoice.zone=? ";
            } else {
                querryArguments += " WHERE division=? ";
                selectionArgs.add(String.valueOf(UrlList.choosenDivision));
                zoneSelsction = " AND invoice.zone=? ";
            }
            regionSelsction = " AND invoice.region=? ";
            depotSelsction = " AND invoice.depot=? ";
            areaSelsction = " AND invoice.area=? ";
            // Each level applies only if every level above it is non-empty. With zone "N", region
            // "" and depot "D1", only the zone filter is added and depot is ignored. An all-empty
            // chain under the "X" division returns every invoice.
            if (zone.length() != 0) {
                querryArguments += zoneSelsction;
                selectionArgs.add(zone);
                if (region.length() != 0) {
                    querryArguments += regionSelsction;
                    selectionArgs.add(region);
                    if (depot.length() != 0) {
                        querryArguments += depotSelsction;
                        selectionArgs.add(depot);
                        if (area.length() != 0) {
                            querryArguments += areaSelsction;
                            selectionArgs.add(area);
                        }
                    }
                }
            }
            System.out.println(" geOutstandingDetails Querry  : " + querryArguments);
            // The argument list grows in the same order the placeholders are appended, which keeps
            // each ? matched to its value.
            allrows = database.rawQuery(querryArguments, selectionArgs.toArray(new String[0]));
            if (allrows.moveToFirst()) {
                do {
                    double outstand = allrows.getDouble(1);
                    int bucket = allrows.getInt(2);
                    // outstanding amount per bucket, in lakhs
                    arrayBuk[bucket - 1] += outstand / 100000;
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

    /**
     * Builds one adapter per TeamVisitReport row, using the same division and location filter
     * chain as getOutstandingDetails. The code argument picks the sort order. An exception returns
     * whatever rows were collected before it.
     */
    public ArrayList<TeamVisitReportDetailsAdapter> getTeamViewReportDetailsDY(String zone, String region, String depot,
                                                                               String area, String division, int code) {
        SQLiteDatabase db = null;
        ArrayList<TeamVisitReportDetailsAdapter> allReportdetails = new ArrayList<TeamVisitReportDetailsAdapter>();
        String querryArguments, zoneSelsction, regionSelsction;
        String depotSelsction, areaSelsction, impowerment, salesPeformance;
        String finalQuerry;
        ArrayList<String> selectionArgs = new ArrayList<String>();

        Cursor c = null;

        try {
            db = getWritableDatabase();
            querryArguments = "select ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,"
                    + "    FirstName,ExtDealerCount,NewDealerCount,SalesTrgt,SalesActual,    SalesAchmnt,CollTrgt,CollActual,CollAchmnt,DueAmt,OverDueAmt,Division from TeamVisitReport";
            if (division.contains("X")) {
                zoneSelsction = " WHERE ZoneName=? ";
            } else {
                querryArguments += " WHERE division=? ";
                selectionArgs.add(division);
                zoneSelsction = " AND ZoneName=? ";
            }
            regionSelsction = " AND RegionName=? ";
            depotSelsction = " AND DepotCode=? ";
            areaSelsction = " AND AreaCode=? ";
            if (zone.length() != 0) {
                querryArguments += zoneSelsction;
                selectionArgs.add(zone);
                if (region.length() != 0) {
                    querryArguments += regionSelsction;
                    selectionArgs.add(region);
                    if (depot.length() != 0) {
                        querryArguments += depotSelsction;
                        selectionArgs.add(depot);
                        if (area.length() != 0) {
                            querryArguments += areaSelsction;
                            selectionArgs.add(area);
                        }
                    }
                }
            }
            finalQuerry = querryArguments;
            // Codes 1 and 2 sort by sales or collection achievement, highest first, and code 3
            // sorts by location names. Any other code adds no ORDER BY, so SQLite returns rows in
            // no guaranteed order.
            if (code == 1) {
                // SQLite gives the type name unsigned NUMERIC affinity, so the cast makes text
                // achievement values sort as numbers. Without it, "9" would sort above "85".
                salesPeformance = " ORDER BY CAST(SalesAchmnt as unsigned) DESC ";
                finalQuerry += salesPeformance;
            } else if (code == 2) {
                impowerment = " ORDER BY CAST(CollAchmnt as unsigned) DESC  ";
                finalQuerry += impowerment;
            } else if (code == 3) {
                impowerment = " ORDER BY ZoneName,RegionName,DepotName ASC ";
                finalQuerry += impowerment;
            }
            System.out.println(" geOutstandingDetails Querry  : " + finalQuerry);
            c = db.rawQuery(finalQuerry, selectionArgs.toArray(new String[0]));
            if (c.moveToFirst()) {
                do {
                    // Columns 0 to 19 are passed in the SELECT order, so adding or moving a
                    // selected column requires matching this argument list.
                    TeamVisitReportDetailsAdapter reportDetails = new TeamVisitReportDetailsAdapter(c.getString(0), c.getString(1),
                            c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7),
                            c.getString(8), c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getString(13),
                            c.getString(14), c.getString(15), c.getString(16), c.getString(17), c.getString(18), c.getString(19));
                    allReportdetails.add(reportDetails);
                } while (c.moveToNext());
            }
            db.close();
        } catch (Exception e) {
            System.out.println("Exception" + e);
        } finally {
            safeCloseDataBase(db);
            safeCloseCursor(c);
        }
        return allReportdetails;
    }

    /**
     * Counts rows by fetching every row of the named table and reading the cursor size. The name
     * is concatenated into the SQL, so it must be a valid table name. With no try block, a missing
     * table throws to the caller.
     */
    public int getTotalCount(String dbname) {
        String countQuery = "SELECT  * FROM " + dbname;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int cnt = cursor.getCount();
        cursor.close();
        safeCloseDataBase(db);
        return cnt;
    }

    /**
     * The name is wrapped in single quotes, which SQLite accepts as an identifier here. A missing
     * table or a failed drop is only logged.
     */
    public void dropTable(String dbname) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.execSQL("Drop TABLE '" + dbname + "'");
        } catch (Exception e) {
            System.out.println("Exception dropTable " + e);
        } finally {
            safeCloseDataBase(db);
        }
    }
}
