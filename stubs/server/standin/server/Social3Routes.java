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

        // ---- skills: the types on offer and what users applied for; the stand-in's review passes
        // an application with cover, video and voice at once, later a passed skill's price can change
        List<JsonObject> types = new ArrayList<>(), skills = new ArrayList<>();
        String[][] ty = {{"1", "陪聊", "15", "分钟"}, {"2", "唱歌", "1", "首"}, {"3", "游戏陪玩", "1", "局"}};
        for (String[] x : ty) types.add(o("id", x[0], "skill_type", x[0], "skill_name", x[1], "unit_num", x[2], "price_unit", x[3],
                "skill_icon", "static_data/skill/" + x[0] + ".png", "cover_bg", "static_data/skill/bg" + x[0] + ".png", "skill_img", ""));
        Function<JsonObject, JsonObject> item = k -> {
            JsonObject v = types.stream().filter(x -> s(x, "id").equals(s(k, "skill_type"))).findFirst().get().deepCopy();
            k.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
            return v;
        };
        java.util.function.BiFunction<String, String, JsonObject> skill = (uid, type) -> skills.stream()
                .filter(k -> s(k, "user_id").equals(uid) && s(k, "skill_type").equals(type)).findFirst().orElse(null);
        s.on("skill/typelist", r -> ok("data", arr(types)));
        s.on("skill/type", s.auth(r -> {
            List<JsonObject> pass = new ArrayList<>(), unpass = new ArrayList<>();
            for (JsonObject x : types) {
                JsonObject k = skill.apply(r.uid, s(x, "id"));
                if (k != null && s(k, "pass").equals("1")) pass.add(item.apply(k));
                else if (k != null) unpass.add(item.apply(k));
                else unpass.add(o("id", s(x, "id"), "skill_type", s(x, "id"), "skill_name", s(x, "skill_name"), "skill_icon", s(x, "skill_icon"),
                        "unit_num", s(x, "unit_num"), "price_unit", s(x, "price_unit"), "pass", "-1"));
            }
            return ok("skill_type", arr(types.stream().map(x -> x.get("id")).collect(java.util.stream.Collectors.toList())),
                    "pass_arr", arr(pass), "unpass_arr", arr(unpass));
        }));
        s.on("skill/apply", s.auth(r -> {
            if (types.stream().noneMatch(x -> s(x, "id").equals(r.p("skill_type")))) return err("技能不存在");
            if (n(r.p("price")) <= 0) return err("请输入价格");
            JsonObject k = skill.apply(r.uid, r.p("skill_type"));
            boolean media = !r.p("skill_cover").isEmpty() && !r.p("skill_video").isEmpty() && !r.p("skill_radio").isEmpty();
            if (!media && (k == null || !s(k, "pass").equals("1"))) return err("请上传封面、视频和语音");
            if (k == null) skills.add(0, k = o("user_id", r.uid, "skill_type", r.p("skill_type"), "ordernum", "0", "avgpoint", "10"));
            for (String f : new String[]{"price", "skill_cover", "skill_video", "skill_video_cover", "skill_radio", "radio_time"}) {
                if (!r.p(f).isEmpty()) k.addProperty(f, r.p(f));
            }
            k.addProperty("pass", "1");
            return ok("api_msg", "提交成功");
        }));
        s.on("skill/detail", r -> ok("data", arr(skills.stream().filter(k -> s(k, "user_id").equals(r.p("showerid")) && s(k, "pass").equals("1")
                && (r.p("skill_type").isEmpty() || s(k, "skill_type").equals(r.p("skill_type")))).map(item).collect(java.util.stream.Collectors.toList()))));
        s.on("skill/showlist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : skills) {
                JsonObject u = s.users.get(s(k, "user_id"));
                if (!s(k, "pass").equals("1") || !r.p("skill_type").isEmpty() && !r.p("skill_type").equals(s(k, "skill_type"))
                        || !r.p("gender").isEmpty() && !r.p("gender").equals(s(u, "gender"))
                        || n(s(k, "price")) < n(r.p("price_min")) || !r.p("price_max").isEmpty() && n(s(k, "price")) > n(r.p("price_max"))) continue;
                JsonObject v = item.apply(k);
                v.addProperty("userid", s(u, "id"));
                for (String f : new String[]{"nickname", "gender", "update_avatar_time"}) v.addProperty(f, s(u, f));
                l.add(v);
            }
            return s.list(l, r);
        });

        // ---- real-person check: a token per request with the name and ID number sent; the verdict
        // comes from the face scan, which passes only for a user marked on the stand-in (standin/face),
        // else it stays 2 (not passed). Each user's verification requests are kept in order (standin/face lists them).
        Map<String, JsonObject> rpb = new HashMap<>();
        Map<String, List<String>> steps = new HashMap<>();
        java.util.Set<String> faces = new java.util.HashSet<>();
        Function<Req, List<String>> step = r -> steps.computeIfAbsent(r.uid, k -> new ArrayList<>());
        s.on("standin/face", s.auth(r -> {
            if (r.p("passed").equals("1")) faces.add(r.uid);
            return ok("data", GSON.toJsonTree(step.apply(r)));
        }));
        s.on("ali/getalirpb", s.auth(r -> {
            if (r.p("truename").isEmpty() || r.p("idcard").isEmpty()) return err("请填写姓名和身份证号");
            step.apply(r).add("ali/getalirpb");
            JsonObject v = o("token", java.util.UUID.randomUUID().toString(), "truename", r.p("truename"), "idcard", r.p("idcard"), "status", "2");
            rpb.put(r.uid, v);
            return ok("data", o("token", s(v, "token")));
        }));
        // ---- the anchor's verification photos or video (a post sent with verify_apply 1): kept out of
        // the feed, they wait for review
        Function<Req, JsonObject> post = s.routes.get("post"), review = s.auth(r -> {
            boolean video = !r.p("video_address").isEmpty();
            if (!video && r.p("imgs").isEmpty() && !r.params.containsKey("img0")) return err("请上传照片或视频");
            st.apply(r).addProperty(video ? "video_pass" : "photo_pass", "1");
            return ok("api_msg", "提交成功，等待审核");
        });
        s.on("post", r -> r.p("verify_apply").equals("1") ? review.apply(r) : post.apply(r));
        // ---- the anchor's profile data (type 1: name, cover, summary) and contact (email) wait for review
        s.on("apply/upload", s.auth(r -> {
            if (r.p("email").isEmpty() && r.p("nickname").isEmpty() && r.p("cover").isEmpty()) return err("请填写资料");
            st.apply(r).addProperty(r.p("email").isEmpty() ? "nag_pass" : "ne_pass", "1");
            return ok("api_msg", "提交成功，等待审核");
        }));
        // contact verification (QQ or WeChat, a mobile with its SMS code as "token"): it waits for review (beibei_verify 2)
        s.on("beibeiVerify", s.auth(r -> {
            if (r.p("qq").isEmpty() && r.p("weixin").isEmpty()) return err("请填写QQ或微信");
            if (r.p("phone").isEmpty() || !r.p("token").equals(s.codes.get(r.p("phone")))) return err("验证码错误");
            s.codes.remove(r.p("phone"));
            r.me.addProperty("beibei_verify", "2");
            return ok("api_msg", "提交成功，等待审核");
        }));
        // the agents a new anchor can name: every other user here
        s.on("ajax/get_all_agent", r -> o("result", "200", "content", arr(s.users.values().stream().filter(u -> !s(u, "id").equals(r.uid))
                .map(u -> o("userid", s(u, "id"), "nickname", s(u, "nickname"), "usernumber", s(u, "haoma"))).collect(java.util.stream.Collectors.toList()))));
        s.on("ali/getalirpbresult", s.auth(r -> {
            if (!rpb.containsKey(r.uid)) return err("请先提交实人认证");
            step.apply(r).add("ali/getalirpbresult");
            rpb.get(r.uid).addProperty("status", faces.contains(r.uid) ? "1" : "2");
            return ok("data", rpb.get(r.uid));
        }));
        // the identity form (name and ID number): kept and waits for review (person_verify 2)
        s.on("userVerify", s.auth(r -> {
            if (r.p("name").isEmpty() || r.p("id_card_no").isEmpty()) return err("请填写姓名和身份证号");
            step.apply(r).add("userVerify");
            r.me.addProperty("truename", r.p("name"));
            r.me.addProperty("id_card_no", r.p("id_card_no"));
            r.me.addProperty("person_verify", "2");
            return ok("api_msg", "提交成功，等待审核");
        }));
        // Zhima certification of the form's name and ID number: the auth page's address (Base64, as
        // asked); the query passes once that page has been opened for a user whose face scan passed
        Map<String, String> certs = new HashMap<>();
        s.on("certification", s.auth(r -> {
            if (s(r.me, "id_card_no").isEmpty()) return err("请先提交认证资料");
            step.apply(r).add("certification");
            String biz = java.util.UUID.randomUUID().toString().replace("-", "");
            certs.put(r.uid, biz);
            String url = s.base() + "/zhima/certify?biz_no=" + biz + "&cert_no=" + s(r.me, "id_card_no");
            return ok("data", java.util.Base64.getEncoder().encodeToString(url.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        }));
        s.on("certification_query", s.auth(r -> {
            if (!certs.containsKey(r.uid)) return err("请先进行芝麻认证");
            step.apply(r).add("certification_query");
            if (!faces.contains(r.uid)) return err("芝麻认证未通过");
            r.me.addProperty("person_verify", "3");
            return ok("api_msg", "认证成功");
        }));
    }
}
