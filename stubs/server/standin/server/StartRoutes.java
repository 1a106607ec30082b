/*
 * Stand-in server paths for the start and discovery part (sign-in by SMS code, home, lists,
 * finding people, daily sign-in, ads, QR code): answers from the state StandInServer keeps.
 */
package standin.server;

import static standin.server.StandInServer.err;

import com.google.gson.JsonObject;

final class StartRoutes {
    private StartRoutes() {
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
    }
}
