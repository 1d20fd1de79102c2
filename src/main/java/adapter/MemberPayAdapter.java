/*
 * Binds member-only titles into adapter_member_movies_list rows: the movie name, its category
 * name, and the cover loaded by ImageLoader into R.id.image.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.MemberMoviesListResponse;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import app.helpers.ImageLoader;

/**
 * The member titles: cover, name and category.
 */
public class MemberPayAdapter extends BaseQuickAdapter<MemberMoviesListResponse.ListDTO, QuickViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable MemberMoviesListResponse.ListDTO movie) {
        holder.setText(R.id.tv_title, movie.movieName);
        holder.setText(R.id.categoryTv, movie.categoryName);
        // Uses the row's own context rather than the one passed to onCreateViewHolder, so a
        // recycled row still loads through a live context.
        ImageLoader.getInstance().loadImage(holder.itemView.getContext(), movie.coverUrl, holder.getView(R.id.image));
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_member_movies_list, parent);
    }
}
