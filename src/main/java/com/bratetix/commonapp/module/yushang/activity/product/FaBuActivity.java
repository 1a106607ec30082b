/*
 * Runs a form screen that publishes a new product or, when a product id arrives in the intent,
 * edits an existing one. Text fields, a category wheel in a slide-up panel, a cropped cover image
 * and a grid of detail photos all feed checkSubmit, which enables the submit button. Submitting
 * uploads the cover, then each detail photo one at a time through FileUpLoadHelper, advancing on
 * EventBus upload results, and finally sends the fields and file names through YuShangHelper.
 * Category lists, product details, upload results and the publish result all arrive as EventBus
 * events on the main thread, so the activity stays registered from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.yushang.activity.product;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.activity.publish.DeletePhotoTip;
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.view.cateview.CateListData;
import com.bratetix.commonapp.pojo.yushang.ProductDetailInfo;
import com.bratetix.commonapp.pojo.yushang.YSCateItem;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.activity.multipick.MultiImagePickActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.oss.UpLoadFileOssData_lib;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.wheelview.one.adapter.ArrayWheelAdapter;
import lib.wheelview.one.widget.WheelItem;
import lib.wheelview.one.widget.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//发布
public class FaBuActivity extends BaseRouterActivity implements TextWatcher {

    private ImageView iv_back;
    private TextView tv_submit;
    private TextView tv_title;

    private EditText et_name;
    private EditText et_profile;
    private TextView tv_cate;//分类
    private EditText et_unit;
    private EditText et_price;
    private LinearLayout ll_price_endtime;//限时优惠时间选择
    private TextView tv_price_endtime;//限时优惠截至时间
    /**
     * Limited-offer end time in whole seconds as a string, set by the date dialog or the loaded
     * product; it is sent as-is and checkSubmit does not require it.
     */
    private String actTime;
    private EditText et_num;
    private EditText et_act_price;//限时优惠价格
    private ImageView iv_cover;
    private EditText et_detail;
    private MyRecyclerView rv_details;

    /**
     * Holds the photo item whose cell was last tapped; the delete dialog removes this object from
     * mPhotos.
     */
    private PhotoDataItem mDeletePosition;
    private DeletePhotoTip mDeletePhotoDialog;//删除图片
    /**
     * Backing list of the photo grid; every rebuild appends the add-button item (isPhoto false) as
     * the last entry.
     */
    private ArrayList<PhotoDataItem> mPhotos;
    private Adapter mAdapter;// 宫格图片展示
    private DateDialog mDateDialog;//选择时间的弹窗

    /**
     * Rebuilt by checkSubmit only when every other check passes; upImgs walks it by index.
     */
    private ArrayList<PhotoDataItem> selectedPic;//已选择的图片,有序

    private RelativeLayout cateChooseRL;
    private View v_bg;
    private LinearLayout cateContentLL;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private WheelView wv_cates;//分类列表的视图

    private String productID;//有productID说明是编辑者状态
    /**
     * True means cover is a local file path that must be uploaded; showDetail sets it false for
     * the server cover, and a new crop sets it true again.
     */
    private boolean isCoverLocal = true;
    private String mCoverRename;//封面的重命名
    private String mNowUpImgRename;//正在上传的图片的重命名
    /**
     * Its size doubles as the upload progress counter, because upImgs uses it as the index of the
     * next photo in selectedPic.
     */
    private ArrayList<String> mImgRenames;//上传的图片重命名

    /**
     * Duration in milliseconds of the category panel's slide and fade animations.
     */
    private int dur = 250;
    /**
     * Set while the hide animation runs so repeated taps don't restart it; showCates clears it.
     */
    private boolean isHiding = false;

    private FileUpLoadHelper fileUpLoadHelper;
    private OssCache mOssCache;
    /**
     * Either a local cropped file path or, after showDetail, the server image path of the existing
     * cover.
     */
    private String cover;

    private YuShangHelper listHelper;
    /**
     * Category that submit sends; set on confirm, from the loaded product, or defaulted to the
     * first listed category.
     */
    private YSCateItem selectedCate;
    private YSCateItem wheelCate;//滚轮当前位置的分类

    /**
     * Created lazily by queryDetail or submit, whichever runs first, and then shared by both.
     */
    private YuShangHelper yuShangHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_fb);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // An absent or empty extra means a new product; onInitViews, queryDetail, submit and
        // onActivityResult all branch on it.
        productID = intent.getStringExtra("PRODUCTID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate puts the subscription in place before any work the
        // superclass onCreate triggers.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initPhotoList runs first because showDetail and getSelectedPic, reached from
        // checkSubmit, read mPhotos and mAdapter.
        initPhotoList();
        checkSubmit();
        queryCates();
        // Categories and details return as separate events in either order; initWheels defaults
        // selectedCate only when showDetail has not already set it.
        queryDetail();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_name = (EditText) findViewById(R.id.et_name);
        et_profile = (EditText) findViewById(R.id.et_profile);
        tv_cate = (TextView) findViewById(R.id.tv_cate);
        et_unit = (EditText) findViewById(R.id.et_unit);
        et_price = (EditText) findViewById(R.id.et_price);
        et_num = (EditText) findViewById(R.id.et_num);
        et_act_price = (EditText) findViewById(R.id.et_act_price);
        ll_price_endtime = (LinearLayout) findViewById(R.id.ll_price_endtime);
        tv_price_endtime = (TextView) findViewById(R.id.tv_price_endtime);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        et_detail = (EditText) findViewById(R.id.et_detail);
        rv_details = (MyRecyclerView) findViewById(R.id.rv_details);

        cateChooseRL = (RelativeLayout) findViewById(R.id.cateChooseRL);
        v_bg = findViewById(R.id.v_bg);
        cateContentLL = (LinearLayout) findViewById(R.id.cateContentLL);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        wv_cates = (WheelView) findViewById(R.id.wv_cates);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (StringUtil.isEmptyOrNull(productID)) {
            tv_title.setText(getResources().getString(R.string.yuxutong_product_fb_title));
            tv_submit.setText(getResources().getString(R.string.yuxutong_product_fb_btn));
        } else {
            tv_title.setText(getResources().getString(R.string.yuxutong_product_edit_title));
            tv_submit.setText(getResources().getString(R.string.yuxutong_product_edit_btn));
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_cate.setOnClickListener(this);
        iv_cover.setOnClickListener(this);

        et_name.addTextChangedListener(this);
        et_price.addTextChangedListener(this);
        et_profile.addTextChangedListener(this);
        et_unit.addTextChangedListener(this);
        et_detail.addTextChangedListener(this);

        // These views get null checks so the screen also runs with a layout that lacks them;
        // checkSubmit, submit and showDetail skip them the same way.
        if (et_num != null) {
            et_num.addTextChangedListener(this);
        }
        if (et_act_price != null) {
            et_act_price.addTextChangedListener(this);
        }

        cateChooseRL.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        wv_cates.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<YSCateItem>() {
            @Override
            public void onItemSelected(int position, YSCateItem item) {
                // Tracks the wheel position only. The category and its label change just on confirm.
                wheelCate = item;
            }
        });

        if (ll_price_endtime != null) {
            ll_price_endtime.setOnClickListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in any watched field re-runs the full enable check for the submit button.
        checkSubmit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // A tap on the panel's root layout closes it without changing the category.
            case R.id.cateChooseRL:
                hideCates();//点击蒙层
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cate://选择分类
                hideSoftInput(getCurrentFocus());
                showCates();
                break;
            case R.id.iv_cover://图片作为商品封面
                // Request code 12 brings the gallery result to onActivityResult, which then starts
                // cropping with request code 9.
                SysUtil.choosePhoto(this, 12);
                break;
            case R.id.ll_price_endtime://限时优惠时间
                showDateDialog();
                break;
            case R.id.tv_confirm://点击分类确认按钮
                confirmCate();
                break;
            case R.id.tv_submit://提交
                // Starts the upload chain; the form itself is sent only after the cover and all
                // photos are handled.
                uploadFile();
                break;
        }
    }

    private void showDateDialog() {
        // The dialog is built once and reused, so later opens keep the same listener.
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(this, true);
            mDateDialog.setListener(new DateDialog.Listener() {
                @Override
                public void onConfirm(long timestamp, String showdate) {
                    // The dialog returns milliseconds and actTime keeps whole seconds, e.g.
                    // 1700000000123 becomes "1700000000"; showDetail multiplies by 1000 to display
                    // it.
                    actTime = String.valueOf(timestamp / 1000);
                    if (tv_price_endtime != null) {
                        tv_price_endtime.setText(showdate);
                    }
                    checkSubmit();
                }
            });
        }
        mDateDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void uploadFile() {
        // A fresh list restarts the photo counter at zero, so a repeated submit handles every
        // photo again instead of resuming.
        mImgRenames = new ArrayList<>();
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
        }

        //上传封面
        upCover();
    }

    private void upCover() {
        // A local cover is uploaded under a new name built from the user id and the current
        // milliseconds; the chain continues in onUpLoadFileResult when an event with that name
        // arrives.
        if (isCoverLocal) {
            mCoverRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".jpg";
            fileUpLoadHelper.upLoadFileOss(this, cover, null, mOssCache, mCoverRename, getResources().getString(R.string.yxt_product_up_cover));
        } else {
            // A server cover needs no upload, so only its file name is kept and photo uploads
            // start at once.
            mCoverRename = StringUtil.splitFileName(cover);
            upImgs();
        }

    }

    private void upImgs() {
        if (mImgRenames == null) {
            mImgRenames = new ArrayList<>();
        }
        // Each call handles one photo, using the number of names collected so far as its index.
        // Example with selectedPic = [server R, local L]: the first call adds R's name and
        // recurses; the second uploads L with tip "(2/2)" and returns; the upload event calls
        // again, size 2 equals 2, and submit runs.
        int nowsize = mImgRenames.size();
        int allsize = selectedPic.size();

        if (nowsize < allsize) {
            PhotoDataItem item = selectedPic.get(nowsize);//按照顺序上传
            nowsize += 1;
            // One-based progress suffix shown with the upload message, e.g. "(1/3)" for the first
            // of three photos.
            String nowtip = "(" + nowsize + "/" + allsize + ")";
            if (item.isLocal) {
                String rename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".jpg";
                mImgRenames.add(rename);
                // Recorded so onUpLoadFileResult can tell this upload's event apart from others.
                mNowUpImgRename = rename;
                fileUpLoadHelper.upLoadFileOss(this, item.path, null, mOssCache, rename, getResources().getString(R.string.yxt_product_up_detail) + nowtip);
            } else {
                // Server photos are not uploaded again; only their file name is sent, and the
                // recursion moves straight on to the next photo.
                String rename = StringUtil.splitFileName(item.path);//只提取文件名
                mImgRenames.add(rename);
                mNowUpImgRename = rename;
                upImgs();//递归
            }
        } else {
            //全部上传完成
            submit();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib data) {
        // Events are matched by temp file name, and events for other names are ignored; a finished
        // cover and a finished photo both lead to the next upImgs step.
        if (data.tempname.equals(mCoverRename)) {
            upImgs();
        } else if (data.tempname.equals(mNowUpImgRename)) {
            upImgs();//递归判断是否全部上传完成
        }
    }

    private void submit() {
        ProductParams params = new ProductParams();
        params.name = et_name.getText().toString();
        params.profile = et_profile.getText().toString();
        params.price = et_price.getText().toString();
        params.unit = et_unit.getText().toString();
        // selectedCate is non-null here because checkSubmit keeps the submit button disabled
        // without it.
        params.cate = selectedCate.id;
        if (et_act_price != null) {
            params.act_price = et_act_price.getText().toString();
        }
        // Null for a new product when no end time was picked.
        params.act_endtime = actTime;
        if (et_num != null) {
            params.num = et_num.getText().toString();
        }

        params.detail = et_detail.getText().toString();
        // Cover and images are sent as file names, not paths, and the images keep the grid's
        // order.
        params.cover = mCoverRename;
        params.imgs = mImgRenames;

        if (yuShangHelper == null) {
            yuShangHelper = new YuShangHelper(getApplication());
        }
        // productID is passed through and is empty for a new product.
        yuShangHelper.fabuProduct(this, params, productID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFaBuResult(ProductFBData data) {
        // On failure the screen stays open with its state, so the user can submit again.
        if (data.success) {
            finish();
            //发布成功
        }
    }

    //显示分类选择
    private void showCates() {
        // The panel starts fully transparent and shifted down by its own height, then animates
        // into place.
        v_bg.setAlpha(0f);
        cateContentLL.setTranslationY(cateContentLL.getHeight());
        v_bg.animate().alpha(1f).setDuration(dur).start();
        // setListener(null) drops the listener that hideCates attached; otherwise its end callback
        // would fire after this animation and make the panel invisible again.
        cateContentLL.animate().translationY(0).setDuration(dur).setListener(null).start();
        cateChooseRL.setVisibility(View.VISIBLE);
        // Clearing the flag lets the next hideCates run, even if an earlier hide was cut short.
        isHiding = false;
    }

    //隐藏分类选择
    private void hideCates() {
        // Ignores repeat calls while a hide is already running.
        if (isHiding) {
            return;
        }
        isHiding = true;
        v_bg.animate().alpha(0f).setDuration(dur).start();
        cateContentLL.animate().translationY(cateContentLL.getHeight()).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The root turns invisible only when the slide-out ends, so the animation stays
                // visible while it plays.
                cateChooseRL.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    private void queryCates() {
        if (listHelper == null) {
            listHelper = new YuShangHelper(getApplication());
        }
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.add("type", "upload");//请求发布用的数据
        // The result comes back as a CateListData event to onYSCateListResult.
        listHelper.queryShopCates(param);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYSCateListResult(CateListData result) {
        //获取数据了
        initWheels(result.list);
    }

    private void initWheels(ArrayList<YSCateItem> list) {
        // A null or empty list leaves the wheel unset and selectedCate unchanged.
        if (!ListUtil.isEmptyOrNull(list)) {
            wv_cates.setWheelSize(5);//展示5行高度
            CatesAdapter adapter = new CatesAdapter(this);
            wv_cates.setWheelAdapter(adapter);
            wv_cates.setWheelData(list);
            // The wheel restarts at the first category, and wheelCate matches it so confirming
            // without scrolling picks that entry.
            wheelCate = list.get(0);
            // In edit mode showDetail may already have set the product's own category, which is
            // kept. tv_cate is not updated for this default, only on confirm or in showDetail.
            if (selectedCate == null) {
                selectedCate = list.get(0);
            }
            wv_cates.setSelection(0);
            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.backgroundColor = getResources().getColor(R.color.transparent);
            style.selectedTextColor = getResources().getColor(R.color.common_dialog_selector_txt);
            style.textColor = getResources().getColor(R.color.common_txt_2);
            wv_cates.setStyle(style);
        }
    }

    //确定选择了现在的分类
    private void confirmCate() {
        // wheelCate is null until categories load; in that case the panel just closes.
        if (wheelCate != null) {
            selectedCate = wheelCate;
            tv_cate.setText(selectedCate.catename);
        }
        hideCates();
    }

    private void queryDetail() {
        if (StringUtil.isEmptyOrNull(productID)) {
            return;//新发布
        }
        if (yuShangHelper == null) {
            yuShangHelper = new YuShangHelper(getApplication());
        }
        yuShangHelper.queryProductDetail(productID);//编辑的数据请求
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailResult(ProductDetailData data) {
        ProductDetailInfo info = data.info;
        // A result with no info leaves the form unchanged.
        if (info != null) {
            showDetail(info);
        }

    }

    private void showDetail(ProductDetailInfo info) {
        et_name.setText(info.name);
        // Fields map as profile from title, unit from sku, and detail from intro.
        et_profile.setText(info.title);
        et_price.setText(info.price);
        et_unit.setText(info.sku);
        tv_cate.setText(info.catename);

        if (et_num != null) {
            et_num.setText(info.product_num);
        }
        if (et_act_price != null) {
            et_act_price.setText(info.act_price);
        }
        actTime = info.act_endtime;
        if (tv_price_endtime != null && !StringUtil.isEmptyOrNull(info.act_endtime)) {
            // The server value is in seconds and is multiplied by 1000 for formatting, e.g.
            // "1700000000" becomes 1700000000000 ms.
            tv_price_endtime.setText(DateUtil.formatDate(Long.valueOf(info.act_endtime) * 1000, "yyyy-MM-dd HH:mm:ss"));
        }

        // A minimal category built from the product, so submit has an id even before the wheel
        // list arrives; the wheel position is not moved to it.
        selectedCate = new YSCateItem();
        selectedCate.id = info.cateid;
        selectedCate.catename = info.catename;

        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(info.image));
        // The cover is marked as a server image, so upCover sends its file name without uploading
        // it.
        isCoverLocal = false;
        cover = info.image;

        et_detail.setText(info.intro);

        // Server photos replace the grid, marked non-local, with the add button appended last;
        // with no intro images the grid keeps its current items.
        if (!ListUtil.isEmptyOrNull(info.intro_images)) {
            mPhotos.clear();
            for (String s : info.intro_images) {
                PhotoDataItem item = new PhotoDataItem(s);
                item.isLocal = false;
                mPhotos.add(item);
            }
            mPhotos.add(new PhotoDataItem());//最后一张是选择按钮
            mAdapter.notifyDataSetChanged();
        }
        // The setText calls above already trigger checkSubmit, but cover, category and photos are
        // set after them, so one final check is needed.
        checkSubmit();
    }

    private void checkSubmit() {
        // Each later check runs only while enable is still true. Required are name, price,
        // profile, unit, detail, category, quantity when its view exists, cover and at least one
        // photo; offer price and end time are optional.
        boolean enable = true;
        if (StringUtil.isEmptyOrNull(et_name.getText().toString())) {
            enable = false;
        }
        if (enable && StringUtil.isEmptyOrNull(et_price.getText().toString())) {
            enable = false;
        }
        if (enable && StringUtil.isEmptyOrNull(et_profile.getText().toString())) {
            enable = false;
        }
        if (enable && StringUtil.isEmptyOrNull(et_unit.getText().toString())) {
            enable = false;
        }
        if (enable && StringUtil.isEmptyOrNull(et_detail.getText().toString())) {
            enable = false;
        }
        if (enable && selectedCate == null) {
            enable = false;
        }
        if (et_num != null) {
            if (enable && StringUtil.isEmptyOrNull(et_num.getText().toString())) {
                enable = false;
            }
        }
        if (enable && StringUtil.isEmptyOrNull(cover)) {
            enable = false;
        }
        if (enable) {
            // Refreshes the list that upImgs will walk, but only once all other checks pass.
            selectedPic = getSelectedPic();//需要上传的
            if (ListUtil.isEmptyOrNull(selectedPic)) {
                enable = false;
            }
        }
        tv_submit.setEnabled(enable);
    }

    //已选择的图片
    private ArrayList<PhotoDataItem> getSelectedPic() {
        ArrayList<PhotoDataItem> list = new ArrayList<>();
        for (PhotoDataItem item : mPhotos) {
            // Skips the add-button item and keeps grid order.
            if (item.isPhoto) {
                list.add(item);
            }
        }
        return list;
    }

    private void initPhotoList() {
        mPhotos = new ArrayList<>();
        // The grid starts with only the add button.
        mPhotos.add(new PhotoDataItem());//最后一张添加是按钮
        mAdapter = new Adapter(this, mPhotos);
        // Four-column vertical grid.
        rv_details.setLayoutManager(new AutoMeasureGrideLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rv_details.setAdapter(mAdapter);
    }

    //选择图片
    private void choosePic() {
        Intent intent = new Intent(this, MultiImagePickActivity.class);
        intent.putExtra("COUNT", -1);
        // Only local photos are handed to the picker as already chosen; server photos stay in the
        // grid untouched by the picker.
        ArrayList<String> pics = new ArrayList<>();
        for (PhotoDataItem item : mPhotos) {
            if (item.isPhoto && item.isLocal) {
                pics.add(item.path);
            }
        }
        intent.putExtra("PICS", pics);
        // Request code 2; the returned list replaces all local photos in onActivityResult.
        startActivityForResult(intent, 2);
    }

    //显示弹窗
    private void showAlertDialog() {
        // Created once; the listener reads mDeletePosition at confirm time, so it removes the
        // photo tapped last.
        if (mDeletePhotoDialog == null) {
            mDeletePhotoDialog = new DeletePhotoTip(this);
            mDeletePhotoDialog.setListener(new DeletePhotoTip.Listener() {
                @Override
                public void onConfirm() {
                    // Removes by object, not by index, then rechecks, since removing the last
                    // photo disables submit.
                    mPhotos.remove(mDeletePosition);
                    mAdapter.notifyDataSetChanged();
                    checkSubmit();
                }
            });
        }

        mDeletePhotoDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                ArrayList<String> paths = data.getStringArrayListExtra("PICS");
                if (StringUtil.isEmptyOrNull(productID)) {
                    //新发布的时候要清空之前选择的
                    mPhotos.clear();
                } else {
                    //编辑的时候保留原有的网络图片
                    ArrayList<PhotoDataItem> temp = new ArrayList<>();
                    // Example in edit mode: grid [server R, local L, button] with picker result
                    // [L, M] keeps R, removes L and the button, then becomes [R, L, M, button].
                    for (PhotoDataItem srcitem : mPhotos) {
                        if (!srcitem.isLocal && srcitem.isPhoto) {//不是本地图片，并且是图片
                            continue;//保留网络图片
                        }
                        temp.add(srcitem); //本地图片和按钮需要移除
                    }
                    //删除
                    mPhotos.removeAll(temp);
                }
                if (paths != null && paths.size() != 0) {
                    for (String path : paths) {
                        mPhotos.add(new PhotoDataItem(path));//添加新选择的
                    }
                }
                mPhotos.add(new PhotoDataItem());//最后一张添加是按钮
                mAdapter.notifyDataSetChanged();
                checkSubmit();
            } else if (requestCode == 12) {//相册选择图片
                Uri uri = data.getData();
                // The gallery Uri is resolved to a file path, which then goes to cropping.
                String path = SysUtil.getRealpathFromUri(this, uri);//取到全路径
                cropImage(path);
            } else if (requestCode == 9) {
                // The crop result becomes the new local cover, replacing any server cover, so the
                // next submit uploads it.
                cover = data.getStringExtra("PICPATH");
                isCoverLocal = true;
                ImageUtil.showFile(this, iv_cover, cover);
                checkSubmit();
            }
        }
    }

    private void cropImage(String path) {
        Intent intent = new Intent(this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 9);
    }

    //存放展示图片的
    private class Adapter extends BaseAdapter<Holder, PhotoDataItem> {

        public Adapter(Context context, ArrayList<PhotoDataItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup viewGroup, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_yxt_product_up_pics, viewGroup, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View item, int viewType) {
            return new Holder(item);
        }

        @Override
        protected void afterBindViewHolder(Holder vh, int position) {
            PhotoDataItem item = getItem(position);
            // Photo cells load local files from disk and server photos through their image URL;
            // the add-button cell shows a fixed drawable.
            if (item.isPhoto) {
                if (item.isLocal) {
                    ImageUtil.showFile(getContext(), vh.iv_image, item.path);
                } else {
                    ImageUtil.showUrl(getContext(), vh.iv_image, NetConfig.getImageUrl(item.path));
                }

            } else {
                vh.iv_image.setImageResource(R.drawable.de_yxt_product_up_pic);
            }
            // A new listener per bind captures this item, so a tap acts on the item currently
            // shown in the cell.
            vh.itemView.setOnClickListener(new ItemClickListener(item));
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private PhotoDataItem mItem;

        public ItemClickListener(PhotoDataItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Tapping a photo asks to delete it; tapping the add button opens the multi-picker.
            if (mItem.isPhoto) {//是图片
                mDeletePosition = mItem;
                showAlertDialog();
            } else {
                choosePic();
            }
        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        public ImageView iv_image;

        public Holder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    private class CatesAdapter extends ArrayWheelAdapter<YSCateItem> {
        private Context mContext;

        public CatesAdapter(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled WheelItem when one is given, otherwise creates one, then shows
            // the category name.
            if (convertView == null) {
                convertView = new WheelItem(mContext);
            }
            WheelItem wheelItem = (WheelItem) convertView;
            wheelItem.setText(getItem(position).catename);
            return convertView;
        }
    }
}
