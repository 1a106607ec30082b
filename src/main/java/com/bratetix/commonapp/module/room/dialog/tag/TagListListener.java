package com.bratetix.commonapp.module.room.dialog.tag;

/**
 * Empty default body. Subclasses receive the chosen tag's name and id.
 */
public class TagListListener {
    public void onSelected(String tag,String id){

    }
}
