package o1;

/**
 * The server's addresses. baseUrl is read when the first request is made.
 */
public class ServerConfig {
    public static String baseUrl;
    public static String imageUrl;
}
