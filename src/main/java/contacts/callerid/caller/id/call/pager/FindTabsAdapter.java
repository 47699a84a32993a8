/*
 * Backs a two-tab pager: tab 0 builds the country search and tab 1 the ISD code search, each a new
 * fragment with its own title. getItem, getPageTitle and pageCount use the same positions, so all
 * three change together.
 */
package contacts.callerid.caller.id.call.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import contacts.callerid.caller.id.call.CountryCodeFragment;
import contacts.callerid.caller.id.call.IsdCodeFragment;

public class FindTabsAdapter extends FragmentPagerAdapter {

    public FindTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {
            case 0:
                return  new CountryCodeFragment();
            case 1:
                return  new IsdCodeFragment();
        }

        // Positions outside 0 and 1 give null; getCount limits requests to those two.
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
                return "Find by Country";
            case 1:
                return "Find by ISD Code";
        }
        return null;
    }
}
