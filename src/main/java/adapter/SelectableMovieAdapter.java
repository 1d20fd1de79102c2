/*
 * Binds movie entries into rows showing the title, the latest episode, the watched episode and a
 * cover image, with an optional multi-select mode. The public selectMode flag is read on each bind
 * to decide whether the checkbox is shown and whether a row tap toggles it or opens the item.
 * Toggling writes the state back into the item's isChecked field, so a selection survives view
 * recycling. Because the flag is only read while binding, callers that change selectMode need the
 * rows to rebind before the change shows.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.LikeListResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import app.helpers.ImageLoader;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class SelectableMovieAdapter extends BaseQuickAdapter<LikeListResponse.ResponselistDTO, QuickViewHolder> {

    public boolean selectMode;


    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LikeListResponse.ResponselistDTO dto) {
        holder.setText(R.id.tv_name,dto.movieName);
        // The labels read "updated to episode N" from totalEpisodeNum and, on the next line,
        // "watched up to episode N" from sequence.
        holder.setText(R.id.tv_num,"更新至第"+dto.totalEpisodeNum+"集");
        holder.setText(R.id.tv_look,"观看至第"+dto.sequence+"集");
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), dto.coverUrl,holder.getView(R.id.cover));
        // Outside select mode the checkbox is gone, but its checked state is still bound below
        // from dto.isChecked.
        holder.setGone(R.id.checkbox,!selectMode);
        // In select mode a row tap flips the checkbox, which updates dto.isChecked through the
        // listener below. Otherwise taps go to onItemClick with the position captured at bind time.
        if (selectMode){
            holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((CheckBox)holder.getView(R.id.checkbox)).setChecked(!((CheckBox)holder.getView(R.id.checkbox)).isChecked());

                }
            });
        } else {
            holder.getView(R.id.parent).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(v, position);

                }
            });
        }
        ((CheckBox)holder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dto.isChecked=isChecked;
                // A programmatic setChecked, such as the rebind below, leaves the button
                // unpressed, so only a direct user press triggers notifyDataSetChanged.
                if (buttonView.isPressed()) {
                    notifyDataSetChanged();
                }
            }
        });
        ((CheckBox)holder.getView(R.id.checkbox)).setChecked(dto.isChecked);

    }


    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // There is a single view type, and every row inflates item_like_list.
        return new QuickViewHolder(R.layout.item_like_list,parent);
    }

}
