/*
 * Binds the episode-picker cells for a video. Each cell shows its sequence label, shows a
 * highlight card when its episode is the selected one, and shows a lock badge chosen by the item's
 * lock type.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class EpisodeAdapter extends BaseQuickAdapter<HomeChosenVideoResponse.EpisodeBaseResponseListDTO, QuickViewHolder> {


    /**
     * Each bind compares this with the item's episodeId. After it changes, rows already on screen
     * keep their old highlight until they are bound again.
     */
    public String selectedEpisodeId="";

    @Override

    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable HomeChosenVideoResponse.EpisodeBaseResponseListDTO item) {
        holder.setText(R.id.videoIndex, item.sequence);
        holder.setGone(R.id.cardView, !selectedEpisodeId.equals(item.episodeId));

        // Type 0 hides the badge, and types 1 and 2 show it with different images. Any other value
        // leaves lockBg as the recycled holder last set it.
        switch (item.episodeLockType) {
            case 0:
                holder.setGone(R.id.lockBg, true);
                break;
            case 1:
                holder.setGone(R.id.lockBg, false);
                holder.setImageResource(R.id.lockBg, R.mipmap.lock_bg0);
                break;
            case 2:
                holder.setGone(R.id.lockBg, false);
                holder.setImageResource(R.id.lockBg, R.mipmap.lock_bg);
                break;
        }


    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_episode_item, parent);
    }


}
