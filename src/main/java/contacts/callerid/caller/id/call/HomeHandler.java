/*
 * Handles messages sent to the home activity. For what equals 0, it shows the link layout only
 * when pendingAppList has entries, and it ignores every other message code.
 */
package contacts.callerid.caller.id.call;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
		final Photo_HomeActivity activity;

	    HomeHandler(Photo_HomeActivity activity){
	        this.activity = activity;
	    }
	    
		public void handleMessage(Message message)
		{
		  switch (message.what)
		  {
		  case 0:
			     if (activity.pendingAppList.size() > 0)
			     {
			    	 activity.showLinkLayout(activity.pendingAppList);
			     }
			      break;

		  }
		}
	}
