/*
 * Theater home screen that turns the level-one categories into tabs. lazyLoadData asks
 * TheaterPresenter for the theater data. onMovieListLoaded adds one TheaterMovieListFragment per
 * category id to fragmentList, which pagerAdapter already wraps, then attaches that adapter to the
 * ViewPager and builds the tab strip. setupNavigator creates a title per category, a line
 * indicator and 5 dp gaps between titles, and binds the strip to the pager so swipes and taps stay
 * in step.
 */
package app.likes.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.model.request.TheaterMovieListRequest;
import com.calrerex.skits.model.response.TheaterMovieListResponse;

import adapter.TabFragmentAdapter;

import app.view.binding.FragmentTheaterTabBinding;

import n1.BaseFragment;

import contract.TheaterView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import presenter.TheaterPresenter;

/**
 * 剧场页，每个一级栏目对应一个tab
 */
public class TheaterTabFragment extends BaseFragment<TheaterPresenter, FragmentTheaterTabBinding> implements TheaterView {

    /**
     * Shared with pagerAdapter, which initView builds over this list before it is filled.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public TabFragmentAdapter pagerAdapter;

    public static Fragment createInstance() {
        return new TheaterTabFragment();
    }

    /**
     * levelOneId is never set on this request.
     */
    public TheaterMovieListRequest tabRequest = new TheaterMovieListRequest();

    @Override
    public FragmentTheaterTabBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTheaterTabBinding.inflate(getLayoutInflater());
    }

    @Override
    public TheaterPresenter createPresenter() {
        return new TheaterPresenter();
    }

    @Override
    public void initView() {
        pagerAdapter = new TabFragmentAdapter(getChildFragmentManager(), fragmentList);
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void lazyLoadData() {
        // Requests the theater data through this fragment's presenter; onMovieListLoaded reads
        // only columnOneList from the answer.
        presenter.loadTheaterMovies(true, tabRequest);
    }

    @Override
    public void onMovieListLoaded(TheaterMovieListResponse response) {
        // A missing or empty category list leaves the pager without an adapter.
        if (response.columnOneList != null && !response.columnOneList.isEmpty()) {
            for (TheaterMovieListResponse.ColumnOneListDTO column : response.columnOneList) {
                fragmentList.add(TheaterMovieListFragment.newInstance(column.id));
            }
            binding.viewPager.setAdapter(pagerAdapter);
            // Keeps every category page alive off screen, so switching tabs does not recreate the
            // list fragments.
            binding.viewPager.setOffscreenPageLimit(response.columnOneList.size());
            setupNavigator(response.columnOneList);
        }
    }

    @Override
    public void onLoadFailed() {

    }

    public final void setupNavigator(List<TheaterMovieListResponse.ColumnOneListDTO> columnOneList) {
        // Titles follow columnOneList in the same order as fragmentList, so a tab index matches
        // its page index.
        final CommonNavigator navigator = new CommonNavigator(getHostContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return columnOneList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Titles fade from grey to dark as the pager scrolls toward them.
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setTextSize(20);
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleView.setText(columnOneList.get(index).name);
                // A tap moves the pager to that tab and reports the click through
                // SensorsDataAutoTrackHelper.
                titleView.setOnClickListener(v -> selectItem(index, v));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(UIUtil.dip2px(context, 13));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));

                indicator.setColors(Color.parseColor("#FFE89E"));

                return indicator;
            }

            @SensorsDataInstrumented
            private void selectItem(int index, View v) {
                binding.viewPager.setCurrentItem(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        binding.magicIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so its 5 dp intrinsic width becomes
        // the gap between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getHostContext(), 5);
            }
        });

        binding.magicIndicator.setNavigator(navigator);
        // Keeps the indicator following the pager's scrolling and page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}
