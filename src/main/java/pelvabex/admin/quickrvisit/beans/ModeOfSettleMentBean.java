/*
 * Holds one expense type string through a plain getter and setter pair, with no checks on the
 * value.
 */
package pelvabex.admin.quickrvisit.beans;

public class ModeOfSettleMentBean {
	private String expenseType;

	public String getExpenseType() {
		return expenseType;
	}

	public void setExpenseType(String expenseType) {
		this.expenseType = expenseType;
	}
}
