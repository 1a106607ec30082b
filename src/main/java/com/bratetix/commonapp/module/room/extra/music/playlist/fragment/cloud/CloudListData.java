package com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud;

import com.bratetix.commonapp.pojo.music.MusicItem;
import java.util.ArrayList;

public class CloudListData {
    /** type: 0 list page, 1 search result. A null list means the request failed. */
    public int type;
    public ArrayList<MusicItem> list;
}
