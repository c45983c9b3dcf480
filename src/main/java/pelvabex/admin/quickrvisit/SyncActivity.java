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

public class SyncActivity extends ActionBarActivity {

	//Spinner draw
	ImageView imgDepotSpinner;

	LinearLayout layout_sync, layout_clear_offline;

	ArrayList<String> array_area, array_depot, array_depot_division, array_depot_from_depotmasterall, array_depot_name;
	String depoSelected = "", divisionSelected = "";
	ArrayAdapter area_Adapter, depot_Adapter;

	//SPINNER RELATED
	Spinner spinnerDep;

	RadioButton arearadio, depotradio, dealerradio, itemmasterradio, inventoryradio,
			historyradio, invoiceradio, radiocomplaintsync, radiocomplaintownership, radiocomplainthistory,
			radiohrms, postdealervisitradio, postnewdealervisitradio,
			postoutemailradio, postsalesradio, postcollectionradio, postofflinedataradio, radio_otheractivity;

	CheckBox checkarea, checkdepot, checkdealer, checkitemmaster,
			checkinventory, checkorderhistory, checkcomplaintsync, checkpaintersync,
			checkhrms, check_otheractivity,
			checkselectall, checkpostoffline, checkoutstaning;

	TextView areadate, depotdate, dealerdate, itemmasterdate, inventorydate,
			historydate, invoicedate, complaintsyncdate, complaintownershipdate, complainthistorydate,
			hrmsdate,
			postdealervisitdetails, postnewdealervisitdetails,
			postoutemaildetails, postsalesdetails, postcollectiondetails, postofflinedatadetails;

	TextView areastatus, depotstatus, dealerstatus, itemmasterstatus,
			inventorystatus, historystatus, invoicestatus, complaintsyncstatus, complaintownershipstatus, complainthistorystatus,
			hrmsstatus, postdealervisitstatus, postnewdealervisitstatus,
			postoutemailstatus, postsalesstatus, postcollectionstatus, posofflinedatastatus, otheractivity_status;

	TextView textViewNetwork, txtAutoSync;

	TextView otheractivity_date;

	Button buttonSyncSelected, buttonDEtails;

	TextView txtAppversion;

	GetIMEINumber getIMEINumber;

	Context syncActivityContext;

	SendDownloadOrSyncComplete sendDownloadOrSyncComplete;

	DBHelper dbHelper;

	ImageView imgrefresh, settingsalarm;

	String[] CollectionId, OrderId, MSGCollectionId;
	DBHelperPro dbHelperPro;

	Button button_clear_offline_data;

	Button button_clear_all_data;

	APPURLS appurls = new APPURLS();

	String txtmsgEmailOutstanding = "";
	int pendingOUTemails = 0;
	int pendingAttendance = 0,
			pendingOtherActivity = 0,
			pendingQuotationItem = 0;
	/**
	 * This counter is static, so every instance of the activity shares one total and it keeps its
	 * value when the activity is recreated.
	 */
	static int totalpending = 0;
	String txtmsgOfflinedata = "";
	int collectionDetails = 0,pendingRecords = 0,dealerVisitRecords = 0,
			newdealerVisitRecords = 0,
			industrialdealerVisitRecords = 0;

	PackageInfo pInfo = null;
	/**
	 * This is the version text used until another value is assigned to it.
	 */
	String versioncurrent = "1.0";
	CheckBox checkTotalSalesCollection, checkCollectionFulfill;
	TextView totalSalesCollectiondate, totalSalesCollectionstatus, collectionFulfillmentdate, collectionFulfillmentstatus;
	TextView paintersyncdate, paintersyncstatus;

	double totaldownloadSize = 0;
	String txtmsgDealervisit = "", txtmsgcount = "";
	String txtmsgNewDealervisit = "", txtmsgNewcount = "";

	String button_clicked = "";


	int paintersRegistrationRecord = 0;
	int depotWiseMonthlyPlanRecord = 0;
	int actualMeetSheetRecord = 0, targetUploadRecord = 0;

	/**
	 * Rounds to the given number of decimal places, with halves going up toward positive infinity
	 * as Math.round does. For example, round(1.2345, 2) scales to 123.45, rounds to 123 and
	 * returns 1.23, while round(-0.125, 2) scales to -12.5, rounds to -12 and returns -0.12.
	 */
	public static double round(double value, int places) {
		// A negative place count is rejected rather than treated as rounding to tens or hundreds.
		if (places < 0) throw new IllegalArgumentException();

		// Math.pow returns a double, so the cast gives an exact power of ten only while it fits in
		// a long, which means places no higher than 18.
		long factor = (long) Math.pow(10, places);
		value = value * factor;
		// If the scaled value falls outside the long range, Math.round clamps it to Long.MIN_VALUE
		// or Long.MAX_VALUE, so very large inputs do not keep their magnitude.
		long tmp = Math.round(value);
		return (double) tmp / factor;
	}

	public static void resetAutosyncProgress() {
	}
}
