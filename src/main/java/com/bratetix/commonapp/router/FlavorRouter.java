/*
 * Binds RouterManager route keys to the router classes for this build, each key getting its own
 * new router instance. SEARCHUSERACTIVITY and HOMETOPRIGHTACTIVITY both lead to
 * SearchUserWithHotActivity, through SearchRouter and HomeTopRightRouter.
 */
package com.bratetix.commonapp.router;

import com.bratetix.commonapp.router.manager.RouterManager;

public class FlavorRouter {

    /**
     * Every call creates new router objects; the routers hold no state, so which instance serves a
     * key does not change its behaviour.
     */
    public static void setActivity() {
        RouterManager.setActivity(RouterManager.MAINBACTIVITY, new MainBRouter());
        RouterManager.setActivity(RouterManager.MAINCACTIVITY, new MainCRouter());
        RouterManager.setActivity(RouterManager.HOMETOPRIGHTACTIVITY, new HomeTopRightRouter());
        RouterManager.setActivity(RouterManager.HOMETOPLEFTACTIVITY, new HomeTopLeftRouter());
        RouterManager.setActivity(RouterManager.SEARCHUSERACTIVITY, new SearchRouter());
        RouterManager.setActivity(RouterManager.FRIENDLISTACTIVITY, new FriendRouter());
        RouterManager.setActivity(RouterManager.FILTERUSERACTIVITY, new FilterRouter());
        RouterManager.setActivity(RouterManager.KAISHOUHUACTIVITY, new ShouHuRouter());
        RouterManager.setActivity(RouterManager.TAGLIVEACTIVITY, new TagLiveRouter());
        RouterManager.setActivity(RouterManager.AMAPGETLOCATIONACTIVITY, new AmapGetLocationRouter());
        RouterManager.setActivity(RouterManager.LANVAUTHACTIVITY, new LanVAuthRouter());
        RouterManager.setActivity(RouterManager.BUYZUOJIAACTIVITY, new BuyZuoJiaRouter());
        RouterManager.setActivity(RouterManager.BUYLIANGHAOACTIVITY, new BuyLiangHaoRouter());
        RouterManager.setActivity(RouterManager.CHATSETTINGACTIVITY, new ChatSettingRouter());
    }
}
