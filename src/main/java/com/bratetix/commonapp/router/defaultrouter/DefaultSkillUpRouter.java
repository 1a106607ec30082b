/*
 * Routes to SkillDetailEditActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.skill.mineedit.up.SkillDetailEditActivity;

public class DefaultSkillUpRouter extends ClassRouter {
    public DefaultSkillUpRouter() {
        super(SkillDetailEditActivity.class);
    }
}
