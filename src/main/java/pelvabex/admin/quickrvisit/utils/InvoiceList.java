/*
 * Holds one outstanding-amount row: a name, an amount, a level code that drives display and
 * navigation, and a salesperson.
 */
package pelvabex.admin.quickrvisit.utils;

import java.text.DecimalFormat;

public class InvoiceList {

	private String name;
	private Double outstandingamount;
	int selectedin ;
	String salesperson;
	

	public InvoiceList(String name, Double outstandingamount, int selectedin, String salesperson) {
		this.name = name;
		this.outstandingamount = outstandingamount;
		this.selectedin = selectedin;
		this.salesperson = salesperson;
	}

	public String getName() {
		return name;
	}
	

	public String getSalesperson() {
		return salesperson;
	}

	/**
	 * A null amount throws on unboxing. "##.##" keeps at most two decimals and drops trailing
	 * zeros, e.g. 1234.5 gives "1234.5" and 100.0 gives "100".
	 */
	public String getOutstandingamount() {
		return getDecimalformatedText(outstandingamount);
	}

	public int getSelectedin(){
		return selectedin;
	}

	private String getDecimalformatedText(double amount) {
		String formatedAmount = String.valueOf(new DecimalFormat("##.##")
				.format(amount));
		return formatedAmount;
	}
}
