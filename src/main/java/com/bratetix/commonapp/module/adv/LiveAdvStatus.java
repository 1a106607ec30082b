package com.bratetix.commonapp.module.adv;

import com.bratetix.commonapp.pojo.adv.AdvResponse;

/**
 * Ads of one live tag; tag is the tag id they were asked for.
 */
public class LiveAdvStatus {
    public AdvResponse advResponse;
    public String tag;
}
