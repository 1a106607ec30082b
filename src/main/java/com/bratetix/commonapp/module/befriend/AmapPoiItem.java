/*
 * Serializable record of a point's coordinates, its address text and a checked flag that
 * LocationPoiAdapter uses for single selection.
 */
package com.bratetix.commonapp.module.befriend;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class AmapPoiItem implements Serializable {
    public LatLonPoint latLonPoint;
    public String adress;
    public boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
