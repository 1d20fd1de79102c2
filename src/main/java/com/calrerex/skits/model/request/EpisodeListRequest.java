/*
 * Adds a movie id and an int flag to the inherited paging defaults of page 1, size 15.
 */
package com.calrerex.skits.model.request;

public class EpisodeListRequest extends CommonSplitPageRequest{
    public String movieId;
    public int blockStatus;//0正常剧集 1被屏蔽的剧集
}
