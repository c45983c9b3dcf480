/*
 * Shows an order screen for the dealer held in UrlList: header labels, a market-sector spinner, a
 * search filter, a paged item list and a bottom banner with the item count and total. onCreate
 * wires listeners that reset the paging fields Current, limit and lastItem and call
 * setListviewItem. setListviewItem queries DBHelper, replaces UrlList.arraylistMaterial and the
 * list adapter, then calls changeBottomBanner. changeBottomBanner writes each item with a nonzero
 * quantity to the order table through DBHelper and sets the count that the checkout button reads.
 * Menu items and the back key open other activities, and most of them finish this one.
 */
package pelvabex.admin.quickrvisit;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.ItemList;
import pelvabex.admin.quickrvisit.utils.ItemOrderListViewAdapter;
import pelvabex.admin.quickrvisit.utils.MenuDivision;
import pelvabex.admin.quickrvisit.utils.UrlList;
import pelvabex.admin.quickrvisit.utils.Variables;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PlaceOrderActivity extends ActionBarActivity {
	/**
	 * countertxt holds the number of items with a nonzero quantity; the checkout button parses it
	 * with Integer.parseInt, so it must always contain a plain integer string.
	 */
	TextView countertxt, totalamount;
	/**
	 * Current is the first row passed to the query, limit is the row cap, and lastItem counts
	 * bottom-of-list hits since the last reset; paging keeps limit equal to (lastItem + 1) * 25.
	 */
	int Current = 0, lastItem = 0, limit = 25;
	ListView listViewItem;
	DBHelper dbHelper;
	EditText myFilterItemList;
	ImageView imageViewSearch, imageViewClearTextsearch, imageViewClear;
	TableRow tablerowmarketSelect;
	RelativeLayout tablerowmarketSearch;
	/**
	 * The entry at marketposition is passed to every DBHelper query as the sector filter, and
	 * entry 0 is drawn grey as the hint.
	 */
	ArrayList<String> array_market_sector;
	ArrayAdapter market_sector_Adapter;
	Spinner spinnerMarketSector1;
	ItemOrderListViewAdapter adapter;
	int marketposition = 0;
	Button checkoutbtn;
	/**
	 * While false, scroll paging is suspended; the search button clears it and the scroll listener
	 * sets it again once the filter field is empty.
	 */
	Boolean isSearch = true;
	/**
	 * Lowercased filter text read by the next query; setListviewItem sets it back to "" after any
	 * load that rebuilds the list.
	 */
	String searchText = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dealer_place_order_details);
		// Keeps the soft keyboard hidden when the screen opens, even though the layout contains
		// the filter EditText.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// With no session the activity finishes and the rest of onCreate is skipped.
		if (UrlList.session == 0) {
			this.finish();
			return;
		}
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayUseLogoEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setTitle(" Place Order");
		actionBar.setHomeButtonEnabled(true);

		dbHelper = new DBHelper();
		TextView dealerCode = (TextView) findViewById(R.id.dealercodeplaceorder);
		TextView dealername = (TextView) findViewById(R.id.dealernameplaceorder);

		// The regex strips only leading whitespace, so any trailing spaces in the code or name
		// stay.
		dealerCode.setText(UrlList.dealercode.replaceAll("^\\s+", ""));
		dealername.setText(UrlList.dealerName.replaceAll("^\\s+", ""));
		TextView textViewDepot = (TextView) findViewById(R.id.txtDepot1);
		TextView textViewArea = (TextView) findViewById(R.id.txtarea1);
		textViewDepot.setText(dbHelper
				.getdepotcodeandname(UrlList.spinnerDepoCode));
		// The same depot label shown in txtDepot1 is also kept in UrlList, where other code can
		// read it.
		UrlList.DEpotcodeforItemstock = dbHelper
				.getdepotcodeandname(UrlList.spinnerDepoCode);
		textViewArea.setText(UrlList.spinnerAreaCode);

		// Starts from an empty shared list so that no rows from an earlier screen are counted
		// before the first load.
		UrlList.arraylistMaterial = new ArrayList<ItemList>();

		spinnerMarketSector1 = (Spinner) findViewById(R.id.spinnerMarketSector1);
		array_market_sector = new ArrayList<String>();
		array_market_sector = dbHelper.getMarketSectors();

		market_sector_Adapter = new ArrayAdapter(this, R.layout.spinner_row,
				array_market_sector) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);

				TextView tv = (TextView) v.findViewById(R.id.tv);

				// First entry is the hint in grey, the rest in black
				if (position == 0) {
					tv.setTextColor(0xFF888888);
				} else {
					tv.setTextColor(0xFF000000);
				}
				return v;
			}
		};
		spinnerMarketSector1.setAdapter(market_sector_Adapter);
		listViewItem = (ListView) findViewById(R.id.listViewItemList);
		imageViewSearch = (ImageView) findViewById(R.id.imageViewSearch);
		imageViewClearTextsearch = (ImageView) findViewById(R.id.imageViewClearTextsearch);
		imageViewClear = (ImageView) findViewById(R.id.imageViewClear);
		tablerowmarketSelect = (TableRow) findViewById(R.id.tablerowmarketSelect);
		tablerowmarketSearch = (RelativeLayout) findViewById(R.id.tablerowmarketSearch);
		totalamount = (TextView) findViewById(R.id.totalamount);
		countertxt = (TextView) findViewById(R.id.countertxt);
		myFilterItemList = (EditText) findViewById(R.id.myFilterItemList);
		checkoutbtn = (Button) findViewById(R.id.checkoutbtn);

		totalamount.setText(getString(R.string.Rs)
				+ getDecimalformatedText(Double.valueOf(0)));
		countertxt.setText(String.valueOf(0));
		tablerowmarketSelect.setVisibility(View.GONE);
		tablerowmarketSearch.setVisibility(View.GONE);
		imageViewClearTextsearch.setVisibility(View.GONE);

		// Toggles the search rows together; hiding them also resets the sector to 0 and empties
		// the filter text, so no sector or text filter stays active while it cannot be seen.
		imageViewSearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (tablerowmarketSelect.getVisibility() == View.GONE) {
					tablerowmarketSelect.setVisibility(View.VISIBLE);
					tablerowmarketSearch.setVisibility(View.VISIBLE);
					imageViewClearTextsearch.setVisibility(View.VISIBLE);
				} else {
					tablerowmarketSelect.setVisibility(View.GONE);
					tablerowmarketSearch.setVisibility(View.GONE);
					imageViewClearTextsearch.setVisibility(View.GONE);
					marketposition = 0;
					spinnerMarketSector1.setSelection(0);
					myFilterItemList.setText("");
				}
			}
		});
		// Any sector choice restarts paging from the first page of 25 rows for that sector.
		spinnerMarketSector1
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {

						marketposition = position;

						Current = 0;
						limit = 25;
						lastItem = 0;

						setListviewItem(marketposition, Current, limit);

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});

		// Only empties the filter field and does not reload; the next scroll callback sees the
		// empty field and turns paging back on.
		imageViewClear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				myFilterItemList.setText("");
			}
		});

		// Runs the search: it stores the lowercased filter and reloads page one. Setting isSearch
		// false stops scroll paging while the field still holds text.
		imageViewClearTextsearch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				searchText = myFilterItemList.getText().toString()
						.toLowerCase(Locale.getDefault());
				isSearch = false;
				Current = 0;
				limit = 25;
				lastItem = 0;

				setListviewItem(marketposition, Current, limit);

			}
		});

		// Order rows have already been written by changeBottomBanner, so checkout only needs the
		// count to be nonzero; with zero it shows a toast and stays on this screen.
		checkoutbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				int count = Integer.parseInt(countertxt.getText().toString());
				if (count != 0) {
					Intent mainIntent = new Intent(PlaceOrderActivity.this,
							CheckoutActivity.class);
					PlaceOrderActivity.this.startActivity(mainIntent);
					PlaceOrderActivity.this.finish();
				} else {
					Toast.makeText(getApplicationContext(),
							"Please add to cart.", Toast.LENGTH_SHORT).show();
				}

			}
		});

		// Initial load: sector 0, no filter, rows 0 to 25.
		Current = 0;
		lastItem = 0;
		setListviewItem(marketposition, Current, limit);

		listViewItem.setOnScrollListener(new OnScrollListener() {
			// atEnd remembers whether the previous callback was already at the bottom, so reached
			// is true only when the list first arrives there. For example, 10 + 15 = 25 with a
			// total of 25 triggers one load, and further callbacks at 25 do nothing.
			private boolean atEnd = false;

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				int lastIteme = firstVisibleItem + visibleItemCount;
				boolean reached = lastIteme == totalItemCount && !atEnd;
				atEnd = lastIteme == totalItemCount;
				// An empty filter field means any earlier search is over, so paging is allowed
				// again.
				if (myFilterItemList.getText().length() == 0) {
					isSearch = true;
				}
				// Reaching the bottom loads the next page of 25 items
				if (isSearch == true) {
					if (reached) {
						System.out.println("Change on  " + firstVisibleItem
								+ "+" + visibleItemCount + "=" + lastIteme
								+ "=matches=" + totalItemCount);
						// Each bottom hit re-queries from row 0 with a larger cap instead of
						// appending: after two hits, lastItem is 2 and limit is 75.
						lastItem = lastItem + 1;
						Current = 0;
						limit = (lastItem + 1) * 25;
						setListviewItem(marketposition, Current, limit);

					}
				}
			}

		});

	}

	/**
	 * Walks the list and adds qty × dprate for each item with a nonzero quantity. For example, qty
	 * 3 at rate 120.5 adds 361.5 and the banner shows "Rs" followed by 361.50. Integer.parseInt
	 * throws on an empty or non-numeric quantity, so each item's editqty must hold digits.
	 */
	public void changeBottomBanner(ArrayList<ItemList> itemLists) {
		int count = 0;
		Double sum = 0.0;

		for (int i = 0; i < itemLists.size(); i++) {
			ItemList item = itemLists.get(i);

			if (Integer.parseInt(item.getEditqty().toString()) != 0) {

				count = count + 1;
				sum = sum
						+ Integer.parseInt(item.getEditqty().toString())
						* Double.parseDouble(item.getDprate().toString());

				// Writes one order row per counted item: trimmed material code, formatted line
				// amount (which can contain grouping separators), old rate, rate, quantity, two
				// "0" fields, dealer code, description, sector, unit, packet size, MRP and an
				// empty last field.
				dbHelper.additemToorderitem(item.getMaterialcode()
						.replaceAll("^\\s+", "").toString(), String
						.valueOf(getDecimalformatedText(Double.valueOf(Integer
								.parseInt(item.getEditqty().toString())
								* Double.parseDouble(item.getDprate().toString())))), item
						.getDprateold().replaceAll("^\\s+", "").toString(),item.getDprate()
						.replaceAll("^\\s+", "").toString(), item.getEditqty()
						.replaceAll("^\\s+", "").toString(), "0", "0",
						UrlList.dealercode.replaceAll("^\\s+", ""), item
								.getMaterialdesc().replaceAll("^\\s+", "")
								.toString(), item.getMarketsector()
								.replaceAll("^\\s+", "").toString(), item
								.getUom().replaceAll("^\\s+", "").toString(),
						item.getPacketsize().replaceAll("^\\s+", "").toString(),
						item.getMrp().replaceAll("^\\s+", "").toString(), "");
			}

		}
		// The total is formatted without a currency symbol, and the Rs string resource is put in
		// front of it.
		totalamount.setText(getString(R.string.Rs)
				+ getDecimalformatedText(sum));
		countertxt.setText(String.valueOf(count));
	}

	/**
	 * Formats with the en-IN currency instance, so digits use Indian grouping, then removes the
	 * currency symbol because callers prepend the R.string.Rs text themselves.
	 */
	private String getDecimalformatedText(Double amount) {

		Format format = NumberFormat.getCurrencyInstance(new Locale("en", "in"));
		String symbol = ((DecimalFormat) format).getDecimalFormatSymbols()
				.getCurrencySymbol();

		// Both the literal "Rs." and the locale's own symbol are removed, so either form of the
		// symbol disappears from the output.
		return String.valueOf(format.format(amount)).replace("Rs.", "")
				.replace(symbol, "");

	}

	/**
	 * Reloads the shared item list for the sector at pos between start and end. An empty result
	 * shows an empty list; a fresh load (lastItem 0) or a count different from the current list
	 * size replaces the list; otherwise an equal count means paging found nothing new and the
	 * list is left as is. The banner is
	 * recomputed in every case.
	 */
	private void setListviewItem(int pos, int start, int end) {

		// Counts the rows the same query would return. The result is compared with the current
		// list size to decide whether paging found anything new. For example, with 50 rows loaded
		// and limit 75, a count of 50 shows the end-of-list toast, while 60 reloads all 60 rows.
		int totalitems = dbHelper.TotalgeItemListTableValues(
				UrlList.spinnerDepoCode, array_market_sector.get(pos),
				searchText, start, end);
		if (totalitems == 0) {
			System.out.println(">>emplty db  : " + totalitems);
			Toast.makeText(getApplicationContext(),
					" No data found " + totalitems, Toast.LENGTH_LONG).show();

			// The old adapter is detached before the shared list is replaced, so the view never
			// draws from the old list.
			listViewItem.setAdapter(null);

			UrlList.arraylistMaterial = new ArrayList<ItemList>();

			adapter = new ItemOrderListViewAdapter(this, this,
					UrlList.arraylistMaterial);
			adapter.notifyDataSetChanged();

			listViewItem.setAdapter(adapter);

			listViewItem.setSelection(0);

			listViewItem.invalidate();
			adapter.notifyDataSetChanged();
			searchText = "";
		} else if (lastItem == 0
				|| totalitems != UrlList.arraylistMaterial.size()) {
			System.out.println(">>Size array : "
					+ UrlList.arraylistMaterial.size());
			listViewItem.setAdapter(null);

			UrlList.arraylistMaterial = new ArrayList<ItemList>();

			UrlList.arraylistMaterial = dbHelper.geItemListTableValues(
					UrlList.spinnerDepoCode, array_market_sector.get(pos),
					searchText, start, end);

			adapter = new ItemOrderListViewAdapter(this, this,
					UrlList.arraylistMaterial);
			adapter.notifyDataSetChanged();

			listViewItem.setAdapter(adapter);
			// Keep the view at the start of the newly loaded page
			int showposition = UrlList.arraylistMaterial.size() - 25;
			if (showposition <= 0) {
				showposition = 0;
			}
			System.out.println("showposition : " + showposition);
			listViewItem.setSelection(showposition);

			listViewItem.invalidate();
			adapter.notifyDataSetChanged();
			searchText = "";
		} else {
			// The list and adapter are left untouched here; only the toast reports the count.
			System.out.println(">>totalitems db  : " + totalitems);
			Toast.makeText(getApplicationContext(),
					" This is end of List. Showing " + totalitems,
					Toast.LENGTH_LONG).show();
		}


		// Runs after every branch, so each reload writes the order rows again for every item with
		// a nonzero quantity and resets the banner.
		changeBottomBanner(UrlList.arraylistMaterial);

	}




	/**
	 * Inflates actionmenu, then adds an extra item with id 1 titled with the user's name. It uses
	 * a MenuDivision action view and is always shown in the action bar.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.actionmenu, menu);

		new DBHelper();

		MenuDivision menudivision = new MenuDivision(this, 1);
		// Create the menu item
		menu.add(0, 1, 0, Variables.user.getName())
				.setActionView(menudivision.getMenuItemDivision())
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Each recognised id opens its screen and finishes this activity. Home uses
		// FLAG_ACTIVITY_REORDER_TO_FRONT, which brings an existing dealer list instance forward
		// instead of creating a new one.
		int id = item.getItemId();
		if (id == android.R.id.home) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DealerListOrderActivity.class);

			mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_dashboard) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DashBoardActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}
		if (id == R.id.action_Outstanding) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					OutstandingActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}
		if (id == R.id.action_PlaceOrder) {
			// Resets the stored depot and area selections before going back to the dealer list,
			// unlike the home button.
			UrlList.spinnerDepo = 0;
			UrlList.spinnerArea = 0;
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DealerListOrderActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}
		if (id == R.id.action_Sync) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					SyncActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_logout) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					LoginActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}
		// Shows the dialog without returning or finishing. The later ids cannot match, so control
		// reaches super.onOptionsItemSelected.
		if (id == R.id.action_resetpin) {
			ResetPIN resetpin = new ResetPIN(this);
			resetpin.showResetAlertDialog();
		}

		if (id == R.id.action_Inventory) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					InventoryActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_Collection) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DealerListCollectionActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_History) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DealerListHistoryActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_Visit) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					DealerListDealerVisitInduActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_sailscollection) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					SalesVsCollectionActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_orderfulfillment) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					OrderFulfillmentTableActivity.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		if (id == R.id.action_attendance) {
			Intent mainIntent = new Intent(PlaceOrderActivity.this,
					AttendanceMenuScreen.class);
			PlaceOrderActivity.this.startActivity(mainIntent);
			PlaceOrderActivity.this.finish();

			return true;
		}

		return super.onOptionsItemSelected(item);

	}

	/**
	 * super.onBackPressed finishes this activity, and then the dealer list is brought to the front
	 * in the same way as the home button.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();

		Intent mainIntent = new Intent(PlaceOrderActivity.this,
				DealerListOrderActivity.class);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		PlaceOrderActivity.this.startActivity(mainIntent);
		PlaceOrderActivity.this.finish();

	}
}
