package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBHelper {
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();

    public static SQLiteDatabase database;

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
}
