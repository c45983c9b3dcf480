package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;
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
 * Each sync method runs in two modes. With isDownload false it only asks the server how much data
 * is waiting. With isDownload true it fetches the gzip file, bulk-loads it into the local table
 * and records the sync time.
 */
public class SyncActivity extends ActionBarActivity {

    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    APPURLS appurls=new APPURLS();
    GetIMEINumber getIMEINumber;
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

    /**
     * This is a running total. Each size-check call adds its module's DataSize to it, so calling
     * two modules with 1.5 and 2.0 leaves 3.5 here unless the caller resets it.
     */
    double totaldownloadSize=0.0;


    // for quick code
    private boolean downloadQuickCodeNew(boolean isDownload)
    {
        // This starts as "" rather than null. When offline no call is made, the JSON parse of ""
        // throws, the exception is caught and the method returns false.
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            // The stored last-update date for the module goes into the URL. The server can then
            // size or send only data changed since that date.
            url = appurls.getquickcodeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("QuickCode", "-", "-"));
            System.out.println("Url QuickCode: " + url);

            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    // A reply counts as received unless its Message contains "Invalid User". Only
                    // then is its size added to the total.
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url = appurls.getquickcodeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("QuickCode", "-", "-"));
            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    // isOnline is checked again because the connection may have dropped since the
                    // metadata call.
                    if (IsSuccess && isOnline()) {
                        String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "QuickCode" + ".txt";


                        // FilePath is relative. The server file is at base URL + FilePath + ".gz",
                        // and it is saved under the fixed module path in OUTPUT_FILE.
                        String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                        sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "QuickCode");
                        // "D" is reported right after the download. "S" is reported after the bulk
                        // load whatever that load returns.
                        sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "D");
                        // Only the bulk load's result decides isReceived here. A successful
                        // download alone does not mark the module as synced.
                        isReceived = dbHelperPro.adQuickSyncBulk(OUTPUT_FILE, "Manual", "QuickCode");

                        sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "S");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The update date is written only after a successful load. After a failure the next
            // call sends the old date again and asks for the same data range.
            if (isReceived) {
                // Both update-detail records are written together so the depot record and the
                // general record keep the same date and time.
                dbHelper.addUpdateDetailsdepot("QuickCode",
                        getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("QuickCode",
                        getDateNow(),
                        getTimeNow(), "-"
                );
            }

        }
        return isReceived;
    }


    //for user linked location
    private boolean downloadUserLinkedLocationNew(boolean isDownload)
    {
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            System.out.println("----download UserLinkedLocation begin for size Common");
            String userlinkedURL = appurls.getUserlinkedLocationURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("userlocn", "-", "-"));
            System.out.println("userlocn url: " + userlinkedURL);

            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(userlinkedURL, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url = appurls.getUserlinkedLocationURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("userlocn", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                // An "Unsuccessful" reply is only logged. isReceived stays false and the update
                // date is left as it was.
                if (jsonStr.contains("Unsuccessful")) {
                    System.out.println("User linked Unsuccessfull");
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        if (IsSuccess && isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "userlocn" + ".txt";

                            String urlString=appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "D");
                            // Loads through the module's own bulk method rather than the generic
                            // bulkInsert used for the other modules.
                            isReceived = dbHelperPro.adUserLinkedLocationBulk(OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "S");
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("userlocn", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("userlocn", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }

    //for visit track
    private boolean downloadVisitTrackSync(boolean isDownload)
    {
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if (!isDownload) {

            System.out.println("----download UserLinkedLocation begin for size Common");
            url = appurls.getVisitTrack(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("VisitTrack", "-", "-"));
            System.out.println("trackvisit url: " + url);
            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url =appurls.getVisitTrack(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("VisitTrack", "-", "-"));
            System.out.println("visittrack url"+url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }
            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                    System.out.println("User linked Unsuccessfull");
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        if (IsSuccess && isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "trackvisit" + ".txt";

                            String urlString=appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "VisitTrack");
                            sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "D");
                            String Module = "VisitTrack";
                            String TableName = "VisitTrack";
                            // The column list goes to bulkInsert together with the file. Any
                            // column added, dropped or reordered here has to match the layout of
                            // the server file.
                            String parameters = "(LoginName, UserName, DealerName, Address, Latitude, Longitude,\n" +
                                    " VisitTimeStamp, SeqNo, IsLastVisit, VisitType, Division, DistTravel)";


                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                        sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "S");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("VisitTrack", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("VisitTrack", getDateNow(), getTimeNow(), "-");
            }

        }
        return isReceived;
    }

    //for HrmsEmpMaster
    public boolean downloadHrmsSyncNew(boolean isDownload)
    {
        String jsonStr="";
        boolean isReceived=false;


        String url;
        if(isDownload==false) {
            url=appurls.getHrmsDetailsURL(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsEmpMaster", "-", "-"),Variables.userHrmsDetails.getEmpcode());

            System.out.println(url);
            ServiceHandler sh=new ServiceHandler();

            if (isOnline()) {

                // Any exception from the service call is caught and logged. jsonStr then stays ""
                // and the method returns false.
                try {
                    jsonStr= sh.makeServiceCall(url, 1);
                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync"+jsonStr);
                }catch(Exception e)
                {
                    System.out.println("Exception"+e);
                }
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url=appurls.getHrmsDetailsURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsEmpMaster", "-", "-"),Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                try {
                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+jsonStr);
                }catch(Exception e)
                {
                    System.out.println("Exception"+e);
                }
            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    // Message is read before IsSuccess is checked because the failure branch needs
                    // it. A reply without IsSuccess, FilePath or Message throws and is treated as
                    // not received.
                    String Message=jsonObj.getString("Message");
                    if (IsSuccess) {
                        if(isOnline()){
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "hrmsempmaster" + ".txt";


                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz", OUTPUT_FILE, "Manual", "HrmsEmpMaster");
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "D");




                            String Module = "HrmsEmpMaster";
                            String TableName = "HrmsEmpMaster";
                            // The column list must match the order of the fields in the
                            // HrmsEmpMaster file passed to bulkInsert.
                            String parameters = "(UserName,LoginName,Gender,MaritalStatus,Designation,Department,SubDepartment,Location,\n" +
                                    "    DateOfBirth,DateofJoining,ProbationPeriod,NoticePeriod,NoticePeriodProbation,\n" +
                                    "    BalPL,BalCLSL,BalML,BalSepPL,BalSepCLSL,TakenPL,TakenCL,TakenML,TakenSepPL,TakenSepCLSL)";

                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "S");


                        }
                    }
                    else{
                        // IsSuccess false together with Message "Success" means there is no data
                        // for this user, so the local table is emptied. isReceived stays false, so
                        // the update date does not move forward.
                        if(Message.equals("Success"))
                        {
                            dbHelperPro.deleteAllgiventable("HrmsEmpMaster");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("HrmsEmpMaster", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("HrmsEmpMaster", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }


    //for HrmsLeavesHistory
    public boolean HrmsLeaveHistorySync(boolean isDownload)
    {
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            url=appurls.getHrmsLeaveHistoryURL(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesHistory", "-", "-"), Variables.userHrmsDetails.getEmpcode());

            System.out.println(url);
            ServiceHandler sh=new ServiceHandler();

            if (isOnline()) {
                try {
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync"+jsonStr);
                } catch (Exception e) {
                    System.out.println("Exception"+e);
                }
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url=appurls.getHrmsLeaveHistoryURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesHistory", "-", "-"),Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();
             if (isOnline()) {
                try {
                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+jsonStr);
                } catch (Exception e) {
                    System.out.println("Exception"+e);
                }
            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message=jsonObj.getString("Message");
                        if (IsSuccess) {
                            if(isOnline()){
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "hrmsleaveshistory" + ".txt";


                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsLeavesHistory");
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "D");
                                String Module = "HrmsLeavesHistory";
                                String TableName = "HrmsLeavesHistory";
                                // The column list must match the order of the fields in the
                                // leave-history file passed to bulkInsert.
                                String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                        "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                        "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate)";

                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "S");
                            }
                        }
                        else{
                            // This clears every row of the local leave history, not only rows for
                            // one date range.
                            if(Message.equals("Success"))
                            {
                                dbHelperPro.deleteAllgiventable("HrmsLeavesHistory");
                            }
                        }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("HrmsLeavesHistory", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("HrmsLeavesHistory", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }


}
