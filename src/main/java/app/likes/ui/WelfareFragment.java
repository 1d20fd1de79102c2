/*
 * Shows the welfare screen: a coin balance, a list of welfare sections from the presenter, a
 * withdraw button and pull-to-refresh. The presenter answers through the contract callbacks, which
 * fill the binding and the adapter. Tagged events from the shared EventBus drive ad rewards, the
 * treasure box, benefit claims and reloads. setupViews must run before any callback, since it
 * creates the adapter and subscribes to the bus; onDestroy releases the reward ad and the
 * subscription.
 */
package app.likes.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.MainActivity;
import com.calrerex.skits.model.request.EarnBenefitsRequest;
import com.calrerex.skits.model.response.CoinResponse;
import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.SignResponse;
import com.calrerex.skits.ui.activity.WithdrawActivity;

import java.util.List;

import app.helpers.RewardVideoAd;
import app.helpers.NumberFormatUtils;
import app.view.binding.WelfareBinding;

import adapter.WelfareAdapter;

import contract.WelfareContract;

import n1.BaseFragment;

import presenter.WelfarePresenter;

import event.Event2;
import event.EventBus;

import com.kongzue.dialogx.dialogs.CustomDialog;

import app.dialog.DialogFactory;

public class WelfareFragment extends BaseFragment<WelfarePresenter, WelfareBinding> implements WelfareContract {
    private WelfareAdapter welfareAdapter;
    private CustomDialog signDialog;
    /**
     * Keeps the last todaySignStatus seen in a type-1 welfare section.
     */
    private int signStatus;
    private io.reactivex.disposables.Disposable eventSubscription;
    /**
     * Starts at 1 and becomes 0 at the first onResume. While it is nonzero, handleEvent skips the
     * coin and welfare reload, so bus events that arrive before the fragment has resumed load
     * nothing.
     */
    private int resumeState = 1;
    /**
     * Holds the reward ad loaded for watch-ad events; onDestroy destroys its rewardAd.
     */
    private RewardVideoAd adHelper = new RewardVideoAd();

    /**
     * Ties one watch-ad event to the ad's outcome, so the reward dialog can show that event's data
     * as the amount earned.
     */
    public class RewardCallback implements RewardVideoAd.RewardCallback {
        final Event2 event;

        public RewardCallback(Event2 event) {
            this.event = event;
        }

        /**
         * An ad that ends without a reward shows no dialog.
         */
        @Override
        public void onNotRewarded() {
        }

        @Override
        public void onRewarded() {
            // The event data is the same amount sent as gold in the ad's extra JSON, cast to
            // String for the dialog body.
            WelfareFragment.this.showDialog("恭喜获得", (String) this.event.getData());
        }
    }

    public static Fragment newInstance() {
        return new WelfareFragment();
    }

    @Override
    public WelfarePresenter createPresenter() {
        return new WelfarePresenter();
    }

    @Override
    public WelfareBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WelfareBinding.inflate(layoutInflater);
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void onLoadError() {
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
    }

    /**
     * Each call replaces signDialog. Only the title sent by onSignSuccess triggers a reload on
     * confirm, so reward dialogs just close.
     */
    public final void showDialog(String title, String content) {
        this.signDialog = DialogFactory.showPhoneCodeDialog(new DialogFactory.DialogListener() {
            @Override
            public void onConfirm() {
                // Refresh coins and welfare after a successful sign-in
                if (title.equals("签到成功")) {
                    WelfareFragment.this.presenter.loadCoins();
                    WelfareFragment.this.presenter.loadWelfare(true);
                }
            }
        }, title, content);
        this.signDialog.show();
    }

    /**
     * Routes bus events by tag and ignores unknown tags. Benefit claims pass the request's
     * actionType and type to claimSign. The success and my_coin tags reload coins and welfare with
     * the flag false, unlike the true used by the other reloads.
     */
    private void handleEvent(Event2 event) {
        if ("earn_watch_ad".equals(event.getTag())) {
            if (event.getData() != null) {
                // The extra is a JSON object holding the amount as gold; for example, data "50"
                // gives {"gold":"50"}.
                this.adHelper.loadAdWhenReady(getContext(), "YOUR_AD_UNIT_ID", "{\"gold\":\"" + event.getData() + "\"}", new RewardCallback(event));
                return;
            }
            return;
        } else if ("earn_open_box".equals(event.getTag())) {
            ((MainActivity) getContext()).treasureBox.clickBox();
            return;
        } else if ("earn_benefits".equals(event.getTag())) {
            EarnBenefitsRequest earnBenefitsRequest = (EarnBenefitsRequest) event.getData();
            this.presenter.claimSign(true, earnBenefitsRequest.actionType, earnBenefitsRequest.type);
            return;
        } else if (!"earn_benefits_success".equals(event.getTag()) && !"my_coin".equals(event.getTag())) {
            return;
        } else {
            if (this.resumeState != 0) {
                return;
            }
            this.presenter.loadCoins();
            this.presenter.loadWelfare(false);
            return;
        }
    }

    @Override
    public void onWelfareLoaded(List<ShowWelfareResponse> list) {
        // Ends the refresh animation before the empty check, so an empty result still stops the
        // spinner.
        this.binding.refreshLayout.finishRefresh();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Checks every type-1 section, so if several appear the last one's status is kept. Each
        // one with status 0 asks the presenter for the sign status.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type == 1) {
                int todaySignStatus = list.get(i).result.get(0).todaySignStatus;
                this.signStatus = todaySignStatus;
                if (todaySignStatus == 0) {
                    this.presenter.loadSignStatus(true);
                }
            }
        }
        // notifyDataSetChanged after submitList forces a full rebind of the list.
        this.welfareAdapter.submitList(list);
        this.welfareAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        this.binding.refreshLayout.finishRefresh();
    }

    @Override
    public void onSignSuccess(SignResponse signResponse) {
        showDialog("签到成功", "" + signResponse.awardNum);
    }

    @Override
    public void onCoinLoaded(CoinResponse coinResponse) {
        // The text is the formatted remain, then "≈", then money and unit joined with no spaces.
        this.binding.coinText.setText(NumberFormatUtils.formatThousands(coinResponse.remain) + "≈" + coinResponse.money + coinResponse.unit);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        this.welfareAdapter = new WelfareAdapter();
        this.binding.recyclerView.setAdapter(this.welfareAdapter);
        this.binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                WelfareFragment.this.startActivity(new Intent(WelfareFragment.this.getHostContext(), WithdrawActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.binding.refreshLayout.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                WelfareFragment.this.presenter.loadCoins();
                WelfareFragment.this.presenter.loadWelfare(true);
            }
        });
        // Subscribed here and released in onDestroy, so events are also handled while the fragment
        // is paused.
        this.eventSubscription = EventBus.getInstance().subscribe(event -> handleEvent(event));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no watch-ad event has loaded an ad.
        GMRewardAd rewardAd = this.adHelper.rewardAd;
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        io.reactivex.disposables.Disposable disposable = this.eventSubscription;
        if (disposable != null) {
            EventBus.getInstance().unsubscribe(disposable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting this to 0 lets later success and my_coin events trigger reloads.
        this.resumeState = 0;
        this.presenter.loadCoins();
        this.presenter.loadWelfare(true);
    }
}
