package com.bratetix.amap;

/**
 * Outcome of one location request, posted on the EventBus. Without a fix isSuccess is false and
 * the other fields are empty.
 */
public class LocationResult {
    public boolean isSuccess;
    public String lat;
    public String lng;
    /** City name, e.g. "Shenzhen"; empty when the place could not be named. */
    public String cityName;
    /** City code (postal code of the place when known), "0" when unknown. */
    public String cityCode;
    /** District name, empty when unknown. */
    public String disName;
}
