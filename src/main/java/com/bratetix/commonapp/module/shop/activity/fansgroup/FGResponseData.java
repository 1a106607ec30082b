package com.bratetix.commonapp.module.shop.activity.fansgroup;

import com.bratetix.commonapp.pojo.shop.fansgroup.FGInfoResponse;

/**
 * The fan group info, posted by FGInfoHelper (null when the request failed).
 */
public class FGResponseData {
    public FGInfoResponse fgResponse;
}
