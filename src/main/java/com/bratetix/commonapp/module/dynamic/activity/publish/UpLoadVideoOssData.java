/*
 * Holds one upload's tempname string as its only field.
 */
package com.bratetix.commonapp.module.dynamic.activity.publish;

public class UpLoadVideoOssData {
    public String tempname;
}
