/*
 * Background task that reports one user action: it packs the device IMEI, module name and time
 * into a JSON object, hands it to JSONPOST with the transaction log address from APPURLS, and
 * returns what postToServer returns.
 */
package pelvabex.admin.quickrvisit.utils;

import android.os.AsyncTask;

import org.json.JSONObject;

import pelvabex.admin.quickrvisit.JSONPOST;

public class SendTransactionLogAsyncTask extends AsyncTask<Void, Void, String> {

	String module, imei, time;

	public SendTransactionLogAsyncTask(String module, String imei, String time) {
		this.module = module;
		this.imei = imei;
		this.time = time;
	}

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			JSONObject transactionlog = new JSONObject();
			transactionlog.put("Imeino", imei);
			transactionlog.put("TranModuleName", module);
			transactionlog.put("TransactionTime", time);
			// AccountTest reads Imeino and TranModuleName back from what the server stored, so
			// these keys must not change. Any failure, including a JSON error, lands in the catch
			// and yields null.
			return new JSONPOST(new APPURLS().getTransactionLogURL(), transactionlog.toString()).postToServer();
		} catch (Exception e) {
			System.out.println("Exception in SendTransactionLogAsyncTask : " + e);
			return null;
		}
	}
}
