/*
 * Stands in for the app's own backend sockets, on this machine: the live-room websocket (path
 * /room, JSON text dispatched on action2: into, sendMessage, sendPrivateMessage, sendGift, kickOut,
 * change_room_type, change_room_title, pk_tozhubo, pk_agree, pk_refuse, switchChat, setadmin, microom_apply, microom_lock,
 * microom_move, microom_baomai, microom_mute, hongbao (fa: a red packet paid from the sender's balance; qiang: a
 * share of it credited to who grabs it), onetoone_agree, micOpt lianmai_end, wan_fromuser, wan_fromshow; the marry game's
 * marry_ready, start_marry, marry_choose, public_result, marry_end, marry_over)
 * relays welcome/bye, chat and gifts among the clients of a room (a gift in a room in a PK scores
 * for its side: pk_value to both rooms; a 1-to-1 caller's entry is a call the anchor agrees to
 * (onetoone_start) and that ends, paid by the minute, when either side hangs up or leaves); the chat websocket (path /chat,
 * gzip-compressed JSON on action: presence, chat, groupchat, joinNewGroups, createGroup, changeInfo, back_msg, hongbao)
 * stores and forwards messages and sends receipts and recalls. State lives in StandInServer.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import static standin.server.StandInServer.*;

class Sockets extends WebSocketServer {
    final StandInServer srv;
    final CountDownLatch started = new CountDownLatch(1);
    final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-ping");
        t.setDaemon(true);
        return t;
    });
    /** Per connection, in the order they came: "room" or "chat", and who it is (userid, roomnumber, nickname, usernumber, groups). */
    final Map<WebSocket, JsonObject> who = new LinkedHashMap<>();
    /** Who the anchor has muted, kicked out or made an admin: roomnumber:userid. */
    final Set<String> muted = new HashSet<>(), kicked = new HashSet<>(), admins = new LinkedHashSet<>();
    /** Per voice room: its 8 seats' users (null when free) and statuses ("1" locked). */
    final Map<String, JsonArray[]> mics = new HashMap<>();
    /** Per friend room, its marry round: choices (chooser's userid: chosen's) once started, pairs once published. */
    final Map<String, JsonObject> marries = new HashMap<>();
    /** Per room in a PK: the PK (faqiren, jieshouren, and per room number its givers' totals by userid). */
    final Map<String, JsonObject> pks = new HashMap<>();
    /** Chat groups made over the chat socket: their members. */
    final Map<String, Set<String>> groups = new HashMap<>();
    /** A chat group's name and notice (announcement) as its owner last set them. */
    final Map<String, JsonObject> groupInfo = new HashMap<>();
    /** Red packets sent in rooms, by uuid: from, room, shares (amounts not yet grabbed), grabbed (userids). */
    final Map<String, JsonObject> hongbaos = new HashMap<>();
    /** 1-to-1 calls: caller, anchor, roomnumber, price, calltime, starttime, endtime, total_money (times in s, "0" unset). */
    final List<JsonObject> calls = new ArrayList<>();

    Sockets(StandInServer srv) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.srv = srv;
        setReuseAddr(true);
        start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pinger.scheduleAtFixedRate(() -> {
            synchronized (srv) {
                who.forEach((c, w) -> {
                    if ("room".equals(s(w, "kind"))) send(c, o("action2", "ping"));
                    else if (!s(w, "userid").isEmpty()) send(c, o("action", "ping"));
                });
            }
        }, 15, 15, TimeUnit.SECONDS);
    }

    String url(String path) {
        return "ws://127.0.0.1:" + getPort() + "/" + path;
    }

    void close() {
        pinger.shutdownNow();
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket c, ClientHandshake h) {
        synchronized (srv) {
            who.put(c, o("kind", c.getResourceDescriptor().startsWith("/chat") ? "chat" : "room"));
        }
    }

    @Override
    public void onClose(WebSocket c, int code, String reason, boolean remote) {
        synchronized (srv) {
            JsonObject w = who.remove(c);
            String room = s(w, "roomnumber");
            if ("room".equals(s(w, "kind")) && !room.isEmpty()) {
                endCall(room, s(w, "userid"));
                toRoom(room, o("action2", "bye", "userid", s(w, "userid"), "usernumber", s(w, "usernumber"),
                        "nickname", s(w, "nickname"), "totalpeople", String.valueOf(roomSize(room)), "guibin_num", "0"));
            }
        }
    }

    @Override
    public void onError(WebSocket c, Exception ex) {
        if (c == null) started.countDown();
    }

    @Override
    public void onMessage(WebSocket c, String text) {
        synchronized (srv) {
            JsonObject w = who.get(c);
            if (w != null && "room".equals(s(w, "kind"))) onRoom(c, w, JsonParser.parseString(text).getAsJsonObject());
        }
    }

    @Override
    public void onMessage(WebSocket c, ByteBuffer bytes) {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes.array(), bytes.position(), bytes.remaining()))) {
            JsonObject m = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            synchronized (srv) {
                JsonObject w = who.get(c);
                if (w != null) onChat(c, w, m);
            }
        } catch (Exception e) {
            // not a gzip JSON frame: nothing to do
        }
    }

    void send(WebSocket c, JsonObject m) {
        if (!c.isOpen()) return;
        if ("room".equals(s(who.get(c), "kind"))) {
            c.send(m.toString());
            return;
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(b)) {
            z.write(m.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return;
        }
        c.send(b.toByteArray());
    }

    List<WebSocket> conns(String kind, String key, String value) {
        return who.entrySet().stream().filter(e -> kind.equals(s(e.getValue(), "kind")) && value.equals(s(e.getValue(), key)))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- room socket

    int roomSize(String room) {
        synchronized (srv) {
            return conns("room", "roomnumber", room).size();
        }
    }

    List<String> roomUsers(String room) {
        return conns("room", "roomnumber", room).stream().map(c -> s(who.get(c), "userid")).distinct().collect(Collectors.toList());
    }

    boolean isOnline(String uid) {
        return !conns("chat", "userid", uid).isEmpty() || !conns("room", "userid", uid).isEmpty();
    }

    void toRoom(String room, JsonObject m) {
        conns("room", "roomnumber", room).forEach(c -> send(c, m));
    }

    /** The room line's sender field: id-name-level-0-0-number-0-anchorlevel. */
    static String chatUser(JsonObject u) {
        return String.join("-", s(u, "id"), s(u, "nickname"), s(u, "richlevel"), "0", "0", s(u, "haoma"), "0", s(u, "anchor_rank_id"));
    }

    void onRoom(WebSocket c, JsonObject w, JsonObject m) {
        String a = s(m, "action2"), room = s(w, "roomnumber");
        JsonObject me = srv.users.get(s(w, "userid"));
        if ("into".equals(a)) {
            String uid = srv.tokens.get(s(m, "token"));
            me = uid == null ? null : srv.users.get(uid);
            if (me == null || srv.user(s(m, "roomnumber")) == null) {
                send(c, o("action2", "kickOut", "code", me == null ? "no_login" : "no_room", "msg", me == null ? "请先登录" : "房间不存在"));
                return;
            }
            room = s(m, "roomnumber");
            w.addProperty("roomnumber", room);
            w.addProperty("userid", uid);
            w.addProperty("usernumber", s(me, "haoma"));
            w.addProperty("nickname", s(me, "nickname"));
            JsonObject info = o("userinfo", o("userid", uid, "usernumber", s(me, "haoma"), "nickname", s(me, "nickname"),
                    "balance", s(me, "balance"), "balance2", s(me, "balance2"), "richlevel", s(me, "richlevel"),
                    "starlevel", s(me, "starlevel"), "avatar", s(me, "update_avatar_time")), "car", o("giftname", ""));
            toRoom(room, o("action2", "welcome", "data", info.toString(), "totalpeople", String.valueOf(roomSize(room)),
                    "guibin_num", "0", "guard_num", "0", "uimg", "", "uimgh", "", "source", s(m, "source")));
            if ("1".equals(s(m, "onetoone")) && !s(me, "haoma").equals(room)) { // a 1-to-1 caller rings the anchor
                JsonObject anchor = srv.user(room);
                JsonObject st = anchor.getAsJsonObject("settings");
                calls.add(o("caller", uid, "anchor", s(anchor, "id"), "roomnumber", room, "price", st != null && st.has("money") ? s(st, "money") : "0",
                        "calltime", now(), "starttime", "0", "endtime", "0", "total_money", "0"));
            }
        } else if (me == null) {
            return;
        } else if ("sendMessage".equals(a) && muted.contains(room + ":" + s(me, "id"))) {
            send(c, o("action2", "infoAlert", "msg", "你已被禁言"));
        } else if ("sendMessage".equals(a)) {
            toRoom(room, o("action2", "getMessage", "chatuserinfo", chatUser(me), "to", "ALL", "msg", s(m, "msg"), "uimg", "", "uimgh", ""));
        } else if ("sendPrivateMessage".equals(a)) {
            JsonObject msg = o("action2", "getPrivateMessage", "chatuserinfo", chatUser(me), "msg", s(m, "msg"));
            conns("room", "userid", s(m, "to")).stream().filter(x -> s(who.get(x), "roomnumber").equals(s(w, "roomnumber"))).forEach(x -> send(x, msg));
        } else if ("sendGift".equals(a)) {
            sendGift(c, room, me, m);
        } else if ("change_room_type".equals(a) && s(me, "haoma").equals(room)) {
            me.addProperty("voice_type", s(m, "type"));
            toRoom(room, o("action2", "change_room_type", "type", s(m, "type")));
            if ("friend".equals(s(m, "type"))) marry(room, me, o("action2", "marry_ready")); // a friend room's marry round opens
        } else if ("change_room_title".equals(a) && s(me, "haoma").equals(room)) { // the host's room settings, kept
            if (m.has("title")) me.addProperty("room_title", s(m, "title"));
            if (m.has("intro")) me.addProperty("room_intro", s(m, "intro"));
            if (!s(m, "showercateid").isEmpty()) me.addProperty("showercateid", s(m, "showercateid"));
            toRoom(room, o("action2", "change_room_title", "title", s(me, "room_title"), "intro", s(me, "room_intro"), "pwdstatus", "0"));
        } else if ("pk_tozhubo".equals(a) && s(me, "haoma").equals(room)) { // to the other anchor's room
            toRoom(s(m, "jieshouren"), o("action2", "pk_fromzhubo", "faqiren", room, "faqiren_userid", s(me, "id"),
                    "faqiren_nickname", s(me, "nickname"), "jieshouren", s(m, "jieshouren"), "time", s(m, "time")));
        } else if ("pk_refuse".equals(a) && s(me, "haoma").equals(room)) { // the inviting anchor is told
            toRoom(s(m, "faqiren"), o("action2", "infoAlert", "msg", s(me, "nickname") + "拒绝了你的PK邀请"));
        } else if ("microom_mute".equals(a) && s(me, "haoma").equals(room)) { // the host mutes or unmutes a seat
            toRoom(room, o("action2", "microom_mute", "pos", s(m, "pos"), "mute", "1".equals(s(m, "mute")) ? "1" : "0"));
        } else if ("hongbao".equals(a) && "fa".equals(s(m, "action"))) {
            sendHongBao(c, room, me, m);
        } else if ("hongbao".equals(a) && "qiang".equals(s(m, "action"))) {
            grabHongBao(c, room, me, s(m, "par1"));
        } else if ("pk_agree".equals(a) && s(me, "haoma").equals(room) && srv.user(s(m, "faqiren")) != null) {
            JsonObject from = srv.user(s(m, "faqiren")), start = o("action2", "pk_start", "faqiren", s(m, "faqiren"),
                    "faqiren_userid", s(from, "id"), "faqiren_nickname", s(from, "nickname"), "jieshouren", room,
                    "jieshouren_userid", s(me, "id"), "jieshouren_nickname", s(me, "nickname"), "time", s(m, "time"), "double_time", "0");
            toRoom(s(m, "faqiren"), start);
            toRoom(room, start);
            JsonObject pk = o("faqiren", s(m, "faqiren"), "jieshouren", room, s(m, "faqiren"), new JsonObject(), room, new JsonObject());
            pks.put(room, pk);
            pks.put(s(m, "faqiren"), pk);
        } else if ("onetoone_agree".equals(a) && s(me, "haoma").equals(room) && "1".equals(s(m, "status"))) {
            for (JsonObject x : calls) {
                if (room.equals(s(x, "roomnumber")) && "0".equals(s(x, "starttime")) && "0".equals(s(x, "endtime"))) x.addProperty("starttime", now());
            }
            toRoom(room, o("action2", "onetoone_start"));
        } else if ("micOpt".equals(a) && "lianmai_end".equals(s(m, "action"))) {
            endCall(room, s(me, "id"));
        } else if ("switchChat".equals(a) && s(me, "haoma").equals(room)) { // mute or unmute a viewer
            String key = s(w, "roomnumber") + ":" + s(m, "userid");
            if (!muted.remove(key)) muted.add(key);
            conns("room", "userid", s(m, "userid")).stream().filter(x -> s(who.get(x), "roomnumber").equals(s(w, "roomnumber")))
                    .forEach(x -> send(x, o("action2", "switchChat", "userid", s(m, "userid"))));
        } else if ("microom_apply".equals(a) && (!s(me, "haoma").equals(room) || m.has("pos"))) {
            // a listener takes the seat he asks for (pos) or else the first free one; a radio room's host asks for his seat
            JsonArray[] mic = mics(room);
            for (int i = 0; i < 8; i++) {
                if (!mic[0].get(i).isJsonNull() && s(me, "id").equals(s(mic[0].get(i).getAsJsonObject(), "userid"))) {
                    send(c, o("action2", "infoAlert", "msg", "你已经在麦上了"));
                    return;
                }
            }
            for (int i = 0; i < 8; i++) {
                if ((!m.has("pos") || i == n(s(m, "pos"))) && mic[0].get(i).isJsonNull() && !"1".equals(mic[1].get(i).getAsString())) {
                    mic[0].set(i, o("userid", s(me, "id"), "usernumber", s(me, "haoma"), "nickname", s(me, "nickname"), "gender", s(me, "gender"),
                            "update_avatar_time", s(me, "update_avatar_time")));
                    toRoom(room, micStatus(mic));
                    break;
                }
            }
        } else if (a.contains("marry") || "public_result".equals(a)) {
            marry(room, me, m);
        } else if ("microom_lock".equals(a) && s(me, "haoma").equals(room)) {
            mics(room)[1].set(n(s(m, "pos")), new com.google.gson.JsonPrimitive("1"));
            toRoom(room, o("action2", "microom_lock", "pos", s(m, "pos")));
        } else if ("microom_baomai".equals(a) && s(me, "haoma").equals(room)) { // the host invites a listener onto a seat
            JsonObject invite = o("action2", "microom_invite", "from_userid", s(me, "id"));
            conns("room", "userid", s(m, "userid")).stream().filter(x -> s(who.get(x), "roomnumber").equals(s(w, "roomnumber")))
                    .forEach(x -> send(x, invite));
        } else if ("setadmin".equals(a) && s(me, "haoma").equals(room)) { // make or unmake an admin
            String key = room + ":" + s(m, "currentOptUid");
            boolean add = !admins.remove(key) && admins.add(key);
            toRoom(room, o("action2", "userInfoUpdate", "cmd", add ? "setadminadd" : "setadmindel", "data", s(m, "currentOptUid")));
        } else if ("microom_move".equals(a) && s(me, "haoma").equals(room)) { // the host takes a user off a seat
            JsonArray[] mic = mics(room);
            mic[0].set(n(s(m, "pos")), com.google.gson.JsonNull.INSTANCE);
            toRoom(room, micStatus(mic));
        } else if ("wan_fromuser".equals(a)) { // a viewer asks the room's anchor to play one of his "wan" items
            for (JsonObject item : Rooms2Routes.WANS) {
                if (!s(item, "id").equals(s(m, "id"))) continue;
                JsonObject ask = o("action2", "wan_toshow", "id", s(item, "id"), "title", s(item, "title"), "introduce", s(item, "introduce"),
                        "money", s(item, "money"), "nickname", s(me, "nickname"), "userid", s(me, "id"), "avatar", "");
                for (WebSocket x : conns("room", "userid", s(item, "uid"))) {
                    if (s(who.get(x), "roomnumber").equals(room)) send(x, ask);
                }
            }
        } else if ("wan_fromshow".equals(a) && s(me, "haoma").equals(room) && "0".equals(s(m, "id"))) { // the anchor turns it down
            JsonObject no = o("action2", "wan_jujue", "msg", "主播拒绝了你的请求", "title", s(m, "title"), "money", s(m, "money"));
            for (WebSocket x : conns("room", "userid", s(m, "userid"))) {
                if (s(who.get(x), "roomnumber").equals(room)) send(x, no);
            }
        } else if ("kickOut".equals(a) && s(me, "haoma").equals(room)) {
            kicked.add(room + ":" + s(m, "userid"));
            for (WebSocket x : conns("room", "userid", s(m, "userid"))) {
                if (s(who.get(x), "roomnumber").equals(room)) {
                    send(x, o("action2", "kickOut", "code", "admin_kickout", "msg", "你已被踢出房间"));
                }
            }
        }
    }

    /**
     * A red packet (par1 total coins, par2 shares, par3 "1" for every room, par4 the word): paid from the
     * sender's balance and split into shares; the room (or every room) gets HBF as RoomService reads it.
     */
    void sendHongBao(WebSocket c, String room, JsonObject me, JsonObject m) {
        int total = n(s(m, "par1")), num = n(s(m, "par2"));
        if (total <= 0 || num <= 0 || num > total) {
            send(c, o("action2", "infoAlert", "msg", "红包金额或个数不对"));
            return;
        }
        if (n(s(me, "balance")) < total) {
            send(c, o("action2", "infoAlert", "msg", "余额不足"));
            return;
        }
        me.addProperty("balance", String.valueOf(n(s(me, "balance")) - total));
        String uuid = "HB" + srv.nextId++;
        JsonArray shares = new JsonArray();
        for (int i = 0; i < num; i++) shares.add(total / num + (i < total % num ? 1 : 0));
        hongbaos.put(uuid, o("from", s(me, "id"), "room", room, "shares", shares, "grabbed", new JsonArray()));
        String word = s(m, "par4").isEmpty() ? "恭喜发财，大吉大利" : s(m, "par4");
        boolean all = "1".equals(s(m, "par3"));
        JsonObject hb = o("code", 200, "ann", String.join(",|", s(me, "nickname"), String.valueOf(total), s(me, "id"), word),
                "balance", s(me, "balance"), "uuid", uuid, "isbroadcast", all ? "1" : "0", "roomnumber", room);
        JsonObject msg = o("action2", "userInfoUpdate", "cmd", "HBF", "data", now() + ",|" + hb);
        if (all) who.keySet().stream().filter(x -> "room".equals(s(who.get(x), "kind"))).forEach(x -> send(x, msg));
        else toRoom(room, msg);
    }

    /** A grab of a red packet: the next share goes to the user's balance, and the room is told (HBQ). */
    void grabHongBao(WebSocket c, String room, JsonObject me, String uuid) {
        JsonObject hb = hongbaos.get(uuid);
        if (hb == null) {
            send(c, o("action2", "infoAlert", "msg", "红包不存在"));
            return;
        }
        JsonArray grabbed = hb.getAsJsonArray("grabbed"), shares = hb.getAsJsonArray("shares");
        if (grabbed.contains(new com.google.gson.JsonPrimitive(s(me, "id")))) {
            send(c, o("action2", "infoAlert", "msg", "你已经抢过这个红包了"));
            return;
        }
        if (shares.size() == 0) {
            send(c, o("action2", "infoAlert", "msg", "红包已抢完"));
            return;
        }
        int got = shares.remove(0).getAsInt();
        grabbed.add(s(me, "id"));
        me.addProperty("balance", String.valueOf(n(s(me, "balance")) + got));
        toRoom(room, o("action2", "userInfoUpdate", "cmd", "HBQ", "data", String.join(",|", s(me, "nickname"), String.valueOf(got), s(me, "id"))));
    }

    /** Ends the open call in the room that the user is in; a call that was answered is paid by the started minute. */
    void endCall(String room, String uid) {
        for (JsonObject x : calls) {
            if (room.equals(s(x, "roomnumber")) && "0".equals(s(x, "endtime")) && (uid.equals(s(x, "caller")) || uid.equals(s(x, "anchor")))) {
                x.addProperty("endtime", now());
                if ("0".equals(s(x, "starttime"))) continue;
                int cost = n(s(x, "price")) * Math.max(1, (n(s(x, "endtime")) - n(s(x, "starttime")) + 59) / 60);
                JsonObject caller = srv.users.get(s(x, "caller")), anchor = srv.users.get(s(x, "anchor"));
                caller.addProperty("balance", String.valueOf(n(s(caller, "balance")) - cost));
                anchor.addProperty("point", String.valueOf(n(s(anchor, "point")) + cost));
                x.addProperty("total_money", String.valueOf(cost));
            }
        }
    }

    /**
     * The marry game of a friend room, run by its anchor (on the host seat): marry_ready opens a round,
     * start_marry lets the users on seats 0-7 choose (marry_choose), public_result pairs those who chose
     * each other, marry_end weds the first pair, marry_over closes the round.
     */
    void marry(String room, JsonObject me, JsonObject m) {
        JsonArray[] mic = mics(room);
        String a = s(m, "action2"), uid = s(me, "id");
        List<String> seats = new ArrayList<>();
        for (int i = 0; i < 8; i++) seats.add(mic[0].get(i).isJsonNull() ? "" : s(mic[0].get(i).getAsJsonObject(), "userid"));
        JsonObject round = marries.get(room);
        if ("marry_choose".equals(a)) {
            int to = seats.indexOf(s(m, "userid")), from = seats.indexOf(uid);
            if (round == null || !round.has("choices") || to < 0 || from < 0 || to == from) return;
            round.getAsJsonObject("choices").addProperty(uid, s(m, "userid"));
            conns("room", "userid", uid).stream().filter(x -> room.equals(s(who.get(x), "roomnumber")))
                    .forEach(x -> send(x, o("action2", "choose_lover", "choose_mic_no", String.valueOf(to + 1))));
            JsonArray chose = new JsonArray();
            seats.forEach(u -> chose.add(!u.isEmpty() && round.getAsJsonObject("choices").has(u) ? "1" : "0"));
            toRoom(room, o("action2", "merry_choose_status", "data", chose));
            return;
        }
        if (!s(me, "haoma").equals(room)) return; // the rest is the anchor's
        if ("marry_ready".equals(a)) {
            marries.put(room, new JsonObject());
            toRoom(room, o("action2", "marry_ready"));
        } else if ("start_marry".equals(a) && round != null) {
            round.add("choices", new JsonObject());
            toRoom(room, o("action2", "start_marry"));
        } else if ("public_result".equals(a) && round != null && round.has("choices")) {
            JsonObject c = round.getAsJsonObject("choices");
            JsonArray pairs = new JsonArray();
            for (String u : seats) {
                String v = c.has(u) ? s(c, u) : "";
                if (!v.isEmpty() && u.equals(s(c, v)) && seats.indexOf(u) < seats.indexOf(v)) {
                    pairs.add(o("userid", u, "gender", s(srv.users.get(u), "gender"), "love_userid", v, "love_gender", s(srv.users.get(v), "gender")));
                }
            }
            round.add("pairs", pairs);
            toRoom(room, o("action2", "result_public", "data", pairs));
        } else if ("marry_end".equals(a) && round != null && round.has("pairs")) {
            JsonObject end = o("action2", "end_marry");
            if (round.getAsJsonArray("pairs").size() > 0) end.add("win", round.getAsJsonArray("pairs").get(0));
            toRoom(room, end);
        } else if ("marry_over".equals(a)) {
            marries.remove(room);
            toRoom(room, o("action2", "marry_over"));
        }
    }

    static JsonObject micStatus(JsonArray[] mic) {
        JsonObject st = o("action2", "microom_status");
        st.add("info", mic[0]);
        st.add("status", mic[1]);
        st.add("wait", new JsonArray());
        return st;
    }

    JsonArray[] mics(String room) {
        return mics.computeIfAbsent(room, r -> {
            JsonArray users = new JsonArray(), status = new JsonArray();
            for (int i = 0; i < 8; i++) {
                users.add(com.google.gson.JsonNull.INSTANCE);
                status.add("");
            }
            return new JsonArray[] {users, status};
        });
    }

    void sendGift(WebSocket c, String room, JsonObject me, JsonObject m) {
        JsonObject gift = srv.gifts.stream().filter(g -> s(g, "id").equals(s(m, "giftid"))).findFirst().orElse(null);
        JsonObject to = srv.users.get(s(m, "touserid"));
        int num = Math.max(1, n(s(m, "giftnum")));
        if (gift == null || to == null) {
            send(c, o("action2", "sendGiftFail", "msg", "礼物不存在"));
            return;
        }
        int cost = n(s(gift, "price")) * num;
        if (n(s(me, "balance")) < cost) {
            send(c, o("action2", "sendGiftFail", "msg", "1"));
            return;
        }
        me.addProperty("balance", String.valueOf(n(s(me, "balance")) - cost));
        me.addProperty("total_send_gift", String.valueOf(n(s(me, "total_send_gift")) + cost));
        to.addProperty("point", String.valueOf(n(s(to, "point")) + cost));
        to.addProperty("total_ticket", String.valueOf(n(s(to, "total_ticket")) + cost));
        srv.sentGifts.add(o("from", s(me, "id"), "to", s(to, "id"), "giftid", s(gift, "id"), "num", num, "value", cost, "room", room, "time", n(now())));
        String[] r = {"SGG" + srv.nextId++, s(gift, "icon"), String.valueOf(num), String.join("-", s(to, "id"), s(to, "anchor_rank_id"), "0", "0", "0", s(to, "haoma")),
                s(to, "nickname"), String.join("-", s(me, "id"), s(me, "richlevel"), "0", "0", "0", s(me, "haoma")), s(me, "nickname"), "0",
                s(gift, "id"), "", s(gift, "giftcateid"), "0", s(gift, "price"), s(me, "balance"), s(to, "point"), String.valueOf(cost),
                s(to, "balance"), s(gift, "name"), s(me, "balance2"), String.valueOf(cost), "", "", s(gift, "giftimage"), "", "0", now(), s(gift, "id")};
        JsonObject res = o("action2", "sendGiftResult", "r", String.join(",|", r), "uimg", "", "uimgh", "", "attach", s(m, "attach"),
                "chatuserinfo", chatUser(me), "state", "show");
        if (m.has("roadpoints")) res.add("roadpoints", m.get("roadpoints"));
        toRoom(room, res);
        JsonObject pk = pks.get(room);
        if (pk != null) { // the gift scores for this room's side of the PK
            JsonObject givers = pk.getAsJsonObject(room);
            givers.addProperty(s(me, "id"), n(s(givers, s(me, "id"))) + cost);
            JsonObject v = o("action2", "pk_value");
            for (String side : new String[] {"faqiren", "jieshouren"}) {
                JsonObject g = pk.getAsJsonObject(s(pk, side));
                v.addProperty(side + "_value", String.valueOf(g.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).sum()));
                JsonArray top = new JsonArray();
                g.entrySet().stream().sorted((x, y) -> y.getValue().getAsInt() - x.getValue().getAsInt()).limit(3)
                        .forEach(e -> top.add(o("userid", e.getKey(), "guard", "0", "guizhu", "0", "top3", String.valueOf(top.size() + 1))));
                v.add(side + "_topuserarr", top);
            }
            toRoom(s(pk, "faqiren"), v);
            toRoom(s(pk, "jieshouren"), v);
        }
    }

    // ---------------------------------------------------------------- chat socket

    void onChat(WebSocket c, JsonObject w, JsonObject m) {
        String a = s(m, "action");
        if ("presence".equals(a)) {
            String uid = srv.tokens.get(s(m, "token"));
            if (uid == null || !uid.equals(s(m, "userid"))) {
                send(c, o("action", "kickout", "msg", srv.staleTokens.containsKey(s(m, "token")) ? "您的账号已在其他设备登录" : "请先登录"));
                return;
            }
            w.addProperty("userid", uid);
            send(c, o("action", "presence", "api_code", "200"));
            if (!"1".equals(s(m, "no_offline_msg"))) {
                srv.messages.stream().filter(x -> s(x, "to").equals(uid) && !x.has("delivered")).forEach(x -> deliver(x));
            }
            return;
        }
        String me = s(w, "userid");
        if (me.isEmpty()) return;
        if ("joinNewGroups".equals(a)) {
            Set<String> g = new HashSet<>(Arrays.asList((s(w, "groups") + "," + s(m, "groupids")).split(",")));
            w.addProperty("groups", String.join(",", g));
        } else if ("chat".equals(a) || "groupchat".equals(a)) {
            chat(c, me, m);
        } else if ("createGroup".equals(a)) { // a group of the creator and the members chosen; everyone online joins it and is told
            String g = "G" + (100 + srv.nextId++); // past G1 (the loudspeaker hall) and G2, which the app keeps apart
            Set<String> members = new LinkedHashSet<>(List.of(me));
            members.addAll(Arrays.asList(s(m, "member").split(",")));
            groups.put(g, members);
            members.forEach(u -> conns("chat", "userid", u).forEach(y -> {
                JsonObject yw = who.get(y);
                yw.addProperty("groups", s(yw, "groups") + "," + g);
                send(y, o("action", "remind", "groupid", g, "msg", u.equals(me) ? "群聊创建成功" : s(srv.users.get(me), "nickname") + "邀请你加入了群聊"));
            }));
        } else if ("changeInfo".equals(a)) { // the owner (who made the group) sets its name and notice; its members are told
            String g = "G" + s(m, "groupid");
            Set<String> in = groups.get(g);
            if (in == null || !in.iterator().next().equals(me)) return;
            groupInfo.put(g, o("name", s(m, "name"), "announcement", s(m, "announcement")));
            in.forEach(u -> conns("chat", "userid", u).forEach(y -> send(y, o("action", "changeInfo", "groupid", g, "name", s(m, "name")))));
        } else if ("back_msg".equals(a)) {
            JsonObject x = srv.messages.stream().filter(y -> s(y, "msgid").equals(s(m, "msg_id"))).findFirst().orElse(null);
            if (x == null || !s(x, "from").equals(me)) {
                send(c, o("action", "remind", "msg", "消息无法撤回"));
                return;
            }
            x.addProperty("back_msg", "1");
            JsonObject b = o("action", "back_msg", "back_msg", "1", "msgid", s(x, "msgid"), "from", me, "to", s(x, "to"), "userinfo", x.get("userinfo"));
            conns("chat", "userid", me).forEach(y -> send(y, b));
            conns("chat", "userid", s(x, "to")).forEach(y -> send(y, b));
        } else if ("msg_read".equals(a)) {
            srv.messages.stream().filter(x -> s(x, "from").equals(s(m, "userid")) && s(x, "to").equals(me)).forEach(x -> x.addProperty("read", "1"));
            JsonObject r = o("action", "sys_info", "from", me, "to", s(m, "userid"), "userid", me, "sys_text", "", "ts", now());
            conns("chat", "userid", s(m, "userid")).forEach(y -> send(y, r));
        }
    }

    void chat(WebSocket c, String me, JsonObject m) {
        JsonObject sender = srv.users.get(me);
        String to = s(m, "to");
        JsonObject x = m.deepCopy();
        x.addProperty("from", me);
        x.addProperty("msgid", String.valueOf(srv.nextId++));
        x.addProperty("ts", now());
        if (!x.has("userinfo")) x.add("userinfo", o("userid", me, "name", s(sender, "nickname"), "avatar", s(sender, "update_avatar_time")));
        // the time a message was sent, in the milliseconds the app's lists read (the app's own sends carry it)
        if (x.get("userinfo").isJsonObject() && !x.getAsJsonObject("userinfo").has("time")) x.getAsJsonObject("userinfo").addProperty("time", String.valueOf(System.currentTimeMillis()));
        if (!to.startsWith("G") && srv.set(srv.blacks, to).contains(me)) {
            send(c, o("action", "send_fail", "client_msg_id", s(m, "client_msg_id"), "msg", "对方已将你拉黑"));
            return;
        }
        if ("1".equals(s(m, "sendhongbao"))) {
            int money = n(s(m, "money"));
            if (s(m, "pwd").isEmpty() || !s(m, "pwd").equals(s(sender, "pay_pwd"))) { // the pay password the sender set
                send(c, o("action", "send_fail", "client_msg_id", s(m, "client_msg_id"), "msg", "支付密码错误"));
                return;
            }
            if (money <= 0 || n(s(sender, "balance")) < money) {
                send(c, o("action", "send_fail", "client_msg_id", s(m, "client_msg_id"), "msg", "余额不足"));
                return;
            }
            sender.addProperty("balance", String.valueOf(n(s(sender, "balance")) - money));
            x.addProperty("action", "hongbao");
            x.add("hongbaoinfo", o("sid", s(x, "msgid"), "balance", String.valueOf(money), "words", s(m, "words"), "status", "0"));
        } else if ("1".equals(s(m, "gethongbao"))) {
            JsonObject hb = srv.messages.stream().filter(y -> s(y, "msgid").equals(s(m, "sid")) && y.has("hongbaoinfo")).findFirst().orElse(null);
            if (hb == null) return;
            JsonObject info = hb.getAsJsonObject("hongbaoinfo");
            boolean taken = !"0".equals(s(info, "status")) || s(hb, "from").equals(me);
            if (!taken) {
                info.addProperty("status", "1");
                info.addProperty("taker", me);
                JsonObject u = srv.users.get(me);
                u.addProperty("balance", String.valueOf(n(s(u, "balance")) + n(s(info, "balance"))));
            }
            JsonObject note = o("action", "hongbao", "from", me, "to", s(hb, "from"), "msgid", String.valueOf(srv.nextId++), "ts", now(),
                    "userinfo", x.get("userinfo"), "hongbaoinfo", o("sid", s(info, "sid"), "status", taken ? "3" : "1", "balance", s(info, "balance")));
            send(c, note);
            if (!taken) conns("chat", "userid", s(hb, "from")).forEach(y -> send(y, note));
            return;
        }
        srv.messages.add(x);
        send(c, o("action", "receipt", "msgid", s(x, "msgid"), "client_msg_id", s(m, "client_msg_id")));
        deliver(x);
    }

    void deliver(JsonObject x) {
        String to = s(x, "to"), from = s(x, "from");
        List<WebSocket> targets = to.startsWith("G")
                ? who.entrySet().stream().filter(e -> (to.equals("G1") && "chat".equals(s(e.getValue(), "kind")) // G1: the loudspeaker hall, for all
                || Arrays.asList(s(e.getValue(), "groups").split(",")).contains(to))
                && !from.equals(s(e.getValue(), "userid"))).map(Map.Entry::getKey).collect(Collectors.toList())
                : conns("chat", "userid", to);
        if (!targets.isEmpty()) x.addProperty("delivered", "1");
        JsonObject out = x.deepCopy();
        out.remove("delivered");
        out.remove("read");
        targets.forEach(c -> send(c, out));
    }
}
