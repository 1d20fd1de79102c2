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

import s3.a_2;

import viewholder.DailyBenefitsViewHolder;
import viewholder.SignInBenefitsViewHolder;

/**
 * Two view types chosen by bean.type. Type 1 uses the sign-in benefits view and every other type
 * uses the daily benefits view.
 */
public class WelfareAdapter extends a_2<ShowWelfareResponse> {

    public WelfareAdapter() {
        super();

        // The overrides after f only forward to s3.b_2 with this binder. Both registrations keep
        // the same set.
        E(1, SignInBenefitsViewHolder.class, new a_2.b_2<ShowWelfareResponse, SignInBenefitsViewHolder>() {
            @Override
            public void f(@NonNull SignInBenefitsViewHolder holder, int position, @Nullable ShowWelfareResponse item) {
                holder.view.showWelfare(item);
            }

            @Override
            public void a(RecyclerView.ViewHolder holder) {
                s3.b_2.c(this, holder);
            }

            @Override
            public void b(RecyclerView.ViewHolder holder) {
                s3.b_2.d(this, holder);
            }

            @Override
            public boolean c(int position) {
                return s3.b_2.a(this, position);
            }

            @Override
            public boolean e(RecyclerView.ViewHolder holder) {
                return s3.b_2.b(this, holder);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                s3.b_2.e(this, holder);
            }

            @NonNull
            @Override
            public SignInBenefitsViewHolder d(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The view is built in code rather than inflated, so width and height are set
                // here: full width, with height taken from the content.
                EarnSignInBenefitsView earnSignInBenefitsView = new EarnSignInBenefitsView(parent.getContext());
                earnSignInBenefitsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SignInBenefitsViewHolder(earnSignInBenefitsView);
            }
        });
        // View type 2 also receives every type other than 1 from p.
        E(2, DailyBenefitsViewHolder.class, new a_2.b_2<ShowWelfareResponse, DailyBenefitsViewHolder>() {
            @Override
            public void f(@NonNull DailyBenefitsViewHolder holder, int position, @Nullable ShowWelfareResponse item) {
                holder.view.showWelfare(item);
            }

            @Override
            public void a(RecyclerView.ViewHolder holder) {
                s3.b_2.c(this, holder);
            }

            @Override
            public void b(RecyclerView.ViewHolder holder) {
                s3.b_2.d(this, holder);
            }

            @Override
            public boolean c(int position) {
                return s3.b_2.a(this, position);
            }

            @Override
            public boolean e(RecyclerView.ViewHolder holder) {
                return s3.b_2.b(this, holder);
            }

            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                s3.b_2.e(this, holder);
            }

            @NonNull
            @Override
            public DailyBenefitsViewHolder d(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                EarnDailyBenefitsView earnDailyBenefitsView = new EarnDailyBenefitsView(parent.getContext());
                earnDailyBenefitsView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new DailyBenefitsViewHolder(earnDailyBenefitsView);
            }

        });
    }

    /**
     * A negative position returns 0, which has no registered binder.
     */
    @Override
    public int p(int position, @NonNull List<? extends ShowWelfareResponse> list) {
        if (position >= 0) {
            // Only negative positions are guarded. A position at or beyond list.size() throws
            // IndexOutOfBoundsException.
            ShowWelfareResponse bean = list.get(position);
            if (bean.type == 1) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }
}
