package com.bratetix.commonapp.module.setting.help;

import com.bratetix.commonapp.pojo.setting.help.QuestionItem;

import java.util.ArrayList;

/**
 * The help questions, posted by QuestionListHelper (null when the request failed).
 */
public class QuestionListData {
    public ArrayList<QuestionItem> list;
}
