package com.bratetix.commonapp.widget.activity.multipick;

import android.text.TextUtils;

public class PFolder {
    public String name;
    /** The folder's path; the "all" entry uses its display name. */
    public String path;
    public Image cover;
    public int count;
    public boolean isselected;

    /** Folders are found by path alone. */
    @Override
    public boolean equals(Object o) {
        return o instanceof PFolder && TextUtils.equals(path, ((PFolder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
