/*
 * Pairs an order id with a status string; both start null.
 */
package com.calrerex.skits.model.request;

public class PayNotifyRequest {
    public String orderId;
    public String status;
}
