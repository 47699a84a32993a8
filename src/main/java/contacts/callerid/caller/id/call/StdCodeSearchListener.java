package contacts.callerid.caller.id.call;

import android.view.View;

import java.util.List;

class StdCodeSearchListener implements View.OnClickListener {
	final StdCodeFragment fragment;

    StdCodeSearchListener(StdCodeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the city of the typed code with the code's leading 0; an empty or unknown code shows
     * an error on the field instead.
     */
    public void onClick(View view) {
        fragment.resultLayout.setVisibility(View.GONE);
        String code = fragment.codeInput.getText().toString().trim();
        List cities = new OperatorLookup(fragment.context).findByStdCode(code);
        if (cities.isEmpty()) {
            fragment.showError("Invalid STD code.");
            return;
        }
        DialCodeInfo city = (DialCodeInfo) cities.get(0);
        fragment.cityNameView.setText(city.getCity());
        fragment.stdCodeView.setText("0" + city.isdCode);
        fragment.resultLayout.setVisibility(View.VISIBLE);
    }
}
