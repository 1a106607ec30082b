package com.bratetix.commonapp.module.taglist.rank;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posted by TagListHelper with the gift tags of the rank pages; tags is null on failure.
 */
public class RankGiftsStatus implements Serializable {
    public ArrayList<TagItem> tags;
}
