package com.bratetix.commonapp.module.taglist.dynamictag;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posted by TagListHelper with the tags offered when publishing; tags is null on failure.
 */
public class PublishTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
}
