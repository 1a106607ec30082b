/*
 * Treats a URL as a game URL if it contains either of two marker substrings; a null URL throws.
 */
package com.bratetix.commonapp.module.game;

public class GameUrlCheck {
    public static boolean isGameUrl(String url) {
        boolean game = url.contains("game/chengyu");//接龙游戏
        if (game) {
            return true;
        }
        if (url.contains("goto_game_page")) {
            return true;
        }
        return false;
    }
}
