/*
 * Extends ResponseResult with a list field data of GameShouyiRecordItem entries.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class GameShouyiRecordResponse extends ResponseResult {
    public ArrayList<GameShouyiRecordItem> data;
}
