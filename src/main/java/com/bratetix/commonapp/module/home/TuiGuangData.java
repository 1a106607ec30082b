package com.bratetix.commonapp.module.home;

import com.bratetix.commonapp.pojo.room.RoomAdv;

import java.util.ArrayList;

/**
 * Posted by FloatAdvFL with the promotion pictures for the home screen's floating banner.
 */
public class TuiGuangData {
    public ArrayList<RoomAdv> img_list;
}
