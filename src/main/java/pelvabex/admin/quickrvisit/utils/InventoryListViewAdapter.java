/*
 * Binds ItemList records to inventory rows. When a row's stock button is tapped, it fetches that
 * material's stock from the server in the background and shows depot, RDC and plant quantities in
 * a dialog. getView fills each row and wires the button. The click copies the row's holder, code
 * and name into shared adapter fields and starts a Receivefromserver task, which snapshots them at
 * creation. The task's onPostExecute restores them before calling continueSubmitOrder, which
 * resets the button and builds the dialog, so each response is tied back to the row that asked for
 * it.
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
import android.widget.Toast;

import pelvabex.admin.quickrvisit.InventoryActivity;
import pelvabex.admin.quickrvisit.R;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryListViewAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list itself, read by getCount, getItem and getView, so changes made to it show
     * on the next getView.
     */
    private ArrayList<ItemList> ItemLists = null;
    private ArrayList<ItemList> arraylist;

    /**
     * Holds the last row view returned by getView; continueSubmitOrder takes its context to build
     * the stock dialog.
     */
    View finalView;
    InventoryActivity MaterialAvailabilityActivity;
    DBHelper dbHelper;
    /**
     * Code and name of the row whose stock button was tapped last; each click overwrites them.
     */
    String matterialcode = "";
    String matterialname = "";
    APPURLS appurls = new APPURLS();
    /**
     * Holder of the last tapped row, whose button continueSubmitOrder resets to "Stock".
     */
    ViewHolder stockbuttonholder;

    /**
     * Keeps the passed list and a copy of its items; the activity supplies the rupee string
     * resource used in getView.
     */
    public InventoryListViewAdapter(Context context, InventoryActivity MaterialAvailabilityActivity,
                                    ArrayList<ItemList> ItemLists) {
        mContext = context;
        this.ItemLists = ItemLists;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<ItemList>();
        this.arraylist.addAll(ItemLists);
        this.MaterialAvailabilityActivity = MaterialAvailabilityActivity;
        dbHelper = new DBHelper();
    }

    /**
     * Cached in each row view's tag so a recycled row can skip the findViewById lookups.
     */
    public class ViewHolder {
        TextView materialcode;
        TextView dprate;
        TextView uom;
        TextView materialdesc;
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
    public ItemList getItem(int position) {
        return ItemLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its holder is
        // attached as the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.inventory_item_list, null);

            holder.materialcode = (TextView) view.findViewById(R.id.materialcode);
            holder.dprate = (TextView) view.findViewById(R.id.dprate);
            holder.uom = (TextView) view.findViewById(R.id.uom);
            holder.materialdesc = (TextView) view.findViewById(R.id.materialdesc);
            holder.editqty = (TextView) view.findViewById(R.id.editqty);
            holder.depotqty = (TextView) view.findViewById(R.id.deptqty);
            holder.rdcqty = (TextView) view.findViewById(R.id.rdcqty);
            holder.plantqty = (TextView) view.findViewById(R.id.plantqty);
            holder.packetsize = (TextView) view.findViewById(R.id.packsize);
            holder.mrp = (TextView) view.findViewById(R.id.mrp);
            holder.imageViewStock = (Button) view.findViewById(R.id.imageViewStock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The regex ^\s+ strips only leading whitespace; for example "  A12" becomes "A12".
        holder.materialcode.setText(ItemLists.get(position).getMaterialcode().replaceAll("^\\s+", ""));
        // Here the leading whitespace is replaced by one space rather than removed, so "  5" shows
        // as " 5".
        holder.dprate.setText("" + ItemLists.get(position).getDprate().replaceAll("^\\s+", " "));
        holder.uom.setText("" + ItemLists.get(position).getUom().replaceAll("^\\s+", ""));
        holder.materialdesc.setText(UrlList.toTitleCase(ItemLists.get(position).getMaterialdesc().replaceAll("^\\s+", "")));
        holder.editqty.setText(ItemLists.get(position).getEditqty().replaceAll("^\\s+", ""));
        holder.depotqty.setText("Depot: " + ItemLists.get(position).getDepotqty().replaceAll("^\\s+", ""));
        holder.rdcqty.setText("RDC: " + ItemLists.get(position).getRdcqty().replaceAll("^\\s+", ""));
        holder.plantqty.setText("Plant: " + ItemLists.get(position).getPlantqty().replaceAll("^\\s+", ""));
        // Packet size and unit are joined with spaces; packet "500" and uom "G" show as " 500 G ".
        holder.packetsize.setText(" " + ItemLists.get(position).getPacketsize().replaceAll("^\\s+", "") + " " + ItemLists.get(position).getUom().replaceAll("^\\s+", "") + " ");
        holder.mrp.setText("MRP: " + MaterialAvailabilityActivity.getString(R.string.Rs) + ItemLists.get(position).getMrp().replaceAll("^\\s+", ""));

        final ViewHolder finalHolder = holder;
        // A new listener is set on every getView, so a recycled row's button always acts for its
        // current position.
        holder.imageViewStock.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The holder, code and name are set before the task is created, because the task's
                // field initializers copy them at construction.
                stockbuttonholder = finalHolder;
                stockbuttonholder.imageViewStock.setText("Wait.");
                stockbuttonholder.imageViewStock.setTextColor(Color.WHITE);
                stockbuttonholder.imageViewStock.setBackgroundResource(R.drawable.red_button);
                matterialcode = ItemLists.get(position).getMaterialcode().replaceAll("^\\s+", "");
                matterialname =
                        ItemLists.get(position).getMaterialdesc().replaceAll("^\\s+", "");
                new Receivefromserver().execute();

            }
        });

        finalView = view;
        return view;
    }

    /**
     * First restores the button. On IsSuccess true it shows a dialog filled from Entity; on false
     * it shows the same dialog with zeros. A null response only resets the button, while "" fails
     * to parse and leads to the toast.
     */
    private void continueSubmitOrder(String resultResponse1) {

        try {
            stockbuttonholder.imageViewStock.setText("Stock");
            stockbuttonholder.imageViewStock.setTextColor(Color.BLACK);
            stockbuttonholder.imageViewStock.setBackgroundResource(R.drawable.gray_button);
            System.out.println(">>>>GetStock rece >>>>>>>>>>" + resultResponse1);

            try {
                if (resultResponse1 != null) {
                    JSONObject jsonObj = new JSONObject(resultResponse1);
                    Boolean issuccess = jsonObj.getBoolean("IsSuccess");
                    if (issuccess.booleanValue()) {
                        LayoutInflater li = LayoutInflater.from(finalView.getContext());
                        View promptsView = li.inflate(R.layout.alert_dialog_stock_details, null);
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());
                        alertDialogBuilder.setView(promptsView);
                        ImageView imageViewClose = (ImageView) promptsView.findViewById(R.id.imageViewClose);
                        TextView depot = (TextView) promptsView.findViewById(R.id.deptqty);
                        TextView rdcqty = (TextView) promptsView.findViewById(R.id.rdcqty);
                        TextView plantqty = (TextView) promptsView.findViewById(R.id.plantqty);
                        TextView itemcode = (TextView) promptsView.findViewById(R.id.itemcode);
                        TextView itemdesc = (TextView) promptsView.findViewById(R.id.itemdesc);
                        // The defaults of "0" stay visible when Entity is null or cannot be read.
                        depot.setText("0");
                        rdcqty.setText("0");
                        plantqty.setText("0");
                        try {
                            JSONObject entityObj = new JSONObject(resultResponse1);
                            String entitycheck = entityObj.getString("Entity");
                            System.out.print("received entity is " + entitycheck);
                            // An Entity string containing "null" leaves the zeros. Otherwise each
                            // array element overwrites the three fields, so the last element is
                            // shown; elements with depot 5 and then 7 display 7.
                            if (entitycheck.contains("null")) {
                            } else {
                                JSONArray entity = entityObj.getJSONArray("Entity");
                                if (entity != null) {
                                    for (int i = 0; i < entity.length(); i++) {
                                        JSONObject entityItem = entity.getJSONObject(i);
                                        String depotValue = entityItem.getString("DepotQty");
                                        String rdc = entityItem.getString("RdcQty");
                                        String plant = entityItem.getString("PlantQty");
                                        depot.setText(depotValue);
                                        rdcqty.setText(rdc);
                                        plantqty.setText(plant);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // The inner parse failure is only printed, and the dialog is still
                            // shown with whatever values were set.
                            e.printStackTrace();
                        }
                        itemcode.setText(matterialcode);
                        itemdesc.setText(matterialname);
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        imageViewClose.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                alertDialog.cancel();

                            }
                        });

                        alertDialog.show();
                    } else {
                        // The server message is only logged; the user sees the dialog with zero
                        // quantities.
                        String message = jsonObj.getString("Message");
                        System.out.println(">>>>> GetStock > Message >>>>>>" + message);
                        LayoutInflater li = LayoutInflater.from(finalView.getContext());
                        View promptsView = li.inflate(R.layout.alert_dialog_stock_details, null);
                        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(finalView.getContext());
                        alertDialogBuilder.setView(promptsView);
                        ImageView imageViewClose = (ImageView) promptsView.findViewById(R.id.imageViewClose);
                        TextView depot = (TextView) promptsView.findViewById(R.id.deptqty);
                        TextView rdcqty = (TextView) promptsView.findViewById(R.id.rdcqty);
                        TextView plantqty = (TextView) promptsView.findViewById(R.id.plantqty);
                        TextView itemcode = (TextView) promptsView.findViewById(R.id.itemcode);
                        TextView itemdesc = (TextView) promptsView.findViewById(R.id.itemdesc);
                        depot.setText("0");
                        rdcqty.setText("0");
                        plantqty.setText("0");
                        itemcode.setText(matterialcode);
                        itemdesc.setText(matterialname);
                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        imageViewClose.setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                alertDialog.cancel();
                            }
                        });
                        alertDialog.show();

                    }

                }
            } catch (JSONException e) {
                // Reached when the response is not valid JSON or lacks IsSuccess, for example the
                // "" that the task sets on failure.
                e.printStackTrace();
                Toast.makeText(mContext, "Unable to get stock details.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

    }

    /**
     * The field initializers snapshot the tapped row's holder, code and name on the UI thread, so
     * a later tap on another row does not redirect this task's result.
     */
    private class Receivefromserver extends AsyncTask<Void, String, Void> {
        String resultResponse = "";
        InputStream inputStream = null;
        ViewHolder holder = stockbuttonholder;
        String code = matterialcode;
        String name = matterialname;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... text) {
            // The changing labels published from doInBackground and onPostExecute animate this
            // task's own button.
            holder.imageViewStock.setText(text[0]);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                publishProgress("Wait.");
                // The query combines the IMEI, the stored update date for "iteminventory" in the
                // chosen division, the depot code and the material code.
                String urlok = appurls.getInventoryStockURL(UrlList.IMEI, dbHelper.getUpdateDate("iteminventory", UrlList.choosenDivision), UrlList.spinnerDepoCode, code);

                System.out.println(">>>>>> GetStock1 : " + urlok);

                ServiceHandler httpResponse = new ServiceHandler();
                resultResponse = httpResponse.makeServiceCall(urlok, 1);
                publishProgress("ait..");
                JSONObject jsonObj = new JSONObject(resultResponse);
                Boolean issuccess = jsonObj.getBoolean("IsSuccess");
                // Only when the first reply reports success is a second per-IMEI file fetched, and
                // its body replaces resultResponse for continueSubmitOrder. Otherwise the first
                // reply is passed on as it is.
                if (issuccess) {
                    System.out.println(">>>>>> res 1 : " + resultResponse);

                    ServiceHandler inventoryHandler = new ServiceHandler();
                    urlok = "http://uat.inventoryhost.example:8086/ServiceFiles/Inventory/InventorySync-" + UrlList.IMEI + ".json";
                    resultResponse = inventoryHandler.makeServiceCall(urlok, 1);
                    System.out.println(">>>>>> GetStock2 : " + urlok);
                }
                publishProgress("it...");

            } catch (Exception e) {
                System.out.println("Exception GetStock : " + e);
                // Any failure, whether network or parse, leaves "", which continueSubmitOrder
                // turns into the toast.
                resultResponse = "";
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            publishProgress("t....");
            super.onPostExecute(result);
            publishProgress("Stock");
            // Restores the shared fields from this task's snapshot so continueSubmitOrder updates
            // the button and dialog of the row that started it, even if another row was tapped
            // meanwhile.
            stockbuttonholder = holder;
            matterialcode = code;
            matterialname = name;
            // A null response is passed as "", which sends continueSubmitOrder down its
            // parse-failure path.
            continueSubmitOrder(resultResponse == null ? "" : resultResponse);
        }
    }
}
