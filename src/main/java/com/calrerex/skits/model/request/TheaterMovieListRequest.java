/*
 * Inherited paging plus a level-one id that starts as the string "0" rather than null.
 */
package com.calrerex.skits.model.request;

public class TheaterMovieListRequest extends CommonSplitPageRequest{
    public String levelOneId = "0";
}
