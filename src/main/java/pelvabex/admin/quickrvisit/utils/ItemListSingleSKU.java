/*
 * Immutable pair of an item name and its sum, kept as strings and read through getters.
 */
package pelvabex.admin.quickrvisit.utils;

public class ItemListSingleSKU {

	private String name, sum;

	public ItemListSingleSKU(String code, String name, String sum) {
		this.name = name;
		this.sum = sum;
	}

	public String getName() {
		return name;
	}

	public String getSum() {
		return sum;
	}
}
