package com.bratetix.commonapp.module.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.identy.merge.assist.InviteAssistantActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J43: the auto reply answers and the invitation text are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class InviteAssistantTest {

    @Test
    public void replyAndInvitationTextSavedAndShownAgain() {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        InviteAssistantActivity assist = SocialDriver.clickOpen(merge, R.id.tv_go_invite);
        Activity reply = result(assist, R.id.cl_auto_reply_setting);
        assertTrue(AppDriver.texts(reply).contains("你好在吗？"));
        AppDriver.click(reply, R.id.tv_answer_2);
        AppDriver.click(reply, R.id.tv_answer_1);
        done(assist, reply, R.id.tv_submit);
        assertTrue(assist.findViewById(R.id.iv_status_auto).isSelected());

        Activity invite = result(assist, R.id.cl_invitation_setting);
        Activity text = result(invite, R.id.cl_text);
        AppDriver.type(text, R.id.et_content, "来视频聊聊吧J43");
        done(invite, text, R.id.tv_save);
        assertEquals(invite.getString(R.string.Verify_txt_ing), ((TextView) invite.findViewById(R.id.tv_status_text)).getText().toString());

        String me = UserCache.getInstance().getCache().token;
        JsonObject status = SocialDriver.get("apply/status", "token", me);
        assertEquals("1", status.get("reply_setting").getAsString());
        assertEquals("1", status.get("invite_text_pass").getAsString());
        Activity again = AppDriver.open(new Intent(invite.getIntent()));
        assertEquals("来视频聊聊吧J43", ((TextView) again.findViewById(R.id.tv_invite_text)).getText().toString());
    }

    /** The 1-to-1 greeting can't be empty, and saving needs a video or a voice (their upload goes to Aliyun OSS). */
    @Test
    public void greetingAloneIsNotSaved() {
        Activity oto = SocialDriver.clickOpen(SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null), R.id.otoLL);
        Activity words = result(oto, R.id.ll_oto_words);
        AppDriver.click(words, R.id.tv_save);
        assertEquals(oto.getString(R.string.oto_words_empty_hint), ShadowToast.getTextOfLatestToast());
        AppDriver.type(words, R.id.et_words, "你好呀");
        done(oto, words, R.id.tv_save);
        AppDriver.click(oto, R.id.tv_save);
        assertEquals(oto.getString(R.string.oto_verify_no_voice_video), ShadowToast.getTextOfLatestToast());
    }

    /** Clicks a view that starts a screen for a result and opens it. */
    private static Activity result(Activity from, int id) {
        AppDriver.click(from, id);
        return AppDriver.open(shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Clicks the view that ends a screen opened for a result and hands the result back. */
    private static void done(Activity from, Activity screen, int id) {
        Intent started = screen.getIntent();
        AppDriver.click(screen, id);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppDriver.settle();
    }
}
