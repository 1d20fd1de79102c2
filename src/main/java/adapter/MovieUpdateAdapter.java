/*
 * Binds movie rows from the like-list response type. Each row shows the title, the episode watched
 * up to, the latest episode available and the cover, with no click handling or view types of its
 * own.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.LikeListResponse;

import app.helpers.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class MovieUpdateAdapter extends BaseQuickAdapter<LikeListResponse.ResponselistDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable LikeListResponse.ResponselistDTO item) {
        holder.setText(R.id.tv03, item.movieName);
        holder.setText(R.id.tv04, "观看至：第" + item.sequence + "集");
        // For example, totalEpisodeNum 40 and sequence 12 show 更新至第40集 beside 观看至：第12集.
        holder.setText(R.id.tagTv, "更新至第" + item.totalEpisodeNum + "集");
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.image));
    }
    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_movie_update_item, parent);
    }
}
