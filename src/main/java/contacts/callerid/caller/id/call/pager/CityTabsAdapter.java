/*
 * Feeds a two-tab pager: tab 0 builds the city code search and tab 1 the STD code search, each a
 * new fragment with a matching title. Positions in getItem and getPageTitle must stay in step with
 * pageCount.
 */
package contacts.callerid.caller.id.call.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import contacts.callerid.caller.id.call.CityCodeFragment;
import contacts.callerid.caller.id.call.StdCodeFragment;

public class CityTabsAdapter extends FragmentPagerAdapter {

    public CityTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {
            case 0:
                return  new CityCodeFragment();
            case 1:
                return  new StdCodeFragment();
        }

        // A position with no case, such as 2, gives null, which getCount keeps the pager from
        // requesting.
        return null;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return pageCount;

    }

    final int pageCount = 2;

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Find by City";
            case 1:
                return "Find by STD Code";
        }
        return null;
    }
}
