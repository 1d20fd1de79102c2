package o1;

/**
 * The install channel, split from "channel_subChannel_extra", and the deep link into an episode.
 */
public class AppConfig {
    public static String channel = "default";
    public static String subChannel = "";
    public static String extra = "";
    public static String channelCode = "";
    public static String linkMovieId = "";
    public static String linkEpisodeId = "";
}
