package com.bratetix.commonapp.module.alipush;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.room.PlayLiveActivity;
import com.bratetix.commonapp.widget.activity.notify.NotifyActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A push arriving while the app runs: a 1-to-1 invite shows its card, a 1-to-1 call opens the call screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class PushEntryJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /** The push service hands the app a push as a broadcast with its action and extras. */
    private static void push(String action, String extraMap) {
        Intent push = new Intent().putExtra("action", action).putExtra("extraMap", extraMap);
        new MyAliPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
    }

    @Test
    public void anInviteShowsItsCardAndACallOpensTheCallScreen() {
        StartSteps.home("10001", "123456");
        push("onetoone_invite", "{\"userid\":\"10002\",\"title\":\"主播小明\",\"content\":\"邀请你视频聊天\"}");
        NotifyActivity card = StartSteps.next(NotifyActivity.class);
        assertEquals("主播小明", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("邀请你视频聊天", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(card, R.id.contentView);
        Intent detail = AppDriver.nextStarted();
        assertEquals("10002", detail.getStringExtra("USERID"));

        push("1v1", "{\"userid\":\"10002\",\"is_voice\":\"1\",\"money\":\"10\"}");
        Intent call = AppDriver.nextStarted();
        assertEquals(PlayLiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("{\"userid\":\"10002\",\"is_voice\":\"1\",\"money\":\"10\"}", call.getStringExtra("extraMap"));
    }
}
