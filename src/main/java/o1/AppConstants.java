package o1;

public class AppConstants {
    /** The analytics server. */
    public static String dataUrl;
}
