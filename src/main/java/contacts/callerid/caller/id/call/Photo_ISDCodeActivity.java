/*
 * Shows a code list as swipeable pages, with a ViewPager filled by FindTabsAdapter through the
 * support fragment manager. The ad SDK is started with the app ID resource and its splash ad
 * turned off, and the back press hands control to the ad object.
 */
package contacts.callerid.caller.id.call;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import contacts.callerid.caller.id.call.pager.FindTabsAdapter;

public class Photo_ISDCodeActivity extends FragmentActivity {

	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onBackPressed() {
		// The superclass finishes the activity first, and an ad is then loaded and given the
		// back-press event.
		super.onBackPressed();
		startAppAd.loadAd();
	    startAppAd.onBackPressed();
	  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_stdcodes);
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		// A failure while finding the pager or setting its adapter is swallowed, which leaves an
		// empty screen.
		try {

			//Create ViewPager
			ViewPager pager = (ViewPager)findViewById(R.id.pager);

			//Create object of Pager Adapter Class FindTabsAdapter 
			FindTabsAdapter adapter = new FindTabsAdapter(getSupportFragmentManager());

			//Set Adapter to ViewPager 
			pager.setAdapter(adapter);


		} catch(Exception e) {
		}
	}

}
