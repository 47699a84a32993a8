/*
 * Background thread that shows the IncomingCallReceiver's toast again five times, pausing 1850 ms
 * after each show, so the toast stays up for about nine seconds. Any exception is logged, cancels
 * the toast and stops the loop.
 */
package contacts.callerid.caller.id.call;

import android.util.Log;

class ReceiverToastThread extends Thread {
    final IncomingCallReceiver receiver;

    ReceiverToastThread(IncomingCallReceiver receiver) {
        this.receiver = receiver;

    }

    // Shows the toast repeatedly so it stays visible longer
    public void run() {
        int i = 0;
        while (i < 5)
            try {
                if (receiver.toast != null) {
                    this.receiver.toast.show();
                    sleep(1850);
                    i++;
                }
            } catch (Exception e) {
                Log.e("LongToast", "", e);
                receiver.toast.cancel();
                break;
            }
    }
}
