package pelvabex.admin.quickrvisit;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.UrlList;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivity extends ActionBarActivity {

	APPURLS appurls = new APPURLS();
	GetIMEINumber getIMEINumber;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

	

	/**
	 * Most menu entries open their screen and close this one. Sync details and quotation leave
	 * this screen open, and Sync restarts this screen.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		if (id == android.R.id.home) {
			backmovement();
		}

		if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(SyncActivity.this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(SyncActivity.this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_PlaceOrder) {
			// Resets the shared depot and area spinner positions so the order screen starts with
			// the first entries.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(SyncActivity.this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(SyncActivity.this,
					SyncActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(SyncActivity.this,
					LoginActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else {
			// Reset PIN is not part of the else-if chain that follows. It shows its dialog and
			// then falls through to the final else, which passes the item to super, and that
			// result is returned.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(SyncActivity.this);
				resetpin.showResetAlertDialog();
			}
			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(SyncActivity.this,
						InventoryActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}

			else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}

			else if (id == R.id.action_sailscollection) {
				Intent mainIntent = new Intent(SyncActivity.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}
			else if (id == R.id.action_orderfulfillment) {
				Intent mainIntent = new Intent(SyncActivity.this,
						OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_showsyncdetails) {
				Intent mainIntent = new Intent(SyncActivity.this,
						SyncDetailsSCreen.class);
				startActivity(mainIntent);
			}
			else if (id == R.id.action_attendance) {
				Intent mainIntent = new Intent(SyncActivity.this,
						AttendanceMenuScreen.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_quotation) {
				Intent mainIntent = new Intent(SyncActivity.this,QuotationActivity.class);
				startActivity(mainIntent);

			}
			else {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	/**
	 * super.onBackPressed() may already have finished the activity before backmovement() runs.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		backmovement();
	}

	

	/**
	 * Formats the current local time as yyyy-MM-dd HH:mm:ss, e.g. "2024-03-05 14:07:09". Because
	 * HH is used, the hours run from 0 to 23.
	 */
	private String getDateTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);

	}

	// Continue with offline data
	private void continueOfflinedata() {
		updateScreenSyncDetails();
		showDialog(13);

	}

	private String getTimeForAttendanceNow() {
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	private String getDAteForAttendanceNow() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Puts the day first, e.g. "05-03-2024 14:07:09", unlike getDateTimeNow, so the two strings do
	 * not sort or compare the same way.
	 */
	private String getTimeSync() {
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Running sum of the DataSize values reported by the probe calls (isDownload false). It is
	 * only ever added to here, so a second probe pass without a reset counts every module twice,
	 * e.g. sizes 1.5 and 2.0 probed twice give 7.0.
	 */
	double totaldownloadSize = 0;

	/**
	 * With isDownload false this only probes the server: it reads Message and DataSize, adds
	 * DataSize to totaldownloadSize and stores nothing. With true it fetches the file, loads it
	 * and records the update time.
	 */
	private boolean downloadOutstandinfSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) {
			String url = appurls.getOutstandingURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("invoicemaster",
							"-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
				jsonStr = sh.makeServiceCall(url, 1);
			// jsonStr stays "" when offline, and new JSONObject("") throws JSONException, so an
			// offline probe ends in the catch with isReceived still false.
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {

				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					// A reply whose Message contains "Invalid User" counts as not received, and
					// its DataSize is not added to the total.
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						// store sum of all data sizes
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else

		{
			isReceived = false;
			String url = appurls.getOutstandingURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("invoicemaster",
							"-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
				jsonStr = sh.makeServiceCall(url, 1);
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");

					// isOnline is checked again because the connection may drop between the URL
					// call and the file fetch.
					if (IsSuccess && isOnline()) {

						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/outstanding.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
								OUTPUT_FILE, "Manual", "Invoice");

						// The "D" report is sent after the file fetch and before the database
						// load. The "S" report is sent only after the load call returns.
						sendDownloadOrSyncComplete.sendToServer("out", "", "D");

						// isReceived takes the result of the bulk load, so a failed load leaves
						// the stored update date unchanged and the next sync asks from the same
						// date again.
						isReceived = dbHelper.adInvoiceBulk(OUTPUT_FILE,
								"Manual");

						sendDownloadOrSyncComplete
								.sendToServer("out", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The update date is written only after a successful load.
			// getUpdateDate("invoicemaster", ...) feeds this date into the next request, so
			// writing it early would skip records that were never stored.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot(
						"invoicemaster", getDateNow(),
						getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("invoicemaster",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	/**
	 * Runs four downloads in order: complaint sync, complaint history, ownership and action
	 * person. isDownload is not read. Only the action person load sets the return value, so a
	 * failure in the first three steps does not change the result. No update date is recorded
	 * here.
	 */
	private boolean downloadComplaintSync(boolean isDownload) {

		String jsonStr = "";
		String url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate(
						"complaintsync", "-"));
		System.out.println("get complaint sync download URL : " + url);

		ServiceHandler complaintSyncHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = complaintSyncHandler.makeServiceCall(url,
					1);
			System.out.println("Complaint download : response " + jsonStr);
		}
		// A failure in one step is caught and only logged, and the next step still runs.
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/complaint.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ComplaintSync");

					sendDownloadOrSyncComplete.sendToServer("complist", "", "D");

					dbHelper.adComplaintSync(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("complist", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Complaint History
		jsonStr = "";
		url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate("complainthistory", "-"));
		System.out.println("get complaint History download URL : " + url);

		ServiceHandler complaintHistoryHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = complaintHistoryHandler.makeServiceCall(url,
					1);
			System.out.println("Complaint History download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/complainthis.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "complaintHisc");

					sendDownloadOrSyncComplete.sendToServer("comphis", "", "D");

					dbHelper.adComplaintHistory(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("comphis", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Complaint Ownership
		jsonStr = "";
		// The ownership and action person URLs carry only the device number and no last-update
		// date, so every run fetches them again.
		url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaintOwnerShipURL download URL : " + url);

		ServiceHandler ownershipHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = ownershipHandler
					.makeServiceCall(url, 1);
			System.out.println("Complaint OwnerShip download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/ownershipsync.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ownerships");

					sendDownloadOrSyncComplete
							.sendToServer("ownership", "", "D");

					dbHelper.adComplaintOwnerShip(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("ownership", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Complaint action person
		boolean isReceived = false;
		jsonStr = "";
		url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaint ActionPerson URL download URL : "
				+ url);

		ServiceHandler actionPersonHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = actionPersonHandler
					.makeServiceCall(url, 1);
			System.out.println("Complaint ActionPerson download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/actionperson.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ActionPerson");

					sendDownloadOrSyncComplete.sendToServer("actionable", "",
							"D");

					isReceived = dbHelper.adComplaintActionPerson(OUTPUT_FILE,
							"Manual");

					sendDownloadOrSyncComplete.sendToServer("actionable", "",
							"S");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isReceived;
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("On resume...");
		// A session value of 0 closes the screen, but the code below still runs during this
		// onResume call.
		if (UrlList.session == 0) {
			finish();
		}

		// --------check internet connectivity------------
		if (isOnline()) {
			updateScreenSyncDetails();
			refreshScreenStatus();

		} else {
			// When offline, pending syncs are aborted so that none stays marked as running while
			// there is no connection to finish it.
			dbHelper.abortAllPendingSync();
			updateScreenSyncDetails();
		}
		// ---------- end check -----------------
	}

	/**
	 * Same probe/download split as the invoice sync. The "false" or "true" URL argument tells the
	 * server which mode to use. This request sends no device number.
	 */
	private boolean downloadDepotAllSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;

		if (!isDownload) {
			String url = appurls.getDEPOTALLURLNew(dbHelper.getUpdateDate(
					"depotmasterall", "-"), "false");
			System.out.println("url depotall" + url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url Response when in !isDownload in Depotall Sync"
									+ jsonStr);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			isReceived = false;
			String url = appurls.getDEPOTALLURLNew(dbHelper.getUpdateDate(
					"depotmasterall", "-"), "true");
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					jsonStr = sh.makeServiceCall(url, 1);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");

					if (IsSuccess && isOnline()) {

						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmasterall.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
								OUTPUT_FILE, "Manual", "DepotMasterAll");

						sendDownloadOrSyncComplete.sendToServer(
								"DepotMasterAll", "", "D");

						// parameters is the column list for the bulk insert into TableName, so its
						// order has to match the field order of the downloaded file.
						final String Module = "DepotMasterAll",
								TableName = "depotmasterall",
								parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";

						isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,
								"Manual", Module, TableName, parameters);

						sendDownloadOrSyncComplete.sendToServer(
								"DepotMasterAll", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// This module records its update date in both the depot table and the general table,
			// just as the invoice sync does.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot(
						"depotmasterall",
						getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails(
						"depotmasterall",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	/**
	 * Same probe/download split as downloadDepotAllSyncNew, but the request carries the device
	 * number.
	 */
	private boolean downloadDepotSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) {
			String url = appurls.getDEPOTURLNew(getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("depotmaster",
							"-"), "false");
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					System.out.println("Url when in !isDownload in Depot Sync: "
							+ url);
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url Response when in !isDownload in Depot Sync"
							+ jsonStr);
					
					
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {

				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						// store sum of all data sizes
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else

		{
			isReceived = false;
			String url = appurls.getDEPOTURLNew(getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("depotmaster",
							"-"), "true");
			ServiceHandler sh = new ServiceHandler();
			// This if has no braces, so it guards only the try that follows. The null and
			// "Unsuccessful" check below runs either way.
			if (isOnline())
				try {
					System.out
							.println("Url when in isDownload in DepotSync: " + url);
					jsonStr = sh.makeServiceCall(url, 1);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");

					if (IsSuccess && isOnline()) {
						

						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmaster.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",OUTPUT_FILE, "Manual", "Depot");

						sendDownloadOrSyncComplete.sendToServer("Depot", "", "D");

						final String Module = "Depot",
								TableName = "depotmaster",
								parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";

						isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual", Module, TableName, parameters);

						sendDownloadOrSyncComplete.sendToServer("Depot", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Unlike the other downloads, this one records its update date only through
			// addUpdateDetails and skips addUpdateDetailsdepot.
			if (isReceived) {
				dbHelper.addUpdateDetails("depotmaster",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}


}
