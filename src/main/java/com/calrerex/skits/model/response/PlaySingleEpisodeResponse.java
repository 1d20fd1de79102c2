/*
 * Data for playing one episode: movie id and name, three unlock counts, an episode row of the home
 * list type and a nested block of unlock notes.
 */
package com.calrerex.skits.model.response;

public class PlaySingleEpisodeResponse {

    public String movieId;
    public String movieName;
    public int defaultUnlockNum;//默认解锁集数(试看)
    public int nextUnlockEpisodeNum;//下一个解锁集数(试看)
    public int freeEpisodeNum;//免费集数
    /**
     * Reuses the home list row type, so its client fields, such as type and viewStatus, start at
     * the same defaults here.
     */
    public HomeChosenVideoResponse.EpisodeBaseResponseListDTO episodeBaseResponse;
    /**
     * Null until assigned, so callers must check it before reading its notes.
     */
    public UnlockMovieResponse unlockMovieResponse;

    public static class UnlockMovieResponse {
        public String currentEpisodeId;
        public String currentUnlockNote;
        public String nextUnlockNote;
    }
}
