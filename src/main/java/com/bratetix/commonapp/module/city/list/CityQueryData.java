package com.bratetix.commonapp.module.city.list;

public class CityQueryData {
}
