/*
 * Fetches a URL with an HTTP GET through Apache HttpClient and returns the response body as text.
 * A fresh client is built for each call and its connection manager is shut down after reading.
 */
package pelvabex.admin.quickrvisit.utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class ServiceHandler {

	// Every caller passes method 1 (GET); returns the body, or null on failure
	public String makeServiceCall(String url, int method) {
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));
			// The body is read into a string before the shutdown, because the entity streams from
			// the connection that the shutdown releases.
			String body = EntityUtils.toString(httpResponse.getEntity());
			httpclient.getConnectionManager().shutdown();
			return body;
		} catch (Exception e) {
			System.out.println("Exception in ServiceHandler : " + e);
			return null;
		}
	}
}
