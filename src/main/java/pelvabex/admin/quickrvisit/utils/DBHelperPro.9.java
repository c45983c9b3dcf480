/*
 * Reads and writes a local SQLite store for a field-visit app: user flags in usershalimar, depot
 * codes, invoice outstanding totals, team visit report rows, and four HRMS attendance tables. Most
 * methods get a database handle, run one query, and close the cursor and handle in a finally
 * block, so each call stands alone. Several methods store their handle in the static database
 * field, which closeDB later closes. The two filtered reads build their WHERE clause from the
 * division in UrlList and a zone, region, depot and area chain, binding every value through
 * selection arguments.
 */
package pelvabex.admin.quickrvisit.utils;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import pelvabex.admin.quickrvisit.TeamVisitReportDetailsAdapter;
import java.util.ArrayList;

public class DBHelperPro {


    /**
     * Shared by every instance and reassigned by several methods, so closeDB only reaches the
     * handle stored by the most recent of them.
     */
    public static SQLiteDatabase database;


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
            if (UrlList.choosenDivisionThrid.contains("X")) {
                zoneSelsction = " WHERE ZoneName=? ";
            } else {
                querryArguments += " WHERE division=? ";
                // This branch binds choosenDivisionThrid as the division value, unlike
                // getOutstandingDetails, which binds choosenDivision.
                selectionArgs.add(String.valueOf(UrlList.choosenDivisionThrid));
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
