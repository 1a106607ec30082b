/*
 * Covers two profile sub-editors. The first is the nickname screen, reached from the personal tab
 * through one's own profile, whose result the editor sends to the server. The second is the 1-to-1
 * price screen, which must not accept a price of zero. The nickname test puts the account's name
 * back at its end so later tests start from the same record.
 */
package com.bratetix.commonapp.module.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.editinfo.widget.Edit1v1priceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new nickname typed in the profile editor is saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {

    @Test
    public void nicknameSavedAndShownAgain() {
        Activity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        Activity ownProfile = SocialDriver.clickOpen(personal, R.id.iv_edit);
        EditInfoActivity edit = SocialDriver.clickOpen(ownProfile, R.id.tv_user_info_edit);
        AppDriver.click(edit, R.id.nickLL);
        // The nickname screen is started for a result. It is opened by hand, and its result is fed
        // back to the editor with receiveResult.
        Intent toNick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity nick = AppDriver.open(toNick);
        AppDriver.type(nick, R.id.et_what, "新名字J40");
        AppDriver.click(nick, R.id.tv_submit);
        shadowOf(edit).receiveResult(toNick, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        AppDriver.settle();

        // The cached token selects the signed-in user's record on the server.
        String me = UserCache.getInstance().getCache().token;
        assertEquals("新名字J40", SocialDriver.get("users", "token", me).get("nickname").getAsString());
        // A new editor is built from the same intent, so the name it shows comes from its own load
        // rather than from the first editor's views.
        EditInfoActivity again = AppDriver.open(new Intent(edit.getIntent()));
        assertTrue(AppDriver.texts(again).toString(), AppDriver.texts(again).contains("新名字J40"));
        // Restores the account's usual nickname so other tests see it unchanged.
        SocialDriver.get("users/save", "token", me, "nickname", "主播小明");
    }

    @Test
    public void zeroCallPriceKeepsTheEditorOpen() {
        Activity price = AppDriver.open(new Intent(SocialDriver.home(), Edit1v1priceActivity.class));
        AppDriver.type(price, R.id.et_what, "0");
        // A price of zero is refused: the screen stays open and sets no result intent.
        AppDriver.click(price, R.id.tv_submit);
        assertFalse(price.isFinishing());
        assertNull(shadowOf(price).getResultIntent());
    }
}
