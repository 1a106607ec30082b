/*
 * Lists audio files found through MediaStore so the user can pick some and hand them back.
 * afterOnCreate builds the list and adapter, then starts a CursorLoader; onLoadFinished filters
 * its rows into mMusics and shows them with a count. Tapping the scan row restarts the loader.
 * Submit gathers the items whose selected flag is set, posts them on the default EventBus as a
 * MusicScanResult and closes the screen.
 */
package com.bratetix.commonapp.module.room.extra.music.scan;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.module.room.extra.music.scan.adapter.MusicScanAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫描本地歌曲页面
 */
public class MusicScanActivity extends BaseRouterActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    private ImageView iv_back;

    private LinearLayout scanLL;

    private MyRecyclerView rv_list;

    private MusicScanAdapter mAdapter;

    private TextView tv_submit;
    private TextView tv_num;

    private MusicScanResult musicScanResult;

    /**
     * Columns read for each track. The code reaches them by index: 0 is the path, 1 the title, 2
     * the added time used for sorting, 3 the artist and 4 the duration.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Audio.AudioColumns.DATA,                     // 路径
            MediaStore.Audio.AudioColumns.TITLE,                    // 标题
            MediaStore.Audio.AudioColumns.DATE_ADDED,                // 添加时间
            MediaStore.Audio.AudioColumns.ARTIST,                   // 艺术家
            MediaStore.Audio.AudioColumns.DURATION, // 时长ms
            MediaStore.Audio.Media._ID,// 对应的 id

    };

    private static final int LOAD_ALL = 0;
    private static final int LOAD_CATEGORY = 1;


    private ArrayList<MusicScanItem> mMusics;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_localmusic_scan);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // initList must come before the loader starts, because onLoadFinished writes into mMusics
        // and notifies mAdapter.
        initList();
        getSupportLoaderManager().initLoader(LOAD_ALL, null, this);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        scanLL = (LinearLayout) findViewById(R.id.scanLL);

        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        tv_num.setText(String.format(getResources().getString(R.string.music_local_scan_num_format), "0"));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        scanLL.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.scanLL) {
            startScan();
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_submit) {
            submit();
        }
    }

    private void initList() {
        if (mMusics == null) {
            mMusics = new ArrayList<>();
        }

        if (mAdapter == null) {
            mAdapter = new MusicScanAdapter(this, mMusics);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
    }

    /**
     * restartLoader discards the loader's previous result and queries again, whereas initLoader
     * would hand back the result it already has.
     */
    private void startScan() {
        // scans again: the songs MediaStore knows now
        getSupportLoaderManager().restartLoader(LOAD_ALL, null, this);
    }

    /**
     * Does nothing, and leaves the screen open, when there are no tracks or none is selected. The
     * result object is reused across calls and gets a new list each time.
     */
    private void submit() {
        if (ListUtil.isEmptyOrNull(mMusics)) {
            return;
        }
        ArrayList<MusicScanItem> list = new ArrayList<>();
        for (MusicScanItem ms : mMusics) {
            if (ms.selected) {
                list.add(ms);
            }
        }

        if (ListUtil.isEmptyOrNull(list)) {
            return;
        }

        if (musicScanResult == null) {
            musicScanResult = new MusicScanResult();
        }
        musicScanResult.list = list;
        EventBus.getDefault().post(musicScanResult);

        finish();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOAD_ALL) {
            return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, null, null, IMAGE_PROJECTION[2] + " DESC");
        } else if (id == LOAD_CATEGORY) {
            return new CursorLoader(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, //
                    IMAGE_PROJECTION[0] + " like ?", new String[]{"%" + args.getString("path") + "%"},// 选择项
                    IMAGE_PROJECTION[2] + " DESC");// 排序
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor leaves mMusics as it was, and the count below then shows the size
        // of that earlier list.
        if (data != null && data.getCount() > 0) {
            mMusics.clear();
            data.moveToFirst();
            // A continue inside this do-while jumps to the moveToNext condition, so skipped rows
            // still advance the cursor.
            do {
                String filepath = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                // Rows whose file no longer exists on disk are skipped.
                if (!new File(filepath).exists()) {
                    continue;
                }
                // Duration is in milliseconds, so a 29,999 ms track is dropped and a 30,000 ms
                // track is kept.
                long duration = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[4]));
                // skip tracks shorter than 30 seconds
                if (duration < 30 * 1000) {
                    continue;
                }
                String musicname = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                String singer = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                // The literal <unknown> artist, in any letter case, is stored as null, the same as
                // a missing artist.
                if (!StringUtil.isEmptyOrNull(singer)) {
                    if (singer.toLowerCase().equals("<unknown>")) {
                        singer = null;
                    }
                }

                MusicScanItem item = new MusicScanItem();
                item.filepath = filepath;
                item.musicname = musicname;
                item.singer = singer;
                mMusics.add(item);

            } while (data.moveToNext());
            mAdapter.notifyDataSetChanged();
        }

        // Shows how many tracks passed the filters, not how many rows the cursor returned.
        tv_num.setText(String.format(getResources().getString(R.string.music_local_scan_num_format), String.valueOf(mMusics.size())));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
