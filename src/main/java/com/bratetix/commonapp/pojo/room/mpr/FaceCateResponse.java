/*
 * A server response wrapper whose data field holds the face category list.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class FaceCateResponse extends ResponseResult {
    public ArrayList<FaceCateItem> data;
}
