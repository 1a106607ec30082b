/*
 * Shows the locally stored playlist and keeps it in step with events from elsewhere in the app. On
 * creation the list is read from MusicPlayCache and handed to PlayListViewHelper, which renders
 * it. EventBus handlers then add finished cloud downloads and scanned files, delete entries
 * through a more-options dialog, and move the playing flag when playback changes. Handlers that
 * change which items are in the list write the whole list back to the cache and refresh the count
 * label. They all run on the main thread, where mMusics is read and changed.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local;

import android.os.Bundle;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicControlData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.MusicCloudResult;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.dialog.LocalMoreDialog;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.dialog.MusicLocalShowMore;
import com.bratetix.commonapp.module.room.extra.music.scan.MusicScanItem;
import com.bratetix.commonapp.module.room.extra.music.scan.MusicScanResult;
import com.bratetix.commonapp.pojo.music.MusicItem;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//本地音乐
public class PlayListFragment extends BaseFragment {

    /**
     * Backing playlist for this screen; it is non-null once initList has run.
     */
    private ArrayList<MusicPlayItem> mMusics;
    private MyRecyclerView rv_list;
    private PlayListViewHelper playListViewHelper;
    private TextView tv_num;
    private LocalMoreDialog localMoreDialog;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_playlist);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the handlers below receive events for
        // the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_num = (TextView) findViewById(R.id.tv_num);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        mMusics = MusicPlayCache.getCache(App.getApp());
        // A missing cache gives an empty list, so the handlers can append to it.
        if (mMusics == null) {
            mMusics = new ArrayList<>();
        }
        changeMusicSize();
        // The helper is built once; later calls only refresh it.
        if (playListViewHelper == null) {
            playListViewHelper = new PlayListViewHelper(getActivity());
            playListViewHelper.setNowModule(AdapterConstant.MODULE_MUSIC_PLAYLIST);
            playListViewHelper.setList(mMusics);
            playListViewHelper.setListView(rv_list);
            playListViewHelper.initAdapter();
        }
        playListViewHelper.notifyAdapter();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloudResult(MusicCloudResult event) {
        if (mMusics == null) {
            mMusics = new ArrayList<>();
        }
        MusicItem cloudItem = event.item;
        int oldSize = mMusics.size();
        boolean canAdd = true;
        for (MusicPlayItem item : mMusics) {
            // A download is skipped when an entry already has its address as download_url, so one
            // cloud track is not listed twice.
            if (cloudItem.address.equals(item.download_url)) {
                canAdd = false;
                break;
            }
        }

        if (canAdd) {
            MusicPlayItem item = new MusicPlayItem();
            item.file = cloudItem.getFilePath();
            item.download_url = cloudItem.address;
            item.musicname = cloudItem.name;
            item.singer = cloudItem.singer;
            item.isplaying = false;
            mMusics.add(item);
            // Only the appended row is announced, at the old size, which is the new item's index.
            playListViewHelper.notifyItemRangeInserted(oldSize, 1);
            //缓存数据
            MusicPlayCache.saveCache(App.getApp(), mMusics);
            changeMusicSize();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicMoreShow(MusicLocalShowMore showMore) {
        if (localMoreDialog == null) {
            localMoreDialog = new LocalMoreDialog(getActivity());
            localMoreDialog.setListener(new LocalMoreDialog.Listener() {
                @Override
                public void onDelete(MusicPlayItem item, int index) {
                    super.onDelete(item, index);
                    if (item != null) {
                        // Removes the entry the dialog handed back, then refreshes the whole
                        // adapter because the positions after it shift.
                        mMusics.remove(item);
                        playListViewHelper.notifyAdapter();
                        MusicPlayCache.saveCache(getActivity().getApplication(), mMusics);

                        // When the deleted item was playing, a MusicControlData with type 2 is
                        // posted for the playback side to act on.
                        if(item.isplaying){
                            MusicControlData musicControlData=new MusicControlData();
                            musicControlData.type=2;
                            EventBus.getDefault().post(musicControlData);
                        }
                        changeMusicSize();
                    }
                }
            });
        }
        // The dialog is created once and reused; each event only swaps in the item and its
        // position.
        localMoreDialog.setItem(showMore.item, showMore.index);
        localMoreDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayListChange(PlayListChangeData playListChangeData) {
        //播放列表发生改变
        if (ListUtil.isEmptyOrNull(mMusics)) {
            return;
        }

        int len = mMusics.size();
        // Example: old 1 and new 3 on a 4-item list clears item 1 and marks item 3. An old index
        // equal to the new one or out of range leaves the old item alone, and an out-of-range new
        // index marks nothing.
        if (playListChangeData.old_index == playListChangeData.new_index
                || playListChangeData.old_index >= len
                || playListChangeData.old_index < 0) {
            //没变化

        } else {
            MusicPlayItem old_item = mMusics.get(playListChangeData.old_index);
            old_item.isplaying = false;
            old_item.ispause = false;
            if (playListViewHelper != null) {
                playListViewHelper.notifyItemChanged(playListChangeData.old_index);
            }
        }

        if (playListChangeData.new_index < len && playListChangeData.new_index >= 0) {
            MusicPlayItem new_item = mMusics.get(playListChangeData.new_index);
            new_item.isplaying = true;
            new_item.ispause = false;
            if (playListViewHelper != null) {
                playListViewHelper.notifyItemChanged(playListChangeData.new_index);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(MusicScanResult result) {
        int cSize = 0;
        int added = 0;
        if (!ListUtil.isEmptyOrNull(result.list)) {
            // Existing entries are keyed by file path, and a scanned file is added only when no
            // entry present before the scan has that path.
            HashMap<String, MusicPlayItem> tempMap = new HashMap<>();
            if (!ListUtil.isEmptyOrNull(mMusics)) {
                cSize = mMusics.size();
                for (MusicPlayItem item : mMusics) {
                    tempMap.put(item.file, item);
                }
            }

            for (MusicScanItem scanItem : result.list) {
                boolean canAdd = true;
                if (tempMap.size() == 0) {
                    canAdd = true;
                } else if (tempMap.containsKey(scanItem.filepath)) {
                    canAdd = false;
                }
                if (canAdd) {
                    MusicPlayItem item = new MusicPlayItem();
                    item.musicname = scanItem.musicname;
                    item.singer = scanItem.singer;
                    item.isplaying = false;
                    item.file = scanItem.filepath;
                    mMusics.add(item);
                    added++;
                }
            }

            // The new rows start at the old size cSize and are announced as one range; added can
            // be 0 when every scanned file was already listed.
            playListViewHelper.notifyItemRangeInserted(cSize, added);
        }
        //缓存数据
        changeMusicSize();
        // The cache and count are written even when the scan brought nothing new.
        MusicPlayCache.saveCache(App.getApp(), mMusics);
    }

    private void changeMusicSize() {
        // Shows 0 when there is no list yet; tv_num must have been found in onFindView before this
        // runs.
        int size = mMusics == null ? 0 : mMusics.size();
        tv_num.setText(String.format(getResources().getString(R.string.music_local_scan_num_format), String.valueOf(size)));
    }
}
