/*
 * A server response wrapper whose data field holds the face item list.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class FaceListResponse extends ResponseResult {
    public ArrayList<FaceItem> data;
}
