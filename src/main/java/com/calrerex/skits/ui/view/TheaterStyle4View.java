/*
 * Shows one titled column of movies, each with a category label, and opens the episode list for
 * the tapped movie. bindData keeps the given list in movieList and hands the same list to the
 * adapter, so the constructor's click listener can look up the tapped movie by position. Each
 * row's label gets a background drawable picked from the movie's categoryId, and its text comes
 * from categoryName.
 */
package com.calrerex.skits.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrerex.skits.R;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.activity.EpisodeListActivity;

import java.util.List;

import app.helpers.ImageLoader;
import app.view.binding.TheaterStyle4Binding;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class TheaterStyle4View extends LinearLayout {
    public TheaterStyle4Binding binding;
    public ListAdapter adapter;
    /**
     * Null until bindData first receives a non-null list. The click handler reads it by position.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> movieList;
    public TheaterStyle4View(Context context) {
        this(context,null);
    }

    public TheaterStyle4View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TheaterStyle4View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public TheaterStyle4View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with attachToRoot true adds the layout under this LinearLayout, so no separate
        // addView is needed.
        binding = TheaterStyle4Binding.inflate(LayoutInflater.from(context),this,true);
        adapter = new ListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO,?> baseQuickAdapter, @NonNull View view, int i) {
                // Starts the episode list at nowEpisodeId for the movie at position i of
                // movieList.
                EpisodeListActivity.start(view.getContext(), movieList.get(i).movieId, movieList.get(i).nowEpisodeId,false);

            }
        });
    }

    public void bindData(TheaterMovieListResponse.ColumnTwoListDTO columnTwo) {
        // Ignores a null column or list, so the view keeps whatever it showed before.
        if (columnTwo != null && columnTwo.list != null) {
            movieList = columnTwo.list;
            binding.titleView.setText(columnTwo.name);
            adapter.submitList(columnTwo.list);
        }
    }


    public static class ListAdapter extends BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, QuickViewHolder> {

        public ListAdapter() {
            super();
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder baseViewHolder, int i, @Nullable TheaterMovieListResponse.ColumnTwoListDTO.ListDTO listDTO) {
            baseViewHolder.setText(R.id.nameTv,listDTO.movieName);
            // Maps groups of category ids to one of four label backgrounds; for example,
            // categoryId 8 gets shape_like_liked. An id that is not listed matches no case and
            // leaves the background the row already had, which for a recycled row is the one set
            // for an earlier movie.
            switch (listDTO.categoryId){
                case 1:
                case 6:
                case 200003:
                {
                baseViewHolder.setBackgroundResource(R.id.categoryTv,R.drawable.shape_like_unlike);
                break;
                }
                case 4:
                case 8:
                case 12:{
                    baseViewHolder.setBackgroundResource(R.id.categoryTv,R.drawable.shape_like_liked);
                    break;
                }
                case 5:
                case 9:
                case 11:{
                    baseViewHolder.setBackgroundResource(R.id.categoryTv,R.drawable.shape_like_watch_full);
                    break;
                }
                case 200004:
                case 7:
                case 10:{
                    baseViewHolder.setBackgroundResource(R.id.categoryTv,R.drawable.shape_like_watch_near);
                    break;
                }
            }
            // The label text comes from categoryName whichever background branch ran.
            baseViewHolder.setText(R.id.categoryTv, listDTO.categoryName);
            ImageLoader.getInstance().loadImage(baseViewHolder.itemView.getContext(),listDTO.coverUrl,baseViewHolder.getView(R.id.imageView));
        }

        @Override
        public @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            // Every row uses the same layout; the view type argument is not consulted.
            return new QuickViewHolder(R.layout.recycleview_item_style4,viewGroup);
        }
    }
}
