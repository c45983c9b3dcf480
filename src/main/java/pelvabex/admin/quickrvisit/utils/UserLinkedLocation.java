/*
 * Fixed record of a linked location: latitude, longitude, address and allowed distance, all held
 * as strings, so any caller that measures distances must parse them itself.
 */
package pelvabex.admin.quickrvisit.utils;

public class UserLinkedLocation {

	private String lat, lng, address, distallowed;

	public UserLinkedLocation(String lat, String lng, String address, String distallowed) {
		this.lat = lat;
		this.lng = lng;
		this.address = address;
		this.distallowed = distallowed;
	}

	public String getLat() {
		return lat;
	}

	public String getLng() {
		return lng;
	}

	public String getAddress() {
		return address;
	}

	public String getDistallowed() {
		return distallowed;
	}
}
