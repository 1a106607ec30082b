/*
 * Routes to SkillUserMainActivity; ClassRouter does all the work, given only this activity class.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.skilluser.SkillUserMainActivity;

public class DefaultSkillUserMainRouter extends ClassRouter {
    public DefaultSkillUserMainRouter() {
        super(SkillUserMainActivity.class);
    }
}
