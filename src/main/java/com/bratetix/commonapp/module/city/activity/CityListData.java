package com.bratetix.commonapp.module.city.activity;

public class CityListData {
}
