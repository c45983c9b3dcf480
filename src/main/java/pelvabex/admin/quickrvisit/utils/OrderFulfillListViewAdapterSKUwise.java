/*
 * Binds per-SKU fulfilment rows (OrderfulfillSKU) into the same row layout as the summary table,
 * with a blue header and an optional blue description line chosen by each row's selected type.
 * Unlike the summary adapter, it draws no Total styling, attaches no click listener and makes no
 * call into the activity. The background is always white and the number columns always black.
 * Ordered, billed and pending quantities and the three stock values are written on every bind, and
 * the stock columns are hidden when the row's isLocSel flag is set.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.OrderFulfillmentTableActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFulfillListViewAdapterSKUwise extends BaseAdapter {

    // Declare Variables

    Context mContext;
    LayoutInflater inflater;
    private List<OrderfulfillSKU> datalist = null;
    private ArrayList<OrderfulfillSKU> arraylist;
    OrderFulfillmentTableActivity orderFulfillmentTableActivity;
    public OrderFulfillListViewAdapterSKUwise(Context context,
                                              List<OrderfulfillSKU> datalist, OrderFulfillmentTableActivity orderFulfillmentTableActivity) {
        mContext = context;
        this.datalist = datalist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<OrderfulfillSKU>();
        this.arraylist.addAll(datalist);
        this.orderFulfillmentTableActivity =orderFulfillmentTableActivity;
    }

    /**
     * Same set of cached views as the summary adapter's holder, since both inflate
     * listview_orderfullfil_list.
     */
    public class ViewHolder {
        TextView textViewSKU;
        TextView textViewOrderQty;
        TextView textViewBilledQty;
        TextView textViewPending;
        TextView textViewSKUDesc;

        LinearLayout linearLayoutPending;
        TextView textViewStockDepot;
        TextView textViewStockRDC;
        TextView textViewStockFactory;
        TextView textViewHeader;
    }

    @Override
    public int getCount() {
        // The count and the items come straight from the list passed in, not from a copy, so the
        // caller's later edits to that list are what the ListView sees after a refresh.
        return datalist.size();
    }

    @Override
    public OrderfulfillSKU getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and the one-time centring of the number columns happen only when no recycled
        // view is offered; a reused view brings its holder in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_orderfullfil_list, null);
            holder.linearLayoutPending = (LinearLayout) view.findViewById(R.id.linearLayoutPending);
            holder.textViewSKU = (TextView) view.findViewById(R.id.textViewSKU);
            holder.textViewOrderQty = (TextView) view.findViewById(R.id.textViewOrderQty);
            holder.textViewBilledQty = (TextView) view.findViewById(R.id.textViewBilledQty);
            holder.textViewPending= (TextView) view.findViewById(R.id.textViewPending);
            holder.textViewStockDepot= (TextView) view.findViewById(R.id.textViewStockDepot);
            holder.textViewStockRDC= (TextView) view.findViewById(R.id.textViewStockRDC);
            holder.textViewStockFactory= (TextView) view.findViewById(R.id.textViewStockFactory);
            holder.textViewSKUDesc= (TextView) view.findViewById(R.id.textViewSKUDesc);
            holder.textViewHeader= (TextView) view.findViewById(R.id.textViewHeader);

            holder.textViewOrderQty.setGravity(Gravity.CENTER);
            holder.textViewBilledQty.setGravity(Gravity.CENTER);
            holder.textViewPending.setGravity(Gravity.CENTER);
            holder.textViewStockDepot.setGravity(Gravity.CENTER);
            holder.textViewStockRDC.setGravity(Gravity.CENTER);
            holder.textViewStockFactory.setGravity(Gravity.CENTER);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Left alignment of the label columns is reapplied on every bind, while centring was done
        // only at inflation.
        holder.textViewSKU.setGravity(Gravity.LEFT);
        holder.textViewSKUDesc.setGravity(Gravity.LEFT);
        holder.textViewHeader.setGravity(Gravity.LEFT);
        holder.textViewSKUDesc.setVisibility(View.GONE);

        // Types 6 and 11 put the description in the header; 12, 7 and 13 also show the item name
        // beneath it; any other type only sets the header colour and writes no header text in this
        // chain.
        final int req= datalist.get(position).getSelectedType();
        if(req==6)
        {
            holder.textViewHeader.setTextColor(Color.BLUE);
            holder.textViewHeader.setText(datalist.get(position).getDescription().toString());
        }
        else if(req==11)
        {
            holder.textViewHeader.setText(datalist.get(position).getDescription().toString());
            holder.textViewHeader.setTextColor(Color.BLUE);
        }
        else if(req==12)
        {
            holder.textViewHeader.setTextColor(Color.BLUE);
            // The description is made visible here; it is hidden at the start of every bind, so
            // other types do not keep a visible description from an earlier row.
            holder.textViewSKUDesc.setVisibility(View.VISIBLE);
            holder.textViewHeader.setText(datalist.get(position).getDescription().toString());
            holder.textViewSKUDesc.setText(datalist.get(position).getItemName().toString());
        }
        else if(req==7)
        {
            holder.textViewHeader.setTextColor(Color.BLUE);
            holder.textViewSKUDesc.setVisibility(View.VISIBLE);
            holder.textViewHeader.setText(datalist.get(position).getDescription().toString());
            holder.textViewSKUDesc.setText(datalist.get(position).getItemName().toString());


        }
        else if(req==13)
        {

            holder.textViewHeader.setTextColor(Color.BLUE);
            holder.textViewSKUDesc.setVisibility(View.VISIBLE);
            holder.textViewHeader.setText(datalist.get(position).getDescription().toString());
            holder.textViewSKUDesc.setText(datalist.get(position).getItemName().toString());

        }

        else {
            holder.textViewHeader.setTextColor(Color.BLUE);
        }

        // Type 5 is tested after the chain above, where it took the final else branch; here it
        // replaces the header text with the customer code and shows the customer name underneath.
        if(req==5)
        {
            holder.textViewSKUDesc.setVisibility(View.VISIBLE);
            holder.textViewSKUDesc.setText(datalist.get(position).getCustomerName().toString());
            holder.textViewHeader.setText(datalist.get(position).getCustomerCode().toString());
        }



        // Background and number colours are fixed values but are rewritten on each bind, keeping
        // recycled rows uniform.
        holder.linearLayoutPending.setBackgroundColor(Color.WHITE);

        holder.textViewBilledQty.setTextColor(Color.BLACK);
        holder.textViewPending.setTextColor(Color.BLACK);
        holder.textViewOrderQty.setTextColor(Color.BLACK);
        holder.textViewStockDepot.setTextColor(Color.BLACK);
        holder.textViewStockRDC.setTextColor(Color.BLACK);
        holder.textViewStockFactory.setTextColor(Color.BLACK);




        holder.textViewOrderQty.setText(datalist.get(position).getOrderQty());
        holder.textViewBilledQty.setText(datalist.get(position).getBilledQty());
        holder.textViewPending.setText(datalist.get(position).getPendingQty());


        holder.textViewStockDepot.setText(datalist.get(position).getDepotStock());
        holder.textViewStockRDC.setText(datalist.get(position).getRdcStock());
        holder.textViewStockFactory.setText(datalist.get(position).getFactStock());
        // Description text is blue whichever type filled it, and only the types that made it
        // visible show it.
        holder.textViewSKUDesc.setTextColor(Color.BLUE);
        holder.textViewStockDepot.setVisibility(View.VISIBLE);
        holder.textViewStockRDC.setVisibility(View.VISIBLE);
        holder.textViewStockFactory.setVisibility(View.VISIBLE);

        // A set isLocSel flag removes the three stock columns for this row; a clear one shows
        // them.
        if(datalist.get(position).isLocSel())
        {


            holder.textViewStockDepot.setVisibility(View.GONE);
            holder.textViewStockRDC.setVisibility(View.GONE);
            holder.textViewStockFactory.setVisibility(View.GONE);

        }
        else
        {
            holder.textViewStockDepot.setVisibility(View.VISIBLE);
            holder.textViewStockRDC.setVisibility(View.VISIBLE);
            holder.textViewStockFactory.setVisibility(View.VISIBLE);

        }

        return view;
    }





}
