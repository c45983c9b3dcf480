/*
 * Shows dealer code and name rows for choosing a dealer to order for, and opens PlaceOrderActivity
 * on a tap. The constructor keeps the caller's list as the shown list and copies it into arraylist
 * as the full set. After clearing the shown list, filter refills it from that set. A tap copies
 * the dealer's code, name, depot, area and city into static UrlList fields, starts the next
 * activity, then finishes the dealer list activity.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.DealerListOrderActivity;
import pelvabex.admin.quickrvisit.PlaceOrderActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerOrderAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<DealerList> dealerlist = null;
	private ArrayList<DealerList> arraylist;
	
	DealerListOrderActivity dealerListActivity;

	public ListViewDealerOrderAdapter(Context context, DealerListOrderActivity dealerListActivity, List<DealerList> dealerlist) {
		mContext = context;
		// Stored by reference, so filter's clear and refill also change the caller's list.
		this.dealerlist = dealerlist;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DealerList>();
		this.arraylist.addAll(dealerlist);	
		this.dealerListActivity=dealerListActivity;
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
			// Locate the TextViews in listview_outstanding_list.xml
			holder.code = (TextView) view.findViewById(R.id.dealercode);
			holder.name = (TextView) view.findViewById(R.id.dealername);
		
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.code.setText(dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
		// A regex strips only leading whitespace before display.
		holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));

		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// Reads the row position captured when this listener was attached in getView. A
				// fresh listener per call keeps it in step with recycled rows.
				UrlList.dealercode = 	dealerlist.get(position).getCode();
				UrlList.dealerName    = 	dealerlist.get(position).getName();
				UrlList.depotsel = dealerlist.get(position).getDepot();
				UrlList.areasel = dealerlist.get(position).getArea();
				UrlList.CityOfDealerOrder = dealerlist.get(position).getCityfromSologin();


				UrlList.spinnerDepoCode = UrlList.depotsel;
				UrlList.spinnerAreaCode = UrlList.areasel;

				Intent intent = new Intent(mContext, PlaceOrderActivity.class);

				mContext.startActivity(intent);
				// Finishing the list activity after starting the order screen removes it from the
				// back stack, so pressing back does not return to the dealer list.
				dealerListActivity.finish();	

			}
		});

		return view;
	}

	// Filter by dealer name or code
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		dealerlist.clear();
		// An empty query restores every dealer. Otherwise name is tested before code, so no dealer
		// is added twice.
		if (charText.length() == 0) {
			dealerlist.addAll(arraylist);
		} else {
			for (DealerList wp : arraylist) {
				if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
					dealerlist.add(wp);
				}else if (wp.getCode().toLowerCase(Locale.getDefault()).contains(charText))
                {
					dealerlist.add(wp);
                }
			}
		}
		notifyDataSetChanged();
	}

}
