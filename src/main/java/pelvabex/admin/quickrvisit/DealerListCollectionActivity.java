/*
 * Shows a searchable dealer list for collections, filtered by a depot or zone spinner, a territory
 * spinner and free text, and loaded from the local database in growing pages of 25 rows. Picking a
 * depot reloads the territory spinner. Picking a territory, typing, or scrolling to the end all go
 * through newArraylistbasedSearch, which reads the shared fields depotSelected, areaSelected and
 * limit. onCreate also logs a "Collection" transaction, sent at once when online or stored locally
 * otherwise. The options menu and back key move to other screens and finish this one.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.GetIMEINumber;
import pelvabex.admin.quickrvisit.utils.ListViewDealerCollectionAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.SendTransactionLogAsyncTask;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DealerListCollectionActivity extends ActionBarActivity {

	 String[] code,name;
	 DBHelper dbHelper;
	 ListView listView;
	 EditText editsearch;
	  /**
	   * Rows currently bound to the list; newArraylistbasedSearch compares its size with the
	   * database count to decide whether to rebuild the adapter.
	   */
	  ArrayList<DealerList> arraylist = new ArrayList<DealerList>();
	 ListViewDealerCollectionAdapter adapter;
	 Spinner spinnerDep,spinnerTerrot;
	 ArrayAdapter area_Adapter,depot_Adapter;
	 ArrayList<String> array_depot,array_area;
	 private ProgressDialog pDialog;
	 TextView textViewError;
	 /**
	  * Gates scroll paging: false after a text change or resume, set back to true by onScroll only
	  * while the search box is empty, so paging runs only with no search text.
	  */
	 Boolean isSearch= true;
	 /**
	  * Row count requested from the database, always 25 times (lastItem + 1); lastItem counts
	  * pages added by scrolling since the last filter change.
	  */
	 int  limit =25;
	 int lastItem = 0;
	 /**
	  * Empty when the placeholder entry is chosen; otherwise the depot or zone code used to filter
	  * dealers and territories.
	  */
	 String depotSelected="";
	 String areaSelected="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_list);
		// Keeps the keyboard closed on entry so the search box does not open it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// With no session the activity finishes and the rest of onCreate is skipped.
		if(UrlList.session == 0){
			finish();
			return;
		}
		//Action Bar 
	    final ActionBar actionBar = getSupportActionBar();
	    actionBar.setDisplayUseLogoEnabled(true); 
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Dealer List");
		actionBar.setHomeButtonEnabled(true);
		
		textViewError= (TextView)findViewById(R.id.textViewError);
		textViewError.setVisibility(View.GONE);
		spinnerTerrot  = (Spinner)findViewById(R.id.spinner2);
		spinnerDep = (Spinner)findViewById(R.id.spinnerDepot1);
		dbHelper = new DBHelper();
		
		array_depot = new ArrayList<String>();
		// Divisions whose name contains "I" filter by zone and the rest by depot;
		// ressetAreaSpinner makes the same choice when loading territories.
		if(UrlList.choosenDivision.contains("I")){
			array_depot = new ArrayList<String>();
			 array_depot = dbHelper.getzonelistTableValues();
			 depot_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_depot);
		        spinnerDep.setAdapter(depot_Adapter);
		        // An empty zone list means no master data is stored locally, so the error text
		        // asks for a sync.
		        if(array_depot.size() == 0){
		        	
		        	 dbHelper.resetLocalDBtoFixZoneRegionIssues();
		        	 textViewError.setVisibility(View.VISIBLE);
						textViewError.setText("Please Sync Depot Master.");
		        } 
		}else{
			 array_depot = new ArrayList<String>();
			 array_depot = dbHelper.getdepotTableValues();
			 depot_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_depot);
		        spinnerDep.setAdapter(depot_Adapter);
		}
        
        array_area = new ArrayList<String>();
        // With no depots or zones the territory spinner stays empty.
        if(array_depot.size()!=0)
        array_area =dbHelper.getareaTableValues();

        area_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_area);
        spinnerTerrot.setAdapter(area_Adapter);
        
        
		 listView = (ListView) findViewById(R.id.listView1);

		    // Locate the search EditText
		    editsearch = (EditText) findViewById(R.id.myFilter);
		   
				// Capture Text in EditText
				editsearch.addTextChangedListener(new TextWatcher() {
					 
				    @Override
				    public void afterTextChanged(Editable s) {
				    	// Turns scroll paging off while search text is present; the list is
				    	// rebuilt for the new text with the current limit.
				    	isSearch = false;
				    	arraylist = new ArrayList<DealerList>();
							newArraylistbasedSearch();
				    }
				 
				    @Override
				    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				    }
				 
				    @Override
				    public void onTextChanged(CharSequence s, int start, int before, int count) {
				    }
				});
			
			spinnerTerrot.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        	  
	            @Override
	            public void onItemSelected(final AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            	listView.setVisibility(View.VISIBLE);
	            	 areaSelected =  array_area.get(position);
	            	 limit =25;
	         		 lastItem = 0;
	            	// The placeholder entry becomes an empty area filter.
	            	if(areaSelected.contains("Select Territory.") ){
	      				areaSelected = "";
	      			}
	            	arraylist = new ArrayList<DealerList>();
	            	newArraylistbasedSearch();
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> parentView) {
	            }
	        });
			
			spinnerDep.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	        	  
	            @Override
	            public void onItemSelected(final AdapterView<?> parentView, View selectedItemView, int position, long id) {
	            	
	            	 // A new depot starts paging again from the first 25 rows.
	            	 limit =25;
	          		 lastItem = 0;
	            	depotSelected =  array_depot.get(position);

	            	if(depotSelected.contains("Select Depot.") ){
	            		depotSelected = "";
	      			}
	            	
	            	// Only the part before the first hyphen is kept as the code, so "ABC-North"
	            	// becomes "ABC".
	            	if(depotSelected.contains("-")){
	      				String beforedepotSelected = depotSelected.split("\\-")[0];
	      				System.out.println("@ before - is  : " + beforedepotSelected);
	      				depotSelected  = beforedepotSelected;
	      			} 
	            	
	            	// The list itself is not reloaded here; the territory spinner, refilled for
	            	// this depot, drives the next reload.
	            	ressetAreaSpinner(depotSelected);
	            }

	            @Override
	            public void onNothingSelected(AdapterView<?> parentView) {
	            }
	        });
			
	listView.setOnScrollListener(new AbsListView.OnScrollListener() {
	 	    // Remembers whether the previous callback was already at the end, since onScroll fires
	 	    // many times while the end stays visible.
	 	    private boolean atEnd = false;
	 		
	 	    @Override
	 	    public void onScrollStateChanged(AbsListView view, int scrollState) {
	 	    }
	 		
	 	    @Override
	 	    public void onScroll(AbsListView view, int firstVisibleItem,
	 	            int visibleItemCount, int totalItemCount) {
	 	        final int lastIteme = firstVisibleItem + visibleItemCount;
	 	        // True only on the callback that first reaches the end, so one scroll loads one
	 	        // extra page.
	 	        boolean reached = lastIteme == totalItemCount && !atEnd;
	 	        atEnd = lastIteme == totalItemCount;
	 	        if (editsearch.getText().length() == 0 ) {
	 	        	isSearch =true;
	 	        }
	 	        // Load the next page of 25 when scrolled to the end
	 	        if (isSearch && reached) {
	 	        	
	 	        	// Example: from lastItem 0 and limit 25, the first end reached gives lastItem
	 	        	// 1 and limit 50, the next gives 2 and 75.
	 	        	lastItem=lastItem +1;
	 	        	limit  = 25*(lastItem + 1);
	 	        	newArraylistbasedSearch();
	 	        }
	 	    }
	 	});
	sendTransactionLog();		
	}//oncreate
	public void sendTransactionLog(){
		String module = "Collection";
		GetIMEINumber getIMEINumber = new GetIMEINumber(this);
		String ImeiNo = getIMEINumber.getIMEIno();
		DBHelperPro dbHelperPro = new DBHelperPro();
		
		 // The same module, IMEI and timestamp go either to the async sender or to the offline log
		 // table.
		 if (isOnline()) {
			 new SendTransactionLogAsyncTask(module,ImeiNo,getTimeNowFormated()).execute();
	        } else {
	        	dbHelperPro.addOfflineTransactionLog(ImeiNo,module,getTimeNowFormated());
	        	
	        } 
	}
	private String getTimeNowFormated(){
		  // Timestamp as year-month-day and 24-hour hours:minutes:seconds in the device time zone.
		  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  Date date = new Date();
		  return dateFormat.format(date);
	}
	private String getTimeNow(){
		  DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		  Date date = new Date();
		  return dateFormat.format(date);
	}
	protected boolean isOnline() {
		   ConnectivityManager cm =
		         (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		   // Returns null when there is no active network, which counts as offline.
		   NetworkInfo netInfo = cm.getActiveNetworkInfo();
		   if (netInfo != null && netInfo.isConnected()) {
		      return true;
		   }
		   return false;
		}
	 /**
	  * Refills the territory spinner with the areas for the given depot or zone code; installing a
	  * new adapter replaces the previous territory choice.
	  */
	 private void ressetAreaSpinner(String depotcode) {
		 array_area = new ArrayList<String>();
	        
	        if(UrlList.choosenDivision.contains("I")){
		        	array_area = dbHelper.getareaTableValuesbaedOnZone(depotcode);

		        }else{
		        	array_area = dbHelper.getareaTableValuesbaedOnDepot(depotcode);
		        }
	        
			   area_Adapter = new ArrayAdapter(this,R.layout.painter_meet_spinner_row,array_area);
		       area_Adapter.notifyDataSetChanged();
		       spinnerTerrot.setAdapter(area_Adapter);
		       spinnerTerrot.invalidate();
	  }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		@Override
	
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.actionmenu, menu);
			DBHelper dbHelper = new DBHelper();
			// Adds an always-visible item with id 1 titled with the user's name, its view supplied
			// by MenuDivision.
			MenuDivision menuDivision = new MenuDivision(this, 5);
		        	MenuItem menulabel = menu.add(0, 
		        	        1, 0, Variables.user.getName()).setActionView(menuDivision.getMenuItemDivision()) ;
		        		menulabel.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			return true;
		}
		
		@Override
		protected void onResume() {
			// After returning to the screen, paging waits until onScroll sees an empty search box.
			isSearch = false;
			super.onResume();
			System.out.println("OnResume....@DealerListCollectionActivity");
			// Closes the screen if the session ended while it was in the background.
			if(UrlList.session == 0){
				finish();
			}
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			int id = item.getItemId();
			Intent mainIntent;
			// Each navigation branch starts the target screen and finishes this one, so this
			// activity is not left on the back stack.
			if (id == android.R.id.home) {
				mainIntent = new Intent(this, DashBoardActivity.class);
						startActivity(mainIntent);
						finish();
				return true;
			}
			if(id == R.id.action_dashboard) {
				mainIntent = new Intent(this, DashBoardActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			} if(id == R.id.action_Outstanding) {
				mainIntent = new Intent(this, OutstandingActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			} if(id == R.id.action_PlaceOrder) {
				// Resets the saved depot and area spinner positions before opening the Place Order list.
				UrlList.spinnerDepo = 0;
				UrlList.spinnerArea = 0;
				mainIntent = new Intent(this, DealerListOrderActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}
	             if(id == R.id.action_Sync) {
				mainIntent = new Intent(this, SyncActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}
			if(id == R.id.action_logout) {
				mainIntent = new Intent(this, LoginActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}
			// Shows the reset dialog without returning here, so the method goes on to the super
			// call at the end.
			if(id == R.id.action_resetpin) {
	        	ResetPIN resetpin=new ResetPIN(this);
	        	resetpin.showResetAlertDialog();
			}
			if(id == R.id.action_Inventory) {
				mainIntent = new Intent(this, InventoryActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			} if(id == R.id.action_Collection) {
				// Relaunching this screen starts a fresh instance, so filters and paging start
				// over.
				mainIntent = new Intent(this, DealerListCollectionActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			} if(id == R.id.action_History) {
				mainIntent = new Intent(this, DealerListHistoryActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			} if(id == R.id.action_Visit) {
				mainIntent = new Intent(this, DealerListDealerVisitInduActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}if(id == R.id.action_sailscollection) {
				mainIntent = new Intent(this, SalesVsCollectionActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}if(id == R.id.action_orderfulfillment) {
				mainIntent = new Intent(this, OrderFulfillmentTableActivity.class);
				startActivity(mainIntent);
				finish();
				return true;
			}if(id == R.id.action_attendance) {
				mainIntent = new Intent(this, AttendanceMenuScreen.class);
				startActivity(mainIntent);
				finish();
				return true;
			}
			return super.onOptionsItemSelected(item);
		}
	 private void newArraylistbasedSearch(){
	    	// Search text is lowercased with the default locale before it is passed to both
	    	// queries.
	    	String text = editsearch.getText().toString().toLowerCase(Locale.getDefault());
	    	int totalItems =0;
	    	// Row count for the current text, depot, area and limit, always starting at offset 0.
	    	totalItems = dbHelper.totalgetDealerListTable(text, depotSelected, areaSelected, 0, limit);
	    	
			// With no matching rows an empty adapter is installed, which clears the list.
			if(totalItems==0){
				arraylist= new ArrayList<DealerList>();
				
				adapter = new ListViewDealerCollectionAdapter(this, DealerListCollectionActivity.this, arraylist);
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
				
				// Puts the view at the start of the last 25 rows, the page just added; with 50
				// rows it selects row 25, and fewer than 25 rows give 0.
				int showposition  = arraylist.size()-25;
				if(showposition<0){
					showposition = 0;
				}
				 listView.setSelection(showposition);
				listView.invalidate();
				
			}else if(totalItems!=arraylist.size()){
				arraylist= new ArrayList<DealerList>();
				arraylist = dbHelper.getDealerListTable(text, depotSelected,areaSelected, 0, limit);
				
				adapter  = new ListViewDealerCollectionAdapter(this, DealerListCollectionActivity.this, arraylist);
				adapter.notifyDataSetChanged();
				listView.setAdapter(adapter);
				int showposition  = arraylist.size()-25;
				if(showposition<0){
					showposition = 0;
				}
				 listView.setSelection(showposition);
				 listView.invalidate();
			}else if(totalItems ==arraylist.size()){
			}
	    }

		@Override
		public void onBackPressed() {
			// The base call finishes this screen; the dashboard is then started in its place.
			super.onBackPressed();
			   Intent mainIntent = new Intent(DealerListCollectionActivity.this, DashBoardActivity.class);
			   startActivity(mainIntent);
		}
		
		
}
