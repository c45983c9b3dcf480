/*
 * Fetches a URL by HTTP GET with Apache HttpClient and returns the trimmed body, repeating the
 * request after failures up to a caller-given number of retries. readHttpRtrResp and
 * readHttpRtrRespWithTimeOut run the same loop and differ only in their connect and read timeouts:
 * thirty seconds against ten. readHttpResp is the single-attempt form of the first.
 * isNetworkAvailable is a separate check of the device's active network, and the request methods
 * do not call it.
 */
package pelvabex.admin.quickrvisit.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * HTTP GET helpers for calls to the app backend, with retry on failure.
 */
public class AppAsyncReqUtil {

	// default error response
	public static final String ERROR_DEF_RESP = "ERR";

	// tag used for logging
	private static final String TAG = "AppAsyncReqUtil";

	/**
	 * Returns false, with a log line, when getActiveNetworkInfo gives null or when the active
	 * network is present but not connected.
	 */
	public static boolean isNetworkAvailable(ConnectivityManager connectivitymanager) {
		NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
		if (networkinfo != null && networkinfo.isConnected())
			return true;
		else {
			Log.e(TAG, "Network Not Available...");
			return false;
		}
	}

	/**
	 * Makes up to noRtrs + 1 attempts with no pause between them. With noRtrs = 2, failures at
	 * counts 0 and 1 keep looping and the failure at count 2 ends it: three tries in all. Zero or
	 * a negative value gives one try. The result is the trimmed body or ERROR_DEF_RESP.
	 */
	public static String readHttpRtrResp(String httpURL, int noRtrs) {
		int rtryCnt = 0;
		boolean is2Retry = true;
		String responseBody = ERROR_DEF_RESP;
		while (is2Retry) {
			try {
				Log.d(TAG, "Reading 4rm HTTP API [" + rtryCnt + "/" + noRtrs + "] = " + httpURL);
				HttpGet httpget = new HttpGet(httpURL);
				DefaultHttpClient httpclient = new DefaultHttpClient();

				// Create a response handler
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
                HttpParams htpparams = httpclient.getParams();
                //set the connection and socket time out in milliseconds
                htpparams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 30 * 1000);
                htpparams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 30 * 1000);
                httpclient.setParams(htpparams);

				// A new client is built for each attempt and shut down in finally, so its
				// connections are released whether execute returns or throws.
				try {
					responseBody = httpclient.execute(httpget, responseHandler);
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
				// BasicResponseHandler returns null for a reply with no body; trim then throws
				// NullPointerException, and the generic catch counts it as a failed attempt.
				responseBody = responseBody.trim();
				is2Retry = false;
			} catch (ClientProtocolException e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				System.out.println("Error 1===>"+e);
				// The count is checked before it is incremented, which is why the attempts total
				// noRtrs + 1.
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;

			} catch (IOException e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;
				System.out.println("Error 2===>"+e);
			} catch (Exception e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;
				System.out.println("Error 3===>"+e);
			} finally {
				Log.d(TAG, "Reading HTTP API Response Done........[" + responseBody + "]");
			}
		}
		return responseBody;
	}
	
	/**
	 * Runs the same loop as readHttpRtrResp with ten-second connect and read limits, so each
	 * attempt gives up sooner on a slow or unreachable server.
	 */
	public static String readHttpRtrRespWithTimeOut(String httpURL, int noRtrs) {
		int rtryCnt = 0;
		boolean is2Retry = true;
		String responseBody = ERROR_DEF_RESP;
		while (is2Retry) {
			try {
				Log.d(TAG, "Reading 4rm HTTP API [" + rtryCnt + "/" + noRtrs + "] = " + httpURL);
				HttpGet httpget = new HttpGet(httpURL);
				DefaultHttpClient httpclient = new DefaultHttpClient();

				// Create a response handler
				ResponseHandler<String> responseHandler = new BasicResponseHandler();
                HttpParams htpparams = httpclient.getParams();
                //set the connection and socket time out in milliseconds
                htpparams.setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10 * 1000);
                htpparams.setParameter(CoreConnectionPNames.SO_TIMEOUT, 10 * 1000);
                httpclient.setParams(htpparams);

				try {
					responseBody = httpclient.execute(httpget, responseHandler);
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
				responseBody = responseBody.trim();
				is2Retry = false;
			} catch (ClientProtocolException e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;
			} catch (IOException e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;
			} catch (Exception e) {
				Log.e(TAG, "HTTP API Read Error:- ", e);
				if (rtryCnt >= noRtrs) {
					is2Retry = false;
				}
				rtryCnt++;
				responseBody = ERROR_DEF_RESP;
			} finally {
				Log.d(TAG, "Reading HTTP API Response Done........[" + responseBody + "]");
			}
		}
		return responseBody;
	}

	// Method to read the http response based on the http url
	public static String readHttpResp(String httpURL) {
		return readHttpRtrResp(httpURL, 0);
	}
}
