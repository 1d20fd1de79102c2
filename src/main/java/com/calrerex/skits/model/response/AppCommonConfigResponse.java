/*
 * App-wide settings: a countdown in seconds, two integer switches and a phone string.
 */
package com.calrerex.skits.model.response;

public class AppCommonConfigResponse {

    public int countDownSecond;
    public int integralSwitch;
    public String kefuPhone;
    public int rechargeLoginSwitch;
}
