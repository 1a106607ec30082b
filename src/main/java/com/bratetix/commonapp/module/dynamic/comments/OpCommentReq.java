/*
 * Carries a comment id along with the isDynamicSelf flag.
 */
package com.bratetix.commonapp.module.dynamic.comments;

public class OpCommentReq {
    public String commentid = "";
    public boolean isDynamicSelf;
}
