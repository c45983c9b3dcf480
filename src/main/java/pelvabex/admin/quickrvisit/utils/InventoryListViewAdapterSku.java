/*
 * Binds a list of SKU items to rows that show the code, a title-cased description, and the pack
 * size with its unit. It also holds a stock lookup. Receivefromserver builds a stock URL from
 * shared UrlList values, a stored update date and matterialcode, and fetches it; if that reply
 * reports success, it fetches a second per-device JSON file. continueSubmitOrder then turns the
 * final reply into a dialog of depot, RDC and plant quantities. That method reads
 * stockbuttonholder, finalView, matterialcode and matterialname, so these must hold values before
 * the task finishes.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryListViewAdapterSku extends BaseAdapter {

    /**
     * Item code sent in the stock request and shown in the stock dialog header; matterialname is
     * shown beside it.
     */
    String matterialcode = "";
    String matterialname = "";
    APPURLS appurls = new APPURLS();

    /**
     * Last row view returned by getView; its context is used to inflate and build the stock
     * dialogs.
     */
    View finalView;
    /**
     * Row holder whose Stock button shows the task's progress text and is reset once the reply
     * arrives.
     */
    ViewHolder stockbuttonholder;

    // Declare Variables
    Context mContext;
    LayoutInflater inflater;
    /**
     * Backing list read by getCount, getItem and getView; arraylist is a separate list filled from
     * it at construction, so later additions to the passed list do not reach it.
     */
    private ArrayList<ItemListSKU> ItemLists = null;
    private ArrayList<ItemListSKU> arraylist;

    InventoryActivity MaterialAvailabilityActivity;

    DBHelper dbHelper;

    public InventoryListViewAdapterSku(Context context, InventoryActivity MaterialAvailabilityActivity, ArrayList<ItemListSKU> ItemLists) {
        mContext = context;
        this.ItemLists = ItemLists;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<ItemListSKU>();
        this.arraylist.addAll(ItemLists);
        this.MaterialAvailabilityActivity = MaterialAvailabilityActivity;
        dbHelper = new DBHelper();
    }

    /**
     * getView fills only materialcode, materialdesc and packetsize; the other fields stay null
     * unless set elsewhere, and imageViewStock is reached through stockbuttonholder.
     */
    public class ViewHolder {
        TextView materialcode;
        TextView materialdesc;
        TextView packetsize;
        TextView uom;
        TextView dprate;
        TextView mrp;
        TextView editqty;
        Button imageViewStock;
        TextView depotqty;
        TextView plantqty;
        TextView rdcqty;

    }

    @Override
    public int getCount() {
        return ItemLists.size();
    }

    @Override
    public ItemListSKU getItem(int position) {
        return ItemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row already carries its holder as a tag, which avoids repeating the
        // findViewById lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.inventory_item_sku_list, null);
            // Locate the TextViews in inventory_item_sku_list.xml
            holder.materialcode = (TextView) view.findViewById(R.id.materialcode);
            holder.materialdesc = (TextView) view.findViewById(R.id.materialdesc);
            holder.packetsize = (TextView) view.findViewById(R.id.packsize);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into text views

        holder.materialcode.setText(ItemLists.get(position).getMaterialcode().replaceAll("^\\s+", ""));

        holder.materialdesc.setText(   UrlList.toTitleCase(   ItemLists.get(position).getMaterialdesc().replaceAll("^\\s+", "")   )   );

        // Pack size and unit are joined with padding spaces, e.g. "500" and "ML" give " 500 ML ".
        holder.packetsize.setText(" " + ItemLists.get(position).getPacketsize().replaceAll("^\\s+", "") + " " + ItemLists.get(position).getUom().replaceAll("^\\s+", "") + " ");

        // Overwritten on every bind, so it holds whichever row was bound most recently.
        finalView = view;

        return view;
    }

    /**
     * The button is reset first, whatever the reply. A null reply shows nothing, and text that is
     * not JSON is caught with no dialog. An IsSuccess of true shows the quantities. An IsSuccess
     * of false shows the same dialog with zeros and only logs the Message. The outer catch
     * swallows everything else, including a null stockbuttonholder or finalView.
     */
    private void continueSubmitOrder(String jsonStr) {
        try {
            stockbuttonholder.imageViewStock.setText("Stock");
            stockbuttonholder.imageViewStock.setTextColor(Color.BLACK);
            stockbuttonholder.imageViewStock.setBackgroundResource(R.drawable.gray_button);

            System.out.println(">>>>GetStock rece >>>>>>>>>>" + jsonStr);

            try {
                if (jsonStr != null)

                {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    Boolean issuccess = jsonObj.getBoolean("IsSuccess");

                    if (issuccess) {
                        LayoutInflater li = LayoutInflater.from(finalView.getContext());
                        View promptsView = li.inflate(R.layout.alert_dialog_stock_details, null);
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());
                        alertDialogBuilder.setView(promptsView);
                        ImageView imageViewClose = (ImageView) promptsView.findViewById(R.id.imageViewClose);

                        final TextView depot = (TextView) promptsView.findViewById(R.id.deptqty);
                        final TextView rdcqty = (TextView) promptsView.findViewById(R.id.rdcqty);
                        final TextView plantqty = (TextView) promptsView.findViewById(R.id.plantqty);
                        final TextView itemcode = (TextView) promptsView.findViewById(R.id.itemcode);
                        final TextView itemdesc = (TextView) promptsView.findViewById(R.id.itemdesc);

                        // Zeros are the defaults shown when Entity is absent, null or empty.
                        depot.setText("0");
                        rdcqty.setText("0");
                        plantqty.setText("0");

                        try {
                            JSONObject jsonObj1 = new JSONObject(jsonStr);

                            String entitycheck = jsonObj1.getString("Entity");
                            System.out.print("received entity is " + entitycheck);

                            // Entity is first read as text, and a JSON null reads as the text
                            // "null". Any value containing that substring skips the array parse.
                            if (!entitycheck.contains("null")) {
                                JSONArray entity = jsonObj1.getJSONArray("Entity");


                                if (entity != null) {
                                    // Each entry overwrites the three fields, so only the last
                                    // entry's quantities remain visible.
                                    for (int i1 = 0; i1 < entity.length(); i1++) {
                                        JSONObject c = entity.getJSONObject(i1);

                                        String depotqty = c.getString("DepotQty");
                                        String rdcq = c.getString("RdcQty");
                                        String plantq = c.getString("PlantQty");

                                        depot.setText(depotqty);
                                        rdcqty.setText(rdcq);
                                        plantqty.setText(plantq);
                                    }
                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                        itemcode.setText(matterialcode);
                        itemdesc.setText(matterialname);
                        final AlertDialog alertDialog = alertDialogBuilder.create();

                        imageViewClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        });

                        alertDialog.show();
                    } else {
                        // The server message is only logged; the user sees the dialog with zero
                        // quantities.
                        String orderID = jsonObj.getString("Message");

                        System.out.println(">>>>> GetStock > Message >>>>>>" + orderID);

                        LayoutInflater li = LayoutInflater.from(finalView.getContext());
                        View promptsView = li.inflate(R.layout.alert_dialog_stock_details, null);
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());
                        alertDialogBuilder.setView(promptsView);
                        ImageView imageViewClose = (ImageView) promptsView.findViewById(R.id.imageViewClose);

                        final TextView depot = (TextView) promptsView.findViewById(R.id.deptqty);
                        final TextView rdcqty = (TextView) promptsView.findViewById(R.id.rdcqty);
                        final TextView plantqty = (TextView) promptsView.findViewById(R.id.plantqty);
                        final TextView itemcode = (TextView) promptsView.findViewById(R.id.itemcode);
                        final TextView itemdesc = (TextView) promptsView.findViewById(R.id.itemdesc);

                        depot.setText("0");
                        rdcqty.setText("0");
                        plantqty.setText("0");

                        itemcode.setText(matterialcode);
                        itemdesc.setText(matterialname);
                        final AlertDialog alertDialog = alertDialogBuilder.create();

                        imageViewClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        });

                        alertDialog.show();
                    }
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            }


        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches stock in the background. publishProgress calls are delivered to onProgressUpdate on
     * the main thread, so the Stock button cycles through short waiting texts.
     */
    private class Receivefromserver extends AsyncTask<Void, String, Void> {
        /**
         * Carries the reply to onPostExecute. It stays empty if the first call throws before
         * assigning, and continueSubmitOrder then fails to parse it and shows no dialog.
         */
        String resultResponse = "";
        InputStream inputStream = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... text) {
            (stockbuttonholder.imageViewStock).setText(text[0]);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                publishProgress("Wait.");
                ServiceHandler sh;


                // The URL combines the device id, the stored update date for "iteminventory" in
                // the chosen division, the selected depot code and the current material code.
                String urlok = appurls.getInventoryStockURL(UrlList.IMEI , dbHelper.getUpdateDate("iteminventory", UrlList.choosenDivision) , UrlList.spinnerDepoCode , matterialcode);
                System.out.println(">>>>>> GetStock1 : " + urlok);
                sh = new ServiceHandler();
                resultResponse  = sh.makeServiceCall(urlok, 1);


                publishProgress("ait..");
                // If the reply is not JSON or lacks IsSuccess, the exception is caught below and
                // resultResponse keeps the first reply.
                Boolean issuccess = new JSONObject(resultResponse).getBoolean("IsSuccess");

                // On success the per-device JSON file replaces resultResponse, and that file is
                // what the dialog parses. On failure the first reply passes through unchanged,
                // which leads to the Message branch.
                if (issuccess){

                    System.out.println(">>>>>> res 1 : " + resultResponse);

                    ServiceHandler sh1 = new ServiceHandler();
                    urlok = "http://uat.stockserver.example:8086/ServiceFiles/Inventory/InventorySync-" + UrlList.IMEI + ".json";
                    resultResponse  = sh1.makeServiceCall(urlok, 1);
                    System.out.println(">>>>>> GetStock2 : " + urlok);

                }

                publishProgress("it...");
            } catch (Exception e) {
                System.out.println("Exception GetStock : " + e);
            }
            return null;

        }


        @Override
        protected void onPostExecute(Void result) {
            // These updates are posted to the main thread and handled after onPostExecute returns,
            // so the button ends up reading Stock.
            publishProgress("t....");
            super.onPostExecute(result);
            publishProgress("Stock");
            continueSubmitOrder(resultResponse);
        }

    }
}
