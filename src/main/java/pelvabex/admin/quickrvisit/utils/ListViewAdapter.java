/*
 * Shows dealers by code and name, with the name drawn red when the dealer's status is non-zero and
 * gray otherwise. Tapping a row copies that dealer into UrlList static fields and starts
 * OutstandingActivity. filter() narrows the shown list by name or code.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.DealerListActivity;
import pelvabex.admin.quickrvisit.OutstandingActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the dealer list. dealerlist is the shown list and is cleared and refilled
 * by filter(); arraylist keeps every dealer.
 */
public class ListViewAdapter extends BaseAdapter {
	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * The caller's list itself, so filter() changes what the caller holds.
	 */
	private List<DealerList> dealerlist = null;
	private ArrayList<DealerList> arraylist;
	DealerListActivity dealerListActivity;
	DBHelper dbhelper = new DBHelper();

	public ListViewAdapter(Context context,
			DealerListActivity dealerListActivity,
			List<DealerList> dealerlist) {
		mContext = context;
		this.dealerlist = dealerlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DealerList>();
		this.arraylist.addAll(dealerlist);
		this.dealerListActivity = dealerListActivity;
	}

	public class ViewHolder {
		TextView code;
		TextView name;
	}

	@Override
	public int getCount() {
		return dealerlist.size();
	}

	@Override
	public DealerList getItem(int position) {
		return dealerlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_outstanding_list, null);
			// Locate the TextViews

			holder.code = (TextView) view.findViewById(R.id.dealercode);
			holder.name = (TextView) view.findViewById(R.id.dealername);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.code.setText(dealerlist.get(position).getCode()
				.replaceAll("^\\s+", ""));
		holder.name.setText(dealerlist.get(position).getName()
				.replaceAll("^\\s+", ""));
		// Both branches set a colour, so a recycled row never keeps red from a dealer it showed
		// earlier.
		if (dealerlist.get(position).getStatus() != 0) {
			holder.name.setTextColor(Color.RED);
		} else {
			holder.name.setTextColor(Color.GRAY);
		}
		// Listen for ListView Item Click
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Store the selected dealer
				UrlList.dealercode = dealerlist.get(position).getCode();
				UrlList.dealerName = dealerlist.get(position).getName();

				UrlList.depotsel = dealerlist.get(position).getDepot();
				UrlList.areasel = dealerlist.get(position).getArea();

				// The spinner codes follow the dealer's depot and area; spinnerDepoCode is also
				// the depot sent in the item stock request.
				UrlList.spinnerDepoCode = UrlList.depotsel;
				UrlList.spinnerAreaCode = UrlList.areasel;
				// OutstandingActivity shows the dealer held in these two fields.
				UrlList.dealercodeSelectedOutstanding = UrlList.dealercode.replaceAll("^\\s+", "");
				// Example: code "  D101" and name "ABC" give "D101-ABC"; only the code has its
				// leading whitespace stripped.
				UrlList.dealerToDisplayOutstanding = UrlList.dealercodeSelectedOutstanding + "-" + UrlList.dealerName;

				// Start OutstandingActivity
				Intent intent = new Intent(mContext, OutstandingActivity.class);
				mContext.startActivity(intent);
			}

		});

		return view;
	}

	/**
	 * Matching ignores case under the default locale, and empty text restores every dealer. The
	 * name is tested before the code, so each dealer is added at most once.
	 */
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		dealerlist.clear();
		if (charText.length() == 0) {
			dealerlist.addAll(arraylist);
		} else {
			for (DealerList wp : arraylist) {
				if (wp.getName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					dealerlist.add(wp);
				} else if (wp.getCode().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					dealerlist.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

}
