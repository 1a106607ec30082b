package com.bratetix.commonapp.module.dynamic.activity.publish;

public class PhotoDataItem {
    /** False for the add tile at the end of the grid. */
    public boolean isPhoto;
    public boolean enable = true;
    /** The picture, or a video's thumbnail. */
    public String path;
    /** The picked video. */
    public String file;

    public PhotoDataItem() {
    }

    public PhotoDataItem(String path) {
        this.path = path;
        this.isPhoto = true;
    }

    public PhotoDataItem(String path, String file) {
        this.path = path;
        this.file = file;
        this.isPhoto = true;
    }
}
