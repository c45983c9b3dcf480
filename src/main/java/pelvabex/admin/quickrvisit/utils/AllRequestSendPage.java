/*
 * Sends JSON text to a server by HTTP POST through Apache HttpClient and returns the response body
 * as a string, or a fixed failure string. updatePainterDetails wraps the JSON in a URL-encoded
 * form field, applies thirty-second timeouts and accepts only a 200 reply. uploadPainterJSONData
 * sends the JSON as the raw body and returns whatever body comes back. Each method builds its own
 * client and shuts down that client's connection manager in a finally block. The two methods
 * report failure with different strings: "error" and "ERR".
 */
package pelvabex.admin.quickrvisit.utils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AllRequestSendPage {
    private static final String TAG = "LOG url data";
    /**
     * updatePainterDetails returns this on every failure path, including non-200 replies, so
     * callers compare its result against this value.
     */
    public static String ERROR_DEF_RESP = "error";
    static String errorReport = "";
    static ArrayList<NameValuePair> postValue;
    static HttpResponse response;
    static int REGISTRATION_TIMEOUT = 30 * 1000; // thirty sec.
    static int WAIT_TIMEOUT = 30 * 1000; // thirty sec.
    private static JSONObject jsobj = null;

    /**
     * Makes a single attempt and returns the body text on a 200 reply, or ERROR_DEF_RESP on any
     * other status or on any encoding, protocol or I/O failure.
     */
    public static String updatePainterDetails(String httpURL,
                                              int noRtrs, String jsonModel) {
        // Results and request state are kept in locals, so calls running at once do not overwrite
        // each other's values.
        String errorReport = ERROR_DEF_RESP;
        HttpClient httpclient = new DefaultHttpClient();
        ArrayList<NameValuePair> postValue = new ArrayList<NameValuePair>();
        HttpPost httpPost = null;
        System.out.println("http URL====>" + httpURL);
        //Add the data to POST
        try {
            // The whole JSON text becomes the value of one form field named data, so the server
            // receives data=<encoded JSON> rather than bare JSON.
            postValue.add(new BasicNameValuePair("data", jsonModel));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //write to server
        System.out.println("htp Url== after print >" + httpURL);
        HttpParams htpparams = httpclient.getParams();
        HttpConnectionParams.setConnectionTimeout(htpparams, REGISTRATION_TIMEOUT);
        HttpConnectionParams.setSoTimeout(htpparams, WAIT_TIMEOUT);
        // This bounds how long execute waits to get a connection from the manager, separate from
        // the connect and read limits above.
        ConnManagerParams.setTimeout(htpparams, WAIT_TIMEOUT);

        httpPost = new HttpPost(httpURL);
        httpPost.setHeader("Accept", "application/json");
        httpPost.setHeader("Content-type", "application/json");
        //Execute the POST Request
        try {
            // UrlEncodedFormEntity percent-encodes the pairs in UTF-8; for example, jsonModel
            // {"a":1} is sent as data=%7B%22a%22%3A1%7D.
            httpPost.setEntity(new UrlEncodedFormEntity(postValue, "UTF-8"));
            HttpResponse response = httpclient.execute(httpPost);
            // Wrap a BufferedReader around the InputStream
            try {
                // Retrieve and examine status code
                int status = response.getStatusLine().getStatusCode();

                // Only exactly 200 counts as success; 201, 204 or any other status gives
                // ERROR_DEF_RESP without the body being read.
                if (status == HttpStatus.SC_OK) {

                    BufferedReader rd = null;
                    InputStream content = response.getEntity().getContent();
                    InputStreamReader inputStreamReader = new InputStreamReader(content);
                    rd = new BufferedReader(inputStreamReader);
                    // Create a StringBuilder/String buffer object to store our response so that we can read it later.
                    String line;
                    try {
                        StringBuilder result = new StringBuilder();
                        while ((line = rd.readLine()) != null) {
                            // A newline is appended after every line, so a non-empty result always
                            // ends with "\n", and "\r\n" line ends come back as "\n".
                            result.append(line + "\n");
                        }
                        content.close();
                        errorReport = result.toString();
                        System.out.println("Feedback Result---------" + errorReport);
                    } catch (Exception e) {
                        errorReport = ERROR_DEF_RESP;
                        Log.e("Buffer Error", "Error converting result " + e.toString());
                    } finally {
                        // This close runs on both paths; if it throws, the IOException reaches the
                        // handler below, and the result becomes ERROR_DEF_RESP even after a body
                        // was read.
                        content.close();
                    }
                } else {
                    errorReport = ERROR_DEF_RESP;
                }
            } catch (ClientProtocolException cpe) {
                cpe.printStackTrace();
                errorReport = ERROR_DEF_RESP;
            } catch (IOException ioe) {
                ioe.printStackTrace();
                errorReport = ERROR_DEF_RESP;
            }
        }
        //Error handling
        catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            errorReport = ERROR_DEF_RESP;
        } catch (ClientProtocolException e2) {
            e2.printStackTrace();
            errorReport = ERROR_DEF_RESP;
        } catch (IOException e3) {
            System.out.println("First Exception caz of IOException :" + e3);
            e3.printStackTrace();
            errorReport = ERROR_DEF_RESP;
        } finally {
            // Release connections
            if (httpclient != null && httpclient.getConnectionManager() != null) {
                // The client is shut down here so all of its connections are released.
                httpclient.getConnectionManager().shutdown();
            }
        }
        // On return the value is the body text or ERROR_DEF_RESP, never null. Unchecked
        // exceptions, such as new HttpPost rejecting a malformed URL, are not caught and reach the
        // caller.
        return errorReport;
    }

    /**
     * Returns the body for any status code, so a 4xx or 5xx error page comes back like a result;
     * only an exception leaves "ERR". Exceptions are dropped without logging, and no timeouts are
     * set, so the client's defaults apply.
     */
    public static String uploadPainterJSONData(String  httpURL, String jsonModel) {
        System.out.println("httpURL===>"+httpURL);
        System.out.println("json data===>"+jsonModel);
        String response = "ERR";
        HttpClient httpclient = null;
        try{
            httpclient = new DefaultHttpClient();
            // Prepare a request object
            HttpPost httppost = new HttpPost(httpURL);
            String jSONData = jsonModel;
            System.out.println("File uploading  jSONRequert mirel : "+jSONData);
            // The entity is encoded as UTF-8; setContentEncoding only sets
            // a header and does not re-encode the text.
            StringEntity str = new StringEntity(jSONData, "UTF-8");
            str.setContentEncoding("UTF-8");
            str.setContentType("application/json");
            httppost.setEntity(str);

            //Set the body of the message
            httppost.setEntity(str);
            // for Json
            httppost.setHeader("Accept", "application/json");
            httppost.setHeader("Content-type", "application/json");

            // Execute the request
            HttpResponse httpresponse  = httpclient.execute(httppost);
            // EntityUtils.toString reads the whole body and decodes it with the charset named in
            // the reply's Content-Type, or ISO-8859-1 when none is given.
            String resultResponse = EntityUtils.toString(httpresponse.getEntity());
            response = resultResponse;
        } catch (UnsupportedEncodingException uee)
        {
        } catch (Exception ex)
        {} finally {
            // httpclient is null only if the DefaultHttpClient constructor threw, and then there
            // is nothing to shut down.
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return response;
    }//uploadPainterJSONData ends
}
