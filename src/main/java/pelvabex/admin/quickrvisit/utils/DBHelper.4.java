package pelvabex.admin.quickrvisit.utils;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Reads and writes the local SQLite tables for dealers, items, inventory and order lines. Each
 * method opens the database and closes it before returning.
 */
public class DBHelper {

    /**
     * Static, so every DBHelper and every call shares this one handle. Most readers assign it and
     * then close it in finally.
     */
    public static SQLiteDatabase database;

    /**
     * Adds one inventory row for a material. Quantities are stored as given, no result is
     * returned, and a failed insert is only logged.
     */
    public void addItemInventory(String contractprice, String material, String depot, String rdc, String plant, String depotcode) {
        SQLiteDatabase database = null;
        try {
            database = this.getWritableDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put("material", material);
            initialValues.put("depot", depot);
            initialValues.put("rdc", rdc);
            initialValues.put("plant", plant);
            initialValues.put("depotcode", depotcode);
            initialValues.put("contractprice", contractprice);
            System.out.println("   inventory : " + material + " " + depot + " " + rdc + " " + plant + " " + depotcode);
            // insert returns -1 when the row is rejected, and that value is only printed.
            long idins = database.insert("iteminventory", null, initialValues);
            System.out.println(">>>>>>>>>>>>>>>>>one row added to iteminventory " + idins);
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add iteminventory " + e);
        } finally {
            // The handle is closed whether or not the insert succeeded.
            safeCloseDataBase(database);
        }
    }

    public int adddealer(String dealername, String dealercode, String areacode, String depotcode, String sologin, String email, String mobile, String dealerParentCode, int status, String division, String depotreq, String divisionreq) {
        int rs = 0;

        SQLiteDatabase database = null;
        Cursor c = null;
        try {
            String id = "";
            ContentValues initialValues;
            database = this.getWritableDatabase();
            String selectQuery = "select id from dealer" + " WHERE DealerCode=?";
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(dealercode)});
            // A dealer is identified by DealerCode. The id found here is the row that gets updated
            // or deleted.
            if (c.moveToFirst()) {
                // existing dealer: update it when active, otherwise delete it
                id = c.getString(0);
                initialValues = new ContentValues();
                initialValues.put("DealerName", dealername);
                initialValues.put("DealerCode", dealercode);
                initialValues.put("AreaCode", areacode);
                initialValues.put("DepotCode", depotcode);
                initialValues.put("SOLogin", sologin);
                initialValues.put("Email", email);
                initialValues.put("mobile", mobile);
                initialValues.put("DealerParentCode", dealerParentCode);
                initialValues.put("division", division);
                // Zone and region are looked up from depotreq and divisionreq, not from the
                // depotcode stored in the row.
                initialValues.put("zonename", getzoneName(depotreq, divisionreq));
                initialValues.put("regionname", getregionName(depotreq, divisionreq));
                int updatedval;
                // Status 1 means active: the row is rewritten with the new values. Any other
                // status removes the dealer.
                if (status == 1) {
                    updatedval = database.update("dealer", initialValues, "id" + "=" + id, null);
                } else {
                    updatedval = database.delete("dealer", "id" + "=" + id, null);
                    System.out.println("Deleted row dealer = " + updatedval);
                }
                // The result is 1 only if a row was actually changed or deleted.
                if (updatedval > 0) {
                    rs = 1;
                } else {
                    rs = 0;
                }
            } else {
                // An inactive dealer that is not stored is neither inserted nor deleted, and the
                // method returns 0.
                if (status == 1) {
                    initialValues = new ContentValues();
                    initialValues.put("DealerName", dealername);
                    initialValues.put("DealerCode", dealercode);
                    initialValues.put("AreaCode", areacode);
                    initialValues.put("DepotCode", depotcode);
                    initialValues.put("SOLogin", sologin);
                    initialValues.put("Email", email);
                    initialValues.put("mobile", mobile);
                    initialValues.put("DealerParentCode", dealerParentCode);
                    initialValues.put("division", division);
                    initialValues.put("zonename", getzoneName(depotreq, divisionreq));
                    initialValues.put("regionname", getregionName(depotreq, divisionreq));
                    // insert returns -1 on failure, so only a positive row id counts as success.
                    long iIns = database.insert("dealer", null, initialValues);
                    if (iIns > 0) {
                        rs = 1;
                    } else {
                        rs = 0;
                    }
                }

            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add dealer " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        // Returns 1 on a successful write and 0 otherwise. Exceptions are only logged, so they
        // also give 0.
        return rs;
    }

    /**
     * Returns "code-name" for a depot code. The spinner prompt is returned as is, and an unknown
     * code gives "".
     */
    public String getdepotcodeandname(String spinnerDepoCode) {
        Cursor rs = null;
        String deponame = "";
        try {
            database = this.getWritableDatabase();
            // The spinner prompt is not a real code, so it is not looked up.
            if (spinnerDepoCode.contains("Select Depot.")) {
                deponame = "Select Depot.";
            } else {
                rs = database.rawQuery("SELECT name FROM depotmaster WHERE code=?", new String[]{spinnerDepoCode});
            }
            if (rs.moveToFirst()) {
                deponame = spinnerDepoCode + "-" + rs.getString(0);
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getdepotcodeandname  " + e);
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        return deponame;
    }

    /**
     * Builds spinner entries: the prompt first, then each distinct market sector in ascending
     * order.
     */
    public ArrayList<String> getMarketSectors() {
        Cursor rs = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery("SELECT DISTINCT marketsector FROM itemmaster Order By marketsector Asc ", null);
            // The item queries test for this exact prompt text with contains, so the wording must
            // stay the same in both places.
            my_array.add("Select Market Sector");
            if (rs.moveToFirst()) {
                do {
                    String NAME = rs.getString(0);
                    my_array.add(NAME);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getMarketSectors" + e);
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        return my_array;
    }

    /**
     * Returns one page of items: current order lines first, then matching itemmaster rows, with
     * the stock figures for depotcode.
     */
    public ArrayList<ItemList> geItemListTableValues(String depotcode, String marketsector, String searchText, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // materials already in the order, so they are not listed twice
        Hashtable getOrderItem = new Hashtable();

        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector, orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem " +
                "LEFT JOIN iteminventory ON orderitem.material = iteminventory.material AND  iteminventory.depotcode = ? ";
        // Both placeholders take the depot code: the first feeds the CASE column and the second
        // limits the join. Because the depot test sits in ON, not WHERE, orders for materials with
        // no stock at this depot are still returned, with NULL quantities.
        String[] orderItemArgs = {String.valueOf(depotcode), String.valueOf(depotcode)};
        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery(queryOrderItem, orderItemArgs);
            if (rs.moveToFirst()) {
                do {
                    // Remembers each ordered material so the itemmaster pass can skip it.
                    getOrderItem.put(rs.getString(0), rs.getString(1));
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    // Blank or NULL numeric columns become "0", so ItemList never receives null
                    // for prices or quantities.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = rs.getString(6);
                    String mrp = "0";
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    // Catches values stored as the literal text "null", which the null and empty
                    // checks above let through.
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    // Same as above for packetsize: stored "null" text becomes "0" so it still
                    // reads as a number.
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant, itemmaster.contractprice," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material AND  iteminventory.depotcode = ? ";
        ArrayList<String> queryArgs = new ArrayList<String>();
        queryArgs.add(String.valueOf(depotcode));
        queryArgs.add(String.valueOf(depotcode));


        try {
            database = this.getWritableDatabase();
            // Arguments are appended in the same order as the "?" marks are added to the text. The
            // two depot codes already in queryArgs match the CASE and ON placeholders, which come
            // before any WHERE clause.
            if (searchText.trim().length() == 0) {
                // The prompt entry from getMarketSectors means no sector was chosen, so no sector
                // filter is added.
                if (!marketsector.contains("Select Market Sector")) {
                    query += " WHERE itemmaster.marketsector like  ? ";
                    queryArgs.add("%" + marketsector + "%");
                }
            } else {
                if (marketsector.contains("Select Market Sector")) {
                    query += " WHERE itemmaster.material like  ? OR itemmaster.description like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                } else {
                    // This clause is kept as written, and its three arguments follow the order of
                    // its placeholders.
                    query += " WHERE itemmaster.material like  ? OR itemmaster.description like  ? AND itemmaster.marketsector like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + marketsector + "%");
                }
            }
            // SQLite reads "LIMIT a,b" as skip a rows, then return up to b rows, so start is an
            // offset and end is a page size. For example, start 20 and end 20 gives result rows 21
            // to 40. Sorting depotcode descending puts rows that found inventory for this depot
            // ahead of rows where the join found none, because SQLite sorts NULL lowest.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;
            System.out.println("  Get querry 2 ItemMaster ---> " + query);
            rs = database.rawQuery(query, queryArgs.toArray(new String[0]));
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = rs.getString(6);
                    String rdcqty = rs.getString(7);
                    String plantqty = rs.getString(8);
                    String contractprice = rs.getString(9);

                    if (contractprice == null || contractprice.length() == 0) {
                        contractprice = "0";
                    }
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }


                    // Materials already read from orderitem are skipped, so each material appears
                    // once. Its order line, with the entered quantity, comes first in the list.
                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp;
                        // For order types containing "R", dprate fills both price slots of
                        // ItemList. Otherwise contractprice goes in the first slot, and a missing
                        // contractprice falls back to "0", not to dprate.
                        if (UrlList.stringOrderType.contains("R")) {
                            wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        } else {
                            wp = new ItemList(materialcode, contractprice, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        }


                        arraylist.add(wp);
                    }
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }

    /**
     * Like geItemListTableValues without the search or sector filters: order lines first, then one
     * page of itemmaster rows.
     */
    public ArrayList<ItemList> geItemListTableValuesNotSearch(String depotcode, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // materials already in the order, so they are not listed twice
        Hashtable getOrderItem = new Hashtable();

        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector, orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem " +
                "LEFT JOIN iteminventory ON orderitem.material = iteminventory.material ";
        try {
            database = this.getWritableDatabase();
            rs = database.rawQuery(queryOrderItem, new String[]{String.valueOf(depotcode)});
            if (rs.moveToFirst()) {
                do {
                    getOrderItem.put(rs.getString(0), rs.getString(1));
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    String editqty = rs.getString(6);
                    String mrp = "0";
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }

        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant, " +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material ";
        try {
            database = this.getWritableDatabase();
            // Same paging rule: skip start rows, then return at most end rows. Rows with no
            // inventory join sort last.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;
            rs = database.rawQuery(query, new String[]{String.valueOf(depotcode)});
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = rs.getString(6);
                    String rdcqty = rs.getString(7);
                    String plantqty = rs.getString(8);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }

                    // Order materials were listed first. This keeps the same material from
                    // appearing a second time with quantity "0".
                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        arraylist.add(wp);
                    }
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }


    /**
     * Returns one page of inventory rows filtered by depot code, and also by search text and
     * market sector when they are given.
     */
    public ArrayList<ItemList> getInventoryTableValues(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor rs = null;
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        String query = "";
        ArrayList<String> queryArgs = new ArrayList<String>();


        try {
            database = this.getWritableDatabase();

            // Every branch below ends its WHERE with the depotcode placeholder. That is why the
            // depot argument is added after all the others.
            if (depotcodeText.trim().length() != 0) {
                query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate, itemmaster.uom,itemmaster.packetsize, itemmaster.marketsector,itemmaster.mrp,iteminventory.depot, iteminventory.rdc,iteminventory.plant,iteminventory.depotcode " +
                        " FROM itemmaster LEFT JOIN iteminventory ON  itemmaster.material = iteminventory.material ";

                if (searchText.trim().length() == 0) {
                    if (marketsector.contains("Select Market Sector")) {
                        query += " WHERE iteminventory.depotcode like  ?";
                    } else {
                        // The sector argument is added here, and the depot argument is added last,
                        // after the branches.
                        query += " WHERE itemmaster.marketsector like  ?  AND iteminventory.depotcode like  ?";
                        queryArgs.add("%" + marketsector + "%");
                    }
                } else {
                    if (marketsector.contains("Select Market Sector")) {
                        // The parentheses keep the text search as one condition, so the depot
                        // filter applies to both LIKE tests.
                        query += " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  iteminventory.depotcode like  ?";
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + searchText + "%");
                    } else {
                        query += " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  itemmaster.marketsector like  ? AND  iteminventory.depotcode like  ?";
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + searchText + "%");
                        queryArgs.add("%" + marketsector + "%");
                    }
                }
                // The depot code is matched with LIKE and wildcards on both sides. For example,
                // "12" also matches "112" and "120".
                queryArgs.add("%" + depotcodeText + "%");
                // The offset and count use the same LIMIT form as above. Here sorting is by the
                // depot quantity column.
                query += " ORDER BY iteminventory.depot DESC LIMIT " + start + "," + end;
            }
            rs = database.rawQuery(query, queryArgs.toArray(new String[0]));
            if (rs.moveToFirst()) {
                do {
                    String materialcode = rs.getString(0);
                    String materialdesc = rs.getString(1);
                    String dprate = rs.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = rs.getString(3);
                    String packetsize = rs.getString(4);
                    String marketsectorn = rs.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = "0";
                    // This is the only list that takes mrp from itemmaster. The other item lists
                    // always pass "0".
                    String mrp = rs.getString(6);
                    String depotqty = rs.getString(7);
                    String rdcqty = rs.getString(8);
                    String plantqty = rs.getString(9);
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);

                    arraylist.add(wp);
                } while (rs.moveToNext());
            }
            rs.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            safeCloseCursor(rs);
            safeCloseDataBase(database);
        }
        return arraylist;
    }


}
