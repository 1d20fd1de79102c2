/*
 * Shows a paged list of withdrawal records with a total, using pull-to-refresh and load-more on
 * the refresh layout. The page field is the shared cursor: refresh resets it to 1, load-more
 * increments it, and onRecordsLoaded reads it to decide whether to replace the list or append to
 * it.
 */
package com.calrerex.skits.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenlenix.mvp.BaseActivity;
import com.calrerex.skits.model.response.WithdrawRecordResponse;

import app.view.binding.WithdrawRecordBinding;

import contract.WithdrawRecordView;

import presenter.WithdrawRecordPresenter;

import adapter.WithdrawRecordAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.helpers.StatusBarUtil;

public class WithdrawRecordActivity  extends BaseActivity<WithdrawRecordPresenter, WithdrawRecordBinding> implements WithdrawRecordView {
    /**
     * Pages count from 1, and pageSize 15 is also the threshold for deciding whether more data may
     * follow.
     */
    public int page=1;
    public int pageSize=15;
    public WithdrawRecordAdapter adapter;
    @Override
    public String getTitleText() {
        return "提现记录";
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    @Override
    public WithdrawRecordPresenter createPresenter() {
        return new WithdrawRecordPresenter();
    }

    @Override
    public WithdrawRecordBinding createBinding() {
        return WithdrawRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View root) {
        setTransparentStatusBar();
        StatusBarUtil.setLightStatusBar(getContext());
    }

    @Override
    public void initData() {
        adapter = new WithdrawRecordAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new SimpleMultiListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request is sent, so onRecordsLoaded sees the
                // new value when it decides to append.
                page++;
                presenter.loadWithdrawRecords(false, page, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadWithdrawRecords(false, page, pageSize);
            }
        });
        // The initial load passes true, while refresh and load-more pass false.
        presenter.loadWithdrawRecords(true, page, pageSize);

    }

    @Override
    public void onRecordsLoadError() {

    }

    @Override
    public void onRecordsLoaded(WithdrawRecordResponse response) {
        // Both indicators are finished, whichever one started the load.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.totalText.setText(response.totalCash+"元");
        // An empty page 1 clears the held items and shows the empty state. An empty later page
        // leaves the list alone and only stops further loading.
        if(response.list == null || response.list.size() == 0) {
            if(page == 1) {
                if(adapter.getItems().size() >0) {
                    adapter.getItems().clear();
                }
                binding.stateLayout.showEmpty();
            }
            binding.refreshLayout.setNoMoreData(true);
            return;
        } else{
            if(page == 1){
                adapter.submitList(response.list);
            }else{
                adapter.addAll(response.list);
            }
            binding.stateLayout.showContent();
            // A short page ends loading, so 15 items keep load-more on and 14 items mark no more
            // data.
            binding.refreshLayout.setNoMoreData(response.list.size() < pageSize);
        }
    }
}
