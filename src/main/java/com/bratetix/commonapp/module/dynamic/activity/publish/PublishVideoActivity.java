/*
 * Lets the user pick or record videos, enter text, and choose a tag, comment setting, fee flag and
 * product, then uploads the video and publishes it as a post or, in auth mode, as a verification
 * submission. Two layouts are handled: a single-preview layout where iv_photo exists and a grid
 * layout where rv_photo exists, and most steps pick their branch by checking which of these views
 * is non-null. Thumbnails and the cover JPEG are made on one background thread and handed back to
 * the main thread as a BitmapData event through EventBus, which also delivers upload results,
 * publish results, tags, location and product choices. An upload result event sets the temp name
 * or names that publish() passes to PublishHelper, and the final AddDynamicData event is matched
 * by this activity's hashCode. mVideoMode must be set by onGetIntent before onSetContentView runs,
 * or the publish layout is chosen.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.cache.YSCateCache;
import com.bratetix.commonapp.module.dynamic.event.AddDynamicData;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.personalfunc.lanv.UploadVideoData;
import com.bratetix.commonapp.module.record.RecordVideoPreActivity;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.module.taglist.dynamictag.PublishTagStatus;
import com.bratetix.commonapp.module.yushang.user.event.AddToCartEvent;
import com.bratetix.commonapp.module.yushang.user.event.H5ProductChooseEvent;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonapp.widget.activity.videopreview.VideoPreviewActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

/**
 * Implements TextWatcher on its own EditText so that every edit re-evaluates whether submit is
 * allowed.
 */
public class PublishVideoActivity extends BaseTitleActivity implements TextWatcher {

    public static final int VIDEO_MODE_PUBLISH = 0;//发布视频
    public static final int VIDEO_MODE_AUTH = 1;//认证上传视频

    private MyRecyclerView rv_photo;
    /**
     * Grid entries: chosen videos (isPhoto true) plus at most one trailing add tile (isPhoto
     * false). Null in the single-preview layout.
     */
    private ArrayList<PhotoDataItem> mPhotos;
    private Adapter mAdapter;
    /**
     * Click listeners cached by PhotoDataItem hashCode so that rebinding a row reuses its
     * listener. Cleared whenever mPhotos is rebuilt.
     */
    private HashMap<Integer, ItemClickListener> mUserInfoListeners;
    private DeletePhotoTip mDeletePhotoDialog;
    /**
     * The item waiting to be deleted, not an index.
     */
    private PhotoDataItem mDeletePosition;
    private String cityCode;
    private String cityName;
    private String lat;
    private String lng;

    private PublishHelper publishHelper;
    private ArrayList<PhotoDataItem> selectedPic;
    private FileUpLoadHelper fileUpLoadHelper;
    private PhotoTypeDialog mPhotoChooseDialog;

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_text;
    private View tv_top_des;

    private ImageView iv_photo;
    private View submit_tipCL;

    /**
     * Maps a video file path to the temp JPEG thumbnail written for it, so each video is decoded
     * only once across repeated loadBitmap runs.
     */
    private HashMap<String, String> mThumCache;
    /**
     * Temp names from a multi-file API upload. publish() uses them only when mTempName is empty.
     */
    private ArrayList<String> mTempNames;
    private ExecutorService mExecutorService;

    /**
     * Preview bitmap holder. It is read and written under the activity's monitor because both the
     * worker thread and onDestroy touch it.
     */
    private BitmapData bitmapData;
    /**
     * Video to upload: the intent extra, the first picked or recorded video, or the next one left
     * after deleting it.
     */
    private String mVideoPath;

    private AttrConstraintLayout attrCL;
    private CommentSettingData commentSettingData;
    private LinearLayout publishcommentLL;
    private LinearLayout publishshoufeiLL;
    private TextView tv_publish_comment;
    private TextView tv_publish_shoufei;
    /**
     * Starts as the intent's PICPATH and is replaced by the temp JPEG that loadBitmap writes.
     */
    private String mCoverPath;
    private String mTempName;
    private String text;
    private int publishMode = 1;
    private TextView tv_goods;
    private String product_id;
    private LinearLayout goodsLL;
    /**
     * Sent as the max parameter to the product-library page.
     */
    private int maxProductNum = 1;

    private TagItem mSelectedTag;
    private ArrayList<TagItem> mTags;
    private TagListHelper tagListHelper;
    private TagChooseDialog mTagDialog;
    private LinearLayout phototagLL;
    private TextView tv_tag;

    /**
     * Fee toggle, flipped on each tap of the fee row and sent with publishVideo.
     */
    private boolean isShouFei = false;
    /**
     * Upper bound on picked videos, replaced in afterOnCreate. Any value other than 1 lets the API
     * upload use the multi-file address.
     */
    private int picMaxNum = 1;
    /**
     * Minimum video count that checkSubmit requires in the grid layout.
     */
    private int picMinNum = 1;
    /**
     * Written by getVideoThumbnail in milliseconds, or 0 when the duration cannot be parsed.
     */
    private long mVideoDuration;
    private int mVideoMode;
    private TagItem tagItemCache;


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // mVideoMode stays VIDEO_MODE_PUBLISH (0) unless onGetIntent has already run. Auth mode
        // gets its own layout.
        if (mVideoMode == VIDEO_MODE_AUTH) {
            setContentView(R.layout.activity_auth_upvideos);
        } else {
            setContentView(R.layout.activity_publish_video);
        }
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mVideoPath = intent.getStringExtra("VIDEOPATH");//视频路径
        mCoverPath = intent.getStringExtra("PICPATH");//封面图片
        publishMode = intent.getIntExtra("PUBLISHVIDEOMODE", 1);
        mVideoMode = intent.getIntExtra("MODE", VIDEO_MODE_PUBLISH);
        tagItemCache = YSCateCache.getCache(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so any event posted while the base class sets up is
        // already received. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // attrCL exists only in layouts that declare it. Otherwise a flavor integer resource sets
        // the cap.
        if (attrCL != null) {
            picMaxNum = attrCL.getAttrs().getmPhotoMax();
        } else {
            picMaxNum = getResources().getInteger(R.integer.flav_video_pub_size);
        }

        // The grid must exist before any thumbnail load, because loadBitmap snapshots mPhotos.
        initPhotoList();

        getTags();
        // Single layout with no video: show the add image and open the picker at once. The grid
        // layout waits for a tap on its add tile.
        if (StringUtil.isEmptyOrNull(mVideoPath)) {
            if (iv_photo != null) {
                iv_photo.setImageResource(R.drawable.add_upphoto);
                chooseVideo();
            }

        } else {
            loadBitmap();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_text = (EditText) findViewById(R.id.et_text);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        rv_photo = (MyRecyclerView) findViewById(R.id.rv_photo);
        publishshoufeiLL = (LinearLayout) findViewById(R.id.publishshoufeiLL);
        tv_publish_shoufei = (TextView) findViewById(R.id.tv_publish_shoufei);
        publishcommentLL = (LinearLayout) findViewById(R.id.publishcommentLL);
        tv_publish_comment = (TextView) findViewById(R.id.tv_publish_comment);
        attrCL = (AttrConstraintLayout) findViewById(R.id.attrCL);
        submit_tipCL = findViewById(R.id.submit_tipCL);
        tv_top_des = findViewById(R.id.tv_top_des);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Only layouts with a comment row get a default setting: type 0 with the "all" label.
        // Without that row, commentSettingData stays null and publish sends a null comment type.
        if (tv_publish_comment != null) {
            commentSettingData = new CommentSettingData();
            commentSettingData.typename = getResources().getString(R.string.publish_comment_all);
            commentSettingData.type = 0;
            tv_publish_comment.setText(commentSettingData.typename);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // iv_back and tv_submit are dereferenced without a check, so both layouts must contain
        // them. The other views are optional and null-checked.
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        if (phototagLL != null) {
            phototagLL.setOnClickListener(this);
        }
        if (tv_tag != null) {
            tv_tag.setOnClickListener(this);
        }
        if (iv_photo != null) {
            iv_photo.setOnClickListener(this);
        }
        if (publishshoufeiLL != null) {
            publishshoufeiLL.setOnClickListener(this);
        }
        if (publishcommentLL != null) {
            publishcommentLL.setOnClickListener(this);
        }
        if (et_text != null) {
            et_text.addTextChangedListener(this);
        }

        if (goodsLL != null) {
            goodsLL.setOnClickListener(this);
        }
        if (tv_goods != null) {
            tv_goods.setOnClickListener(this);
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
        // Runs after every edit so the submit state follows the text.
        checkSubmit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Uploads only when checkSubmit has marked the button selected. Otherwise a hint
                // toast explains that the form is incomplete.
                if (mVideoMode == VIDEO_MODE_AUTH) {
                    if (tv_submit.isSelected()) {
                        upload();
                    } else {
                        showToastShort(R.string.auth_hint_click_video_submit);
                    }
                } else {
                    upload();
                }
                break;
            case R.id.iv_photo:
                // With no video yet, the preview image acts as the picker. Otherwise it plays the
                // chosen video.
                if (StringUtil.isEmptyOrNull(mVideoPath)) {
                    chooseVideo();
                } else {
                    VideoPreviewActivity.startFrom(PublishVideoActivity.this, mVideoPath);
                }
                break;
            case R.id.publishshoufeiLL:
                isShouFei = !isShouFei;
                if (isShouFei) {
                    tv_publish_shoufei.setText(getResources().getString(R.string.publishvideo_shoufei_on));
                } else {
                    tv_publish_shoufei.setText(getResources().getString(R.string.publishvideo_shoufei_no));

                }

                break;
            case R.id.publishcommentLL:
                Intent intent = new Intent(this, CommentSettingActivity.class);
                // Request code 20 is read back in onActivityResult as a serialized
                // CommentSettingData.
                startActivityForResult(intent, 20);
                break;
            case R.id.tv_tag:
            case R.id.phototagLL:
                showTagChoose();
                break;
            case R.id.goodsLL:
            case R.id.tv_goods:
                goMall();
                break;
            default:
                break;
        }
    }

    public void goMall() {
        Intent intent = new Intent();
        // Tells the page the platform and how many products may be picked. paramUrlToken then adds
        // the user's token before the router opens the page in the web activity.
        String url = NetConfig.HOST + "iumobile/h5/templates/mall/product_library.html?" + "&platform=android&max=" + maxProductNum;
        String finalUrl = UrlHelper.paramUrlToken(url, UserCache.getInstance().getCache().token);
        intent.putExtra("URL", finalUrl);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    /**
     * 接收H5选中的商品信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onH5ProductChooseEvent(H5ProductChooseEvent event) {
        // Stored exactly as the page sends it and passed to publishVideo unchanged.
        product_id = event.product_ids;
        if (tv_goods != null) {
            if (!StringUtil.isEmptyOrNull(event.name)) {
                tv_goods.setText(event.name);
            } else {
                tv_goods.setText(getResources().getString(R.string.publish_dy_product_hint));
            }
        }
        // Answers each choice with an AddToCartEvent marked isOk.
        AddToCartEvent event1 = new AddToCartEvent();
        event1.isOk = true;
        EventBus.getDefault().post(event1);
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // shutdown refuses new tasks and shutdownNow interrupts a running one. The worker checks
        // isShutdown under the same lock before touching bitmapData.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Recycled under the activity's monitor so it cannot interleave with the worker's locked
        // section, which reads or creates bitmapData.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap b = bitmapData.bitmap;
                if (b != null) {
                    if (!b.isRecycled()) {
                        b.recycle();
                    }
                }
                bitmapData = null;
            }
        }
        super.onDestroy();
    }

    private void chooseVideo() {
        // COUNT caps the selection at picMaxNum. VIDEOS carries the paths already in the grid,
        // which is an empty list in the single layout. The reply comes back under request code 17.
        Intent intent = new Intent(this, MultiVideoPickActivity.class);
        intent.putExtra("COUNT", picMaxNum);
        ArrayList<String> mpath = new ArrayList<>();
        if (mPhotos != null) {
            for (PhotoDataItem itemPhoto : mPhotos) {
                if (itemPhoto.isPhoto) {
                    mpath.add(itemPhoto.file);
                }
            }
        }
        intent.putExtra("VIDEOS", mpath);
        startActivityForResult(intent, 17);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap b = data.bitmap;
        if (b != null) {
            if (!b.isRecycled()) {
                if (iv_photo != null) {
                    iv_photo.setImageBitmap(b);
                }
            }
        }
        startLocation();
        // In the grid layout this adds or drops the add tile, refreshes the rows with the new
        // thumbnail paths and re-checks submit.
        if (rv_photo != null) {
            checkPhotoNum();
        }
    }

    private void loadBitmap() {

        // A single-thread executor runs loads one after another, so two loads never decode at the
        // same time.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        // The worker loops over this snapshot, so adds or removes on the main thread do not affect
        // it. The items themselves are shared, and the worker sets their path.
        final ArrayList<PhotoDataItem> photos = mPhotos == null ? null : new ArrayList<>(mPhotos);
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData d;
                Bitmap b;
                synchronized (PublishVideoActivity.this) {
                    // Once onDestroy has shut the executor down, a task that has not yet started
                    // returns here without touching bitmapData.
                    if (mExecutorService.isShutdown()) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    b = bitmapData.bitmap;
                    if (iv_photo != null) {
                        // A cached, unrecycled bitmap is reused, and a frame is decoded only when
                        // none is held. A cover image from the intent takes priority over a video
                        // frame.
                        if (b == null || b.isRecycled()) {
                            if (!StringUtil.isEmptyOrNull(mCoverPath)) {//优先选择封面
                                b = BitmapUtil.getBitmap(mCoverPath);
                            } else {
                                b = getVideoThumbnail(mVideoPath);
                            }
                            bitmapData.bitmap = b;
                        }
                    }
                    d = bitmapData;
                }

                if (iv_photo != null) {
                    // Posted before the cover is written, so the preview appears as soon as the
                    // bitmap exists.
                    EventBus.getDefault().post(d);
                    // Whatever the source, the cover sent with the upload is this freshly written
                    // temp JPEG once the write succeeds, named by the current time in milliseconds.
                    String cover = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                    // If the write fails, mCoverPath keeps its previous value.
                    try {
                        BitmapUtil.storeImage(b, cover);
                        mCoverPath = cover;
                    } catch (FileNotFoundException e) {
                    }
                } else {
                    if (rv_photo != null) {
                        // Grid layout: no preview bitmap is decoded here, only one thumbnail per
                        // video.
                        if (!ListUtil.isEmptyOrNull(photos)) {
                            if (mThumCache == null) {
                                mThumCache = new HashMap<>();
                            }
                            for (PhotoDataItem item : photos) {
                                if (item.isPhoto) {
                                    String thum = mThumCache.get(item.file);
                                    // On a cache miss, decode a frame, write it as a temp JPEG
                                    // named by the current milliseconds, and record it. If the
                                    // write fails, the item keeps its previous path.
                                    if (StringUtil.isEmptyOrNull(thum)) {
                                        Bitmap thumbB = getVideoThumbnail(item.file);
                                        thum = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
                                        try {
                                            BitmapUtil.storeImage(thumbB, thum);
                                            mThumCache.put(item.file, thum);
                                        } catch (FileNotFoundException e) {
                                            thum = item.path;
                                        }
                                    }
                                    // The adapter draws path, so this hands the thumbnail to the
                                    // tile on the next refresh.
                                    item.path = thum;
                                }
                            }
                        }
                        // Posted even though d holds no bitmap in this layout, so that
                        // onLoadBitmap on the main thread refreshes the grid.
                        EventBus.getDefault().post(d);
                    }
                }

            }
        });
    }


    /**
     * 取视频的一帧作为缩略图，同时记录视频时长
     *
     * @param filePath 视频的路径
     * @return 视频缩略图，失败时为 null
     */
    private Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // Without a time argument, the retriever chooses which frame to return.
            bitmap = retriever.getFrameAtTime();
            try {
                // The duration metadata is a millisecond string. A missing or non-numeric value
                // makes Long.valueOf throw, which resets the duration to 0. In the grid loop each
                // uncached video overwrites it, so it ends up holding the last one decoded.
                mVideoDuration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                mVideoDuration = 0;
            }
        } catch (Exception e) {
            // Any failure while opening the source leaves bitmap null and mVideoDuration
            // unchanged.
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever is freed on every path, including failures.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private void checkSubmit() {
        // Each check runs only when its view exists, and later checks are skipped once one fails.
        // Example: grid layout, text "hi", one video and picMinNum 1 give true. Clearing the text
        // makes it false before the videos are counted.
        boolean canSubmit = true;
        if (et_text != null) {
            text = et_text.getText().toString();
            if (StringUtil.isEmptyOrNull(text)) {
                canSubmit = false;
            }
        }
        if (rv_photo != null) {
            if (canSubmit) {
                if (getPhotoSize() < picMinNum) {
                    canSubmit = false;
                }
            }
        }
        if (iv_photo != null) {
            if (canSubmit && StringUtil.isEmptyOrNull(mVideoPath)) {
                canSubmit = false;
            }
        }
        // In auth mode the button is selected rather than disabled, so taps still reach onClick
        // and can show the hint. In publish mode it is disabled outright.
        if (mVideoMode == VIDEO_MODE_AUTH) {
            tv_submit.setSelected(canSubmit);
        } else {
            tv_submit.setEnabled(canSubmit);
        }
    }

    /**
     * 获取已选择的视频数量
     */
    public int getPhotoSize() {
        // Counts only videos, so the add tile never counts toward picMinNum.
        if (mPhotos == null) {
            return 0;
        }
        int videoCount = 0;
        for (PhotoDataItem item : mPhotos) {
            if (item.isPhoto) {
                videoCount++;
            }
        }
        return videoCount;
    }

    private void upload() {
        // Stored in the field because upLoadApi reads it later.
        selectedPic = getSelectedPic();
        // && binds tighter than ||, so this blocks when the single layout has no video or the grid
        // has no picked videos.
        if (iv_photo != null && StringUtil.isEmptyOrNull(mVideoPath)
                || rv_photo != null && ListUtil.isEmptyOrNull(selectedPic)) {
            showToastShort(getResources().getString(R.string.publish_tip_no_video));
            return;
        }


        if (et_text != null) {
            // Hides the keyboard, then re-reads the text at submit time.
            hideSoftInput(et_text);
            text = et_text.getText().toString();
            if (StringUtil.isEmptyOrNull(text)) {
                showToastShort(getResources().getString(R.string.publish_edit_hint));
                return;
            }
        }
        OssCache cache = OssCache.getCache(getApplication());
        String s = cache.upload_file_type;
        // Any type other than "api", including null, takes the OSS path.
        if ("aliyun".equals(s)) {//走阿里云上传
            upLoadAli(cache);
        } else if ("api".equals(s)) {//走api上传
            upLoadApi(cache);
        } else {
            upLoadAli(cache);
        }
    }


    private void upLoadAli(OssCache configInfo) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        // publish() is reached only through the upload result subscribers, so nothing is posted
        // until one of them fires.
        fileUpLoadHelper.upLoadVideoOss(this, mVideoPath, mCoverPath, configInfo);
    }

    private void upLoadApi(OssCache configInfo) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }

        // The multi-file endpoint is used only when more than one video may be picked and its
        // address is configured. It sends the video files without a cover. When this branch is
        // skipped or has no address, the single-file call below runs.
        if (picMaxNum != 1) {
            String upload_mult_file_api_address = configInfo.upload_mult_file_api_address;
            if (!StringUtil.isEmptyOrNull(upload_mult_file_api_address)) {
                ArrayList<String> uploadFiles = new ArrayList<>();
                for (PhotoDataItem fileitem : selectedPic) {
                    uploadFiles.add(fileitem.file);
                }
                fileUpLoadHelper.upLoadFilesApi(this, uploadFiles, upload_mult_file_api_address);
                return;
            }
        }

        if (!StringUtil.isEmptyOrNull(mVideoPath)) {
            // The current mVideoPath goes to the single-file endpoint together with the cover.
            fileUpLoadHelper.upLoadVideoApi(this, mVideoPath, mCoverPath, configInfo.upload_file_api_address);
        } else {
            showToastShort(R.string.video_path_null_hint);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadApiResult(UpLoadVideoApiData result) {
        // Both fields are overwritten, so a response carrying only tempnames clears any earlier
        // single name.
        mTempName = result.tempname;
        mTempNames = result.tempnames;
        publish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadAliOssResult(UpLoadVideoOssData result) {
        mTempName = result.tempname;
        publish();
    }

    private void publish() {
        // Created once, with this activity's hashCode as its callback code so that onAddDynamic
        // can ignore results meant for other screens. mVideoMode is fixed by the intent, so
        // applying setAuth once covers every publish.
        if (publishHelper == null) {
            publishHelper = new PublishHelper(getApplication());
            publishHelper.setCallBackCode(hashCode());
            if (mVideoMode == VIDEO_MODE_AUTH) {
                publishHelper.setAuth();
            }
        }
        // Empty string when no tag is chosen.
        String tag_id = "";
        if (mSelectedTag != null) {
            tag_id = mSelectedTag.id;
        }
        String commentType = null;
        if (commentSettingData != null) {
            commentType = String.valueOf(commentSettingData.type);
        }
        // A single temp name takes priority over the list. With neither set, nothing is published.
        if (!StringUtil.isEmptyOrNull(mTempName)) {
            publishHelper.publishVideo(this, text, tag_id, mTempName, isShouFei, commentType, product_id);
        } else if (!ListUtil.isEmptyOrNull(mTempNames)) {
            publishHelper.publishVideo(this, text, tag_id, mTempNames, isShouFei, commentType, product_id);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamic(AddDynamicData result) {
        if (result.hashCode != hashCode()) {//不是自己的
            return;
        }

        // Only auth mode reacts: it locks the form, shows the tip and returns RESULT_OK to the
        // caller. Publish mode stays open.
        if (mVideoMode == VIDEO_MODE_AUTH) {
            if (submit_tipCL != null) {
                submit_tipCL.setVisibility(View.VISIBLE);
            }
            if (tv_top_des != null) {
                tv_top_des.setVisibility(View.INVISIBLE);
            }
            tv_submit.setVisibility(View.INVISIBLE);
            disableViews();
            setResult(RESULT_OK);
        }
    }


    /**
     * 授权认证时，提交一次后禁止再次点击
     */
    private void disableViews() {
        if (mPhotos == null) {
            return;
        }
        int size = mPhotos.size();
        // Videos lose their delete icon through enable=false. The add tile is removed only at the
        // last index, so the loop ends right after and never reads past the shortened list.
        // Example: [v1, v2, add] becomes [v1, v2] with both disabled.
        for (int i = 0; i < size; i++) {
            PhotoDataItem photoitem = mPhotos.get(i);
            if (photoitem.isPhoto) {
                photoitem.enable = false;
            } else {
                if (i == (size - 1)) {
                    mPhotos.remove(i);
                }
            }

        }
        // mAdapter exists whenever mPhotos does, since initPhotoList creates both.
        mAdapter.notifyDataSetChanged();

    }

    private void getTags() {
        // Created before the query so that onTagsResult can clear it when the result arrives.
        if (mTags == null) {
            mTags = new ArrayList<>();
        }
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getApplication());
        }
        tagListHelper.queryPublishDynamicTags();
    }

    /**
     * Delivered on the main thread, where the tag dialog reads mTags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagsResult(PublishTagStatus status) {
        mTags.clear();
        if (!ListUtil.isEmptyOrNull(status.tags)) {
            mTags.addAll(status.tags);
            // Since the check always fails, every result resets the selection to the first tag and
            // replaces any earlier pick.
            if (!checkCacheTagExist(mTags)) {
                mSelectedTag = mTags.get(0);
            }
        }
    }

    /**
     * 缓存标签的校验未启用，总是返回 false
     */
    private boolean checkCacheTagExist(ArrayList<TagItem> data) {
        return false;
    }

    private void showTagChoose() {
        // Tags come from the asynchronous query started in afterOnCreate. Before they arrive, or
        // when none exist, only a toast is shown.
        if (ListUtil.isEmptyOrNull(mTags)) {
            showToastShort(getResources().getString(R.string.publish_tip_no_tag));
            return;
        }
        // The dialog and its listener are built once and given the mTags list as it is at that
        // moment.
        if (mTagDialog == null) {
            mTagDialog = new TagChooseDialog(this);
            mTagDialog.setData(mTags);
            mTagDialog.setListener(new TagChooseDialog.Listener() {
                @Override
                public void onSelected(TagItem item) {
                    mSelectedTag = item;
                }

                @Override
                public void onDismiss() {
                    // The label is updated when the dialog closes, not on each selection.
                    if (mSelectedTag != null) {
                        tv_tag.setText(mSelectedTag.name);
                    }
                }
            });
        }
        mTagDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 17) {
                ArrayList<String> paths = data.getStringArrayListExtra("VIDEOS");
                if (iv_photo != null) {
                    // An empty pick keeps the current video, but the submit state is still
                    // re-checked.
                    if (paths == null || paths.size() == 0) {

                    } else {
                        mVideoPath = paths.get(0);
                        loadBitmap();
                    }
                    checkSubmit();
                } else {
                    if (rv_photo != null) {
                        // The grid is rebuilt from the picker's full list, which replaces the
                        // previous one, and listeners keyed by the old items are dropped. The add
                        // tile stays absent until onLoadBitmap's checkPhotoNum adds it back.
                        mPhotos.clear();
                        clearItemListener();
                        if (paths == null || paths.size() == 0) {

                        } else {

                            for (String path : paths) {
                                mPhotos.add(new PhotoDataItem("", path));
                            }
                            // The first pick becomes the video used by single-file upload.
                            mVideoPath = paths.get(0);
                        }
                        loadBitmap();
                    }
                }

            } else if (requestCode == 20) {
                if (tv_publish_comment != null) {
                    // Reads back the CommentSettingData returned by the comment-settings screen.
                    commentSettingData = (CommentSettingData) data.getSerializableExtra("COMMENTSETTING");
                    tv_publish_comment.setText(commentSettingData.typename);
                }
            }

        }
    }


    private void startLocation() {
        // Returns at once when there is no video. Otherwise it parses the little_video_time
        // setting as a long and swallows the exception that a null or non-numeric value causes.
        if (StringUtil.isEmptyOrNull(mVideoPath)) {
            return;
        }
        try {
            String lowTime = ConfigCache.getCache(getApplication()).little_video_time;
            long longTime = Long.valueOf(lowTime);
        } catch (Exception e) {

        }
    }

    private void onLocationPermissionResult(boolean success, List<String> successs, List<String> faileds) {
        // On grant, location is started and the outcome arrives through onLocationResult. On
        // denial, the city falls back to code "0" and the default name.
        if (success) {
            LocationManager.staticStartLocation();
        } else {
            setCityFailure();
            showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult locationResult) {
        // Only a successful result updates the city and coordinates. A failure keeps the earlier
        // values.
        if (locationResult.isSuccess) {
            cityCode = locationResult.cityCode;
            cityName = locationResult.cityName;
            lat = locationResult.lat;
            lng = locationResult.lng;
            return;
        }
    }

    private void setCityFailure() {
        cityCode = "0";
        cityName = getResources().getString(R.string.default_location_name);
    }

    private ArrayList<PhotoDataItem> getSelectedPic() {
        // Null in the single layout, which has no list. Otherwise it returns a new list of videos
        // without the add tile, so callers can hold it while mPhotos changes.
        if (mPhotos == null) {
            return null;
        }
        ArrayList<PhotoDataItem> newlist = new ArrayList<>();
        for (PhotoDataItem item : mPhotos) {
            if (item.isPhoto) {
                newlist.add(item);
            }
        }
        return newlist;

    }

    private void initPhotoList() {
        // Grid layout only: starts with a lone add tile in a three-column vertical grid.
        if (rv_photo == null) {
            return;
        }
        mPhotos = new ArrayList<>();
        mPhotos.add(new PhotoDataItem());
        mAdapter = new PublishVideoActivity.Adapter(this, mPhotos);
        AutoMeasureGrideLayoutManager layoutManager = new AutoMeasureGrideLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        rv_photo.setLayoutManager(layoutManager);
        rv_photo.setAdapter(mAdapter);
    }

    private void checkPhotoNum() {
        if (mPhotos == null) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        // The size includes the add tile. Example with picMaxNum 3: [v1] from the picker gets a
        // tile appended, [v1, add] stays as it is, and [v1, v2, v3] has no tile and stays full.
        if (mPhotos.size() < picMaxNum) {//比最大数量小，加入添加按钮
            checkAddIcon(true);
        } else {//如果等于或超过最大数量，移除添加按钮
            checkAddIcon(false);
        }
        mAdapter.notifyDataSetChanged();
        checkSubmit();
    }

    private void checkAddIcon(boolean add) {
        PhotoDataItem item = null;
        for (PhotoDataItem p : mPhotos) {
            if (!p.isPhoto) {
                item = p;
                break;
            }
        }
        if (add && item == null) {
            mPhotos.add(new PhotoDataItem());
        }
        // Removes the last element, relying on the add tile always being appended at the end.
        if (!add && item != null) {
            int size = mPhotos.size();
            mPhotos.remove(size - 1);
        }
    }

    private class Adapter extends BaseAdapter<PublishVideoActivity.Holder, PhotoDataItem> {

        public Adapter(Context context, ArrayList<PhotoDataItem> datas) {
            super(context, datas);
        }

        @Override
        public int getItemViewType(int position) {
            PhotoDataItem photoDataItem = getItem(position);
            if (photoDataItem.isPhoto) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return LayoutInflater.from(getContext()).inflate(R.layout.item_up_photo, parent, false);
                case 1:
                    return LayoutInflater.from(getContext()).inflate(R.layout.item_up_photo_add, parent, false);
            }
            return null;
        }

        @Override
        protected PublishVideoActivity.Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new PublishVideoActivity.Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(PublishVideoActivity.Holder holder, int position) {
            PhotoDataItem photoDataItem = getItem(position);
            if (photoDataItem.isPhoto) {
                // Draws path, the thumbnail file written by loadBitmap, not the video file.
                ImageUtil.showFile(getContext(), holder.iv_image, photoDataItem.path);
            }
            // One cached listener serves both the row and its delete icon and tells them apart by
            // view id.
            holder.itemView.setOnClickListener(addItemListener(photoDataItem.hashCode(), photoDataItem));
            // The add-tile layout may not contain the delete icon, in which case findViewById
            // returned null.
            if (holder.iv_delete != null) {
                if (photoDataItem.enable) {
                    holder.iv_delete.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space in the layout.
                    holder.iv_delete.setVisibility(View.INVISIBLE);
                }
                holder.iv_delete.setOnClickListener(addItemListener(photoDataItem.hashCode(), photoDataItem));
            }
        }

    }

    private class Holder extends RecyclerView.ViewHolder {

        public ImageView iv_image;
        public ImageView iv_delete;

        public Holder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_image);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }


    /**
     * The key is the item's hashCode despite the parameter name. A listener is created once per
     * key and bound to the first item seen with it.
     */
    private ItemClickListener addItemListener(int userid, PhotoDataItem item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(userid);
        if (listener == null) {
            listener = new ItemClickListener(item);
            mUserInfoListeners.put(userid, listener);
        }
        return listener;
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }


    /**
     * Routes taps on a tile. The delete icon on a video removes it immediately, a tap on a video
     * previews its original file, and a tap on the add tile offers camera or gallery.
     */
    private class ItemClickListener implements View.OnClickListener {
        private PhotoDataItem mItem;

        public ItemClickListener(PhotoDataItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_delete) {
                if (mItem.isPhoto) {
                    mDeletePosition = mItem;
                    confirmDelete();
                }
            } else {
                if (mItem.isPhoto) {
                    VideoPreviewActivity.startFrom(PublishVideoActivity.this, mItem.file);
                } else {
                    showPhotoChooseDialog();
                }
            }
        }
    }

    private void showAlertDialog() {
        // Wraps confirmDelete in a confirmation dialog that is built once.
        if (mDeletePhotoDialog == null) {
            mDeletePhotoDialog = new DeletePhotoTip(this);
            mDeletePhotoDialog.setListener(new DeletePhotoTip.Listener() {
                @Override
                public void onConfirm() {
                    confirmDelete();
                }
            });
        }
        mDeletePhotoDialog.show();
    }

    private void confirmDelete() {
        // If the removed video was the current one, the first remaining video takes over, or null
        // when none are left. checkPhotoNum then may add back the add tile and re-checks submit.
        mPhotos.remove(mDeletePosition);
        if (mVideoPath != null && mVideoPath.equals(mDeletePosition.file)) {
            ArrayList<PhotoDataItem> left = getSelectedPic();
            mVideoPath = ListUtil.isEmptyOrNull(left) ? null : left.get(0).file;
        }
        checkPhotoNum();
        mAdapter.notifyDataSetChanged();
    }


    private void showPhotoChooseDialog() {
        if (mPhotoChooseDialog == null) {
            mPhotoChooseDialog = new PhotoTypeDialog(this);
            mPhotoChooseDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    takeCamera();
                }

                @Override
                public void onSelectDCIM() {
                    chooseVideo();
                }
            });
        }
        mPhotoChooseDialog.show();
    }

    private void takeCamera() {
        Intent intent = new Intent();
        // The activity's hashCode identifies this screen, so onVideoLoad can ignore recordings
        // started elsewhere.
        intent.putExtra("from", String.valueOf(hashCode()));
        RecordVideoPreActivity.startFrom(this, intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLoad(UploadVideoData videoData) {
        // Ignores recordings that another screen started.
        if (!String.valueOf(hashCode()).equals(videoData.from)) {
            return;
        }
        mVideoPath = videoData.path;
        // Keeps the videos already picked, drops the add tile and appends the recording, which
        // becomes mVideoPath. loadBitmap then makes its thumbnail, and onLoadBitmap adds the tile
        // back if there is room.
        ArrayList<PhotoDataItem> selectedPic = getSelectedPic();
        mPhotos.clear();
        clearItemListener();
        if (selectedPic == null || selectedPic.size() == 0) {

        } else {
            for (PhotoDataItem s : selectedPic) {
                mPhotos.add(s);
            }
        }

        mPhotos.add(new PhotoDataItem("", videoData.path));
        loadBitmap();
    }
}
