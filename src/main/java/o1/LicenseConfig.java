package o1;

/** The player licence's channel and version, handed to the player SDK at init. */
public class LicenseConfig {
    public static String name = "default_channel";
    public static String key = "1.0.0";
}
