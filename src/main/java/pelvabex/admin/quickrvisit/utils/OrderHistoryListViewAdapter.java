/*
 * Binds a list of OrderHistory records to Android list rows, one row per record, showing order
 * number, order date, invoice number, invoice date, invoice amount and status. getView inflates
 * order_history_list for each row that cannot be recycled and caches its six TextViews in a
 * ViewHolder stored as the view's tag, then refills them on every bind. Dates pass through
 * getDateformatedText and the amount through getDecimalformatedText. Every field has its leading
 * whitespace stripped and a single space prefixed.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.OrderHistoryActivity;
import pelvabex.admin.quickrvisit.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class OrderHistoryListViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The list the adapter displays, since getCount, getItem and getView all read it, so changes
     * made elsewhere to this same list object appear once the list is redrawn.
     */
    private ArrayList<OrderHistory> orderHistory = null;
    /**
     * A separate list filled at construction with the same record objects, so later additions or
     * removals in orderHistory do not change it.
     */
    private ArrayList<OrderHistory> arraylist;
    DBHelper dbHelper;
    OrderHistoryActivity orderHistoryActivity;

    public OrderHistoryListViewAdapter(Context context, OrderHistoryActivity orderHistoryActivity, ArrayList<OrderHistory> orderHistory) {
        mContext = context;
        this.orderHistory = orderHistory;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(orderHistory);
        this.orderHistoryActivity = orderHistoryActivity;
        dbHelper = new DBHelper();

    }

    public class ViewHolder {
        TextView orderno, orderdate, invno, invdate, invamt, status;
    }

    @Override
    public int getCount() {
        return orderHistory.size();
    }

    @Override
    public OrderHistory getItem(int position) {
        return orderHistory.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so a record's id changes when records before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so a fresh row is inflated and its
        // TextViews are looked up once; later binds reuse them through the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.order_history_list, null);
            // Locate the TextViews in order_history_list.xml
            holder.orderno = (TextView) view.findViewById(R.id.orderno);
            holder.orderdate = (TextView) view.findViewById(R.id.orderdate);
            holder.invno = (TextView) view.findViewById(R.id.invno);
            holder.invdate = (TextView) view.findViewById(R.id.invdate);
            holder.invamt = (TextView) view.findViewById(R.id.invamt);
            holder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into TextViews
        holder.orderno.setText(" " + orderHistory.get(position).getOrderno().replaceAll("^\\s+", ""));
        holder.orderdate.setText(" " + getDateformatedText(orderHistory.get(position).getOrderdate().replaceAll("^\\s+", "")));
        holder.invno.setText(" " + orderHistory.get(position).getInvno().replaceAll("^\\s+", ""));
        holder.invdate.setText(" " + getDateformatedText(orderHistory.get(position).getInvdate().replaceAll("^\\s+", "")));
        // Parsing runs on every bind; a blank or non-numeric amount is shown as an empty amount.
        try {
            holder.invamt.setText(" " + getDecimalformatedText(Double.parseDouble(orderHistory.get(position).getInvamt().toString().replaceAll("^\\s+", ""))));
        } catch (NumberFormatException e) {
            holder.invamt.setText(" ");
        }
        holder.status.setText(" " + orderHistory.get(position).getStatus().replaceAll("^\\s+", ""));

        return view;
    }

    /**
     * Keeps the first ten characters, parses them as yyyy/MM/dd and rewrites them as dd-MMM-yy
     * with the default locale's month abbreviation. An empty input returns an empty string. An
     * input shorter than ten characters makes substring throw, and the outer catch also yields an
     * empty string. A ten-character prefix that fails to parse is returned unchanged.
     */
    private String getDateformatedText(String strDate) {
        String strDateNew = "";
        try {
            if (strDate.length() != 0) {
                String strDateDD = strDate.substring(0, 10);
                SimpleDateFormat parser = new SimpleDateFormat("yyyy/MM/dd");
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yy");
                strDateNew = strDateDD;
                try {
                    Date date = parser.parse(strDateDD);
                    strDateNew = formatter.format(date);
                } catch (ParseException e) {
                    System.out.println("Exception : " + e);
                    e.printStackTrace();
                }
            }
        } catch (Exception exception) {
            System.out.println("Exception : " + exception);
        }
        return strDateNew;
    }

    /**
     * Formats the amount as currency for the en/in locale, then swaps a "Rs." prefix for two
     * spaces so only the digits remain; if the locale data renders a different symbol, the replace
     * finds nothing and that symbol stays.
     */
    private String getDecimalformatedText(Double num) {
        Locale indianLocale = new Locale("en", "in");
        NumberFormat formatter = NumberFormat.getCurrencyInstance(indianLocale);
        String output = formatter.format(num);
        output = String.valueOf(output).replace("Rs.", "  ");
        return output;
    }


}
