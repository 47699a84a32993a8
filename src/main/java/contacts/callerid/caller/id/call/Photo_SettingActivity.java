package contacts.callerid.caller.id.call;

/**
 * The call settings screen under the name of the older settings path.
 */
public class Photo_SettingActivity extends PreferenceClass {
}
