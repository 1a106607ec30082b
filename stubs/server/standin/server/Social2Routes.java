/*
 * Stands in for the app's own backend (social and profile part, second set): the lists of my posts
 * and favourites, the noble levels (bought with coins from the balance), the gift wall and the contribution
 * lists (from the gifts kept as each is sent), answered from the state StandInServer and SocialRoutes keep.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.StandInServer.*;

final class Social2Routes {
    private Social2Routes() {
    }

    static void register(StandInServer s, Map<String, Set<String>> collects) {
        // my posts (only pictures, only videos) and the posts I collected or liked
        s.on("post/mylist,post/list", r -> {
            Predicate<JsonObject> f;
            if (r.key.equals("post/mylist")) {
                if (r.me == null) return err("请先登录");
                f = p -> s(p, "user_id").equals(r.uid) && (r.p("isvideo").isEmpty() || r.p("isvideo").equals(s(p, "video_address").isEmpty() ? "0" : "1"));
            } else if (r.p("collect").equals("1")) {
                f = p -> r.uid != null && (s.set(collects, r.uid).contains(s(p, "id")) || s.set(s.likes, s(p, "id")).contains(r.uid));
            } else {
                f = p -> r.arg.isEmpty() || r.arg.equals("0") || s(p, "user_id").equals(r.arg);
            }
            return s.list(s.posts.stream().filter(f).map(p -> s.postView(p, r.uid)).collect(Collectors.toList()), r);
        });
        // ---- gifts a user received, one entry a kind with how many; who gave a user (or in a room) most, by value
        s.on("users/giftWall", r -> {
            Map<String, Integer> got = sum(s, g -> s(g, "to").equals(r.p("userid")), "giftid", "num", "");
            return ok("data", arr(s.gifts.stream().filter(g -> got.containsKey(s(g, "id"))).map(g -> {
                JsonObject w = g.deepCopy();
                for (String k : new String[]{"giftnum", "user_count", "light_count"}) w.addProperty(k, got.get(s(g, "id")));
                w.addProperty("giftid", s(g, "id"));
                w.addProperty("is_light", 1);
                return w;
            }).collect(Collectors.toList())));
        });
        Function<StandInServer.Req, JsonObject> detail = s.routes.get("users/detail");
        s.on("users/detail", r -> {
            JsonObject v = detail.apply(r);
            v.addProperty("gift_wall_count", sum(s, g -> s(g, "to").equals(s(v, "id")), "giftid", "num", "").size() + "/" + s.gifts.size());
            return v;
        });
        s.on("rankinglist/person,rankinglist/agentperson,rankinglist/roomperson,rankinglist/charm,rankinglist/agentcharm", r -> {
            String id = r.p("id").isEmpty() ? r.p("userid") : r.p("id"), who = r.key.endsWith("charm") ? "to" : "from";
            Predicate<JsonObject> f = r.key.endsWith("charm") ? g -> s(g, "room").equals(id)
                    : r.key.endsWith("roomperson") ? g -> s(g, "room").equals(r.p("roomnumber")) : g -> s(g, "to").equals(id);
            Map<String, Integer> by = sum(s, f, who, "value", r.p("type"));
            return s.list(by.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).map(e -> o("id", e.getKey(),
                    who.equals("to") ? "receiver" : "consumer", s.view(s.users.get(e.getKey()), r.uid), "total", e.getValue())).collect(Collectors.toList()), r);
        });
        // the signed-in user, read by the props page's anonymity tab, always names when its anonymity ends ("" for never used)
        Function<StandInServer.Req, JsonObject> self = s.routes.get("users");
        s.on("users", r -> {
            JsonObject v = self.apply(r);
            if (v.has("id") && !v.has("yinshen_vailddate")) v.addProperty("yinshen_vailddate", "");
            return v;
        });
        s.on("guizhulist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                l.add(o("id", "" + i, "level", "" + i, "shouyue", "" + i * 1000, "xufei", "" + i * 800, "buy_type", "jinbi",
                        "isusing", r.me != null && s(r.me, "guizhu").equals("" + i) ? "1" : "0", "giftname", "贵族" + i, "intr", "贵族特权" + i));
            }
            return ok("data", arr(l), "tequan", arr(List.of(o("name", "专属标识", "txt", "贵族标识", "level", "1"))));
        });
        s.on("ajax/buy_guizhu", s.auth(r -> {
            int i = n(r.p("id"));
            if (i < 1 || i > 3) return err("贵族不存在");
            int price = i * (s(r.me, "guizhu").equals(r.p("id")) ? 800 : 1000), balance = n(s(r.me, "balance"));
            if (balance < price) return err("余额不足");
            r.me.addProperty("balance", String.valueOf(balance - price));
            r.me.addProperty("guizhu", r.p("id"));
            return ok("api_msg", "开通成功");
        }));
    }

    /** Totals of a field of the kept gifts, by another field, over the day, week or month the type names (else all). */
    private static Map<String, Integer> sum(StandInServer s, Predicate<JsonObject> f, String by, String what, String type) {
        long since = n(now()) - Map.of("day", 86400L, "week", 7 * 86400L, "month", 31 * 86400L).getOrDefault(type, Long.MAX_VALUE / 2);
        Map<String, Integer> m = new LinkedHashMap<>();
        s.sentGifts.stream().filter(g -> f.test(g) && n(s(g, "time")) >= since).forEach(g -> m.merge(s(g, by), n(s(g, what)), Integer::sum));
        return m;
    }
}
