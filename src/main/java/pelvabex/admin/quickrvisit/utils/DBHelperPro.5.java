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
package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import pelvabex.admin.quickrvisit.beans.ActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PendingActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.PendingDepoWiseMonthlyPlanBean;
import java.util.ArrayList;

public class DBHelperPro {

    /**
     * Static handle shared across instances. Only the two getPending methods assign it. The other
     * methods declare a local variable with the same name that hides this field, so they never
     * touch it.
     */
    public static SQLiteDatabase database;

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

}
