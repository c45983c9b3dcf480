/*
 * Shows notifications in a RecyclerView. Each row is inflated from the notification layout, and
 * its three text views are found once in the view holder. Binding then copies the title, message
 * and date of the item at that position into them.
 */
package pelvabex.admin.quickrvisit.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.utils.NotificationItem;

import java.util.ArrayList;

public class NotificationRecyclerViewAdapter extends RecyclerView.Adapter<NotificationRecyclerViewAdapter.ViewHolder> {
	/**
	 * This is the caller's list itself, not a copy, so the row count and the bound texts follow
	 * its current contents.
	 */
	ArrayList<NotificationItem> arraylist;

	public NotificationRecyclerViewAdapter(ArrayList<NotificationItem> arraylist) {
		this.arraylist = arraylist;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView adds the row itself; the parent still
		// supplies the layout parameters.
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.notification_list_item, parent, false);
		return new ViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		NotificationItem notificationItem = arraylist.get(position);
		holder.title.setText(notificationItem.getTitle());
		holder.message.setText(notificationItem.getMessage());
		holder.date.setText(notificationItem.getDate());
	}

	@Override
	public int getItemCount() {
		return arraylist.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public TextView title;
		public TextView message;
		public TextView date;

		public ViewHolder(View view) {
			super(view);
			title = (TextView) view.findViewById(R.id.notification_title);
			message = (TextView) view.findViewById(R.id.notification_message);
			date = (TextView) view.findViewById(R.id.notification_date);
		}
	}
}
