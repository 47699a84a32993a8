package contacts.callerid.caller.id.call;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Iterator;

class SearchClickListener implements View.OnClickListener {
    final IsdCodeFragment fragment;

    SearchClickListener(IsdCodeFragment paramIsdCodeFragment) {
        this.fragment = paramIsdCodeFragment;
    }

    /**
     * Clears old results and hides the result layout before each search. An empty input or no
     * match shows an error on the field instead.
     */
    public void onClick(View paramView) {
        try {


            this.fragment.clickCount += 1;
            this.fragment.layout.setVisibility(8);
            this.fragment.results.clear();
            String str1 = this.fragment.isdCodeInput.getText().toString().trim();
            if (str1.length() <= 0) {
                fragment.showError(true, "Enter any ISD code.");
                return;
            } else {
                // A fresh OperatorLookup is opened on every click.
                this.fragment.database = new OperatorLookup(this.fragment.context);

                this.fragment.matches = this.fragment.database.findByIsdCode(str1);
                if (this.fragment.matches.size() > 0) {
                    Iterator localIterator = this.fragment.matches.iterator();
                    while (true) {
                        if (!localIterator.hasNext()) {
                            // The adapter is set only once the iterator is exhausted, after all
                            // rows were added.
                            this.fragment.resultList.setAdapter(new CountryListAdapter(this.fragment, this.fragment.context, this.fragment.results));
                            return;
                        }
                        DialCodeInfo localDialCodeInfo = (DialCodeInfo) localIterator.next();
                        HashMap localHashMap = new HashMap();
                        // Each row maps the entry's city under "country" and the typed code under
                        // "isdcodeval".
                        localHashMap.put("country", localDialCodeInfo.getCity());
                        localHashMap.put("isdcodeval", str1);
                        this.fragment.results.add(localHashMap);
                        // The layout is shown again only when at least one match was added.
                        this.fragment.layout.setVisibility(0);

                    }
                } else {
                    fragment.showError(true, "Invalid ISD code.");
                    return;
                }

            }
        } catch (Exception e) {
            // Any failure in the lookup or list update ends in a short toast.
            Toast.makeText(this.fragment.getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
            return;
        }
    }

}
