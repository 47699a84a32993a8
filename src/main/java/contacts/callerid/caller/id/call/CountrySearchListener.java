/*
 * Handles a country search. It hides the last result, steps retryCount, looks up the trimmed input
 * through a new OperatorLookup, and shows the ISD code or an error. Any exception is swallowed.
 */
package contacts.callerid.caller.id.call;

import android.view.View;

import java.util.List;

class CountrySearchListener implements View.OnClickListener {
	final CountryCodeFragment fragment;

	CountrySearchListener(CountryCodeFragment fragment) {
		this.fragment = fragment;
	}

	public void onClick(View view) {
		try {
			fragment.resultLayout.setVisibility(View.GONE);
			// Starting from 3, a click makes it 4, which resets it to 0. The following clicks give
			// 1, 2, 3 and then 0 again.
			fragment.retryCount++;

			if (fragment.retryCount == 4) {
				fragment.retryCount = 0;
			}

			String countryInputValue = fragment.countryInput.getText().toString().trim();

			fragment.dbHelper = new OperatorLookup(fragment.context);

			fragment.countryList = fragment.dbHelper.searchCountry(countryInputValue);
			if (fragment.countryList.size() > 0) {

				// Every match writes to the same views, so the last one in the list is shown.
				for (DialCodeInfo country : (List<DialCodeInfo>) fragment.countryList) {

					fragment.countryNameView.setText(countryInputValue);
					fragment.isdCodeView.setText(String.valueOf(country.isdCode));
					fragment.resultLayout.setVisibility(View.VISIBLE);

				}

			} else {
				fragment.showError(true, "Invalid Country name.");

			}
		} catch (Exception ex) {

		}
	}

}
