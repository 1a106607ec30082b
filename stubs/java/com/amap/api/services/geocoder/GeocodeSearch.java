// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;

/** Reverse geocoding needs the Amap servers: each query reports no result and no service. */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        OnGeocodeSearchListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(null, AMapException.STAND_IN_NO_SERVICE));
        }
    }
}
