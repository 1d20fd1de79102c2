/*
 * WeChat Pay parameters for the client, all held as strings.
 */
package com.calrerex.skits.model.response;

public class WxPayResponse {

    public String appid;
    public String nonceStr;
    /**
     * Named packageVal because package is a reserved word in Java and cannot name a field.
     */
    public String packageVal;//package(Android) package(iOS)
    public String partnerId;
    public String prepayId;//prepayid(Android) prepayId(iOS)
    public String sign;
    public String timestamp;
}
