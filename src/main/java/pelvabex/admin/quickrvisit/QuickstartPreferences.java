package pelvabex.admin.quickrvisit;

/**
 * Constants for shared preferences handle.
 */
public class QuickstartPreferences {
	public static final String REGISTRATION_COMPLETE = "registrationComplete";
	public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
