/*
 * Carries the id of a comment that is to be deleted.
 */
package com.bratetix.commonapp.module.dynamic.comments;

public class DeleteCommentReq {
    public String commentid = "";
}
