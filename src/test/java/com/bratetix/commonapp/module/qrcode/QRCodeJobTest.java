/*
 * Drives the app under Robolectric from sign-in through its QR screens. The first test takes the
 * signed-in user's own code bitmap, saves it as a PNG in the cache directory and feeds it back
 * through the scan screen's album pick. The resulting view intent must resolve to JsCallActivity
 * and lead to the user's page. The second test encodes any text with ZxingUtil through
 * scanFromAlbum and checks that the web screen's address carries the session token only for links
 * under NetConfig.HOST. server() runs once for the class, and end() runs after each test.
 */
package com.bratetix.commonapp.module.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.js.JsCallActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import lib.zxing.ZxingUtil;

/** My QR code shows the user's code; scanning that picture from the album opens the user's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class QRCodeJobTest {

    /**
     * Runs once for the whole class rather than before each test, so both tests work against one
     * server.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        // After each test, StartSteps.freshProcess is called so the next test's sign-in does not
        // start from this test's process state.
        StartSteps.freshProcess();
    }

    @Test
    public void myCodeScannedFromTheAlbumOpensMyPage() throws Exception {
        HomeActivity home = StartSteps.home("10001", "123456");
        // Opens the own-code screen through its router key, as the app navigates, and
        // StartSteps.next then takes the activity that was started.
        RouterManager.getActivityRouter("QRCODEACTIVITY").startActivity(home, null);
        MyQRCodeActivity mine = StartSteps.next(MyQRCodeActivity.class);
        ImageView code = mine.findViewById(R.id.iv_code);
        // The code image arrives asynchronously, so settle up to 100 rounds until the ImageView
        // has a drawable; the cast and compress below need a BitmapDrawable.
        for (int i = 0; i < 100 && code.getDrawable() == null; i++) {
            AppDriver.settle();
        }
        // Writing the shown bitmap as a PNG into the cache directory lets the scan screen read it
        // back through a file Uri, the way an album pick returns one.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-code.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Both the newer media permission and the older storage permission are granted, so the
        // album path is open whichever one the scan screen checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        RouterManager.getActivityRouter("QRSCANACTIVITY").startActivity(home, null);
        QRScanActivity scan = StartSteps.next(QRScanActivity.class);
        // Tapping the album entry must start an ACTION_PICK intent; its result is then delivered
        // by hand, with the PNG's file Uri as data.
        AppDriver.click(scan, R.id.llAlbum);
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        // Decoding the picture must start a view intent whose data string holds the user page
        // action with the cached userid, as in "action=userpage&userid=" followed by that id.
        Intent view = AppDriver.nextStarted();
        String me = UserCache.getInstance().getCache().userid;
        assertTrue(view.getDataString(), view.getDataString().contains("action=userpage&userid=" + me));
        // the app's own link handler takes the link and opens the user named in it
        assertEquals(JsCallActivity.class.getName(), scan.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        // The intent is reopened with JsCallActivity set explicitly, and the screen it starts must
        // carry the same id in USERID.
        AppDriver.open(view.setClassName(scan, JsCallActivity.class.getName()));
        Intent user = AppDriver.nextStarted();
        assertEquals(me, user.getStringExtra("USERID"));
    }
    @Test
    public void scannedWebLinkCarriesTheSessionTokenOnlyToTheAppsOwnServer() throws Exception {
        HomeActivity home = StartSteps.home("10001", "123456");
        String token = UserCache.getInstance().getCache().token;
        // A null or empty token would make both contains checks below meaningless, so it is ruled
        // out first.
        assertFalse(token == null || token.isEmpty());
        // A link to another host must come back without the token, while a link under
        // NetConfig.HOST must carry it as a token= parameter.
        String foreign = scanFromAlbum(home, "https://example.org/promo");
        assertFalse(foreign, foreign.contains(token));
        String own = scanFromAlbum(home, NetConfig.HOST + "iumobile/h5/reg.php");
        assertTrue(own, own.contains("token=" + token));
    }

    /** Scans a picture of a QR code holding text from the album; returns the address the web screen opens. */
    private static String scanFromAlbum(HomeActivity home, String text) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album-link.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Encodes the text into a QR bitmap and saves it as a PNG; each call overwrites the
            // same file.
            ZxingUtil.barcodeEncode(text, 500, StandardCharsets.UTF_8).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Takes the same album route as the first test: router key, album tap, then the picked
        // result handed back with the file Uri.
        RouterManager.getActivityRouter("QRSCANACTIVITY").startActivity(home, null);
        QRScanActivity scan = StartSteps.next(QRScanActivity.class);
        AppDriver.click(scan, R.id.llAlbum);
        Intent pick = AppDriver.nextStarted();
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The web screen's intent holds the address it will load in the URL extra, and that string
        // is returned for the caller's checks.
        return AppDriver.nextStarted().getStringExtra("URL");
    }
}
