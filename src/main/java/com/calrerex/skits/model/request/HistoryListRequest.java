/*
 * Paging values with the same defaults as the shared paging base, page 1 and size 15, but declared
 * here instead of inherited.
 */
package com.calrerex.skits.model.request;

public class HistoryListRequest {
    public int pageNum = 1;
    public int pageSize = 15;
}
