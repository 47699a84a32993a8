/*
 * Holds the icon and name views of one recycled row so AppIconAdapter does not look them up again.
 */
package contacts.callerid.caller.id.call;

import android.widget.ImageView;
import android.widget.TextView;

class AppIconViewHolder {
    ImageView icon = null;
    TextView name = null;

    AppIconViewHolder() {
    }
}
