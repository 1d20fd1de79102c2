/*
 * Wraps the single code string sent for login; null until set.
 */
package com.calrerex.skits.model.request;

public class LoginRequest {
    public String code;
}
