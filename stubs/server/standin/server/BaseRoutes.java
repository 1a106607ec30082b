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
        s.on("users/haoma", s.auth(r -> {
            delay();
            return StandInServer.ok("data", new JsonArray());
        }));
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
