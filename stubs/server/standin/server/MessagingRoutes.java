/*
 * Stands in for the app's own backend, messaging part: the conversation list in the shape the
 * app's list parses (last_msg is the stored message as JSON text, read for body.content), and a
 * red packet's details (sender, words, amount, who took it), computed from the messages the chat
 * socket stored.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
                        "unread", unread, "last_msg_id", s(m, "msgid"), "last_msg", m.toString(), "last_msg_time_str", s(m, "ts")));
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
    }
}
