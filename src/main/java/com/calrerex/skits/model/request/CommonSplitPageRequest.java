/*
 * Paging values shared by subclasses; an unchanged instance asks for page 1 with 15 items.
 */
package com.calrerex.skits.model.request;

public class CommonSplitPageRequest {
    public int pageNum=1;
    public int pageSize=15;
}
