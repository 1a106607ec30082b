/*
 * Stands in for the app's own backend (live rooms part): a second account that watches rooms,
 * and the room paths the live-room jobs call, answered from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonObject;

import java.util.List;

class RoomRoutes {
    static void register(StandInServer s) {
        s.newUser("观众小红", "13800000002", "123456");
        // gifts are paid in coins from the balance (paytype 1 would be a cash purchase)
        s.gifts.forEach(g -> g.addProperty("paytype", "0"));
        // a viewer nobody has kicked or muted may enter and chat
        s.on("get_room_info", r -> {
            JsonObject v = s.roomInfo(r);
            if ("200".equals(s(v, "api_code"))) v.addProperty("blocklevel", "0");
            return v;
        });
        // no reception room waits for the anchor: the show goes into the anchor's own room
        s.on("pc/randReception", s.auth(r -> ok("roomnumber", s(r.me, "haoma"))));
        // the gift panel reads a category as giftcateid and catename
        s.on("gift/cate", r -> ok("data", arr(List.of(o("giftcateid", "1", "catename", "礼物")))));
    }
}
