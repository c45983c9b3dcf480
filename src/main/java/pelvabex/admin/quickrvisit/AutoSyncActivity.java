package pelvabex.admin.quickrvisit;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.ArrayAdapter;

import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PainterBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.Attendance;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DateConvertorFile;
import pelvabex.admin.quickrvisit.utils.DealerVisitDetails;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.NewDealerVisit;
import pelvabex.admin.quickrvisit.utils.SalesList;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AutoSyncActivity {

    /**
     * Set in beginsyncAllTables and again in SyncTotalData.onPreExecute. It is still null after
     * the constructor alone, so a download method, GetHrmsUserDetails or updateVersion that runs
     * before one of those two fails when it asks for getIMEIno().
     */
    GetIMEINumber getIMEINumber;
    String[] CollectionId, MSGCollectionId, OrderId;
    int collectionDetails = 0;
    /**
     * Assigned only in beginsyncAllTables, not in SyncTotalData.onPreExecute, so the file-based
     * download methods depend on beginsyncAllTables having run. It performs the .gz downloads and
     * sends the stage reports to the server.
     */
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;
    /**
     * Replaced with a new DBHelper by beginsyncAllTables and again by SyncTotalData.onPreExecute.
     * The download methods, endAutoSync and updateVersion read this field, while parts of
     * doInBackground and all of SendOfflineDataToserver use their own DBHelper of the same name.
     */
    DBHelper dbHelper;
    /**
     * Counts written by SendOfflineDataToserver from the DBHelper pending-record queries. A
     * dealerVisitRecords value of 0 skips the dealer-visit post entirely.
     */
    int pendingRecords = 0, dealerVisitRecords = 0;
    /**
     * Shared URL builder, created in beginsyncAllTables and onPreExecute. The constructor and
     * SendOfflineDataToserver each build their own APPURLS instead of using this field.
     */
    APPURLS appurls;
    /**
     * Filled from the dealer-visit post response. txtmsgcount takes the response's OrderNum, or
     * "1" when a single record was posted, and is appended to OfflineTotalResult when it is not
     * empty.
     */
    String txtmsgDealervisit = "", txtmsgcount = "";
    int newdealerVisitRecords = 0, industrialdealerVisitRecords = 0;
    /**
     * txtmsgNewcount is cleared before each new-dealer post and set again only when the server
     * reports IsSuccess. A refused post therefore adds nothing to OfflineTotalResult.
     */
    String txtmsgNewDealervisit = "", txtmsgNewcount = "";
    ArrayAdapter depot_Adapter, area_Adapter;
    /**
     * array_depot and array_depot_division are reloaded after the depot downloads in
     * doInBackground. array_area is reloaded for each depot by downloadOrderHistoryMaster and read
     * from position 1 onward.
     */
    ArrayList<String> array_depot, array_depot_division, array_area;
    Context context;
    /**
     * Created in the constructor, unlike dbHelper, so checkUserId in beginsyncAllTables and the
     * bulk loaders can use it from the first call.
     */
    DBHelperPro dbHelperPro;

    String txtmsgEmailOutstanding = "";
    int pendingOUTemails = 0;
    int pendingAttendance = 0, totalpending = 0;
    String txtmsgOfflinedata = "";
    /**
     * Starts as "1" and is overwritten from the HRMS user details in beginsyncAllTables. Only the
     * exact value "1" lets doInBackground start the offline-data upload.
     */
    String isUser = "1";

    /**
     * Stores the context and creates dbHelperPro. When a network is connected, it compares the
     * installed version name with the one saved on Variables.user and sends any difference with
     * sendVersion. A JSON Message containing Success then saves the new version through a fresh
     * DBHelper. Failures inside the version check are caught and printed. The request runs on
     * whichever thread calls the constructor.
     */
    public AutoSyncActivity(Context context) {
        // Assigned first because isOnline and the package lookup below both read this context.
        this.context = context;
        dbHelperPro = new DBHelperPro();
        if (isOnline()) {
            try {
                // Looks up this app's own package. A lookup failure jumps to the outer catch and
                // skips the version report.
                PackageInfo pInfo = context.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
                String versioncurrent = pInfo.versionName;
                String versionsaved = Variables.user.getVersionapp();

                System.out.println("GCMPackageManager.versionNameAuto2 : " + versioncurrent);
                System.out.println("GCMPackageManager.savedAuto2 : " + versionsaved);
                // compareTo is only used to detect a textual difference, so an older installed
                // version is reported just like a newer one. For example, installed "1.9" against
                // saved "1.10" differs and is sent, while equal strings send nothing.
                if (versioncurrent.compareTo(versionsaved) != 0) {
                    try {
                        if (isOnline()) {
                            // This local hides the field of the same name. The fields are still
                            // null after construction and are set later by beginsyncAllTables.
                            GetIMEINumber getIMEINumber = new GetIMEINumber(context);

                            APPURLS appurls = new APPURLS();
                            // The report URL is built from the getIMEIno value and the installed
                            // version name.
                            String urlok = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
                            System.out.println("GCMurl" + urlok);
                            HttpClient httpclient = new DefaultHttpClient();
                            HttpPost httpPost = new HttpPost(urlok);
                            // The body is read into a string before the connection manager is shut
                            // down, because shutting down first would release the connection the
                            // entity is still read from.
                            HttpResponse httpEntity = httpclient.execute(httpPost);
                            String jsonStr = (EntityUtils.toString(httpEntity.getEntity()));
                            httpclient.getConnectionManager().shutdown();
                            System.out.print("Response sendVersion2 :  " + jsonStr);
                            if (jsonStr != null) {
                                // A raw substring test made before any JSON parsing: a body
                                // containing Unsuccessful anywhere counts as a failure and is not
                                // parsed. The saved version then stays as it was, and the next
                                // check sends it again.
                                if (jsonStr.contains("Unsuccessful")) {
                                    System.out.println("GCMReceived failure unsuccessfull ");
                                } else {
                                    try {
                                        JSONObject jsonObj = new JSONObject(jsonStr);
                                        String msgs = jsonObj.getString("Message");
                                        // Only a Message containing Success saves the new version.
                                        // Any other message leaves the saved value unchanged, so
                                        // the version is reported again on the next construction
                                        // or sync.
                                        if (msgs.contains("Success")) {
                                            System.out.println("GCMReceived Success Update to server2 ");
                                            // the dbHelper field is not set up yet at construction time
                                            new DBHelper().updateVersion(Variables.user.getId(), versioncurrent);
                                        } else {
                                            System.out.println("GCMReceived failure");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Network and parse failures land here and are only printed; the stored
                        // version is not touched.
                        System.out.print("Exception in Send Version: " + e);
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in versionName : " + e);
            }
        }
    }

    /**
     * Entry point of the midnight sync. The shared fields are set before anything else because the
     * sync-detail calls, the notification and every download step read them. The HRMS user details
     * are loaded here, before the task starts, so both isUser and SyncTotalData.onPreExecute
     * (which reads the employee code) see current values.
     */
    protected void beginsyncAllTables() {
        sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete(context);
        appurls = new APPURLS();
        dbHelper = new DBHelper();
        getIMEINumber = new GetIMEINumber(context);
        // Clears earlier per-step sync details before the new Full Sync row is written, so the
        // table describes only this run.
        dbHelper.resetSyncDEtails();
        // Opens the run with status P at stage 1. The run is closed either by endAutoSync with C
        // at stage 4 or by the failure path in doInBackground with A at stage 4.
        dbHelper.addToDEtailsOfSync("Mid Night", "Full Sync", getTimeSync(), "P", 1);
        // T marks a sync as running. Both endAutoSync and the failure handler set it back to F.
        dbHelper.addSyncStatus("Mid Night", "T");
        // Notification id 0 is also used by endAutoSync and by the failure handler, so their
        // message replaces this progress notice rather than appearing beside it.
        addNotification(context, "Sync in progress...", 0);
        Variables.userHrmsDetails = dbHelperPro.checkUserId();
        // Read once per run. Later changes to the HRMS record, for example by continueHrmsDetails,
        // do not change this run's decision to upload offline data.
        isUser = Variables.userHrmsDetails.getIsuser();
        // execute runs onPreExecute synchronously on the calling thread before doInBackground is
        // queued, so the fields set in onPreExecute are ready when the background work begins.
        new SyncTotalData().execute();
    }

    /**
     * Builds an auto-cancelling notification whose tap opens SplashActivity, then posts it under
     * the given id. Posting again under the same id replaces the earlier notification; this is how
     * the progress, success and failure messages share one slot.
     */
    public void addNotification(Context context, String message, int id) {
        String strtitle = "Quikr Visit";
        Intent intent = new Intent(context, SplashActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        // FLAG_IMMUTABLE stops the receiving side from changing the intent, and newer Android
        // releases require an explicit mutability flag.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.actionbarlogo).setTicker(message).setContentTitle(strtitle).setContentText(message).setContentIntent(pIntent).setAutoCancel(true);
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationmanager.notify(id, builder.build());
    }

    /**
     * Called from SyncTotalData.doInBackground, so this execute runs on that background thread.
     * With the default serial executor, the upload's doInBackground starts only after the sync's
     * doInBackground has returned.
     */
    private void continueOfflinedata() {
        new SendOfflineDataToserver().execute();
    }

    /**
     * Reports only whether the active network says it is connected, not whether the server can be
     * reached. With no active network, getActiveNetworkInfo returns null and the result is false.
     * Most download steps call this twice: once before the metadata request and again before
     * fetching the file.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * Background task for the midnight sync. It downloads the sync schedule, then the master
     * tables in a fixed order, then optionally uploads offline data. onPostExecute calls
     * endAutoSync unless the sync failed.
     */
    private class SyncTotalData extends AsyncTask<Void, String, Void> {
        /**
         * Holds the sync-schedule response. It starts as an empty string, so when the device is
         * offline the parse below meets "" and throws a JSONException, which is caught; the
         * schedule table is left untouched.
         */
        String jsonStr = "";
        ServiceHandler sh;
        /**
         * Set only by the catch in doInBackground. onPostExecute reads it on the UI thread after
         * doInBackground has returned.
         */
        boolean syncFailed = false;

        /**
         * Runs on the thread that called execute, before doInBackground. It re-creates the shared
         * URL builder, DBHelper and identifier helper. If online, it starts GetHrmsUserDetails
         * when the employee code is empty or when the marker check asks for it. That task is
         * executed here, before this task's own doInBackground is queued, so with the default
         * serial executor its network call runs first.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            appurls = new APPURLS();
            dbHelper = new DBHelper();
            getIMEINumber = new GetIMEINumber(context);
            if (isOnline()) {
                VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler();

                // With an empty employee code the registration lookup runs, and
                // continueHrmsDetails stores the LoginName and UserId it returns.
                if (Variables.userHrmsDetails.getEmpcode().equals("")) {
                    new GetHrmsUserDetails().execute();
                }

                // Marker-keyed check. When it reports true, GetHrmsUserDetails runs even if it was
                // already started just above, so two lookups can be queued in one run. The marker
                // is then recorded with today's dd-MM-yyyy date and a fixed 00:00:00 time.
                if (versionUpdateHandler.isVersionDBChangesRequired("1.2847hrmsautosync")) {
                    new GetHrmsUserDetails().execute();

                    versionUpdateHandler.addInstalledDetails("1.2847hrmsautosync", getDateNow(), "00:00:00");
                }
            }
        }

        /**
         * Runs off the UI thread in four phases: the version report, the sync-schedule refresh,
         * the fixed chain of downloads, and (when isUser is "1") the start of the offline upload.
         * JSON errors inside each step are caught there and the step returns false, so one failed
         * table does not stop the chain. Only an exception that escapes to the outer catch marks
         * the whole run as failed.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {

                if (isOnline()) {
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
                        String versioncurrent = pInfo.versionName;
                        String versionsaved = Variables.user.getVersionapp();
                        System.out.println("GCMPackageManager.versionNameAuto : " + versioncurrent);
                        System.out.println("GCMPackageManager.savedAuto : " + versionsaved);
                        // Same installed-versus-saved comparison as the constructor, but it uses
                        // the fields set in onPreExecute, so dbHelper can record the version
                        // directly.
                        if (versioncurrent.compareTo(versionsaved) != 0) {
                            try {
                                if (isOnline()) {
                                    String urlok = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
                                    System.out.println("GCMurl" + urlok);
                                    HttpClient httpclient = new DefaultHttpClient();
                                    HttpPost httpPost = new HttpPost(urlok);
                                    HttpResponse httpEntity = httpclient.execute(httpPost);
                                    String jsonStr = (EntityUtils.toString(httpEntity.getEntity()));
                                    httpclient.getConnectionManager().shutdown();
                                    if (jsonStr != null) {
                                        if (jsonStr.contains("Unsuccessful")) {
                                            System.out.println("GCMReceived failure unsuccessfull ");
                                        } else {
                                            try {
                                                JSONObject jsonObj = new JSONObject(jsonStr);
                                                String msgs = jsonObj.getString("Message");
                                                if (msgs.contains("Success")) {
                                                    System.out.println("GCMReceived Success Update to server ");
                                                    dbHelper.updateVersion(Variables.user.getId(), versioncurrent);
                                                } else {
                                                    System.out.println("GCMReceived failure");
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                System.out.print("Exception in Send Version: " + e);
                            }
                        }
                    } catch (Exception e) {
                        System.out.println("Exception in versionName : " + e);
                    }
                }

                // The field sh is assigned here, but the request below uses a new local
                // ServiceHandler of the same name.
                sh = new ServiceHandler();
                try {
                    String url = appurls.getSyncREsponse(getIMEINumber.getIMEIno());
                    System.out.println("Url   : " + url);
                    ServiceHandler sh = new ServiceHandler();
                    // Offline, jsonStr keeps its previous value, which on a fresh task is the
                    // empty string from the field initializer.
                    if (isOnline()) {
                        jsonStr = sh.makeServiceCall(url, 1);
                    }
                    try {
                        DBHelper dbHelper = new DBHelper();
                        if (jsonStr != null) {
                            // An Unsuccessful response is ignored here, so the previously stored
                            // schedule stays in place.
                            if (jsonStr.contains("Unsuccessful")) {
                            } else {
                                try {
                                    JSONObject jsonObj = new JSONObject(jsonStr);
                                    // Entity is read first as text for the null test and again as
                                    // an array below. A non-array Entity throws at that second
                                    // read, after the table has already been dropped and
                                    // re-created, which leaves the schedule empty.
                                    String entitycheck = jsonObj.getString("Entity");
                                    boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                                    String message = jsonObj.getString("Message");
                                    if (isSuccess) {
                                        if (message.equals("Success")) {
                                            // Three checks must all pass before the schedule table
                                            // is rebuilt: IsSuccess true, Message exactly Success,
                                            // and an Entity text without null. On Android,
                                            // getString returns "null" for a JSON null, so a null
                                            // Entity keeps the old schedule.
                                            if (!entitycheck.contains("null")) {
                                                // The table is dropped and re-created only after the
                                                // response has been accepted, so a rejected or
                                                // failed response does not empty it.
                                                dbHelper.deleteMidNytSync();
                                                dbHelper.createMidNytSync();
                                                JSONArray entity = jsonObj.getJSONArray("Entity");
                                                if (entity != null) {
                                                    for (int i = 0; i < entity.length(); i++) {
                                                        JSONObject obj = entity.getJSONObject(i);
                                                        // Keys missing from an entry are stored as empty
                                                        // strings; the entry is not skipped.
                                                        String SyncFor = "", status = "", abortime = "";
                                                        if (obj.has("SyncFor")) {
                                                            SyncFor = obj.getString("SyncFor");
                                                        }
                                                        if (obj.has("Status")) {
                                                            status = obj.getString("Status");
                                                        }
                                                        if (obj.has("AbortTime")) {
                                                            abortime = obj.getString("AbortTime");
                                                        }
                                                        // Each entry becomes one row holding the module
                                                        // name, its status and its abort time.
                                                        // downloadDealerMaster later passes the Dealer key
                                                        // to isrequiredToSync and getTimeFromMidNytSync.
                                                        dbHelper.addToMidNytSync(SyncFor, status, abortime);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            System.out.print("Couldn't get any data from the url. Url code:" + url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Only exceptions outside the inner handlers reach this point; the download
                    // chain below still runs afterwards.
                    System.out.print("Exception in SyncResponse doInBackground: " + e);
                }
                // Each download step records its own update date, when it received data, and its
                // progress; the sequence continues whatever each one returns.
                if (downloadDepotAllSyncNew(true)) {
                }
                if (downloadDepotSyncNew(true)) {
                    dbHelper.addUpdateDetails("depotmaster", getDateNow(), getTimeNow(), "-");
                }
                // Runs after both depot downloads, so the division update and the two depot lists
                // read below see the rows those downloads inserted.
                dbHelper.updateDivisionTable();
                array_depot = new ArrayList<String>();
                array_depot = dbHelper.getdepotCodeTableValues();
                array_depot_division = new ArrayList<String>();
                array_depot_division = dbHelper.getdepotDivisonValues();
                if (downloadAreaSyncNew(true)) {
                }
                if (downloadDealerSyncNew(true)) {
                }
                if (downloadTeamVisitReport(true)) {
                }
                dbHelperPro.createOtherActivityTable();
                if (downloadQuickCodeNew(true)) {
                }
                if (downloadUserLinkedLocationNew(true)) {
                }
                if (downloadVisitTrackSync(true)) {
                }
                // Only isUser "1" starts the upload. Any other value, as set in
                // beginsyncAllTables, ends the run after the downloads.
                if (isUser.equals("1")) {
                    continueOfflinedata();
                }
            }
            catch (Exception e) {
                // onPostExecute skips endAutoSync after this handler, so the failure notice and
                // the aborted step 4 stay as recorded here.
                syncFailed = true;
                // The auto-sync date and time are updated on failure too, and the status goes back
                // to F just as it does on success.
                dbHelper.updateautoSyncDEtails(getDateNow(), getTimeNow());
                dbHelper.addSyncStatus("Mid Night", "F");
                addNotification(context, "Sync Failed, Retry Manual.", 0);
                // Closes the run with A at stage 4, where endAutoSync would write C.
                dbHelper.addToDEtailsOfSync("Mid Night", "Full Sync", getTimeSync(), "A", 4);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs after doInBackground returns, unless an exception was caught there.
            if (!syncFailed) {
                endAutoSync();
            }
        }
    }

    /**
     * Asks the server for a depot-all file changed since the stored depotmasterall date, downloads
     * the gzip file it names and bulk-inserts it into depotmasterall. The stage report D is sent
     * after the download and S after the load. The result is whatever bulkInsert returns, or false
     * on any earlier miss: offline, an Unsuccessful body, a JSON error or IsSuccess false.
     */
    private boolean downloadDepotAllSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        // The since-date comes from this step's last successful load, so an empty or failed
        // response leaves the next request asking for the same range.
        url = appurls.getDEPOTALLURLNew(dbHelper.getUpdateDate("depotmasterall", "-"), "true");
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            try {
                System.out.println("Url when in isDownload in DepotallSync: " + url);
                // Exceptions from the request are caught and printed. jsonStr then stays "", the
                // parse below throws a caught JSONException, and the method returns false.
                jsonStr = sh.makeServiceCall(url, 1);

            } catch (Exception e) {

                System.out.println("Exception" + e);
            }
        }

        if (jsonStr != null) {

            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    // FilePath is read before IsSuccess is tested, so a response without that key
                    // ends in the JSONException handler even when IsSuccess is false.
                    String FilePath = jsonObj.getString("FilePath");

                    if (IsSuccess) {
                        // The network is checked again because the metadata request may have taken
                        // a while. Being offline at this point skips the download and returns
                        // false.
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmasterall.txt";

                            // The file URL is the base URL, then the returned path, then a .gz
                            // suffix. For example, a FilePath of files/depot becomes
                            // <base>files/depot.gz, which is written to the fixed output path.
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "DepotMasterAll");
                            // D is reported right after the download and S after the insert,
                            // whatever bulkInsert returned.
                            sendDownloadOrSyncComplete.sendToServer("DepotMasterAll", "", "D");
                            String Module = "DepotMasterAll";
                            String TableName = "depotmasterall";
                            // Eleven columns, passed to bulkInsert as written.
                            // downloadDepotSyncNew uses the identical list for depotmaster.
                            String parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("DepotMasterAll", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The update date is written only when data was received, so the next since-date does not
        // move past a failed download.
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("depotmasterall", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("depotmasterall", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Same file-based flow as downloadDepotAllSyncNew, but for the depotmaster table. The request
     * also carries the getIMEIno value, and the whole body runs only when isDownload is true;
     * false returns false without any request.
     */
    private boolean downloadDepotSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        if (isDownload) {
            isReceived = false;
            // The since-date is the stored depotmaster date, looked up with a single - argument.
            url = appurls.getDEPOTURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("depotmaster", "-"), "true");
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                try {
                    jsonStr = sh.makeServiceCall(url, 1);
                } catch (Exception e) {

                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {

                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmaster.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "Depot");
                                sendDownloadOrSyncComplete.sendToServer("Depot", "", "D");
                                String Module = "Depot";
                                String TableName = "depotmaster";
                                String parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("Depot", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The update date is recorded inside the isDownload block, when the download
            // succeeded.
            if (isReceived) {
                dbHelper.addUpdateDetails("depotmaster", getDateNow(), getTimeNow(), "-");
            }
        }

        return isReceived;
    }

    /**
     * Per-depot area download that is parsed inline rather than loaded from a file. value and
     * division select the since-date and go into the URL, and each parsed entity becomes one
     * addAreaMaster call. Progress rows named Area- plus value record stages P1, P2, P3 and C4.
     */
    private boolean downloadAreaMaster(String value, String division, boolean isDOwnload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = appurls.getAREAURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster", value, division), "true", value, division);
        System.out.println("AREAURL url: " + url);
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            dbHelper.addToDEtailsOfSync("Mid Night", "Area-" + value, getTimeSync(), "P", 1);
            // The request is outside any try block, so an exception from makeServiceCall leaves
            // this method and reaches the caller.
            jsonStr = sh.makeServiceCall(url, 1);
            dbHelper.addToDEtailsOfSync("Mid Night", "Area-" + value, getTimeSync(), "P", 2);
        }

        if (jsonStr != null) {
            // P3 is written for any non-null body, including one that contains Unsuccessful.
            dbHelper.addToDEtailsOfSync("Mid Night", "Area-" + value, getTimeSync(), "P", 3);
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                try {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        if (IsSuccess) {
                            // isReceived becomes true as soon as IsSuccess is true, before any
                            // entity is stored. If an entity lacks AreaId, AreaName, AreaCode or
                            // DepotCode, the JSONException stops the loop; rows added earlier are
                            // kept and the update date is still written.
                            isReceived = true;
                            // Getting JSON Array node
                            JSONArray entity = jsonObj.getJSONArray("Entity");
                            for (int ii = 0; ii < entity.length(); ii++) {
                                JSONObject c = entity.getJSONObject(ii);
                                String areaid = c.getString("AreaId");
                                String areaname = c.getString("AreaName");
                                String areacode = c.getString("AreaCode");
                                String depotcode = c.getString("DepotCode");
                                // Status defaults to 1 when the entity has no Status key.
                                int status = 1;
                                if (c.has("Status")) {
                                    status = c.getInt("Status");
                                }
                                if (c.has("Division")) {
                                    // The division parameter is overwritten by each entity's
                                    // Division, so the update details written after the loop use
                                    // the last value seen. For example, called with division "A"
                                    // and a last entity carrying "B", the date is stored under
                                    // "B".
                                    division = c.getString("Division");
                                }

                                dbHelper.addAreaMaster(areacode, areaname, depotcode, areaid, status, division, value, division);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // C4 is written whether or not anything was received.
        dbHelper.addToDEtailsOfSync("Mid Night", "Area-" + value, getTimeSync(), "C", 4);
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), value, division);
            dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), division);
        }
        return isReceived;
    }

    /**
     * Item master download, run only when isrequiredToSync reports Material. It creates
     * itemmasterTemp, bulk-loads the file into it and then calls itemMasterUpdate.
     * itemMasterUpdate runs after the insert whatever bulkInsert returned, and that return value
     * alone decides whether the itemmaster update date moves.
     */
    private boolean downloadItemSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        if (dbHelper.isrequiredToSync("Material")) {
            url = appurls.getMaterialURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("itemmaster", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            // The request inside this branch is not wrapped in a try, so its exceptions leave the
            // method.
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {

                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {

                                // The twelve TEXT columns created here must match, in the same
                                // order, the twelve names passed to bulkInsert below.
                                dbHelperPro.createTable("itemmasterTemp", "itemmasterTemp (material TEXT,marketsector TEXT,description TEXT,dprate TEXT,uom TEXT,mrp TEXT,packetsize TEXT,contractprice TEXT," +
                                        "division TEXT,status TEXT, minprice TEXT, maxprice TEXT)");
                                // This file goes under StarsTell while most others in this class
                                // go under PelvabexSFA. Both directories are fixed paths inside the
                                // app's private data.
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/itemmaster.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "ItemMaster");
                                sendDownloadOrSyncComplete.sendToServer("material", "", "D");

                                String Module = "ItemMaster";
                                String TableName = "itemmasterTemp";
                                String parameters = "(material,marketsector,description,dprate,uom,mrp,packetsize,contractprice,division,status,minprice,maxprice)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                // Called right after the temp-table load and before S is reported.
                                dbHelperPro.itemMasterUpdate();
                                sendDownloadOrSyncComplete.sendToServer("material", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("itemmaster", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("itemmaster", getDateNow(), getTimeNow(), "-");
            }
        }
        return isReceived;
    }

    /**
     * Area master download for all depots at once, using the areamaster since-date keyed by - and
     * -. Its AreaMaster progress row gets P1 before the request (even when offline), P2 and P3
     * around the parse when a body arrived, and C4 at the end. The whole body sits in a try, so
     * any runtime error is printed and the method returns false.
     */
    private boolean downloadAreaSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        try {
            url = appurls.getAreaURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            dbHelper.addToDEtailsOfSync("Mid Night", "AreaMaster", getTimeSync(), "P", 1);
            if (isOnline()) {
                // Making a request to url and getting response
                System.out.println("Url Area: " + url);
                jsonStr = sh.makeServiceCall(url, 1);
                System.out.println("Url Area jsonStr -->: " + jsonStr);
            }

            if (jsonStr != null) {
                dbHelper.addToDEtailsOfSync("Mid Night", "AreaMaster", getTimeSync(), "P", 2);
                if (jsonStr.contains("Unsuccessful")) {
                } else {

                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");


                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/areamaster.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "AreaMaster");
                                sendDownloadOrSyncComplete.sendToServer("area", "", "D");
                                String Module = "AreaMaster";
                                String TableName = "areamaster";
                                // Eight columns for the areamaster bulk load, in the order shown.
                                String parameters = "(code,name,depotcode,areaid,division,depotid,zonename,regionname)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("area", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                dbHelper.addToDEtailsOfSync("Mid Night", "AreaMaster", getTimeSync(), "P", 3);
            } else {
                System.out.println("Url Area jsonStr Entity Null-->XXXX: " + jsonStr);
            }
            dbHelper.addToDEtailsOfSync("Mid Night", "AreaMaster", getTimeSync(), "C", 4);
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), "-");
            }
        } catch (Exception e) {
            System.out.print("" + e);
        }
        return isReceived;
    }

    /**
     * Two-request dealer download for one depot value and division. It runs only when Dealer is
     * due to sync and isrequiredToabortPendingSync, given the Dealer time from
     * getTimeFromMidNytSync, reports false. The first request, with the stored since-date, only
     * has to report IsSuccess. The dealer rows come from the second request to getURLDeler and are
     * added with adddealer; nothing is deleted beforehand.
     */
    private boolean downloadDealerMaster(String value, String division, boolean isUpdate) {
        String jsonStr = "";
        boolean isReceived = false;

        if (dbHelper.isrequiredToSync("Dealer") == true && dbHelper.isrequiredToabortPendingSync("Dealer", dbHelper.getTimeFromMidNytSync("Dealer")) == false) {

            isReceived = false;
            String url = appurls.getDEALERURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster", value, division), value, division);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        if (IsSuccess) {


                            ServiceHandler sh1 = new ServiceHandler();
                            if (isOnline()) {
                                // Making a request to url and getting response
                                dbHelper.addToDEtailsOfSync("Mid Night", "Dealer-" + value, getTimeSync(), "P", 1);
                                System.out.println("----" + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                // The second request does not use value, division or the
                                // since-date; its URL is built from the getIMEIno value alone.
                                jsonStr = sh1.makeServiceCall(appurls.getURLDeler(getIMEINumber.getIMEIno()), 1);
                                dbHelper.addToDEtailsOfSync("Mid Night", "Dealer-" + value, getTimeSync(), "P", 2);

                                if (jsonStr != null) {
                                    dbHelper.addToDEtailsOfSync("Mid Night", "Dealer-" + value, getTimeSync(), "P", 3);
                                    if (jsonStr.contains("Unsuccessful")) {
                                        System.out.println("----identified Received json is unsuccessful");
                                    } else {
                                        // Any non-Unsuccessful body sets isReceived before
                                        // parsing, so a body that then fails to parse still moves
                                        // the dealermaster update date forward.
                                        isReceived = true;
                                        try {
                                            JSONObject jsonObj1 = new JSONObject(jsonStr);
                                            // Getting JSON Array node
                                            JSONArray entity = jsonObj1.getJSONArray("Entity");
                                            if (entity != null) {
                                                for (int i1 = 0; i1 < entity.length(); i1++) {
                                                    JSONObject c = entity.getJSONObject(i1);

                                                    String dealername = c.getString("DealerName");
                                                    String dealercode = c.getString("DealerCode");
                                                    String areacode = c.getString("AreaCode");
                                                    String depotcode = c.getString("DepotCode");
                                                    String sologin = c.getString("SoLogin");
                                                    String emailAddress = c.getString("EmailAddress");
                                                    String contactNo = c.getString("ContactNo");
                                                    // Status defaults to 1 and DealerParentCode to an
                                                    // empty string when those keys are absent.
                                                    int status = 1;
                                                    String dealerParentCode = "";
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
                                                        // As in downloadAreaMaster, each entity's Division
                                                        // replaces the division parameter, and the last one
                                                        // decides the key of the update details.
                                                        division = c.getString("Division");
                                                    }

                                                    dbHelper.adddealer(dealername, dealercode, areacode, depotcode, sologin, emailAddress, contactNo, dealerParentCode, status, division, value, division);
                                                }
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    System.out.println("-------Couldn't get any data from the url. " + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                }
                                // C4 is written only when the second request was attempted, that
                                // is, when the first response had IsSuccess and the device was
                                // still online.
                                dbHelper.addToDEtailsOfSync("Mid Night", "Dealer-" + value, getTimeSync(), "C", 4);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), value, division);
                dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), division);
            }
        }
        return isReceived;
    }

    /**
     * Order history download for each area of one depot. For each area from index 1 on, the first
     * request (with the stored since-date and the area code) must report IsSuccess. The second
     * request's entities then replace that area's rows. isDownload changes only the final log
     * text.
     */
    private boolean downloadOrderHistoryMaster(String value, String division, boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        array_area = new ArrayList<String>();
        // The area list for depot value is reloaded into the shared field on each call.
        array_area = dbHelper.getareaTableValuesbaedOnDepot(value);
        if (dbHelper.isrequiredToSync("OrderHistory") == true) {
            isReceived = false;
            int d;
            // d starts at 1, so the element at index 0 is not requested. A list of size 0 or 1
            // makes no requests and returns false.
            for (d = 1; d < array_area.size(); d++) {

                url = appurls.getORDERHistory(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("orderhistory", value, division), array_area.get(d));
                System.out.println("OrderHistory url: " + url);
                ServiceHandler sh = new ServiceHandler();
                if (isOnline()) {
                    // Making a request to url and getting response

                    jsonStr = sh.makeServiceCall(url, 1);
                }

                if (jsonStr != null) {
                    if (jsonStr.contains("Unsuccessful")) {
                    } else {
                        // isReceived is reset for each area whose first response is not
                        // Unsuccessful, so the final value reflects the last such area. For
                        // example, with areas at indexes 1 and 2, a successful area 1 followed by
                        // an area 2 with IsSuccess false returns false and writes no update date.
                        isReceived = false;
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                            if (IsSuccess) {
                                ServiceHandler sh1 = new ServiceHandler();
                                if (isOnline()) {
                                    // Making a request to url and getting response
                                    dbHelper.addToDEtailsOfSync("Mid Night", "OrdrHis-" + value + "-" + array_area.get(d), getTimeSync(), "P", 1);
                                    System.out.println("----" + appurls.getORDERHistory(getIMEINumber.getIMEIno()));
                                    // The second request uses the one-argument getORDERHistory,
                                    // whose URL holds only the getIMEIno value, not the area.
                                    jsonStr = sh1.makeServiceCall(appurls.getORDERHistory(getIMEINumber.getIMEIno()), 1);
                                    dbHelper.addToDEtailsOfSync("Mid Night", "OrdrHis-" + value + "-" + array_area.get(d), getTimeSync(), "P", 2);

                                    if (jsonStr != null) {
                                        dbHelper.addToDEtailsOfSync("Mid Night", "OrdrHis-" + value + "-" + array_area.get(d), getTimeSync(), "P", 3);
                                        if (jsonStr.contains("Unsuccessful")) {
                                            System.out.println("----identified Received json is unsuccessful");
                                        } else {
                                            try {
                                                JSONObject jsonObj1 = new JSONObject(jsonStr);

                                                // Getting JSON Array node
                                                JSONArray entity = jsonObj1.getJSONArray("Entity");
                                                // This area's rows are deleted only after an Entity
                                                // array has been obtained, so a parse error before
                                                // this point keeps the old rows.
                                                if (entity != null) {
                                                    isReceived = true;
                                                    dbHelper.deleteOrderHistoryofArea(array_area.get(d));
                                                    for (int i1 = 0; i1 < entity.length(); i1++) {
                                                        JSONObject c = entity.getJSONObject(i1);

                                                        String dealercode = c.getString("DealerCode");
                                                        String orderNumber = c.getString("MobileOrderNo");
                                                        String orderDate = c.getString("MobileOrderDate");
                                                        String invoiceNumber = c.getString("SAPSaleOrderNo");
                                                        String invoiceDate = c.getString("SAPSaleOrderDate");
                                                        String invoiceAmount = c.getString("SAPSOValue");
                                                        String invStatus = c.getString("Status");
                                                        String areacode = array_area.get(d);

                                                        String depotcode = c.getString("DepotCode");

                                                        dbHelper.addOrderHistory(dealercode, orderNumber, orderDate, invoiceNumber, invoiceDate, invoiceAmount, invStatus, areacode, depotcode);
                                                    }
                                                }
                                                // Clearing jsonStr matters for the next area: if the
                                                // device is offline then, no request overwrites it,
                                                // so the parse fails on "" instead of reprocessing
                                                // this area's response.
                                                jsonStr = "";
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        dbHelper.addToDEtailsOfSync("Mid Night", "OrdrHis-" + value + "-" + array_area.get(d), getTimeSync(), "C", 4);
                                    } else {
                                        System.out.println("-------Couldn't get any data from the url. " + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("orderhistory", getDateNow(), getTimeNow(), value, division);
                dbHelper.addUpdateDetails("orderhistory", getDateNow(), getTimeNow(), division);
            }
            System.out.println("--Data not received------" + "Download" + "----------> ");

        }
        if (isDownload) {

            System.out.println("--orderhistory Data Size ----------------> " + "isReceived" + " : " + isReceived);

        } else {

            System.out.println("--orderhistory Data ----------------> " + "isReceived" + " : " + isReceived);

        }


        return isReceived;
    }

    /**
     * Sales-versus-collection download for one depot value and division, run when isrequiredToSync
     * reports Sale. As in downloadDealerMaster, the first request only has to report IsSuccess;
     * the rows come from the second request to getTotalSalesCollection.
     */
    private boolean downloadSalesCollMaster(String value, String division, boolean isUpdate) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        if (dbHelper.isrequiredToSync("Sale") == true) {
            isReceived = false;
            url = appurls.getTotalSalesCollectionURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("salesvscollection", value, division), value, division);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {

                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        if (IsSuccess) {
                            ServiceHandler sh1 = new ServiceHandler();
                            if (isOnline()) {
                                // Making a request to url and getting response
                                dbHelper.addToDEtailsOfSync("Mid Night", "salsColl-" + value, getTimeSync(), "P", 1);
                                System.out.println("----" + appurls.getTotalSalesCollection(getIMEINumber.getIMEIno()));
                                jsonStr = sh1.makeServiceCall(appurls.getTotalSalesCollection(getIMEINumber.getIMEIno()), 1);
                                dbHelper.addToDEtailsOfSync("Mid Night", "salsColl-" + value, getTimeSync(), "P", 2);

                                if (jsonStr != null) {
                                    dbHelper.addToDEtailsOfSync("Mid Night", "salsColl-" + value, getTimeSync(), "P", 3);
                                    if (jsonStr.contains("Unsuccessful")) {
                                        System.out.println("----identified Received json is unsuccessful");
                                    } else {
                                        isReceived = true;
                                        // Existing rows for value and division are deleted before
                                        // the body is parsed. A JSON error partway through leaves
                                        // only the rows inserted before it, while isReceived stays
                                        // true.
                                        dbHelper.deleteSalesVsCollectrion(value, division);
                                        try {
                                            System.out.println("----json is sales Coll : " + jsonStr);
                                            JSONObject jsonObj1 = new JSONObject(jsonStr);
                                            // Getting JSON Array node
                                            JSONArray entity = jsonObj1.getJSONArray("Entity");
                                            for (int i1 = 0; i1 < entity.length(); i1++) {
                                                JSONObject c = entity.getJSONObject(i1);

                                                String ZoneCode = c.getString("ZoneCode");
                                                String ZoneName = c.getString("ZoneName");
                                                String RegionCode = c.getString("RegionCode");
                                                String RegionName = c.getString("RegionName");
                                                String DepotCode = c.getString("DepotCode");
                                                String DepotName = c.getString("DepotName");
                                                String AreaCode = c.getString("AreaCode");
                                                String LoginName = c.getString("LoginName");
                                                String FirstName = c.getString("FirstName");
                                                String MonthPlan = c.getString("MonthPlan");
                                                String MTDSales = c.getString("MTDSales");
                                                String PerMonthArcmt = c.getString("PerMonthArcmt");
                                                String CollMonthPlan = c.getString("CollMonthPlan");
                                                String MTDColl = c.getString("MTDColl");
                                                String PerMonthArch = c.getString("PerMonthArch");
                                                String SaleFTD = c.getString("SaleFTD");
                                                String CollFTD = c.getString("CollFTD");
                                                String NetScore = c.getString("NetScore");
                                                String Ranking = c.getString("Ranking");
                                                String RankingZone = c.getString("ZoneRank");
                                                String RankingRegion = c.getString("RegionRank");
                                                String RankingDepot = c.getString("DepotRank");
                                                String RankingArea = c.getString("Ranking");
                                                String Division = c.getString("Division");

                                                SalesList salesList1 = new SalesList(ZoneCode, ZoneName, RegionCode, RegionName, DepotCode, DepotName,
                                                        AreaCode, LoginName, FirstName, MonthPlan, MTDSales, PerMonthArcmt,
                                                        CollMonthPlan, MTDColl, PerMonthArch, SaleFTD, CollFTD, NetScore, Ranking,
                                                        RankingZone, RankingRegion, RankingDepot, RankingArea, Division);
                                                // addToSalesVsCollectrion returns an int that is
                                                // only logged.
                                                int idinster = dbHelper.addToSalesVsCollectrion(salesList1, value, division);
                                                System.out.println("-add To Sales Vs Collectrion 1 : " + idinster);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    dbHelper.addToDEtailsOfSync("Mid Night", "salsColl-" + value, getTimeSync(), "C", 4);
                                } else {
                                    System.out.println("-------Couldn't get any data from the url. " + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("salesvscollection", getDateNow(), getTimeNow(), value, division);
                dbHelper.addUpdateDetails("salesvscollection", getDateNow(), getTimeNow(), division);
            }
        }
        return isReceived;
    }

    /**
     * Formats the current time as dd-MM-yyyy HH:mm:ss, 19 characters on a 24-hour clock, for the
     * sync-detail rows. getDateNow and getTimeNow give the two halves separately.
     */
    private String getTimeSync() {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date();
        String time = dateFormat.format(date);
        return time;
    }

    /**
     * Inventory download, gated on isrequiredToSync with the key Inventary. The file is loaded by
     * dbHelper.adInventoryBulk rather than the DBHelperPro bulk loader, and the boolean it returns
     * decides whether the iteminventory update date is written.
     */
    private boolean downloadInventoryMasterNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        if (dbHelper.isrequiredToSync("Inventary")) {
            isReceived = false;
            url = appurls.getInventoryStockURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("iteminventory", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");


                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/inventory.txt";
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Mid Night", "InvStock");
                                sendDownloadOrSyncComplete.sendToServer("inv", "", "D");
                                // The loader's last argument repeats the InvStock label given to
                                // the download.
                                isReceived = dbHelper.adInventoryBulk(OUTPUT_FILE, "Mid Night", "InvStock");
                                sendDownloadOrSyncComplete.sendToServer("inv", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("iteminventory", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("iteminventory", getDateNow(), getTimeNow(), "-");
            }
        }
        return isReceived;
    }

    /**
     * Outstanding-invoice download, gated on OutStanding and loaded with adInvoiceBulk. Success
     * writes the invoicemaster update date, which the next request sends as its since-date.
     */
    private boolean downloadOutstandinfSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        if (dbHelper.isrequiredToSync("OutStanding")) {
            isReceived = false;

            url = appurls.getOutstandingURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("invoicemaster", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");


                        if (IsSuccess) {

                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/outstanding.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "Invoice");
                                sendDownloadOrSyncComplete.sendToServer("out", "", "D");
                                isReceived = dbHelper.adInvoiceBulk(OUTPUT_FILE, "Mid Night");
                                sendDownloadOrSyncComplete.sendToServer("out", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("invoicemaster", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("invoicemaster", getDateNow(), getTimeNow(), "-");
            }
        }

        return isReceived;
    }

    /**
     * Complaint-list download with no sync gate. It reads the complaintsync since-date through the
     * two-argument getUpdateDate, where most master-table steps pass three arguments. On success
     * it writes only addUpdateDetails, not the addUpdateDetailsdepot record.
     */
    private boolean downloadComplaintSync(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complaintsync", "-"));
        System.out.println("get complaint sync download URL : " + url);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh1.makeServiceCall(url, 1);
            System.out.println("Complaint download : response " + jsonStr);

        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                    String FilePath = jsonObj.getString("FilePath");

                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/complaint.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "ComplaintSync");
                            sendDownloadOrSyncComplete.sendToServer("complist", "", "D");
                            // adComplaintSync returns the flag that decides whether the
                            // complaintsync date moves.
                            isReceived = dbHelper.adComplaintSync(OUTPUT_FILE, "Mid Night");
                            sendDownloadOrSyncComplete.sendToServer("complist", "", "S");
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetails("complaintsync", getDateNow(), getTimeNow(), "-");
        }

        return isReceived;
    }

    //------------------ Complaint History------------------------------------
    private boolean downloadComplaintHistory(boolean isDownload) {

        // Complaint-history download built like downloadComplaintSync. The complainthistory date
        // is the since-date, and it moves only when adComplaintHistory returns true.
        boolean isReceived = false;
        String jsonStr = "";
        String url = "";
        url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complainthistory", "-"));
        System.out.println("get complaint History download URL : " + url);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh1.makeServiceCall(url, 1);
            System.out.println("Complaint History download : response " + jsonStr);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                // isReceived is not reset before parsing as in the neighbouring steps; it is still
                // false from its declaration.
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                    String FilePath = jsonObj.getString("FilePath");

                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/complainthis.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "complaintHisc");
                            sendDownloadOrSyncComplete.sendToServer("comphis", "", "D");
                            isReceived = dbHelper.adComplaintHistory(OUTPUT_FILE, "Mid Night");
                            sendDownloadOrSyncComplete.sendToServer("comphis", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetails("complainthistory", getDateNow(), getTimeNow(), "-");
        }

        return isReceived;
    }


    /**
     * Ownership list download. Its URL carries no since-date, yet success still writes a
     * complaintownership update date.
     */
    private boolean downloadOwnerShipForComplaint(boolean isDownload) {

        boolean isReceived = false;
        String jsonStr = "";
        String url = "";
        url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());
        System.out.println("getComplaintOwnerShipURL download URL : " + url);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh1.makeServiceCall(url, 1);
            System.out.println("Complaint OwnerShip download : response " + jsonStr);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                    String FilePath = jsonObj.getString("FilePath");

                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/ownershipsync.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "ownerships");
                            sendDownloadOrSyncComplete.sendToServer("ownership", "", "D");
                            isReceived = dbHelper.adComplaintOwnerShip(OUTPUT_FILE, "Mid Night");
                            sendDownloadOrSyncComplete.sendToServer("ownership", "", "S");
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetails("complaintownership", getDateNow(), getTimeNow(), "-");
        }

        return isReceived;
    }

    /**
     * Action-person list download, again with no since-date in the URL. Unlike its neighbours it
     * writes no update details on success; the loader's result is only returned.
     */
    private boolean downloadActionPersionComplaint(boolean isDownload) {

        boolean isReceived = false;
        String jsonStr = "";
        String url = "";
        url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());
        System.out.println("getComplaint ActionPerson URL download URL : " + url);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh1.makeServiceCall(url, 1);
            System.out.println("Complaint ActionPerson download : response " + jsonStr);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                    String FilePath = jsonObj.getString("FilePath");

                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/actionperson.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "ActionPerson");
                            sendDownloadOrSyncComplete.sendToServer("actionable", "", "D");
                            isReceived = dbHelper.adComplaintActionPerson(OUTPUT_FILE, "Mid Night");
                            sendDownloadOrSyncComplete.sendToServer("actionable", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return isReceived;
    }

    /**
     * Dealer master download for all depots, part of the midnight chain. The whole body is in a
     * try, so a runtime error is printed and the method returns false. Twelve columns are loaded
     * into the dealer table.
     */
    private boolean downloadDealerSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        try {
            url = appurls.getDealerURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster", "-", "-"));

            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response
                System.out.println("Url : " + url);
                jsonStr = sh.makeServiceCall(url, 1);
                System.out.println("Url : " + jsonStr);
            }

            if (jsonStr != null) {

                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/dealermaster.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "DealerMaster");
                                sendDownloadOrSyncComplete.sendToServer("dlr", "", "D");
                                String Module = "DealerMaster";
                                String TableName = "dealer";
                                String parameters = "(DealerName,DealerCode,AreaCode,DepotCode,SOLogin,Email,mobile,DealerParentCode,Status,division,zonename,regionname)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("dlr", "", "S");

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), "-");
            }
        } catch (Exception e) {
            System.out.print("Exception in Dealer" + e);
        }

        return isReceived;
    }


    /**
     * Sales-versus-collection download as a single file. It is gated on Sale like
     * downloadSalesCollMaster and uses the salesvscollection since-date keyed by - and -.
     */
    private boolean downloadSAlesCollectionNew(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        if (dbHelper.isrequiredToSync("Sale")) {
            isReceived = false;
            url = appurls.getSAlesCollURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("salesvscollection", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/salescoll.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "SalesCollection");
                                sendDownloadOrSyncComplete.sendToServer("sale", "", "D");
                                String Module = "SalesCollection";
                                String TableName = "salesvscollection";
                                // Twenty-three columns, loaded in this order into
                                // salesvscollection.
                                String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,MonthPlan,MTDSales,PerMonthArcmt,CollMonthPlan,MTDColl,PerMonthArch,SaleFTD,CollFTD,NetScore,Ranking,RankZone,RankRegion,RankDepot,division)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("sale", "", "S");

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("salesvscollection", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("salesvscollection", getDateNow(), getTimeNow(), "-");
            }
        }
        return isReceived;
    }

    /**
     * Team visit report download with no sync gate. The request is outside a try, so its
     * exceptions propagate to doInBackground's outer catch and mark the whole run failed.
     */
    private boolean downloadTeamVisitReport(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        url = appurls.getTeamVisitReportURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("TeamVisitReport", "-", "-"));
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            jsonStr = sh.makeServiceCall(url, 1);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TeamVisitReport.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "TeamVisitReport");
                            sendDownloadOrSyncComplete.sendToServer("TeamVisitReport", "", "D");
                            String Module = "TeamVisitReport";
                            String TableName = "TeamVisitReport";
                            // Twenty column names; the extra spaces inside the list are passed to
                            // bulkInsert as part of the string.
                            String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,  ExtDealerCount,NewDealerCount,SalesTrgt,SalesActual,SalesAchmnt,    CollTrgt,CollActual,CollAchmnt,DueAmt,OverDueAmt,Division)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("TeamVisitReport", "", "S");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("TeamVisitReport", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("TeamVisitReport", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }


    /**
     * Pending-order download, gated on PendingOrder. The orderfulfillmentnew date is both sent as
     * the since-date and updated on success.
     */
    private boolean downloadPendingOrdrsNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        if (dbHelper.isrequiredToSync("PendingOrder")) {
            isReceived = false;

            url = appurls.getOrderFullfillURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("orderfulfillmentnew", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response
                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess) {
                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/pendingorders.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "PendingOrders");
                                sendDownloadOrSyncComplete.sendToServer("pno", "", "D");
                                String Module = "PendingOrders";
                                String TableName = "pendingorders";
                                // Twenty-six columns; the embedded line breaks are part of the
                                // string given to bulkInsert.
                                String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,SOName,\n" +
                                        "CustomerCode,CustomerName,ItemCode,ItemName,OrderQty,BilledQty,PendingQty,\n" +
                                        "DepotQty,RDCQty,PlantQty,OrderNumber,OrderDate,OrderValue,BilledValue,PendingValue, MarketSector, ProductGr, Division)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("pno", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("orderfulfillmentnew", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("orderfulfillmentnew", getDateNow(), getTimeNow(), "-");
            }
        }

        return isReceived;
    }


    /**
     * Other-activity download. The bare block runs unconditionally, unlike the gated downloads,
     * and the result comes from adOtherActivityBulk on DBHelperPro.
     */
    private boolean downloadOtherActivityNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        {
            isReceived = false;

            url = appurls.getOtherActivityURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("otheractivity", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response

                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");


                        if (IsSuccess) {

                            if (isOnline()) {
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/otheractivity.txt";
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Mid Night", "OtherActivity");
                                sendDownloadOrSyncComplete.sendToServer("otheractivity", "", "D");
                                isReceived = dbHelperPro.adOtherActivityBulk(OUTPUT_FILE, "Mid Night", "OtherActivity");
                                sendDownloadOrSyncComplete.sendToServer("otheractivity", "", "S");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("otheractivity", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("otheractivity", getDateNow(), getTimeNow(), "-");
            }
        }

        return isReceived;

    }

    /**
     * Quick-code download, part of the midnight chain; doInBackground calls
     * createOtherActivityTable just before it. The file is loaded by adQuickSyncBulk, and its
     * result decides whether the QuickCode date moves.
     */
    private boolean downloadQuickCodeNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        url = appurls.getquickcodeURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("QuickCode", "-", "-"));
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            jsonStr = sh.makeServiceCall(url, 1);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/QuickCode.txt";
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Mid Night", "QuickCode");
                            sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "D");
                            isReceived = dbHelperPro.adQuickSyncBulk(OUTPUT_FILE, "Mid Night", "QuickCode");
                            sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "S");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("QuickCode", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("QuickCode", getDateNow(), getTimeNow(), "-");
        }

        return isReceived;

    }


    /**
     * Success ending, called from onPostExecute on the UI thread only when syncFailed is false. It
     * records the auto-sync date and time, sets the status to F, closes the Full Sync row with C
     * at stage 4, and replaces the progress notification with a success message. It does not wait
     * for SendOfflineDataToserver.
     */
    private void endAutoSync() {
        dbHelper.updateautoSyncDEtails(getDateNow(), getTimeNow());
        dbHelper.addSyncStatus("Mid Night", "F");
        dbHelper.addToDEtailsOfSync("Mid Night", "Full Sync", getTimeSync(), "C", 4);
        addNotification(context, "Sync Successful.", 0);
    }

    /**
     * HH:mm:ss gives an 8-character 24-hour time, paired with getDateNow in the update-detail
     * calls.
     */
    private String getTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String time = dateFormat.format(date);
        return time;
    }

    /**
     * dd-MM-yyyy, 10 characters, day first. The attendance helpers below use year-first yyyy-MM-dd
     * instead.
     */
    private String getDateNow() {
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        return date;
    }

    /**
     * Year-first timestamp of 19 characters. The new-dealer section uses it both to stamp pending
     * records and as the EntryTimeStamp it sends.
     */
    private String getDateTimeNow() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String currenttime = dateFormat.format(date);
        return currenttime;
    }

    /**
     * Same pattern as getTimeNow. Combined with getDAteForAttendanceNow, it gives the yyyy-MM-dd
     * HH:mm:ss stamp used for attendance batches.
     */
    private String getTimeForAttendanceNow() {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        String time = dateFormat.format(date);
        return time;
    }

    /**
     * Year-first date used in the attendance payload and in updateAttendanceLimit.
     */
    private String getDAteForAttendanceNow() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String time = dateFormat.format(date);
        return time;
    }

    /**
     * Looks up the user's registration record on the server by mobile number and hands the raw
     * response to continueHrmsDetails. It reads the appurls and getIMEINumber fields, which
     * SyncTotalData.onPreExecute sets just before starting it.
     */
    public class GetHrmsUserDetails extends AsyncTask<Void, Void, Void> {
        String jsonStr = "";
        CommonUtilsActivity commonUtilsActivity = new CommonUtilsActivity(context);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String mobileNo = Variables.user.getMobile();
                // Only the getIMEIno value and the mobile number from Variables.user are filled
                // in; the other four arguments are empty strings.
                String urlok = appurls.getREGISTRATION(getIMEINumber.getIMEIno(), "", "", Variables.user.getMobile(), "", "");
                System.out.println(">>>>>>>>>>>>>>url registration" + urlok);
                HttpClient httpclient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(urlok);
                HttpResponse httpEntity = httpclient.execute(httpPost);
                jsonStr = (EntityUtils.toString(httpEntity.getEntity()));
                httpclient.getConnectionManager().shutdown();
            } catch (Exception e) {
                // On any failure jsonStr keeps its empty initial value, which continueHrmsDetails
                // cannot parse and ignores.
                System.out.println("Exception GetHrmsUserDetails" + e);
            }

            return null;
        }

        /**
         * Runs on the UI thread, so continueHrmsDetails and its database writes happen there.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            continueHrmsDetails(jsonStr);
        }
    }

    /**
     * Parses the registration response and, for the two accepted messages, stores LoginName and
     * UserId from the first Entity element. Messages are tested in order by substring and the
     * first match wins; Invalid User and Unsuccessful are accepted without action. Only the
     * Already Registered branch reloads Variables.userHrmsDetails afterwards, so after a plain
     * Success the in-memory record keeps its old values until the next checkUserId.
     */
    public void continueHrmsDetails(String jsonStr) {
        try {

            System.out.println(">>>>>>>>>>>>>>" + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    String entity = jsonObj.getString("Message").trim();
                    if (entity.contains("Already Registered")) {
                        // Only element 0 of Entity is read; an empty array throws a JSONException
                        // and nothing is saved.
                        JSONObject jsonObject = jsonObj.getJSONArray("Entity").getJSONObject(0);
                        String loginName = jsonObject.getString("LoginName");
                        String userId = jsonObject.getString("UserId");
                        dbHelperPro.upadteUserShalimarDetails(loginName, userId);
                        Variables.userHrmsDetails = dbHelperPro.checkUserId();
                        System.out.println(">>>>>>>>>>>registration details" + loginName + userId);
                    } else if (entity.contains("Invalid User")) {
                    } else if (entity.contains("Unsuccessful")) {
                    } else if (entity.contains("Success")) {
                        JSONObject jsonObject = jsonObj.getJSONArray("Entity").getJSONObject(0);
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

    /**
     * Public version report with the same steps as the constructor, but it uses the appurls,
     * getIMEINumber and dbHelper fields. If it is called before beginsyncAllTables or
     * SyncTotalData.onPreExecute has set them, the null access throws inside the inner try and is
     * only printed, so nothing is sent.
     */
    public void updateVersion() {
        if (isOnline()) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
                String versioncurrent = pInfo.versionName;
                String versionsaved = Variables.user.getVersionapp();
                System.out.println("GCMPackageManager.versionName : " + versioncurrent);
                System.out.println("GCMPackageManager.saved : " + versionsaved);
                if (versioncurrent.compareTo(versionsaved) != 0) {
                    try {
                        if (isOnline()) {
                            String urlok = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
                            System.out.println("GCMurl" + urlok);
                            HttpClient httpclient = new DefaultHttpClient();
                            HttpPost httpPost = new HttpPost(urlok);
                            HttpResponse httpEntity = httpclient.execute(httpPost);
                            String jsonStr = (EntityUtils.toString(httpEntity.getEntity()));
                            httpclient.getConnectionManager().shutdown();
                            if (jsonStr != null) {
                                if (jsonStr.contains("Unsuccessful")) {
                                    System.out.println("GCMReceived failure unsuccessfull ");
                                } else {
                                    try {
                                        JSONObject jsonObj = new JSONObject(jsonStr);
                                        String msgs = jsonObj.getString("Message");
                                        if (msgs.contains("Success")) {
                                            System.out.println("GCMReceived Success Update to server ");
                                            dbHelper.updateVersion(Variables.user.getId(), versioncurrent);
                                        } else {
                                            System.out.println("GCMReceived failure");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        System.out.print("Exception in Send Version: " + e);
                    }
                }
            } catch (Exception e) {
                System.out.println("Exception in versionName : " + e);
            }
        }
    }

    /**
     * Employee-master download for the HRMS tables. The URL adds the employee code from
     * Variables.userHrmsDetails, and the download and load are labelled Manual rather than Mid
     * Night. Twenty-three columns are loaded into HrmsEmpMaster.
     */
    private boolean downloadHrmsSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        // The employee code reflects whatever checkUserId last loaded into
        // Variables.userHrmsDetails.
        url = appurls.getHrmsDetailsURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("HrmsEmpMaster", "-", "-"), Variables.userHrmsDetails.getEmpcode());
        System.out.println(url);
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            try {
                System.out.println("Url when in isDownload in downloadHrmsSyncNew: " + url);
                jsonStr = sh.makeServiceCall(url, 1);
                System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: " + jsonStr);
            } catch (Exception e) {
                System.out.println("Exception" + e);
            }
        }
        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsempmaster.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsEmpMaster");
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "D");
                            String Module = "HrmsEmpMaster";
                            String TableName = "HrmsEmpMaster";
                            String parameters = "(UserName,LoginName,Gender,MaritalStatus,Designation,Department,SubDepartment,Location,\n" +
                                    "    DateOfBirth,DateofJoining,ProbationPeriod,NoticePeriod,NoticePeriodProbation,\n" +
                                    "    BalPL,BalCLSL,BalML,BalSepPL,BalSepCLSL,TakenPL,TakenCL,TakenML,TakenSepPL,TakenSepCLSL)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("HrmsEmpMaster", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("HrmsEmpMaster", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }
    /**
     * Leave-history download with the same flow as downloadHrmsSyncNew. Twenty columns go into
     * HrmsLeavesHistory, and the log lines reuse the employee-master text.
     */
    private boolean HrmsLeaveHistorySync(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        url = appurls.getHrmsLeaveHistoryURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("HrmsLeavesHistory", "-", "-"), Variables.userHrmsDetails.getEmpcode());
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            try {
                System.out.println("Url when in isDownload in downloadHrmsSyncNew: " + url);
                jsonStr = sh.makeServiceCall(url, 1);

                System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: " + jsonStr);
            } catch (Exception e) {

                System.out.println("Exception" + e);
            }
        }
        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleaveshistory.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsLeavesHistory");
                            sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "D");
                            String Module = "HrmsLeavesHistory";
                            String TableName = "HrmsLeavesHistory";
                            String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                    "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                    "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "S");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("HrmsLeavesHistory", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("HrmsLeavesHistory", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Leave-type download; thirteen columns are loaded into HrmsLeavesTypes, with the
     * HrmsLeavesTypes date as the since-date.
     */
    private boolean downloadHrmsLeavesTypeSync(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        url = appurls.getHrmsLeavesTypeURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("HrmsLeavesTypes", "-", "-"), Variables.userHrmsDetails.getEmpcode());
        System.out.println(url);

        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {

            try {
                System.out.println("Url when in isDownload in downloadHrmsSyncNew: " + url);
                jsonStr = sh.makeServiceCall(url, 1);

                System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: " + jsonStr);
            } catch (Exception e) {

                System.out.println("Exception" + e);
            }
        }
        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavestypes.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsLeavesTypes");
                            sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes", "", "D");
                            String Module = "HrmsLeavesTypes";
                            String TableName = "HrmsLeavesTypes";
                            String parameters = "(LeaveType,LeaveName,YearUpdate,MinDay,MaxDay,PriorDay,AdonLeaveType,ApplyTimes,\n" +
                                    "    CarryForwardDate,Encashment,HalfYear,SpecialLeave,LeaveCode)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("HrmsLeavesTypes", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("HrmsLeavesTypes", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Holiday-list download; five columns are loaded into HrmsHolidaysList, keyed by the
     * HrmsHolidaysList since-date.
     */
    private boolean downloadHrmsHolidaysSync(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        url = appurls.getHrmsHolidaysURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("HrmsHolidaysList", "-", "-"), Variables.userHrmsDetails.getEmpcode());

        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            try {
                System.out.println("Url when in isDownload in downloadHrmsSyncNew: " + url);
                jsonStr = sh.makeServiceCall(url, 1);

                System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: " + jsonStr);
            } catch (Exception e) {

                System.out.println("Exception" + e);
            }
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {

            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavesholidays.txt";

                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsHolidaysList");
                            sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList", "", "D");
                            String Module = "HrmsHolidaysList";
                            String TableName = "HrmsHolidaysList";
                            String parameters = "(LoginName,HolidayName,HolidayDate,HolidayYear,HolidayType)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("HrmsHolidaysList", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("HrmsHolidaysList", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Pending-approval leave download. Besides the usual file load of twenty-four columns, a
     * response with IsSuccess false but a Message of exactly Success empties
     * HrmsPendingApprovalLeaves instead. In that case isReceived stays false, so the since-date is
     * not moved.
     */
    private boolean downloadHrmsApprovalLeavesSync(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        url = appurls.getHrmsApprovalleavesURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("HrmsPendingApprovalLeaves", "-", "-"), Variables.userHrmsDetails.getEmpcode());

        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            try {
                System.out.println("Url when in isDownload in downloadHrmsSyncNew: " + url);
                jsonStr = sh.makeServiceCall(url, 1);

                System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: " + jsonStr);
            } catch (Exception e) {

                System.out.println("Exception" + e);
            }
        }
        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    // Message is read before IsSuccess is checked, so a response without a Message
                    // key ends in the JSONException handler and changes nothing.
                    String Message = jsonObj.getString("Message");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsapprovalleaves.txt";

                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsPendingApprovalLeaves");
                            sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves", "", "D");
                            String Module = "HrmsPendingApprovalLeaves";
                            String TableName = "HrmsPendingApprovalLeaves";
                            String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                    "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                    "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate,EmployeeName,Department,SubDepartment,Location)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves", "", "S");
                        }
                    } else if (Message.equals("Success")) {
                        // This path deletes all local pending approvals without downloading
                        // anything. For example, IsSuccess false with Message Success clears the
                        // table and returns false.
                        dbHelperPro.deleteAllgiventable("HrmsPendingApprovalLeaves");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("HrmsPendingApprovalLeaves", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("HrmsPendingApprovalLeaves", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Target-meet download; twenty columns are loaded into TargetMeet under the Mid Night label.
     */
    private boolean downloadTargetMeetReport(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";
        url = appurls.getTargetMeetURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("TargetMeet", "-", "-"));
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response

            jsonStr = sh.makeServiceCall(url, 1);
        }

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TargetMeet.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Mid Night", "TargetMeet");
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "D");
                            String Module = "TargetMeet";
                            String TableName = "TargetMeet";
                            // Square brackets quote FinancialYear and Year as identifiers, a form
                            // SQLite accepts; the other names are bare.
                            String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,[FinancialYear],[Year],January,February,March,April,May,June,July,August,September,October, November,December)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Mid Night", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "S");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("TargetMeet", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("TargetMeet", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * User-linked location download, labelled Manual and loaded through adUserLinkedLocationBulk.
     * It is the second-to-last step of the midnight chain.
     */
    private boolean downloadUserLinkedLocationNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;

        String url = appurls.getUserlinkedLocationURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("userlocn", "-", "-"));
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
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

                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/userlocn.txt";
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "D");
                            isReceived = dbHelperPro.adUserLinkedLocationBulk(OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "S");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("userlocn", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("userlocn", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Visit-track download, the last step of the midnight chain before the optional upload. Twelve
     * columns are loaded into VisitTrack.
     */
    private boolean downloadVisitTrackSync(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;

        String url = appurls.getVisitTrack(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("VisitTrack", "-", "-"));
        System.out.println("visittrack url" + url);
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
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
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/trackvisit.txt";
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "VisitTrack");
                            sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "D");
                            String Module = "VisitTrack";
                            String TableName = "VisitTrack";
                            String parameters = "(LoginName, UserName, DealerName, Address, Latitude, Longitude,\n" +
                                    " VisitTimeStamp, SeqNo, IsLastVisit, VisitType, Division, DistTravel)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "S");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetailsdepot("VisitTrack", getDateNow(), getTimeNow(), "-", "-");
            dbHelper.addUpdateDetails("VisitTrack", getDateNow(), getTimeNow(), "-");
        }
        return isReceived;
    }

    /**
     * Reverse-geocodes one coordinate pair to text, joining the address lines of the first result
     * with a newline after each. It returns "" when the geocoder finds nothing or throws, for
     * example when the service is unavailable. getFromLocation blocks, and the calls in this class
     * come from the upload task's background thread.
     */
    @SuppressLint("NewApi")
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                // getMaxAddressLineIndex is inclusive and returns -1 when the address has no
                // lines; the loop is then skipped and the result is "". Two lines give
                // "line0\nline1\n".
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.d("Current location", strReturnedAddress.toString());
            } else {
                strAdd = "";
                Log.d("Current location", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Current address", "Canont get Address!");
        }
        return strAdd;
    }


    /**
     * Posts locally stored visit and attendance data in three sections: dealer visits, new-dealer
     * visits and attendance batches. The counts from the first two sections are appended to
     * OfflineTotalResult. JSON and network errors in those sections are caught inside them, so the
     * attendance section still runs. It uses its own APPURLS and DBHelper but the outer
     * getIMEINumber field.
     */
    private class SendOfflineDataToserver extends AsyncTask<Void, String, Void> {
        String jsonStr = "";
        JSONObject jsonMainobjectDealerVisit, jsonMainobjectNewDealerVisit, jsonMainobjectOutEmail, jsonMainobjectCollection;
        /**
         * resultResponse starts as "" and holds the dealer-visit post response.
         */
        String json = "", jsonid = "", resultResponse = "";
        APPURLS appurls = new APPURLS();
        /**
         * Concatenation of the posted counts with no separator: a dealer-visit count of 3 followed
         * by a new-dealer count of 2 gives "32".
         */
        String OfflineTotalResult = "";
        DBHelper dbHelper;

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the thread that calls execute, here the sync's background
            // thread, and gives this task its own DBHelper: the sync's end uses the shared one on
            // the UI thread while this task runs.
            dbHelper = new DBHelper();
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {

            //Order Save--------------------------------------------

            pendingRecords = dbHelper.getPendingOrderDetails();
            OfflineTotalResult = "";

            //DealerVisit--------------------------------------------

            dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();

            // Dealer visits are posted only when the pending count is not zero.
            if (dealerVisitRecords != 0) {
                txtmsgcount = "";

                // The pending list is read before updateDealerDetails stamps the records below,
                // the reverse of the new-dealer order.
                ArrayList<DealerVisitDetails> dealerVisitDetailsArrayList = dbHelper.getPendingDealerVisitDetailsList();
                jsonMainobjectDealerVisit = new JSONObject();
                JSONObject jsonMainobject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                DBHelperNext helperNext = new DBHelperNext();
                // The same HH:mm:ss value is used to stamp the records and is sent as
                // VisitTimeStamp in VisitData.
                String time = getTimeNow();
                helperNext.updateDealerDetails(time);
                for (int i = 0; i < dealerVisitDetailsArrayList.size(); i++) {

                    String id = dealerVisitDetailsArrayList.get(i).getId();
                    String dealercode = dealerVisitDetailsArrayList.get(i).getDealercode();
                    String checkin = dealerVisitDetailsArrayList.get(i).getCheckin();
                    String checkintime = dealerVisitDetailsArrayList.get(i).getCheckintime();
                    String paintermeetingdone = dealerVisitDetailsArrayList.get(i).getPaintermeeting();
                    String feeddonebydealerpainter = dealerVisitDetailsArrayList.get(i).getFeedback();
                    String painteractivitydone = dealerVisitDetailsArrayList.get(i).getPainteractivity();
                    String checkouttime = dealerVisitDetailsArrayList.get(i).getCheckouttime();
                    String lat = dealerVisitDetailsArrayList.get(i).getLat();
                    String lng = dealerVisitDetailsArrayList.get(i).getLng();

                    String issomet = dealerVisitDetailsArrayList.get(i).getPersontomeet();
                    String QualityFeedback = dealerVisitDetailsArrayList.get(i).getQualityfeedback();
                    String ReconIssue = dealerVisitDetailsArrayList.get(i).getReconissue();
                    String BalConfirm = dealerVisitDetailsArrayList.get(i).getBalconfirm();
                    String MarMaterial = dealerVisitDetailsArrayList.get(i).getMarketmaterial();
                    String TiningMachine = dealerVisitDetailsArrayList.get(i).getTintingmachine();
                    String PendingDispute = dealerVisitDetailsArrayList.get(i).getPendingdispute();
                    String emailaddress = dealerVisitDetailsArrayList.get(i).getEmail();
                    String contactno = dealerVisitDetailsArrayList.get(i).getMobile();

                    String postingTimeStamp = dealerVisitDetailsArrayList.get(i).getPostingtime();
                    String Attachment = dealerVisitDetailsArrayList.get(i).getAttachment();
                    try {
                        JSONObject visitlist = new JSONObject();
                        try {
                            visitlist.put("DealerCode", dealercode);
                            visitlist.put("CheckInTime", checkintime);
                            visitlist.put("CheckOutTime", checkouttime);
                            visitlist.put("Latitude", lat);
                            visitlist.put("Longitude", lng);
                            // Location is sent empty for each record.
                            visitlist.put("Location", "");
                            visitlist.put("Feedback", feeddonebydealerpainter);
                            visitlist.put("Painteractivity", painteractivitydone);
                            visitlist.put("Paintermeeting", paintermeetingdone);
                            visitlist.put("SOMetName", issomet);
                            visitlist.put("QualFeedback", QualityFeedback);
                            visitlist.put("ReconIssue", ReconIssue);
                            visitlist.put("BalConfirm", BalConfirm);
                            visitlist.put("MarMaterial", MarMaterial);
                            visitlist.put("TiningMachine", TiningMachine);
                            visitlist.put("PendingDispute", PendingDispute);
                            visitlist.put("EmailAddress", emailaddress);
                            // A backquote and ON are appended to the contact number; the
                            // new-dealer payload appends a backquote and OF instead.
                            visitlist.put("ContactNo", contactno + "`ON");
                            visitlist.put("Attachment", Attachment);
                            visitlist.put("PostingTimeStamp", postingTimeStamp);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The object is added even if one of its put calls failed, so it may lack
                        // the keys after the failing one.
                        jsonArray.put(visitlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    JSONObject VisitData = new JSONObject();
                    try {
                        VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
                        VisitData.put("VisitTimeStamp", time);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonMainobject.put("VisitList", jsonArray);
                    jsonMainobject.put("VisitData", VisitData);


                    System.out.println("jsonString: " + jsonMainobject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Offline, resultResponse keeps its previous value (initially ""), whose parse
                // fails, and nothing is deleted.
                if (isOnline()) {
                    String urlString = appurls.getDEALERVISITBULKNEW();
                    resultResponse = new JSONPOST(urlString, jsonMainobject.toString()).postToServer();
                }
                try {

                    System.out.println(">>>>>>>>>>>>>>" + resultResponse);

                    if (resultResponse != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(resultResponse);
                            Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                            // Message and OrderNum are read before IsSuccess is tested, so
                            // txtmsgcount can hold a count from a refused post and still be
                            // appended to OfflineTotalResult. A missing OrderNum stops here
                            // without deleting anything.
                            txtmsgDealervisit = jsonObj.getString("Message");
                            txtmsgcount = jsonObj.getString("OrderNum");
                            if (isSuccess) {
                                // A single record is counted as "1" regardless of the OrderNum
                                // text.
                                if (dealerVisitDetailsArrayList.size() == 1) {
                                    txtmsgcount = "1";
                                }
                                txtmsgDealervisit = "DealerVisit Posted";
                                for (int i = 0; i < dealerVisitDetailsArrayList.size(); i++) {
                                    // Only records whose check-in value parses to 0 are removed
                                    // after a successful post; the others stay pending. A
                                    // non-numeric value throws a NumberFormatException that the
                                    // inner JSON handler does not catch, so the outer handler ends
                                    // the removal loop there.
                                    int checkintyp = Integer.parseInt(dealerVisitDetailsArrayList.get(i).getCheckin());
                                    if (checkintyp == 0) {
                                        String id = dealerVisitDetailsArrayList.get(i).getId();
                                        dbHelper.removefromDealerVisitbasedonId(id);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (txtmsgcount.length() != 0) {
                    OfflineTotalResult += txtmsgcount;
                }
            }

            //New Dealer Visit-----------------------------------------------------------

            newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();

            if (newdealerVisitRecords != 0) {

                txtmsgNewcount = "";
                // New-dealer records are stamped with a year-first timestamp before the pending
                // list is read.
                String timenew = getDateTimeNow();
                dbHelper.updateNewDealer(timenew);
                ArrayList<NewDealerVisit> newdealerVisitDetailsArrayList = dbHelper.getPendingNewDealerVisitDetailsList();

                jsonMainobjectNewDealerVisit = new JSONObject();
                JSONArray jsonArrayNewDealer = new JSONArray();

                for (int i = 0; i < newdealerVisitDetailsArrayList.size(); i++) {
                    String id = newdealerVisitDetailsArrayList.get(i).getId();
                    String DealerName = newdealerVisitDetailsArrayList.get(i).getDealerName();
                    String Address = newdealerVisitDetailsArrayList.get(i).getAddress();
                    String ProprietorsName = newdealerVisitDetailsArrayList.get(i).getProprietorsName();
                    String ContactNo = newdealerVisitDetailsArrayList.get(i).getContactNo();
                    String EmailAddress = newdealerVisitDetailsArrayList.get(i).getEmailAddress();
                    String CompetDetails = newdealerVisitDetailsArrayList.get(i).getCompetDetails();
                    String FeedBack = newdealerVisitDetailsArrayList.get(i).getFeedBack();

                    String Latitude = newdealerVisitDetailsArrayList.get(i).getLatitude();
                    String Longitude = newdealerVisitDetailsArrayList.get(i).getLongitude();

                    String Turnover = newdealerVisitDetailsArrayList.get(i).getTurnOver();

                    String ExpectedBiz = newdealerVisitDetailsArrayList.get(i).getExpectedBiz();
                    String attachment = newdealerVisitDetailsArrayList.get(i).getAttachmentImage();

                    String visitime = newdealerVisitDetailsArrayList.get(i).getTimeStamp();
                    String postingTime = newdealerVisitDetailsArrayList.get(i).getPostingTimeStamp();


                    try {
                        JSONObject visitlist = new JSONObject();
                        try {
                            visitlist.put("DealerName", DealerName);
                            visitlist.put("ContactNo", ContactNo + "`OF");
                            visitlist.put("EmailAddress", EmailAddress);
                            visitlist.put("Latitude", Latitude);
                            visitlist.put("Longitude", Longitude);
                            visitlist.put("Address", Address);
                            visitlist.put("ProprietorsName", ProprietorsName);
                            visitlist.put("CompetDetails", CompetDetails);
                            visitlist.put("FeedBack", FeedBack);
                            visitlist.put("TurnoverAmt", Turnover);
                            visitlist.put("ExceptedBizAmt", ExpectedBiz);
                            visitlist.put("Attachment", attachment);
                            visitlist.put("VisitTimeStamp", visitime);
                            visitlist.put("PostingTimeStamp", postingTime);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArrayNewDealer.put(visitlist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    JSONObject VisitData = new JSONObject();
                    try {
                        VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
                        // EntryTimeStamp calls getDateTimeNow again, so it can differ slightly
                        // from the stamp written by updateNewDealer.
                        VisitData.put("EntryTimeStamp", getDateTimeNow());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonMainobjectNewDealerVisit.put("DealerData", jsonArrayNewDealer);
                    jsonMainobjectNewDealerVisit.put("DealerMain", VisitData);

                    System.out.println("jsonString- New DealerVisit : " + jsonMainobjectNewDealerVisit);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    // Unlike the dealer-visit post, this one is sent without an isOnline check.
                    // Failures are caught and printed, and jsonStr keeps its earlier value.
                    jsonStr = (new JSONPOST(appurls.getNewDEalwrVisitDEcoNew(), jsonMainobjectNewDealerVisit.toString())).postToServer();

                } catch (Exception e) {
                    System.out.println("Exception regi" + e);
                }

                try {

                    System.out.println(">>>>>>>>>>>>>>" + jsonStr);
                    if (jsonStr != null) {
                        try {
                            JSONObject jsonObj = new JSONObject(jsonStr);
                            Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                            txtmsgNewDealervisit = jsonObj.getString("Message");
                            // Only a success sets the count and calls updatenewDealerVisit. On
                            // failure txtmsgNewcount stays empty and nothing is appended.
                            if (isSuccess) {
                                txtmsgNewcount = jsonObj.getString("OrderNum");
                                if (newdealerVisitDetailsArrayList.size() == 1) {
                                    txtmsgNewcount = "1";
                                }

                                System.out.println(">>>>>> New DealerVisit Posted count >>>>>>" + txtmsgNewcount);
                                dbHelper.updatenewDealerVisit();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        System.out.println("Could not connect to server. Please try after some time.");
                    }
                } catch (Exception e) {
                    System.out.println("Could not connect to server. Please try after some time.");
                }
                if (txtmsgNewcount.length() != 0) OfflineTotalResult += txtmsgNewcount;

            }

            //Attendnace Details-------------------------------------------------------------------------------------
            try {
                ArrayList<Attendance> attendancesArrayList = new ArrayList<Attendance>();

                // getAttendanceDEtailsForJson is only used to size the pending attendance set; the
                // batches themselves come from getAttendanceLimit.
                if (dbHelper.getAttendanceDEtailsForJson().size() > 0) {
                    // Each pass takes one batch from getAttendanceLimit, posts it, and marks it
                    // with updateAttendanceLimit only when the server accepts it. The loop ends
                    // once getAttendanceDEtailsForJson returns no rows, or a batch is refused.
                    do {
                        // posted starts false on each pass. Without the break below, a refused
                        // batch would stay pending, the while condition would stay true, and the
                        // same batch would be retried indefinitely.
                        boolean posted = false;
                        attendancesArrayList = dbHelper.getAttendanceDEtailsForJson();
                        attendancesArrayList = new ArrayList<Attendance>();
                        attendancesArrayList = dbHelper.getAttendanceLimit();

                        if (attendancesArrayList.size() > 0) {
                            publishProgress("Posting Attendance Records");
                            JSONObject jsonMainobject = new JSONObject();
                            try {
                                JSONArray attendlist = new JSONArray();

                                // inaddress and outaddress are declared outside the per-record
                                // loop and cleared for each record. If a record has a blank
                                // latitude, or the device is offline, its address stays "".
                                String inaddress = "", outaddress = "";

                                for (int i = 0; i < attendancesArrayList.size(); i++) {
                                    inaddress = "";
                                    outaddress = "";
                                    // Addresses are looked up only while online and only for
                                    // non-blank latitudes. A non-blank latitude with a longitude
                                    // that does not parse throws a NumberFormatException, which
                                    // escapes the JSONException handler and ends attendance
                                    // posting for this run.
                                    if (isOnline()) {
                                        if (!(attendancesArrayList.get(i).getLatIn().equals("")))
                                            inaddress = getCompleteAddressString(Double.parseDouble(attendancesArrayList.get(i).getLatIn()), Double.parseDouble(attendancesArrayList.get(i).getLngIn()));
                                        if (!(attendancesArrayList.get(i).getLatOut().equals("")))
                                            outaddress = getCompleteAddressString(Double.parseDouble(attendancesArrayList.get(i).getLatOut()), Double.parseDouble(attendancesArrayList.get(i).getLngOut()));
                                    }
                                    JSONObject jsonEachobj = new JSONObject();
                                    // Date and time are joined with a space, so an empty check-out
                                    // date and time produce a single space.
                                    jsonEachobj.put("CheckInTime", attendancesArrayList.get(i).getDateIn() + " " + attendancesArrayList.get(i).getTimeIn());
                                    jsonEachobj.put("CheckOutTime", attendancesArrayList.get(i).getDateOut() + " " + attendancesArrayList.get(i).getTimeOut());

                                    jsonEachobj.put("InLatitude", attendancesArrayList.get(i).getLatIn());
                                    jsonEachobj.put("InLongitude", attendancesArrayList.get(i).getLngIn());

                                    jsonEachobj.put("OutLatitude", attendancesArrayList.get(i).getLatOut());
                                    jsonEachobj.put("OutLongitude", attendancesArrayList.get(i).getLngOut());

                                    jsonEachobj.put("InSource", attendancesArrayList.get(i).getSourcceIn());
                                    jsonEachobj.put("OutSource", attendancesArrayList.get(i).getSourcceOut());

                                    jsonEachobj.put("InAddress", inaddress);
                                    jsonEachobj.put("OutAddress", outaddress);

                                    jsonEachobj.put("InValid", attendancesArrayList.get(i).getInValid());
                                    jsonEachobj.put("OutValid", attendancesArrayList.get(i).getOutValid());
                                    // Carries the same value as CheckInTime.
                                    jsonEachobj.put("CheckInTimeStamp", attendancesArrayList.get(i).getDateIn() + " " + attendancesArrayList.get(i).getTimeIn());

                                    attendlist.put(jsonEachobj);
                                }
                                JSONObject AttendanceData = new JSONObject();
                                AttendanceData.put("ImeiNo", getIMEINumber.getIMEIno());
                                // Batch stamp in yyyy-MM-dd HH:mm:ss, built from the two
                                // attendance helpers.
                                AttendanceData.put("TimeStamp", getDAteForAttendanceNow() + " " + getTimeForAttendanceNow());

                                jsonMainobject.put("AttendanceList", attendlist);
                                jsonMainobject.put("AttendanceData", AttendanceData);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            System.out.println("jsonString Attendance Details....> : " + jsonMainobject);

                            // The whole JSON text is passed to getAttendance, which builds the
                            // request URL from it. The POST below carries no entity, only the two
                            // JSON headers.
                            String url5 = appurls.getAttendance(jsonMainobject.toString());

                            System.out.println(">>>>>> Attendance url : " + url5);

                            HttpClient httpclient = new DefaultHttpClient();
                            HttpPost httpPost = new HttpPost(url5);
                            httpPost.setHeader("Accept", "application/json");
                            httpPost.setHeader("Content-type", "application/json");
                            try {
                                HttpResponse response = httpclient.execute(httpPost);
                                String resultResponseattendance = (EntityUtils.toString(response.getEntity()));
                                // The connection manager is shut down after the body has been
                                // read. An IOException from execute skips this, and posted stays
                                // false.
                                httpclient.getConnectionManager().shutdown();
                                try {
                                    System.out.println(">>>>>>>>>>>>>>" + resultResponseattendance);
                                    if (resultResponseattendance != null) {
                                        try {
                                            JSONObject jsonObj = new JSONObject(resultResponseattendance);
                                            Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                                            String OrderNum = jsonObj.getString("OrderNum");
                                            String s = "Server Response : " + jsonObj.getString("Message");
                                            if (isSuccess) {
                                                String MSG = jsonObj.getString("Message");
                                                // Invalid User, even with IsSuccess true, marks
                                                // nothing, and the loop ends.
                                                if (MSG.contains("Invalid User")) {
                                                } else if (!(OrderNum.equals(""))) {
                                                    System.out.println(">>>>>> MSG >>>>>>" + MSG);
                                                    attendancesArrayList = dbHelper.getAttendanceDEtailsForJson();
                                                    // The batch is stamped with the current year-first
                                                    // date and time.
                                                    dbHelper.updateAttendanceLimit(getDAteForAttendanceNow() + " " + getTimeForAttendanceNow());
                                                    posted = true;
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (!posted)
                            break;
                    } while (dbHelper.getAttendanceDEtailsForJson().size() > 0);
                }
            } catch (Exception e) {
                // Any other exception, such as a NumberFormatException from a coordinate, ends the
                // attendance section. Rows not yet posted stay for the next run.
                System.out.println("Exception Collection : " + e);
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Turns a response whose Table array lists painters into PainterBean objects. PainterId
     * (trimmed), PainterName, MobNo, AreaCode, Division and ImeiNo are required: a missing one
     * throws, the outer catch ends parsing, and the beans built so far are returned. The other
     * fields are read in their own try blocks and stay unset when absent. Booleans are stored as
     * "true" or "false" and numbers as decimal text.
     */
    public ArrayList<PainterBean> getPainterJSON(String response) {

        ArrayList<PainterBean> painterBeanArrayList = new ArrayList<>();
        JSONObject tempJSONOBject;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray mainJSONArray = jsonObject.getJSONArray("Table");

            for (int i = 0; i < mainJSONArray.length(); i++) {

                PainterBean tempPainterBean = new PainterBean();
                tempJSONOBject = mainJSONArray.getJSONObject(i);
                tempPainterBean.setPainterID("" + tempJSONOBject.getString("PainterId").trim());
                tempPainterBean.setPainterName("" + tempJSONOBject.getString("PainterName"));
                tempPainterBean.setPainterMobile("" + tempJSONOBject.getString("MobNo"));

                try {
                    // The date is converted with DateConvertorFile.changeLocalSqlLiteFormat; a
                    // missing DOB or a failed conversion leaves it unset.
                    String dobDt = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("DOB"));
                    tempPainterBean.setPainterDOB("" + dobDt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tempPainterBean.setTerrID("" + tempJSONOBject.getString("AreaCode"));
                try {
                    String regDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("RegistrationDate"));
                    tempPainterBean.setRegDT("" + regDT);
                } catch (Exception e) {
                }
                tempPainterBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempPainterBean.setImEI("" + tempJSONOBject.getString("ImeiNo"));

                try {
                    tempPainterBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                } catch (Exception ee) {

                }
                try {
                    tempPainterBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));
                } catch (Exception ee) {
                }


                try {
                    tempPainterBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                } catch (Exception ee) {
                }
                try {
                    tempPainterBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                } catch (Exception ee) {
                }
                try {
                    tempPainterBean.setRegionID("" + tempJSONOBject.getInt("RegionID"));
                } catch (Exception ee) {
                }
                try {
                    // DepotCode is read with getInt, so the stored text is the numeric value; for
                    // example 12 becomes "12". A non-numeric code leaves the field unset.
                    tempPainterBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception ee) {
                }

                try {
                    tempPainterBean.setDepoID("" + tempJSONOBject.getInt("DepotId"));
                } catch (Exception ee) {
                }
                try {
                    tempPainterBean.setDepoName("" + tempJSONOBject.getString("DepotName"));

                } catch (Exception ee) {
                }
                try {
                    tempPainterBean.setZoneName("" + tempJSONOBject.getString("zonename"));
                } catch (Exception ee) {
                }
                try {
                    tempPainterBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                } catch (Exception ee) {
                }

                // TerrName is set to an empty string for each painter.
                tempPainterBean.setTerrName("");
                try {
                    tempPainterBean.setImageURl("" + tempJSONOBject.getString("ImagePath"));
                } catch (Exception ee) {
                }
                // set the value into the arraylist
                painterBeanArrayList.add(tempPainterBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return painterBeanArrayList;
    }

    /**
     * Turns a Table array of meet plans into MonthWiseBean objects. Most numeric and date fields
     * have their own try block with a fallback, such as "" for the actual date and day, "0" for
     * the plan count, and 0 for the actual and total budgets. MeetID, DealerCode, DealerName,
     * TerritoryID, PlanType, the region, depot, zone and territory names, ImeiNo, IsActive,
     * IsSync, CreatedBy, Division, IsUpdate and IsDelete are required; a missing one ends the
     * whole parse, returning the beans collected so far.
     */
    public ArrayList<MonthWiseBean> getDepoWisePlanJSON(String response) {
        ArrayList<MonthWiseBean> monthWiseBeanArrayList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);

            JSONArray mainJSONArray = jsonObject.getJSONArray("Table");


            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthWiseBean tempMonthWiseBean = new MonthWiseBean();
                JSONObject tempJSONOBject = mainJSONArray.getJSONObject(i);

                tempMonthWiseBean.setMeetPlanID("" + tempJSONOBject.getString("MeetID").trim());
                tempMonthWiseBean.setDealerCode("" + tempJSONOBject.getString("DealerCode"));
                tempMonthWiseBean.setDealerName("" + tempJSONOBject.getString("DealerName"));

                try {
                    String planDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("PlanDate"));
                    tempMonthWiseBean.setPlanDate("" + planDT);

                } catch (Exception e) {

                }
                try {

                    // A JSON null comes back from getString as the text "null". This test skips
                    // it, so ActualDate stays unset instead of being converted.
                    if (!(tempJSONOBject.getString("ActualDate") == null) && !(tempJSONOBject.getString("ActualDate").equals("null"))) {
                        String actDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("ActualDate"));
                        tempMonthWiseBean.setActualDate("" + actDT);

                    }
                } catch (Exception e) {

                    try {
                        tempMonthWiseBean.setActualDate("");
                        System.out.println("Exception 1==>" + e.getMessage());
                        System.out.println("Exception 1==>" + e.getStackTrace());
                    } catch (Exception ee) {
                    }

                }
                try {
                    tempMonthWiseBean.setActualDay(tempJSONOBject.getInt("ActDay") + "");
                } catch (Exception ee) {

                    try {
                        tempMonthWiseBean.setActualDay("");
                        System.out.println("Exception 2==>" + ee.getMessage());
                        System.out.println("Exception 2==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setActualMonth(tempJSONOBject.getInt("ActMonth") + "");
                } catch (Exception ee) {


                    try {
                        tempMonthWiseBean.setActualMonth("");
                        System.out.println("Exception 3==>" + ee.getMessage());
                        System.out.println("Exception 3==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setActualYear(tempJSONOBject.getInt("ActYear") + "");
                } catch (Exception ee) {

                    try {
                        tempMonthWiseBean.setActualYear("");
                        System.out.println("Exception 4==>" + ee.getMessage());
                        System.out.println("Exception 4==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    // PlanBudget has no fallback: on failure it stays unset, unlike the budgets
                    // further down, which fall back to 0.
                    tempMonthWiseBean.setPlanBudget(tempJSONOBject.getDouble("PlanBudget") + "");


                } catch (Exception ee) {
                    try {
                        System.out.println("Exception 5==>" + ee.getMessage());
                        System.out.println("Exception 5==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    // On failure the plan count falls back to "0", while ActualDay, ActualMonth
                    // and ActualYear fall back to "".
                    tempMonthWiseBean.setPlanCount(tempJSONOBject.getInt("PlanParticipentCount") + "");

                    String countV = tempJSONOBject.getInt("PlanParticipentCount") + "";
                    System.out.println("count va===>" + countV);
                } catch (Exception ee) {
                    try {
                        tempMonthWiseBean.setPlanCount("0");
                        System.out.println("Exception 6==>" + ee.getMessage());
                        System.out.println("Exception 6==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setPlanMonth(tempJSONOBject.getInt("PlanMonth") + "");
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 7==>" + ee.getMessage());
                        System.out.println("Exception 7==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setPlanYear(tempJSONOBject.getInt("PlanYear") + "");
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 8==>" + ee.getMessage());
                        System.out.println("Exception 8==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setPlanDay(tempJSONOBject.getInt("PlanDay") + "");
                } catch (Exception ee) {
                    try {
                        System.out.println("Exception 9==>" + ee.getMessage());
                        System.out.println("Exception 9==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }

                try {
                    String crtDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("CreateDate"));
                    tempMonthWiseBean.setCreateDate(crtDT);
                } catch (Exception e) {

                }
                try {
                    tempMonthWiseBean.setPlanStlOfExpenses("" + tempJSONOBject.getString("planStlOfExp"));
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 10==>" + ee.getMessage());
                        System.out.println("Exception 10==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setActStlOfExpenses("" + tempJSONOBject.getString("actStlOfExp"));
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 11==>" + ee.getMessage());
                        System.out.println("Exception 11==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 12==>" + ee.getMessage());
                        System.out.println("Exception 12==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                tempMonthWiseBean.setTerritoryID("" + tempJSONOBject.getString("TerritoryID"));

                tempMonthWiseBean.setPlanType(tempJSONOBject.getString("PlanType"));
                try {
                    tempMonthWiseBean.setDepoID(tempJSONOBject.getInt("DepoID") + "");
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 13==>" + ee.getMessage());
                        System.out.println("Exception 13==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                tempMonthWiseBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                tempMonthWiseBean.setDepoName("" + tempJSONOBject.getString("DepotName"));
                tempMonthWiseBean.setZoneName("" + tempJSONOBject.getString("ZoneName"));
                tempMonthWiseBean.setTerritoryName("" + tempJSONOBject.getString("TerritoryName"));

                tempMonthWiseBean.setImei("" + tempJSONOBject.getString("ImeiNo"));
                tempMonthWiseBean.setIsActive("" + tempJSONOBject.getBoolean("IsActive"));
                tempMonthWiseBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                tempMonthWiseBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                tempMonthWiseBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempMonthWiseBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                tempMonthWiseBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));
                try {
                    tempMonthWiseBean.setActualBudget(tempJSONOBject.getDouble("ActualBudget"));
                } catch (Exception ee) {

                    try {
                        tempMonthWiseBean.setActualBudget(0);
                        System.out.println("Exception 14==>" + ee.getMessage());
                        System.out.println("Exception 14==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setActualParticipent(tempJSONOBject.getInt("ActualParticipent"));
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 15==>" + ee.getMessage());
                        System.out.println("Exception 15==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setZoneID(tempJSONOBject.getInt("ZoneId") + "");
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 16==>" + ee.getMessage());
                        System.out.println("Exception 16==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setRegionID(tempJSONOBject.getInt("RegionId") + "");
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 17==>" + ee.getMessage());
                        System.out.println("Exception 17==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setTotalPlanMeeting(tempJSONOBject.getInt("TotalPlanMeeting"));
                } catch (Exception ee) {

                    try {
                        System.out.println("Exception 18==>" + ee.getMessage());
                        System.out.println("Exception 18==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setTotalPlanBudget(tempJSONOBject.getDouble("TotalPlanBudget"));
                } catch (Exception ee) {
                    try {
                        tempMonthWiseBean.setTotalPlanBudget(0);
                        System.out.println("Exception 19==>" + ee.getMessage());
                        System.out.println("Exception 19==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    tempMonthWiseBean.setPlanParticipentCount(tempJSONOBject.getInt("TotalPlanParticipent"));
                } catch (Exception ee) {
                    try {
                        tempMonthWiseBean.setPlanParticipentCount(0);
                        System.out.println("Exception 20==>" + ee.getMessage());
                        System.out.println("Exception 20==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    // IsSend is "false" for each bean built here.
                    tempMonthWiseBean.setIsSend("false");
                } catch (Exception ee) {
                    try {
                        tempMonthWiseBean.setIsSend("false");
                        System.out.println("Exception 21==>" + ee.getMessage());
                        System.out.println("Exception 21==>" + ee.getStackTrace());
                    } catch (Exception eee) {
                    }
                }
                try {
                    monthWiseBeanArrayList.add(tempMonthWiseBean);
                    System.out.println("for add value in depowise---->" + monthWiseBeanArrayList.size());
                } catch (Exception ee) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception 22==>" + e.getMessage());
            System.out.println("Exception 22==>" + e.getStackTrace());
        }
        return monthWiseBeanArrayList;
    }

    /**
     * Painter registration download. The size request returns a JSON array whose first element
     * carries Status and FileName. Only Status "1" leads to the download, which goes to
     * Painter.txt and is loaded into PainterRegistration by DBHelperPro.adInventoryBulkPro.
     * Progress is reported through sendToServerVikalp with the stages download and sync instead of
     * D and S.
     */
    private boolean downloadPainterRegDetails(boolean isDownload) {
        boolean isReceived = false;
        String jsonStr = "";
        String url = "";

        url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterRegistration", "-", "-"), "Painter");
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);
        }

        System.out.println("+++++++++++++#########Step 2 Json Data --> " + jsonStr);

        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                // An empty body is skipped before parsing, so a "" response returns false without
                // a JSONException.
                if (!(jsonStr.equalsIgnoreCase(""))) {
                    isReceived = false;
                    try {
                        JSONArray jsonAry = new JSONArray(jsonStr);
                        // Only the first array element is read; an empty array throws a
                        // JSONException and the method returns false.
                        JSONObject jsonObj = jsonAry.getJSONObject(0);

                        String statusSuc = jsonObj.getString("Status");
                        String FilePath = jsonObj.getString("FileName");

                        // Status is compared with "1" as text, ignoring case; any other value
                        // returns false without downloading.
                        if (statusSuc.equalsIgnoreCase("1")) {
                            if (isOnline()) {

                                System.out.println("download file urlhttp://uat.client.example/DAR/Uploads/PainterMeetSyncFile/" + FilePath + ".gz");
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Painter.txt";
                                // The download is labelled Manual, while the bulk load below is
                                // labelled Mid Night.
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                                sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "download");
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                                String tablename = "PainterRegistration";
                                DBHelperPro dbPRO = new DBHelperPro();
                                isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Mid Night", tablename);
                                sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "sync");
                                System.out.println("#########Step 3 isReceived --> " + isReceived);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (isReceived) {
            dbHelper.addUpdateDetails("PainterReg", getDateNow(), getTimeNow(), "");
        }
        return isReceived;
    }

    /**
     * Depot-wise plan download through the same size request, with Depot as the kind. Success
     * loads DepoWisePlan and writes a DepotPlan update date with an empty last argument.
     */
    private boolean downloadDepoWisePlanDetails(boolean isDownload) {
        boolean isReceived = false;
        String jsonStr = "";
        String url = "";

        url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepoWisePlan", "-", "-"), "Depot");
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);
        }
        if (jsonStr != null) {
            if (jsonStr.contains("Unsuccessful")) {
            } else {
                if (!(jsonStr.equalsIgnoreCase(""))) {
                    isReceived = false;
                    try {
                        JSONArray jsonAry = new JSONArray(jsonStr);
                        JSONObject jsonObj = jsonAry.getJSONObject(0);

                        String statusSuc = jsonObj.getString("Status");
                        String FilePath = jsonObj.getString("FileName");

                        if (statusSuc.equalsIgnoreCase("1")) {

                            if (isOnline()) {

                                System.out.println("+++++++++++++download file url=depowise=>http://uat.client.example/DAR/Uploads/PainterMeetSyncFile/" + FilePath + ".gz");
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Depot.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                                sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "download");
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                                String tablename = "DepoWisePlan";
                                DBHelperPro dbPRO = new DBHelperPro();
                                isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Mid Night", tablename);
                                sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "sync");
                                System.out.println("#########Step 3 isReceived --> " + isReceived);
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        if (isReceived) {
            dbHelper.addUpdateDetails("DepotPlan", getDateNow(), getTimeNow(), "");
        }

        return isReceived;
    }

    /**
     * Actual-meet download through the size request with kind Actual, followed by a month-list
     * refresh that runs whatever the first part returned. The returned boolean reflects only the
     * actual-meet load.
     */
    private boolean downloadActualMeetDetails(boolean isDownload) {
        boolean isReceived = false;
        String jsonActualStr = "";
        String urlActual = "";

        urlActual = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", "-", "-"), "Actual");
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            // Making a request to url and getting response
            jsonActualStr = sh.makeServiceCall(urlActual, 1);
        }


        System.out.println("#########Step 2 Json Data --> " + jsonActualStr);

        if (jsonActualStr != null) {

            if (jsonActualStr.contains("Unsuccessful")) {

            } else {
                if (!(jsonActualStr.equalsIgnoreCase(""))) {
                    isReceived = false;
                    try {
                        JSONArray jsonAry = new JSONArray(jsonActualStr);
                        JSONObject jsonObj = jsonAry.getJSONObject(0);


                        String statusSuc = jsonObj.getString("Status");
                        String FilePath = jsonObj.getString("FileName");

                        if (statusSuc.equalsIgnoreCase("1")) {

                            if (isOnline()) {

                                System.out.println("+++++++++++++download file url==>http://uat.client.example/DAR/Uploads/PainterMeetSyncFile/" + FilePath + ".gz");
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Actual.txt";

                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                                sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "download");
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                                String tablename = "ActualMeet";
                                DBHelperPro dbPRO = new DBHelperPro();
                                isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Mid Night", tablename);
                                sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "sync");
                                System.out.println("#########Step 3 isReceived --> " + isReceived);

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }


        String jsonStrmonth = "";
        // The month list is fetched again here. Offline, jsonStrmonth stays "", which getMonthList
        // turns into an empty list.
        String urlmonth = appurls.getMonthListSyncURL();
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            jsonStrmonth = sh1.makeServiceCall(urlmonth, 1);
        }
        if (jsonStrmonth != null) {
            ArrayList<MonthListBean> myMonthListBean = getMonthList(jsonStrmonth);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // The month list is deleted before inserting, unless the parse returned no months.
                if (!myMonthListBean.isEmpty()) dbPro1.deleteMonthListData();
                // insertMonthListData runs even for an empty list. With "" as input, getMonthList
                // returns no months, so nothing is deleted and an empty list is inserted.
                dbPro1.insertMonthListData(myMonthListBean);
            } catch (Exception e) {
                System.out.println("Exception" + e);
            }

        }
        if (isReceived) {
            dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "");
        }
        return isReceived;
    }

    /**
     * Refreshes three reference lists in turn: depot targets, the month list and the modes of
     * settlement. The return value reflects only the last block: it is true when deleting and
     * inserting the settlement modes raised nothing, even if the parsed list was empty.
     */
    private boolean downloadPainterSyncNew() {
        String jsonStr = "";
        boolean isReceived = false;
        String url = "";

        {
            url = appurls.getTargetSyncURL();
            ServiceHandler sh1 = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response
                jsonStr = sh1.makeServiceCall(url, 1);
            }
            if (jsonStr != null) {
                ArrayList<TargetBean> myTargetBean = getTargetList(jsonStr);
                System.out.println("jsn" + jsonStr);
                DBHelperPro dbPro1 = new DBHelperPro();
                try {
                    // Targets are deleted before the insert without checking for an empty list, so
                    // a response that does not parse clears them and still writes the Target
                    // update date.
                    dbPro1.delteTargetWise();
                    dbPro1.insertTargetWiseData(myTargetBean);
                    dbHelper.addUpdateDetails("Target", getDateNow(), getTimeNow(), "");
                } catch (Exception e) {
                }
            }
        }
        {
            jsonStr = "";
            url = appurls.getMonthListSyncURL();
            ServiceHandler sh1 = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response
                jsonStr = sh1.makeServiceCall(url, 1);
                System.out.println("jsn" + jsonStr);
            }
            if (jsonStr != null) {
                ArrayList<MonthListBean> myMonthListBean = getMonthList(jsonStr);
                DBHelperPro dbPro1 = new DBHelperPro();
                try {
                    if (!myMonthListBean.isEmpty()) dbPro1.deleteMonthListData();
                    dbPro1.insertMonthListData(myMonthListBean);
                } catch (Exception e) {
                }
            }
        }
        {
            isReceived = false;
            jsonStr = "";
            url = appurls.getModeOfSettlementSyncURL();
            ServiceHandler sh1 = new ServiceHandler();
            if (isOnline()) {
                // Making a request to url and getting response
                jsonStr = sh1.makeServiceCall(url, 1);
                System.out.println("jsn" + jsonStr);
            }
            // getModeOfSttlmentList returns an empty list for a body that does not parse. An
            // offline run, with jsonStr "", therefore still deletes the stored modes and returns
            // true.
            if (jsonStr != null) {
                ArrayList<ModeOfSettleMentBean> myModeOfStllmentBean = getModeOfSttlmentList(jsonStr);
                DBHelperPro dbPro1 = new DBHelperPro();
                try {
                    dbPro1.deleteModeOfSettlement();

                    dbPro1.insertModeOfSttlementData(myModeOfStllmentBean);

                    isReceived = true;
                } catch (Exception e) {
                    isReceived = false;
                }

            }
        }
        return isReceived;
    }

    /**
     * Parses a top-level JSON array of objects with a Month key. A parse error stops the loop and
     * returns the months read before it; a response that is not an array returns an empty list.
     */
    public ArrayList<MonthListBean> getMonthList(String response) {
        ArrayList<MonthListBean> getMonthsListData = new ArrayList<>();
        JSONObject jsonObject;
        JSONArray mainJSONArray;
        try {
            mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthListBean monthListBean = new MonthListBean();
                jsonObject = mainJSONArray.getJSONObject(i);
                monthListBean.setMonthName("" + jsonObject.getString("Month"));

                getMonthsListData.add(monthListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getMonthsListData;
    }

    /**
     * Same shape as getMonthList, reading ExpenseType from each element.
     */
    public ArrayList<ModeOfSettleMentBean> getModeOfSttlmentList(String response) {
        ArrayList<ModeOfSettleMentBean> getSettlememntData = new ArrayList<>();
        JSONObject jsonObject;
        JSONArray mainJSONArray;
        try {
            mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {
                ModeOfSettleMentBean modeOfSttlementBean = new ModeOfSettleMentBean();
                jsonObject = mainJSONArray.getJSONObject(i);
                modeOfSttlementBean.setExpenseType(jsonObject.getString("ExpenseType"));

                getSettlememntData.add(modeOfSttlementBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getSettlememntData;
    }

    /**
     * Reads DepotCode, DivisionCode and the four integer quarter values Qtr1 to Qtr4, storing the
     * quarters as decimal text. A missing required key ends parsing and keeps the earlier targets,
     * while a missing DepotName becomes "" for that target only.
     */
    public ArrayList<TargetBean> getTargetList(String response) {
        ArrayList<TargetBean> getTargetList = new ArrayList<>();
        JSONObject jsonObject;
        JSONArray mainJSONArray;
        try {

            mainJSONArray = new JSONArray(response);


            for (int i = 0; i < mainJSONArray.length(); i++) {
                TargetBean targetBean = new TargetBean();
                jsonObject = mainJSONArray.getJSONObject(i);
                targetBean.setDepoCode(jsonObject.getString("DepotCode"));
                targetBean.setDivisionCode(jsonObject.getString("DivisionCode"));
                targetBean.setQtrOne(jsonObject.getInt("Qtr1") + "");
                targetBean.setQtrTwo(jsonObject.getInt("Qtr2") + "");
                targetBean.setQtrThree(jsonObject.getInt("Qtr3") + "");
                targetBean.setQtrFour(jsonObject.getInt("Qtr4") + "");
                try {
                    targetBean.setDepoName(jsonObject.getString("DepotName"));
                } catch (Exception ee) {
                    targetBean.setDepoName("");
                    ee.printStackTrace();
                }
                getTargetList.add(targetBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getTargetList;
    }

}
