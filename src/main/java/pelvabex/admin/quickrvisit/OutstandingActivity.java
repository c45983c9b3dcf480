package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Screen that shows outstanding amounts split into nine age buckets plus a total. The amounts are
 * filtered by a Zone, Region, Depot and Area cascade, or by one dealer picked on a search screen.
 * Selections are copied into static UrlList fields so the screens opened from here can read them.
 */
public class OutstandingActivity extends ActionBarActivity {

	/** ArrayList for Spinner Adapter **/
	ArrayList<String> array_Zone,array_Region,array_Depot,array_Area,array_Depot_Name;
	/** ArrayAdapter to Set Data For Spinner **/
	ArrayAdapter area_Adapter, depot_Adapter, region_Adapter, zone_Adapter;
	/** Different Spinners Referred **/
	public Spinner spinnerZone,spinnerRegion,spinnerDepot,spinnerArea;
	/** DbHelper Instance To Access the Methods **/
	DBHelper dbHelper = new DBHelper();
	/** OutstandingAmount Amount displaying Textview **/
	TextView Agebucket1,Agebucket2,Agebucket3,Agebucket4,Agebucket5,Agebucket6,Agebucket7,Agebucket8,Agebucket9,Agebucket10,textAmounthead,statussync;
	/** Array to get the AgeBucket Details, last entry holds the total **/
	double[] arrayBuk;
	/** String Variables to hold values choosen by User from SPinners **/
	String zoneSelected,regionSelected,depotSelected,areaSelected;
	/** ImageView for Dealer Selection **/
	ImageView dealerSearchIcon;
	/** TextView to Show the SelectedDealer Text **/
	TextView dealerNameSelected;
	/** Boolean for Set From Where We Are Going To Next Screen **/
	Boolean isDealerChoosen=false,isDealericonChoosen=false;
	/** Dealer handed over by DealerListActivity, shown until another dealer is picked **/
	String dealerHanded="";
	LinearLayout layradioselectionset,layout_selection,layout_search;
	RadioGroup radiogroupoutselect;
	RadioButton  radiobtndec,radiobtnind,radiobtndecind;
	RelativeLayout layoutExpand;
	TextView tv_expand;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		setContentView(R.layout.activity_new_outstanding);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){
			finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Outstanding");
		actionBar.setHomeButtonEnabled(true);
		/** Initialize the Spinners **/
		spinnerZone = (Spinner) findViewById(R.id.spinnerZone);
		spinnerRegion = (Spinner) findViewById(R.id.spinnerRegion);
		spinnerDepot = (Spinner) findViewById(R.id.spinnerDepot);
		spinnerArea = (Spinner) findViewById(R.id.spinnerTerritory);
		/** OutstandingAmount Amount displaying Textview Initialized **/
		dealerSearchIcon=(ImageView) findViewById(R.id.dealerSearchIcon);
		dealerNameSelected=(TextView) findViewById(R.id.dealerNameSelected);

		Agebucket1 = (TextView) findViewById(R.id.t6);
		Agebucket2 = (TextView) findViewById(R.id.t8);
		Agebucket3 = (TextView) findViewById(R.id.t10);
		Agebucket4 = (TextView) findViewById(R.id.t12);
		Agebucket5 = (TextView) findViewById(R.id.t14);
		Agebucket6 = (TextView) findViewById(R.id.t16);
		Agebucket7 = (TextView) findViewById(R.id.t18);
		Agebucket8 = (TextView) findViewById(R.id.t20);
		Agebucket9 = (TextView) findViewById(R.id.t22);
		Agebucket10= (TextView) findViewById(R.id.t34);
		textAmounthead= (TextView) findViewById(R.id.textAmounthead);
		
		layradioselectionset=(LinearLayout) findViewById(R.id.layradioselectionset);
		radiogroupoutselect=(RadioGroup) findViewById(R.id.radiogroupoutselect);
		radiobtndec=(RadioButton) findViewById(R.id.radiobtndec);
		radiobtnind=(RadioButton) findViewById(R.id.radiobtnind);
		radiobtndecind=(RadioButton) findViewById(R.id.radiobtndecind);
		statussync=(TextView) findViewById(R.id.statussync);
		
		layoutExpand =(RelativeLayout)findViewById(R.id.layoutExpand);
		tv_expand =(TextView)findViewById(R.id.tv_expand);
		layout_selection=(LinearLayout) findViewById(R.id.layout_selection);
		layout_search=(LinearLayout) findViewById(R.id.layout_search);
		
		// Sync status codes for the Invoice table are 0 for idle, 1 for running and 2 for aborted.
		// Any other value is shown as blank.
		int statusSync=dbHelper.isSyncProcessForTable("Invoice");
		if(statusSync==0){
			statussync.setText("");
		}else if(statusSync==1){
			statussync.setText("Outstanding Sync is in Progress...");
		} else if(statusSync==2) {
			statussync.setText("Outstanding Sync is Aborted...");
		}else {
			statussync.setText("");
		}
		
		/** Checking Whether Division Details Available Or Not **/
		if(dbHelper.getDivisionCount()){
			/** If more THAN ONE Division details available Making that layout to Visible**/
			layradioselectionset.setVisibility(View.VISIBLE);
		}else{
			/** Making that layout to Invisible**/
			layradioselectionset.setVisibility(View.GONE);
			UrlList.choosenDivisionThrid="X";
			UrlList.choosenDivisionThrid=UrlList.choosenDivision; 
		}
		
		layoutExpand.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/** To Show And Hide the Layout Based on the User Preferences **/
				 if(layout_selection.getVisibility() == View.GONE){
					 layout_selection.setVisibility(View.VISIBLE);
					 layout_search.setVisibility(View.VISIBLE);
					 tv_expand.setText("Click to Collapse");
				 }else{
					 layout_selection.setVisibility(View.GONE);
					 layout_search.setVisibility(View.GONE);
					 tv_expand.setText("Click to Expand");
				 }
			}
		});
		
		
		radiogroupoutselect.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// "D" and "I" set both division fields. "X" sets only the third field, so
				// choosenDivision keeps the last single division chosen. Any change rebuilds the
				// whole spinner cascade from the zone level down.
				if(checkedId==R.id.radiobtndec ){
					UrlList.choosenDivisionThrid = "D";
					UrlList.choosenDivision = "D";
				}else if(checkedId==R.id.radiobtnind ){
					UrlList.choosenDivisionThrid = "I";
					UrlList.choosenDivision = "I";
				}else if(checkedId==R.id.radiobtndecind ){
					UrlList.choosenDivisionThrid = "X";
				}
				resetZoneDetails();
			}
		});
		
		dealerHanded=UrlList.dealerToDisplayOutstanding;
		/** Initially Reseting Zone Spinner **/
		resetZoneDetails();


		/** Setting Listener for ZOne Spinner **/
		spinnerZone.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				/** Getting Zone Name From ArrayList by index **/
				zoneSelected=array_Zone.get(position);
				/** Check If "Select Zone" String is present or not and any of the Record anyone is present**/
				if(zoneSelected.contains("Select Zone")){
					zoneSelected="";
					regionSelected="";
					depotSelected="";
					areaSelected="";
				}
				/** Method to set the RegionSpinner Details **/
				resetRegionSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		/** Setting Listener for Region Spinner **/
		spinnerRegion.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				/** Getting Region Name From ArrayList by index **/
				regionSelected=array_Region.get(position);
				/** Check If "Select Region" String is present or not and any of the Record anyone is present**/
				if(regionSelected.contains("Select Region")){
					regionSelected="";
					depotSelected="";
					areaSelected="";
				}
				/** Method to set the DepotSpinner Details **/
				resetDepotSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		/** Setting Listener for Depot Spinner **/
		spinnerDepot.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				/** Getting Depot Name From ArrayList by index **/
				depotSelected=array_Depot.get(position);
				/** Check If "Select Depot" String is present or not and any of the Record anyone is present**/
				if(depotSelected.contains("Select Depot")){
					depotSelected="";
					areaSelected="";
				}
				/** Method to set the AreaSpinner Details **/
				resetAreaSpinner();
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

				
			}
		});
		/** Setting Listener for Area Spinner **/
		spinnerArea.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				System.out.println("---areaSelected....");
				/** Getting Area Name From ArrayList by index **/
				areaSelected=array_Area.get(position);
				/** Check If "Select Area" String is present or not and any of the Record anyone is present**/
				if(areaSelected.contains("Select Area")){
					areaSelected="";
				}
				
				// For division "I", region and depot are locked once an area is chosen. Any other
				// division unlocks them.
				if(UrlList.choosenDivisionThrid.contains("I")){
					spinnerRegion.setEnabled(false);
					spinnerDepot.setEnabled(false);
				}else{
					spinnerRegion.setEnabled(true);
					spinnerDepot.setEnabled(true);
				}
				/** Method to Get OutstandingDetails and Fill it in TextViews If Available**/
				resetOutstandingDetailS();
				if(dealerHanded.length()!=0){
					dealerNameSelected.setText(dealerHanded);
					resetOutstandingDetailSbyDealer(dealerHanded.split("\\-")[0]);
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});
		/** Setting Listener for Dealer Search Image View **/
		dealerSearchIcon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDealerList();
				
			}
		});
		/** Setting Listener for Agebucket1  **/
		Agebucket1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drill-down works only for the area-based view. The tapped amount, a label and
				// code 1 are left in UrlList for the next screen. Division "X" opens the combined
				// screen and any other division opens InvoiceActivity. Buckets 2 to 9 follow the
				// same pattern with codes 2 to 9.
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket1.getText().toString();
					UrlList.bucketdays="01 - 07 Days"; UrlList.bucketcode=1;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
					/** Creating Next Activity Instance **/
					Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
					/** Starting New Activity **/
					OutstandingActivity.this.startActivity(mainIntent);
					}else {
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}}
			}
		});
		/** Setting Listener for Agebucket2  **/
		Agebucket2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket2.getText().toString();
					UrlList.bucketdays="08 - 30 Days"; UrlList.bucketcode=2;
					if(UrlList.choosenDivisionThrid.contains("X")){
					/** Creating Next Activity Instance **/
					Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
					/** Starting New Activity **/
					OutstandingActivity.this.startActivity(mainIntent);
					}else{
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}
				}
			}
		});
		/** Setting Listener for Agebucket3  **/
		Agebucket3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket3.getText().toString();
					UrlList.bucketdays="31 - 60 Days"; UrlList.bucketcode=3;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
						}else{
							/** Creating Next Activity Instance **/
							Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
							/** Starting New Activity **/
							OutstandingActivity.this.startActivity(mainIntent);
						}
				}
			}
		});
		/** Setting Listener for Agebucket4  **/
		Agebucket4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket4.getText().toString();
					UrlList.bucketdays="61 - 90 Days";UrlList.bucketcode=4;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
						}else{
							/** Creating Next Activity Instance **/
							Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
							/** Starting New Activity **/
							OutstandingActivity.this.startActivity(mainIntent);
						}
				}
			}
		});
		/** Setting Listener for Agebucket5  **/
		Agebucket5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket5.getText().toString();
					UrlList.bucketdays="91 - 120 Days"; UrlList.bucketcode=5;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
						}else{
							/** Creating Next Activity Instance **/
							Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
							/** Starting New Activity **/
							OutstandingActivity.this.startActivity(mainIntent);
						}
				}
			}
		});
		
		/** Setting Listener for Agebucket6  **/
		Agebucket6.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket6.getText().toString();
					UrlList.bucketdays="121 - 150 Days"; UrlList.bucketcode=6;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
						}else{
							/** Creating Next Activity Instance **/
							Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
							/** Starting New Activity **/
							OutstandingActivity.this.startActivity(mainIntent);
						}
				}
			}
		});
		
		/** Setting Listener for Agebucket7  **/
		Agebucket7.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket7.getText().toString();
					UrlList.bucketdays="151 - 180 Days";UrlList.bucketcode=7;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
					/** Creating Next Activity Instance **/
					Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
					/** Starting New Activity **/
					OutstandingActivity.this.startActivity(mainIntent);
					}else{
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}
				}
			}
		});
		
		/** Setting Listener for Agebucket8  **/
		Agebucket8.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket8.getText().toString();
					UrlList.bucketdays="Over 180 Days";UrlList.bucketcode=8;
					
					if(UrlList.choosenDivisionThrid.contains("X")){
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}else{
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}
				}
			}
		});
		
		/** Setting Listener for Agebucket9  **/
		Agebucket9.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isDealerChoosen) {
					/** Assigning Value for Static Values **/
					UrlList.bucketamount=Agebucket9.getText().toString();
					// Bucket 9 holds unadjusted amounts rather than an age range, so its label is
					// not a day span.
					UrlList.bucketdays="Unadjusted";
					UrlList.bucketcode=9;
					if(UrlList.choosenDivisionThrid.contains("X")){
					/** Creating Next Activity Instance **/
					Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingBothType.class);
					/** Starting New Activity **/
					OutstandingActivity.this.startActivity(mainIntent);
					}else{
						/** Creating Next Activity Instance **/
						Intent mainIntent = new Intent(OutstandingActivity.this, InvoiceActivity.class);
						/** Starting New Activity **/
						OutstandingActivity.this.startActivity(mainIntent);
					}
				}
			}
		});
		
		/** Posting UserLog Details Into TAlbe as a part of Data Analysis**/
		sendTransactionLog();
	}
	
	/**
	 * Method to Post the UserAction Details to Online data base for Analysis
	 */
	public void sendTransactionLog() {
		String module = "Outstanding";
		GetIMEINumber getIMEINumber = new GetIMEINumber(OutstandingActivity.this);
		String ImeiNo = getIMEINumber.getIMEIno();
		DBHelperPro dbHelperPro = new DBHelperPro();
		// When a network is available, the log is posted right away. Otherwise it is stored
		// through DBHelperPro with the same module, IMEI and timestamp values.
		if(isOnline()){
			new SendTransactionLogAsyncTask(module, ImeiNo, getTimeNowFormated()).execute();
		}else{
			dbHelperPro.addOfflineTransactionLog(ImeiNo, module, getTimeNowFormated());
		}
	}
	
	/**
	 * Method to Get Now Date and Time
	 * @return
	 */
	private String getTimeNowFormated() {
		// The timestamp uses the device time zone in 24-hour form, for example "2000-01-31
		// 14:05:09".
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}
	/**
	 * Method to Get the Now Time
	 */
	private String getTimeNow() {
		DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		Date date = new Date();
		return dateFormat.format(date);
	}
	
	/**
	 * Method to Check 3g/Wifi Connectivity
	 * @return isconnected
	 */
	protected boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check is needed
		// before isConnected.
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	
	/**
	 * Method to Reset Zone Spinner Details Based on Database call
	 */
	private void resetZoneDetails(){
		/** Reset dealer Name Text **/
		dealerNameSelected.setText("");
		// Each reset replaces the list and adapter. Clearing the dealer fields here makes the next
		// resume skip the dealer branch until a new dealer is picked.
		array_Zone= new ArrayList<String>();
		array_Zone=dbHelper.getZoneForOutstanding();
		zone_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row, array_Zone);
		spinnerZone.setAdapter(zone_Adapter);
		// Exactly two entries means the placeholder plus one real value, so that value is selected
		// automatically. The same rule applies to the region, depot and area spinners.
		if(array_Zone.size()==2){
			spinnerZone.setSelection(1);
		}
		UrlList.dealerToDisplayOutstanding="";
		UrlList.dealercodeSelectedOutstanding="";
	}
	

	/**
	 * Method to Show List of Dealer To the User to Make a choice 
	 */
	private void showDealerList(){
		// This flag sends onResume down the dealer branch when the user returns from the search
		// screen.
		isDealericonChoosen= true;
		dealerHanded="";
		/** Creating Next Activity Instance **/
		Intent mainIntent = new Intent(OutstandingActivity.this, DEalerSearchAndFilterList.class);
		/** Starting New Activity **/
		OutstandingActivity.this.startActivity(mainIntent);
		
	}
	
	/**
	 * Method to Reset All the Outstanding Amount and Getting Values From Data base with the choosen list details Like Zone/Region/Depot/Area
	 */
	private void resetOutstandingDetailS(){
		// Clearing this flag re-enables the bucket click handlers. The current selection is then
		// published in UrlList for the invoice screens.
		isDealerChoosen= false;
		UrlList.zoneSelectedOutstand=zoneSelected;
		UrlList.regionSelectedOutstand=regionSelected;
		UrlList.depotSelectedOutstand=depotSelected;
		UrlList.areaSelectedOutstand=areaSelected;
		
		/** Reset dealer Name Text **/
		dealerNameSelected.setText("");
		arrayBuk=dbHelper.geOutstandingDetails(zoneSelected,regionSelected,depotSelected,areaSelected);
		Double sum=0.0;
		// Only indexes 0 to 8 are added, and the total is written into index 9. This assumes
		// geOutstandingDetails returns at least ten entries. For example, buckets of 2.5, 1, 0, 0,
		// 0, 0, 0, 0.5 and 0 give a total of 4.0 in arrayBuk[9].
		for (int i=0;i<9;i++) {
			sum=sum+arrayBuk[i];
		}
		arrayBuk[9]=sum;
		
		Agebucket1.setText(getDecimalformatedText(arrayBuk[0]));
		Agebucket2.setText(getDecimalformatedText(arrayBuk[1]));
		Agebucket3.setText(getDecimalformatedText(arrayBuk[2]));
		Agebucket4.setText(getDecimalformatedText(arrayBuk[3]));
		Agebucket5.setText(getDecimalformatedText(arrayBuk[4]));
		Agebucket6.setText(getDecimalformatedText(arrayBuk[5]));
		Agebucket7.setText(getDecimalformatedText(arrayBuk[6]));
		Agebucket8.setText(getDecimalformatedText(arrayBuk[7]));
		Agebucket9.setText(getDecimalformatedText(arrayBuk[8]));
		Agebucket10.setText(getDecimalformatedText(arrayBuk[9]));

		// The heading depends on how deep the selection goes. With no zone, or only a zone and
		// region, it reads "Amount in Lakhs". Once a depot or area is also chosen it reads
		// "Amount". A zone with an empty region keeps the heading from the zone line, which is
		// "Amount in Lakhs".
		if(zoneSelected.length()!=0){ textAmounthead.setText("Amount in Lakhs");
		if(regionSelected.length()!=0){ textAmounthead.setText("Amount in Lakhs");
		if(depotSelected.length()!=0){ textAmounthead.setText("Amount");
		if(areaSelected.length()!=0){ textAmounthead.setText("Amount");
		}}}}else{ textAmounthead.setText("Amount in Lakhs");} 
		
		Agebucket1.setTextColor(Color.BLACK); Agebucket2.setTextColor(Color.BLACK); Agebucket3.setTextColor(Color.BLACK);
		Agebucket4.setTextColor(Color.BLACK); Agebucket5.setTextColor(Color.BLACK); Agebucket6.setTextColor(Color.BLACK);
		Agebucket7.setTextColor(Color.BLACK);Agebucket8.setTextColor(Color.BLACK);Agebucket9.setTextColor(Color.BLACK);
		
		// A non-zero bucket is drawn blue so the user can see which buckets are worth tapping.
		// Zero buckets stay black. The total view Agebucket10 is never recoloured here.
		if(arrayBuk[0]!=0){ Agebucket1.setTextColor(Color.BLUE); } 
		if(arrayBuk[1]!=0){ Agebucket2.setTextColor(Color.BLUE); }
		if(arrayBuk[2]!=0){ Agebucket3.setTextColor(Color.BLUE); }
		if(arrayBuk[3]!=0){ Agebucket4.setTextColor(Color.BLUE); }
		if(arrayBuk[4]!=0){ Agebucket5.setTextColor(Color.BLUE); }
		if(arrayBuk[5]!=0){ Agebucket6.setTextColor(Color.BLUE); }
		if(arrayBuk[6]!=0){ Agebucket7.setTextColor(Color.BLUE); }
		if(arrayBuk[7]!=0){ Agebucket8.setTextColor(Color.BLUE); }
		if(arrayBuk[8]!=0){ Agebucket9.setTextColor(Color.BLUE); }
	}
	
	/**
	 * Method to Perform #.## operation and Return the String 
	 * @param unformatedAmount
	 * @return formated Amount
	 */
	private String getDecimalformatedText(double unformatedAmount){
		String formatedAmount; NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
		
		// The pattern "##.##" keeps at most two decimals and adds no grouping. DecimalFormat
		// rounds half-even by default. For example, 1234.567 becomes "1234.57", 12.5 becomes
		// "12.5" and 0 becomes "0". The Rs string resource is added in front.
		DecimalFormat decimal = new DecimalFormat("##.##");  
		formatedAmount = String.valueOf(decimal.format(unformatedAmount));
		
		return getString(R.string.Rs) + formatedAmount;
	}

	/**
	 * Method to List the Region for the choosen Zone
	 */
	 public void resetRegionSpinner(){
			array_Region= new ArrayList<String>();
			array_Region=dbHelper.getREgionForOutstanding(zoneSelected);
			region_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row, array_Region);
			spinnerRegion.setAdapter(region_Adapter);
			if(array_Region.size()==2){
			spinnerRegion.setSelection(1);
			}else{
			spinnerRegion.setSelection(0);
			}
	 }

	 /**
	  * Method to List the Depot for the choosen Region
	  */
	 public void resetDepotSpinner(){
			array_Depot= new ArrayList<String>();
			array_Depot_Name= new ArrayList<String>();
			array_Depot=dbHelper.getDepotForOutstanding(regionSelected);
			array_Depot_Name=dbHelper.getDepotForOutstandingdepotNHane(regionSelected);
			
			// The spinner shows depot names, but the listener reads the code at the same position
			// from array_Depot. Both lists must therefore have the same length and order.
			depot_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row, array_Depot_Name);
			spinnerDepot.setAdapter(depot_Adapter);
			// The auto-select test uses the code list, which relies on it matching the name list
			// entry for entry.
			if(array_Depot.size()==2){
			spinnerDepot.setSelection(1);
			}else{
			spinnerDepot.setSelection(0);
			}
	 }
	 
	 /**
	  * Method to List the Area for the choosen Depot
	  */
	 public void resetAreaSpinner(){
			array_Area= new ArrayList<String>();
			if(!UrlList.choosenDivision.contains("I")){
				
			}
			array_Area=dbHelper.getAreaForOutstanding(zoneSelected,depotSelected);
			area_Adapter = new ArrayAdapter(this, R.layout.painter_meet_spinner_row, array_Area);
			spinnerArea.setAdapter(area_Adapter);
			if(array_Area.size()==2){
			spinnerArea.setSelection(1);
			}else{
			spinnerArea.setSelection(0);
			}
	 }

	 
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.actionmenu, menu);
			DBHelper dbHelper = new DBHelper();
			MenuDivision menuDivision = new MenuDivision(OutstandingActivity.this, 1);
			// The user name item, with its division view, is always shown in the action bar.
			menu.add(0, 1, 0,Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			return true;
		}
		
		@Override
		public  void onBackPressed()
		{
			// After the default back handling, the dashboard is started explicitly, so back always
			// leads there and not to whatever screen came before.
			super.onBackPressed();
			/** Creating Next Activity Instance **/
			Intent mainIntent = new Intent(OutstandingActivity.this, DashBoardActivity.class);
			/** Starting New Activity **/
			OutstandingActivity.this.startActivity(mainIntent);
			/** Killing this Activity **/
			this.finish();
		}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {

			// Handle presses on the action bar items
			int id = item.getItemId();
			// Every menu item that starts another screen also finishes this one, so it is not left
			// on the back stack. Reset PIN only opens a dialog and falls through to the superclass
			// call.
			if (id == android.R.id.home) {
				OutstandingActivity.this.onBackPressed();
				return true;
			} else if (id == R.id.action_dashboard) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, DashBoardActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_Outstanding) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, OutstandingActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_PlaceOrder) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, DealerListOrderActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_Sync) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, SyncActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_logout) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, LoginActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_resetpin) {
				ResetPIN resetpin =new ResetPIN(OutstandingActivity.this);
				resetpin.showResetAlertDialog();
			}else if (id == R.id.action_Inventory) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, InventoryActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_Collection) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, DealerListCollectionActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_History) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, DealerListHistoryActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} else if (id == R.id.action_Visit) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, DealerListDealerVisitInduActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			}else if (id == R.id.action_sailscollection) {
			/** Creating Next Activity Instance **/
			Intent mainIntent = new Intent(OutstandingActivity.this, SalesVsCollectionActivity.class);
			/** Starting New Activity **/
			OutstandingActivity.this.startActivity(mainIntent);
			OutstandingActivity.this.finish();
			return true;}else if (id == R.id.action_orderfulfillment) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, OrderFulfillmentTableActivity.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			}else if (id == R.id.action_attendance) {
				/** Creating Next Activity Instance **/
				Intent mainIntent = new Intent(OutstandingActivity.this, AttendanceMenuScreen.class);
				/** Starting New Activity **/
				OutstandingActivity.this.startActivity(mainIntent);
				OutstandingActivity.this.finish();
				return true;
			} 
			 
			return super.onOptionsItemSelected(item);
		}

		
		private void resetOutstandingDetailSbyDealer(String dealercode){
			// Setting this flag makes all bucket taps do nothing until resetOutstandingDetailS
			// clears it again through a new area selection.
			isDealerChoosen= true;
			arrayBuk=dbHelper.geOutstandingDetailsForDealerCode(zoneSelected,regionSelected,depotSelected,areaSelected,dealercode);
			Double sum=0.0;
			// Same totalling as the area view: the first nine buckets are summed into index 9, so
			// the returned array must hold at least ten entries.
			for (int i=0;i<9;i++) {
				sum=sum+arrayBuk[i];
			}
			arrayBuk[9]=sum;
			
			Agebucket1.setText(getDecimalformatedText(arrayBuk[0]));
			Agebucket2.setText(getDecimalformatedText(arrayBuk[1]));
			Agebucket3.setText(getDecimalformatedText(arrayBuk[2]));
			Agebucket4.setText(getDecimalformatedText(arrayBuk[3]));
			Agebucket5.setText(getDecimalformatedText(arrayBuk[4]));
			Agebucket6.setText(getDecimalformatedText(arrayBuk[5]));
			Agebucket7.setText(getDecimalformatedText(arrayBuk[6]));
			Agebucket8.setText(getDecimalformatedText(arrayBuk[7]));
			Agebucket9.setText(getDecimalformatedText(arrayBuk[8]));
			Agebucket10.setText(getDecimalformatedText(arrayBuk[9]));
			textAmounthead.setText("Amount"); 
			
			// In dealer view every bucket is reset to black and none is turned blue. This matches
			// the bucket click handlers, which do nothing while isDealerChoosen is true.
			Agebucket1.setTextColor(Color.BLACK); Agebucket2.setTextColor(Color.BLACK); Agebucket3.setTextColor(Color.BLACK);
			Agebucket4.setTextColor(Color.BLACK); Agebucket5.setTextColor(Color.BLACK); Agebucket6.setTextColor(Color.BLACK);
			Agebucket7.setTextColor(Color.BLACK);Agebucket8.setTextColor(Color.BLACK);Agebucket9.setTextColor(Color.BLACK);
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			System.out.println("OnResume....@Orderfullfillment");
			/** Killing Activity If Session Expired**/
			if(UrlList.session==0){
				// Once the dealer search icon has been used, isDealericonChoosen stays true, so
				// every later resume follows the dealer branch and never calls resetScreen. If no
				// dealer code is set, the screen is left as it was. The choice is used once, so a
				// later visit to this screen does not pick it up.
				finish();
			}else if(isDealericonChoosen){
				/** Checking Whether Dealer is selected or not **/
				if(UrlList.dealercodeSelectedOutstanding.length()!=0){
					/** Displaying Dealer Name in the Text View**/
					dealerNameSelected.setText(UrlList.dealerToDisplayOutstanding);
					// The dealer code is taken as the text before the first "-" in the display
					// string. If there is no dash, the whole string is used.
					String beforeFirstdash = UrlList.dealerToDisplayOutstanding.split("\\-")[0];
					/** Making a Call for Getting AgeBucket Details and Filling Amounts in the 10 TextViews **/		
					resetOutstandingDetailSbyDealer(beforeFirstdash);
					UrlList.dealerToDisplayOutstanding=UrlList.dealercodeSelectedOutstanding="";

				}
			}else {
				/** User just entering the Screen **/
				resetScreen();
			}
		}
		
		
		/**
		 * Method to Reset or initialize the Screen/Som Layouts under Specific Conditons
		 */
		private void resetScreen() {
			// When a radio button is checked and its state changes, the group listener runs and
			// calls resetZoneDetails. Checking a button that is already checked triggers nothing.
			// "X" is tested first because choosenDivision keeps its last "D" or "I" value even
			// when the combined option is chosen.
			if(UrlList.choosenDivisionThrid.contains("X")){
				radiobtndecind.setChecked(true);
			}else if(UrlList.choosenDivision.contains("D")){
				radiobtndec.setChecked(true);
			}else {
				radiobtnind.setChecked(true);
			}
			
		}
		
		
}
