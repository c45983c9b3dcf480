/*
 * Immutable dealer-visit row with code, name, depot, area and status strings, set once in the
 * constructor and read through getters.
 */
package pelvabex.admin.quickrvisit.utils;

public class DealerVisitDeco {

	private String code, name, depot, area, status;

	public DealerVisitDeco(String code, String name, String depot, String area, String status, String soLogin) {
		this.code = code;
		this.name = name;
		this.depot = depot;
		this.area = area;
		this.status = status;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getDepot() {
		return depot;
	}

	public String getArea() {
		return area;
	}

	public String getStatus() {
		return status;
	}
}
