package com.bratetix.commonapp.module.dynamic.activity.publish.photoinfo;

public class PhotoInfo {
    public String width;
    public String height;

    /** Landscape when wider than high; unreadable sizes count as portrait. */
    public boolean isHor() {
        try {
            return Float.parseFloat(width) > Float.parseFloat(height);
        } catch (Exception e) {
            return false;
        }
    }
}
