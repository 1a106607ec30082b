/*
 * Requests weather for an optional city and, on success, posts a CityWeatherData on the EventBus.
 * The call is asynchronous. Only a parsed response with api_code "200" produces an event; network
 * failures and bad bodies post nothing.
 */
package com.bratetix.commonapp.module.home;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.home.CityWeather;
import com.bratetix.commonapp.pojo.home.CityWeatherResponse;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class WeatherHelper {
    private Application application;

    public WeatherHelper(Application application) {
        this.application = application;
    }

    public void getWeather(String city) {
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        // A null or empty city sends no city parameter at all.
        if (!StringUtil.isEmptyOrNull(city)) {
            params.add("city", city);
        }
        String url = NetConfig.HOST + "v5/weather/info?";
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                // Hands off to the base listener only; no event is posted, so subscribers simply
                // hear nothing.
                super.onException(call, e);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String response) {
                super.onHttpSuccess(call, response);
                try {
                    CityWeatherResponse cityWeatherResponse = new Gson().fromJson(response, CityWeatherResponse.class);
                    if (cityWeatherResponse.getApi_code().equals("200")) {
                        CityWeatherData data = new CityWeatherData();
                        CityWeather cityWeather = cityWeatherResponse.data;
                        // The city field is filled from the response's address, not from the city
                        // argument.
                        data.city = cityWeather.address;
                        data.tmp = cityWeather.tmp;
                        data.wea = cityWeather.wea;

                        EventBus.getDefault().post(data);

                    }
                } catch (Exception e) {
                    // Gson errors, a missing api_code and null data (cityWeather.address) all end
                    // here, so they are logged instead of posted.
                    HttpUtils.getInstance(application).sendJsonErrorLog(call, response);
                }
            }
        };
        HttpUtils.getInstance(application).get(url, params, httpListener);
    }

}
