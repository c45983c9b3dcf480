/*
 * Holds a single month name string with a getter and setter; nothing validates it.
 */
package pelvabex.admin.quickrvisit.beans;

public class MonthListBean {
	private String monthName;

	public String getMonthName() {
		return monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}
}
