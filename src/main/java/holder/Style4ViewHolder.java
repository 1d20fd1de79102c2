package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterStyle4View;

/** Holds a style-4 row, whose view binds its own data. */
public class Style4ViewHolder extends RecyclerView.ViewHolder {
    public final TheaterStyle4View view;

    public Style4ViewHolder(TheaterStyle4View view) {
        super(view);
        this.view = view;
    }
}
