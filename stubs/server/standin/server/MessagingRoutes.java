/*
 * Stands in for the app's own backend, messaging part: the conversation list in the shape the
 * app's list parses (last_msg is the stored message as JSON text, read for body.content), computed
 * from the messages the chat socket stored.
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
    }
}
