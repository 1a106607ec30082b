/*
 * Extends ResponseResult with a list field data of WanItem entries.
 */
package com.bratetix.commonapp.pojo.room.wan;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class WanListResponse extends ResponseResult {
    public ArrayList<WanItem> data;
}
