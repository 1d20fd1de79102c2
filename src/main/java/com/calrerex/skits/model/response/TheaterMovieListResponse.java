/*
 * One page of a browse screen with a list of level-one tabs and a list of level-two sections, each
 * section holding movie rows. Sections and movie rows both have a client-side type that starts at
 * 1 and a GMNativeAd field. An ad can therefore sit between sections or between movies within a
 * section.
 */
package com.calrerex.skits.model.response;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.List;

public class TheaterMovieListResponse {

    public int pages;

    public List<ColumnTwoListDTO> columnTwoList;

    public List<ColumnOneListDTO> columnOneList;

    public static class ColumnTwoListDTO {
        public String id;
        public String name;
        public String levelOneId;
        /**
         * Null until assigned, so a section with no movie list must be checked before iterating.
         */
        public List<ListDTO> list;
        public int style;

        //自定义数据===============================
        public int type = 1;//1：视频   2：广点通的广告 3：穿山甲的广告
        //广点通广告
        public GMNativeAd ad;

        /**
         * One movie in a section; nowEpisodeId, lastEpisodeId, nowSequence and totalEpisodeNum are
         * all strings.
         */
        public static class ListDTO {
            public String movieId;
            public String movieName;
            public String introduction;
            public String coverUrl;
            public String nowEpisodeId;
            public String lastEpisodeId;
            public String totalEpisodeNum;
            public int enjoyStatus;
            public int categoryId;
            public String categoryName;
            public int contentType;
            public int status;
            public String coverUrlMin;
            public String nowSequence;
            public String author;
            public String lastEpisodeName;

            //自定义数据===============================
            public int type = 1;//1：视频   2：广点通的广告 3：穿山甲的广告
            //广点通广告
            public GMNativeAd ad;
        }
    }

    /**
     * A top-level tab with a string id and a name.
     */
    public static class ColumnOneListDTO {
        public String id;
        public String name;
    }
}
