package com.bratetix.commonapp.router;

import com.bratetix.commonapp.router.manager.RouterManager;

public class FlavorRouter {

    /**
     * One router instance per key. HOMETOPRIGHTACTIVITY and SEARCHUSERACTIVITY both open
     * SearchUserWithHotActivity, through separate router classes.
     */
    public static void setActivity() {
        RouterManager.setActivity("MAINBACTIVITY", new MainBRouter());
        RouterManager.setActivity("MAINCACTIVITY", new MainCRouter());
        RouterManager.setActivity("HOMETOPRIGHTACTIVITY", new HomeTopRightRouter());
        RouterManager.setActivity("HOMETOPLEFTACTIVITY", new HomeTopLeftRouter());
        RouterManager.setActivity("SEARCHUSERACTIVITY", new SearchRouter());
        RouterManager.setActivity("FRIENDLISTACTIVITY", new FriendRouter());
        RouterManager.setActivity("FILTERUSERACTIVITY", new FilterRouter());
        RouterManager.setActivity("KAISHOUHUACTIVITY", new ShouHuRouter());
        RouterManager.setActivity("TAGLIVEACTIVITY", new TagLiveRouter());
        RouterManager.setActivity("AMAPGETLOCATIONACTIVITY", new AmapGetLocationRouter());
        RouterManager.setActivity("LANVAUTHACTIVITY", new LanVAuthRouter());
        RouterManager.setActivity("BUYZUOJIAACTIVITY", new BuyZuoJiaRouter());
        RouterManager.setActivity("BUYLIANGHAOACTIVITY", new BuyLiangHaoRouter());
        RouterManager.setActivity("CHATSETTINGACTIVITY", new ChatSettingRouter());
    }
}
