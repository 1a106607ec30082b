/*
 * Serializable pair of latitude and longitude, both kept as strings.
 */
package com.bratetix.commonapp.widget.activity.largepic;

import java.io.Serializable;

public class LocationItem implements Serializable {
    public String lat;
    public String lng;
}
