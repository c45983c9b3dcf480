package pelvabex.admin.quickrvisit;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.OtherActivity;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.TransactionLog;
import pelvabex.admin.quickrvisit.utils.Variables;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that syncs report data and uploads pending offline records; the network work runs on
 * AsyncTask background threads, and results are applied on the UI thread in onPostExecute.
 */
public class SyncActivity extends ActionBarActivity {

	DBHelper dbHelper;
	GetIMEINumber getIMEINumber;
	APPURLS appurls = new APPURLS();
	TextView textViewNetwork;
	double totaldownloadSize = 0;
	DBHelperPro dbHelperPro;
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

	/**
	 * With isDownload true, fetches the team visit report, imports it and records the update time;
	 * with false, only asks the server for the data size and adds it to totaldownloadSize. Returns
	 * true only when the data was received (download) or the user was not rejected (size check).
	 */
	public boolean downloadTeamVisitReportSyncNew(boolean isDownload) {

		// Starts empty so that when the device is offline, the string is still non-null and falls
		// through to JSON parsing, which throws JSONException and leaves isReceived false.
		String jsonStr = "";
		boolean isReceived = false;
		if (isDownload == true) {
			isReceived = false;
			// The last stored update date for TeamVisitReport is part of the URL, so the server
			// can answer relative to the previous sync.
			String url = appurls.getTeamVisitReportURL(
					getIMEINumber.getIMEIno(), dbHelper.getUpdateDate(
							"TeamVisitReport", "-", "-"));
			System.out.println(url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					System.out
							.println("Url when in isDownload in downloadTeamVisitReportSyncNew: "
									+ url);
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url rsponse when  else !isDownload in downloadTeamVisitReportSyncNew: "
									+ jsonStr);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null) {
				// Any response containing "Unsuccessful" is treated as failure without parsing.
				if (!jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");

						String msgs = jsonObj.getString("Message");
						if (IsSuccess == true) {
							// Connectivity is checked again because the file download is a second
							// network call made after the status response.
							if (isOnline()) {

								String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TeamVisitReport.txt";
								sendDownloadOrSyncComplete.downloadFileFRomServer(
										appurls.getBaseUrl() + FilePath
												+ ".gz", OUTPUT_FILE, "Manual",
										"TeamVisitReport");
								// Reports stage "D" after the download and stage "S" after the
								// import; "S" is sent whatever bulkInsert returns.
								sendDownloadOrSyncComplete.sendToServer(
										"TeamVisitReport", "", "D");
								String Module = "TeamVisitReport";
								String TableName = "TeamVisitReport";

								// Column list for the bulk import; its order has to match the
								// field order in the downloaded file.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,"
										+ "  ExtDealerCount,NewDealerCount,SalesTrgt,SalesActual,SalesAchmnt,"
										+ "    CollTrgt,CollActual,CollAchmnt,DueAmt,OverDueAmt,Division)";
								// Import the downloaded file into the table
								isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,
										"Manual", Module, TableName, parameters);
								sendDownloadOrSyncComplete.sendToServer(
										"TeamVisitReport", "", "S");
							}

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					isReceived = false;
				}
			} else {
				isReceived = false;
			}
			// The update date is stored only after a successful import, so a failed sync retries
			// from the same date next time.
			if (isReceived == true) {

				dbHelper.addUpdateDetailsdepot("TeamVisitReport",
						getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("TeamVisitReport", getDateNow(),
						getTimeNow(), "-");
			}

		} else {
			String url = appurls.getTeamVisitReportURL(
					getIMEINumber.getIMEIno(), dbHelper.getUpdateDate(
							"TeamVisitReport", "-", "-"));
			System.out.println(url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					jsonStr = sh.makeServiceCall(url, 1);
					System.out.println("Url Response downloadTeamVisitReport Sync" + jsonStr);

				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					JSONObject jsonObj;
					try {
						jsonObj = new JSONObject(jsonStr);

						String msgs = jsonObj.getString("Message");
						// getDouble throws JSONException when DataSize is missing, which skips the
						// size addition and leaves isReceived false.
						Double datasize = jsonObj.getDouble("DataSize");
						if (msgs.contains("Invalid User")) {
							isReceived = false;

						} else {
							isReceived = true;
							// Sizes add up across calls and are never reset here, so each checked
							// module contributes to one running total.
							totaldownloadSize = totaldownloadSize + datasize;

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					isReceived = false;
				}
			} else {
				isReceived = false;
			}
			return isReceived;
		}

		return isReceived;
	}

	/**
	 * Reverse-geocodes a coordinate into its address lines, one per line, each ending in "\n".
	 * Returns "" when there is no result or the lookup throws.
	 */
	private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		String strAdd = "";
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE,
					LONGITUDE, 1);
			if (addresses.size() > 0) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");

				// getMaxAddressLineIndex is inclusive, so the loop uses <=; with index 1, lines 0
				// and 1 are appended.
				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(returnedAddress.getAddressLine(i))
							.append("\n");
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
 * Posts the registration request using the stored mobile number and passes the raw response to
 * continueHrmsDetails on the UI thread. On failure jsonStr stays "", and that is passed on.
 */
public class GetHrmsUserDetails extends AsyncTask<Void, Void, Void> {

		String jsonStr = "";
		CommonUtilsActivity commonUtilsActivity = new CommonUtilsActivity(
				getApplicationContext());

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				Variables.user.getMobile();
				String urlok = appurls.getREGISTRATION(
						getIMEINumber.getIMEIno(), "", "", Variables.user
								.getMobile(), "", "");
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);
				HttpResponse httpEntity;

				httpEntity = httpclient.execute(httpPost);
				jsonStr = EntityUtils.toString(httpEntity.getEntity());
			} catch (Exception e) {
				System.out.println("Exception GetHrmsUserDetails" + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			continueHrmsDetails(jsonStr);

		}
	}


/**
 * Uploads pending other-activity rows one POST at a time, counting the rows the server confirms.
 */
private class SendOthertActivityDetailsToserver extends
AsyncTask<Void, String, String> {

	String jsonStr = "";
	JSONObject otheractivity;
	APPURLS appurls = new APPURLS();
	int size = 0;
	int count = 0;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... text) {
	}

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			String jsonStr1 = "";

			ArrayList<OtherActivity> arraylist = dbHelperPro.getPendingOtherActivity();
			// size keeps its default of 0 when nothing is pending.
			if(arraylist.size() > 0) {
				size = arraylist.size();
				System.out.println("Json Size"+size);
			}
			
			try {
				for (int i = 0; i < arraylist.size(); i++) {
					
					System.out.println("Json Count in loop firat line"+count);
					
					JSONObject otheractivityoffline = new JSONObject();
					
					otheractivityoffline.put("ImeiNo", arraylist.get(i).getImeiNo());
					otheractivityoffline.put("ActivityType",
							arraylist.get(i).getActivityType());
					otheractivityoffline.put("FromDate",
							arraylist.get(i).getFromDate().trim());
					otheractivityoffline.put("ToDate",
							arraylist.get(i).getToDate().trim());
					otheractivityoffline.put("Remarks",
							arraylist.get(i).getRemarks());
					otheractivityoffline.put("EntryTimeStamp",
							arraylist.get(i).getEntryTimeStamps());
					System.out.println("Json Sended"+otheractivityoffline);
					// jsonStr1 is not reset between rows, so if a POST throws, the previous row's
					// response is checked again.
					try {
						JSONPOST jsonpost = new JSONPOST(
								appurls.postOtherActivityURL(),
								otheractivityoffline.toString());

						jsonStr1 = jsonpost.postToServer();
						System.out.println("Json received"+jsonStr1);

					} catch (Exception e) {
						System.out.println("Exception regi" + e);
					}


					// A row counts as posted only if continueNewDealerUploadoffline sees the
					// success message with a positive OrderNum.
					if(continueNewDealerUploadoffline(jsonStr1,size)){
						count++;
						System.out.println("Json Count in loop"+count);
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// end for loop
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Integer.toString(count);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// The returned count is incremented once before it is compared with size; with 3 pending
		// rows, updateOtherActivityTable runs when 2 were confirmed.
		int count = Integer.parseInt(result);
		count++;
		System.out.println("Json count"+count);
		if(count == size){
			dbHelperPro.updateOtherActivityTable();
		}
	}

	/**
	 * True only when IsSuccess is true, OrderNum is above 0 and Message contains the success text.
	 * A missing OrderNum throws and gives false.
	 */
	private boolean continueNewDealerUploadoffline(String jsonStr,int size) {
		boolean flag = false;
		try {
			System.out.println(">>>>>>>>>>>>>>"+jsonStr);
			if (jsonStr != null) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(jsonStr);
					Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					
					int OrderNum = jsonObj.getInt("OrderNum");
					
					if (isSuccess == true) {

						String MSG = jsonObj.getString("Message");
						if (MSG.contains("Invalid User")) {
							flag = false;
						}

						if (MSG.contains("Other Activity is Posted Sucessfully") && (OrderNum > 0)) {
							flag = true;

						}
						
						else {
							System.out.println(">>>>>> MSG >>>>>>"+MSG);
							flag = false;
						}
					} else {
						flag = false;

					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}

		return flag;
	}
}
	
/**
 * Uploads pending transaction-log rows and deletes the local log only when every row was
 * confirmed.
 */
private class SendTransactionLogToserver extends
AsyncTask<Void, String, String> {

	String jsonStr = "";
	APPURLS appurls = new APPURLS();
	int sizenew = 0;
	int countnew = 0;

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			String jsonStr = "";

			ArrayList<TransactionLog> transactionloglist = 
					dbHelperPro.getPendingTransactionLog();
			// With no pending rows, sizenew and countnew both stay 0, so onPostExecute still calls
			// deleteTransactionLog.
			if(transactionloglist.size() > 0) {
				sizenew = transactionloglist.size();
				System.out.println("Json Size Offline"+sizenew);
				try {
					for (int i = 0; i < transactionloglist.size(); i++) {
						System.out.println("Json Count before loop"+countnew);
						JSONObject transactionlogoffline = new JSONObject();
						
						transactionlogoffline.put("Imeino", transactionloglist.get(i).getImeiNo());
						transactionlogoffline.put("TranModuleName", transactionloglist.get(i)
								.getTranModuleName());
						transactionlogoffline.put("TransactionTime", transactionloglist.get(i)
								.getTransactionTime());
						System.out.println("Json Sended offline"+transactionlogoffline);
						try {
							JSONPOST jsonpost = new JSONPOST(
									appurls.getTransactionLogURL(),
									transactionlogoffline.toString());
							// jsonStr carries over between iterations, so a failed POST is judged
							// by the previous row's response.
							jsonStr = jsonpost.postToServer();
							System.out.println("Json received offline"+jsonStr);
	
						} catch (Exception e) {
							System.out.println("Exception regi" + e);
						}				
						
						if(continueTransactionLogOffline(jsonStr,sizenew)){
							countnew++;
							System.out.println("Json Count in loop"+countnew);
						}
					}
					// end for loop
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Integer.toString(countnew);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		int countnew = Integer.parseInt(result);
		System.out.println("Json count"+countnew);
		// All rows must be confirmed before deletion; a partial upload keeps every row for the
		// next attempt.
		if(countnew == sizenew){
			System.out.println("Offline Data Posted");
			dbHelperPro.deleteTransactionLog();
		}else{
			System.out.println("Offline Data not Posted");
		}
		
		
	}
}

	private class SendOfflineDataToserver extends
	AsyncTask<Void, String, Void> {

		String jsonStr = "";
		String json = "";
		String jsonid = "";
		String resultResponse = "";
		APPURLS appurls = new APPURLS();
		String OfflineTotalResult = "";
		JSONObject jsonMainobjectCollection,jsonMainobjectNewDealerVisit,
		jsonMainobjectDealerVisit,jsonMainobjectOutEmail;
			
		@Override
		protected void onPreExecute() {
			// Replaces the activity's dbHelper field, which affects all later users of that field.
			dbHelper = new DBHelper();

			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text) {
			// Runs on the UI thread; the first published string is shown as the network status.
			textViewNetwork.setText(text[0]);
		}	
	}
}
