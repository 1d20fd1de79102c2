package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.EarnSignInBenefitsView;

/** Holds the sign-in card, whose view binds its own data. */
public class SignInBenefitsViewHolder extends RecyclerView.ViewHolder {
    public final EarnSignInBenefitsView view;

    public SignInBenefitsViewHolder(EarnSignInBenefitsView view) {
        super(view);
        this.view = view;
    }
}
