// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.services.core.PoiItem;

/** Place search needs the Amap servers: each search reports no result and no service. */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int page) {
        }
    }

    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(null, AMapException.STAND_IN_NO_SERVICE));
        }
    }
}
