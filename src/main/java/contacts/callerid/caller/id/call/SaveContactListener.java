/*
 * Saves a new blocked contact from the add dialog. It checks that a name is present and that the
 * number has at least 10 characters. It then stores the contact, confirms with a toast, closes the
 * dialog, and restarts Photo_Contact_BlockActivity in place of the current one.
 */
package contacts.callerid.caller.id.call;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveContactListener implements View.OnClickListener {
	final Photo_Contact_BlockActivity activity;
    private final Dialog dialog;

    SaveContactListener(Photo_Contact_BlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    public void onClick(View view) {

      try
      {
        String name = activity.nameEdit.getText().toString().trim();
        String number = activity.numberEdit.getText().toString().trim();
        // An empty name skips straight to the name error at the end.
        if ((name != null) && (name.length() > 0))
        {
          if ((number == null) || (number.length() <= 0))
          {
        	  activity.numberEdit.setError("Please enter number");
            return;
          }
          // Checks length, not digits, after trimming; "98765" has 5 characters and is rejected,
          // while "9876543210" passes.
          if ((number.length() > 0) && (number.length() < 10))
          {
        	  activity.numberEdit.setError("Enter atleast 10 digits");
            return;
          }
          activity.blockDb.addBlockedContact(name, number);
          Toast.makeText(activity.getApplicationContext(), "saved successfulluy", Toast.LENGTH_SHORT).show();
          dialog.dismiss();
          // A fresh instance of the block screen is started and this one finished, so the new
          // screen is built after the insert.
          activity.startActivity(new Intent(activity, Photo_Contact_BlockActivity.class));
          activity.finish();
          return;
        }
        activity.nameEdit.setError("Please enter name");
        return;
      }
      catch (Exception e)
      {
      }
    }
  }
