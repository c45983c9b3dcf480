/*
 * Shows dealer code and name rows for the history screen and opens OrderHistoryActivity for a
 * tapped dealer. The constructor keeps the caller's list as the displayed list and copies it into
 * arraylist as the full, unfiltered set. filter clears the displayed list and refills it from that
 * copy, so the caller's own list object changes with every search. A tap writes the dealer's code,
 * name, depot and area into static UrlList fields before the next activity starts.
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

import pelvabex.admin.quickrvisit.DealerListHistoryActivity;
import pelvabex.admin.quickrvisit.OrderHistoryActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerHistoryAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	private List<DealerList> dealerlist = null;
	private ArrayList<DealerList> arraylist;
	
	DealerListHistoryActivity dealerListActivity;

	public ListViewDealerHistoryAdapter(Context context, DealerListHistoryActivity dealerListActivity,
			List<DealerList> dealerlist) {
		mContext = context;
		// Kept by reference, so clearing it in filter also clears the list held by the caller.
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
		// Leading whitespace is stripped with the regex ^\s+, so " D01" shows as "D01"; trailing
		// spaces stay.
		holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));
				
		// Only the name changes color: red for a non-zero status and gray otherwise. The code
		// keeps its layout color.
		if (dealerlist.get(position).getStatus() != 0) {
			holder.name.setTextColor(Color.RED);
		} else {
			holder.name.setTextColor(Color.GRAY);
		}
		

		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// A new listener is attached on each getView call, so the captured position always
				// matches the dealer the recycled row now shows.
				UrlList.dealercode = 	dealerlist.get(position).getCode();
				UrlList.dealerName    = 	dealerlist.get(position).getName();
				UrlList.depotsel = dealerlist.get(position).getDepot();
				UrlList.areasel = dealerlist.get(position).getArea();

				UrlList.spinnerDepoCode = UrlList.depotsel;
				UrlList.spinnerAreaCode = UrlList.areasel;

				Intent intent = new Intent(mContext, OrderHistoryActivity.class);

				mContext.startActivity(intent);

			}
		});

		return view;
	}

	// Filter by dealer name or code
	public void filter(String charText) {
		charText = charText.toLowerCase(Locale.getDefault());
		// Name is tested before code, so each dealer is added at most once.
		dealerlist.clear();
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
