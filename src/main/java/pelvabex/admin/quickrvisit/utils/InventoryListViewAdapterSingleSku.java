/*
 * Binds ItemListSingleSKU records to simple rows that show each item's name and its sum in title
 * case. getView inflates a row when none is recycled and fills it from the caller's list. Only the
 * item and stock views of the holder are looked up and set; its other fields stay null.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;

public class InventoryListViewAdapterSingleSku extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    private ArrayList<ItemListSingleSKU> ItemLists = null;
    private ArrayList<ItemListSingleSKU> arraylist;

    View finalView;
    InventoryActivity MaterialAvailabilityActivity;
    DBHelper dbHelper;
    String matterialcode = "";
    String matterialname = "";
    APPURLS appurls = new APPURLS();
    ViewHolder stockbuttonholder;

    /**
     * Keeps the caller's list, which getCount, getItem and getView read, along with a copy of its
     * items.
     */
    public InventoryListViewAdapterSingleSku(Context context, ArrayList<ItemListSingleSKU> ItemLists) {
        mContext = context;
        this.ItemLists = ItemLists;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<ItemListSingleSKU>();
        this.arraylist.addAll(ItemLists);
        this.MaterialAvailabilityActivity = MaterialAvailabilityActivity;
        dbHelper = new DBHelper();
    }

    public class ViewHolder {
        TextView item;
        TextView dprate;
        TextView uom;
        TextView stock;
        TextView editqty;
        TextView depotqty;
        TextView rdcqty;
        TextView plantqty;
        TextView packetsize;
        TextView mrp;
        Button imageViewStock;
    }

    @Override
    public int getCount() {
        return ItemLists.size();
    }

    @Override
    public ItemListSingleSKU getItem(int position) {
        return ItemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder is stored as the tag only when no view is offered
        // for reuse.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_view_inventory_single_sku_selected, null);
            holder.item = (TextView) view.findViewById(R.id.tv_lv_item);
            holder.stock = (TextView) view.findViewById(R.id.tv_lv_stock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Leading whitespace is stripped from the name and the sum, so "  Soap" shows as "Soap",
        // and the sum is then passed through UrlList.toTitleCase.
        holder.item.setText(ItemLists.get(position).getName().replaceAll("^\\s+", ""));
        holder.stock.setText(UrlList.toTitleCase(ItemLists.get(position).getSum().replaceAll("^\\s+", "")));

        // Records the last row view returned by getView.
        finalView = view;
        return view;
    }
}
