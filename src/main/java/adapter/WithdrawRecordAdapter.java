/*
 * Lists past withdrawals, each row showing the amount in yuan, the creation time, and a status
 * label whose text and color depend on the status code.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.WithdrawRecordResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawRecordResponse.ListDTO, QuickViewHolder> {



    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable WithdrawRecordResponse.ListDTO dto) {
        holder.setText(R.id.cash_price,dto.cashPrice+"元");
        // createTime is shown exactly as received, with no formatting.
        holder.setText(R.id.tv_time,dto.createTime);
        // Only codes 2, 3 and 4 are handled, and each sets both the label text and its color. Any
        // other code sets neither, so tv_status keeps whatever this holder last showed.
        switch (dto.status){
            case 2://提现审核中
                holder.setText(R.id.tv_status,"提现审核中");
                holder.setTextColor(R.id.tv_status, Color.parseColor("#FFA315"));
                break;
            case 3://提现成功
                holder.setText(R.id.tv_status,"提现成功");
                holder.setTextColor(R.id.tv_status, Color.parseColor("#00C973"));
                break;
            case 4://提现失败
                holder.setText(R.id.tv_status,"提现失败");
                holder.setTextColor(R.id.tv_status, Color.parseColor("#999999"));
                break;
        }


    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // There is a single view type, and every row inflates withdraw_record_item.
        return new QuickViewHolder(R.layout.withdraw_record_item, parent);
    }


}
