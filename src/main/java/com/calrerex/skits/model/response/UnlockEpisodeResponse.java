/*
 * Three strings for unlock notes and the current episode id, all null by default.
 */
package com.calrerex.skits.model.response;

public class UnlockEpisodeResponse {
    public String currentUnlockNote;//当前提示
    public String nextUnlockNote;//下次提示
    public String currentEpisodeId;//当前视频ID
}
