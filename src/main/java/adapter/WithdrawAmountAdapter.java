/*
 * Lists withdrawal amount options, showing each option's cash price in yuan and its remaining
 * count, and highlights the option whose position equals selectedIndex.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

/**
 * 提现金额
 */
public class WithdrawAmountAdapter extends BaseQuickAdapter<WithdrawAmountListResponse.ListDTO, QuickViewHolder> {


    /**
     * Position of the highlighted option; it is 0 by default, so the first row starts selected.
     * Nothing in this class notifies on a change, so whoever updates it must trigger a rebind for
     * the highlight to move.
     */
    public int selectedIndex = 0;

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable WithdrawAmountListResponse.ListDTO dto) {
        holder.setText(R.id.cash_price,dto.cashPrice+"元");
        holder.setText(R.id.remain_count,"剩余"+dto.remainCount+"次");
        // Both branches set a background, so a recycled row never keeps an earlier highlight.
        if (selectedIndex == position){
            holder.setBackgroundResource(R.id.cash_price,R.drawable.withdraw_amount_selected);
        } else {
            holder.setBackgroundResource(R.id.cash_price,R.drawable.withdraw_amount_unselected);
        }


    }


    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.withdraw_amount_item, parent);
    }
}
