/*
 * A list of pay options, together with the androidalitype and androidwxtype strings.
 */
package com.bratetix.commonapp.pojo.dynamic;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class VideoTopPayListResponse extends ResponseResult {
    public ArrayList<VideoTopPayItem> data;
    public String androidalitype;
    public String androidwxtype;
}
