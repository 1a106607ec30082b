/*
 * Covers the host's room settings round trip. openSettings reaches RoomSettingActivity through the
 * more-functions dialog, edit opens RoomTxtEditActivity for one row and submits the typed text
 * back, and the type dialog picks 交友. After submit, the test checks the three places the change
 * must reach: the host's room view, the server's room info and a freshly opened settings screen.
 * Both helpers read the next started intent, so each must run right after the click that starts
 * it.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingActivity;
import com.bratetix.commonapp.module.room.extra.audio.edit.RoomTxtEditActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The voice-room host opens 设置 from the more-functions panel (RoomSettingActivity), edits
 * the room's name and notice in RoomTxtEditActivity and picks the 交友 type; on submit the room
 * keeps them on the server and the host's room shows the new name, as do the settings opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingTest {

    @Test
    public void theHostRenamesHisRoomAndChangesItsNoticeAndType() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "老房名");
        Activity settings = openSettings(host);
        assertEquals("老房名", ((TextView) settings.findViewById(R.id.tv_roomtitle)).getText().toString());

        edit(settings, R.id.roomtitleLL, "深夜电台");
        edit(settings, R.id.roomprofileLL, "欢迎来聊天");
        // The edited title already shows in settings before submit, so the editor's result reaches
        // the row directly.
        assertEquals("深夜电台", ((TextView) settings.findViewById(R.id.tv_roomtitle)).getText().toString());
        AppDriver.click(settings, R.id.roomtypeLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jiaoyou).performClick();
        AppDriver.click(settings, R.id.tv_submit);
        assertTrue(settings.isFinishing());

        assertTrue(RoomDriver.shows(host, "深夜电台"));
        JsonObject room = RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002");
        assertEquals("深夜电台", room.get("showtitle").getAsString());
        assertEquals("欢迎来聊天", room.get("room_intro").getAsString());
        // The 交友 choice is stored on the server as friend.
        assertEquals("friend", room.get("voice_type").getAsString());

        // Opening settings again must read the saved values back.
        Activity again = openSettings(host);
        assertEquals("深夜电台", ((TextView) again.findViewById(R.id.tv_roomtitle)).getText().toString());
        assertEquals("欢迎来聊天", ((TextView) again.findViewById(R.id.tv_roomprofile)).getText().toString());
        assertEquals("交友", ((TextView) again.findViewById(R.id.tv_roomtype)).getText().toString());
    }

    /**
     * Opens the more-functions dialog, clicks the clickable ancestor of the 设置 text, and then
     * opens the settings intent that the click started.
     */
    static Activity openSettings(Activity host) {
        AppDriver.click(host, R.id.iv_bottom_more);
        Dialog more = ShadowDialog.getLatestDialog();
        View item = RoomDriver.find(more.getWindow().getDecorView(), "设置");
        // The 设置 text view itself may have no listener, so the walk climbs to the row that has
        // one.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals(RoomSettingActivity.class.getName(), open.getComponent().getClassName());
        return AppDriver.open(open);
    }

    /** Taps a text row of the settings, types the new text in RoomTxtEditActivity and submits it. */
    private static void edit(Activity settings, int row, String text) {
        AppDriver.click(settings, row);
        Intent open = AppDriver.nextStarted();
        assertEquals(RoomTxtEditActivity.class.getName(), open.getComponent().getClassName());
        Activity editor = AppDriver.open(open);
        AppDriver.type(editor, R.id.et_content, text);
        AppDriver.click(editor, R.id.tv_submit);
        // A finishing editor shows that the submit accepted the text.
        assertTrue(editor.isFinishing());
    }
}
