/*
 * Each row splits its dealer string at the first hyphen into a code and a name, and recycled row
 * views are reused through a tagged ViewHolder. The click listener is set again on every getView
 * call, so a recycled view always carries the values of the position it now shows, never those of
 * an earlier row.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;

/**
 * Dealer rows "code-name" for the outstanding dealer filter. A tap stores the choice in UrlList
 * for OutstandingActivity.onResume and closes the list.
 */
public class DealerListOutstandingValueAdapter extends BaseAdapter {
	LayoutInflater inflater;
	private ArrayList<String> dealerList;
	Activity activity;

	public DealerListOutstandingValueAdapter(ArrayList<String> dealerList, Context context, Activity activity) {
		this.dealerList = dealerList;
		inflater = LayoutInflater.from(context);
		this.activity = activity;
	}

	public class ViewHolder {
		TextView code;
		TextView name;
	}

	@Override
	public int getCount() {
		return dealerList.size();
	}

	@Override
	public String getItem(int position) {
		return dealerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_outstanding_list, null);
			holder.code = (TextView) view.findViewById(R.id.dealercode);
			holder.name = (TextView) view.findViewById(R.id.dealername);
			// The tag lets a recycled row skip the findViewById lookups on later calls.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		final String dealer = dealerList.get(position);
		// Each entry must contain a hyphen: the code is the text before the first one and the name
		// is everything after it, so "A12-North-East Paints" gives code "A12" and name "North-East
		// Paints".
		final String code = dealer.split("\\-")[0];
		holder.code.setText(code);
		holder.name.setText(dealer.substring(code.length() + 1));
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Both fields are set before finish, so the screen underneath finds them already
				// filled when it reads them on resume.
				UrlList.dealercodeSelectedOutstanding = code;
				UrlList.dealerToDisplayOutstanding = dealer;
				activity.finish();
			}
		});
		return view;
	}
}
