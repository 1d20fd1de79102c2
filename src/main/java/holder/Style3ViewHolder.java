package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterStyle3View;

/** Holds a style-3 row, whose view binds its own data. */
public class Style3ViewHolder extends RecyclerView.ViewHolder {
    public final TheaterStyle3View view;

    public Style3ViewHolder(TheaterStyle3View view) {
        super(view);
        this.view = view;
    }
}
