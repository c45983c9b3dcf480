/*
 * Turns push-message commands into local data syncs and reports a changed app version to the
 * server. Building an instance checks the installed version against the one stored for the user
 * and posts it to the server if they differ. beginsyncAllTables then sets the helper fields, marks
 * the "GCM" sync status as running and starts a background task. That task repeats the version
 * check, reads the command code from the shared UrlList.GCMMessageReceived text and runs the
 * matching action: a download and import, a data clear, or a version update. The status is reset
 * when the task ends.
 */
package pelvabex.admin.quickrvisit;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;
import android.widget.ArrayAdapter;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class GCMSyncActivity {
	ArrayAdapter depot_Adapter, area_Adapter;	
	/**
	 * These helpers are assigned only in beginsyncAllTables, and the background task and every
	 * download method use them. Calling a download method on an instance that has not run
	 * beginsyncAllTables fails with a NullPointerException.
	 */
	APPURLS appurls;
	DBHelper dbHelper;
	GetIMEINumber getIMEINumber;
	Context context;
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;	
	ArrayList<String> array_depot, array_area ;
	/**
	 * Created in the constructor so it is ready before any task runs; the CAT command replaces it
	 * with a fresh instance.
	 */
	DBHelperPro dbHelperPro;
	int collectionDetails = 0;
	/**
	 * The version report runs here, on whatever thread builds the object, before the constructor
	 * returns. Every failure is caught and only logged, so construction itself never fails because
	 * of it.
	 */
	public GCMSyncActivity(Context context) {
		
		this.context = context;
		this.dbHelperPro = new DBHelperPro();
		// When the device is offline the report is skipped entirely, and the next check gets
		// another chance to send it.
		if (isOnline()) {
			try {
				String versioncurrent;
				// The package name is a literal. A NameNotFoundException, or any other error up to
				// the string comparison, lands in the outer catch and is only logged.
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(
						"pelvabex.admin.quickrvisit",
						PackageManager.GET_META_DATA);
				versioncurrent = pInfo.versionName;
				String versionsaved = Variables.user.getVersionapp();
				System.out.println("GCMPackageManager.versionName : "
						+ versioncurrent);
				System.out.println("GCMPackageManager.saved : " + versionsaved);
				// Any difference counts, not only a newer version: "2.1" against "2.0" reports,
				// and so does "2.0" against "2.1". If no version is stored, compareTo(null) throws
				// a NullPointerException, which the outer catch logs, so nothing is sent.
				if (versioncurrent.compareTo(versionsaved) != 0) {
					try {

						if (isOnline()) {
							GetIMEINumber imeiNumber = new GetIMEINumber(context);
							APPURLS versionUrls = new APPURLS();
							String urlok = versionUrls.sendVersion(
									imeiNumber.getIMEIno(), versioncurrent);
							System.out.println("GCMurl" + urlok);
							// Each request gets its own client. Shutting it down in finally
							// releases its connections even when execute or reading the body
							// throws; that exception then reaches the catch that logs "Send
							// Version".
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(urlok);
							String jsonStr;
							try {
								HttpResponse httpResponse = httpclient
										.execute(httpPost);
								jsonStr = EntityUtils.toString(httpResponse
										.getEntity());
							} finally {
								httpclient.getConnectionManager().shutdown();
							}
							System.out.print("Response sendVersion :  "
									+ jsonStr);
							if (jsonStr != null) {
								// A body that contains "Unsuccessful" anywhere is treated as
								// failure without parsing. Any other body must be a JSON object
								// with a "Message" string, or the JSONException is printed and
								// nothing is saved.
								if (jsonStr.contains("Unsuccessful")) {
									System.out
											.println("GCMReceived failure unsuccessfull ");
								} else {
									try {
										JSONObject jsonObj = new JSONObject(
												jsonStr);
										String msgs = jsonObj.getString("Message");
										if (msgs.contains("Success")) {
											System.out
													.println("GCMReceived Success Update to server ");
											// The stored version is updated only when Message
											// contains "Success". After a failed report the
											// versions still differ, so the next construction or
											// task run sends the report again.
											new DBHelper().updateVersion(
													Variables.user.getId(),
													versioncurrent);
										} else {
											System.out
													.println("GCMReceived failure");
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
	 * The order matters. The helper fields must exist before the task starts, because
	 * doInBackground reads them. The "T" status is written before execute and stays in place until
	 * onPostExecute writes "F".
	 */
	protected void beginsyncAllTables(String msgCodeGCM) {
		sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete(context);
		appurls = new APPURLS();
		dbHelper = new DBHelper();
		getIMEINumber = new GetIMEINumber(context);		
		dbHelper.addSyncStatus("GCM", "T");	
			new SyncTotalData().execute();			
	}

	/**
	 * Tapping the notification opens SplashActivity, and auto-cancel removes it. Every caller here
	 * passes id 0, so each new message replaces the one before it: a "started" notice is
	 * overwritten by its "finished" notice.
	 */
	public void addNotification(Context context,String message,int id) {
		 String strtitle = "SFA";
		   Intent intent = new Intent(context, SplashActivity.class);
		   // FLAG_UPDATE_CURRENT reuses an existing PendingIntent for the same activity and
		   // request code 0 and updates it. FLAG_IMMUTABLE marks the intent as unchangeable by the
		   // app that receives it, which newer Android releases require to be declared.
		   PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		     
		   NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
		   .setSmallIcon(R.drawable.actionbarlogo).setTicker(message)
		   .setContentTitle(strtitle)
		   .setContentText(message)
		   .setContentIntent(pIntent).setAutoCancel(true);                        
		   NotificationManager    notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		   notificationmanager.notify(id, builder.build());
		   
		  
		  
		}
	/**
	 * This is the only place the "GCM" status goes back to "F". It runs from onPostExecute, so the
	 * flag reads "T" for as long as the background work lasts.
	 */
	private void exitAutosyncCompleted() {
		dbHelper.addSyncStatus("GCM", "F");		
	}
	/**
	 * One run handles a single command. It keeps no state of its own beyond the outer instance's
	 * fields and the shared message text.
	 */
	private class SyncTotalData extends AsyncTask<Void, String, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * Runs off the main thread. Everything sits inside one try, so any exception, including a
		 * NullPointerException from an unset field, is printed, and the method still returns
		 * normally. That lets onPostExecute reset the sync status.
		 */
		@Override
		protected Void doInBackground(Void... arg0) {

			
			try {
				if(isOnline()){
					try {
					String versioncurrent;
					PackageInfo pInfo = context.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
					versioncurrent = pInfo.versionName;
					String versionsaved = Variables.user.getVersionapp();
					System.out.println("GCMPackageManager.versionName : "+versioncurrent);
					System.out.println("GCMPackageManager.saved : "+versionsaved);
					// Repeats the constructor's version check, but uses the shared appurls,
					// getIMEINumber and dbHelper instead of new instances. A report that failed at
					// construction therefore gets a second attempt here.
					if (versioncurrent.compareTo(versionsaved) != 0) {
						try{
							
						if (isOnline()) {
							String urlok = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
							System.out.println("GCMurl" + urlok);
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(urlok);
							String jsonStr;
							try {
								HttpResponse httpResponse = httpclient.execute(httpPost);
								jsonStr = EntityUtils.toString(httpResponse.getEntity());
							} finally {
								httpclient.getConnectionManager().shutdown();
							}
							
							if (jsonStr != null) {
								if (jsonStr.contains("Unsuccessful")) {
									System.out.println("GCMReceived failure unsuccessfull ");
								} else {
									try {
										 JSONObject jsonObj = new JSONObject(jsonStr);
										String msgs = jsonObj.getString("Message");
										if(msgs.contains("Success")){
											System.out.println("GCMReceived Success Update to server ");
											dbHelper.updateVersion(Variables.user.getId(), versioncurrent);
										}else{
											System.out.println("GCMReceived failure");
										}
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
							
							}
							
						}
						}catch(Exception e){
							System.out.print("Exception in Send Version: "+e);
						}
					}
				} catch (Exception e) {
					System.out.println("Exception in versionName : "+e);
				}
				}
				// The command code is the part of the GCM message before the first colon
				if (UrlList.GCMMessageReceived.contains(":")) {
					// For example, "OUT:xyz" splits into ["OUT", "xyz"], and "OUT" becomes the
					// code. A message with no colon skips dispatch entirely, so the task only does
					// the version check.
					String beforeFirstcolon = UrlList.GCMMessageReceived.split("\\:")[0];
					System.out.println("@ MyGcmListenerService : "+beforeFirstcolon);
					// These are substring tests made in a fixed order, and only the first match
					// runs. "XSCM" still counts as SCM, and a code that contains both COM and VER
					// runs the complaint sync, not the version update.
					if (beforeFirstcolon.contains("SCM")) {
						// SCM runs two downloads one after the other. Only the sales-collection
						// step posts a notification, so the user sees a single "finished" message
						// for both.
						downloadTeamVisitReport(true);
						downloadSAlesCollectionNew(true);
					} else if (beforeFirstcolon.contains("OUT")) {
						downloadOutstandinfSyncNew(true);
					} else if (beforeFirstcolon.contains("PNO")) {
						downloadPendingOrdrsNew(true);
					} else if (beforeFirstcolon.contains("INV")) {
						
						downloadInventoryMasterNew(true);
					} else if (beforeFirstcolon.contains("COM")) {
						downloadComplaintSync(true);
					}else if (beforeFirstcolon.contains("MID")) {
					// This starts a separate sync run through AutoSyncActivity. This task does not
					// wait for it: onPostExecute resets the "GCM" status as soon as the call
					// returns.
					AutoSyncActivity autoSyncActivity = new AutoSyncActivity(context);
					autoSyncActivity.beginsyncAllTables();
					}else if (beforeFirstcolon.contains("CLRA")) {
						// The start and finish notices share id 0, so the user sees only the
						// finish notice once clearOfflineData returns. If it throws, the start
						// notice stays, and the outer catch ends the task.
						addNotification(context, "Clear All data started..."+getDateNow()+" "+getTimeNow(),0);
						String code_sent = "1";// for Clear All data
						dbHelperPro.clearOfflineData(code_sent);						
						addNotification(context, "Clear All data finished."+getDateNow()+" "+getTimeNow(),0);
					}else if (beforeFirstcolon.contains("CLRT")) {
						addNotification(context, "Clear offline data started..."+getDateNow()+" "+getTimeNow(),0);
						String code_sent_offline = "2";// for Clear offline data
						dbHelperPro.clearOfflineData(code_sent_offline);						
						addNotification(context, "Clear offline data finished."+getDateNow()+" "+getTimeNow(),0);
					}else if (beforeFirstcolon.contains("VER")) {
						// VER and CAT take the text between the first and second colons. For
						// "VER:" with nothing after it, split drops the trailing empty string, so
						// index 1 throws and the outer catch logs it and ends the task.
						String getVersion = UrlList.GCMMessageReceived.split("\\:")[1];
						dbHelperPro.updateShalimarVersion(getVersion);
					}
					else if (beforeFirstcolon.contains("CAT")) {
						// A new DBHelperPro replaces the field before the update, unlike the VER
						// branch, which reuses the one made in the constructor.
						dbHelperPro = new DBHelperPro();
						String getVersion = UrlList.GCMMessageReceived.split("\\:")[1];
						dbHelperPro.updateAppVersion(getVersion);
					}
				}
				
			}catch(Exception e) {
				e.printStackTrace();
				
			}
			

			return null;
		}

		/**
		 * Runs on the main thread after doInBackground returns, including after a caught
		 * exception, so the "GCM" status always goes back to "F" once the task completes.
		 */
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			exitAutosyncCompleted();

		}
	}	
	/**
	 * This checks only that the active network reports itself connected, not that the server can
	 * be reached. With no active network, getActiveNetworkInfo returns null, and the method
	 * returns false.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}
	/**
	 * A 24-hour clock with seconds, for example 14:05:09. The format object is built on each call
	 * because SimpleDateFormat is not thread-safe.
	 */
	private String getTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}
	/**
	 * Two-digit day, two-digit month and four-digit year, separated by hyphens. Used in the
	 * update-date records and in notification text.
	 */
	private String getDateNow() {
		String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		return date;
	}

	/**
	 * Downloads inventory stock changes since the last recorded update and imports them. It
	 * returns true only when adInventoryBulk reports success. With isDownload false, it does
	 * nothing and returns false.
	 */
	private boolean downloadInventoryMasterNew(boolean isDownload) {

		// Starts as "" rather than null. When offline, the empty string passes the next check, new
		// JSONObject("") throws a JSONException, which is printed, and isReceived stays false.
		String jsonStr = "";
		boolean isReceived = false;
		if (isDownload) {
			isReceived = false;
			String url = appurls.getInventoryStockURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("iteminventory","-","-"));

			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Both keys are read before IsSuccess is tested. A response missing either one
					// is therefore handled as a parse failure, even when IsSuccess would have been
					// false.
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");
					if (IsSuccess) {
						if (isOnline()) {
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/inventory.txt";
							// The file URL is the base URL plus the returned FilePath with ".gz"
							// added. For example, FilePath "files/inv" becomes base +
							// "files/inv.gz", saved to the fixed OUTPUT_FILE path.
							String filepatStr = appurls.getBaseUrl()
									+ FilePath+".gz";
							sendDownloadOrSyncComplete
									.downloadFileFRomServer(filepatStr,
											OUTPUT_FILE, "GCM", "InvStock");
							// The "D" report goes out after the download and before the import.
							// The "S" report goes out after the import, whatever the import
							// returned.
							sendDownloadOrSyncComplete.sendToServer(
									"inv", "", "D");									
							isReceived = dbHelper.adInventoryBulk(OUTPUT_FILE,"GCM", "InvStock");
							sendDownloadOrSyncComplete.sendToServer(
									"inv", "", "S");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// The update date is stamped only after a successful import, so the next request
			// starts from this moment.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot("iteminventory",
						getDateNow(), getTimeNow(),"-","-");
				dbHelper.addUpdateDetails("iteminventory",
						getDateNow(), getTimeNow(),"-");
			}
			// Posted whether or not the import succeeded, so "finished" does not mean data
			// arrived.
			addNotification(context, "Material Stock - Auto Sync process finished.."+getDateNow()+" "+getTimeNow(),0);
		}
		return isReceived;
	}
	/**
	 * Same path as the inventory download, for outstanding invoices: adInvoiceBulk does the
	 * import, "out" is the report code, and "invoicemaster" is the update-date key.
	 */
	private boolean downloadOutstandinfSyncNew(boolean isDownload) {

		String jsonStr = "";
		boolean isReceived = false;
		if (isDownload) {
			isReceived = false;
			String url = appurls.getOutstandingURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("invoicemaster","-","-"));

			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					boolean IsSuccess;
					JSONObject jsonObj = new JSONObject(jsonStr);
					IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");
					if (IsSuccess) {
						if (isOnline()) {
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/outstanding.txt";
							String filepatStr = appurls.getBaseUrl()
									+ FilePath+".gz";
							sendDownloadOrSyncComplete
									.downloadFileFRomServer(filepatStr,
											OUTPUT_FILE, "GCM", "Invoice");
							sendDownloadOrSyncComplete.sendToServer(
									"out", "", "D");									
							isReceived = dbHelper.adInvoiceBulk(OUTPUT_FILE,"GCM");
							sendDownloadOrSyncComplete.sendToServer(
									"out", "", "S");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		
			// As with inventory, the date is stamped only when adInvoiceBulk reports success. A
			// failed run leaves the old date in place, so the next request asks from the same
			// point again.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot("invoicemaster",
						getDateNow(), getTimeNow(),"-","-");
				dbHelper.addUpdateDetails("invoicemaster",
						getDateNow(), getTimeNow(),"-");
			}
			
			addNotification(context, "Outstanding - Auto Sync process finished.."+getDateNow()+" "+getTimeNow(),0);
		}
		return isReceived;
	}
	/**
	 * Ignores isDownload and always runs four downloads in sequence: complaint sync, complaint
	 * history, ownership and action person. Each has its own JSONException catch, so one bad
	 * response does not stop the rest. No update dates are stamped here.
	 */
	private boolean downloadComplaintSync(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;

		// The first two requests send the last update date, looked up with the two-argument
		// getUpdateDate. The ownership and action-person requests send only the IMEI.
		String url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate("complaintsync","-"));
		System.out.println("get complaint sync download URL : " + url);
		ServiceHandler shComplaint = new ServiceHandler();
		if (isOnline()) {
			jsonStr = shComplaint.makeServiceCall(url, 1);
			System.out.println("Complaint download : response " + jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				boolean IsSuccess;
				JSONObject jsonObj = new JSONObject(jsonStr);
				IsSuccess = jsonObj.getBoolean("IsSuccess");
			
				String FilePath = jsonObj.getString("FilePath");
				if (IsSuccess) {
					if (isOnline()) {

						String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/complaint.txt";
						String filepatStr = appurls.getBaseUrl() + FilePath+".gz";
						sendDownloadOrSyncComplete.downloadFileFRomServer(filepatStr,
								OUTPUT_FILE, "GCM",  "ComplaintSync");
						sendDownloadOrSyncComplete.sendToServer("complist", "", "D");							
						dbHelper.adComplaintSync(OUTPUT_FILE,"GCM");
						sendDownloadOrSyncComplete.sendToServer("complist", "", "S");
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Reset before each request so that, when offline, the previous step's response is not
		// parsed a second time.
		jsonStr = "";
		url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate("complainthistory","-"));
		System.out.println("get complaint History download URL : " + url);
		ServiceHandler shHistory = new ServiceHandler();
		if (isOnline()) {
			jsonStr = shHistory.makeServiceCall(url, 1);
			System.out.println("Complaint History download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				boolean IsSuccess;
				JSONObject jsonObj = new JSONObject(jsonStr);
				IsSuccess = jsonObj.getBoolean("IsSuccess");
			
				String FilePath = jsonObj.getString("FilePath");
				
				if (IsSuccess) {
					if (isOnline()) {

						String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/complainthis.txt";
						String filepatStr = appurls.getBaseUrl() + FilePath+".gz";
									sendDownloadOrSyncComplete.downloadFileFRomServer(filepatStr,
								OUTPUT_FILE, "GCM", "complaintHisc");
									sendDownloadOrSyncComplete.sendToServer("comphis", "", "D");
									dbHelper.adComplaintHistory(OUTPUT_FILE,"GCM");
									sendDownloadOrSyncComplete.sendToServer("comphis", "", "S");									
									
					
						
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		jsonStr = "";
		// Unlike the earlier steps, this URL has no date, so it requests the data with only the
		// device IMEI.
		url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaintOwnerShipURL download URL : " + url);
		ServiceHandler shOwnership = new ServiceHandler();
		if (isOnline()) {
			jsonStr = shOwnership.makeServiceCall(url, 1);
			System.out.println("Complaint OwnerShip download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				boolean IsSuccess;
				JSONObject jsonObj = new JSONObject(jsonStr);
				IsSuccess = jsonObj.getBoolean("IsSuccess");
				
				String FilePath = jsonObj.getString("FilePath");
				if (IsSuccess) {
					if (isOnline()) {
						String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/ownershipsync.txt";
						String filepatStr = appurls.getBaseUrl() + FilePath+".gz";
						sendDownloadOrSyncComplete.downloadFileFRomServer(
								filepatStr, OUTPUT_FILE, "GCM",  "ownerships");
						sendDownloadOrSyncComplete.sendToServer("ownership", "", "D");							
						dbHelper.adComplaintOwnerShip(OUTPUT_FILE,"GCM");
						sendDownloadOrSyncComplete.sendToServer("ownership", "", "S");
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Discards any earlier result. The return value reflects only the action-person import;
		// the earlier imports' results are never read.
		isReceived = false;

		jsonStr = "";
		url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaint ActionPerson URL download URL : "
				+ url);
		ServiceHandler shActionPerson = new ServiceHandler();
		if (isOnline()) {
			jsonStr = shActionPerson.makeServiceCall(url, 1);
			System.out.println("Complaint ActionPerson download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				boolean IsSuccess;
				JSONObject jsonObj = new JSONObject(jsonStr);
				IsSuccess = jsonObj.getBoolean("IsSuccess");
				
				String FilePath = jsonObj.getString("FilePath");
				if (IsSuccess) {
					if (isOnline()) {
						String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/actionperson.txt";
						String filepatStr = appurls.getBaseUrl() + FilePath+".gz";
						sendDownloadOrSyncComplete.downloadFileFRomServer(filepatStr,
								OUTPUT_FILE, "GCM",  "ActionPerson");
						sendDownloadOrSyncComplete.sendToServer("actionable", "", "D");
						isReceived = dbHelper.adComplaintActionPerson(OUTPUT_FILE,"GCM");
						sendDownloadOrSyncComplete.sendToServer("actionable", "", "S");							
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Posted after all four steps, whatever their outcome.
		addNotification(context, "Complaint - Auto Sync process finished.."+getDateNow()+" "+getTimeNow(),0);
		return isReceived;

	}
	/**
	 * Same download-and-import path, but the import goes through dbHelperPro.bulkInsert with the
	 * target table "dealer". On success it stamps "dealermaster". It posts no notification.
	 */
	private boolean downloadDealerSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (isDownload) {
			isReceived = false;
			String url = appurls.getDealerURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("dealermaster","-","-"));
			ServiceHandler sh = new ServiceHandler();

			if (isOnline()) {
				System.out.println("Url : " + url);
				jsonStr = sh.makeServiceCall(url, 1);
				System.out.println("Url : " + jsonStr);
			}
			
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
				
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");
					if (IsSuccess) {
						if (isOnline()) {
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/dealermaster.txt";
							String filepatStr = appurls.getBaseUrl()
									+ FilePath+".gz";
							sendDownloadOrSyncComplete.downloadFileFRomServer(filepatStr,
									OUTPUT_FILE, "GCM",  "DealerMaster");
							sendDownloadOrSyncComplete.sendToServer("dlr", "", "D");									
							String Module = "DealerMaster";
							String TableName = "dealer";
							// The column list is passed to bulkInsert as one parenthesized string
							// together with the table name. Changing the columns means keeping
							// this string and the table in step.
							String parameters = "(DealerName,DealerCode,AreaCode,DepotCode,SOLogin,Email,mobile,DealerParentCode,Status,division)";
							isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"GCM",Module,TableName,parameters);
							sendDownloadOrSyncComplete.sendToServer("dlr", "", "S");
							
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					
				}
			}
			
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot("dealermaster",
						getDateNow(), getTimeNow(),"-","-");
				dbHelper.addUpdateDetails("dealermaster",
						getDateNow(), getTimeNow(),"-");
			}
		}
		return isReceived;
	}


	/**
	 * Sales-versus-collection download. It is the second step of the SCM command, after the team
	 * visit report, and the one that posts that command's notification.
	 */
	private boolean downloadSAlesCollectionNew(boolean isDownload) {
		System.out.println("Sync For GCM-----");
		String jsonStr = "";
		boolean isReceived = false;
		
		
			if (isDownload) {
				isReceived = false;
				String url = appurls.getSAlesCollURLNew(
						getIMEINumber.getIMEIno(),
						dbHelper.getUpdateDate("salesvscollection","-","-"));
				ServiceHandler sh = new ServiceHandler();
				if (isOnline()) {
					jsonStr = sh.makeServiceCall(url, 1);
				}
				if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj
								.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess) {
							if (isOnline()) {
								String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/salescoll.txt";
								String filepatStr = appurls
										.getBaseUrl() + FilePath+".gz";
								
								sendDownloadOrSyncComplete
										.downloadFileFRomServer(filepatStr,
												OUTPUT_FILE, "GCM",
												"SalesCollection");
								sendDownloadOrSyncComplete
								
												.sendToServer("sale",
														"", "D");
								String Module = "SalesCollection";
								String TableName = "salesvscollection";
								// The column list goes to bulkInsert as one string, with the table
								// name "salesvscollection" and Module "SalesCollection"; Module is
								// the same label given to downloadFileFRomServer.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,MonthPlan,MTDSales,PerMonthArcmt,CollMonthPlan,MTDColl,PerMonthArch,SaleFTD,CollFTD,NetScore,Ranking,RankZone,RankRegion,RankDepot,division)";
								isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"GCM",Module,TableName,parameters);
								sendDownloadOrSyncComplete.sendToServer("sale", "", "S");										

							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if (isReceived) {
					dbHelper.addUpdateDetailsdepot("salesvscollection",
							getDateNow(), getTimeNow(),"-","-");
					dbHelper.addUpdateDetails("salesvscollection",
							getDateNow(), getTimeNow(),"-");
				}
				// Posted even when the import failed or the device was offline.
				addNotification(context, "Sales Collection - Auto Sync process finished.."+getDateNow()+" "+getTimeNow(),0);
			}
			
		
		return isReceived;
	}


	/**
	 * Team visit report download, the first step of SCM. It follows the same path but posts no
	 * notification, leaving that to the sales-collection step that runs right after it.
	 */
	private boolean downloadTeamVisitReport(boolean isDownload) {
		
			String jsonStr = "";
			boolean isReceived = false;
		
			if (isDownload) {
				isReceived = false;
				String url = appurls.getTeamVisitReportURL(
						getIMEINumber.getIMEIno(),
						dbHelper.getUpdateDate("TeamVisitReport","-","-"));
				ServiceHandler sh = new ServiceHandler();
				if (isOnline()) {
					jsonStr = sh.makeServiceCall(url, 1);
				}
				if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj
								.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess) {
							if (isOnline()) {
								String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/TeamVisitReport.txt";
								String filepatStr = appurls
										.getBaseUrl() + FilePath+".gz";
								
								sendDownloadOrSyncComplete
										.downloadFileFRomServer(filepatStr,
												OUTPUT_FILE, "GCM",
												"TeamVisitReport");
								sendDownloadOrSyncComplete
								
												.sendToServer("TeamVisitReport",
														"", "D");
								String Module = "TeamVisitReport";
								String TableName = "TeamVisitReport";
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,  ExtDealerCount,NewDealerCount,SalesTrgt,SalesActual,SalesAchmnt,    CollTrgt,CollActual,CollAchmnt,DueAmt,OverDueAmt,Division)";
								// Imported through bulkInsert into "TeamVisitReport", and the
								// update date is stored under that same key.
								isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"GCM",Module,TableName,parameters);
								sendDownloadOrSyncComplete.sendToServer("TeamVisitReport", "", "S");										

							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if (isReceived) {
					dbHelper.addUpdateDetailsdepot("TeamVisitReport",
							getDateNow(), getTimeNow(),"-","-");
					dbHelper.addUpdateDetails("TeamVisitReport",
							getDateNow(), getTimeNow(),"-");
				}
			}
			
		
		return isReceived;
		
	}
	
	/**
	 * Pending-order download for the PNO command. It stores its update date under
	 * "orderfulfillmentnew" and its rows in the "pendingorders" table through bulkInsert.
	 */
	private boolean downloadPendingOrdrsNew(boolean isDownload) {

		String jsonStr = "";
		boolean isReceived = false;
		
		if (isDownload) {
			isReceived = false;			
				String url = appurls.getOrderFullfillURLNew(
						getIMEINumber.getIMEIno(),
						dbHelper.getUpdateDate("orderfulfillmentnew","-","-"));
				ServiceHandler sh = new ServiceHandler();
				if (isOnline()) {
					jsonStr = sh.makeServiceCall(url, 1);
				}
				if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj
								.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess) {
							if (isOnline()) {
								String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/StarsTell/pendingorders.txt";
								String filepatStr = appurls
										.getBaseUrl() + FilePath+".gz";										
								sendDownloadOrSyncComplete
										.downloadFileFRomServer(filepatStr,
												OUTPUT_FILE,  "GCM",
												"PendingOrders");
								sendDownloadOrSyncComplete
												.sendToServer("pno",
														"", "D");
								String Module = "PendingOrders";
								String TableName = "pendingorders";
								// The column list is one string joined with "+", and it contains
								// newline characters between some names; all of it is passed to
								// bulkInsert as given.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,SOName,\n" +
										"CustomerCode,CustomerName,ItemCode,ItemName,OrderQty,BilledQty,PendingQty,\n" +
										"DepotQty,RDCQty,PlantQty,OrderNumber,OrderDate,OrderValue,BilledValue,PendingValue, MarketSector, ProductGr, Division)";
								isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"GCM",Module,TableName,parameters);
								sendDownloadOrSyncComplete.sendToServer("pno",
										"", "S");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				// Only a successful bulkInsert moves the "orderfulfillmentnew" date forward, so a
				// failed import is requested again from the same date next time.
				if (isReceived) {
					dbHelper.addUpdateDetailsdepot("orderfulfillmentnew",
							getDateNow(), getTimeNow(),"-","-");
					dbHelper.addUpdateDetails("orderfulfillmentnew",
							getDateNow(), getTimeNow(),"-");
				}

				addNotification(context, "Pending Order - Auto Sync process finished.."+getDateNow()+" "+getTimeNow(),0);			
		}
		return isReceived;
	}
	
}
