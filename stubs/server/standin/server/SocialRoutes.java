/*
 * Stands in for the app's own backend (social and profile part): post tags, and the paths of the
 * post, profile and list screens, answered from the state StandInServer keeps.
 */
package standin.server;

import com.google.gson.JsonArray;

import java.util.List;

import static standin.server.StandInServer.*;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(StandInServer s) {
        s.on("post/cate", r -> ok("data", arr(List.of(o("id", "1", "name", "日常"), o("id", "2", "name", "心情")))));
    }
}
