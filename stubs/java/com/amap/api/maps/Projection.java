// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): a map without tiles that locates from the system's last fix, and
// searches over the stand-in's own places (StandInPlaces).
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.LatLng;

/** The camera's target at the middle of the map view, 256 * 2^zoom pixels to 360 degrees. */
public class Projection {

    private final AMap mMap;
    private final View mView;

    Projection(AMap map, View view) {
        mMap = map;
        mView = view;
    }

    private double scale() {
        return 256 * Math.pow(2, mMap.getCameraPosition().zoom) / 360;
    }

    public Point toScreenLocation(LatLng latLng) {
        LatLng t = mMap.getCameraPosition().target;
        return new Point((int) Math.round(mView.getWidth() / 2 + (latLng.longitude - t.longitude) * scale()),
                (int) Math.round(mView.getHeight() / 2 - (latLng.latitude - t.latitude) * scale()));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng t = mMap.getCameraPosition().target;
        return new LatLng(t.latitude - (point.y - mView.getHeight() / 2) / scale(), t.longitude + (point.x - mView.getWidth() / 2) / scale());
    }
}
