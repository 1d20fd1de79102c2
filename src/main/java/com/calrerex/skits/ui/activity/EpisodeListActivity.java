/*
 * Plays one series' episodes as a vertical, paged feed, using a single video view that is moved
 * into whichever page is showing. initData reads the intent, builds the player and pager, then
 * asks the presenter for the whole episode list. onEpisodeListLoaded fills the shared episodes
 * list and scrolls to the wanted episode. Each page change reaches startPlaybackAt, which rebinds
 * the video and asks the presenter whether that episode may be watched; onSingleEpisodeLoaded then
 * plays it or shows one of three unlock dialogs chosen by operType. An ad reward or a payment
 * event leads back to seekToEpisode, and currentPosition, playSingleEpisodeRequest.fromChoose and
 * unlockDialog are the state these paths share.
 */
package com.calrerex.skits.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlenix.model.ADExtraData;
import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.BaseActivity;
import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.player.playback.VideoLayerHost;
import com.bytedance.playerkit.player.playback.VideoView;
import com.bytedance.playerkit.player.source.MediaSource;
import com.bytedance.playerkit.utils.event.Event;
import com.bytedance.volc.vod.scenekit.ui.video.layer.LoadingLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.PauseLayer;
import com.bytedance.volc.vod.scenekit.ui.video.layer.SimpleProgressBarLayer;
import com.calrerex.skits.R;
import com.calrerex.skits.model.request.EpisodeListRequest;
import com.calrerex.skits.model.request.LikeSkitsRequest;
import com.calrerex.skits.model.request.PayNotifyRequest;
import com.calrerex.skits.model.request.PlaySingleEpisodeRequest;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.calrerex.skits.model.response.PlaySingleEpisodeResponse;

import adapter.VideoFeedAdapter;
import app.dialog.DialogFactory;
import app.dialog.EpisodeSelectDialog;
import app.helpers.RewardVideoAd;
import app.helpers.StatusBarUtil;
import app.view.binding.ActivityTiktok3Binding;
import presenter.VideoPresenter;

import toast.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.kongzue.dialogx.dialogs.CustomDialog;

import contract.EpisodePlayerView;

import track.TrackInfo;

import event.Event2;
import event.EventBus;

import util.PlayerUtil;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ad.AdParamsBuilder;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

public class EpisodeListActivity extends BaseActivity<VideoPresenter, ActivityTiktok3Binding> implements EpisodePlayerView {

    /**
     * Created in initVideoPlayer and bound to videoView; the same instance is handed to the
     * adapter and the wallet view.
     */
    public PlaybackController playbackController;
    /**
     * episodeId is the episode to land on when the next list load arrives; refresh and a completed
     * payment both overwrite it.
     */
    public String movieId = "", episodeId = "";
    public boolean showDialogOnStart;
    /**
     * The three unlock counters stay -1 until the first single-episode answer.
     * nextUnlockEpisodeNum is used as a 1-based number, so for 6 the locked episode is page index
     * 5. currentPosition is the page index that videoView sits in and starts at 0.
     */
    public int nextUnlockEpisodeNum = -1, defaultUnlockNum = -1, freeEpisodeNum = -1, currentPosition;
    /**
     * Both are taken from the last single-episode answer that carried unlock data;
     * unlockedEpisodeId is where an ad reward jumps to.
     */
    public String unlockNote = "", unlockedEpisodeId = "";

    public VideoFeedAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is only ever changed in place (clear, addAll,
     * field edits) and never reassigned.
     */
    public final List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes = new ArrayList<>();

    /**
     * Fraction of a page a drag must pass before onPageScrolled snaps to the next page.
     */
    public final float scrollThreshold = 0.9f;

    /**
     * The RecyclerView inside the ViewPager2, looked up in initPager; used to find the view holder
     * for a page.
     */
    public RecyclerView recyclerView;
    /**
     * The only video view; each page change detaches it and adds it to the new page's container.
     */
    public VideoView videoView;
    public final RewardVideoAd rewardAdLoader = new RewardVideoAd();
    public final ADExtraData adExtraData = new ADExtraData();
    public final AdParamsBuilder adParamsBuilder = new AdParamsBuilder();
    public Disposable eventSubscription;
    /**
     * Holds the most recent unlock dialog; onResume checks it to keep a locked episode paused.
     */
    public CustomDialog unlockDialog;
    /**
     * When true, the next list load schedules an auto-follow; scheduleAutoFollow clears it once
     * the like request is sent.
     */
    public boolean autoFollowPending;

    /**
     * Both request objects are reused; each call overwrites their fields before sending.
     */
    public final LikeSkitsRequest likeRequest = new LikeSkitsRequest();
    public final LikeSkitsRequest unlikeRequest = new LikeSkitsRequest();
    public final EpisodeListRequest episodeListRequest = new EpisodeListRequest();
    /**
     * Reused for every single-episode request. fromChoose marks a request that came from the
     * selection dialog, so that its answer goes through handleChosenEpisode.
     */
    public final PlaySingleEpisodeRequest playSingleEpisodeRequest = new PlaySingleEpisodeRequest();


    /**
     * The extra keys written here are read back in initData; showDialog makes the selection dialog
     * open after the first list load.
     */
    public static void start(Context context, String movieId, String episodeId, boolean showDialog) {
        Intent intent = new Intent(context, EpisodeListActivity.class);
        intent.putExtra("movieId", movieId);
        intent.putExtra("episodeId", episodeId);
        intent.putExtra("showDialogFragment", showDialog);
        context.startActivity(intent);
    }

    @Override
    public VideoPresenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public ActivityTiktok3Binding createBinding() {
        return ActivityTiktok3Binding.inflate(getLayoutInflater());
    }

    /**
     * initData calls this before initPager because the adapter is built with videoView and
     * playbackController, which are null until this runs.
     */
    public final void initVideoPlayer() {
        videoView = new VideoView(this);

        initVideoLayers();
        videoView.setDisplayMode(3);
        videoView.selectDisplayView(0);

        playbackController = new PlaybackController();
        playbackController.bind(videoView);
        // Completion events from the player reach onPlaybackEvent.
        playbackController.addPlaybackListener(this::onPlaybackEvent);

        binding.treasureBoxView.init("");
        binding.walletView.bind(playbackController, 1);
    }

    /**
     * On completion this moves to the next page; on the last one it replays. With 10 episodes and
     * currentPosition 9, 9 > 9 is false, so playback restarts.
     */
    private void onPlaybackEvent(Event event) {
        if (event.code() == Player.EVENT_COMPLETED) {
            if ((episodes.size() - 1) > currentPosition)
                binding.pager.setCurrentItem(currentPosition + 1);
            else {
                playbackController.startPlayback();
            }
        }
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is absent, and seekToEpisode treats a null or
        // empty id as the first episode.
        movieId = getIntent().getStringExtra("movieId");
        episodeId = getIntent().getStringExtra("episodeId");
        showDialogOnStart = getIntent().getBooleanExtra("showDialogFragment", false);
        // Records the movie in the static TrackInfo fields before any playback starts.
        TrackInfo.movieId = movieId;
        TrackInfo.pageType = "1";
        // Player first, then pager (which needs the player), then the list request, whose answer
        // needs both.
        initVideoPlayer();
        initPager();
        initEpisodeList();
    }

    public final void initPager() {
        binding.backImage.setOnClickListener(this::onBackClicked);
        adapter = new VideoFeedAdapter(episodes, videoView, playbackController);
        binding.pager.setAdapter(adapter);
        binding.pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Finishes a drag once it is past 90% of the way. A drag showing 0.95 of page 3
                // while still dragging from page 2 jumps to page 3.
                if (positionOffset > scrollThreshold &&
                        binding.pager.getScrollState() == ViewPager2.SCROLL_STATE_DRAGGING) {
                    binding.pager.setCurrentItem(position + 1);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // A page already holding the video is not restarted; seekToEpisode calls
                // startPlaybackAt itself for that case.
                if (position == currentPosition) {
                    return;
                }
                // The 100 ms delay gives the new page's holder a chance to be laid out, since
                // startPlaybackAt does nothing when it cannot find it. Swiping stays off until the
                // single-episode answer or an unlock dialog turns it back on.
                binding.pager.postDelayed(() -> startPlaybackAt(position), 100);
                binding.pager.setUserInputEnabled(false);
            }
        });

        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // With no animator, the notifyDataSetChanged calls from like toggles redraw pages without
        // change animations.
        recyclerView.setItemAnimator(null);

        adapter.setActionListener(new VideoFeedAdapter.EpisodeActionListener() {
            @Override
            public void onChooseClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
                showEpisodeSelectDialog();
            }

            @Override
            public void onNextClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
                // Posted so the jump runs after the click is handled; the jump is not
                // smooth-scrolled.
                binding.pager.post(this::scrollToNext);
            }

            @Override
            public void onFollowClick(HomeChosenVideoResponse.EpisodeBaseResponseListDTO dto, int position) {
                // The choice of like or unlike comes from the current page's enjoyStatus, where 1
                // means followed. Unfollowing asks for confirmation first. The server answer comes
                // back in onLikeResult or onCancelLikeResult, which update local state.
                if (episodes.get(currentPosition).enjoyStatus == 1) {
                    DialogFactory.showTipDialog(new DialogFactory.DialogListener() {
                        @Override
                        public void onConfirm() {
                            unlikeRequest.movieIds.clear();
                            unlikeRequest.movieIds.add(dto.movieId);
                            presenter.unlikeSkits(false, unlikeRequest);
                        }
                    });
                } else {
                    likeRequest.episodeId = dto.episodeId;
                    likeRequest.movieId = dto.movieId;
                    likeRequest.userId = UserModel.getInstance().getUserid();
                    presenter.likeSkits(false, likeRequest);
                }
            }

            private void scrollToNext() {
                binding.pager.setCurrentItem(currentPosition + 1, false);
            }
        });
    }


    public final void initEpisodeList() {
        // A page size of 1000 is meant to fetch the whole series in one request; the pager has no
        // paging of its own.
        episodeListRequest.pageSize = 1000;
        episodeListRequest.movieId = movieId;
        episodeListRequest.blockStatus = 1;
        presenter.loadEpisodes(true, episodeListRequest);
        binding.refreshLayout.setOnRefreshListener(this::onListRefresh);
        binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onFooterMoving(RefreshFooter footerView, boolean shouldDismiss, float percent, int footerOffset, int totalOffset, int velocity) {
                // Pulling the footer on the last page only shows a last-episode toast.
                if (currentPosition == episodes.size() - 1) {
                    ToastUtil.show("已经是最后一集");
                }
            }
        });
        // The subscription is disposed in onDestroy.
        eventSubscription = EventBus.getInstance().subscribe(this::onEventReceived);
    }

    /**
     * Reacts to three event types: a deleted episode closes the screen, a payment result unlocks,
     * and a token dialog pauses the video.
     */
    private void onEventReceived(Event2 event) {
        if ("episode_deleted".equals(event.getType())) {
            ToastUtil.showMessage(event.getData());
            finish();
        } else if ("pay_refresh_vip_end_time".equals(event.getType())) {
            PayNotifyRequest model = ((PayNotifyRequest) (event.getData()));
            // Status "1" means the payment went through. On confirm, episodeId becomes the episode
            // numbered nextUnlockEpisodeNum (for 6, episodes.get(5)) and the list is reloaded, so
            // onEpisodeListLoaded seeks to it.
            if (model.status.equals("1")) {
                unlockDialog.dismiss();
                DialogFactory.showTitleOnlyDialog(new DialogFactory.DialogListener() {
                    @Override
                    public void onConfirm() {
                        binding.pager.setUserInputEnabled(true);
                        unlockDialog.dismiss();
                        episodeId = episodes.get(nextUnlockEpisodeNum - 1).episodeId;
                        presenter.loadEpisodes(true, episodeListRequest);
                    }
                }, "恭喜您已解锁全部剧集");
            } else if (model.status.equals("2")) {

            }
        } else if ("pause_play_when_show_token_dialog".equals(event.getType())) {
            // Pauses the video while another screen's dialog is in front.
            videoView.pausePlayback();
        }
    }

    /**
     * Pull to refresh reloads the list and targets the first episode. episodeId is set after the
     * request goes out, but it is read only in scrollToCurrentEpisode, which onEpisodeListLoaded
     * posts to run later.
     */
    private void onListRefresh(RefreshLayout event) {
        presenter.loadEpisodes(false, episodeListRequest);
        // With no episodes loaded, episodeId is left as it was.
        if (episodes.size() == 0) return;
        episodeId = episodes.get(0).episodeId;

    }

    @Override
    public void initView(View view) {
        // A black status bar with light icons, to match the video screen.
        StatusBarUtil.clearLightStatusBar(this);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
    }

    @Override
    public boolean isTitleEnabled() {
        return false;
    }


    @Override
    public void onEpisodeListLoaded(HomeChosenVideoResponse response) {
        // Ends the pull-to-refresh spinner whether this load came from a refresh or not.
        binding.refreshLayout.finishRefresh(true);
        episodes.clear();
        episodes.addAll(response.episodeBaseResponseList);
        // The new list may differ in length, so every page is refreshed.
        adapter.notifyDataSetChanged();
        // Posted so the pager has laid out the new pages before seekToEpisode changes page.
        binding.pager.post(this::scrollToCurrentEpisode);
        if (showDialogOnStart) {
            // The selection dialog opens 300 ms after the list loads. showEpisodeSelectOnStart clears
            // the flag, so later reloads don't reopen it.
            binding.pager.postDelayed(this::showEpisodeSelectOnStart, 300);
        }
        // An auto-follow requested before the list arrived is sent now.
        if (autoFollowPending) {
            scheduleAutoFollow();
        }
    }

    private void scrollToCurrentEpisode() {
        seekToEpisode(episodeId);
    }

    /**
     * Counters are overwritten on every answer. When unlockMovieResponse is null,
     * unlockedEpisodeId and unlockNote keep their earlier values.
     */
    @Override
    public void onSingleEpisodeLoaded(PlaySingleEpisodeResponse response) {
        this.nextUnlockEpisodeNum = response.nextUnlockEpisodeNum;
        this.defaultUnlockNum = response.defaultUnlockNum;
        this.freeEpisodeNum = response.freeEpisodeNum;
        if (response.unlockMovieResponse != null) {
            this.unlockedEpisodeId = response.unlockMovieResponse.currentEpisodeId;
            this.unlockNote = response.unlockMovieResponse.currentUnlockNote;
        }
        // Answers to selection-dialog requests are handled separately and never reach
        // playOrUnlock.
        if (handleChosenEpisode(response)) {
            return;
        }
        playOrUnlock(response);
    }

    /**
     * Returns false unless the request came from the selection dialog. viewStatus 1 means
     * watchable: the pager seeks there, and startPlaybackAt sees fromChoose, so it sends no second
     * request and clears the flag. Playback of the response URL starts 300 ms later. A locked
     * episode gets showUnlockPrompt instead.
     */
    public final boolean handleChosenEpisode(PlaySingleEpisodeResponse response) {
        if (!playSingleEpisodeRequest.fromChoose) {
            return false;
        }
        if (response.episodeBaseResponse.viewStatus == 1) {
            scheduleAutoFollow();
            seekToEpisode(playSingleEpisodeRequest.episodeId);
            binding.pager.postDelayed(() -> playEpisodeResponse(response), 300);
        } else {
            showUnlockPrompt(response);
        }
        // Swiping is re-enabled whether the chosen episode plays or is locked.
        binding.pager.setUserInputEnabled(true);
        return true;
    }

    private void showEpisodeSelectOnStart() {
        showEpisodeSelectDialog();
        // Cleared after showing, so later reloads do not reopen the dialog.
        showDialogOnStart = false;
    }

    /**
     * viewStatus 1 plays the URL from the answer, replacing the list URL that startPlaybackAt
     * bound. Reaching page index 4, the fifth episode, also schedules an auto-follow. Any other
     * status shows an unlock dialog.
     */
    public final void playOrUnlock(PlaySingleEpisodeResponse response) {
        if (response.episodeBaseResponse.viewStatus == 1) {
            if (currentPosition == 4) {
                scheduleAutoFollow();
            }
            binding.pager.setUserInputEnabled(true);
            videoView.bindDataSource(createMediaSource(response.episodeBaseResponse.resource));
            videoView.startPlayback();
        } else {
            showUnlockDialogForType(response);
        }
    }

    private void playEpisodeResponse(PlaySingleEpisodeResponse response) {
        videoView.bindDataSource(createMediaSource(response.episodeBaseResponse.resource));
        videoView.startPlayback();
    }

    /**
     * Wraps a plain URL as a media source, with the other two arguments left null.
     */
    public final MediaSource createMediaSource(String url) {
        return MediaSource.createUrlSource(null, url, null);
    }

    /**
     * Handles a locked episode picked in the selection dialog. Unlike showUnlockDialogForType,
     * cancelling does not change page: it resumes the paused video after 300 ms. operType 0 offers
     * an ad, 1 a package with defaultUnlockNum episodes, and 2 a titled dialog.
     */
    public final void showUnlockPrompt(PlaySingleEpisodeResponse response) {
        videoView.pausePlayback();
        int type = response.episodeBaseResponse.operType;

        if (type == 0) {
            unlockDialog = DialogFactory.showCountdownDialog(
                    "看广告可解锁" + unlockNote + "集",
                    new DialogFactory.DialogListener() {
                        @Override
                        public void onCancel() {
                            binding.pager.postDelayed(this::resumePlayback, 300);
                        }

                        @Override
                        public void onConfirm() {
                            requestRewardAdUnlock();
                        }

                        @Override
                        public void onDismiss() {
                            // Dismissing the countdown dialog starts the reward ad, the same as
                            // confirming.
                            requestRewardAdUnlock();
                        }

                        private void resumePlayback() {
                            videoView.startPlayback();
                        }
                    });
        } else if (type == 1) {
            unlockDialog = DialogFactory.showPackageDialog(
                    episodes.get(0).movieName + "·第" + nextUnlockEpisodeNum + "集",
                    defaultUnlockNum,
                    "看广告可免费解锁【" + defaultUnlockNum + "集】剧情",
                    new DialogFactory.DialogListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling the package dialog replaces it with a second dialog,
                            // whose cancel resumes playback.
                            unlockDialog = DialogFactory.showFragmentDialog(new DialogFactory.DialogListener() {
                                @Override
                                public void onCancel() {
                                    binding.pager.postDelayed(this::resumePlayback, 300);
                                }

                                private void resumePlayback() {
                                    videoView.startPlayback();
                                }
                            });
                            unlockDialog.show();
                        }

                        @Override
                        public void onConfirm() {
                            requestRewardAdUnlock();
                        }

                        @Override
                        public void onDismiss() {
                            // A plain dismiss of the package dialog only resumes playback.
                            binding.pager.postDelayed(this::resumePlayback, 300);
                        }

                        private void resumePlayback() {
                            videoView.startPlayback();
                        }
                    });
        } else if (type == 2) {
            unlockDialog = DialogFactory.showTitleDialog(
                    episodes.get(0).movieName + "·第" + nextUnlockEpisodeNum + "集",
                    new DialogFactory.DialogListener() {
                        @Override
                        public void onCancel() {
                            binding.pager.postDelayed(this::resumePlayback, 300);
                        }

                        @Override
                        public void onConfirm() {
                            // Confirming the titled dialog leads to the same second dialog used
                            // when the package dialog is cancelled.
                            unlockDialog = DialogFactory.showFragmentDialog(new DialogFactory.DialogListener() {
                                @Override
                                public void onCancel() {
                                    binding.pager.postDelayed(this::resumePlayback, 300);
                                }

                                private void resumePlayback() {
                                    videoView.startPlayback();
                                }
                            });
                            unlockDialog.show();
                        }

                        private void resumePlayback() {
                            videoView.startPlayback();
                        }
                    });
        }
        unlockDialog.show();
        // Cleared so the next page change sends its own single-episode request.
        playSingleEpisodeRequest.fromChoose = false;
    }

    /**
     * Handles a locked episode reached by paging. Every exit turns swiping back on, and cancel
     * paths go to page nextUnlockEpisodeNum - 2, the page just before the locked one. For 6 that
     * is index 4; the >= 2 check keeps the index from going negative.
     */
    public final void showUnlockDialogForType(PlaySingleEpisodeResponse response) {
        int unlockType = response.episodeBaseResponse.operType;
        if (unlockType == 0) {
            unlockDialog = DialogFactory.showCountdownDialog("看广告可解锁" + unlockNote + "集", new DialogFactory.DialogListener() {
                @Override
                public void onCancel() {
                    binding.pager.setUserInputEnabled(true);
                    if (nextUnlockEpisodeNum >= 2) {
                        binding.pager.setCurrentItem(nextUnlockEpisodeNum - 2, false);
                    }
                }

                @Override
                public void onDismiss() {
                    // Dismissing the countdown dialog starts the reward ad rather than paging
                    // back.
                    binding.pager.setUserInputEnabled(true);
                    requestRewardAdUnlock();
                }

                @Override
                public void onConfirm() {
                    binding.pager.setUserInputEnabled(true);
                    requestRewardAdUnlock();
                }
            });

        } else if (unlockType == 1) {
            unlockDialog = DialogFactory.showPackageDialog(episodes.get(0).movieName + "·第" + nextUnlockEpisodeNum + "集", defaultUnlockNum, "看广告可免费解锁【" + defaultUnlockNum + "集】剧情", new DialogFactory.DialogListener() {
                @Override
                public void onCancel() {
                    // Cancelling the package dialog opens a second dialog; only its cancel pages
                    // back.
                    unlockDialog = DialogFactory.showFragmentDialog(new DialogFactory.DialogListener() {
                        @Override
                        public void onCancel() {

                            binding.pager.setUserInputEnabled(true);
                            if (nextUnlockEpisodeNum >= 2) {
                                binding.pager.setCurrentItem(nextUnlockEpisodeNum - 2, false);
                            }
                        }
                    });
                    unlockDialog.show();
                }

                @Override
                public void onConfirm() {
                    binding.pager.setUserInputEnabled(true);
                    requestRewardAdUnlock();
                }

                @Override
                public void onDismiss() {
                    binding.pager.setUserInputEnabled(true);
                    if (nextUnlockEpisodeNum >= 2) {
                        binding.pager.setCurrentItem(nextUnlockEpisodeNum - 2, false);
                    }
                }
            });
        } else if (unlockType == 2) {
            unlockDialog = DialogFactory.showTitleDialog(episodes.get(0).movieName + "·第" + nextUnlockEpisodeNum + "集", new DialogFactory.DialogListener() {
                @Override
                public void onCancel() {
                    binding.pager.setUserInputEnabled(true);
                    if (nextUnlockEpisodeNum >= 2) {
                        binding.pager.setCurrentItem(nextUnlockEpisodeNum - 2, false);
                    }
                }

                @Override
                public void onConfirm() {
                    unlockDialog = DialogFactory.showFragmentDialog(new DialogFactory.DialogListener() {
                        @Override
                        public void onCancel() {
                            binding.pager.setUserInputEnabled(true);
                            if (nextUnlockEpisodeNum >= 2) {
                                binding.pager.setCurrentItem(nextUnlockEpisodeNum - 2, false);
                            }
                        }
                    });
                    unlockDialog.show();
                }
            });
        }
        unlockDialog.show();
    }

    /**
     * fromChoose routes the answer to handleChosenEpisode. movieId is not set here, so it relies
     * on the value an earlier startPlaybackAt left in the request.
     */
    private void requestChosenEpisode(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode) {
        playSingleEpisodeRequest.episodeId = episode.episodeId;
        playSingleEpisodeRequest.fromChoose = true;
        presenter.loadSingleEpisode(true, playSingleEpisodeRequest);
    }

    public final void showEpisodeSelectDialog() {
        // The dialog is given the current episode's id and sequence; the picked episode comes back
        // through requestChosenEpisode.
        new EpisodeSelectDialog(movieId, episodes.get(currentPosition).episodeId, episodes.get(currentPosition).sequence, this::requestChosenEpisode)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onRequestFailed() {
        // A failed request only stops the refresh spinner; the list and player state are left as
        // they were.
        binding.refreshLayout.finishRefresh(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * isLiked is not read; only the local enjoyStatus decides whether to flip.
     */
    @Override
    public void onCancelLikeResult(boolean isLiked) {
        // A second answer for the same state, as from a double tap, flips nothing back.
        if (episodes.get(currentPosition).enjoyStatus == 1) {
            toggleLikeStatus();
        }
    }

    @Override
    public void onLikeResult(boolean isLiked) {
        // Flips to followed only when the current episode is not already marked 1.
        if (episodes.get(currentPosition).enjoyStatus != 1) {
            toggleLikeStatus();
        }
    }

    /**
     * Does nothing, currentPosition included, when the page's holder is not found. Otherwise it
     * moves the shared video into that page and binds the list URL without starting playback.
     * playOrUnlock or playEpisodeResponse starts it once the single-episode answer says the
     * episode is watchable.
     */
    public final void startPlaybackAt(int position) {
        VideoFeedAdapter.VideoViewHolder viewHolder = (VideoFeedAdapter.VideoViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder == null) {
            return;
        }
        videoView.stopPlayback();
        // A view can have only one parent; adding it to the new container while still attached
        // elsewhere would throw IllegalStateException.
        PlayerUtil.removeFromParent(videoView);
        HomeChosenVideoResponse.EpisodeBaseResponseListDTO target = episodes.get(position);
        String url = target.resource;
        Log.d("startPlay", "startPlay: " + "position: " + position + "  url: " + url);
        videoView.bindDataSource(createMediaSource(url));
        // Index 0 places the video beneath the page's other views.
        viewHolder.container.addView(videoView, 0);
        videoView.setTag(target.episodeId);
        // A selection-dialog request already has its answer on the way, so none is sent here and
        // the flag is cleared instead.
        if (!playSingleEpisodeRequest.fromChoose) {
            playSingleEpisodeRequest.movieId = movieId;
            playSingleEpisodeRequest.episodeId = target.episodeId;
            presenter.loadSingleEpisode(true, playSingleEpisodeRequest);
        } else {
            playSingleEpisodeRequest.fromChoose = false;
        }
        // currentPosition changes only after the move succeeds, so the like, auto-follow and
        // dialog code keep acting on the page actually holding the video.
        currentPosition = position;
        binding.walletView.setupAdListener(currentPosition, 1);
    }

    /**
     * Searches the list in order. An empty or null id goes to page 0, but only if the list has
     * entries; an id that is not found does nothing. For list [a, b, c], target c and
     * currentPosition 0, this calls setCurrentItem(2), and onPageSelected plays it after 100 ms.
     */
    public final void seekToEpisode(String targetEpisodeId) {
        for (int i = 0; i < episodes.size(); i++) {
            if (TextUtils.isEmpty(targetEpisodeId)) {
                startPlaybackAt(0);
                break;
            }
            if (targetEpisodeId.equals(episodes.get(i).episodeId)) {
                // The page is already selected, so onPageSelected would return early and the
                // playback has to be started directly.
                if (currentPosition == i) {
                    startPlaybackAt(i);
                } else {
                    binding.pager.setCurrentItem(i, false);
                }
                break;
            }
        }
    }

    /**
     * Fills the ad data from the counters of the last single-episode answer. A reward auto-follows
     * the series, shows a toast and jumps to unlockedEpisodeId; no reward changes nothing.
     */
    public final void requestRewardAdUnlock() {
        adExtraData.movieId = movieId;
        adExtraData.defaultUnlockNum = defaultUnlockNum;
        adExtraData.freeEpisodeNum = freeEpisodeNum;
        adExtraData.adId = "YOUR_REWARD_AD_SLOT_ID";

        rewardAdLoader.loadAdWhenReady(this, "YOUR_REWARD_AD_SLOT_ID", adParamsBuilder.build(adExtraData), new RewardVideoAd.RewardCallback() {
            @Override
            public void onRewarded() {
                scheduleAutoFollow();
                ToastUtil.show("恭喜您已解锁" + unlockNote + "集");
                seekToEpisode(unlockedEpisodeId);
            }

            @Override
            public void onNotRewarded() {

            }
        });
    }

    /**
     * After 300 ms, this sends a like request for whichever episode is current at that moment,
     * unless it is already liked. autoFollowPending is cleared only when the request is actually
     * sent.
     */
    public final void scheduleAutoFollow() {
        binding.pager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (episodes.get(currentPosition).enjoyStatus != 0) {
                    return;
                }
                likeRequest.episodeId = episodes.get(currentPosition).episodeId;
                likeRequest.movieId = episodes.get(currentPosition).movieId;
                likeRequest.userId = UserModel.getInstance().getUserid();
                // The answer reaches onLikeResult, which marks every episode as followed.
                presenter.likeSkits(false, likeRequest);
                autoFollowPending = false;
            }
        }, 300);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Releases the ad, stops the player and disposes the bus subscription, so no later events
     * reach the finished screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardAdLoader.rewardAd != null) {
            rewardAdLoader.rewardAd.destroy();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (eventSubscription != null) {
            eventSubscription.dispose();
        }
    }

    /**
     * Attaches pause, progress-bar and loading layers to videoView; initVideoPlayer calls it right
     * after creating the view.
     */
    public final void initVideoLayers() {
        VideoLayerHost layerHost = new VideoLayerHost(this);
        layerHost.addLayer(new PauseLayer());
        layerHost.addLayer(new SimpleProgressBarLayer());
        layerHost.addLayer(new LoadingLayer());
        layerHost.attachToVideoView(videoView);
    }

    /**
     * Following applies to the whole series, so every episode's enjoyStatus is set to the same
     * value. An event carrying the movie id is posted so other screens can update, then every page
     * is redrawn.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void toggleLikeStatus() {
        int status = episodes.get(currentPosition).enjoyStatus;
        if (status == 1) {
            unlikeRequest.movieIds.clear();
            unlikeRequest.movieIds.add(movieId);
            EventBus.getInstance().post(new Event2("update_like_status_to_unlike", unlikeRequest));
            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 0;
            }
        } else {
            ToastUtil.showTip("已添加至在追，可在【在追】查看\n所有的在追剧集");
            likeRequest.movieIds.clear();
            likeRequest.movieIds.add(movieId);
            EventBus.getInstance().post(new Event2("update_like_status_to_like", likeRequest));
            for (int i = 0; i < episodes.size(); i++) {
                episodes.get(i).enjoyStatus = 1;
            }
        }
        adapter.pendingAttach = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pausePlayback();
        }
        // Even with an empty list the video is paused; the refresh events, which carry the current
        // episode, are sent only when there is one.
        if (episodes.size() == 0) return;
        EventBus.getInstance().post(new Event2("theater_refresh_from_episode_list", episodes.get(currentPosition)));
        EventBus.getInstance().post(new Event2("like_or_history_refresh_from_episode_list", episodes.get(currentPosition)));
    }


    @Override
    public void onResume() {
        // The video resumes on return unless an unlock dialog is on screen.
        super.onResume();
        // Playback stays paused only while an unlock dialog is showing.
        if (videoView != null && (unlockDialog == null || !unlockDialog.isShow())) {
            videoView.startPlayback();
        }
    }
}
