package com.bratetix.commonapp.widget.activity.multipick;

import android.text.TextUtils;

public class VFolder {
    public String name;
    /** The folder's path; the "all" entry uses its display name. */
    public String path;
    public Video cover;
    public int count;
    public boolean isselected;

    /** Folders are found by path alone. */
    @Override
    public boolean equals(Object o) {
        return o instanceof VFolder && TextUtils.equals(path, ((VFolder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
