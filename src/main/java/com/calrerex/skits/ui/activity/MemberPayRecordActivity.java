package com.calrerex.skits.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenlenix.mvp.BaseActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.CommonSplitPageRequest;
import com.calrerex.skits.model.response.MemberPayRecordResponse;

import adapter.MemberPayRecordAdapter;

import app.view.binding.RefreshListBinding;

import contract.MemberPayRecordView;

import presenter.MemberPayRecordPresenter;

import app.helpers.q_2;

import w6.f_2;

import z6.b_2;

/**
 * 功能描述：充值记录
 */
public class MemberPayRecordActivity extends BaseActivity<MemberPayRecordPresenter, RefreshListBinding> implements MemberPayRecordView {

    public CommonSplitPageRequest pageRequest = new CommonSplitPageRequest();
    public MemberPayRecordAdapter recordAdapter;

    @Override
    public MemberPayRecordPresenter createPresenter() {
        return new MemberPayRecordPresenter();
    }

    @Override
    public RefreshListBinding createBinding() {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        q_2.g(this);
        q_2.f(this, getResources().getColor(R.color.white), 0);
    }

    @Override
    public String getTitleText() {
        return "充值记录";
    }

    @Override
    public void onRecordsError() {

    }

    @Override
    public void showRecords(MemberPayRecordResponse response) {
        binding.refreshLayout.q();
        binding.refreshLayout.l();

        // An empty page on page 1 clears the old rows and shows the empty view. On a later page,
        // the rows already loaded stay as they are.
        if (response.list == null || response.list.size() == 0) {
            if (pageRequest.pageNum == 1) {
                if (recordAdapter.getItems().size() > 0) {
                    recordAdapter.getItems().clear();
                }
                binding.loadingView.showEmpty();
            }
            binding.refreshLayout.B(true);
            return;
        }

        if (pageRequest.pageNum == 1) {
            recordAdapter.submitList((response.list));
        } else {
            recordAdapter.e(response.list);
        }

        binding.loadingView.showContent();
        // The 10 here must match the page size passed to loadRecords below. Change them together.
        binding.refreshLayout.B(response.list.size() >= 10 ? false : true);
    }

    @Override
    public void initData() {
        recordAdapter = new MemberPayRecordAdapter();
        binding.listView.setAdapter(recordAdapter);

        // Refresh restarts at page 1. Loading more advances pageNum before the request, so
        // showRecords can tell which page it is answering.
        binding.refreshLayout.C(new b_2(){

            @Override
            public void k(@NonNull f_2 refreshLayout) {
                pageRequest.pageNum = 1;
                presenter.loadRecords(false, pageRequest.pageNum, 10);
            }

            @Override
            public void g(@NonNull f_2 refreshLayout) {
                pageRequest.pageNum++;
                presenter.loadRecords(false, pageRequest.pageNum, 10);
            }

        });

        presenter.loadRecords(true, pageRequest.pageNum, 10);
    }
}
