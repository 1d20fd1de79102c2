package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterStyle1View;

/** Holds a style-1 row, whose view binds its own data. */
public class Style1ViewHolder extends RecyclerView.ViewHolder {
    public final TheaterStyle1View view;

    public Style1ViewHolder(TheaterStyle1View view) {
        super(view);
        this.view = view;
    }
}
