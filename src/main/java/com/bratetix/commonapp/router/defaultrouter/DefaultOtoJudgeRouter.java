/*
 * Routes to OtoJudgeActivity by passing its class to the ClassRouter base constructor.
 */
package com.bratetix.commonapp.router.defaultrouter;

import com.bratetix.commonapp.module.oto.judge.OtoJudgeActivity;

public class DefaultOtoJudgeRouter extends ClassRouter {
    public DefaultOtoJudgeRouter() {
        super(OtoJudgeActivity.class);
    }
}
