package com.bratetix.commonapp.module.city.activity;

/**
 * Posted when the city screen closes: the picked city, or isChoosed false when none was picked.
 */
public class ChooseCityData {
    public boolean isChoosed;
    public String cityId;
    public String cityCode;
    public String cityName;
}
