/*
 * Pages over a caller-supplied list of fragments, returning the same instances by index, and
 * records which fragment the pager last made primary. The list is used directly, so its size and
 * order decide the pages.
 */
package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;
    public Fragment currentFragment;
    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // setPrimaryItem runs when the pager settles on a page, so currentFragment follows the
        // visible page; it stays null until the first call.
        currentFragment = (Fragment) object;
    }
}
