/*
 * Runs the city dialling-code lookup screen. onCreateView binds the views, fills the autocomplete
 * box with city names from OperatorLookup, and hands the submit button to CitySearchListener. That
 * listener reads and writes this fragment's package fields: cityInput, dbHelper, cityList and the
 * result views. showError marks the input box with a red message.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;

public class CityCodeFragment extends Fragment {
	
	AutoCompleteTextView cityInput;
	Button submitButton;
	List cityList;
	int retryCount=3;

	RelativeLayout resultLayout;
	TextView cityNameView,stdCodeView;
	OperatorLookup dbHelper;
	
	/**
	 * Holds the application context, not the activity, and it is set on each onCreateView.
	 */
	public Context context;
	 private static final String cityKey = "cityval";
	private static final String isdCodeKey = "isdcodeval";
	
	
	String[] cities ;
	
	AdView adView;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		context=getActivity().getApplicationContext();
		View view=inflater.inflate(R.layout.photo_citycode_fragment, container, false);
		
		// A failed view lookup is swallowed here, leaving the fields null for the lines below.
		try
		{
			submitButton=(Button)view.findViewById(R.id.submit);
	    	
	    	resultLayout=(RelativeLayout)view.findViewById(R.id.rellayout1);
	    	
	    	cityNameView=(TextView)view.findViewById(R.id.citynameVal);
	    	stdCodeView=(TextView)view.findViewById(R.id.stdcodeVal);
	    	
	    	cityInput =(AutoCompleteTextView)view.findViewById(R.id.autoCompleteTvCity);
		}
		catch(Exception e)
		{}

		// If the database cannot be opened or read, a toast is shown and cities keeps its previous
		// value.
		try
		{
			dbHelper=new OperatorLookup(context);
	    	
	    	cities=dbHelper.getCities();
		}
		catch(Exception e)
		{
			Toast.makeText(getActivity(), "exception at db.", Toast.LENGTH_SHORT).show();
		}
		
    	
        
    	// Suggestions come from the city array loaded above, one per R.layout.single_item row.
    	cityInput.setAdapter(new ArrayAdapter<String>(context, R.layout.single_item,cities));
     	 
    	
    	submitButton.setOnClickListener(new CitySearchListener(this));
        
        return view;
	}
	/**
	 * Does nothing when flag is false. When flag is true, the whole message is coloured red, so
	 * "Invalid City name." is spanned from 0 to 18 and set as the input's error.
	 */
	protected void showError(boolean flag,String error) {

		try
		{
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
	        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(error);
	        ssbuilder.setSpan(fgcspan, 0, error.length(), 0);
	        if (flag)
	        {
	            cityInput.setError(ssbuilder);
	        }
	        
		}
		catch(Exception e)
		{
			
		}
    }
	
	
}
