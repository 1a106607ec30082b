package com.bratetix.commonapp.util;

import com.bratetix.commonbase.activity.abs.AbsActivity;

import java.util.regex.Pattern;

/**
 * Checks of the profile fields before they are saved.
 */
public class EditInfoUtil {
    /** Longest nickname, in characters. */
    private static final int NICK_MAX = 16;
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * A nickname must not be blank and at most NICK_MAX characters; when it fails, the activity
     * shows why.
     */
    public static boolean checkNick(AbsActivity activity, String nickname) {
        String nick = nickname == null ? "" : nickname.trim();
        String tip = null;
        if (nick.isEmpty()) {
            tip = "昵称不能为空";
        } else if (nick.length() > NICK_MAX) {
            tip = "昵称不能超过" + NICK_MAX + "个字";
        }
        if (tip != null) {
            activity.showToastShort(tip);
            return false;
        }
        return true;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
