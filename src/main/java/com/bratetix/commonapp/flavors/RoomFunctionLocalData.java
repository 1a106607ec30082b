/*
 * Builds the ordered lists of RoomFunction entries that a room's function menu shows, one list for
 * the anchor and one for viewers. Each call creates a fresh ArrayList of new RoomFunction objects
 * and fills in icons, start state and labels from the passed Resources. room_type 1 takes a
 * shorter branch that returns early; any other value builds the fuller list. isSingleLive decides
 * whether the channel entry is added outside that branch. The anchor list also reads the PK switch
 * from ConfigCache. Nothing is kept between calls, so callers may change the returned list or its
 * entries freely.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.config.ConfigCache;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunction;

import java.util.ArrayList;

/**
 * Stateless holder of two static factories; it has no fields, and every call rebuilds its list
 * from scratch.
 */
public class RoomFunctionLocalData {

    /**
     * Returns the anchor's menu in display order, so list position is menu position. Example:
     * room_type 2, PK on, isSingleLive false gives 17 entries (admin through room background). The
     * same call with PK off and isSingleLive true gives 15. room_type 1 always gives 10, whatever
     * isSingleLive or the PK switch say.
     */
    public static ArrayList<RoomFunction> localAnchorFunctions(Resources resources,int room_type, boolean isSingleLive) {
        ArrayList<RoomFunction> list = new ArrayList<>();

        // Only the exact value 1 takes this branch, and it returns before the shared entries
        // below, so nothing after this block is added for it. It has no admin, camera, beauty,
        // torch, mirror, PK, channel or background entry.
        if (room_type == 1) {
            // The settings entry appears only in the room_type 1 branches of both methods, always
            // first, and has a single drawable with no resno.
            RoomFunction room_setting = new RoomFunction(RoomFunction.FUNCTION_SETTING);
            room_setting.reson = R.drawable.ic_function_setting;
            room_setting.ison = true;
            room_setting.name = resources.getString(R.string.Function_txt_20);
            list.add(room_setting);


            RoomFunction room_animate_black = new RoomFunction(RoomFunction.FUNCTION_ANIMATE);
            room_animate_black.reson = R.drawable.function_animate_on;
            room_animate_black.resno = R.drawable.function_animate_no;
            room_animate_black.ison = true;
            room_animate_black.name = resources.getString(R.string.Function_txt_7);
            list.add(room_animate_black);

            RoomFunction room_music = new RoomFunction(RoomFunction.FUNCTION_GIFTMUSIC);
            room_music.reson = R.drawable.function_music_on;
            room_music.resno = R.drawable.function_music_off;
            room_music.ison = true;
            room_music.name = resources.getString(R.string.Function_txt_8);
            list.add(room_music);

            // This entry is fully built here but added only after the car-animation entry. In this
            // branch car animation comes before gift messages, while the other branches add gift
            // messages first.
            RoomFunction room_close_giftMsg = new RoomFunction(RoomFunction.FUNCTION_GIFT_MSG);
            room_close_giftMsg.reson = R.drawable.function_gift_msg_on;
            room_close_giftMsg.resno = R.drawable.function_gift_msg_off;
            room_close_giftMsg.ison = true;
            room_close_giftMsg.name = resources.getString(R.string.Function_txt_27);

            RoomFunction room_close_carAnim = new RoomFunction(RoomFunction.FUNCTION_ANIMATE_CAR);
            room_close_carAnim.reson = R.drawable.function_animate_car_on;
            room_close_carAnim.resno = R.drawable.function_animate_car_no;
            room_close_carAnim.ison = true;
            room_close_carAnim.name = resources.getString(R.string.Function_txt_26);
            list.add(room_close_carAnim);

            list.add(room_close_giftMsg);

            RoomFunction room_pwd = new RoomFunction(RoomFunction.FUNCTION_PASSWORD);
            room_pwd.reson = R.drawable.function_pwd_on;
            room_pwd.resno = R.drawable.function_pwd_off;
            // Password starts with ison false, unlike most entries here, which start true.
            room_pwd.ison = false;
            room_pwd.name = resources.getString(R.string.Function_txt_pwd);
            list.add(room_pwd);

            RoomFunction room_msg_his = new RoomFunction(RoomFunction.FUNCTION_MSG_HISTORY);
            room_msg_his.reson = R.drawable.func_msg_his;
            room_msg_his.ison = true;
            room_msg_his.name = resources.getString(R.string.Function_txt_msg_his);
            list.add(room_msg_his);

            RoomFunction room_fly_msg = new RoomFunction(RoomFunction.FUNCTION_FLY_MSG);
            room_fly_msg.reson = R.drawable.func_fly_msg_on;
            room_fly_msg.resno = R.drawable.func_fly_msg_off;
            room_fly_msg.ison = true;
            room_fly_msg.name = resources.getString(R.string.Function_txt_fly_msg);
            list.add(room_fly_msg);

            // This branch uses function_game_audio as the game icon; the branch below uses
            // function_game for the same FUNCTION_GAME entry.
            RoomFunction room_game = new RoomFunction(RoomFunction.FUNCTION_GAME);
            room_game.reson = R.drawable.function_game_audio;
            room_game.ison = true;
            room_game.name = resources.getString(R.string.Function_txt_9);
            list.add(room_game);

            // Mute is the only entry that also sets nameOn, so it carries a second label from
            // Function_txt_25 next to name.
            RoomFunction room_audio_mute = new RoomFunction(RoomFunction.FUNCTION_MUTE);
            room_audio_mute.reson = R.drawable.function_mute_on;
            room_audio_mute.resno = R.drawable.function_mute_no;
            room_audio_mute.ison = true;
            room_audio_mute.name = resources.getString(R.string.Function_txt_24);
            room_audio_mute.nameOn = resources.getString(R.string.Function_txt_25);
            list.add(room_audio_mute);
            // Early return with 10 entries: setting, animate, gift music, car animation, gift
            // message, password, message history, fly message, game, mute.
            return list;
        }

        // Reached for every room_type except 1; admin is the first entry of this list.
        RoomFunction room_admin = new RoomFunction(RoomFunction.FUNCTION_ADMIN);
        room_admin.reson = R.drawable.function_admin;
        room_admin.ison = true;
        room_admin.name = resources.getString(R.string.Function_txt_1);
        list.add(room_admin);

        RoomFunction room_switch_camera = new RoomFunction(RoomFunction.FUNCTION_CAMERA);
        room_switch_camera.reson = R.drawable.function_camera;
        room_switch_camera.ison = true;
        room_switch_camera.name = resources.getString(R.string.Function_txt_2);
        list.add(room_switch_camera);

        RoomFunction room_beauty = new RoomFunction(RoomFunction.FUNCTION_BEAUTYOP);
        room_beauty.reson = R.drawable.function_beauty_op;
        room_beauty.ison = true;
        room_beauty.name = resources.getString(R.string.Function_txt_4);
        list.add(room_beauty);

        RoomFunction room_torch = new RoomFunction(RoomFunction.FUNCTION_LIGHT);
        // Torch and mirror below both start with ison false and set both reson and resno, so their
        // first shown state uses the initial ison value.
        room_torch.reson = R.drawable.function_light_on;
        room_torch.resno = R.drawable.function_light_off;
        room_torch.ison = false;
        room_torch.name = resources.getString(R.string.Function_txt_5);
        list.add(room_torch);

        RoomFunction room_mirror = new RoomFunction(RoomFunction.FUNCTION_MIRROR);
        room_mirror.reson = R.drawable.function_mirror_on;
        room_mirror.resno = R.drawable.function_mirror_off;
        room_mirror.ison = false;
        room_mirror.name = resources.getString(R.string.Function_txt_6);
        list.add(room_mirror);

        RoomFunction room_animate_black = new RoomFunction(RoomFunction.FUNCTION_ANIMATE);
        room_animate_black.reson = R.drawable.function_animate_on;
        room_animate_black.resno = R.drawable.function_animate_no;
        room_animate_black.ison = true;
        room_animate_black.name = resources.getString(R.string.Function_txt_7);
        list.add(room_animate_black);

        RoomFunction room_music = new RoomFunction(RoomFunction.FUNCTION_GIFTMUSIC);
        room_music.reson = R.drawable.function_music_on;
        room_music.resno = R.drawable.function_music_off;
        room_music.ison = true;
        room_music.name = resources.getString(R.string.Function_txt_8);
        list.add(room_music);

        RoomFunction room_close_giftMsg = new RoomFunction(RoomFunction.FUNCTION_GIFT_MSG);
        room_close_giftMsg.reson = R.drawable.function_gift_msg_on;
        room_close_giftMsg.resno = R.drawable.function_gift_msg_off;
        room_close_giftMsg.ison = true;
        room_close_giftMsg.name = resources.getString(R.string.Function_txt_27);
        list.add(room_close_giftMsg);

        RoomFunction room_close_carAnim = new RoomFunction(RoomFunction.FUNCTION_ANIMATE_CAR);
        room_close_carAnim.reson = R.drawable.function_animate_car_on;
        room_close_carAnim.resno = R.drawable.function_animate_car_no;
        room_close_carAnim.ison = true;
        room_close_carAnim.name = resources.getString(R.string.Function_txt_26);
        list.add(room_close_carAnim);

        RoomFunction room_pwd = new RoomFunction(RoomFunction.FUNCTION_PASSWORD);
        room_pwd.reson = R.drawable.function_pwd_on;
        room_pwd.resno = R.drawable.function_pwd_off;
        room_pwd.ison = false;
        room_pwd.name = resources.getString(R.string.Function_txt_pwd);
        list.add(room_pwd);

        RoomFunction room_msg_his = new RoomFunction(RoomFunction.FUNCTION_MSG_HISTORY);
        room_msg_his.reson = R.drawable.func_msg_his;
        room_msg_his.ison = true;
        room_msg_his.name = resources.getString(R.string.Function_txt_msg_his);
        list.add(room_msg_his);

        // The PK switch is read from ConfigCache on each call, so a rebuilt list follows the
        // current config. When it is off, the PK entry is left out and later entries each move up
        // one place.
        if (ConfigCache.getCache(App.getApp()).isPkOn) {
            RoomFunction room_pk = new RoomFunction(RoomFunction.FUNCTION_PK);
            room_pk.reson = R.drawable.function_pk;
            room_pk.ison = true;
            room_pk.name = resources.getString(R.string.Function_txt_10);
            list.add(room_pk);
        }

        RoomFunction room_fly_msg = new RoomFunction(RoomFunction.FUNCTION_FLY_MSG);
        room_fly_msg.reson = R.drawable.func_fly_msg_on;
        room_fly_msg.resno = R.drawable.func_fly_msg_off;
        room_fly_msg.ison = true;
        room_fly_msg.name = resources.getString(R.string.Function_txt_fly_msg);
        list.add(room_fly_msg);

        RoomFunction room_game = new RoomFunction(RoomFunction.FUNCTION_GAME);
        room_game.reson = R.drawable.function_game;
        room_game.ison = true;
        room_game.name = resources.getString(R.string.Function_txt_9);
        list.add(room_game);

        // The share entry is built but not added to the list
        RoomFunction room_share = new RoomFunction(RoomFunction.FUNCTION_SHARE);
        room_share.reson = R.drawable.ic_func_share;
        room_share.ison = true;
        room_share.name = resources.getString(R.string.Function_txt_22);

        RoomFunction room_channel = new RoomFunction(RoomFunction.FUNCTION_CHANNEL);
        room_channel.reson = R.drawable.function_channel;
        room_channel.ison = true;
        room_channel.name = resources.getString(R.string.Function_txt_28);
        // Channel is left out of single-live rooms. The entry is still built, so only the list
        // size changes: one fewer entry.
        if (!isSingleLive) {
            list.add(room_channel);
        }

        RoomFunction room_audio_mute = new RoomFunction(RoomFunction.FUNCTION_MUTE);
        room_audio_mute.reson = R.drawable.function_mute_on;
        room_audio_mute.resno = R.drawable.function_mute_no;
        room_audio_mute.ison = true;
        room_audio_mute.name = resources.getString(R.string.Function_txt_24);
        room_audio_mute.nameOn = resources.getString(R.string.Function_txt_25);
        list.add(room_audio_mute);

        // Background uses a mipmap resource rather than a drawable, and its name is a literal
        // string rather than a string resource, so it does not follow the device locale the way
        // the other labels do.
        RoomFunction room_bk = new RoomFunction(RoomFunction.FUNCTION_BACKGROUND_PIC);
        room_bk.reson = R.mipmap.function_background;
        room_bk.ison = true;
        room_bk.name = "房间背景";
        list.add(room_bk);

        // Always ends with the background entry; the count is 15 to 17 depending on the PK switch
        // and isSingleLive.
        return list;
    }

    /**
     * Viewer counterpart of the anchor list. It has no admin, camera, beauty, torch, mirror,
     * password or PK entries. room_type 1 gives 10 entries. Other types give 10 when isSingleLive
     * is false and 9 when it is true.
     */
    public static ArrayList<RoomFunction> localViewerFunctions(Resources resources,int room_type, boolean isSingleLive) {

        ArrayList<RoomFunction> list = new ArrayList<>();
        // As in the anchor method, only room_type 1 enters this block, and it returns before the
        // shared code below.
        if (room_type == 1) {

            RoomFunction room_setting = new RoomFunction(RoomFunction.FUNCTION_SETTING);
            room_setting.reson = R.drawable.ic_function_setting;
            room_setting.ison = true;
            room_setting.name = resources.getString(R.string.Function_txt_20);
            list.add(room_setting);


            RoomFunction room_animate_black = new RoomFunction(RoomFunction.FUNCTION_ANIMATE);
            room_animate_black.reson = R.drawable.function_animate_on;
            room_animate_black.resno = R.drawable.function_animate_no;
            room_animate_black.ison = true;
            room_animate_black.name = resources.getString(R.string.Function_txt_7);
            list.add(room_animate_black);

            RoomFunction room_music = new RoomFunction(RoomFunction.FUNCTION_GIFTMUSIC);
            room_music.reson = R.drawable.function_music_on;
            room_music.resno = R.drawable.function_music_off;
            room_music.ison = true;
            room_music.name = resources.getString(R.string.Function_txt_8);
            list.add(room_music);

            RoomFunction room_close_giftMsg = new RoomFunction(RoomFunction.FUNCTION_GIFT_MSG);
            room_close_giftMsg.reson = R.drawable.function_gift_msg_on;
            room_close_giftMsg.resno = R.drawable.function_gift_msg_off;
            room_close_giftMsg.ison = true;
            room_close_giftMsg.name = resources.getString(R.string.Function_txt_27);
            list.add(room_close_giftMsg);

            RoomFunction room_close_carAnim = new RoomFunction(RoomFunction.FUNCTION_ANIMATE_CAR);
            room_close_carAnim.reson = R.drawable.function_animate_car_on;
            room_close_carAnim.resno = R.drawable.function_animate_car_no;
            room_close_carAnim.ison = true;
            room_close_carAnim.name = resources.getString(R.string.Function_txt_26);
            list.add(room_close_carAnim);

            RoomFunction room_msg_his = new RoomFunction(RoomFunction.FUNCTION_MSG_HISTORY);
            // Viewer message history uses ic_func_msg_his, while the anchor lists use
            // func_msg_his.
            room_msg_his.reson = R.drawable.ic_func_msg_his;
            room_msg_his.ison = true;
            room_msg_his.name = resources.getString(R.string.Function_txt_msg_his);
            list.add(room_msg_his);

            RoomFunction room_fly_msg = new RoomFunction(RoomFunction.FUNCTION_FLY_MSG);
            room_fly_msg.reson = R.drawable.func_fly_msg_on;
            room_fly_msg.resno = R.drawable.func_fly_msg_off;
            room_fly_msg.ison = true;
            room_fly_msg.name = resources.getString(R.string.Function_txt_fly_msg);
            list.add(room_fly_msg);

            RoomFunction room_game = new RoomFunction(RoomFunction.FUNCTION_GAME);
            room_game.reson = R.drawable.function_game_audio;
            room_game.ison = true;
            room_game.name = resources.getString(R.string.Function_txt_9);
            list.add(room_game);

            RoomFunction room_audio_mute = new RoomFunction(RoomFunction.FUNCTION_MUTE);
            room_audio_mute.reson = R.drawable.function_mute_on;
            room_audio_mute.resno = R.drawable.function_mute_no;
            room_audio_mute.ison = true;
            room_audio_mute.name = resources.getString(R.string.Function_txt_24);
            room_audio_mute.nameOn = resources.getString(R.string.Function_txt_25);
            list.add(room_audio_mute);

            // This item entry exists only in the viewer's room_type 1 list. Its icon is a mipmap,
            // and its name is a literal string rather than a resource.
            RoomFunction room_dj = new RoomFunction(RoomFunction.FUNCTION_WDDJ);
            room_dj.reson = R.mipmap.function_wddj;
            room_dj.ison = true;
            room_dj.name = "我的道具";
            list.add(room_dj);

            // Returns 10 entries, from settings through the item entry, ending with the item
            // entry.
            return list;
        }

        // Other room types start with the animation entry; there is no settings entry outside the
        // room_type 1 branches.
        RoomFunction room_animate_black = new RoomFunction(RoomFunction.FUNCTION_ANIMATE);
        room_animate_black.reson = R.drawable.function_animate_on;
        room_animate_black.resno = R.drawable.function_animate_no;
        room_animate_black.ison = true;
        room_animate_black.name = resources.getString(R.string.Function_txt_7);
        list.add(room_animate_black);

        RoomFunction room_music = new RoomFunction(RoomFunction.FUNCTION_GIFTMUSIC);
        room_music.reson = R.drawable.function_music_on;
        room_music.resno = R.drawable.function_music_off;
        room_music.ison = true;
        room_music.name = resources.getString(R.string.Function_txt_8);
        list.add(room_music);

        RoomFunction room_close_giftMsg = new RoomFunction(RoomFunction.FUNCTION_GIFT_MSG);
        room_close_giftMsg.reson = R.drawable.function_gift_msg_on;
        room_close_giftMsg.resno = R.drawable.function_gift_msg_off;
        room_close_giftMsg.ison = true;
        room_close_giftMsg.name = resources.getString(R.string.Function_txt_27);
        list.add(room_close_giftMsg);

        RoomFunction room_close_carAnim = new RoomFunction(RoomFunction.FUNCTION_ANIMATE_CAR);
        room_close_carAnim.reson = R.drawable.function_animate_car_on;
        room_close_carAnim.resno = R.drawable.function_animate_car_no;
        room_close_carAnim.ison = true;
        room_close_carAnim.name = resources.getString(R.string.Function_txt_26);
        list.add(room_close_carAnim);

        RoomFunction room_msg_his = new RoomFunction(RoomFunction.FUNCTION_MSG_HISTORY);
        room_msg_his.reson = R.drawable.ic_func_msg_his;
        room_msg_his.ison = true;
        room_msg_his.name = resources.getString(R.string.Function_txt_msg_his);
        list.add(room_msg_his);

        RoomFunction room_fly_msg = new RoomFunction(RoomFunction.FUNCTION_FLY_MSG);
        room_fly_msg.reson = R.drawable.func_fly_msg_on;
        room_fly_msg.resno = R.drawable.func_fly_msg_off;
        room_fly_msg.ison = true;
        room_fly_msg.name = resources.getString(R.string.Function_txt_fly_msg);
        list.add(room_fly_msg);

        RoomFunction room_game = new RoomFunction(RoomFunction.FUNCTION_GAME);
        room_game.reson = R.drawable.function_game;
        room_game.ison = true;
        room_game.name = resources.getString(R.string.Function_txt_9);
        list.add(room_game);

        RoomFunction room_channel = new RoomFunction(RoomFunction.FUNCTION_CHANNEL);
        room_channel.reson = R.drawable.function_channel;
        room_channel.ison = true;
        room_channel.name = resources.getString(R.string.Function_txt_28);
        // Same rule as the anchor list: single-live rooms skip the channel entry.
        if (!isSingleLive) {
            list.add(room_channel);
        }

        RoomFunction room_audio_mute = new RoomFunction(RoomFunction.FUNCTION_MUTE);
        room_audio_mute.reson = R.drawable.function_mute_on;
        room_audio_mute.resno = R.drawable.function_mute_no;
        room_audio_mute.ison = true;
        room_audio_mute.name = resources.getString(R.string.Function_txt_24);
        room_audio_mute.nameOn = resources.getString(R.string.Function_txt_25);
        list.add(room_audio_mute);


        // Background is last here too, with the same literal label and mipmap icon as in the
        // anchor list.
        RoomFunction room_bk = new RoomFunction(RoomFunction.FUNCTION_BACKGROUND_PIC);
        room_bk.reson = R.mipmap.function_background;
        room_bk.ison = true;
        room_bk.name = "房间背景";
        list.add(room_bk);

        return list;
    }
}
