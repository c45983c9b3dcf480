/*
 * Sends a JSON string to a URL by HTTP POST and returns the response body as a string, or null if
 * any exception occurs.
 */
package pelvabex.admin.quickrvisit;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class JSONPOST {

	String url;
	String json;

	public JSONPOST(String url, String json) {
		this.url = url;
		this.json = json;
	}

	public String postToServer() {
		// A new client is made per call; the body is read into a string before the finally block
		// shuts its connection manager down.
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpPost httpPost = new HttpPost(url);
			StringEntity stringEntity = new StringEntity(json, "UTF-8");
			stringEntity.setContentType("application/json");
			httpPost.setEntity(stringEntity);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			HttpResponse httpResponse = httpclient.execute(httpPost);
			return EntityUtils.toString(httpResponse.getEntity());
		} catch (Exception e) {
			System.out.println("Exception in JSONPOST : " + e);
			return null;
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
	}
}
