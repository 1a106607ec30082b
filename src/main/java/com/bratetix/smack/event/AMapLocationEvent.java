package com.bratetix.smack.event;

import com.amap.api.maps.model.LatLng;

/**
 * A location picked for a chat message: idCode is the HASHCODE of the chat that asked for it,
 * picPath the map snapshot.
 */
public class AMapLocationEvent {
    public int idCode;
    public String adress;
    public String poiName;
    public LatLng latLng;
    public String picPath;
}
