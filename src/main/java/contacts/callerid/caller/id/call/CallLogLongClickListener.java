package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.AdapterView;

class CallLogLongClickListener implements AdapterView.OnItemLongClickListener {
    final Photo_Recent_CallActivity activity;

    CallLogLongClickListener(Photo_Recent_CallActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // Records the pressed row for the context menu; false leaves the long click to it.
        Photo_Recent_CallActivity.selectedPosition = position;
        return false;
    }
}
