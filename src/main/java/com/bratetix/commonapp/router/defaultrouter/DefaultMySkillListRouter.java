/*
 * Routes to MySkillListActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.user.skill.mineedit.MySkillListActivity;

public class DefaultMySkillListRouter extends ClassRouter {
    public DefaultMySkillListRouter() {
        super(MySkillListActivity.class);
    }
}
