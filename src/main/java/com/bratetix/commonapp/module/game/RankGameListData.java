/*
 * Carries a list of games as its only field, for rankings.
 */
package com.bratetix.commonapp.module.game;

import com.bratetix.commonapp.pojo.game.GameItem;
import java.util.ArrayList;

public class RankGameListData {
    public ArrayList<GameItem> list;
}
