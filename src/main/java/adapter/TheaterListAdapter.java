/*
 * Renders a theater feed as a multi-type list in which each item picks one of several row views,
 * plus a row that hosts a native express ad. getItemViewType maps an item to a view type, and the
 * constructor registers a provider for each type that creates the row view and binds the item to
 * it. Ad rows pass the item's ad object to renderAd, which attaches listeners and starts
 * rendering. On success it moves the rendered ad view into the row's container, and it hides the
 * container when the ad is absent, fails to render or is disliked. The adRendered flag is shared
 * by all ad rows and is updated from these ad callbacks.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.view.TheaterBannerView;
import com.calrerex.skits.ui.view.TheaterSpecialBannerView;
import com.calrerex.skits.ui.view.TheaterStyle1View;
import com.calrerex.skits.ui.view.TheaterStyle2View;
import com.calrerex.skits.ui.view.TheaterStyle3View;
import com.calrerex.skits.ui.view.TheaterStyle4View;
import com.calrerex.skits.ui.view.TheaterStyle5View;

import java.util.List;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import holder.BannerViewHolder;
import holder.SpecialBannerViewHolder;
import holder.Style1ViewHolder;
import holder.Style2ViewHolder;
import holder.Style3ViewHolder;
import holder.Style4ViewHolder;
import holder.Style5ViewHolder;

/**
 * Multi-type list: each key passed to addItemType is a view type returned by getItemViewType, and
 * binding and view creation for that type go to its provider.
 */
public class TheaterListAdapter extends BaseMultiItemAdapter<TheaterMovieListResponse.ColumnTwoListDTO> {

    /**
     * Set true on render success and false on render failure or dislike; one flag serves the whole
     * adapter, so it reflects the latest such callback from any ad row.
     */
    public boolean adRendered = false;
    public TheaterListAdapter() {
        // Type 0 is for banner rows, and it is also the fallback for every item whose type is not
        // 2 (see getItemViewType).
        addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, BannerViewHolder>() {

            @Override
            public void onBind(@NonNull BannerViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                // Unlike the other row views, the banner's bindData also takes a Context, here the
                // view's own.
                holder.view.bindData(dto,holder.view.getContext());
            }


            @Override
            @NonNull
            public BannerViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterBannerView view = new TheaterBannerView(parent.getContext());
                // The banner, special banner and style 2 views are built in code, so they get
                // full-width, content-height layout params here.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BannerViewHolder(view);
            }


        });

        // Type 6 is reached only through an item with type 2 and style 6.
        addItemType(6, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, SpecialBannerViewHolder>() {

            @Override
            public void onBind(@NonNull SpecialBannerViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public SpecialBannerViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterSpecialBannerView view = new TheaterSpecialBannerView(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new SpecialBannerViewHolder(view);
            }


        });

        addItemType(1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, Style1ViewHolder>() {

            @Override
            public void onBind(@NonNull Style1ViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {


                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public Style1ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Styles 1, 3, 4 and 5 are created from the adapter's context, and no layout
                // params are set on them here.
                TheaterStyle1View view = new TheaterStyle1View(getContext());

                return new Style1ViewHolder(view);
            }


        });
        addItemType(3, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, Style3ViewHolder>() {

            @Override
            public void onBind(@NonNull Style3ViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public Style3ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterStyle3View view = new TheaterStyle3View(getContext());

                return new Style3ViewHolder(view);
            }


        });
        addItemType(2, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, Style2ViewHolder>() {

            @Override
            public void onBind(@NonNull Style2ViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public Style2ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterStyle2View view = new TheaterStyle2View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new Style2ViewHolder(view);
            }


        });
        addItemType(4, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, Style4ViewHolder>() {

            @Override
            public void onBind(@NonNull Style4ViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public Style4ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterStyle4View view = new TheaterStyle4View(getContext());

                return new Style4ViewHolder(view);
            }


        });
        addItemType(5, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, Style5ViewHolder>() {

            @Override
            public void onBind(@NonNull Style5ViewHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                holder.view.bindData(dto);
            }


            @Override
            @NonNull
            public Style5ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                TheaterStyle5View view = new TheaterStyle5View(getContext());

                return new Style5ViewHolder(view);
            }


        });

        // Type -1 hosts an ad; getItemViewType returns it only for an item with type 2 and style
        // -1, whose ad field carries the ad to render.
        addItemType(-1, new BaseMultiItemAdapter.OnMultiItemAdapterListener<TheaterMovieListResponse.ColumnTwoListDTO, AdContainerHolder>() {

            @Override
            public void onBind(@NonNull AdContainerHolder holder, int position, @Nullable TheaterMovieListResponse.ColumnTwoListDTO dto) {
                // renderAd hides the container itself when dto.ad is null or not ready, so a bound
                // ad row can collapse to nothing.
                renderAd(holder.adContainer,dto.ad);
                if(!adRendered){
                }
            }

            @Override
            @NonNull
            public AdContainerHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {

                    // attachToRoot is false because RecyclerView adds the item view to its parent
                    // itself.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_ad_container, parent, false);

                    return new AdContainerHolder(view);
            }

        });




    }


    /**
     * For an item with type 2, the style value becomes the view type directly: type 2 with style 3
     * gives view type 3 and a TheaterStyle3View row. Any other type gives 0, a banner.
     */
    @Override
    public int getItemViewType(int position, @NonNull List<? extends TheaterMovieListResponse.ColumnTwoListDTO> list) {


        if(position >= 0) {
            if (list.get(position).type == 2) {
                return list.get(position).style;
            } else {
                return 0;
            }
        } else{
            // A negative position only logs and falls back to the banner type.
            Log.d("BANNER_SPECIAL",position + "BANNER_style");
            return 0;
        }
    }




    /**
     * Inner, non-static holder for ad rows; adContainer is the FrameLayout with id ad_container in
     * the inflated layout.
     */
    public class AdContainerHolder extends RecyclerView.ViewHolder{
        public FrameLayout adContainer;


        public AdContainerHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.ad_container);

        }
    }

    /**
     * When the ad offers a dislike option, the adapter's context must be an Activity, because the
     * dislike callback casts it.
     */
    public final void renderAd(ViewGroup adContainer, GMNativeAd gmNativeAd) {
        // A missing or expired ad hides the container and returns before any listener is attached
        // or render is called.
        if (gmNativeAd == null) {
            adContainer.setVisibility(View.GONE);
            Log.d("GroMore信息流广告","广告已经无效，null");
            return;
        }
        if (!gmNativeAd.isReady()) {
            adContainer.setVisibility(View.GONE);
            Log.d("GroMore信息流广告","广告已经无效，请重新加载");
            return;
        }
        if (gmNativeAd.hasDislike()) {
            // Choosing a dislike reason removes the ad view and collapses the container; cancel,
            // refuse and show need no action.
            gmNativeAd.setDislikeCallback((Activity)getContext(), new GMDislikeCallback() {
                @Override
                public void onSelected(int i, String s) {
                    Log.d("GroMore信息流广告","onSelected");
                    adRendered = false;
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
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
        // Both listeners are attached before render() at the end, so no render result is missed.
        GMNativeExpressAdListener expressAdListener = new GMNativeExpressAdListener() {
            @Override
            public void onRenderSuccess(float width, float height) {
                Log.d("GroMore信息流广告","样式5onRenderSucess");
                adRendered = true;
                // The container is cleared first so that a rebound holder never stacks a second ad
                // view.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                View adView = gmNativeAd.getExpressView();
                // A View can have only one parent, and addView throws IllegalStateException for a
                // view that is still attached elsewhere, for example to a recycled container that
                // showed the same ad, so it is detached first.
                if(adView.getParent()!=null){
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }
                adContainer.addView(adView);
            }

            @Override
            public void onRenderFail(View view, String s, int code) {
                // Failure clears and hides the container, just as the null and not-ready paths do.
                adRendered = false;
                adContainer.removeAllViews();
                adContainer.setVisibility(View.GONE);
                Log.d("GroMore信息流广告","onRenderFail   code="+code+",msg="+s);
            }

            @Override
            public void onAdShow() {
                Log.d("GroMore信息流广告","onAdShow");
            }

            @Override
            public void onAdClick() {

            }
        };
        gmNativeAd.setNativeAdListener(expressAdListener);
        GMVideoListener videoListener = new GMVideoListener() {
            @Override
            public void onVideoStart() {
                //可不处理
            }

            @Override
            public void onVideoPause() {
                //可不处理
            }

            @Override
            public void onVideoResume() {
                //可不处理
            }

            @Override
            public void onVideoCompleted() {
                //可不处理
            }

            @Override
            public void onVideoError(AdError adError) {
                //可不处理
            }

            @Override
            public void onProgressUpdate(long l, long l1) {
                //可不处理
            }
        };
        gmNativeAd.setVideoListener(videoListener);
        // Starts rendering; the outcome arrives through onRenderSuccess or onRenderFail above.
        gmNativeAd.render();
    }




}
