/*
 * Collects a merchant verification form (legal person name, shop age, identity type, region
 * address with detail, business scope and up to three photos), validates it, compresses the chosen
 * photos on a worker thread and hands the result to UserHelper for upload. A cached thread pool,
 * started after creation, loads placeholder bitmaps and region data. Placeholders return to the
 * main thread through EventBus as YuShangNextBitmapData, while region lists are left in fields
 * that the address dialog reads when tapped. Region data comes from an assets JSON with three
 * levels, or from the city database with two levels when the JSON is empty, and a non-null mAreas
 * selects the three-level dialog. Submission runs checkStep1, then saveRole, compressPhoto and
 * saveInfo in that order, and a NotifyUserData event rechecks the cached user role to show or hide
 * the submitted-tip overlay.
 */
package com.bratetix.commonapp.module.personalfunc.shangjia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.city.cityjson.AreaJson;
import com.bratetix.commonapp.module.city.cityjson.CityJson;
import com.bratetix.commonapp.module.city.cityjson.ProvinceJson;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.module.city.db.table.AreaTable;
import com.bratetix.commonapp.module.city.db.table.CityDao;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;
import com.bratetix.commonapp.module.editinfo.dialog.CityDialog;
import com.bratetix.commonapp.module.editinfo.dialog.CityzDialog;
import com.bratetix.commonapp.module.login.role.view.ShenFenDialog;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.util.SysUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShangJiaAuthActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private TextView tv_title;
    private EditText et_faren;// 法人姓名
    private EditText et_shopage;
    private TextView tv_address;
    private EditText et_address_detail;// 详细地址
    private TextView tv_yyzz;
    private EditText et_fanwei;

    private TextView tv_submit;

    private RelativeLayout submittipRL;
    private TextView tv_submit_ok;

    private ImageView iv_yyzz;// 营业执照照
    private ImageView iv_frsfz_1;// 身份证正面
    private ImageView iv_frsfz_2;// 身份证反面
    private TextView tv_clause;
    private ImageView iv_clause_status;
    private boolean submited = false;
    private String name;
    private String shopage;
    private String shenfen;
    private String address;
    private String address_detail;
    private String fanwei;
    /**
     * Source paths returned by the picker for the license and the two ID card sides; saveRole
     * checks these to decide whether each photo was chosen.
     */
    private String photo_1;//营业执照
    private String photo_2;// 身份证正面
    private String photo_3;// 身份证反面
    /**
     * Target files under DIR.TEMP, named by the pick time in milliseconds; compressPhoto writes
     * the compressed images here, and these paths, not the sources, go into params.
     */
    private String photo_out_1;//营业执照
    private String photo_out_2;// 身份证正面
    private String photo_out_3;// 身份证反面


    private ShenFenDialog shenFenDialog;// 身份选择
    private TextView tv_shenfen;

    /**
     * Reused across submissions; created on the first saveRole that passes its checks.
     */
    private ShangJiaInfoParam params;
    /**
     * Shared by loadBitmap, queryAllCityFromDB and compressPhoto; each creates it if still null,
     * so whichever runs first builds it.
     */
    private ExecutorService mExecutorService;
    private UserHelper userHelper;

    private String mTitle;

    /**
     * Guarded by the activity's monitor: loadBitmap fills it under that lock, and onDestroy sets
     * bitmapReleased and clears it under the same lock, so a loader that starts after destruction
     * returns without decoding.
     */
    private YuShangNextBitmapData bitmapData;
    private boolean bitmapReleased;

    /**
     * Each flag turns true once its placeholder has been put into its view, so later events leave
     * that view alone.
     */
    private boolean bitmap1Set = false;
    private boolean bitmap2Set = false;
    private boolean bitmap3Set = false;
    /**
     * Filled on a worker thread by fromJson or fromDB; mAreas stays null on the database path,
     * which makes showCityChooseDialog use the two-level dialog.
     */
    private ArrayList<ProvinceTable> mProvinces;
    private HashMap<ProvinceTable, ArrayList<CityTable>> mCitis;
    private HashMap<CityTable, ArrayList<AreaTable>> mAreas;

    private CityDialog mCityChooseDialog;
    private CityzDialog mCityzChooseDialog;
    /**
     * Raw parse result of the assets JSON, the source for the table lists built in fromJson.
     */
    private ArrayList<ProvinceJson> mJsonProvinces;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shangjia_renzheng);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so both subscriber methods are in place before
        // anything that runs inside the base class's creation.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Kept for onInitViews, which replaces the layout title only when this extra is non-empty.
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Both loads only submit tasks to the shared pool and return at once, so the tip overlay
        // state is set without waiting for them.
        loadBitmap();
        queryAllCityFromDB();
        checkSubmitTipRL();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);

        et_faren = findViewById(R.id.et_faren);
        et_shopage = findViewById(R.id.et_shopage);

        tv_submit = findViewById(R.id.tv_submit);
        submittipRL = findViewById(R.id.submittipRL);
        tv_submit_ok = findViewById(R.id.tv_submit_ok);

        iv_yyzz = findViewById(R.id.iv_yyzz);
        iv_frsfz_1 = findViewById(R.id.iv_frsfz_1);
        iv_frsfz_2 = findViewById(R.id.iv_frsfz_2);
        tv_clause = findViewById(R.id.tv_clause);
        iv_clause_status = findViewById(R.id.iv_clause_status);

        tv_shenfen = findViewById(R.id.tv_shenfen);
        tv_address = findViewById(R.id.tv_address);
        et_address_detail = findViewById(R.id.et_address_detail);
        tv_yyzz = findViewById(R.id.tv_yyzz);
        et_fanwei = findViewById(R.id.et_fanwei);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_title.setText(mTitle);
        }
        if (tv_clause != null) {
            // ORs the underline flag into the existing paint flags so the other flags already set
            // stay in effect.
            tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        if (iv_clause_status != null) {
            // The clause box starts checked, so checkClauseStatus passes unless the user unchecks
            // it.
            iv_clause_status.setSelected(true);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);

        tv_submit.setOnClickListener(this);
        // The overlay's clicks reach onClick but hit the default branch, so tapping it does
        // nothing.
        submittipRL.setOnClickListener(this);
        tv_submit_ok.setOnClickListener(this);

        iv_yyzz.setOnClickListener(this);
        iv_frsfz_1.setOnClickListener(this);
        iv_frsfz_2.setOnClickListener(this);

        // tv_address, tv_clause and iv_clause_status may be absent from the layout, so each is
        // null-checked here and wherever else it is used.
        if (tv_address != null) {
            tv_address.setOnClickListener(this);
        }

        tv_shenfen.setOnClickListener(this);
        if (tv_clause != null) {
            tv_clause.setOnClickListener(this);
        }
        if (iv_clause_status != null) {
            iv_clause_status.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                doClose();
                break;
            case R.id.tv_submit: {
                // saveRole's clause and photo checks run only after every field check passes.
                if (checkStep1()) {
                    saveRole();
                }
            }
            break;
            case R.id.tv_submit_ok: {
                doClose();
            }
            break;
            case R.id.iv_yyzz:
                // Request codes 12, 13 and 26 tie each pick back to its image slot in
                // onActivityResult.
                SysUtil.choosePhoto(ShangJiaAuthActivity.this, 12);
                break;
            case R.id.iv_frsfz_1:
                SysUtil.choosePhoto(ShangJiaAuthActivity.this, 13);
                break;
            case R.id.iv_frsfz_2:
                SysUtil.choosePhoto(ShangJiaAuthActivity.this, 26);
                break;
            case R.id.tv_address: {
                showCityChooseDialog();
            }
            break;
            case R.id.tv_shenfen:
                showSFChooseDialog();
                break;
            case R.id.tv_clause: {
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_yushang_clause_url);
                // An empty flavor resource falls back to the help page on NetConfig.HOST.
                if (StringUtil.isEmptyOrNull(url)) {
                    url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=7&type=new";
                }
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
                intent.putExtra("TITLE", getResources().getString(R.string.yushang_renzheng_clause_name));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(ShangJiaAuthActivity.this, intent);
            }
            break;
            case R.id.iv_clause_status:
                // Flips the selection that checkClauseStatus reads at submit time.
                boolean selected = iv_clause_status.isSelected();
                if (selected) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Setting the flag and clearing under the same lock as loadBitmap means a running loader
        // either finishes first or sees the flag and stops.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmap();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the screen through doClose.
        doClose();
    }

    /**
     * 展示地址选择
     */
    private void showCityChooseDialog() {
        // The dialog type depends on whether mAreas is set at the moment of the tap; whichever
        // dialog is built is given the lists current then and is reused on later taps.
        if (mAreas != null) {
            if (mCityzChooseDialog == null) {
                mCityzChooseDialog = new CityzDialog(ShangJiaAuthActivity.this);
                mCityzChooseDialog.setCitys(mProvinces, mCitis, mAreas);
                mCityzChooseDialog.setListener(new CityzDialog.Listener() {
                    @Override
                    public void onSelected(ProvinceTable choosedProvince, CityTable choosedCity, AreaTable choosedAreaTable) {

                        // The joined text goes into address, which checkStep1 requires and
                        // saveRole prefixes to address_detail.
                        address = genProvinceCity(choosedProvince.name, choosedCity.name, choosedAreaTable.name);
                        if (tv_address != null) {
                            tv_address.setText(address);
                        }
                    }
                });
            }
            mCityzChooseDialog.show();
        } else {
            if (mCityChooseDialog == null) {
                mCityChooseDialog = new CityDialog(ShangJiaAuthActivity.this);
                mCityChooseDialog.setCitys(mProvinces, mCitis);
                mCityChooseDialog.setListener(new CityDialog.Listener() {
                    @Override
                    public void onSelected(ProvinceTable choosedProvince, CityTable choosedCity) {
                        address = genProvinceCity(choosedProvince.name, choosedCity.name, null);
                        if (tv_address != null) {
                            tv_address.setText(address);
                        }
                    }
                });
            }
            mCityChooseDialog.show();
        }

    }

    /**
     * 展示身份选择
     */
    private void showSFChooseDialog() {
        if (shenFenDialog == null) {
            shenFenDialog = new ShenFenDialog(ShangJiaAuthActivity.this);
            shenFenDialog.setListener(new ShenFenDialog.Listener() {
                @Override
                public void onSelected(String name, String id) {
                    shenfen = id;
                    tv_shenfen.setText(name);
                    // Only id "0" hides the business-license views and any other id shows them,
                    // while saveRole demands the license photo only for id "1".
                    if (id.equals("0")) {// 个人
                        tv_yyzz.setVisibility(View.GONE);
                        iv_yyzz.setVisibility(View.GONE);
                    } else {
                        tv_yyzz.setVisibility(View.VISIBLE);
                        iv_yyzz.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        shenFenDialog.show();
    }

    /**
     * 生成地址
     */
    private String genProvinceCity(String province, String city, String area) {
        // Two-level mode adds 省 and 市 suffixes when they are missing and ignores area; three-level
        // mode concatenates the non-empty parts as they are.
        String address = "";
        if (mAreas == null) {
            // Province "A" becomes "A省"; a name already ending in 省 is kept unchanged.
            if (province.endsWith("省")) {
                address = address + province;
            } else {
                address = address + province + "省";
            }
            // 有city用city，没有的话用省(主要针对直辖市)
            if (!StringUtil.isEmptyOrNull(city)) {
                // Equal names replace the accumulated text instead of appending: province "X" with
                // city "X" yields "X市", not "X省X市", while province "A" with city "B" yields
                // "A省B市".
                if (province.equals(city)) {
                    if (!city.endsWith("市")) {
                        address = city + "市";
                    } else {
                        address = city;
                    }
                } else {
                    if (city.endsWith("市")) {
                        address = address + city;
                    } else {
                        address = address + city + "市";
                    }
                }
            }
        } else {
            // Empty parts are skipped, so the placeholder city and area that fromJson inserts with
            // empty names add nothing: province "A", city "", area "" gives "A".
            if (!StringUtil.isEmptyOrNull(province)) {
                address = address + province;
            }
            if (!StringUtil.isEmptyOrNull(city)) {
                address = address + city;
            }
            if (!StringUtil.isEmptyOrNull(area)) {
                address = address + area;
            }
        }
        return address;
    }

    private boolean checkClauseStatus() {
        // A layout without the checkbox counts as agreed.
        if (iv_clause_status == null) {
            return true;
        }
        if (iv_clause_status.isSelected()) {
            return true;
        } else {
            showToastLong(getResources().getString(R.string.yushang_clause_agree_tip));
            return false;
        }
    }

    private void doClose() {
        finish();
    }

    private void loginOut() {
        UserOutData outData = new UserOutData();
        outData.loginOut();
        finish();
    }

    /**
     * 验证step1信息
     */
    private boolean checkStep1() {
        // Each field is read into its member even after an earlier failure, but the checkpass
        // guard means only the first failing field shows a toast; the name check has no guard and
        // always comes first.
        boolean checkpass = true;

        name = et_faren.getText().toString();
        if (StringUtil.isEmptyOrNull(name)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_faren_no_tip));
            checkpass = false;
        }

        // Fields whose view is missing are neither read nor required.
        if (et_shopage != null) {
            shopage = et_shopage.getText().toString();
            if (checkpass && StringUtil.isEmptyOrNull(shopage)) {
                showToastShort(getResources().getString(R.string.zhengwu_shop_age_no_tip));
                checkpass = false;
            }
        }


        // shenfen and address come from the dialogs, not from text fields, so they stay null until
        // the user makes a choice.
        if (checkpass && StringUtil.isEmptyOrNull(shenfen)) {
            showToastShort(getResources().getString(R.string.zhengwu_shop_sf_no_tip));
            checkpass = false;
        }

        if (tv_address != null) {
            if (checkpass && StringUtil.isEmptyOrNull(address)) {
                showToastShort(getResources().getString(R.string.zhengwu_shop_address_no_tip));
                checkpass = false;
            }
        }

        if (et_address_detail != null) {
            address_detail = et_address_detail.getText().toString();
            if (checkpass && StringUtil.isEmptyOrNull(address_detail)) {
                showToastShort(getResources().getString(R.string.zhengwu_shop_address_detail_no_tip));
                checkpass = false;
            }
        }


        if (et_fanwei != null) {
            fanwei = et_fanwei.getText().toString();
            if (checkpass && StringUtil.isEmptyOrNull(fanwei)) {
                showToastShort(getResources().getString(R.string.zhengwu_shop_fanwei_no_tip));
                checkpass = false;
            }
        }


        return checkpass;
    }

    /**
     * step1直接保存
     */
    private void saveRole() {
        // Runs only after checkStep1 passed, so shenfen is non-empty here.
        if (!checkClauseStatus()) {
            return;
        }

        // The license photo is required only for identity id "1"; both ID card sides are required
        // for every identity.
        if (shenfen.equals("1") && StringUtil.isEmptyOrNull(photo_1)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_yyzz_no_tip));
            return;
        }

        if (StringUtil.isEmptyOrNull(photo_2)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_sfz_no_tip));
            return;
        }

        if (StringUtil.isEmptyOrNull(photo_3)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_sfz_no_tip));
            return;
        }

        submited = true;
        if (params == null) {
            params = new ShangJiaInfoParam();
        }


        // params gets the compression targets, which hold the compressed images only after
        // compressPhoto has run; photo_out_1 stays null if no license was ever picked.
        params.business_license = photo_out_1;

        params.legal_person = name;
        params.shop_age = shopage;

        params.sfz_zm = photo_out_2;
        params.sfz_fm = photo_out_3;

        if (tv_address != null) {
            // Region text and detail are joined with no separator, e.g. "A省B市" plus "Room 1" gives
            // "A省B市Room 1".
            params.address = address + address_detail;
        }

        params.shenfen = shenfen;
        params.fanwei = fanwei;

        // Upload happens only after compression, from the worker thread started there.
        compressPhoto();
    }

    private void compressPhoto() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // count is the number of slots having both a source and a target path, from 0
                    // to 3, and serves as the denominator in the progress text.
                    int count = 0;

                    if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                        count++;
                    }
                    if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                        count++;
                    }
                    if (!StringUtil.isEmptyOrNull(photo_3) && !StringUtil.isEmptyOrNull(photo_out_3)) {
                        count++;
                    }
                    showProgress("正在压缩图片" + 0 + "/" + count);

                    if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                        // Slots missing either path are skipped, so an applicant without a license
                        // photo compresses only the two ID images.
                        BitmapUtil.sizeCompress(photo_1, photo_out_1, 500, false);
                    }
                    showProgress("正在压缩图片" + 1 + "/" + count);
                    if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                        BitmapUtil.sizeCompress(photo_2, photo_out_2, 500, false);
                    }
                    showProgress("正在压缩图片" + 2 + "/" + count);
                    if (!StringUtil.isEmptyOrNull(photo_3) && !StringUtil.isEmptyOrNull(photo_out_3)) {
                        BitmapUtil.sizeCompress(photo_3, photo_out_3, 500, false);
                    }
                    showProgress("正在压缩图片" + 3 + "/" + count);
                    // saveInfo runs on this worker thread after all three slots are processed.
                    saveInfo();
                } catch (FileNotFoundException e) {
                    showToastLong("FileNotFound");
                    dismissProgressAll();
                }
            }
        });

    }

    private void saveInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        // Set on every upload, overwriting any earlier value in the reused params.
        params.player = String.valueOf(4);
        String url = getResources().getString(R.string.yushang_role_upload);

        // No result is handled here; the overlay changes only when a NotifyUserData event reaches
        // onUserInfoNotify.
        userHelper.upLoadShangJiaInfo(ShangJiaAuthActivity.this, url, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData data) {
        checkSubmitTipRL();
    }

    private void checkSubmitTipRL() {
        UserCache userCache = UserCache.getInstance();
        // 角色 6：资料已提交，等待审核
        if (userCache.getCache().user_role == 6) {
            submittipRL.setVisibility(View.VISIBLE);
        } else {
            submittipRL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and preview of that slot unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 12) {
            photo_1 = SysUtil.getRealpathFromUri(this, data.getData());
            // Each pick generates a fresh temp name from the current time in milliseconds, so a
            // re-pick gets a new target path.
            photo_out_1 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
            ImageUtil.showFile(ShangJiaAuthActivity.this, iv_yyzz, photo_1);
        } else if (requestCode == 13) {
            photo_2 = SysUtil.getRealpathFromUri(this, data.getData());
            photo_out_2 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
            ImageUtil.showFile(ShangJiaAuthActivity.this, iv_frsfz_1, photo_2);
        } else if (requestCode == 26) {
            photo_3 = SysUtil.getRealpathFromUri(this, data.getData());
            photo_out_3 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
            ImageUtil.showFile(ShangJiaAuthActivity.this, iv_frsfz_2, photo_3);
        }


    }


    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // The same monitor as onDestroy, so the released check and the decoding below
                // cannot interleave with clearing.
                synchronized (ShangJiaAuthActivity.this) {
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new YuShangNextBitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap1;
                    // A bitmap that is missing or already recycled is decoded again; a live one is
                    // reused.
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_yingyezhizhao);
                        bitmapData.bitmap1 = bitmap;
                    }
                    // Posting after each decode lets onLoadBitmap fill the views one at a time;
                    // the same holder is posted three times, with one more bitmap set each time.
                    EventBus.getDefault().post(bitmapData);

                    bitmap = bitmapData.bitmap2;
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_idcard_1);
                        bitmapData.bitmap2 = bitmap;
                    }
                    EventBus.getDefault().post(bitmapData);

                    bitmap = bitmapData.bitmap3;
                    if (bitmap == null || bitmap.isRecycled()) {
                        bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_idcard_2);
                        bitmapData.bitmap3 = bitmap;
                    }
                    EventBus.getDefault().post(bitmapData);
                }

            }
        });
    }

    private void clearBitmap() {
        // Called from onDestroy under the activity lock; recycles bitmap1 and bitmap2 when still
        // live and drops the holder, so a later loader would have to rebuild it.
        if (bitmapData != null) {
            Bitmap bitmap = bitmapData.bitmap1;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = bitmapData.bitmap2;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmapData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(YuShangNextBitmapData data) {
        // A slot is filled once, from the first event carrying a live bitmap for it; a null or
        // recycled bitmap leaves its flag false so a later event can fill it.
        if (!bitmap1Set) {
            Bitmap bitmap = data.bitmap1;
            if (bitmap != null && !bitmap.isRecycled()) {
                iv_yyzz.setImageBitmap(bitmap);
                bitmap1Set = true;
            }
        }
        if (!bitmap2Set) {
            Bitmap bitmap = data.bitmap2;
            if (bitmap != null && !bitmap.isRecycled()) {
                iv_frsfz_1.setImageBitmap(bitmap);
                bitmap2Set = true;
            }
        }
        if (!bitmap3Set) {
            Bitmap bitmap = data.bitmap3;
            if (bitmap != null && !bitmap.isRecycled()) {
                iv_frsfz_2.setImageBitmap(bitmap);
                bitmap3Set = true;
            }
        }

    }

    /**
     * 查询所有城市信息
     */
    private void queryAllCityFromDB() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // The assets file wins when it has text; an empty or null read falls back to the
                // database.
                String json = FileUtil.readAssetsTxt(getApplication(), "citys/citys.json");
                if (StringUtil.isEmptyOrNull(json)) {
                    fromDB();
                } else {
                    fromJson(json);
                }
            }
        });
    }

    private void fromJson(String json) {
        Gson gson = new Gson();
        mJsonProvinces = gson.fromJson(json, new TypeToken<ArrayList<ProvinceJson>>() {
        }.getType());
        // A null or empty parse leaves all three region fields as they were.
        if (!ListUtil.isEmptyOrNull(mJsonProvinces)) {
            mProvinces = new ArrayList<>();
            mCitis = new HashMap<>();
            mAreas = new HashMap<>();
            for (ProvinceJson p : mJsonProvinces) {
                ProvinceTable provinceTable = new ProvinceTable();
                provinceTable.code = p.code;
                provinceTable.name = p.name;
                mProvinces.add(provinceTable);

                ArrayList<CityJson> cities = p.cityList;
                // A province without cities gets one placeholder city with empty code and name, so
                // every province maps to at least one city.
                if (ListUtil.isEmptyOrNull(cities)) {
                    cities = new ArrayList<>();
                    CityJson cityJson = new CityJson();
                    cityJson.code = "";
                    cityJson.name = "";
                    cities.add(cityJson);
                }

                ArrayList<CityTable> ctlist = new ArrayList<>();

                for (CityJson cityJson : cities) {
                    CityTable cityTable = new CityTable();
                    cityTable.code = cityJson.code;
                    cityTable.name = cityJson.name;
                    ctlist.add(cityTable);
                    ArrayList<AreaJson> areaList = cityJson.areaList;
                    // Likewise, a city without areas gets one empty placeholder area, so every
                    // city maps to at least one area.
                    if (ListUtil.isEmptyOrNull(areaList)) {
                        areaList = new ArrayList<>();
                        AreaJson areaJson = new AreaJson();
                        areaJson.code = "";
                        areaJson.name = "";
                        areaList.add(areaJson);
                    }

                    ArrayList<AreaTable> alist = new ArrayList<>();
                    for (AreaJson areaJson : areaList) {
                        AreaTable areaTable = new AreaTable();
                        areaTable.code = areaJson.code;
                        areaTable.name = areaJson.name;
                        alist.add(areaTable);
                    }
                    // Areas are keyed by the CityTable instance just added to ctlist, so the
                    // dialog looks them up with the same objects it is given.
                    mAreas.put(cityTable, alist);
                }
                mCitis.put(provinceTable, ctlist);
            }
        }

    }

    private void fromDB() {
        ProvinceDao provinceDao = CityDBHelper.getInstance(getApplication()).getDataBase().getProvinceDao();
        CityDao cityDao = CityDBHelper.getInstance(getApplication()).getDataBase().getCityDao();
        ArrayList<ProvinceTable> pl = (ArrayList<ProvinceTable>) provinceDao.findAllProvince();
        ArrayList<CityTable> cl = (ArrayList<CityTable>) cityDao.findAllCity();
        // With no provinces the method returns early, leaving every region field null.
        if (pl == null || pl.size() == 0) {
            return;
        }
        mProvinces = new ArrayList<ProvinceTable>();
        mCitis = new HashMap<ProvinceTable, ArrayList<CityTable>>();
        for (ProvinceTable p : pl) {
            boolean add = false;
            ArrayList<CityTable> clist = new ArrayList<CityTable>();
            // Cities are matched by province_id against the province's id; an exception from the
            // comparison is swallowed, and that city is not added for this province.
            for (CityTable c : cl) {
                try {
                    if (c.province_id == p.id) {
                        clist.add(c);
                        add = true;
                    }
                } catch (Exception e) {

                }
            }

            mCitis.put(p, clist);
            // Removing matched cities shrinks the list scanned for later provinces.
            cl.removeAll(clist);
            // 只保留有城市的省份
            if (add) {
                mProvinces.add(p);
            }
        }

    }

}
