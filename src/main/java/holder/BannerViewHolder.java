package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterBannerView;

/** Holds the banner row, whose view binds its own data. */
public class BannerViewHolder extends RecyclerView.ViewHolder {
    public final TheaterBannerView view;

    public BannerViewHolder(TheaterBannerView view) {
        super(view);
        this.view = view;
    }
}
