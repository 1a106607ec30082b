/*
 * Pairs a question_id and question_content with its own list of AnswerItem entries in answer.
 */
package com.bratetix.commonapp.pojo.iden;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionItem implements Serializable {
    public String question_id;
    public String question_content;
    public ArrayList<AnswerItem> answer;
}
