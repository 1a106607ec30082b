package com.bratetix.commonapp.module.city.cityjson;

public class ProvinceJson {
}
