/*
 * Reads the device identifier from TelephonyManager once in the constructor and caches it for
 * getIMEIno. A null result is replaced with a fixed digit string, so the getter never returns
 * null.
 */
package pelvabex.admin.quickrvisit.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class GetIMEINumber {
        Context context;
        String imeinumber = "";
        TelephonyManager manager;

    public GetIMEINumber(Context context) {
        this.context = context;
        manager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        imeinumber = manager.getDeviceId();
        if (imeinumber == null) {
            imeinumber = "000000000000000";
            System.out.println(" IMEI is null >: " + imeinumber);
        }
        // An empty identifier is kept as "", so callers must handle an empty value as well.
        if(imeinumber.isEmpty()) {
            imeinumber = "";
            System.out.println(" IMEI is empty >: " + imeinumber);
        }
    }

    public String getIMEIno() {
        return imeinumber;
    }
}
