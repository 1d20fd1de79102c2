/*
 * Holds a reinstall flag, false by default, and a channel code string, null by default.
 */
package com.calrerex.skits.model.request;

public class AppStartRequest {
    public boolean reInstall;
    public String linkChannelCode;
}
