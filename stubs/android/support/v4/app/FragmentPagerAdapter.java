/* Stand-in for the support library's FragmentPagerAdapter: gives the pages and their titles to
 * the ViewPager stand-in. */
package android.support.v4.app;

public abstract class FragmentPagerAdapter {

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
    }

    public abstract Fragment getItem(int index);

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
