/*
 * Binds VIP plan rows from the member gear list into adapter_member_pay_list. Each row shows its
 * current and original price in 元, its length in 天, the cue words and an optional corner badge.
 * The selected flag picks the row's background.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.MemberPayListResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * The VIP plans: price, original price, days and the sales words; the picked plan (selected 1)
 * is drawn apart.
 */
public class MemberGearAdapter extends BaseQuickAdapter<MemberPayListResponse.UserVipGearsConfListDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable MemberPayListResponse.UserVipGearsConfListDTO gear) {
        // Prices are added to the text as they arrive. A current price of 30 shows as "30元", and
        // the original shows as "原价45元".
        holder.setText(R.id.tv_price, gear.vipCurrentPrice + "元");
        holder.setText(R.id.tv_origin_price, "原价" + gear.vipOriginPrice + "元");
        holder.setText(R.id.tv_days, gear.vipDays + "天");
        holder.setText(R.id.tv_cue, gear.cueWords);
        holder.setText(R.id.tv_corner, gear.corner);
        // The corner badge is hidden when the corner is null or empty, so plans without a badge
        // leave no blank label.
        holder.setGone(R.id.tv_corner, TextUtils.isEmpty(gear.corner));
        // Only selected == 1 gets the selected background. Marking a different plan requires
        // changing these flags and rebinding.
        holder.setBackgroundResource(R.id.gear_layout, gear.selected == 1 ? R.drawable.bg_gear_selected : R.drawable.bg_gear_normal);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_member_pay_list, parent);
    }
}
