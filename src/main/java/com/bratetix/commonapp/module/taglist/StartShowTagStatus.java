/*
 * EventBus payload carrying the start-show tag list and the requested index.
 */
package com.bratetix.commonapp.module.taglist;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

public class StartShowTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
    public int index;
}
