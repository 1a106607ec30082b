package com.bratetix.commonapp.module.setting.about;

import com.bratetix.commonapp.pojo.setting.about.AboutItem;

import java.util.ArrayList;

/**
 * The about entries, posted by AboutDetailHelper (null when the request failed).
 */
public class AboutDetailData {
    public ArrayList<AboutItem> list;
}
