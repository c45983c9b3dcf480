/*
 * Backs a ListView of DealerVisitDeco entries, showing each dealer's code and name. A row is drawn
 * red when its status is anything but "0" and grey when it is "0". Tapping a row copies that
 * dealer's code, name, depot, area and check-in state into static fields on UrlList. It then
 * starts DealerVisitActivity and finishes the list activity, so the selection travels through
 * UrlList rather than through the Intent.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.DealerListDealerVisitDecoActivity;
import pelvabex.admin.quickrvisit.DealerVisitActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;

public class ExistDealerVisitDecoAdapter extends BaseAdapter {
    private String TAG = "Adapter";
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list object, not a copy. Changes made to it by the caller appear
     * once notifyDataSetChanged is called.
     */
    private ArrayList<DealerVisitDeco> arraylist;
    private DealerListDealerVisitDecoActivity dealerListActivity;

    public ExistDealerVisitDecoAdapter(Context context, DealerListDealerVisitDecoActivity dealerListActivity, ArrayList<DealerVisitDeco> arraylistdeco) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.dealerListActivity = dealerListActivity;
        this.arraylist = arraylistdeco;
    }

    @Override
    public int getCount() {
        Log.d(TAG, "getCount: " + arraylist.size());
        return arraylist.size();
    }

    @Override
    public DealerVisitDeco getItem(int position) {
        Log.d(TAG, "getItem: " + String.valueOf(arraylist.get(position)));
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        Log.d(TAG, "getItemPosition: " + position);
        // The id is just the row position, so it changes whenever the list is reordered or
        // filtered.
        return position;
    }

    /**
     * Caches the two TextViews of a row, so a recycled row skips the findViewById lookups.
     */
    public class ViewHolder {
        private TextView code, name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.d(TAG, "getview: " + String.valueOf(arraylist.get(position)));
        final ViewHolder holder;
        // A null convertView means no row is available for reuse, so a fresh layout is inflated
        // and its holder is stored as the view's tag.
        if (convertView == null) {
            Log.d(TAG, "getview null: " + String.valueOf(arraylist.get(position)));
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_outstanding_list, null);
            holder.code = convertView.findViewById(R.id.dealercode);
            holder.name = convertView.findViewById(R.id.dealername);
            convertView.setTag(holder);
        } else {
            Log.d(TAG, "getviewnotnull: " + String.valueOf(arraylist.get(position)));
            holder = (ViewHolder) convertView.getTag();

        }

        // Both branches set the colour because recycled rows keep whatever colour they had before.
        // For example, status "57" gives red text, and status "0" gives grey. A null status would
        // throw here.
        if (!arraylist.get(position).getStatus().equals("0")) {
            holder.name.setTextColor(Color.RED);
            holder.code.setTextColor(Color.RED);
            holder.code.setText(arraylist.get(position).getCode());
            holder.name.setText(arraylist.get(position).getName());
            Log.d("DYadapter position", "newArraylistbasedSearch: " + position);
            Log.d("DYadapter code", "newArraylistbasedSearch: " + arraylist.get(position).getCode());
            Log.d("DYadapter name", "newArraylistbasedSearch: " + arraylist.get(position).getName());
        } else {
            holder.name.setTextColor(Color.GRAY);
            holder.code.setTextColor(Color.GRAY);
            holder.code.setText(arraylist.get(position).getCode());
            holder.name.setText(arraylist.get(position).getName());
            Log.d("DYadapter position", "newArraylistbasedSearch: " + position);
            Log.d("DYadapter code", "newArraylistbasedSearch: " + arraylist.get(position).getCode());
            Log.d("DYadapter name", "newArraylistbasedSearch: " + arraylist.get(position).getName());
        }

        // Listen for ListView Item Click
        convertView.setOnClickListener(new View.OnClickListener() {

            // A new listener is attached on every bind, so a recycled row always acts on its
            // current position rather than the one it was first built for.
            @Override
            public void onClick(View arg0) {
                // a non-"0" status marks an open check-in and carries its record id
                if (!arraylist.get(position).getStatus().equals("0")) {

                    UrlList.isCheckIn = true;
                    // The status string itself becomes the record id. A row with status "57" sets
                    // dealervisitrecordId to "57".
                    UrlList.dealervisitrecordId = String.valueOf(arraylist.get(position).getStatus());
                    System.out.println(" arraylist.get(position).getStatus() ---> " + UrlList.dealervisitrecordId);
                } else {
                    // dealervisitrecordId is left untouched in this branch, so it keeps whatever
                    // value an earlier tap stored.
                    UrlList.isCheckIn = false;
                }
                UrlList.dealercode = arraylist.get(position).getCode();
                UrlList.dealerName = arraylist.get(position).getName();
                UrlList.depotsel = arraylist.get(position).getDepot();
                UrlList.areasel = arraylist.get(position).getArea();

                // The spinner codes are set to the same depot and area just stored, so the two
                // pairs hold equal values after a tap.
                UrlList.spinnerDepoCode = UrlList.depotsel;
                UrlList.spinnerAreaCode = UrlList.areasel;

                // At last start Intent
                Intent intent = new Intent(mContext, DealerVisitActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a Context that may
                // not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // Finishing the list activity removes it from the back stack after the jump to the
                // visit screen.
                dealerListActivity.finish();

            }
        });

        return convertView;
    }

}
