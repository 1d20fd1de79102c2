/*
 * Carries one integer award amount, which is 0 until set.
 */
package com.calrerex.skits.model.response;

public class AddMoneySingleResponse {

    public int awardNum;
}
