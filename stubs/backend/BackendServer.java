// Stand-in for the app's backend server, which can't be had here: a small working server on this
// machine that serves every endpoint of api.ApiService in the ResEntity envelope, keeps its state
// in memory and computes every answer from it and the request. Seed data: seed.json beside it.
// It also answers the ad stand-in's reward verify (POST /ad/verify) and the web pages the app opens.
// Start it in-process with start(0) (a free port), or by itself with main (see the README).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    public static final int CODE_OK = 200;
    public static final int CODE_ERROR = 400;
    public static final int CODE_TOKEN_EXPIRED = 401;

    private static final Gson GSON = new Gson();
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";

    private final JsonObject seed;
    private HttpServer server;

    /** The one WeChat account the WeChat stand-in signs in as. */
    final User user = new User();
    final Map<String, User> tokens = new HashMap<>();
    final Set<String> usedCodes = new HashSet<>();
    final Map<String, Order> orders = new HashMap<>();

    static class User {
        String userid = "10001";
        /** movieId to the last episode watched, in the order followed. */
        final LinkedHashMap<String, String> likes = new LinkedHashMap<>();
        /** movieId to the last episode watched, latest first. */
        final LinkedHashMap<String, String> history = new LinkedHashMap<>();
        final Set<String> unlocked = new HashSet<>();
        long coins;
        String vipEndDate = "";
        final Set<String> signedDays = new HashSet<>();
        final Map<String, Integer> progress = new HashMap<>();
        final Set<String> claimed = new HashSet<>();
        final Map<String, Integer> ringsToday = new HashMap<>();
        final Map<Integer, Integer> withdrawTimes = new HashMap<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        final List<Map<String, Object>> recharges = new ArrayList<>();
    }

    static class Order {
        String orderId;
        String userid;
        int days;
        boolean paid;
    }

    public BackendServer(JsonObject seed) {
        this.seed = seed;
    }

    public static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("backend.seed", "stubs/backend/seed.json");
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on this machine (loopback) at the port, 0 for a free one; answers the base URL. */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("backend stand-in at " + new BackendServer(loadSeed()).start(port));
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        JsonObject json = body.length == 0 ? new JsonObject() : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] answer;
        String type = "application/json; charset=utf-8";
        synchronized (this) {
            if (path.endsWith(".html")) {
                answer = page(path).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals("/ad/verify")) {
                answer = GSON.toJson(verifyReward(json)).getBytes(StandardCharsets.UTF_8);
            } else {
                answer = GSON.toJson(route(path.substring(1), exchange.getRequestHeaders().getFirst("token"), query, json)).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                + "</h1><p>本页面由本机的服务端替身提供。</p></body></html>";
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("code", code);
        res.put("msg", msg);
        res.put("data", data);
        return res;
    }

    static Map<String, Object> ok(Object data) {
        return envelope(CODE_OK, "ok", data);
    }

    static Map<String, Object> error(String msg) {
        return envelope(CODE_ERROR, msg, null);
    }

    public Map<String, Object> route(String endpoint, String token, Map<String, String> q, JsonObject body) {
        switch (endpoint) {
            case "app/start":
                return ok(new HashMap<>());
            case "app/config":
                return ok(seed.get("config"));
            case "app/update":
                return ok(seed.get("version"));
            case "ad/list":
                return ok(ads("adPageId", intOf(q.get("adPageId"))));
            case "ad/theater":
                return ok(ads("columnOneId", intOf(q.get("columnOneId"))));
            case "user/login":
                return login(str(body, "code"));
            default:
                break;
        }
        // No token is no session at all; only a token this server doesn't know has expired.
        if (token == null || token.isEmpty()) {
            return error("请先登录");
        }
        User u = tokens.get(token);
        if (u == null) {
            return envelope(CODE_TOKEN_EXPIRED, "登录已过期", null);
        }
        switch (endpoint) {
            case "user/logout":
                tokens.remove(token);
                return ok(new HashMap<>());
            case "user/info":
                return ok(userInfo(u));
            case "movie/chosen":
                return ok(chosen(u));
            case "movie/episodes":
                return ok(episodeList(u, str(body, "movieId")));
            case "movie/play":
                return play(u, str(body, "movieId"), str(body, "episodeId"));
            case "movie/theater":
                return ok(theater(u, str(body, "levelOneId"), intOr(body, "pageNum", 1), intOr(body, "pageSize", 15)));
            case "like/add":
                for (String movieId : movieIds(body)) {
                    if (!u.likes.containsKey(movieId)) {
                        u.likes.put(movieId, str(body, "episodeId") != null ? str(body, "episodeId") : firstEpisode(movieId));
                        progress(u, "like");
                    }
                }
                return ok(true);
            case "like/remove":
                movieIds(body).forEach(u.likes::remove);
                return ok(true);
            case "like/list":
                return ok(likeList(u, u.likes, intOr(body, "pageNum", 1), intOr(body, "pageSize", 15), true));
            case "history/list":
                return ok(likeList(u, u.history, intOr(body, "pageNum", 1), intOr(body, "pageSize", 15), false));
            case "history/remove":
                movieIds(body).forEach(u.history::remove);
                return ok(true);
            case "member/movies":
                return ok(memberMovies());
            case "member/gears":
                return ok(gears());
            case "member/records":
                return ok(page(recharges(u), intOf(q.get("pageNum")), intOf(q.get("pageSize")), "list"));
            case "pay/order":
                return payOrder(u, str(body, "payType"), str(body, "vipGearId"));
            case "pay/notify":
                return payNotify(u, str(body, "orderId"), str(body, "status"));
            case "coin/balance":
                return ok(coins(u));
            case "welfare/list":
                return ok(welfare(u));
            case "welfare/sign":
                return ok(sign(u));
            case "welfare/claim":
                return claim(u, intOf(q.get("actionType")));
            case "welfare/box":
                return ok(box());
            case "wallet/widget":
                return ok(walletWidget(u, q.get("scene")));
            case "wallet/add":
                return addRing(u, q.get("scene"));
            case "withdraw/amounts":
                return ok(withdrawAmounts(u));
            case "withdraw/advance":
                return advance(u, intOf(str(body, "cashConfId")), str(body, "aliLoginId"), str(body, "name"));
            case "withdraw/records":
                return ok(withdrawRecords(u, intOf(q.get("pageNum")), intOf(q.get("pageSize"))));
            default:
                return error("no such endpoint: " + endpoint);
        }
    }

    // ---- helpers ----

    /** The server's clock. */
    static long clock() {
        return System.currentTimeMillis();
    }

    static String format(long millis) {
        return new SimpleDateFormat(DATE, Locale.ROOT).format(new Date(millis));
    }

    static long parse(String date) {
        try {
            return new SimpleDateFormat(DATE, Locale.ROOT).parse(date).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String now() {
        return format(clock());
    }

    /** The date part of the moment, as the day keys use it. */
    static String day(long millis) {
        return format(millis).substring(0, 10);
    }

    static String today() {
        return day(clock());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int intOr(JsonObject o, String key, int d) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? d : e.getAsInt();
    }

    static int intOf(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static List<String> movieIds(JsonObject body) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        if (body.has("movieIds")) {
            for (JsonElement e : body.getAsJsonArray("movieIds")) {
                ids.add(e.getAsString());
            }
        }
        if (str(body, "movieId") != null) {
            ids.add(str(body, "movieId"));
        }
        return new ArrayList<>(ids);
    }

    static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize, String key) {
        int size = pageSize <= 0 ? 15 : pageSize;
        int from = Math.min(Math.max(pageNum, 1) * size - size, all.size());
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("total", all.size());
        res.put(key, new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        return res;
    }

    JsonObject series(String movieId) {
        for (JsonElement e : seed.getAsJsonArray("series")) {
            if (e.getAsJsonObject().get("movieId").getAsString().equals(movieId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String episodeId(String movieId, int sequence) {
        return movieId + "_e" + sequence;
    }

    String firstEpisode(String movieId) {
        return episodeId(movieId, 1);
    }

    /** 0 free, 1 unlocked by a reward ad, 2 VIP only. */
    static int lockType(JsonObject s, int sequence) {
        if (sequence <= s.get("freeEpisodeNum").getAsInt()) {
            return 0;
        }
        return s.has("vipOnly") && s.get("vipOnly").getAsBoolean() ? 2 : 1;
    }

    boolean isVip(User u) {
        return !u.vipEndDate.isEmpty() && u.vipEndDate.compareTo(now()) > 0;
    }

    boolean playable(User u, JsonObject s, int sequence) {
        int lock = lockType(s, sequence);
        return lock == 0 || isVip(u) || (lock == 1 && u.unlocked.contains(episodeId(s.get("movieId").getAsString(), sequence)));
    }

    Map<String, Object> episode(User u, JsonObject s, int sequence) {
        String movieId = s.get("movieId").getAsString();
        int total = s.get("episodes").getAsInt();
        Map<String, Object> ep = new LinkedHashMap<>();
        ep.put("movieId", movieId);
        ep.put("movieName", s.get("movieName").getAsString());
        ep.put("episodeId", episodeId(movieId, sequence));
        ep.put("name", "第" + sequence + "集");
        ep.put("sequence", String.valueOf(sequence));
        ep.put("nextEpisodeId", sequence < total ? episodeId(movieId, sequence + 1) : "");
        if (playable(u, s, sequence)) {
            ep.put("resource", seed.get("videoUrl").getAsString() + movieId + "/" + sequence + ".mp4");
        }
        ep.put("coverUrl", seed.get("videoUrl").getAsString() + movieId + "/cover.jpg");
        ep.put("totalEpisodeNum", String.valueOf(total));
        ep.put("episodeLockType", playable(u, s, sequence) ? 0 : lockType(s, sequence));
        ep.put("operType", lockType(s, sequence) == 2 ? 2 : s.get("operType").getAsInt());
        ep.put("viewStatus", playable(u, s, sequence) ? 1 : 0);
        ep.put("enjoyStatus", u.likes.containsKey(movieId) ? 1 : 0);
        return ep;
    }

    // ---- endpoints ----

    List<Map<String, Object>> ads(String key, int value) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (!ad.has(key) || ad.get(key).getAsInt() != value) {
                continue;
            }
            Map<String, Object> adItem = new LinkedHashMap<>();
            adItem.put("adId", "ad_" + ad.get("adLocationId").getAsInt());
            adItem.put("adPlatform", 1);
            adItem.put("sortNum", 1);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("adList", List.of(adItem));
            info.put("carouselSeconds", ad.get("carouselSeconds").getAsInt());
            info.put("intervalNum", ad.get("intervalNum").getAsInt());
            info.put("startPlace", ad.get("startPlace").getAsInt());
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("adLocationId", ad.get("adLocationId").getAsInt());
            res.put(key, value);
            res.put("adInfo", info);
            list.add(res);
        }
        return list;
    }

    Map<String, Object> login(String code) {
        if (code == null || code.isEmpty() || !usedCodes.add(code)) {
            return error("登录失败");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        progress(user, "login");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("token", token);
        return ok(res);
    }

    Map<String, Object> userInfo(User u) {
        JsonObject seedUser = seed.getAsJsonObject("user");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userid", u.userid);
        info.put("nickName", seedUser.get("nickName").getAsString());
        info.put("avatar", seedUser.get("avatar").getAsString());
        info.put("sex", seedUser.get("sex").getAsInt());
        info.put("vipEndDate", u.vipEndDate);
        info.put("serverTime", now());
        return info;
    }

    Map<String, Object> chosen(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            String last = u.history.get(s.get("movieId").getAsString());
            list.add(episode(u, s, last == null ? 1 : intOf(last.substring(last.lastIndexOf('e') + 1))));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("episodeBaseResponseList", list);
        return res;
    }

    Map<String, Object> episodeList(User u, String movieId) {
        JsonObject s = series(movieId);
        List<Map<String, Object>> list = new ArrayList<>();
        if (s != null) {
            for (int i = 1; i <= s.get("episodes").getAsInt(); i++) {
                list.add(episode(u, s, i));
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("episodeBaseResponseList", list);
        res.put("movieName", s == null ? "" : s.get("movieName").getAsString());
        res.put("totalEpisodeNum", String.valueOf(list.size()));
        return res;
    }

    Map<String, Object> play(User u, String movieId, String episodeId) {
        if (episodeId == null || !episodeId.contains("_e")) {
            return error("剧集不存在");
        }
        String movie = movieId != null ? movieId : episodeId.substring(0, episodeId.indexOf("_e"));
        JsonObject s = series(movie);
        int sequence = intOf(episodeId.substring(episodeId.indexOf("_e") + 2));
        if (s == null || sequence < 1 || sequence > s.get("episodes").getAsInt()) {
            return error("剧集不存在");
        }
        int nextLocked = sequence;
        while (nextLocked <= s.get("episodes").getAsInt() && playable(u, s, nextLocked)) {
            nextLocked++;
        }
        if (playable(u, s, sequence)) {
            u.history.remove(movie);
            LinkedHashMap<String, String> latestFirst = new LinkedHashMap<>();
            latestFirst.put(movie, episodeId);
            latestFirst.putAll(u.history);
            u.history.clear();
            u.history.putAll(latestFirst);
            if (u.likes.containsKey(movie)) {
                u.likes.put(movie, episodeId);
            }
            progress(u, "play");
        } else {
            nextLocked = firstLocked(u, s);
        }
        Map<String, Object> unlock = new LinkedHashMap<>();
        unlock.put("currentEpisodeId", episodeId);
        unlock.put("currentUnlockNote", String.valueOf(s.get("defaultUnlockNum").getAsInt()));
        unlock.put("nextUnlockNote", String.valueOf(s.get("defaultUnlockNum").getAsInt()));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("movieId", movie);
        res.put("movieName", s.get("movieName").getAsString());
        res.put("defaultUnlockNum", s.get("defaultUnlockNum").getAsInt());
        res.put("freeEpisodeNum", s.get("freeEpisodeNum").getAsInt());
        res.put("nextUnlockEpisodeNum", nextLocked);
        res.put("episodeBaseResponse", episode(u, s, sequence));
        res.put("unlockMovieResponse", unlock);
        return ok(res);
    }

    int firstLocked(User u, JsonObject s) {
        for (int i = 1; i <= s.get("episodes").getAsInt(); i++) {
            if (!playable(u, s, i)) {
                return i;
            }
        }
        return s.get("episodes").getAsInt();
    }

    Map<String, Object> movieItem(User u, JsonObject s, String nowEpisode) {
        Map<String, Object> m = new LinkedHashMap<>();
        String movieId = s.get("movieId").getAsString();
        m.put("movieId", movieId);
        m.put("movieName", s.get("movieName").getAsString());
        m.put("introduction", s.get("introduction").getAsString());
        m.put("coverUrl", seed.get("videoUrl").getAsString() + movieId + "/cover.jpg");
        m.put("nowEpisodeId", nowEpisode != null ? nowEpisode : firstEpisode(movieId));
        m.put("totalEpisodeNum", String.valueOf(s.get("episodes").getAsInt()));
        m.put("enjoyStatus", u.likes.containsKey(movieId) ? 1 : 0);
        m.put("categoryId", s.get("categoryId").getAsInt());
        m.put("categoryName", s.get("categoryName").getAsString());
        m.put("status", s.get("status").getAsInt());
        return m;
    }

    Map<String, Object> theater(User u, String levelOneId, int pageNum, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String column = levelOneId == null || levelOneId.equals("0") ? null : levelOneId;
        for (JsonElement e : seed.getAsJsonArray("columnTwo")) {
            JsonObject c = e.getAsJsonObject();
            if (column != null && !column.equals(c.get("levelOneId").getAsString())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", c.get("id").getAsString());
            row.put("name", c.get("name").getAsString());
            row.put("levelOneId", c.get("levelOneId").getAsString());
            row.put("type", c.get("type").getAsInt());
            row.put("style", c.get("style").getAsInt());
            List<Map<String, Object>> movies = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("movies")) {
                String movieId = id.getAsString();
                movies.add(movieItem(u, series(movieId), u.history.get(movieId)));
            }
            row.put("list", movies);
            rows.add(row);
        }
        Map<String, Object> res = page(rows, pageNum, pageSize, "columnTwoList");
        res.put("pages", (rows.size() + Math.max(pageSize, 1) - 1) / Math.max(pageSize, 1));
        res.put("columnOneList", seed.get("columnOne"));
        return res;
    }

    Map<String, Object> likeList(User u, Map<String, String> source, int pageNum, int pageSize, boolean latestFollowedFirst) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> ids = new ArrayList<>(source.keySet());
        if (latestFollowedFirst) {
            java.util.Collections.reverse(ids);
        }
        for (String movieId : ids) {
            JsonObject s = series(movieId);
            String episodeId = source.get(movieId);
            Map<String, Object> m = movieItem(u, s, episodeId);
            m.put("episodeId", episodeId);
            m.put("sequence", episodeId.substring(episodeId.indexOf("_e") + 2));
            m.put("lastEpisodeId", episodeId(movieId, s.get("episodes").getAsInt()));
            m.put("userId", u.userid);
            rows.add(m);
        }
        Map<String, Object> res = page(rows, pageNum, pageSize, "responselist");
        res.remove("total");
        return res;
    }

    Map<String, Object> memberMovies() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("vipOnly") && s.get("vipOnly").getAsBoolean()) {
                Map<String, Object> m = movieItem(user, s, null);
                m.put("episodeId", "");
                list.add(m);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("list", list);
        return res;
    }

    Map<String, Object> gears() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("gears")) {
            JsonObject g = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.get("id").getAsInt());
            m.put("vipDays", g.get("vipDays").getAsInt());
            m.put("vipCurrentPrice", g.get("vipCurrentPrice").getAsString());
            m.put("vipOriginPrice", g.get("vipOriginPrice").getAsString());
            m.put("cueWords", g.get("cueWords").getAsString());
            m.put("corner", g.get("corner").getAsString());
            m.put("selected", g.has("selected") ? g.get("selected").getAsInt() : 0);
            list.add(m);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("userVipGearsConfList", list);
        return res;
    }

    Map<String, Object> payOrder(User u, String payType, String gearId) {
        JsonObject gear = null;
        for (JsonElement e : seed.getAsJsonArray("gears")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(gearId)) {
                gear = e.getAsJsonObject();
            }
        }
        if (gear == null || !("0".equals(payType) || "1".equals(payType))) {
            return error("下单失败");
        }
        Order order = new Order();
        order.orderId = "o" + (orders.size() + 1) + "_" + System.nanoTime();
        order.userid = u.userid;
        order.days = gear.get("vipDays").getAsInt();
        orders.put(order.orderId, order);
        JsonObject pay = new JsonObject();
        if ("0".equals(payType)) {
            // In this stub the appid and partnerId are fixed strings and the prepayId is built
            // from the local order id, unlike WeChat Pay, where the prepay id is issued by its
            // order API for a registered app and merchant.
            pay.addProperty("appid", "YOUR_WECHAT_APP_ID");
            pay.addProperty("partnerId", "stand-in-partner");
            pay.addProperty("prepayId", "wx_" + order.orderId);
            pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            pay.addProperty("timestamp", String.valueOf(clock() / 1000));
            pay.addProperty("packageVal", "Sign=WXPay");
            // This sign is only the hex of Java's String.hashCode over the order id and the price,
            // with no merchant key, so it is not a signature that WeChat Pay would compute or
            // accept.
            pay.addProperty("sign", Integer.toHexString((order.orderId + gear.get("vipCurrentPrice").getAsString()).hashCode()));
        } else {
            // The order string here carries no sign or sign_type parameter, unlike the signed
            // order string that Alipay's app payment expects.
            pay.addProperty("body", "app_id=stand-in&out_trade_no=" + order.orderId + "&total_amount=" + gear.get("vipCurrentPrice").getAsString());
            pay.addProperty("success", true);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("orderId", order.orderId);
        res.put("appPayResponse", pay.toString());
        return ok(res);
    }

    Map<String, Object> payNotify(User u, String orderId, String status) {
        Order order = orders.get(orderId);
        if (order == null || !order.userid.equals(u.userid)) {
            return error("订单不存在");
        }
        if ("1".equals(status) && !order.paid) {
            order.paid = true;
            long base = isVip(u) ? parse(u.vipEndDate) : clock();
            u.vipEndDate = format(base + order.days * 86400000L);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("vipEndDate", u.vipEndDate);
            record.put("days", order.days);
            record.put("sourceType", 1);
            u.recharges.add(0, record);
        }
        return ok(new HashMap<>());
    }

    /** The recharge records, each expired once its end date has passed. */
    static List<Map<String, Object>> recharges(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : u.recharges) {
            Map<String, Object> m = new LinkedHashMap<>(record);
            m.put("expire", parse((String) record.get("vipEndDate")) <= clock());
            list.add(m);
        }
        return list;
    }

    Map<String, Object> coins(User u) {
        int perYuan = seed.get("coinsPerYuan").getAsInt();
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("remain", String.valueOf(u.coins));
        res.put("money", String.format(Locale.ROOT, "%.2f", u.coins / (double) perYuan));
        res.put("unit", "元");
        return res;
    }

    void progress(User u, String event) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("event").getAsString().equals(event)) {
                String key = taskKey(t);
                u.progress.put(key, Math.min(u.progress.getOrDefault(key, 0) + 1, t.get("targetNum").getAsInt()));
            }
        }
    }

    /** Daily tasks count per day; newbie tasks (type 2) once. */
    static String taskKey(JsonObject t) {
        return t.get("actionType").getAsInt() + (t.get("type").getAsInt() == 1 ? "@" + today() : "");
    }

    /**
     * The day of the seven-day sign-in cycle that the days signed in a row have reached (ending
     * today, or yesterday while today is not signed yet): 1 to 7, or 0 when the next sign starts a
     * cycle.
     */
    static int cycleDay(User u) {
        boolean signedToday = u.signedDays.contains(today());
        long d = clock() - (signedToday ? 0 : 86400000L);
        int streak = 0;
        while (u.signedDays.contains(day(d))) {
            streak++;
            d -= 86400000L;
        }
        return signedToday ? (streak - 1) % 7 + 1 : streak % 7;
    }

    List<Map<String, Object>> welfare(User u) {
        JsonArray awards = seed.getAsJsonArray("signAwards");
        boolean signedToday = u.signedDays.contains(today());
        int done = cycleDay(u);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("day", i);
            m.put("isSign", i <= done ? 1 : 0);
            m.put("continueDay", done);
            m.put("todaySignStatus", signedToday ? 1 : 0);
            m.put("num", awards.get(i - 1).getAsDouble());
            days.add(m);
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            int now = u.progress.getOrDefault(taskKey(t), 0);
            int target = t.get("targetNum").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("actionType", t.get("actionType").getAsInt());
            m.put("type", t.get("type").getAsInt());
            m.put("name", t.get("name").getAsString());
            m.put("taskTip", t.get("taskTip").getAsString());
            m.put("targetNum", target);
            m.put("nowTargetNum", now);
            m.put("giveNum", t.get("giveNum").getAsInt());
            m.put("randomGold", t.has("randomGold") ? t.get("randomGold").getAsString() : String.valueOf(t.get("giveNum").getAsInt()));
            m.put("status", u.claimed.contains(taskKey(t)) ? 4 : now >= target ? 3 : now > 0 ? 2 : 1);
            tasks.add(m);
        }
        Map<String, Object> signCard = new LinkedHashMap<>();
        signCard.put("type", 1);
        signCard.put("name", "连续签到" + done + "天");
        signCard.put("result", days);
        Map<String, Object> taskCard = new LinkedHashMap<>();
        taskCard.put("type", 2);
        taskCard.put("name", "每日任务");
        taskCard.put("result", tasks);
        return List.of(signCard, taskCard);
    }

    Map<String, Object> sign(User u) {
        Map<String, Object> res = new LinkedHashMap<>();
        if (!u.signedDays.add(today())) {
            res.put("awardNum", 0);
            return res;
        }
        int award = seed.getAsJsonArray("signAwards").get(cycleDay(u) - 1).getAsInt();
        u.coins += award;
        res.put("awardNum", award);
        return res;
    }

    Map<String, Object> claim(User u, int actionType) {
        for (JsonElement e : seed.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("actionType").getAsInt() != actionType) {
                continue;
            }
            if (u.progress.getOrDefault(taskKey(t), 0) < t.get("targetNum").getAsInt() || !u.claimed.add(taskKey(t))) {
                return error("任务未完成");
            }
            u.coins += t.get("giveNum").getAsInt();
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("awardNum", t.get("giveNum").getAsInt());
            return ok(res);
        }
        return error("任务不存在");
    }

    Map<String, Object> box() {
        JsonObject b = seed.getAsJsonObject("box");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("id", "box1");
        res.put("seconds", b.get("seconds").getAsLong());
        res.put("randomCoin", b.get("randomCoin"));
        res.put("showCoin", b.get("showCoin").getAsString());
        return res;
    }

    Map<String, Object> walletWidget(User u, String scene) {
        JsonObject w = seed.getAsJsonObject("wallet");
        Map<String, Object> res = new LinkedHashMap<>();
        for (String key : w.keySet()) {
            res.put(key, w.get(key).getAsInt());
        }
        res.put("circleNum", Math.max(0, w.get("circleNum").getAsInt() - u.ringsToday.getOrDefault(today() + scene, 0)));
        return res;
    }

    Map<String, Object> addRing(User u, String scene) {
        JsonObject w = seed.getAsJsonObject("wallet");
        String key = today() + scene;
        if (u.ringsToday.getOrDefault(key, 0) >= w.get("circleNum").getAsInt()) {
            return error("今日已领完");
        }
        u.ringsToday.merge(key, 1, Integer::sum);
        u.coins += w.get("singleCircleAward").getAsInt();
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("awardNum", w.get("singleCircleAward").getAsInt());
        return ok(res);
    }

    Map<String, Object> withdrawAmounts(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("withdrawAmounts")) {
            JsonObject a = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.get("id").getAsInt());
            m.put("cashPrice", a.get("cashPrice").getAsString());
            m.put("cashType", 9);
            m.put("remainCount", a.get("times").getAsInt() - u.withdrawTimes.getOrDefault(a.get("id").getAsInt(), 0));
            list.add(m);
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("list", list);
        return res;
    }

    Map<String, Object> advance(User u, int amountId, String account, String name) {
        if (account == null || account.isEmpty() || name == null || name.isEmpty()) {
            return error("请填写支付宝账号和实名");
        }
        for (JsonElement e : seed.getAsJsonArray("withdrawAmounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("id").getAsInt() != amountId) {
                continue;
            }
            long cost = Math.round(Double.parseDouble(a.get("cashPrice").getAsString()) * seed.get("coinsPerYuan").getAsInt());
            if (u.coins < cost) {
                return error("账户余额不足");
            }
            if (u.withdrawTimes.getOrDefault(amountId, 0) >= a.get("times").getAsInt()) {
                return error("剩余提现次数为0");
            }
            u.coins -= cost;
            u.withdrawTimes.merge(amountId, 1, Integer::sum);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("id", u.withdrawals.size() + 1);
            record.put("cashPrice", a.get("cashPrice").getAsString());
            record.put("status", 2);
            record.put("createTime", now());
            record.put("pname", name);
            u.withdrawals.add(0, record);
            progress(u, "withdraw");
            return ok(null);
        }
        return error("提现金额不存在");
    }

    Map<String, Object> withdrawRecords(User u, int pageNum, int pageSize) {
        Map<String, Object> res = page(u.withdrawals, pageNum, pageSize, "list");
        double total = 0;
        for (Map<String, Object> w : u.withdrawals) {
            total += Double.parseDouble((String) w.get("cashPrice"));
        }
        res.put("totalCash", total);
        res.put("total", String.valueOf(u.withdrawals.size()));
        return res;
    }

    /**
     * The ad stand-in's server-side verify: the custom data says what the reward is for (an
     * episode unlock, treasure-box or task coins); the reward is recorded and the verify answered.
     */
    public Map<String, Object> verifyReward(JsonObject body) {
        Map<String, Object> res = new LinkedHashMap<>();
        String extra = str(body, "gromoreExtra");
        res.put("gromoreExtra", extra);
        res.put("transId", UUID.randomUUID().toString());
        User u = user.userid.equals(str(body, "userId")) ? user : null;
        if (u == null || extra == null || extra.isEmpty()) {
            res.put("isGroMoreServerSideVerify", false);
            res.put("reason", 1);
            return res;
        }
        JsonObject data = new JsonParser().parse(extra).getAsJsonObject();
        String movieId = str(data, "movieId");
        if (movieId != null && !movieId.isEmpty() && series(movieId) != null) {
            JsonObject s = series(movieId);
            int count = intOr(data, "defaultUnlockNum", 0) > 0 ? data.get("defaultUnlockNum").getAsInt() : s.get("defaultUnlockNum").getAsInt();
            for (int i = 1; i <= s.get("episodes").getAsInt() && count > 0; i++) {
                if (!playable(u, s, i) && lockType(s, i) == 1) {
                    u.unlocked.add(episodeId(movieId, i));
                    count--;
                }
            }
        } else if (str(data, "treaId") != null) {
            u.coins += intOf(str(data, "reward_amount") != null ? str(data, "reward_amount") : str(data, "gold"));
            progress(u, "box");
        } else if (str(data, "gold") != null) {
            u.coins += intOf(str(data, "gold"));
            progress(u, "adtask");
        }
        res.put("isGroMoreServerSideVerify", true);
        res.put("reason", 0);
        return res;
    }
}
