/*
 * Renders the rows of a drill-down order fulfilment table for OrderFulfillmentTableActivity and
 * turns row taps into changes of that activity's filters. Each Orderfulfill row carries a selected
 * type (req) and a selected name: the type picks the header text, the header colour and the
 * optional description line, and the exact name Total switches the row to white text on red. Every
 * bind also reports the row's type to the activity through resetLisHeader. The click listener
 * changes the activity's radio group or spinners, or calls resetListViewOrderFullfillment. Stock
 * columns are shown or hidden per row by its isLocSel flag.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.OrderFulfillmentTableActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFulfillListViewAdapter extends BaseAdapter {

    // Declare Variables

    Context mContext;
    LayoutInflater inflater;
    private List<Orderfulfill> datalist = null;
    private ArrayList<Orderfulfill> arraylist;
    OrderFulfillmentTableActivity orderFulfillmentTableActivity;
    public OrderFulfillListViewAdapter(Context context,
                                       List<Orderfulfill> datalist, OrderFulfillmentTableActivity orderFulfillmentTableActivity) {
        mContext = context;
        this.datalist = datalist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Orderfulfill>();
        this.arraylist.addAll(datalist);
        this.orderFulfillmentTableActivity =orderFulfillmentTableActivity;
    }

    /**
     * Caches every looked-up child of one inflated row so a recycled row is bound without
     * searching its layout again.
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
        return datalist.size();
    }

    @Override
    public Orderfulfill getItem(int position) {
        return datalist.get(position);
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

            // Centred alignment of the number columns never varies, so it is set once at
            // inflation; the left alignment below is repeated on every bind.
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
        holder.textViewSKU.setGravity(Gravity.LEFT);
        holder.textViewSKUDesc.setGravity(Gravity.LEFT);
        holder.textViewHeader.setGravity(Gravity.LEFT);


        // Header colour by type: 6 and 11 get black, every other type blue; a Total row has it
        // overwritten with white further down.
        final int req= datalist.get(position).getSelectedType();
        if(req==6)
        {
            holder.textViewHeader.setTextColor(Color.BLACK);
        }
        else if(req==11)
        {
            holder.textViewHeader.setTextColor(Color.BLACK);
        }

        else {
            holder.textViewHeader.setTextColor(Color.BLUE);
        }




        // Hidden first so a recycled row that showed a description for an earlier item starts
        // clean; only the type branches below make it visible again.
        holder.textViewSKUDesc.setVisibility(View.GONE);
        if(datalist.get(position).getSelectedName().toString().contains("D")&&req==0) {
            holder.textViewHeader.setText("Decorative");
            holder.textViewSKUDesc.setVisibility(View.GONE);
        }
        else if(datalist.get(position).getSelectedName().toString().contains("I")&&req==0)
        {
            holder.textViewHeader.setText("Industrial");
            holder.textViewSKUDesc.setVisibility(View.GONE);
        }
        else {
            holder.textViewHeader.setText(datalist.get(position).getSelectedName().toString());

            // The description line depends on the type: 5 and 10 show the customer name, 9 the
            // item name, and 4 the trimmed SO name; any other type hides it.
            if (req == 5 || req == 10) {
                holder.textViewSKUDesc.setVisibility(View.VISIBLE);
                holder.textViewSKUDesc.setText(datalist.get(position).getCustomerName().toString());
            } else if (req == 9) {
                holder.textViewSKUDesc.setVisibility(View.VISIBLE);
                holder.textViewSKUDesc.setText(datalist.get(position).getItemName().toString());

            } else if (req == 4) {
                holder.textViewSKUDesc.setVisibility(View.VISIBLE);
                String getname=datalist.get(position).getSOName().toString();
                // Drops the text up to and including the first hyphen, e.g. 12-North-Zone splits
                // to 12, starts with 12- and becomes North-Zone; a name without a hyphen, such as
                // Central, is its own first piece and stays unchanged.
                String beforedash=getname.split("\\-")[0];
                getname= getname.startsWith(beforedash+"-") ? getname.substring(beforedash.length()+1) : getname;
                holder.textViewSKUDesc.setText(getname);

            } else {
                holder.textViewSKUDesc.setVisibility(View.GONE);
            }
        }
        // Exact, case-sensitive match on Total; this styling runs after the type branches, so it
        // wins over their header colour and hides any description they showed.
        if(datalist.get(position).getSelectedName().toString().equals("Total"))
        {
            holder.textViewSKUDesc.setVisibility(View.GONE);

            holder.linearLayoutPending.setBackgroundColor(Color.RED);
            holder.textViewHeader.setTextColor(Color.WHITE);

            holder.textViewBilledQty.setTextColor(Color.WHITE);
            holder.textViewPending.setTextColor(Color.WHITE);
            holder.textViewOrderQty.setTextColor(Color.WHITE);
            holder.textViewStockDepot.setTextColor(Color.WHITE);
            holder.textViewStockRDC.setTextColor(Color.WHITE);
            holder.textViewStockFactory.setTextColor(Color.WHITE);

            holder.textViewSKU.setGravity(Gravity.LEFT);
            holder.textViewSKUDesc.setGravity(Gravity.LEFT);
            holder.textViewHeader.setGravity(Gravity.LEFT);

        }
        else
        {
            // Non-total rows restore the white background and black numbers, since a recycled view
            // may still carry Total styling from an earlier row.
            holder.linearLayoutPending.setBackgroundColor(Color.WHITE);

            holder.textViewBilledQty.setTextColor(Color.BLACK);
            holder.textViewPending.setTextColor(Color.BLACK);
            holder.textViewOrderQty.setTextColor(Color.BLACK);
            holder.textViewStockDepot.setTextColor(Color.BLACK);
            holder.textViewStockRDC.setTextColor(Color.BLACK);
            holder.textViewStockFactory.setTextColor(Color.BLACK);
        }



        // Runs on every bind, including rebinds while scrolling, so the activity is given the type
        // of whichever row was bound last.
        orderFulfillmentTableActivity.resetLisHeader(req);






        holder.textViewOrderQty.setText(datalist.get(position).getOrderQty());
        holder.textViewBilledQty.setText(datalist.get(position).getBilledQty());
        holder.textViewPending.setText(datalist.get(position).getPendingQty());


        holder.textViewStockDepot.setText(datalist.get(position).getDepotStock());
        holder.textViewStockRDC.setText(datalist.get(position).getRdcStock());
        holder.textViewStockFactory.setText(datalist.get(position).getFactStock());
        holder.textViewSKUDesc.setTextColor(Color.BLUE);
        holder.textViewStockDepot.setVisibility(View.VISIBLE);
        holder.textViewStockRDC.setVisibility(View.VISIBLE);
        holder.textViewStockFactory.setVisibility(View.VISIBLE);

        // When the row's isLocSel flag is set, the three stock columns are removed from the layout
        // (GONE, so they take no space); otherwise they are shown.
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

        // A fresh listener is attached on each bind; it captures the position and reads the row
        // again from datalist at click time, so it acts on whatever item sits at that position
        // when tapped.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                final int req= datalist.get(position).getSelectedType();
                String valueTopassToActiviy=datalist.get(position).getSelectedName().toString();
                // Type 0 checks radiobtndec for a name containing D, otherwise radiobtnind for one
                // containing I, the same order as the header label test; a name with neither
                // letter changes nothing.
                if(req==0)
                {
                    if(datalist.get(position).getSelectedName().toString().contains("D"))
                    {
                        orderFulfillmentTableActivity.radiogrouporderselect.check(R.id.radiobtndec);
                    }
                    else if(datalist.get(position).getSelectedName().toString().contains("I"))
                    {
                        orderFulfillmentTableActivity.radiogrouporderselect.check(R.id.radiobtnind);
                    }

                }
                else if(req==1)
                {
                    // Types 1 to 4 select the spinner entry one past the row index, e.g. the row
                    // at position 2 selects entry 3 of spinnerZone, spinnerRegion, spinnerDepot or
                    // spinnerArea respectively.
                    orderFulfillmentTableActivity.spinnerZone.setSelection(position+1);
                }
                else if(req==2)
                {
                    orderFulfillmentTableActivity.spinnerRegion.setSelection(position+1);
                }
                else if(req==3)
                {
                    orderFulfillmentTableActivity.spinnerDepot.setSelection(position+1);
                }
                else if(req==4)
                {
                    orderFulfillmentTableActivity.spinnerArea.setSelection(position+1);
                    // Choosing an area also returns spinner_details to its first entry, the same
                    // reset a type 5 row performs on its own.
                    orderFulfillmentTableActivity.spinner_details.setSelection(0);
                }
                else if(req==5)
                {
                    orderFulfillmentTableActivity.spinner_details.setSelection(0);
                }
                else if(req==6)
                {

                }
                else if(req==7)
                {
                    // Types 7 to 10 pass the tapped row's name to resetListViewOrderFullfillment
                    // in the string slot that matches the type (7 first, 8 second, 9 third, 10
                    // fourth), with empty strings in the other slots and false last. Type 6 and
                    // any type above 10 do nothing on tap.
                    orderFulfillmentTableActivity.resetListViewOrderFullfillment(req,valueTopassToActiviy,"","","",false);
                }
                else if(req==8)
                {
                    orderFulfillmentTableActivity.resetListViewOrderFullfillment(req,"",valueTopassToActiviy,"","",false);
                }
                else if(req==9)
                {
                    orderFulfillmentTableActivity.resetListViewOrderFullfillment(req,"","",valueTopassToActiviy,"",false);
                }
                else if(req==10)
                {
                    orderFulfillmentTableActivity.resetListViewOrderFullfillment(req,"","","",valueTopassToActiviy,false);
                }
            }
        });




        return view;
    }





}
