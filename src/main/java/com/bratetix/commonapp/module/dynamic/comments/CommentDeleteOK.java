/*
 * Carries the id of a comment that was deleted.
 */
package com.bratetix.commonapp.module.dynamic.comments;

public class CommentDeleteOK {
    public String commentid = "";
}
