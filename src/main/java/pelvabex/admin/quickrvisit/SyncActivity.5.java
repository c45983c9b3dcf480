package pelvabex.admin.quickrvisit;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBarActivity;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import java.util.ArrayList;

public class SyncActivity extends ActionBarActivity {
    static int totalpending = 0;

    String depoSelected = "";

    ArrayList<String> array_depot;
    ArrayList<String> array_depot_division;
    ArrayList<String> array_depot_name;

    ArrayAdapter depot_Adapter;


    DBHelper dbHelper;
    DBHelperPro dbHelperPro;

    TextView areadate,areastatus,dealerdate,dealerstatus,depotstatus
    ,historydate,historystatus,invoicedate,invoicestatus,inventorydate,inventorystatus,postsalesstatus,postsalesdetails
    ,totalSalesCollectiondate,totalSalesCollectionstatus,collectionFulfillmentdate,collectionFulfillmentstatus,otheractivity_date,otheractivity_status
    ,postcollectiondetails,postdealervisitdetails,postnewdealervisitdetails,postoutemaildetails,itemmasterdate,itemmasterstatus,
    complaintsyncdate,complaintsyncstatus,complainthistorystatus,complaintownershipstatus,depotdate,paintersyncdate,paintersyncstatus,hrmsdate,hrmsstatus,postofflinedatadetails;

    Spinner spinnerDep;
    CheckBox checkarea,checkdealer,
            checkoutstaning,checkinventory,checkorderhistory,checkitemmaster,checkcomplaintsync,check_otheractivity,
            checkTotalSalesCollection,checkCollectionFulfill,checkselectall,checkdepot,checkpaintersync,checkhrms,checkpostoffline;

    String divisionSelected = "";
    int pendingOUTemails=0;
    int pendingAttendance=0;
    int collectionDetails=0;
    int pendingRecords = 0;

    int dealerVisitRecords = 0;
    int newdealerVisitRecords = 0;
    int industrialdealerVisitRecords=0;

    double totaldownloadSize =0;

    int paintersRegistrationRecord=0;

    int depotWiseMonthlyPlanRecord=0;

    int actualMeetSheetRecord=0;
    TextView textViewNetwork;

    /**
     * Shows the confirm dialog only when online; offline, it only writes the network notice and
     * shows no dialog.
     */
    private void showAlertDialogSizeToDownload(Double downloadSize) {

        if(isOnline()) {
            textViewNetwork.setText("");
            AlertDialog.Builder alertDialogB = new AlertDialog.Builder(
                    SyncActivity.this);

            // A size of exactly zero means nothing to download. The only way out is then the "Ok"
            // path, which finishes the run as completed (mode 1).
            if(downloadSize ==0){
                alertDialogB.setTitle("No data Available for Sync!");
                alertDialogB.setMessage("Please try again later");
                alertDialogB.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                unlockScreenOnclick(true); // enable all button for click
                                totaldownloadSize =0;
                                dialog.cancel();
                                totaldownloadSize =0;
                                dialog.cancel();

                                // Mode 1 records this run as completed, so every still-checked
                                // table gets today's sync date even though nothing was downloaded.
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
                alertDialogB.setMessage("Total Download Size :"
                        + round(downloadSize, 2) + "KB");
                alertDialogB.setIcon(R.drawable.sync);
                // The dialog cannot be dismissed by back or an outside tap, so the user must pick
                // Download or Cancel.
                alertDialogB.setCancelable(false);
                alertDialogB.setPositiveButton("Download",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The size is reset before syncing starts, so the next size check
                                // does not add to this run's total.
                                totaldownloadSize = 0;
                                System.out.println("go to sync Tables");
                                syncDataForDepot(false);
                            }
                        });

                alertDialogB.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                unlockScreenOnclick(true); // enable all button for click
                                totaldownloadSize = 0;
                                dialog.cancel();
                                totaldownloadSize = 0;

                                // Any mode other than 1 is reported as cancelled and stores no
                                // sync date.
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
     * stores the current date and time; any other value shows "Cancelled" and stores nothing.
     */
    private void exitAndUpdateTableAllCompleted(int mode) {

        String modeString;
        if(mode==1){
            modeString="Completed";
        }else {
            modeString="Cancelled";
        }

        // The depot table is handled first so the depot spinner is rebuilt from the fresh local
        // data before the date labels below are read.
        if (checkdepot.isChecked()) {
            depotstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Depot", isOnline()));
            checkdepot.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("depotmaster", SyncActivity.this.getDateNow(), getTimeNow(), "-");
            }
            // All three depot lists are reloaded from the helper after the sync. The spinner shows
            // only the name list.
            array_depot_name = new ArrayList<String>();
            array_depot_name = dbHelper.getdepotTableValuesForSync();
            array_depot = new ArrayList<String>();
            array_depot_division = new ArrayList<String>();
            array_depot = dbHelper.getdepotCodeTableValues();
            array_depot_division = dbHelper.getdepotDivisonValues();


            depot_Adapter = new ArrayAdapter(this,
                    R.layout.spinner_row, array_depot_name);
            spinnerDep.setAdapter(depot_Adapter);
        }

        if (checkarea.isChecked()) {
            areastatus.setText(modeString + dbHelper.getStatusofSyncForTable("Area",  isOnline()));
            checkarea.setChecked(false);
            if (mode==1) { //Complete
                // Area, dealer, invoice, order history, sales-vs-collection and fulfilment dates
                // are stored against the selected division. The other tables store "-".
                dbHelper.addUpdateDetails("areamaster", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        if (checkdealer.isChecked()) {
            dealerstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Dealer", isOnline()));
            checkdealer.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("dealermaster", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        if (checkoutstaning.isChecked()) {
            invoicestatus.setText(modeString+ dbHelper.getStatusofSyncForTable("Invoice",  isOnline()));
            checkoutstaning.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("invoicemaster", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        if (checkinventory.isChecked()) {
            inventorystatus.setText(modeString + dbHelper.getStatusofSyncForTable("InvStock", isOnline()));
            checkinventory.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("iteminventory", getDateNow(), getTimeNow(), "-");
            }
        }
        if (checkorderhistory.isChecked()) {
            historystatus.setText(modeString+ dbHelper.getStatusofSyncForTable("OrdrHis",  isOnline()));
            checkorderhistory.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("orderhistory", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        if (checkitemmaster.isChecked()) {
            itemmasterstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("itemmaster",  isOnline()));
            checkitemmaster.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("itemmaster", getDateNow(), getTimeNow(), "-");
            }
        }
        if (check_otheractivity.isChecked()) {
            otheractivity_status.setText(modeString + dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
            check_otheractivity.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("QuickCode", getDateNow(), getTimeNow(), "-");
            }
        }
        // One complaint checkbox covers three tables, so all three get the same completion date.
        if (checkcomplaintsync.isChecked()) {
            complaintsyncstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("complaintsync",  isOnline()));
            checkcomplaintsync.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("complaintsync", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("complainthistory", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("complaintownership", getDateNow(), getTimeNow(), "-");

            }
        }
        if (checkTotalSalesCollection.isChecked()) {
            totalSalesCollectionstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("salsColl",  isOnline()));
            checkTotalSalesCollection.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("salesvscollection", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        if (checkCollectionFulfill.isChecked()) {
            collectionFulfillmentstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("PenOrdr",  isOnline()));
            checkCollectionFulfill.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("orderfulfillmentnew", getDateNow(), getTimeNow(), divisionSelected);
            }
        }
        // The painter checkbox likewise stamps the painter registration, depot plan and actual
        // meet tables together.
        if (checkpaintersync.isChecked()) {
            paintersyncstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("PainterReg", isOnline()));
            checkpaintersync.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("PainterReg", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("DepotPlan", getDateNow(), getTimeNow(), "-");
                dbHelper.addUpdateDetails("ActualMeet", getDateNow(), getTimeNow(), "-");
            }
        }

        if (checkhrms.isChecked()) {
            hrmsstatus.setText(modeString+ dbHelper.getStatusofSyncForTable("HrmsEmpMaster",  isOnline()));
            checkhrms.setChecked(false);
            if (mode==1) { //Complete
                dbHelper.addUpdateDetails("HrmsEmpMaster", getDateNow(), getTimeNow(), "-");
            }
        }


        // Pending offline records are posted only when their box is checked. This runs whether the
        // run completed or was cancelled.
        if (checkpostoffline.isChecked()) {
            postOflineData();
        }
        // Select-all is cleared so it does not stay ticked after its children were unchecked.
        if (checkselectall.isChecked()) {
            checkselectall.setChecked(false);

        }

        textViewNetwork.setText("");

        // With a depot chosen, the dates are read per depot and division. With none chosen (empty
        // string), the general update record for each table is used.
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
        // These four labels are read again after the branch, so they always show the general
        // record, whatever depot is selected.
        paintersyncdate.setText(dbHelper.getUpdateDetails("PainterReg", ""));
        depotdate.setText(dbHelper.getUpdateDetails("depotmaster", ""));
        itemmasterdate.setText(dbHelper.getUpdateDetails("itemmaster", ""));
        hrmsdate.setText(dbHelper.getUpdateDetails("HrmsEmpMaster", ""));

        // Each pending count of zero shows a "Not found" message; any other count is shown with
        // its number.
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
        // New and industrial dealer visits share one label. For example, 2 new and 3 industrial
        // show "5 New DealerVisit Pending for Submission."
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


        // These three counts write to the same label as the outstanding email count. Whatever is
        // written last is what stays visible.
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


        // The offline total is dealer visits + new visits + industrial visits + attendance.
        // Orders, collections and emails are not part of it. For example, 2 + 1 + 0 + 3 gives "6
        // Offline Data Pending for Submission."
        pendingAttendance =dbHelper.getpendingAttendanceDEtails();
        // The total is static, so it is shared by every instance of this activity and keeps the
        // last computed value.
        totalpending =dealerVisitRecords+newdealerVisitRecords+industrialdealerVisitRecords+pendingAttendance;
        if (totalpending == 0) {

            postofflinedatadetails.setText("Pending Offline Data Not found.");
        } else {
            postofflinedatadetails.setText(totalpending + " Offline Data Pending for Submission.");

        }
        // The buttons are unlocked again only after all the labels above are refreshed.
        unlockScreenOnclick(true); // enable all button for click

        // The pending-upload service is started at the end of every run, whether it completed or
        // was cancelled.
        startService(new Intent(this, SyncPendingJsonServiceManager.class));
    }

    /**
     * Rewrites each table's status label from the local sync state and the current network state,
     * without touching the checkboxes.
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
        complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("complaintownership", isOnline()));
        totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("salsColl", isOnline()));
        collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PenOrdr", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("PainterReg", isOnline()));

    }

    /**
     * Same as the status refresh, but it also clears the network notice and the order-post status
     * before the labels are rewritten.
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
        complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("complaintownership", isOnline()));
        complainthistorystatus.setText(dbHelper.getStatusofSyncForTable("complaintHisc", isOnline()));
        totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("salsColl", isOnline()));
        collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PenOrdr", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        otheractivity_status.setText(dbHelper.getStatusofSyncForTable("QuickCode", isOnline()));
        paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("PainterReg", isOnline()));
    }

}
