package com.bratetix.commonapp.module.shop.activity.fansgroup;

/**
 * Asks the live room to show the fan group member list.
 */
public class ShowFGListEvent {
}
