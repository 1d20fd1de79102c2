/*
 * Update info: a force flag plus Android version and download strings.
 */
package com.calrerex.skits.model.response;

public class AppUpdateResponse {
    public boolean forceUpdate;
    public String androidVersionUpdate;
    public String androidDownloadUrl;
    public String androidPubVersion;
}
