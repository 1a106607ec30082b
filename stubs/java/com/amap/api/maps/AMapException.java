// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.maps;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** Code the stand-in searches report: there is no Amap service. */
    public static final int STAND_IN_NO_SERVICE = -1;

    public AMapException(String message) {
        super(message);
    }
}
