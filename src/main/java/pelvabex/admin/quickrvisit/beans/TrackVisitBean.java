/*
 * Immutable record of one tracked point for an employee: name, latitude, longitude, address and
 * travelled distance, all kept as strings and exposed through getters only.
 */
package pelvabex.admin.quickrvisit.beans;

public class TrackVisitBean {

	private String empName, lat, lng, address, distTravel;

	public TrackVisitBean(String empName, String visitTimeStamp, String seqNo, String lat, String lng, String address, String distTravel) {
		this.empName = empName;
		this.lat = lat;
		this.lng = lng;
		this.address = address;
		this.distTravel = distTravel;
	}

	public String getEmpName() {
		return empName;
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

	public String getDistTravel() {
		return distTravel;
	}
}
