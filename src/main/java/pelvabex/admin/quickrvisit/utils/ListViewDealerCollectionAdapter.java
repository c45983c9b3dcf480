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

/**
 * Dealer list adapter. Clicking a row selects that dealer for the collection screen.
 */
public class ListViewDealerCollectionAdapter extends BaseAdapter {
    // Declare Variables
    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's list. filter() clears and refills it in place.
     */
    private List<DealerList> worldpopulationlist = null;
    /**
     * A snapshot taken at construction. It is the only source filter() searches.
     */
    private ArrayList<DealerList> arraylist;
    DealerListCollectionActivity dealerListActivity;

    public ListViewDealerCollectionAdapter(Context context,DealerListCollectionActivity dealerListActivity, List<DealerList> worldpopulationlist) {
        mContext = context;
        this.worldpopulationlist = worldpopulationlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DealerList>();
        this.arraylist.addAll(worldpopulationlist);
        this.dealerListActivity=dealerListActivity;

    }

    public class ViewHolder {
        TextView name;
        TextView code;
    }

    @Override
    public int getCount() {
        return worldpopulationlist.size();
    }

    @Override
    public DealerList getItem(int position) {
        return worldpopulationlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Recycled rows reuse the holder stored in the view tag. Both text fields are rewritten on
        // every bind.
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
        holder.code.setText(worldpopulationlist.get(position).getCode().replaceAll("^\\s+", ""));
        holder.name.setText(worldpopulationlist.get(position).getName().replaceAll("^\\s+", ""));
        
        
     // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                
                // The selection is passed through static UrlList fields, not intent extras. These
                // are set before the activity starts.
                UrlList.dealercode=worldpopulationlist.get(position).getCode();
                UrlList.dealerName=worldpopulationlist.get(position).getName();
                
                UrlList.depotsel=worldpopulationlist.get(position) .getDepot();
                UrlList.areasel=worldpopulationlist.get(position).getArea(); 
              
                // The spinner codes are made to match the clicked dealer's depot and area.
                UrlList.spinnerDepoCode=UrlList.depotsel;
                UrlList.spinnerAreaCode=UrlList.areasel;
                
                    Intent intent=new Intent(mContext, CollectionActivity.class);
                    mContext.startActivity(intent);
                
            }
        });
        return view;
    }

    // Filter Class
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        worldpopulationlist.clear();
        if (charText.length() == 0) {
            worldpopulationlist.addAll(arraylist);
        } else {
            for (DealerList wp : arraylist) {
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    worldpopulationlist.add(wp);
                } else if (wp.getCode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    worldpopulationlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
    
}
