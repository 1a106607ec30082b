/*
 * Carries a post id; FavVideoListActivity removes the matching item from its list.
 */
package com.bratetix.commonapp.module.dynamic.event;

public class DeleteDynamicData {
    public String id = "";
}
