package pelvabex.admin.quickrvisit;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import android.widget.CheckBox;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class SyncActivity extends ActionBarActivity {
	
	CheckBox checkCollectionFulfill;
	CheckBox checkTotalSalesCollection;
	CheckBox check_otheractivity;
	CheckBox checkarea;
	CheckBox checkcomplaintsync;
	CheckBox checkdealer;
	CheckBox checkdepot;
	CheckBox checkinventory;
	CheckBox checkitemmaster;
	CheckBox checkorderhistory;
	CheckBox checkoutstaning;
	CheckBox checkpostoffline;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	GetIMEINumber getIMEINumber;
	TextView textViewNetwork;
	ArrayList<String> array_depot;
	ArrayList<String> array_depot_division;
	String depoSelected = "";
	String divisionSelected = "";
	/**
	 * appurls builds every request URL used by both passes.
	 */
	APPURLS appurls = new APPURLS();
	PackageInfo pInfo = null;
	String versioncurrent = "1.0";
	/**
	 * Running sum of the DataSize values reported by the server during the size pass.
	 */
	double totaldownloadSize = 0.0;

	/*
	 * Only queries the data sizes of the selected tables and sums them up;
	 * nothing is stored except the reported app version.
	 */
	private class SyncTotalPageSize extends AsyncTask<Void, String, Void> {		
		ServiceHandler sh;
		String jsonStr = "";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			publishProgress("Begin Calculating Size ");
		}
		
		@Override
		protected void onProgressUpdate(String... text) {			
			textViewNetwork.setText(text[0]);
		}		
		

		
		@Override
		protected Void doInBackground(Void... arg0) {
			// Any exception ends the whole pass silently; sections after the failing one are
			// skipped, but onPostExecute still shows whatever total was reached.
			try {			
				sh = new ServiceHandler();
				publishProgress(" Calculating Size ");	
				// Reset on every run so that a second size check does not add to the total from
				// the previous one.
				totaldownloadSize = 0;

				if (isOnline()) {

					try {
						pInfo = getPackageManager().getPackageInfo(
								"pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
						versioncurrent = pInfo.versionName;
						System.out
								.println("Added by Alex for Display VersionName"
										+ versioncurrent);

						String versionsaved = Variables.user.getVersionapp();
						publishProgress("Current App Version : " + versioncurrent);	
						// Any difference from the saved version, newer or older, triggers a report
						// to the server.
						if (versioncurrent
								.compareTo(versionsaved) != 0) {

							try {
								if (isOnline()) {
									String url  = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httpPost = new HttpPost(url);

									HttpResponse httpEntity = httpclient.execute(httpPost);
									String jsonStr = EntityUtils
											.toString(httpEntity.getEntity());									
									
									if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
										try {
										JSONObject	jsonObj = new JSONObject(jsonStr);
											String msgs = jsonObj.getString("Message");
											// The local version is updated only when the server
											// confirms, so a failed report is retried on the next
											// size check.
											if (msgs.contains("Success")) {
												dbHelper.updateVersion(
														Variables.user.getId(),
														versioncurrent);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
							} catch (Exception e) {
								System.out.print("Exception in Send Version and GCM details SyncMaster doInBackground: "
										+ e);
							}

						}

					} catch (PackageManager.NameNotFoundException e) {
						System.out.println("Exception PackageManager.versionName : "
								+ e);
					}
				}
			
			/*
			 * --------------------------------------------------------
			 * Syncronization DepotMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkdepot.isChecked()) {
				boolean done = true;				
				// Passing !done (false) asks each download helper only for the reported data size;
				// SyncTotalData calls the same helpers with true to fetch and store the data.
				if (downloadDepotAllSyncNew(!done)) {
				}
				if (downloadDepotSyncNew(!done)) {					
					publishProgress("Received data size for Depot.");
				}								
			}

			/*
			 * --------------------------------------------------------
			 * Syncronization AreaMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkarea.isChecked()) {
				boolean done = true;				
				if (downloadAreaSyncNew(!done)) {		
					publishProgress("Received data size for Area.");
					
				}						
				
			}
			/*
			 * --------------------------------------------------------
			 * Syncronization DealerMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkdealer.isChecked()) {
				boolean done = true;				
				if (downloadDealerSyncNew(!done)) {					
					publishProgress("Received data size for Dealer.");					
				}							
			}
			/*
			 * --------------------------------------------------------
			 * Outstanding TABLE
			 * --------------------------------------------------------
			 */
			if (checkoutstaning.isChecked()) {
				boolean done = true;				
				if (downloadOutstandinfSyncNew(!done)) {					
					publishProgress("Received data size for Outstnd.");
				}								
			}
			
			/*
			 * --------------------------------------------------------
			 * Inventory TABLE
			 * --------------------------------------------------------
			 */
			if (checkinventory.isChecked()) {
				boolean done = true;				
				if (downloadInventoryMasterNew(!done)) {					
					publishProgress("Received data size for Inventory.");
				}									
			}
			
			/*
			 * --------------------------------------------------------
			 * SalesHistorySync TABLE
			 * --------------------------------------------------------
			 */
			if (checkorderhistory.isChecked()) {
				boolean done = true;				
				// An empty depoSelected means no single depot was chosen, so every listed depot is
				// queried.
				if (depoSelected.length() == 0) {
					// Index 0 is skipped; array_depot and array_depot_division are read in step by
					// index, so both lists must have the same order and length. The count shown is
					// size - 1 for the same reason.
					for (int i = 1; i < array_depot.size(); i++) {
						if (downloadOrderHistoryMaster(array_depot.get(i),array_depot_division.get(i), !done)) {	
							publishProgress("Received data size for depot "+ i + " of "+ (array_depot.size() - 1) + ".");																						
						}
					}
				} else {
					if (downloadOrderHistoryMaster(depoSelected,	divisionSelected, !done)) {		
						publishProgress("Received data size for depot 1 of 1.");										
					}
				}				
			}
			
			/*
			 * --------------------------------------------------------
			 * Sales Collection TABLE
			 * --------------------------------------------------------
			 */
			if (checkTotalSalesCollection.isChecked()) {
				boolean done = true;
				if (downloadSAlesCollectionNew(!done)) {					
					publishProgress("Received data size for Sales Collection.");
				}	
				if (downloadTeamVisitReportSyncNew(!done)) {					
					publishProgress("Received data for Sales Collection.");
				}
			}
			/*
			 * --------------------------------------------------------
			 * PendingOrders TABLE
			 * --------------------------------------------------------
			 */
			if (checkCollectionFulfill.isChecked()) {
				boolean done = true;								
				if (downloadPendingOrdrsNew(!done)) {					
					publishProgress("Received data size for Pending Orders.");
				}	
			}
			/*
			 * --------------------------------------------------------
			 * Syncronization ItemMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkitemmaster.isChecked()) {
				boolean done = true;				
				if (downloadItemSyncNew(!done)) {					
					publishProgress("Received data size for Item.");									
				}							
			}
			
			/*
			 * --------------------------------------------------------
			 * Syncronization ComplaintSync
			 * --------------------------------------------------------
			 */
			if (checkcomplaintsync.isChecked()) {
				boolean done = true;
				
			    String url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complaintsync", "-"));		
				 
					System.out.println("get complaint sync data size URL : " + url);

					ServiceHandler sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint data size : response "+ jsonStr);
					}
					// When offline, jsonStr stays empty, which passes this check; new
					// JSONObject("") then throws JSONException and nothing is added to the total.
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
								publishProgress("Received data size for complaint sync.");
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");
							// A reply naming an invalid user removes the local user record instead
							// of counting its size.
							if (msgs.contains("Invalid User")) {
								textViewNetwork.setText(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}  
					
					// jsonStr is a field shared by all four complaint queries, so it is cleared
					// before each one; otherwise an offline query would re-read the previous reply
					// and count its size twice.
					jsonStr  = ""; 
					 url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complainthistory", "-"));

					
					System.out.println("get complaint History download URL : " + url);

					sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint History download : response "+ jsonStr);
					}
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
								publishProgress("Received data size for complaint sync.");
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");							
							if (msgs.contains("Invalid User")) {
								textViewNetwork.setText(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					jsonStr  = ""; 
					url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());

					System.out.println(" Complaint OwnerShip URL download URL : " + url);

					sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint OwnerShip download : response "+ jsonStr);
					}
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");							
							if (msgs.contains("Invalid User")) {
								textViewNetwork.setText(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					 jsonStr  = ""; 
						url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());

						System.out.println("get complaint Action Person download URL : " + url);

						sh = new ServiceHandler();
						if (isOnline()) {
							jsonStr = sh.makeServiceCall(url,	1);
							System.out.println("Complaint Action Person download : response "+ jsonStr);
						}
						if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
							try {
								if(isOnline()){
								}
								JSONObject jsonObj = new JSONObject(jsonStr);
								String msgs = jsonObj.getString("Message");
								Double datasize = jsonObj.getDouble("DataSize");							
								if (msgs.contains("Invalid User")) {
									textViewNetwork.setText(msgs);
									dbHelper.deleteUser();
								} else {								
									totaldownloadSize = totaldownloadSize + datasize;
								}							
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
			}

			/*
			 * --------------------------------------------------------
			 * Syncronization Pro Table 
			 * --------------------------------------------------------
			 */
			if (check_otheractivity.isChecked()) {
				boolean done = true;
				// The table is created before any of the following downloads, in both the size
				// pass and the data pass.
				dbHelperPro.createOtherActivityTable();		
				if (downloadQuickCodeNew(!done)) {	
					publishProgress("Received data size for Other Activity.");
				}	
				if (downloadUserLinkedLocationNew(!done)) {
				}
				if (downloadVisitTrackSync(!done)) {	
				}
			}
			/*
			 * --------------------------------------------------------
			 * Post offline data
			 * --------------------------------------------------------
			 */
			if (checkpostoffline.isChecked()) {				
			    // Offline data is only posted in the data pass; it adds nothing to the size total.
			    System.out.println("Post offline.... Size");								
			}
						
			} catch (Exception e) {
			}			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {			
			publishProgress("End Calculating Size ");
			super.onPostExecute(result);
			// The dialog is shown with the sum of the sizes of all checked sections, 0 if none
			// were checked or all queries failed.
			showAlertDialogSizeToDownload(totaldownloadSize);

		}

	}
	
	/**
	 * Runs the data pass for the depot, area, dealer and other-activity sections and posts offline
	 * data. The other sections checked in the size pass are not downloaded here.
	 */
	private class SyncTotalData extends AsyncTask<Void, String, Void> {

		ServiceHandler sh;
		String jsonStr = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(String... text) {			
			textViewNetwork.setText(text[0]);
		}	

		@Override
		protected Void doInBackground(Void... arg0) {
			try {			
				sh = new ServiceHandler();
				/*
				 * --------------------------------------------------------
				 * Syncronization DepotMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkdepot.isChecked()) {
					boolean done = true;				
					if (downloadDepotAllSyncNew(done)) {
					}
					if (downloadDepotSyncNew(done)) {					
						publishProgress("Received data size for Depot.");
					}								
					// The division table is rebuilt from the freshly stored depot data, so this
					// must follow both depot downloads.
					dbHelper.updateDivisionTable();
					// The depot update date is recorded whatever the two downloads returned.
					dbHelper.addUpdateDetails("depotmaster", getDateNow(), getTimeNow(), "-");				
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization AreaMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkarea.isChecked()) {
					boolean done = true;				
					if (downloadAreaSyncNew(done)) {		
						publishProgress("Received data for Area.");
						
					}						
					
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization DealerMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkdealer.isChecked()) {
					boolean done = true;				
					if (downloadDealerSyncNew(done)) {					
						publishProgress("Received data for Dealer.");					
					}							
				
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization Pro Table 
				 * --------------------------------------------------------
				 */
				if (check_otheractivity.isChecked()) {
					boolean done = true;
					dbHelperPro.createOtherActivityTable();		
					if (downloadQuickCodeNew(done)) {	
						publishProgress("Received data for Other Activity.");
					}	
					if (downloadUserLinkedLocationNew(done)) {
					}
					if (downloadVisitTrackSync(done)) {	
					}
				}

				/*
				 * --------------------------------------------------------
				 * Post offline data
				 * --------------------------------------------------------
				 */
				if (checkpostoffline.isChecked()) {
			
					postOflineData();
							
				}
			} catch (Exception e) {

			}			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread once the data pass has finished or has stopped on an
			// exception.
			exitAndUpdateTableAllCompleted(1);

		}
	}
	
	/**
	 * doInBackground does no work, so this task only moves the call to continueOfflinedata onto
	 * the UI thread after the background step returns.
	 */
	private class SendOfflineDataToserver extends AsyncTask<Void, String, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			continueOfflinedata();
		}
		
	}

}
