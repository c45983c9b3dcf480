/*
 * Immutable order row with order number and date, invoice number, date and amount, and status, all
 * stored as strings. The amount stays text, so any sum or comparison has to parse it first.
 */
package pelvabex.admin.quickrvisit.utils;

public class OrderHistory {

	private String orderno, orderdate, invno, invdate, invamt, status;

	public OrderHistory(String id, String dealercode, String orderno, String orderdate, String invno, String invdate, String invamt, String status) {
		this.orderno = orderno;
		this.orderdate = orderdate;
		this.invno = invno;
		this.invdate = invdate;
		this.invamt = invamt;
		this.status = status;
	}

	public String getOrderno() {
		return orderno;
	}

	public String getOrderdate() {
		return orderdate;
	}

	public String getInvno() {
		return invno;
	}

	public String getInvdate() {
		return invdate;
	}

	public String getInvamt() {
		return invamt;
	}

	public String getStatus() {
		return status;
	}
}
