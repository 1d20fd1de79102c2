/*
 * Shows one titled column whose rows are either movies with a follow toggle or native ads, and
 * sends follow and unfollow requests when the toggle is tapped. bindData stores the list in
 * movieList and submits it to the adapter, and both click handlers read movieList by position. A
 * toggle tap picks the unlike or like call from the row's enjoyStatus and fills one of two reused
 * request objects. On success it shows a toast and posts an Event2 that carries that request. The
 * adapter picks a layout from each item's type, and ad rows are rendered through bindAd.
 */
package com.calrerex.skits.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlenix.model.ResEntity;
import com.zenlenix.model.UserModel;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.activity.EpisodeListActivity;

import app.helpers.ImageLoader;
import app.view.binding.TheaterStyle5Binding;

import toast.ToastUtil;

import java.util.List;

import network.RequestHeaders;

import api.ApiManager;
import api.ResponseCallback;

import event.Event2;
import event.EventBus;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class TheaterStyle5View extends LinearLayout {
    public TheaterStyle5Binding binding;
    public ListAdapter adapter;
    /**
     * Null until bindData receives a non-null list. Both click handlers index it by adapter
     * position, so it must be the list the adapter holds.
     */
    public List<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> movieList;

    public TheaterStyle5View(Context context) {
        this(context, null);
    }

    public TheaterStyle5View(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TheaterStyle5View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TheaterStyle5View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        binding = TheaterStyle5Binding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ListAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO>() {
            @Override
            public void onClick(@NonNull BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, ?> baseQuickAdapter, @NonNull View view, int i) {
                EpisodeListActivity.start(view.getContext(), movieList.get(i).movieId, movieList.get(i).nowEpisodeId,false);
            }
        });
        // Registered for the collectStatusLayout child view only, so taps elsewhere in the row go
        // to the item click listener above.
        adapter.addOnItemChildClickListener(R.id.collectStatusLayout, new BaseQuickAdapter.OnItemChildClickListener<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO>() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, ?> baseQuickAdapter, @NonNull View view, int i) {
                // enjoyStatus 1 counts as followed here, so the tap unfollows; every other value
                // takes the like branch.
                if (movieList.get(i).enjoyStatus == 1) {
//                        已点赞=》取消点赞
                    unlikeRequest.movieIds.clear();
                    // unlikeRequest is reused across taps, so its movieIds is cleared first and
                    // then holds exactly the one tapped movie id. Unlike the like branch, movieId
                    // and userId are not set here.
                    unlikeRequest.movieIds.add(movieList.get(i).movieId);

                    // RequestHeaders.apply receives the view's context cast to
                    // RxAppCompatActivity, so this view must be created with such an activity as
                    // its context, or the cast throws ClassCastException.
                    ApiManager.getInstance().getApi().unlikeSkits(unlikeRequest)
                            .compose(RequestHeaders.apply((RxAppCompatActivity) (context)))
                            .subscribe(new ResponseCallback<Boolean>() {
                                @Override
                                public void onError(String code, String message, String tn) {
                                    // Failures go only to the base ResponseCallback handling; no
                                    // toast or event is posted from here.
                                    super.onError(code, message, tn);
                                }

                                @Override
                                public void onSuccess(ResEntity<Boolean> data) {
                                    ToastUtil.show("已取消在追");
                                    // Posts the shared unlikeRequest object itself, so a listener
                                    // that reads it later sees whatever a later tap wrote into it.
                                    EventBus.getInstance().post(new Event2("update_like_status_to_unlike", unlikeRequest));
                                }
                            });
                } else {
                    // likeRequest is a single object reused for every like tap. movieId, movieIds
                    // and userId are overwritten on each tap.
                    likeRequest.movieId = movieList.get(i).movieId;
                    likeRequest.movieIds.clear();
                    likeRequest.movieIds.add(movieList.get(i).movieId);
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    ApiManager.getInstance().getApi().likeSkits(likeRequest)
                            .compose(RequestHeaders.apply((RxAppCompatActivity) (context)))
                            .subscribe(new ResponseCallback<Boolean>() {
                                @Override
                                public void onError(String code, String message, String tn) {
                                    super.onError(code, message, tn);
                                }

                                @Override
                                public void onSuccess(ResEntity<Boolean> data) {
                                    ToastUtil.show("已添加至在追，可在【在追】查看\n" +
                                            "所有的在追剧集");
                                    // The event carries likeRequest, whose movieIds holds the
                                    // tapped movie id, under the name update_like_status_to_like.
                                    EventBus.getInstance().post(new Event2("update_like_status_to_like", likeRequest));
                                }
                            });
                }
            }
        });
    }

    public void bindData(TheaterMovieListResponse.ColumnTwoListDTO columnTwo) {
        if (columnTwo != null && columnTwo.list != null) {
            // submitList is followed by notifyDataSetChanged, which redraws every row even when
            // the same list is submitted again.
            binding.titleView.setText(columnTwo.name);
            adapter.submitList(columnTwo.list);
            movieList = columnTwo.list;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Used only by the unlike branch, which fills just its movieIds.
     */
    public final LikeSkitsRequest unlikeRequest = new LikeSkitsRequest();
    public final LikeSkitsRequest likeRequest = new LikeSkitsRequest();
    public static class ListAdapter extends BaseQuickAdapter<TheaterMovieListResponse.ColumnTwoListDTO.ListDTO, QuickViewHolder> {

        public ListAdapter() {
            super();
        }

        /**
         * The item's type field becomes the RecyclerView view type: onCreateViewHolder maps 1 to
         * the movie layout and every other value to the ad container, and onBindViewHolder makes
         * the same split.
         */
        @Override
        public int getItemViewType(int position, @NonNull List<? extends TheaterMovieListResponse.ColumnTwoListDTO.ListDTO> list) {
            return list.get(position).type;
        }

        @Override
        public void onBindViewHolder(@NonNull QuickViewHolder baseViewHolder, int i, @Nullable TheaterMovieListResponse.ColumnTwoListDTO.ListDTO listDTO) {
            if (listDTO.type == 1) {
                baseViewHolder.setText(R.id.nameTv, listDTO.movieName);
                baseViewHolder.setText(R.id.introTv, listDTO.introduction);
                // Status 0 shows 连载中 with 更新至N集, and status 1 shows 已完结 with 共N集; for
                // totalEpisodeNum 30 that is 更新至30集 or 共30集. Any other status sets neither text.
                switch (listDTO.status) {
                    case 0: {
                        baseViewHolder.setText(R.id.tagsTv, "连载中");
                        baseViewHolder.setText(R.id.descTv, "更新至" + listDTO.totalEpisodeNum + "集");
                        break;
                    }
                    case 1: {
                        baseViewHolder.setText(R.id.tagsTv, "已完结");
                        baseViewHolder.setText(R.id.descTv, "共" + listDTO.totalEpisodeNum + "集");

                        break;
                    }
                }

                // Only enjoyStatus 0 shows the unfollowed icon and 追剧; any other value shows the
                // followed state.
                if (listDTO.enjoyStatus == 0) {
                    baseViewHolder.setImageResource(R.id.collectStatusIv, R.drawable.ic_collect_unlike);
                    baseViewHolder.setText(R.id.collectStatusTv, "追剧");
                } else {
                    baseViewHolder.setImageResource(R.id.collectStatusIv, R.drawable.ic_collect_liked);
                    baseViewHolder.setText(R.id.collectStatusTv, "已追");
                }
                ImageLoader.getInstance().loadImage(baseViewHolder.itemView.getContext(), listDTO.coverUrl, baseViewHolder.getView(R.id.imageView));

            } else {
                // bindAd runs on every bind of an ad row, so it re-registers the ad's listeners
                // and calls render each time.
                ViewGroup adLayout = baseViewHolder.getView(R.id.adContainer);
                bindAd(adLayout, listDTO.ad);
                // adRendered is one flag for the whole adapter, set by the latest render callback.
                // When it is true, the express view of a ready ad that has one is attached right
                // away instead of waiting for onRenderSuccess.
                if (adRendered && listDTO.ad != null && listDTO.ad.isReady() && listDTO.ad.getExpressView() != null) {
                    // The express view is first removed from any earlier parent, because a View
                    // can have only one parent and addView would otherwise throw
                    // IllegalStateException.
                    View mExpressView = listDTO.ad.getExpressView();
                    //在调用render后通过getExpressView获取渲染的View
                    if (mExpressView.getParent() != null) {
                        ((ViewGroup) mExpressView.getParent()).removeView(mExpressView);
                    }
                    // Clearing the container first keeps exactly one ad view in it when a recycled
                    // holder is bound again.
                    adLayout.removeAllViews();
                    adLayout.setVisibility(View.VISIBLE);
                    adLayout.addView(mExpressView);
                }
            }
        }

        @Override
        public @NonNull QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
            if (i == 1) {
                return new QuickViewHolder(R.layout.recycleview_item_style5, viewGroup);
            }
            return new QuickViewHolder(R.layout.ad_container, viewGroup);
        }

        /**
         * A dislike selection also clears this flag, not only the render callbacks.
         */
        public boolean adRendered = false;

        /**
         * Hides the container and returns without rendering when the ad is null or not ready.
         * Otherwise it sets a dislike callback if the ad supports one, a render listener that puts
         * the express view into adLayout or hides it, and a video listener. The listeners are all
         * set before render is called.
         */
        public final void bindAd(ViewGroup adLayout, GMNativeAd mGMNativeAd) {
            if (mGMNativeAd == null) {
                adLayout.setVisibility(View.GONE);
                Log.d("GroMore信息流广告", "广告已经无效，null");
                return;
            }
            if (!mGMNativeAd.isReady()) {
                adLayout.setVisibility(View.GONE);
                Log.d("GroMore信息流广告", "广告已经无效，请重新加载");
                return;
            }
            if (mGMNativeAd.hasDislike()) {
                // The adapter's context is cast to Activity, so the RecyclerView must live in an
                // Activity context for this call to work.
                mGMNativeAd.setDislikeCallback((Activity) getContext(), new GMDislikeCallback() {
                    @Override
                    public void onSelected(int i, String s) {
                        // Choosing a dislike reason empties and hides this ad's container and
                        // clears adRendered, so later binds do not reattach an express view right
                        // away.
                        adRendered = false;
                        adLayout.removeAllViews();
                        adLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
            }
            mGMNativeAd.setNativeAdListener(new GMNativeExpressAdListener() {

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // On render failure the container is emptied and hidden, and adRendered is
                    // cleared for the whole adapter.
                    adRendered = false;
                    adLayout.removeAllViews();
                    adLayout.setVisibility(View.GONE);
                    Log.d("GroMore信息流广告", "onRenderFail   code=" + code + ",msg=" + msg);
                }

                @Override
                public void onRenderSuccess(float width, float height) {
                    Log.d("GroMore信息流广告", "onRenderSuccess");
                    adRendered = true;
                    adLayout.removeAllViews();
                    adLayout.setVisibility(View.VISIBLE);
                    // This runs once render completes, so getExpressView returns the rendered view
                    // here. adLayout is the container captured when bindAd was called for this ad.
                    View mExpressView = mGMNativeAd.getExpressView();
                    //在调用render后通过getExpressView获取渲染的View
                    if (mExpressView.getParent() != null) {
                        ((ViewGroup) mExpressView.getParent()).removeView(mExpressView);
                    }
                    // As in onBindViewHolder, the view is detached from its old parent before it
                    // is added.
                    adLayout.addView(mExpressView);


                }

                @Override
                public void onAdShow() {


                }

                @Override
                public void onAdClick() {


                }
            });

            // Every video callback is empty; the listener is registered but does not react to
            // playback.
            mGMNativeAd.setVideoListener(new GMVideoListener() {
                @Override
                public void onVideoStart() {


                }

                @Override
                public void onVideoPause() {


                }

                @Override
                public void onVideoResume() {


                }

                @Override
                public void onVideoError(AdError error) {


                }

                @Override
                public void onVideoCompleted() {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {

                }
            });

            //进行视频广告与其他模板渲染
            mGMNativeAd.render();
        }
    }
}
