package com.bratetix.commonapp.module.home;

public class CityWeatherData {
}
