/*
 * Wraps a string array in a spinner adapter that uses the platform's standard closed and drop-down
 * item layouts.
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Builds the country spinner's adapter.
 */
class CountryAdapter {

    ArrayAdapter<String> createAdapter(String[] countries, Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_spinner_item, countries);
        // Without this, the open drop-down would reuse the closed item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }
}
