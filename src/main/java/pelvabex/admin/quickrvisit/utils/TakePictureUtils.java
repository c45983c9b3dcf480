package pelvabex.admin.quickrvisit.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePictureUtils {

	/**
	 * Copies the whole input to the output; neither stream is closed here.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}
}
