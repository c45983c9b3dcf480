/*
 * Immutable pairing of a record id with its JSON text string.
 */
package pelvabex.admin.quickrvisit.utils;

public class JsonOrder {

	private String id, json;

	public JsonOrder(String id, String json) {
		this.id = id;
		this.json = json;
	}

	public String getId() {
		return id;
	}

	public String getJson() {
		return json;
	}
}
