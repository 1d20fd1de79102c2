/*
 * Holds a single integer award amount, 0 when unset.
 */
package com.calrerex.skits.model.response;

public class SignResponse {

    public int awardNum;
}
