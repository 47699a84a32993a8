/*
 * Exit-screen click handler that opens Photo_HomeActivity and then finishes ExitActivity, so
 * pressing back does not return to it.
 */
package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final ExitActivity activity;

    HomeClickListener(ExitActivity activity) {
        this.activity = activity;

    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Photo_HomeActivity.class));
        this.activity.finish();
    }
}
