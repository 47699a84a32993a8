/*
 * Shows the OutgoingCallReceiver's toast three times back to back with no pause between calls; any
 * exception is logged, cancels the toast and ends the loop.
 */
package contacts.callerid.caller.id.call;

import android.util.Log;

class ToastRunnable implements Runnable {
    final OutgoingCallReceiver receiver;

    ToastRunnable(OutgoingCallReceiver receiver) {
        this.receiver = receiver;
    }

    public void run() {
        int i = 0;
        while (i < 3)

            try {
                this.receiver.toast.show();
                i++;
            } catch (Exception e) {
                Log.e("LongToast", "", e);
                this.receiver.toast.cancel();
                break;
            }
    }
}
