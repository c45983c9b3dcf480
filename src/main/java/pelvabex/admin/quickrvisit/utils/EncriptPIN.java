/*
 * Turns a four-digit PIN, given as four single-digit strings, into one string by looking up each
 * digit in a ten-entry table and joining the four entries in order.
 */
package pelvabex.admin.quickrvisit.utils;

public class EncriptPIN {

    public String getEncriptedPIN(String Pin1,String Pin2, String Pin3, String Pin4) {
        // one code per digit 0-9
        String[] ENCRIPTCODES = {"PLACEHOLDER_0","PLACEHOLDER_1","PLACEHOLDER_2","PLACEHOLDER_3","PLACEHOLDER_4","PLACEHOLDER_5","PLACEHOLDER_6","PLACEHOLDER_7","PLACEHOLDER_8","PLACEHOLDER_9"};

        // parseInt throws NumberFormatException for non-numeric input. A value outside 0–9, such
        // as "12", passes parsing but then fails the table lookup with
        // ArrayIndexOutOfBoundsException.
        int ENCRIPTPIN1 = Integer.parseInt(Pin1);
        int ENCRIPTPIN2 = Integer.parseInt(Pin2);
        int ENCRIPTPIN3 = Integer.parseInt(Pin3);
        int ENCRIPTPIN4 = Integer.parseInt(Pin4);

        String encriptedPIN = ENCRIPTCODES[ENCRIPTPIN1] + ENCRIPTCODES[ENCRIPTPIN2] + ENCRIPTCODES[ENCRIPTPIN3] + ENCRIPTCODES[ENCRIPTPIN4];
        return encriptedPIN;
    }
}
