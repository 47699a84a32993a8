package contacts.callerid.caller.id.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * On a new outgoing call, while its switch is on, shows the called number's operator and state in
 * a toast that ToastRunnable repeats.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {
    Toast toast;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferenceClass.KEY_OUTGOING, true)) {
            return;
        }
        toast = Toast.makeText(context, IncomingCallReceiver.callerId(context,
                intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)), Toast.LENGTH_LONG);
        new Handler(Looper.getMainLooper()).post(new ToastRunnable(this));
    }
}
