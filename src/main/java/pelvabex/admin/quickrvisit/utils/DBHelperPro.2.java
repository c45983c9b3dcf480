package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;

public class DBHelperPro {
    public static SQLiteDatabase database;
    SendDownloadOrSyncComplete sendDownloadOrSyncComplete = new SendDownloadOrSyncComplete();

    public long addOfflineTransactionLog(String ImeiNo, String TranModule, String TransactionTime) {
        long i = 0;
        try {
            database = getWritableDatabase();
            database.execSQL(" CREATE TABLE IF NOT exists transactionlog (  id INTEGER PRIMARY KEY AUTOINCREMENT,  ImeiNo Text, TranModuleName Text, TransactionTime Text );");
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation transactionlog: " + e);
        } catch (Exception e2) {
            System.out.println("Exception CREATE TABLE IF NOT exists in db file creation  transactionlog: " + e2);
        } catch (Throwable t) {
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseDataBase(database);
        Cursor cursor = null;
        SQLiteDatabase db2 = null;
        try {
            db2 = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ImeiNo", ImeiNo);
            contentValues.put("TranModuleName", TranModule);
            contentValues.put("TransactionTime", TransactionTime);
            i = db2.insert("transactionlog", null, contentValues);
            System.out.println("offlinetransactionlog  inserted : " + i);
        } catch (Exception e3) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in transactionlog " + e3);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        safeCloseCursor(cursor);
        safeCloseDataBase(db2);
        return i;
    }

    public int getcountPendingTransactionLog() {
        int numberofOfitems = 0;
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        try {
            cursor = db2.rawQuery(("SELECT count(1) AS TranModuleName FROM transactionlog "), null);
            if (cursor.moveToFirst()) {
                numberofOfitems = cursor.getInt(0);
            }
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Exception e) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        return numberofOfitems;
    }

    public ArrayList<TransactionLog> getPendingTransactionLog() {
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        ArrayList<TransactionLog> arraylist = new ArrayList<>();
        try {
            cursor = db2.rawQuery("SELECT * FROM transactionlog", null);
            if (cursor.moveToFirst()) {
                do {
                    String ImeiNo = cursor.getString(1);
                    String TranModuleName = cursor.getString(2);
                    String TransactionTime = cursor.getString(3);
                    if (ImeiNo == null || ImeiNo.length() == 0) {
                        ImeiNo = "";
                    }
                    if (TranModuleName == null || TranModuleName.length() == 0) {
                        TranModuleName = "";
                    }
                    if (TransactionTime == null || TransactionTime.length() == 0) {
                        TransactionTime = "";
                    }
                    arraylist.add(new TransactionLog(ImeiNo, TranModuleName, TransactionTime));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in get getpendingTransactionLog " + e);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        safeCloseCursor(cursor);
        safeCloseDataBase(db2);
        return arraylist;
    }

    public void deleteTransactionLog() {
        try {
            database = getWritableDatabase();
            database.execSQL("DELETE FROM transactionlog");
            database.close();
        } catch (SQLException e) {
            System.out.println("SQLException : " + e);
        } catch (Exception e2) {
            System.out.println("Exception deleting offline transactionlog: " + e2);
        } catch (Throwable t) {
            try {
                safeCloseDataBase(database);
            } catch (Exception e3) {
                // closing errors are ignored
            }
            throw t;
        }
        try {
            safeCloseDataBase(database);
        } catch (Exception e4) {
            // closing errors are ignored
        }
    }

    public boolean adUserLinkedLocationBulk(String OUTPUT_FILE, String methode, String inventory) {
        boolean isReceived = false;
        try {
            StringBuilder text = this.sendDownloadOrSyncComplete.readFileFRomSDCared(OUTPUT_FILE);
            isReceived = true;
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "P", 3);
            String[] textarray = text.toString().split("@@");
            for (int i = 0; i < textarray.length; i++) {
                SQLiteDatabase db2 = null;
                try {
                    db2 = getWritableDatabase();
                    db2.execSQL("DELETE from userlocn");
                    db2.execSQL("INSERT INTO `userlocn` (Officelat,Officelng,Officeadd,Distallowed) VALUES " + textarray[i] + ";");
                    db2.close();
                } catch (Exception e) {
                    System.out.println(">>>>>>>>>>>>>>>>>Exception INSERT INTO `adUserLinkedLocationBulk` " + e);
                } finally {
                    safeCloseDataBase(db2);
                }
            }
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "C", 4);
        } catch (Exception e2) {
            addToDEtailsOfSync(methode, inventory, getTimeSync(), "A", 3);
        }
        return isReceived;
    }

    public ArrayList<UserLinkedLocation> getUserLinkedLocationValues() {
        ArrayList<UserLinkedLocation> userlinkdetails = new ArrayList<>();
        Cursor allrows = null;
        try {
            database = getWritableDatabase();
            String querry = ("SELECT * FROM userlocn");
            System.out.println("query : " + querry);
            allrows = database.rawQuery(querry, null);
            if (allrows.moveToFirst()) {
                String lat = allrows.getString(1);
                String lng = allrows.getString(2);
                String add = allrows.getString(3);
                String dist = allrows.getString(4);
                if (dist == null) {
                    dist = "0";
                }
                UserLinkedLocation userLinkedLocation = new UserLinkedLocation(lat, lng, add, dist);
                userlinkdetails.add(userLinkedLocation);
            }
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelperpro : getUserLinkedLocationValues");
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return userlinkdetails;
    }

    public void alterTable() {
        SQLiteDatabase db2 = null;
        try {
            db2 = getWritableDatabase();
            if (!isFieldExist("depotmaster", "rdcname")) {
                db2.execSQL("ALTER TABLE depotmaster ADD rdcname TEXT;");
            }
            if (!isFieldExist("depotmaster", "plantname")) {
                db2.execSQL("ALTER TABLE depotmaster ADD plantname TEXT;");
            }
            if (!isFieldExist("depotmasterall", "rdcname")) {
                db2.execSQL("ALTER TABLE depotmasterall ADD rdcname TEXT;");
            }
            if (!isFieldExist("depotmasterall", "plantname")) {
                db2.execSQL("ALTER TABLE depotmasterall ADD plantname TEXT;");
            }
            if (!isFieldExist("QuickCode", "division")) {
                db2.execSQL("ALTER TABLE QuickCode ADD division TEXT;");
            }
            if (!isFieldExist("ItemMaster", "minprice")) {
                db2.execSQL("ALTER TABLE ItemMaster ADD minprice TEXT;");
            }
            if (!isFieldExist("ItemMaster", "maxprice")) {
                db2.execSQL("ALTER TABLE ItemMaster ADD maxprice TEXT;");
            }
            if (!isFieldExist("PainterRegistration", "Category")) {
                db2.execSQL("ALTER TABLE PainterRegistration ADD Category TEXT;");
            }
            if (!isFieldExist("newdealervisit", "timestamp")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD timestamp TEXT;");
            }
            if (!isFieldExist("checkin", "postingtime")) {
                db2.execSQL("ALTER TABLE checkin ADD postingtime TEXT;");
            }
            if (!isFieldExist("newdealervisit", "postingtimestamp")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD postingtimestamp TEXT;");
            }
            if (!isFieldExist("newdealervisit", "attachment")) {
                db2.execSQL("ALTER TABLE newdealervisit ADD attachment TEXT;");
            }
            if (!isFieldExist("checkin", "attachment")) {
                db2.execSQL("ALTER TABLE checkin ADD attachment TEXT;");
                return;
            }
            safeCloseDataBase(db2);
        } catch (Exception e) {
            System.out.println("Exception Alter Table: " + e);
            return;
        } finally {
            safeCloseDataBase(db2);
        }
    }

    public int getTotalitemsInventoryTableValuesSku(String marketsector, String searchText, String depotcodeText, int start, int end) {
        Cursor getvalues = null;
        int total = 0;
        try {
            database = getWritableDatabase();
            String query = "SELECT count() FROM itemmaster LEFT JOIN iteminventory ON itemmaster.material  = iteminventory.material ";
            ArrayList<String> args = new ArrayList<>();
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                    query = query + " WHERE iteminventory.depotcode like  '%%'";
                } else {
                    query = query + " WHERE itemmaster.marketsector like  '%' || ? || '%' AND iteminventory.depotcode like  '%%'";
                    args.add(marketsector);
                }
            } else if (marketsector.contains("Select Market Sector")) {
                query = query + " WHERE (itemmaster.material like  '%' || ? || '%' OR  itemmaster.description like  '%' || ? || '%') AND  iteminventory.depotcode like  '%%'";
                args.add(searchText);
                args.add(searchText);
            } else {
                query = query + " WHERE (itemmaster.material like  '%' || ? || '%' OR itemmaster.description like  '%' || ? || '%') AND  itemmaster.marketsector like  '%' || ? || '%' AND  iteminventory.depotcode like  '%%'";
                args.add(searchText);
                args.add(searchText);
                args.add(marketsector);
            }
            String query2 = query + " ORDER BY iteminventory.depot DESC LIMIT " + start + "," + end;
            System.out.println("--iteminventory get total--" + query2);
            getvalues = database.rawQuery(query2, args.toArray(new String[0]));
            if (getvalues.moveToFirst()) {
                total = getvalues.getInt(0);
            }
            getvalues.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : getTotalitemsInventoryTableValuesSKu" + e);
        } catch (Throwable t) {
            safeCloseCursor(getvalues);
            safeCloseDataBase(database);
            System.out.println("total" + total);
            throw t;
        }
        safeCloseCursor(getvalues);
        safeCloseDataBase(database);
        System.out.println("total" + total);
        return total;
    }

    public ArrayList<ItemListSKU> getInventoryTableValuesSku(String marketsector, String searchText, String depotcodeText, int start, int end) {
        ArrayList<ItemListSKU> arraylist = new ArrayList<>();
        Cursor allrows = null;
        String query = "";
        try {
            database = getWritableDatabase();
            query = "SELECT Distinct INV.material, IM.description, IM.dprate, IM.uom, IM.packetsize, IM.marketsector, IM.mrp FROM iteminventory As INV LEFT JOIN ItemMaster As IM ON INV.material =  IM .material";
            System.out.println("Query=" + query);
            ArrayList<String> args = new ArrayList<>();
            if (searchText.trim().length() == 0) {
                if (marketsector.contains("Select Market Sector")) {
                    query = query + " WHERE IM.marketsector like '%%'";
                } else {
                    query = query + "  WHERE IM.marketsector like '%' || ? || '%'";
                    args.add(marketsector);
                }
            } else if (marketsector.contains("Select Market Sector")) {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%')AND IM.marketsector like  '%%'";
                args.add(searchText);
                args.add(searchText);
            } else {
                query = query + " WHERE (IM.material like  '%' || ? || '%' OR  IM.description like  '%' || ? || '%') AND IM.marketsector like  '%' || ? || '%'";
                args.add(searchText);
                args.add(searchText);
                args.add(marketsector);
            }
            String query2 = query + " ORDER BY INV.material DESC LIMIT " + start + "," + end;
            System.out.println("--sku--" + query2);
            allrows = database.rawQuery(query2, args.toArray(new String[0]));
            if (allrows.moveToFirst()) {
                do {
                    String materialcode = allrows.getString(0);
                    String materialdesc = allrows.getString(1);
                    String dprate = allrows.getString(2);
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }
                    String uom = allrows.getString(3);
                    String packetsize = allrows.getString(4);
                    String marketsectorn = allrows.getString(5);
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    String mrp = allrows.getString(6);
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }
                    arraylist.add(new ItemListSKU(materialcode, materialdesc, dprate, uom, packetsize, marketsectorn, mrp));
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return arraylist;
    }

    public int getcount(String materialcode) {
        int numberofOfitems = 0;
        Cursor cursor = null;
        SQLiteDatabase db2 = getWritableDatabase();
        try {
            cursor = db2.rawQuery((" Select count(1) FROM iteminventory As INV LEFT JOIN  depotmaster As DM ON INV.depotcode=  DM.code Where  INV.material like '%' || ? || '%' Group by INV.depotcode,DM.name"), new String[]{materialcode});
            if (cursor.moveToFirst()) {
                numberofOfitems = cursor.getInt(0);
            }
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Exception e) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
        } catch (Throwable t) {
            safeCloseCursor(cursor);
            safeCloseDataBase(db2);
            throw t;
        }
        return numberofOfitems;
    }

    // method: 1 = stock per depot, 2 = stock per RDC, 3 = stock per plant
    public ArrayList<ItemListSingleSKU> getValuesSelectedSku(String materialcode2, int method) {
        ArrayList<ItemListSingleSKU> arraylist = new ArrayList<>();
        Cursor allrows = null;
        if (method == 1) {
            try {
                database = getWritableDatabase();
                String query = " Select INV.depotcode,DM.name, Sum(INV.depot) FROM iteminventory As INV LEFT JOIN  depotmasterall As DM ON INV.depotcode=  DM.code Where  INV.material like '%' || ? || '%' Group by INV.depotcode,DM.name Order By Name Asc";
                System.out.println("Query=" + query);
                allrows = database.rawQuery(query, new String[]{materialcode2});
                if (allrows.moveToFirst()) {
                    do {
                        String depotcode = allrows.getString(0);
                        String name = allrows.getString(1);
                        String sum = allrows.getString(2);
                        if (depotcode == null) {
                            depotcode = "0";
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (sum == null) {
                            sum = "";
                        }
                        arraylist.add(new ItemListSingleSKU(depotcode, (depotcode + "-" + name), sum));
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            } catch (Exception e) {
                System.out.println("Exception in DBHelperpro : getValues");
            } catch (Throwable t) {
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
                throw t;
            }
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        if (method == 2) {
            try {
                database = getWritableDatabase();
                String query2 = "Select distinct DM.rdcname,CAST(INV.rdc as int) as rdc  FROM iteminventory As INV LEFT JOIN depotmasterall As DM ON INV.depotcode= DM.code Where  INV.material like '%' || ? || '%'";
                System.out.println("Query=" + query2);
                allrows = database.rawQuery(query2, new String[]{materialcode2});
                if (allrows.moveToFirst()) {
                    do {
                        String depotcode2 = "default";
                        String addresscode = allrows.getString(0);
                        String name2 = allrows.getString(1);
                        if (addresscode == null) {
                            addresscode = "";
                        }
                        if (name2 == null) {
                            name2 = "";
                        }
                        arraylist.add(new ItemListSingleSKU(depotcode2, addresscode, name2));
                    } while (allrows.moveToNext());
                }
                allrows.close();
                database.close();
            } catch (Exception e2) {
                System.out.println("Exception in DBHelperpro : getValues" + e2);
            } catch (Throwable t) {
                safeCloseCursor(allrows);
                safeCloseDataBase(database);
                throw t;
            }
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
        }
        if (method != 3) {
            return arraylist;
        }
        try {
            database = getWritableDatabase();
            String query3 = "Select distinct DM.plantname,  CAST(INV.plant as int) as plant FROM iteminventory As INV LEFT JOIN depotmasterall As DM ON INV.depotcode= DM.code Where  INV.material like '%' || ? || '%'";
            System.out.println("Query=" + query3);
            allrows = database.rawQuery(query3, new String[]{materialcode2});
            if (allrows.moveToFirst()) {
                do {
                    String addresscode2 = allrows.getString(0);
                    String name3 = allrows.getString(1);
                    String depotcode3 = "default";
                    if (addresscode2 == null) {
                        addresscode2 = "";
                    }
                    if (name3 == null) {
                        name3 = "";
                    }
                    arraylist.add(new ItemListSingleSKU(depotcode3, addresscode2, name3));
                } while (allrows.moveToNext());
            }
            allrows.close();
            database.close();
        } catch (Exception e3) {
            System.out.println("Exception in DBHelperpro : getValues" + e3);
        } catch (Throwable t) {
            safeCloseCursor(allrows);
            safeCloseDataBase(database);
            throw t;
        }
        safeCloseCursor(allrows);
        safeCloseDataBase(database);
        return arraylist;
    }
}
