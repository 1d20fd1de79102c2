/*
 * Runs the withdrawal screen: a three-column grid of withdrawal amounts, two payment-method tiles,
 * a service-phone button and a withdraw button, all driven through WalletPresenter callbacks.
 * initData wires the views and starts two loads, the amount list and the coin balance.
 * onAmountListLoaded and onCoinLoaded then fill selectedId, remainCount, minCashCents and
 * balanceCents, and taps on the grid overwrite the first three. The withdraw button checks those
 * fields, then opens a dialog whose submission fills the shared advanceRequest and sends it. A
 * successful submission reloads both the balance and the amount list, and that reload selects the
 * first item again.
 */
package com.calrerex.skits.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.AdvanceRequest;
import com.calrerex.skits.model.response.AdvanceResponse;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import e6.PermissionRequester;
import e6.PermissionResultCallback;

import java.util.List;

import com.kongzue.dialogx.dialogs.CustomDialog;

import app.view.binding.ActivityWithdrawBinding;

import contract.WalletView;

import presenter.WalletPresenter;

import adapter.WithdrawAmountAdapter;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.dialog.DialogFactory;

import app.likes.ui.MineFragment;

import toast.ToastUtil;

import app.helpers.StatusBarUtil;

public class WithdrawActivity  extends BaseActivity<WalletPresenter, ActivityWithdrawBinding> implements WalletView {
    public TextView rightTextView;
    public ImageView rightIcon;
    public WithdrawAmountAdapter adapter;
    /**
     * Id of the selected amount item. It stays 0 until a list loads or an item is tapped, and it
     * is read only when the dialog is submitted, so it reflects the selection at that moment.
     */
    public int selectedId = 0;
    public CustomDialog authDialog;
    /**
     * remainCount and the two cents fields start at 0. A tap on the withdraw button before any
     * load therefore passes the balance check, since 0 < 0 is false, and stops at the
     * remaining-count check.
     */
    public int remainCount=0;
    public int balanceCents=0;
    public int minCashCents=0;
    /**
     * One request object is reused for every submission, and each submit overwrites all four
     * fields it sets.
     */
    public AdvanceRequest advanceRequest = new AdvanceRequest();
    @Override
    public String getTitleText() {
        return "提现";
    }

    @Override
    public boolean isTitleEnabled() {
        return true;
    }

    @Override
    public WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    @Override
    public ActivityWithdrawBinding createBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View root) {
        setTransparentStatusBar();
        StatusBarUtil.setLightStatusBar(getContext());
    }

    @Override
    public void initData() {
        rightTextView = titleLayout.findViewById(R.id.rightTextView);
        rightIcon = titleLayout.findViewById(R.id.rightIcon);
        rightTextView.setText("提现记录");
        rightTextView.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightLayout.setOnClickListener(v->{
            startActivity(new Intent(getContext(), WithdrawRecordActivity.class));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The grid has three columns, and both scroll methods return false, so the grid never
        // scrolls by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        adapter = new WithdrawAmountAdapter();
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<WithdrawAmountListResponse.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<WithdrawAmountListResponse.ListDTO, ?> adapter, @NonNull View view, int position) {
                // Inside this listener the name adapter means the callback's parameter, so the
                // field is reached through WithdrawActivity.this. Here both are the grid's
                // adapter.
                WithdrawActivity.this.adapter.selectedIndex = position;
                selectedId = adapter.getItem(position).id;
                remainCount = adapter.getItem(position).remainCount;
                // The price string becomes whole cents, so "1.5" gives 150. Math.round absorbs
                // float error, such as 0.1f * 100 landing slightly above 10. A non-numeric price
                // throws NumberFormatException.
                minCashCents = Math.round(Float.parseFloat(adapter.getItem(position).cashPrice) * 100);
                WithdrawActivity.this.adapter.notifyDataSetChanged();
            }
        });

        binding.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping a tile only swaps the two backgrounds, and the choice is held nowhere
                // but in them.
                binding.wechatLayout.setBackgroundResource(R.drawable.selected);
                binding.alipayLayout.setBackgroundResource(R.drawable.edittext_white_corner);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                binding.alipayLayout.setBackgroundResource(R.drawable.selected);
                binding.wechatLayout.setBackgroundResource(R.drawable.edittext_white_corner);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The first argument is true here and false in the reload after a submission, while 2 is
        // passed both times.
        presenter.loadWithdrawAmounts(true, 2);
        presenter.loadCoins();
        binding.serviceLayout.setOnClickListener(v->{
            // The phone is dialed only in onGranted. A refusal with never set opens the app
            // settings for the denied permissions; any other refusal only shows a toast.
            PermissionRequester.with(getContext())
                    .permission(Manifest.permission.CALL_PHONE)
                    .request(new PermissionResultCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted, boolean all) {
                            MineFragment.dialPhone(getContext(), UserModel.getInstance().getKefuPhone());
                        }
                        @Override
                        public void onDenied(@NonNull List<String> denied, boolean never) {
                            if (never) {
                                ToastUtil.show("被永久拒绝授权，请手动授予权限");
                                PermissionRequester.openSettings(getContext(), denied);
                            } else {
                                ToastUtil.show("权限被拒绝");
                            }
                        }
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.withdrawButton.setOnClickListener(v->{
            // Balance is checked before remaining count. With a balance of 1.00 (100 cents) and a
            // selected price of 1.50 (150 cents), the first toast shows and no dialog opens. Each
            // early exit still sends the click to the tracker.
            if(balanceCents < minCashCents){
                ToastUtil.show("账户余额不足");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(remainCount == 0){
                ToastUtil.show("剩余提现次数为0");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            authDialog = DialogFactory.showBindAlipayDialog(new DialogFactory.DialogListener() {
                @Override
                public void onSubmit(String alipayNo, String name) {
                    advanceRequest.aliLoginId = alipayNo;
                    advanceRequest.cashConfId = ""+selectedId;
                    advanceRequest.cashType = "9";
                    advanceRequest.name = name;
                    presenter.loadAdvance(true, advanceRequest);
                }
            });
            authDialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onLoadError() {

    }

    @Override
    public void onAdvanceSubmitted(AdvanceResponse data) {
        ToastUtil.show("提现审核中");
        presenter.loadCoins();
        presenter.loadWithdrawAmounts(false, 2);
    }

    @Override
    public void onAmountListLoaded(WithdrawAmountListResponse response) {
        // A null or empty list leaves the grid and the selection fields as they were.
        if(response.list != null && response.list.size()>0){
            // Each load makes the first item the current selection, and the grid highlights it.
            adapter.selectedIndex = 0;
            selectedId = response.list.get(0).id;
            minCashCents = Math.round(Float.parseFloat(response.list.get(0).cashPrice) * 100);
            remainCount = response.list.get(0).remainCount;
            adapter.submitList(response.list);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onCoinLoaded(CoinResponse coinResponse) {
        // Uses the same cents conversion as the amount prices, so balanceCents and minCashCents
        // compare in one unit. The text shows the raw money string followed by the unit.
        balanceCents = Math.round(Float.parseFloat(coinResponse.money) * 100);
        binding.moneyText.setText(coinResponse.money+coinResponse.unit);
    }

    @Override
    public void onLoadFinish() {

    }
    @Override
    public void onLoadStart() {

    }
}
