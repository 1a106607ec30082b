/*
 * Places one marker per POI that has coordinates, all with the given icon resource, and can centre
 * the camera on them. addToMap fills mMarkers, which zoomToSpan and removeFromMap then read, so
 * zoomToSpan does nothing before addToMap has run.
 */
package com.bratetix.amap.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Pins for a list of POIs on a map, each with the same icon.
 */
public class PoiOverlay {
    private final AMap mAMap;
    private final List<PoiItem> mPois;
    private final int mIconRes;
    /**
     * Filled by addToMap; each call appends another marker per POI, so two calls give two markers
     * per POI.
     */
    private final ArrayList<Marker> mMarkers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> pois, int iconRes) {
        mAMap = aMap;
        mPois = pois;
        mIconRes = iconRes;
    }

    public void addToMap() {
        for (PoiItem poi : mPois) {
            LatLonPoint p = poi.getLatLonPoint();
            // POIs without a point are skipped, so there may be fewer markers than POIs.
            if (p == null) {
                continue;
            }
            mMarkers.add(mAMap.addMarker(new MarkerOptions()
                    .position(new LatLng(p.getLatitude(), p.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(mIconRes))));
        }
    }

    /**
     * Forgets the pins this overlay added (the map clears its own drawing with AMap.clear()).
     */
    public void removeFromMap() {
        mMarkers.clear();
    }

    /**
     * Centres the camera on the middle of the pins.
     */
    public void zoomToSpan() {
        if (mMarkers.isEmpty()) {
            return;
        }
        // The start values lie past the valid range, so the first pin sets every bound; pins at
        // latitudes 22.5 and 22.7 give a centre latitude of 22.6.
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (Marker m : mMarkers) {
            LatLng l = m.getPosition();
            minLat = Math.min(minLat, l.latitude);
            maxLat = Math.max(maxLat, l.latitude);
            minLng = Math.min(minLng, l.longitude);
            maxLng = Math.max(maxLng, l.longitude);
        }
        LatLng center = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        // Zoom is fixed at 15 with no tilt or bearing, however far apart the pins are.
        mAMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 15, 0, 0)));
    }
}
