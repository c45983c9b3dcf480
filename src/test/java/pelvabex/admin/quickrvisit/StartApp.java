package pelvabex.admin.quickrvisit;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric, the Android host here, with the stub server up:
 * mvn -q test -Dtest=StartApp (not one of the tests: its name matches none of surefire's patterns).
 * The app's state stays between runs, as on a phone; -Dfresh=true starts from a clean install.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		if (Boolean.getBoolean("fresh")) {
			AppFlow.clearAppData();
		}
		AppFlow.prepare();
		Activity screen = AppFlow.launch();
		System.out.println("Screen reached: " + screen.getClass().getSimpleName());
		for (String text : AppFlow.texts(screen)) {
			System.out.println("  " + text);
		}
		File png = new File("target/start-screen.png");
		AppFlow.savePng(screen, png);
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
