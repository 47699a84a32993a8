/*
 * Lists the device's contacts that have a phone number, tagging each with an operator name, state
 * and icon found from the leading digits of its number. loadContacts builds one HashMap per such
 * contact and appends it to the static contactList, which Photo_Contact_CallActivity reads at the
 * static selectedPosition. onCreate opens the block-list database, starts a ContactsLoadTask and
 * attaches click and long-click listeners to the list. The context menu then calls, messages or
 * blocks the entry at selectedPosition. The database helper opened in onCreate is closed in
 * onDestroy.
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
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.dm;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class Photo_All_ContactsActivity extends ActionBarActivity {

	// Shared preferences
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Map keys for list entries. loadContacts fills "name", "no", "operator", "state" and "icon",
	 * and the context menu and the contact detail screen read the same strings, so renaming one
	 * breaks the readers.
	 */
	private static final String KEY_OPERATOR = "operator";
	private static final String KEY_STATE = "state";
	private static final String KEY_NAME = "name";
	private static final String KEY_PHNO = "phno";
	private static final String KEY_NO = "no";
	private static final String KEY_ICON = "icon";
	private static final String KEY_DATE = "date";
	private static final String KEY_DURATION = "duration";
	TextView infoText;
	// List View
	ListView contactListView;
	LayoutInflater inflater;
	int contactIndex = 0;
	Boolean backbuttonused = false;
	boolean pendingReload;
	int pendingCount;
	Boolean validNumber = true;
	Boolean shareEnabled = false;
	String phoneDigits, spareText, spareLabel, operatorCode, contactName,
			tempText, tempLabel, selectedName, selectedNumber;
	/**
	 * Index into contactList used by onContextItemSelected and by the contact detail screen.
	 * Nothing in this class assigns it, so it must be set before either of them reads it.
	 */
	static int selectedPosition;
	/**
	 * Static and only ever appended to, so entries persist across instances of this activity and
	 * are shared with the contact detail screen.
	 */
	static ArrayList contactList = new ArrayList();
	/**
	 * Counter shared with the contact detail screen, which sets it back to 0 once it reaches 4.
	 */
	static int adCycle = 2;
	Cursor phoneCursor;
	InterstitialAd interstitialAd;
	Cursor contactCursor;
	List operatorList;
	public Context appContext;
	AssetManager assets;
	InputStream inputStream;
	ProgressDialog progressDialog;

	// for Blocklist
	BlockDbHelper blockDb;
	Intent launchIntent;
	// operator lookup
	OperatorLookup operatorLookup;
	/* Access the StartAppAd class */
	private StartAppAd startAppAd = new StartAppAd(this);
	private dm adHelper;
	/**
	 * Must run after setContentView, because the banner view is found in the inflated layout. The
	 * interstitial is created, given an AdCallListener bound to this activity, and loaded here.
	 */
	private void loadAds() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.google_full_id));
		interstitialAd.setAdListener(new AdCallListener(this));
		// Load ads into Interstitial Ads
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
	/**
	 * For each contact whose HAS_PHONE_NUMBER is "1", reads the first phone row, keeps only its
	 * digits, derives operatorCode and looks it up. One map is appended per such contact even when
	 * no operator is found. Contacts without a number add nothing.
	 */
	final void loadContacts() {
		try {
			// Drawable ids indexed by DialCodeInfo.getIconIndex(), so the order must match the
			// lookup's icon numbering. Slot 0 is the fallback icon for numbers with no operator.
			Integer[] iconArray = new Integer[] {R.drawable.invalid,
					R.drawable.aircel, R.drawable.airtel, R.drawable.bsnlcdma,
					R.drawable.bsnlgsm, R.drawable.datacom,
					R.drawable.mtnldolphin, R.drawable.etisalatindia,
					R.drawable.idea, R.drawable.loopmobile, R.drawable.mtsindia,
					R.drawable.pingcdma, R.drawable.reliancemobilecdma,
					R.drawable.reliancemobilegsm, R.drawable.spicecommunications,
					R.drawable.stel, R.drawable.ttewntyfour,
					R.drawable.tatadocomo, R.drawable.tataindicom,
					R.drawable.uninor, R.drawable.virginmobilecdma,
					R.drawable.virginmobilegsm, R.drawable.vodafone,R.drawable.videoconmobile,R.drawable.reliancejio};
			// Any exception inside the loop that no inner try catches ends the whole load.
			contactCursor = getApplicationContext().getContentResolver().query(
					ContactsContract.Contacts.CONTENT_URI, null, null, null,
					null);
			while (contactCursor.moveToNext()) {
				String contactId = contactCursor.getString(contactCursor
						.getColumnIndexOrThrow(Contacts._ID));
				String hasPhone = contactCursor.getString(contactCursor
						.getColumnIndex(Contacts.HAS_PHONE_NUMBER));
				if (hasPhone.equalsIgnoreCase("1")) {
					// The contact id is concatenated into the selection, and only the first phone
					// row is read. When the cursor is empty, getString throws and the catch below
					// leaves the number empty.
					phoneCursor = getApplicationContext()
							.getContentResolver()
							.query(Phone.CONTENT_URI,
									null,
									Phone.CONTACT_ID + " = " + contactId, null,
									null);
					phoneCursor.moveToFirst();
					try {
						// If reading or stripping fails, the number is left empty. If reading the
						// name fails, contactName keeps the previous contact's, because it is a
						// field rather than a local.
						phoneDigits = phoneCursor.getString(phoneCursor
								.getColumnIndex("data1"));
						phoneDigits = phoneDigits.replaceAll("[^0-9]", "");
					} catch (Exception e) {
						phoneDigits = "";
					}
					phoneCursor.close();
					try {
						contactName = contactCursor.getString(contactCursor
								.getColumnIndex("display_name"));
					} catch (Exception e) {

					}

					// Reset for each contact, since the flag is a field and the previous contact
					// may have cleared it.
					validNumber = true;

					HashMap<String, Object> contact = new HashMap<String, Object>();
					// Empty numbers and numbers of 4 digits or fewer skip the lookup and get the
					// "Number not found." entry with icon slot 0; for example, "1234" is treated
					// as invalid.
					if (phoneDigits.length() > 0) {
						try {

							// We have a valid number process it...
							if (phoneDigits.length() > 4) {
								try {

									// Takes the operator code from the leading digits.
									// "919876543210" gives substring(2,6) = "9876", "09876543210"
									// gives substring(1,5) = "9876", and "9876543210" gives
									// substring(0,4) = "9876", also when the ten digits begin with
									// "91". A number that starts with "1" gives
									// 3 digits instead. A number too short for its substring
									// throws: "00123" has only 5 digits for substring(3,6), so it
									// is marked invalid.
									if (phoneDigits.contains("+91")) {
										operatorCode = phoneDigits.substring(
												3, 7);
									} else if (phoneDigits.contains("+1")) {
										operatorCode = phoneDigits.substring(2,
												5);
									} else if (phoneDigits.contains("+001")) {
										operatorCode = phoneDigits.substring(4,
												7);
									} else if (phoneDigits.length() > 10 && (phoneDigits.substring(0, 2)
											.contains("91"))) {
										operatorCode = phoneDigits.substring(2,
												6);
									} else if ((phoneDigits.substring(0, 1)
											.contains("1"))) {
										operatorCode = phoneDigits.substring(1,
												4);
									} else if ((phoneDigits.substring(0, 3)
											.contains("001"))) {
										operatorCode = phoneDigits.substring(3,
												6);
									}

									else if ((phoneDigits.substring(0, 1)
											.contains("0"))) {
										operatorCode = phoneDigits.substring(1,
												5);
									} else if ((phoneDigits.substring(0, 1)
											.contains("+"))) {
										operatorCode = phoneDigits.substring(1,
												5);
									} else {
										operatorCode = phoneDigits.substring(0,
												4);
									}

								} catch (Exception e) {
									// A substring out of range lands here. operatorCode keeps its
									// previous value but is not used, because the invalid flag
									// routes this contact to the fallback entry.
									validNumber = false;
								}
							} else {
								// We got tiny number... bypass processing...
								validNumber = false;
							}
						} catch (Exception e) {
							validNumber = false;
						}
					} else {
						validNumber = false;
					}

					if (validNumber) {
						try {
							// A new OperatorLookup is built per contact on appContext, which
							// onCreate sets. Any exception in this block is swallowed, and the
							// contact is still added, possibly without some of its operator, state
							// and icon keys.
							operatorList = new OperatorLookup(appContext)
									.findOperators(operatorCode);
							if (operatorList.size() > 0) {
								Iterator operatorIterator = operatorList
										.iterator();
								// When several operators match, each pass overwrites the same
								// three keys, so the last DialCodeInfo returned wins.
								while (operatorIterator.hasNext()) {
									DialCodeInfo dialcode = (DialCodeInfo) operatorIterator
											.next();
									String logVal;

									logVal = "OperatorName: "
											+ dialcode.getOperatorName()
											+ " ,State Name: "
											+ dialcode.getStateName()
											+ " ,Icon Val: "
											+ dialcode
													.getIconIndex();

									// Add each to the contact's map
									contact.put(KEY_OPERATOR,
											dialcode.getOperatorName());
									contact.put(KEY_STATE,
											dialcode.getStateName());
									contact.put(KEY_ICON, iconArray[dialcode
											.getIconIndex()]);
									Log.d("Name: ", logVal);
								}
							} else {
								contact.put(KEY_OPERATOR,
										"Number not found.");
								contact.put(KEY_STATE, "");
								contact.put(KEY_ICON, iconArray[0]);
							}

						} catch (Exception e) {
						}
					} else {
						contact.put(KEY_OPERATOR, "Number not found.");
						contact.put(KEY_STATE, "");
						contact.put(KEY_ICON, iconArray[0]);
					}

					// Name and number are added last, so they are present even when the lookup
					// above failed partway.
					try {

						contact.put(KEY_NAME, contactName);
						contact.put(KEY_NO, phoneDigits);
						contactList.add(contact);

					} catch (Exception e) {

					}
				}
			}
			contactCursor.close();
		} catch (Exception e) {

			// A null cursor from the query makes moveToNext throw; this null check keeps the
			// cleanup from throwing again.
			if (contactCursor != null) {
				contactCursor.close();
			}
		}
	}

	/**
	 * The superclass call runs first; then the StartApp ad is loaded and its back-press handler
	 * invoked.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		// Load ads into Back Press AppWall
		
		    startAppAd.loadAd();

	    // Show the AppWall
	    startAppAd.onBackPressed();
	}

	/**
	 * Reads the name and number at selectedPosition before looking at the item, then picks the
	 * action by comparing the title with == against the literals passed to menu.add in
	 * onCreateContextMenu. Call and Message end at the final return true, the block action returns
	 * true itself, and any other title returns false.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		selectedName = (((HashMap) contactList.get(selectedPosition))
				.get("name")).toString();
		selectedNumber = (((HashMap) contactList.get(selectedPosition))
				.get("no")).toString();
		if (item.getTitle() == "Call") {

			try {

				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:" + selectedNumber));
				startActivity(intent);
			} catch (Exception e) {

			}

		} else if (item.getTitle() == "Message") {

			try {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.putExtra("sms_body", "");
				sendIntent.putExtra("address", selectedNumber);
				sendIntent.setType("vnd.android-dir/mms-sms");
				startActivity(sendIntent);
			} catch (Exception e) {

			}

		} else if (item.getTitle() == "Add to Block list") {
			try {
				// When the stored name is just the number itself, for example a contact named
				// "9876543210", the block entry is saved under "Unknown" instead.
				if (selectedName.equals(selectedNumber)) {
					selectedName = "Unknown";
				}
				blockDb.addBlockedContact(selectedName,
						selectedNumber);
				Toast.makeText(getApplicationContext(),
						"Contact added to Blocklist.",
						Toast.LENGTH_SHORT).show();
			} catch (Exception e) {

			}
			return true;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Everything after the StartApp setup sits in one try, so a failure at any step silently skips
	 * the rest, including the load task, the ads and the list listeners.
	 */
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_allcall_logs);				
		
		//This will initialize StartApp Ad at application launch
		StartAppSDK.init(this, getString( R.string.ApplicationID), true);

		// Disable the StartApp splash ad
		StartAppAd.disableSplash();
		try {
			appContext = getApplicationContext();
			prefs = PreferenceManager.getDefaultSharedPreferences(this);
			prefsEditor = prefs.edit();
			infoText = (TextView) findViewById(R.id.info);
			contactListView = (ListView) findViewById(R.id.calllog_listview);
			
			// Opened here and used by the block action in onContextItemSelected; onDestroy closes
			// it.
			blockDb = new BlockDbHelper(this);
			blockDb.open();
			registerForContextMenu(contactListView);
            try{
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				getSupportActionBar().setBackgroundDrawable(
						new ColorDrawable(getResources().getColor(
								R.color.backroundcolor)));
            } catch(Exception e)
            {
            	
            }
			try {
				// The task gets this activity. The inner catch keeps a failure to start it from
				// skipping the ads and listeners below.
				ContactsLoadTask contactsThread = new ContactsLoadTask(this);
				contactsThread.execute();

			} catch (Exception e) {
			}
			loadAds();
		
			contactListView.setOnItemLongClickListener(new ContactLongClickListener(
					this));

			contactListView.setOnItemClickListener(new ContactClickListener(this));
		}
		
				
				catch(Exception e)
				{
					
				}
	}

	protected void onDestroy() {
		super.onDestroy();
		blockDb.close();
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.share, menu);

		return true;
	}

	/**
	 * Every item gets the pressed view's id as its item id, so onContextItemSelected tells them
	 * apart only by title.
	 */
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle("Context Menu");
		menu.add(0, v.getId(), 0, "Call");
		menu.add(0, v.getId(), 0, "Message");
		menu.add(0, v.getId(), 0, "Add to Block list");

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The share action builds a store link from the package name and opens a chooser. It then
		// returns shareEnabled, which this class never sets to true, so the event is reported as
		// unhandled.
		boolean result = false;
		switch (item.getItemId()) {

		case R.id.menu_like:

			String shareText = "http://play.google.com/store/apps/details?id="
					+ getApplicationContext().getPackageName();
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					"Subject Here");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			startActivity(Intent.createChooser(sharingIntent,
					"Application Share"));
			result = shareEnabled;
			break;

		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

}
