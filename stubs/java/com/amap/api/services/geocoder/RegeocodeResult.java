// Stand-in for the Amap (Gaode) map and search SDK (com.amap.api; the served map needs native code,
// the search needs Amap servers): an empty map and searches that report no service.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private RegeocodeAddress regeocodeAddress;

    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
