/*
 * Receives Google Cloud Messaging push messages and routes each one by its shape. Text containing
 * a colon is treated as a tagged sync command, text containing "@@" as a dashboard note, and
 * anything else as a plain notification. onMessageReceived picks the route. sendNotification shows
 * the notification, reports the app's installed version to the server when it differs
 * from the saved one, and then sends tagged commands to table syncs or local version updates. The
 * methods share the dbHelper and dbHelperPro fields and the static UrlList.GCMMessageReceived, so
 * sendNotification relies on onMessageReceived having set them first.
 */
package pelvabex.admin.quickrvisit;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Created anew for every incoming message in onMessageReceived, then read again inside
     * sendNotification for the version update and the sync-status check.
     */
    DBHelper dbHelper ;
    DBHelperPro dbHelperPro;
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString("message");
         dbHelper = new DBHelper();
         dbHelperPro = new DBHelperPro();
        String s = message.split("\\:")[0];
        // The colon test comes first, so a message holding both ":" and "@@" takes this branch and
        // never reaches the note branch.
        if (message.contains(":"))
        {
            // Tagged messages are shown and acted on only when the stored auto-sync flag equals 1.
            // isGCMRequired always returns true, so that flag alone decides; otherwise the message
            // is dropped without any notification.
            if(dbHelper.getAuroStyncRequired() ==  1 && isGCMRequired())
            {
                sendNotification(message);
            }
        }else if(message.contains("@@"))
        {

            if(message.split("\\@@").length > 2){
                // Splitting on "@@" gives header, title and body, e.g. "NOTE@@Meeting@@Bring
                // reports" yields "NOTE", "Meeting" and "Bring reports". Messages reaching here
                // must carry at least two separators, because indexes 1 and 2 are read directly.
                String header = message.split("\\@@")[0];
                String title = message.split("\\@@")[1];
                String messageToDisplay = message.split("\\@@")[2];
                Log.d("header", header);
                Log.d("title", title);
                Log.d("message",messageToDisplay);
                // Only the NOTE header is stored. It becomes a dashboard message that
                // NotificationActivity later lists through getAllDashboardMessage; other headers
                // are only logged.
                if(header.equals("NOTE")){
                    dbHelperPro.setDashboardMessage(title,messageToDisplay);
                }

            }
        }else {
            // Messages with neither separator are always shown, with no auto-sync flag or time
            // check.
            sendNotification(message);

        }
    }

    /**
     * Shows a notification for the received GCM message, reports the app version
     * to the server if it changed, and starts a sync for tagged messages.
     *
     * @param message GCM message received.
     */
    private void sendNotification(String message)
    {

        // The raw text is kept in a shared static field. The prefix dispatch at the end of this
        // method reads it back, and syncAllTables passes it on to GCMSyncActivity.
        UrlList.GCMMessageReceived = message;

        Intent intent = new Intent(this, GCMMessageDisplayer.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT lets the pending intent fire once. Tapping the
        // notification opens GCMMessageDisplayer, and CLEAR_TOP removes activities stacked above
        // an existing instance of it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.actionbarlogo)
                .setContentTitle("GCM Message...")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 1 makes each new message replace the previous notification rather than
        // adding another.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build());
        if(isOnline(getApplicationContext()))
        {
            PackageInfo pInfo = null;
            try
            {
                pInfo = getApplicationContext().getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
                String  versioncurrent = pInfo.versionName;
                String versionsaved =  Variables.user.getVersionapp();
                // compareTo is only tested for inequality, so any difference between installed and
                // saved version, older or newer, triggers a report.
                if (versioncurrent.compareTo(versionsaved)!= 0)
                {
                    try
                    {
                        if(isOnline(getApplicationContext())) {
                            GetIMEINumber getIMEINumber1 = new GetIMEINumber(getApplicationContext());
                            APPURLS appurls1 = new APPURLS();
                            // The request URL is built from the device IMEI and the current
                            // version; the POST itself carries no body.
                            String urlok = appurls1.sendVersion(getIMEINumber1.getIMEIno(), versioncurrent);
                            System.out.println("GCMurl" + urlok);
                            HttpClient httpclient = new DefaultHttpClient();
                            HttpPost httpPost = new HttpPost(urlok);
                            String jsonStr;
                            try {
                                HttpResponse response1 = httpclient.execute(httpPost);

                                jsonStr = EntityUtils.toString(response1.getEntity());
                            } finally {
                                httpclient.getConnectionManager().shutdown();
                            }
                            System.out.print("Response sendVersion2 :  " + jsonStr);
                            if (jsonStr != null)
                            {
                                // A reply containing "Unsuccessful" is not parsed. Otherwise the
                                // body must be a JSON object with a "Message" string, and only a
                                // message containing "Success" saves the new version locally,
                                // which stops later notifications from reporting it again.
                                if(jsonStr.contains("Unsuccessful"))
                                {
                                    System.out.println("GCMReceived failure unsuccessfull ");
                                }
                                else
                                {
                                    JSONObject jsonObj = null;
                                    try {
                                        jsonObj = new JSONObject(jsonStr);
                                        String msgs = "";
                                        msgs = jsonObj.getString("Message");

                                        if(msgs.contains("Success"))
                                        {
                                            System.out.println("GCMReceived Success Update to server2 ");
                                            dbHelper.updateVersion(Variables.user.getId(), versioncurrent);

                                        }
                                        else{
                                            System.out.println("GCMReceived failure");
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                        }
                    }catch (Exception e) {
                        // Network and response failures are only printed; the notification is
                        // already shown and the dispatch below still runs.
                        System.out.print("Exception in Send Version: " + e);
                    }
                }
            }catch (Exception e)
            {
                System.out.println("Exception in versionName : " + e);
            }

        }

        // Dispatch uses the text before the first colon, e.g. "SCM:1042" gives "SCM". The checks
        // use contains and run in order, so a prefix such as "SCMCOM" matches SCM first.
        if(UrlList.GCMMessageReceived.contains(":")) {
            String beforeFirstcolon = UrlList.GCMMessageReceived.split("\\:")[0];
            System.out.println("@ MyGcmListenerService : " + beforeFirstcolon);
            // Commands run only while getSyncStatus reports false; a true status skips every tag.
            if (!dbHelper.getSyncStatus() && isGCMRequired())
            {
                if (beforeFirstcolon.contains("SCM")) {
                    syncAllTables(getApplicationContext());
                } else if (beforeFirstcolon.contains("OUT"))
                {
                    syncAllTables(getApplicationContext());
                } else if (beforeFirstcolon.contains("PNO"))
                {
                    syncAllTables(getApplicationContext());
                }else if (beforeFirstcolon.contains("INV"))
                {
                    syncAllTables(getApplicationContext());
                }else if (beforeFirstcolon.contains("COM"))
                {
                    syncAllTables(getApplicationContext());
                }else if (beforeFirstcolon.contains("MID"))
                {
                    // MID starts AutoSyncActivity directly, without the online check that
                    // syncAllTables applies to the other tags.
                    AutoSyncActivity autoSyncActivity = new AutoSyncActivity(getApplicationContext());
                    autoSyncActivity.beginsyncAllTables();
                }else if (beforeFirstcolon.contains("CLRA"))
                {
                    syncAllTables(getApplicationContext());
                }else if (beforeFirstcolon.contains("CLRT"))
                {
                    syncAllTables(getApplicationContext());
                }
                else if (beforeFirstcolon.contains("VER"))
                {
                    dbHelperPro = new DBHelperPro();
                    // VER and CAT use only the field after the first colon, e.g. "VER:5" stores
                    // "5"; anything after a second colon is dropped.
                    String getVersion = UrlList.GCMMessageReceived.split("\\:")[1];
                    dbHelperPro.updateShalimarVersion(getVersion);
                }
                else if (beforeFirstcolon.contains("CAT"))
                {
                    dbHelperPro = new DBHelperPro();
                    String getVersion = UrlList.GCMMessageReceived.split("\\:")[1];
                    dbHelperPro.updateAppVersion(getVersion);
                }

            }
        }

    }

    /**
     * Formats the current local time as day-month-year followed by a 24-hour clock with seconds.
     */
    private String getTimeSync()
    {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * When offline the sync is skipped and the message is not kept, so a command arriving without
     * a connection has no effect.
     */
    private void syncAllTables(Context context)
    {
        if(isOnline(context))
        {
            System.out.println("@ syncAllTables ");
            GCMSyncActivity gcmSyncActivity = new GCMSyncActivity(context);
            gcmSyncActivity.beginsyncAllTables(UrlList.GCMMessageReceived);
        }
    }
    /**
     * Returns true only when an active network exists and reports connected; a null active network
     * gives false.
     */
    private boolean isOnline(Context context)
    {
        ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
        {
            return true;
        }
        return false;
    }

    private boolean isGCMRequired()
    {
        boolean isRequired = true;
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        // The hour is the first two characters of the HH:mm:ss text, e.g. "14:07:09" gives 14. It
        // is only printed, and the method returns true on every call.
        int hour = Integer.parseInt(dateFormat.format(date).substring(0, 2));
        System.out.println("\n....now Hour : " + hour);
        return isRequired;
    }
}
