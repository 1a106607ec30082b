/*
 * Stands in for the app's own backend (social and profile part, third set): the verification and
 * invite-assistant status of each user, the auto-reply questions and the invitation text, kept from
 * what the app sent.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static standin.server.StandInServer.*;

final class Social3Routes {
    private Social3Routes() {
    }

    static void register(StandInServer s) {
        // each user's status codes: 0 not sent, 1 pending, 2 passed, 3 rejected; reply_setting 1 when set
        Map<String, JsonObject> status = new HashMap<>(), invites = new HashMap<>();
        Function<Req, JsonObject> st = r -> status.computeIfAbsent(r.uid, k -> o("nag_pass", "0", "ne_pass", "0", "photo_pass", "0",
                "video_pass", "0", "reply_setting", "0", "invite_video_pass", "0", "invite_radio_pass", "0", "invite_text_pass", "0"));
        s.on("apply/status", s.auth(r -> {
            JsonObject reply = st.apply(r).deepCopy();
            reply.addProperty("api_code", "200");
            reply.addProperty("api_msg", "ok");
            return reply;
        }));
        s.on("reply/questions", s.auth(r -> {
            List<JsonObject> l = new ArrayList<>();
            String[][] q = {{"你好在吗？", "在的", "稍等一下", "你好呀"}, {"可以视频吗？", "可以", "晚点再说", "先聊聊"}};
            for (int i = 0; i < q.length; i++) {
                List<JsonObject> a = new ArrayList<>();
                for (int j = 1; j <= 3; j++) a.add(o("answer_id", "" + j, "answer_content", q[i][j]));
                l.add(o("question_id", "" + (i + 1), "question_content", q[i][0], "answer", arr(a)));
            }
            return ok("data", arr(l));
        }));
        // the auto reply answers ("question_answer" pairs) set the reply; other callers keep their settings
        Function<Req, JsonObject> settings = s.routes.get("reply/setting");
        s.on("reply/setting", s.auth(r -> {
            if (r.p("answer").matches("\\d+_\\d+(,\\d+_\\d+)*")) st.apply(r).addProperty("reply_setting", "1");
            return settings.apply(r);
        }));
        // the invitation's voice, video and text: each one sent waits for review
        s.on("apply/inviteInfo", s.auth(r -> {
            JsonObject info = invites.computeIfAbsent(r.uid, k -> o("userid", r.uid));
            if (!r.p("method").equals("upload")) return ok("data", info);
            String[][] f = {{"radio", "invite_radio_pass"}, {"video", "invite_video_pass"}, {"text", "invite_text_pass"}};
            for (String[] x : f) {
                if (r.p(x[0]).isEmpty()) continue;
                info.addProperty(x[0], r.p(x[0]));
                st.apply(r).addProperty(x[1], "1");
            }
            for (String k : new String[]{"radio_time", "video_cover"}) if (!r.p(k).isEmpty()) info.addProperty(k, r.p(k));
            return ok("api_msg", "提交成功，等待审核");
        }));
    }
}
