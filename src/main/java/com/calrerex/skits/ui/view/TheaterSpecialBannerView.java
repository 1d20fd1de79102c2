/*
 * Shows a paged banner for a column, using the theater banner layout but hiding the rating, title
 * and description on every page. The constructor builds the adapter over the still-empty movies
 * list, links the indicator and ties the banner to the activity lifecycle, so the context must be
 * a BaseActivity. bindData then refills movies and notifies the adapter. A page click shows a
 * toast with its position.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.mvp.BaseActivity;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO.ListDTO;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.view.binding.ItemBannerMovieBinding;
import app.view.binding.TheaterBannerBinding;

public class TheaterSpecialBannerView extends LinearLayout {
   public TheaterBannerBinding binding;

   public SpecialBannerAdapter adapter;

   public List<ListDTO> movies = new ArrayList<>();

   public TheaterSpecialBannerView(@NonNull Context context) {
      this(context, null);
   }

   public TheaterSpecialBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TheaterSpecialBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public TheaterSpecialBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      // Passing attachToRoot as true adds the inflated layout as a child of this LinearLayout.
      binding = TheaterBannerBinding.inflate(LayoutInflater.from(context), this, true);

      // The adapter is created on movies, so bindData refills that same list object instead of
      // replacing it.
      adapter = new SpecialBannerAdapter(movies);
      binding.banner.setIndicator(binding.indicator, false);
      binding.banner
          .setAdapter(adapter)
          .addBannerLifecycleObserver((BaseActivity) getContext())
          .setOnBannerListener(new OnBannerListener() {
             @Override
             public void OnBannerClick(Object data, int position) {
                ToastUtil.showMessage(position + "===");
             }
          });
   }

   public void bindData(ColumnTwoListDTO column) {
      // A null column or list leaves the current pages in place; an empty list clears them.
      if (column == null || column.list == null) return;

      // 先清空数据
      movies.clear();
      // 再添加数据
      movies.addAll(column.list);
      adapter.notifyDataSetChanged();
   }

   public static class SpecialBannerAdapter extends BannerAdapter<ListDTO, SpecialBannerViewHolder> {

      public SpecialBannerAdapter(List<ListDTO> datas) {
         super(datas);
      }


      @Override
      public void onBindView(SpecialBannerViewHolder holder, ListDTO data, int position, int size) {
         // These three views are hidden on every bind, whatever the data holds.
         holder.binding.ratingView.setVisibility(View.GONE);
         holder.binding.titleText.setVisibility(View.GONE);
         holder.binding.descText.setVisibility(View.GONE);
      }

      @Override
      public SpecialBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
         return new SpecialBannerViewHolder(ItemBannerMovieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
      }
   }

   public static class SpecialBannerViewHolder extends RecyclerView.ViewHolder {
      public ItemBannerMovieBinding binding;

      public SpecialBannerViewHolder(@NonNull ItemBannerMovieBinding itemView) {
         super(itemView.getRoot());
         binding = itemView;
      }


   }


}
