package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.EarnDailyBenefitsView;

/** Holds the daily-task card, whose view binds its own data. */
public class DailyBenefitsViewHolder extends RecyclerView.ViewHolder {
    public final EarnDailyBenefitsView view;

    public DailyBenefitsViewHolder(EarnDailyBenefitsView view) {
        super(view);
        this.view = view;
    }
}
