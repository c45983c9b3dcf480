package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class DBHelper {




    /**
     * This is one shared static handle. Every query method below assigns it, closes it on success
     * and closes it again in finally, so two calls running at once can close each other's handle.
     */
    public static SQLiteDatabase database;


    /**
     * With an empty ZoneName this returns one summed row per zone of division 'I', with
     * selectedType left at 0. With a non-empty ZoneName it returns one row per FirstName within
     * that zone and area, with selectedType 3. ZoneName must not be null, because length() is
     * called on it before the try block.
     */
    public ArrayList<SalesList> getSalesVsCollectrionIndustrialArea(String ZoneName, String area)
    {
        ArrayList<SalesList> salesLists                  = new ArrayList<SalesList>();

        SalesList salesList                              = null;
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        int selectedType                                   = 0;

        querry = "SELECT ZoneName,SUM(MTDSales),SUM(MonthPlan), SUM(MTDColl), SUM(CollMonthPlan),SUM(SaleFTD),SUM(CollFTD),RankZone," +
                        "ZoneName,RegionName,DepotName,AreaCode " +
                        "FROM salesvscollection " +
                        "WHERE salesvscollection.division='I' " +
                        "GROUP BY ZoneName";
        if(ZoneName.length() != 0)
        {
            selectedType                           = 3;
            // The column order must match the zone-level query above. The loop reads both result
            // sets by the same indexes 0 to 11, so the first column is the label whether it holds
            // a zone name or a FirstName.
            querry = "SELECT FirstName,MTDSales,MonthPlan, MTDColl, CollMonthPlan,SaleFTD,CollFTD, Ranking," +
                    "ZoneName,RegionName,DepotName,AreaCode " +
                    "FROM salesvscollection  " +
                    "WHERE salesvscollection.ZoneName=?" +
                    "  AND salesvscollection.AreaCode=?" +
                    "  AND salesvscollection.division='I' " +
                    "GROUP BY FirstName";
            // String.valueOf turns a null area into the text "null", which is then bound as a
            // literal value instead of SQL NULL.
            args = new String[] { ZoneName, String.valueOf(area) };
        }
        System.out.println(">---Querry total : " + querry);
        try
        {
            String name                                = "";
            String sale                                = "";
            String saleTarget                          = "";
            String coll                                = "";
            String collTarget                          = "";
            String ftdSale                             = "";
            String ftdColl                             = "";
            String allIndiaRank                        = "";
            String zoneName                            = "";
            String regionName                          = "";
            String depotName                           = "";
            String areaCode                            = "";



            database                                   = this.getWritableDatabase();
            // args stays null for the zone-level query, which has no placeholders. The two must
            // stay in step, because rawQuery needs exactly one argument per "?".
            allrows                                    = database.rawQuery(querry, args);
            // An empty result skips the loop, so the method returns an empty list and not a
            // placeholder row.
            if (allrows.moveToFirst())
            {
                do
                {
                    name                               = allrows.getString(0);
                    sale                               = allrows.getString(1);
                    saleTarget                         = allrows.getString(2);
                    coll                               = allrows.getString(3);
                    collTarget                         = allrows.getString(4);
                    ftdSale                            = allrows.getString(5);
                    ftdColl                            = allrows.getString(6);
                    allIndiaRank                       = allrows.getString(7);
                    zoneName                           = allrows.getString(8);
                    regionName                         = allrows.getString(9);
                    depotName                          = allrows.getString(10);
                    // Only the first eight values are replaced with "-". zoneName, regionName,
                    // depotName and areaCode are passed on unchanged and may be null.
                    areaCode                           = allrows.getString(11);

                    // Missing or "NULL" values are shown as "-"
                    if(name == null || name.contains("NULL") || name.length() == 0)
                    {
                        name                           = "-";
                    }
                    if(sale == null || sale.contains("NULL") || sale.length() == 0)
                    {
                        sale                           = "-";
                    }
                    if(saleTarget == null || saleTarget.contains("NULL") || saleTarget.length() == 0)
                    {
                        saleTarget                     = "-";
                    }
                    if(coll == null || coll.contains("NULL") || coll.length() == 0)
                    {
                        coll                           = "-";
                    }
                    if(collTarget == null || collTarget.contains("NULL") || collTarget.length() == 0)
                    {
                        collTarget                     = "-";
                    }
                    if(ftdSale == null || ftdSale.contains("NULL") || ftdSale.length() == 0)
                    {
                        ftdSale                        = "-";
                    }
                    if(ftdColl == null || ftdColl.contains("NULL") || ftdColl.length() == 0)
                    {
                        ftdColl                        = "-";
                    }
                    if(allIndiaRank == null || allIndiaRank.contains("NULL") || allIndiaRank.length() == 0)
                    {
                        allIndiaRank                   = "-";
                    }
                    if(selectedType == 3 ||selectedType == 4 )
                    {
                        // Both branches pass identical arguments. selectedType is the only value
                        // that tells the two row kinds apart downstream.
                        salesList                      = new SalesList("", name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank, selectedType,zoneName,regionName,depotName,areaCode);
                    }
                    else
                    {
                        salesList                      = new SalesList("", name, sale, saleTarget, coll, collTarget, ftdSale, ftdColl, allIndiaRank, selectedType,zoneName,regionName,depotName,areaCode);
                    }
                    salesLists.add(salesList);
                }
                while (allrows.moveToNext());
            }
            // The cursor and the database are closed here on success and again in finally, so a
            // query that throws still releases them.
            allrows.close();
            database.close();
        }
        catch (Exception e)
        {
            // The exception is only logged. The caller gets the rows that were added before the
            // failure, possibly none, and cannot tell this apart from a short result.
            System.out.println("Exception in DBHelper : salesvscollection");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * The returned list always starts with the "Select Zone" entry, so real zones begin at index
     * 1. Division filtering is skipped whenever UrlList.choosenDivisionThrid contains "X", and
     * then zones from every division are listed.
     */
    public ArrayList<String> getZoneForSalesVsCollectrion()
    {
        ArrayList<String> salesLists    = new ArrayList<String>();
        Cursor allrows                  = null;
        String querry                   = "";
        String[] args                   = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "Select DISTINCT salesvscollection.ZoneName from salesvscollection WHERE salesvscollection.division=?  ORDER BY ZoneName ASC  ";
            args = new String[] { String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "Select DISTINCT salesvscollection.ZoneName from salesvscollection  ORDER BY ZoneName ASC  ";
        }
        try
        {
            database = this.getWritableDatabase();
            allrows = database.rawQuery(querry, args);
            // The placeholder is added before the query runs, so it is present even when the query
            // fails or returns no rows.
            salesLists.add("Select Zone");
            if (allrows.moveToFirst())
            {
                do
                {
                    String data = allrows.getString(0);
                    salesLists.add(data);
                }
                while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ZoneName");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * The zoneSelected text is bound as the ZoneName value. Passing the "Select Zone" placeholder
     * or an empty string skips the query, and only "Select Region" is returned.
     */
    public ArrayList<String> getREgionForSalesVsCollectrion(String zoneSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.RegionName FROM salesvscollection WHERE salesvscollection.ZoneName=?  AND salesvscollection.division=? ORDER BY RegionName ASC";
            args = new String[] { zoneSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry                                       = "SELECT DISTINCT salesvscollection.RegionName FROM salesvscollection WHERE salesvscollection.ZoneName=?  ORDER BY RegionName ASC";
            args                                         = new String[] { zoneSelected };
        }
        System.out.println(">---Querry regionlist : " + querry);
        try
        {
            salesLists.add("Select Region");
            // This guard must match the placeholder text from getZoneForSalesVsCollectrion.
            // Because it uses contains, any zone whose name includes "Select Zone" would also be
            // skipped.
            if(!zoneSelected.contains("Select Zone") && zoneSelected.length() != 0)
            {
                database     = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection RegionName");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This follows the same pattern one level down: a region in, its depots out, with "Select
     * Depot" always at index 0.
     */
    public ArrayList<String> getDepotForSalesVsCollectrion(String regionSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.DepotName FROM salesvscollection WHERE salesvscollection.RegionName=?  AND salesvscollection.division=? ORDER BY DepotName ASC";
            args = new String[] { regionSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "SELECT DISTINCT salesvscollection.DepotName FROM salesvscollection WHERE salesvscollection.RegionName=?  ORDER BY DepotName ASC";
            args = new String[] { regionSelected };
        }
        System.out.println(">---Querry depotlist : " + querry);
        try
        {
            salesLists.add("Select Depot");
            // A null regionSelected throws here inside the try block. The exception is caught and
            // logged, and only the placeholder is returned.
            if(!regionSelected.contains("Select Region") && regionSelected.length() != 0)
            {
                database = this.getWritableDatabase();


                allrows = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection depot");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This returns the area codes under one depot, with "Select Area" always at index 0. The
     * division filter follows the same "X" rule as the other list methods.
     */
    public ArrayList<String> getAreaForSalesVsCollectrion(String depotSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";
        String[] args                                    = null;
        if(!UrlList.choosenDivisionThrid.contains("X"))
        {
            querry = "SELECT DISTINCT salesvscollection.AreaCode FROM salesvscollection WHERE salesvscollection.DepotName=?  AND salesvscollection.division=? ORDER BY AreaCode ASC";
            args = new String[] { depotSelected, String.valueOf(UrlList.choosenDivision) };
        }
        else
        {
            querry = "SELECT DISTINCT salesvscollection.AreaCode FROM salesvscollection WHERE salesvscollection.DepotName=?  ORDER BY AreaCode ASC";
            args = new String[] { depotSelected };
        }
        System.out.println(">---Querry arealist : " + querry);
        try
        {
            salesLists.add("Select Area");
            if(!depotSelected.contains("Select Depot") && depotSelected.length() != 0)
            {
                database                                 = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, args);
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ARea");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }
    /**
     * This returns the area codes of one zone in division 'I', ignoring UrlList. It pairs with
     * getSalesVsCollectrionIndustrialArea, which takes the same zone and one of these area codes.
     */
    public ArrayList<String> getAreaForSalesVsCollectrionIndu(String zoneSelected)
    {
        ArrayList<String> salesLists                     = new ArrayList<String>();
        Cursor allrows                                   = null;
        String querry                                    = "";

        // The literal pieces are joined without spaces, so the text reads "…division='I'ORDER
        // BY…". Any edit to these fragments has to keep SQLite able to tokenize the result.
        querry = "SELECT DISTINCT salesvscollection.AreaCode " +
                "FROM salesvscollection " +
                "WHERE salesvscollection.ZoneName=?" +
                "  AND salesvscollection.division='I'" +
                "ORDER BY AreaCode ASC";

        System.out.println(">---Querry arealist : " + querry);
        try
        {
            salesLists.add("Select Area");
            if(!zoneSelected.contains("Select Zone") && zoneSelected.length() != 0)
            {
                database                                 = this.getWritableDatabase();
                allrows                                  = database.rawQuery(querry, new String[] { zoneSelected });
                if (allrows.moveToFirst())
                {
                    do
                    {
                        String data                      = allrows.getString(0);
                        salesLists.add(data);
                    }
                    while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            }
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection ARea");
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }




    /**
     * This returns seven strings in a fixed order. Index 0 is MTD sales, 1 the month plan, 2 MTD
     * collection, 3 the collection month plan, 4 sale FTD, 5 collection FTD and 6 the rank column
     * of the deepest selected level. A level is only considered when every level above it is
     * non-empty. For example, zone "Z", region "" and depot "D" give the zone-level query with
     * RankZone, and the depot is ignored.
     */
    public String[] getTotalListSalesVsCollectrion(String zone, String region, String depot, String area,String choosenDivision)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry1                                   ="";
        String querry                                    ="";
        String[] args                                    = null;
        // Each non-empty level narrows the totals further; the deepest selected level decides the query
        if(choosenDivision.contains("X"))
        {
            querry1                                      = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
            // With no zone selected, this totals the whole table. The rank is reduced with Min()
            // because all rows are folded into one.
            querry                                       = querry1 + " Min(RankZone) FROM salesvscollection  ";
            if(zone.length() != 0 )
            {
                querry                                   = querry1 + " RankZone FROM salesvscollection WHERE salesvscollection.ZoneName=?";
                args                                     = new String[] { zone };
                if(region.length() != 0 )
                {
                    querry                               = querry1 + " RankRegion FROM salesvscollection WHERE  salesvscollection.ZoneName=? AND  salesvscollection.RegionName=?";
                    args                                 = new String[] { zone, region };
                    if(depot.length() != 0 )
                    {
                        querry                           = querry1 + " RankDepot FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=?";
                        args                             = new String[] { zone, region, depot };
                        if(area.length() != 0 )
                        {
                            querry                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),Min(RankZone) ";
                            querry                       += " Ranking FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND  salesvscollection.AreaCode=?";
                            args                         = new String[] { zone, region, depot, area };
                        }
                    }
                }
            }
        }
        else
        {
            querry1                                      = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl),  sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
            querry                                       = querry1 + " Min(RankZone) FROM salesvscollection WHERE  salesvscollection.division=?";
            args                                         = new String[] { choosenDivision };
            if(zone.length() != 0 )
            {
                querry                                   = querry1 + " RankZone FROM salesvscollection WHERE salesvscollection.ZoneName=? AND salesvscollection.division=?";
                args                                     = new String[] { zone, choosenDivision };
                if(region.length() != 0 )
                {
                    querry                               = querry1 + " RankRegion FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND salesvscollection.division=?";
                    args                                 = new String[] { zone, region, choosenDivision };
                    if(depot.length() != 0 )
                    {
                        querry                           = querry1 + " RankDepot FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND salesvscollection.division=?";
                        args                             = new String[] { zone, region, depot, choosenDivision };
                        if(area.length() != 0 )
                        {
                            querry                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),Ranking ";
                            querry+=" Ranking FROM salesvscollection WHERE salesvscollection.ZoneName=? AND  salesvscollection.RegionName=? AND  salesvscollection.DepotName=? AND  salesvscollection.AreaCode=? AND salesvscollection.division=?";
                            args                         = new String[] { zone, region, depot, area, choosenDivision };
                        }
                    }
                }
            }

        }
        System.out.println(">---Querry total : " + querry);
        // The defaults are set before the query, so a failure anywhere leaves "0.0" or "0" in
        // every slot that had not been filled yet. Slots 0 to 3 default to "0.0" and slots 4 to 6
        // default to "0".
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            allrows                                      = database.rawQuery(querry, args);
            // An aggregate query without GROUP BY always returns one row, so this branch runs even
            // when no rows match the filter. In that case the sums come back as SQL NULL.
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                // This compares the text of the value against "null". The check is case-sensitive,
                // so it does not match the "NULL" spelling that the list method above tests for.
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            // The exception is only logged, so the caller always receives a seven-element array.
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }



    /**
     * This gives the totals for one FirstName within a zone of division 'I'. The index layout
     * matches getTotalListSalesVsCollectrion, with Min(RankZone) at index 6.
     */
    public String[] getTotalListSalesVsCollectrionIndustrilDealer(String zoneName,String firstName)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry                                    ="";
        querry                                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
        querry                                       += "Min(RankZone) ";
        querry                                       += "FROM salesvscollection  ";
        querry                                       += "WHERE salesvscollection.ZoneName=?";
        querry                                       += "  AND salesvscollection.FirstName=?" +
                                                        "  AND salesvscollection.division='I'";

        System.out.println(">---Querry total : " + querry);
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            // String.valueOf turns a null zoneName or firstName into the text "null", which then
            // simply matches no rows.
            allrows                                      = database.rawQuery(querry, new String[] { String.valueOf(zoneName), String.valueOf(firstName) });
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }



    /**
     * This gives the totals for one area code within a zone of division 'I', with the same
     * seven-slot layout and defaults as the other total methods.
     */
    public String[] getTotalListSalesVsCollectrionIndustrilArea(String zoneName,String areacode)
    {
        String[] salesLists                              = new String[7];
        Cursor allrows                                   = null;
        String querry                                    ="";
        querry                                       = "Select sum(MTDSales),sum(MonthPlan), sum(MTDColl), sum(CollMonthPlan),sum(SaleFTD),sum(CollFTD),";
        querry                                       += "Min(RankZone) ";
        querry                                       += "FROM salesvscollection  ";
        querry                                       += "WHERE salesvscollection.ZoneName=?";
        querry                                       += "  AND salesvscollection.AreaCode=?  " +
                                                        "AND salesvscollection.division='I'";

        System.out.println(">---Querry total : " + querry);
        salesLists[0]                                    = "0.0";
        salesLists[1]                                    = "0.0";
        salesLists[2]                                    = "0.0";
        salesLists[3]                                    = "0.0";
        salesLists[4]                                    = "0";
        salesLists[5]                                    = "0";
        salesLists[6]                                    = "0";

        try
        {
            database                                     = this.getWritableDatabase();
            allrows                                      = database.rawQuery(querry, new String[] { String.valueOf(zoneName), String.valueOf(areacode) });
            if (allrows.moveToFirst())
            {
                System.out.println("--");
                if(allrows.getString(0).contains("null"))
                {
                    salesLists[0]                        = "0.0";
                }
                else
                {
                    salesLists[0]                        = allrows.getString(0);
                }

                if(allrows.getString(1).contains("null"))
                {
                    salesLists[1]                        = "0.0";
                }
                else
                {
                    salesLists[1]                        = allrows.getString(1);
                }

                if(allrows.getString(2).contains("null"))
                {
                    salesLists[2]                        = "0.0";
                }
                else
                {
                    salesLists[2]                        = allrows.getString(2);
                }

                if(allrows.getString(3).contains("null"))
                {
                    salesLists[3]                        = "0.0";
                }
                else
                {
                    salesLists[3]                        = allrows.getString(3);
                }

                if(allrows.getString(4).contains("null"))
                {
                    salesLists[4]                        = "0";
                }
                else
                {
                    salesLists[4]                        = allrows.getString(4);
                }

                if(allrows.getString(5).contains("null"))
                {
                    salesLists[5]                        = "0";
                }
                else
                {
                    salesLists[5]                        = allrows.getString(5);
                }

                if(allrows.getString(6).contains("null"))
                {
                    salesLists[6]                        = "0";
                }
                else
                {
                    salesLists[6]                        = allrows.getString(6);
                }
            }
            allrows.close();
            database.close();
            System.out.println(">---Rank : " + salesLists[4]);
        }
        catch (Exception e)
        {
            System.out.println("Exception in DBHelper : salesvscollection getTotalList[] " + e);
        }
        finally
        {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        return salesLists;
    }

    /**
     * This inserts one row into pendingorders. It returns 1 when SQLiteDatabase.insert gives a
     * positive row id and 0 otherwise, since insert reports failure as -1. The local database
     * variable shadows the static field, so the shared handle is not touched here.
     */
    public int addToOrderFullfill(Orderfulfill salesList)
    {
        SQLiteDatabase database                  = null;
        Cursor c                                 = null;
        long i                                   = 0;
        int response                             = 0;
        try
        {
            ContentValues customer               = null;
            database                             = this.getWritableDatabase();
            customer                             = new ContentValues();

            customer.put("ZoneCode", salesList.getZoneCode());
            // The key is used exactly as written, as the column name in the generated INSERT.
            customer.put("ZoneName ", salesList.getZoneName());
            customer.put("RegionCode", salesList.getRegionCode());
            customer.put("RegionName", salesList.getRegionName());
            customer.put("DepotCode", salesList.getDepotCode());
            customer.put("DepotName", salesList.getDepotName());
            customer.put("AreaCode", salesList.getAreaCode());
            customer.put("SOName", salesList.getSOName());
            customer.put("CustomerCode", salesList.getCustomerCode());
            customer.put("CustomerName", salesList.getCustomerName());
            customer.put("ItemCode", salesList.getItemCode());
            customer.put("ItemName", salesList.getItemName());
            customer.put("OrderQty", salesList.getOrderQty());
            customer.put("BilledQty", salesList.getBilledQty());
            customer.put("PendingQty", salesList.getPendingQty());
            customer.put("DepotQty", salesList.getDepotStock());
            customer.put("RDCQty", salesList.getRdcStock());
            customer.put("PlantQty", salesList.getFactStock());

            i=database.insert("pendingorders", null, customer);
            System.out.println("INSERT INTO pendingorders SET DepotCode = "+salesList.getDepotCode());
        }
        catch (Throwable e)
        {
            safeCloseCursor(c);
            safeCloseDataBase(database);
            throw e;
        }
        // A return of 0 means insert reported failure without throwing. Thrown errors never reach
        // this point.
        if (i > 0)
        {
            response                             = 1;
        }
        else
        {
            response                             = 0;
        }
        safeCloseCursor(c);
        safeCloseDataBase(database);
        return response;
    }



}
