/*
 * Lets the user pick a bank name from a list read through DBHelper and filtered by the search
 * text, re-querying on every edit of that text. A hidden "other" panel takes a typed name, stores
 * it in UrlList.bankselectedis and closes the screen. Both the back key and closeActivity clear
 * the shared UrlList.ispdc flag before finishing.
 */
package pelvabex.admin.quickrvisit;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.BankListViewAdapter;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;
import java.util.Locale;

public class BankNamesActivity extends ActionBarActivity {
	EditText editTextSearch;
	ListView listviewbankSearch;
	TextView textViewError;
    
	public LinearLayout otherLayoutBank; 
	public EditText otherEditTextBank; 
	Button butonbankotherok;
	
	BankListViewAdapter bank_arrayAdapter;
	ArrayList<String> stringArrayListBank;
		
	
	DBHelper dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog_select_bank);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	
		getIntent();
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setLogo(R.drawable.actionbarlogo);
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Select Bank");
		actionBar.setHomeButtonEnabled(true);

		dbHelper=new DBHelper();	
		stringArrayListBank =new ArrayList<>();
		
		textViewError=(TextView) findViewById(R.id.textViewerror);
		textViewError.setText("");
		
		editTextSearch=(EditText) findViewById(R.id.editTextSearch);
		editTextSearch.setText("");
		
		otherEditTextBank = (EditText)findViewById(R.id.otherEditTextBank); 
		otherLayoutBank = (LinearLayout)findViewById(R.id.otherLayoutBank); 
		butonbankotherok=(Button) findViewById(R.id.imageviewok);
		
		otherLayoutBank.setVisibility(View.GONE);
		
		listviewbankSearch=(ListView) findViewById(R.id.listviewbankSearch);
		// An empty search string is used for the first fill of the list.
		setBankNAmeListView("");
		
		
		editTextSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {

				// The search text is lowercased with the default locale before each query; the
				// list is rebuilt after every edit, including deletions.
				String text = editTextSearch.getText().toString().toLowerCase(Locale.getDefault());
				stringArrayListBank = new ArrayList<>();
					
					setBankNAmeListView(text);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start,int before, int count) {
			}
		});

		
		
		butonbankotherok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty "other" name is ignored; the panel stays open and nothing is stored.
				if (otherEditTextBank.getText().toString().length()!=0) {
					UrlList.bankselectedis =otherEditTextBank.getText().toString();
					otherLayoutBank.setVisibility(View.GONE);
					closeActivity();
				}

			}
		});
		
		
		
	}
	//setting bank name to list view------------
	private void setBankNAmeListView(String searchtext){
		stringArrayListBank =dbHelper.getBankNames(searchtext);
		
		bank_arrayAdapter = new BankListViewAdapter(this,stringArrayListBank,BankNamesActivity.this);
		bank_arrayAdapter.notifyDataSetChanged();
		listviewbankSearch.setAdapter(bank_arrayAdapter);
		listviewbankSearch.invalidate();
		bank_arrayAdapter.notifyDataSetChanged();
	}
	

	//Called when Backkey is pressed
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// The shared flag is cleared on this exit too, so leaving by back or by closeActivity
		// leaves UrlList.ispdc false either way.
		if (UrlList.ispdc) {
			UrlList.ispdc=false; 
		}
		finish();
	}

	/**
	 * Public so code holding this activity can end the selection; it clears UrlList.ispdc the same
	 * way the back key does.
	 */
	public void closeActivity()
	{
		if (UrlList.ispdc) {
			UrlList.ispdc=false; 
		}
		finish();
	}
 
}
