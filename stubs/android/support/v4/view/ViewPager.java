/* Stand-in for the support library's ViewPager: shows every page of its adapter, one under the
 * other, each under its title, as fragments of the framework's fragment manager. */
package android.support.v4.view;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewPager extends LinearLayout {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * The library's ViewPager builds only the shown page and its neighbours; this stub builds and
     * adds every page at once, in one transaction.
     */
    public void setAdapter(FragmentPagerAdapter adapter) {
        FragmentTransaction transaction = ((Activity) getContext()).getFragmentManager().beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(16, 16, 16, 16);
            addView(title);
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            transaction.add(page.getId(), adapter.getItem(i));
        }
        transaction.commitNow();
    }
}
