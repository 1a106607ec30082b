/*
 * Shows a city list for picking a city, with a location row on top, a letter sidebar and a search
 * overlay. On start it builds both adapters, loads all cities from the database on a pool thread,
 * then asks for location permission. The finished load and the location result come back as
 * EventBus events handled on the main thread, which refresh the list and the sidebar. A tap on any
 * row posts a ChooseCityData event, and a chosen city or the back button closes the screen.
 */
package com.bratetix.commonapp.module.city.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.city.activity.adapter.CityAdapter;
import com.bratetix.commonapp.module.city.activity.adapter.SearchAdapter;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.module.city.db.table.CityAllTable;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.LinearLayoutManager;
import lib.recyclerview.quickguide.QuickSideBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 城市选择
 */

public class CityChooseActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private EditText et_search;
    private MyRecyclerView rv_citys;
    private MyRecyclerView rv_search;
    private QuickSideBarView qsb_sidebar;
    /**
     * Label for the location row, used as the header text of row 0 and as the sidebar's first key.
     */
    private String dingwei;
    /**
     * Current search hits; this list instance is shared with mSearchAdapter, so it is refilled in
     * place and never replaced.
     */
    private ArrayList<CityAllTable> mSearchs;
    private SearchAdapter mSearchAdapter;
    /**
     * Sorted cities from the database, without the location placeholder; search scans this list.
     */
    private ArrayList<CityAllTable> mCitys;
    /**
     * Backs CityAdapter: a blank placeholder at index 0 for the location row, followed by every
     * city in mCitys.
     */
    private ArrayList<CityAllTable> mAllCitys;
    private ExecutorService mExecutorService;
    private CityAdapter mCityAdapter;
    /**
     * One instance, reused as the event that tells the main thread the city list has finished
     * loading.
     */
    private CityListData cityListData = new CityListData();
    private String cityCode;
    private String cityName;

    /**
     * Maps each sidebar key to the first index in mAllCitys that has that key, in insertion order.
     */
    private LinkedHashMap<String, Integer> letters;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_citychoose);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscription is already in place while the
        // base class code runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The label must be loaded before initList, which hands it to the adapter.
        dingwei = getResources().getString(R.string.CityChoose_txt_dingwei);
        initList();
        // The lists and adapters must exist before the load thread or a location event touches
        // them.
        queryAllCityFromDB();
        startLocation();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        rv_citys = (MyRecyclerView) findViewById(R.id.rv_citys);
        rv_search = (MyRecyclerView) findViewById(R.id.rv_search);
        qsb_sidebar = (QuickSideBarView) findViewById(R.id.qsb_sidebar);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the results overlay and leaves the full list visible; otherwise
                // each edit reruns the search over the whole list.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    rv_search.setVisibility(View.GONE);
                } else {
                    rv_search.setVisibility(View.VISIBLE);
                    search(et_search.getText().toString());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Posts a not-chosen result so that other subscribers learn the user backed out;
                // this activity's own handler ignores it because isChoosed is false, so finish is
                // called here.
                ChooseCityData chooseCityData = new ChooseCityData();
                chooseCityData.isChoosed = false;
                EventBus.getDefault().post(chooseCityData);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdownNow also attempts to interrupt a database load that is still running.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Unregistering keeps events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Requests both location permissions. When all are granted, the result arrives later as a
     * LocationResult event; otherwise the fallback city is set and a toast is shown.
     */
    private void startLocation() {
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        // On failure only the fields change, and the adapter keeps showing its previous or default
        // location.
        if (result.isSuccess) {
            cityCode = result.cityCode;
            cityName = result.cityName;
            mCityAdapter.setLocation(cityCode, cityName);
            mCityAdapter.notifyDataSetChanged();
        } else {
            setCityFailure();
        }
    }

    private void setCityFailure() {
        // "0" is the same default code that initList passes to the adapter.
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

    /**
     * Matches the pinyin case-insensitively and the name case-sensitively, both as substrings; for
     * example "BEI" matches the pinyin "beijing". A row whose check throws is skipped. The
     * placeholder is never a hit, because mCitys excludes it.
     */
    private void search(String content) {
        ArrayList<CityAllTable> searchs = new ArrayList<>();
        Iterator<CityAllTable> iterator = mCitys.iterator();
        while (iterator.hasNext()) {
            CityAllTable cityTable = iterator.next();
            try {
                if (cityTable.pinyin.toLowerCase().contains(content.toLowerCase()) || cityTable.name.contains(content)) {
                    searchs.add(cityTable);
                }
            } catch (Exception e) {
            }
        }
        mSearchs.clear();
        mSearchs.addAll(searchs);
        mSearchAdapter.notifyDataSetChanged();
    }

    private void initList() {
        mAllCitys = new ArrayList<>();
        mCitys = new ArrayList<>();
        mCityAdapter = new CityAdapter(this, mAllCitys);
        mCityAdapter.setDingweiString(dingwei);
        mCityAdapter.setDefaultLocation("0", getResources().getString(R.string.default_location_name));
        // cityCode and cityName are still null here, so the adapter shows the default location
        // until a result arrives.
        mCityAdapter.setLocation(cityCode, cityName);
        rv_citys.setLayoutManager(new LinearLayoutManager(this));
        rv_citys.setAdapter(mCityAdapter);

        mSearchs = new ArrayList<>();
        mSearchAdapter = new SearchAdapter(this, mSearchs);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setAdapter(mSearchAdapter);
    }

    private class CityComparator implements Comparator<CityAllTable> {

        @Override
        public int compare(CityAllTable lhs, CityAllTable rhs) {
            // Orders only by the first pinyin character; Collections.sort is stable, so cities
            // that share a letter keep their database order.
            return lhs.pinyin.substring(0, 1).compareTo(rhs.pinyin.substring(0, 1));
        }
    }

    private ArrayList<CityAllTable> sortCitis(ArrayList<CityAllTable> citys) {
        Collections.sort(citys, new CityComparator());
        return citys;
    }

    /**
     * Index 0 is keyed by dingwei and every other row by the upper-cased first letter of its
     * pinyin, keeping the first occurrence. For example, [placeholder, beijing, baoding, chengdu]
     * gives {dingwei=0, B=1, C=3}.
     */
    private void setLetters() {
        letters = new LinkedHashMap<>();

        int i = 0;

        for (CityAllTable cityTable : mAllCitys) {
            String pinyin = (i == 0 ? dingwei : cityTable.pinyin.substring(0, 1).toUpperCase());
            if (!letters.containsKey(pinyin)) {
                letters.put(pinyin, i);
            }
            i++;
        }
        qsb_sidebar.setLetters(letters);
    }

    /**
     * 从DB读取所有城市
     */
    private void queryAllCityFromDB() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, off the main thread.
                CityDBHelper helper = CityDBHelper.getInstance(getApplication());
                ArrayList<CityAllTable> list = (ArrayList<CityAllTable>) helper.getDataBase().getCityAllDao().findAllCity();
                if (list != null && list.size() != 0) {
                    sortCitis(list);
                    mCitys.clear();
                    mCitys.addAll(list);
                    // Placeholder for the location row, filled in by CityAdapter when row 0 is
                    // bound.
                    mAllCitys.add(new CityAllTable());
                    mAllCitys.addAll(mCitys);
                }
                // Posted even when the query returns nothing, so the list and sidebar still
                // refresh.
                EventBus.getDefault().post(cityListData);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityListChange(CityListData data) {
        // Runs on the main thread after the load, so the sidebar is built from the finished
        // mAllCitys.
        setLetters();
        mCityAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChooseResult(ChooseCityData chooseCityData) {
        // Only a real choice closes the screen here; the back path has already called finish
        // itself.
        if (chooseCityData.isChoosed) {
            finish();
        }
    }

}
