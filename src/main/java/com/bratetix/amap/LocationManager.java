package com.bratetix.amap;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.blankj.utilcode.util.Utils;
import com.bratetix.commonbase.cache.location.LocationCache;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Locale;

/**
 * Locates the device once per request from the last fix the system location providers hold (the
 * Amap location SDK needs its servers) and names the place with the system Geocoder. The result is
 * posted as a LocationResult; with no fix the result is not successful.
 */
public class LocationManager {
    private static LocationManager sInstance;
    private static LocationResult sLastResult;

    private final Application mApp;

    private LocationManager(Application app) {
        mApp = app;
    }

    public static synchronized LocationManager init(Application app) {
        if (sInstance == null) {
            sInstance = new LocationManager(app);
        }
        return sInstance;
    }

    /**
     * Asks the app service (subscribed to LocationStatus) to locate, or locates here when no
     * service listens; needs location permission.
     */
    public static void staticStartLocation() {
        if (EventBus.getDefault().hasSubscriberForEvent(LocationStatus.class)) {
            EventBus.getDefault().post(new LocationStatus());
        } else {
            // later, as the service's (ASYNC) locating answers: callers go on setting up first
            new Thread(() -> init(Utils.getApp()).startLocation()).start();
        }
    }

    /**
     * @return the last successful result, or null before the first fix
     */
    public static LocationResult nowLocationResult() {
        return sLastResult;
    }

    public void startLocation() {
        LocationResult result = new LocationResult();
        result.cityCode = "0";
        result.cityName = "";
        result.disName = "";
        Location location = lastKnownLocation();
        if (location != null) {
            result.isSuccess = true;
            result.lat = String.valueOf(location.getLatitude());
            result.lng = String.valueOf(location.getLongitude());
            nameLocation(location, result);
            LocationCache cache = LocationCache.getCache(mApp);
            cache.lat = result.lat;
            cache.lng = result.lng;
            LocationCache.saveCache(mApp, cache);
            sLastResult = result;
        }
        EventBus.getDefault().post(result);
    }

    private Location lastKnownLocation() {
        android.location.LocationManager lm = (android.location.LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    private void nameLocation(Location location, LocationResult result) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> list = new Geocoder(mApp, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                Address address = list.get(0);
                if (address.getLocality() != null) {
                    result.cityName = address.getLocality();
                } else if (address.getAdminArea() != null) {
                    result.cityName = address.getAdminArea();
                }
                if (address.getSubLocality() != null) {
                    result.disName = address.getSubLocality();
                }
                if (address.getPostalCode() != null) {
                    result.cityCode = address.getPostalCode();
                }
            }
        } catch (Exception e) {
        }
    }

    public void release() {
    }
}
