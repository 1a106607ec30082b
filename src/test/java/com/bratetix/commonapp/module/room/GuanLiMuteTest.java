package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host of a voice room opens a listener's card from his seat and mutes him with
 * GuanLiDialog's switch-chat: the command goes over the room socket and the listener's chat is
 * refused with the tip.
 */
@RunWith(RobolectricTestRunner.class)
public class GuanLiMuteTest {

    @Test
    public void theHostMutesAListenerFromHisCard() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "管理");
        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "new", "1");
        assertNotNull(listener.await("microom_status"));
        AppDriver.settle();
        RoomDriver.clickText(host, "主播小明"); // his seat, then its info: his card
        ShadowDialog.getLatestDialog().findViewById(R.id.infoLL).performClick();
        AppDriver.settle();
        AppDriver.click(host, R.id.tv_guanli);
        Dialog guanLi = ShadowDialog.getLatestDialog();
        assertTrue(guanLi instanceof GuanLiDialog);
        guanLi.findViewById(R.id.switchchatLL).performClick();
        assertNotNull(listener.await("switchChat"));
        listener.say("sendMessage", "to", "ALL", "msg", "大家好");
        assertEquals("你已被禁言", listener.await("infoAlert").get("msg").getAsString());
        listener.closeBlocking();
    }
}
