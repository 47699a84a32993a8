/*
 * Binds CountryEntry items to rows of the given layout. Each row's icon goes through the host
 * activity's shared image loader and display options, so all rows load images the same way.
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each fetched app (a CountryEntry: name in country, icon in flag) as its icon, loaded
 * through the image loader, and its name.
 */
class AppListAdapter extends ArrayAdapter {
    final Photo_HomeActivity activity;
    int layoutResId;

    public AppListAdapter(Photo_HomeActivity activity, Context context, int layoutResId, ArrayList items) {
        super(context, layoutResId, items);
        this.activity = activity;
        this.layoutResId = layoutResId;
    }

    public View getView(int position, View rowView, ViewGroup parent) {
        // A recycled row is reused as it is, and only a null one is inflated; attachToRoot is
        // false because the list attaches the row itself.
        if (rowView == null) {
            rowView = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
        }
        CountryEntry entry = (CountryEntry) getItem(position);
        // The entry's flag value is passed to the loader as the image source, and the recycled
        // ImageView is rebound to the new entry.
        activity.imageLoader.displayImage(entry.getFlag(),
                (ImageView) rowView.findViewById(R.id.exit_page_appicon), activity.displayOptions);
        ((TextView) rowView.findViewById(R.id.exit_page_appname)).setText(entry.getCountry());
        return rowView;
    }
}
