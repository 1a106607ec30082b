package com.bratetix.commonapp.module.taglist.gametag;

import com.bratetix.commonapp.pojo.tag.TagItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Posted by TagListHelper with the game-show tags; tags is null on failure.
 */
public class GameShowTagStatus implements Serializable {
    public ArrayList<TagItem> tags;
}
