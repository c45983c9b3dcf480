/*
 * Backs a checkout list view in which each row shows one order item's code, rate, unit,
 * description, pack size, quantity and line total. Each row has minus and plus buttons and a
 * tap-to-edit quantity dialog. These write the new quantity string back into the shared ItemList
 * objects and then call CheckoutActivity.changeBottomBanner with the whole list. A delete icon or
 * a quantity reaching zero removes the item's row through DBHelper, keyed by UrlList.dealercode
 * and the material code. filter narrows the displayed list using a full copy taken at
 * construction.
 */
package pelvabex.admin.quickrvisit.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.CheckoutActivity;
import pelvabex.admin.quickrvisit.R;

import java.util.ArrayList;
import java.util.Locale;

public class ItemCheckoutViewAdapter extends BaseAdapter {
    Context mContext;
    LayoutInflater inflater;
    /**
     * This is the caller's own list, not a copy, so filter's clear and refill also change the list
     * the caller holds.
     */
    private ArrayList<ItemList> ItemLists = null;
    /**
     * A shallow snapshot of every item at construction time. filter rebuilds from it, so items
     * added to the caller's list later vanish after filtering, while quantity edits on shared
     * items still show.
     */
    private ArrayList<ItemList> arraylist;
    CheckoutActivity DealerCheckoutActivity;
    DBHelper dbHelper;

    public ItemCheckoutViewAdapter(Context context, CheckoutActivity DealerCheckoutActivity, ArrayList<ItemList> ItemLists) {

        mContext = context;
        this.ItemLists = ItemLists;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<ItemList>();
        this.arraylist.addAll(ItemLists);
        this.DealerCheckoutActivity = DealerCheckoutActivity;
        dbHelper = new DBHelper();
    }

    /**
     * Caches a row's child views and is stored as the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        TextView materialcode, dprate, dpratetxt, uom, materialdesc, minusview, editqty, plusview, totalrate, packetsize;
        ImageView imageViewdelete;
    }

    @Override
    public int getCount() {
        return ItemLists.size();
    }

    @Override
    public ItemList getItem(int position) {
        return ItemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever filter reorders or shrinks the list.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        final ItemCheckoutViewAdapter.ViewHolder holder1;
        // Line total is quantity times rate, for example quantity "3" and rate "12.5" give 37.5. A
        // quantity of 0 leaves it at 0.0. Only leading whitespace is stripped, so a quantity such
        // as "3 " makes parseInt throw here.
        Double dprate = Double.valueOf(0);
        if (ItemLists.get(position).getEditqty().replaceAll("^\\s+", "").toString().length() == 0
                || ItemLists.get(position).getEditqty().replaceAll("^\\s+", "").toString() != null) {
        }
        if (Integer.parseInt(ItemLists.get(position).getEditqty().replaceAll("^\\s+", "").toString()) != 0)
            dprate = (Integer.parseInt(ItemLists.get(position).getEditqty().replaceAll("^\\s+", "").toString()) * Double.parseDouble(ItemLists.get(position)
                    .getDprate().toString()));

        // Android passes back a previously built row in view when it can, so the layout is
        // inflated only for new rows.
        if (view == null) {
            holder = new ItemCheckoutViewAdapter.ViewHolder();

            view = inflater.inflate(R.layout.listview_checkoutview, null);
            holder.materialcode = (TextView) view.findViewById(R.id.materialcode);
            holder.dprate = (TextView) view.findViewById(R.id.dprate);
            holder.dpratetxt = (TextView) view.findViewById(R.id.dpratetxt);
            holder.uom = (TextView) view.findViewById(R.id.uom);
            holder.materialdesc = (TextView) view.findViewById(R.id.materialdesc);
            holder.minusview = (TextView) view.findViewById(R.id.minusview);
            holder.editqty = (TextView) view.findViewById(R.id.editqty);
            holder.plusview = (TextView) view.findViewById(R.id.plusview);
            holder.totalrate = (TextView) view.findViewById(R.id.totalrate);
            holder.imageViewdelete = (ImageView) view.findViewById(R.id.imageViewdelete);
            holder.packetsize = (TextView) view.findViewById(R.id.packsize);

            view.setTag(holder);
        } else {
            holder = (ItemCheckoutViewAdapter.ViewHolder) view.getTag();
        }

        holder.materialcode.setText(ItemLists.get(position).getMaterialcode().replaceAll("^\\s+", ""));
        // Unlike the other fields, leading whitespace in the rate is replaced by a single space
        // rather than removed.
        holder.dprate.setText("" + ItemLists.get(position).getDprate().replaceAll("^\\s+", " "));
        holder.uom.setText(""+ItemLists.get(position).getUom().replaceAll("^\\s+", ""));
        holder.materialdesc.setText(UrlList.toTitleCase(ItemLists.get(position).getMaterialdesc().replaceAll("^\\s+", "")));
        holder.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+", ""));
        // The currency string comes from the activity's resources, and the double is appended as
        // Java formats it, for example "37.5".
        holder.totalrate.setText("" + DealerCheckoutActivity.getString(R.string.Rs) + dprate);
        // Leading whitespace is stripped from the pack size, as for the other fields.
        holder.packetsize.setText(" " + ItemLists.get(position).getPacketsize().replaceAll("^\\s+", "") + " "+ItemLists.get(position).getUom().replaceAll("^\\s+", "")+" ");
        // The label depends on the global UrlList.stringOrderType: any value containing "R" shows
        // DPL, and everything else shows CON.
        if (UrlList.stringOrderType.contains("R")) {
            holder.dpratetxt.setText("DPL : ");
        } else
            holder.dpratetxt.setText("CON : ");
        // Method to Delete the List View Row - Item from Database
        holder.imageViewdelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the database row is removed here. ItemLists is left unchanged, and the
                // activity's notifyDelete is called afterwards.
                dbHelper.removefromorderitem(UrlList.dealercode.replaceAll("^\\s+", ""),
                        ItemLists.get(position).getMaterialcode());

                DealerCheckoutActivity.notifyDelete();

            }
        });

        // A final alias lets the anonymous listeners reach the holder. Listeners are set again on
        // every bind, so a recycled row always acts on its current position.
        holder1 = holder;

        holder.minusview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The quantity shown in the row is copied into the item first, so the step starts
                // from what the user sees.
                if (holder1.editqty.getText().toString().length() == 0) {

                    ItemLists.get(position).setEditqty("0");

                } else if (holder1.editqty.getText().toString() == null) {

                    ItemLists.get(position).setEditqty("0");

                } else {

                    ItemLists.get(position).setEditqty(String.valueOf(holder1.editqty.getText().toString()));

                }
                // An empty field is stored as "0" above, and the stored value is parsed here.
                int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
                // Decrement stops at zero. For example, 1 becomes 0 and removes the database row.
                // Tapping again at 0 keeps 0 and calls the removal again.
                if (currentval > 0) {
                    currentval = currentval - 1;
                }
                if (currentval == 0){
                    //call function to remove from database
                        dbHelper.removefromorderitem(UrlList.dealercode.replaceAll("^\\s+", ""),
                                ItemLists.get(position).getMaterialcode().replaceAll("^\\s+", ""));
                }
                ItemLists.get(position).setEditqty(String.valueOf(currentval));
                holder1.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+", ""));

                // The whole list is passed so the activity can recompute its banner from every
                // item.
                DealerCheckoutActivity.changeBottomBanner(ItemLists);

            }
        });

        holder.plusview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (holder1.editqty.getText().toString().length() == 0) {

                    ItemLists.get(position).setEditqty("0");

                } else if (holder1.editqty.getText().toString() == null) {

                    ItemLists.get(position).setEditqty("0");

                } else {

                    ItemLists.get(position).setEditqty(String.valueOf(holder1.editqty.getText().toString()));

                }

                int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
                // Increment caps at 99999: 99998 becomes 99999, while 99999 stays. A negative
                // value is left unchanged. No DBHelper call is made on this path.
                if (currentval >= 0 && currentval < 99999) {
                    currentval = currentval + 1;
                }

                ItemLists.get(position).setEditqty(String.valueOf(currentval));
                holder1.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+", ""));
                DealerCheckoutActivity.changeBottomBanner(ItemLists);

            }
        });

        // A final copy of the row view, so the dialog listener can take a Context from it.
        final View finalView = view;
        holder.editqty.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                LayoutInflater li = LayoutInflater.from(finalView.getContext());
                View promptsView = li.inflate(R.layout.alert_dialog_item_qty, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());
                // set the quantity prompt layout to alert-dialog builder
                alertDialogBuilder.setView(promptsView);
                TextView textViewMsg = (TextView) promptsView.findViewById(R.id.textViewalertMsg);
                textViewMsg.setText("Enter Quantity : ");
                final EditText userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
                // The current quantity appears as a hint, so the input box starts empty.
                userInput.setHint(holder1.editqty.getText());
                // set dialog message
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // get user input and set it to result
                                    // edit text
                                    if (userInput.getText().length() == 0) {

                                    } else {

                                        if (userInput.getText().toString().length() == 0) {

                                            ItemLists.get(position).setEditqty("0");

                                        } else if (userInput.getText().toString() == null) {

                                            ItemLists.get(position).setEditqty("0");

                                        } else {

                                            // Parsing and re-stringifying normalises the entry,
                                            // for example "007" is stored as "7". A negative entry
                                            // such as "-3" is stored as entered.
                                            ItemLists.get(position).setEditqty(String.valueOf(Integer.parseInt(userInput.getText().toString())));

                                        }

                                        // Any text parseInt rejects throws before it is stored.
                                        // The catch swallows it, so the item keeps its old
                                        // quantity, with no database change or UI refresh.
                                        if (Integer.parseInt(userInput.getText().toString())  == 0 ){
                                                //If a 0 is entered then call function to remove from DB.
                                                dbHelper.removefromorderitem(UrlList.dealercode.replaceAll("^\\s+", ""),
                                                        ItemLists.get(position).getMaterialcode());
                                        }
                                        // The row shows the stored normalised value rather than
                                        // the raw text typed.
                                        holder1.editqty.setText(ItemLists.get(position).getEditqty());
                                        DealerCheckoutActivity.changeBottomBanner(ItemLists);
                                    }
                                } catch (Exception e) {

                                }

                            }
                        })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int id) {
                                        // Cancel leaves both the item and the database unchanged.
                                        dialog.cancel();

                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
                // Asks for the soft keyboard to be shown as soon as the dialog appears.
                alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                // show it
                alertDialog.show();
            }
        });
        return view;
    }

    // Filter Class
    public void filter(String charText) {
        // Writes the search text to standard output.
        System.out.print("Search filter : " + charText);
        // Both the query and the fields are lowercased with the default locale, making the match
        // case-insensitive.
        charText = charText.toLowerCase(Locale.getDefault());
        ItemLists.clear();
        if (charText.length() == 0) {
            ItemLists.addAll(arraylist);
        } else {
            for (ItemList wp : arraylist) {
                // An item matches when its description or its code contains the query. The else-if
                // adds each item at most once even when both match.
                if (wp.getMaterialdesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                    ItemLists.add(wp);
                } else if (wp.getMaterialcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    ItemLists.add(wp);
                }
            }
        }
        // Tells the list view to redraw from the refilled list.
        notifyDataSetChanged();
    }
}
