/*
 * Binds one order row per ItemList entry, showing its code, rate, unit, description, editable
 * quantity, depot, RDC and plant stock, pack size and MRP. The quantity can be changed with the
 * minus and plus views or typed into a dialog. Each change is written back into the ItemList
 * object and the row text, then changeBottomBanner is called on the activity with the shown list.
 * When a change leaves the quantity at 0, the item is also removed through
 * dbHelper.removefromorderitem for UrlList.dealercode. filter() rebuilds the shown list from the
 * full copy taken at construction. A stock-button tap records the row in shared fields, which
 * continueSubmitOrder and Receivefromserver read.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelvabex.admin.quickrvisit.PlaceOrderActivity;
import pelvabex.admin.quickrvisit.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class ItemOrderListViewAdapter extends BaseAdapter {
	// Declare Variables
	Context mContext;
	LayoutInflater inflater;
	/**
	 * The caller's own list, not a copy, so the clear() in filter() also empties the list the
	 * caller passed in.
	 */
	private ArrayList<ItemList> ItemLists = null;
	/**
	 * Full copy taken once in the constructor; filter() always refills from it. The ItemList
	 * objects are shared with ItemLists, so quantity edits show in both.
	 */
	private ArrayList<ItemList> arraylist;
	/**
	 * Holder of the row whose stock button was tapped last; Receivefromserver writes its progress
	 * text onto this holder's button.
	 */
	ViewHolder stockbuttonholder;
	PlaceOrderActivity DealerPlaceOrderActivity;
	/**
	 * Set from the tapped row just before continueSubmitOrder runs; the stock dialog and the stock
	 * URL both read them.
	 */
	String matterialcode = "", matterialname = "";
	DBHelper dbHelper;
	/**
	 * Last view returned by getView; the quantity and stock dialogs take their Context from it.
	 */
	View finalView;
	APPURLS appurls = new APPURLS();
	private ProgressDialog pDialog;

	public ItemOrderListViewAdapter(Context context,
			PlaceOrderActivity DealerPlaceOrderActivity,
			ArrayList<ItemList> ItemLists) {
		mContext = context;
		this.ItemLists = ItemLists;
		inflater = LayoutInflater.from(mContext);
		this.arraylist = new ArrayList<ItemList>();
		this.arraylist.addAll(ItemLists);
		this.DealerPlaceOrderActivity = DealerPlaceOrderActivity;
		dbHelper = new DBHelper();
	}

	/**
	 * Caches the row's views so a recycled row skips findViewById.
	 */
	public class ViewHolder {
		TextView materialcode, dpratetxt, dprate, uom, materialdesc, editqty,
				packetsize, mrp;
		TextView depotqty, rdcqty, plantqty, minusview, plusview;
		Button imageViewStock;
		Drawable stockBackground;
		ColorStateList stockTextColors;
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

	/**
	 * Reuses a recycled view through its tag, rebinds every field and reattaches every listener on
	 * each call, so a recycled row's listeners use its new position.
	 */
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final ViewHolder finalHolder;
		ViewHolder holder = null;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.listview_item_list, null);
			// Locate the TextViews
			holder.materialcode = (TextView) view
					.findViewById(R.id.materialcode);
			holder.dpratetxt = (TextView) view.findViewById(R.id.dpratetxt);
			holder.dprate = (TextView) view.findViewById(R.id.dprate);
			holder.uom = (TextView) view.findViewById(R.id.uom);
			holder.materialdesc = (TextView) view
					.findViewById(R.id.materialdesc);
			holder.minusview = (TextView) view.findViewById(R.id.minusview);
			holder.editqty = (TextView) view.findViewById(R.id.editqty);
			holder.plusview = (TextView) view.findViewById(R.id.plusview);

			holder.depotqty = (TextView) view.findViewById(R.id.deptqty);
			holder.rdcqty = (TextView) view.findViewById(R.id.rdcqty);
			holder.plantqty = (TextView) view.findViewById(R.id.plantqty);
			holder.imageViewStock = (Button) view
					.findViewById(R.id.imageViewStock);
			// Captured only when the row is first inflated, before any green style is applied, so
			// these hold the layout's own look for the restore below.
			holder.stockBackground = holder.imageViewStock.getBackground();
			holder.stockTextColors = holder.imageViewStock.getTextColors();
			holder.packetsize = (TextView) view.findViewById(R.id.packsize);
			holder.mrp = (TextView) view.findViewById(R.id.mrp);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Set the results into TextViews
		holder.materialcode.setText(ItemLists.get(position).getMaterialcode()
				.replaceAll("^\\s+", ""));
		// Unlike the other fields, leading whitespace here is replaced by one space, so "  12.5"
		// shows as " 12.5".
		holder.dprate.setText(""
				+ ItemLists.get(position).getDprate().replaceAll("^\\s+", " "));
		holder.uom.setText(""
				+ ItemLists.get(position).getUom().replaceAll("^\\s+", ""));

		holder.materialdesc.setText(UrlList.toTitleCase(ItemLists
				.get(position).getMaterialdesc().replaceAll("^\\s+", "")));
		holder.editqty.setText(ItemLists.get(position).getEditqty()
				.replaceAll("^\\s+", ""));

		holder.depotqty.setText("Depot: "
				+ ItemLists.get(position).getDepotqty().replaceAll("^\\s+", ""));
		holder.rdcqty.setText("RDC: "
				+ ItemLists.get(position).getRdcqty().replaceAll("^\\s+", ""));
		holder.plantqty.setText("Plant: "
				+ ItemLists.get(position).getPlantqty()
						.replaceAll("^\\s+", ""));
		holder.packetsize.setText(" "
				+ ItemLists.get(position).getPacketsize()
						.replaceAll("^\\s+", "") + " "
				+ ItemLists.get(position).getUom().replaceAll("^\\s+", "")
				+ " ");
		holder.mrp.setText("MRP: "
				+ DealerPlaceOrderActivity.getString(R.string.Rs)
				+ ItemLists.get(position).getMrp().replaceAll("^\\s+", ""));
		// Any occurrence of R in the order type selects the DPL label; every other value shows
		// CON.
		if (UrlList.stringOrderType.contains("R")) {
			holder.dpratetxt.setText("DPL : ");
		} else {
			holder.dpratetxt.setText("CON : ");
		}
		// The button is switched to green for items with stock, and back to its original style
		// otherwise, so a recycled row does not keep the green style.
		if (ItemLists.get(position).getStockAvailable()) {
			holder.imageViewStock.setBackgroundResource(R.drawable.green_button);
			holder.imageViewStock.setTextColor(Color.WHITE);
		} else {
			holder.imageViewStock.setBackgroundDrawable(holder.stockBackground);
			holder.imageViewStock.setTextColor(holder.stockTextColors);
		}
		finalHolder = holder;
		holder.minusview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The text shown in the row is copied into the item first, so a row showing "" is
				// stored as "0" before parsing.
				if (finalHolder.editqty.getText().toString().length() == 0) {
					ItemLists.get(position).setEditqty("0");
				} else if (finalHolder.editqty.getText().toString() == null) {
					ItemLists.get(position).setEditqty("0");
				} else {
					ItemLists.get(position).setEditqty(
							String.valueOf(finalHolder.editqty.getText()
									.toString()));
				}

				// This parses the stored value, "0" for an empty row. Text that is not a number
				// throws NumberFormatException, which is not caught here.
				int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
				// Example: 3 becomes 2. At 1 it becomes 0 and the item is removed. At 0 it stays
				// 0, and removefromorderitem is called again.
				if (currentval > 0)
					currentval = currentval - 1;
				// A quantity of zero drops the item from the stored order
				if (currentval == 0) {
					dbHelper.removefromorderitem(
							UrlList.dealercode.replaceAll("^\\s+", ""),
							ItemLists.get(position).getMaterialcode()
									.replaceAll("^\\s+", ""));
				}
				ItemLists.get(position).setEditqty(String.valueOf(currentval));
				finalHolder.editqty.setText(ItemLists.get(position)
						.getEditqty().replaceAll("^\\s+", ""));

				DealerPlaceOrderActivity.changeBottomBanner(ItemLists);
			}
		});

		// Same read-and-store step as the minus view, followed by a capped increment.
		holder.plusview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (finalHolder.editqty.getText().toString().length() == 0) {
					ItemLists.get(position).setEditqty("0");
				} else if (finalHolder.editqty.getText().toString() == null) {
					ItemLists.get(position).setEditqty("0");
				} else {
					ItemLists.get(position).setEditqty(
							String.valueOf(finalHolder.editqty.getText()
									.toString()));
				}

				int currentval = Integer.parseInt(ItemLists.get(position).getEditqty());
				// Only values from 0 to 99998 are incremented, so 99998 becomes 99999 and further
				// taps leave it there; a negative value is never changed.
				if (currentval >= 0 && currentval < 99999)
					currentval = currentval + 1;
				ItemLists.get(position).setEditqty(String.valueOf(currentval));
				finalHolder.editqty.setText(ItemLists.get(position)
						.getEditqty().replaceAll("^\\s+", ""));
				DealerPlaceOrderActivity.changeBottomBanner(ItemLists);
			}
		});
		finalView = view;
		// Opens a dialog to type the quantity, with the current value shown as the hint.
		holder.editqty.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				LayoutInflater li = LayoutInflater.from(finalView.getContext());
				View promptsView = li.inflate(
						R.layout.alert_dialog_item_qty, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						finalView.getContext());

				// set dialog view
				alertDialogBuilder.setView(promptsView);
				TextView textViewalertMsg = (TextView) promptsView
						.findViewById(R.id.textViewalertMsg);
				textViewalertMsg.setText("Enter Quantity : ");
				final EditText userInput = (EditText) promptsView
						.findViewById(R.id.editTextDialogUserInput);
				userInput.setHint(finalHolder.editqty.getText());
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										try {
											// Pressing OK on empty input changes nothing. A
											// negative entry such as "-5" parses and is stored as
											// typed.
											if (userInput.getText().length() != 0) {
												Integer.parseInt(userInput.getText().toString());
												if (userInput.getText()
														.toString().length() == 0) {
													ItemLists.get(position)
															.setEditqty("0");
												} else if (userInput.getText()
														.toString() == null) {
													ItemLists.get(position)
															.setEditqty("0");
												} else {
													ItemLists
															.get(position)
															.setEditqty(
																	String.valueOf(userInput
																			.getText()
																			.toString()));
												}


												// When the entry is exactly 0, the item is removed
												// from the stored order for the current dealer.
												// Non-numeric text throws above before anything is
												// stored, and the empty catch below swallows
												// the error.
												if (Integer.parseInt(userInput
														.getText().toString()) == 0) {
													dbHelper.removefromorderitem(
															UrlList.dealercode
																	.replaceAll(
																			"^\\s+",
																			""),
															ItemLists.get(
																	position)
																	.getMaterialcode());
												}
												finalHolder.editqty
														.setText(ItemLists.get(
																position)
																.getEditqty());
												DealerPlaceOrderActivity
														.changeBottomBanner(ItemLists);
											}
										} catch (Exception e) {
										}
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();
				// Asks for the soft keyboard to be visible as soon as the dialog appears.
				alertDialog.getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

				// show it
				alertDialog.show();
			}
		});
		holder.imageViewStock.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// These shared fields must be set before continueSubmitOrder, which reads
				// matterialcode and matterialname to fill the dialog.
				stockbuttonholder = finalHolder;
				matterialcode = ItemLists.get(position).getMaterialcode()
						.replaceAll("^\\s+", "");
				matterialname = ItemLists.get(position).getMaterialdesc()
						.replaceAll("^\\s+", "");
				continueSubmitOrder(position);
			}
		});
		return view;
	}

	// Keeps items matching description or code, plus items with a quantity
	public void filter(String charText) {
		// Example: the search "bolt" keeps "Hex Bolt" and also keeps any item whose quantity
		// parses to a non-zero value, including a negative one.
		System.out.print("Search filter : " + charText);
		charText = charText.toLowerCase(Locale.getDefault());
		// ItemLists is cleared before the loop. A non-numeric quantity in the parse below throws
		// after the clear, leaving the list partly filled.
		ItemLists.clear();
		if (charText.length() == 0) {
			ItemLists.addAll(arraylist);
		} else {
			for (ItemList wp : arraylist) {
				if (wp.getMaterialdesc()
						.toLowerCase(Locale.getDefault()).contains(charText)) {
					ItemLists.add(wp);
				} else if (wp.getMaterialcode()
						.toLowerCase(Locale.getDefault()).contains(charText)) {
					ItemLists.add(wp);
				} else if (Integer.parseInt(wp.getEditqty().toString()) != 0) {
					ItemLists.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Requests stock for matterialcode in the background and shows progress text on the
	 * stockbuttonholder button. The first URL is built from UrlList values, the last
	 * "iteminventory" update date for the chosen division, the depot code and the material code.
	 */
	private class Receivefromserver extends AsyncTask<Void, String, Void> {

		String resultResponse = "";
		InputStream inputStream = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onProgressUpdate(String... text) {
			// Only the first string of each update is used, as the button label.
			stockbuttonholder.imageViewStock.setText(text[0]);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				String urlok = "";
				// Each stage sets a different label, so the user sees the button text change as
				// the request moves on.
				publishProgress("Wait.");
				// Making a request to url and getting response

				urlok = appurls.getInventoryStockURL(UrlList.IMEI,
						dbHelper.getUpdateDate("iteminventory",
								UrlList.choosenDivision),
						UrlList.spinnerDepoCode, matterialcode);
				System.out.println(">>>>>> GetStock1 : " + urlok);
				ServiceHandler sh = new ServiceHandler();
				resultResponse = sh.makeServiceCall(urlok, 1);
				publishProgress("ait..");
				JSONObject jObject = new JSONObject(resultResponse);
				Boolean issuccess = jObject.getBoolean("IsSuccess");
				// getBoolean throws if IsSuccess is absent or not a boolean; the catch below
				// prints it, and onPostExecute still runs.
				if (issuccess) {
					System.out.println(">>>>>> res 1 : " + resultResponse);

					// On success, a second request fetches the inventory JSON file named with
					// UrlList.IMEI into resultResponse.
					ServiceHandler sh1 = new ServiceHandler();
					urlok = "http://stock-server.example:8086/ServiceFiles/Inventory/InventorySync-"
							+ UrlList.IMEI + ".json";
					resultResponse = sh1.makeServiceCall(urlok, 1);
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
			// Called on the main thread, these updates are posted in order, so the button ends
			// with the label "Stock".
			publishProgress("t....");
			super.onPostExecute(result);
			publishProgress("Stock");
		}

	}

	/**
	 * Shows the depot, RDC and plant stock of the row at position, with the code and name taken
	 * from the shared fields; the close icon cancels the dialog. Any exception while building the
	 * dialog ends the method with no dialog shown.
	 */
	private void continueSubmitOrder(final int position) {
		try {
			LayoutInflater li = LayoutInflater.from(finalView.getContext());
			View promptsView = li.inflate(
					R.layout.alert_dialog_stock_details, null);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					finalView.getContext());

			// set dialog view
			alertDialogBuilder.setView(promptsView);
			ImageView imageViewClose = (ImageView) promptsView
					.findViewById(R.id.imageViewClose);
			TextView depot = (TextView) promptsView
					.findViewById(R.id.deptqty);
			TextView rdcqty = (TextView) promptsView
					.findViewById(R.id.rdcqty);
			TextView plantqty = (TextView) promptsView
					.findViewById(R.id.plantqty);
			TextView itemcode = (TextView) promptsView
					.findViewById(R.id.itemcode);
			TextView itemdesc = (TextView) promptsView
					.findViewById(R.id.itemdesc);

			depot.setText(ItemLists.get(position).getDepotqty()
					.replaceAll("^\\s+", ""));
			rdcqty.setText(ItemLists.get(position).getRdcqty()
					.replaceAll("^\\s+", ""));
			plantqty.setText(ItemLists.get(position).getPlantqty()
					.replaceAll("^\\s+", ""));
			itemcode.setText(matterialcode);
			itemdesc.setText(matterialname);

			// create alert dialog
			final AlertDialog alertDialog = alertDialogBuilder.create();
			imageViewClose.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					alertDialog.cancel();
				}
			});

			// show it
			alertDialog.show();
		} catch (Exception e) {
		}
	}

}
