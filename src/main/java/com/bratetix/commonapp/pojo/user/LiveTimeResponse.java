/*
 * Response carrying a list of LiveTimeItem entries in data.
 */
package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class LiveTimeResponse extends ResponseResult {
    public ArrayList<LiveTimeItem> data;
}
