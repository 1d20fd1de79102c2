/*
 * Holds two strings, both null until assigned.
 */
package com.calrerex.skits.model.response;

public class PayOrderResponse {
    public String orderId;//订单号
    public String appPayResponse;//签名，请求参数为微信支付的时候才返回 type=1时，即微信支付
}
