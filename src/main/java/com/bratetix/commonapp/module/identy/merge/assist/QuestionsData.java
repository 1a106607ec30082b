/*
 * Pairs a list of QuestionItem objects with an int hashCode, both public.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

import java.util.ArrayList;

import com.bratetix.commonapp.pojo.iden.QuestionItem;

public class QuestionsData {
    public int hashCode;
    public ArrayList<QuestionItem> data;
}
