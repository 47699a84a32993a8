/*
 * Screen for looking up a typed phone number. onCreate binds the views, the map fragment and the
 * country spinner, hides both result layouts, and hands the spinner and submit button to
 * CountrySelectedListener and SubmitClickListener, each given this activity. The non-private
 * helpers work on what onCreate sets up, so they need it to have run: lookupContactName resolves
 * the typed number to a contact name, showError marks the input field, showAlert shows whatever
 * alertBuilder holds, and showOnMap places one marker on the map.
 */
package contacts.callerid.caller.id.call;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.dm;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;

public class Photo_Search_CallActivity extends ActionBarActivity{
	EditText numberInput;
	Button submitButton;
	TextView operatorView;
	ImageView operatorLogo;
	TextView stateView;
	TextView countryLabel;
	TextView nameView;
	/*Google Map*/
	RelativeLayout mainLayout, mapLayout;
	GoogleMap googleMap;

	ProgressDialog progressDialog ;
	public Context baseContext;
	String countryName, operatorLabel, stateLabel;
	String contactName, operatorCode;
	AssetManager assetManager;
	
	AlertDialog.Builder alertBuilder;
	
	List pendingList;
	String inputValue,searchText;
	Intent intent;
	int pendingCount, selectedCountryIndex;
	
	/**
	 * Static, so these values outlive the activity instance and are reached through the class
	 * itself.
	 */
	static String  displayName,lookupKey;
 	public static String searchNumber;
 	
 	String[] countryNames = {"INDIA", "USA", "CANADA", "PAKISTAN"};
    int spinnerSelection,defaultCountryIndex=2;
    Spinner countrySpinner;
    
    SharedPreferences prefs, settings;
    SharedPreferences.Editor prefsEditor;
    
    /**
     * operatorIcons has 25 entries and pakistanOperatorIcons 6; both keep the invalid placeholder
     * at index 0.
     */
    Integer[] operatorIcons = {
    		R.drawable.invalid, R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma, R.drawable.bsnlgsm, R.drawable.datacom, R.drawable.mtnldolphin,
    		R.drawable.etisalatindia, R.drawable.idea, R.drawable.loopmobile, R.drawable.mtsindia, R.drawable.pingcdma, R.drawable.reliancemobilecdma,
    		R.drawable.reliancemobilegsm, R.drawable.spicecommunications, R.drawable.stel, R.drawable.ttewntyfour, R.drawable.tatadocomo, R.drawable.tataindicom,
    		R.drawable.uninor, R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone, R.drawable.videoconmobile,R.drawable.reliancejio
    };
    
    Integer[] pakistanOperatorIcons = {
    		R.drawable.invalid, R.drawable.moblink, R.drawable.telenor, R.drawable.ufone, R.drawable.warid, R.drawable.zong
    };
    
    Boolean likeSelected = false;
    Context appContext;
    private dm actionBarHelper;  
    
    /**
     * Only warns when offline and still goes on. A latitude or longitude that does not parse, or a
     * null googleMap after the map fragment failed, throws and is swallowed, so the map is left
     * unchanged. Clearing first leaves only the new marker, and the camera then moves to it at
     * zoom 5.
     */
    void showOnMap(String latitude, String longitude, String label) {
		Double lat = 0.0d;
        Double lon = 0.0d;
        
        try {
        	if(!isNetworkAvailable()) {
        		/* Remind the user to connect to the Internet for Maps */
        		Toast.makeText(this, "Please connect Internet to view the Maps ",
        				Toast.LENGTH_SHORT).show();
        	}
        	
            lat = Double.parseDouble(latitude);
            lon = Double.parseDouble(longitude);
            
            /*Enabling Map Tools.*/
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon))
                    .title(label));
            googleMap.animateCamera(
                    CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .target(new LatLng(lat, lon)).zoom(5.0F).build()));
            
        } catch (Exception e) { }   
	}    
    // Calling the Banner Ad.
    private void loadBannerAd() {
    	// Initialize AdMob Banner Ad     
        AdView banner = (AdView) findViewById(R.id.google_ad_banner);
        // Start loading the ad in the background.
        banner.loadAd(new AdRequest.Builder().build());
	}
    
    // Checks for an active network connection.
  	private boolean isNetworkAvailable() {
		// True exactly when an active NetworkInfo is returned; if the service lookup throws,
		// activeNetworkInfo stays null and the result is false.
		ConnectivityManager connectivityManager = null;
		NetworkInfo activeNetworkInfo = null;
  		try {
  			connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
  			activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		} catch (Exception e) { }
		return activeNetworkInfo != null;
    }
  	
  	protected void showError(String message) {
  		try {
  			// The red span covers the whole message before it becomes the input field's error; a
  			// null message or unbound numberInput throws and is swallowed.
  			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
  			SpannableStringBuilder ssbuilder = new SpannableStringBuilder(
  					message);
  			ssbuilder.setSpan(fgcspan, 0, message.length(), 0);
  			numberInput.setError(ssbuilder);
  		} catch (Exception e) { }
  	}
  	
    private StartAppAd startAppAd = new StartAppAd(this);
	 
    @Override
    public void onBackPressed() {
       // Runs normal back handling first, then loads a StartApp ad and passes the back press to
       // it.
       super.onBackPressed();
       startAppAd.loadAd(); 
        startAppAd.onBackPressed();
        }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {    	
    	super.onCreate(savedInstanceState);        
        setContentView(R.layout.photo_call_search);
        
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
		
		// Nested try blocks let a failed view lookup, map fetch or action-bar setup be skipped
		// without stopping the rest, but a null mapLayout, mainLayout or countrySpinner afterwards
		// throws in this outer block and skips the spinner and submit wiring.
		try {
			appContext = getApplicationContext();
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			prefsEditor = prefs.edit();
			
			try {
				operatorView = (TextView) findViewById(R.id.operator);
				operatorLogo = (ImageView) findViewById(R.id.operatorImage);
				stateView = (TextView) findViewById(R.id.state);
				nameView = (TextView) findViewById(R.id.name);
				countryLabel = (TextView) findViewById(R.id.country);
				/* Initializing the Search Text View and Submit Button */
				mapLayout = (RelativeLayout) findViewById(R.id.maplay);
				mainLayout = (RelativeLayout) findViewById(R.id.mainviewlay);
				numberInput = (EditText) findViewById(R.id.et1);
				submitButton = (Button) findViewById(R.id.submit);
				countrySpinner = (Spinner) findViewById(R.id.spincountry);
			
				try {
				// If the fragment or its map is missing, the catch leaves googleMap unset, and
				// showOnMap later swallows the resulting failure.
				googleMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
						R.id.map)).getMap();
				googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				} catch (Exception e) { }
				
				try {
					// show the ActionBar app icon as Up affordance
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
					
				} catch (Exception e) { }
			} catch (Exception e) { }
			
			// A non-zero result means Play services is not ready (ConnectionResult.SUCCESS is 0);
			// here that only adds a toast, since the next line hides the map layout in every case.
			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext) != 0) {
				mapLayout.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "Sorry, 3D Maps are not Supported your Device", Toast.LENGTH_SHORT).show();
			}
			
			// Both layouts start hidden; nothing in onCreate shows them again.
			mapLayout.setVisibility(View.GONE);
			mainLayout.setVisibility(View.GONE);
			
			loadBannerAd();
			
			countrySpinner.setAdapter(new CountryAdapter().createAdapter(countryNames, getApplicationContext()));
			countrySpinner.setOnItemSelectedListener(new CountrySelectedListener(this));
			
			/* Submit Button Listener */
			submitButton.setOnClickListener(new SubmitClickListener(this));
		} catch (Exception e) { }
    }
    
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate( R.menu.share   , menu);		
		return true;
	}
	
	
    
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_like:
			String shareText = "http://play.google.com/store/apps/details?id=";
			shareText = shareText + getApplicationContext().getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(shareIntent, "Application Share"));
			
			// Returns likeSelected, which starts false, after sending the Play Store link built
			// from the package name.
			return likeSelected;
			default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * alertBuilder is not created in this class, so the caller must build it first; a null builder
	 * throws and is swallowed, and no dialog appears. The OK button goes to DialogOkListener with
	 * this activity.
	 */
	protected void showAlert() {
		try {
			alertBuilder.setNeutralButton("OK", new DialogOkListener(this));
			alertBuilder.show();
		} catch (Exception e) { }		
	}
    
    public void lookupContactName() {
		try {
			// Clearing first means a miss, an empty cursor or any exception all leave contactName
			// null.
			this.contactName = null;
			this.searchText = numberInput.getText().toString().trim();

			// define the columns I want the query to return
			String[] projection = new String[] { ContactsContract.Contacts.DISPLAY_NAME };

			// encode the phone number and build the filter URI
			Uri contactUri = Uri.withAppendedPath(
					ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(this.searchText));

			// query time
			Cursor c = getApplicationContext().getContentResolver().query(contactUri, projection,
					null, null, null);

			// When several contacts share the number, only the first row's display name is kept.
			if (c.moveToFirst()) {
				this.contactName = c.getString(c
						.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
			}
			c.close();				
		} catch (Exception e) {
			this.contactName = null;
		}
	}
}
