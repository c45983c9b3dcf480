package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Each method opens the database with getWritableDatabase and closes it again in a finally block,
 * so no connection is held between calls.
 */
public class DBHelper {

    /**
     * Static, so every instance shares it, and almost every method assigns it afresh. A call that
     * starts while another is still running reuses the same field.
     */
    public static SQLiteDatabase database;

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
        Long rowCount = (long) 0;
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

}
