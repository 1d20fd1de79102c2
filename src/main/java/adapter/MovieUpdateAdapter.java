package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.LikeListResponse;

import app.helpers.ImageLoader;

import s3.g_2;

import u3.b_2;

/**
 * Update cards for the same response items: the watched episode (sequence) and the latest episode
 * (totalEpisodeNum). There is no select mode and no ad handling, so every item is bound as a
 * movie.
 */
public class MovieUpdateAdapter extends g_2<LikeListResponse.ResponselistDTO, b_2> {

    @Override
    public void t(@NonNull b_2 holder, int position, @Nullable LikeListResponse.ResponselistDTO item) {
        holder.g(R.id.tv03, item.movieName);
        holder.g(R.id.tv04, "观看至：第" + item.sequence + "集");
        holder.g(R.id.tagTv, "更新至第" + item.totalEpisodeNum + "集");
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, (ImageView) holder.b(R.id.image));
    }
    @NonNull
    @Override
    public b_2 v(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new b_2(R.layout.adapter_movie_update_item, parent);
    }
}
