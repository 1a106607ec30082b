/*
 * Stands in for the app's own backend (live rooms part): a second account that watches rooms,
 * and the room paths the live-room jobs call, answered from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

class RoomRoutes {
    static void register(StandInServer s) {
        s.newUser("观众小红", "13800000002", "123456");
        // gifts are paid in coins from the balance (paytype 1 would be a cash purchase)
        s.gifts.forEach(g -> g.addProperty("paytype", "0"));
        // the gift panel's red-packet cell (id 0, named as the app's roomgift_hongbao_name): it opens the
        // send-a-red-packet panel; it is no gift to send, so it is listed but not kept among the gifts
        JsonObject hongbao = o("id", "0", "name", "红包", "giftname", "红包", "price", "0", "icon", "static_data/gift/0.png",
                "giftimage", "static_data/gift/0.png", "giftcateid", "1", "is_show", "1", "giftnum", "1", "paytype", "0");
        s.on("gift/list", r -> {
            List<JsonObject> all = new java.util.ArrayList<>(s.gifts);
            all.add(0, hongbao);
            return s.list(all, r);
        });
        // a viewer nobody has kicked or muted may enter and chat
        s.on("get_room_info", r -> {
            JsonObject v = s.roomInfo(r);
            if ("200".equals(s(v, "api_code"))) v.addProperty("blocklevel", "0");
            return v;
        });
        // no reception room waits for the anchor: the show goes into the anchor's own room
        s.on("pc/randReception", s.auth(r -> ok("roomnumber", s(r.me, "haoma"))));
        // an anchor's 1-to-1 state and prices, as the anchor set them with onetoone_set
        s.on("onetoone/status", r -> {
            JsonObject u = s.user(r.p("userid"));
            if (u == null) return err("用户不存在");
            JsonObject st = u.getAsJsonObject("settings");
            String money = st.has("money") ? s(st, "money") : "0";
            return ok("status", "0".equals(money) ? "0" : "1", "open", st.has("open") ? s(st, "open") : "1",
                    "money", money, "voice_money", st.has("voice_money") ? s(st, "voice_money") : money);
        });
        java.util.function.Function<StandInServer.Req, JsonObject> detail = s.routes.get("users/detail");
        s.on("users/detail", r -> { // the profile carries the 1-to-1 prices too
            JsonObject v = detail.apply(r), u = s.user(r.arg.split("/")[0]);
            JsonObject st = u == null ? new JsonObject() : u.getAsJsonObject("settings");
            if (st.has("money")) v.addProperty("onetoone_money", s(st, "money"));
            return v;
        });
        // a 1-to-1 call the signed-in user made in a room, as the room socket kept it: its length and cost
        s.on("onetoone/timecost", s.auth(r -> {
            JsonObject c = null;
            for (JsonObject x : s.ws.calls) {
                if (r.p("roomnumber").equals(s(x, "roomnumber")) && r.uid.equals(s(x, "caller"))) c = x;
            }
            if (c == null) return err("没有通话记录");
            int time = "0".equals(s(c, "starttime")) ? 0 : Math.max(0, n(s(c, "endtime").equals("0") ? now() : s(c, "endtime")) - n(s(c, "starttime")));
            return ok("time", String.valueOf(time), "total_money", s(c, "total_money"));
        }));
        // the signed-in user's calls, made or received, newest first, each naming the other side
        s.on("onetoone/loglist", s.auth(r -> {
            List<JsonObject> list = new java.util.ArrayList<>();
            for (JsonObject x : s.ws.calls) {
                boolean out = r.uid.equals(s(x, "caller"));
                if (!out && !r.uid.equals(s(x, "anchor"))) continue;
                JsonObject u = s.user(s(x, out ? "anchor" : "caller"));
                list.add(0, o("calltime", s(x, "calltime"), "starttime", s(x, "starttime"), "endtime", s(x, "endtime"), "userid", s(u, "id"),
                        "nickname", s(u, "nickname"), "type", out ? "1" : "2", "update_avatar_time", s(u, "update_avatar_time")));
            }
            int num = Math.max(1, n(r.p("num"))), from = n(r.p("page")) * num;
            return ok("data", arr(list.subList(Math.min(from, list.size()), Math.min(from + num, list.size()))));
        }));
        // the caller's score for the anchor after a call, kept on the caller's last call with them
        s.on("onetoone_score", s.auth(r -> {
            JsonObject c = null;
            for (JsonObject x : s.ws.calls) {
                if (r.uid.equals(s(x, "caller")) && r.p("touserid").equals(s(x, "anchor"))) c = x;
            }
            if (c == null) return err("没有通话记录");
            c.addProperty("score", r.p("score"));
            c.addProperty("comment", r.p("comment"));
            return ok();
        }));
        // setpwd is the start screen's password switch ("1" on): the server gives the show a
        // 4-digit password, kept with the room (get_room_info's pwd) and returned as pwd
        java.util.function.Function<StandInServer.Req, JsonObject> startshow = s.routes.get("startshow");
        s.on("startshow", r -> {
            JsonObject v = startshow.apply(r);
            if (!"200".equals(s(v, "api_code"))) return v;
            String pwd = "1".equals(r.p("setpwd")) ? String.valueOf(1000 + n(s(r.me, "showid")) * 7919 % 9000) : "";
            r.me.addProperty("pwd", pwd);
            v.addProperty("pwd", pwd);
            return v;
        });
        // a room's lists (live/<room>/...): its admins (guard/list, each under guard) and the users
        // muted or kicked out there (ban/kick/list)
        s.on("live", r -> {
            String[] a = r.arg.split("/", 2);
            java.util.function.Function<java.util.Set<String>, List<JsonObject>> in = set -> s.users(u -> set.contains(a[0] + ":" + s(u, "id")), r);
            if (a.length > 1 && a[1].equals("guard/list")) {
                return ok("data", arr(in.apply(s.ws.admins).stream().map(u -> o("guard", u)).collect(Collectors.toList())));
            }
            if (a.length > 1 && a[1].equals("ban/kick/list")) {
                return ok("data", new JsonArray(), "bans", arr(in.apply(s.ws.muted)), "kicks", arr(in.apply(s.ws.kicked)));
            }
            return fallback(r);
        });
        // the room's nobles (guibin=1) are the users in it who hold a noble level
        java.util.function.Function<StandInServer.Req, JsonObject> roomUsers = s.routes.get("getuserlist");
        s.on("getuserlist", r -> {
            JsonObject v = roomUsers.apply(r);
            if (!"1".equals(r.p("guibin"))) return v;
            List<JsonObject> nobles = new java.util.ArrayList<>();
            v.getAsJsonArray("data").forEach(u -> {
                if (n(s(u.getAsJsonObject(), "guizhu")) > 0) nobles.add(u.getAsJsonObject());
            });
            return ok("data", arr(nobles), "guizhu_num", String.valueOf(nobles.size()));
        });
        // a room's favourite button reads whether it is favoured as isexist
        java.util.function.Function<StandInServer.Req, JsonObject> favExist = s.routes.get("fav/exist");
        s.on("fav/exist", r -> {
            JsonObject v = favExist.apply(r);
            v.addProperty("isexist", s(v, "exist"));
            return v;
        });
        // the gift panel reads a category as giftcateid and catename
        s.on("gift/cate", r -> ok("data", arr(List.of(o("giftcateid", "1", "catename", "礼物")))));
    }
}
