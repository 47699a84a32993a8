/*
 * Handles the search button of the number screen. onClick strips the typed number to digits and
 * rejects it when it is empty or shorter than 10 digits. It then turns the digits into a lookup
 * code for the chosen country with codeOf and fills the activity's views from the matching
 * operator. Everything is read from and written to package fields of Photo_Search_CallActivity, so
 * those views and arrays must exist before a click.
 */
package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.view.View;

import java.util.List;

/**
 * Looks the typed number up for the chosen country and shows the saved contact's name, the
 * operator, state, logo and country, and the state on the map.
 */
class SubmitClickListener implements View.OnClickListener {
    final Photo_Search_CallActivity activity;

    SubmitClickListener(Photo_Search_CallActivity activity) {
        this.activity = activity;
    }

    /**
     * The code of the number for the country: the India rule of the lists, the area code after
     * the country code 1, or the Pakistani mobile prefix with its leading 0.
     */
    static String codeOf(String country, String digits) {
        // onClick only passes 10 or more digits, so these substrings stay in range. Example:
        // 14155550100 starts with 1 and gives 415; 4155550100 also gives 415.
        if (country.equals("USA") || country.equals("CANADA")) {
            return digits.startsWith("1") ? digits.substring(1, 4) : digits.substring(0, 3);
        }
        if (country.equals("PAKISTAN")) {
            // Example: 923001234567 gives 0 plus 300, 03001234567 gives its first four digits,
            // 0300, and 3001234567 gives 0 plus 300.
            return digits.startsWith("92") ? "0" + digits.substring(2, 5)
                    : digits.startsWith("0") ? digits.substring(0, 4) : "0" + digits.substring(0, 3);
        }
        return OperatorLookup.operatorCode(digits);
    }

    public void onClick(View view) {
        // Both result panels are hidden first, so an error leaves no result from an earlier search
        // on screen.
        activity.mainLayout.setVisibility(View.GONE);
        activity.mapLayout.setVisibility(View.GONE);
        // Every non-digit is dropped: +1 (415) 555-0100 becomes 14155550100.
        String digits = activity.numberInput.getText().toString().replaceAll("[^0-9]", "");
        if (digits.length() == 0) {
            activity.showError("Please enter number");
            return;
        }
        if (digits.length() < 10) {
            activity.showError("Enter atleast 10 digits");
            return;
        }
        String country = activity.countryNames[activity.selectedCountryIndex];
        OperatorLookup lookup = new OperatorLookup(activity.getApplicationContext());
        List operators = lookup.findOperators(codeOf(country, digits));
        if (operators.isEmpty()) {
            activity.alertBuilder = new AlertDialog.Builder(activity)
                    .setTitle("Number not found.")
                    .setMessage("No operator is known for this number in " + country + ".");
            activity.showAlert();
            return;
        }
        // When several rows match, the last one in the list is the one shown.
        DialCodeInfo operator = (DialCodeInfo) operators.get(operators.size() - 1);
        Integer[] icons = country.equals("PAKISTAN") ? activity.pakistanOperatorIcons : activity.operatorIcons;
        activity.lookupContactName();
        // A null name from lookupContactName shows as an empty field.
        activity.nameView.setText(activity.contactName == null ? "" : activity.contactName);
        activity.operatorView.setText(operator.getOperatorName());
        activity.stateView.setText(operator.getStateName());
        activity.operatorLogo.setImageResource(icons[operator.getIconIndex()]);
        activity.countryLabel.setText(country);
        activity.mainLayout.setVisibility(View.VISIBLE);
        activity.mapLayout.setVisibility(View.VISIBLE);
        String[] location = lookup.getLocation(operator.getStateName());
        // The map is shown only when getLocation knows the state.
        if (location != null) {
            activity.showOnMap(location[0], location[1], operator.getStateName());
        }
    }
}
