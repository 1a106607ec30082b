/*
 * Serializable holder of three strings: address, tmp and wea.
 */
package com.bratetix.commonapp.pojo.home;

import java.io.Serializable;

public class CityWeather implements Serializable {
    public String address;
    public String tmp;
    public String wea;
}
