/*
 * Stands in for the app's own backend, which can't be had: a plain HTTP server on this machine
 * that answers the app's API paths from state kept in memory (accounts, profiles, follows, posts,
 * messages, rooms, balances, orders), in the envelope the app parses (api_code 200 ok, 500 error,
 * 505 logged in elsewhere; api_msg; fields or data). The room and chat websockets are in Sockets.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer {
    public static final int DEFAULT_PORT = 18517; // the port in src/main/assets/jusi_qudao.txt
    static final Gson GSON = new Gson();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    final HttpServer http;
    final Sockets ws;
    final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    // state
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), staleTokens = new HashMap<>(), codes = new HashMap<>();
    final Map<String, Set<String>> follows = new HashMap<>(), blacks = new HashMap<>(), likes = new HashMap<>();
    final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), messages = new ArrayList<>(),
            orders = new ArrayList<>(), gifts = new ArrayList<>(), sentGifts = new ArrayList<>();
    /** The devices each user (id) signed in from: id, device ("Android|model id"), token of its sign-in. */
    final Map<String, List<JsonObject>> devices = new HashMap<>();
    /** The device of the request being answered (the app's Device and DeviceModel headers). */
    String device = "";
    int nextUser = 10001, nextId = 1;
    String latestVersion = "1.0.0";

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server: http://127.0.0.1:" + s.getPort() + "/  sockets: " + s.ws.url(""));
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        ws.close();
    }

    StandInServer(int port) throws IOException {
        ws = new Sockets(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        String[][] g = {{"1", "玫瑰", "1"}, {"2", "跑车", "100"}, {"3", "火箭", "500"}};
        for (String[] x : g) {
            gifts.add(o("id", x[0], "name", x[1], "giftname", x[1], "price", x[2], "icon", "static_data/gift/" + x[0] + ".png",
                    "giftimage", "static_data/gift/" + x[0] + ".png", "giftcateid", "1", "is_show", "1", "giftnum", "1", "paytype", "1"));
        }
        JsonObject a = newUser("主播小明", "13800000001", "123456");
        a.addProperty("isshow", "1");
        a.addProperty("showid", String.valueOf(nextId++));
        a.addProperty("room_title", "欢迎来到直播间");
        routes();
        SocialRoutes.register(this);
        WalletRoutes.register(this);
        BaseRoutes.register(this);
        RoomRoutes.register(this);
        Rooms2Routes.register(this);
    }

    String base() {
        return "http://127.0.0.1:" + getPort();
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    static JsonObject ok(Object... kv) {
        JsonObject j = o(kv);
        j.addProperty("api_code", "200");
        if (!j.has("api_msg")) j.addProperty("api_msg", "ok");
        return j;
    }

    static JsonObject err(String msg) {
        return o("api_code", "500", "api_msg", msg);
    }

    static String s(JsonObject j, String k) {
        return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : "";
    }

    static int n(String v) {
        try {
            return (int) Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonArray arr(Collection<? extends JsonElement> c) {
        JsonArray a = new JsonArray();
        c.forEach(a::add);
        return a;
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A message's ts (seconds) as the time text a conversation row shows, e.g. 12-15 23:50. */
    static String timeText(String ts) {
        return new java.text.SimpleDateFormat("MM-dd HH:mm").format(new Date(n(ts) * 1000L));
    }

    Set<String> set(Map<String, Set<String>> m, String k) {
        return m.computeIfAbsent(k, x -> new LinkedHashSet<>());
    }

    JsonObject newUser(String nick, String mobile, String pwd) {
        String id = String.valueOf(nextUser++);
        JsonObject u = o("id", id, "userid", id, "haoma", id, "usernumber", id, "nickname", nick, "mobile", mobile,
                "password", pwd, "gender", "1", "avatar", "", "update_avatar_time", "0", "balance", "1000", "balance2", "0",
                "point", "0", "total_send_gift", "0", "total_ticket", "0", "rank_id", "1", "richlevel", "1", "starlevel", "1",
                "anchor_rank_id", "1", "viplevel", "0", "guizhu", "0", "isshow", "0", "room_title", "", "summary", "",
                "birthday", "2000-01-01", "age", "25", "city", "", "settings", new JsonObject());
        users.put(id, u);
        return u;
    }

    JsonObject user(String idOrNumberOrMobile) {
        JsonObject u = users.get(idOrNumberOrMobile);
        if (u != null) return u;
        for (JsonObject x : users.values()) {
            if (!idOrNumberOrMobile.isEmpty() && (idOrNumberOrMobile.equals(s(x, "haoma")) || idOrNumberOrMobile.equals(s(x, "mobile")))) return x;
        }
        return null;
    }

    /** A user as others see it, with counts and relations computed from the state. */
    JsonObject view(JsonObject u, String viewer) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.remove("pay_pwd");
        String id = s(u, "id");
        long fans = follows.values().stream().filter(f -> f.contains(id)).count();
        v.addProperty("fans_num", String.valueOf(fans));
        v.addProperty("follow_num", String.valueOf(set(follows, id).size()));
        v.addProperty("is_follow", viewer != null && set(follows, viewer).contains(id) ? "1" : "0");
        v.addProperty("isfav", s(v, "is_follow"));
        v.addProperty("isblock", viewer != null && set(blacks, viewer).contains(id) ? "1" : "0");
        v.addProperty("is_friend", viewer != null && set(follows, viewer).contains(id) && set(follows, id).contains(viewer) ? 1 : 0);
        v.addProperty("online", ws.isOnline(id) ? "1" : "0");
        return v;
    }

    /** A live-list item for a user who is showing. */
    JsonObject liveItem(JsonObject u, String viewer) {
        JsonObject v = view(u, viewer);
        String num = s(u, "haoma");
        return o("id", s(u, "showid"), "user_id", s(u, "id"), "roomnumber", num, "haoma", num, "nickname", s(u, "nickname"),
                "room_title", s(u, "room_title"), "showtitle", s(u, "room_title"), "people_num", String.valueOf(ws.roomSize(num)),
                "view_num", String.valueOf(ws.roomSize(num)), "img1", "static_data/showcover/" + num + ".png", "gender", s(u, "gender"),
                "rank_id", s(u, "anchor_rank_id"), "viplevel", s(u, "viplevel"), "showercateid", s(u, "showercateid"),
                "room_type", s(u, "room_type"), "location", s(u, "city"), "update_avatar_time", s(u, "update_avatar_time"),
                "point", s(u, "point"), "uptime", s(u, "showtime"), "anchor", v, "user", v);
    }

    static JsonArray page(List<JsonObject> all, Req r) {
        int num = n(r.p("num")), page = n(r.p("page"));
        if (num <= 0 || num > 200) return arr(all);
        int from = Math.max(0, page) * num; // pages count from 0, as the app's list screens send them
        return arr(all.subList(Math.min(from, all.size()), Math.min(from + num, all.size())));
    }

    JsonObject list(List<JsonObject> all, Req r) {
        return ok("data", page(all, r), "total", String.valueOf(all.size()));
    }

    List<JsonObject> users(Predicate<JsonObject> f, Req r) {
        return users.values().stream().filter(f).map(u -> view(u, r.uid)).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- http

    static class Req {
        String key, arg = "", uid, auth, device = "";
        JsonObject me;
        final Map<String, String> params = new HashMap<>();

        String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] out;
        String type = "application/json;charset=utf-8";
        if (path.matches(".*\\.(png|jpg|jpeg|gif|webp)$") || path.endsWith("avatar.php")) {
            out = PNG;
            type = "image/png";
        } else {
            Req r = new Req();
            parse(ex.getRequestURI().getRawQuery(), r.params, true);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.trim().startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e ->
                        r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else if (ct.contains("multipart")) {
                String b = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : body.split(java.util.regex.Pattern.quote(b))) {
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?[^\\n]*\\n(?:[^\\n]+\\n)*\\r?\\n([\\s\\S]*)\\r\\n$").matcher(part);
                    if (m.find()) r.params.put(m.group(1), m.group(3) != null ? "static_data/upload/" + m.group(3) : m.group(4));
                }
            } else {
                parse(body, r.params, false);
            }
            for (String h : new String[]{"token", "Authorization"}) {
                String t = ex.getRequestHeaders().getFirst(h);
                if (r.p("token").isEmpty() && t != null) r.params.put("token", t);
            }
            r.auth = ex.getRequestHeaders().getFirst("Authorization"); // where a "token" parameter means something else
            Map<String, String> h = new HashMap<>();
            parse("m=" + ex.getRequestHeaders().getFirst("DeviceModel") + "&d=" + ex.getRequestHeaders().getFirst("Device"), h, false);
            String id = h.get("d").contains(";;android") ? " " + h.get("d").substring(h.get("d").indexOf(";;android") + 9) : "";
            r.device = "Android|" + ("null".equals(h.get("m")) ? "Android" : h.get("m")) + id;
            path = path.replaceFirst("^v\\d/", "");
            r.key = path.endsWith(".php") && !r.p("action").isEmpty() ? r.p("action") : path.replaceFirst("\\.php$", "");
            JsonObject reply;
            synchronized (this) {
                device = r.device;
                reply = handle(r);
            }
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parse(String q, Map<String, String> into, boolean query) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            if (query) v = v.replace("+", "%2B");
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    JsonObject handle(Req r) {
        String tok = r.p("token");
        if (!tok.isEmpty()) {
            if (staleTokens.containsKey(tok) && !tokens.containsKey(tok)) {
                return o("api_code", "505", "api_msg", "您的账号已在其他设备登录");
            }
            r.uid = tokens.containsKey(tok) || r.auth == null ? tokens.get(tok) : tokens.get(r.auth);
            r.me = r.uid == null ? null : users.get(r.uid);
        }
        String key = r.key;
        for (int i = 0; i < 5; i++) {
            Function<Req, JsonObject> h = routes.get(key);
            if (h != null) return h.apply(r);
            if (key.startsWith("live/list/") || key.startsWith("onetoone/list/")) return liveList(r, key);
            int cut = key.lastIndexOf('/');
            if (cut < 0) break;
            r.arg = key.substring(cut + 1) + (r.arg.isEmpty() ? "" : "/" + r.arg);
            key = key.substring(0, cut);
        }
        return fallback(r);
    }

    /** A path no job has needed yet: a plain success, with an empty list where one is asked for. */
    static JsonObject fallback(Req r) {
        return ok("data", r.key.contains("list") || r.key.contains("rank") ? new JsonArray() : new JsonObject());
    }

    /** Follow lists are read both as users and as items holding the user under target. */
    JsonObject targets(List<JsonObject> l, Req r) {
        l.forEach(v -> v.add("target", v.deepCopy()));
        return list(l, r);
    }

    void on(String keys, Function<Req, JsonObject> h) {
        for (String k : keys.split(",")) routes.put(k, h);
    }

    /** Wraps a handler that needs a signed-in user. */
    Function<Req, JsonObject> auth(Function<Req, JsonObject> h) {
        return r -> r.me == null ? err("请先登录") : h.apply(r);
    }

    JsonObject login(JsonObject u) {
        String id = s(u, "id");
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().equals(id)) staleTokens.put(e.getKey(), id);
            return e.getValue().equals(id);
        });
        String tok = UUID.randomUUID().toString().replace("-", "");
        tokens.put(tok, id);
        List<JsonObject> mine = devices.computeIfAbsent(id, k -> new ArrayList<>());
        JsonObject d = mine.stream().filter(x -> s(x, "device").equals(device)).findFirst().orElse(null);
        if (d == null) mine.add(d = o("id", String.valueOf(nextId++), "device", device));
        d.addProperty("token", tok);
        return ok("token", tok, "user", view(u, id));
    }

    JsonObject liveList(Req r, String key) {
        Predicate<JsonObject> f = u -> "1".equals(s(u, "isshow"));
        if (key.endsWith("follow")) f = f.and(u -> r.uid != null && set(follows, r.uid).contains(s(u, "id")));
        if (!r.p("cateid").isEmpty() && !key.endsWith("hot")) f = f.and(u -> r.p("cateid").equals(s(u, "showercateid")));
        List<JsonObject> all = users.values().stream().filter(f).map(u -> liveItem(u, r.uid)).collect(Collectors.toList());
        if (key.endsWith("new")) Collections.reverse(all);
        else all.sort(Comparator.comparingInt(x -> -n(s(x, "people_num"))));
        return list(all, r);
    }

    JsonObject postView(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        Set<String> l = set(likes, s(p, "id"));
        v.addProperty("like_num", String.valueOf(l.size()));
        v.addProperty("iszan", viewer != null && l.contains(viewer) ? "1" : "0");
        v.addProperty("comment_num", String.valueOf(comments.stream().filter(c -> s(c, "post_id").equals(s(p, "id"))).count()));
        v.addProperty("view_num", String.valueOf(n(s(p, "view_num")))); // counted as its detail is opened
        if (!v.has("is_top")) v.addProperty("is_top", "0"); // topping is paid through the pay stand-ins, which never pay
        JsonObject u = users.get(s(p, "user_id"));
        if (u != null) v.add("user", view(u, viewer));
        return v;
    }

    JsonObject post(String id) {
        return posts.stream().filter(p -> s(p, "id").equals(id)).findFirst().orElse(null);
    }

    JsonObject roomInfo(Req r) {
        JsonObject a = user(r.p("roomnumber"));
        if (a == null) return err("房间不存在");
        JsonObject v = view(a, r.uid);
        String num = s(a, "haoma");
        v.addProperty("roomnumber", num);
        v.addProperty("showtitle", s(a, "room_title"));
        v.addProperty("isshowing", s(a, "isshow"));
        v.addProperty("download_video_add", "rtmp://127.0.0.1/live/" + s(a, "showid") + "_" + num);
        v.addProperty("max_online_people", String.valueOf(ws.roomSize(num)));
        v.addProperty("api_code", "200");
        v.addProperty("api_msg", "ok");
        return v;
    }

    void routes() {
        // ---- start-up
        on("config", r -> {
            String b = base(), room = ws.url("room"), chat = ws.url("chat");
            JsonObject c = o("cdn_domain", b, "userlist_domain", b, "room_share_address", b + "/", "gamehall_url", b + "/game",
                    "chat_address", room, "address_1v1", room, "yuyin", room, "secret_room", room, "rtc_url", room, "im_domain", chat,
                    "upload_file_type", "1", "upload_file_api_address", b + "/upload", "upload_mult_file_api_address", b + "/upload",
                    "upload_file_api_radio_address", b + "/upload", "money_name", "金币", "money_name2", "钻石", "money_name3", "秀点",
                    "money_name4", "K币", "diamond_money_name", "钻石", "usernumber_name", "ID", "RMB_XNB", "10", "RMB_XNB2", "10",
                    "RMB_GAME", "10", "isPk", "1", "person_verify", "0", "force_mobile", "0", "androidstore_ing", "0",
                    "first_login_gift", "1000", "say_hi_num", "3", "show_info_level", "1", "phone_number", "", "kaibo_title", "开播啦");
            JsonArray levels = new JsonArray();
            for (int i = 1; i <= 5; i++) {
                levels.add(o("id", "" + i, "level", "" + i, "name", "Lv" + i, "min", "" + (i - 1) * 1000, "max", "" + i * 1000, "type", "1", "img", ""));
            }
            return ok("config", c, "data", levels, "data_show", levels);
        });
        on("app_update", r -> {
            String[] a = r.p("version").split("\\."), b = latestVersion.split("\\.");
            int cmp = 0;
            for (int i = 0; i < Math.max(a.length, b.length) && cmp == 0; i++) {
                cmp = Integer.compare(i < a.length ? n(a[i]) : 0, i < b.length ? n(b[i]) : 0);
            }
            return cmp < 0 ? ok("url", base() + "/static_data/app/" + latestVersion + ".apk", "version", latestVersion,
                    "version_must", "0", "isapk", "1", "android_update_info", "新版本 " + latestVersion)
                    : o("api_code", "201", "api_msg", "已是最新版本");
        });
        on("ios_welcome", r -> ok("data", arr(List.of(GSON.toJsonTree(base() + "/static_data/welcome/" + r.p("width") + "x" + r.p("height") + ".png")))));
        on("adbanner,ad/list,v4/indextip/list", r -> ok("data", new JsonArray()));

        // ---- accounts
        on("users/code", r -> {
            String m = r.p("mobile");
            if (m.length() < 4) return err("请输入正确的手机号");
            if ("findpwd".equals(r.p("from")) && user(m) == null) return err("该手机号未注册");
            String code = m.substring(m.length() - 4); // the stand-in's SMS code: the last four digits
            codes.put(m, code);
            return ok("api_msg", "验证码已发送");
        });
        on("users/oauth", r -> {
            if ("13".equals(r.p("type"))) { // a visitor: one account per device id, made on its first visit
                String dev = r.p("external_uid");
                if (dev.isEmpty()) return err("设备号不能为空");
                JsonObject u = users.values().stream().filter(x -> dev.equals(s(x, "visitor_uid"))).findFirst().orElse(null);
                boolean fresh = u == null;
                if (fresh) (u = newUser("游客" + nextUser, "", "")).addProperty("visitor_uid", dev);
                JsonObject reply = login(u);
                reply.addProperty("is_regist", fresh ? "1" : "0");
                return reply;
            }
            if (!"1".equals(r.p("type"))) return err("未登录"); // third-party sign-in is not available
            String m = r.p("external_uid"), pwd = r.p("password");
            if (m.isEmpty() || pwd.isEmpty()) return err("手机号和密码不能为空");
            if (!r.p("token").equals(codes.get(m))) return err("验证码错误");
            if (user(m) != null) return err("该手机号已注册");
            codes.remove(m);
            return login(newUser(r.p("external_name").isEmpty() ? "用户" + m.substring(m.length() - 4) : r.p("external_name"), m, pwd));
        });
        on("users/login", r -> {
            if (r.p("username").isEmpty() || r.p("password").isEmpty()) return err("账号和密码不能为空");
            JsonObject u = user(r.p("username"));
            if (u == null || !r.p("password").equals(s(u, "password"))) return err("账号或密码错误");
            return login(u);
        });
        on("users/reset-pwd", r -> {
            JsonObject u = user(r.p("mobile"));
            if (u == null) return err("该手机号未注册");
            if (r.p("password").isEmpty()) return err("密码不能为空");
            if (!r.p("code").equals(codes.get(r.p("mobile")))) return err("验证码错误");
            u.addProperty("password", r.p("password"));
            codes.remove(r.p("mobile"));
            return ok();
        });
        on("users/set-pwd", auth(r -> {
            if (r.p("password").isEmpty()) return err("密码不能为空");
            r.me.addProperty("password", r.p("password"));
            return ok();
        }));
        // the pay password (set on the pay-password page), checked when a red packet is sent
        on("users/set-pay-pwd", auth(r -> {
            if (!r.p("pay_pwd").matches("\\d{6}")) return err("支付密码为6位数字");
            r.me.addProperty("pay_pwd", r.p("pay_pwd"));
            r.me.addProperty("have_set_pay_pwd", "1");
            return ok();
        }));
        on("users/logout", r -> {
            tokens.remove(r.p("token"));
            return ok();
        });
        on("phone/getNumber,phone/login,ali/loginstring,hwsignrsa", r -> err("未登录"));
        // the devices signed in from; removing one (or all but this one: id=other) signs it out
        on("users/mydevice", auth(r -> {
            List<JsonObject> mine = devices.computeIfAbsent(r.uid, k -> new ArrayList<>());
            if ("remove".equals(r.p("do"))) {
                boolean others = "other".equals(r.p("id"));
                Predicate<JsonObject> gone = d -> others ? !s(d, "token").equals(r.p("token")) : s(d, "id").equals(r.p("id"));
                if (!others && mine.stream().noneMatch(gone)) return err("设备不存在");
                mine.stream().filter(gone).forEach(d -> {
                    if (tokens.remove(s(d, "token")) != null) staleTokens.put(s(d, "token"), r.uid);
                });
                mine.removeIf(gone);
                return ok("api_msg", others ? "已退出其他设备" : "设备已删除");
            }
            return ok("data", arr(mine.stream().map(d -> o("id", s(d, "id"), "userid", r.uid, "device", s(d, "device"),
                    "current", s(d, "token").equals(r.p("token")) ? "1" : "0")).collect(Collectors.toList())));
        }));

        // ---- profile and settings
        on("users", auth(r -> {
            if (!r.arg.isEmpty()) return fallback(r);
            JsonObject v = view(r.me, r.uid);
            v.addProperty("api_code", "200");
            v.addProperty("api_msg", "ok");
            return v;
        }));
        on("users/detail", r -> {
            JsonObject u = user(r.arg.split("/")[0]);
            if (u == null) return err("用户不存在");
            JsonObject v = view(u, r.uid);
            v.addProperty("api_code", "200");
            v.addProperty("api_msg", "ok");
            return v;
        });
        on("users/save", auth(r -> {
            r.params.forEach((k, v) -> {
                if (!k.matches("token|password|id|userid|haoma|usernumber|balance|balance2|point|mobile")) r.me.addProperty(k, v);
            });
            if (r.params.containsKey("avatar")) r.me.addProperty("update_avatar_time", now());
            JsonObject v = view(r.me, r.uid); // read flat, as a User, by UserHelper
            v.addProperty("api_code", "200");
            v.addProperty("api_msg", "ok");
            return v;
        }));
        on("upload_avatar,upload_cover,avatar,upload", r -> {
            if (r.me != null) r.me.addProperty("update_avatar_time", now());
            return ok("url", "static_data/upload/" + nextId++ + ".png", "filename", "static_data/upload/" + nextId + ".png");
        });
        on("privacy/option,user/switch/push,yinshen_set,protect,onetoone_set,reply/setting", auth(r -> {
            JsonObject st = r.me.getAsJsonObject("settings");
            r.params.forEach((k, v) -> {
                if (!k.equals("token")) st.addProperty(k, v);
            });
            return ok("data", st);
        }));

        // ---- follows, fans, blacklist
        on("follow,fav/add,person/follow", auth(r -> {
            JsonObject u = user(r.arg.isEmpty() || r.arg.equals("0") ? r.p(r.params.containsKey("roomnumber") ? "roomnumber" : "usernumber") : r.arg);
            if (u == null) return err("用户不存在");
            if (s(u, "id").equals(r.uid)) return err("不能关注自己");
            set(follows, r.uid).add(s(u, "id"));
            return ok("is_follow", "1", "data", "1");
        }));
        on("unfollow,fav/remove", auth(r -> {
            JsonObject u = user(r.arg.isEmpty() || r.arg.equals("0") ? r.p(r.params.containsKey("roomnumber") ? "roomnumber" : "usernumber") : r.arg);
            if (u != null) set(follows, r.uid).remove(s(u, "id"));
            return ok("is_follow", "0", "data", "0");
        }));
        on("fav/exist", auth(r -> {
            JsonObject u = user(r.p("roomnumber"));
            return ok("exist", u != null && set(follows, r.uid).contains(s(u, "id")) ? "1" : "0");
        }));
        on("follows", r -> {
            String id = r.p("user_id").isEmpty() ? r.uid : r.p("user_id");
            return targets(users(u -> id != null && set(follows, id).contains(s(u, "id")), r), r);
        });
        on("fan/list,fans", r -> {
            String id = r.p("user_id").isEmpty() ? r.uid : r.p("user_id");
            return targets(users(u -> set(follows, s(u, "id")).contains(id), r), r);
        });
        on("friends,address_list_friends", r -> list(users(u -> r.uid != null && set(follows, r.uid).contains(s(u, "id"))
                && set(follows, s(u, "id")).contains(r.uid), r), r));
        on("blacklist/add", auth(r -> {
            if (user(r.arg) == null) return err("用户不存在");
            set(blacks, r.uid).add(s(user(r.arg), "id"));
            return ok();
        }));
        on("blacklist/delete", auth(r -> {
            JsonObject u = user(r.arg);
            if (u != null) set(blacks, r.uid).remove(s(u, "id"));
            return ok();
        }));
        on("blacklist/list", auth(r -> list(users(u -> set(blacks, r.uid).contains(s(u, "id")), r), r)));
        on("search,search-friend", r -> {
            String k = r.p("condition").isEmpty() ? r.p("keyword").isEmpty() ? r.p("key") : r.p("keyword") : r.p("condition");
            if (k.isEmpty()) return err("请输入搜索内容");
            return list(users(u -> s(u, "nickname").contains(k) || s(u, "haoma").equals(k), r), r);
        });

        // ---- rooms
        on("get_room_info", this::roomInfo);
        on("startshow", auth(r -> {
            r.me.addProperty("isshow", "1");
            r.me.addProperty("showid", String.valueOf(nextId++));
            r.me.addProperty("showtime", now());
            r.me.addProperty("room_title", r.p("title").isEmpty() ? s(r.me, "nickname") + "的直播间" : r.p("title"));
            r.me.addProperty("showercateid", r.p("cateid"));
            r.me.addProperty("room_type", r.p("room_type"));
            r.me.addProperty("pwd", r.p("setpwd"));
            return ok("showid", n(s(r.me, "showid")), "pwd", r.p("setpwd"), "msg", "开播成功");
        }));
        on("endshow", auth(r -> {
            r.me.addProperty("isshow", "0");
            return ok();
        }));
        on("get_roomnumber", auth(r -> ok("roomnumber", s(r.me, "haoma"))));
        on("getuserlist", r -> ok("data", arr(ws.roomUsers(r.p("roomnumber")).stream().map(id -> users.get(id))
                .filter(Objects::nonNull).map(u -> view(u, r.uid)).collect(Collectors.toList()))));
        on("online/list,onetoone_list,show_list_cate,guizhu/recommendList,live/catelist", r -> liveList(r, r.key));
        on("gift/list", r -> list(gifts, r));
        on("gift/cate", r -> ok("data", arr(List.of(o("id", "1", "name", "礼物")))));
        on("rankinglist", r -> {
            String f = r.arg.startsWith("platform") || r.arg.startsWith("person") ? "total_send_gift" : "total_ticket";
            List<JsonObject> all = users(u -> true, r);
            all.sort(Comparator.comparingInt(u -> -n(s(u, f))));
            return list(all, r);
        });

        // ---- posts, comments, likes
        on("post", auth(r -> {
            if (r.p("content").isEmpty() && !r.params.containsKey("img0") && r.p("video_address").isEmpty()) return err("内容不能为空");
            JsonArray imgs = new JsonArray();
            r.params.keySet().stream().filter(k -> k.matches("img\\d+")).sorted().forEach(k -> imgs.add(r.params.get(k)));
            JsonObject p = o("id", String.valueOf(nextId++), "user_id", r.uid, "content", r.p("content"), "cateid", r.p("cateid"),
                    "video_address", r.p("video_address"), "imgs", imgs, "imgs_thumb", imgs, "created_at", now(), "uptime", now());
            posts.add(0, p);
            return ok("id", s(p, "id"), "data", postView(p, r.uid));
        }));
        on("post/list", r -> list(posts.stream().filter(p -> r.arg.isEmpty() || r.arg.equals("0") || s(p, "user_id").equals(r.arg))
                .map(p -> postView(p, r.uid)).collect(Collectors.toList()), r));
        on("post/mylist", auth(r -> list(posts.stream().filter(p -> s(p, "user_id").equals(r.uid)).map(p -> postView(p, r.uid)).collect(Collectors.toList()), r)));
        on("post/detail", r -> post(r.arg) == null ? err("帖子不存在") : ok("data", postView(post(r.arg), r.uid)));
        on("post/delete", auth(r -> {
            JsonObject p = post(r.arg);
            if (p == null || !s(p, "user_id").equals(r.uid)) return err("无权删除");
            posts.remove(p);
            return ok();
        }));
        on("post/star,post/unstar,post/isstar", auth(r -> {
            if (post(r.arg) == null) return err("帖子不存在");
            Set<String> l = set(likes, r.arg);
            if (r.key.startsWith("post/star")) l.add(r.uid);
            else if (r.key.startsWith("post/unstar")) l.remove(r.uid);
            return ok("iszan", l.contains(r.uid) ? "1" : "0", "like_num", String.valueOf(l.size()));
        }));
        on("post/likelist", r -> list(users(u -> set(likes, r.arg).contains(s(u, "id")), r), r));
        on("comment/list/post", r -> list(comments.stream().filter(c -> s(c, "post_id").equals(r.arg)).map(c -> {
            JsonObject v = c.deepCopy();
            v.add("user", view(users.get(s(c, "user_id")), r.uid));
            return v;
        }).collect(Collectors.toList()), r));
        on("comment/add/post", auth(r -> {
            if (post(r.arg) == null) return err("帖子不存在");
            if (r.p("content").isEmpty()) return err("评论内容不能为空");
            JsonObject c = o("id", String.valueOf(nextId++), "post_id", r.arg, "user_id", r.uid, "content", r.p("content"), "created_at", now());
            comments.add(c);
            return ok("id", s(c, "id"));
        }));
        on("comment/delete", auth(r -> comments.removeIf(c -> s(c, "id").equals(r.arg) && s(c, "user_id").equals(r.uid)) ? ok() : err("无权删除")));

        // ---- conversations and messages (what the chat socket stored)
        on("JusiIM/history", auth(r -> {
            String to = r.p("to");
            int before = n(r.p("msgid")) > 0 ? n(r.p("msgid")) : Integer.MAX_VALUE;
            return ok("data", arr(messages.stream().filter(m -> n(s(m, "msgid")) < before && (s(m, "to").equals(to) && s(m, "from").equals(r.uid)
                    || s(m, "from").equals(to) && s(m, "to").equals(r.uid))).map(m -> o("id", s(m, "msgid"), "userid", s(m, "from"), "to", s(m, "to"),
                    "is_read", m.has("read") ? "1" : "0", "msg", m.toString(), "addtime", s(m, "ts"), "send_receipt", "1")).collect(Collectors.toList())));
        }));
        on("JusiIM/userList", auth(r -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : messages) {
                String other = s(m, "from").equals(r.uid) ? s(m, "to") : s(m, "to").equals(r.uid) ? s(m, "from") : null;
                if (other != null) {
                    last.remove(other);
                    last.put(other, m);
                }
            }
            List<JsonObject> l = new ArrayList<>();
            int[] total = {0};
            last.forEach((other, m) -> {
                JsonObject u = users.get(other);
                int unread = (int) messages.stream().filter(x -> s(x, "from").equals(other) && s(x, "to").equals(r.uid) && !x.has("read")).count();
                total[0] += unread;
                JsonObject body = m.getAsJsonObject("body");
                l.add(0, o("userid", other, "nickname", s(u, "nickname"), "avatar", s(u, "update_avatar_time"), "unread", unread,
                        "last_msg", m.has("hongbaoinfo") ? "[红包]" : s(body, "content"), "last_msg_time_str", timeText(s(m, "ts")),
                        "user", u == null ? new JsonObject() : view(u, r.uid)));
            });
            return ok("data", arr(l), "total_unread", total[0], "num", 0);
        }));
        on("JusiIM/delHistory", auth(r -> {
            messages.removeIf(m -> s(m, "from").equals(r.uid) && s(m, "to").equals(r.p("to")) || s(m, "to").equals(r.uid) && s(m, "from").equals(r.p("to")));
            return ok();
        }));

        // ---- wallet and orders: every order stays unpaid
        on("chargelist", r -> ok("data", arr(List.of(o("id", "1", "money", "6", "num", "60"), o("id", "2", "money", "30", "num", "300")))));
        on("charge,apis/googlepay/index,buy,vip/buy,horse/buy,avatar/buyFrame,tietiao/buy", auth(r -> {
            JsonObject ord = o("orderid", String.valueOf(nextId++), "userid", r.uid, "path", r.key, "money", r.p("money"), "status", "0", "created_at", now());
            orders.add(ord);
            return o("api_code", "500", "api_msg", "订单未支付", "orderid", s(ord, "orderid"), "status", "0");
        }));
        on("usercharge", auth(r -> list(orders.stream().filter(x -> s(x, "userid").equals(r.uid)).collect(Collectors.toList()), r)));
        StartRoutes.register(this);
        MessagingRoutes.register(this);
    }
}
