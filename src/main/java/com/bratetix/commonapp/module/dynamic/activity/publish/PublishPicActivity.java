/*
 * Runs a screen where the user picks up to a set number of photos, writes text, optionally picks a
 * tag and a fee flag, and publishes a post. mPhotos backs a three-column grid: real photos are
 * entries flagged isPhoto, plus one trailing add tile that opens a camera/gallery chooser. On
 * submit, each photo is uploaded to OSS, and EventBus results are collected by file name until
 * none are pending; then PublishHelper sends the post. Tag lists, upload results and publish
 * results all arrive as EventBus events on the main thread, so the activity must stay registered
 * between onCreate and onDestroy. In auth mode a successful publish locks the grid and reports
 * RESULT_OK to the caller.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.activity.publish.photoinfo.PhotoInfo;
import com.bratetix.commonapp.module.dynamic.cache.YSCateCache;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.PublishTagStatus;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.multipick.MultiImagePickActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublishPicActivity extends BaseTitleActivity implements TextWatcher {

    /**
     * Screen modes read from the "MODE" intent extra; publish mode is the default, and auth mode
     * changes how the submit button is gated and what happens after success.
     */
    public static final int PIC_MODE_PUBLISH = 0;
    public static final int PIC_MODE_AUTH = 1;


    /**
     * Reuses the caller's intent when given, so extras such as MODE travel along; only the target
     * class is replaced.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, PublishPicActivity.class);
        } else {
            intent.setClass(context, PublishPicActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Sent as the max parameter of the product-library page opened by goMall.
     */
    private int maxProductNum = 1;
    private OssCache mOssCache;
    private ImageView iv_back;
    private TextView tv_tag;
    private TextView tv_goods;
    private TextView tv_submit;
    private EditText et_text;
    private MyRecyclerView rv_photo;
    private Adapter mAdapter;
    /**
     * The photo entry whose delete icon was tapped; confirmDelete removes this exact object from
     * mPhotos.
     */
    private PhotoDataItem mDeletePosition;
    /**
     * Grid data: photo entries in display order, followed by at most one non-photo add tile while
     * there is room.
     */
    private ArrayList<PhotoDataItem> mPhotos;
    /**
     * Click listeners cached by item hash code so rebinding reuses them; cleared whenever the list
     * is rebuilt and on destroy.
     */
    private HashMap<Integer, ItemClickListener> mUserInfoListeners;
    private PhotoTypeDialog mPhotoChooseDialog;

    private View submit_tipCL;
    private View tv_top_des;
    private String mTakePhoto;
    private ArrayList<TagItem> mTags;
    private TagItem mSelectedTag;
    private TagChooseDialog mTagDialog;

    private FileUpLoadHelper fileUpLoadHelper;
    private PublishHelper publishHelper;
    private TagListHelper tagListHelper;

    private LinearLayout phototagLL;
    private LinearLayout goodsLL;
    private TextView tv_publish_comment;
    private LinearLayout publishcommentLL;
    private LinearLayout publishshoufeiLL;
    private TextView tv_publish_shoufei;
    /**
     * Fee flag toggled by publishshoufeiLL and passed unchanged to publishPic.
     */
    private boolean shoufei = false;

    private AttrConstraintLayout attrCL;
    //oss上传目录
    private String ossFileDir = OssCache.upload_file_aliyun_photo;
    /**
     * Lowest photo count that enables submit when the flavour demands photos; replaced by the
     * attrCL attribute when that view exists.
     */
    private int picMinNum = 1;
    /**
     * Cap sent to the picker as COUNT and used by checkPhotoNum to decide whether the add tile
     * fits.
     */
    private int picMaxNum = 9;
    private int mPicMode = PIC_MODE_PUBLISH;
    private TagItem tagItemCache;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Falls back to publish mode when the extra is missing.
        mPicMode = intent.getIntExtra("MODE", PIC_MODE_PUBLISH);
        tagItemCache = YSCateCache.getCache(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before the base setup and unregistered in onDestroy, so the subscriber
        // methods stay live for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_pic);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (attrCL != null) {
            // Has to run before initPhotoList/checkSubmit logic uses picMinNum; views are already
            // found by this point.
            picMinNum = attrCL.getAttrs().getmPhotoMin();
        }
        initPhotoList();
        getTags();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_tag = findViewById(R.id.tv_tag);
        tv_submit = findViewById(R.id.tv_submit);
        et_text = findViewById(R.id.et_text);
        rv_photo = findViewById(R.id.rv_photo);
        publishshoufeiLL = findViewById(R.id.publishshoufeiLL);
        tv_publish_shoufei = findViewById(R.id.tv_publish_shoufei);
        attrCL = findViewById(R.id.attrCL);
        submit_tipCL = findViewById(R.id.submit_tipCL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Each optional view gets the listener only if it was found; a null one is skipped.
        if (phototagLL != null) {
            phototagLL.setOnClickListener(this);
        }
        if (tv_tag != null) {
            tv_tag.setOnClickListener(this);
        }
        if (goodsLL != null) {
            goodsLL.setOnClickListener(this);
        }

        if (tv_goods != null) {
            tv_goods.setOnClickListener(this);
        }
        if (publishcommentLL != null) {
            publishcommentLL.setOnClickListener(this);
        }
        if (publishshoufeiLL != null) {
            publishshoufeiLL.setOnClickListener(this);
        }

        if (et_text != null) {
            et_text.addTextChangedListener(this);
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
        // Re-evaluates the submit gate on every edit, although the gate itself only looks at the
        // photo count.
        checkSubmit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            // Flips the fee flag and shows the matching label; the flag is read later by
            // realPublish.
            case R.id.publishshoufeiLL:
                shoufei = !shoufei;
                if (shoufei) {
                    tv_publish_shoufei.setText(getResources().getString(R.string.publishvideo_shoufei_on));
                } else {
                    tv_publish_shoufei.setText(getResources().getString(R.string.publishvideo_shoufei_no));
                }
                break;
            case R.id.tv_tag:
                showTagChoose();
                break;
            case R.id.tv_submit:
                // In auth mode the button stays clickable but "selected" marks readiness; an
                // unready tap shows a hint instead of publishing.
                if (mPicMode == PIC_MODE_AUTH) {
                    if (tv_submit.isSelected()) {
                        publish();
                    } else {
                        showToastShort(R.string.auth_hint_click_photo_submit);
                    }
                } else {
                    publish();
                }
                break;
        }
    }


    public void goMall() {
        Intent intent = new Intent();
        // Builds the product-library page URL with the product cap, then adds the user's token
        // through UrlHelper before routing to the web activity.
        String url = NetConfig.HOST + "iumobile/h5/templates/mall/product_library.html?&platform=android&max=" + maxProductNum;
        intent.putExtra("URL", UrlHelper.paramUrlToken(url, UserCache.getInstance().getCache().token));
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // shutdown stops new tasks, and shutdownNow then interrupts any photo-size task still
        // running.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        clearItemListener();
        super.onDestroy();
    }

    private void checkSubmit() {
        boolean enable = true;
        // When the flavour flag allows posts without pictures, the button is always enabled;
        // otherwise real photos (add tile excluded) must reach picMinNum.
        if (!getResources().getBoolean(R.bool.flav_pub_can_no_pic)) {
            //不允许不传图片时检查图片
            if (getPhotoSize() < picMinNum) {
                //如果照片数量小于配置的最小数量
                enable = false;
            }
        }

        // Auth mode uses the selected state so the click handler can still show a hint; publish
        // mode disables the button outright.
        if (mPicMode == PIC_MODE_AUTH) {
            tv_submit.setSelected(enable);
        } else {
            tv_submit.setEnabled(enable);
        }

    }

    //返回图片数量
    public int getPhotoSize() {
        // Counts only isPhoto entries, so the add tile never counts; returns 0 before the list
        // exists.
        if (mPhotos == null) {
            return 0;
        }
        int size = 0;
        for (PhotoDataItem item : mPhotos) {
            if (item.isPhoto) {
                size++;
            }
        }
        return size;
    }

    private String text;

    private void publish() {
        // Captured into a field because the actual publish happens later, after asynchronous
        // uploads finish.
        text = et_text.getText().toString();
        if (getResources().getBoolean(R.bool.flav_pub_can_no_pic)) {
            //允许不传图片发布
        } else {
            //不允许没有图片时，检查图片
            if (mPhotos.size() < picMinNum + 1) {
                // mPhotos.size() includes the add tile, hence picMinNum + 1: with picMinNum 1, one
                // photo plus the tile gives 2 and passes, while the tile alone gives 1 and stops
                // here.
                showToastShort(getResources().getString(R.string.publish_tip_no_pic));
                return;
            }
        }
        uploadPicList();
    }

    private ExecutorService mExecutorService;
    private String mPhotoInfos;

    /**
     * Reads each photo's width and height on a pooled thread, serialises them to JSON in
     * mPhotoInfos (left unchanged if none could be read), and then calls realPublish from that
     * worker thread.
     */
    private void culPhotoInfos() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ArrayList<PhotoInfo> photoInfoArrayList = new ArrayList<>();
                for (PhotoDataItem dataItem : mPhotos) {
                    if (dataItem.isPhoto) {
                        try {
                            PhotoInfo info = new PhotoInfo();
                            // Any failure reading a file's size is swallowed, so that photo simply
                            // has no entry in the list.
                            int[] wh = BitmapUtil.getPicWH(dataItem.path);
                            info.width = String.valueOf(wh[0]);
                            info.height = String.valueOf(wh[1]);

                            photoInfoArrayList.add(info);
                        } catch (Exception e) {

                        }
                    }
                }
                if (!ListUtil.isEmptyOrNull(photoInfoArrayList)) {
                    Gson gson = new Gson();
                    mPhotoInfos = gson.toJson(photoInfoArrayList);
                }
                realPublish();
            }
        });
    }

    private String picsParams;
    private ArrayList<String> mPhotosUpLoadTemp;

    private void uploadPicList() {
        boolean noPic = true;
        // Resets the pending-name list and the collected URL string so a second submit starts
        // clean.
        mPhotosUpLoadTemp = new ArrayList<>();
        picsParams = "";
        for (int i = 0; i < mPhotos.size(); i++) {
            String path = mPhotos.get(i).path;
            // Entries with a null or empty path are not uploaded; if every entry lacks a path, the
            // text-only branch below runs.
            if (!StringUtil.isEmptyOrNull(path)) {
                String name = getEndName(path);
                upLoadPic(path, name);
                noPic = false;
            }
        }
        if (noPic) {
            //无上传图片
            if (StringUtil.isEmptyOrNull(text)) {
                // Neither text nor photos: nothing is sent, only a toast.
                showToastShort("请输入文字或上传图片");
            } else {
                publishTxt();
            }
        }
    }

    /**
     * Returns the part after the last dot with a dot prefixed: "dir/a.jpg" gives ".jpg". A path
     * with no dot gives the whole path, so "photo" becomes ".photo". An empty path gives "" and
     * shows a toast.
     */
    public String getEndName(String path) {
        String end = "";
        if (!StringUtil.isEmptyOrNull(path)) {
            String[] ss = path.split("\\.");
            end = getLastStr(ss);
            end = "." + end;
        } else {
            showToastShort("文件名为空");
        }
        return end;
    }

    private String getLastStr(String[] list) {
        String str = "";
        // Split on an undotted string yields one element, which is returned as is.
        if (list.length > 1) {
            str = list[list.length - 1];
        } else {
            str = list[0];
        }
        return str;
    }

    private String ossPicName;

    /**
     * Lazily creates the upload helper and OSS cache; the static upload directory is set only when
     * the cache is first fetched, and onUpLoadFileResult relies on it to rebuild the URL.
     */
    private void upLoadPic(String path, String endName) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
            OssCache.upload_file_aliyun_filedir = ossFileDir;
        }
        if (!StringUtil.isEmptyOrNull(path)) {
            //文件名为 userid_当前毫秒数_序号+后缀
            String picName = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + "_" + mPhotosUpLoadTemp.size() + endName;
            ossPicName = picName;
            // Recorded before the upload starts so the result event can be matched back by this
            // name.
            mPhotosUpLoadTemp.add(ossPicName);
            fileUpLoadHelper.upLoadFileOss(this, path, null, mOssCache, ossPicName, getResources().getString(R.string.up_files_ing));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib result) {
        dismissProgressAll();
        if (mOssCache == null || mPhotosUpLoadTemp == null) {
            return;
        }
        // Final URL is domain + "/" + upload directory + the temp name that was sent with the
        // upload.
        String ossPath = mOssCache.getOssDomain() + "/" + OssCache.upload_file_aliyun_filedir + result.tempname;
        setPicParams(result.tempname, ossPath);
    }

    private void setPicParams(String tempName, String ossPath) {
        // Only names this screen is still waiting for are consumed, so duplicates and results from
        // other uploads are dropped.
        if (mPhotosUpLoadTemp.contains(tempName)) {
            mPhotosUpLoadTemp.remove(tempName);
            if (StringUtil.isEmptyOrNull(picsParams)) {
                picsParams = ossPath;
            } else {
                // URLs join with commas in completion order, which need not match grid order.
                picsParams += "," + ossPath;
            }

            // The last pending name removed means every upload is done, so the post can go out
            // exactly once.
            if (ListUtil.isEmptyOrNull(mPhotosUpLoadTemp)) {
                //到了这一步说明 图片上传完成
                realPublish();
            }
        }
    }

    private ArrayList<String> selectedPic;

    private void realPublish() {
        selectedPic = getSelectedPic();
        // Created once and tagged with this activity's hash code, which onAddDynamic uses to
        // recognise its own result; auth mode is set at creation only.
        if (publishHelper == null) {
            publishHelper = new PublishHelper(getApplication());
            publishHelper.setCallBackCode(this.hashCode());
            if (mPicMode == PIC_MODE_AUTH) {
                publishHelper.setAuth();
            }
        }

        // An empty cid means no tag was chosen or received.
        String cid = "";
        if (mSelectedTag != null) {
            cid = mSelectedTag.id;
        }
        // mPhotoInfos is whatever culPhotoInfos last produced, or null if it never ran.
        publishHelper.publishPic(this, text, cid, picsParams, null, mPhotoInfos, shoufei);

    }

    /**
     * Same lazy helper setup as realPublish, so whichever path runs first configures it.
     */
    private void publishTxt() {
        if (publishHelper == null) {
            publishHelper = new PublishHelper(getApplication());
            publishHelper.setCallBackCode(this.hashCode());
            if (mPicMode == PIC_MODE_AUTH) {
                publishHelper.setAuth();
            }
        }
        String cid = "";
        if (mSelectedTag != null) {
            cid = mSelectedTag.id;
        }
        publishHelper.publishTxt(this, text, cid, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData data) {
        // Ignores publish results raised for other screens; only auth mode reacts here.
        if (data.hashCode == this.hashCode()) {
            if (mPicMode == PIC_MODE_AUTH) {
                //显示成功提示
                if (submit_tipCL != null) {
                    submit_tipCL.setVisibility(View.VISIBLE);
                }
                if (tv_top_des != null) {
                    tv_top_des.setVisibility(View.INVISIBLE);
                }
                tv_submit.setVisibility(View.INVISIBLE);
                disableViews();
                // Tells the opening screen that the submission went through.
                setResult(RESULT_OK);//修改提交后就通知上层
            }
        }
    }

    /**
     * Clears each photo's enable flag so rebinding hides its delete icon; a non-photo entry is
     * removed only when it is at the last index, and that is the final iteration, so the loop ends
     * right after.
     */
    private void disableViews() {
        if (mPhotos != null) {
            int size = mPhotos.size();
            for (int i = 0; i < size; i++) {
                PhotoDataItem dataItem = mPhotos.get(i);
                if (dataItem.isPhoto) {
                    dataItem.enable = false;
                } else {
                    if (i == size - 1) {
                        mPhotos.remove(i);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    private ArrayList<String> getSelectedPic() {
        ArrayList<String> selectedPic = new ArrayList<>();
        for (PhotoDataItem dataItem : mPhotos) {
            if (dataItem.isPhoto) {
                selectedPic.add(dataItem.path);
            }
        }
        return selectedPic;
    }

    /**
     * Starts with a single default entry that binds as the add tile, and a three-column vertical
     * grid.
     */
    private void initPhotoList() {
        mPhotos = new ArrayList<>();
        mPhotos.add(new PhotoDataItem());
        mAdapter = new Adapter(this, mPhotos);
        rv_photo.setLayoutManager(new AutoMeasureGrideLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        rv_photo.setAdapter(mAdapter);
    }

    private class Adapter extends BaseAdapter<Holder, PhotoDataItem> {

        public Adapter(Context context, ArrayList<PhotoDataItem> datas) {
            super(context, datas);
        }

        /**
         * Type 0 is a photo cell and type 1 is the add tile; createItemView inflates a layout for
         * each.
         */
        @Override
        public int getItemViewType(int position) {
            PhotoDataItem item = getItem(position);
            if (item.isPhoto) {
                return 0;
            }
            return 1;
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case 0:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_up_photo, parent, false);
                    break;
                case 1:
                    view = LayoutInflater.from(getContext()).inflate(R.layout.item_up_photo_add, parent, false);
                    break;
            }

            return view;
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View item, int viewType) {
            return new Holder(item);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            PhotoDataItem item = getItem(position);
            if (item.isPhoto) {
                ImageUtil.showFile(getContext(), holder.iv_image, item.path);
            }
            // Both the whole cell and the delete icon share one cached listener; ItemClickListener
            // tells them apart by view id.
            holder.itemView.setOnClickListener(addItemListener(item.hashCode(), item));
            // Checked for null because a cell layout may lack the delete icon.
            if (holder.iv_delete != null) {
                if (item.enable) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_delete.setVisibility(View.INVISIBLE);
                }
                holder.iv_delete.setOnClickListener(addItemListener(item.hashCode(), item));
            }

        }
    }

    /**
     * Returns the listener stored under this code, creating and storing one bound to the given
     * item if none exists; the item captured at creation stays bound for later calls with the same
     * code.
     */
    private ItemClickListener addItemListener(int code, PhotoDataItem item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(code);
        if (listener == null) {
            listener = new ItemClickListener(item);
            mUserInfoListeners.put(code, listener);
        }
        return listener;
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private PhotoDataItem mItem;

        public ItemClickListener(PhotoDataItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Delete acts only on photo entries; any other click opens the chooser only when the
            // tapped entry is the add tile.
            switch (v.getId()) {
                case R.id.iv_delete:
                    if (mItem.isPhoto) {
                        mDeletePosition = mItem;
                        confirmDelete();
                    }
                    break;
                default:
                    if (!mItem.isPhoto) {
                        showPhotoChooseDialog();
                    }
                    break;
            }
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public ImageView iv_image;
        public ImageView iv_delete;

        public Holder(View itemView) {
            super(itemView);
            // Either view may be missing from the inflated layout, and callers check for null.
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Removes the stored entry, then lets checkPhotoNum restore the add tile and re-run the submit
     * gate.
     */
    private void confirmDelete() {
        mPhotos.remove(mDeletePosition);
        checkPhotoNum();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The size is taken before any tile is appended: 8 photos give 8 < 9, so a tile is added; 9
     * photos give none.
     */
    private void checkPhotoNum() {
        if (mPhotos.size() < picMaxNum) {
            checkAddIcon(true);
        } else {
            checkAddIcon(false);
        }
        mAdapter.notifyDataSetChanged();
        checkSubmit();
    }

    /**
     * When show is true, a new tile is appended only if none exists; when it is false and a tile
     * exists, the last element is removed, on the basis that the tile sits at the end.
     */
    private void checkAddIcon(boolean show) {
        PhotoDataItem item = null;
        for (PhotoDataItem dataItem : mPhotos) {
            if (!dataItem.isPhoto) {
                item = dataItem;
                break;
            }
        }
        if (show && item == null) {
            mPhotos.add(new PhotoDataItem());
        }
        if (!show && item != null) {
            int size = mPhotos.size();
            mPhotos.remove(size - 1);
        }
    }

    /**
     * Builds the dialog once; camera goes through the permission request and gallery opens the
     * multi-picker.
     */
    private void showPhotoChooseDialog() {
        if (mPhotoChooseDialog == null) {
            mPhotoChooseDialog = new PhotoTypeDialog(this);
            mPhotoChooseDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }
        mPhotoChooseDialog.show();
    }

    private void requestPermission() {
        // Only the camera permission is requested; if it is denied, nothing happens.
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    /**
     * Fires the tag query; the list arrives later through onTagsResult.
     */
    private void getTags() {
        if (mTags == null) {
            mTags = new ArrayList<>();
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
        }
        tagListHelper.queryPublishDynamicTags();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsResult(PublishTagStatus data) {
        // mTags is cleared and refilled in place, so holders of this same list see the new
        // contents.
        mTags.clear();
        if (!ListUtil.isEmptyOrNull(data.tags)) {
            mTags.addAll(data.tags);
            // checkCacheTagExist returns false as written, so a non-empty result always preselects
            // the first tag.
            if (!checkCacheTagExist(mTags)) {
                mSelectedTag = mTags.get(0);
            }
        }
    }

    //检查缓存中的tagitem是否在标签列表中存在
    private boolean checkCacheTagExist(ArrayList<TagItem> tagItems) {
        return false;
    }

    private void showTagChoose() {
        if (ListUtil.isEmptyOrNull(mTags)) {
            showToastShort(getResources().getString(R.string.publish_tip_no_tag));
            return;
        }
        if (mTagDialog == null) {
            mTagDialog = new TagChooseDialog(this);
            mTagDialog.setData(mTags);
            // Selection is stored at once, but the label only updates when the dialog is
            // dismissed.
            mTagDialog.setListener(new TagChooseDialog.Listener() {
                @Override
                public void onSelected(TagItem item) {
                    mSelectedTag = item;
                }

                @Override
                public void onDismiss() {
                    if (mSelectedTag != null) {
                        tv_tag.setText(mSelectedTag.name);
                    }
                }
            });
        }
        mTagDialog.show();
    }


    private void choosePic() {
        Intent intent = new Intent(this, MultiImagePickActivity.class);
        // The current photo paths go along as PICS, and the picker's result replaces the whole
        // list.
        intent.putExtra("COUNT", picMaxNum);
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoDataItem item : mPhotos) {
            if (item.isPhoto) {
                paths.add(item.path);
            }
        }
        intent.putExtra("PICS", paths);
        startActivityForResult(intent, 2);
    }

    public void takeCamera() {
        // Stored in a field because the camera returns no path; request code 3 reads it back.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 3) {
                PhotoDataItem dataItem = new PhotoDataItem();
                dataItem.path = mTakePhoto;
                dataItem.isPhoto = true;
                // The last entry is removed on the basis that it is the add tile, since the camera
                // is reached by tapping that tile; checkPhotoNum re-adds a tile if there is room.
                mPhotos.remove(mPhotos.size() - 1);
                mPhotos.add(dataItem);
                checkPhotoNum();
            } else if (requestCode == 2) {
                ArrayList<String> list = data.getStringArrayListExtra("PICS");
                mPhotos.clear();
                // The list is rebuilt from scratch, so cached listeners bound to old entries are
                // dropped too.
                clearItemListener();
                if (list != null && list.size() != 0) {
                    for (String str : list) {
                        mPhotos.add(new PhotoDataItem(str));
                    }
                }
                checkPhotoNum();
            }
        }
    }

}
