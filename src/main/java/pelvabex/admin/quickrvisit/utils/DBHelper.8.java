package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

/**
 * Wraps the local SQLite tables itemmaster and salesvscollection. Each method opens its own
 * writable handle and releases the cursor and handle in a finally block, so callers never hold a
 * connection between calls.
 */
public class DBHelper {

	public static SQLiteDatabase database;

	// Add item master
	public int addToItemMaster(String material, String marketSector,
			String description, String dpRate, String uom, String packetSize,
			String mrp, String contractprice, int status) {

		SQLiteDatabase database = null;
		Cursor c = null;
		int response = 0;
		try {
			System.out.println("Staus = " + status);
			System.out.println("ContractRate = " + contractprice);
			database = getWritableDatabase();
			String selectQuery = "SELECT id FROM itemmaster WHERE material=?";
			// String.valueOf turns a null material into the text "null", so the lookup then
			// matches a row stored under that literal text.
			c = database.rawQuery(selectQuery,
					new String[] { String.valueOf(material) });
			long i = 0;
			ContentValues initialValues;
			if (c.moveToFirst()) {
				String tempId = c.getString(0);
				initialValues = new ContentValues();
				initialValues.put("marketSector", marketSector);
				initialValues.put("description", description);
				initialValues.put("dpRate", dpRate);
				initialValues.put("uom", uom);
				initialValues.put("packetSize", packetSize);
				initialValues.put("mrp", mrp);
				initialValues.put("contractprice", contractprice);

				// When the material already exists, status 1 overwrites its fields and any other
				// status deletes the row. When it is absent, only status 1 inserts. Any other
				// status then changes nothing and the method returns 0.
				if (status == 1) {
					i = database.update("itemmaster", initialValues, "id="
							+ tempId, null);
				} else {
					i = database.delete("itemmaster", "id=" + tempId, null);
				}
			} else {
				initialValues = new ContentValues();

				initialValues.put("material", material);
				initialValues.put("marketSector", marketSector);
				initialValues.put("description", description);
				initialValues.put("dpRate", dpRate);
				initialValues.put("uom", uom);
				initialValues.put("packetSize", packetSize);
				initialValues.put("mrp", mrp);
				initialValues.put("contractprice", contractprice);

				if (status == 1) {
					i = database.insert("itemmaster", null, initialValues);
				}
			}
			// i holds the affected row count for update and delete, and the new row id for insert,
			// which is -1 on failure. In every case a positive value means something was written,
			// so the result is 1 or 0.
			if (i > 0)
				response = 1;
			else
				response = 0;
		} catch (Exception ex) {
			System.out.println(">>>>>>>>>>>>>>>>>Exception in add itemmaster "
					+ ex);
		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		return response;
	}

	public int addToSalesVsCollectrion(SalesList salesList, String depotcode,
			String division) {

		SQLiteDatabase database = null;
		Cursor c = null;
		long i = 0;
		try {
			database = getWritableDatabase();
			ContentValues initialValues = new ContentValues();

			initialValues.put("ZoneCode", salesList.getZoneCode());
			initialValues.put("ZoneName ", salesList.getZoneName());

			initialValues.put("RegionCode", salesList.getRegionCode());
			initialValues.put("RegionName", salesList.getRegionName());

			initialValues.put("DepotCode", salesList.getDepotCode());
			initialValues.put("DepotName", salesList.getDepotName());

			initialValues.put("AreaCode", salesList.getAreaCode());

			initialValues.put("LoginName", salesList.getLoginName());
			initialValues.put("FirstName", salesList.getFirstName());

			initialValues.put("MonthPlan", salesList.getMonthPlan());
			initialValues.put("MTDSales", salesList.getmTDSales());
			initialValues.put("PerMonthArcmt", salesList.getPerMonthArcmt());
			initialValues.put("CollMonthPlan", salesList.getCollMonthPlan());
			initialValues.put("MTDColl", salesList.getmTDColl());
			initialValues.put("PerMonthArch", salesList.getPerMonthArch());
			initialValues.put("SaleFTD", salesList.getSaleFTD());
			initialValues.put("CollFTD", salesList.getCollFTD());

			initialValues.put("NetScore", salesList.getNetScore());
			initialValues.put("Ranking", salesList.getRanking());
			initialValues.put("RankZone", salesList.getRankZone());
			initialValues.put("RankRegion", salesList.getRankRegion());
			initialValues.put("RankDepot", salesList.getRankDepot());
			initialValues.put("RankArea", salesList.getRankArea());

			initialValues.put("division", salesList.getDivision());

			// A row is stored only when its own depot code and division equal the ones the caller
			// is loading. A mismatched row is logged and skipped, and the method returns 0 for it.
			if ((depotcode.compareTo(salesList.getDepotCode()) != 0)
					|| (division.compareTo(salesList.getDivision()) != 0)) {
				System.out
						.println(">>>>>>>>>>>>>>>>>received missmatch depotcode and division @ sales collection");
			} else {
				i = database.insert("salesvscollection", null, initialValues);
			}

		} finally {
			safeCloseCursor(c);
			safeCloseDataBase(database);
		}

		// The result is 1 only when the insert produced a row id greater than zero.
		if (i > 0)
			return 1;
		else
			return 0;

	}

	public void deleteSalesVsCollectrion(String depot, String division) {

		SQLiteDatabase database = null;

		try {
			database = getWritableDatabase();
			// Removes only the rows of one depot within one division, leaving other depots' data
			// in place before a reload.
			database.delete("salesvscollection",
					"DepotCode=? AND division=?",
					new String[] { String.valueOf(depot),
							String.valueOf(division) });
			// The handle is closed here on success and passed to safeCloseDataBase again in
			// finally. Both paths must stay able to handle an already closed handle.
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	/**
	 * The division argument is used only in the log line. Every row of the table is deleted
	 * whatever division is passed.
	 */
	public void deleteAllSalesVsCollectrion(String division) {

		SQLiteDatabase database = null;

		try {
			System.out
					.println(">>>>>>>>>>>>>>>>Truncate all  SalesVsCollectrion "
							+ division);
			database = getWritableDatabase();
			database.execSQL("DELETE FROM salesvscollection");
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	public void deleteAllSalesVsCollectrion() {

		SQLiteDatabase database = null;

		try {
			database = getWritableDatabase();

			database.execSQL("DELETE FROM salesvscollection");
			database.close();
		} catch (Exception e) {
			System.out
					.println(">>>>>>>>>>>>>>>>>Exception in truncate SalesVsCollectrion "
							+ e);
		} finally {
			safeCloseDataBase(database);
		}
	}

	/**
	 * Builds a drill-down query whose level follows how many leading filters are non-empty. A
	 * filter counts only when every filter before it is non-empty. For example, zone "" with
	 * region "R1" still gives the zone level. An empty string selects nothing, and a null argument
	 * throws before the query runs.
	 */
	public ArrayList<SalesList> getSalesVsCollectrion(String zone,
			String region, String depot, String area) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone ... 4 area
		String querry1 = " SUM(MTDSales),SUM(MonthPlan), "
				+ "SUM(MTDColl), SUM(CollMonthPlan),SUM("
				+ "SaleFTD),SUM(CollFTD), ";

		String querryarea = " MTDSales,MonthPlan, MTDColl"
				+ ", CollMonthPlan,SaleFTD,CollFTD, ";

		// The division filter comes from the shared UrlList.choosenDivision value rather than from
		// a parameter.
		String division = String.valueOf(UrlList.choosenDivision);
		String endString = "salesvscollection.division=? ";

		String zoneCol = "group by ZoneName";
		String regionCol = "salesvscollection.ZoneName=?"
				+ " AND " + endString + " group by RegionName";
		String depotCol = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND " + endString + "  group by DepotName";
		String areaCol = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND  salesvscollection.DepotName=?"
				+ " AND " + endString + "  group by AreaCode";
		String userColt = "salesvscollection.ZoneName=?"
				+ " AND salesvscollection.RegionName=?"
				+ " AND  salesvscollection.DepotName=?"
				+ " AND  salesvscollection.AreaCode=?"
				+ " AND " + endString + "   group by FirstName";

		// Every query variant must return the same twelve columns in the same order, because the
		// reader below uses fixed indexes. Column 0 is the label, columns 1 to 6 are sales and
		// collection figures, column 7 is the rank, and columns 8 to 11 are zone, region, depot
		// and area.
		querry = "SELECT ZoneName," + querry1 + "RankZone,"
				+ "ZoneName,RegionName,DepotName,AreaCode"
				+ " FROM salesvscollection WHERE " + endString
				+ zoneCol;
		// Arguments follow the order of the ? placeholders, and division always comes last because
		// endString closes each WHERE clause.
		String[] args = new String[] { division };

		if ((zone.length() != 0)) {

			selectedType = 1;
			querry = "SELECT RegionName," + querry1 + "RankRegion,"
					+ "ZoneName,RegionName,DepotName,"
					+ "AreaCode FROM salesvscollection WHERE "
					+ regionCol;
			args = new String[] { zone, division };

			if (region.length() != 0) {
				selectedType = 2;
				querry = "SELECT DepotName," + querry1 + "RankDepot"
						+ ",ZoneName,RegionName,DepotName"
						+ ",AreaCode FROM salesvscollection"
						+ " WHERE " + depotCol;
				args = new String[] { zone, region, division };

				if (depot.length() != 0) {
					selectedType = 3;
					// At the salesman levels, plain columns are read instead of SUMs, so each
					// group shows one row's figures rather than a total.
					querry = "SELECT FirstName," + querryarea
							+ "Ranking,ZoneName,RegionName,"
							+ "DepotName,AreaCode FROM "
							+ "salesvscollection  WHERE " + areaCol;
					args = new String[] { zone, region, depot, division };

					if (area.length() != 0) {
						selectedType = 4;
						querry = "SELECT FirstName," + querryarea
								+ "Ranking,ZoneName,RegionName"
								+ ",DepotName,AreaCode FROM "
								+ "salesvscollection  WHERE " + userColt;
						args = new String[] { zone, region, depot, area,
								division };
					}
				}

			}

		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					// A value shown as missing becomes "-". This covers SQL NULL, an empty string,
					// or any text containing "NULL". Downstream code therefore receives a dash
					// rather than null.
					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// At the two salesman levels, the label carries the area code above the name
					// on a separate line. For example, "A12\nname".
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = aCode + "\n" + F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		// If the query fails, the exception is only logged, and the list holds whatever rows were
		// read before the failure, possibly none.
		return salesLists;
	}

	/**
	 * Industrial view: the division is fixed to 'I' in the SQL text instead of being bound. At the
	 * zone level args stays null because that query has no placeholders.
	 */
	public ArrayList<SalesList> getSalesVsCollectrionIndustrial(String zone) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone, 4 user
		String[] args = null;

		querry = "SELECT "
				+ "ZoneName"
				+ ",SUM("
				+ "MTDSales"
				+ "),SUM("
				+ "MonthPlan"
				+ "), SUM("
				+ "MTDColl"
				+ "), SUM("
				+ "CollMonthPlan"
				+ "),SUM("
				+ "SaleFTD"
				+ "),SUM("
				+ "CollFTD"
				+ "),"
				+ "RankZone"
				+ ","
				+ "ZoneName"
				+ ","
				+ "RegionName"
				+ ","
				+ "DepotName"
				+ ","
				+ "AreaCode"
				+ " FROM "
				+ "salesvscollection"
				+ " WHERE "
				+ "salesvscollection"
				+ "."
				+ "division"
				+ "='I' GROUP BY "
				+ "ZoneName";

		// A non-empty zone jumps straight to the per-salesman level (type 4), grouped by
		// FirstName. The figures are summed and the highest Ranking in each group is taken.
		if ((zone.length() != 0)) {

			selectedType = 4;
			querry = "SELECT "
					+ "FirstName"
					+ ",SUM("
					+ "MTDSales"
					+ "),SUM("
					+ "MonthPlan"
					+ "), SUM("
					+ "MTDColl"
					+ "),SUM("
					+ "CollMonthPlan"
					+ "),SUM("
					+ "SaleFTD"
					+ "),SUM("
					+ "CollFTD"
					+ "), MAX("
					+ "Ranking"
					+ "),"
					+ "ZoneName"
					+ ","
					+ "RegionName"
					+ ","
					+ "DepotName"
					+ ","
					+ "AreaCode"
					+ " FROM "
					+ "salesvscollection"
					+ "  WHERE "
					+ "salesvscollection"
					+ "."
					+ "ZoneName"
					+ "=? "
					+ " AND "
					+ "salesvscollection"
					+ ".division='I' GROUP BY FirstName";
			args = new String[] { zone };

		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// Only type 4 is set in this method, and here the label is the bare name,
					// without the area code used in the general view.
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return salesLists;
	}

	/**
	 * Per-salesman detail for the industrial division. A non-empty zone returns that person's rows
	 * grouped by AreaCode. An empty zone falls back to the zone totals and ignores FirstName.
	 */
	public ArrayList<SalesList> getSalesVsCollectrionIndustrial(
			String ZoneName, String FirstName) {

		ArrayList<SalesList> salesLists = new ArrayList<SalesList>();
		String querry = "";
		Cursor allrows = null;
		int selectedType = 0; // drill-down level: 0 zone, 3 area
		String[] args = null;

		querry = "SELECT "
				+ "ZoneName"
				+ ",SUM("
				+ "MTDSales"
				+ "),SUM("
				+ "MonthPlan"
				+ "), SUM("
				+ "MTDColl"
				+ "), SUM("
				+ "CollMonthPlan"
				+ "),SUM("
				+ "SaleFTD"
				+ "),SUM("
				+ "CollFTD"
				+ "),"
				+ "RankZone"
				+ ","
				+ "ZoneName"
				+ ","
				+ "RegionName"
				+ ","
				+ "DepotName"
				+ ","
				+ "AreaCode"
				+ " FROM "
				+ "salesvscollection"
				+ " WHERE "
				+ "salesvscollection"
				+ "."
				+ "division"
				+ "='I' GROUP BY "
				+ "ZoneName";

		if ((ZoneName.length() != 0)) {

			selectedType = 3;
			querry = "SELECT "
					+ "FirstName,MTDSales,MonthPlan, "
					+ "MTDColl, CollMonthPlan,SaleFTD,"
					+ "CollFTD, Ranking,ZoneName,"
					+ "RegionName,DepotName,AreaCode FROM "
					+ "salesvscollection  WHERE "
					+ "salesvscollection.ZoneName=?"
					+ " " + " AND salesvscollection.FirstName"
					+ "=?" + " " + " AND salesvscollection"
					+ ".division='I' GROUP BY AreaCode";
			// String.valueOf turns a null FirstName into the text "null", so such a call matches
			// no ordinary name. A null ZoneName has already thrown at the length check.
			args = new String[] { ZoneName, String.valueOf(FirstName) };
		}

		System.out.println(">---Querry total : " + querry);

		try {
			database = getWritableDatabase();
			allrows = database.rawQuery(querry, args);

			if (allrows.moveToFirst()) {
				do {
					String F_name = allrows.getString(0);
					String mTdsale = allrows.getString(1);

					String monthplan = allrows.getString(2);
					String mtdcoll = allrows.getString(3);
					String collmonthplan = allrows.getString(4);

					String saleftd = allrows.getString(5);
					String collftd = allrows.getString(6);
					String ranking = allrows.getString(7);

					String zNme = allrows.getString(8);
					String rNme = allrows.getString(9);
					String dNme = allrows.getString(10);
					String aCode = allrows.getString(11);

					if (F_name == null || F_name.contains("NULL")
							|| F_name.length() == 0) {
						F_name = "-";
					}
					if (mTdsale == null || mTdsale.contains("NULL")
							|| mTdsale.length() == 0) {
						mTdsale = "-";
					}
					if (monthplan == null || monthplan.contains("NULL")
							|| monthplan.length() == 0) {
						monthplan = "-";
					}
					if (mtdcoll == null || mtdcoll.contains("NULL")
							|| mtdcoll.length() == 0) {
						mtdcoll = "-";
					}
					if (collmonthplan == null || collmonthplan.contains("NULL")
							|| collmonthplan.length() == 0) {
						collmonthplan = "-";
					}
					if (saleftd == null || saleftd.contains("NULL")
							|| saleftd.length() == 0) {
						saleftd = "-";
					}
					if (collftd == null || collftd.contains("NULL")
							|| collftd.length() == 0) {
						collftd = "-";
					}
					if (ranking == null || ranking.contains("NULL")
							|| ranking.length() == 0) {
						ranking = "-";
					}
					SalesList s_lst;

					// Only type 3 is set in this method, so the label is always the bare name.
					if ((selectedType == 3) || (selectedType == 4)) {
						String salesman = F_name;

						s_lst = new SalesList("", salesman, mTdsale,
								monthplan, mtdcoll, collmonthplan, saleftd,
								collftd, ranking, selectedType, zNme, rNme,
								dNme, aCode);
					} else {
						s_lst = new SalesList("", F_name, mTdsale, monthplan,
								mtdcoll, collmonthplan, saleftd, collftd,
								ranking, selectedType, zNme, rNme, dNme, aCode);
					}
					salesLists.add(s_lst);

				} while (allrows.moveToNext());
			}
			allrows.close();

			database.close();
		} catch (Exception e) {
			System.out
					.println("Exception in DBHelper : salesvscollection");
		} finally {
			safeCloseCursor(allrows);
			safeCloseDataBase(database);
		}

		return salesLists;
	}

}
