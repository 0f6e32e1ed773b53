/*
 * Feeds a fixed list of Fragment instances to a ViewPager. After a data change the pager treats
 * every page as new, so replacing fragments in the list shows the new instances.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter  extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the fragment instance's hash rather than its position.
        // FragmentPagerAdapter tags fragments by this id, so a different instance at the same
        // position gets a new tag.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-add every page when notifyDataSetChanged is
        // called.
        return POSITION_NONE;
    }
}
