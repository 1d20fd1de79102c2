/*
 * Shows a titled card of daily reward tasks and turns a tap on a task into navigation or a claim.
 * showWelfare passes the server's task list to DailyBenefitsAdapter and stores the response type
 * in the static welfareType. The adapter reads welfareType while binding rows to choose how tips
 * and amounts are worded. A tap reads the row's status and actionType. While the task is
 * unfinished or in progress the tap starts it, by posting a bus event, switching a MainActivity
 * tab or opening WithdrawActivity; once the task is completed the tap posts the shared request
 * under the "earn_benefits" key.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.MainActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.EarnBenefitsRequest;
import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.ui.activity.WithdrawActivity;

import app.view.binding.EarnDailyBenefitsBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

import event.Event2;
import event.EventBus;

import shadow.ViewShadowHelper;

import util.DensityUtils;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class EarnDailyBenefitsView extends LinearLayout {
    public EarnDailyBenefitsBinding binding;
    public DailyBenefitsAdapter adapter;
    /**
     * One request object is reused for every claim. Each tap overwrites its actionType, and each
     * claim also overwrites its type, before the same instance is posted.
     */
    public EarnBenefitsRequest request = new EarnBenefitsRequest();
    /**
     * Static, so it is shared by every instance of this view and by every adapter: the last
     * showWelfare call on any instance decides how all rows are worded. It starts at 2, the
     * detailed wording.
     */
    public static int welfareType = 2;

    public EarnDailyBenefitsView(Context context) {
        this(context, null);
    }

    public EarnDailyBenefitsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarnDailyBenefitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EarnDailyBenefitsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = EarnDailyBenefitsBinding.inflate(LayoutInflater.from(context), this, true);
        // #1a000000 is black with alpha 0x1a, which is 26 of 255, so the shadow is about 10%
        // opaque. Both size arguments are 10 dp converted to pixels for the screen density.
        int shadowColor = Color.parseColor("#1a000000");
        ViewShadowHelper.setShadow(binding.llContent, Color.parseColor("#ffffff"), DensityUtils.dp2px(context, 10.0), shadowColor, DensityUtils.dp2px(context, 10.0), 0, 0);
        adapter = new DailyBenefitsAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Status 1 or 2 means the task can still be done, so the tap leads to it. Status 3 means
        // it is completed, so the tap claims the reward. Status 4, and action types not listed,
        // fall through with no effect, though actionType is still written into request.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ShowWelfareResponse.ResultDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ShowWelfareResponse.ResultDTO, ?> adapter, @NonNull View view, int position) {
                int status = adapter.getItem(position).status;
                int actionType = adapter.getItem(position).actionType;
                // Set before the switch, so every claim posted below carries the tapped task's
                // action type.
                request.actionType = actionType;
                switch (actionType) {
                    // For status 1 or 2 the ad event carries the row's randomGold value.
                    case 101://点击广告
                        if (status == 1 || status == 2) {
                            EventBus.getDefault().post(new Event2("earn_watch_ad", adapter.getItem(position).randomGold));
                        } else if (status == 3) {
                            // Claims for action types in the 100s use request type 1; those for
                            // 201 to 203 use type 2.
                            request.type = 1;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 102:
                    case 103:
                    case 104:
                        // These branches cast the view's context to MainActivity, so the view must
                        // be hosted directly by that activity. Actions 102 to 104 and 203 switch
                        // to tab 3.
                        if (status == 1 || status == 2) {
                            ((MainActivity) context).selectTab(3);
                        } else if (status == 3) {
                            request.type = 1;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 105://宝箱
                        if (status == 1 || status == 2) {
                            EventBus.getDefault().post(new Event2("earn_open_box", ""));
                        } else if (status == 3) {
                            request.type = 1;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 106:
                        // Same MainActivity cast as above; here the tab index is 1.
                        if (status == 1 || status == 2) {
                            ((MainActivity) context).selectTab(1);
                        } else if (status == 3) {
                            request.type = 1;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 201://绑定微信
                        if (status == 1 || status == 2) {
                            EventBus.getDefault().post(new Event2("earn_first_bind_wx", ""));
                        } else if (status == 3) {
                            request.type = 2;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 202://提现
                        if (status == 1 || status == 2) {
                            context.startActivity(new Intent(context, WithdrawActivity.class));
                        } else if (status == 3) {
                            request.type = 2;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                    case 203:
                        if (status == 1 || status == 2) {
                            ((MainActivity) context).selectTab(3);
                        } else if (status == 3) {
                            request.type = 2;
                            EventBus.getDefault().post(new Event2("earn_benefits", request));
                        }
                        break;
                }
            }
        });
    }

    /**
     * A null response or a null list changes nothing, so the previous title, type and rows stay on
     * screen. welfareType is set before submitList, so rows bound for the new list already see the
     * new type.
     */
    public void showWelfare(ShowWelfareResponse response) {
        if (response == null || response.result == null) return;
        binding.tvTitle.setText(response.name);
        welfareType = response.type;
        adapter.submitList(response.result);
    }

    /**
     * Returns the same request object that the click handler posts with "earn_benefits", not a
     * copy.
     */
    public static EarnBenefitsRequest getRequest(EarnDailyBenefitsView dailyBenefitsView) {
        return dailyBenefitsView.request;
    }

    public static int getWelfareType() {
        return welfareType;
    }

    /**
     * Rows read the static welfareType when they are bound, so a row already on screen keeps its
     * wording until it is bound again.
     */
    public static class DailyBenefitsAdapter extends BaseQuickAdapter<ShowWelfareResponse.ResultDTO, QuickViewHolder> {


        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.view_adapter_day, parent);
        }


        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ShowWelfareResponse.ResultDTO dto) {
            // Appending "" turns a null name into the text "null" rather than passing null to
            // setText.
            holder.setText(R.id.tv_name, dto.name + "");
            // With type 2, ad tasks show how many views are left today and other tasks show
            // progress. For example, targetNum 5 and nowTargetNum 2 give 3 left for an ad task, or
            // 2/5 for any other task. Other types show only the tip and the amount.
            if (EarnDailyBenefitsView.getWelfareType() == 2) {
                if (dto.actionType == 101) {
                    holder.setText(R.id.tv_tip, dto.taskTip + "，每日还剩" + (dto.targetNum - dto.nowTargetNum) + "次");
                    holder.setText(R.id.tv_gold, dto.giveNum + "最高");
                } else {
                    holder.setText(R.id.tv_tip, dto.taskTip + "，已完成" + dto.nowTargetNum + "/" + dto.targetNum);
                    holder.setText(R.id.tv_gold, dto.giveNum + "");
                }
            } else {
                holder.setText(R.id.tv_tip, dto.taskTip + "");
                holder.setText(R.id.tv_gold, dto.giveNum + "");
            }

            // Each known status sets text, colour and background together, since a recycled holder
            // keeps whatever the previous row set. A status outside 1 to 4 leaves the button as it
            // was last bound.
            switch (dto.status) {
                case 1://未完成
                    if (dto.actionType == 101) {
                        holder.setText(R.id.tv_btn, "领取");
                    } else {
                        holder.setText(R.id.tv_btn, "去完成");
                    }
                    holder.setTextColor(R.id.tv_btn, Color.parseColor("#ffffff"));
                    holder.setBackgroundResource(R.id.tv_btn, R.drawable.ic_earn_lq);
                    break;
                // Only non-ad tasks get the outlined in-progress button. An ad task in progress
                // keeps the same filled button as status 1, matching the click handler, which
                // treats both statuses alike.
                case 2://进行中
                    if (dto.actionType == 101) {
                        holder.setText(R.id.tv_btn, "领取");
                        holder.setTextColor(R.id.tv_btn, Color.parseColor("#ffffff"));
                        holder.setBackgroundResource(R.id.tv_btn, R.drawable.ic_earn_lq);
                    } else {
                        holder.setText(R.id.tv_btn, "进行中");
                        holder.setTextColor(R.id.tv_btn, Color.parseColor("#FE7441"));
                        holder.setBackgroundResource(R.id.tv_btn, R.drawable.stroke_fe7441_radius15);
                    }
                    break;
                case 3://已完成
                    holder.setText(R.id.tv_btn, "领取");
                    holder.setTextColor(R.id.tv_btn, Color.parseColor("#ffffff"));
                    holder.setBackgroundResource(R.id.tv_btn, R.drawable.ic_earn_lq);
                    break;
                // Claimed tasks get the grey background, and the click handler does nothing for
                // status 4.
                case 4://已领取
                    holder.setText(R.id.tv_btn, "已完成");
                    holder.setTextColor(R.id.tv_btn, Color.parseColor("#ffffff"));
                    holder.setBackgroundResource(R.id.tv_btn, R.drawable.shape_color_dadada_corner15);
                    break;
            }
            // 102 and 104 share an icon. An action type not listed keeps the image that the holder
            // last showed.
            switch (dto.actionType) {
                case 101://点击广告
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_gkgg);
                    break;
                case 102:
                case 104:
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_gkjj);
                    break;
                case 103:
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_jsjj);
                    break;
                case 105://宝箱
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_kbx);
                    break;
                case 106:
                    holder.setImageResource(R.id.iv_img, R.drawable.icon_earn_zqfl);
                    break;
                case 201:
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_bdwx);
                    break;
                case 202:
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_txcg);
                    break;
                case 203:
                    holder.setImageResource(R.id.iv_img, R.drawable.ic_earn_xhjj);
                    break;

            }
        }


    }
}
