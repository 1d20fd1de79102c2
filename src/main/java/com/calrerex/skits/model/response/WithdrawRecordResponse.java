/*
 * Withdrawal history: a total given as a double and as a string, plus rows with ids, status, price
 * and timestamps.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class WithdrawRecordResponse {

    /**
     * totalCash and total are separate fields, and nothing here keeps the two in step.
     */
    public double totalCash;
    public String total;
    public List<ListDTO> list;

    public static class ListDTO {
        public int id;
        public String openid;
        public String userid;
        public String pname;
        public int status;
        public String cashPrice;
        public String createTime;
        public String updateTime;
    }
}
