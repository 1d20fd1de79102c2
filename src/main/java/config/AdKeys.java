/*
 * Holds the advertising app id as a shared string constant.
 */
package config;

public class AdKeys {
    public static final String appId = "YOUR_AD_APP_ID";
}
