/*
 * Carries one file string and reports through StringUtil whether it is non-empty.
 */
package com.bratetix.commonapp.module.identy;

import lib.util.StringUtil;

public class IdenSaveParam {
    public String file;

    public boolean hasFile() {
        return !StringUtil.isEmptyOrNull(file);
    }
}
