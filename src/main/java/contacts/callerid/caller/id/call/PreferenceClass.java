package contacts.callerid.caller.id.call;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Call settings: the switches of the caller-ID toasts on incoming and outgoing calls, both on by
 * default.
 */
public class PreferenceClass extends PreferenceActivity {
	static final String KEY_INCOMING = "incoming_caller_id";
	static final String KEY_OUTGOING = "outgoing_caller_id";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.call_settings);
	}
}
