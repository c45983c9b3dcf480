package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.util.ArrayList;

/**
 *  Here I have used only those variables which I need to store in SQLITE DB .
 * Rest are not used.
 */
public class DBHelper {

    /**
     * Shared by every method in this class. Each method reassigns it from getWritableDatabase()
     * and closes it again before returning.
     */
    public static SQLiteDatabase database;

    /**
     * Returns how many pending Attendance rows pass the coordinate filter below, not how many rows
     * are pending. If the query throws, it returns the count gathered before the failure, which is
     * 0 if nothing was read.
     */
    public  int getpendingAttendanceDEtails() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        // A row is pending only when idreceived is exactly the empty string. A NULL idreceived
        // does not compare equal to '' in SQLite, so such rows are never selected here.
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        // Newest first. The sort is on the stored text of datein and then timein, so it is
        // chronological only if those columns are stored in a sortable text format.
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

try{
        database = getWritableDatabase();

        cursor = database.rawQuery(query, null);

        if (cursor.moveToFirst()) {
            do {


                String id = cursor.getString(0);
                String datein = cursor.getString(1);
                String timein = cursor.getString(2);
                String dateout = cursor.getString(3);
                String timeout = cursor.getString(4);
                String status = cursor.getString(5);
                String latin =cursor.getString(6);
                String lngin =cursor.getString(7);
                String latout =cursor.getString(8);
                String lngout =cursor.getString(9);
                String idreceived=cursor.getString(10);
                String source_in =cursor.getString(11);
                String source_out =cursor.getString(12);
                String timeStampCheckIn =cursor.getString(13);
                String inAddress =cursor.getString(14);
                String outAddress =cursor.getString(15);
                String validIn =cursor.getString(16);
                String validOut =cursor.getString(17);

                // Each column is mapped from null to "" so the equals() calls in the coordinate
                // filter cannot throw on a NULL column.
                if (id == null || id.length() == 0)
                    id = "";
                if (datein == null || datein.length() == 0)
                    datein = "";
                if (timein == null || timein.length() == 0)
                    timein = "";

                if (dateout == null || dateout.length() == 0)
                    dateout = "";
                if (timeout == null || timeout.length() == 0)
                    timeout = "";

                if (status == null || status.length() == 0)
                    status = "";

                if (latin == null || latin.length() == 0)
                    latin = "";
                if (lngin == null || lngin.length() == 0)
                    lngin = "";

                if (latout == null || latout.length() == 0)
                    latout = "";
                if (lngout == null || lngout.length() == 0)
                    lngout = "";

                if (idreceived == null || idreceived.length() == 0)
                    idreceived = "";

                if (source_in == null || source_in.length() == 0)
                    source_in = "";

                if (source_out == null || source_out.length() == 0)
                    source_out = "";
                if (inAddress == null || inAddress.length() == 0)
                    inAddress = "";

                if (outAddress == null || outAddress.length() == 0)
                    outAddress = "";

                // A missing check-in validity value defaults to "0.0" rather than "".
                if (validIn == null || validIn.length() == 0)
                    validIn = "0.0";

                if (validOut == null || validOut.length() == 0)
                    validOut = "";

                // With no stored check-in timestamp, one is built from the date and time, for
                // example datein "D1" and timein "T1" give "D1 T1". If both are empty the result
                // is a single space.
                if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                    timeStampCheckIn = datein+" "+timein;

                  // A row is skipped when any of the four coordinates is exactly the text "0.0".
                  // This is a string comparison, so "0" or "0.00" still pass. Empty check-out
                  // coordinates also pass, which keeps check-ins that have no check-out yet.
                  if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                  {
                      if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                      {
                        // Only the check-in coordinates must be non-empty. A row that has a
                        // check-in but no check-out is kept.
                        if(latin.length()!=0 && lngin.length()!=0 )
                           {

                    Attendance attendanceInfo = new Attendance(id, status,
                            idreceived, datein, timein, latin, lngin, dateout,
                            timeout, latout, lngout, source_in, source_out,
                            timeStampCheckIn, inAddress, outAddress, validIn,
                            outAddress);
                    attendanceInfoList.add(attendanceInfo);
                    }else   System.out.println("Cased here length zero :  ");
                      }else   System.out.println("Cased here null :  ");

                  }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

            } while (cursor.moveToNext());
        }

    } catch (Exception ex) {
        // The exception is swallowed. Rows collected before the failure still count toward the
        // result.
        System.out
                .println("Exception in DBHelper : getAttendanceDEtails");
    }
    finally
    {
        database.close();
        safeCloseCursor(cursor);
        safeCloseDataBase(database);
    }
    return attendanceInfoList.size();
}

    /**
     * Same selection and coordinate filter as getAttendanceDEtailsForJson, but capped at the five
     * newest pending rows. updateAttendanceLimit marks rows using the same WHERE, ORDER BY and
     * LIMIT, so both queries must change together for the rows marked to match the rows returned.
     */
    public  ArrayList<Attendance> getAttendanceLimit() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        // LIMIT applies in SQL before the Java-side coordinate filter. The list can therefore hold
        // fewer than five entries even when more than five rows are pending.
        query += " ORDER BY datein DESC, timein DESC limit 5";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {


                    String id = cursor.getString(0);
                    String datein = cursor.getString(1);
                    String timein = cursor.getString(2);
                    String dateout = cursor.getString(3);
                    String timeout = cursor.getString(4);
                    String status = cursor.getString(5);
                    String latin =cursor.getString(6);
                    String lngin =cursor.getString(7);
                    String latout =cursor.getString(8);
                    String lngout =cursor.getString(9);
                    String idreceived=cursor.getString(10);
                    String source_in =cursor.getString(11);
                    String source_out =cursor.getString(12);
                    String timeStampCheckIn =cursor.getString(13);
                    String inAddress =cursor.getString(14);
                    String outAddress =cursor.getString(15);
                    String validIn =cursor.getString(16);
                    String validOut =cursor.getString(17);

                    if (id == null || id.length() == 0)
                        id = "";
                    if (datein == null || datein.length() == 0)
                        datein = "";
                    if (timein == null || timein.length() == 0)
                        timein = "";

                    if (dateout == null || dateout.length() == 0)
                        dateout = "";
                    if (timeout == null || timeout.length() == 0)
                        timeout = "";

                    if (status == null || status.length() == 0)
                        status = "";

                    if (latin == null || latin.length() == 0)
                        latin = "";
                    if (lngin == null || lngin.length() == 0)
                        lngin = "";

                    if (latout == null || latout.length() == 0)
                        latout = "";
                    if (lngout == null || lngout.length() == 0)
                        lngout = "";

                    if (idreceived == null || idreceived.length() == 0)
                        idreceived = "";

                    if (source_in == null || source_in.length() == 0)
                        source_in = "";

                    if (source_out == null || source_out.length() == 0)
                        source_out = "";
                    if (inAddress == null || inAddress.length() == 0)
                        inAddress = "";

                    if (outAddress == null || outAddress.length() == 0)
                        outAddress = "";

                    // Both validity values default to "0.0" when missing.
                    if (validIn == null || validIn.length() == 0)
                        validIn = "0.0";

                    if (validOut == null || validOut.length() == 0)
                        validOut = "0.0";

                    if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                        timeStampCheckIn = datein+" "+timein;

                    if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                    {
                        if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                        {
                            if(latin.length()!=0 && lngin.length()!=0 )
                            {


                                Attendance attendanceInfo = new Attendance(id, status,
                                        idreceived, datein, timein, latin, lngin, dateout,
                                        timeout, latout, lngout, source_in, source_out,
                                        timeStampCheckIn, inAddress, outAddress, validIn,
                                        validOut);
                                attendanceInfoList.add(attendanceInfo);
                            }else   System.out.println("Cased here length zero :  ");
                        }else   System.out.println("Cased here null :  ");

                    }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // The exception is swallowed and the caller receives whatever rows were built before
            // it.
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return attendanceInfoList;
    }

    /**
     * Returns every pending row that passes the coordinate filter, newest first, with no cap. An
     * empty table or no pending rows gives an empty list, not null.
     */
    public  ArrayList<Attendance> getAttendanceDEtailsForJson() {
        Cursor cursor = null;
        ArrayList<Attendance> attendanceInfoList = new ArrayList<Attendance>();
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {


                    String id = cursor.getString(0);
                    String datein = cursor.getString(1);
                    String timein = cursor.getString(2);
                    String dateout = cursor.getString(3);
                    String timeout = cursor.getString(4);
                    String status = cursor.getString(5);
                    String latin =cursor.getString(6);
                    String lngin =cursor.getString(7);
                    String latout =cursor.getString(8);
                    String lngout =cursor.getString(9);
                    String idreceived=cursor.getString(10);
                    String source_in =cursor.getString(11);
                    String source_out =cursor.getString(12);
                    String timeStampCheckIn =cursor.getString(13);
                    String inAddress =cursor.getString(14);
                    String outAddress =cursor.getString(15);
                    String validIn =cursor.getString(16);
                    String validOut =cursor.getString(17);

                    if (id == null || id.length() == 0)
                        id = "";
                    if (datein == null || datein.length() == 0)
                        datein = "";
                    if (timein == null || timein.length() == 0)
                        timein = "";

                    if (dateout == null || dateout.length() == 0)
                        dateout = "";
                    if (timeout == null || timeout.length() == 0)
                        timeout = "";

                    if (status == null || status.length() == 0)
                        status = "";

                    if (latin == null || latin.length() == 0)
                        latin = "";
                    if (lngin == null || lngin.length() == 0)
                        lngin = "";

                    if (latout == null || latout.length() == 0)
                        latout = "";
                    if (lngout == null || lngout.length() == 0)
                        lngout = "";

                    if (idreceived == null || idreceived.length() == 0)
                        idreceived = "";

                    if (source_in == null || source_in.length() == 0)
                        source_in = "";

                    if (source_out == null || source_out.length() == 0)
                        source_out = "";
                    if (inAddress == null || inAddress.length() == 0)
                        inAddress = "";

                    if (outAddress == null || outAddress.length() == 0)
                        outAddress = "";

                    if (validIn == null || validIn.length() == 0)
                        validIn = "0.0";

                    if (validOut == null || validOut.length() == 0)
                        validOut = "0.0";

                    if (timeStampCheckIn == null || timeStampCheckIn.length() == 0)
                        timeStampCheckIn = datein+" "+timein;

                    if(!latin.equals("0.0") && !lngin.equals("0.0") && !latout.equals("0.0") && !lngout.equals("0.0"))
                    {
                        if(latin!=null && lngin!=null && latout!=null && lngout!=null)
                        {
                            if(latin.length()!=0 && lngin.length()!=0 )
                            {


                                Attendance attendanceInfo = new Attendance(id, status,
                                        idreceived, datein, timein, latin, lngin, dateout,
                                        timeout, latout, lngout, source_in, source_out,
                                        timeStampCheckIn, inAddress, outAddress, validIn,
                                        validOut);
                                attendanceInfoList.add(attendanceInfo);
                            }else   System.out.println("Cased here length zero :  ");
                        }else   System.out.println("Cased here null :  ");

                    }else   System.out.println("Cased here:  Lat in "+latin+" Lng in "+lngin+" Lat out "+latout+" Lng out "+lngout);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return attendanceInfoList;
    }

    /**
     * Marks every pending row as received. This query applies no coordinate filter, so rows that
     * the getter methods skipped are marked as well. Once idreceived is set to a non-empty value,
     * the row no longer matches idreceived='' and leaves the pending set.
     */
    public void updateAttendanceREcords(String datetimeresponse) {
        Cursor cursor = null;
        // Selects only enough columns to get each id. The other columns are read but not used
        // here.
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout  FROM Attendance WHERE idreceived='' ";
        query += " ORDER BY datein DESC, timein DESC";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            Log.d("AB update", "updateAttendanceREcords: ");

            if (cursor.moveToFirst()) {
                do {
                    Log.d("AB update", "updateAttendanceREcords: ");
                    String id = cursor.getString(0);
                    // mark the pending record as sent, tagged with the server response time
                    ContentValues updateAttendance = new ContentValues();
                    // The stored marker is "D-" followed by the response text, for example "D-R1"
                    // for the response "R1". Every row updated in one call gets the same marker.
                    updateAttendance.put("idreceived", "D-"+datetimeresponse);
                    // Updates one row at a time by id, so nos is normally 1. It is 0 if the row
                    // was removed between the select and the update.
                    int nos = database.update("Attendance",
                            updateAttendance, "id=" + id, null);
                    System.out.println("Attendance >>>>> idreceived updated in  "+nos+" Records");
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
    }

    /**
     * Marks at most the five newest pending rows. The WHERE, ORDER BY and LIMIT must stay
     * identical to getAttendanceLimit so that the marked rows are the ones that were returned.
     * Rows with equal datein and timein can sort in either order, so ties at the fifth place are
     * not guaranteed to match.
     */
    public void updateAttendanceLimit(String datetimeresponse) {
        Cursor cursor = null;
        String query = " SELECT id,datein,timein,dateout,timeout, status,latin,lngin,latout,lngout,idreceived,sourcein,sourceout,timestampcheckin,InAddress,OutAddress,InValid,OutValid  FROM Attendance WHERE  idreceived='' ";
        query += " ORDER BY datein DESC, "
                + "timein DESC limit 5";

        System.out.println("query : " + query);

        try{
            database = getWritableDatabase();

            cursor = database.rawQuery(query, null);

            Log.d("AB update", "updateAttendanceREcords: ");

            if (cursor.moveToFirst()) {
                do {
                    Log.d("AB update", "updateAttendanceREcords: ");
                    String id = cursor.getString(0);
                    ContentValues updateAttendance = new ContentValues();
                    // Uses the same "D-" marker format as updateAttendanceREcords.
                    updateAttendance.put("idreceived", "D-"+datetimeresponse);
                    int nos = database.update("Attendance",
                            updateAttendance, "id=" + id, null);
                    System.out.println("Attendance >>>>> idreceived updated in  "+nos+" Records");
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            System.out
                    .println("Exception in DBHelper : getAttendanceDEtails");
        }
        finally
        {
            cursor.close();
            database.close();
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
    }

/**
 * Inserts one ComplaintSync row built from the getters. Returns the new row id, -1 if SQLite
 * rejects the insert, or 0 if an exception occurs before the insert completes.
 */
public long addToComplaintSync(ComplaintSync complaintSync) {

    // This local variable hides the static field, so this method opens and closes its own handle
    // and leaves the shared one untouched.
    SQLiteDatabase database = null;
    long inserted = 0;
    // Never assigned a cursor. It is passed to safeCloseCursor as null.
    Cursor myCursor = null;
    try {
        database = getWritableDatabase();

    // Each key must match a column name in ComplaintSync. A key with no matching column makes the
    // insert fail.
    ContentValues initialValues = new ContentValues();
    initialValues.put("ComplaintNumber", complaintSync.getComplaintNumber());
    initialValues.put("ComplaintDate", complaintSync.getComplaintDate());
    initialValues.put("BusinessArea", complaintSync.getBusinessArea());
    initialValues.put("DealerCode", complaintSync.getDealerCode());
    initialValues.put("ColorSpace", complaintSync.getColorSpace());
    initialValues.put("MessageMode", complaintSync.getMessageMode());
    initialValues.put("CompDepartTypeId", complaintSync.getCompDepartTypeId());
    initialValues.put("CompOwnerShipId", complaintSync.getCompOwnerShipId());
    initialValues.put("IssueType", complaintSync.getIssueType());
    initialValues.put("SKU", complaintSync.getSKU());
    initialValues.put("BatchNo", complaintSync.getBatchNo());
    initialValues.put("MFDDate", complaintSync.getMFDDate());
    initialValues.put("TotalQtyDelived", complaintSync.getTotalQtyDelived());
    initialValues.put("DamagedQty", complaintSync.getDamagedQty());
    initialValues.put("WetSample", complaintSync.getWetSample());
    initialValues.put("VehicleNo", complaintSync.getVehicleNo());
    initialValues.put("CompNature", complaintSync.getCompNature());
    initialValues.put("SupportingInfo", complaintSync.getSupportingInfo());
    initialValues.put("SiteVisited", complaintSync.getSiteVisited());
    initialValues.put("VisitDate", complaintSync.getVisitDate());
    initialValues.put("VisitPerson", complaintSync.getVisitPerson());
    initialValues.put("ReceivedBy", complaintSync.getReceivedBy());
    initialValues.put("Surface", complaintSync.getSurface());
    initialValues.put("SurfacePrep", complaintSync.getSurfacePrep());
    initialValues.put("AppDetails", complaintSync.getAppDetails());
    initialValues.put("ThinnerUsed", complaintSync.getThinnerUsed());
    initialValues.put("PerThinner", complaintSync.getPerThinner());
    initialValues.put("AirCondition", complaintSync.getAirCondition());
    initialValues.put("AirQuality", complaintSync.getAirQuality());
    initialValues.put("CreatedBy", complaintSync.getCreatedBy());
    initialValues.put("ForwardedTo", complaintSync.getForwardedTo());
    initialValues.put("CompStatus", complaintSync.getCompStatus());
    initialValues.put("RedressalId", complaintSync.getRedressalId());
    initialValues.put("ImeiNoForwardTo", complaintSync.getImeiNoForwardTo());
    initialValues.put("UploadImage", complaintSync.getUploadImage());
    initialValues.put("ImeiNoEnteredBy", complaintSync.getImeiNoEnteredBy());
    initialValues.put("InvestigationResbyQC", complaintSync.getInvestigationResbyQC());
    initialValues.put("RootCause", complaintSync.getRootCause());
    initialValues.put("RecomendQC", complaintSync.getRecomendQC());
    initialValues.put("CorrectiveAction", complaintSync.getCorrectiveAction());
    initialValues.put("PreventAction", complaintSync.getPreventAction());
    initialValues.put("DepartmentRes", complaintSync.getDepartmentRes());
    initialValues.put("Department", complaintSync.getDepartment());
    initialValues.put("Category", complaintSync.getCategory());

    // SQLiteDatabase.insert reports a failure by returning -1 rather than throwing, so the catch
    // block does not see a rejected row.
    inserted = database.insert("ComplaintSync", null, initialValues);

    System.out.println("---ComplaintSync "+ " inserted : " + inserted);
}catch (Exception ex) {
        // The exception is printed and swallowed. The caller sees 0 as the result.
        System.out
                .println(">>>>>>>>>>>>>>>>>Exception in ComplaintSync " + ex);
    }
     finally
    {
        safeCloseCursor(myCursor);
        safeCloseDataBase(database);
    }
    return inserted;


}

}
