package pelvabex.admin.quickrvisit;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the HRMS table syncs in two passes. The size pass adds up what the server reports. The
 * download pass fetches, bulk-inserts and stamps each table.
 */
public class SyncActivity extends ActionBarActivity {

    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    APPURLS appurls = new APPURLS();

    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;
    GetIMEINumber getIMEINumber;

    int pendingOUTemails = 0;

    LinearLayout layout_clear_offline;

    int pendingAttendance = 0;
    int pendingOtherActivity = 0;
    int collectionDetails = 0;

    /**
     * This is static, so the last count from getOfflineDataCount is shared by every instance of
     * this activity.
     */
    static int totalpending = 0;
    int pendingRecords = 0;
    int dealerVisitRecords = 0;
    int newdealerVisitRecords = 0;
    int industrialdealerVisitRecords = 0;
    /**
     * The size pass of each HRMS method adds its DataSize here. For example, sizes of 1.5 and 0.25
     * give 1.75. It is never reset inside these methods, so it keeps growing until something else
     * clears it.
     */
    double totaldownloadSize = 0.0;
    /**
     * "1" means clear master and transactional data, and "2" means clear transactional data only.
     * ShowAlertBox reads it when the positive button is pressed.
     */
    String button_clicked = "";

    int paintersRegistrationRecord = 0;
    int depotWiseMonthlyPlanRecord = 0;
    int actualMeetSheetRecord = 0;

    @SuppressWarnings("deprecation")
    private boolean downloadHrmsLeavesTypeSync(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            // Only asks the server for the size of the pending data
            String url =  appurls.getHrmsLeavesTypeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesTypes", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            // When offline, jsonStr stays empty. The JSON parse below then fails and the method
            // returns false.
            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                // Any response containing "Unsuccessful" anywhere is skipped without parsing, and
                // the result stays false.
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);


                        String msgs = jsonObj.getString("Message");
                        // If DataSize is missing, getDouble throws JSONException. The result stays
                        // false and the total is left unchanged.
                        Double datasize = jsonObj.getDouble("DataSize");
                        // An "Invalid User" message counts as a failure, even though DataSize has
                        // already been read.
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsLeavesTypeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesTypes", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    // isReceived becomes true only through bulkInsert below. Any other path leaves
                    // the update date unstamped, so the next sync asks from the same date again.
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            // Connectivity is checked again just before the file transfer, because
                            // the service call above may have taken a while.
                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavestypes.txt";
                                // The server path gets ".gz" appended. The result lands in a fixed
                                // file under the app's private data directory, which the bulk
                                // insert then reads.
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsLeavesTypes");
                                // "D" is reported after the download and "S" after the insert.
                                // Both are sent whatever bulkInsert returns.
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes","", "D");

                                String Module = "HrmsLeavesTypes";
                                String TableName  = "HrmsLeavesTypes";
                                // The column list must match the field order in the downloaded
                                // file, or the bulk insert puts values in the wrong columns.
                                String parameters = "(LeaveType,LeaveName,YearUpdate,MinDay,MaxDay,PriorDay,AdonLeaveType,ApplyTimes,\n" +
                                        "    CarryForwardDate,Encashment,HalfYear,SpecialLeave,LeaveCode)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes","", "S");

                            }

                        }else
                        {
                            // If IsSuccess is false but the message is "Success", the local table
                            // is emptied. isReceived stays false, so the update date is not
                            // stamped in that case.
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsLeavesTypes");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The update date is written to both the depot table and the plain update table. The
            // next request reads it back through getUpdateDate.
            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsLeavesTypes",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsLeavesTypes", getDateNow(),
                        getTimeNow(), "-");


            }

        }



        return isReceived;
    }

    //HrmsHolidaysList
    private boolean downloadHrmsHolidaysSync(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            String url =  appurls.getHrmsHolidaysURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsHolidaysList", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsHolidaysURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsHolidaysList", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavesholidays.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsHolidaysList");
                                sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList","", "D");

                                String Module = "HrmsHolidaysList";
                                String TableName  = "HrmsHolidaysList";
                                // Must match the field order of the holidays file.
                                String parameters = "(LoginName,HolidayName,HolidayDate,HolidayYear,HolidayType)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList","", "S");

                            }

                        }else
                        {
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsHolidaysList");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsHolidaysList",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsHolidaysList", getDateNow(),
                        getTimeNow(), "-");


            }

        }

        return isReceived;
    }

    //HrmsPendingApprovalLeaves
    private boolean downloadHrmsApprovalLeavesSync(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            String url =  appurls.getHrmsApprovalleavesURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsPendingApprovalLeaves", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);


                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsApprovalleavesURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsPendingApprovalLeaves", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsapprovalleaves.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsPendingApprovalLeaves");
                                sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves","", "D");

                                String Module = "HrmsPendingApprovalLeaves";
                                String TableName  = "HrmsPendingApprovalLeaves";
                                // Must match the field order of the pending-approval file. The
                                // embedded newlines and spaces are part of the column string
                                // passed to bulkInsert.
                                String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                        "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                        "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate,EmployeeName,Department,SubDepartment,Location)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves","", "S");

                            }

                        }else
                        {
                            // Clears the local pending approvals when the server reports success
                            // without a file.
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsPendingApprovalLeaves");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsPendingApprovalLeaves",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsPendingApprovalLeaves", getDateNow(),
                        getTimeNow(), "-");

            }
        }
        return isReceived;
    }

    @SuppressWarnings("deprecation")
    private boolean continueTransactionLogOffline(String jsonStr, int size) {

        boolean flag = false;

        try {
            System.out.println(">>>>>>>>>>>>>>" + jsonStr);

            if (jsonStr != null) {


                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                    int OrderNum  = jsonObj.getInt("OrderNum");

                    if (isSuccess) {
                        String MSG = jsonObj.getString("Message");
                        // This false can be replaced by the OrderNum check just below, so when
                        // IsSuccess is true, OrderNum alone decides the result.
                        if (MSG.contains("Invalid User")) {
                            flag = false;
                        }

                        if(OrderNum>0){
                            flag = true;
                        }
                        else {
                            System.out.println(">>>>>> MSG >>>>>>"+ MSG);
                            flag = false;
                        }
                    }else
                    {
                        flag = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        catch (Exception e) {
            // ignored: the log is treated as not sent
        }

        return flag;

    }

    /**
     * The positive action depends on button_clicked. Any value other than "1" or "2" makes the
     * positive button do nothing. The negative button only closes the dialog.
     */
    public void ShowAlertBox(String msg,String positive, String negative)
    {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
        String msgprocess ="Please Confirm";
        alertDialogB.setTitle(msgprocess);

        alertDialogB.setMessage(msg);

        alertDialogB.setIcon(R.drawable.actionbarlogo);
        alertDialogB.setCancelable(true);
        alertDialogB.setPositiveButton( positive , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(button_clicked.equals("1")){

                    dbHelperPro.clearOfflineData(button_clicked);
                    Toast.makeText(getApplicationContext(), "All Master & Transactional Data Cleared.", Toast.LENGTH_SHORT).show();

                }else if(button_clicked.equals("2")){
                    // The count must be taken before clearing, because clearing first would always
                    // report zero.
                    int countOfflineData = getOfflineDataCount();

                    dbHelperPro.clearOfflineData(button_clicked);

                    // The toast reports only the four categories summed in getOfflineDataCount,
                    // not every pending table.
                    if(countOfflineData == 0){
                        Toast.makeText(getApplicationContext(), "No Transactional Data Found.", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), countOfflineData+" Transactional Data Cleared.", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        alertDialogB.setNegativeButton( negative , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alertDialog = alertDialogB.create();
        alertDialog.show();

    }

    /**
     * If the clear-offline panel is showing, this opens a new SyncActivity and keeps this one on
     * the stack. Otherwise it goes to the dashboard and finishes this activity.
     */
    private void backmovement() {
        if(layout_clear_offline.getVisibility() == View.VISIBLE){
            Intent mainIntent2 = new Intent(SyncActivity.this, SyncActivity.class);
            startActivity(mainIntent2);
        }else{
            Intent mainIntent = new Intent(SyncActivity.this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
        }

    }

    /**
     * Refreshes every pending counter field. Only new dealer visits, industrial dealer visits,
     * attendance and dealer visits are summed. Orders, collections, emails, other activity,
     * painter registrations, depot plans and meet sheets are stored but not counted. For example,
     * 2 + 0 + 1 + 3 gives 6.
     */
    public int getOfflineDataCount() {

        pendingRecords = dbHelper.getPendingOrderDetails();
        collectionDetails = dbHelper.getPendingCollectionDetails();
        dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
        newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
        pendingOUTemails = dbHelper.getPendingOutEmailDetails();
        industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
        pendingAttendance = dbHelper.getpendingAttendanceDEtails();
        pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
        paintersRegistrationRecord = dbHelperPro.getPendingPaintersRegistrationDetails();
        depotWiseMonthlyPlanRecord = dbHelperPro.getPendingDepotWisePlanDetails();
        actualMeetSheetRecord = dbHelperPro.getPendingActualMeetSheetDetails();

        totalpending = newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance + dealerVisitRecords;

        return totalpending;

    }


}
