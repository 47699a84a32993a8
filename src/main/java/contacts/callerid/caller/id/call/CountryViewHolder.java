/*
 * Caches the code and country TextViews of one recycled row for CountryListAdapter; the adapter
 * reference is stored but not read here.
 */
package contacts.callerid.caller.id.call;

import android.widget.TextView;

class CountryViewHolder {
    TextView codeView;

    TextView countryView;
    final CountryListAdapter adapter;

    CountryViewHolder(CountryListAdapter adapter) {
        this.adapter = adapter;

    }
}
