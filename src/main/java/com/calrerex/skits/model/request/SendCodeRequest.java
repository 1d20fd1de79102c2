/*
 * Holds one phone number string, null until assigned.
 */
package com.calrerex.skits.model.request;

public class SendCodeRequest {
    public String phone;
}
