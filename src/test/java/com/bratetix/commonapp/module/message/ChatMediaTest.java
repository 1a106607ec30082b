/*
 * Tests media in a one-to-one chat against the shared server, with ChatPeer accounts acting as the
 * other phones over the websocket. Pictures and a video come in through picker results, a voice
 * through touch events on the talk button, and a location and a voice arrive from the peer, with
 * the location then forwarded. A sticker is sent from the sticker panel. Each test logs in 10001
 * through ChatSocketTest, opens the chat and waits until the peer sees 10001 online. It then polls
 * both the peer's received frames and the local chat store. Polling loops settle until a deadline
 * and then check once more, so a timeout fails at the assertion.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.plus.ZhuanFaChooseActivity;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.commonbase.config.DIR;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

/**
 * Two pictures picked in the chat go up through the upload path and reach the other side,
 * each with its own address; a voice and a location the other side sends are stored and shown; the
 * location is forwarded from its menu to a friend picked on the forward screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    /**
     * Builds a flat JSON object from alternating key and value strings, so o("type", "2") gives
     * {"type":"2"}; every value is a string, and an odd count throws on the last key.
     */
    static JsonObject o(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void pictureSentVoiceAndLocationShownAndForwarded() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小美").connect();
        ChatPeer friend = ChatPeer.signUp("阿亮").connect();
        // The friend follows 10001 and 10001 follows the friend with its own login token, so the
        // two follow each other before the friend is looked for on the forward screen.
        friend.call("follow/10001", "");
        String token = ChatPeer.post("users/login", "username=10001&password=123456").get("token").getAsString();
        ChatPeer.post("follow/" + friend.id, "token=" + token);

        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        // Waits until the server reports 10001 online, so frames the peer sends later go to a live
        // socket.
        peer.waitOnline("10001", 5000);

        // two pictures from the album: each uploaded, then sent with its own address
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        // A second file is needed so that each picture has to get its own upload and address.
        File pic2 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album2.png");
        for (File f : new File[]{pic, pic2}) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Each file is a real 40x30 PNG, so the upload path gets a decodable image rather
                // than empty bytes.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        AppDriver.click(chat, R.id.ivMore); // the "more" panel holds the album and video buttons
        AppDriver.click(chat, R.id.ivChoose);
        Intent pick = AppDriver.nextStarted();
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(pic.getAbsolutePath(), pic2.getAbsolutePath()));
        // Hands the chat the picker's result as if the album returned both paths under "PICS".
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("PICS", pics));
        JsonObject heard = peer.waitFor("chat", 10000);
        assertNotNull(heard);
        // Searches from just after the first frame's index, so the second picture's frame is not
        // the first one found again.
        JsonObject heard2 = peer.waitFor("chat", 10000, peer.received.indexOf(heard) + 1);
        assertNotNull(heard2);
        JsonObject fileinfo = heard.getAsJsonObject("fileinfo");
        String url = fileinfo.get("filename").getAsString();
        // Type 1 is a picture, the same type the store filter below uses for sent pictures.
        assertEquals(1, fileinfo.get("type").getAsInt());
        assertTrue(url.startsWith("http"));
        String url2 = heard2.getAsJsonObject("fileinfo").get("filename").getAsString();
        assertNotEquals(url, url2);
        // the stored rows: each picture with the address the other side got for it
        Set<String> files = new HashSet<>(pics);
        Set<String> urls = new HashSet<>(Arrays.asList(url, url2));
        // The query for rows this side sent with type 1; it is a Callable so that each poll reads
        // the store afresh through ChatSocketTest.db.
        Callable<List<ChatTable>> sent = () -> ChatSocketTest.store().getChatDao().findAll().stream().filter(c -> c.issend && c.type == 1).collect(Collectors.toList());
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s until the set of stored addresses equals the two the peer received,
        // in any order.
        while (!urls.equals(ChatSocketTest.db(sent).stream().map(c -> c.fileurl).collect(Collectors.toSet())) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(urls, ChatSocketTest.db(sent).stream().map(c -> c.fileurl).collect(Collectors.toSet()));
        // each row keeps its own picture: its file, or its own address once the list's history refresh stored that
        List<ChatTable> rows = ChatSocketTest.db(sent);
        // Two distinct file values mean that no row took the other row's picture.
        assertEquals(2, rows.stream().map(c -> c.file).distinct().count());
        assertTrue(rows.stream().allMatch(c -> files.contains(c.file) || c.file.equals(c.fileurl)));

        // a voice of 3 s and a location from the other side: stored and shown
        JsonObject voice = o("action", "chat", "to", "10001", "client_msg_id", "v1");
        voice.add("body", o("content", "[语音]"));
        // The voice reuses the uploaded picture's address with .mp3 in place of .jpg; time 3000 ms
        // is expected as interval 3000 in the store and as 3" in the list.
        voice.add("fileinfo", o("filename", url.replace(".jpg", ".mp3"), "type", "2", "time", "3000"));
        peer.send(voice);
        JsonObject place = o("action", "chat", "to", "10001", "client_msg_id", "l1");
        place.add("body", o("content", "[位置]"));
        place.add("locationinfo", o("address", "人民广场", "lat", "31.23", "lng", "121.47", "picpath", url));
        peer.send(place);
        // Type 4 is the stored location row, found by its address text.
        assertEquals(4, ChatSocketTest.waitForChat("人民广场", 5000).type);
        // Asked with no wait, because the voice was sent before the location, which has already
        // been found stored.
        assertEquals(3000, ChatSocketTest.waitForChat("[语音]", 0).interval);
        RecyclerView list = chat.findViewById(R.id.rvList);
        int at = -1; // rows are in the order of their times, which may come within the same second
        boolean voiceShown = false;
        // The list binds only rows in view, so each row is scrolled to and settled. The voice text
        // gets up to 2 s per row, while the location is checked at once; at ends on the last row
        // showing the location.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.settle();
            voiceShown |= ChatScreenTest.shows(chat, "3\"", 2000);
            if (ChatScreenTest.shows(chat, "人民广场", 0)) at = i;
        }
        assertTrue(voiceShown && at >= 0);
        // Scrolls back to the location row so that its bubble is laid out for the long press
        // below.
        list.scrollToPosition(at);
        assertTrue(ChatScreenTest.shows(chat, "人民广场", 5000));

        // forward the location from its menu to a friend
        View bubble = ChatScreenTest.find(chat.getWindow().getDecorView(), "人民广场");
        // Climbs from the address text to its first long-clickable ancestor, the view that owns
        // the message menu.
        while (!bubble.isLongClickable()) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        AppDriver.settle();
        // The menu is taken as the latest popup window the app has shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatScreenTest.find(menu.getContentView(), chat.getString(R.string.chat_menu_2)).performClick();
        Intent next = AppDriver.nextStarted();
        // Only the forward screen's class is checked on the intent; AppDriver.open then starts it.
        assertEquals(ZhuanFaChooseActivity.class.getName(), next.getComponent().getClassName());
        Activity choose = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(choose, "阿亮", 5000));
        // The name itself may not take clicks, so the click goes to its clickable row.
        ConversationListTest.clickable(ChatScreenTest.find(choose.getWindow().getDecorView(), "阿亮")).performClick();
        AppDriver.click(choose, R.id.tv_submit);
        JsonObject forwarded = friend.waitFor("chat", 10000);
        assertNotNull(forwarded);
        assertEquals("人民广场", forwarded.getAsJsonObject("locationinfo").get("address").getAsString());
        // The forwarded location keeps the original picture address and does not upload it again.
        assertEquals(url, forwarded.getAsJsonObject("locationinfo").get("picpath").getAsString());
        peer.close();
        friend.close();
    }

    /** Pressing the talk button records; let go, the recording goes up and the other side gets the voice. */
    @Test
    public void voiceRecordedAndSent() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小雨").connect();
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        peer.waitOnline("10001", 5000);
        // Recording permission is granted before the voice button, so the talk button can record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(chat, R.id.ivVoice);
        View talk = chat.findViewById(R.id.tvVoice);
        assertEquals(View.VISIBLE, talk.getVisibility());
        // Press at (0, 400) starts recording; the release at 1100 ms ends it.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 400, 0));
        // the microphone: the test fills the file the app records into
        Files.write(Arrays.stream(new File(DIR.CHAT).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get().toPath(), new byte[32]);
        // Holds the button for over a second, which the checks below need: a time of at least 1000
        // ms and 1" in the list.
        Thread.sleep(1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 0, 400, 0));

        JsonObject heard = peer.waitFor("chat", 10000);
        assertNotNull(heard);
        JsonObject fileinfo = heard.getAsJsonObject("fileinfo");
        // Type 2 is a voice, matching the received voice in the first test.
        assertEquals(2, fileinfo.get("type").getAsInt());
        assertTrue(fileinfo.get("filename").getAsString().endsWith(".mp3"));
        assertTrue(fileinfo.get("time").getAsLong() >= 1000);
        // The store must also hold a type 2 row sent to this peer.
        assertTrue(sentTo(peer.id, 2, 5000));
        assertTrue(ChatScreenTest.shows(chat, "1\"", 5000));
        peer.close();
    }

    /** A video picked in the chat goes up with its cover; the other side gets it with the cover's size. */
    @Test
    public void videoPickedAndSent() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小风").connect();
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        peer.waitOnline("10001", 5000);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[64]);
        // the decoder: the video's first frame, as the app reads it for the cover
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888));
        AppDriver.click(chat, R.id.ivMore); // the "more" panel holds the album and video buttons
        AppDriver.click(chat, R.id.ivVideo);
        Intent pick = AppDriver.nextStarted();
        ArrayList<String> videos = new ArrayList<>();
        videos.add(video.getAbsolutePath());
        // The picker's result carries the one video path under "VIDEOS".
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIDEOS", videos));

        JsonObject heard = peer.waitFor("chat", 10000);
        assertNotNull(heard);
        JsonObject fileinfo = heard.getAsJsonObject("fileinfo");
        // Type 18 is a video.
        assertEquals(18, fileinfo.get("type").getAsInt());
        assertTrue(fileinfo.get("filename").getAsString().endsWith(".mp4"));
        assertEquals(48, fileinfo.get("videoW").getAsInt());
        String url = fileinfo.get("filename").getAsString();
        assertTrue(sentTo(peer.id, 18, 5000));
        long end = System.currentTimeMillis() + 5000;
        // Polls the store for up to 5 s for a type 18 row carrying the exact address the peer
        // received.
        while (ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findAll()).stream().noneMatch(c -> url.equals(c.fileurl) && c.type == 18)
                && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertTrue(ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findAll()).stream().anyMatch(c -> url.equals(c.fileurl) && c.type == 18));
        peer.close();
    }

    /** Waits until the store holds a message of that type sent to that user. */
    static boolean sentTo(String uid, int type, long millis) throws Exception {
        // Settles until a row sent by this side to uid with that type appears or millis pass, then
        // checks once more. It returns false on timeout rather than failing, so the caller
        // asserts; with millis 0 it only checks.
        long end = System.currentTimeMillis() + millis;
        while (ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findAll()).stream().noneMatch(c -> c.issend && uid.equals(c.remoteid) && c.type == type)
                && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        return ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findAll()).stream().anyMatch(c -> c.issend && uid.equals(c.remoteid) && c.type == type);
    }

    /** The chat's sticker panel lists the user's sticker packs as categories; a sticker picked there reaches the other side. */
    @Test
    public void stickerPickedFromItsCategoryAndSent() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小贴").connect();
        // The peer speaks first, so that the conversation exists in the message tab for
        // openFromMessageTab.
        peer.say("10001", "来个表情");
        ChatActivity chat = ChatSocketTest.openFromMessageTab(ChatSocketTest.loginHome(), "小贴");
        peer.waitOnline("10001", 5000);
        AppDriver.click(chat, R.id.ivEmoji);
        RecyclerView cates = chat.findViewById(R.id.rvCate);
        // Waits up to 5 s for the category list to lay out any child.
        for (long end = System.currentTimeMillis() + 5000; cates.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
            AppDriver.settle();
        }
        // This account has exactly one sticker pack, so there is one category.
        assertEquals(1, cates.getAdapter().getItemCount());
        AppDriver.tap(cates.getChildAt(0));
        RecyclerView stickers = stickers(chat.findViewById(R.id.cb_fragment));
        // The sticker page appears only after the category tap, so each settle searches the view
        // tree again.
        for (long end = System.currentTimeMillis() + 5000; stickers == null && System.currentTimeMillis() < end; ) {
            AppDriver.settle();
            stickers = stickers(chat.findViewById(R.id.cb_fragment));
        }
        // The pack holds three stickers; the first one is expected to send 1.gif from emoticon
        // pack 1.
        assertEquals(3, stickers.getAdapter().getItemCount());
        AppDriver.tap(stickers.getChildAt(0));
        JsonObject heard = peer.waitFor("chat", 5000);
        assertTrue(heard.toString(), heard.getAsJsonObject("fileinfo").get("filename").getAsString().endsWith("static_data/emoticon/1/1.gif"));
        peer.close();
    }

    /** The shown sticker page's list (the emoji page lists far more). */
    private static RecyclerView stickers(View v) {
        // A depth-first search for a shown rv_list that has children and fewer than 10 items; that
        // count is what tells the sticker page apart from the longer emoji page. Returns null if
        // none matches.
        if (v.getId() == R.id.rv_list && v.isShown() && ((RecyclerView) v).getChildCount() > 0 && ((RecyclerView) v).getAdapter().getItemCount() < 10) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = stickers(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
