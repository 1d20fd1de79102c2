/*
 * Shows a bottom-gravity dialog for choosing one episode of a series. onViewCreated wires the two
 * lists and then fetches every episode with a single getEpisodeList call. On success it builds
 * range titles in steps of RANGE and shows the range that holds the current sequence. showRange
 * swaps the grid's contents for one range, and the callback receives the tapped episode just
 * before the dialog dismisses.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.R;
import com.calrerex.skits.model.request.EpisodeListRequest;
import com.calrerex.skits.model.response.HomeChosenVideoResponse;
import com.trello.rxlifecycle3.components.support.RxAppCompatDialogFragment;
import com.zenlenix.model.ResEntity;

import java.util.ArrayList;
import java.util.List;

import adapter.EpisodeAdapter;
import adapter.EpisodeNumberAdapter;
import api.ApiManager;
import api.ResponseCallback;
import network.RequestHeaders;

/**
 * The episode chooser (选集): range tabs of 30 episodes each above a grid of that range's
 * episodes with their lock badges. It loads the series itself; a tap on an episode hands it back
 * and closes.
 */
public class EpisodeSelectDialog extends RxAppCompatDialogFragment {
    /**
     * The number of episodes per range tab. Range titles, the start of each range and the slice of
     * episodes all derive from it.
     */
    public static final int RANGE = 30;

    public interface OnEpisodeChosen {
        void onChosen(HomeChosenVideoResponse.EpisodeBaseResponseListDTO episode);
    }

    private final String movieId;
    private final String episodeId;
    /**
     * The current episode number, starting at 1. It picks the range shown first.
     */
    private final int sequence;
    private final OnEpisodeChosen callback;
    private final EpisodeNumberAdapter rangeAdapter = new EpisodeNumberAdapter();
    private final EpisodeAdapter episodeAdapter = new EpisodeAdapter();
    private List<HomeChosenVideoResponse.EpisodeBaseResponseListDTO> episodes = new ArrayList<>();

    /**
     * sequence arrives as text. A value that does not parse, such as null or "abc", falls back to
     * 1, so the first range opens.
     */
    public EpisodeSelectDialog(String movieId, String episodeId, String sequence, OnEpisodeChosen callback) {
        this.movieId = movieId;
        this.episodeId = episodeId;
        int number = 1;
        try {
            number = Integer.parseInt(sequence);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        this.sequence = number;
        this.callback = callback;
    }

    public void show(FragmentManager manager) {
        show(manager, "episode_select");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_episode_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        RecyclerView ranges = view.findViewById(R.id.rv_range);
        RecyclerView grid = view.findViewById(R.id.rv_episodes);
        ranges.setAdapter(rangeAdapter);
        grid.setAdapter(episodeAdapter);
        // This is replaced once the episodes arrive, when showRange stores the first episode
        // number of the chosen range.
        rangeAdapter.currentPosition = sequence;
        // A null id becomes "" so the episode adapter always gets a non-null id to compare
        // against.
        episodeAdapter.selectedEpisodeId = episodeId == null ? "" : episodeId;
        rangeAdapter.setOnItemClickListener((adapter, v, position) -> showRange(position));
        episodeAdapter.setOnItemClickListener((adapter, v, position) -> {
            // getItem reads from the list currently submitted to the grid. The position is inside
            // the shown range, not an index into the whole series.
            callback.onChosen(adapter.getItem(position));
            dismiss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        EpisodeListRequest request = new EpisodeListRequest();
        request.movieId = movieId;
        request.pageNum = 1;
        // Asks for up to 1000 episodes in one page, so range tabs and slices are computed locally
        // with no further requests.
        request.pageSize = 1000;
        ApiManager.getInstance().getApi().getEpisodeList(request)
                .compose(RequestHeaders.apply(this))
                .subscribe(new ResponseCallback<HomeChosenVideoResponse>() {
                    @Override
                    public void onSuccess(ResEntity<HomeChosenVideoResponse> res) {
                        if (res.getBody() != null && res.getBody().episodeBaseResponseList != null) {
                            episodes = res.getBody().episodeBaseResponseList;
                            List<String> titles = new ArrayList<>();
                            // Makes one title per RANGE episodes, with the last range capped at
                            // the total. For 65 episodes this gives "1-30", "31-60" and "61-65".
                            // An empty list gives no titles.
                            for (int start = 1; start <= episodes.size(); start += RANGE) {
                                titles.add(start + "-" + Math.min(start + RANGE - 1, episodes.size()));
                            }
                            rangeAdapter.submitList(titles);
                            // Converts the 1-based sequence into a 0-based range index. Sequence
                            // 30 gives range 0 and sequence 31 gives range 1.
                            showRange((sequence - 1) / RANGE);
                        }
                    }
                });
    }

    private void showRange(int range) {
        // Stores the first episode number of the range, such as 31 for range 1, as the tab
        // adapter's current position. The whole tab list is then redrawn.
        rangeAdapter.currentPosition = range * RANGE + 1;
        rangeAdapter.notifyDataSetChanged();
        // from is clamped to the list size, so a range past the end shows an empty grid instead of
        // throwing.
        int from = Math.min(range * RANGE, episodes.size());
        // subList is only a view backed by episodes. The copy gives submitList a standalone list.
        episodeAdapter.submitList(new ArrayList<>(episodes.subList(from, Math.min(from + RANGE, episodes.size()))));
    }
}
