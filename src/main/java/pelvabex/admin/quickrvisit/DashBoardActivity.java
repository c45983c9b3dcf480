/*
 * Drives the home screen that routes the user to order, collection, dealer visit, inventory,
 * outstanding, complaint, attendance and other screens. On creation it loads the stored user
 * record, picks one of two layouts, runs version-gated steps that create or rebuild local database
 * tables, and wires each tile to its screen. Before some screens open, a tile checks a per-table
 * sync status or counts records still waiting for upload, and offers to post them first through an
 * AsyncTask that sends JSON to a URL from APPURLS. Each task leaves its results in activity fields
 * that a numbered dialog of onCreateDialog then reads, so the result dialog is shown only from the
 * task's onPostExecute. A UrlList.session of 0 closes the screen in onCreate, in onResume and
 * after the back-key confirmation.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.CollectionItem;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerVisitDetails;
import pelvabex.admin.quickrvisit.utils.EncriptPIN;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.JsonOrder;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.NewDealerVisit;
import pelvabex.admin.quickrvisit.utils.OutstandingEmail;
import pelvabex.admin.quickrvisit.utils.PendingComplaint;
import pelvabex.admin.quickrvisit.utils.SendPendingComplaintToserver;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashBoardActivity extends ActionBarActivity {
	
	/**
	 * Tile views looked up in onCreate from whichever layout was set. Each one that is used gets a
	 * click listener near the end of onCreate.
	 */
	FrameLayout frameLayoutOutstanding;
	FrameLayout frameLayoutInventory;
	FrameLayout frameLayoutPlaceOrder;
	FrameLayout frameLayoutOrderHistory;
	FrameLayout frameLayoutCollection;
	FrameLayout frameLayoutDealerVisit;
	FrameLayout frameLayoutSync;
	FrameLayout frameLayoutHelp;
	FrameLayout frameLayoutCatalog;
	
	FrameLayout frame_sales_vs_collection;
	FrameLayout frame_attendance;
	FrameLayout frame_collection_fullfil;
	FrameLayout frame_hrms;
	FrameLayout frameLayoutQuotaion;
	
	/**
	 * Per-record result slots written by the upload tasks and listed by dialogs 5 and 2.
	 * CollectionId and OrderId are reallocated on every run, sized from the pending count taken
	 * just before that run.
	 */
	String[] CollectionId;
	String[] MSGCollectionId;
	String[] OrderId;
	
	/**
	 * Activity-wide helper used by several tile listeners, showDialogtoSendPendingCMS and
	 * SendComplaintDetailsToserver. Other listeners and tasks create their own DBHelper instances
	 * instead of sharing this one.
	 */
	DBHelper dbHelper;
	/**
	 * Pending counts taken when a tile is tapped. They decide whether a confirmation dialog
	 * appears, feed the dialog text, and size the result arrays of the order and collection tasks.
	 */
	int pendingRecords;
	int collectionDetails;
	int dealerVisitRecords;
	/**
	 * Status line that explains why a tile did not open, such as a sync still running or aborted.
	 * It is cleared when a tile goes on to open its screen.
	 */
	TextView statussync;
	/**
	 * Count of outstanding-email rows not yet posted. It is set by the Outstanding tile and shown
	 * in dialog 10.
	 */
	int pendingOUTemails=0;
	
	/**
	 * Pending counts for new-dealer and industrial dealer visits. Their sum decides whether the
	 * Dealer Visit tile shows dialog 8.
	 */
	int newdealerVisitRecords,industrialdealerVisitRecords;
	
	/**
	 * Server messages kept for the result dialogs: txtmsgDealervisit is shown by dialog 7 and
	 * txtmsgNewDealervisit by dialog 9. The count fields hold the OrderNum values returned by the
	 * same calls.
	 */
	APPURLS appurls = new APPURLS();	String txtmsgDealervisit="",txtmsgcount="",txtmsgNewDealervisit="",txtmsgNewcount="";
	
	 /**
	  * One progress dialog shared by the order, collection and dealer visit tasks. Each task
	  * creates a new one in onPreExecute and dismisses whichever instance the field holds in
	  * onPostExecute. txtmsgEmailOutstanding holds the text that dialog 11 shows.
	  */
	 private ProgressDialog pDialog;  String txtmsgEmailOutstanding ="";
/**
 * userid starts at "0", the value that selects the reduced layout and menu. onCreate overwrites it
 * from the stored user details.
 */
GetIMEINumber getIMEINumber;String userid="0";
 DBHelperPro dbHelperPro;
	/**
	 * Builds the screen in a fixed order: user record and layout, session check, IMEI and PIN
	 * upload, table creation, unread notification popup, version-gated schema steps, then the tile
	 * listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The user table is altered before checkUserId reads it. The returned flag is copied to
		// UrlList.isuser so other screens see the same value.
		dbHelperPro = new DBHelperPro();
		dbHelperPro.alterUserShalimarTable();
		Variables.userHrmsDetails = dbHelperPro.checkUserId();
		userid = Variables.userHrmsDetails.getIsuser();
		UrlList.isuser =userid;
		
		// A userid of "0" loads the layout with fewer tiles. Every other value loads the full
		// dashboard layout.
		if(userid.equals("0")){
			setContentView(R.layout.activity_dasboard_hrms_catalog);	
		}else{
			setContentView(R.layout.activity_dashboard_arihant);
		}
		
	
	
		dbHelper = new DBHelper();
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){
			finish();
			return;
		}
		// The IMEI is cached in UrlList.IMEI. SendPINDetailsToserver builds its request URL from
		// it.
		getIMEINumber = new GetIMEINumber(this);
		UrlList.IMEI=  getIMEINumber.getIMEIno();
		// The PIN goes to the server only when a network is connected and the local record asks
		// for it. continueRegistration later updates the local record through updatedPinInServer
		// when the reply's Message contains Success.
		if(isOnline() && dbHelper.isPINUpdateRequired()){
	    	new SendPINDetailsToserver().execute();
	    } 
	 
		// The action bar shows the logo and the title " Dashboard". The home button is enabled,
		// and onOptionsItemSelected handles it by simply consuming the tap.
		ActionBar  actionBar= getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Dashboard");
		actionBar.setHomeButtonEnabled(true);
		statussync = (TextView) findViewById(R.id.statussync);
		
		frameLayoutOutstanding = (FrameLayout) findViewById(R.id.frame_outstanding);
		frameLayoutInventory = (FrameLayout) findViewById(R.id.frame_inventory);
		frameLayoutPlaceOrder = (FrameLayout) findViewById(R.id.frame_place_order);
		frameLayoutOrderHistory = (FrameLayout) findViewById(R.id.frame_order_history);
		frameLayoutCollection = (FrameLayout) findViewById(R.id.frame_collection);
		frameLayoutDealerVisit = (FrameLayout) findViewById(R.id.frame_dealer_visit);
		frameLayoutSync = (FrameLayout) findViewById(R.id.frame_data_sync);
		frameLayoutHelp = (FrameLayout) findViewById(R.id.frame_help);
		frameLayoutCatalog = (FrameLayout) findViewById(R.id.frame_catalog);
		
		frame_sales_vs_collection = (FrameLayout)findViewById(R.id.frame_sales_vs_collection) ;
		frame_collection_fullfil = (FrameLayout)findViewById(R.id.frame_collection_fullfil) ;
		frame_attendance =(FrameLayout) findViewById(R.id.frame_attendance) ;
		frameLayoutQuotaion = (FrameLayout) findViewById(R.id.frame_data_quotation);
		// A second DBHelperPro instance replaces the first, and dbHelperPro refers to it from here
		// on. These create and alter calls run on every launch, so each must cope with tables that
		// already exist.
		dbHelperPro = new DBHelperPro();
		dbHelperPro.createQuickCode();
		dbHelperPro.updateAttendanceTable();
		dbHelperPro.createOtherActivityTable();
		dbHelperPro.alterTable();
		dbHelperPro.createTablesForHRMS();
	
		
		// A separate helper creates another group of tables. It does this on every launch, the
		// same way as the calls above.
		DBHelperNext dbHelperNxt = new DBHelperNext();
		dbHelperNxt.createTablesHexSFA();
		
		
		Intent intent = getIntent();
    	if(getIntent()!=null){
    		getIntent();
        	// The popup appears only when the launching intent carries extras and at least one
        	// DashboardNotification row has read equal to 0.
        	String query = "select count(message) from DashboardNotification where read=0";
    		if(intent.getExtras()!=null ){
    			if(dbHelperPro.getcountquery(query)>0){
	    			String message="",title="";
	    			AlertDialog.Builder alertDialog2 = null;
	    			alertDialog2 = new AlertDialog.Builder(this);
	    			alertDialog2.setTitle(Html.fromHtml("<font color='#A0522D'><b>Notification</b></font><br>"));
	    			// The message list is read by position: index 0 is the row id that markRead
	    			// and markReadLater use, index 1 is the title, and index 2 is the body. A null
	    			// list leaves the title and body empty, so an empty dialog is still shown.
	    			arraylistDashboardMessage = dbHelperPro.getUnreadDashboardMessage();
	    			if(arraylistDashboardMessage!=null){
	            		title = arraylistDashboardMessage.get(1);
	            		message = arraylistDashboardMessage.get(2);
	            	}
	    			alertDialog2.setCancelable(false);
	    			String msg1 = "";
	    			msg1 = "<font color='#191970'><b>"+ title+"</b></font><br>";
	    			alertDialog2.setMessage(Html.fromHtml(msg1+"\n"+ message));
	    			// Both buttons record the choice and then call checkDashboardMessage, which
	    			// opens the next unread message. The user therefore steps through every unread
	    			// row one dialog at a time until none with read 0 remain.
	    			alertDialog2.setPositiveButton("Read Later", new DialogInterface.OnClickListener() {
	            		public void onClick(DialogInterface dialog, int which) {
	            			markReadLater();
	            			Toast.makeText(getApplicationContext(), "You can read this message later.", Toast.LENGTH_SHORT).show();
	            			checkDashboardMessage();
	            		}
	            	});
	            	alertDialog2.setNegativeButton("Mark As Read", new DialogInterface.OnClickListener() {
	            		public void onClick(DialogInterface dialog, int which) {
	            			markRead();
	            			Toast.makeText(getApplicationContext(), "This message marked as Read.", Toast.LENGTH_SHORT).show();
	            			checkDashboardMessage();
	            			dialog.cancel();
	            		}
	            	});
	    			alertDialog2.show();
	    		}
    		}
    	}
    	
    	// Each block below is gated by a marker string through isVersionDBChangesRequired. Most of
    	// them record their marker with addInstalledDetails when done, so they are skipped on
    	// later launches.
    	VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler();
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.24up24")){ versionUpdateHandler.updateForUserLocationTransactionLog();}
    	
    	// The marker is stored with today's date from getDateNow, in dd-MM-yyyy form, and a fixed
    	// time of 00:00:00.
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.2847hrms")){ dbHelperPro.createTablesForHRMS();
    	versionUpdateHandler.addInstalledDetails("1.2847hrms", ""+getDateNow()+"", ""+"00:00:00"+"");}
    	
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.2848attt")){ dbHelperPro.createHRMSAttendanceTables();
    	versionUpdateHandler.addInstalledDetails("1.2848attt", ""+getDateNow()+"", ""+"00:00:00"+"");}
    	
    	
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.41up3")){
    		// A table with fewer columns than the current schema is dropped and rebuilt.
    		int val = versionUpdateHandler.verifyisTableExist("ActualMeet");
    		// verifyisTableExist returns a value that is compared against 30. The create runs only
    		// when the drop reports success, and any rows the old table held are lost.
    		if(val<30){
    			if(versionUpdateHandler.executegivenQuerry("drop table  if exists ActualMeet")){ 
    				versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists ActualMeet ("
      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
      	    	  +"   ActualMeetID TEXT,"
      	    	  +"   PainterID TEXT,"
      	    	  +"   PainterName TEXT,"
      	    	  +"   Division TEXT,"
      	    	  +"   ZoneID TEXT,"
      	    	  +"   RegionID TEXT,"
      	    	  +"   DepoID TEXT,"
      	    	  +"   TerritoryID TEXT,"
      	    	  +"   ZoneName TEXT,"
      	    	  +"   RegionName TEXT,"
      	    	  +"   DepoName TEXT,"
      	    	  +"   TerritoryName TEXT,"
      	    	  +"   DealerName TEXT,"
      	    	  +"   DealerCode TEXT,"
      	    	  +"   PlanDate TEXT,"
      	    	  +"   ActualDate TEXT,"
      	    	  +"   ProdIntro TEXT,"
      	    	  +"   FeedBack TEXT,"
      	    	  +"   ProdDemo TEXT,"
      	    	  +"   Proposal  TEXT,"
      	    	  +"   ActMeetExpense TEXT,"
      	    	  +"   ImageDetails TEXT,"
      	    	  +"   ImageDetailsBase64 TEXT,"
      	    	  +"   IsSync TEXT,"
      	    	  +"   IsDelete TEXT,"
      	    	  +"   IsUpdate TEXT,"
      	    	  +"   IsSend TEXT,"
      	    	  +"   Imei TEXT,"
      	    	  +"   DepoCode TEXT,"
      	    	  +"   planMonth TEXT,"
      	    	  +"   planDay TEXT,"
      	    	  +"   planYear TEXT,"
      	    	  +"   actMonth TEXT,"
      	    	  +"   actDay TEXT,"
      	    	  +"   actYear TEXT,"
      	    	  +"   planStlOfExp TEXT,"
      	    	  +"   actStlOfExp TEXT,"
      	    	  +"   ImageURL TEXT,"
      	    	  +"   SOName TEXT"
      	    	  +"  ); ");
    			}
    		}
    	
    		// PainterRegistration uses the same drop-and-rebuild rule, with a threshold of 20.
    		int valPainterReg = versionUpdateHandler.verifyisTableExist("PainterRegistration");
	    	if(valPainterReg<20){
	    		if(versionUpdateHandler.executegivenQuerry("drop table  if exists PainterRegistration")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists PainterRegistration ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   PainterID TEXT,"
	      	    	  +"   RegistrationDt TEXT,"
	      	    	  +"   Division TEXT,"
	      	    	  +"   ZoneID TEXT,"
	      	    	  +"   RegionID TEXT,"
	      	    	  +"   DepoID TEXT,"
	      	    	  +"   TerritoryID TEXT,"
	      	    	  +"   ZoneName TEXT,"
	      	    	  +"   RegionName TEXT,"
	      	    	  +"   DepoName TEXT,"
	      	    	  +"   TerritoryName TEXT,"
	      	    	  +"   PainterName TEXT,"
	      	    	  +"   PainterMobile TEXT,"
	      	    	  +"   PainterDOB TEXT,"
	      	    	  +"   CreatedBy TEXT,"
	      	    	  +"   CreatedByID TEXT,"
	      	    	  +"   IsSync TEXT,"
	      	    	  +"   IsDelete TEXT,"
	      	    	  +"   IsUpdate TEXT,"
	      	    	  +"   IsSend TEXT,"
	      	    	  +"   Imei TEXT,"
	      	    	  +"   DepoCode TEXT,"
	      	    	  +"   ImageBase64 TEXT,"
	      	    	  +"   ImageURL TEXT"
	      	    	  +"); "); 
	    		}
	    	}
    	
	    	// DepoWisePlan is rebuilt when its value is below 30, and its stored rows are
	    	// discarded with the old table.
	    	int depoWisePlan = versionUpdateHandler.verifyisTableExist("DepoWisePlan");
	    	if(depoWisePlan<30){
	    		if(versionUpdateHandler.executegivenQuerry("drop table  if exists DepoWisePlan")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists DepoWisePlan ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   MeetID TEXT,"
	      	    	  +"   TerritoryID TEXT,"
	      	    	  +"   PlanType TEXT,"
	      	    	  +"   Division TEXT,"
	      	    	  +"   ZoneID TEXT,"
	      	    	  +"   RegionID TEXT,"
	      	    	  +"   DepoID TEXT,"
	      	    	  +"   ZoneName TEXT,"
	      	    	  +"   RegionName TEXT,"
	      	    	  +"   DepoName TEXT,"
	      	    	  +"   TerritoryName TEXT,"
	      	    	  +"   DealerName TEXT,"
	      	    	  +"   DealerCode TEXT,"
	      	    	  +"   PlanDate TEXT,"
	      	    	  +"   PlanParticipentCount TEXT,"
	      	    	  +"   PlanBudget TEXT,"
	      	    	  +"   PlanMonth TEXT,"
	      	    	  +"   PlanYear TEXT,"
	      	    	  +"   CreateDate TEXT,"
	      	    	  +"   CreatedBy TEXT,"
	      	    	  +"   TotalPlanMeeting TEXT,"
	      	    	  +"   TotalPlanBudget TEXT,"
	      	    	  +"   TotalPlanParticipent TEXT,"
	      	    	  +"   ActualDate TEXT,"
	      	    	  +"   ActualBudget TEXT,"
	      	    	  +"   ActualParticipent TEXT,"
	      	    	  +"   IsSync TEXT,"
	      	    	  +"   IsUpdate TEXT,"
	      	    	  +"   IsDelete TEXT,"
	      	    	  +"   IsActive TEXT,"
	      	    	  +"   IsSend TEXT,"
	      	    	  +"   Imei TEXT,"
	      	    	  +"   DepoCode TEXT,"
	      	    	  +"   planDay TEXT,"
	      	    	  +"   actMonth TEXT,"
	      	    	  +"   actDay TEXT,"
	      	    	  +"   actYear TEXT,"
	      	    	  +"   planStlOfExp TEXT,"
	      	    	  +"   actStlOfExp TEXT"
	      	    	  +"  ); "); 
	    		}
	    	}
    	
    	
    	
    	
	    	// DepoWiseTargetTable is rebuilt when its value is below 20. It holds per-depot
	    	// quarterly target columns.
	    	int valTargetPlan = versionUpdateHandler.verifyisTableExist("DepoWiseTargetTable");
	    	if(valTargetPlan<20){
	    		if(versionUpdateHandler.executegivenQuerry("drop table  if exists DepoWiseTargetTable")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists DepoWiseTargetTable ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   DepoCode TEXT,"
	      	    	  +"   DepoName TEXT,"
	      	    	  +"   Qtr1 TEXT,"
	      	    	  +"   Qtr2 TEXT,"
	      	    	  +"   Qtr3 TEXT,"
	      	    	  +"   Qtr4 TEXT,"
	      	    	  +"   ActualMeetTarget TEXT"
	      	    	  +"); "); 
	    		}
	    	}
	    	
	    	
	    	// SlectedMonthPlan is rebuilt when its value is below 20. It holds only a month and a
	    	// year per row.
	    	int selMPlan = versionUpdateHandler.verifyisTableExist("SlectedMonthPlan");
	    	if(selMPlan<20){
	    		if(versionUpdateHandler.executegivenQuerry("drop table  if exists SlectedMonthPlan")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists SlectedMonthPlan ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   Month TEXT,"
	      	    	  +"   Year TEXT"
	      	    	  +"); "); 
	    		}
	    	}
	    	
	    	// valTargetPlan is reused here for ModeOfSettlement, which is rebuilt below the same
	    	// threshold of 20.
	    	valTargetPlan = versionUpdateHandler.verifyisTableExist("ModeOfSettlement");
	    	if(valTargetPlan<20){
	    		if(versionUpdateHandler.executegivenQuerry("drop table  if exists ModeOfSettlement")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists ModeOfSettlement ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   ExpenseType TEXT"
	      	    	  +"); "); 
	    		}
	    	}
	    	
			// The marker is recorded whether or not any table was rebuilt. Tables that already met
			// their thresholds keep their data, and the block does not run again.
			versionUpdateHandler.addInstalledDetails("1.41up3", "17thJuly2016", ""+"00:00:00"+"");
    	}
    	
    	
    	// dealerextra is created only if absent. An existing table of any shape is kept as it is.
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.21up3")){
	    		versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists" 
	    		+" \"dealerextra\" (\n"
	    		+"\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n"
	    		+"\t`DealerName`\tTEXT,\n"
	    		+"\t`Status`\tTEXT,\n"
	    		+"\t`DealerCode`\tTEXT,\n"
	    		+"\t`AreaCode`\tTEXT,\n"
	    		+"\t`DepotCode`\tTEXT,\n"
	    		+"\t`SOLogin`\tTEXT,\n"
	    		+"\t`Email`\tTEXT,\n"
	    		+"\t`mobile`\tTEXT,\n"
	    		+"\t`DealerParentCode`\tTEXT\n" 	    		
	    		+", division TEXT, zonename TEXT, regionname TEXT); ");
	    		versionUpdateHandler.addInstalledDetails("1.21up3", "21thMarch2016", ""+"00:00:00"+"");
	    	}
    	
    	 
    	 
    	// pendingorders is dropped without a column check. Its rows are therefore cleared the
    	// first time this marker runs, and the table is then recreated empty.
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.21up2")){
    		versionUpdateHandler.executegivenQuerry("drop table  if exists pendingorders");
	    	versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists" 
	    		+" \"pendingorders\" (  `id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n"
	    		+"\t`ZoneCode`\tTEXT,\n"
	    		+"\t`ZoneName`\tTEXT,\n"
	    		+"\t`RegionCode`\tTEXT,\n"
	    		+"\t`RegionName`\tTEXT,\n"
	    		+"\t`DepotCode`\tTEXT,\n"
	    		+"\t`DepotName`\tTEXT,\n"
	    		+"\t`AreaCode`\tTEXT,\n"
	    		+"\t`SOName`\tTEXT,\n"
	    		+"\t`CustomerCode`\tTEXT,\n"
	    		+"\t`CustomerName`\tTEXT,\n"
	    		+"\t`ItemCode`\tTEXT,\n"
	    		+"\t`ItemName`\tTEXT,\n"
	    		+"\t`OrderQty`\tTEXT,\n"
	    		+"\t`BilledQty`\tTEXT,\n"
	    		+"\t`PendingQty`\tTEXT,\n"
	    		+"\t`DepotQty`\tTEXT,\n"
	    		+"\t`RDCQty`\tTEXT,\n"
	    		+"\t`PlantQty`\tTEXT,\n"
	    		+"\t`OrderNumber`\tTEXT,\n"
	    		+"\t`OrderDate`\tTEXT,\n"
	    		+"\t`OrderValue`\tTEXT,\n"
	    		+"\t`BilledValue`\tTEXT,\n"
	    		+"\t`PendingValue`\tTEXT,\n"
	    		+"\t`MarketSector`\tTEXT,\n" 	    		
	    		+"\t`ProductGr`\tTEXT,\n" 
	    		+"\t`division`\tTEXT"    		
	    		+"  ); "
	    		); 
	    		versionUpdateHandler.addInstalledDetails("1.21up2", "16thMarch2016", ""+"00:00:00"+"");
	    	} 
    	
    	
    	// ComplaintUpdate rows start with status 0 through the column default.
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.20update1")){
    		versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists"
	    		+" ComplaintUpdate (  id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," 
	    		+"  datas TEXT,"  		   
	    		+"  image TEXT,"  		   
	    		+"  status INTEGER DEFAULT 0"  		   
	    		+"  ); "
    		);
    		versionUpdateHandler.addInstalledDetails("1.20update1", "11thMarch2016", ""+"00:00:00"+"");
        }
    	
    	
    	// Rebuilds several complaint, attendance and sync bookkeeping tables, each with its own
    	// threshold. Tables that already meet their threshold keep their rows.
    	if(versionUpdateHandler.isVersionDBChangesRequired("1.20update")){
			int val = versionUpdateHandler.verifyisTableExist("ComplaintSync");
			if(val<48){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists ComplaintSync")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists ComplaintSync ("
	      	    	  +"   id INTEGER PRIMARY KEY AUTOINCREMENT,"
	      	    	  +"   ComplaintNumber TEXT,"
	      	    	  +"   ComplaintDate TEXT,"
	      	    	  +"   BusinessArea TEXT,"
	      	    	  +"   DealerCode TEXT,"
	      	    	  +"   ColorSpace TEXT,"
	      	    	  +"   MessageMode TEXT,"
	      	    	  +"   CompDepartTypeId TEXT,"
	      	    	  +"   CompOwnerShipId TEXT,"
	      	    	  +"   IssueType TEXT,"
	      	    	  +"   SKU TEXT,"
	      	    	  +"   BatchNo TEXT,"
	      	    	  +"   MFDDate TEXT,"
	      	    	  +"   TotalQtyDelived TEXT,"
	      	    	  +"   DamagedQty TEXT,"
	      	    	  +"   WetSample TEXT,"
	      	    	  +"   VehicleNo TEXT,"
	      	    	  +"   CompNature TEXT,"
	      	    	  +"   SupportingInfo TEXT,"
	      	    	  +"   SiteVisited  TEXT,"
	      	    	  +"   VisitDate TEXT,"
	      	    	  +"   VisitPerson TEXT,"
	      	    	  +"   ReceivedBy TEXT,"
	      	    	  +"   Surface TEXT,"
	      	    	  +"   SurfacePrep TEXT,"
	      	    	  +"   AppDetails TEXT,"
	      	    	  +"   ThinnerUsed TEXT,"
	      	    	  +"   PerThinner TEXT,"
	      	    	  +"   AirCondition TEXT,"
	      	    	  +"   AirQuality TEXT,"
	      	    	  +"   CreatedBy TEXT,"
	      	    	  +"   ForwardedTo TEXT,"
	      	    	  +"   CompStatus TEXT,"
	      	    	  +"   RedressalId TEXT,"
	      	    	  +"   ImeiNoForwardTo TEXT,"
	      	    	  +"   UploadImage TEXT,"
	      	    	  +"   ImeiNoEnteredBy TEXT,"
	      	    	  +"   InvestigationResbyQC TEXT,"
	      	    	  +"   RootCause TEXT,"
	      	    	  +"   RecomendQC TEXT,"
	      	    	  +"   CorrectiveAction TEXT,"
	      	    	  +"   PreventAction TEXT,"
	      	    	  +"   DepartmentRes TEXT,"
	      	    	  +"   Department TEXT,"
	      	    	  +"   Category TEXT,"
	      	    	  +" PumpRatio TEXT, NozzleSize TEXT, PaintType TEXT,"
	      	    	  +" Properties TEXT"
	      	    	  +"); ");
				}
			} 
			// ComplaintHistory is rebuilt when its value is below 21.
			val = versionUpdateHandler.verifyisTableExist("ComplaintHistory");
			if(val<21){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists ComplaintHistory")){
	      	    	versionUpdateHandler.executegivenQuerry("CREATE TABLE IF NOT exists ComplaintHistory ("
	      	    	  +"    id INTEGER PRIMARY KEY AUTOINCREMENT," 
	      	    	  +"    ComplaintId Text," 
	      	    	  +"  ComplaintNumber Text,"
	      	    	  +"  CompOwnerShipId Text,"
	      	    	  +"  CompCategory Text,"
	      	    	  +"  DepartmentId Text,"
	      	    	  +"  Department Text,"
	      	    	  +"  UpdateDate Text,"
	      	    	  +"  UpdatedBy Text,"
	      	    	  +"  IssueType Text,"
	      	    	  +"  ForwardTo Text,"
	      	    	  +"  CompJustified Text,"
	      	    	  +"  Compensation Text,"
	      	    	  +"  CompensationVal Text,"
	      	    	  +"  SiteVisitReq Text,"
	      	    	  +"  VisitDate Text,"
	      	    	  +"  PersonName Text,"
	      	    	  +"  QCVisitReport Text,"
	      	    	  +"  UpdateStatus Text,"
	      	    	  +"  Remarks Text,"
	      	    	  +"  CompStatus Text,"
	      	    	  +"  UploadImage Text"
	      	    	  +") ");
				}
			}
			// Attendance is rebuilt when its value is below 13. Any check-in and check-out rows
			// stored in it are discarded.
			val = versionUpdateHandler.verifyisTableExist("Attendance");
			if(val<13){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists Attendance")){
	      	    	versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists"
	    	    	 +" Attendance (  id\tINTEGER PRIMARY KEY AUTOINCREMENT," 
	    	    	 +"  datein TEXT,"  
	    	    	 +"   dateout TEXT," 
	    	    	 +"   timein TEXT,"  
	    	    	 +"   timeout TEXT," 
	    	    	 +"   latin TEXT,"   
	    	    	 +"   lngin TEXT,"   
	    	    	 +"   latout TEXT,"  
	    	    	 +"   lngout TEXT,"  
	    	    	 +"   status TEXT,"  
	    	    	 +"   idreceived TEXT," 
	    	    	 +"   sourcein TEXT," 
	    	    	 +"  sourceout TEXT," 
	    	    	 +"  timestampcheckin TEXT"
	    	    	 +"  );"
	    	    	);
				}
			}
			// Complaint is rebuilt when its value is below 39.
			val = versionUpdateHandler.verifyisTableExist("Complaint");
			if(val<39){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists Complaint")){
				versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists" 
	    		+" Complaint (  Id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+" urlTxt TEXT, serverResponce TEXT, ImeiNo varchar(30), Division varchar(30), DealerName varchar(50),"
				+" DealerCode varchar(50), ReceivedBy varchar(50), ColorSpace varchar(50), MessageMode varchar(50), SiteVisited varchar(50),"
				+" VisitDate varchar(50), VisitPerson varchar(50), CompOwnerShipId varchar(50), CompOwnerShipType varchar(50),"
				+" CompCategoryId varchar(50), RedressalForm varchar(50), CompCategoryType varchar(50), IssueType varchar(50),"
				+" VehicleNo varchar(50), Surface varchar(50), SurfacePrep varchar(50), AppDetails varchar(50), PaintType varchar(50), ThinnerUsed varchar(50),"
				+" ThinnerName varchar(50), WeatherInfo varchar(50), MiscellaneousProp varchar(50), SKU varchar(50), BatchNo varchar(50), MFDDate varchar(50),"
				+" TotalQtyDelived varchar(50), DamagedQty varchar(50), WetSample varchar(50), CompDetails varchar(50), SupportingInfo varchar(50),"
				+" complaintId varchar(60), isSend varchar(2), insertDate DATETIME, updateDate DATETIME );");
				}
			}
			// OwnerActionPerson is rebuilt when its value is below 5. This table has no
			// autoincrement id column.
			val = versionUpdateHandler.verifyisTableExist("OwnerActionPerson");
			if(val<5){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists OwnerActionPerson")){
				versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists OwnerActionPerson (  ActionPersonId Text," 
				  +" ExecutiveId Text,"
				  +"  ExecutiveName Text," 
				  +"  OwnerShipId Text," 
				  +"  Status Text," 
				  +" name Text"
				  +" );");
				}
			}
			// Ownership is rebuilt when its value is below 12.
			val = versionUpdateHandler.verifyisTableExist("Ownership");
			if(val<12){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists Ownership")){
				  versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists Ownership ("
				    + "  OwnerShipId Text,"
				    + " IssueType  Text,"
				    + " Department Text,"
				    + " DepartmentId Text,"
				    + " OwnerId Text,"
				    + " Level1Id Text,"
				    + " TypeStatus Text,"
				    + " BusinessArea Text,"
				    + " BusinessAreaId Text,"
				    + " IsRole Text,"
				    + " IsSKU Text,"
				    + " IsRedres Text,"
				    + " name Text"
				    + " );");
				}
				
				
			}
			// detailsofsync, which holds sync timing rows, is rebuilt when its value is below 7.
			val = versionUpdateHandler.verifyisTableExist("detailsofsync");
			if(val<7){
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists detailsofsync")){
				  versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists detailsofsync (" 
					+"  id INTEGER PRIMARY KEY AUTOINCREMENT," 
					+"  methode TEXT,"
					+"  tablesync TEXT,"
					+"  downloadstarted TEXT,"
					+"  downloadend TEXT," 
					+"  syncstarted TEXT,"
					+"  syncend TEXT,"
					+"  status TEXT"
					+"  ) ;");
				
				}
			}
			// midnytsync is rebuilt when its value is below 5.
			val = versionUpdateHandler.verifyisTableExist("midnytsync");
			if(val<5){ 
				if(versionUpdateHandler.executegivenQuerry("drop table  if exists midnytsync")){
				  versionUpdateHandler.executegivenQuerry(" CREATE TABLE IF NOT exists midnytsync (" 
					+"  id INTEGER PRIMARY KEY AUTOINCREMENT," 
					+"  synctime TEXT," 
					+"  dateupdated TEXT," 
					+"  syncfor TEXT," 
					+"  status TEXT," 
					+"  timealowed TEXT" 
					+"  "+"); ");
				
				}
			}
    		versionUpdateHandler.addInstalledDetails("1.20update", "11thMarch2016", ""+"00:00:00"+"");
    	}
		
    	// isSyncProcessForTable drives a four-way choice. A status of 1 or 2 only sets the status
    	// text and keeps the user here, while 0 or any other value opens the screen. For example,
    	// status 3 falls into the final else and opens SalesVsCollectionActivity just like 0.
    	frame_sales_vs_collection.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			
    			int status = dbHelper.isSyncProcessForTable("salsColl");
    			if(status==0){
    				
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, SalesVsCollectionActivity.class);
    				startActivity(mainIntent);  
    				
    			}else if(status==1){
    				statussync.setText("Sales Collection Sync is in Progress...");
    			}else if(status==2){
    				statussync.setText("Sales Collection Sync is Aborted...");
    			}else{
    				
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, SalesVsCollectionActivity.class);
    				startActivity(mainIntent);  
    				
    			}
    			
    			
    		}
    	});
    	
    	
    	 
	    	  
		
    	frameLayoutHelp.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			// Status 0 or any status other than 1 and 2 takes the same path. When online with
    			// pending complaints, the user is offered an upload first; otherwise CmsActivity
    			// opens directly.
    			int status = dbHelper.isSyncProcessForTable("complaintsync");
    			if(status==0){
	    			if(isOnline()){
	    				int getComp =dbHelper.getPendingComplaintCount();
	    				if(getComp>0){
	    					showDialogtoSendPendingCMS(getComp);
				
	    				}else{
	    					loadCMSACtivity();
	    				}
	    			}else{ 
	    				loadCMSACtivity();
	    			}
    			}
    			else if(status==1){
    				statussync.setText("Complaint Sync is in Progress...");
    			}else if(status==2){
    				statussync.setText("Complaint Sync is Aborted...");
    			}else{
    				if(isOnline()){
	    				int getComp =dbHelper.getPendingComplaintCount();
	    				if(getComp>0){
	    					showDialogtoSendPendingCMS(getComp);
				
	    				}else{
	    					loadCMSACtivity();
	    				}
	    			}else{ 
	    				loadCMSACtivity();
	    			}
    			}
    		}
    	});
		
    	// Follows the same status rule as the sales tile, keyed on PenOrdr. The dashboard stays in
    	// the back stack because finish is not called here.
    	frame_collection_fullfil.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			
    			int status = dbHelper.isSyncProcessForTable("PenOrdr");
    			if(status==0){
    				
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, OrderFulfillmentTableActivity.class);
    				startActivity(mainIntent);  
    				
    			}else if(status==1){
    				statussync.setText("Pending Order Sync is in Progress...");
    			}else if(status==2){
    				statussync.setText("Pending Order Sync is Aborted...");
    			}else{
    				
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, OrderFulfillmentTableActivity.class);
    				startActivity(mainIntent);  
    				
    			}
    			
    			 
    		}
    	});
    	
    	// The attendance schema update runs at most once, when the helper reports that the marker
    	// still needs it. The attendance menu then opens without finishing the dashboard.
    	frame_attendance.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			System.out.println("isVersionDBChangesRequired 1.192");
    			
    			if(dbHelper.isVersionDBChangesRequired("1.192")){
    				System.out.println("---yes-->isVersionDBChangesRequired 1.192");
    				dbHelper.updateotherFilesForAttendanceChanges();
    			}
    			
    	    	Intent mainIntent = new Intent(DashBoardActivity.this, AttendanceMenuScreen.class);
	            startActivity(mainIntent);
    	    	
    		}
    	});
    	
    	// The depot and area spinner selections are reset to 0 so the next screen starts
    	// unfiltered. A local DBHelper shadows the field.
    	frameLayoutOutstanding.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			UrlList.spinnerDepo=0;
	    		UrlList.spinnerArea=0;
    			DBHelper dbHelper = new DBHelper();			
	       		   int status = dbHelper.isSyncProcessForTable("Invoice");
	       		   
	       		   if(status==0){
	       			  statussync.setText(""); 
	       		      // If the device is online and there are unposted outstanding emails, dialog
	       		      // 10 offers to post them first. Otherwise OutstandingActivity opens and the
	       		      // dashboard finishes.
	       		      pendingOUTemails = dbHelper.getPendingOutEmailDetails();
 			    	  if(isOnline()){ 								    			
				    		if(pendingOUTemails >0){				    		
	 			    			showDialog(10);
	 				    	}else{
		 				    	
	 			    			Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
	 				 			startActivity(mainIntent);  
	 				 			finish();
				    			
	 				 		}				    	
	 				    	}else{				    		
				    			Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
				    			startActivity(mainIntent);  
				    			finish();
				    		}
					    	
	 				 		}else if(status==1){
	 				 			statussync.setText("Outstanding Sync is in Progress...");
	 	       		   		}else if(status==2){
	 	       		   			statussync.setText("Outstanding Sync is Aborted...");
	 	       		   		}else{
	 	       		   			statussync.setText("");
	 	       		   			pendingOUTemails = dbHelper.getPendingOutEmailDetails();
	 	 			    	
	 	 			    	if(isOnline()){				    			
	 			    		if(pendingOUTemails >0){				    		
	 			    			showDialog(10);
	 				    	}else{
	 			    			Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
	 				 			startActivity(mainIntent);  
	 				 			finish();
	 				    	}
	 				    	}else{
	 				    		Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
	 				 			startActivity(mainIntent);  
	 				 			finish();
	 				    	}
					    	
			       		 }
    		}
    	});

    	   // The pending order count is stored in pendingRecords. Dialog 1 shows that count, and
    	   // SendDetailsToserver later sizes OrderId from a fresh count.
    	   frameLayoutPlaceOrder.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			UrlList.spinnerDepo=0;
	    		UrlList.spinnerArea=0;
    			DBHelper dbHelper = new DBHelper();
    			pendingRecords = dbHelper.getPendingOrderDetails();
    			   
    		    	if(isOnline()){
    		    		if(pendingRecords >0){
    		    			showDialog(1);
    		    			
    		    		}else{
    		    			Intent mainIntent = new Intent(DashBoardActivity.this, DealerListOrderActivity.class);
    		    			startActivity(mainIntent);  
    		    			finish();
    		    			}
    		    	}else{
    		    		Intent mainIntent = new Intent(DashBoardActivity.this, DealerListOrderActivity.class);
    		 			startActivity(mainIntent);  
    		 			finish();
    		    	}
    		 	 
    		}
    	});
 		// Inventory follows the status rule on InvStock. Unlike sales and pending orders, it
 		// finishes the dashboard when it opens its screen.
 		frameLayoutInventory.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			int status = dbHelper.isSyncProcessForTable("InvStock");
 		   
    			if(status==0){
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, InventoryActivity.class);
		    		startActivity(mainIntent); 
		    		finish();
    			}else if(status==1){
    				statussync.setText("Inventory Sync is in Progress...");
    			}else if(status==2){
    				statussync.setText("Inventory Sync is Aborted...");
    			}else{
    				statussync.setText("");
    				Intent mainIntent = new Intent(DashBoardActivity.this, InventoryActivity.class);
		    		startActivity(mainIntent); 
		    		finish();
    			}
 		    	
    		}
    	});
		   
 		// Before opening the sync screen, the sync-related tables are prepared: review tables and
 		// the priority-based sync update each run only if their marker still requires it, while
 		// updateForComplaintDataSync runs on every tap.
 		frameLayoutSync.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			if(dbHelper.isVersionDBChangesRequired("1.222")){
		    		VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler();
		    		versionUpdateHandler.createReviewSyncTables();
		    	}
		    	dbHelper.updateForComplaintDataSync();
		    	if(dbHelper.isVersionDBChangesRequired("1.205")){ dbHelper.updateForPriorityBasedSync(); }
    			
    			Intent mainIntent = new Intent(DashBoardActivity.this, SyncActivity.class);
    			startActivity(mainIntent);
    			finish();
    		}
    	});
 		
 		// Three outcomes: if the catalog package is installed, a custom-scheme URI with the IMEI,
 		// mobile and name as query values opens it. If not installed but online, its store listing
 		// opens in a new cleared task. Otherwise a toast reports that it was not found.
 		frameLayoutCatalog.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			
    			dbHelperPro.getUserShalimar();  
    			Boolean installed =appInstalledOrNot("com.shalimar.catalogbar");
    		    if(installed){
    		    	Uri uri = Uri.parse("catalogbar://?imei="+getIMEINumber.getIMEIno()+"&phone="+Variables.usermobile +"&name="+Variables.username);
    		        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    		        startActivity(intent);
    		    } else if(isOnline()){
    		    	Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.shalimar.catalogbar&hl=en"));
    		    	redirect.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    		    	startActivity(redirect);
    	        }
    			 else {
    		    	Toast.makeText(getApplicationContext(), "Catalog application not found.", Toast.LENGTH_SHORT).show(); 
    		    }
    		}
 		});
 		
    	// The pending collection count goes into collectionDetails. Dialog 4 shows it, and
    	// SendCollectionDetailsToserver sizes its result arrays with it.
    	frameLayoutCollection.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			DBHelper dbHelper = new DBHelper();
    			collectionDetails = dbHelper.getPendingCollectionDetails();
    			if(isOnline()){
    				if(collectionDetails >0){
    					showDialog(4);
    				}else{
    					Intent mainIntent = new Intent(DashBoardActivity.this, DealerListCollectionActivity.class);
    		    		startActivity(mainIntent); 
    		    		finish();
    				}
    			}else{
    				Intent mainIntent = new Intent(DashBoardActivity.this, DealerListCollectionActivity.class);
		    		startActivity(mainIntent); 
		    		finish();
    			}  
    		}});
    	
    	// Ordinary dealer visits are checked first. Only when there are none are new and
    	// industrial visits summed, so dialog 8 is reached from here only if dealerVisitRecords is
    	// 0.
    	frameLayoutDealerVisit.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    			UrlList.spinnerDepo=0;
	    		UrlList.spinnerArea=0;
    			DBHelper dbHelper = new DBHelper();
    			dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();  
    			newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
    			industrialdealerVisitRecords=dbHelper.getPendingIndustralDealerVisitDetails();
    			if(isOnline()){
    				if(dealerVisitRecords >0){    					
    					DBHelperNext helperNext = new DBHelperNext();
    					// Pending visit rows are stamped with the current yyyy-MM-dd HH:mm:ss time
    					// before the prompt. SendDealerVisitDetails stamps them again with its own
    					// time before reading them.
    					String  timeNow =getDateTimeNow();
    					helperNext.updateDealerDetails(timeNow);
    					showDialog(6);
    					  					    					
    				}else if(newdealerVisitRecords+industrialdealerVisitRecords>0){
    					showDialog(8);     					
    				} 
    				else{
    					Intent mainIntent = new Intent(DashBoardActivity.this, UrlList.choosenDivision.contains("I") ? DealerListDealerVisitInduActivity.class : DealerListDealerVisitDecoActivity.class);
    					startActivity(mainIntent);
    					finish();	
    				}
    			}else{
    				Intent mainIntent = new Intent(DashBoardActivity.this, UrlList.choosenDivision.contains("I") ? DealerListDealerVisitInduActivity.class : DealerListDealerVisitDecoActivity.class);
    				startActivity(mainIntent);
    				finish();
    			}   
    		}
    	});
    	
    	// Quotation opens with no sync or pending check, and the dashboard finishes.
    	frameLayoutQuotaion.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    				Intent mainIntent = new Intent(DashBoardActivity.this, QuotationActivity.class);
					startActivity(mainIntent);
					finish();
    		}
    	});
    	
    	// The spinner selections are reset again and the DBHelperPro connection is closed once
    	// setup is done. Later calls such as changeNotificationIcon and markRead go through the
    	// same dbHelperPro instance.
    	UrlList.spinnerDepo=0;
		UrlList.spinnerArea=0;
    	dbHelperPro.closeDB();
	}
	
	 
    /**
     * Menu item assigned in onPrepareOptionsMenu. changeNotificationIcon requires that to have
     * happened first.
     */
    MenuItem notifictionItem;
     /**
      * The icon counts rows with read equal to 0 or 2, so deferred messages still show the red
      * icon. With no such rows, the black icon is set back.
      */
     public void changeNotificationIcon(){
     	String query = "select count(message) from DashboardNotification where read=0 OR read=2";
     	if(dbHelperPro.getcountquery(query)>0){
     		notifictionItem.setIcon(R.drawable.red_notification);
     	}else{
     		notifictionItem.setIcon(R.drawable.notification_black);
     	}
     }
     
     /**
      * Swaps the notification icon to the alert image when unread or deferred rows exist.
      * Otherwise the inflated icon is left unchanged.
      */
     public boolean onPrepareOptionsMenu(Menu menu) {
     	notifictionItem = menu.findItem(R.id.action_notification);
     	String query = "select count(message) from DashboardNotification where read=0 OR read=2";
     	if(getIntent()!=null && dbHelperPro.getcountquery(query)>0){
     		notifictionItem.setIcon(R.mipmap.noti);
     	}
         return super.onPrepareOptionsMenu(menu);
     }
     
     
 	
     
 	/**
 	 * The menu resource follows the same userid rule as the layout. An extra item with id 1 is
 	 * added, titled with the user's name, shown permanently in the action bar, and using a
 	 * division view from MenuDivision as its action view.
 	 */
 	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		
 		if(userid.equals("0")){
 			getMenuInflater().inflate(R.menu.sidemenu_dashboard_hrms_only, menu);	
 		}else{
 			getMenuInflater().inflate(R.menu.action_dashboard_arihant, menu);
 		}
		
		MenuDivision menuDivision = new MenuDivision(this, 0);
    	menu.add(0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}
	
 	 
	/**
	 * Handles menu choices in two separate if chains. Because the first chain does not return for
	 * the notification item, that id also runs through the second chain, reaches its final else,
	 * and returns the superclass result.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		
		if (id == android.R.id.home) {
			return true;
		}else if(id == R.id.action_notification){
				// All dashboard messages are marked read before the notification list opens. This
				// means the popup in onCreate will not show them again.
				item.setIcon(R.mipmap.noti);
				dbHelperPro.markAllDashBoardMeassageRead();
				Intent intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
	    }
		// Choosing Dashboard starts a fresh instance of this activity and finishes the current
		// one, which reruns the whole of onCreate.
		if (id == R.id.action_dashboard) {
			
			Intent mainIntent = new Intent(DashBoardActivity.this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
		}
		else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
            startActivity(mainIntent);
            finish();
		}
		else if (id == R.id.action_PlaceOrder) {
			UrlList.spinnerDepo=0;
    		UrlList.spinnerArea=0;
			Intent mainIntent = new Intent(DashBoardActivity.this, DealerListOrderActivity.class);
            startActivity(mainIntent); 
            finish();
		}
		else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(DashBoardActivity.this, SyncActivity.class);
            startActivity(mainIntent); 
            finish();
		}
		else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(DashBoardActivity.this, LoginActivity.class);
            startActivity(mainIntent); 
            finish();
		}
		else {
			// Reset PIN is checked on its own. Its id then matches none of the else-if branches
			// below, so it also reaches the final else and returns the superclass result.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(this);
				resetpin.showResetAlertDialog();
			}
			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(DashBoardActivity.this, InventoryActivity.class);
	            startActivity(mainIntent); 
	            finish();
			}
			else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(DashBoardActivity.this, DealerListCollectionActivity.class);    		
				startActivity(mainIntent); 
				finish();
			}
			else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(DashBoardActivity.this, DealerListHistoryActivity.class);    		
				startActivity(mainIntent); 
				finish();
			}
			else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(DashBoardActivity.this, DealerListDealerVisitInduActivity.class);    		
				startActivity(mainIntent);
				finish();
			}
			
			else if(id == R.id.action_sailscollection){
				
				Intent mainIntent = new Intent(DashBoardActivity.this, SalesVsCollectionActivity.class);    		
				startActivity(mainIntent);
				finish();
				
			}
			   
			else if(id == R.id.action_orderfulfillment){
				
				Intent mainIntent = new Intent(DashBoardActivity.this, OrderFulfillmentTableActivity.class);    		
				startActivity(mainIntent);
				finish();
				
			}
			
			else if(id == R.id.action_showsyncdetails){
				
				Intent mainIntent = new Intent(DashBoardActivity.this, SyncDetailsSCreen.class);    		
				startActivity(mainIntent);
				
			}
			
			else if(id == R.id.action_help){			
				Intent mainIntent = new Intent(DashBoardActivity.this, CmsActivity.class);    		
				startActivity(mainIntent);
				
				
			}  else if(id == R.id.action_quotation){			
				Intent mainIntent = new Intent(DashBoardActivity.this, QuotationActivity.class);    		
				startActivity(mainIntent);			
				
			} 
			
			else if(id == R.id.action_attendance){
							
		    	Intent mainIntent = new Intent(DashBoardActivity.this, AttendanceMenuScreen.class);
	            startActivity(mainIntent);
	            finish();
	            
			}
			else {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}
	
	/**
	 * The back key is consumed and replaced by a quit confirmation. Only Yes sets UrlList.session
	 * to 0, which also makes any other instance close in onResume or onCreate.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    new AlertDialog.Builder(this)
	        .setIcon(R.drawable.logo)
	        .setTitle(R.string.quit)
	        .setMessage(R.string.really_quit)
	        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
	        {
	            public void onClick(DialogInterface dialog, int which)
	            {
	            	UrlList.session=0;
	            	finish();
	            }
	        }).setNegativeButton(R.string.no, null).show();
	
	    return true;
	    }
	    else {
	        return super.onKeyDown(keyCode, event);
	        }
	  }
	
	/**
	 * If another screen ended the session while this one was in the background, returning here
	 * closes it at once.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@DAsh board");
		if(UrlList.session==0){
			finish();
		}
	}
	
	/**
	 * Builds the dialog for each id passed to showDialog. Activity keeps a dialog by id after its
	 * first creation, so the text is taken from the fields as they stood the first time that id
	 * was shown. Most cases return null when offline.
	 */
	@Override 
	@Deprecated
	protected Dialog onCreateDialog(int id) {
	   Dialog dialog = null;
	   switch(id) {
	   // Offers to post the pendingRecords orders now, or to open the dealer list and finish. OK
	   // starts sendOrdersTOServer.
	   case 1:
		   if(isOnline()){
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(pendingRecords + " Order Pending for Submission. Post Now?")
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	                	
		                	 sendOrdersTOServer();
		                 }
		             })
		             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListOrderActivity.class);
		           			 startActivity(mainIntent);
		           			finish();
		                 }
		             }); 
		             dialog = builder.create();
		   }
	      break; 
	      
	   // Lists one line per OrderId slot. For example, two pending orders with one success give "2
	   // Orders Posted." followed by the order number and then "Posting failed.". A slot never
	   // assigned, for example after a parse error, is appended as null by string concatenation.
	   case 2:
		   if(isOnline()){		 
			   String txtmsg = OrderId.length + " Orders Posted. \n";			      		   
			   for(int i=0;i< OrderId.length;i++){			   
				  txtmsg = txtmsg +"\nOrder Id " +(i+1) + ". " + OrderId[i];
			   }
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(txtmsg) 
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	                	
		                	  
		                 }
		             });
		            
		             dialog = builder.create();
		   }
	      break; 
	   // A plain retry notice that is built regardless of connectivity.
	   case 3:
	   {
	      AlertDialog.Builder builder = new AlertDialog.Builder(this);
	      builder.setMessage("Please retry.. ")
	             .setCancelable(false)
	             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	                 public void onClick(DialogInterface dialog, int id) {}
	             });
	             dialog = builder.create();
	      break; 
	   }
	   // Offers to post pending collections. OK starts SendCollectionDetailsToserver only if the
	   // device is still online when tapped.
	   case 4:
		   if(isOnline()){
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(collectionDetails + " Collection Pending for Submission. Post Now?")
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {  
		                	    if(isOnline()){
		                    		new SendCollectionDetailsToserver().execute();
		                    	}
		                 }
		             })
		             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListCollectionActivity.class);
		           			 startActivity(mainIntent);
		           			finish();
		                 }
		             });
		             dialog = builder.create();
		   }
	      break; 
	   // Lists each CollectionId slot after the collection upload. The count in the first line is
	   // the array length, not the number of successful posts.
	   case 5:
		   if(isOnline()){		 
			   String txtmsg = CollectionId.length + " Collection Posted. \n";			      		   
			   for(int i=0;i< CollectionId.length;i++){			   
				  txtmsg = txtmsg +"\nCollection Id : " + CollectionId[i]; 
			   }
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(txtmsg) 
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	                	
		                	  
		                 }
		             });
		            
		             dialog = builder.create();
		   }
	      break;
	      
	   // The dealer visit prompt. Submit Later goes to the industrial dealer list when there are
	   // no new-dealer visits, otherwise it chains to dialog 8.
	   case 6:
		   if(isOnline()){
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      String txtmsg = "Dealer Visit Pending for Submission. Post Now? \n ";
		      builder.setMessage(txtmsg)
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 if(isOnline()){
		                		 new SendDealerVisitDetails().execute();
		                	 }
		                 }
		             })
		             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 if(newdealerVisitRecords==0){
		                		 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListDealerVisitInduActivity.class);
		                		 startActivity(mainIntent);
		                		 finish();
		                	 }else{
		                		 showDialog(8);
		                	 }
		                 }
		             });
		             dialog = builder.create();
		  }
	      break;
	      
	   // Shows the dealer visit server message, or "Dealer Visit Posted" on success. It then
	   // branches on newdealerVisitRecords the same way as dialog 6.
	   case 7:
	      if(isOnline()){
			  
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(txtmsgDealervisit +".") 
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	                	
		                	 if(newdealerVisitRecords==0){
		                		 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListDealerVisitInduActivity.class);
		                		 startActivity(mainIntent);
		                		 finish();
		                	 }else{
		                		 showDialog(8);
		                	 }
		                 }
		             });
		            
		             dialog = builder.create();
		   }
	      break; 
	      
	   // The new-dealer prompt. OK runs SendNewDealerDetailsToserver, which has no progress dialog
	   // of its own.
	   case 8:
		   if(isOnline()){
		      AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      String txtmsg = "New DealerVisit Pending for Submission. Post Now? \n ";
		      builder.setMessage(txtmsg)
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	                	 
		                	 if(isOnline()){
		                		 new SendNewDealerDetailsToserver().execute();
		                	 }
		                 }
		             })
		             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListDealerVisitInduActivity.class);
	                		 startActivity(mainIntent);
	                		 finish();
		                 }
		             });
		             dialog = builder.create();
		   }
	      break;
	      
      // Result of the new-dealer upload. An empty server message is replaced with a fixed fallback
      // text before display.
      case 9:
	      if(isOnline()){
	    	  if(txtmsgNewDealervisit.length()==0){
	    		  txtmsgNewDealervisit="API not found.";
	    	  }
			   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage(txtmsgNewDealervisit) 
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {	
		                	 	 Intent mainIntent = new Intent(DashBoardActivity.this, DealerListDealerVisitInduActivity.class);
		                		 startActivity(mainIntent);
		                		 finish();
		                	 
		                 }
		             });
		            
		             dialog = builder.create();
		   }
	      break; 
	      
	      // The outstanding-email prompt, reached from the Outstanding tile when pendingOUTemails
	      // is above 0.
	      case 10:
			   if(isOnline()){
			      AlertDialog.Builder builder = new AlertDialog.Builder(this);
			      String txtmsg = pendingOUTemails + " New Outstanding Emails Pending for Submission. Post Now? \n ";
			      builder.setMessage(txtmsg)
			             .setCancelable(false)
			             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int id) {
			                	 if(isOnline()){
			                		 new SendOutsatndingEmailToserver().execute();
			                	 }
			                 }
			             })
			             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int id) {
			                	 Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
		                		 startActivity(mainIntent);
		                		 finish();
			                 }
			             });
			             dialog = builder.create();
			   }
		      break; 
		      
		      // Shows the result text that continueOUtEmailUpload prepared, then opens
		      // OutstandingActivity and finishes.
		      case 11:
				   if(isOnline()){
				      AlertDialog.Builder builder = new AlertDialog.Builder(this);
				      builder.setMessage(txtmsgEmailOutstanding)
				             .setCancelable(false)
				             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
				                 public void onClick(DialogInterface dialog, int id) {	                	 	 
				                	 					    	 
				                		Intent mainIntent = new Intent(DashBoardActivity.this, OutstandingActivity.class);
				                		startActivity(mainIntent);
				                		finish();				                		
				                	 
				                 }
				             });
				             dialog = builder.create();
				   }
			      break; 
	      
	   // Both buttons of this dialog close it without any other action.
	   case 12:
	   {
		   AlertDialog.Builder builder = new AlertDialog.Builder(this);
		      builder.setMessage("Exit?")
		             .setCancelable(false)
		             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                	 
		                 }
		             })
		             .setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
		                 public void onClick(DialogInterface dialog, int id) {
		                
		                 }
		             });
		             dialog = builder.create();
		      break; 
	   }
		      
	   // OK sets UrlList.syncsalescollection before opening SyncActivity. Sync Later opens the
	   // sales versus collection screen instead.
	   case 13:
		   if(isOnline()){
			      AlertDialog.Builder builder = new AlertDialog.Builder(this);
			      String txtmsg = "Do you want to Sync Sales & Collection Data Now? \n ";
			      builder.setMessage(txtmsg)
			             .setCancelable(false)
			             .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int id) {
			                	 if(isOnline()){
			                		UrlList.syncsalescollection=true;
			                		Intent mainIntent = new Intent(DashBoardActivity.this, SyncActivity.class);
		                			startActivity(mainIntent);
		                			finish();
			                	 }
			                 }
			             })
			             .setNegativeButton("Sync Later", new DialogInterface.OnClickListener() {
			                 public void onClick(DialogInterface dialog, int id) {
			                 Intent mainIntent = new Intent(DashBoardActivity.this, SalesVsCollectionActivity.class);
			                 startActivity(mainIntent); 
			 		          finish();
			                 }
			             });
			             dialog = builder.create();
			   }
		      break; 
		   
	   default:
	      dialog = null;
	   }
	   return dialog;
	}
	
	 /**
	  * Returns true only when an active network exists and reports itself connected. A device
	  * without any active network gets false.
	  */
	 protected boolean isOnline() {
         ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo netInfo = cm.getActiveNetworkInfo();
         if (netInfo != null && netInfo.isConnected()) {
             return true;
         }
         return false;
     }
	 /**
	  * The pending order count is re-read right before the task starts, so the OrderId array
	  * matches the rows present at that moment.
	  */
	 private void sendOrdersTOServer() {
		 if(isOnline()){  
			 	DBHelper dbHelper = new DBHelper();
			 	pendingRecords = dbHelper.getPendingOrderDetails();		  
			 	generateJSON();
		 	}
	 }
	 
	 /**
	  * The jsonStr argument is not read. The collection results already sit in CollectionId for
	  * dialog 5.
	  */
	 @SuppressWarnings("deprecation")
	 private void continueCollectionSubmitOrder(String jsonStr) {
			showDialog(5);
	 }
	 
	  
	 
	 /**
	  * Starts the order task when online. The JSON bodies themselves come from stored rows inside
	  * the task.
	  */
	 private void generateJSON() {   
		 
		 if(isOnline()){
			 new SendDetailsToserver().execute();
		 }
	 }
	 
	 /**
	  * Called from the order task's onPostExecute to show the posted-order summary.
	  */
	 private void exitSubmitOrder() {  
		 showDialog(2);
	 }
	 
	 /**
	  * Shows dialog 7, whose text comes from txtmsgDealervisit, which the dealer visit task set.
	  */
	 @SuppressWarnings("deprecation")
	 private void continueDealerVisitSubmitOrder(String jsonStr) {
			showDialog(7);
	 }
	 
	 /**
	  * Current time as 24-hour hours and minutes, for example 14:05.
	  */
	 private String getTimeNow(){
  		String time="";
  		DateFormat dateFormat = new SimpleDateFormat("HH:mm");
			Date date = new Date();
			time = dateFormat.format(date);
  		return time;
  	}
	 
	 /**
	  * Current timestamp in yyyy-MM-dd HH:mm:ss form. For a quarter past two in the afternoon the
	  * time part reads 14:15:00. It is used to stamp dealer visit rows and outgoing payloads.
	  */
	 private String getDateTimeNow(){
     	String time="";
     	DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			time = dateFormat.format(date);
     	return time;
     }
	 
	 /**
	 * Async task that posts the pending orders to the server.
	 * */
	 private class SendDetailsToserver extends AsyncTask<Void, Void, Void> {
			/**
			 * Last response body and the JSON and id of the order being sent. These fields are
			 * overwritten on every loop pass.
			 */
			String resultResponse = "";
			String json="",jsonid="";
		 InputStream inputStream = null;
	     @Override
	     protected void onPreExecute() {
	         super.onPreExecute();
	         // Showing progress dialog 
	         pDialog = new ProgressDialog(DashBoardActivity.this); 
	         pDialog.setMessage("Connecting to Server...");
	         pDialog.setCancelable(false);
	         pDialog.show();
	     }
	     @Override
	     protected Void doInBackground(Void... arg0) {		   
	    	 
	    	 	DBHelper dbHelper = new DBHelper();
				ArrayList<JsonOrder> jsonOrderArrayList = dbHelper.getPendingOrderDetailsJsons();
				// The loop stops at the smaller of the stored list size and pendingRecords. With 3
				// stored orders and pendingRecords 2, only the first two are posted, so every
				// index stays inside OrderId.
				OrderId = new String[pendingRecords];
			   
				for(int i=0;i<jsonOrderArrayList.size() && i<pendingRecords;i++){
				try{
			    	 boolean online = isOnline();
			    	 	 if(online){	 
			    	 		json = jsonOrderArrayList.get(i).getJson();  
			    	 		jsonid = jsonOrderArrayList.get(i).getId(); 
			    	 		
			    	 		// The order JSON is passed into the URL builder, and the request
			    	 		// carries no body. Each order uses its own client, which is shut down
			    	 		// after the reply is read.
			    	 		String urlok = appurls.getORDERBOOKING(json.toString());
			    	 		System.out.println(">>>>>> ORDERBOOKING : "+urlok);  
			    	 		HttpClient httpclient = new DefaultHttpClient();
			    	 		HttpPost  httpPost = new HttpPost(urlok);
			    	 		httpPost.setHeader("Accept", "application/json");
			    	        httpPost.setHeader("Content-type", "application/json");	  
			    	        
			    	        // Making HTTP Request
					        try {
					            HttpResponse httpEntity = httpclient.execute(httpPost);
					
					            resultResponse = EntityUtils.toString(httpEntity.getEntity());
					            httpclient.getConnectionManager().shutdown();
			    	         
			    	        
					            if(resultResponse!=null){
									try {
										JSONObject jsonObj = new JSONObject(resultResponse);
										Boolean isSuccess = jsonObj.getBoolean("IsSuccess"); 
										String s = jsonObj.getString("Message");
										if(isSuccess){	
											String orderID=jsonObj.getString("OrderNum"); 
											// On success with a non-empty OrderNum, the order is
											// recorded in the order book, its items are linked to
											// the server number, and the local JSON row is
											// updated. A success with an empty number counts as a
											// failed post.
											if(orderID.length()!=0){
												OrderId[i]=orderID;	
										    	dbHelper.addToOrderBook("D", resultResponse, orderID ,jsonid);
										    	dbHelper.additemToorderitem(jsonid, orderID);
												dbHelper.updateJsonToLocal( json,  jsonid );
											}else{
												OrderId[i]="Posting failed.";
											}
										}else{
											OrderId[i]="Posting failed.";
										}
									}catch (JSONException e) {
										e.printStackTrace();
									}
								}else{
									OrderId[i]="Posting failed.";
								}
					        } catch (IOException e) { 
					            e.printStackTrace();
					        }
			    	 	}
				 	}catch (Exception e) {
			    		 System.out.println("Exception ORDERBOOKING : " + e);
			     	}
			     }	   
				 			
	         return null;
	    }

	    /**
	     * Runs on the UI thread after all posts finish. The progress dialog is closed before the
	     * summary dialog appears.
	     */
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        // Dismiss the progress dialog
	        if (pDialog.isShowing())
	            pDialog.dismiss(); 
	        
	            exitSubmitOrder();
	       
	    }
			
	}
	 
	 /**
	  * Posts each pending collection as its own request and removes the local row once the server
	  * returns a collection id.
	  */
	 private class SendCollectionDetailsToserver extends AsyncTask<Void, Void, Void> {
			String resultResponse = "";
	    	DBHelper dbHelper = new DBHelper();
	        
	        JSONObject jsonMainobject; 
	        @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        pDialog = new ProgressDialog(DashBoardActivity.this); 
	            pDialog.setMessage("Connecting to Server...");
	            pDialog.setCancelable(false);
	            pDialog.show();
		    }
		    @Override
		    protected Void doInBackground(Void... arg0) {
		    	  			    		   
		    		String id="";
				 	// Both arrays are sized from collectionDetails, the count taken at tap time,
				 	// while the loop runs over the current list. An index past that size throws
				 	// inside the item's try, and the outer catch skips that item.
				 	CollectionId = new String[collectionDetails];
				 	MSGCollectionId = new String[collectionDetails];
				 	ArrayList<CollectionItem> collectionItemArrayList = dbHelper.getPendingCollectionDetailsList();
				 	for(int i=0;i<collectionItemArrayList.size();i++){
				 	try{
					     id = collectionItemArrayList.get(i).getId();  
				 		 String dealercode = collectionItemArrayList.get(i).getDealercode();
				 		 String selectedmode = collectionItemArrayList.get(i).getSelectedmode();
				 		 String amount = collectionItemArrayList.get(i).getAmount();
				 		 String date = collectionItemArrayList.get(i).getDate();
				 		 String bank = collectionItemArrayList.get(i).getBank();
				 		 String num = collectionItemArrayList.get(i).getNum();
				 		 String branch = collectionItemArrayList.get(i).getBranch();
				 		 String mctime = collectionItemArrayList.get(i).getMctime();
				 		 String remarks = collectionItemArrayList.get(i).getRemark();			
				 		 
				 		// An empty remark is sent as None. The remark is read with length(), so a
				 		// null remark throws and that item is skipped.
				 		if(remarks.length()==0){
				 			remarks = "None";
				 		}
				 		  					 		
				        jsonMainobject = new JSONObject();
				        JSONObject Collection = new JSONObject();
					    try {				
					        	try {
					        		
									Collection.put("ImeiNo", getIMEINumber.getIMEIno());
									Collection.put("DealerCode", dealercode);
									Collection.put("PayMode", selectedmode);
									Collection.put("TranAmount", amount);
									Collection.put("TranDate", date);
									Collection.put("TranBank", bank);
									Collection.put("TranNumber", num);
									Collection.put("TranBranch", branch);
									Collection.put("Remarks", remarks);
									Collection.put("CollectionTimeStamp", mctime);    									
									
								} catch (JSONException e) {
									e.printStackTrace();
								}
						        jsonMainobject.put("OrderPayCollection", Collection);
						     
					     } catch (JSONException e) {
								e.printStackTrace();
						 }
					    
					    // The OrderPayCollection object is serialized into the request URL. No
					    // body is attached to the POST.
					    String urlok = appurls.getCOLLECTION(jsonMainobject.toString()); 
					    System.out.println(">>>>>> Collection : "+urlok);
					    
					    HttpClient httpclient = new DefaultHttpClient();
						HttpPost  httpPost = new HttpPost(urlok);
						httpPost.setHeader("Accept", "application/json");
				        httpPost.setHeader("Content-type", "application/json");
				        
				        try {
				            HttpResponse httpEntity = httpclient.execute(httpPost);
				
					        resultResponse = EntityUtils.toString(httpEntity.getEntity()); 
					        httpclient.getConnectionManager().shutdown();
					        
					        try {
					        	if(resultResponse!=null){
									try {
										JSONObject jsonObj = new JSONObject(resultResponse); 
										if(Boolean.valueOf(jsonObj.getBoolean("IsSuccess"))){
											String MSG = jsonObj.getString("Message");
											
											// A reply whose Message contains Invalid User leaves
											// both slots unassigned. Success with an empty
											// OrderNum is shown as a failed post, and only a
											// non-empty number deletes the local row.
											if(!MSG.contains("Invalid User")){
												String collectionId = jsonObj.getString("OrderNum");
												MSGCollectionId[i] = MSG;
												CollectionId[i] = collectionId;
											if(collectionId.length()==0){
												CollectionId[i]="Posting Failed";											
											}else{
												dbHelper.removefromCollectionBook(id);
											}
											}
										} else{
											CollectionId[i]="Posting Failed";
												jsonObj.getString("Message");
												}
															
										}catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}catch(Exception e){
					        		
					        	}
				        }catch (IOException e) { 
				            e.printStackTrace();
				        }
				 	}catch (Exception e) {
				 		System.out.println("Exception Collection : " + i + " ..>>"+e);
				 		 
				 	} 
				 	}
		        
		         return null;
   		
		    }
		    /**
		     * resultResponse holds only the last item's reply. The dialog that
		     * continueCollectionSubmitOrder shows reads CollectionId instead.
		     */
		    @Override
		    protected void onPostExecute(Void result) {
		        super.onPostExecute(result);
		        if (pDialog.isShowing()){
		            pDialog.dismiss();
		        }
		        continueCollectionSubmitOrder(resultResponse);
		    }
				
		}
	 
	 /**
	  * Sends all pending dealer visits in one batch request and clears them locally when the
	  * server accepts the batch.
	  */
	 private class SendDealerVisitDetails extends AsyncTask<Void, Void, Void> {
			String resultResponse = "";
	    	DBHelper dbHelper = new DBHelper();
	        
	        JSONObject jsonMainobject; 
	        @Override
		    protected void onPreExecute() {
		        super.onPreExecute();
		        pDialog = new ProgressDialog(DashBoardActivity.this); 
	            pDialog.setMessage("Connecting to Server...");
	            pDialog.setCancelable(false);
	            pDialog.show();
		    }
		    @Override
		    protected Void doInBackground(Void... arg0) {
		    	// The rows are stamped with this time before they are read. The same time is sent
		    	// as VisitTimeStamp, so the batch and its rows share one timestamp.
		    	String time = getDateTimeNow();
		    	DBHelperNext helperNext = new DBHelperNext();
		    	helperNext.updateDealerDetails(time);
		    	ArrayList<DealerVisitDetails> dealerVisitDetailsArrayList  = dbHelper.getPendingDealerVisitDetailsList();
		    	
		    	jsonMainobject = new JSONObject();
		    	
		    	JSONArray jsonArray = new JSONArray();
		    	 
		    	for(int i=0;i< dealerVisitDetailsArrayList.size();i++){
		    		String id =dealerVisitDetailsArrayList.get(i).getId();  String dealercode="";
		    		
		    		try {
		    		dealercode =dealerVisitDetailsArrayList.get(i).getDealercode();  
		    		String checkin =dealerVisitDetailsArrayList.get(i).getCheckin();
		    		String checkintime =dealerVisitDetailsArrayList.get(i).getCheckintime();
		    		String paintermeeting =dealerVisitDetailsArrayList.get(i).getPaintermeeting();
		    		String feedback =dealerVisitDetailsArrayList.get(i).getFeedback();
		    		String painteractivity =dealerVisitDetailsArrayList.get(i).getPainteractivity();
		    		String checkouttime =dealerVisitDetailsArrayList.get(i).getCheckouttime();
		    		String lat =dealerVisitDetailsArrayList.get(i).getLat();
		    		String lng =dealerVisitDetailsArrayList.get(i).getLng();
		    		String persontomeet =dealerVisitDetailsArrayList.get(i).getPersontomeet();
		    		String qualityfeedback =dealerVisitDetailsArrayList.get(i).getQualityfeedback();
		    		String reconissue =dealerVisitDetailsArrayList.get(i).getReconissue();
		    		String balconfirm =dealerVisitDetailsArrayList.get(i).getBalconfirm();
		    		String marketmaterial =dealerVisitDetailsArrayList.get(i).getMarketmaterial();
		    		String tintingmachine =dealerVisitDetailsArrayList.get(i).getTintingmachine();
		    		String pendingdispute =dealerVisitDetailsArrayList.get(i).getPendingdispute();  
		    		String email =dealerVisitDetailsArrayList.get(i).getEmail(); 
		    		String mobile =dealerVisitDetailsArrayList.get(i).getMobile(); 
		    		String posttime =dealerVisitDetailsArrayList.get(i).getPostingtime(); 
		    		String attachment = dealerVisitDetailsArrayList.get(i).getAttachment();
		    		
		    		JSONObject visitlist = null;
		    		
		    		    
			    		visitlist = new JSONObject();
				        	try {
				        		visitlist.put("DealerCode", dealercode); 
								visitlist.put("CheckInTime", checkintime);
								visitlist.put("CheckOutTime", checkouttime); 
								visitlist.put("Latitude", lat);
								visitlist.put("Longitude", lng);
								visitlist.put("Location", "-");
								visitlist.put("Feedback", feedback);
								visitlist.put("Painteractivity", painteractivity);
								visitlist.put("Paintermeeting", paintermeeting);
								visitlist.put("SOMetName", persontomeet);
								visitlist.put("QualFeedback", qualityfeedback);
								visitlist.put("ReconIssue", reconissue);
								visitlist.put("BalConfirm", balconfirm);
								visitlist.put("MarMaterial", marketmaterial);
								visitlist.put("TiningMachine", tintingmachine);
								visitlist.put("PendingDispute", pendingdispute);
								visitlist.put("EmailAddress", email);
								// The contact number is sent with the literal suffix `OF appended.
								// The new-dealer task applies the same suffix.
								visitlist.put("ContactNo", new StringBuilder().append(mobile).append("`OF").toString());
								visitlist.put("Attachment", attachment);
								visitlist.put("PostingTimeStamp", posttime);
								
				            	
									
							} catch (JSONException e) {
								e.printStackTrace();
							}
				        	jsonArray.put(visitlist);
				    	 
				    	} catch (Exception e) {
							e.printStackTrace();
						} 
			    	}
		    		
		    		
				   // The payload has two parts: VisitList, the array of visits, and VisitData,
				   // which holds the IMEI and the batch time.
				   try {				   	 				   
				    	JSONObject VisitData = new JSONObject();
				        	try {
				        		VisitData.put("ImeiNo",getIMEINumber.getIMEIno());
				        		VisitData.put("VisitTimeStamp", time); 
								
				        		
							} catch (JSONException e) {
								e.printStackTrace();
							}				       
				    	
				    	 jsonMainobject.put("VisitList", jsonArray);
				    	 jsonMainobject.put("VisitData", VisitData);
						
				     } catch (JSONException e) { 
							e.printStackTrace();
					 }
				   
				   if(isOnline()){
					   
					   // Unlike the order and collection tasks, this one sends the JSON as a
					   // request body through JSONPOST to the bulk endpoint.
					   resultResponse  = new JSONPOST(appurls.getDEALERVISITBULKNEW(), jsonMainobject.toString()).postToServer();
				   
				   
				    
				    if(resultResponse!=null){
						try {
							JSONObject jsonObj = new JSONObject(resultResponse);
							Boolean success = jsonObj.getBoolean("IsSuccess");
							txtmsgDealervisit = jsonObj.getString("Message");
							txtmsgcount=jsonObj.getString("OrderNum");
							
							// Rows are removed only when IsSuccess is true and OrderNum is
							// non-empty. The message text is then replaced with a fixed success
							// note; otherwise the server's message stays for dialog 7.
							if(success && !txtmsgcount.equals("")){
								
								txtmsgDealervisit = "Dealer Visit Posted";
								dbHelper.removeDealerVisitData("");
								
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} 				
						 
					}
				   }
			         return null;
	   		
			    }
			    /**
			     * Dismisses the shared progress dialog and then shows dialog 7 through
			     * continueDealerVisitSubmitOrder.
			     */
			    @Override
			    protected void onPostExecute(Void result) {
			        super.onPostExecute(result);
			        if (pDialog.isShowing()){
			            pDialog.dismiss();
			        }
			        continueDealerVisitSubmitOrder(resultResponse);
			    }
					
			}
	 
	 /**
	  * Uploads new-dealer visits in one batch, then posts each industrial dealer visit on its own.
	  * No progress dialog is shown while it runs.
	  */
	 private class SendNewDealerDetailsToserver extends AsyncTask<Void, Void, Void> {
			/**
			 * time is captured when the task object is constructed. The same value stamps the
			 * rows, PostingTimeStamp and EntryTimeStamp.
			 */
			String jsonStr =""; String time = getDateTimeNow();
			JSONObject jsonMainobject; APPURLS appurls = new APPURLS(); DBHelper dbHelper= new DBHelper();
	     @Override
	     protected void onPreExecute() {
	         super.onPreExecute();
	     }
	     @Override
	     protected Void doInBackground(Void... arg0) {		   
	    	 // New-dealer rows are stamped with the task's time before being read for the payload.
	    	 dbHelper.updateNewDealer(time);
	    	 
	    	 ArrayList<NewDealerVisit> dealerVisitDetailsArrayList  = dbHelper.getPendingNewDealerVisitDetailsList();
		    	
		    	jsonMainobject = new JSONObject();
		    	 
        		JSONArray jsonArray = new JSONArray();				    		
				
		    	for(int i=0;i< dealerVisitDetailsArrayList.size();i++){
		    		String id =dealerVisitDetailsArrayList.get(i).getId(); 		    		
		    		String DealerName =dealerVisitDetailsArrayList.get(i).getDealerName();
		    		String Address =dealerVisitDetailsArrayList.get(i).getAddress();
		    		String ProprietorsName =dealerVisitDetailsArrayList.get(i).getProprietorsName();
		    		String ContactNo =dealerVisitDetailsArrayList.get(i).getContactNo();
		    		String EmailAddress =dealerVisitDetailsArrayList.get(i).getEmailAddress();
		    		String CompetDetails =dealerVisitDetailsArrayList.get(i).getCompetDetails();
		    		String FeedBack =dealerVisitDetailsArrayList.get(i).getFeedBack();
		    		String Latitude =dealerVisitDetailsArrayList.get(i).getLatitude();
		    		String Longitude =dealerVisitDetailsArrayList.get(i).getLongitude();
		    		String Turnover =dealerVisitDetailsArrayList.get(i).getTurnOver();
		    		String ExpectedBiz =dealerVisitDetailsArrayList.get(i).getExpectedBiz();
		  
		    		String visittime =dealerVisitDetailsArrayList.get(i).getTimeStamp();
		    		String attachment = dealerVisitDetailsArrayList.get(i).getAttachmentImage();
		    		
		    		try {
		    		JSONObject visitlist = null;			    		
				        	try {
				        		visitlist = new JSONObject();
				        		visitlist.put("DealerName", DealerName);
								visitlist.put("ContactNo", new StringBuilder().append(ContactNo).append("`OF").toString());
								visitlist.put("EmailAddress", EmailAddress);
								visitlist.put("Latitude", Latitude);
								visitlist.put("Longitude", Longitude);
								visitlist.put("Address", Address);
								visitlist.put("ProprietorsName", ProprietorsName);
								visitlist.put("CompetDetails", CompetDetails);
								visitlist.put("FeedBack", FeedBack);
								visitlist.put("TurnoverAmt", Turnover);
								visitlist.put("ExceptedBizAmt", ExpectedBiz);
								visitlist.put("Attachment", attachment);
								visitlist.put("VisitTimeStamp", visittime);
								visitlist.put("PostingTimeStamp", time);
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
				        	jsonArray.put(visitlist);
				    	 
				    	} catch (Exception e) {
							e.printStackTrace();
						} 
			    	}
		    		
		    		
				   try {				   	 				   
				    	JSONObject VisitData = new JSONObject();
				        	try {
				        		VisitData.put("ImeiNo",getIMEINumber.getIMEIno());
				        		VisitData.put("EntryTimeStamp", time); 							
						        		
							} catch (JSONException e) {
								e.printStackTrace();
							}				       
				    	
				    	 // The payload pairs DealerData, the array of dealers, with DealerMain,
				    	 // which holds the IMEI and the entry time.
				    	 jsonMainobject.put("DealerData", jsonArray);
				    	 jsonMainobject.put("DealerMain", VisitData);
						
				     } catch (JSONException e) { 
							e.printStackTrace();
					 }
				   
	    	  // A failed post leaves jsonStr at its initial empty string. Parsing that then throws
	    	  // a JSONException that is caught below, and no row is updated.
	    	  try {
		             JSONPOST jsonParser = new JSONPOST(appurls.getNewDEalwrVisitDEcoNew(), jsonMainobject.toString()); 				     
				     jsonStr = jsonParser.postToServer();
		         }catch (Exception e) {
		        	 System.out.println("Exception regi" + e);
		         }
		         
		         try {
		        	 if(jsonStr!=null){
		        	 	try {
		        			JSONObject jsonObj = new JSONObject(jsonStr);
		        			Boolean isSuccess = jsonObj.getBoolean("IsSuccess"); 
		        			
		        			txtmsgNewDealervisit = jsonObj.getString("Message");
		        			txtmsgNewcount=jsonObj.getString("OrderNum");
		        			
		        			String orderNum =jsonObj.getString("OrderNum");
		        			// updateDealerVisit runs only when the server reports success and
		        			// returns a non-empty OrderNum.
		        			if(isSuccess){		        				
		        				if(!orderNum.equals("")){
		        					
		        					dbHelper.updateDealerVisit();
		        				}
		        			}
		        		} catch (JSONException e) {
		        			e.printStackTrace();
		        		} 				
		        	 }
		        	 else{
		        		 System.out.println("Could not connect to server. Please try after some time.");
		        	 }
		         } catch (Exception e) {
		        	 System.out.println("Could not connect to server. Please try after some time.");
		        	 }
	    	  
	    	  
				    // Industrial visits go one request each, with the stored JSON built into the
				    // URL. jsonStr is reused for every reply.
				    ArrayList<JsonOrder> datalist = dbHelper.getPendingIndustrialDealerVisit();
					    
					    for(int i=0;i<datalist.size();i++){
					    	try {
						    	String dealerid=datalist.get(i).getId();
						    	String urlok = appurls.getIndustrialDDealerVisit(datalist.get(i).getJson());
						    	System.out.println(">>>>>>>>>>>>>>"+urlok);
						    	HttpClient httpclient = new DefaultHttpClient();
						    	HttpPost  httpPost = new HttpPost(urlok);
						    
						    	HttpResponse httpEntity = httpclient.execute(httpPost);
						    	  
						    	jsonStr = EntityUtils.toString(httpEntity.getEntity());
						    	httpclient.getConnectionManager().shutdown();
						    	if(jsonStr!=null){
						    		try {
						    			JSONObject jsonObj = new JSONObject(jsonStr); 
						    			if(Boolean.valueOf(jsonObj.getBoolean("IsSuccess"))){
						    				
						    				String MSG = jsonObj.getString("Message");
						    				// A Message containing Invalid User, or a failed
						    				// reply, appends the message to txtmsgNewcount. Any
						    				// other success appends the returned id and clears
						    				// that row through industrialDealerVisit.
						    				if(MSG.contains("Invalid User")){
						    					txtmsgNewcount = txtmsgNewcount+"\n Message= "+jsonObj.getString("Message");
						    					
						    				}else{
						    					txtmsgNewcount = txtmsgNewcount+"\n Id= "+jsonObj.getString("OrderNum");
							    	    		dbHelper.industrialDealerVisit("",dealerid ,0);
						    				}
						    				}
						    				else{
						    					txtmsgNewcount = txtmsgNewcount+"\n Message= "+jsonObj.getString("Message");
						    				}
						    				
						    		}catch (JSONException e) {
										e.printStackTrace();
									}
									}
						    	} catch (Exception e) {
						    		System.out.println("Exception regi" + e);
						    	}
							    		
						    }		    
	    	 
				 			
	         return null;
	    }

	    /**
	     * Shows dialog 9, which displays txtmsgNewDealervisit from the batch step, not the
	     * per-visit lines collected in txtmsgNewcount.
	     */
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);	       
	        
	        continueNewDealerUpload();
	       
	    }
			
	}
	 
	 /**
	  * Sends all pending outstanding-email requests in one call. The reply is handed to
	  * continueOUtEmailUpload on the UI thread.
	  */
	 private class SendOutsatndingEmailToserver extends AsyncTask<Void, String, Void> {
			String jsonStr =""; 
			JSONObject jsonMainobject; APPURLS appurls = new APPURLS(); DBHelper dbHelper;
	     /**
	      * The helper is created in onPreExecute, which runs on the UI thread before
	      * doInBackground reads from it.
	      */
	     @Override
	     protected void onPreExecute() {
	    	 dbHelper= new DBHelper();
	         super.onPreExecute();
	     }
	     /**
	      * Progress strings are published during the run, but this handler leaves them
	      * undisplayed.
	      */
	     @Override
	     protected void onProgressUpdate(String... text){
			
			}
	     @Override
	     protected Void doInBackground(Void... arg0) {
	    	 
	    	 ArrayList<OutstandingEmail>  outstandingEmails  = dbHelper.getPendingOutEmailDetailsList();
		    	
		    	jsonMainobject = new JSONObject();
		    	 
        		JSONArray jsonArray = new JSONArray();	
        		publishProgress("Generating json outstandingEmails");  
        		
		    	for(int i=0;i<  outstandingEmails.size();i++){
		    		String id = outstandingEmails.get(i).getId(); 
		    		String DepotCode =   outstandingEmails.get(i).getDepotCode();
		    		String CustomerCode =   outstandingEmails.get(i).getCustomerCode();
		    		String MailId = outstandingEmails.get(i).getMailId();
		    		
		    		try {
		    		JSONObject visitlist = new JSONObject();
		    		try {
		    			visitlist.put("DepotCode", DepotCode);
		    			visitlist.put("CustomerCode", CustomerCode);
		    			visitlist.put("MailId", MailId);  
					} catch (JSONException e) {
						e.printStackTrace();
					}
		    		 jsonArray.put(visitlist);
		    	} catch (Exception e) {
					e.printStackTrace();
				} 
	    	}			    		
		    		
		  	   // The payload pairs OutStandingMail, with one object per depot, customer and mail
		  	   // id, with OutSMailData, which holds the IMEI and the current timestamp.
		  	   try {				   	 				   
		    	JSONObject VisitData = new JSONObject();
		        	try {
		        		VisitData.put("ImeiNo",getIMEINumber.getIMEIno());
		        		VisitData.put("LastUpdateDate", getDateTimeNow());
					} catch (JSONException e) {
						e.printStackTrace();
					}	
		        	
		        	jsonMainobject.put("OutStandingMail", jsonArray);
			    	 jsonMainobject.put("OutSMailData", VisitData);
						
				 } catch (JSONException e) { 
					e.printStackTrace();
				 }
		   
		   
		   publishProgress("jsonString- outstandingEmails : "+jsonMainobject.toString());
		   try {
		    		// The whole payload is built into the request URL. On any exception jsonStr
		    		// stays empty, and continueOUtEmailUpload then fails to parse it without
		    		// showing a dialog.
		    		String urlok = appurls.getOutStandingEmail(jsonMainobject.toString());
		    		System.out.println(">>>>>>>>>>>>>> getOutStandingEmail :: "+urlok);
		    		
		    		HttpClient httpclient = new DefaultHttpClient();
			    	HttpPost  httpPost = new HttpPost(urlok);
			    	HttpResponse httpEntity = httpclient.execute(httpPost);
			    	jsonStr = EntityUtils.toString(httpEntity.getEntity());
			    	httpclient.getConnectionManager().shutdown();
		    	 } catch (Exception e) {
		    		 publishProgress("Exception : "+e);
		    		System.out.println("Exception regi" + e);
		    	 } 
		         return null;
	    }
		   
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        continueOUtEmailUpload(jsonStr);	       
	    }			
	}
	 /**
	  * Sends the stored PIN, split into its four characters and encoded by EncriptPIN, to the
	  * reset endpoint along with the IMEI.
	  */
	 private class SendPINDetailsToserver extends AsyncTask<Void, Void, Void> {
			String jsonStr ="";
		 String pin="";  String[] pinspilt = new String[4];	
		 EncriptPIN encriptPIN;
	     /**
	      * The PIN is read and split on the UI thread here, so doInBackground only builds the URL
	      * and posts it.
	      */
	     @Override
	     protected void onPreExecute() {
		    	 DBHelper dbHelper = new DBHelper();
		        pinspilt = splitPIN(dbHelper.getPIN());
		        encriptPIN = new EncriptPIN();
	         super.onPreExecute(); 
	     }
	     @Override
	     protected Void doInBackground(Void... arg0) {		   
			 try {
	        	 String urlok = appurls.getRESETPIN(UrlList.IMEI, encriptPIN.getEncriptedPIN(pinspilt[0], pinspilt[1], pinspilt[2], pinspilt[3]));
	        	 // The URL carries the encoded PIN, so it is not logged
	        	 System.out.println(">>>>>>>>>>>>>> RESETPIN");
	        	 HttpClient httpclient = new DefaultHttpClient();
	        	 HttpPost  httpPost = new HttpPost(urlok);
	         
	        	 HttpResponse httpEntity = httpclient.execute(httpPost);
	        	  
	        	 jsonStr = EntityUtils.toString(httpEntity.getEntity());
	        	 httpclient.getConnectionManager().shutdown();
			}catch (Exception e) {
	        	 System.out.println("Exception send PIN toserver @ Dashboard "+ e);  
	         }
			 return null;
	    }
			    
	    /**
	     * Passes the raw reply to continueRegistration. An empty reply fails JSON parsing there
	     * and changes nothing.
	     */
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        continueRegistration(jsonStr);	       
	    }		
	}
	 
	 /**
	  * Marks the PIN as updated on the server for the current user only when the reply's Message
	  * contains Success after trimming. Any other reply, or one that is not JSON, leaves the flag
	  * set, so onCreate tries again on a later launch.
	  */
	 private void continueRegistration(String jsonStr) {		 	
			try {
				if(jsonStr!=null){
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);	
						String msg = jsonObj.getString("Message");
						if(msg.trim().contains("Success")){
							DBHelper dbHelper = new DBHelper();
							dbHelper.updatedPinInServer(Variables.user.getId());						
						}
					}catch (JSONException e) {
						e.printStackTrace();
					} 
				}else{
					System.out.println("jsonStr is - send PIN toserver @ Dashboard : "+jsonStr);
				} 
			} catch (Exception e) {
				System.out.println("Exception send PIN toserver @ Dashboard : "+e);
			}
			
		}
	 
	 private String[] splitPIN(String pin) {
			char[] chars = pin.toCharArray();
			// Only the first four chars are read; a PIN shorter than four
			// throws ArrayIndexOutOfBoundsException, which surfaces in onPreExecute on the UI
			// thread.
			String[] pinspilt = new String[]{String.valueOf(chars[0]),String.valueOf(chars[1]),String.valueOf(chars[2]),String.valueOf(chars[3])};
			return pinspilt;
			}
	 
	 /**
	  * Opens the result dialog for the new-dealer upload.
	  */
	 private void continueNewDealerUpload() {
			showDialog(9);
		}
	 /**
	  * On success without Invalid User in the message, the text becomes the returned OrderNum
	  * followed by "Records posted.", local rows are emptied, and dialog 11 opens. A success
	  * carrying Invalid User shows nothing, and a failure shows the server message in dialog 11.
	  */
	 @SuppressWarnings("deprecation")
	 private void continueOUtEmailUpload(String jsonStr) {		
		 DBHelper dbHelper = new DBHelper();
		 try {
				if(jsonStr!=null){
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
						
						if(isSuccess){
							String s = jsonObj.getString("Message");
							if(!s.contains("Invalid User")){ 
								
								txtmsgEmailOutstanding = "";
								txtmsgEmailOutstanding = jsonObj.getString("OrderNum") +" Records posted.";
						
									dbHelper.updateOutEmailEmpty();     			
									showDialog(11);
							}					
						}else{
							String msg = jsonObj.getString("Message");
							txtmsgEmailOutstanding = "Server Response : "+msg;	
							showDialog(11);
						}
					}catch (JSONException e) {
						e.printStackTrace();
					} 
				} 
				 
			} catch (Exception e) {
				
			}
			
		}
	 /**
	  * The pending complaint count is queried again here rather than taken from the argument, so
	  * the dialog shows the count at display time. When offline, the method does nothing.
	  */
	 private void showDialogtoSendPendingCMS(int countCMS){
			if(isOnline()){
				int getComp =dbHelper.getPendingComplaintCount();
				if(getComp>0){
													
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	    			 
	    			alertDialog.setTitle("Confirm Send...");
	    			 
	    			alertDialog.setMessage("You have "+getComp+" pending complaint.");
	    			 
	    			// YES starts the complaint upload, which opens CmsActivity when it finishes.
	    			// NO closes the dialog and opens CmsActivity at once.
	    			alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog,int which) {
	    					Toast.makeText(getApplicationContext(), "Please wait uploading...", Toast.LENGTH_SHORT).show();
	    					new SendComplaintDetailsToserver().execute();
	    	 			}
	    			});
	    			 
	    			alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	    			public void onClick(DialogInterface dialog, int which) {
	    			dialog.cancel();
	    				loadCMSACtivity();
	    			}
	    			});
	    			 
	    			alertDialog.show();
	    			
				}else{
					loadCMSACtivity();
				}
			}
			 
		}
	 
	 /**
	  * Clears the status line and opens the complaint screen. The dashboard stays in the back
	  * stack because finish is not called.
	  */
	 private void loadCMSACtivity(){
		 statussync.setText("");
			Intent mainIntent = new Intent(DashBoardActivity.this, CmsActivity.class);    		
			startActivity(mainIntent);
	 }
	 
	 /**
	  * Posts each pending complaint as a UTF-8 JSON body built by SendPendingComplaintToserver,
	  * and stores the returned number against the local row.
	  */
	 private class SendComplaintDetailsToserver extends AsyncTask<Void, Void, Void> {
		 
			String jsonStr = "", jSONRequert="" ;			
	     @Override
	     protected void onPreExecute() {
	         super.onPreExecute();
	     }
	     
	     @Override
	     protected Void doInBackground(Void... arg0) {
	    	 try {
		    	 // A single try wraps the whole loop, so the first exception ends it. With five
		    	 // pending complaints and a failure on the third, the last three stay pending.
		    	 ArrayList<PendingComplaint> recordsList = dbHelper.getPendingComplaintRegistraion(); 
		    	 int ccp = recordsList.size();
	    		 int conutp = 0;
	    		 while( conutp < ccp){
		    		 String id = recordsList.get(conutp).getId();
		    		 SendPendingComplaintToserver sPendComplaint = new SendPendingComplaintToserver( DashBoardActivity.this);
		    		 jSONRequert = sPendComplaint.generateJSon(recordsList.get(conutp));
		    		 
		    		 String FILE_UPLOAD_URL = appurls.getCOMPLAINT();
		    		 HttpClient httpclient = new DefaultHttpClient();
		    		 HttpPost  httpPost = new HttpPost(FILE_UPLOAD_URL);
		    		 System.out.println("File uploading  jsonRequest tarvo:"+jSONRequert);		 
		    		 StringEntity stringEntity = new StringEntity(jSONRequert, "UTF-8");
		    		 stringEntity.setContentType("application/json"); 
		    		 httpPost.setEntity(stringEntity);
		    		 httpPost.setEntity(stringEntity);
		    		 httpPost.setHeader("Accept", "application/json");
		    		 httpPost.setHeader("Content-type", "application/json");
		    		 HttpResponse httpEntity = httpclient.execute(httpPost);
		    		 String resultResponse = EntityUtils.toString(httpEntity.getEntity());
		    		 httpclient.getConnectionManager().shutdown();
		    		 jsonStr =resultResponse;
		    		 System.out.println("response jsonrequest tarvo : "+jsonStr);		    		 
		    		 
		    		 
		    		 // IsSuccess and Message are read with casts. A reply where they are missing
		    		 // or of another type throws and also ends the loop.
		    		 JSONObject ServerRespnce = new JSONObject(jsonStr);
		    		 boolean IsSuccess =(Boolean) ServerRespnce.get("IsSuccess");
		    		 String s =(String) ServerRespnce.get("Message");
		    		if(IsSuccess){
		    			String OrderNum =(String) ServerRespnce.get("OrderNum");	    			
		    			// The local row id is parsed as a long. A non-numeric id throws and stops
		    			// the remaining uploads.
		    			dbHelper.updateComplaintData(Long.parseLong(id), OrderNum);	    			
		    		}
		    		conutp++;
	    		 }
	    	 }catch(Exception e) {
				 System.out.println("Exception regi"+ e);
			 } 
	         return null;
	    }
			    
	    /**
	     * CmsActivity opens whether or not any complaint was accepted.
	     */
	    @Override
	    protected void onPostExecute(Void result) {
	        super.onPostExecute(result);
	        loadCMSACtivity();	       
	    }
			
	}
	 
	 /**
	  * Returns true in every case.
	  */
	 private boolean isGCMRequired(){
			return true;
		}
		
		/**
		 * When online, starts a full-table sync through GCMSyncActivity, passing the message held
		 * in UrlList.GCMMessageReceived.
		 */
		private void syncAllTables(Context context){
			if(isOnline()){
				System.out.println("@ syncAllTables ");
				GCMSyncActivity gcmSyncActivity = new GCMSyncActivity(context);
				gcmSyncActivity.beginsyncAllTables(UrlList.GCMMessageReceived);
			}
			
		}
	 
	 /**
	  * Current date and time in dd-MM-yyyy HH:mm:ss form, with the day first.
	  */
	 private String getTimeSync(){
 		String date="";
 	    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
 	    Date dateNow = new Date();
 	    date = dateFormat.format(dateNow);
 		return date;
 	}
	 
	 	/**
	 	 * Current date in dd-MM-yyyy form. It is the date stored by addInstalledDetails in
	 	 * onCreate.
	 	 */
	 	private String getDateNow(){
			String currentDate="";
			SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		    currentDate = df.format(new Date());
			return currentDate;
		}
	 
	 /**
	  * A package counts as installed when PackageManager finds its info. NameNotFoundException
	  * maps to false, and other exceptions are not caught here.
	  */
	 private boolean appInstalledOrNot(String uri) {
			PackageManager pm = getPackageManager();
			boolean app_installed = false;
			try {
				pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				app_installed = true;
				Log.d("Done", "App installed");
			} catch (PackageManager.NameNotFoundException e) {
				app_installed = false;
				Log.d("Exception", "Exception in appInstalledOrNot, App not installed");
			}
			return app_installed;
		}
	 
	 /**
	  * Marks the message currently shown, whose id is at index 0, as read and refreshes the action
	  * bar icon. arraylistDashboardMessage must have been loaded by the dialog that called it.
	  */
	 public void markRead(){
			String id = arraylistDashboardMessage.get(0);
			dbHelperPro.markRead(id);
			changeNotificationIcon();
		}
		/**
		 * Defers the current message by id. Unlike markRead, it leaves the icon unchanged, and the
		 * icon query still counts such rows through read 2.
		 */
		public void markReadLater(){
			String id = arraylistDashboardMessage.get(0);
			dbHelperPro.markReadLater(id);
		}
		
	 /**
	  * Shows the next unread message when any row has read equal to 0. The dialog's buttons call
	  * back into this method, which repeats until no unread rows remain. Rows with read 2 are not
	  * shown again by this loop.
	  */
	 public void checkDashboardMessage(){
			String query = "select count(message)  from DashboardNotification where read=0 order by id desc";
			if(dbHelperPro.getcountquery(query)>0){
    			String message="",title="";
    			AlertDialog.Builder alertDialog2 = null;
    			alertDialog2 = new AlertDialog.Builder(this);
    			alertDialog2.setTitle(Html.fromHtml("<font color='#A0522D'><b>Notification</b></font><br>"));
    			arraylistDashboardMessage = dbHelperPro.getUnreadDashboardMessage();
            	if(arraylistDashboardMessage!=null){
            		title = arraylistDashboardMessage.get(1);
            		message = arraylistDashboardMessage.get(2);
            	}
    			alertDialog2.setCancelable(false);
    			String msg1 = "";
    			msg1 = "<font color='#191970'><b>"+ title+"</b></font><br>";
    			alertDialog2.setMessage(Html.fromHtml(msg1 +"\n"+ message));
    			alertDialog2.setPositiveButton("Read Later", new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			markReadLater();
            			Toast.makeText(getApplicationContext(), "You can read this message later.", Toast.LENGTH_SHORT).show();
            			checkDashboardMessage();
            		}
            	});
            	alertDialog2.setNegativeButton("Mark As Read", new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			markRead();
            			Toast.makeText(getApplicationContext(), "This message marked as Read.", Toast.LENGTH_SHORT).show();
            			checkDashboardMessage();
            			dialog.cancel();
            		}
            	});
    			alertDialog2.show();
    		} 
		}
		/**
		 * Holds the message currently on screen as id, title and body. markRead and markReadLater
		 * read it from index 0.
		 */
		ArrayList<String> arraylistDashboardMessage;
		
}
