/*
 * Checks a clean install: app data is wiped before each test, and the launcher must then open
 * registration and leave a non-empty database file under the app directory.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class StartTest {

	@Before
	public void freshInstall() {
		AppFlow.clearAppData();
	}

	@Test
	public void launcherPutsDatabaseInPlaceAndOpensRegistration() throws Exception {
		Activity screen = AppFlow.launch();
		assertEquals(RegisterUserActivity.class, screen.getClass());
		assertTrue(new File(AppFlow.APP_DIR, "PelvabexSFA/pelvabex_db_dummy.sqlite").length() > 0);
	}
}
