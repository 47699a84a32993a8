/*
 * Runs an ISD code search when the fragment's search button is pressed. It clears previous
 * results, checks the trimmed input, queries a new OperatorLookup, turns each DialCodeInfo match
 * into a HashMap row, and attaches a new CountryListAdapter over the fragment's results list.
 * Empty input or no matches put an error on the input instead, and any exception shows a short
 * toast.
 */
package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

class SearchClickListener implements View.OnClickListener {
    final IsdCodeFragment fragment;

    SearchClickListener(IsdCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        try {


            this.fragment.clickCount += 1;
            this.fragment.layout.setVisibility(View.GONE);
            // Hiding the result layout and clearing results before validation means an error
            // leaves no rows from the previous search on screen.
            this.fragment.results.clear();
            String isdCode = this.fragment.isdCodeInput.getText().toString().trim();
            if (isdCode.length() <= 0) {
                fragment.showError(true, "Enter any ISD code.");
                return;
            } else {
                this.fragment.database = new OperatorLookup(this.fragment.context);

                this.fragment.matches = this.fragment.database.findByIsdCode(isdCode);
                if (this.fragment.matches.size() > 0) {
                    Iterator iterator = this.fragment.matches.iterator();
                    // Loops until the iterator is exhausted; only then is the adapter attached and
                    // the method returns.
                    while (true) {
                        if (!iterator.hasNext()) {
                            this.fragment.resultList.setAdapter(new CountryListAdapter(this.fragment, this.fragment.context, this.fragment.results));
                            return;
                        }
                        DialCodeInfo match = (DialCodeInfo) iterator.next();
                        HashMap row = new HashMap();
                        row.put("country", match.getCity());
                        // Every row gets the code as typed, not a value from the match; typing
                        // "44" with three matching cities yields three rows, each showing 44.
                        row.put("isdcodeval", isdCode);
                        this.fragment.results.add(row);
                        this.fragment.layout.setVisibility(View.VISIBLE);

                    }
                } else {
                    fragment.showError(true, "Invalid ISD code.");
                    return;
                }

            }
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
            return;
        }
    }

}
