package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor mutes a viewer (GuanLiDialog's switch-chat, sent over the room socket as
 * RoomService.switchChat sends it): the viewer's room tells the viewer so, and the viewer's chat no
 * longer reaches the room (the server answers it with the tip).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMuteTest {

    @Test
    public void aViewerMutedByTheAnchorCannotChat() throws Exception {
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10002", "123456"), "主播小明");
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(room, "主播小明 进入"));

        anchor.say("switchChat", "userid", "10002");
        for (int i = 0; i < 40 && !"你已被禁言".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppDriver.settle(); // the viewer's room is told it is muted
        }
        assertEquals("你已被禁言", ShadowToast.getTextOfLatestToast());
        AppDriver.type(room, R.id.et_content, "我还能说话吗");
        AppDriver.click(room, R.id.tv_send);
        assertTrue(RoomDriver.shows(room, "你已被禁言"));
        assertNull(anchor.await("getMessage"));
        anchor.closeBlocking();
    }
}
