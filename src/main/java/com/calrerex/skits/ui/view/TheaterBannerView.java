/*
 * Shows a paged banner of movies for a theater column, each page with a cover, title, introduction
 * and follow button. bindData copies the column's movies into the movies list. The first call
 * builds the adapter, page listener and click handler, and later calls only refresh the adapter
 * and restore the page. The follow button calls toggleLike, which sends a follow or unfollow
 * request and posts an event on success. Both casts require the hosting context to be a
 * BaseActivity in bindData and an RxAppCompatActivity in toggleLike.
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

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO;
import com.calrerex.skits.model.response.TheaterMovieListResponse.ColumnTwoListDTO.ListDTO;
import com.calrerex.skits.ui.activity.EpisodeListActivity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.view.binding.ItemBannerMovieBinding;
import app.view.binding.TheaterBannerBinding;

import network.RequestHeaders;

import api.ResponseCallback;
import api.ApiManager;

import event.Event2;

import event.EventBus;

import app.helpers.ImageLoader;

public class TheaterBannerView extends LinearLayout {
   public TheaterBannerBinding binding;

   public TheaterBannerAdapter adapter;

   /**
    * Holds the last page index reported by onPageSelected; a later bindData reads it to restore
    * the page.
    */
   public int currentPosition;

   /**
    * Set by the first bindData, so later calls take the refresh path instead of building the
    * adapter again.
    */
   public boolean initialized;
   /**
    * These two request objects are reused for every toggle. Each call clears movieIds before
    * adding the single id, so earlier ids do not carry over.
    */
   public final LikeSkitsRequest likeRequest = new LikeSkitsRequest();
   public final LikeSkitsRequest unlikeRequest = new LikeSkitsRequest();
   public List<ListDTO> movies = new ArrayList<>();

   public TheaterBannerView(@NonNull Context context) {
      this(context, null);
   }

   public TheaterBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public TheaterBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public TheaterBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      // Passing attachToRoot as true adds the inflated layout as a child of this LinearLayout.
      binding = TheaterBannerBinding.inflate(LayoutInflater.from(context), this, true);

   }

   public void bindData(ColumnTwoListDTO column, Context context) {
      // Returns without changes when the column or its list is null; an empty list still replaces
      // the current movies.
      if (column == null || column.list == null) return;

      // 先清空数据
      movies.clear();
      // 再添加数据
      movies.addAll(column.list);
      // movies is refilled in place rather than replaced, so it stays the same list object that
      // was handed to the adapter on the first call.
      if (initialized) {
         binding.banner.setIndicator(binding.indicator, false);
         adapter.notifyDataSetChanged();
         // After 300 ms the banner jumps to currentPosition + 1 without animation.
         binding.banner.postDelayed(new Runnable() {
            @Override
            public void run() {
               binding.banner.setCurrentItem(currentPosition + 1, false);
            }
         }, 300);
         return;
      }
      initialized = true;
      adapter = new TheaterBannerAdapter(movies);
      binding.banner.setIndicator(binding.indicator, false);
      // Only onPageSelected does anything here, keeping currentPosition up to date.
      binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

         }

         @Override
         public void onPageSelected(int position) {
            currentPosition = position;
         }

         @Override
         public void onPageScrollStateChanged(int state) {

         }
      });
      binding.banner
          .setAdapter(adapter)
          .addBannerLifecycleObserver((BaseActivity) context)
          .setOnBannerListener(new OnBannerListener() {
             @Override
             public void OnBannerClick(Object data, int position) {
                // position indexes movies, so the clicked page's movieId and nowEpisodeId open the
                // episode list.
                EpisodeListActivity.start(binding.banner.getContext(), movies.get(position).movieId, movies.get(position).nowEpisodeId, false);
             }
          });
   }

   public class TheaterBannerAdapter extends BannerAdapter<ListDTO, TheaterBannerViewHolder> {

      public TheaterBannerAdapter(List<ListDTO> datas) {
         super(datas);
      }


      @Override
      public void onBindView(TheaterBannerViewHolder holder, ListDTO data, int position, int size) {
         // enjoyStatus 0 shows the not-followed icon and text; any other value shows the followed
         // state.
         if (data.enjoyStatus == 0) {
            holder.binding.likeIcon.setImageResource(R.drawable.ic_zhuiju_no);
            holder.binding.likeText.setText("追剧");
         } else {
            holder.binding.likeIcon.setImageResource(R.drawable.ic_zhuiju_yes);
            holder.binding.likeText.setText("已追");
         }
         holder.binding.titleText.setText(data.movieName);
         holder.binding.descText.setText(data.introduction);
         ImageLoader.getInstance().loadImage(holder.itemView.getContext(), data.coverUrl, holder.binding.coverImage);

         // A new listener is set on each bind, so a recycled holder acts on the movie it now
         // shows.
         holder.binding.likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               toggleLike(data, v);
            }
         });
      }

      @Override
      public TheaterBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
         ItemBannerMovieBinding binding = ItemBannerMovieBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

         return new TheaterBannerViewHolder(binding);
      }
   }

   public final void toggleLike(ListDTO movie, View v) {
      // enjoyStatus 1 takes the unfollow branch; any other value follows. On success each branch
      // shows a toast and posts an Event2. On failure only the base ResponseCallback handling
      // runs.
      if (movie.enjoyStatus == 1) {
         // unlike
         unlikeRequest.movieIds.clear();
         unlikeRequest.movieIds.add(movie.movieId);
         ApiManager.getInstance().getApi().unlikeSkits(unlikeRequest)
             .compose(RequestHeaders.apply((RxAppCompatActivity) v.getContext()))
             .subscribe(new ResponseCallback<Boolean>() {

                @Override
                public void onFailure(String errorCode, String msg, String url) {
                   super.onFailure(errorCode, msg, url);
                }

                @Override
                public void onSuccess(ResEntity<Boolean> resEntity) {
                   ToastUtil.show("已取消在追");
                   // The event carries unlikeRequest itself, whose movieIds holds the id just
                   // sent.
                   EventBus.getInstance().post(new Event2("update_like_status_to_unlike", unlikeRequest));
                }
             });
      } else {
         // like
         likeRequest.movieId = movie.movieId;
         likeRequest.movieIds.clear();
         likeRequest.movieIds.add(likeRequest.movieId);
         likeRequest.userId = UserModel.getInstance().getUserid();
         ApiManager.getInstance().getApi().likeSkits(likeRequest)
             .compose(RequestHeaders.apply((RxAppCompatActivity) v.getContext()))
             .subscribe(new ResponseCallback<Boolean>() {
                @Override
                public void onFailure(String errorCode, String msg, String url) {
                   super.onFailure(errorCode, msg, url);
                }

                @Override
                public void onSuccess(ResEntity<Boolean> resEntity) {
                   ToastUtil.show("已添加至在追，可在【在追】查看\n" +
                       "所有的在追剧集");
                   // The posted event carries likeRequest itself, with the id and user id just
                   // sent.
                   EventBus.getInstance().post(new Event2("update_like_status_to_like", likeRequest));
                }
             });
      }

   }

   public static class TheaterBannerViewHolder extends RecyclerView.ViewHolder {
      public ItemBannerMovieBinding binding;

      public TheaterBannerViewHolder(@NonNull ItemBannerMovieBinding itemView) {
         super(itemView.getRoot());
         binding = itemView;
      }


   }


}
