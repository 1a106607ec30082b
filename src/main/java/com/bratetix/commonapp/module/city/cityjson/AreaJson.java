package com.bratetix.commonapp.module.city.cityjson;

/**
 * Read by Gson from the bundled region JSON.
 */
public class AreaJson {
    public String code;
    public String name;
}
