package com.bratetix.commonapp.module.personalfunc.tuiguang;

/**
 * The promotion rules text.
 */
public class XingTanDetailData {
    public String detail;
}
