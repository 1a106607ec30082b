/*
 * Stands in for the app's own backend, messaging part: the conversation list in the shape the
 * app's list parses (last_msg is the stored message as JSON text, read for body.content), and a
 * red packet's details (sender, words, amount, who took it), computed from the messages the chat
 * socket stored; remarks one user gives another (shown in the profile it reads); the system's
 * welcome notice (and no other notices); reports on users; one clan, led by the anchor the server starts with, that users join and quit,
 * and its members' live rooms; a chat group's details (its members' names, how many, whether the user is in) and members, from
 * the groups the chat socket made; for its settings screen also its owner (who made it) and the name and notice the owner set;
 * the chat's sticker packs a user has (one free pack).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.function.Function;

import static standin.server.StandInServer.*;

class MessagingRoutes {

    static void register(StandInServer s) {
        s.on("JusiIM/userList", s.auth(r -> {
            Map<String, JsonObject> last = new LinkedHashMap<>();
            for (JsonObject m : s.messages) {
                String other = s(m, "from").equals(r.uid) ? s(m, "to") : s(m, "to").equals(r.uid) ? s(m, "from") : null;
                if (other != null) {
                    last.remove(other);
                    last.put(other, m);
                }
            }
            List<JsonObject> l = new ArrayList<>();
            int total = 0;
            for (Map.Entry<String, JsonObject> e : last.entrySet()) {
                String other = e.getKey();
                JsonObject u = s.users.get(other), m = e.getValue();
                int unread = (int) s.messages.stream().filter(x -> s(x, "from").equals(other) && s(x, "to").equals(r.uid) && !x.has("read")).count();
                total += unread;
                l.add(0, o("userid", other, "nickname", s(u, "nickname"), "avatar", s(u, "update_avatar_time"), "gender", s(u, "gender"),
                        "unread", unread, "last_msg_id", s(m, "msgid"), "last_msg", m.toString(), "last_msg_time_str", timeText(s(m, "ts"))));
            }
            return ok("data", arr(l), "total_unread", total, "num", 0);
        }));
        s.on("immsg/hongbaoInfo", s.auth(r -> {
            JsonObject hb = s.messages.stream().filter(m -> s(m, "msgid").equals(r.p("sid")) && m.has("hongbaoinfo")).findFirst().orElse(null);
            if (hb == null) return err("红包不存在");
            JsonObject info = hb.getAsJsonObject("hongbaoinfo"), from = s.users.get(s(hb, "from"));
            int money = n(s(info, "balance"));
            List<JsonObject> takers = new ArrayList<>();
            JsonObject taker = s.users.get(s(info, "taker"));
            if (taker != null) takers.add(o("userid", s(taker, "id"), "nickname", s(taker, "nickname"), "avatar", s(taker, "update_avatar_time"),
                    "balance", String.valueOf(money), "get_time", s(hb, "ts"), "get_max", 1));
            return ok("data", o("send_words", s(info, "words"), "send_user", o("userid", s(from, "id"), "nickname", s(from, "nickname"),
                    "avatar", s(from, "update_avatar_time")), "ling", takers.size(), "total", money,
                    "my_get", r.uid.equals(s(info, "taker")) ? money : 0, "list", arr(takers)));
        }));
        Map<String, String> remarks = new HashMap<>();
        s.on("friend/setBakName", s.auth(r -> {
            remarks.put(r.uid + "/" + r.p("touserid"), r.p("bak_name"));
            return ok();
        }));
        Function<StandInServer.Req, JsonObject> detail = s.routes.get("users/detail");
        s.on("users/detail", r -> {
            JsonObject v = detail.apply(r);
            String remark = remarks.get(r.uid + "/" + s(v, "id"));
            if (remark != null) v.addProperty("bak_name", remark);
            return v;
        });
        String started = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        // the same notice also heads the hot tab's notice card and its list (help/msg); is_safe "0": not a safety notice
        s.on("system/notice,help/msg", r -> s.list(List.of(o("id", "1", "title", "欢迎加入，祝你玩得开心", "content", "欢迎加入，祝你玩得开心",
                "strdate", started, "date", started, "is_safe", "0")), r));
        s.on("notice/num", r -> ok("data", "0")); // no post or favourite notices are kept
        List<JsonObject> reports = new ArrayList<>();
        s.on("report/person", s.auth(r -> {
            if (!s.users.containsKey(r.arg)) return err("用户不存在");
            reports.add(o("user_id", r.arg, "reporter", r.uid, "reason", r.p("reason")));
            return ok("api_msg", "举报成功");
        }));
        Function<StandInServer.Req, JsonObject> group = r -> {
            Set<String> in = s.ws.groups.get("G" + r.p("groupid"));
            if (in == null) return err("群聊不存在");
            JsonObject set = s.ws.groupInfo.get("G" + r.p("groupid"));
            return ok("data", o("group_id", r.p("groupid"), "name", set != null && !s(set, "name").isEmpty() ? s(set, "name")
                            : in.stream().map(u -> s(s.users.get(u), "nickname")).collect(Collectors.joining("、")), "announcement", s(set, "announcement"),
                    "userid", in.iterator().next(), "num", String.valueOf(in.size()), "is_join", in.contains(r.uid) ? "1" : "0",
                    "my_nick", s(r.me, "nickname"), "isShowNick", "0"));
        };
        s.on("chatGroup/detail,group/detail", s.auth(group));
        // all of a group's members, for its settings screen's grid
        s.on("group/members", s.auth(r -> {
            Set<String> in = s.ws.groups.get("G" + r.p("groupid"));
            if (in == null) return err("群聊不存在");
            return ok("data", arr(in.stream().map(u -> o("mode", 0, "member", o("id", u, "nickname", s(s.users.get(u), "nickname"),
                    "update_avatar_time", s(s.users.get(u), "update_avatar_time")))).collect(Collectors.toList())), "totalnum", String.valueOf(in.size()));
        }));
        // the members of a chat group the socket made (not the one asking), for the @ chooser; search by nickname
        s.on("chatGroup/members", s.auth(r -> {
            Set<String> in = s.ws.groups.get("G" + r.p("groupid"));
            if (in == null) return err("群聊不存在");
            return ok("data", arr(in.stream().filter(u -> !u.equals(r.uid) && s(s.users.get(u), "nickname").contains(r.p("search")))
                    .map(u -> o("userid", u, "nickname", s(s.users.get(u), "nickname"), "avatar", s(s.users.get(u), "update_avatar_time")))
                    .collect(Collectors.toList())));
        }));
        JsonObject leader = s.user("13800000001");
        Set<String> members = new LinkedHashSet<>(List.of(s(leader, "id")));
        Function<StandInServer.Req, JsonObject> clan = r -> o("clanid", "1", "clanname", "星光家族", "medalname", "星光", "clantype", "3",
                "img", "static_data/clan/1.png", "nickname", s(leader, "nickname"), "addtime", started.substring(0, 10),
                "member_num", String.valueOf(members.size()), "is_in", members.contains(r.uid) ? "1" : "0",
                "actor_num", String.valueOf(members.stream().filter(m -> "1".equals(s(s.users.get(m), "isshow"))).count()));
        s.on("clan_list", r -> s.list(List.of(clan.apply(r)), r));
        s.on("clan_detail", r -> "1".equals(r.p("id")) ? ok("data", o("claninfo", clan.apply(r),
                "clanzz", o("userid", s(leader, "id"), "avatar", s(leader, "update_avatar_time")), "clanfzz", arr(List.of())))
                : err("家族不存在"));
        s.on("ajax/applyjoinclan", s.auth(r -> {
            if (!"1".equals(r.p("clanid"))) return err("家族不存在");
            return members.add(r.uid) ? ok() : err("你已在家族中");
        }));
        s.on("ajax/applyquitclan", s.auth(r -> {
            if (r.uid.equals(s(leader, "id"))) return err("族长不能退出家族");
            return members.remove(r.uid) ? ok() : err("你不在该家族中");
        }));
        s.on("live/list/clan", r -> s.list(members.stream().map(s.users::get)
                .filter(u -> "1".equals(s(r.p("clanid").equals("1") ? u : null, "isshow")))
                .map(u -> s.liveItem(u, r.uid)).collect(Collectors.toList()), r));
        // the chat's sticker packs a user has: one free pack, a category of the sticker panel (its icon the tab, dir + each file a sticker)
        s.on("emoticon/myList", s.auth(r -> ok("data", arr(List.of(o("id", "1", "title", "萌萌哒", "name", "萌萌哒", "type", "3",
                "dir", "static_data/emoticon/1/", "icon", "static_data/emoticon/1/icon.png", "files", List.of("1.gif", "2.gif", "3.gif"),
                "price", "0", "is_buy", "1"))))));
    }
}
