/*
 * Describes one ad placement through its location, page and column ids, with nested settings that
 * list ad entries along with timing and spacing numbers.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class AdListResponse {

    public AdInfoDTO adInfo;
    public int adLocationId;
    public int adPageId;
    public int columnOneId;
    public String name;
    public String tacticsName;

    /**
     * Placement settings: adList starts null, and each int stays 0 until assigned.
     */
    public static class AdInfoDTO {

        public List<AdListDTO> adList;
        public int carouselSeconds;
        public int intervalNum;
        public int startPlace;

        /**
         * One ad entry, given by id, platform code and sort order.
         */
        public static class AdListDTO {

            public String adId;
            public int adPlatform;
            public int sortNum;
        }
    }
}
