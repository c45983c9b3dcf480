/*
 * Adapts a dealer list passed in by the caller to list rows that show each dealer's code and name,
 * drawing dealers whose status is non-zero in red. getCount, getItem and getView all read
 * arraylist, which is the constructor's list itself rather than a copy. filter rebuilds
 * dealervisitlist from arraylist by a case-insensitive match on name or code, then asks the list
 * to redraw. Rows are recycled through a ViewHolder kept in the view's tag, so every getView call
 * must set both the text and the color.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.DealerListDealerVisitDecoActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerDealerVisitDEcoAdapter extends BaseAdapter implements View.OnClickListener{

    Context mContext;
    LayoutInflater inflater;
    private List<DealerList> dealervisitlist = null;
    /**
     * Its initial empty list is replaced by the constructor, which stores the caller's list
     * reference here.
     */
    private ArrayList<DealerList> arraylist= new ArrayList<DealerList>();
    
    DealerListDealerVisitDecoActivity dealerListActivity;


	public ListViewDealerDealerVisitDEcoAdapter(Context context, DealerListDealerVisitDecoActivity dealerListActivity,
    		ArrayList<DealerList> newArraylistbasedSearch) {	
         mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.dealerListActivity=dealerListActivity;
       this. dealervisitlist = new ArrayList<DealerList>();
        arraylist=newArraylistbasedSearch;
       
    }

	/**
	 * Caches the row's TextViews and the colors they had when inflated, so a recycled row can be
	 * put back to its normal colors.
	 */
	public  class ViewHolder {

        TextView code;
        TextView name;
        ColorStateList codeColors;
        ColorStateList nameColors;
    }

    @Override
    public int getCount() {
    	Log.d("DYadapter count", "newArraylistbasedSearch: "+arraylist.size());
        return arraylist.size();
    }

    @Override
    public DealerList getItem(int position) {
    	Log.d("adapter getItem", "newArraylistbasedSearch: "+position);
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        Log.d("adapter getItem", "newArraylistbasedSearch: "+position);
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_outstanding_list, null);
            // Locate the TextViews in listview_outstanding_list.xml
            holder.code    = (TextView) view.findViewById(R.id.dealercode);
            holder.name = (TextView) view.findViewById(R.id.dealername);
            // Captured once, before any red is applied, because a recycled row may already have
            // been colored red for an earlier dealer.
            holder.codeColors = holder.code.getTextColors();
            holder.nameColors = holder.name.getTextColors();
      
            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }
        
        // Dealers with a non-zero status are shown in red
        if (arraylist.get(position).getStatus()!=0)
        {
        	 holder.name.setTextColor(Color.RED);
        	 holder.code.setTextColor(Color.RED);
			
        	  holder.code.setText(arraylist.get(position).getCode());
          
              holder.name.setText(arraylist.get(position).getName());
              Log.d("DYadapter position", "newArraylistbasedSearch: "+position);
              Log.d("DYadapter code", "newArraylistbasedSearch: "+arraylist.get(position).getCode());
              Log.d("DYadapter name", "newArraylistbasedSearch: "+arraylist.get(position).getName());
        }
        else
        {
        	 // Resets to the captured colors; without this, a row reused from a red dealer would
        	 // stay red for a dealer with status 0.
        	 holder.name.setTextColor(holder.nameColors);
        	 holder.code.setTextColor(holder.codeColors);
        	 holder.code.setText(arraylist.get(position).getCode());
             
             holder.name.setText(arraylist.get(position).getName());
             Log.d("DYadapter position", "newArraylistbasedSearch: "+position);
             Log.d("DYadapter code", "newArraylistbasedSearch: "+arraylist.get(position).getCode());
             Log.d("DYadapter name", "newArraylistbasedSearch: "+arraylist.get(position).getName());
        }
     
        return view;
    }
   
 
    // Filter by dealer name or code
    public void filter(String charText) {
        // Matching uses the device's default locale for the query and for each name and code, so
        // casing rules follow that locale.
        charText = charText.toLowerCase(Locale.getDefault());
        dealervisitlist.clear();
        // An empty query keeps every dealer from arraylist.
        if (charText.length() == 0) {
        	dealervisitlist.addAll(arraylist);
        }
        else
        {
            for (DealerList wp : arraylist)
            {
                // The code is only checked when the name fails, so a dealer matching both (for
                // example name "Abc" and code "AB1" with query "ab") is added once.
                if (wp.getName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                	dealervisitlist.add(wp);
                }
                else
                if (wp.getCode().toLowerCase(Locale.getDefault()).contains(charText))
                {
                	dealervisitlist.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
	@Override
	public void onClick(View v) {
		
	}
}
