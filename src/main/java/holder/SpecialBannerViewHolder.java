package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterSpecialBannerView;

/** Holds the special banner row, whose view binds its own data. */
public class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
    public final TheaterSpecialBannerView view;

    public SpecialBannerViewHolder(TheaterSpecialBannerView view) {
        super(view);
        this.view = view;
    }
}
