/*
 * Lists dealers by code and name, filters them by typed text and opens the complaint screen for
 * the dealer that is tapped. The constructor keeps the caller's list for display and copies it
 * once as the source for filtering. filter rebuilds the displayed list from that copy, and a tap
 * stores the dealer's code, name, depot and area in UrlList before ComplainActivity starts.
 */
package pelvabex.admin.quickrvisit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.utils.DealerList;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewCustomerCollectionAdapter extends BaseAdapter {

	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	CustomerActivity customerListActivity;
	/**
	 * The caller's own list object, so filter clears and refills the caller's list as well.
	 */
	private List<DealerList> dealerlist = null;
	/**
	 * Full set of dealers copied at construction; filter always starts from it, so rows removed
	 * earlier can reappear.
	 */
	private ArrayList<DealerList> arraylist;

	public ListViewCustomerCollectionAdapter(Context context,CustomerActivity customerListActivity,
											 List<DealerList> dealerlist) {
		mContext = context;
		this.dealerlist = dealerlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DealerList>();
		this.arraylist.addAll(dealerlist);
		this.customerListActivity = customerListActivity;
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
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_outstanding_list, null);
			// Locate the TextViews in the row layout
			holder.code = (TextView) view.findViewById(R.id.dealercode);
			holder.name = (TextView) view.findViewById(R.id.dealername);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews

		holder.code.setText(dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
		// The regex removes only leading whitespace; trailing spaces stay.
		holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));

		// Listen for ListView Item @ Click
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Hands the selected dealer to the next screen through static UrlList fields,
				// including the spinner codes for depot and area.
				UrlList.dealercode = dealerlist.get(position).getCode();
				UrlList.dealerName = dealerlist.get(position).getName();
				UrlList.depotsel = dealerlist.get(position).getDepot();
				UrlList.areasel = dealerlist.get(position).getArea();
				UrlList.spinnerDepoCode = UrlList.depotsel;
				UrlList.spinnerAreaCode = UrlList.areasel;
				System.out.println("Listview Customer Collection Adapter --- " + dealerlist.get(position).getCode());
				Intent activity = new Intent(mContext, ComplainActivity.class);
				mContext.startActivity(activity);
			}
		});
		return view;
	}

	// Filter the list by dealer name or code
	public void filter(String charText) {
		// Matching ignores case by lower-casing both the query and the fields with the device
		// locale.
		charText = charText.toLowerCase(Locale.getDefault());
		// An empty query restores the full list.
		dealerlist.clear();
		if (charText.length() == 0) {
			dealerlist.addAll(arraylist);
		} else {
			for (DealerList wp : arraylist) {
				// The else-if adds a dealer once even when both its name and its code match; for
				// query "ab", a dealer named "Abc" with code "AB1" appears one time.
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
