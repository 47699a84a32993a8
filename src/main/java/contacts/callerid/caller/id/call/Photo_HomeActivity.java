/*
 * Home screen that wires eight tappable tiles to feature screens, loads a banner and seven
 * interstitial ads, and requests runtime permissions before opening the contacts, call log and
 * search screens. Each open method shows its tile's interstitial when it is loaded and otherwise
 * starts the target activity directly. A granted permission result is routed back to the matching
 * open method, with allContactsRequested choosing between the two screens that need contacts
 * access. fetchAppList posts this app's package name to a server and turns the JSON "data" array
 * into CountryEntry objects in appList, and showLinkLayout can show such a list in a grid. Both
 * use the context field, so they depend on onCreate having run first.
 */
package contacts.callerid.caller.id.call;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class Photo_HomeActivity extends ActionBarActivity {
	GridView gridView;
	ArrayList items;
	/**
	 * response holds the raw body of the last server reply, and fetchAppList stops before parsing
	 * while it is null.
	 */
	String response,packageName;
	FetchAppListTask loadTask;

	/**
	 * Request codes tell onRequestPermissionsResult which permission group a callback belongs to.
	 */
	private static final int CONTACTS_PERMISSION_REQUEST = 100;
	private static final int PHONE_PERMISSION_REQUEST = 101;
	private static final int LOCATION_PERMISSION_REQUEST = 102;

	/**
	 * Read only when a contacts request is granted: true opens all contacts and false opens
	 * contact blocking.
	 */
	boolean allContactsRequested;
	/**
	 * One interstitial per destination, so each open method can check and show its own ad
	 * independently of the others.
	 */
	InterstitialAd allContactsAd, recentCallAd, settingsAd, searchCallAd, contactBlockAd, stdCodeAd, isdCodeAd;


	RelativeLayout searchLayout, contactsLayout, callLogsLayout, callBlockLayout, stdCodesLayout, isdCodesLayout, callSettingLayout, rateLayout;
	/**
	 * Endpoint that fetchAppList posts the package name to.
	 */
	String serverUrl = "https://www.app-catalog.example/apps/front.php";
	/**
	 * Grows across fetchAppList calls and is never cleared here, so a second successful fetch
	 * appends the same apps again.
	 */
	ArrayList appList = new ArrayList();
	ArrayList pendingAppList = new ArrayList();

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Set to this activity in onCreate and null before that, so fetchAppList and showLinkLayout
	 * must not run earlier.
	 */
	private Context context;
	/**
	 * Built in onCreate with one placeholder for loading, empty URI and failure, plus memory and
	 * disk caching and RGB_565 bitmaps.
	 */
	DisplayImageOptions displayOptions ;
	Handler handler = new HomeHandler(this);

	/**
	 * Both buttons get the same listener, which must tell them apart through the which argument
	 * (BUTTON_POSITIVE or BUTTON_NEGATIVE).
	 */
	private void showDialog(String message, DialogInterface.OnClickListener listener){
		new AlertDialog.Builder(this)
		.setMessage(message)
		.setPositiveButton("OK", listener)
		.setNegativeButton("Cancel",listener)
		.create()
		.show();
	}
	void showLinkLayout(ArrayList appsList) {

		int size = appsList.size();

		// An empty list returns before the link area is made visible, so it stays hidden when no
		// apps were fetched.
		if(0 == size) {
			return;
		}

		RelativeLayout linkLayout = (RelativeLayout) this.findViewById(R.id.link_layout);
		linkLayout.setVisibility(View.VISIBLE);

		
		LayoutInflater linkLayoutInflater = (LayoutInflater) context
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent and then added by hand, so each call adds another copy of the
		// link layout to link_layout.
		View linLayout = linkLayoutInflater.inflate(
				R.layout.ltd_front_link_layout, null);

		linkLayout.addView(linLayout);

		// Get the grid view of the link layout
		GridView lv = (GridView) linLayout.findViewById(R.id.bottom_gridview);

		// getting adapter
		AppListAdapter adapter = new AppListAdapter(this, context, 
				R.layout.ltd_front_listitem, appsList);
		lv.setAdapter(adapter);

		// Setting on Item Click Listener for the GridView
		lv.setOnItemClickListener(new AppListItemClickListener(this, appsList));
	}

	/**
	 * All seven interstitials share one ad unit ID but have their own listeners. Loading starts at
	 * once, so an ad may already be ready when the user first taps a tile.
	 */
	private void initAds() {
		// Set Banner Ad

		AdView adView = (AdView) this.findViewById(R.id.google_ad_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


		// Create AllContacts Full Ad
		allContactsAd = new InterstitialAd(this);
		allContactsAd.setAdUnitId(getString(R.string.google_full_id));
		allContactsAd.setAdListener(new AllContactsAdListener(this));
		allContactsAd.loadAd(new AdRequest.Builder().build());

		// Create recentCallAd Full Ad
		recentCallAd = new InterstitialAd(this);
		recentCallAd.setAdUnitId(getString(R.string.google_full_id));
		recentCallAd.setAdListener(new RecentCallAdListener(this));
		recentCallAd.loadAd(new AdRequest.Builder().build());

		settingsAd = new InterstitialAd(this);
		settingsAd.setAdUnitId(getString(R.string.google_full_id));
		settingsAd.setAdListener(new SettingsAdListener(this));
		settingsAd.loadAd(new AdRequest.Builder().build());

		searchCallAd = new InterstitialAd(this);
		searchCallAd.setAdUnitId(getString(R.string.google_full_id));
		searchCallAd.setAdListener(new SearchCallAdListener(this));
		searchCallAd.loadAd(new AdRequest.Builder().build());

		contactBlockAd = new InterstitialAd(this);
		contactBlockAd.setAdUnitId(getString(R.string.google_full_id));
		contactBlockAd.setAdListener(new BlockContactAdListener(this));
		contactBlockAd.loadAd(new AdRequest.Builder().build());

		stdCodeAd = new InterstitialAd(this);
		stdCodeAd.setAdUnitId(getString(R.string.google_full_id));
		stdCodeAd.setAdListener(new StdCodeAdListener(this));
		stdCodeAd.loadAd(new AdRequest.Builder().build());

		isdCodeAd = new InterstitialAd(this);
		isdCodeAd.setAdUnitId(getString(R.string.google_full_id));
		isdCodeAd.setAdListener(new IsdCodeAdListener(this));
		isdCodeAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Method to fetch the app list from server
	 */
	final void fetchAppList() {

		// Runs the request synchronously on the calling thread, so it must not run on the main
		// thread, where Android rejects network calls.
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(serverUrl);

		try {
			/* nameValuePairs is used as array list of the name value pair */
			ArrayList nameValuePairs = new ArrayList(3);

			// The form body has one field, packagename, set to this app's package name.
			nameValuePairs.add(new BasicNameValuePair("packagename",
					context.getPackageName()));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			try {
				// Any failure while executing the request or reading the body is swallowed here,
				// and the null check below decides whether parsing goes on.
				HttpResponse httpResponse = httpClient.execute(httpPost);

				HttpEntity httpEntity = httpResponse.getEntity();

				/*
				 * getting response and converting it to string to get the value
				 */
				response = EntityUtils.toString(httpEntity);

			} catch (Exception e) {

			}

			// nothing to parse when no response was received
			if (response == null) {
				return;
			}

			// From here on, malformed JSON or a missing "data" key throws JSONException, which
			// ends the method without changing appList.
			Log.i("Response : ", response);

			// creating blank JSON array
			JSONArray arr;

			// getting the response to JSON object
			JSONObject obj = new JSONObject(response);

			// Gettting entire JSON array from the string
			arr = obj.getJSONArray("data");

			// Iterating through the JSON Array
			for (int i = 0; i < arr.length(); i++) {
				// Each element needs AppName, PkgName and AppIcon as strings. A missing key throws
				// and stops the loop, but entries added before that element stay in appList.
				JSONObject json = arr.getJSONObject(i);
				String appName = json.getString("AppName");
				String pkgName = json.getString("PkgName");
				String appIcon = json.getString("AppIcon");

				packageName=getApplicationContext().getPackageName().trim();

				// The server's entry for this app itself is skipped. For example, three entries
				// where one has this package name add two to appList.
				if (!pkgName.equals(packageName)) {
					// CountryEntry's fields are reused: the app name goes in country, the package
					// name in isdCode and the icon value in flag.
					CountryEntry entry = new CountryEntry();
					entry.setCountry(appName);
					entry.setIsdCode(pkgName);
					entry.setFlag(appIcon);

					appList.add(entry);
					// The whole list is handed to CountryEntry again after every add, so it always
					// sees the list as grown so far.
					CountryEntry.setAllEntries(appList);
				}
			}
		} catch (JSONException | IOException e) {

		}
	}

	/**
	 * Returns true only when READ_CONTACTS is already granted. Otherwise it starts the system
	 * request and returns false, and the answer arrives later in onRequestPermissionsResult under
	 * CONTACTS_PERMISSION_REQUEST.
	 */
	final boolean checkContactsPermission() {
		int readContactsPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS);

		List permissionsNeeded = new ArrayList();

		if (readContactsPermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.READ_CONTACTS);

		if (!permissionsNeeded.isEmpty()) {
			// We need to ask for permissions.
			ActivityCompat.requestPermissions(this,
					(String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
					CONTACTS_PERMISSION_REQUEST);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Only the missing permissions among the four are requested. For example, if only CALL_PHONE
	 * is denied, the request array holds one element, and the method returns true only when none
	 * are missing.
	 */
	final boolean checkPhonePermissions() {
		int readPhonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
		int readCallLogPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALL_LOG);
		int callPhonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
		int processOutgoingCallsPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.PROCESS_OUTGOING_CALLS);

		List permissionsNeeded = new ArrayList();

		if (readPhonePermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE);
		if (readCallLogPermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.READ_CALL_LOG);
		if (callPhonePermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.CALL_PHONE);
		if (processOutgoingCallsPermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.PROCESS_OUTGOING_CALLS);

		if (!permissionsNeeded.isEmpty()) {
			// We need to ask for permissions.
			ActivityCompat.requestPermissions(this,
					(String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
					PHONE_PERMISSION_REQUEST);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Works like checkPhonePermissions for the coarse and fine location pair, replying under
	 * LOCATION_PERMISSION_REQUEST.
	 */
	final boolean checkLocationPermissions() {
		int coarseLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
		int fineLocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

		List permissionsNeeded = new ArrayList();

		if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
		if (fineLocationPermission != PackageManager.PERMISSION_GRANTED)
			permissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);

		if (!permissionsNeeded.isEmpty()) {
			// We need to ask for permissions.
			ActivityCompat.requestPermissions(this,
					(String[]) permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
					LOCATION_PERMISSION_REQUEST);
		} else {
			return true;
		}

		return false;
	}

	/**
	 * The superclass is not called. ExitActivity is started instead and this activity finishes, so
	 * it leaves the back stack.
	 */
	@Override
	public void onBackPressed() {
		Intent backpress = new Intent(getApplicationContext(), ExitActivity.class);
		startActivity(backpress);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_home_activity);


		// A failure anywhere in this block skips the rest of it, including the app-list fetch, but
		// the action bar and click listener blocks below still run.
		try {
			searchLayout= (RelativeLayout) this.findViewById(R.id.search_lay);
			contactsLayout= (RelativeLayout) this.findViewById(R.id.contacts_lay);
			callLogsLayout= (RelativeLayout) this.findViewById(R.id.calllogs_lay);
			callBlockLayout= (RelativeLayout) this.findViewById(R.id.callblock_lay);
			stdCodesLayout= (RelativeLayout) this.findViewById(R.id.stdcodes_lay);
			isdCodesLayout= (RelativeLayout) this.findViewById(R.id.isdcodes_lay);
			callSettingLayout= (RelativeLayout) this.findViewById(R.id.callsetting_lay);
			rateLayout= (RelativeLayout) this.findViewById(R.id.rate_lay);

			

			// Runs before context is assigned, which is fine because initAds uses only this.
			initAds();


			this.context = this;

			// Initialize Image Loader
			this.imageLoader.init(ImageLoaderConfiguration.createDefault(this));

this.displayOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.exit_sample_loading)
	.showImageForEmptyUri(R.drawable.exit_sample_loading)
	.showImageOnFail(R.drawable.exit_sample_loading)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.considerExifParams(true)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();

			
			// If network is available then fetch the app list and display
			if (this.isNetworkAvailable()) {
				// The fetch task starts only when isNetworkAvailable reports a connected network.
				// Offline, no request is made and the link area is never filled.
				new FetchAppListTask(this).execute();
				
			} 
		} catch(Exception e) {
		
			
		}
		
		// Guarded separately so that a problem setting up the action bar cannot stop the click
		// listeners from being attached.
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
			

		} catch(Exception e) {
			
			
		}
		
		try {


			searchLayout.setOnClickListener(new SearchCallClickListener(this));
			contactsLayout.setOnClickListener(new AllContactsClickListener(this));
			callLogsLayout.setOnClickListener(new RecentCallClickListener(this));
			// Wrapped on its own so that a failure here does not skip the four listeners attached
			// after it.
			try {
				callBlockLayout.setOnClickListener(new ContactBlockClickListener(this));
			} catch(Exception e) {

			}
			stdCodesLayout.setOnClickListener(new StdCodeClickListener(this));
			isdCodesLayout.setOnClickListener(new IsdCodeClickListener(this));
			callSettingLayout.setOnClickListener(new SettingsClickListener(this));
			rateLayout.setOnClickListener(new RateClickListener(this));
			
		} catch(Exception e) {
		
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.share, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		

		String shareText = null;
		boolean returnVal = false;

		// For the share item returnVal stays false. Every other item goes to the superclass, which
		// handles the up arrow enabled in onCreate.
		switch (menuItem.getItemId()) {

		case R.id.menu_like:

			// The shared text is a store link built from this app's package name.
			shareText="http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
			Intent shareIntent = new Intent(
					 android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					"Subject Here");
			shareIntent.putExtra(
					android.content.Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(shareIntent, "Application Share"));


			break;

		


		default:
			returnVal = super.onOptionsItemSelected(menuItem);
			break;
		}

		return returnVal;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

		switch (requestCode) {

		case CONTACTS_PERMISSION_REQUEST : 
			// Pre-filled as granted because checkContactsPermission requests only missing
			// permissions, so anything absent from this callback was already granted.
			Map<String,Integer> perms = new HashMap<String,Integer>();
			// Initial
			perms.put(android.Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);

			// An empty result array, as when the request is interrupted, does nothing: no screen
			// opens and no message shows.
			if(grantResults.length > 0){
				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				// Check for READ_CONTACTS
				if (perms.get(android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
					if(allContactsRequested) {
						openAllContacts();
					} else if (!allContactsRequested){
						openContactBlock();
					}
				} else {
					// Permission Denied
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)) {
						showDialog("Storage Permission required for this app", new ContactsPermissionRetryListener(this));
					} else
						Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
						.show();
				}
			}
			break;

		case PHONE_PERMISSION_REQUEST:   

			// All four start as granted so that ones skipped by checkPhonePermissions pass. For
			// example, if only CALL_PHONE was requested and granted, all four read as granted and
			// openRecentCall runs.
			Map<String,Integer> phonePerms = new HashMap<String,Integer>();
			// Initial
			phonePerms.put(android.Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
			phonePerms.put(android.Manifest.permission.READ_CALL_LOG, PackageManager.PERMISSION_GRANTED);
			phonePerms.put(android.Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);
			phonePerms.put(android.Manifest.permission.PROCESS_OUTGOING_CALLS, PackageManager.PERMISSION_GRANTED);

			if(grantResults.length > 0){
				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					phonePerms.put(permissions[i], grantResults[i]);
				// Check for the phone and call log permissions
				if (phonePerms.get(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && phonePerms.get(android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
						 && phonePerms.get(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
						 && phonePerms.get(android.Manifest.permission.PROCESS_OUTGOING_CALLS) == PackageManager.PERMISSION_GRANTED) {
					openRecentCall();
				} else {
					// Permission Denied
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_PHONE_STATE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CALL_LOG) ||
							 ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.PROCESS_OUTGOING_CALLS)) {
						showDialog("Storage Permission required for this app", new PhonePermissionRetryListener(this));
					} else
						Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
						.show();
				}
			}

			break;
		case LOCATION_PERMISSION_REQUEST : 

			// Pre-filled the same way, and both location permissions must read as granted before
			// the search screen opens.
			Map<String,Integer> locationPerms = new HashMap<String,Integer>();
			// Initial
			locationPerms.put(android.Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
			locationPerms.put(android.Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);

			if(grantResults.length > 0){
				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					locationPerms.put(permissions[i], grantResults[i]);
				// Check for the location permissions
				if (locationPerms.get(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationPerms.get(android.Manifest.permission.ACCESS_FINE_LOCATION)
						== PackageManager.PERMISSION_GRANTED) {
					openSearchCall();
				} else {
					// Permission Denied
					if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
						showDialog("Storage Permission required for this app", new LocationPermissionRetryListener(this));
					} else
						Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
						.show();
				}
			}

			break;
		default:
			// No Action

		}

	}

	/**
	 * When the ad is shown the activity is not started here, so whatever follows the ad is left to
	 * the listener set in initAds.
	 */
	protected void openContactBlock() {
		if(contactBlockAd.isLoaded()) {
			contactBlockAd.show();
		} else {
			Intent intent = new Intent(
					Photo_HomeActivity.this,
					Photo_Contact_BlockActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * Same show-ad-or-open pattern, for the call search screen.
	 */
	protected void openSearchCall() {
		if(searchCallAd.isLoaded()) {
			searchCallAd.show();
		} else {
			Intent intent = new Intent(getApplicationContext(),
					Photo_Search_CallActivity.class);
			startActivity(intent);
		}
	}

	protected void openRecentCall() {
		if(recentCallAd.isLoaded()) {
			recentCallAd.show();
		} else {
			Intent intent = new Intent(getApplicationContext(),
					Photo_Recent_CallActivity.class);
			startActivity(intent);
		}
	}

	protected void openAllContacts() {
		if(allContactsAd.isLoaded()) {
			allContactsAd.show();
		} else {
			Intent intent = new Intent(getApplicationContext(),
					Photo_All_ContactsActivity.class);
			startActivity(intent);
		}
	}

	/**
	 * An interstitial serves one display per load, so each needs a fresh request before isLoaded
	 * can return true again.
	 */
	protected void reloadAds() {

		allContactsAd.loadAd(new AdRequest.Builder().build());
		recentCallAd.loadAd(new AdRequest.Builder().build());
		settingsAd.loadAd(new AdRequest.Builder().build());
		searchCallAd.loadAd(new AdRequest.Builder().build());
		contactBlockAd.loadAd(new AdRequest.Builder().build());
		stdCodeAd.loadAd(new AdRequest.Builder().build());
		isdCodeAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Returns true only when there is an active network that is connected or connecting and is
	 * also available and connected, so a network that is only connecting gives false.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		// if no network is available networkInfo will be null, otherwise check if we are connected
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {

			// Queries the active network again instead of reusing networkInfo, then requires it to
			// be both available and fully connected.
			if(cm.getActiveNetworkInfo().isAvailable()
					&& cm.getActiveNetworkInfo().isConnected()) {
				return true;     
			} else {
				return false;
			}
		} 
		return false;
	}


}
