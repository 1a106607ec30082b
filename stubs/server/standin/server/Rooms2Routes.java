/*
 * Stands in for the app's own backend (live rooms part, short videos and game lists): a video
 * post plays from the stand-in's address, and a gift sent over HTTP (outside a room socket) is
 * paid from the sender's balance, from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import com.google.gson.JsonObject;

import java.util.function.Function;

final class Rooms2Routes {
    private Rooms2Routes() {
    }

    static void register(StandInServer s) {
        // a post with an uploaded video plays from the file's address on the stand-in (vod_id)
        Function<Req, JsonObject> post = s.routes.get("post");
        s.on("post", r -> {
            JsonObject reply = post.apply(r);
            JsonObject p = s.post(s(reply, "id"));
            if (p != null && !r.p("video_address").isEmpty()) p.addProperty("vod_id", s.base() + "/" + r.p("video_address"));
            return reply;
        });
        // no reception room stands in for the one asked: the viewer enters that room
        s.on("pc/randReception", r -> ok("roomnumber", r.p("roomnumber")));
        s.on("person/sendgift", s.auth(r -> {
            JsonObject gift = s.gifts.stream().filter(g -> s(g, "id").equals(r.p("giftid"))).findFirst().orElse(null);
            JsonObject to = s.users.get(r.p("touserid"));
            if (gift == null || to == null) return err("礼物不存在");
            int cost = n(s(gift, "price")) * Math.max(1, n(r.p("giftnum")));
            if (n(s(r.me, "balance")) < cost) return err("余额不足");
            r.me.addProperty("balance", String.valueOf(n(s(r.me, "balance")) - cost));
            r.me.addProperty("total_send_gift", String.valueOf(n(s(r.me, "total_send_gift")) + cost));
            to.addProperty("point", String.valueOf(n(s(to, "point")) + cost));
            to.addProperty("total_ticket", String.valueOf(n(s(to, "total_ticket")) + cost));
            return ok("balance", s(r.me, "balance"), "giftid", s(gift, "id"));
        }));
    }
}
