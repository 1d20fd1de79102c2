/*
 * Shows the user's liked shorts as a three-column grid, with native feed ad rows inserted into the
 * same list, plus a watch history strip and an edit mode for removing likes in bulk. The presenter
 * fetches the data and calls back into onLikeListLoaded, onHistoryLoaded, onAdConfigLoaded,
 * onDeleteSuccess and onLikeListError. splitPageRequest holds the page number shared by refresh,
 * load more, error rollback and delete. Each ad row goes in first as an empty placeholder, and an
 * asynchronous GroMore load fills it in later. The ads and their loader are released in
 * onDestroyView.
 */
package app.likes.ui;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlenix.model.UserModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.calrerex.skits.MainActivity;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.request.HistoryListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.AdListResponse;
import com.calrerex.skits.model.response.LikeListResponse;
import com.calrerex.skits.ui.activity.EpisodeListActivity;
import com.calrerex.skits.ui.activity.MyLikeListActivity;
import com.calrerex.skits.ui.activity.WatchHistoryActivity;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.view.binding.FragmentLikeListBinding;

import contract.ListView;

import n1.BaseFragment;

import presenter.ListPresenter;

import app.helpers.PangleInitializer;

import adapter.LikeListAdapter;
import adapter.MovieUpdateAdapter;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.kongzue.dialogx.dialogs.MessageDialog;

import com.kongzue.dialogx.util.TextInfo;

import event.Event2;
import event.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class LikeListFragment extends BaseFragment<ListPresenter, FragmentLikeListBinding> implements ListView {

    /**
     * Holds liked items (type 1) and ad rows (type 2) in one list, so any index-based logic here
     * must allow for ad rows.
     */
    public LikeListAdapter likeAdapter;
    public MovieUpdateAdapter historyAdapter;
    public GridLayoutManager gridLayoutManager;

    /**
     * Page 1 replaces the list and higher pages append to it. A page size of 9 gives exactly three
     * grid rows per page.
     */
    public CommonSplitPageRequest splitPageRequest = new CommonSplitPageRequest();
    public HistoryListRequest historyRequest = new HistoryListRequest();

    /**
     * Reused for every delete. Its movieIds are rebuilt on each delete tap and cleared on cancel,
     * and the same object is posted in the unlike event after success.
     */
    public LikeSkitsRequest likeRequest = new LikeSkitsRequest();

    /**
     * Points only to the most recent loader, because every loadFeedAd call creates a new one and
     * overwrites this field.
     */
    public GMUnifiedNativeAd nativeAd;
    public String adId = "";

    /**
     * Collects every ad returned by any load, so onDestroyView can destroy them all.
     */
    public List<GMNativeAd> nativeAds = new ArrayList<GMNativeAd>();
    /**
     * Both values count grid rows of three items. They are multiplied by 3 to get list positions,
     * and onAdConfigLoaded may overwrite them.
     */
    public int adInterval = 3;//广告间隔
    public int adStartPlace = 7;//广告起始位置

    public static Fragment newInstance() {
        return new LikeListFragment();
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public FragmentLikeListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLikeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // The coin entry is shown only when the user model's integral switch is on.
        if (UserModel.getInstance().getIntegralSwitch()) {
            binding.coinEntry.setVisibility(View.VISIBLE);
        } else {
            binding.coinEntry.setVisibility(View.GONE);
        }

        //设置每页条数
        splitPageRequest.pageSize = 9;

        // Until onAdConfigLoaded runs, ad placement uses the field defaults and adId stays at its
        // initial value.
        presenter.loadAds(2);

        // Both scroll directions are disabled, so the grid does not scroll by itself and new pages
        // arrive through the refresh layout's load more.
        gridLayoutManager = new GridLayoutManager(getHostActivity(), 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁用纵向滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                //禁用横向滑动
                return false;
            }
        };

        likeAdapter = new LikeListAdapter();
        binding.rvLikeList.setLayoutManager(gridLayoutManager);
        binding.rvLikeList.setAdapter(likeAdapter);
        // Opens the episode list for the tapped item's movie and episode.
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LikeListResponse.ResponselistDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<LikeListResponse.ResponselistDTO, ?> baseQuickAdapter, @NonNull View view, int i) {
                EpisodeListActivity.start(getHostActivity(), likeAdapter.getItem(i).movieId, likeAdapter.getItem(i).episodeId, false);
            }
        });

        historyAdapter = new MovieUpdateAdapter();
        binding.rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LikeListResponse.ResponselistDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<LikeListResponse.ResponselistDTO,?> baseQuickAdapter, @NonNull View view, int i) {
                EpisodeListActivity.start(getHostActivity(), baseQuickAdapter.getItem(i).movieId, baseQuickAdapter.getItem(i).episodeId, false);
            }
        });

        // The cast means the empty-state tap only works when the host activity is MainActivity; it
        // switches to its tab 3.
        binding.stateLayout.onEmptyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getHostActivity()).selectTab(3);
            }
        };

        // Editing needs at least one item. It shows the edit bar and switches the adapter into
        // select mode, and a full refresh redraws the checkboxes.
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeAdapter.getItems().size() == 0) {
                    ToastUtil.showWarning("暂无数据，无法编辑");
                    return;
                }
                if (binding.editBar.getVisibility() == View.GONE) {
                    binding.editBar.setVisibility(View.VISIBLE);
                }
                likeAdapter.selectMode = true;
                likeAdapter.notifyDataSetChanged();
            }
        });

        // Leaves edit mode and unchecks every row, so a later edit starts with nothing selected.
        binding.btnCancel.setOnClickListener(view -> {
            likeRequest.movieIds.clear();
            for (int i = 0; i < likeAdapter.getItems().size(); i++) {
                likeAdapter.getItems().get(i).isChecked = false;
            }

            binding.editBar.setVisibility(View.GONE);
            likeAdapter.selectMode = false;
            likeAdapter.notifyDataSetChanged();
        });

        // Collects the movie ids of all checked rows. If nothing is checked, no dialog opens and
        // no request is sent.
        binding.btnDelete.setOnClickListener(view -> {
            likeRequest.movieIds.clear();
            for (int i = 0; i < likeAdapter.getItems().size(); i++) {
                if (likeAdapter.getItems().get(i).isChecked) {
                    likeRequest.movieIds.add(likeAdapter.getItems().get(i).movieId);
                }
            }

            if (likeRequest.movieIds.size() == 0) {
                return;
            }

            // The unlike request is sent only after the user confirms. onDeleteSuccess then resets
            // the page and reloads.
            new MessageDialog("确定要删除吗", "", "确定", "取消")
                    .setOkButton((dialog, v) -> {
                        presenter.unlikeSkits(true, likeRequest);
                        return false;
                    }).setTitleTextInfo(new TextInfo()
                            .setGravity(Gravity.CENTER)).show();
        });

        binding.btnWatchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getHostActivity(), WatchHistoryActivity.class));
            }
        });

        // Load more advances the page and refresh goes back to page 1. If a load more fails,
        // onLikeListError undoes the page increment.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
                splitPageRequest.pageNum += 1;
                presenter.loadSplitPage(false, splitPageRequest);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                splitPageRequest.pageNum = 1;
                presenter.loadSplitPage(false, splitPageRequest);
            }
        });
    }

    /**
     * 加载广告
     */
    public final void loadFeedAd(int position) {
        // Each call builds its own loader for the current adId and asks for one ad whose image is
        // the screen width in dp minus 30, with height 0.
        nativeAd = new GMUnifiedNativeAd(getContext(), adId);
        //封装广告请求参数AdSlot
        GMAdSlotNative adSlotNative = new GMAdSlotNative.Builder()
                .setImageAdSize((int)UIUtils.getScreenWidthDp(getContext()) - 30, 0)
                .setAdCount(1)
                .build();

        //1.加载feed广告
        nativeAd.loadAd(adSlotNative, new GMNativeAdLoadCallback() {
            // 广告加载回调
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                // A null or empty result leaves the placeholder row empty.
                if (ads == null || ads.isEmpty()) {
                    Log.d("GroMore信息流广告", "on FeedAdLoaded: ad is null!");
                    return;
                }
                // Every loaded ad is kept here until the view is destroyed.
                if (nativeAds != null) {
                    nativeAds.addAll(ads);
                }

                // Wraps the first ad as a type 2 row so the adapter can draw it in place of the
                // placeholder.
                LikeListResponse.ResponselistDTO ad = new LikeListResponse.ResponselistDTO();
                ad.ad = ads.get(0);
                ad.type = 2;
                // This replaces the placeholder in place rather than inserting, so the list size
                // does not change. Only the first returned ad is used, which matches the request
                // for a single ad. A reload may have replaced the list meanwhile, so only a slot
                // that still holds an ad row is filled.
                if (position < likeAdapter.getItems().size() && likeAdapter.getItems().get(position).type == 2) {
                    likeAdapter.getItems().set(position, ad);
                    likeAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.d("GroMore信息流广告", "load feed ad error : " + adError.code + ", " + adError.message);
            }
        });
    }

    /**
     * 确保配置拉取成功后加载广告
     */
    public final void loadFeedAdWhenReady(int position){
        // 确认SDK配置拉取成功
        if (GMMediationAdSdk.configLoadSuccess()) {
            // If the SDK config is already loaded, the ad loads now. Otherwise a config callback
            // loads it later for the same captured position.
            loadFeedAd(position);
            //SDK初始化加载配置成功
        } else {
            //SDK配置没有加载成功，监听配置加载回调
            GMMediationAdSdk.registerConfigCallback(new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // The position was captured when the callback was registered. loadFeedAd
                    // checks that it still holds an ad row before filling it.
                    loadFeedAd(position);
                }
            });
        }
    }

    @Override
    public boolean shouldKeepAlive() {
        // Returning false means this fragment does not ask to be kept alive.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void loadData() {
        // The first argument is true only while loaded is false. The history list is always loaded
        // with false.
        presenter.loadSplitPage(!loaded, splitPageRequest);
        presenter.loadHistory(false, historyRequest);

        // Posts the my_coin event with an empty payload each time the data loads.
        EventBus.getDefault().post(new Event2("my_coin",""));
    }

    @Override
    public void onAdConfigLoaded(List<AdListResponse> adListResponses) {
        // Only entries whose adLocationId is 101 are used. Their intervalNum and startPlace
        // replace the spacing defaults, but only when the ad list is not empty.
        if (adListResponses != null && adListResponses.size() > 0) {
            for (int i = 0; i < adListResponses.size(); i ++) {
                if (adListResponses.get(i).adLocationId == 101) {
                    AdListResponse.AdInfoDTO adInfoDTO = adListResponses.get(i).adInfo;
                    List<AdListResponse.AdInfoDTO.AdListDTO> adList = adListResponses.get(i).adInfo.adList;
                    if (adList != null && adList.size() > 0) {
                        for (int k = 0; k < adInfoDTO.adList.size(); k++) {
                            adInterval = adInfoDTO.intervalNum;
                            adStartPlace = adInfoDTO.startPlace;
                            if (adInfoDTO.adList.get(k).adPlatform == 1){
                                // If several entries have adPlatform 1, the last one wins. If none
                                // do, adId keeps its earlier value.
                                adId = adInfoDTO.adList.get(k).adId;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLikeListLoaded(LikeListResponse likeListResponse) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (likeListResponse.responselist != null && likeListResponse.responselist.size() != 0) {

            // Page 1 replaces the whole list, which also drops earlier ad rows. Later pages append
            // after the rows already there.
            if (splitPageRequest.pageNum == 1) {
                likeAdapter.submitList(likeListResponse.responselist);
            } else {
                likeAdapter.addAll(likeListResponse.responselist);
            }

            //添加广告item
            for (int i = 0; i < likeAdapter.getItems().size() / 3; i++) {
                // Slot i sits at adStartPlace*3 + i*(adInterval*3 + 1); the +1 counts the ad rows
                // already inserted. With defaults 3 and 7 the slots are 21, 31, 41 and so on.
                // After three pages (27 items) only 21 fits, so the ad goes in at 21 and the list
                // grows to 28.
                int position = i * (adInterval * 3 + 1) + adStartPlace * 3;

                LikeListResponse.ResponselistDTO adItem = new LikeListResponse.ResponselistDTO();
                adItem.ad = null;
                adItem.type = 2;
                if (position < likeAdapter.getItems().size()) {
                    // The type 1 check means a slot that already holds an ad row from an earlier
                    // page is skipped, so appending pages never inserts a second ad there.
                    if (likeAdapter.getItems().get(position).type == 1) {
                        //加入adItem
                        likeAdapter.getItems().add(position, adItem);
                        //加载广告
                        loadFeedAdWhenReady(position);
                    }
                }
            }

            binding.stateLayout.showContent();
            // No more data is assumed when a page comes back shorter than pageSize. For example, 5
            // items against a size of 9 stops load more.
            binding.refreshLayout.setNoMoreData(likeListResponse.responselist.size() < splitPageRequest.pageSize);
        } else {
            // An empty first page clears the grid and shows the empty state. An empty later page
            // just stops load more.
            if (splitPageRequest.pageNum == 1) {
                if (likeAdapter.getItems().size() > 0) {
                    likeAdapter.getItems().clear();
                    likeAdapter.notifyDataSetChanged();
                }
                binding.stateLayout.showEmpty();
            }

            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onLikeListError() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load more asks for the same page again next time.
        if (splitPageRequest.pageNum > 1) {
            splitPageRequest.pageNum -= 1;
        }
    }

    @Override
    public void onHistoryLoaded(LikeListResponse likeListResponse) {
        if (likeListResponse.responselist != null && likeListResponse.responselist.size() != 0) {
            // Same rule as the like list: page 1 replaces the items and later pages append. The
            // history section is hidden whenever a load comes back empty.
            if (historyRequest.pageNum == 1) {
                historyAdapter.submitList(likeListResponse.responselist);
            } else {
                historyAdapter.addAll(likeListResponse.responselist);
            }
            binding.historyLayout.setVisibility(View.VISIBLE);
        } else {
            if (historyRequest.pageNum == 1 && historyAdapter.getItems().size() > 0) {
                historyAdapter.getItems().clear();
                historyAdapter.notifyDataSetChanged();
            }
            binding.historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess(LikeSkitsRequest request) {
        ToastUtil.showSuccess("删除成功");

        // Tags the unlike event with MyLikeListActivity's simple name as its source. The payload
        // is likeRequest, which still holds the deleted movie ids.
        likeRequest.from = MyLikeListActivity.class.getSimpleName();
        EventBus.getDefault().post(new Event2("update_like_status_to_unlike", likeRequest));

        binding.editBar.setVisibility(View.GONE);
        likeAdapter.selectMode = false;
        // Leaves edit mode and reloads from page 1, which replaces the list and re-inserts ad rows
        // for the new contents.
        splitPageRequest.pageNum = 1;
        presenter.loadSplitPage(true, splitPageRequest);
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    public void onReleaseResources() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also destroys the express ad held in PangleInitializer's static field, if one is set,
        // even though this fragment never creates it.
        if (PangleInitializer.expressAdSecond != null) {
            PangleInitializer.expressAdSecond.destroy();
        }
        // The grid's native ads and their loader go with the view.
        for (GMNativeAd ad : nativeAds) {
            ad.destroy();
        }
        nativeAds.clear();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
