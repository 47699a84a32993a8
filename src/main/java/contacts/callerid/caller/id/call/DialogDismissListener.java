/*
 * Dialog button handler that dismisses the AlertDialog it was built with, ignoring which button
 * was pressed and the dialog interface passed in.
 */
package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ExitActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(ExitActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;


    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
