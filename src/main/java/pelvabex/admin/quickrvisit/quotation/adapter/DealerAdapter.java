/*
 * Shows dealers in a RecyclerView, one row per DealerList entry with its code and name. Each row
 * is inflated from one layout, its two text views are cached in a ViewHolder, and it is filled by
 * position on each bind.
 */
package pelvabex.admin.quickrvisit.quotation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.utils.DealerList;

import java.util.ArrayList;

public class DealerAdapter extends RecyclerView.Adapter<DealerAdapter.ViewHolder> {
    ArrayList<DealerList> arraylist;

    /**
     * Keeps the passed list itself, not a copy, so the count and bound rows follow later changes
     * to that list once the adapter is notified.
     */
    public DealerAdapter(ArrayList<DealerList> arraylist) {
        this.arraylist = arraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zzrecycleview_dealerlist, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DealerList dealerList = arraylist.get(position);
        holder.code.setText(dealerList.getCode());
        holder.name.setText(dealerList.getName());
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView code;
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per inflated row, so later binds reuse them.
            code = (TextView) view.findViewById(R.id.dealercode);
            name = (TextView) view.findViewById(R.id.dealername);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
