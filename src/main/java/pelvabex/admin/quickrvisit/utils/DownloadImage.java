/*
 * Saves a remote file to the app's external Downloads folder through the platform DownloadManager.
 * Creating the object is enough to start the work: the constructor launches an AsyncTask, and the
 * task's background step calls downloadImageFromUrl. That method takes the file extension from the
 * URL. Only when isOnline is true does it queue a request, naming the target file after the
 * current time.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DownloadImage {

    private DownloadManager downloadManager;
    private long downloadReference;
    String imageUrl;
    int code;
    boolean isOnline;
    Context context;

    public DownloadImage(String imageUrl , int code, boolean isOnline, Context context) {
        this.imageUrl = imageUrl;
        this.code = code;
        this.isOnline = isOnline;
        this.context = context;
        // Construction has a side effect: each new instance queues its own background task, so
        // building two objects for one URL downloads the file twice.
        new RetrieveImage().execute();
    }


    public void downloadImageFromUrl() {

        System.out.println("File Path dw jibi --> " + imageUrl);
        String[] filenameArray = imageUrl.split("\\.");
        String extension = filenameArray[filenameArray.length-1];
        System.out.println(extension);

        // When offline, nothing is queued and no error is reported, so the caller gets no sign
        // that the file was skipped.
        if(isOnline) {
            downloadManager = (DownloadManager) context.getSystemService(context.getApplicationContext().DOWNLOAD_SERVICE);
            Uri Download_Uri = Uri.parse(imageUrl);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

            // Lets the download run on Wi-Fi or mobile data but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle("SFA download.");
            request.setDescription("SFA complaint.");
            // The file name is the timestamp from getTimeSync plus the extension. Two requests
            // started within the same second produce the same name.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, getTimeSync() +"."+ extension);
            downloadReference = downloadManager.enqueue(request);
        }
    }

    /**
     * Formats the current moment as day_month_year_hour_minute_second, using the device's default
     * time zone and locale.
     */
    private String getTimeSync() {
        DateFormat dateFormat = new SimpleDateFormat("dd_MM_yyyy_HH_mm_ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Only doInBackground does any work. The other callbacks are empty, so there is no progress or
     * completion signal for the caller.
     */
    class RetrieveImage extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Void... text) {

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            downloadImageFromUrl();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }

}
