package com.bratetix.commonapp.module.taglist.dynamictag;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posted by TagListHelper with the dynamic tags; tags is null on failure.
 */
public class DynamicTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
    public int dynamicContentMode;
}
