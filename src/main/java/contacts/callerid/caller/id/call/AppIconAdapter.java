/*
 * List adapter that fills each row with a country entry's flag image and country name, and makes
 * the flag pulse. Rows are recycled through an AppIconViewHolder kept as the row view's tag. The
 * holder is written into the owning ExitActivity's shared viewHolder field, and images are loaded
 * through that activity's imageLoader, so imageLoader must exist before the list is shown.
 */
package contacts.callerid.caller.id.call;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class AppIconAdapter extends ArrayAdapter {
    Context context;
    final ExitActivity activity;
    int layoutResId;
    ArrayList items = new ArrayList();

    public AppIconAdapter(ExitActivity activity, Context context, int layoutResId, ArrayList items) {
        super(context, layoutResId, items);
        this.activity = activity;
        this.layoutResId = layoutResId;
        this.context = context;
        this.items = items;

    }

    public View getView(int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            rowView = ((Activity) context).getLayoutInflater().inflate(this.layoutResId,
                    parent, false);
            // The holder lives on the activity rather than in a local, so each getView call
            // overwrites it and it only refers to the row currently being bound.
            activity.viewHolder = new AppIconViewHolder();
            activity.viewHolder.icon = (ImageView) rowView.findViewById(R.id.exit_page_appicon);
            activity.viewHolder.name = (TextView) rowView.findViewById(R.id.exit_page_appname);
            rowView.setTag(activity.viewHolder);
        } else {
            activity.viewHolder = (AppIconViewHolder) rowView.getTag();
        }

        // Scales the icon between 100% and 90% about its own centre; with a 600 ms duration,
        // reverse mode and infinite repeats, it shrinks and grows back continuously.
        Animation animation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        activity.viewHolder.icon.startAnimation(animation);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // Items are cast to CountryEntry, so the list passed to the constructor must hold only
        // CountryEntry objects or this throws ClassCastException.
        final CountryEntry entry = (CountryEntry) this.items.get(position);
        activity.imageLoader.displayImage(entry.getFlag(), activity.viewHolder.icon);
        activity.viewHolder.name.setText(entry.getCountry());
        activity.viewHolder.name.setTextSize(18.0f);
        return rowView;
    }
}
