// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): a map without tiles that locates from the system's last fix, and
// searches over the stand-in's own places (StandInPlaces).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/** Place search over the stand-in's places: those whose name holds the keyword, in the city, a page at a time. */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String keyword;
        private final String city;
        private int size = 20;
        private int page;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int size) {
            this.size = size;
        }

        public void setPageNum(int page) {
            this.page = page;
        }
    }

    private OnPoiSearchListener mListener;
    private final Query mQuery;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener listener = mListener;
        if (listener != null) {
            List<String[]> found = StandInPlaces.named(mQuery.keyword, mQuery.city);
            List<PoiItem> pois = new ArrayList<>();
            found.stream().skip((long) mQuery.page * mQuery.size).limit(mQuery.size).forEach(p -> pois.add(StandInPlaces.poi(p)));
            PoiResult result = new PoiResult(mQuery, pois, new ArrayList<>());
            new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
        }
    }
}
