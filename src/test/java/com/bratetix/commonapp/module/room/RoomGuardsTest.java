package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingActivity;
import com.bratetix.commonapp.widget.dialog.web.ShouHuHelpTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A listener holds a guard on the voice-room host; the host turns his room to the radio
 * (电台) type in its settings, whose layout has a guard seat: tapping it opens the room's guard
 * list, which lists the listener, and its help (ShouHuHelpTip) loads the server's guard page.
 * (The radio type showed no seat view at all: VoiceUserViewControl hid the guard-mode view there.)
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGuardsTest {

    @Test
    public void theHostsGuardListShowsHisGuard() throws Exception {
        AppDriver.startServer();
        // 主播小明's app opens a 7-day guard on 观众小红 (10002)
        String token = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        assertEquals("200", RoomDriver.get("ajax/buy_guard.php?token=" + token + "&guard_userid=10002&type=1").get("api_code").getAsString());
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "守护");

        AppDriver.click(host, R.id.iv_bottom_more);
        Dialog more = ShadowDialog.getLatestDialog();
        View item = RoomDriver.find(more.getWindow().getDecorView(), "设置");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals(RoomSettingActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = AppDriver.open(open);
        AppDriver.click(settings, R.id.roomtypeLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_diantai).performClick();
        AppDriver.click(settings, R.id.tv_submit);

        View guardMode = host.findViewById(R.id.shouhuModeView);
        for (int i = 0; i < 40 && guardMode.getVisibility() != View.VISIBLE; i++) {
            AppDriver.settle();
        }
        assertEquals(View.VISIBLE, guardMode.getVisibility());
        guardMode.findViewById(R.id.shouhuLL).performClick();
        View guards = host.findViewById(R.id.rv_shouhulist);
        for (int i = 0; i < 40 && RoomDriver.find(guards, "主播小明") == null; i++) {
            AppDriver.settle();
        }
        assertNotNull(RoomDriver.find(guards, "主播小明"));

        // the guard help opens ShouHuHelpTip, which loads the server's guard page
        host.findViewById(R.id.shouhuhelpLL).performClick();
        AppDriver.settle();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof ShouHuHelpTip);
        assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/iumobile/h5/guard.html"));
    }
}
