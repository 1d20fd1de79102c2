/*
 * Lists membership price tiers, each with ids, a sort order, a selected marker, current and
 * original prices, a pay type and a day count.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class MemberPayListResponse {

    public List<UserVipGearsConfListDTO> userVipGearsConfList;

    public static class UserVipGearsConfListDTO {
        public int id;
        public int vipConfId;
        public int sort;
        /**
         * An int rather than a boolean, so callers compare it with a number.
         */
        public int selected;
        /**
         * Both prices are strings, so arithmetic or ordering needs parsing first.
         */
        public String vipCurrentPrice;
        public String vipOriginPrice;
        public int payType;
        public int vipDays;//会员到期天数
        public String cueWords;
        public String corner;
        public String createTime;
        public String updateTime;
    }
}
