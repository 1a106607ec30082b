package com.bratetix.commonapp.module.dynamic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * For the publish tests: the phone's media store ("media" provider), listing the pictures and videos
 * a test puts in external storage, newest first, as the pickers query it.
 */
public class MediaShelf extends ContentProvider {
    private static final List<File> FILES = new ArrayList<>();

    /** Registers the media store, empty, for this test's application. */
    public static void install() {
        FILES.clear();
        Robolectric.buildContentProvider(MediaShelf.class).create("media");
    }

    /** A picture of w x h pixels in DCIM, listed by the media store. */
    public static File picture(String name, int w, int h) throws IOException {
        return picture("DCIM/Camera", name, w, h);
    }

    /** A picture of w x h pixels in a folder of external storage, listed by the media store. */
    public static File picture(String folder, String name, int w, int h) throws IOException {
        File f = file(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** A video file in DCIM (its bytes are no real video), listed by the media store. */
    public static File video(String name) throws IOException {
        File f = file("DCIM/Camera", name);
        Files.write(f.toPath(), new byte[256]);
        return f;
    }

    private static File file(String folder, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File f = new File(dir, name);
        FILES.add(0, f);
        return f;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        boolean videos = uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        MatrixCursor c = new MatrixCursor(projection);
        long id = 1;
        for (File f : FILES) {
            if (f.getName().endsWith(".mp4") != videos) continue;
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns.DATA: row[i] = f.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.MediaColumns.DATE_ADDED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    case MediaStore.MediaColumns._ID: row[i] = id; break;
                    default: row[i] = 10000L; // durations
                }
            }
            id++;
            c.addRow(row);
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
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
