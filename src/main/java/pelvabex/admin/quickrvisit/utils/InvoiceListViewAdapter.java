/*
 * Shows outstanding amounts at several drill-down levels, with each row's selectedin code choosing
 * the label, colour and second line. Tapping a row whose level is not 4 stores its name in the
 * UrlList field for that level, clears the deeper levels and saves the amount. It then starts a
 * fresh InvoiceActivity and finishes the current one, so the new screen reads the updated static
 * selection.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.InvoiceActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListViewAdapter extends BaseAdapter {
	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * Backing list for all adapter calls; arraylist is a separate list filled from it once at
	 * construction.
	 */
	private List<InvoiceList> invoicelist = null;
	private ArrayList<InvoiceList> arraylist;
	InvoiceActivity invoiceActivity;
	DBHelper dbHelper ;
	public InvoiceListViewAdapter(Context context, List<InvoiceList> invoicelist, InvoiceActivity invoiceActivity) {
		mContext = context;
		this.invoicelist = invoicelist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<InvoiceList>();
		this.arraylist.addAll(invoicelist);
		this.invoiceActivity = invoiceActivity;
		dbHelper = new DBHelper();
	}

	public class ViewHolder {
		TextView number;
		TextView pendingamount;
		TextView dealernameinvoice;
	}

	@Override
	public int getCount() {
		return invoicelist.size();
	}

	@Override
	public InvoiceList getItem(int position) {
		return invoicelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	} 

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_invoice_list, null);
			// Locate the TextViews in listview_invoice_list.xml
			holder.number = (TextView) view.findViewById(R.id.matCo1num);
			holder.pendingamount = (TextView) view.findViewById(R.id.matCo4pending);
			holder.dealernameinvoice = (TextView) view.findViewById(R.id.dealernameinvoice);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		int pos = invoicelist.get(position).getSelectedin();
		holder.pendingamount.setText(mContext.getString(R.string.Rs)
				+ invoicelist.get(position).getOutstandingamount().toString());

		// At level 2 the name is looked up in the database and shown as a code-and-name label.
		if (pos == 2 ) {
			holder.number.setText(dbHelper.getdepotcodeandname(invoicelist.get(position).getName().toString()));
		} else {
			holder.number.setText(invoicelist.get(position).getName().toString());
		}

		// Rows not at level 4 hide the second line and colour the amount blue; level 3 reuses that
		// line for the salesperson.
		if(pos !=4){
			holder.dealernameinvoice.setVisibility(View.GONE);
			holder.pendingamount.setTextColor(Color.BLUE);
			if (pos  == 3){
				holder.dealernameinvoice.setVisibility(View.VISIBLE);
				holder.dealernameinvoice.setText(invoicelist.get(position).getSalesperson().toString());
			}
		} else {
			holder.dealernameinvoice.setVisibility(View.VISIBLE);
			holder.pendingamount.setTextColor(Color.BLACK);


			// Title case the dealer name

			String txt = dbHelper.getDealerNameFromDealerCode( invoicelist.get(position).getName().toString()).replace("  ", " ");

			try {

				String[] words = txt.split(" ");
				StringBuilder sb = new StringBuilder();
				// Each word is capitalised and the rest lowercased, e.g. "SHARMA TRADERS" becomes
				// "Sharma Traders". A leading space makes the first word empty, and then the text
				// is shown as is.
				if (words[0].length() > 0) {
					sb.append(Character.toUpperCase(words[0].charAt(0)) + words[0].subSequence(1, words[0].length()).toString().toLowerCase());
					for (int i = 1; i < words.length; i++) {
						sb.append(" ");
						sb.append(Character.toUpperCase(words[i].charAt(0)) + words[i].subSequence(1, words[i].length()).toString().toLowerCase());
					}
				} else {
					sb.append(txt);
				}
				String titleCaseValue = sb.toString();
				holder.dealernameinvoice.setText(titleCaseValue);

			} catch (Exception e){
				System.out.println("ORIN -->Exception Raced Uppercase DealerName :  " + txt  );
				holder.dealernameinvoice.setText(txt); //just set,if crash
			}


		}




		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Level 4 rows are the deepest and do not navigate.
				if (invoicelist.get(position).getSelectedin() != 4){
					int pos = invoicelist.get(position).getSelectedin();
					String text = invoicelist.get(position).getName().toString();

					// Each level sets its own field and clears the deeper ones. For example,
					// tapping a region keeps the zone, sets the region and clears the depot and
					// area.
					if (pos == 0)   { UrlList.zoneSelectedOutstand = text;UrlList.regionSelectedOutstand = "";UrlList.depotSelectedOutstand = "";UrlList.areaSelectedOutstand = "";
					} else if (pos == 1){ UrlList.regionSelectedOutstand = text;                          UrlList.depotSelectedOutstand = "";UrlList.areaSelectedOutstand = "";
					} else if (pos == 2){ UrlList.depotSelectedOutstand = text;              															 UrlList.areaSelectedOutstand ="";
					} else if (pos == 3){ UrlList.areaSelectedOutstand = text;                                                                                                          			 }

					// The amount is stored as the formatted text, not as a number.
					UrlList.bucketamount = invoicelist.get(position).getOutstandingamount().toString();

					Intent mainIntent = new Intent(invoiceActivity, InvoiceActivity.class);
					invoiceActivity.startActivity(mainIntent);
					invoiceActivity.finish();
				}
			}
		});

		return view;
	}

}
