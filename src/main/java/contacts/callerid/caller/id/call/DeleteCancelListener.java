/*
 * Handles the cancel button of the delete dialog; the empty body leaves the blocked contact in
 * place.
 */
package contacts.callerid.caller.id.call;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
  }
