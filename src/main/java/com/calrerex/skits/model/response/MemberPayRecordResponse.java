/*
 * A total count with membership records, each holding an end date string, a source type, an expiry
 * flag and a day count.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class MemberPayRecordResponse {

    public int total;
    public List<ListDTO> list;

    public static class ListDTO {
        public String vipEndDate;
        public int sourceType;
        public int userid;
        public boolean expire;
        public int days;
    }
}
