package com.bratetix.commonapp.module.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J40: hobbies picked and a referrer entered in the profile editor are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditMoreTest {

    private static TextView withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static String saved(String token, String field) {
        return SocialDriver.get("users", "token", token).get(field).getAsString();
    }

    @Test
    public void hobbiesAndReferrerSavedAndShownAgain() {
        String referrer = SocialDriver.idOf(SocialDriver.other("13900000401", "推荐人小金"));
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        SocialDriver.get("users/save", "token", me, "tuijianren", "", "hobby", "");
        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(home, null);
        Activity edit = AppDriver.open(AppDriver.nextStarted());

        Activity hobby = SocialDriver.clickOpen(edit, R.id.hobbyLL);
        for (String h : new String[]{"唱歌", "旅行"}) {
            withText(hobby.findViewById(R.id.tagsLL), h).performClick();
        }
        AppDriver.click(hobby, R.id.tv_submit);
        assertEquals("唱歌,旅行", saved(me, "hobby"));

        Activity recommend = SocialDriver.clickOpen(edit, R.id.recommendLL);
        AppDriver.click(recommend, R.id.tv_submit);
        assertEquals(recommend.getString(R.string.recomment_no_tip), ShadowToast.getTextOfLatestToast());
        AppDriver.type(recommend, R.id.et_what, referrer);
        AppDriver.click(recommend, R.id.tv_submit);
        assertEquals(referrer, saved(me, "tuijianren"));
        assertTrue(recommend.isFinishing());

        Activity again = AppDriver.open(new Intent(edit.getIntent()));
        assertTrue(AppDriver.texts(again).toString(), AppDriver.texts(again).containsAll(java.util.List.of("唱歌", "旅行", referrer)));
    }
}
