/*
 * Lists withdrawal options, each with an id, a remaining count, a cash type and a price string.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class WithdrawAmountListResponse {

    public List<ListDTO> list;

    public static class ListDTO {
        public int id;
        public int remainCount;
        /**
         * An int here, while AdvanceRequest sends cashType as a string, so the value must be
         * converted when reused.
         */
        public int cashType;
        public String cashPrice;
    }
}
