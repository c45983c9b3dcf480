/*
 * Plain mutable bean for a user's id, name, mobile, PIN and app version. Every field starts null,
 * and each setter stores its argument unchanged with no checks, so an empty or malformed value is
 * kept as given.
 */
package pelvabex.admin.quickrvisit.utils;

public class User {

	private String id, name, mobile, pin, versionapp;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getVersionapp() {
		return versionapp;
	}

	public void setVersionapp(String versionapp) {
		this.versionapp = versionapp;
	}
}
