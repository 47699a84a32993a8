/* Stand-in for the support library's ActionBarActivity: its support action bar hands on to the
 * framework's action bar. */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class ActionBarActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
