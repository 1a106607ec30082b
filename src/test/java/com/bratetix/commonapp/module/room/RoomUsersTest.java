package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J20: the voice-room host opens the room's user lists from the viewer count: the listeners in the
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
        assertNotNull(listener.await("welcome"));

        AppDriver.click(host, R.id.viewerNumLL);
        View lists = host.findViewById(R.id.mixuserListView);
        assertNotNull(shown(lists, "主播小明"));
        assertNotNull(shown(lists.findViewById(R.id.rv_userlist), "观众小红")); // the host is in the room too
        AppDriver.click(host, R.id.tv_guizulist);
        View nobles = lists.findViewById(R.id.rv_list_guizu);
        assertNotNull(shown(nobles, "主播小明"));
        assertNull(RoomDriver.find(nobles, "观众小红"));
        listener.closeBlocking();
    }

    /** Waits up to 5 s for the shown lists to hold the text; its view. */
    private static View shown(View lists, String text) {
        for (int i = 0; i < 40 && RoomDriver.find(lists, text) == null; i++) {
            AppDriver.settle();
        }
        return RoomDriver.find(lists, text);
    }
}
