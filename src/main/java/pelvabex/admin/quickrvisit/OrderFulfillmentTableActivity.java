/*
 * Shows pending-order fulfilment data in one of two tables: a drill-down table filled by
 * DBHelper.getOrderFullfillmentNewT for a numeric level code, and a customer → order → SKU table
 * filled by DBHelperPro.getOrderFullfillmentNewTSKUwise for select_type. All filter state lives in
 * fields shared by the listeners and reset methods: division code div, the cascading zone → region
 * → depot → area spinner choices, market sector, search texts, the volume/value flag qty, the
 * location flag loc, and the breadcrumb parts mkt, prodctgr, sku and dealercode. Picking a zone
 * reloads regions, a region reloads depots, and a depot reloads areas; the area and market-sector
 * listeners then reload whichever table is visible. Back navigation reads the selected-type of the
 * first row of the current list to choose the level to return to, or else opens the dashboard. On
 * start it also records a usage entry, sent at once when online or stored for later when offline.
 */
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.OrderFulfillListViewAdapter;
import pelvabex.admin.quickrvisit.utils.OrderFulfillListViewAdapterSKUwise;
import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.OrderfulfillSKU;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every reload reads the filter fields directly instead of taking parameters, so a listener must
 * update the fields before it calls a reset method.
 */
public class OrderFulfillmentTableActivity extends ActionBarActivity{	
	
	/**
	 * Rows of the drill-down table; backmovements reads getSelectedType of its first row to decide
	 * the back step.
	 */
	ArrayList<Orderfulfill> arraylist;
	/**
	 * Rows of the customer/order/SKU table, assigned only by resetListViewOrderFullfilmentSKUwise;
	 * backmovements reads its first row's selected type.
	 */
	ArrayList<OrderfulfillSKU> arraylist2;
	 public Spinner spinnerZone;
	 public Spinner spinnerRegion;
	 public Spinner spinnerDepot;
	 public Spinner spinnerArea;

	 public Spinner spinnerMarketSector1;
	/**
	 * An empty string means no filter at that level; the "Select ..." prompt entries are mapped to
	 * "". Only marketSelected gets an initial value here, so the other three stay null until their
	 * spinner listeners or backmovements set them.
	 */
	String areaSelected,depotSelected,regionSelected,zoneSelected,marketSelected="";
	LinearLayout laysearch,laymarket,laysort,laydetails;
	TextView headrtextrequired;
	TextView headrtextrequired1;
	TextView txtOrder,txtBilled,txtPending,txtBillvol,txtPendvol,txtOrder1_footer,txtBilled1_footer,txtPending1_footer,txtselecteddetails,txtselecteddetails_sku;
	TextView txtBillvol1,txtPendvol1;
	ImageView imageViewshowSearch;
	EditText editTextFilterItemOrderlist,editTextFilterItemOrderlist_dealer;
	
	String searchTextGiven="";
	ListView listViewsalesCollection,listViewsalesCollection1;
	
	TextView txtdepotstockhed,txtrdcstockhed,txtfactstockhed,txtdepotstockhed1_footer,txtrdcstockhed1_footer,txtfactstockhed1_footer;
	RadioGroup radiogroupsort,radiogroupdetails;
	public RadioGroup radiogrouporderselect;
	RadioButton radiobtnqty,radiobtnval,radiobtnmkt,radiobtnloc;
	RadioButton radiobtndec,radiobtnind,radiobtndecind;
	DBHelper dbHelper=new DBHelper();
	public Spinner spinner_sort_by,spinner_details;
	OrderFulfillListViewAdapter listViewAdapter;
	/**
	 * true asks the queries for volume (labelled KL) and false for value (labelled Rs(L)); the
	 * sort spinner sets it.
	 */
	boolean qty=true;
	/**
	 * true while "Location" is the details choice; it is passed to both queries and comes with the
	 * stock column headers hidden.
	 */
	boolean loc=false;
	ArrayList<String> array_Zone;
	ArrayList<String> array_Region;
	ArrayList<String> array_Depot;
	ArrayList<String> array_Area;
	ArrayList<String> array_market_sector;
	 ArrayAdapter zone_Adapter,region_Adapter,depot_Adapter,area_Adapter,market_sector_Adapter;
	/**
	 * Breadcrumb of the current drill-down path, shown in txtselecteddetails; every spinner reset
	 * clears all four parts.
	 */
	String mkt="";String prodctgr="";String sku="";String dealercode="";
	/**
	 * When true, dealercode is left out of the breadcrumb text even if it is set.
	 */
	boolean dealercodefromloc=false;
	LinearLayout layradioselectionset;
	/**
	 * Level code for the SKU-wise query. From the listeners below, 5 goes with the "Customer"
	 * header, 6 with "Order Num" after a customer is tapped, 7 with "SKU" after an order is
	 * tapped, and 8 with "SKU" for all SKUs of the chosen customer.
	 */
	int select_type=0;
	LinearLayout linear_layout_dealer_search;
	/**
	 * Customer code sent to the SKU-wise query; set when a customer row is tapped.
	 */
	String dealercode2 = "";
	/**
	 * Order number sent to the SKU-wise query; starts null and is set when an order row is tapped.
	 */
	String order_number;
	/**
	 * Breadcrumb for the customer view, e.g. "C01 Name" after a customer tap and "C01 Name->O55"
	 * after an order tap.
	 */
	String todisplay_sku="";
	ImageView dealerSearchIcon;
	ImageView imageViewClearSearch,imageViewOrderSearch,imageViewClearSearch_dealer,imageViewOrderSearch_dealer;
    RelativeLayout layout_customer_view,layout_non_customer_view;
    		LinearLayout lay1_dropdown,layout_checkbox,laysearch_dealer; 
    
    LinearLayout lay1,selector;
	
	TextView tv_all_sku;
	CheckBox checkbox_all_sku;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_orderfullfillment);
		//This to avoid auto focus editext in the activities starts with
		getWindow().setSoftInputMode(
	            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session==0){finish();return;}
		ActionBar actionBar = getSupportActionBar();

	    actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle("Pending Order");
		//Add back button
		actionBar.setHomeButtonEnabled(true);

		laysearch=(LinearLayout)findViewById(R.id.laysearch);
		laymarket=(LinearLayout)findViewById(R.id.laymarket); 
		laysort=(LinearLayout)findViewById(R.id.laysort);
		laydetails=(LinearLayout)findViewById(R.id.laydetails);
		
		radiogrouporderselect=(RadioGroup)findViewById(R.id.radiogrouporderselect);
		radiobtndec=(RadioButton)findViewById(R.id.radiobtndec);
		radiobtnind=(RadioButton)findViewById(R.id.radiobtnind);
		radiobtndecind=(RadioButton)findViewById(R.id.radiobtndecind);
		txtselecteddetails=(TextView)findViewById(R.id.txtselecteddetails);
		radiogroupsort=(RadioGroup)findViewById(R.id.radiogroupsort);
		
		radiobtnqty=(RadioButton)findViewById(R.id.radiobtnqty);
		radiobtnval=(RadioButton)findViewById(R.id.radiobtnval);
		
		radiogroupdetails=(RadioGroup)findViewById(R.id.radiogroupdetails);
		radiobtnmkt=(RadioButton)findViewById(R.id.radiobtnmkt);
		radiobtnloc=(RadioButton)findViewById(R.id.radiobtnloc);
		

		imageViewshowSearch=(ImageView)findViewById(R.id.imageViewshowSearch);
		editTextFilterItemOrderlist=(EditText)findViewById(R.id.editTextFilterItemOrderlist);
		
		imageViewClearSearch=(ImageView)findViewById(R.id.imageViewClearSearch);
		imageViewOrderSearch=(ImageView)findViewById(R.id.imageViewOrderSearch);
		
		dealerSearchIcon=(ImageView)findViewById(R.id.dealerSearchIcon);
		
		spinnerZone=(Spinner)findViewById(R.id.spinnerZone);
		spinnerRegion=(Spinner)findViewById(R.id.spinnerRegion);
		spinnerDepot=(Spinner)findViewById(R.id.spinnerDepot);
		spinnerArea=(Spinner)findViewById(R.id.spinnerTerritory);
		spinnerMarketSector1=(Spinner)findViewById(R.id.spinnerMarketSector1);
		
		listViewsalesCollection=(ListView)findViewById(R.id.listViewsalesCollection);
		
		
		txtOrder=(TextView)findViewById(R.id.txtorder);
		txtBilled=(TextView)findViewById(R.id.txtbilled);
		txtPending=(TextView)findViewById(R.id.txtpending);
		headrtextrequired=(TextView)findViewById(R.id.headrtextrequired);
		txtBillvol=(TextView)findViewById(R.id.txtbillvol);
		txtPendvol=(TextView)findViewById(R.id.txtpendvol);
		// Search, market, sort and details panels start hidden; the show-search and dealer-search
		// icons toggle them.
		laysearch.setVisibility(View.GONE);
		laymarket.setVisibility(View.GONE);
		laysort.setVisibility(View.GONE);
		laydetails.setVisibility(View.GONE);
		
		txtdepotstockhed=(TextView)findViewById(R.id.depotstockhed);
		txtrdcstockhed=(TextView)findViewById(R.id.rdcstockhed);
		txtfactstockhed=(TextView)findViewById(R.id.factstockhed);
		// Stock column headers start visible, as in the Customer and Market Sec modes; only the
		// Location mode hides them.
		txtdepotstockhed.setVisibility(View.VISIBLE);
		txtrdcstockhed.setVisibility(View.VISIBLE);
		txtfactstockhed.setVisibility(View.VISIBLE);
		
		layradioselectionset=(LinearLayout)findViewById(R.id.layradioselectionset);
		
		linear_layout_dealer_search=(LinearLayout)findViewById(R.id.linear_layout_dealer_search);
		
		editTextFilterItemOrderlist_dealer=(EditText)findViewById(R.id.editTextFilterItemOrderlist_dealer);
		imageViewOrderSearch_dealer=(ImageView)findViewById(R.id.imageViewOrderSearch_dealer);
		layout_customer_view=(RelativeLayout)findViewById(R.id.layout_customer_view);
		layout_non_customer_view=(RelativeLayout)findViewById(R.id.layout_non_customer_view);
		listViewsalesCollection1=(ListView)findViewById(R.id.listViewsalesCollection1);
		
		headrtextrequired1=(TextView)findViewById(R.id.headrtextrequired1);
		txtPendvol1=(TextView)findViewById(R.id.txtpendvol1);
		txtBillvol1=(TextView)findViewById(R.id.txtbillvol1);
		
		lay1_dropdown=(LinearLayout)findViewById(R.id.lay1_dropdown);
		
		imageViewClearSearch_dealer=(ImageView)findViewById(R.id.imageViewClearSearch_dealer);
		
		layout_checkbox=(LinearLayout)findViewById(R.id.layout_checkbox);
		
		txtselecteddetails_sku=(TextView)findViewById(R.id.txtselecteddetails_sku);
		
		tv_all_sku=(TextView)findViewById(R.id.tv_all_sku);
		laysearch_dealer=(LinearLayout)findViewById(R.id.laysearch_dealer);
		
		txtOrder1_footer=(TextView)findViewById(R.id.txtorder1_footer);
		txtBilled1_footer=(TextView)findViewById(R.id.txtbilled1_footer);
		txtPending1_footer=(TextView)findViewById(R.id.txtpending1_footer);
		
		txtdepotstockhed1_footer=(TextView)findViewById(R.id.depotstockhed1_footer);
		txtrdcstockhed1_footer=(TextView)findViewById(R.id.rdcstockhed1_footer);
		txtfactstockhed1_footer=(TextView)findViewById(R.id.factstockhed1_footer);
		
		lay1=(LinearLayout)findViewById(R.id.lay1);
		selector=(LinearLayout)findViewById(R.id.selector);
		
		spinner_sort_by=(Spinner)findViewById(R.id.spinner_sort_by);
		spinner_details=(Spinner)findViewById(R.id.spinner_details);
		
		// The sort listener matches these entries with contains(), so renaming "Volume" or "Value"
		// here changes which branch runs.
		String arr_sort_by[]={"Volume","Value"};
		
		// The details listener matches these entries with contains(); "Customer" at position 0 is
		// the default and matches the initial value of selected_details.
		String arr_details[]={"Customer","Market Sec","Location"};
		
		// Both branches choose gray, so every row this spinner renders is drawn in gray.
		final ArrayAdapter<String> adapter_sort_by = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, arr_sort_by) {  
			  public View getView(int position, View convertView, ViewGroup parent) {
				   View view = super.getView(position, convertView, parent);
				   TextView tv = (TextView) view.findViewById(R.id.tv);
				      if(position==0){
				          // Set the hint text color gray
				         tv.setTextColor(Color.GRAY);
				      }else {
				         tv.setTextColor(Color.GRAY);
				      }
				  return view;
			}
		};
		
		// Same rendering as the sort spinner: all rows are drawn in gray.
		final ArrayAdapter<String> adapter_details = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_row, arr_details) {  
			  public View getView(int position, View convertView, ViewGroup parent) {
				   View view = super.getView(position, convertView, parent);
				   TextView tv = (TextView) view.findViewById(R.id.tv);
				      if(position==0){
				          // Set the hint text color gray
				         tv.setTextColor(Color.GRAY);
				      }else {
				         tv.setTextColor(Color.GRAY);
				      }
				  return view;
			}
		};
		
		spinner_sort_by.setAdapter(adapter_sort_by);
		spinner_details.setAdapter(adapter_details);
		
		
		///SEt search text editbox blank
		editTextFilterItemOrderlist.setText("");
		searchTextGiven="";
		

		// Starts empty so backmovements can check its size before any drill-down query has run.
		arraylist=new ArrayList<Orderfulfill>();
		

		array_market_sector=new ArrayList<String>();
		// The listener expects a "Select Market Sector" prompt among these entries and turns it
		// into an empty filter.
		array_market_sector=dbHelper.getMarketSectorsForOrderFullfill();
		// Draws position 0 in gray as a hint and every other entry in black.
		market_sector_Adapter = new ArrayAdapter(this, R.layout.spinner_row ,array_market_sector){
			@SuppressWarnings("deprecation")
			public View getView(int position,
					View convertView,
					ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				TextView tv = (TextView) view.findViewById(R.id.tv);

				if (position == 0) {
					// Set the hint text color gray
					tv.setTextColor(Color.GRAY);
				} else {
					tv.setTextColor(Color.BLACK);
				}
				return view;
			}


		};
		spinnerMarketSector1.setAdapter(market_sector_Adapter);
		
		marketSelected="";
		
		// div holds "D", "I" or "X" as set by the three radio buttons; "X" matches radiobtndecind
		// and is the starting value.
		div="X";
		// When the division check is true, the user picks the division with the radio group.
		// Otherwise the group is hidden, the dealer search is shown, and
		// UrlList.choosenDivisionThrid ends up as a copy of UrlList.choosenDivision, because the
		// "X" assignment is replaced on the very next line.
		if(dbHelper.getDivisionCount()){
			layradioselectionset.setVisibility(View.VISIBLE);
		}else{
			layradioselectionset.setVisibility(View.GONE);
			linear_layout_dealer_search.setVisibility(View.VISIBLE);
			UrlList.choosenDivisionThrid="X";
			UrlList.choosenDivisionThrid=UrlList.choosenDivision;		
		}

		///////Dealer search///////////////////////
		dealerSearchIcon.setOnClickListener(new View.OnClickListener() {		

			@Override
			public void onClick(View arg0) {
				if(laysearch.getVisibility()==View.GONE){
					laysearch.setVisibility(View.VISIBLE);
					laymarket.setVisibility(View.VISIBLE);
					laysort.setVisibility(View.GONE);
					laydetails.setVisibility(View.GONE);
					
					lay1_dropdown.setVisibility(View.VISIBLE);
					
					laysearch_dealer.setVisibility(View.VISIBLE);
					
				}else{
					laysearch.setVisibility(View.GONE);
					laymarket.setVisibility(View.GONE);
					laysort.setVisibility(View.GONE);
					laydetails.setVisibility(View.GONE);
					
					lay1_dropdown.setVisibility(View.GONE);
					
					laysearch_dealer.setVisibility(View.GONE);
				}
				              
			}
		});
		
		
		// Loads zones for the starting div before the zone listener is attached. Android delivers
		// the first spinner selection callback later, during layout, so the cascade still runs
		// once the screen is shown.
		resetZoneDetails(); //To reset zone spinner

		// A division change reloads the zone list. That also clears the breadcrumb and, through
		// the spinner cascade, reloads every lower level.
		radiogrouporderselect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if(checkedId==R.id.radiobtndec){
					div="D";
				}else if(checkedId==R.id.radiobtnind){
					div="I";
				}else if(checkedId==R.id.radiobtndecind){				
					div="X";				
				}
				resetZoneDetails();
			}     

		});

		

		//Zone spinner
		spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			// Choosing the prompt clears this level and every level below it, so stale lower
			// filters are not sent with a broader zone.
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				zoneSelected = array_Zone.get(position);
				if(zoneSelected.contains("Select Zone")){
					zoneSelected="";
					regionSelected="";
					depotSelected="";
					areaSelected="";
				}
				resetRegionSpinner();
				
				// In the customer view the list goes back to the customer level for the new zone.
				// The drill-down table is reloaded by the area listener at the end of the cascade.
				if(layout_customer_view.getVisibility()==View.VISIBLE){
                      select_type=5;
                      todisplay_sku="";
                      tv_all_sku.setVisibility(View.GONE);
    				  headrtextrequired1.setText("Customer");
                      resetListViewOrderFullfilmentSKUwise();
				}
			}

			public void onNothingSelected(AdapterView<?> parentView)
			{
			}

		});

		//Region spinner
		spinnerRegion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Choosing the prompt clears region, depot and area together, in the same way as
				// the zone listener.
				regionSelected = array_Region.get(position);
				if(regionSelected.contains("Select Region")){
					regionSelected="";
					depotSelected="";
					areaSelected="";
				}
				//DepotSpinner  
				resetDepotSpinner();
				if(layout_customer_view.getVisibility()==View.VISIBLE){
                      select_type=5;
                      todisplay_sku="";
                      tv_all_sku.setVisibility(View.GONE);
    				  headrtextrequired1.setText("Customer");
                      resetListViewOrderFullfilmentSKUwise();
				}
			}

			public void onNothingSelected(AdapterView<?> parentView)
			{
			}

		});


		//Depot spinner
		spinnerDepot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// Choosing the prompt clears depot and area; then the area list is refilled for
				// the chosen depot.
				depotSelected = array_Depot.get(position);
				if(depotSelected.contains("Select Depot")){
					depotSelected="";
					areaSelected="";
				}
				resetAreaSpinner();
				if(layout_customer_view.getVisibility()==View.VISIBLE){
                      select_type=5;
                      todisplay_sku="";
                      tv_all_sku.setVisibility(View.GONE);
    				  headrtextrequired1.setText("Customer");
                      resetListViewOrderFullfilmentSKUwise();
				}
			}

			public void onNothingSelected(AdapterView<?> parentView)
			{
			}

		});

		//Area spinner
		spinnerArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				System.out.println("---areaSelected....");

				// The area listener is the last step of the cascade, so it reloads whichever table
				// is currently visible.
				areaSelected = array_Area.get(position);
				if(areaSelected.contains("Select Area")){
					areaSelected="";

				}
	// A visible non-customer view reloads the drill-down table at level 0. Otherwise the customer
	// table returns to its customer list.
	if(layout_non_customer_view.getVisibility()==View.VISIBLE){
		resetListViewOrderFullfilment();
	}else{
          select_type=5;
          todisplay_sku="";
          tv_all_sku.setVisibility(View.GONE);
			  headrtextrequired1.setText("Customer");
          resetListViewOrderFullfilmentSKUwise();
	}
			}

			public void onNothingSelected(AdapterView<?> parentView)
			{
			}

		});

		//Mrkt Sector spinner
		spinnerMarketSector1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				System.out.println("---MarketSectorSelected....");

				// A market-sector change reloads the visible table; it does not go through the
				// zone cascade.
				marketSelected = array_market_sector.get(position);
				if(marketSelected.contains("Select Market Sector")){
					marketSelected="";
				}
	if(layout_non_customer_view.getVisibility()==View.VISIBLE){
		resetListViewOrderFullfilment();		
		
	}else{
          select_type=5;
          todisplay_sku="";
          tv_all_sku.setVisibility(View.GONE);
			  headrtextrequired1.setText("Customer");
          resetListViewOrderFullfilmentSKUwise();
	}

			}

			public void onNothingSelected(AdapterView<?> parentView)
			{
			}

		});

		// Only clears the text and the stored filter; the table is not reloaded until the search
		// icon is pressed.
		imageViewClearSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				editTextFilterItemOrderlist.setText("");
				searchTextGiven="";
			}
		});
		imageViewOrderSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// The typed text becomes the filter for both queries; the visible view decides
				// which table is reloaded.
				searchTextGiven=editTextFilterItemOrderlist.getText().toString();
				
				
				if(layout_non_customer_view.getVisibility()==View.VISIBLE){
					resetListViewOrderFullfilment();
				}else{
                      select_type=5;
                      todisplay_sku="";
                      tv_all_sku.setVisibility(View.GONE);
       				  headrtextrequired1.setText("Customer");
                      resetListViewOrderFullfilmentSKUwise();
				}
			}
		});

		// Works like the dealer-search icon but also toggles lay1 and selector.
		imageViewshowSearch.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				if(laysearch.getVisibility()==View.GONE){
					laysearch.setVisibility(View.VISIBLE);
					laymarket.setVisibility(View.VISIBLE);
					laysort.setVisibility(View.GONE);
					laydetails.setVisibility(View.GONE);
					
					lay1_dropdown.setVisibility(View.VISIBLE);
					laysearch_dealer.setVisibility(View.VISIBLE);
					lay1.setVisibility(View.VISIBLE);
					selector.setVisibility(View.VISIBLE);
				}else{
					laysearch.setVisibility(View.GONE);
					laymarket.setVisibility(View.GONE);
					laysort.setVisibility(View.GONE);
					laydetails.setVisibility(View.GONE);
					
					lay1_dropdown.setVisibility(View.GONE);
					laysearch_dealer.setVisibility(View.GONE);
					lay1.setVisibility(View.GONE);
					selector.setVisibility(View.GONE);
				}
			}
		});
		
		
		imageViewClearSearch_dealer.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				editTextFilterItemOrderlist_dealer.setText("");
				// Clears only the customer search text; no reload follows.
				searchTextGiven_customer="";
			}
		});
		imageViewOrderSearch_dealer.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// A customer search restarts the customer view at the customer level with an empty
				// breadcrumb and loc set to false.
				searchTextGiven_customer=editTextFilterItemOrderlist_dealer.getText().toString();
				
				mkt = "";
				prodctgr = "";
				sku ="";
				loc=false;
			
                  select_type=5;
                  todisplay_sku="";
                  tv_all_sku.setVisibility(View.GONE);
				  headrtextrequired1.setText("Customer");
                  resetListViewOrderFullfilmentSKUwise();
			}
		});
		
		
		spinner_sort_by.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Either choice clears the breadcrumb, sets qty and updates the unit labels of
				// both tables before the visible table is reloaded.
				String selected_sort_by = (String) adapter_sort_by.getItem(position);
				if(selected_sort_by.contains("Volume")){
					mkt = "";
					prodctgr = "";
					sku ="";
					qty=true;
					txtOrder.setText("Order");
					txtBilled.setText("Billed");
					txtPending.setText("Order");
					txtBillvol.setText("(KL)");
					txtPendvol.setText("(KL)");
					
					txtBillvol1.setText("(KL)");
					txtPendvol1.setText("(KL)");
				
				}else if(selected_sort_by.contains("Value")){
					mkt = "";
					prodctgr = "";
					sku ="";
					qty=false;
					txtOrder.setText("Order");
					txtBilled.setText("Billed");
					txtPending.setText("Order");
					txtBillvol.setText("(Rs(L))");
					txtPendvol.setText("(Rs(L))");
					
					txtBillvol1.setText("(Rs(L))");
					txtPendvol1.setText("(Rs(L))");
				}
				
				if(layout_non_customer_view.getVisibility()==View.VISIBLE){
					resetListViewOrderFullfilment();
				}else{
				resetListViewOrderFullfilmentSKUwise();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			} 
		});
		
		spinner_details.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				 // Stored so that backmovements can tell whether the Customer mode is active.
				 selected_details = (String) adapter_details.getItem(position);
				// Market Sec mode moves every location spinner to position 0, so the prompt
				// entries clear the location filters through the cascade. It then shows the stock
				// columns and reloads the drill-down table with loc false.
				if(selected_details.contains("Market Sec")){
					
					txtselecteddetails_sku.setVisibility(View.GONE);
					txtselecteddetails.setVisibility(View.VISIBLE);
					laysearch_dealer.setVisibility(View.GONE);
					
					spinnerZone.setSelection(0);
					spinnerRegion.setSelection(0);
					spinnerDepot.setSelection(0);
					spinnerArea.setSelection(0);

					mkt = "";
					prodctgr = "";
					sku ="";
					loc=false;

					txtdepotstockhed.setVisibility(View.VISIBLE);
					txtrdcstockhed.setVisibility(View.VISIBLE);
					txtfactstockhed.setVisibility(View.VISIBLE);
					
					resetListViewOrderFullfilment();
				}else if(selected_details.contains("Location")){
					
					txtselecteddetails_sku.setVisibility(View.GONE);
					txtselecteddetails.setVisibility(View.VISIBLE);
					laysearch_dealer.setVisibility(View.GONE);
					
					spinnerZone.setSelection(0);
					spinnerRegion.setSelection(0);
					spinnerDepot.setSelection(0);
					spinnerArea.setSelection(0);

					mkt = "";
					prodctgr = "";
					sku ="";
					loc=true;

					txtdepotstockhed.setVisibility(View.GONE);
					txtrdcstockhed.setVisibility(View.GONE);
					txtfactstockhed.setVisibility(View.GONE);
					
					resetListViewOrderFullfilment();
				}else if(selected_details.contains("Customer")){
					// Customer mode clears the tapped customer and order codes, shows the customer
					// search and checkbox, and loads the customer list (select_type 5).
					customer_code = "";
					customer_code2 = "";
					todisplay_sku="";
					headrtextrequired1.setText("Customer");
					laysearch_dealer.setVisibility(View.VISIBLE);
					layout_checkbox.setVisibility(View.VISIBLE);
					
					txtselecteddetails_sku.setVisibility(View.VISIBLE);
					txtselecteddetails.setVisibility(View.GONE);


					mkt = "";
					prodctgr = "";
					sku ="";
					loc=false;

					txtdepotstockhed.setVisibility(View.VISIBLE);
					txtrdcstockhed.setVisibility(View.VISIBLE);
					txtfactstockhed.setVisibility(View.VISIBLE);
					select_type=5;
					resetListViewOrderFullfilmentSKUwise();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			} 
		});
		
		// Skips the order level: lists every SKU of the tapped customer (select_type 8) and hides
		// this link.
		tv_all_sku.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				headrtextrequired1.setText("SKU");
				select_type=8;
				resetListViewOrderFullfilmentSKUwise();
				tv_all_sku.setVisibility(View.GONE);
			}
		});
		
		
		// The header text works as the state of this list: Customer → Order Num → SKU → inventory
		// screen. It is compared with equals, so the strings passed to setText elsewhere must
		// match exactly.
		listViewsalesCollection1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A customer row tap reads the code and description from the row views and loads
				// that customer's orders (select_type 6).
				if(headrtextrequired1.getText().toString().equals("Customer")){
					tv_all_sku.setVisibility(View.VISIBLE);
					headrtextrequired1.setText("Order Num");
					customer_code = ((TextView) view.findViewById(R.id.textViewHeader)).getText().toString();
					customer_desc = ((TextView) view.findViewById(R.id.textViewSKUDesc)).getText().toString();
					select_type=6;
					dealercode2=customer_code;
					todisplay_sku=customer_code+" "+customer_desc;
					resetListViewOrderFullfilmentSKUwise();
				}else if(headrtextrequired1.getText().toString().equals("Order Num")){
					headrtextrequired1.setText("SKU");
					layout_checkbox.setVisibility(View.VISIBLE);
					tv_all_sku.setVisibility(View.GONE);
					txtselecteddetails_sku.setText("");
					select_type=7;
					customer_code2 = ((TextView) view.findViewById(R.id.textViewHeader)).getText().toString();
					
					order_number = customer_code2;
					
					todisplay_sku=customer_code+" "+customer_desc+"->"+customer_code2;
					txtselecteddetails_sku.setText(todisplay_sku);

					resetListViewOrderFullfilmentSKUwise();

				}else if(headrtextrequired1.getText().toString().equals("SKU")){
					tv_all_sku.setVisibility(View.GONE);

					String material_code = ((TextView) view.findViewById(R.id.textViewHeader)).getText().toString();
					String description = ((TextView) view.findViewById(R.id.textViewSKUDesc)).getText().toString();

					Intent intentnew = new Intent(getApplicationContext(), InventorySKUDisplayActivity.class);

					String packet_size = "";
					intentnew.putExtra("material_code", material_code);
					intentnew.putExtra("description", description);
					intentnew.putExtra("packetsize", packet_size);
					intentnew.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intentnew);				
				}
			}
		});

		
		// First load of the customer view. select_type still holds its initial 0 here, because the
		// spinner callbacks that set it to 5 arrive only after layout.
		resetListViewOrderFullfilmentSKUwise();
		
		sendTransactionLog();
	
		
	}
	
	
	/**
	 * Tags the entry with module "Pending Order", the device number from GetIMEINumber and the
	 * current timestamp. When online it is sent by an async task; otherwise it is stored through
	 * DBHelperPro.
	 */
	public void sendTransactionLog(){
		String  module="Pending Order";
		GetIMEINumber getIMEINumber = new GetIMEINumber(this);
		String ImeiNo = getIMEINumber.getIMEIno();
		
		DBHelperPro dbHelperPro = new DBHelperPro();
		if(isOnline()){
			SendTransactionLogAsyncTask logAsyncTask =new SendTransactionLogAsyncTask(module, ImeiNo, getTimeNowFormated());
			logAsyncTask.execute();		
		}else{
			dbHelperPro.addOfflineTransactionLog(ImeiNo,module, getTimeNowFormated());				
		}
	}
	///// To get date and time////
	 private String getTimeNowFormated(){
		

		  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  //get current date time with Date()
		  Date date = new Date();
		 ;
		
		  return dateFormat.format(date);
	  }
	 /**
	  * Same as getTimeNowFormated but with the time of day only, as "HH:mm:ss".
	  */
	 private String getTimeNow(){
			

		  DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		  //get current date time with Date()
		  Date date = new Date();
		 ;
		
		  return dateFormat.format(date);
	  }

	  //To check internet status
		protected boolean isOnline()
	    {
	        ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfo = cm.getActiveNetworkInfo();
	        if (netInfo != null && netInfo.isConnected())
	        {
	            return true;
	        }
	        else return false;
	    }
	
	

	/**
	 * Moves the drill-down table to level currentcode and rebuilds its breadcrumb. A non-empty
	 * argument replaces the matching breadcrumb field, and an empty one keeps the current value,
	 * so callers that need to drop a part clear the field themselves first. For codes 6 and 11
	 * only the breadcrumb changes and the list is not reloaded.
	 */
	public void resetListViewOrderFullfillment(int currentcode,String mktreceived,String prodctgrreceived,String skureceived,String dealercodereceived,Boolean ischoosenfromloc)
	{
		

		dealercodefromloc=ischoosenfromloc;
		
		// "" keeps the existing value rather than clearing it; backmovements blanks the fields
		// before passing "".
		if(mktreceived.length()!=0){
			mkt=mktreceived;
		}
		
		if(prodctgrreceived.length()!=0){
			prodctgr=prodctgrreceived;
		}
		
		if(skureceived.length()!=0){
			sku=skureceived;
		}
		
		if(dealercodereceived.length()!=0){
			dealercode=dealercodereceived;
		}

		// The query takes the current location, market, search, qty, loc and div filters together
		// with the breadcrumb.
		if(currentcode!=6 && currentcode!=11)
		{

			arraylist=new ArrayList<Orderfulfill>();
			arraylist=dbHelper.getOrderFullfillmentNewT(zoneSelected,regionSelected,depotSelected,areaSelected,marketSelected,searchTextGiven,qty,loc,div,currentcode,mkt, prodctgr, sku,dealercode);
			
			listViewAdapter =new OrderFulfillListViewAdapter(this, arraylist,this);

			listViewAdapter.notifyDataSetChanged();
			listViewsalesCollection.setAdapter(listViewAdapter);
			listViewsalesCollection.invalidate();
		}
		
		// Each part is added only if all earlier parts are set. For example, mkt "M1", prodctgr
		// "P2" and an empty sku give "M1 -> P2". dealercode is appended only after a non-empty
		// sku, and only when dealercodefromloc is false.
		String todisplay="";
		if(mkt.length()!=0){
			
			if(todisplay.length()!=0){
				todisplay=todisplay+" -> "+mkt;
			}else{
				todisplay=mkt;
			}
			
        if(prodctgr.length()!=0){
        	
        		if(todisplay.length()!=0){
    				todisplay=todisplay+" -> "+prodctgr;
    			}else{
    				todisplay=prodctgr;
    			}
			if(sku.length()!=0){
				
				if(todisplay.length()!=0){
    				todisplay=todisplay+" -> "+sku;
    			}else{
    				todisplay=sku;
    			}
				
				if(dealercode.length()!=0){
					if(dealercodefromloc==false){
						if(todisplay.length()!=0){
		    				todisplay=todisplay+" -> "+dealercode;
		    			}else{
		    				todisplay=dealercode;
		    			}
					}
				}
			}
			
		}
		}
		
		txtselecteddetails.setText(todisplay);

	}

	/**
	 * Clears the breadcrumb and reloads zones for div. With exactly two entries the second is
	 * preselected, so a single choice after the first entry needs no tap; with any other count
	 * position 0 is selected.
	 */
	private void resetZoneDetails()
	{
		
		mkt="";
		prodctgr="";
		sku="";
		dealercode="";
		System.out.println(">>>>>>>>>>REset Zone");
		array_Zone=new ArrayList<String>();
		array_Zone=dbHelper.getZoneForOrderFulfillment(div);
		zone_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_Zone);
		spinnerZone.setAdapter(zone_Adapter);
		if(array_Zone.size()==2){
			spinnerZone.setSelection(1);
		}else{
			spinnerZone.setSelection(0);
		}
	}


	/**
	 * Same pattern one level down: the region list for zoneSelected and div, with the second entry
	 * preselected when the list has exactly two.
	 */
	public void resetRegionSpinner()
	{
		mkt="";
		prodctgr="";
		sku="";
		dealercode="";
		System.out.println(">>>>>>>>>>REset spinner");

		//Filling data to Region Spinner   
		array_Region=new ArrayList<String>();

		array_Region=dbHelper.getREgionForOrderFulfillment(zoneSelected,div);
		region_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_Region);
		spinnerRegion.setAdapter(region_Adapter);
		
		if(array_Region.size()==2){
			spinnerRegion.setSelection(1);
		}else{
			spinnerRegion.setSelection(0);
		}

	}

	/**
	 * The depot list for regionSelected and div; the breadcrumb is cleared and a two-entry list
	 * preselects its second entry.
	 */
	public void resetDepotSpinner()
	{
		
		mkt="";
		prodctgr="";
		sku="";
		dealercode="";
		System.out.println(">>>>>>>>>>REset Depot");

		//Filling data to Depot Spinner   
		array_Depot=new ArrayList<String>();

		array_Depot=dbHelper.getDepotForOrderFulfillment(regionSelected,div);

		depot_Adapter = new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_Depot);
		spinnerDepot.setAdapter(depot_Adapter);
		
		if(array_Depot.size()==2){
			spinnerDepot.setSelection(1);
		}else{
			spinnerDepot.setSelection(0);
		}
	}

	/**
	 * The area list for depotSelected and div; it is the last list in the cascade, and its
	 * listener reloads the table.
	 */
	public void resetAreaSpinner()
	{
		
		mkt="";
		prodctgr="";
		sku="";
		dealercode="";
		System.out.println(">>>>>>>>>>REset Area");
		//Filling data to Area Spinner   
		array_Area=new ArrayList<String>();
		array_Area=dbHelper.getAreaForOrderFulfillment(depotSelected,div);
		area_Adapter=new ArrayAdapter<String>(this, R.layout.painter_meet_spinner_row, array_Area);
		spinnerArea.setAdapter(area_Adapter);
		
		if(array_Area.size()==2){
			spinnerArea.setSelection(1);
		}else{
			spinnerArea.setSelection(0);
		}

		
	}

	/**
	 * Switches to the non-customer view and reloads the drill-down table at level 0 with the
	 * current filters. The breadcrumb is rebuilt with the same nesting rules as
	 * resetListViewOrderFullfillment. Note the single "l" that separates this private method from
	 * the public one.
	 */
	private void resetListViewOrderFullfilment()
	{
		        tv_all_sku.setVisibility(View.GONE);

		        txtselecteddetails_sku.setVisibility(View.GONE);
				txtselecteddetails.setVisibility(View.VISIBLE);
				
                layout_non_customer_view.setVisibility(View.VISIBLE);
                layout_customer_view.setVisibility(View.GONE);
		System.out.println(">>>>>>>>>>resetList");
		arraylist=new ArrayList<Orderfulfill>();
		arraylist=dbHelper.getOrderFullfillmentNewT(zoneSelected,regionSelected,depotSelected,areaSelected,marketSelected,searchTextGiven,qty,loc,div,0, mkt, prodctgr, sku,dealercode);
	
		listViewAdapter =new OrderFulfillListViewAdapter(this, arraylist,this);
		listViewAdapter.notifyDataSetChanged();
		listViewsalesCollection.setAdapter(listViewAdapter);
		listViewsalesCollection.invalidate();
		
		String todisplay="";
		if(mkt.length()!=0){
			
				if(todisplay.length()!=0){
    				todisplay=todisplay+" -> "+mkt;
    			}else{
    				todisplay=mkt;
    			}
			
        if(prodctgr.length()!=0){
        	if(todisplay.length()!=0){
				todisplay=todisplay+" -> "+prodctgr;
			}else{
				todisplay=prodctgr;
			}
			if(sku.length()!=0){
				if(todisplay.length()!=0){
    				todisplay=todisplay+" -> "+sku;
    			}else{
    				todisplay=sku;
    			}
				
				if(dealercode.length()!=0){					
					if(dealercodefromloc==false){
						if(todisplay.length()!=0){
		    				todisplay=todisplay+" -> "+dealercode;
		    			}else{
		    				todisplay=dealercode;
		    			}
					}
				}
			}
			
		}
		}
		
				
		txtselecteddetails.setText(todisplay);

	
	}
	
	/**
	 * selected_details starts as "Customer" to match position 0 of the details spinner.
	 */
	String customer_code="",customer_desc="",customer_code2="",selected_details="Customer";
	String searchTextGiven_customer="";
	/**
	 * Switches to the customer view, runs the SKU-wise query for select_type with the current
	 * filters, and fills the footer totals.
	 */
	private void resetListViewOrderFullfilmentSKUwise()
	{
		txtselecteddetails_sku.setVisibility(View.VISIBLE);
		txtselecteddetails.setVisibility(View.GONE);
		
		layout_non_customer_view.setVisibility(View.GONE);
        layout_customer_view.setVisibility(View.VISIBLE);
		System.out.println(">>>>>>>>>>resetList");
		// Emptying arraylist here makes backmovements skip its drill-down branch while the
		// customer view is showing.
		arraylist=new ArrayList<Orderfulfill>();
		DBHelperPro dbHelperPro = new DBHelperPro();
		arraylist2=dbHelperPro.getOrderFullfillmentNewTSKUwise(zoneSelected,regionSelected,depotSelected,areaSelected,marketSelected,searchTextGiven,searchTextGiven_customer,qty,loc,div,select_type, mkt, prodctgr, sku,dealercode2,order_number);
		OrderFulfillListViewAdapterSKUwise listViewAdapter2 =new OrderFulfillListViewAdapterSKUwise(this, arraylist2,this);
		listViewAdapter2.notifyDataSetChanged();
		listViewsalesCollection1.setAdapter(listViewAdapter2);
		listViewsalesCollection1.invalidate();
		
		
		double sum_billed_val = 0;
		
		double sum2 = 0;
		double sum3 = 0;
		double sum4 = 0;
		double sum5 = 0;
		double sum6 = 0;
		
		for(int i=0;i<arraylist2.size();i++){
			
			// Each column arrives as a string and is parsed with Double.parseDouble, so a null or
			// non-numeric value throws and stops the footer update.
			String dataordervalue = arraylist2.get(i).getOrderQty();
			String dataBilledvalue = arraylist2.get(i).getBilledQty();
			String datapendingval = arraylist2.get(i).getPendingQty();
			String datadepotval = arraylist2.get(i).getDepotStock();
			String datardcval = arraylist2.get(i).getRdcStock();
			String datafactory = arraylist2.get(i).getFactStock();

			double double_value2 = Double.parseDouble(dataordervalue);
			sum2 = sum2 + double_value2;
			
			double double_value = Double.parseDouble(dataBilledvalue);
			sum_billed_val = sum_billed_val + double_value;
			
			double double_value3 = Double.parseDouble(datapendingval);
			sum3 = sum3 + double_value3;

			
			double double_value4 = Double.parseDouble(datadepotval);
			sum4 = sum4 + double_value4;
			
			double double_value5 = Double.parseDouble(datardcval);
			sum5 = sum5 + double_value5;
			
			double double_value6 = Double.parseDouble(datafactory);
			sum6 = sum6 + double_value6;
			
		}
		
		// Order, billed and pending totals keep two decimals (3.456 gives "3.46", and an empty
		// list gives "0.00"); stock totals are whole numbers (7.6 gives "8").
		NumberFormat formatter = new DecimalFormat("#0.00");
		NumberFormat formatter2 = new DecimalFormat("#0");
		formatter.format(sum_billed_val);
		
		
		txtOrder1_footer.setText(formatter.format(sum2));
		txtBilled1_footer.setText(formatter.format(sum_billed_val));
		txtPending1_footer.setText(formatter.format(sum3));
		
		txtdepotstockhed1_footer.setText(formatter2.format(sum4));
		txtrdcstockhed1_footer.setText(formatter2.format(sum5));
		txtfactstockhed1_footer.setText(formatter2.format(sum6));
		
		txtselecteddetails_sku.setText(todisplay_sku);

	}


	
	
	/**
	 * Division code "D", "I" or "X"; it is sent with every query and spinner lookup.
	 */
	String div;
	
	/**
	 * Adds an always-visible item titled with the current user's name and uses the MenuDivision
	 * view as its action view.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);

		DBHelper dbHelper = new DBHelper();


		MenuDivision menuDivision= new MenuDivision(this,8);
		menu.add(0,1,0,Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	/**
	 * Home behaves like back. Most items open their screen and finish this one. The reset-PIN
	 * check is a separate if, so for that item the chain after it also runs and ends in
	 * super.onOptionsItemSelected, whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnAction=true;
		int id = item.getItemId();
		if(id== android.R.id.home){

			backmovements();


		}else{
			if(id == R.id.action_dashboard){
				Intent mainIntent = new Intent( this, DashBoardActivity.class);
				startActivity(mainIntent);	

				finish();
			}
			else if(id == R.id.action_Outstanding){
				Intent mainIntent = new Intent( this, OutstandingActivity.class);
				startActivity(mainIntent);

				finish();	
			}
			else if(id == R.id.action_PlaceOrder){
				// Resets the shared spinner positions used by the order screen before opening it.
				UrlList.spinnerDepo=0;
				UrlList.spinnerArea=0;
				Intent mainIntent = new Intent( this, DealerListOrderActivity.class);
				startActivity(mainIntent);

				finish();		
			}
			else if(id == R.id.action_Sync){
				Intent mainIntent = new Intent( this, SyncActivity.class);
				startActivity(mainIntent);
				finish();
			}
			else if(id== R.id.action_logout){
				Intent mainIntent = new Intent( this, LoginActivity.class);
				startActivity(mainIntent);
				finish();	

			}
			else{
			if(id == R.id.action_resetpin){
				ResetPIN resetpin= new ResetPIN(this);
				resetpin.showResetAlertDialog();
			}

			
			if(id == R.id.action_Inventory){
				Intent mainIntent = new Intent( this, InventoryActivity.class);
				startActivity(mainIntent);

				finish();		
			}

			
			else if(id == R.id.action_Collection){
				Intent mainIntent = new Intent( this, DealerListCollectionActivity.class);
				startActivity(mainIntent);

				finish();		
			}
			else if(id == R.id.action_History){
				Intent mainIntent = new Intent( this, DealerListHistoryActivity.class);
				startActivity(mainIntent);

				finish();		
			}else if(id == R.id.action_Visit){
				Intent mainIntent = new Intent( this, DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);

				finish();		
			}
				else if(id == R.id.action_sailscollection){
				Intent mainIntent = new Intent( this, SalesVsCollectionActivity.class);
				startActivity(mainIntent);

				finish();		
			}else if(id == R.id.action_orderfulfillment){
				// Starts a fresh copy of this screen and finishes the current one, which discards
				// all filter state.
				Intent mainIntent = new Intent( this, OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);

				finish();		
			}else if(id == R.id.action_attendance){
				Intent mainIntent = new Intent( this,AttendanceMenuScreen.class);
				startActivity(mainIntent);

				finish();		
			}
		
			
			else{
				returnAction= super.onOptionsItemSelected(item);
			}
			}
		}

		return returnAction;
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("OnResume....@Orderfullfillment");
		// Closes the screen if the session ended while it was in the background.
		if(UrlList.session==0)finish();
	}


	@Override
	public void onBackPressed() 
	{

		// backmovements picks the next screen or level.
		backmovements();


	}

	/**
	 * Maps a level code to the drill-down header text: 5 and 10 give "Customer", and 6, 11 and 12
	 * give "Order Num.". Any code outside 0–12 leaves the header empty.
	 */
	public void resetLisHeader(int req){
		System.out.println("Outpur"+req);
		String textheader="";
		switch (req) {
		case 0:
			textheader="Division";
			break;
		case 1:
			textheader="Zone";
			break;			
		case 2:
			textheader="Region";
			break;	
		case 3:
			textheader="Depot";
			break;
		 case 4:
			textheader="Area";
			break;	
		 case 5:
				textheader="Customer";
				break;
		 case 6:
				textheader="Order Num.";
				break;
		 case 7:
				textheader="Market Sec.";
				break;
		 case 8:
				textheader="Product Grp.";
				break;
		 case 9:
			 textheader="SKU";
				break;
		 case 10:
			 textheader="Customer";
				break;
		 case 11:
			 textheader="Order Num.";
			 break;
		 case 12:
			 textheader="Order Num.";
			 break;
		 default:

			break;
		}



		headrtextrequired.setText(textheader);
	}

	/**
	 * The first row of the visible list stands for the whole list's level. In the customer view,
	 * types 13 and 12 go back to the tapped customer's orders, 11 goes back to the customer list,
	 * and 5 in Customer mode opens the dashboard. After that, empty lists open the dashboard and
	 * drill-down types step back one level.
	 */
	private void backmovements(){
		
		txtselecteddetails.setText("");
		
		// arraylist2 is set by the final load in onCreate, so it is not null by the time back is
		// pressed.
		if(arraylist2.size()!=0 && layout_customer_view.getVisibility()==View.VISIBLE){
			int req2=arraylist2.get(0).getSelectedType();
			if(req2==13){
				select_type=6;
				customer_code2="";
				tv_all_sku.setVisibility(View.VISIBLE);
				todisplay_sku=customer_code+" "+customer_desc;
				headrtextrequired1.setText("Order Num");
				System.out.println("type SKU");
				resetListViewOrderFullfilmentSKUwise();
			}else if(req2==12){
				select_type=6;
				tv_all_sku.setVisibility(View.VISIBLE);
				todisplay_sku=customer_code+" "+customer_desc;
				headrtextrequired1.setText("Order Num");
				customer_code2="";
				resetListViewOrderFullfilmentSKUwise();
			}else if(req2==11){
				select_type=5;
				tv_all_sku.setVisibility(View.GONE);
				headrtextrequired1.setText("Customer");
				customer_code="";
				customer_desc="";
				todisplay_sku="";
				resetListViewOrderFullfilmentSKUwise();
			}else if(req2==5 && listViewsalesCollection1.getVisibility()==View.VISIBLE && selected_details.contains("Customer")){
				System.out.println("Else part");
				Intent mainIntent = new Intent( this, DashBoardActivity.class);
				startActivity(mainIntent);
				finish();
			}
		}		
		// Also reached after a customer-view step above: if that reload returns no rows, the
		// dashboard opens too.
		if(arraylist.size()==0 && arraylist2.size()==0){

			System.out.println("size zero");
			Intent mainIntent = new Intent( this, DashBoardActivity.class);
			startActivity(mainIntent);
			finish();


			System.out.println("Testing Purpose:size zero"+arraylist.size());
		}
		// In the customer view arraylist is empty, so the steps below run only for the drill-down
		// table.
		if(arraylist.size()!=0)
		{
			System.out.println("Testing Purpose:size zero2"+arraylist.get(0).getSelectedType());
			if(arraylist.get(0).getSelectedType()==0){
				System.out.println("size zero2");
				Intent mainIntent = new Intent( this, DashBoardActivity.class);
				startActivity(mainIntent);
				finish();
			}
			else{

				int req=arraylist.get(0).getSelectedType();	
				System.out.println("Testing Purpose size not zero"+req);
//data not available disply dashboard page			
				if(req==0){
					
					
					Intent mainIntent = new Intent(this, DashBoardActivity.class);
					startActivity(mainIntent);
					finish();
				
				}
				else if(req==1){

					System.out.println("type 1");
					zoneSelected="";
					regionSelected="";
					depotSelected="";
					areaSelected="";
					marketSelected="";
					searchTextGiven="";
					div="X";
					
					mkt = "";
					prodctgr = "";
					sku ="";
					dealercode="";
					
					radiogrouporderselect.check(R.id.radiobtndecind);
				}else if(req==0){
					System.out.println("type 2");
					spinnerZone.setSelection(0);
				}
				else if(req==2){
					System.out.println("type 2");
					spinnerZone.setSelection(0);
				}

				else if(req==3){
					System.out.println("type 3");
					spinnerRegion.setSelection(0);
				}
				else if(req==4){
					System.out.println("type 4");
					spinnerDepot.setSelection(0);
				}
				else if(req==5){
					System.out.println("type 5");
					spinnerArea.setSelection(0);
				}
				else if(req==6){
					System.out.println("type 6");
					resetListViewOrderFullfillment(4,"","","","",true);
				}
				else if(req==7){
					if(areaSelected.length()!=0 || depotSelected.length()!=0 || regionSelected.length()!=0 || zoneSelected.length()!=0){
						System.out.println("type 7 but area/depot/region/zone selected");
						spinner_details.setSelection(2);
						spinnerArea.setSelection(0);
					}else{
						System.out.println("type 7");
						resetListViewOrderFullfillment(5,"","","","",true);
							Intent mainIntent = new Intent( this,DashBoardActivity.class);
								startActivity(mainIntent);
								
								   finish();
					}
				}
				else if(req==8){
					mkt = "";prodctgr="";sku ="";dealercode="";
					System.out.println("type 8");
					resetListViewOrderFullfillment(0,"","","","",false);
				}
				else if(req==9){
					prodctgr = "";sku ="";dealercode="";
					// Keeps the market sector and returns to level 7 with prodctgr and sku
					// cleared.
					System.out.println("type 9");
					resetListViewOrderFullfillment(7,mkt,"","","",false);
				}
				else if(req==10){
					sku ="";dealercode="";
					System.out.println("type 10");
					resetListViewOrderFullfillment(8,mkt,prodctgr,"","",false);
				}
				else if(req==11){
					System.out.println("type 11");
					dealercode="";
					resetListViewOrderFullfillment(9,mkt,prodctgr,sku,"",false);
				}else{
					// Any other level code opens the dashboard and finishes this screen.
					System.out.println("type others");
					Intent mainIntent = new Intent( this,DashBoardActivity.class);
							startActivity(mainIntent);
							
							   finish();
				}

				}

		}
	}

}
