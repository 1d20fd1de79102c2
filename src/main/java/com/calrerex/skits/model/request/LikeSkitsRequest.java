/*
 * Groups ids and timestamps for one entry with a list of movie ids; every string starts null
 * except from.
 */
package com.calrerex.skits.model.request;

import java.util.ArrayList;
import java.util.List;

public class LikeSkitsRequest {

    public String createTime;
    public String episodeId;
    public String extend;
    /**
     * Starts as an empty string rather than null, so reading it needs no null check unless it is
     * reassigned.
     */
    public String from="";
    public String id;
    public String lastEpisodeId;
    public String movieId;
    public String updateTime;
    public String userId;
    /**
     * Created empty for each instance, so ids can be added at once without a null check.
     */
    public List<String> movieIds = new ArrayList<>();
}
