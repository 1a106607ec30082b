package com.bratetix.commonapp.module.city.list;

/**
 * Asks AppService to fill the local city databases (CityListHelper.notifyCity).
 */
public class CityQueryData {
}
