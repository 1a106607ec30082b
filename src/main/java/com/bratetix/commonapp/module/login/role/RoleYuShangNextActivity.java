/*
 * Runs a two-step merchant form: step 1 gathers a place code, legal person name, shop age, a
 * shenfen id, a province/city(/area) address, a detail address and fanwei, and step 2 gathers up
 * to three gallery photos plus an agreement checkbox. Inputs reach shared fields from dialogs,
 * EventBus events (place choice, placeholder bitmaps, user notifications) and onActivityResult. On
 * submit the photos are compressed on a background pool and the collected YuShangInfoParam is
 * uploaded through UserHelper. One cached thread pool runs the placeholder-bitmap load, the
 * region-list load and the compression. The activity's own monitor guards the placeholder bitmaps
 * between the loader thread and onDestroy.
 */
package com.bratetix.commonapp.module.login.role;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class RoleYuShangNextActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private EditText et_faren;
    private TextView tv_xiaqu;
    private EditText et_shopage;
    private TextView tv_submit;
    private RelativeLayout submittipRL;
    private TextView tv_submit_ok;
    private ImageView iv_yyzz;
    private ImageView iv_frsfz_1;
    private ImageView iv_frsfz_2;
    private TextView tv_clause;
    private ImageView iv_clause_status;
    private LinearLayout step_1_LL;
    private LinearLayout step_2_LL;
    private TextView tv_shenfen;
    private TextView tv_address;
    private EditText et_address_detail;
    private TextView tv_next;
    private TextView tv_yyzz;
    private EditText et_fanwei;

    /**
     * Maps each province to its city list; filled on a pool thread by fromJson or fromDB and
     * handed to whichever address dialog is built first.
     */
    private HashMap<ProvinceTable, ArrayList<CityTable>> mCitis;
    /**
     * Used only when mAreas is null, i.e. the region list came from the database and has no area
     * level.
     */
    private CityDialog mCityChooseDialog;
    private ArrayList<ProvinceTable> mProvinces;

    /**
     * Becomes true once saveRole passes its checks, before compression or upload run; from then on
     * doClose logs the user out instead of only finishing.
     */
    private boolean submited = false;
    private ArrayList<ProvinceJson> mJsonProvinces;
    /**
     * Shared by loadBitmap, queryAllCityFromDB and compressPhoto; created lazily by whichever of
     * them runs first, all on the main thread.
     */
    private ExecutorService mExecutorService;
    private String photo_1;//营业执照，从相册获取
    private String photo_2;//身份证正面，从相册获取
    private String photo_3;//身份证反面，从相册获取
    /**
     * Output paths are built in onActivityResult as DIR.TEMP plus the current millisecond time
     * plus ".jpg"; compressPhoto writes the compressed copy there, and params sends these paths,
     * not the picked originals.
     */
    private String photo_out_1;//营业执照本地文件输出
    private String photo_out_2;//身份证正面，本地文件输出
    private String photo_out_3;//身份证反面，本地文件输出
    /**
     * Created on the first successful submit and reused, so a resubmit overwrites every field it
     * sets.
     */
    private YuShangInfoParam params;
    /**
     * City code taken from a XiaQuData event; checkStep1 refuses to advance while it is empty.
     */
    private String mPlace;
    private UserHelper userHelper;
    private String name;
    private String shopage;
    /**
     * Id reported by ShenFenDialog: "0" hides the license row, and "1" makes the license photo
     * mandatory in saveRole.
     */
    private String shenfen;
    private ShenFenDialog shenFenDialog;
    /**
     * Built by genProvinceCity from the dialog choice; the detail text is appended to it only when
     * params are filled.
     */
    private String address;
    private String address_detail;
    private String fanwei;
    /**
     * Non-null only after fromJson parsed a non-empty list; its presence selects both the
     * three-level dialog and the plain concatenation branch of genProvinceCity.
     */
    private HashMap<CityTable, ArrayList<AreaTable>> mAreas;
    private CityzDialog mCityzChooseDialog;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yushang_renzheng);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered ahead of super.onCreate so that, if the base onCreate calls the hooks that
        // start background posting, the subscriber methods below are already live.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Both calls only submit work to the pool and return at once; placeholders and region
        // lists arrive later and independently.
        loadBitmap();
        queryAllCityFromDB();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_faren = (EditText) findViewById(R.id.et_faren);
        et_shopage = (EditText) findViewById(R.id.et_shopage);
        tv_xiaqu = (TextView) findViewById(R.id.tv_xiaqu);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        submittipRL = (RelativeLayout) findViewById(R.id.submittipRL);
        tv_submit_ok = (TextView) findViewById(R.id.tv_submit_ok);
        iv_yyzz = (ImageView) findViewById(R.id.iv_yyzz);
        iv_frsfz_1 = (ImageView) findViewById(R.id.iv_frsfz_1);
        iv_frsfz_2 = (ImageView) findViewById(R.id.iv_frsfz_2);
        tv_clause = (TextView) findViewById(R.id.tv_clause);
        iv_clause_status = (ImageView) findViewById(R.id.iv_clause_status);
        step_1_LL = (LinearLayout) findViewById(R.id.step_1_LL);
        step_2_LL = (LinearLayout) findViewById(R.id.step_2_LL);
        tv_shenfen = (TextView) findViewById(R.id.tv_shenfen);
        tv_address = (TextView) findViewById(R.id.tv_address);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_yyzz = (TextView) findViewById(R.id.tv_yyzz);
        et_fanwei = (EditText) findViewById(R.id.et_fanwei);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (tv_clause != null) {
            // ORing keeps the paint's existing flags and just adds the underline.
            tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (iv_clause_status != null) {
            // The selected state is the agreement flag itself; it starts agreed, and
            // checkClauseStatus reads it at submit.
            iv_clause_status.setSelected(true);
        }
        step_1_LL.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps step 2's layout space while step 1 is shown.
        step_2_LL.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_xiaqu.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        submittipRL.setOnClickListener(this);
        tv_submit_ok.setOnClickListener(this);
        iv_yyzz.setOnClickListener(this);
        iv_frsfz_1.setOnClickListener(this);
        iv_frsfz_2.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_address.setOnClickListener(this);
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
            case R.id.tv_submit_ok:
                // Back and the confirm button share this case: back while step 2 is visible
                // returns to step 1, while the confirm button, or back on step 1, goes through
                // doClose.
                if (v.getId() == R.id.iv_back && step_2_LL.getVisibility() == View.VISIBLE) {
                    step_1_LL.setVisibility(View.VISIBLE);
                    step_2_LL.setVisibility(View.INVISIBLE);
                } else {
                    doClose();
                }
                break;
            case R.id.tv_xiaqu:
                // The chosen place does not come back as an activity result; it arrives as a
                // XiaQuData event handled by onXiaQuResult.
                RouterManager.getActivityRouter("XIAQUCHOOSEACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_yyzz:
                // Request codes 12, 13 and 26 are matched in onActivityResult to the license slot
                // and the two ID card slots.
                SysUtil.choosePhoto(this, 12);
                break;
            case R.id.iv_frsfz_1:
                SysUtil.choosePhoto(this, 13);
                break;
            case R.id.iv_frsfz_2:
                SysUtil.choosePhoto(this, 26);
                break;
            case R.id.tv_clause:
                Intent intent = new Intent();
                String url = getResources().getString(R.string.flav_yushang_clause_url);
                // Falls back to a help page on NetConfig.HOST when the flavor string is empty;
                // checkHttp is then applied with the same host to the chosen url.
                if (StringUtil.isEmptyOrNull(url)) {
                    url = NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=7&type=new";
                }
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, url));
                intent.putExtra("TITLE", getResources().getString(R.string.yushang_renzheng_clause_name));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_clause_status:
                // Flips the agreement flag on each tap.
                if (iv_clause_status.isSelected()) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
                break;
            case R.id.tv_next:
                // Advances only when every step-1 field passes; otherwise checkStep1 has already
                // shown a toast for the first missing one.
                if (checkStep1()) {
                    step_1_LL.setVisibility(View.INVISIBLE);
                    step_2_LL.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_shenfen:
                showSFChooseDialog();
                break;
            case R.id.tv_address:
                showCityChooseDialog();
                break;
            case R.id.tv_submit:
                saveRole();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Takes the same lock as the loader runnable: a loader that has not started yet sees
        // bitmapReleased and returns, and one already running finishes before the bitmaps are
        // recycled here.
        synchronized (this) {
            bitmapReleased = true;
            clearBitmap();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The system back key never steps back to step 1; it always closes, with a logout once
        // submitted.
        doClose();
    }

    private void showCityChooseDialog() {
        // The dialog is built once on the first tap with the lists as they are at that moment and
        // reused on later taps.
        if (mAreas != null) {
            if (mCityzChooseDialog == null) {
                mCityzChooseDialog = new CityzDialog(this);
                mCityzChooseDialog.setCitys(mProvinces, mCitis, mAreas);
                mCityzChooseDialog.setListener(new CityzDialog.Listener() {
                    @Override
                    public void onSelected(ProvinceTable provincet, CityTable cityt, AreaTable areaTable) {
                        // Area-level choice; the label and the address field both take the
                        // concatenated name.
                        address = genProvinceCity(provincet.name, cityt.name, areaTable.name);
                        tv_address.setText(address);
                    }
                });
            }
            mCityzChooseDialog.show();
        } else {
            if (mCityChooseDialog == null) {
                mCityChooseDialog = new CityDialog(this);
                mCityChooseDialog.setCitys(mProvinces, mCitis);
                mCityChooseDialog.setListener(new CityDialog.Listener() {
                    @Override
                    public void onSelected(ProvinceTable provincet, CityTable cityt) {
                        // No area level here, so null is passed and genProvinceCity uses its
                        // suffixing branch.
                        address = genProvinceCity(provincet.name, cityt.name, null);
                        tv_address.setText(address);
                    }
                });
            }
            mCityChooseDialog.show();
        }

    }

    private void showSFChooseDialog() {
        if (shenFenDialog == null) {
            shenFenDialog = new ShenFenDialog(this);
            shenFenDialog.setListener(new ShenFenDialog.Listener() {
                @Override
                public void onSelected(String name, String id) {
                    shenfen = id;
                    tv_shenfen.setText(name);
                    // With id "0" the license label and picker are hidden; any other id shows them
                    // again, so switching back restores the row.
                    if (id.equals("0")) {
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
     * Without area data, the province gets a trailing 省 and the city a trailing 市 if missing, and
     * a city named like its province replaces the whole result, e.g. ("北京","北京") gives "北京市" and
     * ("广东","广州") gives "广东省广州市"; with area data the non-empty parts are joined as they are, e.g.
     * "广东省"+"广州市"+"天河区", and the empty placeholders made by fromJson drop out.
     */
    private String genProvinceCity(String pname, String cname, String aname) {
        String provinceCity = "";
        if (mAreas == null) {
            if (pname.endsWith("省")) {
                provinceCity += pname;
            } else {
                provinceCity += (pname + "省");
            }
            if (!StringUtil.isEmptyOrNull(cname)) {
                if (pname.equals(cname)) {
                    if (cname.endsWith("市")) {
                        provinceCity = cname;
                    } else {
                        provinceCity = (cname + "市");
                    }

                } else if (cname.endsWith("市")) {
                    provinceCity += cname;
                } else {
                    provinceCity += (cname + "市");
                }
            }
        } else {
            if (!StringUtil.isEmptyOrNull(pname)) {
                provinceCity += pname;
            }
            if (!StringUtil.isEmptyOrNull(cname)) {
                provinceCity += cname;
            }
            if (!StringUtil.isEmptyOrNull(aname)) {
                provinceCity += aname;
            }
        }
        return provinceCity;
    }

    private boolean checkClauseStatus() {
        // Without the checkbox in the layout the agreement counts as given.
        if (iv_clause_status == null) {
            return true;
        }
        if (iv_clause_status.isSelected()) {
            return true;
        }
        showToastLong(getResources().getString(R.string.yushang_clause_agree_tip));
        return false;
    }

    private void doClose() {
        // Once submitted, leaving the screen goes through loginOut, so the session is ended as
        // well as the screen.
        if (submited) {
            loginOut();
        } else {
            finish();
        }
    }

    private void loginOut() {
        UserOutData outData = new UserOutData();
        outData.loginOut();
        finish();
    }

    /**
     * Fields are checked in a fixed order: place, name, shop age, shenfen, address, detail,
     * fanwei. Each check runs only if the previous passed, so at most one toast shows. The text it
     * reads is cached in fields that saveRole later copies into params.
     */
    private boolean checkStep1() {
        boolean canSubmit = true;
        if (StringUtil.isEmptyOrNull(mPlace)) {
            canSubmit = false;
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_xiaqu_no_tip));
        }
        if (canSubmit) {
            name = et_faren.getText().toString();
            if (StringUtil.isEmptyOrNull(name)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_renzheng_faren_no_tip));
            }
        }

        if (canSubmit) {
            shopage = et_shopage.getText().toString();
            if (StringUtil.isEmptyOrNull(shopage)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_shop_age_no_tip));
            }
        }

        if (canSubmit) {
            if (StringUtil.isEmptyOrNull(shenfen)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_shop_sf_no_tip));
            }
        }

        if (canSubmit) {
            if (StringUtil.isEmptyOrNull(address)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_shop_address_no_tip));
            }
        }

        if (canSubmit) {
            address_detail = et_address_detail.getText().toString();
            if (StringUtil.isEmptyOrNull(address_detail)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_shop_address_detail_no_tip));
            }
        }
        if (canSubmit) {
            fanwei = et_fanwei.getText().toString();
            if (StringUtil.isEmptyOrNull(fanwei)) {
                canSubmit = false;
                showToastShort(getResources().getString(R.string.zhengwu_shop_fanwei_no_tip));
            }
        }
        return canSubmit;
    }

    private void saveRole() {
        if (!checkClauseStatus()) {
            return;
        }

        // The license photo is mandatory only for shenfen "1"; both ID card photos are mandatory
        // for every shenfen and share one toast.
        if (shenfen.equals("1")) {
            if (StringUtil.isEmptyOrNull(photo_1)) {
                showToastShort(getResources().getString(R.string.zhengwu_renzheng_yyzz_no_tip));
                return;
            }
        }


        if (StringUtil.isEmptyOrNull(photo_2)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_sfz_no_tip));
            return;
        }
        if (StringUtil.isEmptyOrNull(photo_3)) {
            showToastShort(getResources().getString(R.string.zhengwu_renzheng_sfz_no_tip));
            return;
        }

        // Set before compression starts, so even if compression fails, closing afterwards logs
        // out.
        submited = true;
        if (params == null) {
            params = new YuShangInfoParam();
        }
        // With no license picked this is null, and compressPhoto skips that slot, so the field
        // goes up empty.
        params.business_license = photo_out_1;//营业执照
        params.legal_person = name;
        params.shop_age = shopage;
        params.place = mPlace;
        params.sfz_zm = photo_out_2;// 身份证正面
        params.sfz_fm = photo_out_3;
        // Joined with no separator, e.g. "广东省广州市" followed directly by the typed detail.
        params.address =
                address + address_detail;
        params.shenfen = shenfen;
        params.fanwei = fanwei;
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
                    // Counts only slots with both a source and an output path, while the step
                    // numbers below are fixed; with no license, messages go 0/2, 1/2, 2/2, 3/2.
                    int total = 0;
                    if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                        total++;
                    }
                    if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                        total++;
                    }
                    if (!StringUtil.isEmptyOrNull(photo_3) && !StringUtil.isEmptyOrNull(photo_out_3)) {
                        total++;
                    }
                    showProgress("正在压缩图片" + "0/" + total);
                    if (!StringUtil.isEmptyOrNull(photo_1) && !StringUtil.isEmptyOrNull(photo_out_1)) {
                        // Writes a compressed copy of the picked file to the output path already
                        // stored in params; 500 and false are passed straight to BitmapUtil.
                        BitmapUtil.sizeCompress(photo_1, photo_out_1, 500, false);
                    }
                    showProgress("正在压缩图片" + "1/" + total);
                    if (!StringUtil.isEmptyOrNull(photo_2) && !StringUtil.isEmptyOrNull(photo_out_2)) {
                        BitmapUtil.sizeCompress(photo_2, photo_out_2, 500, false);
                    }
                    showProgress("正在压缩图片" + "2/" + total);
                    if (!StringUtil.isEmptyOrNull(photo_3) && !StringUtil.isEmptyOrNull(photo_out_3)) {
                        BitmapUtil.sizeCompress(photo_3, photo_out_3, 500, false);
                    }
                    showProgress("正在压缩图片" + "3/" + total);
                    // Runs on the pool thread right after the last compression, so the upload is
                    // started off the main thread.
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
        // Sent as the fixed string "4" on every upload.
        params.player = String.valueOf(4);
        String url = getResources().getString(R.string.yushang_role_upload);
        userHelper.upLoadYuShangInfo(this, url, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoNotify(NotifyUserData userData) {
        // The submit-tip panel appears only when the cached user's role is 6; its confirm button
        // then goes through doClose, which logs out because submited is true.
        if (UserCache.getInstance().getCache().user_role == 6) {
            submittipRL.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXiaQuResult(XiaQuData xiaquData) {
        // An event is applied only when marked chosen and carrying both a code and a name;
        // otherwise the earlier place and label stay.
        if (xiaquData.isChoosed) {
            if (!(StringUtil.isEmptyOrNull(xiaquData.cityCode) || StringUtil.isEmptyOrNull(xiaquData.cityName))) {
                tv_xiaqu.setText(xiaquData.cityName);
                mPlace = xiaquData.cityCode;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier photo; each accepted pick gets a fresh timestamped
        // output path and previews the original file.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                photo_1 = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_1 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_yyzz, photo_1);
            } else if (requestCode == 13) {
                photo_2 = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_2 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_frsfz_1, photo_2);
            } else if (requestCode == 26) {
                photo_3 = SysUtil.getRealpathFromUri(this, data.getData());
                photo_out_3 = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                ImageUtil.showFile(this, iv_frsfz_2, photo_3);
            }

        }
    }


    /**
     * Holds the three placeholder bitmaps; the loader thread writes it under the activity's lock
     * and the main thread reads it through posted events.
     */
    private YuShangNextBitmapData bitmapData;
    private boolean bitmapReleased;
    /**
     * Each flag makes sure a placeholder is set on its ImageView only once, although the same
     * bitmapData object is posted three times.
     */
    private boolean bitmap1Set = false;
    private boolean bitmap2Set = false;
    private boolean bitmap3Set = false;

    /**
     * Decodes the three placeholders one after another and posts after each, so the first image
     * can appear before the others are decoded; a bitmap that still exists and is not recycled is
     * reused instead of decoded again.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (RoleYuShangNextActivity.this) {
                    // Set by onDestroy under the same lock; checking it first keeps the loader
                    // from decoding into an activity that is already gone.
                    if (bitmapReleased) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new YuShangNextBitmapData();
                    }
                    Bitmap bitmap1 = bitmapData.bitmap1;
                    if (bitmap1 == null || bitmap1.isRecycled()) {
                        bitmap1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_yingyezhizhao);
                        bitmapData.bitmap1 = bitmap1;
                    }
                    EventBus.getDefault().post(bitmapData);

                    Bitmap bitmap2 = bitmapData.bitmap2;
                    if (bitmap2 == null || bitmap2.isRecycled()) {
                        bitmap2 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_idcard_1);
                        bitmapData.bitmap2 = bitmap2;
                    }
                    EventBus.getDefault().post(bitmapData);

                    Bitmap bitmap3 = bitmapData.bitmap3;
                    if (bitmap3 == null || bitmap3.isRecycled()) {
                        bitmap3 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.de_idcard_2);
                        bitmapData.bitmap3 = bitmap3;
                    }
                    EventBus.getDefault().post(bitmapData);
                }
            }
        });
    }

    /**
     * Only called from onDestroy while holding the lock, so no loader can be writing bitmapData
     * during the recycle; nulling it lets a later load start from scratch.
     */
    private void clearBitmap() {
        if (bitmapData != null) {
            Bitmap bitmap1 = bitmapData.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                bitmap1.recycle();
            }
            Bitmap bitmap2 = bitmapData.bitmap2;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                bitmap2.recycle();
            }
            Bitmap bitmap3 = bitmapData.bitmap3;
            if (bitmap3 != null && !bitmap3.isRecycled()) {
                bitmap3.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * Delivered on the main thread; each slot takes its bitmap from the first post that carries a
     * live one, e.g. post one sets only the license image and post two adds the first ID card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(YuShangNextBitmapData data) {
        if (!bitmap1Set) {
            Bitmap bitmap1 = data.bitmap1;
            if (bitmap1 != null && !bitmap1.isRecycled()) {
                iv_yyzz.setImageBitmap(bitmap1);
                bitmap1Set = true;
            }
        }

        if (!bitmap2Set) {
            Bitmap bitmap2 = data.bitmap2;
            if (bitmap2 != null && !bitmap2.isRecycled()) {
                iv_frsfz_1.setImageBitmap(bitmap2);
                bitmap2Set = true;
            }
        }

        if (!bitmap3Set) {
            Bitmap bitmap3 = data.bitmap3;
            if (bitmap3 != null && !bitmap3.isRecycled()) {
                iv_frsfz_2.setImageBitmap(bitmap3);
                bitmap3Set = true;
            }
        }

    }

    private void queryAllCityFromDB() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // An empty or missing asset text falls back to the database tables, which have no
                // area level.
                String json = FileUtil.readAssetsTxt(getApplication(), "citys/citys.json");
                if (StringUtil.isEmptyOrNull(json)) {
                    fromDB();
                } else {
                    fromJson(json);
                }

            }
        });

    }

    /**
     * Fields are only assigned when the parsed list is non-empty, so an empty parse leaves mAreas
     * null and the lists unset.
     */
    private void fromJson(String json) {
        Gson gson = new Gson();
        mJsonProvinces = gson.fromJson(json, new TypeToken<ArrayList<ProvinceJson>>() {
        }.getType());

        if (!ListUtil.isEmptyOrNull(mJsonProvinces)) {
            mProvinces = new ArrayList<>();
            mCitis = new HashMap<>();
            mAreas = new HashMap<>();
            for (ProvinceJson p : mJsonProvinces) {
                ProvinceTable provinceTable = new ProvinceTable();
                provinceTable.code = p.code;
                provinceTable.name = p.name;
                mProvinces.add(provinceTable);

                ArrayList<CityJson> citys = p.cityList;
                // A province without cities gets one city with empty code and name, so the dialog
                // always has at least one city to show.
                if (ListUtil.isEmptyOrNull(citys)) {
                    citys = new ArrayList<>();
                    CityJson cityJson = new CityJson();
                    cityJson.code = "";
                    cityJson.name = "";
                    citys.add(cityJson);
                }

                ArrayList<CityTable> citytables = new ArrayList<CityTable>();
                for (CityJson city : citys) {
                    CityTable cityTable = new CityTable();
                    cityTable.code = city.code;
                    cityTable.name = city.name;
                    citytables.add(cityTable);

                    ArrayList<AreaJson> areas = city.areaList;

                    // Likewise a city without areas gets one empty area, and genProvinceCity skips
                    // that empty name.
                    if (ListUtil.isEmptyOrNull(areas)) {
                        areas = new ArrayList<>();
                        AreaJson areaJson = new AreaJson();
                        areaJson.code = "";
                        areaJson.name = "";
                        areas.add(areaJson);
                    }
                    ArrayList<AreaTable> areatables = new ArrayList<AreaTable>();
                    for (AreaJson area : areas) {
                        AreaTable areaTable = new AreaTable();
                        areaTable.code = area.code;
                        areaTable.name = area.name;
                        areatables.add(areaTable);
                    }
                    mAreas.put(cityTable, areatables);
                }
                mCitis.put(provinceTable, citytables);
            }
        }
    }

    /**
     * Cities are grouped by comparing province_id with each province's id; any exception during
     * one comparison is swallowed and that city is just skipped for that province.
     */
    private void fromDB() {
        ProvinceDao provinceDao = CityDBHelper.getInstance(getApplication())
                .getDataBase().getProvinceDao();
        CityDao cityDao = CityDBHelper.getInstance(getApplication())
                .getDataBase().getCityDao();

        ArrayList<ProvinceTable> provinces = (ArrayList<ProvinceTable>) provinceDao
                .findAllProvince();
        ArrayList<CityTable> citys = (ArrayList<CityTable>) cityDao
                .findAllCity();
        // With no provinces the method returns before assigning, so mProvinces and mCitis keep
        // their earlier values.
        if (provinces == null || provinces.size() == 0) {
            return;
        }
        mProvinces = new ArrayList<>();
        mCitis = new HashMap<>();
        for (ProvinceTable p : provinces) {
            ArrayList<CityTable> cy = new ArrayList<>();
            boolean findc = false;
            for (CityTable c : citys) {
                try {
                    if (c.province_id == p.id) {
                        cy.add(c);
                        findc = true;
                    }
                } catch (Exception e) {
                }
            }
            mCitis.put(p, cy);
            // Removing matched cities shrinks the list, so each later province scans fewer
            // entries.
            citys.removeAll(cy);
            // Provinces without any city stay as keys in mCitis with an empty list but are left
            // out of mProvinces, so the dialog never lists them.
            if (findc) {
                mProvinces.add(p);
            }
        }
    }
}
