/*
 * A generic envelope with an int code and a message; data is typed as Object, so callers must cast
 * it.
 */
package com.calrerex.skits.model.response;

public class AdvanceResponse {
    public int code;
    public Object data;
    public String msg;
}
