package pelvabex.admin.quickrvisit;
import android.support.v7.app.ActionBarActivity;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.SalesList;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Download routines that fetch order history, sales versus collection and pending order data
// from the server and store the results in the local database.
public class SyncActivity extends ActionBarActivity {
    
	/**
	 * Not assigned in the lines here, so it must be set before any download method runs, or each
	 * method fails on its first database call.
	 */
	DBHelper dbHelper;
	
	GetIMEINumber getIMEINumber;
	APPURLS appurls = new APPURLS();
	/**
	 * Running total of the DataSize values from every size probe in this instance. It is never
	 * reset here, so successive probes keep adding to it.
	 */
	double totaldownloadSize=0.0;
	
	ArrayList<String> array_area;
	
	private boolean downloadOrderHistoryMaster(String dcode,String division, boolean isDownloadSize) {
		
		String url="";
		String jsonStr = "";
		boolean isReceived=false;
		
		array_area = dbHelper.getareaTableValuesbaedOnDepot(dcode);
		
		if(!isDownloadSize)
		{
			// Starts at index 1, so the first entry returned for the depot is never requested. An
			// area list with zero or one entry makes no request and returns false.
			for(int d=1;d<array_area.size();d++)
   			{
				url = appurls.getORDERHistory(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("orderhistory",dcode, division),array_area.get(d));
					System.out.println("OrderHistory url: "+url);
					ServiceHandler sh = new ServiceHandler();
	
					// When offline, jsonStr keeps its previous value: the empty string before the
					// first call, or the last response in a later pass, so an earlier area's reply
					// can be counted again.
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
						System.out.println("OrderHistory json: "+jsonStr);
					}
	
					// An empty string passes this check and then fails to parse, so the
					// JSONException catch logs it and the area is skipped.
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								
								String msgs = jsonObj.getString("Message");
								Double datasize = jsonObj.getDouble("DataSize");
								
								// Only the literal "Invalid User" text in Message rejects the
								// reply. Any other message counts as received and adds DataSize to
								// the running total.
								if(!msgs.contains("Invalid User"))
								{
								isReceived=true;
								totaldownloadSize = totaldownloadSize+datasize;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
   			}
			}
		else
		{
			isReceived=false;
			// Same area loop as the size probe, starting at index 1. A first call that returns
			// IsSuccess true is what triggers the second fetch below.
			for(int d=1;d<array_area.size();d++)
			{
				url = appurls.getORDERHistory(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("orderhistory",dcode, division),array_area.get(d));
					System.out.println("OrderHistory url: "+url);
					ServiceHandler sh = new ServiceHandler();
					
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
					}
					
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							// Resets the flag for every area not answered "Unsuccessful", so the
							// returned value and the update stamp below reflect only the last such
							// area, not any earlier success.
							isReceived=false;
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								boolean result = jsonObj.getBoolean("IsSuccess");
								if (result) 
								{
									ServiceHandler sh1 = new ServiceHandler();
									
									if (isOnline()) {
										// Sync detail steps 1 to 3 are written with status "P",
										// and step 4 with "C", in this order. A request that
										// returns null leaves the record at step 2.
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"P",1);
										System.out.println("----"+appurls.getORDERHistory(getIMEINumber.getIMEIno()));
										// The second request uses only the device number, not the
										// area or the last update date, so every area in the loop
										// asks the same URL.
										jsonStr = sh1.makeServiceCall(
												appurls.getORDERHistory(getIMEINumber.getIMEIno()), 1);
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"P",2);
									
									if (jsonStr != null) {
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"P",3);
										if(jsonStr.contains("Unsuccessful"))
										{
											System.out.println("----identified Received json is unsuccessful");
										}
										else
										{
										
										
										try {
											JSONObject jsonObj1 = new JSONObject(jsonStr);
											JSONArray entity = jsonObj1.getJSONArray("Entity");
											
											if(entity!=null)
											{
											isReceived=true;
											
											// Existing history for the area is deleted only after
											// the Entity array has parsed. A missing Entity throws
											// before this line, so the old rows stay.
											dbHelper.deleteOrderHistoryofArea(array_area.get(d));
											
											for (int i = 0; i < entity.length(); i++) {
												JSONObject c = entity.getJSONObject(i);
												String dealercode = c.getString("DealerCode");
												String orderNumber = c.getString("MobileOrderNo");
												String orderDate = c.getString("MobileOrderDate");
												String invoiceNumber = c.getString("SAPSaleOrderNo");
												String invoiceDate = c.getString("SAPSaleOrderDate");
												String invoiceAmount = c.getString("SAPSOValue");
												String invStatus = c.getString("Status");
												// Rows are stored under the area being looped over,
												// not an area code taken from the reply.
												String areacode = array_area.get(d);
												String depotcode = c.getString("DepotCode");
												
												dbHelper.addOrderHistory(dealercode, orderNumber, orderDate,invoiceNumber, invoiceDate, invoiceAmount, invStatus,areacode,depotcode);
											}
											}
										    // Cleared so the next area cannot reuse this reply if
										    // it is offline. If parsing fails this line is skipped
										    // and the old text stays.
										    jsonStr = "";
										} catch (JSONException e) {
											e.printStackTrace();
										}
										}
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"C",4);
									} 
									else 
									{
										// This log prints the dealer URL, not the URL that was
										// requested.
										System.out.println("Couldn't get any data from the url. "+appurls.getURLDeler(getIMEINumber.getIMEIno()));
									}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
			}
			
			// The update date is stamped both per depot and per division. Later calls read it back
			// through getUpdateDate to build the next incremental request.
			if(isReceived)
			{
				dbHelper.addUpdateDetailsdepot("orderhistory", getDateNow(), getTimeNow(), dcode,division);
				dbHelper.addUpdateDetails("orderhistory", getDateNow(), getTimeNow(), division);
			}
			else
			{
				System.out.println("--Data not received------Download----------> ");
			}
			
		}
		
		if(isDownloadSize) {
		System.out.println("--orderhistory Data Size ----------------> isReceived : "+isReceived);
		} else {
		System.out.println("--orderhistory Data ----------------> isReceived : "+isReceived);
		}
			
	    return isReceived;
	}
	
	/**
	 * Same two-mode pattern as the order history download, but with one request for the whole
	 * depot and division instead of one per area.
	 */
	private boolean downloadSalesCollMaster(String value_depotcode,String division,boolean isDownloadSize) {
		
		String url="";
		String jsonStr = "";
		boolean isReceived=false;
		
		if(!isDownloadSize)
		{
			url = appurls.getTotalSalesCollectionURL(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("salesvscollection",value_depotcode, division),value_depotcode,division);
					System.out.println("salesvscollection url: "+url);
					ServiceHandler sh = new ServiceHandler();
	
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
					}
	
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								
								String msgs = jsonObj.getString("Message");
								Double datasize = jsonObj.getDouble("DataSize");
								
								if(!msgs.contains("Invalid User"))
								{
								isReceived=true;
								totaldownloadSize = totaldownloadSize+datasize;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
		}
		else
		{
			 isReceived=false;
			url = appurls.getTotalSalesCollectionURL(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("salesvscollection",value_depotcode, division),value_depotcode,division);
					
					ServiceHandler sh = new ServiceHandler();
					
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
					}
					
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							isReceived=false;
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								boolean result = jsonObj.getBoolean("IsSuccess");
								if (result) 
								{
									ServiceHandler sh1 = new ServiceHandler();
									
									if (isOnline()) {
										dbHelper.addToDEtailsOfSync("Manual", "salsColl-"+value_depotcode, getTimeSync(),"P",1);
										System.out.println("----"+appurls.getTotalSalesCollection(getIMEINumber.getIMEIno()));
										jsonStr = sh1.makeServiceCall(
												appurls.getTotalSalesCollection(getIMEINumber.getIMEIno()), 1);
										dbHelper.addToDEtailsOfSync("Manual", "salsColl-"+value_depotcode, getTimeSync(),"P",2);
									
									if (jsonStr != null) {
										dbHelper.addToDEtailsOfSync("Manual", "salsColl-"+value_depotcode, getTimeSync(),"P",3);
										if(jsonStr.contains("Unsuccessful"))
										{
											System.out.println("----identified Received json is unsuccessful");
										}
										else
										{
										// Marked received and the old rows deleted before the
										// reply is parsed. A malformed body therefore leaves the
										// table empty for this depot and division, yet the update
										// date is still stamped.
										isReceived=true;
										
										dbHelper.deleteSalesVsCollectrion(value_depotcode,division);
										
										try {
											System.out.println("----json is sales Coll : "+jsonStr);
											JSONObject jsonObj1 = new JSONObject(jsonStr);
											JSONArray entity = jsonObj1.getJSONArray("Entity");
											// A JSONException on any entry stops the loop. Entries
											// already inserted are kept, and the rest are dropped.
											for (int i = 0; i < entity.length(); i++) {
												JSONObject c = entity.getJSONObject(i);
												System.out.println("----Sales Coll entity : "+i+" : "+c.toString());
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
												// Ranking is read twice, here and as RankingArea
												// below, so both constructor arguments hold the same
												// value.
												String Ranking = c.getString("Ranking");
												
												String RankingZone =c.getString("ZoneRank");
												String RankingRegion =c.getString("RegionRank");
												String RankingDepot =c.getString("DepotRank");
												String RankingArea =c.getString("Ranking");
												String Division =c.getString("Division");
												
												SalesList salesList = new SalesList(ZoneCode, ZoneName,
														RegionCode, RegionName, DepotCode,
														DepotName, AreaCode, LoginName,
														FirstName, MonthPlan, MTDSales,
														PerMonthArcmt, CollMonthPlan, MTDColl,
														PerMonthArch, SaleFTD, CollFTD,
														NetScore, Ranking,RankingZone,RankingRegion,RankingDepot,RankingArea,Division);
												
												// Depot and division come from the method arguments,
												// not from the DepotCode and Division fields in each
												// entry.
												int idinster = dbHelper.addToSalesVsCollectrion(salesList,value_depotcode,division);
												System.out.println("-add To Sales Vs Collectrion 1 : "
														+idinster);
												
											}
											
										}catch (JSONException e) {
											e.printStackTrace();
										}
										}
										dbHelper.addToDEtailsOfSync("Manual", "salsColl-"+value_depotcode, getTimeSync(),"C",4);
									} 
									else 
									{
										System.out.println("-------Couldn't get any data from the url. "+appurls.getURLDeler(getIMEINumber.getIMEIno()));
									}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
			
			
			if(isReceived)
			{
				dbHelper.addUpdateDetailsdepot("salesvscollection", getDateNow(), getTimeNow(), value_depotcode,division);
				dbHelper.addUpdateDetails("salesvscollection", getDateNow(), getTimeNow(), division);
			}
			
		}
		return isReceived;
		
	}
	
	/**
	 * Pending order download, with the same probe-then-fetch flow as the sales versus collection
	 * download, keyed only by depot code.
	 */
	private boolean downloadPendingOrderMaster(String dcode,String division,boolean isDownloadSize) {
		
		String url="";
		String jsonStr = "";
		boolean isReceived=false;
		
		if(!isDownloadSize)
		{
			url = appurls.getTotalorderfulfillmentURL(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("orderfulfillmentnew",dcode, division),dcode);
					System.out.println("TotalOrderFullfillment url: "+url);
					ServiceHandler sh = new ServiceHandler();
	
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
					}
	
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								
								String msgs = jsonObj.getString("Message");
								Double datasize = jsonObj.getDouble("DataSize");
								
								if(!msgs.contains("Invalid User"))
								{
								isReceived=true;
								totaldownloadSize = totaldownloadSize+datasize;
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
		}
		else
		{
			 isReceived=false;
			url = appurls.getTotalorderfulfillmentURL(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("orderfulfillmentnew",dcode, division),dcode);
					
					ServiceHandler sh = new ServiceHandler();
					
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
					}
					
					if (jsonStr != null) {
						
						if(jsonStr.contains("Unsuccessful"))
						{
							
						}
						else
						{
							isReceived=false;
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								boolean result = jsonObj.getBoolean("IsSuccess");
								if (result) 
								{
									ServiceHandler sh1 = new ServiceHandler();
									
									if (isOnline()) {
										dbHelper.addToDEtailsOfSync("Manual", "PenOrdr-"+dcode, getTimeSync(),"P",1);
										System.out.println("----"+appurls.getTotalorderfulfillment(getIMEINumber.getIMEIno()));
										jsonStr = sh1.makeServiceCall(
												appurls.getTotalorderfulfillment(getIMEINumber.getIMEIno()), 1);
										dbHelper.addToDEtailsOfSync("Manual", "PenOrdr-"+dcode, getTimeSync(),"P",2);
									
									if (jsonStr != null) {
										dbHelper.addToDEtailsOfSync("Manual", "PenOrdr-"+dcode, getTimeSync(),"P",3);
										if(jsonStr.contains("Unsuccessful"))
										{
											System.out.println("----identified Received json is unsuccessful");
										}
										else
										{
										isReceived=true;
										
										// Delete is keyed on the depot code alone, while the
										// update date below is stamped per depot and division.
										// Downloading one division clears rows loaded for other
										// divisions of the same depot.
										dbHelper.deleteOrderFullfillment(dcode);
										
										try {
											System.out.println("----json is OrderFull : "+jsonStr);
											JSONObject jsonObj1 = new JSONObject(jsonStr);
											JSONArray entity = jsonObj1.getJSONArray("Entity");
											for (int i = 0; i < entity.length(); i++) {
												JSONObject c = entity.getJSONObject(i);
												System.out.println("----OrderFull entity : "+i+" : "+c.toString());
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
												
											    // Empty string, 0 and false are fixed starting
											    // values for the fields the server does not send.
											    Orderfulfill orderfulfill = new Orderfulfill(ZoneCode, ZoneName,
														RegionCode, RegionName, DepotCode,
														DepotName, AreaCode, SOName,
														CustomerCode, CustomerName, ItemCode,
														ItemName, OrderQty, BilledQty,
														PendingQty, "", 0,StockDepot,StockRdc,StockPlant,false);
												
												int idinster = dbHelper.addToOrderFullfill(orderfulfill);
												System.out.println("-add To OrderFullfill 1 : "
														+idinster);
												
											}
											
										}catch (JSONException e) {
											e.printStackTrace();
										}
										}
										dbHelper.addToDEtailsOfSync("Manual", "PenOrdr-"+dcode, getTimeSync(),"C",4);
									} 
									else 
									{
										System.out.println("-------Couldn't get any data from the url. "+appurls.getURLDeler(getIMEINumber.getIMEIno()));
									}
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					
					}
			
			
			if(isReceived)
			{
				dbHelper.addUpdateDetailsdepot("orderfulfillmentnew", getDateNow(), getTimeNow(), dcode,division);
				dbHelper.addUpdateDetails("orderfulfillmentnew", getDateNow(), getTimeNow(), division);
			}
			
		}
		return isReceived;
	}

}
