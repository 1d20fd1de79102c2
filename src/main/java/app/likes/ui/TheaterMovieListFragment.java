/*
 * Shows one level-one theater category as a refreshable list of column rows and mixes native feed
 * ads into it. loadData and the refresh listeners ask TheaterPresenter for pages.
 * onMovieListLoaded puts each page into the adapter, points columnTwoList at the adapter's rows
 * and styleFiveList at the inner list of a style-5 row, then asks for the category's ad settings.
 * onPageAdsLoaded fills the ad unit ids, intervals and slot counts that the two ad loaders read,
 * and defers loading until the ad SDK's configuration is ready. Events from the shared EventBus
 * reload the list or patch single movies in place; onDestroyView releases the ads, the config
 * callbacks and the subscription.
 */
package app.likes.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.request.TheaterMovieListRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.model.response.TheaterPageAdResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.TheaterListAdapter;

import app.view.binding.FragmentTheaterMovieBinding;

import n1.BaseFragment;

import event.EventBus;
import event.Event2;

import contract.TheaterView;

import io.reactivex.disposables.Disposable;

import presenter.TheaterPresenter;

public class TheaterMovieListFragment extends BaseFragment<TheaterPresenter, FragmentTheaterMovieBinding> implements TheaterView {
    /**
     * Category id from the "index" argument; it is sent as levelOneId and parsed with
     * Integer.parseInt for the ad request, so it must hold an integer.
     */
    public String categoryIndex;
    /**
     * After a load this is the list returned by the adapter's getItems, so ads inserted here show
     * up once notifyDataSetChanged runs.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO> columnTwoList = new ArrayList<>();
    /**
     * Inner movie list of the last type-2, style-5 row found in the latest load; style-five ads
     * are inserted into it.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> styleFiveList = new ArrayList<>();
    public TheaterListAdapter movieAdapter;
    public TheaterMovieListRequest movieListRequest = new TheaterMovieListRequest();

    /**
     * Type of the adapter's first row; when it is 1, column ads start after a block of content
     * rows, otherwise at position 1.
     */
    public int firstColumnType;
    public String columnAdUnitId;
    public GMUnifiedNativeAd columnAdLoader;
    public List<GMNativeAd> columnAds = new ArrayList<>();
    public String styleFiveAdUnitId;
    public GMUnifiedNativeAd styleFiveAdLoader;
    public List<GMNativeAd> styleFiveAds = new ArrayList<>();
    /**
     * Content rows wanted between two column ads, taken from ad location 102.
     */
    public int columnAdInterval;
    /**
     * Insertion attempts per ad load, computed in onPageAdsLoaded as row count / interval + 1.
     */
    public int columnAdSlotCount;
    public int styleFiveAdInterval;
    public int styleFiveAdSlotCount;
    /**
     * One-based position of the first style-five ad inside styleFiveList.
     */
    public int styleFiveAdStartPlace;
    public Disposable disposable;

    /**
     * The id is read back in initView under the same "index" key.
     */
    public static Fragment newInstance(String index) {
        Fragment fragment = new TheaterMovieListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registered only when the SDK config has not loaded yet; it loads the column ads once the
     * config arrives and is unregistered in onDestroyView.
     */
    public GMSettingConfigCallback columnConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadColumnTwoAds();
        }
    };

    /**
     * Requests three native ads sized to the screen width minus 30 dp and, on success, inserts
     * them as rows into columnTwoList. Each insert shifts the later rows, so the formula leaves
     * exactly columnAdInterval content rows between ads. With interval 3 and firstColumnType 1,
     * ads land at 4, 8 and 12; otherwise they land at 1, 5 and 9. A position past the end of the
     * list is skipped, and a position equal to size appends.
     */
    public final void loadColumnTwoAds() {
        columnAdLoader = new GMUnifiedNativeAd(getContext(), columnAdUnitId);
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setImageAdSize((int) UIUtils.getScreenWidthDp(getContext()) - 30, 0)
                .setAdCount(3)
                .build();
        columnAdLoader.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.d("GroMore信息流广告", "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Kept so onDestroyView can destroy every ad; the list is null once the view is
                // gone, and then nothing is stored.
                if (columnAds != null) {
                    columnAds.addAll(ads);
                }
                int size = ads.size();
                int adIndex = 0;
                int targetPosition = 0;
                for (int index = 0; index < columnAdSlotCount; index++) {
                    if (firstColumnType == 1) {
                        targetPosition = columnAdInterval + 1 + (columnAdInterval + 1) * index;
                    } else {
                        targetPosition = (columnAdInterval + 1) * index + 1;
                    }
                    if (adIndex < size && targetPosition <= columnTwoList.size()) {
                        TheaterMovieListResponse.ColumnTwoListDTO columnTwoAd = new TheaterMovieListResponse.ColumnTwoListDTO();
                        columnTwoAd.ad = ads.get(adIndex);
                        // Style -1 with type 2 marks the row as an ad and keeps it from matching
                        // the type-2, style-5 check used for style-five columns.
                        columnTwoAd.style = -1;
                        columnTwoAd.type = 2;
                        columnTwoList.add(targetPosition, columnTwoAd);
                        adIndex = adIndex + 1;
                    }
                    if (adIndex > size) {
                        break;
                    }
                }
                // The rows were changed directly, so the whole adapter redraws.
                movieAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.d("GroMore信息流广告", "load feed ad error : " + adError.code + ", " + adError.message);
            }
        });
    }

    /**
     * 加载广告
     */
    public final void requestColumnTwoAds() {
        // Without a loaded config, the load is deferred to columnConfigCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadColumnTwoAds();
        } else {
            //设置广告sdk的配置回调监听，在config回来后再加载广告
            GMMediationAdSdk.registerConfigCallback(columnConfigCallback);
        }
    }

    public GMSettingConfigCallback styleFiveConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadStyleFiveAds();
        }
    };

    /**
     * Sends the same request as loadColumnTwoAds, but the ads go into styleFiveList at startPlace
     * - 1 + (interval + 1) * index. With start place 2 and interval 4, that gives 1, 6 and 11, and
     * each earlier insert shifts the later movies so that interval movies sit between ads.
     */
    public final void loadStyleFiveAds() {
        styleFiveAdLoader = new GMUnifiedNativeAd(getContext(), styleFiveAdUnitId);
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setImageAdSize((int) UIUtils.getScreenWidthDp(getContext()) - 30, 0)
                .setAdCount(3)
                .build();
        styleFiveAdLoader.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    Log.d("GroMore信息流广告", "on FeedAdLoaded: ad is null!");
                    return;
                }
                if (styleFiveAds != null) {
                    styleFiveAds.addAll(ads);
                }
                int size = ads.size();
                int adIndex = 0;
                for (int index = 0; index < styleFiveAdSlotCount; index++) {
                    int targetPosition = styleFiveAdStartPlace - 1 + ((styleFiveAdInterval + 1) * index);
                    if (adIndex < size && targetPosition <= styleFiveList.size()) {
                        TheaterMovieListResponse.ColumnTwoListDTO.ListDTO columnTwoAd = new TheaterMovieListResponse.ColumnTwoListDTO.ListDTO();
                        columnTwoAd.ad = ads.get(adIndex);
                        columnTwoAd.type = 2;
                        styleFiveList.add(targetPosition, columnTwoAd);
                        adIndex = adIndex + 1;
                    }
                    if (adIndex > size) {
                        break;
                    }
                }
                // Every type-2, style-5 row gets styleFiveList as its inner list, so the ads
                // appear in each such row.
                for (int index = 0; index < columnTwoList.size(); index++) {
                    if (columnTwoList.get(index).type == 2 && columnTwoList.get(index).style == 5) {
                        columnTwoList.get(index).list = styleFiveList;
                    }
                }
                movieAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.d("GroMore信息流广告", "load feed ad error : " + adError.code + ", " + adError.message);
            }
        });
    }

    /**
     * Deferred to styleFiveConfigCallback until the SDK config has loaded.
     */
    public final void requestStyleFiveAds() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadStyleFiveAds();
        } else {
            //设置广告sdk的配置回调监听，在config回来后再加载广告
            GMMediationAdSdk.registerConfigCallback(styleFiveConfigCallback);
        }
    }

    /**
     * Tapping a row's rl_main view shuffles that row's inner movie list and redraws only that row.
     */
    public final void initMovieAdapter() {
        movieAdapter = new TheaterListAdapter();
        binding.recyclerView.setAdapter(movieAdapter);
        movieAdapter.addOnItemChildClickListener(R.id.rl_main, new BaseQuickAdapter.OnItemChildClickListener<TheaterMovieListResponse.ColumnTwoListDTO>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO, ?> adapter, @NonNull View view, int position) {
                Collections.shuffle(movieAdapter.getItem(position).list);
                movieAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public FragmentTheaterMovieBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentTheaterMovieBinding.inflate(getLayoutInflater());
    }

    @Override
    public TheaterPresenter createPresenter() {
        return new TheaterPresenter();
    }

    @Override
    public void initView() {
        initMovieAdapter();
        // A new view keeps its own ads, which onDestroyView releases.
        columnAds = new ArrayList<>();
        styleFiveAds = new ArrayList<>();
        // Requires the argument set by newInstance.
        categoryIndex = getArguments().getString("index");
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, onLoadFailed steps pageNum back.
                movieListRequest.pageNum += 1;
                presenter.loadTheaterMovies(false, movieListRequest);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes onMovieListLoaded replace the rows instead of appending them.
                movieListRequest.pageNum = 1;
                presenter.loadTheaterMovies(false, movieListRequest);
            }
        });

        // Kept so onDestroyView can dispose it; each event goes to handleEvent.
        disposable = EventBus.getInstance().subscribe(
                event -> {
                    handleEvent(event);
                }
        );
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Acts on the event key: it reloads page 1 for watch-history and login changes, or walks every
     * row's inner list to patch matching movies in place. Within a row only the first match is
     * updated, because break leaves only the inner loop. Later rows are still searched, so a movie
     * shown in several rows is updated in each.
     */
    private void handleEvent(Event2 event) {
        if ("theater_refresh_from_watch_history".equals(event.getKey())) {
            movieListRequest.pageNum = 1;
            presenter.loadTheaterMovies(false, movieListRequest);
        } else if ("theater_refresh_from_episode_list".equals(event.getKey())) {
            // Under this key the event data must be an EpisodeBaseResponseListDTO.
            HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) event.getData();
            if (columnTwoList != null && columnTwoList.size() > 0) {
                for (int index = 0; index < columnTwoList.size(); index++) {
                    if (columnTwoList.get(index).list != null && columnTwoList.get(index).list.size() > 0) {
                        for (int movieIndex = 0; movieIndex < columnTwoList.get(index).list.size(); movieIndex++) {
                            if (columnTwoList.get(index).list.get(movieIndex) == null) {
                                return;
                            }
                            if (episode.movieId.equals(columnTwoList.get(index).list.get(movieIndex).movieId)) {
                                // Records the episode the user reached, so the row can show it.
                                columnTwoList.get(index).list.get(movieIndex).nowEpisodeId = episode.episodeId;
                                movieAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        } else if ("update_like_status_to_like".equals(event.getKey())) {
            LikeSkitsRequest likeSkitsRequest = (LikeSkitsRequest) event.getData();
            if (columnTwoList != null && columnTwoList.size() > 0) {
                for (int index = 0; index < columnTwoList.size(); index++) {
                    if (columnTwoList.get(index).list != null && columnTwoList.get(index).list.size() > 0) {
                        for (int movieIndex = 0; movieIndex < columnTwoList.get(index).list.size(); movieIndex++) {
                            if (columnTwoList.get(index).list.get(movieIndex) == null) {
                                return;
                            }
                            if (likeSkitsRequest.movieId.equals(columnTwoList.get(index).list.get(movieIndex).movieId)) {
                                // 1 marks the movie as liked.
                                columnTwoList.get(index).list.get(movieIndex).enjoyStatus = 1;
                                movieAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
            }
        } else if ("update_like_status_to_unlike".equals(event.getKey())) {
            LikeSkitsRequest likeSkitsRequest = (LikeSkitsRequest) event.getData();
            // An empty id list leaves every row unchanged.
            if (likeSkitsRequest.movieIds.size() == 0) {
                return;
            }
            // Each id is searched across all rows, and every match found gets enjoyStatus 0,
            // meaning not liked.
            for (int idIndex = 0; idIndex < likeSkitsRequest.movieIds.size(); idIndex++) {
                if (columnTwoList != null && columnTwoList.size() > 0) {
                    for (int index = 0; index < columnTwoList.size(); index++) {
                        if (columnTwoList.get(index).list != null && columnTwoList.get(index).list.size() > 0) {
                            for (int movieIndex = 0; movieIndex < columnTwoList.get(index).list.size(); movieIndex++) {
                                if (columnTwoList.get(index).list.get(movieIndex) == null) {
                                    return;
                                }
                                String movieId = likeSkitsRequest.movieIds.get(idIndex);
                                if (movieId.equals(columnTwoList.get(index).list.get(movieIndex).movieId)) {
                                    columnTwoList.get(index).list.get(movieIndex).enjoyStatus = 0;
                                    movieAdapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else if ("login_or_logout_success".equals(event.getKey())) {
            // Reloads from page 1, so the rows are replaced rather than appended.
            movieListRequest.pageNum = 1;
            presenter.loadTheaterMovies(false, movieListRequest);
        }
    }

    @Override
    public void loadData() {
        //加载视频列表
        movieListRequest.levelOneId = categoryIndex;
        // Sets the category before the first request; refresh and load more reuse this same
        // request object.
        presenter.loadTheaterMovies(true, movieListRequest);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onMovieListLoaded(TheaterMovieListResponse response) {
        // Both are finished because this answers either a refresh or a load more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // An empty page 1 shows the empty state, and any empty page stops further load more.
        if (response.columnTwoList == null || response.columnTwoList.size() == 0) {
            if (movieListRequest.pageNum == 1) {
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }
        // Page 1 replaces the rows; later pages are appended.
        if (movieListRequest.pageNum == 1) {
            movieAdapter.submitList(response.columnTwoList);
        } else {
            movieAdapter.addAll(response.columnTwoList);
        }
        binding.stateLayout.showContent();
        // A page with fewer than 15 rows is treated as the last one.
        binding.refreshLayout.setNoMoreData(response.columnTwoList.size() < 15);
        // Read after the update, so it is the first row of the whole list rather than of this
        // page.
        firstColumnType = movieAdapter.getItems().get(0).type;
        // The adapter's rows, every page loaded so far, so ads and events reach them all.
        columnTwoList = movieAdapter.getItems();
        // If several rows are type 2 with style 5, the last one wins.
        for (int i = 0; i < columnTwoList.size(); i++) {
            if (columnTwoList.get(i).type == 2 && columnTwoList.get(i).style == 5) {
                styleFiveList = columnTwoList.get(i).list;
            }
        }
        movieAdapter.notifyDataSetChanged();
        // Ad settings are fetched after every non-empty page, using the category id as a number.
        presenter.loadTheaterAds(Integer.parseInt(categoryIndex));
    }

    /**
     * Reads ad settings per location: 102 configures column ads and 104 configures style-five ads.
     * The unit id comes from the last entry whose adPlatform is 1. If an interval exceeds the
     * current row count, the method returns at once and no ad is requested. The slot count is row
     * count / interval + 1, so 20 rows with interval 4 give 6 attempts.
     */
    @Override
    public void onPageAdsLoaded(List<TheaterPageAdResponse> response) {
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                AdListResponse.AdInfoDTO adInfo = response.get(i).adInfo;
                List<AdListResponse.AdInfoDTO.AdListDTO> adList = adInfo.adList;
                if (adList != null && adList.size() > 0) {
                    int adLocationId = response.get(i).adLocationId;
                    if (adLocationId == 102) {
                        columnAdInterval = adInfo.intervalNum;
                        if (columnAdInterval > columnTwoList.size()) {
                            return;
                        }
                        for (int j = 0; j < adInfo.adList.size(); j++) {
                            if (adInfo.adList.get(j).adPlatform == 1) {
                                columnAdUnitId = adInfo.adList.get(j).adId;
                            }
                        }
                    } else if (adLocationId == 104) {
                        styleFiveAdStartPlace = adInfo.startPlace;
                        styleFiveAdInterval = adInfo.intervalNum;
                        if (styleFiveAdInterval > columnTwoList.size()) {
                            return;
                        }
                        for (int j = 0; j < adInfo.adList.size(); j++) {
                            if (adInfo.adList.get(j).adPlatform == 1) {
                                styleFiveAdUnitId = adInfo.adList.get(j).adId;
                            }
                        }
                    }
                }
            }
            // A unit id set by this call or by an earlier one triggers the request.
            if (!TextUtils.isEmpty(columnAdUnitId)) {
                columnAdSlotCount = columnTwoList.size() / columnAdInterval + 1;
                requestColumnTwoAds();
            }
            if (!TextUtils.isEmpty(styleFiveAdUnitId)) {
                styleFiveAdSlotCount = styleFiveList.size() / styleFiveAdInterval + 1;
                requestStyleFiveAds();
            }
        }
    }

    @Override
    public void onLoadFailed() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load more asks for the same page again next time.
        if (movieListRequest.pageNum > 1) {
            movieListRequest.pageNum -= 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering keeps a late config arrival from loading ads into a destroyed view.
        GMMediationAdSdk.unregisterConfigCallback(columnConfigCallback);
        GMMediationAdSdk.unregisterConfigCallback(styleFiveConfigCallback);
        // Each ad loaded for this view is destroyed, and the lists are then nulled so that later
        // load callbacks skip storing ads.
        if (columnAds != null) {
            for (GMNativeAd ad : columnAds) {
                ad.destroy();
            }
        }
        if (styleFiveAds != null) {
            for (GMNativeAd ad : styleFiveAds) {
                ad.destroy();
            }
        }
        columnAds = null;
        styleFiveAds = null;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
