/*
 * Shows dealers as code and name rows and, on a tap, hands the chosen dealer to a separately
 * installed dealer app package. The click first checks whether that package is installed. If it
 * is, it starts the package with an action intent carrying the device IMEI, dealer code, dealer
 * name and a mobile number. If it is not, it opens the package's Play Store page when a network is
 * connected, or shows a toast when offline. filter narrows the shown rows by a case-insensitive
 * substring match on name or code, rebuilding from the copy taken at construction.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.DealerListDealerActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListViewDealerAppAdapter extends BaseAdapter {
    // Declare Variables
    GetIMEINumber getIMEINumber;
    Context mContext;
    LayoutInflater inflater;
    /**
     * dealerCode and dealerName are overwritten on each getView call, so they hold the row bound
     * most recently, not the row that was tapped.
     */
    String dealerCode = "";
    String dealerName = "";
    DBHelperPro dbHelperPro;
    /**
     * The caller's list itself. filter clears and refills it, so the caller's list changes along
     * with the display.
     */
    private List<DealerList> dealerlist = null;
    /**
     * Full copy of the dealers taken at construction. filter always rebuilds from it, so dealers
     * added to the caller's list later are dropped by the next filter call.
     */
    private ArrayList<DealerList> arraylist;
    DealerListDealerActivity dealerListDealerActivity;

    public ListViewDealerAppAdapter(Context context, DealerListDealerActivity dealerListActivity, List<DealerList> dealerlist) {
        mContext = context;
        this.dealerlist = dealerlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<DealerList>();
        this.arraylist.addAll(dealerlist);
        this.dealerListDealerActivity = dealerListActivity;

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
        // A new GetIMEINumber is created on every row bind; the click handler reads the one
        // present when the click happens.
        getIMEINumber = new GetIMEINumber(mContext);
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
        holder.code.setText(dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
        dealerCode = holder.code.getText().toString();
        holder.name.setText(dealerlist.get(position).getName().replaceAll("^\\s+", ""));
        dealerName = holder.name.getText().toString();
        // Listen for ListView Item Click
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dbHelperPro = new DBHelperPro();

                dbHelperPro.getUserShalimar();

                Boolean isInstalled = appInstalledOrNot("pelvabex.salimarpaints.dealer.dealerapp");

                if (isInstalled) {
                    User user = new User();
                    // setPackage limits the action intent to the dealer app package.
                    // FLAG_ACTIVITY_NEW_TASK lets mContext start the activity even when it is not
                    // an Activity.
                    Intent intent = new Intent("com.yourpackage.action");
                    intent.setPackage("pelvabex.salimarpaints.dealer.dealerapp");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("imeino", getIMEINumber.getIMEIno());
                    // Code and name are read from the list by position at click time, with leading
                    // whitespace stripped the same way as the displayed text.
                    intent.putExtra("dealerCode", dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
                    intent.putExtra("dealerName", dealerlist.get(position).getName().replaceAll("^\\s+", ""));
                    // dealerMobile is taken from a User created just above.
                    intent.putExtra("dealerMobile", user.getMobile());
                    Log.e("tag", "dealer position in SFA :" + position);
                    Log.e("tag", "dealer code in SFA :" + dealerlist.get(position).getCode().replaceAll("^\\s+", ""));
                    mContext.startActivity(intent);

                } else {
                    if (isOnline()) {
                        // NEW_TASK together with CLEAR_TASK opens the store page in a fresh task.
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=pelvabex.salimarpaints.dealer.dealerapp&hl=en"));
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(mIntent);
                    } else {
                        Toast.makeText(mContext, "Dealer app application not found.", Toast.LENGTH_SHORT).show();
                    }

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
        // Without this call the ListView would keep the old count and rows after the list was
        // refilled.
        notifyDataSetChanged();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; no active
     * network yields null and therefore false.
     */
    protected boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses getPackageInfo as a presence test: NameNotFoundException means the package named by uri
     * is not installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
            Log.d("Done", "App installed");
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
            Log.d("Exception", "Exception not installed");
        }
        return app_installed;
    }
}
