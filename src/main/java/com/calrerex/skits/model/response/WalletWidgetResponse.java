/*
 * Groups five int values about circles and awards, each 0 until assigned.
 */
package com.calrerex.skits.model.response;

public class WalletWidgetResponse {
    public int singleCircleAward;
    public int singleCircleSecond;
    public int circleNum;
    public int circleAwardShow;
    public int giveNum;
}
