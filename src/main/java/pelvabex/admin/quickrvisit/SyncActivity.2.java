package pelvabex.admin.quickrvisit;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.SendDownloadOrSyncComplete;
import pelvabex.admin.quickrvisit.utils.UrlList;
import java.util.ArrayList;

/**
 * Screen for choosing which master and transaction data to sync, showing the
 * sync status of each, and clearing local data.
 */
public class SyncActivity extends ActionBarActivity {
    
    
    TextView totalSalesCollectiondate, collectionFulfillmentdate;
    TextView totalSalesCollectionstatus;
    TextView collectionFulfillmentstatus;
    TextView txtAppversion;
    TextView txtAutoSync;
    Button button_clear_offline_data, button_clear_all_data;
    ImageView imgrefresh, settingsalarm;

    

    
    
    TextView itemmasterdate, itemmasterstatus;
    RadioButton itemmasterradio;
    CheckBox checkitemmaster;
    
    RadioButton dealerradio, postsalesradio, postcollectionradio, postdealervisitradio, postnewdealervisitradio,radiohrms;
    RadioButton radiocomplaintsync, radiocomplainthistory, radiocomplaintownership, postoutemailradio,radio_otheractivity;
    RadioButton postofflinedataradio;
    CheckBox checkcomplaintsync;

    TextView dealerdate, invoicedate, historydate;
    TextView dealerstatus, invoicestatus, historystatus;

    TextView postsalesdetails, postcollectiondetails, postdealervisitdetails, postnewdealervisitdetails,hrmsdate;
    TextView postoutemaildetails, postofflinedatadetails, posofflinedatastatus;
    TextView postsalesstatus, postcollectionstatus, postdealervisitstatus, postnewdealervisitstatus;
    TextView postoutemailstatus,hrmsstatus;
    TextView complaintsyncdate, complainthistorydate, complaintownershipdate,otheractivity_date;
    TextView complaintsyncstatus, complainthistorystatus, complaintownershipstatus,otheractivity_status;

    Context syncActivityContext;
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete;
    TextView textViewNetwork;

    Spinner spinnerDep;
    ImageView imgDepotSpinner;
    DBHelper dbHelper;
    DBHelperPro dbHelperPro;
    Button buttonSyncSelected;
    GetIMEINumber getIMEINumber;
    String depoSelected = "";
    String divisionSelected = "";
    PackageInfo pInfo = null;
    String versioncurrent = "1.0";
    LinearLayout layout_clear_offline, layout_sync;
    String button_clicked = "";
    ArrayAdapter depot_Adapter;

    ArrayList<String> array_depot;
    ArrayList<String> array_depot_name;
    ArrayList<String> array_depot_division;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is set both before and after DBHelperPro.checkUserId(), so the
        // orientation is fixed whichever way that call leaves things.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        dbHelperPro= new DBHelperPro();
        dbHelperPro.checkUserId();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The value of UrlList.isuser picks one of two layouts. Every view id looked up below must
        // exist in both layouts. Otherwise findViewById returns null and the first call on that
        // field throws.
        if (UrlList.isuser.equals("0")) {
            setContentView(R.layout.activity_sync_hrms_catalog);
        }else{
            setContentView(R.layout.activity_sync_arihant);
        }

        // finish() only schedules the activity to close. The rest of onCreate still runs, so every
        // view and helper below is still initialised when there is no session.
        if (UrlList.session == 0) {
            finish();
        }
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle(" Data Sync");
        actionBar.setHomeButtonEnabled(true);
        syncActivityContext = this;
        imgrefresh = (ImageView) findViewById(R.id.imgrefresh);

        sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete(SyncActivity.this);
        getIMEINumber = new GetIMEINumber(SyncActivity.this);
        textViewNetwork = (TextView) findViewById(R.id.textViewNetwork);
        buttonSyncSelected = (Button) findViewById(R.id.buttonSyncSelected);
        settingsalarm = (ImageView) findViewById(R.id.settingsalarm);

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

        // The sync panel starts visible and the clear-offline panel starts hidden.
        layout_sync.setVisibility(View.VISIBLE);
        layout_clear_offline.setVisibility(View.GONE);

        dbHelper = new DBHelper();
        // The midnight sync record is created before the auto-sync flag is read just below.
        dbHelper.createMidNytSync();
        // A stored auto-sync value of 1 means ON. Any other value shows OFF.
        if (dbHelper.getAuroStyncRequired() == 1) {
            txtAutoSync.setText("ON");
        } else {
            txtAutoSync.setText("OFF");
        }
//---------------------get version of the app -------------------------------------------
        try {
            // If the package lookup fails, versioncurrent keeps its "1.0" default, and that is
            // what the version label shows.
            pInfo = SyncActivity.this.getPackageManager().getPackageInfo("pelvabex.admin.quickrvisit", PackageManager.GET_META_DATA);

            versioncurrent = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println("Exception PackageManager.versionName : " + e);
        }
        buttonDEtails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showListviewSyncDEtails();
            }
        });
        txtAppversion.setText(versioncurrent);

        txtAutoSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the stored value, not the label text. The screen and the
                // database therefore stay consistent even if the label was changed elsewhere.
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
                // Any status text from an earlier attempt is cleared before the selection changes,
                // so the next sync starts from an empty status line.
                clearStatusUpdate();
                if (checkselectall.isChecked()) {

                    // A depot code list holding a single entry means only position 0 exists. The
                    // spinner treats position 0 as "no depot selected". That state is read as the
                    // depot master never having been synced, so Select All is refused, and Depot
                    // Master is ticked in its place so the user can sync it first.
                    if (array_depot.size()== 1){
                        textViewNetwork.setText("Please do not choose \"Select All\" for first time syncing." +
                                "First sync \"Depot Master\" after that you can use \"Select All\"");
                        checkdepot.setChecked(true);
                        checkselectall.setChecked(false);
                        showAlertDialogSyncDEpotFirst("Please do not choose \"Select All\" for first time syncing." +
                                "First sync \"Depot Master\" after that you can use \"Select All\"");
                    }
                    else
                    {
                        setCheckboxes(true);
                    }

                } else {
                    setCheckboxes(false);
                }
            }
        });


        checkarea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkarea.isChecked()) {

                    // The same depot-first rule gates every depot-dependent checkbox. While only
                    // the placeholder entry exists, ticking one is undone and Depot Master is
                    // ticked instead.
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

        // Item master has no depot-first check, so it can be ticked before any depot has been
        // synced.
        checkitemmaster.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (checkitemmaster.isChecked()) {

                    checkitemmaster.setChecked(true);
                } else {
                    checkitemmaster.setChecked(false);
                }

            }
        });
        // Complaint sync has no depot-first check either.
        checkcomplaintsync.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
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
        // These three lists are parallel by index. Spinner position n shows array_depot_name[n]
        // and selects array_depot[n] and array_depot_division[n]. All three must keep the same
        // order and length, or get(position) returns a mismatched depot or throws.
        array_depot_name=dbHelper.getdepotTableValuesForSync();

        // The click listeners above read array_depot although it is assigned only here. That works
        // because clicks are delivered only after onCreate has returned.
        array_depot = new ArrayList<>();
        array_depot_division = new ArrayList<>();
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
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int position, long id) {
                // Changing depot clears old status first, then reloads the per-item dates and
                // statuses for the new selection.
                clearStatusUpdate();
                // Position 0 is the no-depot entry. It resets the selection to empty strings
                // rather than reading index 0 of the code lists.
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
            textViewNetwork.setText("");

        } else {
            textViewNetwork.setText("Network Not Available.");
        }

        buttonSyncSelected.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                clearStatusUpdate();
                // While a sync status record exists, this click starts no new sync. A record left
                // by a GCM, Manual or Mid Night process is deleted, so the next click can proceed.
                // Any other process name is reported as still in progress and its record is kept.
                if (dbHelper.getSyncStatus()) {
                    // The process name is matched with contains(), checked in the order GCM,
                    // Manual, Mid Night. A name holding more than one of these is handled by the
                    // first match.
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
                    // The network is checked again at click time because the state shown at start
                    // may be out of date.
                    if (isOnline()) {
                        // unlockScreenOnclick(false) is called before either sync path begins.
                        unlockScreenOnclick(false);

                        // Only offline data is posted when nothing but "post offline" is checked
                        if ((checkdepot.isChecked()) || (checkarea.isChecked())
                                || (checkdealer.isChecked()) || (checkoutstaning.isChecked())
                                || (checkinventory.isChecked()) || (checkorderhistory.isChecked())
                                || (checkitemmaster.isChecked()) || (checkTotalSalesCollection.isChecked())
                                || (checkCollectionFulfill.isChecked()) || (checkpaintersync.isChecked())
                                || !(checkpostoffline.isChecked())) {
                            // Size calculation runs first. The label set just after the call tells
                            // the user this step is under way.
                            syncDataForDepot(true);
                            textViewNetwork.setText(" Calculating Size ");

                        }
                        else {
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

            @Override
            public void onClick(View v) {
                // With a network, the refresh reloads the screen and then asks for current status.
                // Without one, pending syncs are aborted first, so no entry stays marked as
                // running before the screen reloads.
                if (isOnline()) {

                    updateScreenSyncDetails();
                    refreshScreenStatus();
                } else {
                    dbHelper.abortAllPendingSync();
                    updateScreenSyncDetails();
                }
            }});




            button_clear_all_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "1" marks the clear-all request and "2" the clear-offline request. The value
                    // tells the confirmation dialog which delete to carry out once the user
                    // chooses Proceed.
                    button_clicked = "1";
                    // Focus is removed from the button while the confirmation dialog is pending.
                    button_clear_all_data.setFocusable(false);
                    String desc = "All master and transaction data will be deleted.";
                    ShowAlertBox(desc, "Proceed", "Cancel");

                }
            });

            button_clear_offline_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // "2" limits deletion to transaction data, while "1" also removes master data.
                    button_clicked = "2";
                    button_clear_offline_data.setFocusable(false);
                    String desc = "All transaction data will be deleted.";
                    ShowAlertBox(desc, "Proceed", "Cancel");

                }
            });








        // The transaction log is sent last, after every view, listener and helper above has been
        // set up.
        sendTransactionLog();

    }//------------------------------------------------------------------------------------------------------------------------

    /**
     * These fields are declared after onCreate. In Java the position of a field declaration has no
     * effect, so they are already set up when onCreate runs.
     */
    TextView depotdate, depotstatus;
    TextView areadate, areastatus;
    TextView paintersyncdate,paintersyncstatus;

    CheckBox checkdepot;
    RadioButton depotradio, arearadio, inventoryradio, historyradio;
    CheckBox checkarea, checkdealer, checkhrms;
    RadioButton  invoiceradio;
    CheckBox checkoutstaning, checkinventory, checkorderhistory, checkselectall, checkpostoffline;


    CheckBox checkTotalSalesCollection, checkCollectionFulfill,checkpaintersync;
    CheckBox check_otheractivity;

    TextView inventorydate, inventorystatus;
    Button buttonDEtails;



}
