/*
 * Lets the user pick several local images and returns their paths to the caller. Once storage
 * permission is granted, a CursorLoader queries MediaStore for all images, newest first.
 * onLoadFinished turns the rows into Image objects and groups them into folders, with an "all"
 * folder first, and marks the paths passed in as "PICS" as already selected. The grid shows
 * mShowingImages, which choosing a folder from the popup refills from mAllImages. A tap either
 * toggles selection or opens a full-screen banner preview over the same list. mImages keeps the
 * selected paths in selection order and is returned, together with the review-once flag, when
 * tv_ok is tapped.
 */
package com.bratetix.commonapp.widget.activity.multipick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.adapter.base.BaseBannerAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.GridLayoutManager;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;
import lib.viewpager.banner.adapter.ViewHolder;

public class MultiImagePickActivity extends BaseTitleActivity implements LoaderManager.LoaderCallbacks<Cursor>, ViewPager.OnPageChangeListener {

    private ImageView iv_back;
    private TextView tv_ok;
    private TextView tv_folder;
    private TextView tv_time;
    private MyRecyclerView rv_photos;
    private View bottomview;
    private CheckBox cb_review_once;//阅后即焚

    /**
     * The code treats this and the other preview views as optional and null-checks them. Without
     * previewRL, a tap on a photo toggles its selection instead of opening the preview.
     */
    private RelativeLayout previewRL;
    private LinearLayout listLL;
    private ConvenientBanner cb_photos;
    private RelativeLayout pre_checkRL;
    private ImageView iv_pre_switch;

    /**
     * Index 0 is the "all" entry, whose name and path are both allPicTxt. Each later entry is a
     * parent directory, in the order it first appears in the newest-first cursor.
     */
    private ArrayList<PFolder> mFolders;
    /**
     * Every image from the last non-empty load whose file existed, newest first.
     */
    private ArrayList<Image> mAllImages;
    /**
     * Backing list for both the grid adapter and the banner adapter. It is cleared and refilled in
     * place, so the adapters keep referring to the same object.
     */
    private ArrayList<Image> mShowingImages;
    /**
     * Set to the very same list object as mImages in afterOnCreate. Selections made in itemClick
     * therefore also change the defaults that a later load restores.
     */
    private ArrayList<String> mDefaults;
    /**
     * Created lazily by addSelected. Its size is the count shown on tv_ok and checked against
     * maxCount.
     */
    private ArrayList<Image> mSelectedImages;
    private ArrayList<String> mImages;
    /**
     * Maps each index in mDefaults to the loaded Image with that path. This lets selection be
     * rebuilt in the order of mDefaults instead of cursor order.
     */
    private HashMap<Integer, Image> mSelectedMaps;

    private PermissionTipDialog permissionTipDialog;

    private static final int LOAD_ALL = 0;
    private static final int LOAD_CATEGORY = 1;
    /**
     * Columns are read by index elsewhere: 0 is the file path, 1 the display name, 2 the date
     * added used for sorting. Reordering this array changes those meanings.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID};


    private PhotoAdapter mPAdapter;
    private BannerAdapter mBAdapter;
    private PFolderPop mFolderPop;

    private String allPicTxt;
    /**
     * The upper limit on selected images. MAXMAX (-1) means there is no limit, which both
     * itemClick and setOkTxt check for.
     */
    private int maxCount = 9;
    public static final int MAXMAX = -1;
    private String[] permissions;

    private String from;
    private boolean isReviewOnce = false;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multiimagepick);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        // Caller-supplied extras: "COUNT" overrides the default limit of 9, and "PICS" holds paths
        // to preselect. A missing "PICS" becomes an empty list, so mImages is never null
        // afterwards.
        maxCount = intent.getIntExtra("COUNT", maxCount);
        mImages = intent.getStringArrayListExtra("PICS");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        from = intent.getStringExtra("from");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        permissions = PermissionHelper.getReadWritePermission(true);

        allPicTxt = getResources().getString(R.string.MultiPick_txt_4);
        // The lists must exist before the loader can deliver results, because onLoadFinished
        // clears them. So initPhotoList runs before requestPermission starts loading.
        setDefaults(mImages);
        initPhotoList();
        tv_time.setVisibility(View.INVISIBLE);
        requestPermission();

        checkLayoutShow(from);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_ok = findViewById(R.id.tv_ok);
        tv_folder = findViewById(R.id.tv_folder);
        tv_time = findViewById(R.id.tv_time);

        rv_photos = findViewById(R.id.rv_photos);
        bottomview = findViewById(R.id.bottomview);
        cb_review_once = findViewById(R.id.cb_review_once);

        previewRL = findViewById(R.id.previewRL);
        listLL = findViewById(R.id.listLL);
        cb_photos = findViewById(R.id.cb_photos);
        pre_checkRL = findViewById(R.id.pre_checkRL);
        iv_pre_switch = findViewById(R.id.iv_pre_switch);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_folder.setOnClickListener(this);
        rv_photos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A state of 0 is RecyclerView's idle state. The date label is shown only while
                // the list is moving.
                if (newState == 0) {//静止
                    tv_time.setVisibility(View.INVISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (tv_time.getVisibility() == View.VISIBLE) {
                    int position = rv_photos.getFirstVisiblePosition();
                    // Shows the day of the first visible image, formatted from its millisecond
                    // time.
                    Image image = mShowingImages.get(position);
                    tv_time.setText(DateUtil.formatDate(image.time, "yyyy-MM-dd"));
                }
                int tolastposition = rv_photos.getLastVisiblePosition();
                // Shows the bottom view once the last visible cell is within the final four. For
                // example, with 30 images, a last visible position of 26 shows it and 25 hides it.
                if (tolastposition >= mShowingImages.size() - 4) {
                    bottomview.setVisibility(View.VISIBLE);
                } else {
                    bottomview.setVisibility(View.GONE);
                }

            }
        });

        if (cb_review_once != null) {
            cb_review_once.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isReviewOnce = isChecked;
                }
            });
        }

        if (pre_checkRL != null) {
            pre_checkRL.setOnClickListener(this);
        }

        if (cb_photos != null) {
            cb_photos.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageSelected(int position) {
        checkPreviewSelected(position);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Back, like the system back key, first closes an open preview and only finishes
                // when the grid is showing.
                checkFinish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                // The result carries the selected paths in the order they were picked, plus
                // whether review-once was checked.
                intent.putExtra("PICS", mImages);
                intent.putExtra("isreviewonce",isReviewOnce);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_folder:
                showFolders();
                break;
            case R.id.pre_checkRL:
                previewSelect();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        checkFinish();
    }

    private void checkFinish() {
        if (previewRL != null) {
            if (previewRL.getVisibility() == View.VISIBLE) {
                hidePreview();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void checkLayoutShow(String from) {
        if (cb_review_once == null) {
            return;
        }
        // The review-once checkbox is shown only when the caller passed "from" as "chat".
        // Otherwise it stays hidden, and isReviewOnce stays false unless it was checked.
        if (!TextUtils.isEmpty(from) && from.equals("chat")) {
            cb_review_once.setVisibility(View.VISIBLE);
        } else {
            cb_review_once.setVisibility(View.GONE);
        }
    }


    // 利用cursorloader 获取相册图片，异步执行
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        CursorLoader cursorLoader = null;
        // Sorts on DATE_ADDED, newest first, which is the order mAllImages and the folder covers
        // rely on.
        if (id == LOAD_ALL) {
            // 根据时间降序排序
            cursorLoader = new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
        } else if (id == LOAD_CATEGORY) {
            String path = args.getString("path");
            // A LIKE with wildcards on both sides is a substring match. A path such as /a/b also
            // matches files in /x/a/b/c or any deeper directory.
            cursorLoader = new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, IMAGE_PROJECTION[0] + " like ?", new String[]{"%" + path + "%"}, IMAGE_PROJECTION[2] + " DESC");
        }
        return cursorLoader;
    }


    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // An empty or null cursor leaves the previous images, folders and selection untouched.
        // Only the button label and the folder title are refreshed below.
        if (data != null && data.getCount() > 0) {
            mAllImages.clear();
            mFolders.clear();
            mSelectedMaps.clear();
            if (mSelectedImages != null) {
                mSelectedImages.clear();
            }
            // The cached click listeners hold Image objects by grid position. They must be dropped
            // before the lists are rebuilt, or taps would act on old images.
            clearItemListener();
            data.moveToFirst();
            do {
                // Inside a do-while, continue jumps to the loop condition. A row whose file no
                // longer exists is skipped, and moveToNext still advances the cursor.
                String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                // DATE_ADDED is in seconds, so it is multiplied by 1000 to get milliseconds for
                // DateUtil. For example, 5 becomes 5000.
                Image image = new Image(path, name, dateTime * 1000l);
                mAllImages.add(image);

                // Each default index that matches this path maps to this image. If two rows share
                // a path, the later row replaces the earlier one in the map.
                if (mDefaults != null && mDefaults.size() != 0) {
                    for (int i = 0; i < mDefaults.size(); i++) {
                        if (mDefaults.get(i).equals(image.path)) {
                            image.selected = true;
                            mSelectedMaps.put(i, image);
                        }
                    }
                }

                File folderFile = file.getParentFile();
                // The first image creates the "all" folder with itself as cover. Each later image
                // only increases its count, so the count equals the number of existing images.
                if (mFolders.size() == 0) {//更新第一个“全部”文件夹
                    PFolder folder = new PFolder();
                    folder.name = allPicTxt;
                    folder.path = allPicTxt;
                    folder.cover = image;
                    folder.isselected = true;
                    folder.count = 1;
                    mFolders.add(folder);
                } else {
                    PFolder folder = mFolders.get(0);
                    folder.count = folder.count + 1;
                }

                PFolder folder = new PFolder();
                folder.path = folderFile.getAbsolutePath();
                // Finding an existing folder depends on how PFolder defines equality; only path is
                // set on this probe. A new folder takes the current image, the newest one in that
                // directory, as its cover.
                if (mFolders.contains(folder)) {
                    PFolder f = mFolders.get(mFolders.indexOf(folder));
                    f.count = f.count + 1;
                } else {
                    folder.name = folderFile.getName();
                    folder.cover = image;
                    folder.isselected = false;
                    mFolders.add(folder);
                }


            } while (data.moveToNext());
            // Adds selections in mDefaults order. A default path with no loaded image gives null
            // from the map, and addSelected ignores it.
            if (mDefaults != null && mDefaults.size() != 0) {
                for (int i = 0; i < mDefaults.size(); i++) {
                    addSelected(mSelectedMaps.get(i));
                }
            }
            mShowingImages.clear();
            mShowingImages.addAll(mAllImages);
            mPAdapter.notifyDataSetChanged();
        }

        setOkTxt();
        if (mFolders != null && mFolders.size() != 0) {
            tv_folder.setText(mFolders.get(0).name);
            mFolders.get(0).isselected = true;
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    protected void onDestroy() {
        // Both listener caches are cleared before the activity is destroyed.
        if (mFolderPop != null) {
            mFolderPop.clearItemListener();
        }
        clearItemListener();
        super.onDestroy();
    }

    //---------------------相册加载----------------------------

    private void checkPermissionTip() {
        // If the permissions are already granted, loading starts at once. Otherwise a dialog,
        // built once and reused, either asks again or finishes the activity when declined.
        if (PermissionUtils.isGranted(permissions)) {
            onPermissionOk();
        } else {
            if (permissionTipDialog == null) {
                permissionTipDialog = new PermissionTipDialog(this, getString(R.string.Permission_txt_file), getString(R.string.Permission_txt_file_des), new PermissionTipDialog.Listener() {
                    @Override
                    public void onResult(boolean go) {
                        if (go) {
                            requestPermission();
                        } else {
                            finish();
                        }
                    }
                });
            }
            permissionTipDialog.show();
        }
    }

    private void onPermissionOk() {
        // initLoader reuses a loader already registered under LOAD_ALL rather than starting a
        // second query. Granting permission more than once therefore does not reload.
        LoaderManager.getInstance(this).initLoader(LOAD_ALL, null, this);
    }

    private void requestPermission() {
        // The library asks for all permissions in the array. If any stays denied, the user only
        // gets a toast and the grid stays empty.
        PermissionX.init(this)
                .permissions(permissions)
                .onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        onPermissionOk();
                    } else {
                        showToastShort("您未通过读写权限，无法显示本地图片");
                    }
                });
    }


    private void initPhotoList() {
        mFolders = new ArrayList<>();
        mAllImages = new ArrayList<>();
        mShowingImages = new ArrayList<>();
        mSelectedMaps = new HashMap<>();
        mPAdapter = new PhotoAdapter(this, mShowingImages);
        // Three columns, which matches the item height of one third of the screen width set in
        // PhotoAdapter.
        rv_photos.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photos.setAdapter(mPAdapter);
    }

    private void showPhotos(PFolder folder) {
        showPhotos(folder.path);
    }

    private void showPhotos(String path) {
        mShowingImages.clear();
        clearItemListener();
        // The "all" folder is recognised by its path being the same text as allPicTxt.
        if (path.equals(allPicTxt)) {
            mShowingImages.addAll(mAllImages);
        } else {
            for (Image image : mAllImages) {
                // The match is by the file's parent directory, so only images directly in the
                // folder are shown, as the folder's count counts them.
                if (new File(image.path).getParentFile().getAbsolutePath().equals(path)) {
                    mShowingImages.add(image);
                }
            }
        }
        mPAdapter.notifyDataSetChanged();
    }

    private ArrayList<PFolder> getFolders() {
        return mFolders;
    }


    private void addSelected(Image image) {
        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }
        // Ignoring null and duplicates keeps the count in getSelectedCount accurate when restoring
        // defaults.
        if (image == null || mSelectedImages.contains(image)) {
            return;
        }
        mSelectedImages.add(image);
    }

    private void removeSelected(Image image) {
        if (mSelectedImages == null) {
            return;
        }
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        }
    }

    private int getSelectedCount() {
        if (mSelectedImages == null) {
            return 0;
        }
        return mSelectedImages.size();
    }

    private void setDefaults(ArrayList<String> defaultimages) {
        mDefaults = defaultimages;
    }

    private void showFolders() {
        // With no images loaded there are no folders, so no popup appears.
        if (mFolders == null || mFolders.size() == 0) {
            return;
        }
        if (mFolderPop == null) {
            mFolderPop = new PFolderPop(this);
            mFolderPop.setFolders(mFolders);
            // The popup and its listener are created once. The listener unmarks every folder and
            // marks only the chosen one before refilling the grid.
            mFolderPop.setListener(new PFolderPop.Listener() {
                @Override
                public void onSelect(PFolder p) {
                    for (PFolder folder : mFolders) {
                        folder.isselected = false;
                    }
                    p.isselected = true;
                    showPhotos(p);
                    tv_folder.setText(p.name);
                }
            });
        }
        // 40 dp per row, capped at 7 rows. For example, 10 folders give 280 dp, while 3 folders
        // give 120 dp.
        int maxcount = 7;
        int acturlcount = mFolders.size();
        if (acturlcount > maxcount) {
            acturlcount = maxcount;
        }
        int height = DisplayUtil.dip2px(40 * acturlcount, this);
        mFolderPop.setHeight(height);
        // Shifts the popup up by its own height plus the label's height so that it opens above
        // tv_folder. For example, 120 dp of rows and a 50 px label give -(px(120 dp) + 50).
        int yoff = -(height + tv_folder.getHeight());
        mFolderPop.showAsDropDown(tv_folder, 0, yoff);
    }

    //==========================适配器=============================
    private class PhotoAdapter extends BaseAdapter<PhotoHolder, Image> {


        public PhotoAdapter(Context context, ArrayList<Image> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_multipick_grid, parent, false);
        }

        @Override
        protected PhotoHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new PhotoHolder(view);
        }

        @Override
        protected void afterBindViewHolder(PhotoHolder holder, int position) {
            Image item = getItem(position);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
            // Makes each cell square: on a screen 1080 px wide, the height is 360 px.
            lp.height = dm.widthPixels / 3;
            // Decodes a 200 by 200 thumbnail and caches only the source data on disk.
            Glide.with(getContext())
                    .load(item.path)
                    .override(200, 200)
                    .dontAnimate()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.iv_photo);

            if (item.selected) {
                holder.iv_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_on));
                holder.v_trans.setVisibility(View.VISIBLE);
            } else {
                holder.iv_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_no));
                holder.v_trans.setVisibility(View.GONE);
            }
            // Both views receive the same cached listener for this position. The listener tells
            // them apart by view id.
            holder.iv_photo.setOnClickListener(addItemListener(position, item));
            holder.checkRL.setOnClickListener(addItemListener(position, item));
        }
    }


    private class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;
        public ImageView iv_switch;
        public RelativeLayout checkRL;
        public View v_trans;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_switch = itemView.findViewById(R.id.iv_switch);
            checkRL = itemView.findViewById(R.id.checkRL);
            v_trans = itemView.findViewById(R.id.v_trans);
        }
    }

    private class BannerAdapter extends BaseBannerAdapter<BannerHolder, Image> {

        public BannerAdapter(Context Context, ArrayList<Image> datas) {
            super(Context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_imgpic_detail, parent, false);
        }

        @Override
        public BannerHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new BannerHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BannerHolder holder, int position) {
            Image item = getItem(position);
            Glide.with(getContext())
                    .load(item.path)
                    .dontAnimate()
                    .dontTransform()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(holder.iv_photo);
        }
    }

    private class BannerHolder extends ViewHolder {
        public ImageView iv_photo;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
        }
    }


    private HashMap<Integer, ItemClickListener> mUserInfoListeners;

    /**
     * Listeners are cached by grid position, and each keeps the Image it was created with. They
     * stay correct only while mShowingImages is unchanged, which is why every refill calls
     * clearItemListener.
     */
    private ItemClickListener addItemListener(int position, Image item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(position);
        if (listener == null) {
            listener = new ItemClickListener(position, item);
            mUserInfoListeners.put(position, listener);
        }

        return listener;
    }


    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private Image mItem;
        private int mPosition;

        public ItemClickListener(int position, Image item) {
            mItem = item;
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the check area always toggles selection. Tapping the photo opens the preview
            // at this position when the layout has one, and toggles otherwise.
            switch (v.getId()) {
                case R.id.checkRL:
                    itemClick(mPosition, mItem);
                    break;
                case R.id.iv_photo:
                    if (previewRL == null) {
                        itemClick(mPosition, mItem);
                    } else {
                        showPreview(mPosition);
                    }
                    break;
            }
        }
    }

    private void showPreview(int position) {
        listLL.setVisibility(View.INVISIBLE);
        previewRL.setVisibility(View.VISIBLE);
        resetBanner(position);
    }

    private void checkPreviewSelected(int position) {
        if (ListUtil.isEmptyOrNull(mShowingImages)) {
            // With nothing showing, the preview check icon falls back to unchecked.
            iv_pre_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_no));
            return;
        }
        try {
            if (mShowingImages.get(position).selected) {
                iv_pre_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_on));
            } else {
                iv_pre_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_no));
            }
        } catch (Exception e) {

        }
    }

    private void resetBanner(int position) {
        // A fresh adapter over mShowingImages means banner page indexes equal grid positions.
        // previewSelect and itemClick rely on that match.
        mBAdapter = new BannerAdapter(MultiImagePickActivity.this, mShowingImages);
        cb_photos.setAdapter(mBAdapter);
        cb_photos.setCurrentItem(position);
        checkPreviewSelected(position);
    }

    private void hidePreview() {
        listLL.setVisibility(View.VISIBLE);
        previewRL.setVisibility(View.INVISIBLE);
        // Swaps in an adapter over an empty list so the hidden banner no longer shows images. This
        // only happens if a preview was ever opened.
        if (mBAdapter != null) {
            mBAdapter = new BannerAdapter(MultiImagePickActivity.this, new ArrayList<Image>());
            cb_photos.setAdapter(mBAdapter);
        }
    }

    private void previewSelect() {
        try {
            // Toggles the image on the current banner page. The check icon is then redrawn,
            // because itemClick refreshes only the grid cell.
            int position = cb_photos.getCurrentItem();
            itemClick(position, mShowingImages.get(position));
            checkPreviewSelected(position);
        } catch (Exception e) {

        }
    }

    /**
     * Keeps item.selected, mSelectedImages and mImages in step, then updates the label and the
     * grid cell. Unselecting removes the path from mImages, so the returned order follows the
     * remaining picks.
     */
    private void itemClick(int position, Image item) {
        if (item.selected) {
            item.selected = false;
            removeSelected(item);
            mImages.remove(item.path);
            setOkTxt();
        } else {
            // At the limit, a new selection is refused silently. For example, with maxCount 9 and
            // 9 selected, a tap does nothing, while with MAXMAX there is no cap.
            if (getSelectedCount() >= maxCount && maxCount != MAXMAX) {
                return;
            }
            item.selected = true;
            addSelected(item);
            mImages.add(item.path);
            setOkTxt();
        }
        mPAdapter.notifyItemChanged(position);
    }

    private void setOkTxt() {
        // Without a limit the label reads, for example, "(3)"; with a limit of 9 it reads "(3/9)".
        if(maxCount==MAXMAX){//没有最大限制
            tv_ok.setText(getResources().getString(R.string.MultiPick_txt_3) + "(" + getSelectedCount() + ")");
        }else{
            tv_ok.setText(getResources().getString(R.string.MultiPick_txt_3) + "(" + getSelectedCount() + "/" + maxCount + ")");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
