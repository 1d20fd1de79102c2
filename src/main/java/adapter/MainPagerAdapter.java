/*
 * Supplies the main screen's ViewPager2 with a fixed list of fragments. Both page order and page
 * count come straight from the list passed in.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The main screen's tab pages, one fragment per page.
 */
public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept as the caller's list, so adding or removing entries after construction changes what
     * createFragment and getItemCount report.
     */
    private final List<Fragment> fragments;

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
