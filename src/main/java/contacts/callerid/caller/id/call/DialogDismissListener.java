package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Dialog button handler: whatever button or index is pressed, it only dismisses the dialog given
 * at construction.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
    final ExitActivity activity;
    private final AlertDialog dialog;

    DialogDismissListener(ExitActivity paramExitActivity, AlertDialog paramAlertDialog) {
        this.activity = paramExitActivity;
        this.dialog = paramAlertDialog;


    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.dialog.dismiss();
    }
}
