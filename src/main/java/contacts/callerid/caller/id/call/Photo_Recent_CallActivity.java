/*
 * Reads the device call log newest first and turns each call into a HashMap row holding the caller
 * name or number, the number, a formatted date and duration, a call-type icon, and the operator,
 * state and operator icon found for a number prefix through OperatorLookup. Rows are appended to
 * the static callLogs list. The long-press context menu reads that list through the static
 * selectedPosition to call, message or block the chosen number. onCreate opens the BlockDbHelper
 * that the block action writes to, and onDestroy closes it; onCreate also starts a
 * LoadCallLogsTask with this activity and sets up banner, interstitial and StartApp ads.
 */
package contacts.callerid.caller.id.call;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.dm;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.InputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Photo_Recent_CallActivity extends ActionBarActivity{
	InputStream inputStream;
	ListView callLogListView;
	TextView infoView;
	
	ProgressDialog progressDialog ;
	private StartAppAd startAppAd = new StartAppAd(this);
	 
	String displayText;
 
	/**
	 * phoneNumber and areaCode are overwritten on every row in loadCallLogs, so afterwards they
	 * hold only the last row's values.
	 */
	String phoneNumber,selectedNumber,selectedName,selectedContactName;
	String areaCode;
	String operatorName, stateName;
	OperatorLookup operatorLookup;
	List operatorList;
	AssetManager assetManager;
 
	Intent launchIntent;
	BlockDbHelper blockListManager;
	
	LayoutInflater layoutInflater;
	int count;
	public Context appContext;
	
	/**
	 * Keys of each row map in callLogs; onContextItemSelected reads PHONE_KEY and NUMBER_KEY back
	 * by them.
	 */
	private static final String NUMBER_KEY = "no";
    private static final String OPERATOR_KEY = "operator";
    private static final String STATE_KEY = "state";
    private static final String DATE_KEY = "date";
    private static final String DURATION_KEY = "duration";
    private static final String CALL_TYPE_KEY = "calltype";
    private static final String ICON_KEY = "icon";
    private static final String PHONE_KEY = "phno";
    private static final String PATH_KEY = "path";
    InterstitialAd interstitialAd ;
    
	/**
	 * Index into callLogs of the row the context menu acts on; it must be set before
	 * onContextItemSelected runs, where an out-of-range index throws because that read is outside
	 * any try block.
	 */
	static int selectedPosition;
	/**
	 * Static, so rows outlive a single activity instance; loadCallLogs only appends to it and
	 * never clears it.
	 */
	static ArrayList callLogs = new ArrayList();
	
	/**
	 * Photo_CallActivity sets this back to 0 when it reaches 4.
	 */
	static int adCycle = 2;
	
	/**
	 * validNumber is reset per row and decides whether the operator lookup runs; dataLoaded
	 * becomes true once any row throws, and it is what the share menu item returns.
	 */
	Boolean dataLoaded = false, numberInvalid = false, validNumber = true;
	int lookupAttempts = 0;
    
    private dm actionBarHelper;
    
    /**
     * Takes milliseconds despite the parameter name, since loadCallLogs passes the call-log
     * seconds times 1000; fields are not zero-padded and hours wrap at 24. For 3725 s the input is
     * 3725000 ms, giving 5 s, 2 min, 1 h and "1:2:5"; 125 s gives "00:2:5", 42 s gives "00:00:42",
     * and under one second gives "00:00:00".
     */
    private String formatDuration(long seconds) {
        int remainingSec = (int) (seconds / 1000) % 60;
        int minutes = (int) ((seconds / (1000 * 60)) % 60);
        int hours = (int) ((seconds / (1000 * 60 * 60)) % 24);

        if (hours >= 1) {
            return (hours + ":" + minutes + ":" + remainingSec);
        }
        else if (minutes >= 1) {
            return "00:" + minutes + ":" + remainingSec;
        }
        else if (remainingSec < 1) {
        	return "00:00:00";
        }
        else {
            return "00:00:" + remainingSec;
        }
    }
	
	SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    
    /**
     * Needs setContentView done first so the banner view can be found; the interstitial's events
     * go to InterstitialAdListener.
     */
    private void loadAds() {
		// Initialize AdMob Banner Ad
    	AdView banner = (AdView) findViewById(R.id.google_ad_banner);
    	// Start loading the ad in the background.
    	banner.loadAd(new AdRequest.Builder().build());
    	
    	interstitialAd = new InterstitialAd(this);
    	interstitialAd.setAdUnitId(getString(R.string.google_full_id));
    	interstitialAd.setAdListener(new InterstitialAdListener(this));
    	
    	interstitialAd.loadAd(new AdRequest.Builder().build());
	}
    
    /**
     * Runs the normal back handling first, then loads a StartApp ad and passes the back press to
     * it.
     */
    @Override
	public void onBackPressed() {
    	   super.onBackPressed();
    	   startAppAd.loadAd(); 
    	    startAppAd.onBackPressed();
    	    }
    
	/* Load the Device Call Logs. */
    final void loadCallLogs() {
    	// Each cursor row is handled in its own try block, so a bad row is skipped and the loop
    	// goes on; a failure outside the loop, such as a failed query, is swallowed and keeps any
    	// rows already added.
    	try {
			
    		// Order matters: the switch below picks index 0 for incoming, 1 for missed and 2 for
    		// outgoing.
    		Integer[] icons = { R.drawable.in, R.drawable.miscall, R.drawable.out };
    		// Indexed by DialCodeInfo.getIconIndex(), with 25 entries (0 to 24); index 0 is the
    		// placeholder used whenever no operator is found.
    		Integer[] operatorIcon = { 
            		R.drawable.invalid, R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma, R.drawable.bsnlgsm, R.drawable.datacom, R.drawable.mtnldolphin,
            		R.drawable.etisalatindia, R.drawable.idea, R.drawable.loopmobile, R.drawable.mtsindia, R.drawable.pingcdma, R.drawable.reliancemobilecdma,
            		R.drawable.reliancemobilegsm, R.drawable.spicecommunications, R.drawable.stel, R.drawable.ttewntyfour, R.drawable.tatadocomo, R.drawable.tataindicom,
            		R.drawable.uninor, R.drawable.virginmobilecdma, R.drawable.virginmobilegsm, R.drawable.vodafone, R.drawable.videoconmobile,R.drawable.reliancejio
            };
			
			// A null projection returns every column, and DATE DESC makes this batch append newest
			// call first.
			Cursor managedCursor = getApplicationContext().getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC");
			int name = managedCursor.getColumnIndex(CallLog.Calls.CACHED_NAME);
			int number = managedCursor.getColumnIndex(CallLog.Calls.NUMBER);
			int type = managedCursor.getColumnIndex(CallLog.Calls.TYPE);

			while (managedCursor.moveToNext()) {
				try {
					// Per-row flags are reset so a number rejected on the previous row does not
					// block the lookup for this one.
					validNumber = true; numberInvalid = false; lookupAttempts = 0;
					String phName = managedCursor.getString(name);
					phoneNumber = managedCursor.getString(number);
					String callType = managedCursor.getString(type);
					String date = DateFormat.getDateTimeInstance().format(new Date(managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DATE))));
					String duration = formatDuration(managedCursor.getLong(managedCursor.getColumnIndex(CallLog.Calls.DURATION)) * 1000);
					
					HashMap temp = new HashMap();
					// Only numbers of five or more characters are parsed for a prefix; shorter
					// ones go straight to "Number not found."
					if(phoneNumber.length() > 0 && phoneNumber.length() > 4) {
						try {
							// Branches are tried in order and the first match wins. For example,
							// "+919876543210", "09876543210" and "9876543210" all give "9876", a
							// ten-digit "9167123456" gives "9167", and "+14155550100" gives "415".
							if (phoneNumber.contains("+91")) { 
								areaCode = phoneNumber.substring(3, 7); 
							} else if (phoneNumber.contains("+1")) { 
								areaCode = phoneNumber.substring(2, 5); 
							} else if (phoneNumber.contains("+001")) { 
								areaCode = phoneNumber.substring(4, 7); 
							} else if (phoneNumber.length() > 10 && (phoneNumber.substring(0, 2).contains("91"))) { 
								areaCode = phoneNumber.substring(2, 6); 
							} else if ((phoneNumber.substring(0, 1).contains("1"))) { 
								areaCode = phoneNumber.substring(1, 4); 
							} else if ((phoneNumber.substring(0, 3).contains("001"))) { 
								areaCode = phoneNumber.substring(3, 6); 
							} else if ((phoneNumber.substring(0, 1).contains("0"))) { 
								areaCode = phoneNumber.substring(1, 5); 
							} else if ((phoneNumber.substring(0, 1).contains("+"))) { 
								areaCode = phoneNumber.substring(1, 5); 
							} else { 
								areaCode = phoneNumber.substring(0, 4); 
							}
						} catch (Exception e) { 
							// For example "+9123" takes the +91 branch, but substring(3, 7) needs
							// seven characters, so it throws and the row is marked invalid.
							validNumber = false;
						}
					} else {
	                	validNumber = false;
	                }
					
					try {
	                	if(validNumber) {
							// Uses appContext, so onCreate must have assigned it before this runs;
							// this local instance shadows the operatorLookup field.
							OperatorLookup operatorLookup = new OperatorLookup(appContext);
	                		operatorList = operatorLookup.findOperators(areaCode);
	    					if(operatorList.size()>0){
	    						Iterator i = operatorList.iterator();
	    						while (i.hasNext()) {
	    			    			DialCodeInfo op  = (DialCodeInfo)i.next();	
	    			    			String prop = "OperatorName: "+  op.getOperatorName()+" ,State Name: "+op.getStateName()+" ,Icon Val: "+ op.getIconIndex();
	    			    			// When several entries match, each overwrites the same three
	    			    			// keys, so the row shows the last one in the list.
	    			    			temp.put(OPERATOR_KEY, op.getOperatorName());
	    			    			temp.put(STATE_KEY, op.getStateName());
	    			    			// An icon index outside 0 to 24 throws here; the swallowing
	    			    			// catch below ends the lookup for this row, which is still
	    			    			// added.
	    			    			temp.put(ICON_KEY, operatorIcon[op.getIconIndex()]);
	    			    			Log.d("Name: ",prop);						
	    		    			}	    				
	    					}else {
	    						// The no-match case and the invalid-number case fill the row the
	    						// same way, so the list shows one message for either.
	    						temp.put(OPERATOR_KEY, "Number not found.");
	    	    				temp.put(STATE_KEY, "");
	    	    				temp.put(ICON_KEY, operatorIcon[0]);
	    					}		
	                	} else {
	                		temp.put(OPERATOR_KEY, "Number not found.");
		    				temp.put(STATE_KEY, "");
		    				temp.put(ICON_KEY, operatorIcon[0]);
	                	}										
					} catch (Exception e) {
						
					}						
					
					// With no cached contact name, the number itself becomes the display value;
					// onContextItemSelected relies on that equality to store the contact as
					// "Unknown".
					if(phName != null)
						temp.put(PHONE_KEY, phName);
					else
						temp.put(PHONE_KEY, phoneNumber);
					
					temp.put(NUMBER_KEY, phoneNumber);
					temp.put(DATE_KEY, date);
					temp.put(DURATION_KEY, duration);
					
					// A non-numeric type throws and the row is dropped by the catch below; a type
					// other than these three leaves CALL_TYPE_KEY unset.
					switch (Integer.parseInt(callType) ) {
						case CallLog.Calls.INCOMING_TYPE:
							temp.put(CALL_TYPE_KEY, icons[0]);
						break;
						case CallLog.Calls.MISSED_TYPE:
							temp.put(CALL_TYPE_KEY, icons[1]);
						break;
						case CallLog.Calls.OUTGOING_TYPE:
							temp.put(CALL_TYPE_KEY, icons[2]);
						break;
					}
					
					callLogs.add(temp);
				}   catch(Exception e) { 
					// The failing row is not added, and dataLoaded records that a row failed.
					dataLoaded = true;
				}
			}
			managedCursor.close();
			
		} catch (Exception e) { 
			
		}
	}	
	
    /**
     * Order matters: the layout must be set before any findViewById, appContext before the
     * call-log task runs, and the block database opened before the context menu can write to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {    	
    	super.onCreate(savedInstanceState);        
        setContentView(R.layout.photo_allcall_logs);
        
        StartAppSDK.init(this, getString(R.string.ApplicationID), true);
		StartAppAd.disableSplash();
        
        /* Initialize Shared Preferences. */
        appContext = getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = prefs.edit();
		
		infoView = (TextView) findViewById(R.id.info);
		callLogListView = (ListView) findViewById(R.id.calllog_listview);
		blockListManager = new BlockDbHelper(this);
		blockListManager.open();
		
		try {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.backroundcolor)));
		} catch (Exception e) { }
		
		loadAds();
		
		try {
			// Registering is what lets a long press on a list row open onCreateContextMenu.
			registerForContextMenu(callLogListView);
			
			try {
				LoadCallLogsTask loadCallLogsTask = new LoadCallLogsTask(Photo_Recent_CallActivity.this);
				loadCallLogsTask.execute();
			} catch (Exception e) { }			
			
			callLogListView.setOnItemLongClickListener(new CallLogLongClickListener(this));
			callLogListView.setOnItemClickListener(new CallLogClickListener(this));
		} catch (Exception e) { }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate; the block action must not run after this.
        blockListManager.close();
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

     super.onCreateContextMenu(menu, v, menuInfo);

     menu.setHeaderTitle("Context Menu");

     // All three items share the clicked view's id, so onContextItemSelected tells them apart only
     // by title.
     menu.add(0, v.getId(), 0, "Call");//groupId, itemId, order, title

     menu.add(0, v.getId(), 0, "Message");
     
     menu.add(0, v.getId(), 0, "Add to Block list");
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		try {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate( R.menu.share   , menu);
			
		} catch (Exception e) { }		 
		return true;
		
    }
    
   
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch ( item.getItemId() ) { 
		case R.id.menu_like:
			String shareText = "http://play.google.com/store/apps/details?id=";
			shareText = shareText + getApplicationContext().getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(shareIntent, "Application Share"));
			
			// Returns dataLoaded rather than a fixed true, so the result follows whether a
			// call-log row failed.
			return dataLoaded;
		default:
			return super.onOptionsItemSelected(item);
		}
	}    
    
    /**
     * Reads the selected row's display value and number before dispatching, for every item; titles
     * are compared with ==, which compares references, so they must be the very literals added in
     * onCreateContextMenu.
     */
    @Override
	public boolean onContextItemSelected(MenuItem item) {
		selectedContactName = ((HashMap)(callLogs.get(selectedPosition))).get(PHONE_KEY).toString();
		selectedNumber = ((HashMap)(callLogs.get(selectedPosition))).get(NUMBER_KEY).toString();
		if(item.getTitle()=="Call"){
			try {
				Intent callIntent = new Intent(Intent.ACTION_CALL);
				callIntent.setData(Uri.parse("tel:" + selectedNumber));
				startActivity(callIntent);
			} catch (Exception e) { }
     	}
     	else if(item.getTitle()=="Message"){
     		try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", ""); 
				sendIntent.putExtra("address", selectedNumber);          
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			} catch (Exception e) { }
     	}
     	else if(item.getTitle()=="Add to Block list"){
     		try {
	  			// A row without a cached name has a display value equal to its number, so it is
	  			// blocked under the name "Unknown".
	  			if(selectedContactName.equals(selectedNumber))
     				selectedContactName = "Unknown";
     			blockListManager.addBlockedContact(selectedContactName, selectedNumber);
     			Toast.makeText(getApplicationContext(),
     					"Contact added to Blocklist.",
     					Toast.LENGTH_SHORT).show();
			} catch (Exception e) { }
     	}
     	else{
     		return false;
     	}
     	return true;
	}
    
}
