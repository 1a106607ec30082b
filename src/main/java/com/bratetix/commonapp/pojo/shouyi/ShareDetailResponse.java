/*
 * Extends ResponseResult with a list of ShareRecordItem, a type taken from the module package
 * rather than pojo.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.module.personalfunc.tuiguang.ShareRecordItem;
import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class ShareDetailResponse extends ResponseResult {
    public ArrayList<ShareRecordItem> data;
}
