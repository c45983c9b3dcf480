package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import pelvabex.admin.quickrvisit.utils.SalesList;
import stubs.server.Data;
import stubs.server.StubServer;

@RunWith(AppTestRunner.class)
public class SalesReportTest {

	/**
	 * AREA and SPINNERS run in parallel: choose picks AREA[i] in SPINNERS[i], zone first and
	 * territory last.
	 */
	private static final String[] AREA = {"North", "Delhi", "Delhi Depot", "T1011"};
	private static final int[] SPINNERS = {R.id.spinnerZone, R.id.spinnerRegion, R.id.spinnerDepot, R.id.spinnerTerritory};

	/** Logged in, sales/collection, depots and outstanding synced: the Sales vs Collection screen in division D. */
	private static Activity salesVsCollection() throws Exception {
		Activity dashboard = AppFlow.dashboard();
		AppFlow.sync(dashboard, R.id.checkdepot, R.id.checkTotalSalesCollection, R.id.checkoutstaning);
		Activity screen = AppFlow.follow(AppFlow.click(dashboard, R.id.frame_sales_vs_collection));
		AppFlow.click(screen, R.id.radiobtndec);
		return screen;
	}

	/**
	 * For each of the first levels spinners, scans every position and selects any entry equal to
	 * that level's AREA name, settling after each. If the name is missing, the spinner keeps its
	 * current entry; if it appears twice, the later position ends up selected.
	 */
	private static void choose(Activity screen, int levels) throws Exception {
		for (int i = 0; i < levels; i++) {
			Spinner spinner = (Spinner) screen.findViewById(SPINNERS[i]);
			for (int p = 0; p < spinner.getCount(); p++) {
				if (spinner.getItemAtPosition(p).equals(AREA[i])) {
					spinner.setSelection(p);
					AppFlow.settle();
				}
			}
		}
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The sum of a column over the server's rows whose columns equal the given values (column=value). */
	private static double sum(String column, String... where) {
		// The rows label lets a failed condition skip straight to the next row. Each condition is
		// split on "=", so "division=D" compares column division with "D". With no conditions,
		// every row is summed.
		Data.Table table = StubServer.table("salescoll");
		double sum = 0;
		rows: for (String[] row : table.rows) {
			for (String w : where) {
				String[] kv = w.split("=");
				if (!row[table.col(kv[0])].equals(kv[1])) {
					continue rows;
				}
			}
			// The column's text must parse as a double, or the sum throws instead of skipping the
			// row.
			sum += Double.parseDouble(row[table.col(column)]);
		}
		return sum;
	}

	/**
	 * Reads the drill level from the first row's selected type, so the list must hold at least one
	 * row.
	 */
	private static int type(ListView list) {
		return ((SalesList) list.getAdapter().getItem(0)).getSelectedType();
	}

	private static void assertRowsAddUp(Activity table, ListView list) {
		double sale = 0;
		for (int i = 0; i < list.getCount(); i++) {
			sale += Double.parseDouble(((SalesList) list.getAdapter().getItem(i)).getSale());
		}
		// The 0.5 tolerance lets the displayed total differ from the parsed row sum by rounding.
		assertEquals(sale, Double.parseDouble(text(table, R.id.sale)), 0.5);
	}

	@Test
	public void chartsFollowTheCascadeAndTheRankShowsAgainAfterIndustrial() throws Exception {
		Activity screen = salesVsCollection();
		// Choosing all four levels down to territory is what brings the rank into view, here
		// showing 3.
		choose(screen, 4);
		TextView rank = (TextView) screen.findViewById(R.id.textViewAIR);
		assertEquals(View.VISIBLE, rank.getVisibility());
		assertEquals("3", rank.getText().toString());
		assertTrue(text(screen, R.id.tvGraphLabel).contains("Lakhs"));

		// Switching to industrial hides the rank. After switching back to decorative, the cascade
		// is chosen again before the rank is expected to show.
		AppFlow.click(screen, R.id.radiobtnind);
		assertEquals(View.GONE, rank.getVisibility());
		AppFlow.click(screen, R.id.radiobtndec);
		choose(screen, 4);
		assertEquals(View.VISIBLE, rank.getVisibility());
		assertEquals("3", rank.getText().toString());

		// Only the target class of the intent the outstanding button starts is checked; that
		// screen is never opened.
		assertEquals(OutstandingActivity.class.getName(),
				AppFlow.click(screen, R.id.btnOutstandingDetails).getComponent().getClassName());
	}

	@Test
	public void tableRowsAddUpToTheTotalsAndBackGoesUpOneLevelAtATime() throws Exception {
		Activity screen = salesVsCollection();
		choose(screen, 4);
		Activity table = AppFlow.follow(AppFlow.click(screen, R.id.buttonShowTable));
		assertEquals(SalesCollectionTableActivity.class, table.getClass());
		ListView list = (ListView) table.findViewById(R.id.listViewsalesCollection);
		// Starting from the drilled level, each back press must stay on the screen and lower the
		// type by one. For example, a start at type 3 checks the rows at types 3, 2 and 1, and
		// ends at type 0.
		for (int type = type(list); type > 0; type--) {
			assertRowsAddUp(table, list);
			table.onBackPressed();
			AppFlow.settle();
			assertFalse(table.isFinishing());
			assertEquals(type - 1, type(list));
		}
		assertRowsAddUp(table, list);
		// At the top level, the decorative table's total must equal the MTDSales summed over every
		// division D row.
		assertEquals(sum("MTDSales", "division=D"), Double.parseDouble(text(table, R.id.sale)), 0.5);

		// Clicking the view built for row 1 drills into it, and choosing zone position 1
		// afterwards resets the table to type 1.
		list.getAdapter().getView(1, null, list).performClick();
		AppFlow.settle();
		assertTrue(type(list) > 1);
		((Spinner) table.findViewById(R.id.spinnerZone)).setSelection(1);
		AppFlow.settle();
		assertEquals(1, type(list));
		assertRowsAddUp(table, list);
		// The first back press moves up from type 1. The second leaves the table, starts
		// SalesVsCollectionActivity and finishes this screen.
		table.onBackPressed();
		AppFlow.settle();
		table.onBackPressed();
		assertEquals(SalesVsCollectionActivity.class.getName(), AppFlow.next().getComponent().getClassName());
		assertTrue(table.isFinishing());
	}

	@Test
	public void industrialTableRowsAddUpAndBackGoesUpALevel() throws Exception {
		Activity screen = salesVsCollection();
		AppFlow.click(screen, R.id.radiobtnind);
		Activity table = AppFlow.follow(AppFlow.click(screen, R.id.buttonShowTable));
		assertEquals(SalesCollectionTableActivityIndu.class, table.getClass());
		ListView list = (ListView) table.findViewById(R.id.listViewsalesCollection);
		assertRowsAddUp(table, list);
		assertEquals(sum("MTDSales", "division=I"), Double.parseDouble(text(table, R.id.sale)), 0.5);

		// Drills into row 0; the back press must then lower the type without closing the screen.
		list.getAdapter().getView(0, null, list).performClick();
		AppFlow.settle();
		int drilled = type(list);
		assertTrue(drilled > 0);
		assertRowsAddUp(table, list);
		table.onBackPressed();
		AppFlow.settle();
		assertFalse(table.isFinishing());
		assertTrue(type(list) < drilled);
	}

	@Test
	public void bothDivisionsShowDecorativeIndustrialAndTotalFigures() throws Exception {
		Activity screen = salesVsCollection();
		AppFlow.click(screen, R.id.radiobtndecind);
		Activity both = AppFlow.follow(AppFlow.click(screen, R.id.buttonShowTable));
		assertEquals(SalesCollectionBothType.class, both.getClass());
		// substring(3) drops the first three characters of each label before the number is parsed.
		// The total label must match the sum over all rows of both divisions.
		assertEquals(sum("MTDSales", "division=D"), Double.parseDouble(text(both, R.id.actsaled).substring(3)), 0.5);
		assertEquals(sum("MTDSales", "division=I"), Double.parseDouble(text(both, R.id.actsalei).substring(3)), 0.5);
		assertEquals(sum("MTDSales"), Double.parseDouble(text(both, R.id.actsalet).substring(3)), 0.5);
		assertEquals(SalesCollectionTableActivityIndu.class.getName(),
				AppFlow.click(both, R.id.txtinduSale).getComponent().getClassName());
	}

	@Test
	public void teamReportSortsByTheChosenFigureWithTheDivisionsLabels() throws Exception {
		Activity screen = salesVsCollection();
		Activity team = AppFlow.follow(AppFlow.click(screen, R.id.btnTeamReport));
		// The names are compared as the first four rows joined with "|". The two sort choices
		// differ only in which employee comes fourth.
		assertEquals("Rahul Singh (T1021)|Amit Verma (T1011)|Pooja Naik (T1042)|Sachin More (T1041)", names(team, 4));
		AppFlow.click(team, R.id.rbCollAchv);
		assertEquals("Rahul Singh (T1021)|Amit Verma (T1011)|Pooja Naik (T1042)|Harpreet Gill (T1031)", names(team, 4));

		RecyclerView list = (RecyclerView) team.findViewById(R.id.rvTeamReport);
		// Builds and binds a holder for row 1 by hand, so its due label and amount can be read
		// without depending on layout.
		RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
		list.getAdapter().bindViewHolder(row, 1);
		assertEquals(team.getString(R.string.deco_due), ((TextView) row.itemView.findViewById(R.id.tvDueDecoIndi)).getText().toString());
		assertEquals("1.25", ((TextView) row.itemView.findViewById(R.id.tvDue)).getText().toString());
	}

	/**
	 * Insists on 6 rows in all, then binds rows 0 to count minus 1 into new view holders. The
	 * result therefore does not depend on which rows the RecyclerView has laid out.
	 */
	private static String names(Activity team, int count) {
		RecyclerView list = (RecyclerView) team.findViewById(R.id.rvTeamReport);
		assertEquals(6, list.getAdapter().getItemCount());
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < count; i++) {
			RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
			list.getAdapter().bindViewHolder(row, i);
			names.add(((TextView) row.itemView.findViewById(R.id.tvEmployeeName)).getText().toString());
		}
		return android.text.TextUtils.join("|", names);
	}
}
