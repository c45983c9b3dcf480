package pelvabex.admin.quickrvisit;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("ShowToast")
public class SyncActivity extends ActionBarActivity {
	static int totalpending = 0;

	String[] CollectionId;
	String[] OrderId;

	CheckBox checkpostoffline;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;

	String depoSelected = "";
	String divisionSelected = "";
	String txtmsgEmailOutstanding = "";
	int pendingOUTemails = 0;
	int pendingAttendance = 0;
	int pendingOtherActivity = 0;
	int pendingQuotationItem = 0;
	String txtmsgOfflinedata = "";

	int collectionDetails = 0;

	int pendingRecords = 0;
	int dealerVisitRecords = 0;
	int newdealerVisitRecords = 0;
	int industrialdealerVisitRecords = 0;

	String txtmsgDealervisit = "";
	String txtmsgNewDealervisit = "";
	
	TextView dealerdate, dealerstatus, invoicedate, invoicestatus,
			areadate, areastatus,itemmasterstatus,itemmasterdate,inventorydate, inventorystatus,
			historydate, historystatus,collectionFulfillmentdate,collectionFulfillmentstatus,totalSalesCollectiondate,totalSalesCollectionstatus,hrmsdate,paintersyncdate,paintersyncstatus;

	TextView textViewNetwork, postsalesdetails,postofflinedatadetails, postcollectiondetails,postdealervisitdetails,postnewdealervisitdetails,postoutemaildetails,otheractivity_date;
	TextView complaintsyncdate, complaintsyncstatus,complaintownershipdate, complaintownershipstatus,complainthistorydate, complainthistorystatus;
	TextView depotdate, depotstatus, postsalesstatus;
	
	int paintersRegistrationRecord = 0, depotWiseMonthlyPlanRecord=0,actualMeetSheetRecord=0;
	
    
	/**
	 * Counts pending offline records, updates the summary label and, when online with pending
	 * data, asks whether to post them now.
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

		// Only the four visit and attendance counts make up the offline total; orders,
		// collections, out-emails, other activity, quotation items, painter, plan and meet-sheet
		// counts are read above but never added, so they neither show in the message nor trigger
		// dialog 12.
		totalpending = dealerVisitRecords + newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance;

		System.out.println(totalpending);
		System.out.print(totalpending);
		Log.d("DY", String.valueOf(totalpending));
		Log.d("DY", String.valueOf(dealerVisitRecords));
		Log.d("DY", String.valueOf(newdealerVisitRecords));
		Log.d("DY", String.valueOf(industrialdealerVisitRecords));
		Log.d("DY", String.valueOf(pendingAttendance));

		if(totalpending==0){
			postofflinedatadetails.setText("Pending Offline Data Not found.");
		}else{
			postofflinedatadetails.setText( totalpending+" Offline Data Pending for Submission.");
		}

		// When offline nothing more happens here: isOnline() has already written "Network Not
		// Available." into textViewNetwork, and the screen is not unlocked in that branch.
		if (isOnline() == true) {
			if (totalpending > 0 ) {
				// ask whether to post the pending offline data now
				showDialog(12);
			} else {
				// With nothing pending there is no dialog whose buttons would unlock the screen,
				// so it is unlocked directly here.
				unlockScreenOnclick(true);

				textViewNetwork.setText("Pending Offline Data Not found.");
				checkpostoffline.setChecked(false);
			}
		}

	}




	/**
	 * Refreshes every last-sync date, pending count and sync status on screen from the local
	 * databases; it calls isOnline() once per status row, and each call that finds no network
	 * writes "Network Not Available." into textViewNetwork, replacing the blank set first.
	 */
	private void updateScreenSyncDetails() {
		textViewNetwork.setText("");

		// With a depot chosen, most master dates are read per depot and division; complaint,
		// painter and HRMS dates are always read unscoped, and depotdate is only set when no depot
		// is chosen.
		if (depoSelected.length() != 0) {
			areadate.setText(dbHelper.getUpdateDateDipsp("areamaster", depoSelected,divisionSelected));
			dealerdate.setText(dbHelper.getUpdateDateDipsp("dealermaster", depoSelected,divisionSelected));
			invoicedate.setText(dbHelper.getUpdateDateDipsp("invoicemaster", depoSelected,divisionSelected));
			inventorydate.setText(dbHelper.getUpdateDateDipsp("iteminventory", depoSelected,divisionSelected));
			historydate.setText(dbHelper.getUpdateDateDipsp("orderhistory", depoSelected,divisionSelected));
			totalSalesCollectiondate.setText(dbHelper.getUpdateDateDipsp("salesvscollection", depoSelected,divisionSelected));
			collectionFulfillmentdate.setText(dbHelper.getUpdateDateDipsp("orderfulfillmentnew", depoSelected,divisionSelected));
			otheractivity_date.setText(dbHelper.getUpdateDateDipsp("QuickCode", depoSelected,divisionSelected));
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

		// These run in both branches, so the complaint, painter and HRMS dates end up unscoped
		// whatever depot is selected; itemmaster is only ever read here.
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

		// The painter, monthly plan and meet-sheet counts all write into postoutemaildetails, one
		// after another, so only the last of them, the meet-sheet text, stays visible and the
		// out-email text before them is replaced.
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

		industrialdealerVisitRecords = dbHelper.getPendingIndustralDealerVisitDetails();
		pendingAttendance = dbHelper.getpendingAttendanceDEtails();
		pendingOtherActivity = dbHelperPro.getcountPendingOtherActivity();
		paintersRegistrationRecord=dbHelperPro.getPendingPaintersRegistrationDetails();
		depotWiseMonthlyPlanRecord=dbHelperPro.getPendingDepotWisePlanDetails();
		actualMeetSheetRecord=dbHelperPro.getPendingActualMeetSheetDetails();
		String query="select count(json) from QuotationItemOffline";
		pendingQuotationItem = dbHelperPro.getcountquery(query);

		// Same sum as in postOflineData(); the two have to be changed together or the label and
		// the post-now dialog will disagree.
		totalpending = dealerVisitRecords + newdealerVisitRecords + industrialdealerVisitRecords + pendingAttendance;

		if(totalpending==0){
			postofflinedatadetails.setText("Pending Offline Data Not found.");
		}else{
			postofflinedatadetails.setText( totalpending+" Offline Data Pending for Submission.");
		}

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
		complaintownershipstatus.setText(dbHelper.getStatusofSyncForTable("complaintownership",
				isOnline()));
		totalSalesCollectionstatus.setText(dbHelper.getStatusofSyncForTable("salsColl",
				isOnline()));
		collectionFulfillmentstatus.setText(dbHelper.getStatusofSyncForTable("PenOrdr",
				isOnline()));
		paintersyncstatus.setText(dbHelper.getStatusofSyncForTable("PainterReg",
				isOnline()));
	}

	/**
	 * Builds the dialog for each showDialog id. Most ids return null when offline, and the
	 * framework shows nothing for a null dialog.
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
				// OrderId must have been filled before showDialog(2) is called; with it still null
				// this throws NullPointerException.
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
			// Also returned as null for 2 when offline, after marking the network as unavailable;
			// the other ids skip that message here, though isOnline() has already set it.
			textViewNetwork.setText("Network Not Available.");
			return null;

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
				// CollectionId has the same rule: it must be set before showDialog(5), or this
				// throws.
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
				// An empty result text is taken to mean the service gave nothing back, and that
				// message is stored into the field for later use.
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
			
		case 7:
			if (isOnline() == true) {
				builder = new AlertDialog.Builder(this);
				// A full stop is always appended, so an empty txtmsgDealervisit shows just ".".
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
					// totalpending is static and is read when the dialog is first built;
					// onCreateDialog caches dialogs by id, so a later showDialog(12) shows this
					// text as it stood the first time.
					String txtmsg =totalpending+ " Offline Data Pending for Submission. Post Now? \n ";

					builder.setMessage(txtmsg)
							.setCancelable(false)
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											// Connectivity is checked again at click time because
											// the network may have dropped while the dialog was
											// open; if it has, nothing is posted and the screen
											// stays as it was.
											if (isOnline() == true) {
												checkpostoffline.setChecked(false);
												new SendOfflineDataToserver().execute();
											}

										}
									}).setNegativeButton("Submit Later", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									// Choosing to submit later must unlock the screen itself,
									// since no upload task runs to do it.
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

									// Unlocking happens only once the user acknowledges the
									// offline-post result.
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

		return null;
	}

	/**
	 * Uses the device's default time zone, 24-hour clock, for example 14:05:09.
	 */
	private String getTimeNow(){
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}
	/**
	 * Day first, for example 03-11-2024 for 3 November 2024.
	 */
	private String getDateNow(){
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		Date date = new Date();
		return dateFormat.format(date);
	}

	/**
	 * Returns whether an active network is connected. As a side effect it writes "Network Not
	 * Available." to textViewNetwork when there is none, so textViewNetwork must already be bound
	 * before this is called.
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		} else {
			textViewNetwork.setText("Network Not Available.");
			return false;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A user flag of "0" gets the HRMS-only menu; any other value gets the full dashboard
		// menu, and a null flag throws here.
		if (UrlList.isuser.equals("0")) {
			getMenuInflater().inflate(R.menu.sidemenu_dashboard_hrms_only, menu);
		}else{
			getMenuInflater().inflate(R.menu.action_dashboard_arihant, menu);
		}
		 
		 
	        new DBHelper();
	         

	        // Adds the user's name as an action item that is always shown, with the division view
	        // from MenuDivision attached as its action view; Variables.user must be set by now.
	        MenuDivision objMenuDivision = new MenuDivision(this, 10);
	        menu.add(0, 1, 0,Variables.user.getName()).setActionView(objMenuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

}
