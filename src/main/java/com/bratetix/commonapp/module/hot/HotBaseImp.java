/*
 * Empty marker type; GuiZuTuiJianFragment and HotOnlyFragment both implement it.
 */
package com.bratetix.commonapp.module.hot;

public interface HotBaseImp {
}
