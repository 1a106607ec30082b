package com.bratetix.commonapp.widget.activity.multipick;

import android.text.TextUtils;

public class Video {
    public String path;
    public String name;
    /** When it was added, in milliseconds. */
    public long time;
    public boolean selected;

    public Video(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /** The same file is the same video. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Video && TextUtils.equals(path, ((Video) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
