/*
 * Lists dealers with outstanding values, filtered by the zone, region, depot and area stored in
 * static UrlList fields and by text typed into a search box. resetListView queries DBHelper and
 * attaches a new adapter each time it is called: once with empty text at creation, then after
 * every edit. The close image finishes the activity.
 */
package pelvabex.admin.quickrvisit;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DealerListOutstandingValueAdapter;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;
import java.util.Locale;

public class DEalerSearchAndFilterList extends Activity {
	private ListView mSearchNFilterLv;
	private EditText mSearchEdt;
	private ImageView  dealerSearch_close;

	private ArrayList<String> mStringList;
	private  DealerListOutstandingValueAdapter dealerListOutstandingValueAdapter;
	
	DBHelper dbHelper;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_search_and_filter_list);
		
		mSearchNFilterLv = (ListView)findViewById(R.id.list_view);
		mSearchEdt = (EditText)findViewById(R.id.txt_search);
		dealerSearch_close=(ImageView) findViewById(R.id.dealerSearch_close);
		
		 dbHelper = new DBHelper();
		
		// The first load uses empty text, so the initial list depends only on the UrlList filters.
		resetListView("");
		
		dealerSearch_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			finish();
			}
		});
	
		
		mSearchEdt.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
				String text = mSearchEdt.getText().toString().toLowerCase(Locale.getDefault());
				// Every edit reruns the database query and builds a new adapter from the
				// lowercased text.
				resetListView(text);
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
		});
		
	}
	
	/**
	 * The empty list created first is immediately replaced by the DBHelper result, and the adapter
	 * is rebuilt from that result.
	 */
	private void resetListView(String text){
		mStringList =new ArrayList<String>();
		mStringList=dbHelper.geOutstandingDealersList(UrlList.zoneSelectedOutstand, UrlList.regionSelectedOutstand, UrlList.depotSelectedOutstand, UrlList.areaSelectedOutstand, text);
		
		dealerListOutstandingValueAdapter = new DealerListOutstandingValueAdapter(mStringList,this,this);
		mSearchNFilterLv.setAdapter(dealerListOutstandingValueAdapter);
	}
}
