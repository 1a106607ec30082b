package com.bratetix.commonapp.module.message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The other side of a chat in tests: a second phone that signs up on the stand-in server with its
 * own account, and talks on the chat websocket the way the app's socket does (gzip JSON frames).
 */
public final class ChatPeer {
    public final String id;
    public final String token;
    public final String nickname;
    public final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private WebSocketClient socket;
    private static long nextMobile = 10000000 + System.currentTimeMillis() % 80000000;

    private ChatPeer(String id, String token, String nickname) {
        this.id = id;
        this.token = token;
        this.nickname = nickname;
    }

    /** Signs up a new account (the stand-in's SMS code is the mobile's last four digits). */
    public static synchronized ChatPeer signUp(String nickname) throws Exception {
        String mobile = "139" + nextMobile++;
        post("users/code", "mobile=" + mobile);
        JsonObject r = post("users/oauth", "type=1&external_uid=" + mobile + "&password=123456&token="
                + mobile.substring(mobile.length() - 4) + "&external_name=" + URLEncoder.encode(nickname, "UTF-8"));
        return new ChatPeer(r.getAsJsonObject("user").get("id").getAsString(), r.get("token").getAsString(), nickname);
    }

    public static String host() throws Exception {
        String setting = new String(Files.readAllBytes(Paths.get("src/main/assets/jusi_qudao.txt")), "UTF-8");
        Matcher m = Pattern.compile("\"HOST\":\"([^\"]+)\"").matcher(setting);
        m.find();
        return m.group(1);
    }

    /** A form POST to the stand-in server, as this peer when it has signed in. */
    public static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public JsonObject call(String path, String form) throws Exception {
        return post(path, "token=" + token + (form.isEmpty() ? "" : "&" + form));
    }

    /** Connects the chat websocket and sends presence; waits for the server's answer. */
    public ChatPeer connect() throws Exception {
        JsonObject config = post("config", "").getAsJsonObject("config");
        socket = new WebSocketClient(new URI(config.get("im_domain").getAsString())) {
            @Override
            public void onOpen(ServerHandshake h) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes.array(), bytes.position(), bytes.remaining()))) {
                    received.add(JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (Exception e) {
                    // not a gzip frame
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        socket.connectBlocking(5, TimeUnit.SECONDS);
        JsonObject presence = new JsonObject();
        presence.addProperty("action", "presence");
        presence.addProperty("userid", id);
        presence.addProperty("token", token);
        send(presence);
        waitFor("presence", 3000);
        return this;
    }

    public void send(JsonObject m) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(b)) {
            z.write(m.toString().getBytes(StandardCharsets.UTF_8));
        }
        socket.send(b.toByteArray());
    }

    /** Sends a text chat to a user (or a group "G..."); the server's id for it (from its receipt). */
    public String say(String to, String text) throws Exception {
        JsonObject m = new JsonObject();
        m.addProperty("action", to.startsWith("G") ? "groupchat" : "chat");
        m.addProperty("to", to);
        JsonObject body = new JsonObject();
        body.addProperty("content", text);
        m.add("body", body);
        JsonObject info = new JsonObject();
        info.addProperty("userid", id);
        info.addProperty("name", nickname);
        info.addProperty("avatar", "0");
        m.add("userinfo", info);
        String clientId = "c" + System.nanoTime();
        m.addProperty("client_msg_id", clientId);
        int before = received.size();
        send(m);
        JsonObject receipt = waitFor("receipt", 3000, before);
        return receipt == null ? null : receipt.get("msgid").getAsString();
    }

    /** Waits until the server sees that user's chat socket signed in (its profile says online). */
    public void waitOnline(String uid, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!"1".equals(call("users/detail/" + uid, "").get("online").getAsString()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    public JsonObject waitFor(String action, long millis) throws InterruptedException {
        return waitFor(action, millis, 0);
    }

    /** The first frame with that action received from index from on, waiting up to millis. */
    public JsonObject waitFor(String action, long millis, int from) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            for (int i = from; i < received.size(); i++) {
                JsonObject m = received.get(i);
                if (m.has("action") && action.equals(m.get("action").getAsString())) {
                    return m;
                }
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    public void close() {
        if (socket != null) {
            socket.close();
        }
    }
}
