package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.WithdrawAmountListResponse;

import baseadapter.BaseQuickAdapter;
import viewholder.BaseViewHolder;

/**
 * 提现金额
 */
public class WithdrawAmountAdapter extends BaseQuickAdapter<WithdrawAmountListResponse.ListDTO, BaseViewHolder> {


    /**
     * Index of the highlighted amount. It starts at 0, so the first option is selected. A change
     * shows only after the rows are rebound.
     */
    public int selectedIndex = 0;

    @Override
    public void convert(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable WithdrawAmountListResponse.ListDTO dto) {
        holder.setText(R.id.cash_price,dto.cashPrice+"元");
        holder.setText(R.id.remain_count,"剩余"+dto.remainCount+"次");
        // Compared with the position passed at bind time. Exactly one row matches while
        // selectedIndex is within the list.
        if (selectedIndex == position){
            holder.setImageResource(R.id.cash_price,R.drawable.withdraw_amount_selected);
        } else {
            holder.setImageResource(R.id.cash_price,R.drawable.withdraw_amount_unselected);
        }


    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(R.layout.withdraw_amount_item, parent);
        return baseViewHolder;
    }
}
