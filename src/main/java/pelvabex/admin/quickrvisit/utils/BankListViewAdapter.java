/*
 * Feeds a list view of bank names and handles picking one. The adapter keeps the full list from
 * the caller and a separate displayed list that filter rebuilds by case-insensitive substring
 * match; getCount, getItem and getView all read the displayed list. Clicking a row greys it. For
 * "Other", the activity's otherLayoutBank is shown; any other name is written to the static
 * UrlList.bankselectedis, and closeActivity is called.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.BankNamesActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankListViewAdapter extends BaseAdapter {

    DBHelper dbhelper = new DBHelper();
    Context mContext;
    LayoutInflater inflater;
    BankNamesActivity bankNamesActivity;
    /**
     * Held by reference, not copied; filter rebuilds the displayed list from it, so edits to the
     * caller's list appear at the next filter call.
     */
    private List<String> stringsBank = null;
    private ArrayList<String> arraylist;
    /**
     * The row highlighted by this adapter instance.
     */
    private View viewsel;

    public BankListViewAdapter(Context context, List<String> stringsBank, BankNamesActivity bankNamesActivity) {
        mContext = context;
        this.stringsBank = stringsBank;
        inflater = LayoutInflater.from(mContext);
        // displayed copy of the bank names, narrowed by filter()
        this.arraylist = new ArrayList<String>();
        this.arraylist.addAll(stringsBank);
        this.bankNamesActivity = bankNamesActivity;
    }

    public class ViewHolder {
        TextView bankName;
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public String getItem(int position) {
        return arraylist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions refer to the displayed list, so an item's id changes after filtering.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.spinner_row, null);
            // Locate the TextView.
            holder.bankName = (TextView) view.findViewById(R.id.tv);
            // Store the holder with the view.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Capture position and set to the TextView.

        holder.bankName.setText(arraylist.get(position).replaceAll("^\\s+", ""));

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View viewthis) {
                String bankname = arraylist.get(position).toString();

                // A selection already exists, so the row highlighted before, if this adapter
                // holds one, is reset to white.
                if (UrlList.bankselectedis.length() != 0 && viewsel != null) {
                    viewsel.setBackgroundColor(Color.WHITE);
                }

                // Exact, case-sensitive match: "Other" leaves the activity open and
                // UrlList.bankselectedis unchanged, while any other name is stored and the
                // activity closes.
                if (0 == bankname.compareTo("Other")) {
                    bankNamesActivity.otherLayoutBank.setVisibility(View.VISIBLE);
                } else {
                    bankNamesActivity.otherLayoutBank.setVisibility(View.GONE);
                    UrlList.bankselectedis = bankname;
                    bankNamesActivity.closeActivity();
                }
                viewthis.setBackgroundColor(Color.GRAY);
                viewsel = viewthis;
            }
        });
        return view;
    }

    // Filter Class
    public void filter(String charText) {
        // Query and names are both lower-cased with the default locale, and an empty query
        // restores the full list; for example, "ank" keeps "Bank A" and "Rank" but drops "Credit
        // Union". charText must not be null.
        charText = charText.toLowerCase(Locale.getDefault());
        arraylist.clear();
        if (charText.length() == 0) {
            arraylist.addAll(stringsBank);
        } else {
            for (String wp : stringsBank) {
                if (wp.toString().toLowerCase(Locale.getDefault()).contains(charText)) {
                    arraylist.add(wp);
                }
            }
        }
        // Tells the list view to redraw from the rebuilt displayed list.
        notifyDataSetChanged();
    }
}
