/*
 * Shows a paged, filterable dealer list for placing orders, filtered by a depot (or zone) spinner,
 * a territory spinner and a search box. Each input change adjusts the shared paging fields and
 * calls newArraylistbasedSearch. That method asks DBHelper for a row count and rebinds the adapter
 * only when the count differs from the rows already held. Choosing a depot also rebuilds the
 * territory spinner from that depot. Selections are copied into static UrlList fields. On create,
 * a transaction log entry is sent online or stored offline, and each menu choice opens another
 * screen and finishes this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ListViewDealerOrderAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DealerListOrderActivity extends ActionBarActivity
{
	ListView listView;
	EditText editsearch;
	/**
	 * Rows currently bound to the list. newArraylistbasedSearch compares the database total with
	 * this size to decide whether to reload, so the handlers replace it with an empty list to
	 * force a reload.
	 */
	ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
    DBHelper dbHelper;
    ListViewDealerOrderAdapter adapter;
    String[] code, name;
    private ProgressDialog pDialog;
    ArrayList<String> array_depot;
    /**
     * Gates scroll paging. The text watcher and onResume set it false, and onScroll sets it true
     * again only when the search box is empty, so no extra pages load while a search term is
     * present.
     */
    Boolean isSearch = true;
    Boolean isScroll =true;
    Spinner spinnerTerrot,spinnerDep; 
    ArrayAdapter area_Adapter, depot_Adapter;
    ArrayList<String> array_area;
    /**
     * Offset passed to the database query; every path here sets it to 0.
     */
    int Current = 0;
	/**
	 * Number of rows requested. It starts at 25 and grows in steps of 25 with scroll paging.
	 */
	int limit = 25;
    /**
     * Count of scroll-triggered loads since the last filter reset.
     */
    int lastItem = 0;
    /**
     * Depot code, or the zone itself for division "I", used as the query filter; empty until a
     * depot is selected.
     */
    String depotSelected = ""; 
    /**
     * Territory text used as the query filter; empty until a territory is selected.
     */
    String areaSelected = "";
	
	/**
	 * Builds both spinners from DBHelper tables and wires the search, spinner and scroll
	 * listeners, which all end in newArraylistbasedSearch. It then logs the visit.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_list);
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session ==0){finish();return;}else{}

		/*Action Bar*/
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Place Order");
		actionBar.setHomeButtonEnabled(true);
		
		spinnerTerrot = (Spinner)findViewById(R.id.spinner2);
		
		spinnerDep = (Spinner) findViewById(R.id.spinnerDepot1);
		array_depot = new ArrayList<String>();
		dbHelper = new DBHelper();
		
		/*DepotSpinner*/	
		// Division "I" lists zones here, as the dealer queries compare zones for it.
		array_depot=UrlList.choosenDivision.contains("I")?dbHelper.getzonelistTableValues():dbHelper.getdepotTableValues();
		depot_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row, array_depot);		
		spinnerDep.setAdapter(depot_Adapter);
				
		/*Area Spinner*/
		array_area=new ArrayList<String>();
		array_area=dbHelper.getareaTableValues();
		area_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_area);
		spinnerTerrot.setAdapter(area_Adapter);
		
		/*****listview*****/
		listView = (ListView) findViewById(R.id.listView1);
		editsearch = (EditText) findViewById(R.id.myFilter);
		
		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				// Paging fields are not reset here, so the search reuses whatever limit scrolling
				// has reached so far.
				DealerListOrderActivity.this.isSearch=false;
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				// An empty list has size 0, so newArraylistbasedSearch reloads whenever the new
				// total is nonzero.
				arraylist = new ArrayList<DealerList>();
				newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {								
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
		});
		
		
		spinnerTerrot.setOnItemSelectedListener(new OnItemSelectedListener()
		{
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id)
	        {
	        	listView.setVisibility(View.VISIBLE);
	            // Stores the chosen position and text in static UrlList fields, which outlive this
	            // activity instance.
	            UrlList.spinnerArea = position;
	            UrlList.spinnerAreaCode = spinnerTerrot.getSelectedItem().toString();
	            UrlList.selectAreafromlist=1;
	    		
	    		// Resets paging to the first 25 rows so a new filter does not keep a limit grown
	    		// by earlier scrolling.
	    		Current = 0;
	    		limit = 25;
	    		lastItem = 0;
	    		arraylist = new ArrayList<DealerList>();
	    		// Holds the spinner text as shown; newArraylistbasedSearch turns the "Select
	    		// Territory." placeholder into an empty filter.
	    		areaSelected = spinnerTerrot.getSelectedItem().toString();
	    		String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				
	    		newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
	    				
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }

	    });
		
		spinnerDep.setOnItemSelectedListener(new OnItemSelectedListener()
		{
	        @Override
	        public void onItemSelected(AdapterView<?> parentView, View selectedItemView,int position, long id)
	        {
	            UrlList.spinnerDepo = position;	            
	            UrlList.spinnerDepoCode = spinnerDep.getSelectedItem().toString();
	            UrlList.selectdepofromlist=1;
	            
	            Current = 0;
	    		limit = 25;
	    		lastItem = 0;
	    		arraylist = new ArrayList<DealerList>();
	    		// The depot code is read from UrlList.array_depot_noname by spinner position, so
	    		// that list must stay index-aligned with the depot spinner's entries, or the wrong
	    		// depot is filtered. For division "I" the entry is the zone itself.
	    		depotSelected = UrlList.choosenDivision.contains("I")?array_depot.get(position):UrlList.array_depot_noname.get(position);
	    		String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
	    		newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
	    		// Reloads the territory spinner with the areas for the chosen depot or zone.
	    		// areaSelected is not cleared, so the query just above still uses the previously
	    		// chosen territory.
	    		ressetAreaSpinner(depotSelected);
				
	        }
	        @Override
	        public void onNothingSelected(AdapterView<?> parentView) {
	        }
	    });
		
		String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
		
		
	 listView.setOnScrollListener(new OnScrollListener() {
		// Remembers whether the previous callback already saw the bottom, so reached is true only
		// on the move into the end and not on every callback while the bottom stays visible.
		private boolean atEnd = false;

		private int mLastFirstVisibleItem;
        private boolean mIsScrollingUp;

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount)
		{
			// For example, first visible 10 with 15 visible gives 25; if totalItemCount is 25, the
			// last row is showing.
			int lastIteme = firstVisibleItem + visibleItemCount;
			boolean reached = lastIteme == totalItemCount && !atEnd;
			atEnd = lastIteme == totalItemCount;
			if(editsearch.getText().length()==0){isSearch=true;}						
			if(isSearch==true && reached)
			{
				System.out.println("Change on  " + firstVisibleItem + "+" + visibleItemCount+ "="+lastIteme + "=matches=" + totalItemCount);
				// Paging always re-queries from offset 0 with a growing limit instead of fetching
				// only the next slice. For example, the third trigger gives lastItem 3 and limit
				// 100, so rows 0 to 99 are reloaded and the adapter is rebuilt.
				lastItem = lastItem + 1;
				Current = 0;
				limit = (lastItem + 1) * 25;
				String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
				newArraylistbasedSearch(text,depotSelected,areaSelected,Current,limit);
					
			}			
		}

		@Override
		public void onScrollStateChanged(AbsListView arg0, int arg1) {
			
			
		}
		
	});


  
  // Runs on each creation that gets past the session check.
  sendTransactionLog();
}
	
	/**
	 * Records one "Place Order" entry keyed by the identifier from GetIMEINumber and the current
	 * time. It goes through SendTransactionLogAsyncTask when a network is connected, and otherwise
	 * through DBHelperPro's offline log.
	 */
	public void sendTransactionLog()
	{
		//Transaction Log Section
		String module="Place Order";				
		GetIMEINumber getIMEINumber = new GetIMEINumber(this);
		String ImeiNo = getIMEINumber.getIMEIno();	
		DBHelperPro dbHelperPro = new DBHelperPro();
		
		if(isOnline()){
			
			//Call Sync task with Tansaction Log				
			new SendTransactionLogAsyncTask(module,ImeiNo,getTimeNowFormated()).execute();
		}else
			{
				//Add Transaction Log to Offline database				
				dbHelperPro.addOfflineTransactionLog(ImeiNo, module,getTimeNowFormated());
			}
		//Transaction Log Section
	}
	
	/**
	 * Local time to the second in the default time zone, used by both the online and the offline
	 * log paths.
	 */
	private String getTimeNowFormated(){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
	
	private String getTimeNow(){
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }
	
	/**
	 * Returns true only when an active network exists and reports connected; with no active
	 * network, getActiveNetworkInfo gives null and the result is false.
	 */
	protected boolean isOnline() {
	    ConnectivityManager cm =(ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) {
	        return true;
	    }
	    return false;
	} 
	
	/**
	 * Swaps in a new territory adapter holding the areas for the given code, looked up by zone
	 * when the division contains "I" and by depot otherwise.
	 */
	private void ressetAreaSpinner(String depotcode)
	{
		array_area = new ArrayList<String>();
		array_area = UrlList.choosenDivision.contains("I")?dbHelper.getareaTableValuesbaedOnZone(depotcode):dbHelper.getareaTableValuesbaedOnDepot(depotcode);
		area_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_area);
		area_Adapter.notifyDataSetChanged();
		spinnerTerrot.setAdapter(area_Adapter);
		spinnerTerrot.invalidate();
	}
	
	/**
	 * Inflates the action menu, then adds one always-visible item with id 1, titled with the
	 * user's name and showing MenuDivision's view.
	 */
	@Override
	 @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	 public boolean onCreateOptionsMenu(Menu menu) {
	     // Inflate the menu; this adds items to the action bar if it is present.
	     getMenuInflater().inflate(R.menu.actionmenu, menu);
	     DBHelper dbHelper = new DBHelper();
	     MenuDivision menuDivision = new MenuDivision(this,3);
	     menu.add (0, 1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

	     return true;
	 }
	
	@Override
	protected void onResume() 
	{
	  // Paging stays off after resuming until a scroll callback finds the search box empty.
	  isSearch = false; 
	  super.onResume();
	  System.out.println("OnResume....@DealerListOrderActivity");
	  // If the session ended while this screen was in the background, it closes.
	  if(UrlList.session ==0){finish();}else{}
	}
	
	/**
	 * Each recognised id starts its target screen, finishes this one and returns true. Reset PIN
	 * only opens a dialog and defers to super, and unknown ids go to super.
	 */
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		int id = item.getItemId();
		
		if(id == android.R.id.home)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,DashBoardActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();			
		}
		else if(id==R.id.action_dashboard)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,DashBoardActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();
		}
		else if(id==R.id.action_Outstanding)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,OutstandingActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}	
		else if(id==R.id.action_PlaceOrder)
		{
			// Clears the stored spinner positions before restarting this same screen.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(DealerListOrderActivity.this,DealerListOrderActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else if(id==R.id.action_Sync)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,SyncActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();					
		}		
		else if(id==R.id.action_logout)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,LoginActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else if(id==R.id.action_resetpin){
			ResetPIN resetpin = new ResetPIN(DealerListOrderActivity.this);
			resetpin.showResetAlertDialog();			
			return super.onOptionsItemSelected(item);
		}
		else if(id==R.id.action_Inventory)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,InventoryActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();					
		 }
		else if(id==R.id.action_Collection)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,DealerListCollectionActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();					
		}
		else if(id==R.id.action_History)
		{

			Intent mainIntent = new Intent(DealerListOrderActivity.this,DealerListHistoryActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();
		}
		else if (id == R.id.action_Visit)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,DealerListDealerVisitInduActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		
		else if (id ==R.id.action_sailscollection)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,SalesVsCollectionActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else if (id ==R.id.action_orderfulfillment)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,OrderFulfillmentTableActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else if (id ==R.id.action_help)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,CmsActivity.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else if(id==R.id.action_attendance)
		{
			Intent mainIntent = new Intent(DealerListOrderActivity.this,AttendanceMenuScreen.class);
			DealerListOrderActivity.this.startActivity(mainIntent);
			DealerListOrderActivity.this.finish();		
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
		return true;
	
	}

	/*Location Based Search*/
	
	private void newArraylistbasedSearch(String text, String depot, String area, int s,int l)
	{
		int total = 0;
		// The placeholder entries mean "no filter", so they become empty strings before querying.
		if(depot.contains("Select Depot.")){depot="";}else{}
		if(area.contains("Select Territory.")){area="";}else{}
		
		total = dbHelper.totalgetDealerListTable(text,depot, area,s,l);
		if(total==0)
		{
			arraylist = new ArrayList<DealerList>();
			adapter = new ListViewDealerOrderAdapter(this,DealerListOrderActivity.this,arraylist);
            adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// With an empty list the value is -25, and it clamps to 0.
			int showposition = arraylist.size() - 25;
			if(showposition < 0){showposition=0;}else{}
			listView.setSelection(showposition);
			listView.invalidate();
			
		} 
		else if(total!=arraylist.size())
		{
			arraylist = dbHelper.getDealerListTable(text,depot, area,s,l);
            /*Binding Custom Adapter to the listview*/			
            adapter = new ListViewDealerOrderAdapter(this,DealerListOrderActivity.this,arraylist);
            adapter.notifyDataSetChanged();
			listView.setAdapter(adapter);
			// Scrolls to 25 rows before the end. For example, a limit of 75 returning 75 rows
			// selects row 50, keeping the user near where paging was triggered rather than at the
			// top.
			int showposition = arraylist.size() - 25;
			if(showposition < 0){showposition=0;}else{}
			listView.setSelection(showposition);
			listView.invalidate();

		}
		else if(total==arraylist.size())
		{	
		}
		
	}	
		
	/**
	 * The default back handling finishes this activity, and then the dashboard is started
	 * explicitly.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent mainIntent = new Intent(DealerListOrderActivity.this,DashBoardActivity.class);
		 DealerListOrderActivity.this.startActivity(mainIntent);}
	
}
