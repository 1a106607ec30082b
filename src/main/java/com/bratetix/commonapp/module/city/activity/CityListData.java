package com.bratetix.commonapp.module.city.activity;

/**
 * Posted by CityChooseActivity when its worker has filled the city list.
 */
public class CityListData {
}
