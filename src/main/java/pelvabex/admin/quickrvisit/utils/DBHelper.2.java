package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class DBHelper {
	
	public static SQLiteDatabase database;

	public ArrayList<String> getdepotTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		// These static lists are replaced on every call, so other readers see only the most recent
		// depot load.
		UrlList.array_depot_noname = new  ArrayList<String>();
		UrlList.array_depot_with_name=new ArrayList<String>();

		Cursor allrows = null;
		String querry = null;

		try
		{
			database = this.getWritableDatabase();
			
			 querry = "SELECT id,code,name FROM depotmaster" 
					 +" WHERE division=?"				
					 +" ORDER BY name ASC " ; 
							  
     		System.out.println("querry : "+querry);
			 allrows  = database.rawQuery(querry, new String[]{String.valueOf(UrlList.choosenDivision)});
			System.out.println("COUNT Depot : "+allrows.getCount());
			// The "Select Depot." prompt is added only when more than one depot exists, so with a
			// single depot that depot is index 0 and no prompt has to be chosen.
			if(allrows.getCount()>1){
			
				// my_array and UrlList.array_depot_noname get the same prompt so that both lists
				// stay index-aligned, with codes in array_depot_noname matching "CODE-NAME"
				// entries in my_array.
				my_array.add("Select Depot.");
				
				 UrlList.array_depot_noname.add("Select Depot.");
				 
				
			}
			if  (allrows.moveToFirst()) {
				do {

					allrows .getString(0);
					String CODE = allrows .getString(1);
					String NAME = allrows .getString(2);
			
					my_array.add(CODE+"-"+NAME);
					UrlList.array_depot_noname.add(CODE);
					

				} while (allrows.moveToNext());


			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotTableValues");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		// This runs after the finally block as well, so on an exception the shared list still
		// becomes whatever rows were read before the failure.
		UrlList.array_depot_with_name =  my_array;
		return my_array;
	}
	
    
	public ArrayList<String> getdepotCodeTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
	
		
		try
		{
			database = this.getWritableDatabase();

		 allrows  = database.rawQuery("SELECT code FROM depotmaster"
				                                             			+ " ORDER BY "+ " name"+" ASC", null);
			// The prompt is added unconditionally here, unlike getdepotTableValues, so index 0 is
			// always the prompt.
			my_array.add("Select Depot.");
			if  (allrows.moveToFirst()) {
				do {

					
					String CODE = allrows .getString(0);
			
					my_array.add(CODE);
					
					

				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotCodeTableValues : "+e);
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		System.out.println("in DBHelper : return array depot "+my_array.size());
		return my_array;
	}
	
	public ArrayList<String> getdepotDivisonValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
	
		
		try
		{
			// The divisions are ordered by depot name, so the same division appears once for each
			// depot that has it.
			database = this.getWritableDatabase();

		 allrows  = database.rawQuery("SELECT division FROM depotmaster"
				                                             			+ " ORDER BY "+ " name"+" ASC", null);
			my_array.add("Select Depot division.");
			if  (allrows.moveToFirst()) {
				do {

					
					String CODE = allrows .getString(0);
			
					my_array.add(CODE);
					
					

				} while (allrows.moveToNext());
			}
			allrows.close();
			database.close();
		} catch (Exception e) 
		{
			System.out.println("Exception in DBHelper : getdepotCodeTableValues : "+e);
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		System.out.println("in DBHelper : return array depot "+my_array.size());
		return my_array;
	}
	
	public ArrayList<String> getareaTableValues()
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
		 		
		try
		{
			database = this.getWritableDatabase();
			
		 allrows  = database.rawQuery("SELECT code FROM areamaster"
     			                                            			+ " ORDER BY "+ " code"+" ASC", null);
		 System.out.println("COUNT Area : "+allrows.getCount());
			if(allrows.getCount()>1){
				my_array.add("Select Territory.");
			}
			if  (allrows.moveToFirst()) {
				do {

				
					String CODE = allrows .getString(0);
					
					my_array.add(CODE);
					
			
				} while (allrows.moveToNext());



			}
			allrows.close();
			database.close();
		}

		catch (Exception e) {
			System.out.println("Exception in DBHelper : getareaTableValues");
		}	finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}
	
	public ArrayList<String> getareaTableValuesbaedOnDepot(String DepotCode)
	{
		ArrayList<String> my_array=new ArrayList<String>();
		Cursor allrows = null;
		 		
		try
		{
			database = this.getWritableDatabase();
			
			String query = "SELECT * FROM areamaster"
		  + " WHERE DepotCode like ?" + " ORDER BY "+ " code"+" ASC";
			
			System.out.println("Printed Query"+query);
			
		 // The depot code is wrapped in % wildcards, so any area whose DepotCode contains it as a
		 // substring matches, for example "12" also matches "112".
		 allrows  = database.rawQuery(query, new String[]{"%"+DepotCode+"%"});
		 
		 System.out.println("Printed Result of allrows"+allrows);
		 
			if(allrows.getCount()>1){
				my_array.add("Select Territory.");
			}
			if  (allrows.moveToFirst()) {
				do {
		
					allrows.getString(0);
					// Column 1 of SELECT * is used as the area code, so this depends on the
					// areamaster column order.
					String CODE = allrows .getString(1);
					allrows .getString(2);
					
					
					my_array.add(CODE);
					
			
				} while (allrows.moveToNext());



			}

		}

		catch (Exception e) {
			System.out.println("Printed Exception"+e);
			System.out.println("Exception in DBHelper : getareaTableValuesbaedOnDepot");
		}	finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return my_array;
	}

	
	public ArrayList<DealerList> getDealerListTable(String SearchTxt,String depotcode,
	                          String areacode,int limitStart,int limitEnd)
	{
		ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
		Cursor allrows = null;
		
		String query="";
		
		// An empty depotcode skips the query, and the method returns an empty list.
		if (depotcode.length() != 0)
		{
			query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
					" dealer "+" ";
		
			 query=query+" WHERE (DealerName LIKE ?"+
                            " OR "+" DealerCode LIKE ?"+")";
			 // A division containing "I" matches the third argument against ZoneName instead of
			 // DepotCode, so for those divisions the depotcode parameter carries a zone name.
			 if(UrlList.choosenDivision.contains("I"))
				{
				 query=query+" AND ZoneName=?";
				 
				}else
				{
				 query=query+" AND DepotCode=?";
				}
			 query=query+" AND AreaCode=?";
			 
			 query=query+" AND (DealerParentCode='' or DealerParentCode is Null)";
			 
			 // The LIMIT is "offset,count" in SQLite, so limitEnd is a row count, not an end
			 // index: start 20 and end 10 return rows 21 to 30.
			 query=query+" LIMIT "+limitStart+","+limitEnd+" ";

			 System.out.println(" Database Query total ---> "+query);

			// The order of args must follow the placeholders: search text twice for name and code,
			// then depot or zone, then area.
			String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

			try
			{

				database = this.getWritableDatabase();
				allrows  = database.rawQuery(query,args);
				
			
				
				if(allrows.moveToFirst()) {
					do {

						String code = allrows.getString(0);
						
						String name=allrows.getString(1);
						
						String depot=allrows.getString(2);
						
						String territ=allrows.getString(3);
						String SOLogin=allrows.getString(4);
						
						int status=0;

						DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

					
						arraylist.add(wp);

					} while(allrows.moveToNext());
				}

			}catch (Exception e)
			{
				System.out.println("Exception in DBHelper"+" : getDealerListTable");
			}finally
			{
				allrows.close();
				database.close();
				safeCloseCursor(allrows);
				safeCloseDataBase(database);
			}

		}

		
	
		return arraylist;
		
	}
	
	public ArrayList<DealerList> getDealerListTableDEcoDEalerVisit(String SearchTxt,String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 query=query+" WHERE (DealerName LIKE ?"+
                     " OR "+" DealerCode LIKE ?"+")";
		 // This query has no LIMIT, so limitStart and limitEnd have no effect here.
		 if(UrlList.choosenDivision.contains("I"))
			{
			 query=query+" AND ZoneName=?";
			 
			}else
			{
			 query=query+" AND DepotCode=?";
			}
		 query=query+" AND AreaCode=?";

		 System.out.println(" Database Query total ---> "+query);

		String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);
					
					// Each dealer row triggers its own getCheckinDetails call while this cursor
					// stays open.
					int status=getCheckinDetails(code);
					
					System.out.println(" status--> "+status);

					DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}

			
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
	public ArrayList<DealerVisitDeco> getDealerListDecoDealerVisit(String SearchTxt,String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerVisitDeco> arraylist=new ArrayList<DealerVisitDeco>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 // Only the dealer name is searched here, so the argument array has three entries, not
		 // four.
		 query=query+" WHERE (DealerName LIKE ?"+")";
		 
		 query=query+" AND DepotCode=?";
		
		 query=query+" AND AreaCode=?";

		 System.out.println(" Database Query total ---> "+query);

		String[] args = {"%"+SearchTxt+"%", depotcode, String.valueOf(areacode)};

		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);

					int status=getCheckinDetails(code);
					
					System.out.println(" status--> "+status);

					// The check-in status is stored as its string form, for example 1 becomes "1".
					DealerVisitDeco wp = new DealerVisitDeco(code,name,depot,territ,String.valueOf(status),SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}

			
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
	public int getHistoryDetails(String dealercode)
	{

		Cursor allrows = null;
		int arrayBuk=0;
		
		try
		{
			database = this.getWritableDatabase();
			 allrows  = database.rawQuery("SELECT dealercode FROM "
					                           +"orderhistory"
							                           + " WHERE dealercode = ?",new String[]{String.valueOf(dealercode)});
			
			// The result is 1 if the dealer has any orderhistory row and 0 if it has none or if
			// the query fails.
			if(allrows.getCount()>0){
				arrayBuk = 1;
			}
			
			allrows.close();
			database.close();

		}catch (Exception e) {
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

           
		return arrayBuk;
	}
	public ArrayList<DealerList> getDealerListTableForHistory(String SearchTxt,
			String depotcode,
            String areacode,int limitStart,int limitEnd)
{
	ArrayList<DealerList> arraylist=new ArrayList<DealerList>();
	Cursor allrows = null;
	
	String query="";
	
	if (depotcode.length() != 0)
	{
		query="SELECT DealerCode,DealerName,DepotCode,AreaCode,SOLogin FROM "+
				" dealer "+" ";
	
		 query=query+" WHERE (DealerName LIKE ?"+
                   " OR "+" DealerCode LIKE ?"+")";
		 
		 // Depot and area use LIKE with wildcards on both sides, so an empty areacode matches
		 // every area.
		 query=query+" AND DepotCode like ?";
		 query=query+" AND AreaCode like ?";
		 
		 query=query+" LIMIT "+limitStart+","+limitEnd+" ";

		String[] args = {"%"+SearchTxt+"%", "%"+SearchTxt+"%", "%"+depotcode+"%", "%"+areacode+"%"};
		
		try
		{

			database = this.getWritableDatabase();
			allrows  = database.rawQuery(query,args);
			
			
			
			if(allrows.moveToFirst()) {
				do {

					String code = allrows.getString(0);
					
					String name=allrows.getString(1);
					
					String depot=allrows.getString(2);
					
					String territ=allrows.getString(3);
					
					String SOLogin=allrows.getString(4);

					int status=0;
					
					
					// The status is 1 if the dealer has order history and 0 otherwise.
					status=(getHistoryDetails(code)==0?0:1);

					DealerList wp = new DealerList(code,name,depot,territ,status,SOLogin);

				
					arraylist.add(wp);

				} while(allrows.moveToNext());
			}
			

		}catch (Exception e)
		{
			System.out.println("Exception in DBHelper"+" : getDealerListTable");
		}finally
		{

			allrows.close();
			database.close();
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

	}

	
	

	return arraylist;
	
}
	
public ArrayList<DealerList> geDealerListTableValuesByDepot(String DepotCode, int validationrequired,int start,int end)
	{
		ArrayList<DealerList> my_array=new ArrayList<DealerList>();
		Cursor allrows = null;

		try
		{

			database = this.getWritableDatabase();
			// A selection that still contains the "Select Depot." prompt lists dealers from all
			// depots.
			if(DepotCode.contains("Select Depot."))
			{
				 allrows  = database.rawQuery("SELECT DealerCode,DealerName,"
						 					+"DepotCode,AreaCode,SOLogin FROM "+"dealer "+"limit "+start+","+end,null);
				
			}else
			{
				 allrows  = database.rawQuery("SELECT DealerCode,DealerName,"
							 					+"DepotCode,AreaCode,SOLogin FROM "+"dealer "+
			                                     " WHERE DepotCode like ?"+" limit "+start+","+end,new String[]{"%"+DepotCode+"%"});
			}
			 if  (allrows.moveToFirst()) 
			 {
					do 
					{
						
						String code = allrows .getString(0);						

						String name = allrows .getString(1);						

						String depot = allrows .getString(2);	
						
						String territ = allrows .getString(3);		
						
						String SOLogin = allrows.getString(4);
						
						int status = 0;
						
						// Payment status is looked up only when validationrequired is 1, and any
						// other value gives status 0.
						if(validationrequired==1)
						{
							
							status = (getpaymetDetails(code)==0?0:1);
						}
						else
						{
							status = 0;
						}

						DealerList wp = new DealerList(code, name,depot,territ,status,SOLogin);

                      my_array.add(wp);


					} while (allrows.moveToNext());



				}
			 allrows.close();
				database.close();
			
		}catch (Exception e)
		{
			
			System.out.println("Exception in DBHelper"+" : geDealerListTableValuesByDepot");
			
		}finally
		{
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
			
		}	


		return my_array;

	}

public	Boolean addDepotMaster(String code, String name,
						String regionid,String depoid,
                          int status,String division,String zoneCode,String zoneName,
                          String 	regionCode,String regionName)
{

	System.out.println("@ addDepotMaster : "+code+"-"+name+"-"+regionName+"-"+zoneName);
	

	Boolean val=true;
	Cursor c = null;
	SQLiteDatabase database=null;

	String selectQuery = null;
	String id;
	try
	{
		database = this.getWritableDatabase();
		selectQuery =
				"select id,code,depoid,division from depotmaster where depotmaster.code=?" +
				" AND " +
				"depotmaster.division=?";

		c = database.rawQuery(selectQuery, new String[]{String.valueOf(code), String.valueOf(division)});
		// An existing depot is matched by the pair of code and division, so the same code in two
		// divisions gives separate rows.
		if (c.moveToFirst()) 
		{
			id=c.getString(0);

			ContentValues initialValues = new ContentValues();
			initialValues.put("code", code);
			initialValues.put("name", name);
			initialValues.put("regionid",regionid);
			initialValues.put("depoid",depoid);
			
			initialValues.put("division",division);
			initialValues.put("zonecode",zoneCode);
			
			initialValues.put("zonename",zoneName);
			initialValues.put("regioncode",regionCode);
			
			initialValues.put("regionname",regionName);
			
			// status 1 keeps the depot, any other status removes it
			if(status==1)
			{
			 int rowsUpdated = database.update("depotmaster", initialValues, "id=" + id, null);
			 System.out.println("updated row depotmaster = "+rowsUpdated);
			}
			else
			{
				int rowsDeleted = database.delete("depotmaster",		"id=" + id,null);
				System.out.println("Deleted row depotmaster = "+rowsDeleted);
			}

		} else 
		{
			// A status other than 1 for a depot that does not exist does nothing, so deleting a
			// missing depot is a no-op.
			if(status==1)
			{
				ContentValues newValues = new ContentValues();
				newValues.put("code", code);
				newValues.put("name", name);
				newValues.put("regionid",regionid);
				newValues.put("depoid",depoid);
				newValues.put("division",division);
				
				newValues.put("zonecode",zoneCode);
				
				newValues.put("zonename",zoneName);
				newValues.put("regioncode",regionCode);
				
				newValues.put("regionname",regionName);

				database.insert("depotmaster", null, newValues);
			}
		} 

		
		// This runs after every insert, update or delete, and also when nothing changed.
		checkDealerAreaZoneANdRegion(code,division);
	} catch (Exception e) 
	{

		System.out.println(">>>>>>>>>>>>>>>>>Exception in add depotmaster "+e);

	}
	finally
	{
		safeCloseCursor(c);
		safeCloseDataBase(database);
	}

	// Always true, so callers cannot detect a failed write from the return value.
	return val;
}

public	Boolean addDepotMasterAll(String code, String name,
		String regionid,String depoid,
      int status,String division,String zoneCode,String zoneName,
      String 	regionCode,String regionName)
{

	Boolean val=true;
	Cursor c = null;
	SQLiteDatabase database=null;

	String selectQuery = null;
	String id;
	try
	{
		database = this.getWritableDatabase();
		selectQuery =
				"select id,code,depoid,division from depotmasterall where depotmasterall.code=?" +
				" AND " +
				"depotmasterall.division=?";

		c = database.rawQuery(selectQuery, new String[]{String.valueOf(code), String.valueOf(division)});
		// This uses the same match and status rules as addDepotMaster but on depotmasterall, and
		// does not run the follow-up dealer, area, zone and region check.
		if (c.moveToFirst()) 
		{
			id=c.getString(0);

			ContentValues initialValues = new ContentValues();
			initialValues.put("code", code);
			initialValues.put("name", name);
			initialValues.put("regionid",regionid);
			initialValues.put("depoid",depoid);
			
			initialValues.put("division",division);
			initialValues.put("zonecode",zoneCode);
			
			initialValues.put("zonename",zoneName);
			initialValues.put("regioncode",regionCode);
			
			initialValues.put("regionname",regionName);
			
			if(status==1)
			{
			 int rowsUpdated = database.update("depotmasterall", initialValues, "id=" + id, null);
			 System.out.println("updated row depotmasterall = "+rowsUpdated);
			}
			else
			{
				int rowsDeleted = database.delete("depotmasterall",		"id=" + id,null);
				System.out.println("Deleted row depotmasterall = "+rowsDeleted);
			}

		} else 
		{
			if(status==1)
			{
				ContentValues newValues = new ContentValues();
				newValues.put("code", code);
				newValues.put("name", name);
				newValues.put("regionid",regionid);
				newValues.put("depoid",depoid);
				newValues.put("division",division);
				
				newValues.put("zonecode",zoneCode);
				
				newValues.put("zonename",zoneName);
				newValues.put("regioncode",regionCode);
				
				newValues.put("regionname",regionName);

				database.insert("depotmasterall", null, newValues);
			}
		} 
		
		
	} catch (Exception e) 
	{

		System.out.println(">>>>>>>>>>>>>>>>>Exception in add depotmasterall"+e);

	}
	finally
	{
		safeCloseCursor(c);
		safeCloseDataBase(database);
	}

	return val;
}


}
