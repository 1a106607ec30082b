package com.bratetix.commonapp.module.yushang.activity.product;

/**
 * A picture of the product form: a local file to upload or a path already on the server. The
 * item made without a path is the add tile at the end of the grid.
 */
public class PhotoDataItem {
    public boolean isPhoto;
    public boolean isLocal;
    public String path;

    public PhotoDataItem() {
    }

    public PhotoDataItem(String path) {
        this.path = path;
        this.isPhoto = true;
        this.isLocal = true;
    }
}
