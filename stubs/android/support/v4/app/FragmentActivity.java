/* Stand-in for the support library's FragmentActivity: a framework Activity whose support
 * fragment manager hands on to the framework's own. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
