/*
 * Shows a titled card of sign-in days in a four-column grid, marking each day as signed, today or
 * upcoming. showWelfare keeps the server's day list, sets the title and submits the list to
 * SignInBenefitsAdapter. For each cell the adapter picks the background, texts and colours from
 * the day's isSign, continueDay and todaySignStatus fields. Day 7 gets a wider cell and its own
 * artwork, and its state changes only the date text and colours.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.ShowWelfareResponse;

import java.util.ArrayList;
import java.util.List;

import app.view.binding.EarnSignInBenefitsBinding;

import com.chad.library.adapter4.BaseQuickAdapter;

import shadow.ViewShadowHelper;

import util.DensityUtils;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class EarnSignInBenefitsView extends LinearLayout {
    public EarnSignInBenefitsBinding binding;
    public SignInBenefitsAdapter adapter;
    /**
     * Starts empty and is replaced by the response list on each showWelfare call that passes the
     * null checks.
     */
    public List<ShowWelfareResponse.ResultDTO> welfareList = new ArrayList<>();

    public EarnSignInBenefitsView(Context context) {
        this(context, null);
    }

    public EarnSignInBenefitsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EarnSignInBenefitsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EarnSignInBenefitsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = EarnSignInBenefitsBinding.inflate(LayoutInflater.from(context), this, true);
        // Same card shadow as the daily view: black at alpha 0x1a, about 10% opaque, with both
        // sizes 10 dp.
        int shadowColor = Color.parseColor("#1a000000");
        ViewShadowHelper.setShadow(binding.llContent, Color.parseColor("#ffffff"), DensityUtils.dp2px(context, 10.0), shadowColor, DensityUtils.dp2px(context, 10.0), 0, 0);
        // Four spans per row; orientation 1 is vertical, and the layout is not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, 1, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the seventh day spans two columns
                if (position == 6) {
                    // Positions 0 to 3 fill the first row, and positions 4 and 5 take two spans of
                    // the second, so this two-span cell completes that row. The layout matches the
                    // binding only when the list is ordered day 1 to 7, with day 7 at position 6,
                    // because onBindViewHolder tests the day number rather than the position.
                    return 2;
                }
                return 1;
            }
        });
        adapter = new SignInBenefitsAdapter();
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ShowWelfareResponse.ResultDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<ShowWelfareResponse.ResultDTO, ?> adapter, @NonNull View view, int position) {
            }
        });
    }

    /**
     * A null response or a null list is ignored, leaving the previous days shown.
     */
    public void showWelfare(ShowWelfareResponse response) {
        if (response == null || response.result == null) return;
        welfareList = response.result;
        binding.tvTitle.setText(response.name);
        adapter.submitList(response.result);
    }

    public static class SignInBenefitsAdapter extends BaseQuickAdapter<ShowWelfareResponse.ResultDTO, QuickViewHolder> {


        @NonNull
        @Override
        public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
            return new QuickViewHolder(R.layout.view_adapter_sign, parent);
        }


        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ShowWelfareResponse.ResultDTO dto) {
            // Day 7 hides the amount and icon and always uses its own artwork, so only the date
            // text and colours follow its state.
            if (dto.day == 7) {
                holder.setBackgroundResource(R.id.fl_play, R.drawable.ic_earn_smdj);
                holder.setGone(R.id.tv_num, true);
                holder.setGone(R.id.iv_img, true);
                // Signed takes precedence over today: a day with isSign 1 is drawn as signed even
                // if it also matches continueDay.
                if (dto.isSign == 1) {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#999999"));
                    holder.setText(R.id.tv_date, "已签到");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#999999"));
                } else if (dto.continueDay == position && dto.todaySignStatus == 0) {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#ffffff"));
                    holder.setText(R.id.tv_date, "今天");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#EF622E"));
                } else {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#999999"));
                    holder.setText(R.id.tv_date, "第" + dto.day + "天");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#999999"));
                }

            } else {
                // Shown again explicitly because a recycled holder that last drew day 7 left these
                // views gone.
                holder.setGone(R.id.tv_num, false);
                holder.setGone(R.id.iv_img, false);
                // The int cast drops any fractional part before the plus sign is prepended.
                holder.setText(R.id.tv_num, "+" + (int) dto.num);
                if (dto.isSign == 1) {//已签到
                    // Every state here sets the background too, so a recycled holder never keeps
                    // the previous cell's look.
                    holder.setBackgroundResource(R.id.fl_play, R.drawable.shape_color_fcf0e6_corner10);
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#999999"));
                    holder.setText(R.id.tv_date, "已签到");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#999999"));
                } else if (dto.continueDay == position && dto.todaySignStatus == 0) {//今天
                    holder.setBackgroundResource(R.id.fl_play, R.drawable.ic_earn_jrqd);
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#ffffff"));
                    holder.setText(R.id.tv_date, "今天");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#EF622E"));
                } else {
                    holder.setBackgroundResource(R.id.fl_play, R.drawable.shape_color_f7f8fa_corner10);
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#999999"));
                    holder.setText(R.id.tv_date, "第" + dto.day + "天");
                    holder.setTextColor(R.id.tv_date, Color.parseColor("#999999"));
                }
            }


        }


    }
}
