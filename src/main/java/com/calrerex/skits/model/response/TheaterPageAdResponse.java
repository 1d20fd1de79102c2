/*
 * Describes one ad placement by its ids and name; its adInfo field reuses the ad list model's
 * settings type.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class TheaterPageAdResponse {

    /**
     * Typed as AdListResponse.AdInfoDTO, so code reading it uses that class's adList, timing and
     * spacing fields.
     */
    public AdListResponse.AdInfoDTO adInfo;
    public int adLocationId;
    public int adPageId;
    public int columnOneId;
    public String name;
    public String tacticsName;

    public static class AdInfoDTO {

        public List<AdListResponse.AdInfoDTO.AdListDTO> adList;
        public int carouselSeconds;
        public int intervalNum;
        public int startPlace;

        public static class AdListDTO {

            public String adId;
            public int adPlatform;
            public int sortNum;
        }
    }
}
