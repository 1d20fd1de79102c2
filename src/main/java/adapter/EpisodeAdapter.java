package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;

import s3.g_2;

import u3.b_2;

public class EpisodeAdapter extends g_2<HomeChosenVideoResponse.EpisodeBaseResponseListDTO, b_2> {


    /**
     * The empty default means no episode is selected until it is set. It must not be null, because
     * equals is called on it.
     */
    public String selectedEpisodeId="";

    @Override

    public void t(@NonNull b_2 holder, @SuppressLint("RecyclerView") int position, @Nullable HomeChosenVideoResponse.EpisodeBaseResponseListDTO item) {
        holder.g(R.id.videoIndex, item.sequence);
        // The flag is false only for the item whose episodeId matches selectedEpisodeId.
        holder.e(R.id.cardView, !selectedEpisodeId.equals(item.episodeId));

        // Lock types other than 0, 1 and 2 change nothing, so a recycled holder keeps its previous
        // lock state.
        switch (item.episodeLockType) {
            case 0:
                holder.e(R.id.lockBg, true);
                break;
            case 1:
                holder.e(R.id.lockBg, false);
                holder.f(R.id.lockBg, R.mipmap.lock_bg0);
                break;
            case 2:
                holder.e(R.id.lockBg, false);
                holder.f(R.id.lockBg, R.mipmap.lock_bg);
                break;
        }


    }

    @NonNull
    @Override
    public b_2 v(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new b_2(R.layout.adapter_episode_item, parent);
    }


}
