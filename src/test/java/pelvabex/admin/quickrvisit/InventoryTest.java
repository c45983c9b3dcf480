/*
 * Checks the inventory, SKU and pending-order screens against the stub server's tables. open()
 * syncs depots, items, stock and pending orders, then opens the chosen Dashboard tile. Each test
 * compares counts and totals on screen with figures computed from StubServer.table rows through
 * sum(). The spinners' positions and the adapters' selected types drive the drill-downs, and back
 * is expected to go up one level rather than finish the screen.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelvabex.admin.quickrvisit.utils.Orderfulfill;
import pelvabex.admin.quickrvisit.utils.OrderfulfillSKU;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.Data;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class InventoryTest {

	/** Logged in, depots, items, stock and pending orders synced: the screen of the Dashboard's tile. */
	private static Activity open(int tile) throws Exception {
		Activity dashboard = AppFlow.dashboard();
		AppFlow.sync(dashboard, R.id.checkdepot, R.id.checkitem, R.id.checkinventory, R.id.checkcollectionFulfillment);
		return AppFlow.follow(AppFlow.click(dashboard, tile));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Adds up the column over the rows that where(key, value) returns, parsing each cell as a
	 * double; a cell that isn't numeric throws NumberFormatException.
	 */
	private static double sum(String table, String column, String key, String value) {
		Data.Table rows = StubServer.table(table);
		double sum = 0;
		for (String[] row : rows.where(key, value)) {
			sum += Double.parseDouble(row[rows.col(column)]);
		}
		return sum;
	}

	/**
	 * A depth-first search for a TextView whose text matches exactly. It returns the first hit in
	 * child order, or null; DealerVisitTest also uses it to click the division label.
	 */
	static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void depotItemsAndTheirStockCheckFromTheServer() throws Exception {
		Activity inventory = open(R.id.frame_inventory);
		((Spinner) inventory.findViewById(R.id.spinnerdepotInven)).setSelection(1);
		AppFlow.settle();
		// The depot code is read from UrlList's static field once the selection has settled, and
		// compared with the stock table's depotcode column.
		String depot = UrlList.spinnerDepoCode;
		ListView items = (ListView) inventory.findViewById(R.id.listViewItemList);
		// The list must show one row per stock line of the selected depot.
		assertEquals(StubServer.table("stock").where("depotcode", depot).size(), items.getCount());

		// getView with no recycled view builds a fresh first row whose stock icon can be clicked.
		View row = items.getAdapter().getView(0, null, items);
		String material = text(row, R.id.materialcode);
		row.findViewById(R.id.imageViewStock).performClick();
		AppFlow.settle();
		View dialog = ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getWindow().getDecorView();
		assertEquals(material, text(dialog, R.id.itemcode));
		Data.Table stock = StubServer.table("stock");
		// Only the stock lines of the selected depot are checked against the dialog's depot and
		// RDC quantities.
		for (String[] line : stock.where("material", material)) {
			if (line[stock.col("depotcode")].equals(depot)) {
				assertEquals(line[stock.col("depot")], text(dialog, R.id.deptqty));
				assertEquals(line[stock.col("rdc")], text(dialog, R.id.rdcqty));
			}
		}
	}

	@Test
	public void skuStockAddsUpOverDepotsAndItsDivisionLabelReopensInventory() throws Exception {
		Activity inventory = open(R.id.frame_inventory);
		((Spinner) inventory.findViewById(R.id.spinnerdepotInven)).setSelection(0);
		AppFlow.click(inventory, R.id.radio_btn_sku);
		ListView skus = (ListView) inventory.findViewById(R.id.list_view_sku_wise);
		assertEquals(StubServer.table("items").rows.size(), skus.getCount());
		// Opening the SKU list raises a toast reporting the number of rows shown.
		assertEquals(" This is end of List. Showing " + skus.getCount(), ShadowToast.getTextOfLatestToast());
		View row = skus.getAdapter().getView(0, null, skus);
		String material = text(row, R.id.materialcode);
		skus.performItemClick(row, 0, 0);
		Activity sku = AppFlow.follow(AppFlow.next());
		// The SKU screen's total must equal the material's depot quantities summed over every
		// depot in the stock table, with no tolerance.
		assertEquals(sum("stock", "depot", "material", material), Double.parseDouble(text(sku.getWindow().getDecorView(), R.id.tv_stock_total)), 0);

		// The label to click depends on whether UrlList.choosenDivision contains "D"; clicking it
		// starts InventoryActivity.
		View division = find(sku.getWindow().getDecorView(), UrlList.choosenDivision.contains("D") ? "Decorative" : "Industrial");
		assertNotNull(division);
		division.performClick();
		assertEquals(InventoryActivity.class.getName(), AppFlow.next().getComponent().getClassName());
	}

	@Test
	public void pendingOrdersDrillFromCustomerToOrderToItemsAndBackUp() throws Exception {
		Activity pending = open(R.id.frame_collection_fullfil);
		ListView list = (ListView) pending.findViewById(R.id.listViewsalesCollection1);
		// With no filter, the footer must equal the summed OrderQty of all pending orders, within
		// 0.01.
		assertEquals(sum("pendingorders", "OrderQty", null, null), Double.parseDouble(text(pending.getWindow().getDecorView(), R.id.txtorder1_footer)), 0.01);

		OrderfulfillSKU customer = (OrderfulfillSKU) list.getAdapter().getItem(0);
		// A first tap on a customer drills in: the footer shows that customer's quantity and the
		// row's selected type becomes 11. A second tap moves it to 12.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(Double.parseDouble(customer.getOrderQty()), Double.parseDouble(text(pending.getWindow().getDecorView(), R.id.txtorder1_footer)), 0.01);
		assertEquals(11, ((OrderfulfillSKU) list.getAdapter().getItem(0)).getSelectedType());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(12, ((OrderfulfillSKU) list.getAdapter().getItem(0)).getSelectedType());

		// Back steps up one level, from 12 to 11, instead of finishing the screen.
		pending.onBackPressed();
		assertFalse(pending.isFinishing());
		assertEquals(11, ((OrderfulfillSKU) list.getAdapter().getItem(0)).getSelectedType());
	}

	@Test
	public void marketDrillDownAddsUpAndBackReturnsToMarketsOrToLocations() throws Exception {
		Activity pending = open(R.id.frame_collection_fullfil);
		Spinner details = (Spinner) pending.findViewById(R.id.spinner_details);
		// Position 1 of the details spinner lists markets; tapping the first market sets its rows
		// to selected type 8.
		details.setSelection(1);
		AppFlow.settle();
		ListView list = (ListView) pending.findViewById(R.id.listViewsalesCollection);
		Orderfulfill market = (Orderfulfill) list.getAdapter().getItem(0);
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(8, ((Orderfulfill) list.getAdapter().getItem(0)).getSelectedType());
		double groups = 0;
		// The loop stops before the last row; the rows before it must add up to the tapped
		// market's quantity.
		for (int i = 0; i < list.getCount() - 1; i++) {
			groups += Double.parseDouble(((Orderfulfill) list.getAdapter().getItem(i)).getOrderQty());
		}
		assertEquals(Double.parseDouble(market.getOrderQty()), groups, 0.01);

		pending.onBackPressed();
		AppFlow.settle();
		assertFalse(pending.isFinishing());
		// Back returns to the market level, selected type 7.
		assertEquals(7, ((Orderfulfill) list.getAdapter().getItem(0)).getSelectedType());

		((Spinner) pending.findViewById(R.id.spinnerZone)).setSelection(1);
		AppFlow.settle();
		// Once a zone is selected, back resets the details spinner to "Location" and still keeps
		// the screen open.
		pending.onBackPressed();
		AppFlow.settle();
		assertEquals("Location", details.getSelectedItem());
		assertFalse(pending.isFinishing());
	}
}
