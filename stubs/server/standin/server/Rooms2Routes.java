/*
 * Stands in for the app's own backend (live rooms part, short videos and game lists): a video
 * post plays from the stand-in's address and its detail names the video posts above and below it,
 * and a gift sent over HTTP (outside a room socket) is
 * paid from the sender's balance and kept (as the room socket keeps its gifts); the game tags (tags under 102), the game shows grouped by tag
 * and the web games, the background-music catalogue, anchors' impression tags and "wan" items and a room's guards, from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Rooms2Routes {
    /** "Wan" items anchors offer to play for viewers: id, the anchor's id, title, introduce, money. */
    static final List<JsonObject> WANS = new java.util.ArrayList<>();

    private Rooms2Routes() {
    }

    static void register(StandInServer s) {
        List<JsonObject> gameTags = List.of(o("id", "1021", "name", "王者荣耀"), o("id", "1022", "name", "和平精英"));
        Function<Req, JsonObject> tags = s.routes.getOrDefault("tags/anchor", StandInServer::fallback);
        s.on("tags/anchor", r -> "102".equals(r.p("parentid")) ? ok("data", arr(gameTags)) : tags.apply(r));
        // the game-show tab reads the shows grouped by game tag, each group's shows under data
        Function<Req, JsonObject> cates = s.routes.get("show_list_cate");
        s.on("show_list_cate", r -> !"game".equals(r.p("datatype")) ? cates.apply(r) : ok("data", arr(gameTags.stream()
                .map(t -> o("id", s(t, "id"), "catename_phone", s(t, "name"), "data", arr(s.users.values().stream()
                        .filter(u -> "1".equals(s(u, "isshow")) && s(t, "id").equals(s(u, "showercateid")))
                        .map(u -> s.liveItem(u, r.uid)).collect(Collectors.toList())))).collect(Collectors.toList()))));
        List<JsonObject> games = List.of(o("gameid", "1", "name", "幸运转盘", "open_type", "webview", "icon", "static_data/game/1.png", "height", "0.8"),
                o("gameid", "2", "name", "疯狂捕鱼", "open_type", "webview", "icon", "static_data/game/2.png", "height", "0.8"));
        // the game tab and a room's game panel (v5/game) read the same web games; a bottom game's height is a share of the room's width
        s.on("game/list,game", r -> ok("data", arr(games.stream().filter(g -> r.p("open_type").isEmpty() || r.p("open_type").equals(s(g, "open_type")))
                .collect(Collectors.toList()))));
        // a post with an uploaded video plays from the file's address on the stand-in (vod_id)
        Function<Req, JsonObject> post = s.routes.get("post");
        s.on("post", r -> {
            JsonObject reply = post.apply(r);
            JsonObject p = s.post(s(reply, "id"));
            if (p != null && !r.p("video_address").isEmpty()) p.addProperty("vod_id", s.base() + "/" + r.p("video_address"));
            return reply;
        });
        // a video post's detail names its neighbours among the video posts (newest first) for the
        // swipe player: post_top the one above, post_bottom the one below
        Function<Req, JsonObject> detail = s.routes.get("post/detail");
        s.on("post/detail", r -> {
            JsonObject reply = detail.apply(r);
            List<JsonObject> videos = s.posts.stream().filter(p -> !s(p, "vod_id").isEmpty()).collect(Collectors.toList());
            int i = videos.indexOf(s.post(r.arg));
            for (JsonObject v : reply.has("data") ? List.of(reply, reply.getAsJsonObject("data")) : List.of(reply)) {
                if (i > 0) v.addProperty("post_top", s(videos.get(i - 1), "id"));
                if (i >= 0 && i + 1 < videos.size()) v.addProperty("post_bottom", s(videos.get(i + 1), "id"));
            }
            return reply;
        });
        // no reception room stands in for the one asked: a viewer enters that room, an anchor
        // (who asks for its own) shows in its own room
        s.on("pc/randReception", r -> ok("roomnumber", r.p("roomnumber").isEmpty() && r.me != null ? s(r.me, "haoma") : r.p("roomnumber")));
        // the background-music catalogue a voice-room host searches and downloads from (the song
        // files are served by the stand-in's plain reply); "my music" is the whole catalogue
        List<JsonObject> songs = List.of(o("name", "夜曲", "singer", "歌手甲"), o("name", "晴天", "singer", "歌手乙"),
                o("name", "小夜曲", "singer", "歌手丙"));
        Function<Req, JsonObject> music = r -> {
            int num = Math.max(1, n(r.p("num").isEmpty() ? "20" : r.p("num"))), page = n(r.p("page"));
            return ok("data", arr(songs.stream().filter(m -> s(m, "name").contains(r.p("key")) || s(m, "singer").contains(r.p("key")))
                    .skip((long) page * num).limit(num).map(m -> o("name", s(m, "name"), "singer", s(m, "singer"),
                            "address", s.base() + "/static_data/music/" + (songs.indexOf(m) + 1) + ".mp3")).collect(Collectors.toList())));
        };
        s.on("music/search,music/mylist", music);
        // an anchor's impression tags: each viewer's pick for a room (the anchor's number) is
        // kept and shown picked again; the anchor's profile carries every tag picked for him
        List<JsonObject> impressions = List.of(o("id", 1, "name", "幽默"), o("id", 2, "name", "温柔"),
                o("id", 3, "name", "歌声好听"), o("id", 4, "name", "颜值高"), o("id", 5, "name", "有才艺"));
        Map<String, Set<String>> picks = new HashMap<>();
        s.on("zhuboyingxiang", s.auth(r -> {
            Set<String> mine = picks.getOrDefault(r.uid + "/" + r.p("roomnumber"), Set.of());
            return ok("data", arr(impressions.stream().map(t -> o("id", n(s(t, "id")), "name", s(t, "name"),
                    "ischoose", mine.contains(s(t, "id")) ? "1" : "0")).collect(Collectors.toList())));
        }));
        s.on("zhuboyingxiang_set", s.auth(r -> {
            JsonObject anchor = s.user(r.p("roomnumber"));
            if (anchor == null) return err("房间不存在");
            picks.put(r.uid + "/" + r.p("roomnumber"), new LinkedHashSet<>(Arrays.asList(r.p("yinxiang").split(","))));
            anchor.add("yinxiang", arr(impressions.stream().filter(t -> picks.entrySet().stream().anyMatch(e ->
                    e.getKey().endsWith("/" + r.p("roomnumber")) && e.getValue().contains(s(t, "id")))).collect(Collectors.toList())));
            return ok("api_msg", "设置成功");
        }));
        // a room's guards (getuserlist guard=1): the users holding an unexpired guard on its anchor
        Function<Req, JsonObject> roomUsers = s.routes.get("getuserlist");
        s.on("getuserlist", r -> {
            JsonObject anchor = s.user(r.p("roomnumber"));
            if (!"1".equals(r.p("guard")) || anchor == null) return roomUsers.apply(r);
            String now = java.time.LocalDateTime.now().format(WalletRoutes.TIME);
            List<JsonObject> guards = s.users(u -> WalletRoutes.GUARDS.getOrDefault(s(anchor, "id") + "/" + s(u, "id"), "").compareTo(now) > 0, r);
            return ok("data", arr(guards), "guard_num", String.valueOf(guards.size()),
                    "am_guard", guards.stream().anyMatch(u -> s(u, "id").equals(r.uid)) ? "1" : "0");
        });
        // an anchor's "wan" items (saved by him, read in his room; the room socket sends a viewer's pick to him)
        s.on("room_wan_edit", s.auth(r -> {
            JsonObject w = WANS.stream().filter(x -> s(x, "id").equals(r.p("id")) && s(x, "uid").equals(r.uid)).findFirst().orElse(null);
            if (w == null) WANS.add(w = o("id", String.valueOf(WANS.size() + 1), "uid", r.uid));
            for (String k : new String[]{"title", "introduce", "money"}) w.addProperty(k, r.p(k));
            return ok("api_msg", "保存成功");
        }));
        s.on("get_room_wan_room", r -> {
            JsonObject anchor = s.user(r.p("roomnumber"));
            return ok("data", arr(WANS.stream().filter(x -> anchor != null && s(x, "uid").equals(s(anchor, "id"))).collect(Collectors.toList())));
        });
        // an anchor's (touserid) daily tasks in the room: how many of each wished gift the anchor received today
        s.on("task/daily", r -> {
            long today = WalletRoutes.day("", false);
            return ok("task_list", arr(s.gifts.stream().limit(2).map(g -> o("type", "gift", "giftid", s(g, "id"), "name", s(g, "name"),
                    "icon", s.base() + "/" + s(g, "icon"), "max", "1".equals(s(g, "id")) ? "10" : "1",
                    "num", String.valueOf(s.sentGifts.stream().filter(x -> s(x, "to").equals(r.p("touserid")) && s(x, "giftid").equals(s(g, "id"))
                            && n(s(x, "time")) >= today).mapToInt(x -> n(s(x, "num"))).sum()))).collect(Collectors.toList())));
        });
        s.on("person/sendgift", s.auth(r -> {
            JsonObject gift = s.gifts.stream().filter(g -> s(g, "id").equals(r.p("giftid"))).findFirst().orElse(null);
            JsonObject to = s.users.get(r.p("touserid"));
            if (gift == null || to == null) return err("礼物不存在");
            int num = Math.max(1, n(r.p("giftnum"))), cost = n(s(gift, "price")) * num;
            if (n(s(r.me, "balance")) < cost) return err("余额不足");
            r.me.addProperty("balance", String.valueOf(n(s(r.me, "balance")) - cost));
            r.me.addProperty("total_send_gift", String.valueOf(n(s(r.me, "total_send_gift")) + cost));
            to.addProperty("point", String.valueOf(n(s(to, "point")) + cost));
            to.addProperty("total_ticket", String.valueOf(n(s(to, "total_ticket")) + cost));
            s.sentGifts.add(o("from", r.uid, "to", s(to, "id"), "giftid", s(gift, "id"), "num", num, "value", cost, "room", r.p("roomnumber"), "time", n(now())));
            return ok("balance", s(r.me, "balance"), "giftid", s(gift, "id"));
        }));
    }
}
