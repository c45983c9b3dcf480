/*
 * Shows a sales-and-collection screen. Four cascading spinners (zone, region, depot, area) filter
 * figures read through DBHelper and DBHelperPro. Those figures are drawn into two bar charts, a
 * grouped sales/collection chart and an outstanding-by-bucket chart, plus an optional total text.
 * Each spinner selection rebuilds the next spinner's list, and the area selection redraws both
 * charts through showSalesCollTable and showBarChart. The division radio group writes static
 * fields of UrlList, which the queries, the table screens and onResume read back. Buttons and menu
 * items open other screens, most of them finishing this one. Every onCreate also sends a
 * transaction log entry, or stores it offline when there is no connection.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SalesVsCollectionActivity extends ActionBarActivity {

	Spinner spinnerZone,spinnerRegion,spinnerDepot,spinnerArea;
	/**
	 * Selected names per level. An empty string means no filter at that level, because the "Select
	 * ..." placeholder rows are mapped to "". These strings go straight into the DBHelper queries.
	 */
	String zoneSelectedSC="",regionSelectedSC="",depotSelectedSC="",areaSelectedSC="";
	/**
	 * Positions are copied into UrlList when the table screen is opened so it can restore the same
	 * selections. A placeholder choice resets the position to 0.
	 */
	int zoneSelectedPosition=0,regionSelectedPosition=0,depotSelectedPosition=0,areaSelectedPosition=0;
	DBHelper dbHelper;
	DBHelperPro dbHelperPro;

	ArrayList<String> array_Zone,array_Region,array_Depot,array_Area;
	ArrayAdapter zone_Adapter,region_Adapter,depot_Adapter,area_Adapter;
	TextView textViewAIR,textViewAIRTitle,textViewChartTitle,statussync,tv_expand,tvGraphLabel;
	BarChart chart;

	Button btnOutstandingDetails,btnTeamReport,buttonShowTable;
	LinearLayout lay1,selector,layradioselectionset,layoutRank;
	RelativeLayout layoutExpand;
	RadioGroup radiogroupoutselect;
	RadioButton radiobtndec,radiobtnind,radiobtndecind;
	BarChart salesCollChart;
	ArrayList<BarEntry> salesCollectionEntry ;
	ArrayList<String> salesCollectionLabels ;

	ArrayList<BarEntry> outStandingChartEntry ;
	ArrayList<String> outStandingChartLabels ;

	/**
	 * arrayBuk holds outstanding amounts from DBHelperPro, and only indexes 1 to 8 are charted, so
	 * it needs at least nine elements. arrayBuk1 holds sales/collection figures as strings:
	 * indexes 0 to 5 are parsed, and showWebView separately reads index 6 of a fresh query.
	 */
	float[] arrayBuk;
	String[] arrayBuk1;
	float f1, f2, f3, f4, f5, f6, f7, f8;
	private View mChart;
	float sc1,sc2,sc3,sc4,sc5,sc6;
	
	/**
	 * Depot code resolved from the depot name in showBarChart. An empty code switches the
	 * outstanding chart to the crore scale, and the code is also the "Depot" extra sent to the
	 * team report.
	 */
	String depot="";
	private String[] mMonth = new String[] {"Sale","Collection"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_salesvscollection);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){finish();return;}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Sales Vs Collection");
		actionBar.setHomeButtonEnabled(true);

		dbHelper = new DBHelper();
		dbHelperPro = new DBHelperPro();
		
		spinnerZone=(Spinner)findViewById(R.id.spinnerZone);
		spinnerRegion=(Spinner)findViewById(R.id.spinnerRegion);
		spinnerDepot=(Spinner)findViewById(R.id.spinnerDepot);
		spinnerArea=(Spinner)findViewById(R.id.spinnerTerritory);

		textViewAIR=(TextView)findViewById(R.id.textViewAIR);
		textViewAIRTitle=(TextView)findViewById(R.id.textViewAIRTitle);
		textViewChartTitle=(TextView)findViewById(R.id.textViewChartTitle);
		textViewChartTitle.setText("Sales & Collection");
		salesCollChart=(BarChart)findViewById(R.id.webView);

		layradioselectionset=(LinearLayout)findViewById(R.id.layradioselectionset);
		layoutRank=(LinearLayout)findViewById(R.id.layoutRank);
		statussync=(TextView)findViewById(R.id.statussync);

		layoutExpand=(RelativeLayout)findViewById(R.id.layoutExpand);
		tv_expand=(TextView)findViewById(R.id.tv_expand);
		lay1=(LinearLayout)findViewById(R.id.lay1);
		selector=(LinearLayout)findViewById(R.id.selector);

		radiogroupoutselect=(RadioGroup)findViewById(R.id.radiogroupoutselect);
		radiobtndec=(RadioButton)findViewById(R.id.radiobtndec);
		radiobtnind=(RadioButton)findViewById(R.id.radiobtnind);
		radiobtndecind=(RadioButton)findViewById(R.id.radiobtndecind);
		btnOutstandingDetails=(Button)findViewById(R.id.btnOutstandingDetails);
		btnTeamReport=(Button)findViewById(R.id.btnTeamReport);

		chart=(BarChart)findViewById(R.id.barchart);
		tvGraphLabel =(TextView)findViewById(R.id.tvGraphLabel);

		// Sync status for table "salsColl": 1 shows in progress, 2 shows aborted, and 0 or any
		// other value clears the label.
		int status=dbHelper.isSyncProcessForTable("salsColl");
		if(status==0){
			statussync.setText("");
		}
		else if(status==1){
			statussync.setText("Sales Collection Sync is in Progress...");	
		}
		else if(status==2){
			statussync.setText("Sales Collection Sync is Aborted...");	
		}
		else
			statussync.setText("");

		//Show division design
		if(dbHelper.getDivisionCount()){
			// When getDivisionCount returns true the division radio buttons are offered. Otherwise
			// they are hidden and choosenDivisionThrid ends up equal to choosenDivision, so later
			// queries use the division already set.
			layradioselectionset.setVisibility(View.VISIBLE);
		}
		else{
			layradioselectionset.setVisibility(View.GONE);
			UrlList.choosenDivisionThrid="X";
			UrlList.choosenDivisionThrid=UrlList.choosenDivision;
		}

		layoutExpand.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// lay1 and selector are shown or hidden together, keyed on lay1's current
				// visibility, and the label text follows that state.
				if(lay1.getVisibility()==View.GONE){
					lay1.setVisibility(View.VISIBLE);
					selector.setVisibility(View.VISIBLE);
					tv_expand.setText("Click to Collapse");
				}
				else{
					lay1.setVisibility(View.GONE);
					selector.setVisibility(View.GONE);
					tv_expand.setText("Click to Expand");
				}
			}
		});

		//Radio Group Change Event Listener
		radiogroupoutselect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId==R.id.radiobtndec){
					UrlList.choosenDivisionThrid="D";
					UrlList.choosenDivision="D";
				}
				else if(checkedId==R.id.radiobtnind){
					UrlList.choosenDivisionThrid="I";
					UrlList.choosenDivision="I";
					textViewAIRTitle.setVisibility(View.GONE);
					textViewAIR.setVisibility(View.GONE);
				}
				else if(checkedId==R.id.radiobtndecind){
					UrlList.choosenDivisionThrid="X";
				}
				// The zone list is reloaded first, then both charts are redrawn from whatever
				// selection fields are held at that moment, using the new division.
				resetZoneDetails();
				showSalesCollTable();
				showBarChart();
			}
		});


		// Initial fill: zones are loaded and both charts drawn once with the empty selections,
		// before any spinner listener is attached.
		resetZoneDetails();
		showSalesCollTable();
		showBarChart();
		//Button View table
		buttonShowTable=(Button)findViewById(R.id.buttonShowTable);
		buttonShowTable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Selection state reaches the table screens only through these static UrlList
				// fields; the intents carry no extras.
				UrlList.zoneSelectedSCP=zoneSelectedPosition;
				UrlList.regionSelectedSCP=regionSelectedPosition;
				UrlList.depotSelectedSCP=depotSelectedPosition;
				UrlList.areaSelectedSCP=areaSelectedPosition;

				UrlList.zoneSelectedSC=zoneSelectedSC;
				UrlList.regionSelectedSC=regionSelectedSC;
				UrlList.depotSelectedSC=depotSelectedSC;
				UrlList.areaSelectedSC=areaSelectedSC;

				if(UrlList.choosenDivisionThrid.contains("X")){
					Intent mainIntent = new Intent(SalesVsCollectionActivity.this, SalesCollectionBothType.class);
					SalesVsCollectionActivity.this.startActivity(mainIntent);	
				}
				else if(UrlList.choosenDivisionThrid.contains("I")){
					Intent mainIntent = new Intent(SalesVsCollectionActivity.this, SalesCollectionTableActivityIndu.class);
					SalesVsCollectionActivity.this.startActivity(mainIntent);
				}
				else{
					Intent mainIntent = new Intent(SalesVsCollectionActivity.this, SalesCollectionTableActivity.class);
					SalesVsCollectionActivity.this.startActivity(mainIntent);
				}
			}
		});

		//Zone Spinner Listener
		spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Picking the placeholder clears this level and every level below, so the queries
				// fall back to the wider data set. The region list is then rebuilt from the zone
				// name, which is "" for the placeholder.
				zoneSelectedSC=array_Zone.get(position);
				zoneSelectedPosition=position;
				if(zoneSelectedSC.contains("Select Zone")){
					zoneSelectedPosition=0;
					zoneSelectedSC="";
					regionSelectedSC="";
					depotSelectedSC="";
					areaSelectedSC="";
				}
				resetRegionSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		//Region Spinner Listener
		spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The placeholder clears region, depot and area names before the depot list is
				// rebuilt from the region name.
				regionSelectedSC=array_Region.get(position);
				regionSelectedPosition=position;
				if(regionSelectedSC.contains("Select Region")){
					regionSelectedPosition=0;
					regionSelectedSC="";
					depotSelectedSC="";
					areaSelectedSC="";
				}
				resetDepotSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		//Depot Spinner Listener
		spinnerDepot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The placeholder clears depot and area names before the area list is rebuilt from
				// the depot name.
				depotSelectedSC=array_Depot.get(position);
				depotSelectedPosition=position;
				if(depotSelectedSC.contains("Select Depot")){
					depotSelectedPosition=0;
					depotSelectedSC="";
					areaSelectedSC="";
				}
				resetAreaSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});


		//Area Spinner Listener
		spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				areaSelectedSC=array_Area.get(position);
				areaSelectedPosition=position;
				if(areaSelectedSC.contains("Select Area")){
					areaSelectedPosition=0;
					areaSelectedSC="";
				}
				if(UrlList.choosenDivisionThrid.contains("I")){
					spinnerRegion.setEnabled(false);
					spinnerDepot.setEnabled(false);
					showSalesCollTable();
					showBarChart();
				}
				else{
					spinnerRegion.setEnabled(true);
					spinnerDepot.setEnabled(true);
					showSalesCollTable();
					showBarChart();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		//outstanding screen btnOutstandingDetails Button
		btnOutstandingDetails.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Calling finish after startActivity makes the outstanding screen replace this one
				// in the back stack.
				Intent mainIntent = new Intent(SalesVsCollectionActivity.this, OutstandingActivity.class);
				SalesVsCollectionActivity.this.startActivity(mainIntent);
				SalesVsCollectionActivity.this.finish();
			}
		});

		//team report screen btnTeamReport Button
		btnTeamReport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent mainIntent = new Intent(SalesVsCollectionActivity.this, TeamVisitReportActivity.class);
				// The filters go as extras. Depot is the resolved depot code from showBarChart,
				// not the name shown in the spinner.
				mainIntent.putExtra("Zone", zoneSelectedSC);
				mainIntent.putExtra("Region", regionSelectedSC);
				mainIntent.putExtra("Depot", depot);
				mainIntent.putExtra("Area", areaSelectedSC);
				mainIntent.putExtra("Division", UrlList.choosenDivisionThrid);
				SalesVsCollectionActivity.this.startActivity(mainIntent);
				SalesVsCollectionActivity.this.finish();
			}
		});

		//sendTransactionLog
		sendTransactionLog();
	}

	//send Transaction Log
	public void sendTransactionLog(){
		//Send Transaction Log for Transaction of Page
		String module="Target vs Act";
		// Logs a visit under a fixed module string. When online, module, device number and
		// timestamp go through SendTransactionLogAsyncTask; otherwise the same three values are
		// saved through DBHelperPro.addOfflineTransactionLog.
		GetIMEINumber getIMEINumber = new GetIMEINumber(this);
		String ImeiNo =getIMEINumber.getIMEIno();
		DBHelperPro dbHelperPro = new DBHelperPro();
		if(isOnline()){
			//async task for sending log
			new SendTransactionLogAsyncTask(module,ImeiNo,getTimeNowFormated()).execute();
		}
		else{
			//if not online then store it in offline table
			dbHelperPro.addOfflineTransactionLog(ImeiNo,module,getTimeNowFormated());
		}
	}

	//getTimeNow
	private String getTimeNowFormated(){
		// 24-hour timestamp ordered year, month, day, then time, built with the device's default
		// locale and time zone.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	//getTimeNow
	private String getTimeNow(){
		// Time of day only, in the same 24-hour form.
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}

	//is online
	protected boolean isOnline() {
		// True only when there is an active network that reports connected. A null active network
		// yields false.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	//Zone list
	private void resetZoneDetails(){
		// The list returned by DBHelper replaces the one created just before. When it has exactly
		// two entries, index 1 is preselected, which with a leading "Select Zone" row is the
		// single real zone.
		array_Zone = new ArrayList<String>();
		array_Zone=dbHelper.getZoneForSalesVsCollectrion();
		zone_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row,array_Zone);
		spinnerZone.setAdapter(zone_Adapter);

		if(array_Zone.size()==2){
			spinnerZone.setSelection(1);
		}
		// The region spinner is put back on its first row.
		spinnerRegion.setSelection(0);
	}
	//Shows the AIR total
	private void showWebView(){

		// Fetched with the same five filters as showSalesCollTable; only index 6 is used, as the
		// total text.
		String[] totaldetails=dbHelper.getTotalListSalesVsCollectrion(zoneSelectedSC,regionSelectedSC,depotSelectedSC,areaSelectedSC,UrlList.choosenDivisionThrid);

		// Hidden first, then shown only when a zone is chosen and choosenDivision isn't "I". For
		// example, zone "" stays hidden, while a set zone under D shows totaldetails[6].
		textViewAIRTitle.setVisibility(View.GONE);
		textViewAIR.setVisibility(View.GONE);
		if(zoneSelectedSC.length()==0){
			textViewAIRTitle.setVisibility(View.GONE);
			textViewAIR.setVisibility(View.GONE);
		}
		else{
			if(!UrlList.choosenDivision.equals("I")){
				textViewAIRTitle.setVisibility(View.VISIBLE);
				textViewAIR.setVisibility(View.VISIBLE);
				textViewAIR.setText(totaldetails[6]);
			}
		}
	}

	//Region By Zone
	private void resetRegionSpinner(){
		array_Region = new ArrayList<String>();
		// Regions come from the zone name, with the same two-entry auto-select rule as zones.
		array_Region=dbHelper.getREgionForSalesVsCollectrion(zoneSelectedSC);
		region_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row,array_Region);
		spinnerRegion.setAdapter(region_Adapter);

		if(array_Region.size()==2){
			spinnerRegion.setSelection(1);
		}	
	}
	//Depot By Region
	private void resetDepotSpinner(){
		array_Depot = new ArrayList<String>();
		// Depots are looked up by region name only; zone isn't passed.
		array_Depot=dbHelper.getDepotForSalesVsCollectrion(regionSelectedSC);
		depot_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row,array_Depot);
		spinnerDepot.setAdapter(depot_Adapter);
		if(array_Depot.size()==2){
			spinnerDepot.setSelection(1);
		}
	}
	//Area By Depot
	private void resetAreaSpinner(){
		array_Area = new ArrayList<String>();
		// Areas are looked up by depot name only.
		array_Area=dbHelper.getAreaForSalesVsCollectrion(depotSelectedSC);
		area_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row,array_Area);
		spinnerArea.setAdapter(area_Adapter);
		if(array_Area.size()==2){
			spinnerArea.setSelection(1);
		}
	}

	/**
	 * Builds "Sales & Collection Report - [" plus the current month abbreviation and year (pattern
	 * MMM yyyy), then "] " with a trailing space.
	 */
	private String getTextForHeading(){

		DateFormat dateFormat = new SimpleDateFormat("MMM yyyy");
		Date date = new Date();

		String textTobegin="Sales & Collection Report - [";
		String textMonthYear=dateFormat.format(date);
		String textend=	"] ";
		String textToReturn=textTobegin+textMonthYear+textend;
		return textToReturn;
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@sales vs collection graph");
		// The session is checked again on each resume. Zero finishes the activity; otherwise the
		// radio button matching the stored division is checked.
		if(UrlList.session==0){
			finish();
		}
		else{
			resetScreen();
		}
	}

	private void resetScreen(){
		if(UrlList.choosenDivisionThrid.contains("X")){
			radiobtndecind.setChecked(true);
		}
		else if(UrlList.choosenDivision.contains("D")){
			radiobtndec.setChecked(true);
		}
		else{
			radiobtnind.setChecked(true);
		}
	}

	@Override
	@TargetApi(11)
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.actionmenu, menu);
		new DBHelper();
		// An extra item with id 1, titled with the user's name, carries the MenuDivision view as
		// an always-shown action view.
		MenuDivision menuDivision=new MenuDivision(SalesVsCollectionActivity.this, 7);
		MenuItem item = menu.add(0, 1, 0,Variables.user.getName());
		item.setActionView(menuDivision.getMenuItemDivision());
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each branch that opens a screen finishes this activity and returns true. Unmatched ids
		// fall through to the superclass.
		boolean returnstatement=false;
		int id = item.getItemId();
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(this,DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else if(id == R.id.action_dashboard){
			Intent mainIntent = new Intent(this,DashBoardActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else if(id==R.id.action_Outstanding){
			Intent mainIntent = new Intent(this,OutstandingActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else if(id==R.id.action_PlaceOrder){
			UrlList.spinnerDepo=0;
			UrlList.spinnerArea=0;
			Intent mainIntent = new Intent(this,DealerListOrderActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else if(id==R.id.action_Sync){
			Intent mainIntent = new Intent(this,SyncActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else if(id == R.id.action_logout){
			Intent mainIntent = new Intent(this,LoginActivity.class);
			startActivity(mainIntent);
			finish();
			returnstatement=true;
		}
		else {
			if(id==R.id.action_resetpin){
				// Reset PIN only opens a dialog. The id then matches none of the following
				// branches, so the result comes from the superclass.
				ResetPIN resetpin=new ResetPIN(this);
				resetpin.showResetAlertDialog();
			}
			if (id==R.id.action_Inventory){
				Intent mainIntent = new Intent(this,InventoryActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_Collection){
				Intent mainIntent = new Intent(this,DealerListCollectionActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_History){
				Intent mainIntent = new Intent(this,DealerListHistoryActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_Visit){
				Intent mainIntent = new Intent(this,DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_sailscollection){
				// Reopening this activity runs a fresh onCreate, which reloads the lists, redraws
				// the charts and logs another transaction.
				Intent mainIntent = new Intent(this,SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_orderfulfillment){
				Intent mainIntent = new Intent(this,OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else if(id== R.id.action_attendance){
				Intent mainIntent = new Intent(this,AttendanceMenuScreen.class);
				startActivity(mainIntent);
				finish();
				returnstatement= true;
			}
			else return super.onOptionsItemSelected(item);
		}

		return returnstatement;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainIntent = new Intent(this, DashBoardActivity.class);
		SalesVsCollectionActivity.this.startActivity(mainIntent);
		SalesVsCollectionActivity.this.finish();
	}

	//rounds to a whole number; decimalPlace is not used
	public float round (float d, int decimalPlace) {
		
	// Math.round(float) returns an int that is widened back to float. For example 12.5 becomes
	// 13.0, 12.4 becomes 12.0, and -12.5 becomes -12.0.
	d = Math.round(d);
	return d;
	}
	
	//Bar Chart
	
	private void showBarChart(){	
		// The depot name is converted to a code before the outstanding query. Zone, region and
		// area go in as names, and the division isn't passed.
		depot = dbHelperPro.getdepotcode(depotSelectedSC);	
		arrayBuk = dbHelperPro.getOutstandingDetails(zoneSelectedSC,regionSelectedSC,depot,areaSelectedSC);
		// This list is reset, but the chart itself is built from a local list in
		// addValuesBarChart.
		outStandingChartEntry = new ArrayList<>();
		 addValuesBarChart();
		}

	public void addValuesBarChart(){
		
		// Eight bucket labels for x indexes 0 to 7, matching arrayBuk[1] to arrayBuk[8];
		// arrayBuk[0] isn't charted.
		outStandingChartLabels = new ArrayList<String>();
		outStandingChartLabels.add("30");
		outStandingChartLabels.add("60");
		outStandingChartLabels.add("90");
		outStandingChartLabels.add("120");
		outStandingChartLabels.add("150");
		outStandingChartLabels.add("180");
		outStandingChartLabels.add(">180");
		outStandingChartLabels.add("Unadj");
		
		// With no depot code the amounts are divided by 100 and labelled in crore; with a depot
		// code they are shown raw in lakhs. For example, 250 becomes 2.5 under the crore label.
		if (depot.equalsIgnoreCase("")) {
		  f1=arrayBuk[1]/100;
		  f2=arrayBuk[2]/100;
		  f3=arrayBuk[3]/100;
		  f4=arrayBuk[4]/100;
		  f5=arrayBuk[5]/100;
		  f6=arrayBuk[6]/100;
		  f7=arrayBuk[7]/100;
		  f8=arrayBuk[8]/100;
		  tvGraphLabel.setText("[ In Rs. Crore ]   ");
		  Log.e("arrayList","ranges of prices"+arrayBuk[1]+" ,"+arrayBuk[2]+" ,"+arrayBuk[3]+" ," );
		  
		} else { f1=arrayBuk[1];
		  f2=arrayBuk[2];
		  f3=arrayBuk[3];
		  f4=arrayBuk[4];
		  f5=arrayBuk[5];
		  f6=arrayBuk[6];
		  f7=arrayBuk[7];
		  f8=arrayBuk[8];
		  tvGraphLabel.setText("[ In Rs. Lakhs ]  ");
		  Log.e("arrayList2 ","ranges of prices"+arrayBuk[1]+" ,"+arrayBuk[2]+" ,"+arrayBuk[3]+" ," ); }
		 
		
		ArrayList<BarEntry> group1 = new ArrayList<>();
		// Each value is formatted with pattern ##.## and US symbols, then parsed back. This rounds
		// to at most two decimals (half-even) and always uses a dot separator that Float.valueOf
		// accepts on any device locale. For example, 2.567 becomes "2.57" and then 2.57; 12345.678
		// becomes 12345.68, since the pattern has no grouping.
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f1)), 0));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f2)), 1));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f3)), 2));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f4)), 3));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f5)), 4));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f6)), 5));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f7)), 6));
		group1.add(new BarEntry(Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(f8)), 7));

		
		// The x axis sits at the bottom with small text and no grid or axis line. First and last
		// labels are kept from clipping so all eight bucket labels fit.
		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(8f);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setAvoidFirstLastClipping(true);
		

		
		BarDataSet orderBar1 = new BarDataSet(group1, "Outstanding");
		orderBar1.setValueTextSize(12f);
		// Bar colours come from the barchart_colors resource array and are applied to the eight
		// bars in turn.
		orderBar1.setColors(getResources().getIntArray(R.array.barchart_colors));

		// This form of BarData pairs the string x labels with one data set, so each bar is named
		// by its bucket label.
		BarData orderBarData = new BarData(outStandingChartLabels, orderBar1);
		chart.setData(orderBarData);
		chart.setDescription("");
		chart.getLegend().setEnabled(false);

		// Only the left axis is drawn. The right axis is disabled and the legend is off, since
		// there is a single data set.
		chart.getAxisRight().setDrawLabels(false);
		chart.animateY(3000);
		chart.setBackgroundColor(Color.TRANSPARENT);
		chart.setDrawGridBackground(false);
		chart.getAxisLeft().setDrawAxisLine(true);
		chart.getAxisRight().setDrawAxisLine(false);
		chart.getAxisRight().setEnabled(false);
		
		chart.setGridBackgroundColor(getResources().getColor(R.color.white));

		// A skip count of 0 draws every x label. With touch disabled the chart is a static picture
		// of the current filters.
		chart.getXAxis().setLabelsToSkip(0);
		chart.setTouchEnabled(false);
		chart.setVisibleXRangeMaximum(10);
		chart.setExtraBottomOffset(5f);  

	}
	
	private void showSalesCollTable(){	
		// Figures for the current filters and division come back as strings. Float.valueOf throws
		// NumberFormatException if any of the first six isn't numeric.
		arrayBuk1 = dbHelper.getTotalListSalesVsCollectrion(zoneSelectedSC, regionSelectedSC, depotSelectedSC, areaSelectedSC, UrlList.choosenDivisionThrid);
		salesCollectionEntry = new ArrayList<>();
		 sc1=Float.valueOf(arrayBuk1[0]);
		  sc2=Float.valueOf(arrayBuk1[1]);
		  sc3=Float.valueOf(arrayBuk1[2]);
		  sc4=Float.valueOf(arrayBuk1[3]);
		  sc5=Float.valueOf(arrayBuk1[4]);
		  sc6=Float.valueOf(arrayBuk1[5]);
		  
		   
		   // Each figure becomes a whole number, because round ignores its second argument.
		   sc1 = round(sc1,2);
		   sc2 = round(sc2,2);
		   sc3 = round(sc3,2);
		   sc4 = round(sc4,2);
		   sc5 = round(sc5,2);
		   sc6 = round(sc6,2);
		 
		 // The chart is rebuilt before the total text, which runs its own query.
		 AddValuesToSalesCollEntry();
		 showWebView();
		}

	/**
	 * Three data sets of two bars each form groups at x index 0 (Sales) and 1 (Collection). Set 1
	 * takes figures 1 and 3, set 2 takes 0 and 2, and set 3 takes 4 and 5. With figures 10, 20,
	 * 30, 40, 50, 60, the Sales group shows 20, 10, 50 and the Collection group shows 40, 30, 60.
	 */
	public void AddValuesToSalesCollEntry(){
		salesCollectionLabels = new ArrayList<String>();
		salesCollectionLabels.add("Sales");
		salesCollectionLabels.add("Collection");
		
		ArrayList<BarEntry> salesColl1 = new ArrayList<>();
		salesColl1.add(new BarEntry(sc2, 0));
		salesColl1.add(new BarEntry(sc4, 1));
		
		ArrayList<BarEntry> salesColl2 = new ArrayList<>();
		salesColl2.add(new BarEntry(sc1, 0));
		salesColl2.add(new BarEntry(sc3, 1));
		
		ArrayList<BarEntry> salesColl3 = new ArrayList<>();
		salesColl3.add(new BarEntry(sc5, 0));
		salesColl3.add(new BarEntry(sc6, 1));
		
		XAxis xAxis = salesCollChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(12f);
		xAxis.setDrawGridLines(false);
		xAxis.setDrawAxisLine(false);
		xAxis.setAvoidFirstLastClipping(true);
		

		
		// Each set has a single colour from resources. The data set names aren't seen, because the
		// legend is disabled below.
		BarDataSet orderBar1 = new BarDataSet(salesColl1, "salesColl1");
		orderBar1.setValueTextSize(12f);
		orderBar1.setColor(getResources().getColor(R.color.webview1));

		BarDataSet orderBar2 = new BarDataSet(salesColl2, "salesColl2");
		orderBar2.setValueTextSize(12f);
		orderBar2.setColor(getResources().getColor(R.color.sky_blue ));
		
		BarDataSet orderBar3 = new BarDataSet(salesColl3, "Bar Group3");
		orderBar3.setValueTextSize(12f);
		orderBar3.setColor(getResources().getColor(R.color.webbar3));
		
		 ArrayList<IBarDataSet> dataSets = new ArrayList<>();
		  dataSets.add(orderBar1); 
		  dataSets.add(orderBar2); 
		  dataSets.add(orderBar3);
		  
		// Passing several data sets with the two labels makes the chart draw one bar per set at
		// each x index, side by side.
		BarData orderBarData = new BarData(salesCollectionLabels, dataSets);
		salesCollChart.setData(orderBarData);
		salesCollChart.setDescription("");
		salesCollChart.getLegend().setEnabled(false);

		salesCollChart.getAxisRight().setDrawLabels(false);
		// Settings mirror the outstanding chart: a 3000 ms vertical animation, a transparent
		// background, a left axis only, every label drawn and touch disabled.
		salesCollChart.animateY(3000);
		salesCollChart.setBackgroundColor(Color.TRANSPARENT);
		salesCollChart.setDrawGridBackground(false);
		salesCollChart.getAxisLeft().setDrawAxisLine(true);
		salesCollChart.getAxisRight().setDrawAxisLine(false);
		salesCollChart.getAxisRight().setEnabled(false);
		
		salesCollChart.setGridBackgroundColor(getResources().getColor(R.color.white));

		salesCollChart.getXAxis().setLabelsToSkip(0);
		salesCollChart.setTouchEnabled(false);
		salesCollChart.setVisibleXRangeMaximum(10);
		salesCollChart.setExtraBottomOffset(5f);  

	}
	
}
