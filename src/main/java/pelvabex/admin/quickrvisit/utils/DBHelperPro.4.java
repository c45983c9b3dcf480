package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import pelvabex.admin.quickrvisit.beans.PainterBean;
import java.util.ArrayList;

public class DBHelperPro {
	public static SQLiteDatabase database;
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete=new SendDownloadOrSyncComplete();

	public int clearOfflineData(String type) {
		SQLiteDatabase database = null;
		int doneType = 0;
		int returnValue = 0;
		try {
			database = getWritableDatabase();
			// Type "1" clears the master tables and resets their update details, then goes on with type "2"
			if (type.equals("1")) {
				/**Master Records*/
				try {
					database.execSQL("DELETE FROM depotmaster");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("depotmaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("depotmaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM depotmasterall");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("depotmasterall","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("depotmasterall","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM areamaster");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("areamaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("areamaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM dealer");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("dealermaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("dealermaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM invoice");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("invoicemaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("invoicemaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM iteminventory");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("iteminventory","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("iteminventory","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM salesvscollection");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("salesvscollection","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("salesvscollection","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM pendingorders");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("orderfulfillmentnew","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("orderfulfillmentnew","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("itemmaster","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("itemmaster","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintSync");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("complaintsync","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("complaintsync","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintHistory");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("complainthistory","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("complainthistory","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM otheractivity");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("otheractivity","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("otheractivity","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM userlocn");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("userlocn","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("userlocn","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM PainterRegistration");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("PainterReg","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("PainterReg","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ActualMeet");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("ActualMeet","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("ActualMeet","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWisePlan");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("DepoWisePlan","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("DepoWisePlan","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWiseTargetTable");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("DepoWiseTargetTable","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("DepoWiseTargetTable","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM QuickCode");
					DBHelper dbHelper=new DBHelper();
					dbHelper.addUpdateDetailsdepot("QuickCode","02-02-2015","00:00:00","-","-");
					dbHelper.addUpdateDetails("QuickCode","02-02-2015","00:00:00","-");
				} catch (Exception e) {
				}
				doneType = 1;
				type = "2";
			}
			if (type.equals("2")) {
				doneType = 2;
				try {
					database.execSQL("DELETE FROM orderbook WHERE ordernumber = ''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM collection WHERE response = ''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM checkin WHERE checkin='0'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM newdealervisit WHERE sendtoserver='1'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM outstandingemail WHERE sendtoserver='1'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM jsoncheckin WHERE status='P'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM otheractivityoffline");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM jsonorder WHERE status = 'P'");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM Attendance WHERE idreceived=''");
					returnValue = returnValue+1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ComplaintUpdate WHERE status='0'");
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM Complaint WHERE isSend='0'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM PainterRegistration WHERE IsSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM DepoWisePlan WHERE isSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
				try {
					database.execSQL("DELETE FROM ActualMeet WHERE isSync='true'");
					returnValue = returnValue + 1;
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			System.out.println("Exception in Clearing Offline Data" + e);
		}finally {
			safeCloseDataBase(database);
		}
		return doneType;
	}


	public boolean adQuickSyncBulk(String OUTPUT_FILE,String methode,String inventory){
		StringBuilder text=null;
		boolean isReceived=false;

		try {
			text=sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
			isReceived=true;
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"P",3);
			String textarray[]=text.toString().split("@@");
			for (int i=0;i<textarray.length;i++){
				SQLiteDatabase database = null;
				try {
					database = getWritableDatabase();
					database.execSQL("DELETE from QuickCode");
					database.execSQL("INSERT INTO `QuickCode` (listId,listName,listType,division) VALUES "+textarray[i]+";");

					database.execSQL("DELETE from otheractivity");
					database.execSQL("INSERT INTO `otheractivity` (activityid,activitytype,moduletype,division) VALUES "+textarray[i]+";");

					database.close();

				} catch (Exception e) {
					System.out.println("Exception" + e);
					System.out.println("Exception INSERT INTO QuickCode" + e);
				} finally {
					safeCloseDataBase(database);
				}
			}
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"C",4);
		}catch(Exception e){
			addToDEtailsOfSync(methode,inventory,getTimeSync(),"A",3);
		}
		return isReceived;
	}
	public void updateDepoWisePlan(String isSync,
						   String meetID) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			System.out.println("actMeetID-====>"+meetID);
			System.out.println("update actual meet sheet===>DepoWisePlanMeetID=" + meetID);
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSync);
			int update = database.update("DepoWisePlan", initialValues,
					"MeetID=?", new String[]{String.valueOf(meetID)});

			System.out.println("Updation DepoWisePlan = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in DepoWisePlan ActualMeet "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}
	public void updateActualMeetSheet(String isSync,
							String meetID,
							String imagURL,String SOName) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			System.out.println("actMeetID-====>"+meetID);
			System.out.println("update actual meet sheet===>ActualMeetActualMeetID=" + meetID);
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSync);
			initialValues.put("ImageURL", imagURL);
			initialValues.put("SOName", SOName);
			int update = database.update("ActualMeet", initialValues,
					"ActualMeetID=?", new String[]{String.valueOf(meetID)});

			System.out.println("Updation updatedetails = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in Update ActualMeet "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}

	public void updatePainterRegistrationLOG(String isSYnc, String painterID,
								 String imgURL) {

		SQLiteDatabase database = getWritableDatabase();
		ContentValues initialValues = new ContentValues();
		try {
			initialValues = new ContentValues();
			initialValues.put("IsSync", isSYnc);
			initialValues.put("ImageURL", imgURL);
			int update = database.update("PainterRegistration", initialValues,
					"PainterID=?", new String[]{String.valueOf(painterID)});

			System.out.println("Updation updatedetails = " + update);
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in updateautoSyncDEtails "
							+ e);
		} finally {
			safeCloseCursor(null);
			safeCloseDataBase(database);
		}

	}
	public void syncPainterRegistrationDetails(ArrayList<PainterBean> painterList, ArrayList<String> painterListValues) {
		System.out.println("inside material inquiry item entry --===>"+painterList.size());
		SQLiteDatabase database = getWritableDatabase();
		database.beginTransaction();
		try {
			for (int i = 0; i < painterList.size(); i++) {
				ContentValues cv = new ContentValues();
				cv.put("PainterID", painterList.get(i).getPainterID());
				cv.put("RegistrationDt", painterList.get(i).getRegDT());
				cv.put("Division", painterList.get(i).getDivision());
				cv.put("ZoneID", painterList.get(i).getZoneID());
				cv.put("RegionID", painterList.get(i).getRegionID());
				cv.put("DepoID", painterList.get(i).getDepoID());
				cv.put("TerritoryID", painterList.get(i).getTerrID());
				cv.put("ZoneName", painterList.get(i).getZoneName());
				cv.put("RegionName", painterList.get(i).getRegionName());
				cv.put("DepoName", painterList.get(i).getDepoName());
				cv.put("TerritoryName", painterList.get(i).getTerrName());
				cv.put("PainterName", painterList.get(i).getPainterName());
				cv.put("PainterMobile", painterList.get(i).getPainterMobile());
				cv.put("PainterDOB", painterList.get(i).getPainterDOB());
				cv.put("CreatedBy", painterList.get(i).getCreatedBy());
				cv.put("CreatedByID", painterList.get(i).getCreatedByID());
				cv.put("DepoCode", painterList.get(i).getDepoCode());
				cv.put("IsSync", painterList.get(i).getIsSync());
				cv.put("IsDelete", painterList.get(i).getIsDelete());
				cv.put("IsUpdate", painterList.get(i).getIsUpdate());
				cv.put("IsSend", painterList.get(i).getIsSend());
				cv.put("Imei", painterList.get(i).isImEI());
				cv.put("ImageURL", painterList.get(i).getImageURl());
				if (painterListValues.contains(painterList.get(i).getPainterID())) {
					database.update("PainterRegistration", cv,
							"PainterID=?", new String[]{String.valueOf(painterList.get(i).getPainterID())});
				} else {
					database.insert("PainterRegistration", null, cv);
				}
			}
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			safeCloseDataBase(database);
		}

		Log.d("TAG1", "SAved......................");


	}
	public ArrayList<String> isPainterExistUsingPainterID() {

		ArrayList<String> meetIDLiswt = new ArrayList<String>();
		Cursor allrows = null;
		SQLiteDatabase database = null;
		try {

			String query = "select PainterID from PainterRegistration ;";

			database = getWritableDatabase();

			allrows = database.rawQuery(query, null);

			int totrows = allrows.getCount();
			if (allrows.moveToFirst()) {

				do {
					meetIDLiswt.add(allrows.getString(0));
				} while (allrows.moveToNext());

			}

			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : getDealerPlanStatus"
							+ e.getMessage());
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return meetIDLiswt;

	}
	public ArrayList<String> isDepoMonthWiseIDExist() {
		Cursor allrows = null;

		ArrayList<String> meetIDDtls = new ArrayList<String>();
		SQLiteDatabase database = null;
		try {

			String query = "select MeetID from DepoWisePlan ;";

			database = getWritableDatabase();

			allrows = database.rawQuery(query, null);

			int totrows = allrows.getCount();
			if (allrows.moveToFirst()) {

				do {
					meetIDDtls.add(allrows.getString(0));
				} while (allrows.moveToNext());

			}

			allrows.close();
			database.close();

		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : getDealerPlanStatus"
							+ e.getMessage());
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}
		return meetIDDtls;

	}
}
