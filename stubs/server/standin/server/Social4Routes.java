/*
 * Stands in for the app's own backend (social and profile part, fourth set): profile visits (each
 * time a signed-in user reads another's profile), listed as visitors, visited users and one's
 * footprint by day, the hobbies a user picked, the live cover uploaded, the (empty) fan groups of rooms and
 * the provinces and their cities a hometown is picked from, the functions one's own profile lists, replies that name the comment they answer and comments deleted by the post's author,
 * the feed's followed/my-posts tabs and the official account (80005), answered from the state StandInServer keeps;
 * the anchor lifting a kick from the room's kick list.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import static standin.server.StandInServer.*;

final class Social4Routes {
    private Social4Routes() {
    }

    static void register(StandInServer s) {
        List<JsonObject> visits = new ArrayList<>(); // newest first: from, to, time
        Function<Req, JsonObject> detail = s.routes.get("users/detail");
        s.on("users/detail", r -> {
            JsonObject v = detail.apply(r);
            if (r.uid != null && !s(v, "id").isEmpty() && !s(v, "id").equals(r.uid)) {
                visits.removeIf(x -> s(x, "from").equals(r.uid) && s(x, "to").equals(s(v, "id")));
                visits.add(0, o("from", r.uid, "to", s(v, "id"), "time", now()));
            }
            return v;
        });
        // type "who": who visited me; "mine": whom I visited; each item holds the other user under anchor
        s.on("person/visitlog", s.auth(r -> {
            boolean mine = r.p("type").equals("mine");
            return s.list(visits.stream().filter(x -> s(x, mine ? "from" : "to").equals(r.uid))
                    .map(x -> o("anchor", s.view(s.users.get(s(x, mine ? "to" : "from")), r.uid), "visit_time", s(x, "time")))
                    .collect(Collectors.toList()), r);
        }));
        // the users I visited, grouped by day (newest first)
        s.on("users/footprint", s.auth(r -> {
            Map<String, List<JsonObject>> days = new LinkedHashMap<>();
            for (com.google.gson.JsonElement e : page(visits.stream().filter(x -> s(x, "from").equals(r.uid)).collect(Collectors.toList()), r)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject u = s.view(s.users.get(s(x, "to")), r.uid);
                String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(n(s(x, "time")) * 1000L));
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(o("avatar", s(u, "avatar"), "is_show", n(s(u, "isshow")),
                        "nickname", s(u, "nickname"), "is_follow", n(s(u, "is_follow")), "roomnumber", s(u, "haoma"),
                        "data", o("anchor", o("id", s(u, "id"), "haoma", s(u, "haoma")))));
            }
            JsonObject data = new JsonObject();
            days.forEach((k, l) -> data.add(k, arr(l)));
            return ok("data", data);
        }));
        // hobbies on offer, and the ones a user picked (comma-separated) kept on the user
        s.on("hobby/list", r -> ok("data", arr(java.util.stream.Stream.of("唱歌", "跳舞", "旅行", "读书", "游戏", "美食", "电影")
                .map(x -> GSON.toJsonTree(x)).collect(Collectors.toList()))));
        s.on("hobby/set", s.auth(r -> {
            r.me.addProperty("hobby", r.p("hobby"));
            return ok("api_msg", "设置成功");
        }));
        // fan/list with a roomnumber is the room's fan group (RoomUser items), not the fans list: joining a
        // fan group is paid through the pay stand-ins, which never pay, so a fan group has no members
        Function<Req, JsonObject> fans = s.routes.get("fan/list");
        s.on("fan/list", r -> r.params.containsKey("roomnumber") ? ok("data", new com.google.gson.JsonArray()) : fans.apply(r));
        // the live cover uploaded is kept on the user as live_banner
        Function<Req, JsonObject> upload = s.routes.get("upload_cover");
        s.on("upload_cover", r -> {
            JsonObject v = upload.apply(r);
            if (r.me != null) r.me.addProperty("live_banner", s(v, "url"));
            return v;
        });
        Function<Req, JsonObject> self = s.routes.get("users");
        s.on("users", r -> {
            JsonObject v = self.apply(r);
            if (v.has("id")) v.addProperty("footprint_count", String.valueOf(visits.stream().filter(x -> s(x, "from").equals(r.uid)).count()));
            return v;
        });
        // a reply (tocommentid) names the author of the comment it answers as refer_nickname
        Function<Req, JsonObject> addComment = s.routes.get("comment/add/post");
        s.on("comment/add/post", r -> {
            JsonObject v = addComment.apply(r);
            JsonObject to = comment(s, r.p("tocommentid"));
            JsonObject c = comment(s, s(v, "id"));
            if (to != null && c != null) c.addProperty("refer_nickname", s(s.users.get(s(to, "user_id")), "nickname"));
            return v;
        });
        // the author of a post may delete any comment on it
        Function<Req, JsonObject> deleteComment = s.routes.get("comment/delete");
        s.on("comment/delete", r -> {
            JsonObject c = comment(s, r.arg), p = c == null ? null : s.post(s(c, "post_id"));
            if (r.uid != null && p != null && s(p, "user_id").equals(r.uid)) s.comments.remove(c);
            return c != null && !s.comments.contains(c) ? ok() : deleteComment.apply(r);
        });
        // provinces (region/province) and the cities of one (region/city/<id>); a hometown saved by their ids is kept by name
        String[][] regions = {{"1", "440000", "广东省"}, {"101", "440100", "广州市"}, {"102", "440300", "深圳市"},
                {"2", "330000", "浙江省"}, {"201", "330100", "杭州市"}};
        Function<String, String> name = id -> java.util.Arrays.stream(regions).filter(x -> x[0].equals(id)).map(x -> x[2]).findFirst().orElse(id);
        s.on("region/province,region/city", r -> ok("data", java.util.Arrays.stream(regions)
                .filter(x -> r.arg.isEmpty() ? x[0].length() == 1 : x[0].length() == 3 && x[0].startsWith(r.arg))
                .map(x -> o("id", x[0], "code", x[1], "region_name", x[2])).collect(Collectors.toList())));
        Function<Req, JsonObject> save = s.routes.get("users/save");
        s.on("users/save", r -> {
            for (String k : new String[]{"hometown_province", "hometown_city"}) if (r.params.containsKey(k)) r.params.put(k, name.apply(r.p(k)));
            return save.apply(r);
        });
        // the functions one's own profile lists in its menu (each a tag the app routes by), then each
        // tag PersonalFunctionHelper opens a screen of its own for that no row of the me tab opens
        String[][] funcs = {{"level", "我的等级"}, {"contribution", "贡献榜"}, {"prop", "我的道具"}, {"attention", "我的关注"}, {"about", "关于我们"}, {"clan", "我的家族"}, {"dynamic_collect", "动态收藏"},
                {"task", "每日任务"}, {"livetime", "直播时长"}, {"lan_v", "蓝V认证"}, {"roompaymode", "房间收费"}, {"signin", "每日签到"}, {"qrcode", "我的二维码"},
                {"adlist", "我的广告"}, {"skilledit", "技能设置"}, {"videotop", "视频上热门"}, {"video_fav", "视听收藏"}, {"merge_auth", "合并认证"}};
        s.on("personal_function_list", r -> ok("data", java.util.Arrays.stream(funcs).map(f -> o("tag", f[0], "name", f[1])).collect(Collectors.toList()),
                "data_top", new com.google.gson.JsonArray()));
        s.on("live/unkickout", s.auth(r -> { // live/unkickout/<room>/<user>, by the room's anchor
            String[] a = r.arg.split("/");
            if (a.length < 2 || !s(r.me, "haoma").equals(a[0])) return err("没有权限");
            s.ws.kicked.remove(a[0] + ":" + a[1]);
            return ok();
        }));
        // the posts tab's pages send their tab as cateid: 1 the posts of users I follow, 2 my own posts
        Function<Req, JsonObject> list = s.routes.get("post/list");
        s.on("post/list", r -> {
            JsonObject reply = list.apply(r);
            String tab = r.p("cateid");
            if (reply.has("data") && (tab.equals("1") || tab.equals("2"))) {
                for (java.util.Iterator<com.google.gson.JsonElement> it = reply.getAsJsonArray("data").iterator(); it.hasNext(); ) {
                    String by = s(it.next().getAsJsonObject(), "user_id");
                    if (tab.equals("1") ? r.uid == null || !s.set(s.follows, r.uid).contains(by) : !by.equals(r.uid)) it.remove();
                }
            }
            return reply;
        });
        // the official account (80005) whose posts the teenager home lists
        int next = s.nextUser;
        s.nextUser = 80005;
        s.newUser("官方小助手", "13880005000", "654321");
        s.nextUser = next;
    }

    private static JsonObject comment(StandInServer s, String id) {
        return s.comments.stream().filter(c -> s(c, "id").equals(id)).findFirst().orElse(null);
    }
}
