/*
 * Ad placement ids kept in statics, null until something sets them.
 */
package o1;

public class AdIdConfig {
    public static String splashId;
    public static String bannerId;
    public static String rewardId;
    public static String fullId;
    public static String feedId;
}
