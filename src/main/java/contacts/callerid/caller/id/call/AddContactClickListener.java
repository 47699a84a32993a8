package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Lets the user pick a phone contact for the add dialog; onActivityResult fills its fields.
 */
class AddContactClickListener implements View.OnClickListener {
	final Photo_Contact_BlockActivity activity;

    AddContactClickListener(Photo_Contact_BlockActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), activity.requestCode);
    }
}
