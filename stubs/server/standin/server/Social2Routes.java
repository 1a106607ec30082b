/*
 * Stands in for the app's own backend (social and profile part, second set): the lists of my posts
 * and favourites, the noble levels (bought with coins from the balance) answered from the state StandInServer and SocialRoutes keep.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.StandInServer.*;

final class Social2Routes {
    private Social2Routes() {
    }

    static void register(StandInServer s, Map<String, Set<String>> collects) {
        // my posts (only pictures, only videos) and the posts I collected or liked
        s.on("post/mylist,post/list", r -> {
            Predicate<JsonObject> f;
            if (r.key.equals("post/mylist")) {
                if (r.me == null) return err("请先登录");
                f = p -> s(p, "user_id").equals(r.uid) && (r.p("isvideo").isEmpty() || r.p("isvideo").equals(s(p, "video_address").isEmpty() ? "0" : "1"));
            } else if (r.p("collect").equals("1")) {
                f = p -> r.uid != null && (s.set(collects, r.uid).contains(s(p, "id")) || s.set(s.likes, s(p, "id")).contains(r.uid));
            } else {
                f = p -> r.arg.isEmpty() || r.arg.equals("0") || s(p, "user_id").equals(r.arg);
            }
            return s.list(s.posts.stream().filter(f).map(p -> s.postView(p, r.uid)).collect(Collectors.toList()), r);
        });
        s.on("guizhulist", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                l.add(o("id", "" + i, "level", "" + i, "shouyue", "" + i * 1000, "xufei", "" + i * 800, "buy_type", "jinbi",
                        "isusing", r.me != null && s(r.me, "guizhu").equals("" + i) ? "1" : "0", "giftname", "贵族" + i, "intr", "贵族特权" + i));
            }
            return ok("data", arr(l), "tequan", arr(List.of(o("name", "专属标识", "txt", "贵族标识", "level", "1"))));
        });
        s.on("ajax/buy_guizhu", s.auth(r -> {
            int i = n(r.p("id"));
            if (i < 1 || i > 3) return err("贵族不存在");
            int price = i * (s(r.me, "guizhu").equals(r.p("id")) ? 800 : 1000), balance = n(s(r.me, "balance"));
            if (balance < price) return err("余额不足");
            r.me.addProperty("balance", String.valueOf(balance - price));
            r.me.addProperty("guizhu", r.p("id"));
            return ok("api_msg", "开通成功");
        }));
    }
}
