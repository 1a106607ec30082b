package com.bratetix.commonapp.module.city.cityjson;

import java.util.ArrayList;

/**
 * Read by Gson from the bundled region JSON.
 */
public class ProvinceJson {
    public String code;
    public String name;
    public ArrayList<CityJson> cityList;
}
