/*
 * Backs a ListView of quotation items, where each row shows one QuotationList and lets the user
 * change its quantity with minus and plus taps or a typed entry, and its enquiry price through a
 * dialog. Every accepted change is written into the item, and then changeBottomBanner recomputes
 * the item count and total amount shown outside the list and saves each item with a nonzero
 * quantity through DBHelperPro, while a quantity dropping to zero removes that item's saved record
 * for the current dealer. The adapter edits the caller's list in place and keeps a second list of
 * the same item objects for filter to rebuild from. It also remembers the last row view so the
 * banner views can be found, so changeBottomBanner needs getView to have run first.
 */
package pelvabex.admin.quickrvisit.quotation.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.R;
import pelvabex.admin.quickrvisit.quotation.QuotationInputActivity;
import pelvabex.admin.quickrvisit.quotation.QuotationList;
import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.UrlList;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ListViewCartAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    QuotationInputActivity quotationInputActivity;

    private ProgressDialog pDialog;
    /**
     * The caller's own list: rows are shown from it and filter clears and refills it, so the
     * caller sees the filtered contents too.
     */
    private ArrayList<QuotationList> ItemLists = null;
    /**
     * Holds the same item objects as the original list, so quantities and prices edited on a
     * filtered row are still there when filter restores the full set.
     */
    private ArrayList<QuotationList> arraylist = new ArrayList<QuotationList>();

    DBHelper dbHelper;
    DBHelperPro dbHelperPro;

    /**
     * Set to the latest row view built by getView. changeBottomBanner searches this view's root
     * for the total and count views, so it throws NullPointerException if called before any row
     * exists.
     */
    View finalView;

    public ListViewCartAdapter(Context context, QuotationInputActivity quotationInputActivity,
                               ArrayList<QuotationList> ItemLists) {
        mContext = context;
        this.ItemLists = ItemLists;
        inflater = LayoutInflater.from(mContext);
        // Copies only the element references, so later clears of ItemLists leave this backup
        // intact.
        this.arraylist.addAll(ItemLists);
        this.quotationInputActivity = quotationInputActivity;
        dbHelper = new DBHelper();
        dbHelperPro = new DBHelperPro();
    }

    /**
     * Caches a row's views so a recycled row is filled without looking them up again.
     */
    public class ViewHolder {

        TextView materialcode;
        TextView dprate;
        TextView dpratetxt;
        TextView uom;
        TextView materialdesc;
        TextView minusview;
        TextView editqty;
        TextView plusview;
        TextView packetsize;
        TextView enquiryPrice;
        TextView mrp;

    }

    @Override
    public int getCount() {
        // Counts the current, possibly filtered list, not the backup.
        return ItemLists.size();
    }

    @Override
    public QuotationList getItem(int position) {
        return ItemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when filter changes the list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A new row is inflated and its views cached only when the ListView offers no recycled
        // row. Otherwise the holder stored in the row's tag is reused.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.listview_quotation_adapter, null);
            // Locate the TextViews in the item layout
            holder.materialcode = (TextView) view.findViewById(R.id.materialcode);
            holder.dpratetxt = (TextView) view.findViewById(R.id.dpratetxt);
            holder.dprate = (TextView) view.findViewById(R.id.dprate);
            holder.materialdesc = (TextView) view.findViewById(R.id.materialdesc);
            holder.minusview = (TextView) view.findViewById(R.id.minusview);
            holder.editqty = (TextView) view.findViewById(R.id.editqty);
            holder.plusview = (TextView) view.findViewById(R.id.plusview);
            holder.packetsize =(TextView) view.findViewById(R.id.packsize);
            holder.enquiryPrice =(TextView) view.findViewById(R.id.enquiry_price);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set the results into TextViews
        holder.materialcode.setText(ItemLists.get(position).getMaterialcode().replaceAll("^\\s+",""));
        // The rate column shows dprateold, not dprate.
        holder.dprate.setText(ItemLists.get(position).getDprateold());
        holder.materialdesc.setText(UrlList.toTitleCase(ItemLists.get(position).getMaterialdesc().replaceAll("^\\s+","")));
        holder.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+",""));
        // Builds a padded size label; for example, packetsize "500" and uom "ML" give " 500 ML ".
        holder.packetsize.setText(" "+ItemLists.get(position).getPacketsize().replaceAll("^\\s+","")+" "+ItemLists.get(position).getUom().replaceAll("^\\s+","") +" ");
        holder.enquiryPrice.setText(ItemLists.get(position).getEnquiryPrice());

        final ViewHolder holder1 = holder;

        // Listeners are attached again on every getView call, so a recycled row's buttons always
        // act on the position it now shows.
        holder.minusview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // A blank quantity field is stored as "0", and the count that follows is parsed
                // from the stored value.
                if (holder1.editqty.getText().toString().length() == 0) {
                    ItemLists.get(position).setEditqty("0");
                    ItemLists.get(position).setEnquiryPrice("0");
                } else if (holder1.editqty.getText() == null) {
                    ItemLists.get(position).setEditqty("0");
                    ItemLists.get(position).setEnquiryPrice("0");
                } else {
                    ItemLists.get(position).setEditqty(String.valueOf(holder1.editqty.getText().toString()));
                    ItemLists.get(position).setEnquiryPrice(String.valueOf(holder1.enquiryPrice.getText().toString()));
                }

                // Text that is not a whole number, such as "2.5", makes parseInt throw
                // NumberFormatException here.
                int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
                // The count never goes below zero: 3 becomes 2, and 0 stays 0.
                if (currentval > 0) {
                    currentval--;
                }
                // Reaching zero removes the saved record for this dealer and material. This also
                // runs again when the count was already 0.
                if (currentval == 0) {
                    dbHelperPro.removeQuotationItem(UrlList.dealercode.replaceAll("^\\s+",""), ItemLists.get(position).getMaterialcode().replaceAll("^\\s+",""));
                }
                ItemLists.get(position).setEditqty(String.valueOf(currentval));
                // Reads the price back from the row, which replaces the "0" stored above for a
                // blank field.
                ItemLists.get(position).setEnquiryPrice(String.valueOf(holder1.enquiryPrice.getText().toString()));
                holder1.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+",""));
                // changeBottomBanner skips zero quantities, so a record removed above is not
                // written back.
                changeBottomBanner(ItemLists);
            }
        });

        holder.plusview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (holder1.editqty.getText().toString().length() == 0) {
                    ItemLists.get(position).setEditqty("0");
                    ItemLists.get(position).setEnquiryPrice("0");
                } else if (holder1.editqty.getText() == null) {
                    ItemLists.get(position).setEditqty("0");
                    ItemLists.get(position).setEnquiryPrice("0");
                } else {
                    ItemLists.get(position).setEditqty(String.valueOf(holder1.editqty.getText().toString()));
                    ItemLists.get(position).setEnquiryPrice(String.valueOf(holder1.enquiryPrice.getText().toString()));
                }

                int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
                // Counts up to 99999 at most: 99998 becomes 99999, and further taps leave it
                // there. A negative count is not changed.
                if (currentval >= 0 && currentval < 99999) {
                    currentval++;
                }
                ItemLists.get(position).setEditqty(String.valueOf(currentval));
                ItemLists.get(position).setEnquiryPrice(String.valueOf(holder1.enquiryPrice.getText().toString()));
                holder1.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+",""));
                changeBottomBanner(ItemLists);
            }
        });

        finalView = view;

        // Tapping the quantity opens a dialog for typing it in, with the current count shown as
        // the hint.
        holder.editqty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(finalView.getContext());
                View promptsView = li.inflate(R.layout.alert_dialog_item_qty, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());

                alertDialogBuilder.setView(promptsView);

                TextView textViewnoteMsg = (TextView) promptsView.findViewById(R.id.textViewalertMsg);
                textViewnoteMsg.setText("Enter Quantity : ");
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);

                userInput.setHint(holder1.editqty.getText().toString());

                // set dialog message
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    // An empty entry is ignored. Non-numeric text fails to parse
                                    // before it is stored, so the quantity, field and totals are
                                    // left as they were and an invalid value message is shown.
                                    public void onClick(DialogInterface dialog, int id) {
                                        try{
                                            if (userInput.getText().length() != 0) {

                                                if (userInput.getText().toString().length() == 0) {
                                                    ItemLists.get(position).setEditqty("0");
                                                } else if (userInput.getText() == null) {
                                                    ItemLists.get(position).setEditqty("0");
                                                } else {
                                                    // Parsing and reprinting normalises the entry, so
                                                    // "007" is stored as "7".
                                                    ItemLists.get(position).setEditqty(String.valueOf(Integer.parseInt(userInput.getText().toString())));
                                                }

                                                // An entry of 0 removes the saved record for this
                                                // dealer and material, and the banner refresh below
                                                // does not re-add it.
                                                if (Integer.parseInt(userInput.getText().toString()) == 0) {
                                                    dbHelperPro.removeQuotationItem(UrlList.dealercode.replaceAll("^\\s+",""),ItemLists.get(position).getMaterialcode().replaceAll("^\\s+",""));
                                                }


                                                holder1.editqty.setText(ItemLists.get(position).getEditqty());
                                                changeBottomBanner(ItemLists);
                                            }
                                        }catch (Exception e){
                                            Toast.makeText(mContext.getApplicationContext(),"Invalid value",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
// show it
                if (alertDialog != null) {
                    // Asks for the soft keyboard as soon as the dialog opens, so the user can type
                    // at once.
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                    alertDialog.show();
                }
            }
        });
        finalView = view;
        // Tapping the enquiry price opens a dialog for a new price, with the current price as the
        // hint.
        holder.enquiryPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(finalView.getContext());
                View promptsView = li.inflate(R.layout.alert_quotation_enquiry_price, null);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());

                alertDialogBuilder.setView(promptsView);

                TextView textViewnoteMsg = (TextView) promptsView.findViewById(R.id.textViewalertMsg);
                textViewnoteMsg.setText("Enter Enq. Price: ");
                final EditText userInput = (EditText) promptsView
                        .findViewById(R.id.editTextDialogUserInput);

                userInput.setHint(holder1.enquiryPrice.getText().toString());

                // set dialog message
                alertDialogBuilder
                        .setCancelable(false)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        try{
                                            // Only this copy is trimmed. An accepted price is
                                            // stored from the raw field text.
                                            String enquiryinput = userInput.getText().toString().trim();
                                            double d = Double.parseDouble(enquiryinput);
                                            double d1 = Double.parseDouble(ItemLists.get(position).getEnquiryPrice());
                                            double d2 = Double.parseDouble(ItemLists.get(position).getMaxprice());

                                            // All three values are cut to whole numbers before
                                            // comparing, so fractions are ignored. With a current
                                            // price of 100 and maxprice 150, an entry of 120 is
                                            // accepted, while 100, 100.9 and 150 are rejected.
                                            int val = (int) d;
                                            int val1 = (int) d1;
                                            int val2 = (int) d2;
                                            System.out.print("val"+val+val1+val2);

                                            // The new price must be strictly above the current
                                            // enquiry price and strictly below maxprice, so each
                                            // accepted price becomes the lower bound for the next
                                            // entry.
                                            if(val <val2 && val > val1 ){
                                                ItemLists.get(position).setEnquiryPrice(String.valueOf(userInput.getText().toString()));
                                                holder1.enquiryPrice.setText(ItemLists.get(position).getEnquiryPrice());
                                                changeBottomBanner(ItemLists);
                                            }
                                            else{
                                                Toast.makeText(mContext.getApplicationContext(),"Invalid value",Toast.LENGTH_SHORT).show();
                                                // A rejected entry leaves the item unchanged and
                                                // redraws the stored price.
                                                holder1.enquiryPrice.setText(ItemLists.get(position).getEnquiryPrice());
                                            }
                                        }catch (Exception e){
                                            System.out.print("Exception enquiry price"+e);
                                        }

                                    }
                                })
                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                // create alert dialog
                AlertDialog alertDialog = alertDialogBuilder.create();
// show it
                if (alertDialog != null) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    alertDialog.show();
                }
            }
        });

        return view;
    }

    /**
     * Recomputes from the given list the number of items with a nonzero quantity and the sum of
     * quantity times enquiry price. Each such item is saved through addQuotationItem with its line
     * total, formatted like the banner amount. For example, items of 2 at 50.5 and 0 at 80 give a
     * count of 1 and a sum of 101.0. An empty list leaves the banner text untouched because the
     * loop never runs.
     */
    public void changeBottomBanner(ArrayList<QuotationList> ItemLists_bannerrefresh) {

        Double sum = 0.00;
        int count = 0;

        // Both views are looked up in the window that holds finalView. If either is missing, the
        // totals are not shown, but items are still saved.
        TextView amount = (TextView) finalView.getRootView().findViewById(R.id.totalamount_frag_two);
        TextView counter = (TextView) finalView.getRootView().findViewById(R.id.countertxt);

        for (int i = 0; i < ItemLists_bannerrefresh.size(); i++) {
            QuotationList wp = (QuotationList) ItemLists_bannerrefresh.get(i);
            // Quantities must be whole-number strings and prices numeric strings, or parsing
            // throws and stops the refresh partway.
            if (Integer.parseInt(wp.getEditqty()) != 0) {
                count = count + 1;
                sum = sum + Integer.parseInt(wp.getEditqty()) * Double.parseDouble(wp.getEnquiryPrice());
                dbHelperPro.addQuotationItem(wp.getMaterialcode().replaceAll("^\\s+",""),
                        String.valueOf(getDecimalformatedText(Double.valueOf(Integer.parseInt(wp.getEditqty()) * Double.parseDouble(wp.getEnquiryPrice())))),
                        wp.getDprateold().replaceAll("^\\s+",""), wp.getEnquiryPrice().replaceAll("^\\s+",""), wp.getEditqty().replaceAll("^\\s+",""),"0",
                        "0", UrlList.dealercode.replaceAll("^\\s+",""), wp.getMaterialdesc().replaceAll("^\\s+",""), wp.getMarketsector().replaceAll("^\\s+",""), wp.getUom().replaceAll("^\\s+",""),
                        wp.getPacketsize().replaceAll("^\\s+",""),wp.getMrp().replaceAll("^\\s+",""),"");

            }
            // The banner is rewritten on every pass of the loop, and the text left after the last
            // pass holds the full totals.
            String val = String.valueOf(getDecimalformatedText(sum));
            if (amount != null && counter != null) {
                amount.setText(String.valueOf(val));
                counter.setText(String.valueOf(count));
            }
        }
    }

    /**
     * Formats with the currency format of the English-India locale and removes any "Rs." text from
     * the result, keeping that format's grouping and decimals.
     */
    private String getDecimalformatedText(Double updatedamount) {
        Format format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
        return String.valueOf(format.format(updatedamount)).replace("Rs.", "");
    }

    /**
     * Rebuilds the shown list from the backup. An empty search restores every item; otherwise an
     * item is kept when its description or code contains the lower-cased text, or when its
     * quantity is nonzero. Because every item with a quantity is kept, changeBottomBanner, which
     * is given ItemLists, still counts and saves all chosen items during a search. For example, a
     * search for "pipe" keeps the matching items plus any item already given a quantity.
     */
    public void filter(String charText) {
        System.out.print("Search filter : " + charText);

        charText = charText.toLowerCase(Locale.getDefault());
        ItemLists.clear();

        if (charText.length() == 0) {
            ItemLists.addAll(arraylist);
        } else {
            for (QuotationList wp : arraylist) {
                if (wp.getMaterialdesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                    ItemLists.add(wp);
                } else if (wp.getMaterialcode().toLowerCase(Locale.getDefault()).contains(charText)) {
                    ItemLists.add(wp);
                } else {
                    if (Integer.parseInt(wp.getEditqty()) != 0) {
                        ItemLists.add(wp);
                    }
                }
            }
        }
        // Tells the ListView that the shown list changed so its rows are redrawn.
        notifyDataSetChanged();
    }
}
