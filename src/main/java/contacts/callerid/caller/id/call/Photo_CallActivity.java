/*
 * Shows the details of one recent call, filling the text and image views of photo_call_main from
 * the map at Photo_Recent_CallActivity.selectedPosition in its static callLogs list. The message
 * and call buttons get listeners constructed with this activity. On each resume it checks for a
 * database file with a fixed name and starts Photo_SplashActivity when that file is absent.
 */
package contacts.callerid.caller.id.call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class Photo_CallActivity extends ActionBarActivity {

	Button msgButton, callButton;
	TextView phoneNumberText, contactNoText, operatorText, stateText, dateText,
			durationText;
	ImageView iconImage, callTypeIcon;

	// operator lookup
	OperatorLookup operatorLookup;

	/**
	 * Keys must match those stored in the callLogs entries; calltype and icon hold drawable
	 * resource ids.
	 */
	private static final String KEY_CALLTYPE = "calltype";
	private static final String KEY_OPERATOR = "operator";
	private static final String KEY_STATE = "state";
	private static final String KEY_PATH = "path";
	private static final String KEY_PHNO = "phno";
	private static final String KEY_NO = "no";
	private static final String KEY_ICON = "icon";
	private static final String KEY_DATE = "date";
	private static final String KEY_DURATION = "duration";
	int pendingIndex;
	double ratioA, ratioB;
	ProgressDialog progressDialog;

	private void loadAd() {
		AdView mAdView = (AdView) findViewById(R.id.google_ad_banner);
		mAdView.loadAd(new AdRequest.Builder().build());
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_call_main);
		// Any failure in this block is swallowed, leaving the screen partly filled and possibly
		// without button listeners.
		try {

			phoneNumberText = (TextView) findViewById(R.id.tv1);
			contactNoText = (TextView) findViewById(R.id.tv2);
			operatorText = (TextView) findViewById(R.id.tv3);
			stateText = (TextView) findViewById(R.id.tv4);
			dateText = (TextView) findViewById(R.id.tv5);
			durationText = (TextView) findViewById(R.id.tv6);
			msgButton = (Button) findViewById(R.id.msg);
			callButton = (Button) findViewById(R.id.call);
			iconImage = (ImageView) findViewById(R.id.icon);
			callTypeIcon = (ImageView) findViewById(R.id.calltype);

			try {
				// The action bar is styled only when the recorded Android version is above 3.1.
				if (Photo_SplashActivity.androidVersion > 3.1) {
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					getSupportActionBar().setBackgroundDrawable(
							new ColorDrawable(getResources().getColor(
									R.color.backroundcolor)));
				}

			} catch (Exception e) {

			}

			loadAd();
			try {
				// Entries are raw HashMaps, so calltype and icon are cast to int from Object. A
				// missing key unboxes null and throws, which skips every field after it in this
				// block.
				int callTypeRes = (int) ((HashMap) Photo_Recent_CallActivity.callLogs
						.get(Photo_Recent_CallActivity.selectedPosition))
						.get(KEY_CALLTYPE);
				int iconRes = (int) ((HashMap) Photo_Recent_CallActivity.callLogs
						.get(Photo_Recent_CallActivity.selectedPosition))
						.get(KEY_ICON);
				callTypeIcon.setImageDrawable(getResources().getDrawable(callTypeRes));
				iconImage.setImageDrawable(getResources().getDrawable(iconRes));
				phoneNumberText
						.setText(((HashMap) Photo_Recent_CallActivity.callLogs
								.get(Photo_Recent_CallActivity.selectedPosition))
								.get(KEY_PHNO).toString());
				contactNoText
						.setText(((HashMap) Photo_Recent_CallActivity.callLogs
								.get(Photo_Recent_CallActivity.selectedPosition))
								.get(KEY_NO).toString());
				durationText
						.setText(((HashMap) Photo_Recent_CallActivity.callLogs
								.get(Photo_Recent_CallActivity.selectedPosition))
								.get(KEY_DURATION).toString());
				dateText.setText(((HashMap) Photo_Recent_CallActivity.callLogs
						.get(Photo_Recent_CallActivity.selectedPosition))
						.get(KEY_DATE).toString());
				operatorText
						.setText(((HashMap) Photo_Recent_CallActivity.callLogs
								.get(Photo_Recent_CallActivity.selectedPosition))
								.get(KEY_OPERATOR).toString());
				stateText.setText(((HashMap) Photo_Recent_CallActivity.callLogs
						.get(Photo_Recent_CallActivity.selectedPosition))
						.get(KEY_STATE).toString());

			} catch (Exception p) {

			}
			// Wraps the counter shared with the recent-calls list back to 0 once it reaches 4.
			if (Photo_Recent_CallActivity.adCycle == 4) {
				Photo_Recent_CallActivity.adCycle = 0;
			}
			msgButton.setOnClickListener(new MessageClickListener(this));
			callButton.setOnClickListener(new CallClickListener(this));
		}

		catch (Exception e) {

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		operatorLookup = new OperatorLookup(this);
		// When no database file by this name exists, the splash activity is started on top of this
		// one; this activity is not finished.
		if (!getApplicationContext().getDatabasePath("dontcopycodelocation")
				.exists()) {
			startActivity(new Intent(this, Photo_SplashActivity.class));
		}
	}

}
