// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): a map without tiles that locates from the system's last fix, and
// searches over the stand-in's own places (StandInPlaces).
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.NaviPara;

public final class AMapUtils {

    private AMapUtils() {
    }

    /** The Amap app is not there to navigate. */
    public static void openAMapNavi(NaviPara para, Context context) throws AMapException {
        throw new AMapException("Amap app not available");
    }

    public static void getLatestAMapApp(Context context) {
    }
}
