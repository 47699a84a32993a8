package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ContactClickListener implements AdapterView.OnItemClickListener {
    final Photo_All_ContactsActivity activity;

    ContactClickListener(Photo_All_ContactsActivity activity) {
        this.activity = activity;


    }

    public void onItemClick(AdapterView parent, View view,
                            int position, long id) {
        try {

            // Stores the row position statically and increments adCycle. A loaded interstitial is
            // shown instead of opening Photo_Contact_CallActivity; exceptions are ignored.
            Photo_All_ContactsActivity.selectedPosition = position;
            Photo_All_ContactsActivity.adCycle++;
            if (this.activity.interstitialAd.isLoaded())
                this.activity.interstitialAd.show();
            else
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Photo_Contact_CallActivity.class));
        } catch (Exception e) {
        }
    }
}
