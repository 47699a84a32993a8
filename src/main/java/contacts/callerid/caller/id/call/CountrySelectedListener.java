/*
 * Writes each selected spinner position straight into the search activity's field and records
 * nothing else.
 */
package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the chosen country's position for the next search.
 */
class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    final Photo_Search_CallActivity activity;

    CountrySelectedListener(Photo_Search_CallActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        activity.selectedCountryIndex = position;
    }

    /**
     * When the selection disappears, the last stored index stays unchanged.
     */
    public void onNothingSelected(AdapterView parent) {
    }
}
