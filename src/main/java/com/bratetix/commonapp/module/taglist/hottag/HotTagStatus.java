/*
 * Serializable data holder carrying a list of TagItem values and two int fields, with no behavior.
 */
package com.bratetix.commonapp.module.taglist.hottag;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

public class HotTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
    public int index;//当前高亮的标签
    public int hashCode;
}
