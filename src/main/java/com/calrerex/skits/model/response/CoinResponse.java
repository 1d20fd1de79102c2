/*
 * Holds money, remaining and unit values, all kept as strings.
 */
package com.calrerex.skits.model.response;

public class CoinResponse {
    public String money;
    public String remain;
    public String unit;
}
