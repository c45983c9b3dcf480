package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.util.ArrayList;

public class DBHelper {
	/**
	 * This shared static handle is used by some methods, while others declare a local variable
	 * with the same name that hides it.
	 */
	public static SQLiteDatabase database;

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
}
