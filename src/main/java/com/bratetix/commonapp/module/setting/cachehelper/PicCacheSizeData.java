package com.bratetix.commonapp.module.setting.cachehelper;

/**
 * A cache size as shown, posted by CacheSizeHelper.
 */
public class PicCacheSizeData {
    public String cacheSize;
}
