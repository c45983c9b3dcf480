/*
 * Opens the complaint screens. One button leads to CustomerActivity to register a complaint. The
 * other goes straight to ComplaintupdateActivity, or, when complaint updates are still stored
 * locally and the device is online, first offers to upload them. The upload runs in
 * SendComplaintDetailsToserver, which posts each stored update with its images as JSON, deletes
 * the local record on a successful reply and then opens ComplaintupdateActivity. On creation a
 * transaction log entry for the module is sent at once when online, or stored locally when
 * offline. Menu entries open other screens and finish this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.ComplaintUpdateObj;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class CmsActivity extends ActionBarActivity {

	/**
	 * Shared by the click handler, showUpdateCMS and the background upload, which reads and
	 * deletes pending updates through it.
	 */
	DBHelper dbHelper = new DBHelper();
	APPURLS appurls = new APPURLS();
	/**
	 * Set in the task's onPreExecute and dismissed in onPostExecute. Both run on the main thread,
	 * so the field links the two steps of one upload.
	 */
	ProgressDialog progDailog;
	Button regComplaint,updateComplaint;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cms);
		
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("CMS System");
		actionBar.setHomeButtonEnabled(true);

		
		regComplaint=(Button)findViewById(R.id.regComplaint);
		
		updateComplaint=(Button)findViewById(R.id.updateComplaint);
		
		regComplaint.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//Load Customer Activity
				Intent mainIntent = new Intent(CmsActivity.this,CustomerActivity.class);
				CmsActivity.this.startActivity(mainIntent);
				CmsActivity.this.finish();
			}
		});
		
		updateComplaint.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Any pending update blocks direct navigation. With updates pending and the device
				// offline, showUpdateCMS does nothing, so the click has no visible effect.
				int getUpdateComplaint=dbHelper.getPendingUpdateComplaintCount();
				System.out.println("Total Update Complaint "+ getUpdateComplaint);
				if(getUpdateComplaint>0){
					showUpdateCMS();
					
				}
				else{
				Intent mainIntent = new Intent(CmsActivity.this,ComplaintupdateActivity.class);
				CmsActivity.this.startActivity(mainIntent);
				CmsActivity.this.finish();
				}
			}
		});
		sendTransactionLog();
	}
	/**
	 * Sends one log entry for the "CMS" module with the device IMEI and the current time. Online
	 * it goes through SendTransactionLogAsyncTask; offline the same values are stored through
	 * DBHelperPro.
	 */
	public void sendTransactionLog(){
		
		String module ="CMS";
		GetIMEINumber getIMEINumber = new GetIMEINumber(this);
		String  ImeiNo=getIMEINumber.getIMEIno();
		DBHelperPro dbHelperPro=new DBHelperPro();

		if(isOnline()){
			
			new SendTransactionLogAsyncTask(module,ImeiNo,getTimeNowFormated()).execute();
			
		}
		else{
			
			dbHelperPro.addOfflineTransactionLog(ImeiNo,module,getTimeNowFormated());
		}
		
	}
	private String getTimeNowFormated(){

		// 24-hour timestamp from the device's default time zone, with seconds, ordered year first.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//get current date time with Date()
		Date date = new Date();
		return dateFormat.format(date);
	}	
	private String getTimeNow(){

		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		//get current date time with Date()
		Date date = new Date();
		return dateFormat.format(date);
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionmenu, menu);

		MenuDivision menudivision=new MenuDivision(this,12);
		menu.add(0,1,Menu.NONE, Variables.user.getName())
					.setActionView(menudivision.getMenuItemDivision())
					.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, not only on creation, so a session ended elsewhere
		// closes this screen when it next resumes.
		if(UrlList.session == 0){
			finish();
		}

	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		//Respond to the action bar's Up/Home button
		if (id == android.R.id.home) {
			// Up goes to DashBoardActivity, the same target as the dashboard entry.
			Intent mainIntent = new Intent(CmsActivity.this,DashBoardActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(CmsActivity.this,DashBoardActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(CmsActivity.this,OutstandingActivity.class);
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_PlaceOrder) {

			Intent mainIntent = new Intent(CmsActivity.this,DealerListOrderActivity.class);
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(CmsActivity.this,SyncActivity.class);
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(CmsActivity.this,LoginActivity.class);
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_resetpin) {
			// This branch has no return, so control continues through the remaining id checks and
			// reaches the superclass call.
			ResetPIN resetpin = new ResetPIN(this);
			resetpin.showResetAlertDialog();
		}
		if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(CmsActivity.this,InventoryActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Collection) {
			Intent mainIntent = new Intent(CmsActivity.this,DealerListCollectionActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_History) {
			Intent mainIntent = new Intent(CmsActivity.this,DealerListHistoryActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_Visit) {
			Intent mainIntent = new Intent(CmsActivity.this,DealerListDealerVisitInduActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_sailscollection) {
			Intent mainIntent = new Intent(CmsActivity.this, SalesVsCollectionActivity.class);
			CmsActivity.this.startActivity(mainIntent);
			CmsActivity.this.finish();
			return true;
		}

		if (id == R.id.action_orderfulfillment) {
			Intent mainIntent = new Intent(CmsActivity.this,OrderFulfillmentTableActivity.class);			
			CmsActivity.this.startActivity(mainIntent);			
			CmsActivity.this.finish();
			return true;
		}
		if (id == R.id.action_attendance) {
			Intent mainIntent = new Intent(CmsActivity.this, AttendanceMenuScreen.class);
			CmsActivity.this.startActivity(mainIntent);
			CmsActivity.this.finish();
			return true;
		}	

		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Uploads every complaint update stored locally, one HTTP POST per update. Each request body
	 * carries the stored update data under CompUpdateData and, when the update has image paths,
	 * Base64 JPEGs under CompUpdateUpload. Network and parsing run in doInBackground off the main
	 * thread, and the progress dialog spans the whole batch.
	 */
	private class SendComplaintDetailsToserver extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progDailog = ProgressDialog.show(CmsActivity.this, "",
					"Send Complaint Data..", true);

		}

		@Override
		protected Void doInBackground(Void... params) {
			   
				// One try wraps the whole loop, so an exception on any update stops the loop.
				// Updates already deleted stay deleted, and the rest stay stored for the next
				// attempt.
				try{

					ArrayList<ComplaintUpdateObj> getComplaint=dbHelper.getComplaintUpdate();
					int complaintUpdate=getComplaint.size();

					JSONObject CompUpdateDataObj = null;

					for(int i=0;i<complaintUpdate;i++){
						// Each complaint is sent in its own request with only its own images
						JSONObject jsonMainobject = new JSONObject();
						JSONArray imageList = new JSONArray();

						// The stored data string must be JSON object text. It is nested as an
						// object, not as a quoted string.
						CompUpdateDataObj = new JSONObject(getComplaint.get(i).getData());
						jsonMainobject.put("CompUpdateData", CompUpdateDataObj);
						
						

							

						if(!getComplaint.get(i).getImage().trim().equals("")){
							String getImageList=getComplaint.get(i).getImage().trim();
							// Image paths are kept in one string separated by @. Blank segments,
							// such as those from a trailing @, are skipped.
							for(String compImage:getImageList.split("@")){
								if(!compImage.trim().equals("")){
									
									BitmapFactory.Options options=new BitmapFactory.Options();
									
									  /*
									  * Instead of decoding Image, decode only size for scaling

									  */
									  options.inJustDecodeBounds=true;
									  BitmapFactory.decodeFile(compImage, options);
									   
									  /*
									  * Scale 1 is base scale, increase its value upto values by by factor 2 upto porpotion size. Like scale=32

									  */
									  int scale=1;
									  int REQUIRED_SIZE = 200;
									       // The sample size doubles while both halved sides stay
									       // at least 200. Example: 1600×1200 goes from scale 1 to
									       // 2 to 4, then stops because 1200/4/2 = 150 is under
									       // 200, so the image decodes at about 400×300.
									       while(options.outWidth/scale/2>=REQUIRED_SIZE && options.outHeight/scale/2>=REQUIRED_SIZE)
									          scale*=2;

									       options.inSampleSize=scale;
									       options.inJustDecodeBounds=false;
									       Bitmap  bm = BitmapFactory.decodeFile(compImage,options);
									       // A file that cannot be decoded is left out of the
									       // request without failing the update.
									       if(bm == null)
									          continue;
									       
									       
									    
									ByteArrayOutputStream bao = new ByteArrayOutputStream();
									// Re-encodes at JPEG quality 100. Base64 flag 0 is DEFAULT,
									// which inserts line breaks into the encoded text.
									bm.compress(Bitmap.CompressFormat.JPEG, 100, bao);

									byte [] ba = bao.toByteArray();
									String getImageEncode = Base64.encodeToString(ba, 0);

									JSONObject ImageObj=new JSONObject();
									ImageObj.put("UploadFile", getImageEncode);
									imageList.put(ImageObj);

									try {
										bao.flush();
										bao.reset();
										bao.close();
									} catch (IOException e) {
										e.printStackTrace();

									}

								}

							}
							// Added only when the image string is non-blank. It can still be an
							// empty array if no file decoded.
							jsonMainobject.put("CompUpdateUpload", imageList);
						}
				

												

						String jSONRequert = jsonMainobject.toString();
						String FILE_UPLOAD_URL = appurls.getCOMPLAINTUpdate();


						HttpClient httpclient = new DefaultHttpClient();

						HttpPost httpPost = new HttpPost(FILE_UPLOAD_URL);
						StringEntity stringEntity;

						stringEntity = new StringEntity(jSONRequert, "UTF-8");

						stringEntity.setContentType("application/json");			
						httpPost.setEntity(stringEntity);
						httpPost.setEntity(stringEntity);
						httpPost.setHeader("Accept", "application/json");
						httpPost.setHeader("Content-type", "application/json");

						HttpResponse response = httpclient.execute(httpPost);
						HttpEntity entity = response.getEntity();
						String resultResponse= EntityUtils.toString(entity);
						// The connection manager is shut down after the body has been read into a
						// string, because the entity cannot be read afterwards.
						httpclient.getConnectionManager().shutdown();
						JSONObject ServerRespnce = new JSONObject(resultResponse);

						// A reply without IsSuccess, or with a value that is not a boolean, throws
						// here and ends the loop through the outer catch.
						boolean IsSuccess =(Boolean) ServerRespnce.get("IsSuccess");

						// Only a true reply deletes the local record. A false reply leaves the
						// update to be counted as pending again.
						if(IsSuccess){

							//***********DELETE RECORD ON THIS  Records

							dbHelper.deleteComplaint(getComplaint.get(i).getId());
						
						}
					}

					
					
					
				}catch(Exception e){
					System.out.println("Exception Update Complaint"+e);
				}
				
				return null;
			

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Also runs after a failure, because doInBackground catches every exception, so the
			// next screen opens whatever was uploaded.
			progDailog.dismiss();
			loadCMSACtivity();

		}
	}

	private void showUpdateCMS() {
		if(isOnline()){
			// Recounts when the dialog is about to be built; with a count of zero no dialog
			// appears.
			int getComp=dbHelper.getPendingUpdateComplaintCount();
			if(getComp>0){
				AlertDialog.Builder AlertBox = new AlertDialog.Builder(this);
				AlertBox.setTitle("Confirm Send...");
				AlertBox.setMessage("You have "+getComp+ " pending update complaint.");
				AlertBox.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
				        	Toast.makeText(getApplicationContext(), "Please wait uploading...",Toast.LENGTH_SHORT).show();
				        	// YES starts the upload task. NO only closes the dialog and stays on
				        	// this screen.
				        	new SendComplaintDetailsToserver().execute();
					
					}
					});
				AlertBox.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
		        		arg0.cancel();
					}
					});
				AlertBox.show();

			}
		
		}

		
	}
	public boolean isOnline() {
	    ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
	    // Online means an active network exists that is both connected and available; anything
	    // else, including no active network, counts as offline.
	    if (netInfo == null || !netInfo.isConnected() || !netInfo.isAvailable()) {
	        return false;
	    }
	    return true;
	}
	private void loadCMSACtivity() {
		
		// Unlike the button path, this activity is not finished here, so it stays underneath
		// ComplaintupdateActivity.
		Intent mainIntent = new Intent(CmsActivity.this,ComplaintupdateActivity.class);
		CmsActivity.this.startActivity(mainIntent);	

		
	}

}
