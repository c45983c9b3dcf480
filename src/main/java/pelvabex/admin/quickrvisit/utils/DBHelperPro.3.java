/*
 * Builds and runs aggregate SQL over the pendingorders table to produce order fulfillment rows,
 * and creates several local tables if they are missing. The report method assembles a SELECT from
 * filter fragments, picks one grouping column and a numeric type code from the loc flag, the
 * division, the filled location levels and the selection value, then maps each cursor row into an
 * OrderfulfillSKU. Both methods assign the shared static database field before use and close it
 * before returning.
 */
package pelvabex.admin.quickrvisit.utils;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Has no constructor or instance state of its own, so getWritableDatabase, safeCloseCursor and
 * safeCloseDataBase are reached only through whatever this class is combined with.
 */
public class DBHelperPro {

	// SQLite database instance.
	public static SQLiteDatabase database;


	/**
	 * Returns one row per group with summed order, billed and pending figures plus stock. div,
	 * marketSector, searchText and searchText2 must be non-null because contains or length is
	 * called on them; when loc is true, zone, region, depot and area must be non-null too. On any
	 * failure the list holds only the rows read before it.
	 */
	public ArrayList<OrderfulfillSKU> getOrderFullfillmentNewTSKUwise(
			String zone, String region, String depot, String area,
			String marketSector, String searchText, String searchText2,
			boolean qty, boolean loc, String div, int selection,
			String mkt, String prodctgr, String sku, String dealercode, String OrderNumber) {

		ArrayList<OrderfulfillSKU> list = new ArrayList<OrderfulfillSKU>();
		Cursor cursor = null;

		String query = "";

		// Drill level code stored in every result row: 0 to 6 when loc is true, 5 or 11 to 13 when
		// it is false.
		int type = 0;

		String select = " SELECT Distinct ";

		// The WHERE 1 = 1 lets every later filter start with AND, whatever combination is
		// appended.
		String querryArguments =
				" A.CustomerCode,A.CustomerName,A.ItemCode,A.ItemName,SUM(A.OrderQty) as SumOrderQty,SUM(A.BilledQty) as SumBilledQty,SUM(A.PendingQty) as SumPendingQty, SUM(A.OrderValue) as SumOrderValue,SUM(A.BilledValue) as SumBilledValue,SUM(A.PendingValue) as SumPendingValue, SUM(A.DepotQty) as DepotStock, SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock,A.DepotCode,A.DepotName " +
						" FROM pendingorders as A " +
						" WHERE 1 = 1 ";

		// Values are put into SQL literals, so single quotes are doubled.
		if (!div.contains("X")) {
			querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''")
					+ "' ";
		}

		System.out.println("Query Printed by Sam : " + querryArguments + " Division " + div);

		boolean islocSelected = false;


		// Built before knowing which ones are needed; String.valueOf turns a null into the text
		// null, so a fragment only matters once a length check below lets it be appended.
		String zoneSelector = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
		String regionSelector = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
		String depotSelector = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
		String areaSelector = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
		String marketSelector = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";

		// The two LIKE filters are swapped in their inputs: searchText2 matches customers and
		// searchText matches items, with a percent sign on both sides for a substring match.
		String searchTextSelector_customer = " AND  (A.CustomerCode LIKE '%" + String.valueOf(searchText2).replace("'", "''") + "%' OR A.CustomerName LIKE  '%" + String.valueOf(searchText2).replace("'", "''") + "%')";
		String searchTextSelector_item = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";
		String divisionseleted = "";
		String group;
		// Without loc the rows are grouped per customer and the first column is aliased
		// Description; the location filters below nest, so region is only considered once zone is
		// non-empty, and so on down to area.
		if (!loc) {
			islocSelected = false;
			type = 5;
			String customer = "A.CustomerCode as Description,";
			group = " group by A.CustomerCode ";

			query = select + customer + querryArguments;

			{
				if (zone != null && zone.length() != 0) {
					// add zone name
					query = query + zoneSelector;
					if (region != null && region.length() != 0) {
						query = query + zoneSelector + regionSelector;
						if (depot != null && depot.length() != 0) {
							query = query + zoneSelector + regionSelector
									+ depotSelector;
							if (area != null && area.length() != 0) {
								query = query + zoneSelector + regionSelector
										+ depotSelector + areaSelector;
							}
						}
					}
				}
				// Selections 6, 7 and 8 rebuild the query from scratch, so the location filters
				// appended just above do not reach the final SQL in these cases; 6 groups one
				// dealer's orders and 7 groups the items of one dealer order.
				if(selection == 6)
				{
					type = 11;
					customer = "A.OrderNumber as Description,";
					group = " group by A.OrderNumber ";

					query = select + customer + querryArguments + " AND  A.CustomerCode='"
							+ String.valueOf(dealercode).replace("'", "''") + "'";
				}

				if(selection == 7)
				{
					type = 12;
					customer = "A.ItemCode as Description,";
					group = " group by A.ItemCode  ";

					query = select + customer + querryArguments + " AND  A.CustomerCode='"
							+ String.valueOf(dealercode).replace("'", "''") + "' AND  A.OrderNumber='"
							+ String.valueOf(OrderNumber).replace("'", "''") + "'";
				}

				// Groups all pending rows per item, with only the division, market sector and
				// search filters still applied.
				if(selection == 8)
				{
					type = 13;
					customer = "A.ItemCode as Description,";
					group = " group by A.ItemCode  ";

					query = select + customer + querryArguments;

				}




			}
		}
		else{
			islocSelected = true;
			// A division value containing X means all divisions, so the rows are grouped per
			// division with no location level (type 0).
			if (div.contains("X")) {
				String zonename = " A.division, ";
				type = 0;
				group = " group by A.division ";
				query = select + zonename + querryArguments;
				divisionseleted = " ";
			} else {
				divisionseleted = " AND A.division='"+ div.replace("'", "''") + "' ";
				type = 1;
				String zonename = "A.ZoneName,";
				group = " group by A.ZoneName ";
				query = select + zonename + querryArguments;

				// Each filled level moves the grouping one step down. For example, div D1, zone N
				// and region empty gives type 2, a group by RegionName and the zone filter alone.
				if (zone.length() != 0) {
					// add zone name
					type = 2;
					String regionname = "A.RegionName,";
					group = " group by A.RegionName  ";
					query = select + regionname + querryArguments
							+ zoneSelector;
					if (region.length() != 0) {
						type = 3;
						String depotname = "A.DepotName,";
						group = " group by A.DepotName  ";
						query = select + depotname + querryArguments
								+ zoneSelector + regionSelector;
						if (depot.length() != 0) {
							type = 4;
							String areaname = "A.AreaCode,";
							group = " group by A.AreaCode  ";
							query = select + areaname + querryArguments
									+ zoneSelector + regionSelector
									+ depotSelector;
							if (area.length() != 0) {
								type = 5;
								String customer = "A.CustomerCode,";
								group = " group by A.CustomerCode ";

								query = select + customer + querryArguments
										+ zoneSelector + regionSelector
										+ depotSelector + areaSelector;

								// Only reachable when all four location levels are filled; it then
								// splits one dealer's rows by order number.
								if(selection == 5)
								{
									type = 6;
									customer = "A.OrderNumber,";
									group = " group by A.OrderNumber ";

									query = select + customer + querryArguments
											+ zoneSelector + regionSelector
											+ depotSelector + areaSelector
											+ " AND  A.CustomerCode='"+ String.valueOf(dealercode).replace("'", "''") + "' ";
								}
							}
						}
					}
				}
			}

		}

		// These optional filters are appended after the branch, so they apply at every drill
		// level.
		if (marketSector.length() != 0) {
			query = query + marketSelector;
		}
		if (searchText.length() != 0) {
			query = query + searchTextSelector_item;
		}
		if (searchText2.length() != 0) {
			query = query + searchTextSelector_customer;
		}
		// divisionseleted is empty unless the loc branch set it; group was set on every path, so
		// it is always assigned here.
		query = query + divisionseleted + group ;


		System.out.println("XXX Querry : " + query);
		try {

			database = getWritableDatabase();

			// The grouping column is always the first selected column, which is why the reads
			// below go by position: index 0 is the group key, 1 to 4 are customer and item, 5 to
			// 10 are the six sums, and 11 to 13 are the stock sums.
			cursor = database.rawQuery(query, null);

			if (cursor.moveToFirst()) {
				do {

					String Description = cursor.getString(0);
					String CustomerCode = cursor.getString(1);

					String CustomerName = cursor.getString(2);
					String ItemCode = cursor.getString(3);
					String ItemName = cursor.getString(4);
					// Two decimal places with at least one integer digit, so 1234.567 becomes
					// 1234.57 and 0 becomes 0.00.
					NumberFormat df = new DecimalFormat("#0.00");
					String OrderQty = df.format(cursor.getDouble(5));
					String BilledQty = df.format(cursor.getDouble(6));
					String PendingQty = df.format(cursor.getDouble(7));
					String OrderValue = df.format(cursor.getDouble(8));
					String BilledValue = df.format(cursor.getDouble(9));
					String PendingValue = df.format(cursor.getDouble(10));
					String depotstock = cursor.getString(11);
					String RDCStock = cursor.getString(12);
					String plantStock = cursor.getString(13);

					// Any formatted figure that contains NULL or is empty is replaced by a dash
					// for display.
					if (OrderQty.contains("NULL")
							|| OrderQty == null || OrderQty.length() == 0)
						OrderQty = "-";

					if (BilledQty.contains("NULL")
							|| BilledQty == null || BilledQty.length() == 0)
						BilledQty = "-";

					if (PendingQty.contains("NULL")
							|| PendingQty == null || PendingQty.length() == 0)
						PendingQty = "-";

					if (OrderValue.contains("NULL")
							|| OrderValue == null || OrderValue.length() == 0)
						OrderValue = "-";

					if (BilledValue.contains("NULL")
							|| BilledValue == null || BilledValue.length() == 0)
						BilledValue = "-";

					if (PendingValue.contains("NULL")
							|| PendingValue == null || PendingValue.length() == 0)
						PendingValue = "-";

					OrderfulfillSKU offMaster;

					// The qty flag decides whether the three figure slots carry quantities or
					// values; the stock columns are passed the same way either way.
					if(qty)
						offMaster = new OrderfulfillSKU(Description,CustomerCode,CustomerName,ItemCode,ItemName,OrderQty,BilledQty,
								PendingQty,depotstock,RDCStock,plantStock,type,islocSelected);
					else
						offMaster = new OrderfulfillSKU(Description,CustomerCode,CustomerName,ItemCode,ItemName,OrderValue,BilledValue,
								PendingValue,depotstock,RDCStock,plantStock,type,islocSelected);

					list.add(offMaster);

				} while (cursor.moveToNext());

			}
			cursor.close();

			database.close();

		} catch (Exception e) {
			System.out.println("Exception in DBHelperpro : get orderfulfillSKUWise");
		} finally {
			// Runs on success and on failure, so the cursor and the handle are released even when
			// rawQuery or a column read throws.
			safeCloseCursor(cursor);
			safeCloseDataBase(database);

		}

			return list;
	}

	/**
	 * Every statement uses IF NOT EXISTS, so calling this on each start leaves existing tables and
	 * their data untouched. All five run in one try block, so a failure stops the remaining tables
	 * from being created.
	 */
	public void createQuickCode() {

		try {

			System.out
					.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists QuickCode .. ");
			database = getWritableDatabase();
			// SQLite does not enforce lengths such as int(5) or varchar(30); they only give the
			// column its type affinity.
			String CREATE_QUICK_CODE = " CREATE TABLE IF NOT exists "
					+ "QuickCode"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  listId  int(5), listName varchar(30), listType  varchar(20) );";
			database.execSQL(CREATE_QUICK_CODE);


			String CREATE_DASHBOARDNOTIFICATION = " CREATE TABLE IF NOT exists "
					+ "DashboardNotification"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  title varchar(250), message varchar(250), dateTime  varchar(20), read TEXT(5) );";
			database.execSQL(CREATE_DASHBOARDNOTIFICATION);

			String CREATE_QUOTATONITEM = " CREATE TABLE IF NOT exists "
					+ "QuotationItem"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  material TEXT, dprate TEXT, rate TEXT, quantity TEXT, finalized TEXT, orderid TEXT, dealercode TEXT, marketsector TEXT, description TEXT, uom TEXT, packetsize TEXT, mrp TEXT, jsonid TEXT );";
			database.execSQL(CREATE_QUOTATONITEM);


			String CREATE_QUOTATONITEMOFF = " CREATE TABLE IF NOT exists "
					+ "QuotationItemOffline"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT,  json TEXT, status TEXT );";
			database.execSQL(CREATE_QUOTATONITEMOFF);

			// Every figure column in this table is TEXT, so any numeric reading or ordering has to
			// convert the values.
			String CREATE_TEAMVISITREPORT = " CREATE TABLE IF NOT exists "
					+ "TeamVisitReport"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " ZoneCode TEXT, "
					+ " ZoneName TEXT, "
					+ " RegionCode TEXT, "
					+ " RegionName TEXT, "
					+ " DepotCode TEXT, "
					+ " DepotName TEXT, "
					+ " AreaCode TEXT, "
					+ " LoginName TEXT, "
					+ " FirstName  TEXT, "
					+ " ExtDealerCount  TEXT, "
					+ " NewDealerCount  TEXT, "
					+ " SalesTrgt  TEXT, "
					+ " SalesActual  TEXT, "
					+ " SalesAchmnt  TEXT, "
					+ " CollTrgt  TEXT, "
					+ " CollActual  TEXT, "
					+ " CollAchmnt  TEXT, "
					+ " DueAmt  TEXT, "
					+ " OverDueAmt TEXT, "
					+ " Division  TEXT "
					+ " );";

			database.execSQL(CREATE_TEAMVISITREPORT);


			String CREATE_TARGETMEET = " CREATE TABLE IF NOT exists "
					+ "TargetMeet"
					+ " ("
					+ " id INTEGER PRIMARY KEY AUTOINCREMENT, "
					+ " ZoneCode TEXT, "
					+ " ZoneName TEXT, "
					+ " RegionCode TEXT, "
					+ " RegionName TEXT, "
					+ " DepotCode TEXT, "
					+ " DepotName TEXT, "
					+ " AreaCode TEXT, "
					+ " FinancialYear TEXT, "
					+ " Year TEXT, "
					+ " January  TEXT, "
					+ " February  TEXT, "
					+ " March  TEXT, "
					+ " April  TEXT, "
					+ " May  TEXT, "
					+ " June  TEXT, "
					+ " July  TEXT, "
					+ " August  TEXT, "
					+ " September  TEXT, "
					+ " October TEXT, "
					+ " November  TEXT, "
					+ " December  TEXT "
					+ " );";

			database.execSQL(CREATE_TARGETMEET);


		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
		} catch (Exception e) {
			System.out.println("Exception ---> CREATE TABLE IF NOT exists QuickCode: " + e);
		} finally {

			// Closes the shared handle whether the creation steps all succeeded or one threw.
			safeCloseDataBase(database);
		}
	}

}
