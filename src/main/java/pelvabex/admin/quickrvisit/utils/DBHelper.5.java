package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

@SuppressWarnings("static-method")
public class DBHelper 
{

	
	public static SQLiteDatabase database;
	

	

	

	

	
	/////////////////////Function for Order items
	// Returns 1 when the dealer has an unpaid invoice, otherwise 0
public int getpaymetDetails(String dealercode) 
	{

		int paymentStatus=0;
		Cursor allrows=null;
		
		try{
			
			// Assigns the shared static field rather than a local, so another method running at
			// the same time can replace or close this connection.
			database = this.getWritableDatabase();

			String selectQuery = "SELECT paymentstatus FROM invoice WHERE  dealercode = ? AND paymentstatus = '0' ";
			allrows = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
			if(allrows.getCount()>0)
			{
				paymentStatus = 1;					
			}

			
			// The cursor and database are closed here and again in finally; the safeClose helpers
			// are called on objects that are already closed.
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return paymentStatus;
	}
	
	public void additemToorderitem(String jsonid,String orderid)
	{

		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			String selectQuery = "select id from orderitem WHERE jsonid like ?";
            // Matches any jsonid containing the argument, so a short id can hit a different
            // order's item; only the first match gets the new orderid.
            c = database.rawQuery(selectQuery, new String[]{"%"+jsonid+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
                         initialValues.put("orderid", orderid);
						 initialValues.put("jsonid", jsonid);
				// The id read back from the table is concatenated straight into the where clause
				// instead of being passed as an argument.
				database.update("orderitem", initialValues,"id=" + id, null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
	
	
	public void additemToorderitem(String material,String amount,String dprate,String rate, String quantity,String orderid,String finalized,String dealercode,String desc,String market,String uom, String packetsize, String mrp, String jsonid)
	{
		
		SQLiteDatabase database=null;
		Cursor c=null;
		
		try {
			database = this.getWritableDatabase();
			// Material is an exact match here, so each material keeps at most one order item: an
			// existing row is overwritten with all the new values and no second row is added.
			String selectQuery = "select id from orderitem WHERE material = ?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(material)});
            
	            if (c.moveToFirst()) 
	            {
						 String id=c.getString(0);
						 ContentValues initialValues = new ContentValues();
						 initialValues.put("material", material);
						 initialValues.put("dprate", dprate);
						 initialValues.put("rate", rate);
						 initialValues.put("quantity", quantity);
						 initialValues.put("finalized", finalized);
						 initialValues.put("orderid", orderid);
						 initialValues.put("marketsector", market);
						 initialValues.put("description", desc);
						 initialValues.put("uom", uom);
						 initialValues.put("packetsize", packetsize);
						 initialValues.put("mrp", mrp);
						 initialValues.put("jsonid", jsonid);
					   database.update("orderitem", initialValues,"id=" + id, null);
	            }
	            else
	            {
	                ContentValues initialValues = new ContentValues();
                    
						 initialValues.put("material", material);
						 initialValues.put("dprate", rate);
						 initialValues.put("rate", dprate);
						 initialValues.put("quantity", quantity);
						 initialValues.put("finalized", finalized);
						 initialValues.put("orderid", orderid);
						 initialValues.put("marketsector", market);
						 initialValues.put("description", desc);
						 initialValues.put("uom", uom);
						 initialValues.put("packetsize", packetsize);
						 // On insert, dprate receives the rate argument and rate receives dprate,
						 // the reverse of the update branch at 107-108; callers see the two values
						 // stored in opposite columns depending on whether the material already
						 // had a row.
						 initialValues.put("mrp", mrp);
						 initialValues.put("jsonid", jsonid);
			   database.insert("orderitem", null, initialValues);
	            }

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
	
     public ArrayList<ItemList> getAllOrderitemTableValues(String dealercode)
	{

		Cursor allrows=null;
		ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
		try{
			String id=null,materialcode ,materialdesc,editqty;
			database = this.getWritableDatabase();
			
			String selectQuery = "select id,material,description,rate,uom,marketsector,quantity, dprate,packetsize,mrp "
					       + "from orderitem WHERE finalized like '%0%'";
			allrows = database.rawQuery(selectQuery, null);
			// Depot, RDC and plant quantities are fixed at "0" for every item built here.
			String depotqty = "0", rdcqty = "0",plantqty="0",marketsectorn,packetsize,mrp,dprate,uom="";
			if (allrows.moveToFirst()) {
				do {

					id = allrows.getString(0);
					
					materialcode = allrows.getString(1);
					
					materialdesc = allrows.getString(2);
					
					// Column 3 is rate, but it is put in the dprate variable and passed twice to
					// ItemList; the dprate column (7) is never read.
					dprate = allrows.getString(3);
					
					uom = allrows.getString(4);
					
					marketsectorn = allrows.getString(5);
					editqty = allrows.getString(6);
					packetsize = allrows.getString(8);
					mrp = allrows.getString(9);
					
					
					
					if(uom==null)
					{
						uom="";
					}
					if(packetsize==null || packetsize.length()==0)
					{
						packetsize = "0";
					}
					
					if(dprate==null || dprate.length()==0)
					{
						dprate = "0";
					}
					if(mrp==null || mrp.length()==0)
					{
						mrp = "0";
					}
					
					// Values stored as the text "null" are blanked the same way as real NULLs; any
					// value that merely contains "null" is blanked too.
					if(uom.contains("null"))
					{
						uom="";
					}
					if( packetsize.contains("null"))
					{
						packetsize="0";
					}
					
					ItemList wp = new ItemList(materialcode, dprate, dprate, uom,
						materialdesc, editqty, depotqty, rdcqty, plantqty,marketsectorn,packetsize,mrp);
				
					arraylist.add(wp);

				} while (allrows.moveToNext());
				
				
				
			}

			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : geItemListTableValues");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		return arraylist;

	}

 	
 	public void removefromorderitem(String dealercode,String materialcode)
	{

		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();

			String selectQuery = "select id from orderitem WHERE material  like ?";
            // Contains-match on material, so removing "A1" can delete the item for "A10"; only the
            // first match is deleted.
            c = database.rawQuery(selectQuery, new String[]{"%"+materialcode+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
			 database.delete("orderitem", "id="+ id, null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

	}
 	
 	
 	
 	
	public String addToOrderBook(String dealercode,String deleiverydate, String discounttype, String discountamount, String orderamount,String paymentetrm, String specialins, String totalamount,String finalised,String senttoserver, String serverresponse, String ordernumber, String orderdate,String jsonid)
	{

		long rowid=0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
            
            // The fragments are joined with no space before each "and", so the SQL text reads
            // "like ?and ..."; any edit to this string has to keep the four placeholders in the
            // same order as the four arguments below.
            String selectQuery = "select id from orderbook WHERE dealercode like ?"+
            "and totalamount like ?"+
		    "and finalised like ?"+
		    "and orderdate like ?";
		    // Every value is wrapped in % wildcards, so a row matches when its column merely
		    // contains the argument; an order for total 50 would match an existing row with total
		    // 150 or 500, and only the first match is updated.
		    c = database.rawQuery(selectQuery, new String[]{"%"+dealercode+"%", "%"+totalamount+"%",
		    		"%"+finalised+"%", "%"+orderdate+"%"});
            
	            if (c.moveToFirst()) 
	            {
						 String id=c.getString(0);
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("jsonid", jsonid);
					 // Only the server-side fields and jsonid are written on a match; dealer,
					 // amounts and dates of the existing row are left as they were.
					 rowid = database.update("orderbook", initialValues,"id=" + id, null);
	            }
	            else
	            {
						 initialValues.put("dealercode", dealercode);
						 initialValues.put("deliverydate", deleiverydate);
						 initialValues.put("discounttype", discounttype);
						 initialValues.put("discountamount", discountamount);
						 initialValues.put("oerderamount", orderamount);
						 initialValues.put("paymentterm", paymentetrm);
						 initialValues.put("specialins", specialins);
						 initialValues.put("totalamount", totalamount);
						 initialValues.put("finalised", finalised);
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("orderdate", orderdate);
						 initialValues.put("jsonid", jsonid);
				rowid = database.insert("orderbook", null, initialValues);
	            }
		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderbook "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// Holds the number of rows updated (0 or 1) when a match was found, or the new row id from
		// insert, which is -1 if the insert failed; the caller cannot tell the two cases apart
		// from the string alone.
		return String.valueOf(rowid);

	}
	
	public String addToOrderBook( String senttoserver, String serverresponse, String ordernumber,String jsonid)
	{

		long rowid=0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			String id;
            
            String selectQuery = "select id from orderbook WHERE jsonid like ?";
		    // A contains-match on jsonid: jsonid "1" also matches rows whose jsonid is "11" or
		    // "21", and only the first returned row is updated.
		    c = database.rawQuery(selectQuery, new String[]{"%"+jsonid+"%"});
            
	            if (c.moveToFirst()) 
	            {
	                
						 id=c.getString(0);
						
						 initialValues.put("senttoserver", senttoserver);
						 initialValues.put("serverresponse", serverresponse);
						 initialValues.put("ordernumber", ordernumber);
						 initialValues.put("jsonid", jsonid);
					 rowid = database.update("orderbook", initialValues,"id=" + id, null);
	            }
			

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderbook "
					+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// Stays "0" when no orderbook row matches the jsonid, because this overload never inserts.
		return String.valueOf(rowid);

	}

	public int getPendingOrderDetails()
	{

        int totalOrder = 0;
		Cursor c=null;
		SQLiteDatabase database = this.getWritableDatabase();
		try {
			// Counts orders still waiting for a server order number; a row whose ordernumber is
			// NULL rather than the empty string is not counted.
			String selectQuery = "SELECT count(1) AS totalOrder FROM orderbook WHERE ordernumber = ''";
            c = database.rawQuery(selectQuery, null);
            
	            if (c.moveToFirst()) 
	            {
					totalOrder	 = c.getInt(0);
	            }
			

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in get orderbook "
					+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return totalOrder;

	}
	
	// Stores an order JSON in the local DB as pending
		public String addOrderJsonToLocal(String json){

			long rowid=0;
			Cursor c=null;
			SQLiteDatabase database = this.getWritableDatabase();

			ContentValues initialValues = new ContentValues();

			try {

				initialValues.put("json", json);
				// "P" marks the JSON as pending; getPendingOrderDetailsJsons reads back only rows
				// with this status.
				initialValues.put("status", "P");

				// Inserting Row
				rowid = database.insert("jsonorder", null, initialValues);

			} catch (Exception e) {
				System.out.println(">>>>>>>>>>>>>>>>>Exception in add jsonorder "+ e);

			}finally{
				safeCloseCursor(c);
				safeCloseDataBase(database);
			}

			// The new row id from insert, or -1 if the insert failed; "0" only when an exception
			// was thrown before the insert returned.
			return String.valueOf(rowid);

		}
				
		public String updateJsonToLocal(String json,String jsonid){
			long rowid=0;
			Cursor c=null;
			SQLiteDatabase database = this.getWritableDatabase();

			try {

				// Removes the stored JSON and then every orderbook row tied to it; the method
				// deletes rather than updates despite its name.
				rowid = database.delete("jsonorder", "id="+ jsonid, null);
				rowid = database.delete("orderbook", "jsonid="+jsonid, null);

			} catch (Exception e) {
				System.out.println(">>>>>>>>>>>>>>>>>Exception in update jsonorder "+ e);

			}finally{
				safeCloseCursor(c);
				safeCloseDataBase(database);
			}

			// Holds only the count from the second delete, so a caller sees how many orderbook
			// rows went, not whether the jsonorder row was removed.
			return String.valueOf(rowid);

		}
	
		public ArrayList<JsonOrder> getPendingOrderDetailsJsons() 
		{
		   Cursor allrows=null; 
		   ArrayList<JsonOrder> arraylist = new ArrayList<JsonOrder>(); 
		   try{ 
			   database = this.getWritableDatabase();
			   String selectQuery = "SELECT id,json"+
					   " FROM jsonorder WHERE status = 'P'";
			   allrows = database.rawQuery(selectQuery, null); 
			   if (allrows.moveToFirst()) 
			   {
		       do { 
		    	   JsonOrder wp = new JsonOrder(allrows.getString(0), allrows.getString(1));
		    	   
			   arraylist.add(wp); 
			   } while (allrows.moveToNext()); }
			   allrows.close(); database.close(); } catch(Exception e)
			   {
			   System.out.println("Exception in DBHelper : getPendingOrderDetailsJsons");
			   }finally{
			   safeCloseCursor(allrows);
			   safeCloseDataBase(database);
			   }
			   
		    return arraylist; 
		 }

	public void removefromorderitemFinalizes(String material)
	{
		SQLiteDatabase database=null;
		Cursor c=null;
		String id=null;
		try {
			database = this.getWritableDatabase();

			// Exact material match, unlike removefromorderitem, which uses a contains-match.
			String selectQuery = "select id from orderitem WHERE material = ?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(material)});
 
            
	            if (c.moveToFirst()) 
	            {
						 id=c.getString(0);
                         
			 database.delete("orderitem", "id = '"+ id+"'", null);
	            }


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem "
							+ e);

		}finally{
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}
	}

	public void deleteInventory(String depotcode) {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			// Deletes only one depot's inventory; deleteCompleteInventory clears every depot.
			database.delete("iteminventory", "depotcode = ?", new String[]{String.valueOf(depotcode)});
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate iteminventory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
	}

	public void deleteCompleteInventory() {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			database.delete("iteminventory", null, null);
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate iteminventory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
	}

	
	public String addOrderHistory(String dealercode,String orderno, String orderdate, String invno, String invdate, String invamt, String status, String areacode,String depotcode)
	{
		SQLiteDatabase database=null;
		String id="";
		ContentValues initialValues = new ContentValues();
		try {
			database = this.getWritableDatabase();
	
			initialValues.put("dealercode", dealercode);
			initialValues.put("orderno", orderno);
			initialValues.put("orderdate", orderdate);
			initialValues.put("invno", invno);
			initialValues.put("invdate", invdate);
			initialValues.put("invamt", invamt);
			initialValues.put("status", status);
			initialValues.put("areacode", areacode);
			initialValues.put("depotcode", depotcode);
			long rowid = database.insert("orderhistory", null, initialValues);
			id = String.valueOf(rowid);
			


		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add orderhistory "
					+ e);

		}finally{
			safeCloseDataBase(database);
		}

		// An empty string means an exception was thrown; -1 means insert itself failed.
		return id;
	
		
		
	}

	public String addOrderMaterialHistory(String orderhistoryid,String material,String qty,String amt)
	{
		SQLiteDatabase database=null;
		String id="";
		ContentValues initialValues = new ContentValues();
		try {
			database = this.getWritableDatabase();
	
			initialValues.put("orderhistoryid", orderhistoryid);
			initialValues.put("material", material);
			initialValues.put("qty", qty);
			initialValues.put("amt", amt);
			
			long rowid = database.insert("ordermaterialhistory", null, initialValues);
			id = String.valueOf(rowid);

		} catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add ordermaterialhistory "
					+ e);

		}finally{
			safeCloseDataBase(database);
		}

		return id;
		
	}
	

	public ArrayList<OrderHistory> getOrderHistoryTableValues(String dealercode)
	{

		Cursor allrows=null;
		ArrayList<OrderHistory> arraylist = new ArrayList<OrderHistory>();
		try{
			
			database = this.getWritableDatabase();
			
			// Sorted on invdate as stored text, so the newest-first order is only correct when
			// dates are written in a sortable format.
			String selectQuery = "select id,dealercode,orderno,orderdate,invno,invdate,invamt,status from orderhistory WHERE dealercode=? ORDER BY invdate DESC";
			allrows = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
			
			if (allrows.moveToFirst()) {
				do {

					String	id = allrows.getString(0);
					String dealercodea = allrows.getString(1);
					String orderno = allrows.getString(2);
					String orderdate = allrows.getString(3);
					String invno = allrows.getString(4);
					String invdate = allrows.getString(5);
					String invamt = allrows.getString(6);
					String status = allrows.getString(7);
					
					// A NULL column makes contains throw; the catch then stops the loop and
					// returns only the rows read so far.
					if(orderno.contains("null"))
					{
						orderno="";
					}
					if(orderdate.contains("null"))
					{
						orderdate="";
					}
					if(invno.contains("null"))
					{
						invno="";
					}
					if(invdate.contains("null"))
					{
						invdate="";
					}
					if(invamt.contains("null"))
					{
						invamt="";
					}
					if(status.contains("null"))
					{
						status="";
					}
					
					OrderHistory wp = new OrderHistory(id,dealercodea,orderno,orderdate,invno,invdate,invamt,status);
					
					arraylist.add(wp);

				} while (allrows.moveToNext());
				
				
			}
			
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getOrderHistoryTableValues");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		return arraylist;

	}
	
	public ArrayList<String> getdealerlist(String depotname) {
		Cursor allrows=null;
		ArrayList<String> arraylist = new ArrayList<String>();
		
		
		// Contains-match on DepotCode, so a short depot name can return dealers of other depots.
		String query="SELECT DealerCode FROM dealer WHERE DepotCode LIKE ?";
		
	try{
			
			database = this.getWritableDatabase();
			
		
			
			allrows = database.rawQuery(query, new String[]{"%"+depotname+"%"});
			
			if (allrows.moveToFirst()) {
				
				do {

					String	dcode=allrows.getString(0);
					
					arraylist.add(dcode);

				} while (allrows.moveToNext());
				
				
			}
			
			
			
			allrows.close();
			database.close();

		}catch(Exception e){
			System.out.println("Exception in DBHelper : getdealerlist");
		}finally{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
	
		return arraylist;
	}
	
	public void deleteOrderHistoryofArea(String areacode) {
		SQLiteDatabase database=null;
		try{
			database = this.getWritableDatabase();
			
			// Clears the history of one area, typically before fresh rows are added for it with
			// addOrderHistory.
			database.delete("orderhistory", "areacode = ?", new String[]{String.valueOf(areacode)});
			database.close();
        }catch(Exception e){
          System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate orderHistory " +e);
          
         }finally{
        	 safeCloseDataBase(database);
         }
		
	}

	
}
