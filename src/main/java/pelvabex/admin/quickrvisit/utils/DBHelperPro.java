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
        database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        return database;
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


    public void updateOtherActivityTable() {
        try {

            String query = " DELETE from otheractivityoffline";

            Cursor c;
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
                safeCloseDataBase(database);
            }

        } catch (Exception e) {

        }
    }

}
