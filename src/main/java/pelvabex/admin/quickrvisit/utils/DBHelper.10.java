package pelvabex.admin.quickrvisit.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class DBHelper {

    public static SQLiteDatabase database;

    /**
     * Builds one drill-down level of the pending-order report. Each returned row is one group,
     * captioned by its grouping column. A "Total" row from getSumOfPendingOrder comes last, but
     * only when at least one group was found. An empty list means no rows or a failed query.
     */
    public ArrayList<Orderfulfill> getOrderFullfillmentNewT(String zone, String region, String depot, String area, String marketSector, String searchText, boolean qty,
                                                            boolean loc, String div, int selection, String mkt, String prodctgr, String sku, String dealercode) {
        ArrayList<Orderfulfill> salesLists = new ArrayList<Orderfulfill>();
        Cursor allrows = null;
        String querry, querryArguments;
        String select = " SELECT Distinct ";
        String divisionseleted;
        Boolean islocSelected = false;
        int selectedType;

        String rightSelectStatement = "A.ZoneCode, A.ZoneName,"
                + "A.RegionCode, A.RegionName,  A.DepotCode,"
                + "A.DepotName, A.AreaCode, A.SOName, A.CustomerCode,"
                + "A.CustomerName,  A.ItemCode,A.ItemName, SUM(A.OrderQty),SUM(A.BilledQty),SUM(A.PendingQty), "
                + "SUM(A.OrderValue),SUM(A.BilledValue),SUM(A.PendingValue), "
                + "SUM(A.DepotQty) as DepotStock,  SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock ";

        // "WHERE 1 = 1" lets every later filter be appended as " AND ..." without checking whether
        // it is the first condition.
        querryArguments = rightSelectStatement + " FROM pendingorders as A  WHERE 1 = 1 ";
        // A division code containing "X" means all divisions, so no division filter is added.
        if (!div.contains("X")) {
            // Single quotes are doubled so the value stays inside the SQL string literal. For
            // example, O'Neil becomes O''Neil.
            querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''") + "' ";
        }

        System.out.println("Query Printed by Alex : " + querryArguments + " Division " + div);
        String aZone = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
        String aRegion = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
        String aDepo = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
        String aArea = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
        String aCommercial = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";
        String aSearch;
        // The search term is matched as a substring of either the item code or the item name,
        // because of the % on both sides.
        aSearch = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";


        String frontNameColumn;
        String querygroupby;


        // loc: drill down by division / zone / region / depot, otherwise by market sector / product / item / customer
        if (!loc) {
            selectedType = 7;
            islocSelected = false;
            frontNameColumn = "A.MarketSector,";
            querygroupby = " group by A.MarketSector ";
            divisionseleted = "";

            querry = select + frontNameColumn
                    + querryArguments;
            // Each deeper selection repeats the filters of every level above it. For example,
            // selection 9 keeps the sector, product group and item fixed and groups by customer.
            if (selection == 7) {
                selectedType = 8;
                frontNameColumn = "A.ProductGr,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' ";
                querygroupby = " group by A.ProductGr ";
            } else if (selection == 8) {
                selectedType = 9;
                frontNameColumn = "A.ItemCode,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' ";
                querygroupby = " group by A.ItemCode ";
            } else if (selection == 9) {
                frontNameColumn = "A.CustomerCode,";
                selectedType = 10;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' ";
                querygroupby = " group by A.CustomerCode ";

            } else if (selection == 10) {
                frontNameColumn = "A.OrderNumber,";
                selectedType = 11;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' "
                        + " AND  A.CustomerCode='" + String.valueOf(dealercode).replace("'", "''") + "' ";
                querygroupby = " group by A.OrderNumber ";
            }

            if (zone.length() != 0) {
                querry = querry + aZone;
                if (region.length() != 0) {
                    querry = querry + aZone
                            + aRegion;
                    if (depot.length() != 0) {
                        querry = querry + aZone
                                + aRegion
                                + aDepo;
                        if (area.length() != 0) {
                            querry = querry + aZone
                                    + aRegion
                                    + aDepo
                                    + aArea;
                        }
                    }
                }
            }
        } else {
            // In the location path each non-empty zone, region and depot moves one level deeper.
            // The grouping column is always the next level down.
            islocSelected = true;

            // With all divisions selected, rows are grouped by division. The single space keeps
            // the later concatenation valid.
            if (div.contains("X")) {
                divisionseleted = " ";
                querry = select + " A.division, " + querryArguments;
                querygroupby = " group by A.division ";
                selectedType = 0;
            } else {
                frontNameColumn = "A.ZoneName,";
                // This division condition is added after the market sector and search filters,
                // just before the GROUP BY.
                divisionseleted = " AND A.division='" + div.replace("'", "''") + "' ";
                querygroupby = " group by A.ZoneName ";
                querry = select + frontNameColumn
                        + querryArguments;
                selectedType = 1;

                if (zone.length() != 0) {

                    frontNameColumn = "A.RegionName,";
                    querry = select + frontNameColumn
                            + querryArguments
                            + aZone;
                    selectedType = 2;
                    querygroupby = " group by A.RegionName  ";


                    if (region.length() != 0) {
                        frontNameColumn = "A.DepotName,";
                        querry = select + frontNameColumn
                                + querryArguments
                                + aZone
                                + aRegion;
                        selectedType = 3;
                        querygroupby = " group by A.DepotName  ";


                        if (depot.length() != 0) {
                            frontNameColumn = "A.AreaCode,";
                            querry = select + frontNameColumn
                                    + querryArguments
                                    + aZone
                                    + aRegion
                                    + aDepo;
                            selectedType = 4;
                            querygroupby = " group by A.AreaCode  ";


                        }
                    }
                }
            }
        }
        // The market sector and search filters apply at every level in both paths.
        if (marketSector.length() != 0) {
            querry = querry + aCommercial;
        }
        if (searchText.length() != 0) {
            querry = querry + aSearch;
        }

        // The GROUP BY must come last, after every WHERE condition.
        querry = querry + divisionseleted + querygroupby;

        System.out.println("XX Querry : " + querry);

        // The static database field holds the last opened handle so the finally block can close it
        // even when an exception is thrown.
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {

                    // Column 0 is the grouping column placed first in the SELECT. Columns 1 to 12
                    // are the text fields. Columns 13 to 21 are the sums, in SELECT order.
                    String captionROw = allrows.getString(0);

                    String outZoneCode = allrows.getString(1);
                    String outZoneName = allrows.getString(2);
                    String outRegionCode = allrows.getString(3);
                    String outRegionName = allrows.getString(4);
                    String outDepotCode = allrows.getString(5);
                    String outDepotName = allrows.getString(6);
                    String outAreaCode = allrows.getString(7);
                    String outSOName = allrows.getString(8);
                    String outCustomerCode = allrows.getString(9);
                    String outCustomerName = allrows.getString(10);
                    String outIemCode = allrows.getString(11);
                    String outItemName = allrows.getString(12);

                    // Sums are shown with two decimals, for example 1234.5 becomes "1234.50". A
                    // NULL sum is read by getDouble as 0.0 and shows "0.00".
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    String outOrderQty = formatter.format(allrows.getDouble(13));
                    String outBillQty = formatter.format(allrows.getDouble(14));
                    String outPendingQty = formatter.format(allrows.getDouble(15));

                    String outOrderValue = formatter.format(allrows.getDouble(16));
                    String outBillValue = formatter.format(allrows.getDouble(17));
                    String outPendingValue = formatter.format(allrows.getDouble(18));


                    // Stock sums are read as raw strings, without the two-decimal formatting.
                    String outDepotQty = allrows.getString(19);
                    String outRDCQty = allrows.getString(20);
                    String outPlantQty = allrows.getString(21);


                    // An empty or NULL group key is shown as "-", so the row still has a caption.
                    if (captionROw == null || captionROw.contains("NULL") || captionROw.length() == 0) {
                        captionROw = "-";
                    }


                    if (outOrderQty.contains("NULL") || outOrderQty == null || outOrderQty.length() == 0) {
                        outOrderQty = "-";
                    }


                    if (outBillQty.contains("NULL") || outBillQty == null || outBillQty.length() == 0) {
                        outBillQty = "-";
                    }


                    if (outPendingQty.contains("NULL") || outPendingQty == null || outPendingQty.length() == 0) {
                        outPendingQty = "-";
                    }


                    if (outOrderValue.contains("NULL") || outOrderValue == null || outOrderValue.length() == 0) {
                        outOrderValue = "-";
                    }


                    if (outBillValue.contains("NULL") || outBillValue == null || outBillValue.length() == 0) {
                        outBillValue = "-";
                    }


                    if (outPendingValue.contains("NULL") || outPendingValue == null || outPendingValue.length() == 0) {
                        outPendingValue = "-";
                    }


                    Orderfulfill orderfulfill;

                    // qty decides whether the three figure slots hold quantities or values. Stock
                    // figures are passed either way.
                    if (qty) {
                        orderfulfill = new Orderfulfill(
                                outZoneCode,
                                outZoneName,
                                outRegionCode,
                                outRegionName,
                                outDepotCode,
                                outDepotName,
                                outAreaCode,
                                outSOName,
                                outCustomerCode,
                                outCustomerName,
                                outIemCode,
                                outItemName,
                                outOrderQty,
                                outBillQty,
                                outPendingQty,
                                captionROw,
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected
                        );
                    } else {
                        orderfulfill = new Orderfulfill(
                                outZoneCode,
                                outZoneName,
                                outRegionCode,
                                outRegionName,
                                outDepotCode,
                                outDepotName,
                                outAreaCode,
                                outSOName,
                                outCustomerCode,
                                outCustomerName,
                                outIemCode,
                                outItemName,
                                outOrderValue,
                                outBillValue,
                                outPendingValue,
                                captionROw,
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected
                        );

                    }

                    salesLists.add(orderfulfill);

                } while (allrows.moveToNext());

                // total row
                Orderfulfill orderfulfill = getSumOfPendingOrder(zone, region, depot, area, marketSector, searchText, qty, loc, div, selection, mkt, prodctgr, sku, dealercode);
                salesLists.add(orderfulfill);

            }
            allrows.close();
            db.close();
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : get orderfulfill");
        } finally {
            // The cursor and database may already be closed at this point. These helpers are
            // called unconditionally so that the error path also releases them.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Runs the same filters as getOrderFullfillmentNewT but without GROUP BY. The sums therefore
     * cover every matching row and form the "Total" line. The result is null if no row comes back
     * or the query fails.
     */
    private Orderfulfill getSumOfPendingOrder(String zone, String region, String depot, String area, String marketSector, String searchText, boolean qty, boolean loc, String div, int selection, String mkt, String prodctgr, String sku, String customer) {
        Cursor allrows = null;
        Orderfulfill orderfulfill = null;
        String querry, querryArguments;
        String select = " SELECT Distinct ";
        String divisionseleted;
        Boolean islocSelected = false;
        int selectedType;

        String selectColumnsNew = "A.ZoneCode, A.ZoneName,"
                + "A.RegionCode, A.RegionName,  A.DepotCode,"
                + "A.DepotName, A.AreaCode, A.SOName, A.CustomerCode,"
                + "A.CustomerName,  A.ItemCode,A.ItemName, SUM(A.OrderQty),SUM(A.BilledQty),SUM(A.PendingQty), "
                + "SUM(A.OrderValue),SUM(A.BilledValue),SUM(A.PendingValue), "
                + "SUM(A.DepotQty) as DepotStock,  SUM(A.RDCQty) as RDCStock,  SUM(A.PlantQty) as PlantStock ";
        querryArguments = selectColumnsNew + " FROM pendingorders as A  WHERE 1 = 1 ";
        if (!div.contains("X")) {
            querryArguments = querryArguments + " AND A.Division='" + div.replace("'", "''") + "' ";
        }
        System.out.println("Query Printed by Alex : " + querryArguments + " Division " + div);
        String aZone = " AND A.ZoneName='" + String.valueOf(zone).replace("'", "''") + "' ";
        String aRegion = " AND A.RegionName='" + String.valueOf(region).replace("'", "''") + "' ";
        String aDepo = " AND A.DepotName='" + String.valueOf(depot).replace("'", "''") + "' ";
        String aArea = " AND A.AreaCode='" + String.valueOf(area).replace("'", "''") + "' ";
        String aCommercial = " AND A.marketsector='" + String.valueOf(marketSector).replace("'", "''") + "' ";
        String aSearch;
        aSearch = " AND (A.ItemCode LIKE '%" + String.valueOf(searchText).replace("'", "''") + "%' OR A.ItemName LIKE  '%" + String.valueOf(searchText).replace("'", "''") + "%')";
        String frontNameColumn;

        // same filters as getOrderFullfillmentNewT, without grouping, to get the totals
        if (!loc) {
            selectedType = 7;
            islocSelected = false;
            frontNameColumn = "A.MarketSector,";
            divisionseleted = "";
            querry = select + frontNameColumn
                    + querryArguments;
            if (selection == 7) {
                selectedType = 8;
                frontNameColumn = "A.ProductGr,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' ";
            } else if (selection == 8) {
                selectedType = 9;
                frontNameColumn = "A.ItemCode,";
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' ";
            } else if (selection == 9) {
                frontNameColumn = "A.CustomerCode,";
                selectedType = 10;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' ";

            } else if (selection == 10) {
                frontNameColumn = "A.OrderNumber,";
                selectedType = 11;
                querry = select + frontNameColumn
                        + querryArguments
                        + " AND  A.MarketSector='" + String.valueOf(mkt).replace("'", "''") + "' "
                        + " AND  A.ProductGr='" + String.valueOf(prodctgr).replace("'", "''") + "' "
                        + " AND  A.ItemCode='" + String.valueOf(sku).replace("'", "''") + "' "
                        + " AND  A.CustomerCode='" + String.valueOf(customer).replace("'", "''") + "' ";
            }
            if (zone.length() != 0) {
                querry = querry + aZone;
                if (region.length() != 0) {
                    querry = querry + aZone
                            + aRegion;
                    if (depot.length() != 0) {
                        querry = querry + aZone
                                + aRegion
                                + aDepo;
                        if (area.length() != 0) {
                            querry = querry + aZone
                                    + aRegion
                                    + aDepo
                                    + aArea;
                        }
                    }
                }
            }
        } else {
            islocSelected = true;
            if (div.contains("X")) {
                divisionseleted = " ";
                querry = select + " A.division, " + querryArguments;
                selectedType = 0;
            } else {
                frontNameColumn = "A.ZoneName,";
                divisionseleted = " AND A.division='" + div.replace("'", "''") + "' ";
                querry = select + frontNameColumn
                        + querryArguments;
                selectedType = 1;

                if (zone.length() != 0) {
                    frontNameColumn = "A.RegionName,";
                    querry = select + frontNameColumn
                            + querryArguments
                            + aZone;
                    selectedType = 2;


                    if (region.length() != 0) {
                        frontNameColumn = "A.DepotName,";
                        querry = select + frontNameColumn
                                + querryArguments
                                + aZone
                                + aRegion;
                        selectedType = 3;


                        if (depot.length() != 0) {
                            frontNameColumn = "A.AreaCode,";
                            querry = select + frontNameColumn
                                    + querryArguments
                                    + aZone
                                    + aRegion
                                    + aDepo;
                            selectedType = 4;


                        }
                    }
                }
            }
        }
        if (marketSector.length() != 0) {
            querry = querry + aCommercial;
        }
        if (searchText.length() != 0) {
            querry = querry + aSearch;
        }

        // With no GROUP BY, the aggregate query returns a single row.
        querry = querry + divisionseleted;

        System.out.println("XX Querry : " + querry);
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {
                    String captionROw = allrows.getString(0);
                    String outZoneCode = allrows.getString(1);
                    String outZoneName = allrows.getString(2);
                    String outRegionCode = allrows.getString(3);
                    String outRegionName = allrows.getString(4);
                    String outDepotCode = allrows.getString(5);
                    String outDepotName = allrows.getString(6);
                    String outAreaCode = allrows.getString(7);
                    String outSOName = allrows.getString(8);
                    String outCustomerCode = allrows.getString(9);
                    String outCustomerName = allrows.getString(10);
                    String outIemCode = allrows.getString(11);
                    String outItemName = allrows.getString(12);
                    NumberFormat formatter = new DecimalFormat("#0.00");
                    String outOrderQty = formatter.format(allrows.getDouble(13));
                    String outBillQty = formatter.format(allrows.getDouble(14));
                    String outPendingQty = formatter.format(allrows.getDouble(15));
                    String outOrderValue = formatter.format(allrows.getDouble(16));
                    String outBillValue = formatter.format(allrows.getDouble(17));
                    String outPendingValue = formatter.format(allrows.getDouble(18));
                    String outDepotQty = allrows.getString(19);
                    String outRDCQty = allrows.getString(20);
                    String outPlantQty = allrows.getString(21);


                    if (captionROw == null || captionROw.contains("NULL") || captionROw.length() == 0) {
                        captionROw = "-";
                    }


                    if (outOrderQty.contains("NULL") || outOrderQty == null || outOrderQty.length() == 0) {
                        outOrderQty = "-";
                    }


                    if (outBillQty.contains("NULL") || outBillQty == null || outBillQty.length() == 0) {
                        outBillQty = "-";
                    }


                    if (outPendingQty.contains("NULL") || outPendingQty == null || outPendingQty.length() == 0) {
                        outPendingQty = "-";
                    }


                    if (outOrderValue.contains("NULL") || outOrderValue == null || outOrderValue.length() == 0) {
                        outOrderValue = "-";
                    }


                    if (outBillValue.contains("NULL") || outBillValue == null || outBillValue.length() == 0) {
                        outBillValue = "-";
                    }


                    if (outPendingValue.contains("NULL") || outPendingValue == null || outPendingValue.length() == 0) {
                        outPendingValue = "-";
                    }


                    // The text fields are left empty and the caption is fixed to "Total", so the
                    // caller can tell this row apart from the grouped rows.
                    if (qty) {
                        orderfulfill = new Orderfulfill(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                outOrderQty,
                                outBillQty,
                                outPendingQty,
                                "Total",
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected);
                    } else {
                        orderfulfill = new Orderfulfill(
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                outOrderValue,
                                outBillValue,
                                outPendingValue,
                                "Total",
                                selectedType,
                                outDepotQty,
                                outRDCQty,
                                outPlantQty,
                                islocSelected);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            db.close();
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : get orderfulfill SUM");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        // If the loop ran more than once, the object from the last row is returned.
        return orderfulfill;
    }

    /**
     * Returns the distinct zone names, sorted, after a leading "Select Zone" placeholder. If the
     * query fails, the list holds only the placeholder.
     */
    public ArrayList<String> getZoneForOrderFulfillment(String div) {

        ArrayList<String> salesLists = new ArrayList<String>();

        Cursor allrows = null;
        String querry;

        querry = "Select DISTINCT ZoneName from pendingorders ";

        if (!div.contains("X")) {
            querry = querry + " WHERE division='" + div.replace("'", "''") + "' ";
        }

        querry = querry + "ORDER BY ZoneName ASC  ";

        System.out.println("Querry : " + querry);
        try {
            final SQLiteDatabase db = getWritableDatabase();
            database = db;
            allrows = db.rawQuery(querry, null);
            // The placeholder goes in first, so it stays at index 0 ahead of every zone.
            salesLists.add("Select Zone");

            if (allrows.moveToFirst()) {
                do {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                } while (allrows.moveToNext());
            }

            allrows.close();
            db.close();
        } catch (Exception name) {

            System.out.println("Exception in DBHelper : pendingorders ZoneName");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Returns the regions of one zone, sorted, after a leading "Select Region" placeholder.
     */
    public ArrayList<String> getREgionForOrderFulfillment(String zoneSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry;

        querry = "SELECT DISTINCT pendingorders.RegionName FROM pendingorders WHERE pendingorders.ZoneName='" + String.valueOf(zoneSelected).replace("'", "''") + "'  ";
        if (!div.contains("X")) {
            querry = querry + " AND division='" + div.replace("'", "''") + "' ";
        }
        querry = querry + "ORDER BY RegionName ASC";
        System.out.println("> regionlist : " + querry);
        try {
            salesLists.add("Select Region");
            // When no real zone is chosen, the database is not queried and only the placeholder is
            // returned.
            if (zoneSelected.contains("Select Zone") || zoneSelected.length() == 0) {

            } else {
                final SQLiteDatabase db = getWritableDatabase();
                database = db;
                allrows = db.rawQuery(querry, null);
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                db.close();
            }
        } catch (Exception name) {
            System.out.println("Exception in DBHelper : orderfulfillment RegionName");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

}
