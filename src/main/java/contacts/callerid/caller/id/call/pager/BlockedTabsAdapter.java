/*
 * Supplies a two-tab pager: blocked contacts on tab 0 and blocked call logs on tab 1, each built
 * as a new fragment when the pager asks for it. getItem, getPageTitle and pageCount share one
 * numbering, so adding a tab means changing all three.
 */
package contacts.callerid.caller.id.call.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import contacts.callerid.caller.id.call.BlockedCallLogsFragment;
import contacts.callerid.caller.id.call.BlockedContactsFragment;

public class BlockedTabsAdapter extends FragmentPagerAdapter {

    public BlockedTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        // The pager asks only for positions below getCount, so the null fallback is reached only
        // if pageCount grows past these cases.
        switch (index) {
            case 0:
                return new BlockedContactsFragment();
            case 1:
                return new BlockedCallLogsFragment();
        }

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
                return "Blocked Contacts";
            case 1:
                return "Blocked Call logs";
        }
        return null;
    }
}
