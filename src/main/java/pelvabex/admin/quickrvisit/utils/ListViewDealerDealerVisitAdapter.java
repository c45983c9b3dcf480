/*
 * Lists dealers for a visit screen, coloring each name by the dealer's status. A tap stores the
 * dealer's details and check-in state in static UrlList fields, opens one of two visit activities
 * chosen by UrlList.choosenDivision, and finishes the list activity. A non-zero status means the
 * dealer is checked in, and that number is also kept as the visit record id. filter matches name
 * or code against the copy taken at construction.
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

import pelvabex.admin.quickrvisit.DealerListDealerVisitInduActivity;
import pelvabex.admin.quickrvisit.DealerVisitActivity;
import pelvabex.admin.quickrvisit.IndustrialExistingDealerVisitActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerDealerVisitAdapter extends BaseAdapter {
    // Declare Variables
    Context mContext;
    LayoutInflater inflater;
    private List<DealerList> dealerlist = null;
    private ArrayList<DealerList> arraylist;
    DealerListDealerVisitInduActivity dealerListActivity;

    public ListViewDealerDealerVisitAdapter(Context context,
            DealerListDealerVisitInduActivity dealerListActivity, List<DealerList> dealerlist) {
        mContext = context;
        this.dealerlist = dealerlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DealerList>();
        this.arraylist.addAll(dealerlist);
        this.dealerListActivity=dealerListActivity;
        
        // Logs the size of the full copy that filter rebuilds from.
        System.out.println("---arraylist size @ reset..."+this.arraylist.size());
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
            view = inflater.inflate(R.layout.listview_outstanding_list, null);
            // Locate the TextViews in the row layout
            holder.code = (TextView) view.findViewById(R.id.dealercode);
            holder.name = (TextView) view.findViewById(R.id.dealername);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Dealers with a pending visit record are shown in red
        if(dealerlist.get(position).getStatus()!=0){
            holder.name.setTextColor(Color.RED);
        }else{
            holder.name.setTextColor(Color.GRAY);
        }

        // Set the results into TextViews
        holder.code.setText(dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
        holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));
        
     // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                
                
                UrlList.dealercode=dealerlist.get(position).getCode();
                UrlList.dealerName=dealerlist.get(position).getName();
                
                UrlList.depotsel=dealerlist.get(position) .getDepot();
                UrlList.areasel=dealerlist.get(position).getArea(); 
              
                UrlList.spinnerDepoCode=UrlList.depotsel;
                UrlList.spinnerAreaCode=UrlList.areasel;
                // Any non-zero status gives true; for example, status 57 sets isCheckIn to true
                // here and sets the record id to "57" below.
                UrlList.isCheckIn=dealerlist.get(position).getStatus()!=0;
                
                // Decorative dealers get the check-in screen, industrial ones the existing
                // customer form; both close the list screen.
                if(UrlList.choosenDivision.contains("D")){
                    
                    Intent intent=new Intent(mContext, DealerVisitActivity.class);
                    mContext.startActivity(intent);
                    // Finishing the list activity passed to the constructor removes it from the
                    // back stack behind the new screen.
                    dealerListActivity.finish();
                }else{
                    Intent intent=new Intent(mContext, IndustrialExistingDealerVisitActivity.class);
                    mContext.startActivity(intent);
                    dealerListActivity.finish();
                    
                }
                
                // The record id is written after startActivity returns; the started activity does
                // not run until this handler returns, so the value is in place before it starts.
                // For status 0 the previous id in UrlList is left unchanged.
                if(dealerlist.get(position).getStatus()!=0){
                    UrlList.dealervisitrecordId=String.valueOf(dealerlist.get(position).getStatus());    
                }
                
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
