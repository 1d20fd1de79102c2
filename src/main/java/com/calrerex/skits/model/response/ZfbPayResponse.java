/*
 * A body string with a success flag that starts false.
 */
package com.calrerex.skits.model.response;

public class ZfbPayResponse {

    public String body;
    public boolean success;
}
