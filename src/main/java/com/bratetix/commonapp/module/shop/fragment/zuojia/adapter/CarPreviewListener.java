/*
 * Callback class with empty hooks; the grid adapter calls onPreview with the item's id when a car
 * image is tapped.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.adapter;

public class CarPreviewListener {
    public void onPreview(String carid){

    }

    public void onResume(){

    }

    public void onPause(){

    }
}
