package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.AdapterView;

class ContactLongClickListener implements AdapterView.OnItemLongClickListener {
    final Photo_All_ContactsActivity activity;

    ContactLongClickListener(Photo_All_ContactsActivity paramPhoto_All_ContactsActivity) {
        this.activity = paramPhoto_All_ContactsActivity;

    }

    public boolean onItemLongClick(AdapterView paramAdapterView,
                                   View paramView, int paramInt, long paramLong) {
        // Records the pressed row in the shared static selectedPosition; returning false leaves
        // the long click unconsumed for other handlers.
        Photo_All_ContactsActivity.selectedPosition = paramInt;
        return false;
    }
}
