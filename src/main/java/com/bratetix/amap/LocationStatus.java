package com.bratetix.amap;

/**
 * Event asking the app service to locate the device once; the answer comes as a LocationResult.
 */
public class LocationStatus {
}
