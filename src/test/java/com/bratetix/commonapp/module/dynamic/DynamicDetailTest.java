/*
 * Tests the post detail screen end to end. SocialDriver.get sends a path with key and value pairs,
 * with a user's token among them, and returns the JSON reply; AppDriver opens activities from
 * intents, taps views, types text and reads every text a screen shows. Each test first seeds
 * posts, likes and comments for users it creates. It then opens the detail, either from the first
 * feed row or directly with a DYNAMICID extra, and acts on the UI. It checks both the shown texts
 * and the counters that post/detail reports. Two tests stack one detail on another to check that
 * each instance keeps to its own post.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.DynamicDetailActivity;
import com.bratetix.commonapp.module.dynamic.likers.DynamicLikersActivity;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A post opened from the feed: like it, see who liked it, comment on it, delete the comment. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void likeCommentAndDeleteComment() {
        // The value SocialDriver.other returns is passed as the token below, so the post belongs
        // to this second user and not to the logged-in one.
        String other = SocialDriver.other("13900000033", "小兰");
        String postId = SocialDriver.get("post", "token", other, "content", "求点赞 J33").get("id").getAsString();
        // A third user likes the post before any screen opens. The count therefore starts at one,
        // and the tap on iv_like must take it to two.
        SocialDriver.get("post/star/" + postId, "token", SocialDriver.other("13900000333", "小紫"));
        // Row 0 of the feed is tapped on the expectation that it is the post just made; the
        // content check after opening confirms it.
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        // nextStarted hands back the intent the row tap started, and open builds the activity from
        // it.
        DynamicDetailActivity detail = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(detail).contains("求点赞 J33"));

        AppDriver.click(detail, R.id.iv_like);
        // The like count is read back from the server rather than the screen, so the check proves
        // the like was sent and not only drawn.
        JsonObject post = SocialDriver.get("post/detail/" + postId).getAsJsonObject("data");
        assertEquals("2", post.get("like_num").getAsString());
        // The likers screen is opened from the detail, and the detail stays reachable for the
        // comment steps that follow.
        DynamicLikersActivity likers = SocialDriver.clickOpen(detail, R.id.likersLL);
        // shows waits up to five seconds, because the likers list loads after the screen opens.
        assertTrue(AppDriver.texts(likers).toString(), MyDynamicTest.shows(likers, UserCache.getInstance().getCache().nickname));
        RecyclerView list = likers.findViewById(R.id.rv_list);
        // Two likers are expected: the third user and the current user.
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView only builds views for positions it lays out, so the second liker is
        // scrolled into place before its name can be read.
        list.scrollToPosition(1);
        assertTrue(AppDriver.texts(likers).toString(), MyDynamicTest.shows(likers, "小紫"));

        // The comment is typed into the detail activity directly, even though the likers screen
        // was started over it.
        AppDriver.type(detail, R.id.et_comment, "说得好");
        AppDriver.click(detail, R.id.tv_publish);
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains("说得好"));

        // a tap on one's own comment asks to delete it
        ((ViewGroup) detail.findViewById(R.id.rv_comments)).getChildAt(0).performClick();
        // The tap on one's own comment shows a confirm dialog; settling first lets it appear
        // before getLatestDialog reads it.
        AppDriver.settle();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_yes).performClick();
        AppDriver.settle();
        assertFalse(AppDriver.texts(detail).contains("说得好"));
        // comment_num back at "0" proves the server dropped the comment, not just the list.
        assertEquals("0", SocialDriver.get("post/detail/" + postId).getAsJsonObject("data").get("comment_num").getAsString());
    }

    /** A post its owner deleted, opened over another post's detail, closes only its own screen. */
    @Test
    public void deletedPostClosesOnlyItsOwnDetail() {
        // The first post is deleted by its owner's token, and a second post is made after it, so
        // the second is newest and tapped from the feed.
        String other = SocialDriver.other("13900000433", "小橙");
        String gone = SocialDriver.get("post", "token", other, "content", "删掉了 J33").get("id").getAsString();
        SocialDriver.get("post/delete/" + gone, "token", other);
        SocialDriver.get("post", "token", other, "content", "还在 J33");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        DynamicDetailActivity detail = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(detail).contains("还在 J33"));
        // The deleted post's detail is opened on top of the live one through a DYNAMICID extra.
        DynamicDetailActivity deleted = AppDriver.open(new Intent(detail, DynamicDetailActivity.class).putExtra("DYNAMICID", gone));
        // The screen for the missing post finishes itself, while the detail beneath it, of the
        // same class, must stay open.
        assertTrue(deleted.isFinishing());
        assertFalse(detail.isFinishing());
    }

    /** Two posts' details open at once: each lists only its own post's comments. */
    @Test
    public void eachOpenDetailListsOnlyItsOwnComments() {
        String other = SocialDriver.other("13900000533", "小蓝");
        String first = SocialDriver.get("post", "token", other, "content", "第一帖 J33").get("id").getAsString();
        String second = SocialDriver.get("post", "token", other, "content", "第二帖 J33").get("id").getAsString();
        // A fourth user comments only on the second post, so any comment seen on the first detail
        // would have leaked across.
        SocialDriver.get("comment/add/post/" + second, "token", SocialDriver.other("13900000633", "小灰"), "content", "只评第二帖");
        HomeActivity home = SocialDriver.home();
        // Both details are opened directly by id, skipping the feed, with the second stacked on
        // the first.
        DynamicDetailActivity detail = AppDriver.open(new Intent(home, DynamicDetailActivity.class).putExtra("DYNAMICID", first));
        DynamicDetailActivity over = AppDriver.open(new Intent(detail, DynamicDetailActivity.class).putExtra("DYNAMICID", second));
        assertTrue(AppDriver.texts(over).toString(), AppDriver.texts(over).contains("只评第二帖"));
        // The first detail, still alive under the second, must not show the second post's comment.
        assertFalse(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains("只评第二帖"));
    }

    /** On one's own post: reply to another's comment (shown as a reply to them), then delete their comment. */
    @Test
    public void ownerRepliesToCommentAndDeletesIt() {
        HomeActivity home = SocialDriver.home();
        // Posting with the logged-in user's own token makes this user the owner, which is what
        // offers reply and delete on others' comments.
        String me = UserCache.getInstance().getCache().token;
        String postId = SocialDriver.get("post", "token", me, "content", "我的帖子 J33").get("id").getAsString();
        SocialDriver.get("comment/add/post/" + postId, "token", SocialDriver.other("13900000233", "小青"), "content", "沙发");
        DynamicMainActivity feed = SocialDriver.clickOpen(home, R.id.tv_tab_dynamics);
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).performClick();
        DynamicDetailActivity detail = AppDriver.open(AppDriver.nextStarted());
        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains("沙发"));

        // The iv_more of the first comment opens an options dialog, and tv_huifu in it picks the
        // reply action.
        comments.getChildAt(0).findViewById(R.id.iv_more).performClick();
        AppDriver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_huifu).performClick();
        AppDriver.settle();
        AppDriver.type(detail, R.id.et_comment, "谢谢");
        AppDriver.click(detail, R.id.tv_publish);
        // The expected line is the replier's nickname, the reply marker, the commented user's
        // nickname, a full-width colon and the reply text.
        String reply = UserCache.getInstance().getCache().nickname + " 回复 小青：谢谢";
        // The list refreshes after the publish returns, so the loop settles up to fifty times; if
        // the line never shows, the assertion prints what is shown.
        for (int i = 0; i < 50 && !AppDriver.texts(detail).contains(reply); i++) {
            AppDriver.settle();
        }
        assertTrue(AppDriver.texts(detail).toString(), AppDriver.texts(detail).contains(reply));

        // Child 0 is again taken as the other user's comment; the check that its text vanishes
        // confirms which one was deleted.
        comments.getChildAt(0).findViewById(R.id.iv_more).performClick();
        AppDriver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        for (int i = 0; i < 50 && AppDriver.texts(detail).contains("沙发"); i++) {
            AppDriver.settle();
        }
        assertFalse(AppDriver.texts(detail).contains("沙发"));
        // "1" remains because only the other's comment was deleted and the owner's reply still
        // counts.
        assertEquals("1", SocialDriver.get("post/detail/" + postId).getAsJsonObject("data").get("comment_num").getAsString());
    }
}
