/*
 * Holds a fixed midnight sync hour, the string "00", returned by its getter.
 */
package pelvabex.admin.quickrvisit.utils;

public class MidNightSyncTime {
	private String hour = "00";

	public String getMidNightSyncTime() {
		return hour;
	}

	public MidNightSyncTime() {
		hour = "00";
	}

}
