/*
 * Shows one titled column of movies in a RecyclerView and opens the episode list for the tapped
 * movie. bindData stores the list in movieList and submits the same list to the adapter. The click
 * listener set up in the constructor reads movieList by position, so a tap resolves against the
 * list last passed to bindData.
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
import app.view.binding.TheaterStyle3Binding;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class TheaterStyle3View extends LinearLayout {
    public TheaterStyle3Binding binding;
    public ListAdapter adapter;
    /**
     * Kept in step with the adapter's items by bindData. It stays null until bindData first gets a
     * non-null list, and the click handler indexes it by adapter position.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> movieList;
    public TheaterStyle3View(Context context) {
        this(context,null);
    }

    public TheaterStyle3View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TheaterStyle3View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public TheaterStyle3View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflates the layout and attaches it to this view as its child, so the binding's views
        // exist before the adapter is set on them.
        binding = TheaterStyle3Binding.inflate(LayoutInflater.from(context),this,true);
        adapter = new ListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO,?> baseQuickAdapter, @NonNull View view, int i) {
                // Opens the episode list at the movie's current episode, nowEpisodeId. Position i
                // indexes movieList, which matches the adapter only because bindData gives both
                // the same list.
                EpisodeListActivity.start(view.getContext(), movieList.get(i).movieId, movieList.get(i).nowEpisodeId,false);
            }
        });
    }

    public void bindData(TheaterMovieListResponse.ColumnTwoListDTO columnTwo) {
        // A null column or a null list is ignored, and the previous title and items stay on
        // screen.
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
            // For totalEpisodeNum 12 this shows 更新至12集.
            baseViewHolder.setText(R.id.descTv, "更新至" + listDTO.totalEpisodeNum +"集");
            ImageLoader.getInstance().loadImage(baseViewHolder.itemView.getContext(),listDTO.coverUrl,baseViewHolder.getView(R.id.imageView));
        }

        @Override
        public @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            return new QuickViewHolder(R.layout.recycleview_item_style3,viewGroup);
        }
    }
}
