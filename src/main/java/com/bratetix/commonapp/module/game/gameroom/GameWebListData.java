/*
 * Carries a list of games as its only field, for web games.
 */
package com.bratetix.commonapp.module.game.gameroom;

import com.bratetix.commonapp.pojo.game.GameItem;
import java.util.ArrayList;

public class GameWebListData {
    public ArrayList<GameItem> list;
}
