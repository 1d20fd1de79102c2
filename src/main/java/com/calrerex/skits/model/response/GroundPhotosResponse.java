/*
 * One page of photo records, each a URL with a string id, plus page and total counts.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class GroundPhotosResponse {
    public int pages;
    public int total;
    public List<RecordsDTO> records;

    public static class RecordsDTO {
        public String photoUrl;
        public String id;
    }
}
