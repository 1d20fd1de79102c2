package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterStyle2View;

/** Holds a style-2 row, whose view binds its own data. */
public class Style2ViewHolder extends RecyclerView.ViewHolder {
    public final TheaterStyle2View view;

    public Style2ViewHolder(TheaterStyle2View view) {
        super(view);
        this.view = view;
    }
}
