/*
 * Brings an existing on-device SQLite database up to the schema the app expects by running a
 * series of upgrade steps, each guarded by a marker row in the updatedetails table.
 * updateExistingDataBase asks isVersionDBChangesRequired whether a marker key is absent, runs the
 * matching step, and each step ends by writing its key through addInstalledDetails so it is
 * skipped on later runs. Every SQL statement opens its own connection through getWritableDatabase,
 * which also stores it in the shared static database field, and closes it in a finally block, so
 * one failing statement does not stop the next. Most failures are printed or dropped rather than
 * rethrown.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Instances carry only the package name used to build the path; the path, file name and open
 * handle are static, so every instance reads and overwrites the same values. All the database
 * methods are instance methods, so the constructor has always set the path before any of them
 * runs.
 */
public class VersionUpdateHandler {

        /**
         * Reassigned by every getWritableDatabase call, including calls made from methods that
         * otherwise use a local variable of the same name. Each step closes it in a finally block,
         * so after a method here returns it normally refers to a connection that has already been
         * closed.
         */
        public static SQLiteDatabase database;
        /**
         * Empty until the constructor runs; static, so all instances share it and each new
         * instance rewrites it with the same value.
         */
        private static String DATABASE_FILE_PATH = "";
        /**
         * File name joined onto the directory path; the file has to exist already, because
         * getWritableDatabase opens it without a create flag.
         */
        private static String DATABASE_NAME = "pelvabex_db_dummy.sqlite";
        /**
         * Read only by the constructor, to build the directory path.
         */
        String appPackage = "pelvabex.admin.quickrvisit";

        /**
         * Closes the handle when it is not null. Every finally block calls it, so a local handle
         * left null by a failed open causes no NullPointerException during cleanup.
         */
        public static void safeCloseDataBase(SQLiteDatabase maDatabase){
            if (maDatabase != null)
                maDatabase.close();
        }

        /**
         * Null-guarded cursor close; when the open fails, rawQuery never runs and the cursor is
         * still null at cleanup.
         */
        public static void safeCloseCursor(Cursor mcursor){
            if (mcursor != null)
                mcursor.close();
        }

        /**
         * Fills the static directory path, giving
         * /data/data/pelvabex.admin.quickrvisit/PelvabexSFA, which getWritableDatabase joins with
         * the file name.
         */
        public VersionUpdateHandler() {
            DATABASE_FILE_PATH = "/data/data/"+appPackage+"/PelvabexSFA";
        }

        /**
         * Opens a new connection on each call rather than reusing one, stores it in the static
         * field and returns it. Because nothing is cached, each caller owns the returned handle
         * and has to close it; every caller here does so in a finally block. With OPEN_READWRITE
         * alone and no CREATE_IF_NECESSARY flag, a missing file makes the open throw, and callers
         * catch that.
         */
        public SQLiteDatabase getWritableDatabase(){

                // File.separator is a slash on Android, so the path is the directory, a slash,
                // then pelvabex_db_dummy.sqlite; the null argument selects the default cursor
                // factory.
                database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH + File.separator + DATABASE_NAME,null, SQLiteDatabase.OPEN_READWRITE);
                return database;
        }


        /**
         * Runs every upgrade step whose marker key is missing from updatedetails. The checks
         * compare exact strings, not version numbers, so each step is decided on its own: a
         * database holding the 1.18 marker but not 1.16 still runs the 1.16 step. On a database
         * with no markers at all, every guarded step runs in the order written here. A step writes
         * its marker even when some of its statements failed, so those statements are not retried
         * on the next run.
         */
        public  void updateExistingDataBase(){
            File file = new File(DATABASE_FILE_PATH + "/" + DATABASE_NAME);
            try{
                // If updatedetails cannot be read, the check returns true. If it cannot be
                // written, addInstalledDetails only prints the error. In that case every guarded
                // step runs again on each call.
                if(isVersionDBChangesRequired("1.15")){
                    updateTablesLowerVersions();
                }
                // The division step empties several transaction tables, so on a database without
                // the 1.16 marker those rows are removed during this call.
                if(isVersionDBChangesRequired("1.16")){
                    updateotherFilesForDivisionChanges();
                }
                if(isVersionDBChangesRequired("1.18")){
                    updateotherFilesForSyncChanges();
                }
                if(isVersionDBChangesRequired("1.193")){
                    updateotherFilesForAttendanceChanges();
                }
                if(isVersionDBChangesRequired("1.216")){
                }
                if(isVersionDBChangesRequired("1.205")){
                    updateForPriorityBasedSync();
                }
                // Steps run in the order written, not sorted by key, so moving these blocks
                // changes which tables exist when later steps run. For example, the 1.18 step
                // creates Ownership with int(10) columns, and this 1.210 step then drops it and
                // recreates it with Text columns.
                if(isVersionDBChangesRequired("1.210")){
                    updateForCompaintUpdateTables();
                }
                if(isVersionDBChangesRequired("1.213")){
                    updateForMidNytSyncTables();
                }
                // Both calls write the 1.222 marker; the second finds the row the first inserted
                // and updates it, so that key keeps one row. checkExtraForTwenty also re-creates,
                // with IF NOT EXISTS, several tables from earlier steps.
                if(isVersionDBChangesRequired("1.222")){
                    createReviewSyncTables();
                    checkExtraForTwenty();
                }

                // Written on every call after the steps, under the key UpdatedDate; the upsert
                // keeps one row whose lastupdate moves to the current date while lastupdatetime
                // stays 00:00:00. If anything throws past a step's own handlers, the empty catch
                // below swallows it and this line is skipped.
                addInstalledDetails("UpdatedDate", getDateNow(), "00:00:00");

            }catch(Exception e){
            }
        }

    /**
     * Creates detailsofsync and then records the 1.222 marker. The marker is written after the
     * finally block, so it is recorded even when the CREATE failed; IF NOT EXISTS makes the
     * statement a no-op on a database that already has the table.
     */
    public void createReviewSyncTables() {
        try {
            System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists detailsofsync");
            database = getWritableDatabase();
            database.execSQL("  CREATE TABLE IF NOT exists detailsofsync (  id INTEGER PRIMARY KEY AUTOINCREMENT,  methode TEXT,  tablesync TEXT,  downloadstarted TEXT,  downloadend TEXT,  syncstarted TEXT,  syncend TEXT,  status TEXT  ) ");
        } catch (SQLException e) {
            // The SQLException catch has to come before the general Exception catch because
            // android.database.SQLException is a RuntimeException subclass, and Java rejects a
            // narrower catch placed after a broader one.
            System.out.println("SQLException : " + e);
        } catch (Exception e) {
            System.out.println("Exception add CREATE TABLE IF NOT exists detailsofsync : " + e);
        } finally {
            safeCloseDataBase(database);
        }
        addInstalledDetails("1.222", getDateNow(), "00:00:00");
    }

    /**
     * Creates midnytsync and writes the 1.213 marker. A SQLException here, including the
     * SQLiteException thrown when the file cannot be opened, is dropped without printing, while
     * other exceptions are printed.
     */
    private void updateForMidNytSyncTables() {
        try {
            System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists midnytsync");
            database = getWritableDatabase();
            // Same column list that checkExtraForTwenty uses, so the table has the same layout
            // whichever method creates it first.
            database.execSQL("  CREATE TABLE IF NOT exists midnytsync (  id INTEGER PRIMARY KEY AUTOINCREMENT,  synctime TEXT,  dateupdated TEXT,  syncfor TEXT,  status TEXT,  timealowed TEXT  ) ");
        } catch (SQLException e) {
        } catch (Exception e) {
            System.out.println("Exception add CREATE TABLE IF NOT exists midnytsync : " + e);
        } finally {
            safeCloseDataBase(database);
        }
        addInstalledDetails("1.213", getDateNow(), "00:00:00");
    }

        /**
         * Returns true when no updatedetails row has tablename equal to the given key, meaning the
         * step should run, and false when at least one row matches. The argument is a marker key
         * such as 1.15, not a table name. It opens and closes its own connection; the local
         * variable hides the static field, but getWritableDatabase still stores the same handle in
         * that field.
         */
        public Boolean isVersionDBChangesRequired(String table){
            Boolean resp=false;
            SQLiteDatabase database = null;
            Cursor c = null;
            try{
                database = getWritableDatabase();
                String selectQuery = "select id from updatedetails WHERE tablename=?";

                // The key is bound as a selection argument, so it is compared as text exactly as
                // given.
                c = database.rawQuery(selectQuery, new String[]{table});
                // moveToFirst is false for an empty result, so a missing marker yields true and
                // any match, duplicates included, yields false.
                if(c.moveToFirst()){
                    resp=false;
                }else{
                    resp=true;
                }
            }catch(Exception e){
                // Any failure, such as a missing updatedetails table or a file that cannot be
                // opened, counts as not yet applied, so the caller goes on to attempt the step.
                resp = true;
            }finally{
                safeCloseCursor(c);
                safeCloseDataBase(database);
            }
            return resp;
        }

        /**
         * Inserts or updates the updatedetails row whose tablename equals the given key, setting
         * lastupdate and lastupdatetime. It looks up an id first and updates that row, otherwise
         * it inserts a new one, so repeated calls with the same key keep a single row. Errors,
         * including a missing updatedetails table, are printed and not rethrown.
         */
        public Boolean addInstalledDetails(String table, String lastupdate,String lastupdatetime) {
            Boolean resp = true;
            SQLiteDatabase database = null;
            Cursor c = null;

            try{
                database = getWritableDatabase();
                String selectQuery = "select id from updatedetails WHERE tablename=?";
                c = database.rawQuery(selectQuery, new String[]{table});
                if(c.moveToFirst()){
                    // Only the first matching row is updated; if a key already has several rows,
                    // the others keep their old values.
                    String id = c.getString(0);
                    ContentValues UpadteExe = new ContentValues();
                    UpadteExe.put("tablename", table);
                    UpadteExe.put("lastupdate",lastupdate);
                    UpadteExe.put("lastupdatetime", lastupdatetime);
                    // The id comes from the row just read, so the where clause becomes id followed
                    // by that number; the count of updated rows is only printed.
                    int flagUP = database.update("updatedetails", UpadteExe, "id="+id, null);
                    System.out.println("Updation updatedetails = " + flagUP);
                }else{
                    ContentValues values = new ContentValues();
                    values.put("tablename", table);
                    values.put("lastupdate",lastupdate);
                    values.put("lastupdatetime", lastupdatetime);
                    resp = true;
                    // SQLiteDatabase.insert reports failure by returning -1 instead of throwing,
                    // so a failed insert leaves no marker and never reaches the catch block.
                    long flag = database.insert("updatedetails", null, values);
                }
            }catch(Exception e){
                System.out.println(">>>>>>>>>>>>>>>>>Exception in add updatedetails "+e);
            }finally{
                safeCloseCursor(c);
                safeCloseDataBase(database);
            }
            // resp starts true and nothing sets it false, so the result is true on every path,
            // including after a caught exception.
            return resp;
        }

        /**
         * Formats the current date with the default locale and time zone as a two-digit day, a
         * two-digit month and a four-digit year joined by hyphens; marker rows store it as
         * lastupdate.
         */
        private String getDateNow(){
            String formattedDate = "";
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // threads.
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            formattedDate = df.format(new Date());
            return formattedDate;
        }

        /**
         * Applies the first group of changes. It adds TEXT columns to newdealervisit, dealer,
         * checkin, salesvscollection, usershalimar, depotmaster, depotmasterall, iteminventory and
         * itemmaster, and creates orderfulfillment, salescollection, salesvscollection,
         * orderfulfillmentnew, depotmasterall and division. Each statement has its own open, try
         * and close, so an existing column or an absent table skips only that one statement. It
         * ends by writing the 1.15 marker.
         */
        private void updateTablesLowerVersions() {
            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                // Writes the LowerVersions marker first, while the handle opened just above is
                // still open; addInstalledDetails opens and closes a second connection of its own,
                // and the first is closed in the finally below before any column changes start.
                addInstalledDetails("LowerVersions", getDateNow(), "00:00:00");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums turnover newdealervisit");
                database = getWritableDatabase();
                // ALTER TABLE ADD throws a SQLiteException, a subclass of
                // android.database.SQLException, when the column already exists or the table is
                // missing. That catch is empty, so a re-run passes over columns already added, and
                // only other exception types are printed.
                database.execSQL("ALTER TABLE newdealervisit ADD turnover TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums turnover in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums expectedbiz newdealervisit");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE newdealervisit ADD expectedbiz TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums expectedbiz in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums expectedbiz newdealervisit");
                database = getWritableDatabase();
                // Email and mobile are added to dealer here; checkin gets its own mobile and Email
                // columns further down, since each ALTER targets one table.
                database.execSQL("ALTER TABLE dealer ADD Email TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums expectedbiz in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums Email newdealervisit");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE dealer ADD mobile TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums mobile in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin persontomeet");
                database = getWritableDatabase();
                // SQLite's ALTER TABLE ADD takes one column per statement, and a separate try for
                // each means every column still missing gets added even when earlier ones already
                // exist.
                database.execSQL("ALTER TABLE checkin ADD persontomeet TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums persontomeet in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin qualityfeedback");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD qualityfeedback TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums qualityfeedback in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin reconissue");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD reconissue TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums reconissue in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin balconfirm");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD balconfirm TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums balconfirm in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin marketmaterial");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD marketmaterial TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums marketmaterial in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin tintingmachine");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD tintingmachine TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums tintingmachine in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin pendingdispute");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD pendingdispute TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums pendingdispute in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin extra1");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD extra1 TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums extra1 in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin extra2");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD extra2 TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums extra2 in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin mobile");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD mobile TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums mobile in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums checkin Email");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE checkin ADD Email TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums Email in checkin db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                // The tab between id and INTEGER is ordinary whitespace to SQLite. IF NOT EXISTS
                // leaves an existing table and its columns unchanged, so this statement adds no
                // columns to an older copy.
                database.execSQL(" CREATE TABLE IF NOT exists orderfulfillment (  id\tINTEGER PRIMARY KEY AUTOINCREMENT,  ZoneCode TEXT,   ZoneName TEXT,   RegionCode TEXT,   RegionName TEXT,   DepotCode TEXT,   DepotName TEXT,   AreaCode TEXT,   SOName TEXT,   CustomerCode TEXT,   CustomerName TEXT,   ItemCode TEXT,   ItemName TEXT,   OrderQty TEXT,   BilledQty TEXT,   PendingQty TEXT  );");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation orderfulfillment : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists salescollection (  id INTEGER PRIMARY KEY AUTOINCREMENT,  sn TEXT,  name TEXT,  sale TEXT,  saletgt TEXT,  coll TEXT,  colltgt TEXT,  ftdsale TEXT,  ftdcoll TEXT,  air TEXT,  area TEXT,  depot TEXT,  region TEXT,  zon TEXT,  ex1 TEXT,  ex2 TEXT,  ex3 TEXT  );");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation salescollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                // This CREATE already lists RankZone, RankRegion, RankDepot and RankArea. On a
                // freshly created table, the ALTER statements below for those columns fail as
                // duplicates and are passed over; they only take effect on an older
                // salesvscollection that lacks them.
                database.execSQL(" CREATE TABLE IF NOT exists salesvscollection (  id INTEGER PRIMARY KEY AUTOINCREMENT , " +
                        " sn TEXT,  ZoneCode TEXT,  ZoneName TEXT,  RegionCode TEXT,  RegionName TEXT,  DepotCode TEXT,  DepotName TEXT,  AreaCode TEXT, " +
                        " LoginName TEXT,  FirstName TEXT,  MonthPlan TEXT,  MTDSales TEXT,  PerMonthArcmt TEXT , " + //14
                        " CollMonthPlan TEXT,  MTDColl TEXT,  PerMonthArch TEXT,  SaleFTD TEXT,  CollFTD TEXT,  NetScore TEXT,  Ranking TEXT, " +//21
                        " RankZone\tTEXT,  RankRegion\tTEXT,  RankDepot\tTEXT,  RankArea\tTEXT " +
                        ");");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation salescollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists orderfulfillmentnew (  id\tINTEGER PRIMARY KEY AUTOINCREMENT,  " +
                        "ZoneCode TEXT,   ZoneName TEXT,   RegionCode TEXT,   RegionName TEXT,   DepotCode TEXT,   " +
                        "DepotName TEXT,   AreaCode TEXT,   SOName TEXT,   CustomerCode TEXT,   CustomerName TEXT,   " +
                        "ItemCode TEXT,   ItemName TEXT,   OrderQty TEXT,   BilledQty TEXT,   PendingQty TEXT," +
                        "  StockDepot TEXT,   StockRdc TEXT,   StockPlant TEXT,  ex1 TEXT,   ex2 TEXT,   ex3 TEXT  );");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation orderfulfillmentnew : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE salesvscollection ADD RankZone TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums salesvscollection "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE salesvscollection ADD RankRegion TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums salesvscollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE salesvscollection ADD RankDepot TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums salesvscollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE salesvscollection ADD RankArea TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad RankArea in db file salesvscollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }

        try{
            database = getWritableDatabase();
            // If usershalimar is not present, the SQLiteException is swallowed just like the
            // duplicate-column case.
            database.execSQL("ALTER TABLE usershalimar ADD currentversion TEXT;");
        }catch(SQLException e){
        }catch (Exception e) {
            System.out.println("Exception ad RankArea in db file salesvscollection : "+e);
        }finally{
            safeCloseDataBase(database);
        }
            /*table for depot search options*/
            try{
                database = getWritableDatabase();
                // depotmasterall is created without a division column, so the ALTER further down
                // that adds division succeeds on a table created here.
                database.execSQL("CREATE TABLE IF NOT exists depotmasterall ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "code TEXT,name TEXT,regionid TEXT,depoid TEXT,status TEXT);");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists depotmasterall "+e);
            }finally{
                safeCloseDataBase(database);
            }

            /*small changes for generic dealer table branch*/
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums dealer DealerParentCode");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE dealer ADD DealerParentCode TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            /*small changes for mulktiple division*/

            try{
                System.out.println(">>>>>>>>>>>>>>>add colums depotmaster division");
                database = getWritableDatabase();
                // The 1.16 step adds these division columns again; whichever of the two runs
                // second meets a duplicate column and skips it, so either order leaves exactly one
                // column.
                database.execSQL("ALTER TABLE depotmaster ADD division TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums depotmasterall division");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE depotmasterall ADD division TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums dealer division");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE dealer ADD division TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums iteminventory contractprice");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE iteminventory ADD contractprice TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums itemmaster contractprice");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE itemmaster ADD contractprice TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad colums DealerParentCode in dealer db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                database = getWritableDatabase();
                database.execSQL("CREATE TABLE IF NOT exists division ( id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "code TEXT,name TEXT );");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists division "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE salesvscollection ADD division TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception ad RankArea in db file salesvscollection : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            // Written after every block, even if some of them failed, so once this marker row
            // exists the step is not retried.
            addInstalledDetails("1.15", getDateNow(), "00:00:00");
        }

        /**
         * Adds division columns to updatedetailsdepot, updatedetails, salesvscollection,
         * outstandingtable, itemmaster, invoice, depotmasterall, depotmaster, dealer and
         * areamaster. It also adds area, lastpaymentday, zonecode, regioncode, zone and region to
         * invoice. It then empties the transaction tables and sets every still-null division to D.
         * The columns must be added first, because the fills filter on division IS NULL, which
         * fails on a table lacking that column.
         */
        private void updateotherFilesForDivisionChanges() {
            try{
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE updatedetailsdepot ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file updatedetailsdepot : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    // The marker table itself gains a division column. addUpdateDetails fills it;
                    // addInstalledDetails does not, so marker rows it inserts after this step hold
                    // null there.
                    database.execSQL("ALTER TABLE updatedetails ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file updatedetails : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE salesvscollection ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file salesvscollection : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE outstandingtable ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file outstandingtable : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE itemmaster ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file itemmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD area TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad area in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD lastpaymentday TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad lastpaymentday in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD zonecode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonecode in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD regioncode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regioncode in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD zone TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zone in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD region TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad region in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmasterall ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file depotmasterall : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmaster ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file depotmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE dealer ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file dealer : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE areamaster ADD division TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad division in db file areamaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                // From here to the end of the outer try, this local hides the static field, so the
                // block below closes the local handle; getWritableDatabase still stores the same
                // handle in the field.
                SQLiteDatabase database = null;
                try{
                    database = getWritableDatabase();
                    // All deletes and fills share one try. If any table here is missing, the
                    // exception skips every remaining delete and fill and is printed once. A null
                    // where clause deletes every row of the table.
                    database.delete("checkin", null, null);
                    database.delete("collection", null, null);
                    database.delete("jsoncheckin", null, null);
                    database.delete("jsonorder", null, null);
                    database.delete("newdealervisit", null, null);
                    database.delete("orderbook", null, null);
                    database.delete("orderitem", null, null);
                    database.delete("outstandingemail", null, null);
                    ContentValues values = new ContentValues();
                    // One ContentValues is reused for each fill. Each update touches only rows
                    // whose division is still null, so rows that already have a value keep it, and
                    // a second run changes nothing.
                    values.put("division", "D");
                    database.update("itemmaster", values, "division IS NULL", null);
                    database.update("areamaster", values, "division IS NULL", null);
                    database.update("dealer", values, "division IS NULL", null);
                    database.update("depotmaster", values, "division IS NULL", null);
                    database.update("depotmasterall", values, "division IS NULL", null);
                    database.update("updatedetailsdepot", values, "division IS NULL", null);
                    // Existing marker rows, including those just checked by
                    // updateExistingDataBase, get D in their new division column.
                    database.update("updatedetails", values, "division IS NULL", null);
                }catch(Exception e){
                    System.out.println(">>>>>>>>>>>>>>>>>Exception in update for division intergn "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                // Recorded even if the deletes or fills failed, since that failure was caught
                // above.
                addInstalledDetails("1.16", getDateNow(), "00:00:00");
            }finally{}
        }

        /**
         * Creates synchelper and Ownership, adds salesperson to invoice and sets its nulls to an
         * empty string, adds zone and region code and name columns to depotmaster and
         * depotmasterall, and adds zone and region name columns to areamaster and dealer, then
         * writes the 1.18 marker.
         */
        private void updateotherFilesForSyncChanges() {
            try{
                try{
                    database = getWritableDatabase();
                    database.execSQL("CREATE TABLE IF NOT exists synchelper " +
                            "( id INTEGER PRIMARY KEY AUTOINCREMENT, tablename TEXT,json TEXT,depot TEXT,area TEXT,division TEXT );");
                }catch(SQLException e){
                    // CREATE TABLE IF NOT EXISTS does not fail just because the table exists, so
                    // these CREATE blocks print SQL errors instead of dropping them silently as
                    // the ALTER blocks do.
                    System.out.println("SQLException : "+e);
                }catch (Exception e) {
                    System.out.println("Exception CREATE TABLE IF NOT exists synchelper "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    // SQLite applies type affinity, so int(10) columns get INTEGER affinity,
                    // varchar ones get TEXT affinity, and the lengths are not enforced. The 1.210
                    // step later drops this table and recreates it with Text columns and extra
                    // fields, so rows stored here do not survive that step.
                    database.execSQL("CREATE TABLE IF NOT exists Ownership(OwnerShipId int(10),IssueType  varchar(100),Department varchar(50),DepartmentId int(10),OwnerId int(10),Level1Id int(10),TypeStatus int(10),BusinessArea varchar(2),BusinessAreaId int(10),IsRole int(10));");
                }catch(SQLException e){
                    System.out.println("SQLException : "+e);
                }catch (Exception e) {
                    System.out.println("Exception CREATE TABLE IF NOT exists Ownership "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE invoice ADD salesperson TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad salesperson in db file invoice : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                // This local hides the static field for the rest of the method; the ALTER blocks
                // below open and close through it.
                SQLiteDatabase database = null;
                try{
                    database = getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("salesperson", "");
                    // Runs after the ALTER so the column exists. Existing invoice rows get an
                    // empty string in place of null, while rows inserted later without a value
                    // still get null.
                    database.update("invoice", values, "salesperson IS NULL", null);
                }catch(Exception e){
                    System.out.println(">>>>>>>>>>>>>>>>>Exception in update for division intergn "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmaster ADD zonecode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonecode in db file depotmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmaster ADD zonename TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonename in db file depotmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmaster ADD regioncode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regioncode in db file depotmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmaster ADD regionname TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regionname in db file depotmaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmasterall ADD zonecode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonecode in db file depotmasterall : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmasterall ADD zonename TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonename in db file depotmasterall : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmasterall ADD regioncode TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regioncode in db file depotmasterall : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE depotmasterall ADD regionname TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regionname in db file depotmasterall : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE areamaster ADD zonename TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonename in db file areamaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE areamaster ADD regionname TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regionname in db file areamaster : "+e);
                }finally{
                    safeCloseDataBase(database);
                }


                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE dealer ADD zonename TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad zonename in db file dealer : "+e);
                }finally{
                    safeCloseDataBase(database);
                }

                try{
                    database = getWritableDatabase();
                    database.execSQL("ALTER TABLE dealer ADD regionname TEXT;");
                }catch(SQLException e){
                }catch (Exception e) {
                    System.out.println("Exception ad regionname in db file dealer : "+e);
                }finally{
                    safeCloseDataBase(database);
                }
                addInstalledDetails("1.18", getDateNow(), "00:00:00");
            }finally{}
        }

        /**
         * Upserts an updatedetails row the same way addInstalledDetails does, and also writes the
         * division column. It needs the division column added by the 1.16 step; without it the
         * update throws and is printed, or the insert returns -1, and nothing is stored. Returns
         * true on every path.
         */
        public Boolean addUpdateDetails(String table, String lastupdate,String lastupdatetime,String division) {
            Boolean resp = true;
            SQLiteDatabase database = null;
            Cursor c = null;
            String divisionValue = "";
            // contains is a substring test, so depotmasterall also gets the dash along with
            // depotmaster, itemmaster and iteminventory, while a key such as dealer gets an empty
            // string. A null key throws a NullPointerException here, before the try, and it
            // reaches the caller.
            if (table.contains("depotmaster") || (table.contains("itemmaster")) || (table.contains("iteminventory"))) {
                divisionValue = "-";
            }
            try{
                database = getWritableDatabase();
                String selectQuery = "select id from updatedetails WHERE tablename=?";
                System.out.println("@ addUpdateDetailsdepot querry : "+selectQuery);
                c = database.rawQuery(selectQuery, new String[]{table});
                if(c.moveToFirst()){
                    String id = c.getString(0);
                    ContentValues UpadteExe = new ContentValues();
                    UpadteExe.put("tablename", table);
                    UpadteExe.put("lastupdate",lastupdate);
                    UpadteExe.put("lastupdatetime", lastupdatetime);
                    UpadteExe.put("division", divisionValue);
                    int flagUP = database.update("updatedetails", UpadteExe, "id="+id, null);
                    resp = true;
                }else{
                    ContentValues values = new ContentValues();
                    values.put("tablename", table);
                    values.put("lastupdate",lastupdate);
                    values.put("lastupdatetime", lastupdatetime);
                    values.put("division", divisionValue);
                    resp = true;
                    long flag = database.insert("updatedetails", null, values);
                }
            }catch(Exception e){
                System.out.println(">>>>>>>>>>>>>>>>>Exception in add updatedetails "+e);
            }finally{
                safeCloseCursor(c);
                safeCloseDataBase(database);
            }
            return resp;
        }


        /**
         * Creates Attendance with all its columns, then adds sourcein, sourceout and
         * timestampcheckin for databases whose Attendance table is older than them. On a table
         * just created, the three ALTERs fail as duplicates and are passed over. Writes the 1.193
         * marker; checkExtraForTwenty repeats the same statements.
         */
        public void updateotherFilesForAttendanceChanges(){
            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists Attendance (  id\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                        "  datein TEXT,   dateout TEXT,   timein TEXT,   timeout TEXT,   latin TEXT,   " +
                        "lngin TEXT,   latout TEXT,   lngout TEXT,   status TEXT,   idreceived TEXT,   " +
                        "sourcein TEXT,  sourceout TEXT,  timestampcheckin TEXT  );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation Attendance: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourcein Attendance");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE Attendance ADD sourcein TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums sourcein Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE Attendance ADD sourceout TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums sourceout Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE Attendance ADD timestampcheckin TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums timestampcheckin Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            addInstalledDetails("1.193", getDateNow(), "00:00:00");
        }

        /**
         * Replaces ComplaintSync, creates ComplaintHistory if missing, then writes the 1.202
         * marker. The drop removes every stored ComplaintSync row. If ComplaintSync does not
         * exist, DROP TABLE without IF EXISTS throws, and the CREATE in the same try is skipped,
         * so no ComplaintSync exists until another method such as checkExtraForTwenty creates it.
         */
        public void updateForComplaintDataSync() {
            /*ComplaintSync Table creation*/
            try{
                System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintSync .. ");
                database = getWritableDatabase();
                // execSQL runs only a single statement, so the drop and the create are issued as
                // separate calls. checkExtraForTwenty issues the ComplaintSync CREATE on its own.
                database.execSQL(" drop table  ComplaintSync");
                database.execSQL(" CREATE TABLE IF NOT exists ComplaintSync (  " +
                        " id INTEGER PRIMARY KEY AUTOINCREMENT,   ComplaintNumber TEXT,   ComplaintDate TEXT,   " +
                        "BusinessArea TEXT,   DealerCode TEXT,   ColorSpace TEXT,   MessageMode TEXT,   CompDepartTypeId TEXT,   " +
                        "CompOwnerShipId TEXT,   IssueType TEXT,   SKU TEXT,   BatchNo TEXT,   MFDDate TEXT,   " +
                        "TotalQtyDelived TEXT,   DamagedQty TEXT,   WetSample TEXT,   VehicleNo TEXT,   " +
                        "CompNature TEXT,   SupportingInfo TEXT,   SiteVisited  TEXT,   VisitDate TEXT,   " +
                        "VisitPerson TEXT,   ReceivedBy TEXT,   Surface TEXT,   SurfacePrep TEXT,   " +
                        "AppDetails TEXT,   ThinnerUsed TEXT,   PerThinner TEXT,   AirCondition TEXT,   " +
                        "AirQuality TEXT,   CreatedBy TEXT,   ForwardedTo TEXT,   CompStatus TEXT,   " +
                        "RedressalId TEXT,   ImeiNoForwardTo TEXT,   UploadImage TEXT,   " +
                        "ImeiNoEnteredBy TEXT,   InvestigationResbyQC TEXT,   RootCause TEXT,   " +
                        "RecomendQC TEXT,   CorrectiveAction TEXT,   PreventAction TEXT,   " +
                        "DepartmentRes TEXT,   Department TEXT,   Category TEXT, PumpRatio TEXT, NozzleSize TEXT, PaintType TEXT, Properties TEXT); ");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation ComplaintSync: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            /*creation complaint history*/
            try{
                System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintHis .. ");
                database = getWritableDatabase();
                // ComplaintHistory has its own try, so it is attempted even when the ComplaintSync
                // statements failed.
                database.execSQL("CREATE TABLE IF NOT exists ComplaintHistory (" +
                        "    id INTEGER PRIMARY KEY AUTOINCREMENT,    ComplaintId Text,  ComplaintNumber Text,  CompOwnerShipId Text,  CompCategory Text," +
                        "  DepartmentId Text,  Department Text,  UpdateDate Text,  UpdatedBy Text,  IssueType Text,  " +
                        "ForwardTo Text,  CompJustified Text,  Compensation Text,  CompensationVal Text,  " +
                        "SiteVisitReq Text,  VisitDate Text,  PersonName Text,  QCVisitReport Text,  " +
                        "UpdateStatus Text,  Remarks Text,  CompStatus Text,  UploadImage Text) ");
            }catch(SQLException e){
                System.out.println("SQLException ComplaintHis: "+e);
            }catch (Exception e) {
                System.out.println("Exception CREATE TABLE IF NOT exists in db file creation ComplaintHis: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            addInstalledDetails("1.202", getDateNow(), "00:00:00");
        }

        /**
         * Creates syncstatus and writes the 1.205 marker. The CREATE is a no-op if the table
         * exists, so on a re-run the only lasting effect is a new date on the marker.
         */
        public void updateForPriorityBasedSync() {
            /*syncstatus Table creation*/
            try{
                System.out.println(">>>>>>>>>>>>>>>For PriorityBasedSync CREATE TABLE IF NOT " +
                        "exists syncstatus .. ");
                database = getWritableDatabase();
                // All columns are Text, so any times or flags kept in syncstatus, isBusy included,
                // are stored as strings.
                database.execSQL(" CREATE TABLE IF NOT exists syncstatus (  id INTEGER PRIMARY KEY " +
                        "AUTOINCREMENT,  name Text, startDownload Text, endDownload Text, startSync " +
                        "Text, endSync Text, isBusy Text );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception ---> CREATE TABLE IF NOT exists syncstatus: "+e);
            }finally{
                safeCloseDataBase(database);
            }

            addInstalledDetails("1.205", getDateNow(), "00:00:00");
        }

        /**
         * Drops Ownership, OwnerActionPerson and Complaint, discarding their rows, recreates them
         * with new column sets, then writes the 1.210 marker. Each drop has its own try because
         * DROP TABLE without IF EXISTS throws for a missing table, and that must not stop the
         * other drops or the creates.
         */
        private void updateForCompaintUpdateTables() {
        /*removing out of date tables*/
            try{
                database = getWritableDatabase();
                database.execSQL("Drop table Ownership");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception --->Drop table Ownership"+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("Drop table OwnerActionPerson");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception --->Drop table OwnerActionPerson"+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                database = getWritableDatabase();
                database.execSQL("Drop table Complaint");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception --->Drop table Complaint"+e);
            }finally{
                safeCloseDataBase(database);
            }

            /*adding new tables*/
            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists Ownership .. ");
                database = getWritableDatabase();
                // Ownership comes back with Text columns plus IsSKU, IsRedres and name, replacing
                // the int(10) layout from the 1.18 step. Like OwnerActionPerson below, it declares
                // no primary key, so duplicate rows are accepted.
                database.execSQL(" CREATE TABLE IF NOT exists Ownership (  OwnerShipId Text, IssueType  Text, " +
                        "Department Text, DepartmentId Text, OwnerId Text, Level1Id Text, TypeStatus Text, " +
                        "BusinessArea Text, BusinessAreaId Text, IsRole Text, IsSKU Text, IsRedres Text, name Text );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception ---> CREATE TABLE IF NOT exists Ownership: "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists OwnerActionPerson .. ");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists OwnerActionPerson (  ActionPersonId Text, " +
                        "ExecutiveId Text,  ExecutiveName Text,  OwnerShipId Text,  Status Text, name Text );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception ---> CREATE TABLE IF NOT exists OwnerActionPerson: "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists Complaint .. ");
                database = getWritableDatabase();
                // SQLite does not enforce varchar(n) lengths, and DATETIME gets NUMERIC affinity,
                // so insertDate and updateDate keep whatever text or number is written.
                database.execSQL(" CREATE TABLE IF NOT exists Complaint (  " +
                        "Id INTEGER PRIMARY KEY AUTOINCREMENT, urlTxt TEXT, serverResponce TEXT, " +
                        "ImeiNo varchar(30), Division varchar(30), DealerName varchar(50), DealerCode varchar(50), " +
                        "ReceivedBy varchar(50), ColorSpace varchar(50), MessageMode varchar(50), " +
                        "SiteVisited varchar(50), VisitDate varchar(50), VisitPerson varchar(50), " +
                        "CompOwnerShipId varchar(50), CompOwnerShipType varchar(50), CompCategoryId varchar(50), " +
                        "RedressalForm varchar(50), CompCategoryType varchar(50), IssueType varchar(50), " +
                        "VehicleNo varchar(50), Surface varchar(50), SurfacePrep varchar(50), AppDetails varchar(50), " +
                        "PaintType varchar(50), ThinnerUsed varchar(50), ThinnerName varchar(50), WeatherInfo varchar(50), " +
                        "MiscellaneousProp varchar(50), SKU varchar(50), BatchNo varchar(50), MFDDate varchar(50), " +
                        "TotalQtyDelived varchar(50), DamagedQty varchar(50), WetSample varchar(50), CompDetails varchar(50), " +
                        "SupportingInfo varchar(50), complaintId varchar(60), isSend varchar(2), insertDate DATETIME, " +
                        "updateDate DATETIME );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception ---> CREATE TABLE IF NOT exists Complaint: "+e);
            }finally{
                safeCloseDataBase(database);
            }

            addInstalledDetails("1.210", getDateNow(), "00:00:00");
        }

        /**
         * Re-creates with IF NOT EXISTS midnytsync, ComplaintSync, ComplaintHistory, Attendance
         * with its three added columns, detailsofsync, Ownership, OwnerActionPerson and Complaint,
         * then writes the 1.222 marker. Existing tables and their data are left as they are; only
         * missing tables are created, with the latest layouts used by the earlier steps. Unlike
         * updateForComplaintDataSync, it never drops ComplaintSync.
         */
        public void checkExtraForTwenty() {
            /*midnytsync Table creation*/
            try{
                System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists midnytsync");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists midnytsync (  " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT,  synctime TEXT,  dateupdated TEXT,  " +
                        "syncfor TEXT,  status TEXT,  timealowed TEXT  ); ");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exception arlo add CREATE TABLE IF NOT exists midnytsync : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            /*ComplaintSync Table creation*/
            try{
                System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintSync .. ");
                database = getWritableDatabase();
                // No drop precedes this CREATE, so an existing ComplaintSync keeps its rows and
                // its columns.
                database.execSQL("CREATE TABLE IF NOT exists ComplaintSync (   " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT,   ComplaintNumber TEXT,   ComplaintDate TEXT,   " +
                        "BusinessArea TEXT,   DealerCode TEXT,   ColorSpace TEXT,   MessageMode TEXT,   " +
                        "CompDepartTypeId TEXT,   CompOwnerShipId TEXT,   IssueType TEXT,   SKU TEXT,   " +
                        "BatchNo TEXT,   MFDDate TEXT,   TotalQtyDelived TEXT,   DamagedQty TEXT,   " +
                        "WetSample TEXT,   VehicleNo TEXT,   CompNature TEXT,   SupportingInfo TEXT,   " +
                        "SiteVisited  TEXT,   VisitDate TEXT,   VisitPerson TEXT,   ReceivedBy TEXT,   " +
                        "Surface TEXT,   SurfacePrep TEXT,   AppDetails TEXT,   ThinnerUsed TEXT,   " +
                        "PerThinner TEXT,   AirCondition TEXT,   AirQuality TEXT,   CreatedBy TEXT,  " +
                        " ForwardedTo TEXT,   CompStatus TEXT,   RedressalId TEXT,   ImeiNoForwardTo TEXT,  " +
                        " UploadImage TEXT,   ImeiNoEnteredBy TEXT,   InvestigationResbyQC TEXT,   " +
                        "RootCause TEXT,   RecomendQC TEXT,   CorrectiveAction TEXT,   PreventAction TEXT,   " +
                        "DepartmentRes TEXT,   Department TEXT,   Category TEXT, PumpRatio TEXT, " +
                        "NozzleSize TEXT, PaintType TEXT, Properties TEXT); ");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception arlo CREATE TABLE IF NOT exists in db file creation ComplaintSync: "+e);
            }finally{
                safeCloseDataBase(database);
            }
			/*creation complaint history*/
            try{
                System.out.println(">>>>>>>>>>>>>>>CREATE TABLE IF NOT exists ComplaintHis .. ");
                database = getWritableDatabase();
                database.execSQL("CREATE TABLE IF NOT exists ComplaintHistory (" +
                        "    id INTEGER PRIMARY KEY AUTOINCREMENT,    ComplaintId Text,  ComplaintNumber Text,  CompOwnerShipId Text,  CompCategory Text," +
                        "  DepartmentId Text,  Department Text,  UpdateDate Text,  UpdatedBy Text,  IssueType Text,  " +
                        "ForwardTo Text,  CompJustified Text,  Compensation Text,  CompensationVal Text,  " +
                        "SiteVisitReq Text,  VisitDate Text,  PersonName Text,  QCVisitReport Text,  " +
                        "UpdateStatus Text,  Remarks Text,  CompStatus Text,  UploadImage Text) ");
            }catch(SQLException e){
                System.out.println("SQLException ComplaintHis: "+e);
            }catch (Exception e) {
                System.out.println("Exception arlo CREATE TABLE IF NOT exists in db file creation ComplaintHis: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>db File exists");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists Attendance (  id\tINTEGER PRIMARY KEY AUTOINCREMENT," +
                        "  datein TEXT,   dateout TEXT,   timein TEXT,   timeout TEXT,   latin TEXT,   " +
                        "lngin TEXT,   latout TEXT,   lngout TEXT,   status TEXT,   idreceived TEXT,   " +
                        "sourcein TEXT,  sourceout TEXT,  timestampcheckin TEXT  );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception arlo CREATE TABLE IF NOT exists in db file creation Attendance: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourcein Attendance");
                database = getWritableDatabase();
                // The same ALTERs as in the attendance step; they add the columns to an Attendance
                // table older than the CREATE above and are passed over otherwise.
                database.execSQL("ALTER TABLE Attendance ADD sourcein TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums sourcein Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE Attendance ADD sourceout TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums sourceout Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>add colums sourceout Attendance");
                database = getWritableDatabase();
                database.execSQL("ALTER TABLE Attendance ADD timestampcheckin TEXT;");
            }catch(SQLException e){
            }catch (Exception e) {
                System.out.println("Exceptionadd colums timestampcheckin Attendance in db file creation : "+e);
            }finally{
                safeCloseDataBase(database);
            }

            try{
                System.out.println(">>>>>>>>>>>>>>>add CREATE TABLE IF NOT exists detailsofsync");
                database = getWritableDatabase();
                // Same definition as in createReviewSyncTables, so whichever runs first creates
                // the table and the other does nothing.
                database.execSQL("  CREATE TABLE IF NOT exists detailsofsync (  " +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT,  methode TEXT,  tablesync TEXT,  " +
                        "downloadstarted TEXT,  downloadend TEXT,  syncstarted TEXT,  syncend TEXT,  status TEXT  ) ");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exarlo ception add CREATE TABLE IF NOT exists detailsofsync : "+e);
            }finally{
                safeCloseDataBase(database);
            }
            /*For CompaintUpdateTables created for firsttime*/
            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists Ownership .. ");
                database = getWritableDatabase();
                // If the 1.210 step already created Ownership, this does nothing. If the 1.18
                // int(10) layout is still present, it stays, because IF NOT EXISTS never replaces
                // a table.
                database.execSQL(" CREATE TABLE IF NOT exists Ownership (  OwnerShipId Text, IssueType  Text, " +
                        "Department Text, DepartmentId Text, OwnerId Text, Level1Id Text, TypeStatus Text, " +
                        "BusinessArea Text, BusinessAreaId Text, IsRole Text, IsSKU Text, IsRedres Text, name Text );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception --->arlo CREATE TABLE IF NOT exists Ownership: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists OwnerActionPerson .. ");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists OwnerActionPerson (  ActionPersonId Text, " +
                        "ExecutiveId Text,  ExecutiveName Text,  OwnerShipId Text,  Status Text, name Text );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception arlo---> CREATE TABLE IF NOT exists OwnerActionPerson: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            try{
                System.out.println(">>>>>>>>>>>>>>>For CompaintUpdateTables CREATE TABLE IF NOT exists Complaint .. ");
                database = getWritableDatabase();
                database.execSQL(" CREATE TABLE IF NOT exists Complaint (  " +
                        "Id INTEGER PRIMARY KEY AUTOINCREMENT, urlTxt TEXT, serverResponce TEXT, " +
                        "ImeiNo varchar(30), Division varchar(30), DealerName varchar(50), DealerCode varchar(50), " +
                        "ReceivedBy varchar(50), ColorSpace varchar(50), MessageMode varchar(50), " +
                        "SiteVisited varchar(50), VisitDate varchar(50), VisitPerson varchar(50), " +
                        "CompOwnerShipId varchar(50), CompOwnerShipType varchar(50), CompCategoryId varchar(50), " +
                        "RedressalForm varchar(50), CompCategoryType varchar(50), IssueType varchar(50), " +
                        "VehicleNo varchar(50), Surface varchar(50), SurfacePrep varchar(50), AppDetails varchar(50), " +
                        "PaintType varchar(50), ThinnerUsed varchar(50), ThinnerName varchar(50), WeatherInfo varchar(50), " +
                        "MiscellaneousProp varchar(50), SKU varchar(50), BatchNo varchar(50), MFDDate varchar(50), " +
                        "TotalQtyDelived varchar(50), DamagedQty varchar(50), WetSample varchar(50), CompDetails varchar(50), " +
                        "SupportingInfo varchar(50), complaintId varchar(60), isSend varchar(2), insertDate DATETIME, " +
                        "updateDate DATETIME );");
            }catch(SQLException e){
                System.out.println("SQLException : "+e);
            }catch (Exception e) {
                System.out.println("Exception arlo---> CREATE TABLE IF NOT exists Complaint: "+e);
            }finally{
                safeCloseDataBase(database);
            }
            addInstalledDetails("1.222", getDateNow(), "00:00:00");
        }

        public int verifyisTableExist(String tableName) {
            int count = 0;
            Cursor cursor = null;
            String query = "PRAGMA  table_info('"+tableName+"');";
            try {
                database = null;
                database = getWritableDatabase();
                cursor = database.rawQuery(query, null);
                // moveToFirst is false for an empty result, so a missing table skips the loop and
                // count stays 0; otherwise each row reached counts one column.
                if (cursor.moveToFirst()) {
                    do {
                        cursor.getString(0);
                        cursor.getString(1);
                        count++;
                    } while (cursor.moveToNext());
                }
            } catch (SQLException e) {
                System.out.println("SQLException verifyisTableExist : " + e);
            } catch (Exception e) {
                System.out.println("Exception in verifyisTableExist");
            } finally {
                // database is closed directly here and again by safeCloseDataBase. If
                // getWritableDatabase threw, the static field was cleared beforehand and nothing
                // is closed.
                if (database != null) database.close();
                safeCloseCursor(cursor);
                safeCloseDataBase(database);
            }
            System.out.println("-----Columns -->"+count);
            return count;
        }

        /**
         * Runs one caller-supplied statement through execSQL on a fresh connection and returns
         * true only when it completes without throwing. For example, an ALTER TABLE ADD for a
         * column that already exists returns false, and a CREATE TABLE IF NOT EXISTS for an
         * existing table returns true.
         */
        public boolean executegivenQuerry(String querry) {
            boolean status = false;
            System.out.println("ARLO querry to execute :: " + querry);
            try {
                // Clearing the shared field first means a failed open leaves it null, so the
                // finally block does not close a handle left there by an earlier call.
                database = null;
                database = getWritableDatabase();
                database.execSQL(querry);
                // Set only after execSQL returns, so any exception leaves the result false.
                status = true;
            } catch (SQLException e) {
                System.out.println("SQLException  : " + e);
            } catch (Exception e) {
                System.out.println("Exception :" + e);
            } finally {
                if (database != null) database.close();
                safeCloseDataBase(database);
            }
            return status;
        }

    /**
     * Creates userlocn and transactionlog, each in its own try so one failure does not block the
     * other, then writes the marker key 1.24up24. Both CREATEs use IF NOT EXISTS, so a re-run only
     * refreshes the marker's date.
     */
    public void updateForUserLocationTransactionLog() {
        try {
            System.out.println(">>>>>>>>>>>>>>>For UserLocation CREATE TABLE IF NOT exists userlocn .. ");
            database = getWritableDatabase();
            database.execSQL(" CREATE TABLE IF NOT exists userlocn (  id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                    "OfficeLat Text, Officelng Text, Officeadd Text, Distallowed Text );");
        } catch (SQLException e) {
            System.out.println("SQLException : "+e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists UserLocation: "+e);
        } finally {
            safeCloseDataBase(database);
        }

        try {
            System.out.println(">>>>>>>>>>>>>>>For TransactionLog CREATE TABLE IF NOT exists transactionlog .. ");
            database = getWritableDatabase();
            database.execSQL(" CREATE TABLE IF NOT exists transactionlog (  id INTEGER PRIMARY KEY AUTOINCREMENT,  " +
                    "ImeiNo Text, TranModuleName Text, TransactionTime Text );");
            // Printed only when the CREATE above did not throw.
            System.out.println(">>>>>>>>>>>>>>>Added transactionlog .. ");
        } catch (SQLException e) {
            System.out.println("SQLException : "+e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists TransactionLog: "+e);
        } finally {
            safeCloseDataBase(database);
        }
        addInstalledDetails("1.24up24", getDateNow(), "00:00:00");
    }

}
