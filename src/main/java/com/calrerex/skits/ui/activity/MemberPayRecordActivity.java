/*
 * Shows payment records as a paged list with pull-to-refresh and load-more. pageRequest.pageNum is
 * the single page cursor: initData requests the current page, onRefresh restarts at 1 and
 * onLoadMore advances it. showRecords then reads pageNum to choose between replacing and
 * appending. Each request asks for 10 records.
 */
package com.calrerex.skits.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenlenix.mvp.BaseActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.response.MemberPayRecordResponse;

import adapter.MemberPayRecordAdapter;

import app.view.binding.ActivityMemberPayRecordBinding;

import contract.MemberPayRecordView;

import presenter.MemberPayRecordPresenter;

import app.helpers.StatusBarUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * 功能描述：充值记录
 */
public class MemberPayRecordActivity extends BaseActivity<MemberPayRecordPresenter, ActivityMemberPayRecordBinding> implements MemberPayRecordView {

    /**
     * Only pageNum is read or written here. The first load uses whatever value a new
     * CommonSplitPageRequest starts with.
     */
    public CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    public MemberPayRecordAdapter recordAdapter;

    @Override
    public MemberPayRecordPresenter createPresenter() {
        return new MemberPayRecordPresenter();
    }

    @Override
    public ActivityMemberPayRecordBinding createBinding() {
        return ActivityMemberPayRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getTitleText() {
        return "充值记录";
    }

    @Override
    public void onRecordsError() {

    }

    /**
     * Both refresh and load-more indicators are finished first, so whichever gesture started the
     * request stops. An empty page 1 clears the old items and shows the empty view. An empty later
     * page keeps the loaded items. In both cases no further loading is offered.
     */
    @Override
    public void showRecords(MemberPayRecordResponse response) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();

        if (response.list == null || response.list.size() == 0) {
            if (pageRequest.pageNum == 1) {
                if (recordAdapter.getItems().size() > 0) {
                    recordAdapter.getItems().clear();
                }
                binding.loadingView.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        }

        // Page 1 replaces the list through submitList; later pages are appended with addAll.
        if (pageRequest.pageNum == 1) {
            recordAdapter.submitList(response.list);
        } else {
            recordAdapter.addAll(response.list);
        }

        binding.loadingView.showContent();
        // The 10 here must match the page size passed to loadPayRecords below. Change them together.
        binding.refreshLayout.setNoMoreData(response.list.size() >= 10 ? false : true);
    }

    @Override
    public void initData() {
        recordAdapter = new MemberPayRecordAdapter();
        binding.listView.setAdapter(recordAdapter);

        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener(){

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageRequest.pageNum = 1;
                // The initial load passes true as the first argument; refresh and load-more pass
                // false.
                presenter.loadPayRecords(false, pageRequest.pageNum, 10);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onRecordsError does nothing, so after a failed load-more, pageNum keeps the
                // advanced value.
                pageRequest.pageNum++;
                presenter.loadPayRecords(false, pageRequest.pageNum, 10);
            }

        });

        presenter.loadPayRecords(true, pageRequest.pageNum, 10);
    }
}
