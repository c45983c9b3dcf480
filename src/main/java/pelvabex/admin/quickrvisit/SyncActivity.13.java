package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;
import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pulls master data from the server per module. Each module has two modes: a size probe that adds
 * to totaldownloadSize, and a real download that bulk-inserts into local tables and records the
 * update date.
 */
public class SyncActivity extends ActionBarActivity {
    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    GetIMEINumber getIMEINumber;
    APPURLS appurls = new APPURLS();
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;


    /**
     * Running sum of the sizes reported by the probe calls. It is never reset in this class, so it
     * keeps growing across calls. For example, probes reporting 1.5, 2.0 and 0.5 leave it at 4.0.
     */
    double totaldownloadSize = 0;

    /**
     * Parses a JSON array of target rows. A malformed element or a missing required key stops the
     * loop, and the rows parsed before it are still returned. Bad or null input gives an empty
     * list.
     */
    public ArrayList<TargetBean> getTargetList(String response) {
        ArrayList<TargetBean> getTargetList = new ArrayList<TargetBean>();

        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {

                TargetBean targetBean = new TargetBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                targetBean.setDepoCode(jsonObject.getString("DepotCode"));
                targetBean.setDivisionCode(jsonObject.getString("DivisionCode"));
                targetBean.setQtrOne(jsonObject.getInt("Qtr1") + "");
                targetBean.setQtrTwo(jsonObject.getInt("Qtr2") + "");
                targetBean.setQtrThree(jsonObject.getInt("Qtr3") + "");
                targetBean.setQtrFour(jsonObject.getInt("Qtr4") + "");

                // DepotName is optional per row. If it is missing, the name becomes an empty
                // string instead of dropping the row.
                try {
                    targetBean.setDepoName(jsonObject.getString("DepotName"));
                } catch (Exception e) {
                    targetBean.setDepoName("");
                    e.printStackTrace();
                }

                getTargetList.add(targetBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getTargetList;

    }

    /**
     * Same partial-result rule as getTargetList. Only the Month field is kept, and it is always
     * stored as a string.
     */
    public ArrayList<MonthListBean> getMonthList(String response) {

        ArrayList<MonthListBean> getMonthsListData = new ArrayList<MonthListBean>();


        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthListBean monthListBean = new MonthListBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                monthListBean.setMonthName(jsonObject.getString("Month") + "");

                getMonthsListData.add(monthListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getMonthsListData;

    }

    /**
     * Same partial-result rule as getTargetList. Each element must carry ExpenseType, or parsing
     * stops at that element.
     */
    public ArrayList<ModeOfSettleMentBean> getModeOfSttlmentList(String response) {

        ArrayList<ModeOfSettleMentBean> getSettlememntData = new ArrayList<ModeOfSettleMentBean>();


        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {

                ModeOfSettleMentBean modeOfSttlementBean = new ModeOfSettleMentBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                modeOfSttlementBean.setExpenseType(jsonObject.getString("ExpenseType"));


                getSettlememntData.add(modeOfSttlementBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getSettlememntData;

    }

    /**
     * With isDownload false, only asks the server for the data size and adds it to
     * totaldownloadSize. With isDownload true, fetches the file and loads it into the TargetMeet
     * table. Returns whether data was received.
     */
    public boolean downloadTargetMeetSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        if (!isDownload) {
            // The last recorded update date for TargetMeet goes into the request. Because of this,
            // the date is only advanced after a successful load.
            String url = appurls.getTargetMeetURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("TargetMeet", "-", "-"));
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                try {

                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url Response download Target Met Sync" + jsonStr);


                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }
            // A null response, or any response containing "Unsuccessful", is treated as nothing
            // received.
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    // DataSize is read before the Invalid User check. A response without DataSize
                    // throws here and counts as not received.
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {


                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } else {
            isReceived = false;
            String url = appurls.getTargetMeetURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("TargetMeet", "-", "-"));
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            if (isOnline()) {
                try {

                    System.out.println("Url when in isDownload in download Target meet sync SyncNew: " + url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadTargetmeetSyncNew: " + jsonStr);


                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }

            System.out.println("targetMeet =====>" + jsonStr);
            // From here on, isReceived becomes true only through the bulk insert result.
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    String Message = jsonObj.getString("Message");
                    if (IsSuccess) {
                        // Connectivity is checked again because the earlier request may have taken
                        // a while. Without a connection, nothing is downloaded and the date is not
                        // recorded.
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TargetMeet.txt";
                            // The file must be on disk before bulkInsert reads OUTPUT_FILE. The
                            // "D" notice is sent after the download and the "S" notice after the
                            // insert, so the server sees the steps in order.
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "TargetMeet");
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "D");
                            String Module = "TargetMeet";
                            String TableName = "TargetMeet";
                            // Column list for the bulk insert. Its order has to match the field
                            // order in the downloaded file.
                            String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,[FinancialYear],[Year],January,February,  March,April,May,June,July,August,September,October,  November,December)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "S");
                        }
                    } else if (Message.equals("Success")) {
                        dbHelperPro.deleteAllgiventable("TargetMeet");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Records the sync date and time only after a successful insert. On the next call the
            // same range is requested again if this one failed.
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("TargetMeet", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("TargetMeet", getDateNow(), getTimeNow(), "-");
            }

        }
        return isReceived;
    }


    /**
     * Handles three tables in one call: PainterRegistration (under methodName), DepoWisePlan
     * ("Depot") and ActualMeet ("Actual"). Each table has its own update date and request.
     */
    private boolean downloadPainterDataSizeSync(boolean isDownload, String methodName) {

        String jsonStr = "";
        String jsonDepotStr = "";
        String jsonActualStr = "";
        boolean isReceived = false;
        if (!isDownload) {
            String url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterRegistration", "-", "-"), methodName);
            String depoURL = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepoWisePlan", "-", "-"), "Depot");
            String actualURL = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", "-", "-"), "Actual");
            System.out.println("+++++++++++++++Painter URl===>" + url);
            System.out.println("+++++++++++++++depo URl===>" + depoURL);
            System.out.println("+++++++++++++++actual URl===>" + actualURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                System.out.println("+++++++++++++++Painter sync Url : "
                        + url);
                // The three requests run one after another on the same handler. A failure in one
                // does not stop the others.
                jsonStr = sh.makeServiceCall(url, 1);
                jsonDepotStr = sh.makeServiceCall(depoURL, 1);
                jsonActualStr = sh.makeServiceCall(actualURL, 1);

            }
            // In size mode, responses containing "Exception" or empty responses are skipped as
            // well as "Unsuccessful" ones. Only Status "1" adds its Size.
            if (jsonStr != null
                    && !jsonStr.contains("Unsuccessful") && !jsonStr.contains("Exception") && !jsonStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        // Size arrives as a string. A non-numeric value throws
                        // NumberFormatException, which the JSONException handler does not catch,
                        // so it leaves the method.
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ painter datasize===>" + datasize);
                        // In size mode the result is true if any of the three tables reports data.
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonDepotStr != null
                    && !jsonDepotStr.contains("Unsuccessful") && !jsonDepotStr.contains("Exception") && !jsonDepotStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonDepotStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ depo datasize===>" + datasize);
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (jsonActualStr != null
                    && !jsonActualStr.contains("Unsuccessful") && !jsonActualStr.contains("Exception") && !jsonActualStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonActualStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ actual datasize===>" + datasize);
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            isReceived = false;
            String url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterRegistration", "-", "-"),methodName);
            String urlDepot = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepoWisePlan", "-", "-"),"Depot");
            String urlActual = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", "-", "-"),"Actual");
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
                jsonDepotStr = sh.makeServiceCall(urlDepot, 1);
                jsonActualStr = sh.makeServiceCall(urlActual, 1);

            }
            // Download mode checks only "Unsuccessful" and empty responses. Other non-JSON text
            // fails to parse and is caught below, so it counts as not received.
            if (jsonStr != null
                    && !jsonStr.contains("Unsuccessful") && !jsonStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    // FileName is read before Status is checked. If the key is missing, the table
                    // is skipped even when Status would be "1".
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {

                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Painter.txt";
                            // The download comes first because adInventoryBulkPro reads
                            // OUTPUT_FILE. The "download" and "sync" notices bracket the insert.
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "PainterRegistration");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each table records its own update date from its own result, so a failure in one
            // table does not hold back the others.
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("PainterRegistration", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("PainterRegistration", getDateNow(), getTimeNow(), "-");
            }

            // Reset so the DepoWisePlan result is not carried over from PainterRegistration.
            isReceived = false;
            System.out.println("depostr =====>" + jsonDepotStr);
            if (jsonDepotStr != null
                    && !jsonDepotStr.contains("Unsuccessful") && !jsonDepotStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonDepotStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {


                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Depot.txt";
                            // The module label passed to the download is "Painter" for all three
                            // files. Only the output file and the notices differ.
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "DepoWisePlan");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("DepoWisePlan", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("DepoWisePlan", getDateNow(), getTimeNow(), "-");
            }

            // Reset so the ActualMeet result stands on its own.
            isReceived = false;
            System.out.println("jsonActualStr =====>" + jsonActualStr);
            if (jsonActualStr != null
                    && !jsonActualStr.contains("Unsuccessful") && !jsonActualStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonActualStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {


                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Actual.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "ActualMeet");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // The month list is refreshed on every download, whatever happened with the three
            // tables.
            String jsonStrmonth = "";
            String urlmonth = appurls.getMonthListSyncURL();
            ServiceHandler sh1 = new ServiceHandler();
            if (isOnline()) {
                jsonStrmonth = sh1.makeServiceCall(urlmonth, 1);
                System.out.println("Month List Data download : response " + jsonStrmonth);

            }
            // Any non-null response replaces the stored months: they are deleted, then the parsed
            // list is inserted. An unparsable response leaves the month table empty.
            if (jsonStrmonth != null) {
                ArrayList<MonthListBean> myMonthListBean = getMonthList(jsonStrmonth);
                DBHelperPro dbPro1 = new DBHelperPro();
                try {
                    dbPro1.deleteMonthListData();
                    dbPro1.insertMonthListData(myMonthListBean);
                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }


            // The ActualMeet date is recorded only here, after the month list step. Its result
            // still comes from the ActualMeet insert alone.
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("ActualMeet",
                        getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "-");
            }

            // In download mode the method always returns false. Per-table outcomes are visible
            // only through the recorded update dates.
            isReceived = false;
        }

        return isReceived;
    }
    /**
     * Applies the server's registration reply. The message is matched with contains, so the first
     * matching branch wins. "Already Registered" also refreshes Variables.userHrmsDetails, while
     * "Success" only stores the login name and user id.
     */
    public void continueHrmsDetails(String jsonStr) {
        try {
            System.out.println(">>>>>>>>>>>>>>" + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String entity = jsonObj.getString("Message").trim();
                    // Checked first so that a message which also contains "Success" is still
                    // handled as a registered user.
                    if(entity.contains("Already Registered")) {
                        JSONArray jsonAry = jsonObj.getJSONArray("Entity");
                        // Only the first Entity element is used. An empty array throws
                        // JSONException and leaves the stored details unchanged.
                        JSONObject jsonObject = jsonAry.getJSONObject(0);


                        String loginName = jsonObject.getString("LoginName");
                        String userId = jsonObject.getString("UserId");

                        dbHelperPro.upadteUserShalimarDetails(loginName, userId);
                        Variables.userHrmsDetails = dbHelperPro.checkUserId();
                        System.out.println(">>>>>>>>>>>registration details" + loginName + userId);
                    }
                    else if (entity.contains("Invalid User")) {
                    } else if (entity.contains("Unsuccessful")) {
                    } else if (entity.contains("Success")) {
                        JSONArray jsonAry = jsonObj.getJSONArray("Entity");
                        JSONObject jsonObject = jsonAry.getJSONObject(0);

                        String loginName = jsonObject.getString("LoginName");
                        String userId = jsonObject.getString("UserId");
                        System.out.println(">>>>>>>>>>>registration details" + loginName + userId);

                        dbHelperPro.upadteUserShalimarDetails(loginName, userId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            System.out.println("Exception in continueHrmsDetails" + e);
        }
    }

}
