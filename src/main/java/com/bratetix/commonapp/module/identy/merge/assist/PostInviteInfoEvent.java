/*
 * Pairs a message string with an int hashCode, as public fields.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

public class PostInviteInfoEvent {
    public int hashCode;
    public String msg;
}
