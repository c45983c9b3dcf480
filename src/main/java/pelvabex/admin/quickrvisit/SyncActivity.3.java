package pelvabex.admin.quickrvisit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivity extends ActionBarActivity {

    Spinner spinnerDep;
    CheckBox checkselectall, checkdepot, checkarea, checkdealer, checkoutstaning,
            checkinventory, checkorderhistory, checkitemmaster, checkpostoffline,
            checkTotalSalesCollection, checkCollectionFulfill, checkcomplaintsync, check_otheractivity,
            checkpaintersync, checkhrms;
    Button buttonSyncSelected;
    TextView textViewNetwork;
    DBHelper dbHelper;
    GetIMEINumber getIMEINumber;
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;
    APPURLS appurls = new APPURLS();
    /**
     * Running sum of DataSize values from the size pass of each download method; it only grows
     * until it is reset when the depot dialog is dismissed.
     */
    double totaldownloadSize = 0;

    public void sendTransactionLog() {
        String module = "Data Sync";
        GetIMEINumber getIMEINumber = new GetIMEINumber(SyncActivity.this);
        String ImeiNo = getIMEINumber.getIMEIno();
        DBHelperPro dbHelperPro = new DBHelperPro();

        // When offline, the log entry is kept in the local offline table so it can still be sent
        // later.
        if (isOnline()) {
            new SendTransactionLogAsyncTask( module, ImeiNo,getTimeNowFormated()).execute();
        } else {
            dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
        }
    }

    /**
     * This gives the local device time with second precision, for example "2024-01-05 14:03:09";
     * no time zone is included.
     */
    private String getTimeNowFormated() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    private void showListviewSyncDEtails() {

        Intent mainIntent = new Intent(SyncActivity.this, SyncDetailsSCreen.class);
        startActivity(mainIntent);

    }


    /**
     * The flag enables or disables every sync control together. True unlocks the screen, false
     * locks it.
     */
    private void unlockScreenOnclick(boolean lockScreen) {
        spinnerDep.setEnabled(lockScreen);
        checkselectall.setEnabled(lockScreen);
        checkdepot.setEnabled(lockScreen);
        checkarea.setEnabled(lockScreen);
        checkdealer.setEnabled(lockScreen);
        checkoutstaning.setEnabled(lockScreen);
        checkinventory.setEnabled(lockScreen);
        checkorderhistory.setEnabled(lockScreen);
        checkitemmaster.setEnabled(lockScreen);
        checkpostoffline.setEnabled(lockScreen);
        checkTotalSalesCollection.setEnabled(lockScreen);
        checkCollectionFulfill.setEnabled(lockScreen);
        buttonSyncSelected.setEnabled(lockScreen);
        checkcomplaintsync.setEnabled(lockScreen);
        check_otheractivity.setEnabled(lockScreen);
        checkpaintersync.setEnabled(lockScreen);
        checkhrms.setEnabled(lockScreen);

        // When the controls are enabled again, the manual sync is recorded as "F"; while they are
        // disabled it is "T".
        if (lockScreen == true) {
            dbHelper.addSyncStatus("Manual", "F");
        } else {
            dbHelper.addSyncStatus("Manual", "T");
        }

    }

    /**
     * Only the depot, area, dealer, offline-post and other-activity boxes are set here; the other
     * boxes keep their state.
     */
    private void setCheckboxes(boolean setchecked) {
        checkdepot.setChecked(setchecked);
        checkarea.setChecked(setchecked);
        checkdealer.setChecked(setchecked);
        checkpostoffline.setChecked(setchecked);
        check_otheractivity.setChecked(setchecked);


    }



    private void showAlertDialogSyncDEpotFirst(String msg) {

        // When offline, no dialog is shown and only the network message is set, so the controls
        // stay as they were.
        if (isOnline() == true) {
            // show alert dialog box
            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(
                    this);

            // Setting Dialog Title
            alertDialogB.setTitle("Sync Depot Master");

            // Setting Dialog Message
            alertDialogB.setMessage(msg);

            // On pressing Ok button

            alertDialogB.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int id) {
                            unlockScreenOnclick(true);
                            // The running download size is reset here so the next size pass starts
                            // counting from zero instead of adding to the previous total.
                            totaldownloadSize = 0;
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogB.create();
            alertDialog.show();
        } else {
            textViewNetwork.setText("Network Not Available.");
        }

    }

    private void syncDataForDepot(Boolean isforSize) {

        // HRMS user details are fetched whenever no employee code is stored yet, before the sync
        // work starts.
        if (Variables.userHrmsDetails.getEmpcode().equals(""))
            new GetHrmsUserDetails().execute();

        /*old Version For getting  HRMS Details*/

        VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler();
        // This check lets the HRMS fetch run once per install for this version marker; recording
        // the marker afterwards stops it from running again.
        if (versionUpdateHandler.isVersionDBChangesRequired("1.2847hrmssync")) {
            new GetHrmsUserDetails().execute();
            versionUpdateHandler.addInstalledDetails("1.2847hrmssync", getDateNow(), "00:00:00");
        }
/*old Version For getting  HRMS Details Done*/

        if (isforSize == true) {
            textViewNetwork.setText(" Syncing Data Size ");
            new SyncTotalPageSize().execute();
        } else {
            textViewNetwork.setText(" Syncing Data ");
            new SyncTotalData().execute();
        }

    }

    private boolean downloadAreaMaster(String depotCode, String division, boolean isDownload) {

        String AREAURL;
        String jsonStr = "";
        boolean isReceived = false;
        // With isDownload false, only the size pass runs: the server's DataSize is added to the
        // running total and nothing is stored. With true, the rows are fetched and saved.
        if (isDownload == false) {
            AREAURL = appurls.getAREAURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster",
                    depotCode, division), "false", depotCode, division);
            System.out.println("AREAURL url: " + AREAURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(AREAURL, 1);
            }
            // A response is ignored if it contains "Unsuccessful" anywhere, and also when the
            // device is offline, because jsonStr then stays empty and JSON parsing fails.
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        System.out.println("Area Response : " + jsonStr);
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                        // A size counts only when the message does not contain "Invalid User" and
                        // IsSuccess is true; the dealer and inventory size passes do not check
                        // IsSuccess.
                        if (msgs.contains("Invalid User") == false) {
                            if (IsSuccess == true) {
                                isReceived = true;
                                // Area sizes are divided by 1024 before being added, while dealer
                                // and inventory sizes are added as they come, so the running total
                                // mixes the two scales unless the server sends area sizes in a
                                // unit 1024 times smaller.
                                totaldownloadSize = totaldownloadSize + (datasize / 1024);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {

            AREAURL = appurls.getAREAURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster",
                    depotCode, division), "true", depotCode, division);

            System.out.println("AREAURL url: " + AREAURL);
            ServiceHandler sh = new ServiceHandler();

            if (isOnline() == true) {
                // Progress rows for this depot go to the sync details log with steps 1 and 2
                // around the network call, 3 once a response exists and 4 when it is finished;
                // with no response only 1 and 2, or nothing when offline, get written.
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 1);
                jsonStr = sh.makeServiceCall(AREAURL, 1);
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 2);
            }

            if (jsonStr != null) {
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 3);
                if (!jsonStr.contains("Unsuccessful")) {
                    try {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(jsonStr);

                            boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                            if (IsSuccess == true) {
                                isReceived = true;
                                JSONArray entity = null;
                                entity = jsonObj.getJSONArray("Entity");

                                for (int ii = 0; ii < entity.length(); ii++) {

                                    JSONObject c = entity.getJSONObject(ii);

                                    String areaid = c.getString("AreaId");
                                    String areaname = c.getString("AreaName");
                                    String areacode = c.getString("AreaCode");
                                    String depotcode = c.getString("DepotCode");
                                    // If a row has no Status, it is stored as active with status
                                    // 1.
                                    int status = 1;
                                    if (c.has("Status")) {
                                        status = c.getInt("Status");
                                    }
                                    if (c.has("Division")) {
                                        // The division parameter is overwritten by the row's
                                        // Division, so later rows and the update-date records
                                        // after the loop use the last row's value, not the one
                                        // passed in.
                                        division = c.getString("Division");
                                    }
                                    dbHelper.addAreaMaster(areacode, areaname, depotcode, areaid, status, division, depotCode, division);

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "C", 4);
            }
            if (isReceived == true) {
                // The last-update date is written only when data was received, so a failed pass
                // leaves the old date in place and the next call asks again from that date.
                dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), depotCode, division);
                dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), division);
            }
        }

        return isReceived;
    }

    private boolean downloadDealerMaster(String depotCode, String division, boolean isDownload) {
        String DEALERURL;
        String jsonStr = "";
        boolean isReceived = false;
        if (isDownload == false) {
            DEALERURL = appurls.getDEALERURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster",
                    depotCode, division), depotCode, division);

            System.out.println("getDEALERURL : " + DEALERURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(DEALERURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if (msgs.contains("Invalid User") == false) {
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + (datasize);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            isReceived = false;
            DEALERURL = appurls.getDEALERURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster",
                    depotCode, division), depotCode, division);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 1);
                jsonStr = sh.makeServiceCall(DEALERURL, 1);
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 2);
            }
            if (jsonStr != null) {
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 3);
                if (!jsonStr.contains("Unsuccessful")) {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // The first call only checks IsSuccess; the dealer rows come from a second
                        // request, and isReceived becomes true only if that second response is not
                        // null and not "Unsuccessful".
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        if (IsSuccess == true) {
                            ServiceHandler sh1 = new ServiceHandler();
                            if (isOnline() == true) {
                                System.out.println("----" + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                // The second request is built from the IMEI alone, without depot,
                                // division or last-update date.
                                jsonStr = sh1.makeServiceCall(appurls.getURLDeler(getIMEINumber.getIMEIno()), 1);

                                if (jsonStr != null) {
                                    if (jsonStr.contains("Unsuccessful")) {
                                        System.out.println("----identified Received json is unsuccessful");
                                    } else {
                                        isReceived = true;
                                        try {
                                            JSONObject jsonObj1 = new JSONObject(jsonStr);
                                            JSONArray entity = jsonObj1.getJSONArray("Entity");
                                            if (entity != null) {
                                                JSONObject c;
                                                for (int i = 0; i < entity.length(); i++) {
                                                    c = entity.getJSONObject(i);

                                                    String dealername = c.getString("DealerName");
                                                    String dealercode = c.getString("DealerCode");
                                                    String areacode = c.getString("AreaCode");
                                                    String depotcode = c.getString("DepotCode");
                                                    String sologin = c.getString("SoLogin");
                                                    String emailAddress = c.getString("EmailAddress");
                                                    String contactNo = c.getString("ContactNo");
                                                    // DealerParentCode is optional; when it is absent,
                                                    // an empty string is stored.
                                                    String dealerParentCode = "";

                                                    int status = 1;
                                                    if (c.has("Status")) {
                                                        status = c.getInt("Status");
                                                    } else {
                                                        System.out.println("Dealer Status not exit 2");
                                                    }

                                                    if (c.has("DealerParentCode")) {
                                                        System.out.println("DealerParentCode exit 1");
                                                        dealerParentCode = c.getString("DealerParentCode");

                                                    }

                                                    if (c.has("Division")) {
                                                        // As with areas, the passed division is replaced by
                                                        // each row's Division, and the last row's value is
                                                        // the one written to the dealer update-date records.
                                                        division = c.getString("Division");
                                                    }

                                                    dbHelper.adddealer(dealername, dealercode, areacode, depotcode, sologin, emailAddress, contactNo, dealerParentCode, status, division, depotCode, division);

                                                }


                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    System.out.println("-------Couldn't get any data from the url. " + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "C", 4);
            }
            if (isReceived == true) {
                // Recording the update date only on success keeps the delta window open after a
                // failed dealer download.
                dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), depotCode, division);
                dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), division);
            }
        }

        return isReceived;
    }

    private boolean downloadInventoryMasterNew(boolean isDownload) {
        String InventoryURL;
        String jsonStr = "";
        boolean isReceived = false;

        if (isDownload == false) {
            System.out.println("----downloadInventoryMaster begin for size Common");
            // Inventory is not per depot, so "-" is used for both depot and division when reading
            // and storing its update date.
            InventoryURL = appurls.getInventoryStockURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("iteminventory", "-", "-"));
            System.out.println("Iteminvent url: " + InventoryURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(InventoryURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if (msgs.contains("Invalid User") == false) {
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + (datasize);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            isReceived = false;
            InventoryURL = appurls.getInventoryStockURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("iteminventory", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(InventoryURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess == true) {

                            if (isOnline() == true) {

                                // The inventory comes as a gzip file at the base URL plus FilePath
                                // plus ".gz", saved to this fixed path inside the app's data
                                // directory and then loaded in bulk from there.
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/inventory.txt";
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "InvStock");


                                // The server is told "D" after the file download and "S" after the
                                // bulk insert, in that order, and "S" is sent even if the insert
                                // fails.
                                sendDownloadOrSyncComplete.sendToServer("inv", "", "D");


                                isReceived = dbHelper.adInventoryBulk(OUTPUT_FILE, "Manual", "InvStock");

                                sendDownloadOrSyncComplete.sendToServer("inv", "", "S");

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The inventory update date advances only when the bulk insert reports success, so a
            // failed file load is requested again next time.
            if (isReceived == true) {
                dbHelper.addUpdateDetailsdepot("iteminventory", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("iteminventory", getDateNow(), getTimeNow(), "-");
            }
        }
        return isReceived;
    }

}
