package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

public class DBHelper {

    public static SQLiteDatabase database;

    // For order fulfillment

    public ArrayList<String> getDepotForOrderFulfillment(String regionSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT pendingorders.DepotName FROM pendingorders WHERE pendingorders.RegionName=?  ";
        List<String> args = new ArrayList<String>();
        args.add(regionSelected);
        // A div containing "X" means all divisions, so no division clause or argument is added.
        // Otherwise the argument order must match the ? order: region first, then division.
        if (!div.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(div);
        }
        // The ORDER BY goes last so it follows the optional division clause. The leading spaces in
        // the base query keep the SQL tokens separated.
        querry = querry + "ORDER BY DepotName ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try {
            salesLists.add("Select Depot");
            if (regionSelected.contains("Select Region") || regionSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : pendingorders depot");
        } finally {
            // The finally block closes the cursor and database on the exception path too, where
            // the explicit close calls above are skipped.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;

    }

    /**
     * Same shape as the depot list, keyed by depot name: the "Select Area" prompt sits at index 0,
     * and a placeholder or empty depot yields only the prompt.
     */
    public ArrayList<String> getAreaForOrderFulfillment(String depotSelected, String div) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT pendingorders.AreaCode FROM pendingorders WHERE pendingorders.DepotName=?  ";
        List<String> args = new ArrayList<String>();
        args.add(depotSelected);
        if (!div.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(div);
        }
        querry = querry + "ORDER BY AreaCode ASC";
        System.out.println(">---Querry arealist : " + querry);
        try {
            salesLists.add("Select Area");
            if (depotSelected.contains("Select Depot") || depotSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : orderfulfillment ARea");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Takes the first matching dealer row. No row, a SQL NULL, an empty value, or any text
     * containing "NULL" or "null" all come back as "", so callers only need to test for empty.
     */
    public String getMobileNumberOfDealer(String dealercode) {
        String mobile = "";
        Cursor allrows = null;
        String querry = "SELECT dealer.mobile FROM dealer WHERE dealer.DealerCode=?";
        System.out.println(">---Querry  : " + querry);
        try {

            database = getWritableDatabase();
            allrows = database.rawQuery(querry, new String[]{String.valueOf(dealercode)});
            if (allrows.moveToFirst()) {
                mobile = allrows.getString(0);
            }
            if (mobile == null || mobile.contains("NULL") || mobile.length() == 0 || mobile.contains("null")) {
                mobile = "";
            }
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMobileNumberOfDealer ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return mobile;
    }

    /**
     * Same normalisation as the mobile lookup: a missing or null-like email returns "".
     */
    public String getEmailIdOfDealer(String dealercode) {
        String email = "";
        Cursor allrows = null;
        String querry = "SELECT dealer.Email FROM dealer WHERE dealer.DealerCode=?";
        System.out.println(">---Querry  : " + querry);
        try {

            database = getWritableDatabase();
            allrows = database.rawQuery(querry, new String[]{String.valueOf(dealercode)});
            if (allrows.moveToFirst()) {
                email = allrows.getString(0);
            }
            if (email == null || email.contains("NULL") || email.length() == 0 || email.contains("null")) {
                email = "";
            }
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getEmailIdOfDealer ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return email;
    }

    /**
     * Removes every pending order for the given depot code. Failures are only printed, so the
     * caller cannot tell whether rows were deleted.
     */
    public void deleteOrderFullfillment(String depotcode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.delete("pendingorders", "DepotCode=?", new String[]{String.valueOf(depotcode)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in truncate pendingorders " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Stores the version for the given user id, then reloads Variables.user so the cached user
     * reflects the new value.
     */
    public void updateVersion(String id, String currentversion) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("currentversion", currentversion);
            long l = database.update("usershalimar", initialValues, "userid=?", new String[]{String.valueOf(id)});
            Variables.user = getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in updatecurrentversion " + e);
        }
        finally{
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }


    //####################### SPINNER SUPPORT FOR ENTITY CHOOSE ####################################

    public ArrayList<String> getMarketSectorsForOrderFullfill() {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            // The join keeps only market sectors of items that actually appear in pending orders.
            // Index 0 of the result is the prompt entry.
            allrows = database.rawQuery("SELECT DISTINCT itemmaster.marketsector FROM pendingorders,itemmaster WHERE pendingorders.itemcode=itemmaster.material ORDER BY itemmaster.marketsector ASC", null);
            System.out.println("COUNT getMarketSectors : " + allrows.getCount());
            my_array.add("Select Market Sector");
            if (allrows.moveToFirst()) {
                do {
                    String NAME = allrows.getString(0);
                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMarketSectors" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    /**
     * Element 0 is always the currently chosen dealer taken from UrlList, with leading whitespace
     * stripped, either its code or "city-name". The child dealers under shippingPoint follow
     * unsorted. With isforcode the list holds codes; otherwise it holds display labels, with the
     * SOLogin column used as the city part.
     */
    public List<String> getListShipToParty(String shippingPoint, boolean isforcode) {

        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery("SELECT DISTINCT dealer.DealerCode,dealer.DealerName,dealer.SOLogin FROM dealer WHERE dealer.DealerParentCode=?", new String[]{String.valueOf(shippingPoint)});
            System.out.println("COUNT getListShipToParty : " + allrows.getCount());
            if (isforcode) {
                my_array.add(UrlList.dealercode.replaceAll("^\\s+", ""));
            } else {
                my_array.add(UrlList.CityOfDealerOrder.replaceAll("^\\s+", "") + "-" + UrlList.dealerName.replaceAll("^\\s+", ""));
            }
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = allrows.getString(1);
                    String city = allrows.getString(2);

                    if (isforcode) {
                        my_array.add(code);
                    } else {
                        my_array.add(city + "-" + name);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getListShipToParty" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }


    /**
     * Index 0 is the "Select Shipping Point" prompt. The isforcode flag chooses between bare codes
     * and "code-name" labels, so both forms keep the same indexes for one query.
     */
    public List<String> getListShippingPoint(boolean isforcode) {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery("SELECT DISTINCT depotmasterall.code, depotmasterall.name FROM depotmasterall " +
                    " ORDER BY name ASC", null);
            System.out.println("COUNT getListShippingPoint : " + allrows.getCount());
            my_array.add("Select Shipping Point");
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = allrows.getString(1);
                    if (isforcode) {
                        my_array.add(code);
                    } else {
                        my_array.add(code + "-" + name);
                    }

                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getListShippingPoint" + e);
        }
        finally{
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    //####################### UPDATING DIVISION PRESENT IN depotmaster ########################

    public boolean getDivisionCount() {
        // The division table is rebuilt from depotmaster before counting. The result is true only
        // when more than one distinct division exists; zero rows or any error gives false.
        updateDivisionTable();
        boolean divisionRequired = false;
        Cursor allrows = null;
        try {
            database = getReadableDatabase();
            allrows = database.rawQuery("SELECT count(DISTINCT code) FROM division", null);
            if (allrows.moveToFirst()) {
                int divisions = allrows.getInt(0);
                if (divisions > 1) {
                    divisionRequired = true;
                } else {
                    divisionRequired = false;
                }
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return divisionRequired;

    }

    /**
     * Refreshes the division table, then returns the first row's code, or "" when there are no
     * divisions or the query fails. Row order is not specified, so with several divisions the
     * chosen code is not fixed.
     */
    public String getDivisionCode() {
        updateDivisionTable();
        String code = "";
        Cursor allrows = null;
        try {
            database = getReadableDatabase();
            allrows = database.rawQuery("SELECT code FROM division", null);
            if (allrows.moveToFirst()) {
                code = allrows.getString(0);
                System.out.println("Get Division  " + code);
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDivisionCount  " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        System.out.println("division is : " + code);
        return code;
    }

    /**
     * Clears the division table and refills it from the distinct depotmaster divisions. Code "D"
     * is named decorative and every other code industrial. A null division value throws inside the
     * loop and leaves the table only partly refilled.
     */
    public void updateDivisionTable() {

        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            database.delete("division", null, null);
            allrows = database.rawQuery("SELECT DISTINCT division FROM depotmaster", null);
            if (allrows.moveToFirst()) {
                do {
                    String code = allrows.getString(0);
                    String name = "";
                    if (code.compareTo("D") == 0) {
                        name = "decorative";
                    } else {
                        name = "industrial";
                    }
                    ContentValues initialValues = new ContentValues();
                    initialValues.put("code", code);
                    initialValues.put("name", name);
                    database.insert("division", null, initialValues);
                } while (allrows.moveToNext());
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : updateDivisionTable x x x : " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
    }

    /**
     * Empties orderitem completely, with no filter.
     */
    public void removeOlderSelectedItems() {
        Cursor c = null;
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            database.delete("orderitem", null, null);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    //############################## REGION AND ZONE IN OUTSTANDING  ##########################

    public ArrayList<String> getzoneTableValues() {

        ArrayList<String> my_array = new ArrayList<String>();
        my_array.add("Select Zone.");
        my_array.add("East");
        my_array.add("West");
        my_array.add("South");
        my_array.add("North");
        return my_array;
    }

    /**
     * Fixed region list with the prompt at index 0.
     */
    public ArrayList<String> getRegionTableValues() {

        ArrayList<String> my_array = new ArrayList<String>();
        my_array.add("Select Region.");
        my_array.add("Region 1");
        my_array.add("Region 2");
        my_array.add("Region 3");
        my_array.add("Region 4");
        my_array.add("Region 5");
        my_array.add("Region 6");
        return my_array;
    }

    /**
     * The division filter follows UrlList.choosenDivisionThrid, but the bound value is
     * UrlList.choosenDivision. The "Select Zone" prompt is added only after the query succeeds.
     */
    public ArrayList<String> getZoneForOutstanding() {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "Select DISTINCT zone from invoice";
        List<String> args = new ArrayList<String>();
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " WHERE division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY zone ASC  ";
        try {
            database = getWritableDatabase();
            allrows = database.rawQuery(querry, args.toArray(new String[0]));
            salesLists.add("Select Zone");
            if (allrows.moveToFirst()) {
                do {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getZoneForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }


    /**
     * Returns only the prompt when the zone is empty or still a "Select Zone" placeholder.
     */
    public ArrayList<String> getREgionForOutstanding(String zoneSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String querry = "SELECT DISTINCT invoice.region FROM invoice WHERE invoice.zone=?";
        List<String> args = new ArrayList<String>();
        args.add(zoneSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY region ASC  ";
        System.out.println(">---Querry regionlist : " + querry);
        try {
            salesLists.add("Select Region");
            if (zoneSelected.contains("Select Zone") || zoneSelected.length() == 0) {
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getREgionForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    public ArrayList<String> getDepotForOutstanding(String regionSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        // The LEFT JOIN keeps invoice depots missing from depotmaster. Only column 0
        // (invoice.depot) is returned, while sorting uses the joined name, so unmatched depots
        // sort with a NULL name.
        String querry = " SELECT DISTINCT invoice.depot,depotmaster.code,depotmaster.name  FROM invoice LEFT JOIN depotmaster ON invoice.depot = depotmaster.code  WHERE invoice.region=? ";
        List<String> args = new ArrayList<String>();
        args.add(regionSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND invoice.division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY depotmaster.name ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try {
            salesLists.add("Select Depot");
            if (regionSelected.contains("Select Region") || regionSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getDepotForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;

    }

    /**
     * zoneSelected is not used in the query. Areas are chosen by depot and optional division only.
     */
    public ArrayList<String> getAreaForOutstanding(String zoneSelected, String depotSelected) {
        ArrayList<String> salesLists = new ArrayList<String>();
        Cursor allrows = null;
        String div = "WHERE invoice.depot=?";
        String querry = "SELECT DISTINCT invoice.area FROM invoice " + div;
        List<String> args = new ArrayList<String>();
        args.add(depotSelected);
        if (!UrlList.choosenDivisionThrid.contains("X")) {
            querry = querry + " AND division=? ";
            args.add(String.valueOf(UrlList.choosenDivision));
        }
        querry = querry + " ORDER BY area ASC  ";
        System.out.println(">---Querry arealist : " + querry);
        try {
            salesLists.add("Select Area");
            if (depotSelected.contains("Select Depot") || depotSelected.length() == 0) {
                //do nothing
            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, args.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String data = allrows.getString(0);

                        salesLists.add(data);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getAreaForOutstanding");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * Returns ten bucket totals of outstanding amount, index i holding bucket number i+1 (bucket 1
     * to index 0, bucket 10 to index 9). Filters narrow from zone to region to depot to area, and
     * an empty string at any level drops that level and every deeper one. For example, an empty
     * region ignores the depot and area passed in.
     */
    public double[] geOutstandingDetails(String zone, String region, String depot, String area) {
        Cursor allrows = null;
        int slectedin = 0;

        // Exactly ten slots, so bucketnumber must lie in 1..10. A bucket of 0 or 11 throws
        // ArrayIndexOutOfBounds, the catch swallows it, and the caller gets the totals summed up
        // to that row.
        double arrayBuk[] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            String querry = " SELECT invoiceamount,outstandingamount,bucketnumber FROM invoice";
            List<String> args = new ArrayList<String>();
            String zo, re, dep, ar;
            // A div containing "X" means no division filter. The zone clause must then open the
            // WHERE itself, while region, depot and area always use AND because they are only
            // appended after zone.
            if (!UrlList.choosenDivisionThrid.contains("X")) {
                querry = querry + " WHERE division=? ";
                args.add(String.valueOf(UrlList.choosenDivision));
                zo = " AND invoice.zone=? ";
                re = " AND invoice.region=? ";
                dep = " AND invoice.depot=? ";
                ar = " AND invoice.area=? ";
            } else {
                zo = " WHERE invoice.zone=? ";
                re = " AND invoice.region=? ";
                dep = " AND invoice.depot=? ";
                ar = " AND invoice.area=? ";
            }
            // Narrow the filter level by level; slectedin records the deepest level used
            if (zone.length() != 0) {
                slectedin = 1;
                querry = querry + zo;
                args.add(zone);
                if (region.length() != 0) {
                    slectedin = 2;
                    querry = querry + re;
                    args.add(region);
                    if (depot.length() != 0) {
                        querry = querry + dep;
                        args.add(depot);
                        slectedin = 3;
                        if (area.length() != 0) {
                            slectedin = 4;
                            querry = querry + ar;
                            args.add(area);
                        }

                    }
                }
            }
            System.out.println(" geOutstandingDetails Querry  : " + querry);
            allrows = database.rawQuery(querry, args.toArray(new String[0]));

            if (allrows.moveToFirst()) {
                do {
                    double outstand = allrows.getDouble(1);
                    int bucket = allrows.getInt(2);
                    // Up to region level (slectedin 0 to 2) amounts are scaled down by 100000, so
                    // an outstanding of 250000 adds 2.5. At depot or area level raw amounts are
                    // summed, so callers must read the units by filter depth.
                    if (slectedin == 0 || slectedin == 1 || slectedin == 2) {
                        // A zero amount adds zero either way. Only non-zero values take the scaled
                        // path.
                        if (outstand != 0) {
                            arrayBuk[bucket - 1] += (outstand / 100000);
                        } else {
                            arrayBuk[bucket - 1] += outstand;
                        }
                    } else {
                        arrayBuk[bucket - 1] += outstand;
                    }
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geOutstandingDetails : " + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arrayBuk;
    }
}
