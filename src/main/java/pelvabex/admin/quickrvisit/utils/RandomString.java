/*
 * Builds random strings of a fixed length from uppercase letters and digits, refilling one reused
 * char buffer on every call.
 */
package pelvabex.admin.quickrvisit.utils;

import java.util.Random;

public class RandomString {

	private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	private final Random random = new Random();
	private final char[] buf;

	public RandomString(int length) {
		buf = new char[length];
	}

	public String nextString() {
		// Each position draws one of the 36 symbols, each equally likely.
		for (int i = 0; i < buf.length; i++)
			buf[i] = SYMBOLS.charAt(random.nextInt(SYMBOLS.length()));
		return new String(buf);
	}
}
