/*
 * Holds one stored JSON payload together with the table name and the depot, area and division it
 * belongs to; each value is set once by the constructor and after that only read.
 */
package pelvabex.admin.quickrvisit.utils;

public class SyncHelperDataHolder {

	private String json, tablename, depot, area, division;

	public SyncHelperDataHolder(String id, String json, String tablename, String depot, String area, String division) {
		this.json = json;
		this.tablename = tablename;
		this.depot = depot;
		this.area = area;
		this.division = division;
	}

	public String getJson() {
		return json;
	}

	public String getTablename() {
		return tablename;
	}

	public String getDepot() {
		return depot;
	}

	public String getArea() {
		return area;
	}

	public String getDivision() {
		return division;
	}
}
