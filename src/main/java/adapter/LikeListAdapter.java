/*
 * Shows a grid that mixes watched-movie rows with native feed ads. onBindViewHolder chooses by
 * item type: type 1 fills the title, progress, category tag, cover and a checkbox used in select
 * mode, and any other type hands the row's bannerContainer to bindAd. bindAd attaches dislike,
 * render and video listeners, then either renders the ad or reattaches an already rendered view
 * through renderExpressAd, using the item's isFirstLoadAd flag to choose. onAttachedToRecyclerView
 * widens type 2 items to three spans in a grid.
 */
package adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.LikeListResponse;

import app.helpers.ImageLoader;

import com.chad.library.adapter4.BaseQuickAdapter;

import com.chad.library.adapter4.viewholder.QuickViewHolder;

public class LikeListAdapter extends BaseQuickAdapter<LikeListResponse.ResponselistDTO, QuickViewHolder> {
    /**
     * When true, the checkbox shows and a row tap toggles it. When false, a row tap goes to the
     * adapter's item click handling. Rows pick up a change as they are rebound.
     */
    public boolean selectMode;

    public final void bindAd(LikeListResponse.ResponselistDTO item, ViewGroup bannerContainer,GMNativeAd feedAd) {
        // A missing or not-ready ad hides the container and returns before any listener is set.
        if (feedAd == null) {
            bannerContainer.setVisibility(View.GONE);
            Log.d("GroMore信息流广告", "广告已经无效，null");
            return;
        }
        if ( !feedAd.isReady()) {
            bannerContainer.setVisibility(View.GONE);
            Log.d("GroMore信息流广告", "广告已经无效，请重新加载");
            return;
        }


        // 设置广告交互监听，如果广告被关闭，则移除广告
        if (feedAd.hasDislike()) {
            // The adapter's context is cast to Activity, so when an ad offers dislike this adapter
            // must run with an Activity context.
            feedAd.setDislikeCallback((Activity) getContext(), new GMDislikeCallback() {


                @Override
                public void onSelected(int position, String value) {
                    // Only the container's views are cleared; the item itself stays in the list.
                    Log.d("GroMore信息流广告", "onSelected");
                    bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onRefuse() {
                }

            });
        }
        // 监听广告加载以及相关状态回调
        feedAd.setNativeAdListener(new GMNativeExpressAdListener() {

            @Override
            public void onAdShow() {
                Log.d("GroMore信息流广告", "onAdShow");
            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onRenderSuccess(float width, float height) {
                //渲染成功后展示广告视图
                renderExpressAd(bannerContainer,feedAd);
                // Clearing the flag makes later binds of this item, such as after scrolling back,
                // skip render() and reattach the existing express view.
                item.isFirstLoadAd=false;
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                //渲染失败，释放资源
                bannerContainer.removeAllViews();
                bannerContainer.setVisibility(View.GONE);
                Log.d("GroMore信息流广告", "onRenderFail   code=" + code + ",msg=" + msg);
            }
        });

        // 监听视频广告播放状态,获取到播放状态
        feedAd.setVideoListener(new GMVideoListener() {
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
            public void onVideoCompleted() {
            }

            @Override
            public void onVideoError(AdError adError) {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
            }

        });
        // Nothing between these two checks changes isFirstLoadAd, so exactly one block runs. On a
        // first load, the view is added only later, from onRenderSuccess.
        if (!item.isFirstLoadAd){
            renderExpressAd(bannerContainer,feedAd);
        }
        if (item.isFirstLoadAd){
            feedAd.render();
        }

    }

    public final void renderExpressAd( ViewGroup bannerContainer,GMNativeAd feedAd) {
        Log.d("GroMore信息流广告", "样式5onRenderSucess");
        View expressView = feedAd.getExpressView();

        // A container that already holds this ad's view is left unchanged, so repeated binds never
        // stack ad views. A recycled row's earlier ad is taken out first.
        if (bannerContainer.getChildCount() == 0 || bannerContainer.getChildAt(0) != expressView) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.VISIBLE);
            // A View can have only one parent, and addView throws IllegalStateException otherwise.
            // So the express view is first taken out of whichever container held it before.
            if (expressView.getParent() == null) {
                bannerContainer.addView(expressView);
            } else {
                ((ViewGroup) expressView.getParent()).removeView(expressView);
                bannerContainer.addView(expressView);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int position, @Nullable LikeListResponse.ResponselistDTO item) {
        // Type 1 is a movie row. Every other type, not only 2, is bound as an ad.
        if (item.type == 1) {
            holder.setGone(R.id.failLayout, false);
            holder.setGone(R.id.bannerContainer, true);
            holder.setText(R.id.tv03, item.movieName);
            // Shows the episode watched up to; for example, sequence 3 displays 观看至：第3集.
            holder.setText(R.id.tv04, "观看至：第" + item.sequence + "集");
            // Several category ids share each tag image. An id not listed here leaves whatever
            // background the recycled holder had.
            switch (item.categoryId) {
                case 1:
                case 6:
                case 200003:
                    holder.setBackgroundResource(R.id.movieTag, R.mipmap.icon_xianxia);
                    break;
                case 4:
                case 8:
                case 12:
                    holder.setBackgroundResource(R.id.movieTag, R.mipmap.icon_bendi);
                    break;
                case 200004:
                case 7:
                case 10:
                    holder.setBackgroundResource(R.id.movieTag, R.mipmap.icon_xinshang);
                    break;
                case 5:
                case 9:
                case 11:
                    holder.setBackgroundResource(R.id.movieTag, R.mipmap.icon_meiju);
                    break;
            }
            holder.setGone(R.id.checkbox, !selectMode);
            // Each bind replaces the row's click listener, so flipping selectMode and rebinding
            // switches what a tap does.
            if (selectMode) {
                holder
                        .getView(R.id.parent)
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(View v) {
                                        ((CheckBox) holder.getView(R.id.checkbox)).setChecked(!((CheckBox) holder.getView(R.id.checkbox)).isChecked());
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }

                                });
            } else {
                holder
                        .getView(R.id.parent)
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @SensorsDataInstrumented
                                    @Override
                                    public void onClick(View v) {
                                        // Passes the position captured at this bind to the
                                        // adapter's item click handling.
                                        onItemClick(v, position);
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }

                                });
            }
            ((CheckBox) holder.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SensorsDataInstrumented
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isChecked = isChecked;
                    // Only a touch on the checkbox itself refreshes the whole list. The setChecked
                    // during binding, and the toggle from a row tap, leave isPressed false and
                    // only update the item.
                    if (buttonView.isPressed()) {
                        notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                }
            });
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(item.isChecked);

            holder.setText(R.id.movieTag, item.categoryName);
            ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.coverUrl, holder.getView(R.id.image));


        } else {
            holder.setGone(R.id.failLayout, true);
            ViewGroup bannerContainer = holder.itemView.findViewById(R.id.bannerContainer);
            holder.setGone(R.id.bannerContainer, false);
            // item.ad may be null; bindAd then hides the container.
            bindAd(item, bannerContainer,  item.ad);
        }

    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.adapter_like_list_item, parent);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager is adjusted, and it must already be set on the RecyclerView
        // when the adapter attaches.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // Type 2 takes 3 spans, a full row when the grid has 3 columns. Every other type
                // takes one span, including ad rows whose type is not 2.
                @Override
                public int getSpanSize(int position) {
                    // type 为 2 的条目占满整行
                    return getItem(position).type == 2 ? 3 : 1;
                }
            });
        }
    }

}
