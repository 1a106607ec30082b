/*
 * Routes to SkillTypesMoreActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.skilluser.types.SkillTypesMoreActivity;

public class DefaultSkillTypesMoreRouter extends ClassRouter {
    public DefaultSkillTypesMoreRouter() {
        super(SkillTypesMoreActivity.class);
    }
}
