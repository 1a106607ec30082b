/*
 * A response whose data is a list of comments.
 */
package com.bratetix.commonapp.pojo.dynamic;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class CommentListResponse extends ResponseResult {
    public ArrayList<CommentItem> data;
}
