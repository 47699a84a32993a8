/*
 * Routes the home screen's all-contacts button: it records that all contacts were asked for, then
 * opens them at once below Android M, or on M and later only when checkContactsPermission reports
 * the permission as held.
 */
package contacts.callerid.caller.id.call;

import android.os.Build;
import android.view.View;

class AllContactsClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    AllContactsClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		// Set before the permission check, so the activity still knows which screen was asked for
		// if a permission result arrives later.
		activity.allContactsRequested = true;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			
			activity.openAllContacts();
			
		} else if (activity.checkContactsPermission()) {
			activity.openAllContacts();
		}
		
	}
}
