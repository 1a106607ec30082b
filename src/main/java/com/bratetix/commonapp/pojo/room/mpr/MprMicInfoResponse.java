/*
 * A response holding three lists of mic user entries: on mic, waiting and private.
 */
package com.bratetix.commonapp.pojo.room.mpr;

import com.google.gson.annotations.SerializedName;
import com.bratetix.commonapp.pojo.ResponseResult;

import java.util.ArrayList;

public class MprMicInfoResponse extends ResponseResult {

    public ArrayList<UpdateMicPcItem> mic;
    public ArrayList<UpdateMicPcItem> wait;
    /**
     * The JSON key "private" is a Java keyword, so it is mapped through SerializedName.
     */
    @SerializedName("private")
    public ArrayList<UpdateMicPcItem> priMic;
}
