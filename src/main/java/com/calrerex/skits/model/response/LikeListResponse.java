/*
 * Wraps a list of rows that mix server fields about a movie and its episodes with client fields
 * for the row type, a selection mark and an attached ad.
 */
package com.calrerex.skits.model.response;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.List;

public class LikeListResponse {
    public List<ResponselistDTO> responselist;

    public static class ResponselistDTO {
        public String id;
        public String movieId;
        public String movieName;
        public String lastEpisodeId;
        public String nowEpisodeId;
        public String totalEpisodeNum;
        public String episodeId;
        /**
         * sequence and totalEpisodeNum are strings, while categoryId and status are ints.
         */
        public String sequence;
        public String categoryName;
        public int categoryId;
        public String coverUrl;
        public String coverUrlMin;
        public String createTime;
        public String updateTime;
        public String extend;
        public String source;
        public String userId;
        public int status;

        //自定义数据================================
        public int type = 1;//1：剧集   2：广点通的广告 3：穿山甲的广告
        /**
         * Starts false, so every new row is unselected until code marks it.
         */
        public boolean isChecked;//是否选中该条数据
        /**
         * Starts true, so a new row counts as not yet having loaded its ad until code clears the
         * flag.
         */
        public boolean isFirstLoadAd = true;//是否第一次加载广告
        /**
         * Null unless an ad is attached; rows left at type 1 carry none.
         */
        public GMNativeAd ad;
    }
}
