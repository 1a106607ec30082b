/*
 * Serializable holder of five strings: id, title, typeid, url and typename.
 */
package com.bratetix.commonapp.pojo.setting.help;

import java.io.Serializable;

public class QuestionItem implements Serializable {
    public String id;
    public String title;
    public String typeid;
    public String url;
    public String typename;
}
