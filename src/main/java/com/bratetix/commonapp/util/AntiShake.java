package com.bratetix.commonapp.util;

import android.os.SystemClock;

/**
 * Drops repeated clicks: check returns true when the same view id was clicked less than
 * INTERVAL ms ago.
 */
public class AntiShake {
    private static final long INTERVAL = 800;
    private static int lastId;
    private static long lastTime;

    public static synchronized boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean shake = id == lastId && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return shake;
    }
}
