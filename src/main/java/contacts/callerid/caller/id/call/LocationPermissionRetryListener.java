package contacts.callerid.caller.id.call;

import android.content.DialogInterface;

class LocationPermissionRetryListener implements DialogInterface.OnClickListener {
	final Photo_HomeActivity activity;

    LocationPermissionRetryListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive retries the location permissions and ignores the check's result. Negative and
        // any other button do nothing.
        switch (which){
        case DialogInterface.BUTTON_POSITIVE:
        	activity.checkLocationPermissions();
            break;

        case DialogInterface.BUTTON_NEGATIVE:

            break;
        }
    }
}
