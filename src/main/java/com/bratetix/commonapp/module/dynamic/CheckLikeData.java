/*
 * Holds one post id, a like flag and an int hashCode tag.
 */
package com.bratetix.commonapp.module.dynamic;

public class CheckLikeData {
    public int hashCode;
    public String dynamicid = "";
    public boolean islike;
}
