/*
 * Parses two date strings with SimpleDateFormat and returns a boolean for a before, after or equal
 * rule between them. Most methods use dd/MM/yyyy, and greaterThanFrom uses yyyy-MM-dd. Several
 * methods first check for null or empty input and return a fixed answer before parsing. A parse
 * failure is printed and yields false. Each call builds its own formatter, so no state is shared
 * between calls.
 */
package pelvabex.admin.quickrvisit.utils;

import android.app.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateChecker {

    /**
     * Returns true when picked falls on or after curDate; a picked day one day before the current
     * one gives false. The three checks exclude one another, so their order does not change the
     * result.
     */
    public static boolean greaterThanCurrent(String curDate, String picked ,Activity activty){
        // Parsing is lenient by default, so an out-of-range value such as day 32 of January rolls
        // over to the first of February instead of failing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(picked);
            date2 = sdf.parse(curDate);

            if (date1.after(date2)){
                getStatus = true;
            }

            if (date1.before(date2)){
                getStatus = false;
            }

            if (date1.equals(date2)){
                getStatus = true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return getStatus;
    }

    /**
     * Returns true when picked falls on or before curDate, and false when it is later.
     */
    public static boolean equalToCurrent(String curDate, String picked ,Activity activty){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(picked);
            date2 = sdf.parse(curDate);

            if (date1.after(date2)){
                getStatus = false;
            }

            if (date1.before(date2)){
                getStatus = true;
            }

            if (date1.equals(date2)){
                getStatus = true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return getStatus;
    }


    /**
     * A null toDate, or a null or empty fromDate, returns true; a non-empty fromDate with an empty
     * toDate returns false. Otherwise the result is true when toDate falls on or after fromDate.
     */
    public static boolean greaterThanAndEqualFromDate(String fromDate, String toDate ,Activity activty){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            if(toDate == null || fromDate== null || fromDate.equals(""))
            {
                return true;
            }
            else if((fromDate.equals("")&&toDate.equals("")))
                return true;
            else if(!fromDate.equals("")&&toDate.equals(""))
                return false;
            else if(fromDate.equals("")&&!toDate.equals(""))
                return true;

                // Note the order: date1 is toDate and date2 is fromDate, so "after" here means the
                // end lies past the start.
                date1 = sdf.parse(toDate);
                date2 = sdf.parse(fromDate);

                if (date1.after(date2)){
                    getStatus = true;
                }

                if (date1.before(date2)){
                    getStatus = false;
                }

                if (date1.equals(date2)){
                    getStatus = true;
                }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return getStatus;
    }

    /**
     * Uses the same early returns as greaterThanAndEqualFromDate, then returns true when toDate
     * falls on or before fromDate.
     */
    public static boolean lesserThanAndEqualToDate(String fromDate, String toDate ,Activity activty){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            if(toDate == null || fromDate== null || fromDate.equals(""))
            {
                return true;
            }
            else if((fromDate.equals("")&&toDate.equals("")))
                return true;
            else if(!fromDate.equals("")&&toDate.equals(""))
                return false;
            else if(fromDate.equals("")&&!toDate.equals(""))
                return true;

            date1 = sdf.parse(toDate);
            date2 = sdf.parse(fromDate);

            if (date1.after(date2)){
                getStatus = false;
            }

            if (date1.before(date2)){
                getStatus = true;
            }

            if (date1.equals(date2)){
                getStatus = true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return getStatus;
    }


    /**
     * Uses the same early returns, then returns true only when both strings parse to the same day.
     */
    public static boolean equalToDate(String fromDate, String toDate ,Activity activty){
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            if(toDate == null || fromDate== null || fromDate.equals(""))
            {
                return true;
            }
            else if((fromDate.equals("")&&toDate.equals("")))
                return true;
            else if(!fromDate.equals("")&&toDate.equals(""))
                return false;
            else if(fromDate.equals("")&&!toDate.equals(""))
                return true;

            date1 = sdf.parse(toDate);
            date2 = sdf.parse(fromDate);

            if (date1.after(date2)){
                getStatus = false;
            }

            if (date1.before(date2)){
                getStatus = false;
            }

            if (date1.equals(date2)){
                getStatus = true;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        return getStatus;
    }

    /**
     * Has no null guard, so a null argument throws from equals. Two empty strings, or an empty
     * toDate, return true; otherwise the result is true when toDate falls on or after fromDate. An
     * empty fromDate with a non-empty toDate fails to parse and returns false.
     */
    public static boolean lesserThanFromDate(String fromDate,String toDate, Activity activity) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        boolean getStatus = false;
        if (fromDate.equals("") && toDate.equals(""))
            return true ;
        else if (!toDate.equals(""))
        {
            Date date1 = null;
            Date date2 = null;
            try {

                date1 = sdf.parse(toDate);
                date2 = sdf.parse(fromDate);

                if (date1.after(date2)) {
                    getStatus = true;
                }

                if (date1.before(date2)) {
                    getStatus = false;
                }

                if (date1.equals(date2)) {
                    getStatus = true;
                }

            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            return getStatus;
        }else return true ;

    }

    /**
     * Uses yyyy-MM-dd and returns true whenever the two days differ in either direction. It
     * returns false when they are equal or when either string fails to parse.
     */
    public static boolean greaterThanFrom(String fromDate, String toDate ,Activity activty){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        boolean getStatus = false;
        Date date1 = null;
        Date date2 = null;
        try {
            System.out.println("Date1"+fromDate);
            System.out.println("Date2"+toDate);

            date1 = sdf.parse(fromDate);
            date2 = sdf.parse(toDate);


            if (date2.before(date1)){
                getStatus = true;
            }

            if (date2.after(date1)){
                getStatus = true;
            }

            if (date2.equals(date1)){
                System.out.println("Date1 is equal Date2");
                getStatus = false;
            }

        } catch (ParseException ex) {
            getStatus = false;
            ex.printStackTrace();
        }

        return getStatus;
    }
}
