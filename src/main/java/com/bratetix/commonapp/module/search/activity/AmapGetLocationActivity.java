/*
 * Lets the user see, pick or search a place on an AMap map, and, depending on the MODE extra,
 * either sends the picked spot back as an event or asks the server for nearby users. When the
 * camera stops moving, the pin fixed at the screen centre hops and its map position is
 * reverse-geocoded; the callback fills the address, city and nearby POI fields that later clicks
 * and searches read. In picking mode (1), confirm takes a map screenshot, saves it as a PNG and
 * posts an AMapLocationEvent. In nearby mode (any other value except 3), confirm loads users
 * around the current point into a grid. Mode 3 only shows a location passed in the intent. Keyword
 * search goes through input tips, a separate search screen and a one-result POI query drawn as an
 * overlay.
 */
package com.bratetix.commonapp.module.search.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.NaviPara;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.bratetix.amap.overlay.PoiOverlay;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.search.SearchParamCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.befriend.AmapPoiItem;
import com.bratetix.commonapp.module.befriend.adapter.LocationPoiAdapter;
import com.bratetix.commonapp.module.befriend.fragment.near.PersonNearUsers;
import com.bratetix.commonapp.module.common.adapter.EmptyData;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.module.search.SearchParams;
import com.bratetix.commonapp.module.search.overlay.AddressSearchTextEntity;
import com.bratetix.commonapp.module.userlist.UserListHelper;
import com.bratetix.commonapp.module.userlist.adapter.UserGridAdapter;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.UserListResponse;
import com.bratetix.commonapp.util.AMapUtil;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.widget.activity.largepic.LocationItem;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.event.AMapLocationEvent;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.recyclerview.GridLayoutManager;
import lib.recyclerview.LinearLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One activity acts as the listener for location, geocoding, screenshots, markers, info windows,
 * POI search, text input and input tips, so every callback shares the fields below.
 */
public class AmapGetLocationActivity extends BaseTitleActivity implements
        AMap.OnMyLocationChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        View.OnClickListener,
        AMap.OnMapScreenShotListener,
        AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter,
        PoiSearch.OnPoiSearchListener, TextWatcher, Inputtips.InputtipsListener {
    private MapView mapView;
    private AMap aMap;
    private Button btn_confirm;
    private RecyclerView rv_list_location_poi;
    private LocationPoiAdapter mAdapter;
    private UserListHelper listHelper;
    /**
     * Users from the last nearby-person response; null when the request failed or the server did
     * not answer with code 200.
     */
    private ArrayList<User> mList;
    private ImageView iv_back;
    private TextView tv_title;
    /**
     * Created once in onFindView and refilled on each reverse-geocode result; the POI adapter and
     * its click handler read from it.
     */
    private ArrayList<AmapPoiItem> mPois;
    /**
     * Current chosen point: set by a location fix, by the centre pin after a camera move, or by a
     * POI click; findPersonNear and the screenshot event use it.
     */
    private LatLng latLng;
    /**
     * Building name and formatted address from the last successful reverse geocode, sent along
     * with the screenshot.
     */
    private String poiName;
    private String addressName;
    private MyRecyclerView rv_list_near;
    private MyRecyclerView rv_list_poi;
    private LinearLayoutManager linearLayoutManager;
    private EmptyDataAdapter emptyDataAdapter;//空白布局
    private ArrayList<EmptyData> mEmptyData;
    private UserGridAdapter liveGridAdapter;
    private LocationItem locationItem;

    private GridLayoutManager gridLayoutManager;
    private PersonNearUsers personNearUsers;
    private ListLoadMoreListener listLoadMoreListener;

    /**
     * Paging values; findPersonNear is called from onClick with its own 0 and 100 rather than with
     * these.
     */
    private final int STARTPAGE = 0;
    private final int pageNum = 100;
    private int pageNo = STARTPAGE;
    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup spanSizeLookup;
    /**
     * Number of grid columns; also the span a null (loading) row takes so that it fills a whole
     * row.
     */
    private int gridSpanSize = 4;
    /**
     * Module id given to the empty-data adapter; the grid adapter is given the same 44 literally.
     */
    private int nowModule = 44;
    private int nowAdapterStatus;
    private final int STATUS_EMPTY = 0;
    /**
     * 1 = pick and send a location, 3 = show a passed location, anything else (default 2) = find
     * nearby people.
     */
    private int locationMode;
    /**
     * Hash code from the caller, copied into the posted event as idCode so the receiver can match
     * it.
     */
    private int chatCode;

    private AddressSearchTextEntity mAddressEntityFirst;
    private SearchParams mParams;
    Marker screenMarker = null;
    Marker growMarker = null;
    /**
     * Only filled in mode 3, from the passed LocationItem; otherwise both stay 0.0 and are only
     * logged.
     */
    private double lat;
    private double lng;

    /**
     * City from the last reverse geocode; it scopes input tips, POI searches and is handed to the
     * search screen.
     */
    private String mCity;
    /**
     * Target of the initial camera move in mode 3; null in the other modes.
     */
    private LatLng chatLatLng;
    private AutoCompleteTextView searchText;// 输入搜索关键字
    private String keyWord = "";// 要输入的poi搜索关键字
    private PoiResult poiResult; // poi返回的结果
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * Latest POI query; results whose query differs from it are dropped as stale.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private ProgressDialog progDialog = null;
    private GeocodeSearch geocoderSearch;
    private RelativeLayout rightRL;

    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    /**
     * Set once a search-screen result comes back, after which rebuilding the POI list keeps it
     * hidden.
     */
    private boolean isPoiListGone = false;

    /**
     * Registers for EventBus before super.onCreate, so the subscriber exists before any setup done
     * there; onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_amap_location);
    }


    /**
     * Reads the launch extras; in mode 3 the ENABLELOCATION extra must be present and hold numeric
     * lat and lng strings, or parsing fails.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        locationMode = intent.getIntExtra("MODE", 2);
        if (locationMode == 3) {
            locationItem = (LocationItem) intent.getSerializableExtra("ENABLELOCATION");
            lat = Double.valueOf(locationItem.lat);
            lng = Double.valueOf(locationItem.lng);
            chatLatLng = new LatLng(lat, lng);
        }
        chatCode = intent.getIntExtra("HASHCODE", 0);
        Log.e("amap...", lat + "..." + lng + "..." + locationMode);
    }

    /**
     * Sets title and control visibility per mode: mode 3 hides the confirm button, both lists and
     * the search link; mode 1 shows the POI list; other modes show confirm and search but no list
     * until results arrive.
     */
    private void checkLayoutShow() {
        if (locationMode == 3) {
            tv_title.setText(R.string.map_title_mode_location_poi);
            btn_confirm.setVisibility(View.GONE);
            rv_list_near.setVisibility(View.GONE);
            rv_list_poi.setVisibility(View.GONE);
            tv_go_search_page.setVisibility(View.GONE);
        } else if (locationMode == 1) {
            tv_title.setText(R.string.map_title_mode_location);
            btn_confirm.setVisibility(View.VISIBLE);
            rv_list_near.setVisibility(View.GONE);
            rv_list_poi.setVisibility(View.VISIBLE);
            tv_go_search_page.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(R.string.map_title_mode_find_near);
            btn_confirm.setVisibility(View.VISIBLE);
            rv_list_near.setVisibility(View.GONE);
            rv_list_poi.setVisibility(View.GONE);
            tv_go_search_page.setVisibility(View.VISIBLE);
        }
    }


    /**
     * init must come first, because checkLayoutShow and setListener use aMap and geocoderSearch
     * that it creates; the views it touches must already be found.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        init();
        checkLayoutShow();
        setListener();
    }

    /**
     * Also starts the MapView's lifecycle with the saved state; the later onResume, onPause,
     * onSaveInstanceState and onDestroy calls forward to it.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mv_current_location);
        mapView.onCreate(savedInstanceState);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        rv_list_near = (MyRecyclerView) findViewById(R.id.rv_list_location_to_get_near);
        rv_list_poi = (MyRecyclerView) findViewById(R.id.rv_list_location_poi);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // The POI list exists before any geocode callback can clear and refill it.
        mPois = new ArrayList<>();
        rightRL = (RelativeLayout) findViewById(R.id.rightRL);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);
        tv_go_search_page = (TextView) findViewById(R.id.tv_go_search_page);
    }

    private TextView tv_go_search_page;

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Guards make repeat calls create neither a second map handle nor a second geocoder.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
        if (geocoderSearch == null) {
            geocoderSearch = new GeocodeSearch(this);
        }

    }

    /**
     * Wires map, geocoder and click callbacks; relies on init having created aMap and
     * geocoderSearch.
     */
    private void setListener() {

        aMap.setOnMyLocationChangeListener(this);
        // Once tiles are loaded, mode 3 jumps to the passed point at zoom 18 and clears overlays;
        // then the centre pin and grow marker are added in every mode.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                if (locationMode == 3) {
                    changeCamera(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(chatLatLng,
                                    18, 0, 30)), null);
                    aMap.clear();
                }
                // The minimum zoom of 17 holds only until the next camera move finishes, where the
                // limits are reset.
                addMarkersToMap();// 往地图上添加marker
                //设置可视化区域
                aMap.setMinZoomLevel(17);
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition postion) {
                // Each finished camera move makes the centre pin hop and re-geocodes the point
                // under it, so panning the map changes the chosen place.
                startJumpAnimation();
                aMap.resetMinMaxZoomPreference();
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
        geocoderSearch.setOnGeocodeSearchListener(this);

        btn_confirm.setOnClickListener(AmapGetLocationActivity.this);
        iv_back.setOnClickListener(AmapGetLocationActivity.this);
        rightRL.setOnClickListener(AmapGetLocationActivity.this);
        tv_go_search_page.setOnClickListener(AmapGetLocationActivity.this);
    }

    /**
     * The confirm button does different work per mode: mode 1 screenshots and sends; others query
     * nearby users.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (locationMode == 1) {
                    getMapScreenShot();
                } else {
                    // Fixed first page and page size of 100; nothing happens if no point has been
                    // chosen yet.
                    findPersonNear(0, 100);
                }
                break;
            case R.id.iv_back:
                checkBackAction();
                break;
            case R.id.tv_go_search_page:
                // Opens the search screen with request code 25, which onActivityResult answers;
                // the current city limits that search.
                Intent i = new Intent(AmapGetLocationActivity.this, AmapSearchPoiActivity.class);
                i.putExtra("CITYNAME", mCity);
                startActivityForResult(i, 25);
                // Going to search closes an open nearby-user list and restores the confirm button.
                if (rv_list_near.getVisibility() == View.VISIBLE) {
                    rv_list_near.setVisibility(View.GONE);
                    btn_confirm.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Sets the location style, turns on location, and hooks the search box text, marker clicks
        // and info windows to this activity.
        myLocationStyle = new MyLocationStyle();
        // LOCATION_TYPE_LOCATE locates once and moves the view to that position. Mode 3 uses
        // LOCATION_TYPE_SHOW, which locates once without moving the view.
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(locationMode == 3
                ? MyLocationStyle.LOCATION_TYPE_SHOW : MyLocationStyle.LOCATION_TYPE_LOCATE));
        aMap.setMyLocationEnabled(true);
        // Every edit of the keyword box triggers an input-tips request through onTextChanged.
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        aMap.setInfoWindowAdapter(this);// 添加显示infowindow监听事件
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mUiSettings.setZoomControlsEnabled(false);//是否显示缩放按钮

    }

    /**
     * 往地图上添加marker
     */
    private void addMarkersToMap() {
        addMarkerInScreenCenter();
        addGrowMarker();

    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // Converts the camera target to screen pixels so the pin can be pinned at the centre of
        // the view.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);

        // An anchor of 0.5, 0.5 puts the middle of the pin icon on the centre pixel.
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));

        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

    }


    /**
     * 添加一个带缩放动画的marker
     */
    public void addGrowMarker() {
        // The marker is created again on each call, because a map clear removes it; then the grow
        // animation plays.
        if (growMarker != null) {
            growMarker.remove();
        }
        // Uses the default marker icon with hue 210; only the icon is set in these options.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.defaultMarker(210));
        growMarker = aMap.addMarker(markerOptions);
        startGrowAnimation();
    }

    /**
     * marker缩放动画
     */
    private void startGrowAnimation() {
        if (growMarker != null) {
            // Scales from 0 to full size on both axes over 1000 ms at a constant rate.
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);
            growMarker.setAnimation(animation);
            growMarker.startAnimation();
        }
    }

    /**
     * marker从地上跳起几米
     */
    public void startJumpAnimation() {

        // Reads the map position under the pinned centre marker, animates a hop, then starts a
        // reverse geocode for that position.
        if (screenMarker != null) {
            // 根据屏幕距离计算需要移动的目标点
            latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Moves the screen point 125 dp up and converts it back to a map point, so the hop
            // height is the same on screen at any zoom.
            point.y -= DisplayUtil.dip2px(125, this);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The curve rises to 0.5 and falls back to 0, so the pin goes up half of the 125 dp
            // and lands again: input 0.25 gives 0.5 − 2·0.0625 = 0.375, input 0.5 gives 0.5, input
            // 0.75 gives 0.5 − √(0.25·0.75) ≈ 0.067, and input 1 gives 0.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
            // The result comes back asynchronously in onRegeocodeSearched, not here.
            getAddress(latLng);
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Moves the camera at once; the callback argument is ignored, so callers get no completion
     * notice.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        aMap.moveCamera(update);
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLonPoint) {
        // Asks for the address within 200 metres of the point, with coordinates given in AMap's
        // own system.
        RegeocodeQuery query = new RegeocodeQuery(AMapUtil.convertToLatLonPoint(latLonPoint), 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a success code with a non-null formatted address updates the fields; the other
        // codes map to network, key or generic messages, and the generic one has the code
        // appended.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                poiName = regeocodeAddress.getBuilding();
                addressName = regeocodeAddress.getFormatAddress();
                List<PoiItem> pois = regeocodeAddress.getPois();
                // Old POIs are removed first, so the list reflects only the latest geocoded point.
                mPois.clear();
                mCity = regeocodeAddress.getCity();
                for (int i = 0; i < pois.size(); i++) {
                    AmapPoiItem item = new AmapPoiItem();
                    item.adress = pois.get(i).getTitle();
                    item.latLonPoint = pois.get(i).getLatLonPoint();
                    // The first POI starts out checked and all others unchecked, so exactly one is
                    // selected when the list is non-empty.
                    if (i == 0) {
                        item.isChecked = true;
                    } else {
                        item.isChecked = false;
                    }
                    mPois.add(item);
                }

                // Only picking mode rebuilds the POI list; other modes still refresh mPois, the
                // city and the address fields.
                if (locationMode == 1) {
                    initPoiList();
                }
                Log.d("amap...", "逆地理编码回调  得到的地址：" + addressName + "..."
                        + (pois.size() > 1 ? pois.get(1).getTitle() : ""));
            } else {
                showToastShort(getResources().getString(R.string.no_result));
            }
        } else if (rCode == 27) {
            showToastShort(getResources().getString(R.string.error_network));
        } else if (rCode == 32) {
            showToastShort(getResources().getString(R.string.error_key));
        } else {
            showToastShort(getResources().getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix is used only when it carries an extras bundle; then it becomes the chosen point
        // and is reverse-geocoded, and the error code and location type are only logged.
        if (location != null) {
            Log.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
            Bundle bundle = location.getExtras();
            if (bundle != null) {
                int errorCode = bundle.getInt(MyLocationStyle.ERROR_CODE);
                String errorInfo = bundle.getString(MyLocationStyle.ERROR_INFO);
                // 定位类型，可能为GPS WIFI等
                int locationType = bundle.getInt(MyLocationStyle.LOCATION_TYPE);
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                getAddress(latLng);
                Log.e("amap", "定位信息， code: " + errorCode + " errorInfo: "
                        + errorInfo + " locationType: " + locationType);
            } else {
                Log.e("amap", "定位信息， bundle is null ");
            }
        } else {
            Log.e("amap", "定位失败");
        }
    }

    /**
     * Builds a fresh adapter over mPois after each geocode; isPoiListGone keeps the list hidden
     * once a search result has been used.
     */
    private void initPoiList() {
        mAdapter = new LocationPoiAdapter(AmapGetLocationActivity.this, mPois);
        if (mPois != null) {
            mAdapter.setChatItemListener(new LocationPoiAdapter.OnPoiItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Clicking a POI makes it the chosen point, geocodes it, jumps the camera
                    // there at zoom 18 and redraws the markers.
                    LatLonPoint latLonPoint = mPois.get(position).latLonPoint;
                    latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    getAddress(latLng);
                    changeCamera(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng,
                                    18, 0, 30)),
                            null);
                    // Clearing drops the old centre pin and grow marker, so addMarkersToMap must
                    // follow to recreate them.
                    aMap.clear();// 清理所有的覆盖物
                    addMarkersToMap();// 往地图上添加marker
                }
            });
            rv_list_poi.setLayoutManager(new LinearLayoutManager(this));
            rv_list_poi.setAdapter(mAdapter);
            if (isPoiListGone) {
                rv_list_poi.setVisibility(View.GONE);
            } else {
                rv_list_poi.setVisibility(View.VISIBLE);
            }
        } else {
            rv_list_poi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus before super.onDestroy, then destroys the map view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mapView.onDestroy();
    }


    /**
     * 按当前位置请求附近的人
     */
    public void findPersonNear(int pageNo, int pageNum) {
        // Without a location fix, pin or POI choice there is nothing to query, so the call does
        // nothing.
        if (latLng == null) {
            return;
        }
        if (personNearUsers == null) {
            personNearUsers = new PersonNearUsers();
        }
        HttpUtilsImp.RequestParam params = new HttpUtilsImp.RequestParam();
        SearchParams searchParams = SearchParamCache.getCache(getApplication());
        // Saved filters are added only when filtering is on; page, count and coordinates are
        // always sent.
        if (searchParams.isFilterOn) {
            genSearchParam(params, searchParams);
        }
        params.add("page", String.valueOf(pageNo));
        params.add("num", String.valueOf(pageNum));
        params.add("lat", String.valueOf(latLng.latitude));
        params.add("lng", String.valueOf(latLng.longitude));
        getUserList(NetConfig.HOST + "v5/person/nearperson?", params);
    }

    /**
     * Copies each set filter into the request; empty or null strings are skipped, and a gender of
     * "-1" means no gender filter.
     */
    private HttpUtilsImp.RequestParam genSearchParam(HttpUtilsImp.RequestParam params, SearchParams searchParams) {
        if (searchParams == null) {
            return params;
        }
        if (!StringUtil.isEmptyOrNull(searchParams.time)) {
            params.add("time_type", searchParams.time);
        }
        if (!"-1".equals(searchParams.gender)) {
            params.add("gender", searchParams.gender);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.age)) {
            params.add("age_type", searchParams.age);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.star)) {
            params.add("constellation", searchParams.star);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.city)) {
            params.add("city_id", searchParams.city);
        }
        // The online and avatar flags are only sent for search_mode 1, as "1" or "0".
        if (searchParams.search_mode == 1) {
            params.add("is_online", searchParams.isonline ? "1" : "0");
            params.add("have_avatar", searchParams.hasavatar ? "1" : "0");
        }
        //添加找人参数
        if (!StringUtil.isEmptyOrNull(searchParams.role)) {
            params.add("find_role", searchParams.role);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.heis)) {
            params.add("he_is", searchParams.heis);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.helook)) {
            params.add("he_find", searchParams.helook);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.emotion)) {
            params.add("emotion", searchParams.emotion);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.age_min)) {
            params.add("age_min", searchParams.age_min);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.age_max)) {
            params.add("age_max", searchParams.age_max);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.shengao_max)) {
            params.add("shengao_max", searchParams.shengao_max);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.shengao_min)) {
            params.add("shengao_min", searchParams.shengao_min);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.tizhong_max)) {
            params.add("tizhong_max", searchParams.tizhong_max);
        }
        if (!StringUtil.isEmptyOrNull(searchParams.tizhong_min)) {
            params.add("tizhong_min", searchParams.tizhong_min);
        }
        return params;
    }

    private void getUserList(String url, HttpUtilsImp.RequestParam params) {
        // Failures and successes both end in setUserList; a failure passes null, which shows the
        // empty layout.
        HttpUtils.getInstance(getApplication())
                .get(url,
                        params,
                        new HttpListener() {
                            @Override
                            public void onException(CallMessage call, Throwable exception) {
                                setUserList(null);
                            }

                            @Override
                            public void onHttpSuccess(CallMessage call, String body) {
                                setUserList(parseJson(call, body));
                            }
                        });
    }

    /**
     * Stores the list, then does the view work on the UI thread: shows the nearby list, hides
     * confirm and rebuilds the adapters.
     */
    private void setUserList(final ArrayList<User> list) {
        // personNearUsers is created in findPersonNear before any request, so results are applied
        // whenever that call sent one.
        if (personNearUsers != null) {
            personNearUsers.list = list;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setList(personNearUsers.list);
                    rv_list_near.setVisibility(View.VISIBLE);
                    btn_confirm.setVisibility(View.GONE);
                    initAdapter();
                }
            });
        }
    }

    /**
     * Returns the data list only when the JSON parses and api_code is "200"; bad JSON is reported
     * through sendJsonErrorLog and null is returned.
     */
    private ArrayList<User> parseJson(CallMessage call, String body) {
        ArrayList<User> userList = null;
        try {
            UserListResponse resp = new Gson().fromJson(body, UserListResponse.class);
            String code = resp.getApi_code();
            if (code.equals("200")) {
                userList = resp.data;
            }
        } catch (Exception e) {
            HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, body);
        }
        return userList;
    }

    public void setList(ArrayList<User> list) {
        this.mList = list;
    }

    /**
     * Builds both the empty-state adapter and the grid adapter on every result, then setAdapter
     * picks one based on mList.
     */
    private void initAdapter() {
        mEmptyData = new ArrayList<>();
        mEmptyData.add(new EmptyData(1));
        emptyDataAdapter = new EmptyDataAdapter(AmapGetLocationActivity.this, mEmptyData);
        emptyDataAdapter.setNowModule(nowModule);
        liveGridAdapter = new UserGridAdapter(AmapGetLocationActivity.this, mList);
        liveGridAdapter.setSpanSize(gridSpanSize);
        liveGridAdapter.setListLoadMoreListener(listLoadMoreListener);
        liveGridAdapter.setActivity(AmapGetLocationActivity.this);
        liveGridAdapter.setNowModule(44);
        gridLayoutManager = new GridLayoutManager(AmapGetLocationActivity.this, gridSpanSize);
        // The span lookup lets a null entry stretch across all four columns.
        gridLayoutManager.setSpanSizeLookup(newSpanSizeLookup());
        setAdapter();
    }

    private void setAdapter() {
        // A null or empty list gets the empty-state view in a linear layout; otherwise users show
        // in the four-column grid.
        if (ListUtil.isEmptyOrNull(mList)) {
            if (linearLayoutManager == null) {
                linearLayoutManager = new LinearLayoutManager(AmapGetLocationActivity.this);
            }
            emptyDataAdapter.setMainView(rv_list_near);
            rv_list_near.setLayoutManager(linearLayoutManager);
            rv_list_near.setAdapter(emptyDataAdapter);
            System.out.print("nearp...1");
        } else {
            liveGridAdapter.setMainView(rv_list_near);
            rv_list_near.setLayoutManager(gridLayoutManager);
            rv_list_near.setAdapter(liveGridAdapter);
        }
    }

    private androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup newSpanSizeLookup() {
        if (spanSizeLookup == null) {
            spanSizeLookup = new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // With an empty list every position takes one span; a null user is treated as
                    // the loading row and spans gridSpanSize (4) columns.
                    if (ListUtil.isEmptyOrNull(mList)) {
                        return 1;
                    }
                    User data = mList.get(i);
                    if (data == null) {
                        return gridSpanSize;//当为下拉loading时，则整行
                    }
                    return 1;
                }
            };
        }
        return spanSizeLookup;
    }

    /**
     * Subscriber for PersonNearUsers events; the body does nothing, so posted results change
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResult(PersonNearUsers result) {
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when neither the nearby list nor the search box is showing;
        // otherwise back just closes whichever is open.
        if (rv_list_near.getVisibility() == View.GONE && searchText.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            checkBackAction();
        }
    }

    /**
     * Closes the open overlay step by step: nothing open finishes; only the list open hides it;
     * only the search box open hides it and restores title and confirm; both open hides the list
     * first.
     */
    public void checkBackAction() {
        if (rv_list_near.getVisibility() == View.GONE && searchText.getVisibility() == View.GONE) {
            finish();
        } else if (rv_list_near.getVisibility() != View.GONE && searchText.getVisibility() == View.GONE) {
            rv_list_near.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
        } else if (rv_list_near.getVisibility() == View.GONE && searchText.getVisibility() != View.GONE) {
            searchText.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            btn_confirm.setVisibility(View.VISIBLE);
        } else {
            rv_list_near.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
        }
    }

    public void getMapScreenShot() {
        aMap.getMapScreenShot(this);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(final Bitmap bitmap, int i) {
        // Saving the PNG runs off the UI thread; a null bitmap ends the work with nothing sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    return;
                }
                try {
                    // The file name is the temp directory plus the current time in milliseconds,
                    // so repeated shots get different names.
                    String path = DIR.TEMP + DateUtil.getCurrentMS() + ".png";
                    BitmapUtil.storeImage(bitmap, path);
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("截屏成功 ");
                    // Posts the location event and finishes the activity as soon as the image is
                    // stored; the render flag only changes the log text.
                    sendLocationMsg(addressName, poiName, latLng, path);
                    if (i != 0) {
                        buffer.append("地图渲染完成，截屏无网格");
                    } else {
                        buffer.append("地图未渲染完成，截屏有网格");
                    }
                    Log.d("amap screenshot", buffer.toString());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToastShort(getResources().getString(R.string.error_other));
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Bundles the chat code, geocoded address, POI name, point and image path into an EventBus
     * event and closes the screen.
     */
    private void sendLocationMsg(String address, String poiName, LatLng latLng, String path) {
        AMapLocationEvent event = new AMapLocationEvent();
        event.idCode = chatCode;
        // The address comes from the addressName field, not from the address parameter.
        event.adress = addressName;
        event.latLng = latLng;
        event.poiName = poiName;
        event.picPath = path;
        EventBus.getDefault().post(event);
        finish();
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map apply its default marker click behaviour.
        return false;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        // Blank or whitespace-only text sends no request; otherwise tips are requested for the
        // trimmed text within the current city.
        if (!AMapUtil.IsEmptyOrNullString(newText)) {
            //city为城市名称/编码  newText 应设置为编辑框内关键字
            InputtipsQuery inputquery = new InputtipsQuery(newText, mCity);
            Inputtips inputTips = new Inputtips(AmapGetLocationActivity.this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 输入提示回调
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // Code 1000 is taken as success; the tip names become the box's dropdown, and any other
        // code is shown as a raw toast.
        if (rCode == 1000) {// 正确返回
            List<String> listString = new ArrayList<String>();
            for (int i = 0; i < tipList.size(); i++) {
                listString.add(tipList.get(i).getName());
            }
            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, listString);
            searchText.setAdapter(aAdapter);
            aAdapter.notifyDataSetChanged();
        } else {
            showToastShort("" + rCode);
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The progress dialog is dismissed before checking the result, so it closes on failure
        // too.
        dissmissProgressDialog();// 隐藏对话框
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results from an older query are ignored, since each new search replaces the
                // query field.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字附近的推荐城市

                    // Found POIs replace all overlays, including the centre pin, and the camera
                    // zooms to fit them; with none found, suggested cities or a no-result message
                    // are shown.
                    if (poiItems != null && poiItems.size() > 0) {
                        aMap.clear();// 清理之前的图标
                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems, R.drawable.purple_pin);
                        poiOverlay.removeFromMap();
                        poiOverlay.addToMap();
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        showToastShort(getResources().getString(R.string.no_result));
                    }
                }
            } else {
                showToastShort(getResources()
                        .getString(R.string.no_result));
            }
        } else {
            showToastShort(rCode + "");
        }

    }

    /**
     * 点击搜索按钮
     */
    public void searchButton() {

        // An empty keyword stops with a prompt and no search is sent.
        keyWord = AMapUtil.checkEditText(searchText);
        if ("".equals(keyWord)) {
            showToastShort("请输入搜索关键字");
            return;
        } else {
            doSearchQuery();
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery() {
        showProgressDialog();// 显示进度框

        // Every search starts from page 0 with a page size of 1, so at most one POI comes back and
        // is drawn.
        currentPage = 0;
        query = new PoiSearch.Query(keyWord, "", mCity);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(1);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 显示进度框
     */
    private void showProgressDialog() {
        // One dialog is reused for all searches; it cannot be cancelled by the user and shows the
        // current keyword.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * poi没有搜索到数据，返回一些推荐城市的信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Joins each suggested city's name, city code and ad code into one toast text.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
        showToastShort(infomation);

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 调起高德地图导航
     */
    public void startAMapNavi(Marker marker) {

        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(marker.getPosition());
        // 设置导航策略
        naviPara.setNaviStyle(4);

        // 调起高德地图导航
        try {
            // Navigation style 4 is passed to AMap navigation; if opening it throws, the app
            // download page is opened instead.
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {

            // 调起失败时，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the search screen (request 25) is handled: the POI list is
        // hidden for good and the returned POINT keyword is searched.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            isPoiListGone = true;
            rv_list_poi.setVisibility(View.GONE);
            keyWord = data.getStringExtra("POINT");
            doSearchQuery();
        }
    }

}
