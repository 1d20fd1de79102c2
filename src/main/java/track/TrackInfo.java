package track;

/**
 * What the analytics events of the current page carry: the series and the page type.
 */
public class TrackInfo {
    public static String movieId = "";
    public static String pageType = "";
}
