/*
 * Screen for looking up countries by ISD code. onCreateView inflates the layout, loads the known
 * ISD codes from OperatorLookup as autocomplete suggestions, and gives the search button a
 * SearchClickListener, which fills results and the result list. Fields are package-visible because
 * that listener and CountryListAdapter read and write them directly. showError marks the input
 * field with a red message.
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class IsdCodeFragment extends Fragment {
    private static final String COUNTRY_KEY = "country";
    private static final String ISD_CODE_KEY = "isdcodeval";
    RelativeLayout layout;
    AutoCompleteTextView isdCodeInput;
    List matches;
    Context context;
    TextView title, label;
    String[] countries;
    String[] isdCodes;
    ArrayList results = new ArrayList();
    /**
     * clickCount starts at 3, and SearchClickListener adds one on every search press.
     */
    int position, clickCount = 3;
    Button searchButton;
    ListView resultList;
    OperatorLookup database;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = getActivity().getApplicationContext();
        View view = inflater
                .inflate(R.layout.photo_isdcode_fragment, container, false);


        try {
            searchButton = (Button) view.findViewById(R.id.search);
            layout = (RelativeLayout) view.findViewById(R.id.rellayout2);
            isdCodeInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvIsdCode);
            resultList = (ListView) view.findViewById(R.id.isd_list);

        } catch (Exception e) {
        }


        // Failures here are swallowed, so onCreateView carries on with whatever isdCodes holds.
        try {
            database = new OperatorLookup(context);
            isdCodes = database.getIsdCodes();
        } catch (Exception e) {
        }


        // Each suggestion uses the single_item layout, one per ISD code, filtered as the user
        // types.
        isdCodeInput.setAdapter(new ArrayAdapter(context, R.layout.single_item, isdCodes));

        searchButton.setOnClickListener(new SearchClickListener(this));

        return view;
    }


    /**
     * Wraps the whole message in a red span; it is shown as the input field's error only when
     * focusInput is true, otherwise nothing is displayed.
     */
    protected void showError(boolean focusInput, String errorMsg) {
        try {
            ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorMsg);
            ssbuilder.setSpan(fgcspan, 0, errorMsg.length(), 0);
            if (focusInput)
                isdCodeInput.setError(ssbuilder);

        } catch (Exception e) {
        }

    }


}
