package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.pwdroom.RoomPwdShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A voice show started with the password switch shows its password card (RoomPwdShareActivity);
 * the host makes a listener an admin from GuanLiDialog, sees him in the room's admin list, mutes
 * him and finds him in the room's black list.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminTest {

    @Test
    public void theHostSharesThePasswordAndManagesAListener() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "管理员", true);
        String pwd = RoomDriver.get("get_room_info?roomnumber=10002").get("pwd").getAsString();
        Intent share = AppDriver.nextStarted();
        assertEquals(RoomPwdShareActivity.class.getName(), share.getComponent().getClassName());
        Activity card = AppDriver.open(share);
        int[] digits = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4};
        for (int i = 0; i < 4; i++) {
            assertEquals(pwd.substring(i, i + 1), ((TextView) card.findViewById(digits[i])).getText().toString());
        }

        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "new", "1");
        assertNotNull(listener.await("microom_status"));
        AppDriver.settle();
        guanLi(host).findViewById(R.id.setadminLL).performClick();
        assertNotNull(listener.await("userInfoUpdate"));
        Dialog guanLi = guanLi(host);
        assertEquals("取消管理", ((TextView) guanLi.findViewById(R.id.tv_setadmin)).getText().toString());
        guanLi.findViewById(R.id.adminlistLL).performClick();
        assertTrue(lists(host.findViewById(R.id.adminUserRL), "主播小明"));
        AppDriver.click(host, R.id.adminUserRL); // a tap beside the list closes it

        guanLi(host).findViewById(R.id.switchchatLL).performClick();
        assertNotNull(listener.await("switchChat"));
        guanLi(host).findViewById(R.id.blacklistLL).performClick();
        assertTrue(lists(host.findViewById(R.id.blackUserRL), "主播小明"));
        listener.closeBlocking();
    }

    /** Taps the listener's seat, then its info (his card), then the card's manage button: GuanLiDialog. */
    private static Dialog guanLi(Activity host) {
        AppDriver.settle();
        RoomDriver.clickText(host, "主播小明");
        Dialog seat = ShadowDialog.getLatestDialog();
        seat.findViewById(R.id.infoLL).performClick();
        seat.cancel(); // the seat's sheet stays open under the card: the user closes it
        AppDriver.settle();
        AppDriver.click(host, R.id.tv_guanli);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof GuanLiDialog);
        return d;
    }

    /** Waits up to 5 s for a shown list to hold the text. */
    private static boolean lists(View list, String text) {
        for (int i = 0; i < 40 && (list.getVisibility() != View.VISIBLE || RoomDriver.find(list, text) == null); i++) {
            AppDriver.settle();
        }
        return list.getVisibility() == View.VISIBLE && RoomDriver.find(list, text) != null;
    }
}
