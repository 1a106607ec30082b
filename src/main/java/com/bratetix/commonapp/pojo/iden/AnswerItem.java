/*
 * Serializable pair of strings: answer_id and answer_content.
 */
package com.bratetix.commonapp.pojo.iden;

import java.io.Serializable;

public class AnswerItem implements Serializable {
    public String answer_id;
    public String answer_content;
}
