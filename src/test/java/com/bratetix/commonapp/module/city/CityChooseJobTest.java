package com.bratetix.commonapp.module.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.AppService;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.city.activity.CityChooseActivity;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.module.citylive.CityLiveActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CompletableFuture;

/** The city picker lists the cities the app's service stored from the server; picking one switches the city live list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class CityChooseJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /** The cities in the app's database (read off the main thread, as Room requires). */
    private static int storedCities() throws Exception {
        return CompletableFuture.supplyAsync(() -> CityDBHelper.getInstance(RuntimeEnvironment.getApplication())
                .getDataBase().getCityAllDao().findAllCity().size()).get();
    }

    @Test
    public void pickACityForTheCityLiveList() throws Exception {
        HomeActivity home = StartSteps.home("10001", "123456");
        // the system runs the service the app started; it fills the city database
        Intent start;
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (start != null && !AppService.class.getName().equals(start.getComponent().getClassName()));
        storedCities(); // opened here first: the app's city database helper may not be opened from two threads at once
        Robolectric.buildService(AppService.class, start).create();
        for (int i = 0; i < 200 && storedCities() == 0; i++) {
            AppDriver.settle();
        }

        Intent cityLive = new Intent().putExtra("CITYCODE", "110100").putExtra("CITYNAME", "北京");
        RouterManager.getActivityRouter("CITYLIVEACTIVITY").startActivity(home, cityLive);
        CityLiveActivity live = StartSteps.next(CityLiveActivity.class);
        AppDriver.click(live, R.id.tv_changecity);
        CityChooseActivity choose = StartSteps.next(CityChooseActivity.class);
        assertTrue(AppDriver.texts(choose).toString(), StartSteps.shows(choose, "杭州", 20000));
        StartSteps.tap(choose, "杭州");
        assertTrue(choose.isFinishing());
        assertEquals("杭州", ((TextView) live.findViewById(R.id.tv_title)).getText().toString());
    }
}
