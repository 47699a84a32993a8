package contacts.callerid.caller.id.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.List;

/**
 * On a ringing call, while its switch is on, shows the caller's operator and state in a toast
 * that ReceiverToastThread repeats.
 */
public class IncomingCallReceiver extends BroadcastReceiver {
    Toast toast;

    /** The operator and state of a number, or "Number not found.". */
    static String callerId(Context context, String number) {
        String code = number == null ? null : OperatorLookup.operatorCode(number);
        List operators = code == null ? null : new OperatorLookup(context).findOperators(code);
        if (operators == null || operators.isEmpty()) {
            return "Number not found.";
        }
        DialCodeInfo operator = (DialCodeInfo) operators.get(operators.size() - 1);
        return operator.getOperatorName() + ", " + operator.getStateName();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                || !PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PreferenceClass.KEY_INCOMING, true)) {
            return;
        }
        toast = Toast.makeText(context, callerId(context,
                intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)), Toast.LENGTH_LONG);
        new ReceiverToastThread(this).start();
    }
}
