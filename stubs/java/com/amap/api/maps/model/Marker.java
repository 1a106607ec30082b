// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

/** A marker on the empty map: it keeps its position, nothing is drawn. */
public class Marker {

    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position != null ? options.position : new LatLng(0, 0);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setAnimation(Animation animation) {
    }

    public boolean startAnimation() {
        return false;
    }
}
