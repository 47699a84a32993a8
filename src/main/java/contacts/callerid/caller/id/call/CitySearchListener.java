/*
 * Handles a city search. It hides the last result, looks the typed city up through a fresh
 * OperatorLookup, and either shows a code or marks the input as invalid.
 */
package contacts.callerid.caller.id.call;

import android.view.View;

import java.util.List;

class CitySearchListener implements View.OnClickListener {
	final CityCodeFragment fragment;

    CitySearchListener(CityCodeFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view)
    {
    	fragment.resultLayout.setVisibility(View.GONE);
    	   
		String cityInputValue=fragment.cityInput.getText().toString().trim();

		// A new helper replaces the one from onCreateView on every click.
		fragment.dbHelper = new OperatorLookup(fragment.context);
		
		fragment.cityList=fragment.dbHelper.searchCity(cityInputValue);
		if (fragment.cityList.size() > 0)
	    {
			
				// Each match overwrites the same views, so the last match in the list is the one
				// shown.
				for (DialCodeInfo city : (List<DialCodeInfo>) fragment.cityList) {
					
						fragment.cityNameView.setText(cityInputValue);
						// A "0" is prefixed to the stored number, so isdCode 22 is shown as "022".
						fragment.stdCodeView.setText("0"+String.valueOf(city.isdCode));
						fragment.resultLayout.setVisibility(View.VISIBLE);
						
				}
				
	    }
	    else
	    {
	    	fragment.showError(true, "Invalid City name.");
	    	
	    }
    }

   
}
