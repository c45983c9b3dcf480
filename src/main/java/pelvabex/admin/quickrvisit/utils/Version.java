/*
 * Orders dotted version strings by their numeric parts, so that versions compare as numbers rather
 * than as text.
 */
package pelvabex.admin.quickrvisit.utils;

public class Version implements Comparable<Version> {

	private String version;

	public Version(String version) {
		this.version = version;
	}

	@Override
	public int compareTo(Version that) {
		// Each side is split on literal dots and a missing part counts as 0. So "1.2" equals
		// "1.2.0", and "1.10" is greater than "1.9" because 10 > 9. A non-numeric part throws
		// NumberFormatException.
		String[] thisParts = this.version.split("\\.");
		String[] thatParts = that.version.split("\\.");
		int length = Math.max(thisParts.length, thatParts.length);
		for (int i = 0; i < length; i++) {
			int thisPart = i < thisParts.length ? Integer.parseInt(thisParts[i]) : 0;
			int thatPart = i < thatParts.length ? Integer.parseInt(thatParts[i]) : 0;
			if (thisPart < thatPart)
				return -1;
			if (thisPart > thatPart)
				return 1;
		}
		return 0;
	}
}
