package com.bratetix.commonapp.widget.activity.multipick;

import android.text.TextUtils;

public class Image {
    public String path;
    public String name;
    /** When it was added, in milliseconds. */
    public long time;
    public boolean selected;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    /** The same file is the same image. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Image && TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
