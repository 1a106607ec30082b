/*
 * Opens EditLiveCoverActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.editinfo.EditLiveCoverActivity;

public class DefaultEditCoverRouter extends ClassRouter {
    public DefaultEditCoverRouter() {
        super(EditLiveCoverActivity.class);
    }
}
