/*
 * Checks the large-picture viewer from two entry points. postPictureOpensViewer posts two
 * pictures, one as a relative path and one as a full address, and opens my posts from the personal
 * function list. For each picture tapped, the viewer must get both pictures and the tapped
 * position, offer download, and add one more .jpg under download/ on each download.
 * viewOncePictureOpensOnlyOnce has a chat peer send a picture with reviewcount 1, taps its bubble,
 * and holds and releases the view-once area; a second tap must then start nothing. After each test
 * the chat socket is released and the user logged out.
 */
package com.bratetix.commonapp.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.MyDynamicTest;
import com.bratetix.commonapp.module.message.ChatPeer;
import com.bratetix.commonapp.module.message.chat.ChatSocketHelper;
import com.bratetix.commonapp.module.message.chat.PicReviewCountItem;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.largepic.LargePicActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * A post's second picture opens the large-picture viewer on both pictures, at the second; a
 * view-once picture received in a chat can be viewed only as often as its count allows.
 */
@RunWith(RobolectricTestRunner.class)
public class LargePicTest {

    @Test
    public void postPictureOpensViewer() {
        Activity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        String me = UserCache.getInstance().getCache().token;
        // Creates the post on the server directly. The first picture is a relative path; the
        // second is the same kind of path turned into a full address by NetConfig.getImageUrl.
        SocialDriver.get("post", "token", me, "content", "两张图47", "img0", "static_data/upload/a47.png",
                "img1", NetConfig.getImageUrl("static_data/upload/b47.png")); // a picture kept at its full address
        // onItemClick with TAG_WDFB starts the screen that lists my posts, as the next assertion
        // checks.
        FunctionItem release = new FunctionItem();
        release.tag = FunctionItem.TAG_WDFB;
        PersonalFunctionHelper.onItemClick(personal, release);
        Activity mine = AppDriver.open(AppDriver.nextStarted());
        assertTrue(MyDynamicTest.shows(mine, "两张图47"));

        // iv_img2 is the post's second picture.
        LargePicActivity viewer = SocialDriver.clickOpen(mine, R.id.iv_img2);
        // LIST holds both pictures, and POSITION holds the index of the tapped one, 1 for the
        // second.
        List<?> pics = (List<?>) viewer.getIntent().getSerializableExtra("LIST");
        assertEquals(2, pics.size());
        assertEquals(1, viewer.getIntent().getIntExtra("POSITION", -1));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.downloadRL).getVisibility());
        // rl_review_once belongs to view-once pictures, so it is hidden here.
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_review_once).getVisibility());
        // the picture shown is saved under download/ and its path shown
        AppDriver.click(viewer, R.id.downloadRL);
        // Waits until one .jpg exists.
        File[] saved = saved(1);
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        AppDriver.click(viewer, R.id.backRL);
        assertTrue(viewer.isFinishing());

        // the first picture, kept by the server as a relative path, is saved too
        viewer = SocialDriver.clickOpen(mine, R.id.iv_img1);
        // The count rises to 2 only if this download writes a new file rather than replacing the
        // first.
        AppDriver.click(viewer, R.id.downloadRL);
        saved = saved(2);
        assertEquals(2, saved.length);
        AppDriver.settle();
        // The toast text is the saved file's path, and that file must not be empty.
        String path = ShadowToast.getTextOfLatestToast();
        assertTrue(path, new File(path).length() > 0);
    }

    /** The pictures saved under download/, waiting a while for the expected count. */
    private static File[] saved(int count) {
        // Lists the .jpg files in download/ on external storage, retrying for up to 50 settles
        // until count is reached. It returns what it last found, which may hold fewer than count,
        // or null if the folder never appears.
        File[] saved = null;
        for (int i = 0; i < 50 && (saved == null || saved.length < count); i++) {
            AppDriver.settle();
            saved = new File(Environment.getExternalStorageDirectory(), "download").listFiles((d, n) -> n.endsWith(".jpg"));
        }
        return saved;
    }

    @After
    public void signOut() {
        // Releases the chat socket first, then logs out and settles what the logout posts.
        ChatSocketHelper.getInstance(App.getApp()).release();
        new UserOutData().loginOut();
        AppDriver.settle();
    }

    @Test
    public void viewOncePictureOpensOnlyOnce() throws Exception {
        // Only this test needs the server started, for the chat peer.
        AppDriver.startServer();
        // A second account signs up and connects to the chat as the sender.
        ChatPeer peer = ChatPeer.signUp("小焚").connect();
        // The message goes to me with an empty body and a fileinfo giving the picture's path, type
        // 1 and reviewcount 1, one allowed view.
        JsonObject m = new JsonObject();
        m.addProperty("action", "chat");
        m.addProperty("to", SocialDriver.ME);
        m.add("body", new JsonObject());
        JsonObject file = new JsonObject();
        file.addProperty("type", "1");
        file.addProperty("filename", "static_data/upload/once47.png");
        file.addProperty("reviewcount", 1);
        m.add("fileinfo", file);
        m.addProperty("client_msg_id", "c47");
        peer.send(m);
        // Waits up to 3 s for a receipt, so the message is on the server before the chat screen
        // loads.
        peer.waitFor("receipt", 3000);

        Intent open = new Intent().putExtra("USERID", peer.id).putExtra("NICKNAME", peer.nickname);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(SocialDriver.home(), open);
        Activity chat = AppDriver.open(AppDriver.nextStarted());
        View bubble = null;
        // Searches the chat's views for the bubble for up to 5 s, settling between tries. If it
        // never appears, bubble stays null and the click throws.
        for (long end = System.currentTimeMillis() + 5000; bubble == null && System.currentTimeMillis() < end; AppDriver.settle()) {
            bubble = picBubble(chat.getWindow().getDecorView());
        }
        // Empties the started-intent queue, so the intent read next can only come from the tap.
        while (AppDriver.nextStarted() != null) {
            // screens started before the tap
        }
        bubble.performClick();
        LargePicActivity viewer = AppDriver.open(AppDriver.waitForStarted(3000));
        // The count reaches the viewer as a PicReviewCountItem extra.
        assertEquals(1, ((PicReviewCountItem) viewer.getIntent().getSerializableExtra("reviewcount")).reviewCount);
        View once = viewer.findViewById(R.id.rl_review_once);
        assertEquals(View.VISIBLE, once.getVisibility());
        // For a view-once picture the download button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.downloadRL).getVisibility());
        // held down the picture shows (the count goes down), let go the viewer closes
        once.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppDriver.settle();
        // cpb_count_time shows while the picture is held down.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.cpb_count_time).getVisibility());
        once.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.settle();
        assertTrue(viewer.isFinishing());

        // used up: another tap opens nothing
        bubble = picBubble(chat.getWindow().getDecorView());
        // With the single view used up, no activity may start within 1 s of this tap.
        bubble.performClick();
        assertNull(AppDriver.waitForStarted(1000));
    }

    /** The bubble of the (only) picture message in the chat list. */
    private static View picBubble(View v) {
        // Searches depth-first from v and returns the first bubbleLL whose parent holds an iv_pic,
        // which tells a picture bubble from a text one. Returns null if there is none.
        if (v.getId() == R.id.bubbleLL && ((View) v.getParent()).findViewById(R.id.iv_pic) != null) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View b = picBubble(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
