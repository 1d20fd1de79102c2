/*
 * Carries four string fields, all null until set, with no logic of its own.
 */
package com.calrerex.skits.model.request;

public class AdvanceRequest {
    public String aliLoginId;
    public String cashConfId;
    public String cashType;
    public String name;
}
