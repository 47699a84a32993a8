/*
 * Long-pressing a contact row records its position in Photo_All_ContactsActivity's static
 * selectedPosition; returning false leaves the long press unconsumed, so other long-press handling
 * such as a context menu still runs.
 */
package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.AdapterView;

class ContactLongClickListener implements AdapterView.OnItemLongClickListener {
    final Photo_All_ContactsActivity activity;

    ContactLongClickListener(Photo_All_ContactsActivity activity) {
        this.activity = activity;

    }

    public boolean onItemLongClick(AdapterView parent,
                                   View view, int position, long id) {
        Photo_All_ContactsActivity.selectedPosition = position;
        return false;
    }
}
