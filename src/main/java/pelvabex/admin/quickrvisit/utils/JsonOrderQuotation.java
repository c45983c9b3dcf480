/*
 * Immutable pair of an id and a JSON text string, read through two getters.
 */
package pelvabex.admin.quickrvisit.utils;

public class JsonOrderQuotation {

	private String id, json;

	public JsonOrderQuotation(String id, String json) {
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
