/*
 * Routes to UserSkillDetailActivity; ClassRouter does all the work, given only this activity
 * class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.skill.UserSkillDetailActivity;

public class DefaultUserSkillRouter extends ClassRouter {
    public DefaultUserSkillRouter() {
        super(UserSkillDetailActivity.class);
    }
}
