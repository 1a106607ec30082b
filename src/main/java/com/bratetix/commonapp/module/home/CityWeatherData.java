package com.bratetix.commonapp.module.home;

/**
 * Posted by WeatherHelper: the place and its weather and temperature.
 */
public class CityWeatherData {
    public String city;
    public String wea;
    public String tmp;
}
