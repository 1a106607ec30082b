/*
 * Lets the user pick local videos from the device's media store, up to a limit, and returns their
 * paths to the caller. Once read/write permission is granted, a cursor loader queries videos
 * newest first. onLoadFinished builds the full list and a per-directory folder list headed by an
 * "all" entry, and it pre-selects any paths passed in under "VIDEOS". A three-column grid shows
 * either every video or one folder chosen through VFolderPop. Tapping a cell toggles its
 * selection, subject to the count limit and the size and duration checks, and keeps mImages in
 * step. The OK button returns mImages as the "VIDEOS" extra.
 */
package com.bratetix.commonapp.widget.activity.multipick;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.recyclerview.GridLayoutManager;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.FileUtil;

public class MultiVideoPickActivity extends BaseTitleActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The selected paths. This starts as the intent's list, is edited in place on each toggle, and
     * is exactly what the OK button returns, so a passed-in path with no matching loaded video
     * stays in the result.
     */
    private ArrayList<String> mImages;
    /**
     * Backing list of the grid adapter. It is always refilled in place, because the adapter holds
     * this same list object.
     */
    private ArrayList<Video> mShowingImages;
    /**
     * Every video from the last load whose file exists on disk, in the query's newest-first order.
     */
    private ArrayList<Video> mAllImages;
    /**
     * Click listeners cached by adapter position. Each one holds the Video that was at that
     * position when it was created, so the cache is cleared whenever mShowingImages is refilled.
     */
    private HashMap<Integer, ItemClickListener> mUserInfoListeners;
    /**
     * Maps an index in mDefaults to the loaded Video with that path, so preselected videos can be
     * added in the caller's order rather than in date order.
     */
    private HashMap<Integer, Video> mSelectedMaps;
    /**
     * Created lazily. Its size is the count shown on the OK button and the value compared against
     * maxCount.
     */
    private ArrayList<Video> mSelectedImages;
    /**
     * Set to the same list object as mImages by setDefaults, so selection toggles change it too.
     */
    private ArrayList<String> mDefaults;
    /**
     * Index 0 is the "all" entry, whose path equals allPicTxt. The same list object is handed to
     * the folder popup.
     */
    private ArrayList<VFolder> mFolders;
    private TextView tv_folder;
    private MyRecyclerView rv_photos;
    private ImageView iv_back;
    private TextView tv_ok;
    private VFolderPop mFolderPop;
    private PhotoAdapter mPAdapter;
    /**
     * Defaults to 9 unless the intent supplies "COUNT".
     */
    private int maxCount = 9;
    private String allPicTxt;
    private String[] permissions;
    private PermissionTipDialog permissionTipDialog;
    /**
     * The column order is relied on by index: 0 is the file path, 1 the display name, 2 the date
     * added, which is used for sorting.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media._ID,
    };
    /**
     * Loader ids. onCreateLoader builds a different query for each one.
     */
    private static final int LOAD_ALL = 0x00;
    private static final int LOAD_CATEGORY = 0x01;
    private TextView tv_time;
    private View bottomview;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_multivideopick);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        maxCount = intent.getIntExtra("COUNT", maxCount);
        mImages = intent.getStringArrayListExtra("VIDEOS");
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Must be set before requestPermission, which reads it.
        permissions = PermissionHelper.getReadWritePermission(false);
        allPicTxt = getResources().getString(R.string.MultiPick_txt_5);
        // Runs before any load so that onLoadFinished can mark the passed-in paths as selected.
        setDefaults(mImages);
        // Creates the lists and the adapter that onLoadFinished writes into, so it must run before
        // the loader can start.
        initPhotoList();
        // The date label is hidden until the user scrolls.
        tv_time.setVisibility(View.INVISIBLE);
        requestPermission();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        tv_ok = findViewById(R.id.tv_ok);
        tv_folder = findViewById(R.id.tv_folder);
        tv_time = findViewById(R.id.tv_time);
        rv_photos = findViewById(R.id.rv_photos);
        bottomview = findViewById(R.id.bottomview);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_folder.setOnClickListener(this);


        // While the grid scrolls, a label shows the date of the first visible video. The bottom
        // view appears only near the end of the list.
        rv_photos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    tv_time.setVisibility(View.INVISIBLE);
                } else {
                    tv_time.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (tv_time.getVisibility() == View.VISIBLE) {
                    int position = rv_photos.getFirstVisiblePosition();
                    Video video = mShowingImages.get(position);
                    tv_time.setText(DateUtil.formatDate(video.time, "yyyy-MM-dd"));
                }

                // show the bottom view when the last rows are reached
                if (rv_photos.getLastVisiblePosition() >= (mShowingImages.size() - 4)) {
                    bottomview.setVisibility(View.VISIBLE);
                } else {
                    bottomview.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.finish();
        } else if (id == R.id.tv_folder) {
            showFolders();
        } else if (id == R.id.tv_ok) {
            Intent intent = new Intent();
            // The full path list is returned, including defaults that never matched a loaded
            // video.
            intent.putExtra("VIDEOS", mImages);
            setResult(RESULT_OK, intent);
            this.finish();
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // LOAD_ALL queries every external video with no filter, sorted by date added, newest
        // first.
        if (id == LOAD_ALL) {
            return new CursorLoader(this,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null,
                    IMAGE_PROJECTION[2] + " DESC");
        } else if (id == LOAD_CATEGORY) {
            // LOAD_CATEGORY keeps rows whose path contains the "path" argument anywhere, wrapped
            // in % for SQL LIKE, so videos in subdirectories match too. This branch needs a
            // non-null args bundle.
            return new CursorLoader(this,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[0] + " like ?",
                    new String[]{"%" + args.getString("path") + "%"},
                    IMAGE_PROJECTION[2] + " DESC");
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            // A null or empty cursor leaves all lists as they were; only the button text and
            // folder label below are refreshed.
            if (cursor.getCount() > 0) {
                // The lists are cleared so that a reload replaces the earlier results instead of
                // appending to them.
                mAllImages.clear();
                mFolders.clear();
                mSelectedMaps.clear();
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    File file = new File(path);
                    // Rows whose file is missing are skipped entirely: they are not listed,
                    // counted or matched against defaults.
                    if (file.exists()) {
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                        long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                        // DATE_ADDED is in seconds and is scaled to milliseconds for DateUtil. For
                        // example, 1,700,000,000 becomes 1,700,000,000,000.
                        Video image = new Video(path, name, dateTime * 1000);
                        mAllImages.add(image);

                        // Defaults are matched by exact path. A path listed twice in mDefaults
                        // maps both of its indices to the same Video.
                        if (mDefaults != null && mDefaults.size() != 0) {
                            for (int i = 0; i < mDefaults.size(); i++) {
                                String defaultPath = mDefaults.get(i);
                                if (defaultPath.equals(image.path)) {
                                    image.selected = true;
                                    mSelectedMaps.put(i, image);
                                }
                            }
                        }

                        File folderFile = file.getParentFile();
                        // The first existing video creates the "all" entry, which makes the newest
                        // video its cover because of the DESC sort. Every later video only
                        // increments its count.
                        if (mFolders.size() == 0) {
                            VFolder allFolder = new VFolder();
                            allFolder.name = allPicTxt;
                            allFolder.path = allPicTxt;
                            allFolder.cover = image;
                            allFolder.isselected = true;
                            allFolder.count = 1;
                            mFolders.add(allFolder);
                        } else {
                            mFolders.get(0).count++;
                        }
                        // The probe holds only the path. contains and indexOf find an existing
                        // entry through VFolder.equals on this probe.
                        VFolder folder = new VFolder();
                        folder.path = folderFile.getAbsolutePath();
                        if (mFolders.contains(folder)) {
                            VFolder old = mFolders.get(mFolders.indexOf(folder));
                            old.count++;
                        } else {
                            folder.name = folderFile.getName();
                            // The first video seen in a directory, which is its newest one,
                            // becomes that folder's cover.
                            folder.cover = image;
                            folder.isselected = false;
                            mFolders.add(folder);
                        }
                    }
                } while (cursor.moveToNext());

                // Selections are added by walking mDefaults in order. As a result, mSelectedImages
                // follows the caller's order, and defaults with no loaded match are skipped.
                if (mDefaults != null && mDefaults.size() != 0) {
                    for (int i = 0; i < mDefaults.size(); i++) {
                        if (mSelectedMaps.get(i) != null) {
                            addSelected(mSelectedMaps.get(i));
                        }
                    }
                }

                // After a load the grid always shows every video, and the position-bound listeners
                // are dropped.
                mShowingImages.clear();
                clearItemListener();
                mShowingImages.addAll(mAllImages);
                mPAdapter.notifyDataSetChanged();
            }
        }
        // Shows the selection as a count over the limit, for example "(2/9)".
        tv_ok.setText(getResources().getString(R.string.MultiPick_txt_3) + "(" + getSelectedCount() + "/" + maxCount + ")");
        if (mFolders != null && mFolders.size() != 0) {
            tv_folder.setText(mFolders.get(0).name);
            // The label is reset to the "all" entry, since the grid now shows every video.
            mFolders.get(0).isselected = true;
        }

    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    protected void onDestroy() {
        // Drops the cached listeners of both the popup and the grid.
        if (mFolderPop != null) {
            mFolderPop.clearItemListener();
        }
        clearItemListener();
        super.onDestroy();
    }

    /**
     * If permission is already granted, this loads straight away. Otherwise it shows a tip dialog,
     * created once and reused. Agreeing starts the system request, and declining closes the
     * screen.
     */
    private void checkPermissionTip() {
        if (PermissionUtils.isGranted(permissions)) {
            //获取权限成功
            onPermissionOk();
        } else {
            if (permissionTipDialog == null) {
                permissionTipDialog = new PermissionTipDialog(this, getString(R.string.Permission_txt_file), getString(R.string.Permission_txt_file_des_video), new PermissionTipDialog.Listener() {
                    @Override
                    public void onResult(boolean agree) {
                        if (agree) {
                            requestPermission();
                        } else {
                            MultiVideoPickActivity.this.finish();
                        }
                    }
                });
            }
            permissionTipDialog.show();
        }
    }

    private void onPermissionOk() {
        // initLoader reuses an existing loader with this id instead of starting a new one.
        LoaderManager.getInstance(this).initLoader(LOAD_ALL, null, this);
    }

    private void requestPermission() {
        // Requests the permissions through PermissionX. For permanently denied permissions it
        // offers a dialog that leads to the settings screen. Loading starts only if every
        // permission is granted; otherwise a toast is shown and the grid stays empty.
        PermissionX.init(this).permissions(permissions)
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                }).request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                //获取权限成功
                onPermissionOk();
            } else {
                //获取权限失败
                showToastShort("您未通过读写权限，无法显示本地视频");
            }
        });

    }

    private void initPhotoList() {
        mFolders = new ArrayList<>();
        mAllImages = new ArrayList<>();
        mShowingImages = new ArrayList<>();
        mSelectedMaps = new HashMap<>();
        mPAdapter = new PhotoAdapter(this, mShowingImages);
        // Three columns. Each cell's height is set to a third of the screen width in
        // afterBindViewHolder, so the cells are square.
        rv_photos.setLayoutManager(new GridLayoutManager(this, 3));
        rv_photos.setAdapter(mPAdapter);
    }

    private void showPhotos(VFolder vFolder) {
        showPhotos(vFolder.path);
    }

    private void showPhotos(String folder) {
        mShowingImages.clear();
        clearItemListener();
        // The "all" entry is recognised by its path being equal to allPicTxt.
        if (folder.equals(allPicTxt)) {
            mShowingImages.addAll(mAllImages);
        } else {
            for (Video image : mAllImages) {
                // Filtering is by the file's parent directory, so only videos directly in the
                // folder are shown.
                if (new File(image.path).getParentFile().getAbsolutePath().equals(folder)) {
                    mShowingImages.add(image);
                }
            }
        }
        mPAdapter.notifyDataSetChanged();
    }

    private ArrayList<VFolder> getFolders() {
        return mFolders;
    }

    /**
     * Creates the list on first use and ignores an item that contains already reports as present,
     * so repeated calls never count a video twice.
     */
    private void addSelected(Video image) {
        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }
        if (mSelectedImages.contains(image)) {
            return;
        }
        mSelectedImages.add(image);
    }

    private boolean checkVideoData(Video image) {
        int maxSizeMB = getResources().getInteger(R.integer.video_max_size);
        int maxTimeSecond = getResources().getInteger(R.integer.video_max_time);
        // Limits come from integer resources and are converted to bytes and milliseconds. For
        // example, 50 MB becomes 52,428,800 bytes and 60 s becomes 60,000 ms. A limit of zero or
        // less disables that check. Size is checked first, so a video over both limits reports
        // only the size.
        long maxSize = maxSizeMB * 1024 * 1024;
        long maxTime = maxTimeSecond * 1000;
        if (maxSize > 0) {
            if (FileUtil.getFileSize(image.path) > maxSize) {
                showToastShort(String.format(getResources().getString(R.string.video_check_size_hint), String.valueOf(maxSizeMB)));
                return false;
            }
        }
        if (maxTime > 0) {
            if (FileUtil.getVideoFileTime(image.path) > maxTime) {
                showToastShort(String.format(getResources().getString(R.string.video_check_time_hint), String.valueOf(maxTimeSecond)));
                return false;
            }
        }

        return true;
    }

    /**
     * Does nothing if nothing has been selected yet or the item isn't in the list.
     */
    private void removeSelected(Video image) {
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

    private void setDefaults(ArrayList<String> images) {
        this.mDefaults = images;
    }

    private void showFolders() {
        // Does nothing before a load has produced any folders.
        if (mFolders == null || mFolders.size() == 0) {
            return;
        }
        if (mFolderPop == null) {
            // The popup is built once and shares mFolders, so folders from later loads appear in
            // it without another setFolders call.
            mFolderPop = new VFolderPop(this);
            mFolderPop.setFolders(mFolders);
            mFolderPop.setListener(new VFolderPop.Listener() {
                @Override
                public void onSelect(VFolder folder) {
                    // Only the chosen folder keeps its flag, and the popup draws its marker from
                    // that flag.
                    for (VFolder vFolder : mFolders) {
                        vFolder.isselected = false;
                    }
                    folder.isselected = true;
                    showPhotos(folder);
                    tv_folder.setText(folder.name);
                }
            });
        }
        int count = mFolders.size();
        // Each row is 40dp high and at most seven rows are shown. For example, 3 folders give a
        // 120dp popup and 12 folders give 280dp.
        int showCount = 7;
        if (count < showCount) {
            showCount = count;
        }
        int height = DisplayUtil.dip2px(showCount * 40, this);
        mFolderPop.setHeight(height);
        // A drop-down normally starts at the anchor's bottom. Moving it up by its own height plus
        // the anchor's height puts the popup's bottom edge at the anchor's top, so it opens
        // upward.
        int faliOffset = -(height + tv_folder.getHeight());
        mFolderPop.showAsDropDown(tv_folder, 0, faliOffset);
    }

    private class PhotoAdapter extends BaseAdapter<PhotoHolder, Video> {
        public PhotoAdapter(Context context, ArrayList<Video> datas) {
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
            Video image = getItem(position);

            View itemView = holder.itemView;
            // Makes each cell as tall as a third of the screen width, matching the three-column
            // grid.
            itemView.getLayoutParams().height = DisplayUtil.getDisplayMetrics(getContext()).widthPixels / 3;

            // Loads a 200x200 thumbnail from the file path with no animation or transform, and
            // caches the source data on disk.
            Glide.with(getContext()).load(image.path).override(200, 200).dontAnimate().dontTransform().diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.iv_photo);

            if (image.selected) {
                holder.iv_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_on));
                holder.v_trans.setVisibility(View.VISIBLE);
            } else {
                holder.iv_switch.setImageBitmap(ResBitmapCache.getInstance(getApplication()).get(R.drawable.multi_check_no));
                holder.v_trans.setVisibility(View.GONE);
            }
            // Both the thumbnail and the check area share one cached listener for this position.
            holder.iv_photo.setOnClickListener(addItemListener(position, image));
            holder.checkRL.setOnClickListener(addItemListener(position, image));

        }
    }

    private class PhotoHolder extends RecyclerView.ViewHolder {
        public ImageView iv_photo;
        public RelativeLayout checkRL;
        public ImageView iv_switch;
        public View v_trans;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_switch = itemView.findViewById(R.id.iv_switch);
            checkRL = itemView.findViewById(R.id.checkRL);
            v_trans = itemView.findViewById(R.id.v_trans);
        }
    }

    /**
     * Returns the listener cached for the position, or creates one bound to the given item. A
     * cached listener keeps its original Video even if a different item is bound later, so the
     * cache must be cleared whenever the shown list changes.
     */
    private ItemClickListener addItemListener(int position, Video item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(position);
        if (listener == null) {
            listener = new ItemClickListener(item);

            mUserInfoListeners.put(position, listener);
        }
        return listener;
    }

    /**
     * Toggles one video's selection and keeps mSelectedImages, mImages and the button count in
     * step.
     */
    private class ItemClickListener implements View.OnClickListener {
        private Video mItem;

        public ItemClickListener(Video item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.checkRL || id == R.id.iv_photo) {
                if (mItem.selected) {
                    mItem.selected = false;
                    removeSelected(mItem);
                    // Removes the first occurrence of this path from the returned list.
                    mImages.remove(mItem.path);
                    tv_ok.setText(getResources().getString(R.string.MultiPick_txt_3) + "(" + getSelectedCount() + "/" + maxCount + ")");
                } else {

                    // Once the limit is reached, further selections are ignored without any
                    // message.
                    if (getSelectedCount() >= maxCount) {
                        return;
                    }

                    // checkVideoData shows its own toast when a limit is exceeded.
                    if (!checkVideoData(mItem)) {
                        return;
                    }

                    mItem.selected = true;
                    addSelected(mItem);
                    mImages.add(mItem.path);
                    tv_ok.setText(getResources().getString(R.string.MultiPick_txt_3) + "(" + getSelectedCount() + "/" + maxCount + ")");
                }
                // Refreshes the whole grid so the check mark and overlay are redrawn.
                mPAdapter.notifyDataSetChanged();
            }
        }
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }
}
