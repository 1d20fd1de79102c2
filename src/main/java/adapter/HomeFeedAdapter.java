/*
 * Builds the home feed's full-screen pages from one episode list, where entries with type 1 are
 * episodes and every other type is an ad slot. The constructor registers a playback listener that
 * finds the page currently holding the shared VideoView. It hides that page's cover when rendering
 * starts and shows it again on stop. onBindViewHolder either places the slot's rendered draw ad
 * into the ad container, or fills the episode texts and wires three buttons to the
 * OnEpisodeActionListener. Clicks are dropped while no listener is set.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoView;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.ui.video.TikTokView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import app.helpers.ImageLoader;
import util.PlayerUtil;
import utils.ClickUtils;

/**
 * The home feed's full-screen pages. An episode page shows its cover and texts over the video
 * container that the shared VideoView is moved into; the cover hides when rendering starts. An ad
 * slot (type other than 1) shows its rendered draw ad instead.
 */
public class HomeFeedAdapter extends RecyclerView.Adapter<HomeFeedAdapter.EpisodeViewHolder> {
    /**
     * Callbacks for the three buttons on an episode page. Each one runs only after the ClickUtils
     * fast-click check passes.
     */
    public interface OnEpisodeActionListener {
        /** The follow (在追) heart. */
        void onLikeClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int position);

        /** Watch on from the next episode. */
        void onContinue(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);

        /** Choose an episode (选集). */
        void onEpisodeSelected(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);
    }

    /**
     * Used only for loading cover images.
     */
    public final Context context;
    /**
     * Episodes and ad slots share this list, so a position is an index into it either way.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes;
    /**
     * A single player view shared by all pages. The code that moves it into a page's container is
     * not in this adapter, but the playback listener depends on it being there.
     */
    public final VideoView videoView;
    public final PlaybackController playbackController;
    /** Set before notifyDataSetChanged when an ad slot's rendered view has changed. */
    public boolean forceRefresh;
    /**
     * May stay null. Clicks are then ignored, but they are still tracked.
     */
    public OnEpisodeActionListener listener;

    public HomeFeedAdapter(Context context, List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes, VideoView videoView, PlaybackController playbackController) {
        this.context = context;
        this.episodes = episodes;
        this.videoView = videoView;
        this.playbackController = playbackController;
        // Walks up from the VideoView: its parent is the page's video container, and that
        // container's parent is searched for R.id.avatar, the cover image. While the VideoView is
        // detached, getParent() is null and nothing changes. Events other than rendering start and
        // stop leave the cover as it is.
        playbackController.addPlaybackListener(event -> {
            if (event.code() == Player.EVENT_RENDERING_START || event.code() == Player.EVENT_STOP) {
                View page = (View) videoView.getParent();
                if (page != null && page.getParent() instanceof View) {
                    View cover = ((View) page.getParent()).findViewById(R.id.avatar);
                    if (cover != null) {
                        cover.setVisibility(event.code() == Player.EVENT_STOP ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }

    public void setOnEpisodeActionListener(OnEpisodeActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = episodes.get(position);
        // Any type other than 1 counts as an ad, including 0 and unknown codes.
        boolean isAd = episode.type != 1;
        holder.tikTokView.setVisibility(isAd ? View.GONE : View.VISIBLE);
        holder.adContainer.setVisibility(isAd ? View.VISIBLE : View.GONE);
        if (isAd) {
            // A recycled holder keeps its ad view and is reused as is, unless forceRefresh is set.
            // While forceRefresh is true, every bind clears the container and adds the view again.
            if (forceRefresh || holder.adContainer.getChildCount() == 0) {
                holder.adContainer.removeAllViews();
                if (episode.mGMDrawAd != null && episode.mGMDrawAd.getExpressView() != null) {
                    View adView = episode.mGMDrawAd.getExpressView();
                    // A view can have only one parent, and the ad's express view may still sit in
                    // another holder's container. Without this detach, addView would throw.
                    PlayerUtil.removeFromParent(adView);
                    holder.adContainer.addView(adView);
                }
            }
            // Ad pages stop here, so their hidden TikTokView keeps whatever listeners an earlier
            // episode bind gave it.
            return;
        }
        // The cover is reset to visible on every bind. The playback listener hides it once this
        // page's video starts rendering.
        holder.tikTokView.avatarImage.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImageSafely(context, episode.coverUrl, holder.tikTokView.avatarImage);
        holder.tikTokView.commentCount.setText(episode.movieName);
        holder.tikTokView.shareCount.setText(episode.name);
        holder.tikTokView.descText.setText("共" + episode.totalEpisodeNum + "集");
        // enjoyStatus 1 draws the filled heart; any other value draws the outline.
        holder.tikTokView.followIcon.setBackgroundResource(episode.enjoyStatus == 1 ? R.mipmap.icon_follow_like_love : R.mipmap.icon_follow_like);
        // position is captured at bind time and passed back with the episode, so the caller can
        // update that row. SensorsDataAutoTrackHelper records the tap even when the fast-click
        // check drops it.
        holder.tikTokView.followIcon.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && listener != null) {
                listener.onLikeClick(episode, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tikTokView.likeCount.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && listener != null) {
                listener.onContinue(episode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tikTokView.actionLayout.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick() && listener != null) {
                listener.onEpisodeSelected(episode);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    /**
     * Looks up the three areas of item_tik_tok once per created holder. onBindViewHolder toggles
     * the visibility of the TikTokView and the ad container.
     */
    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final TikTokView tikTokView;
        public final FrameLayout videoContainer;
        public final FrameLayout adContainer;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            tikTokView = itemView.findViewById(R.id.tiktokView);
            videoContainer = itemView.findViewById(R.id.container);
            adContainer = itemView.findViewById(R.id.adContainer);
        }
    }
}
