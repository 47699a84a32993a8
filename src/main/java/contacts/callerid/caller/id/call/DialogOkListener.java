/*
 * Dismisses the dialog the click came from, whichever button was pressed.
 */
package contacts.callerid.caller.id.call;

import android.content.DialogInterface;

/**
 * OK of the search screen's alert: closes it.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final Photo_Search_CallActivity activity;

    DialogOkListener(Photo_Search_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
