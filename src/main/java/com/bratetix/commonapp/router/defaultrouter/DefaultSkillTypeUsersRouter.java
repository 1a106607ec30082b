/*
 * Routes to SkillTypeUsersActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.skilluser.types.SkillTypeUsersActivity;

public class DefaultSkillTypeUsersRouter extends ClassRouter {
    public DefaultSkillTypeUsersRouter() {
        super(SkillTypeUsersActivity.class);
    }
}
