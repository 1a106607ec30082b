/*
 * Routes to SkillOtherEditActivity, despite the price name, through the ClassRouter base
 * constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.skill.mineedit.edit.SkillOtherEditActivity;

public class DefaultSkillPriceRouter extends ClassRouter {
    public DefaultSkillPriceRouter() {
        super(SkillOtherEditActivity.class);
    }
}
