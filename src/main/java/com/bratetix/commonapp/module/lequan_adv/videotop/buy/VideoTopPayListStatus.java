package com.bratetix.commonapp.module.lequan_adv.videotop.buy;

import com.bratetix.commonapp.pojo.dynamic.VideoTopPayItem;

import java.util.ArrayList;

/**
 * Posted by DynamicListHelper with the video-top offers and the pay types; list is null on failure.
 */
public class VideoTopPayListStatus {
    public ArrayList<VideoTopPayItem> list;
    public String androidalitype;
    public String androidwxtype;
}
