// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): a map without tiles that locates from the system's last fix, and
// searches over the stand-in's own places (StandInPlaces).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * A map with no tiles: it is loaded as soon as it is asked, locates once from the system's last
 * fix (moving the camera there, unless the style only shows it), reports each camera move when it
 * is done, and keeps the markers added.
 */
public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final UiSettings mUiSettings = new UiSettings();
    private final View mView;
    private final Projection mProjection;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private CameraPosition mCamera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private OnMyLocationChangeListener mLocationListener;
    private int mLocationType = MyLocationStyle.LOCATION_TYPE_LOCATE;
    private OnCameraChangeListener mCameraListener;

    AMap(View view) {
        mView = view;
        mProjection = new Projection(this, view);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Projection getProjection() {
        return mProjection;
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.position;
        OnCameraChangeListener listener = mCameraListener;
        if (listener != null) {
            mMain.post(() -> listener.onCameraChangeFinish(mCamera));
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, mProjection);
    }

    public void clear() {
    }

    public void setMinZoomLevel(float level) {
    }

    public void resetMinMaxZoomPreference() {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mLocationType = style.getMyLocationType();
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled) {
            mMain.post(this::locate);
        }
    }

    /** The newest last fix of the enabled providers moves the camera there and goes to the listener. */
    private void locate() {
        LocationManager lm = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = new Location(l);
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best != null) {
            Bundle extras = new Bundle();
            extras.putInt(MyLocationStyle.ERROR_CODE, 0);
            extras.putInt(MyLocationStyle.LOCATION_TYPE, mLocationType);
            best.setExtras(extras);
            if (mLocationType == MyLocationStyle.LOCATION_TYPE_LOCATE) {
                moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(best.getLatitude(), best.getLongitude()), mCamera.zoom, 0, 0)));
            }
        }
        if (mLocationListener != null) {
            mLocationListener.onMyLocationChange(best);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mLocationListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mMain.post(listener::onMapLoaded);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        mCameraListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    /** There is nothing to capture: the listener gets no bitmap (status 0). */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        listener.onMapScreenShot(null, 0);
    }
}
