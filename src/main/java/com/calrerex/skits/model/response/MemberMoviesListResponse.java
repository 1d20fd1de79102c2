/*
 * A list of movie entries with ids, a cover, a category and ordering numbers; status is a string
 * here, while marketStatus is an int.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class MemberMoviesListResponse {
    public List<ListDTO> list;

    public static class ListDTO {
        public String movieId;
        public String movieName;
        public String status;
        public String episodeId;
        public String coverUrl;
        /**
         * sort and sequence are ints here, unlike the string sequence in the episode rows.
         */
        public int sort;
        public int sequence;
        public int categoryId;
        public String categoryName;
        public int marketStatus;
    }
}
