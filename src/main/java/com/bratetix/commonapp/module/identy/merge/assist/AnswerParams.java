/*
 * Holds a single public string field, st_answer, and no behavior.
 */
package com.bratetix.commonapp.module.identy.merge.assist;

public class AnswerParams {
    public String st_answer;
}
