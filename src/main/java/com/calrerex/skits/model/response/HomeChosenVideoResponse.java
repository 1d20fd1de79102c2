/*
 * Models a page of episodes in which server fields describe each row, while client-set fields let
 * one list mix video rows with ad rows. The type field decides what a row holds and starts at 1
 * for a video. Ad rows carry a GMDrawAd or a TTNativeExpressAd instead. blockList and status carry
 * the server's marks for hidden episodes.
 */
package com.calrerex.skits.model.response;

import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 首页精选视频列表管理
 */
public class HomeChosenVideoResponse {
    public int pages;
    public String totalEpisodeNum;
    public String movieName;
    public int status;//0：正常剧集; 1：错误剧集，需要隐藏
    public String successNote;
    /**
     * Null until assigned, so code walking the rows has to check for null first.
     */
    public List<EpisodeBaseResponseListDTO> episodeBaseResponseList;
    public List<String> blockList;

    public static class EpisodeBaseResponseListDTO {
        public String movieId;
        public String movieName;
        public String episodeId;
        public String name;
        /**
         * sequence and totalEpisodeNum are strings, so they must be parsed before any numeric
         * comparison.
         */
        public String sequence;
        public String nextEpisodeId;
        public String resource;
        public String coverUrl;
        public String totalEpisodeNum;
        public int episodeLockType;
        public int operType;

        //自定义数据===============================
        public int type = 1;//1：视频   2：广点通的广告 3：穿山甲的广告
        /**
         * Starts at 0, which by its own comment is the used-up package case, so a row whose status
         * is never set reads as that case.
         */
        public int viewStatus;//-1:上一个视频加载失败 0：套餐时长用完 需拉起SVIP弹窗 1：当前视频正常播放
        /**
         * Starts at 0, meaning nothing is shown, until set to 1.
         */
        public int enjoyStatus;//1:待领取有钱 0:不展示有钱
        //广点通全屏视频广告
        public GMDrawAd mGMDrawAd;
        /**
         * Both ad fields start null, so a row left at the default type 1 carries no ad object.
         */
        public TTNativeExpressAd ad;
    }
}
