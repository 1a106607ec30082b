/*
 * Stands in for the app's own backend (live rooms part): a second account that watches rooms,
 * and the room paths the live-room jobs call, answered from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.*;

import java.util.List;

class RoomRoutes {
    static void register(StandInServer s) {
        s.newUser("观众小红", "13800000002", "123456");
        // the gift panel reads a category as giftcateid and catename
        s.on("gift/cate", r -> ok("data", arr(List.of(o("giftcateid", "1", "catename", "礼物")))));
    }
}
