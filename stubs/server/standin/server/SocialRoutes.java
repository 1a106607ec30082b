/*
 * Stands in for the app's own backend (social and profile part): post tags, details, likes,
 * favourites and reports, and the paths of the profile and list screens, answered from the state
 * StandInServer keeps. A paid post is bought with coins from the balance kept here.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import static standin.server.StandInServer.*;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(StandInServer s) {
        Map<String, Set<String>> collects = new HashMap<>(), buys = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();
        // post categories; their ids stay clear of the feed tabs' 0 (all), 1 (followed) and 2 (mine), sent the same way as cateid
        s.on("post/cate", r -> ok("data", arr(List.of(o("id", "101", "name", "日常"), o("id", "102", "name", "心情")))));
        // the detail screen reads the post's fields at the top level; each opening counts a view
        s.on("post/detail", r -> {
            JsonObject p = s.post(r.arg);
            if (p == null) return err("帖子不存在");
            p.addProperty("view_num", String.valueOf(n(s(p, "view_num")) + 1));
            JsonObject v = s.postView(p, r.uid);
            v.addProperty("is_collect", r.uid != null && s.set(collects, r.uid).contains(r.arg) ? "1" : "0");
            if (v.has("is_buy")) v.addProperty("is_buy", r.uid != null && s.set(buys, r.uid).contains(r.arg) ? "1" : "0");
            JsonObject reply = ok("data", v.deepCopy());
            v.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        });
        s.on("post/isstar", s.auth(r -> ok("data", s.set(s.likes, r.arg).contains(r.uid) ? "1" : "0")));
        s.on("post/collect,post/uncollect", s.auth(r -> {
            if (s.post(r.p("photoid")) == null) return err("帖子不存在");
            if (r.key.equals("post/collect")) s.set(collects, r.uid).add(r.p("photoid"));
            else s.set(collects, r.uid).remove(r.p("photoid"));
            return ok();
        }));
        s.on("report/post", s.auth(r -> {
            if (s.post(r.arg) == null) return err("帖子不存在");
            reports.add(o("post_id", r.arg, "user_id", r.uid, "reason", r.p("reason")));
            return ok("api_msg", "举报成功");
        }));
        // fans, follows and friends: each item holds the user under both "user" and "target"
        s.on("fans,fan/list,follows,friends", r -> {
            String id = !r.p("target_id").isEmpty() ? r.p("target_id") : !r.p("user_id").isEmpty() ? r.p("user_id") : r.uid;
            if (id == null) return err("请先登录");
            List<JsonObject> l = s.users(u -> r.key.startsWith("fan") ? s.set(s.follows, s(u, "id")).contains(id)
                    : s.set(s.follows, id).contains(s(u, "id")) && (r.key.equals("follows") || s.set(s.follows, s(u, "id")).contains(id)), r);
            l.forEach(v -> {
                v.add("user", v.deepCopy());
                v.add("target", v.get("user"));
            });
            return s.list(l, r);
        });
        s.on("blacklist/list", s.auth(r -> {
            List<JsonObject> l = s.users(u -> s.set(s.blacks, r.uid).contains(s(u, "id")), r);
            l.forEach(v -> v.add("target", v.deepCopy()));
            return s.list(l, r);
        }));
        // the profile editor reads the saved user at the top level
        s.on("users/save", s.auth(r -> {
            r.params.forEach((k, v) -> {
                if (!k.matches("token|password|id|userid|haoma|usernumber|balance|balance2|point|mobile")) r.me.addProperty(k, v);
            });
            JsonObject v = s.view(r.me, r.uid);
            JsonObject reply = ok("user", v.deepCopy());
            v.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
            return reply;
        }));
        // who liked a post: the screens read the count and each liker under "user"
        s.on("post/likelist", r -> {
            List<JsonObject> l = s.users(u -> s.set(s.likes, r.arg).contains(s(u, "id")), r);
            JsonObject reply = s.list(l, r);
            reply.addProperty("number", String.valueOf(l.size()));
            reply.add("likepeople", arr(l.stream().map(u -> o("user", u)).collect(java.util.stream.Collectors.toList())));
            return reply;
        });
        // a paid post is bought with coins from the buyer's balance (as a noble level is); the
        // post lists and the detail then report it bought (is_buy) to that buyer
        s.on("buy/photo", s.auth(r -> {
            JsonObject p = s.post(r.p("photoid"));
            if (p == null) return err("帖子不存在");
            int cost = n(s(p, "photo_cost")), balance = n(s(r.me, "balance"));
            if (balance < cost) return err("余额不足");
            r.me.addProperty("balance", String.valueOf(balance - cost));
            s.set(buys, r.uid).add(s(p, "id"));
            return ok();
        }));
        // ---- second social set: in Social2Routes
        Social2Routes.register(s, collects); // before the wrappers below, which build on its post/list
        // a paid post (notfree=1) keeps its price; is_buy says whether the viewer bought it
        Function<Req, JsonObject> post = s.routes.get("post"), list = s.routes.get("post/list");
        // the picture screen sends the addresses of the pictures it uploaded comma-joined in "imgs";
        // who may comment (only_friend: 0 all, 1 friends, 2 nobody) is kept with the post
        s.on("post", r -> {
            String[] imgs = r.p("imgs").isEmpty() ? new String[0] : r.p("imgs").split(",");
            for (int i = 0; i < imgs.length; i++) r.params.put("img" + i, imgs[i]);
            JsonObject reply = post.apply(r);
            JsonObject p = s.post(s(reply, "id"));
            if (p != null && !r.p("only_friend").isEmpty()) p.addProperty("only_friend", r.p("only_friend"));
            if (p != null && r.p("notfree").equals("1")) {
                p.addProperty("notfree", "1");
                p.addProperty("photo_cost", r.p("photo_cost").isEmpty() ? "10" : r.p("photo_cost"));
                p.addProperty("is_buy", "0");
            }
            return reply;
        });
        // the feeds ask for free posts only; the search asks for posts whose text holds a keyword
        s.on("post/list", r -> {
            JsonObject reply = list.apply(r);
            if (reply.has("data")) {
                for (java.util.Iterator<JsonElement> it = reply.getAsJsonArray("data").iterator(); it.hasNext(); ) {
                    JsonObject p = it.next().getAsJsonObject();
                    if (r.p("onlyfree").equals("1") && s(p, "notfree").equals("1") || !s(p, "content").contains(r.p("keyword"))) it.remove();
                    else if (p.has("is_buy")) p.addProperty("is_buy", r.uid != null && s.set(buys, r.uid).contains(s(p, "id")) ? "1" : "0");
                }
            }
            return reply;
        });
        Social3Routes.register(s);
        Social4Routes.register(s);
    }
}
