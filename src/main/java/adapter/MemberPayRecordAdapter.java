/*
 * Binds VIP recharge records into adapter_member_pay_record rows. Each row shows the days bought,
 * the end date followed by 到期, and a status text with a colour chosen by the expire flag.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.MemberPayRecordResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * The recharge records: days bought, end date and whether the membership has expired.
 */
public class MemberPayRecordAdapter extends BaseQuickAdapter<MemberPayRecordResponse.ListDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable MemberPayRecordResponse.ListDTO record) {
        holder.setText(R.id.tv_days, "VIP会员" + record.days + "天");
        holder.setText(R.id.tv_time, record.vipEndDate + "到期");
        // expire true shows 已过期 and false shows 生效中. The same flag picks one of two fixed colours
        // on the next line, so text and colour always agree.
        holder.setText(R.id.tv_status, record.expire ? "已过期" : "生效中");
        holder.setTextColor(R.id.tv_status, Color.parseColor(record.expire ? "#999999" : "#FF5C2F"));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_member_pay_record, parent);
    }
}
