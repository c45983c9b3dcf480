package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PendingPainterRegistrationBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import java.util.ArrayList;

public class DBHelperPro {
    public static SQLiteDatabase database;
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();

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

    public boolean adInventoryBulkPro(String OUTPUT_FILE, String methode, String inventory, String tableName) {
        System.out.println("+++++++++++++inside ad inventory bulk pro===1>"+OUTPUT_FILE);
        System.out.println("+++++++++++++inside ad inventory bulk pro===2>"+methode);
        System.out.println("+++++++++++++inside ad inventory bulk pro===3>"+inventory);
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

            addToDEtailsOfSync(methode, tableName, getTimeSync(), "P", 3);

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

            addToDEtailsOfSync(inventory, "Painter", getTimeSync(), "C", 4);

        } catch (Exception e) {
            addToDEtailsOfSync(methode, tableName, getTimeSync(), "A", 3);
        }

        return isReceived;
    }

    public void deletePainterDetails(String tbleName) {
        try {
            String query = " DELETE from " + tbleName;
            System.out.println("query : " + query);
            try {
                database = this.getWritableDatabase();
                Cursor cursor = database.rawQuery(query, null);
                if (cursor.moveToFirst()) {
                    System.out.println("Deleted");
                }
            } catch (SQLException e) {
                System.out.println("SQLException : " + e);
            } catch (Exception e) {
                System.out.println("Exception deleting offline PainterRegistration: " + e);
            } finally {
                safeCloseDataBase(database);
            }
        } catch (Exception ex) {
        }
    }
}
