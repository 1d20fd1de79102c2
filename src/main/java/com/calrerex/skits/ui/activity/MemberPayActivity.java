/*
 * Shows the member purchase screen: the user's nickname, membership expiry or a no-membership
 * notice, three shadowed panels and a list of member movies. The presenter reloads that list on
 * every resume. initData resets the shared PayConfig fields, builds the adapter and subscribes to
 * the event bus. A "pay_refresh_vip_end_time" event whose status is "1" makes refreshVipStatus
 * re-read the expiry from UserModel. Tapping a movie opens EpisodeListActivity, and the record
 * button opens MemberPayRecordActivity. The bus subscription lives from initData until onDestroy.
 */
package com.calrerex.skits.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.view.binding.ActivityMemberPayBinding;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.PayNotifyRequest;
import com.calrerex.skits.model.response.MemberMoviesListResponse;

import adapter.MemberPayAdapter;

import event.Event2;
import event.EventBus;

import contract.MemberMoviesView;

import util.DensityUtils;

import io.reactivex.disposables.Disposable;

import app.helpers.DateUtils;

import pay.PayConfig;

import presenter.MemberMoviesPresenter;

import com.chad.library.adapter4.BaseQuickAdapter;

import shadow.ViewShadowHelper;

public class MemberPayActivity extends BaseActivity<MemberMoviesPresenter, ActivityMemberPayBinding> implements MemberMoviesView {
    
    /**
     * Null until initData creates it, and showMemberMovies dereferences it, so list results must
     * not arrive before initData has run.
     */
    public MemberPayAdapter adapter;
    public ImageView vipIcon;
    /**
     * Kept so onDestroy can dispose the bus subscription. The null check there covers the case
     * where initData never ran.
     */
    public Disposable disposable;

    @Override
    public MemberMoviesPresenter createPresenter() {
        return new MemberMoviesPresenter();
    }
    
    @Override
    public ActivityMemberPayBinding createBinding() {
        return ActivityMemberPayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view) {
        setTransparentStatusBar();
    }
    
    @Override
    public void onMemberMoviesError() {
    
    }
    
    @Override
    public void initData() {
        // PayConfig's fields are static and shared. Each time this screen is set up, they are
        // overwritten with an empty extra and type "2", replacing whatever another screen left in
        // them.
        PayConfig.extra = "";
        PayConfig.type = "2";

        // All three panels get identical shadow arguments. The dp sizes are converted to pixels
        // for the current screen density before being passed in.
        ViewShadowHelper.setShadow(binding.leftPanel, Color.parseColor("#ffffff"), DensityUtils.dp2px(getContext(), 20.0),
                Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2.0), 0, 0);
        ViewShadowHelper.setShadow(binding.centerPanel, Color.parseColor("#ffffff"), DensityUtils.dp2px(getContext(), 20.0),
                Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2.0), 0, 0);
        ViewShadowHelper.setShadow(binding.rightPanel, Color.parseColor("#ffffff"), DensityUtils.dp2px(getContext(), 20.0),
                Color.parseColor("#11000000"), DensityUtils.dp2px(getContext(), 2.0), 0, 0);

        // The icon is looked up inside the base class's titleLayout. If that layout has no
        // R.id.vip_icon, findViewById returns null and the next line throws.
        vipIcon = titleLayout.findViewById(R.id.vip_icon);
        vipIcon.setImageResource(R.drawable.vip_title_logo);

        titleView.setTextColor(Color.parseColor("#FFFFFF"));

        binding.nameText.setText(UserModel.getInstance().getNickName());

        // Runs once during setup and again from onPayEvent after a successful payment notice.
        refreshVipStatus();

        adapter = new MemberPayAdapter();
        binding.listView.setAdapter(adapter);
        // Inside the listener the parameter named adapter hides the field, so items are read
        // through MemberPayActivity.this.adapter. TextUtils.isEmpty treats a null episodeId as
        // empty, and that case passes "" as the episode. Otherwise the item's saved episode id is
        // passed.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<MemberMoviesListResponse.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<MemberMoviesListResponse.ListDTO, ?> adapter, @NonNull View view, int position) {
                if (TextUtils.isEmpty(MemberPayActivity.this.adapter.getItem(position).episodeId)) {
                    EpisodeListActivity.start(getContext(), MemberPayActivity.this.adapter.getItem(position).movieId, "", false);
                } else {
                    EpisodeListActivity.start(getContext(), MemberPayActivity.this.adapter.getItem(position).movieId, MemberPayActivity.this.adapter.getItem(position).episodeId, false);
                }
            }
        });

        binding.payRecordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MemberPayRecordActivity.class));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Every Event2 posted on the bus reaches onPayEvent until the subscription is disposed in
        // onDestroy.
        disposable = EventBus.getInstance().subscribe(this::onPayEvent);
    }

    /**
     * Only the "pay_refresh_vip_end_time" key is handled. Its data is cast to PayNotifyRequest, so
     * a different payload under that key throws ClassCastException. Status "1" refreshes the
     * expiry display; "2" and any other status change nothing.
     */
    private void onPayEvent(Event2 stickyEvent) {
        if ("pay_refresh_vip_end_time".equals(stickyEvent.getKey())) {
            PayNotifyRequest request = (PayNotifyRequest) stickyEvent.getData();
            if (request.status.equals("1")) {
                refreshVipStatus();
            } else if (request.status.equals("2")) {

            }
        }
    }

    @Override
    public String getTitleText() {
        return "开通会员";
    }

    /**
     * The expiry branch runs only when the stored end date is non-empty and
     * DateUtils.isBefore(serverTime, endDate) returns false. Otherwise the no-membership text and
     * the vip_none badge are shown. substring(0, 10) keeps the first ten characters of the stored
     * end date and throws if the string is shorter than that.
     */
    public final void refreshVipStatus() {
        // 会员状态
        if (!(TextUtils.isEmpty(UserModel.getInstance().getVipEndDate()) ||
                DateUtils.isBefore(UserModel.getInstance().getServerTime(), UserModel.getInstance().getVipEndDate()))) {
            String date = UserModel.getInstance().getVipEndDate();
            binding.valueText.setText(date.substring(0, 10) + "到期");
            binding.badgeView.setImageResource(R.drawable.vip_badge);
        } else {
            binding.valueText.setText("暂无任何会员权益");
            binding.badgeView.setImageResource(R.drawable.vip_none);
        }
    }

    @Override
    public void showMemberMovies(MemberMoviesListResponse response) {
        // A non-empty list replaces the adapter contents and shows the header. A null or empty
        // list hides the header with INVISIBLE, which keeps its space in the layout, and leaves
        // any earlier items in the adapter.
        if (response.list != null && response.list.size() > 0) {
            adapter.submitList(response.list);
            binding.headerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the list also refreshes after returning from
        // EpisodeListActivity or the record screen.
        presenter.loadMemberMovies(true);
    }
}
