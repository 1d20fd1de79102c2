/*
 * Shows a column as a horizontal carousel of covers that snaps the nearest card to the centre. The
 * constructor builds the adapter, a CarouselLayoutManager that shows up to five cards scaled down
 * to 0.8, and a CenterSnapHelper. bindData sets the title and list and switches infinite
 * scrolling. Tapping a card centres it and opens that movie's episode list, while the more button
 * opens the movie at the carousel's current position.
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

import com.leochuan.CarouselLayoutManager;
import com.leochuan.CenterSnapHelper;
import com.leochuan.ScrollHelper;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO.ListDTO;
import com.calrerex.skits.ui.activity.EpisodeListActivity;

import java.util.List;

import app.view.binding.ViewTheaterStyle2Binding;

import app.helpers.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class TheaterStyle2View extends LinearLayout {
   public ViewTheaterStyle2Binding binding;
   public Style2Adapter adapter;
   /**
    * Set by bindData to the column's own list; it stays null until then.
    */
   public List<ListDTO> movies;
   public CenterSnapHelper snapHelper;
   public final CarouselLayoutManager layoutManager;
   public final CarouselLayoutManager.Builder layoutBuilder;

   public TheaterStyle2View(@NonNull Context context) {
      this(context, null);
   }

   public TheaterStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TheaterStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public TheaterStyle2View(@NonNull Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      binding = ViewTheaterStyle2Binding.inflate(LayoutInflater.from(context), this, true);
      snapHelper = new CenterSnapHelper();

      // 设置RecyclerView
      adapter = new Style2Adapter();
      binding.recyclerView.setAdapter(adapter);
      // 使用builder类，方便链式调用
      layoutBuilder = new CarouselLayoutManager.Builder(getContext(), -10);
      // At most five cards are laid out at once.
      layoutManager = layoutBuilder
          .setMaxVisibleItemCount(5)
          .build();
      binding.recyclerView.setLayoutManager(layoutManager);
      // Cards away from the centre shrink down to 80% of full size.
      layoutManager.setMinScale(0.8f);
      binding.recyclerView.scrollToPosition(0);

      // 设置滑动监听
      binding.recyclerView.setOnFlingListener(null);
      snapHelper.attachToRecyclerView(binding.recyclerView);

      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ListDTO>() {
         @Override
         public void onClick(@NonNull BaseQuickAdapter<ListDTO, ?> adapter, @NonNull View view, int position) {

            // 中心化
            ScrollHelper.smoothScrollToTargetView(binding.recyclerView, view);
            // 跳转
            EpisodeListActivity.start(view.getContext(), movies.get(position).movieId, movies.get(position).nowEpisodeId, false);
         }
      });
      binding.moreButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // Nothing to open before a column with movies is bound.
            if (movies == null || movies.isEmpty()) return;
            // 跳转
            EpisodeListActivity.start(v.getContext(), movies.get(layoutManager.getCurrentPosition()).movieId, movies.get(layoutManager.getCurrentPosition()).nowEpisodeId, false);

         }
      });
   }

   public void bindData(ColumnTwoListDTO column) {
      // A null column or list keeps the current carousel.
      if (column == null || column.list == null) return;
      this.movies = column.list;
      binding.titleView.setText(column.name);

      // Infinite scrolling is off only when the list has exactly one movie; an empty list is not
      // one, so it stays on.
      layoutManager.setInfinite(column.list.size() != 1);

      adapter.submitList(column.list);
   }

   public static class Style2Adapter extends BaseQuickAdapter<ListDTO, QuickViewHolder> {


      @Override
      public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ListDTO item) {

         // 标题
         holder.setText(R.id.title, item.movieName);
         // Title and cover are the only fields shown on each card.
         ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.img));
      }

      @NonNull
      @Override
      public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
         return new QuickViewHolder(R.layout.theater_rv_item_style2, parent);
      }
   }


}
