package contacts.callerid.caller.id.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

/**
 * Launcher: records the Android release, makes sure the code database exists, then opens the home
 * screen and finishes.
 */
public class Photo_SplashActivity extends Activity {
	/**
	 * The device's Android release as a number, e.g. "4.4.2" gives 4.4 and "15" gives 15.
	 */
	static double androidVersion, version;

	static double releaseNumber(String release) {
		String[] parts = release.split("\\.");
		try {
			return Double.parseDouble(parts.length > 1 ? parts[0] + "." + parts[1] : parts[0]);
		} catch (NumberFormatException e) {
			return Build.VERSION.SDK_INT;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		androidVersion = version = releaseNumber(Build.VERSION.RELEASE);
		new OperatorLookup(this).getReadableDatabase().close();
		startActivity(new Intent(this, Photo_HomeActivity.class));
		finish();
	}
}
