/*
 * Shows the user's liked movies as a paged list, with an edit mode for removing several at once.
 * onLikeListLoaded fills the SelectableMovieAdapter and uses pageRequest.pageNum to choose between
 * replacing and appending. Edit mode switches likeAdapter.selectMode and editLayout. Delete
 * gathers checked movie ids into likeRequest, asks for confirmation and calls unlikeSkits. On
 * success it posts an unlike event and reloads from page 1. A bus subscriber drops movies unliked
 * on other screens and updates a listed movie's last-watched episode; onDestroy disposes it.
 */
package com.calrerex.skits.ui.activity;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.LikeListResponse;

import adapter.SelectableMovieAdapter;

import app.view.binding.ActivityMyLikeListBinding;

import event.Event2;
import event.EventBus;

import contract.ListView;
import contract.ListViewDefaults;

import io.reactivex.disposables.Disposable;

import java.util.List;

import com.kongzue.dialogx.dialogs.MessageDialog;

import com.kongzue.dialogx.util.TextInfo;

import presenter.ListPresenter;

import app.helpers.StatusBarUtil;

import com.chad.library.adapter4.BaseQuickAdapter;

import toast.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 功能描述：我的在追
 */
public class MyLikeListActivity extends BaseActivity<ListPresenter, ActivityMyLikeListBinding> implements ListView {

    public CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    /**
     * Reused for every delete. Its movieIds are cleared at the start of each delete attempt and
     * when edit mode is left. After a successful delete, the same object is posted on the bus.
     */
    public LikeSkitsRequest likeRequest = new LikeSkitsRequest();
    public SelectableMovieAdapter likeAdapter;
    public Disposable disposable;

    public View headerView;

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter();
    }

    @Override
    public ActivityMyLikeListBinding createBinding() {
        return ActivityMyLikeListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getTitleText() {
        return "我的在追";
    }

    @Override
    public void initData() {
        // The header is found inside the base class's titleLayout by R.id.title_layout, and its
        // background is replaced.
        headerView = titleLayout.findViewById(R.id.title_layout);
        headerView.setBackgroundResource(R.drawable.title_bg_2);

        likeAdapter = new SelectableMovieAdapter();
        binding.listView.setAdapter(likeAdapter);

        // The base class's rightLayout enters edit mode.
        rightLayout.setOnClickListener(this::enterEditMode);

        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<LikeListResponse.ResponselistDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<LikeListResponse.ResponselistDTO, ?> adapter, @NonNull View view, int position) {
                // Taps open EpisodeListActivity only outside select mode; in select mode this
                // listener does nothing.
                if (!likeAdapter.selectMode) {
                    EpisodeListActivity.start(getContext(),
                            likeAdapter.getItem(position).movieId,
                            likeAdapter.getItem(position).episodeId,
                            false);
                }
            }
        });

        binding.cancelButton.setOnClickListener(this::exitEditMode);

        binding.deleteButton.setOnClickListener(this::onDeleteClick);

        // onRefresh restarts at page 1. onLoadMore advances pageNum before requesting, so
        // onLikeListLoaded can tell which page it is answering.
        binding.refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener(){

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageRequest.pageNum = 1;
                presenter.loadSplitPage(false, pageRequest);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageRequest.pageNum++;
                presenter.loadSplitPage(false, pageRequest);
            }

        });

        presenter.loadSplitPage(true, pageRequest);


        // Handles two keys; other events are ignored.
        disposable = EventBus.getInstance().subscribe(new EventBus.Subscriber() {
            @Override
            public void onEvent(Event2 event) {
                if ("update_like_status_to_unlike".equals(event.getKey())) {
                    LikeSkitsRequest request = (LikeSkitsRequest) event.getData();

                    // 仅处理其他页面发出的取消在追
                    if (MyLikeListActivity.class.getSimpleName().equals(request.from)) {

                    } else {
                        // Events posted by this activity carry from equal to its simple name and
                        // skip this branch; onDeleteSuccess reloads the list itself. For each id,
                        // the first matching item is removed and the inner loop breaks, so the
                        // removal never shifts an index that is still being scanned. Example: ids
                        // [A, B] remove A, then B, and notify once after B. A null item returns
                        // from the whole handler, skipping the remaining ids and the notify. An
                        // empty movieIds list also causes no notify.
                        for (int i = 0; i < request.movieIds.size(); i++) {
                            for (int j = 0; j < likeAdapter.getItems().size(); j++) {
                                if (likeAdapter.getItems().get(j) == null) {
                                    return;
                                }

                                if (likeAdapter.getItems().get(j).movieId.equals(request.movieIds.get(i))) {
                                    likeAdapter.getItems().remove(j);
                                    break;
                                }
                            }

                            if (i == request.movieIds.size() - 1) {
                                likeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if ("like_or_history_refresh_from_episode_list".equals(event.getKey())){
                    // Only the first movie with a matching movieId gets the new episodeId and
                    // sequence, and only that row is redrawn. A null payload is ignored.
                    HomeChosenVideoResponse.EpisodeBaseResponseListDTO request = (HomeChosenVideoResponse.EpisodeBaseResponseListDTO) event.getData();

                    if (request == null) {
                        return;
                    }

                    for (int i = 0; i < likeAdapter.getItems().size(); i++) {
                        if (request.movieId.equals(likeAdapter.getItems().get(i).movieId)) {
                            likeAdapter.getItems().get(i).episodeId = request.episodeId;
                            likeAdapter.getItems().get(i).sequence = request.sequence;
                            likeAdapter.notifyItemChanged(i);

                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        ListViewDefaults.showLoading(this);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onEmptyAction() {

    }

    /**
     * A page with 15 or more items allows another load-more; fewer marks no more data. An empty
     * page 1 clears the adapter, notifies it and shows the empty view. An empty later page only
     * stops further loading.
     */
    @Override
    public void onLikeListLoaded(LikeListResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (response.responselist == null || response.responselist.size() == 0) {
            if (pageRequest.pageNum == 1) {
                if (likeAdapter.getItems().size() > 0) {
                    likeAdapter.getItems().clear();
                    likeAdapter.notifyDataSetChanged();
                }
                binding.loadingView.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }

        if (pageRequest.pageNum == 1) {
            likeAdapter.submitList(response.responselist);
        } else {
            likeAdapter.addAll(response.responselist);
        }

        binding.loadingView.showContent();
        binding.refreshLayout.setNoMoreData(response.responselist.size() >= 15 ? false : true);
    }

    @Override
    public void onHistoryLoaded(LikeListResponse response) {

    }

    @Override
    public void showList(List list) {
        ListViewDefaults.showList(this, list);
    }

    @Override
    public void onDeleteSuccess(LikeSkitsRequest request) {
        ToastUtil.showSuccess("删除成功");

        likeRequest.from = MyLikeListActivity.class.getSimpleName();
        EventBus.getInstance().post(new Event2("update_like_status_to_unlike", likeRequest));

        binding.editLayout.setVisibility(View.GONE);
        likeAdapter.selectMode = false;

        pageRequest.pageNum = 1;
        presenter.loadSplitPage(true, pageRequest);
    }

    @SensorsDataInstrumented
    private void enterEditMode(View v) {
        if (likeAdapter.getItems().size() == 0) {
            ToastUtil.showTip("暂无数据，无法编辑");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (binding.editLayout.getVisibility() == View.GONE) {
            binding.editLayout.setVisibility(View.VISIBLE);
        }

        likeAdapter.selectMode = true;
        likeAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void exitEditMode(View v) {
        likeRequest.movieIds.clear();
        for (int i = 0; i < likeAdapter.getItems().size(); i++) {
            likeAdapter.getItems().get(i).isChecked = false;
        }

        binding.editLayout.setVisibility(View.GONE);
        likeAdapter.selectMode = false;
        likeAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        likeRequest.movieIds.clear();
        for (int i = 0; i < likeAdapter.getItems().size(); i++) {
            if (likeAdapter.getItems().get(i).isChecked) {
                likeRequest.movieIds.add(likeAdapter.getItems().get(i).movieId);
            }
        }

        if (likeRequest.movieIds.size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        new MessageDialog("确定要删除吗", "", "确定", "取消")
                .setOkButton((dialog, button) -> {
                    presenter.unlikeSkits(true, likeRequest);

                    return false;
                })
                .setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER)).show();

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

}
