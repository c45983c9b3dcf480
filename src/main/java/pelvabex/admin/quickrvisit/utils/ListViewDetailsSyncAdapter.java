/*
 * Adapts a list of sync detail records to rows of eight text fields: id, method, table, download
 * start and end, sync start and end, and status. The constructor keeps the caller's list for
 * display and also copies it into arraylist. getView reuses a recycled row through the ViewHolder
 * in its tag. It fills every field from the record at that position, each with leading whitespace
 * removed.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.SyncDetailsSCreen;

import java.util.ArrayList;
import java.util.List;

public class ListViewDetailsSyncAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater inflater;
	/**
	 * The displayed list, held by reference; getCount, getItem and getView all read it.
	 */
	private List<DetailSync> detailSyncList = null;
	private ArrayList<DetailSync> arraylist;

	DBHelper dbhelper= new DBHelper();
	SyncDetailsSCreen syncActivity;

	public ListViewDetailsSyncAdapter(Context context, SyncDetailsSCreen syncActivity, List<DetailSync> detailSyncList) {
		mContext = context;
		this.detailSyncList = detailSyncList;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<DetailSync>();
		this.arraylist.addAll(detailSyncList);	
		this.syncActivity=syncActivity;
	}

	/**
	 * Holds the row's views, found once at inflation, so recycled rows skip the findViewById
	 * lookups.
	 */
	public class ViewHolder {

		TextView textViewId;
		TextView textViewMethode;
		TextView textViewTable;
		TextView textViewDownloadStart;
		TextView textViewDownloadEnd;
		TextView textViewSyncStart;
		TextView textViewSyncEnd;
		TextView textViewStatus;
		LinearLayout linearLayoutList;

	}

	@Override
	public int getCount() {
		return detailSyncList.size();
	}

	@Override
	public DetailSync getItem(int position) {
		return detailSyncList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they do not stay attached to a record if the list
		// changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			// Inflated with a null parent, so layout parameters on the root of the row XML are not
			// applied by the inflater.
			view = inflater.inflate(R.layout.listview_details_sync_list, null);
			// Locate the TextViews in listview_details_sync_list.xml
			holder.linearLayoutList    = (LinearLayout) view.findViewById(R.id.linearLayoutList);
			holder.textViewId = (TextView) view.findViewById(R.id.textViewId);
			holder.textViewMethode = (TextView) view.findViewById(R.id.textViewMethode);
			holder.textViewTable = (TextView) view.findViewById(R.id.textViewTable);
			holder.textViewDownloadStart = (TextView) view.findViewById(R.id.textViewDownloadStart);
			holder.textViewDownloadEnd = (TextView) view.findViewById(R.id.textViewDownloadEnd);
			holder.textViewSyncStart = (TextView) view.findViewById(R.id.textViewSyncStart);
			holder.textViewSyncEnd = (TextView) view.findViewById(R.id.textViewSyncEnd);
			holder.textViewStatus = (TextView) view.findViewById(R.id.textViewStatus);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.textViewId.setText(detailSyncList.get(position).getId().replaceAll("^\\s+", ""));
		// Each getter must return a non-null string, because replaceAll is called on its result; a
		// null value would throw NullPointerException here.
		holder.textViewMethode.setText(detailSyncList.get(position).getMethode().replaceAll("^\\s+", ""));
		holder.textViewTable.setText(detailSyncList.get(position).getTable().replaceAll("^\\s+", ""));
		holder.textViewDownloadStart.setText(detailSyncList.get(position).getDownloadstarted().replaceAll("^\\s+", ""));
		holder.textViewDownloadEnd.setText(detailSyncList.get(position).getDownloadend().replaceAll("^\\s+", ""));
		holder.textViewSyncStart.setText(detailSyncList.get(position).getSyncstarted().replaceAll("^\\s+", ""));
		holder.textViewSyncEnd.setText(detailSyncList.get(position).getSyncend().replaceAll("^\\s+", ""));
		// The ^\s+ pattern removes leading whitespace only, so "  OK " shows as "OK ".
		holder.textViewStatus.setText(detailSyncList.get(position).getStatus().replaceAll("^\\s+", ""));
		


		// Listen for ListView Item Click
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			
			}
		});

		return view;
	}

	

}
