/*
 * Builds the page where an STD code is typed and its city shown. onCreateView inflates the layout,
 * keeps the input and result views in package fields, fills the input's suggestions and gives the
 * submit button a StdCodeSearchListener holding this fragment. That listener reads codeInput and
 * context and writes to the result views, so all of them must be set before a click.
 */
package contacts.callerid.caller.id.call;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Looks up the city of an STD code, on the city page's layout. Suggestions come from
 * getStdCodes, and the search runs in StdCodeSearchListener.
 */
public class StdCodeFragment extends Fragment {
	AutoCompleteTextView codeInput;
	RelativeLayout resultLayout;
	TextView cityNameView, stdCodeView;
	/**
	 * The application context, set in onCreateView and used again by the listener for each lookup.
	 */
	Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		context = getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.photo_citycode_fragment, container, false);
		resultLayout = (RelativeLayout) view.findViewById(R.id.rellayout1);
		cityNameView = (TextView) view.findViewById(R.id.citynameVal);
		stdCodeView = (TextView) view.findViewById(R.id.stdcodeVal);
		codeInput = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteTvCity);
		codeInput.setHint("Enter STD code");
		// Numeric input; the adapter then suggests codes from getStdCodes as digits are typed.
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setAdapter(new ArrayAdapter<String>(context, R.layout.single_item,
				new OperatorLookup(context).getStdCodes()));
		view.findViewById(R.id.submit).setOnClickListener(new StdCodeSearchListener(this));
		return view;
	}

	/** Sets the message, in red, as the error of the code field. */
	protected void showError(String error) {
		SpannableStringBuilder ssbuilder = new SpannableStringBuilder(error);
		// The red span covers the whole message, from index 0 to its length.
		ssbuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, error.length(), 0);
		codeInput.setError(ssbuilder);
	}
}
