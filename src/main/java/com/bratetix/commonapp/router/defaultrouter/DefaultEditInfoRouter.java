/*
 * Opens EditInfoActivity through ClassRouter, keeping extras on a passed intent.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.editinfo.EditInfoActivity;

public class DefaultEditInfoRouter extends ClassRouter {
    public DefaultEditInfoRouter() {
        super(EditInfoActivity.class);
    }
}
