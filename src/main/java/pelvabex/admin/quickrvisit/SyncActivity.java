/*
 * Downloads server data into the local database in two passes chosen by the screen's checkboxes.
 * SyncTotalPageSize asks the server for each checked section's pending size and sums it into
 * totaldownloadSize. Once the user confirms that total, SyncTotalData repeats the same sections,
 * fetching JSON rows or gzip files and importing them through DBHelper and DBHelperPro.
 * exitAndUpdateTableAllCompleted then closes the run on the UI thread: it stores update dates,
 * unchecks boxes and refreshes labels, and a checked post-offline box leads on to
 * SendOfflineDataToserver. The depot spinner's selection decides which stored dates the labels
 * show.
 */
package pelvabex.admin.quickrvisit;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v7.app.ActionBarActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.APPURLS;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import java.util.ArrayList;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import pelvabex.admin.quickrvisit.utils.UrlList;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.ServiceHandler;
import pelvabex.admin.quickrvisit.utils.Variables;
import pelvabex.admin.quickrvisit.utils.VersionUpdateHandler;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.SalesList;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.quotation.QuotationActivity;
import android.widget.Toast;
import pelvabex.admin.quickrvisit.beans.ActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.ModeOfSettleMentBean;
import pelvabex.admin.quickrvisit.beans.MonthListBean;
import pelvabex.admin.quickrvisit.beans.MonthWiseBean;
import pelvabex.admin.quickrvisit.beans.PainterBean;
import pelvabex.admin.quickrvisit.beans.PendingActualMeetSheetBean;
import pelvabex.admin.quickrvisit.beans.PendingDepoWiseMonthlyPlanBean;
import pelvabex.admin.quickrvisit.beans.PendingPainterRegistrationBean;
import pelvabex.admin.quickrvisit.beans.TargetBean;
import pelvabex.admin.quickrvisit.utils.DateConvertorFile;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import pelvabex.admin.quickrvisit.utils.CommonUtilsActivity;
import pelvabex.admin.quickrvisit.utils.OtherActivity;
import pelvabex.admin.quickrvisit.utils.TransactionLog;
import java.util.List;
import java.util.Locale;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import pelvabex.admin.quickrvisit.utils.Attendance;
import pelvabex.admin.quickrvisit.utils.DBHelperNext;
import pelvabex.admin.quickrvisit.utils.DealerVisitDetails;
import pelvabex.admin.quickrvisit.utils.JsonOrder;
import pelvabex.admin.quickrvisit.utils.JsonOrderQuotation;
import pelvabex.admin.quickrvisit.utils.NewDealerVisit;
import java.io.IOException;

// Download routines that fetch order history, sales versus collection and pending order data
// from the server and store the results in the local database.
/**
 * Screen for choosing which master and transaction data to sync, showing the
 * sync status of each, and clearing local data.
 */
@SuppressLint("ShowToast")
@SuppressWarnings("deprecation")
public class SyncActivity extends ActionBarActivity {

	//Spinner draw
	ImageView imgDepotSpinner;

	/**
	 * onCreate makes layout_sync visible and hides layout_clear_offline. backmovement later reads
	 * the visibility of layout_clear_offline to choose between reopening this screen and going to
	 * the dashboard.
	 */
	LinearLayout layout_sync, layout_clear_offline;

	/**
	 * array_depot, array_depot_division and array_depot_name are loaded from the depot table and
	 * read by the same index, so one spinner position picks a matching code and division. Entry 0
	 * is never used as a depot: position 0 clears the selection, and the order-history loops start
	 * at 1. The checkbox guards treat a list of size 1 as "depot master not yet synced".
	 */
	ArrayList<String> array_area, array_depot, array_depot_division, array_depot_from_depotmasterall, array_depot_name;
	/**
	 * Empty strings mean no depot is chosen, and the spinner listener always sets both together.
	 * While they are empty, the date labels show the general update dates and the order-history
	 * passes walk every depot in array_depot.
	 */
	String depoSelected = "", divisionSelected = "";
	/**
	 * depot_Adapter feeds array_depot_name to the spinner. When a depot sync is closed, a fresh
	 * adapter is built from the reloaded names.
	 */
	ArrayAdapter area_Adapter, depot_Adapter;

	//SPINNER RELATED
	Spinner spinnerDep;

	RadioButton arearadio, depotradio, dealerradio, itemmasterradio, inventoryradio,
			historyradio, invoiceradio, radiocomplaintsync, radiocomplaintownership, radiocomplainthistory,
			radiohrms, postdealervisitradio, postnewdealervisitradio,
			postoutemailradio, postsalesradio, postcollectionradio, postofflinedataradio, radio_otheractivity;

	/**
	 * One box per data section. The size pass and the data pass each test the same boxes when they
	 * run, so the boxes must not change between the two passes; unlockScreenOnclick(false)
	 * disables them while a run is open. exitAndUpdateTableAllCompleted unchecks each box it
	 * closes.
	 */
	CheckBox checkarea, checkdepot, checkdealer, checkitemmaster,
			checkinventory, checkorderhistory, checkcomplaintsync, checkpaintersync,
			checkhrms, check_otheractivity,
			checkselectall, checkpostoffline, checkoutstaning;

	/**
	 * Last-update labels. When a depot is selected, the depot-scoped ones show per-depot dates
	 * from getUpdateDateDipsp. The rest always show general dates from getUpdateDetails.
	 */
	TextView areadate, depotdate, dealerdate, itemmasterdate, inventorydate,
			historydate, invoicedate, complaintsyncdate, complaintownershipdate, complainthistorydate,
			hrmsdate,
			postdealervisitdetails, postnewdealervisitdetails,
			postoutemaildetails, postsalesdetails, postcollectiondetails, postofflinedatadetails;

	/**
	 * Status labels filled from dbHelper.getStatusofSyncForTable. They are keyed by short names
	 * such as "Depot", "Area" and "OrdrHis", not by table names. When a run closes,
	 * exitAndUpdateTableAllCompleted puts "Completed" or "Cancelled" directly in front of the same
	 * text.
	 */
	TextView areastatus, depotstatus, dealerstatus, itemmasterstatus,
			inventorystatus, historystatus, invoicestatus, complaintsyncstatus, complaintownershipstatus, complainthistorystatus,
			hrmsstatus, postdealervisitstatus, postnewdealervisitstatus,
			postoutemailstatus, postsalesstatus, postcollectionstatus, posofflinedatastatus, otheractivity_status;

	/**
	 * A shared message line. Network notices, the tasks' progress text and the guard messages all
	 * write here, so the latest writer wins. isOnline also writes its notice here when there is no
	 * network.
	 */
	TextView textViewNetwork, txtAutoSync;

	TextView otheractivity_date;

	/**
	 * buttonSyncSelected starts a run. buttonDEtails opens SyncDetailsSCreen and leaves this
	 * screen open underneath.
	 */
	Button buttonSyncSelected, buttonDEtails;

	TextView txtAppversion;

	/**
	 * Supplies the device id that goes into the download URLs and posted records that carry one.
	 */
	GetIMEINumber getIMEINumber;

	Context syncActivityContext;

	/**
	 * Fetches a server file (the reported path plus ".gz") to a fixed local path and reports
	 * progress to the server. The file imports call downloadFileFRomServer, then sendToServer with
	 * "D", then the import, then sendToServer with "S". The painter imports report "download" and
	 * "sync" instead.
	 */
	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

	/**
	 * Local database helper created in onCreate. SendOfflineDataToserver.onPreExecute replaces it
	 * with a new instance, and every later use of this field goes to that instance.
	 */
	DBHelper dbHelper;

	/**
	 * imgrefresh rereads dates and statuses when online. When offline it first aborts pending sync
	 * records and then rereads only the dates.
	 */
	ImageView imgrefresh, settingsalarm;

	/**
	 * OrderId is refilled by SendOfflineDataToserver with one entry per posted order, and later
	 * per posted other activity; dialog 2 lists it. Dialog 5 lists CollectionId. Both are null
	 * until they are assigned.
	 */
	String[] CollectionId, OrderId, MSGCollectionId;
	/**
	 * The second database helper. onCreate creates it first, because the user check that picks the
	 * layout goes through it.
	 */
	DBHelperPro dbHelperPro;

	/**
	 * Both clear buttons only set button_clicked and open ShowAlertBox. Nothing is deleted until
	 * the user presses Proceed.
	 */
	Button button_clear_offline_data;

	Button button_clear_all_data;

	/**
	 * Builds the service URLs used by this activity. The posting tasks create their own APPURLS
	 * instances.
	 */
	APPURLS appurls = new APPURLS();

	/**
	 * Message text for dialog 11.
	 */
	String txtmsgEmailOutstanding = "";
	int pendingOUTemails = 0;
	/**
	 * Pending counts. updateScreenSyncDetails, postOflineData, getOfflineDataCount and
	 * exitAndUpdateTableAllCompleted recompute them from the database before use. Earlier values
	 * are therefore overwritten, never added to.
	 */
	int pendingAttendance = 0,
			pendingOtherActivity = 0,
			pendingQuotationItem = 0;
	/**
	 * Static, so every instance of this activity shares the last value. Each method that reads it
	 * assigns it first. Dialog 12 puts it into its message.
	 */
	static int totalpending = 0;
	/**
	 * Result text from SendOfflineDataToserver, shown by dialog 13. It is "Please try again
	 * later." when no step reported anything.
	 */
	String txtmsgOfflinedata = "";
	/**
	 * When a run closes, the new-visit label adds industrialdealerVisitRecords to
	 * newdealerVisitRecords. updateScreenSyncDetails shows new visits alone.
	 */
	int collectionDetails = 0,pendingRecords = 0,dealerVisitRecords = 0,
			newdealerVisitRecords = 0,
			industrialdealerVisitRecords = 0;

	/**
	 * Filled from the package manager in onCreate and again in the size pass.
	 */
	PackageInfo pInfo = null;
	/**
	 * Keeps "1.0" if the package lookup throws NameNotFoundException. The size pass compares it
	 * with the version stored for the user and posts it to the server when the two differ.
	 */
	String versioncurrent = "1.0";
	/**
	 * checkTotalSalesCollection drives both the sales-versus-collection download and the team
	 * visit report. checkCollectionFulfill drives the pending-orders download.
	 */
	CheckBox checkTotalSalesCollection, checkCollectionFulfill;
	TextView totalSalesCollectiondate, totalSalesCollectionstatus, collectionFulfillmentdate, collectionFulfillmentstatus;
	/**
	 * Labels for the painter section. One checkbox covers painter registrations, depot-wise plans
	 * and actual meet sheets.
	 */
	TextView paintersyncdate, paintersyncstatus;

	/**
	 * Running total of the DataSize values reported in the size pass. It is zeroed at the start of
	 * SyncTotalPageSize and by the dialog buttons, then shown rounded to two places with a "KB"
	 * suffix. For example, sections reporting 1.5 and 2.25 give 3.75.
	 */
	double totaldownloadSize = 0;
	/**
	 * Whether this run's data pass received the depot table, the complaints and the complaint
	 * history. A completed run records their update dates only then.
	 */
	boolean depotReceived, complaintReceived, complaintHistoryReceived;
	/**
	 * Message and count from the bulk dealer-visit post. Dialog 7 shows the message with a full
	 * stop appended.
	 */
	String txtmsgDealervisit = "", txtmsgcount = "";
	/**
	 * Message and count from the bulk new-dealer-visit post; dialog 9 shows the message. The same
	 * txtmsgNewcount is later reused to collect the industrial visit ids.
	 */
	String txtmsgNewDealervisit = "", txtmsgNewcount = "";

	/**
	 * "1" after the clear-all button and "2" after the clear-transactions button. ShowAlertBox
	 * passes it to clearOfflineData and picks its toast by it. It stays empty until either button
	 * is pressed.
	 */
	String button_clicked = "";


	/**
	 * Pending painter registrations, depot-wise plans and actual meet sheets. They feed only their
	 * own label texts and are never added into totalpending.
	 */
	int paintersRegistrationRecord = 0;
	int depotWiseMonthlyPlanRecord = 0;
	int actualMeetSheetRecord = 0, targetUploadRecord = 0;

	/**
	 * Rounds to the given number of decimals by scaling up, rounding to the nearest long and
	 * scaling back. For example, round(12.3456, 2): factor 100 gives 1234.56, Math.round gives
	 * 1235, and the result is 12.35. Math.round saturates at Long.MAX_VALUE, so scaled values
	 * beyond the long range come back clipped.
	 */
	public static double round(double value, int places) {
		// A negative place count would give a power of ten below 1, which the long cast turns into
		// a zero factor, so it is rejected before that point.
		if (places < 0) throw new IllegalArgumentException();

		// Math.pow returns a double. The cast is exact up to 10^18, and larger place counts clamp
		// to Long.MAX_VALUE.
		long factor = (long) Math.pow(10, places);
		value = value * factor;
		// Math.round rounds halves up; for example 0.125 scaled by 100 gives 12.5, which becomes
		// 13.
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	public static void resetAutosyncProgress() {
	}

    /**
     * onCreate sets up the screen in a fixed order. The user record picks the layout, a missing
     * session ends the activity, views are bound, listeners are attached, the depot lists and
     * spinner are filled, labels are refreshed, and the transaction log is sent last. Views must
     * be bound before any listener or isOnline call touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before setContentView, and requested again after the user check.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // checkUserId supplies the isuser flag. It is stored in UrlList so that the menu code can
        // read the same value.
        dbHelperPro= new DBHelperPro();
        UrlList.isuser = dbHelperPro.checkUserId().getIsuser();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // An isuser value of "0" selects the HRMS catalog layout; any other value selects the
        // other layout. onCreateOptionsMenu tests the same value, so the menu and layout always
        // match. Both layouts must contain every id bound below.
        if (UrlList.isuser.equals("0")) {
            setContentView(R.layout.activity_sync_hrms_catalog);
        }else{
            setContentView(R.layout.activity_sync_arihant);
        }

        // With no session the activity finishes and the rest of onCreate is skipped.
        if (UrlList.session == 0) {
            finish();
            return;
        }
        // The action bar is used right away, so the activity theme has to provide one; otherwise
        // getSupportActionBar returns null.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Data Sync");
        actionBar.setHomeButtonEnabled(true);
        syncActivityContext = this;
        imgrefresh = (ImageView) findViewById(R.id.imgrefresh);

        // Both helpers take this activity as context. They must exist before any download method
        // runs, because the URLs are built with getIMEINumber.getIMEIno().
        sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete(SyncActivity.this);
        getIMEINumber = new GetIMEINumber(SyncActivity.this);
        textViewNetwork = (TextView) findViewById(R.id.textViewNetwork);
        buttonSyncSelected = (Button) findViewById(R.id.buttonSyncSelected);
        settingsalarm = (ImageView) findViewById(R.id.settingsalarm);

        // The spinner and its arrow image are later shown or hidden together.
        spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
        imgDepotSpinner=(ImageView)findViewById(R.id.imgDepotSpinner);

        depotradio = (RadioButton) findViewById(R.id.depotradio);
        depotdate = (TextView) findViewById(R.id.depotdate);
        depotstatus = (TextView) findViewById(R.id.depotstatus);

        txtAppversion = (TextView) findViewById(R.id.txtAppversion);


        arearadio = (RadioButton) findViewById(R.id.arearadio);
        areadate = (TextView) findViewById(R.id.areadate);
        areastatus = (TextView) findViewById(R.id.areastatus);

        dealerradio = (RadioButton) findViewById(R.id.dealerradio);
        dealerdate = (TextView) findViewById(R.id.dealerdate);
        dealerstatus = (TextView) findViewById(R.id.dealerstatus);


        invoiceradio = (RadioButton) findViewById(R.id.invoiceradio);
        invoicedate = (TextView) findViewById(R.id.invoicedate);
        invoicestatus = (TextView) findViewById(R.id.invoicestatus);

        inventoryradio = (RadioButton) findViewById(R.id.inventoryradio);
        inventorydate = (TextView) findViewById(R.id.inventorydate);
        inventorystatus = (TextView) findViewById(R.id.inventorystatus);

        historyradio = (RadioButton) findViewById(R.id.historyradio);
        historydate = (TextView) findViewById(R.id.historydate);
        historystatus = (TextView) findViewById(R.id.historystatus);

        // post offline data and details
        postsalesradio = (RadioButton) findViewById(R.id.postsalesradio);
        postsalesdetails = (TextView) findViewById(R.id.postsalesdetails);
        postsalesstatus = (TextView) findViewById(R.id.postsalesstatus);

        postcollectionradio = (RadioButton) findViewById(R.id.postcollectionradio);
        postcollectiondetails = (TextView) findViewById(R.id.postcollectiondetails);
        postcollectionstatus = (TextView) findViewById(R.id.postcollectionstatus);

        postdealervisitradio = (RadioButton) findViewById(R.id.postdealervisitradio);
        postdealervisitdetails = (TextView) findViewById(R.id.postdealervisitdetails);
        postdealervisitstatus = (TextView) findViewById(R.id.postdealervisitstatus);

        postnewdealervisitradio = (RadioButton) findViewById(R.id.postnewdealervisitradio);
        postnewdealervisitdetails = (TextView) findViewById(R.id.postnewdealervisitdetails);
        postnewdealervisitstatus = (TextView) findViewById(R.id.postnewdealervisitstatus);

        postoutemailradio = (RadioButton) findViewById(R.id.postoutemailradio);
        postoutemaildetails = (TextView) findViewById(R.id.postoutemaildetails);
        postoutemailstatus = (TextView) findViewById(R.id.postoutemailstatus);

        // all offline data and details
        postofflinedataradio = (RadioButton) findViewById(R.id.postofflinedataradio);
        postofflinedatadetails = (TextView) findViewById(R.id.postofflinedatadetails);
        posofflinedatastatus = (TextView) findViewById(R.id.postofflinedatastatus);

        itemmasterradio = (RadioButton) findViewById(R.id.itemmasterradio);
        itemmasterdate = (TextView) findViewById(R.id.itemmasterdate);
        itemmasterstatus = (TextView) findViewById(R.id.itemmasterstatus);

        radiocomplaintsync = (RadioButton) findViewById(R.id.radiocomplaintsync);
        complaintsyncdate = (TextView) findViewById(R.id.complaintsyncdate);
        complaintsyncstatus = (TextView) findViewById(R.id.complaintsyncstatus);
        checkcomplaintsync = (CheckBox) findViewById(R.id.checkcomplaintsync);

        radiocomplainthistory = (RadioButton) findViewById(R.id.radiocomplainthistory);
        complainthistorydate = (TextView) findViewById(R.id.complainthistorydate);
        complainthistorystatus = (TextView) findViewById(R.id.complainthistorystatus);

        radiocomplaintownership = (RadioButton) findViewById(R.id.radiocomplaintownership);
        complaintownershipdate = (TextView) findViewById(R.id.complaintownershipdate);
        complaintownershipstatus = (TextView) findViewById(R.id.complaintownershipstatus);

        radio_otheractivity = (RadioButton) findViewById(R.id.radiootheractivitysync);
        otheractivity_date = (TextView) findViewById(R.id.otheractivitysyncdate);
        otheractivity_status = (TextView) findViewById(R.id.otheractivitysyncstatus);

        button_clear_all_data = (Button) findViewById(R.id.button_clear_all_data);
        button_clear_offline_data = (Button) findViewById(R.id.button_clear_offline_data);
        layout_clear_offline = (LinearLayout) findViewById(R.id.layout_clear_offline);
        layout_sync = (LinearLayout) findViewById(R.id.layout_sync);

        //hrms
        radiohrms = (RadioButton) findViewById(R.id.radiohrms);
        hrmsdate = (TextView) findViewById(R.id.hrmsdate);
        hrmsstatus = (TextView) findViewById(R.id.hrmstatus);
        checkhrms = (CheckBox) findViewById(R.id.checkhrms);



//------------------------checkbox----------------------------------------------------------------
        checkselectall = (CheckBox) findViewById(R.id.checkselectall);
        checkdepot = (CheckBox) findViewById(R.id.checkdepot);
        checkarea = (CheckBox) findViewById(R.id.checkarea);
        checkdealer = (CheckBox) findViewById(R.id.checkdealer);
        checkoutstaning = (CheckBox) findViewById(R.id.checkoutstaning);
        checkinventory = (CheckBox) findViewById(R.id.checkinventory);
        checkorderhistory = (CheckBox) findViewById(R.id.checkorderhistory);
        // The item-master box is bound to the view with id checkitem, and the fulfilment box below
        // to checkcollectionFulfillment.
        checkitemmaster = (CheckBox) findViewById(R.id.checkitem);
        checkpostoffline = (CheckBox) findViewById(R.id.checkpostoffline);
        checkTotalSalesCollection = (CheckBox) findViewById(R.id.checkTotalSalesCollection);
        checkCollectionFulfill = (CheckBox) findViewById(R.id.checkcollectionFulfillment);
        check_otheractivity = (CheckBox) findViewById(R.id.checkotheractivitysync);



        totalSalesCollectiondate = (TextView) findViewById(R.id.totalSalesCollectiondate);
        collectionFulfillmentdate = (TextView) findViewById(R.id.collectionFulfillmentdate);
        totalSalesCollectionstatus = (TextView) findViewById(R.id.totalSalesCollectionstatus);
        collectionFulfillmentstatus = (TextView) findViewById(R.id.collectionFulfillmentstatus);
        txtAutoSync = (TextView) findViewById(R.id.txtAutoSync);
        buttonDEtails = (Button) findViewById(R.id.buttonDEtails);
        checkpaintersync = (CheckBox) findViewById(R.id.checkpaintersync);
        paintersyncdate = (TextView) findViewById(R.id.paintersyncdate);
        paintersyncstatus = (TextView) findViewById(R.id.paintersyncstatus);
//---------------------------checkbox-end--------------------------------------------------------
        checkorderhistory.setEnabled(false);

        // layout_sync is the working view; the clear-offline layout stays hidden.
        layout_sync.setVisibility(View.VISIBLE);
        layout_clear_offline.setVisibility(View.GONE);

        dbHelper = new DBHelper();
        // createMidNytSync is called on every open, before the auto-sync flag is read.
        dbHelper.createMidNytSync();
        // A stored flag of 1 means on; any other value shows OFF.
        if (dbHelper.getAuroStyncRequired() == 1) {
            txtAutoSync.setText("ON");
        } else {
            txtAutoSync.setText("OFF");
        }
//---------------------get version of the app -------------------------------------------
        try {
            // Reads the version under the app's fixed package name. If the lookup fails,
            // versioncurrent keeps its "1.0" default.
            pInfo = SyncActivity.this.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);

            versioncurrent = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Exception PackageManager.versionName : " + e);
        }
        // Opens the sync detail list.
        buttonDEtails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListviewSyncDEtails();
            }
        });
        // Shows the version found above, or "1.0".
        txtAppversion.setText(versioncurrent);

        txtAutoSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the stored flag, not the label, so the two cannot drift apart.
                // A stored 1 becomes 0 and OFF; anything else becomes 1 and ON.
                if (dbHelper.getAuroStyncRequired() == 1) {
                    txtAutoSync.setText("OFF");
                    dbHelper.saveAuroStyncRequired(0);


                } else {
                    txtAutoSync.setText("ON");
                    dbHelper.saveAuroStyncRequired(1);
                }
            }
        });
//----------------------------------------------------------------------------------------

        checkselectall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses are reread first, so "Completed" or "Cancelled" prefixes left by the
                // last run are cleared on both branches.
                clearStatusUpdate();
                if (checkselectall.isChecked()) {

                    // A depot list of size 1 is read as "depot master not synced". Only the depot
                    // box is checked and Select All is undone, so the first run fetches depots
                    // before the sections that are filtered by depot.
                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please do not choose \"Select All\" for first time syncing." +
                                "First sync \"Depot Master\" after that you can use \"Select All\"");
                        checkdepot.setChecked(true);
                        checkselectall.setChecked(false);
                        // The dialog's Ok button calls unlockScreenOnclick(true). That also writes
                        // a Manual sync status record, even though no run has started.
                        showAlertDialogSyncDEpotFirst("Please do not choose \"Select All\" for first time syncing." +
                                "First sync \"Depot Master\" after that you can use \"Select All\"");
                    }
                    else
                    {
                        // Select All sets only the five boxes handled by setCheckboxes; the other
                        // section boxes keep their state.
                        setCheckboxes(true);
                    }

                } else {
                    // Unchecking Select All clears the same five boxes.
                    setCheckboxes(false);
                }
            }
        });


        checkarea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Area depends on depots. With a depot list of size 1 the click is undone, the
                // depot box is checked instead and the guard dialog is shown. Otherwise setChecked
                // only restates what the click already set.
                if (checkarea.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkarea.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkarea.setChecked(true);
                    }

                } else {
                    checkarea.setChecked(false);
                }
            }
        });
        checkdealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same depot-first guard as the area box. A checked dealer box makes both passes
                // call downloadDealerSyncNew, which fetches the whole dealer file rather than one
                // depot's dealers.
                if (checkdealer.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkdealer.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkdealer.setChecked(true);
                    }
                } else {
                    checkdealer.setChecked(false);
                }
            }
        });
        checkoutstaning.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard for the outstanding box. Both passes feed it to
                // downloadOutstandinfSyncNew, and its status shows under the Invoice label.
                if (checkoutstaning.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkoutstaning.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkoutstaning.setChecked(true);
                    }
                } else {
                    checkoutstaning.setChecked(false);
                }
            }
        });
        checkinventory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard for inventory, which both passes fetch as one server file for
                // the whole user.
                if (checkinventory.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkinventory.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkinventory.setChecked(true);
                    }
                } else {
                    checkinventory.setChecked(false);
                }
            }
        });
        checkorderhistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guard for order history. This box is disabled in onCreate, so this handler only
                // runs after unlockScreenOnclick(true) has enabled it.
                if (checkorderhistory.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkorderhistory.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkorderhistory.setChecked(true);
                    }
                } else {
                    checkorderhistory.setChecked(false);
                }
            }
        });

        checkitemmaster.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No depot guard here, so item master can be chosen before any depot exists. The
                // setChecked calls only restate the result of the click.
                if (checkitemmaster.isChecked()) {

                    checkitemmaster.setChecked(true);
                } else {
                    checkitemmaster.setChecked(false);
                }

            }
        });
        checkcomplaintsync.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No depot guard either. This one box covers complaints, complaint history,
                // ownership and action persons.
                if (checkcomplaintsync.isChecked()) {

                    checkcomplaintsync.setChecked(true);
                } else {
                    checkcomplaintsync.setChecked(false);
                }

            }
        });

        checkpostoffline.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard for posting offline data. When this is the only box checked,
                // the sync button posts offline data and skips the size pass.
                if (checkpostoffline.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkpostoffline.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkpostoffline.setChecked(true);
                    }
                } else {
                    checkpostoffline.setChecked(false);
                }
            }
        });

        checkTotalSalesCollection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard. This box selects sales versus collection together with the
                // team visit report.
                if (checkTotalSalesCollection.isChecked()) {




                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkTotalSalesCollection.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkTotalSalesCollection.setChecked(true);
                    }
                } else {
                    checkTotalSalesCollection.setChecked(false);
                }
            }
        });

        checkCollectionFulfill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard for the pending-orders section.
                if (checkCollectionFulfill.isChecked()) {

                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkCollectionFulfill.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkCollectionFulfill.setChecked(true);
                    }
                } else {
                    checkCollectionFulfill.setChecked(false);
                }
            }
        });

        check_otheractivity.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // Depot-first guard. The box selects quick codes, user-linked locations and visit
              // tracks, and both passes create the other-activity table before querying them.
              if (check_otheractivity.isChecked()) {

                  if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        check_otheractivity.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        check_otheractivity.setChecked(true);
                    }
                } else {
                    check_otheractivity.setChecked(false);
                }
            }
        });

        checkpaintersync.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Depot-first guard for the painter section. Its passes query three feeds and
                // refresh the month list.
                if (checkpaintersync.isChecked()) {



                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please sync your \"Depot Master\" first");
                        checkdepot.setChecked(true);
                        checkpaintersync.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please sync your \"Depot Master\" first");
                    }
                    else
                    {
                        checkpaintersync.setChecked(true);
                    }
                } else {
                    checkpaintersync.setChecked(false);
                }
            }
        });

//-----------------------------------Array Depots and Division-------------------------------------

        array_depot_name  = new ArrayList<>();
        // Display names for the spinner. The code and division lists below must line up with these
        // names index for index.
        array_depot_name=dbHelper.getdepotTableValuesForSync();

        array_depot = new ArrayList<>();
        array_depot_division = new ArrayList<>();
        // Codes and divisions come from separate queries, and their order has to match the name
        // list, because the spinner position indexes all three.
        array_depot= dbHelper.getdepotCodeTableValues();
        array_depot_division=dbHelper.getdepotDivisonValues();
//---------------------------------Adapter-bind--------------------------------------------------

        depot_Adapter = new ArrayAdapter(this, R.layout.spinner_row,
                array_depot_name);
        spinnerDep.setAdapter(depot_Adapter);

//-----------------------------------------------------------------------------------------------
        if (dbHelper.getDivisionCount()) {

            spinnerDep.setVisibility(View.VISIBLE);
            imgDepotSpinner.setVisibility(View.VISIBLE);
        } else {
            // When getDivisionCount() is false, the spinner is hidden only if the division code
            // contains "I"; every other path shows it.
            if (dbHelper.getDivisionCode().contains("I")) {

                spinnerDep.setVisibility(View.GONE);
                imgDepotSpinner.setVisibility(View.GONE);
            } else {

                spinnerDep.setVisibility(View.VISIBLE);
                imgDepotSpinner.setVisibility(View.VISIBLE);
            }
        }

//-----------------------------Adapter Action Clicked----------------------------------------------
        spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Any selection change first rereads statuses, then records the chosen depot and
            // division, then rereads the dates for that scope.
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                clearStatusUpdate();
                // Position 0 means all depots. Both values become empty, which returns the labels
                // to general dates and makes order history loop over every depot.
                if (position != 0) {
                    depoSelected = array_depot.get(position);
                    divisionSelected = array_depot_division.get(position);
                } else {
                    depoSelected = "";
                    divisionSelected = "";
                }
                updateScreenSyncDetails();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
//--------------------------------------------------------------------------------------------------------

        if (isOnline()) {
            // When online, the network line starts empty. When offline it shows the notice before
            // any button is pressed.
            textViewNetwork.setText("");

        } else {
            textViewNetwork.setText("Network Not Available.");
        }

        buttonSyncSelected.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // Status labels are reset before either branch, so the previous run's results
                // disappear as soon as the button is tapped.
                clearStatusUpdate();
                // getSyncStatus reports an open sync record. If its process name contains one of
                // the three labels tested here, the record is only deleted and nothing starts, so
                // the user must tap again. Any other name is reported as still in progress.
                if (dbHelper.getSyncStatus()) {
                    if (dbHelper.getSyncingProcessName().contains("GCM")) {

                        dbHelper.deleteSyncStatus();

                    } else if (dbHelper.getSyncingProcessName().contains("Manual")) {
                        dbHelper.deleteSyncStatus();
                    } else if (dbHelper.getSyncingProcessName().contains("Mid Night")) {
                        dbHelper.deleteSyncStatus();
                    } else {
                        textViewNetwork.setText(dbHelper.getSyncingProcessName() + " Sync is Progress");
                    }

                }
                else {
                    // Offline, nothing is locked and only the network notice is shown.
                    if (isOnline()) {
                        // Controls are disabled and a Manual status record is written before any
                        // work starts. The run's closing paths call unlockScreenOnclick(true) to
                        // undo this.
                        unlockScreenOnclick(false);

                        // Only offline data is posted when nothing but "post offline" is checked
                        if ((checkdepot.isChecked()) || (checkarea.isChecked())
                                || (checkdealer.isChecked()) || (checkoutstaning.isChecked())
                                || (checkinventory.isChecked()) || (checkorderhistory.isChecked())
                                || (checkitemmaster.isChecked()) || (checkTotalSalesCollection.isChecked())
                                || (checkCollectionFulfill.isChecked()) || (checkpaintersync.isChecked())
                                || (checkcomplaintsync.isChecked()) || (check_otheractivity.isChecked()) || (checkhrms.isChecked())
                                || !(checkpostoffline.isChecked())) {
                            // Example: with only post offline checked the condition is false, so
                            // postOflineData runs. With nothing checked, post offline is
                            // unchecked, so the condition holds and the size pass runs; it ends in
                            // the "No data Available" dialog.
                            syncDataForDepot(true);
                            // This text replaces the one set inside syncDataForDepot, and the
                            // task's own progress messages replace it in turn.
                            textViewNetwork.setText(" Calculating Size ");

                        }
                        else {
                            // Posting path only: no size query and no download.
                            postOflineData();
                        }



                    } else {
                        textViewNetwork.setText("Network Not Available.");

                    }
                }
            }

        });

        // Update on event of Activity Start
        updateScreenSyncDetails();

        // Event of Refresh on Screen
        imgrefresh.setOnClickListener(new View.OnClickListener() {

            // Refresh: online, it rereads dates and statuses. Offline, it calls
            // abortAllPendingSync first and then rereads only the dates.
            @Override
            public void onClick(View v) {
                if (isOnline()) {

                    updateScreenSyncDetails();
                    refreshScreenStatus();
                } else {
                    dbHelper.abortAllPendingSync();
                    updateScreenSyncDetails();
                }
            }});




            // Clear-all: the choice is stored in button_clicked before the shared confirm dialog
            // opens, because the dialog's Proceed handler reads it.
            button_clear_all_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button_clicked = "1";
                    button_clear_all_data.setFocusable(false);
                    String desc = "All master and transaction data will be deleted.";
                    ShowAlertBox(desc, "Proceed", "Cancel");

                }
            });

            // Clear-transactions: the same dialog, with "2", so only transaction data is cleared
            // and the toast reports a count.
            button_clear_offline_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    button_clicked = "2";
                    button_clear_offline_data.setFocusable(false);
                    String desc = "All transaction data will be deleted.";
                    ShowAlertBox(desc, "Proceed", "Cancel");

                }
            });








        // Every opening of this screen logs a "Data Sync" visit, online or not.
        sendTransactionLog();

    }//------------------------------------------------------------------------------------------------------------------------

    /**
     * Logs a module visit. Online, it starts SendTransactionLogAsyncTask with the module name,
     * device id and current time. Offline, the same three values are stored through
     * addOfflineTransactionLog.
     */
    public void sendTransactionLog() {
        String module = "Data Sync";
        GetIMEINumber getIMEINumber = new GetIMEINumber(SyncActivity.this);
        String ImeiNo = getIMEINumber.getIMEIno();
        DBHelperPro dbHelperPro = new DBHelperPro();

        if (isOnline()) {
            new SendTransactionLogAsyncTask( module, ImeiNo,getTimeNowFormated()).execute();
        } else {
            // The stored entry keeps the time of this visit, not the time of a later upload.
            dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
        }
    }

    /**
     * Formats the time as yyyy-MM-dd HH:mm:ss in the device's default time zone. Each call creates
     * a new SimpleDateFormat, so callers on different threads never share one; the class is not
     * thread-safe.
     */
    private String getTimeNowFormated() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Opens the sync detail list and leaves this screen on the back stack.
     */
    private void showListviewSyncDEtails() {

        Intent mainIntent = new Intent(SyncActivity.this, SyncDetailsSCreen.class);
        startActivity(mainIntent);

    }


    /**
     * The parameter works as an enable flag. true enables every section box, the spinner and the
     * sync button and writes a Manual record with "F". false disables them and writes "T". The
     * radio buttons and the clear buttons are not touched.
     */
    private void unlockScreenOnclick(boolean lockScreen) {
        spinnerDep.setEnabled(lockScreen);
        checkselectall.setEnabled(lockScreen);
        checkdepot.setEnabled(lockScreen);
        checkarea.setEnabled(lockScreen);
        checkdealer.setEnabled(lockScreen);
        checkoutstaning.setEnabled(lockScreen);
        checkinventory.setEnabled(lockScreen);
        checkorderhistory.setEnabled(lockScreen);
        checkitemmaster.setEnabled(lockScreen);
        checkpostoffline.setEnabled(lockScreen);
        checkTotalSalesCollection.setEnabled(lockScreen);
        checkCollectionFulfill.setEnabled(lockScreen);
        buttonSyncSelected.setEnabled(lockScreen);
        checkcomplaintsync.setEnabled(lockScreen);
        check_otheractivity.setEnabled(lockScreen);
        checkpaintersync.setEnabled(lockScreen);
        checkhrms.setEnabled(lockScreen);

        if (lockScreen == true) {
            dbHelper.addSyncStatus("Manual", "F");
        } else {
            dbHelper.addSyncStatus("Manual", "T");
        }

    }

    /**
     * Covers depot, area, dealer, post offline and other activity only. The inventory,
     * outstanding, item, complaint, painter, HRMS and sales boxes are left as they are.
     */
    private void setCheckboxes(boolean setchecked) {
        checkdepot.setChecked(setchecked);
        checkarea.setChecked(setchecked);
        checkdealer.setChecked(setchecked);
        checkpostoffline.setChecked(setchecked);
        check_otheractivity.setChecked(setchecked);


    }



    /**
     * Shown by the depot-first guards, and only when online. Offline, the network notice is
     * written instead and no dialog appears.
     */
    private void showAlertDialogSyncDEpotFirst(String msg) {

        if (isOnline() == true) {
            // show alert dialog box
            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(
                    this);

            // Setting Dialog Title
            alertDialogB.setTitle("Sync Depot Master");

            // Setting Dialog Message
            alertDialogB.setMessage(msg);

            // On pressing Ok button

            alertDialogB.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(
                                DialogInterface dialog,
                                int id) {
                            // Ok re-enables the controls and zeroes totaldownloadSize, although
                            // the guard fires before any run. Enabling also writes a Manual status
                            // record.
                            unlockScreenOnclick(true);
                            totaldownloadSize = 0;
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogB.create();
            alertDialog.show();
        } else {
            textViewNetwork.setText("Network Not Available.");
        }

    }

    /**
     * Starts one of the two passes. The three received flags are cleared on every call, so the
     * data pass starts with them false and only its own downloads can set them.
     */
    private void syncDataForDepot(Boolean isforSize) {
        depotReceived = complaintReceived = complaintHistoryReceived = false;

        // An empty employee code starts a background registration lookup. Its reply can update the
        // HRMS user record whose employee code the HRMS download URLs carry.
        if (Variables.userHrmsDetails.getEmpcode().equals(""))
            new GetHrmsUserDetails().execute();

        /*old Version For getting  HRMS Details*/

        VersionUpdateHandler versionUpdateHandler = new VersionUpdateHandler();
        // A one-time run keyed by this fixed string. When isVersionDBChangesRequired reports it is
        // needed, the lookup starts, and addInstalledDetails records the key with today's date and
        // a zero time.
        if (versionUpdateHandler.isVersionDBChangesRequired("1.2847hrmssync")) {
            new GetHrmsUserDetails().execute();
            versionUpdateHandler.addInstalledDetails("1.2847hrmssync", getDateNow(), "00:00:00");
        }
/*old Version For getting  HRMS Details Done*/

        if (isforSize == true) {
            // true starts SyncTotalPageSize and false starts SyncTotalData; the same choice sets
            // the starting text on the network line.
            textViewNetwork.setText(" Syncing Data Size ");
            new SyncTotalPageSize().execute();
        } else {
            textViewNetwork.setText(" Syncing Data ");
            new SyncTotalData().execute();
        }

    }

    /**
     * Per-depot area fetch. With isDownload false it only adds the depot's reported size to
     * totaldownloadSize. With true it fetches the rows and inserts each one through addAreaMaster.
     * Returns whether the server accepted the request.
     */
    private boolean downloadAreaMaster(String depotCode, String division, boolean isDownload) {

        String AREAURL;
        String jsonStr = "";
        boolean isReceived = false;
        // Size query: the URL's "false" flag asks for the size only, and the since-date comes from
        // the depot's stored area update.
        if (isDownload == false) {
            AREAURL = appurls.getAREAURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster",
                    depotCode, division), "false", depotCode, division);
            System.out.println("AREAURL url: " + AREAURL);
            ServiceHandler sh = new ServiceHandler();
            // Offline, no call is made and jsonStr keeps its initial empty value. Parsing that
            // throws JSONException, which is caught below, so the method returns false.
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(AREAURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        System.out.println("Area Response : " + jsonStr);
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");

                        // Both conditions are needed: a message without "Invalid User", and
                        // IsSuccess true. This is the only size query here that divides by 1024;
                        // for example, 2048 adds 2.0.
                        if (msgs.contains("Invalid User") == false) {
                            if (IsSuccess == true) {
                                isReceived = true;
                                totaldownloadSize = totaldownloadSize + (datasize / 1024);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {

            AREAURL = appurls.getAREAURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("areamaster",
                    depotCode, division), "true", depotCode, division);

            System.out.println("AREAURL url: " + AREAURL);
            ServiceHandler sh = new ServiceHandler();

            if (isOnline() == true) {
                // Stage markers for the detail screen under "Area-" plus the depot code: 1 before
                // the call, 2 after it, 3 once a response exists, and 4 with "C" after parsing.
                // Offline, stages 1 and 2 are skipped, but 3 and 4 are still written because
                // jsonStr is not null.
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 1);
                jsonStr = sh.makeServiceCall(AREAURL, 1);
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 2);
            }

            if (jsonStr != null) {
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "P", 3);
                if (!jsonStr.contains("Unsuccessful")) {
                    try {
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(jsonStr);

                            boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                            if (IsSuccess == true) {
                                isReceived = true;
                                JSONArray entity = null;
                                entity = jsonObj.getJSONArray("Entity");

                                // Each Entity row becomes one area row. A missing AreaId,
                                // AreaName, AreaCode or DepotCode ends the loop through the
                                // JSONException handler, and the rows already inserted stay.
                                for (int ii = 0; ii < entity.length(); ii++) {

                                    JSONObject c = entity.getJSONObject(ii);

                                    String areaid = c.getString("AreaId");
                                    String areaname = c.getString("AreaName");
                                    String areacode = c.getString("AreaCode");
                                    String depotcode = c.getString("DepotCode");
                                    // Status defaults to 1 when the row has none.
                                    int status = 1;
                                    if (c.has("Status")) {
                                        status = c.getInt("Status");
                                    }
                                    if (c.has("Division")) {
                                        // division is reassigned from each row that carries one.
                                        // Later rows and the update dates below therefore use the
                                        // last row's division, not the argument.
                                        division = c.getString("Division");
                                    }
                                    dbHelper.addAreaMaster(areacode, areaname, depotcode, areaid, status, division, depotCode, division);

                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                dbHelper.addToDEtailsOfSync("Manual", "Area-" + depotCode, getTimeSync(), "C", 4);
            }
            // Dates are stored twice: per depot and division for the depot-scoped labels, and by
            // division alone for the general ones.
            if (isReceived == true) {
                dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), depotCode, division);
                dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), division);
            }
        }

        return isReceived;
    }

    /**
     * Per-depot dealer fetch in two steps. The first call confirms the request; only when it
     * returns IsSuccess does a second call to getURLDeler return the dealer rows.
     */
    private boolean downloadDealerMaster(String depotCode, String division, boolean isDownload) {
        String DEALERURL;
        String jsonStr = "";
        boolean isReceived = false;
        if (isDownload == false) {
            DEALERURL = appurls.getDEALERURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster",
                    depotCode, division), depotCode, division);

            System.out.println("getDEALERURL : " + DEALERURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(DEALERURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        // Unlike the area query, IsSuccess is not read here. Any message without
                        // "Invalid User" adds the raw DataSize.
                        if (msgs.contains("Invalid User") == false) {
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + (datasize);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            isReceived = false;
            DEALERURL = appurls.getDEALERURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("dealermaster",
                    depotCode, division), depotCode, division);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 1);
                jsonStr = sh.makeServiceCall(DEALERURL, 1);
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 2);
            }
            if (jsonStr != null) {
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "P", 3);
                if (!jsonStr.contains("Unsuccessful")) {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // The first response only gates the second request; any rows it contains
                        // are not read.
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        if (IsSuccess == true) {
                            ServiceHandler sh1 = new ServiceHandler();
                            if (isOnline() == true) {
                                System.out.println("----" + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                jsonStr = sh1.makeServiceCall(appurls.getURLDeler(getIMEINumber.getIMEIno()), 1);

                                if (jsonStr != null) {
                                    if (jsonStr.contains("Unsuccessful")) {
                                        System.out.println("----identified Received json is unsuccessful");
                                    } else {
                                        // isReceived turns true as soon as the second response is
                                        // not marked Unsuccessful, before its rows are parsed.
                                        isReceived = true;
                                        try {
                                            JSONObject jsonObj1 = new JSONObject(jsonStr);
                                            JSONArray entity = jsonObj1.getJSONArray("Entity");
                                            if (entity != null) {
                                                JSONObject c;
                                                for (int i = 0; i < entity.length(); i++) {
                                                    c = entity.getJSONObject(i);

                                                    String dealername = c.getString("DealerName");
                                                    String dealercode = c.getString("DealerCode");
                                                    String areacode = c.getString("AreaCode");
                                                    String depotcode = c.getString("DepotCode");
                                                    String sologin = c.getString("SoLogin");
                                                    String emailAddress = c.getString("EmailAddress");
                                                    String contactNo = c.getString("ContactNo");
                                                    // DealerParentCode is optional and stays empty when
                                                    // absent; Status defaults to 1.
                                                    String dealerParentCode = "";

                                                    int status = 1;
                                                    if (c.has("Status")) {
                                                        status = c.getInt("Status");
                                                    } else {
                                                        System.out.println("Dealer Status not exit 2");
                                                    }

                                                    if (c.has("DealerParentCode")) {
                                                        System.out.println("DealerParentCode exit 1");
                                                        dealerParentCode = c.getString("DealerParentCode");

                                                    }

                                                    if (c.has("Division")) {
                                                        division = c.getString("Division");
                                                    }

                                                    // When a row has a Division, division is replaced by
                                                    // it, so later rows and the update dates use that
                                                    // value.
                                                    dbHelper.adddealer(dealername, dealercode, areacode, depotcode, sologin, emailAddress, contactNo, dealerParentCode, status, division, depotCode, division);

                                                }


                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    System.out.println("-------Couldn't get any data from the url. " + appurls.getURLDeler(getIMEINumber.getIMEIno()));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                dbHelper.addToDEtailsOfSync("Manual", "Dealer-" + depotCode, getTimeSync(), "C", 4);
            }
            // Dates are stored only after a received second response, both per depot and by
            // division.
            if (isReceived == true) {
                dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), depotCode, division);
                dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), division);
            }
        }

        return isReceived;
    }

    /**
     * Inventory stock for the whole user, not per depot: the since-date is looked up with "-" as
     * depot and division. The size branch adds the raw DataSize; the download branch imports a
     * server file.
     */
    private boolean downloadInventoryMasterNew(boolean isDownload) {
        String InventoryURL;
        String jsonStr = "";
        boolean isReceived = false;

        if (isDownload == false) {
            System.out.println("----downloadInventoryMaster begin for size Common");
            InventoryURL = appurls.getInventoryStockURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("iteminventory", "-", "-"));
            System.out.println("Iteminvent url: " + InventoryURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(InventoryURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    // to get the size of data to be downloaded
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(jsonStr);
                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if (msgs.contains("Invalid User") == false) {
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + (datasize);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            isReceived = false;
            InventoryURL = appurls.getInventoryStockURLNew(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("iteminventory", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline() == true) {
                jsonStr = sh.makeServiceCall(InventoryURL, 1);
            }
            if (jsonStr != null) {
                if (!jsonStr.contains("Unsuccessful")) {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        // FilePath is read before IsSuccess is tested. A response without FilePath
                        // therefore ends in the JSONException handler, even when IsSuccess is
                        // false.
                        String FilePath = jsonObj.getString("FilePath");

                        if (IsSuccess == true) {

                            if (isOnline() == true) {

                                // A fixed target file under the app's data directory; each run
                                // overwrites the previous one.
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/inventory.txt";
                                String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                                // Fetches FilePath plus ".gz" relative to the base URL, tagged
                                // Manual and InvStock.
                                sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "InvStock");


                                // The server is sent "D" after the download and "S" after the
                                // import. Only the result of adInventoryBulk decides isReceived.
                                sendDownloadOrSyncComplete.sendToServer("inv", "", "D");


                                isReceived = dbHelper.adInventoryBulk(OUTPUT_FILE, "Manual", "InvStock");

                                sendDownloadOrSyncComplete.sendToServer("inv", "", "S");

                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Both date records use "-" for depot and division, the same values used in the lookup
            // that built the URL.
            if (isReceived == true) {
                dbHelper.addUpdateDetailsdepot("iteminventory", getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("iteminventory", getDateNow(), getTimeNow(), "-");
            }
        }
        return isReceived;
    }
	
	/**
	 * Order history for one depot, requested area by area. isDownloadSize true means download and
	 * false means size only. The size branch adds each area's size; the download branch replaces
	 * each area's stored rows.
	 */
	private boolean downloadOrderHistoryMaster(String dcode,String division, boolean isDownloadSize) {
		
		String url="";
		String jsonStr = "";
		boolean isReceived=false;
		
		// The depot's areas come from the local area table, so only areas already stored on the
		// device are requested.
		array_area = dbHelper.getareaTableValuesbaedOnDepot(dcode);
		
		if(!isDownloadSize)
		{
			// The loop starts at index 1, so the first entry of the area list is never requested.
			// For example, three entries give two requests.
			for(int d=1;d<array_area.size();d++)
   			{
				// Every area uses the same since-date, the depot's stored order-history date.
				url = appurls.getORDERHistory(getIMEINumber.getIMEIno(),
							dbHelper.getUpdateDate("orderhistory",dcode, division),array_area.get(d));
					System.out.println("OrderHistory url: "+url);
					ServiceHandler sh = new ServiceHandler();
	
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url, 1);
						System.out.println("OrderHistory json: "+jsonStr);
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
								// isReceived becomes true if any area's query succeeds, and
								// nothing resets it inside the loop.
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
							isReceived=false;
							try {
								JSONObject jsonObj = new JSONObject(jsonStr);
								// A true IsSuccess only unlocks the second request. That request
								// carries the device id alone and returns the history rows.
								boolean result = jsonObj.getBoolean("IsSuccess");
								if (result) 
								{
									ServiceHandler sh1 = new ServiceHandler();
									
									if (isOnline()) {
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"P",1);
										System.out.println("----"+appurls.getORDERHistory(getIMEINumber.getIMEIno()));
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
											
											// The area's stored history is deleted before
											// inserting, so the response replaces it. A
											// JSONException after this point leaves the area with
											// only the rows inserted so far.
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
												// Rows are stored under the loop's area code, not
												// under a value from the response.
												String areacode = array_area.get(d);
												String depotcode = c.getString("DepotCode");
												
												dbHelper.addOrderHistory(dealercode, orderNumber, orderDate,invoiceNumber, invoiceDate, invoiceAmount, invStatus,areacode,depotcode);
											}
											}
										    // jsonStr is cleared after parsing, so the next area
										    // starts from an empty response.
										    jsonStr = "";
										} catch (JSONException e) {
											e.printStackTrace();
										}
										}
										dbHelper.addToDEtailsOfSync("Manual", "OrdrHis-"+dcode+"-"+array_area.get(d), getTimeSync(),"C",4);
									} 
									else 
									{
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
			
			// One pair of date records for the depot, written after the whole loop when any area
			// was received.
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
	 * Sales versus collection for one depot and division. The size branch adds the reported size.
	 * The download branch confirms first, then fetches rows with the device id alone and replaces
	 * the depot's stored rows.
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
								
								// In the size branch any message without "Invalid User" counts;
								// IsSuccess is not read.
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
										// isReceived is set and the stored rows are deleted before
										// parsing. A parse failure therefore still records the
										// update dates and leaves only the rows inserted before
										// the failure.
										isReceived=true;
										
										dbHelper.deleteSalesVsCollectrion(value_depotcode,division);
										
										try {
											System.out.println("----json is sales Coll : "+jsonStr);
											JSONObject jsonObj1 = new JSONObject(jsonStr);
											JSONArray entity = jsonObj1.getJSONArray("Entity");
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
												String Ranking = c.getString("Ranking");
												
												String RankingZone =c.getString("ZoneRank");
												String RankingRegion =c.getString("RegionRank");
												String RankingDepot =c.getString("DepotRank");
												// RankingArea reads the same "Ranking" field as
												// Ranking, and the SalesList receives both.
												String RankingArea =c.getString("Ranking");
												String Division =c.getString("Division");
												
												SalesList salesList = new SalesList(ZoneCode, ZoneName,
														RegionCode, RegionName, DepotCode,
														DepotName, AreaCode, LoginName,
														FirstName, MonthPlan, MTDSales,
														PerMonthArcmt, CollMonthPlan, MTDColl,
														PerMonthArch, SaleFTD, CollFTD,
														NetScore, Ranking,RankingZone,RankingRegion,RankingDepot,RankingArea,Division);
												
												// Rows are tagged with the requested depot and
												// division, not with the row's own DepotCode or
												// Division.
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
	 * Pending order fulfilment for one depot. The URL takes only the depot code; division is used
	 * only for the stored update dates.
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
										
										// The depot's fulfilment rows are deleted before the new
										// ones are inserted, so a failure during parsing leaves
										// only the rows added before it.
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
												
											    // The constructor's fields that the response does
											    // not supply are filled positionally with an empty
											    // string, 0 and false.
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

    /**
     * Shows the total from the size pass and asks whether to download. For example, a total of
     * 3.75 shows "Total Download Size :3.75KB". Offline, only the network notice is written.
     */
    private void showAlertDialogSizeToDownload(Double downloadSize) {

        if(isOnline()) {
            textViewNetwork.setText("");
            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(
                    SyncActivity.this);

            // An exact zero, as when every size query failed or was rejected, offers only Ok,
            // which closes the run as completed.
            if(downloadSize ==0){
                alertDialogB.setTitle("No data Available for Sync!");
                alertDialogB.setMessage("Please try again later");
                alertDialogB.setCancelable(false);
                alertDialogB.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                unlockScreenOnclick(true); // enable all button for click
                                totaldownloadSize =0;
                                dialog.cancel();
                                totaldownloadSize =0;
                                dialog.cancel();

                                // Mode 1 records this run as completed, so every still-checked
                                // table but the depot and complaints gets today's sync date even
                                // though nothing was downloaded.
                                exitAndUpdateTableAllCompleted(1);

                                System.out.println("Status Updated shown.... completed");

                                System.out
                                        .println("updateScreenSyncDetails.... ");
                                System.out
                                        .println(" dbHelper.addUpdateDetails.... ");
                            }
                        });
            }else {

                alertDialogB.setTitle("Confirm Sync!");
                // round gives two decimals for display; the "KB" suffix is part of the fixed text.
                alertDialogB.setMessage("Total Download Size :"
                        + round(downloadSize, 2) + "KB");
                alertDialogB.setIcon(R.drawable.sync);
                alertDialogB.setCancelable(false);
                // Download leaves the controls disabled and starts the data pass. SyncTotalData's
                // onPostExecute re-enables them through exitAndUpdateTableAllCompleted.
                alertDialogB.setPositiveButton("Download",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                totaldownloadSize = 0;
                                System.out.println("go to sync Tables");
                                // syncDataForDepot clears the received flags again before
                                // SyncTotalData starts.
                                syncDataForDepot(false);
                            }
                        });

                // Cancel closes the run as cancelled. exitAndUpdateTableAllCompleted still reaches
                // its post-offline step, so a checked post-offline box still leads to the offline
                // prompt.
                alertDialogB.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                unlockScreenOnclick(true); // enable all button for click
                                totaldownloadSize = 0;
                                dialog.cancel();
                                totaldownloadSize = 0;

                                exitAndUpdateTableAllCompleted(2);
                                System.out.println("Status Updated shown.... canceled");
                                dialog.cancel();
                            }
                        });
            }

            AlertDialog alertDialog = alertDialogB.create();
            alertDialog.show();
        }else {

            textViewNetwork.setText("Network Not Available.");

        }
    }

    /**
     * Ends a sync run for every table whose box is still checked. Mode 1 shows "Completed" and
     * stores the current date and time (for the depot and complaints only when this run received
     * them); any other value shows "Cancelled" and stores nothing.
     */
    private void exitAndUpdateTableAllCompleted(int mode) {

        String modeString;
        // 1 is the only completing value; any other value means cancelled.
        if(mode==1){
            modeString="Completed";
        }else {
            modeString="Cancelled";
        }

        // Each block runs only for a box that is still checked. It sets the status to the mode
        // word followed directly by the stored status, with no space, and unchecks the box so the
        // next run starts clean.
        if (checkdepot.isChecked()) {
            depotstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Depot", isOnline()));
            checkdepot.setChecked(false);
            // The depot date is stored only when the mode is 1 and the depot download actually
            // received data.
            if (mode==1 && depotReceived) { //Complete
                dbHelper.addUpdateDetails("depotmaster", SyncActivity.this.getDateNow(), getTimeNow(), "-");
            }
            // After a depot run, completed or not, the three lists and the adapter are reloaded,
            // so new depots appear and the indexes stay aligned.
            array_depot_name = new ArrayList<String>();
            array_depot_name = dbHelper.getdepotTableValuesForSync();
            array_depot = new ArrayList<String>();
            array_depot_division = new ArrayList<String>();
            array_depot = dbHelper.getdepotCodeTableValues();
            array_depot_division = dbHelper.getdepotDivisonValues();


            depot_Adapter = new ArrayAdapter(this,
                    R.layout.spinner_row, array_depot_name);
            // The new adapter makes the spinner show the reloaded names.
            spinnerDep.setAdapter(depot_Adapter);
        }

        if (checkarea.isChecked()) {
            areastatus.setText(modeString + dbHelper.getStatusofSyncForTable("Area",  isOnline()));
            checkarea.setChecked(false);
            if (mode==1) { //Complete
                // The dates the screen reads per depot are stored against the selected depot and
                // division; the downloads store the general ones.
                dbHelper.addUpdateDetailsdepot("areamaster", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        if (checkdealer.isChecked()) {
            dealerstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Dealer", isOnline()));
            checkdealer.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        if (checkoutstaning.isChecked()) {
            // The outstanding box reports its status under the Invoice label and stores its date
            // under invoicemaster.
            invoicestatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Invoice",  isOnline()));
            checkoutstaning.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("invoicemaster", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        if (checkinventory.isChecked()) {
            // Inventory's per-depot date goes under the selected depot, although the download
            // itself stored its dates under "-".
            inventorystatus.setText(modeString + dbHelper.getStatusofSyncForTable("InvStock", isOnline()));
            checkinventory.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("iteminventory", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        if (checkorderhistory.isChecked()) {
            // Order history is dated under the selected depot. With no depot selected, both values
            // are empty strings.
            historystatus.setText(modeString+ dbHelper.getStatusofSyncForTable("OrdrHis",  isOnline()));
            checkorderhistory.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("orderhistory", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        // Item master is dated only in the general records, under "-".
        if (checkitemmaster.isChecked()) {
            itemmasterstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("itemmaster",  isOnline()));
            checkitemmaster.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("itemmaster", getDateNow(), getTimeNow(), "-");
            }
        }
        // The other-activity box stores its date and reads its status under the QuickCode key.
        if (check_otheractivity.isChecked()) {
            otheractivity_status.setText(modeString + dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
            check_otheractivity.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("QuickCode", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        // One complaint checkbox covers three tables. The complaint and history dates are
        // recorded only for the downloads that received data in this run.
        if (checkcomplaintsync.isChecked()) {
            complaintsyncstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("complaintsync",  isOnline()));
            checkcomplaintsync.setChecked(false);
            if (mode==1) { //Complete
                if (complaintReceived) dbHelper.addUpdateDetails("complaintsync", getDateNow(), getTimeNow(), "-");
                if (complaintHistoryReceived) dbHelper.addUpdateDetails("complainthistory", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("complaintownership", getDateNow(), getTimeNow(), "-");

            }
        }
        if (checkTotalSalesCollection.isChecked()) {
            totalSalesCollectionstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("SalesCollection",  isOnline()));
            checkTotalSalesCollection.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("salesvscollection", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        // Pending orders are dated under orderfulfillmentnew.
        if (checkCollectionFulfill.isChecked()) {
            collectionFulfillmentstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("PendingOrders",  isOnline()));
            checkCollectionFulfill.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetailsdepot("orderfulfillmentnew", getDateNow(), getTimeNow(), depoSelected, divisionSelected);
            }
        }
        // One painter box stamps three general keys: PainterReg, DepotPlan and ActualMeet. The
        // painter download stores its own dates under other keys such as PainterRegistration.
        if (checkpaintersync.isChecked()) {
            paintersyncstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Painter", isOnline()));
            checkpaintersync.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("PainterReg", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("DepotPlan", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "-");
            }
        }

        // HRMS is stamped only under HrmsEmpMaster. The other HRMS tables keep the dates their own
        // downloads stored.
        if (checkhrms.isChecked()) {
            hrmsstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("HrmsEmpMaster",  isOnline()));
            checkhrms.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("HrmsEmpMaster", getDateNow(), getTimeNow(), "-");
            }
        }


        // Posting offline data runs after closing, in either mode. The box stays checked until the
        // offline prompt is answered or nothing is pending.
        if (checkpostoffline.isChecked()) {
            postOflineData();
        }
        if (checkselectall.isChecked()) {
            checkselectall.setChecked(false);

        }

        // Clears any progress text the task left behind.
        textViewNetwork.setText("");

        // With a depot selected, the depot-scoped labels read per-depot dates; otherwise they read
        // general ones. Complaint dates are refreshed only in the general branch.
        if(depoSelected.length()!=0) {
            areadate.setText(dbHelper.getUpdateDateDipsp("areamaster", depoSelected, divisionSelected));
            dealerdate.setText(dbHelper.getUpdateDateDipsp("dealermaster",depoSelected, divisionSelected));
            invoicedate.setText(dbHelper.getUpdateDateDipsp("invoicemaster", depoSelected, divisionSelected));
            inventorydate.setText(dbHelper.getUpdateDateDipsp("iteminventory", depoSelected, divisionSelected));
            historydate.setText(dbHelper.getUpdateDateDipsp("orderhistory", depoSelected, divisionSelected));
            totalSalesCollectiondate.setText(dbHelper.getUpdateDateDipsp("salesvscollection", depoSelected, divisionSelected));
            collectionFulfillmentdate.setText(dbHelper.getUpdateDateDipsp("orderfulfillmentnew", depoSelected, divisionSelected));
            otheractivity_date.setText(dbHelper.getUpdateDateDipsp("QuickCode", depoSelected, divisionSelected));
            hrmsdate.setText(dbHelper.getUpdateDateDipsp("HrmsEmpMaster", depoSelected, divisionSelected));

        }else {
            areadate.setText(dbHelper.getUpdateDetails("areamaster", ""));
            dealerdate.setText(dbHelper.getUpdateDetails("dealermaster", ""));
            invoicedate.setText(dbHelper.getUpdateDetails("invoicemaster", ""));
            inventorydate.setText(dbHelper.getUpdateDetails("iteminventory", ""));
            historydate.setText(dbHelper.getUpdateDetails("orderhistory", ""));
            totalSalesCollectiondate.setText(dbHelper.getUpdateDetails("salesvscollection", ""));
            collectionFulfillmentdate.setText(dbHelper.getUpdateDetails("orderfulfillmentnew", ""));
            otheractivity_date.setText(dbHelper.getUpdateDetails("QuickCode", ""));
            itemmasterdate.setText(dbHelper.getUpdateDetails("itemmaster", ""));
            complaintsyncdate.setText(dbHelper.getUpdateDetails("complaintsync", ""));
            depotdate.setText(dbHelper.getUpdateDetails("depotmaster", ""));
            paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
            hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));

        }
        // These four labels are rewritten with general dates after either branch, so the
        // depot-scoped HRMS date set above does not stay visible.
        paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
        depotdate.setText(dbHelper.getUpdateDetails("depotmaster", ""));
        itemmasterdate.setText(dbHelper.getUpdateDetails("itemmaster", ""));
        hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));

        // Every close rereads the pending counts from the database, so the labels match what is
        // still stored.
        pendingRecords = dbHelper.getPendingOrderDetails();
        if (pendingRecords == 0) {

            postsalesdetails.setText("Pending Orders Not found.");
        } else {
            postsalesdetails.setText(pendingRecords + " Order Pending for Submission.");

        }

        collectionDetails = dbHelper.getPendingCollectionDetails();
        if (collectionDetails == 0) {

            postcollectiondetails.setText("Pending Collection Not found.");
        } else {
            postcollectiondetails.setText(collectionDetails + " Collection Pending for Submission.");

        }
        dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
        if (dealerVisitRecords == 0) {

            postdealervisitdetails.setText("Pending DealerVisit Not found.");
        } else {
            postdealervisitdetails.setText(dealerVisitRecords + " DealerVisit Pending for Submission.");

        }
        // This label adds new and industrial visits together, while updateScreenSyncDetails shows
        // new visits alone.
        newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
        industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
        if ((newdealerVisitRecords+industrialdealerVisitRecords)== 0) {

            postnewdealervisitdetails.setText("Pending New DealerVisit Not found.");
        } else {
            postnewdealervisitdetails.setText((newdealerVisitRecords+industrialdealerVisitRecords) + " New DealerVisit Pending for Submission.");

        }
        pendingOUTemails = dbHelper.getPendingOutEmailDetails();
        if (pendingOUTemails == 0) {

            postoutemaildetails.setText("Pending Outstanding Email Records Not found.");
        } else {
            postoutemaildetails.setText(pendingOUTemails + " Outstanding Email Records Pending for Submission.");

        }


        paintersRegistrationRecord = dbHelperPro.getPendingPaintersRegistrationDetails();
        if (paintersRegistrationRecord == 0) {

            postoutemaildetails.setText("Pending Painters Registration Records Not found.");
        } else {
            postoutemaildetails.setText(paintersRegistrationRecord + " Painters Registration Records Pending for Submission.");

        }

        depotWiseMonthlyPlanRecord = dbHelperPro.getPendingDepotWisePlanDetails();
        if (depotWiseMonthlyPlanRecord == 0) {

            postoutemaildetails.setText("Pending Depot wise Monthly Plan Records Not found.");
        } else {
            postoutemaildetails.setText(depotWiseMonthlyPlanRecord + "Depot wise Monthly Plan Records Pending for Submission.");

        }

        actualMeetSheetRecord = dbHelperPro.getPendingActualMeetSheetDetails();
        if (actualMeetSheetRecord == 0) {

            postoutemaildetails.setText("Pending Actual Meet Sheet Records Not found.");
        } else {
            postoutemaildetails.setText(actualMeetSheetRecord + "Actual Meet Sheet Records Pending for Submission.");

        }


        // The offline total counts everything SendOfflineDataToserver posts.
        pendingAttendance =dbHelper.getpendingAttendanceDEtails();
        pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
        pendingQuotationItem = dbHelperPro.getcountquery("select count(json) from QuotationItemOffline");
        totalpending =pendingRecords+dealerVisitRecords+newdealerVisitRecords+industrialdealerVisitRecords+pendingAttendance+pendingOtherActivity+pendingQuotationItem;
        if (totalpending == 0) {

            postofflinedatadetails.setText("Pending Offline Data Not found.");
        } else {
            postofflinedatadetails.setText(totalpending + " Offline Data Pending for Submission.");

        }
        // Re-enables the controls and writes the closing Manual status record.
        unlockScreenOnclick(true); // enable all button for click

        // Starts SyncPendingJsonServiceManager each time a run closes.
        startService(new Intent(this, SyncPendingJsonServiceManager.class));
    }

    /**
     * Rereads statuses only, not dates; refresh and onResume pair it with updateScreenSyncDetails.
     * There is no HRMS status here.
     */
    private void refreshScreenStatus() {
        depotstatus.setText(dbHelper.getStatusofSyncForTable("Depot", isOnline()));
        areastatus.setText(dbHelper.getStatusofSyncForTable("Area", isOnline()));
        dealerstatus.setText(dbHelper.getStatusofSyncForTable("Dealer", isOnline()));
        invoicestatus.setText(dbHelper.getStatusofSyncForTable("Invoice", isOnline()));
        inventorystatus.setText(dbHelper.getStatusofSyncForTable("InvStock", isOnline()));
        historystatus.setText(dbHelper.getStatusofSyncForTable("OrdrHis", isOnline()));
        itemmasterstatus.setText(dbHelper.getStatusofSyncForTable("itemmaster", isOnline()));
        complaintsyncstatus.setText(dbHelper.getStatusofSyncForTable("complaintsync", isOnline()));
        complainthistorystatus.setText(dbHelper.getStatusofSyncForTable("complaintHisc", isOnline()));
        complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("ownerships", isOnline()));
        totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("SalesCollection", isOnline()));
        collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PendingOrders", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("Painter", isOnline()));

    }

    /**
     * Called by Select All, the spinner and the sync button, so results from the previous run are
     * not left beside new choices. It also empties the post-sales status.
     */
    private void clearStatusUpdate() {
        textViewNetwork.setText("");
        dealerstatus.setText(dbHelper.getStatusofSyncForTable("Dealer", isOnline()));
        postsalesstatus.setText("");
        invoicestatus.setText(dbHelper.getStatusofSyncForTable("Invoice", isOnline()));
        inventorystatus.setText(dbHelper.getStatusofSyncForTable("InvStock", isOnline()));
        historystatus.setText(dbHelper.getStatusofSyncForTable("OrdrHis", isOnline()));
        depotstatus.setText(dbHelper.getStatusofSyncForTable("Depot", isOnline()));
        areastatus.setText(dbHelper.getStatusofSyncForTable("Area", isOnline()));
        itemmasterstatus.setText(dbHelper.getStatusofSyncForTable("itemmaster", isOnline()));
        complaintsyncstatus.setText(dbHelper.getStatusofSyncForTable("complaintsync", isOnline()));
        complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("ownerships", isOnline()));
        complainthistorystatus.setText(dbHelper.getStatusofSyncForTable("complaintHisc", isOnline()));
        totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("SalesCollection", isOnline()));
        collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PendingOrders", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("Painter", isOnline()));
    }
	
    
	/**
	 * Recounts everything pending and updates the offline label. When online with something
	 * pending, it opens dialog 12 to confirm posting.
	 */
	private void postOflineData() {
		pendingRecords = dbHelper.getPendingOrderDetails();
		collectionDetails = dbHelper.getPendingCollectionDetails();
		dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
		newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
		pendingOUTemails = dbHelper.getPendingOutEmailDetails();
		industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
		pendingAttendance = dbHelper.getpendingAttendanceDEtails();
		pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
		String query="select count(json) from QuotationItemOffline";
		pendingQuotationItem = dbHelperPro.getcountquery(query);
		paintersRegistrationRecord = dbHelperPro.getPendingPaintersRegistrationDetails();
		depotWiseMonthlyPlanRecord= dbHelperPro.getPendingDepotWisePlanDetails();
		actualMeetSheetRecord= dbHelperPro.getPendingActualMeetSheetDetails();

		// The offline total counts everything SendOfflineDataToserver posts.
		totalpending = pendingRecords + dealerVisitRecords + newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance + pendingOtherActivity + pendingQuotationItem;

		System.out.println(totalpending);
		System.out.print(totalpending);
		Log.d("DY", String.valueOf(totalpending));
		Log.d("DY", String.valueOf(dealerVisitRecords));
		Log.d("DY", String.valueOf(newdealerVisitRecords));
		Log.d("DY", String.valueOf(industrialdealerVisitRecords));
		Log.d("DY", String.valueOf(pendingAttendance));

		// Offline, the label is still updated, but no dialog opens and the controls keep their
		// current state.
		if(totalpending==0){
			postofflinedatadetails.setText("Pending Offline Data Not found.");
		}else{
			postofflinedatadetails.setText( totalpending+" Offline Data Pending for Submission.");
		}

		if (isOnline() == true) {
			// showDialog builds a dialog through onCreateDialog only the first time an id is shown
			// in this activity and reuses it afterwards. The count in dialog 12's text is
			// therefore the one from its first showing.
			if (totalpending > 0 ) {
				// ask whether to post the pending offline data now
				showDialog(12);
			} else {
				// Nothing is pending: the controls are re-enabled and the post-offline box is
				// cleared, which closes this path without a dialog.
				unlockScreenOnclick(true);

				textViewNetwork.setText("Pending Offline Data Not found.");
				checkpostoffline.setChecked(false);
			}
		}

	}




	/**
	 * Rereads every date label, pending count and status. Dates follow the depot selection; item
	 * master, complaints, painters and HRMS always use the general dates.
	 */
	private void updateScreenSyncDetails() {
		textViewNetwork.setText("");

		if (depoSelected.length() != 0) {
			areadate.setText(dbHelper.getUpdateDateDipsp("areamaster", depoSelected,divisionSelected));
			dealerdate.setText(dbHelper.getUpdateDateDipsp("dealermaster", depoSelected,divisionSelected));
			invoicedate.setText(dbHelper.getUpdateDateDipsp("invoicemaster", depoSelected,divisionSelected));
			inventorydate.setText(dbHelper.getUpdateDateDipsp("iteminventory", depoSelected,divisionSelected));
			historydate.setText(dbHelper.getUpdateDateDipsp("orderhistory", depoSelected,divisionSelected));
			totalSalesCollectiondate.setText(dbHelper.getUpdateDateDipsp("salesvscollection", depoSelected,divisionSelected));
			collectionFulfillmentdate.setText(dbHelper.getUpdateDateDipsp("orderfulfillmentnew", depoSelected,divisionSelected));
			otheractivity_date.setText(dbHelper.getUpdateDateDipsp("QuickCode", depoSelected,divisionSelected));
			// In the per-depot branch, the complaint, painter and HRMS dates are still general,
			// and depotdate is not touched.
			complaintsyncdate.setText(dbHelper.getUpdateDetails("complaintsync", ""));
			complainthistorydate.setText(dbHelper.getUpdateDetails("complainthistory", ""));
			complaintownershipdate.setText(dbHelper.getUpdateDetails("complaintownership", ""));
			paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
			hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));
		} else {
			depotdate.setText(dbHelper.getUpdateDetails("depotmaster", ""));
			areadate.setText(dbHelper.getUpdateDetails("areamaster", ""));
			dealerdate.setText(dbHelper.getUpdateDetails("dealermaster", ""));
			invoicedate.setText(dbHelper.getUpdateDetails("invoicemaster", ""));
			inventorydate.setText(dbHelper.getUpdateDetails("iteminventory", ""));
			historydate.setText(dbHelper.getUpdateDetails("orderhistory", ""));
			totalSalesCollectiondate.setText(dbHelper.getUpdateDetails("salesvscollection", ""));
			collectionFulfillmentdate.setText(dbHelper.getUpdateDetails("orderfulfillmentnew", ""));
			otheractivity_date.setText(dbHelper.getUpdateDetails("QuickCode", ""));
			complaintsyncdate.setText(dbHelper.getUpdateDetails("complaintsync", ""));
			complainthistorydate.setText(dbHelper.getUpdateDetails("complainthistory", ""));
			complaintownershipdate.setText(dbHelper.getUpdateDetails("complaintownership", ""));
			paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
			hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));
		}

		// These general dates are written after both branches.
		itemmasterdate.setText(dbHelper.getUpdateDetails("itemmaster", ""));
		complaintsyncdate.setText(dbHelper.getUpdateDetails("complaintsync", ""));
		complaintownershipdate.setText(dbHelper.getUpdateDetails("complaintownership", ""));
		complainthistorydate.setText(dbHelper.getUpdateDetails("complainthistory", ""));
		paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
		hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));
		
		
		pendingRecords = dbHelper.getPendingOrderDetails();
		if(pendingRecords==0){
			postsalesdetails.setText("Pending Orders Not found.");
		}else{
			postsalesdetails.setText( pendingRecords +" Order Pending for Submission.");
		}
		
		
		
		collectionDetails = dbHelper.getPendingCollectionDetails();
		if( collectionDetails ==0){
			postcollectiondetails.setText("Pending Collection Not found.");
		}else{
			postcollectiondetails.setText( collectionDetails+" Collection Pending for Submission.");
		}

		dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
		if( dealerVisitRecords ==0){
			postdealervisitdetails.setText("Pending DealerVisit Not found.");
		}else{
			postdealervisitdetails.setText( dealerVisitRecords+" DealerVisit Pending for Submission.");
		}

		// This label counts new dealer visits only; industrial ones are counted into totalpending
		// below.
		newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
		if( newdealerVisitRecords ==0){
			postnewdealervisitdetails.setText("Pending New DealerVisit Not found.");
		}else{
			postnewdealervisitdetails.setText( newdealerVisitRecords+" New DealerVisit Pending for Submission.");
		}

		pendingOUTemails = dbHelper.getPendingOutEmailDetails();
		if( pendingOUTemails ==0){
			postoutemaildetails.setText("Pending Outstanding Email Records Not found.");
		}else{
			postoutemaildetails.setText( pendingOUTemails+" Outstanding Email Records Pending for Submission.");
		}

		paintersRegistrationRecord=dbHelperPro.getPendingPaintersRegistrationDetails();
		if(paintersRegistrationRecord==0){
			postoutemaildetails.setText("Pending Painters Registration Records Not found.");
		}else{
			postoutemaildetails.setText( paintersRegistrationRecord +" Painters Registration Records Pending for Submission.");
		}

		depotWiseMonthlyPlanRecord=dbHelperPro.getPendingDepotWisePlanDetails();
		if(depotWiseMonthlyPlanRecord==0){
			postoutemaildetails.setText("Pending Depot wise Monthly Plan Records Not found.");
		}else{
			postoutemaildetails.setText( depotWiseMonthlyPlanRecord +"Depot wise Monthly Plan Records Pending for Submission.");
		}

		actualMeetSheetRecord=dbHelperPro.getPendingActualMeetSheetDetails();
		if(actualMeetSheetRecord==0){
			postoutemaildetails.setText("Pending Actual Meet Sheet Records Not found.");
		}else{
			postoutemaildetails.setText( actualMeetSheetRecord +"Actual Meet Sheet Records Pending for Submission.");
		}

		// Counts not shown above are refreshed here for the offline total.
		industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
		pendingAttendance = dbHelper.getpendingAttendanceDEtails();
		pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
		paintersRegistrationRecord=dbHelperPro.getPendingPaintersRegistrationDetails();
		depotWiseMonthlyPlanRecord=dbHelperPro.getPendingDepotWisePlanDetails();
		actualMeetSheetRecord=dbHelperPro.getPendingActualMeetSheetDetails();
		String query="select count(json) from QuotationItemOffline";
		pendingQuotationItem = dbHelperPro.getcountquery(query);

		totalpending = pendingRecords + dealerVisitRecords + newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance + pendingOtherActivity + pendingQuotationItem;

		if(totalpending==0){
			postofflinedatadetails.setText("Pending Offline Data Not found.");
		}else{
			postofflinedatadetails.setText( totalpending+" Offline Data Pending for Submission.");
		}

		// Statuses follow the dates; HRMS has no status refresh here.
		dealerstatus.setText(dbHelper.getStatusofSyncForTable("Dealer",
				isOnline()));
		postsalesstatus.setText("");
		invoicestatus.setText(dbHelper.getStatusofSyncForTable("Invoice",
				isOnline()));
		inventorystatus.setText(dbHelper.getStatusofSyncForTable("InvStock",
				isOnline()));
		historystatus.setText(dbHelper.getStatusofSyncForTable("OrdrHis",
				isOnline()));
		depotstatus.setText(dbHelper.getStatusofSyncForTable("Depot",
				isOnline()));
		areastatus.setText(dbHelper.getStatusofSyncForTable("Area",
				isOnline()));
		itemmasterstatus.setText(dbHelper.getStatusofSyncForTable("itemmaster",
				isOnline()));
		complaintsyncstatus.setText(dbHelper.getStatusofSyncForTable("complaintsync",
				isOnline()));
		complainthistorystatus.setText(dbHelper.getStatusofSyncForTable("complaintHisc",
				isOnline()));
		complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("ownerships",
				isOnline()));
		totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("SalesCollection",
				isOnline()));
		collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PendingOrders",
				isOnline()));
		paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("Painter",
				isOnline()));
	}

	/**
	 * Builds the managed dialogs opened with showDialog. Most cases return null when offline, and
	 * showDialog then shows nothing.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder;
		AlertDialog alert;
		switch (id) {

		case 2:
			// orders posted
			if (isOnline() == true) {
				// OrderId must have been filled by SendOfflineDataToserver before this id is
				// shown. The text lists one numbered line per entry, whatever that entry holds.
				String txtmsg = OrderId.length + " Orders Posted. \n";
				for (int i = 0; i < OrderId.length; i++) {
					txtmsg += "\nOrder Id " + (i + 1) + ". " + OrderId[i];
				}
				builder = new AlertDialog.Builder(this);
				builder.setMessage(txtmsg)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
				alert = builder.create();
				return alert;
			}
			// Offline, this case also writes the network notice.
			textViewNetwork.setText("Network Not Available.");
			return null;

		// A generic retry message; this case has no network check.
		case 3:
			builder = new AlertDialog.Builder(this);
			builder.setMessage("Please retry.. ")
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
								}
							});
			alert = builder.create();
			return alert;

		case 5:
			// collections posted
			if (isOnline() == true) {
				// CollectionId must be set before this id is shown; each entry is listed after the
				// count.
				String txtmsg = CollectionId.length + " Collection Posted. \n";
				for (int i = 0; i < CollectionId.length; i++) {
					txtmsg += "\nCollection Id : " + CollectionId[i];
				}
				builder = new AlertDialog.Builder(this);
				builder.setMessage(txtmsg)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
				alert = builder.create();
				return alert;
			}
			return null;
			
		case 9:
			if (isOnline() == true) {
				// An empty message is replaced and stored back into the field, so the replacement
				// stays for later showings.
				if(txtmsgNewDealervisit.length()==0){
					txtmsgNewDealervisit="API not found.";
				}
				builder = new AlertDialog.Builder(this);
				builder.setMessage(txtmsgNewDealervisit)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});
				alert = builder.create();
				return alert;
			}
			return null;
			
		// Shows the dealer-visit message with a full stop appended.
		case 7:
			if (isOnline() == true) {
				builder = new AlertDialog.Builder(this);
				builder.setMessage(txtmsgDealervisit+".")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});
				alert = builder.create();
				return alert;
			}
			return null;
		// Shows the outstanding-email message as it is.
		case 11:
			if (isOnline() == true) {
				builder = new AlertDialog.Builder(this);
				builder.setMessage(txtmsgEmailOutstanding)
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});
				alert = builder.create();
				return alert;
			}
			return null;

		case 12:
				// pending offline data: post now or later
				if (isOnline() == true) {
					builder = new AlertDialog.Builder(this);
					// The pending count is read only when the dialog is first built.
					String txtmsg =totalpending+ " Offline Data Pending for Submission. Post Now? \n ";

					builder.setMessage(txtmsg)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											// OK posts only if the device is still online when
											// tapped. The controls stay disabled until dialog 13's
											// OK after the post.
											if (isOnline() == true) {
												checkpostoffline.setChecked(false);
												new SendOfflineDataToserver().execute();
											}

										}
									}).setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
								// Submit Later re-enables the controls and unchecks post offline
								// without posting anything.
								public void onClick(DialogInterface dialog, int id) {
									unlockScreenOnclick(true);
									dialog.dismiss();
									checkpostoffline.setChecked(false);
								}
							}

					);
					alert = builder.create();
					return alert;
				}
				return null;

		case 13:
				if (isOnline() == true) {
			builder = new AlertDialog.Builder(this);
			builder.setMessage(txtmsgOfflinedata)
					.setCancelable(false)
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {

									// Dismissing the result re-enables the controls, which ends
									// the offline path.
									unlockScreenOnclick(true);

									dialog.dismiss();

								}
							});
			alert = builder.create();
			return alert;
		}
		return null;

		default:
			break;
		}

		// Unknown ids produce no dialog.
		return null;
	}

	/**
	 * HH:mm:ss, stored with each update date.
	 */
	private String getTimeNow(){
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Day-first dd-MM-yyyy, the format of every update date this class stores.
	 */
	private String getDateNow(){
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Returns whether an active network is connected. As a side effect it writes "Network Not
	 * Available." to textViewNetwork (on the UI thread) when there is none, so textViewNetwork must
	 * already be bound before this is called.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					textViewNetwork.setText("Network Not Available.");
				}
			});
			return false;
		}
	}
	
	/**
	 * The menu file follows the same isuser test as the layout. An item with id 1 showing the
	 * user's name is then added as an always-visible action view.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (UrlList.isuser.equals("0")) {
			getMenuInflater().inflate(R.menu.sidemenu_dashboard_hrms_only, menu);
		}else{
			getMenuInflater().inflate(R.menu.action_dashboard_arihant, menu);
		}
		 
		 
	        new DBHelper();
	         

	        MenuDivision objMenuDivision = new MenuDivision(this, 10);
	        menu.add(0, 1, 0,Variables.user.getName()).setActionView(objMenuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	

	/**
	 * Most items open a screen and finish this one. The sync-details and quotation items keep it
	 * open, and the sync item restarts it.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// Home calls backmovement and then falls through the id checks to the final else, which
		// returns the superclass result.
		if (id == android.R.id.home) {
			backmovement();
		}

		if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(SyncActivity.this,
					DashBoardActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(SyncActivity.this,
					OutstandingActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_PlaceOrder) {
			// Place order resets the shared spinner positions in UrlList before opening the dealer
			// list.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(SyncActivity.this,
					DealerListOrderActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(SyncActivity.this,
					SyncActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(SyncActivity.this,
					LoginActivity.class);
			startActivity(mainIntent);
			SyncActivity.this.finish();
		} else {
			// Reset PIN shows its dialog and then continues to the checks below, ending in the
			// final else.
			if (id == R.id.action_resetpin) {
				ResetPIN resetpin = new ResetPIN(SyncActivity.this);
				resetpin.showResetAlertDialog();
			}
			if (id == R.id.action_Inventory) {
				Intent mainIntent = new Intent(SyncActivity.this,
						InventoryActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_Collection) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListCollectionActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_History) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListHistoryActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}

			else if (id == R.id.action_Visit) {
				Intent mainIntent = new Intent(SyncActivity.this,
						DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}

			else if (id == R.id.action_sailscollection) {
				Intent mainIntent = new Intent(SyncActivity.this,
						SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			}
			else if (id == R.id.action_orderfulfillment) {
				Intent mainIntent = new Intent(SyncActivity.this,
						OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_showsyncdetails) {
				Intent mainIntent = new Intent(SyncActivity.this,
						SyncDetailsSCreen.class);
				startActivity(mainIntent);
			}
			else if (id == R.id.action_attendance) {
				Intent mainIntent = new Intent(SyncActivity.this,
						AttendanceMenuScreen.class);
				startActivity(mainIntent);
				SyncActivity.this.finish();
			} else if (id == R.id.action_quotation) {
				Intent mainIntent = new Intent(SyncActivity.this,QuotationActivity.class);
				startActivity(mainIntent);

			}
			else {
				return super.onOptionsItemSelected(item);
			}
		}
		return true;
	}

	/**
	 * super.onBackPressed() finishes this activity first. backmovement then starts the dashboard,
	 * or this screen again, on top.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		backmovement();
	}

	

	/**
	 * yyyy-MM-dd HH:mm:ss; used to stamp new dealer visits and their entry time before posting.
	 */
	private String getDateTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);

	}

	// Continue with offline data
	private void continueOfflinedata() {
		// Called from SendOfflineDataToserver.onPostExecute. Labels are refreshed before the
		// result dialog opens.
		updateScreenSyncDetails();
		showDialog(13);

	}

	/**
	 * HH:mm:ss here and yyyy-MM-dd below are joined with a space to build the attendance
	 * timestamps.
	 */
	private String getTimeForAttendanceNow() {
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	private String getDAteForAttendanceNow() {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Day-first date and time for the sync detail entries.
	 */
	private String getTimeSync() {
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Outstanding invoices for the whole user; the since-date is the general invoicemaster date.
	 * The size branch adds the reported size; the download branch imports a server file with
	 * adInvoiceBulk.
	 */
	private boolean downloadOutstandinfSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) {
			String url = appurls.getOutstandingURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("invoicemaster",
							"-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
				jsonStr = sh.makeServiceCall(url, 1);
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {

				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						// store sum of all data sizes
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else

		{
			isReceived = false;
			String url = appurls.getOutstandingURLNew(
					getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("invoicemaster",
							"-", "-"));
			ServiceHandler sh = new ServiceHandler();
			if (isOnline())
				jsonStr = sh.makeServiceCall(url, 1);
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					// FilePath is read before the success test, so a response without it ends in
					// the JSONException handler.
					String FilePath = jsonObj.getString("FilePath");

					if (IsSuccess && isOnline()) {

						// A fixed target file, overwritten by each download.
						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/outstanding.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
								OUTPUT_FILE, "Manual", "Invoice");

						sendDownloadOrSyncComplete.sendToServer("out", "", "D");

						// Only adInvoiceBulk's result decides isReceived; the two sendToServer
						// calls around it do not.
						isReceived = dbHelper.adInvoiceBulk(OUTPUT_FILE,
								"Manual");

						sendDownloadOrSyncComplete
								.sendToServer("out", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Dates are stored only after a successful import. getUpdateDate for this same key
			// supplies the next run's URL.
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot(
						"invoicemaster", getDateNow(),
						getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("invoicemaster",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	/**
	 * Four downloads in a row, each from its own file: complaints, complaint history, ownership
	 * and action persons. The complaint and history results go into complaintReceived and
	 * complaintHistoryReceived for exitAndUpdateTableAllCompleted. The return value reflects only
	 * the action-person import.
	 */
	private boolean downloadComplaintSync(boolean isDownload) {

		String jsonStr = "";
		// The since-date comes from the two-argument getUpdateDate with "-".
		String url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate(
						"complaintsync", "-"));
		System.out.println("get complaint sync download URL : " + url);

		ServiceHandler complaintSyncHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = complaintSyncHandler.makeServiceCall(url,
					1);
			System.out.println("Complaint download : response " + jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/complaint.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ComplaintSync");

					sendDownloadOrSyncComplete.sendToServer("complist", "", "D");

					// Stored in the field rather than a local, so the close of the run can decide
					// whether to date this table.
					complaintReceived = dbHelper.adComplaintSync(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("complist", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Complaint History
		jsonStr = "";
		// jsonStr was cleared just above, so when offline this step sees no response instead of
		// the previous step's.
		url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(),
				dbHelper.getUpdateDate("complainthistory", "-"));
		System.out.println("get complaint History download URL : " + url);

		ServiceHandler complaintHistoryHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = complaintHistoryHandler.makeServiceCall(url,
					1);
			System.out.println("Complaint History download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/complainthis.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "complaintHisc");

					sendDownloadOrSyncComplete.sendToServer("comphis", "", "D");

					// The same rule for history: exitAndUpdateTableAllCompleted dates
					// complainthistory only when this import succeeds.
					complaintHistoryReceived = dbHelper.adComplaintHistory(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("comphis", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Complaint Ownership
		jsonStr = "";
		// The ownership and action-person URLs carry only the device id, with no since-date.
		url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaintOwnerShipURL download URL : " + url);

		ServiceHandler ownershipHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = ownershipHandler
					.makeServiceCall(url, 1);
			System.out.println("Complaint OwnerShip download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/ownershipsync.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ownerships");

					sendDownloadOrSyncComplete
							.sendToServer("ownership", "", "D");

					// The ownership import result is not kept. exitAndUpdateTableAllCompleted
					// dates complaintownership whenever the run completes.
					dbHelper.adComplaintOwnerShip(OUTPUT_FILE, "Manual");

					sendDownloadOrSyncComplete
							.sendToServer("ownership", "", "S");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Complaint action person
		boolean isReceived = false;
		jsonStr = "";
		url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());
		System.out.println("getComplaint ActionPerson URL download URL : "
				+ url);

		ServiceHandler actionPersonHandler = new ServiceHandler();
		if (isOnline()) {
			jsonStr = actionPersonHandler
					.makeServiceCall(url, 1);
			System.out.println("Complaint ActionPerson download : response "
					+ jsonStr);
		}
		if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
			try {
				JSONObject jsonObj = new JSONObject(jsonStr);
				boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
				String FilePath = jsonObj.getString("FilePath");

				if (IsSuccess && isOnline()) {
					final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/actionperson.txt";

					sendDownloadOrSyncComplete.downloadFileFRomServer(
							appurls.getBaseUrl() + FilePath + ".gz",
							OUTPUT_FILE, "Manual", "ActionPerson");

					sendDownloadOrSyncComplete.sendToServer("actionable", "",
							"D");

					// This import's result is what the method returns.
					isReceived = dbHelper.adComplaintActionPerson(OUTPUT_FILE,
							"Manual");

					sendDownloadOrSyncComplete.sendToServer("actionable", "",
							"S");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return isReceived;
	}

	/**
	 * Each time the screen returns, dates and statuses are reread; when offline, pending sync
	 * records are aborted first.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("On resume...");
		// finish() does not stop this method, so the refresh below still runs in that case.
		if (UrlList.session == 0) {
			finish();
		}

		// --------check internet connectivity------------
		if (isOnline()) {
			updateScreenSyncDetails();
			refreshScreenStatus();

		} else {
			dbHelper.abortAllPendingSync();
			updateScreenSyncDetails();
		}
		// ---------- end check -----------------
	}

	/**
	 * All depots, with no device id in the URL. The "false" or "true" flag in the URL separates
	 * the size query from the download.
	 */
	private boolean downloadDepotAllSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;

		if (!isDownload) {
			String url = appurls.getDEPOTALLURLNew(dbHelper.getUpdateDate(
					"depotmasterall", "-"), "false");
			System.out.println("url depotall" + url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				// Any exception from the call is printed and leaves jsonStr empty, which the parse
				// below rejects.
				try {
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url Response when in !isDownload in Depotall Sync"
									+ jsonStr);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else {
			isReceived = false;
			String url = appurls.getDEPOTALLURLNew(dbHelper.getUpdateDate(
					"depotmasterall", "-"), "true");
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					jsonStr = sh.makeServiceCall(url, 1);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");

					if (IsSuccess && isOnline()) {

						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmasterall.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",
								OUTPUT_FILE, "Manual", "DepotMasterAll");

						sendDownloadOrSyncComplete.sendToServer(
								"DepotMasterAll", "", "D");

						// The same eleven-column list is used for depotmaster further down.
						final String Module = "DepotMasterAll",
								TableName = "depotmasterall",
								parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";

						// dbHelperPro.bulkInsert imports the file into depotmasterall, and its
						// result decides isReceived.
						isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,
								"Manual", Module, TableName, parameters);

						sendDownloadOrSyncComplete.sendToServer(
								"DepotMasterAll", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (isReceived) {
				dbHelper.addUpdateDetailsdepot(
						"depotmasterall",
						getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails(
						"depotmasterall",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	/**
	 * The user's own depot table. Its download records only the general depotmaster date.
	 * SyncTotalData records it again, and exitAndUpdateTableAllCompleted once more, each only when
	 * depotReceived is true.
	 */
	private boolean downloadDepotSyncNew(boolean isDownload) {
		String jsonStr = "";
		boolean isReceived = false;
		if (!isDownload) {
			String url = appurls.getDEPOTURLNew(getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("depotmaster",
							"-"), "false");
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					System.out.println("Url when in !isDownload in Depot Sync: "
							+ url);
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url Response when in !isDownload in Depot Sync"
							+ jsonStr);
					
					
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {

				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					String msgs = jsonObj.getString("Message");
					Double datasize = jsonObj.getDouble("DataSize");
					if (!msgs.contains("Invalid User")) {
						isReceived = true;
						// store sum of all data sizes
						totaldownloadSize += datasize;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else

		{
			isReceived = false;
			String url = appurls.getDEPOTURLNew(getIMEINumber.getIMEIno(),
					dbHelper.getUpdateDate("depotmaster",
							"-"), "true");
			ServiceHandler sh = new ServiceHandler();
			// The if has no braces, so only the try statement below depends on it. Offline,
			// jsonStr stays empty and the parse fails.
			if (isOnline())
				try {
					System.out
							.println("Url when in isDownload in DepotSync: " + url);
					jsonStr = sh.makeServiceCall(url, 1);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
				isReceived = false;
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
					String FilePath = jsonObj.getString("FilePath");

					if (IsSuccess && isOnline()) {
						

						final String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/depotmaster.txt";

						sendDownloadOrSyncComplete.downloadFileFRomServer(
								appurls.getBaseUrl() + FilePath + ".gz",OUTPUT_FILE, "Manual", "Depot");

						sendDownloadOrSyncComplete.sendToServer("Depot", "", "D");

						final String Module = "Depot",
								TableName = "depotmaster",
								parameters = "(zonecode,zonename,regioncode,regionname,depoid,regionid,code,name,division,rdcname,plantname)";

						// Imports into depotmaster with the same column list as depotmasterall.
						isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual", Module, TableName, parameters);

						sendDownloadOrSyncComplete.sendToServer("Depot", "", "S");
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// No per-depot record is written here, unlike the other masters.
			if (isReceived) {
				dbHelper.addUpdateDetails("depotmaster",
						getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	/**
	 * Dealer master for all the user's depots in one file. The since-date is the general
	 * dealermaster date.
	 */
	private boolean downloadDealerSyncNew(boolean isDownload) 
	{
		String jsonStr = "";
		boolean isReceived = false;
		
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
						if (IsSuccess && isOnline())
						{
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/dealermaster.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(
									appurls.getBaseUrl() + FilePath + ".gz",
									OUTPUT_FILE, "Manual",
									"DealerMaster");
								sendDownloadOrSyncComplete.sendToServer(
									"dlr", "", "D");
								String Module = "DealerMaster";
								String TableName = "dealer";
								// Twelve target columns, from DealerName to regionname.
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

			// Dates are stored under "-" only. exitAndUpdateTableAllCompleted writes the per-depot
			// dealer date.
			if (isReceived)
			{
				dbHelper.addUpdateDetailsdepot("dealermaster", getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), "-");
			}
		}
		return isReceived;
	}

	
	/**
	 * Item master goes through a staging table. The file is bulk-inserted into itemmasterTemp, and
	 * then dbHelperPro.itemMasterUpdate() is called.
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
							
							// The staging table is created before each download with twelve text
							// columns.
							dbHelperPro.createTable("itemmasterTemp", "itemmasterTemp (material TEXT,marketsector TEXT,"
									+ "description TEXT,dprate TEXT,"
									+ "uom TEXT,mrp TEXT,packetsize TEXT,contractprice TEXT,division TEXT,status TEXT,minprice TEXT, maxprice TEXT)");
							String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/itemmaster.txt";
							sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "ItemMaster");
							sendDownloadOrSyncComplete
									.sendToServer("material", "", "D");
							String Module = "ItemMaster";
							String TableName = "itemmasterTemp";
							// The same twelve columns in the same order as the CREATE above;
							// adding a column means changing both strings.
							String parameters = "(material,marketsector,description,dprate,uom,mrp,packetsize,contractprice,division,status,minprice,maxprice)";
							isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
							 // Its outcome is not checked, so isReceived reflects only the staging
							 // insert.
							 dbHelperPro.itemMasterUpdate();
							sendDownloadOrSyncComplete.sendToServer("material", "", "S");
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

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
	 * Area master for the whole user in one file, imported into areamaster.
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
							// Eight target columns, from code to regionname.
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
	 * Sales versus collection for the whole user from one file. downloadSalesCollMaster is the
	 * per-depot JSON form.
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
								// Twenty-three target columns; the rank columns here are RankZone,
								// RankRegion and RankDepot.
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
	 * Pending orders for the whole user, dated under orderfulfillmentnew like the per-depot form.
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
								// Twenty-six target columns, from ZoneCode to Division.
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
	 * Other-activity master from a server file, imported by dbHelperPro.adOtherActivityBulk and
	 * dated under otheractivity.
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
							String urlString =  appurls.getBaseUrl() + FilePath + ".gz";
							sendDownloadOrSyncComplete.downloadFileFRomServer(urlString,
									OUTPUT_FILE, "Manual",
									"otheractivity");
							sendDownloadOrSyncComplete.sendToServer(
								"otheractivity", "", "D");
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


    // for quick code
    private boolean downloadQuickCodeNew(boolean isDownload)
    {
        // Quick codes from a server file. The other-activity box dates and reports the run under
        // this key.
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            url = appurls.getquickcodeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("QuickCode", "-", "-"));
            System.out.println("Url QuickCode: " + url);

            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url = appurls.getquickcodeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("QuickCode", "-", "-"));
            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    if (IsSuccess && isOnline()) {
                        String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "QuickCode" + ".txt";


                        String urlString = appurls.getBaseUrl() + FilePath + ".gz";

                        sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "QuickCode");
                        sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "D");
                        // adQuickSyncBulk's result decides isReceived.
                        isReceived = dbHelperPro.adQuickSyncBulk(OUTPUT_FILE, "Manual", "QuickCode");

                        sendDownloadOrSyncComplete.sendToServer("QuickCode", "", "S");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("QuickCode",
                        getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("QuickCode",
                        getDateNow(),
                        getTimeNow(), "-"
                );
            }

        }
        return isReceived;
    }


    //for user linked location
    private boolean downloadUserLinkedLocationNew(boolean isDownload)
    {
        // User-linked locations from a file, imported by adUserLinkedLocationBulk and dated under
        // userlocn.
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            System.out.println("----download UserLinkedLocation begin for size Common");
            String userlinkedURL = appurls.getUserlinkedLocationURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("userlocn", "-", "-"));
            System.out.println("userlocn url: " + userlinkedURL);

            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(userlinkedURL, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url = appurls.getUserlinkedLocationURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("userlocn", "-", "-"));
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }

            if (jsonStr != null) {
                // An Unsuccessful response is logged and leaves isReceived false.
                if (jsonStr.contains("Unsuccessful")) {
                    System.out.println("User linked Unsuccessfull");
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        if (IsSuccess && isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "userlocn" + ".txt";

                            String urlString=appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "D");
                            isReceived = dbHelperPro.adUserLinkedLocationBulk(OUTPUT_FILE, "Manual", "userlocn");
                            sendDownloadOrSyncComplete.sendToServer("userlocn", "", "S");
                        }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("userlocn", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("userlocn", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }

    //for visit track
    private boolean downloadVisitTrackSync(boolean isDownload)
    {
        // Visit-track rows from a file, bulk-inserted into VisitTrack.
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if (!isDownload) {

            System.out.println("----download UserLinkedLocation begin for size Common");
            url = appurls.getVisitTrack(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("VisitTrack", "-", "-"));
            System.out.println("trackvisit url: " + url);
            ServiceHandler sh=new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);

            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url =appurls.getVisitTrack(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("VisitTrack", "-", "-"));
            System.out.println("visittrack url"+url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
            }
            if (jsonStr != null) {
                if (jsonStr.contains("Unsuccessful")) {
                    System.out.println("User linked Unsuccessfull");
                } else {
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        if (IsSuccess && isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "trackvisit" + ".txt";

                            String urlString=appurls.getBaseUrl() + FilePath + ".gz";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(urlString, OUTPUT_FILE, "Manual", "VisitTrack");
                            sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "D");
                            String Module = "VisitTrack";
                            String TableName = "VisitTrack";
                            // Twelve columns, from LoginName to DistTravel.
                            String parameters = "(LoginName, UserName, DealerName, Address, Latitude, Longitude,\n" +
                                    " VisitTimeStamp, SeqNo, IsLastVisit, VisitType, Division, DistTravel)";


                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                        sendDownloadOrSyncComplete.sendToServer("VisitTrack", "", "S");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("VisitTrack", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("VisitTrack", getDateNow(), getTimeNow(), "-");
            }

        }
        return isReceived;
    }

    //for HrmsEmpMaster
    public boolean downloadHrmsSyncNew(boolean isDownload)
    {
        // HRMS employee master. The URL carries the employee code from Variables.userHrmsDetails,
        // which GetHrmsUserDetails can update.
        String jsonStr="";
        boolean isReceived=false;


        String url;
        if(isDownload==false) {
            url=appurls.getHrmsDetailsURL(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsEmpMaster", "-", "-"),Variables.userHrmsDetails.getEmpcode());

            System.out.println(url);
            ServiceHandler sh=new ServiceHandler();

            if (isOnline()) {

                try {
                    jsonStr= sh.makeServiceCall(url, 1);
                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync"+jsonStr);
                }catch(Exception e)
                {
                    System.out.println("Exception"+e);
                }
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url=appurls.getHrmsDetailsURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsEmpMaster", "-", "-"),Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                try {
                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+jsonStr);
                }catch(Exception e)
                {
                    System.out.println("Exception"+e);
                }
            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    String Message=jsonObj.getString("Message");
                    // On IsSuccess the file is imported. Otherwise a Message of exactly "Success"
                    // empties the local table. Example: IsSuccess false with Message "Success"
                    // clears the table, leaves isReceived false and stores no date.
                    if (IsSuccess) {
                        if(isOnline()){
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "hrmsempmaster" + ".txt";


                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz", OUTPUT_FILE, "Manual", "HrmsEmpMaster");
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "D");




                            String Module = "HrmsEmpMaster";
                            String TableName = "HrmsEmpMaster";
                            // Twenty-three columns, from UserName to TakenSepCLSL.
                            String parameters = "(UserName,LoginName,Gender,MaritalStatus,Designation,Department,SubDepartment,Location,\n" +
                                    "    DateOfBirth,DateofJoining,ProbationPeriod,NoticePeriod,NoticePeriodProbation,\n" +
                                    "    BalPL,BalCLSL,BalML,BalSepPL,BalSepCLSL,TakenPL,TakenCL,TakenML,TakenSepPL,TakenSepCLSL)";

                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("HrmsEmpMaster", "", "S");


                        }
                    }
                    else{
                        if(Message.equals("Success"))
                        {
                            dbHelperPro.deleteAllgiventable("HrmsEmpMaster");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("HrmsEmpMaster", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("HrmsEmpMaster", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }


    //for HrmsLeavesHistory
    public boolean HrmsLeaveHistorySync(boolean isDownload)
    {
        // Leave history follows the same flow as the employee master, under the HrmsLeavesHistory
        // key.
        String jsonStr="";
        boolean isReceived=false;
        String url;
        if(isDownload==false) {
            url=appurls.getHrmsLeaveHistoryURL(
                    getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesHistory", "-", "-"), Variables.userHrmsDetails.getEmpcode());

            System.out.println(url);
            ServiceHandler sh=new ServiceHandler();

            if (isOnline()) {
                try {
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync"+jsonStr);
                } catch (Exception e) {
                    System.out.println("Exception"+e);
                }
            }

            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {
                        isReceived = true;
                        totaldownloadSize += datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            isReceived = false;
            url=appurls.getHrmsLeaveHistoryURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesHistory", "-", "-"),Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();
             if (isOnline()) {
                try {
                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+jsonStr);
                } catch (Exception e) {
                    System.out.println("Exception"+e);
                }
            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message=jsonObj.getString("Message");
                        if (IsSuccess) {
                            if(isOnline()){
                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/" + "hrmsleaveshistory" + ".txt";


                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "HrmsLeavesHistory");
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "D");
                                String Module = "HrmsLeavesHistory";
                                String TableName = "HrmsLeavesHistory";
                                // Twenty columns, from LoginName to ApplyDate.
                                String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                        "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                        "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate)";

                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesHistory", "", "S");
                            }
                        }
                        else{
                            // The same clearing rule: a response that is not successful but says
                            // "Success" empties HrmsLeavesHistory.
                            if(Message.equals("Success"))
                            {
                                dbHelperPro.deleteAllgiventable("HrmsLeavesHistory");
                            }
                        }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("HrmsLeavesHistory", getDateNow(), getTimeNow(),
                        "-", "-"
                );
                dbHelper.addUpdateDetails("HrmsLeavesHistory", getDateNow(), getTimeNow(),
                        "-"
                );
            }
        }
        return isReceived;
    }

    /**
     * Leave types follow the same flow, into HrmsLeavesTypes.
     */
    @SuppressWarnings("deprecation")
    private boolean downloadHrmsLeavesTypeSync(boolean isDownload) {

        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            // Only asks the server for the size of the pending data
            String url =  appurls.getHrmsLeavesTypeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesTypes", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);


                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        // Invalid User sets false explicitly; any other message adds the size.
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsLeavesTypeURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsLeavesTypes", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavestypes.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsLeavesTypes");
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes","", "D");

                                String Module = "HrmsLeavesTypes";
                                String TableName  = "HrmsLeavesTypes";
                                // Thirteen columns, from LeaveType to LeaveCode.
                                String parameters = "(LeaveType,LeaveName,YearUpdate,MinDay,MaxDay,PriorDay,AdonLeaveType,ApplyTimes,\n" +
                                        "    CarryForwardDate,Encashment,HalfYear,SpecialLeave,LeaveCode)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsLeavesTypes","", "S");

                            }

                        }else
                        {
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsLeavesTypes");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsLeavesTypes",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsLeavesTypes", getDateNow(),
                        getTimeNow(), "-");


            }

        }



        return isReceived;
    }

    //HrmsHolidaysList
    private boolean downloadHrmsHolidaysSync(boolean isDownload) {

        // The employee's holiday list follows the same flow, into HrmsHolidaysList.
        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            String url =  appurls.getHrmsHolidaysURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsHolidaysList", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsHolidaysURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsHolidaysList", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsleavesholidays.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsHolidaysList");
                                sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList","", "D");

                                String Module = "HrmsHolidaysList";
                                String TableName  = "HrmsHolidaysList";
                                // Five columns: login, name, date, year and type of each holiday.
                                String parameters = "(LoginName,HolidayName,HolidayDate,HolidayYear,HolidayType)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsHolidaysList","", "S");

                            }

                        }else
                        {
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsHolidaysList");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsHolidaysList",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsHolidaysList", getDateNow(),
                        getTimeNow(), "-");


            }

        }

        return isReceived;
    }

    //HrmsPendingApprovalLeaves
    private boolean downloadHrmsApprovalLeavesSync(boolean isDownload) {

        // Leaves pending approval follow the same flow. Its column list extends the leave-history
        // one with employee name, department, sub-department and location.
        String jsonStr = "";
        boolean isReceived = false;

        if(!isDownload){
            String url =  appurls.getHrmsApprovalleavesURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsPendingApprovalLeaves", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            System.out.println(url);

            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {
                try{
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url Response when in !isDownload in downloadHrmsSyncNew Sync" + jsonStr);


                }
                catch (Exception e)
                {
                    System.out.println("Exception" + e);
                }
            }

            if (jsonStr != null) {
                if(!jsonStr.contains("Unsuccessful")){

                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);


                        String msgs = jsonObj.getString("Message");
                        Double datasize = jsonObj.getDouble("DataSize");
                        if(msgs.contains("Invalid User")){
                            isReceived = false;
                        }else{
                            isReceived = true;
                            totaldownloadSize = totaldownloadSize + datasize;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        }else{
            isReceived = false;
            String url =  appurls.getHrmsApprovalleavesURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("HrmsPendingApprovalLeaves", "-", "-"),
                    Variables.userHrmsDetails.getEmpcode());
            ServiceHandler sh = new ServiceHandler();

            if(isOnline())
            {

                try{

                    System.out.println("Url when in isDownload in downloadHrmsSyncNew: "+ url);
                    jsonStr = sh.makeServiceCall(url, 1);

                    System.out.println("Url rsponse when  else !isDownload in downloadHrmsSyncNew: "+ jsonStr);
                }
                catch (Exception e){
                    System.out.println("Exception" + e);
                }


            }

            if (jsonStr != null){

                if(!jsonStr.contains("Unsuccessful")){
                    isReceived = false;
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);

                        boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                        String FilePath = jsonObj.getString("FilePath");
                        String Message = jsonObj.getString("Message");
                        if(IsSuccess){

                            if(isOnline()){

                                String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/hrmsapprovalleaves.txt";
                                sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl()+FilePath+".gz",OUTPUT_FILE, "Manual", "HrmsPendingApprovalLeaves");
                                sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves","", "D");

                                String Module = "HrmsPendingApprovalLeaves";
                                String TableName  = "HrmsPendingApprovalLeaves";
                                String parameters = "(LoginName,LeaveType,LeaveName,FromDate,Todate,Days,ReasonForLeave,AddressDuringLeave,\n" +
                                        "    RMUserId,RMName,RMAppStatus,RMAppDate,RMRemarks,\n" +
                                        "    MobileNo,RequestNo,IsSL,CancelStatus,CancelComment,CancelDate,ApplyDate,EmployeeName,Department,SubDepartment,Location)";
                                isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,"Manual",Module,TableName,parameters);
                                sendDownloadOrSyncComplete.sendToServer("HrmsPendingApprovalLeaves","", "S");

                            }

                        }else
                        {
                            if (Message.equals("Success")) {
                                dbHelperPro.deleteAllgiventable("HrmsPendingApprovalLeaves");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (isReceived) {

                dbHelper.addUpdateDetailsdepot("HrmsPendingApprovalLeaves",
                        getDateNow(),
                        getTimeNow(), "-","-");
                dbHelper.addUpdateDetails("HrmsPendingApprovalLeaves", getDateNow(),
                        getTimeNow(), "-");

            }
        }
        return isReceived;
    }

    /**
     * Decides whether one transaction-log post was accepted: true only when IsSuccess is true and
     * OrderNum is above zero. A null response, or JSON missing IsSuccess or OrderNum, gives false.
     */
    @SuppressWarnings("deprecation")
    private boolean continueTransactionLogOffline(String jsonStr, int size) {

        boolean flag = false;

        try {
            System.out.println(">>>>>>>>>>>>>>" + jsonStr);

            if (jsonStr != null) {


                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
                    int OrderNum  = jsonObj.getInt("OrderNum");

                    if (isSuccess) {
                        String MSG = jsonObj.getString("Message");
                        if (MSG.contains("Invalid User")) {
                            flag = false;
                        }

                        if(OrderNum>0){
                            flag = true;
                        }
                        else {
                            System.out.println(">>>>>> MSG >>>>>>"+ MSG);
                            flag = false;
                        }
                    }else
                    {
                        flag = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        catch (Exception e) {
            // ignored: the log is treated as not sent
        }

        return flag;

    }

    /**
     * Confirm dialog for both clear buttons. button_clicked chooses the action; Cancel does
     * nothing.
     */
    public void ShowAlertBox(String msg,String positive, String negative)
    {
        AlertDialog.Builder alertDialogB = new AlertDialog.Builder(this);
        String msgprocess ="Please Confirm";
        alertDialogB.setTitle(msgprocess);

        alertDialogB.setMessage(msg);

        alertDialogB.setIcon(R.drawable.actionbarlogo);
        alertDialogB.setCancelable(true);
        alertDialogB.setPositiveButton( positive , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "1" clears master and transaction data.
                if(button_clicked.equals("1")){

                    dbHelperPro.clearOfflineData(button_clicked);
                    Toast.makeText(getApplicationContext(), "All Master & Transactional Data Cleared.", Toast.LENGTH_SHORT).show();

                }else if(button_clicked.equals("2")){
                    // The count is taken before clearing, since afterwards it would no longer show
                    // what was removed. It covers only the visit and attendance counts that
                    // getOfflineDataCount sums.
                    int countOfflineData = getOfflineDataCount();

                    dbHelperPro.clearOfflineData(button_clicked);

                    // Zero gives the "No Transactional Data Found." toast, although
                    // clearOfflineData has already run.
                    if(countOfflineData == 0){
                        Toast.makeText(getApplicationContext(), "No Transactional Data Found.", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        Toast.makeText(getApplicationContext(), countOfflineData+" Transactional Data Cleared.", Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });

        alertDialogB.setNegativeButton( negative , new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alertDialog = alertDialogB.create();
        alertDialog.show();

    }

    /**
     * The back target depends on the clear-offline layout. If it is visible, this screen opens
     * again on top; otherwise the dashboard opens and this screen finishes.
     */
    private void backmovement() {
        if(layout_clear_offline.getVisibility() == View.VISIBLE){
            Intent mainIntent2 = new Intent(SyncActivity.this, SyncActivity.class);
            startActivity(mainIntent2);
        }else{
            Intent mainIntent = new Intent(SyncActivity.this, DashBoardActivity.class);
            startActivity(mainIntent);
            finish();
        }

    }

    /**
     * Count for the clear-transactions toast: new dealer, industrial and regular dealer visits
     * plus attendance. For example, 2 + 0 + 3 + 1 gives 6. The other counts are refreshed as a
     * side effect, and the static totalpending is overwritten with this narrower sum.
     */
    public int getOfflineDataCount() {

        pendingRecords = dbHelper.getPendingOrderDetails();
        collectionDetails = dbHelper.getPendingCollectionDetails();
        dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
        newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
        pendingOUTemails = dbHelper.getPendingOutEmailDetails();
        industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
        pendingAttendance = dbHelper.getpendingAttendanceDEtails();
        pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
        paintersRegistrationRecord = dbHelperPro.getPendingPaintersRegistrationDetails();
        depotWiseMonthlyPlanRecord = dbHelperPro.getPendingDepotWisePlanDetails();
        actualMeetSheetRecord = dbHelperPro.getPendingActualMeetSheetDetails();

        totalpending = newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance + dealerVisitRecords;

        return totalpending;

    }

    /**
     * Runs six independent fetches in order: painter registrations, depot-wise plans, actual meet
     * sheets, targets, the month list and modes of settlement. A failure in one step does not stop
     * the rest. Only the mode-of-settlement step sets the return value.
     */
    private boolean downloadPainterSync(boolean isPainterRegRefre){

        //Painter Download
        boolean downloadFlag = false;
        String response = "";
        String urlName = "";
        // The painter since-date is the general PainterReg date, looked up with an empty second
        // argument.
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterReg", ""), "Painter");
        System.out.println("get Painter Reg sync download URL : " + urlName);
        ServiceHandler sh = new ServiceHandler();
        if (isOnline()) {
            response = sh.makeServiceCall(urlName, 1);
            System.out.println("Painter Reg download : response " + response);
        }
        // There is no Unsuccessful check here. Any non-null response is parsed, and a parse
        // failure gives an empty list.
        if (response != null) {
            ArrayList<PainterBean> myBeanPainter = getPainterJSON(response);
            DBHelperPro dbPro = new DBHelperPro();
            try {
                // The stored painter IDs are passed to syncPainterRegistrationDetails together
                // with the parsed list.
                ArrayList<String> painterList = dbPro.isPainterExistUsingPainterID();
                dbPro.syncPainterRegistrationDetails(myBeanPainter, painterList);
                // The date is stored whenever the sync call returns without an exception, even for
                // an empty list.
                dbHelper.addUpdateDetails("PainterReg", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepotPlan", ""), "Depot");
        System.out.println("get Depot month wise plan download URL : " + urlName);
        ServiceHandler sh1 = new ServiceHandler();
        if (isOnline()) {
            response = sh1.makeServiceCall(urlName, 1);
            System.out.println("Depot month wise plan download : response " + response);
        }
        // Unlike the painter step, responses containing Unsuccessful or Exception are skipped.
        if (response != null && !response.contains("Unsuccessful") && !response.contains("Exception")) {
            try {
                ArrayList<MonthWiseBean> myBeanPlanDepo = getDepoWisePlanJSON(response);
                DBHelperPro dbPro = new DBHelperPro();
                try {
                    ArrayList<String> meetIDList = dbPro.isDepoMonthWiseIDExist();
                    dbPro.syncMonthlyWisePlan(myBeanPlanDepo, meetIDList);
                    dbHelper.addUpdateDetails("DepotPlan", getDateNow(), getTimeNow(), "");
                } catch (Exception e) {

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        response = "";
        // Actual meet sheets, with the since-date taken from ActualMeet.
        urlName = appurls.getPainterSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", ""), "Actual");
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh2 = new ServiceHandler();
        if (isOnline()) {
            response = sh2.makeServiceCall(urlName, 1);
            System.out.println("Actual Meetsheet download : response " + response);
        }
        if (response != null) {
            ArrayList<ActualMeetSheetBean> myBeanPlanDepo = getActualMeetList(response);
            DBHelperPro dbPro = new DBHelperPro();
            try {
                ArrayList<String> meetIDList = dbPro.isActualMeetSheetDataExist();
                dbPro.syncActualMeetDetails(myBeanPlanDepo, meetIDList);
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }


        }


        response = "";
        // The target URL carries no device id and no date.
        urlName = appurls.getTargetSyncURL();
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh3 = new ServiceHandler();
        if (isOnline()) {
            response = sh3.makeServiceCall(urlName, 1);
            System.out.println("Target Data download : response " + response);
        }
        if (response != null) {
            ArrayList<TargetBean> myTargetBean = getTargetList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // Targets are deleted before inserting, even when getTargetList returned an empty
                // list, so an unparsable response leaves no target rows.
                dbPro1.delteTargetWise();
                dbPro1.insertTargetWiseData(myTargetBean);
                dbHelper.addUpdateDetails("Target", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getMonthListSyncURL();
        System.out.println("Month List download URL : " + urlName);
        ServiceHandler sh5 = new ServiceHandler();
        if (isOnline()) {
            response = sh5.makeServiceCall(urlName, 1);
            System.out.println("Month List Data download : response " + response);
        }
        if (response != null) {
            ArrayList<MonthListBean> myMonthListBean = getMonthList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // Same wholesale replace as targets, but no update timestamp is recorded for the
                // month list. An empty parse keeps the stored months.
                if (!myMonthListBean.isEmpty()) dbPro1.deleteMonthListData();
                dbPro1.insertMonthListData(myMonthListBean);
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getModeOfSettlementSyncURL();
        System.out.println("Mode of Settlement download URL : " + urlName);
        ServiceHandler sh6 = new ServiceHandler();
        if (isOnline()) {
            response = sh6.makeServiceCall(urlName, 1);
            System.out.println("Mode of Settlement Data download : response " + response);
        }
        if (response != null) {
            ArrayList<ModeOfSettleMentBean> myModeOfStllmentBean = getModeOfSttlmentList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // Modes of settlement are replaced wholesale. A completed replace is the only
                // thing that makes the method return true.
                dbPro1.deleteModeOfSettlement();
                dbPro1.insertModeOfSttlementData(myModeOfStllmentBean);
                downloadFlag = true;
            } catch (Exception e) {

            }
        }

        return downloadFlag;
    }


    /**
     * Runs only the last three steps of downloadPainterSync: targets, the month list and modes of
     * settlement.
     */
    private boolean downloadPainterSyncNew(){

        boolean downloadFlag = false;
        String response = "";
        String urlName = "";

        response = "";
        urlName = appurls.getTargetSyncURL();
        System.out.println("Actual Meetsheet download URL : " + urlName);
        ServiceHandler sh4 = new ServiceHandler();
        if (isOnline()) {
            response = sh4.makeServiceCall(urlName, 1);
            System.out.println("Target Data download : response " + response);
        }
        if (response != null) {
            ArrayList<TargetBean> myTargetBean = getTargetList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                // The same delete-then-insert of targets, recording the Target date.
                dbPro1.delteTargetWise();
                dbPro1.insertTargetWiseData(myTargetBean);
                dbHelper.addUpdateDetails("Target", getDateNow(), getTimeNow(), "");
            } catch (Exception e) {

            }
        }

        response = "";
        urlName = appurls.getMonthListSyncURL();
        System.out.println("Month List download URL : " + urlName);
        ServiceHandler sh5 = new ServiceHandler();
        if (isOnline()) {
            response = sh5.makeServiceCall(urlName, 1);
            System.out.println("Month List Data download : response " + response);
        }
        if (response != null) {
            ArrayList<MonthListBean> myMonthListBean = getMonthList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                if (!myMonthListBean.isEmpty()) dbPro1.deleteMonthListData();
                dbPro1.insertMonthListData(myMonthListBean);
            } catch (Exception e) {

            }
        }


        response = "";
        urlName = appurls.getModeOfSettlementSyncURL();
        System.out.println("Mode of Settlement download URL : " + urlName);
        ServiceHandler sh6 = new ServiceHandler();
        if (isOnline()) {
            response = sh6.makeServiceCall(urlName, 1);
            System.out.println("Mode of Settlement Data download : response " + response);
        }
        if (response != null) {
            ArrayList<ModeOfSettleMentBean> myModeOfStllmentBean = getModeOfSttlmentList(response);
            DBHelperPro dbPro1 = new DBHelperPro();
            try {
                dbPro1.deleteModeOfSettlement();
                dbPro1.insertModeOfSttlementData(myModeOfStllmentBean);
                downloadFlag = true;
            } catch (Exception e) {

            }
        }

        return downloadFlag;
    }


    /**
     * Serialises pending painter registrations into a Painters array plus CreatedBy "0". CreatedBy
     * is added only for a non-empty list. Any exception leaves whatever has been built so far.
     */
    private String getJSONFormat(ArrayList<PendingPainterRegistrationBean> painterBeanList) {
        JSONObject mainJSONObj = new JSONObject();
        try {
            JSONArray jsonPainteraArray = new JSONArray();
            for (int i = 0; i < painterBeanList.size(); i++) {
                PendingPainterRegistrationBean painterBean = painterBeanList.get(i);
                JSONObject painterJSON = new JSONObject();
                painterJSON.put("PainterId", painterBean.getPainterID());

                String regDate = "";
                try {
                    // Dates are converted from the local format to the server's through
                    // DateConvertorFile; a failed conversion sends an empty string.
                    regDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(painterBean.getRegDT());
                } catch (Exception e) {

                }
                painterJSON.put("RegistrationDate", regDate);
                painterJSON.put("Division", painterBean.getDivision());
                painterJSON.put("PainterName", painterBean.getPainterName());
                // ZoneId is always sent empty, and the three flags are sent as the string "false".
                painterJSON.put("ZoneId", "");
                painterJSON.put("RegionId", painterBean.getRegionID());
                painterJSON.put("DepotCode", painterBean.getDepoCode());
                painterJSON.put("MobNo", painterBean.getPainterMobile());


                String painterDOB = "";
                try {
                    painterDOB = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(painterBean.getPainterDOB());
                } catch (Exception e) {

                }
                painterJSON.put("DOB", painterDOB);
                painterJSON.put("Territory", painterBean.getTerrID());
                // ImeiNo comes from the bean's isImEI() getter.
                painterJSON.put("ImeiNo", painterBean.isImEI());
                painterJSON.put("IsUpdate", "false");
                painterJSON.put("IsDelete", "false");
                painterJSON.put("IsSync", "false");
                painterJSON.put("ImagePath", painterBean.getImageBase64());
                painterJSON.put("Category",painterBean.getCategory());
                jsonPainteraArray.put(painterJSON);
            }
            mainJSONObj.put("Painters", jsonPainteraArray);
            if (painterBeanList.size() > 0) {
                mainJSONObj.put("CreatedBy", "0");
            }
        } catch (Exception e) {

        }
        return mainJSONObj.toString();
    }

    /**
     * Serialises pending actual meet sheets into a DataMeet array plus CreatedBy "0"; CreatedBy is
     * added even for an empty list.
     */
    public String returnMeetJSON(ArrayList<PendingActualMeetSheetBean> actualMeetsheetBeanList) {
        JSONObject mainJSONOBject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < actualMeetsheetBeanList.size(); i++) {
                PendingActualMeetSheetBean actualMeetSheetBean = actualMeetsheetBeanList.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("ActualMeetId", actualMeetSheetBean.getActualMeetID());
                jsonObject.put("PainterId", actualMeetSheetBean.getPainterID());
                jsonObject.put("ProductIntro", actualMeetSheetBean.getProdIntro());
                jsonObject.put("ProductDemo", actualMeetSheetBean.getProdDemo());
                jsonObject.put("Feedback", actualMeetSheetBean.getFeedBack());
                jsonObject.put("Proposal", actualMeetSheetBean.getPooposal());
                jsonObject.put("MeetExpense", actualMeetSheetBean.getActualMeetExpense());
                jsonObject.put("Territory", actualMeetSheetBean.getTerrId());
                jsonObject.put("Division", actualMeetSheetBean.getDivision());
                jsonObject.put("ZoneId", actualMeetSheetBean.getZoneId());
                jsonObject.put("RegionId", actualMeetSheetBean.getRegionId());
                jsonObject.put("DepotCode", actualMeetSheetBean.getDepoCode());
                jsonObject.put("DealerCode", actualMeetSheetBean.getDealerCode());
                jsonObject.put("ImagePath", actualMeetSheetBean.getImageBase64());


                String planDate = "";
                try {
                    // Each date is converted separately. A failure leaves that date empty and
                    // keeps the row.
                    planDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getPlandate());
                } catch (Exception e) {

                }
                jsonObject.put("PlanDate", planDate);

                String actualDate = "";
                try {
                    actualDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getActualDate());
                } catch (Exception e) {

                }
                jsonObject.put("ActualDate", actualDate);
                jsonObject.put("ImeiNo", actualMeetSheetBean.getImEI());
                jsonObject.put("IsSync", actualMeetSheetBean.getIsSync());
                jsonArray.put(jsonObject);
            }
            mainJSONOBject.put("DataMeet", jsonArray);
            mainJSONOBject.put("CreatedBy", "0");
        } catch (Exception e) {

        }
        return mainJSONOBject.toString();
    }


    /**
     * Serialises depot-wise monthly plans under DataMeet with CreatedBy "0". Any exception is
     * printed, and the JSON built so far is returned.
     */
    public String returnDepotWisePlanJSON(ArrayList<PendingDepoWiseMonthlyPlanBean> depotWisePlanBeanList) {
        JSONObject mainJSONOBject = new JSONObject();
        try {
            // planDate is declared outside the loop and is not reset for each row. When a row's
            // conversion fails, it carries the previous row's value, or empty for the first row.
            String planDate = "";
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < depotWisePlanBeanList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                PendingDepoWiseMonthlyPlanBean actualMeetSheetBean = depotWisePlanBeanList.get(i);
                jsonObject.put("MeetingId", actualMeetSheetBean.getMeetPlanID());
                jsonObject.put("DealerCode", actualMeetSheetBean.getDealerCode());
                try {
                    planDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getPlanDate());
                } catch (Exception e) {
                }
                jsonObject.put("PlanDate", planDate);
                jsonObject.put("PlanBudget", actualMeetSheetBean.getPlanBudget());
                jsonObject.put("PlanParticipentCount", actualMeetSheetBean.getPlanCount());
                jsonObject.put("ExpSettlement", actualMeetSheetBean.getPlanStlOfExpenses());
                jsonObject.put("DepotCode", actualMeetSheetBean.getDepoCode());
                jsonObject.put("Territory", actualMeetSheetBean.getTerritoryID());
                jsonObject.put("PlanType", actualMeetSheetBean.getPlanType());
                jsonObject.put("ImeiNo", actualMeetSheetBean.getImei());
                jsonObject.put("IsUpdate", actualMeetSheetBean.getIsUpdate());
                jsonObject.put("IsDelete", actualMeetSheetBean.getIsDelete());
                jsonObject.put("IsSync", actualMeetSheetBean.getIsSync());
                jsonObject.put("IsActive", actualMeetSheetBean.getIsActive());
                jsonObject.put("Division", actualMeetSheetBean.getDivision());
                String actualDate = "";
                try {
                    actualDate = DateConvertorFile.changeLocalSqlLiteFormatTOMSSQlFormat(actualMeetSheetBean.getActualDate());
                } catch (Exception e) {
                }
                jsonObject.put("ActualDate", actualDate);
                jsonObject.put("ActualBudget", actualMeetSheetBean.getActualBudget());
                jsonObject.put("ActualParticipent", actualMeetSheetBean.getActualParticipent());
                jsonObject.put("ZoneId", actualMeetSheetBean.getZoneID());

                jsonObject.put("RegionId", actualMeetSheetBean.getRegionID());
                jsonObject.put("TotalPlanMeeting", actualMeetSheetBean.getTotalPlanMeeting());
                jsonObject.put("TotalPlanBudget", actualMeetSheetBean.getTotalPlanBudget());
                // TotalPlanParticipent is filled from getPlanParticipentCount, while
                // PlanParticipentCount above uses getPlanCount.
                jsonObject.put("TotalPlanParticipent", actualMeetSheetBean.getPlanParticipentCount());
                jsonArray.put(jsonObject);
            }
            mainJSONOBject.put("DataMeet", jsonArray);
            mainJSONOBject.put("CreatedBy", "0");
        } catch (Exception e) {
            System.out.println("Error in create json ==>" + e.getMessage());
        }
        return mainJSONOBject.toString();
    }


    /**
     * Parses the "Table" array of a painter download into beans. PainterId, PainterName, MobNo,
     * AreaCode, Division and ImeiNo are required: if one is missing, the loop stops and the rows
     * parsed so far are returned. The other fields are optional, each in its own try.
     */
    public ArrayList<PainterBean> getPainterJSON(String response) {
        ArrayList<PainterBean> painterBeanArrayList = new ArrayList<PainterBean>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray mainJSONArray = jsonObject.getJSONArray("Table");
            for (int i = 0; i < mainJSONArray.length(); i++) {
                PainterBean tempPainterBean = new PainterBean();
                JSONObject tempJSONOBject = mainJSONArray.getJSONObject(i);
                // The painter ID is trimmed; the other strings are kept as sent.
                tempPainterBean.setPainterID(tempJSONOBject.getString("PainterId").trim());
                tempPainterBean.setPainterName(tempJSONOBject.getString("PainterName"));
                tempPainterBean.setPainterMobile(tempJSONOBject.getString("MobNo"));
                try {
                    // DOB and registration date are converted to the local date format; a failure
                    // leaves the bean's field unset.
                    String dobDt = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("DOB"));
                    tempPainterBean.setPainterDOB("" + dobDt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tempPainterBean.setTerrID("" + tempJSONOBject.getString("AreaCode"));
                try {
                    String regDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("RegistrationDate"));
                    tempPainterBean.setRegDT("" + regDT);
                } catch (Exception e) {

                }
                tempPainterBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempPainterBean.setImEI("" + tempJSONOBject.getString("ImeiNo"));
                try {
                    tempPainterBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setRegionID("" + tempJSONOBject.getInt("RegionID"));
                } catch (Exception e) {
                }

                try {
                    // DepotCode is read as an int and stored as its decimal string; a non-numeric
                    // code leaves it unset.
                    tempPainterBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception e) {
                }

                try {
                    tempPainterBean.setDepoID("" + tempJSONOBject.getInt("DepotId"));
                } catch (Exception e) {
                }

                try {
                    tempPainterBean.setDepoName("" + tempJSONOBject.getString("DepotName"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setZoneName("" + tempJSONOBject.getString("zonename"));
                } catch (Exception e) {
                }
                try {
                    tempPainterBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                } catch (Exception e) {
                }
                // Territory name is always set to an empty string, and TerrID holds the AreaCode.
                tempPainterBean.setTerrName("");
                try {
                    tempPainterBean.setImageURl("" + tempJSONOBject.getString("ImagePath"));
                } catch (Exception e) {
                }
                painterBeanArrayList.add(tempPainterBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return painterBeanArrayList;
    }


    /**
     * Parses the "Table" array of depot-wise plans. The fields read without their own try are
     * required, and a missing one ends the loop with the rows parsed so far. Most numeric and date
     * fields are optional.
     */
    public ArrayList<MonthWiseBean> getDepoWisePlanJSON(String resultStr) {
        ArrayList<MonthWiseBean> monthWiseBeanArrayList = new ArrayList<MonthWiseBean>();
        JSONArray mainJSONArray;
        try {


            // Read the "Table" array from the response
            JSONObject resultOBJ = new JSONObject(resultStr);
            mainJSONArray = resultOBJ.getJSONArray("Table");

            // A for loop to collect all plan entries one by one
            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthWiseBean tempMonthWiseBean = new MonthWiseBean();
                JSONObject tempJSONOBject = mainJSONArray.getJSONObject(i);
                tempMonthWiseBean.setMeetPlanID(tempJSONOBject.getString("MeetID").trim());
                tempMonthWiseBean.setDealerCode(tempJSONOBject.getString("DealerCode"));
                tempMonthWiseBean.setDealerName(tempJSONOBject.getString("DealerName"));

                try {

                    String planDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("PlanDate"));

                    tempMonthWiseBean.setPlanDate("" + planDT);
                } catch (Exception e) {
                }
                try {
                    // org.json returns the text "null" for a JSON null, so both tests are needed
                    // before converting the actual date.
                    if (tempJSONOBject.getString("ActualDate") != null && !tempJSONOBject.getString("ActualDate").equals("null")) {

                        String actDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("ActualDate"));

                        tempMonthWiseBean.setActualDate("" + actDT);
                    }

                } catch (Exception e) {
                    tempMonthWiseBean.setActualDate("");

                    System.out.println("Exception 1==>" + e.getMessage());
                    System.out.println("Exception 1==>" + e.getStackTrace());
                }
                try {
                    // A missing actual day, month or year becomes an empty string rather than
                    // leaving the field unset.
                    tempMonthWiseBean.setActualDay("" + tempJSONOBject.getInt("ActDay"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualDay("");
                    System.out.println("Exception 2==>" + e.getMessage());
                    System.out.println("Exception 2==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActualMonth("" + tempJSONOBject.getInt("ActMonth"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualMonth("");
                    System.out.println("Exception 3==>" + e.getMessage());
                    System.out.println("Exception 3==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActualYear("" + tempJSONOBject.getInt("ActYear"));
                } catch (Exception e) {
                    tempMonthWiseBean.setActualYear("");
                    System.out.println("Exception 4==>" + e.getMessage());
                    System.out.println("Exception 4==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanBudget("" + tempJSONOBject.getDouble("PlanBudget"));
                } catch (Exception e) {
                    System.out.println("Exception 5==>" + e.getMessage());
                    System.out.println("Exception 5==>" + e.getStackTrace());
                }
                // A missing participant count becomes "0".
                try {
                    tempMonthWiseBean.setPlanCount("" + tempJSONOBject.getInt("PlanParticipentCount"));
                    String countV = "" + tempJSONOBject.getInt("PlanParticipentCount");
                    System.out.println("count va===>"+countV);
                } catch (Exception e) {
                    tempMonthWiseBean.setPlanCount("0");
                    System.out.println("Exception 6==>" + e.getMessage());
                    System.out.println("Exception 6==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanMonth("" + tempJSONOBject.getInt("PlanMonth"));
                } catch (Exception e) {
                    System.out.println("Exception 7==>" + e.getMessage());
                    System.out.println("Exception 7==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanYear("" + tempJSONOBject.getInt("PlanYear"));
                } catch (Exception e) {
                    System.out.println("Exception 8==>" + e.getMessage());
                    System.out.println("Exception 8==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setPlanDay("" + tempJSONOBject.getInt("PlanDay"));
                } catch (Exception e) {
                    System.out.println("Exception 9==>" + e.getMessage());
                    System.out.println("Exception 9==>" + e.getStackTrace());
                }

                try {
                    String crtDT = DateConvertorFile.changeLocalSqlLiteFormat(tempJSONOBject.getString("CreateDate"));
                    tempMonthWiseBean.setCreateDate(crtDT);
                } catch (Exception e) {
                }

                try {
                    tempMonthWiseBean.setPlanStlOfExpenses("" + tempJSONOBject.getString("planStlOfExp"));
                } catch (Exception e) {
                    System.out.println("Exception 10==>" + e.getMessage());
                    System.out.println("Exception 10==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setActStlOfExpenses("" + tempJSONOBject.getString("actStlOfExp"));
                } catch (Exception e) {
                    System.out.println("Exception 11==>" + e.getMessage());
                    System.out.println("Exception 11==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setDepoCode("" + tempJSONOBject.getInt("DepotCode"));
                } catch (Exception e) {
                    System.out.println("Exception 12==>" + e.getMessage());
                    System.out.println("Exception 12==>" + e.getStackTrace());
                }
                // From here on, fields are read without their own try. If any of them is missing,
                // this row and every row after it are dropped.
                tempMonthWiseBean.setTerritoryID("" + tempJSONOBject.getString("TerritoryID"));
                tempMonthWiseBean.setPlanType("" + tempJSONOBject.getString("PlanType"));
                try {
                    tempMonthWiseBean.setDepoID("" + tempJSONOBject.getInt("DepoID"));
                } catch (Exception e) {
                    System.out.println("Exception 13==>" + e.getMessage());
                    System.out.println("Exception 13==>" + e.getStackTrace());
                }
                tempMonthWiseBean.setRegionName("" + tempJSONOBject.getString("RegionName"));
                tempMonthWiseBean.setDepoName("" + tempJSONOBject.getString("DepotName"));
                tempMonthWiseBean.setZoneName("" + tempJSONOBject.getString("ZoneName"));
                tempMonthWiseBean.setTerritoryName("" + tempJSONOBject.getString("TerritoryName"));
                tempMonthWiseBean.setImei("" + tempJSONOBject.getString("ImeiNo"));
                tempMonthWiseBean.setIsActive("" + tempJSONOBject.getBoolean("IsActive"));
                tempMonthWiseBean.setIsSync("" + tempJSONOBject.getBoolean("IsSync"));
                tempMonthWiseBean.setCreatedBy("" + tempJSONOBject.getInt("CreatedBy"));
                tempMonthWiseBean.setDivision("" + tempJSONOBject.getString("Division"));
                tempMonthWiseBean.setIsUpdate("" + tempJSONOBject.getBoolean("IsUpdate"));
                tempMonthWiseBean.setIsDelete("" + tempJSONOBject.getBoolean("IsDelete"));

                // ActualBudget and TotalPlanBudget default to 0.00; ActualParticipent has no
                // default.
                try {
                    tempMonthWiseBean.setActualBudget(tempJSONOBject.getDouble("ActualBudget"));
                } catch (Exception e) {

                    tempMonthWiseBean.setActualBudget(0.00);
                }
                try {
                    tempMonthWiseBean.setActualParticipent(tempJSONOBject.getInt("ActualParticipent"));
                } catch (Exception e) {
                }
                try {
                    tempMonthWiseBean.setZoneID("" + tempJSONOBject.getInt("ZoneId"));
                } catch (Exception e) {
                    System.out.println("Exception 16==>" + e.getMessage());
                    System.out.println("Exception 16==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setRegionID("" + tempJSONOBject.getInt("RegionId"));
                } catch (Exception e) {
                    System.out.println("Exception 17==>" + e.getMessage());
                    System.out.println("Exception 17==>" + e.getStackTrace());
                }

                try {
                    tempMonthWiseBean.setTotalPlanMeeting(tempJSONOBject.getInt("TotalPlanMeeting"));
                } catch (Exception e) {
                    System.out.println("Exception 18==>" + e.getMessage());
                    System.out.println("Exception 18==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setTotalPlanBudget(tempJSONOBject.getDouble("TotalPlanBudget"));
                } catch (Exception e) {
                    tempMonthWiseBean.setTotalPlanBudget(0.00);
                    System.out.println("Exception 19==>" + e.getMessage());
                    System.out.println("Exception 19==>" + e.getStackTrace());
                }
                try {

                    tempMonthWiseBean.setPlanParticipentCount((tempJSONOBject.getInt("TotalPlanParticipent")));

                } catch (Exception e) {
                    tempMonthWiseBean.setPlanParticipentCount(0);
                    System.out.println("Exception 20==>" + e.getMessage());
                    System.out.println("Exception 20==>" + e.getStackTrace());
                }
                try {
                    tempMonthWiseBean.setIsSend("false");
                } catch (Exception e) {
                    tempMonthWiseBean.setIsSend("false");
                    System.out.println("Exception 21==>" + e.getMessage());
                    System.out.println("Exception 21==>" + e.getStackTrace());
                }

                monthWiseBeanArrayList.add(tempMonthWiseBean);

                System.out.println("for add value in depowise---->" + monthWiseBeanArrayList.size());

            }

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Exception 22==>" + e.getMessage());
            System.out.println("Exception 22==>" + e.getStackTrace());
        }

        return monthWiseBeanArrayList;

    }

    /**
     * Parses actual meet sheets from the "Table" array. The unguarded fields follow the same
     * stop-on-missing rule.
     */
    public ArrayList<ActualMeetSheetBean> getActualMeetList(String str) {

        ArrayList<ActualMeetSheetBean> actualMeetSheetBeanArrayList = new ArrayList<ActualMeetSheetBean>();
        JSONArray mainJSONArray;
        try {


            // Read the "Table" array from the response
            JSONObject resultOBJ = new JSONObject(str);
            mainJSONArray = resultOBJ.getJSONArray("Table");

            // A for loop to collect all actual meet entries one by one
            for (int i = 0; i < mainJSONArray.length(); i++) {
                ActualMeetSheetBean actualMeetSheetBean = new ActualMeetSheetBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);
                System.out.println("Actual position-=->" + i);
                System.out.println("Actual JSON------->" + jsonObject);
                // The meet ID is trimmed; all other strings are kept as sent.
                actualMeetSheetBean.setActualMeetID(jsonObject.getString("ActualMeetID").trim());
                actualMeetSheetBean.setDealerCode(jsonObject.getString("DealerCode"));
                actualMeetSheetBean.setDealerName(jsonObject.getString("DealerName"));
                try {
                    // A JSON null PlanDate comes back as the text "null" and is skipped, leaving
                    // the date unset; a conversion error sets it to empty.
                    if (jsonObject.getString("PlanDate") != null && !jsonObject.getString("PlanDate").equals("null")) {

                        String plDT = DateConvertorFile.changeLocalSqlLiteFormat(jsonObject.getString("PlanDate"));
                        actualMeetSheetBean.setPlandate(plDT);
                    }
                } catch (Exception e) {
                    actualMeetSheetBean.setPlandate("");
                    e.printStackTrace();
                }
                try {
                    if (jsonObject.getString("ActualDate") != null && !jsonObject.getString("ActualDate").equals("null")) {

                        String plDT = DateConvertorFile.changeLocalSqlLiteFormat(jsonObject.getString("ActualDate"));
                        actualMeetSheetBean.setActualDate(plDT);
                    }
                } catch (Exception e) {
                    actualMeetSheetBean.setActualDate("");
                    e.printStackTrace();
                }
                actualMeetSheetBean.setPainterID(jsonObject.getString("PainterID"));
                actualMeetSheetBean.setProdIntro(jsonObject.getString("ProductIntro"));
                actualMeetSheetBean.setProdDemo(jsonObject.getString("ProductDemo"));
                actualMeetSheetBean.setFeedBack(jsonObject.getString("Feedback"));
                actualMeetSheetBean.setPooposal(jsonObject.getString("Proposal"));
                try {
                    actualMeetSheetBean.setActualMeetExpense("" + jsonObject.getInt("ActMeetExpense"));
                } catch (Exception e) {
                }
                actualMeetSheetBean.setImageDetails(jsonObject.getString("ImageDetails"));
                actualMeetSheetBean.setImageBase64(jsonObject.getString("ImageDetailsBase64"));
                // ActStlOfExp is first set from actStlOfExp1 and later overwritten from
                // actStlOfExp, and PlanStlOfExp is set twice from planStlOfExp. All three keys
                // must exist, or this row and the rest are lost.
                actualMeetSheetBean.setActStlOfExp(jsonObject.getString("actStlOfExp1"));
                actualMeetSheetBean.setPlanStlOfExp(jsonObject.getString("planStlOfExp"));
                try {
                    actualMeetSheetBean.setDepoCode("" + jsonObject.getInt("DepotCode"));
                } catch (Exception e) {
                    actualMeetSheetBean.setDepoCode("");
                }
                actualMeetSheetBean.setTerrId(jsonObject.getString("TerritoryID"));
                try {
                    actualMeetSheetBean.setDepoId("" + jsonObject.getInt("DepoID"));
                } catch (Exception e) {
                    e.printStackTrace();
                    actualMeetSheetBean.setDepoId("");
                }
                actualMeetSheetBean.setRegionName(jsonObject.getString("RegionName"));
                actualMeetSheetBean.setDepoName(jsonObject.getString("DepotName"));
                actualMeetSheetBean.setZoneName(jsonObject.getString("ZoneName"));
                actualMeetSheetBean.setTerrName(jsonObject.getString("TerritoryName"));
                actualMeetSheetBean.setImEI(jsonObject.getString("ImeiNo"));
                actualMeetSheetBean.setPlanStlOfExp(jsonObject.getString("planStlOfExp"));
                actualMeetSheetBean.setActStlOfExp(jsonObject.getString("actStlOfExp"));
                try {
                    actualMeetSheetBean.setCreatedByID("" + jsonObject.getString("CreatedBy"));
                } catch (Exception e) {
                    actualMeetSheetBean.setCreatedByID("");
                }
                actualMeetSheetBean.setDivision(jsonObject.getString("Division"));
                try {
                    actualMeetSheetBean.setZoneId("" + jsonObject.getInt("ZoneId"));
                } catch (Exception e) {
                    actualMeetSheetBean.setZoneId("");
                }
                try {
                    actualMeetSheetBean.setRegionId("" + jsonObject.getInt("RegionId"));
                } catch (Exception e) {
                    actualMeetSheetBean.setRegionId("");
                }
                try {
                    actualMeetSheetBean.setIsSync("" + jsonObject.getBoolean("IsSync"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsSync("false");
                }

                try {
                    actualMeetSheetBean.setIsDelete("" + jsonObject.getBoolean("IsDelete"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsDelete("false");
                }
                try {
                    // IsUpdate is read from the key "IsUpdates". When it is absent it defaults to
                    // "false", as IsSync, IsDelete and IsSend do.
                    actualMeetSheetBean.setIsUpdate("" + jsonObject.getBoolean("IsUpdates"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsUpdate("false");
                }

                try {
                    actualMeetSheetBean.setIsSend("" + jsonObject.getBoolean("IsSend"));
                } catch (Exception e) {
                    actualMeetSheetBean.setIsSend("false");
                }
                try {
                    actualMeetSheetBean.setImageURL("" + jsonObject.getString("ImagePath"));
                } catch (Exception e) {
                }

                try {
                    actualMeetSheetBean.setSoName("" + jsonObject.getString("SOName"));
                } catch (Exception e) {
                    actualMeetSheetBean.setSoName("");
                }

                actualMeetSheetBeanArrayList.add(actualMeetSheetBean);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return actualMeetSheetBeanArrayList;
    }

    /**
     * Parses targets from a top-level JSON array, not an object. DepotCode, DivisionCode and the
     * four quarter ints are required, and each quarter is stored as a string; for example, 1200
     * becomes "1200".
     */
    public ArrayList<TargetBean> getTargetList(String response) {
        ArrayList<TargetBean> getTargetList = new ArrayList<TargetBean>();

        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {

                TargetBean targetBean = new TargetBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                targetBean.setDepoCode(jsonObject.getString("DepotCode"));
                targetBean.setDivisionCode(jsonObject.getString("DivisionCode"));
                targetBean.setQtrOne(jsonObject.getInt("Qtr1") + "");
                targetBean.setQtrTwo(jsonObject.getInt("Qtr2") + "");
                targetBean.setQtrThree(jsonObject.getInt("Qtr3") + "");
                targetBean.setQtrFour(jsonObject.getInt("Qtr4") + "");

                // A missing DepotName becomes empty, and the row is kept.
                try {
                    targetBean.setDepoName(jsonObject.getString("DepotName"));
                } catch (Exception e) {
                    targetBean.setDepoName("");
                    e.printStackTrace();
                }

                getTargetList.add(targetBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getTargetList;

    }

    /**
     * Parses a top-level array of objects with a Month field into month beans; any failure returns
     * the months read so far.
     */
    public ArrayList<MonthListBean> getMonthList(String response) {

        ArrayList<MonthListBean> getMonthsListData = new ArrayList<MonthListBean>();


        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {
                MonthListBean monthListBean = new MonthListBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                monthListBean.setMonthName(jsonObject.getString("Month") + "");

                getMonthsListData.add(monthListBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getMonthsListData;

    }

    /**
     * Parses a top-level array of objects with an ExpenseType field; a failure returns the entries
     * read so far.
     */
    public ArrayList<ModeOfSettleMentBean> getModeOfSttlmentList(String response) {

        ArrayList<ModeOfSettleMentBean> getSettlememntData = new ArrayList<ModeOfSettleMentBean>();


        try {
            JSONArray mainJSONArray = new JSONArray(response);
            for (int i = 0; i < mainJSONArray.length(); i++) {

                ModeOfSettleMentBean modeOfSttlementBean = new ModeOfSettleMentBean();
                JSONObject jsonObject = mainJSONArray.getJSONObject(i);

                modeOfSttlementBean.setExpenseType(jsonObject.getString("ExpenseType"));


                getSettlememntData.add(modeOfSttlementBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getSettlememntData;

    }

    /**
     * Target meet figures for the whole user, from a file into TargetMeet. The clearing rule is
     * the same as in the HRMS downloads when a response is not successful but says "Success".
     */
    public boolean downloadTargetMeetSyncNew(boolean isDownload) {
        String jsonStr = "";
        boolean isReceived = false;
        if (!isDownload) {
            String url = appurls.getTargetMeetURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("TargetMeet", "-", "-"));
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                try {

                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url Response download Target Met Sync" + jsonStr);


                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    String msgs = jsonObj.getString("Message");
                    Double datasize = jsonObj.getDouble("DataSize");
                    if (!msgs.contains("Invalid User")) {


                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } else {
            isReceived = false;
            String url = appurls.getTargetMeetURL(getIMEINumber.getIMEIno(),
                    dbHelper.getUpdateDate("TargetMeet", "-", "-"));
            System.out.println(url);
            ServiceHandler sh = new ServiceHandler();
            // Making a request to url and getting response
            if (isOnline()) {
                try {

                    System.out.println("Url when in isDownload in download Target meet sync SyncNew: " + url);
                    jsonStr = sh.makeServiceCall(url, 1);
                    System.out.println("Url rsponse when  else !isDownload in downloadTargetmeetSyncNew: " + jsonStr);


                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }

            System.out.println("targetMeet =====>" + jsonStr);
            if (jsonStr != null && !jsonStr.contains("Unsuccessful")) {
                isReceived = false;
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
                    String FilePath = jsonObj.getString("FilePath");
                    String Message = jsonObj.getString("Message");
                    if (IsSuccess) {
                        if (isOnline()) {
                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TargetMeet.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "TargetMeet");
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "D");
                            String Module = "TargetMeet";
                            String TableName = "TargetMeet";
                            // The bracketed names are SQLite's quoting for identifiers such as
                            // Year. Twenty columns in all, ending in the twelve month names.
                            String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,[FinancialYear],[Year],January,February,  March,April,May,June,July,August,September,October,  November,December)";
                            isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE, "Manual", Module, TableName, parameters);
                            sendDownloadOrSyncComplete.sendToServer("TargetMeet", "", "S");
                        }
                    } else if (Message.equals("Success")) {
                        dbHelperPro.deleteAllgiventable("TargetMeet");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("TargetMeet", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("TargetMeet", getDateNow(), getTimeNow(), "-");
            }

        }
        return isReceived;
    }


    /**
     * Painter section with three feeds: registrations under methodName, depot plans and actual
     * meets. Each answers with a JSON array whose first element holds Status, Size and FileName.
     * The size branch sums the sizes whose Status is "1"; the download branch imports each file
     * and refreshes the month list.
     */
    private boolean downloadPainterDataSizeSync(boolean isDownload, String methodName) {

        String jsonStr = "";
        String jsonDepotStr = "";
        String jsonActualStr = "";
        boolean isReceived = false;
        if (!isDownload) {
            // Each feed has its own since-date key: PainterRegistration, DepoWisePlan and
            // ActualMeet.
            String url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterRegistration", "-", "-"), methodName);
            String depoURL = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepoWisePlan", "-", "-"), "Depot");
            String actualURL = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", "-", "-"), "Actual");
            System.out.println("+++++++++++++++Painter URl===>" + url);
            System.out.println("+++++++++++++++depo URl===>" + depoURL);
            System.out.println("+++++++++++++++actual URl===>" + actualURL);
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                System.out.println("+++++++++++++++Painter sync Url : "
                        + url);
                // All three calls go through one ServiceHandler, one after another.
                jsonStr = sh.makeServiceCall(url, 1);
                jsonDepotStr = sh.makeServiceCall(depoURL, 1);
                jsonActualStr = sh.makeServiceCall(actualURL, 1);

            }
            // In the size branch, responses that contain Unsuccessful or Exception, or are empty,
            // are skipped.
            if (jsonStr != null
                    && !jsonStr.contains("Unsuccessful") && !jsonStr.contains("Exception") && !jsonStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        // Size is parsed from a string. A non-numeric value throws
                        // NumberFormatException, which only SyncTotalPageSize's outer catch
                        // handles, so the HRMS sizes after it are skipped.
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ painter datasize===>" + datasize);
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (jsonDepotStr != null
                    && !jsonDepotStr.contains("Unsuccessful") && !jsonDepotStr.contains("Exception") && !jsonDepotStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonDepotStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ depo datasize===>" + datasize);
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (jsonActualStr != null
                    && !jsonActualStr.contains("Unsuccessful") && !jsonActualStr.contains("Exception") && !jsonActualStr.equalsIgnoreCase("")) {
                try {
                    JSONObject jsonObj = new JSONArray(jsonActualStr)
                            .getJSONObject(0);
                    String status = jsonObj.getString("Status");
                    if (status.equalsIgnoreCase("1")) {
                        String datasizeStr = jsonObj.getString("Size");
                        Double datasize = Double.parseDouble(datasizeStr);
                        System.out.println("+++++++++++++++ actual datasize===>" + datasize);
                        isReceived = true;
                        totaldownloadSize = totaldownloadSize + datasize;
                        System.out.println("+++++++++++++++#########Step 4 totaldownloadSize -->" + totaldownloadSize);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            isReceived = false;
            String url = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("PainterRegistration", "-", "-"),methodName);
            String urlDepot = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("DepoWisePlan", "-", "-"),"Depot");
            String urlActual = appurls.getPainterDataSyncSize(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("ActualMeet", "-", "-"),"Actual");
            ServiceHandler sh = new ServiceHandler();
            if (isOnline()) {
                jsonStr = sh.makeServiceCall(url, 1);
                jsonDepotStr = sh.makeServiceCall(urlDepot, 1);
                jsonActualStr = sh.makeServiceCall(urlActual, 1);

            }
            // The download branch filters only on Unsuccessful and empty responses, not on
            // "Exception".
            if (jsonStr != null
                    && !jsonStr.contains("Unsuccessful") && !jsonStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    // Here the server file name is in FileName, not FilePath.
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {

                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Painter.txt";
                            // All three files are downloaded with the same "Painter" tag; each
                            // import is given its own table key.
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            // adInventoryBulkPro receives both the local file and the URL it came
                            // from.
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "PainterRegistration");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Painter", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);

                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Each feed stores its dates right after its own import, and isReceived is reset
            // before the next feed.
            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("PainterRegistration", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("PainterRegistration", getDateNow(), getTimeNow(), "-");
            }

            isReceived = false;
            System.out.println("depostr =====>" + jsonDepotStr);
            if (jsonDepotStr != null
                    && !jsonDepotStr.contains("Unsuccessful") && !jsonDepotStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonDepotStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {


                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Depot.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "DepoWisePlan");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Depot", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("DepoWisePlan", getDateNow(),
                        getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("DepoWisePlan", getDateNow(), getTimeNow(), "-");
            }

            isReceived = false;
            System.out.println("jsonActualStr =====>" + jsonActualStr);
            if (jsonActualStr != null
                    && !jsonActualStr.contains("Unsuccessful") && !jsonActualStr.equalsIgnoreCase("")) {
                isReceived = false;
                try {
                    JSONArray jsonAry = new JSONArray(jsonActualStr);
                    JSONObject jsonObj = jsonAry
                            .getJSONObject(0);
                    String statusSuc = jsonObj.getString("Status");
                    String FilePath = jsonObj.getString("FileName");
                    if (statusSuc.equalsIgnoreCase("1")) {
                        if (isOnline()) {


                            String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/Actual.txt";
                            sendDownloadOrSyncComplete.downloadFileFRomServer(appurls.getBaseUrl() + FilePath + ".gz", OUTPUT_FILE, "Manual", "Painter");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "download");
                            String urlString = appurls.getBaseUrl() + FilePath + ".gz";
                            DBHelperPro dbPRO = new DBHelperPro();
                            isReceived = dbPRO.adInventoryBulkPro(OUTPUT_FILE, urlString, "Manual", "ActualMeet");
                            sendDownloadOrSyncComplete.sendToServerVikalp("Actual", "", "sync");
                            System.out.println("#########Step 3 isReceived --> "
                                    + isReceived);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // Every download pass of this section refreshes the month list, whatever the three
            // feeds returned.
            String jsonStrmonth = "";
            String urlmonth = appurls.getMonthListSyncURL();
            ServiceHandler sh1 = new ServiceHandler();
            if (isOnline()) {
                jsonStrmonth = sh1.makeServiceCall(urlmonth, 1);
                System.out.println("Month List Data download : response " + jsonStrmonth);

            }
            // A response that parses to months replaces the stored months: they are deleted, then
            // the parsed list is inserted. An empty or unparsable response keeps them.
            if (jsonStrmonth != null) {
                ArrayList<MonthListBean> myMonthListBean = getMonthList(jsonStrmonth);
                DBHelperPro dbPro1 = new DBHelperPro();
                try {
                    if (!myMonthListBean.isEmpty()) dbPro1.deleteMonthListData();
                    dbPro1.insertMonthListData(myMonthListBean);
                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }
            }


            if (isReceived) {
                dbHelper.addUpdateDetailsdepot("ActualMeet",
                        getDateNow(), getTimeNow(), "-", "-");
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "-");
            }

            // The download branch always returns false; success is recorded only through the
            // stored dates.
            isReceived = false;
        }

        return isReceived;
    }

    /**
     * Handles the registration-lookup reply on the UI thread. "Already Registered" stores the
     * returned login name and user id through dbHelperPro and reloads Variables.userHrmsDetails.
     * "Success" stores them without reloading. "Invalid User" and "Unsuccessful" change nothing.
     */
    public void continueHrmsDetails(String jsonStr) {
        try {
            System.out.println(">>>>>>>>>>>>>>" + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // The message is trimmed and then tested in order, so a message containing
                    // "Already Registered" never reaches the later branches.
                    String entity = jsonObj.getString("Message").trim();
                    if(entity.contains("Already Registered")) {
                        JSONArray jsonAry = jsonObj.getJSONArray("Entity");
                        JSONObject jsonObject = jsonAry.getJSONObject(0);


                        String loginName = jsonObject.getString("LoginName");
                        String userId = jsonObject.getString("UserId");

                        dbHelperPro.upadteUserShalimarDetails(loginName, userId);
                        // Reloading makes later HRMS URLs carry the updated employee code.
                        Variables.userHrmsDetails = dbHelperPro.checkUserId();
                        System.out.println(">>>>>>>>>>>registration details" + loginName + userId);
                    }
                    else if (entity.contains("Invalid User")) {
                    } else if (entity.contains("Unsuccessful")) {
                    } else if (entity.contains("Success")) {
                        JSONArray jsonAry = jsonObj.getJSONArray("Entity");
                        JSONObject jsonObject = jsonAry.getJSONObject(0);

                        String loginName = jsonObject.getString("LoginName");
                        String userId = jsonObject.getString("UserId");
                        System.out.println(">>>>>>>>>>>registration details" + loginName + userId);

                        dbHelperPro.upadteUserShalimarDetails(loginName, userId);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            System.out.println("Exception in continueHrmsDetails" + e);
        }
    }

	/**
	 * Team visit report, run together with the sales box. The branches are the reverse of the
	 * other methods: true downloads and imports, false only adds the size and returns early.
	 */
	public boolean downloadTeamVisitReportSyncNew(boolean isDownload) {

		String jsonStr = "";
		boolean isReceived = false;
		if (isDownload == true) {
			isReceived = false;
			String url = appurls.getTeamVisitReportURL(
					getIMEINumber.getIMEIno(), dbHelper.getUpdateDate(
							"TeamVisitReport", "-", "-"));
			System.out.println(url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					System.out
							.println("Url when in isDownload in downloadTeamVisitReportSyncNew: "
									+ url);
					jsonStr = sh.makeServiceCall(url, 1);
					System.out
							.println("Url rsponse when  else !isDownload in downloadTeamVisitReportSyncNew: "
									+ jsonStr);
				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					isReceived = false;
					try {
						JSONObject jsonObj = new JSONObject(jsonStr);
						boolean IsSuccess = jsonObj.getBoolean("IsSuccess");
						String FilePath = jsonObj.getString("FilePath");

						String msgs = jsonObj.getString("Message");
						if (IsSuccess == true) {
							if (isOnline()) {

								String OUTPUT_FILE = "/data/data/pelvabex.admin.quickrvisit/PelvabexSFA/TeamVisitReport.txt";
								sendDownloadOrSyncComplete.downloadFileFRomServer(
										appurls.getBaseUrl() + FilePath
												+ ".gz", OUTPUT_FILE, "Manual",
										"TeamVisitReport");
								sendDownloadOrSyncComplete.sendToServer(
										"TeamVisitReport", "", "D");
								String Module = "TeamVisitReport";
								String TableName = "TeamVisitReport";

								// Twenty columns, from ZoneCode to Division.
								String parameters = "(ZoneCode,ZoneName,RegionCode,RegionName,DepotCode,DepotName,AreaCode,LoginName,FirstName,"
										+ "  ExtDealerCount,NewDealerCount,SalesTrgt,SalesActual,SalesAchmnt,"
										+ "    CollTrgt,CollActual,CollAchmnt,DueAmt,OverDueAmt,Division)";
								// Import the downloaded file into the table
								isReceived = dbHelperPro.bulkInsert(OUTPUT_FILE,
										"Manual", Module, TableName, parameters);
								sendDownloadOrSyncComplete.sendToServer(
										"TeamVisitReport", "", "S");
							}

						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					isReceived = false;
				}
			} else {
				isReceived = false;
			}
			if (isReceived == true) {

				dbHelper.addUpdateDetailsdepot("TeamVisitReport",
						getDateNow(), getTimeNow(), "-", "-");
				dbHelper.addUpdateDetails("TeamVisitReport", getDateNow(),
						getTimeNow(), "-");
			}

		} else {
			String url = appurls.getTeamVisitReportURL(
					getIMEINumber.getIMEIno(), dbHelper.getUpdateDate(
							"TeamVisitReport", "-", "-"));
			System.out.println(url);
			ServiceHandler sh = new ServiceHandler();
			if (isOnline()) {
				try {
					jsonStr = sh.makeServiceCall(url, 1);
					System.out.println("Url Response downloadTeamVisitReport Sync" + jsonStr);

				} catch (Exception e) {
					System.out.println("Exception" + e);
				}
			}
			if (jsonStr != null) {
				if (!jsonStr.contains("Unsuccessful")) {
					JSONObject jsonObj;
					try {
						jsonObj = new JSONObject(jsonStr);

						String msgs = jsonObj.getString("Message");
						Double datasize = jsonObj.getDouble("DataSize");
						if (msgs.contains("Invalid User")) {
							isReceived = false;

						} else {
							isReceived = true;
							totaldownloadSize = totaldownloadSize + datasize;

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					isReceived = false;
				}
			} else {
				isReceived = false;
			}
			return isReceived;
		}

		return isReceived;
	}

	/**
	 * Reverse-geocodes a point into a multi-line address from the first match. No match, or any
	 * exception, gives an empty string. Geocoder.getFromLocation blocks, and the only caller is
	 * SendOfflineDataToserver's background work.
	 */
	private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
		String strAdd = "";
		Geocoder geocoder = new Geocoder(this, Locale.getDefault());
		try {
			List<Address> addresses = geocoder.getFromLocation(LATITUDE,
					LONGITUDE, 1);
			if (addresses.size() > 0) {
				Address returnedAddress = addresses.get(0);
				StringBuilder strReturnedAddress = new StringBuilder("");

				// getMaxAddressLineIndex is inclusive, hence the <=. An address with two lines
				// yields both, each followed by a newline.
				for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
					strReturnedAddress.append(returnedAddress.getAddressLine(i))
							.append("\n");
				}
				strAdd = strReturnedAddress.toString();
				Log.d("Current location", strReturnedAddress.toString());
			} else {
				strAdd = "";
				Log.d("Current location", "No Address returned!");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Current address", "Canont get Address!");
		}
		return strAdd;
	}

	

/**
 * Looks up the user's registration by mobile number in the background and hands the reply to
 * continueHrmsDetails on the UI thread. Any failure leaves jsonStr empty, which
 * continueHrmsDetails fails to parse and only prints.
 */
public class GetHrmsUserDetails extends AsyncTask<Void, Void, Void> {

		String jsonStr = "";
		CommonUtilsActivity commonUtilsActivity = new CommonUtilsActivity(
				getApplicationContext());

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {
				Variables.user.getMobile();
				// Only the device id and the mobile number go into the registration URL; the other
				// parameters are empty.
				String urlok = appurls.getREGISTRATION(
						getIMEINumber.getIMEIno(), "", "", Variables.user
								.getMobile(), "", "");
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urlok);
				HttpResponse httpEntity;

				httpEntity = httpclient.execute(httpPost);
				// The whole response body is kept as one string, and the connection manager is
				// shut down afterwards.
				jsonStr = EntityUtils.toString(httpEntity.getEntity());
				httpclient.getConnectionManager().shutdown();
			} catch (Exception e) {
				System.out.println("Exception GetHrmsUserDetails" + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			continueHrmsDetails(jsonStr);

		}
	}


/**
 * Posts each pending other activity as its own JSON request and counts the accepted ones.
 * onPostExecute compares that count with the list size before calling updateOtherActivityTable.
 */
private class SendOthertActivityDetailsToserver extends
AsyncTask<Void, String, String> {

	String jsonStr = "";
	JSONObject otheractivity;
	APPURLS appurls = new APPURLS();
	int size = 0;
	int count = 0;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(String... text) {
	}

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			String jsonStr1 = "";

			ArrayList<OtherActivity> arraylist = dbHelperPro.getPendingOtherActivity();
			if(arraylist.size() > 0) {
				size = arraylist.size();
				System.out.println("Json Size"+size);
			}
			
			try {
				for (int i = 0; i < arraylist.size(); i++) {
					
					System.out.println("Json Count in loop firat line"+count);
					
					JSONObject otheractivityoffline = new JSONObject();
					
					otheractivityoffline.put("ImeiNo", arraylist.get(i).getImeiNo());
					otheractivityoffline.put("ActivityType",
							arraylist.get(i).getActivityType());
					otheractivityoffline.put("FromDate",
							arraylist.get(i).getFromDate().trim());
					otheractivityoffline.put("ToDate",
							arraylist.get(i).getToDate().trim());
					otheractivityoffline.put("Remarks",
							arraylist.get(i).getRemarks());
					otheractivityoffline.put("EntryTimeStamp",
							arraylist.get(i).getEntryTimeStamps());
					System.out.println("Json Sended"+otheractivityoffline);
					try {
						JSONPOST jsonpost = new JSONPOST(
								appurls.postOtherActivityURL(),
								otheractivityoffline.toString());

						jsonStr1 = jsonpost.postToServer();
						System.out.println("Json received"+jsonStr1);

					} catch (Exception e) {
						System.out.println("Exception regi" + e);
					}


					// A post counts only when its reply passes continueNewDealerUploadoffline.
					if(continueNewDealerUploadoffline(jsonStr1,size)){
						count++;
						System.out.println("Json Count in loop"+count);
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// end for loop
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Integer.toString(count);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		int count = Integer.parseInt(result);
		count++;
		System.out.println("Json count"+count);
		if(count == size){
			dbHelperPro.updateOtherActivityTable();
		}
	}

	/**
	 * true only for IsSuccess, a message containing "Other Activity is Posted Sucessfully", and
	 * OrderNum above zero. The spelling must match the server's text.
	 */
	private boolean continueNewDealerUploadoffline(String jsonStr,int size) {
		boolean flag = false;
		try {
			System.out.println(">>>>>>>>>>>>>>"+jsonStr);
			if (jsonStr != null) {
				JSONObject jsonObj;
				try {
					jsonObj = new JSONObject(jsonStr);
					Boolean isSuccess = jsonObj.getBoolean("IsSuccess");
					
					int OrderNum = jsonObj.getInt("OrderNum");
					
					if (isSuccess == true) {

						String MSG = jsonObj.getString("Message");
						if (MSG.contains("Invalid User")) {
							flag = false;
						}

						if (MSG.contains("Other Activity is Posted Sucessfully") && (OrderNum > 0)) {
							flag = true;

						}
						
						else {
							System.out.println(">>>>>> MSG >>>>>>"+MSG);
							flag = false;
						}
					} else {
						flag = false;

					}
				} catch (JSONException e) {

					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}

		return flag;
	}
}
	
/**
 * Posts each stored transaction-log entry and deletes them all only when every post was accepted.
 * For example, with 5 entries and 5 accepted, deleteTransactionLog runs; with 4 accepted, all 5
 * stay for a later try.
 */
private class SendTransactionLogToserver extends
AsyncTask<Void, String, String> {

	String jsonStr = "";
	APPURLS appurls = new APPURLS();
	int sizenew = 0;
	int countnew = 0;

	@Override
	protected String doInBackground(Void... arg0) {
		try {
			String jsonStr = "";

			ArrayList<TransactionLog> transactionloglist = 
					dbHelperPro.getPendingTransactionLog();
			if(transactionloglist.size() > 0) {
				sizenew = transactionloglist.size();
				System.out.println("Json Size Offline"+sizenew);
				try {
					for (int i = 0; i < transactionloglist.size(); i++) {
						System.out.println("Json Count before loop"+countnew);
						JSONObject transactionlogoffline = new JSONObject();
						
						transactionlogoffline.put("Imeino", transactionloglist.get(i).getImeiNo());
						transactionlogoffline.put("TranModuleName", transactionloglist.get(i)
								.getTranModuleName());
						transactionlogoffline.put("TransactionTime", transactionloglist.get(i)
								.getTransactionTime());
						System.out.println("Json Sended offline"+transactionlogoffline);
						try {
							JSONPOST jsonpost = new JSONPOST(
									appurls.getTransactionLogURL(),
									transactionlogoffline.toString());
							jsonStr = jsonpost.postToServer();
							System.out.println("Json received offline"+jsonStr);
	
						} catch (Exception e) {
							System.out.println("Exception regi" + e);
						}				
						
						// continueTransactionLogOffline decides acceptance from IsSuccess and
						// OrderNum.
						if(continueTransactionLogOffline(jsonStr,sizenew)){
							countnew++;
							System.out.println("Json Count in loop"+countnew);
						}
					}
					// end for loop
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return Integer.toString(countnew);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		int countnew = Integer.parseInt(result);
		System.out.println("Json count"+countnew);
		// An empty list gives 0 == 0, so deleteTransactionLog also runs when nothing was pending.
		if(countnew == sizenew){
			System.out.println("Offline Data Posted");
			dbHelperPro.deleteTransactionLog();
		}else{
			System.out.println("Offline Data not Posted");
		}
		
		
	}
}

	/**
	 * Posts locally saved data in a fixed order: sales orders, other activities, dealer visits and
	 * new dealer visits (one bulk request each), industrial visits, quotations, then attendance in
	 * batches. Each step's result text goes into OfflineTotalResult, which becomes
	 * txtmsgOfflinedata. onPostExecute then refreshes the labels and shows dialog 13.
	 */
	private class SendOfflineDataToserver extends
	AsyncTask<Void, String, Void> {

		String jsonStr = "";
		String json = "";
		String jsonid = "";
		String resultResponse = "";
		APPURLS appurls = new APPURLS();
		String OfflineTotalResult = "";
		JSONObject jsonMainobjectCollection,jsonMainobjectNewDealerVisit,
		jsonMainobjectDealerVisit,jsonMainobjectOutEmail;
			
		@Override
		protected void onPreExecute() {
			// The activity's dbHelper field is replaced here, before the background work uses it.
			dbHelper = new DBHelper();

			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text) {
			// Progress text goes to the shared network line.
			textViewNetwork.setText(text[0]);
		}	
		
		@Override
		protected Void doInBackground(Void... arg0) {
			
			// Orders are posted only when the pending count is not zero; the same count sizes
			// OrderId.
			pendingRecords = dbHelper.getPendingOrderDetails();
		if(pendingRecords!=0)
			{
			OfflineTotalResult="";
			/***********ORDER POSTING***********************/
			publishProgress("Waiting to post Sales");
			ArrayList<JsonOrder> jsonOrderArrayList=dbHelper.getPendingOrderDetailsJsons();
			OrderId = new String[pendingRecords];
			int posted = 0;
			for (int i=0; i<jsonOrderArrayList.size();i++)
				{
				publishProgress("Posting Sales Order "+(i+1)+" of "+jsonOrderArrayList.size());
				// The loop stops at the counted number, even if the JSON list is longer.
				if(i<pendingRecords)
				{
					boolean online=isOnline();
					try{	
						if(online)
						{
							
							json = jsonOrderArrayList.get(i).getJson();
							jsonid = jsonOrderArrayList.get(i).getId();
							// The order JSON goes into the URL through getORDERBOOKING, and the
							// request body stays empty.
							String urlok = appurls.getORDERBOOKING(json.toString());
							System.out.println(">>>>>> ORDERBOOKING : "+urlok);
							HttpClient httpclient = new DefaultHttpClient();
							HttpPost httpPost = new HttpPost(urlok);
							httpPost.setHeader("Accept", "application/json");
							httpPost.setHeader("Content-type", "application/json");
							try {
									HttpResponse response = httpclient.execute(httpPost);
									resultResponse = EntityUtils.toString(response.getEntity());
									httpclient.getConnectionManager().shutdown();
									if(resultResponse!=null)
									  {
									try {
									 JSONObject jsonObj = new JSONObject(resultResponse);
									 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
									 String MSG=jsonObj.getString("Message");
									 if(isSuccess)
									 {	
										// An accepted order with a non-empty OrderNum is recorded
										// through addToOrderBook, additemToorderitem and
										// updateJsonToLocal, in that order. An empty OrderNum is
										// stored as a failure.
										String orderID=jsonObj.getString("OrderNum");
										if(orderID.length()!=0)
										  {
											OrderId[i]=orderID;
											posted++;
											System.out.println(">>>>>> orderID >>>>>>"+orderID);
											System.out.println(">>>>>> orderidss >>>>>>"+OrderId[i]);
											dbHelper.addToOrderBook("D",resultResponse,orderID,jsonid);
											dbHelper.additemToorderitem(jsonid,orderID);
											dbHelper.updateJsonToLocal(json,jsonid);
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
			
			
			// Set whenever orders were counted, so it reports the accepted number; for example, 3
			// of 4 gives "3 Sales Orders Posted.".
			if(OrderId.length!=0){
				OfflineTotalResult=posted+" Sales Orders Posted.";
			}
			/***************Ends**********************/
		}
		
		// Other activities: each one is posted as a UTF-8 JSON body, and an accepted one is
		// removed at once by its entry timestamp.
		int pendingOtherActivitycount = dbHelperPro.getcountPendingOtherActivity();
		if(pendingOtherActivitycount!=0)
		{
			/***********Other Activity***********************/
			
			OfflineTotalResult="";
			
			publishProgress("Waiting to post Other Activity");
			new DBHelper();
			ArrayList<OtherActivity> datalist=dbHelperPro.getPendingOtherActivity();
			int count = datalist.size();
			// OrderId is reused to hold the activity numbers.
			OrderId = new String[count];
			int posted = 0;
			for (int i=0; i<datalist.size();i++)
				{
				publishProgress("Posting Other Activity "+(i+1)+" of "+datalist.size());
				boolean online=isOnline();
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
					String urlok =appurls.postOtherActivityURL();
					System.out.println("Exception"+urlok);
					HttpClient httpclient = new DefaultHttpClient();
					HttpPost httpPost = new HttpPost(urlok);
					httpPost.setEntity(new StringEntity(otheractivityoffline.toString(), "UTF-8"));
					httpPost.setHeader("Accept", "application/json");
					httpPost.setHeader("Content-type", "application/json");
					try {
						HttpResponse response = httpclient.execute(httpPost);
						resultResponse = EntityUtils.toString(response.getEntity());
						httpclient.getConnectionManager().shutdown();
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
									posted++;
									// Removal is keyed by the entry timestamp.
									dbHelperPro.removeOfflineOtherActivity(datalist.get(i).getEntryTimeStamps());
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
			// Each accepted row was removed as it was posted; the table is cleared only when
			// every row was posted.
			if(posted==count)
			{
			OfflineTotalResult=OrderId.length+" Other Activity Posted.";
			dbHelperPro.updateOtherActivityTable();
			}
			
			/*******Posting Done************************/
		}
		
		
		// Dealer visits go in one request. The list is read first, then updateDealerDetails is
		// called with the same time that goes into VisitData.
		dealerVisitRecords = dbHelper.getPendingDealerVisitDetails();
		if (dealerVisitRecords!=0)
		{
		  	/*************DEALER VISIT*********************/
					
				txtmsgcount="";
				ArrayList<DealerVisitDetails> datalist=dbHelper.getPendingDealerVisitDetailsList();

				
				jsonMainobjectDealerVisit = new JSONObject();
				JSONObject jsonMainobject = new JSONObject();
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
						    // The contact number carries a "`ON" suffix in the posted record.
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
				// Offline, resultResponse stays empty and the parse below fails quietly.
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
						 // OrderNum is read into txtmsgcount before the success test; a single
						 // posted row always reports "1".
						 txtmsgcount = jsonObj.getString("OrderNum");
						 
						 if(isSuccess)
						 {	
							if(datalist.size()==1){txtmsgcount="1";}
							txtmsgDealervisit ="DealerVisit Posted";
							for (int i=0; i<datalist.size();i++)
							{
								// After success, only rows whose checkin is 0 are removed; the
								// others stay pending.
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
				OfflineTotalResult=txtmsgcount+" Dealer visit Records Posted.";
				}
				
				/***************Ends**********************/
		}
		
		
		// New dealer visits: updateNewDealer is called with one date-time before the list is read,
		// and the rows are sent as DealerData plus DealerMain in one request.
		newdealerVisitRecords = dbHelper.getPendingNewDealerVisitDetails();
		if (newdealerVisitRecords!=0)
		{
		  /*************NEW DEALER VISIT*********************/
				
				txtmsgNewcount="";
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
							// The contact number is sent with a "`OF" suffix.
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
							// On success the server's OrderNum is the reported count ("1" for a
							// single row), and updatenewDealerVisit is called.
							txtmsgNewcount = jsonObj.getString("OrderNum");
							/*****setting 1 count******/
							if(datalist.size()==1){txtmsgNewcount="1";}
							System.out.println(">>>>>> New DealerVisit Posted count >>>>>>"+txtmsgNewcount);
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
		
		// Industrial visits are posted one by one, each JSON inside its URL. Accepted ones are
		// updated with industrialDealerVisit("", id, 0) and their ids appended.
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
				 httpclient.getConnectionManager().shutdown();
				 if(jsonStr!=null)
				  {
					try {
					 JSONObject jsonObj = new JSONObject(jsonStr);
					 Boolean isSuccess  = jsonObj.getBoolean("IsSuccess");
					if(isSuccess){
							String MSG=jsonObj.getString("Message");
							// Invalid User leaves the row pending and appends the message instead.
							if(MSG.contains("Invalid User"))
							{
								txtmsgNewcount = txtmsgNewcount+"\n Message= "+jsonObj.getString("Message");
							}
							else{
								txtmsgNewcount = txtmsgNewcount+"\n Id= "+jsonObj.getString("OrderNum");	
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
		// Quotations: each stored JSON is posted as a body, and a row is removed only when the
		// message contains "Quotation Enquiry Posted".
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
		
		// The line reports how many quotation rows were attempted, not how many were removed.
		if(datalistQuotation.size()!=0)
		{
		OfflineTotalResult=OfflineTotalResult+"\n"+datalistQuotation.size()+" Quotation Item Records Posted.";
		}
		/*********Attendance*****/
		try {
			// Attendance is sent in batches from getAttendanceLimit until none remain or a batch
			// is not accepted.
			ArrayList<Attendance> datalist1 = new ArrayList<Attendance>();
			datalist1 = dbHelper.getAttendanceDEtailsForJson();
			
			if (datalist1.size() > 0) 
    		{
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
						for (int i = 0; i < arraylist.size(); i++) 
						{
							// Addresses are looked up only when online and only for non-empty
							// latitudes.
							if (isOnline()) 
							{
								if (!arraylist.get(i).getLatIn().equals(""))
									InAddress = getCompleteAddressString(Double.parseDouble(arraylist.get(i).getLatIn()), Double.parseDouble(arraylist.get(i).getLngIn()));
								if (!arraylist.get(i).getLatOut().equals(""))
									OutAddress = getCompleteAddressString(Double.parseDouble(arraylist.get(i).getLatOut()), Double.parseDouble(arraylist.get(i).getLngOut()));
							}
							JSONObject attendanceEntry = new JSONObject();
							// Check-in and check-out times are the date and time joined by a
							// space; CheckInTimeStamp repeats the check-in value.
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
					
					// The attendance JSON goes into the URL; the request has JSON headers but no
					// body.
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
						httpclient.getConnectionManager().shutdown();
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
											// A non-empty OrderNum marks the batch through
											// updateAttendanceLimit with the current time and lets
											// the loop continue.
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
				// Without this stop, a rejected batch would be fetched and posted again without
				// end.
				if (!posted)
					break;

			} while (dbHelper.getAttendanceDEtailsForJson().size() > 0);
		}
		} 
		catch (Exception e) 
		{
			// Any exception in the attendance step shows a network error on the progress line.
			publishProgress("Network Error,Please try again later.");
			System.out.println("Exception Collection : " + e);
		}

		/***************Show Offline Upload Result**********************/
			publishProgress("Posting Offline data completed.\nCalculating response details.");
			// An empty result becomes "Please try again later." for dialog 13.
			if(OfflineTotalResult.length()!=0)
			{ 
			txtmsgOfflinedata = OfflineTotalResult;
			}
			else
			{
			 txtmsgOfflinedata="Please try again later.";
			}
		publishProgress("");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Back on the UI thread, the labels are refreshed and the result dialog opens.
			continueOfflinedata();
		}
	}

	/*
	 * Only queries the data sizes of the selected tables and sums them up;
	 * nothing is stored except the reported app version.
	 */
	private class SyncTotalPageSize extends AsyncTask<Void, String, Void> {		
		ServiceHandler sh;
		String jsonStr = "";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			publishProgress("Begin Calculating Size ");
		}
		
		@Override
		protected void onProgressUpdate(String... text) {			
			textViewNetwork.setText(text[0]);
		}		
		

		
		@Override
		protected Void doInBackground(Void... arg0) {
			try {			
				sh = new ServiceHandler();
				publishProgress(" Calculating Size ");	
				// Zeroed before any section adds to it, so only this pass's sizes reach the
				// dialog.
				totaldownloadSize = 0;

				if (isOnline()) {

					try {
						pInfo = getPackageManager().getPackageInfo(
								"pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);
						versioncurrent = pInfo.versionName;
						System.out
								.println("Added by Alex for Display VersionName"
										+ versioncurrent);

						// The installed version is posted when it differs from the one stored for
						// the user. A reply whose message contains "Success" updates the stored
						// version.
						String versionsaved = Variables.user.getVersionapp();
						publishProgress("Current App Version : " + versioncurrent);	
						if (versioncurrent
								.compareTo(versionsaved) != 0) {

							try {
								if (isOnline()) {
									String url  = appurls.sendVersion(getIMEINumber.getIMEIno(), versioncurrent);
									HttpClient httpclient = new DefaultHttpClient();
									HttpPost httpPost = new HttpPost(url);

									HttpResponse httpEntity = httpclient.execute(httpPost);
									String jsonStr = EntityUtils
											.toString(httpEntity.getEntity());									
									httpclient.getConnectionManager().shutdown();
									
									if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
										try {
										JSONObject	jsonObj = new JSONObject(jsonStr);
											String msgs = jsonObj.getString("Message");
											if (msgs.contains("Success")) {
												dbHelper.updateVersion(
														Variables.user.getId(),
														versioncurrent);
											}
										} catch (JSONException e) {
											e.printStackTrace();
										}
									}
								}
							} catch (Exception e) {
								System.out.print("Exception in Send Version and GCM details SyncMaster doInBackground: "
										+ e);
							}

						}

					} catch (PackageManager.NameNotFoundException e) {
						System.out.println("Exception PackageManager.versionName : "
								+ e);
					}
				}
			
			/*
			 * --------------------------------------------------------
			 * Syncronization DepotMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkdepot.isChecked()) {
				// The depot box queries both depot tables; only the user's depot table reports
				// progress.
				boolean done = true;				
				// done is true, so !done passes false and asks for the size only.
				if (downloadDepotAllSyncNew(!done)) {
				}
				if (downloadDepotSyncNew(!done)) {					
					publishProgress("Received data size for Depot.");
				}								
			}

			/*
			 * --------------------------------------------------------
			 * Syncronization AreaMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkarea.isChecked()) {
				boolean done = true;				
				if (downloadAreaSyncNew(!done)) {		
					publishProgress("Received data size for Area.");
					
				}						
				
			}
			/*
			 * --------------------------------------------------------
			 * Syncronization DealerMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkdealer.isChecked()) {
				boolean done = true;				
				if (downloadDealerSyncNew(!done)) {					
					publishProgress("Received data size for Dealer.");					
				}							
			}
			/*
			 * --------------------------------------------------------
			 * Outstanding TABLE
			 * --------------------------------------------------------
			 */
			if (checkoutstaning.isChecked()) {
				boolean done = true;				
				if (downloadOutstandinfSyncNew(!done)) {					
					publishProgress("Received data size for Outstnd.");
				}								
			}
			
			/*
			 * --------------------------------------------------------
			 * Inventory TABLE
			 * --------------------------------------------------------
			 */
			if (checkinventory.isChecked()) {
				boolean done = true;				
				if (downloadInventoryMasterNew(!done)) {					
					publishProgress("Received data size for Inventory.");
				}									
			}
			
			/*
			 * --------------------------------------------------------
			 * SalesHistorySync TABLE
			 * --------------------------------------------------------
			 */
			if (checkorderhistory.isChecked()) {
				boolean done = true;				
				// With no depot selected, every depot from index 1 is queried, and the message
				// counts from 1 to size - 1.
				if (depoSelected.length() == 0) {
					for (int i = 1; i < array_depot.size(); i++) {
						if (downloadOrderHistoryMaster(array_depot.get(i),array_depot_division.get(i), !done)) {	
							publishProgress("Received data size for depot "+ i + " of "+ (array_depot.size() - 1) + ".");																						
						}
					}
				} else {
					if (downloadOrderHistoryMaster(depoSelected,	divisionSelected, !done)) {		
						publishProgress("Received data size for depot 1 of 1.");										
					}
				}				
			}
			
			/*
			 * --------------------------------------------------------
			 * Sales Collection TABLE
			 * --------------------------------------------------------
			 */
			if (checkTotalSalesCollection.isChecked()) {
				boolean done = true;
				// The sales box sizes two sources: sales versus collection and the team visit
				// report.
				if (downloadSAlesCollectionNew(!done)) {					
					publishProgress("Received data size for Sales Collection.");
				}	
				if (downloadTeamVisitReportSyncNew(!done)) {					
					publishProgress("Received data for Sales Collection.");
				}
			}
			/*
			 * --------------------------------------------------------
			 * PendingOrders TABLE
			 * --------------------------------------------------------
			 */
			if (checkCollectionFulfill.isChecked()) {
				boolean done = true;								
				if (downloadPendingOrdrsNew(!done)) {					
					publishProgress("Received data size for Pending Orders.");
				}	
			}
			/*
			 * --------------------------------------------------------
			 * Syncronization ItemMaster TABLE 
			 * --------------------------------------------------------
			 */
			if (checkitemmaster.isChecked()) {
				boolean done = true;				
				if (downloadItemSyncNew(!done)) {					
					publishProgress("Received data size for Item.");									
				}							
			}
			
			/*
			 * --------------------------------------------------------
			 * Syncronization ComplaintSync
			 * --------------------------------------------------------
			 */
			if (checkcomplaintsync.isChecked()) {
				boolean done = true;
				
			    // Complaint sizes are queried inline rather than through downloadComplaintSync,
			    // with four calls: complaints, history, ownership and action persons.
			    String url = appurls.getComplaintSyncURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complaintsync", "-"));		
				 
					System.out.println("get complaint sync data size URL : " + url);

					ServiceHandler sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint data size : response "+ jsonStr);
					}
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
								publishProgress("Received data size for complaint sync.");
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");
							// An Invalid User reply shows the message and deletes the local user
							// through deleteUser; no other size query in this pass does that.
							if (msgs.contains("Invalid User")) {
								publishProgress(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}  
					
					jsonStr  = ""; 
					 url = appurls.getComplaintHistoryURL(getIMEINumber.getIMEIno(), dbHelper.getUpdateDate("complainthistory", "-"));

					
					System.out.println("get complaint History download URL : " + url);

					sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint History download : response "+ jsonStr);
					}
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
								publishProgress("Received data size for complaint sync.");
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");							
							if (msgs.contains("Invalid User")) {
								publishProgress(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					jsonStr  = ""; 
					url = appurls.getComplaintOwnerShipURL(getIMEINumber.getIMEIno());

					System.out.println(" Complaint OwnerShip URL download URL : " + url);

					sh = new ServiceHandler();
					if (isOnline()) {
						jsonStr = sh.makeServiceCall(url,	1);
						System.out.println("Complaint OwnerShip download : response "+ jsonStr);
					}
					if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
						try {
							if(isOnline()){
							}
							JSONObject jsonObj = new JSONObject(jsonStr);
							String msgs = jsonObj.getString("Message");
							Double datasize = jsonObj.getDouble("DataSize");							
							if (msgs.contains("Invalid User")) {
								publishProgress(msgs);
								dbHelper.deleteUser();
							} else {								
								totaldownloadSize = totaldownloadSize + datasize;
							}							
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					 jsonStr  = ""; 
						url = appurls.getComplaintActionPersonURL(getIMEINumber.getIMEIno());

						System.out.println("get complaint Action Person download URL : " + url);

						sh = new ServiceHandler();
						if (isOnline()) {
							jsonStr = sh.makeServiceCall(url,	1);
							System.out.println("Complaint Action Person download : response "+ jsonStr);
						}
						if (jsonStr != null && !jsonStr.contains("Unsuccessful") ) {
							try {
								if(isOnline()){
								}
								JSONObject jsonObj = new JSONObject(jsonStr);
								String msgs = jsonObj.getString("Message");
								Double datasize = jsonObj.getDouble("DataSize");							
								if (msgs.contains("Invalid User")) {
									publishProgress(msgs);
									dbHelper.deleteUser();
								} else {								
									totaldownloadSize = totaldownloadSize + datasize;
								}							
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
			}

			/*
			 * --------------------------------------------------------
			 * Syncronization Pro Table 
			 * --------------------------------------------------------
			 */
			if (check_otheractivity.isChecked()) {
				boolean done = true;
				// The other-activity table is created before its size queries run.
				dbHelperPro.createOtherActivityTable();		
				if (downloadQuickCodeNew(!done)) {	
					publishProgress("Received data size for Other Activity.");
				}	
				if (downloadUserLinkedLocationNew(!done)) {
				}
				if (downloadVisitTrackSync(!done)) {	
				}
			}
			if (checkpaintersync.isChecked()) {
				// Painters are sized with methodName "Painter"; the return value is not used.
				downloadPainterDataSizeSync(false, "Painter");
			}
			if (checkhrms.isChecked()) {
				// All five HRMS sources are sized in order; their return values are not used.
				downloadHrmsSyncNew(false);
				HrmsLeaveHistorySync(false);
				downloadHrmsLeavesTypeSync(false);
				downloadHrmsHolidaysSync(false);
				downloadHrmsApprovalLeavesSync(false);
			}
			/*
			 * --------------------------------------------------------
			 * Post offline data
			 * --------------------------------------------------------
			 */
			if (checkpostoffline.isChecked()) {				
			    // Post offline adds no size; it runs after the run closes.
			    System.out.println("Post offline.... Size");								
			}
						
			} catch (Exception e) {
			}			
			// Any exception is swallowed above, so onPostExecute still shows the total gathered
			// before the failure.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {			
			publishProgress("End Calculating Size ");
			super.onPostExecute(result);
			// The size dialog decides whether the data pass starts.
			showAlertDialogSizeToDownload(totaldownloadSize);

		}

	}
	
	/**
	 * Runs the data pass for every checked section, in the order of the size pass. Offline data is
	 * posted afterwards by exitAndUpdateTableAllCompleted.
	 */
	private class SyncTotalData extends AsyncTask<Void, String, Void> {

		ServiceHandler sh;
		String jsonStr = "";
		/**
		 * Set by the catch below; onPostExecute closes the run as cancelled when it is true.
		 */
		boolean failed = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected void onProgressUpdate(String... text) {			
			textViewNetwork.setText(text[0]);
		}	

		@Override
		protected Void doInBackground(Void... arg0) {
			try {			
				sh = new ServiceHandler();
				/*
				 * --------------------------------------------------------
				 * Syncronization DepotMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkdepot.isChecked()) {
					boolean done = true;				
					// Both depot tables are downloaded, and only the user's depot table sets
					// depotReceived.
					if (downloadDepotAllSyncNew(done)) {
					}
					if (downloadDepotSyncNew(done)) {					
						publishProgress("Received data size for Depot.");
						depotReceived = true;
					}								
					// The division table is updated after a depot run whether or not anything
					// arrived.
					dbHelper.updateDivisionTable();
					// The depot update date is recorded only when the depot download received data.
					if (depotReceived) {
						dbHelper.addUpdateDetails("depotmaster", getDateNow(), getTimeNow(), "-");
					}
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization AreaMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkarea.isChecked()) {
					boolean done = true;				
					if (downloadAreaSyncNew(done)) {		
						publishProgress("Received data for Area.");
						
					}						
					
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization DealerMaster TABLE 
				 * --------------------------------------------------------
				 */
				if (checkdealer.isChecked()) {
					boolean done = true;				
					if (downloadDealerSyncNew(done)) {					
						publishProgress("Received data for Dealer.");					
					}							
				
				}
				if (checkoutstaning.isChecked()) {
					downloadOutstandinfSyncNew(true);
				}
				if (checkinventory.isChecked()) {
					downloadInventoryMasterNew(true);
				}
				// The same depot scope as the size pass: all depots from index 1 when none is
				// selected.
				if (checkorderhistory.isChecked()) {
					if (depoSelected.length() == 0) {
						for (int i = 1; i < array_depot.size(); i++) {
							downloadOrderHistoryMaster(array_depot.get(i), array_depot_division.get(i), true);
						}
					} else {
						downloadOrderHistoryMaster(depoSelected, divisionSelected, true);
					}
				}
				if (checkTotalSalesCollection.isChecked()) {
					downloadSAlesCollectionNew(true);
					downloadTeamVisitReportSyncNew(true);
				}
				if (checkCollectionFulfill.isChecked()) {
					downloadPendingOrdrsNew(true);
				}
				if (checkitemmaster.isChecked()) {
					downloadItemSyncNew(true);
				}
				if (checkcomplaintsync.isChecked()) {
					// Sets complaintReceived and complaintHistoryReceived for the close of the
					// run.
					downloadComplaintSync(true);
				}

				/*
				 * --------------------------------------------------------
				 * Syncronization Pro Table 
				 * --------------------------------------------------------
				 */
				if (check_otheractivity.isChecked()) {
					boolean done = true;
					dbHelperPro.createOtherActivityTable();		
					if (downloadQuickCodeNew(done)) {	
						publishProgress("Received data for Other Activity.");
					}	
					if (downloadUserLinkedLocationNew(done)) {
					}
					if (downloadVisitTrackSync(done)) {	
					}
				}
				if (checkpaintersync.isChecked()) {
					// Painter files are imported and the month list is refreshed.
					downloadPainterDataSizeSync(true, "Painter");
				}
				if (checkhrms.isChecked()) {
					downloadHrmsSyncNew(true);
					HrmsLeaveHistorySync(true);
					downloadHrmsLeavesTypeSync(true);
					downloadHrmsHolidaysSync(true);
					downloadHrmsApprovalLeavesSync(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception stops the remaining sections, and the close then stores no dates.
				failed = true;
			}			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread once the data pass has finished. A pass stopped by an
			// exception ends as cancelled and records no update dates.
			exitAndUpdateTableAllCompleted(failed ? 2 : 1);

		}
	}
}
