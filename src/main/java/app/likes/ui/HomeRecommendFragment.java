/*
 * Shows a vertical feed of short-drama episodes in a ViewPager2, where one shared VideoView is
 * moved into the selected page and played through a single PlaybackController. Episodes from the
 * presenter are first mixed with ad placeholder items (any type other than 1), placed by the ad
 * config's start place and interval. A draw ad is loaded only when a placeholder page is selected.
 * If the ad cannot load or render, the pager moves on in the direction the user was swiping, read
 * from positionHistory. Like and unlike taps go through the presenter, flip the tapped item's
 * enjoyStatus on success and broadcast on the EventBus, while bus events from other screens update
 * matching items here.
 */
package app.likes.ui;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlenix.model.UserModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawExpressAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer;
import com.calrerex.skits.MainActivity;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.AdListResponse.AdInfoDTO;
import com.calrerex.skits.model.response.AdListResponse.AdInfoDTO.AdListDTO;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.HomeChosenVideoResponse.EpisodeBaseResponseListDTO;
import com.calrerex.skits.ui.activity.EpisodeListActivity;

import adapter.HomeFeedAdapter;
import n1.BaseFragment;
import contract.HomeView;
import app.view.binding.HomeFragmentBinding;
import app.dialog.DialogFactory;
import event.Event2;
import event.EventBus;
import app.helpers.ScreenUtil;
import util.PlayerUtil;
import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import presenter.HomePresenter;

/**
 * 首页推荐视频播放页面
 * 功能：
 * - 使用 ViewPager2 + RecyclerView 实现上下滑动切换视频
 * - 使用 VideoView + PlaybackController 播放视频
 * - 支持点赞/取消点赞（通过 EventBus 同步）
 * - 广告插入（AdListResponse 中 adLocationId=103）
 */
@SuppressLint("NotifyDataSetChanged")
public class HomeRecommendFragment extends BaseFragment<HomePresenter, HomeFragmentBinding> implements HomeView {

    /**
     * 视频流列表数据
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes = new ArrayList<>();

    /**
     * ViewPager2 切换历史记录
     */
    public final List<Integer> positionHistory = new ArrayList<>();

    /**
     * Page index last passed to startPlayAt. It starts at 0, so onPageSelected ignores an initial
     * selection of page 0 and playFirstItem calls startPlayAt directly instead. The player's
     * completion handler and the footer hint also read it.
     */
    public int currentPosition;
    /** Index of the item whose follow heart was tapped last; toggleLike flips that item. */
    public int likePosition;
    /**
     * Holds the same episodes list and the shared player. Every change to the list here is
     * followed by forceRefresh = true and notifyDataSetChanged.
     */
    public HomeFeedAdapter adapter;

    // ─── 播放器核心对象 ───
    public PlaybackController playbackController;
    /**
     * The only player view in the feed. startPlayAt moves it into the selected page's
     * videoContainer and detaches it when an ad page is selected.
     */
    public VideoView videoView;

    /**
     * The ViewPager2's internal RecyclerView, taken as its first child in initPager. startPlayAt
     * uses it to find the holder of the page to play.
     */
    public RecyclerView recyclerView;

    /**
     * Set in initListeners and released in onDestroy.
     */
    public io.reactivex.disposables.Disposable eventSubscription;
    /**
     * A new loader is created on each loadDrawAd. onDestroy destroys only the one held at that
     * time.
     */
    public GMUnifiedDrawAd unifiedDrawAd;
    /**
     * The most recently loaded draw ad. It is resumed in onFragmentResume and cleared in
     * onDestroy.
     */
    public GMDrawAd drawAd;
    /**
     * Arrives over the EventBus. When set, renderDrawAd forwards each ad video callback to it.
     */
    public GMVideoListener drawVideoListener;
    /**
     * Index of the placeholder the current ad request serves. The load, render and completion
     * callbacks all read this field, so a newer request overwrites the target of an older one.
     */
    public int drawAdPosition;
    /**
     * Set from the update-dialog bus event. While it is true, handlePlayerEvent pauses any
     * playback as soon as it starts.
     */
    public boolean pausedForUpdateDialog;
    /**
     * Ad unit id copied in onAdsLoaded from the platform-1 entry of location 103. It stays empty
     * until that happens.
     */
    public String drawAdId = "";
    /**
     * Both requests are reused for every tap and also sent as EventBus payloads. initListeners
     * sets their from field so handleBusEvent can drop this fragment's own events.
     */
    public final LikeSkitsRequest likeRequest = new LikeSkitsRequest();
    public final LikeSkitsRequest unlikeRequest = new LikeSkitsRequest();

    /**
     * Registered with the ad SDK by requestDrawAd when the SDK config is not ready yet, so
     * loadDrawAd runs once it is. It is unregistered in onDestroy.
     */
    public final GMSettingConfigCallback configCallback = this::loadDrawAd;

    /**
     * 刷新入口
     */
    @Override
    public void onRecommendFailed() {
        // Only stops the refresh animation. The current list and playback are left as they were.
        binding.refreshLayout.finishRefresh(true);
    }

    /**
     * 广告位无法展示时，按滑动方向跳过当前广告位
     *
     * @param position 当前位置索引
     */
    public final void skipToNextItem(int position) {
        // The direction comes from the last two history entries. startPlayAt appends the ad page
        // right after requesting its ad, so when the answer comes later the comparison is between
        // the ad page and the page before it. With one entry there is no direction, so the pager
        // goes forward.
        int historySize = positionHistory.size();

        if (historySize == 1) {
            int nextPos = position + 1;
            if (nextPos < episodes.size()) {
                // Posted so setCurrentItem runs after the current callback returns. The resulting
                // onPageSelected then plays the new page.
                binding.viewPager.post(() -> scrollToPageAfter(position));
            }
            return;
        }

        // Example: history [3, 4] with the ad at 4 means a forward swipe, so the pager goes to 5
        // if it exists. History [5, 4] means a backward swipe, so it goes to 3. Going back from
        // index 0 goes forward instead. Going forward from the last item does nothing.
        int lastPosition = positionHistory.get(historySize - 1);
        int secondLastPosition = positionHistory.get(historySize - 2);

        if (lastPosition > secondLastPosition) {
            int nextPos = position + 1;
            if (nextPos < episodes.size()) {
                binding.viewPager.post(() -> scrollToPageAfter(position));
            }
        } else {
            if (position > 0) {
                binding.viewPager.post(() -> scrollToPageBefore(position));
            } else {
                binding.viewPager.post(() -> scrollToPageAfter(position));
            }
        }
    }

    @Override
    public void onViewPause() {
        // Only pauses the shared player. The draw ad is not paused here.
        super.onViewPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    static public Fragment newInstance() {
        return new HomeRecommendFragment();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public HomeFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own inflater. The container is not passed, so the root is
        // not attached by this call.
        return HomeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupViews(View view) {
        // initVideoView must run first, because the adapter built in initPager is given videoView
        // and playbackController.
        initVideoView();

        initPager();
    }

    /**
     * 初始化 VideoView 和 PlaybackController
     */
    public final void initVideoView() {
        videoView = new VideoView(getHostActivity());
        attachVideoLayers();
        videoView.setDisplayMode(3);
        videoView.selectDisplayView(0);

        // One controller drives the shared view. Its listener sends every player event to
        // handlePlayerEvent.
        playbackController = new PlaybackController();
        playbackController.bind(videoView);
        playbackController.addPlaybackListener(this::handlePlayerEvent);

        binding.moneyView.bind(playbackController, 2);
    }

    /**
     * 为 VideoView 添加 Layer 视图（暂停按钮、进度条、加载动画）
     */
    public final void attachVideoLayers() {
        // The layers are attached to the single shared VideoView, so they move with it into every
        // page.
        VideoLayerHost host = new VideoLayerHost(getContext());
        host.addLayer(new PauseLayer());
        host.addLayer(new SimpleProgressBarLayer());
        host.addLayer(new LoadingLayer());
        host.attachToVideoView(videoView);
    }

    /**
     * 初始化 ViewPager2、适配器、点击回调
     */
    public final void initPager() {
        adapter = new HomeFeedAdapter(getContext(), episodes, videoView, playbackController);
        binding.viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page laid out.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page that is already playing is ignored. A new page starts after
                // 100 ms; if its holder still cannot be found then, startPlayAt returns without
                // playing.
                if (position == currentPosition) {
                    return;
                }
                binding.viewPager.postDelayed(() -> startPlayAt(position), 100);
            }
        });
        // The cast relies on ViewPager2 holding its RecyclerView as its first child. Change
        // animations and then the whole item animator are switched off, so notifyDataSetChanged
        // rebinds without animating.
        recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);
        adapter.setOnEpisodeActionListener(new HomeFeedAdapter.OnEpisodeActionListener() {
            @Override
            public void onLikeClick(EpisodeBaseResponseListDTO episode, int position) {
                // The like state is read from the clicked episode, which may not be the item at
                // currentPosition yet.
                likePosition = position;
                // An enjoyStatus of 1 goes through a confirm dialog before unliking. movieIds is
                // cleared first because the request is reused, so it carries only the tapped
                // movie.
                if (episode.enjoyStatus == 1) {
                    DialogFactory.showTipDialog(new DialogFactory.DialogListener() {

                        @Override
                        public void onConfirm() {
                            unlikeRequest.movieIds.clear();
                            unlikeRequest.movieIds.add(episode.movieId);
                            presenter.unlikeSkits(false, unlikeRequest);
                        }
                    });

                } else {
                    // The reused like request is overwritten field by field with the tapped
                    // episode and the current user.
                    likeRequest.episodeId = episode.episodeId;
                    likeRequest.movieId = episode.movieId;
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    presenter.likeSkits(false, likeRequest);
                }
            }

            @Override
            public void onContinue(EpisodeBaseResponseListDTO episode) {
                // Opens the episode list at nextEpisodeId with false. onEpisodeSelected opens the
                // same episode with true.
                EpisodeListActivity.start(getHostActivity(), episode.movieId, episode.nextEpisodeId, false);
            }

            @Override
            public void onEpisodeSelected(EpisodeBaseResponseListDTO episode) {
                EpisodeListActivity.start(getHostActivity(), episode.movieId, episode.episodeId, true);
            }
        });
    }

    /**
     * 视频流数据返回后，连同数据请求广告位配置
     */
    @Override
    public void onEpisodesLoaded(HomeChosenVideoResponse response) {

        // The list is emptied before the ad request, so nothing shows until onAdsLoaded refills
        // it. A null episode list leaves the feed empty.
        binding.refreshLayout.finishRefresh(true);
        episodes.clear();

        if (response.episodeBaseResponseList == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        presenter.loadAdsWithEpisodes(4, response.episodeBaseResponseList);
    }

    /**
     * 广告数据加载完成，将广告插入到视频流的对应位置
     */
    @Override
    public void onAdsLoaded(List<AdListResponse> adList, List<EpisodeBaseResponseListDTO> episodeList) {

        // Ads are read only from location 103 with platform 1. When no slot was placed, the
        // episodes take the plain path below.
        if (adList != null && adList.size() > 0) {
            for (int i = 0; i < adList.size(); i++) {
                if (adList.get(i).adLocationId == 103) {
                    AdInfoDTO adInfo = adList.get(i).adInfo;
                    List<AdListDTO> adInfoList = adInfo.adList;
                    if (adInfoList != null && adInfoList.size() > 0) {
                        for (int j = 0; j < adInfo.adList.size(); j++) {
                            if (adInfo.adList.get(j).adPlatform == 1) {
                                drawAdId = adInfo.adList.get(j).adId;
                                int intervalNum = adInfo.intervalNum;
                                int startPosition = adInfo.startPlace;
                                // Example: 10 episodes, startPlace 3, intervalNum 4 gives (10 - 3)
                                // / 4 + 1 = 2 slots, at index 2 and 7. The list then holds 12
                                // items.
                                int count = (episodeList.size() - startPosition) / intervalNum + 1;
                                for (int k = 0; k < count; k++) {
                                    // Each slot goes into the list that already holds the earlier
                                    // slots, so the stride is intervalNum + 1. With startPlace 3
                                    // and intervalNum 4, slots land at index 2, then 7, leaving
                                    // four episodes between them. startPlace must be at least 1.
                                    // A slot past the end of the list, as in an empty feed, is
                                    // left out, since add() would throw.
                                    int addPlace = startPosition + (intervalNum + 1) * k - 1;
                                    EpisodeBaseResponseListDTO episodeAd = new EpisodeBaseResponseListDTO();
                                    // Placeholder with no ad yet. startPlayAt requests an ad when
                                    // this page is selected.
                                    episodeAd.mGMDrawAd = null;
                                    episodeAd.type = 2;
                                    // The episodes are copied in only once, before the first slot.
                                    // A second matching platform-1 entry inserts its slots into
                                    // the list as it stands.
                                    if (episodes.size() == 0) {
                                        episodes.addAll(episodeList);
                                        hideAdPlaceholder();
                                    }
                                    if (addPlace > episodes.size()) {
                                        break;
                                    }
                                    episodes.add(addPlace, episodeAd);

                                }

                                // Runs once per matching entry. playFirstItem is posted so it runs
                                // after the current message instead of inside this callback.
                                adapter.forceRefresh = true;
                                adapter.notifyDataSetChanged();
                                binding.viewPager.post(this::playFirstItem);
                            }
                        }
                    }

                }
            }
        }
        // Also covers an ad config whose slots were all skipped, since the list is still empty
        // then.
        if (episodes.isEmpty()) {
            episodes.addAll(episodeList);
            adapter.forceRefresh = true;
            adapter.notifyDataSetChanged();
            binding.viewPager.post(this::playFirstItem);

            hideAdPlaceholder();
        }
    }

    /**
     * 取消点赞请求完成 → 切换点赞状态
     */
    @Override
    public void onUnlikeSuccess(boolean success) {
        // The success flag is not checked: toggleLike always flips the item at likePosition.
        toggleLike();
    }

    /**
     * 点赞请求完成 → 提示已加入在追并切换点赞状态
     */
    @Override
    public void onLikeSuccess(boolean success) {
        // Shows the added-to-watching hint and then flips the item's like state.
        ToastUtil.show("已添加至在追，可在【在追】查看\n所有的在追剧集");
        toggleLike();
    }

    @Override
    public void onAdLoadFinished() {

    }

    @Override
    public void onRequestFailed() {
    }

    @Override
    public void onRequestFinished() {
    }

    public final void hideAdPlaceholder() {
    }

    @Override
    public void onFragmentResume() {
        // Resumes the draw ad and restarts the shared player on whatever source it last had bound.
        super.onFragmentResume();
        if (drawAd != null) {
            drawAd.resume();
        }
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    /**
     * 插入广告后切换到第一个视频并开始播放
     */
    private void playFirstItem() {

        // Called directly instead of through setCurrentItem, because onPageSelected skips a page
        // equal to currentPosition, and that starts at 0.
        startPlayAt(0);
    }

    /**
     * 核心播放方法：在指定位置开始播放
     * 流程：
     * 1. 停止当前播放并将 VideoView 从原父布局移除
     * 2. 视频位：创建 MediaSource 绑定到 VideoView 并开始播放
     * 3. 广告位：尚无广告时请求 Draw 广告
     *
     * @param position 目标位置索引
     */
    public final void startPlayAt(int position) {
        // An empty feed has nothing to play.
        if (position >= episodes.size()) {
            return;
        }
        // Any type other than 1 is an ad slot. The player is stopped and detached so no episode
        // keeps playing under the ad page.
        if (!(episodes.get(position).type == 1)) {
            videoView.stopPlayback();
            PlayerUtil.removeFromParent(videoView);
            // A slot that already holds a rendered ad is not requested again.
            if (episodes.get(position).mGMDrawAd == null) {
                drawAdPosition = position;
                requestDrawAd();
            }
        } else {
            HomeFeedAdapter.EpisodeViewHolder currentHolder = (HomeFeedAdapter.EpisodeViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
            // Returns before stopping the player. The previous episode keeps playing, and
            // currentPosition and the history stay unchanged.
            if (currentHolder == null) {
                return;
            }

            videoView.stopPlayback();
            PlayerUtil.removeFromParent(videoView);
            String playUrl = episodes.get(position).resource;
            Log.d("startPlay", "startPlay: position: " + position + "  url: " + playUrl);

            // Index 0 makes the player the first child, so the container's other children are
            // drawn above it.
            currentHolder.videoContainer.addView(videoView, 0);
            MediaSource source = createMediaSource(playUrl);
            videoView.bindDataSource(source);
            videoView.startPlayback();
        }

        // Every started position is recorded, ad pages included. skipToNextItem reads the last two
        // entries.
        currentPosition = position;
        positionHistory.add(currentPosition);
        binding.moneyView.setupAdListener(currentPosition, episodes.get(position).type);
        Log.d("TAGttpp", "startPlay: " + episodes.get(position).type);

    }

    private void scrollToPageAfter(int position) {
        // The page change fires onPageSelected, which plays the new page.
        binding.viewPager.setCurrentItem(position + 1);

    }

    private void scrollToPageBefore(int position) {
        binding.viewPager.setCurrentItem(position - 1);
    }

    @Override
    public void initListeners() {
        // Marks the reused requests as coming from this fragment. handleBusEvent returns early for
        // those, so its own broadcasts are not applied twice.
        likeRequest.from = HomeRecommendFragment.class.getSimpleName();
        unlikeRequest.from = HomeRecommendFragment.class.getSimpleName();
        eventSubscription = EventBus.getInstance().subscribe(this::handleBusEvent);
        binding.refreshLayout.setOnRefreshListener(this::onPullRefresh);

        // While the last item is shown, dragging the footer to 70% or more shows the last-item
        // toast once. hintShown resets when the footer drops back to 0.
        binding.refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            public boolean hintShown;

            @Override
            public void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter view, boolean scrollState, float percent, int offset, int height, int extendHeight) {
                Log.d("onFooterMoving", "onFooterMoving: " + percent + "==offset--" + offset + "==maxDragHeight--" + extendHeight);

                if (currentPosition == episodes.size() - 1) {
                    if (percent >= 0.7 && !hintShown) {
                        ToastUtil.show("已经是最后一个");
                        hintShown = true;
                    }
                }

                if (percent == 0) {
                    hintShown = false;
                }
            }
        });
        // First load of the feed. Its result reaches onEpisodesLoaded or onRecommendFailed.
        presenter.loadRecommend(false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The config callback is unregistered whether or not it was ever registered.
        if (unifiedDrawAd != null) {
            unifiedDrawAd.destroy();
        }
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        drawAd = null;
        if (eventSubscription != null) {
            EventBus.getInstance().unsubscribe(eventSubscription);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null) {
            // Stops rather than pauses, since the page views are going away.
            videoView.stopPlayback();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.startPlayback();
        }
    }

    public void refreshMoney() {
        // Does nothing while binding is null.
        if (binding != null) {
            binding.moneyView.getMyMoney();
        }

    }

    public final void loadDrawAd() {
        // Each load outcome calls hideLoading. The slot asks for one ad sized to the full screen.
        // An empty result or a failure moves the pager past the slot.
        showLoading("");
        unifiedDrawAd = new GMUnifiedDrawAd(getContext(), drawAdId);
        GMAdSlotDraw mGMAdSlotDraw = new GMAdSlotDraw.Builder()
                .setImageAdSize((int) ScreenUtil.getScreenWidth(getHostActivity()), (int) ScreenUtil.getScreenHeight(getHostActivity())).setAdCount(1)
                .build();
        unifiedDrawAd.loadAd(mGMAdSlotDraw, new GMDrawAdLoadCallback() {
            @Override
            public void onAdLoadSuccess(List<GMDrawAd> list) {
                hideLoading();
                if (list != null && !list.isEmpty()) {
                    drawAd = list.get(0);
                    HomeRecommendFragment.this.renderDrawAd(drawAd);
                } else {
                    HomeRecommendFragment.this.skipToNextItem(HomeRecommendFragment.this.drawAdPosition);
                }
            }

            @Override
            public void onAdLoadFail(AdError adError) {
                hideLoading();
                HomeRecommendFragment.this.skipToNextItem(drawAdPosition);
            }
        });
    }

    public final void requestDrawAd() {
        // If the config is not loaded yet, loading waits for configCallback.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadDrawAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    public final void renderDrawAd(GMDrawAd ad) {
        // An ad that is missing or not ready is skipped the same way as a failed load.
        if (ad == null || !ad.isReady()) {
            skipToNextItem(drawAdPosition);
            return;
        }
        if (ad.hasDislike()) {
            ad.setDislikeCallback(getHostActivity(), new GMDislikeCallback() {
                @Override
                public void onSelected(int i, String s) {
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {
                }
            });
        }
        ad.setDrawAdListener(new GMDrawExpressAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onRenderSuccess(float v, float v1) {

                // Replaces the placeholder at drawAdPosition with an item carrying the ad, so the
                // adapter can show it. A repeat selection then skips the request in startPlayAt.
                EpisodeBaseResponseListDTO episodeAd = new EpisodeBaseResponseListDTO();
                episodeAd.mGMDrawAd = ad;
                episodeAd.type = 2;
                episodes.set(drawAdPosition, episodeAd);
                adapter.forceRefresh = true;
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                HomeRecommendFragment.this.skipToNextItem(drawAdPosition);
            }
        });
        ad.setVideoListener(new GMVideoListener() {
            @Override
            public void onVideoStart() {
                if (drawVideoListener != null) {
                    drawVideoListener.onVideoStart();
                }
            }

            @Override
            public void onVideoPause() {
                if (drawVideoListener != null) {
                    drawVideoListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (drawVideoListener != null) {
                    drawVideoListener.onVideoResume();
                }
            }

            @Override
            public void onProgressUpdate(long l, long l1) {
                if (drawVideoListener != null) {
                    drawVideoListener.onProgressUpdate(l, l1);
                }
            }

            @Override
            public void onVideoCompleted() {
                if (drawVideoListener != null) {
                    drawVideoListener.onVideoCompleted();
                }
                // When the ad video finishes, the pager moves to the next page if there is one.
                if (drawAdPosition + 1 < episodes.size()) {
                    binding.viewPager.post(() -> binding.viewPager.setCurrentItem(drawAdPosition + 1));
                }
            }

            @Override
            public void onVideoError(AdError adError) {
                if (drawVideoListener != null) {
                    drawVideoListener.onVideoError(adError);
                }
            }
        });
        ad.render();
    }

    /**
     * 根据播放地址创建 MediaSource
     */
    public final MediaSource createMediaSource(String playUrl) {
        // Builds a plain URL source from the episode's resource, with the two other arguments
        // null.
        return MediaSource.createUrlSource(null, playUrl, null);

    }

    /**
     * 切换所点视频的点赞状态
     * 同步推送 EventBus 事件，并刷新 RecyclerView
     */
    public final void toggleLike() {

        // Flips the state the item holds now, not the state the request asked for. Then it posts
        // the matching reused request so other screens can update their copies.
        if (episodes.get(likePosition).enjoyStatus == 1) {
            episodes.get(likePosition).enjoyStatus = 0;
            EventBus.getInstance().post(new Event2("update_like_status_to_unlike", unlikeRequest));
        } else {
            episodes.get(likePosition).enjoyStatus = 1;
            EventBus.getInstance().post(new Event2("update_like_status_to_like", likeRequest));
        }
        adapter.forceRefresh = true;
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理播放器事件分发
     */
    private void handlePlayerEvent(Event event) {
        int eventCode = event.code();
        Log.d("TAGonEvent home", "onEvent: " + eventCode);
        if (eventCode == Player.EVENT_COMPLETED) {
            // On completion, the episode list opens at the next episode and the current page is
            // restarted, which appends it to the history again.
            EpisodeListActivity.start(getHostActivity(), episodes.get(currentPosition).movieId, episodes.get(currentPosition).nextEpisodeId, false);
            startPlayAt(currentPosition);
        } else if (eventCode == Player.EVENT_STARTED) {
            // The cast assumes the host is MainActivity. Playback that starts while tab 1 is not
            // selected, or while the update dialog flag is set, is paused at once.
            if (((MainActivity) getHostActivity()).tabIndex != 1) {
                videoView.pausePlayback();
            } else if (pausedForUpdateDialog) {
                videoView.pausePlayback();
            }
        }
    }

    /**
     * 刷新时重新加载推荐列表
     */
    private void onPullRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        presenter.loadRecommend(false);
    }

    /**
     * 处理 EventBus 事件分发
     * - update_like_status_to_unlike: 取消点赞同步
     * - update_like_status_to_like: 点赞同步
     * - refresh_home_recommend: 刷新推荐列表
     * - login_or_logout_success: 登录/退出成功
     * - pause_play_when_show_update_dialog: 更新弹窗导致暂停
     * - wallet_send_ad_listener_to_chosen_fragment: 传入广告视频回调
     * - pause_play_when_show_token_dialog: 弹窗时暂停
     */
    private void handleBusEvent(Event2 busEvent) {
        if ("update_like_status_to_unlike".equals(busEvent.getKey())) {
            if (busEvent.getData() != null) {
                LikeSkitsRequest request = (LikeSkitsRequest) busEvent.getData();
                // Events this fragment posted are ignored, as are requests with no ids. Every
                // listed movie id clears the like state of all matching items.
                if (request.from.equals(HomeRecommendFragment.class.getSimpleName())) {
                    return;
                }
                if (request.movieIds.size() == 0) {
                    return;
                }
                for (int i = 0; i < request.movieIds.size(); i++) {
                    for (int j = 0; j < episodes.size(); j++) {
                        if (request.movieIds.get(i).equals(episodes.get(j).movieId)) {
                            episodes.get(j).enjoyStatus = 0;
                        }
                    }
                }
                adapter.forceRefresh = true;
                adapter.notifyDataSetChanged();
            }
        } else if ("update_like_status_to_like".equals(busEvent.getKey())) {
            if (busEvent.getData() != null) {
                LikeSkitsRequest request = (LikeSkitsRequest) busEvent.getData();
                if (request.from.equals(HomeRecommendFragment.class.getSimpleName())) {
                    return;
                }
                if (request.movieIds.size() == 0) {
                    return;
                }
                // Only the first movie id is applied. Every item of that movie is marked liked.
                for (int i = 0; i < episodes.size(); i++) {
                    if (request.movieIds.get(0).equals(episodes.get(i).movieId)) {
                        episodes.get(i).enjoyStatus = 1;
                    }
                }
                adapter.forceRefresh = true;
                adapter.notifyDataSetChanged();
            }
        } else if ("refresh_home_recommend".equals(busEvent.getKey())) {
            // Reloads only when the feed is empty.
            if (episodes.size() == 0) {
                presenter.loadRecommend(true);
            }
        } else if ("login_or_logout_success".equals(busEvent.getKey())) {
            presenter.loadRecommend(false);
        } else if ("pause_play_when_show_update_dialog".equals(busEvent.getKey())) {
            // The payload must be a non-null Boolean for the unboxing to succeed. Clearing the
            // flag restarts playback right away.
            pausedForUpdateDialog = (Boolean) busEvent.getData();
            if (!pausedForUpdateDialog) {
                videoView.startPlayback();
            }
            Log.d("updateDialog", "updateDialog: receive");
        } else if ("wallet_send_ad_listener_to_chosen_fragment".equals(busEvent.getKey())) {
            // Held until a later event replaces it. renderDrawAd's video listener forwards to it.
            drawVideoListener = (GMVideoListener) busEvent.getData();
        } else if ("pause_play_when_show_token_dialog".equals(busEvent.getKey())) {
            videoView.pausePlayback();
        }
    }

}
