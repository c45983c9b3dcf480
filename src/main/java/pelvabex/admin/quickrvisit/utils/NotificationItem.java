/*
 * Immutable notification entry holding a title, message and date, all strings set once; the date
 * is never parsed.
 */
package pelvabex.admin.quickrvisit.utils;

public class NotificationItem {

	private String title, message, date;

	public NotificationItem(String title, String message, String date) {
		this.title = title;
		this.message = message;
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public String getDate() {
		return date;
	}
}
