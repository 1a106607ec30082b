/*
 * Carries one int field named hashCode, separate from Object.hashCode(), which it does not
 * override.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

public class ReplySetData {
    public int hashCode;
}
