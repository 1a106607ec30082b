/*
 * Carries the comment list for one post, together with that post's id.
 */
package com.bratetix.commonapp.module.dynamic.comments;

import com.bratetix.commonapp.pojo.dynamic.CommentItem;

import java.util.ArrayList;

public class CommentsResultData {
    public String dynamicid = "";
    public ArrayList<CommentItem> list;
}
