/*
 * Closes the dialog given at construction when the bound view is tapped.
 */
package contacts.callerid.caller.id.call;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	final Photo_Contact_BlockActivity activity;
    private final Dialog dialog;

    DismissListener(Photo_Contact_BlockActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
      this.dialog.dismiss();
    }
  }
