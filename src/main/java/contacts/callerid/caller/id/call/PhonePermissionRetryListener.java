/*
 * Handles the retry dialog for the phone permissions. The positive button runs
 * checkPhonePermissions again and ignores its result. The negative button and any other button do
 * nothing.
 */
package contacts.callerid.caller.id.call;

import android.content.DialogInterface;

class PhonePermissionRetryListener implements DialogInterface.OnClickListener {
	final Photo_HomeActivity activity;

    PhonePermissionRetryListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which){
        case DialogInterface.BUTTON_POSITIVE:
        	activity.checkPhonePermissions();
            break;

        case DialogInterface.BUTTON_NEGATIVE:

            break;
        }
    }
}
