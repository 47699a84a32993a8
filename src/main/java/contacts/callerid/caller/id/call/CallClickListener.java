/*
 * Places a phone call with ACTION_CALL to the number typed in the call screen. Any failure to
 * start the call shows a toast and logs the exception message instead.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class CallClickListener implements View.OnClickListener {
	final Photo_CallActivity activity;

    CallClickListener(Photo_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view)
    {
    	 try
         {
         	Intent callIntent = new Intent(Intent.ACTION_CALL);
 	      
           // The text is trimmed, so " 12345 " becomes "tel:12345".
           callIntent.setData(Uri.parse("tel:" + activity.contactNoText.getText().toString().trim()));
           
           activity.startActivity(callIntent);
         }
         catch (Exception e)
         {
         	Toast.makeText(activity, "Sorry, Exception Occured", Toast.LENGTH_SHORT).show();
             Log.e("call exception", e.getMessage());
         }
    }}
