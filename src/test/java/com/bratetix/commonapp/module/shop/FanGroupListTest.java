package com.bratetix.commonapp.module.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The fan-group member list of a room (fan/list with the room's number) counts the members of that
 * room's fan group, not the fans who follow the signed-in user: joining stays unpaid, so it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class FanGroupListTest {

    private static void runStartedServices() {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        AppDriver.settle();
    }

    @Test
    public void aFollowerIsNoFanGroupMember() {
        SocialDriver.get("follow/" + SocialDriver.ME, "token", SocialDriver.other("13900000061", "只是粉丝"));
        Activity home = SocialDriver.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppDriver.startVoiceFromHome(home);
        AppDriver.open(AppDriver.nextStarted()); // PlusFunctionActivity, voice mode
        Activity start = AppDriver.open(AppDriver.nextStarted()); // StartVoiceShowActivity
        AppDriver.type(start, R.id.et_title, "粉丝团房间");
        AppDriver.click(start, R.id.tv_startshow);
        AppDriver.open(AppDriver.nextStarted()); // PlayLiveActivity
        Activity host = AppDriver.open(AppDriver.waitForStarted(5000));
        runStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppDriver.settle();

        // the fan card, as the room opens it, leads to the room's fan-group list
        com.bratetix.commonapp.router.manager.RouterManager.getActivityRouter("JOINFGACTIVITY").startActivity(host,
                new Intent().putExtra("ROOMNUMBER", SocialDriver.ME).putExtra("USERID", SocialDriver.ME));
        AppDriver.click(AppDriver.open(AppDriver.nextStarted()), R.id.iv_fanlist);
        AppDriver.settle();
        assertEquals(host.getString(R.string.room_mixuserlist_title_fg, "0"), ((TextView) host.findViewById(R.id.tv_fglist)).getText().toString());
    }
}
