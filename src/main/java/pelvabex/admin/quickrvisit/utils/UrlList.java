/*
 * Holds mutable shared state as public static fields that any code can read and overwrite
 * directly, plus one string helper. Nothing is synchronised and there is no reset method, so
 * values last until some code overwrites them. Fields without a starting value, and the list
 * fields set to null, must be checked before use. toTitleCase is the only method and uses none of
 * the fields.
 */
package pelvabex.admin.quickrvisit.utils;

import pelvabex.admin.quickrvisit.quotation.QuotationList;

import java.util.ArrayList;

public class UrlList {
    public static String fragthreeFOR;
    public static String fragthreemode;
    public static String fragthreeforvalue;
    public static String fragthreedepot;
    public static String fragthreematerialsupplied;

    /**
     * Unassigned, so null until some code creates the list.
     */
    public static ArrayList<String> array_depot_with_name;
    public static ArrayList<String> array_depot_noname;

    public static int spinnerDepo = 0;
    public static int spinnerArea = 0;

    public static String spinnerDepoCode = "";
    public static String spinnerAreaCode = "";

    public static String dealerName = "";
    public static String dealercode = "";

    public static String CityOfDealerOrder = "";


    public static String bucketdays = "";
    public static int bucketcode = 1;//default 1
    public static String bucketamount = "";

    public static int session = 0;

    public static String depotsel = "";
    public static String areasel = "";

    // Lower-cases the input and capitalises the first letter after each space
    public static String toTitleCase(String input) {

        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;

        // Lower-casing the whole string first leaves the rest of each word in lower case, e.g.
        // "NEW  DELHI" becomes "New  Delhi", and runs of spaces are kept as they are. A null input
        // throws NullPointerException, and an empty one returns an empty string.
        for (char c : input.toLowerCase().toCharArray()) {
            // isSpaceChar matches Unicode space separators only, so a tab or newline does not
            // start a new word.
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {
                // toTitleCase rather than toUpperCase gives the proper title form for the few
                // characters where the two differ.
                c = Character.toTitleCase(c);
                nextTitleCase = false;
            }

            titleCase.append(c);
        }

        return titleCase.toString();
    }

    /**
     * Both start as null, so readers must check before iterating.
     */
    public static ArrayList<ItemList> arraylistMaterial = null;
    public static ArrayList<ItemListSKU> arraylistMaterialSku = null;


    public static int selectAreafromlist = 0;
    public static int selectdepofromlist = 0;

    public static String waitString = "";
    public static String IMEI = "";
    public static String DEpotcodeforItemstock = "";


    /**
     * Held as text with a starting value of "0", not as a number.
     */
    public static String dealervisitrecordId = "0";

    public static String lat = "";
    public static String lng = "";
    public static String latlngS = "";

    public static String bankselectedis = "";

    public static boolean ispdc = false;

    /**
     * Fixed at six slots, all null until assigned; an index past 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] details = new String[6];

    public static boolean isfirstpdc = true;

    public static int zoneSelectedSCP = 0;
    public static int regionSelectedSCP = 0;
    public static int depotSelectedSCP = 0;
    public static int areaSelectedSCP = 0;

    public static int positionOutStanding = 0;

    public static String zoneSelectedSC = "";
    public static String regionSelectedSC = "";
    public static String depotSelectedSC = "";
    public static String areaSelectedSC = "";

    public static boolean isCheckIn = false;

    public static boolean syncsalescollection = false;

    public static String choosenDivision = "";
    public static String choosenDivisionLastused = "";

    public static String stringOrderType = "";
    public static String choosenDivisionThrid = "X";

    public static String zoneSelectedOutstand = "";//outstading
    public static String regionSelectedOutstand = "";
    public static String depotSelectedOutstand = "";
    public static String areaSelectedOutstand = "";

    //GCM
    public static String gcmregId = "";

    public static String dealerToDisplayOutstanding = "";
    public static String dealercodeSelectedOutstanding = "";

    public static String GCMMessageReceived = "";

    public static String GCMMessageReceivedCatalog = "";

    /**
     * Boxed Boolean: if set to null, using it in a plain if statement throws NullPointerException
     * on unboxing.
     */
    public static Boolean autosyncProgress = false;
    public static Boolean syncInProgress = false;

    public static boolean searchAddPainter = false;

    public static String zoneSelectedDepoWisePlan = "";
    public static String regionSelectedDepoWisePlan = "";
    public static String depotSelectedDepoWisePlan = "";
    public static String areaSelectedDepoWisePlan = "";

    //USERNAME
    public static String username = "";

    public static String usermobile = "";

    public static ArrayList<QuotationList> arraylistQuotation = null;

    public static int countRepeat = 0;

    public static String ComplaintNO = "";

    public static String isuser = "";
    public static String empcode = "";
    public static int convOptionSelected = 0;
    public static int miscOptionSelected = 0;

    public static boolean addedByUser =  false;

    public static String DocType =  "";

}
