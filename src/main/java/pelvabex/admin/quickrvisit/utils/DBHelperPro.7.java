/*
 * Reads and writes a local SQLite store for three jobs: dashboard notifications with a read flag,
 * the draft quotation kept in the QuotationItem table, and lookup lists of items, dealers and
 * depots used to build that quotation. Each method opens a handle through getWritableDatabase,
 * runs one or more raw queries or ContentValues writes, and releases the cursor and handle in
 * finally, so nothing stays open after a call. Failures are caught and printed, and callers then
 * get a default value or a partly filled list instead of an exception. Lines saved by
 * addQuotationItem are read back by getAllQuotationItems, and getItemListForQuotation puts them
 * first and leaves them out of its item pages.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import pelvabex.admin.quickrvisit.quotation.QuotationList;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;

public class DBHelperPro {

    /**
     * Static, so every instance shares one slot. Most methods assign it before use and close it in
     * finally, while getcountquery, addQuotationItem, removeQuotationItem and deleteQuotationItem
     * declare a local of the same name that hides this field.
     */
    public static SQLiteDatabase database;


    /**
     * Returns a three-element list with the id at index 0, the title at 1 and the message at 2,
     * for the newest notification still flagged read=0. Rows flagged 2 by markReadLater are left
     * out. With no such row, or on failure, the result is "", "" and "No message found".
     */
    public ArrayList<String> getUnreadDashboardMessage() {

        ArrayList<String> array = new ArrayList<>();
        String unreadmessage = "No message found";
        String unreadtitle = "";
        String id = "";
        Cursor c = null;

        try {
            // Ordering by id descending makes the first row the most recently inserted
            // notification, and only that row is read.
            String selectQuery = "select id,title,message,datetime from DashboardNotification where read=0 order by id desc";
            database = this.getWritableDatabase();
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                id = c.getString(0);
                String title = c.getString(1);
                String message = c.getString(2);

                // A null or empty title or message keeps its default, so a row with only a title
                // still reports "No message found" as its message.
                if (title != null && !title.equals(""))
                    unreadtitle = title;
                if (message != null && !message.equals(""))
                    unreadmessage = message;

                System.out.println("DashboardNotification :" + unreadmessage);
            }
        }
        catch (Exception e) {
            System.out.println("Exception in DBHelperpro DashboardNotification" + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        // The list is filled after finally, so callers always get exactly three entries, even when
        // the query throws.
        array.add(0, id);
        array.add(1, unreadtitle);
        array.add(2, unreadmessage);
        return array;

    }

    /**
     * Inserts a new notification flagged unread (read=0) and stamped with the current day from
     * getDateTimeNow. It is then what getUnreadDashboardMessage returns until a newer one arrives
     * or it is marked.
     */
    public void setDashboardMessage(String title, String msg){
        try {
            ContentValues initialValues = new ContentValues();

            initialValues.put("title", title);
            initialValues.put("message", msg);
            initialValues.put("dateTime", getDateTimeNow());
            initialValues.put("read", "0");

            database = this.getWritableDatabase();
            // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
            // written; the value is only printed.
            long i = database.insert("DashboardNotification", null, initialValues);
            System.out.println("DashboardNotification inserted : " + i);

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }


    /**
     * Runs any query whose first column of the first row holds a number, such as a SELECT
     * COUNT(*), and returns that value as an int. With no rows, or on any exception, it returns 0.
     */
    public int getcountquery(String query){
        int records = 0 ;
        Cursor c = null ;
        SQLiteDatabase database = this.getWritableDatabase();

        try {

            database = this.getWritableDatabase();
            Log.d("querycount", query);
            c = database.rawQuery(query, null);


            if (c.moveToFirst()) {
                records = c.getInt(0);

            }
        }
        catch (Exception e) {
            System.out.print("Exception" + e);
            records = 0 ;
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        System.out.print("getcountquery" + records);
        return records;

    }
    /**
     * Produces only the date, as a two-digit day, a two-digit month and a four-digit year joined
     * by hyphens, with no time part, taken from the default-zone Calendar. This is the string
     * setDashboardMessage stores in dateTime.
     */
    public String getDateTimeNow(){
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(c.getTime());
    }

    /**
     * Sets the flag to 1 for one notification, normally using the id string from index 0 of
     * getUnreadDashboardMessage. The id goes into the WHERE clause as written, so it has to be a
     * numeric row id for the update to match.
     */
    public void markRead(String id){
        try {
            String query = "update DashboardNotification set read=1 where id="+id;
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification inserted");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }

    }
    /**
     * Sets the flag to 2 instead of 1. This takes the notification out of the read=0 query in
     * getUnreadDashboardMessage but keeps it in getAllDashboardMessage.
     */
    public void markReadLater(String id){
        try {
            String query = "update DashboardNotification set read=2 where id="+id;
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification marked ReadLater");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }
    /**
     * Returns up to 100 notifications, newest first, whatever their read flag, each as a
     * NotificationItem of title, message and date.
     */
    public ArrayList<NotificationItem> getAllDashboardMessage() {

        ArrayList<NotificationItem> array = new ArrayList<>();
        String unreadmessage = "";
        String unreadtitle = "";
        String date = "";
        Cursor c = null;

        try {
            String selectQuery = "select title,message,dateTime from DashboardNotification order by id desc limit 100";
            database = this.getWritableDatabase();
            c = database.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {

                do {
                    String title = c.getString(0);
                    String message = c.getString(1);
                    String dateTime = c.getString(2);

                    // Empty values keep the previous row's value
                    if (title != null && !title.equals(""))
                        unreadtitle = title;
                    if (message != null && !message.equals(""))
                        unreadmessage = message;
                    if (dateTime != null && !dateTime.equals(""))
                        date = dateTime;

                    // Until a row supplies a value the fields stay "", so an empty title on the
                    // newest row gives the first item an empty title. A later row with an empty
                    // message shows the message of the row before it.
                    NotificationItem notificationItem = new NotificationItem(unreadtitle, unreadmessage, date);
                    array.add(notificationItem);

                } while (c.moveToNext());
                System.out.print("array" + array.size());


            }

        }
        catch (Exception e) {
            System.out.println("Exception in DBHelperpro DashboardNotification" + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

        return array;

    }
    /**
     * Sets every notification to 1, including those flagged 2 by markReadLater.
     */
    public void markAllDashBoardMeassageRead(){
        try {
            String query = "update DashboardNotification set read=1";
            database = this.getWritableDatabase();
            Log.d("markRead", query);

            database.execSQL(query);

            System.out.println("DashboardNotification marked read all");

        }
        catch (Exception e) {
            System.out.print("Exception" + e);
        }
        finally {
            safeCloseDataBase(database);
        }

    }

    /**
     * Builds one page of the item picker in two passes. The first pass takes every line already in
     * QuotationItem. The second takes itemmaster rows for the chosen depot that match the sector
     * and search filters and are not already in the quotation. The first pass has no filter or
     * paging, so every call, later pages included, starts with all current quotation lines.
     */
    public ArrayList<QuotationList> getItemListForQuotation(String depotcode, String marketsector, String searchText, int start, int end){

        Cursor allrows = null;

        ArrayList<QuotationList> arraylist = new ArrayList<>();

        // Maps material code to description for the quotation lines and serves only as a
        // membership test in the second pass.
        Hashtable getOrderItem = new Hashtable();
        /** Items already added to the quotation **/
        String queryOrderItem = "SELECT QuotationItem.material,QuotationItem.description," +
                "QuotationItem.dprate,QuotationItem.uom,QuotationItem.packetsize,QuotationItem.marketsector," +
                " QuotationItem.quantity,itemmaster.mrp,itemmaster.mrp,itemmaster.mrp, QuotationItem.rate AS stockstatus,  itemmaster.maxprice FROM QuotationItem " +
                "LEFT JOIN itemmaster ON QuotationItem.material = itemmaster.material ";

        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);

        try {

            database = this.getWritableDatabase();

            allrows = database.rawQuery(queryOrderItem, null);
            if (allrows.moveToFirst()) {
                do {
                    // Hashtable rejects null keys and values. A quotation line with a null
                    // material or description therefore throws here, and the catch ends the first
                    // pass, keeping only the lines added before it.
                    getOrderItem.put(allrows.getString(0), allrows.getString(1));//Put Order Details in the hashtable.
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";

                    String editqty = allrows.getString(6);
                    String mrp= "0";
                    // In this query columns 7, 8 and 9 all come from itemmaster.mrp and column 10
                    // is QuotationItem.rate. So depotqty, rdcqty and plantqty carry mrp, and
                    // enquiryprice carries the line's saved rate. Materials with no itemmaster row
                    // get null here, which becomes "0" below.
                    String depotqty = allrows.getString(7);
                    String rdcqty = allrows.getString(8);
                    String plantqty = allrows.getString(9);
                    String enquiryprice = allrows.getString(10);
                    String maxprice = allrows.getString(11);


                    if ((depotqty == null) || (depotqty.length() == 0))
                        depotqty = "0";
                    if ((rdcqty == null) || (rdcqty.length() == 0))
                        rdcqty = "0";
                    if ((plantqty == null) || (plantqty.length() == 0))
                        plantqty = "0";
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";
                    // The text "null" stored as a value counts as missing too: it clears uom and
                    // resets packetsize to "0".
                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";

                    // The saved rate in enquiryprice is passed as both the thirteenth and the
                    // fifteenth argument, and the mrp argument is always "0".
                    QuotationList wp = new QuotationList(materialcode,dprate, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);

                    arraylist.add(wp);//Current quotation records
                } while (allrows.moveToNext());

            }
            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        // The depot test sits in the LEFT JOIN's ON clause, not in WHERE. Items with no inventory
        // at this depot therefore still appear, with null depot, rdc and plant quantities that are
        // later turned into "0". sqlEscapeString wraps each value in quotes and doubles any single
        // quote inside it.
        String query = "SELECT itemmaster.material,itemmaster.description,itemmaster.dprate," +
                "itemmaster.uom,itemmaster.packetsize,itemmaster.marketsector, iteminventory.depot,iteminventory.rdc,iteminventory.plant," +
                " itemmaster.contractprice,"

                + "CASE WHEN iteminventory.depotcode = " + DatabaseUtils.sqlEscapeString(String.valueOf(depotcode)) + " THEN '1'" +
                " ELSE '0' END AS stockstatus, itemmaster.minprice as enquiryprice, itemmaster.maxprice as maxprice FROM itemmaster " +
                "LEFT JOIN iteminventory ON itemmaster.material = iteminventory.material AND  iteminventory.depotcode = " + DatabaseUtils.sqlEscapeString(String.valueOf(depotcode)) + " ";


        try {

            database = this.getWritableDatabase();


            // "Select Market Sector" is the placeholder meaning no sector filter. Blank search and
            // placeholder: no WHERE. Blank search and a sector: sector LIKE only. Search text and
            // placeholder: material OR description LIKE. Search text and a sector: both tests,
            // with the OR in brackets so the sector test covers either match. For example, "pipe"
            // with sector "Civil" gives WHERE (material LIKE '%pipe%' OR description LIKE
            // '%pipe%') AND marketsector LIKE '%Civil%'.
            if (searchText.trim().length() == 0) {
                if (!(marketsector.contains("Select Market Sector"))) {
                    query += " WHERE itemmaster.marketsector like  " + DatabaseUtils.sqlEscapeString("%" + marketsector + "%") + " ";

                }
            } else {
                if (marketsector.contains("Select Market Sector")) {

                    query += " WHERE itemmaster.material like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + " OR itemmaster.description like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%");
                } else {
                    query += " WHERE (itemmaster.material like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + " OR itemmaster.description like  " + DatabaseUtils.sqlEscapeString("%" + searchText + "%") + ") AND itemmaster.marketsector like  " + DatabaseUtils.sqlEscapeString("%" + marketsector + "%");
                }
            }
            // SQLite reads LIMIT a,b as offset a and count b, so end is a page size, not an end
            // index: start 40 and end 20 return the 41st to 60th rows. Sorting depotcode
            // descending puts items stocked at the depot ahead of those the join did not match,
            // because SQLite sorts NULL lowest.
            query += " ORDER BY iteminventory.depotcode DESC LIMIT " + start + "," + end;


            System.out.println("  Get querry 2 ItemMaster ---> " + query);
            allrows = database.rawQuery(query, null);
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    // Items from itemmaster start with quantity "0" because none has been entered
                    // yet.
                    String editqty = "0";
                    String mrp= "0";
                    String depotqty = allrows.getString(6);
                    String rdcqty = allrows.getString(7);
                    String plantqty = allrows.getString(8);

                    String contractprice = allrows.getString(9);
                    // Column 10, stockstatus, is skipped. Columns 11 and 12 are the minprice and
                    // maxprice aliases.
                    String enquiryprice = allrows.getString(11);
                    String maxprice = allrows.getString(12);

                    if ((contractprice == null) || (contractprice.length() == 0))
                        contractprice = "0";
                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";
                    if ((depotqty == null) || (depotqty.length() == 0))
                        depotqty = "0";
                    if ((rdcqty == null) || (rdcqty.length() == 0))
                        rdcqty = "0";
                    if ((plantqty == null) || (plantqty.length() == 0))
                        plantqty = "0";
                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";

                    QuotationList wp;
                    // The filtering happens here, not in SQL, so a page can hold fewer than end
                    // new items when some of its rows are already in the quotation.
                    if (!getOrderItem.containsKey(materialcode)) { //Except items already in the quotation
                        // An order type containing "R" puts dprate in the second constructor
                        // argument. Any other type puts contractprice there, which is "0" when
                        // itemmaster has none.
                        if (UrlList.stringOrderType.contains("R"))
                            wp = new QuotationList(materialcode,dprate, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);
                        else
                             wp = new QuotationList(materialcode,contractprice, dprate, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,mrp,enquiryprice,maxprice, enquiryprice);

                        arraylist.add(wp);
                    }

                } while (allrows.moveToNext());

            }

            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arraylist;

    }

    /**
     * Returns matching top-level dealers as "code-name" strings, such as "D100-Name". A blank
     * depotcode skips the query and returns an empty list.
     */
    public  ArrayList<String> getDealerListForQuotation(String SearchTxt ,String depotcode, String areacode, int limitStart, int limitEnd ) {
        Cursor allrows = null;
        ArrayList<String> arraylist = new ArrayList<String>();

        if (depotcode.length() != 0) {

            String query = "SELECT DealerCode,DealerName FROM  dealer  ";
            // SearchTxt is matched as a substring of either the name or the code, so an empty
            // SearchTxt matches every dealer in the area.
            query += " WHERE (DealerName LIKE " + DatabaseUtils.sqlEscapeString("%" + SearchTxt + "%") + " OR DealerCode LIKE " + DatabaseUtils.sqlEscapeString("%" + SearchTxt + "%") + ")";

            // When choosenDivision contains "I", depotcode is compared with ZoneName instead of
            // DepotCode, so callers in that division pass a zone name in this parameter.
            if ((UrlList.choosenDivision.contains("I"))) {
                query += " AND ZoneName=" + DatabaseUtils.sqlEscapeString(depotcode);

            } else {
                query += " AND DepotCode=" + DatabaseUtils.sqlEscapeString(depotcode);

            }

            query += " AND AreaCode=" + DatabaseUtils.sqlEscapeString(String.valueOf(areacode));

            // Dealers with any parent code are left out. Both the empty string and NULL count as
            // having no parent.
            query += " AND (DealerParentCode='' or DealerParentCode is Null)";
            System.out.println(" Database Query total ---> " + query);
            try {
                database = this.getWritableDatabase();
                allrows = database.rawQuery(query, null);
                if (allrows.moveToFirst()) {
                    do {
                        String code=allrows.getString(0);
                        String name=allrows.getString(1);
                        arraylist.add(code+"-"+name);
                    } while (allrows.moveToNext());
                }

            } catch (Exception e) {
                System.out.println("Exception in DBHelper : getDealerListTable");
            }
            finally {
                allrows.close();
                database.close();
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
            }
        }
        return arraylist;
    }

    /**
     * Returns a list headed by the placeholder "Select Depot", followed by every distinct depot,
     * RDC and plant name in depotmaster in ascending order.
     */
    public ArrayList<String> getDepotRDCPlantlistTableValues() {

        Cursor allrows = null;
        ArrayList<String> my_array = new ArrayList<String>();

        try {
            database = this.getWritableDatabase();

            // UNION removes duplicates across all three selects, so a name used as both a depot
            // and a plant appears once. '-' marks an empty RDC or plant slot and is left out. The
            // final ORDER BY sorts the combined result through the first select's column name.
            String querry = "SELECT distinct name  FROM depotmaster " +
                    "union " +
                    "SELECT distinct rdcname FROM depotmaster " +
                    "where rdcname<>'-' " +
                    "union " +
                    "SELECT distinct plantname FROM depotmaster " +
                    "where plantname<>'-' " +
                    "order by  name ASC";

            System.out.println("querry : " + querry);
            allrows = database.rawQuery(querry, null);
            System.out.println("COUNT : " + allrows.getCount());
            // The placeholder is added only after the query has run, so if rawQuery throws the
            // list comes back empty.
            my_array.add("Select Depot");
            if (allrows.moveToFirst()) {
                do {
                    String NAME = allrows.getString(0);

                    my_array.add(NAME);
                } while (allrows.moveToNext());
            }

            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getzonelistTableValues" + e);
        }

        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return my_array;
    }

    /**
     * Saves one quotation line keyed by its exact material code. An existing row is updated in
     * place, otherwise a new row is inserted, so calling it again for the same material changes
     * its values without adding a second row.
     */
    public void addQuotationItem( String material, String amount,
                            String dprate, String rate, String quantity, String orderid, String finalized, String dealercode,
                                  String desc, String market,String uom,String packetsize, String mrp,String jsonid ) {

        Cursor c = null;
        SQLiteDatabase database = null;
        String id = "";
        try {

            database = this.getWritableDatabase();

            String selectQuery = "select id from QuotationItem WHERE material = " + DatabaseUtils.sqlEscapeString(String.valueOf(material));

            c = database.rawQuery(selectQuery, null);
            // If several rows share the material, only the first one returned is updated.
            if (c.moveToFirst()) {
                id = c.getString(0);

                ContentValues initialValues = new ContentValues();

                initialValues.put("material", material);
                initialValues.put("dprate", dprate);
                initialValues.put("rate", rate);
                initialValues.put("quantity", quantity);
                initialValues.put("finalized", finalized);
                initialValues.put("orderid", orderid);

                initialValues.put("marketsector", market);
                initialValues.put("description", desc);
                initialValues.put("uom", uom);
                initialValues.put("packetsize", packetsize);
                initialValues.put("mrp", mrp);
                initialValues.put("jsonid", jsonid);

                database.update("QuotationItem", initialValues, "id" + "=" + id, null);


            } else {

                ContentValues initialValues = new ContentValues();

                initialValues.put("material", material);
                initialValues.put("dprate", dprate);
                initialValues.put("rate", rate);
                initialValues.put("quantity", quantity);
                initialValues.put("finalized", finalized);
                initialValues.put("orderid", orderid);

                initialValues.put("marketsector", market);
                initialValues.put("description", desc);
                initialValues.put("uom", uom);
                initialValues.put("packetsize", packetsize);
                initialValues.put("mrp", mrp);

                initialValues.put("jsonid", jsonid);


                database.insert("QuotationItem", null, initialValues);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in add QuotationItem "  + e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
    }

    /**
     * Deletes a single quotation line whose material contains materialcode anywhere, so an exact
     * match is not required.
     */
    public void removeQuotationItem(String dealercode,String materialcode)
    {
        Cursor c = null;
        SQLiteDatabase database = null;
        String id= "";
        try {

            database = this.getWritableDatabase();

            // With LIKE '%12%', codes such as "12" and "A123" both match. There is no ORDER BY, so
            // whichever matching row SQLite returns first is the one removed, and only that row is
            // deleted per call.
            String selectQuery ="select id from QuotationItem WHERE material  like" + DatabaseUtils.sqlEscapeString("%" + materialcode + "%");

            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()) {
                id = c.getString(0);

                database.delete("QuotationItem", "id" + "=" + id, null);
            }

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in delete orderitem " +e);
        }
        finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }

    }

    /**
     * Empties the whole QuotationItem table, leaving no lines for getAllQuotationItems or for the
     * first pass of getItemListForQuotation.
     */
    public void deleteQuotationItem()
    {
        SQLiteDatabase database = null;
        try {

            database = this.getWritableDatabase();

            database.execSQL("delete from QuotationItem");

            database.close();

            System.out.print("deleted from QuotationItem");

        } catch (Exception e) {
            System.out.println("Exception in delete QuotationItem " +e);
        }
        finally {
            safeCloseDataBase(database);
        }
    }

    /**
     * Returns every saved quotation line as a QuotationList, with the stock quantities fixed at
     * "0" because QuotationItem holds none.
     */
    public ArrayList<QuotationList> getAllQuotationItems() {

        Cursor allrows = null;

        ArrayList<QuotationList> arraylist = new ArrayList<>();

        try {

            database = this.getWritableDatabase();

            // material is selected twice, so the fields read from position 1 onward line up.
            // Position 3 is rate, read into dprate, and position 7 is the stored dprate, read into
            // dprateold.
            String selectQuery = "select material,material,description,rate,uom,marketsector,quantity, dprate,packetsize,mrp from QuotationItem";
            allrows = database.rawQuery(selectQuery, null);
            if (allrows.moveToFirst()) {
                do {
                    allrows.getString(0);
                    String materialcode = (allrows.getString(1));
                    String materialdesc = (allrows.getString(2));
                    String dprate = (allrows.getString(3));
                    String uom = (allrows.getString(4));
                    String marketsectorn = (allrows.getString(5));
                    String editqty = (allrows.getString(6));
                    String dprateold= (allrows.getString(7));
                    String depotqty = "0";
                    String rdcqty = "0";
                    String plantqty = "0";
                    String packetsize = (allrows.getString(8));
                    String mrp = (allrows.getString(9));
                    if ((uom == null) || (uom.length() == 0))
                        uom = "";

                    if ((packetsize == null) || (packetsize.length() == 0))
                        packetsize = "0";

                    if ((dprate == null) || (dprate.length() == 0))
                        dprate = "0";
                    if ((mrp == null) || (mrp.length() == 0))
                        mrp = "0";

                    if (uom.contains("null"))
                        uom = "";
                    if (packetsize.contains("null"))
                        packetsize = "0";


                    // The stored dprate goes into the second and third arguments and the line's
                    // rate into the twelfth and thirteenth. The last two arguments get "0".
                    QuotationList wp = new QuotationList(materialcode,dprateold, dprateold, uom, materialdesc,editqty,(depotqty), (rdcqty),(plantqty),marketsectorn,packetsize,dprate,dprate, (rdcqty), (rdcqty));

                    arraylist.add(wp);//Current quotation records
                } while (allrows.moveToNext());

            }
            allrows.close();

            database.close();

        } catch (Exception e) {
            System.out.println("Exception in getAllQuotationItems " +e);
        }
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }

        return arraylist;

    }
}
