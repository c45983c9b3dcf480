package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.text.DecimalFormat;
import java.util.ArrayList;

/*
 * Query and update methods for invoices, dealers, outstanding amounts, depots and pending visits.
 */
public class DBHelper {

    public static SQLiteDatabase database;

    //-outstanding table starts
    ////-----Fetch From OustandingTable  -- from solid Invoice values
    public ArrayList<InvoiceList> geInvoicePayValuesNew(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String UserType){
        ArrayList<InvoiceList> salesLists = new ArrayList<>();
        InvoiceList wp;
        Cursor allrows = null;
        try {
            // slectedin records how deep the drill-down went: 0 zone list, 1 regions, 2 depots, 3
            // areas, 4 dealers. It decides the scaling of amounts below and is passed into each
            // InvoiceList.
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select ";
            String querryArguments = ",SUM(outstandingamount),zone,region,depot,area,salesperson FROM invoice ";
            querryArguments = querryArguments + " WHERE division=? AND bucketnumber =?";
            String division = String.valueOf(UrlList.choosenDivision);
            String bucket = String.valueOf(bucketNumber);
            String zoneSelector = " AND invoice.zone=? ";
            String regionSelector = "";
            String depotSelector = "";
            String areaSelector = " AND invoice.area=? ";
            String groupbytag = " group by  ";
            String groupbytagval  = " zone ";
            // The default with no zone selected groups the whole division and bucket by zone, with
            // only division and bucket as arguments. Column 0 of every variant is the grouping
            // column, so the reading loop can take the row name from index 0 at any level.
            String querry = querryForInvoiceFetch + groupbytagval+ querryArguments + groupbytag +groupbytagval;
            String[] querryArgs = {division, bucket};
            // Users of type "I" skip region and depot: a chosen zone goes straight to areas (level
            // 3), and a chosen area goes to dealers (level 4). regionSelector and depotSelector
            // stay empty here, so only zone and area placeholders exist.
            if(UserType.equals("I")) {
                // Zone Select -- load Areas
                if(selectedzone.length() != 0){
                    slectedin=3;
                    groupbytagval  = " area ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + depotSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Area select -- load Dealers
                    if(areaSelected.length() != 0){
                        slectedin=4;
                        groupbytagval  = " dealercode ";
                        querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector +areaSelector + groupbytag +groupbytagval;
                        querryArgs = new String[]{division, bucket, selectedzone, areaSelected};
                    }
                }
            } else {
                // For other user types the region and depot selectors are filled before the nested
                // checks, but they only enter the query string at the levels that use them. An
                // inner selection is ignored while any outer one is empty.
                regionSelector = " AND invoice.region=? ";
                depotSelector = " AND invoice.depot=? ";

                System.out.println(" At --> Show OutStanding Page  : Zone Length"+selectedzone.length()+"Region length"+regionSelected.length()+"Depot Length"+depotselected.length()+"Area Length"+areaSelected.length());
                // Zone Select -- load Region
                if(selectedzone.length() != 0){
                    slectedin=1;
                    groupbytagval  = " region ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Region Select -- load Depots
                    if(regionSelected.length() != 0){
                        slectedin=2;
                        groupbytagval  = " depot ";
                        querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + groupbytag +groupbytagval;
                        querryArgs = new String[]{division, bucket, selectedzone, regionSelected};
                        // Depot Select -- load Areas
                        if(depotselected.length() != 0){
                            slectedin=3;
                            groupbytagval  = " area ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector + groupbytag +groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected};
                            // Area select -- load Dealers
                            if(areaSelected.length() != 0){
                                slectedin=4;
                                groupbytagval  = " dealercode ";
                                querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector +depotSelector +areaSelector + groupbytag +groupbytagval;
                                querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected, areaSelected};
                            }
                        }
                    }
                }
            }
            System.out.println(" At --> slectedin  : "+slectedin);
            System.out.println(" At --> Show OutStanding Page  : "+slectedin);
            System.out.println(" Querry  : " + querry);
            // The placeholders in querry and the entries of querryArgs must match in count and
            // order: division, bucket, then zone, region, depot, area as far as the drill-down
            // reached. Adding a selector without its argument makes rawQuery throw, and the catch
            // then returns an empty list.
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                do {
                    String name = allrows.getString(0);
                    Double outstandingamount = allrows.getDouble(1);
                    String salesperson = allrows.getString(6);

                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    if (outstandingamount == null) {
                        outstandingamount = 0D;
                    }
                    // amounts on the zone, region and depot levels are scaled down by 100000
                    if (slectedin == 0 || slectedin == 1  || slectedin == 2) {
                        if (outstandingamount != 0) {
                            outstandingamount /= 100000;
                        }
                    }
                    // These statics are overwritten for every row, so after the loop they hold the
                    // zone, region, depot and area of the last row only.
                    UrlList.zoneSelectedOutstand = allrows.getString(2);
                    UrlList.regionSelectedOutstand = allrows.getString(3);
                    UrlList.depotSelectedOutstand = allrows.getString(4);
                    UrlList.areaSelectedOutstand  = allrows.getString(5);

                    wp = new InvoiceList(name, outstandingamount,slectedin,salesperson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            // The cursor and database are closed here and again in finally. The finally calls
            // cover the exception path, so the helpers are expected to accept an already closed
            // object.
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This works like geInvoicePayValuesNew but stops the drill-down at the level given by Step.
     * Each nested check runs only while Step differs from the level just built, so Step 2 yields
     * the depot list even when a depot and an area are still selected.
     */
    public ArrayList<InvoiceList> geInvoicePayValuesBack(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String UserType, int Step){
        ArrayList<InvoiceList> salesLists = new ArrayList<>();
        InvoiceList wp;
        Cursor allrows = null;
        try {
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select ";
            String querryArguments = ",SUM(outstandingamount),zone,region,depot,area,salesperson FROM invoice ";
            querryArguments = querryArguments + " WHERE division=? AND bucketnumber =?";
            String division = String.valueOf(UrlList.choosenDivision);
            String bucket = String.valueOf(bucketNumber);
            String zoneSelector = " AND invoice.zone=? ";
            String regionSelector = "";
            String depotSelector = "";
            String areaSelector = " AND invoice.area=? ";
            String groupbytag = " group by  ";
            String groupbytagval  = " zone ";
            String querry = querryForInvoiceFetch + groupbytagval+ querryArguments + groupbytag +groupbytagval;
            String[] querryArgs = {division, bucket};

            if(UserType.equals("I")) {
                // Zone Select -- load Areas
                if(selectedzone.length() != 0){
                    slectedin=3;
                    groupbytagval  = " area ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector +regionSelector + depotSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Area select -- load Dealers
                    if(Step != slectedin){
                        if(areaSelected.length() != 0) {
                            slectedin = 4;
                            groupbytagval = " dealercode ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + areaSelector + groupbytag + groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, areaSelected};
                        }
                    }
                }
            } else {
                // Zone Select -- load Region
                if(selectedzone.length() != 0){
                    slectedin=1;
                    groupbytagval  = " region ";
                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + groupbytag +groupbytagval;
                    querryArgs = new String[]{division, bucket, selectedzone};
                    // Region Select -- load Depots
                    if(Step != slectedin) {
                        if (regionSelected.length() != 0) {
                            // The region and depot selectors are assigned here, right before the
                            // query that needs them. They start empty, so a query built earlier
                            // never carries placeholders without arguments.
                            regionSelector = " AND invoice.region=? ";
                            slectedin = 2;
                            groupbytagval = " depot ";
                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + groupbytag + groupbytagval;
                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected};
                            // Depot Select -- load Areas
                            if(Step != slectedin) {
                                if (depotselected.length() != 0) {
                                    regionSelector = " AND invoice.region=? ";
                                    depotSelector = " AND invoice.depot=? ";
                                    slectedin = 3;
                                    groupbytagval = " area ";
                                    querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + groupbytag + groupbytagval;
                                    querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected};
                                    // Area select -- load Dealers
                                    if(Step != slectedin) {
                                        if (areaSelected.length() != 0) {
                                            regionSelector = " AND invoice.region=? ";
                                            depotSelector = " AND invoice.depot=? ";
                                            slectedin = 4;
                                            groupbytagval = " dealercode ";
                                            querry = querryForInvoiceFetch + groupbytagval + querryArguments + zoneSelector + regionSelector + depotSelector + areaSelector + groupbytag + groupbytagval;
                                            querryArgs = new String[]{division, bucket, selectedzone, regionSelected, depotselected, areaSelected};
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            System.out.println(" Invoice Querry  : " + querry);
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                do {
                    String name = allrows.getString(0);
                    String salesperson = allrows.getString(6);
                    Double outstandingamount = allrows.getDouble(1);
                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    if (outstandingamount == null) {
                        outstandingamount = 0D;
                    }
                    if (slectedin == 0 || slectedin == 1 || slectedin == 2) {
                        if (outstandingamount != 0) {
                            outstandingamount /= 100000;
                        }
                    }
                    // The outstanding statics are updated only for levels deeper than the one each
                    // value belongs to, so moving back up leaves the outer selections as they
                    // were. The area value depends on Step rather than slectedin.
                    if(slectedin>1){
                        UrlList.zoneSelectedOutstand = allrows.getString(2);
                    }
                    if(slectedin>2){
                        UrlList.regionSelectedOutstand = allrows.getString(3);
                    }
                    if(slectedin>3){
                        UrlList.depotSelectedOutstand = allrows.getString(4);
                    }
                    if(Step>3){
                        UrlList.areaSelectedOutstand  = allrows.getString(5);
                    }
                    wp = new InvoiceList(name, outstandingamount,slectedin,salesperson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This returns true when updatedetails has no row for the table, and false when one exists. On
     * an exception it also returns false, the same answer as "row present".
     */
    public Boolean isVersionDBChangesRequired(String table) {
        String selectQuery;
        Boolean val=false;
        Cursor c = null;
        SQLiteDatabase database=null;
        try {
             database = getWritableDatabase();
             selectQuery = "select id from updatedetails WHERE tablename=?";
            System.out.println("selectQuery isVersionDBChangesRequired --" + selectQuery);
            c = database.rawQuery(selectQuery, new String[]{table});
            if (!c.moveToFirst()) {
                System.out.println(">>>>>>>>>>>>>>>>>isVersionDBChangesRequired yes-" + table);
                val= true;
            } else {
                System.out.println(">>>>>>>>>>>>>>>>>isVersionDBChangesRequired no-" + table);
                val= false;
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception isVersionDBChangesRequired "+e);
        } finally {
            safeCloseCursor(c);
            safeCloseDataBase(database);
        }
        return val;
    }




    /**
     * Each result is formatted as "code-name"; a null or empty code or name becomes an empty
     * string, giving entries like "-name". The search text is wrapped in % on both sides, so an
     * empty search matches every dealer.
     */
    public ArrayList<String> geOutstandingDealersList(String selectedzone, String regionSelected, String depotselected, String areaSelected, String textSearch) {
        ArrayList<String> salesLists = new ArrayList<>();
        String name ="";
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry  = "SELECT DISTINCT dealer.DealerCode,dealer.DealerName FROM  dealer ";
            querry = querry +"WHERE (dealer.DealerCode LIKE ? OR dealer.DealerName LIKE ? )";
            String searchPattern = "%" + textSearch + "%";
            ArrayList<String> querryArgs = new ArrayList<>();
            querryArgs.add(searchPattern);
            querryArgs.add(searchPattern);
            System.out.println(" geOutstandingDealersList Querry  : " + querry);
            // Filters are added only for non-empty selections, and each is paired with its
            // argument in the same order. A null selection is not equal to "" and would add a null
            // argument.
            if(!"".equals(selectedzone)) {querry = querry +" and zonename=?"; querryArgs.add(selectedzone);}
            if(!"".equals(regionSelected)) {querry = querry +" and regionname=?"; querryArgs.add(regionSelected);}
            if(!"".equals(depotselected)) {querry = querry +" and DepotCode=?"; querryArgs.add(depotselected);}
            if(!"".equals(areaSelected)) {querry = querry +" and AreaCode=?"; querryArgs.add(areaSelected);}

            allrows = database.rawQuery(querry + " ORDER BY dealercode ASC ", querryArgs.toArray(new String[0]));
            System.out.println(" geOutstandingDealersList Querry by Alex  Zone: " + selectedzone+" Region" +regionSelected+" Depot"+depotselected+" Area"+areaSelected+ querry);
            if (allrows.moveToFirst()) {
                do {
                     name = allrows.getString(0);
                    if (name == null || name.length() == 0) {
                        name = "";
                    }
                    String dealername = allrows.getString(1);
                    if (dealername == null || dealername.length() == 0) {
                        dealername = "";
                    }

                    salesLists.add(name+"-"+dealername);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This returns an empty string when no dealer matches. A dealer with a null name returns null.
     */
    public String getDealerNameFromDealerCode(String dealercode) {
        Cursor allrows = null;
        String DealerName = "";
        String query  = "SELECT DealerName FROM  dealer WHERE  DealerCode=?";
        System.out.println(query);
        try{
            database = getWritableDatabase();
            allrows = database.rawQuery(query, new String[]{dealercode});
            if (allrows.moveToFirst()) {
                DealerName = allrows.getString(0);
            }
        }
        catch(Exception e){System.out.println("Exception in DBHelper : getDealerListTable");}
        finally {
            // These calls run in finally even when getWritableDatabase or rawQuery threw first, so
            // allrows or database can still be null here.
            allrows.close();database.close();
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return DealerName;
    }

    /**
     * The result has one slot per bucket, with bucket n summed into index n-1. A bucket number
     * outside 1 to 10 throws, the catch logs it, and the totals built so far are returned. Only
     * outstandingamount is read; the other selected columns are not used.
     */
    public  double[] geOutstandingDetailsForDealerCode(String zone ,String region,String depot ,String area,String dealercode ){
        Cursor allrows = null;
        // All ten buckets start at zero, so a dealer with no invoices gets ten zeros back, not an
        // empty array.
        double arrayBuk[] = {0,0,0,0,0,0,0,0,0,0};

        try {
            database = getWritableDatabase();
            String querryForInvoiceFetch = " SELECT invoiceamount,outstandingamount,bucketnumber,depot,area FROM invoice";
            querryForInvoiceFetch = querryForInvoiceFetch +" WHERE    invoice.dealercode=? ";

            String querry = querryForInvoiceFetch;
            System.out.println(" geOutstandingDetails Querry  : " + querry);
            allrows = database.rawQuery(querry, new String[]{dealercode});
                if (allrows.moveToFirst()) {
                    do {
                        double  outstanding = allrows.getDouble(1);
                        int  bucknumber = allrows.getInt(2);
                        arrayBuk[bucknumber-1] = arrayBuk[bucknumber-1] +outstanding;

                         } while (allrows.moveToNext());
                }
            allrows.close();   database.close();
        } catch (Exception e) {System.out.println("Exception in DBHelper : geOutstandingDetails : " + e);     } finally {   safeCloseCursor(allrows); safeCloseDataBase(database);  }
        return arrayBuk;
    }




    /**
     * This returns the total as a formatted string, or an empty string when the query fails.
     * Filters nest the same way as the list queries: an inner selection counts only when every
     * outer one is set.
     */
    public String getTotalForselectedOutDays(String selectedzone, String regionSelected, String depotselected, String areaSelected, int bucketNumber, String division){
        String outstandingamount = "";
        Cursor allrows = null;
        try {
            int slectedin=0;
            database = getWritableDatabase();
            String querryForInvoiceFetch = "Select SUM(outstandingamount) FROM invoice ";
            querryForInvoiceFetch = querryForInvoiceFetch + " WHERE division=? AND bucketnumber =?";
            String divisionArg = String.valueOf(division);
            String bucket = String.valueOf(bucketNumber);

            String zoneSelector = "";
            String regionSelector = "";
            String depotSelector="";
            String areaSelector = "";

            if(selectedzone.length() != 0){zoneSelector = " AND invoice.zone=? ";}
            if(regionSelected.length() != 0){regionSelector = " AND invoice.region=? ";}
            if(depotselected.length() != 0){depotSelector = " AND invoice.depot=? ";}
            if(areaSelected.length() != 0){ areaSelector = " AND invoice.area=? ";}

            String querry = querryForInvoiceFetch;
            String[] querryArgs = {divisionArg, bucket};
            if(selectedzone.length() != 0 ){  slectedin=1;querry = querryForInvoiceFetch + zoneSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone};
                if(regionSelected.length() != 0){ slectedin=2;querry = querryForInvoiceFetch + zoneSelector + regionSelector ; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected};
                    if(depotselected.length() !=  0){ slectedin=3;querry = querryForInvoiceFetch + zoneSelector +regionSelector+ depotSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected, depotselected};
                        if(areaSelected.length() !=   0){ slectedin=4;querry = querryForInvoiceFetch + zoneSelector +regionSelector+ depotSelector + areaSelector; querryArgs = new String[]{divisionArg, bucket, selectedzone, regionSelected, depotselected, areaSelected};}
                    }
                }
            }

            System.out.println(" getTotalForselectedOutDays Querry  : " + querry);
            allrows = database.rawQuery(querry, querryArgs);
            if (allrows.moveToFirst()) {
                    // SUM over no rows gives SQL NULL, which getDouble reads as 0, so an empty
                    // match is formatted as "0".
                    Double outstandingamountTemp = allrows.getDouble(0);
                    if (outstandingamountTemp == null) {outstandingamountTemp = 0D;}
                    if(slectedin == 0 || slectedin == 1  || slectedin == 2){
                        if (outstandingamountTemp != 0) { outstandingamountTemp /= 100000; } }

                    outstandingamount = String.valueOf(getDecimalformatedText(outstandingamountTemp));
            }
            allrows.close();  database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : invoicelist ");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return outstandingamount;
    }


    /**
     * "##.##" keeps at most two decimals and drops trailing zeros, so 12.5 becomes "12.5" and 12.0
     * becomes "12". The digit and decimal separator follow the default locale.
     */
    private String getDecimalformatedText(double Amount) {
        String decimalformatedamount;
        String pattern = "##.##";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        decimalformatedamount = String.valueOf(decimalFormat.format(Amount));
        return decimalformatedamount;
    }



    ////-----Fetch From OustandingTable END///


    //Industrial Dealer Visit start
    public String industrialDealerVisit(String json, String id, int status){
        SQLiteDatabase database =null;
        long rowidd=0;
        try {
            database=getWritableDatabase();
            if(status == 1) {
                ContentValues initialValues = new ContentValues();
                initialValues.put("json", json );
                initialValues.put("status", "P");
                rowidd = database.insert("jsoncheckin", null, initialValues);
            } else {
                rowidd = database.delete("jsoncheckin", "id=?", new String[]{id});
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in industrialDealerVisit "+e);
        } finally {
            safeCloseDataBase(database);
        }
        return String.valueOf(rowidd);
    }
    /**
     * Only rows still marked P are returned, each paired with its id so the caller can delete it
     * later through industrialDealerVisit.
     */
    public ArrayList<JsonOrder> getPendingIndustrialDealerVisit() {
        ArrayList<JsonOrder> salesLists = new ArrayList<>();
        JsonOrder wp;
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry = "SELECT id,json FROM jsoncheckin WHERE status = 'P'";
            allrows = database.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                do {
                    String id = allrows.getString(0);
                    String orderjson = allrows.getString(1);
                    wp = new JsonOrder(id, orderjson);
                    salesLists.add(wp);
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch(Exception e){
            System.out.println("Exception in DBHelper : getPendingIndustrialDealerVisit");
        } finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    ///Industrial Dealer Visit END
    public ArrayList<String> getDepotForOutstandingdepotNHane(String regionSelected){
        ArrayList<String> salesLists = new ArrayList<>();
        Cursor allrows = null;
        // The LEFT JOIN keeps depots that have no row in depotmaster. For those, name (column 2)
        // is null and a null entry is added to the list.
        String querry  = " SELECT DISTINCT invoice.depot,depotmaster.code,depotmaster.name  FROM invoice LEFT JOIN depotmaster ON invoice.depot = depotmaster.code  WHERE invoice.region=? ";
        ArrayList<String> querryArgs = new ArrayList<>();
        querryArgs.add(regionSelected);
        // When choosenDivisionThrid contains "X" the division filter is left out and depots from
        // every division are listed. Otherwise the division argument is appended to match the
        // added placeholder.
        if(!UrlList.choosenDivisionThrid.contains("X")) {querry = querry +" AND invoice.division=? "; querryArgs.add(String.valueOf(UrlList.choosenDivision));}
        querry = querry + " ORDER BY depotmaster.name ASC";
        System.out.println(">---Querry depotlist : " + querry);
        try{
            salesLists.add("Select Depot");
            if(regionSelected.contains("Select Region") || regionSelected.length() == 0) {

            } else {
                database = getWritableDatabase();
                allrows = database.rawQuery(querry, querryArgs.toArray(new String[0]));
                if (allrows.moveToFirst()) {
                    do {
                        String depotname = allrows.getString(2);
                        salesLists.add(depotname);
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch(Exception e){System.out.println("Exception in DBHelper : getDepotForOutstanding");}
        finally {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }


}
