package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that pulls the master and report tables from the server. Each download method runs in two
 * modes: with isDownload false it only asks how much data is pending, and with isDownload true it
 * fetches the file and loads it into the local database.
 */
public class SyncActivity extends ActionBarActivity 
{
	APPURLS appurls = new APPURLS();
	GetIMEINumber getIMEINumber ;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	/**
	 * Running total of the DataSize values reported by the size queries. Every successful size
	 * query adds to it, and nothing here resets it, so repeated queries keep adding.
	 */
	double totaldownloadSize = 0.0;

	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

	/**
	 * Returns true only if the server answered and the user was accepted (size mode) or the rows
	 * were loaded (download mode). A JSONException is only printed and leaves the result false.
	 */
	private boolean downloadDealerSyncNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		
		// Size mode. If Message contains "Invalid User", the call returns false and its DataSize
		// is not added to the total.
		if (!isDownload)
		{
			// only query the size of the pending data
			String url = appurls.getDealerURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				System.out.println("Url : " + url);
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User"))
						{
							isReceived = true;
							totaldownloadSize = totaldownloadSize+datasize;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			isReceived = false;
			// The URL carries the date stored for "dealermaster", so the server can base its
			// answer on the last recorded update.
			String url = appurls.getDealerURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful"))
				{
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						// Connectivity is checked again here because it may have dropped since the
						// first request.
						if (IsSuccess && isOnline())
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/dealermaster.txt";
							// The order is fixed: fetch the .gz file, report "D", bulk insert,
							// then report "S". The "S" call runs even when bulkInsert returns
							// false.
							sendDownloadOrSyncComplete.downloadFileFRomServer(
									appurls.getBaseUrl() + FilePath + ".gz",
									OUTPUT_FILE, "Manual",
									"DealerMaster");
								sendDownloadOrSyncComplete.sendToServer(
									"dlr", "", "D");
								String Module = "DealerMaster";
								String TableName = "dealer";
								// The column list is passed to bulkInsert together with the table
								// "dealer". The tracking key stays "dealermaster".
								String parameters = "(DealerName,DealerCode,AreaCode,DepotCode,SOLogin,Email,mobile,DealerParentCode,Status,division,zonename,regionname)";
								isReceived = dbHelperPro.bulkInsert(
									OUTPUT_FILE, "Manual", Module,
									TableName, parameters); 
								sendDownloadOrSyncComplete
									.sendToServer("dlr", "", "S"); 
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}

			// The update date is stored only on success. After a failed load the next request uses
			// the old date again.
			if (isReceived)
			{
				dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	
	/**
	 * Same two-mode flow as the dealer download, for the item master.
	 */
	private boolean downloadItemSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload){
			// only query the size of the pending data
			String url = appurls.getMaterialURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("itemmaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User")){
							isReceived = true;
							totaldownloadSize = totaldownloadSize+datasize;
							System.out.println("Step 4 totaldownloadSize -->"+totaldownloadSize);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			isReceived = false;
			String url = appurls.getMaterialURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("itemmaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess && isOnline()) {
							
							// The rows go into itemmasterTemp rather than straight into a live
							// table. Its twelve columns must match the twelve names in the
							// parameter list below.
							dbHelperPro.createTable("itemmasterTemp", "itemmasterTemp (material TEXT,marketsector TEXT,"
									+ "description TEXT,dprate TEXT,"
									+ "uom TEXT,mrp TEXT,packetsize TEXT,contractprice TEXT,division TEXT,status TEXT,minprice TEXT, maxprice TEXT)");
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/itemmaster.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "ItemMaster");
							sendDownloadOrSyncComplete
									.sendToServer("material", "", "D");
							String Module = "ItemMaster";
							String TableName = "itemmasterTemp";
							String parameters = "(material,marketsector,description,dprate,uom,mrp,packetsize,contractprice,division,status,minprice,maxprice)";
							isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
							 // This runs after the bulk insert and regardless of its result. Its
							 // own outcome does not affect isReceived.
							 dbHelperPro.itemMasterUpdate();
							sendDownloadOrSyncComplete.sendToServer("material", "", "S");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			// This records the "itemmaster" date only when the insert into the temp table
			// succeeded.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot("itemmaster", getDateNow(),
						getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("itemmaster", getDateNow(),
						getTimeNow(), "-");
			}
		}

		return isReceived;
	}
	

	/**
	 * Same two-mode flow, for the area master. Here the tracking key and the table name are both
	 * "areamaster".
	 */
	private boolean downloadAreaSyncNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) 
		{
			// only query the size of the pending data
			String url = appurls.getAreaURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				System.out.println("Url when in !isDownload: " + url);
				jsonStr = sh.makeServiceCall(url, 1);
			} 
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful")) 
				{
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User")) 
						{
							isReceived = true;
							totaldownloadSize = totaldownloadSize+datasize;
						} 
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		} else 
		{
			isReceived = false;
			String url = appurls.getAreaURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				System.out.println("Url when in  else !isDownload: " + url);
				jsonStr = sh.makeServiceCall(url, 1);
			}
			
			if (jsonStr != null)
			{
				if (!jsonStr.contains("Unsuccessful")) 
				{
					isReceived = false;
					try 
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess && isOnline()) 
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/areamaster.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz",OUTPUT_FILE, "Manual", "AreaMaster");
							sendDownloadOrSyncComplete.sendToServer(
									"area", "", "D"); 
							String Module = "AreaMaster";
							String TableName = "areamaster";
							String parameters = "(code,name,depotcode,areaid,division,depotid,zonename,regionname)";
							isReceived = dbHelperPro.bulkInsert(
									OUTPUT_FILE, "Manual", Module,
									TableName, parameters); 
								sendDownloadOrSyncComplete
									.sendToServer("area", "", "S"); 
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
			 
				// After a failed load the stored date stays unchanged, so the next call asks again
				// from the same point.
				if (isReceived) 
				{
					dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), "-",
							"-");
					dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), "-");
				}
		}
		return isReceived;
	}
	
	/**
	 * Same two-mode flow, for the sales versus collection report table.
	 */
	private boolean downloadSAlesCollectionNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload)
		{
			// only query the size of the pending data
			String url = appurls.getSAlesCollURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("salesvscollection", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful")) 
				{
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User")) 
						{
							isReceived = true;
							totaldownloadSize = totaldownloadSize+datasize;
						} 
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		} else 
		{
			isReceived = false;
			String url = appurls.getSAlesCollURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("salesvscollection", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			
			if (jsonStr != null)
			{
				if (!jsonStr.contains("Unsuccessful")) 
				{
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess && isOnline())
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/salescoll.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
									OUTPUT_FILE, "Manual",
									"SalesCollection");
							sendDownloadOrSyncComplete.sendToServer(
								"sale", "", "D"); 
								String Module = "SalesCollection";
								String TableName = "salesvscollection";
								// The list names 23 columns of salesvscollection.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,MonthPlan,MTDSales,PerMonthArcmt,CollMonthPlan,MTDColl,PerMonthArch,SaleFTD,CollFTD,NetScore,Ranking,RankZone,RankRegion,RankDepot,division)";
								isReceived = dbHelperPro.bulkInsert(
									OUTPUT_FILE, "Manual", Module,
										TableName, parameters);
								sendDownloadOrSyncComplete.sendToServer(
										"sale", "", "S"); 
						}
					} catch (JSONException e) 
					{
						e.printStackTrace();
					}
				}
			}
			
				if (isReceived)
				{
					dbHelper.addUpdateDetailsdepot("salesvscollection",
							getDateNow(), getTimeNow(), "-", "-");
					dbHelper.addUpdateDetails("salesvscollection", getDateNow(), getTimeNow(), "-");
				}
		}

		return isReceived;
	}

	/**
	 * Same two-mode flow, for pending orders. Progress is tracked under "orderfulfillmentnew",
	 * while the rows go into "pendingorders".
	 */
	private boolean downloadPendingOrdrsNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) 
		{
			// only query the size of the pending data
			String url = appurls.getOrderFullfillURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("orderfulfillmentnew", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful"))
				{
					try 
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User")) 
						{
							isReceived = true;
							
							totaldownloadSize = totaldownloadSize+datasize;
						} 
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		} else 
		{
			isReceived = false;
			String url = appurls.getOrderFullfillURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("orderfulfillmentnew", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) 
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful"))
				{
					isReceived = false;
					try 
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess && isOnline())
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/pendingorders.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
									OUTPUT_FILE, "Manual",
									"PendingOrders");
							sendDownloadOrSyncComplete.sendToServer(
								"pno", "", "D"); 
								String Module = "PendingOrders";
								String TableName = "pendingorders";
								// The column list contains embedded line breaks. They sit between
								// names and are passed to bulkInsert as they are.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,SOName,\n"
										+ "CustomerCode,CustomerName,ItemCode,ItemName,OrderQty,BilledQty,PendingQty,\n"
										+ "DepotQty,RDCQty,PlantQty,OrderNumber,OrderDate,OrderValue,BilledValue,PendingValue, MarketSector, ProductGr, Division)";
								isReceived = dbHelperPro.bulkInsert(
									OUTPUT_FILE, "Manual", Module,
										TableName, parameters); 
								sendDownloadOrSyncComplete
									.sendToServer("pno", "", "S");
						}
					} catch (JSONException e) 
					{
						e.printStackTrace();
					}
				}
			}
			
			if (isReceived)
			{
				dbHelper.addUpdateDetailsdepot("orderfulfillmentnew", getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("orderfulfillmentnew", getDateNow(), getTimeNow(), "-");
			}
		}

		return isReceived;
	}
	
	/**
	 * Same two-mode flow, for other activity. The load uses adOtherActivityBulk, which takes no
	 * column list.
	 */
	private boolean downloadOtherActivityNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) 
		{
			// only query the size of the pending data
			String url = appurls.getOtherActivityURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("otheractivity", "-", "-"));
			System.out.println("otheractivity url: "+ url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			if (jsonStr != null) 
			{
				if (!jsonStr.contains("Unsuccessful")) 
				{
					try 
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (!msgs.contains("Invalid User")) 
						{
							isReceived = true;
							totaldownloadSize = totaldownloadSize+datasize;
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
		} else 
		{
			isReceived = false;
			String url = appurls.getOtherActivityURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("otheractivity", "-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
			{
				jsonStr = sh.makeServiceCall(url, 1);
			}
			
			if (jsonStr != null)
			{
				if (!jsonStr.contains("Unsuccessful"))
				{
					isReceived = false;
					try
					{
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");
						if (IsSuccess && isOnline()) 
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/otheractivity.txt";
							// The file location comes from the server as FilePath. ".gz" is
							// appended and the result is resolved against the base URL.
							String urlString =  appurls.getBaseUrl() + FilePath + ".gz";
							sendDownloadOrSyncComplete.downloadFileFRomServer(urlString,
									OUTPUT_FILE, "Manual",
									"otheractivity");
							sendDownloadOrSyncComplete.sendToServer(
								"otheractivity", "", "D");
								// The "S" report below is sent whatever this returns.
								isReceived = dbHelperPro.adOtherActivityBulk(OUTPUT_FILE, "Manual",
										"otheractivity");
						
							sendDownloadOrSyncComplete.sendToServer(
								"otheractivity", "", "S"); 
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
			}
			
			if (isReceived) 
			{
				dbHelper.addUpdateDetailsdepot("otheractivity", getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("otheractivity", getDateNow(), getTimeNow(), "-");
			}
		}

		return isReceived;
	}

}
