package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

public class DBHelper {
 	
	public static SQLiteDatabase database;

	public ArrayList<PendingComplaint> getPendingComplaintRegistraion()
	{	String Id,urlTxt,serverResponce,MobileNO,Division,DealerName,
	DealerCode,ReceivedBy,ColorSpace,MessageMode,SiteVisited,VisitDate,
	VisitPerson,CompOwnerShipId,CompOwnerShipType,CompCategoryId,RedressalForm,
	CompCategoryType,IssueType,VehicleNo,Surface,SurfacePrep,AppDetails,
	PaintType,ThinnerUsed,ThinnerName,WeatherInfo,MiscellaneousProp,SKU,
	BatchNo,MFDDate,TotalQtyDelived,DamagedQty,WetSample,CompDetails,
	SupportingInfo,complaintId,isSend,insertDate,updateDate; 
		ArrayList<PendingComplaint> recordsList = new ArrayList<PendingComplaint>();
		Cursor allrows = null;
		try
		{
			// database is a static field shared by every method here. Each call reassigns it and
			// closes it before returning.
			database = this.getWritableDatabase();
			
			String querry =
				"SELECT Id ,urlTxt ,serverResponce ,ImeiNo ,Division ,DealerName ,DealerCode" +
				" ,\nReceivedBy ,ColorSpace ,MessageMode ,SiteVisited ,VisitDate ,VisitPerson" +
				" ,\nCompOwnerShipId ,CompOwnerShipType ,CompCategoryId ,RedressalForm" +
				" ,\nCompCategoryType ,IssueType ,VehicleNo ,Surface ,SurfacePrep" +
				" ,\nAppDetails ,PaintType ,ThinnerUsed ,ThinnerName ,WeatherInfo" +
				" ,\nMiscellaneousProp ,SKU ,BatchNo ,MFDDate ,TotalQtyDelived" +
				" ,\nDamagedQty ,WetSample ,CompDetails ,SupportingInfo" +
				" ,\ncomplaintId ,isSend ,insertDate , updateDate  \nFROM Complaint" +
				" WHERE isSend='0' " ;
			// Only rows with isSend '0' are returned. If there are none, the loop is skipped and
			// an empty list is returned.
			allrows = database.rawQuery(querry, null);
			
			
			// Rows are read by position, so the order of columns in the SELECT above must match
			// the getString indices 0 to 39 and the constructor arguments below.
			if(allrows.moveToFirst()){do{	
				
				// A NULL column becomes the literal "N/A", so no field passed on is ever null. A
				// stored "N/A" and a NULL look the same afterwards.
				Id = allrows.getString(0) != null ? allrows.getString(0).toString():"N/A";
				urlTxt = allrows.getString(1) != null ? allrows.getString(1).toString():"N/A";
				serverResponce = allrows.getString(2) != null ? allrows.getString(2).toString():"N/A";
				// Index 3 is the ImeiNo column, and its value is passed on in the MobileNO
				// position.
				MobileNO = allrows.getString(3) != null ? allrows.getString(3).toString():"N/A";
				Division = allrows.getString(4) != null ? allrows.getString(4).toString():"N/A";
				DealerName = allrows.getString(5) != null ? allrows.getString(5).toString():"N/A";
				DealerCode = allrows.getString(6) != null ? allrows.getString(6).toString():"N/A";
				
				ReceivedBy = allrows.getString(7) != null ? allrows.getString(7).toString():"N/A";
				ColorSpace = allrows.getString(8) != null ? allrows.getString(8).toString():"N/A";
				MessageMode = allrows.getString(9) != null ? allrows.getString(9).toString():"N/A";
				SiteVisited = allrows.getString(10) != null ? allrows.getString(10).toString():"N/A";
				VisitDate = allrows.getString(11) != null ? allrows.getString(11).toString():"N/A";
				VisitPerson = allrows.getString(12) != null ? allrows.getString(12).toString():"N/A";
				CompOwnerShipId = allrows.getString(13) != null ? allrows.getString(13).toString():"N/A";
				CompOwnerShipType = allrows.getString(14) != null ? allrows.getString(14).toString():"N/A";
				CompCategoryId = allrows.getString(15) != null ? allrows.getString(15).toString():"N/A";
				RedressalForm = allrows.getString(16) != null ? allrows.getString(16).toString():"N/A";
				CompCategoryType = allrows.getString(17) != null ? allrows.getString(17).toString():"N/A";
				IssueType = allrows.getString(18) != null ? allrows.getString(18).toString():"N/A";
				VehicleNo = allrows.getString(19) != null ? allrows.getString(19).toString():"N/A";
				Surface = allrows.getString(20) != null ? allrows.getString(20).toString():"N/A";
				SurfacePrep = allrows.getString(21) != null ? allrows.getString(21).toString():"N/A";
				AppDetails = allrows.getString(22) != null ? allrows.getString(22).toString():"N/A";
				PaintType = allrows.getString(23) != null ? allrows.getString(23).toString():"N/A";
				ThinnerUsed = allrows.getString(24) != null ? allrows.getString(24).toString():"N/A";
				ThinnerName = allrows.getString(25) != null ? allrows.getString(25).toString():"N/A";
				WeatherInfo = allrows.getString(26) != null ? allrows.getString(26).toString():"N/A";
				MiscellaneousProp = allrows.getString(27) != null ? allrows.getString(27).toString():"N/A";
				SKU = allrows.getString(28) != null ? allrows.getString(28).toString():"N/A";
				BatchNo = allrows.getString(29) != null ? allrows.getString(29).toString():"N/A";
				MFDDate = allrows.getString(30) != null ? allrows.getString(30).toString():"N/A";
				TotalQtyDelived = allrows.getString(31) != null ? allrows.getString(31).toString():"N/A";
				DamagedQty = allrows.getString(32) != null ? allrows.getString(32).toString():"N/A";
				WetSample = allrows.getString(33) != null ? allrows.getString(33).toString():"N/A";
				CompDetails = allrows.getString(34) != null ? allrows.getString(34).toString():"N/A";
				SupportingInfo = allrows.getString(35) != null ? allrows.getString(35).toString():"N/A";
				complaintId = allrows.getString(36) != null ? allrows.getString(36).toString():"N/A";
				isSend = allrows.getString(37) != null ? allrows.getString(37).toString():"N/A";
				insertDate = allrows.getString(38) != null ? allrows.getString(38).toString():"N/A";
				updateDate = allrows.getString(39) != null ? allrows.getString(39).toString():"N/A";
			
			
			// These four values are not read from Complaint, so every record built here gets empty
			// strings for them.
			String applicationTool = "";
			String pumpRatio = "";
			String nozzelSize = "";
			String properties = "";
			
			// Arguments are positional, so any change to the constructor's parameter order must be
			// mirrored here.
			PendingComplaint pendingComplaint = new PendingComplaint(Id,  urlTxt,  serverResponce, MobileNO, Division,
					 DealerName,  DealerCode,  ReceivedBy,  ColorSpace,  MessageMode,
					 SiteVisited,  VisitDate,  VisitPerson,  CompOwnerShipId,
					 CompOwnerShipType,  CompCategoryId,  RedressalForm,  CompCategoryType,
					 IssueType,  VehicleNo,  Surface,  SurfacePrep, AppDetails,
					 PaintType,  ThinnerUsed,  ThinnerName,  WeatherInfo,
					 MiscellaneousProp,  SKU,  BatchNo,  MFDDate,  TotalQtyDelived,
					 DamagedQty,  WetSample,  CompDetails,  SupportingInfo,  complaintId,
					 isSend,  insertDate,  updateDate, applicationTool, pumpRatio,nozzelSize,
					 properties);
			recordsList.add(pendingComplaint);
			}while(allrows.moveToNext());
			}
			
			allrows.close();
			database.close();
			
		}catch(Exception e)
		{
			System.out.println("Exception in DBHelper : getpaymetDetails");
		}finally {
			// These run even after the explicit closes above, and also when an exception skipped
			// them.
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		
		
		// If reading fails partway, the records collected before the failure are still returned.
		return recordsList;
	}
	
	public void resetSyncDEtails()
	{
		SQLiteDatabase db = null;
		try
		{
			// Removes every row but keeps the table itself.
			String querry = "DELETE FROM detailsofsync";

			db = this.getWritableDatabase();
			db.execSQL(querry);
			
			db.close();
		}
		catch (Exception e) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate detailsofsync "+e);
		}finally {
			
			safeCloseDataBase(db);
		}
	}

			public long addupdateComplaint(String strData, String imgPath) {

				long id = 0;
				Cursor allrows = null;
				try {

					database = this.getWritableDatabase();	

					ContentValues initialValues = new ContentValues();
					initialValues.put("datas",strData);
					initialValues.put("image",imgPath);				
					// SQLiteDatabase.insert returns the new row id, or -1 if the insert fails. If
					// an exception is thrown instead, id stays 0.
					id = database.insert("ComplaintUpdate", null, initialValues);
					database.close();				

				} catch (Exception e) {

					System.out.println("Exception in  DBHelper : updateDivisionTable x x x : " + e);
				}finally {
					safeCloseCursor(allrows);
					safeCloseDataBase(database);
				}
				 
				return id;
			}
			public void deleteComplaint(String in_Id) {
				Cursor c = null;
				SQLiteDatabase database = this.getWritableDatabase();				
				try
				{
						// Deletes only the row whose id matches in_Id. An unknown id deletes
						// nothing and throws nothing.
						database.delete("ComplaintUpdate", "id=?", new String[] { in_Id });
				        
				} catch (Exception e) {
					System.out.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails "+e);
				}finally {
					    safeCloseCursor(c);
					    safeCloseDataBase(database);
						}
			}
			public int getPendingUpdateComplaintCount()
			{

				String querry = "";
				String totCount = "";
				int arrayBuk = 0;
				Cursor allrows = null;
				try
				{
					database = this.getWritableDatabase();

					 // COUNT(1) always yields exactly one row, so the loop runs once. A count of 7
					 // comes back as "7" and is parsed to 7.
					 querry = "SELECT COUNT(1) FROM ComplaintUpdate WHERE status='0' ";				   
					 allrows = database.rawQuery(querry, null);				 

					System.out.println(" Querry : " + querry);
					if(allrows.moveToFirst()){do{	
						totCount = allrows.getString(0) != null ? allrows.getString(0).toString():"N/A";
						// If parsing throws, the exception is caught and arrayBuk is still 0 when
						// it is returned.
						arrayBuk = Integer.parseInt(totCount);
					}while(allrows.moveToNext());
					}
					allrows.close();
					database.close();

				}catch(Exception e)
				{
					System.out.println("Exception in DBHelper : getpaymetDetails");
				}
				finally {
					
					safeCloseCursor(allrows);
					safeCloseDataBase(database);
				}
				System.out.println("getPendingComplaintCount-> arrayBuk : "+arrayBuk);
				return arrayBuk;
			}
			
			
			
			public List<MyDealerList> getDealerCode(String query) {
    MyDealerList objMaterial;
    List<MyDealerList> recordsList = new ArrayList<MyDealerList>();
	// at most five dealer codes containing the search term
	String selectQuery = "SELECT DISTINCT DealerCode FROM ComplaintSync WHERE DealerCode LIKE ? LIMIT 0,5";
    Cursor cursor = null;
    try{
    database = this.getWritableDatabase();
     
    // The term is wrapped in % wildcards so it matches anywhere in the code. For example, "12"
    // matches "A123" and "812". It is passed as a bound argument rather than concatenated into the
    // SQL.
    cursor = database.rawQuery(selectQuery, new String[] { "%" + query + "%" });
	// looping through all rows and adding to list
    if (cursor.moveToFirst()) {
        do {
            // The column is looked up by name, so this does not depend on its position in the
            // SELECT.
            String objectName = cursor.getString(cursor.getColumnIndex("DealerCode"));
          
            objMaterial = new MyDealerList(objectName);
            recordsList.add(objMaterial);
        } while (cursor.moveToNext());
    }
 
    
    }catch(Exception e)
    {
    	System.out.println("Exception in DBHelper : getDealerListTable");
    }finally {		    
        cursor.close(); 
	    database.close(); 
   
	    safeCloseCursor(cursor);
		safeCloseDataBase(database);
	}
    return recordsList;
 }
			
			
			public ArrayList<ComplaintUpdateObj> getComplaintUpdate()
			{
				ComplaintUpdateObj complaintUpdateObj = null;
				ArrayList<ComplaintUpdateObj> recordsList = new ArrayList<ComplaintUpdateObj>();
				// Only rows with status '0' are fetched, the same rows that
				// getPendingUpdateComplaintCount counts.
				String selectQuery = "SELECT id,datas,image FROM ComplaintUpdate WHERE status = '0' ";
			    Cursor cursor = null;
			    try
			    {
			    	database = this.getWritableDatabase();     
				    cursor = database.rawQuery(selectQuery, null);
					// looping through all rows and adding to list
				    if (cursor.moveToFirst()) 
				    {
				        do {
				            String id = cursor.getString(cursor.getColumnIndex("id"));
				            String data = cursor.getString(cursor.getColumnIndex("datas"));

				          String image = cursor.getString(cursor.getColumnIndex("image"));		            

				            // id, datas and image are handed over as strings exactly as stored,
				            // including null when a column is NULL.
				            complaintUpdateObj = new ComplaintUpdateObj(id,data,image);
				            recordsList.add(complaintUpdateObj);
				 
				        } while (cursor.moveToNext());
				    }
			    }	
			    catch(Exception e)
			    {
			    	System.out.println("Exception in DBHelper : getDealerListTable");
			    }
			    finally 
			    {	
			        cursor.close(); 
				    database.close(); 
			   
				    safeCloseCursor(cursor);
					safeCloseDataBase(database);
				}
			    return recordsList;
			 }
}
