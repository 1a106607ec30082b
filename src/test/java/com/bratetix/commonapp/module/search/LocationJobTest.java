/*
 * Drives the map screen under Robolectric with location permissions granted and a simulated GPS
 * fix fed to the shadow LocationManager. After signing in, the map is opened through the router.
 * The first test follows the place search: the search page receives the located city, a keyword
 * lists a place, and the chosen place comes back as a recorded result intent. That intent is
 * replayed into the map, whose camera must then sit on the place's coordinates. The second test
 * checks that back, while the nearby list shows, only hides the list. The server starts once for
 * the class, and each test signs in on its own.
 */
package com.bratetix.commonapp.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.search.activity.AmapGetLocationActivity;
import com.bratetix.commonapp.module.search.activity.AmapSearchPoiActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The find-near map locates the phone, the place search offers the places of its city and hands the chosen one back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationJobTest {

    @BeforeClass
    public static void server() {
        // Runs once before both tests, so they share whatever state the server keeps; each test
        // then signs in again through StartSteps.home.
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void aPlaceSearchedInTheLocatedCityMovesTheMapThere() {
        Context app = RuntimeEnvironment.getApplication();
        // Fine and coarse location are both granted before the fix is simulated, so the map finds
        // the permission already given when it asks for a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90374);
        fix.setLongitude(116.397827);
        // The fix is stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        HomeActivity home = StartSteps.home("10001", "123456");

        // The map opens by its router key with no extras, not by clicking through home's screens.
        RouterManager.getActivityRouter("AMAPGETLOCATIONACTIVITY").startActivity(home, null); // the befriend page's map entry
        AmapGetLocationActivity map = StartSteps.next(AmapGetLocationActivity.class);
        AppDriver.click(map, R.id.tv_go_search_page);
        // nextStarted hands back the intent the click asked to start without running it, so its
        // CITYNAME extra is checked before AppDriver.open builds the page.
        Intent searchPage = AppDriver.nextStarted();
        assertEquals("北京市", searchPage.getStringExtra("CITYNAME"));
        AmapSearchPoiActivity search = AppDriver.open(searchPage);
        AppDriver.type(search, R.id.keyWord, "故宫");
        assertTrue(StartSteps.shows(search, "故宫博物院", 5000));
        StartSteps.tap(search, "故宫博物院");
        AppDriver.click(search, R.id.tv_cancel);
        // Tapping the place and then cancel leaves the choice in the result intent Robolectric
        // records for the search page; nothing passes it to the map by itself.
        Intent chosen = shadowOf(search).getResultIntent();
        assertEquals("故宫博物院", chosen.getStringExtra("POINT"));

        // Delivers that result to the map as RESULT_OK, keyed by the same intent that started the
        // search page; settle then lets the map move its camera.
        shadowOf(map).receiveResult(searchPage, Activity.RESULT_OK, chosen);
        AppDriver.settle();
        LatLng centre = ((MapView) map.findViewById(R.id.mv_current_location)).getMap().getCameraPosition().target;
        // The target must match the chosen place within 1e-6 degrees; it differs from the
        // simulated fix, so passing shows the camera left the phone's own location.
        assertEquals(39.916345, centre.latitude, 1e-6);
        assertEquals(116.397155, centre.longitude, 1e-6);
        AppDriver.click(map, R.id.btn_confirm);
        // Confirming shows the nearby list only after nearby places load, so until polls its
        // visibility for up to 5000 ms.
        assertTrue(StartSteps.until(() -> map.findViewById(R.id.rv_list_location_to_get_near).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void backWithTheNearbyListShownHidesItAndKeepsTheMap() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90374);
        fix.setLongitude(116.397827);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        HomeActivity home = StartSteps.home("10001", "123456");

        RouterManager.getActivityRouter("AMAPGETLOCATIONACTIVITY").startActivity(home, null);
        AmapGetLocationActivity map = StartSteps.next(AmapGetLocationActivity.class);
        AppDriver.click(map, R.id.btn_confirm);
        View near = map.findViewById(R.id.rv_list_location_to_get_near);
        assertTrue(StartSteps.until(() -> near.getVisibility() == View.VISIBLE, 5000));
        // Back is pressed while the nearby list shows: the activity must keep running, the list
        // goes GONE and the confirm button is visible again.
        map.onBackPressed();
        assertFalse(map.isFinishing());
        assertEquals(View.GONE, near.getVisibility());
        assertEquals(View.VISIBLE, map.findViewById(R.id.btn_confirm).getVisibility());
    }
}
