/*
 * The class downloads gzip files to disk, reads text files back as UTF-8, and posts sync-complete
 * notices to URLs built by APPURLS. Downloads record progress rows through
 * DBHelper.addToDEtailsOfSync before and after the transfer. Every public method catches its own
 * exceptions and only prints them, so callers learn of a failure only through a missing step-2 row
 * or a null read result.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.GZIPInputStream;

public class SendDownloadOrSyncComplete {

	/**
	 * Null when the no-argument constructor is used; sendToServer and sendToServerVikalp pass it
	 * to GetIMEINumber.
	 */
	Context context;
	APPURLS appurls = new APPURLS();

	public SendDownloadOrSyncComplete() {
	}

	public SendDownloadOrSyncComplete(Context context) {
		this.context = context;
	}

	/**
	 * Fetches the gzip file at url and writes it unpacked to outputFile. Logs steps 1 and 2 of
	 * detailsofsync for (methode, module); the loaders log steps 3 and 4.
	 */
	public void downloadFileFRomServer(String url, String outputFile, String methode, String module) {
		DBHelper dbHelper = new DBHelper();
		// Step 1 is recorded before any network work, so a row exists even when the download then
		// fails.
		dbHelper.addToDEtailsOfSync(methode, module, getTimeSync(), "P", 1);
		InputStream in = null;
		OutputStream out = null;
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));
			in = new GZIPInputStream(httpResponse.getEntity().getContent());
			File file = new File(outputFile);
			// Creates missing parent folders so FileOutputStream can open the file.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			// read returns -1 at end of stream, which ends the copy.
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			httpclient.getConnectionManager().shutdown();
			// Recorded only after the whole body has been copied without an exception.
			dbHelper.addToDEtailsOfSync(methode, module, getTimeSync(), "P", 2);
		} catch (Exception e) {
			System.out.println("Exception in downloadFileFRomServer : " + url + " " + e);
		} finally {
			try {
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the whole file as text, or null if it cannot be opened or read, so callers must
	 * check for null.
	 */
	public StringBuilder readFileFRomSDCared(String path) {
		StringBuilder text = new StringBuilder();
		Reader reader = null;
		try {
			reader = new InputStreamReader(new FileInputStream(path), "UTF-8");
			char[] buffer = new char[8192];
			int len;
			while ((len = reader.read(buffer)) > 0) {
				text.append(buffer, 0, len);
			}
		} catch (Exception e) {
			System.out.println("Exception in readFileFRomSDCared : " + path + " " + e);
			return null;
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	public void sendToServer(String syncfor, String depot, String mode) {
		try {
			postToServer(appurls.sendSyncComplete(new GetIMEINumber(context).getIMEIno(), syncfor, depot, mode));
		} catch (Exception e) {
			System.out.println("Exception in sendToServer : " + syncfor + " " + e);
		}
	}

	public void sendToServerVikalp(String tracktable, String depot, String mode) {
		try {
			postToServer(appurls.sendSyncCompleteVikalp(new GetIMEINumber(context).getIMEIno(), tracktable, mode));
		} catch (Exception e) {
			System.out.println("Exception in sendToServerVikalp : " + tracktable + " " + e);
		}
	}

	/**
	 * Sends a POST with an empty body to url and reads the response only to release the
	 * connection.
	 */
	private void postToServer(String url) throws Exception {
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = httpclient.execute(new HttpPost(url));
			if (httpResponse.getEntity() != null)
				httpResponse.getEntity().consumeContent();
		} finally {
			// The finally block shuts the client down even when execute throws, and that exception
			// still reaches the caller's catch.
			httpclient.getConnectionManager().shutdown();
		}
	}

	private String getTimeSync() {
		// Day-month-year with 24-hour time, in the device's default time zone.
		return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date());
	}
}
