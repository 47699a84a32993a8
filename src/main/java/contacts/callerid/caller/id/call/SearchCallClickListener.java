/*
 * Opens search directly below Android M; on M and later it opens it only when
 * checkLocationPermissions returns true.
 */
package contacts.callerid.caller.id.call;

import android.os.Build;
import android.view.View;

class SearchCallClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    SearchCallClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			
			activity.openSearchCall();
			
		} else if (activity.checkLocationPermissions()) {
			
			activity.openSearchCall();
		}
		
	}
}
