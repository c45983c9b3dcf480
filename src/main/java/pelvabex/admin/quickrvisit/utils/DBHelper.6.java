package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Local SQLite access for items, dealers, collections, check-ins and the user PIN. Every method
 * opens the database, closes it in finally, and on any exception logs and returns its default (0,
 * empty list or partly filled array), so callers cannot tell a failure from an empty result.
 */
public class DBHelper {

    /**
     * Shared by all instances and reassigned on each call. Two calls running at once can close
     * each other's handle, because finally closes whatever this field holds at that moment.
     */
    public static SQLiteDatabase database;

    /**
     * Counts item rows matching the filters. start and end are not used, so the count covers all
     * matches rather than one page.
     */
    public int getTotalitemsInventoryTableValues(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor allrows = null;
        int total = 0;
        String query = "";
        String[] args = null;
        try {
            database = getWritableDatabase();

            // When depotcodeText is blank the query stays "", which rawQuery rejects. The catch
            // then turns that into a count of 0.
            if (depotcodeText.trim().length() == 0) {
            } else {
                query = "SELECT count() FROM itemmaster LEFT JOIN iteminventory ON itemmaster.material  = iteminventory.material ";

                if (searchText.trim().length() == 0) {
                    // The market sector filter is dropped when the value still holds the spinner
                    // prompt "Select Market Sector".
                    if (marketsector.contains("Select Market Sector")) {
                        query = query + " WHERE iteminventory.depotcode like  ?";
                        // Wrapping in % turns LIKE into a substring match. Depot "12" also matches
                        // "112" and "120".
                        args = new String[]{"%" + depotcodeText + "%"};
                    } else {
                        query = query + " WHERE itemmaster.marketsector like  ? AND iteminventory.depotcode like  ?";
                        args = new String[]{"%" + marketsector + "%", "%" + depotcodeText + "%"};
                    }

                } else {
                    if (marketsector.contains("Select Market Sector")) {
                        // The parentheses keep the OR inside the search filter so the depot
                        // condition applies to both alternatives.
                        query = query + " WHERE (itemmaster.material like  ? OR  itemmaster.description like  ?) AND  iteminventory.depotcode like  ?";
                        args = new String[]{"%" + searchText + "%", "%" + searchText + "%", "%" + depotcodeText + "%"};
                    } else {
                        query = query + " WHERE (itemmaster.material like  ? OR itemmaster.description like  ?) AND  itemmaster.marketsector like  ? AND  iteminventory.depotcode like  ?";
                        args = new String[]{"%" + searchText + "%", "%" + searchText + "%", "%" + marketsector + "%", "%" + depotcodeText + "%"};
                    }
                }
            }
            // args must match the number of ? placeholders in query. The four branches above bind
            // 1 to 4 values.
            allrows = database.rawQuery(query, args);
            if (allrows.moveToFirst()) {
                total = allrows.getInt(0);
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getTotalitemsInventoryTableValues " + e);
        } finally {
            // After the explicit close in try, these calls close an already closed cursor and
            // database. That keeps cleanup in place when the try exits early with an exception.
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return total;
    }

    /**
     * Counts dealers whose name or code contains SearchTxt, filtered by location and area.
     * limitStart and limitEnd are not used.
     */
    public int totalgetDealerListTable(String SearchTxt, String depotcode, String areacode, int limitStart, int limitEnd) {
        Cursor allrows = null;
        int total = 0;
        String query = "SELECT count() FROM dealer  ";

        query = query + " WHERE (DealerName LIKE ? OR DealerCode LIKE ?)";

        // When the chosen division contains "I", the depotcode argument is matched against
        // ZoneName instead of DepotCode. Callers must pass a zone name in that case.
        if (UrlList.choosenDivision.contains("I")) {
            query = query + " AND ZoneName=?";
        } else {
            query = query + " AND DepotCode=?";
        }

        query = query + " AND AreaCode=?";
        // Argument order follows the placeholders: the search term twice, then depot or zone, then
        // area.
        String[] args = {"%" + SearchTxt + "%", "%" + SearchTxt + "%", String.valueOf(depotcode), String.valueOf(areacode)};

        System.out.println(" Database Query total ---> " + query);
        try {
            database = getWritableDatabase();

            allrows = database.rawQuery(query, args);
            System.out.println(" Database Query count ---> " + allrows.getCount());

            if (allrows.moveToFirst()) {
                total = allrows.getInt(0);
            }

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : totalgetDealerListTable");
        } finally {
            // A failure in getWritableDatabase or rawQuery leaves allrows or database null. Then
            // these direct close calls throw a NullPointerException out of finally, and it is not
            // caught.
            allrows.close();
            database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return total;
    }

    /**
     * Runs two passes. The first collects items already in the order. The second lists item master
     * rows not in the order and returns the second query's row count, including rows skipped as
     * already ordered. The built list is not returned.
     */
    public int TotalgeItemListTableValues(String depotcode, String marketsector, String searchText, int start, int end) {
        Cursor allrows = null;
        int total = 0;
        // Order items are added first, then the master items not already present, so ordered items
        // come first in the list.
        ArrayList<ItemList> arraylist = new ArrayList<ItemList>();
        // Keyed by material code so the second pass can skip items already in the order.
        Hashtable getOrderItem = new Hashtable();

        // The depotcode condition sits in the JOIN, not in WHERE, so order items with no inventory
        // at this depot stay in the result with null stock columns.
        String queryOrderItem = "SELECT orderitem.material,orderitem.description,orderitem.dprate,orderitem.uom,orderitem.packetsize,orderitem.marketsector," +
                " orderitem.quantity,iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                "CASE WHEN iteminventory.depotcode = ? THEN '1' ELSE '0' END AS stockstatus " +
                "FROM orderitem LEFT JOIN iteminventory ON orderitem.material =  iteminventory.material AND  iteminventory.depotcode = ? ";
        String[] orderItemArgs = {String.valueOf(depotcode), String.valueOf(depotcode)};

        System.out.println(" queryOrderItem ---> " + queryOrderItem);

        try {
            database = getWritableDatabase();
            allrows = database.rawQuery(queryOrderItem, orderItemArgs);

            if (allrows.moveToFirst()) {
                do {
                    // A null material code makes Hashtable.put throw. That ends the first pass
                    // early through the catch.
                    getOrderItem.put(allrows.getString(0), allrows.getString(1));

                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    // SQL NULL and empty text both become "0", so later number parsing gets a
                    // value.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String editqty = allrows.getString(6);
                    String mrp = "0";
                    String depotqty = allrows.getString(7);
                    String rdcqty = allrows.getString(8);
                    String plantqty = allrows.getString(9);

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
                    // uom may hold the literal text "null", and this clears it as well.
                    if (uom.contains("null")) {
                        uom = "";
                    }

                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                    arraylist.add(wp);

                } while (allrows.moveToNext());
            }

            allrows.close();
            database.close();
        } catch (Exception e) {
            // getMessage() can be null, and then this logging call itself throws inside the catch.
            System.out.println("Exception in DBHelper : geItemListTableValues 1 " + e.getMessage().toString());
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }


        String query = "SELECT itemmaster.material,itemmaster.description, itemmaster.dprate,itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector," +
                " iteminventory.depot,iteminventory.rdc,iteminventory.plant,CASE WHEN iteminventory.depotcode = ? THEN  '1' ELSE '0' END AS stockstatus " +
                "FROM itemmaster LEFT JOIN iteminventory ON itemmaster.material =  iteminventory.material AND  iteminventory.depotcode = ? ";
        ArrayList<String> queryArgs = new ArrayList<String>();
        queryArgs.add(String.valueOf(depotcode));
        queryArgs.add(String.valueOf(depotcode));

        try {
            database = getWritableDatabase();
            // Blank search plus the prompt sector means no WHERE clause, so every item master row
            // is returned.
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                } else {
                    query = query + " WHERE itemmaster.marketsector like  ? ";
                    queryArgs.add("%" + marketsector + "%");
                }
            } else {
                if (marketsector.contains("Select Market Sector")) {
                    // No parentheses here. In the sector branch below, AND binds tighter than OR,
                    // so the sector filter applies only to the description match and not to the
                    // material match.
                    query = query + " WHERE itemmaster.material like  ? OR  itemmaster.description like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");

                } else {
                    query = query + " WHERE itemmaster.material like  ? OR  itemmaster.description like  ? " +
                            " AND itemmaster.marketsector like  ?";
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + searchText + "%");
                    queryArgs.add("%" + marketsector + "%");
                }
            }
            // Descending depotcode puts rows with matching inventory ahead of rows where the left
            // join found nothing, because NULL sorts lowest in SQLite.
            query = query + " ORDER BY iteminventory.depotcode DESC ";

            System.out.println(" Query ---> " + query);

            allrows = database.rawQuery(query, queryArgs.toArray(new String[0]));
            System.out.println(" Count  ---> " + allrows.getCount());
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = "";
                    if (allrows.getString(0) != null) {
                        materialcode = allrows.getString(0);
                    }
                    String materialdesc = "";
                    if (allrows.getString(1) != null) {
                        materialdesc = allrows.getString(1);
                    }
                    String dprate = allrows.getString(2);
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = "";
                    if (allrows.getString(5) != null) {
                        marketsectorn = allrows.getString(5);
                    }
                    String editqty = "0";
                    String mrp = "0";
                    String depotqty = allrows.getString(6);
                    String rdcqty = allrows.getString(7);
                    String plantqty = allrows.getString(8);

                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    // Unlike the first pass, an empty string is kept here and only null is
                    // replaced with "0".
                    if (packetsize == null) {
                        packetsize = "0";
                    }
                    if (depotqty == null) {
                        depotqty = "0";
                    }
                    if (rdcqty == null) {
                        rdcqty = "0";
                    }
                    if (plantqty == null) {
                        plantqty = "0";
                    }
                    if (uom == null) {
                        uom = "";
                    }

                    if (!getOrderItem.containsKey(materialcode)) {
                        ItemList wp = new ItemList(materialcode, dprate, dprate, uom, materialdesc, editqty, depotqty, rdcqty, plantqty, marketsectorn, packetsize, mrp);
                        arraylist.add(wp);
                    }
                } while (allrows.moveToNext());
            }
            // Counts all rows from the second query, including order items skipped above. For
            // example, 10 master matches with 3 already ordered gives 10, not 7.
            total = allrows.getCount();
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues 2 " + e.getMessage().toString());
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return total;
    }

    /**
     * Stores a collection entry and returns the new row id as text. It returns "-1" when insert
     * fails and "0" when an exception is thrown.
     */
    public String addToCollectionBook(String dealercode, String mode, String tamount, String tdate, String bank,
                                      String tnumber, String branch, String mcdatetime, String remark, String response) {
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();

        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("dealercode", dealercode);
            initialValues.put("mode", mode);
            initialValues.put("tamount", tamount);
            initialValues.put("tdate", tdate);
            initialValues.put("bank", bank);
            initialValues.put("tnumber", tnumber);
            initialValues.put("branch", branch);
            initialValues.put("mcdatetime", mcdatetime);
            initialValues.put("remark", remark);
            // The response argument is ignored. A new row always starts with an empty response,
            // which marks it as pending for the two queries below.
            initialValues.put("response", "");
            rowidd = database.insert("collection", null, initialValues);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add collection " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Counts collections whose response is still empty, meaning not yet sent.
     */
    public int getPendingCollectionDetails() {
        int records = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        try {
            String selectQuery = "SELECT count(1) AS totalCollection FROM collection WHERE response = ''";
            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                records = c.getInt(0);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get getPendingCollectionDetails " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return records;
    }

    public ArrayList<CollectionItem> getPendingCollectionDetailsList() {
        Cursor allrows = null;
        ArrayList<CollectionItem> arraylist = new ArrayList<CollectionItem>();

        try {
            database = getWritableDatabase();
            // Column order here fixes the getString indexes below. response comes before remark.
            allrows = database.rawQuery("SELECT id,dealercode,mode,tamount,tdate,bank," +
                    " tnumber,branch,mcdatetime,response,remark FROM collection " +
                    " WHERE response = ''", null);

            if (allrows.moveToFirst()) {
                String id = "";
                String dealercode = "";
                String mode = "";
                String tamount = "";
                String tdate = "";
                String bank = "";
                String tnumber = "";
                String branch = "";
                String mcdatetime = "";
                String response = "";
                String remark = "";

                do {
                    id = allrows.getString(0);
                    dealercode = allrows.getString(1);
                    mode = allrows.getString(2);
                    tamount = allrows.getString(3);
                    tdate = allrows.getString(4);
                    bank = allrows.getString(5);
                    tnumber = allrows.getString(6);
                    branch = allrows.getString(7);
                    mcdatetime = allrows.getString(8);
                    response = allrows.getString(9);
                    remark = allrows.getString(10);

                    CollectionItem collectionItem = new CollectionItem(id, dealercode, mode, tamount, tdate, bank, tnumber, branch, mcdatetime, response, remark);
                    arraylist.add(collectionItem);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getPendingOrderDetailsJsons");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arraylist;
    }

    /**
     * Returns bank names containing searchText, sorted by name. "Other" is always appended last,
     * even to an empty list.
     */
    public ArrayList<String> getBankNames(String searchText) {
        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();
        try {
            database = getWritableDatabase();
            // This check does not trim, so a search of spaces only still filters by spaces.
            if (searchText.length() == 0) {
                allrows = database.rawQuery("SELECT name FROM banknames order by name ", null);
            } else {
                allrows = database.rawQuery("SELECT name FROM banknames WHERE name like ? order by name", new String[]{"%" + searchText + "%"});
            }
            String NAME = "";
            if (allrows.moveToFirst()) {
                do {
                    NAME = allrows.getString(0);
                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }
            String NAME1 = "Other";
            my_array.add(NAME1);
            allrows.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getBankNames" + e);
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    public void removefromCollectionBook(String id) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            // The id is joined into the WHERE text without binding, so it must be a plain number.
            // Other input changes the meaning of the condition or fails.
            database.delete("collection", "id =" + id, null);
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromCollectionBook " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Opens a visit for the dealer with checkin set to "1". All other visit fields start empty and
     * are filled in at checkout.
     */
    public String addToDealerVisit(String dealercode, String checkintime, String lat, String lng) {
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();

        ContentValues initialValues = new ContentValues();
        try {
            initialValues.put("dealercode", dealercode);
            initialValues.put("checkin", "1");
            initialValues.put("checkintime", checkintime);
            initialValues.put("checkouttime", "");
            initialValues.put("paintermeeting", "");
            initialValues.put("feedback", "");
            initialValues.put("painteractivity", "");
            initialValues.put("visitid", "");
            initialValues.put("lat", lat);
            initialValues.put("lng", lng);

            initialValues.put("persontomeet", "");
            initialValues.put("qualityfeedback", "");
            initialValues.put("reconissue", "");
            initialValues.put("balconfirm", "");
            initialValues.put("marketmaterial", "");
            initialValues.put("tintingmachine", "");
            initialValues.put("pendingdispute", "");

            initialValues.put("Email", "");
            initialValues.put("mobile", "");
            initialValues.put("attachment", "");

            rowidd = database.insert("checkin", null, initialValues);

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add DealerVisit " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Closes the visit row with the given id by setting checkin to "0" and visitid to "0", and
     * stores the checkout details. It returns the number of rows updated, so "0" means no row
     * matched.
     */
    public String updateDealerVisitMarkCheckoutDeco(String id, String paintermeeting, String feedback, String painteractivity
            , String checkouttime, String persontomeet, String qualityfeedback, String reconissue, String balconfirm
            , String marketmaterial, String tintingmachine, String pendingdispute, String Email, String mobile, String posttime, String attachment) {
        System.out.println(">>>>>>>>>>>>>>>>>@updateDealerVisitMarkCheckoutDeco for ID : " + id);
        long rowidd = 0;
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();

        try {
            initialValues.put("checkin", "0");
            initialValues.put("checkouttime", checkouttime);
            initialValues.put("paintermeeting", paintermeeting);
            initialValues.put("feedback", feedback);
            initialValues.put("painteractivity", painteractivity);
            initialValues.put("visitid", "0");

            initialValues.put("persontomeet", persontomeet);
            initialValues.put("qualityfeedback", qualityfeedback);
            initialValues.put("reconissue", reconissue);
            initialValues.put("balconfirm", balconfirm);
            initialValues.put("marketmaterial", marketmaterial);
            initialValues.put("tintingmachine", tintingmachine);
            initialValues.put("pendingdispute", pendingdispute);
            initialValues.put("Email", Email);
            initialValues.put("mobile", mobile);
            initialValues.put("postingtime", posttime);
            initialValues.put("attachment", attachment);

            // The id is put into the WHERE text unbound, so it must be numeric.
            rowidd = database.update("checkin", initialValues, ("id=" + id), null);
            System.out.println(">>>>>>>>>>>>>>>>>@updateDealerVisitMarkCheckoutDeco ID : " + id);
        } catch (Exception e) {
            // The exception itself is not logged, only the row count.
            System.out.println("Updated rowidd " + rowidd);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }

    /**
     * Deletes every visit row for the dealer, both open and closed ones.
     */
    public void removefromDealerVisit(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "dealercode =?", new String[]{String.valueOf(dealercode)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Despite its parameter name, the value is matched against postingtime, so it deletes visits
     * posted at that exact time.
     */
    public void removeDealerVisit(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "postingtime =?", new String[]{String.valueOf(dealercode)});
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * The argument is ignored. This deletes every visit that has a non-empty posting time. Rows
     * with NULL postingtime stay, because NULL <> '' is not true.
     */
    public void removeDealerVisitData(String dealercode) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "postingtime <>''", null);
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    public void removefromDealerVisitbasedonId(String id) {
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();

            database.delete("checkin", "id =?", new String[]{String.valueOf(id)});
            database.close();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removefromDealerVisit " + e);
        } finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Stores a new PIN and sets sendtoserver to "1" so it will be uploaded. Then it reloads the
     * cached user.
     */
    public void updatePin(String id, String pin) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        long l = 0;
        try {
            initialValues.put("pin", pin);
            initialValues.put("sendtoserver", "1");
            // id is joined into the WHERE text unbound and must be numeric.
            l = database.update("usershalimar", initialValues, ("userid=" + id), null);
            // getUser runs before finally closes this handle. If getUser opens and closes its own
            // handle on the same helper, this one may already be closed when finally runs.
            Variables.user = this.getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in uupdatePin " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Clears the sendtoserver flag once the server has the PIN.
     */
    public void updatedPinInServer(String id) {
        Cursor c = null;
        SQLiteDatabase database = getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        long l = 0;

        try {
            initialValues.put("sendtoserver", "0");
            l = database.update("usershalimar", initialValues, ("userid=" + id), null);
            Variables.user = this.getUser();
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in uupdatePin " + e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Reads the PIN from the first user row. It returns "" when the table is empty or on error,
     * and the stored value may be null.
     */
    public String getPIN() {
        SQLiteDatabase database = null;
        Cursor c = null;
        String pin = "";
        try {
            database = getWritableDatabase();
            String selectQuery = "select pin from usershalimar";
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                pin = c.getString(0);
            }
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getUser");
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);

        }
        return pin;
    }

    /**
     * Returns the id of the dealer's latest visit if it is still checked in (checkin contains
     * "1"). Otherwise, or when the dealer has no visits, it returns 0.
     */
    public int getCheckinDetails(String dealercode) {
        Cursor allrows = null;
        int arrayBuk = 0;
        int id = 0;
        try {
            database = getWritableDatabase();
            // LIMIT 1 with descending id makes the loop below run once, on the newest row only.
            allrows = database.rawQuery("SELECT id,checkin FROM checkin WHERE"
                    + "  dealercode = ?"
                    + "  ORDER BY id DESC LIMIT 1", new String[]{String.valueOf(dealercode)});

            if (allrows.getCount() == 0) {
                arrayBuk = 0;
            } else {
                if (allrows.moveToFirst()) {
                    do {
                        id = allrows.getInt(0);
                        // A NULL checkin value throws here, and the method returns 0 through the
                        // catch.
                        if (allrows.getString(1).contains("1")) {
                            arrayBuk = id;
                        } else {
                            arrayBuk = 0;
                        }
                        System.out.println("dealercode in DB : " + arrayBuk);
                    } while (allrows.moveToNext());
                }
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getCheckinDetails");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arrayBuk;
    }

    /**
     * Returns the four visit fields in slots 0 to 3. Slot 4 is never filled, and all slots stay
     * null when the dealer has no visit.
     */
    public String[] getCheckinDetailsData(String dealercode) {
        Cursor allrows = null;

        String[] arrayBuk = new String[5];
        try {
            database = getWritableDatabase();
            // No ORDER BY, so with several visits it is unspecified which row comes back first.
            allrows = database.rawQuery("SELECT paintermeeting,feedback,painteractivity,visitid FROM checkin"
                    + " WHERE dealercode = ?", new String[]{String.valueOf(dealercode)});

            // only the first matching row is read
            if (allrows.moveToFirst()) {
                String paintermeeting = allrows.getString(0);
                String feedback = allrows.getString(1);
                String painteractivity = allrows.getString(2);
                String visitid = allrows.getString(3);

                arrayBuk[0] = paintermeeting;
                arrayBuk[1] = feedback;
                arrayBuk[2] = painteractivity;
                arrayBuk[3] = visitid;
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getpaymetDetails");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return arrayBuk;
    }

}
