package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CallLogClickListener implements AdapterView.OnItemClickListener {
    final Photo_Recent_CallActivity activity;

    CallLogClickListener(Photo_Recent_CallActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Stores the row position statically and counts the selection; a loaded interstitial is
        // shown instead of opening Photo_CallActivity, which its listener then opens.
        Photo_Recent_CallActivity.selectedPosition = position;
        Photo_Recent_CallActivity.adCycle++;
        if (activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
        else
            activity.startActivity(new Intent(activity.getApplicationContext(), Photo_CallActivity.class));
    }
}
