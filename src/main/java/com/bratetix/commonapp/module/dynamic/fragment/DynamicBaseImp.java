/*
 * Mode constants, plus a getter returning one of them.
 */
package com.bratetix.commonapp.module.dynamic.fragment;

public interface DynamicBaseImp {
    int MODE_NORMAL = 0;// 普通
    int MODE_PIC = 1;// 图文
    int MODE_VIDEO = 2;//视频

    public int getMode();
}
