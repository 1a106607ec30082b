/*
 * Keeps a local city database filled from the server and fetches the place list. getAllCity runs
 * two independent phases, each with synchronous GETs whose bodies are read right away. The first
 * phase downloads every city into the CityAll table when that table has fewer than CITYNUM rows.
 * The second phase downloads provinces when the City table has fewer than 362 rows, inserting each
 * province and then fetching that province's cities, which are linked to it by the province's
 * local id. queryAllXiaQu uses a callback request instead and reports through EventBus, as
 * startNotifyCity also does.
 */
package com.bratetix.commonapp.module.city.list;

import android.app.Application;

import com.google.gson.Gson;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.module.city.db.table.CityAllDao;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;
import com.bratetix.commonapp.module.city.db.table.CityDao;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;
import com.bratetix.commonapp.module.login.role.xiaqu.XiaQuListData;
import com.bratetix.commonapp.pojo.city.City;
import com.bratetix.commonapp.pojo.city.CityListResponse;
import com.bratetix.commonapp.pojo.city.XiaQuListResponse;
import com.bratetix.commonapp.util.ExecuteResponse;
import com.bratetix.commonapp.util.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

import org.greenrobot.eventbus.EventBus;

public class CityListHelper {

    /**
     * Application context used to reach the database helper and the HTTP client.
     */
    private Application mApp;

    /**
     * Only posts an empty CityQueryData event on the default EventBus; no loading happens in this
     * method.
     */
    public static void startNotifyCity() {
        CityQueryData data = new CityQueryData();
        EventBus.getDefault().post(data);
    }

    public CityListHelper(Application app) {
        mApp = app;
    }

    public void notifyCity() {
        getAllCity();
    }

    /**
     * The province phase runs even when the city phase failed or was skipped, because the two
     * phases check different tables.
     */
    private void getAllCity() {
        CityAllDao allDao = CityDBHelper.getInstance(mApp).getDataBase().getCityAllDao();
        List<CityAllTable> list = allDao.findAllCity();
        // A table with 340 rows triggers a reload, while one with 341 or more skips it; rows that
        // are already present are not cleared before inserting.
        if (list == null || list.size() < CITYNUM) {//需要重新加载
            ExecuteResponse executeResponse = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "v5/region/cities?", null, new HttpListener() {
            });
            if (executeResponse != null) {
                String responseInfo = null;
                // If reading fails, responseInfo stays null and parsing is skipped without any
                // log.
                try {
                    responseInfo = executeResponse.body().string();
                } catch (IOException e) {

                }
                if (responseInfo != null) {
                    try {
                        // A null result from Gson or a null api_code throws here and is caught
                        // below together with malformed JSON.
                        CityListResponse response = new Gson().fromJson(responseInfo, CityListResponse.class);
                        if (response.getApi_code().equals("200")) {
                            ArrayList<City> cityArray = response.data;
                            if (cityArray != null && cityArray.size() != 0) {
                                // Local ids start at 1 in server order, so the third city received
                                // gets id 3; the server's own id is kept separately in cityid.
                                int id = 1;
                                Iterator<City> ir = cityArray.iterator();
                                while (ir.hasNext()) {
                                    City city_Pos = ir.next();
                                    CityAllTable cityAll = new CityAllTable();
                                    cityAll.code = city_Pos.code;
                                    cityAll.name = city_Pos.region_name;
                                    cityAll.pinyin = city_Pos.pinyin;
                                    cityAll.cityid = city_Pos.id;
                                    cityAll.id = id++;
                                    allDao.insert(cityAll);
                                }

                            }
                        }
                    } catch (Exception e) {
                        // The call and raw body go to the error log; cities inserted before the
                        // failure stay in the table.
                        HttpUtils.getInstance(mApp).sendJsonErrorLog(executeResponse.getCall(), responseInfo);
                    }
                }
            }
        }

        ProvinceDao pdao = CityDBHelper.getInstance(mApp).getDataBase().getProvinceDao();
        CityDao cdao = CityDBHelper.getInstance(mApp).getDataBase().getCityDao();
        List<CityTable> citys = cdao.findAllCity();
        // 361 rows triggers a reload and 362 skips it.
        if (citys == null || citys.size() < 362) {//361 要重新加载
            ExecuteResponse executeResponse = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "v5/region/province?", null, new HttpListener() {
            });
            if (executeResponse != null) {
                String responseInfo = null;
                try {
                    responseInfo = executeResponse.body().string();
                } catch (IOException e) {

                }
                if (responseInfo != null) {
                    try {
                        Gson gson = new Gson();
                        CityListResponse response = gson.fromJson(responseInfo, CityListResponse.class);
                        if (response.getApi_code().equals("200")) {
                            ArrayList<City> cityArray = response.data;
                            if (cityArray != null && cityArray.size() != 0) {
                                // id is the local province key, and each city row stores it as
                                // province_id.
                                long id = 1;//这个id需要自己记住
                                // icity keeps counting across all provinces, so city ids are
                                // unique over the whole table; a first province with 20 cities
                                // uses 1 to 20 and the next one starts at 21.
                                long icity = 1;
                                Iterator<City> ir = cityArray.iterator();
                                while (ir.hasNext()) {
                                    City city_Pos = ir.next();
                                    ProvinceTable ctable = new ProvinceTable();
                                    ctable.code = city_Pos.code;
                                    ctable.name = city_Pos.region_name;
                                    ctable.id = id;
                                    ctable.provinceid = city_Pos.id;
                                    pdao.insert(ctable);
                                    id++;
                                    //根据id进行城市加载
                                    ExecuteResponse cityResponse = HttpUtils.getInstance(mApp).executeGet(NetConfig.HOST + "v5/region/city/" + city_Pos.id + "?", null, new HttpListener() {
                                    });
                                    // One extra request is made per province, addressed by the
                                    // server's province id.
                                    if (cityResponse != null) {
                                        // If reading the body fails, this province's cities are
                                        // skipped and the loop continues with the next province.
                                        String listinfo;
                                        try {
                                            listinfo = cityResponse.body().string();
                                        } catch (IOException e) {
                                            continue;
                                        }
                                        try {
                                            CityListResponse cityResponses = gson.fromJson(listinfo, CityListResponse.class);
                                            if (cityResponses.getApi_code().equals("200")) {
                                                ArrayList<City> _citys = cityResponses.data;
                                                if (_citys != null && _citys.size() != 0) {
                                                    Iterator<City> iterator = _citys.iterator();
                                                    while (iterator.hasNext()) {
                                                        City city_city = iterator.next();
                                                        CityTable table = new CityTable();
                                                        table.code = city_city.code;
                                                        table.name = city_city.region_name;
                                                        // ctable.id was read before id++, so it matches the
                                                        // province row just inserted.
                                                        table.province_id = ctable.id;
                                                        table.id = icity;
                                                        table.cityid = city_city.id;
                                                        cdao.insert(table);
                                                        icity++;
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            // A bad city list loses only this province's cities;
                                            // its province row is already inserted and the loop
                                            // goes on.
                                            HttpUtils.getInstance(mApp).sendJsonErrorLog(cityResponse.getCall(), listinfo);
                                        }
                                    }
                                }

                            }
                        }
                    } catch (Exception e) {
                        // An exception here ends the province loop, and the provinces and cities
                        // inserted so far remain.
                        HttpUtils.getInstance(mApp).sendJsonErrorLog(executeResponse.getCall(), responseInfo);
                    }
                }
            }
        }
    }

    /**
     * Minimum row count of the CityAll table below which all cities are downloaded again.
     */
    public static final int CITYNUM = 341;
    /**
     * One holder object is reused, so every post sends the same instance with its list replaced.
     */
    private XiaQuListData xiaQuListData;

    public void queryAllXiaQu() {

        if (xiaQuListData == null) {
            xiaQuListData = new XiaQuListData();
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/place/list?", null, new HttpListener() {
            @Override
            public void onHttpSuccess(final CallMessage call, final String result) {
                try {
                    Gson gson = new Gson();
                    XiaQuListResponse data = gson.fromJson(result, XiaQuListResponse.class);
                    // Comparing from the literal side tolerates a null api_code, which then counts
                    // as a failure.
                    if ("200".equals(data.getApi_code())) {
                        xiaQuListData.list = data.data;
                    } else {
                        xiaQuListData.list = null;
                    }
                } catch (Exception e) {
                    xiaQuListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call, result);
                }
                // Posted on success, on a non-200 code and on a parse failure; a network exception
                // goes to the empty onException and posts nothing.
                EventBus.getDefault().post(xiaQuListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
            }
        });
    }
}
