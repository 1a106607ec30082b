/*
 * Stands in for the app's own backend (social and profile part, second set): the lists of my posts
 * and favourites, ... answered from the state StandInServer and SocialRoutes keep.
 */
package standin.server;

import com.google.gson.JsonObject;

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
    }
}
