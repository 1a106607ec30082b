/*
 * Callback for GameListDialog with an empty default onSelected, overridden to receive the tapped
 * game.
 */
package com.bratetix.commonapp.module.room.dialog.game;

import com.bratetix.commonapp.pojo.game.GameItem;

public class GameListListener {

    public void onSelected(GameItem item) {
    }
}
