/*
 * Lists dealers as code and name rows and filters them by a name or code substring. Tapping a row
 * stores the dealer's code, name, depot and area in static UrlList fields and opens
 * CollectionActivity; the intent carries no extras, so the selection is left in UrlList for the
 * next screen.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.CollectionActivity;
import pelvabex.admin.quickrvisit.DealerListCollectionActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerCollectionAdapter extends BaseAdapter {
    // Declare Variables
    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list itself; filter clears and refills it in place from arraylist.
     */
    private List<DealerList> dealerlist = null;
    private ArrayList<DealerList> arraylist;
    DealerListCollectionActivity dealerListActivity;

    public ListViewDealerCollectionAdapter(Context context,DealerListCollectionActivity dealerListActivity, List<DealerList> dealerlist) {
        mContext = context;
        this.dealerlist = dealerlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DealerList>();
        this.arraylist.addAll(dealerlist);
        this.dealerListActivity=dealerListActivity;

    }

    public class ViewHolder {
        TextView name;
        TextView code;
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
            // Reuses the outstanding-list row layout and its dealercode and dealername ids.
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
        holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));
        
        
     // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                
                // Values are read by position when the click happens, so after filtering the
                // position refers to the filtered list. The raw code and name are stored, without
                // the leading-space trim used for the displayed text.
                UrlList.dealercode=dealerlist.get(position).getCode();
                UrlList.dealerName=dealerlist.get(position).getName();
                
                UrlList.depotsel=dealerlist.get(position) .getDepot();
                UrlList.areasel=dealerlist.get(position).getArea(); 
              
                // Depot and area are copied into both the selection fields and the spinner code
                // fields, so both pairs hold the same values after a click.
                UrlList.spinnerDepoCode=UrlList.depotsel;
                UrlList.spinnerAreaCode=UrlList.areasel;
                
                    // No NEW_TASK flag is set here, so mContext has to be a context that can start
                    // an activity directly, such as an Activity.
                    Intent intent=new Intent(mContext, CollectionActivity.class);
                    mContext.startActivity(intent);
                
            }
        });
        return view;
    }

    // Filter Class
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        dealerlist.clear();
        if (charText.length() == 0) {
            dealerlist.addAll(arraylist);
        } else {
            for (DealerList wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dealerlist.add(wp);
                } else if (wp.getCode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dealerlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
    
}
