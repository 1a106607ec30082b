package com.bratetix.commonapp.module.rank.data;

import com.bratetix.commonapp.pojo.rank.list.RankItem;

import java.util.ArrayList;

/**
 * Posted by RankListHelper with the rank list that came back (null when the request failed).
 */
public class ZhuBoRankData {
    public ArrayList<RankItem> list;
}
