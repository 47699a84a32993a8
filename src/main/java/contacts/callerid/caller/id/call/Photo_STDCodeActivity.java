/*
 * Fills the layout's ViewPager with pages from CityTabsAdapter on the support fragment manager,
 * after starting the StartApp SDK with its splash disabled; a failure while setting up the pager
 * is swallowed and leaves the pager without an adapter. Back presses run normal handling first,
 * then load and show a StartApp ad.
 */
package contacts.callerid.caller.id.call;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import contacts.callerid.caller.id.call.pager.CityTabsAdapter;

/*SearchAll std codes*/


public class Photo_STDCodeActivity extends FragmentActivity  {
	
	private StartAppAd startAppAd = new StartAppAd(this);
	 
    @Override
    public void onBackPressed() {
       super.onBackPressed();
       startAppAd.loadAd(); 
        startAppAd.onBackPressed();
        }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_stdcodes);
		
		StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		
		try {
			ViewPager pager = (ViewPager) findViewById(R.id.pager);
			pager.setAdapter(new CityTabsAdapter(getSupportFragmentManager()));
		} catch (Exception e) { } //CityTabs Adapter.
		
	}
    
    

}
