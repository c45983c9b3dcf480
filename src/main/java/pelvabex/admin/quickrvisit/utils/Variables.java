/*
 * Shares program-wide values through public static fields: a first-run flag, the current User and
 * UserHrmsDetails objects, which stay null until assigned, the user name and mobile, and a set of
 * integer codes.
 */
package pelvabex.admin.quickrvisit.utils;

public class Variables {

    public static boolean FIRSTTIME = true;

    public static User user;
    public static UserHrmsDetails userHrmsDetails;
    // Username
    public static String username = "";

    // Usermobile
    public static String usermobile = "";

    /**
     * Distinct values 0 to 13, but not final, so any assignment can make two codes equal.
     */
    public static int _DIALOGUE_CANCEL = 0;
    public static int _DIALOGUE_SUC = 1;
    public static int _DIALOGUE_FAIL = 2;
    public static int _CALL_SEARCH_DIALOGUE = 3;
    public static int _CALL_ADD_PAINTER = 4;
    public static int _BACK_ADD_PAINTER = 5;
    public static int _FAIL_ADD_PAINTER = 6;
    public static int _FAIL_MONTHLY_PLAN = 7;
    public static int _ADD_PLAN_MONTHLY = 8;
    public static int _REQUEST_CODE_MONTHLY = 9;
    public static int _ADD_PLAN_DEALERWISE = 10;

    public static int _SHOW_BOTH_DECO_INDI = 11;
    public static int _CLICK_ON_DECO = 12;
    public static int _CLICK_ON_INDI = 13;

}
