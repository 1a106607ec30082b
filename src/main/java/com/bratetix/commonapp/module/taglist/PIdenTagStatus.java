package com.bratetix.commonapp.module.taglist;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posted by TagListHelper with the identity tags; tags is null on failure.
 */
public class PIdenTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
}
