/*
 * Response carrying the withdrawal record entries as a list in data.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class WithDrawRecordResponse extends ResponseResult {
    public ArrayList<WithDrawRecordItem> data;
}
