package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

/**
 * Message button of the call detail screen: opens the SMS composer for the shown number.
 */
class MessageClickListener implements View.OnClickListener {
	final Photo_CallActivity activity;

    MessageClickListener(Photo_CallActivity activity) {
        this.activity = activity;
    }

    /** The SMS composer for a number, as the lists' long-press Message opens it. */
    static Intent composer(String number) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", "");
        sendIntent.putExtra("address", number);
        sendIntent.setType("vnd.android-dir/mms-sms");
        return sendIntent;
    }

    public void onClick(View view) {
        activity.startActivity(composer(activity.contactNoText.getText().toString().trim()));
    }
}
