package holder;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.ui.view.TheaterStyle5View;

/** Holds a style-5 row, whose view binds its own data. */
public class Style5ViewHolder extends RecyclerView.ViewHolder {
    public final TheaterStyle5View view;

    public Style5ViewHolder(TheaterStyle5View view) {
        super(view);
        this.view = view;
    }
}
