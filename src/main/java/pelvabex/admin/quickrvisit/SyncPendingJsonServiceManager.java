/*
 * Reads the pending sync records from the local database, parses each record's JSON payload and
 * writes its rows into local tables through DBHelper. onCreate starts a new thread that launches
 * an AsyncTask, and that task's doInBackground does the work. It walks the record list by index
 * and chooses one or more parsing branches by testing substrings of the record's table name. It
 * then calls saveJsonInLocal with the record's payload and keys. A failure in one record is
 * printed, and the loop moves on to the next record.
 */
package pelvabex.admin.quickrvisit;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.SalesList;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.SyncHelperDataHolder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started, not bound: onBind returns null and the sync begins in onCreate, not onStartCommand, so
 * further startService calls on a live instance do not start another pass.
 */
public class SyncPendingJsonServiceManager extends Service {

	/**
	 * One helper instance serves both the read of the pending list and every insert, delete and
	 * save the task makes.
	 */
	DBHelper dbHelper = new DBHelper();
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("------------->MySyncing Service Service Started.");
		// Runs the sync once each time the service object is created.
		syncAllPendingJson();
	}

	private void syncAllPendingJson() {

		// The AsyncTask is executed from this extra thread, not from onCreate itself; execute()
		// returns at once and the parsing runs on the AsyncTask's background thread.
		new Thread(new Runnable(){
		     public void run(){
		    	 new SyncAllPendingJson().execute();
		     }
		 }).start();
	}

	/**
	 * Does nothing, so a task still running is not cancelled when the service is destroyed.
	 */
	@Override
	public void onDestroy() {

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startid) {
		// START_STICKY asks the system to recreate the service after killing it; recreation calls
		// onCreate again, which starts a new pass over the list DBHelper returns at that time.
		return START_STICKY;
	}

	/**
	 * Only prints a completion line; it does not stop the service.
	 */
	private void stopService() {

		System.out.println("------------------>MySyncing Service Service finished.");
	}
	
	/**
	 * Takes no input, declares String progress values and returns no result; the real work is in
	 * doInBackground, and onPostExecute only reports the end.
	 */
	private class SyncAllPendingJson extends AsyncTask<Void, String, Void> {
		
		ServiceHandler sh; 
		String jsonStr = "";
		/**
		 * Loop index into the pending list; each new task instance starts it at 0, and it advances
		 * once per record whether or not the record parsed.
		 */
		private int progressStatus = 0;
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(String... text) {
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			final Handler handler = new Handler(Looper.getMainLooper());
			// Read outside the try blocks, so an exception from this query is not caught by any
			// catch below and ends doInBackground.
			final ArrayList<SyncHelperDataHolder> allPeendingInventoryListFromSyncHelper = dbHelper.getAllPeendingInventoryListFromSyncHelper();
			
				try{
					ArrayList<SyncHelperDataHolder> syncHelperDataHolder = allPeendingInventoryListFromSyncHelper;
					
					// With an empty list the body never runs and the task goes straight to
					// onPostExecute; a null list makes size() throw, and the empty outer catch
					// swallows that.
					while (progressStatus < syncHelperDataHolder.size()) {

						handler.post(new Runnable(){
							public void run(){
									
							}
						});	

					try {
					
						// Each table-name test below is a separate if on contains(), not an
						// else-if chain, so a name holding several tested substrings (for example
						// both "alldepot" and "depotmaster") is parsed by every matching branch in
						// turn.
						if(syncHelperDataHolder.get(progressStatus).getTablename().contains("alldepot")) {
			    			try {
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				String entitycheck = jsonObj.getString("Entity");
			    					// The record is skipped only when the whole "Entity" text
			    					// is "null", so values inside the array do not affect
			    					// whether the record is read.
			    					if(!entitycheck.equals("null")){
			    					JSONArray entity = jsonObj.getJSONArray("Entity");
			    					if (entity != null) {
			    						// Each element is an object keyed by the positions "0" to
			    						// "9"; a missing key keeps the default set below, so an
			    						// element with only "6" and "7" gives that depot code and
			    						// name with status 1 and division "D".
			    						for (int i = 0; i < entity.length(); i++) {

			    							JSONObject c = entity.getJSONObject(i);

			    							String zoneCode="";
			    					    	String zoneName="";
			    					    	String regionCode="";
			    					    	String regionName="";
			    					    	String depotid="";
			    					    	String regionid="";
			    					    	String depotcode="";
			    					    	String depotnmae="";
			    					    	int status=1;
			    					    	String division="D";

			    					    	if(c.has("0")){
			    					    		zoneCode = c.getString("0");
			    					    	}

			    							if(c.has("1")){
			    							  zoneName= c.getString("1");
			    							}
			    							if(c.has("2")){
			    								regionCode = c.getString("2");
			    							}
			    							if(c.has("3")){
			    								regionName = c.getString("3");
			    							}
			    							if(c.has("4")){
			    								 depotid = c.getString("4");
			    							}
			    							if(c.has("5")){
			    								 regionid = c.getString("5");    
			    							}
			    							if(c.has("6")){
			    								depotcode = c.getString("6");
			    							}
			    							if(c.has("7")){
			    								 depotnmae = c.getString("7"); 
			    							}
			    							if(c.has("8")){
			    								// getInt throws JSONException for a non-numeric
			    								// value; the catch below then ends this record's
			    								// loop, after the earlier elements have already been
			    								// passed to addDepotMasterAll.
			    								status =  c.getInt("8");    
			    							}
			    							if(c.has("9")){
			    								division = c.getString("9");
			    							}
			    							// Same positional fields as the depotmaster branch,
			    							// written through addDepotMasterAll instead.
			    							dbHelper.addDepotMasterAll(depotcode, depotnmae, regionid, depotid, status,division,zoneCode,zoneName,regionCode,regionName);
			    						}
			    					 }
			    				}

			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
			    		}

						if(syncHelperDataHolder.get(progressStatus).getTablename().contains("depotmaster")) {
			    			try {
			    				System.out.println("jdon depot : "+syncHelperDataHolder.get(progressStatus).getJson());
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				String entitycheck = jsonObj.getString("Entity");
			    				// Same "null" text test as the alldepot branch: the array is
			    				// skipped only when Entity itself is JSON null.
			    				if(!entitycheck.equals("null")){
			    					System.out.println("entitycheck depot : "+entitycheck);
			    					JSONArray entity = jsonObj.getJSONArray("Entity");
			    					
			    					if (entity != null) {
			    						System.out.println("entity depot : "+entity);
			    						System.out.println("entity length depot : "+entity.length());
			    						for (int i = 0; i < entity.length(); i++) {

			    							JSONObject c = entity.getJSONObject(i);

			    							String zoneCode="";
			    					    	String zoneName="";
			    					    	String regionCode="";
			    					    	String regionName="";
			    					    	String depotid="";
			    					    	String regionid="";
			    					    	String depotcode="";
			    					    	String depotnmae="";
			    					    	int status=1;
			    					    	String division="D";

			    					    	if(c.has("0")){
			    					    		zoneCode = c.getString("0");
			    					    	}

			    							if(c.has("1")){
			    							  zoneName= c.getString("1");
			    							}
			    							if(c.has("2")){
			    								regionCode = c.getString("2");
			    							}
			    							if(c.has("3")){
			    								regionName = c.getString("3");
			    							}
			    							if(c.has("4")){
			    								 depotid = c.getString("4");
			    							}
			    							if(c.has("5")){
			    								 regionid = c.getString("5");    
			    							}
			    							if(c.has("6")){
			    								depotcode = c.getString("6");
			    							}
			    							if(c.has("7")){
			    								 depotnmae = c.getString("7"); 
			    							}
			    							if(c.has("8")){
			    								status =  c.getInt("8");    
			    							}
			    							if(c.has("9")){
			    								division = c.getString("9");
			    							}
			    							// The row values come only from the element; unlike
			    							// the branches that follow, the pending record's depot
			    							// and division are not passed.
			    							dbHelper.addDepotMaster(depotcode, depotnmae, regionid, depotid, status,division,zoneCode,zoneName,regionCode,regionName);
			    						}

			    					}
			    				}

			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
			    		}
					
						if(syncHelperDataHolder.get(progressStatus).getTablename().contains("areamaster")) {
							try {
								JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
								
								// There is no "null" text test here, so an Entity that is absent,
								// JSON null or not an array throws JSONException. The catch below
								// prints it, and the record still reaches saveJsonInLocal.
								JSONArray entity = jsonObj.getJSONArray("Entity");
								for (int ii = 0; ii < entity.length(); ii++) {

			    							JSONObject c = entity.getJSONObject(ii);
			    							// AreaId, AreaName, AreaCode and DepotCode are
			    							// required, and a missing one throws and ends this
			    							// record's rows at that element; Status and Division
			    							// are optional, with defaults of 1 and empty.
			    							String areaid = c.getString("AreaId");
			    							String areaname = c.getString("AreaName");
			    							String areacode = c.getString("AreaCode");
			    							String depotcode = c.getString("DepotCode");	
			    							int status=1;
			    					    	String division="";
			    							if(c.has("Status")){
			    								status = c.getInt("Status");
			    							}
			    							if(c.has("Division")){
			    								 division = c.getString("Division");
			    							}
		    							// Passes the element's own division and also, as separate
		    							// arguments, the depot and division stored on the pending
		    							// record.
		    							dbHelper.addAreaMaster(areacode, areaname, depotcode,areaid,status,division,syncHelperDataHolder.get(progressStatus).getDepot(),syncHelperDataHolder.get(progressStatus).getDivision());
								}
								
							}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}
						
						if(syncHelperDataHolder.get(progressStatus).getTablename().contains("dealermaster")) {
							try {
								JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
								
								JSONArray entity = jsonObj.getJSONArray("Entity");
								if (entity != null) {
								for (int i = 0; i < entity.length(); i++) {

			    							JSONObject c = entity.getJSONObject(i);
			    							String dealername = c.getString("DealerName");
			    							String dealercode = c.getString("DealerCode");
			    							String areacode = c.getString("AreaCode");
			    							String depotcode = c.getString("DepotCode");
			    							String sologin = c.getString("SoLogin");
			    							String emailAddress = c.getString("EmailAddress");
			    							String contactNo = c.getString("ContactNo");
			    							int status=1;
			    							String dealerParentCode = "";
			    							// Status defaults to 1 when the element has no Status
			    							// key; the seven string fields above are required.
			    							if(c.has("Status")){
				    							status = c.getInt("Status");
				    						}else {
				    							System.out.println("Dealer Status not exit 2");
				    						}
			    							if(c.has("DealerParentCode")){
			    								System.out.println("DealerParentCode exit 2");
			    								dealerParentCode = c.getString("DealerParentCode");
			    							}
			    							// Division starts as the pending record's division and
			    							// is replaced only when the element carries its own.
			    							String division = syncHelperDataHolder.get(progressStatus).getDivision();
					    					if(c.has("Division")){
					    								division = c.getString("Division");
					    					}
			    							dbHelper.adddealer(dealername, dealercode,
			    									areacode, depotcode, sologin, 
			    									emailAddress, contactNo, dealerParentCode, 
			    									status,division,syncHelperDataHolder.get(progressStatus).getDepot(),syncHelperDataHolder.get(progressStatus).getDivision());
								}
								}
								
								
							}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}

		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("invoicemaster")) {
			    			try {
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
			    				if (entity != null) {
			    					for (int i = 0; i < entity.length(); i++) {
			    						JSONObject c = entity.getJSONObject(i);

			    						String customer = c.getString("Customer");
			    						String invdate = c.getString("InvoiceDate");
			    						String invamount = c.getString("InvoiceAmount");
			    						String pendingamount = c.getString("PendingAmount");
			    						String billingDocument = c.getString("BillingDocument");
			    						String duedate = c.getString("DueDate");
			    						String paystatus = c.getString("PaymentStatus");
			    						String depotcode = c.getString("DepotCode");    
			    						String zoneCode = c.getString("ZoneCode");
			    						String zoneName = c.getString("ZoneName");
			    						String regionCode = c.getString("RegionCode");
			    						String regionName = c.getString("RegionName");
			    						String areaCode = c.getString("AreaCode");
			    						String division = c.getString("Division");
			    						String lastPaymentDate = c.getString("LastPaymentDate");
			    						String userName = c.getString("UserName");

			    						dbHelper.addInvoice(customer, invdate,invamount,pendingamount,billingDocument,duedate,paystatus,depotcode
			    								,zoneCode,zoneName,regionCode,regionName,areaCode,division,lastPaymentDate,syncHelperDataHolder.get(progressStatus).getDepot(),syncHelperDataHolder.get(progressStatus).getDivision(),userName);

			    					}
			    				}

			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}

		    			// This branch has no JSONException catch of its own, so a parse failure
		    			// here goes to the per-record catch further down. That skips the
		    			// saveJsonInLocal call for this record, which the branches that catch
		    			// locally still reach.
		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("iteminventory")) {
			    			
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				String entitycheck = jsonObj.getString("Entity");
			    				System.out.print("received entity is "+entitycheck);
								if(!entitycheck.equals("null")){
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
			    				if (entity != null) {
			    					for (int i = 0; i < entity.length(); i++) {

			    						JSONObject c = entity.getJSONObject(i);

			    						String material = c.getString("Material");
			    						String depot = c.getString("DepotQty");
			    						String rdc = c.getString("RdcQty");
			    						String plant = c.getString("PlantQty");
			    						String contractprice = "0";
			    						// ContractRate is optional and defaults to the text "0";
			    						// Material, DepotQty, RdcQty and PlantQty must be present.
			    						if(c.has("ContractRate")){
			    							contractprice = c.getString("ContractRate");
			    						}

			    						// Only the pending record's depot is passed with the row,
			    						// not its division or area.
			    						dbHelper.addItemInventory(contractprice,material, depot, rdc, plant, syncHelperDataHolder.get(progressStatus).getDepot());

			    					}
			    				}
			    				}
			    		}

		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("orderhistorymaster")) {
			    			try {
			    				
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
			    				if (entity != null) {
			    					// getJSONArray has already thrown if Entity is not an array,
			    					// so this delete runs only once an array was read. It runs
			    					// before any element is parsed, so if an element fails, the
			    					// area's history holds only what the earlier elements passed
			    					// to addOrderHistory.
			    					dbHelper.deleteOrderHistoryofArea(syncHelperDataHolder.get(progressStatus).getArea());
			    					for (int i = 0; i < entity.length(); i++) {

			    						JSONObject c = entity.getJSONObject(i);

			    						String dealercode = c.getString("DealerCode");
			    						String orderNumber = c.getString("MobileOrderNo");
			    						String orderDate = c.getString("MobileOrderDate");
			    						String invoiceNumber = c.getString("SAPSaleOrderNo");
			    						String invoiceDate = c.getString("SAPSaleOrderDate");
			    						String invoiceAmount = c.getString("SAPSOValue");
			    						String invStatus = c.getString("Status");  
			    						// The area code comes from the pending record, not from
			    						// the element, so every row of this record is stored under
			    						// the same area.
			    						String areacode = syncHelperDataHolder.get(progressStatus).getArea();
			    						String depotcode = c.getString("DepotCode");
			    						dbHelper.addOrderHistory(dealercode, orderNumber, orderDate, invoiceNumber, invoiceDate, invoiceAmount, invStatus, areacode,depotcode);

			    					}
			    				}

			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}

		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("itemmaster")) {
			    			try {
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
			    				if (entity != null) {
			    					for (int i = 0; i < entity.length(); i++) {

			    						JSONObject c = entity.getJSONObject(i);

			    						String material = c.getString("Material");
			    						String marketSector = c.getString("MarketSector");
			    						String description = c.getString("Description");
			    						String dpRate = c.getString("DpRate");
			    						String uom = c.getString("Uom");
			    						String packetSize = c.getString("PacketSize");
			    						String mrp = c.getString("Mrp");
			    						String contractprice = "0";
			    						// ContractRate defaults to "0" and Status to 1 when
			    						// absent; the seven string fields above must be present.
			    						if(c.has("ContractRate")){
			    							contractprice = c.getString("ContractRate");
			    						}
			    						int status=1;
			    						if(c.has("Status")){
				    							status = c.getInt("Status");
				    					}
			    						
			    						System.out.println("ContractRate = "+contractprice);
			    						System.out.println("Status = "+status);
			    						
			    						dbHelper.addToItemMaster(material,marketSector, description, dpRate, uom, packetSize, mrp,contractprice,status);
			    						
			    					}
			    				}

			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}

		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("salescollection")) {
			    			try {
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
								// Every field in this branch is required, so one missing key
								// throws and stops the record's remaining elements.
								for (int i = 0; i < entity.length(); i++) {
									JSONObject c = entity.getJSONObject(i);
			    					String ZoneCode = c.getString("ZoneCode");
				    				String ZoneName = c.getString("ZoneName");
				    				String RegionCode = c.getString("RegionCode");
				    				String RegionName = c.getString("RegionName");
				    				String DepotCode = c.getString("DepotCode");
				    				String DepotName = c.getString("DepotName");
				    				String AreaCode = c.getString("AreaCode");
				    				String LoginName = c.getString("LoginName");
				    				String FirstName = c.getString("FirstName");
				    				String MonthPlan = c.getString("MonthPlan");
				    				String MTDSales = c.getString("MTDSales");
				    				String PerMonthArcmt = c.getString("PerMonthArcmt");
				    				String CollMonthPlan = c.getString("CollMonthPlan");
				    				String MTDColl = c.getString("MTDColl");
				    				String PerMonthArch = c.getString("PerMonthArch");
				    				String SaleFTD = c.getString("SaleFTD");
				    				String CollFTD = c.getString("CollFTD");
				    				String NetScore = c.getString("NetScore");
				    				String Ranking = c.getString("Ranking");
				    				String RankingZone = c.getString("ZoneRank");
				    				String RankingRegion = c.getString("RegionRank");
				    				String RankingDepot = c.getString("DepotRank");
				    				// RankingArea reads the same "Ranking" key as Ranking, so both
				    				// constructor arguments get the same value.
				    				String RankingArea = c.getString("Ranking");
				    				String Division = c.getString("Division");
				    					
									
									SalesList salesList = new SalesList(ZoneCode, ZoneName, RegionCode,RegionName, DepotCode, DepotName,
			    							AreaCode, LoginName, FirstName,MonthPlan, MTDSales, PerMonthArcmt,
			    							CollMonthPlan, MTDColl, PerMonthArch,SaleFTD, CollFTD, NetScore,
			    							Ranking, RankingZone, RankingRegion, RankingDepot, RankingArea,Division);
									
									// The returned id is only logged.
									int idinster = dbHelper.addToSalesVsCollectrion(salesList,syncHelperDataHolder.get(progressStatus).getDepot(),syncHelperDataHolder.get(progressStatus).getDivision());
			    					System.out.println("-add To Sales Vs Collectrion 1 : "+idinster);
			    					
								}
			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}

		    			if(syncHelperDataHolder.get(progressStatus).getTablename().contains("pendingorders")) {
			    			try {
			    				JSONObject jsonObj = new JSONObject(syncHelperDataHolder.get(progressStatus).getJson());
			    				// Getting JSON Array node
			    				JSONArray entity = jsonObj.getJSONArray("Entity");
								for (int i = 0; i < entity.length(); i++) {
									JSONObject c = entity.getJSONObject(i);
									String ZoneCode = c.getString("ZoneCode");
									String ZoneName = c.getString("ZoneName");
									String RegionCode = c.getString("RegionCode");
									String RegionName = c.getString("RegionName");
									String DepotCode = c.getString("DepotCode");
									String DepotName = c.getString("DepotName");
									String AreaCode = c.getString("AreaCode");
									String SOName = c.getString("SOName");
									String CustomerCode = c.getString("CustomerCode");
									String CustomerName = c.getString("CustomerName");
									String ItemCode = c.getString("ItemCode");
									String ItemName = c.getString("ItemName");
									String OrderQty = c.getString("OrderQty");
									String BilledQty = c.getString("BilledQty");
									String PendingQty = c.getString("PendingQty");
									String StockDepot = c.getString("DepotStock");
									String StockRdc = c.getString("RDCStock");
									String StockPlant = c.getString("PlantStock");
									
									// The "", 0 and false arguments after PendingQty are fixed
									// values, not read from the JSON.
									Orderfulfill orderfulfill = new Orderfulfill(ZoneCode, ZoneName, RegionCode,RegionName, DepotCode, DepotName, AreaCode, SOName, CustomerCode,
									CustomerName, ItemCode, ItemName, OrderQty, BilledQty, PendingQty, "", 0, StockDepot,StockRdc, StockPlant, false);
									
									// Unlike the branches that pass the pending record's depot and
									// division, nothing from the pending record goes with this
									// row.
									int idinster = dbHelper.addToOrderFullfill(orderfulfill);
									System.out.println("-add To OrderFullfill 1 : "+idinster);
									
								}
			    			}catch (JSONException e) {
			    				e.printStackTrace();
			    			}
		    			}
						
						// Reached after all matching branches, even when a branch's own
						// JSONException catch fired. It is skipped only when an exception reaches
						// the catch below. The record's payload, table name, depot, area and
						// division are passed along with false.
						dbHelper.saveJsonInLocal(syncHelperDataHolder.get(progressStatus).getJson(), syncHelperDataHolder.get(progressStatus).getTablename(), syncHelperDataHolder.get(progressStatus).getDepot(), syncHelperDataHolder.get(progressStatus).getArea(), syncHelperDataHolder.get(progressStatus).getDivision(), false);
					} catch(Exception es){
						try{
							es.printStackTrace();
						}catch(Exception e3){
							e3.printStackTrace();
						}
					}	
					System.out.print("received entity is "+progressStatus);
					// Incremented after the try/catch, so a failing record never stalls the loop
					// on the same index.
					progressStatus++;
					}
				}catch(Exception e){
				}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		// onProgressUpdate is empty, so this text is not shown anywhere.
		publishProgress(new String[] { "End SyncAllPendingJson " });
			super.onPostExecute(result);
			// Calls the class's private stopService, which only prints a message.
			stopService();
		}
	}
}
