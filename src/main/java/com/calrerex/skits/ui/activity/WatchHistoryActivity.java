/*
 * Shows the user's watch history as a paged, pull-to-refresh list with a selection mode for
 * deleting entries. historyRequest.pageNum is shared state: refresh, onResume and onDeleteSuccess
 * set it to 1, load-more increments it, and onHistoryLoaded reads it to choose between replacing
 * and appending. Deletion gathers checked movie ids into likeRequest, calls
 * LikePresenter.deleteHistory after confirmation, and on success leaves edit mode, posts a refresh
 * event and reloads page 1. An EventBus subscription made in initData updates a row's episode when
 * the episode list posts a change, and onDestroy disposes it.
 */
package com.calrerex.skits.ui.activity;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.HistoryListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.LikeListResponse;

import adapter.SelectableMovieAdapter;

import app.view.binding.WatchHistoryBinding;

import contract.LikeView;

import com.kongzue.dialogx.dialogs.MessageDialog;

import event.Event2;
import event.EventBus;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import presenter.LikePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.disposables.Disposable;

import com.kongzue.dialogx.util.TextInfo;

import toast.ToastUtil;

import app.helpers.StatusBarUtil;

public class WatchHistoryActivity extends BaseActivity<LikePresenter, WatchHistoryBinding> implements LikeView {
    /**
     * Paging state shared by refresh, load-more, onResume, onDeleteSuccess and onHistoryLoaded,
     * where pageNum decides whether results replace or extend the list.
     */
    public HistoryListRequest historyRequest = new HistoryListRequest();
    public SelectableMovieAdapter adapter;
    public View headerView;
    public Disposable disposable;
    /**
     * Reused for every delete, and its movieIds list is cleared before each collection so ids
     * never carry over between attempts.
     */
    public LikeSkitsRequest likeRequest = new LikeSkitsRequest();

    @Override
    public LikePresenter createPresenter() {
        return new LikePresenter();
    }

    @Override
    public WatchHistoryBinding createBinding() {
        return WatchHistoryBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleText() {
        return "观看记录";
    }

    @Override
    public void initData() {
        headerView = titleLayout.findViewById(R.id.right_bottom);
        headerView.setBackgroundResource(2131165388);
        adapter = new SelectableMovieAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // An episode opens only outside selection mode, so in selection mode a tap does
            // nothing here.
            if (!adapter.selectMode) {
                EpisodeListActivity.start(getContext(), adapter.getItem(position).movieId, adapter.getItem(position).episodeId,false);
            }
        });
        rightLayout.setOnClickListener((View v) -> {

            // Edit mode cannot be entered on an empty list, and the toast path still records the
            // click.
            if (adapter.getItems().size() == 0) {
                ToastUtil.showMessage("暂无数据，无法编辑");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (binding.editBar.getVisibility() == View.GONE) {
                binding.editBar.setVisibility(View.VISIBLE);
            }
            adapter.selectMode = true;
            // Every row is rebound so that all of them are redrawn with selection mode on.
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.exitEditButton.setOnClickListener((View v) -> {
            // Leaving edit mode clears both the pending id list and each item's checked flag, so
            // the next edit session starts with nothing selected.
            likeRequest.movieIds.clear();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                adapter.getItems().get(i).isChecked = false;
            }
            binding.editBar.setVisibility(View.GONE);
            adapter.selectMode = false;
            adapter.notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.deleteButton.setOnClickListener((View v) -> {
            // Ids are rebuilt from the current checked flags on each press, so with items A, B and
            // C and only A and C checked, movieIds becomes A's and C's movieId in list order.
            likeRequest.movieIds.clear();
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).isChecked) {
                    likeRequest.movieIds.add(adapter.getItems().get(i).movieId);
                }
            }
            // With nothing checked a prompt is shown and no dialog opens.
            if (likeRequest.movieIds.size() == 0) {
                ToastUtil.showMessage("请选择要删除的剧集");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            MessageDialog.show("确定要删除吗", "", "确定", "取消")
                    .setOkButton((baseDialog, button) -> {
                        // Only the OK button has a listener here, and the result arrives in
                        // onDeleteSuccess.
                        presenter.deleteHistory(true, likeRequest);
                        return false;
                    }).setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshEvent) {
                // Refresh goes back to the first page, so onHistoryLoaded replaces the list
                // instead of appending to it.
                historyRequest.pageNum = 1;
                presenter.loadLikeHistory(false, historyRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshEvent) {
                // pageNum is raised before the request, so the response arrives with pageNum above
                // 1 and is appended.
                historyRequest.pageNum++;
                presenter.loadLikeHistory(false, historyRequest);
            }
        });
        // Keeps the last watched episode of a listed series in sync with the episode list, until
        // onDestroy disposes it
        disposable = EventBus.getInstance().register(new EventBus.Subscriber() {
            @Override
            public void onEvent(Event2 event) {
                // Only this key is handled, and its payload is cast to an episode DTO, with a null
                // payload ignored.
                if ("like_or_history_refresh_from_episode_list".equals(event.getKey())) {
                    HomeChosenVideoResponse.EpisodeBaseResponseListDTO dto = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) event.getData();
                    if (null == dto) {
                        return;
                    }
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        // Rows are matched by movieId and the loop stops at the first match, so
                        // only that row's episode and sequence change and only that row is
                        // redrawn.
                        if (dto.movieId.equals(adapter.getItems().get(i).movieId)) {
                            adapter.getItems().get(i).episodeId = dto.episodeId;
                            adapter.getItems().get(i).sequence = dto.sequence;
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });

    }

    @Override
    public void initView(View rootView) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable stays null if the subscription was never registered.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reloads from page 1 on every resume, so changes made on other screens show when
        // the user returns.
        historyRequest.pageNum = 1;
        presenter.loadLikeHistory(true, historyRequest);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtil.showMessage("删除成功");
        // Edit mode is turned off before the page-1 reload so the replaced list is drawn normally,
        // and the posted event tells listeners for that key that history changed.
        binding.editBar.setVisibility(View.GONE);
        adapter.selectMode = false;
        historyRequest.pageNum=1;
        EventBus.getInstance().post(new Event2("theater_refresh_from_watch_history",""));
        presenter.loadLikeHistory(true, historyRequest);
    }

    @Override
    public void onLoadingStart() {

    }

    @Override
    public void onHistoryLoaded(LikeListResponse response) {
        // Both finish calls run on each response, because a response can answer either a refresh
        // or a load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A non-empty page replaces the list when it is page 1 and appends otherwise, and fewer
        // than 15 items marks the end, so 15 items keep load-more on while 9 turn it off.
        if (null != response.responselist && response.responselist.size() != 0) {
            if (historyRequest.pageNum == 1) {
                adapter.submitList(response.responselist);
            } else {
                adapter.addAll(response.responselist);
            }
            binding.stateLayout.showContent();
            binding.refreshLayout.setNoMoreData(response.responselist.size() < 15);
        } else {
            // An empty first page clears any old rows and shows the empty state, while an empty
            // later page only stops load-more and keeps the rows already loaded.
            if (historyRequest.pageNum == 1) {
                if (adapter.getItems().size() > 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void onLoadingEnd() {

    }

}
