/* Stand-in for the support library's Fragment: the framework's Fragment, with r() for its
 * activity. */
package android.support.v4.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {

    public final Activity r() {
        return getActivity();
    }
}
