/*
 * Stand-in for the app's own backend (part "base"): the mount catalogue, the props a user owns
 * with their expiry (read by the background sync's prop reminder), and the server settings that
 * a test sets as the backend's operators would: the latest app version and props granted to a user.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BaseRoutes {
    private static StandInServer server;
    static final Map<String, List<JsonObject>> mounts = new HashMap<>();
    static final JsonArray catalogue = new JsonArray();
    /** The shop's pretty numbers; those each user (id) owns. */
    static final List<JsonObject> pretty = new ArrayList<>();
    static final Map<String, List<JsonObject>> haomas = new HashMap<>();
    private static boolean propsHeld;
    private static int mountReplies;

    private BaseRoutes() {
    }

    static void register(StandInServer s) {
        server = s;
        String[][] h = {{"1", "白马"}, {"2", "跑车"}};
        for (String[] x : h) {
            catalogue.add(StandInServer.o("id", x[0], "name", x[1], "price", "100", "aging", "30", "aging_unit", "天",
                    "buy_type", "jinbi", "is_show", "1", "images", "static_data/horse/" + x[0] + ".png", "type", "1", "typename", "坐骑"));
        }
        s.on("horse/list", r -> StandInServer.ok("data", StandInServer.arr(List.of(
                StandInServer.o("type", "1", "name", "坐骑", "horses", catalogue)))));
        s.on("users/horse", s.auth(r -> {
            delay();
            mountReplies++;
            return StandInServer.ok("data", StandInServer.arr(mounts.getOrDefault(r.uid, List.of())));
        }));
        // pretty numbers: the shop's unsold ones (by digits), bought from the balance for oneself or another user
        // number (bb_id), renewed and put on as mounts are
        String[][] p = {{"1", "888888", "500"}, {"2", "66666", "300"}, {"3", "520520", "200"}};
        for (String[] x : p) {
            pretty.add(StandInServer.o("id", x[0], "haoma", x[1], "price", x[2], "buy_type", "jinbi", "aging", "30", "aging_unit", "天"));
        }
        java.util.function.Predicate<JsonObject> sold = x -> haomas.values().stream().flatMap(List::stream)
                .anyMatch(m -> StandInServer.s(m, "haoma").equals(StandInServer.s(x, "haoma")));
        s.on("haoma/list", r -> s.list(pretty.stream().filter(x -> !sold.test(x) && (r.p("digit").isEmpty()
                || StandInServer.s(x, "haoma").length() == StandInServer.n(r.p("digit")))).collect(java.util.stream.Collectors.toList()), r));
        s.on("haoma/buy,haoma/renew", s.auth(r -> {
            boolean renew = r.key.equals("haoma/renew");
            JsonObject to = renew || r.p("bb_id").isEmpty() ? r.me : s.user(r.p("bb_id"));
            if (to == null) return StandInServer.err("用户不存在");
            List<JsonObject> mine = haomas.computeIfAbsent(StandInServer.s(to, "id"), k -> new ArrayList<>());
            JsonObject item = renew ? mine.stream().filter(x -> StandInServer.s(x, "id").equals(r.arg)).findFirst().orElse(null) : null;
            JsonObject info = renew ? item == null ? null : item.getAsJsonObject("haoma_info")
                    : pretty.stream().filter(x -> StandInServer.s(x, "id").equals(r.arg) && !sold.test(x)).findFirst().orElse(null);
            if (info == null) return StandInServer.err(renew ? "未拥有该靓号" : "靓号不存在或已售出");
            JsonObject short_ = WalletRoutes.pay(r.me, StandInServer.n(StandInServer.s(info, "price")));
            if (short_ != null) return short_;
            if (item == null) mine.add(item = StandInServer.o("id", String.valueOf(s.nextId++), "haoma", StandInServer.s(info, "haoma"), "haoma_info", info, "active", 0));
            item.addProperty("expiration", WalletRoutes.until(StandInServer.s(item, "expiration"), 30));
            return StandInServer.ok("api_msg", "购买成功", "balance", StandInServer.s(r.me, "balance"));
        }));
        // registration gifts (newreg/gifts), claimed once (newreg/get) into the balance
        s.on("newreg/gifts", s.auth(r -> StandInServer.ok("data", StandInServer.arr(newregDue(r) ? List.of(StandInServer.o("type", "金币",
                "image", "static_data/gift/newreg.png", "name", "新人金币", "num", String.valueOf(newregCoins))) : List.of()))));
        s.on("newreg/get", s.auth(r -> {
            if (!newregDue(r)) return StandInServer.err("没有可领取的礼物");
            newregClaimed.add(r.uid);
            r.me.addProperty("balance", String.valueOf(StandInServer.n(StandInServer.s(r.me, "balance")) + newregCoins));
            return StandInServer.ok("api_msg", "领取成功");
        }));
        s.on("users/haoma/active", s.auth(r -> {
            List<JsonObject> mine = haomas.getOrDefault(r.uid, List.of());
            if (mine.stream().noneMatch(x -> StandInServer.s(x, "id").equals(r.arg))) return StandInServer.err("未拥有该靓号");
            mine.forEach(x -> x.addProperty("active", StandInServer.s(x, "id").equals(r.arg) ? 1 : 0));
            return StandInServer.ok("api_msg", "设置成功");
        }));
        s.on("users/haoma", s.auth(r -> {
            delay();
            return StandInServer.ok("data", StandInServer.arr(haomas.getOrDefault(r.uid, List.of())));
        }));
    }

    /** The coins the operators give each account registered after they set it (0: none); who has claimed. */
    private static int newregCoins;
    private static long newregSince;
    private static final java.util.Set<String> newregClaimed = new java.util.HashSet<>();

    /** Operators give coins to each account registered from now on, claimed once from the home's gift dialog. */
    public static void setNewregGift(int coins) {
        synchronized (server) {
            newregCoins = coins;
            newregSince = server.nextUser;
        }
    }

    private static boolean newregDue(StandInServer.Req r) {
        return newregCoins > 0 && StandInServer.n(r.uid) >= newregSince && !newregClaimed.contains(r.uid);
    }

    /** While held, replies with the user's props wait, as over a slow network. */
    public static void holdProps(boolean held) {
        synchronized (server) {
            propsHeld = held;
            server.notifyAll();
        }
    }

    /** How many times the server has answered with a user's mounts. */
    public static int mountReplies() {
        synchronized (server) {
            return mountReplies;
        }
    }

    private static void delay() {
        try {
            while (propsHeld) {
                server.wait(); // lets other requests through meanwhile
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The version the server offers as the latest; an app older than it is offered the update. */
    public static void setLatestVersion(String version) {
        synchronized (server) {
            server.latestVersion = version;
        }
    }

    /** The user now owns only the mounts given after this. */
    public static void clearMounts(String userid) {
        synchronized (server) {
            mounts.remove(userid);
        }
    }

    /** Grants a user a mount of the catalogue that expires at expiration (yyyy-MM-dd HH:mm:ss). */
    public static void giveMount(String userid, String horseId, String expiration) {
        synchronized (server) {
            for (int i = 0; i < catalogue.size(); i++) {
                JsonObject horse = catalogue.get(i).getAsJsonObject();
                if (horseId.equals(StandInServer.s(horse, "id"))) {
                    mounts.computeIfAbsent(userid, k -> new ArrayList<>()).add(StandInServer.o("id", String.valueOf(server.nextId++),
                            "horse", horse, "expiration", expiration, "active", 0));
                }
            }
        }
    }
}
