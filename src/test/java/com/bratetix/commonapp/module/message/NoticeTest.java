package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.sys.SysListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The message tab's system row names the server's newest notice with its unread count before
 * it is opened; it opens the notice list, which shows the server's notices; the row is then read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoticeTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void systemNoticesListed() throws Exception {
        String welcome = "欢迎加入，祝你玩得开心";
        Activity home = ChatSocketTest.loginHome();
        AppDriver.click(home, R.id.tv_tab_msg);
        Activity list = AppDriver.open(AppDriver.nextStarted());
        String sysTitle = list.getString(R.string.message_sysitem_title);
        assertTrue(ChatScreenTest.shows(list, sysTitle, 5000));
        assertTrue(ChatScreenTest.shows(list, welcome, 5000));
        View badge = ConversationListTest.clickable(ChatScreenTest.find(list.getWindow().getDecorView(), welcome)).findViewById(R.id.tvUnread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", ((TextView) badge).getText().toString());

        // the system row opens the notice list, which shows what the server keeps
        ConversationListTest.clickable(ChatScreenTest.find(list.getWindow().getDecorView(), sysTitle)).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(SysListActivity.class.getName(), next.getComponent().getClassName());
        Activity notices = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(notices, welcome, 5000));

        // the system row is now read
        AppDriver.settle();
        View row = ConversationListTest.clickable(ChatScreenTest.find(list.getWindow().getDecorView(), welcome));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tvUnread).getVisibility());
    }
}
