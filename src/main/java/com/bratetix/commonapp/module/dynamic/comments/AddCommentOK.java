/*
 * Carries the id of the post that a comment was added to.
 */
package com.bratetix.commonapp.module.dynamic.comments;

public class AddCommentOK {
    public String dynamicid = "";
}
