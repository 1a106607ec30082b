/*
 * Stand-in server paths for the start and discovery part (sign-in by SMS code, home, lists,
 * finding people, daily sign-in, ads, QR code): answers from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.err;

import static standin.server.StandInServer.ok;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StartRoutes {
    /** The days each user signed in on (epoch seconds), by user id. */
    private static final Map<String, List<Long>> SIGNS = new HashMap<>();

    private StartRoutes() {
    }

    private static boolean signedToday(List<Long> days) {
        LocalDate today = LocalDate.now();
        return days.stream().anyMatch(t -> LocalDate.ofInstant(java.time.Instant.ofEpochSecond(t), ZoneId.systemDefault()).equals(today));
    }

    private static JsonObject signs(List<Long> days) {
        return ok("usersign_time", days, "message", "已签到" + days.size() + "天", "is_sign", signedToday(days) ? "1" : "0",
                "leiji", days.size(), "give_money", List.of(0, 10, 20, 30, 40, 50, 60, 100), "jiangli", "神秘礼物");
    }

    static void register(StandInServer s) {
        // sign-in with the SMS code sent by users/code; a new number gets a new account
        s.on("phone/login", r -> {
            String m = r.p("mobile");
            if (m.length() < 4 || !r.p("code").equals(s.codes.get(m))) return err("验证码错误");
            s.codes.remove(m);
            JsonObject u = s.user(m);
            return s.login(u != null ? u : s.newUser("用户" + m.substring(m.length() - 4), m, ""));
        });
        // banners: the video-top page has one; the other banner places stay empty
        s.on("adbanner", r -> ok("data", !r.p("type").equals("mobile_letui") ? List.of()
                : List.of(StandInServer.o("title", "视频置顶", "banner", "static_data/adv/letui.png", "url", "iumobile_beibei/apis/help_page.php?id=47", "app_open", ""))));
        // the top placements a video can buy (paid through the pay chooser)
        s.on("post_top_list", r -> ok("data", List.of(StandInServer.o("id", "1", "giftname", "置顶1小时", "giftprice", "100"),
                StandInServer.o("id", "2", "giftname", "置顶1天", "giftprice", "1000")), "androidalitype", "sdk", "androidwxtype", "sdk"));
        // the home's weather line: the stand-in has no weather source, so it says so and the home keeps the located city
        s.on("weather/info", r -> err("暂无天气信息"));
        // the cities the city picker keeps in its database
        s.on("region/cities", r -> {
            String[][] c = {{"110100", "北京", "beijing"}, {"310100", "上海", "shanghai"}, {"440100", "广州", "guangzhou"}, {"330100", "杭州", "hangzhou"}};
            List<JsonObject> l = new ArrayList<>();
            for (int i = 0; i < c.length; i++) l.add(StandInServer.o("id", String.valueOf(i + 1), "code", c[i][0], "region_name", c[i][1], "pinyin", c[i][2]));
            return ok("data", l);
        });
        // the districts a role applicant picks from
        s.on("place/list", r -> ok("data", List.of(StandInServer.o("place", "北京"), StandInServer.o("place", "上海"), StandInServer.o("place", "广州"))));
        // daily sign-in: the old calendar (v5/signin, v5/see-signin) and the new 7-day panel (ajax/room.php action sign)
        s.on("see-signin,signin,sign", s.auth(r -> {
            List<Long> days = SIGNS.computeIfAbsent(r.uid, k -> new ArrayList<>());
            boolean sign = r.key.equals("signin") || r.p("type").equals("sign");
            if (sign && signedToday(days)) return err("今天已经签到过了");
            if (sign) days.add(System.currentTimeMillis() / 1000);
            return signs(days);
        }));
    }
}
