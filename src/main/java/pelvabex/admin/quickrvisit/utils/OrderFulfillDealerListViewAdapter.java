/*
 * Binds a list of Orderfulfill records to a ListView, one row per dealer. Each row shows an
 * area-and-customer code label in red, the customer name in black, and the ordered, billed and
 * pending quantities. The adapter reads the list object handed to its constructor for the count,
 * the items and each bind, so changes made to that same list show once the view is refreshed. Rows
 * follow the holder pattern: a row layout is inflated only when there is no view to recycle, and
 * all text and styling are written again on every bind.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.OrderFulfillmentDealerListActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFulfillDealerListViewAdapter extends BaseAdapter {

    // Declare Variables

    Context mContext;
    LayoutInflater inflater;
    private List<Orderfulfill> datalist = null;
    private ArrayList<Orderfulfill> arraylist;
    OrderFulfillmentDealerListActivity orderFulfillmentTableActivity;
    public OrderFulfillDealerListViewAdapter(Context context,
                                             List<Orderfulfill> datalist, OrderFulfillmentDealerListActivity orderFulfillmentTableActivity) {
        mContext = context;
        this.datalist = datalist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Orderfulfill>();
        this.arraylist.addAll(datalist);
        this.orderFulfillmentTableActivity =orderFulfillmentTableActivity;
    }

    public class ViewHolder {
        TextView textViewSKU;
        TextView textViewOrderQty;
        TextView textViewBilledQty;
        TextView textViewPending;
        TextView textViewSKUDesc;


    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Orderfulfill getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so the same item gets a different id once rows are
        // inserted or reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means no recycled row is available; the looked-up child views are cached in
        // the tag so later binds of a reused row skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_orderfullfil_list_dealer, null);
            holder.textViewSKU = (TextView) view.findViewById(R.id.textViewSKU);
            holder.textViewOrderQty = (TextView) view.findViewById(R.id.textViewOrderQty);
            holder.textViewBilledQty = (TextView) view.findViewById(R.id.textViewBilledQty);
            holder.textViewPending= (TextView) view.findViewById(R.id.textViewPending);
            holder.textViewSKUDesc= (TextView) view.findViewById(R.id.textViewSKUDesc);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set the results into TextViews


        holder.textViewOrderQty.setText(datalist.get(position).getOrderQty().toString());
        holder.textViewBilledQty.setText(datalist.get(position).getBilledQty().toString());
        holder.textViewPending.setText(datalist.get(position).getPendingQty().toString());

        // The label joins the two codes with a hyphen, e.g. area code A1 and customer code 0457
        // give A1-0457; a null from any getter that is followed by toString in this method throws
        // NullPointerException.
        holder.textViewSKU.setText(datalist.get(position).getAreaCode().toString()+"-"+datalist.get(position).getCustomerCode().toString());
        holder.textViewSKUDesc.setText(datalist.get(position).getCustomerName().toString() );

        holder.textViewSKU.setTextColor(Color.RED);
        holder.textViewSKUDesc.setTextColor(Color.BLACK);

        holder.textViewSKU.setGravity(Gravity.LEFT);
        holder.textViewSKUDesc.setGravity(Gravity.LEFT);


        return view;
    }





}
