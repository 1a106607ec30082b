/*
 * A response whose data is a list of clan entries.
 */
package com.bratetix.commonapp.pojo.clan;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class JiaZuListResponse extends ResponseResult {
    public ArrayList<JiaZuItem> data;
}
