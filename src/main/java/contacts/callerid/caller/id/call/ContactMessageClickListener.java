package contacts.callerid.caller.id.call;

import android.view.View;

/**
 * Message button of the contact detail screen: opens the SMS composer for the shown number.
 */
class ContactMessageClickListener implements View.OnClickListener {
	final Photo_Contact_CallActivity activity;

    ContactMessageClickListener(Photo_Contact_CallActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(MessageClickListener.composer(activity.contactNoText.getText().toString().trim()));
    }
}
