/*
 * Opens recent calls directly below Android M; on M and later it opens them only when
 * checkPhonePermissions returns true.
 */
package contacts.callerid.caller.id.call;

import android.os.Build;
import android.view.View;

class RecentCallClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    RecentCallClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			
			activity.openRecentCall();
			
		} else if (activity.checkPhonePermissions()) {
			
			activity.openRecentCall();
			
		}
		
	}
}
