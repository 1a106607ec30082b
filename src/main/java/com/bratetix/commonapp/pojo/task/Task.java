/*
 * Task entry with name, button text, status and id, all strings.
 */
package com.bratetix.commonapp.pojo.task;

import java.io.Serializable;

public class Task implements Serializable {
    public String name;
    public String btntxt;
    public String status;
    public String id;
}
