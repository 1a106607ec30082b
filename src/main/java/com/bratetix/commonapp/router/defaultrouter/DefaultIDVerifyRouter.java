/*
 * Opens MergeAuthActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.identy.merge.MergeAuthActivity;

public class DefaultIDVerifyRouter extends ClassRouter {
    public DefaultIDVerifyRouter() {
        super(MergeAuthActivity.class);
    }
}
