package pay;

/**
 * Where a member purchase comes from: type "1" from a locked episode, "2" from the member screen;
 * extra names the series.
 */
public class PayConfig {
    public static String type = "1";
    public static String extra = "";
}
