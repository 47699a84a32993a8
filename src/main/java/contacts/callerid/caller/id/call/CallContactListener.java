/*
 * Calls the number shown on the contact call screen when the bound view is tapped.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallContactListener implements View.OnClickListener {
	final Photo_Contact_CallActivity activity;

    CallContactListener(Photo_Contact_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
      try
      {
        // ACTION_CALL needs CALL_PHONE. Any failure to start shows a toast instead.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        // Surrounding spaces are trimmed before the tel: URI is built, so " 98765 " dials
        // "tel:98765".
        callIntent.setData(Uri.parse("tel:" + activity.contactNoText.getText().toString().trim()));
        activity.startActivity(callIntent);
        return;
      }
      catch (Exception e) {
    	  Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
      }
    }
  }
