/*
 * Lists welfare cards of two kinds, a sign-in card and a daily card, from ShowWelfareResponse
 * items. getItemViewType maps each item's type field to one of the two registered view types. Each
 * registration builds its own custom view in onCreate, with no layout inflation, and in onBind
 * passes the whole item to that view's showWelfare. The holders only expose the view, so all field
 * reading happens inside the views.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.ui.view.EarnDailyBenefitsView;
import com.calrerex.skits.ui.view.EarnSignInBenefitsView;

import java.util.List;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import viewholder.DailyBenefitsViewHolder;
import viewholder.SignInBenefitsViewHolder;

public class WelfareAdapter extends BaseMultiItemAdapter<ShowWelfareResponse> {

    /**
     * Both types are registered in the constructor, so they exist before the first layout asks for
     * a view type.
     */
    public WelfareAdapter() {
        super();

        // The overrides after onBind only forward to the listener defaults. Both registrations keep
        // the same set.
        addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ShowWelfareResponse, SignInBenefitsViewHolder>() {
            @Override
            public void onBind(@NonNull SignInBenefitsViewHolder holder, int position, @Nullable ShowWelfareResponse item) {
                // Hands the whole item to the sign-in view; this listener reads none of its
                // fields.
                holder.view.showWelfare(item);
            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewAttachedToWindow(holder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewDetachedFromWindow(holder);
            }

            @Override
            public boolean isFullSpanItem(int position) {
                return BaseMultiItemAdapter.OnMultiItemAdapterListener.super.isFullSpanItem(position);
            }

            @Override
            public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
                return BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onFailedToRecycleView(holder);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewRecycled(holder);
            }

            @NonNull
            @Override
            public SignInBenefitsViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The view is built in code, not inflated, so its layout params are set here: full
                // parent width, height wrapped to content. Without them, the RecyclerView would
                // give the view its layout manager's default params. It is built from
                // parent.getContext() rather than the context argument.
                EarnSignInBenefitsView earnSignInBenefitsView = new EarnSignInBenefitsView(parent.getContext());
                earnSignInBenefitsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SignInBenefitsViewHolder(earnSignInBenefitsView);
            }
        });
        // View type 2 also receives every type other than 1 from getItemViewType.
        addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener<ShowWelfareResponse, DailyBenefitsViewHolder>() {
            @Override
            public void onBind(@NonNull DailyBenefitsViewHolder holder, int position, @Nullable ShowWelfareResponse item) {
                // Same hand-off as type 1, this time to the daily view.
                holder.view.showWelfare(item);
            }

            @Override
            public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewAttachedToWindow(holder);
            }

            @Override
            public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewDetachedFromWindow(holder);
            }

            @Override
            public boolean isFullSpanItem(int position) {
                return BaseMultiItemAdapter.OnMultiItemAdapterListener.super.isFullSpanItem(position);
            }

            @Override
            public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
                return BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onFailedToRecycleView(holder);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                BaseMultiItemAdapter.OnMultiItemAdapterListener.super.onViewRecycled(holder);
            }

            @NonNull
            @Override
            public DailyBenefitsViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Sized the same way as the sign-in view: full width, content height.
                EarnDailyBenefitsView earnDailyBenefitsView = new EarnDailyBenefitsView(parent.getContext());
                earnDailyBenefitsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new DailyBenefitsViewHolder(earnDailyBenefitsView);
            }

        });
    }

    @Override
    public int getItemViewType(int position, @NonNull List<? extends ShowWelfareResponse> list) {
        // A negative position falls through to 0, a view type with no registration in the
        // constructor.
        if (position >= 0) {
            ShowWelfareResponse bean = list.get(position);
            // Only type 1 maps to the sign-in card. For example, types 0, 2 and 3 all give view
            // type 2, the daily card.
            if (bean.type == 1) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }
}
