package contacts.callerid.caller.id.call;

import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final ExitActivity activity;

    HomeClickListener(ExitActivity paramExitActivity) {
        this.activity = paramExitActivity;

    }

    /**
     * Opens the home screen and finishes this activity, so Back from home does not return here.
     */
    public void onClick(View paramView) {
        Intent localIntent = new Intent(this.activity.getApplicationContext(), Photo_HomeActivity.class);
        this.activity.startActivity(localIntent);
        this.activity.finish();
    }
}
