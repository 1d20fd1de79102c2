/*
 * Drives a full-screen episode feed in which one shared VideoView is moved between pages. The
 * caller sets pendingAttach before the target page binds; that bind puts the player into the
 * holder's container and clears the flag. Each holder listens to playbackController and toggles
 * its cover image on rendering start and stop, but only when its episode-id tag matches the
 * player's tag. Buttons on each page forward to an EpisodeActionListener that the caller sets.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.calrerex.skits.R;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.ui.video.TikTokView;

import java.util.List;

import app.helpers.ImageLoader;

import utils.ClickUtils;
import util.PlayerUtil;

public class VideoFeedAdapter extends RecyclerView.Adapter<VideoFeedAdapter.VideoViewHolder> {
    /**
     * The list is stored as given, not copied. After the caller changes it, the adapter must be
     * notified.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes;
    public final VideoView videoView;
    public final PlaybackController playbackController;
    /**
     * One-shot: the next onBindViewHolder consumes it, whichever position that bind is for.
     */
    public boolean pendingAttach;
    public EpisodeActionListener actionListener;

    public VideoFeedAdapter(List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes, VideoView videoView, PlaybackController playbackController) {
        this.episodes = episodes;
        this.videoView = videoView;
        this.playbackController = playbackController;
    }

    /**
     * Acts only when this holder's tag matches the player's tag, both being episode ids. Rendering
     * start hides the cover image and stop shows it again.
     */
    private void onPlayerEvent(VideoViewHolder holder, Event event) {
        if (holder.tikTokView.getTag().equals(videoView.getTag())) {
            if (event.code() == Player.EVENT_RENDERING_START) {
                Log.d("bindViewHolder==", "==address start=" + holder);
                Log.d("bindViewHolder==", "==address start=-->>>before" + holder.tikTokView.avatarImage.getVisibility());
                holder.tikTokView.avatarImage.setVisibility(View.GONE);
                Log.d("bindViewHolder==", "==address start=-->>>after" + holder.tikTokView.avatarImage.getVisibility());
            } else if (event.code() == Player.EVENT_STOP) {
                Log.d("bindViewHolder==", "==address stop=" + holder);

                holder.tikTokView.avatarImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        return episodes != null ? episodes.size() : 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Context context = holder.itemView.getContext();
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode = episodes.get(position);
        ImageLoader.getInstance().loadImageSafely(context, episode.coverUrl, holder.tikTokView.avatarImage);
        holder.tikTokView.commentCount.setText(episode.movieName);
        holder.tikTokView.shareCount.setText(episode.name);
        holder.tikTokView.descText.setText("共" + episode.totalEpisodeNum + "集");

        // The last episode hides the next button (likeCount), since no item follows it in this
        // list.
        if (position == episodes.size() - 1) {
            holder.tikTokView.likeCount.setVisibility(View.GONE);
        } else {
            holder.tikTokView.likeCount.setVisibility(View.VISIBLE);

        }
        // The episode-id tag is set before the listener and the pendingAttach block below compare
        // it with the player's tag.
        holder.tikTokView.setTag(episode.episodeId);
        // Each holder adds one listener to playbackController, on its first bind. It reads the
        // holder's current tag, so it serves every later bind.
        if (holder.eventListener == null) {
            holder.eventListener = event -> {
                onPlayerEvent(holder, event);
            };
            playbackController.addPlaybackListener(holder.eventListener);
        }

        if (pendingAttach) {
            // 把共享的播放器挂到当前条目上
            PlayerUtil.removeFromParent(videoView);
            // Index 0 places the player beneath the container's other children, so views drawn
            // after it stay on top.
            holder.container.addView(videoView, 0);

            pendingAttach = false;
            // When the player already carries this episode's id, the cover is hidden at once
            // instead of waiting for a rendering-start event.
            if (holder.tikTokView.getTag().equals(videoView.getTag())) {
                holder.tikTokView.avatarImage.setVisibility(View.GONE);
            } else {
                holder.tikTokView.avatarImage.setVisibility(View.VISIBLE);
            }
        }

        // enjoyStatus 1 shows the filled follow icon; any other value shows the plain one.
        if (episode.enjoyStatus == 1) {
            holder.tikTokView.followIcon.setBackgroundResource(R.mipmap.icon_follow_like_love);
        } else {
            holder.tikTokView.followIcon.setBackgroundResource(R.mipmap.icon_follow_like);
        }
        // Each handler captures this bind's episode and position. isFastClick drops rapid repeat
        // taps, while the tracking call still runs for every tap. actionListener is called without
        // a null check, so setActionListener must come before the first tap.
        holder.tikTokView.followIcon.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                actionListener.onFollowClick(episode, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.tikTokView.actionLayout.setOnClickListener(v -> {
        if (!ClickUtils.isFastClick()) {
            actionListener.onChooseClick(episode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tikTokView.likeCount.setOnClickListener(v -> {
        if (!ClickUtils.isFastClick()) {
            actionListener.onNextClick(episode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.tikTokView.infoLayout.setOnClickListener(v -> {
        if (!ClickUtils.isFastClick()) {
            actionListener.onChooseClick(episode);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tiktok_full_screen, parent, false);

        return new VideoViewHolder(view);
    }

    public void setActionListener(EpisodeActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Callbacks for the per-page buttons. onFollowClick also receives the adapter position
     * captured at bind time.
     */
    public interface EpisodeActionListener {
        void onFollowClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode, int episodePosition);

        /** The next-episode button (下一集). */
        void onNextClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);

        /** Choose an episode (选集). */
        void onChooseClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        public TikTokView tikTokView;
        public FrameLayout container;
        public Dispatcher.EventListener eventListener;

        public VideoViewHolder(View itemView) {
            super(itemView);
            tikTokView = itemView.findViewById(R.id.tiktokView);
            container = itemView.findViewById(R.id.container);
            // Stores the holder on its own item view, so code holding only the view can get the
            // holder back.
            itemView.setTag(this);
        }

    }
}
