/*
 * Routes the settings button according to Photo_SplashActivity.version. A value below 3.2, such as
 * 3.1, takes the ad-or-settings path. 3.2 and above open PreferenceClass directly. Any exception
 * is swallowed.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    SettingsClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		try
		{
			if (Photo_SplashActivity.version < 3.2){
				// On the older path, a loaded ad is shown instead of opening
				// Photo_SettingActivity directly.
				if (activity.settingsAd.isLoaded()) {
					activity.settingsAd.show();
				}
				else {
					activity.startActivity(new Intent(activity, Photo_SettingActivity.class));
				}
			}
			else{
				activity.startActivity(new Intent(activity.getApplicationContext(), PreferenceClass.class));
			}
			
			
		}
		catch(Exception e)
		{
			
		}
		
	}
}
