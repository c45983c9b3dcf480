/*
 * Immutable triple of an id, a data string and an image string, fixed at construction and read
 * through getters only.
 */
package pelvabex.admin.quickrvisit.utils;

public class ComplaintUpdateObj {

	private String id, data, image;

	public ComplaintUpdateObj(String id, String data, String image) {
		this.id = id;
		this.data = data;
		this.image = image;
	}

	public String getId() {
		return id;
	}

	public String getData() {
		return data;
	}

	public String getImage() {
		return image;
	}
}
