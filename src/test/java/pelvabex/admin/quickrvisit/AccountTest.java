/*
 * Drives the account screens end to end through AppFlow against the stub server. Each test checks
 * three things: the texts on screen, the app's local SQLite data, and what the server stored or
 * sent. Helpers read a view's text, switch the simulated network, count a table's rows, fetch the
 * last body posted to a server path, and fill the Change PIN and disclaimer dialogs. Each test
 * begins by clearing the app's data, either directly or through register or dashboard.
 */
package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import pelvabex.admin.quickrvisit.utils.DBHelper;
import pelvabex.admin.quickrvisit.utils.DBHelperPro;
import pelvabex.admin.quickrvisit.utils.UrlList;
import stubs.server.StubServer;

/** Register, refusals, log in, forgot PIN, change PIN and its resend, log out, disclaimer. */
@RunWith(AppTestRunner.class)
public class AccountTest {

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Sets the active network (null: offline); returns the one before. */
	static NetworkInfo network(NetworkInfo info) {
		// Returning the previous network lets a test go offline and later restore exactly what was
		// active, as the offline PIN test does.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo before = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(info);
		return before;
	}

	static int count(String table) {
		// The database file is opened read-only at the app's fixed path and closed in finally, so
		// repeated counts leave no handle open.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(AppFlow.APP_DIR + "/PelvabexSFA/pelvabex_db_dummy.sqlite", null, SQLiteDatabase.OPEN_READONLY);
		try {
			return (int) DatabaseUtils.queryNumEntries(db, table);
		} finally {
			db.close();
		}
	}

	static Map<?, ?> last(String path) {
		List<Object> posted = StubServer.stored(path);
		// With nothing posted to the path, size() - 1 is -1 and get throws, so callers rely on at
		// least one post.
		return (Map<?, ?>) posted.get(posted.size() - 1);
	}

	/** Current PIN, then the new one twice, in the Change PIN dialog of the menu; OK. */
	static void changePin(Activity screen, String pin) throws Exception {
		shadowOf(screen).clickMenuItem(R.id.action_resetpin);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The twelve boxes are four for the current PIN, four for the new one and four for its
		// repeat. With pin "5678", digits is "123456785678" and box i gets character i.
		int[] boxes = {R.id.editTextPIN1, R.id.editTextPIN2, R.id.editTextPIN3, R.id.editTextPIN4, R.id.editTextPIN11, R.id.editTextPIN21,
				R.id.editTextPIN31, R.id.editTextPIN41, R.id.editTextPIN12, R.id.editTextPIN22, R.id.editTextPIN32, R.id.editTextPIN42};
		String digits = AppFlow.PIN + pin + pin;
		for (int i = 0; i < boxes.length; i++) {
			((TextView) dialog.findViewById(boxes[i])).setText(digits.substring(i, i + 1));
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Settling lets the background send and the database update finish before the caller
		// asserts.
		AppFlow.settle();
	}

	static void agreeDisclaimer() throws Exception {
		((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppFlow.settle();
	}

	@Test
	public void registrationStoresTheServersUserAndOpensLogin() throws Exception {
		// The HRMS-only user registers but is expected to be stored with isuser "0" and the
		// server's employee code EMP1003.
		Activity login = AppFlow.register(AppFlow.HRMS_MOBILE);
		assertEquals(LoginActivity.class, login.getClass());
		assertEquals("0", new DBHelperPro().checkUserId().getIsuser());
		assertEquals("EMP1003", new DBHelperPro().checkUserId().getEmpcode());
		assertEquals(AppFlow.PIN, StubServer.registration(AppFlow.IMEI).get("pin"));
	}

	@Test
	public void registrationRefusesAnEmptyNameAndMismatchedPins() throws Exception {
		AppFlow.clearAppData();
		AppFlow.prepare();
		Activity register = AppFlow.launch();
		AppFlow.type(register, R.id.editTextMobile, AppFlow.MOBILE);
		// A null intent means submitting with no name started no activity.
		assertNull(AppFlow.click(register, R.id.submitbtn));
		assertEquals("Name field required.", text(register, R.id.txtsubmitError));
		AppFlow.type(register, R.id.editTextName, "Field User");
		int[] boxes = {R.id.editTextPIN1r, R.id.editTextPIN2r, R.id.editTextPIN3r, R.id.editTextPIN4r, R.id.editTextPINR1, R.id.editTextPINR2,
				R.id.editTextPINR3, R.id.editTextPINR4};
		for (int i = 0; i < boxes.length; i++) {
			// "12341235" puts 1234 in the PIN boxes and 1235 in the repeat boxes, so only the last
			// digit differs.
			AppFlow.type(register, boxes[i], "12341235".substring(i, i + 1));
		}
		assertNull(AppFlow.click(register, R.id.submitbtn));
		assertEquals("Pin Mismatch", text(register, R.id.txtsubmitError));
		assertFalse(new DBHelper().isUserExist());
	}

	@Test
	public void disclaimerIsAgreedAtRegistrationAndUnderTheLoginNameAtFirstLogin() throws Exception {
		AppFlow.clearAppData();
		AppFlow.prepare();
		AppFlow.launch();
		agreeDisclaimer();
		// The disclaimer agreed before any registration is posted with an empty LoginName; the one
		// agreed after registering carries EMP1001.
		assertEquals("", last("api/disclaimer/userdisclaimer").get("LoginName"));
		Activity login = AppFlow.register(AppFlow.MOBILE);
		agreeDisclaimer();
		assertEquals("EMP1001", last("api/disclaimer/userdisclaimer").get("LoginName"));
		assertFalse(new DBHelperPro().getDisclaimerStatus());
		assertEquals(DashBoardActivity.class, AppFlow.login(login, AppFlow.PIN).getClass());
	}

	@Test
	public void loginRefusesAWrongPinThenOpensTheDashboardAndLogsIt() throws Exception {
		Activity login = AppFlow.register(AppFlow.MOBILE);
		// A null result means the wrong PIN left the app on the login screen.
		assertNull(AppFlow.login(login, "9999"));
		assertTrue(login.findViewById(R.id.textViewError).isShown());
		assertEquals("Invalid PIN", text(login, R.id.textViewError));
		assertEquals(DashBoardActivity.class, AppFlow.login(login, AppFlow.PIN).getClass());
		assertEquals(1, UrlList.session);
		assertEquals("Login", last("api/transaction/logdata").get("TranModuleName"));
		assertEquals(AppFlow.IMEI, last("api/transaction/logdata").get("Imeino"));

		// Starting the login screen with no network must add exactly one row to the local
		// transactionlog table.
		int kept = count("transactionlog");
		network(null);
		AppFlow.follow(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
		assertEquals(kept + 1, count("transactionlog"));
	}

	@Test
	public void forgotPinSendsThePinToTheUsersMobile() throws Exception {
		Activity login = AppFlow.register(AppFlow.MOBILE);
		AppFlow.click(login, R.id.textViewForgotPIN);
		// StubServer.sms lists the texts sent to that number; the newest must be the current PIN.
		List<String> sms = StubServer.sms(AppFlow.MOBILE);
		assertEquals(AppFlow.PIN, sms.get(sms.size() - 1));
		assertEquals("PIN has been sent to registered mobile number.", text(login, R.id.textViewError));
	}

	@Test
	public void changedPinIsSentAndAfterLogOutOnlyTheNewPinWorks() throws Exception {
		Activity dashboard = AppFlow.dashboard();
		changePin(dashboard, "5678");
		assertEquals("5678", StubServer.registration(AppFlow.IMEI).get("pin"));
		// The server already holds 5678, so the app must report no pending PIN update.
		assertFalse(new DBHelper().isPINUpdateRequired());
		shadowOf(dashboard).clickMenuItem(R.id.action_logout);
		Activity login = AppFlow.follow(AppFlow.next());
		assertEquals(LoginActivity.class, login.getClass());
		// After logging out, the old PIN must be refused and only 5678 accepted.
		assertNull(AppFlow.login(login, AppFlow.PIN));
		assertEquals(DashBoardActivity.class, AppFlow.login(login, "5678").getClass());
	}

	@Test
	public void pinChangedOfflineIsSentOnTheNextDashboardStart() throws Exception {
		Activity dashboard = AppFlow.dashboard();
		NetworkInfo net = network(null);
		changePin(dashboard, "5678");
		network(net);
		// Changed offline, the PIN must not reach the server until the Dashboard starts again with
		// the network restored.
		assertEquals(AppFlow.PIN, StubServer.registration(AppFlow.IMEI).get("pin"));
		UrlList.IMEI = "";
		AppFlow.follow(new Intent(RuntimeEnvironment.getApplication(), DashBoardActivity.class));
		assertEquals("5678", StubServer.registration(AppFlow.IMEI).get("pin"));
		assertFalse(new DBHelper().isPINUpdateRequired());
	}
}
