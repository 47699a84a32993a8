/*
 * Routes the block button: it clears allContactsRequested, then opens the block screen below
 * Android M, or on M and later only when the contacts permission check passes. Any exception is
 * swallowed.
 */
package contacts.callerid.caller.id.call;

import android.os.Build;
import android.view.View;

class ContactBlockClickListener implements View.OnClickListener {
	final Photo_HomeActivity activity;

    ContactBlockClickListener(Photo_HomeActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		try
		{
			activity.allContactsRequested = false;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
				
				activity.openContactBlock();
				
			} else if (activity.checkContactsPermission()) {
				activity.openContactBlock();
			}
		}
		catch(Exception e)
		{
			
		}
		
	}
}
