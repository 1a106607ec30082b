// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): a map without tiles that locates from the system's last fix, and
// searches over the stand-in's own places (StandInPlaces).
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;

/** A marker on the empty map: it keeps its position, or the place under the pixel it is pinned to; nothing is drawn. */
public class Marker {

    private LatLng position;
    private final Projection projection;
    private Point pixels;

    public Marker(MarkerOptions options, Projection projection) {
        position = options.position != null ? options.position : new LatLng(0, 0);
        this.projection = projection;
    }

    public LatLng getPosition() {
        return pixels != null ? projection.fromScreenLocation(pixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return false;
    }

    /** The map keeps no markers and draws none, so there is nothing to take off. */
    public void remove() {
    }
}
