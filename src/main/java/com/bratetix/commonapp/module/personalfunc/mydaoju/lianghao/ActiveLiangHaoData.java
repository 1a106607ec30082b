package com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao;

/**
 * Posted after the pretty number lianghaoid was activated.
 */
public class ActiveLiangHaoData {
    public String lianghaoid;
}
