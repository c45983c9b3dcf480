/*
 * Keeps a local SQLite store for an Android app: offline quotation JSON queued for later sending,
 * the quotation cart joined with item master data, a single local user row, and a set of HR and
 * conveyance tables. Every method opens a handle through getWritableDatabase, does its work, and
 * closes it in a finally block, so no connection is held between calls. Failures are caught,
 * printed to standard output and turned into a neutral return value rather than thrown. Offline
 * quotations move through saveQuotationItemOffline, getpendingQuotationItem and
 * removeOfflineQuotation in that order, and alterUserShalimarTable must run before addUserNew or
 * checkUserId touch the added columns.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import pelvabex.admin.quickrvisit.quotation.QuotationList;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds no per-instance state, so any instance gives the same results; all persistence goes
 * through the handle each method opens itself.
 */
public class DBHelperPro {
    /**
     * Shared by every instance because it is static; getpendingQuotationItem, showCart and
     * createTablesForHRMS each overwrite it with their own handle, so it holds the handle from
     * whichever of them ran last.
     */
    public static SQLiteDatabase database;

    /**
     * Queues one quotation as raw JSON with status "0", the value getpendingQuotationItem filters
     * on, so a newly saved row is pending until it is removed.
     */
    public String saveQuotationItemOffline(String json) {
        SQLiteDatabase sqLiteDatabase = null;
        // Stays 0 when getWritableDatabase or insert throws, which lets callers tell a caught
        // exception ("0") apart from a failed insert that returns -1 without throwing.
        long insert = 0;
        try {
            sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("json", json);
            // Stored as the text "0" to match the literal '0' in the pending query; another value
            // here would hide the row from getpendingQuotationItem.
            contentValues.put("status", "0");
            // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
            // written.
            insert = sqLiteDatabase.insert("QuotationItemOffline", (String) null, contentValues);
            System.out.print("Offline Inserted");
        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in QuotationItemOffline " + e);
        } finally {
            // Runs on both success and failure paths, so the handle is released even when the
            // insert throws.
            safeCloseDataBase(sqLiteDatabase);
        }
        // The row id as text, for example "-1" for a rejected insert or "0" after a caught
        // exception.
        return String.valueOf(insert);
    }

    /**
     * Collects every queued offline quotation whose status is still '0', pairing each row's id
     * with its JSON so the id can later be handed to removeOfflineQuotation.
     */
    public ArrayList<JsonOrderQuotation> getpendingQuotationItem() {
        ArrayList<JsonOrderQuotation> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {

            // Assigned to the static field, so a concurrent call to another method using that
            // field replaces this handle.
            database = getWritableDatabase();


            // Column order matters: index 0 is id and index 1 is json in the constructor call
            // below.
            cursor = database.rawQuery("SELECT id,json FROM QuotationItemOffline WHERE status = '0'", (String[]) null);



            // moveToFirst is false for an empty result, so no rows yields an empty list rather
            // than null.
            if (cursor.moveToFirst()) {
                do {
                    // Both values are read as strings, so the integer id arrives as its text form,
                    // which matches the String parameter of removeOfflineQuotation.
                    JsonOrderQuotation jsonOrderQuotation = new JsonOrderQuotation(cursor.getString(0),cursor.getString(1));
                    arrayList.add(jsonOrderQuotation);
                } while (cursor.moveToNext());
            }

            // Closed here on the normal path; the finally block calls the safe-close helpers too,
            // so the exception path also releases the cursor and handle.
            cursor.close();
            database.close();

        } catch (Exception e) {
            System.out.println("Exception in DbhelperPro : getpendingQuotationItem" + e);
        } finally {
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        // Never null; on an exception it holds whatever rows were read before the failure.
        return arrayList;
    }

    /**
     * Deletes the queued quotation with the given id, using a bound argument so the id is never
     * spliced into the SQL text.
     */
    public String removeOfflineQuotation(String id) {

        SQLiteDatabase sqLiteDatabase = null;
        long insert = 0;

        try {
            sqLiteDatabase = getWritableDatabase();
            // delete returns the number of rows removed: 1 when the id matched, 0 when it did not;
            // that count is what the method returns.
            insert = sqLiteDatabase.delete("QuotationItemOffline", "id=?", new String[]{id});

        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in removeOfflineQuotation " + e);
        } finally {
            safeCloseDataBase(sqLiteDatabase);
        }
        // "0" covers both a missing id and a caught exception, so callers cannot tell them apart
        // from this value.
        return String.valueOf(insert);
    }

    /**
     * Builds the cart view by reading every QuotationItem row, joined to itemmaster on material,
     * and turning each into a QuotationList with empty or null fields replaced by defaults.
     */
    public ArrayList<QuotationList> showCart() {
        ArrayList<QuotationList> arrayList = new ArrayList<>();

        Cursor cursor = null;
        String material = null;
        String description = null;
        String dprate = null;
        String uom = null;
        String packetsize = null;
        String marketsectorn = null;
        String quantity = null, editqty = null;
        // Reset to "0" on every row below, so every QuotationList built here carries "0" as mrp.
        String mrp = "0";
        String depotqty = null;
        String rdcqty = null;
        String plantqty = null;
        String maxprice = null;
        String stockstatus = null, enquiryprice = null;

        Hashtable<String, String> itemname = new Hashtable<String, String>();

        // LEFT JOIN keeps cart items that have no itemmaster entry; for those, columns 7 to 9 and
        // 11 come back NULL. Columns 7, 8 and 9 all select itemmaster.mrp, and column 10 is
        // QuotationItem.rate under the alias stockstatus.
        String queryOrderItem = "SELECT QuotationItem.material,QuotationItem.description,"
                + "QuotationItem.dprate,QuotationItem.uom,QuotationItem.packetsize,"
                + "QuotationItem.marketsector, QuotationItem.quantity,itemmaster.mrp,"
                + "itemmaster.mrp,itemmaster.mrp, QuotationItem.rate AS stockstatus, "
                + " itemmaster.maxprice FROM QuotationItem LEFT JOIN itemmaster ON QuotationItem.material = itemmaster.material ";

        System.out.println(" Get querry 1 Order ---> " + queryOrderItem);
        try {
            database = getWritableDatabase();

            // Reads by column index, so any change to the SELECT order shifts every value below.
            cursor = database.rawQuery(queryOrderItem, null);
            if (cursor.moveToFirst()) {
                do {

                    itemname.put(cursor.getString(0), cursor.getString(1));

                    material = cursor.getString(0);
                    description = cursor.getString(1);
                    dprate = cursor.getString(2);
                    // A NULL or empty dprate becomes "0"; for example a cart row with no rate
                    // gives dprate "0" in both places it is passed.
                    if (dprate == null || dprate.length() == 0) {
                        dprate = "0";
                    }

                    uom = cursor.getString(3);
                    packetsize = cursor.getString(4);
                    marketsectorn = cursor.getString(5);
                    // packetsize is made non-null here, which the contains check further down
                    // depends on; without this a NULL packetsize would throw there.
                    if (packetsize == null || packetsize.length() == 0) {
                        packetsize = "0";
                    }
                    quantity = cursor.getString(6);
                    mrp = "0";
                    // These three read the same itemmaster.mrp value, so for a given row they are
                    // always equal before defaulting.
                    depotqty = cursor.getString(7);
                    rdcqty = cursor.getString(8);
                    plantqty = cursor.getString(9);
                    stockstatus = cursor.getString(10);
                    // maxprice has no default below, so an item missing from itemmaster passes
                    // null into QuotationList.
                    maxprice = cursor.getString(11);

                    // NULL values from an unmatched LEFT JOIN end up as "0" through these checks.
                    if (depotqty == null || depotqty.length() == 0) {
                        depotqty = "0";
                    }
                    if (rdcqty == null || rdcqty.length() == 0) {
                        rdcqty = "0";
                    }
                    if (plantqty == null || plantqty.length() == 0) {
                        plantqty = "0";
                    }
                    // Turns a NULL uom into "" before the contains call below, which would
                    // otherwise throw on null.
                    if (uom == null || uom.length() == 0) {
                        uom = "";
                    }
                    // Also clears a uom holding the text "null" or containing it; for example uom
                    // "null" becomes "".
                    if (uom.contains("null")) {
                        uom = "";
                    }
                    // Catches the text "null", which passes the earlier empty check: packetsize
                    // "null" is non-empty, so it stays, then this line turns it into "0".
                    if (packetsize.contains("null")) {
                        packetsize = "0";
                    }

                    editqty = quantity;
                    // The QuotationItem.rate value read as stockstatus becomes enquiryprice, which
                    // is passed in two argument positions.
                    enquiryprice = stockstatus;
                    // Arguments are positional: dprate fills two slots and enquiryprice two, so
                    // reordering these or the constructor's parameters silently shifts fields.
                    QuotationList wp = new QuotationList(material,
                            dprate, dprate,
                            uom, description, editqty, depotqty,
                            rdcqty, plantqty,
                            marketsectorn, packetsize,
                            mrp, enquiryprice, maxprice, enquiryprice);

                    arrayList.add(wp);
                } while (cursor.moveToNext());
            }

            cursor.close();
            database.close();
        } catch (Exception ex) {
            System.out.println("Exception in DBHelper : geItemListTableValues");
        } finally {
            // Also runs when the loop throws, releasing the cursor and handle; the list returned
            // then holds only the rows read so far.
            safeCloseCursor(cursor);
            safeCloseDataBase(database);
        }
        return arrayList;
    }

    /**
     * Writes one user row with sendtoserver fixed at "0" and reports success as a Boolean; it
     * depends on the empcode and isuser columns that alterUserShalimarTable adds.
     */
    public Boolean addUserNew(String username, String usermobile, String pin, String empcode, String isuser) {

        // Never assigned, so the safe-close call on it below receives null.
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;


        boolean insert;


        // stays true when opening the database or building the values fails
        insert = true;

        try {
            sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();

            contentValues.put("username", username);
            contentValues.put("usermobile", usermobile);
            contentValues.put("pin", pin);
            contentValues.put("sendtoserver", "0");
            contentValues.put("empcode", empcode);
            contentValues.put("isuser", isuser);

            // insert gives -1 when the row is rejected, so the comparison maps a failure to false
            // and any positive row id to true.
            insert = sqLiteDatabase.insert("usershalimar", (String) null, contentValues) > 0;



        } catch (Exception e) {
            System.out.println(">>>>>>>>>>>>>>>>>Exception in addUser " + e);
        } finally {
            // Closes the handle whether the insert succeeded or threw.
            safeCloseCursor(cursor);
            safeCloseDataBase(sqLiteDatabase);
        }
        return Boolean.valueOf(insert);
    }

    /**
     * Reads isuser and empcode from the first usershalimar row into a UserHrmsDetails; with no
     * rows or an exception it returns the object just as its constructor left it, never null.
     */
    public UserHrmsDetails checkUserId() {

        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = null;
        UserHrmsDetails user = new UserHrmsDetails();

        try {
            sqLiteDatabase = getWritableDatabase();


            // No WHERE or ORDER BY, so when several users exist the row chosen is whichever SQLite
            // returns first.
            String selectQuery = "select isuser,empcode from usershalimar";

            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            // Only the first row is consulted; later rows are ignored.
            if (cursor.moveToFirst()) {
                if (cursor.getString(0) == null) {
                    user.setIsuser("1");
                    user.setIsuser("");
                } else {
                    // Index 0 is isuser and index 1 is empcode, following the SELECT order.
                    user.setIsuser(cursor.getString(0));
                    user.setEmpcode(cursor.getString(1));
                }


            }


        } catch (Exception e) {
            System.out.println("Exception in checkUserId " + e);
        } finally {
            // Releases the cursor and handle on both paths before the object is returned.
            safeCloseCursor(cursor);
            safeCloseDataBase(sqLiteDatabase);
        }


        return user;
    }

    /**
     * Adds the empcode, isuser and isdisclaimer columns to usershalimar when they are absent, so
     * it can be called on every start without error; it must run before addUserNew or checkUserId
     * use those columns.
     */
    public void alterUserShalimarTable() {

        SQLiteDatabase sqLiteDatabase = null;

        try {


            System.out.println(" Alter alterUserShalimarTable");


            sqLiteDatabase = getWritableDatabase();

            // Checked through isFieldExist before each ALTER, because adding a column that already
            // exists raises an SQL error and would abort the remaining steps.
            if (!isFieldExist("usershalimar", "empcode")) {

                String ADD_COLUMN = "ALTER TABLE usershalimar ADD empcode TEXT;";
                // Each column is added in its own statement; if one throws, the columns after it
                // are skipped until the next call.
                sqLiteDatabase.execSQL(ADD_COLUMN);

            }


            if (!isFieldExist("usershalimar", "isuser")) {
                String ADD_COLUMN = "ALTER TABLE usershalimar ADD isuser TEXT;";
                sqLiteDatabase.execSQL(ADD_COLUMN);
            }


            if (!isFieldExist("usershalimar", "isdisclaimer")) {
                String ADD_COLUMN = "ALTER TABLE usershalimar ADD isdisclaimer TEXT;";
                sqLiteDatabase.execSQL(ADD_COLUMN);
            }

        } catch (Exception e) {
            // A failure leaves the table partly upgraded; the next call retries only the columns
            // still missing.
            System.out.println("Exception alterUserShalimarTable: " + e);
        } finally {

            safeCloseDataBase(sqLiteDatabase);

        }
    }

    /**
     * Creates the HR and conveyance tables when they do not already exist, so it is safe to call
     * repeatedly; because IF NOT EXISTS skips tables already present, columns added to these
     * statements later never reach an existing install.
     */
    public void createTablesForHRMS() {
        // Statements run one after another without a transaction, so an error stops the remaining
        // tables while those already created stay.
        try {
            System.out.println(">>>>>>>>>>>>>>>CREATE HRMS TABLE IF NOT exists ");

            // Stored in the static field, like the other table-reading methods, and closed through
            // it in the finally block.
            database = getWritableDatabase();


            //employee details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsEmpMaster (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  UserName  TEXT," +
                    " LoginName  TEXT," +
                    " Gender  TEXT," +
                    " MaritalStatus  TEXT," +
                    " Designation  TEXT," +
                    " Department  TEXT," +
                    " SubDepartment  TEXT," +
                    " Location  TEXT," +
                    " DateOfBirth  TEXT," +
                    " DateofJoining  TEXT," +
                    " ProbationPeriod  TEXT," +
                    " NoticePeriod  TEXT," +
                    " NoticePeriodProbation  TEXT," +
                    " BalPL  TEXT," +
                    " BalCLSL  TEXT," +
                    " BalML  TEXT," +
                    " BalSepPL  TEXT," +
                    " BalSepCLSL  TEXT," +
                    " TakenPL  TEXT," +
                    " TakenCL  TEXT," +
                    " TakenML  TEXT," +
                    " TakenSepPL  TEXT," +
                    " TakenSepCLSL  TEXT );"
            );

            // leave history details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLeavesHistory (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " FromDate  TEXT," +
                    " Todate  TEXT," +
                    " Days  TEXT," +
                    " ReasonForLeave  TEXT," +
                    " AddressDuringLeave  TEXT," +
                    " RMUserId  TEXT," +
                    " RMName  TEXT," +
                    " RMAppStatus  TEXT," +
                    " RMAppDate  TEXT," +
                    " RMRemarks  TEXT," +
                    " MobileNo  TEXT," +
                    " RequestNo  TEXT," +
                    " IsSL  TEXT," +
                    " CancelStatus  TEXT," +
                    " CancelComment  TEXT," +
                    " CancelDate  TEXT," +
                    " ApplyDate  TEXT );");

            //leave setting details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLeavesTypes (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " YearUpdate  TEXT," +
                    " MinDay  TEXT," +
                    " MaxDay  TEXT," +
                    " PriorDay  TEXT," +
                    " AdonLeaveType  TEXT," +
                    " ApplyTimes  TEXT," +
                    " CarryForwardDate  TEXT," +
                    " Encashment  TEXT," +
                    " HalfYear  TEXT," +
                    " SpecialLeave  TEXT," +
                    " LeaveCode  TEXT );");

            //holiday details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsHolidaysList (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " HolidayName  TEXT," +
                    " HolidayDate  TEXT," +
                    " HolidayYear  TEXT," +
                    " HolidayType  TEXT );");

            // leave pending details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsPendingApprovalLeaves (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " LeaveType  TEXT," +
                    " LeaveName  TEXT," +
                    " FromDate  TEXT," +
                    " Todate  TEXT," +
                    " Days  TEXT," +
                    " ReasonForLeave  TEXT," +
                    " AddressDuringLeave  TEXT," +
                    " RMUserId  TEXT," +
                    " RMName  TEXT," +
                    " RMAppStatus  TEXT," +
                    " RMAppDate  TEXT," +
                    " RMRemarks  TEXT," +
                    " MobileNo  TEXT," +
                    " RequestNo  TEXT," +
                    " IsSL  TEXT," +
                    " CancelStatus  TEXT," +
                    " CancelComment  TEXT," +
                    " CancelDate  TEXT," +
                    " ApplyDate  TEXT," +
                    " EmployeeName  TEXT," +
                    " Department  TEXT," +
                    " SubDepartment  TEXT," +
                    " Location  TEXT );");


            // local conveyance details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsLocalConveyance (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  TravelDate  TEXT," +
                    " City  TEXT," +
                    " PlaceFrom  TEXT," +
                    " PlaceTo  TEXT," +
                    " CustomerName  TEXT," +
                    " ArrangedBy  TEXT," +
                    " Mode  TEXT," +
                    " VisitType  TEXT," +
                    " Distance  TEXT," +
                    " RatePerKM  TEXT," +
                    " Amount  TEXT," +
                    " VehicleNo  TEXT," +
                    " SupportDoc  TEXT," +
                    " DocType  TEXT," +
                    " DocumentPath  TEXT," +
                    " Remarks  TEXT," +
                    " IsManual  TEXT );");


            //misc expenses details
            database.execSQL(" CREATE TABLE IF NOT exists HrmsMiscExpenses (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  Particular  TEXT," +
                    " Amount  TEXT," +
                    " SupportDoc  TEXT," +
                    " DocType  TEXT," +
                    " DocumentPath  TEXT," +
                    " Remarks  TEXT," +
                    " IsManual  TEXT );");

            // conveyance user details
            database.execSQL(" CREATE TABLE IF NOT exists ConvUserDetails (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  LoginName  TEXT," +
                    " Grade  TEXT," +
                    " Department  TEXT," +
                    " RMId  TEXT," +
                    " RMName  TEXT," +
                    " PayableAdminId  TEXT," +
                    " PayableAdmin  TEXT );");

            //pending conveyance for manager
            database.execSQL(" CREATE TABLE IF NOT exists ConvPendingApproval (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  EmpCode  TEXT," +
                    " EmpName  TEXT," +
                    " CompName  TEXT," +
                    " PayableEmpCode  TEXT," +
                    " PayableEmpName  TEXT," +
                    " FillingDate  TEXT," +
                    " LocalConvTotal  TEXT," +
                    " MiscTotal  TEXT," +
                    " TotalAmount  TEXT," +
                    " Level1Id  TEXT," +
                    " Level1Status  TEXT," +
                    " Level1Date  TEXT," +
                    " Level1Rem  TEXT," +
                    " Level1AppAmt  TEXT," +
                    " Level2AppAmt  TEXT," +
                    " Level3AppAmt  TEXT," +
                    " ReqNo  TEXT ," +
                    " GradeName  TEXT," +
                    " PlantId  TEXT," +
                    " ISUpdated  TEXT," +
                    " Level4Id  TEXT," +
                    " Level4Status  TEXT," +
                    " Level4Date  TEXT," +
                    " Level4Rem  TEXT," +
                    " EligibilityLimit  TEXT," +
                    " MonthID  TEXT," +
                    " YearId  TEXT," +
                    " CancelStatus TEXT," +
                    " CancelledBy TEXT," +
                    " CancelRemarks TEXT," +
                    " CancelledOn TEXT," +
                    " PolicyCheck TEXT," +
                    " ConveyanceId TEXT );");


            //conveyance application base detail for employee
            database.execSQL(" CREATE TABLE IF NOT exists PendingConveyanceForm (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " EmpCode  TEXT," +
                    " EmpName  TEXT," +
                    " FillingDate  TEXT," +
                    " LocalConvTotal  TEXT," +
                    " MiscTotal  TEXT," +
                    " TotalAmount  TEXT," +
                    " Level1Id  TEXT," +
                    " Level1Status  TEXT," +
                    " Level1Date  TEXT," +
                    " Level1Rem  TEXT," +
                    " Level2Id  TEXT," +
                    " Level2Status  TEXT," +
                    " Level2Date  TEXT," +
                    " Level2Rem  TEXT," +
                    " Level3Id  TEXT," +
                    " Level3Status  TEXT," +
                    " Level3Date  TEXT," +
                    " Level3Rem  TEXT," +
                    " Level1AppAmt  TEXT," +
                    " Level2AppAmt  TEXT," +
                    " Level3AppAmt  TEXT," +
                    " Reqno  TEXT," +
                    " GradeName  TEXT," +
                    " PlantId  TEXT," +
                    " ISUpdated  TEXT," +
                    " Level4Id  TEXT," +
                    " Level4Status TEXT," +
                    " Level4Date TEXT," +
                    " Level4Rem TEXT," +
                    " EligibilityLimit TEXT," +
                    " MonthID TEXT," +
                    " YearId TEXT," +
                    " CancelStatus TEXT," +
                    " CancelledBy TEXT," +
                    " CancelRemarks TEXT," +
                    " CancelledOn TEXT," +
                    " Policycheck  TEXT );");

            //conveyance pending detail from web
            database.execSQL("CREATE TABLE IF NOT exists PendingConveyanceDetailsFromWeb (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");

            // misc details from web
            database.execSQL(" CREATE TABLE IF NOT exists PendingMiscDetailsFromWeb (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");


            //claim summary for employee
            database.execSQL(" CREATE TABLE IF NOT exists MyClaimConvDetails (" +
                            "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "  ConveyanceId  TEXT," +
                            " EmpCode  TEXT," +
                            " EmpName  TEXT," +
                            " FillingDate  TEXT," +
                            " LocalConvTotal  TEXT," +
                            " MiscTotal  TEXT," +
                            " SBU  TEXT," +
                            " TotalAmount  TEXT," +
                            " Level1Id  TEXT," +
                            " Level1Status  TEXT," +
                            " Level1Date  TEXT," +
                            " Level1Rem  TEXT," +
                            " Level3AppAmt  TEXT," +
                            " Reqno  TEXT," +
                            " GradeName  TEXT," +
                            " Level4Id  TEXT," +
                            " Level4Status TEXT," +
                            " Level4Date TEXT," +
                            " Level4Rem TEXT," +
                            " EligibilityLimit TEXT," +
                            " MonthID TEXT," +
                            " YearId TEXT," +
                            " CancelStatus TEXT," +
                            " Policycheck  TEXT );");


            //claimed local conveyance details
            database.execSQL("CREATE TABLE IF NOT exists MyClaimConveyance (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");



            //claimed misc expenses
            database.execSQL(" CREATE TABLE IF NOT exists MyClaimMisc (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");

            //misc details for approver
            database.execSQL(" CREATE TABLE IF NOT exists PendingApprovalMisc (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Particular  TEXT," +
                    " BillNo  TEXT," +
                    " Amount   TEXT," +
                    " SDoc TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " RemarksMisc  TEXT );");


            //local conveyance details for approver
            database.execSQL("CREATE TABLE IF NOT exists PendingApprovalConv (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  ConveyanceId  TEXT," +
                    " UserId  TEXT," +
                    " DateOfTravel TEXT," +
                    " Mode TEXT," +
                    " Purpose TEXT," +
                    " FromPlace TEXT," +
                    " ToPlace  TEXT," +
                    " KM TEXT," +
                    " RateKM  TEXT," +
                    " Amount TEXT," +
                    " Archive TEXT," +
                    " Sdoc TEXT," +
                    " Type TEXT," +
                    " FileUpload  TEXT," +
                    " FilePath  TEXT," +
                    " VehicleNo  TEXT," +
                    " City  TEXT," +
                    " ArrangedBy  TEXT," +
                    " VisitType  TEXT," +
                    " Remarks  TEXT );");


            //local conveyance  rate details
            database.execSQL(" CREATE TABLE IF NOT exists ConvDistanceRate (" +
                    "  id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "  EligibleKM  TEXT," +
                    " Upcountry  TEXT," +
                    " TaxiElig TEXT," +
                    " RatePerKm  TEXT," +
                    " ArrangedBy  TEXT," +
                    " Vehicle   TEXT," +
                    " ClassType  TEXT," +
                    " LimitKm  TEXT );");

        } catch (SQLException e) {
            // Listed before the general catch because android.database.SQLException is a
            // RuntimeException and would otherwise be caught by the Exception clause below.
            System.out.println("SQLException : " + e);
        } catch (Exception e) {
            System.out.println("Exception ---> CREATE TABLE IF NOT exists HRMS: " + e);
        } finally {
            // Runs after any of the catches, so the handle opened above is released even when
            // table creation stops partway.
            safeCloseDataBase(database);
        }
    }
}
