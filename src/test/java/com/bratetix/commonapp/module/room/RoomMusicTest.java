/*
 * Walks the voice-room host through filling and playing the background playlist. The search screen
 * downloads a server song into DIR.CACHE_MUSIC and adds it, and the scan screen reads songs from
 * the PhoneSongs provider registered under the media authority. The test then plays the scanned
 * song and polls RoomService until it holds that file. Download and playback happen off the main
 * thread, so those steps poll with short sleeps instead of settling once. The tap helper climbs
 * from the text to its clickable row, because the text view itself may have no listener.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicPlayListActivity;
import com.bratetix.commonbase.config.DIR;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Background music: the voice-room host opens the playlist, searches the server's songs and
 * adds one (tapped once it downloads, tapped again it joins the playlist), scans the phone for a
 * song MediaStore knows and adds it, then plays it: the playlist shows it playing and the room
 * keeps it as its background music.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicTest {

    @Test
    public void theHostAddsASongFromTheServerAndOneFromThePhoneAndPlaysIt() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "放首歌");
        AppDriver.click(host, R.id.iv_bottom_musicshare);
        Intent open = AppDriver.nextStarted();
        assertEquals(MusicPlayListActivity.class.getName(), open.getComponent().getClassName());
        Activity music = AppDriver.open(open);

        AppDriver.click(music, R.id.searchLL);
        Activity search = AppDriver.open(AppDriver.nextStarted());
        AppDriver.type(search, R.id.et_search, "夜曲");
        AppDriver.click(search, R.id.tv_search);
        assertTrue(RoomDriver.shows(search, "小夜曲"));
        RecyclerView found = search.findViewById(R.id.rv_list);
        found.scrollToPosition(0); // back to the first song
        // Measuring and laying out again at the current size applies the scroll, so the first
        // row's views exist before the texts are read.
        found.measure(View.MeasureSpec.makeMeasureSpec(found.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(found.getHeight(), View.MeasureSpec.EXACTLY));
        found.layout(found.getLeft(), found.getTop(), found.getRight(), found.getBottom());
        assertTrue(AppDriver.texts(search).contains("歌手甲"));
        assertFalse(AppDriver.texts(search).contains("晴天"));
        tap(found, "夜曲"); // downloads it
        File song = new File(DIR.CACHE_MUSIC + "1.mp3");
        // Polls up to 100 times at 50 ms, about five seconds, for the download to land before the
        // second tap adds the song to the playlist.
        for (int i = 0; i < 100 && !song.exists(); i++) {
            Thread.sleep(50);
        }
        assertTrue(song.exists());
        AppDriver.settle();
        tap(found, "夜曲"); // into the playlist
        AppDriver.click(search, R.id.iv_back);
        assertTrue(RoomDriver.shows(music, "夜曲"));

        AppDriver.click(music, R.id.iv_scan);
        Activity scan = AppDriver.open(AppDriver.nextStarted());
        // Writes 1024 zero bytes so that a real file exists at the path the provider reports.
        File local = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "海边.mp3");
        Files.write(local.toPath(), new byte[1024]);
        ProviderInfo media = new ProviderInfo();
        media.authority = "media";
        // Registering under the media authority sends content queries for that authority to
        // PhoneSongs; path must be set before the scan, or the scan gets an empty cursor.
        Robolectric.buildContentProvider(PhoneSongs.class).create(media).get().path = local.getPath();
        AppDriver.click(scan, R.id.scanLL);
        assertTrue(RoomDriver.shows(scan, "海边"));
        RoomDriver.clickText(scan, "海边");
        AppDriver.click(scan, R.id.tv_submit);
        assertTrue(scan.isFinishing());
        assertTrue(RoomDriver.shows(music, "海边"));

        RoomDriver.clickText(music, "海边");
        assertEquals("海边", ((TextView) music.findViewById(R.id.tv_playingmusic)).getText().toString());
        // This is the same five-second poll as the download, here waiting for RoomService to
        // record the playing file.
        for (int i = 0; i < 100 && RoomService.getInstance().mPlayIngMusicBG == null; i++) {
            Thread.sleep(50); // the room takes it on a background thread
        }
        assertEquals(local.getPath(), RoomService.getInstance().mPlayIngMusicBG.file);
    }

    /** Taps the row of the list that shows the text (the search box may show it too). */
    private static void tap(RecyclerView list, String text) {
        // Walks up from the matched view to the first ancestor with a click listener; if no
        // ancestor has one, the walk leaves the view tree and throws.
        View v = RoomDriver.find(list, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.settle();
    }

    /** The phone's MediaStore: one song of three minutes at path. */
    public static class PhoneSongs extends ContentProvider {
        /**
         * While this is null the cursor stays empty; the test sets it after building the provider.
         */
        String path;

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            if (path != null) {
                // The cursor takes its column names from the caller's projection and the row fills
                // them in order, so the row fits a six-column projection: path, title,
                // 1700000000L, "<unknown>", a 180000 ms duration (the three minutes) and 1L.
                // MatrixCursor rejects a row of any other length.
                c.addRow(new Object[] {path, "海边", 1700000000L, "<unknown>", 180000L, 1L});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries; these operations return null or 0 and store
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
