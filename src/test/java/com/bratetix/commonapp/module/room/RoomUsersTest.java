package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice-room host opens the room's user lists from the viewer count: the listeners in the
 * room, and under the noble tab only those who hold a noble level.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUsersTest {

    @Test
    public void theHostSeesTheRoomsListenersAndNobles() throws Exception {
        AppDriver.startServer();
        // 主播小明 becomes a noble (his app buys the first level); 观众小红 stays none
        String token = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        assertEquals("200", RoomDriver.get("ajax/buy_guizhu?token=" + token + "&id=1").get("api_code").getAsString());
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "名单");
        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        assertTrue(RoomDriver.shows(host, "主播小明 进入房间")); // both are in the room

        AppDriver.click(host, R.id.viewerNumLL);
        View lists = host.findViewById(R.id.mixuserListView);
        assertNotNull(RoomDriver.findSoon(lists, "主播小明"));
        View row = RoomDriver.findSoon(lists.findViewById(R.id.rv_userlist), "观众小红"); // the host is in the room too
        int[] panel = new int[2];
        int[] at = new int[2];
        lists.getLocationInWindow(panel);
        row.getLocationInWindow(at);
        assertTrue("the viewer rows show in the panel without scrolling it", at[1] + row.getHeight() - panel[1] <= lists.getHeight());
        AppDriver.click(host, R.id.tv_guizulist);
        View nobles = lists.findViewById(R.id.rv_list_guizu);
        assertNotNull(RoomDriver.findSoon(nobles, "主播小明"));
        assertNull(RoomDriver.find(nobles, "观众小红"));
        listener.closeBlocking();
    }
}
