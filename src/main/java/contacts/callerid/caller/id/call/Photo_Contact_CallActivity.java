/*
 * Shows one contact from Photo_All_ContactsActivity's static contactList at its static
 * selectedPosition, reusing the call-detail layout photo_call_main. The name goes in the first
 * text view and the digits in the second, followed by operator, state and operator icon, while the
 * call-type icon, duration and date are hidden. The message and call buttons get contact-specific
 * listeners bound to this activity. On each resume it starts Photo_SplashActivity when a database
 * file with a fixed name is missing.
 */
package contacts.callerid.caller.id.call;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;

public class Photo_Contact_CallActivity extends ActionBarActivity {

    Button msgButton, callButton;
    TextView phoneNumberText, contactNoText, operatorText, stateText, dateText,
            durationText;
    ImageView iconImage, callTypeIcon;

    // operator lookup
    OperatorLookup operatorLookup;

    /**
     * Only name, no, icon, operator and state are read here, matching what the contacts list
     * writes for each entry.
     */
    private static final String KEY_CALLTYPE = "calltype";
    private static final String KEY_OPERATOR = "operator";
    private static final String KEY_STATE = "state";
    private static final String KEY_PATH = "path";
    private static final String KEY_PHNO = "phno";
    private static final String KEY_NO = "no";
    private static final String KEY_NAME = "name";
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
        loadAd();
        // The icon is read first. An entry whose operator lookup failed may lack it, and unboxing
        // null then throws, skipping every later step in this try, including hiding the call-type,
        // duration and date views and styling the action bar.
        try {
            int iconRes = (int) ((HashMap) Photo_All_ContactsActivity.contactList
                    .get(Photo_All_ContactsActivity.selectedPosition))
                    .get(KEY_ICON);
            callTypeIcon.setVisibility(RelativeLayout.GONE);
            iconImage.setImageDrawable(getResources().getDrawable(iconRes));


            phoneNumberText
                    .setText(((HashMap) Photo_All_ContactsActivity.contactList
                            .get(Photo_All_ContactsActivity.selectedPosition))
                            .get(KEY_NAME).toString());

            contactNoText
                    .setText(((HashMap) Photo_All_ContactsActivity.contactList
                            .get(Photo_All_ContactsActivity.selectedPosition))
                            .get(KEY_NO).toString());
            durationText.setVisibility(RelativeLayout.GONE);
            dateText.setVisibility(RelativeLayout.GONE);
            operatorText
                    .setText(((HashMap) Photo_All_ContactsActivity.contactList
                            .get(Photo_All_ContactsActivity.selectedPosition))
                            .get(KEY_OPERATOR).toString());
            stateText.setText(((HashMap) Photo_All_ContactsActivity.contactList
                    .get(Photo_All_ContactsActivity.selectedPosition))
                    .get(KEY_STATE).toString());

            try {


                // Styling applies only when the recorded Android version is above 3.1.
                if (Photo_SplashActivity.androidVersion > 3.1) {

                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setBackgroundDrawable(
                            new ColorDrawable(getResources()
                                    .getColor(
                                            R.color.backroundcolor)));

                }
            } catch (Exception e) {

            }
        } catch (Exception p) {

        }
        // Wraps the ad counter shared with the contacts list back to 0 once it reaches 4.
        if (Photo_All_ContactsActivity.adCycle == 4) {
            Photo_All_ContactsActivity.adCycle = 0;
        }
        // Listeners are attached outside the try, so the buttons work even when filling the fields
        // failed.
        msgButton.setOnClickListener(new ContactMessageClickListener(this));
        callButton.setOnClickListener(new CallContactListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new OperatorLookup is made on every resume. When no database file by this name exists,
        // the splash activity is started on top of this one without finishing it.
        operatorLookup = new OperatorLookup(this);
        if (!getApplicationContext().getDatabasePath("dontcopycodelocation")
                .exists()) {
            startActivity(new Intent(this, Photo_SplashActivity.class));
        }
    }
}
