/*
 * Runs the country dialling-code lookup screen. It binds the views, fills the autocomplete box
 * with country names from OperatorLookup, and wires the search button to CountrySearchListener.
 * That listener shares this fragment's fields: countryInput, retryCount, dbHelper, countryList and
 * the result views. showError puts a red error on the input.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CountryCodeFragment extends Fragment {
	AutoCompleteTextView countryInput;
	ArrayList countryItems = new ArrayList<>();
	/**
	 * CountrySearchListener cycles this from 3 through 0, 1, 2, 3, advancing once per click.
	 */
	int retryCount = 3;

	RelativeLayout resultLayout;
	TextView countryNameView, isdCodeView;

	OperatorLookup dbHelper;
	Button searchButton;
	
	/**
	 * Set to the application context in onCreateView.
	 */
	Context context;
	
	String[] countries;
	String[] isdCodes;
	
	private static final String isdCodeKey = "isdcodeval";
	private static final String countryKey = "country";

	List countryList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		context=getActivity().getApplicationContext();
		View view=inflater.inflate(R.layout.photo_countrycode_fragment, container, false);
		
		// Any failed view lookup is swallowed, leaving that field null.
		try
		{
			searchButton=(Button)view.findViewById(R.id.search);
	    	
	    	resultLayout=(RelativeLayout)view.findViewById(R.id.rellayout1);
	    	countryNameView=(TextView)view.findViewById(R.id.countrynameVal);
	    	isdCodeView=(TextView)view.findViewById(R.id.isdcodeval);
	    	
	    	countryInput =(AutoCompleteTextView)view.findViewById(R.id.autoCompleteTvCountry);
		}
		catch(Exception e)
		{}

		// Unlike the city screen, a database failure here is silent, and countries keeps its
		// previous value.
		try
		{
			dbHelper=new OperatorLookup(context);
	    	
	    	countries=dbHelper.getCountries();
		}
		catch(Exception e)
		{
			
		}
        countryInput.setAdapter(new ArrayAdapter<String>(context, R.layout.single_item,countries));
	 	 
        searchButton.setOnClickListener(new CountrySearchListener(this));
        
        return view;
	}
	
	/**
	 * Shows an error only when flag is true, with the full text coloured red.
	 */
	protected void showError(boolean flag,String error) {
      
		try
		{
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
	        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(error);
	        ssbuilder.setSpan(fgcspan, 0, error.length(), 0);
	        if (flag)
	        {
	        	countryInput.setError(ssbuilder);
	        }
	        
		}
		catch(Exception e){}
    }
}
