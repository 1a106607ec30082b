package com.bratetix.commonapp.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.search.activity.SearchUserWithHotActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Finding people: the search from home's top bar finds a user the server keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class FindPeopleJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void searchFromHomeFindsAUserByNickname() throws Exception {
        StartSteps.signUp("13900000701", "爱唱歌的林", "abc123");
        HomeActivity home = StartSteps.home("10001", "123456");
        AppDriver.click(home, R.id.rightRL);
        SearchUserWithHotActivity search = StartSteps.next(SearchUserWithHotActivity.class);
        AppDriver.type(search, R.id.et_search, "唱歌");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // a search row shows the user's number (and room title, empty for one who never showed)
        assertTrue(AppDriver.texts(search).toString(), StartSteps.shows(search, StartSteps.numberOf("13900000701"), 10000));
        assertFalse(AppDriver.texts(search).contains("10001"));
        // a tap on the row opens the user's room by number (the follow button keeps to the row's end)
        StartSteps.tap(search, StartSteps.numberOf("13900000701"));
        android.content.Intent room = AppDriver.waitForStarted(5000);
        assertEquals(StartSteps.numberOf("13900000701"), room.getStringExtra("ROOMNUMBER"));
    }
}
