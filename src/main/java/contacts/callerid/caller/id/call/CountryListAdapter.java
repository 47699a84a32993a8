/*
 * Adapter for the ISD search result list, each row showing an ISD code and a country name. The row
 * count comes from the items list given to the constructor, but row text is read from the
 * fragment's results list, so both must be the same list, as SearchClickListener passes them. Each
 * result is a HashMap keyed "isdcodeval" and "country".
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private ArrayList items;

    final IsdCodeFragment fragment;

    public CountryListAdapter(IsdCodeFragment fragment, Context context,
                              ArrayList items) {
        this.fragment = fragment;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {
        CountryViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout parameters declared on the row layout's
            // root are not applied.
            convertView = this.inflater.inflate(R.layout.photo_country_list,
                    null);
            holder = new CountryViewHolder(this);
            holder.codeView = (TextView) convertView.findViewById(R.id.tv2);
            holder.countryView = (TextView) convertView.findViewById(R.id.tv1);
            convertView.setTag(holder);
        } else {
            holder = (CountryViewHolder) convertView.getTag();
        }
        try {
            // A missing key yields null, and the toString call then throws; the exception is
            // swallowed, so both text views keep the text a recycled view already had.
            holder.codeView.setText(((String) ((HashMap) this.fragment.results.get(position)).get("isdcodeval")).toString());
            holder.countryView.setText(((String) ((HashMap) this.fragment.results.get(position)).get("country")).toString());
        } catch (Exception e) {
        }
        return convertView;
    }
}
