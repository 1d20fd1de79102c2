/*
 * Identifies one episode of one movie; fromChoose is false unless set.
 */
package com.calrerex.skits.model.request;

public class PlaySingleEpisodeRequest {
    public String movieId;
    public String episodeId;
    public boolean fromChoose = false;//是否是从选集进入
}
