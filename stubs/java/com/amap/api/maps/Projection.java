// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

/** The empty map has no extent: every place is at the origin and back. */
public class Projection {

    public Point toScreenLocation(LatLng latLng) {
        return new Point(0, 0);
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(0, 0);
    }
}
