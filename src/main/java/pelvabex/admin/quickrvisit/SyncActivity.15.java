package pelvabex.admin.quickrvisit;
import android.os.AsyncTask;
import android.support.v7.app.ActionBarActivity;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.Attendance;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerVisitDetails;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.JsonOrder;
import pelvabex.admin.quickrvisit.utils.JsonOrderQuotation;
import pelvabex.admin.quickrvisit.utils.NewDealerVisit;
import pelvabex.admin.quickrvisit.utils.OtherActivity;

import java.io.IOException;
import java.util.ArrayList;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncActivity extends ActionBarActivity {
	GetIMEINumber getIMEINumber;
	APPURLS appurls = new APPURLS();
	String txtmsgOfflinedata = "";
	String txtmsgDealervisit = "";
	String txtmsgcount = "";
	String txtmsgNewDealervisit = "";
	String txtmsgNewcount = "";	
	String[] OrderId;
	int pendingRecords = 0;
	int dealerVisitRecords = 0;
	int newdealerVisitRecords = 0;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;
	
	private class SendOfflineDataToserver extends AsyncTask<Void, String, Void> {
		
		JSONObject jsonMainobjectDealerVisit;
		JSONObject jsonMainobjectNewDealerVisit;		
		String jsonStr = "", json = "", jsonid = "", resultResponse = "";
	
		APPURLS appurls = new APPURLS();
		String OfflineTotalResult="";
		
		@Override
		protected Void doInBackground(Void... arg0) {
			
			pendingRecords = dbHelper.getPendingOrderDetails();
		if(pendingRecords!=0)
			{
			OfflineTotalResult="";
			/***********ORDER POSTING***********************/
			publishProgress("Waiting to post Sales");
			ArrayList<JsonOrder> jsonOrderArrayList=dbHelper.getPendingOrderDetailsJsons();
			// Sized by the pending count, while the loop walks the list; the i<pendingRecords
			// check below keeps indexes inside this array if the list is longer.
			OrderId = new String[pendingRecords];
			for (int i=0; i<jsonOrderArrayList.size();i++)
				{
				publishProgress("Posting Sales Order "+(i+1)+" of "+jsonOrderArrayList.size());
				// Stops once the array is full, so any extra list entries are left for the next
				// sync.
				if(i<pendingRecords)
				{
					boolean online=isOnline();
					try{	
						if(online)
						{
							
							json = jsonOrderArrayList.get(i).getJson();
							jsonid = jsonOrderArrayList.get(i).getId();
							String urlok = appurls.getORDERBOOKING(json.toString());
							System.out.println(">>>>>> ORDERBOOKING : "+urlok);
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(urlok);
							httpPost.setHeader("Accept", "application/json");
							httpPost.setHeader("Content-type", "application/json");
							try {
									HttpResponse response = httpclient.execute(httpPost);
									resultResponse = EntityUtils.toString(response.getEntity());
									if(resultResponse!=null)
									  {
									try {
									 JSONObject jsonObj = new JSONObject(resultResponse);
									 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
									 String MSG=jsonObj.getString("Message");
									 if(isSuccess)
									 {	
										String orderID=jsonObj.getString("OrderNum");
										if(orderID.length()!=0)
										  {
											// Local tables are updated only when the server
											// reports success and returns a non-empty OrderNum;
											// any other answer leaves the order pending for a
											// later run.
											OrderId[i]=orderID;
											System.out.println(">>>>>> orderID >>>>>>"+orderID);
											System.out.println(">>>>>> orderidss >>>>>>"+OrderId[i]);
											dbHelper.updateJsonToLocal(json,jsonid);
											dbHelper.addToOrderBook("D",resultResponse,orderID,jsonid);
											dbHelper.additemToorderitem(orderID,jsonid);
										  }
										else
										{
											OrderId[i]="Posting failed.";
										}
									 }
									else
									 {
										OrderId[i]="Posting failed.";
									 }
									}
									catch (JSONException e) {e.printStackTrace();}
								    }
									else
									{
										OrderId[i]="Posting failed.";
									}
									
								} catch (IOException e) {
									e.printStackTrace();
								}

						}
					}
					catch (Exception e){System.out.println("Exception ORDERBOOKING : "+e);}
					
				}
				else
					break;
				}
			
			
			// This counts array slots, not successful posts, so a failed or offline order is still
			// counted as posted.
			if(OrderId.length!=0){
				OfflineTotalResult=OrderId.length+" Sales Orders Posted.";
			}
			/***************Ends**********************/
		}
		
		// Each section below resets or overwrites OfflineTotalResult, so the final message mostly
		// reflects the later sections rather than a sum of all of them.
		int pendingOtherActivitycount = dbHelperPro.getcountPendingOtherActivity();
		if(pendingOtherActivitycount!=0)
		{
			/***********Other Activity***********************/
			
			OfflineTotalResult="";
			
			publishProgress("Waiting to post Other Activity");
			new DBHelper();
			ArrayList<OtherActivity> datalist=dbHelperPro.getPendingOtherActivity();
			int count = datalist.size();
			// Reused for other activity results; the sales order ids held here before are
			// discarded.
			OrderId = new String[count];
			for (int i=0; i<datalist.size();i++)
				{
				publishProgress("Posting Other Activity "+(i+1)+" of "+datalist.size());
				boolean online=isOnline();
				// When offline the entry is skipped but its slot stays null.
				if(online)
				{
					try{
					JSONObject otheractivityoffline = new JSONObject();
					otheractivityoffline.put("ImeiNo", datalist.get(i).getImeiNo());
					otheractivityoffline.put("ActivityType", datalist.get(i).getActivityType());
					otheractivityoffline.put("FromDate", datalist.get(i).getFromDate().trim());
					otheractivityoffline.put("ToDate", datalist.get(i).getToDate().trim());
					otheractivityoffline.put("Remarks", datalist.get(i).getRemarks());
					otheractivityoffline.put("EntryTimeStamp", datalist.get(i).getEntryTimeStamps());
					String urlok =appurls.postOtherActivityURL()+otheractivityoffline.toString();
					System.out.println("Exception"+urlok);
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(urlok);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					try {
						HttpResponse response = httpclient.execute(httpPost);
						resultResponse = EntityUtils.toString(response.getEntity());
						if(resultResponse!=null)
						  {
							try {
							 JSONObject jsonObj = new JSONObject(resultResponse);
							 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
							 String MSG=jsonObj.getString("Message");
							 if(isSuccess)
							 {	
								String orderID=jsonObj.getString("OrderNum");
								if(orderID.length()!=0)
								  {
									OrderId[i]=orderID;
									System.out.println(">>>>>> orderID >>>>>>"+orderID);
									System.out.println(">>>>>> orderidss >>>>>>"+OrderId[i]);
								  }
								else{OrderId[i]="Posting failed.";}
							 }
							else{OrderId[i]="Posting failed.";}
							}catch (JSONException e) {e.printStackTrace();}
						  }
						else{OrderId[i]="Posting failed.";}
					}
					catch (IOException e) 
					{
						e.printStackTrace();
					}
					}
					catch (Exception e)
					{
						System.out.println("Exception Other Activity : "+e);
					}
				}
			}
			// Always true because the array was created with length count, so the whole table is
			// marked updated even when some posts failed or were skipped offline.
			if(OrderId.length==count)
			{
			OfflineTotalResult=OrderId.length+" Other Activity Posted.";
			dbHelperPro.updateOtherActivityTable();
			}
			
			/*******Posting Done************************/
		}
		
		
		// Dealer visits are sent as one bulk JSON body rather than one request per record.
		dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
		if (dealerVisitRecords!=0)
		{
		  	/*************DEALER VISIT*********************/
					
				txtmsgcount="";
				ArrayList<DealerVisitDetails> datalist=dbHelper.getPendingDealerVisitDetailsList();

				
				jsonMainobjectDealerVisit = new JSONObject();
				JSONObject jsonMainobject = new JSONObject();
				// The same timestamp is stamped onto the local rows below and sent as
				// VisitTimeStamp, so both sides carry one value for this batch.
				JSONArray jsonArray = new JSONArray();
				String time = getTimeNow();
				DBHelperNext dbhelpernext = new DBHelperNext();
				dbhelpernext.updateDealerDetails(time);
				
				for (int i=0; i<datalist.size();i++)
				{
					
					String id = datalist.get(i).getId();
					String dealercode = datalist.get(i).getDealercode();
					String checkin = datalist.get(i).getCheckin();
					String checkintime = datalist.get(i).getCheckintime();
					String paintermeeting = datalist.get(i).getPaintermeeting();
					String feedback = datalist.get(i).getFeedback();
					String painteractivity  = datalist.get(i).getPainteractivity();
					String checkouttime  = datalist.get(i).getCheckouttime();
					String lat  = datalist.get(i).getLat();
					String lng = datalist.get(i).getLng();
					String persontomeet  = datalist.get(i).getPersontomeet();
					String qualityfeedback = datalist.get(i).getQualityfeedback();
					String reconissue = datalist.get(i).getReconissue();
					String balconfirm = datalist.get(i).getBalconfirm();
					String marketmaterial = datalist.get(i).getMarketmaterial();
					String tintingmachine = datalist.get(i).getTintingmachine();
					String pendingdispute = datalist.get(i).getPendingdispute();
					String email = datalist.get(i).getEmail();
					String mobile = datalist.get(i).getMobile();
		            String postingtime = datalist.get(i).getPostingtime();
		            String attachment = datalist.get(i).getAttachment();
					try {
						JSONObject visitlist = new JSONObject();
						try {
							visitlist.put("DealerCode", dealercode);
							visitlist.put("CheckInTime", checkintime);
							visitlist.put("CheckOutTime", checkouttime);
							visitlist.put("Latitude", lat);
							visitlist.put("Longitude", lng);
							visitlist.put("Location", "");
							visitlist.put("Feedback", feedback);   
						    visitlist.put("Painteractivity",painteractivity);
						    visitlist.put("Paintermeeting",paintermeeting);
						    visitlist.put("SOMetName",persontomeet);
						    visitlist.put("QualFeedback",qualityfeedback);
						    visitlist.put("ReconIssue",reconissue);
						    visitlist.put("BalConfirm",balconfirm);
						    visitlist.put("MarMaterial",marketmaterial);
						    visitlist.put("TiningMachine",tintingmachine);
						    visitlist.put("PendingDispute",pendingdispute);
						    visitlist.put("EmailAddress",email);
						    // The "`ON" suffix on the number is part of the payload for
						    // existing-dealer visits; new dealer visits below use "`OF".
						    visitlist.put("ContactNo",mobile+"`ON");
							visitlist.put("Attachment",attachment);
						    visitlist.put("PostingTimeStamp",postingtime);
							}  catch (JSONException e) {
							e.printStackTrace();
							}
						jsonArray.put(visitlist);
					   }
					  catch (Exception e) {
					  	e.printStackTrace();
					   }
				  }
				try {
					JSONObject VisitData= new JSONObject();
					try {
						VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
						VisitData.put("VisitTimeStamp",time);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					jsonMainobject.put("VisitList", jsonArray);
					jsonMainobject.put("VisitData", VisitData);
					System.out.println("jsonString: "+jsonMainobject);
					
			       } catch (JSONException e) {
						e.printStackTrace();
				}
				
				// drop any earlier response so it is not taken for this post's result
				resultResponse = "";
				if(isOnline())
				{
				// Offline leaves resultResponse empty; new JSONObject("") then throws
				// JSONException, which is caught, so no rows are removed and txtmsgcount stays
				// empty.
				JSONPOST jpost=new JSONPOST(appurls.getDEALERVISITBULKNEW(),jsonMainobject.toString());
				resultResponse = jpost.postToServer();
				}
				try {
					System.out.println(">>>>>>>>>>>>>>"+resultResponse);
					if(resultResponse!=null)
					  {
						try {
						 JSONObject jsonObj = new JSONObject(resultResponse);
						 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
						 txtmsgDealervisit = jsonObj.getString("Message");
						 txtmsgcount = jsonObj.getString("OrderNum");
						 
						 if(isSuccess)
						 {	
							// With a single visit the count is forced to "1" whatever the server
							// put in OrderNum.
							if(datalist.size()==1){txtmsgcount="1";}
							txtmsgDealervisit ="DealerVisit Posted";
							for (int i=0; i<datalist.size();i++)
							{
								// Only visits whose check-in flag parses to 0 are deleted after a
								// successful post; other rows stay in the local table. A
								// non-numeric flag throws and ends the loop through the outer
								// catch.
								int checkin = Integer.parseInt(datalist.get(i).getCheckin());
								if(checkin==0)
								{
									String id = datalist.get(i).getId();
									dbHelper.removefromDealerVisitbasedonId(id);
								}
							}
						  }
						else{}
						}catch (JSONException e) {e.printStackTrace();}
					  }
					else{}
				} catch (Exception e) {
					e.printStackTrace();
				}				
				
				
				if(txtmsgcount.length()!=0)
				{
				OfflineTotalResult=OfflineTotalResult+txtmsgcount;
				// This assignment replaces the concatenation on the line before, so the dealer
				// visit summary drops any text gathered by earlier sections.
				OfflineTotalResult=txtmsgcount+" Dealer visit Records Posted.";
				}
				
				/***************Ends**********************/
		}
		
		
		newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
		if (newdealerVisitRecords!=0)
		{
		  /*************NEW DEALER VISIT*********************/
				
				txtmsgNewcount="";
				// The pending new dealer rows are stamped before they are read, so the list below
				// already carries this time.
				String time = getDateTimeNow();
				dbHelper.updateNewDealer(time);
				ArrayList<NewDealerVisit> datalist=dbHelper.getPendingNewDealerVisitDetailsList();
				
				jsonMainobjectNewDealerVisit = new JSONObject();
				JSONArray jsonArray = new JSONArray();
				for (int i=0; i<datalist.size();i++)
				{
					
					String id = datalist.get(i).getId();
					String DealerName = datalist.get(i).getDealerName();
					String Address = datalist.get(i).getAddress();
					String ProprietorsName = datalist.get(i).getProprietorsName();
					String ContactNo = datalist.get(i).getContactNo();
					String EmailAddress = datalist.get(i).getEmailAddress();
					String CompetDetails  = datalist.get(i).getCompetDetails();
					String FeedBack = datalist.get(i).getFeedBack();
					String Latitude = datalist.get(i).getLatitude();
					String Longitude  = datalist.get(i).getLongitude();
					String Turnover  = datalist.get(i).getTurnOver();
					String ExpectedBiz  = datalist.get(i).getExpectedBiz();
					String attachment  = datalist.get(i).getAttachmentImage();
		            String visitime = datalist.get(i).getTimeStamp();
		            String postingTime = datalist.get(i).getPostingTimeStamp();
					try {
						JSONObject visitlist = new JSONObject();
						try {
							visitlist.put("DealerName", DealerName);
							visitlist.put("ContactNo", ContactNo+"`OF");
							visitlist.put("EmailAddress", EmailAddress);	
						    visitlist.put("Latitude",Latitude);
						    visitlist.put("Longitude",Longitude);
						    visitlist.put("Address",Address);
						    visitlist.put("ProprietorsName",ProprietorsName);
						    visitlist.put("CompetDetails",CompetDetails);
							visitlist.put("FeedBack",FeedBack);
						    visitlist.put("TurnoverAmt",Turnover);
						    visitlist.put("ExceptedBizAmt",ExpectedBiz);
						    visitlist.put("Attachment",attachment);
						    visitlist.put("VisitTimeStamp",visitime);
						    visitlist.put("PostingTimeStamp",postingTime);
							
							}  catch (JSONException e) {
							e.printStackTrace();
							}
						jsonArray.put(visitlist);
					   }
					  catch (Exception e) {
					  	e.printStackTrace();
					   }
				  }
				try {
					JSONObject VisitData= new JSONObject();
					try {
					
						VisitData.put("ImeiNo", getIMEINumber.getIMEIno());
						VisitData.put("EntryTimeStamp", getDateTimeNow());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					jsonMainobjectNewDealerVisit.put("DealerData", jsonArray);
					jsonMainobjectNewDealerVisit.put("DealerMain", VisitData);
					System.out.println("jsonString- New DealerVisit : "+jsonMainobjectNewDealerVisit);
					
			       } catch (JSONException e) {
						e.printStackTrace();
				}
				/*****Posting**********/
				try {
					publishProgress("Posting New DealerVisit Records");
					// Unlike the bulk dealer visit post, this one is sent without an isOnline
					// check; failures land in the catch below.
					JSONPOST jpost = new JSONPOST(appurls.getNewDEalwrVisitDEcoNew(),jsonMainobjectNewDealerVisit.toString());
					jsonStr = jpost.postToServer();
				} 
				catch (Exception e) 
				{
				 System.out.println("Exception regi"+e);
				}	
				/*******ENDS**********/
				/*******Response**********/
				try {
					System.out.println(">>>>>>>>>>>>>>"+jsonStr);
					if(jsonStr!=null)
					  {
						try {
						 JSONObject jsonObj = new JSONObject(jsonStr);
						 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
						 txtmsgNewDealervisit = jsonObj.getString("Message");
						 if(isSuccess)
						 {	
							txtmsgNewcount = jsonObj.getString("OrderNum");
							/*****setting 1 count******/
							if(datalist.size()==1){txtmsgNewcount="1";}
							System.out.println(">>>>>> New DealerVisit Posted count >>>>>>"+txtmsgNewcount);
							// All pending new dealer rows are marked in one call, only after the
							// server reports success.
							dbHelper.updatenewDealerVisit();
					      }
						else { }
						}catch (JSONException e) {e.printStackTrace();}
					  }
					else{System.out.println("Could not connect to server. Please try after some time.");}
				} catch (Exception e) {
					System.out.println("Could not connect to server. Please try after some time.");
				}				
				
				
				
				if(txtmsgNewcount.length()!=0)
				{
				OfflineTotalResult=OfflineTotalResult+txtmsgNewcount;
				OfflineTotalResult=txtmsgNewcount+" New Dealer visit Records Posted.";
				}

				/********new dealer visit ends************/
		}
		
		txtmsgNewcount="";
		ArrayList<JsonOrder> datalist=dbHelper.getPendingIndustrialDealerVisit();
		for (int i=0; i<datalist.size();i++)
		{
			try{
				
				String id =datalist.get(i).getId();
				String urlok = appurls.getIndustrialDDealerVisit(datalist.get(i).getJson());
				System.out.println(">>>>>>>>>>>>>>"+urlok);
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);
				HttpResponse response = httpclient.execute(httpPost);
				 jsonStr = EntityUtils.toString(response.getEntity());
				 if(jsonStr!=null)
				  {
					try {
					 JSONObject jsonObj = new JSONObject(jsonStr);
					 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
					if(isSuccess){
							String MSG=jsonObj.getString("Message");
							// A success flag with an "Invalid User" message is treated as a
							// rejection: the row is kept and only the message is reported.
							if(MSG.contains("Invalid User"))
							{
								txtmsgNewcount = txtmsgNewcount+"\n Message= "+jsonObj.getString("Message");
							}
							else{
								txtmsgNewcount = txtmsgNewcount+"\n Id= "+jsonObj.getString("OrderNum");	
								// Only posts accepted for a valid user mark the local industrial
								// visit row.
								dbHelper.industrialDealerVisit("",id,0);
								}
					 }
					else{ 
						txtmsgNewcount = txtmsgNewcount+"\n Message= "+jsonObj.getString("Message");
						}
					}catch (JSONException e) {e.printStackTrace();}
				  }
				}
			catch(Exception e )
			{
				System.out.println("Exception regi"+e);
			}
		}
		if(txtmsgNewcount.length()!=0)
		{
		OfflineTotalResult=OfflineTotalResult+"\n"+txtmsgNewcount+" Industrial DealerVisit Records Posted.";
		}
		
		/*****QUOTATION********/
		ArrayList<JsonOrderQuotation> datalistQuotation=dbHelperPro.getpendingQuotationItem();
		if(datalistQuotation.size()!=0){
		for (int i=0; i<datalistQuotation.size();i++)
		{
		   try{
				String dealerJSON =datalistQuotation.get(i).getJson();
				String idQuotation =datalistQuotation.get(i).getId();
			   
				String url = appurls.getQuotationURL(); 
				JSONPOST jpost = new JSONPOST(appurls.getQuotationURL(),dealerJSON);
				String responseQuotation = jpost.postToServer();
				
				System.out.println("Quotation url"+url);
				System.out.print("Quotation response"+responseQuotation);
				 if(responseQuotation!=null)
				  {
					try {
					 JSONObject jsonObj = new JSONObject(responseQuotation);
					 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
					if(isSuccess){
							String MSG=jsonObj.getString("Message");
							if(MSG.contains("Invalid User"))
							{
							 }
							else{
									if(MSG.contains("Quotation Enquiry Posted"))
									 {
									   // A quotation is removed locally only when the message says
									   // the enquiry was posted; every other answer keeps it for
									   // retry.
									   dbHelperPro.removeOfflineQuotation(idQuotation);
									 }
								}
					 }
					
					}catch (JSONException e) {e.printStackTrace();}
				  }
				} catch (Exception e) {
				System.out.println("Exception Quotation"+e);
			}
                }
		}
		
		if(datalistQuotation.size()!=0)
		{
		// Reports the number of quotations tried, not the number the server accepted.
		OfflineTotalResult=OfflineTotalResult+"\n"+datalistQuotation.size()+" Quotation Item Records Posted.";
		}
		/*********Attendance*****/
		try {
			ArrayList<Attendance> datalist1 = new ArrayList<Attendance>();
			datalist1 = dbHelper.getAttendanceDEtailsForJson();
			
			if (datalist1.size() > 0) 
    		{
			// Attendance is sent in batches from getAttendanceLimit; the loop continues while rows
			// remain, and each batch marks its rows through updateAttendanceLimit.
			do 
			  {
				// stops the loop when a batch could not be posted
				boolean posted = false;
				datalist1 = dbHelper.getAttendanceDEtailsForJson();
				ArrayList<Attendance> arraylist = new ArrayList<Attendance>();
				arraylist = dbHelper.getAttendanceLimit();
				if (arraylist.size() > 0) 
				{
					publishProgress("Posting Attendance Records");
					JSONObject jsonMainobject = new JSONObject();
					try 
					{
						JSONArray attendanceList = new JSONArray();
						String InAddress = "", OutAddress = "";
						// Addresses are looked up only when online; otherwise the values from the
						// previous entry (or empty strings) are reused.
						for (int i = 0; i < arraylist.size(); i++) 
						{
							if (isOnline()) 
							{
								if (!arraylist.get(i).getLatIn().equals(""))
									InAddress = getCompleteAddressString(Double.parseDouble(arraylist.get(i).getLatIn()), Double.parseDouble(arraylist.get(i).getLngIn()));
								if (!arraylist.get(i).getLatOut().equals(""))
									OutAddress = getCompleteAddressString(Double.parseDouble(arraylist.get(i).getLatOut()), Double.parseDouble(arraylist.get(i).getLngOut()));
							}
							JSONObject attendanceEntry = new JSONObject();
							attendanceEntry.put("CheckInTime", arraylist.get(i).getDateIn()+ " " + arraylist.get(i).getTimeIn());
							attendanceEntry.put("CheckOutTime", arraylist.get(i).getDateOut()+ " " + arraylist.get(i).getTimeOut());
							attendanceEntry.put("InLatitude", arraylist.get(i).getLatIn());
							attendanceEntry.put("InLongitude", arraylist.get(i).getLngIn());
							attendanceEntry.put("OutLatitude", arraylist.get(i).getLatOut());
							attendanceEntry.put("OutLongitude", arraylist.get(i).getLngOut());
							attendanceEntry.put("InSource", arraylist.get(i).getSourcceIn());
							attendanceEntry.put("OutSource", arraylist.get(i).getSourcceOut());
							attendanceEntry.put("InAddress", InAddress);
							attendanceEntry.put("OutAddress", OutAddress);
							attendanceEntry.put("InValid", arraylist.get(i).getInValid());
							attendanceEntry.put("OutValid", arraylist.get(i).getOutValid());
							attendanceEntry.put("CheckInTimeStamp", arraylist.get(i).getDateIn()+ " " + arraylist.get(i).getTimeIn());

							attendanceList.put(attendanceEntry);
						}
						JSONObject attendanceData = new JSONObject();
						attendanceData.put("ImeiNo", getIMEINumber.getIMEIno());
						attendanceData.put("TimeStamp", getDAteForAttendanceNow()+ " " + getTimeForAttendanceNow());
						jsonMainobject.put("AttendanceList", attendanceList);
						jsonMainobject.put("AttendanceData", attendanceData);
					} 
					catch (JSONException e) 
					{
						e.printStackTrace();
					}
					System.out.println("jsonString Attendance Details....> : "+ jsonMainobject);
					
					String universalIp = appurls.getAttendance(jsonMainobject.toString());
					System.out.println(">>>>>> Attendance url : "+ universalIp);
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(universalIp);
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					
					String resultResponseattendance = "";
					try 
					{
						HttpResponse response = httpclient.execute(httpPost);
						resultResponseattendance = EntityUtils.toString(response.getEntity());
						try 
						{
							System.out.println(">>>>>>>>>>>>>>" + resultResponseattendance);
							if (resultResponseattendance != null)
							{
								try 
								{
									JSONObject jsonObj = new JSONObject(resultResponseattendance);
									Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
									String OrderNum = jsonObj.getString("OrderNum");
									String r = "Server Response : "+ jsonObj.getString("Message");
									if (isSuccess)
									{
										String MSG = jsonObj.getString("Message");
										if (MSG.contains("Invalid User")) 
										{
										} 
										else 
										{
											// An empty OrderNum means nothing was stored on the
											// server, so the batch is not marked and the loop
											// ends.
											if (!OrderNum.equals(""))
											 {
												OfflineTotalResult=OfflineTotalResult+"\n "+ OrderNum + " Attendance Records Posted.";
												System.out.println(">>>>>> MSG >>>>>>"+ MSG);
												datalist1 = dbHelper.getAttendanceDEtailsForJson();
												dbHelper.updateAttendanceLimit(getDAteForAttendanceNow()+ " " + getTimeForAttendanceNow());
												posted = true;
											}
								}				}
								}
								catch (JSONException e) {e.printStackTrace();}
								
							}

						} catch (Exception e) {

						}

					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (!posted)
					break;

			} while (dbHelper.getAttendanceDEtailsForJson().size() > 0);
		}
		} 
		catch (Exception e) 
		{
			publishProgress("Network Error,Please try again later.");
			System.out.println("Exception Collection : " + e);
		}

		/***************Show Offline Upload Result**********************/
			publishProgress("Posting Offline data completed.\nCalculating response details.");
			// An empty result after all sections means nothing reported success, so a retry prompt
			// is shown instead.
			if(OfflineTotalResult.length()!=0)
			{ 
			txtmsgOfflinedata = OfflineTotalResult;
			}
			else
			{
			 txtmsgOfflinedata="Please try again later.";
			}
		// An empty progress message is sent last, after txtmsgOfflinedata has been set.
		publishProgress("");
			return null;
		}
		}

}
