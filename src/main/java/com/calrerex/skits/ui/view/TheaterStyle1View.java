/*
 * Shows a titled list of at most three movies from a column, with a "more" view visible when the
 * column has more. bindData picks the shown movies, submits them to Style1Adapter and keeps them
 * in movies, so a tap at a position opens that movie's episode list. The adapter sets each row's
 * title, its cover image and a category tag whose background depends on categoryId.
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
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO.ListDTO;
import com.calrerex.skits.ui.activity.EpisodeListActivity;

import java.util.ArrayList;
import java.util.List;

import app.view.binding.ViewTheaterStyle1Binding;

import app.helpers.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class TheaterStyle1View extends LinearLayout {
   public ViewTheaterStyle1Binding binding;
   public Style1Adapter adapter;
   public List<ListDTO> movies;

   public TheaterStyle1View(@NonNull Context context) {
      this(context, null);
   }

   public TheaterStyle1View(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TheaterStyle1View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public TheaterStyle1View(@NonNull Context context, AttributeSet attrs,
                            int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      binding = ViewTheaterStyle1Binding.inflate(LayoutInflater.from(context), this, true);

      adapter = new Style1Adapter();
      binding.recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<ListDTO>() {
         @Override
         public void onClick(@NonNull BaseQuickAdapter<ListDTO, ?> adapter, @NonNull View view, int position) {
            // position indexes movies, which holds only the shown items, so it matches the row
            // that was tapped.
            EpisodeListActivity.start(view.getContext(), movies.get(position).movieId, movies.get(position).nowEpisodeId, false);
         }
      });
   }

   public void bindData(ColumnTwoListDTO column) {
      // A null column or list keeps what is already shown.
      if (column == null || column.list == null) return;
      binding.title.setText(column.name);
      ColumnTwoListDTO shownColumn = new ColumnTwoListDTO();
      shownColumn.list = new ArrayList<>();
      shownColumn.list.addAll(column.list);
      // 超过三项时只展示前三项，并显示“更多”
      if (column.list.size() > 3) {
         shownColumn.list = column.list.subList(0, 3);
         binding.moreView.setVisibility(View.VISIBLE);
      } else {
         binding.moreView.setVisibility(View.GONE);
      }
      adapter.submitList(shownColumn.list);
      // Keeping the submitted list here makes click positions line up with the rows shown.
      movies = shownColumn.list;
   }

   public static class Style1Adapter extends BaseQuickAdapter<ListDTO, QuickViewHolder> {


      @Override
      public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable ListDTO item) {

         // Rows past index 2 are left unbound; bindData never submits more than three.
         if (position > 2) return;
         // 标题
         holder.setText(R.id.title, item.movieName);
         // 类别
         switch (item.categoryId) {
            case 1:
            case 6:
            case 200003:
               holder.setBackgroundResource(R.id.tag, R.drawable.bg_tag_lishi);
               break;
            case 4:
            case 8:
            case 12:
               holder.setBackgroundResource(R.id.tag, R.drawable.bg_tag_xianyan);
               break;
            case 200004:
            case 7:
            case 10:
               holder.setBackgroundResource(R.id.tag, R.drawable.bg_tag_qihuan);
               break;
            case 5:
            case 9:
            case 11:
               holder.setBackgroundResource(R.id.tag, R.drawable.bg_tag_yise);
               break;
         }
         holder.setText(R.id.tag, item.categoryName);
         ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.img));

      }

      @NonNull
      @Override
      public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
         return new QuickViewHolder(R.layout.theater_rv_item_style1, parent);
      }
   }


}
